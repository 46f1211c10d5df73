/*
 * Models a day's diet across four meals and derives kilocalories, grams and percentages from
 * whichever values the type field marks as the source. TYPE_AMOUNT keeps grams per meal, counted
 * at 4 kcal per gram of carbs or protein and 9 per gram of fat. TYPE_PERCENTAGE keeps kilocalories
 * per meal. The two later types split a stored day total by meal shares and then by macronutrient
 * shares. The getters call one another along these paths, so changing one formula can shift
 * several totals.
 */
package com.pelnotec.healthengage.depression.food.beans;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Diet object definition.
 */
public class Diet extends Entity implements Cloneable, INutrientDataProvider {
    
    /**
     * Size of each per-meal array, indexed by the MEAL_ constants; any index outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int MEALS_COUNT = 4;
    
    /**
     * Compared by number: the checks of type < TYPE_NUTRIENT_PERCENTAGE group the first two modes,
     * where macronutrient kilocalories come from grams.
     */
    public static final int TYPE_AMOUNT = 0;
    public static final int TYPE_PERCENTAGE = 1;
    public static final int TYPE_NUTRIENT_PERCENTAGE = 2;
    public static final int TYPE_DAY_PERCENTAGE = 3;
    
    public static final int MEAL_BREAKFAST = 0;
    public static final int MEAL_LUNCH = 1;
    public static final int MEAL_DINNER = 2;
    public static final int MEAL_SNACKS = 3;
    
    private String name;
    private int type;
    private List nutrientData;
    
    /**
     * Grams per meal, also written by the kilocalorie setters after dividing by 4 or 9.
     */
    private double[] carbs = new double[MEALS_COUNT];
    private double[] fat = new double[MEALS_COUNT];
    private double[] protein = new double[MEALS_COUNT];
    
    /**
     * Stored macronutrient shares of a meal in percent, used by the two later modes;
     * getCarbsPercent and its siblings compute a share instead of reading these.
     */
    private double[] carbsPercents = new double[MEALS_COUNT];
    private double[] fatPercents = new double[MEALS_COUNT];
    private double[] proteinPercents = new double[MEALS_COUNT];
    
    /**
     * Whole-day shares in percent, read only when type is TYPE_DAY_PERCENTAGE.
     */
    private double dayTotalCarbsPercents;
    private double dayTotalFatPercents;
    private double dayTotalProteinPercents;
    
    /**
     * getMealPercents reads these for every type except TYPE_PERCENTAGE, which computes the share
     * instead, so setting them in that mode has no visible effect.
     */
    private double[] mealPercents = new double[MEALS_COUNT];
    
    /**
     * Stored day total, written by setTotalCalories and setTotalKCal and returned by
     * getTotalCalories only in the two later modes.
     */
    private double totalAmount = 0d;
    /**
     * Stored meal kilocalories, returned by getMealCalories only in the first two modes.
     */
    private double[] mealKCal = new double[MEALS_COUNT];
    
    /**
     * A new diet starts with an empty name and nutrient list, type 0 (TYPE_AMOUNT) and all amounts
     * zero.
     */
    public Diet() {
        name = "";
        nutrientData = new ArrayList();
    }

    public double getCarbs(int i) {
        return carbs[i];
    }

    public void setCarbs(int i, double carbs) {
        this.carbs[i] = carbs;
    }

    public double getFat(int i) {
        return fat[i];
    }

    public void setFat(int i, double fat) {
        this.fat[i] = fat;
    }

    public double getProtein(int i) {
        return protein[i];
    }

    public void setProtein(int i, double protein) {
        this.protein[i] = protein;
    }

    public double getCarbsPercents(int i) {
        return carbsPercents[i];
    }

    public void setCarbsPercents(int i, double carbsPercents) {
        this.carbsPercents[i] = carbsPercents;
    }

    public double getFatPercents(int i) {
        return fatPercents[i];
    }

    public void setFatPercents(int i, double fatPercents) {
        this.fatPercents[i] = fatPercents;
    }

    public double getProteinPercents(int i) {
        return proteinPercents[i];
    }

    public void setProteinPercents(int i, double proteinPercents) {
        this.proteinPercents[i] = proteinPercents;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalCalories(double totalCalories) {
        this.totalAmount = totalCalories;
    }
    
    /**
     * The later modes derive the value from the day total: for example, 2000 kcal with a meal
     * share of 30 gives 600.
     */
    public double getMealCalories(int i) {
        if(type < TYPE_NUTRIENT_PERCENTAGE) {
            return mealKCal[i];
        }
        
        return getTotalCalories()/100d*getMealPercents(i);
    }
    
    public void setMealCalories(int i, double mealPercents) {
        mealKCal[i] = mealPercents;
    }
    
    public double getMealPercents(int i) {
        if(type == TYPE_PERCENTAGE) {
            return getMealPercent(i);
        }
        
        return mealPercents[i];
    }
    
    public void setMealPercents(int i, double mealPercents) {
        this.mealPercents[i] = mealPercents;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public int getType() {
        return type;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    public List getNutrientData() {
        return nutrientData;
    }
    
    public void setNutrientData(List nutrientData) {
        this.nutrientData = nutrientData;
    }

    public double getDayTotalCarbsPercents() {
        return dayTotalCarbsPercents;
    }

    public void setDayTotalCarbsPercents(double dayTotalCarbsPercents) {
        this.dayTotalCarbsPercents = dayTotalCarbsPercents;
    }

    public double getDayTotalFatPercents() {
        return dayTotalFatPercents;
    }

    public void setDayTotalFatPercents(double dayTotalFatPercents) {
        this.dayTotalFatPercents = dayTotalFatPercents;
    }

    public double getDayTotalProteinPercents() {
        return dayTotalProteinPercents;
    }

    public void setDayTotalProteinPercents(double dayTotalProteinPercents) {
        this.dayTotalProteinPercents = dayTotalProteinPercents;
    }

    /**
     * The first two modes add up the four meals, so 400, 600, 800 and 200 give 2000; the later
     * modes return the stored total.
     */
    public double getTotalCalories() {
        double rezult = 0d;

        if(type == TYPE_AMOUNT ||
            type == TYPE_PERCENTAGE) {
            
            for(int i=0;i<MEALS_COUNT;i++) {
                rezult += getMealKCal(i);
            }
        } else {
            rezult = totalAmount;
        }
        
        return rezult;
    }
    
    /**
     * The later modes take a share of the meal: for example, 40 percent of 500 kcal gives 200.
     */
    public double getCarbsKCal(int i) {
        if(type < TYPE_NUTRIENT_PERCENTAGE) {
            // 1g = 4kcal
            return carbs[i]*4d;
        }
        
        return getMealKCal(i)/100d*getCarbsPercents(i);
    }

    /**
     * Stores grams, so 200 kcal becomes 50 g; in the later modes the getter does not read this
     * array.
     */
    public void setCarbsKCal(int i, double carbsKCal) {
        this.carbs[i] = carbsKCal/4d;
    }

    public double getFatKCal(int i) {
        if(type < TYPE_NUTRIENT_PERCENTAGE) {
            return fat[i]*9d;
        }
        
        return getMealKCal(i)/100d*getFatPercents(i);
    }

    public void setFatKCal(int i, double fatKCal) {
        this.fat[i] = fatKCal/9d;
    }

    public double getProteinKCal(int i) {
        if(type < TYPE_NUTRIENT_PERCENTAGE) {
            // 1g = 4 kcal
            return protein[i]*4d;
        }
        
        return getMealKCal(i)/100d*getProteinPercents(i);
    }

    public void setProteinKCal(int i, double proteinKCal) {
        this.protein[i] = proteinKCal/4d;
    }
    
    /**
     * In TYPE_AMOUNT, 50 g carbs, 20 g fat and 30 g protein give 200 + 180 + 120 = 500.
     * TYPE_PERCENTAGE reads the stored meal value, and the later modes split the day total.
     */
    public double getMealKCal(int mealIdx) {
        double rezult = 0d;
        
        if(type == TYPE_AMOUNT) {
            rezult += getCarbsKCal(mealIdx);
            rezult += getFatKCal(mealIdx);
            rezult += getProteinKCal(mealIdx);
        } else
        if(type == TYPE_PERCENTAGE) {
            rezult = getMealCalories(mealIdx);
        } else {
            rezult = getTotalCalories()/100d*getMealPercents(mealIdx);
        }
        
        return rezult;
    }
    
    /**
     * A zero divisor here, or in the other computed percent methods, gives NaN or infinity from
     * the double division instead of throwing.
     */
    public double getMealPercent(int mealIdx) {
        double rezult = 0d;
        
        rezult = 100d*getMealKCal(mealIdx)/getTotalCalories();
        
        return rezult;
    }
    
    /**
     * Computed from kilocalories, unlike getCarbsPercents: 200 carb kcal in a 500 kcal meal gives
     * 40.
     */
    public double getCarbsPercent(int mealIdx) {
        double rezult = 0d;
        
        rezult = 100d*getCarbsKCal(mealIdx)/getMealKCal(mealIdx);
        
        return rezult;
    }

    public double getFatPercent(int mealIdx) {
        double rezult = 0d;
        
        rezult = 100d*getFatKCal(mealIdx)/getMealKCal(mealIdx);
        
        return rezult;
    }

    public double getProteinPercent(int mealIdx) {
        double rezult = 0d;
        
        rezult = 100d*getProteinKCal(mealIdx)/getMealKCal(mealIdx);
        
        return rezult;
    }
    
    /**
     * TYPE_DAY_PERCENTAGE converts a share of the day total, so 50 percent of 2000 kcal is 1000
     * kcal or 250 g; the other modes add the stored grams of the four meals.
     */
    public double getTotalCarbs() {
        double rezult = 0d;

        if(type == TYPE_DAY_PERCENTAGE) {
            rezult = getTotalAmount()/100d*dayTotalCarbsPercents/4d;
        } else {
            for(int i=0;i<MEALS_COUNT;i++) {
                rezult += getCarbs(i);
            }
        }
        
        return rezult;
    }
    
    public double getTotalCarbsKCal() {
        double rezult = 0d;

        if(type == TYPE_DAY_PERCENTAGE) {
            rezult = getTotalCalories()/100d*dayTotalCarbsPercents;
        } else {
            for(int i=0;i<MEALS_COUNT;i++) {
                rezult += getCarbsKCal(i);
            }
        }
        
        return rezult;
    }

    public double getTotalFat() {
        double rezult = 0d;

        if(type == TYPE_DAY_PERCENTAGE) {
            rezult = getTotalAmount()/100d*dayTotalFatPercents/9d;
        } else {
            for(int i=0;i<MEALS_COUNT;i++) {
                rezult += getFat(i);
            }
        }
        
        return rezult;
    }
    
    public double getTotalFatKCal() {
        double rezult = 0d;

        if(type == TYPE_DAY_PERCENTAGE) {
            rezult = getTotalCalories()/100d*dayTotalFatPercents;
        } else {
            for(int i=0;i<MEALS_COUNT;i++) {
                rezult += getFatKCal(i);
            }
        }
        
        return rezult;
    }
    
    public double getTotalProtein() {
        double rezult = 0d;

        if(type == TYPE_DAY_PERCENTAGE) {
            rezult = getTotalAmount()/100d*dayTotalProteinPercents/4d;
        } else {
            for(int i=0;i<MEALS_COUNT;i++) {
                rezult += getProtein(i);
            }
        }
        
        return rezult;
    }
    
    public double getTotalProteinKCal() {
        double rezult = 0d;

        if(type == TYPE_DAY_PERCENTAGE) {
            rezult = getTotalCalories()/100d*dayTotalProteinPercents;
        } else {
            for(int i=0;i<MEALS_COUNT;i++) {
                rezult += getProteinKCal(i);
            }
        }

        return rezult;
    }

    public double getTotalFatPercent() {
        double rezult = 0d;
        
        rezult = 100d*getTotalFatKCal()/getTotalCalories();
        
        return rezult;
    }
    
    public double getTotalProteinPercent() {
        double rezult = 0d;
        
        rezult = 100d*getTotalProteinKCal()/getTotalCalories();
        
        return rezult;
    }
    
    public double getTotalCarbsPercent() {
        double rezult = 0d;
        
        rezult = 100d*getTotalCarbsKCal()/getTotalCalories();
        
        return rezult;
    }
    
    /**
     * In TYPE_AMOUNT the meal is rescaled with its macronutrient split kept. All three shares are
     * read before any setter runs, because each setter changes the meal total that the next share
     * divides by. For example, 50 g carbs, 20 g fat and 30 g protein (500 kcal) set to 1000 kcal
     * become 100 g, 40 g and 60 g, while a meal at 0 kcal yields NaN grams. The other modes just
     * store the value, which the getters read back only in TYPE_PERCENTAGE.
     */
    public void setMealKCal(int i, double value) {
        if(type == TYPE_AMOUNT) {
            double carbsKCal = getCarbsPercent(i)/100d*value;
            double fatKCal = getFatPercent(i)/100d*value;
            double proteinKCal = getProteinPercent(i)/100d*value;
            
            setCarbsKCal(i, carbsKCal);
            setFatKCal(i, fatKCal);
            setProteinKCal(i, proteinKCal);
        } else {
            setMealCalories(i, value);
        }
    }

    public void setTotalKCal(double value) {
        setTotalCalories(value);
    }
    
    /**
     * Splits a day amount 20, 30, 40 and 10 percent over the meals, so 2000 gives 400, 600, 800
     * and 200; any other index gives 0.
     */
    public double getDefaultKCalForMeal(int mealIdx, double value) {
        double rezult = 0d;
        
        switch(mealIdx) {
        case MEAL_BREAKFAST:
            rezult = value*0.20d;
            break;

        case MEAL_LUNCH:
            rezult = value*0.30d;
            break;
            
        case MEAL_DINNER:
            rezult = value*0.40d;
            break;
            
        case MEAL_SNACKS:
            rezult = value*0.10d;
            break;
            
        default:
            break;
        }
        
        return rezult;
    }
    
    /**
     * Spreads a day's carb kilocalories by that split and stores grams, so 1000 kcal gives 50, 75,
     * 100 and 25 g.
     */
    public void setCarbsKCal(double value) {
        for(int i=0;i<MEALS_COUNT;i++) {
            setCarbsKCal(i, getDefaultKCalForMeal(i, value));
        }
    }
    
    public void setFatKCal(double value) {
        for(int i=0;i<MEALS_COUNT;i++) {
            setFatKCal(i, getDefaultKCalForMeal(i, value));
        }
    }
    
    public void setProteinKCal(double value) {
        for(int i=0;i<MEALS_COUNT;i++) {
            setProteinKCal(i, getDefaultKCalForMeal(i, value));
        }
    }

    /**
     * The copy gets its own arrays and its own nutrient list, so later edits to either diet's
     * amounts stay separate; the NutrientData elements are shared by reference.
     */
    public Object clone() {
        Diet rezult = null;
        
        rezult = new Diet();
        
        rezult.setType(type);
        rezult.setName(new String(name));
        rezult.setNutrientData(new LinkedList(nutrientData));
        
        rezult.carbs = carbs.clone();
        rezult.fat = fat.clone();
        rezult.protein = protein.clone();
        rezult.carbsPercents = carbsPercents.clone();
        rezult.fatPercents = fatPercents.clone();
        rezult.proteinPercents = proteinPercents.clone();
        
        rezult.dayTotalCarbsPercents = dayTotalCarbsPercents;
        rezult.dayTotalFatPercents = dayTotalFatPercents;
        rezult.dayTotalProteinPercents = dayTotalProteinPercents;
        
        rezult.totalAmount = totalAmount;
        
        rezult.mealPercents = mealPercents.clone();
        rezult.mealKCal = mealKCal.clone();
        
        return rezult;
    }

    /**
     * The three macronutrient ids return day totals in grams. For any other nutrient, or when that
     * total is exactly 0, the first NutrientData whose nutrient equals nutr supplies the value, or
     * 0 if none matches. An entry that throws is printed and skipped, and nutr itself must not be
     * null.
     */
    public double getNutrientAmount(Nutrient nutr) {
        double rezult = 0d;
        
        if("205".equals(nutr.getId())) {
            // CHOCDF
            rezult = getTotalCarbs();
        }
        if("204".equals(nutr.getId())) {
            // FAT
            rezult = getTotalFat();
        }
        if("203".equals(nutr.getId())) {
            // PROT
            rezult = getTotalProtein();
        }
        
        if(rezult == 0d) {
            for(Iterator iter = nutrientData.iterator(); iter.hasNext(); ) {
                NutrientData nutrData = (NutrientData)iter.next();
    
                try {
                    if(nutrData.getNutrient().equals(nutr)) {
                        rezult = nutrData.getValue();
                        break;
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
        return rezult;
    }
    
    /**
     * Only the three macronutrient ids give a non-zero result, as day kilocalories; every other
     * nutrient gives 0.
     */
    public double getNutrientCalories(Nutrient nutr) {
        double rezult = 0d;
        
        if("205".equals(nutr.getId())) {
            // CHOCDF
            rezult = getTotalCarbsKCal();
        }
        if("204".equals(nutr.getId())) {
            // FAT
            rezult = getTotalFatKCal();
        }
        if("203".equals(nutr.getId())) {
            // PROT
            rezult = getTotalProteinKCal();
        }
        
        return rezult;
    }
    
    public String toString() {
        return name;
    }
    
}
