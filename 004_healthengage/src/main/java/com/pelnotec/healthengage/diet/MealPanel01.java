/*
 * Shows a fixed-layout Swing screen where the user picks a date and then, for each of seven meal
 * slots, either records a meal or plans one. All working state lives in static SessionStore
 * fields: init or the date button sets MealDate, then update scans MealControl.MealVector and
 * MealPlanControl.MealPlanVector for entries created on that day, fills the fourteen Current slots
 * and recolors the buttons from them. Each Record or Plan handler clears all fourteen process
 * flags through turnOffFlags, raises the flag for its own slot, then calls Proceed on pe with
 * "Meal". Only init, the date button or an outside call to update makes the buttons match a date;
 * jbInit sets just their default look.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.Meal;
import com.pelnotec.healthengage.comm.MealControl;
import com.pelnotec.healthengage.comm.MealPlanControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.TimeConfirmDialog;
import com.lanretro.itools.javax.swing.borders.EmptyBorder;
import com.lanretro.itools.javax.swing.borders.EtchedBorder;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.icons.ImageIcon;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.apache.log4j.Logger;

import symantec.itools.net.RelativeURL;

public class MealPanel01 extends JPanel {
  private static Logger logger = Logger.getLogger(MealPanel01.class);

  /**
   * JButton2 is the Next button at the bottom right of this panel; its handler calls Proceed with
   * "Next".
   */
  JButton JButton2 = new JButton();
  JPanel JPanel1 = new JPanel();
  /**
   * JTextArea1 holds the read-only instruction text at the top of JPanel1, wrapped at word
   * boundaries.
   */
  JTextArea JTextArea1 = new JTextArea();
  JPanel JPanel2 = new JPanel();
  /**
   * JLabel1 to JLabel7 name the seven rows inside JPanel2, top to bottom; the three main meals are
   * bold and the four snacks plain.
   */
  JLabel JLabel1 = new JLabel();
  JLabel JLabel2 = new JLabel();
  JLabel JLabel3 = new JLabel();
  JLabel JLabel4 = new JLabel();
  JLabel JLabel5 = new JLabel();
  JLabel JLabel6 = new JLabel();
  JLabel JLabel7 = new JLabel();
  /**
   * JButton3 through JButton9 are the Record buttons and JButton10 through JButton16 the Plan
   * buttons, one of each per row in the slot order breakfast, morning snack, lunch, mid-day snack,
   * dinner, evening snack, night snack; the two buttons in a row share the y coordinate of that
   * row's label in jbInit.
   */
  JButton JButton3 = new JButton();
  JButton JButton4 = new JButton();
  JButton JButton5 = new JButton();
  JButton JButton6 = new JButton();
  JButton JButton7 = new JButton();
  JButton JButton8 = new JButton();
  JButton JButton9 = new JButton();
  JButton JButton10 = new JButton();
  JButton JButton11 = new JButton();
  JButton JButton12 = new JButton();
  JButton JButton13 = new JButton();
  JButton JButton14 = new JButton();
  JButton JButton15 = new JButton();
  JButton JButton16 = new JButton();
  JLabel JLabel9 = new JLabel();
  /**
   * JButton17 sits beside the "Plan meals for another date" label; update and its own handler
   * replace its text with the selected date.
   */
  JButton JButton17 = new JButton();
  /**
   * JLabel8 only displays imageIcon1 to the right of the meal grid.
   */
  JLabel JLabel8 = new JLabel();
  JButton JButton1 = new JButton();
  /**
   * JButton18 is the Back button added directly to this panel; its handler calls Back on pe.
   */
  JButton JButton18 = new JButton();
  /**
   * titledBorder1 frames JPanel2, and update rewrites its title to include the selected date.
   */
  TitledBorder titledBorder1 = new TitledBorder();
  EmptyBorder emptyBorder1 = new EmptyBorder();
  EtchedBorder etchedBorder1 = new EtchedBorder();
  TitledBorder titledBorder2 = new TitledBorder();
  ImageIcon imageIcon1 = new ImageIcon();

  /**
   * Every navigation handler calls Proceed or Back on this field, and only the one-argument
   * constructor assigns it, so with the no-argument constructor it stays null and those handlers
   * throw NullPointerException.
   */
  private PanelEvent pe;

  //Construct the bean
  public MealPanel01() {
    // An exception from jbInit is only printed, so construction still finishes, possibly with a
    // partly built layout.
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Runs after jbInit, so on a system whose os.name starts with "Mac" the light blue FLColor
    // replaces the gray background jbInit gave the two buttons.
    String osName = System.getProperty("os.name");
    Color FLColor = new java.awt.Color(224, 234, 244);
    if (osName.startsWith("Mac")) {
      JButton1.setBackground(FLColor);
      JButton2.setBackground(FLColor);
    }
  }

  /**
   * Calls this() first so the whole layout exists before the field is stored.
   */
  public MealPanel01(PanelEvent evt) {
    this();
    pe = evt;
  }

  //Component initialization
  private void jbInit() throws Exception {
    // With a null layout every child is placed by its own setBounds, so sizes are fixed and moving
    // a control means editing its bounds by hand.
    setLayout(null);
    setBackground(new Color(224, 233, 244));
    setForeground(Color.black);
    setFont(new Font("SansSerif", Font.PLAIN, 11));
    setSize(700, 370);
    JButton2.setText("Next");
    // Each anonymous listener only forwards the event to the matching named handler method below.
    JButton2.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton2_actionPerformed(e);
      }
    });

    // The command "Continue" differs from the button text, but no handler here reads the action
    // command.
    JButton2.setActionCommand("Continue");
    JButton3.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton3_actionPerformed(e);
      }
    });

    JButton17.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton17_actionPerformed(e);
      }
    });

    JButton4.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton4_actionPerformed(e);
      }
    });

    JButton5.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton5_actionPerformed(e);
      }
    });

    JButton6.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton6_actionPerformed(e);
      }
    });

    JButton7.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton7_actionPerformed(e);
      }
    });

    JButton8.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton8_actionPerformed(e);
      }
    });

    JButton9.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton9_actionPerformed(e);
      }
    });

    JButton10.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton10_actionPerformed(e);
      }
    });

    JButton11.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton11_actionPerformed(e);
      }
    });

    JButton12.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton12_actionPerformed(e);
      }
    });

    JButton13.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton13_actionPerformed(e);
      }
    });

    JButton14.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton14_actionPerformed(e);
      }
    });

    JButton15.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton15_actionPerformed(e);
      }
    });

    JButton16.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton16_actionPerformed(e);
      }
    });

    JButton18.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JButton18_actionPerformed(e);
      }
    });

    this.add(JButton2);
    JButton2.setBackground(new Color(204, 204, 204));
    JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton2.setBounds(622, 332, 60, 20);
    // JPanel1 is the outer framed area that holds the instructions, the meal grid, the image, the
    // date controls and JButton1.
    JPanel1.setBorder(titledBorder2);
    JPanel1.setLayout(null);
    this.add(JPanel1);
    JPanel1.setBackground(new Color(224, 233, 244));
    JPanel1.setBounds(16, 12, 668, 314);
    JTextArea1.setText(
        "Record today's meals by clicking on the Record button and adding foods. Click the Plan button to plan a meal or click the Record button to review and record meals you have already planned.");
    JTextArea1.setLineWrap(true);
    JTextArea1.setWrapStyleWord(true);
    JTextArea1.setEditable(false);
    JPanel1.add(JTextArea1);
    JTextArea1.setBackground(new Color(224, 233, 244));
    JTextArea1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextArea1.setBounds(58, 24, 552, 32);
    // JPanel2 holds the seven rows, spaced 20 pixels apart from y 20 to y 140, each with a label
    // at x 25, Record at x 112 and Plan at x 207.
    JPanel2.setBorder(titledBorder1);
    JPanel2.setLayout(null);
    JPanel1.add(JPanel2);
    JPanel2.setBackground(new Color(224, 233, 244));
    JPanel2.setBounds(56, 70, 316, 175);
    JLabel1.setText("Breakfast");
    JPanel2.add(JLabel1);
    JLabel1.setForeground(Color.black);
    JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel1.setBounds(25, 20, 85, 20);
    JLabel2.setText("Morning Snack");
    JPanel2.add(JLabel2);
    JLabel2.setForeground(Color.black);
    JLabel2.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JLabel2.setBounds(25, 40, 85, 18);
    JLabel3.setText("Lunch");
    JPanel2.add(JLabel3);
    JLabel3.setForeground(Color.black);
    JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel3.setBounds(25, 60, 85, 18);
    JLabel4.setText("Mid-day Snack");
    JPanel2.add(JLabel4);
    JLabel4.setForeground(Color.black);
    JLabel4.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JLabel4.setBounds(25, 80, 85, 18);
    JLabel5.setText("Dinner");
    JPanel2.add(JLabel5);
    JLabel5.setForeground(Color.black);
    JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel5.setBounds(25, 100, 85, 18);
    JLabel6.setText("Evening Snack");
    JPanel2.add(JLabel6);
    JLabel6.setForeground(Color.black);
    JLabel6.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JLabel6.setBounds(25, 120, 85, 18);
    JLabel7.setText("Night Snack");
    JPanel2.add(JLabel7);
    JLabel7.setForeground(Color.black);
    JLabel7.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JLabel7.setBounds(25, 140, 85, 18);
    // The initial green Record look matches the state update gives a slot that has no recorded
    // meal.
    JButton3.setText("Record");
    JButton3.setActionCommand("Record");
    JButton3.setBorder(etchedBorder1);
    JPanel2.add(JButton3);
    JButton3.setBackground(new Color(14, 150, 109));
    JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton3.setBounds(112, 20, 85, 18);
    JButton4.setText("Record");
    JButton4.setActionCommand("Record");
    JButton4.setBorder(etchedBorder1);
    JPanel2.add(JButton4);
    JButton4.setBackground(new Color(14, 150, 109));
    JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton4.setBounds(112, 40, 85, 18);
    JButton5.setText("Record");
    JButton5.setActionCommand("Record");
    JButton5.setBorder(etchedBorder1);
    JPanel2.add(JButton5);
    JButton5.setBackground(new Color(14, 150, 109));
    JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton5.setBounds(112, 60, 85, 18);
    JButton6.setText("Record");
    JButton6.setActionCommand("Record");
    JButton6.setBorder(etchedBorder1);
    JPanel2.add(JButton6);
    JButton6.setBackground(new Color(14, 150, 109));
    JButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton6.setBounds(112, 80, 85, 18);
    JButton7.setText("Record");
    JButton7.setActionCommand("Record");
    JButton7.setBorder(etchedBorder1);
    JPanel2.add(JButton7);
    JButton7.setBackground(new Color(14, 150, 109));
    JButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton7.setBounds(112, 100, 85, 18);
    JButton8.setText("Record");
    JButton8.setActionCommand("Record");
    JButton8.setBorder(etchedBorder1);
    JPanel2.add(JButton8);
    JButton8.setBackground(new Color(14, 150, 109));
    JButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton8.setBounds(112, 120, 85, 18);
    JButton9.setText("Record");
    JButton9.setActionCommand("Record");
    JButton9.setBorder(etchedBorder1);
    JPanel2.add(JButton9);
    JButton9.setBackground(new Color(14, 150, 109));
    // JButton9 alone gets an explicit black foreground here; update later sets the foreground of
    // every slot button anyway.
    JButton9.setForeground(Color.black);
    JButton9.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton9.setBounds(112, 140, 85, 18);
    // The Plan buttons start orange, the same look update gives a slot with no plan.
    JButton10.setText("Plan!");
    JButton10.setActionCommand("Plan!");
    JButton10.setBorder(etchedBorder1);
    JPanel2.add(JButton10);
    JButton10.setBackground(new Color(252, 156, 12));
    JButton10.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton10.setBounds(207, 20, 85, 18);
    JButton11.setText("Plan!");
    JButton11.setActionCommand("Plan!");
    JButton11.setBorder(etchedBorder1);
    JPanel2.add(JButton11);
    JButton11.setBackground(new Color(252, 156, 12));
    JButton11.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton11.setBounds(207, 40, 85, 18);
    JButton12.setText("Plan!");
    JButton12.setActionCommand("Plan!");
    JButton12.setBorder(etchedBorder1);
    JPanel2.add(JButton12);
    JButton12.setBackground(new Color(252, 156, 12));
    JButton12.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton12.setBounds(207, 60, 85, 18);
    JButton13.setText("Plan!");
    JButton13.setActionCommand("Plan!");
    JButton13.setBorder(etchedBorder1);
    JPanel2.add(JButton13);
    JButton13.setBackground(new Color(252, 156, 12));
    JButton13.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton13.setBounds(207, 80, 85, 18);
    JButton14.setText("Plan!");
    JButton14.setActionCommand("Plan!");
    JButton14.setBorder(etchedBorder1);
    JPanel2.add(JButton14);
    JButton14.setBackground(new Color(252, 156, 12));
    JButton14.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton14.setBounds(207, 100, 85, 18);
    JButton15.setText("Plan!");
    JButton15.setActionCommand("Plan!");
    JButton15.setBorder(etchedBorder1);
    JPanel2.add(JButton15);
    JButton15.setBackground(new Color(252, 156, 12));
    JButton15.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton15.setBounds(207, 120, 85, 18);
    JButton16.setText("Plan!");
    JButton16.setActionCommand("Plan!");
    JButton16.setBorder(etchedBorder1);
    JPanel2.add(JButton16);
    JButton16.setBackground(new Color(252, 156, 12));
    JButton16.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton16.setBounds(207, 140, 85, 18);
    JLabel9.setText("Plan meals for another date:");
    JPanel1.add(JLabel9);
    JLabel9.setForeground(Color.black);
    JLabel9.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel9.setBounds(59, 256, 166, 19);
    // The text "jbutton" shows only until update or the date handler writes a formatted date onto
    // the button.
    JButton17.setText("jbutton");
    JButton17.setActionCommand("jbutton");
    JPanel1.add(JButton17);
    JButton17.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton17.setBounds(226, 256, 145, 20);
    JPanel1.add(JLabel8);
    JLabel8.setBounds(404, 72, 194, 196);
    JButton1.setText("Back");
    JButton1.setActionCommand("Back");
    JPanel1.add(JButton1);
    JButton1.setBackground(new Color(204, 204, 204));
    JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton1.setBounds(34, 332, 60, 20);
    titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
    titledBorder1.setTitle(" Meal for Date ");
    titledBorder1.setTitleColor(Color.black);
    // The image is located through RelativeURL; a MalformedURLException is swallowed, leaving
    // imageIcon1 without a location.
    try {
      imageIcon1.setImageLocation(RelativeURL.getURL("Images/MealsBasket02.gif"));
    } catch (MalformedURLException error) {
    }

    JButton18.setText("Back");
    JButton18.setActionCommand("Back");
    // JButton18 and JButton1 both read "Back", at x 18 on this panel and x 34 inside JPanel1, both
    // at y 332.
    this.add(JButton18);
    JButton18.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton18.setBounds(18, 332, 60, 20);
    JLabel8.setIcon(imageIcon1);
    // Places the panel 80 pixels down in its parent while keeping the 700 by 370 size set at the
    // top of jbInit.
    this.setBounds(0, 80, 700, 370);
  }

  /**
   * Sets MealDate to the same calendar object as CurrentDate, not a copy, so a change made through
   * either field shows in both until the date handler replaces MealDate; update then loads that
   * day's meals and plans.
   */
  public void init() {
    logger.debug("init()");
    SessionStore.MealDate = SessionStore.CurrentDate;
    update();
  }

  void JButton1_actionPerformed(ActionEvent event) {
    pe.Back(this, null);
  }

  /**
   * Ignores the event and asks for the next screen with the name "Next".
   */
  void JButton2_actionPerformed(ActionEvent event) {
    pe.Proceed(this, "Next");
  }

  /**
   * Opens DatePickDialog on CurrentDate, then reads whatever CurrentDate holds once setVisible
   * returns and copies that instant into a new GregorianCalendar for MealDate, so MealDate no
   * longer shares an object with CurrentDate.
   */
  void JButton17_actionPerformed(ActionEvent event) {
    DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate, true);
    DatePicker.setVisible(true);
    java.util.Date D = SessionStore.CurrentDate.getTime();
    SessionStore.MealDate = new GregorianCalendar();
    SessionStore.MealDate.setTime(D);
    
    // Same pattern as update, so the button text looks the same whichever path set it; update then
    // reloads the slots for the new day.
    SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
    String DateString = formatter.format(D);

    JButton17.setLabel(DateString);
    update();
  }

  /**
   * Record handler for breakfast: shows TimeConfirmDialog on MealDate with the current user's hour
   * format, then marks breakfast as the slot to process and moves to the "Meal" screen.
   */
  void JButton3_actionPerformed(ActionEvent event) {

    // UserInfoControl.CurrentUser must be non-null here, or this line throws before any flag is
    // set.
    TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(SessionStore.MealDate, true,
        UserInfoControl.CurrentUser.getHourFormat());
    TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
    TimeConfirmer.init();
    TimeConfirmer.setVisible(true);
    // Reads MealDate after the dialog has been closed, so it logs whatever time the calendar holds
    // at that point.
    logger.debug("Selected Time = "+SessionStore.MealDate.getTime().toLocaleString());
    
    // Clearing first leaves exactly one process flag true when Proceed runs; without it a flag
    // raised by an earlier click would stay true beside the new one.
    turnOffFlags();
    SessionStore.processBreakfastMeal = true;
    pe.Proceed(this, "Meal");
  }

  /**
   * Plan handler for breakfast: unlike the Record handlers it shows no time dialog and only raises
   * the plan flag before going to "Meal".
   */
  void JButton10_actionPerformed(ActionEvent event) {
    turnOffFlags();
    SessionStore.processBreakfastMealPlan = true;
    pe.Proceed(this, "Meal");
  }

  /**
   * Reloads the fourteen Current meal and plan slots for MealDate from the two control vectors,
   * writes the date into JButton17 and the grid title, then sets each slot button's text and
   * colors from whether its slot was filled.
   */
  public void update() {
    logger.debug("update() :: start");
    
    // Every slot is reset first, so a slot with no entry on the new day shows as unrecorded
    // instead of keeping a meal from the previously shown date.
    SessionStore.CurrentBreakfastMeal = null;
    SessionStore.CurrentMorningSnackMeal = null;
    SessionStore.CurrentLunchMeal = null;
    SessionStore.CurrentMiddaySnackMeal = null;
    SessionStore.CurrentDinnerMeal = null;
    SessionStore.CurrentEverningSnackMeal = null;
    SessionStore.CurrentNightSnackMeal = null;

    SessionStore.CurrentBreakfastMealPlan = null;
    SessionStore.CurrentMorningSnackMealPlan = null;
    SessionStore.CurrentLunchMealPlan = null;
    SessionStore.CurrentMiddaySnackMealPlan = null;
    SessionStore.CurrentDinnerMealPlan = null;
    SessionStore.CurrentEverningSnackMealPlan = null;
    SessionStore.CurrentNightSnackMealPlan = null;

    // The variable is named for plans but holds the recorded-meal vector in this first loop and is
    // pointed at the plan vector before the second.
    Vector mealPlanVector = MealControl.MealVector;
    logger.debug("CurrentUserMealVector size = "+mealPlanVector.size());
    
    Meal tempMeal = null;
    GregorianCalendar createDate = null;

    // Load Meal
    for (int i = 0; i < mealPlanVector.size(); i++) {
      // Each element is cast to Meal, so any other kind of object in the vector throws
      // ClassCastException and stops the update.
      tempMeal = (Meal)mealPlanVector.elementAt(i);
      createDate = tempMeal.getCreateDate();
      
      // Only entries whose creation date falls on the same day as MealDate are used;
      // HelpTool.isSameDay decides what counts as the same day.
      if(HelpTool.isSameDay(createDate,SessionStore.MealDate)) {
        // Type index 1 to 7 maps to the rows top to bottom; a meal created on MealDate with index
        // 3 lands in CurrentLunchMeal. When several entries of one type share the day, the last
        // one in vector order wins, and an index outside 1 to 7 is skipped.
        int t = tempMeal.getMealTypeIndex();
        if (t == 1) {
          SessionStore.CurrentBreakfastMeal = tempMeal;
        } else if (t == 2) {
          SessionStore.CurrentMorningSnackMeal = tempMeal;
        } else if (t == 3) {
          SessionStore.CurrentLunchMeal = tempMeal;
        } else if (t == 4) {
          SessionStore.CurrentMiddaySnackMeal = tempMeal;
        } else if (t == 5) {
          SessionStore.CurrentDinnerMeal = tempMeal;
        } else if (t == 6) {
          SessionStore.CurrentEverningSnackMeal = tempMeal;
        } else if (t == 7) {
          SessionStore.CurrentNightSnackMeal = tempMeal;
        }
      }
    }
    
    // Load MealPlan
    mealPlanVector = MealPlanControl.MealPlanVector;
    logger.debug("CurrentUserMealPlanVector size = "+mealPlanVector.size());
    tempMeal = null;
    createDate = null;
    // Same mapping as the meal loop but with separate ifs; since t has one value only one of them
    // can match, so it behaves like the else-if chain above, with the later entry again winning.
    for (int i = 0; i < mealPlanVector.size(); i++) {
      tempMeal = (Meal)mealPlanVector.elementAt(i);
      createDate = tempMeal.getCreateDate();
      
      if(HelpTool.isSameDay(createDate,SessionStore.MealDate)) {
        int t = tempMeal.getMealTypeIndex();
        if(t == 1) { SessionStore.CurrentBreakfastMealPlan = tempMeal; }
        if(t == 2) { SessionStore.CurrentMorningSnackMealPlan = tempMeal; }
        if(t == 3) { SessionStore.CurrentLunchMealPlan = tempMeal; }
        if(t == 4) { SessionStore.CurrentMiddaySnackMealPlan = tempMeal; }
        if(t == 5) { SessionStore.CurrentDinnerMealPlan = tempMeal; }
        if(t == 6) { SessionStore.CurrentEverningSnackMealPlan = tempMeal; }
        if(t == 7) { SessionStore.CurrentNightSnackMealPlan = tempMeal; }
      }
    }
    
    
    // Starts from the current time, so if MealDate is null the label and title show today instead
    // of the selected day.
    Date dt = new Date();
    if(SessionStore.MealDate != null) {
      Date sdt = SessionStore.MealDate.getTime();
      dt = sdt;
    }

    // The pattern gives the short month name in the default locale, a two-digit day and a
    // four-digit year, the same format the date handler uses.
    SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
    String CurrentDateString = formatter.format(dt);
    JButton17.setLabel(CurrentDateString);
    
    // Spaces on both sides keep the title text clear of the border line.
    this.titledBorder1.setTitle(" Meal for " + CurrentDateString + " ");

    // Repainting JPanel2 redraws its border so the new title appears.
    this.JPanel2.repaint();
    
    // A filled meal slot turns its Record button into white "Recorded" on lavender blue; an empty
    // slot restores the black "Record" on green that jbInit set.
    if (SessionStore.CurrentBreakfastMeal == null) {
      JButton3.setText("Record");
      JButton3.setForeground(Color.black);
      JButton3.setBackground(new Color(14, 150, 109));
    } else {
      JButton3.setText("Recorded");
      JButton3.setForeground(Color.white);
      JButton3.setBackground(new Color(128, 128, 192));
    }
    if (SessionStore.CurrentMorningSnackMeal == null) {
      JButton4.setText("Record");
      JButton4.setForeground(Color.black);
      JButton4.setBackground(new Color(14, 150, 109));
    } else {
      JButton4.setText("Recorded");
      JButton4.setForeground(Color.white);
      JButton4.setBackground(new Color(128, 128, 192));
    }

    if (SessionStore.CurrentLunchMeal == null) {
      JButton5.setText("Record");
      JButton5.setForeground(Color.black);
      JButton5.setBackground(new Color(14, 150, 109));
    } else {
      JButton5.setText("Recorded");
      JButton5.setForeground(Color.white);
      JButton5.setBackground(new Color(128, 128, 192));
    }

    if (SessionStore.CurrentMiddaySnackMeal == null) {
      JButton6.setText("Record");
      JButton6.setForeground(Color.black);
      JButton6.setBackground(new Color(14, 150, 109));
    } else {
      JButton6.setText("Recorded");
      JButton6.setForeground(Color.white);
      JButton6.setBackground(new Color(128, 128, 192));
    }

    if (SessionStore.CurrentDinnerMeal == null) {
      JButton7.setText("Record");
      JButton7.setForeground(Color.black);
      JButton7.setBackground(new Color(14, 150, 109));
    } else {
      JButton7.setText("Recorded");
      JButton7.setForeground(Color.white);
      JButton7.setBackground(new Color(128, 128, 192));
    }

    if (SessionStore.CurrentEverningSnackMeal == null) {
      JButton8.setText("Record");
      JButton8.setForeground(Color.black);
      JButton8.setBackground(new Color(14, 150, 109));
    } else {
      JButton8.setText("Recorded");
      JButton8.setForeground(Color.white);
      JButton8.setBackground(new Color(128, 128, 192));
    }

    if (SessionStore.CurrentNightSnackMeal == null) {
      JButton9.setText("Record");
      JButton9.setForeground(Color.black);
      JButton9.setBackground(new Color(14, 150, 109));
    } else {
      JButton9.setText("Recorded");
      JButton9.setForeground(Color.white);
      JButton9.setBackground(new Color(128, 128, 192));
    }

    // Plan buttons follow the same rule: a filled plan slot shows white "Planned" on lavender
    // blue, an empty one black "Plan!" on orange.
    if (SessionStore.CurrentBreakfastMealPlan == null) {
      JButton10.setText("Plan!");
      JButton10.setForeground(Color.black);
      JButton10.setBackground(new Color(252, 156, 12));
    } else {
      JButton10.setText("Planned");
      JButton10.setForeground(Color.white);
      JButton10.setBackground(new Color(128, 128, 192));
    }
    if (SessionStore.CurrentMorningSnackMealPlan == null) {
      JButton11.setText("Plan!");
      JButton11.setForeground(Color.black);
      JButton11.setBackground(new Color(252, 156, 12));
    } else {
      JButton11.setText("Planned");
      JButton11.setForeground(Color.white);
      JButton11.setBackground(new Color(128, 128, 192));
    }

    if (SessionStore.CurrentLunchMealPlan == null) {
      JButton12.setText("Plan!");
      JButton12.setForeground(Color.black);
      JButton12.setBackground(new Color(252, 156, 12));
    } else {
      JButton12.setText("Planned");
      JButton12.setForeground(Color.white);
      JButton12.setBackground(new Color(128, 128, 192));
    }

    if (SessionStore.CurrentMiddaySnackMealPlan == null) {
      JButton13.setText("Plan!");
      JButton13.setForeground(Color.black);
      JButton13.setBackground(new Color(252, 156, 12));
    } else {
      JButton13.setText("Planned");
      JButton13.setForeground(Color.white);
      JButton13.setBackground(new Color(128, 128, 192));
    }

    if (SessionStore.CurrentDinnerMealPlan == null) {
      JButton14.setText("Plan!");
      JButton14.setForeground(Color.black);
      JButton14.setBackground(new Color(252, 156, 12));
    } else {
      JButton14.setText("Planned");
      JButton14.setForeground(Color.white);
      JButton14.setBackground(new Color(128, 128, 192));
    }

    if (SessionStore.CurrentEverningSnackMealPlan == null) {
      JButton15.setText("Plan!");
      JButton15.setForeground(Color.black);
      JButton15.setBackground(new Color(252, 156, 12));
    } else {
      JButton15.setText("Planned");
      JButton15.setForeground(Color.white);
      JButton15.setBackground(new Color(128, 128, 192));
    }

    if (SessionStore.CurrentNightSnackMealPlan == null) {
      JButton16.setText("Plan!");
      JButton16.setForeground(Color.black);
      JButton16.setBackground(new Color(252, 156, 12));
    } else {
      JButton16.setText("Planned");
      JButton16.setForeground(Color.white);
      JButton16.setBackground(new Color(128, 128, 192));
    }
    
    logger.debug("update() :: end");
  }

  /**
   * Record handler for the morning snack row, with the same time dialog and flag steps as the
   * breakfast one, minus the log line.
   */
  void JButton4_actionPerformed(ActionEvent event) {
    TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(SessionStore.MealDate, true,
        UserInfoControl.CurrentUser.getHourFormat());
    TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
    TimeConfirmer.init();
    TimeConfirmer.setVisible(true);

    turnOffFlags();
    SessionStore.processMorningSnackMeal = true;
    pe.Proceed(this, "Meal");
  }

  /**
   * Record handler for lunch: confirms the time on MealDate, then raises only processLunchMeal
   * before going to "Meal".
   */
  void JButton5_actionPerformed(ActionEvent event) {
    TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(SessionStore.MealDate, true,
        UserInfoControl.CurrentUser.getHourFormat());
    TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
    TimeConfirmer.init();
    TimeConfirmer.setVisible(true);

    turnOffFlags();
    SessionStore.processLunchMeal = true;
    pe.Proceed(this, "Meal");
  }

  /**
   * Record handler for the mid-day snack, following the same dialog, clear and raise order.
   */
  void JButton6_actionPerformed(ActionEvent event) {
    TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(SessionStore.MealDate, true,
        UserInfoControl.CurrentUser.getHourFormat());
    TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
    TimeConfirmer.init();
    TimeConfirmer.setVisible(true);

    turnOffFlags();
    SessionStore.processMiddaySnackMeal = true;
    pe.Proceed(this, "Meal");
  }

  /**
   * Record handler for dinner, following the same dialog, clear and raise order.
   */
  void JButton7_actionPerformed(ActionEvent event) {
    TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(SessionStore.MealDate, true,
        UserInfoControl.CurrentUser.getHourFormat());
    TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
    TimeConfirmer.init();
    TimeConfirmer.setVisible(true);

    turnOffFlags();
    SessionStore.processDinnerMeal = true;
    pe.Proceed(this, "Meal");
  }

  /**
   * Record handler for the evening snack row; the flag name keeps the SessionStore spelling.
   */
  void JButton8_actionPerformed(ActionEvent event) {
    TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(SessionStore.MealDate, true,
        UserInfoControl.CurrentUser.getHourFormat());
    TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
    TimeConfirmer.init();
    TimeConfirmer.setVisible(true);

    turnOffFlags();
    SessionStore.processEverningSnackMeal = true;
    pe.Proceed(this, "Meal");
  }

  /**
   * Record handler for the night snack, the last row of the grid.
   */
  void JButton9_actionPerformed(ActionEvent event) {
    TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(SessionStore.MealDate, true,
        UserInfoControl.CurrentUser.getHourFormat());
    TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
    TimeConfirmer.init();
    TimeConfirmer.setVisible(true);

    turnOffFlags();
    SessionStore.processNightSnackMeal = true;
    pe.Proceed(this, "Meal");
  }

  /**
   * Plan handler for the morning snack: no time dialog, just clear all flags, raise this one and
   * go to "Meal".
   */
  void JButton11_actionPerformed(ActionEvent event) {
    turnOffFlags();
    SessionStore.processMorningSnackMealPlan = true;
    pe.Proceed(this, "Meal");
  }

  /**
   * Plan handler for lunch, same clear-then-raise order as the other plan handlers.
   */
  void JButton12_actionPerformed(ActionEvent event) {
    turnOffFlags();
    SessionStore.processLunchMealPlan = true;
    pe.Proceed(this, "Meal");
  }

  /**
   * Plan handler for the mid-day snack.
   */
  void JButton13_actionPerformed(ActionEvent event) {
    turnOffFlags();
    SessionStore.processMiddaySnackMealPlan = true;
    pe.Proceed(this, "Meal");
  }

  /**
   * Plan handler for dinner.
   */
  void JButton14_actionPerformed(ActionEvent event) {
    turnOffFlags();
    SessionStore.processDinnerMealPlan = true;
    pe.Proceed(this, "Meal");
  }

  /**
   * Plan handler for the evening snack row.
   */
  void JButton15_actionPerformed(ActionEvent event) {
    turnOffFlags();
    SessionStore.processEverningSnackMealPlan = true;
    pe.Proceed(this, "Meal");
  }

  /**
   * Plan handler for the night snack row.
   */
  void JButton16_actionPerformed(ActionEvent event) {
    turnOffFlags();
    SessionStore.processNightSnackMealPlan = true;
    pe.Proceed(this, "Meal");
  }

  /**
   * Sends Back with this panel and no extra argument; the handler leaves the SessionStore flags
   * and slots as they are.
   */
  void JButton18_actionPerformed(ActionEvent event) {
    pe.Back(this, null);
  }

  // Clears every meal and meal plan processing flag
  private void turnOffFlags() {
    // A new slot flag must be added here as well, or a true value left from an earlier click could
    // survive next to the flag the handler raises.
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
    SessionStore.processNightSnackMealPlan = false;
  }
}
