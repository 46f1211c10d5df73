/*
 * Provides the options panel for the activity bar chart, which has no inputs, only a title, a
 * separator rule and a hint to pick a date range. setSessionValue always sets a fixed percentage
 * axis in SessionStore and returns true.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

public class GraphSubPanel_Z05 extends javax.swing.JPanel
{
    private PanelEvent pe;

    public void init()
    {

    }
    
    public GraphSubPanel_Z05()
    {
        setLayout(null);
        setBackground(new Color(224, 233, 244));
        getInsets();
        //{{INIT_CONTROLS
        setSize(278, 95);
        JLabel1.setText("Select activity bar chart options:");
        add(JLabel1);
        JLabel1.setForeground(Color.black);
        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel1.setBounds(10, 5, 278, 19);
        // An opaque gray label one pixel high, used as a separator rule under the title.
        JLabel8.setText("jlabel");
        JLabel8.setOpaque(true);
        add(JLabel8);
        JLabel8.setBackground(Color.gray);
        JLabel8.setForeground(Color.gray);
        JLabel8.setBounds(10, 28, 250, 1);
        JLabel2.setText("Select a date range to create this chart.");
        add(JLabel2);
        JLabel2.setForeground(Color.black);
        JLabel2.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JLabel2.setBounds(10, 32, 225, 18);
        //}}
    }


    
    public GraphSubPanel_Z05(PanelEvent e)
    {
        this();
        pe = e;
    }

	//{{DECLARE_CONTROLS
	javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel8 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
	//}}

    public boolean setSessionValue()
    {
        // The axis reaches 110 so the top tick at 100 has headroom, the same 10 percent padding
        // the other scale panels apply.
        SessionStore.ScaleLow = 0f;
        SessionStore.ScaleHigh = 110f;

        float[] array01 = new float[11];
        String[] array02 = new String[11];
        int interval = 10;
        for(int i=0; i<=10; i++ )
        {
            // Ticks are 0 to 100 in steps of 10. Labels are built from the int product, giving
            // "50%" rather than a float form such as "50.0".
            array01[i] = i*10;
            array02[i] = "" + i*10 + "%";
        }

        SessionStore.YScale_TickerValueList = array01;
        SessionStore.YScale_TickerLabelList = array02;

        return true;
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(278, 95);
    }
}
