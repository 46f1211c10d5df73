package com.lanretro.itools.swing;

import java.util.ListResourceBundle;

/**
 *
 * <b>JChartResourceBundle</b> is a <code>ListResourceBundle</code> that extends
 * from Sun's ListResourceBundle class. The main purpose is to be able to
 * externalize all strings and make the beans very  language independent.
 *
 */

public class JChartResourceBundle_de extends ListResourceBundle
{

	//Keys for the JChartBeanInfo and JCharts major features
	public static final String JCHART_LEGEND_KEY                    = "JCHART_LEGEND";
	/**
	 * These constants repeat the base bundle's keys verbatim; adding a key in only one class
	 * leaves German lookups using the base text for that key.
	 */
	public static final String JCHART_SERIES_KEY                    = "JCHART_SERIES";
	/**
	 * Only the legend and series names are translated below; every connection string stays in
	 * English, so German users see English for those entries.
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
	 * SET before GET in the table below is harmless, since ListResourceBundle looks up by key, not
	 * by position.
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

		{ JCHART_LEGEND_KEY, "Legende"  },
		{ JCHART_SERIES_KEY, "Folgen"  },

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
		// Returns the live array rather than a copy, so changes made by a caller would affect all
		// lookups in this locale.
		return contents;
	}

}
