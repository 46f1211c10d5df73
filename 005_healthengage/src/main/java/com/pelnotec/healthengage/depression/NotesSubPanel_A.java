/*
 * Builds a strip of eleven borderless image buttons, each picking one report type, and tracks
 * which one is active by swapping icons. Every button feeds one shared SymAction listener, which
 * dispatches on the event source to a per-button handler. A handler first restores every button's
 * plain icon, then gives the clicked button its highlighted icon. It writes two description
 * messages and a NotesType code into SessionStore and finally notifies the PanelEvent through
 * Back. The handlers call pe.Back, so clicks reach the listener only when the panel is built with
 * the PanelEvent constructor.
 */
package com.pelnotec.healthengage.depression;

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

public class NotesSubPanel_A extends JPanel {
  /**
   * Set only by the one-argument constructor; the handlers call its Back method after updating
   * SessionStore.
   */
  private PanelEvent pe;

  public NotesSubPanel_A() {
    setLayout( null );
    setBackground( Color.white );
    // Each 74 x 56 button sits at y = 8, with x stepping by 78 from 23 to 803. The last button
    // therefore ends at 877, inside the 900-pixel width.
    setSize( 900,74 );

    // Together these flags remove the button's background, border and focus painting, so only the
    // icon is visible; the same block repeats for every button.
    JButton3.setRequestFocusEnabled(false);
    JButton3.setContentAreaFilled(false);
    JButton3.setBorderPainted(false);
    JButton3.setOpaque(false);
    JButton3.setFocusPainted(false);
    add( JButton3 );
    JButton3.setBounds( 569,8,74,56 );

    JButton5.setRequestFocusEnabled(false);
    JButton5.setContentAreaFilled(false);
    JButton5.setBorderPainted(false);
    JButton5.setOpaque(false);
    JButton5.setFocusPainted(false);
    add( JButton5 );
    JButton5.setBounds( 647,8,74,56 );

    JButton6.setRequestFocusEnabled(false);
    JButton6.setContentAreaFilled(false);
    JButton6.setBorderPainted(false);
    JButton6.setOpaque(false);
    JButton6.setFocusPainted(false);
    add( JButton6 );
    JButton6.setBounds( 725,8,74,56 );

    JButton7.setRequestFocusEnabled(false);
    // SymAction dispatches by event source, so this action command does not decide which handler
    // runs.
    JButton7.setActionCommand("Note");
    JButton7.setContentAreaFilled(false);
    JButton7.setBorderPainted(false);
    JButton7.setOpaque(false);
    JButton7.setFocusPainted(false);
    add( JButton7 );
    JButton7.setFont( new Font( "Dialog", Font.BOLD,11 ) );
    JButton7.setBounds( 803,8,74,56 );

    JButton2.setRequestFocusEnabled(false);
    JButton2.setActionCommand("Note");
    JButton2.setContentAreaFilled(false);
    JButton2.setBorderPainted(false);
    JButton2.setOpaque(false);
    JButton2.setFocusPainted(false);
    add( JButton2 );
    JButton2.setFont( new Font( "Dialog", Font.BOLD,11 ) );
    JButton2.setBounds( 491,8,74,56 );

    JButton4.setRequestFocusEnabled(false);
    JButton4.setContentAreaFilled(false);
    JButton4.setBorderPainted(false);
    JButton4.setOpaque(false);
    JButton4.setFocusPainted(false);
    add( JButton4 );
    JButton4.setBounds( 179,8,74,56 );

    JButton8.setRequestFocusEnabled(false);
    JButton8.setActionCommand("Note");
    JButton8.setContentAreaFilled(false);
    JButton8.setBorderPainted(false);
    JButton8.setOpaque(false);
    JButton8.setFocusPainted(false);
    add( JButton8 );
    JButton8.setFont( new Font( "Dialog", Font.BOLD,11 ) );
    // JButton8 is the leftmost button; left to right the order is JButton8, 11, 4, 1, 9, 10, 2, 3,
    // 5, 6, 7, which does not follow the numbering.
    JButton8.setBounds( 23,8,74,56 );

    JButton1.setRequestFocusEnabled(false);
    JButton1.setContentAreaFilled(false);
    JButton1.setBorderPainted(false);
    JButton1.setOpaque(false);
    JButton1.setFocusPainted(false);
    add( JButton1 );
    JButton1.setBounds( 257,8,74,56 );

    JButton9.setRequestFocusEnabled(false);
    JButton9.setContentAreaFilled(false);
    JButton9.setBorderPainted(false);
    JButton9.setOpaque(false);
    JButton9.setFocusPainted(false);
    add( JButton9 );
    JButton9.setBounds( 335,8,74,56 );

    JButton10.setRequestFocusEnabled(false);
    JButton10.setActionCommand("Note");
    JButton10.setContentAreaFilled(false);
    JButton10.setBorderPainted(false);
    JButton10.setOpaque(false);
    JButton10.setFocusPainted(false);
    add( JButton10 );
    JButton10.setFont( new Font( "Dialog", Font.BOLD,11 ) );
    JButton10.setBounds( 413,8,74,56 );

    JButton11.setRequestFocusEnabled(false);
    JButton11.setActionCommand("Note");
    JButton11.setContentAreaFilled(false);
    JButton11.setBorderPainted(false);
    JButton11.setOpaque(false);
    JButton11.setFocusPainted(false);
    add( JButton11 );
    JButton11.setFont( new Font( "Dialog", Font.BOLD,11 ) );
    JButton11.setBounds( 101,8,74,56 );
    // Each icon is loaded from a path relative to the application's base. A MalformedURLException
    // is ignored, leaving that icon without an image and its button blank.
    try {
      imageIcon3.setImageLocation(RelativeURL.getURL("Images/Reportsleep-on.gif"));
    } catch (MalformedURLException error) {}
    try {
      imageIcon5.setImageLocation(RelativeURL.getURL("Images/ReportsymptomsF-on.gif"));
    } catch (MalformedURLException error) {}
    try {
      imageIcon6.setImageLocation(RelativeURL.getURL("Images/ReportsymptomsD.gif"));
    } catch (MalformedURLException error) {}
    try {
      imageIcon7.setImageLocation(RelativeURL.getURL("Images/ReportsymptomsD-on.gif"));
    } catch (MalformedURLException error) {}
    try {
      imageIcon10.setImageLocation(RelativeURL.getURL("Images/ReporttodoF.gif"));
    } catch (MalformedURLException error) {}
    try {
      imageIcon12.setImageLocation(RelativeURL.getURL("Images/ReporttodoF-on.gif"));
    } catch (MalformedURLException error) {}
    try {
      imageIcon13.setImageLocation(RelativeURL.getURL("Images/ReporttodoD.gif"));
    } catch (MalformedURLException error) {}
    try {
      imageIcon14.setImageLocation(RelativeURL.getURL("Images/ReporttodoD-on.gif"));
    } catch (MalformedURLException error) {}
    try {
      imageIcon2.setImageLocation(RelativeURL.getURL("Images/Reportsleep.gif"));
    } catch (MalformedURLException error) {}
    try {
      imageIcon4.setImageLocation(RelativeURL.getURL("Images/ReportsymptomsF.gif"));
    } catch (MalformedURLException error) {}
    try {
      imageIcon1.setImageLocation(RelativeURL.getURL("Images/ReportMeds.gif"));
    } catch (MalformedURLException error) {}
    try {
      imageIcon8.setImageLocation(RelativeURL.getURL("Images/ReportMeds-on.gif"));
    } catch (MalformedURLException error) {}
    try {
      imageIcon9.setImageLocation(RelativeURL.getURL("Images/ReportTests.gif"));
    } catch (MalformedURLException error) {}
    try {
      imageIcon11.setImageLocation(RelativeURL.getURL("Images/ReportTests-on.gif"));
    } catch (MalformedURLException error) {}
    try {
        imageIcon15.setImageLocation(RelativeURL.getURL("Images/ReportFood.gif"));
      } catch (MalformedURLException error1) {}
      try {
        imageIcon16.setImageLocation(RelativeURL.getURL("Images/ReportFood-on.gif"));
      } catch (MalformedURLException error2) {}
    try {
          imageIcon17.setImageLocation(RelativeURL.getURL("Images/ReportExercise.gif"));
        } catch (MalformedURLException error1) {}
        try {
          imageIcon18.setImageLocation(RelativeURL.getURL("Images/ReportExercise-on.gif"));
        } catch (MalformedURLException error2) {}
    try {
           imageIcon19.setImageLocation(RelativeURL.getURL("Images/ReportNotes.gif"));
         } catch (MalformedURLException error1) {}
         try {
           imageIcon20.setImageLocation(RelativeURL.getURL("Images/ReportNotes-on.gif"));
         } catch (MalformedURLException error2) {} 
    try {
            imageIcon21.setImageLocation(RelativeURL.getURL("Images/ReportHealth.gif"));
          } catch (MalformedURLException error1) {}
          try {
            imageIcon22.setImageLocation(RelativeURL.getURL("Images/ReportHealth-on.gif"));
          } catch (MalformedURLException error2) {} 

    // Initial icons, set after all locations are loaded so each button shows an image from the
    // start.
    JButton7.setIcon( imageIcon13 );
    JButton4.setIcon( imageIcon1 );
    JButton11.setIcon( imageIcon21 );
    JButton10.setIcon( imageIcon19 );
    JButton9.setIcon( imageIcon17 );
    JButton1.setIcon( imageIcon16 );
    JButton6.setIcon( imageIcon10 );
    JButton3.setIcon( imageIcon4 );
    JButton5.setIcon( imageIcon6 );
    JButton2.setIcon( imageIcon2 );
    JButton8.setIcon( imageIcon9 );

    // A single listener instance serves all eleven buttons and tells them apart in
    // actionPerformed.
    SymAction lSymAction = new SymAction();
    JButton3.addActionListener(lSymAction);
    JButton5.addActionListener(lSymAction);
    JButton6.addActionListener(lSymAction);
    JButton7.addActionListener(lSymAction);
    JButton2.addActionListener(lSymAction);
    JButton8.addActionListener(lSymAction);
    JButton4.addActionListener(lSymAction);
    JButton1.addActionListener(lSymAction);
    JButton9.addActionListener(lSymAction);
    JButton10.addActionListener(lSymAction);
    JButton11.addActionListener(lSymAction);
  }

  /**
   * this() runs first, so the whole layout and listener wiring exist before pe is assigned.
   */
  public NotesSubPanel_A(PanelEvent event) {
    this();
    pe = event;
  }

  ImageIcon imageIcon3 = new ImageIcon();
  ImageIcon imageIcon5 = new ImageIcon();
  ImageIcon imageIcon6 = new ImageIcon();
  ImageIcon imageIcon7 = new ImageIcon();
  ImageIcon imageIcon10 = new ImageIcon();
  ImageIcon imageIcon12 = new ImageIcon();
  ImageIcon imageIcon13 = new ImageIcon();
  ImageIcon imageIcon14 = new ImageIcon();
  JButton JButton3 = new JButton();
  JButton JButton5 = new JButton();
  JButton JButton6 = new JButton();
  JButton JButton7 = new JButton();
  JButton JButton2 = new JButton();
  JButton JButton4 = new JButton();
  JButton JButton8 = new JButton();
  JButton JButton1 = new JButton();
  JButton JButton9 = new JButton();
  JButton JButton10 = new JButton();
  JButton JButton11 = new JButton();
  ImageIcon imageIcon2 = new ImageIcon();
  ImageIcon imageIcon4 = new ImageIcon();
  ImageIcon imageIcon1 = new ImageIcon();
  ImageIcon imageIcon8 = new ImageIcon();
  ImageIcon imageIcon9 = new ImageIcon();
  ImageIcon imageIcon11 = new ImageIcon();
  ImageIcon imageIcon15 = new ImageIcon();
  ImageIcon imageIcon16 = new ImageIcon();
  ImageIcon imageIcon17 = new ImageIcon();
  ImageIcon imageIcon18 = new ImageIcon();
  ImageIcon imageIcon19 = new ImageIcon();

  ImageIcon imageIcon20 = new ImageIcon();

  ImageIcon imageIcon21 = new ImageIcon();
  ImageIcon imageIcon22 = new ImageIcon();

    // returns 0 if nothing is selected, otherwise the number of the selected button.
  public int getSelected() {
    if ( JButton2.isSelected() ) {
      return 2;
    } else if ( JButton3.isSelected() ) {
      return 3;
    } else if ( JButton5.isSelected() ) {
      return 5;
    } else if ( JButton6.isSelected() ) {
      return 6;
    } else if ( JButton7.isSelected() ) {
      return 7;
    }

    return 0;
  }



  /**
   * Matches the source by reference against each button field, so a source that is none of the
   * eleven buttons is ignored.
   */
  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if ( object == JButton2 ) {
        JButton2_actionPerformed( event );
      } else if ( object == JButton3 ) {
        JButton3_actionPerformed( event );
      } else if ( object == JButton5 ) {
        JButton5_actionPerformed( event );
      } else if ( object == JButton6 ) {
        JButton6_actionPerformed( event );
      } else if ( object == JButton7 ) {
        JButton7_actionPerformed( event );
      } else if ( object == JButton8 ) {
        JButton8_actionPerformed( event );
      } else if ( object == JButton4 ) {
        JButton4_actionPerformed( event );
      }else if ( object == JButton1 ) {
        JButton1_actionPerformed( event );
      }else if ( object == JButton9 ) {
        JButton9_actionPerformed( event );
      }else if ( object == JButton10 ) {
        JButton10_actionPerformed( event );
      }else if ( object == JButton11 ) {
        JButton11_actionPerformed( event );
      }

    }
  }

  //JButton2
  void JButton2_actionPerformed(ActionEvent event) {
    // Resetting all icons before setting the highlighted one leaves exactly one button
    // highlighted; reversing the two steps would overwrite the highlight.
    turnOffAllButtons();
    JButton2.setIcon(imageIcon3);
    // The messages and type code are written before pe.Back, so the listener sees the new values
    // when it is notified.
    SessionStore.Message01 = "You selected the sleep report.";
    SessionStore.Message02 = "This report shows your sleep duration for a given time period.";
    // JButton2 through JButton7 store their own number as the type code; e.g. this handler stores
    // 2.
    SessionStore.NotesType = 2;
    pe.Back(this,null);
  }

  //JButton3
  void JButton3_actionPerformed(ActionEvent event) {
    turnOffAllButtons();
    // imageIcon5 is the highlighted partner of imageIcon4, which turnOffAllButtons restores.
    JButton3.setIcon(imageIcon5);
    SessionStore.Message01 = "You selected the symptom (by frequency) report.";
    SessionStore.Message02 = "This report lists your visible symptoms by the number of occurrences.";
    SessionStore.NotesType=3;
    pe.Back(this,null);
  }

  //JButton5
  void JButton5_actionPerformed(ActionEvent event) {
    turnOffAllButtons();
    // imageIcon7 highlights this button; turnOffAllButtons puts back imageIcon6.
    JButton5.setIcon(imageIcon7);
    SessionStore.Message01 = "You selected the symptom (by day) report.";
    SessionStore.Message02 = "This report lists your visible symptoms by date.";
    SessionStore.NotesType=5;
    pe.Back(this,null);
  }

  //JButton6
  void JButton6_actionPerformed(ActionEvent event) {
    turnOffAllButtons();
    // imageIcon12 highlights this button; turnOffAllButtons puts back imageIcon10.
    JButton6.setIcon(imageIcon12);
    SessionStore.Message01 = "You selected the to do task (by frequency) report.";
    SessionStore.Message02 = "This report lists your visible to do tasks by the number of occurrences.";
    SessionStore.NotesType=6;
    pe.Back(this,null);
  }

  //JButton7
 void JButton7_actionPerformed(ActionEvent event) {
    turnOffAllButtons();
    // imageIcon14 highlights this button; turnOffAllButtons puts back imageIcon13.
    JButton7.setIcon( imageIcon14 );
    SessionStore.Message01 = "You selected the to do task (by date) report.";
    SessionStore.Message02 = "This report lists your visible to do tasks by date.";
    SessionStore.NotesType=7;
    pe.Back(this,null);
  }

  /**
   * Gives every one of the eleven buttons its plain icon; each handler calls this first and then
   * sets its own highlighted icon.
   */
  private void turnOffAllButtons() {
    JButton2.setIcon(imageIcon2);
    JButton3.setIcon(imageIcon4);
    JButton5.setIcon(imageIcon6);
    JButton6.setIcon(imageIcon10);
    JButton7.setIcon(imageIcon13);
    JButton1.setIcon(imageIcon15);
    JButton4.setIcon(imageIcon1);
    JButton8.setIcon(imageIcon9);
    JButton9.setIcon(imageIcon17);
    JButton10.setIcon(imageIcon19);
    JButton11.setIcon(imageIcon21); 

  }

  //JButton8
  void JButton8_actionPerformed(ActionEvent event) {
    turnOffAllButtons();
    // imageIcon11 is the highlighted form of imageIcon9, the plain icon this button gets back on
    // reset.
    JButton8.setIcon(imageIcon11);
    SessionStore.Message01 = "You selected the test report.";
    SessionStore.Message02 = "This report contains various test statistics and listings.";
    // From JButton8 onward the type code no longer matches the button number: JButton8 stores 8,
    // JButton4 9, JButton1 10, JButton9 11, JButton10 12 and JButton11 13.
    SessionStore.NotesType=8;
    pe.Back(this,null);
  }
  //JButton4
  void JButton4_actionPerformed(ActionEvent event) {
    turnOffAllButtons();
    // imageIcon8 highlights this button; the reset restores imageIcon1.
    JButton4.setIcon(imageIcon8);
    SessionStore.Message01 = "You selected the medication report.";
    SessionStore.Message02 = "This report lists medications used and prescribed.";
    SessionStore.NotesType=9;
    pe.Back(this,null);
  }
  // JButton1
  void JButton1_actionPerformed(ActionEvent event) {
    turnOffAllButtons();
    // imageIcon16 highlights this button; turnOffAllButtons sets imageIcon15 as its plain icon.
    JButton1.setIcon(imageIcon16);
    SessionStore.Message01 = "You selected the food and nutrient report.";
    SessionStore.Message02 = "This report contains various nutrient and calorie statistics and listings.";
    SessionStore.NotesType = 10;
    pe.Back(this,null);
  }
  // Button 9
  void JButton9_actionPerformed(ActionEvent event) {
     turnOffAllButtons();
     // imageIcon18 highlights this button; the reset restores imageIcon17.
     JButton9.setIcon(imageIcon18);
     SessionStore.Message01 = "You selected the exercise report.";
     SessionStore.Message02 = "This report contains various activity and calories spent statistics and listings.";
     SessionStore.NotesType = 11;
     pe.Back(this,null);
   }
  // Button 10
  void JButton10_actionPerformed(ActionEvent event) {
     turnOffAllButtons();
     // imageIcon20 highlights this button; the reset restores imageIcon19.
     JButton10.setIcon(imageIcon20);
     SessionStore.Message01 = "You selected the notes report.";
     SessionStore.Message02 = "This report lists the notes you recorded by note type.";
     SessionStore.NotesType = 12;
     pe.Back(this,null);
   }

  // Button 11
  void JButton11_actionPerformed(ActionEvent event) {
     turnOffAllButtons();
     // imageIcon22 highlights this button; the reset restores imageIcon21. Type code 13 is the
     // highest this panel stores.
     JButton11.setIcon(imageIcon22);
     SessionStore.Message01 = "You selected the health report.";
     SessionStore.Message02 = "This report lists the health notes you recorded.";
     SessionStore.NotesType = 13;
     pe.Back(this,null);
   }



}
