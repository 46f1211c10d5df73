/*
 * Plots glucose readings as a scatter chart by time of day. Every reading is folded onto one
 * 24-hour axis pinned to 1 January 1900 and coloured by the reading zone that the current user's
 * settings give it. Call setDataVector and then init before using the panel: init builds the five
 * zone series, the optional hourly average line from calculateAverageLine, the axes and the chart,
 * then lays them out with the slider panels the constructor prepared. Four sliders feed
 * stateChanged, which turns their positions into value-axis and time-axis ranges. Clicking a point
 * moves the crosshair, and chartProgress then uses findMRecordForXY to describe the matching
 * record in a subtitle.
 */
package com.pelnotec.healthengage.charts;

import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.geom.Ellipse2D;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.event.ChartProgressEvent;
import org.jfree.chart.event.ChartProgressListener;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.LegendTitle;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.Range;
import org.jfree.data.time.Day;
import org.jfree.data.time.Hour;
import org.jfree.data.time.Minute;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.ui.HorizontalAlignment;
import org.jfree.ui.RectangleEdge;

/**
 * Listens to its own four sliders (ChangeListener) and to its chart's drawing progress
 * (ChartProgressListener), so both the zoom controls and the point-details subtitle are driven
 * from this one object.
 */
public class ScatterChartPanel extends JPanel implements ChangeListener, ChartProgressListener {
	
	/**
	 * Minutes in a day, 1440; the two horizontal sliders measure minutes after midnight, so a
	 * slider value of 1440 reaches the following midnight.
	 */
	private final static int X_MAX = 24 * 60;
	/**
	 * Upper bound, in value-axis units, of the two vertical sliders; stateChanged keeps start plus
	 * height from going past it.
	 */
	private final static int Y_MAX = 630;
	
	/**
	 * Set only by setDateRange and passed on by printPanel; init and the sliders ignore it, since
	 * the chart shows time of day only.
	 */
	private Calendar startDate;
	private Calendar endDate;
	/**
	 * Holds MRecord elements; init, findMRecordForXY and calculateAverageLine each cast every
	 * element, so any other type fails with a ClassCastException.
	 */
	private Vector dataVector;
	
	/**
	 * Replaced in the constructor by a configured slider; stateChanged tells the sliders apart by
	 * comparing the event source with these fields, so they must keep pointing at the sliders that
	 * are shown.
	 */
	private JSlider rangeHeightAxisSlider = new JSlider();
	private JSlider rangeStartAxisSlider = new JSlider();
	
	/**
	 * Slider value is the visible time span in minutes; domainStartAxisSlider gives where that
	 * span begins.
	 */
	private JSlider domainWidthAxisSlider = new JSlider();
	private JSlider domainStartAxisSlider = new JSlider();
	
	/**
	 * Both axes are null until init runs, so moving a slider before init ends in a
	 * NullPointerException in stateChanged.
	 */
	private ValueAxis valueAxis;
	private DateAxis dateAxis;
	
	private ChartPanel chartPanel;
	
	/**
	 * Built once in the constructor and re-added on every init, so repeated init calls reuse the
	 * same sliders and their current positions.
	 */
	private JPanel controlPanel = new JPanel();
	private JPanel controlPanel2 = new JPanel();
	
	/**
	 * Null until init; chartProgress checks it before reading the plot.
	 */
	private JFreeChart chart;
	
	/**
	 * Last crosshair pair that chartProgress handled, kept so that a redraw caused by its own
	 * title update does not rebuild the text again.
	 */
	private double xStored = 0.0;
	private double yStored = 0.0;
	
	/**
	 * Only builds the slider controls; the chart itself and the final layout come from init, which
	 * must run before the panel shows a chart.
	 */
	public ScatterChartPanel() {
		super(new BorderLayout());
		JPanel slidersPanel1 = new JPanel(new GridBagLayout());
		slidersPanel1.setBackground(Color.white);
		// Height slider runs from 1 to Y_MAX and starts at Y_MAX, so the full value range is shown
		// at first; the minimum of 1 keeps the visible range from shrinking to nothing.
		rangeHeightAxisSlider = new JSlider(JSlider.VERTICAL, 1, Y_MAX, Y_MAX);
		rangeHeightAxisSlider.setPreferredSize(new Dimension(20, 200));
		rangeHeightAxisSlider.setPaintLabels(false);
		rangeHeightAxisSlider.setPaintTicks(false);

		rangeHeightAxisSlider.setMajorTickSpacing(10);
		rangeHeightAxisSlider.setMinorTickSpacing(5);
		// Every slider reports to this panel's stateChanged, which maps the slider's value onto an
		// axis range.
		rangeHeightAxisSlider.addChangeListener(this);
		rangeHeightAxisSlider.setBackground(Color.white);
		
		// Start slider begins at 0; stateChanged later lowers its maximum to Y_MAX minus the
		// height so the window never extends past Y_MAX.
		rangeStartAxisSlider = new JSlider(JSlider.VERTICAL, 0, Y_MAX, 0);
		rangeStartAxisSlider.setPreferredSize(new Dimension(20, 200));
		rangeStartAxisSlider.setMajorTickSpacing(30);
		rangeStartAxisSlider.setMinorTickSpacing(5);
		rangeStartAxisSlider.setPaintLabels(false);
		rangeStartAxisSlider.setPaintTicks(false);
		rangeStartAxisSlider.setPaintTrack(true);
		rangeStartAxisSlider.addChangeListener(this);
		rangeStartAxisSlider.setBackground(Color.white);
		
		// GridBagLayout with default constraints places the two vertical sliders side by side in
		// the west control panel.
		slidersPanel1.add(rangeHeightAxisSlider);
		slidersPanel1.add(rangeStartAxisSlider);
		
		controlPanel.setLayout(new BorderLayout());
		controlPanel.add(slidersPanel1, BorderLayout.CENTER);
		
		JPanel slidersPanel2 = new JPanel(new GridLayout(2,1));
		slidersPanel2.setBackground(Color.white);
		// Width slider starts at X_MAX, so the whole day is selectable at first; unlike the height
		// slider its minimum is 0.
		domainWidthAxisSlider = new JSlider(JSlider.HORIZONTAL, 0, X_MAX, X_MAX);
		domainWidthAxisSlider.setPreferredSize(new Dimension(200, 20));
		domainWidthAxisSlider.setPaintLabels(false);
		domainWidthAxisSlider.setPaintTicks(false);

		domainWidthAxisSlider.setMajorTickSpacing(10);
		domainWidthAxisSlider.setMinorTickSpacing(5);
		domainWidthAxisSlider.addChangeListener(this);
		
		// Start slider measures minutes after midnight at which the visible time window begins.
		domainStartAxisSlider = new JSlider(JSlider.HORIZONTAL, 0, X_MAX, 0);
		domainStartAxisSlider.setPreferredSize(new Dimension(200, 20));
		domainStartAxisSlider.setMajorTickSpacing(30);
		domainStartAxisSlider.setMinorTickSpacing(5);
		domainStartAxisSlider.setPaintLabels(false);
		domainStartAxisSlider.setPaintTicks(false);
		domainStartAxisSlider.setPaintTrack(true);
		domainStartAxisSlider.addChangeListener(this);
		domainStartAxisSlider.setBackground(Color.white);
		
		domainWidthAxisSlider.setBackground(Color.white);
		
		// GridLayout(2,1) stacks width above start in the south control panel.
		slidersPanel2.add(domainWidthAxisSlider);
		slidersPanel2.add(domainStartAxisSlider);
		
		controlPanel2.add(slidersPanel2);
	}
	
	/**
	 * The calendars are stored by reference and changed in place, so the caller's own objects are
	 * also moved to the start and end of their days.
	 */
	public void setDateRange(GregorianCalendar gcStart, GregorianCalendar gcEnd){
		startDate = gcStart;
		// set the hours, mins and secs to the start / end of the day
		startDate.set(Calendar.HOUR_OF_DAY, 0);
		startDate.set(Calendar.MINUTE, 0);
		startDate.set(Calendar.SECOND, 0);
		endDate = gcEnd;
		endDate.set(Calendar.HOUR_OF_DAY, 23);
		endDate.set(Calendar.MINUTE, 59);
		endDate.set(Calendar.SECOND, 59);
	}

	/**
	 * Creates the time series datasets and adds them to the plot.
	 */
	public void init(){
		
		// One collection holds all five zone series; the order of addSeries below fixes each
		// series' index, and the renderer colours are set by that index.
		TimeSeriesCollection glucoseTimeSeriesCollection = new TimeSeriesCollection();
		 
		// Loads the Minute class once into the shared static field and reuses it; every zone
		// series counts time in minutes, so each point is one minute of the day.
		TimeSeries timeSeriesRed2 = new TimeSeries("Upper Red Zone", minuteClass == null ? (minuteClass = loadClass("org.jfree.data.time.Minute")) : minuteClass);
		TimeSeries timeSeriesOrange2 = new TimeSeries("Upper Yellow Zone", minuteClass == null ? (minuteClass = loadClass("org.jfree.data.time.Minute")) : minuteClass);	
		TimeSeries timeSeriesGreen1 = new TimeSeries("Green Zone", minuteClass == null ? (minuteClass = loadClass("org.jfree.data.time.Minute")) : minuteClass);
		TimeSeries timeSeriesOrange1 = new TimeSeries("Lower Yellow Zone", minuteClass == null ? (minuteClass = loadClass("org.jfree.data.time.Minute")) : minuteClass);
		TimeSeries timeSeriesRed1 = new TimeSeries("Lower Red Zone", minuteClass == null ? (minuteClass = loadClass("org.jfree.data.time.Minute")) : minuteClass);	
		
		// Needs setDataVector to have been called first; a null dataVector throws on size().
		MRecord tempMRecord = null;
		for (int i=0; i < dataVector.size(); i++){
			
			// Records are taken in vector order, which decides which reading survives when two
			// land on the same minute of the same zone.
			tempMRecord = (MRecord) dataVector.elementAt(i);
			GregorianCalendar tempDate = tempMRecord.getCreateDate();
			
			// Only hour and minute are kept; the record's date is dropped so that readings from
			// every day share one axis.
			int tempHour = tempDate.get(java.util.Calendar.HOUR_OF_DAY);
			int tempMinute = tempDate.get(java.util.Calendar.MINUTE);
			
			// Pins the time to 1 January 1900: a reading at 14:37 on any date becomes the Minute
			// 14:37 of that day, which is also the base date stateChanged uses for the time-axis
			// range.
			Minute timeSeriesItemMinute = new Minute(tempMinute,new Hour(tempHour, new Day(1,1,1900)));
			float tmpReadingValue;
			// Unit preference 0 selects getGlucoseValue; any other value selects the mmol reading,
			// and the same choice is made in findMRecordForXY and calculateAverageLine so the
			// values match.
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				tmpReadingValue = tempMRecord.getGlucoseValue();
			}
			else {
				tmpReadingValue = tempMRecord.getGlucoseValueInMMol();
			}
			// Zero readings are not plotted, and calculateAverageLine skips them the same way.
			if (tmpReadingValue != 0.0f) {
				int tmpTimePeriod = tempMRecord.getTimePeriodIndex();
				// The zone comes from the current user's settings for this value and time period;
				// results 0 to 4 pick a series, and any other result leaves the reading off the
				// chart.
				int tmpReadingZone = UserInfoControl.CurrentUser.getGlucoseReadingZone(tmpReadingValue, tmpTimePeriod);
				if (tmpReadingZone == 0) {
					// addOrUpdate replaces an existing value for the same minute: two upper-red
					// readings at 08:15 on different days leave only the later one in the vector
					// plotted, while readings at the same minute in different zones both show.
					timeSeriesRed2.addOrUpdate(timeSeriesItemMinute, tmpReadingValue);						
				}
				else if (tmpReadingZone == 1) {
					timeSeriesOrange2.addOrUpdate(timeSeriesItemMinute, tmpReadingValue);
				}
				else if (tmpReadingZone == 2) {
					timeSeriesGreen1.addOrUpdate(timeSeriesItemMinute, tmpReadingValue);
				}
				else if (tmpReadingZone == 3) {
					timeSeriesOrange1.addOrUpdate(timeSeriesItemMinute, tmpReadingValue);
				}
				else if (tmpReadingZone == 4) {
					timeSeriesRed1.addOrUpdate(timeSeriesItemMinute, tmpReadingValue);
				}
			}
		}
		
		// Adding in this order gives upper red index 0 through lower red index 4, matching the
		// setSeriesPaint indices below; reordering either list swaps the zone colours.
		glucoseTimeSeriesCollection.addSeries(timeSeriesRed2);
		glucoseTimeSeriesCollection.addSeries(timeSeriesOrange2);
		glucoseTimeSeriesCollection.addSeries(timeSeriesGreen1);
		glucoseTimeSeriesCollection.addSeries(timeSeriesOrange1);
		glucoseTimeSeriesCollection.addSeries(timeSeriesRed1);
		

		// Visible crosshairs make a click on the chart set the crosshair values that chartProgress
		// reads after each draw.
		XYPlot plot = new XYPlot();
		plot.setDomainCrosshairVisible(true);
	    plot.setRangeCrosshairVisible(true);
	    // Placeholder text for the subtitle that chartProgress overwrites; it has two lines, like
	    // the text written there.
	    crossValueTextTitle = new TextTitle("Select point on chart to see values.\n   ");
	    crossValueTextTitle.setFont(new Font("SansSerif", Font.PLAIN, 11));
	    crossValueTextTitle.setPosition(RectangleEdge.TOP);
	    crossValueTextTitle.setHorizontalAlignment(HorizontalAlignment.CENTER);
	    
		XYLineAndShapeRenderer renderer1 = new XYLineAndShapeRenderer();
	    // Each ellipse spans -2 to 2 around the data point, a 4-pixel dot centred on it; every one
	    // of the five series gets the same shape.
	    renderer1.setSeriesShape( 0, new Ellipse2D.Double( -2.0, -2.0, 4.0, 4.0 ) );
	    renderer1.setSeriesShape( 1, new Ellipse2D.Double( -2.0, -2.0, 4.0, 4.0 ) );
	    renderer1.setSeriesShape( 2, new Ellipse2D.Double( -2.0, -2.0, 4.0, 4.0 ) );
	    renderer1.setSeriesShape( 3, new Ellipse2D.Double( -2.0, -2.0, 4.0, 4.0 ) );
	    renderer1.setSeriesShape( 4, new Ellipse2D.Double( -2.0, -2.0, 4.0, 4.0 ) );
	    // Indices follow the addSeries order: 0 and 4 are the two red zones, 1 and 3 the yellow
	    // ones, 2 the green zone.
	    renderer1.setSeriesPaint( 0, SessionStore.Color_App_Red02 );
	    renderer1.setSeriesPaint( 1, SessionStore.Color_App_Orange02 );
	    renderer1.setSeriesPaint( 2, SessionStore.Color_App_Green01 );
	    renderer1.setSeriesPaint( 3, SessionStore.Color_App_Orange01 );
	    renderer1.setSeriesPaint( 4, SessionStore.Color_App_Red01 );
	    // Lines off and filled shapes on turn the line renderer into a scatter plot.
	    renderer1.setLinesVisible( false );
	    renderer1.setShapesVisible( true );
	    renderer1.setShapesFilled(true);
	    // In the tooltip pattern {1} is the x value formatted as time of day with the user's hour
	    // pattern and {2} is the reading, shown with at most two decimals, such as 7.25 or 140.
	    renderer1.setToolTipGenerator(new StandardXYToolTipGenerator("(Reading: {2}, Time: {1})", new SimpleDateFormat(UserInfo.hourFormatPattern), new DecimalFormat("0.##")));
	    plot.setDataset(0, glucoseTimeSeriesCollection);
	    plot.setRenderer(0, renderer1);
	    
	    // The average line is drawn only when SessionStore.drawAverageLine is 1; it sits in
	    // dataset index 1 with its own renderer so it can show connecting lines while the zone
	    // points stay unconnected.
	    if (SessionStore.drawAverageLine == 1) {
		    TimeSeries tempTimeSeries = calculateAverageLine();
		    TimeSeriesCollection averageTimeSeriesCollection = new TimeSeriesCollection(tempTimeSeries);
		    // renderer for the hourly average line
	        XYLineAndShapeRenderer averageRenderer = new XYLineAndShapeRenderer();
	        // A 6-pixel dot, larger than the 4-pixel reading dots, so average points stand out
	        // where they overlap readings.
	        averageRenderer.setSeriesShape( 0, new Ellipse2D.Double( -3.0, -3.0, 6.0, 6.0 ) );
	        averageRenderer.setSeriesPaint( 0, Color.BLUE );
	        averageRenderer.setLinesVisible( true );
	        averageRenderer.setShapesVisible( true );
	        averageRenderer.setShapesFilled(true);
	        averageRenderer.setToolTipGenerator(new StandardXYToolTipGenerator("(Reading: {2}, Time: {1})", new SimpleDateFormat(UserInfo.hourFormatPattern), new DecimalFormat("0.##")));
	        plot.setDataset(1, averageTimeSeriesCollection);
	        plot.setRenderer(1, averageRenderer);
	    }
	    
		// A DateAxis is needed because the x values are milliseconds of times on 1 January 1900;
		// the format override shows only the time of day.
		dateAxis = new DateAxis("Hours");
        plot.setDomainAxis(dateAxis);
        dateAxis.setDateFormatOverride(new SimpleDateFormat( UserInfo.hourFormatPattern ) );
        
        valueAxis = new NumberAxis("Glucose Value");
        plot.setRangeAxis(valueAxis);
        // The first range comes from SessionStore, not from the slider positions; it changes only
        // once a range slider is moved.
        valueAxis.setRange(new Range(SessionStore.ScaleLow, SessionStore.ScaleHigh));
        
        // Clears the previous chart and panels so that calling init again replaces the display
        // rather than adding a second chart.
        this.removeAll();
        
        // This constructor creates a legend, which is why getLegend below is not null.
        chart = new JFreeChart("Scatter Glucose Chart", plot);	    

        // Lets chartProgress react each time the chart finishes drawing, which is how crosshair
        // clicks reach the subtitle.
        chart.addProgressListener(this);
        
        //[Antialias]
        chart.setAntiAlias(true);
        chart.setBackgroundPaint(Color.white);
        LegendTitle legend = chart.getLegend();
	    legend.setItemFont(new Font("SansSerif", Font.PLAIN, 9));
	    legend.setPosition(RectangleEdge.BOTTOM);
	    legend.setHorizontalAlignment(HorizontalAlignment.CENTER);
	    // Added after the legend settings; the subtitle is positioned at the top while the legend
	    // sits at the bottom.
	    chart.addSubtitle(crossValueTextTitle);
        chartPanel = new ChartPanel(chart);
        chartPanel.setBackground(Color.white);
        chartPanel.setDisplayToolTips(true);
        chartPanel.setPreferredSize(new Dimension(610, 320));

        controlPanel.setBackground(Color.white);
        controlPanel2.setBackground(Color.white);
		// The chart fills the centre, the vertical range sliders go west and the horizontal time
		// sliders south.
		setLayout(new BorderLayout());
		add(chartPanel, BorderLayout.CENTER);
		add(controlPanel, BorderLayout.WEST);
		add(controlPanel2, BorderLayout.SOUTH);
		setBackground(Color.white);
		
	}
	
	/**
	 * Stored by reference; it is read again by init, findMRecordForXY, calculateAverageLine and
	 * printPanel, so changes to the vector take effect on the next init or lookup.
	 */
	public void setDataVector(Vector gdv){
		dataVector = gdv;
	}
	
	/**
	 * Range sliders give value-axis units and time sliders give minutes after midnight. Each
	 * branch caps the partner slider so that start plus size stays within the slider maximum, then
	 * sets the axis to start through start plus size.
	 */
	public void stateChanged(ChangeEvent e) {
		if (e.getSource() == rangeHeightAxisSlider) {
			int yHeight = rangeHeightAxisSlider.getValue();
			int yStart = rangeStartAxisSlider.getValue();
			// Caps the start slider to keep the window inside Y_MAX: a height of 200 allows a
			// start of at most 430, so the top can reach 630 but not pass it.
			rangeStartAxisSlider.setMaximum(Y_MAX - yHeight);
			valueAxis.setRange(new Range(yStart,yStart + yHeight));
		}
		else if (e.getSource() == rangeStartAxisSlider) {
			int yStart = rangeStartAxisSlider.getValue();
			int yHeight = rangeHeightAxisSlider.getValue();
			// With a start of 500 and a height of 630 the height slider is cut to 130; that change
			// fires this listener again for the height slider.
			if (yStart + yHeight > Y_MAX) {
				rangeHeightAxisSlider.setValue(Y_MAX - yStart);
			}
			valueAxis.setRange(new Range(yStart,yStart + yHeight));
		} 
		else if (e.getSource() == domainWidthAxisSlider) {
			int xWidth = domainWidthAxisSlider.getValue();
			int xStart = domainStartAxisSlider.getValue();
			
			// A width of 600 minutes lets the window start no later than minute 840, 14:00, so it
			// ends by midnight.
			domainStartAxisSlider.setMaximum(X_MAX - xWidth);
			
			// Builds the range on 1 January 1900 at midnight in the default time zone, the same
			// day init pins every point to.
			GregorianCalendar c = new GregorianCalendar();
			c.clear();
			c.set(1900, 0, 1);
			// Math.round can overshoot by one hour, making minutes negative: a start of 90 gives
			// hours 2 and minutes -30, which the lenient calendar resolves to 01:30, exactly 90
			// minutes after midnight.
			int hours = Math.round(xStart / 60.0f);
			int minutes = xStart - (hours * 60);
			
			c.set(Calendar.MINUTE, minutes);
			c.set(Calendar.HOUR_OF_DAY, hours);
			// The date is taken before the calendar is reused for the end time, so start and end
			// are separate values.
			java.util.Date start = (java.util.Date) c.getTime().clone();
			
			// The end is start plus width; a start of 0 with a width of 1440 gives hours 24 and
			// minutes 0, which the lenient calendar rolls to midnight on 2 January, so the whole
			// day is covered.
			xStart += xWidth;
			hours = Math.round(xStart / 60.0f);
			minutes = xStart - (hours * 60);
			
			
			c.set(Calendar.MINUTE, minutes);
			c.set(Calendar.HOUR_OF_DAY, hours);
			java.util.Date end = (java.util.Date) c.getTime().clone();
			dateAxis.setRange(start,end);
		} 
		else if (e.getSource() == domainStartAxisSlider) {
			int xStart = domainStartAxisSlider.getValue();
			int xWidth = domainWidthAxisSlider.getValue();
			
			// A start of 1000 with a width of 1440 cuts the width to 440, so the window ends
			// exactly at minute 1440; the width change fires this listener again for that slider.
			if (xStart + xWidth > X_MAX) {
				domainWidthAxisSlider.setValue(X_MAX - xStart);
			}
			
			GregorianCalendar c = new GregorianCalendar();
			c.clear();
			c.set(1900, 0, 1);
			// Same rounding as in the width branch: a start of 150 gives hours 3 and minutes -30,
			// resolved to 02:30.
			int hours = Math.round(xStart / 60.0f);
			int minutes = xStart - (hours * 60);
			
			c.set(Calendar.MINUTE, minutes);
			c.set(Calendar.HOUR_OF_DAY, hours);
			java.util.Date start = (java.util.Date) c.getTime().clone();
			
			// The end time adds the width as read before any capping above.
			xStart += xWidth;
			hours = Math.round(xStart / 60.0f);
			minutes = xStart - (hours * 60);
			
			c.set(Calendar.MINUTE, minutes);
			c.set(Calendar.HOUR_OF_DAY, hours);
			java.util.Date end = (java.util.Date) c.getTime().clone();
			dateAxis.setRange(start,end);
		}
    }
	
	/**
	 * Runs for every drawing event but acts only when a drawing has finished, when the crosshair
	 * values set by the latest click are final.
	 */
	public void chartProgress(ChartProgressEvent event) {
		if (event.getType() != ChartProgressEvent.DRAWING_FINISHED) {
            return;
        }
        if (chart != null) {
        	XYPlot xyplot = chart.getXYPlot();
            // The plot's crosshair values are data coordinates: milliseconds for the time axis and
            // glucose units for the value axis.
            double domainValue = xyplot.getDomainCrosshairValue();
            double rangeValue = xyplot.getRangeCrosshairValue();
            
            // A value of 0.0 means no crosshair position has been set yet, so the placeholder
            // subtitle is left in place.
            if ((domainValue == 0.0) || (rangeValue == 0.0)) {
            	return;
            }
            
            // Setting the subtitle text below redraws the chart and raises this event again with
            // the same values; this check makes that second pass return instead of repeating the
            // work.
            if ((domainValue == xStored) && (rangeValue == yStored)) {
            	return;
            }
            else {
            	xStored = domainValue;
            	yStored = rangeValue;
            }
            // Null when no record matches, for example when the crosshair sits on an average-line
            // point, whose value seldom equals a single reading.
            MRecord tempRecord = findMRecordForXY(domainValue, rangeValue);
            String myReadingContext;
            String myReadingTimePeriod;
            String myReadingInsulin;
            String myReadingDate;
            // With no matching record every detail field shows "None", while the value and time
            // still come from the crosshair itself.
            if (tempRecord == null) {
            	myReadingContext = "None";
            	myReadingTimePeriod = "None";
            	myReadingInsulin = "None";
            	myReadingDate = "None";
            }
            else {
	            myReadingContext = tempRecord.getEventIndexInString();
	            myReadingTimePeriod = tempRecord.getDayPeroidIndexInString();
	            myReadingInsulin = tempRecord.getTimePeroidIndexInString();
	            // Shows the record's full date, which the chart's own axis cannot show because
	            // every point sits on 1 January 1900.
	            SimpleDateFormat dF = new SimpleDateFormat("MMM d, yyyy");
	            myReadingDate = dF.format(tempRecord.getCreateDate().getTime());
            }
            
            // First line: value to at most two decimals, time of day in the user's hour pattern,
            // and the record date; second line: the record's three index strings, all separated by
            // the same fixed character.
            String textTitleString = MessageFormat.format("Reading: {0} \u0425  {1} \u0425 {2}\n{3} \u0425 {4} \u0425 {5}", 
            		new java.text.DecimalFormat("0.##").format(rangeValue), 
            		new java.text.SimpleDateFormat(UserInfo.hourFormatPattern).format(new java.util.Date(Math.round(domainValue))),
            		myReadingDate,
            		myReadingContext, myReadingTimePeriod, myReadingInsulin);
			// Setting the text triggers the repaint that the stored-pair check above stops from
			// looping.
			crossValueTextTitle.setText(textTitleString);
        }		
	}

	/**
	 * Created in init and reused by chartProgress; it stays null until init has run.
	 */
	private TextTitle crossValueTextTitle;

	/**
	 * Finds a record by exact value and by matching hour and minute. This works because the
	 * crosshair locks onto plotted points, whose values are the record floats widened to double,
	 * so the == comparison holds. When several records share value and minute, the first in vector
	 * order is returned; null means no match.
	 */
	private MRecord findMRecordForXY(double domainValue,double rangeValue){
		
		MRecord tempRecord = null;
		float tempFloat = 0;
		for (int i=0; i < dataVector.size(); i++) {
			
			tempRecord = (MRecord) dataVector.get(i);
			
			// Uses the same unit choice as init so the compared value is the one that was plotted.
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				tempFloat = tempRecord.getGlucoseValue();
			}
			else {
				tempFloat = tempRecord.getGlucoseValueInMMol();
			}

			if (rangeValue == tempFloat) {
				
				// The crosshair millis are read back in the default time zone; the 1900 date is
				// ignored and only hour and minute are compared.
				GregorianCalendar c = new GregorianCalendar();
				c.clear();
				c.setTimeInMillis(Math.round(domainValue));
				
				GregorianCalendar tempC = tempRecord.getCreateDate();
	
				if ((c.get(Calendar.HOUR_OF_DAY) == tempC.get(Calendar.HOUR_OF_DAY)) && (c.get(Calendar.MINUTE) == tempC.get(Calendar.MINUTE))) {
					return tempRecord;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Builds one point per hour of the day holding the mean displayed value of every non-zero record from
	 * that hour, across all days. Hours with no records get no point, so the line joins the
	 * neighbouring hours.
	 */
	private TimeSeries calculateAverageLine(){
	
		// Overwritten for each hour that has readings, so it never carries a value from one hour
		// into another.
		float averageLineValue = 0;
		
		// Same lazy class loading as in init, but with Hour as the period, so each average point
		// sits at the start of its hour.
		TimeSeries averageTimeSeries = new TimeSeries("Average Line", hourClass == null ? (hourClass = loadClass("org.jfree.data.time.Hour")) : hourClass);
		
		// One bucket per hour of the day, indexed by HOUR_OF_DAY from 0 to 23, so each record
		// lands in exactly one bucket.
		Vector recordsAt0 = new Vector();
		Vector recordsAt1 = new Vector();
		Vector recordsAt2 = new Vector();
		Vector recordsAt3 = new Vector();
		Vector recordsAt4 = new Vector();
		Vector recordsAt5 = new Vector();
		Vector recordsAt6 = new Vector();
		Vector recordsAt7 = new Vector();
		Vector recordsAt8 = new Vector();
		Vector recordsAt9 = new Vector();
		Vector recordsAt10 = new Vector();
		Vector recordsAt11 = new Vector();
		Vector recordsAt12 = new Vector();
		Vector recordsAt13 = new Vector();
		Vector recordsAt14 = new Vector();
		Vector recordsAt15 = new Vector();
		Vector recordsAt16 = new Vector();
		Vector recordsAt17 = new Vector();
		Vector recordsAt18 = new Vector();
		Vector recordsAt19 = new Vector();
		Vector recordsAt20 = new Vector();
		Vector recordsAt21 = new Vector();
		Vector recordsAt22 = new Vector();
		Vector recordsAt23 = new Vector();
		int currentHour;
		
		MRecord tempMRecord = null;
		// As in init, records with a value of zero are skipped here, so they do not pull the hourly
		// average down.
		for (int i=0; i < dataVector.size(); i++){
			
			tempMRecord = (MRecord) dataVector.elementAt(i);
			
			// Uses the same unit choice as the plotted points, so a record plotted in mmol is also
			// averaged in mmol.
			if ((UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0 ? tempMRecord.getGlucoseValue() : tempMRecord.getGlucoseValueInMMol()) == 0.0f) {
				continue;
			}
			GregorianCalendar gc = tempMRecord.getCreateDate();
			
			// Hour comes from the record's own create date in that calendar's settings; minutes
			// are ignored, so 08:05 and 08:55 both count toward hour 8.
			currentHour = gc.get(Calendar.HOUR_OF_DAY);
			
			if (currentHour == 0) {
				recordsAt0.addElement(tempMRecord);
			}
			
			if (currentHour == 1) {
				recordsAt1.addElement(tempMRecord);
			}

			if (currentHour == 2) {
				recordsAt2.addElement(tempMRecord);
			}

			if (currentHour == 3) {
				recordsAt3.addElement(tempMRecord);
			}

			if (currentHour == 4) {
				recordsAt4.addElement(tempMRecord);
			}

			if (currentHour == 5) {
				recordsAt5.addElement(tempMRecord);
			}

			if (currentHour == 6) {
				recordsAt6.addElement(tempMRecord);
			}

			if (currentHour == 7) {
				recordsAt7.addElement(tempMRecord);
			}

			if (currentHour == 8) {
				recordsAt8.addElement(tempMRecord);
			}

			if (currentHour == 9) {
				recordsAt9.addElement(tempMRecord);
			}

			if (currentHour == 10) {
				recordsAt10.addElement(tempMRecord);
			}

			if (currentHour == 11) {
				recordsAt11.addElement(tempMRecord);
			}

			if (currentHour == 12) {
				recordsAt12.addElement(tempMRecord);
			}

			if (currentHour == 13) {
				recordsAt13.addElement(tempMRecord);
			}

			if (currentHour == 14) {
				recordsAt14.addElement(tempMRecord);
			}

			if (currentHour == 15) {
				recordsAt15.addElement(tempMRecord);
			}

			if (currentHour == 16) {
				recordsAt16.addElement(tempMRecord);
			}

			if (currentHour == 17) {
				recordsAt17.addElement(tempMRecord);
			}

			if (currentHour == 18) {
				recordsAt18.addElement(tempMRecord);
			}

			if (currentHour == 19) {
				recordsAt19.addElement(tempMRecord);
			}

			if (currentHour == 20) {
				recordsAt20.addElement(tempMRecord);
			}

			if (currentHour == 21) {
				recordsAt21.addElement(tempMRecord);
			}

			if (currentHour == 22) {
				recordsAt22.addElement(tempMRecord);
			}

			if (currentHour == 23) {
				recordsAt23.addElement(tempMRecord);
			}
		}
		
		float tempFloatTotalHour = 0;
		float tempGlucoseValue = 0;
		int tempSize = 0;
		
		// The size check skips empty hours, which also avoids dividing by zero; every later block
		// repeats this pattern for its own hour.
		if (recordsAt0.size() > 0) {
			tempSize = recordsAt0.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt0.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt0.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			// Plain float mean of the bucket: readings of 100 and 140 in hour 0 give 120.
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(0,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}

		if (recordsAt1.size() > 0) {
			tempSize = recordsAt1.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt1.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt1.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(1,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}
		
		if (recordsAt2.size() > 0) {
			tempSize = recordsAt2.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt2.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt2.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(2,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}
		
		if (recordsAt3.size() > 0) {
			tempSize = recordsAt3.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt3.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt3.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(3,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}
		
		if (recordsAt4.size() > 0) {
			tempSize = recordsAt4.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt4.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt4.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(4,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}
		
		if (recordsAt5.size() > 0) {
			tempSize = recordsAt5.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt5.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt5.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(5,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}

		if (recordsAt6.size() > 0) {
			tempSize = recordsAt6.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt6.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt6.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(6,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}

		if (recordsAt7.size() > 0) {
			tempSize = recordsAt7.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt7.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt7.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(7,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}

		// Averages are taken across all days in the vector, so readings of 90 at 08:10 one day and
		// 110 at 08:40 another give a single point of 100 at 08:00.
		if (recordsAt8.size() > 0) {
			tempSize = recordsAt8.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt8.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt8.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(8,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}
		
		if (recordsAt9.size() > 0) {
			tempSize = recordsAt9.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt9.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt9.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(9,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}

		if (recordsAt10.size() > 0) {
			tempSize = recordsAt10.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt10.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt10.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(10,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}
		
		if (recordsAt11.size() > 0) {
			tempSize = recordsAt11.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt11.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt11.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(11,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}
		
		// Midday bucket; like every block, the value is computed in the unit the user prefers,
		// read again for each record.
		if (recordsAt12.size() > 0) {
			tempSize = recordsAt12.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt12.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt12.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(12,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}
		
		if (recordsAt13.size() > 0) {
			tempSize = recordsAt13.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt13.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt13.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(13,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}

		if (recordsAt14.size() > 0) {
			tempSize = recordsAt14.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt14.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt14.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(14,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}
		
		if (recordsAt15.size() > 0) {
			tempSize = recordsAt15.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt15.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt15.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(15,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}

		if (recordsAt16.size() > 0) {
			tempSize = recordsAt16.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt16.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt16.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(16,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}

		if (recordsAt17.size() > 0) {
			tempSize = recordsAt17.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt17.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt17.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(17,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}
		
		if (recordsAt18.size() > 0) {
			tempSize = recordsAt18.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt18.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt18.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(18,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}

		if (recordsAt19.size() > 0) {
			tempSize = recordsAt19.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt19.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt19.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(19,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}

		if (recordsAt20.size() > 0) {
			tempSize = recordsAt20.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt20.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt20.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(20,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}
		
		if (recordsAt21.size() > 0) {
			tempSize = recordsAt21.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt21.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt21.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(21,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}

		if (recordsAt22.size() > 0) {
			tempSize = recordsAt22.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt22.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt22.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(22,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}

		// The last bucket; after it the series holds up to 24 points in hour order.
		if (recordsAt23.size() > 0) {
			tempSize = recordsAt23.size();
			tempFloatTotalHour = 0;
			for (int i = 0; i < tempSize; i++) {
				// get float value
				if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
					tempGlucoseValue = ((MRecord) recordsAt23.elementAt(i)).getGlucoseValue();
				}
				else {
					tempGlucoseValue = ((MRecord) recordsAt23.elementAt(i)).getGlucoseValueInMMol();
				}
				// add float value
				tempFloatTotalHour += tempGlucoseValue;
			}
			averageLineValue = tempFloatTotalHour/tempSize;
			// add to time series
			Hour timeSeriesItemHour = new Hour(23,new Day(1,1,1900));
			averageTimeSeries.addOrUpdate(timeSeriesItemHour, averageLineValue);
		}
		
		// May be empty if every reading is zero, in which case the average dataset has no points
		// to draw.
		return averageTimeSeries;

	}

	/**
	 * Null until init has run; printPanel goes through it to reach the chart.
	 */
	public ChartPanel getChartPanel() {
        return chartPanel;
    }

	/**
	 * Requires init first, since it reads the chart through getChartPanel, and setDateRange first
	 * if the printed dates matter; the date range, data vector and chart are passed on together.
	 */
	public void printPanel(){
		ChartUtils.printSingleChart(startDate, endDate, dataVector, this.getChartPanel().getChart(), "HealthEngage Depression: Blood Glucose Scatter Chart");
    }

	// lazily loaded time period classes for the time series
	static Class minuteClass;
	/**
	 * Static, so the first panel to call init or calculateAverageLine loads the class and every
	 * later panel reuses it.
	 */
	static Class hourClass;

	/**
	 * Turns a missing class into an unchecked NoClassDefFoundError carrying the original exception
	 * as its cause, so callers can use it in a field initialiser expression without a try block.
	 */
	static Class loadClass(String s) {
    	try {
			return Class.forName(s);
		} catch(ClassNotFoundException classnotfoundexception) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception);
		}	
    }

}
