/*
 * A modal or modeless dialog, laid out with absolute positions, for correcting a time of day. The
 * constructor keeps the caller's calendar and builds a strict parser for the chosen hour format.
 * init copies the calendar's current time into the text field. OK parses the field and writes the
 * time back into that same calendar, while a bad entry opens a Warning and leaves the dialog open
 * for another try. Cancel only disposes the dialog.
 */
package com.pelnotec.healthengage.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Asks the user to confirm or correct the time of day of a calendar. OK sets the hour and minute
 * typed into the caller's calendar in place; Cancel and closing the window leave it unchanged.
 * HourFormat 0 shows and reads the time as "hh:mm AM/PM", any other value as 24-hour "HH:mm".
 */
public class TimeConfirmDialog extends JDialog
{
	/**
	 * The caller's own calendar object, or a new one set to now when null was passed. OK changes
	 * it in place.
	 */
	private GregorianCalendar ChosenDate;
	/**
	 * Chosen once in the constructor and used both to show the time in init and to read it back on
	 * OK.
	 */
	private SimpleDateFormat TimeFormat;

	JLabel JLabel1 = new JLabel();
	JTextField JTextField1 = new JTextField();
	JLabel JLabel2 = new JLabel();
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();

	public TimeConfirmDialog(GregorianCalendar G, boolean modal, int HourFormat)
	{
		super(new java.awt.Frame(), modal);
		if (G == null)
			G = new GregorianCalendar();
		ChosenDate = G;
		// Locale.US fixes the AM/PM markers. With leniency off, out-of-range input such as "25:00"
		// in 24-hour mode, or "13:00 PM" in 12-hour mode, is rejected instead of rolling over.
		TimeFormat = new SimpleDateFormat(HourFormat == 0 ? "hh:mm a" : "HH:mm", Locale.US);
		TimeFormat.setLenient(false);

		setTitle("Time");
		setResizable(false);
		getContentPane().setLayout(null);
		getContentPane().setBackground(new Color(224, 233, 244));
		setSize(360, 160);

		JLabel1.setForeground(new Color(0, 53, 89));
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(15, 10, 330, 20);
		getContentPane().add(JLabel1);
		JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextField1.setBounds(15, 45, 100, 20);
		getContentPane().add(JTextField1);
		JLabel2.setText(HourFormat == 0 ? "(hh:mm AM/PM)" : "(HH:mm)");
		JLabel2.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel2.setBounds(125, 45, 150, 20);
		getContentPane().add(JLabel2);
		JButton1.setText("OK");
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(92, 90, 80, 20);
		getContentPane().add(JButton1);
		JButton2.setText("Cancel");
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(193, 90, 80, 20);
		getContentPane().add(JButton2);

		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		// Enter in the text field presses OK.
		getRootPane().setDefaultButton(JButton1);

		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the dialog on the screen using the size set above, so setSize must run before
		// this line.
		setLocation((screenDim.width - getSize().width) / 2, (screenDim.height - getSize().height) / 2);
	}

	public void setMsg(String S)
	{
		JLabel1.setText(S);
	}

	/**
	 * Shows the calendar's current time in the field.
	 */
	public void init()
	{
		// The field stays empty until init runs, and pressing OK on an empty field brings up the
		// warning.
		JTextField1.setText(TimeFormat.format(ChosenDate.getTime()));
	}

	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton2)
				dispose();
		}
	}

	void JButton1_actionPerformed(java.awt.event.ActionEvent event)
	{
		Date D;
		try
		{
			// Upper-casing lets "07:30 pm" match the US "PM" marker. Only the hour and minute of
			// the parsed Date are used below; its date part is ignored.
			D = TimeFormat.parse(JTextField1.getText().trim().toUpperCase());
		}
		catch (ParseException e)
		{
			// The dialog is not disposed here, so the user can correct the text and press OK
			// again.
			Warning W = new Warning();
			W.setLabel("Invalid time format !");
			W.setVisible(true);
			return;
		}
		GregorianCalendar T = new GregorianCalendar();
		T.setTime(D);
		// HOUR_OF_DAY is the 0–23 hour, so "07:30 PM" gives 19 and 30. The year, month, day and
		// milliseconds of ChosenDate keep their values; only the seconds are set to zero.
		ChosenDate.set(Calendar.HOUR_OF_DAY, T.get(Calendar.HOUR_OF_DAY));
		ChosenDate.set(Calendar.MINUTE, T.get(Calendar.MINUTE));
		ChosenDate.set(Calendar.SECOND, 0);
		dispose();
	}
}
