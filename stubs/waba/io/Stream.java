/*
 * Stand-in for waba.io.Stream (Waba runtime, not served by any registry): what Catalog and
 * ResizeStream share, so a DataStream reads and writes either.
 */
package waba.io;

public abstract class Stream
{
	public abstract int readBytes(byte buf[], int start, int count);

	public abstract int writeBytes(byte buf[], int start, int count);

	public abstract boolean close();
}
