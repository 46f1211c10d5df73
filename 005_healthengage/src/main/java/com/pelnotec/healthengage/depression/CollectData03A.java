/*
 * Shows a one-day grid of seven meal slots, each with a Record and a Plan button, and sends the
 * user on to meal entry from there. update() rebuilds fourteen SessionStore.Current* fields by
 * scanning MealControl.MealVector and MealPlanControl.MealPlanVector for entries created on
 * SessionStore.MealDate. It then relabels and recolours the buttons so filled slots stand out. A
 * Record click first shows a time-confirmation dialog; a Plan click does not. Either click sets
 * exactly one of the fourteen SessionStore.process* flags, clears the other thirteen, and calls
 * the PanelEvent with "Meal", so the next panel learns the chosen slot only through those static
 * flags. The date button moves MealDate through a date picker and reruns update().
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.Meal;
import com.pelnotec.healthengage.comm.MealControl;
import com.pelnotec.healthengage.comm.MealPlanControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.TimeConfirmDialog;

import java.awt.Color;
import java.awt.Font;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import symantec.itools.net.RelativeURL;

/**
 * Swing panel with absolute positioning; all of its state lives in the Swing controls and in
 * static SessionStore fields, apart from the PanelEvent callback held in pe.
 */
public class CollectData03A extends javax.swing.JPanel {

    /**
     * Resets the viewed day to the session's current date and refreshes the grid. The constructors
     * never call update(), so until init() runs, the date button still reads "jbutton" and every
     * slot shows its empty-state label.
     */
    public void  init(){
       System.out.println("\nCollectData03A.init()...................");
       // Plain reference assignment: MealDate and CurrentDate refer to the same calendar object
       // until the date button replaces MealDate with a fresh GregorianCalendar.
       SessionStore.MealDate=SessionStore.CurrentDate;
       // Must come after MealDate is set, because update() matches meals against MealDate.
       update();
       System.out.println("CollectData03A.init()...................\n");
    }
    /**
     * Builds and positions every control, wires all seventeen buttons to one SymAction, and
     * applies the Mac colour tweak. It does not set pe; the PanelEvent constructor does that after
     * calling this one.
     */
    public CollectData03A() {
        //{{INIT_CONTROLS
        setLayout(null);
        // The layout was set to null just above, so every child needs its own setBounds call; a
        // control added without bounds has zero size and stays invisible.
        setBackground(new java.awt.Color(224,233,244));
        setForeground(java.awt.Color.black);
        setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        // The size is overwritten later in this constructor by setBounds with the same width and
        // height, which also moves the panel to x=0, y=80 in its parent.
        setSize(700, 370);
        // Instruction text shown above the grid; line and word wrapping keep it inside the
        // 552-pixel-wide box set a few lines below.
        JTextArea1.setText("Record today's meals by clicking on the Record button and adding foods. Click the Plan button to plan a meal or click the Record button to review and record meals you have already planned.");
        JTextArea1.setLineWrap(true);
        JTextArea1.setWrapStyleWord(true);
        // Read-only so the instructions cannot be edited, while still sharing the panel's
        // background colour.
        JTextArea1.setEditable(false);
        add(JTextArea1);
        JTextArea1.setBackground(new java.awt.Color(224,233,244));
        JTextArea1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextArea1.setBounds(58, 24, 552, 32);
        JButton1.setText("Back");
        // SymAction dispatches on the event source, not on this command string, so the command
        // values on these buttons do not affect routing.
        JButton1.setActionCommand("Back");
        add(JButton1);
        JButton1.setBackground(new java.awt.Color(204,204,204));
        JButton1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton1.setBounds(18, 338, 60, 20);
        JButton2.setText("Next");
        // The command reads "Continue" while the label reads "Next"; neither matters to dispatch,
        // and the handler passes "Next" to the PanelEvent.
        JButton2.setActionCommand("Continue");
        add(JButton2);
        JButton2.setBackground(new java.awt.Color(204,204,204));
        JButton2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton2.setBounds(622, 338, 60, 20);
        // Outer frame that holds the meal grid, the date row and the picture; JPanel1 uses
        // absolute layout too, so its children's bounds are relative to its top-left corner.
        JPanel1.setBorder(titledBorder2);
        JPanel1.setLayout(null);
        add(JPanel1);
        JPanel1.setBackground(new java.awt.Color(224,233,244));
        JPanel1.setBounds(16, 10, 668, 314);
        // Inner box holding the seven meal rows; its titledBorder1 title is replaced by update()
        // with the formatted MealDate.
        JPanel2.setBorder(titledBorder1);
        JPanel2.setLayout(null);
        JPanel1.add(JPanel2);
        JPanel2.setBackground(new java.awt.Color(224,233,244));
        JPanel2.setBounds(40, 66, 316, 175);
        // Rows are 20 pixels apart: the label for slot k (1 to 7) sits at y = 20k, so Breakfast is
        // at 20 and Night Snack at 140. Each label is at x=25, its Record button at x=110 and its
        // Plan button at x=205.
        JLabel1.setText("Breakfast");
        JPanel2.add(JLabel1);
        JLabel1.setForeground(java.awt.Color.black);
        // The three main meals use bold labels and the four snacks plain ones; only the font
        // differs.
        JLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel1.setBounds(25, 20, 85, 20);
        JLabel2.setText("Morning Snack");
        JPanel2.add(JLabel2);
        JLabel2.setForeground(java.awt.Color.black);
        JLabel2.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        JLabel2.setBounds(25, 40, 85, 18);
        JLabel3.setText("Lunch");
        JPanel2.add(JLabel3);
        JLabel3.setForeground(java.awt.Color.black);
        JLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel3.setBounds(25, 60, 85, 18);
        JLabel4.setText("Mid-day Snack");
        JPanel2.add(JLabel4);
        JLabel4.setForeground(java.awt.Color.black);
        JLabel4.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        JLabel4.setBounds(25, 80, 85, 18);
        JLabel5.setText("Dinner");
        JPanel2.add(JLabel5);
        JLabel5.setForeground(java.awt.Color.black);
        JLabel5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel5.setBounds(25, 100, 85, 18);
        JLabel6.setText("Evening Snack");
        JPanel2.add(JLabel6);
        JLabel6.setForeground(java.awt.Color.black);
        JLabel6.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        JLabel6.setBounds(25, 120, 85, 18);
        JLabel7.setText("Night Snack");
        JPanel2.add(JLabel7);
        JLabel7.setForeground(java.awt.Color.black);
        JLabel7.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        JLabel7.setBounds(25, 140, 85, 18);
        // Record buttons JButton3 to JButton9 go top to bottom and match meal type indexes 1 to 7
        // in update(), so JButton3 is type 1 (breakfast) and JButton9 is type 7 (night snack).
        JButton3.setText("Record");
        JButton3.setActionCommand("Record");
        // All fourteen slot buttons share this one etchedBorder1 instance; changing it changes
        // them all.
        JButton3.setBorder(etchedBorder1);
        JPanel2.add(JButton3);
        // Green background with black text is the same look update() gives an empty Record slot,
        // so the grid looks right before the first update().
        JButton3.setBackground(new java.awt.Color(14,150,109));
        JButton3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton3.setBounds(110, 20, 85, 18);
        JButton4.setText("Record");
        JButton4.setActionCommand("Record");
        JButton4.setBorder(etchedBorder1);
        JPanel2.add(JButton4);
        JButton4.setBackground(new java.awt.Color(14,150,109));
        JButton4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton4.setBounds(110, 40, 85, 18);
        JButton5.setText("Record");
        JButton5.setActionCommand("Record");
        JButton5.setBorder(etchedBorder1);
        JPanel2.add(JButton5);
        JButton5.setBackground(new java.awt.Color(14,150,109));
        JButton5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton5.setBounds(110, 60, 85, 18);
        JButton6.setText("Record");
        JButton6.setActionCommand("Record");
        JButton6.setBorder(etchedBorder1);
        JPanel2.add(JButton6);
        JButton6.setBackground(new java.awt.Color(14,150,109));
        JButton6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton6.setBounds(110, 80, 85, 18);
        JButton7.setText("Record");
        JButton7.setActionCommand("Record");
        JButton7.setBorder(etchedBorder1);
        JPanel2.add(JButton7);
        JButton7.setBackground(new java.awt.Color(14,150,109));
        JButton7.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton7.setBounds(110, 100, 85, 18);
        JButton8.setText("Record");
        JButton8.setActionCommand("Record");
        JButton8.setBorder(etchedBorder1);
        JPanel2.add(JButton8);
        JButton8.setBackground(new java.awt.Color(14,150,109));
        JButton8.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton8.setBounds(110, 120, 85, 18);
        JButton9.setText("Record");
        JButton9.setActionCommand("Record");
        JButton9.setBorder(etchedBorder1);
        JPanel2.add(JButton9);
        JButton9.setBackground(new java.awt.Color(14,150,109));
        JButton9.setForeground(java.awt.Color.black);
        JButton9.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton9.setBounds(110, 140, 85, 18);
        // Plan buttons JButton10 to JButton16 sit beside the Record buttons and map to the same
        // type indexes 1 to 7, in the same top-to-bottom order.
        JButton10.setText("Plan!");
        JButton10.setActionCommand("Plan!");
        JButton10.setBorder(etchedBorder1);
        JPanel2.add(JButton10);
        // Orange background with black text matches update()'s look for a slot with no plan.
        JButton10.setBackground(new java.awt.Color(252,156,12));
        JButton10.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton10.setBounds(205, 20, 85, 18);
        JButton11.setText("Plan!");
        JButton11.setActionCommand("Plan!");
        JButton11.setBorder(etchedBorder1);
        JPanel2.add(JButton11);
        JButton11.setBackground(new java.awt.Color(252,156,12));
        JButton11.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton11.setBounds(205, 40, 85, 18);
        JButton12.setText("Plan!");
        JButton12.setActionCommand("Plan!");
        JButton12.setBorder(etchedBorder1);
        JPanel2.add(JButton12);
        JButton12.setBackground(new java.awt.Color(252,156,12));
        JButton12.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton12.setBounds(205, 60, 85, 18);
        JButton13.setText("Plan!");
        JButton13.setActionCommand("Plan!");
        JButton13.setBorder(etchedBorder1);
        JPanel2.add(JButton13);
        JButton13.setBackground(new java.awt.Color(252,156,12));
        JButton13.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton13.setBounds(205, 80, 85, 18);
        JButton14.setText("Plan!");
        JButton14.setActionCommand("Plan!");
        JButton14.setBorder(etchedBorder1);
        JPanel2.add(JButton14);
        JButton14.setBackground(new java.awt.Color(252,156,12));
        JButton14.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton14.setBounds(205, 100, 85, 18);
        JButton15.setText("Plan!");
        JButton15.setActionCommand("Plan!");
        JButton15.setBorder(etchedBorder1);
        JPanel2.add(JButton15);
        JButton15.setBackground(new java.awt.Color(252,156,12));
        JButton15.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton15.setBounds(205, 120, 85, 18);
        JButton16.setText("Plan!");
        JButton16.setActionCommand("Plan!");
        JButton16.setBorder(etchedBorder1);
        JPanel2.add(JButton16);
        JButton16.setBackground(new java.awt.Color(252,156,12));
        JButton16.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton16.setBounds(205, 140, 85, 18);
        // Label for the date button on its right, both at y=250 just below the grid box, which
        // ends at y=241.
        JLabel9.setText("Plan meals for another date:");
        JPanel1.add(JLabel9);
        JLabel9.setForeground(java.awt.Color.black);
        JLabel9.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel9.setBounds(40, 250, 166, 19);
        // Placeholder text; update() replaces it with the formatted MealDate, and the date
        // button's handler sets it again after a pick.
        JButton17.setText("jbutton");
        JButton17.setActionCommand("jbutton");
        JPanel1.add(JButton17);
        JButton17.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton17.setBounds(210, 250, 145, 20);
        JPanel1.add(JLabel8);
        // Picture area to the right of the grid; it shows only the icon set below.
        JLabel8.setBounds(404, 74, 194, 196);
        titledBorder1.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        // Initial title only; update() overwrites it with " Meal for " plus the formatted date.
        titledBorder1.setTitle(" Meal for Date ");
        titledBorder1.setTitleColor(java.awt.Color.black);
        try {
        // The URL is resolved relative to the program's location; if it is malformed the exception
        // is ignored and the label shows no image.
        imageIcon1.setImageLocation(RelativeURL.getURL("Images/MealsBasket02.gif"));} catch (MalformedURLException error) {}
        JLabel8.setIcon(imageIcon1);
        //}}

        //{{REGISTER_LISTENERS
        SymAction lSymAction = new SymAction();
        // One SymAction instance serves all seventeen buttons; a button added here must also get a
        // branch in SymAction.actionPerformed, or its clicks do nothing.
        JButton1.addActionListener(lSymAction);
        JButton2.addActionListener(lSymAction);
        JButton17.addActionListener(lSymAction);
        JButton3.addActionListener(lSymAction);
        JButton10.addActionListener(lSymAction);
        JButton4.addActionListener(lSymAction);
        JButton5.addActionListener(lSymAction);
        JButton6.addActionListener(lSymAction);
        JButton7.addActionListener(lSymAction);
        JButton8.addActionListener(lSymAction);
        JButton9.addActionListener(lSymAction);
        JButton11.addActionListener(lSymAction);
        JButton12.addActionListener(lSymAction);
        JButton13.addActionListener(lSymAction);
        JButton14.addActionListener(lSymAction);
        JButton15.addActionListener(lSymAction);
        JButton16.addActionListener(lSymAction);
        //}}

               setBounds(0, 80, 700, 370);

             // On Mac the navigation buttons take the panel's background colour
             String osName = System.getProperty("os.name");
              // Compared by prefix, so any os.name value starting with "Mac" triggers the change;
              // on other systems the buttons keep the grey set earlier.
              Color FLColor = new Color(224,234,244);
              if (osName.startsWith("Mac")) {
                  JButton1.setBackground(FLColor);
                  JButton2.setBackground(FLColor);
              }

    }

    /**
     * The constructor to use for a working panel: it builds the controls through this() and then
     * stores the callback that the Back, Next, Record and Plan handlers all call.
     */
    public CollectData03A(PanelEvent evt) {
        this();
        // Set after this() returns, so nothing in the no-argument constructor can use pe.
        pe = evt;
    }

    //{{DECLARE_CONTROLS
    javax.swing.JTextArea JTextArea1 = new javax.swing.JTextArea();
    /**
     * Back button; calls pe.Back.
     */
    javax.swing.JButton JButton1 = new javax.swing.JButton();
    /**
     * Next button; calls pe.Proceed with "Next".
     */
    javax.swing.JButton JButton2 = new javax.swing.JButton();
    javax.swing.JPanel JPanel1 = new javax.swing.JPanel();
    /**
     * Container of the seven meal rows; update() repaints it after changing its border title.
     */
    javax.swing.JPanel JPanel2 = new javax.swing.JPanel();
    javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel4 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel5 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel6 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel7 = new javax.swing.JLabel();
    /**
     * First Record button (meal type 1); JButton3 to JButton9 follow in slot order.
     */
    javax.swing.JButton JButton3 = new javax.swing.JButton();
    javax.swing.JButton JButton4 = new javax.swing.JButton();
    javax.swing.JButton JButton5 = new javax.swing.JButton();
    javax.swing.JButton JButton6 = new javax.swing.JButton();
    javax.swing.JButton JButton7 = new javax.swing.JButton();
    javax.swing.JButton JButton8 = new javax.swing.JButton();
    javax.swing.JButton JButton9 = new javax.swing.JButton();
    /**
     * First Plan button (meal type 1); JButton10 to JButton16 follow in slot order.
     */
    javax.swing.JButton JButton10 = new javax.swing.JButton();
    javax.swing.JButton JButton11 = new javax.swing.JButton();
    javax.swing.JButton JButton12 = new javax.swing.JButton();
    javax.swing.JButton JButton13 = new javax.swing.JButton();
    javax.swing.JButton JButton14 = new javax.swing.JButton();
    javax.swing.JButton JButton15 = new javax.swing.JButton();
    javax.swing.JButton JButton16 = new javax.swing.JButton();
    javax.swing.JLabel JLabel9 = new javax.swing.JLabel();
    /**
     * Date button: its text shows MealDate and its click opens the date picker.
     */
    javax.swing.JButton JButton17 = new javax.swing.JButton();
    /**
     * Holds the basket picture loaded in the constructor.
     */
    javax.swing.JLabel JLabel8 = new javax.swing.JLabel();
    //}}
    //{{DECLARE_BORDERS
    com.lanretro.itools.javax.swing.borders.TitledBorder titledBorder1 = new com.lanretro.itools.javax.swing.borders.TitledBorder();
    com.lanretro.itools.javax.swing.borders.EmptyBorder emptyBorder1 = new com.lanretro.itools.javax.swing.borders.EmptyBorder();
    /**
     * Shared border for all fourteen slot buttons.
     */
    com.lanretro.itools.javax.swing.borders.EtchedBorder etchedBorder1 = new com.lanretro.itools.javax.swing.borders.EtchedBorder();
    com.lanretro.itools.javax.swing.borders.TitledBorder titledBorder2 = new com.lanretro.itools.javax.swing.borders.TitledBorder();
    //}}
    com.lanretro.itools.javax.swing.icons.ImageIcon imageIcon1 = new com.lanretro.itools.javax.swing.icons.ImageIcon();
    /**
     * Navigation callback. It is null unless the PanelEvent constructor was used, and every
     * navigation handler dereferences it.
     */
    private PanelEvent pe;

    /**
     * Routes clicks to the matching JButtonN_actionPerformed method by comparing the event source
     * with each button field by identity.
     */
    class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            // The chain stops at the first match; its order is not the button order, but the
            // buttons are distinct objects, so each click reaches exactly one handler.
            if (object == JButton1)
                JButton1_actionPerformed(event);
            else if (object == JButton2)
                JButton2_actionPerformed(event);
            else if (object == JButton17)
                JButton17_actionPerformed(event);
            else if (object == JButton3)
                JButton3_actionPerformed(event);
            else if (object == JButton10)
                JButton10_actionPerformed(event);
            else if (object == JButton4)
                JButton4_actionPerformed(event);
            else if (object == JButton5)
                JButton5_actionPerformed(event);
            else if (object == JButton6)
                JButton6_actionPerformed(event);
            else if (object == JButton7)
                JButton7_actionPerformed(event);
            else if (object == JButton8)
                JButton8_actionPerformed(event);
            else if (object == JButton9)
                JButton9_actionPerformed(event);
            else if (object == JButton11)
                JButton11_actionPerformed(event);
            else if (object == JButton12)
                JButton12_actionPerformed(event);
            else if (object == JButton13)
                JButton13_actionPerformed(event);
            else if (object == JButton14)
                JButton14_actionPerformed(event);
            else if (object == JButton15)
                JButton15_actionPerformed(event);
            else if (object == JButton16)
                JButton16_actionPerformed(event);
        }
    }

    /**
     * Returns to the previous panel through the callback, passing this panel and no extra data.
     */
    void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
       pe.Back(this,null);
    }

    /**
     * Moves forward through the callback with the "Next" tag; the receiver decides what comes
     * next.
     */
    void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
        pe.Proceed(this, "Next");
    }

    /**
     * Lets the user pick another day, then reloads the grid for it. The new date is read from
     * SessionStore.CurrentDate after setVisible returns, so the pick reaches this method only
     * through that shared calendar.
     */
    void JButton17_actionPerformed(java.awt.event.ActionEvent event) {
        // Receives the session calendar itself, not a copy made here, together with a true flag.
        DatePickDialog DatePicker = new DatePickDialog( SessionStore.CurrentDate,true );
        DatePicker.setVisible(true);
        // The time is read from CurrentDate, not from the dialog, so the value is whatever
        // CurrentDate holds once the dialog call has returned.
        Date D=SessionStore.CurrentDate.getTime();
        // A fresh calendar is built so MealDate stops sharing CurrentDate's object; later changes
        // to one no longer show in the other.
        SessionStore.MealDate = new GregorianCalendar();
        SessionStore.MealDate.setTime(D);
        // "MMM dd, yyyy" gives the abbreviated month name in the default locale, a two-digit day
        // padded with zero (day 5 prints "05"), then a comma, a space and the four-digit year.
        SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
        String DateString =formatter.format(D);
        // Redundant with update(), which sets the same text from MealDate, but harmless because
        // both read the same instant.
        JButton17.setText(DateString);
        // Reruns the scan so the Record and Plan buttons reflect the newly chosen day.
        update();
    }

    /**
     * Record handler for breakfast (type 1). It confirms the time, makes breakfast the only active
     * slot, and moves on to meal entry.
     */
    void JButton3_actionPerformed(java.awt.event.ActionEvent event) {
        // Built on MealDate, so the confirmation concerns the day the grid is showing; all seven
        // Record handlers pass the same three arguments.
        TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(SessionStore.MealDate,true,1);
        TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
        TimeConfirmer.init();
        // The flags below are set only after this call returns; the dialog call comes first in
        // every Record handler.
        TimeConfirmer.setVisible(true);

        // Exactly one of the fourteen process flags ends up true; all are written each time so a
        // flag from an earlier click cannot linger.
        SessionStore.processBreakfastMeal = true;
        SessionStore.processDinnerMeal = false;
        SessionStore.processEverningSnackMeal = false;
        SessionStore.processLunchMeal = false;
        SessionStore.processMiddaySnackMeal = false;
        SessionStore.processMorningSnackMeal = false;
        SessionStore.processNightSnackMeal = false;

        // Every plan flag is cleared, so the next panel sees a recording request, not a planning
        // one.
        SessionStore.processBreakfastMealPlan = false;
        SessionStore.processMorningSnackMealPlan = false;
        SessionStore.processLunchMealPlan = false;
        SessionStore.processMiddaySnackMealPlan = false;
        SessionStore.processDinnerMealPlan = false;
        SessionStore.processEverningSnackMealPlan = false;
        SessionStore.processNightSnackMealPlan = false;

        // Hands over with the "Meal" tag; the chosen slot travels only in the static flags set
        // above.
        pe.Proceed(this, "Meal");
    }


    /**
     * Plan handler for breakfast (type 1). It skips the time dialog, sets only
     * processBreakfastMealPlan, and moves on to meal entry.
     */
    void JButton10_actionPerformed(java.awt.event.ActionEvent event) {
        // All seven record flags are cleared so the next panel does not treat this as recording.
        SessionStore.processBreakfastMeal = false;
        SessionStore.processDinnerMeal = false;
        SessionStore.processEverningSnackMeal = false;
        SessionStore.processLunchMeal = false;
        SessionStore.processMiddaySnackMeal = false;
        SessionStore.processMorningSnackMeal = false;
        SessionStore.processNightSnackMeal = false;

        // The only true flag out of the fourteen; it marks breakfast planning.
        SessionStore.processBreakfastMealPlan = true;
        SessionStore.processMorningSnackMealPlan = false;
        SessionStore.processLunchMealPlan = false;
        SessionStore.processMiddaySnackMealPlan = false;
        SessionStore.processDinnerMealPlan = false;
        SessionStore.processEverningSnackMealPlan = false;
        SessionStore.processNightSnackMealPlan = false;

        // Same "Meal" tag as the Record handlers; the next panel tells record from plan only by
        // which flag is true.
        pe.Proceed(this, "Meal");
    }
    /**
     * Rebuilds the slot fields for MealDate and redraws the grid. The steps run in this order:
     * clear all fourteen fields, fill them from the meal vector and the plan vector, then style
     * each button from whether its field is null. Called by init() and after a date pick.
     */
    public void update() {

       System.out.println("\nupdate() start...................");

       // Clearing first means a slot with no entry for the new day reads null, rather than keeping
       // a meal from the previously viewed day.
       SessionStore.CurrentBreakfastMeal   = null;
       SessionStore.CurrentMorningSnackMeal= null;
       SessionStore.CurrentLunchMeal       = null;
       SessionStore.CurrentMiddaySnackMeal = null;
       SessionStore.CurrentDinnerMeal      = null;
       SessionStore.CurrentEverningSnackMeal= null;
       SessionStore.CurrentNightSnackMeal  = null;

       // The plan fields are cleared the same way, so they are rebuilt from the plan vector only.
       SessionStore.CurrentBreakfastMealPlan= null;
       SessionStore.CurrentMorningSnackMealPlan= null;
       SessionStore.CurrentLunchMealPlan = null;
       SessionStore.CurrentMiddaySnackMealPlan= null;
       SessionStore.CurrentDinnerMealPlan=null;
       SessionStore.CurrentEverningSnackMealPlan= null;
       SessionStore.CurrentNightSnackMealPlan= null;
       // Reads the shared meal list directly, without copying it; an empty vector skips the loop
       // and leaves every record slot null.
       Vector V=MealControl.MealVector;
         System.out.println("CurrentUserMealVector size="+V.size());
       Meal tempMeal=null;
       GregorianCalendar G=null;
       // Scans every meal in vector order. When two meals match the same day and type, the later
       // one overwrites the earlier, so the last match in the vector wins.
       for (int i=0; i<V.size(); i++) {
        tempMeal=(Meal) V.elementAt(i);
        G=tempMeal.getCreateDate();
        // Compares the creation date with MealDate using HelpTool.isSameDay, so any time of day on
        // the viewed day matches.
        if (  HelpTool.isSameDay(G, SessionStore.MealDate) ){
            // The type index picks the slot: 1 breakfast, 2 morning snack, 3 lunch, 4 midday
            // snack, 5 dinner, 6 evening snack, 7 night snack. Any other value matches none of the
            // seven tests, and that meal is skipped.
            int t=tempMeal.getMealTypeIndex();
            if (t == 1) SessionStore.CurrentBreakfastMeal=tempMeal;
            if (t == 2) SessionStore.CurrentMorningSnackMeal=tempMeal;
            if (t == 3) SessionStore.CurrentLunchMeal=tempMeal;
            if (t == 4) SessionStore.CurrentMiddaySnackMeal=tempMeal;
            if (t == 5) SessionStore.CurrentDinnerMeal=tempMeal;
            if (t == 6) SessionStore.CurrentEverningSnackMeal=tempMeal;
            if (t == 7) SessionStore.CurrentNightSnackMeal=tempMeal;
        };
       };

       // The same scan repeated over the plan list; its elements are cast to Meal, so every entry
       // must be a Meal or the cast fails.
       V=MealPlanControl.MealPlanVector;
       System.out.println("CurrentUserMealPlanVector size="+V.size());
       tempMeal=null;G=null;
        for (int i=0; i<V.size(); i++) {
            // Same last-match-wins rule as the meal loop. For example, two plans for type 3 on the
            // viewed day leave the later one in CurrentLunchMealPlan.
            tempMeal=(Meal) V.elementAt(i);
            G=tempMeal.getCreateDate();
            // Plans are matched on their creation date, the same rule the meal loop uses.
            if (  HelpTool.isSameDay(G, SessionStore.MealDate) ){
              int t=tempMeal.getMealTypeIndex();
              if (t == 1) SessionStore.CurrentBreakfastMealPlan=tempMeal;
              if (t == 2) SessionStore.CurrentMorningSnackMealPlan=tempMeal;
              if (t == 3) SessionStore.CurrentLunchMealPlan=tempMeal;
              if (t == 4) SessionStore.CurrentMiddaySnackMealPlan=tempMeal;
              if (t == 5) SessionStore.CurrentDinnerMealPlan=tempMeal;
              if (t == 6) SessionStore.CurrentEverningSnackMealPlan=tempMeal;
              if (t == 7) SessionStore.CurrentNightSnackMealPlan=tempMeal;
            };
           };

         // Formats the viewed day for both the date button and the grid's border title, so they
         // always show the same date.
         Date D=SessionStore.MealDate.getTime();
         SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
         String CurrentDateString =formatter.format(D);
         JButton17.setText(CurrentDateString);
         // The spaces around the text pad the title inside the border line.
         titledBorder1.setTitle(" Meal for "+CurrentDateString+" ");
         // Changing a border title does not repaint by itself, so the inner panel is repainted to
         // show the new date.
         JPanel2.repaint();
           // Each Record button shows "Record" in black on green when its slot is null, and
           // "Recorded" in white on blue-grey when a meal was found; the same test repeats for all
           // seven slots.
           if (SessionStore.CurrentBreakfastMeal==null) {
             JButton3.setText("Record");
             JButton3.setForeground(java.awt.Color.black);
             JButton3.setBackground(new java.awt.Color(14,150,109));
           } else {
             // A filled slot stays clickable; clicking it runs the same handler as an empty one.
             JButton3.setText("Recorded");
             JButton3.setForeground(java.awt.Color.white);
             JButton3.setBackground(new java.awt.Color(128,128,192));
           };
           if (SessionStore.CurrentMorningSnackMeal==null) {
             JButton4.setText("Record");
             JButton4.setForeground(java.awt.Color.black);
             JButton4.setBackground(new java.awt.Color(14,150,109));
           } else {
             JButton4.setText("Recorded");
             JButton4.setForeground(java.awt.Color.white);
             JButton4.setBackground(new java.awt.Color(128,128,192));
           };
           if (SessionStore.CurrentLunchMeal==null) {
             JButton5.setText("Record");
             JButton5.setForeground(java.awt.Color.black);
             JButton5.setBackground(new java.awt.Color(14,150,109));
           } else {
             JButton5.setText("Recorded");
             JButton5.setForeground(java.awt.Color.white);
             JButton5.setBackground(new java.awt.Color(128,128,192));
           };
           if (SessionStore.CurrentMiddaySnackMeal==null) {
             JButton6.setText("Record");
             JButton6.setForeground(java.awt.Color.black);
             JButton6.setBackground(new java.awt.Color(14,150,109));
           } else {
             JButton6.setText("Recorded");
             JButton6.setForeground(java.awt.Color.white);
             JButton6.setBackground(new java.awt.Color(128,128,192));
           };
           if (SessionStore.CurrentDinnerMeal==null) {
             JButton7.setText("Record");
             JButton7.setForeground(java.awt.Color.black);
             JButton7.setBackground(new java.awt.Color(14,150,109));
           } else {
             JButton7.setText("Recorded");
             JButton7.setForeground(java.awt.Color.white);
             JButton7.setBackground(new java.awt.Color(128,128,192));
           };
           if (SessionStore.CurrentEverningSnackMeal==null) {
             JButton8.setText("Record");
             JButton8.setForeground(java.awt.Color.black);
             JButton8.setBackground(new java.awt.Color(14,150,109));
           } else {
             JButton8.setText("Recorded");
             JButton8.setForeground(java.awt.Color.white);
             JButton8.setBackground(new java.awt.Color(128,128,192));
           };
           if (SessionStore.CurrentNightSnackMeal==null) {
             JButton9.setText("Record");
             JButton9.setForeground(java.awt.Color.black);
             JButton9.setBackground(new java.awt.Color(14,150,109));
           } else {
             JButton9.setText("Recorded");
             JButton9.setForeground(java.awt.Color.white);
             JButton9.setBackground(new java.awt.Color(128,128,192));
           };
           //MealPlan
           if (SessionStore.CurrentBreakfastMealPlan==null) {
             // Plan buttons follow the same pattern with "Plan!" in black on orange when empty and
             // "Planned" in white on blue-grey when a plan exists, so filled Record and Plan
             // buttons share one colour.
             JButton10.setText("Plan!");
             JButton10.setForeground(java.awt.Color.black);
             JButton10.setBackground(new java.awt.Color(252,156,12));;
           } else {
             JButton10.setText("Planned");
             JButton10.setForeground(java.awt.Color.white);
             JButton10.setBackground(new java.awt.Color(128,128,192));
           };
           if (SessionStore.CurrentMorningSnackMealPlan==null) {
             JButton11.setText("Plan!");
             JButton11.setForeground(java.awt.Color.black);
             JButton11.setBackground(new java.awt.Color(252,156,12));;
           } else {
             JButton11.setText("Planned");
             JButton11.setForeground(java.awt.Color.white);
             JButton11.setBackground(new java.awt.Color(128,128,192));
           };
           if (SessionStore.CurrentLunchMealPlan==null) {
             JButton12.setText("Plan!");
             JButton12.setForeground(java.awt.Color.black);
             JButton12.setBackground(new java.awt.Color(252,156,12));;
           } else {
             JButton12.setText("Planned");
             JButton12.setForeground(java.awt.Color.white);
             JButton12.setBackground(new java.awt.Color(128,128,192));
           };
           if (SessionStore.CurrentMiddaySnackMealPlan==null) {
             JButton13.setText("Plan!");
             JButton13.setForeground(java.awt.Color.black);
             JButton13.setBackground(new java.awt.Color(252,156,12));;
           } else {
             JButton13.setText("Planned");
             JButton13.setForeground(java.awt.Color.white);
             JButton13.setBackground(new java.awt.Color(128,128,192));
           };
           if (SessionStore.CurrentDinnerMealPlan==null) {
             JButton14.setText("Plan!");
             JButton14.setForeground(java.awt.Color.black);
             JButton14.setBackground(new java.awt.Color(252,156,12));;
           } else {
             JButton14.setText("Planned");
             JButton14.setForeground(java.awt.Color.white);
             JButton14.setBackground(new java.awt.Color(128,128,192));
           };
           if (SessionStore.CurrentEverningSnackMealPlan==null) {
             JButton15.setText("Plan!");
             JButton15.setForeground(java.awt.Color.black);
             JButton15.setBackground(new java.awt.Color(252,156,12));;
           } else {
             JButton15.setText("Planned");
             JButton15.setForeground(java.awt.Color.white);
             JButton15.setBackground(new java.awt.Color(128,128,192));
           };
           if (SessionStore.CurrentNightSnackMealPlan==null) {
             JButton16.setText("Plan!");
             JButton16.setForeground(java.awt.Color.black);
             JButton16.setBackground(new java.awt.Color(252,156,12));;
           } else {
             JButton16.setText("Planned");
             JButton16.setForeground(java.awt.Color.white);
             JButton16.setBackground(new java.awt.Color(128,128,192));
          };

        // Only console trace output; nothing in the panel depends on these println lines.
        System.out.println("update() end ...................\n");
    }

    /**
     * Record handler for the morning snack (type 2); it works like the breakfast one, apart from
     * which flag is set.
     */
    void JButton4_actionPerformed(java.awt.event.ActionEvent event) {
        TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(SessionStore.MealDate,true,1);
        TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
        TimeConfirmer.init();
        TimeConfirmer.setVisible(true);

        // All fourteen flags are written so that only processMorningSnackMeal ends up true.
        SessionStore.processBreakfastMeal = false;
        SessionStore.processDinnerMeal = false;
        SessionStore.processEverningSnackMeal = false;
        SessionStore.processLunchMeal = false;
        SessionStore.processMiddaySnackMeal = false;
        SessionStore.processMorningSnackMeal = true;
        SessionStore.processNightSnackMeal = false;

        SessionStore.processBreakfastMealPlan = false;
        SessionStore.processMorningSnackMealPlan = false;
        SessionStore.processLunchMealPlan = false;
        SessionStore.processMiddaySnackMealPlan = false;
        SessionStore.processDinnerMealPlan = false;
        SessionStore.processEverningSnackMealPlan = false;
        SessionStore.processNightSnackMealPlan = false;



        // Hands over to meal entry with the slot carried in the static flags.
        pe.Proceed(this, "Meal");
    }

    /**
     * Record handler for lunch (type 3); same sequence as the other Record handlers: time dialog,
     * flags, then hand-over.
     */
    void JButton5_actionPerformed(java.awt.event.ActionEvent event) {
        TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(SessionStore.MealDate,true,1);
        TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
        TimeConfirmer.init();
        TimeConfirmer.setVisible(true);


        SessionStore.processBreakfastMeal = false;
        SessionStore.processDinnerMeal = false;
        SessionStore.processEverningSnackMeal = false;
        // The only true flag after this block; the other thirteen are cleared.
        SessionStore.processLunchMeal = true;
        SessionStore.processMiddaySnackMeal = false;
        SessionStore.processMorningSnackMeal = false;
        SessionStore.processNightSnackMeal = false;

        SessionStore.processBreakfastMealPlan = false;
        SessionStore.processMorningSnackMealPlan = false;
        SessionStore.processLunchMealPlan = false;
        SessionStore.processMiddaySnackMealPlan = false;
        SessionStore.processDinnerMealPlan = false;
        SessionStore.processEverningSnackMealPlan = false;
        SessionStore.processNightSnackMealPlan = false;

        pe.Proceed(this, "Meal");
    }

    /**
     * Record handler for the midday snack (type 4); same sequence as the other Record handlers.
     */
    void JButton6_actionPerformed(java.awt.event.ActionEvent event) {
        TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(SessionStore.MealDate,true,1);
        TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
        TimeConfirmer.init();
        TimeConfirmer.setVisible(true);

        SessionStore.processBreakfastMeal = false;
        SessionStore.processDinnerMeal = false;
        SessionStore.processEverningSnackMeal = false;
        SessionStore.processLunchMeal = false;
        // processMiddaySnackMeal is the single true flag for this click.
        SessionStore.processMiddaySnackMeal = true;
        SessionStore.processMorningSnackMeal = false;
        SessionStore.processNightSnackMeal = false;

        SessionStore.processBreakfastMealPlan = false;
        SessionStore.processMorningSnackMealPlan = false;
        SessionStore.processLunchMealPlan = false;
        SessionStore.processMiddaySnackMealPlan = false;
        SessionStore.processDinnerMealPlan = false;
        SessionStore.processEverningSnackMealPlan = false;
        SessionStore.processNightSnackMealPlan = false;


        pe.Proceed(this, "Meal");
    }

    /**
     * Record handler for dinner (type 5); same sequence as the other Record handlers.
     */
    void JButton7_actionPerformed(java.awt.event.ActionEvent event) {
        TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(SessionStore.MealDate,true,1);
        TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
        TimeConfirmer.init();
        TimeConfirmer.setVisible(true);

        SessionStore.processBreakfastMeal = false;
        // processDinnerMeal is set and every other record and plan flag is cleared.
        SessionStore.processDinnerMeal = true;
        SessionStore.processEverningSnackMeal = false;
        SessionStore.processLunchMeal = false;
        SessionStore.processMiddaySnackMeal = false;
        SessionStore.processMorningSnackMeal = false;
        SessionStore.processNightSnackMeal = false;

        SessionStore.processBreakfastMealPlan = false;
        SessionStore.processMorningSnackMealPlan = false;
        SessionStore.processLunchMealPlan = false;
        SessionStore.processMiddaySnackMealPlan = false;
        SessionStore.processDinnerMealPlan = false;
        SessionStore.processEverningSnackMealPlan = false;
        SessionStore.processNightSnackMealPlan = false;

        pe.Proceed(this, "Meal");
    }

    /**
     * Record handler for the evening snack (type 6); same sequence as the other Record handlers.
     */
    void JButton8_actionPerformed(java.awt.event.ActionEvent event) {
        TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(SessionStore.MealDate,true,1);
        TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
        TimeConfirmer.init();
        TimeConfirmer.setVisible(true);

        SessionStore.processBreakfastMeal = false;
        SessionStore.processDinnerMeal = false;
        // The evening snack's record flag is the single true one for this click; field names are
        // used as they stand in SessionStore.
        SessionStore.processEverningSnackMeal = true;
        SessionStore.processLunchMeal = false;
        SessionStore.processMiddaySnackMeal = false;
        SessionStore.processMorningSnackMeal = false;
        SessionStore.processNightSnackMeal = false;

        SessionStore.processBreakfastMealPlan = false;
        SessionStore.processMorningSnackMealPlan = false;
        SessionStore.processLunchMealPlan = false;
        SessionStore.processMiddaySnackMealPlan = false;
        SessionStore.processDinnerMealPlan = false;
        SessionStore.processEverningSnackMealPlan = false;
        SessionStore.processNightSnackMealPlan = false;

        pe.Proceed(this, "Meal");
    }

    /**
     * Record handler for the night snack (type 7), the last row of the grid.
     */
    void JButton9_actionPerformed(java.awt.event.ActionEvent event) {
        TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(SessionStore.MealDate,true,1);
        TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
        TimeConfirmer.init();
        TimeConfirmer.setVisible(true);


        SessionStore.processBreakfastMeal = false;
        SessionStore.processDinnerMeal = false;
        SessionStore.processEverningSnackMeal = false;
        SessionStore.processLunchMeal = false;
        SessionStore.processMiddaySnackMeal = false;
        SessionStore.processMorningSnackMeal = false;
        // processNightSnackMeal is the single true flag; the plan flags below are all cleared.
        SessionStore.processNightSnackMeal = true;

        SessionStore.processBreakfastMealPlan = false;
        SessionStore.processMorningSnackMealPlan = false;
        SessionStore.processLunchMealPlan = false;
        SessionStore.processMiddaySnackMealPlan = false;
        SessionStore.processDinnerMealPlan = false;
        SessionStore.processEverningSnackMealPlan = false;
        SessionStore.processNightSnackMealPlan = false;

        pe.Proceed(this, "Meal");
    }

    /**
     * Plan handler for the morning snack (type 2); no time dialog, only the plan flag is set.
     */
    void JButton11_actionPerformed(java.awt.event.ActionEvent event) {
        SessionStore.processBreakfastMeal = false;
        SessionStore.processDinnerMeal = false;
        SessionStore.processEverningSnackMeal = false;
        SessionStore.processLunchMeal = false;
        SessionStore.processMiddaySnackMeal = false;
        SessionStore.processMorningSnackMeal = false;
        SessionStore.processNightSnackMeal = false;

        SessionStore.processBreakfastMealPlan = false;
        // The single true flag, marking morning-snack planning.
        SessionStore.processMorningSnackMealPlan = true;
        SessionStore.processLunchMealPlan = false;
        SessionStore.processMiddaySnackMealPlan = false;
        SessionStore.processDinnerMealPlan = false;
        SessionStore.processEverningSnackMealPlan = false;
        SessionStore.processNightSnackMealPlan = false;

        pe.Proceed(this, "Meal");
    }

    /**
     * Plan handler for lunch (type 3); same pattern as the other Plan handlers.
     */
    void JButton12_actionPerformed(java.awt.event.ActionEvent event) {
        SessionStore.processBreakfastMeal = false;
        SessionStore.processDinnerMeal = false;
        SessionStore.processEverningSnackMeal = false;
        SessionStore.processLunchMeal = false;
        SessionStore.processMiddaySnackMeal = false;
        SessionStore.processMorningSnackMeal = false;
        SessionStore.processNightSnackMeal = false;

        SessionStore.processBreakfastMealPlan = false;
        SessionStore.processMorningSnackMealPlan = false;
        // processLunchMealPlan is the only flag left true.
        SessionStore.processLunchMealPlan = true;
        SessionStore.processMiddaySnackMealPlan = false;
        SessionStore.processDinnerMealPlan = false;
        SessionStore.processEverningSnackMealPlan = false;
        SessionStore.processNightSnackMealPlan = false;

        pe.Proceed(this, "Meal");
    }

    /**
     * Plan handler for the midday snack (type 4); same pattern as the other Plan handlers.
     */
    void JButton13_actionPerformed(java.awt.event.ActionEvent event) {
        SessionStore.processBreakfastMeal = false;
        SessionStore.processDinnerMeal = false;
        SessionStore.processEverningSnackMeal = false;
        SessionStore.processLunchMeal = false;
        SessionStore.processMiddaySnackMeal = false;
        SessionStore.processMorningSnackMeal = false;
        SessionStore.processNightSnackMeal = false;

        SessionStore.processBreakfastMealPlan = false;
        SessionStore.processMorningSnackMealPlan = false;
        SessionStore.processLunchMealPlan = false;
        // processMiddaySnackMealPlan is the only flag left true.
        SessionStore.processMiddaySnackMealPlan = true;
        SessionStore.processDinnerMealPlan = false;
        SessionStore.processEverningSnackMealPlan = false;
        SessionStore.processNightSnackMealPlan = false;

        pe.Proceed(this, "Meal");
    }

    /**
     * Plan handler for dinner (type 5); same pattern as the other Plan handlers.
     */
    void JButton14_actionPerformed(java.awt.event.ActionEvent event) {
        SessionStore.processBreakfastMeal = false;
        SessionStore.processDinnerMeal = false;
        SessionStore.processEverningSnackMeal = false;
        SessionStore.processLunchMeal = false;
        SessionStore.processMiddaySnackMeal = false;
        SessionStore.processMorningSnackMeal = false;
        SessionStore.processNightSnackMeal = false;

        SessionStore.processBreakfastMealPlan = false;
        SessionStore.processMorningSnackMealPlan = false;
        SessionStore.processLunchMealPlan = false;
        SessionStore.processMiddaySnackMealPlan = false;
        // processDinnerMealPlan is the only flag left true.
        SessionStore.processDinnerMealPlan = true;
        SessionStore.processEverningSnackMealPlan = false;
        SessionStore.processNightSnackMealPlan = false;

        pe.Proceed(this, "Meal");
    }

    /**
     * Plan handler for the evening snack (type 6); same pattern as the other Plan handlers.
     */
    void JButton15_actionPerformed(java.awt.event.ActionEvent event) {
        SessionStore.processBreakfastMeal = false;
        SessionStore.processDinnerMeal = false;
        SessionStore.processEverningSnackMeal = false;
        SessionStore.processLunchMeal = false;
        SessionStore.processMiddaySnackMeal = false;
        SessionStore.processMorningSnackMeal = false;
        SessionStore.processNightSnackMeal = false;

        SessionStore.processBreakfastMealPlan = false;
        SessionStore.processMorningSnackMealPlan = false;
        SessionStore.processLunchMealPlan = false;
        SessionStore.processMiddaySnackMealPlan = false;
        SessionStore.processDinnerMealPlan = false;
        // The evening snack's plan flag is the only one left true.
        SessionStore.processEverningSnackMealPlan = true;
        SessionStore.processNightSnackMealPlan = false;

        pe.Proceed(this, "Meal");
    }

    /**
     * Plan handler for the night snack (type 7), the last Plan button in the grid.
     */
    void JButton16_actionPerformed(java.awt.event.ActionEvent event) {
        SessionStore.processBreakfastMeal = false;
        SessionStore.processDinnerMeal = false;
        SessionStore.processEverningSnackMeal = false;
        SessionStore.processLunchMeal = false;
        SessionStore.processMiddaySnackMeal = false;
        SessionStore.processMorningSnackMeal = false;
        SessionStore.processNightSnackMeal = false;

        SessionStore.processBreakfastMealPlan = false;
        SessionStore.processMorningSnackMealPlan = false;
        SessionStore.processLunchMealPlan = false;
        SessionStore.processMiddaySnackMealPlan = false;
        SessionStore.processDinnerMealPlan = false;
        SessionStore.processEverningSnackMealPlan = false;
        // processNightSnackMealPlan is the only flag left true.
        SessionStore.processNightSnackMealPlan = true;

        // Same "Meal" hand-over as every slot handler; with pe unset this call cannot succeed, so
        // the panel must come from the PanelEvent constructor.
        pe.Proceed(this, "Meal");
    }
}
