/*
 * Collects free-text notes in four tabs and saves them as one Notes record for the current user.
 * init() clears the four text areas and puts a fresh Notes owned by the current user into
 * SessionStore.CurrentNotes. The Next handler copies the tab texts into that object, dates it,
 * appends it to NotesControl's in-memory list and saves the list under the user's home directory,
 * and only then hands control on through the PanelEvent. Back leaves without touching the notes.
 * init() has to run before each Next, or the Notes object from an earlier save is filled and
 * appended again.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.NotesControl;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.Notes;
import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.Color;
import java.awt.Font;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import org.apache.log4j.Logger;

public class CollectData07 extends JPanel {

    private static Logger logger = Logger.getLogger(CollectData07.class); 

    /**
     * Set only by the PanelEvent constructor; both button handlers call through it.
     */
    private PanelEvent pe;
    JButton backButton = new JButton();
	JButton nextButton = new JButton();
	JTabbedPane notesTabs = new JTabbedPane();
	JScrollPane generalScroll = new JScrollPane();
	JTextArea generalNotesArea = new JTextArea();
	JScrollPane medicationScroll = new JScrollPane();
	JTextArea medicationNotesArea = new JTextArea();
    JScrollPane exerciseScroll = new JScrollPane();
	JTextArea exerciseNotesArea = new JTextArea();
    JScrollPane personalScroll = new JScrollPane();
	JTextArea personalNotesArea = new JTextArea();
	JLabel instructionLabel = new JLabel();

    /**
     * Resets the page for a new entry. Creating the Notes here rather than in the constructor
     * gives each visit its own record, and the owner ID is read from UserInfoControl.CurrentUser,
     * which must already be set.
     */
    public void init() {
        logger.debug("CollectData07 init() called !");
        //change to default settings.
        generalNotesArea.setText("");
        medicationNotesArea.setText("");
        exerciseNotesArea.setText("");
        personalNotesArea.setText("");
        
        SessionStore.CurrentNotes = new Notes();
        SessionStore.CurrentNotes.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());
    }

    public CollectData07() {

		// Null layout: every child is placed by the absolute setBounds calls below, inside a 700 x
		// 370 panel.
		setLayout( null );
		setBackground( new Color( 224, 233, 244 ) );
		setSize( 700,370 );
		backButton.setText( "Back" );
		backButton.setActionCommand( "Back" );
		add( backButton );
		backButton.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		backButton.setBounds( 18,338,60,20 );
		nextButton.setText( "Next" );
		nextButton.setActionCommand( "Next" );
		add( nextButton );
		nextButton.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		nextButton.setBounds( 622,338,60,20 );
		add( notesTabs );
		notesTabs.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		notesTabs.setBounds( 16,36,663,294 );
		generalScroll.setAutoscrolls(true);
		generalScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		generalScroll.setOpaque(true);
		// The tabbed pane takes tab order from add order, so general, medication, exercise and
		// personal become indices 0 to 3, which the setTitleAt calls below rely on.
		notesTabs.add( generalScroll );
		generalScroll.setBounds( 2,22,658,269 );
		generalScroll.setVisible( false );
		generalNotesArea.setLineWrap(true);
		generalNotesArea.setWrapStyleWord(true);
		generalScroll.getViewport().add( generalNotesArea );
		generalNotesArea.setFont( new Font( "SansSerif", Font.PLAIN, 12 ) );
		generalNotesArea.setBounds( 0,0,638,265 );
		medicationScroll.setAutoscrolls(true);
		medicationScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		medicationScroll.setOpaque(true);
		notesTabs.add( medicationScroll );
		medicationScroll.setBounds( 2,22,658,269 );
		medicationScroll.setVisible( false );
		medicationNotesArea.setLineWrap(true);
		medicationNotesArea.setWrapStyleWord(true);
		medicationScroll.getViewport().add( medicationNotesArea );
		medicationNotesArea.setFont( new Font( "SansSerif", Font.PLAIN, 12 ) );
		medicationNotesArea.setBounds( 0,0,638,265 );
		exerciseScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		exerciseScroll.setOpaque(true);
		notesTabs.add( exerciseScroll );
		exerciseScroll.setBounds( 2,22,658,269 );
		exerciseScroll.setVisible( false );
		exerciseNotesArea.setLineWrap(true);
		exerciseNotesArea.setWrapStyleWord(true);
		exerciseScroll.getViewport().add( exerciseNotesArea );
		exerciseNotesArea.setFont( new Font( "SansSerif", Font.PLAIN, 12 ) );
		exerciseNotesArea.setBounds( 0,0,638,265 );
		personalScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		personalScroll.setOpaque(true);
		notesTabs.add( personalScroll );
		personalScroll.setBounds( 2,22,658,269 );
		personalScroll.setVisible( false );
		personalNotesArea.setLineWrap(true);
		personalNotesArea.setWrapStyleWord(true);
		personalScroll.getViewport().add( personalNotesArea );
		personalNotesArea.setFont( new Font( "SansSerif", Font.PLAIN, 12 ) );
		personalNotesArea.setBounds( 0,0,638,265 );
		// Starts on the General Notes tab; the tabbed pane shows the selected tab's scroll pane.
		notesTabs.setSelectedIndex( 0 );
		notesTabs.setSelectedComponent( generalScroll );
		// Titles are set by index after all four adds; with fewer tabs setTitleAt would throw
		// IndexOutOfBoundsException.
		notesTabs.setTitleAt( 0, "  General Notes  " );
		notesTabs.setTitleAt( 1, "  Medication Notes  " );
		notesTabs.setTitleAt( 2, "  Exercise Notes  " );
		notesTabs.setTitleAt( 3, "  Personal Notes  " );
		instructionLabel.setText( "Please record your notes and observations in the appropriate sections below:" );
		add( instructionLabel );
		instructionLabel.setForeground( Color.black );
		instructionLabel.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		instructionLabel.setBounds( 18,8,600,20 );

		// One listener serves both buttons and dispatches on the event source.
		SymAction lSymAction = new SymAction();
		
		nextButton.addActionListener(lSymAction);
		backButton.addActionListener(lSymAction);

        // Moves the panel to y = 80 inside its parent while keeping the 700 x 370 size.
        setBounds(0, 80, 700, 370);
	}

    /**
     * Builds the full UI through this() and then keeps the PanelEvent that the buttons report to.
     */
    public CollectData07(PanelEvent evt) {
    	this();
    	pe = evt;
    	
    }

    /**
     * Reads the four areas in tab order and writes each into the matching Notes field, so an empty
     * tab is stored as an empty string.
     */
    void nextButton_actionPerformed(java.awt.event.ActionEvent event) {
        String GNotes =  generalNotesArea.getText();
        String MNotes =  medicationNotesArea.getText();
        String ENotes =  exerciseNotesArea.getText();
        String PNotes =  personalNotesArea.getText();

        SessionStore.CurrentNotes.setGeneralNotes(GNotes);
        SessionStore.CurrentNotes.setMedicationNotes(MNotes);
        SessionStore.CurrentNotes.setExerciseNotes(ENotes);
        SessionStore.CurrentNotes.setPersonalNotes(PNotes);

        // The create date is the session date from SessionStore.CurrentDate, while the last-update
        // date is the moment Next is pressed.
        SessionStore.CurrentNotes.setCreateDate(SessionStore.CurrentDate);
    	SessionStore.CurrentNotes.setLastUpdateDate(new GregorianCalendar());

        // The notes are appended before saving so the saved vector includes them. If saving
        // throws, the notes are taken back out, the user is told, and the page stays open.
        NotesControl.CurrentUserNotesVector.addElement(SessionStore.CurrentNotes);
        try {
            NotesControl.saveCurrentUserNotesVector(SessionStore.CurrentUserHomeDir);
        } catch (Exception e) {
            e.printStackTrace();
            // size() - 1 is the element appended just above, provided nothing else was added to
            // the vector during the save.
            NotesControl.CurrentUserNotesVector.removeElementAt(NotesControl.CurrentUserNotesVector.size() - 1);
            JOptionPane.showMessageDialog(this, "Your notes could not be saved. Please try again.", "Save Failed", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Reached only when the save returned without throwing.
        pe.Proceed(this, null);
    }

    void backButton_actionPerformed(java.awt.event.ActionEvent event) {
    	pe.Back(this, null);
    }

	/**
	 * Compares the source by identity, so only the two buttons registered in the constructor
	 * trigger anything.
	 */
	class SymAction implements java.awt.event.ActionListener {

        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == nextButton) nextButton_actionPerformed(event);
            else if (object == backButton) backButton_actionPerformed(event);
        }
    }

}
