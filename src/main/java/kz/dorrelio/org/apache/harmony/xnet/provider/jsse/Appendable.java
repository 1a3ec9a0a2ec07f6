/*
 * Declares a sink that accepts a block of bytes to append.
 */
package kz.dorrelio.org.apache.harmony.xnet.provider.jsse;

public abstract interface Appendable
{
    public abstract void append(byte[] data);
}
