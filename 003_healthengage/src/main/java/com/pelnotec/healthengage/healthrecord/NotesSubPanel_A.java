/*
 * Builds a white strip of six borderless image buttons, one per report kind (tests, medications,
 * food, exercise, notes, cardio), placed at fixed pixel positions. Each button has a plain icon
 * and an "-on" icon. A click goes through SymAction to a handler. The handler restores every plain
 * icon, shows the clicked button's "-on" icon, writes two description messages and a NotesType
 * code into static SessionStore fields, and then calls pe.Back(this, null). The PanelEvent must
 * come from the one-argument constructor before any click, because every handler calls a method on
 * pe.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.lanretro.itools.javax.swing.icons.ImageIcon;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;

import javax.swing.JButton;
import javax.swing.JPanel;

import symantec.itools.net.RelativeURL;

public class NotesSubPanel_A extends JPanel
{
  /**
   * Callback target for every click handler; only the one-argument constructor assigns it, so the
   * no-argument constructor alone leaves it null.
   */
  private PanelEvent pe;

  public NotesSubPanel_A()
  {
//    Notes options panel
	  
    setLayout(null); 
    setBackground(Color.white);
    setSize(391,68);
    // Turning off focus, content fill, border and opacity leaves only the icon visible, so the
    // icon swap is the only visual sign of the choice; each button repeats these settings.
    JButton3.setRequestFocusEnabled(false);
    JButton3.setContentAreaFilled(false);
    JButton3.setBorderPainted(false);
    JButton3.setOpaque(false);
    JButton3.setFocusPainted(false);
    add(JButton3);
    // With the null layout, position comes only from setBounds: buttons sit 76 px apart from x=5
    // (5, 81, 157, 233, 309, 385), each 74x56 with a 2 px gap.
    JButton3.setBounds(81,2,74,56);
    JButton5.setRequestFocusEnabled(false);
    JButton5.setContentAreaFilled(false);
    JButton5.setBorderPainted(false);
    JButton5.setOpaque(false);
    JButton5.setFocusPainted(false);
    add(JButton5);
    JButton5.setBounds(157,2,74,56);
    JButton6.setRequestFocusEnabled(false);
    JButton6.setContentAreaFilled(false);
    JButton6.setBorderPainted(false);
    JButton6.setOpaque(false);
    JButton6.setFocusPainted(false);
    add(JButton6);
    JButton6.setBounds(233,2,74,56);
    JButton7.setRequestFocusEnabled(false);
    // Action commands are not read; SymAction dispatches on the event source, so JButton2 and
    // JButton7 both carrying "Note" still reach separate handlers.
    JButton7.setActionCommand("Note");
    JButton7.setContentAreaFilled(false);
    JButton7.setBorderPainted(false);
    JButton7.setOpaque(false);
    JButton7.setFocusPainted(false);
    add(JButton7);
    JButton7.setFont(new Font("Dialog", Font.BOLD, 11));
    JButton7.setBounds(309,2,74,56);
    JButton8.setBounds(385, 2, 74, 56);
    JButton8.setRequestFocusEnabled(false);
    JButton8.setActionCommand("Cardio");
    JButton8.setContentAreaFilled(false);
    JButton8.setBorderPainted(false);
    JButton8.setOpaque(false);
    JButton8.setFocusPainted(false);
    add(JButton8);
    JButton8.setFont(new Font("Dialog", Font.BOLD, 11));
    // Images for medications button
    try {
       // Each load swallows MalformedURLException, so a bad path leaves that icon with no location
       // set rather than stopping construction.
       imageIcon3.setImageLocation(RelativeURL.getURL("Images/ReportMeds.gif"));                   
     } catch ( MalformedURLException error ) { 
     }

    // Images for food button
    try {
       imageIcon5.setImageLocation(RelativeURL.getURL("Images/ReportFood.gif"));                   
     } catch ( MalformedURLException error ) { 
     }

    // Images for exercise button
    try {
       imageIcon6.setImageLocation(RelativeURL.getURL("Images/ReportExercise.gif"));                   
     } catch ( MalformedURLException error ) { 
     }

     // Images for note button
    try {
       imageIcon7.setImageLocation(RelativeURL.getURL("Images/ReportNotes.gif"));                   
     } catch ( MalformedURLException error ) { 
     }

     // These "-on" icons (10, 12, 13, 14, 16, and 4 for tests) are the highlighted variants the
     // click handlers swap in.
     try {
       imageIcon10.setImageLocation(RelativeURL.getURL("Images/ReportMeds-on.gif"));                  
     } catch ( MalformedURLException error ) {  
     }

     try {
       imageIcon12.setImageLocation(RelativeURL.getURL("Images/ReportFood-on.gif"));                  
     } catch ( MalformedURLException error ) {  
     }

     try {
       imageIcon13.setImageLocation(RelativeURL.getURL("Images/ReportExercise-on.gif"));                   
     } catch ( MalformedURLException error ) { 
     }

     try {
       imageIcon14.setImageLocation(RelativeURL.getURL("Images/ReportNotes-on.gif"));                   
     } catch ( MalformedURLException error ) { 
     }
  
     try {
         imageIcon15.setImageLocation(RelativeURL.getURL("Images/ReportCardio.gif"));
     }
     catch(MalformedURLException error) { }
     
     try {
         imageIcon16.setImageLocation(RelativeURL.getURL("Images/ReportCardio-on.gif"));
     }
     catch(MalformedURLException error) { }
     
     JButton2.setRequestFocusEnabled(false);
     JButton2.setActionCommand("Note");
     JButton2.setContentAreaFilled(false);
     JButton2.setBorderPainted(false);
     JButton2.setOpaque(false);
     JButton2.setFocusPainted(false);
     add(JButton2);
     JButton2.setFont(new Font("Dialog", Font.BOLD, 11));
     JButton2.setBounds(5,2, 74, 56);
     
     try {
         imageIcon2.setImageLocation(RelativeURL.getURL("Images/ReportTests.gif"));
     }
     catch(MalformedURLException error){   }
     
     try {
         imageIcon4.setImageLocation(RelativeURL.getURL("Images/ReportTests-on.gif"));
     }
     catch(MalformedURLException error){    }
         
    // This plain-icon pairing must match turnOffAllButtons, which assigns the same icons to reset
    // the strip.
    JButton7.setIcon( imageIcon7);   
    JButton3.setIcon( imageIcon3);     
    JButton2.setIcon(imageIcon2);
    // Only JButton2 also gets its "-on" icon as the pressed icon, so it shows highlighted while
    // held down as well as after a click.
    JButton2.setPressedIcon(imageIcon4);
    JButton6.setIcon( imageIcon6);       
    JButton5.setIcon( imageIcon5);     
    JButton8.setIcon( imageIcon15);     

    SymAction lSymAction = new SymAction();
    JButton3.addActionListener(lSymAction);
    JButton5.addActionListener(lSymAction);
    JButton6.addActionListener(lSymAction);
    JButton7.addActionListener(lSymAction);
    JButton2.addActionListener(lSymAction);
    JButton8.addActionListener(lSymAction);
  }

  public NotesSubPanel_A(PanelEvent parmPE)
  {
    this();
    pe = parmPE;
     
  }


	/**
	 * Field initialisers run before the constructor body, so these buttons already exist when the
	 * constructor above configures them.
	 */
	JButton JButton3 = new JButton();
	JButton JButton5 = new JButton();
	JButton JButton6 = new JButton();
	JButton JButton7 = new JButton();
	JButton JButton8 = new JButton();

//	Note Report Button selection Images
	ImageIcon imageIcon3 = new ImageIcon();
	ImageIcon imageIcon5 = new ImageIcon();
	ImageIcon imageIcon6 = new ImageIcon();
	ImageIcon imageIcon7 = new ImageIcon();

//	Button selection
	ImageIcon imageIcon10 = new ImageIcon();
	ImageIcon imageIcon12 = new ImageIcon();
	ImageIcon imageIcon13 = new ImageIcon();
	ImageIcon imageIcon14 = new ImageIcon();
	ImageIcon imageIcon15 = new ImageIcon();
	ImageIcon imageIcon16 = new ImageIcon();
	JButton JButton2 = new JButton();
	ImageIcon imageIcon2 = new ImageIcon();
	ImageIcon imageIcon4 = new ImageIcon();
  /**
   * Checks the buttons in the order 2, 3, 5, 6, 7, 8 and returns the number of the first one that
   * reports isSelected, or 0 if none does. No code in this class calls setSelected; the handlers
   * record the choice through the icons and SessionStore.NotesType, using the same numbers.
   */
  public int getSelected()
  {

   if (JButton2.isSelected() )
   {
     return 2;
   }
   if (JButton3.isSelected() )
    {
      return 3;
    }
    if (JButton5.isSelected() )
    {
      return 5;
    }
    if (JButton6.isSelected() )
    {
      return 6;
    }
    if (JButton7.isSelected() )
    {
      return 7;
    }
    if (JButton8.isSelected() )
    {
      return 8;
    }
    return 0;
  }


  class SymAction implements ActionListener
  {
    /**
     * Matches the source by identity against each button field; an event from any other component
     * falls through with no effect.
     */
    public void actionPerformed(ActionEvent event)
    {
      Object object = event.getSource();
      if (object == JButton2)
	JButton2_actionPerformed(event);
      else if (object == JButton3)
	JButton3_actionPerformed(event);
      else if (object == JButton5)
	JButton5_actionPerformed(event);
      else if (object == JButton6)
	JButton6_actionPerformed(event);
      else if (object == JButton7)
	JButton7_actionPerformed(event);
     else if (object == JButton8)
        JButton8_actionPerformed(event);
    }
  }

  /**
   * Every handler follows this order: reset all icons first and then highlight the clicked one, so
   * exactly one "-on" icon shows. Next it publishes the messages and NotesType (2 here, the
   * button's number), and it calls pe.Back last, so the callback already sees the new values.
   */
  void JButton2_actionPerformed(ActionEvent event)
  {
     turnOffAllButtons();
     JButton2.setIcon( imageIcon4);


    SessionStore.Message01="You selected the test report.";
    SessionStore.Message02="This report contains various test statistics and listings.";

    SessionStore.NotesType = 2;

    pe.Back(this, null);
  }

  void JButton3_actionPerformed(ActionEvent event)
  {
      turnOffAllButtons();
      JButton3.setIcon(imageIcon10 );

    SessionStore.Message01="You selected the medication report.";
    SessionStore.Message02="This report lists medications used and prescribed.";

    SessionStore.NotesType = 3;

    pe.Back(this, null);
  }


  void JButton5_actionPerformed(ActionEvent event)
  {
      turnOffAllButtons();
      JButton5.setIcon(imageIcon12 );

    SessionStore.Message01="You selected the food and nutrient report.";
    SessionStore.Message02="This report contains various nutrient and calorie statistics and listings.";

    SessionStore.NotesType = 5;

    pe.Back(this, null);
  }


  void JButton6_actionPerformed(ActionEvent event)
  {
	  turnOffAllButtons();
	  JButton6.setIcon(imageIcon13 );

    SessionStore.Message01="You selected the exercise report.";
    SessionStore.Message02="This report contains various activity and calories spent statistics and listings.";

    SessionStore.NotesType = 6;

    pe.Back(this, null);
  }


  void JButton7_actionPerformed(ActionEvent event)
  {
	  turnOffAllButtons();
	  JButton7.setIcon( imageIcon14);

    SessionStore.Message01="You selected the notes report.";
    SessionStore.Message02="This report lists the notes you recorded by note type.";

    SessionStore.NotesType = 7;

    pe.Back(this, null);
  }

  /**
   * Cardio's icon pair is imageIcon15 (plain) and imageIcon16 (-on).
   */
  void JButton8_actionPerformed(ActionEvent event)
  {
	  turnOffAllButtons();
	  JButton8.setIcon( imageIcon16);

    SessionStore.Message01="You selected the cardio report.";
    SessionStore.Message02="This report lists the cardio records you collected.";

    SessionStore.NotesType = 8;

    pe.Back(this, null);
 
  }
  
  /**
   * Restores the plain icon on all six buttons and clears whatever highlight an earlier click
   * left.
   */
  private void turnOffAllButtons(){
	     JButton2.setIcon( imageIcon2);
	      JButton3.setIcon(imageIcon3 );
	      JButton5.setIcon(imageIcon5 );
	      JButton6.setIcon(imageIcon6 );
	      JButton7.setIcon( imageIcon7);      
	      JButton8.setIcon( imageIcon15 );
	      
  }
}
