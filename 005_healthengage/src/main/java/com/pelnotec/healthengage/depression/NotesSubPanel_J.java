/*
 * Builds a report-options panel with two combo boxes, the first filled from the system test
 * definitions and the second from the current user's test definitions, and copies each chosen name
 * into static SessionStore fields. The constructor lays out the widgets, calls setFields to fill
 * both boxes, and then attaches one SymAction listener that sends each combo's action to its own
 * handler. init refills only the user box and resets both selections. getSelectedTest reads the
 * first box directly rather than SessionStore.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.TestEventDefControl;
import com.pelnotec.healthengage.comm.UserEvent;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;

public class NotesSubPanel_J extends JPanel
{
	private PanelEvent pe;
	/**
	 * Refills the user box from CurrentUserTestEventDefVector after the two fixed header rows, so
	 * user event n lands at index n+2; for example, the first event is at index 2.
	 */
	public void init()
	{
		Vector V = TestEventDefControl.CurrentUserTestEventDefVector;
		JComboBox2.removeAllItems();
		JComboBox2.addItem("Select from below");
		JComboBox2.addItem("-----------------");
		String[] eventValues = new String[V.size()];
		for(int v = 0; v < V.size(); v++)
		{
			UserEvent loadEvent = (UserEvent)(V.elementAt(v));
			eventValues[v] = loadEvent.getEventName();
			JComboBox2.addItem(eventValues[v]);
		}
		JComboBox2.repaint();
		// Item 0 is the "Select from below" header, so both stored names are reset to that text
		// until the user picks again.
		SessionStore.TestName = (String)(JComboBox1.getItemAt(0));
		SessionStore.TestName2 = (String)(JComboBox2.getItemAt(0));
		JComboBox1.setSelectedIndex(0);
		JComboBox2.setSelectedIndex(0);
	}
	
	public NotesSubPanel_J()
	{
		setLayout(null);
		setBackground(new Color(224, 233, 244));
		setFont(new Font("SansSerif", Font.PLAIN, 11));
		setSize(292,171);
		JLabel8.setText("jlabel");
		JLabel8.setOpaque(true);
		add(JLabel8);
		JLabel8.setBackground(Color.gray);
		JLabel8.setForeground(Color.gray);
		JLabel8.setBounds(10,28,250,1);
		JLabel1.setText("Select test report options:");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10,5,214,20);
		JLabel2.setText("Predefined Test:");
		add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(10,35,225,18);
		add(JComboBox1);
		JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox1.setBounds(10,60,260,23);
		JLabel3.setText("Custom Test:");
		add(JLabel3);
		JLabel3.setForeground(Color.black);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(12,90,225,20);
		add(JComboBox2);
		JComboBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox2.setBounds(10,120,260,23);
		
		// setFields removes both combo boxes and creates new ones, so listeners must be added
		// after this call to reach the boxes now on screen; any later setFields call leaves its
		// new boxes with no listener.
		setFields();
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		SymAction lSymAction = new SymAction();
		JComboBox1.addActionListener(lSymAction);
		JComboBox2.addActionListener(lSymAction);
	}

	public NotesSubPanel_J(PanelEvent pe)
	{
		this();
		this.pe = pe;
	}

	javax.swing.JLabel JLabel8 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
	javax.swing.JComboBox JComboBox1 = new javax.swing.JComboBox();
	javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
	javax.swing.JComboBox JComboBox2 = new javax.swing.JComboBox();
	
	/** Rebuilds both combo boxes from the system and current user test definitions. */
	public void setFields()
	{
	Vector V = TestEventDefControl.SystemTestEventDefDBVector;
		String[] eventValues = new String[V.size()+3];
	System.out.println("size of V: "+V.size());
		// The old box is taken off the panel before its replacement is added at the same bounds,
		// so the constructor's earlier add does not leave two boxes on screen.
		remove(JComboBox1);
	JComboBox1 = new JComboBox();
	JComboBox1.addItem("Select from below");
	JComboBox1.addItem("-----------------");
	// System events follow the two header rows, so system event n sits at combo index n+2.
	for(int v = 0; v < V.size(); v++)
	{
		UserEvent loadEvent = (UserEvent)(V.elementAt(v));
			eventValues[v] = loadEvent.getEventName();
			JComboBox1.addItem(eventValues[v]);
		}
		eventValues[V.size()] = "Blood Pressure";
		eventValues[V.size()+1] = "Heart Rate";
		eventValues[V.size()+2] = "Weight";
		add(JComboBox1);
	V = TestEventDefControl.CurrentUserTestEventDefVector;
		eventValues = new String[V.size()];
	remove(JComboBox2);
	JComboBox2 = new JComboBox();
	JComboBox2.addItem("Select from below");
	JComboBox2.addItem("-----------------");
	for(int v = 0; v < V.size(); v++)
	{
		UserEvent loadEvent = (UserEvent)(V.elementAt(v));
			eventValues[v] = loadEvent.getEventName();
			JComboBox2.addItem(eventValues[v]);
		}
		add(JComboBox2);
		SessionStore.TestName = (String)(JComboBox1.getItemAt(0));
		SessionStore.TestName2 = (String)(JComboBox1.getItemAt(0));
	JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JComboBox1.setBounds(10,60,260,23);
	JComboBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
	JComboBox2.setBounds(10,120,260,23);
	}
	
	public String getSelectedTest()
	{
		// Returns null when nothing is selected, and may return a header row's text.
		return (String)(JComboBox1.getSelectedItem());
	}
		
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			// The event source is compared by identity with the current field values, so only the
			// boxes held in the fields when the event fires are matched.
			if (object == JComboBox1)
				JComboBox1_actionPerformed(event);
			else if (object == JComboBox2)
				JComboBox2_actionPerformed(event);
		}
	}
	
	void JComboBox1_actionPerformed(java.awt.event.ActionEvent event)
	{
		// getItemAt returns null for index -1, meaning no selection, so TestName can become null;
		// picking the header or dashed row stores that row's text unchanged.
		SessionStore.TestName = (String)(JComboBox1.getItemAt(JComboBox1.getSelectedIndex()));
		System.out.println("SessionStore.TestName = "+SessionStore.TestName);
	}
	
	void JComboBox2_actionPerformed(java.awt.event.ActionEvent event)
	{
		System.out.println("Customer Test is selected>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		// Same rule as the first box: TestName2 holds the selected row's text, which may be a
		// header row or null.
		SessionStore.TestName2 = (String)(JComboBox2.getItemAt(JComboBox2.getSelectedIndex()));
		System.out.println("SessionStore.TestName2 = "+SessionStore.TestName2);
	}
}
