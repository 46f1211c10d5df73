/*
 * Stand-in for symantec.itools.resources.PropBundle (Visual Cafe runtime, not served by any
 * registry): the property display names the itools BeanInfos read from it.
 */
package symantec.itools.resources;

import java.util.ListResourceBundle;

public class PropBundle extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            {"mask", "Mask"}
        };
    }
}
