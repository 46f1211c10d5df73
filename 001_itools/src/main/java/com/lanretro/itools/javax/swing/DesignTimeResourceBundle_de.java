/*
 * German-locale counterpart of DesignTimeResourceBundle, which ResourceBundle selects for the de
 * locale through the class name suffix. It repeats the base bundle's key constants and contents
 * layout, and every value here has the same text as the base bundle.
 */
package com.lanretro.itools.javax.swing;

import java.util.ListResourceBundle;

/**
 * Keys must stay equal to the base bundle's strings. getString looks a key up in this variant
 * first and only then in its parent, so a renamed key silently falls through.
 */
public
class DesignTimeResourceBundle_de
extends ListResourceBundle
{
	/**
	 * The keys for the folders in the Swing folder toolbar
	 */
	public static final String SWING_FOLDER_TOOLBAR_KEY = "Swing";
	public static final String SWING_CONTAINERS_FOLDER_TOOLBAR_KEY =
	"SwingContainers";
	public static final String SWING_ADDITIONS_FOLDER_TOOLBAR_KEY =
	"SwingAdditions";
	public static final String MODELS_FOLDER_KEY = "Models";
	public static final String BORDERS_FOLDER_KEY = "Borders";
	/**
	 * ICONS_GROUP_KEY has this same string. The two rows in contents share one entry, so folder
	 * and group cannot carry different labels.
	 */
	public static final String ICONS_FOLDER_KEY = "Icons";
	public static final String MENU_AND_MENU_ITEMS_FOLDER_KEY = "MenusAndMenuItems";
	public static final String FORMS_FOLDER_KEY = "Forms";
	public static final String ACTIONS_FOLDER_KEY = "Actions";

	/**
	 * The keys for the group of properties of specific type
	 */
	public static final String ICONS_GROUP_KEY = "Icons";
	public static final String ALIGNMENT_POSITION_GROUP_KEY = "AlignmentPosition";
	public static final String SELECTION_GROUP_KEY = "Selection";
	public static final String TABS_GROUP_KEY = "Tabs";
	/**
	 * Keys may contain spaces and are compared as whole strings, so callers should use these
	 * constants rather than retyped text.
	 */
	public static final String SPLITTER_COMPONENTS_GROUP_KEY = "Splitter Components";
	public static final String SCROLL_BAR_POLICY_GROUP_KEY = "Scrollbar Policy";

	/**
	 * The property display names
	 */
	public static final String JTABBEDPANE_TITLES_DISPLAYNAME_KEY = "Titles";

	/**
	 * The contents
	 */
	private final Object[][] contents = {
		{SWING_FOLDER_TOOLBAR_KEY, "Swing"},
		{SWING_CONTAINERS_FOLDER_TOOLBAR_KEY, "Swing Containers"},
		{SWING_ADDITIONS_FOLDER_TOOLBAR_KEY, "Swing Additions"},
		{MODELS_FOLDER_KEY, "Models"},
		{BORDERS_FOLDER_KEY, "Borders"},
		{ICONS_FOLDER_KEY, "Icons"},
		{MENU_AND_MENU_ITEMS_FOLDER_KEY, "Menus & Menu Items"},
		{FORMS_FOLDER_KEY, "Forms"},
		{ACTIONS_FOLDER_KEY, "Actions"},			
		{ICONS_GROUP_KEY, "Icons"},
		{ALIGNMENT_POSITION_GROUP_KEY, "Alignment/Position"},
		{SELECTION_GROUP_KEY, "Selection"},
		{TABS_GROUP_KEY, "Tabs"},
		{SPLITTER_COMPONENTS_GROUP_KEY, "Splitter Components"},
		{SCROLL_BAR_POLICY_GROUP_KEY, "ScrollBar Policies"},
		{JTABBEDPANE_TITLES_DISPLAYNAME_KEY, "Titles"},
	};

	/**
	 * Returns the contents.
	 * @return the content of the bundle
	 */
	protected java.lang.Object[][] getContents() {return contents;}
}
