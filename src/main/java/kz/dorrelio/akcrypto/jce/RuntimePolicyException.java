/*
 * Unchecked exception for configured policy violations, such as the RSA minimum key length; its
 * package-private constructors mean only this package creates it.
 */
package kz.dorrelio.akcrypto.jce;

public class RuntimePolicyException extends RuntimeException
{
    RuntimePolicyException()
    {
    }

    RuntimePolicyException(Throwable cause)
    {
        super(cause);
    }

    RuntimePolicyException(String message, Throwable cause)
    {
        super(message, cause);
    }

    RuntimePolicyException(String message)
    {
        super(message);
    }

}
