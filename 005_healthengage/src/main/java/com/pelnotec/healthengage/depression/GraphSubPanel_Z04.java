/*
 * Presents the options panel for the activity minutes chart and writes its y-axis scale into
 * SessionStore's static fields. Only the High field is user-editable, and the scale always starts
 * at zero. setSessionValue checks High against a fixed ceiling before deriving the padded range
 * and eleven tick values and labels. It reports failure by showing a Warning and returning false.
 * The PanelEvent constructor performs the no-argument layout first and then keeps the event.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

public class GraphSubPanel_Z04 extends javax.swing.JPanel
{
    private PanelEvent pe;

    /**
     * Resets High to 500, although the constructor first shows 300, so the default seen depends on
     * whether init ran.
     */
    public void init()
    {
        JTextField1.setText("0");
        JTextField2.setText("500");    
    }
    
    public GraphSubPanel_Z04()
    {
        setLayout(null);
        setBackground(new Color(224,233,244));
        getInsets();
        //{{INIT_CONTROLS
        setSize(278,109);
        JLabel1.setText("Select activity minutes chart options:");
        add(JLabel1);
        JLabel1.setForeground(Color.black);
        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel1.setBounds(10,5,278,19);
        JLabel5.setText("Set chart scale for total minutes (y):");
        add(JLabel5);
        JLabel5.setForeground(Color.black);
        JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel5.setBounds(10,32,250,18);
        JTextField1.setText("0");
        // Low is display-only and fixed at 0, matching the hard-coded zero in setSessionValue.
        JTextField1.setEditable(false);
        JTextField1.setEnabled(false);
        add(JTextField1);
        JTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextField1.setBounds(44,54,50,20);
        JTextField2.setText("300");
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
        JLabel8.setText("jlabel");
        JLabel8.setOpaque(true);
        add(JLabel8);
        JLabel8.setBackground(Color.gray);
        JLabel8.setForeground(Color.gray);
        JLabel8.setBounds(10,28,250,1);
        //}}
    }


    
    public GraphSubPanel_Z04(PanelEvent e)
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
	com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel1 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
	javax.swing.JLabel JLabel8 = new javax.swing.JLabel();
	//}}

    public boolean setSessionValue()
    {
        Warning W = new Warning();
        try
        {
            // the low field is disabled, so the scale always starts at zero
            int t01 = 0;
            int t02 = Integer.parseInt(JTextField2.getText());
            // With Low fixed at 0 this accepts High from 1 to 100000. Zero, negatives and anything
            // larger reach the range warning, while text that is not an integer throws and reaches
            // the second warning instead.
            if( t01 >= 0 && t02 <= 100000 && t01 < t02 )
            {
                SessionStore.ScaleLow = t01;
                // The top is padded by 10 percent, so High 300 gives ScaleHigh 330.
                SessionStore.ScaleHigh = Math.round(1.1f*t02);

                float[] array01 = new float[11];
                String[] array02 = new String[11];
                // For High 300 the step is 30 and the ticks run 0, 30, up to 300. Because the
                // division truncates, High 305 still steps by 30 and ends at 300.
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
            else
            {
                W.setLabel("Scale numbers must be in the range of range (0, 100000)\nand High value must be greater than Low value.");
                W.setVisible(true);
            }
        }
        catch(Exception e)
        {
            W.setLabel("Invalid scale numbers !");
            W.setVisible(true);
        }

        return false;
    }

    /**
     * Matches the constructor size so the null-layout panel reserves its full 278 by 109 area.
     */
    public Dimension getPreferredSize()
    {
        return new Dimension(278, 109);
    }
}
