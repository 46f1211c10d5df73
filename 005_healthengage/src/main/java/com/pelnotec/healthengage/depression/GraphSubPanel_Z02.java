/*
 * Builds a fixed-position options panel for the total calories spent chart and, on request, writes
 * its choices into static fields of SessionStore. The no-argument constructor lays out every
 * control with absolute bounds, and the PanelEvent constructor runs that layout before keeping the
 * event reference. init resets the scale fields. setSessionValue copies the checkbox state and
 * turns the Low and High text into an axis range plus eleven tick values and labels.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

public class GraphSubPanel_Z02 extends javax.swing.JPanel
{
    private PanelEvent pe;

    /**
     * Resets the scale fields to 0 and 10000, which differs from the 3000 High shown right after
     * construction, so the default the user sees depends on whether init has run.
     */
    public void init()
    {
        JTextField1.setText("0");
        JTextField2.setText("10000");    
    }
    
    public GraphSubPanel_Z02()
    {
        // With a null layout every child needs explicit setBounds, and getPreferredSize repeats
        // the fixed size so enclosing layouts reserve the same 270 by 140 area.
        setLayout(null);
        setBackground(new Color(224,233,244));
        getInsets();
        //{{INIT_CONTROLS
        setSize(270, 140);
        JLabel1.setText("Select total calories spent chart options:");
        add(JLabel1);
        JLabel1.setForeground(Color.black);
        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel1.setBounds(10,5,244,19);
        JLabel5.setText("Set chart scale for calories (y):");
        add(JLabel5);
        JLabel5.setForeground(Color.black);
        JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel5.setBounds(10,32,230,18);
        JTextField1.setText("0");
        add(JTextField1);
        JTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextField1.setBounds(44,54,50,20);
        JTextField2.setText("3000");
        add(JTextField2);
        JTextField2.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextField2.setBounds(152,54,50,20);
        JLabel6.setText("Low:");
        add(JLabel6);
        JLabel6.setForeground(Color.black);
        JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel6.setBounds(10,54,28,18);
        JLabel7.setText("High:");
        add(JLabel7);
        JLabel7.setForeground(Color.black);
        JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel7.setBounds(118,54,34,18);
        // This label and JLabel2 are opaque gray strips one pixel high, drawn as separator rules
        // at y 28 and y 82; their text is never visible.
        JLabel8.setText("jlabel");
        JLabel8.setOpaque(true);
        add(JLabel8);
        JLabel8.setBackground(Color.gray);
        JLabel8.setForeground(Color.gray);
        JLabel8.setBounds(10,28,250,1);
        JLabel2.setText("jlabel");
        JLabel2.setOpaque(true);
        add(JLabel2);
        JLabel2.setBackground(Color.gray);
        JLabel2.setForeground(Color.gray);
        JLabel2.setBounds(10,82,250,1);
        JCheckBox1.setText("Draw BMR Line");
        JCheckBox1.setActionCommand("Draw BMR Line");
        add(JCheckBox1);
        JCheckBox1.setBackground(new Color(224,233,244));
        JCheckBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JCheckBox1.setBounds(10,90,158,22);
        //}}
    }


    
    public GraphSubPanel_Z02(PanelEvent e)
    {
        this();
        pe = e;
    }

	//{{DECLARE_CONTROLS
	javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel5 = new javax.swing.JLabel();
	javax.swing.JTextField JTextField1 = new javax.swing.JTextField();
	javax.swing.JTextField JTextField2 = new javax.swing.JTextField();
	javax.swing.JLabel JLabel6 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel7 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel8 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
	javax.swing.JCheckBox JCheckBox1 = new javax.swing.JCheckBox();
	//}}

    public boolean setSessionValue()
    {
        // The BMR line flag is stored before the numbers are parsed, so it changes even when the
        // scale input is rejected.
        if( JCheckBox1.isSelected() )
        {
            SessionStore.drawIdealLine = true;
        }
        else
        {
            SessionStore.drawIdealLine = false;
        }

        Warning W = new Warning();
        try
        {
            // Non-numeric or empty text throws NumberFormatException. The catch below then shows a
            // warning and returns false, leaving the scale fields untouched.
            int t01 = Integer.parseInt(JTextField1.getText());
            int t02 = Integer.parseInt(JTextField2.getText());

            SessionStore.ScaleLow = t01;
            // The top of the axis is padded by 10 percent and rounded, so High 3000 gives
            // ScaleHigh 3300 while the last tick stays at 3000.
            SessionStore.ScaleHigh = Math.round(1.1f*t02);

            float[] array01 = new float[11];
            String[] array02 = new String[11];
            // Integer division truncates the step. Low 0 and High 3005 give interval 300 and ticks
            // 0, 300, up to 3000. Labels read like "300.0" because each is built from a float.
            int interval = (t02-t01)/10;

            for(int i=0; i<=10; i++ )
            {
                array01[i] = t01 + i*interval;
                array02[i] = "" + array01[i];
            }

            SessionStore.YScale_TickerValueList = array01;
            SessionStore.YScale_TickerLabelList = array02;

            return true;
        }
        catch(Exception e)
        {
            W.setLabel("Invalid scale numbers !");
            W.setVisible(true);
        }

        return false;
    }
    
    public Dimension getPreferredSize()
    {
        return new Dimension(270, 140);
    }
}
