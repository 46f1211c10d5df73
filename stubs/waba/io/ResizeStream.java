/*
 * Stand-in for waba.io.ResizeStream (Waba runtime, not served by any registry): a Stream over a
 * Catalog's current record. Only reading through it is called, which passes on to the catalog.
 */
package waba.io;

public class ResizeStream extends Stream
{
	private Catalog cat;

	/**
	 * Ignores initialSize, which Waba uses.
	 */
	public ResizeStream(Catalog cat, int initialSize)
	{
		this.cat = cat;
	}

	public int readBytes(byte buf[], int start, int count)
	{
		return cat.readBytes(buf, start, count);
	}

	public int writeBytes(byte buf[], int start, int count)
	{
		return cat.writeBytes(buf, start, count);
	}

	public boolean close()
	{
		return cat.close();
	}
}
