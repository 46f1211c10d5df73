/*
 * Edits one of four glucose care-note texts on the current user, choosing the slot by
 * SessionStore.CurrentCareNotesType, where 0 to 3 select notes 01 to 04. init() reads the chosen
 * slot into the editable text area, and Done writes the text area back to the same slot and then
 * calls pe.Back. If the type is outside 0 to 3, the editor opens empty and Done stores nothing.
 * The type should not change between init() and Done, or the text is saved to a different slot
 * than the one it was loaded from.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class InfoHelp04A extends JPanel
{


	private PanelEvent pe;

	public void init() 
	{
		// update page with the user's data
		System.out.println("\nInfoHelp04A.init() ====>>>>" );
		String prompt = "Please enter care notes below:";
		String Notes = "";


        // The checks are separate ifs rather than else-ifs, but since they test distinct values at
        // most one of them matches.
        if( SessionStore.CurrentCareNotesType == 0 )
        {
        	Notes =  SessionStore.CurrentUser.getGlucoseCareNotes01();	
        }
        if( SessionStore.CurrentCareNotesType == 1)
        {
        	Notes =  SessionStore.CurrentUser.getGlucoseCareNotes02();	
        }
        if( SessionStore.CurrentCareNotesType == 2)
        {
        	Notes =  SessionStore.CurrentUser.getGlucoseCareNotes03();	
        }
        if( SessionStore.CurrentCareNotesType == 3)
        {
        	Notes =  SessionStore.CurrentUser.getGlucoseCareNotes04();	
        }

        // This prompt replaces the placeholder text that the constructor puts in the read-only
        // header area.
        JTextArea1.setText( prompt );
		JTextArea2.setText( Notes );

	}

	public InfoHelp04A() 
	{


		setLayout(null);
		setBackground( new Color(224, 233, 244) );
		setFont( new Font("SansSerif", Font.PLAIN, 11) );
		setSize(700,370);
		JButton2.setText( "Done" );
		JButton2.setActionCommand( "Done" );
		add( JButton2 );
		JButton2.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JButton2.setBounds( 267, 290, 65, 20 );
		JPanel1.setBorder( titledBorder1 );
		JPanel1.setLayout( null );
		add( JPanel1 );
		JPanel1.setBackground( new Color(224, 233, 244) );
		JPanel1.setBounds( 10, 10, 580, 270 );
		JTextArea1.setText( "Please enter Care Notes for Goal 1" );
		JTextArea1.setLineWrap( true );
		JTextArea1.setWrapStyleWord( true );
		JTextArea1.setEditable( false );
		JPanel1.add( JTextArea1 );
		JTextArea1.setBackground( new Color(224, 233, 244) );
		JTextArea1.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JTextArea1.setBounds( 12, 25, 432, 19 );
		// The scroll pane always shows a vertical bar; with line wrapping on, long notes scroll
		// down instead of sideways.
		JScrollPane1.setAutoscrolls( true );
		JScrollPane1.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_ALWAYS );
		JScrollPane1.setOpaque( true );
		JPanel1.add( JScrollPane1 );
		JScrollPane1.setBounds( 10, 46, 556, 209 );
		JTextArea2.setLineWrap( true );
		JTextArea2.setWrapStyleWord( true );
		// The notes area is the scroll pane's view, so its text is what Done reads and saves.
		JScrollPane1.getViewport().add( JTextArea2 );
		JTextArea2.setFont( new Font("SansSerif", Font.PLAIN, 11) );
		JTextArea2.setBounds( 0, 0, 536, 205 );
		titledBorder1.setTitleFont( new Font("SansSerif", Font.BOLD, 11) );
		titledBorder1.setTitle( " Care Notes  " );
		titledBorder1.setTitleColor( Color.black );

		// Done is the only button wired up, so leaving this panel through its own controls always
		// saves the text first.
		SymAction lSymAction = new SymAction();
		JButton2.addActionListener(lSymAction);

		//depends of the OS sets the color of elements
		this.setBounds(0,80,700,370);
		String osName = System.getProperty("os.name");
		Color FLColor = new Color( 224, 234, 244 );
		// On Mac only, the Done button gets a light background close to the panel colour.
		if( osName.startsWith("Mac"))
		{
			JButton2.setBackground(FLColor);
			
		}




	
	}
	public InfoHelp04A( PanelEvent evt )
    {
        this();
        pe = evt;
    }
	JButton JButton2 = new JButton();
	JPanel JPanel1 = new JPanel();
	JTextArea JTextArea1 = new JTextArea();
	JScrollPane JScrollPane1 = new JScrollPane();
	JTextArea JTextArea2 = new JTextArea();
	TitledBorder titledBorder1 = new TitledBorder();


	class SymAction implements ActionListener 
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if ( object == JButton2 )
				JButton2_actionPerformed(event);

		}// actionPerformed
	}// SymAction

	void JButton2_actionPerformed(ActionEvent event)
	{
		// The whole text is taken as typed, so an empty area stores an empty string into the
		// chosen slot.
		String Notes =  JTextArea2.getText();

        if( SessionStore.CurrentCareNotesType == 0)
        {
        	SessionStore.CurrentUser.setGlucoseCareNotes01( Notes );
        }
        if( SessionStore.CurrentCareNotesType == 1)
        {
        	SessionStore.CurrentUser.setGlucoseCareNotes02( Notes );
        }
        if( SessionStore.CurrentCareNotesType == 2)
        {
        	SessionStore.CurrentUser.setGlucoseCareNotes03( Notes );
        }
        if( SessionStore.CurrentCareNotesType == 3)
        {
        	SessionStore.CurrentUser.setGlucoseCareNotes04( Notes );
        }

		pe.Back( this, null );
	}
}
