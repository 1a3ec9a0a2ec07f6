package kz.dorrelio.essclia.aktest.ecs.proxy;

/**
 * The proxy could not be set up; code tells which step failed.
 */
public class InitializeException extends Exception {

    /**
     * The code shows in the message, e.g. "Initialization step 3 failed".
     */
    public InitializeException(int code, Throwable cause) {
        super("Initialization step " + code + " failed", cause);
    }
}
