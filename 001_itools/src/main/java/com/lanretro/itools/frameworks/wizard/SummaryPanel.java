/*
 * Builds a wizard page that lists the summaries gathered by the controller: a description label on
 * top and a scrolling one-column grid below, each wrapped in a BorderPanel margin. Each time the
 * page is entered, it clears the grid, adds one row per Summary (either its component or a text
 * area holding its text), disables Next and lays the page out again. entering dereferences the
 * inherited controller, so that field must be set before the page is shown.
 */
package com.lanretro.itools.frameworks.wizard;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

/**
 * The SummaryPanel displays the summary of the FunctionPanels. This is useful to for companies that want to give the user
 * reference to see everything the user entered.
 */
public class SummaryPanel extends WizardPanel {
    private JPanel westPanel;
    private JPanel centerPanel;
    private BorderPanel insetSummaryPanel, insetDescriptionPanel;
    private JPanel summaryContainerPanel;
    private JScrollPane scroller;

    private String summaryCaption;
    /**
     * This reads the static summaryPanelResource declared below; static initializers run before
     * instance field initializers, so the bundle already exists here.
     */
    private String summaryDescription =
        new String(summaryPanelResource.getResourceString("SP_Description"));

    private JLabel summaryCaptionLabel;
    private JLabel summaryDescriptionLabel;
    private Vector summaryElements;

    static private WizardResourceBundle summaryPanelResource =
        new WizardResourceBundle("com.lanretro.itools.frameworks.wizard.WizardResource",
                                 Locale.getDefault());
    private static final int SUMMARY_WIDTH = 550;

    /**
     * Constructs a new SummaryPanel.
     */
    public SummaryPanel() {
        setLayout(new BorderLayout());

        summaryDescriptionLabel = new JLabel();
        summaryDescriptionLabel.setText(summaryDescription);
        summaryDescriptionLabel.setForeground(SystemColor.controlText);
        summaryDescriptionLabel.setBackground(SystemColor.control);
        // BorderPanel takes left, right, top, bottom in that order, so 6, 0, 6, 0 gives a 6-pixel
        // margin on the left and top only.
        insetDescriptionPanel =
            new BorderPanel(summaryDescriptionLabel, 6, 0, 6, 0, SystemColor.control);

        summaryContainerPanel = new JPanel();
        summaryContainerPanel.setBounds(10, 10, SUMMARY_WIDTH, 300);
        // Zero rows with one column makes the grid grow a row per summary; for example, three
        // summaries give three equal-height rows.
        summaryContainerPanel.setLayout(new GridLayout(0, 1));
        scroller = new JScrollPane(summaryContainerPanel);
        // A 6-pixel margin on all four sides of the scroller.
        insetSummaryPanel = new BorderPanel(scroller, 6, 6, 6, 6, SystemColor.control);

        centerPanel = new JPanel();
        centerPanel.setLayout(new BorderLayout());
        centerPanel.add(insetDescriptionPanel, BorderLayout.NORTH);
        centerPanel.add(insetSummaryPanel, BorderLayout.CENTER);

        add(centerPanel, BorderLayout.CENTER);
    }

    public String getPanelTitle() {
        return summaryPanelResource.getResourceString("SP_Title");
    }

    /**
     * Fills the panel with the summaries collected by the controller and disables the Next button.
     */
    public void entering() {
        //get all summary info and add to JSummaryPane
        Vector summaryInfo = controller.getSummary();
        // Clearing first keeps re-entry, such as Back then Next, from listing each summary twice.
        summaryContainerPanel.removeAll();

        Enumeration ee = summaryInfo.elements();

        while (ee.hasMoreElements()) {
            Summary summary = (Summary) ee.nextElement();
            addSummary(summary);
        }

        // Wizard.setNextEnabled also recomputes the root pane's default button.
        controller.getWizard().setNextEnabled(false);

        // The rows were added after the last layout; without revalidating, they would not appear
        // until the next resize.
        invalidate();
        validate();
        repaint();
    }

    /**
     * Adds Summary to the SummaryComponent
     */
    private void addSummary(Summary summary) {
        if (summaryElements == null) {
            summaryElements = new Vector();
        }

        // Picks one row per summary: the component if present and preferred (or no preference),
        // otherwise the text if present, otherwise nothing. For example, a summary with both and
        // NO_PREFERENCE shows only its component.
        if (summary.hasPanelSummary() &&
            (summary.getPreferredSummary() == Summary.PANEL_SUMMARY ||
             summary.getPreferredSummary() == Summary.NO_PREFERENCE)) {
            summaryContainerPanel.add(summary.getPanelSummary());
            summaryElements.addElement(summary.getPanelSummary());
        }
        else if (summary.hasStringSummary()) {
            JTextArea text = new JTextArea(summary.getStringSummary());
            text.setForeground(SystemColor.controlText);
            text.setBackground(SystemColor.window);
            summaryContainerPanel.add(text);
            summaryElements.addElement(text);
        }
    }
}
