/*
 * French captions for the list chooser, chosen by ResourceBundle over the base
 * JListChooserResourceBundle for French locales. The key constants repeat the base bundle's values
 * so the same lookups resolve here.
 */
package com.lanretro.itools.swing;

import java.util.ListResourceBundle;

public class JListChooserResourceBundle_fr extends ListResourceBundle {
    		
	public static final String BEAN_KEY = "Bean";
	public static final String AVAILABLE_KEY = "Available";
	public static final String SELECTED_KEY = "Selected";
	public static final String CLEAR_KEY = "Clear";
	public static final String ADDALL_KEY = "AddAll";
	public static final String ADD_KEY = "Add";
	public static final String REMOVE_KEY = "Remove";
	public static final String JFRAME_KEY = "JFrame";

	public JListChooserResourceBundle_fr()
	{
	}
	
	/**
	 * Accented letters are written as Unicode escapes; the JFrame entry keeps the base bundle's
	 * value.
	 */
	private final java.lang.Object contents[][] = {
		// FRENCH
    	{BEAN_KEY, "Fonctions"}, 
    	{AVAILABLE_KEY, "Fonction disponible"}, 
    	{SELECTED_KEY, "Fonction s\u00E9lectionn\u00E9e"}, 
    	{CLEAR_KEY, "<< Effacer"}, 
    	{ADDALL_KEY, "Ajouter tout>>"},
		{ADD_KEY, "Ajouter"}, 
		{REMOVE_KEY, "Supprimer"}, 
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
