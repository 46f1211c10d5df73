/*
 * Notes report option panel: four checkboxes choose whether general, medication, exercise and
 * personal notes are included, each mirrored as 1 or 0 into its own SessionStore flag. All four
 * boxes start checked, and the PanelEvent constructor sets the four flags to 1 to match; it also
 * sets SessionStore.FoodNotesType to 1. Each click goes through SymAction to the handler for that
 * box, which rewrites only its own flag.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class NotesSubPanel_H extends JPanel {
    private PanelEvent pe;

    public NotesSubPanel_H() {

        // With a null layout, every child is placed by setBounds; the boxes sit 25 pixels apart,
        // from y 32 to y 107.
        setLayout(null);
        setBackground(new Color(224, 233, 244));
        setSize(270, 220);
        titleLabel.setText("Select notes report options:");
        add(titleLabel);
        titleLabel.setForeground(Color.black);
        titleLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        titleLabel.setBounds(10, 5, 214, 20);
        separatorLine.setText("jlabel");
        separatorLine.setOpaque(true);
        add(separatorLine);
        separatorLine.setBackground(Color.gray);
        separatorLine.setForeground(Color.gray);
        // A one-pixel gray line drawn by an opaque label under the title.
        separatorLine.setBounds(10, 28, 250, 1);
        generalNotesBox.setText("General Notes");
        generalNotesBox.setSelected(true);
        add(generalNotesBox);
        generalNotesBox.setBackground(new Color(224, 233, 244));
        generalNotesBox.setFont(new Font("SansSerif", Font.BOLD, 11));
        generalNotesBox.setBounds(10, 32, 135, 18);
        medicationNotesBox.setText("Medication Notes");
        medicationNotesBox.setSelected(true);
        add(medicationNotesBox);
        medicationNotesBox.setBackground(new Color(224, 233, 244));
        medicationNotesBox.setFont(new Font("SansSerif", Font.BOLD, 11));
        medicationNotesBox.setBounds(10, 57, 120, 18);
        exerciseNotesBox.setText("Exercise Notes");
        exerciseNotesBox.setSelected(true);
        add(exerciseNotesBox);
        exerciseNotesBox.setBackground(new Color(224, 233, 244));
        exerciseNotesBox.setFont(new Font("SansSerif", Font.BOLD, 11));
        exerciseNotesBox.setBounds(10, 82, 108, 18);
        personalNotesBox.setText("Personal Notes");
        personalNotesBox.setSelected(true);
        add(personalNotesBox);
        personalNotesBox.setBackground(new Color(224, 233, 244));
        personalNotesBox.setFont(new Font("SansSerif", Font.BOLD, 11));
        personalNotesBox.setBounds(10, 107, 120, 18);

        // A single listener serves all four boxes and tells them apart by event source.
        SymAction lSymAction = new SymAction();
        generalNotesBox.addActionListener(lSymAction);
        medicationNotesBox.addActionListener(lSymAction);
        exerciseNotesBox.addActionListener(lSymAction);
        personalNotesBox.addActionListener(lSymAction);

    }

    public NotesSubPanel_H(PanelEvent p) {
        this();
        pe = p;
        // Because SessionStore values are read through the class and outlive this panel, they are
        // reset here to match the checked boxes; the no-argument constructor does not touch them.
        SessionStore.FoodNotesType = 1;
        SessionStore.GeneralNotes = 1;
        SessionStore.ExerciseNotes = 1;
        SessionStore.MedicationNotes = 1;
        SessionStore.PersonalNotes = 1;
    }

    public void init() {

    }

    JLabel titleLabel = new JLabel();
    JLabel separatorLine = new JLabel();
    JCheckBox generalNotesBox = new JCheckBox();
    JCheckBox medicationNotesBox = new JCheckBox();
    JCheckBox exerciseNotesBox = new JCheckBox();
    JCheckBox personalNotesBox = new JCheckBox();

    class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            // Reference comparison with each box field picks the handler; an event from any other
            // source does nothing.
            Object object = event.getSource();
            if (object == generalNotesBox)
                generalNotesBox_actionPerformed(event);
            else if (object == medicationNotesBox)
                medicationNotesBox_actionPerformed(event);
            else if (object == exerciseNotesBox)
                exerciseNotesBox_actionPerformed(event);
            else if (object == personalNotesBox)
                personalNotesBox_actionPerformed(event);

        }
    }

    /**
     * GeneralNotes becomes 1 when the box is checked after the click and 0 when it is cleared.
     */
    void generalNotesBox_actionPerformed(ActionEvent event) {
        if (generalNotesBox.isSelected()) {
            SessionStore.GeneralNotes = 1;
        } else {
            SessionStore.GeneralNotes = 0;
        }
    }

    /**
     * MedicationNotes mirrors the medication box the same way.
     */
    void medicationNotesBox_actionPerformed(ActionEvent event) {
        if (medicationNotesBox.isSelected()) {
            SessionStore.MedicationNotes = 1;
        } else {
            SessionStore.MedicationNotes = 0;
        }
    }

    /**
     * ExerciseNotes mirrors the exercise box, 1 checked, 0 cleared.
     */
    void exerciseNotesBox_actionPerformed(ActionEvent event) {
        if (exerciseNotesBox.isSelected()) {
            SessionStore.ExerciseNotes = 1;
        } else {
            SessionStore.ExerciseNotes = 0;
        }
    }

    /**
     * PersonalNotes mirrors the personal box, 1 checked, 0 cleared.
     */
    void personalNotesBox_actionPerformed(ActionEvent event) {
        if (personalNotesBox.isSelected()) {
            SessionStore.PersonalNotes = 1;
        } else {
            SessionStore.PersonalNotes = 0;
        }
    }

}
