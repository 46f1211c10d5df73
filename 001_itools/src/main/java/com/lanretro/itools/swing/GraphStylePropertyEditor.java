/*
 * Builds a fixed table of the five chart styles once, when the class loads. It hands that table to
 * the tagged-int editor superclass, so every instance shares one table.
 */
package com.lanretro.itools.swing;

import com.lanretro.itools.beans.TaggedIntPropertyEditor;

//---------------------------------------------------------------------------
//---------------------------------------------------------------------------
public final
class GraphStylePropertyEditor extends TaggedIntPropertyEditor {
// Constructors and initializers

    private static TaggedInt[] m_Tags = null;

    static {
        // Each entry gives a display name, the GraphStyle value and a fully qualified constant
        // name; here index and value coincide, 0 through 4.
        m_Tags = new TaggedInt[5];
        m_Tags[0] = new TaggedInt( "LINE_STYLE", GraphStyle.LINE_STYLE, "com.lanretro.itools.swing.JChart.LINE_STYLE" );
        m_Tags[1] = new TaggedInt( "BAR_STYLE", GraphStyle.BAR_STYLE, "com.lanretro.itools.swing.JChart.BAR_STYLE" );
        m_Tags[2] = new TaggedInt( "SCATTER_STYLE", GraphStyle.SCATTER_STYLE, "com.lanretro.itools.swing.JChart.SCATTER_STYLE" );
        m_Tags[3] = new TaggedInt( "PIE_STYLE", GraphStyle.PIE_STYLE, "com.lanretro.itools.swing.JChart.PIE_STYLE" );
        m_Tags[4] = new TaggedInt( "AREA_STYLE", GraphStyle.AREA_STYLE, "com.lanretro.itools.swing.JChart.AREA_STYLE" );
    }

    /**
     * Passes the shared static array reference held in m_Tags.
     */
    public GraphStylePropertyEditor() {
        super( GraphStylePropertyEditor.m_Tags );
    }

} // End of class GraphStylePropertyEditor
