/*
 * Drives the aids application through its Swing panels. start() launches mainWindow and keeps the
 * showing frame, click() finds a button by its text anywhere in a container and presses it on the
 * event thread, and opens() with closed() handles buttons whose click blocks on a modal dialog.
 * The tests walk the setup flow (new account, symptoms, to-dos, diet) and then check glucose
 * entry, chart choice, test scheduling and a declined delete against SessionStore and the static
 * control vectors. @After disposes W, so each test here starts with start().
 */
package com.pelnotec.healthengage.aids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelnotec.healthengage.comm.UserQuestion;
import com.pelnotec.healthengage.comm.UserQuestionDefControl;
import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;

/**
 * The aids start (mainWindow.main, run in 006_aids) and its panels, driven by their own
 * buttons through the window's Proceed/Back.
 */
public class AidsEditionTest
{
	/**
	 * The main window found by start(); it stays null until start() runs, and close() disposes it.
	 */
	mainWindow W;

	void start() throws Exception
	{
		mainWindow.main(new String[0]);
		// main does not return the window, so the open frames are scanned for a showing
		// mainWindow; if several match, the last one listed is kept.
		for (Frame F : Frame.getFrames())
			if (F instanceof mainWindow && F.isShowing())
				W = (mainWindow) F;
	}

	@After
	public void close()
	{
		W.dispose();
	}

	static void ui(Runnable R) throws Exception
	{
		SwingUtilities.invokeAndWait(R);
	}

	/**
	 * Looks the button up on the calling thread, then clicks it with invokeAndWait, so the panel
	 * switch it triggers is done before the next assertion.
	 */
	static void click(Container C, String text) throws Exception
	{
		final AbstractButton B = find(C, text);
		ui(new Runnable() { public void run() { B.doClick(); } });
	}

	/**
	 * Depth-first search by exact button text: a matching button is returned before its own
	 * children are searched, and null is returned when nothing matches.
	 */
	static AbstractButton find(Container C, String text)
	{
		for (Component X : C.getComponents())
		{
			if (X instanceof AbstractButton && text.equals(((AbstractButton) X).getText()))
				return (AbstractButton) X;
			AbstractButton B = X instanceof Container ? find((Container) X, text) : null;
			if (B != null)
				return B;
		}
		return null;
	}

	/**
	 * Set by the click posted in opens() once doClick returns, which for a modal dialog happens
	 * only after the dialog closes; it is volatile because the test thread polls it.
	 */
	static volatile boolean clicked;

	/** Clicks on the EDT without waiting, for a button that opens a modal dialog, and returns it. */
	static Window opens(final AbstractButton B, Class type) throws Exception
	{
		clicked = false;
		SwingUtilities.invokeLater(new Runnable() { public void run() { B.doClick(); clicked = true; } });
		// Polls up to 100 times at 100 ms, about ten seconds, for a showing window of the given
		// type, since invokeLater returns before the dialog appears.
		for (int i = 0; i < 100; i++, Thread.sleep(100))
			for (Window D : Window.getWindows())
				if (type.isInstance(D) && D.isShowing())
					return D;
		throw new AssertionError("no " + type.getName());
	}

	/** Waits for the click that opened the dialog to finish. */
	static void closed() throws Exception
	{
		// The same ten-second poll; the assertion fails if the posted click never returned, that
		// is, if the dialog stayed open.
		for (int i = 0; i < 100 && !clicked; i++)
			Thread.sleep(100);
		assertTrue(clicked);
	}

	/** New account through symptoms, to-dos and diet settings. */
	void setup() throws Exception
	{
		// Each Next moves the main window on to the next setup panel in the order IHPanel00,
		// symptoms, to-dos, diet; the last one ends on CDPanel00, as a7 checks.
		click(W.IHPanel00, "Next");
		click(W.IH_Symptom, "Next");
		click(W.IH_ToDo, "Next");
		click(W.DietPanel, "Next");
	}

	@Test
	public void a1_startOpensTheNewAccountSetup() throws Exception
	{
		start();
		assertEquals("AIDS3.0.0", SessionStore.AppID);
		assertTrue(W.IHPanel00.isShowing());
		// JButton1 stays disabled until the diet panel's Next ends the setup, as a7 shows.
		assertFalse(W.JButton1.isEnabled());
		assertFalse(UserQuestionDefControl.SystemSymptomQuestionDefVector.isEmpty());
	}

	@Test
	public void a2_newUserOrRestoredAccountGoesOnToSymptoms() throws Exception
	{
		start();
		click(W.IHPanel00, "Next");
		assertTrue(SessionStore.IsNewUser);
		assertNotNull(SessionStore.CurrentUser);
		assertTrue(W.IH_Symptom.isShowing());
		click(W.IH_Symptom, "Back");
		assertTrue(W.IHPanel00.isShowing());

		// what InfoHelp00 reports after a restore
		ui(new Runnable() { public void run() { W.Proceed(W.IHPanel00, "Ok"); } });
		assertTrue(W.IHPanel00A.isShowing());
		click(W.IHPanel00A, "Start !");
		assertTrue(W.IH_Symptom.isShowing());
	}

	@Test
	public void a3_picksSymptomsAndToDosToTrack() throws Exception
	{
		start();
		click(W.IHPanel00, "Next");
		// Index 1 of the system list is copied to the user's list by >>; the checks below compare
		// question names and expect the added item as the user list's last element.
		ui(new Runnable() { public void run() { W.IH_Symptom.JList2.setSelectedIndex(1); } });
		click(W.IH_Symptom, ">>");
		click(W.IH_Symptom, "Next");
		ui(new Runnable() { public void run() { W.IH_ToDo.JList2.setSelectedIndex(1); } });
		click(W.IH_ToDo, ">>");
		assertEquals(name(UserQuestionDefControl.SystemSymptomQuestionDefVector.get(1)),
				name(UserQuestionDefControl.CurrentUserSymptomQuestionDefVector.lastElement()));
		assertEquals(name(UserQuestionDefControl.SystemToDoQuestionDefVector.get(1)),
				name(UserQuestionDefControl.CurrentUserToDoQuestionDefVector.lastElement()));
		click(W.IH_ToDo, "Next");
		assertTrue(W.DietPanel.isShowing());
	}

	static String name(Object Q)
	{
		return ((UserQuestion) Q).getQuestionName();
	}

	@Test
	public void a4_collectsAGlucoseReading() throws Exception
	{
		start();
		setup();
		click(W.CDPanel00, "Next");
		assertTrue(W.CDPanel01.isShowing());
		// Next on CDPanel00 creates the current record and adds it to the user's record vector
		// before CDPanel01 shows.
		assertTrue(MRecordControl.CurrentUserMRecordVector.contains(SessionStore.CurrentMRecord));
		ui(new Runnable() { public void run() {
			W.CDPanel01.JTextField1.setText("120");
			W.CDPanel01.JComboBox5.setSelectedIndex(2);	// Before Breakfast
		} });
		// JButton3 opens a modal TimeConfirmDialog, so it is clicked through opens(); closed()
		// then waits for that click to return after OK.
		Window T = opens(W.CDPanel01.JButton3, com.pelnotec.healthengage.util.TimeConfirmDialog.class);
		click((Container) T, "OK");
		closed();
		assertEquals(120f, SessionStore.CurrentMRecord.getGlucoseValue(), 0);
		// Combo index 2 is stored as day period index 1, and column 1 of the record's table row
		// shows its name.
		assertEquals(1, SessionStore.CurrentMRecord.getDayPeriodIndex());
		int row = MRecordControl.CurrentUserMRecordVector.indexOf(SessionStore.CurrentMRecord);
		assertEquals("Before Breakfast", W.CDPanel01.JTable1.getValueAt(row, 1));
		assertEquals("None", W.CDPanel01.JTable1.getValueAt(row, 3));
		click(W.CDPanel01, "Next");
		assertTrue(W.CDPanel00.isShowing());
	}

	@Test
	public void a5_chartPickerNamesTheChartChosen() throws Exception
	{
		start();
		setup();
		click(W.JPanel1, "Graph");
		ui(new Runnable() { public void run() { W.GraphPanel.JButton9.doClick(); } });
		// JButton9 sets chart type 8, and the text area names the blood pressure chart.
		assertEquals(8, SessionStore.CurrentChartType);
		assertTrue(W.GraphText.getText().startsWith("You selected the blood pressure chart."));
	}

	@Test
	public void a6_schedulesTheTestAndRefusesABadCount() throws Exception
	{
		start();
		setup();
		// ScheduleDialog is modal, so it is opened without waiting, and the clicks below run on
		// the event thread while it shows.
		final ScheduleDialog S = (ScheduleDialog) opens(W.JButton3, ScheduleDialog.class);
		ui(new Runnable() { public void run() {
			S.JRadioButton2.doClick();
			S.JTextField1.setText("0");
			// A count of 0 is refused: the dialog stays open, and the next block tries again with
			// 2.
			S.JButton1.doClick();
		} });
		assertTrue(S.isShowing());
		ui(new Runnable() { public void run() {
			S.JTextField1.setText("2");
			S.JButton1.doClick();
		} });
		closed();
		assertFalse(S.isShowing());
		// The count 2 becomes the occurrence index, and the main window's label shows it in weeks,
		// the unit chosen by JRadioButton2.
		assertEquals(2, SessionStore.CurrentUserEventDef.getOccurenceIndex());
		assertEquals("Test schedule: Every 2 week(s)", W.JLabel1.getText());
	}

	@Test
	public void a7_dietSettingsKeepTheNewUsersDietAndEndTheSetup() throws Exception
	{
		start();
		click(W.IHPanel00, "Next");
		click(W.IH_Symptom, "Next");
		click(W.IH_ToDo, "Next");
		// Save Diet adds exactly one diet to SessionStore.diets.
		int diets = SessionStore.diets.size();
		click(W.DietPanel, "Save Diet");
		assertEquals(diets + 1, SessionStore.diets.size());
		click(W.DietPanel, "Next");
		assertTrue(W.JButton1.isEnabled());
		assertTrue(W.CDPanel00.isShowing());
	}

	@Test
	public void a8_declinedDeleteKeepsTheSymptomAndTheToDo() throws Exception
	{
		start();
		click(W.IHPanel00, "Next");
		declineDelete(W.IH_Symptom, W.IH_Symptom.JList2, W.IH_Symptom.JList1, UserQuestionDefControl.CurrentUserSymptomQuestionDefVector);
		click(W.IH_Symptom, "Next");
		declineDelete(W.IH_ToDo, W.IH_ToDo.JList2, W.IH_ToDo.JList1, UserQuestionDefControl.CurrentUserToDoQuestionDefVector);
	}

	/** Adds the first system item on P, selects it, presses Delete, answers No and checks it stays. */
	static void declineDelete(Container P, final JList system, final JList own, Vector V) throws Exception
	{
		ui(new Runnable() { public void run() { system.setSelectedIndex(0); } });
		click(P, ">>");
		// The first element is kept by identity so it can be looked for again after the declined
		// delete.
		Object first = V.firstElement();
		ui(new Runnable() { public void run() { own.setSelectedIndex(0); } });
		// Open Warning windows are disposed first, so none of them is the dialog that opens()
		// returns.
		for (Window D : Window.getWindows())
			if (D instanceof Warning)
				D.dispose();
		// The No button is found by the look and feel's own label, OptionPane.noButtonText, so the
		// test does not depend on a fixed wording.
		click((Container) opens(find(P, "Delete"), JDialog.class), UIManager.getString("OptionPane.noButtonText"));
		closed();
		assertTrue(V.contains(first));
	}
}
