/*
 * Collects four free-text note sections for the current user in a tabbed panel and keeps them in a
 * shared Notes object. init clears the text areas and puts a new Notes, owned by
 * UserInfoControl.CurrentUser, into SessionStore.CurrentNotes. Next copies the four texts and two
 * dates into that object, adds it to NotesControl.CurrentUserNotesVector and hands control to the
 * PanelEvent. Back only hands control back. init has to run before Next is pressed, because Next
 * writes into whatever SessionStore.CurrentNotes holds.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.NotesControl;
import com.pelnotec.healthengage.comm.Notes;
import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class CollectData07 extends JPanel
{
	/**
	 * Navigation callback. Only the PanelEvent constructor assigns it, and both button handlers
	 * call through it.
	 */
	private PanelEvent pe;

	private void jbInit() throws Exception
	{
		// With a null layout each child is placed only by its setBounds values, so every position
		// below is in absolute pixels inside the 700x370 panel.
		this.setLayout(null);
		this.setBackground(new Color(224, 233, 244));
		this.setSize(700, 370);
		
		//back button
		JButton1.setText("Back");
		JButton1.setActionCommand("Back");
		this.add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(18, 338, 60, 20);

		//procced button
		JButton2.setText("Next");
		JButton2.setActionCommand("Next");
		this.add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(622, 338, 60, 20);
		
		//notes
		this.add(JTabbedPane1);
		JTabbedPane1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTabbedPane1.setBounds(16, 36, 663, 294);
		
		JScrollPane1.setAutoscrolls(true);
		JScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setOpaque(true);
		JTabbedPane1.add(JScrollPane1);
		JScrollPane1.setBounds(2, 22, 658, 269);
		// The tabbed pane controls the visibility of its pages as the selection changes, so this
		// starting state is not what decides which page shows.
		JScrollPane1.setVisible(false);
		
		JTextArea1.setLineWrap(true);
		JTextArea1.setWrapStyleWord(true);
		// The text area is the viewport's view, so it scrolls vertically. Word-style line wrap
		// keeps long notes from needing horizontal scrolling.
		JScrollPane1.getViewport().add(JTextArea1);
		JTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 12));
		JTextArea1.setBounds(0, 0, 638, 265);
		JScrollPane2.setAutoscrolls(true);
		JScrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane2.setOpaque(true);
		JTabbedPane1.add(JScrollPane2);
		JScrollPane2.setBounds(2, 22, 658, 269);
		JScrollPane2.setVisible(false);
		
		JTextArea2.setLineWrap(true);
		JTextArea2.setWrapStyleWord(true);
		JScrollPane2.getViewport().add(JTextArea2);
		JTextArea2.setFont(new Font("SansSerif", Font.PLAIN, 12));
		JTextArea2.setBounds(0, 0, 638, 265);
		JScrollPane3.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane3.setOpaque(true);
		JTabbedPane1.add(JScrollPane3);
		JScrollPane3.setBounds(2, 22, 658, 269);
		JScrollPane3.setVisible(false);
		
		JTextArea3.setLineWrap(true);
		JTextArea3.setWrapStyleWord(true);
		JScrollPane3.getViewport().add(JTextArea3);
		JTextArea3.setFont(new Font("SansSerif", Font.PLAIN, 12));
		JTextArea3.setBounds(0, 0, 638, 265);
		JScrollPane4.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane4.setOpaque(true);
		JTabbedPane1.add(JScrollPane4);
		JScrollPane4.setBounds(2, 22, 658, 269);
		JScrollPane4.setVisible(false);
		
		JTextArea4.setLineWrap(true);
		JTextArea4.setWrapStyleWord(true);
		JScrollPane4.getViewport().add(JTextArea4);
		JTextArea4.setFont(new Font("SansSerif", Font.PLAIN, 12));
		JTextArea4.setBounds(0, 0, 638, 265);
		JTabbedPane1.setSelectedIndex(0);
		JTabbedPane1.setSelectedComponent(JScrollPane1);
		// Tab indices follow the order the scroll panes were added. Titles 0 to 3 therefore land
		// on the panes holding JTextArea1 to JTextArea4, and Next reads the areas in that same
		// order. Reordering the adds would mislabel the tabs.
		JTabbedPane1.setTitleAt(0, "  General Notes  ");
		JTabbedPane1.setTitleAt(1, "  Medication Notes  ");
		JTabbedPane1.setTitleAt(2, "  Exercise Notes  ");
		JTabbedPane1.setTitleAt(3, "  Personal Notes  ");

		
		JLabel1.setText("Please record your notes and observations in the appropriate sections below:");
		this.add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(18, 8, 600, 20);
		
		//register the events
		SymAction lSymAction = new SymAction();
		JButton2.addActionListener(lSymAction);
		JButton1.addActionListener(lSymAction);
		
		// Places the panel 80 pixels down in its parent. This overrides the size-only call at the
		// top of jbInit.
		this.setBounds(0, 80, 700, 370);

	}
	//init
	public void init()
	{
		System.out.println("CollectData07 init() called !");
		//initiate the UI
		JTextArea1.setText("");
		JTextArea2.setText("");
		JTextArea3.setText("");
		JTextArea4.setText("");
		//init the CurrentNotes object
		SessionStore.CurrentNotes=new Notes();
		SessionStore.CurrentNotes.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());
	}
	//constructor
	public CollectData07()
	{
		// Layout errors are printed rather than rethrown, so a failing jbInit still returns a
		// panel, possibly only partly built.
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	public CollectData07(PanelEvent evt)
	{
		// Builds the whole UI through the no-arg constructor first, then stores the callback.
		this();
		this.pe=evt;
	}

	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();
	JTabbedPane JTabbedPane1 = new JTabbedPane();
	JScrollPane JScrollPane1 = new JScrollPane();
	JTextArea JTextArea1 = new JTextArea();
	JScrollPane JScrollPane2 = new JScrollPane();
	JTextArea JTextArea2 = new JTextArea();
	JScrollPane JScrollPane3 = new JScrollPane();
	JTextArea JTextArea3 = new JTextArea();
	JScrollPane JScrollPane4 = new JScrollPane();
	JTextArea JTextArea4 = new JTextArea();
	JLabel JLabel1 = new JLabel();

	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			// The handler is chosen by comparing the event source, not the action command strings.
			if (object == JButton2)
				JButton2_actionPerformed(event);
			else if (object == JButton1)
				JButton1_actionPerformed(event);
		}
	}
	
	void JButton2_actionPerformed(ActionEvent event)
	{
		//get the notes from GUI objects
		String GNotes=this.JTextArea1.getText();
		String MNotes=this.JTextArea2.getText();
		String ENotes=this.JTextArea3.getText();
		String PNotes=this.JTextArea4.getText();
		//save the notes to the values
		SessionStore.CurrentNotes.setGeneralNotes(GNotes);
		SessionStore.CurrentNotes.setMedicationNotes(MNotes);
		SessionStore.CurrentNotes.setExerciseNotes(ENotes);
		SessionStore.CurrentNotes.setPersonalNotes(PNotes);
		// The creation date is the session's chosen date, while the last-update date is the moment
		// Next is pressed, so the two can differ.
		SessionStore.CurrentNotes.setCreateDate(SessionStore.CurrentDate);
		SessionStore.CurrentNotes.setLastUpdateDate(new GregorianCalendar());
		// Appends only if not already present, so going back and pressing Next again keeps a
		// single entry for this Notes object.
		if (!NotesControl.CurrentUserNotesVector.contains(SessionStore.CurrentNotes))
			NotesControl.CurrentUserNotesVector.addElement(SessionStore.CurrentNotes);

		
		//fire the event
		pe.Proceed(this, null);
	}
	
	void JButton1_actionPerformed(ActionEvent event)
	{
		// Nothing is saved on Back. Typed text stays in the areas until init clears it.
		pe.Back(this, null);
	}
}
