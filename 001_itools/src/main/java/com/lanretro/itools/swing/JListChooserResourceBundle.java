/*
 * Default captions for the list chooser, looked up by the key constants declared here. The locale
 * variants in this package override these values, and any key they lack falls back to this bundle
 * through ResourceBundle's parent chain.
 */
package com.lanretro.itools.swing;

import java.util.ListResourceBundle;

public class JListChooserResourceBundle extends ListResourceBundle {

	public JListChooserResourceBundle()
	{}

	/**
	 * Key names for callers; each matches a key string used in contents.
	 */
	public static final String BEAN_KEY = "Bean";
	public static final String AVAILABLE_KEY = "Available";
	public static final String SELECTED_KEY = "Selected";
	public static final String CLEAR_KEY = "Clear";
	public static final String ADDALL_KEY = "AddAll";
	public static final String ADD_KEY = "Add";
	public static final String REMOVE_KEY = "Remove";
	public static final String JFRAME_KEY = "JFrame";
	/**
	 * Key and value pairs that ListResourceBundle reads through getContents to build its lookup
	 * table.
	 */
	private final Object contents[][] = {
		{"Bean", "Functions"}, {"Available", "Available Function"}, {"Selected", "Selected Function"}, {"Clear", "<<Clear"}, {"AddAll", "AddAll>>"}, 
		{"Add", "Add>"}, {"Remove", "<Remove"}, {"JFrame", "CustomStylePanel"}
	};
	
	protected Object[][] getContents()
	{
		return contents;
	}
}
