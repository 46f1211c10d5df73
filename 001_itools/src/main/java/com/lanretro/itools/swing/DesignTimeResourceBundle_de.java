/*
 * German variant of the design-time display names, which ResourceBundle.getBundle picks for a
 * German locale. Its keys and constants copy the default bundle's, and each value is the same text
 * as the default's. Lookups through this locale therefore return the same strings as the default
 * bundle.
 */
package com.lanretro.itools.swing;

import java.util.ListResourceBundle;

/**
 * Localized variant of DesignTimeResourceBundle.
 */
public class DesignTimeResourceBundle_de extends ListResourceBundle {

    /* toolboxes */
    public static final String SWING_FOLDER_TOOLBAR_KEY             = "Swing";              
    /**
     * These constants repeat the default bundle's keys. If a key string changes, it has to change
     * in all four bundles, or this entry no longer overrides the default one.
     */
    public static final String SWING_CONTAINERS_FOLDER_TOOLBAR_KEY  = "SwingContainers";
    public static final String SWING_ADDITIONS_FOLDER_TOOLBAR_KEY   = "SwingAdditions";
    
    /* folders */                          
    public static final String MODELS_FOLDER_KEY                    = "Models";
    public static final String BORDERS_FOLDER_KEY                   = "Borders";
    public static final String ICONS_FOLDER_KEY                     = "Icons";
    public static final String MENU_AND_MENU_ITEMS_FOLDER_KEY       = "MenusAndMenuItems";
    public static final String FORMS_FOLDER_KEY                     = "Forms";
    public static final String ACTIONS_FOLDER_KEY                   = "Actions";
    
    /* property group_keys */
    public static final String ICONS_GROUP_KEY                      = "Icons";
    /**
     * The group key "Icons" equals ICONS_FOLDER_KEY, so both constants share one lookup entry here
     * as well.
     */
    public static final String ALIGNMENT_POSITION_GROUP_KEY         = "AlignmentPosition";
    public static final String SELECTION_GROUP_KEY                  = "Selection";
    public static final String TABS_GROUP_KEY                       = "Tabs";
    public static final String SPLITTER_COMPONENTS_GROUP_KEY        = "Splitter Components";
    public static final String SCROLL_BAR_POLICY_GROUP_KEY          = "Scrollbar Policy";
    
    /* subproperty keys */
    public static final String JTABBEDPANE_TITLES_DISPLAYNAME_KEY   = "Titles";
    
    /* populated contents */
    private final Object[][] contents = {
        {"Swing", "Swing"},
        {"SwingContainers", "Swing Containers"},
        {"SwingAdditions", "Swing Additions"},
        
        {"Models", "Models"},
        {"Borders", "Borders"},
        {"Icons", "Icons"},
        {"MenusAndMenuItems", "Menus & Menu Items"},
        {"Forms", "Forms"},
        {"Actions", "Actions"},

        {"Icons", "Icons"},
        {"AlignmentPosition", "Alignment/Position"},
        {"Selection", "Selection"},
        {"Tabs", "Tabs"},
        {"Splitter Components", "Splitter Components"},
        {"Scrollbar Policy", "ScrollBar Policies"},
        
        {"Titles", "Titles"},
    };

    /**
     * Override superclass method
     */
    protected Object[][] getContents() {
        // Hands the array straight to the base class, which loads the key and value pairs from it
        // on first lookup.
        return contents;
    }
}
