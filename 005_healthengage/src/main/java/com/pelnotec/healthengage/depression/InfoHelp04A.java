/*
 * Edits one of four care-note texts held on SessionStore.CurrentUser, picked by
 * SessionStore.CurrentCareNotesType from 0 to 3. init() loads the chosen note into a scrolling
 * text area. Done writes the area's text back to the same slot and then calls pe.Back. For any
 * other type value the area starts empty and Done stores nothing. CurrentCareNotesType must
 * therefore be set before init() and left unchanged until Done.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class InfoHelp04A extends JPanel {
   
   /**
    * This replaces the prompt set in the constructor and loads the note chosen by the type. For
    * example, type 2 reads getGlucoseCareNotes03 into the area.
    */
   public void init() {
       System.out.println("\nInfoHelp04A.init() ====>>>>");
       String goalStepTxt = "Please enter care notes below:" ;        
       // Stays empty when the type is outside 0 to 3, which clears any text left from an earlier
       // use of the panel.
       String careNotesTxt = "";
       if(SessionStore.CurrentCareNotesType == 0){
           careNotesTxt = SessionStore.CurrentUser.getGlucoseCareNotes01();
       }

       if(SessionStore.CurrentCareNotesType == 1){
           careNotesTxt = SessionStore.CurrentUser.getGlucoseCareNotes02();
       }

       if(SessionStore.CurrentCareNotesType == 2){
           careNotesTxt = SessionStore.CurrentUser.getGlucoseCareNotes03();
       }

       if(SessionStore.CurrentCareNotesType == 3){
           careNotesTxt = SessionStore.CurrentUser.getGlucoseCareNotes04();
       }
       
       goalText.setText(goalStepTxt); 
       notesArea.setText(careNotesTxt); 		
	}
	
   /**
    * Builds a null-layout panel that nests a bordered notes panel, which holds a read-only prompt
    * above a wrapped text area in a scroll pane.
    */
   public InfoHelp04A() {
      setLayout( null );
      setBackground( new Color( 224, 233, 244 ) );
      setFont( new Font("SansSerif", Font.PLAIN, 11) );
      setSize( 600,320 );
      
      doneButton.setText( "Done" );
      doneButton.setActionCommand( "Done" );
      add( doneButton );
      doneButton.setFont( new Font("SansSerif", Font.BOLD, 11) );
      doneButton.setBounds( 267,290,65,20 );
      notesPanel.setBorder( titledBorder1 );
      
      notesPanel.setLayout( null );
      
      add( notesPanel );
      notesPanel.setBackground( new Color( 224, 233, 244) );
      
      notesPanel.setBounds( 10,10,580,270 );
      
      goalText.setText( "Please enter Care Notes for Goal 1" );
      goalText.setLineWrap( true );
      goalText.setWrapStyleWord( true );
      // Read-only because it serves only as the prompt line above the notes.
      goalText.setEditable( false );
      
      notesPanel.add( goalText );
      goalText.setBackground( new Color( 224, 233, 244) );
      goalText.setFont( new Font("SansSerif", Font.BOLD, 11) );
      goalText.setBounds( 12,25,432,19 );
      notesScroll.setAutoscrolls( true );
      // The vertical bar always shows; with word wrap on, long lines wrap instead of scrolling
      // sideways.
      notesScroll.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_ALWAYS );
      
      notesPanel.add( notesScroll );
      notesScroll.setBounds( 10,46,556,209 );
      notesArea.setLineWrap( true );
      notesArea.setWrapStyleWord( true );
      
      // The area goes into the viewport so the scroll pane scrolls it.
      notesScroll.getViewport().add( notesArea );
      notesArea.setFont( new Font("SansSerif", Font.PLAIN, 11) );
      notesArea.setBounds( 0,0,536,205 );
      titledBorder1.setTitleFont( new Font("SansSerif", Font.BOLD, 11) );
      titledBorder1.setTitle( " Care Notes  " );
      titledBorder1.setTitleColor( Color.black );
      
      SymAction lSymAction = new SymAction();
      doneButton.addActionListener(lSymAction);
      
        // This comes last, so the panel ends up at 700 by 370 at y = 80, overriding the 600 by 320
        // set above.
        setBounds(0, 80, 700, 370);
        String os = System.getProperty("os.name");
        Color FLColor = new Color(0xe0, 0xea, 0xf4);
        if(os.startsWith("Mac")){
            doneButton.setBackground(FLColor);
        }
   }// end constructor.
       
   public InfoHelp04A(PanelEvent evt){
	   this();
	   pe = evt;
   }
       
   JButton doneButton = new JButton();
   JPanel notesPanel = new JPanel();
   JTextArea goalText = new JTextArea();
   JScrollPane notesScroll = new JScrollPane();
   JTextArea notesArea = new JTextArea();
   TitledBorder titledBorder1 = new TitledBorder();

   
   private PanelEvent pe = null;
   
   class SymAction implements java.awt.event.ActionListener {
       public void actionPerformed(java.awt.event.ActionEvent event) {
	  Object object = event.getSource();
	  if (object == doneButton)
	     doneButton_actionPerformed(event);
       }
   }

   /**
    * Saves the area's text under the same type that init() read. It then returns with pe.Back
    * rather than a forward step.
    */
   void doneButton_actionPerformed(java.awt.event.ActionEvent event) {
       String careNotesTxt = notesArea.getText();
       
       if(SessionStore.CurrentCareNotesType == 0){
           SessionStore.CurrentUser.setGlucoseCareNotes01(careNotesTxt) ;
       }  

       if(SessionStore.CurrentCareNotesType == 1){
           SessionStore.CurrentUser.setGlucoseCareNotes02(careNotesTxt) ;
       }  

       if(SessionStore.CurrentCareNotesType == 2){
           SessionStore.CurrentUser.setGlucoseCareNotes03(careNotesTxt) ;
       }  
       
       if(SessionStore.CurrentCareNotesType == 3){
           SessionStore.CurrentUser.setGlucoseCareNotes04(careNotesTxt) ;
       }              
 		
		pe.Back(this, null);

	}
	
}
