/*
 * Property editor for JActionButton's display mode. It hands its three DISPLAY_ACTION_* constants
 * to the TaggedIntPropertyEditor base as tagged choices, each pairing a label, the int value and
 * the constant's fully qualified name.
 */
package com.lanretro.itools.swing.actions;

import com.lanretro.itools.beans.TaggedIntPropertyEditor;

public final class JActionButtonDisplayPropertyEditor extends TaggedIntPropertyEditor {
	// TaggedInt values available
	private static TaggedInt[] m_Tags = null;

	static {
		m_Tags = new TaggedInt[] {
			// tag helper string name, int value for this tag, JavaAware string-id for this tag
			new TaggedInt("DISPLAY_ACTION_ICON", JActionButton.DISPLAY_ACTION_ICON, 
							"com.lanretro.itools.swing.actions.JActionButton.DISPLAY_ACTION_ICON"),
			new TaggedInt("DISPLAY_ACTION_NAME", JActionButton.DISPLAY_ACTION_NAME, 
							"com.lanretro.itools.swing.actions.JActionButton.DISPLAY_ACTION_NAME"),
			new TaggedInt("DISPLAY_ACTION_ICON_AND_NAME", JActionButton.DISPLAY_ACTION_ICON_AND_NAME, 
							"com.lanretro.itools.swing.actions.JActionButton.DISPLAY_ACTION_ICON_AND_NAME"),
		};
	}

	public JActionButtonDisplayPropertyEditor() {
		// All instances share the single tag array, which is built once when the class loads.
		super(m_Tags);
	}

}
