/*
 * Builds a fixed-layout symptom checklist screen with twenty-two independent toggle buttons and
 * Back/Next buttons, and copies the ticked boxes into the shared session record. The constructors
 * lay out every widget once and wire both buttons to one listener. The listener routes by event
 * source to the Back handler, which only notifies the owning PanelEvent, or to the Next handler.
 * The Next handler writes a 1 or 0 for each box into SessionStore.CurrentMRecord before calling
 * Proceed. init clears every box so the panel can start empty again.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Swing panel that is placed by absolute coordinates and starts hidden, so its owner must add it
 * to a container and make it visible.
 */
public class CollectData02B extends JPanel
{

    /**
     * Navigation callback receiving Back and Proceed; it stays null when the no-argument
     * constructor is used alone, so clicks need the PanelEvent constructor to have run first.
     */
    private PanelEvent pe;

    /**
     * Resets the checklist by clearing all twenty-two boxes; it does not touch the session record,
     * so answers already saved by Next stay in CurrentMRecord until Next is pressed again.
     */
    public void init()
    {
        // Each box is cleared on its own because this class puts none of them in a ButtonGroup, so
        // each one keeps its own selected state.
        symptomRadio1.setSelected(false);
        symptomRadio2.setSelected(false);
        symptomRadio3.setSelected(false);
        symptomRadio4.setSelected(false);
        symptomRadio5.setSelected(false);
        symptomRadio6.setSelected(false);
        symptomRadio7.setSelected(false);
        symptomRadio8.setSelected(false);
        symptomRadio9.setSelected(false);
        symptomRadio10.setSelected(false);
        symptomRadio11.setSelected(false);
        symptomRadio12.setSelected(false);
        symptomRadio13.setSelected(false);
        symptomRadio14.setSelected(false);
        symptomRadio15.setSelected(false);
        symptomRadio16.setSelected(false);
        symptomRadio17.setSelected(false);
        symptomRadio18.setSelected(false);
        symptomRadio19.setSelected(false);
        symptomRadio20.setSelected(false);
        symptomRadio21.setSelected(false);
        symptomRadio22.setSelected(false);



    }

    /**
     * Creates and places every widget but leaves pe unset; the PanelEvent constructor calls this
     * one first and then stores the callback.
     */
    public CollectData02B()
    {

        // With a null layout nothing is resized or moved automatically, so every child below needs
        // explicit setBounds coordinates to appear at all.
        setLayout(null);
        setBackground(new Color(224, 234, 244));
        setForeground(Color.black);
        setFont(new Font("SansSerif", Font.PLAIN, 11));
        // The size set here is followed later by setBounds, which also moves the panel to y=80 in
        // its parent with the same 700x370 size.
        setSize(700, 370);
        // Starts hidden, so the owner must call setVisible(true) to show this step.
        setVisible(false);
        backButton.setText("Back");
        backButton.setActionCommand("Back");
        add(backButton);
        backButton.setBackground(new Color(204, 204, 204));
        backButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        // Back sits bottom-left: y=338 plus height 20 ends at 358, inside the 370-pixel panel
        // height.
        backButton.setBounds(18, 338, 60, 20);
        nextButton.setText("Next");
        nextButton.setActionCommand("Continue");
        add(nextButton);
        nextButton.setBackground(new Color(204, 204, 204));
        nextButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        // Next mirrors Back on the right: x=622 plus width 60 ends at 682, leaving the same
        // 18-pixel margin as Back's x=18 on the 700-pixel width.
        nextButton.setBounds(622, 338, 60, 20);
        titledBorder.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
        titledBorder.setTitle(" Check a corresponding box if you experienced or observed any of the following symptoms:  ");
        titledBorder.setTitleColor(Color.black);
        // Boxes are placed in three columns at x=64, 228 and 390, with rows 26 pixels apart
        // starting at y=78, and their field numbers do not follow screen order.
        symptomRadio1.setText("Swelling of the lymph nodes");
        symptomRadio1.setActionCommand("jradioButton");
        add(symptomRadio1);

        symptomRadio1.setBackground(new Color(224, 233, 244));
        symptomRadio1.setFont(new Font("SansSerif", Font.BOLD, 11));
        // The third column uses wider bounds than the 135 pixels of the first two columns because
        // its labels are longer.
        symptomRadio1.setBounds(390, 78, 206, 20);

        symptomRadio2.setText("Headache");
        symptomRadio2.setActionCommand("jradioButton");
        add(symptomRadio2);

        symptomRadio2.setBackground(new Color(224, 233, 244));
        symptomRadio2.setFont(new Font("SansSerif", Font.BOLD, 11));
        symptomRadio2.setBounds(64, 104, 135, 20);

        symptomRadio3.setText("Fever");
        symptomRadio3.setActionCommand("jradioButton");
        add(symptomRadio3);

        symptomRadio3.setBackground(new Color(224, 233, 244));
        symptomRadio3.setFont(new Font("SansSerif", Font.BOLD, 11));
        symptomRadio3.setBounds(64, 130, 135, 20);

        symptomRadio4.setText("Loss of appetite");
        symptomRadio4.setActionCommand("jradioButton");
        add(symptomRadio4);

        symptomRadio4.setBackground(new Color(224, 233, 244));
        symptomRadio4.setFont(new Font("SansSerif", Font.BOLD, 11));
        symptomRadio4.setBounds(64, 156, 135, 20);

        symptomRadio5.setText("Sweating");
        symptomRadio5.setActionCommand("jradioButton");
        add(symptomRadio5);

        symptomRadio5.setBackground(new Color(224, 233, 244));
        symptomRadio5.setFont(new Font("SansSerif", Font.BOLD, 11));
        symptomRadio5.setBounds(64, 182, 135, 20);

        symptomRadio6.setText("Skin rash");
        symptomRadio6.setActionCommand("jradioButton");
        add(symptomRadio6);

        symptomRadio6.setBackground(new Color(224, 233, 244));
        symptomRadio6.setFont(new Font("SansSerif", Font.BOLD, 11));
        symptomRadio6.setBounds(64, 208, 135, 20);

        symptomRadio7.setText("Depression");
        symptomRadio7.setActionCommand("jradioButton");
        add(symptomRadio7);

        symptomRadio7.setBackground(new Color(224, 233, 244));
        symptomRadio7.setFont(new Font("SansSerif", Font.BOLD, 11));
        symptomRadio7.setBounds(64, 234, 135, 20);

        symptomRadio8.setText("Anxiety about the future");
        symptomRadio8.setActionCommand("jradioButton");
        add(symptomRadio8);

        symptomRadio8.setBackground(new Color(224, 233, 244));
        symptomRadio8.setFont(new Font("SansSerif", Font.BOLD, 11));
        symptomRadio8.setBounds(390, 104, 214, 20);

        symptomRadio9.setText("Diarrhea");
        symptomRadio9.setActionCommand("jradioButton");
        add(symptomRadio9);

        symptomRadio9.setBackground(new Color(224, 233, 244));
        symptomRadio9.setFont(new Font("SansSerif", Font.BOLD, 11));
        symptomRadio9.setBounds(228, 104, 135, 20);

        symptomRadio10.setText("Weight loss");
        symptomRadio10.setActionCommand("jradioButton");
        add(symptomRadio10);

        symptomRadio10.setBackground(new Color(224, 233, 244));
        symptomRadio10.setFont(new Font("SansSerif", Font.BOLD, 11));
        symptomRadio10.setBounds(228, 130, 135, 20);

        symptomRadio11.setText("Fatigue");
        symptomRadio11.setActionCommand("jradioButton");
        add(symptomRadio11);

        symptomRadio11.setBackground(new Color(224, 233, 244));
        symptomRadio11.setFont(new Font("SansSerif", Font.BOLD, 11));
        // Fatigue is box 11 but takes the top-left slot (64,78); the first column then runs down
        // to y=260, so it holds 8 rows (78 + 7 × 26).
        symptomRadio11.setBounds(64, 78, 135, 20);

        symptomRadio12.setText("Memory loss");
        symptomRadio12.setActionCommand("jradioButton");
        add(symptomRadio12);

        symptomRadio12.setBackground(new Color(224, 233, 244));
        symptomRadio12.setFont(new Font("SansSerif", Font.BOLD, 11));
        symptomRadio12.setBounds(228, 156, 135, 20);

        symptomRadio13.setText("Confusion");
        symptomRadio13.setActionCommand("jradioButton");
        add(symptomRadio13);

        symptomRadio13.setBackground(new Color(224, 233, 244));
        symptomRadio13.setFont(new Font("SansSerif", Font.BOLD, 11));
        symptomRadio13.setBounds(228, 182, 135, 20);

        symptomRadio14.setText("Behavioral changes");
        symptomRadio14.setActionCommand("jradioButton");
        add(symptomRadio14);

        symptomRadio14.setBackground(new Color(224, 233, 244));
        symptomRadio14.setFont(new Font("SansSerif", Font.BOLD, 11));
        symptomRadio14.setBounds(228, 208, 135, 20);

        symptomRadio15.setText("Inflammation of the eye");
        symptomRadio15.setActionCommand("jradioButton");
        add(symptomRadio15);

        symptomRadio15.setBackground(new Color(224, 233, 244));
        symptomRadio15.setFont(new Font("SansSerif", Font.BOLD, 11));
        symptomRadio15.setBounds(390, 130, 206, 20);

        symptomRadio16.setText("Coughing");
        symptomRadio16.setActionCommand("jradioButton");
        add(symptomRadio16);

        symptomRadio16.setBackground(new Color(224, 233, 244));
        symptomRadio16.setFont(new Font("SansSerif", Font.BOLD, 11));
        symptomRadio16.setBounds(228, 234, 135, 20);

        symptomRadio17.setText("Uncoordinated walking and loss of balance");
        symptomRadio17.setActionCommand("jradioButton");
        add(symptomRadio17);

        symptomRadio17.setBackground(new Color(224, 233, 244));
        symptomRadio17.setFont(new Font("SansSerif", Font.BOLD, 11));
        // The longest label gets 292 pixels, so it ends at x=682, the same right edge as the Next
        // button.
        symptomRadio17.setBounds(390, 208, 292, 20);

        symptomRadio18.setText("Chills");
        symptomRadio18.setActionCommand("jradioButton");
        add(symptomRadio18);

        symptomRadio18.setBackground(new Color(224, 233, 244));
        symptomRadio18.setFont(new Font("SansSerif", Font.BOLD, 11));
        symptomRadio18.setBounds(64, 260, 135, 20);

        symptomRadio19.setText("Night sweats");
        symptomRadio19.setActionCommand("jradioButton");
        add(symptomRadio19);

        symptomRadio19.setBackground(new Color(224, 233, 244));
        symptomRadio19.setFont(new Font("SansSerif", Font.BOLD, 11));
        // Box 19 heads the middle column at y=78; that column also holds 8 rows down to y=260,
        // while the right column stops at y=208 after 6 rows, giving 8 + 8 + 6 = 22.
        symptomRadio19.setBounds(228, 78, 135, 20);

        symptomRadio20.setText("Abdominal pain");
        symptomRadio20.setActionCommand("jradioButton");
        add(symptomRadio20);

        symptomRadio20.setBackground(new Color(224, 233, 244));
        symptomRadio20.setFont(new Font("SansSerif", Font.BOLD, 11));
        symptomRadio20.setBounds(228, 260, 135, 20);

        symptomRadio21.setText("Excessive bruising and bleeding");
        symptomRadio21.setActionCommand("jradioButton");
        add(symptomRadio21);

        symptomRadio21.setBackground(new Color(224, 233, 244));
        symptomRadio21.setFont(new Font("SansSerif", Font.BOLD, 11));
        symptomRadio21.setBounds(390, 156, 210, 20);

        symptomRadio22.setText("Skin lesions");
        symptomRadio22.setActionCommand("jradioButton");
        add(symptomRadio22);

        symptomRadio22.setBackground(new Color(224, 233, 244));
        symptomRadio22.setFont(new Font("SansSerif", Font.BOLD, 11));
        symptomRadio22.setBounds(390, 182, 135, 20);

        instructionLabel.setText(" Check a corresponding box if you experienced or observed any of the following symptoms:  ");
        add(instructionLabel);
        instructionLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        // The heading text is shown through this label placed at the top of the panel.
        instructionLabel.setBounds(25, 20, 600, 20);

        // One-pixel gray label drawn as a separator line under the heading
        dividerLabel.setText("jlabel");
        dividerLabel.setOpaque(true);
        add(dividerLabel);
        dividerLabel.setBackground(Color.gray);
        dividerLabel.setForeground(Color.gray);
        // The 650-pixel-wide, one-pixel-high bounds span x=25 to 675 just under the heading; at
        // that height the label text cannot be seen, only the opaque gray background.
        dividerLabel.setBounds(25, 48, 650, 1);

        // Final position in the parent: 80 pixels down from its top edge, with the same 700x370
        // size as setSize.
        setBounds(0, 80, 700, 370);

        // One listener instance serves both buttons and tells them apart by event source.
        SymAction lSymAction = new SymAction();

        backButton.addActionListener(lSymAction);
        nextButton.addActionListener(lSymAction);

        String OSName = System.getProperty("os.name");
        Color actionColor = new Color(224, 234, 244);

        // On Mac OS the two buttons get the panel's own background colour instead of the gray set
        // above; elsewhere they keep the gray.
        if (OSName.startsWith("Mac"))
        {
            backButton.setBackground(actionColor);
            nextButton.setBackground(actionColor);
        }
    }

    /**
     * This is the constructor to use when the buttons must work, because both handlers call
     * methods on pe.
     */
    public CollectData02B(PanelEvent panel)
    {
        // Runs the full widget setup first, so pe is assigned only after the layout and listeners
        // exist.
        this();
        pe = panel;
    }

    /**
     * These fields are initialised before the no-argument constructor body runs, so the components
     * already exist when it configures them.
     */
    JButton backButton   = new JButton();
    JButton nextButton = new JButton();
    TitledBorder titledBorder = new TitledBorder();

    /**
     * The number in each box name is the number of the record field it fills (symptomRadioN to
     * setQN); it does not follow the on-screen position.
     */
    JRadioButton symptomRadio1 = new JRadioButton();
    JRadioButton symptomRadio2 = new JRadioButton();
    JRadioButton symptomRadio3 = new JRadioButton();
    JRadioButton symptomRadio4 = new JRadioButton();
    JRadioButton symptomRadio5 = new JRadioButton();
    JRadioButton symptomRadio6 = new JRadioButton();
    JRadioButton symptomRadio7 = new JRadioButton();
    JRadioButton symptomRadio8 = new JRadioButton();
    JRadioButton symptomRadio9 = new JRadioButton();
    JRadioButton symptomRadio10 = new JRadioButton();
    JRadioButton symptomRadio11 = new JRadioButton();
    JRadioButton symptomRadio12 = new JRadioButton();
    JRadioButton symptomRadio13 = new JRadioButton();
    JRadioButton symptomRadio14 = new JRadioButton();
    JRadioButton symptomRadio15 = new JRadioButton();
    JRadioButton symptomRadio16 = new JRadioButton();
    JRadioButton symptomRadio17 = new JRadioButton();
    JRadioButton symptomRadio18 = new JRadioButton();
    JRadioButton symptomRadio19 = new JRadioButton();
    JRadioButton symptomRadio20 = new JRadioButton();
    JRadioButton symptomRadio21 = new JRadioButton();
    JRadioButton symptomRadio22 = new JRadioButton();

    JLabel instructionLabel = new JLabel();
    JLabel dividerLabel = new JLabel();

    // Dispatches button clicks to their handlers
    class SymAction implements ActionListener
    {
        /**
         * Routes by comparing the event source with each button reference, so the action-command
         * strings set on the buttons play no part here.
         */
        public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            // Events from any other source match neither branch and are ignored.
            if (object == backButton)
            {
                backButtonActionPerformed(event);
            }
            else if (object == nextButton)
            {
                nextButtonActionPerformed(event);
            }
        }
    }

    // BackButton
    void backButtonActionPerformed(ActionEvent event)
    {
        // Going back saves nothing: the current ticks are not written to the session record.
        pe.Back(this, null);
    }

    // Next Button
    void nextButtonActionPerformed(ActionEvent event)
    {
        // Every box is written out, ticked or not, so a field left at 1 by an earlier pass is
        // reset to 0 when its box is now clear; for example, ticking only Fever and Fatigue stores
        // Q3=1 and Q11=1 and sets the other twenty fields to 0.
        if (symptomRadio1.isSelected())
        {
            // CurrentMRecord is a shared static reached through SessionStore, so these writes are
            // visible to any later screen that reads the same record.
            SessionStore.CurrentMRecord.setQ1(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ1(0);
        }
        if (symptomRadio2.isSelected())
        {
            SessionStore.CurrentMRecord.setQ2(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ2(0);
        }
        if (symptomRadio3.isSelected())
        {
            SessionStore.CurrentMRecord.setQ3(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ3(0);
        }
        if (symptomRadio4.isSelected())
        {
            SessionStore.CurrentMRecord.setQ4(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ4(0);
        }
        if (symptomRadio5.isSelected())
        {
            SessionStore.CurrentMRecord.setQ5(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ5(0);
        }
        if (symptomRadio6.isSelected())
        {
            SessionStore.CurrentMRecord.setQ6(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ6(0);
        }
        if (symptomRadio7.isSelected())
        {
            SessionStore.CurrentMRecord.setQ7(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ7(0);
        }
        if (symptomRadio8.isSelected())
        {
            SessionStore.CurrentMRecord.setQ8(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ8(0);
        }
        if (symptomRadio9.isSelected())
        {
            SessionStore.CurrentMRecord.setQ9(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ9(0);
        }
        if (symptomRadio10.isSelected())
        {
            SessionStore.CurrentMRecord.setQ10(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ10(0);
        }
        if (symptomRadio11.isSelected())
        {
            SessionStore.CurrentMRecord.setQ11(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ11(0);
        }
        if (symptomRadio12.isSelected())
        {
            SessionStore.CurrentMRecord.setQ12(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ12(0);
        }
        if (symptomRadio13.isSelected())
        {
            SessionStore.CurrentMRecord.setQ13(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ13(0);
        }
        if (symptomRadio14.isSelected())
        {
            SessionStore.CurrentMRecord.setQ14(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ14(0);
        }
        if (symptomRadio15.isSelected())
        {
            SessionStore.CurrentMRecord.setQ15(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ15(0);
        }
        if (symptomRadio16.isSelected())
        {
            SessionStore.CurrentMRecord.setQ16(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ16(0);
        }
        if (symptomRadio17.isSelected())
        {
            SessionStore.CurrentMRecord.setQ17(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ17(0);
        }
        if (symptomRadio18.isSelected())
        {
            SessionStore.CurrentMRecord.setQ18(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ18(0);
        }
        if (symptomRadio19.isSelected())
        {
            SessionStore.CurrentMRecord.setQ19(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ19(0);
        }
        if (symptomRadio20.isSelected())
        {
            SessionStore.CurrentMRecord.setQ20(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ20(0);
        }
        if (symptomRadio21.isSelected())
        {
            SessionStore.CurrentMRecord.setQ21(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ21(0);
        }
        if (symptomRadio22.isSelected())
        {
            SessionStore.CurrentMRecord.setQ22(1);
        }
        else
        {
            SessionStore.CurrentMRecord.setQ22(0);
        }
        // Proceed runs only after all twenty-two fields have been written, so the next screen sees
        // the complete set of answers from this page.
        pe.Proceed(this, null);
    }
}
