/*
 * Holds a byte array and a limit; only buf is volatile.
 */
package buffer;

public final class ByteBufferPool {
    public volatile byte[] buf;
    public int limit;
}
