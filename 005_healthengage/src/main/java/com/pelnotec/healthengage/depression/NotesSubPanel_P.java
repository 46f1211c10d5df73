/*
 * Shows a fixed-layout panel with only a title, a gray rule and a note asking for a date range,
 * with no inputs of its own. Its PanelEvent constructor resets FoodNotesType and every notes flag
 * in SessionStore to 1. setSessionValue always reports success.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class NotesSubPanel_P extends JPanel {
    private PanelEvent pe;

    public void init() {
    }

    public NotesSubPanel_P() {
        // Null layout: the setBounds calls alone position each label.
        setLayout(null);
        setBackground(new Color(224, 233, 244));
        setSize(270, 220);
        titleLabel.setText("Other Reports:");
        add(titleLabel);
        titleLabel.setForeground(Color.black);
        titleLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        titleLabel.setBounds(10, 5, 90, 20);
        separatorLine.setText("jlabel");
        separatorLine.setOpaque(true);
        add(separatorLine);
        separatorLine.setBackground(Color.gray);
        separatorLine.setForeground(Color.gray);
        // The label is one pixel high and opaque, so it draws as a gray rule below the title.
        separatorLine.setBounds(10, 28, 250, 1);

        lblComment.setText("Please select a date range to generate this report.");
        lblComment.setOpaque(true);
        add(lblComment);
        lblComment.setBounds(10, 38, 300, 20);
        lblComment.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        lblComment.setBackground(new java.awt.Color(224, 233, 244));

        SymAction lSymAction = new SymAction();

    }

    public NotesSubPanel_P(PanelEvent p) {
        this();
        pe = p;
        SessionStore.FoodNotesType = 1;
        SessionStore.GeneralNotes = 1;
        SessionStore.ExerciseNotes = 1;
        SessionStore.MedicationNotes = 1;
        // Sets every flag to 1, the same defaults the notes-options panel stores when all its
        // boxes are checked.
        SessionStore.PersonalNotes = 1;
    }

    private JLabel lblComment = new javax.swing.JLabel();
    JLabel titleLabel = new JLabel();
    JLabel separatorLine = new JLabel();

    public boolean setSessionValue() {
        return true;

    }

    class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
        }
    }
}
