/*
 * Stand-in for waba.util.Vector (Waba runtime, not served by any registry): a growing list.
 */
package waba.util;

public class Vector
{
	private Object items[] = new Object[8];
	private int count;

	public void add(Object obj)
	{
		if (count == items.length)
		{
			Object more[] = new Object[count * 2];
			System.arraycopy(items, 0, more, 0, count);
			items = more;
		}
		items[count++] = obj;
	}
}
