package com.pelnotec.healthengage.fw.ui.datepicker;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 *            Month view of the date picker, combining the month/year,
 *            week day, date and status panels.
 *            
 */
public class MonthView extends JComponent implements ChangeListener
{
	private SimpleDateFormat dateFormat;
	
	//This panel represents the "Dates" part of the "Month" view.
	//Thus, the d29-d30-d31 part. This is an intergral part of the 
	//Big Picture, as all the components are interlocked.
	private DatePanel datePanel = new DatePanel();
	
	//This panel represents the "WeekDay" part of the "Month" view.
	//The "Mon" 	"Tue"	 "Wed" part is actually a Panel.
	private WeekDayPanel weekDayPanel = new WeekDayPanel();

	//This panel/component represents the "Month" and the "Year" part
	//of the "Month" view.
	private MonthYearPanel monthYearPanel = new MonthYearPanel();
	
	private JComponent statusPanel = new StatusPanel();

	
	private JPanel monthPanel;
	
	private DateModel dateModel;
	
	
	//If no Date format is provided, we'll use DateFormat.SHORT
	//(Specifies how the date format is to be shown when displayed)
	//and Get the current Date, and use that as default
	public MonthView()
	{
		// The cast assumes the default locale's short date instance is a SimpleDateFormat; if it
		// is not, a ClassCastException is thrown.
		this( (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT), Calendar.getInstance() ); 
	}
	
	public MonthView(SimpleDateFormat sDateFormat)
	{
		this(sDateFormat, Calendar.getInstance());
	}
	
	public MonthView(Calendar dt)
	{
		this( (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT), dt );
	}
	
	public MonthView(SimpleDateFormat sDateFormat, Calendar dt)
	{
		// Child panels are built first because the setters that follow push names and the model
		// into them.
		initComponents();
		setDateFormat(sDateFormat);
		dateModel = new DefaultDateModel();
		// The model is created here and handed to the date and month/year panels, so every child
		// shares this one instance.
		setDateModel(dateModel);
		initListener();
		// This view registers after the month/year panel, so that panel has already moved its
		// spinners when stateChanged reads them back.
		dateModel.addChangeListener(this);
		// Setting the value last fires the listeners once, which fills the spinners and the date
		// grid with dt.
		this.dateModel.setValue(dt);
		initStatusListener();
		// setFont calls dateModel.fireValueChanged, so this call must stay after the model is
		// assigned.
		setFont(new Font("Dialog",Font.PLAIN,11));	
		}
	
	private void initStatusListener()
	{
		statusPanel.addMouseListener(new MouseAdapter()
													{
														public void mouseClicked(MouseEvent e)
														{
															Calendar c = Calendar.getInstance();
															// Clicking the status area jumps the model to
															// today's year, month and day.
															dateModel.setValue(c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DATE));
														}
													});
			
	}
	
	private void initComponents()
	{
		monthPanel = new JPanel();
		monthPanel.setLayout(new BorderLayout());
		monthPanel.add(datePanel);
		monthPanel.add(weekDayPanel,BorderLayout.NORTH);
		monthPanel.add(statusPanel,BorderLayout.SOUTH);
		setLayout(new BorderLayout());
		add(monthPanel);
		add(monthYearPanel,BorderLayout.NORTH);
		setBorder(new LineBorder(Color.BLACK));
	}
	
	private void initListener()
	{
		monthYearPanel.getMonthModel().addChangeListener(this);
		monthYearPanel.getYearModel().addChangeListener(this);
	}
	
	/**
	 * sets the new dateFormat to be used.
	 * Provide a SimpleDateFormat object as the parameter
	 * @param sdFormat
	 * 
	 */
	public void setDateFormat(SimpleDateFormat sdFormat)
	{
		dateFormat = sdFormat;
		weekDayPanel.setWeekDayNames(sdFormat, WeekDayPanel.SHORT_WEEKDAY_NAME );
		monthYearPanel.setMonthNames(sdFormat, MonthYearPanel.SHORT_MONTH_NAME);
		if (dateModel!=null)
		{
			// Re-setting the same value makes the model notify its listeners, so the panels redraw
			// with the new names.
			dateModel.setValue(dateModel.getValue());
		}
	}
	
	/**
	 * Returns the DateFormat that is being used to represent
	 * the date	
	 * 
	 */
	public SimpleDateFormat getDateFormat()
	{
		return dateFormat;
	}

	/**
	 * Sets the dateModel to be used for the component
	 * Null is not allowed 
	 * @param dm
	 * 
	 */
	public void setDateModel(DateModel dm)
	{
		// Rejected at once; every delegating method in this class dereferences dateModel without a
		// null check.
		if (dm == null)
			throw new NullPointerException("Null Date Model");
		dateModel = dm;
		datePanel.setDateModel(dm);
		monthYearPanel.setDateModel(dm);
	}
	
	public DateModel getDateModel()
	{
		return dateModel;
	}
	
	/**
	 * Fired both by the model and by either spinner, so the grid follows whichever one changed.
	 */
	public void stateChanged(ChangeEvent e)
	{
		// Only month and year are copied from the spinners; the other fields keep the current
		// time, except day-of-month, which is set to 1 so a shorter month cannot roll over into
		// the next month.
		Calendar prevCal = Calendar.getInstance();
		prevCal.set(Calendar.DATE, 1);
		prevCal.set(Calendar.MONTH, monthYearPanel.getMonth());
		prevCal.set(Calendar.YEAR, monthYearPanel.getYear());
		datePanel.setView(prevCal);
	}
	
	/**
	 * Gets the value that is being managed by the DateModel 
	 * 
	 */
	public Calendar getValue()
	{
		return dateModel.getValue();
	}
	
	/**
	 * Sets the value using the datemodel
	 * 
	 * @param cal
	 */
	public void setValue(Calendar cal)
	{
		dateModel.setValue(cal);	
	}
	
	/**
	 * Sets the value as an SQL Date using the datemodel
	 * @param SQLDate
	 */
	public void setSQLDate(String SQLDate)
	{
		dateModel.setSQLDate(SQLDate);
	}
	
	/**
	 * Sets the value as a TimeStamp using the datemodel
	 * @param timeStamp
	 */
	public void setTimestamp(String timeStamp)
	{
		dateModel.setTimestamp(timeStamp);
	}
	
	/**
	 * Gets the SQL Date using the datemodel
	 */
	public String getSQLDateValue()
	{
		return dateModel.getSQLDateValue();
	}
	
	
	/**
	 * Gets the TimeStamp using the datemodel
	 */
	public String getTimestampValue()
	{
		return dateModel.getTimestampValue();
	}
	
	public ArrayList getWeekDayLabels()
	{
		return weekDayPanel.getWeekDayLabels();
	}
	
	/**
	 * Enables the highlighting of selected dates
	 * @param value
	 */
	public void enableSelectionTracking(boolean value)
	{
		dateModel.enableSelectionTracking(value);
	}

	/**
	 * Checks if Selection Tracking is enabled
	 */
	public boolean isSelectionTrackingEnabled()
	{
		return dateModel.isSelectionTrackingEnabled();
	}
	

	/**
	 * Checks if re-selection is allowed
	 */
	public boolean isReSelectionEnabled()
	{
		return dateModel.isReselectionEnabled();
	}
	
	/**
	 * Enables re-selection of dates.
	 * @param reselection
	 */
	public void enableReselection(boolean reselection)
	{
		dateModel.enableReselection(reselection);
	}
	
	/**
	 * Sets the Month Names to the format specified
	 * @param sdFormat
	 * @param type Month Name Type. Choose from
	 * 0-MonthYearPanel.SHORT_MONTH_NAME,1-MonthYearPanel.LONG_MONTH_NAME
	 */
	public void setMonthNames(SimpleDateFormat sdFormat, int type)
	{
		monthYearPanel.setMonthNames(sdFormat,type);		
		if (dateModel!=null)
		{
			dateModel.fireValueChanged();
		}
	}
	
	/**
	 * sets Weekday Names to a format 
	 * @param sdFormat
	 * @param type Weekday Name Type. Choose from
	 * 0-WeekDayPanel.SHORT_WEEKDAY_NAME,1-WeekDayPanel.LONG_WEEKDAY_NAME 
	 */
	public void setWeekDayNames(SimpleDateFormat sdFormat, int type)
	{
		weekDayPanel.setWeekDayNames(sdFormat,type);		
		if (dateModel!=null)
		{
			dateModel.fireValueChanged();
		}
	}
	
	public JSpinner getYearSpinner()
	{
		return monthYearPanel.getYearSpinner();
	}
	
	public JSpinner getMonthSpinner()
	{
		return monthYearPanel.getMonthSpinner();
	}
	
	/**
	 * Gets the Year Editor used for the Year Spinner, as
	 * applicable in this Month View
	 */
	public JLabel getYearEditor()
	{
		return monthYearPanel.getYearEditor();
	}
	
	/**
	 * Gets the Month Editor used for the Month Spinner, as
	 * applicable in this Month View
	 */
	public JLabel getMonthEditor()
	{
		return monthYearPanel.getMonthEditor();
	}

	/**
	 * Sets the current font for the whole MonthView. 
	 * This method sets the font for the other main components also 
	 * @param monthViewFont
	 */
	public void setFont(Font monthViewFont)
	{
		super.setFont(monthViewFont);
		weekDayPanel.setFont(monthViewFont);
		getYearEditor().setFont(monthViewFont);
		getMonthEditor().setFont(monthViewFont);
		statusPanel.setFont(monthViewFont);
		datePanel.setFont(monthViewFont);
		// Calling this before the model exists throws, which is why the constructor calls setFont
		// last.
		dateModel.fireValueChanged();
	}
	
	/**
	 * Sets the Foreground.
	 * This method sets the foreground for the other main components also
	 */
	public void setForeground(Color c)
	{
		super.setForeground(c);
		weekDayPanel.setForeground(c);
		getYearEditor().setForeground(c);
		getMonthEditor().setForeground(c);
		statusPanel.setForeground(c);
		datePanel.setForeground(c);
		dateModel.fireValueChanged();
		
	}

	/**
	 * Gets the instance reference of the DatePanel (The panel
	 * that contains the actual date values) 
	 */
	public DatePanel getDatePanel()
	{
		return datePanel;
	}
	/**
	 * Gets the instance reference of the WeekDayPanel (The panel
	 * that contains the Week Day Names)
	 */
	public WeekDayPanel getWeekDayPanel()
	{
		return weekDayPanel;
	}
	
	/**
	 * Gets the instance reference of the Month Year Panel (The panel
	 * has the spinners to select month and year)
	 */
	public MonthYearPanel getMonthYearPanel()
	{
		return monthYearPanel;
	}
			
	/**
	 * Returns the Status Panel shown below the dates
	 */
	public JComponent getStatusPanel()
	{
		return statusPanel;
	}

	/**
	 * Sets the custom Status Panel
	 * @param jc
	 */
	public void setStatusPanel(JComponent jc)
	{
		if (jc != null)
		{
			// The old panel is removed first, so the SOUTH slot holds only one component.
			monthPanel.remove(statusPanel);
			statusPanel = jc;
			monthPanel.add(statusPanel,BorderLayout.SOUTH);
			revalidate();
		}
		else
		{
			// Null is refused so that statusPanel always refers to the panel in the layout.
			throw new RuntimeException("Null Status Panel");
		}
	}
}
