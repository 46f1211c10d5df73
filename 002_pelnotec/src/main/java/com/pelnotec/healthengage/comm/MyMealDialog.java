/*
 * Lets the user pick one saved meal. The caller runs init to fill the list from
 * MyMealControl.MyMealVector and reset the result, shows the dialog, then reads getChoice and
 * getSelectedMeal once a button has hidden it. The OK handler maps the selected row back to the
 * vector element with the same index, so the vector must not change between init and OK.
 */
package com.pelnotec.healthengage.comm;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Dialog for choosing one of the user's saved meals (MyMealControl). After it is hidden,
 * getChoice is 1 when OK was pressed and 0 otherwise, and getSelectedMeal gives the meal picked.
 */
public class MyMealDialog extends JDialog
{
	JLabel JLabel1 = new JLabel();
	JScrollPane JScrollPane1 = new JScrollPane();
	JList JList1 = new JList();
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();

	private int Choice;
	private Meal SelectedMeal;

	public MyMealDialog(boolean modal)
	{
		// The owner is a new Frame that is never shown, not a caller's window. With modal true,
		// setVisible(true) blocks the caller until a button hides the dialog.
		super(new Frame(), modal);
		setTitle("My Meals");
		setResizable(false);
		// With no layout manager, every component is placed by the setBounds pixel values below.
		getContentPane().setLayout(null);
		getContentPane().setBackground(new Color(224, 233, 244));
		setSize(400, 330);

		JLabel1.setText("Please select a meal:");
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10, 5, 300, 18);
		getContentPane().add(JLabel1);
		JList1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.getViewport().add(JList1);
		JScrollPane1.setBounds(10, 25, 375, 230);
		getContentPane().add(JScrollPane1);
		JButton1.setText("OK");
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(310, 265, 75, 20);
		getContentPane().add(JButton1);
		JButton2.setText("Cancel");
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(10, 265, 75, 20);
		getContentPane().add(JButton2);

		JButton1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				int t = JList1.getSelectedIndex();
				// When no row is selected the index is -1, so OK gives Choice 1 with a null meal;
				// callers must check both.
				SelectedMeal = (t < 0) ? null : (Meal) MyMealControl.MyMealVector.elementAt(t);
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
		// Centers the dialog on the screen: on a 1280x1024 screen the 400x330 dialog goes to (440,
		// 347).
		setLocation((screenDim.width - getSize().width) / 2, (screenDim.height - getSize().height) / 2);
	}

	/**
	 * Lists the saved meals by name and description; row i is MyMealVector element i.
	 */
	public void init()
	{
		// Because of this reset, closing the window without either button reports 0 and no meal,
		// not the result of an earlier use.
		Choice = 0;
		SelectedMeal = null;
		DefaultListModel listModel = new DefaultListModel();
		for (int i = 0; i < MyMealControl.MyMealVector.size(); i++)
		{
			Meal M = (Meal) MyMealControl.MyMealVector.elementAt(i);
			String desc = M.getMealDesc();
			listModel.addElement(M.getMealName() + ((desc == null || desc.equals("")) ? "" : " - " + desc));
		}
		JList1.setModel(listModel);
	}

	public int getChoice()
	{
		return Choice;
	}

	public Meal getSelectedMeal()
	{
		return SelectedMeal;
	}
}
