/*
 * Marker interface with no members; implementations carry any settings that engineInit takes.
 */
package kz.dorrelio.essclia.aktest.mail.x509;

public interface X509StoreParameters
{

}
