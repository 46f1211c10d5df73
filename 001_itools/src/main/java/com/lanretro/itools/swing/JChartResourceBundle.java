package com.lanretro.itools.swing;

import java.util.ListResourceBundle;

/**
 *
 * <b>JChartResourceBundle</b> is a <code>ListResourceBundle</code> that extends
 * from Sun's ListResourceBundle class. The main purpose is to be able to
 * externalize all strings and make the beans very  language independent.
 *
 */

public class JChartResourceBundle extends ListResourceBundle
{

	//Keys for the JChartBeanInfo and JCharts major features
	public static final String JCHART_LEGEND_KEY                    = "JCHART_LEGEND";
	/**
	 * Every key string must match the same key in the locale subclasses exactly, including the
	 * triple N in CONNNECTION; if a key differs, a lookup under a non-default locale falls back to
	 * the entry here instead of the translated one.
	 */
	public static final String JCHART_SERIES_KEY                    = "JCHART_SERIES";
	/**
	 * Each GET and SET pair names one connection of the chart, and both halves of a pair keep the
	 * same stem so they appear as a matched pair in the builder.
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
	/**
	 * The YAXISMIN and YAXISMAX pairs are listed GET before SET here but SET before GET in the
	 * table below; order in the table has no effect on lookup.
	 */
	public static final String JCHART_GET_YAXISMIN_CONNNECTION_KEY  = "JCHART_GET_YAXISMIN_CONNNECTION";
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

		{ JCHART_LEGEND_KEY, "Legend"  },
		{ JCHART_SERIES_KEY, "Series"  },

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
		// The same array is returned on every call, so any caller that writes into it changes the
		// bundle for everyone who uses it.
		return contents;
	}

}
