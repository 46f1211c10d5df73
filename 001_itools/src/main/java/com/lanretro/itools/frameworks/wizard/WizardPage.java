package com.lanretro.itools.frameworks.wizard;

/**
 * A page of a Wizard; its title is shown after the wizard's title.
 */
public interface WizardPage {
    /**
     * May be empty; WizardPanel returns an empty title by default.
     */
    public String getPanelTitle();
}
