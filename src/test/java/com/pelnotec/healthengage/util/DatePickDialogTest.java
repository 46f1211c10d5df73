/*
 * Both tests check the date picker without a person at the screen. The first shows the dialog on
 * the Swing event thread, moves to the next month, picks day 15, presses OK, and then checks the
 * caller's calendar. The second checks that a picker editor turns text into a date.
 */
package com.pelnotec.healthengage.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pelnotec.healthengage.fw.ui.datepicker.PickerEditor;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.text.DateFormatter;

import org.junit.Test;

/**
 * S2: the date pick dialog shows a month, moves to the next one, and OK writes the picked day into
 * the caller's calendar.
 */
public class DatePickDialogTest
{
	@Test
	public void picksADayOfTheNextMonth() throws Exception
	{
		final GregorianCalendar chosen = new GregorianCalendar(2004, 2, 5, 10, 30);
		final DatePickDialog D = new DatePickDialog(chosen, true);
		SwingUtilities.invokeLater(new Runnable() {
			public void run()
			{
				D.setVisible(true);
			}
		});
		// invokeLater returns before the dialog appears, so this checks up to 100 times at 100 ms
		// each, about ten seconds.
		for (int i = 0; i < 100 && !D.isShowing(); i++)
			Thread.sleep(100);

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				D.JPanel1.JButton_next.doClick();
				// Only visible buttons labelled "15" are clicked, so hidden buttons with that
				// label are skipped.
				for (Component C : D.JPanel1.getComponents())
					if (C instanceof JButton && C.isVisible() && "15".equals(((JButton) C).getText()))
						((JButton) C).doClick();
				D.JButton1.doClick();
			}
		});
		// This waits in the same way for OK to close the dialog.
		for (int i = 0; i < 100 && D.isShowing(); i++)
			Thread.sleep(100);

		// The expected month is counted from today, not from the chosen date of March 2004. In
		// December it rolls over to January of the next year, so the year is asserted too.
		GregorianCalendar expected = new GregorianCalendar();
		expected.add(Calendar.MONTH, 1);
		assertFalse(D.isShowing());
		assertEquals(expected.get(Calendar.YEAR), chosen.get(Calendar.YEAR));
		assertEquals(expected.get(Calendar.MONTH), chosen.get(Calendar.MONTH));
		assertEquals(15, chosen.get(Calendar.DATE));
	}

	@Test
	public void pickerEditorShowsADateGivenAsText() throws Exception
	{
		PickerEditor editor = new PickerEditor(new DateFormatter(new SimpleDateFormat("MM/dd/yyyy")));
		editor.setValue("03/15/2024");
		assertEquals("03/15/2024", editor.getText());
		// Month index 2 is March, which matches the "03" in the text.
		assertEquals(new GregorianCalendar(2024, 2, 15).getTime(), editor.getValue());
	}
}
