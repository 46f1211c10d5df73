/*
 * Shows the weekday names as one row of labels in a seven-column grid. setWeekDayNames rebuilds
 * the labels from a format's weekday symbols, starting at the first day of the week. The colour,
 * border and font setters pass their value to each label built so far, so calling them before the
 * names are set has no effect on the labels.
 */
package com.pelnotec.healthengage.fw.ui.datepicker;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * The week day header. Thus the  "Mon" 	"Tue"	 "Wed"
 * part of the "Month" view.
 *
 * This Panel Gets updated when you modify the names/format using 
 * this.setWeekDayNames(SimpleDateFormat, WeekDayPanel.SHORT_WEEKDAY_NAME/LONG_WEEKDAY_NAME )
 * 
 */
public class WeekDayPanel extends JComponent
{
	private JPanel panelMain;
	/**
	 * Holds the same labels, in the same order, as panelMain; the style setters read it.
	 */
	private ArrayList weekDayLabels = new ArrayList();
	
	WeekDayPanel()
	{
		initComponent();
	}
	
	private void initComponent()
	{
		panelMain = new JPanel();
		// Zero rows lets rows grow as needed, so the seven labels fill one row.
		panelMain.setLayout(new GridLayout(0,7));
		setLayout(new BorderLayout());
		add(panelMain);
	}
	
	public static final int SHORT_WEEKDAY_NAME = 0;
	public static final int LONG_WEEKDAY_NAME = 1;
	
	/**
	 * Sets weekday names to a format
	 * @param sdFormat
	 * @param type Weekday Name Type. Choose from
	 * 0-WeekDayPanel.SHORT_WEEKDAY_NAME,1-WeekDayPanel.LONG_WEEKDAY_NAME
	 */
	public void setWeekDayNames(SimpleDateFormat sdFormat, int type)
	{
		String[] weekDayArray;
		SimpleDateFormat smf = sdFormat;
		if (smf == null)
		{
			throw new NullPointerException("Null Date Format");
		}

		if (type == SHORT_WEEKDAY_NAME)
		{
			weekDayArray = smf.getDateFormatSymbols().getShortWeekdays();
		}
		else 
		{
			weekDayArray = smf.getDateFormatSymbols().getWeekdays();
		}
		
		// Clearing both keeps list and panel in step, so a second call does not add seven more
		// labels.
		weekDayLabels.clear();
		panelMain.removeAll();
		
		// The first day of the week comes from the default Calendar, not from the locale of
		// sdFormat.
		Calendar mCal = Calendar.getInstance();
		
		//labels start at the locale's first day of the week and wrap around
		for (int ctr=mCal.getFirstDayOfWeek(); ctr<weekDayArray.length; ctr++)
		{
			WeekDayLabel jlabel = new WeekDayLabel(weekDayArray[ctr]);
			panelMain.add(jlabel);
			weekDayLabels.add(jlabel);
			jlabel.setOpaque(true);
		}
		// Symbol arrays leave index 0 empty and hold Sunday to Saturday at 1 to 7, so with Monday
		// (2) first, the loop above adds Mon to Sat and this one adds Sun.
		for (int ctr=1; ctr<mCal.getFirstDayOfWeek(); ctr++)
		{
			WeekDayLabel jlabel = new WeekDayLabel(weekDayArray[ctr]);
			panelMain.add(jlabel);
			weekDayLabels.add(jlabel);
			jlabel.setOpaque(true);
		}
	}

	public void setBackground(Color color)
	{
		super.setBackground(color);

		Iterator itr = getWeekDayLabels().iterator();
		while (itr.hasNext())
		{
			JLabel jl= (JLabel) itr.next();
			jl.setBackground(color);
		}
		
	}
	
	public void setForeground(Color color)
	{
		super.setForeground(color);

		Iterator itr = getWeekDayLabels().iterator();
		while (itr.hasNext())
		{
			JLabel jl= (JLabel) itr.next();
			jl.setForeground(color);
		}
		
	}
	
	public void setBorder(Border b)
	{
		super.setBorder(b);
		Iterator itr = getWeekDayLabels().iterator();
		while (itr.hasNext())
		{
			JLabel jl= (JLabel) itr.next();
			jl.setBorder(b);
		}
	}
		
	public void setFont(Font f)
	{
		super.setFont(f);
		Iterator itr = getWeekDayLabels().iterator();
		while (itr.hasNext())
		{
			JLabel jl= (JLabel) itr.next();
			jl.setFont(f);
		}
	}
	
	
	/**
	 * Returns the list itself, not a copy, so callers see each rebuild.
	 */
	public ArrayList getWeekDayLabels()
	{
		return weekDayLabels;
	}
	
}
