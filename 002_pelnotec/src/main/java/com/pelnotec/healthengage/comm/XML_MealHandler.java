/*
 * SAX callback handler that rebuilds Meal objects, each with its list of Food items, from stored
 * meal XML. startElement opens a fresh Meal on each Meal tag and a fresh Food on each Food tag.
 * endElement takes the text gathered in the base class's accumulator and sets the matching field
 * on the current Meal (M tags) or Food (F tags). On a closing Food or Meal tag it files the
 * finished object into its parent list. F1 to F3 are held in fields until the Food closes, where
 * they choose the FoodDef lookup; callers read MealVector once parsing ends.
 */
package com.pelnotec.healthengage.comm;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.xml.sax.AttributeList;

public class XML_MealHandler extends XML_FireBaseHandler
{
    private static Logger logger = Logger.getLogger(XML_MealHandler.class);

    /**
     * Starting with real instances means an M or F tag that appears before any Meal or Food tag
     * sets fields on a throwaway object instead of failing on null.
     */
    private Meal CurrentMeal = new Meal();
    private Vector CurrentFoodVector = new Vector();
    private Food CurrentFood = new Food();

    /**
     * These hold the food reference read from F1, F2 and F3 until the Food closes. They are not
     * reset per Food, so a Food lacking one of these tags reuses the value from the previous Food.
     */
    private int currentFoodCategory;
    private int currentNDB_ID;
    private long currentMyFood_ID;

    /**
     * The result list, ordered by the position of each closing Meal tag in the document.
     */
    public Vector MealVector = new Vector();

    /**
     * A Food tag inside a Meal gets a new Food, while the enclosing Meal and its food vector stay
     * in place.
     */
    public void startElement(String name, AttributeList attributes)
    {
        super.startElement(name, attributes);
        if (name.equalsIgnoreCase("Meal"))
        {
            CurrentMeal = new Meal();
            CurrentFoodVector = new Vector();
        }
        if (name.equalsIgnoreCase("Food"))
        {
            CurrentFood = new Food();
        }
    }

    /**
     * Structure is handled before values. When a Food closes, its FoodDef is looked up and the
     * food is added to the current list; when a Meal closes, the list is attached and the meal
     * recorded. Any exception, such as NumberFormatException from non-numeric text, is caught and
     * printed, so only that one value is lost and parsing continues.
     */
    public void endElement(String name)
    {
        super.endElement(name);
        try
        {
            if (name.equalsIgnoreCase("Meal"))
            {
                // The list is attached by reference. CurrentFoodVector is replaced, not cleared,
                // at the next Meal tag, so each meal keeps its own list.
                CurrentMeal.setFoodVector(CurrentFoodVector);
                MealVector.addElement(CurrentMeal);
            }
            if (name.equalsIgnoreCase("Food"))
            {
                FoodDef tempFoodDef = null;
                // category 99 marks a user-defined food, others come from the NDB table
                if (currentFoodCategory == 99)
                {
                    tempFoodDef = FoodDefControl.lookupMyFood(currentMyFood_ID);
                }
                else
                {
                    tempFoodDef = FoodDefControl.lookupNDBFood(currentNDB_ID);
                }
                CurrentFood.setFoodDef(tempFoodDef);

                CurrentFoodVector.addElement(CurrentFood);
            }
            // Text is used only when it has non-blank content and is not the word null in any
            // letter case. So an empty tag, or one holding null, leaves the field at the value it
            // already had.
            String CurrentString = accumulator.toString();
            if ( (CurrentString != null) &&
                 (CurrentString.trim().equals("") == false) &&
                 (CurrentString.equalsIgnoreCase("null") == false))
            {
                CurrentString = CurrentString.trim();
                long L;
                int t;
                long millis;
                float f;
                GregorianCalendar G = null;
                Date D = null;
                // Each tag name is tested against every case, matching without regard to letter
                // case, so m1 matches too. A name that matches none is ignored.
                if (name.equalsIgnoreCase("M1"))
                {
                    L = Long.parseLong(CurrentString);
                    CurrentMeal.setObjID(L);
                }
                if (name.equalsIgnoreCase("M2"))
                {
                    // The value is epoch milliseconds, not seconds. For
                    // example, 86400000 turns into a date one day after the epoch.
                    millis = Long.parseLong(CurrentString);
                    G = new GregorianCalendar();
                    D = new Date(millis);
                    G.setTime(D);
                    CurrentMeal.setCreateDate(G);
                }
                if (name.equalsIgnoreCase("M3"))
                {
                    millis = Long.parseLong(CurrentString);
                    G = new GregorianCalendar();
                    D = new Date(millis);
                    G.setTime(D);
                    CurrentMeal.setLastUpdateDate(G);
                }
                if (name.equalsIgnoreCase("M4"))
                {
                    t = Integer.parseInt(CurrentString);
                    // Only 1 sets the direct-entry flag; 0, 2 or any other number clears it.
                    if (t == 1)
                        CurrentMeal.setIsDirectEntry(true);
                    else
                        CurrentMeal.setIsDirectEntry(false);
                }
                // Notes here, and the names in M26 and M27, are stored as trimmed text with no
                // parsing.
                if (name.equalsIgnoreCase("M5"))
                    CurrentMeal.setNotes(CurrentString);

                if (name.equalsIgnoreCase("M6"))
                {
                    t = Integer.parseInt(CurrentString);
                    CurrentMeal.setMealTypeIndex(t);
                }

                if (name.equalsIgnoreCase("M7"))
                {
                    t = Integer.parseInt(CurrentString);
                    CurrentMeal.setMealSizeIndex(t);
                }

                if (name.equalsIgnoreCase("M8"))
                {
                    // Float fields accept any form Float.parseFloat takes, for example 12.5 or
                    // 1e3.
                    f = Float.parseFloat(CurrentString);
                    CurrentMeal.setDirectTotalFatCalories(f);
                }

                if (name.equalsIgnoreCase("M9"))
                {
                    f = Float.parseFloat(CurrentString);
                    CurrentMeal.setDirectTotalCarbCalories(f);
                }

                if (name.equalsIgnoreCase("M10"))
                {
                    f = Float.parseFloat(CurrentString);
                    CurrentMeal.setDirectTotalProteinCalories(f);
                }

                if (name.equalsIgnoreCase("M11"))
                {
                    f = Float.parseFloat(CurrentString);
                    CurrentMeal.setDirectTotalCalories(f);
                }
                if (name.equalsIgnoreCase("M12"))
                {
                    f = Float.parseFloat(CurrentString);
                    CurrentMeal.setDirectTotalFat(f);
                }
                if (name.equalsIgnoreCase("M13"))
                {
                    f = Float.parseFloat(CurrentString);
                    CurrentMeal.setDirectTotalCarbs(f);
                }
                if (name.equalsIgnoreCase("M14"))
                {
                    f = Float.parseFloat(CurrentString);
                    CurrentMeal.setDirectTotalSugar(f);
                }

                if (name.equalsIgnoreCase("M15"))
                {
                    f = Float.parseFloat(CurrentString);
                    CurrentMeal.setDirectTotalProtein(f);
                }

                // M16 holds the fiber total, written by the packer just after M15's protein.
                if (name.equalsIgnoreCase("M16"))
                {
                    f = Float.parseFloat(CurrentString);
                    CurrentMeal.setDirectTotalFiber(f);
                }
                if (name.equalsIgnoreCase("M17"))
                {
                    f = Float.parseFloat(CurrentString);
                    CurrentMeal.setDirectTotalSatFat(f);
                }
                if (name.equalsIgnoreCase("M18"))
                {
                    f = Float.parseFloat(CurrentString);
                    CurrentMeal.setDirectTotalSodium(f);
                }
                if (name.equalsIgnoreCase("M19"))
                {
                    f = Float.parseFloat(CurrentString);
                    CurrentMeal.setDirectTotalCholesterol(f);
                }

                if (name.equalsIgnoreCase("M20"))
                {
                    f = Float.parseFloat(CurrentString);
                    CurrentMeal.setDirectTotalVitA_IU(f);
                }
                if (name.equalsIgnoreCase("M21"))
                {
                    f = Float.parseFloat(CurrentString);
                    CurrentMeal.setDirectTotalVitA_RAE(f);
                }
                if (name.equalsIgnoreCase("M22"))
                {
                    f = Float.parseFloat(CurrentString);
                    CurrentMeal.setDirectTotalVitC(f);
                }
                if (name.equalsIgnoreCase("M23"))
                {
                    f = Float.parseFloat(CurrentString);
                    CurrentMeal.setDirectTotalCalcium(f);
                }
                if (name.equalsIgnoreCase("M24"))
                {
                    f = Float.parseFloat(CurrentString);
                    CurrentMeal.setDirectTotalIron(f);
                }
                if (name.equalsIgnoreCase("M25"))
                {
                    f = Float.parseFloat(CurrentString);
                    CurrentMeal.setDirectWeight(f);
                }
                if (name.equalsIgnoreCase("M26"))
                    CurrentMeal.setMealName(CurrentString);
                if (name.equalsIgnoreCase("M27"))
                    CurrentMeal.setMealDesc(CurrentString);

                /********************************** Food *****************************************/
                if (name.equalsIgnoreCase("F1"))
                {
                    // F1 to F3 only record the food reference. The FoodDef is picked from them
                    // when the Food closes, so these tags must come before that closing tag.
                    t = Integer.parseInt(CurrentString);
                    currentFoodCategory = t;
                }

                if (name.equalsIgnoreCase("F2"))
                {
                    t = Integer.parseInt(CurrentString);
                    currentNDB_ID = t;
                }

                if (name.equalsIgnoreCase("F3"))
                {
                    L = Long.parseLong(CurrentString);
                    currentMyFood_ID = L;
                }

                if (name.equalsIgnoreCase("F4"))
                {
                    // F4 to F6 set their values directly on the current Food.
                    t = Integer.parseInt(CurrentString);
                    CurrentFood.setWeightMeasureSeqID(t);
                }

                if (name.equalsIgnoreCase("F5"))
                {
                    f = Float.parseFloat(CurrentString);
                    CurrentFood.setActualWeightMeasueAmount(f);
                }
                if (name.equalsIgnoreCase("F6"))
                {
                    f = Float.parseFloat(CurrentString);
                    CurrentFood.setDirectWeight(f);
                }
            }
        }
        catch (Exception e)
        {
            logger.
                debug("\n\n\nXML_MealHandler.endElement() Error >>>>>>>>>>>");
            e.printStackTrace();
        }
    }

}
