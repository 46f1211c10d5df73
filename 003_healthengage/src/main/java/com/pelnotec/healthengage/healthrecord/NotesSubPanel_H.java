/*
 * Builds a fixed-size panel of four check boxes for choosing which kinds of notes a notes report
 * includes, and copies each box's state into a shared SessionStore flag. The no-argument
 * constructor lays out the widgets and attaches one SymAction listener to all four boxes.
 * SymAction matches the event source and calls that box's handler, which writes 1 when the box is
 * selected and 0 when it is cleared. The PanelEvent constructor runs that setup first and then
 * sets every flag to 1, so the flags start out matching the boxes, which all start selected.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class NotesSubPanel_H extends JPanel {
	private PanelEvent pe;

	public void init(){
		
	}

	/**
	 * this() must run first so the widgets exist and are already selected before the flags are set
	 * to agree with them.
	 */
	public NotesSubPanel_H(PanelEvent e){
		
		this();
		
		pe = e;
		
		//Initialize sessionStore values
		SessionStore.FoodNotesType = 1;
		
		SessionStore.GeneralNotes = 1;      
		SessionStore.ExerciseNotes = 1;      
		SessionStore.MedicationNotes = 1;    
		SessionStore.PersonalNotes = 1;    		
		
	}

	JLabel JLabel1 = new JLabel();
	JLabel JLabel8 = new JLabel();
	
	JCheckBox JCheckBox1 = new JCheckBox();
	JCheckBox JCheckBox2 = new JCheckBox();
	JCheckBox JCheckBox3 = new JCheckBox();
	JCheckBox JCheckBox4 = new JCheckBox();
	
	

	public boolean setSessionValue() {
		return true;
	}
	/**
	 * The source is compared by reference, so an event from any component other than the four
	 * boxes falls through and changes nothing.
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == JCheckBox1)
				JCheckBox1_actionPerformed(event);
			else if (object == JCheckBox2)
				JCheckBox2_actionPerformed(event);
			else if (object == JCheckBox3)
				JCheckBox3_actionPerformed(event);
			else if (object == JCheckBox4)
				JCheckBox4_actionPerformed(event);
			
		}
		
	}

	/**
	 * Box-to-flag mapping: JCheckBox1 drives GeneralNotes, 2 MedicationNotes, 3 ExerciseNotes and
	 * 4 PersonalNotes, in the same top-to-bottom order as on screen.
	 */
	void JCheckBox1_actionPerformed(ActionEvent event) {
		
		if(JCheckBox1.isSelected())
			SessionStore.GeneralNotes = 1;
		else
			SessionStore.GeneralNotes = 0;
			
	}
	void JCheckBox2_actionPerformed(ActionEvent event) {
		
		if(JCheckBox2.isSelected())
			SessionStore.MedicationNotes = 1;
		else
			SessionStore.MedicationNotes = 0;
			
	}
	void JCheckBox3_actionPerformed(ActionEvent event) {
		
		if(JCheckBox3.isSelected())
			SessionStore.ExerciseNotes = 1;
		else
			SessionStore.ExerciseNotes = 0;
			
	}
	void JCheckBox4_actionPerformed(ActionEvent event) {
		
		if(JCheckBox4.isSelected())
			SessionStore.PersonalNotes = 1;
		else
			SessionStore.PersonalNotes = 0;
			
	}

	public NotesSubPanel_H() {
		
		
		
		// With a null layout, each child is drawn only where its own setBounds puts it.
		setLayout(null);
		setBackground(new Color(224,233,244));
		setSize(270, 220);

		
		//JLabel1
		JLabel1.setText("Select notes report options:");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10,5,214,20);
		
		//JLabel8
		JLabel8.setText("jlabel");
		// JLabel8 is an opaque 250x1 strip whose foreground matches its background, so its text is
		// hidden and it draws as a divider line.
		JLabel8.setOpaque(true);

		add(JLabel8);
		JLabel8.setBackground(Color.gray);
		JLabel8.setForeground(Color.gray);
		JLabel8.setBounds(10,28,250,1);
		
		//JCheckBox1
		JCheckBox1.setText("General Notes");
		JCheckBox1.setActionCommand("General Notes");
		JCheckBox1.setSelected(true);
		add(JCheckBox1);
		JCheckBox1.setBackground(new Color(224,233,244));
		JCheckBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox1.setBounds(10,32,108,18);
		
		//JCheckBox2
		JCheckBox2.setText("Medication Notes");
		JCheckBox2.setActionCommand("Medication Notes");
		JCheckBox2.setSelected(true);
		add(JCheckBox2);
		JCheckBox2.setBackground(new Color(224,233,244));
		JCheckBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox2.setBounds(10,57,120,18);
		
		//JCheckBox3
		JCheckBox3.setText("Exercise Notes");
		JCheckBox3.setActionCommand("Exercise Notes");
		JCheckBox3.setSelected(true);
		add(JCheckBox3);
		JCheckBox3.setBackground(new Color(224,233,244));
		JCheckBox3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox3.setBounds(10,82,108,18);
		
		//JCheckBox4
		JCheckBox4.setText("Personal Notes");
		JCheckBox4.setActionCommand("Personal Notes");
		JCheckBox4.setSelected(true);
		add(JCheckBox4);
		JCheckBox4.setBackground(new Color(224,233,244));
		JCheckBox4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox4.setBounds(10,107,108,18);

		// Listeners are attached only after the setSelected(true) calls, so the initial selection
		// never runs the handlers.
		SymAction lSymAction = new SymAction();
		
		JCheckBox1.addActionListener(lSymAction);
		JCheckBox2.addActionListener(lSymAction);
		JCheckBox3.addActionListener(lSymAction);
		JCheckBox4.addActionListener(lSymAction);
	}
}
