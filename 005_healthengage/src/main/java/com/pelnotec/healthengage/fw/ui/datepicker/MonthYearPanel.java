package com.pelnotec.healthengage.fw.ui.datepicker;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**

 *            Month Year Panel displayed in the upper part of the View.
 *            It holds the 
 *            two spinners which change the month and year respectively.
 
 */
public class MonthYearPanel extends JPanel implements ChangeListener
{

	private SpinnerNumberModel yearModel;
	private JSpinner spinnerYear,spinnerMonth;
	private SpinnerListModel monthModel;
	
	//This is the Spinner-Editor for Year Field, a label
	//showing the year in Arial,12 Plain Font
	private YearEditor yearEditor;
	
	//This is the Spinner-Editor for Month Field, a label
	//showing the month name in Arial,12 Plain Font
	private MonthEditor monthEditor;

	private DateModel dateModel;


	/**
	 * Label used as the editor of the Year Spinner
	 * 
	 */
	private class YearEditor extends JLabel implements ChangeListener
	{
		public void stateChanged(ChangeEvent e)
		{
			this.setText(yearModel.getValue().toString() );
		}
	
		public void paintComponent(Graphics g)
		{
			Graphics2D g2 = (Graphics2D) g;
			super.paintComponent(g);
		}
		
		YearEditor()
		{
			setHorizontalAlignment(SwingConstants.RIGHT);
			setFont(new Font("Arial",Font.PLAIN,12));
			setBorder(null);
			setOpaque(false);
		}
	}
	
	/**
	 * Label used as the editor of the Month Spinner
	 * 
	 */
	private class MonthEditor extends JLabel implements ChangeListener
	{
		public void stateChanged(ChangeEvent e)
		{
			this.setText(monthModel.getValue().toString());
		}
	
		MonthEditor()
		{
			setFont(new Font("Arial",Font.PLAIN,12));
		}
	}

	MonthYearPanel()
	{	
		initComponent();
	}
	
	private void initComponent()
	{
		setLayout(new GridLayout());
		yearModel = new SpinnerNumberModel();
		spinnerYear = new JSpinner(yearModel);
		yearEditor = new YearEditor();
		
		spinnerMonth = new JSpinner();
		monthModel = new SpinnerListModel();
		spinnerMonth.setModel(monthModel);
		monthEditor = new MonthEditor();
		
		spinnerYear.addChangeListener(yearEditor);
		spinnerYear.setEditor(yearEditor);
		spinnerMonth.addChangeListener(monthEditor);
		spinnerMonth.setEditor(monthEditor);
		// Only the lower bound is set; years have no upper limit.
		yearModel.setMinimum(new Integer(0));
		add(spinnerMonth);
		add(spinnerYear);
		spinnerYear.setOpaque(true);
		spinnerMonth.setOpaque(true);
		spinnerYear.setBackground(Color.WHITE);
		spinnerMonth.setBackground(Color.WHITE);
	}
	
	public static final int SHORT_MONTH_NAME = 0;
	public static final int LONG_MONTH_NAME = 1;
	
	/**
	* sets month names to the format specified
	 * @param sdFormat
	 * @param type Month Name Type. Choose from
	 * 0-MonthYearPanel.SHORT_MONTH_NAME, 1- MonthYearPanel.LONG_MONTH_NAME
	 */
	public void setMonthNames(SimpleDateFormat sdFormat, int type)
	{
		String[] monthArray;
		SimpleDateFormat smf = sdFormat;
		
		if (smf == null)
		{
			throw new NullPointerException("Null Date Format");
		}
		
		if (type == SHORT_MONTH_NAME)
		{
			monthArray = smf.getDateFormatSymbols().getShortMonths();
		}
		else
		{
			monthArray = smf.getDateFormatSymbols().getMonths();
		}
		
		ArrayList monthList = new ArrayList();
		
		//the last entry of the month names array is skipped
		for (int ctr=0;ctr < monthArray.length-1; ctr++)
		{
			monthList.add(monthArray[ctr]);
		}
		monthModel.setList(monthList);
	}
	
	public JSpinner getYearSpinner()
	{
		return spinnerYear;
	}
	
	public JSpinner getMonthSpinner()
	{
		return spinnerMonth;
	}
	
	public void setDateModel(DateModel dm)
	{	if (dateModel!= null)
		{
			dateModel.removeChangeListener(this);
		}
		dateModel = dm;
		dateModel.addChangeListener(this);
		
	}
	
	public void stateChanged(ChangeEvent e)
	{
		Calendar cal = dateModel.getValue();
		
		// With no value set, the spinners show the current year and month.
		if (cal == null)
			cal = Calendar.getInstance();
			
		yearModel.setValue( new Integer( cal.get(Calendar.YEAR) ) );			
		
		int currentMonth = cal.get(Calendar.MONTH);
		// This relies on setMonthNames having run first; otherwise the list has no entry for this
		// index.
		monthModel.setValue(monthModel.getList().get(currentMonth));
	}
	
	
	public int getMonth()
	{
		// Finding the month by list position gives a Calendar.MONTH value; duplicate names would
		// return the first match.
		return monthModel.getList().indexOf(monthModel.getValue());
	}
	
	public int getYear()
	{		
		return
		yearModel.getNumber().intValue();
	}
	
	public SpinnerNumberModel getYearModel()
	{
		return yearModel;
	}

	public SpinnerListModel getMonthModel()
	{
		return monthModel;
	}
	
	/**
	 * returns the YearEditor used by the Year Spinner
	 */
	public JLabel getYearEditor()
	{
		return yearEditor;
	}
	
	
	/**
	 * returns the MonthEditor used by the Month Spinner
	 */
	public JLabel getMonthEditor()
	{
		return monthEditor;
	}
	
}
