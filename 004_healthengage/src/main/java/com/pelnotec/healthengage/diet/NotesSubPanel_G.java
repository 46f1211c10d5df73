/*
 * Exercise report option panel: two radio buttons choose a concise or an expanded report, stored
 * in SessionStore.ActNotesType as 1 or 2. Concise starts selected, and the PanelEvent constructor
 * sets ActNotesType to 1 to match. Clicks go through SymAction to one handler per button, which
 * clears the other button and writes the type.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class NotesSubPanel_G extends JPanel {
    private PanelEvent pe;

    public void init() {
    };

    public NotesSubPanel_G() {
        setLayout(null);
        setBackground(new Color(224, 233, 244));
        setSize(283, 120);
        separatorLine.setText("jlabel");
        separatorLine.setOpaque(true);
        add(separatorLine);
        separatorLine.setBackground(Color.gray);
        separatorLine.setForeground(Color.gray);
        // A one-pixel-high opaque gray label that draws a separator line under the title.
        separatorLine.setBounds(10, 28, 250, 1);
        descriptionLabel.setText(
            "Create report in the following format:");
        add(descriptionLabel);
        descriptionLabel.setForeground(Color.black);
        descriptionLabel.setFont(new Font("SansSerif", Font.PLAIN, 11));
        descriptionLabel.setBounds(10, 32, 225, 18);
        titleLabel.setText("Select exercise report options:");
        add(titleLabel);
        titleLabel.setForeground(Color.black);
        titleLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        titleLabel.setBounds(10, 5, 214, 20);
        conciseRadio.setText("Concise Exercise/Activity report");
        // The action command strings are never read; SymAction picks the handler by event source.
        conciseRadio.setActionCommand("Post-Breakfast");
        conciseRadio.setSelected(true);
        add(conciseRadio);
        conciseRadio.setBackground(new Color(224, 233, 244));
        conciseRadio.setFont(new Font("SansSerif", Font.BOLD, 11));
        conciseRadio.setBounds(10, 56, 210, 18);
        expandedRadio.setText("Expanded Exercise/Activity report");
        expandedRadio.setActionCommand("Pre-Lunch");
        add(expandedRadio);
        expandedRadio.setBackground(new Color(224, 233, 244));
        expandedRadio.setFont(new Font("SansSerif", Font.BOLD, 11));
        expandedRadio.setBounds(10, 80, 220, 18);

        SymAction lSymAction = new SymAction();
        conciseRadio.addActionListener(lSymAction);
        expandedRadio.addActionListener(lSymAction);
    }

    /**
     * Sets the stored type to 1 before any click, so an untouched panel reads as concise.
     */
    public NotesSubPanel_G(PanelEvent p) {
        this();
        SessionStore.ActNotesType = 1;
        pe = p;
    }

    JLabel separatorLine = new JLabel();
    JLabel descriptionLabel = new JLabel();
    JLabel titleLabel = new JLabel();
    JRadioButton conciseRadio = new JRadioButton();
    JRadioButton expandedRadio = new JRadioButton();

    class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            // Compares the source by reference with each radio button field.
            Object object = event.getSource();
            if (object == conciseRadio)
                conciseRadio_actionPerformed(event);
            else if (object == expandedRadio)
                expandedRadio_actionPerformed(event);
        }
    }

    // The two radio buttons are kept mutually exclusive by hand.
    void conciseRadio_actionPerformed(ActionEvent event) {
        expandedRadio.setSelected(false);
        // Concise maps to type 1.
        SessionStore.ActNotesType = 1;

    }

    void expandedRadio_actionPerformed(ActionEvent event) {
        conciseRadio.setSelected(false);
        // Expanded maps to type 2; clearing the concise button by hand is what keeps only one
        // shown as selected.
        SessionStore.ActNotesType = 2;
    }

}
