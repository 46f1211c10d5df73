/*
 * German captions for the list chooser, chosen by ResourceBundle over the base
 * JListChooserResourceBundle for German locales. The key constants repeat the base bundle's values
 * so the same lookups resolve here.
 */
package com.lanretro.itools.swing;

import java.util.ListResourceBundle;

public class JListChooserResourceBundle_de extends ListResourceBundle {

	public static final String BEAN_KEY = "Bean";
	public static final String AVAILABLE_KEY = "Available";
	public static final String SELECTED_KEY = "Selected";
	public static final String CLEAR_KEY = "Clear";
	public static final String ADDALL_KEY = "AddAll";
	public static final String ADD_KEY = "Add";
	public static final String REMOVE_KEY = "Remove";
	public static final String JFRAME_KEY = "JFrame";

	public JListChooserResourceBundle_de()
	{
	}

	/**
	 * Non-ASCII letters are written as Unicode escapes; the JFrame entry keeps the base bundle's
	 * value.
	 */
	private final java.lang.Object contents[][] = {
		// GERMAN
    	{BEAN_KEY, "Funktionen"}, 
    	{AVAILABLE_KEY, "Verf\u00FCgbare Funktion"}, 
    	{SELECTED_KEY, "Ausgew\u00E4hlte Funktion"}, 
    	{CLEAR_KEY, "<< L\u00F6schen"}, 
    	{ADDALL_KEY, "Alle hinzuf\u00FCgen >>"},
		{ADD_KEY, "Hinzuf\u00FCgen >"}, 
		{REMOVE_KEY, "< Entfernen"}, 
		{JFRAME_KEY, "CustomStylePanel"}
	};

	/**
	 * Returns the same array on each call; ListResourceBundle builds its lookup table from it.
	 */
	protected Object[][] getContents()
	{
		return contents;
	}
	
}
