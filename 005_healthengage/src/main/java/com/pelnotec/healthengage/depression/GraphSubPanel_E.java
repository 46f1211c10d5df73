/*
 * Swing form for the glucose scatter chart. It offers a check box for an hourly average line and
 * two text fields for the low and high ends of the y scale, all placed with absolute bounds. init
 * puts the controls back to their defaults. setSessionValue reads them back, checks the scale and
 * writes the results into static SessionStore fields. When it returns false a warning has been
 * shown and the scale fields in SessionStore keep their previous values.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class GraphSubPanel_E extends JPanel
{
    /**
     * Set only by the PanelEvent constructor; it stays null when the no-argument constructor is
     * used.
     */
    private PanelEvent pe;

 	/**
 	 * Restores the defaults: box unchecked, scale 50 to 250. drawAverageLine gets -1, a value
 	 * setSessionValue never writes, because it stores only 1 or 0.
 	 */
 	public void init()
	{
       
        JCheckBox1.setSelected(false);
        SessionStore.drawAverageLine = -1;
                
		JTextField1.setText("50");
		JTextField2.setText("250");
		
	}



    public GraphSubPanel_E()
    {
		// With a null layout every child is placed by its own setBounds call, and getPreferredSize
		// supplies this panel's size to its parent.
		this.setLayout(null);
		this.setBackground(new java.awt.Color(224, 233, 244));
		this.setSize(270, 152);
		         
        JLabel1.setText("Select glucose scatter chart options:");
		this.add(JLabel1);
		JLabel1.setForeground(java.awt.Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10, 5, 214, 20);
      
		JCheckBox1.setText("Draw Hourly Average Line");
		JCheckBox1.setActionCommand("Draw Hourly Average Line");
		this.add(JCheckBox1);
		JCheckBox1.setBackground(new Color(224, 233, 244));
		JCheckBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox1.setBounds(10, 42, 185, 15);

        // JLabel8 is a 250x1 gray bar under the heading. Its text is gray on gray and clipped to
        // one pixel, so only the rule shows.
        JLabel8.setText("jlabel");
		JLabel8.setOpaque(true);
		this.add(JLabel8);
		JLabel8.setBackground(java.awt.Color.gray);
		JLabel8.setForeground(java.awt.Color.gray);
		JLabel8.setBounds(10, 28, 250, 1);
	
		
		JLabel2.setText("Set Scale:");
		this.add(JLabel2);
		JLabel2.setForeground(java.awt.Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(10, 70, 160, 18);

		JLabel3.setText("Low:");
		this.add(JLabel3);
		JLabel3.setForeground(java.awt.Color.black);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(10, 90, 40, 25);

		// These starting values match the ones init restores, so change both together.
		JTextField1.setText("50");
		this.add(JTextField1);
		JTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField1.setBounds(45, 90, 50, 20);

		JLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel4.setText("High:");
		this.add(JLabel4);
		JLabel4.setForeground(java.awt.Color.black);
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setBounds(100, 90, 51, 20);

		JTextField2.setText("250");
		this.add(JTextField2);
		JTextField2.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField2.setBounds(160, 90, 50, 20);
       
    }

	/**
	 * Runs the no-argument constructor first, so the whole layout exists before pe is stored.
	 */
	public GraphSubPanel_E(PanelEvent event)
	{
		this();
		pe=event;
	}   

        /**
         * Field initializers run before either constructor body, so these components already exist
         * when the constructor configures them.
         */
        JLabel JLabel1 = new JLabel();
        JCheckBox JCheckBox1 = new JCheckBox();
		JLabel JLabel8 = new JLabel();
		JLabel JLabel2 = new JLabel();
		JLabel JLabel3 = new JLabel();
		JTextField JTextField1 = new JTextField();
		JLabel JLabel4 = new JLabel();
		JTextField JTextField2 = new JTextField();

	public boolean setSessionValue()
	{		
		// The check box is stored before the scale is checked, so drawAverageLine changes even
		// when the method later returns false.
		if(JCheckBox1.isSelected()) {SessionStore.drawAverageLine = 1;}
		else {SessionStore.drawAverageLine = 0;}

		//Set Scale;
		
		Warning W = new Warning();

		try
		{
			// Empty or non-integer text throws NumberFormatException here, and the catch below
			// handles it.
			int t01 = Integer.parseInt(JTextField1.getText());
			int t02 = Integer.parseInt(JTextField2.getText());
			
			// Accepts only 0 <= low < high <= 600. For example, low 300 with high 200 fails on low
			// >= high.
			if( t01 <0 || t02>600 || t01>=t02)
			{
				W.setLabel("Scale numbers must be in the range of range (0, 600)\nand High value must be greater than Low value.");
				W.setVisible(true);
				return false;
			}
			
			else
			{
				// A low of zero stays at 0; any other low is padded downward. With the defaults 50
				// and 250 the span is 200, so ScaleLow = 50 - 20 = 30 and ScaleHigh = 250 + 20 =
				// 270.
				if(t01==0) SessionStore.ScaleLow  = t01;
				else  SessionStore.ScaleLow  = t01 - Math.round(t02-t01)*0.1f;
				SessionStore.ScaleHigh = t02 + Math.round((t02-t01)*0.1f);
				
				float[] array01 = new float[11];
				String[] array02 = new String[11];
				
				// Integer division. 50 to 250 gives 20, so the ticks are 50, 70, ..., 250. 0 to
				// 255 gives 25, so the last tick is 250.
				int interval = (t02-t01)/10;
				
				for(int i=0;i<=10;i++)
				{
					array01[i] = t01 + i*interval;
					// The labels are built from float values, so they read like "50.0".
					array02[i] = ""+array01[i];
				}
				// GraphSubPanel_F writes these same SessionStore fields, so whichever accepted
				// call runs last sets the scale.
				SessionStore.YScale_TickerValueList = array01;
				SessionStore.YScale_TickerLabelList = array02;
				
				return true;
			}
		}
		catch(Exception e)
		{
			// Reached on any exception in the try block. It shows the warning, prints the error to
			// standard output and returns false.
			W.setLabel("Invalid scale numbers !");
			W.setVisible(true);
			System.out.println("Error:\n" + e);
			return false;
		}
		
	}

	/**
	 * Matches the size set in the constructor, which gives a null-layout parent a fixed footprint.
	 */
	public java.awt.Dimension getPreferredSize() 
	{
		return new java.awt.Dimension(270,152);
	}





}
