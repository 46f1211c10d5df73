/*
 * Checks how DatePatternToMaskXLator turns date patterns into input masks: numeric fields such as
 * MM, dd and yyyy become 9s, the text field EEE becomes C's, separators pass through, quoted
 * literals such as 'h' appear bare, and an escape policy set on the translator changes how
 * literals are written.
 */
package com.lanretro.itools.javax.swing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DatePatternToMaskXLatorTest
{
    @Test
    public void numericFieldsBecomeNineAndQuotedLiteralsStay()
    {
        DatePatternToMaskXLator xlator = new DatePatternToMaskXLator();
        assertEquals("99/99/9999", xlator.getMaskForDatePattern("MM/dd/yyyy"));
        assertEquals("99h99", xlator.getMaskForDatePattern("HH'h'mm"));
        assertEquals("CCC 99", xlator.getMaskForDatePattern("EEE dd"));
    }

    @Test
    public void allCharsPolicyEscapesEveryLiteral()
    {
        DatePatternToMaskXLator xlator = new DatePatternToMaskXLator();
        // With this policy the quoted literal h of HH'h'mm comes out preceded by a backslash,
        // while the hour and minute fields still become 99.
        xlator.setEscapeSyntaxPolicy(DatePatternToMaskXLator.PRECEDE_ALLCHARS_IN_LITERAL_WITH_ESC);
        assertEquals("99\\h99", xlator.getMaskForDatePattern("HH'h'mm"));
    }
}
