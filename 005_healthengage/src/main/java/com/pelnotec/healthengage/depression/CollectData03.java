/*
 * Lets the user build one meal, or one meal-plan entry, from food definitions and save it into a
 * shared meal or meal-plan list. init() picks the slot to edit from the SessionStore process
 * flags, takes the stored meal or plan for that slot as the working meal and fills the goal
 * column. The Select buttons open pickers and then read SessionStore.CurrentFood; JButton5 adds
 * that food with an amount, and JButton6 removes a food. Every change to the list goes through
 * updateJList2, which reselects an entry and re-runs JList2_valueChanged and updateFields, so the
 * item, meal, day and percent-of-goal columns stay in step. OK writes the working meal back and
 * Cancel drops it; both return through the PanelEvent given to the constructor.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.Food;
import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.FoodWeightMeasure;
import com.pelnotec.healthengage.comm.FqFoodControl;
import com.pelnotec.healthengage.comm.FqFoodDialog;
import com.pelnotec.healthengage.comm.Meal;
import com.pelnotec.healthengage.comm.MealControl;
import com.pelnotec.healthengage.comm.MealPlanControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Swing panel with absolute layout for composing one meal. CurrentMeal holds the meal being
 * edited. init() replaces it on every call, so init() must run before any button handler or list
 * refresh reads it. SessionStore.CurrentFood is shared with the picker dialogs. This panel sets it
 * to null and then rebuilds it whenever the list selection is refreshed.
 */
public class CollectData03 extends JPanel
{
  //~ Instance fields

  private Meal       CurrentMeal;
  /**
   * Navigation callback, set only by CollectData03(PanelEvent). The OK, Cancel and Add-own-food
   * handlers call it, so those buttons need a panel built through that constructor.
   */
  private PanelEvent pe;

  //~ Methods

  public void init() {
    System.out.println("\nCollectData03.init()...................");
    CurrentMeal = new Meal();
    CurrentMeal.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());
    CurrentMeal.setIsDirectEntry(false);

    // The shared food picker is initialised here, once per session, before JButton4 can show it.
    SessionStore.FoodPicker.init();

    // Meal slots prefer the meal already recorded for the slot. Failing that, the plan for the
    // same slot seeds the meal. With neither, the fresh empty Meal is kept. The type index is set
    // in every case. It runs from 1 for breakfast to 7 for the night snack, in the order of these
    // blocks.
    if (SessionStore.processBreakfastMeal) {
      if (SessionStore.CurrentBreakfastMeal != null) {
        CurrentMeal = SessionStore.CurrentBreakfastMeal.getClone();
      } else if (SessionStore.CurrentBreakfastMealPlan != null) {
        CurrentMeal = SessionStore.CurrentBreakfastMealPlan.getClone();
      }

      CurrentMeal.setMealTypeIndex(1);
    }

    if (SessionStore.processMorningSnackMeal) {
      if (SessionStore.CurrentMorningSnackMeal != null) {
        CurrentMeal = SessionStore.CurrentMorningSnackMeal.getClone();
      } else if (SessionStore.CurrentMorningSnackMealPlan != null) {
        CurrentMeal = SessionStore.CurrentMorningSnackMealPlan.getClone();
      }

      CurrentMeal.setMealTypeIndex(2);
    }

    if (SessionStore.processLunchMeal) {
      if (SessionStore.CurrentLunchMeal != null) {
        CurrentMeal = SessionStore.CurrentLunchMeal.getClone();
      } else if (SessionStore.CurrentLunchMealPlan != null) {
        CurrentMeal = SessionStore.CurrentLunchMealPlan.getClone();
      }

      CurrentMeal.setMealTypeIndex(3);
    }

    if (SessionStore.processMiddaySnackMeal) {
      if (SessionStore.CurrentMiddaySnackMeal != null) {
        CurrentMeal = SessionStore.CurrentMiddaySnackMeal.getClone();
      } else if (SessionStore.CurrentMiddaySnackMealPlan != null) {
        CurrentMeal = SessionStore.CurrentMiddaySnackMealPlan.getClone();
      }

      CurrentMeal.setMealTypeIndex(4);
    }

    if (SessionStore.processDinnerMeal) {
      if (SessionStore.CurrentDinnerMeal != null) {
        CurrentMeal = SessionStore.CurrentDinnerMeal.getClone();
      } else if (SessionStore.CurrentDinnerMealPlan != null) {
        CurrentMeal = SessionStore.CurrentDinnerMealPlan.getClone();
      }

      CurrentMeal.setMealTypeIndex(5);
    }

    if (SessionStore.processEverningSnackMeal) {
      if (SessionStore.CurrentEverningSnackMeal != null) {
        CurrentMeal = SessionStore.CurrentEverningSnackMeal.getClone();
      } else if (SessionStore.CurrentEverningSnackMealPlan != null) {
        CurrentMeal = SessionStore.CurrentEverningSnackMealPlan.getClone();
      }

      CurrentMeal.setMealTypeIndex(6);
    }

    if (SessionStore.processNightSnackMeal) {
      if (SessionStore.CurrentNightSnackMeal != null) {
        CurrentMeal = SessionStore.CurrentNightSnackMeal.getClone();
      } else if (SessionStore.CurrentNightSnackMealPlan != null) {
        CurrentMeal = SessionStore.CurrentNightSnackMealPlan.getClone();
      }

      CurrentMeal.setMealTypeIndex(7);
    }

    // Plan slots take only the stored plan as their source. When there is none, the meal chosen so
    // far is kept, which is the fresh Meal unless an earlier block replaced it, and only its type
    // index changes.
    if (SessionStore.processBreakfastMealPlan) {
      if (SessionStore.CurrentBreakfastMealPlan != null) {
        CurrentMeal = SessionStore.CurrentBreakfastMealPlan.getClone();
      }

      CurrentMeal.setMealTypeIndex(1);
    }

    if (SessionStore.processMorningSnackMealPlan) {
      if (SessionStore.CurrentMorningSnackMealPlan != null) {
        CurrentMeal = SessionStore.CurrentMorningSnackMealPlan.getClone();
      }

      CurrentMeal.setMealTypeIndex(2);
    }

    if (SessionStore.processLunchMealPlan) {
      if (SessionStore.CurrentLunchMealPlan != null) {
        CurrentMeal = SessionStore.CurrentLunchMealPlan.getClone();
      }

      CurrentMeal.setMealTypeIndex(3);
    }

    if (SessionStore.processMiddaySnackMealPlan) {
      if (SessionStore.CurrentMiddaySnackMealPlan != null) {
        CurrentMeal = SessionStore.CurrentMiddaySnackMealPlan.getClone();
      }

      CurrentMeal.setMealTypeIndex(4);
    }

    if (SessionStore.processDinnerMealPlan) {
      if (SessionStore.CurrentDinnerMealPlan != null) {
        CurrentMeal = SessionStore.CurrentDinnerMealPlan.getClone();
      }

      CurrentMeal.setMealTypeIndex(5);
    }

    if (SessionStore.processEverningSnackMealPlan) {
      if (SessionStore.CurrentEverningSnackMealPlan != null) {
        CurrentMeal = SessionStore.CurrentEverningSnackMealPlan.getClone();
      }

      CurrentMeal.setMealTypeIndex(6);
    }

    if (SessionStore.processNightSnackMealPlan) {
      if (SessionStore.CurrentNightSnackMealPlan != null) {
        CurrentMeal = SessionStore.CurrentNightSnackMealPlan.getClone();
      }

      CurrentMeal.setMealTypeIndex(7);
    }

    // The meal gets a new calendar set to the instant of SessionStore.MealDate rather than that
    // calendar object itself. Later changes to either calendar therefore do not move the other.
    GregorianCalendar G = new GregorianCalendar();
    G.setTime(SessionStore.MealDate.getTime());
    CurrentMeal.setCreateDate(G);
    System.out.println("\nthis.CurrentMeal========>>");
    System.out.println(CurrentMeal.toString());
    // The Day Goal column is filled only here, from the user's targets. updateFields reads the
    // same targets to compute the percentages but never rewrites these fields.
    JTextField13.setText("" + UserInfoControl.CurrentUser.getTargetCarbs());
    JTextField15.setText("" + UserInfoControl.CurrentUser.getTargetSugar());
    JTextField17.setText("" + UserInfoControl.CurrentUser.getTargetFat());
    JTextField19.setText("" + UserInfoControl.CurrentUser.getTargetProtein());
    JTextField22.setText(
      "" + UserInfoControl.CurrentUser.getTargetCalories());
    // Clears the amount inputs and the item and meal values left from an earlier session. The day
    // and percent columns are not cleared here, because updateFields rewrites them on the refresh
    // below.
    JTextField1.setText("");
    JTextField11.setText("");
    JTextField2.setText("");
    JTextField3.setText("");
    JTextField4.setText("");
    JTextField5.setText("");
    JTextField10.setText("");
    JTextField6.setText("");
    JTextField7.setText("");
    JTextField8.setText("");
    JTextField9.setText("");
    JTextField20.setText("");
    JLabel26.setText("");
    // Refreshing the list selects the newest food if the meal already holds any. That sets
    // SessionStore.CurrentFood and can refill the amount fields just cleared above.
    updateJList2();
  }

  /**
   * Builds the fixed layout only and reads no session data, so init() is still needed before use.
   * With a null layout, each component shows only where its setBounds puts it. Moving one means
   * adjusting its neighbours by hand.
   */
  public CollectData03() {
    setLayout(null);
    setBackground(new Color(224, 234, 244));
    setForeground(java.awt.Color.black);
    setFont(new Font("SansSerif", Font.PLAIN, 11));
    setSize(700, 370);
    // OK button, which commits the meal. Its action command is never read, because SymAction
    // dispatches by comparing event sources.
    JButton1.setText("OK");
    JButton1.setActionCommand("Back");
    add(JButton1);
    JButton1.setBackground(new java.awt.Color(204, 204, 204));
    JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton1.setBounds(361, 338, 75, 20);
    titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
    titledBorder1.setTitle(" How much did you eat? ");
    titledBorder1.setTitleColor(java.awt.Color.black);
    titledBorder2.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
    titledBorder2.setTitle(
      " What did you eat? Select and add food items to design your meal:");
    titledBorder2.setTitleColor(java.awt.Color.black);
    JButton9.setText("Cancel");
    JButton9.setActionCommand("Cancel");
    add(JButton9);
    JButton9.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton9.setBounds(263, 338, 75, 20);
    // Grams input. It starts enabled because JRadioButton1 starts selected. JTextField11, the
    // portion-unit input beside it, starts disabled.
    JTextField1.setHorizontalAlignment(SwingConstants.RIGHT);
    add(JTextField1);
    JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField1.setBounds(53, 124, 40, 20);
    JTextField11.setHorizontalAlignment(SwingConstants.RIGHT);
    JTextField11.setEnabled(false);
    add(JTextField11);
    JTextField11.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField11.setBounds(167, 124, 40, 20);
    // Sits beside the "Add Your Own Food to Database" label and leads to the MyFood panel.
    JButton3.setText("Add");
    JButton3.setActionCommand("Add New Food To List");
    add(JButton3);
    JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton3.setBounds(588, 66, 70, 18);
    JLabel3.setText("Your Meal:");
    add(JLabel3);
    JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel3.setBounds(24, 162, 120, 18);
    JScrollPane2.setVerticalScrollBarPolicy(
      JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPane2.setOpaque(true);
    add(JScrollPane2);
    JScrollPane2.setBounds(22, 186, 312, 142);
    // stringComboBoxModel4 holds the food names shown in JList2. updateJList2 replaces all of its
    // items whenever the meal changes.
    JList2.setModel(stringComboBoxModel4);
    JScrollPane2.getViewport().add(JList2);
    JList2.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JList2.setBounds(0, 0, 292, 138);
    // These gray panels, and the gray labels further down, are one pixel high or wide and serve
    // only as divider lines.
    JPanel4.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
    add(JPanel4);
    JPanel4.setBackground(java.awt.Color.gray);
    JPanel4.setBounds(25, 90, 650, 1);
    JPanel5.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
    add(JPanel5);
    JPanel5.setBackground(java.awt.Color.gray);
    JPanel5.setBounds(25, 152, 650, 1);
    JLabel6.setText("Carbs");
    add(JLabel6);
    JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel6.setBounds(368, 190, 45, 18);
    JLabel7.setText("Sugar");
    add(JLabel7);
    JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel7.setBounds(368, 216, 45, 18);
    JLabel8.setText("Fat");
    add(JLabel8);
    JLabel8.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel8.setBounds(368, 244, 45, 18);
    JLabel9.setText("Protein");
    add(JLabel9);
    JLabel9.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel9.setBounds(368, 270, 45, 18);
    JLabel10.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel10.setText("Item");
    add(JLabel10);
    JLabel10.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel10.setBounds(422, 166, 40, 15);
    JLabel11.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel11.setText("Meal");
    add(JLabel11);
    JLabel11.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel11.setBounds(472, 166, 40, 15);
    // Item column at x 422, showing the current food's values at its current amount. These fields
    // are disabled so the user cannot type into them. Their disabled text colour is set to black
    // so the values stay readable.
    JTextField2.setHorizontalAlignment(SwingConstants.CENTER);
    JTextField2.setDisabledTextColor(java.awt.Color.black);
    JTextField2.setEnabled(false);
    add(JTextField2);
    JTextField2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField2.setBounds(422, 190, 40, 18);
    JTextField3.setHorizontalAlignment(SwingConstants.CENTER);
    JTextField3.setDisabledTextColor(java.awt.Color.black);
    JTextField3.setEnabled(false);
    add(JTextField3);
    JTextField3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField3.setBounds(422, 216, 40, 18);
    JTextField4.setHorizontalAlignment(SwingConstants.CENTER);
    JTextField4.setDisabledTextColor(java.awt.Color.black);
    JTextField4.setEnabled(false);
    add(JTextField4);
    JTextField4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField4.setBounds(422, 244, 40, 18);
    JTextField5.setHorizontalAlignment(SwingConstants.CENTER);
    JTextField5.setDisabledTextColor(java.awt.Color.black);
    JTextField5.setEnabled(false);
    add(JTextField5);
    JTextField5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField5.setBounds(422, 270, 40, 18);
    // Meal column at x 472, showing the totals of CurrentMeal.
    JTextField6.setHorizontalAlignment(SwingConstants.CENTER);
    JTextField6.setDisabledTextColor(java.awt.Color.black);
    JTextField6.setEnabled(false);
    add(JTextField6);
    JTextField6.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField6.setBounds(472, 190, 40, 18);
    JTextField7.setHorizontalAlignment(SwingConstants.CENTER);
    JTextField7.setDisabledTextColor(java.awt.Color.black);
    JTextField7.setEnabled(false);
    add(JTextField7);
    JTextField7.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField7.setBounds(472, 216, 40, 18);
    JTextField8.setHorizontalAlignment(SwingConstants.CENTER);
    JTextField8.setDisabledTextColor(java.awt.Color.black);
    JTextField8.setEnabled(false);
    add(JTextField8);
    JTextField8.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField8.setBounds(472, 244, 40, 18);
    JTextField9.setHorizontalAlignment(SwingConstants.CENTER);
    JTextField9.setDisabledTextColor(java.awt.Color.black);
    JTextField9.setEnabled(false);
    add(JTextField9);
    JTextField9.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField9.setBounds(472, 270, 40, 18);
    // Add to Meal, handled by JButton5_actionPerformed.
    JButton5.setText("Add to Meal");
    JButton5.setActionCommand("Add to Meal");
    add(JButton5);
    JButton5.setBackground(new java.awt.Color(200, 213, 201));
    JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton5.setBounds(338, 124, 150, 18);
    JLabel13.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel13.setText("Today");
    add(JLabel13);
    JLabel13.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel13.setBounds(522, 166, 40, 15);
    JLabel14.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel14.setText("Day Goal");
    add(JLabel14);
    JLabel14.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel14.setBounds(568, 166, 55, 15);
    JLabel15.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel15.setText("% Goal");
    add(JLabel15);
    JLabel15.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel15.setBounds(628, 166, 50, 15);
    JLabel16.setText("g");
    add(JLabel16);
    JLabel16.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel16.setBounds(101, 124, 33, 20);
    // The two radio buttons choose grams or portion-unit input. No ButtonGroup is set up here, so
    // each handler below deselects the other button and swaps which amount field is enabled.
    JRadioButton1.setActionCommand("jradioButton");
    JRadioButton1.setSelected(true);
    add(JRadioButton1);
    JRadioButton1.setBackground(new java.awt.Color(224, 234, 244));
    JRadioButton1.setBounds(24, 124, 15, 20);
    JRadioButton2.setActionCommand("jradioButton");
    add(JRadioButton2);
    JRadioButton2.setBackground(new java.awt.Color(224, 234, 244));
    JRadioButton2.setBounds(138, 124, 15, 20);
    // Shows the description of the food's first weight measure once a food is chosen, labelling
    // what one portion unit means.
    JLabel17.setText("portion unit");
    add(JLabel17);
    JLabel17.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel17.setBounds(215, 124, 118, 20);
    // Today column at x 522, set by updateFields. The Day Goal fields at x 572 sit next to it, one
    // row per nutrient.
    JTextField12.setHorizontalAlignment(SwingConstants.CENTER);
    JTextField12.setDisabledTextColor(java.awt.Color.black);
    JTextField12.setEnabled(false);
    add(JTextField12);
    JTextField12.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField12.setBounds(522, 190, 40, 18);
    JTextField13.setHorizontalAlignment(SwingConstants.CENTER);
    JTextField13.setDisabledTextColor(java.awt.Color.black);
    JTextField13.setEnabled(false);
    add(JTextField13);
    JTextField13.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField13.setBounds(572, 190, 40, 18);
    JTextField14.setHorizontalAlignment(SwingConstants.CENTER);
    JTextField14.setDisabledTextColor(java.awt.Color.black);
    JTextField14.setEnabled(false);
    add(JTextField14);
    JTextField14.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField14.setBounds(522, 216, 40, 18);
    JTextField15.setHorizontalAlignment(SwingConstants.CENTER);
    JTextField15.setDisabledTextColor(java.awt.Color.black);
    JTextField15.setEnabled(false);
    add(JTextField15);
    JTextField15.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField15.setBounds(572, 216, 40, 18);
    JTextField16.setHorizontalAlignment(SwingConstants.CENTER);
    JTextField16.setDisabledTextColor(java.awt.Color.black);
    JTextField16.setEnabled(false);
    add(JTextField16);
    JTextField16.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField16.setBounds(522, 244, 40, 18);
    JTextField17.setHorizontalAlignment(SwingConstants.CENTER);
    JTextField17.setDisabledTextColor(java.awt.Color.black);
    JTextField17.setEnabled(false);
    add(JTextField17);
    JTextField17.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField17.setBounds(572, 244, 40, 18);
    JTextField18.setHorizontalAlignment(SwingConstants.CENTER);
    JTextField18.setDisabledTextColor(java.awt.Color.black);
    JTextField18.setEnabled(false);
    add(JTextField18);
    JTextField18.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField18.setBounds(522, 270, 40, 18);
    JTextField19.setHorizontalAlignment(SwingConstants.CENTER);
    JTextField19.setDisabledTextColor(java.awt.Color.black);
    JTextField19.setEnabled(false);
    add(JTextField19);
    JTextField19.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField19.setBounds(572, 270, 40, 18);
    // Percent-of-goal labels at x 628. The "%" text here is a placeholder that updateFields
    // overwrites with the computed value.
    JLabel18.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel18.setText("%");
    add(JLabel18);
    JLabel18.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel18.setBounds(628, 190, 50, 18);
    JLabel19.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel19.setText("%");
    add(JLabel19);
    JLabel19.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel19.setBounds(628, 216, 50, 18);
    JLabel20.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel20.setText("%");
    add(JLabel20);
    JLabel20.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel20.setBounds(628, 244, 50, 18);
    JLabel21.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel21.setText("%");
    add(JLabel21);
    JLabel21.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel21.setBounds(628, 270, 50, 18);
    JLabel2.setText("jlabel");
    JLabel2.setOpaque(true);
    add(JLabel2);
    JLabel2.setBackground(java.awt.Color.gray);
    JLabel2.setBounds(352, 164, 1, 162);
    // Calorie row, laid out below the divider at y 298 and following the same columns as the
    // nutrient rows above it.
    JLabel4.setText("Calories");
    add(JLabel4);
    JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel4.setBounds(368, 306, 50, 18);
    JTextField10.setHorizontalAlignment(SwingConstants.CENTER);
    JTextField10.setDisabledTextColor(java.awt.Color.black);
    JTextField10.setEnabled(false);
    add(JTextField10);
    JTextField10.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField10.setBounds(422, 306, 40, 18);
    JTextField20.setHorizontalAlignment(SwingConstants.CENTER);
    JTextField20.setDisabledTextColor(java.awt.Color.black);
    JTextField20.setEnabled(false);
    add(JTextField20);
    JTextField20.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField20.setBounds(472, 306, 40, 18);
    JTextField21.setHorizontalAlignment(SwingConstants.CENTER);
    JTextField21.setDisabledTextColor(java.awt.Color.black);
    JTextField21.setEnabled(false);
    add(JTextField21);
    JTextField21.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField21.setBounds(522, 306, 40, 18);
    JTextField22.setHorizontalAlignment(SwingConstants.CENTER);
    JTextField22.setDisabledTextColor(java.awt.Color.black);
    JTextField22.setEnabled(false);
    add(JTextField22);
    JTextField22.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField22.setBounds(572, 306, 40, 18);
    JLabel22.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel22.setText("%");
    add(JLabel22);
    JLabel22.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel22.setBounds(628, 306, 50, 18);
    // JButton4 and JButton7 share the action command "Select". Only the source comparison in
    // SymAction tells them apart.
    JButton4.setText("Select");
    JButton4.setActionCommand("Select");
    add(JButton4);
    JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton4.setBounds(258, 42, 70, 18);
    JButton7.setText("Select");
    JButton7.setActionCommand("Select");
    add(JButton7);
    JButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton7.setBounds(258, 66, 70, 18);
    JLabel12.setText("Select from Food Database");
    add(JLabel12);
    JLabel12.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel12.setBounds(26, 42, 232, 18);
    JLabel23.setText("Select from My Frequent Foods List");
    add(JLabel23);
    JLabel23.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel23.setBounds(26, 66, 232, 18);
    // Adds the current food's name to the frequent foods list.
    JButton8.setText("Add");
    JButton8.setActionCommand("add to Frequent Food List");
    add(JButton8);
    JButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton8.setBounds(588, 42, 70, 18);
    JLabel24.setText("jlabel");
    JLabel24.setOpaque(true);
    add(JLabel24);
    JLabel24.setBackground(java.awt.Color.gray);
    JLabel24.setBounds(342, 40, 1, 45);
    JLabel25.setText(">>>");
    add(JLabel25);
    JLabel25.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel25.setBounds(28, 92, 27, 20);
    // The "xxx" text is only a placeholder. init() clears it and the select handlers put the
    // chosen food's long name here.
    JLabel26.setText("xxx");
    add(JLabel26);
    JLabel26.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel26.setBounds(62, 92, 600, 20);
    JPanel1.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
    add(JPanel1);
    JPanel1.setBackground(java.awt.Color.gray);
    JPanel1.setBounds(25, 114, 650, 1);
    JLabel1.setText("Add Selected Food to Frequent Foods List");
    add(JLabel1);
    JLabel1.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JLabel1.setBounds(354, 42, 232, 18);
    JLabel5.setText("Add Your Own Food to Database");
    add(JLabel5);
    JLabel5.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JLabel5.setBounds(354, 66, 232, 18);
    // Remove from Meal, handled by JButton6_actionPerformed.
    JButton6.setText("Remove from Meal");
    JButton6.setActionCommand("Remove");
    add(JButton6);
    JButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton6.setBounds(184, 162, 150, 18);
    JPanel3.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
    add(JPanel3);
    JPanel3.setBackground(java.awt.Color.gray);
    JPanel3.setBounds(366, 298, 310, 1);
    JLabel27.setText(
      " What did you eat? Select and add food items to design your meal:");
    add(JLabel27);
    JLabel27.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel27.setBounds(25, 8, 600, 20);
    JLabel28.setText("jlabel");
    JLabel28.setOpaque(true);
    add(JLabel28);
    JLabel28.setBackground(java.awt.Color.gray);
    JLabel28.setForeground(java.awt.Color.gray);
    JLabel28.setBounds(25, 34, 650, 1);

    // A single SymAction instance serves every button and both radio buttons, routing each event
    // by its source.
    SymAction lSymAction = new SymAction();
    JButton1.addActionListener(lSymAction);
    JButton3.addActionListener(lSymAction);
    JRadioButton1.addActionListener(lSymAction);
    JRadioButton2.addActionListener(lSymAction);

    SymMouse aSymMouse = new SymMouse();
    JButton5.addActionListener(lSymAction);

    JList2.addMouseListener(aSymMouse);
    JButton6.addActionListener(lSymAction);

    // Selection changes made by the user reach JList2_valueChanged through SymListSelection.
    // updateJList2 also calls that method directly.
    SymListSelection lSymListSelection = new SymListSelection();
    JList2.addListSelectionListener(lSymListSelection);
    JButton4.addActionListener(lSymAction);

    new SymItem();
    JButton7.addActionListener(lSymAction);
    JButton8.addActionListener(lSymAction);
    JButton9.addActionListener(lSymAction);

    // Calling setBounds after setSize places the panel at y 80 in its parent while keeping the 700
    // by 370 size.
    setBounds(0, 80, 700, 370);

    // On Mac OS the OK button takes the panel's background colour instead of the gray set above.
    // os.name is a standard system property.
    String osName = System.getProperty("os.name");
    java.awt.Color FLColor = new java.awt.Color(224, 234, 244);

    if (osName.startsWith("Mac")) {
      JButton1.setBackground(FLColor);
    }
  }

  /**
   * The constructor to use when the panel must navigate. It builds the layout through this() and
   * then keeps the callback used by OK, Cancel and Add.
   */
  public CollectData03(PanelEvent evt) {
    this();

    pe = evt;
  }

  //~ Instance fields

  JButton JButton1                  = new JButton();
  com.lanretro.itools.javax.swing.borders.TitledBorder
                                    titledBorder1 = new TitledBorder();
  com.lanretro.itools.javax.swing.borders.TitledBorder
                                    titledBorder2 = new TitledBorder();
  com.lanretro.itools.javax.swing.models.StringComboBoxModel
                                    stringComboBoxModel4 =
    new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
  JButton                           JButton9 = new JButton();
  JTextField                        JTextField1 = new JTextField();
  JTextField                        JTextField11 = new JTextField();
  JButton                           JButton3 = new JButton();
  JLabel                            JLabel3 = new JLabel();
  JScrollPane                       JScrollPane2 = new JScrollPane();
  JList                             JList2 = new JList<Object>();
  JPanel                            JPanel4 = new JPanel();
  JPanel                            JPanel5 = new JPanel();
  JLabel                            JLabel6 = new JLabel();
  JLabel                            JLabel7 = new JLabel();
  JLabel                            JLabel8 = new JLabel();
  JLabel                            JLabel9 = new JLabel();
  JLabel                            JLabel10 = new JLabel();
  JLabel                            JLabel11 = new JLabel();
  JTextField                        JTextField2 = new JTextField();
  JTextField                        JTextField3 = new JTextField();
  JTextField                        JTextField4 = new JTextField();
  JTextField                        JTextField5 = new JTextField();
  JTextField                        JTextField6 = new JTextField();
  JTextField                        JTextField7 = new JTextField();
  JTextField                        JTextField8 = new JTextField();
  JTextField                        JTextField9 = new JTextField();
  JButton                           JButton5 = new JButton();
  JLabel                            JLabel13 = new JLabel();
  JLabel                            JLabel14 = new JLabel();
  JLabel                            JLabel15 = new JLabel();
  JLabel                            JLabel16 = new JLabel();
  JRadioButton                      JRadioButton1 = new JRadioButton();
  JRadioButton                      JRadioButton2 = new JRadioButton();
  JLabel                            JLabel17 = new JLabel();
  JTextField                        JTextField12 = new JTextField();
  JTextField                        JTextField13 = new JTextField();
  JTextField                        JTextField14 = new JTextField();
  JTextField                        JTextField15 = new JTextField();
  JTextField                        JTextField16 = new JTextField();
  JTextField                        JTextField17 = new JTextField();
  JTextField                        JTextField18 = new JTextField();
  JTextField                        JTextField19 = new JTextField();
  JLabel                            JLabel18 = new JLabel();
  JLabel                            JLabel19 = new JLabel();
  JLabel                            JLabel20 = new JLabel();
  JLabel                            JLabel21 = new JLabel();
  JLabel                            JLabel2 = new JLabel();
  JLabel                            JLabel4 = new JLabel();
  JTextField                        JTextField10 = new JTextField();
  JTextField                        JTextField20 = new JTextField();
  JTextField                        JTextField21 = new JTextField();
  JTextField                        JTextField22 = new JTextField();
  JLabel                            JLabel22 = new JLabel();
  JButton                           JButton4 = new JButton();
  JButton                           JButton7 = new JButton();
  JLabel                            JLabel12 = new JLabel();
  JLabel                            JLabel23 = new JLabel();
  JButton                           JButton8 = new JButton();
  JLabel                            JLabel24 = new JLabel();
  JLabel                            JLabel25 = new JLabel();
  JLabel                            JLabel26 = new JLabel();
  JPanel                            JPanel1 = new JPanel();
  JLabel                            JLabel1 = new JLabel();
  JLabel                            JLabel5 = new JLabel();
  JButton                           JButton6 = new JButton();
  JPanel                            JPanel3 = new JPanel();
  JLabel                            JLabel27 = new JLabel();
  JLabel                            JLabel28 = new JLabel();

  /**
   * Routes action events by the identity of their source. The three if-chains are separate, but
   * each compares against different components, so one event runs at most one handler.
   */
  class SymAction implements java.awt.event.ActionListener
  {
    //~ Methods

    public void actionPerformed(java.awt.event.ActionEvent event) {
      Object object = event.getSource();

      if (object == JButton1) {
        JButton1_actionPerformed(event);
      }

      if (object == JButton3) {
        JButton3_actionPerformed(event);
      } else if (object == JRadioButton1) {
        JRadioButton1_actionPerformed(event);
      } else if (object == JRadioButton2) {
        JRadioButton2_actionPerformed(event);
      }

      if (object == JButton5) {
        JButton5_actionPerformed(event);
      } else if (object == JButton6) {
        JButton6_actionPerformed(event);
      } else if (object == JButton4) {
        JButton4_actionPerformed(event);
      } else if (object == JButton7) {
        JButton7_actionPerformed(event);
      } else if (object == JButton8) {
        JButton8_actionPerformed(event);
      } else if (object == JButton9) {
        JButton9_actionPerformed(event);
      }
    }
  }

  /**
   * Stores the working meal and leaves the panel. For each set flag, any stored meal or plan for
   * that slot is removed with Vector.removeElement, which matches by equals, and CurrentMeal is
   * appended at the end. With no stored one, CurrentMeal is just appended. A meal seeded from a
   * plan is therefore added as a new meal, and the plan stays in its vector. If several flags are
   * set, CurrentMeal is added once for each of them.
   */
  void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
    // The update time is stamped before the meal is placed in any vector, so the stored object
    // already carries it.
    CurrentMeal.setLastUpdateDate(new GregorianCalendar());
    System.out.print(CurrentMeal.toString());

    if (SessionStore.processBreakfastMeal) {
      if (SessionStore.CurrentBreakfastMeal == null) {
        MealControl.MealVector.addElement(CurrentMeal);
      } else {
        MealControl.MealVector.removeElement(
          SessionStore.CurrentBreakfastMeal);
        MealControl.MealVector.addElement(CurrentMeal);
      }
    }

    if (SessionStore.processMorningSnackMeal) {
      if (SessionStore.CurrentMorningSnackMeal == null) {
        MealControl.MealVector.addElement(CurrentMeal);
      } else {
        MealControl.MealVector.removeElement(
          SessionStore.CurrentMorningSnackMeal);
        MealControl.MealVector.addElement(CurrentMeal);
      }
    }

    if (SessionStore.processLunchMeal) {
      if (SessionStore.CurrentLunchMeal == null) {
        MealControl.MealVector.addElement(CurrentMeal);
      } else {
        MealControl.MealVector.removeElement(SessionStore.CurrentLunchMeal);
        MealControl.MealVector.addElement(CurrentMeal);
      }
    }

    if (SessionStore.processMiddaySnackMeal) {
      if (SessionStore.CurrentMiddaySnackMeal == null) {
        MealControl.MealVector.addElement(CurrentMeal);
      } else {
        MealControl.MealVector.removeElement(
          SessionStore.CurrentMiddaySnackMeal);
        MealControl.MealVector.addElement(CurrentMeal);
      }
    }

    if (SessionStore.processDinnerMeal) {
      if (SessionStore.CurrentDinnerMeal == null) {
        MealControl.MealVector.addElement(CurrentMeal);
      } else {
        MealControl.MealVector.removeElement(SessionStore.CurrentDinnerMeal);
        MealControl.MealVector.addElement(CurrentMeal);
      }
    }

    if (SessionStore.processEverningSnackMeal) {
      if (SessionStore.CurrentEverningSnackMeal == null) {
        MealControl.MealVector.addElement(CurrentMeal);
      } else {
        MealControl.MealVector.removeElement(
          SessionStore.CurrentEverningSnackMeal);
        MealControl.MealVector.addElement(CurrentMeal);
      }
    }

    if (SessionStore.processNightSnackMeal) {
      if (SessionStore.CurrentNightSnackMeal == null) {
        MealControl.MealVector.addElement(CurrentMeal);
      } else {
        MealControl.MealVector.removeElement(
          SessionStore.CurrentNightSnackMeal);
        MealControl.MealVector.addElement(CurrentMeal);
      }
    }

    // Plan slots write to MealPlanControl.MealPlanVector instead of MealControl.MealVector, using
    // the same remove-then-append rule.
    if (SessionStore.processBreakfastMealPlan) {
      if (SessionStore.CurrentBreakfastMealPlan == null) {
        MealPlanControl.MealPlanVector.addElement(CurrentMeal);
      } else {
        MealPlanControl.MealPlanVector.removeElement(
          SessionStore.CurrentBreakfastMealPlan);
        MealPlanControl.MealPlanVector.addElement(CurrentMeal);
      }
    }

    if (SessionStore.processMorningSnackMealPlan) {
      if (SessionStore.CurrentMorningSnackMealPlan == null) {
        MealPlanControl.MealPlanVector.addElement(CurrentMeal);
      } else {
        MealPlanControl.MealPlanVector.removeElement(
          SessionStore.CurrentMorningSnackMealPlan);
        MealPlanControl.MealPlanVector.addElement(CurrentMeal);
      }
    }

    if (SessionStore.processLunchMealPlan) {
      if (SessionStore.CurrentLunchMealPlan == null) {
        MealPlanControl.MealPlanVector.addElement(CurrentMeal);
      } else {
        MealPlanControl.MealPlanVector.removeElement(
          SessionStore.CurrentLunchMealPlan);
        MealPlanControl.MealPlanVector.addElement(CurrentMeal);
      }
    }

    if (SessionStore.processMiddaySnackMealPlan) {
      if (SessionStore.CurrentMiddaySnackMealPlan == null) {
        MealPlanControl.MealPlanVector.addElement(CurrentMeal);
      } else {
        MealPlanControl.MealPlanVector.removeElement(
          SessionStore.CurrentMiddaySnackMealPlan);
        MealPlanControl.MealPlanVector.addElement(CurrentMeal);
      }
    }

    if (SessionStore.processDinnerMealPlan) {
      if (SessionStore.CurrentDinnerMealPlan == null) {
        MealPlanControl.MealPlanVector.addElement(CurrentMeal);
      } else {
        MealPlanControl.MealPlanVector.removeElement(
          SessionStore.CurrentDinnerMealPlan);
        MealPlanControl.MealPlanVector.addElement(CurrentMeal);
      }
    }

    if (SessionStore.processEverningSnackMealPlan) {
      if (SessionStore.CurrentEverningSnackMealPlan == null) {
        MealPlanControl.MealPlanVector.addElement(CurrentMeal);
      } else {
        MealPlanControl.MealPlanVector.removeElement(
          SessionStore.CurrentEverningSnackMealPlan);
        MealPlanControl.MealPlanVector.addElement(CurrentMeal);
      }
    }

    if (SessionStore.processNightSnackMealPlan) {
      if (SessionStore.CurrentNightSnackMealPlan == null) {
        MealPlanControl.MealPlanVector.addElement(CurrentMeal);
      } else {
        MealPlanControl.MealPlanVector.removeElement(
          SessionStore.CurrentNightSnackMealPlan);
        MealPlanControl.MealPlanVector.addElement(CurrentMeal);
      }
    }

    // Leaves only after both vectors are updated, so the panel that appears next already sees the
    // new meal.
    pe.Back(this, null);
  }

  /**
   * Marks the food panel to create a new food, records caller index 0 and asks pe to show the
   * MyFood panel. CurrentMeal is not stored anywhere by this step.
   */
  void JButton3_actionPerformed(java.awt.event.ActionEvent event) {
    SessionStore.IsNewFood              = true;
    SessionStore.FoodPanelCallerIndex   = 0;
    pe.Proceed(this,"MyFood");
  }

  /**
   * Switches to grams input. JTextField11 keeps its text but is disabled, so JButton5 reads only
   * JTextField1.
   */
  void JRadioButton1_actionPerformed(java.awt.event.ActionEvent event) {
    JRadioButton1.setSelected(true);
    JRadioButton2.setSelected(false);
    JTextField1.setEnabled(true);
    JTextField11.setEnabled(false);
  }

  /**
   * Switches to portion-unit input. JButton5 will read JTextField11 and convert it to grams.
   */
  void JRadioButton2_actionPerformed(java.awt.event.ActionEvent event) {
    JRadioButton1.setSelected(false);
    JRadioButton2.setSelected(true);
    JTextField1.setEnabled(false);
    JTextField11.setEnabled(true);
  }

  class SymMouse extends java.awt.event.MouseAdapter
  {
    //~ Methods

    public void mouseClicked(java.awt.event.MouseEvent event) {
    }
  }

  /**
   * Converts the typed amount to grams, sets it on SessionStore.CurrentFood and adds that food to
   * CurrentMeal. A food must be current; with none, a warning is shown and nothing changes. Any
   * exception in either try block shows the same warning and returns before the meal is touched.
   * That includes text that does not parse and a definition with no weight measures.
   */
  void JButton5_actionPerformed(java.awt.event.ActionEvent event) {
    System.out.println(CurrentMeal.toString());

    Warning W = new Warning();

    if (SessionStore.CurrentFood == null) {
      W.setLabel("Please select food to add!");
      W.setVisible(true);

      return;
    }

    boolean b = JRadioButton1.isSelected();

    if (b == true) {
      try {
        float f = Float.parseFloat(JTextField1.getText());

        // Zero and negative amounts are thrown into the catch so they get the same warning as text
        // that does not parse.
        if (f <= 0) {
          throw new Exception();
        }

        SessionStore.CurrentFood.setActualWeightMeasueAmount(f);
      } catch (Exception e) {
        W.setLabel("Invalid mg number !");
        W.setVisible(true);

        return;
      }
    }
    else {
      try {
        float f = Float.parseFloat(JTextField11.getText());

        if (f <= 0) {
          throw new Exception();
        }

        // Portion input is converted with the food's first weight measure only. With 1 unit
        // weighing 240 g, typing 1.5 gives (1.5 / 1) * 240 = 360 g.
        float pSize =
          ((FoodWeightMeasure) SessionStore.CurrentFood.getFoodDef()
            .getWeightMeasureVector().elementAt(0)).getAmount();
        float pWeight =
          ((FoodWeightMeasure) SessionStore.CurrentFood.getFoodDef()
            .getWeightMeasureVector().elementAt(0)).getGramWeight();

        // convert portion units to grams
        f = (f / pSize) * pWeight;

        SessionStore.CurrentFood.setActualWeightMeasueAmount(f);
      } catch (Exception e) {
        W.setLabel("Invalid mg number !");
        W.setVisible(true);

        return;
      }
    }

    // The CurrentFood object itself is handed to the meal. updateJList2 then replaces
    // SessionStore.CurrentFood with a new Food built for the top list entry.
    CurrentMeal.addFood(SessionStore.CurrentFood);
    System.out.println(SessionStore.CurrentFood.toString());
    updateJList2();
  }

  /**
   * Removes the selected food from CurrentMeal. The list holds only names, so the definition is
   * found again by case-insensitive long name. The user's own foods are searched first and the NDB
   * list second, and the first match wins. The Food passed to removeFoodInfo carries only the
   * definition, no amount.
   */
  void JButton6_actionPerformed(java.awt.event.ActionEvent event) {
    String S = (String) JList2.getSelectedValue();

    if (S == null) {
      Warning W = new Warning();
      W.setLabel("Please select a food item to remove!");
      W.setVisible(true);

      return;
    }

    FoodDef  tempFood     = null;
    Food     SelectedFood = null;

    for (int i = 0; i < FoodDefControl.MyFoodDefVector.size(); i++) {
      tempFood = (FoodDef) FoodDefControl.MyFoodDefVector.elementAt(i);

      if (S.equalsIgnoreCase(tempFood.getFoodNameLong())) {
        SelectedFood = new Food();
        SelectedFood.setFoodDef(tempFood);

        break;
      }
    }

    // search NDB database
    if (SelectedFood == null) {
      for (int i = 0; i < FoodDefControl.NDBFoodDefVector.size(); i++) {
        tempFood =
          (FoodDef) FoodDefControl.NDBFoodDefVector.elementAt(i);

        if (S.equalsIgnoreCase(tempFood.getFoodNameLong())) {
          SelectedFood = new Food();
          SelectedFood.setFoodDef(tempFood);

          break;
        }
      }
    }

    // A name missing from both lists is only logged. The meal and the list stay as they were and
    // no warning is shown.
    if (SelectedFood == null) {
      System.out.println(
        "didn't find Food object you want to remove!");

      return;
    }

    CurrentMeal.removeFoodInfo(SelectedFood);
    updateJList2();
  }

  /**
   * Rebuilds the list from the meal's food vector, whose entries are String arrays with the name
   * at index 0. Entries are shown newest first. With foods A, B and C added in that order, h = 0
   * reads V[2] and the list shows C, B, A. JList2_valueChanged depends on this reversal to map a
   * list row back to its entry.
   */
  private void updateJList2() {
    Vector   V = CurrentMeal.getFoodVector();
    String[] tempString = new String[V.size()];

    // list the most recently added food first
    for (int h = 0; h < V.size(); h++) {
      tempString[h] =
        ((String[]) V.elementAt(V.size() - h - 1))[0];
    }

    stringComboBoxModel4.setItems(tempString);

    // Selecting the top row makes the newest food current, and an empty meal clears the selection.
    // The direct call below still runs when setSelectedIndex fires no event, for example when row
    // 0 was already selected. This keeps the fields refreshed after every rebuild.
    if (tempString.length > 0) {
      JList2.setSelectedIndex(0);
    } else {
      JList2.setSelectedIndex(-1);
    }

    JList2_valueChanged(null);
  }

  /**
   * Recomputes every number column from three sources: CurrentMeal, the meals stored for
   * SessionStore.CurrentDate, and SessionStore.CurrentFood. Values are shown as whole numbers via
   * Math.round, so 12.5 shows as 13 and 12.4 as 12.
   */
  private void updateFields() {
    System.out.println(
      "\nupdateFields()>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

    float mealTotalCabs       = CurrentMeal.getTotalCarbs();
    float mealTotalSugar      = CurrentMeal.getTotalSugar();
    float mealTotalFat        = CurrentMeal.getTotalFat();
    float mealTotalProtein    = CurrentMeal.getTotalProtein();
    float mealTotalCalories   = CurrentMeal.getTotalCalories();

    JTextField6.setText("" + Math.round(mealTotalCabs));
    JTextField7.setText("" + Math.round(mealTotalSugar));
    JTextField8.setText("" + Math.round(mealTotalFat));
    JTextField9.setText("" + Math.round(mealTotalProtein));
    JTextField20.setText("" + Math.round(mealTotalCalories));

    // Start and end are both set to the instant of SessionStore.CurrentDate.
    // MealControl.getSelectedMealVector decides which meals count for that day. This reads
    // CurrentDate, while init() dates the meal from MealDate.
    Date               D = SessionStore.CurrentDate.getTime();

    GregorianCalendar  StartDate = new GregorianCalendar();
    GregorianCalendar  EndDate = new GregorianCalendar();
    StartDate.setTime(D);
    EndDate.setTime(D);

    Vector V = MealControl.getSelectedMealVector(StartDate, EndDate);
    int    t = V.size();

    // Day totals start from the working meal's totals and add the totals of every meal returned
    // for the day.
    float todayTotalCarbs      = mealTotalCabs;
    float todayTotalSugar      = mealTotalSugar;
    float todayTotalFat        = mealTotalFat;
    float todayTotalProtein    = mealTotalProtein;
    float todayTotalCalories   = mealTotalCalories;

    for (int i = 0; i < t; i++) {
      todayTotalCarbs += ((Meal) V.elementAt(i)).getTotalCarbs();
      todayTotalSugar += ((Meal) V.elementAt(i)).getTotalSugar();
      todayTotalFat += ((Meal) V.elementAt(i)).getTotalFat();
      todayTotalProtein += ((Meal) V.elementAt(i)).getTotalProtein();
      todayTotalCalories   += ((Meal) V.elementAt(i)).getTotalCalories();
    }

    JTextField12.setText("" + Math.round(todayTotalCarbs));
    JTextField14.setText("" + Math.round(todayTotalSugar));
    JTextField16.setText("" + Math.round(todayTotalFat));
    JTextField18.setText("" + Math.round(todayTotalProtein));
    JTextField21.setText("" + Math.round(todayTotalCalories));

    float f01;
    float f02;
    float f03;
    float f04;
    float f05;

    float goal_Carbs         = UserInfoControl.CurrentUser.getTargetCarbs();
    float goal_Sugar         = UserInfoControl.CurrentUser.getTargetSugar();
    float goal_Fat           = UserInfoControl.CurrentUser.getTargetFat();
    float goal_Protein       = UserInfoControl.CurrentUser.getTargetProtein();
    float goal_Calories = UserInfoControl.CurrentUser.getTargetCalories();

    // Percent of goal is 100 * day total / target. For example, 150 g of carbs against a 300 g
    // target gives 50%. A target of zero or less shows 0% instead of dividing by it.
    if (goal_Carbs > 0) {
      f01 = (100 * todayTotalCarbs) / goal_Carbs;
    } else {
      f01 = 0;
    }

    if (goal_Sugar > 0) {
      f02 = (100 * todayTotalSugar) / goal_Sugar;
    } else {
      f02 = 0;
    }

    if (goal_Fat > 0) {
      f03 = (100 * todayTotalFat) / goal_Fat;
    } else {
      f03 = 0;
    }

    if (goal_Protein > 0) {
      f04 = (100 * todayTotalProtein) / goal_Protein;
    } else {
      f04 = 0;
    }

    if (goal_Calories > 0)
      f05 = (100 * todayTotalCalories) / goal_Calories;
    else 
    {
      f05 = 0;
    }
    
    JLabel18.setText("" + Math.round(f01) + "%");
    JLabel19.setText("" + Math.round(f02) + "%");
    JLabel20.setText("" + Math.round(f03) + "%");
    JLabel21.setText("" + Math.round(f04) + "%");
    JLabel22.setText("" + Math.round(f05) + "%");

    // The item column uses the actual values of the current food at the amount last set on it. It
    // is blank when no food is current.
    if (SessionStore.CurrentFood != null) {
      JTextField2.setText("" +
        Math.round(SessionStore.CurrentFood.getActualCarbs()));
      JTextField3.setText("" +
        Math.round(SessionStore.CurrentFood.getActualSugar()));
      JTextField4.setText("" +
        Math.round(SessionStore.CurrentFood.getActualFat()));
      JTextField5.setText("" +
        Math.round(SessionStore.CurrentFood.getActualProtein()));
      JTextField10.setText("" + Math.round(SessionStore.CurrentFood.getActualCalories()));
    } else {
      JTextField2.setText("");
      JTextField3.setText("");
      JTextField4.setText("");
      JTextField5.setText("");
      JTextField10.setText("");
    }

    System.out.println(
      "updateFields()<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\n");
  }

  /**
   * Forwards JList2 selection events to JList2_valueChanged. The source check keeps the handler
   * tied to that list only.
   */
  class SymListSelection implements javax.swing.event.ListSelectionListener
  {
    //~ Methods

    public void valueChanged(javax.swing.event.ListSelectionEvent event) {
      Object object = event.getSource();

      if (object == JList2) {
        JList2_valueChanged(event);
      }
    }
  }

  /**
   * Makes the selected entry the current food and fills both amount fields from the amount stored
   * in the meal. CurrentFood is cleared first. If the name is in neither definition list, it stays
   * null and the item column goes blank, while JLabel26 keeps its previous text. The event is
   * never read, so updateJList2 passes null.
   */
  void JList2_valueChanged(javax.swing.event.ListSelectionEvent event) {
    System.out.println(
      "JList2_ValueChanged()...............................................................\n\n");
    SessionStore.CurrentFood = null;

    String S = (String) JList2.getSelectedValue();

    if (S == null) {
      updateFields();

      return;
    }

    System.out.println("S = " + S);

    FoodDef tempFood = null;

    // Lookup order matches JButton6: the user's own definitions first, then NDB, with the first
    // case-insensitive name match used.
    for (int i = 0; i < FoodDefControl.MyFoodDefVector.size(); i++) {
      tempFood = (FoodDef) FoodDefControl.MyFoodDefVector.elementAt(i);

      if (S.equalsIgnoreCase(tempFood.getFoodNameLong())) {
        SessionStore.CurrentFood = new Food();
        SessionStore.CurrentFood.setFoodDef(tempFood);

        break;
      }
    }

    // search NDB database
    if (SessionStore.CurrentFood == null) {
      for (int i = 0; i < FoodDefControl.NDBFoodDefVector.size(); i++) {
        tempFood =
          (FoodDef) FoodDefControl.NDBFoodDefVector.elementAt(i);

        if (S.equalsIgnoreCase(tempFood.getFoodNameLong())) {
          SessionStore.CurrentFood = new Food();
          SessionStore.CurrentFood.setFoodDef(tempFood);

          break;
        }
      }
    }

    // Maps the list row back to its meal entry by undoing the newest-first order. With three
    // entries and the top row selected (t = 0), it reads V[2]. Index 1 of that entry holds the
    // stored amount as text. It becomes the food's actual weight amount, the same quantity
    // JButton5 sets in grams.
    if (SessionStore.CurrentFood != null) {
      Vector   V = CurrentMeal.getFoodVector();
      int      t = JList2.getSelectedIndex();
      String[] temp =
        (String[]) V.elementAt((V.size() - 1 - t));
      float f = Float.parseFloat(temp[1]);
      SessionStore.CurrentFood.setActualWeightMeasueAmount(f);
      System.out.println(SessionStore.CurrentFood.toString());

      JLabel26.setText(SessionStore.CurrentFood.getFoodDef().getFoodNameLong());
      JTextField1.setEditable(true);
      JTextField11.setEditable(true);
      f = SessionStore.CurrentFood.getActualWeightMeasueAmount();
      // Rounded to one decimal for display, so 123.456 becomes round(1234.56) / 10 = 123.5.
      f = Math.round(f * 10.0f) / 10.0f;
      JTextField1.setText("" + f);

      // The portion field reverses JButton5's conversion, using the same first weight measure. For
      // example, 360 g of a food whose 1 unit weighs 240 g gives (1 * 360) / 240 = 1.5.
      float pSize =
        ((FoodWeightMeasure) SessionStore.CurrentFood.getFoodDef()
          .getWeightMeasureVector().elementAt(0)).getAmount();
      float pWeight =
        ((FoodWeightMeasure) SessionStore.CurrentFood.getFoodDef()
          .getWeightMeasureVector().elementAt(0)).getGramWeight();
      String description =
        ((FoodWeightMeasure) SessionStore.CurrentFood.getFoodDef()
          .getWeightMeasureVector().elementAt(0)).getDescription();

      // convert grams back to portion units
      f = (pSize * SessionStore.CurrentFood.getActualWeightMeasueAmount()) / pWeight;
      f = Math.round(f * 10.0f) / 10.0f;
      JTextField11.setText("" + f);

      JLabel17.setText(description);
    }

    updateFields();
  }

  /**
   * Shows the shared food picker and then reads SessionStore.CurrentFood, so it relies on that
   * field holding the picker's result once setVisible returns. With no food, the name, amounts and
   * unit label are cleared and both amount fields become read-only. With a food, the fields show
   * one listed portion as the default: the first measure's gram weight and its amount, for example
   * 240 and 1. The item column is not refreshed here.
   */
  void JButton4_actionPerformed(java.awt.event.ActionEvent event) {
    SessionStore.FoodPicker.setVisible(true);

    if (SessionStore.CurrentFood == null) {
      JLabel26.setText("");
      JTextField1.setText("");
      JTextField11.setText("");
      JLabel17.setText("");
      JTextField1.setEditable(false);
      JTextField11.setEditable(false);
    } else {
      System.out.println(SessionStore.CurrentFood.toString());
      JTextField1.setEditable(true);
      JTextField11.setEditable(true);

      float   pSize = ((FoodWeightMeasure) SessionStore.CurrentFood.getFoodDef().
        getWeightMeasureVector().elementAt(0)).getAmount();
      float   pWeight = ((FoodWeightMeasure) SessionStore.CurrentFood.getFoodDef().
          getWeightMeasureVector().elementAt(0)).getGramWeight();
      String  description =
        ((FoodWeightMeasure) SessionStore.CurrentFood.getFoodDef().getWeightMeasureVector()
                                    .elementAt(0)).getDescription();

      JLabel26.setText(SessionStore.CurrentFood.getFoodDef().getFoodNameLong());
      JTextField1.setText("" + pWeight);
      JTextField11.setText("" + pSize);
      JLabel17.setText(description);
    }
  }

  class SymItem implements java.awt.event.ItemListener
  {
    //~ Methods

    public void itemStateChanged(java.awt.event.ItemEvent event) {
    }
  }

  /**
   * Works like JButton4, but builds and initialises a new frequent-foods dialog on each press.
   * When no food comes back, the fields are cleared but keep whatever editable state they had.
   */
  void JButton7_actionPerformed(java.awt.event.ActionEvent event) {
    FqFoodDialog FqFoodPicker = new FqFoodDialog(true);
    FqFoodPicker.init();
    FqFoodPicker.setVisible(true);

    if (SessionStore.CurrentFood == null) {
      JLabel26.setText("");
      JTextField1.setText("");
      JTextField11.setText("");
      JLabel17.setText("");
    } else {
      JTextField1.setEditable(true);
      JTextField11.setEditable(true);
      float   pSize = ((FoodWeightMeasure) SessionStore.CurrentFood.getFoodDef().
        getWeightMeasureVector().elementAt(0)).getAmount();
      float   pWeight = ((FoodWeightMeasure) SessionStore.CurrentFood.getFoodDef().
          getWeightMeasureVector().elementAt(0)).getGramWeight();
      String  description =
        ((FoodWeightMeasure) SessionStore.CurrentFood.getFoodDef().getWeightMeasureVector()
                                    .elementAt(0)).getDescription();

      JLabel26.setText(SessionStore.CurrentFood.getFoodDef().getFoodNameLong());
      JTextField1.setText("" + pWeight);
      JTextField11.setText("" + pSize);
      JLabel17.setText(description);
    }
  }

  /**
   * Appends the current food's long name, not its definition, to FqFoodControl.FqFoodVector.
   * Nothing here checks whether the name is already listed, so pressing twice adds it twice. The
   * meal and the panel's list are unchanged.
   */
  void JButton8_actionPerformed(java.awt.event.ActionEvent event) {
    Warning W = new Warning();

    if (SessionStore.CurrentFood == null) {
      W.setLabel("No food item selected !");
      W.setVisible(true);
    } else {
      FqFoodControl.FqFoodVector.addElement(SessionStore.CurrentFood.getFoodDef()
                                                  .getFoodNameLong());
      W.setLabel("Food added to your Frequent Food List !");
      W.setVisible(true);
    }
  }

  /**
   * Leaves without putting CurrentMeal in either vector. The working meal is replaced the next
   * time init() runs.
   */
  void JButton9_actionPerformed(java.awt.event.ActionEvent event) {
    pe.Back(this, null);
  }
}
