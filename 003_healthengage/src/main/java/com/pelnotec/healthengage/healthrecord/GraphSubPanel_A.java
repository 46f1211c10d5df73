/*
 * Builds a fixed-size strip of sixteen icon-only buttons that works as a chart picker: clicking
 * one marks it as selected and reports the choice through a PanelEvent callback. The constructor
 * places each button by absolute coordinates and loads an off image and an on image for it. It
 * then shows every off image and routes all clicks through one SymAction listener. Each click
 * handler calls turnOffAllButtons, switches its own button to its on image, writes two message
 * strings and an integer chart code into static SessionStore fields, then calls pe.Back(this,
 * null). Those static fields are the state shared with the rest of the program, and the callback
 * needs pe, which only the PanelEvent constructor sets.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.lanretro.itools.javax.swing.icons.ImageIcon;

import java.awt.Font;
import java.net.MalformedURLException;

import javax.swing.JButton;
import javax.swing.JPanel;

import symantec.itools.net.RelativeURL;

/**
 * Uses a null layout, so each child's position and size come only from the setBounds calls in the
 * constructor, and nothing reflows when the panel is resized.
 */
public class GraphSubPanel_A extends JPanel
{
	/**
	 * Runs after the field initializers below have created every button and icon, because Java
	 * runs field initializers before the constructor body, even for fields declared later in the
	 * source. It leaves pe null, so on a panel made only this way the first click throws
	 * NullPointerException at pe.Back.
	 */
	public GraphSubPanel_A()
	{
		//{{INIT_CONTROLS
		setLayout(null);
		setBackground(java.awt.Color.white);
		// The last button ends at x 1113 + 74 = 1187, so the rightmost 44 pixels of this 1231-wide
		// strip stay empty.
		setSize(1231,70);
		// The five false settings on each button stop it from drawing a background, border or
		// focus ring, and from taking focus on click. Only the icon is drawn, so switching between
		// the off and on images is the only visual sign of selection.
		JButton7.setRequestFocusEnabled(false);
		JButton7.setContentAreaFilled(false);
		JButton7.setBorderPainted(false);
		JButton7.setOpaque(false);
		JButton7.setFocusPainted(false);
		add(JButton7);
		// Every button is 74 wide and 56 tall at y 2, and most sit edge to edge in steps of 74: 4,
		// 78, 152, 226, 300 and so on.
		JButton7.setBounds(4,2,74,56);
		JButton8.setRequestFocusEnabled(false);
		// Action commands are set only on JButton8 to JButton11. SymAction picks a handler by
		// comparing the event source, so these strings do not decide which handler runs.
		JButton8.setActionCommand("Weight");
		JButton8.setContentAreaFilled(false);
		JButton8.setBorderPainted(false);
		JButton8.setOpaque(false);
		JButton8.setFocusPainted(false);
		add(JButton8);
		JButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton8.setBounds(78,2,74,56);
		JButton9.setRequestFocusEnabled(false);
		JButton9.setActionCommand("BP");
		JButton9.setContentAreaFilled(false);
		JButton9.setBorderPainted(false);
		JButton9.setOpaque(false);
		JButton9.setFocusPainted(false);
		add(JButton9);
		JButton9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton9.setBounds(152,2,74,56);
		JButton10.setRequestFocusEnabled(false);
		JButton10.setActionCommand("Physical");
		JButton10.setContentAreaFilled(false);
		JButton10.setBorderPainted(false);
		JButton10.setOpaque(false);
		JButton10.setFocusPainted(false);
		add(JButton10);
		JButton10.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton10.setBounds(226,2,74,56);
		JButton11.setRequestFocusEnabled(false);
		JButton11.setActionCommand("Emotional");
		JButton11.setContentAreaFilled(false);
		JButton11.setBorderPainted(false);
		JButton11.setOpaque(false);
		JButton11.setFocusPainted(false);
		add(JButton11);
		JButton11.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton11.setBounds(300,2,74,56);
		JButton21.setRequestFocusEnabled(false);
		JButton21.setContentAreaFilled(false);
		JButton21.setBorderPainted(false);
		JButton21.setOpaque(false);
		JButton21.setFocusPainted(false);
		add(JButton21);
		JButton21.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton21.setBounds(373,2,74,56);
		JButton22.setRequestFocusEnabled(false);
		JButton22.setContentAreaFilled(false);
		JButton22.setBorderPainted(false);
		JButton22.setOpaque(false);
		JButton22.setFocusPainted(false);
		add(JButton22);
		JButton22.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton22.setBounds(447,2,74,56);
		JButton23.setRequestFocusEnabled(false);
		JButton23.setContentAreaFilled(false);
		JButton23.setBorderPainted(false);
		JButton23.setOpaque(false);
		JButton23.setFocusPainted(false);
		add(JButton23);
		JButton23.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton23.setBounds(595,2,74,56);
		JButton24.setRequestFocusEnabled(false);
		JButton24.setContentAreaFilled(false);
		JButton24.setBorderPainted(false);
		JButton24.setOpaque(false);
		JButton24.setFocusPainted(false);
		add(JButton24);
		JButton24.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton24.setBounds(669,2,74,56);
		JButton25.setRequestFocusEnabled(false);
		JButton25.setContentAreaFilled(false);
		JButton25.setBorderPainted(false);
		JButton25.setOpaque(false);
		JButton25.setFocusPainted(false);
		add(JButton25);
		JButton25.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton25.setBounds(743,2,74,56);
		JButton26.setRequestFocusEnabled(false);
		JButton26.setContentAreaFilled(false);
		JButton26.setBorderPainted(false);
		JButton26.setOpaque(false);
		JButton26.setFocusPainted(false);
		add(JButton26);
		JButton26.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton26.setBounds(817,2,74,56);
		JButton27.setRequestFocusEnabled(false);
		JButton27.setContentAreaFilled(false);
		JButton27.setBorderPainted(false);
		JButton27.setOpaque(false);
		JButton27.setFocusPainted(false);
		add(JButton27);
		JButton27.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton27.setBounds(891,2,74,56);
		JButton28.setRequestFocusEnabled(false);
		JButton28.setContentAreaFilled(false);
		JButton28.setBorderPainted(false);
		JButton28.setOpaque(false);
		JButton28.setFocusPainted(false);
		add(JButton28);
		JButton28.setFont(new Font("SansSerif", Font.BOLD, 11));
		// Screen order does not follow field numbers: JButton28 sits at 521, between JButton22 at
		// 447 and JButton23 at 595. Moving or inserting a button means rechecking its neighbours'
		// x values.
		JButton28.setBounds(521,2,74,56);
		JButton29.setRequestFocusEnabled(false);
		JButton29.setContentAreaFilled(false);
		JButton29.setBorderPainted(false);
		JButton29.setOpaque(false);
		JButton29.setFocusPainted(false);
		add(JButton29);
		JButton29.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton29.setBounds(965,2,74,56);
		JButton30.setRequestFocusEnabled(false);
		JButton30.setContentAreaFilled(false);
		JButton30.setBorderPainted(false);
		JButton30.setOpaque(false);
		JButton30.setFocusPainted(false);
		add(JButton30);
		JButton30.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton30.setBounds(1039,2,74,56);
		// RelativeURL turns each relative path into a URL. A MalformedURLException is caught and
		// ignored, so construction goes on and that icon gets no location from this call.
		try {
			// Off images imageIcon7 to imageIcon11 and imageIcon21 to imageIcon30 pair with the
			// button of the same number.
			imageIcon7.setImageLocation(RelativeURL.getURL("Images/ChartMeds.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon8.setImageLocation(RelativeURL.getURL("Images/Chartweight.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon9.setImageLocation(RelativeURL.getURL("Images/Chartbp.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon10.setImageLocation(RelativeURL.getURL("Images/Chartphysical.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon11.setImageLocation(RelativeURL.getURL("Images/Chartemotional.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon21.setImageLocation(RelativeURL.getURL("Images/Chartcalories1.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon22.setImageLocation(RelativeURL.getURL("Images/Chartcalories2.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon23.setImageLocation(RelativeURL.getURL("Images/Chartsugar.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon24.setImageLocation(RelativeURL.getURL("Images/Chartcarbs.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon25.setImageLocation(RelativeURL.getURL("Images/Chartfat.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon26.setImageLocation(RelativeURL.getURL("Images/Chartprotein.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon27.setImageLocation(RelativeURL.getURL("Images/Chartactivities1.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon28.setImageLocation(RelativeURL.getURL("Images/Chartcalories3.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon29.setImageLocation(RelativeURL.getURL("Images/Chartactivities3.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon30.setImageLocation(RelativeURL.getURL("Images/Chartactivities2.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			// Each on image is numbered as its off image plus 30. For example, JButton9 shows
			// imageIcon9 when off and imageIcon39 when on, and JButton23 uses imageIcon23 and
			// imageIcon53.
			imageIcon37.setImageLocation(RelativeURL.getURL("Images/ChartMeds-on.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon38.setImageLocation(RelativeURL.getURL("Images/Chartweight-on.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon39.setImageLocation(RelativeURL.getURL("Images/Chartbp-on.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon40.setImageLocation(RelativeURL.getURL("Images/Chartphysical-on.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon41.setImageLocation(RelativeURL.getURL("Images/Chartemotional-on.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon51.setImageLocation(RelativeURL.getURL("Images/Chartcalories1-on.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon52.setImageLocation(RelativeURL.getURL("Images/Chartcalories2-on.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon53.setImageLocation(RelativeURL.getURL("Images/Chartsugar-on.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon54.setImageLocation(RelativeURL.getURL("Images/Chartcarbs-on.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon55.setImageLocation(RelativeURL.getURL("Images/Chartfat-on.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon56.setImageLocation(RelativeURL.getURL("Images/Chartprotein-on.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon57.setImageLocation(RelativeURL.getURL("Images/Chartactivities1-on.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon58.setImageLocation(RelativeURL.getURL("Images/Chartcalories3-on.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon59.setImageLocation(RelativeURL.getURL("Images/Chartactivities3-on.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon60.setImageLocation(RelativeURL.getURL("Images/Chartactivities2-on.gif"));
		}
		catch (MalformedURLException error) {
		}
		// JButton1 and its icons sit outside the plus-30 numbering: imageIcon1 is its off image
		// and imageIcon2 its on image. Like JButton7, it gets no font.
		JButton1.setRequestFocusEnabled(false);
		JButton1.setContentAreaFilled(false);
		JButton1.setBorderPainted(false);
		JButton1.setOpaque(false);
		JButton1.setFocusPainted(false);
		add(JButton1);
		JButton1.setBounds(1113,2,74,56);
		try {
			imageIcon1.setImageLocation(RelativeURL.getURL("Images/Charttests-line-off.gif"));
		}
		catch (MalformedURLException error) {
		}
		try {
			imageIcon2.setImageLocation(RelativeURL.getURL("Images/Charttests-line-on.gif"));
		}
		catch (MalformedURLException error) {
		}
		// All sixteen buttons start on their off images, so no chart looks selected until the
		// first click. Each call touches a single button, so the order of these calls has no
		// effect.
		JButton27.setIcon(imageIcon27);
		JButton26.setIcon(imageIcon26);
		JButton10.setIcon(imageIcon10);
		JButton21.setIcon(imageIcon21);
		JButton29.setIcon(imageIcon29);
		JButton9.setIcon(imageIcon9);
		JButton11.setIcon(imageIcon11);
		JButton22.setIcon(imageIcon22);
		JButton30.setIcon(imageIcon30);
		JButton28.setIcon(imageIcon28);
		JButton8.setIcon(imageIcon8);
		JButton7.setIcon(imageIcon7);
		JButton23.setIcon(imageIcon23);
		JButton1.setIcon(imageIcon1);
		JButton25.setIcon(imageIcon25);
		JButton24.setIcon(imageIcon24);
		//}}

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
		//}}
	}

	/**
	 * The size given to setSize, so a scroll pane showing this strip can scroll along it.
	 */
	public java.awt.Dimension getPreferredSize()
	{
		// With a null layout, no layout manager computes a preferred size, so the current size is
		// returned. That is 1231 by 70 unless a later setSize or setBounds changes it.
		return getSize();
	}

	/**
	 * Chains to the no-arg constructor to build and wire every control, then stores the callback
	 * that each click handler calls. Passing null here leaves pe null, with the same first-click
	 * failure as the no-arg constructor.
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

	//{{DECLARE_IMAGES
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

	JButton JButton1 = new JButton();
	/**
	 * imageIcon1 is what turnOffAllButtons restores on JButton1. imageIcon2 is set only by
	 * JButton1's handler.
	 */
	ImageIcon imageIcon1 = new ImageIcon();
	ImageIcon imageIcon2 = new ImageIcon();

	// -- INNER CLASSES --

	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			// Sources are compared with ==, which works because each button is its own field
			// object.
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
			// A plain if starts a second chain here rather than continuing the first. A source
			// equals at most one button, so at most one handler still runs per event, and a source
			// matching none runs nothing.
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
			else if (object == JButton1)
				JButton1_actionPerformed(event);
		}
	}

	// -- METHODS --

	private void turnOffAllButtons()
	{
		// Resets all sixteen buttons to their off images. Each handler calls this first and then
		// sets one on image, so after any click exactly one button looks selected, like a radio
		// group, whichever was selected before.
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
		JButton1.setIcon(imageIcon1);
	}

	// GRAPH
	// -------------------------------------
	void JButton7_actionPerformed(java.awt.event.ActionEvent event)
	{
		// The order matters: setting the on image first would let turnOffAllButtons overwrite it
		// straight away.
		turnOffAllButtons();
		JButton7.setIcon(imageIcon37);
		
		// Review message
		SessionStore.Message01 = "You selected the medication chart.";
		// Both strings are static SessionStore fields, so every click overwrites the pair left by
		// the previous click.
		SessionStore.Message02 = "This chart shows medication use for a selected date range.";
		
		// For JButton7 to JButton11 the code is the button number minus 1, so 7 gives 6 and 11
		// gives 10.
		SessionStore.CurrentChartType = 6;
		// The SessionStore fields are written before this call, so any code run by pe.Back that
		// reads them sees the new chart code and messages. Every handler passes this panel and
		// null.
		pe.Back(this, null);
	}
	// GRAPH
	// -------------------------------------
	void JButton8_actionPerformed(java.awt.event.ActionEvent event)
	{
		turnOffAllButtons();
		// The on image is the off image number plus 30: imageIcon8 becomes imageIcon38.
		JButton8.setIcon(imageIcon38);
		
		// Review message
		SessionStore.Message01 = "You selected the weight chart.";
		SessionStore.Message02 = "This chart shows your weight for a selected date range.";
		
		// Weight is code 7, one above the medication code 6 set by JButton7.
		SessionStore.CurrentChartType = 7;
		pe.Back(this, null);
	}
	// GRAPH
	// -------------------------------------
	void JButton9_actionPerformed(java.awt.event.ActionEvent event)
	{
		turnOffAllButtons();
		// imageIcon39 is the on image, 9 + 30.
		JButton9.setIcon(imageIcon39);
		
		// Review message
		SessionStore.Message01 = "You selected the blood pressure chart.";
		SessionStore.Message02 = "This chart shows systolic and diastolic blood pressure for a selected date range.";
		
		// JButton9 gives 9 - 1 = 8.
		SessionStore.CurrentChartType = 8;
		pe.Back(this, null);
	}
	// GRAPH
	// -------------------------------------
	void JButton10_actionPerformed(java.awt.event.ActionEvent event)
	{
		turnOffAllButtons();
		// imageIcon40 is the on image, 10 + 30.
		JButton10.setIcon(imageIcon40);
		
		// Review message
		SessionStore.Message01 = "You selected the physical score chart.";
		SessionStore.Message02 = "This chart plots how you felt physically during a selected date range.";
		
		// JButton10 gives 10 - 1 = 9.
		SessionStore.CurrentChartType = 9;
		pe.Back(this, null);
	}
	// GRAPH
	// -------------------------------------
	void JButton11_actionPerformed(java.awt.event.ActionEvent event)
	{
		turnOffAllButtons();
		// imageIcon41 is the on image, 11 + 30.
		JButton11.setIcon(imageIcon41);
		
		// Review message
		SessionStore.Message01 = "You selected the emotional score chart.";
		SessionStore.Message02 = "This chart plots how you felt emotionally during a selected date range.";
		
		// JButton11 gives 10, the last code in the minus-1 group. No handler in this strip sets
		// 11, 12 or 13.
		SessionStore.CurrentChartType = 10;
		pe.Back(this, null);
	}
	// GRAPH
	// -------------------------------------
	void JButton21_actionPerformed(java.awt.event.ActionEvent event)
	{
		turnOffAllButtons();
		// imageIcon51 is the on image, 21 + 30.
		JButton21.setIcon(imageIcon51);
		
		// Review message
		SessionStore.Message01 = "You selected the total calories consumed chart.";
		SessionStore.Message02 = "This chart shows the total number of calories consumed for a selected date range.";
		
		// From JButton21 on, the code is the button number minus 7: 21 - 7 = 14, and JButton30
		// gives 23.
		SessionStore.CurrentChartType = 14;
		pe.Back(this, null);
	}
	// GRAPH
	// -------------------------------------
	void JButton22_actionPerformed(java.awt.event.ActionEvent event)
	{
		turnOffAllButtons();
		// imageIcon52 is the on image, 22 + 30.
		JButton22.setIcon(imageIcon52);
		
		// Review message
		SessionStore.Message01 = "You selected the consumed calories by nutrient chart.";
		SessionStore.Message02 = "This chart shows the total number of calories consumed broken down by nutrient.";
		
		// JButton22 gives 22 - 7 = 15.
		SessionStore.CurrentChartType = 15;
		pe.Back(this, null);
	}
	// GRAPH
	// -------------------------------------
	void JButton23_actionPerformed(java.awt.event.ActionEvent event)
	{
		turnOffAllButtons();
		// imageIcon53 is the on image, 23 + 30.
		JButton23.setIcon(imageIcon53);
		
		// Review message
		SessionStore.Message01 = "You selected the sugar chart.";
		SessionStore.Message02 = "This chart shows grams of sugar consumed for a selected date range.";
		
		// JButton23 gives 23 - 7 = 16.
		SessionStore.CurrentChartType = 16;
		pe.Back(this, null);
	}
	// GRAPH
	// -------------------------------------
	void JButton24_actionPerformed(java.awt.event.ActionEvent event)
	{
		turnOffAllButtons();
		// imageIcon54 is the on image, 24 + 30.
		JButton24.setIcon(imageIcon54);
		
		// Review message
		SessionStore.Message01 = "You selected the carbohydrate chart.";
		SessionStore.Message02 = "This chart shows grams of all carbohydrates consumed for a selected date range.";
		
		// JButton24 gives 24 - 7 = 17.
		SessionStore.CurrentChartType = 17;
		pe.Back(this, null);
	}
	// GRAPH
	// -------------------------------------
	void JButton25_actionPerformed(java.awt.event.ActionEvent event)
	{
		turnOffAllButtons();
		// imageIcon55 is the on image, 25 + 30.
		JButton25.setIcon(imageIcon55);
		
		// Review message
		SessionStore.Message01 = "You selected the fat chart.";
		SessionStore.Message02 = "This chart shows grams of fat consumed for a selected date range.";
		
		// JButton25 gives 25 - 7 = 18.
		SessionStore.CurrentChartType = 18;
		pe.Back(this, null);
	}
	// GRAPH
	// -------------------------------------
	void JButton26_actionPerformed(java.awt.event.ActionEvent event)
	{
		turnOffAllButtons();
		// imageIcon56 is the on image, 26 + 30.
		JButton26.setIcon(imageIcon56);
		
		// Review message
		SessionStore.Message01 = "You selected the protein chart.";
		SessionStore.Message02 = "This chart shows grams of protein consumed for a selected date range.";
		
		// JButton26 gives 26 - 7 = 19.
		SessionStore.CurrentChartType = 19;
		pe.Back(this, null);
	}
	// GRAPH
	// -------------------------------------
	void JButton27_actionPerformed(java.awt.event.ActionEvent event)
	{
		turnOffAllButtons();
		// imageIcon57 is the on image, 27 + 30.
		JButton27.setIcon(imageIcon57);
		
		// Review message
		SessionStore.Message01 = "You selected the total calories spent chart.";
		SessionStore.Message02 = "This chart shows the total number of calories spent for a selected date range.";
		
		// JButton27 gives 27 - 7 = 20, although it sits further right on screen than JButton28.
		SessionStore.CurrentChartType = 20;
		pe.Back(this, null);
	}
	// GRAPH
	// -------------------------------------
	void JButton28_actionPerformed(java.awt.event.ActionEvent event)
	{
		turnOffAllButtons();
		// imageIcon58 is the on image, 28 + 30.
		JButton28.setIcon(imageIcon58);
		
		// Review message
		SessionStore.Message01 = "You selected the calories consumed versus spent chart.";
		SessionStore.Message02 = "This chart shows the difference in calories consumed and spent.";
		
		// JButton28 gives 28 - 7 = 21, even though it is drawn between JButton22 and JButton23.
		SessionStore.CurrentChartType = 21;
		pe.Back(this, null);
	}
	// GRAPH
	// -------------------------------------
	void JButton29_actionPerformed(java.awt.event.ActionEvent event)
	{
		turnOffAllButtons();
		// imageIcon59 is the on image, 29 + 30.
		JButton29.setIcon(imageIcon59);
		
		// Review message
		SessionStore.Message01 = "You selected the activity minutes chart.";
		SessionStore.Message02 = "This chart shows the total number of minutes spent on various activities and their average difficulty.";
		
		// JButton29 gives 29 - 7 = 22.
		SessionStore.CurrentChartType = 22;
		pe.Back(this, null);
	}
	// GRAPH
	// -------------------------------------
	void JButton30_actionPerformed(java.awt.event.ActionEvent event)
	{
		turnOffAllButtons();
		// imageIcon60 is the on image, 30 + 30, the highest icon number in the strip.
		JButton30.setIcon(imageIcon60);
		
		// Review message
		SessionStore.Message01 = "You selected the activity bar chart.";
		SessionStore.Message02 = "This chart shows activity minutes and total calories spent for each difficulty coefficient.";
		
		// JButton30 gives 30 - 7 = 23.
		SessionStore.CurrentChartType = 23;
		pe.Back(this, null);
	}
	// GRAPH
	// -------------------------------------
	void JButton1_actionPerformed(java.awt.event.ActionEvent event)
	{
		turnOffAllButtons();
		// JButton1 is the only button outside the plus-30 pairing: its on image is imageIcon2.
		JButton1.setIcon(imageIcon2);
		
		// Review message
		SessionStore.Message01 = "You selected the test-result bar chart.";
		SessionStore.Message02 = "This chart shows test results.";
		
		// Code 24 follows JButton30's 23 rather than any formula on the button number, since 1 - 7
		// would give -6.
		SessionStore.CurrentChartType = 24;
		pe.Back(this, null);
	}

	// MISC
	// -------------------------------------
	private PanelEvent pe;
}
