/*
 * Collects a name and description for a meal being saved. The caller runs init to clear both
 * fields and reset the result, shows the dialog, then reads getMealName and getMealDesc when
 * getChoice is 1. The dialog stores nothing itself; saving into MyMealControl is up to the caller.
 */
package com.pelnotec.healthengage.comm;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Dialog asking the name and description under which to save a meal to My Meals. After it is
 * hidden, getChoice is 1 when OK was pressed and 0 otherwise.
 */
public class SaveMyMealDialog extends JDialog
{
	JLabel JLabel1 = new JLabel();
	JTextField JTextField1 = new JTextField();
	JLabel JLabel2 = new JLabel();
	JTextField JTextField2 = new JTextField();
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();

	private int Choice;

	public SaveMyMealDialog(boolean modal)
	{
		// Owned by a new hidden Frame; when modal, setVisible(true) returns only after OK or
		// Cancel hides the dialog.
		super(new Frame(), modal);
		setTitle("Save to My Meals");
		setResizable(false);
		getContentPane().setLayout(null);
		getContentPane().setBackground(new Color(224, 233, 244));
		setSize(400, 170);

		JLabel1.setText("Meal name:");
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10, 15, 90, 20);
		getContentPane().add(JLabel1);
		JTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField1.setBounds(100, 15, 285, 20);
		getContentPane().add(JTextField1);
		JLabel2.setText("Description:");
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(10, 45, 90, 20);
		getContentPane().add(JLabel2);
		JTextField2.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField2.setBounds(100, 45, 285, 20);
		getContentPane().add(JTextField2);
		JButton1.setText("OK");
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(310, 95, 75, 20);
		getContentPane().add(JButton1);
		JButton2.setText("Cancel");
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(10, 95, 75, 20);
		getContentPane().add(JButton2);

		JButton1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				// OK accepts the fields as typed, including blank ones; any check on the name must
				// be done by the caller.
				Choice = 1;
				setVisible(false);
			}
		});
		JButton2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				Choice = 0;
				setVisible(false);
			}
		});

		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the dialog on the screen: on a 1024x768 screen the 400x170 dialog goes to (312,
		// 299).
		setLocation((screenDim.width - getSize().width) / 2, (screenDim.height - getSize().height) / 2);
	}

	public void init()
	{
		// Without this reset, the text and choice from the previous save would show again on the
		// next one.
		Choice = 0;
		JTextField1.setText("");
		JTextField2.setText("");
	}

	public int getChoice()
	{
		return Choice;
	}

	public String getMealName()
	{
		// Reads the field directly, so the text stays available after the dialog is hidden until
		// init clears it.
		return JTextField1.getText();
	}

	public String getMealDesc()
	{
		return JTextField2.getText();
	}
}
