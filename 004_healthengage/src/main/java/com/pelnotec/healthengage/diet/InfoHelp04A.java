/*
 * Shows an editable, scrolling notes area for one of four care-note slots on the current user,
 * with the slot chosen by SessionStore.CurrentCareNotesType in the range 0 to 3. init() fills the
 * prompt and loads that slot's text. The Done handler writes the text back to the slot for the
 * type current at press time, then calls pe.Back. A type outside 0 to 3 shows an empty area and
 * stores nothing. Both steps read the same shared session fields, so the type has to stay the same
 * between init() and Done.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

import org.apache.log4j.Logger;

/**	This class provides a panel for entering the care notes of the current care notes type.
*
*/

public class InfoHelp04A extends JPanel {

	/**
	 * Only init() uses this logger, for an entry trace.
	 */
	private static Logger logger = Logger.getLogger(InfoHelp04A.class);
	
	private PanelEvent pe;	// PanelEvent used to communicate with the other panels

	/**
	 * Done is the only control with a listener.
	 */
	JButton JButton2 = new JButton();
	JPanel JPanel1 = new JPanel();
	/**
	 * JTextArea1 is the read-only prompt; JTextArea2 is the editable notes area shown inside the
	 * scroll pane.
	 */
	JTextArea JTextArea1 = new JTextArea();
	JScrollPane JScrollPane1 = new JScrollPane();
	JTextArea JTextArea2 = new JTextArea();
	TitledBorder titledBorder1 = new TitledBorder();

//------------------------------------------------------------------------------


	public void init() {

logger.debug("\nInfoHelp04A.init() ====>>>>");

		String S = "Please enter care notes below:";

		// Starting from an empty string clears text left from an earlier slot when no type
		// matches.
		String Notes = "";
		// The four checks are independent, and since the type holds one value, at most one of them
		// assigns Notes.
		if (SessionStore.CurrentCareNotesType == 0) Notes = SessionStore.CurrentUser.getGlucoseCareNotes01();
		if (SessionStore.CurrentCareNotesType == 1) Notes = SessionStore.CurrentUser.getGlucoseCareNotes02();
		if (SessionStore.CurrentCareNotesType == 2) Notes = SessionStore.CurrentUser.getGlucoseCareNotes03();
		if (SessionStore.CurrentCareNotesType == 3) Notes = SessionStore.CurrentUser.getGlucoseCareNotes04();

		// This replaces the placeholder prompt that the constructor set.
		JTextArea1.setText(S);
		JTextArea2.setText(Notes);

	}
	

	public InfoHelp04A() {
		
		// With a null layout every component is placed by its own setBounds call.
		setLayout(null);
		setBackground(new java.awt.Color(224,233,244));
		setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
		setSize(700, 370);
		
		JButton2.setText("Done");
		JButton2.setActionCommand("Done");
		add(JButton2);
		JButton2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(267, 290, 65, 20);
		
		// JPanel1 has its own null layout, so the bounds of its children are relative to JPanel1,
		// not to this panel.
		JPanel1.setBorder(titledBorder1);
		JPanel1.setLayout(null);
		add(JPanel1);
		JPanel1.setBackground(new java.awt.Color(224,233,244));
		JPanel1.setBounds(10, 10, 580, 270);
		
		JTextArea1.setText("Please enter Care Notes for Goal 1");
		JTextArea1.setLineWrap(true);
		JTextArea1.setWrapStyleWord(true);
		JTextArea1.setEditable(false);
		JPanel1.add(JTextArea1);
		JTextArea1.setBackground(new java.awt.Color(224,233,244));
		JTextArea1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JTextArea1.setBounds(12, 25, 432, 19);
		
		JScrollPane1.setAutoscrolls(true);
		// The vertical scrollbar always shows, and line wrapping keeps the text within the width,
		// so long notes scroll only vertically.
		JScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setOpaque(true);
		JPanel1.add(JScrollPane1);
		JScrollPane1.setBounds(10,46,556,209);
		
		JTextArea2.setLineWrap(true);
		JTextArea2.setWrapStyleWord(true);
		JScrollPane1.getViewport().add(JTextArea2);
		JTextArea2.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
		JTextArea2.setBounds(0,0,536,205);
		
		titledBorder1.setTitleFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		titledBorder1.setTitle(" Care Notes  ");
		titledBorder1.setTitleColor(java.awt.Color.black);

		SymAction lSymAction = new SymAction();
		JButton2.addActionListener(lSymAction);

		// Final placement is 80 pixels down in the parent, overriding the earlier setSize.
		setBounds(0,80,700,370);

		String osName = System.getProperty("os.name");		// These next lines pick up some differentiation in color handling for MAC's
		java.awt.Color FLColor = new java.awt.Color(224,234,244);				

		if (osName.startsWith("Mac")) {			// Apparently there's something different about how they handle the colors
			JButton2.setBackground(FLColor);	// so I set these at this level to prevent graying out of my colors.
			}

	}


	/**
	 * pe is assigned only here, and the Done handler calls it, so navigation depends on this
	 * constructor.
	 */
	public InfoHelp04A(PanelEvent evt) {
	
		this();		//Builds the panel with the no-argument constructor
		pe = evt;
	}

	
//------------------------------------------------------------------------------
		
	void JButton2_actionPerformed(ActionEvent event) {
	
	// Store the care notes in the User Object and then go back to the previous panel
	
		String Notes = JTextArea2.getText();

		// The same type-to-slot mapping as init() is used, read again when Done is pressed.
		if (SessionStore.CurrentCareNotesType == 0) SessionStore.CurrentUser.setGlucoseCareNotes01(Notes);
		if (SessionStore.CurrentCareNotesType == 1) SessionStore.CurrentUser.setGlucoseCareNotes02(Notes);
		if (SessionStore.CurrentCareNotesType == 2) SessionStore.CurrentUser.setGlucoseCareNotes03(Notes);
		if (SessionStore.CurrentCareNotesType == 3) SessionStore.CurrentUser.setGlucoseCareNotes04(Notes);

		pe.Back(this, null);
	}
	
	
//------------------------------------------------------------------------------
		
	class SymAction implements java.awt.event.ActionListener {
	
		public void actionPerformed(java.awt.event.ActionEvent event) {
		
			Object object = event.getSource();
			// Only JButton2 events are handled; any other source is ignored.
			if (object == JButton2) JButton2_actionPerformed(event);
		}
	}
}
