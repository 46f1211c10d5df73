package com.lanretro.itools.javax.swing;

import com.lanretro.itools.beans.TaggedIntPropertyEditor;

/**
 * This class defines the default PropertyEditor for the
 * <code>graphStyle</code> property as an int with tags.
 *
 * @see com.lanretro.itools.beans.TaggedIntPropertyEditor
 */
public final class GraphStylePropertyEditor
	extends TaggedIntPropertyEditor
{

	// Internal Vars...
	private static TaggedInt[] m_Tags = null;
	
	/**
	 * Class constructor
	 */
	public GraphStylePropertyEditor()
	{
		// m_Tags is assigned in the static block, which runs before any constructor, so it is
		// never null here.
		super(m_Tags);
	}

	/**
	 * Each tag pairs a display name with its int value and the source expression used for that
	 * value; the values 0 through 4 are expected to match JChart's style constants.
	 */
	static
	{
		// Populate our Tagged int array...
		m_Tags = new TaggedInt[] {
			new TaggedInt("LINE_STYLE", 0, "com.lanretro.itools.javax.swing.JChart.LINE_STYLE"),
			new TaggedInt("BAR_STYLE", 1, "com.lanretro.itools.javax.swing.JChart.BAR_STYLE"),
			new TaggedInt("SCATTER_STYLE", 2, "com.lanretro.itools.javax.swing.JChart.SCATTER_STYLE"),
			new TaggedInt("PIE_STYLE", 3, "com.lanretro.itools.javax.swing.JChart.PIE_STYLE"),
			new TaggedInt("AREA_STYLE", 4, "com.lanretro.itools.javax.swing.JChart.AREA_STYLE")
		};			
	}
}
