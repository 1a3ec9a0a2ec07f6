/*
 * Unchecked exception with the usual constructors: a message, a message with a cause, or a cause
 * alone.
 */
package kz.dorrelio.aksig;

/**
 * An unchecked failure inside a cipher engine.
 */
public class CryptoRuntimeException extends RuntimeException {

    public CryptoRuntimeException(String message) {
        super(message);
    }

    public CryptoRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public CryptoRuntimeException(Throwable cause) {
        super(cause);
    }
}
