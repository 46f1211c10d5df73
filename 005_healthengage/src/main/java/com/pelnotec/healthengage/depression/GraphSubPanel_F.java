/*
 * Swing form for the meal-time averages chart that sets the low and high ends of the y scale.
 * Controls are placed with absolute bounds. init restores the defaults 0 and 250, and
 * setSessionValue parses, checks and stores the scale in static SessionStore fields. The scale
 * rules match GraphSubPanel_E, and both panels write the same ScaleLow, ScaleHigh and tick arrays.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class GraphSubPanel_F extends JPanel
{
    /**
     * Set only by the PanelEvent constructor; it stays null after the no-argument constructor.
     */
    private PanelEvent pe;

 	/**
 	 * Resets the scale fields to the same defaults the constructor sets, 0 and 250.
 	 */
 	public void init()
	{
   
	   JTextField1.setText("0");
	   JTextField2.setText("250");
       
    }



    public GraphSubPanel_F()
    {
		// Null layout: each control's position comes from its setBounds call.
		this.setLayout(null);
		this.setBackground(new java.awt.Color(224, 233, 244));
		this.setSize(275, 120);
 		 
		JLabel1.setText("Select meal time averages chart options:");
		this.add(JLabel1);
		JLabel1.setForeground(java.awt.Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10, 5, 260, 20);
 
        // JLabel8 is a one-pixel gray horizontal rule; its gray-on-gray text never shows.
        JLabel8.setText("jlabel");
		JLabel8.setOpaque(true);
		this.add(JLabel8);
		JLabel8.setBackground(java.awt.Color.gray);
		JLabel8.setForeground(java.awt.Color.gray);
		JLabel8.setBounds(10, 28, 250, 1);

		// Fixed instruction text only; this panel has no date control of its own.
		JLabel2.setText("Select a date range to create this chart");
		this.add(JLabel2);
		JLabel2.setForeground(java.awt.Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel2.setBounds(10, 32, 225, 18);
	
		
		JLabel3.setText("Set Scale:");
		this.add(JLabel3);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(10, 55, 64, 19);

		JLabel4.setText("Low:");
		this.add(JLabel4);
		JLabel4.setForeground(java.awt.Color.black);
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setBounds(10, 80, 40, 20);

		JTextField1.setText("0");
		this.add(JTextField1);
		JTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField1.setBounds(50, 80, 50, 20);

		JLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel5.setText("High:");
		this.add(JLabel5);
		JLabel5.setForeground(java.awt.Color.black);
		JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel5.setBounds(105, 80, 55, 20);

		JTextField2.setText("250");
		this.add(JTextField2);
		JTextField2.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField2.setBounds(170, 80, 50, 20);
       
    }

	/**
	 * Builds the layout through this() before keeping the event.
	 */
	public GraphSubPanel_F(PanelEvent event)
	{
		this();
		pe=event;
	}   

        /**
         * These initializers run before the constructor body, so the components exist when it
         * configures them.
         */
        JLabel JLabel1 = new JLabel();
		JLabel JLabel8 = new JLabel();
		JLabel JLabel2 = new JLabel();
		JLabel JLabel3 = new JLabel();
		JLabel JLabel4 = new JLabel();
		JTextField JTextField1 = new JTextField();
		JLabel JLabel5 = new JLabel();
		JTextField JTextField2 = new JTextField();

	/**
	 * Returns true only when both fields parse and the scale passes the range check. Any other
	 * outcome shows a warning and leaves SessionStore unchanged.
	 */
	public boolean setSessionValue()
	{		
		//Set Scale;
		
		Warning W = new Warning();

		try
		{
			int t01 = Integer.parseInt(JTextField1.getText());
			int t02 = Integer.parseInt(JTextField2.getText());
			
			// Valid input satisfies 0 <= low < high <= 600.
			if( t01 <0 || t02>600 || t01>=t02)
			{
				W.setLabel("Scale numbers must be in the range of range (0, 600)\nand High value must be greater than Low value.");
				W.setVisible(true);
				return false;
			}
			
			else
			{
				// With the defaults 0 and 250, ScaleLow stays 0 because no padding is applied
				// below zero. ScaleHigh = 250 + round(25.0) = 275.
				if(t01==0) SessionStore.ScaleLow  = t01;
				else  SessionStore.ScaleLow  = t01 - Math.round(t02-t01)*0.1f;
				SessionStore.ScaleHigh = t02 + Math.round((t02-t01)*0.1f);
				
				float[] array01 = new float[11];
				String[] array02 = new String[11];
				
				// The defaults give 250/10 = 25, so there are eleven ticks: 0, 25, ..., 250.
				int interval = (t02-t01)/10;
				
				for(int i=0;i<=10;i++)
				{
					array01[i] = t01 + i*interval;
					array02[i] = ""+array01[i];
				}
				// GraphSubPanel_E writes these same shared fields; the last accepted call decides
				// the scale.
				SessionStore.YScale_TickerValueList = array01;
				SessionStore.YScale_TickerLabelList = array02;
				
				return true;
			}
		}
		catch(Exception e)
		{
			// Any exception in the try block lands here. Most often it is unparsable text, which
			// is reported to the user and printed to standard output.
			W.setLabel("Invalid scale numbers !");
			W.setVisible(true);
			System.out.println("Error:\n" + e);
			return false;
		}
		
	}

	/**
	 * Same dimensions as the constructor's setSize, so a null-layout parent gets a fixed size.
	 */
	public java.awt.Dimension getPreferredSize() 
	{
		return new java.awt.Dimension(275,120);
	}





}
