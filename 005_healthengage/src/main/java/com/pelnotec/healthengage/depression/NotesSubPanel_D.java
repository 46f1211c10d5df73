/*
 * Collects the minimum number of times a symptom must occur for the report, as an integer typed
 * into a text field that starts at "1". The PanelEvent constructor builds the controls through the
 * no-argument constructor. It then stores the event object and sets SessionStore.symtomTimes to 1
 * to match that starting text. getTimes parses the field on each call, so it reflects whatever
 * text is present at that moment.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class NotesSubPanel_D extends javax.swing.JPanel {
    private PanelEvent pe;

    public void init() {
    }

    public NotesSubPanel_D() {
        //{{INIT_CONTROLS
        setLayout(null);
        setBackground(new Color(224, 233, 244));
        setSize(270,200);
        JLabel1.setText("Minimum number of occurrences:");
        add(JLabel1);
        JLabel1.setForeground(java.awt.Color.black);
        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel1.setBounds(10,5,270,20);
        JLabel8.setText("jlabel");
        JLabel8.setOpaque(true);
        add(JLabel8);
        JLabel8.setBackground(java.awt.Color.gray);
        JLabel8.setForeground(java.awt.Color.gray);
        JLabel8.setBounds(10,30,250,1);
        // The starting text "1" matches the value the PanelEvent constructor writes into
        // SessionStore.symtomTimes.
        JTextField1.setText("1");
        add(JTextField1);
        JTextField1.setBounds(36,43,31,20);
        JLabel2.setText("times");
        add(JLabel2);
        JLabel2.setForeground(java.awt.Color.black);
        JLabel2.setBounds(75,43,50,20);
        JTextArea5.setText("The report will only show symptoms, which occurred as many of more times during the selected date period as the number, which you entered above.");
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
        SymAction lSymAction = new SymAction();
        //}}
    }

    public NotesSubPanel_D(PanelEvent e) {
        this();    // Be sure to call the converted Swing constructor!

        pe = e;

        // Only this constructor sets the stored count; the no-argument constructor leaves
        // SessionStore unchanged.
        SessionStore.symtomTimes = 1;

    }

    JLabel JLabel1 = new JLabel();
    JLabel JLabel8 = new JLabel();
    JTextField JTextField1 = new JTextField();
    JLabel JLabel2 = new JLabel();
    JTextArea JTextArea5 = new JTextArea();

    public boolean setSessionValue(){
        // Always returns true without reading the text field.
        return(true);
    }

    public int getTimes() throws NumberFormatException {
        String ts = JTextField1.getText();
        // "12" gives 12 and "-1" parses as -1, but "", " 3" or "2.5" throw NumberFormatException,
        // which the caller must handle.
        return Integer.parseInt(ts);
    }

    class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
        }
    }
}
