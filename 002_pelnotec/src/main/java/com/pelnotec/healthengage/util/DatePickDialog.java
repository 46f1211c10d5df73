/*
 * Modal date chooser that wraps a DatePickPanel with OK and Cancel buttons. The caller's
 * GregorianCalendar is kept, not copied. OK writes the panel's date into it and closes the dialog,
 * while Cancel or the window close button just dispose it, leaving the calendar as it was.
 */
package com.pelnotec.healthengage.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JDialog;

import org.apache.log4j.Logger;

public class DatePickDialog extends JDialog {
	private static Logger logger = Logger.getLogger(DatePickDialog.class);
	
	private GregorianCalendar ChosenDate;
	
	public DatePickDialog(GregorianCalendar G, boolean b) {
		// The owner is a fresh invisible Frame and b decides modality; with true, setVisible(true)
		// blocks until the dialog is disposed.
		super(new java.awt.Frame(), b);
		// With a null calendar a new one is made here, and since the class has no accessor the
		// picked date then stays inside the dialog.
		if (G == null)
			G= new GregorianCalendar();
		ChosenDate = G;
		
		setResizable(false);
		getContentPane().setLayout(null);
		setSize(365,268);
		setVisible(false);
		JButton1.setText("OK");
		JButton1.setActionCommand("OK");
		getContentPane().add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(92,210,80,20);
		getContentPane().add(JPanel1);
		JPanel1.setBackground(new Color(224, 233, 244));
		JPanel1.setBounds(5,0,350,190);
		JButton2.setText("Cancel");
		JButton2.setActionCommand("jbutton");
		getContentPane().add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(193,210,80,20);

		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		
		JPanel1.setBackground(new Color(224, 233, 244));
		getContentPane().setBackground(new Color(224, 233, 244));
		
		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the dialog: on a 1920x1080 screen the 365x268 window lands at (777, 406).
		setLocation((screenDim.width-this.getSize().width)/2, (screenDim.height-this.getSize().height)/2);
	}

	/**
	 * These field initializers run before the constructor body, so the buttons and panel already
	 * exist when the constructor configures them.
	 */
	JButton JButton1 = new JButton();
	DatePickPanel JPanel1 = new DatePickPanel();
	JButton JButton2 = new JButton();

	static class SymWindow extends java.awt.event.WindowAdapter {
		private final DatePickDialog dialog;

		SymWindow(DatePickDialog dialog) {
			this.dialog = dialog;
		}

		public void windowClosing(java.awt.event.WindowEvent event) {
			Object object = event.getSource();
			if (object == dialog)
				dialog.DatePickDialog_WindowClosing(event);
		}
	}

	void DatePickDialog_WindowClosing(java.awt.event.WindowEvent event) {
		dispose();
	}
	
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
		}
	}

	void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
		Date D = JPanel1.getDate();
		logger.debug("\nUser Picked Date is : "+D.toLocaleString());
		// setTime changes the caller's calendar object in place, which is how the result reaches
		// the caller.
		ChosenDate.setTime(D);
		logger.debug("\nChosen Date is : "+ChosenDate.getTime().toLocaleString());

		dispose();
	}

	void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
		dispose();
	}

  	public static void main(String[] arg) {
		DatePickDialog D = new DatePickDialog(new GregorianCalendar(), true);
		D.setVisible(true);
		// the dialog's hidden owner frame would keep the program running once the dialog closes
		System.exit(0);
  	} 	
}
