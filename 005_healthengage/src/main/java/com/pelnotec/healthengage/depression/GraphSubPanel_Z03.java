/*
 * Shows the options panel for the total calories difference chart and, on request, stores its
 * settings in SessionStore's static fields. The axis it produces is symmetric around zero: only
 * the High value is read, and the Low field is shown fixed at 0 and disabled. The PanelEvent
 * constructor runs the no-argument layout before keeping the event. init restores the High
 * default, and setSessionValue copies the checkbox flag and derives the range and eleven ticks.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

public class GraphSubPanel_Z03 extends javax.swing.JPanel
{
    private PanelEvent pe;

    /**
     * Sets High back to 2000, the same value the constructor shows; the Low text is display-only.
     */
    public void init()
    {
        JTextField1.setText("0");
        JTextField2.setText("2000");    
    }
    
    public GraphSubPanel_Z03()
    {
        setLayout(null);
        setBackground(new Color(224,233,244));
        //{{INIT_CONTROLS
        setSize(281,171);
        JLabel1.setText("Select total calories difference chart options:");
        add(JLabel1);
        JLabel1.setForeground(Color.black);
        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel1.setBounds(10,5,278,19);
        JLabel5.setText("Set chart scale for calories (y):");
        add(JLabel5);
        JLabel5.setForeground(Color.black);
        JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel5.setBounds(12,32,220,18);
        JTextField1.setText("0");
        // Disabled and not editable, so the user cannot change Low; setSessionValue never reads
        // it.
        JTextField1.setEditable(false);
        JTextField1.setEnabled(false);
        add(JTextField1);
        JTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextField1.setBounds(46,54,50,20);
        JTextField2.setText("2000");
        add(JTextField2);
        JTextField2.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextField2.setBounds(152,54,50,20);
        JLabel6.setText("Low:");
        add(JLabel6);
        JLabel6.setForeground(Color.black);
        JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel6.setBounds(12,54,28,18);
        JLabel7.setText("High:");
        add(JLabel7);
        JLabel7.setForeground(Color.black);
        JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel7.setBounds(118,54,34,18);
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
        JCheckBox2.setText("Draw Difference Line");
        JCheckBox2.setActionCommand("Draw Difference Line");
        add(JCheckBox2);
        JCheckBox2.setBackground(new Color(224,233,244));
        JCheckBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JCheckBox2.setBounds(12,96,180,22);
        //}}
    }


    
    public GraphSubPanel_Z03(PanelEvent e)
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
	javax.swing.JCheckBox JCheckBox2 = new javax.swing.JCheckBox();
	//}}

    public boolean setSessionValue()
    {
        // The difference line flag is written before parsing, so it takes effect even when the
        // High text is rejected.
        if( JCheckBox2.isSelected() )
        {
            SessionStore.drawDifferenceLine = true;
        }
        else
        {
            SessionStore.drawDifferenceLine = false;
        }

        Warning W = new Warning();
        try
        {
            // Only High is parsed. Bad or empty text throws and falls to the warning path, which
            // returns false with the scale fields unchanged.
            int t02 = Integer.parseInt(JTextField2.getText());           
            SessionStore.ScaleHigh = Math.round(1.1f*t02);
            // Low mirrors the padded High, so High 2000 gives ScaleHigh 2200 and ScaleLow -2200.
            SessionStore.ScaleLow = -SessionStore.ScaleHigh;

            float[] array01 = new float[11];
            String[] array02 = new String[11];
            // The ticks span -High to +High in ten steps. For High 2000 the interval is 400 and
            // the ticks run -2000, -1600, through 0 to 2000. Because the division truncates, High
            // 2003 gives interval 400 and a last tick of 1997.
            int interval = 2*t02/10;

            for(int i=0; i<=10; i++ )
            {
                array01[i] = -t02 + i*interval;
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

    /**
     * Matches the size set in the constructor, since the null layout gives the panel no computed
     * size of its own.
     */
    public Dimension getPreferredSize()
    {
        return new Dimension(281, 171);
    }
}
