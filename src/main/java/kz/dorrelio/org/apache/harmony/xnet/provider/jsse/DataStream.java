/*
 * Declares a byte source that yields requested lengths and reports remaining data.
 */
package kz.dorrelio.org.apache.harmony.xnet.provider.jsse;

public abstract interface DataStream {
	public abstract byte[] getData(int length);

	public abstract boolean hasData();
}
