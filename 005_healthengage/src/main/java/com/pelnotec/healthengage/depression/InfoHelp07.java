/*
 * Shows the current user's medications in a list with Add New, Edit and Delete actions, plus Back
 * and Next navigation. init copies each Medication's name from the shared
 * MedicationDefControl.CurrentUserMedicationDefVector into the list model and clears the
 * selection. Button presses pass through one SymAction listener. Edit passes the chosen Medication
 * on through SessionStore.CurrentMedicationDef, and Add New only sets SessionStore.addNewMed.
 * Delete removes the entry from the shared vector in place and refreshes the list. Navigation
 * depends on the PanelEvent given to the constructor.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.comm.MedicationDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import symantec.itools.net.RelativeURL;

public class InfoHelp07 extends JPanel
{
	/**
	 * Row order follows the vector, so two medications give two rows and an empty vector gives an
	 * empty list. Clearing the selection afterwards makes Edit and Delete need a fresh pick.
	 */
	public void init() {
		Vector MedList = MedicationDefControl.CurrentUserMedicationDefVector;
		String[] tempString = new String[MedList.size()];
	
		for (int i=0; i < MedList.size(); i++) {
			Medication tempMed = (Medication)MedList.elementAt(i);
			tempString[i] = tempMed.getMedicationName();
		}
		stringListModel1.setItems(tempString);	// List of Medication will display on the JList.
		JList1.setSelectedIndex(-1);
	}

/**
 * Uses a null layout with fixed pixel bounds. Both setSize and the closing setBounds give a size
 * of 700 by 370.
 */
public  InfoHelp07()
{
	setLayout(null);
	setBackground(new Color(224,233,244));
	setSize(700,370);
	JButton1.setText("Back");
	JButton1.setActionCommand("Back");
	add(JButton1);
	JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton1.setBounds(18,338,60,20);
	JButton2.setText("Next");
	JButton2.setActionCommand("Next");
	add(JButton2);
	JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton2.setBounds(622,338,60,20);
	JButton5.setText("Add New");
	JButton5.setActionCommand("Add New");
	add(JButton5);
	JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton5.setBounds(500,160,100,20);
	JButton3.setText("Edit");
	JButton3.setActionCommand("Edit");
	add(JButton3);
	JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton3.setBounds(500,192,100,20);
	JScrollPane1.setAutoscrolls(true);
	JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
	JScrollPane1.setOpaque(true);
	add(JScrollPane1);
	JScrollPane1.setBounds(265,105,215,200);
	// No selection mode is set, so JList's default applies. getSelectedValue then returns the
	// selected name with the lowest index.
	JList1.setModel(stringListModel1);
	JScrollPane1.getViewport().add(JList1);
	JList1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JList1.setBounds(0,0,195,196);
	JButton4.setText("Delete");
	JButton4.setActionCommand("Delete");
	add(JButton4);
	JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton4.setBounds(500,224,100,20);
	add(JLabel2);
	JLabel2.setBounds(52,104,206,210);
	// A malformed URL is ignored, and the label is left without a picture.
	try { imageIcon1.setImageLocation(RelativeURL.getURL("Images/MedicationsPills.gif")); }
	catch(java.net.MalformedURLException error) {;}

	JLabel1.setText("Your Medications:");
	add(JLabel1);
	JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel1.setBounds(25,20,216,20);
	// This is a one-pixel-high, opaque, gray label stretched across the panel as a divider under
	// the heading. Its text cannot show at that height.
	JLabel14.setText("jlabel");
	JLabel14.setOpaque(true);
	add(JLabel14);
	JLabel14.setBackground(java.awt.Color.gray);
	JLabel14.setForeground(java.awt.Color.gray);
	JLabel14.setBounds(25,48,650,1);
	// The text area is read-only, word-wrapped and transparent, so the instruction sits on the
	// panel background like a label.
	JTextArea5.setText("Click \"Add New\" to add a new medication or supplement for regular tracking. You can always come back and delete or edit any medication on this screen.");
	JTextArea5.setLineWrap(true);
	JTextArea5.setWrapStyleWord(true);
	JTextArea5.setOpaque(false);
	JTextArea5.setEditable(false);
	add(JTextArea5);
	JTextArea5.setBackground(new Color(224,233,244));
	JTextArea5.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextArea5.setBounds(25,58,648,38);
	
	JLabel2.setIcon(imageIcon1);
	SymAction lSymAction = new SymAction();
	JButton1.addActionListener(lSymAction);
	JButton2.addActionListener(lSymAction);
	JButton5.addActionListener(lSymAction);
	JButton3.addActionListener(lSymAction);
	JButton4.addActionListener(lSymAction);
	this.setBounds(0, 80, 700, 370);

    String osName=System.getProperty("os.name");
    Color backColor	= new Color(224,234,244);

    JLabel1.setForeground(Color.black);

    if(osName.startsWith("Mac")){
    }
}

	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();
	JButton JButton5 = new JButton();
	com.lanretro.itools.javax.swing.models.StringListModel stringListModel1 = new com.lanretro.itools.javax.swing.models.StringListModel();
	JButton JButton3 = new JButton();
	JScrollPane JScrollPane1 = new JScrollPane();
	JList JList1 = new JList();
	JButton JButton4 = new JButton();
	JLabel JLabel2 = new JLabel();
	com.lanretro.itools.javax.swing.icons.ImageIcon imageIcon1 = new com.lanretro.itools.javax.swing.icons.ImageIcon();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel14 = new JLabel();
	JTextArea JTextArea5 = new JTextArea();

/**
 * Only this constructor sets pe, which every button handler calls.
 */
public InfoHelp07(PanelEvent evt)
{
	this();
	pe = evt;
}

private PanelEvent pe;
class SymAction implements java.awt.event.ActionListener
{
	public void actionPerformed(java.awt.event.ActionEvent event)
	{
		Object object = event.getSource();
		if (object == JButton1)
			JButton1_actionPerformed(event);
		else if (object == JButton2)
			JButton2_actionPerformed(event);
		else if (object == JButton5)
			JButton5_actionPerformed(event);
		// This if chain is separate from the one above, but each source is a distinct button, so
		// at most one handler runs per event.
		if (object == JButton3)
			JButton3_actionPerformed(event);
		else if (object == JButton4)
			JButton4_actionPerformed(event);
	}
}

void JButton1_actionPerformed(java.awt.event.ActionEvent event)
{
	pe.Back(this, null);
}


void JButton2_actionPerformed(java.awt.event.ActionEvent event)
{
	// Proceeds with the tag Next, which matches the button's action command.
	pe.Proceed(this, "Next");
}


/**
 * Unlike Edit, this leaves SessionStore.CurrentMedicationDef unchanged. It only sets the flag and
 * proceeds with the tag Add.
 */
void JButton5_actionPerformed(java.awt.event.ActionEvent event)
{
	SessionStore.addNewMed = true;
	pe.Proceed(this, "Add");
}


/**
 * Matches the selected name ignoring case across the whole vector. With no break, repeated names
 * leave the last match chosen. If nothing matches, a warning appears and the panel stays put, so
 * Edit only proceeds with a non-null definition and addNewMed false.
 */
void JButton3_actionPerformed(java.awt.event.ActionEvent event)
{
	Warning W = new Warning();
	String MedName = (String)JList1.getSelectedValue();
	if (MedName == null || MedName.equals("")) {
		W.setLabel("Please select a medication!");
		W.setVisible(true);
	} else {
		Vector MedList = MedicationDefControl.CurrentUserMedicationDefVector;
		SessionStore.CurrentMedicationDef = null;

		for (int f = 0; f < MedList.size(); f++) {
			Medication CurrentMed = (Medication)MedList.elementAt(f);
			if (MedName.equalsIgnoreCase(CurrentMed.getMedicationName()))
				SessionStore.CurrentMedicationDef = CurrentMed;
		}
		
		if (SessionStore.CurrentMedicationDef == null) {
			W.setLabel("Selected medication is not found! ");
			W.setVisible(true);
			return;
		}
		SessionStore.addNewMed = false;
		pe.Proceed(this, "Edit");
	}
}


void JButton4_actionPerformed(java.awt.event.ActionEvent event)
{
	Warning W = new Warning();
	String MedName = (String)JList1.getSelectedValue();
	if (MedName == null || MedName.equals("")) {
		W.setLabel("Please select a Medication first!");
		W.setVisible(true);
	} else {
		Vector V = MedicationDefControl.CurrentUserMedicationDefVector;
		Medication tempMed = null;
		// The current definition is cleared on every delete that has a selection, whether or not
		// the name is found.
		SessionStore.CurrentMedicationDef = null;

		// Find out the Med
		for (int f = 0; f < V.size(); f++) {
			Medication CurrentMed = (Medication)V.elementAt(f);
			// The first case-insensitive match wins, and the break leaves any later duplicates in
			// the vector.
			if (MedName.equalsIgnoreCase(CurrentMed.getMedicationName())) {
				tempMed = CurrentMed;
				break;
			}
		}

		// Pop out the select Med
		if (tempMed != null) {
			// Removal changes the shared vector in place. The list is rebuilt only when something
			// was removed, so three names become two rows.
			V.removeElement(tempMed);
	
			// Refresh the Med list in the panel
			String[] tempString = new String[V.size()];
			for (int i=0; i < V.size(); i++) {
				tempMed = (Medication)V.elementAt(i);
				tempString[i] = tempMed.getMedicationName();
			}
			stringListModel1.setItems(tempString);	
			JList1.repaint();
		}
	}
}

}
