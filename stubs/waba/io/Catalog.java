/*
 * Stand-in for waba.io.Catalog (Waba's Palm/PocketPC database, not served by any registry).
 * A catalog is a real file at the given path, in the Palm DB layout that com.pelnotec.pdb reads:
 * an 80-byte header (name, type and creator taken from a "Name.CRTR.TYPE" file name), one 8-byte
 * entry per record (offset and id in the upper 16 bits), then the records' bytes. The records are
 * held in memory while open and written back on close.
 */
package waba.io;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/**
 * Records live in memory as byte arrays from opening until close, which rewrites the whole file,
 * so nothing written reaches disk before close is called. Opening a missing file in any mode but
 * CREATE, or a file that fails to load, leaves the catalog closed; the record calls and close then
 * return -1 or false.
 */
public class Catalog extends Stream
{
	public static final int READ_ONLY = 1;
	public static final int WRITE_ONLY = 2;
	public static final int READ_WRITE = 3;
	public static final int CREATE = 4;

	private File file;
	private int mode;
	private boolean open;
	private byte header[];
	private ArrayList records = new ArrayList();
	private int recPos = -1;
	private int offset;

	public Catalog(String name, int mode)
	{
		file = new File(name);
		this.mode = mode;
		try
		{
			if (file.exists())
				load();
			else if (mode == CREATE)
				header = newHeader(file.getName());
			else
				return;
			open = true;
		}
		catch (IOException e)
		{
			open = false;
		}
	}

	public boolean isOpen()
	{
		return open;
	}

	public int getRecordCount()
	{
		if (!open)
			return -1;
		return records.size();
	}

	public int addRecord(int size)
	{
		if (!open || mode == READ_ONLY)
			return -1;
		records.add(new byte[size]);
		recPos = records.size() - 1;
		offset = 0;
		return recPos;
	}

	public boolean setRecordPos(int pos)
	{
		if (!open || pos < -1 || pos >= records.size())
			return false;
		recPos = pos;
		offset = 0;
		return true;
	}

	public boolean deleteRecord()
	{
		if (!open || mode == READ_ONLY || recPos < 0)
			return false;
		records.remove(recPos);
		recPos = -1;
		return true;
	}

	public int readBytes(byte buf[], int start, int count)
	{
		if (!open || recPos < 0)
			return -1;
		byte rec[] = (byte[])records.get(recPos);
		int n = Math.min(count, rec.length - offset);
		if (n <= 0 && count > 0)
			return -1;
		System.arraycopy(rec, offset, buf, start, n);
		offset += n;
		return n;
	}

	// a record keeps the size it was added with; a write past its end fails
	public int writeBytes(byte buf[], int start, int count)
	{
		if (!open || mode == READ_ONLY || recPos < 0)
			return -1;
		byte rec[] = (byte[])records.get(recPos);
		if (offset + count > rec.length)
			return -1;
		System.arraycopy(buf, start, rec, offset, count);
		offset += count;
		return count;
	}

	public boolean close()
	{
		if (!open)
			return false;
		open = false;
		if (mode == READ_ONLY)
			return true;
		try
		{
			save();
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	public boolean delete()
	{
		open = false;
		return file.delete();
	}

	private static byte[] newHeader(String fileName)
	{
		// "Name.CRTR.TYPE"
		String name = fileName, creator = "", type = "";
		int t = fileName.lastIndexOf('.');
		int c = t > 0 ? fileName.lastIndexOf('.', t - 1) : -1;
		if (c > 0)
		{
			name = fileName.substring(0, c);
			creator = fileName.substring(c + 1, t);
			type = fileName.substring(t + 1);
		}
		byte h[] = new byte[80];
		put(h, 0, name, 31);
		put(h, 60, type, 4);
		put(h, 64, creator, 4);
		return h;
	}

	private static void put(byte h[], int at, String s, int max)
	{
		for (int i = 0; i < s.length() && i < max; i++)
			h[at + i] = (byte)s.charAt(i);
	}

	private void load() throws IOException
	{
		RandomAccessFile in = new RandomAccessFile(file, "r");
		try
		{
			header = new byte[80];
			in.readFully(header);
			int n = ((header[76] & 0xFF) << 8) | (header[77] & 0xFF);
			int offsets[] = new int[n + 1];
			for (int i = 0; i < n; i++)
			{
				in.seek(80 + i * 8);
				offsets[i] = in.readInt() >>> 16;
			}
			offsets[n] = (int)in.length();
			for (int i = 0; i < n; i++)
			{
				if (offsets[i] > offsets[i + 1])
					throw new IOException("bad record offset in " + file);
				byte rec[] = new byte[offsets[i + 1] - offsets[i]];
				in.seek(offsets[i]);
				in.readFully(rec);
				records.add(rec);
			}
		}
		finally
		{
			in.close();
		}
	}

	private void save() throws IOException
	{
		int n = records.size();
		header[76] = (byte)(n >> 8);
		header[77] = (byte)n;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.write(header);
		int at = 80 + n * 8;
		for (int i = 0; i < n; i++)
		{
			out.writeInt(at << 16);
			out.writeInt(i << 16);
			at += ((byte[])records.get(i)).length;
		}
		for (int i = 0; i < n; i++)
			out.write((byte[])records.get(i));
		FileOutputStream f = new FileOutputStream(file);
		try
		{
			bytes.writeTo(f);
		}
		finally
		{
			f.close();
		}
	}
}
