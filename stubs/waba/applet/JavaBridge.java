/*
 * Stand-in for waba.applet.JavaBridge (the Waba desktop bridge, not served by any registry): on
 * the desktop the Waba classes run in a plain Java program; setNonGUIApp marks it as one without
 * a Waba window. The stand-in's waba classes need nothing more.
 */
package waba.applet;

public class JavaBridge
{
	public static boolean nonGUIApp;

	public static void setNonGUIApp()
	{
		nonGUIApp = true;
	}
}
