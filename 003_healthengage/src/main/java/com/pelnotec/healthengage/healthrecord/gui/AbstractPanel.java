package com.pelnotec.healthengage.healthrecord.gui;

import com.pelnotec.healthengage.comm.PanelEvent;

/**
 * Base for fixed-size screens; each panel sits at x 0, y 80 in a 700 by 370 area and gets a Print
 * button.
 */
public abstract class AbstractPanel extends javax.swing.JPanel {

    protected PanelEvent pe;
    private javax.swing.JButton printButton = new javax.swing.JButton();

    public AbstractPanel(PanelEvent pe) {
        this.pe = pe;
        // Runs in the superclass constructor, so subclass fields are not yet initialized when the
        // button is added.
        initGlobalControls();
        setBounds(0, 80, 700, 370);
    }

    /**
     * Initiates the GUI components common to all panels in this application
     */
    private void initGlobalControls() {
        printButton.setText("Print");
        printButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        printButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printButtonActionPerformed(evt);
            }
        });
        add(printButton);

        // Explicit bounds only take effect when the container has no layout manager; the button
        // lands near the bottom-right corner of the 700 by 370 panel.
        printButton.setBounds(600, 338, 70, 20);
    }

    /**
     * Print button action handler ~***** MUST BE IMPLEMENTED BY ALL PANELS
     *
     * @param evt
     */
    protected abstract void printButtonActionPerformed(java.awt.event.ActionEvent evt);
    /**
     * Initialize GUI components ~***** MUST BE IMPLEMENTED BY ALL PANELS
     */
    protected abstract void initComponents();

    protected abstract void init();

    /**
     * Back button action handler ~***** MUST BE IMPLEMENTED BY ALL PANELS
     *
     * @param evt
     */
    protected abstract void backButtonActionPerformed(java.awt.event.ActionEvent evt);
    public abstract void setFormData(Object obj);
    public abstract Object getFormData();
}
