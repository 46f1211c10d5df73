/*
 * Holds one food's nutrient values, its group, its servings and three energy factors, and derives
 * nutrient amounts and calories from them. Every lookup scans nutrientData in order, takes the
 * first entry whose nutrient matches, and yields 0 when none does. When the group id is "3500",
 * carbohydrate (id "205") is rebuilt as a sum of component ids, and calories come from a weighted
 * sum of components divided by 4.18. For other foods, grams of protein, fat and carbohydrate are
 * multiplied by the factors. FoodData scales these per-food results by its serving weight and
 * amount.
 */
package com.pelnotec.healthengage.depression.food.beans;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

//class Food
public class Food extends Entity implements INutrientDataProvider, Cloneable
{
    private String name;
    
    /**
     * The three factors are used only when the group is not "3500", in getNutrientCalories and
     * getTotalCalories; setters can replace the defaults per food.
     */
    private double proteinFactor = 4;
    private double fatFactor     = 9;
    private double carbsFactor   = 4;
    
    /**
     * A group id of "3500" switches carbohydrate and calorie results to the component formulas; a
     * null group always takes the plain lookup path.
     */
    private FoodGroup group;
    /**
     * Holds NutrientData elements, which are cast on every read, so anything else in the list
     * throws ClassCastException during a lookup.
     */
    private List nutrientData = new LinkedList();
    /**
     * Stays null until set, and clone() then leaves it null in the copy.
     */
    private Serving[] servings;
    private boolean custom;
    
    
    public String getName()
    {
        return this.name;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    
    public double getProteinFactor()
    {
        return this.proteinFactor;
    }
    
    public void setProteinFactor(double factor)
    {
        this.proteinFactor = factor;
    }
    
    
    public double getFatFactor()
    {
        return this.fatFactor;
    }
    
    public void setFatFactor(double factor)
    {
        this.fatFactor = factor;
    }
    
    
    public double getCarbsFactor()
    {
        return this.carbsFactor;
    }
    
    public void setCarbsFactor(double factor)
    {
        this.carbsFactor = factor;
    }
    
   
    public FoodGroup getGroup()
    {
        return this.group;
    }
    
    public void setGroup(FoodGroup group)
    {
        this.group = group;
    }
    
    
    public List getNutrientData()
    {
        return nutrientData;
    }
    
    /**
     * The given list is stored as is, so the caller and this food share it.
     */
    public void setNutrientData(List nutrientData)
    {
        this.nutrientData = nutrientData;
    }
    
    
    public Serving[] getServings()
    {
        return this.servings;
    }
    
    public void setServings(Serving[] servings)
    {
        this.servings = servings;
    }
    
    public boolean isCustom()
    {
        return this.custom;
    }
    
    public void setCustom(boolean custom)
    {
        this.custom = custom;
    }
    
    
    /**
     * For carbohydrate in group "3500" this returns the component sum, even when the list holds a
     * stored carbohydrate value. Other nutrients match through Nutrient.equals, and the first
     * match wins.
     */
    public double getNutrientAmount(Nutrient nutrient)
    {
        double rezult = 0;
        
        // The nutrient must not be null, since its id is read before the group is checked.
        if(nutrient.getId().equals("205") && getGroup() != null && getGroup().getId().equals("3500"))
        {
            //calculate carbohydrate as the sum of its components
            double fiber     = getNutrientAmount("291");
            double availcarb = getNutrientAmount("1400");
            double sugar     = getNutrientAmount("269");
            double alcohol   = getNutrientAmount("221");
            double sorb      = getNutrientAmount("1401");
            System.out.println("fiber = " + fiber);
            System.out.println("acarb = " + availcarb);
            System.out.println("sugar = " + sugar);
            System.out.println("alcohol = " + alcohol);
            System.out.println("sorb = " + sorb);
            // For example, fiber 2, availcarb 10, sugar 5, alcohol 0 and sorb 1 give 18.
            rezult = fiber + availcarb + sugar + alcohol + sorb;
        }
        else
        {
            // With no matching entry, the result stays 0 rather than signalling a missing value.
            Iterator it = getNutrientData().iterator();
            while(it.hasNext())
            {
                NutrientData nutData = (NutrientData)it.next();
                
                if(nutData.getNutrient().equals(nutrient))
                {
                    rezult = nutData.getValue();
                    break;
                }
            }
        
        }
        return rezult;
    }
    
    /**
     * Gives the same result as getNutrientAmount(Nutrient), but the group-"3500" sum is reached
     * only when the list already holds an entry for the carbohydrate nutrient; without one, the
     * result is 0.
     */
    public double getNutrientAmount1(Nutrient nutrient)
    {
    
        double rezult = 0;
        Iterator it = getNutrientData().iterator();
        while(it.hasNext())
        {
            NutrientData nutData = (NutrientData)it.next();
            
            if(nutData.getNutrient().equals(nutrient))
            {
                //special case for carbohydrate
                if(nutData.getNutrient().getId().equals("205"))
                {
                    if(this.getGroup() != null && this.getGroup().getId().equals("3500"))
                    {
                        //calculate carbohydrate as the sum of its components
                        double fiber     = getNutrientAmount("291");
                        double availcarb = getNutrientAmount("1400");
                        double sugar     = getNutrientAmount("269");
                        double alcohol   = getNutrientAmount("221");
                        double sorb      = getNutrientAmount("1401");
                        rezult = fiber + availcarb + sugar + alcohol + sorb;
                    }
                    else
                    {
                        rezult = nutData.getValue();
                    }
                }
                else
                {
                    rezult = nutData.getValue();
                }
                break;
            }
        }
        return rezult;
    }
    
    
    /**
     * Matches entries by id string instead of by Nutrient.equals. For "205" in group "3500", it
     * calls itself with the five component ids, and since none of them is "205", the recursion
     * stops after one level.
     */
    public double getNutrientAmount(String nutrId)
    {
        double rezult = 0;
        
        if(nutrId.equals("205") && getGroup() != null && getGroup().getId().equals("3500"))
        {
            //calculate carbohydrate as the sum of its components
            double fiber     = getNutrientAmount("291");
            double availcarb = getNutrientAmount("1400");
            double sugar     = getNutrientAmount("269");
            double alcohol   = getNutrientAmount("221");
            double sorb      = getNutrientAmount("1401");
            rezult = fiber + availcarb + sugar + alcohol + sorb;
        }
        else
        {
            Iterator it = getNutrientData().iterator();
            while(it.hasNext())
            {
                NutrientData nutData = (NutrientData)it.next();
                
                // Each stored NutrientData must have a non-null nutrient with a non-null id, or
                // this comparison throws.
                if(nutData.getNutrient().getId().equals(nutrId))
                {
                    rezult = nutData.getValue();
                    break;
                }
            }
        }
        return rezult;
    }
    
    
    /**
     * Returns calories only for ids "203", "204" and "205"; any other nutrient yields 0 even when
     * the food has a value for it.
     */
    public double getNutrientCalories(Nutrient nutrient)
    {
        double rezult = 0;
        
        if(this.getGroup() != null && this.getGroup().getId().equals("3500") && nutrient.getId().equals("205"))
        {
            //calculate carbohydrate energy from its components
            double sugar     = getNutrientAmount("269");
            double availcarb = getNutrientAmount("1400");
            double fiber     = getNutrientAmount("291");
            double alcohol   = getNutrientAmount("221");
            double sorb      = getNutrientAmount("1401");
            
            // Each component amount is weighted by its own constant; for example, sugar 5 and
            // availcarb 10 give 80 + 170 = 250, and dividing by 4.18 gives about 59.8.
            rezult += sugar * 16;
            rezult += availcarb * 17;
            rezult += fiber * 8;
            rezult += alcohol * 29;
            rezult += sorb * 16;
            
            // convert to KCal
            rezult = rezult / 4.18;
            
        }
        else
        {
            Iterator it = getNutrientData().iterator();
            while(it.hasNext())
            {
                NutrientData nutData = (NutrientData)it.next();
                
                if(nutData.getNutrient().equals(nutrient))
                {
                    // The if-chain sets no value for other ids, so the loop stops at the match
                    // with the result still 0.
                    if(nutrient.getId().equals("203"))
                        rezult = nutData.getValue() * this.proteinFactor;
                    else if(nutrient.getId().equals("204"))
                        rezult = nutData.getValue() * this.fatFactor;
                    else if(nutrient.getId().equals("205"))
                        rezult = nutData.getValue() * this.carbsFactor;
                    
                    break;
                }
            }
        }
        return rezult;
    }
    
    /**
     * Both paths read amounts through getNutrientAmount(String), so a missing nutrient counts as 0
     * and never stops the sum.
     */
    public double getTotalCalories()
    {
        System.out.println("--- food -----------------------");
        
        double rezult = 0;
        
        if(getGroup() != null && getGroup().getId().equals("3500"))
        {
            // use enhanced method for food group 3500
            double prot      = getNutrientAmount("203"); // protein
            double fat       = getNutrientAmount("204"); // fat
            double sugar     = getNutrientAmount("269");
            double availcarb = getNutrientAmount("1400");
            double fiber     = getNutrientAmount("291");
            double alcohol   = getNutrientAmount("221");
            double sorb      = getNutrientAmount("1401");
            double citric    = getNutrientAmount("1005");
            double malic     = getNutrientAmount("1007");
            double quinic    = getNutrientAmount("1008");
            double lactic    = getNutrientAmount("1006");
            double acetic    = getNutrientAmount("1004");
            
            // Protein and fat are weighted here too, unlike getNutrientCalories, which for group
            // "3500" handles only carbohydrate components.
            rezult += prot * 17;
            rezult += sugar * 16;
            rezult += availcarb * 17;
            rezult += fat * 37;
            rezult += fiber * 8;
            rezult += alcohol * 29;
            rezult += sorb * 16;
            rezult += citric * 10;
            rezult += malic * 10;
            rezult += quinic * 10;
            rezult += lactic * 15;
            rezult += acetic * 15;
            
            // convert to KCal
            rezult = rezult / 4.18;
            System.out.println("rezult = " + rezult);
        }
        else
        {
            // With the default factors, protein 10, fat 5 and carbohydrate 20 give 40 + 45 + 80 =
            // 165.
            double prot  = getNutrientAmount("203"); // protein
            double fat   = getNutrientAmount("204"); // fat
            double carb  = getNutrientAmount("205"); // carbohydrate
            rezult += prot * this.proteinFactor;
            rezult += fat * this.fatFactor;
            rezult += carb * this.carbsFactor;
        }
        
        return rezult;
    }
    
    /**
     * Matches the non-"3500" branch of getNutrientCalories, with no group-based carbohydrate
     * formula.
     */
    public double getNutrientCalories_OLD(Nutrient nutrient)
    {
        double rezult = 0;
        Iterator it = getNutrientData().iterator();
        while(it.hasNext())
        {
            NutrientData nutData = (NutrientData)it.next();
            
            if(nutData.getNutrient().equals(nutrient))
            {
                if(nutrient.getId().equals("203"))
                    rezult = nutData.getValue() * this.proteinFactor;
                else if(nutrient.getId().equals("204"))
                    rezult = nutData.getValue() * this.fatFactor;
                else if(nutrient.getId().equals("205"))
                    rezult = nutData.getValue() * this.carbsFactor;
                
                break;
            }
        }
        return rezult;
    }
    
    
    /**
     * Returns the name field as is, so a food with no name shows as null.
     */
    public String toString()
    {
        return getName();
    }
    
    
    /**
     * Returns null if anything in the body throws, so callers must check the result before casting
     * or using it.
     */
    public Object clone()
    {
        Food food = null;
        
        try
        {
            food = (Food)super.clone();
            // The copy gets an id built from the current time in milliseconds, so two copies made
            // within the same millisecond get the same id.
            food.setId("" + System.currentTimeMillis());
            food.setCarbsFactor(carbsFactor);
            food.setFatFactor(fatFactor);
            food.setProteinFactor(proteinFactor);
            food.setGroup(group);
            food.setName(name);
            // The servings array is copied, but the copy refers to the same Serving objects.
            food.setServings(servings == null ? null : servings.clone());
            
            // Only the list is new; both foods share the NutrientData elements, so changing an
            // element's value affects both.
            List nutrientDataCloned = new ArrayList();
            nutrientDataCloned.addAll(nutrientData);
            
            food.setNutrientData(nutrientDataCloned);
        }
        catch(Exception ex)
        {
            System.err.println("Error (Food.clone()):  " + ex);
        }
        
        return food;
    }
}
