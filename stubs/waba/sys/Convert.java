/*
 * Stand-in for waba.sys.Convert (Waba runtime, not served by any registry): a string that is no
 * number converts to 0.
 */
package waba.sys;

public class Convert
{
	public static int toInt(String s)
	{
		try
		{
			return Integer.parseInt(s.trim());
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	public static float toFloat(String s)
	{
		try
		{
			return Float.parseFloat(s.trim());
		}
		catch (Exception e)
		{
			return 0;
		}
	}
}
