/*
 * Shows a read-only summary of daily nutrition targets that a caller passes in as an array. When
 * the user clicks Save, it copies those targets into the current user's profile and stores the
 * session's new diet. The component tree is built and placed once at construction. Each later init
 * call refills the value labels, and those label texts are the only place the panel keeps the
 * figures. saveNutrient parses them back into integers. Back and Save share one listener and
 * report to the PanelEvent given at construction, and Save persists before it calls Proceed.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.depression.UserInfoControl;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomDiets;
import com.pelnotec.healthengage.fw.util.NumberHelper;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A JPanel with no layout manager, so jbInit places every child itself with setBounds.
 */
public class CollectData11_1 extends JPanel
{
    /**
     * Receives the Back and Proceed navigation calls. It stays null when the no-argument
     * constructor is used, yet both button handlers call it.
     */
    private PanelEvent pe;

    /**
     * Expects at least 26 entries. Index 0 is total weight and 1-3 are the fat, carb and protein
     * percentages. Indexes 4-11 are fat, saturated fat, carbohydrate, sugar, fiber, protein,
     * cholesterol and sodium. Indexes 12-18 are per-meal carbs (breakfast, morning snack, lunch,
     * afternoon snack, dinner, evening snack, other) and 19-25 are the same meals for sugar. Every
     * read happens before any setText, so a shorter array throws ArrayIndexOutOfBoundsException
     * with no label changed. Calling init again refreshes every value label.
     */
    public void init(double [] arr)
    {
        System.out.println("\nCollectData11_1.init()>>>>>>>>>>>>>>>>>>>");
        
        // The (int) casts truncate toward zero, so 42.9 shows and is later saved as 42. Only the
        // three percentages keep their fractions.
        int dailyWeight = (int) arr[0];
        double fatPr = arr[1];
        double carbPr = arr[2];
        double proteinPr = arr[3];
        int totalFat = (int) arr[4];
        int saturatedFat= (int) arr[5];
        int carbohydrate = (int) arr[6];
        int sugar = (int) arr[7];
        int fiber = (int) arr[8];
        int protein = (int) arr[9];
        int cholesterol = (int) arr[10];
        int sodium = (int) arr[11];
        int breakfastCarb = (int) arr[12];
        int morningSnackCarb = (int) arr[13];
        int lunchCarb = (int) arr[14];
        int afternoonSnackCarb = (int) arr[15];
        int dinnerCarb = (int) arr[16];
        int eveningSnackCarb = (int) arr[17];
        int otherSnacksCarb = (int) arr[18];
        int breakfastSug = (int) arr[19];
        int morningSnackSug = (int) arr[20];
        int lunchSug = (int) arr[21];
        int afternoonSnackSug = (int) arr[22];
        int dinnerSug = (int) arr[23];
        int eveningSnackSug = (int) arr[24];
        int otherSnacksSug = (int) arr[25];

        // The percentages go through NumberHelper.formatDouble and get a " %" suffix. saveNutrient
        // never parses these three labels, so the suffix does not affect saving.
        JLabelFatPr.setText(""+NumberHelper.formatDouble(fatPr)+" %");
        JLabelCarbPr.setText(""+NumberHelper.formatDouble(carbPr)+" %");
        JLabelProteinPr.setText(""+NumberHelper.formatDouble(proteinPr)+" %");
        // Writes each percentage to standard output twice: first formatted, then as the raw
        // double.
        System.out.println("\n\n\nfat1  = "+NumberHelper.formatDouble(fatPr));
        System.out.println("carb1 = "+NumberHelper.formatDouble(carbPr));
        System.out.println("prot1 = "+NumberHelper.formatDouble(proteinPr));

        System.out.println("fat2  = "+fatPr);
        System.out.println("carb2 = "+carbPr);
        System.out.println("prot2 = "+proteinPr);
        // Fat calories are 9 per truncated gram, so 70 g of fat gives 630.
        int fatCal=totalFat*9;
        // Uses 9 per gram of fat and 4 per gram of carbohydrate and protein, working from the
        // truncated grams rather than the percentages. For example, fat 70, carbs 250 and protein
        // 90 give 630 + 1000 + 360 = 1990. The result is int arithmetic, and this label is what
        // saveNutrient later stores as the calorie target.
        int totalCal=totalFat*9+carbohydrate*4+protein*4;

        JLabelFatCal.setText(""+fatCal);
        JLabelTotalCal.setText(""+totalCal);
        JLabelTotalWeight.setText(""+dailyWeight);

        JLabelFat.setText(""+totalFat);
        JLabelSaturatedFat.setText(""+saturatedFat);
        JLabelCholesterol.setText(""+cholesterol);
        JLabelSodium.setText(""+sodium);
        JLabelCarbohudrate.setText(""+carbohydrate);
        JLabelSugar.setText(""+sugar);
        JLabelFiber.setText(""+fiber);
        JLabelProtein.setText(""+protein);

        JLabelBreakfastCarb.setText(""+breakfastCarb);
        JLabelMorningSnackCarb.setText(""+morningSnackCarb);
        JLabelLunchCarb.setText(""+lunchCarb);
        JLabelAfternoonSnackCarb.setText(""+afternoonSnackCarb);
        JLabelDinnerCarb.setText(""+dinnerCarb);
        JLabelEveningSnackCarb.setText(""+eveningSnackCarb);
        JLabelOtherSnacksCarb.setText(""+otherSnacksCarb);
        // The carb column's Total shows arr[6], the daily carbohydrate figure, not a sum of the
        // seven meal values. It only matches that sum when the caller's numbers add up.
        JLabelTotalCarb.setText(""+carbohydrate);
        JLabelBreakfastSug.setText(""+breakfastSug);
        JLabelMorningSnackSug.setText(""+morningSnackSug);
        JLabelLunchSug.setText(""+lunchSug);
        JLabelAfternoonSnackSug.setText(""+afternoonSnackSug);
        JLabelDinnerSug.setText(""+dinnerSug);
        JLabelEveningSnackSug.setText(""+eveningSnackSug);
        JLabelOtherSnacksSug.setText(""+otherSnacksSug);
        // Likewise, the sugar Total is arr[7] rather than a sum of arr[19] through arr[25].
        JLabelTotalSug.setText(""+sugar);
    }

    /**
     * JButton1 is Back and JButton2 is Save; the labels and listener are wired in jbInit.
     */
    JButton JButton1 = new JButton();
    JButton JButton2 = new JButton();

    /**
     * Fixed headings for the two blocks and their column titles; jbInit sets their text.
     */
    JLabel JLabel1 = new JLabel();
    JLabel JLabel2 = new JLabel();
    JLabel JLabel3 = new JLabel();
    JLabel JLabel4 = new JLabel();
    JLabel JLabel5 = new JLabel();
    JLabel JLabel6 = new JLabel();
    JLabel JLabel7 = new JLabel();

    /**
     * Labels that jbInit turns into thin gray horizontal rules. The 1_x set sits in the left block
     * and the 2_x set in the right block.
     */
    JLabel JLabel1_1 = new JLabel();
    JLabel JLabel1_2 = new JLabel();
    JLabel JLabel1_3 = new JLabel();
    JLabel JLabel1_4 = new JLabel();
    JLabel JLabel2_1 = new JLabel();
    JLabel JLabel2_2 = new JLabel();
    JLabel JLabel2_3 = new JLabel();
    JLabel JLabel2_4 = new JLabel();

    /**
     * Meal row captions for the left block, top to bottom; DayT is the bold Total row.
     */
    JLabel JLabelDay1 = new JLabel();
    JLabel JLabelDay2 = new JLabel();
    JLabel JLabelDay3 = new JLabel();
    JLabel JLabelDay4 = new JLabel();
    JLabel JLabelDay5 = new JLabel();
    JLabel JLabelDay6 = new JLabel();
    JLabel JLabelDay7 = new JLabel();
    JLabel JLabelDayT = new JLabel();

    /**
     * The "g" unit suffixes beside each carb value.
     */
    JLabel JLabelDay1_c = new JLabel();
    JLabel JLabelDay2_c = new JLabel();
    JLabel JLabelDay3_c = new JLabel();
    JLabel JLabelDay4_c = new JLabel();
    JLabel JLabelDay5_c = new JLabel();
    JLabel JLabelDay6_c = new JLabel();
    JLabel JLabelDay7_c = new JLabel();
    JLabel JLabelDayT_c = new JLabel();

    /**
     * The "g" unit suffixes beside each sugar value.
     */
    JLabel JLabelDay1_s = new JLabel();
    JLabel JLabelDay2_s = new JLabel();
    JLabel JLabelDay3_s = new JLabel();
    JLabel JLabelDay4_s = new JLabel();
    JLabel JLabelDay5_s = new JLabel();
    JLabel JLabelDay6_s = new JLabel();
    JLabel JLabelDay7_s = new JLabel();
    JLabel JLabelDayT_s = new JLabel();

    /**
     * Unit suffixes for the nutrient list: "mg" for Nut3 and Nut4 (cholesterol, sodium) and "g"
     * for the rest.
     */
    JLabel JLabelNut1_g = new JLabel();
    JLabel JLabelNut2_g = new JLabel();
    JLabel JLabelNut3_g = new JLabel();
    JLabel JLabelNut4_g = new JLabel();
    JLabel JLabelNut5_g = new JLabel();
    JLabel JLabelNut6_g = new JLabel();
    JLabel JLabelNut7_g = new JLabel();
    JLabel JLabelNut8_g = new JLabel();

    /**
     * Captions for the eight nutrient rows, in display order from Total Fat down to Protein.
     */
    JLabel JLabelNut1 = new JLabel();
    JLabel JLabelNut2 = new JLabel();
    JLabel JLabelNut3 = new JLabel();
    JLabel JLabelNut4 = new JLabel();
    JLabel JLabelNut5 = new JLabel();
    JLabel JLabelNut6 = new JLabel();
    JLabel JLabelNut7 = new JLabel();
    JLabel JLabelNut8 = new JLabel();

    /**
     * Value labels that init fills and saveNutrient reads back with Integer.parseInt. Any text
     * other than a plain integer makes saving throw. The Total labels are display only.
     */
    JLabel JLabelBreakfastCarb = new JLabel();
    JLabel JLabelMorningSnackCarb = new JLabel();
    JLabel JLabelLunchCarb = new JLabel();
    JLabel JLabelAfternoonSnackCarb = new JLabel();
    JLabel JLabelDinnerCarb = new JLabel();
    JLabel JLabelEveningSnackCarb = new JLabel();
    JLabel JLabelOtherSnacksCarb = new JLabel();
    JLabel JLabelTotalCarb = new JLabel();

    /**
     * The sugar counterparts of the per-meal carb labels. The same plain-integer rule applies, and
     * JLabelTotalSug is not read back.
     */
    JLabel JLabelBreakfastSug = new JLabel();
    JLabel JLabelMorningSnackSug = new JLabel();
    JLabel JLabelLunchSug = new JLabel();
    JLabel JLabelAfternoonSnackSug = new JLabel();
    JLabel JLabelDinnerSug = new JLabel();
    JLabel JLabelEveningSnackSug = new JLabel();
    JLabel JLabelOtherSnacksSug = new JLabel();
    JLabel JLabelTotalSug = new JLabel();

    /**
     * saveNutrient reads back every label here except JLabelCarbohudrate and JLabelSugar, which
     * are shown but not saved from this panel.
     */
    JLabel JLabelFat = new JLabel();
    JLabel JLabelSaturatedFat = new JLabel();
    JLabel JLabelCholesterol = new JLabel();
    JLabel JLabelSodium = new JLabel();
    JLabel JLabelCarbohudrate = new JLabel();
    JLabel JLabelSugar = new JLabel();
    JLabel JLabelFiber = new JLabel();
    JLabel JLabelProtein = new JLabel();
    /**
     * Formatted percentage labels; never parsed.
     */
    JLabel JLabelFatPr = new JLabel();
    JLabel JLabelCarbPr = new JLabel();
    JLabel JLabelProteinPr = new JLabel();

    /**
     * Of the summary figures, only JLabelTotalCal is parsed back when saving. Fat calories and
     * total weight are display only.
     */
    JLabel JLabelFatCal = new JLabel();
    JLabel JLabelTotalCal = new JLabel();
    JLabel JLabelTotalWeight = new JLabel();
    JLabel JLabelFatCalName = new JLabel();
    JLabel JLabelTotalCalName = new JLabel();
    JLabel JLabelTotalWeightName = new JLabel();
    JLabel JLabelTotalWeight_g = new JLabel();

    /**
     * Builds the whole component tree. An exception from jbInit is only printed, which leaves
     * whatever part was built before the failure.
     */
    public CollectData11_1()
    {
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Chains to the no-argument constructor first, so the layout exists before pe is set. This is
     * the constructor that makes the buttons usable.
     */
    public CollectData11_1(PanelEvent evt)
    {
        this();
        pe = evt;
    }

    /**
     * Works in three passes: add every child, style each one, then position each one with absolute
     * bounds. Since no layout manager runs, a child shows only once its setBounds call gives it a
     * non-zero size.
     */
    private void jbInit() throws Exception
    {
        // With a null layout, every child keeps exactly the bounds given below. Moving or resizing
        // anything means editing those coordinates by hand.
        setLayout(null);
        setBackground(new Color(224,234,244));
        setForeground(Color.black);
        setFont(new Font("SansSerif", Font.PLAIN, 11));
        // The panel's preferred area is 700 by 370. The setBounds call at the end of this method
        // sets the same size and also the location.
        setSize(700,370);

        add(JLabel1_1);
        add(JLabel1_2);
        add(JLabel1_3);
        add(JLabel1_4);
        add(JLabel2_1);
        add(JLabel2_2);
        add(JLabel2_3);
        add(JLabel2_4);

        add(JLabel1);
        add(JLabel2);
        add(JLabel3);
        add(JLabel4);
        add(JLabel5);
        add(JLabel6);
        add(JLabel7);

        add(JLabelDay1);
        add(JLabelDay2);
        add(JLabelDay3);
        add(JLabelDay4);
        add(JLabelDay5);
        add(JLabelDay6);
        add(JLabelDay7);
        add(JLabelDayT);

        add(JLabelDay1_c);
        add(JLabelDay2_c);
        add(JLabelDay3_c);
        add(JLabelDay4_c);
        add(JLabelDay5_c);
        add(JLabelDay6_c);
        add(JLabelDay7_c);
        add(JLabelDayT_c);

        add(JLabelDay1_s);
        add(JLabelDay2_s);
        add(JLabelDay3_s);
        add(JLabelDay4_s);
        add(JLabelDay5_s);
        add(JLabelDay6_s);
        add(JLabelDay7_s);
        add(JLabelDayT_s);

        add(JLabelNut1);
        add(JLabelNut2);
        add(JLabelNut3);
        add(JLabelNut4);
        add(JLabelNut5);
        add(JLabelNut6);
        add(JLabelNut7);
        add(JLabelNut8);

        add(JLabelNut1_g);
        add(JLabelNut2_g);
        add(JLabelNut3_g);
        add(JLabelNut4_g);
        add(JLabelNut5_g);
        add(JLabelNut6_g);
        add(JLabelNut7_g);
        add(JLabelNut8_g);


        add(JLabelBreakfastCarb);
        add(JLabelMorningSnackCarb);
        add(JLabelLunchCarb);
        add(JLabelAfternoonSnackCarb);
        add(JLabelDinnerCarb);
        add(JLabelEveningSnackCarb);
        add(JLabelOtherSnacksCarb);
        add(JLabelTotalCarb);

        add(JLabelBreakfastSug);
        add(JLabelMorningSnackSug);
        add(JLabelLunchSug);
        add(JLabelAfternoonSnackSug);
        add(JLabelDinnerSug);
        add(JLabelEveningSnackSug);
        add(JLabelOtherSnacksSug);
        add(JLabelTotalSug);

        add(JLabelFat);
        add(JLabelSaturatedFat);
        add(JLabelCholesterol);
        add(JLabelSodium);
        add(JLabelCarbohudrate);
        add(JLabelSugar);
        add(JLabelFiber);
        add(JLabelProtein);
        add(JLabelFatPr);
        add(JLabelCarbPr);
        add(JLabelProteinPr);

        add(JLabelFatCal);
        add(JLabelTotalCal);

        add(JLabelTotalWeight);
        add(JLabelFatCalName);
        add(JLabelTotalCalName);
        add(JLabelTotalWeightName);
        add(JLabelTotalWeight_g);

        add(JButton1);
        add(JButton2);

        // Gray text on an opaque gray background hides the placeholder text. Combined with the
        // 1-pixel height set later, each of these labels paints as a solid rule.
        JLabel1_1.setText("jlabel");
        JLabel1_1.setOpaque(true);
        JLabel1_1.setBackground(Color.gray);
        JLabel1_1.setForeground(Color.gray);

        JLabel1_2.setText("jlabel");
        JLabel1_2.setOpaque(true);
        JLabel1_2.setBackground(Color.gray);
        JLabel1_2.setForeground(Color.gray);

        JLabel1_3.setText("jlabel");
        JLabel1_3.setOpaque(true);
        JLabel1_3.setBackground(Color.gray);
        JLabel1_3.setForeground(Color.gray);

        JLabel1_4.setText("jlabel");
        JLabel1_4.setOpaque(true);
        JLabel1_4.setBackground(Color.gray);
        JLabel1_4.setForeground(Color.gray);

        JLabel2_1.setText("jlabel");
        JLabel2_1.setOpaque(true);
        JLabel2_1.setBackground(Color.gray);
        JLabel2_1.setForeground(Color.gray);

        JLabel2_2.setText("jlabel");
        JLabel2_2.setOpaque(true);
        JLabel2_2.setBackground(Color.gray);
        JLabel2_2.setForeground(Color.gray);

        JLabel2_3.setText("jlabel");
        JLabel2_3.setOpaque(true);
        JLabel2_3.setBackground(Color.gray);
        JLabel2_3.setForeground(Color.gray);

        JLabel2_4.setText("jlabel");
        JLabel2_4.setOpaque(true);
        JLabel2_4.setBackground(Color.gray);
        JLabel2_4.setForeground(Color.gray);

        // Headings are bold SansSerif 11. Alignment matters because several headings sit directly
        // over value columns.
        JLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel1.setText("Carbohydrate Targets:");
        JLabel1.setForeground(Color.black);
        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabel2.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel2.setText("Daily Nutritional Targets:");
        JLabel2.setForeground(Color.black);
        JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel3.setText("Daily Total");
        JLabel3.setForeground(Color.black);
        JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel4.setText("Total Carbs");
        JLabel4.setForeground(Color.black);
        JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel5.setText("Sugar");
        JLabel5.setForeground(Color.black);
        JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabel6.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel6.setText("Daily Target");
        JLabel6.setForeground(Color.black);
        JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel7.setText("Daily Caloric Intake %");
        JLabel7.setForeground(Color.black);
        JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelDay1.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay1.setText("Breakfast:");
        JLabelDay1.setForeground(Color.black);
        JLabelDay1.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDay2.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay2.setText("Morning Snack:");
        JLabelDay2.setForeground(Color.black);
        JLabelDay2.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDay3.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay3.setText("Lunch:");
        JLabelDay3.setForeground(Color.black);
        JLabelDay3.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDay4.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay4.setText("Afternoon Snack:");
        JLabelDay4.setForeground(Color.black);
        JLabelDay4.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDay5.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay5.setText("Dinner:");
        JLabelDay5.setForeground(Color.black);
        JLabelDay5.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDay6.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay6.setText("Evening Snack:");
        JLabelDay6.setForeground(Color.black);
        JLabelDay6.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDay7.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay7.setText("Other Snack:");
        JLabelDay7.setForeground(Color.black);
        JLabelDay7.setFont(new Font("SansSerif", Font.PLAIN, 11));

        // Only the Total caption is bold among the meal rows, which sets it apart below the lower
        // rule.
        JLabelDayT.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDayT.setText("Total");
        JLabelDayT.setForeground(Color.black);
        JLabelDayT.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelDay1_c.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay1_c.setText("g");
        JLabelDay1_c.setForeground(Color.black);
        JLabelDay1_c.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDay2_c.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay2_c.setText("g");
        JLabelDay2_c.setForeground(Color.black);
        JLabelDay2_c.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDay3_c.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay3_c.setText("g");
        JLabelDay3_c.setForeground(Color.black);
        JLabelDay3_c.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDay4_c.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay4_c.setText("g");
        JLabelDay4_c.setForeground(Color.black);
        JLabelDay4_c.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDay5_c.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay5_c.setText("g");
        JLabelDay5_c.setForeground(Color.black);
        JLabelDay5_c.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDay6_c.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay6_c.setText("g");
        JLabelDay6_c.setForeground(Color.black);
        JLabelDay6_c.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDay7_c.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay7_c.setText("g");
        JLabelDay7_c.setForeground(Color.black);
        JLabelDay7_c.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDayT_c.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDayT_c.setText("g");
        JLabelDayT_c.setForeground(Color.black);
        JLabelDayT_c.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDay1_s.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay1_s.setText("g");
        JLabelDay1_s.setForeground(Color.black);
        JLabelDay1_s.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDay2_s.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay2_s.setText("g");
        JLabelDay2_s.setForeground(Color.black);
        JLabelDay2_s.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDay3_s.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay3_s.setText("g");
        JLabelDay3_s.setForeground(Color.black);
        JLabelDay3_s.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDay4_s.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay4_s.setText("g");
        JLabelDay4_s.setForeground(Color.black);
        JLabelDay4_s.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDay5_s.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay5_s.setText("g");
        JLabelDay5_s.setForeground(Color.black);
        JLabelDay5_s.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDay6_s.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay6_s.setText("g");
        JLabelDay6_s.setForeground(Color.black);
        JLabelDay6_s.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDay7_s.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDay7_s.setText("g");
        JLabelDay7_s.setForeground(Color.black);
        JLabelDay7_s.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelDayT_s.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelDayT_s.setText("g");
        JLabelDayT_s.setForeground(Color.black);
        JLabelDayT_s.setFont(new Font("SansSerif", Font.PLAIN, 11));

        // Total Fat, Carbohydrates and Protein are bold because they are the three rows that also
        // carry a percentage. Their sub-rows are plain and indented later.
        JLabelNut1.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelNut1.setText("Total Fat:");
        JLabelNut1.setForeground(Color.black);
        JLabelNut1.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelNut2.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelNut2.setText("Saturated Fat:");
        JLabelNut2.setForeground(Color.black);
        JLabelNut2.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelNut3.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelNut3.setText("Cholesterol:");
        JLabelNut3.setForeground(Color.black);
        JLabelNut3.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelNut4.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelNut4.setText("Sodium:");
        JLabelNut4.setForeground(Color.black);
        JLabelNut4.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelNut5.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelNut5.setText("Carbohydrates:");
        JLabelNut5.setForeground(Color.black);
        JLabelNut5.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelNut6.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelNut6.setText("Sugar:");
        JLabelNut6.setForeground(Color.black);
        JLabelNut6.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelNut7.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelNut7.setText("Fiber:");
        JLabelNut7.setForeground(Color.black);
        JLabelNut7.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelNut8.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelNut8.setText("Protein:");
        JLabelNut8.setForeground(Color.black);
        JLabelNut8.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelNut1_g.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelNut1_g.setText("g");
        JLabelNut1_g.setForeground(Color.black);
        JLabelNut1_g.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelNut2_g.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelNut2_g.setText("g");
        JLabelNut2_g.setForeground(Color.black);
        JLabelNut2_g.setFont(new Font("SansSerif", Font.PLAIN, 11));

        // Cholesterol and sodium are shown in milligrams, unlike the gram-based rows around them.
        JLabelNut3_g.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelNut3_g.setText("mg");
        JLabelNut3_g.setForeground(Color.black);
        JLabelNut3_g.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelNut4_g.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelNut4_g.setText("mg");
        JLabelNut4_g.setForeground(Color.black);
        JLabelNut4_g.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelNut5_g.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelNut5_g.setText("g");
        JLabelNut5_g.setForeground(Color.black);
        JLabelNut5_g.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelNut6_g.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelNut6_g.setText("g");
        JLabelNut6_g.setForeground(Color.black);
        JLabelNut6_g.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelNut7_g.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelNut7_g.setText("g");
        JLabelNut7_g.setForeground(Color.black);
        JLabelNut7_g.setFont(new Font("SansSerif", Font.PLAIN, 11));

        JLabelNut8_g.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelNut8_g.setText("g");
        JLabelNut8_g.setForeground(Color.black);
        JLabelNut8_g.setFont(new Font("SansSerif", Font.PLAIN, 11));

        // Value labels are right-aligned so the numbers line up against the unit column that sits
        // 10 pixels to their right.
        JLabelBreakfastCarb.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelBreakfastCarb.setForeground(Color.black);
        JLabelBreakfastCarb.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelMorningSnackCarb.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelMorningSnackCarb.setForeground(Color.black);
        JLabelMorningSnackCarb.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelLunchCarb.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelLunchCarb.setForeground(Color.black);
        JLabelLunchCarb.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelAfternoonSnackCarb.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelAfternoonSnackCarb.setForeground(Color.black);
        JLabelAfternoonSnackCarb.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelDinnerCarb.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelDinnerCarb.setForeground(Color.black);
        JLabelDinnerCarb.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelEveningSnackCarb.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelEveningSnackCarb.setForeground(Color.black);
        JLabelEveningSnackCarb.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelOtherSnacksCarb.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelOtherSnacksCarb.setForeground(Color.black);
        JLabelOtherSnacksCarb.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelTotalCarb.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelTotalCarb.setForeground(Color.black);
        JLabelTotalCarb.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelBreakfastSug.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelBreakfastSug.setForeground(Color.black);
        JLabelBreakfastSug.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelMorningSnackSug.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelMorningSnackSug.setForeground(Color.black);
        JLabelMorningSnackSug.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelLunchSug.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelLunchSug.setForeground(Color.black);
        JLabelLunchSug.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelAfternoonSnackSug.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelAfternoonSnackSug.setForeground(Color.black);
        JLabelAfternoonSnackSug.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelDinnerSug.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelDinnerSug.setForeground(Color.black);
        JLabelDinnerSug.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelEveningSnackSug.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelEveningSnackSug.setForeground(Color.black);
        JLabelEveningSnackSug.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelOtherSnacksSug.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelOtherSnacksSug.setForeground(Color.black);
        JLabelOtherSnacksSug.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelTotalSug.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelTotalSug.setForeground(Color.black);
        JLabelTotalSug.setFont(new Font("SansSerif", Font.BOLD, 11));


        // The nutrient values use the same right-aligned bold style as the carb and sugar columns.
        JLabelFat.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelFat.setForeground(Color.black);
        JLabelFat.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelSaturatedFat.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelSaturatedFat.setForeground(Color.black);
        JLabelSaturatedFat.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelCholesterol.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelCholesterol.setForeground(Color.black);
        JLabelCholesterol.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelSodium.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelSodium.setForeground(Color.black);
        JLabelSodium.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelCarbohudrate.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelCarbohudrate.setForeground(Color.black);
        JLabelCarbohudrate.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelSugar.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelSugar.setForeground(Color.black);
        JLabelSugar.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelFiber.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelFiber.setForeground(Color.black);
        JLabelFiber.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelProtein.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelProtein.setForeground(Color.black);
        JLabelProtein.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelFatPr.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelFatPr.setForeground(Color.black);
        JLabelFatPr.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelCarbPr.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelCarbPr.setForeground(Color.black);
        JLabelCarbPr.setFont(new Font("SansSerif", Font.BOLD, 11));

        JLabelProteinPr.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelProteinPr.setForeground(Color.black);
        JLabelProteinPr.setFont(new Font("SansSerif", Font.BOLD, 11));

        // The three summary figures use size 12, one point larger than the rest.
        JLabelFatCal.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelFatCal.setForeground(Color.black);
        JLabelFatCal.setFont(new Font("SansSerif", Font.BOLD, 12));

        JLabelTotalCal.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelTotalCal.setForeground(Color.black);
        JLabelTotalCal.setFont(new Font("SansSerif", Font.BOLD, 12));

        JLabelTotalWeight.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabelTotalWeight.setForeground(Color.black);
        JLabelTotalWeight.setFont(new Font("SansSerif", Font.BOLD, 12));

        JLabelFatCalName.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelFatCalName.setForeground(Color.black);
        JLabelFatCalName.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabelFatCalName.setText("Total Fat Calories:");

        JLabelTotalCalName.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelTotalCalName.setForeground(Color.black);
        JLabelTotalCalName.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabelTotalCalName.setText("Total Calories:");

        JLabelTotalWeightName.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelTotalWeightName.setForeground(Color.black);
        JLabelTotalWeightName.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabelTotalWeightName.setText("Total Weight:");

        JLabelTotalWeight_g.setHorizontalAlignment(SwingConstants.LEFT);
        JLabelTotalWeight_g.setForeground(Color.black);
        JLabelTotalWeight_g.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JLabelTotalWeight_g.setText("g");


        // Back navigates without saving anything.
        JButton1.setText("Back");
        JButton1.setActionCommand("Back");
        JButton1.setBackground(new Color(204,204,204));
        JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));

        JButton2.setText("Save");
        // The button reads "Save", but its action command is "Continue". SymAction dispatches on
        // the source object, so the command string is not consulted here.
        JButton2.setActionCommand("Continue");
        JButton2.setBackground(new Color(204,204,204));
        JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));

        // A single listener instance serves both buttons.
        SymAction lSymAction = new SymAction();
        JButton1.addActionListener(lSymAction);
        JButton2.addActionListener(lSymAction);

        // The left block's rules sit at y 45 under the title, y 75 under the column heads, y 225
        // above the Total row, and y 255 at the bottom. The outer two are 20 pixels wider to the
        // left.
        JLabel1_1.setBounds(30,45,310,1);
        JLabel1_2.setBounds(50,75,290,1);
        JLabel1_3.setBounds(50,225,290,1);
        JLabel1_4.setBounds(30,255,310,1);

        // The right block spans x 380 to 690, with rules at y 45, 75 and 255. It has no rule above
        // a total row.
        JLabel2_1.setBounds(380,45,310,1);
        JLabel2_2.setBounds(400,75,290,1);
        JLabel2_4.setBounds(380,255,310,1);

        // The two block titles sit at y 15, above the first rule; the left block starts at x 30
        // and the right at x 380.
        JLabel1.setBounds(30,15,200,20);
        JLabel2.setBounds(380,15,200,20);

        JLabel3.setBounds(50,50,80,20);
        JLabel4.setBounds(150,50,90,20);
        JLabel5.setBounds(240,50,90,20);
        JLabel6.setBounds(400,50,80,20);
        JLabel7.setBounds(500,50,190,20);

        // Meal rows are 20 pixels apart, from y 80 to 200. Total drops to y 230 to clear the rule
        // at 225.
        JLabelDay1.setBounds(50,80,100,20);
        JLabelDay2.setBounds(50,100,100,20);
        JLabelDay3.setBounds(50,120,100,20);
        JLabelDay4.setBounds(50,140,100,20);
        JLabelDay5.setBounds(50,160,100,20);
        JLabelDay6.setBounds(50,180,100,20);
        JLabelDay7.setBounds(50,200,100,20);
        JLabelDayT.setBounds(50,230,100,20);

        // Carb values occupy x 150 to 210 and are right-aligned, so their digits end just before
        // the unit label at x 220.
        JLabelBreakfastCarb.setBounds(150,80,60,20);
        JLabelMorningSnackCarb.setBounds(150,100,60,20);
        JLabelLunchCarb.setBounds(150,120,60,20);
        JLabelAfternoonSnackCarb.setBounds(150,140,60,20);
        JLabelDinnerCarb.setBounds(150,160,60,20);
        JLabelEveningSnackCarb.setBounds(150,180,60,20);
        JLabelOtherSnacksCarb.setBounds(150,200,60,20);
        JLabelTotalCarb.setBounds(150,230,60,20);

        JLabelDay1_c.setBounds(220,80,20,20);
        JLabelDay2_c.setBounds(220,100,20,20);
        JLabelDay3_c.setBounds(220,120,20,20);
        JLabelDay4_c.setBounds(220,140,20,20);
        JLabelDay5_c.setBounds(220,160,20,20);
        JLabelDay6_c.setBounds(220,180,20,20);
        JLabelDay7_c.setBounds(220,200,20,20);
        JLabelDayT_c.setBounds(220,230,20,20);

        // Sugar values occupy x 240 to 300, with their unit at x 310, mirroring the carb columns
        // 90 pixels further right.
        JLabelBreakfastSug.setBounds(240,80,60,20);
        JLabelMorningSnackSug.setBounds(240,100,60,20);
        JLabelLunchSug.setBounds(240,120,60,20);
        JLabelAfternoonSnackSug.setBounds(240,140,60,20);
        JLabelDinnerSug.setBounds(240,160,60,20);
        JLabelEveningSnackSug.setBounds(240,180,60,20);
        JLabelOtherSnacksSug.setBounds(240,200,60,20);
        JLabelTotalSug.setBounds(240,230,60,20);

        JLabelDay1_s.setBounds(310,80,20,20);
        JLabelDay2_s.setBounds(310,100,20,20);
        JLabelDay3_s.setBounds(310,120,20,20);
        JLabelDay4_s.setBounds(310,140,20,20);
        JLabelDay5_s.setBounds(310,160,20,20);
        JLabelDay6_s.setBounds(310,180,20,20);
        JLabelDay7_s.setBounds(310,200,20,20);
        JLabelDayT_s.setBounds(310,230,20,20);

        // Sub-rows (Saturated Fat, Sugar, Fiber) start at x 410 with width 90. They are indented
        // by 10 pixels but still end at x 500, where the value column begins.
        JLabelNut1.setBounds(400,80,100,20);
        JLabelNut2.setBounds(410,100,90,20);
        JLabelNut3.setBounds(400,120,100,20);
        JLabelNut4.setBounds(400,140,100,20);
        JLabelNut5.setBounds(400,160,100,20);
        JLabelNut6.setBounds(410,180,90,20);
        JLabelNut7.setBounds(410,200,90,20);
        JLabelNut8.setBounds(400,220,100,20);

        // The nutrient values' rows match their captions one-to-one, from y 80 for fat to y 220
        // for protein.
        JLabelFat.setBounds(500,80,60,20);
        JLabelSaturatedFat.setBounds(500,100,60,20);
        JLabelCholesterol.setBounds(500,120,60,20);
        JLabelSodium.setBounds(500,140,60,20);
        JLabelCarbohudrate.setBounds(500,160,60,20);
        JLabelSugar.setBounds(500,180,60,20);
        JLabelFiber.setBounds(500,200,60,20);
        JLabelProtein.setBounds(500,220,60,20);

        JLabelNut1_g.setBounds(570,80,20,20);
        JLabelNut2_g.setBounds(570,100,20,20);
        JLabelNut3_g.setBounds(570,120,20,20);
        JLabelNut4_g.setBounds(570,140,20,20);
        JLabelNut5_g.setBounds(570,160,20,20);
        JLabelNut6_g.setBounds(570,180,20,20);
        JLabelNut7_g.setBounds(570,200,20,20);
        JLabelNut8_g.setBounds(570,220,20,20);

        // The percentages sit at y 80, 160 and 220, the same rows as Total Fat, Carbohydrates and
        // Protein.
        JLabelFatPr.setBounds(620,80,60,20);
        JLabelCarbPr.setBounds(620,160,60,20);
        JLabelProteinPr.setBounds(620,220,60,20);

        // Total weight sits below the left block's bottom rule, at y 270.
        JLabelTotalWeightName.setBounds(50,270,80,20);
        JLabelTotalWeight.setBounds(120,270,60,20);
        JLabelTotalWeight_g.setBounds(190,270,20,20);

        // Fat calories and total calories stack at y 270 and 290 under the right block.
        JLabelFatCalName.setBounds(400,270,150,20);
        JLabelFatCal.setBounds(550,270,60,20);

        JLabelTotalCalName.setBounds(400,290,150,20);
        JLabelTotalCal.setBounds(550,290,60,20);

        // The buttons sit in the bottom corners: Back on the left and Save on the right.
        JButton1.setBounds(18,332,100,20);
        JButton2.setBounds(582,332,100,20);
        
        // Sets the same 700 by 370 size and places the panel at (0, 80) in its parent's
        // coordinates. A layout manager in the parent can still replace that location.
        setBounds(0,80,700,370);
        
        
        System.getProperty("os.name");
        new Color(224,234,244);
        
    }

    /**
     * An inner (non-static) class, so it can compare events against this panel's button fields.
     */
    class SymAction implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            // Matches the event source by reference. An event from any other component falls
            // through both branches and is ignored.
            if (object == JButton1)
            {
                JButton1_actionPerformed();
            }
            else if (object == JButton2)
            {
                JButton2_actionPerformed();
            }
        }
    }

    /**
     * The second argument passed to the PanelEvent is always null from this panel.
     */
    void JButton1_actionPerformed()
    {
        pe.Back(this, null);
    }

    /**
     * Saves first, then hands control on. If saveNutrient throws, for example
     * NumberFormatException from a label init never filled, Proceed is not reached. A failed
     * profile save is caught inside saveNutrient and returns normally, so Proceed still runs after
     * it.
     */
    void JButton2_actionPerformed()
    {
        saveNutrient();
        pe.Proceed(this, null);
    }
    
    /**
     * Requires that init has run, because Integer.parseInt throws NumberFormatException on an
     * empty or non-integer label. Every parse happens before any setter call, so a bad label
     * leaves CurrentUser untouched. The order of work is: copy the targets into the static
     * CurrentUser, persist the profile, then save the diet.
     */
    private void saveNutrient()
    {
        Warning W = new Warning();
        
        // The seven meal values are read in the same top-to-bottom order that init wrote them.
        int breakfastCarb = Integer.parseInt(JLabelBreakfastCarb.getText());
        int morningSnackCarb = Integer.parseInt(JLabelMorningSnackCarb.getText());
        int lunchCarb = Integer.parseInt(JLabelLunchCarb.getText());
        int afternoonSnackCarb = Integer.parseInt(JLabelAfternoonSnackCarb.getText());
        int dinnerCarb = Integer.parseInt(JLabelDinnerCarb.getText());
        int eveningSnackCarb = Integer.parseInt(JLabelEveningSnackCarb.getText());
        int otherSnacksCarb = Integer.parseInt(JLabelOtherSnacksCarb.getText());

        int breakfastSug = Integer.parseInt(JLabelBreakfastSug.getText());
        int morningSnackSug = Integer.parseInt(JLabelMorningSnackSug.getText());
        int lunchSug = Integer.parseInt(JLabelLunchSug.getText());
        int afternoonSnackSug = Integer.parseInt(JLabelAfternoonSnackSug.getText());
        int dinnerSug = Integer.parseInt(JLabelDinnerSug.getText());
        int eveningSnackSug = Integer.parseInt(JLabelEveningSnackSug.getText());
        int otherSnacksSug = Integer.parseInt(JLabelOtherSnacksSug.getText());

        int totalFat = Integer.parseInt(JLabelFat.getText());
        int saturatedFat = Integer.parseInt(JLabelSaturatedFat.getText());
        int cholesterol = Integer.parseInt(JLabelCholesterol.getText());
        int sodium = Integer.parseInt(JLabelSodium.getText());
        int fiber = Integer.parseInt(JLabelFiber.getText());
        int protein = Integer.parseInt(JLabelProtein.getText());

        // The calorie total that init computed from fat, carbohydrate and protein grams.
        int totalCal = Integer.parseInt(JLabelTotalCal.getText());

        // Part01 through Part07 follow the row order breakfast, morning snack, lunch, afternoon
        // snack, dinner, evening snack and other snacks. The sugar setters below use the same
        // order.
        UserInfoControl.CurrentUser.setTargetCarbs_Part01(breakfastCarb);
        UserInfoControl.CurrentUser.setTargetCarbs_Part02(morningSnackCarb);
        UserInfoControl.CurrentUser.setTargetCarbs_Part03(lunchCarb);
        UserInfoControl.CurrentUser.setTargetCarbs_Part04(afternoonSnackCarb);
        UserInfoControl.CurrentUser.setTargetCarbs_Part05(dinnerCarb);
        UserInfoControl.CurrentUser.setTargetCarbs_Part06(eveningSnackCarb);
        UserInfoControl.CurrentUser.setTargetCarbs_Part07(otherSnacksCarb);

        UserInfoControl.CurrentUser.setTargetSugar_Part01(breakfastSug);
        UserInfoControl.CurrentUser.setTargetSugar_Part02(morningSnackSug);
        UserInfoControl.CurrentUser.setTargetSugar_Part03(lunchSug);
        UserInfoControl.CurrentUser.setTargetSugar_Part04(afternoonSnackSug);
        UserInfoControl.CurrentUser.setTargetSugar_Part05(dinnerSug);
        UserInfoControl.CurrentUser.setTargetSugar_Part06(eveningSnackSug);
        UserInfoControl.CurrentUser.setTargetSugar_Part07(otherSnacksSug);

        // Six daily nutrient targets are set here. Total carbohydrate and total sugar are carried
        // only through the per-meal parts above.
        UserInfoControl.CurrentUser.setTargetFat(totalFat);
        UserInfoControl.CurrentUser.setTargetSatFat(saturatedFat);
        UserInfoControl.CurrentUser.setTargetCholesterol(cholesterol);
        UserInfoControl.CurrentUser.setTargetSodium(sodium);
        UserInfoControl.CurrentUser.setTargetFiber(fiber);
        UserInfoControl.CurrentUser.setTargetProtein(protein);

        // The computed calorie total is what gets passed to setTargetActivityCalories.
        UserInfoControl.CurrentUser.setTargetActivityCalories(totalCal);

        // By this point the setters have already changed CurrentUser in memory. If this save
        // throws, the new targets stay in memory but are not written.
        try
        {
            UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // The warning is shown first and its text set afterward; the exception detail goes
            // only to the stack trace.
            W.setVisible(true);
            W.setLabel("Couldn't get user profile from remote database!");
            // Returning here skips saveDiet, so the diet is stored only after the profile save
            // succeeds.
            return;
        }

        // Runs only when the profile save did not throw.
        saveDiet();

    }
    
    /**
     * Stores the diet held in SessionStore.newDiet, then makes it the current FoodModule diet. Any
     * exception is printed and shown in a warning dialog, but the panel still proceeds, and the
     * FoodModule setting is not updated if saveInDB throws first.
     */
    private void saveDiet()
    {
        try
        {
            TableCustomDiets tableDiets = new TableCustomDiets();
            // A fresh table object is created and initialised on every call, before saveInDB uses
            // it.
            tableDiets.init();
            // The diet is taken from SessionStore at save time, so whatever an earlier panel left
            // there is what gets stored.
            Diet diet = SessionStore.newDiet;
            tableDiets.saveInDB(diet);
            FoodModule.getSettings().setDiet(diet);
        }
        catch (Exception ex)
        {
            // Prints only the exception's toString with an "Err333" prefix, not a full stack trace
            // as saveNutrient does.
            System.out.println("Err333: "+ex);
            Warning W = new Warning();
            W.setVisible(true);
            W.setLabel("Couldn't save the diet!");
        }
    }
}
