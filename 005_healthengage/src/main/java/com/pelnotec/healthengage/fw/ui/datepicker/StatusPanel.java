package com.pelnotec.healthengage.fw.ui.datepicker;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.text.DateFormat;

import javax.swing.JComponent;

/**
 * This is the Panel that displays Today's date
 * 
 */
public class StatusPanel extends JComponent
{
	private String todayString;
	private Color todayLabelColor;
	private Font todayLabelFont;
	private Dimension dimension;
	
	StatusPanel()
	{
		// The date is formatted once at construction, so the label does not change if the
		// component outlives the day.
		todayString = DateFormat.getDateInstance(DateFormat.SHORT).format(DateModel.TODAY.getTime());
		todayLabelColor = Color.BLACK;
		todayLabelFont = new Font("Dialog",Font.PLAIN,11);
		// Two pixels above the font size leave room for the baseline offset used in
		// paintComponent.
		dimension = new Dimension(15,todayLabelFont.getSize()+2);
	}
	
	public void paintComponent(Graphics og)
	{
		super.paintComponent(og);
		og.setColor(todayLabelColor);
		og.setFont(todayLabelFont);
		// Text starts one seventh of the width in and sits 3 pixels above the bottom edge.
		og.drawString("Today "+todayString,(this.getWidth()/7),this.getHeight()-3);
	}
	
	public Dimension getPreferredSize()
	{
		return dimension;
	}

	/**
	 * Sets the font for all the textual items in the Status Panel
	 */
	public void setFont(Font f)
	{
		super.setFont(f);
		todayLabelFont = f;
		// The preferred height is recomputed so a larger font is not clipped.
		dimension = new Dimension(15,todayLabelFont.getSize()+2);
	}
	
	/**
	 * Sets the color for all the textual items in the Status Panel
	 */
	public void setForeground(Color c)
	{
		super.setForeground(c);
		todayLabelColor = c;
	}
	
	public void setBackground(Color c)
	{
		super.setBackground(c);
	}
}
