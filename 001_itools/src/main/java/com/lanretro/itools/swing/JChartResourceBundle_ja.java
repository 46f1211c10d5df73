package com.lanretro.itools.swing;

import java.util.ListResourceBundle;

/**
 *
 * <b>JChartResourceBundle</b> is a <code>ListResourceBundle</code> that extends
 * from Sun's ListResourceBundle class. The main purpose is to be able to
 * externalize all strings and make the beans very  language independent.
 *
 */

public class JChartResourceBundle_ja extends ListResourceBundle
{

	//Keys for the JChartBeanInfo and JCharts major features
	public static final String JCHART_LEGEND_KEY                    = "JCHART_LEGEND";
	/**
	 * Keys here mirror the base bundle one for one; renaming one only here would break the
	 * Japanese override for that entry and silently use the base text.
	 */
	public static final String JCHART_SERIES_KEY                    = "JCHART_SERIES";
	/**
	 * The legend and series labels are written as unicode escapes so the source stays ASCII; the
	 * connection strings remain English.
	 */
	public static final String JCHART_GET_MODEL_CONNNECTION_KEY     = "JCHART_GET_MODEL_CONNNECTION";
	public static final String JCHART_SET_MODEL_CONNNECTION_KEY     = "JCHART_SET_MODEL_CONNNECTION";
	public static final String JCHART_GET_LEGEND_CONNNECTION_KEY    = "JCHART_GET_LEGEND_CONNNECTION";
	public static final String JCHART_SET_LEGEND_CONNNECTION_KEY    = "JCHART_SET_LEGEND_CONNNECTION";
	public static final String JCHART_GET_STYLE_CONNNECTION_KEY     = "JCHART_GET_STYLE_CONNNECTION";
	public static final String JCHART_SET_STYLE_CONNNECTION_KEY     = "JCHART_SET_STYLE_CONNNECTION";
	public static final String JCHART_GET_GRID_CONNNECTION_KEY      = "JCHART_GET_GRID_CONNNECTION";
	public static final String JCHART_SET_GRID_CONNNECTION_KEY      = "JCHART_SET_GRID_CONNNECTION";
	public static final String JCHART_GET_TITLE_CONNNECTION_KEY     = "JCHART_GET_TITLE_CONNNECTION";
	public static final String JCHART_SET_TITLE_CONNNECTION_KEY     = "JCHART_SET_TITLE_CONNNECTION";
	public static final String JCHART_GET_NUMYTICKS_CONNNECTION_KEY = "JCHART_GET_NUMYTICKS_CONNNECTION";
	public static final String JCHART_SET_NUMYTICKS_CONNNECTION_KEY = "JCHART_SET_NUMYTICKS_CONNNECTION";
	public static final String JCHART_GET_NUMSERIES_CONNNECTION_KEY = "JCHART_GET_NUMSERIES_CONNNECTION";
	public static final String JCHART_GET_YAXISMIN_CONNNECTION_KEY  = "JCHART_GET_YAXISMIN_CONNNECTION";
	/**
	 * Table order for SET and GET is irrelevant, because entries are found by key.
	 */
	public static final String JCHART_SET_YAXISMIN_CONNNECTION_KEY  = "JCHART_SET_YAXISMIN_CONNNECTION";
	public static final String JCHART_GET_YAXISMAX_CONNNECTION_KEY  = "JCHART_GET_YAXISMAX_CONNNECTION";
	public static final String JCHART_SET_YAXISMAX_CONNNECTION_KEY  = "JCHART_SET_YAXISMAX_CONNNECTION";


	/**
	 * Lookup table: {key, translation}
	 */
	private final Object[][] contents = {

		/**
		 * {@link java.util.Locale Locale}-dependent
		 * translations for Swing bean names and property names.
		 * If an added bean has some non-intuitive property names,
		 * you can specify the display names to show in the builder here.
		 */

		{ JCHART_LEGEND_KEY, "\u51e1\u4f8b"  },
		{ JCHART_SERIES_KEY, "\u7cfb\u5217"  },

		{ JCHART_GET_MODEL_CONNNECTION_KEY, "Get the %class%'s model"  },
		{ JCHART_SET_MODEL_CONNNECTION_KEY, "Set the %class%'s model"  },

		{ JCHART_GET_LEGEND_CONNNECTION_KEY, "Get whether the %class%'s legend is visible"  },
		{ JCHART_SET_LEGEND_CONNNECTION_KEY, "Set whether the %class%'s legend is visible"  },

		{ JCHART_GET_STYLE_CONNNECTION_KEY, "Get the %class%'s graphing style"  },
		{ JCHART_SET_STYLE_CONNNECTION_KEY, "Set the %class%'s graphing style"  },

		{ JCHART_GET_GRID_CONNNECTION_KEY, "Get whether the %class%'s grid is visible"  },
		{ JCHART_SET_GRID_CONNNECTION_KEY, "Set whether the %class%'s grid is visible"  },

		{ JCHART_GET_TITLE_CONNNECTION_KEY, "Get the %class%'s title"  },
		{ JCHART_SET_TITLE_CONNNECTION_KEY, "Set the %class%'s title"  },

		{ JCHART_GET_NUMYTICKS_CONNNECTION_KEY, "Get the %class%'s number of y axis divisions"  },
		{ JCHART_SET_NUMYTICKS_CONNNECTION_KEY, "Set the %class%'s number of y axis divisions"  },

		{ JCHART_GET_NUMSERIES_CONNNECTION_KEY, "Get the %class%'s number of series"  },

		{ JCHART_SET_YAXISMIN_CONNNECTION_KEY, "Set the %class%'s origin for the y axis"  },
		{ JCHART_GET_YAXISMIN_CONNNECTION_KEY, "Get the %class%'s origin for the y axis"  },

		{ JCHART_SET_YAXISMAX_CONNNECTION_KEY, "Set the %class%'s maximum value for the y axis"  },
		{ JCHART_GET_YAXISMAX_CONNNECTION_KEY, "Get the %class%'s maximum value for the y axis"  }
	};

	//************************************************************************
	//
	//  Required method in order to make the ListResourceBundle work
	//
	//************************************************************************
	/**
	 * Returns the contents in a ResourceBundle.
	 */
	protected Object[][] getContents() {
		// Callers receive the same array each time, so it must not be modified after construction.
		return contents;
	}

}
