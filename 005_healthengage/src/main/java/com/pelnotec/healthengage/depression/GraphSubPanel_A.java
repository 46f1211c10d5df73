/*
 * Builds a fixed-size strip of nineteen icon-only buttons, each of which selects one chart. The
 * constructor wires every button to one shared SymAction listener, places each button by absolute
 * bounds and loads two icons per button: an off icon shown normally and an on icon shown while
 * that button is selected. A click goes through SymAction to that button's handler. The handler
 * resets every button to its off icon with turnOffAllButtons, lights the clicked one, writes two
 * messages and a chart type code into static SessionStore fields, and then calls pe.Back. Clicks
 * therefore need the PanelEvent constructor, because the no-argument constructor never sets pe.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.lanretro.itools.javax.swing.icons.ImageIcon;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;

import javax.swing.JButton;
import javax.swing.JPanel;

import symantec.itools.net.RelativeURL;

/**
 * Uses absolute positioning, so its size comes from setSize and getPreferredSize rather than from
 * a layout manager; both give 1519 by 70.
 */
public class GraphSubPanel_A extends JPanel
{
    /**
     * Callback told about each chart selection. Only the one-argument constructor sets it; after
     * the no-argument constructor it stays null, and any click then throws a NullPointerException
     * at pe.Back.
     */
    private PanelEvent pe;
    
	/**
	 * Field initializers run before this body, so every button and icon used here already exists
	 * when listeners are registered. One SymAction instance serves all nineteen buttons and tells
	 * clicks apart by their source.
	 */
	public GraphSubPanel_A()
	{
		//{{REGISTER_LISTENERS
		SymAction lSymAction = new SymAction();
		JButton7.addActionListener(lSymAction);
		JButton8.addActionListener(lSymAction);
		JButton9.addActionListener(lSymAction);
		JButton10.addActionListener(lSymAction);
		JButton11.addActionListener(lSymAction);
		JButton21.addActionListener(lSymAction);
		JButton22.addActionListener(lSymAction);
		JButton23.addActionListener(lSymAction);
		JButton24.addActionListener(lSymAction);
		JButton25.addActionListener(lSymAction);
		JButton26.addActionListener(lSymAction);
		JButton27.addActionListener(lSymAction);
		JButton28.addActionListener(lSymAction);
		JButton29.addActionListener(lSymAction);
		JButton30.addActionListener(lSymAction);
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JButton3.addActionListener(lSymAction);
		JButton4.addActionListener(lSymAction);
		//}}
		setLayout(null);
		// With a null layout, each child gets its size only from its setBounds call below; a
		// button added without bounds would keep a zero size and never show.
		setBackground(Color.white);
		getInsets();
		// Matches getPreferredSize. Nineteen slots of 74 pixels starting at x=6 end at
		// 6+19*74=1412, so the right-hand part of the 1519-pixel width stays empty.
		setSize(1519,70);
		
		//{{INIT_CONTROLS
		JButton7.setRequestFocusEnabled(false);
		// With content fill, border, opacity and focus painting all off, only the icon is drawn
		// over the white panel background. setRequestFocusEnabled(false) asks that a mouse click
		// not move keyboard focus onto the button.
		JButton7.setContentAreaFilled(false);
		JButton7.setBorderPainted(false);
		add(JButton7);
		// Buttons sit in 74-pixel slots at y=2, each 56 pixels high. JButton7 starts at x=6, and
		// each later slot adds 74, so JButton8 starts at 80 and JButton9 at 154.
		JButton7.setBounds(6,2,74,56);
		JButton8.setRequestFocusEnabled(false);
		// Only some buttons get an action command string. SymAction dispatches on the event source
		// object, so these strings do not decide which handler runs.
		JButton8.setActionCommand("Weight");
		JButton8.setContentAreaFilled(false);
		JButton8.setBorderPainted(false);
		add(JButton8);
		JButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton8.setBounds(80,2,74,56);
		JButton9.setRequestFocusEnabled(false);
		JButton9.setActionCommand("BP");
		JButton9.setContentAreaFilled(false);
		JButton9.setBorderPainted(false);
		add(JButton9);
		JButton9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton9.setBounds(154,2,74,56);
		JButton10.setRequestFocusEnabled(false);
		JButton10.setActionCommand("Physical");
		JButton10.setContentAreaFilled(false);
		JButton10.setBorderPainted(false);
		add(JButton10);
		JButton10.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton10.setBounds(228,2,74,56);
		JButton11.setRequestFocusEnabled(false);
		JButton11.setActionCommand("Emotional");
		JButton11.setContentAreaFilled(false);
		JButton11.setBorderPainted(false);
		add(JButton11);
		JButton11.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton11.setBounds(302,2,74,56);
		JButton21.setRequestFocusEnabled(false);
		JButton21.setContentAreaFilled(false);
		JButton21.setBorderPainted(false);
		add(JButton21);
		JButton21.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton21.setBounds(376,2,74,56);
		JButton22.setRequestFocusEnabled(false);
		JButton22.setContentAreaFilled(false);
		JButton22.setBorderPainted(false);
		add(JButton22);
		JButton22.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton22.setBounds(450,2,74,56);
		JButton23.setRequestFocusEnabled(false);
		JButton23.setContentAreaFilled(false);
		JButton23.setBorderPainted(false);
		add(JButton23);
		JButton23.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton23.setBounds(598,2,74,56);
		JButton24.setRequestFocusEnabled(false);
		JButton24.setContentAreaFilled(false);
		JButton24.setBorderPainted(false);
		add(JButton24);
		JButton24.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton24.setBounds(672,2,74,56);
		JButton25.setRequestFocusEnabled(false);
		JButton25.setContentAreaFilled(false);
		JButton25.setBorderPainted(false);
		add(JButton25);
		JButton25.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton25.setBounds(746,2,74,56);
		JButton26.setRequestFocusEnabled(false);
		JButton26.setContentAreaFilled(false);
		JButton26.setBorderPainted(false);
		add(JButton26);
		JButton26.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton26.setBounds(820,2,74,56);
		JButton27.setRequestFocusEnabled(false);
		JButton27.setContentAreaFilled(false);
		JButton27.setBorderPainted(false);
		add(JButton27);
		JButton27.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton27.setBounds(894,2,74,56);
		JButton28.setRequestFocusEnabled(false);
		JButton28.setContentAreaFilled(false);
		JButton28.setBorderPainted(false);
		add(JButton28);
		JButton28.setFont(new Font("SansSerif", Font.BOLD, 11));
		// JButton28 takes the x=524 slot between JButton22 (450) and JButton23 (598), so the
		// left-to-right order on screen differs from the order of the field numbers.
		JButton28.setBounds(524,2,74,56);
		JButton29.setRequestFocusEnabled(false);
		JButton29.setContentAreaFilled(false);
		JButton29.setBorderPainted(false);
		add(JButton29);
		JButton29.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton29.setBounds(968,2,74,56);
		JButton30.setRequestFocusEnabled(false);
		JButton30.setContentAreaFilled(false);
		JButton30.setBorderPainted(false);
		add(JButton30);
		JButton30.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton30.setBounds(1042,2,74,56);
		//}}
		JButton7.setOpaque(false);
		// From here on, each icon location is set in its own try block that swallows
		// MalformedURLException. A bad path therefore leaves just that one icon without a
		// location, and the remaining icons still load.
		JButton7.setFocusPainted(false);
		//{{INIT_CONTROLS
		try { imageIcon7.setImageLocation(RelativeURL.getURL("Images/ChartMeds.gif")); }
		catch (MalformedURLException error) { }
		//}}
		JButton8.setOpaque(false);
		// Gives the rest of the first fifteen buttons the same transparent, focus-free look as
		// JButton7; these properties only change how the button paints, so setting them after add
		// and setBounds has the same effect.
		JButton8.setFocusPainted(false);
		JButton9.setOpaque(false);
		JButton9.setFocusPainted(false);
		JButton10.setOpaque(false);
		JButton10.setFocusPainted(false);
		JButton11.setOpaque(false);
		JButton11.setFocusPainted(false);
		JButton21.setOpaque(false);
		JButton21.setFocusPainted(false);
		JButton22.setOpaque(false);
		JButton22.setFocusPainted(false);
		JButton23.setOpaque(false);
		JButton23.setFocusPainted(false);
		JButton24.setOpaque(false);
		JButton24.setFocusPainted(false);
		JButton25.setOpaque(false);
		JButton25.setFocusPainted(false);
		JButton26.setOpaque(false);
		JButton26.setFocusPainted(false);
		JButton27.setOpaque(false);
		JButton27.setFocusPainted(false);
		JButton28.setOpaque(false);
		JButton28.setFocusPainted(false);
		JButton29.setOpaque(false);
		JButton29.setFocusPainted(false);
		JButton30.setOpaque(false);
		// Off icons use the plain image names, and each on icon uses the matching name ending in
		// -on.
		JButton30.setFocusPainted(false);
		//{{INIT_CONTROLS
		try { imageIcon8.setImageLocation(RelativeURL.getURL("Images/Chartweight.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon9.setImageLocation(RelativeURL.getURL("Images/Chartbp.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon10.setImageLocation(RelativeURL.getURL("Images/Chartphysical.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon11.setImageLocation(RelativeURL.getURL("Images/Chartemotional.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon21.setImageLocation(RelativeURL.getURL("Images/Chartcalories1.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon22.setImageLocation(RelativeURL.getURL("Images/Chartcalories2.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon23.setImageLocation(RelativeURL.getURL("Images/Chartsugar.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon24.setImageLocation(RelativeURL.getURL("Images/Chartcarbs.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon25.setImageLocation(RelativeURL.getURL("Images/Chartfat.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon26.setImageLocation(RelativeURL.getURL("Images/Chartprotein.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon27.setImageLocation(RelativeURL.getURL("Images/Chartactivities1.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon28.setImageLocation(RelativeURL.getURL("Images/Chartcalories3.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon29.setImageLocation(RelativeURL.getURL("Images/Chartactivities3.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon30.setImageLocation(RelativeURL.getURL("Images/Chartactivities2.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon37.setImageLocation(RelativeURL.getURL("Images/ChartMeds-on.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon38.setImageLocation(RelativeURL.getURL("Images/Chartweight-on.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon39.setImageLocation(RelativeURL.getURL("Images/Chartbp-on.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon40.setImageLocation(RelativeURL.getURL("Images/Chartphysical-on.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon41.setImageLocation(RelativeURL.getURL("Images/Chartemotional-on.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon51.setImageLocation(RelativeURL.getURL("Images/Chartcalories1-on.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon52.setImageLocation(RelativeURL.getURL("Images/Chartcalories2-on.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon53.setImageLocation(RelativeURL.getURL("Images/Chartsugar-on.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon54.setImageLocation(RelativeURL.getURL("Images/Chartcarbs-on.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon55.setImageLocation(RelativeURL.getURL("Images/Chartfat-on.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon56.setImageLocation(RelativeURL.getURL("Images/Chartprotein-on.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon57.setImageLocation(RelativeURL.getURL("Images/Chartactivities1-on.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon58.setImageLocation(RelativeURL.getURL("Images/Chartcalories3-on.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon59.setImageLocation(RelativeURL.getURL("Images/Chartactivities3-on.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon60.setImageLocation(RelativeURL.getURL("Images/Chartactivities2-on.gif")); }
		catch (MalformedURLException error) { }
		//}}
		JButton1.setRequestFocusEnabled(false);
		// JButton1 through JButton4 continue the 74-pixel slot sequence at x=1116, 1190, 1264 and
		// 1338, and each one's off and on icon pair is loaded right after it.
		JButton1.setContentAreaFilled(false);
		JButton1.setBorderPainted(false);
		JButton1.setOpaque(false);
		JButton1.setFocusPainted(false);
		add(JButton1);
		JButton1.setBounds(1116,2,74,56);
		//{{INIT_CONTROLS
		try { imageIcon1.setImageLocation(RelativeURL.getURL("Images/Charttests-line-off.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon2.setImageLocation(RelativeURL.getURL("Images/Charttests-line-on.gif")); }
		catch (MalformedURLException error) { }
		//}}
		JButton2.setActionCommand("Sleep");
		// JButton2 to JButton4 do not call setRequestFocusEnabled(false) or setOpaque(false), so
		// unlike the others a mouse click may move focus to them; focus painting is still turned
		// off.
		JButton2.setContentAreaFilled(false);
		JButton2.setBorderPainted(false);
		JButton2.setFocusPainted(false);
		add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(1190,2,74,56);
		//{{INIT_CONTROLS
		try { imageIcon3.setImageLocation(RelativeURL.getURL("Images/Chartsleep-on.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon4.setImageLocation(RelativeURL.getURL("Images/Chartsleep.gif")); }
		catch (MalformedURLException error) { }
		//}}
		JButton3.setActionCommand("Symptom");
		JButton3.setContentAreaFilled(false);
		JButton3.setBorderPainted(false);
		JButton3.setFocusPainted(false);
		add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(1264,2,74,56);
		//{{INIT_CONTROLS
		try { imageIcon5.setImageLocation(RelativeURL.getURL("Images/Chartsymptoms.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon6.setImageLocation(RelativeURL.getURL("Images/Chartsymptoms-on.gif")); }
		catch (MalformedURLException error) { }
		//}}
		JButton4.setActionCommand("ToDo");
		JButton4.setContentAreaFilled(false);
		JButton4.setBorderPainted(false);
		JButton4.setFocusPainted(false);
		add(JButton4);
		JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton4.setBounds(1338,2,74,56);
		//{{INIT_CONTROLS
		try { imageIcon13.setImageLocation(RelativeURL.getURL("Images/Charttodo.gif")); }
		catch (MalformedURLException error) { }
		//}}
		//{{INIT_CONTROLS
		try { imageIcon14.setImageLocation(RelativeURL.getURL("Images/Charttodo-on.gif")); }
		catch (MalformedURLException error) { }
		//}}
		JButton4.setIcon(imageIcon13);
		JButton28.setIcon(imageIcon28);
		JButton26.setIcon(imageIcon26);
		JButton23.setIcon(imageIcon23);
		JButton27.setIcon(imageIcon27);
		JButton9.setIcon(imageIcon9);
		JButton10.setIcon(imageIcon10);
		JButton22.setIcon(imageIcon22);
		JButton11.setIcon(imageIcon11);
		JButton8.setIcon(imageIcon8);
		JButton21.setIcon(imageIcon21);
		JButton24.setIcon(imageIcon24);
		JButton1.setIcon(imageIcon1);
		JButton30.setIcon(imageIcon30);
		JButton29.setIcon(imageIcon29);
		JButton7.setIcon(imageIcon7);
		JButton25.setIcon(imageIcon25);
		JButton3.setIcon(imageIcon5);
		JButton2.setIcon(imageIcon4);
	}
	
    /**
     * Runs the full no-argument setup first through this() and only then stores the callback, so a
     * panel built this way has every button ready before pe is set.
     */
    public GraphSubPanel_A(PanelEvent pe)
	{
	    this();
	    this.pe = pe;
	}

	//{{DECLARE_CONTROLS
	JButton JButton7 = new JButton();
	JButton JButton8 = new JButton();
	JButton JButton9 = new JButton();
	JButton JButton10 = new JButton();
	JButton JButton11 = new JButton();
	JButton JButton21 = new JButton();
	JButton JButton22 = new JButton();
	JButton JButton23 = new JButton();
	JButton JButton24 = new JButton();
	JButton JButton25 = new JButton();
	JButton JButton26 = new JButton();
	JButton JButton27 = new JButton();
	JButton JButton28 = new JButton();
	JButton JButton29 = new JButton();
	JButton JButton30 = new JButton();
	//}}
	//{{DECLARE_CONTROLS
	ImageIcon imageIcon7 = new ImageIcon();
	ImageIcon imageIcon8 = new ImageIcon();
	ImageIcon imageIcon9 = new ImageIcon();
	ImageIcon imageIcon10 = new ImageIcon();
	ImageIcon imageIcon11 = new ImageIcon();
	ImageIcon imageIcon21 = new ImageIcon();
	ImageIcon imageIcon22 = new ImageIcon();
	ImageIcon imageIcon23 = new ImageIcon();
	ImageIcon imageIcon24 = new ImageIcon();
	ImageIcon imageIcon25 = new ImageIcon();
	ImageIcon imageIcon26 = new ImageIcon();
	ImageIcon imageIcon27 = new ImageIcon();
	ImageIcon imageIcon28 = new ImageIcon();
	ImageIcon imageIcon29 = new ImageIcon();
	ImageIcon imageIcon30 = new ImageIcon();
	//}}
	//{{DECLARE_CONTROLS
	ImageIcon imageIcon37 = new ImageIcon();
	ImageIcon imageIcon38 = new ImageIcon();
	ImageIcon imageIcon39 = new ImageIcon();
	ImageIcon imageIcon40 = new ImageIcon();
	ImageIcon imageIcon41 = new ImageIcon();
	ImageIcon imageIcon51 = new ImageIcon();
	ImageIcon imageIcon52 = new ImageIcon();
	ImageIcon imageIcon53 = new ImageIcon();
	ImageIcon imageIcon54 = new ImageIcon();
	ImageIcon imageIcon55 = new ImageIcon();
	ImageIcon imageIcon56 = new ImageIcon();
	ImageIcon imageIcon57 = new ImageIcon();
	ImageIcon imageIcon58 = new ImageIcon();
	ImageIcon imageIcon59 = new ImageIcon();
	ImageIcon imageIcon60 = new ImageIcon();
	//}}
	//{{DECLARE_CONTROLS
	JButton JButton1 = new JButton();
	ImageIcon imageIcon1 = new ImageIcon();
	ImageIcon imageIcon2 = new ImageIcon();
	//}}
	//{{DECLARE_CONTROLS
	JButton JButton2 = new JButton();
	ImageIcon imageIcon3 = new ImageIcon();
	ImageIcon imageIcon4 = new ImageIcon();
	JButton JButton3 = new JButton();
	ImageIcon imageIcon5 = new ImageIcon();
	ImageIcon imageIcon6 = new ImageIcon();
	JButton JButton4 = new JButton();
	ImageIcon imageIcon13 = new ImageIcon();
	ImageIcon imageIcon14 = new ImageIcon();
	//}}
	class SymAction implements ActionListener
	{
		/**
		 * Compares the event source by identity against each button and calls that button's
		 * handler. The checks form two if/else chains, because the JButton21 test starts with a
		 * plain if. Since the source is a single object, at most one test matches and one handler
		 * runs; a source that matches no button does nothing.
		 */
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == JButton7)
				JButton7_actionPerformed(event);
			else if (object == JButton8)
				JButton8_actionPerformed(event);
			else if (object == JButton9)
				JButton9_actionPerformed(event);
			else if (object == JButton10)
				JButton10_actionPerformed(event);
			else if (object == JButton11)
				JButton11_actionPerformed(event);
		// Second chain: a click on JButton7 to JButton11 also reaches these comparisons, and all
		// of them fail for that source.
		if (object == JButton21)
		    JButton21_actionPerformed(event);
		else if (object == JButton22)
		    JButton22_actionPerformed(event);
		else if (object == JButton23)
		    JButton23_actionPerformed(event);
		else if (object == JButton24)
		    JButton24_actionPerformed(event);
		else if (object == JButton25)
		    JButton25_actionPerformed(event);
		else if (object == JButton26)
		    JButton26_actionPerformed(event);
		else if (object == JButton27)
		    JButton27_actionPerformed(event);
		else if (object == JButton28)
		    JButton28_actionPerformed(event);
		else if (object == JButton29)
		    JButton29_actionPerformed(event);
		else if (object == JButton30)
		    JButton30_actionPerformed(event);
			//{{REGISTER_SOURCES
			else if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
			else if (object == JButton3)
				JButton3_actionPerformed(event);
			else if (object == JButton4)
				JButton4_actionPerformed(event);
			//}}
		}
	}

    /**
     * Restores the off icon on all nineteen buttons. Each handler calls this before lighting its
     * own button, which keeps at most one button showing an on icon. A new button would need a
     * line here, or it would stay lit after another chart is chosen.
     */
    private void turnOffAllButtons()
    {
    
        JButton7.setIcon(imageIcon7);
	JButton8.setIcon(imageIcon8);
	JButton9.setIcon(imageIcon9);
	JButton10.setIcon(imageIcon10);
	JButton11.setIcon(imageIcon11);
	JButton21.setIcon(imageIcon21);
	JButton22.setIcon(imageIcon22);
	JButton23.setIcon(imageIcon23);
	JButton24.setIcon(imageIcon24);
	JButton25.setIcon(imageIcon25);
	JButton26.setIcon(imageIcon26);
	JButton27.setIcon(imageIcon27);
	JButton28.setIcon(imageIcon28);
	JButton29.setIcon(imageIcon29);
	JButton30.setIcon(imageIcon30);
    
    
    	//{{TURN_OFF_BUTTONS
        JButton1.setIcon(imageIcon1);
        //}}
	//{{TURN_OFF_BUTTONS
	JButton2.setIcon(imageIcon4);
	//}}
	//{{TURN_OFF_BUTTONS
	JButton3.setIcon(imageIcon5);
	//}}
	//{{TURN_OFF_BUTTONS
	JButton4.setIcon(imageIcon13);
	//}}
    }
  
        /**
         * Resets all buttons, lights this one with imageIcon37 (7+30), then publishes the
         * selection. The SessionStore fields are written before pe.Back, so any code reached
         * through that callback that reads them sees this chart's messages and type code 6 rather
         * than the previous selection.
         */
        void JButton7_actionPerformed(ActionEvent event)
        {
            turnOffAllButtons();
            //{{TURN_ON_BUTTON
            JButton7.setIcon(imageIcon37);
            //}}
            SessionStore.Message01 = "You selected the medication chart.";
            SessionStore.Message02 = "This chart shows medication use for a selected date range.";
            SessionStore.CurrentChartType = 6;
            // Passes this panel as the source and null as the second argument. Every handler ends
            // with this same call, so each one depends on pe being set.
            pe.Back(this, null);
        }
  
        /**
         * Same sequence for the weight button: the on icon is imageIcon38 (8+30) and the code
         * written is 7.
         */
        void JButton8_actionPerformed(ActionEvent event)
        {
        turnOffAllButtons();
        //{{TURN_ON_BUTTON
        JButton8.setIcon(imageIcon38);
        //}}
            SessionStore.Message01 = "You selected the weight chart.";
            SessionStore.Message02 = "This chart shows your weight for a selected date range.";
            SessionStore.CurrentChartType = 7;
            pe.Back(this, null);
        }

        /**
         * Blood pressure button: the on icon is imageIcon39 and the code is 8; the second message
         * names both pressure values the chart shows.
         */
        void JButton9_actionPerformed(ActionEvent event)
        {
        turnOffAllButtons();
        //{{TURN_ON_BUTTON
        JButton9.setIcon(imageIcon39);
        //}}
            SessionStore.Message01 = "You selected the blood pressure chart.";
            SessionStore.Message02 = "This chart shows systolic and diastolic blood pressure for a selected date range.";
            SessionStore.CurrentChartType = 8;
            pe.Back(this, null);
        }

        /**
         * Physical score button: the on icon is imageIcon40 and the code is 9.
         */
        void JButton10_actionPerformed(ActionEvent event)
        {
	turnOffAllButtons();
        //{{TURN_ON_BUTTON
        JButton10.setIcon(imageIcon40);
        //}}
            SessionStore.Message01 = "You selected the physical score chart.";
            SessionStore.Message02 = "This chart plots how you felt physically during a selected date range.";
            SessionStore.CurrentChartType = 9;
            pe.Back(this, null);
        }

        /**
         * Emotional score button: the on icon is imageIcon41 and the code is 10, the last of codes
         * 6 to 10 used by the first five buttons.
         */
        void JButton11_actionPerformed(ActionEvent event)
        {
        turnOffAllButtons();
        //{{TURN_ON_BUTTON
        JButton11.setIcon(imageIcon41);
        //}}
            SessionStore.Message01 = "You selected the emotional score chart.";
            SessionStore.Message02 = "This chart plots how you felt emotionally during a selected date range.";
            SessionStore.CurrentChartType = 10;
            pe.Back(this, null);
        }


  /**
   * The on icon is imageIcon51 (21+30). The code written is 14, the first of the consecutive codes
   * 14 to 23 that JButton21 to JButton30 write in field order.
   */
  void JButton21_actionPerformed(ActionEvent event)
  {
	   turnOffAllButtons();
   //{{TURN_ON_BUTTON
   JButton21.setIcon(imageIcon51);
   //}}
	   SessionStore.Message01 = "You selected the total calories consumed chart.";
	   SessionStore.Message02 = "This chart shows the total number of calories consumed for a selected date range.";
	   SessionStore.CurrentChartType = 14;
	   pe.Back(this, null);
	}

	/**
	 * On icon imageIcon52, code 15. Unlike most messages here, the second message names no date
	 * range.
	 */
	void JButton22_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
   //{{TURN_ON_BUTTON
   JButton22.setIcon(imageIcon52);
   //}}
		SessionStore.Message01 = "You selected the consumed calories by nutrient chart.";
		SessionStore.Message02 = "This chart shows the total number of calories consumed broken down by nutrient.";
		SessionStore.CurrentChartType = 15;
		pe.Back(this, null);
	}

	/**
	 * Sugar button: the on icon is imageIcon53 and the code is 16.
	 */
	void JButton23_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
   //{{TURN_ON_BUTTON
   JButton23.setIcon(imageIcon53);
   //}}
		SessionStore.Message01 = "You selected the sugar chart.";
		SessionStore.Message02 = "This chart shows grams of sugar consumed for a selected date range.";
		SessionStore.CurrentChartType = 16;
		pe.Back(this, null);
	}

	/**
	 * Carbohydrate button: the on icon is imageIcon54 and the code is 17.
	 */
	void JButton24_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
   //{{TURN_ON_BUTTON
   JButton24.setIcon(imageIcon54);
   //}}
		SessionStore.Message01 = "You selected the carbohydrate chart.";
		SessionStore.Message02 = "This chart shows grams of all carbohydrates consumed for a selected date range.";
		SessionStore.CurrentChartType = 17;
		pe.Back(this, null);
	}

	/**
	 * Fat button: the on icon is imageIcon55 and the code is 18.
	 */
	void JButton25_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
   //{{TURN_ON_BUTTON
   JButton25.setIcon(imageIcon55);
   //}}
		SessionStore.Message01 = "You selected the fat chart.";
		SessionStore.Message02 = "This chart shows grams of fat consumed for a selected date range.";
		SessionStore.CurrentChartType = 18;
		pe.Back(this, null);
	}

	/**
	 * Protein button: the on icon is imageIcon56 and the code is 19.
	 */
	void JButton26_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
   //{{TURN_ON_BUTTON
   JButton26.setIcon(imageIcon56);
   //}}
		SessionStore.Message01 = "You selected the protein chart.";
		SessionStore.Message02 = "This chart shows grams of protein consumed for a selected date range.";
		SessionStore.CurrentChartType = 19;
		pe.Back(this, null);
	}

	/**
	 * Calories-spent button: the on icon is imageIcon57 and the code is 20.
	 */
	void JButton27_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
   //{{TURN_ON_BUTTON
   JButton27.setIcon(imageIcon57);
   //}}
		SessionStore.Message01 = "You selected the total calories spent chart.";
		SessionStore.Message02 = "This chart shows the total number of calories spent for a selected date range.";
		SessionStore.CurrentChartType = 20;
		pe.Back(this, null);
	}

	/**
	 * JButton28 writes code 21, which follows its field number, although its screen slot at x=524
	 * puts it third among the JButton21 group, between JButton22 and JButton23.
	 */
	void JButton28_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
   //{{TURN_ON_BUTTON
   JButton28.setIcon(imageIcon58);
   //}}
		SessionStore.Message01 = "You selected the calories consumed versus spent chart.";
		SessionStore.Message02 = "This chart shows the difference in calories consumed and spent.";
		SessionStore.CurrentChartType = 21;
		pe.Back(this, null);
	}

	/**
	 * Activity minutes button: the on icon is imageIcon59 and the code is 22.
	 */
	void JButton29_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
   //{{TURN_ON_BUTTON
   JButton29.setIcon(imageIcon59);
   //}}
		SessionStore.Message01 = "You selected the activity minutes chart.";
		SessionStore.Message02 = "This chart shows the total number of minutes spent on various activities and their average difficulty.";
		SessionStore.CurrentChartType = 22;
		pe.Back(this, null);
	}

	/**
	 * Activity bar chart button: the on icon is imageIcon60 and the code is 23, the last of the 14
	 * to 23 run.
	 */
	void JButton30_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
   //{{TURN_ON_BUTTON
   JButton30.setIcon(imageIcon60);
   //}}
		SessionStore.Message01 = "You selected the activity bar chart.";
		SessionStore.Message02 = "This chart shows activity minutes and total calories spent for each difficulty coefficient.";
		SessionStore.CurrentChartType = 23;
		pe.Back(this, null);
	}

	/**
	 * JButton1 does not follow the N+30 icon rule: its on icon is imageIcon2. Codes 24 to 27
	 * continue for JButton1 through JButton4, so across this panel codes 6 to 10 and 14 to 27 are
	 * written, each by exactly one button.
	 */
	void JButton1_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
        	//{{TURN_ON_BUTTON
        	JButton1.setIcon(imageIcon2);
        	//}}
		SessionStore.Message01 = "You selected the test-result bar chart.";
		SessionStore.Message02 = "This chart shows test results.";
		SessionStore.CurrentChartType = 24;
		pe.Back(this, null);
	}

	/**
	 * Sleep button: lights imageIcon3, the lower-numbered icon of its pair, and writes code 25.
	 */
	void JButton2_actionPerformed(ActionEvent event)
  	{
		turnOffAllButtons();
        	//{{TURN_ON_BUTTON
        	JButton2.setIcon(imageIcon3);
        	//}}
		SessionStore.Message01 = "You selected the sleep chart.";
		SessionStore.Message02 = "This chart shows sleep results.";
		SessionStore.CurrentChartType = 25;
		pe.Back(this, null);
	}

    /**
     * Returns a fixed size that does not depend on the buttons' bounds. Moving a button past
     * x=1519 or adding a slot therefore means changing this value and the setSize call together.
     */
    public Dimension getPreferredSize()
    {
        return(new Dimension(1519, 70));
    }

	/**
	 * Symptom button: lights imageIcon6 and writes code 26.
	 */
	void JButton3_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
        	//{{TURN_ON_BUTTON
        	JButton3.setIcon(imageIcon6);
        	//}}
		SessionStore.Message01 = "You selected the symptom chart.";
		SessionStore.Message02 = "This chart shows symptom results.";
		SessionStore.CurrentChartType = 26;
		pe.Back(this, null);
	}

	/**
	 * To-do button, the rightmost slot at x=1338: lights imageIcon14 and writes code 27, the
	 * highest code this panel sets.
	 */
	void JButton4_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
        	//{{TURN_ON_BUTTON
        	JButton4.setIcon(imageIcon14);
        	//}}
		SessionStore.Message01 = "You selected the to-do chart.";
		SessionStore.Message02 = "This chart shows to-do results.";
		SessionStore.CurrentChartType = 27;
		pe.Back(this, null);
	}

}
