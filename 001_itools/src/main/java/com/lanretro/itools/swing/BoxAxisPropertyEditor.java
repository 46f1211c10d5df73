package com.lanretro.itools.swing;

import com.lanretro.itools.beans.TaggedIntPropertyEditor;

/**
 * Editor for JBox's boxAxis: the two BoxLayout axes by name.
 */
public final class BoxAxisPropertyEditor extends TaggedIntPropertyEditor {
    /**
     * Each tag pairs the shown name, the BoxLayout value and the value's Java source form.
     */
    private static TaggedInt[] m_Tags = {
        new TaggedInt("X_AXIS", javax.swing.BoxLayout.X_AXIS, "javax.swing.BoxLayout.X_AXIS"),
        new TaggedInt("Y_AXIS", javax.swing.BoxLayout.Y_AXIS, "javax.swing.BoxLayout.Y_AXIS")
    };

    public BoxAxisPropertyEditor() {
        super(m_Tags);
    }
}
