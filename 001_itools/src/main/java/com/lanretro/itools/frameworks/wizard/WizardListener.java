package com.lanretro.itools.frameworks.wizard;

import java.util.EventListener;

/**
 * Told of a Wizard's finish, cancel and title changes.
 */
public interface WizardListener extends EventListener {
    /**
     * One method per WizardEvent id, in id order 0 to 3.
     */
    public void wizardFinishRequested(WizardEvent event);

    public void wizardFinishedSuccessfully(WizardEvent event);

    public void wizardCanceled(WizardEvent event);

    public void wizardTitleChanged(WizardEvent event);
}
