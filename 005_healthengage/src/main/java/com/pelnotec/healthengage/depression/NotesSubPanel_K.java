/*
 * Shows a medication report panel with two check boxes, both ticked at start, and keeps the static
 * flags SessionStore.MedicationRecords and MedicationDef at 1 when the matching box is ticked and
 * 0 when it is not. A SymAction listener sends each box's click to its handler. init does nothing,
 * and setSessionValue returns true without reading any state.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JPanel;

public class NotesSubPanel_K extends JPanel
{
	private PanelEvent pe;
	public void init()
	{
	}
	
	public NotesSubPanel_K()
	{
		setLayout(null);
		setBackground(new Color(224, 233, 244));
		setSize(270,152);
		JLabel1.setText("Select medication report options:");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10,5,214,20);
		JLabel8.setText("jlabel");
		JLabel8.setOpaque(true);
		add(JLabel8);
		JLabel8.setBackground(Color.gray);
		JLabel8.setForeground(Color.gray);
		JLabel8.setBounds(10,28,250,1);
		JCheckBox1.setText("Medication Records");
		JCheckBox1.setSelected(true);
		add(JCheckBox1);
		JCheckBox1.setBackground(new Color(224, 233, 244));
		JCheckBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox1.setBounds(10,32,140,18);
		JCheckBox2.setText("Current Medications");
		JCheckBox2.setSelected(true);
		add(JCheckBox2);
		JCheckBox2.setBackground(new Color(224, 233, 244));
		JCheckBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox2.setBounds(10,57,140,18);
		
		SymAction lSymAction = new SymAction();
		JCheckBox1.addActionListener(lSymAction);
		JCheckBox2.addActionListener(lSymAction);
	}

	/**
	 * Only this constructor sets both flags to 1, to match the ticked boxes; the no-argument
	 * constructor leaves SessionStore as it is, so the flags keep any earlier value until a box is
	 * clicked.
	 */
	public NotesSubPanel_K(PanelEvent pe)
	{
		this();
		this.pe = pe;
		SessionStore.MedicationRecords = 1;
		SessionStore.MedicationDef = 1;
	}

	javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel8 = new javax.swing.JLabel();
	javax.swing.JCheckBox JCheckBox1 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox2 = new javax.swing.JCheckBox();
	
	public boolean setSessionValue()
	{
		return true;
	}
	
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == JCheckBox1)
				JCheckBox1_actionPerformed(event);
			else if (object == JCheckBox2)
				JCheckBox2_actionPerformed(event);
		}
	}
	
	/**
	 * Swing toggles the box before the action fires, so a click on a ticked box reads it as
	 * unticked and stores 0.
	 */
	void JCheckBox1_actionPerformed(java.awt.event.ActionEvent event)
	{
		if(JCheckBox1.isSelected())
			SessionStore.MedicationRecords = 1;
		else
			SessionStore.MedicationRecords = 0;
	}
	
	void JCheckBox2_actionPerformed(java.awt.event.ActionEvent event)
	{
		if(JCheckBox2.isSelected())
			SessionStore.MedicationDef = 1;
		else
			SessionStore.MedicationDef = 0;
	}
}
