/*
 * Shows a fixed-layout Swing dialog listing the names of the user's frequent foods. init rebuilds
 * the list from FqFoodControl.FqFoodVector and a parallel FoodDefVector, so that list row i maps
 * to FoodDef i. OK stores the FoodDef of the selected row and Cancel clears it; both hide the
 * dialog. Call init before each showing, then read getSelectedFoodDef once the dialog is hidden.
 */
package com.pelnotec.healthengage.comm;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Dialog for choosing a food from the user's frequent foods (FqFoodControl); the pick is read
 * back through getSelectedFoodDef after the dialog is hidden, null when cancelled.
 */
public class FqFoodDialog extends JDialog
{
	JLabel JLabel1 = new JLabel();
	JScrollPane JScrollPane1 = new JScrollPane();
	JList JList1 = new JList();
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();

	/**
	 * Row i of JList1 is element i here.
	 */
	private Vector FoodDefVector = new Vector();
	private FoodDef SelectedFoodDef;

	public FqFoodDialog(boolean modal)
	{
		// The owner is a new, never-shown Frame, so the dialog is tied to no application window.
		super(new Frame(), modal);
		setTitle("Frequent Foods");
		setResizable(false);
		// With a null layout every component is placed by setBounds in absolute pixels, which is
		// why resizing is turned off.
		getContentPane().setLayout(null);
		getContentPane().setBackground(new Color(224, 233, 244));
		setSize(400, 330);

		JLabel1.setText("Please select your food item:");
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
				// With no row selected this is -1, and OK then gives null, the same as Cancel.
				int t = JList1.getSelectedIndex();
				// The index lookup holds only while FoodDefVector matches the list model built in
				// init.
				SelectedFoodDef = (t < 0) ? null : (FoodDef) FoodDefVector.elementAt(t);
				setVisible(false);
			}
		});
		JButton2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				SelectedFoodDef = null;
				setVisible(false);
			}
		});

		// Centring uses getSize, so it must come after setSize above.
		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((screenDim.width - getSize().width) / 2, (screenDim.height - getSize().height) / 2);
	}

	/**
	 * Lists the frequent foods that are still found in the food lists.
	 */
	public void init()
	{
		// Cleared here so that closing the window by its title bar, not by OK or Cancel, still
		// reads null.
		SelectedFoodDef = null;
		FoodDefVector = new Vector();
		DefaultListModel listModel = new DefaultListModel();
		for (int i = 0; i < FqFoodControl.FqFoodVector.size(); i++)
		{
			FoodDef FD = ((FqFood) FqFoodControl.FqFoodVector.elementAt(i)).getFoodDef();
			// Entries with no FoodDef are skipped in both the list and FoodDefVector. This keeps
			// the two aligned, but list rows may then no longer match FqFoodVector indexes.
			if (FD == null) continue;
			FoodDefVector.addElement(FD);
			listModel.addElement(FD.getFoodNameLong());
		}
		JList1.setModel(listModel);
	}

	public FoodDef getSelectedFoodDef()
	{
		return SelectedFoodDef;
	}
}
