/*
 * Weekday header label that pads short names with leading spaces, then shows them centred in blue
 * Arial 11.
 */
package com.pelnotec.healthengage.fw.ui.datepicker;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class WeekDayLabel extends JLabel
{
	WeekDayLabel(String title)
	{
		// Pads to four minus the length: "Mon" gets one space, "M" three; empty or longer names
		// stay as they are.
		if (3-title.length()==0)
			title = " "+title;		
		else if (3-title.length()==1)
		    title = "  "+title;		
		else if (3-title.length()==2)
		    title = "   "+title;			
		    
		setText(title);
		setHorizontalAlignment(SwingConstants.CENTER);
		setFont(new Font("Arial", Font.PLAIN, 11));
		setForeground(Color.BLUE);
	}
}
