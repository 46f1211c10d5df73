/*
 * Builds a small fixed-layout panel that chooses the 30-day window for the symptom chart and
 * stores it in the shared SessionStore.StartDate and SessionStore.EndDate. init sets a window that
 * ends today. The date button opens a DatePickDialog and recomputes the window so it ends on the
 * chosen day. Both paths move the end to 23:59:59 and the start, 29 days earlier, to 00:00:00, and
 * setSessionValue has nothing left to add.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.DatePickDialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GraphSubPanel_M extends JPanel
{
	/**
	 * Puts today's date on the button and stores the default window; until init or the button
	 * handler runs, this panel has written nothing into SessionStore.
	 */
	public void init() 
		{
			//Process for setting end date
        		GregorianCalendar endCalendar = new GregorianCalendar();
        		Date today = endCalendar.getTime();
       			SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
        		String TodayString = formatter.format( today);
        		JButton1.setText(TodayString);
        	
        	//set default parameters for start and end date
        		endCalendar.set(Calendar.HOUR_OF_DAY,23);
        		endCalendar.set(Calendar.MINUTE,59);
        		endCalendar.set(Calendar.SECOND,59);

        		int year=endCalendar.get(Calendar.YEAR);
        		int month=endCalendar.get(Calendar.MONTH);
        		int day=endCalendar.get(Calendar.DATE);
        		// Day-29 relies on the calendar's default lenient mode to roll back across a month
        		// start: for March 10 in a non-leap year, day -19 of March becomes February 9, and
        		// February 9 through March 10 inclusive is 30 days.
        		GregorianCalendar startCalendar = new GregorianCalendar(year,month,day-29);
			startCalendar.set(Calendar.HOUR_OF_DAY,0);
        		startCalendar.set(Calendar.MINUTE,0);
        		startCalendar.set(Calendar.SECOND,0);

        		SessionStore.EndDate = endCalendar;
        		SessionStore.StartDate = startCalendar;
	
		}
	public GraphSubPanel_M()
	{
    		setLayout(null);
    		setBackground(new Color(224,233,244));
		setFont(new Font("SansSerif", Font.PLAIN, 11));
    		setSize(268,150);
		JLabel1.setText("Select symptom chart options:");
    		add(JLabel1);
    		JLabel1.setForeground(Color.black);
    		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
    		JLabel1.setBounds(10,5,225,20);
		JLabel2.setText("Summarize for 30 days ending on: ");
		add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(10,68,220,16);
		JButton1.setText("Current Date");
		JButton1.setActionCommand("Current Date");
		add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(10,88,150,18);
	
		JLabel3.setText("This chart shows symptoms for any 30 day");
		add(JLabel3);
		JLabel3.setForeground(Color.black);
		JLabel3.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel3.setBounds(10,32,244,20);
		JLabel8.setText("jlabel");
		JLabel8.setOpaque(true);
		add(JLabel8);
		JLabel8.setBackground(Color.gray);
		JLabel8.setForeground(Color.gray);
		// A one-pixel-high opaque gray label serves as a horizontal divider under the heading, so
		// its text never shows.
		JLabel8.setBounds(10,28,250,1);
		JLabel4.setText("time period.");
		add(JLabel4);
		JLabel4.setForeground(Color.black);
		JLabel4.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel4.setBounds(10,46,225,18);

    		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		
}
	private PanelEvent pe;
	public GraphSubPanel_M(PanelEvent event)
	{this();
	pe=event;
	}
    

	JLabel JLabel1 = new JLabel();
	JLabel JLabel2 = new JLabel();
	JButton JButton1 = new JButton();
   	JLabel JLabel3 = new JLabel();
    	JLabel JLabel8 = new JLabel();
    	JLabel JLabel4 = new JLabel();

/**
 * Always succeeds, because init and the button handler already write the date window straight into
 * SessionStore.
 */
public boolean setSessionValue(){
	return true;
}
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if(object == JButton1)
	    			JButton1_actionPerformed(event);

		}
	}

    	void JButton1_actionPerformed(java.awt.event.ActionEvent event)
    	{
		// The chosen date is read back from SessionStore.CurrentDate right after setVisible
		// returns, so this handler depends on the dialog having written the selection into that
		// shared calendar by then.
		DatePickDialog DatePicker=new DatePickDialog(SessionStore.CurrentDate,true);
        	DatePicker.setVisible(true);
        	Date Sdate = SessionStore.CurrentDate.getTime();
        	SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
        	String DateString = formatter.format( Sdate);
        	JButton1.setText(DateString);

 		// Works on a clone so that setting the time to 23:59:59 leaves the shared CurrentDate the
 		// dialog edits unchanged.
 		GregorianCalendar endCalendar = (GregorianCalendar) SessionStore.CurrentDate.clone();
        	endCalendar.set(Calendar.HOUR_OF_DAY,23);
		endCalendar.set(Calendar.MINUTE,59);
        	endCalendar.set(Calendar.SECOND,59);

        	int year=endCalendar.get(Calendar.YEAR);
        	int month=endCalendar.get(Calendar.MONTH);
        	int day=endCalendar.get(Calendar.DATE);
        	GregorianCalendar startCalendar = new GregorianCalendar(year,month,day-29);
		startCalendar.set(Calendar.HOUR_OF_DAY,0);
        	startCalendar.set(Calendar.MINUTE,0);
        	startCalendar.set(Calendar.SECOND,0);

        	SessionStore.EndDate = endCalendar;
        	SessionStore.StartDate = startCalendar;



	}
	/**
	 * Reports the same 268x150 size the constructor sets, since the children are placed by hand
	 * under the null layout.
	 */
	public Dimension getPreferredSize()
	{
		return new Dimension(268,150);
	}
}
