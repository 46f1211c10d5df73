/*
 * Japanese captions for the list chooser, chosen by ResourceBundle over the base
 * JListChooserResourceBundle for Japanese locales. The key constants repeat the base bundle's
 * values so the same lookups resolve here.
 */
package com.lanretro.itools.swing;

import java.util.ListResourceBundle;

public class JListChooserResourceBundle_ja extends ListResourceBundle {


	public static final String BEAN_KEY = "Bean";
	public static final String AVAILABLE_KEY = "Available";
	public static final String SELECTED_KEY = "Selected";
	public static final String CLEAR_KEY = "Clear";
	public static final String ADDALL_KEY = "AddAll";
	public static final String ADD_KEY = "Add";
	public static final String REMOVE_KEY = "Remove";
	public static final String JFRAME_KEY = "JFrame";

	public JListChooserResourceBundle_ja()
	{
	}
	/**
	 * Each caption except JFrame is written entirely as Unicode escapes, keeping the source file
	 * ASCII; the JFrame entry keeps the base value.
	 */
	private final java.lang.Object contents[][] = {
		
		// JAPANESE
		{BEAN_KEY, "\u95A2\u6570"}, 
		{AVAILABLE_KEY, "\u6709\u52B9\u306A\u95A2\u6570"}, 
		{SELECTED_KEY, "\u9078\u629E\u3057\u305F\u95A2\u6570"}, 
		{CLEAR_KEY, "<< \u6D88\u53BB"}, 
		{ADDALL_KEY, "\u3059\u3079\u3066\u8FFD\u52A0 >>"}, 
		{ADD_KEY, "\u8FFD\u52A0 >"}, 
		{REMOVE_KEY, "< \u524A\u9664"},
		{JFRAME_KEY, "CustomStylePanel"}
		
}
	;

	/**
	 * Returns the same array on each call; ListResourceBundle builds its lookup table from it.
	 */
	protected java.lang.Object[][] getContents()
	{
		return contents;
	}
}
