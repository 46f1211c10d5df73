package com.lanretro.itools.frameworks.wizard;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import com.lanretro.itools.awt.GridBagConstraintsD;
import com.lanretro.itools.swing.icons.ImageIcon;
import com.lanretro.itools.util.ResourceBundleAdapter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Functional summary: <br> A wizard is a small modal GUI used to guide the user through a series of steps and gather input
 * from them, one page at a time.
 * 
 * <p>
 * 
 * Externally visible API: <br> [Process related] <br>
 * <ul>
 * <li><code>public void setWizardController(WizardController controller)</code>
 * <li><code>public void finish ()</code>
 * <li><code>public void finishSuccessful()</code>
 * <li><code>public void cancel()</code>
 * </ul>
 * 
 * [Dialog related] <br>
 * <ul>
 * <li><code>public void setLayout(LayoutManager lm)</code>
 * <li><code>public void addImpl(Component comp, Object constraints, int index)</code>
 * <li><code>public void setBackEnabled(boolean value)</code>
 * <li><code>public void setNextEnabled(boolean value)</code>
 * <li><code>public void setFinishEnabled(boolean value)</code>
 * <li><code>public void setCancelEnabled(boolean value)</code>
 * <li><code>public void setHelpEnabled(boolean value)</code>
 * <li><code>public boolean isBackEnabled()</code>
 * <li><code>public boolean isNextEnabled()</code>
 * <li><code>public boolean isFinishEnabled()</code>
 * <li><code>public boolean isCancelEnabled()</code>
 * <li><code>public boolean isHelpEnabled()</code>
 * <li><code>public void setBackFocus()</code>
 * <li><code>public void setNextFocus()</code>
 * <li><code>public void setFinishFocus()</code>
 * <li><code>public void setCancelFocus()</code>
 * <li><code>public void setHelpFocus()</code>
 * <li><code>public void setSeparatorVisible(boolean visible)</code>
 * <li><code>public boolean isSeparatorVisible()</code>
 * <li><code>public void setImage(Image image)</code>
 * <li><code>public void setImage(URL url)</code>
 * <li><code>public void setImage(InputStream is)</code>
 * <li><code>public void setImage(ImageIcon icon)</code>
 * </ul>
 * 
 * [Listener related] <br>
 * <ul>
 * <li><code>public void addWizardListener(WizardListener listener)</code>
 * <li><code>public void removeWizardListener(WizardListener listener)</code>
 * </ul>
 */
public class Wizard extends JPanel {

    /** The bundle if the resource bundle is not provided */
    protected static ResourceBundle defaultResourceBundle;

    /** <code>JPanel</code> for display purpose */
    protected JPanel displayPanel;

    /** <code>JPanel</code> to display the pages */
    protected JPanel pagesPanel;

    /** <code>JPanel</code> to display button bar panel */
    protected JPanel actionPanel;

    /** <code>JPanel</code> to separate between buttons and the rest */
    protected JPanel separatorPanel;

    /** <code>JPanel</code> to display the Back/Next/Finish/etc buttons */
    protected JPanel buttonsPanel;

    /** Label to display an image */
    protected JLabel imageLbl;

    /** Label to display a separator */
    protected JLabel separatorLbl;

    /** Back button */
    protected JButton backBtn;

    /** Next button */
    protected JButton nextBtn;

    /** Finish button */
    protected JButton finishBtn;

    /** Cance button */
    protected JButton cancelBtn;

    /** Help button */
    protected JButton helpBtn;

    /** Image to display */
    protected ImageIcon imageIcon;

    /** Image to display separator */
    protected ImageIcon separatorIcon;

    /** Resource Bundle adapter */
    protected ResourceBundleAdapter resourceBundle;

    /**
     * If the <code>WIZARD</code> occupies the whole application, then hitting <code>Esc</code> or <code>Enter</code> would
     * not do anything. This <code>KeyAction</code> registers a listener on the <code>WIZARD</code> to enable the
     * <code>Esc</code> and <code>Enter</code> key.
     */
    protected KeyAction keyAction = null;

    /**
     * Tells whether the enter key action is installed or not.
     */
    protected boolean addEnterKeyAction = false;

    /** Wizard controller */
    protected WizardController controller;

    /** List of listeners on this Wizard */
    protected Vector listeners = new Vector();

    /** Defines whether or not show on <code>addNotify()</code> */
    protected boolean showOnAddNotify = true;

    /** Flag to control the initialization in <code>Wizard()</code> */
    protected boolean isInitialized;

    /**
     * Filled on first use in the constructor, so the class is looked up only once.
     */
    static Class wizardClass; // Cached result of Wizard.class

    static {
        try {
            // A missing bundle is only printed; defaultResourceBundle then stays null and the
            // no-argument constructors pass null on.
            defaultResourceBundle = ResourceBundle
                .getBundle("com.lanretro.itools.frameworks.wizard.WizardBundle");
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Construct a new wizard with default resource bundle and a new wizard controller.
     */
    public Wizard() {
        this(defaultResourceBundle);
    }

    /**
     * Construct a new wizard with a provided resource bundle and a new wizard controller
     */
    public Wizard(ResourceBundle resourceBundle) {
        this(resourceBundle, null);
    }

    /**
     * Construct a new wizard with the default resource bundle and a provided wizard controller
     * 
     */
    public Wizard(WizardController controller) {
        this(defaultResourceBundle, controller);
    }

    /**
     * Construct a new wizard with a provided resource bundle and a provided wizard controller
     */
    public Wizard(ResourceBundle resourceBundle, WizardController controller) {

        // Set the resource bundle
        this.resourceBundle = new ResourceBundleAdapter(resourceBundle);

        // Create a controller if it was not passed as a parameter, then
        // initialize other variables
        if (controller == null) {
            // The new controller gets this partly built wizard; it must not use the buttons or
            // panels yet.
            controller = new WizardController(this);
        }
        this.controller = controller;
        // Kept false through the setup below so that setLayout and add reach the superclass; later
        // calls are redirected.
        this.isInitialized = false;

        // {{INIT_CONTROLS
        this.setLayout(new BorderLayout(0, 0));
        // Only a start size; getPreferredSize and getMinimumSize return a fixed 480 by 345.
        this.setSize(332, 248);
        GridBagLayout gridBag = new GridBagLayout();
        {
            displayPanel = new JPanel();
            displayPanel.setLayout(new GridBagLayout());
            add("Center", displayPanel);
            imageIcon = new ImageIcon();
            {
                imageLbl = new JLabel();
                imageLbl.setDisabledIcon(this.imageIcon);
                imageLbl.setIcon(this.imageIcon);
                // A weight of -1.0 on x keeps the image column from taking extra width, which all
                // goes to pagesPanel.
                displayPanel.add(imageLbl, new GridBagConstraintsD(0, 0, 1, 1, -1.0, 1.0,
                    GridBagConstraintsD.NORTHWEST, GridBagConstraintsD.BOTH, new Insets(6, 6, 0, 0),
                    0, 0));
                // Hidden until setImage gets a non-null icon.
                imageLbl.setVisible(false);
            }
            pagesPanel = new JPanel();
            // A 1 by 1 grid, so exactly one page fills the area; showPanel swaps that single
            // child.
            pagesPanel.setLayout(new GridLayout(1, 1, 0, 0));
            displayPanel.add(pagesPanel, new GridBagConstraintsD(1, 0, 1, 1, 1.0, 1.0,
                GridBagConstraintsD.NORTHEAST, GridBagConstraintsD.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        }
        {
            actionPanel = new JPanel();
            actionPanel.setLayout(gridBag);
            add("South", actionPanel);
            separatorPanel = new JPanel();
            separatorPanel.setLayout(new GridLayout(1, 1, 0, 0));
            actionPanel.add(separatorPanel, new GridBagConstraintsD(0, 0, 0, 1, 1.0, 1.0,
                GridBagConstraintsD.CENTER, GridBagConstraintsD.BOTH, new Insets(0, 6, 0, 0), 0, 0));
            try {
                // A failed read leaves separatorIcon null, and the label then shows nothing.
                separatorIcon = new ImageIcon(((wizardClass != null) ? wizardClass
                    : (wizardClass = classForName("com.lanretro.itools.frameworks.wizard.Wizard"))).getResourceAsStream("Separator.gif")); //$NON-NLS-1$
            }
            catch (IOException ex) {
                // The separator is shown without an icon
            }
            {
                separatorLbl = new JLabel();
                separatorLbl.setDisabledIcon(this.separatorIcon);
                separatorLbl.setIcon(this.separatorIcon);
                separatorPanel.add(separatorLbl);
                // Hidden by default; setSeparatorVisible shows it.
                separatorLbl.setVisible(false);
            }
            buttonsPanel = new JPanel();
            buttonsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
            actionPanel.add(buttonsPanel, new GridBagConstraintsD(1, 1, 0, 1, 1.0, 1.0,
                GridBagConstraintsD.CENTER, GridBagConstraintsD.BOTH, new Insets(0, 0, 0, 0), 0, 0));
            {
                backBtn = new JButton();
                buttonsPanel.add(backBtn);
                nextBtn = new JButton();
                buttonsPanel.add(nextBtn);
                finishBtn = new JButton();
                buttonsPanel.add(finishBtn);
                cancelBtn = new JButton();
                buttonsPanel.add(cancelBtn);
                helpBtn = new JButton();
                buttonsPanel.add(helpBtn);
            }
        }
        // }}

        // {{REGISTER_LISTENERS
        setupButton(backBtn, "BACK");
        // The resource keys are built from these prefixes, as in NEXT_BTN_TEXT and
        // NEXT_BTN_ACTION.
        setupButton(nextBtn, "NEXT");
        setupButton(finishBtn, "FINISH");
        setupButton(cancelBtn, "CANCEL");
        setupButton(helpBtn, "HELP");

        SymAction lSymAction = new SymAction();
        backBtn.addActionListener(lSymAction);
        nextBtn.addActionListener(lSymAction);
        finishBtn.addActionListener(lSymAction);
        cancelBtn.addActionListener(lSymAction);
        helpBtn.addActionListener(lSymAction);

        // Usually has no effect here, because a panel not yet added has no root pane; it is called
        // again on each button change.
        setDefaultButton();
        // }}

        // Set it to be initialized
        this.isInitialized = true;
    }

    /**
     * Sets up a button
     */
    private void setupButton(JButton button, String prefix) {
        // Sets the button text
        button.setText(this.resourceBundle.getString(prefix + "_BTN_TEXT", "< Prev")); //$NON-NLS-1$ //$NON-NLS-2$

        // Sets the mnemonic
        button.setMnemonic(this.resourceBundle.getChar(prefix + "_BTN_MNEMONIC")); //$NON-NLS-1$

        // Sets the action command
        button.setActionCommand(this.resourceBundle.getString(prefix + "_BTN_ACTION", "prev")); //$NON-NLS-1$ //$NON-NLS-2$

        // Sets the tooltip if specified

        String tooltip = this.resourceBundle.getString(prefix + "_BTN_TOOLTIP", ""); //$NON-NLS-1$ //$NON-NLS-2$
        // An empty tooltip string means none is set.
        if (!tooltip.equals("")) { //$NON-NLS-1$
            button.setToolTipText(tooltip);
        }
    }

    /**
     * Sets if Enter key is going to invoke an "action" on Wizard pressing. If next button is enabled it's action will be fired.
     * If "Next" isn't enabled and "Finish" is enabled it's action will be fired.
     * <p>
     * 
     * DO NOT USE THIS FEATURE IF YOU ARE USING JTEXTAREA IN WIZARD PANELS TO AVOID CONFLICTS WITH JTEXTAREA KEY ACTIONS.
     * 
     * <p>
     * The default is <code>false</code>.
     * 
     * @param addEnterKeyAction true for enabling; otherwise, disabling
     * 
     * @see #getAddEnterKeyAction
     * @see #setDefaultButton
     */
    public void setAddEnterKeyAction(boolean addEnterKeyAction) {
        this.addEnterKeyAction = addEnterKeyAction;
        // Applied at once so the default button follows the new setting.
        setDefaultButton();
    }

    /**
     * Sets the default button. If <code>addEnterkeyAction</code> is <code>true</code>, tries to make the <em>next</em>
     * button the default button located in the toolbar if that button is enabled. Otherwise, if the <em>finish</em> button
     * is enabled, it will be set as the default button. If not found, no default button is set. You must take care of only
     * calling this method when appropriate, e.g. when directly adding or removing the <em>next</em> and <em>finish</em>
     * buttons. But that might be hard.
     * 
     * @see #setAddEnterKeyAction
     */
    protected void setDefaultButton() {
        // With no root pane, for example before the wizard is shown, nothing changes.
        JRootPane rp = getRootPane();
        if (rp != null) {
            // Next wins over Finish; if neither is enabled, or the setting is off, the default
            // button is cleared so Enter does nothing.
            if (addEnterKeyAction) {
                // Set default button
                if (nextBtn.isEnabled()) {
                    if (nextBtn != null) {
                        rp.setDefaultButton(nextBtn);
                    }
                }
                else if (finishBtn.isEnabled()) {
                    if (finishBtn != null) {
                        rp.setDefaultButton(finishBtn);
                    }
                }
                else {
                    rp.setDefaultButton(null);
                }
            }
            else {
                rp.setDefaultButton(null);
            }
        }
    }

    /**
     * Returns <code>true</code> if the <code>Enter</code> key action is added.
     * 
     * @return boolean
     * 
     * @see #setAddEnterKeyAction
     */
    public boolean getAddEnterKeyAction() {
        return addEnterKeyAction;
    }

    /**
     * Overrides <code>addNotify()</code> to initialize the controller when <code>showOnAddNotify</code> is set.
     */
    public void addNotify() {
        super.addNotify();
        // Setting showOnAddNotify to false stops the controller from starting when the wizard is
        // added to a window.
        if (showOnAddNotify && controller != null) {
            // Runs on every addNotify, so removing and adding the wizard again starts the
            // controller again.
            controller.init();
        }
    }

    /**
     * The removeNotify method is called to inform a component that it has been removed from its container. We must unregister
     * the keyboard action.
     */
    public void removeNotify() {
        // Both keys are unregistered together and keyAction is cleared, so a later install starts
        // fresh.
        super.removeNotify();

        if (keyAction != null) {
            // Unregister all the keys of the dialog
            unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
            unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
            keyAction = null;
        }
    }

    /**
     * Sets the Wizard controller.
     * 
     * @param controller This wizard's controller.
     */
    public void setWizardController(WizardController controller) {
        this.controller = controller;
    }

    /**
     * Overrides the <code>setLayout()</code> method of <code>Container</code>; ignored once the wizard is initialized.
     */
    public void setLayout(LayoutManager lm) {
        // Later calls are ignored so callers cannot replace the BorderLayout that holds the
        // display and action panels.
        if (isInitialized == false) {
            super.setLayout(lm);
        }
    }

    /**
     * Overrides the <code>addImpl()</code> method of <code>Container</code>; once the wizard is initialized, panels are
     * handed to the controller instead.
     */
    public void addImpl(Component component, Object constraints, int index) {
        // After setup, adding a JPanel makes it a wizard page through the controller, and any
        // other component is dropped silently.
        if (isInitialized == true) {
            if (controller != null && component instanceof JPanel) {
                controller.addPanel((JPanel) component);
            }
        }
        else {
            super.addImpl(component, constraints, index);
        }
    }

    /**
     * Shows a JPanel
     * 
     * @param aPanel JPanel The panel to show.
     */
    protected void showPanel(JPanel aPanel) {

        String title = null;
        String panelTitle = null;

        // The page is replaced only if it is a different panel; the same panel again just repaints
        // and refreshes the title.
        if (pagesPanel.getComponentCount() > 0) {
            if (!aPanel.equals(pagesPanel.getComponent(0))) {
                pagesPanel.remove(pagesPanel.getComponent(0));
                pagesPanel.add(aPanel);
                pagesPanel.validate();
            }
        }
        else {
            pagesPanel.add(aPanel);
        }
        this.repaint();

        if (aPanel instanceof WizardPage) {
            panelTitle = ((WizardPage) aPanel).getPanelTitle();
        }

        if (controller != null) {
            title = controller.getWizardTitle();
        }

        // With no controller or no title, the title falls back to "Wizard".
        if (title == null) {
            title = "Wizard";
        }

        // For example "Wizard" and page "Options" give "Wizard - Options"; an empty page title
        // adds nothing.
        if (panelTitle != null && panelTitle.length() > 0) {
            title += " - " + panelTitle;
        }

        // 3: title changed
        WizardEvent evnt = new WizardEvent(this, 3);
        evnt.setNewTitle(title);
        fireWizardEvent(evnt);
    }

    /**
     * Handles action event on back button.
     * 
     * @param event The received event.
     */
    void backBtnActionPerformed(ActionEvent event) {
        if (controller != null) {
            controller.backPanel();
            // Called after the move because the new page may have turned Next or Finish on or off.
            setDefaultButton();
        }
    }

    /**
     * Handles action event on next button.
     * 
     * @param event The received event.
     */
    void nextBtnActionPerformed(ActionEvent event) {
        if (controller != null) {
            controller.nextPanel();
            setDefaultButton();
        }
    }

    /**
     * Handles action event on fininsh button.
     * 
     * @param event The received event.
     */
    void finishBtnActionPerformed(ActionEvent event) {
        finish();
    }

    /**
     * Handles action event on cancel button.
     * 
     * @param event The received event.
     */
    void cancelBtnActionPerformed(ActionEvent event) {
        cancel();
    }

    /**
     * Handles action event on help button.
     * 
     * @param event The received event.
     */
    void helpBtnActionPerformed(ActionEvent event) {
        if (controller != null) {
            controller.help();
        }
    }

    /**
     * Enables or disables the back button.
     * 
     * @param value The enables/disables value.
     */
    public void setBackEnabled(boolean value) {
        enableButton(backBtn, value);
    }

    /**
     * Enables or disables the next button.
     * 
     * @param value The enables/disables value.
     */
    public void setNextEnabled(boolean value) {
        enableButton(nextBtn, value);
        setDefaultButton();
    }

    /**
     * Enables or disables the finish button.
     * 
     * @param value The enables/disables value.
     */
    public void setFinishEnabled(boolean value) {
        enableButton(finishBtn, value);
        setDefaultButton();
    }

    /**
     * Enables or disables the Cancel button.
     * 
     * @param value The enables/disables value.
     */
    public void setCancelEnabled(boolean value) {
        enableButton(cancelBtn, value);
    }

    /**
     * Enables or disables the Help button.
     * 
     * @param value The enables/disables value.
     */
    public void setHelpEnabled(boolean value) {
        enableButton(helpBtn, value);
    }

    /**
     * Helper function to enable buttons
     */
    private void enableButton(AbstractButton button, boolean value) {
        button.setEnabled(value);
        // The focus ring follows the enabled state, so a disabled button shows no focus.
        button.setFocusPainted(value);
    }

    /**
     * Returns a boolean indicating whether the back button is enabled.
     */
    public boolean isBackEnabled() {
        return backBtn.isEnabled();
    }

    /**
     * Returns a boolean indicating whether the next button is enabled.
     */
    public boolean isNextEnabled() {
        return nextBtn.isEnabled();
    }

    /**
     * Returns a boolean indicating whether the finish button is enabled.
     */
    public boolean isFinishEnabled() {
        return finishBtn.isEnabled();
    }

    /**
     * Returns a boolean indicating whether the Cancel button is enabled.
     */
    public boolean isCancelEnabled() {
        return cancelBtn.isEnabled();
    }

    /**
     * Returns a boolean indicating whether the help button is enabled.
     */
    public boolean isHelpEnabled() {
        return helpBtn.isEnabled();
    }

    /**
     * Gives focus to the back button.
     */
    public void setBackFocus() {
        backBtn.requestFocus();
    }

    /**
     * Gives focus to the next button.
     */
    public void setNextFocus() {
        nextBtn.requestFocus();
    }

    /**
     * Gives focus to the finish button.
     */
    public void setFinishFocus() {
        finishBtn.requestFocus();
    }

    /**
     * Gives focus to the cancel button.
     */
    public void setCancelFocus() {
        cancelBtn.requestFocus();
    }

    /**
     * Gives focus to the Help button.
     */
    public void setHelpFocus() {
        helpBtn.requestFocus();
    }

    /**
     * Finishes the wizard.
     */
    public void finish() {
        if (controller != null) {
            controller.finish();
        }
        // 0: finish requested
        fireWizardEvent(new WizardEvent(this, 0));
    }

    /**
     * Notifies the listeners that this wizard finished successfully.
     */
    public void finishSuccessful() {
        // 1: finished successfully
        fireWizardEvent(new WizardEvent(this, 1));
    }

    /**
     * Cancels the wizard.
     */
    public void cancel() {
        if (controller != null) {
            controller.cancel();
        }
        // 2: canceled
        fireWizardEvent(new WizardEvent(this, 2));

    }

    /**
     * Adds a wizard listener.
     * 
     * @param listener The wizard listener.
     */
    public void addWizardListener(WizardListener listener) {
        // Duplicates are ignored, so each listener is told once per event.
        if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    /**
     * Removes a wizard listener.
     * 
     * @param listener The wizard listener.
     */
    public void removeWizardListener(WizardListener listener) {
        if (listeners.contains(listener)) {
            listeners.removeElement(listener);
        }
    }

    /**
     * Fires a WizardEvent
     * 
     * @param evnt The event to fire.
     */
    protected void fireWizardEvent(WizardEvent evnt) {
        Vector notifyList;
        synchronized (listeners) {
            // A copy is walked so a listener may add or remove listeners while it is being called.
            notifyList = (Vector) listeners.clone();
        }

        // The IDs follow the ones used above: 0 finish, 1 success, 2 cancel, 3 title; other IDs
        // notify no one.
        switch (evnt.getID()) {
            case 0: {
                Enumeration ee = notifyList.elements();
                while (ee.hasMoreElements()) {
                    ((WizardListener) ee.nextElement()).wizardFinishRequested(evnt);
                }
                break;
            }

            case 1: {
                Enumeration ee = notifyList.elements();
                while (ee.hasMoreElements()) {
                    ((WizardListener) ee.nextElement()).wizardFinishedSuccessfully(evnt);
                }
                break;
            }
            case 2: {
                Enumeration ee = notifyList.elements();
                while (ee.hasMoreElements()) {
                    ((WizardListener) ee.nextElement()).wizardCanceled(evnt);
                }
                break;
            }

            case 3: {
                Enumeration ee = notifyList.elements();
                while (ee.hasMoreElements()) {
                    ((WizardListener) ee.nextElement()).wizardTitleChanged(evnt);
                }
                break;
            }
        }
    }

    /**
     * Returns the parent frame for this wizard.
     * 
     * @return Frame Returns the parent frame.
     */
    public Frame getParentFrame() {
        Component currComp = this.getParent();
        Frame parentFrame = null;
        // Keeps climbing to the top, so the outermost Frame is returned, not the nearest; null if
        // the wizard is in no Frame.
        while (currComp != null && currComp != null) {
            if (currComp instanceof Frame) {
                parentFrame = (Frame) currComp;
            }
            currComp = currComp.getParent();
        }

        return parentFrame;
    }

    /**
     * Shows/hides the separator
     */
    public void setSeparatorVisible(boolean visible) {
        this.separatorLbl.setVisible(visible);
    }

    /**
     * Returns <code>true</code> if the separator is visible
     */
    public boolean isSeparatorVisible() {
        return this.separatorLbl.isVisible();
    }

    /**
     * Overloaded version of <code>getMinimumSize()</code> that retruns the same as <code>Wizard.preferredSize()</code>
     * since <code>Wizard</code> is a fixed size object
     */
    public Dimension getMinimumSize() {
        return this.getPreferredSize();
    }

    /**
     * Overloaded version of <code>getPreferredSize</code> that returns the default size of a <code>Wizard</code> object.
     */
    public Dimension getPreferredSize() {
        return new Dimension(480, 345);
    }

    /**
     * Sets the left image
     */
    public void setImage(Image image) {
        setImage(new ImageIcon(image));
    }

    /**
     * Sets the left image
     */
    public void setImage(URL url) {
        setImage(new ImageIcon(url));
    }

    /**
     * Sets the left image
     */
    public void setImage(InputStream inputStream) throws IOException {
        setImage(new ImageIcon(inputStream));
    }

    /**
     * Sets the left image. If null is passed, removes the image
     */
    public void setImage(ImageIcon icon) {
        this.imageIcon = icon;
        if (this.imageIcon != null) {
            this.imageLbl.setDisabledIcon(this.imageIcon);
            this.imageLbl.setIcon(this.imageIcon);
            this.imageLbl.setVisible(true);
            // Adding the image column changes the layout, so the display panel is laid out again.
            this.displayPanel.validate();
        }
        else {
            this.imageLbl.setVisible(false);
        }

        repaint();
    }

    class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            if (object == backBtn) {
                backBtnActionPerformed(event);
            }
            else if (object == nextBtn) {
                nextBtnActionPerformed(event);
            }
            else if (object == finishBtn) {
                finishBtnActionPerformed(event);
            }
            else if (object == cancelBtn) {
                cancelBtnActionPerformed(event);
            }
            else if (object == helpBtn) {
                helpBtnActionPerformed(event);
            }
        }
    }

    /**
     * Class called when a keyboard special key is pressed: <code>Enter</code> or <code>Esc</code>.
     */
    public class KeyAction implements ActionListener {
        /**
         * Called while a keyboard key special action is occurring.
         */
        public void actionPerformed(ActionEvent e) {
            // Only Enter does anything; Next is tried before Finish, the same order as
            // setDefaultButton.
            if (e.getActionCommand().equals("enter pressed")) {
                if (isNextEnabled()) {
                    nextBtnActionPerformed(null);
                }
                else if (isFinishEnabled()) {
                    finishBtnActionPerformed(null);
                }
            }
        }
    }

    static Class classForName(String injectedClassName) {
        try {
            return Class.forName(injectedClassName);
        }
        catch (ClassNotFoundException ex) {
            // Turns a missing class into an error, since this class looking itself up can fail
            // only if the runtime is broken.
            throw new NoClassDefFoundError(ex.getMessage());

        }
    }

}
