package com.lanretro.itools.frameworks.wizard;

import javax.swing.JPanel;

/**
 * A Wizard page that knows its controller: it is told when it is shown, and may give a summary
 * of what the user entered on it.
 */
public class WizardPanel extends JPanel implements WizardPage {
    protected WizardController controller;

    public void setController(WizardController controller) {
        this.controller = controller;
    }

    /**
     * Empty by default, so only the wizard's title shows until a subclass overrides this.
     */
    public String getPanelTitle() {
        return "";
    }

    /**
     * Called each time the page is shown.
     */
    public void entering() {
    }

    /**
     * What the user entered on this page, for the SummaryPanel; null for none.
     */
    public Summary getSummary() {
        // Returning null keeps this page out of WizardController.getSummary.
        return null;
    }
}
