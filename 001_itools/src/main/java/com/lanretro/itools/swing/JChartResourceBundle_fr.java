package com.lanretro.itools.swing;

import java.util.ListResourceBundle;

/**
 *
 * <b>JChartResourceBundle</b> is a <code>ListResourceBundle</code> that extends
 * from Sun's ListResourceBundle class. The main purpose is to be able to
 * externalize all strings and make the beans very  language independent.
 *
 */

public class JChartResourceBundle_fr extends ListResourceBundle
{

	//Keys for the JChartBeanInfo and JCharts major features
	public static final String JCHART_LEGEND_KEY                    = "JCHART_LEGEND";
	/**
	 * Keys must stay identical to the base bundle, including the CONNNECTION spelling; a mismatch
	 * makes the French lookup fall through to the default text.
	 */
	public static final String JCHART_SERIES_KEY                    = "JCHART_SERIES";
	/**
	 * The connection entries below are left in English; only the legend and series labels carry
	 * French text, using unicode escapes for the accented letters.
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
	 * Order of GET and SET inside each pair is not significant to ListResourceBundle, which
	 * indexes entries by key.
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

		{ JCHART_LEGEND_KEY, "L\u00e9gende"  },
		{ JCHART_SERIES_KEY, "S\u00e9ries"  },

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
		// The array is shared, not copied, so it must be treated as read-only by anything that
		// calls this.
		return contents;
	}

}
