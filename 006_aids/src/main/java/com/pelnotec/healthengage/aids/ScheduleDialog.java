/*
 * Edits the recurrence of the event held in SessionStore.CurrentUserEventDef, either once only or
 * a daily, weekly or monthly pattern with a positive repeat count. The constructor builds a
 * fixed-position layout with Daily selected. init then copies the stored occurrence index and
 * value into the controls, so the shared event must be set before init runs. The four radio
 * handlers keep exactly one option selected and switch the unit label and the count field's
 * visibility, and SymAction routes every click to the matching handler. OK validates the input and
 * writes index and value back to the same shared event, while Cancel and closing the window
 * dispose without writing.
 */
package com.pelnotec.healthengage.aids;

import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import javax.swing.SwingConstants;

/**
 * Schedule Dialog
 */
public class ScheduleDialog extends javax.swing.JDialog
{

	/**
	 * Maps stored index 0 to Once only, 1 to Daily, 2 to Weekly and 3 to Monthly by calling the
	 * matching radio handler with a null event, which those handlers never read; any other index
	 * leaves the constructor's Daily selection in place.
	 */
	public void init()
	{
				// Dereferences the shared event directly, so a null CurrentUserEventDef throws a
				// NullPointerException here.
				int occurrenceIndex = SessionStore.CurrentUserEventDef.getOccurenceIndex();
				if( occurrenceIndex == 0 ) {
					JRadioButton4_actionPerformed(null);
				}
				if( occurrenceIndex == 1 ) {
					JRadioButton1_actionPerformed(null);
				}
				if( occurrenceIndex == 2 ) {
					JRadioButton2_actionPerformed(null);
				}
				if( occurrenceIndex == 3 ){
					JRadioButton3_actionPerformed(null);
				}

				// The count is shown even for Once only, where the field is hidden, so switching
				// to a recurring option reveals the stored value; a stored 2 appears as the text
				// "2".
				int occurrenceValue = SessionStore.CurrentUserEventDef.getOccurenceValue();
				JTextField1.setText("" + occurrenceValue);

	}

	/**
	 * Uses a new Frame that is never shown as owner, and places every control at absolute pixel
	 * positions because the content pane and panel have no layout manager; moving a control means
	 * editing its setBounds numbers.
	 */
	public ScheduleDialog(boolean modal)
	{
		super(new Frame(), modal);
		setTitle("Schedule");
		setResizable(false);
		getContentPane().setLayout(null);
		setSize(354,168);
		setVisible(false);
		JButton1.setText("OK");
		JButton1.setActionCommand("OK");
		getContentPane().add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(272,117,70,20);
		JPanel1.setBorder(titledBorder1);
		JPanel1.setLayout(null);
		getContentPane().add(JPanel1);
		JPanel1.setBackground(new Color(224, 233, 244));
		JPanel1.setBounds(10,5,335,107);
		JRadioButton1.setText("Daily");
		JRadioButton1.setActionCommand("Daily");
		JRadioButton1.setSelected(true);
		JPanel1.add(JRadioButton1);
		JRadioButton1.setBackground(new Color(224, 233, 244));
		JRadioButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton1.setBounds(15,42,75,18);
		JRadioButton2.setText("Weekly");
		JRadioButton2.setActionCommand("Weekly");
		JPanel1.add(JRadioButton2);
		JRadioButton2.setBackground(new Color(224, 233, 244));
		JRadioButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton2.setBounds(15,60,75,18);
		JRadioButton3.setText("Monthly");
		JRadioButton3.setActionCommand("Monthly");
		JPanel1.add(JRadioButton3);
		JRadioButton3.setBackground(new Color(224, 233, 244));
		JRadioButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton3.setBounds(15,78,75,18);
		JLabel1.setOpaque(true);
		JPanel1.add(JLabel1);
		JLabel1.setBackground(Color.darkGray);
		// This opaque, one-pixel-wide dark label acts as the vertical divider between the option
		// buttons and the count controls.
		JLabel1.setBounds(105,25,1,75);
		JLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel2.setText("Recur every ");
		JPanel1.add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(114,50,75,18);
		JPanel1.add(JTextField1);
		JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextField1.setBounds(194,50,35,20);
		JLabel3.setText("periods");
		JPanel1.add(JLabel3);
		JLabel3.setForeground(Color.black);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(234,50,60,18);
		JRadioButton4.setText("Once only");
		JPanel1.add(JRadioButton4);
		JRadioButton4.setBackground(new Color(224, 233, 244));
		JRadioButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton4.setBounds(15,23,80,18);
		titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder1.setTitle(" Recurrence Pattern ");
		titledBorder1.setTitleColor(Color.black);
		JButton2.setText("Cancel");
		JButton2.setActionCommand("Cancel");
		getContentPane().add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(185,117,75,20);

	
		//{{REGISTER_LISTENERS
		SymWindow aSymWindow = new SymWindow();
		this.addWindowListener(aSymWindow);
		// One listener serves the two buttons and the four radio buttons and dispatches on the
		// event source.
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JRadioButton1.addActionListener(lSymAction);
		JRadioButton2.addActionListener(lSymAction);
		JRadioButton3.addActionListener(lSymAction);
		JRadioButton4.addActionListener(lSymAction);
		//}}
		
		this.getContentPane().setBackground(new Color(224, 233, 244));
		JPanel1.setBackground(new Color(224, 233, 244));
		// Repeats the Daily default and sets its unit label, so the controls agree with each other
		// even before init is called.
		JRadioButton1.setSelected(true);
		JLabel3.setText("days(s)");

		//Center the dialog
		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers using the size set above; on a 1024x768 screen the 354x168 dialog lands at (335,
        // 300).
        setLocation((screenDim.width - getSize().width) / 2, (screenDim.height - getSize().height) / 2); 
	}
	
	class SymWindow extends java.awt.event.WindowAdapter
	{
		public void windowClosing(java.awt.event.WindowEvent event)
		{
			Object object = event.getSource();
			// Only closing this dialog itself is handled; events from any other source are
			// ignored.
			if (object == ScheduleDialog.this)
				ScheduleDialog_WindowClosing(event);
		}
	}

	/**
	 * Disposing on close discards any edits, the same as Cancel.
	 */
	void ScheduleDialog_WindowClosing(java.awt.event.WindowEvent event)
	{
		dispose();
	}
	
	//{{DECLARE_CONTROLS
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

	TitledBorder titledBorder1 = new TitledBorder();
	javax.swing.JButton JButton2 = new javax.swing.JButton();
	//}}

	class SymAction implements java.awt.event.ActionListener
	{
		/**
		 * Compares the source by identity against each control in turn; a source that matches none
		 * of them is ignored.
		 */
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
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

	/**
	 * Writes the choice back to the shared event and closes; on invalid input it shows a Warning
	 * and returns with the dialog still open and the event unchanged.
	 */
	void JButton1_actionPerformed(java.awt.event.ActionEvent event)
	{
		// Once only stores index 0 and closes at once, skipping number validation, so the
		// previously stored occurrence value is left as it was.
		if( JRadioButton4.isSelected() ) {
			SessionStore.CurrentUserEventDef.setOccurenceIndex(0);
			dispose();
			return;
		}

		int number = 0;
 		// Integer.parseInt throws on empty text, surrounding spaces, non-digits or values beyond
 		// int range, such as " 3" or "abc", and any such exception ends here with a warning.
 		try {
 			number = Integer.parseInt(JTextField1.getText());
 		}
 		catch(Exception ex) {
 			Warning warning = new Warning();
 			warning.setLabel("Invalid number !");
			warning.setVisible(true);
			return;
 		}
 		// Zero and negative counts are refused the same way, so a recurring OK only ever stores a
 		// value of at least 1.
 		if( number <= 0 ) {
 			Warning warning = new Warning();
 			warning.setLabel("Invalid number !");
			warning.setVisible(true);
			return;
 		}

		// The value is stored before the index; with Weekly selected and the text 3, the event
		// ends with value 3 and index 2.
		SessionStore.CurrentUserEventDef.setOccurenceValue(number);

 		// Only one of these branches matches, because the radio handlers keep the selection
 		// exclusive.
 		if( JRadioButton1.isSelected() ){
 			SessionStore.CurrentUserEventDef.setOccurenceIndex(1);
 		}

 		if( JRadioButton2.isSelected() ){
 			SessionStore.CurrentUserEventDef.setOccurenceIndex(2);
 		}

 		if( JRadioButton3.isSelected() ){
 			SessionStore.CurrentUserEventDef.setOccurenceIndex(3);
 		}

		dispose();
	}

	void JButton2_actionPerformed(java.awt.event.ActionEvent event)
	{
		dispose();
	}

	/**
	 * No ButtonGroup links the radio buttons, so each handler clears the other three itself;
	 * dropping one of these lines would let two options stay selected.
	 */
	void JRadioButton1_actionPerformed(java.awt.event.ActionEvent event)
	{
		JRadioButton1.setSelected(true);
		JRadioButton2.setSelected(false);
		JRadioButton3.setSelected(false);
		JRadioButton4.setSelected(false);

		JLabel3.setText("days(s)");

		JLabel2.setVisible(true);
		JLabel3.setVisible(true);
		JTextField1.setVisible(true);

		return;
	}

	void JRadioButton2_actionPerformed(java.awt.event.ActionEvent event)
	{
		JRadioButton1.setSelected(false);
		JRadioButton2.setSelected(true);
		JRadioButton3.setSelected(false);
		JRadioButton4.setSelected(false);

		JLabel3.setText("week(s)");

		JLabel2.setVisible(true);
		JLabel3.setVisible(true);
		JTextField1.setVisible(true);

		return;
	}

	void JRadioButton3_actionPerformed(java.awt.event.ActionEvent event)
	{
		JRadioButton1.setSelected(false);
		JRadioButton2.setSelected(false);
		JRadioButton3.setSelected(true);
		JRadioButton4.setSelected(false);

		JLabel3.setText("month(s)");

		JLabel2.setVisible(true);
		JLabel3.setVisible(true);
		JTextField1.setVisible(true);

		return;
	}

	/**
	 * Once only hides the count and its labels, since OK reads no repeat value for it.
	 */
	void JRadioButton4_actionPerformed(java.awt.event.ActionEvent event)
	{
		JRadioButton1.setSelected(false);
		JRadioButton2.setSelected(false);
		JRadioButton3.setSelected(false);
		JRadioButton4.setSelected(true);

		JLabel2.setVisible(false);
		JLabel3.setVisible(false);
		JTextField1.setVisible(false);

		return;
	}

}
