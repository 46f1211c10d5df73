/*
 * Stand-in for waba.sys.Vm (Waba runtime, not served by any registry): debug output goes to the
 * console.
 */
package waba.sys;

public class Vm
{
	public static void debug(String s)
	{
		System.out.println(s);
	}
}
