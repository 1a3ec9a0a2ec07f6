/*
 * A deprecated type with no members; Profile still uses it as the type of two transient fields.
 */
package kz.dorrelio.essclia.aktest.ccm.core;

@Deprecated
public class GostKeyStore {
}
