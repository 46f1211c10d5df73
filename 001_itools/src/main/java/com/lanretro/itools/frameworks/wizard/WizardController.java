package com.lanretro.itools.frameworks.wizard;

import javax.swing.JPanel;

import java.util.Vector;

/**
 * Keeps a Wizard's pages in order and moves between them, setting the Back, Next and Finish
 * buttons for the page shown.
 */
public class WizardController {
    protected Wizard wizard;
    protected Vector panels = new Vector();
    /**
     * Stays -1 until a page is shown; nextPanel before init then shows the first page.
     */
    protected int current = -1;
    protected String wizardTitle;

    public WizardController(Wizard wizard) {
        this.wizard = wizard;
    }

    public Wizard getWizard() {
        return wizard;
    }

    public String getWizardTitle() {
        return wizardTitle;
    }

    public void setWizardTitle(String wizardTitle) {
        this.wizardTitle = wizardTitle;
    }

    public void addPanel(JPanel panel) {
        panels.addElement(panel);
        // Only WizardPanels learn their controller; a plain JPanel page is shown but never gets
        // entering or getSummary calls.
        if (panel instanceof WizardPanel) {
            ((WizardPanel) panel).setController(this);
        }
    }

    /**
     * Shows the first page.
     */
    public void init() {
        if (panels.size() > 0) {
            show(0);
        } else {
            // With no pages, every navigation button stays off.
            wizard.setBackEnabled(false);
            wizard.setNextEnabled(false);
            wizard.setFinishEnabled(false);
        }
        // Help is always turned off here, and help() does nothing by default.
        wizard.setHelpEnabled(false);
    }

    public void nextPanel() {
        if (current < panels.size() - 1) {
            show(current + 1);
        }
    }

    public void backPanel() {
        if (current > 0) {
            show(current - 1);
        }
    }

    protected void show(int index) {
        current = index;
        JPanel panel = (JPanel) panels.elementAt(index);
        // Finish is offered only on the last page and Next on every other page; a single page gets
        // Finish alone.
        wizard.setBackEnabled(index > 0);
        wizard.setNextEnabled(index < panels.size() - 1);
        wizard.setFinishEnabled(index == panels.size() - 1);
        // entering runs before the page is shown, so the page can fill its fields first.
        if (panel instanceof WizardPanel) {
            ((WizardPanel) panel).entering();
        }
        wizard.showPanel(panel);
    }

    /**
     * The summaries the pages give, in page order.
     */
    public Vector getSummary() {
        Vector summaries = new Vector();
        for (int i = 0; i < panels.size(); i++) {
            Object panel = panels.elementAt(i);
            if (panel instanceof WizardPanel) {
                Summary summary = ((WizardPanel) panel).getSummary();
                // Pages returning null add nothing, so the result can be shorter than the page
                // count.
                if (summary != null) {
                    summaries.addElement(summary);
                }
            }
        }
        return summaries;
    }

    /**
     * Called when the user asks to finish, before the wizard's listeners are told.
     */
    public void finish() {
    }

    /**
     * Called when the user cancels, before the wizard's listeners are told.
     */
    public void cancel() {
    }

    /**
     * Called when the user asks for help on the page shown.
     */
    public void help() {
    }
}
