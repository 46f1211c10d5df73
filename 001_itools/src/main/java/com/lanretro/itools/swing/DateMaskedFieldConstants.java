package com.lanretro.itools.swing;

import java.util.ResourceBundle;

public interface DateMaskedFieldConstants {
    /**
     * Indicates that the DateMaskedField should format dates as pure date objects.
     */
    int DATE_TYPE = 91;
    
    /**
     * Indicates that the DateMaskedField should format dates as pure time objects.
     */
    int TIME_TYPE = 92;
    
    /**
     * Indicates that the DateMaskedField should format dates as timestamp objects.
     */
    int TIMESTAMP_TYPE = 93;

    /**
     * Number of format types supported by DateMaskedField
     */
    int NUMBER_OF_TYPES = 3;

    /**
     * Number of format styles supported by DateMaskedField
     */
    int NUMBER_OF_STYLES = 5;

    /**
     * String labels that represent the format types by name
     */
    String DATE_TYPE_STRING = "DATE_TYPE";
    String TIME_TYPE_STRING = "TIME_TYPE";
    String TIMESTAMP_TYPE_STRING = "TIMESTAMP_TYPE";

    /**
     * String labels that represent the format styles by name
     */
    String DEFAULT_STYLE_STRING = "DEFAULT";
    String FULL_STYLE_STRING = "FULL";
    String LONG_STYLE_STRING = "LONG";
    String MEDIUM_STYLE_STRING = "MEDIUM";
    String SHORT_STYLE_STRING = "SHORT";

    /**
     * ResourceBundle for Localization.
     */
    DateMaskResourceLoader resourceLoader = DateMaskResourceLoader.getInstance();
    /**
     * These fields are initialized once, the first time the interface is used. A null bundle or a
     * missing key throws at that point and leaves the interface unusable for the rest of the run.
     */
    ResourceBundle MyResource =  resourceLoader.getBundle();
    String INVALID_TYPE =  MyResource.getString("DATEMASK_INVALID_TYPE");
    String INVALID_STYLE = MyResource.getString("DATEMASK_INVALID_STYLE"); 
    String INVALID_DATE = MyResource.getString("DATEMASK_INVALID_DATE");  
}
