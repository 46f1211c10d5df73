/*
 * Builds a fixed-layout panel of glucose report-format options whose choices are read on demand as
 * a bit mask. The no-argument constructor places every control at absolute pixel bounds and
 * registers one shared listener. The PanelEvent constructor runs it first, then stores the event
 * object. The four radio buttons are not put in a ButtonGroup here, so several can be checked at
 * once. getSelectedSection combines whatever is checked when it is called, and since the button
 * handlers are empty, clicking changes nothing until then.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

public class NotesSubPanel_B extends javax.swing.JPanel {
    private PanelEvent pe;

    public void init() {
    }

    public NotesSubPanel_B() {
        //{{INIT_CONTROLS
        setLayout(null);
        // The radio buttons below reuse this same background colour so they blend into the panel.
        setBackground(new Color(224, 233, 244));
        setFont(new Font("SansSerif", Font.PLAIN, 11));
        setSize(278,171);
        JLabel8.setText("jlabel");
        JLabel8.setOpaque(true);
        add(JLabel8);
        JLabel8.setBackground(java.awt.Color.gray);
        JLabel8.setForeground(java.awt.Color.gray);
        // A 1-pixel-high, 250-wide opaque label with a gray background acts as a horizontal rule
        // under the heading; its text cannot show at that height.
        JLabel8.setBounds(10,28,250,1);
        JLabel1.setText("Select glucose report options:");
        add(JLabel1);
        JLabel1.setForeground(java.awt.Color.black);
        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel1.setBounds(10,5,214,20);
        JLabel2.setText("Create report in the following format:");
        add(JLabel2);
        JLabel2.setForeground(java.awt.Color.black);
        JLabel2.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JLabel2.setBounds(10,32,225,18);
        JRadioButton2.setText("Glucose(daily) ");
        JRadioButton2.setActionCommand("Post-Breakfast");
        add(JRadioButton2);
        JRadioButton2.setBackground(new Color(224, 233, 244));
        JRadioButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JRadioButton2.setBounds(10,56,180,18);
        JRadioButton3.setText("Glucose(daily) with zones");
        JRadioButton3.setActionCommand("Pre-Lunch");
        add(JRadioButton3);
        JRadioButton3.setBackground(new Color(224, 233, 244));
        JRadioButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JRadioButton3.setBounds(10,80,195,18);
        JRadioButton4.setText("Glucose(daily) with average");
        JRadioButton4.setActionCommand("Post-Lunch");
        add(JRadioButton4);
        JRadioButton4.setBackground(new Color(224, 233, 244));
        JRadioButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
        JRadioButton4.setBounds(10,106,200,18);
        JRadioButton5.setText("Glucose(daily) with zones and average");
        JRadioButton5.setActionCommand("Pre-Dinner");
        add(JRadioButton5);
        JRadioButton5.setBackground(new Color(224, 233, 244));
        JRadioButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
        JRadioButton5.setBounds(10,130,250,18);
        //}}

        //{{REGISTER_LISTENERS
        SymAction lSymAction = new SymAction();
        // Only buttons 2 to 4 get the listener; button 5 has none, so its state is seen only when
        // getSelectedSection polls it.
        JRadioButton2.addActionListener(lSymAction);
        JRadioButton3.addActionListener(lSymAction);
        JRadioButton4.addActionListener(lSymAction);
        //}}
    }

    public NotesSubPanel_B(PanelEvent e) {
        // this() must be the first statement; it creates and places all controls before pe is set.
        this();    // Be sure to call the converted Swing constructor!

        pe = e;
    }

    JLabel JLabel8 = new JLabel();
    JLabel JLabel1 = new JLabel();
    JLabel JLabel2 = new JLabel();
    javax.swing.JRadioButton JRadioButton2 = new javax.swing.JRadioButton();
    javax.swing.JRadioButton JRadioButton3 = new javax.swing.JRadioButton();
    javax.swing.JRadioButton JRadioButton4 = new javax.swing.JRadioButton();
    javax.swing.JRadioButton JRadioButton5 = new javax.swing.JRadioButton();

    public boolean setSessionValue(){
        // Always returns true without reading any control.
        return(true);
    }

    // Encodes the selected options as bit flags: button 2 = 4, button 3 = 2, button 4 = 1; button 5 sets
    // both the zones and the average bits (2 | 1), the sections NotesPanel draws for it
    public int getSelectedSection()
      {
        // Starts at 0, so with nothing checked the result is 0; with buttons 2 and 3 checked it is
        // 4 + 2 = 6, the flags being distinct bits so adding them equals OR-ing them.
        int itoken = 0;
        if ( JRadioButton2.isSelected() ) {
            itoken = itoken + 4;
        }
        if ( JRadioButton3.isSelected() ) {
            itoken = itoken + 2;
        }
        if ( JRadioButton4.isSelected() ) {
            itoken = itoken + 1;
        }
        if ( JRadioButton5.isSelected() ) {
            // OR rather than addition keeps the result within 0 to 7 when button 3 or 4 is also
            // checked: buttons 4 and 5 give 1 | 3 = 3, where adding would give 4.
            itoken = itoken | 3;
        }

        return itoken;
      }


      public void unCheckAll()
      {
      }


    class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            // Dispatches by comparing the event source's identity with each registered button.
            Object object = event.getSource();
            if (object == JRadioButton2)
                JRadioButton2_actionPerformed(event);
            else if (object == JRadioButton3)
                JRadioButton3_actionPerformed(event);
            else if (object == JRadioButton4)
                JRadioButton4_actionPerformed(event);
        }
    }

    void JRadioButton2_actionPerformed(java.awt.event.ActionEvent event) {
    }

    void JRadioButton3_actionPerformed(java.awt.event.ActionEvent event) {
    }

    void JRadioButton4_actionPerformed(java.awt.event.ActionEvent event) {
    }

}
