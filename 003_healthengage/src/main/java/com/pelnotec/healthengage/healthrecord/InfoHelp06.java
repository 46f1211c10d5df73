/*
 * Shows the current user's insulin definitions in a single-selection list and sends Back, Next,
 * Add New, Edit and Delete clicks through a PanelEvent. init() copies each Insulin's name from the
 * shared static InsulinDefControl.CurrentUserInsulinDefVector into the list model, so it must run
 * before the panel is shown and again whenever that vector changes elsewhere. Edit and Add New put
 * an Insulin and the addNewInsulinDef flag into SessionStore and then ask the PanelEvent to
 * proceed. Delete removes the entry from the shared vector itself and rebuilds the list without
 * leaving the panel.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.Insulin;
import com.pelnotec.healthengage.comm.InsulinDefControl;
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

import symantec.itools.net.RelativeURL;

public class InfoHelp06 extends JPanel
{
	/**
	 * Rebuilds the list model in vector order, so list row i always shows the name of vector
	 * element i; an empty vector gives an empty list.
	 */
	public void init() {
		System.out.println("\nInfoHelp06.init() start ==============================");
		System.out.println("CurrentUserInsulinDef # = " + InsulinDefControl.CurrentUserInsulinDefVector.size());
		Vector VisibleInsulinDefList = InsulinDefControl.CurrentUserInsulinDefVector;
		String[] tempString = new String[VisibleInsulinDefList.size()];
	
		for (int i=0; i < VisibleInsulinDefList.size(); i++) {
			Insulin tempInsulinDef = (Insulin)VisibleInsulinDefList.elementAt(i);
			tempString[i] = tempInsulinDef.getInsulinName();
		}
		stringListModel1.setItems(tempString);	// List of Insulin will display on the JList.

		// Clearing the selection means Edit and Delete show their warning until the user picks a
		// row again.
		JList1.setSelectedIndex(-1);
	}

/**
 * The layout is null, so every control sits at the fixed pixel bounds given here; the list stays
 * empty until init() is called.
 */
public  InfoHelp06()
{
	setLayout(null);
	setBackground(new Color(224,233,244));
	setForeground(Color.black);
	setFont(new Font("SansSerif", Font.PLAIN, 11));
	// The setBounds call near the end replaces this size, so the panel ends up 700 by 370 at (0,
	// 80), not 600 by 320.
	setSize(600,320);
	JButton1.setText("Back");
	JButton1.setActionCommand("Back");
	add(JButton1);
	JButton1.setBackground(new Color(204,204,204));
	JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton1.setBounds(10,290,60,20);
	JButton2.setText("Next");
	JButton2.setActionCommand("Done");
	add(JButton2);
	JButton2.setBackground(new Color(204,204,204));
	JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton2.setBounds(530,290,60,20);
	JLabel1.setText("Your Insulins:");
	add(JLabel1);
	JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel1.setBounds(25, 12, 187, 20);
	JButton3.setText("Edit");
	JButton3.setActionCommand("Edit");
	add(JButton3);
	JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton3.setBounds(470,130,100,20);
	JButton4.setText("Delete");
	JButton4.setActionCommand("Delete");
	add(JButton4);
	JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));

	JButton4.setBounds(470, 165, 100, 20);
	JButton5.setText("Add New");
	JButton5.setActionCommand("Add New");
	add(JButton5);
	JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton5.setBounds(470, 95, 100, 20);
	JScrollPane1.setAutoscrolls(true);
	JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
	JScrollPane1.setOpaque(true);
	add(JScrollPane1);
	JScrollPane1.setBounds(235, 45, 200, 200);
	JList1.setModel(stringListModel1);
	// Single selection ensures getSelectedValue names exactly one insulin for the Edit and Delete
	// handlers.
	JList1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
	JScrollPane1.getViewport().add(JList1);
	JList1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JList1.setBounds(0, 0, 180, 196);
	add(JLabel2);
	JLabel2.setBounds(24, 50, 206, 190);
	// If the URL cannot be formed, the exception is dropped and construction carries on.
	try { imageIcon1.setImageLocation(RelativeURL.getURL("Images/InsulinSyringe.gif")); }
	catch(java.net.MalformedURLException error) {;}

	JLabel2.setIcon(imageIcon1);
	
	// One listener serves all five buttons and picks the handler by event source.
	SymAction lSymAction = new SymAction();
	JButton1.addActionListener(lSymAction);
	JButton2.addActionListener(lSymAction);
	JButton3.addActionListener(lSymAction);
	JButton4.addActionListener(lSymAction);
	JButton5.addActionListener(lSymAction);
	this.setBounds(0, 80, 700, 370);

    String osName=System.getProperty("os.name");
    Color backColor	= new Color(224,234,244);

    JLabel1.setForeground(Color.black);

    if(osName.startsWith("Mac")){
    }

}

	/**
	 * The button handlers all call pe, so a panel that must respond to clicks has to be built with
	 * this constructor rather than the no-argument one.
	 */
	public InfoHelp06(PanelEvent evt)
	{
		this();
		pe = evt;
	}
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();
	JLabel JLabel1 = new JLabel();
	JButton JButton3 = new JButton();
	JButton JButton4 = new JButton();
	JButton JButton5 = new JButton();
	com.lanretro.itools.javax.swing.models.StringListModel stringListModel1 = new com.lanretro.itools.javax.swing.models.StringListModel();
	JScrollPane JScrollPane1 = new JScrollPane();
	JList JList1 = new JList();
	JLabel JLabel2 = new JLabel();
	com.lanretro.itools.javax.swing.icons.ImageIcon imageIcon1 = new com.lanretro.itools.javax.swing.icons.ImageIcon();
	// Panel Event Object
	private PanelEvent pe;

	/**
	 * Compares the event source by identity with each button; a source that matches none of them
	 * is ignored.
	 */
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
			else if (object == JButton3)
				JButton3_actionPerformed(event);
			else if (object == JButton4)
				JButton4_actionPerformed(event);
			else if (object == JButton5)
				JButton5_actionPerformed(event);
		}
	}

void JButton1_actionPerformed(java.awt.event.ActionEvent event)
{
	pe.Back(this, null);
}


void JButton2_actionPerformed(java.awt.event.ActionEvent event)
{
	// Passes "Regular" to the PanelEvent whatever the button's action command ("Done") says.
	pe.Proceed(this, "Regular");
}


/**
 * Matches the selected name case-insensitively against the shared vector. The loop does not stop
 * at a match, so if two entries differ only in case, the later one becomes
 * SessionStore.CurrentInsulinDef.
 */
void JButton3_actionPerformed(java.awt.event.ActionEvent event)
{
	Warning W = new Warning();
	String InsulinName = (String)JList1.getSelectedValue();
	if (InsulinName == null || InsulinName.equals("")) {
		W.setLabel("Please select a Insulin first!");
		W.setVisible(true);
	} else {
		Vector V = InsulinDefControl.CurrentUserInsulinDefVector;
		Insulin tempInsulinDef = null;
		// Cleared before the search so a definition left from an earlier visit is not carried into
		// the edit step.
		SessionStore.CurrentInsulinDef = null;
		
		for (int f = 0; f < V.size(); f++) {
			tempInsulinDef = (Insulin)V.elementAt(f);
			if (InsulinName.equalsIgnoreCase(tempInsulinDef.getInsulinName()))
				SessionStore.CurrentInsulinDef = tempInsulinDef;
		}
		// Set to false here, while Add New sets it to true, so the next step can tell an existing
		// definition from a new one.
		SessionStore.addNewInsulinDef = false;
		pe.Proceed(this, "Edit");
	}
}


/**
 * Removes the first entry whose name matches the trimmed selection case-insensitively, then
 * rebuilds the list from what is left. For example, with [NPH, Lispro] and "lispro " selected, f=1
 * matches, the vector shrinks to [NPH] and the list shows one row.
 */
void JButton4_actionPerformed(java.awt.event.ActionEvent event)
{
	
	Warning W = new Warning();
	String InsulinName = (String)JList1.getSelectedValue();
	if (InsulinName == null || InsulinName.equals("")) {
		W.setLabel("Please select a Insulin first!");
		W.setVisible(true);
	}
	else {
		Vector V = InsulinDefControl.CurrentUserInsulinDefVector;
		Insulin tempInsulinDef = null;
		// Find the Insulin
		System.out.println("InsulinName = " + InsulinName);
		for (int f = 0; f < V.size(); f++) {
			tempInsulinDef = (Insulin)V.elementAt(f);
			System.out.println("# " + f + " " + tempInsulinDef.getInsulinName());
			if (InsulinName.trim().equalsIgnoreCase(tempInsulinDef.getInsulinName())) {
				V.removeElement(tempInsulinDef);
				// Stopping right after removeElement limits the delete to one entry and keeps the
				// loop from stepping over the element that shifted into the freed index.
				break;
			}
		}

		// Update Insulin List on the screen
		String[] tempString = new String[V.size()];
		System.out.println("length=" + V.size());
		// The list is rebuilt even when nothing matched, so after a delete it always mirrors the
		// shared vector.
		for (int i=0; i < V.size(); i++) {
			tempInsulinDef = (Insulin)V.elementAt(i);
			tempString[i] = tempInsulinDef.getInsulinName();
		}
		stringListModel1.setItems(tempString);	// List of Insulin will display on the JList.
		JList1.repaint();
	}
}


void JButton5_actionPerformed(java.awt.event.ActionEvent event)
{
	// The flag and a new Insulin are placed in SessionStore before the PanelEvent moves on with
	// "Add".
	SessionStore.addNewInsulinDef = true;
	SessionStore.CurrentInsulinDef = new Insulin();
	pe.Proceed(this, "Add");
}

}
