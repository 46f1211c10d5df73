/*
 * Shows a row of six borderless icon buttons that pick which report to produce. A click resets
 * every button to its plain icon, gives the clicked one its selected icon, and writes two
 * description strings and a report code into SessionStore. It then calls Back on the PanelEvent
 * passed to the constructor. The selection is kept only in the buttons' icons, and getSelected
 * reads it back by comparing icon references, so it returns the same codes the handlers store in
 * SessionStore.NotesType.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.lanretro.itools.javax.swing.icons.ImageIcon;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import symantec.itools.net.RelativeURL;

public class NotesSubPanel_A extends JPanel
{

    public NotesSubPanel_A()
    {
		// With a null layout each child is placed by setBounds. The buttons are 74 pixels wide and
		// start 76 apart (5, 81, 157, 233, 309, 385), leaving a 2-pixel gap.
		setLayout( null );
		setBackground( java.awt.Color.white );
		setSize( 391, 68 );
		// Turns off the content fill, border, opacity and focus painting so that only the icon
		// image is drawn and clicking leaves no focus ring.
		medsButton.setRequestFocusEnabled( false );
		medsButton.setContentAreaFilled( false );
		medsButton.setBorderPainted( false );
		medsButton.setOpaque( false );
		medsButton.setFocusPainted( false );
		add( medsButton );
		medsButton.setBounds(81, 2, 74, 56);
		foodButton.setRequestFocusEnabled( false );
		foodButton.setContentAreaFilled( false );
		foodButton.setBorderPainted( false );
		foodButton.setOpaque( false );
		foodButton.setFocusPainted( false );
		add( foodButton );
		foodButton.setBounds(157, 2, 74, 56);
		exerciseButton.setRequestFocusEnabled( false );
		exerciseButton.setContentAreaFilled( false );
		exerciseButton.setBorderPainted( false );
		exerciseButton.setOpaque( false );
		exerciseButton.setFocusPainted( false );		
		add( exerciseButton );
		exerciseButton.setBounds(233, 2, 74, 56);
		notesButton.setRequestFocusEnabled( false );
		// Action commands are not used for dispatch; SymAction switches on the event source, so
		// testButton can share the "Note" command without being mistaken for notesButton.
		notesButton.setActionCommand( "Note" );
		notesButton.setContentAreaFilled( false );
		notesButton.setBorderPainted( false );
		notesButton.setOpaque( false );
		notesButton.setFocusPainted( false );
		add( notesButton );
		notesButton.setFont( new Font( "Dialog", Font.BOLD, 11 ) );
		notesButton.setBounds(309, 2, 74, 56);
		cardioButton.setBounds( 385, 2, 74, 56 ); 
		cardioButton.setRequestFocusEnabled( false ); 
		cardioButton.setActionCommand( "Cardio" ); 
		cardioButton.setContentAreaFilled( false ); 
		cardioButton.setBorderPainted( false ); 
		cardioButton.setOpaque( false ); 
		cardioButton.setFocusPainted( false ); 
		add( cardioButton ); 
		cardioButton.setFont( new Font( "Dialog", Font.BOLD, 11 ) ); 
		// A MalformedURLException is swallowed, which leaves that icon with no image location; the
		// constructor carries on with the remaining icons.
		try { medsIcon.setImageLocation( RelativeURL.getURL("Images/ReportMeds.gif") ); }
		catch ( java.net.MalformedURLException error ) { }		
		try { foodIcon.setImageLocation( RelativeURL.getURL("Images/ReportFood.gif") ); }
		catch ( java.net.MalformedURLException error ) { }		
		try { exerciseIcon.setImageLocation( RelativeURL.getURL("Images/ReportExercise.gif") ); }
		catch ( java.net.MalformedURLException error ) { }		
		try { notesIcon.setImageLocation( RelativeURL.getURL("Images/ReportNotes.gif") ); }
		catch ( java.net.MalformedURLException error ) { }		
		try { medsSelectedIcon.setImageLocation( RelativeURL.getURL("Images/ReportMeds-on.gif") ); }
		catch ( java.net.MalformedURLException error ) { }		
		try { foodSelectedIcon.setImageLocation( RelativeURL.getURL("Images/ReportFood-on.gif") ); }
		catch ( java.net.MalformedURLException error ) { }		
		try { exerciseSelectedIcon.setImageLocation( RelativeURL.getURL("Images/ReportExercise-on.gif") ); }
		catch ( java.net.MalformedURLException error ) { }		
		try { notesSelectedIcon.setImageLocation( RelativeURL.getURL("Images/ReportNotes-on.gif") ); }
		catch ( java.net.MalformedURLException error ) { }		
		try { cardioIcon.setImageLocation( RelativeURL.getURL("Images/ReportCardio.gif") ); }
		catch ( java.net.MalformedURLException error ) { }		
		try { cardioSelectedIcon.setImageLocation( RelativeURL.getURL("Images/ReportCardio-on.gif") ); }
		catch ( java.net.MalformedURLException error ) { }		
		testButton.setRequestFocusEnabled( false ); 
		testButton.setActionCommand( "Note" ); 
		testButton.setContentAreaFilled( false ); 
		testButton.setBorderPainted( false ); 
		testButton.setOpaque( false ); 
		testButton.setFocusPainted( false ); 
		add( testButton ); 
		testButton.setFont( new Font( "Dialog", Font.BOLD, 11 ) ); 
		testButton.setBounds( 5, 2, 74, 56 ); 
		try { testIcon.setImageLocation( RelativeURL.getURL("Images/ReportTests.gif") ); }
		catch ( java.net.MalformedURLException error ) { }		
		try { testPressedIcon.setImageLocation( RelativeURL.getURL("Images/ReportTests-on.gif") ); }
		catch ( java.net.MalformedURLException error ) { }		

		
		// Only the unselected icons are assigned here, so getSelected returns 0 until the first
		// click.
		notesButton.setIcon( notesIcon );
		medsButton.setIcon( medsIcon );
		testButton.setIcon( testIcon );
		// The pressed icon only shows while the mouse is held down; getIcon still returns testIcon
		// until the click handler swaps it.
		testButton.setPressedIcon( testPressedIcon );
		exerciseButton.setIcon( exerciseIcon );
		foodButton.setIcon( foodIcon );
		cardioButton.setIcon( cardioIcon ); 

		// One listener instance serves all six buttons and routes each event by its source.
		SymAction lSymAction = new SymAction();
		medsButton.addActionListener( lSymAction );
		foodButton.addActionListener( lSymAction );
		exerciseButton.addActionListener( lSymAction );
		notesButton.addActionListener( lSymAction );
		testButton.addActionListener( lSymAction ); 
		cardioButton.addActionListener( lSymAction ); 
		
	}
	
	/**
	 * The click handlers call pe.Back, so a panel that will be clicked needs this constructor
	 * rather than the no-argument one.
	 */
	public NotesSubPanel_A(PanelEvent pe) {
		this();
		this.pe = pe;
	}

	
	private PanelEvent pe;	
	JButton medsButton = new JButton();
	JButton foodButton = new JButton();
	JButton exerciseButton = new JButton();
	JButton notesButton = new JButton();
        JButton cardioButton = new JButton(); 
	
	ImageIcon medsIcon = new ImageIcon(); 
	ImageIcon foodIcon = new ImageIcon(); 
	ImageIcon exerciseIcon = new ImageIcon(); 
	ImageIcon notesIcon = new ImageIcon(); 
	ImageIcon medsSelectedIcon = new ImageIcon(); 
	ImageIcon foodSelectedIcon = new ImageIcon(); 
	ImageIcon exerciseSelectedIcon = new ImageIcon(); 
	ImageIcon notesSelectedIcon = new ImageIcon();
        ImageIcon cardioIcon = new ImageIcon(); 
        ImageIcon cardioSelectedIcon = new ImageIcon(); 
        JButton testButton = new JButton(); 
       	ImageIcon testIcon = new ImageIcon(); 
      	ImageIcon testPressedIcon = new ImageIcon(); 
 	
	/**
	 * Checks the buttons in a fixed order and returns the code of the first one showing its
	 * selected icon: test 2, meds 3, food 5, exercise 6, notes 7, cardio 8. It returns 0 when none
	 * is selected. Because every handler first resets all icons, at most one match is expected.
	 */
	public int getSelected(){
		if(testButton.getIcon() == testPressedIcon)
			return 2;
		else if(medsButton.getIcon() == medsSelectedIcon)
			return 3;
		else if(foodButton.getIcon() == foodSelectedIcon)
			return 5;
		else if(exerciseButton.getIcon() == exerciseSelectedIcon) 
			return 6;
		else if(notesButton.getIcon() == notesSelectedIcon) 
			return 7;
		else if(cardioButton.getIcon() == cardioSelectedIcon) 
                        return 8; 
		else 
                        return 0;
	}
	
	class SymAction implements ActionListener
	{
	    public void actionPerformed( ActionEvent event ) 
	    {
			// Compares by reference against each button field to choose the handler; an event from
			// any other source is ignored.
			Object object = event.getSource();
			if ( object == testButton ) 
				testButton_actionPerformed(event);
			else if ( object == medsButton ) 
 				medsButton_actionPerformed(event);
			else if ( object == foodButton ) 
 				foodButton_actionPerformed(event);
			else if ( object == exerciseButton ) 
 				exerciseButton_actionPerformed(event);
			else if ( object == notesButton ) 
 				notesButton_actionPerformed(event);
                        else if ( object == cardioButton ) 
                                cardioButton_actionPerformed(event); 
	    }
	}
	
	  /**
	   * Resets all icons before marking this one, so only this button shows a selected icon.
	   * SessionStore is written before pe.Back, so anything Back triggers sees the new messages
	   * and NotesType 2.
	   */
	  void testButton_actionPerformed(ActionEvent event) {   
	    turnOffAllButtons();
	    testButton.setIcon(testPressedIcon);
	    SessionStore.Message01 = "You selected the test report."; 
	    SessionStore.Message02 = "This report contains various test statistics and listings.";
	    SessionStore.NotesType = 2;
	    pe.Back(this,null);
	  }
	
	
	/**
	 * Follows the same reset, mark, store and notify sequence as the test handler, with NotesType
	 * 3.
	 */
	void medsButton_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
		medsButton.setIcon( medsSelectedIcon );
		SessionStore.Message01 = "You selected the medication report."; 
		SessionStore.Message02 = "This report lists medications used and prescribed.";
		SessionStore.NotesType = 3;
		pe.Back(this,null);
	}
	
	
	/**
	 * Follows the same sequence with NotesType 5; getSelected reports 5 for this button.
	 */
	void foodButton_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
		foodButton.setIcon( foodSelectedIcon );
		SessionStore.Message01 = "You selected the food and nutrient report."; 
		SessionStore.Message02 = "This report contains various nutrient and calorie statistics and listings.";
		SessionStore.NotesType = 5;
		pe.Back(this,null);
	}
	
	
	/**
	 * Follows the same sequence with NotesType 6.
	 */
	void exerciseButton_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
		exerciseButton.setIcon( exerciseSelectedIcon );
		SessionStore.Message01 = "You selected the exercise report."; 
		SessionStore.Message02 = "This report contains various activity and calories spent statistics and listings.";
		SessionStore.NotesType = 6;
		pe.Back(this,null);
	}
	
	
	/**
	 * Follows the same sequence with NotesType 7.
	 */
	void notesButton_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
		notesButton.setIcon( notesSelectedIcon );
		SessionStore.Message01 = "You selected the notes report."; 
		SessionStore.Message02 = "This report lists the notes you recorded by note type.";
		SessionStore.NotesType = 7; 
		pe.Back(this,null);
	}			
	
        /**
         * Follows the same sequence with NotesType 8.
         */
        void cardioButton_actionPerformed(ActionEvent event)
        {
                turnOffAllButtons();
                cardioButton.setIcon( cardioSelectedIcon );
                SessionStore.Message01 = "You selected the cardio report."; 
                SessionStore.Message02 = "This report lists the cardio records you collected.";
                SessionStore.NotesType = 8; 
                pe.Back(this,null);
        }
            
	/**
	 * Restores the plain icon on each button; this is what makes getSelected return 0 if it is
	 * called before a new selected icon is set.
	 */
	private void turnOffAllButtons()
	{
		testButton.setIcon(testIcon); 
		medsButton.setIcon( medsIcon );
		foodButton.setIcon( foodIcon );
		exerciseButton.setIcon( exerciseIcon );
		notesButton.setIcon( notesIcon );
                cardioButton.setIcon(  cardioIcon ); 		
	}
	
	

	
}
