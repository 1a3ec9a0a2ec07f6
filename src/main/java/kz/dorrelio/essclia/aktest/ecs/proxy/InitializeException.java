package kz.dorrelio.essclia.aktest.ecs.proxy;

/**
 * The proxy could not be set up; code tells which step failed.
 */
public class InitializeException extends Exception {
    private final int code;

    public InitializeException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
