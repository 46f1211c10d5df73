/*
 * Shows a drop-down of eleven bedtime choices and writes the chosen index into the static
 * SessionStore.SleepTimeIndex whenever the user changes the selection. The constructor fills the
 * combo box through a string model and selects the first entry. Only then does it attach the
 * listener, so building the panel does not itself write to SessionStore. getSelectedTest reads the
 * displayed text straight from the combo box, separately from the stored index.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;

public class NotesSubPanel_C extends javax.swing.JPanel {
    private PanelEvent pe;

    public NotesSubPanel_C() {
        //{{INIT_CONTROLS
        setLayout(null);
        setBackground(new Color(224, 233, 244));
        setFont(new Font("SansSerif", Font.PLAIN, 11));
        setSize(292,171);
        JLabel8.setText("jlabel");
        JLabel8.setOpaque(true);
        add(JLabel8);
        JLabel8.setBackground(java.awt.Color.gray);
        JLabel8.setForeground(java.awt.Color.gray);
        JLabel8.setBounds(10,30,250,1);
        // The model is attached while still empty; the combo box shows the items once setItems
        // fills it further down.
        JComboBox1.setModel(stringComboBoxModel1);
        add(JComboBox1);
        JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));



        JComboBox1.setBounds(10,50,100,23);
        // Eleven hourly labels run from 6 PM through 4 AM, and each array position becomes the
        // combo index, so "9 PM" is index 3.
        String tempString[] = new String[11];

        tempString[0] = "6 PM ";
        tempString[1] = "7 PM";
        tempString[2] = "8 PM";
        tempString[3] = "9 PM";
        tempString[4] = "10 PM";
        tempString[5] = "11 PM";
        tempString[6] = "12 PM";
        tempString[7] = "1 AM";
        tempString[8] = "2 AM";
        tempString[9] = "3 AM";
        tempString[10] = "4 AM";



        stringComboBoxModel1.setItems(tempString);
        JLabel1.setText("The latest time you go to sleep:");
        add(JLabel1);
        JLabel1.setForeground(java.awt.Color.black);
        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel1.setBounds(10,5,270,20);
        // A non-editable, non-opaque, word-wrapping text area serves as a multi-line explanatory
        // label.
        JTextArea5.setText("Please enter the latest possible time you have fallen asleep during the date range specified. The report will show your total sleep for a given day based on this setting. The daily sleep total is based on the duration of naps during the day and on the duration on sleep during the night following this day.");
        JTextArea5.setLineWrap(true);
        JTextArea5.setWrapStyleWord(true);
        JTextArea5.setOpaque(false);
        JTextArea5.setEditable(false);
        add(JTextArea5);
        JTextArea5.setBackground(new Color(224, 233, 244));
        JTextArea5.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextArea5.setBounds(11,82,249,100);
        //}}

        //{{REGISTER_LISTENERS
        JComboBox1.setSelectedIndex(0);

        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));


        // The listener is added after setSelectedIndex(0), so that initial selection never reaches
        // JComboBox1_actionPerformed and SessionStore.SleepTimeIndex keeps whatever value it had.
        SymAction lSymAction = new SymAction();
        JComboBox1.addActionListener(lSymAction);
        //}}
    }

    public NotesSubPanel_C(PanelEvent e) {
        this();    // Be sure to call the converted Swing constructor!

        pe = e;
    }

    JLabel JLabel8 = new JLabel();
    JComboBox JComboBox1 = new JComboBox();
    com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel1 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
    JLabel JLabel1 = new JLabel();
    JTextArea JTextArea5 = new JTextArea();

    public String getSelectedTest(){
        // Returns the shown label, for example "10 PM", rather than its index.
        return (String)JComboBox1.getSelectedItem();
    }

    class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == JComboBox1)
                JComboBox1_actionPerformed(event);
        }
    }

    void JComboBox1_actionPerformed(java.awt.event.ActionEvent event) {
        // The index goes into a static field, so it outlives this panel and is shared by all
        // instances; picking "1 AM" stores 7.
        SessionStore.SleepTimeIndex = JComboBox1.getSelectedIndex();
        System.out.println("SessionStore.SleepTimeIndex = " + SessionStore.SleepTimeIndex);
    }

}
