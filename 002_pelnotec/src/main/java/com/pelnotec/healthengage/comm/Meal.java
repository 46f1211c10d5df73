/*
 * Represents one meal as a list of foods plus user-entered totals, and reports nutrient totals
 * from one of two sources chosen by the isDirectEntry flag. When the flag is false, each
 * getTotalXxx method walks FoodVector, casts each element to Food and sums that food's
 * getActualXxx value. When the flag is true, the same method returns the matching directTotalXxx
 * field set through the setters. In direct-entry mode the vector holds String[] rows keyed by a
 * food name in slot 0, and removeFoodInfo drops a row and subtracts a Food's amounts from the
 * direct fields. getClone and toString copy or print the inherited FireObject identity fields
 * together with all of this state.
 */
package com.pelnotec.healthengage.comm;

import java.util.Arrays;
import java.util.Vector;

/**
 * Inherits ObjID, OwnerObjID, CreateDate and LastUpdateDate from FireObject; getClone copies these
 * across and toString prints them through super.toString.
 */
public class Meal extends FireObject {

    /**
     * Name, description and notes start as empty strings and their setters ignore null, so their
     * getters never return null.
     */
    private String MealName = "";
    private String MealDesc = "";
    private String Notes = "";
    /**
     * Raw Vector whose element type depends on the mode: Food objects for computed totals,
     * String[] rows for direct entry. The total getters cast every element to Food, so while
     * isDirectEntry is false each element must be a Food or a ClassCastException is thrown.
     */
    private Vector FoodVector = new Vector();
    /**
     * Selects the source for every getTotalXxx call; it defaults to false, so a new meal sums its
     * foods.
     */
    private boolean isDirectEntry;
    
     // these directXXXX values are directly entered by the user
    // and are not calculated from the foods in the meal
    private float directTotalCarbs;
    private float directTotalSugar;
    private float directTotalFat;
    private float directTotalProtein;
    private float directTotalFiber;
    private float directTotalSatFat;
    private float directTotalSodium;
    private float directTotalCholesterol;
    private float directTotalVitA_IU;
    private float directTotalVitA_RAE;
    private float directTotalVitC;
    private float directTotalCalcium;
    private float directTotalIron;
    private float directTotalCalories;
    private float directTotalFatCalories;
    private float directTotalCarbCalories;
    private float directTotalProteinCalories;
    /**
     * Stored, cloned and printed, but no total getter reads it.
     */
    private float directWeight;
    
    private int MealTypeIndex;      // 0..7: None, Breakfast, Morning Snack, Lunch, ...
    private int MealSizeIndex;      // 0..3: None, Small, Normal, Large

    /**
     * Sets the vector, flag and notes to the same values as their initializers, so a new meal has
     * no foods, all direct totals at 0 and both indices at 0 (None).
     */
    public Meal() {
        FoodVector = new Vector();
        isDirectEntry = false;
        Notes = "";
    }
    
    /**
     * Switching the flag does not convert or clear FoodVector or the direct totals; the getters
     * simply start reading the other source.
     */
    public void setIsDirectEntry(boolean b){
        this.isDirectEntry = b;
    }
    
    public boolean getIsDirectEntry(){
        return this.isDirectEntry;
    }
    
    public void setMealName(String S){
        if(S!=null) MealName = S;
    }

    public String getMealName(){
        return MealName;
    }

    public void setMealDesc(String S){
        if(S!=null) MealDesc = S;
    }

    public String getMealDesc(){
        return MealDesc;
    }

    public void setNotes(String S){
        if(S==null) return;
        Notes = S;
    }

    public String getNotes(){
        return Notes;
    }

    /**
     * Returns the live vector, not a copy, so callers that add or remove elements change this meal
     * directly.
     */
    public Vector getFoodVector(){
        return FoodVector;
    }

    /**
     * A null argument is ignored and the previous vector is kept, so FoodVector stays non-null; a
     * non-null vector is stored by reference, so later changes to it show through here.
     */
    public void setFoodVector(Vector V){
        if(V!=null) FoodVector = V;
    }
    
    /**
     * Appends to the end and ignores null; adding a Food does not change any directTotal field.
     */
    public void addFood(Food F){
        if(F!=null) FoodVector.addElement(F);
    }
    
    /**
     * Removes by position and shifts later elements down one; Vector throws
     * ArrayIndexOutOfBoundsException for an index outside 0..size-1. Unlike removeFoodInfo, this
     * adjusts no direct totals.
     */
    public void removeFood(int index){
        FoodVector.removeElementAt(index);
    }

    // this method is used with directly entered meal foods
    // when a user removes an entry the food info is removed
    // from the meal
    public void removeFoodInfo(Food F) {
        if(F==null) return;
        String FoodName = F.getFoodDef().getFoodNameLong();
        String[] CurrentFoodInfo;
        // Scans from the front and stops at the first row whose slot 0 equals the food's long
        // name, ignoring case, so with duplicate names only the first row is removed; with no
        // match nothing changes. Each element is cast to String[], so this works only on a
        // direct-entry vector.
        for(int t=0; t<FoodVector.size(); t++){
            CurrentFoodInfo = (String[])FoodVector.elementAt(t);
            if(FoodName.equalsIgnoreCase(CurrentFoodInfo[0])){
                // Removing inside the loop is sound only because the break follows straight after,
                // before the shifted indices are visited.
                FoodVector.remove(t);
                // Each total drops by the Food's actual amount; for example, directTotalCarbs of
                // 60 minus a food with 25 actual carbs leaves 35. Nothing clamps at zero, so
                // subtracting amounts larger than the stored totals makes them negative.
                directTotalCarbs -= F.getActualCarbs();                
                directTotalSugar -= F.getActualSugar();                
                directTotalFat -= F.getActualFat();                
                directTotalProtein -= F.getActualProtein();                
                directTotalFiber -= F.getActualFiber();                
                directTotalSatFat -= F.getActualSatFat();                
                directTotalSodium -= F.getActualSodium();                
                directTotalCholesterol -= F.getActualCholesterol();                
                directTotalVitA_IU -= F.getActualVitA_IU();              
                directTotalVitA_RAE -= F.getActualVitA_RAE();
                directTotalVitC -= F.getActualVitC();
                directTotalCalcium -= F.getActualCalcium();              
                directTotalIron -= F.getActualIron();              
                // Calories are read through getTotalCalories, which returns directTotalCalories
                // while isDirectEntry is true, so in that mode the result equals subtracting from
                // the field the way the neighbouring lines do.
                directTotalCalories = this.getTotalCalories() - F.getActualCalories();              
                directTotalFatCalories -= F.getActualFatCalories();              
                directTotalCarbCalories -= F.getActualCarbCalories();              
                directTotalProteinCalories -= F.getActualProteinCalories();
                break;
            }
        }
    }

    /**
     * Stored without a range check; getMealTypeInString maps 0 to 7 and returns an empty string
     * for anything else.
     */
    public void setMealTypeIndex(int t){
        MealTypeIndex = t;
    }

    public int getMealTypeIndex(){
        return MealTypeIndex;
    }

    /**
     * For example, index 3 yields Lunch, while -1 or 8 matches no case and leaves S empty.
     */
    public String getMealTypeInString(){
        String S = "";
        switch(MealTypeIndex){
            case 0:     S = "None";             break;
            case 1:     S = "Breakfast";        break;
            case 2:     S = "Morning Snack";    break;
            case 3:     S = "Lunch";            break;
            case 4:     S = "Mid-day Snack";    break;
            case 5:     S = "Dinner";           break;
            case 6:     S = "Everning Snack";   break;
            case 7:     S = "Night Snack";      break;
        }
        return S;
    }


    /**
     * Also unchecked; getMealSizeInString covers only 0 to 3.
     */
    public void setMealSizeIndex(int t){
        MealSizeIndex = t;
    }

    public int getMealSizeIndex(){
        return MealSizeIndex;
    }

    /**
     * Index 2 returns Normal; values outside 0..3 return an empty string.
     */
    public String getMealSizeInString(){
        String S = "";
        switch(MealSizeIndex){
            case 0:     S = "None";     break;
            case 1:     S = "Small";    break;
            case 2:     S = "Normal";   break;
            case 3:     S = "Large";    break;
        }
        return S;
    }

     /**
      * Follows the same pattern as every total getter below. Direct-entry mode returns the stored
      * field without touching the vector. Otherwise a null vector gives 0, and each element is
      * cast to Food and its actual carbs added. For foods with 12.5 and 30 carbs the result is
      * 42.5, and an empty vector gives 0.
      */
     public float getTotalCarbs(){
         if(isDirectEntry) return directTotalCarbs;
         if(FoodVector==null) return 0;
         float f = 0; Food tempFood = null;
         for(int i=0; i<FoodVector.size(); i++){
             tempFood = (Food)FoodVector.elementAt(i);
             f += tempFood.getActualCarbs();
         }
         return f;
     }

     public float getTotalSugar(){
         if(isDirectEntry) return directTotalSugar;
         if(FoodVector==null) return 0;
         float f = 0; Food tempFood = null;
         for(int i=0; i<FoodVector.size(); i++){
             tempFood = (Food)FoodVector.elementAt(i);
             f += tempFood.getActualSugar();
         }
         return f;
     }

     public float getTotalFat(){
         if(isDirectEntry) return directTotalFat;
         if(FoodVector==null) return 0;
         float f = 0; Food tempFood = null;
         for(int i=0; i<FoodVector.size(); i++){
             tempFood = (Food)FoodVector.elementAt(i);
             f += tempFood.getActualFat();
         }
         return f;
     }
    
     public float getTotalProtein(){
         if(isDirectEntry) return directTotalProtein;
         if(FoodVector==null) return 0;
         float f = 0; Food tempFood = null;
         for(int i=0; i<FoodVector.size(); i++){
             tempFood = (Food)FoodVector.elementAt(i);
             f += tempFood.getActualProtein();
         }
         return f;
     }
    
     public float getTotalFiber(){
         if(isDirectEntry) return directTotalFiber;
         if(FoodVector==null) return 0;
         float f = 0; Food tempFood = null;
         for(int i=0; i<FoodVector.size(); i++){
             tempFood = (Food)FoodVector.elementAt(i);
             f += tempFood.getActualFiber();
         }
         return f;
     }
    
     public float getTotalSatFat(){
         if(isDirectEntry) return directTotalSatFat;
         if(FoodVector==null) return 0;
         float f = 0; Food tempFood = null;
         for(int i=0; i<FoodVector.size(); i++){
             tempFood = (Food)FoodVector.elementAt(i);
             f += tempFood.getActualSatFat();
         }
         return f;
     }
    
     public float getTotalSodium(){
         if(isDirectEntry) return directTotalSodium;
         if(FoodVector==null) return 0;
         float f = 0; Food tempFood = null;
         for(int i=0; i<FoodVector.size(); i++){
             tempFood = (Food)FoodVector.elementAt(i);
             f += tempFood.getActualSodium();
         }
         return f;
     }
    
     public float getTotalCholesterol(){
         if(isDirectEntry) return directTotalCholesterol;
         if(FoodVector==null) return 0;
         float f = 0; Food tempFood = null;
         for(int i=0; i<FoodVector.size(); i++){
             tempFood = (Food)FoodVector.elementAt(i);
             f += tempFood.getActualCholesterol();
         }
         return f;
     }
    
     /**
      * Vitamin A is kept as two independent totals, IU here and RAE below, and each is summed from
      * its own Food getter.
      */
     public float getTotalVitA_IU(){
        if(isDirectEntry) return directTotalVitA_IU;
        if(FoodVector==null) return 0;
        float f = 0; Food tempFood = null;
        for(int i=0; i<FoodVector.size(); i++){
            tempFood = (Food)FoodVector.elementAt(i);
            f += tempFood.getActualVitA_IU();
        }
        return f;
     }
      
     public float getTotalVitA_RAE(){
         if(isDirectEntry) return directTotalVitA_RAE;
         if(FoodVector==null) return 0;
         float f = 0; Food tempFood = null;
         for(int i=0; i<FoodVector.size(); i++){
             tempFood = (Food)FoodVector.elementAt(i);
             f += tempFood.getActualVitA_RAE();
         }
         return f;
     }

     public float getTotalVitC(){
         if(isDirectEntry) return directTotalVitC;
         if(FoodVector==null) return 0;
         float f = 0; Food tempFood = null;
         for(int i=0; i<FoodVector.size(); i++){
             tempFood = (Food)FoodVector.elementAt(i);
             f += tempFood.getActualVitC();
         }
         return f;
     }
      
     public float getTotalCalcium(){
         if(isDirectEntry) return directTotalCalcium;
         if(FoodVector==null) return 0;
         float f = 0; Food tempFood = null;
         for(int i=0; i<FoodVector.size(); i++){
             tempFood = (Food)FoodVector.elementAt(i);
             f += tempFood.getActualCalcium();
         }
         return f;
     }
    
     public float getTotalIron(){
         if(isDirectEntry) return directTotalIron;
         if(FoodVector==null) return 0;
         float f = 0; Food tempFood = null;
         for(int i=0; i<FoodVector.size(); i++){
             tempFood = (Food)FoodVector.elementAt(i);
             f += tempFood.getActualIron();
         }
         return f;
     }
    
     /**
      * In computed mode this sums each food's own calorie figure rather than adding up the fat,
      * carb and protein calorie totals, so the two results need not agree.
      */
     public float getTotalCalories(){
         if(isDirectEntry) return directTotalCalories;
         if(FoodVector==null) return 0;
         float f = 0; Food tempFood = null;
         for(int i=0; i<FoodVector.size(); i++){
             tempFood = (Food)FoodVector.elementAt(i);
             f += tempFood.getActualCalories();
         }
         return f;
     }
    
     /**
      * Summed per food like the other calorie splits; for example, foods with 45 and 90 fat
      * calories give 135.
      */
     public float getTotalFatCalories(){
         if(isDirectEntry) return directTotalFatCalories;
         if(FoodVector==null) return 0;
         float f = 0; Food tempFood = null;
         for(int i=0; i<FoodVector.size(); i++){
             tempFood = (Food)FoodVector.elementAt(i);
             f += tempFood.getActualFatCalories();
         }
         return f;
     }
    
     public float getTotalCarbCalories(){
         if(isDirectEntry) return directTotalCarbCalories;
         if(FoodVector==null) return 0;
         float f = 0; Food tempFood = null;
         for(int i=0; i<FoodVector.size(); i++){
             tempFood = (Food)FoodVector.elementAt(i);
             f += tempFood.getActualCarbCalories();
         }
         return f;
     }
    
     public float getTotalProteinCalories(){
         if(isDirectEntry) return directTotalProteinCalories;
         if(FoodVector==null) return 0;
         float f = 0; Food tempFood = null;
         for(int i=0; i<FoodVector.size(); i++){
             tempFood = (Food)FoodVector.elementAt(i);
             f += tempFood.getActualProteinCalories();
         }
         return f;
     }

    /**
     * The direct setters store values as given, with no range check. These values affect the
     * totals only while isDirectEntry is true, and getClone uses these setters to copy the fields.
     */
    public void setDirectTotalCarbs(float directTotalCarbs) {
        this.directTotalCarbs = directTotalCarbs;
    }

    public float getDirectTotalCarbs() {
        return directTotalCarbs;
    }

    public void setDirectTotalFat(float directTotalFat) {
        this.directTotalFat = directTotalFat;
    }

    public float getDirectTotalFat() {
        return directTotalFat;
    }

    public void setDirectTotalProtein(float directTotalProtein) {
        this.directTotalProtein = directTotalProtein;
    }

    public float getDirectTotalProtein() {
        return directTotalProtein;
    }

    public void setDirectTotalFiber(float directTotalFiber) {
        this.directTotalFiber = directTotalFiber;
    }

    public float getDirectTotalFiber() {
        return directTotalFiber;
    }

    public void setDirectTotalSatFat(float directTotalSatFat) {
        this.directTotalSatFat = directTotalSatFat;
    }

    public float getDirectTotalSatFat() {
        return directTotalSatFat;
    }

    public void setDirectTotalSodium(float directTotalSodium) {
        this.directTotalSodium = directTotalSodium;
    }

    public float getDirectTotalSodium() {
        return directTotalSodium;
    }

    public void setDirectTotalSugar(float directTotalSugar) {
        this.directTotalSugar = directTotalSugar;
    }

    public float getDirectTotalSugar() {
        return directTotalSugar;
    }

    public void setDirectTotalCholesterol(float directTotalCholesterol) {
        this.directTotalCholesterol = directTotalCholesterol;
    }

    public float getDirectTotalCholesterol() {
        return directTotalCholesterol;
    }

    public void setDirectTotalVitA_IU(float directTotalVitA_IU) {
        this.directTotalVitA_IU = directTotalVitA_IU;
    }

    public float getDirectTotalVitA_IU() {
        return directTotalVitA_IU;
    }

    public void setDirectTotalVitA_RAE(float directTotalVitA_RAE) {
        this.directTotalVitA_RAE = directTotalVitA_RAE;
    }

    public float getDirectTotalVitA_RAE() {
        return directTotalVitA_RAE;
    }

    public void setDirectTotalVitC(float directTotalVitC) {
        this.directTotalVitC = directTotalVitC;
    }

    public float getDirectTotalVitC() {
        return directTotalVitC;
    }

    public void setDirectTotalCalcium(float directTotalCalcium) {
        this.directTotalCalcium = directTotalCalcium;
    }

    public float getDirectTotalCalcium() {
        return directTotalCalcium;
    }

    public void setDirectTotalIron(float directTotalIron) {
        this.directTotalIron = directTotalIron;
    }

    public float getDirectTotalIron() {
        return directTotalIron;
    }

    /**
     * In direct-entry mode, removeFoodInfo reads this value back through getTotalCalories.
     */
    public void setDirectTotalCalories(float directTotalCalories) {
        this.directTotalCalories = directTotalCalories;
    }

    public float getDirectTotalCalories() {
        return directTotalCalories;
    }

    public void setDirectTotalFatCalories(float directTotalFatCalories) {
        this.directTotalFatCalories = directTotalFatCalories;
    }

    public float getDirectTotalFatCalories() {
        return directTotalFatCalories;
    }

    public void setDirectTotalCarbCalories(float directTotalCarbCalories) {
        this.directTotalCarbCalories = directTotalCarbCalories;
    }

    public float getDirectTotalCarbCalories() {
        return directTotalCarbCalories;
    }

    public void setDirectTotalProteinCalories(float directTotalProteinCalories) {
        this.directTotalProteinCalories = directTotalProteinCalories;
    }

    public float getDirectTotalProteinCalories() {
        return directTotalProteinCalories;
    }

    public void setDirectWeight(float directWeight) {
        this.directWeight = directWeight;
    }

    public float getDirectWeight() {
        return directWeight;
    }
    
    /**
     * Builds a new Meal through the public setters. The vector copy is shallow: the clone gets its
     * own Vector, so adding or removing entries on one meal does not affect the other. Both meals
     * still hold the same Food or String[] objects, so changing one of those shows in both.
     */
    public Meal getClone(){
       Meal m = new Meal();
        // Identity and timestamps are copied as well, so the clone carries the same ObjID as the
        // original.
        m.setObjID(ObjID);
        m.setOwnerObjID(OwnerObjID);
        m.setCreateDate(CreateDate);
        m.setLastUpdateDate(LastUpdateDate);
        m.setMealName(MealName);
        m.setMealDesc(MealDesc);
        // Order does not matter here because each setter writes a single field. The null-skipping
        // setters never skip anything, since the source strings are never null.
        m.setIsDirectEntry(isDirectEntry);
        m.setNotes(Notes);
        m.setMealSizeIndex(MealSizeIndex);
        m.setMealTypeIndex(MealTypeIndex);
        m.setFoodVector((Vector)FoodVector.clone());
        m.setDirectTotalCalcium(directTotalCalcium);
        m.setDirectTotalSugar(directTotalSugar);
        m.setDirectTotalCalories(directTotalCalories);
        m.setDirectTotalCarbCalories(directTotalCarbCalories);
        m.setDirectTotalCarbs(directTotalCarbs);
        m.setDirectTotalCholesterol(directTotalCholesterol);
        m.setDirectTotalFat(directTotalFat);
        m.setDirectTotalFatCalories(directTotalFatCalories);
        m.setDirectTotalFiber(directTotalFiber);
        m.setDirectTotalIron(directTotalIron);
        m.setDirectTotalProtein(directTotalProtein);
        m.setDirectTotalProteinCalories(directTotalProteinCalories);
        m.setDirectTotalSatFat(directTotalSatFat);
        m.setDirectTotalSodium(directTotalSodium);
        m.setDirectTotalVitA_IU(directTotalVitA_IU);
        m.setDirectTotalVitA_RAE(directTotalVitA_RAE);
        m.setDirectTotalVitC(directTotalVitC);
        m.setDirectWeight(directWeight);
        return m;
    }
    
    /**
     * Prints the effective totals from the getters, then each food, then the raw direct fields.
     * Both sources show up no matter which one is active. The per-food loop prints String[] rows
     * of a direct-entry meal as their fields, e.g. [Apple, 150], and Food rows by Food.toString.
     */
    public String toString(){
        String S = "\n=========================== Meal ============================";
        // Inserts the FireObject fields as the superclass formats them.
        S += super.toString();
        S += "\nMealName = " + MealName;
        S += "\nMealDesc = " + MealDesc;
        S += "\nIsDirectEntry = " + isDirectEntry;
        S += "\nNotes = " + Notes;
        
        S += "\nTotalCarbs = " + this.getTotalCarbs();
        S += "\nTotalSugar = " + this.getTotalSugar();
        S += "\nTotalFat = " + this.getTotalFat();
        S += "\nTotalProtein = " + this.getTotalProtein();
        S += "\nTotalFiber = " + this.getTotalFiber();
        S += "\nTotalSatFat = " + this.getTotalSatFat();
        S += "\nTotalSodium = " + this.getTotalSodium();
        S += "\nTotalCholesterol = " + this.getTotalCholesterol();
        S += "\nTotalVitA_IU = " + this.getTotalVitA_IU();
        S += "\nTotalVitA_RAE = " + this.getTotalVitA_RAE();
        S += "\nTotalVitC = " + this.getTotalVitC();
        S += "\nTotalCalcium = " + this.getTotalCalcium();
        S += "\nTotalIron = " + this.getTotalIron();
        S += "\nTotalCalories = " + this.getTotalCalories();
        S += "\nTotalFatCalories = " + this.getTotalFatCalories();
        S += "\nTotalCarbCalories = " + this.getTotalCarbCalories();
        S += "\nTotalProteinCalories = " + this.getTotalProteinCalories();
        
        // Indices are printed as raw numbers, not through the string helpers.
        S += "\nMealTypeIndex = " + MealTypeIndex;
        S += "\nMealSizeIndex = " + MealSizeIndex;

        S += "\n\nFoodVector size = " + FoodVector.size();
        Food tempFood = null;
        for(int i=0; i<FoodVector.size(); i++){
            // The instanceof test comes before the Food cast, so String[] rows print without a
            // ClassCastException; any other non-Food element would still throw.
            if(FoodVector.elementAt(i) instanceof String[]){
                S += "\nFood #" + i + " : " + Arrays.toString((String[])FoodVector.elementAt(i));
                continue;
            }
            tempFood = (Food)FoodVector.elementAt(i);
            S += "\nFood #" + i + " : " + tempFood.toString();
        }
        
        // These raw fields are printed even when isDirectEntry is false, so they can differ from
        // the totals above; directWeight appears only here.
        S += "\ndirectTotalCarbs = " + directTotalCarbs;
        S += "\ndirectTotalSugar = " + directTotalSugar;
        S += "\ndirectTotalFat = " + directTotalFat;
        S += "\ndirectTotalProtein = " + directTotalProtein;
        S += "\ndirectTotalFiber = " + directTotalFiber;
        S += "\ndirectTotalSatFat = " + directTotalSatFat;
        S += "\ndirectTotalSodium = " + directTotalSodium;
        S += "\ndirectTotalCholesterol = " + directTotalCholesterol;
        S += "\ndirectTotalVitA_IU = " + directTotalVitA_IU;
        S += "\ndirectTotalVitA_RAE = " + directTotalVitA_RAE;
        S += "\ndirectTotalVitC = " + directTotalVitC;
        S += "\ndirectTotalCalcium = " + directTotalCalcium;
        S += "\ndirectTotalIron = " + directTotalIron;
        S += "\ndirectTotalCalories = " + directTotalCalories;
        S += "\ndirectTotalFatCalories = " + directTotalFatCalories;
        S += "\ndirectTotalCarbCalories = " + directTotalCarbCalories;
        S += "\ndirectTotalProteinCalories = " + directTotalProteinCalories;
        S += "\ndirectWeight = " + directWeight;
        
        S += "\n==========================================================\n";
        return S;
    }



}
