/*
 * A month calendar in which one GregorianCalendar, PickedDate, holds both the month on show and
 * the picked day. Every button handler changes PickedDate first and then calls showMonth.
 * showMonth rebuilds the heading and all 42 day buttons from PickedDate, so nothing else needs to
 * be kept in step. getDate reads PickedDate back.
 */
package com.pelnotec.healthengage.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A month calendar to pick a day: the arrows change the month, a click on a day picks it.
 * It starts at today; getDate gives the picked day at the time of day the panel was made.
 */
public class DatePickPanel extends JPanel
{
	private static final String[] DayNames = { "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" };
	/**
	 * Used for the month heading and as the background of the picked day's button, so both share
	 * one colour.
	 */
	private static final Color SelectedColor = new Color(0, 53, 89);

	/**
	 * Made at construction, so until the user clicks it holds today at the moment the panel was
	 * created.
	 */
	private GregorianCalendar PickedDate = new GregorianCalendar();

	JButton JButton_prev = new JButton("<");
	JButton JButton_next = new JButton(">");
	JLabel JLabel_month = new JLabel();
	/**
	 * Six rows of seven cells. That is enough for a 31-day month starting on Saturday: offset 6
	 * plus 31 days fills cells 0 to 36.
	 */
	JButton[] DayButtons = new JButton[42];

	public DatePickPanel()
	{
		setLayout(null);
		setSize(350, 190);

		JButton_prev.setMargin(new Insets(0, 0, 0, 0));
		JButton_prev.setBounds(5, 3, 40, 20);
		add(JButton_prev);
		JButton_next.setMargin(new Insets(0, 0, 0, 0));
		JButton_next.setBounds(305, 3, 40, 20);
		add(JButton_next);
		JLabel_month.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel_month.setFont(new Font("SansSerif", Font.BOLD, 12));
		JLabel_month.setForeground(SelectedColor);
		JLabel_month.setBounds(50, 3, 250, 20);
		add(JLabel_month);

		for (int i = 0; i < 7; i++)
		{
			JLabel L = new JLabel(DayNames[i]);
			L.setHorizontalAlignment(SwingConstants.CENTER);
			L.setFont(new Font("SansSerif", Font.BOLD, 11));
			L.setBounds(i * 50, 26, 50, 16);
			add(L);
		}

		// One listener serves all 42 day buttons and finds the clicked one through the event
		// source.
		ActionListener dayListener = new ActionListener() {
			public void actionPerformed(ActionEvent event)
			{
				JButton B = (JButton) event.getSource();
				// The button's text is the day number written by showMonth, so parsing it gives a
				// day of the month on show. Empty cells are hidden, so they can't be clicked.
				PickedDate.set(Calendar.DATE, Integer.parseInt(B.getText()));
				showMonth();
			}
		};
		for (int i = 0; i < 42; i++)
		{
			DayButtons[i] = new JButton();
			DayButtons[i].setMargin(new Insets(0, 0, 0, 0));
			DayButtons[i].setFont(new Font("SansSerif", Font.PLAIN, 11));
			// Cell i sits in column i % 7 and row i / 7. Cell 9, for example, is in column 2 and
			// row 1, at x 102 and y 68.
			DayButtons[i].setBounds((i % 7) * 50 + 2, 44 + (i / 7) * 24, 46, 22);
			DayButtons[i].addActionListener(dayListener);
			add(DayButtons[i]);
		}

		JButton_prev.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event)
			{
				// Calendar.add keeps the day in range. Going back one month from 31 March gives
				// the last day of February, and that day becomes the picked one.
				PickedDate.add(Calendar.MONTH, -1);
				showMonth();
			}
		});
		JButton_next.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event)
			{
				PickedDate.add(Calendar.MONTH, 1);
				showMonth();
			}
		});

		// Fills in the heading and the day buttons for today's month before the panel is first
		// shown.
		showMonth();
	}

	/**
	 * Lays the days of PickedDate's month out under their week days and marks the picked one.
	 */
	private void showMonth()
	{
		JLabel_month.setText(new SimpleDateFormat("MMMM yyyy").format(PickedDate.getTime()));
		// Built at midnight on day 1 of the shown month, so its day of the week places the first
		// cell.
		GregorianCalendar first = new GregorianCalendar(PickedDate.get(Calendar.YEAR), PickedDate.get(Calendar.MONTH), 1);
		// SUNDAY is 1. A month starting on Wednesday (4) gets offset 3, so day 1 lands in cell 3
		// under "Wed".
		int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		// The real length of this month, for example 29 for February in a leap year, so cells past
		// the last day are hidden.
		int days = first.getActualMaximum(Calendar.DATE);
		for (int i = 0; i < 42; i++)
		{
			// With offset 3, cells 0 to 2 give days -2 to 0. Those cells and any past the month's
			// length are hidden by the branch below.
			int day = i - offset + 1;
			JButton B = DayButtons[i];
			if (day < 1 || day > days)
			{
				B.setVisible(false);
				continue;
			}
			B.setText(String.valueOf(day));
			boolean picked = (day == PickedDate.get(Calendar.DATE));
			B.setBackground(picked ? SelectedColor : Color.white);
			B.setForeground(picked ? Color.white : Color.black);
			B.setVisible(true);
		}
	}

	public Date getDate()
	{
		return PickedDate.getTime();
	}
}
