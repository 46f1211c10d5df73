/*
 * Edits the recurrence of the event definition held in SessionStore.CurrentUserEventDef through a
 * modal dialog. The constructor only builds and centers the widgets; a caller must then call
 * init(), which copies the stored index and value into the controls and needs CurrentUserEventDef
 * to be non-null. The radio-button handlers keep exactly one button selected, switch the unit
 * label and show or hide the value row. OK validates the input and writes the index, and for
 * recurring choices the value, back to the shared store. Cancel and closing the window dispose the
 * dialog without writing anything.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.SwingConstants;

public class ScheduleDialog extends javax.swing.JDialog {

	// Selects the recurrence pattern and value of the current event definition.
	public void init() {

		// The stored index maps to buttons as 0 Once only, 1 Daily, 2 Weekly, 3 Monthly. Any other
		// value matches no branch, so the Daily selection made by the constructor remains. The
		// handlers ignore their event, so passing null is enough.
		int occurenceIndex = SessionStore.CurrentUserEventDef
				.getOccurenceIndex();

		if (occurenceIndex == 0) {
			JRadioButton4_actionPerformed(null);
		}
		if (occurenceIndex == 1) {
			JRadioButton1_actionPerformed(null);
		}
		if (occurenceIndex == 2) {
			JRadioButton2_actionPerformed(null);
		}
		if (occurenceIndex == 3) {
			JRadioButton3_actionPerformed(null);
		}

		int occurenceValue = SessionStore.CurrentUserEventDef
				.getOccurenceValue();

		// The value is shown even for Once only, where the field is hidden, so a stored 0 appears
		// as "0" if the user later switches to a recurring pattern.
		JTextField1.setText("" + occurenceValue);
	}

	public ScheduleDialog(boolean modal) {

		// The owner is a new, never-shown Frame rather than an application window, so the dialog
		// does not follow any existing window; being modal, it blocks the caller's
		// setVisible(true) until it is disposed.
		super(new Frame(), modal);
		setTitle("Schedule");
		setResizable(false);
		// With a null layout every component is placed only by its setBounds call, so changing the
		// 354x168 size means adjusting those bounds by hand.
		getContentPane().setLayout(null);
		setSize(354, 168);
		this.setVisible(false);

		JButton1.setText("OK");
		JButton1.setActionCommand("OK");
		getContentPane().add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(272, 117, 70, 20);

		JPanel1.setBorder(titledBorder1);
		JPanel1.setLayout(null);
		getContentPane().add(JPanel1);
		JPanel1.setBackground(new Color(224, 233, 244));
		JPanel1.setBounds(10, 5, 335, 107);
		JRadioButton1.setText("Daily");
		JRadioButton1.setActionCommand("Daily");
		JRadioButton1.setSelected(true);
		JPanel1.add(JRadioButton1);
		JRadioButton1.setBackground(new Color(224, 233, 244));
		JRadioButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton1.setBounds(15, 42, 75, 18);
		JRadioButton2.setText("Weekly");
		JRadioButton2.setActionCommand("Weekly");
		JPanel1.add(JRadioButton2);
		JRadioButton2.setBackground(new Color(224, 233, 244));
		JRadioButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton2.setBounds(15, 60, 75, 18);
		JRadioButton3.setText("Monthly");
		JRadioButton3.setActionCommand("Monthly");
		JPanel1.add(JRadioButton3);
		JRadioButton3.setBackground(new Color(224, 233, 244));
		JRadioButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton3.setBounds(15, 78, 75, 18);

		JLabel1.setOpaque(true);
		JPanel1.add(JLabel1);
		JLabel1.setBackground(Color.darkGray);
		// A one-pixel-wide opaque dark label draws the vertical divider between the radio column
		// and the value row.
		JLabel1.setBounds(105, 25, 1, 75);

		JLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel2.setText("Recur every ");
		JPanel1.add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(114, 50, 75, 18);
		JPanel1.add(JTextField1);
		JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextField1.setBounds(194, 50, 35, 20);

		JLabel3.setText("periods");
		JPanel1.add(JLabel3);
		JLabel3.setForeground(Color.black);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(234, 50, 60, 18);
		JRadioButton4.setText("Once only");
		JRadioButton4.setActionCommand("Once only");
		JPanel1.add(JRadioButton4);
		JRadioButton4.setBackground(new Color(224, 233, 244));
		JRadioButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton4.setBounds(15, 23, 80, 18);
		titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder1.setTitle(" Recurrence Pattern ");
		titledBorder1.setTitleColor(Color.black);

		JButton2.setText("Cancel");
		JButton2.setActionCommand("Cancel");
		getContentPane().add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(185, 117, 75, 20);

		// {{REGISTER_LISTENERS
		SymWindow aSymWindow = new SymWindow();
		this.addWindowListener(aSymWindow);
		// A single SymAction serves all six controls and picks the handler by comparing the event
		// source by identity.
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JRadioButton1.addActionListener(lSymAction);
		JRadioButton2.addActionListener(lSymAction);
		JRadioButton3.addActionListener(lSymAction);
		JRadioButton4.addActionListener(lSymAction);
		// }}

		getContentPane().setBackground(new Color(224, 233, 244));
		JPanel1.setBackground(new Color(224, 233, 244));
		// These calls repeat the Daily default so the dialog is consistent before init() applies
		// the stored pattern.
		JRadioButton1.setSelected(true);
		JLabel3.setText("days(s)");

		// center the dialog on the screen
		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centering uses the size set above, e.g. a 1024x768 screen gives ((1024-354)/2,
		// (768-168)/2) = (335, 300).
		this.setLocation((screenDim.width - getSize().width) / 2,
				(screenDim.height - getSize().height) / 2);
	}

	/**
	 * Closing from the window frame has the same effect as Cancel: the dialog is disposed and the
	 * store is left unchanged.
	 */
	class SymWindow extends java.awt.event.WindowAdapter {
		public void windowClosing(java.awt.event.WindowEvent event) {
			Object object = event.getSource();
			if (object == ScheduleDialog.this)
				ScheduleDialog_WindowClosing(event);
		}
	}

	void ScheduleDialog_WindowClosing(java.awt.event.WindowEvent event) {
		this.dispose();
	}

	/**
	 * The widget fields are initialized before the constructor body runs, which is what lets the
	 * constructor configure them.
	 */
	javax.swing.JButton JButton1 = new javax.swing.JButton();

	javax.swing.JPanel JPanel1 = new javax.swing.JPanel();

	javax.swing.JRadioButton JRadioButton1 = new javax.swing.JRadioButton();

	javax.swing.JRadioButton JRadioButton2 = new javax.swing.JRadioButton();

	javax.swing.JRadioButton JRadioButton3 = new javax.swing.JRadioButton();

	javax.swing.JLabel JLabel1 = new javax.swing.JLabel();

	javax.swing.JLabel JLabel2 = new javax.swing.JLabel();

	javax.swing.JTextField JTextField1 = new javax.swing.JTextField();

	javax.swing.JLabel JLabel3 = new javax.swing.JLabel();

	javax.swing.JRadioButton JRadioButton4 = new javax.swing.JRadioButton();

	com.lanretro.itools.javax.swing.borders.TitledBorder titledBorder1 = new com.lanretro.itools.javax.swing.borders.TitledBorder();

	javax.swing.JButton JButton2 = new javax.swing.JButton();

	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
			else if (object == JRadioButton1)
				JRadioButton1_actionPerformed(event);
			else if (object == JRadioButton2)
				JRadioButton2_actionPerformed(event);
			else if (object == JRadioButton3)
				JRadioButton3_actionPerformed(event);
			else if (object == JRadioButton4)
				JRadioButton4_actionPerformed(event);
		}
	}

	void JButton1_actionPerformed(java.awt.event.ActionEvent event) {

		// Once only stores index 0 and closes at once, leaving the previously stored occurrence
		// value as it was.
		if (JRadioButton4.isSelected()) {
			SessionStore.CurrentUserEventDef.setOccurenceIndex(0);
			this.dispose();
			return;
		}

		int occurenceValue = 0;

		try {
			// parseInt throws for empty text, non-digits or values beyond int range; a warning is
			// shown and the dialog stays open so the user can correct the entry.
			occurenceValue = Integer.parseInt(JTextField1.getText());
		} catch (Exception e) {
			Warning W = new Warning();
			W.setLabel("Invalid number !");
			W.setVisible(true);
			return;
		}

		// Zero and negative intervals are rejected in the same way, so a stored recurring value is
		// always at least 1.
		if (occurenceValue <= 0) {
			Warning W = new Warning();
			W.setLabel("Invalid number !");
			W.setVisible(true);
			return;
		}

		// The value is written before the index. Because the handlers keep exactly one button
		// selected, one of the three checks below sets the index to 1, 2 or 3.
		SessionStore.CurrentUserEventDef.setOccurenceValue(occurenceValue);

		if (JRadioButton1.isSelected()) {
			SessionStore.CurrentUserEventDef.setOccurenceIndex(1);
		}
		if (JRadioButton2.isSelected()) {
			SessionStore.CurrentUserEventDef.setOccurenceIndex(2);
		}
		if (JRadioButton3.isSelected()) {
			SessionStore.CurrentUserEventDef.setOccurenceIndex(3);
		}

		this.dispose();
	}

	void JButton2_actionPerformed(java.awt.event.ActionEvent event) {

		this.dispose();
	}

	/**
	 * These buttons are not linked to each other here, so a click on an already selected button
	 * toggles it off; forcing every state restores the single selection.
	 */
	void JRadioButton1_actionPerformed(java.awt.event.ActionEvent event) {

		this.JRadioButton1.setSelected(true);
		this.JRadioButton2.setSelected(false);
		this.JRadioButton3.setSelected(false);
		this.JRadioButton4.setSelected(false);

		JLabel3.setText("days(s)");

		JLabel2.setVisible(true);
		JLabel3.setVisible(true);
		JTextField1.setVisible(true);
	}

	void JRadioButton2_actionPerformed(java.awt.event.ActionEvent event) {

		this.JRadioButton1.setSelected(false);
		this.JRadioButton2.setSelected(true);
		this.JRadioButton3.setSelected(false);
		this.JRadioButton4.setSelected(false);
		JLabel3.setText("week(s)");

		JLabel2.setVisible(true);
		JLabel3.setVisible(true);
		JTextField1.setVisible(true);
	}

	void JRadioButton3_actionPerformed(java.awt.event.ActionEvent event) {

		this.JRadioButton1.setSelected(false);
		this.JRadioButton2.setSelected(false);
		this.JRadioButton3.setSelected(true);
		this.JRadioButton4.setSelected(false);
		JLabel3.setText("month(s)");

		JLabel2.setVisible(true);
		JLabel3.setVisible(true);
		JTextField1.setVisible(true);
	}

	/**
	 * Once only needs no interval, so the value row is hidden; OK skips parsing in this case.
	 */
	void JRadioButton4_actionPerformed(java.awt.event.ActionEvent event) {

		this.JRadioButton1.setSelected(false);
		this.JRadioButton2.setSelected(false);
		this.JRadioButton3.setSelected(false);
		this.JRadioButton4.setSelected(true);

		JLabel2.setVisible(false);
		JLabel3.setVisible(false);
		JTextField1.setVisible(false);
	}
}
// end of class
