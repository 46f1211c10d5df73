/*
 * Builds a white 1299 by 70 pixel strip of seventeen borderless icon buttons, one per chart, and
 * turns a click into a chart selection. The constructor places each button by absolute bounds,
 * loads an unselected and a selected image for each, and registers one shared SymAction listener
 * on all of them. SymAction matches the event source by identity and calls that button's handler.
 * Each handler resets every button to its unselected image through turnOffAllButtons, gives its
 * own button the selected image, writes two messages and a chart type number into SessionStore's
 * static fields, and then calls pe.Back. The PanelEvent given to the second constructor must be
 * set before any click, because every handler calls it.
 */
package com.pelnotec.healthengage.aids;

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

public class GraphSubPanel_A extends JPanel 
{
	/**
	 * Set only by the PanelEvent constructor; after the no-arg constructor alone it stays null,
	 * and every click handler ends by calling pe.Back.
	 */
	private PanelEvent pe;

	/**
	 * Does all layout, image loading and listener wiring; the PanelEvent constructor runs this
	 * first through this() and then sets pe.
	 */
	public GraphSubPanel_A()
	{
		// With a null layout manager nothing repositions the buttons, so each must get explicit
		// setBounds values or it would have zero size and not show.
		setLayout(null);
		setBackground(Color.white);
		getInsets();
		// The 70 pixel height fits a 56 pixel button placed at y = 2; the width holds seventeen 74
		// pixel slots, the last ending at 1190 + 74 = 1264.
		setSize(1299,70);
		JButton7.setRequestFocusEnabled(false);
		JButton7.setContentAreaFilled(false);
		JButton7.setBorderPainted(false);
		add(JButton7);
		JButton7.setBackground(Color.white);
		// Slots step by the button width: x = 6 + 74 * slot, so slot 1 is 80, slot 2 is 154 and so
		// on, with no gap between buttons.
		JButton7.setBounds(6,2,74,56);
		JButton8.setRequestFocusEnabled(false);
		// Only JButton8 through JButton12 get an action command; the dispatch in SymAction
		// compares sources, not commands.
		JButton8.setActionCommand("Weight");
		JButton8.setContentAreaFilled(false);
		JButton8.setBorderPainted(false);
		add(JButton8);
		JButton8.setBackground(Color.white);
		// Each button builds its own Font object with the same family, style and size.
		JButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton8.setBounds(80,2,74,56);
		JButton9.setRequestFocusEnabled(false);
		JButton9.setActionCommand("BP");
		JButton9.setContentAreaFilled(false);
		JButton9.setBorderPainted(false);
		add(JButton9);
		JButton9.setBackground(Color.white);
		JButton9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton9.setBounds(154,2,74,56);
		JButton10.setRequestFocusEnabled(false);
		JButton10.setActionCommand("Physical");
		JButton10.setContentAreaFilled(false);
		JButton10.setBorderPainted(false);
		add(JButton10);
		JButton10.setBackground(Color.white);
		JButton10.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton10.setBounds(228,2,74,56);
		JButton11.setRequestFocusEnabled(false);
		JButton11.setActionCommand("Emotional");
		JButton11.setContentAreaFilled(false);
		JButton11.setBorderPainted(false);
		add(JButton11);
		JButton11.setBackground(Color.white);
		JButton11.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton11.setBounds(302,2,74,56);
		JButton12.setRequestFocusEnabled(false);
		JButton12.setActionCommand("Symptom");
		JButton12.setContentAreaFilled(false);
		JButton12.setBorderPainted(false);
		add(JButton12);
		JButton12.setBackground(Color.white);
		JButton12.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton12.setBounds(376,2,74,56);
		JButton21.setRequestFocusEnabled(false);
		JButton21.setContentAreaFilled(false);
		JButton21.setBorderPainted(false);
		add(JButton21);
		JButton21.setBackground(Color.white);
		JButton21.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton21.setBounds(450,2,74,56);
		JButton22.setRequestFocusEnabled(false);
		JButton22.setContentAreaFilled(false);
		JButton22.setBorderPainted(false);
		add(JButton22);
		JButton22.setBackground(Color.white);
		JButton22.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton22.setBounds(524,2,74,56);
		JButton23.setRequestFocusEnabled(false);
		JButton23.setContentAreaFilled(false);
		JButton23.setBorderPainted(false);
		add(JButton23);
		JButton23.setBackground(Color.white);
		JButton23.setFont(new Font("SansSerif", Font.BOLD, 11));
		// JButton23 is at slot 9 (x = 672), one slot further right than its number order suggests,
		// because JButton28 takes slot 8.
		JButton23.setBounds(672,2,74,56);
		JButton24.setRequestFocusEnabled(false);
		JButton24.setContentAreaFilled(false);
		JButton24.setBorderPainted(false);
		add(JButton24);
		JButton24.setBackground(Color.white);
		JButton24.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton24.setBounds(746,2,74,56);
		JButton25.setRequestFocusEnabled(false);
		JButton25.setContentAreaFilled(false);
		JButton25.setBorderPainted(false);
		add(JButton25);
		JButton25.setBackground(Color.white);
		JButton25.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton25.setBounds(820,2,74,56);
		JButton26.setRequestFocusEnabled(false);
		JButton26.setContentAreaFilled(false);
		JButton26.setBorderPainted(false);
		add(JButton26);
		JButton26.setBackground(Color.white);
		JButton26.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton26.setBounds(894,2,74,56);
		JButton27.setRequestFocusEnabled(false);
		JButton27.setContentAreaFilled(false);
		JButton27.setBorderPainted(false);
		add(JButton27);
		JButton27.setBackground(Color.white);
		JButton27.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton27.setBounds(968,2,74,56);
		JButton28.setRequestFocusEnabled(false);
		JButton28.setContentAreaFilled(false);
		JButton28.setBorderPainted(false);
		add(JButton28);
		JButton28.setBackground(Color.white);
		JButton28.setFont(new Font("SansSerif", Font.BOLD, 11));
		// JButton28 fills slot 8 (x = 598) between JButton22 and JButton23, so the visible order
		// differs from declaration order.
		JButton28.setBounds(598,2,74,56);
		JButton29.setRequestFocusEnabled(false);
		JButton29.setContentAreaFilled(false);
		JButton29.setBorderPainted(false);
		add(JButton29);
		JButton29.setBackground(Color.white);
		JButton29.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton29.setBounds(1042,2,74,56);
		JButton30.setRequestFocusEnabled(false);
		JButton30.setContentAreaFilled(false);
		JButton30.setBorderPainted(false);
		add(JButton30);
		JButton30.setBackground(Color.white);
		JButton30.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton30.setBounds(1116,2,74,56);
		// With content area fill and border painting already off, clearing opacity lets the
		// panel's white background show around the icon.
		JButton7.setOpaque(false);
		JButton7.setFocusPainted(false);
		// An invalid URL is caught and ignored, so that icon keeps whatever state its no-arg
		// construction gave it and the constructor still finishes.
		try { imageIcon7.setImageLocation(RelativeURL.getURL("Images/ChartMeds.gif")); } catch (MalformedURLException e) {}
		JButton8.setOpaque(false);
		JButton8.setFocusPainted(false);
		JButton9.setOpaque(false);
		JButton9.setFocusPainted(false);
		JButton10.setOpaque(false);
		JButton10.setFocusPainted(false);
		JButton11.setOpaque(false);
		JButton11.setFocusPainted(false);
		JButton12.setOpaque(false);
		JButton12.setFocusPainted(false);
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
		JButton30.setFocusPainted(false);
		// Unselected images: each imageIconN here belongs to JButtonN.
		try { imageIcon8.setImageLocation(RelativeURL.getURL("Images/Chartweight.gif")); } catch (MalformedURLException e) {}
		try { imageIcon9.setImageLocation(RelativeURL.getURL("Images/Chartbp.gif")); } catch (MalformedURLException e) {}
		try { imageIcon10.setImageLocation(RelativeURL.getURL("Images/Chartphysical.gif")); } catch (MalformedURLException e) {}
		try { imageIcon11.setImageLocation(RelativeURL.getURL("Images/Chartemotional.gif")); } catch (MalformedURLException e) {}
		try { imageIcon12.setImageLocation(RelativeURL.getURL("Images/Chartsymptoms.gif")); } catch (MalformedURLException e) {}
		try { imageIcon21.setImageLocation(RelativeURL.getURL("Images/Chartcalories1.gif")); } catch (MalformedURLException e) {}
		try { imageIcon22.setImageLocation(RelativeURL.getURL("Images/Chartcalories2.gif")); } catch (MalformedURLException e) {}
		try { imageIcon23.setImageLocation(RelativeURL.getURL("Images/Chartsugar.gif")); } catch (MalformedURLException e) {}
		try { imageIcon24.setImageLocation(RelativeURL.getURL("Images/Chartcarbs.gif")); } catch (MalformedURLException e) {}
		try { imageIcon25.setImageLocation(RelativeURL.getURL("Images/Chartfat.gif")); } catch (MalformedURLException e) {}
		try { imageIcon26.setImageLocation(RelativeURL.getURL("Images/Chartprotein.gif")); } catch (MalformedURLException e) {}
		try { imageIcon27.setImageLocation(RelativeURL.getURL("Images/Chartactivities1.gif")); } catch (MalformedURLException e) {}
		try { imageIcon28.setImageLocation(RelativeURL.getURL("Images/Chartcalories3.gif")); } catch (MalformedURLException e) {}
		try { imageIcon29.setImageLocation(RelativeURL.getURL("Images/Chartactivities3.gif")); } catch (MalformedURLException e) {}
		try { imageIcon30.setImageLocation(RelativeURL.getURL("Images/Chartactivities2.gif")); } catch (MalformedURLException e) {}
		// Selected images: the icon number is the button number plus 30, so JButton7 pairs with
		// imageIcon37 and JButton30 with imageIcon60.
		try { imageIcon37.setImageLocation(RelativeURL.getURL("Images/ChartMeds-on.gif")); } catch (MalformedURLException e) {}
		try { imageIcon38.setImageLocation(RelativeURL.getURL("Images/Chartweight-on.gif")); } catch (MalformedURLException e) {}
		try { imageIcon39.setImageLocation(RelativeURL.getURL("Images/Chartbp-on.gif")); } catch (MalformedURLException e) {}
		try { imageIcon40.setImageLocation(RelativeURL.getURL("Images/Chartphysical-on.gif")); } catch (MalformedURLException e) {}
		try { imageIcon41.setImageLocation(RelativeURL.getURL("Images/Chartemotional-on.gif")); } catch (MalformedURLException e) {}
		try { imageIcon42.setImageLocation(RelativeURL.getURL("Images/Chartsymptoms-on.gif")); } catch (MalformedURLException e) {}
		try { imageIcon51.setImageLocation(RelativeURL.getURL("Images/Chartcalories1-on.gif")); } catch (MalformedURLException e) {}
		try { imageIcon52.setImageLocation(RelativeURL.getURL("Images/Chartcalories2-on.gif")); } catch (MalformedURLException e) {}
		try { imageIcon53.setImageLocation(RelativeURL.getURL("Images/Chartsugar-on.gif")); } catch (MalformedURLException e) {}
		try { imageIcon54.setImageLocation(RelativeURL.getURL("Images/Chartcarbs-on.gif")); } catch (MalformedURLException e) {}
		try { imageIcon55.setImageLocation(RelativeURL.getURL("Images/Chartfat-on.gif")); } catch (MalformedURLException e) {}
		try { imageIcon56.setImageLocation(RelativeURL.getURL("Images/Chartprotein-on.gif")); } catch (MalformedURLException e) {}
		try { imageIcon57.setImageLocation(RelativeURL.getURL("Images/Chartactivities1-on.gif")); } catch (MalformedURLException e) {}
		try { imageIcon58.setImageLocation(RelativeURL.getURL("Images/Chartcalories3-on.gif")); } catch (MalformedURLException e) {}
		try { imageIcon59.setImageLocation(RelativeURL.getURL("Images/Chartactivities3-on.gif")); } catch (MalformedURLException e) {}
		try { imageIcon60.setImageLocation(RelativeURL.getURL("Images/Chartactivities2-on.gif")); } catch (MalformedURLException e) {}
		
		// JButton1 is set up in one block, including focus painting, instead of being split across
		// the earlier groups; it takes the last slot at x = 1190.
		JButton1.setRequestFocusEnabled(false);
		JButton1.setContentAreaFilled(false);
		JButton1.setBorderPainted(false);
		JButton1.setFocusPainted(false);
		add(JButton1);
		JButton1.setBackground(Color.white);
		JButton1.setBounds(1190,2,74,56);
		// JButton1 breaks the plus-30 pattern: imageIcon1 is its unselected image and imageIcon2
		// its selected one.
		try { imageIcon1.setImageLocation(RelativeURL.getURL("Images/Charttests-line-off.gif")); } catch (MalformedURLException e) {}
		try { imageIcon2.setImageLocation(RelativeURL.getURL("Images/Charttests-line-on.gif")); } catch (MalformedURLException e) {}

		// Every chart button starts with its unselected image, set here in no particular order.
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
		JButton12.setIcon(imageIcon12);
		JButton24.setIcon(imageIcon24);
		// JButton1 starts with imageIcon2, the image its handler also sets on selection; the first
		// turnOffAllButtons call switches it to imageIcon1.
		JButton1.setIcon(imageIcon2);
		JButton30.setIcon(imageIcon30);
		JButton29.setIcon(imageIcon29);
		JButton7.setIcon(imageIcon7);
		JButton25.setIcon(imageIcon25);
		// One listener instance serves all seventeen buttons; it tells them apart by the event
		// source.
		SymAction lSymAction = new SymAction();
		JButton7.addActionListener(lSymAction);
		JButton8.addActionListener(lSymAction);
		JButton9.addActionListener(lSymAction);
		JButton10.addActionListener(lSymAction);
		JButton11.addActionListener(lSymAction);
		JButton12.addActionListener(lSymAction);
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
	}

  /**
   * The usual way to build the panel: the full setup runs through this() before pe is assigned,
   * and no click can be handled before the constructor returns.
   */
  public GraphSubPanel_A(PanelEvent thisPE)
  {
    this();
    pe = thisPE;
  }
  
	/**
	 * Although declared below the constructors, these initializers run before any constructor
	 * body, so every button and icon exists by the time the setup code touches it.
	 */
	JButton JButton7 = new JButton();
	JButton JButton8 = new JButton();
	JButton JButton9 = new JButton();
	JButton JButton10 = new JButton();
	JButton JButton11 = new JButton();
	JButton JButton12 = new JButton();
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
	/**
	 * Unselected images for the buttons with matching numbers.
	 */
	ImageIcon imageIcon7 = new ImageIcon();
	ImageIcon imageIcon8 = new ImageIcon();
	ImageIcon imageIcon9 = new ImageIcon();
	ImageIcon imageIcon10 = new ImageIcon();
	ImageIcon imageIcon11 = new ImageIcon();
	ImageIcon imageIcon12 = new ImageIcon();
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
	/**
	 * Selected images; numbers are button numbers plus 30.
	 */
	ImageIcon imageIcon37 = new ImageIcon();
	ImageIcon imageIcon38 = new ImageIcon();
	ImageIcon imageIcon39 = new ImageIcon();
	ImageIcon imageIcon40 = new ImageIcon();
	ImageIcon imageIcon41 = new ImageIcon();
	ImageIcon imageIcon42 = new ImageIcon();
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
	/**
	 * Declared last but initialized along with the other fields, before the constructor body runs.
	 */
	JButton JButton1 = new JButton();
	ImageIcon imageIcon1 = new ImageIcon();
	ImageIcon imageIcon2 = new ImageIcon();

	/**
	 * Routes each click to one handler by reference comparison with the button fields.
	 */
	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			// The source is compared with ==, so only these exact button instances match.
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
			else if (object == JButton12)
				JButton12_actionPerformed(event);
			// A second independent chain; each source equals at most one button, so a click still
			// reaches just one handler.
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
	
	// Restores the unselected icon on every chart button.
	private void turnOffAllButtons()
	{
		JButton7.setIcon(imageIcon7);
		JButton8.setIcon(imageIcon8);
		JButton9.setIcon(imageIcon9);
		JButton10.setIcon(imageIcon10);
		JButton11.setIcon(imageIcon11);
		JButton12.setIcon(imageIcon12);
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
		// JButton1 gets imageIcon1 here, not the imageIcon2 it started with.
		JButton1.setIcon(imageIcon1);
	}

	/**
	 * Each handler follows the same four steps: clear all selections, show this button as
	 * selected, publish the messages and chart type, then call pe.Back.
	 */
	void JButton7_actionPerformed(ActionEvent event)
	{
		// Must come before the setIcon below; done after, it would overwrite this button's
		// selected image with the unselected one.
		turnOffAllButtons();
		JButton7.setIcon(imageIcon37);
		// Message01 names the selection and Message02 describes the chart; both are static fields,
		// so the latest click replaces earlier values.
		SessionStore.Message01 = "You selected the medication chart.";
		SessionStore.Message02 = "This chart shows medication use for a selected date range.";
		// For JButton7 through JButton12 the chart type is the button number minus one, here 7 - 1
		// = 6.
		SessionStore.CurrentChartType = 6;
		// Called last, so the messages and chart type are already written before control passes
		// through pe; the argument this identifies the sending panel.
		pe.Back(this, null);
	}

	void JButton8_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
		JButton8.setIcon(imageIcon38);
		SessionStore.Message01 = "You selected the weight chart.";
		SessionStore.Message02 = "This chart shows your weight for a selected date range.";
		// Button 8 minus one gives 7.
		SessionStore.CurrentChartType = 7;
		pe.Back(this, null);
	}

	void JButton9_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
		JButton9.setIcon(imageIcon39);
		SessionStore.Message01 = "You selected the blood pressure chart.";
		SessionStore.Message02 = "This chart shows systolic and diastolic blood pressure for a selected date range.";
		// Button 9 minus one gives 8.
		SessionStore.CurrentChartType = 8;
		pe.Back(this, null);
	}

	void JButton10_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
		JButton10.setIcon(imageIcon40);
		SessionStore.Message01 = "You selected the physical score chart.";
		SessionStore.Message02 = "This chart plots how you felt physically during a selected date range.";
		// Button 10 minus one gives 9.
		SessionStore.CurrentChartType = 9;
		pe.Back(this, null);
	}

	void JButton11_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
		JButton11.setIcon(imageIcon41);
		SessionStore.Message01 = "You selected the emotional score chart.";
		SessionStore.Message02 = "This chart plots how you felt emotionally during a selected date range.";
		// Button 11 minus one gives 10.
		SessionStore.CurrentChartType = 10;
		pe.Back(this, null);
	}

	void JButton12_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
		JButton12.setIcon(imageIcon42);
		SessionStore.Message01 = "You selected the symptom score chart.";
		SessionStore.Message02 = "This chart shows your symptoms for the last 30 days.";
		// Button 12 minus one gives 11; this panel never writes 12 or 13.
		SessionStore.CurrentChartType = 11;
		pe.Back(this, null);
	}

	void JButton21_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
		JButton21.setIcon(imageIcon51);
		SessionStore.Message01 = "You selected the total calories consumed chart.";
		SessionStore.Message02 = "This chart shows the total number of calories consumed for a selected date range.";
		// For JButton21 through JButton30 the chart type is the button number minus 7, here 21 - 7
		// = 14.
		SessionStore.CurrentChartType = 14;
		pe.Back(this, null);
	}

	void JButton22_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
		JButton22.setIcon(imageIcon52);
		SessionStore.Message01 = "You selected the consumed calories by nutrient chart.";
		SessionStore.Message02 = "This chart shows the total number of calories consumed broken down by nutrient.";
		// 22 - 7 = 15.
		SessionStore.CurrentChartType = 15;
		pe.Back(this, null);
	}

	void JButton23_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
		JButton23.setIcon(imageIcon53);
		SessionStore.Message01 = "You selected the sugar chart.";
		SessionStore.Message02 = "This chart shows grams of sugar consumed for a selected date range.";
		// 23 - 7 = 16, even though this button sits at slot 9 on screen.
		SessionStore.CurrentChartType = 16;
		pe.Back(this, null);
	}

	void JButton24_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
		JButton24.setIcon(imageIcon54);
		SessionStore.Message01 = "You selected the carbohydrate chart.";
		SessionStore.Message02 = "This chart shows grams of all carbohydrates consumed for a selected date range.";
		// 24 - 7 = 17.
		SessionStore.CurrentChartType = 17;
		pe.Back(this, null);
	}

	void JButton25_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
		JButton25.setIcon(imageIcon55);
		SessionStore.Message01 = "You selected the fat chart.";
		SessionStore.Message02 = "This chart shows grams of fat consumed for a selected date range.";
		// 25 - 7 = 18.
		SessionStore.CurrentChartType = 18;
		pe.Back(this, null);
	}

	void JButton26_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
		JButton26.setIcon(imageIcon56);
		SessionStore.Message01 = "You selected the protein chart.";
		SessionStore.Message02 = "This chart shows grams of protein consumed for a selected date range.";
		// 26 - 7 = 19.
		SessionStore.CurrentChartType = 19;
		pe.Back(this, null);
	}

	void JButton27_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
		JButton27.setIcon(imageIcon57);
		SessionStore.Message01 = "You selected the total calories spent chart.";
		SessionStore.Message02 = "This chart shows the total number of calories spent for a selected date range.";
		// 27 - 7 = 20.
		SessionStore.CurrentChartType = 20;
		pe.Back(this, null);
	}

	void JButton28_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
		JButton28.setIcon(imageIcon58);
		SessionStore.Message01 = "You selected the calories consumed versus spent chart.";
		SessionStore.Message02 = "This chart shows the difference in calories consumed and spent.";
		// 28 - 7 = 21; the numbering follows the button number, not its slot 8 position.
		SessionStore.CurrentChartType = 21;
		pe.Back(this, null);
	}

	void JButton29_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
		JButton29.setIcon(imageIcon59);
		SessionStore.Message01 = "You selected the activity minutes chart.";
		SessionStore.Message02 = "This chart shows the total number of minutes spent on various activities and their average difficulty.";
		// 29 - 7 = 22.
		SessionStore.CurrentChartType = 22;
		pe.Back(this, null);
	}

	void JButton30_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
		JButton30.setIcon(imageIcon60);
		SessionStore.Message01 = "You selected the activity bar chart.";
		SessionStore.Message02 = "This chart shows activity minutes and total calories spent for each difficulty coefficient.";
		// 30 - 7 = 23.
		SessionStore.CurrentChartType = 23;
		pe.Back(this, null);
	}

	void JButton1_actionPerformed(ActionEvent event)
	{
		turnOffAllButtons();
		// Uses imageIcon2 as the selected image, since JButton1 is outside the plus-30 icon
		// numbering.
		JButton1.setIcon(imageIcon2);
		SessionStore.Message01 = "You selected the test-result bar chart.";
		SessionStore.Message02 = "This chart shows test results.";
		// 24 follows right after JButton30's 23, making it the highest chart type set by this
		// panel.
		SessionStore.CurrentChartType = 24;
		pe.Back(this, null);
	}
}
