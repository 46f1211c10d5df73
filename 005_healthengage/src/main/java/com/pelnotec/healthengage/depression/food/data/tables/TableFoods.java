/*
 * Builds the standard food table from the NDB food definition vector, turning each definition into
 * a Food bean with its group, macronutrient factors, servings and nutrient values. It also offers
 * filter objects for searching the table. Group and nutrient objects are looked up in the
 * foodGroups and nutrients tables held by XMLDB, so those tables must be filled before init runs.
 * The filters are plain objects whose equals decides whether a Food matches, and each casts its
 * argument to Food.
 */
package com.pelnotec.healthengage.depression.food.data.tables;

import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.FoodWeightMeasure;
import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodGroup;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.beans.NutrientData;
import com.pelnotec.healthengage.depression.food.beans.Serving;
import com.pelnotec.healthengage.depression.food.data.XMLDB;

import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class TableFoods extends BaseTable
{
    public static String NAME = "foods";

    /**
     * Runs once per food definition, in vector order. Each Food is stored under its NDB id in
     * string form, so a later definition with the same id replaces the earlier one.
     */
    public void init()
    {
        Vector foodV = FoodDefControl.NDBFoodDefVector;
        FoodDef f;

        for (int i = 0; i < foodV.size(); i++)
        {
            f = (FoodDef) foodV.get(i);
            
            
            // The category number is turned into a string to match the keys of the foodGroups
            // table.
            FoodGroup group = (FoodGroup) XMLDB.getInstance().getTable(
                    TableFoodGroups.NAME).get("" + f.getCategory());

            Food food = new Food();
            food.setId("" + f.getNDB_ID());
            food.setName(f.getFoodNameLong());
            food.setGroup(group);
            
            // A factor of zero is treated as not given and leaves the Food's own value untouched.
            // The same rule holds for the carbohydrate and protein factors below.
            if(f.getFat_Factor() != 0)
            {
                food.setFatFactor(f.getFat_Factor());
            }
            
            if(f.getCHO_Factor() != 0)
            {
                food.setCarbsFactor(f.getCHO_Factor());
            }
            
            if(f.getPro_Factor() != 0)
            {
                food.setProteinFactor(f.getPro_Factor());
            }
         

            // slot 0 holds the default serving, the measures follow from 1
            Vector measure = f.getWeightMeasureVector();
            // Example: a food with two weight measures gets an array of length 3, with index 0 the
            // default serving and indexes 1 and 2 the measures.
            Serving[] rezult = new Serving[measure.size() + 1];
            rezult[0] = Serving.getDefault();

 
            
            FoodWeightMeasure fwm;
            Serving serving;
            for (int q = 0; q < measure.size(); q++)
            {
                fwm = (FoodWeightMeasure) measure.get(q);

                serving = new Serving();
                // Each serving id equals its array index. This lets TableMeals turn a stored
                // serving id back into a serving by parsing it and indexing getServings().
                serving.setId("" + (q + 1));
                serving.setName(fwm.getDescription());
                serving.setWeight(fwm.getGramWeight());
                serving.setDefaultAmount(fwm.getAmount());

                rezult[q + 1] = serving;
            }

            food.setServings(rezult);

            Properties prop = f.getNutrientProperties();
            
            // Prints the name, id and every nutrient key and value of the single food with this id
            // to standard output; the data is not changed.
            if(f.getNDB_ID() == 151010002)
            {
            
                System.out.println("\n food -> " + f.getFoodNameLong());
                System.out.println("id   -> " + f.getNDB_ID());
                System.out.println("prop -> " + prop.size());
                
                Enumeration propKeys = prop.keys();
                while(propKeys.hasMoreElements())
                {
                    String key1 = propKeys.nextElement().toString();
                    String value1 = prop.getProperty(key1);
                    
                    System.out.println(key1 + " -- " + value1);
                }
            }
            
            
            
            Enumeration enumeration = prop.keys();
            String key;
            String value;
            while (enumeration.hasMoreElements())
            {
                key = enumeration.nextElement().toString();
                value = prop.getProperty(key);
                
                
                

                // Each property key is a nutrient id from the nutrients table and each value a
                // number. A value that is not numeric makes Double.parseDouble throw
                // NumberFormatException, which stops init.
                Nutrient n = (Nutrient) XMLDB.getInstance().getTable(
                        TableNutrients.NAME).get(key);
                NutrientData data = new NutrientData();
                data.setNutrient(n);
                data.setValue(Double.parseDouble(value));

                food.getNutrientData().add(data);
            }

            getItems().put(food.getId(), food);
        }
    }

    public String getName()
    {
        return NAME;
    }
    
    /**
     * Filter whose equals matches a food whose name contains every
     * word (or quoted phrase) of the given string.
     */
    public static Object getContainsFilter(final String containsString)
    {
        // A null or blank search string matches every food. The search string and the name are
        // both lower-cased, so matching ignores case, and each word may occur anywhere in the name
        // in any order.
        Object rezult = new Object()
        {
            public boolean equals(Object obj)
            {
                boolean rezult = true;

                if ((containsString != null)
                        && (containsString.trim().length() > 0))
                {
                    Food food = (Food) obj;
                    StringTokenizer st = new StringTokenizer(containsString
                            .toLowerCase());
                    String token;
                    while (st.hasMoreTokens())
                    {
                        token = st.nextToken();
                        // Example: for the search apple "green pie" tart, the token "green does
                        // not end with a quote, so the rest up to the next quote, " pie", is
                        // appended to give "green pie". nextToken(" ") then discards the closing
                        // quote and switches the delimiters back to spaces, so tart is read as a
                        // word again.
                        if (token.charAt(0) == '"')
                        {
                            if ((token.length() > 1)
                                    && (token.charAt(token.length() - 1) == '"'))
                            {
                                // A single quoted word such as "pie" loses both quotes. A lone
                                // quote character has length one and goes to the phrase branch
                                // instead.
                                token = token.substring(1, token.length() - 1);
                            }
                            else
                            {
                                token = token.substring(1)
                                        + (st.hasMoreTokens() ? st.nextToken("\"") : "");
                                // An unmatched opening quote takes the rest of the string as
                                // the phrase.
                                if (st.hasMoreTokens())
                                {
                                    st.nextToken(" ");
                                }
                            }
                        }

                        // The first word missing from the name ends the loop with no match, so
                        // later words are not checked.
                        if (food.getName().toLowerCase().indexOf(token) == -1)
                        {
                            rezult = false;
                            break;
                        }
                    }
                }

                return rezult;
            }
        };

        return rezult;
    }

    /**
     * Filter whose equals matches foods of the given group, or any food
     * when the group is null.
     */
    public static Object getGroupFilter(final FoodGroup group)
    {
        // Groups are compared by reference, so only the very FoodGroup instance stored in the
        // foodGroups table matches, not an equal copy. A null group matches every food without
        // casting.
        Object rezult = new Object()
        {
            public boolean equals(Object obj)
            {
                boolean rezult = false;
                if (group != null)
                {
                    Food food = (Food) obj;
                    if (food.getGroup() == group)
                    {
                        rezult = true;
                    }
                }
                else
                {
                    rezult = true;
                }

                return rezult;
            }
        };

        return rezult;
    }

    /**
     * Like the group filter, additionally requiring the name to start
     * with the given prefix (case-insensitive) when it is not null.
     */
    public static Object getGroupFilter(final FoodGroup group,
            final String startsWith)
    {
        // With a null prefix only the group test applies. An empty prefix matches every name,
        // because every string starts with the empty string.
        Object rezult = new Object()
        {
            public boolean equals(Object obj)
            {
                boolean rezult = false;
                Food food = (Food) obj;
                if (group != null)
                {
                   
                    if (food.getGroup() == group)
                    {
                        rezult = true;
                    }
                }
                else
                {
                    rezult = true;
                }

                // The name test runs only after the group test has passed, so a food outside the
                // group never reaches it.
                if ((rezult == true) && (startsWith != null))
                {
                    // Both sides are lower-cased, so the prefix App matches a food named apple
                    // juice.
                    if (!(food.getName().toLowerCase().startsWith(startsWith
                            .toLowerCase())))
                    {
                        rezult = false;
                    }
                }

                return rezult;
            }
        };

        return rezult;
    }

}
