/*
 * Stand-in for waba.io.DataStream (Waba runtime, not served by any registry): reads and writes
 * ints (4 bytes, high byte first) and strings (2-byte length, then one byte a character) on a
 * Stream. A value that can't be read comes back as 0 or "".
 */
package waba.io;

public class DataStream
{
	private Stream stream;
	private byte buf[] = new byte[4];

	public DataStream(Stream stream)
	{
		this.stream = stream;
	}

	public int readInt()
	{
		if (!readFully(buf, 4))
			return 0;
		return ((buf[0] & 0xFF) << 24) | ((buf[1] & 0xFF) << 16) | ((buf[2] & 0xFF) << 8) | (buf[3] & 0xFF);
	}

	public String readString()
	{
		if (!readFully(buf, 2))
			return "";
		byte b[] = new byte[((buf[0] & 0xFF) << 8) | (buf[1] & 0xFF)];
		if (!readFully(b, b.length))
			return "";
		char c[] = new char[b.length];
		for (int i = 0; i < b.length; i++)
			c[i] = (char)(b[i] & 0xFF);
		return new String(c);
	}

	public int writeString(String s)
	{
		byte b[] = new byte[s.length() + 2];
		b[0] = (byte)(s.length() >> 8);
		b[1] = (byte)s.length();
		for (int i = 0; i < s.length(); i++)
			b[i + 2] = (byte)s.charAt(i);
		return stream.writeBytes(b, 0, b.length);
	}

	private boolean readFully(byte b[], int count)
	{
		int got = 0;
		while (got < count)
		{
			int n = stream.readBytes(b, got, count - got);
			if (n <= 0)
				return false;
			got += n;
		}
		return true;
	}

	public boolean close()
	{
		return stream.close();
	}
}
