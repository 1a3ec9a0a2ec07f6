/*
 * Declares an empty public class with no fields or methods.
 */
package kz.dorrelio.akcrypto.jce;

public class MyJceCipher
{
}
