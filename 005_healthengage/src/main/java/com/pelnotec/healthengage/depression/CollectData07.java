/*
 * Runs the notes step of a panel-based data-collection flow, a fixed-layout panel with four
 * tabbed, word-wrapping text areas for general, medication, exercise and personal notes. init()
 * clears the four areas and starts a fresh Notes object in SessionStore for the current user. Next
 * copies the text into that object, stamps its dates, adds it to
 * NotesControl.CurrentUserNotesVector, and hands control to the PanelEvent. Back only asks the
 * PanelEvent to step back. init() must run before Next, because Next writes into whatever
 * SessionStore.CurrentNotes holds.
 */
package com.pelnotec.healthengage.depression;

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
	 * Navigation callback. Only the PanelEvent constructor sets it, and both buttons call it.
	 */
	private PanelEvent pe;

	/**
	 * Resets the panel for a new entry. It must be called before the user can press Next.
	 */
	public void init()
	{
		System.out.println("CollectData07 init() called !");

		JTextArea1.setText("");
		JTextArea2.setText("");
		JTextArea3.setText("");
		JTextArea4.setText("");

		// Each init creates a new Notes object. Notes saved earlier stay in the user vector, and
		// the next Next adds this new object as a separate entry.
		SessionStore.CurrentNotes = new Notes();
		SessionStore.CurrentNotes.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());

	}

	public CollectData07()
	{
		// With a null layout, every child is placed only by its setBounds call, so the sizes below
		// are fixed pixel values.
		setLayout(null);
		setBackground(new Color(224, 233, 244));
		setSize(700, 370);
		JButton1.setText("Back");
		JButton1.setActionCommand("Back");
		add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(18, 338, 60, 20);
		JButton2.setText("Next");
		JButton2.setActionCommand("Next");
		add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(622, 338, 60, 20);
		add(JTabbedPane1);
		JTabbedPane1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTabbedPane1.setBounds(16, 38, 662, 288);
		JScrollPane1.setAutoscrolls(true);
		JScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setOpaque(true);
		JTabbedPane1.add(JScrollPane1);
		JScrollPane1.setBounds(2, 22, 657, 263);
		JScrollPane1.setVisible(false);
		JTextArea1.setLineWrap(true);
		JTextArea1.setWrapStyleWord(true);
		JScrollPane1.getViewport().add(JTextArea1);
		JTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 12));
		JTextArea1.setBounds(0, 0, 637, 259);
		JScrollPane2.setAutoscrolls(true);
		JScrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane2.setOpaque(true);
		JTabbedPane1.add(JScrollPane2);
		JScrollPane2.setBounds(2, 22, 657, 263);
		JScrollPane2.setVisible(false);
		JTextArea2.setLineWrap(true);
		JTextArea2.setWrapStyleWord(true);
		JScrollPane2.getViewport().add(JTextArea2);
		JTextArea2.setFont(new Font("SansSerif", Font.PLAIN, 12));
		JTextArea2.setBounds(0, 0, 637, 259);
		JScrollPane3.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane3.setOpaque(true);
		JTabbedPane1.add(JScrollPane3);
		JScrollPane3.setBounds(2, 22, 657, 263);
		JScrollPane3.setVisible(false);
		JTextArea3.setLineWrap(true);
		JTextArea3.setWrapStyleWord(true);
		JScrollPane3.getViewport().add(JTextArea3);
		JTextArea3.setFont(new Font("SansSerif", Font.PLAIN, 12));
		JTextArea3.setBounds(0, 0, 637, 259);
		JScrollPane4.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane4.setOpaque(true);
		JTabbedPane1.add(JScrollPane4);
		JScrollPane4.setBounds(2, 22, 657, 263);
		JScrollPane4.setVisible(false);
		JTextArea4.setLineWrap(true);
		JTextArea4.setWrapStyleWord(true);
		JScrollPane4.getViewport().add(JTextArea4);
		JTextArea4.setFont(new Font("SansSerif", Font.PLAIN, 12));
		JTextArea4.setBounds(0, 0, 637, 259);
		// Selecting and titling tabs by index works only because the four scroll panes were added
		// above in order. Tabs 0 to 3 are General, Medication, Exercise and Personal.
		JTabbedPane1.setSelectedIndex(0);
		JTabbedPane1.setSelectedComponent(JScrollPane1);
		JTabbedPane1.setTitleAt(0, "  General Notes  ");
		JTabbedPane1.setTitleAt(1, "  Medication Notes  ");
		JTabbedPane1.setTitleAt(2, "  Exercise Notes ");
		JTabbedPane1.setTitleAt(3, "  Personal Notes  ");
		JLabel1.setText("Please record your notes and observations in the appropriate sections below:");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(18, 8, 600, 20);
		// One listener instance serves both buttons and tells them apart by event source.
		SymAction lSymAction = new SymAction();
		JButton2.addActionListener(lSymAction);
		JButton1.addActionListener(lSymAction);
		setBounds(0, 80, 700, 370);
	}

	/**
	 * Builds the full UI through this() first, then keeps the callback that Next and Back depend
	 * on.
	 */
	public CollectData07(PanelEvent evt)
	{
		this();
		pe = evt;
	}


	JButton JButton1	= new JButton();
	JButton JButton2	= new JButton();
	JTabbedPane JTabbedPane1	= new JTabbedPane();
	JScrollPane JScrollPane1	= new JScrollPane();
	JTextArea JTextArea1	= new JTextArea();
	JScrollPane JScrollPane2	= new JScrollPane();
	JTextArea JTextArea2	= new JTextArea();
	JScrollPane JScrollPane3	= new JScrollPane();
	JTextArea JTextArea3	= new JTextArea();
	JScrollPane JScrollPane4	= new JScrollPane();
	JTextArea JTextArea4	= new JTextArea();
	JLabel JLabel1	= new JLabel();

	class SymAction implements ActionListener

	{

		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			// Compares the source by reference against the button fields, so only these two
			// buttons are handled.
			if (object == JButton2)
				JButton2_actionPerformed(event);
			else if (object == JButton1)
				JButton1_actionPerformed(event);
		}
	}

	/**
	 * The CurrentNotes object is appended only once, so leaving and returning without init keeps a
	 * single entry. Empty text areas are still saved as empty strings.
	 */
	void JButton2_actionPerformed(ActionEvent event)
	{
		//create new notes and add into NotesControl.CurrentUserNotesVector
		String GNotes = JTextArea1.getText();
		String MNotes = JTextArea2.getText();
		String ENotes = JTextArea3.getText();
		String PNotes = JTextArea4.getText();
		// Every Next overwrites all four fields, so after the user goes back, edits and presses
		// Next again, the latest text is what gets kept.
		SessionStore.CurrentNotes.setGeneralNotes(GNotes);
		SessionStore.CurrentNotes.setMedicationNotes(MNotes);
		SessionStore.CurrentNotes.setExerciseNotes(ENotes);
		SessionStore.CurrentNotes.setPersonalNotes(PNotes);
		// The creation date comes from the session's CurrentDate and is reset on each Next. The
		// last-update date is the clock time of this click.
		SessionStore.CurrentNotes.setCreateDate(SessionStore.CurrentDate);
		SessionStore.CurrentNotes.setLastUpdateDate(new GregorianCalendar());
		if (!NotesControl.CurrentUserNotesVector.contains(SessionStore.CurrentNotes))
			NotesControl.CurrentUserNotesVector.addElement(SessionStore.CurrentNotes);

		// Proceeds with no extra argument once the notes are saved.
		pe.Proceed(this, null);
	}


	void JButton1_actionPerformed(ActionEvent event)
	{
		// Leaves without saving. Text typed since the last Next stays only in the text areas.
		pe.Back(this, null);
	}

}
