/*
 * Builds Food beans from the user's own FoodDef records in FoodDefControl.MyFoodDefVector and
 * writes edits back to that vector and its file. init looks up each food's group and nutrients in
 * the food-group and nutrient tables, so those must be registered in XMLDB first. Servings are
 * held with a default Serving at index 0 followed by one entry per FoodWeightMeasure, and save
 * skips index 0 when converting back, so both directions keep that layout. The static contains
 * filter works with BaseTable.find through its equals method.
 */
package com.pelnotec.healthengage.depression.food.data.tables;

import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.FoodWeightMeasure;
import com.pelnotec.healthengage.depression.food.beans.Entity;
import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodGroup;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.beans.NutrientData;
import com.pelnotec.healthengage.depression.food.beans.Serving;
import com.pelnotec.healthengage.depression.food.data.XMLDB;

import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Store custom user food map Key-Food
 */

public class TableCustomFoods extends BaseTable {

    public static String NAME = "customfoods";

    public void init() {
        Vector foodV = FoodDefControl.MyFoodDefVector;
        for (int i=0; i<foodV.size(); i++) {
            FoodDef f = (FoodDef)foodV.get(i);
            // The category number becomes the string key, e.g. category 99 looks up "99". A key
            // absent from the groups table gives a null group.
            FoodGroup group = (FoodGroup)XMLDB.getInstance().getTable(TableFoodGroups.NAME).get(f.getCategory() + "");
            Food food = new Food();
            food.setId(f.getMyFood_ID() + "");
            food.setName(f.getFoodNameLong());
            food.setGroup(group);
            food.setFatFactor(f.getFat_Factor());
            food.setCarbsFactor(f.getCHO_Factor());
            food.setProteinFactor(f.getPro_Factor());
            food.setCustom(true);

            Vector measure = f.getWeightMeasureVector();
            // The array is one longer than the measure list. Measure q lands at q+1 with id "q+1",
            // so two measures give ids "1" and "2" after the default.
            Serving[] rezult = new Serving[measure.size()+1];
            rezult[0] = Serving.getDefault();
            for (int q=0; q<measure.size(); q++) {
                FoodWeightMeasure fwm = (FoodWeightMeasure)measure.get(q);
                Serving s = new Serving();
                s.setId(""+(q+1));
                s.setName(fwm.getDescription());
                s.setWeight(fwm.getGramWeight());
                s.setDefaultAmount(fwm.getAmount());
                rezult[q+1] = s;
            }
            food.setServings(rezult);

            Properties prop = f.getNutrientProperties();
            for (Enumeration e = prop.keys(); e.hasMoreElements();) {
                String nid = e.nextElement().toString();
                String nval = prop.getProperty(nid);
                Nutrient n = (Nutrient)XMLDB.getInstance().getTable(TableNutrients.NAME).get(nid);
                NutrientData nd = new NutrientData();
                nd.setNutrient(n);
                nd.setValue(Float.parseFloat(nval));
                food.getNutrientData().add(nd);
            }
            this.getItems().put(food.getId(), food);
        }
    }

    /**
     * The returned object's equals lower-cases both the search text and the name. A null or blank
     * search text accepts every object without casting it. Any other text casts the argument to
     * Food.
     */
    public static Object getContainsFilter(String containsString) {
        final String cs = containsString;
        Object rezult = new Object() {
            public boolean equals(Object obj) {
                boolean rezult = true;
                if (cs!=null && cs.trim().length()>0) {
                    Food food = (Food)obj;
                    StringTokenizer st = new StringTokenizer(cs.toLowerCase());
                    // every token (or quoted phrase) must occur in the food name
                    while (st.hasMoreTokens()) {
                        String token = st.nextToken();
                        // A token that opens with a quote is extended up to the closing quote. For
                        // example, for the input "green beans" raw (with the first two words
                        // quoted), the checked tokens are green beans and raw. The later
                        // nextToken(" ") consumes the closing quote and restores space as the
                        // delimiter.
                        if (token.charAt(0) == '"') {
                            if (token.charAt(token.length()-1) == '"') {
                                token = token.substring(1, token.length()-1);
                            } else {
                                token = token.substring(1) + st.nextToken("\"");
                                st.nextToken(" ");
                            }
                        }
                        if (food.getName().toLowerCase().indexOf(token) == -1) {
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
     * Forces group "99" and category 99 on every saved food and resets the create date. The food
     * id must parse as a long, and each nutrient id must parse as an int, or NumberFormatException
     * propagates.
     */
    public void save(Entity entity, boolean ifSameNameReplace) {

        Food food = (Food)entity;
        FoodGroup group = (FoodGroup)XMLDB.getInstance().getTable(TableFoodGroups.NAME).get("99");
        food.setGroup(group);

        FoodDef f = null;
        // If no name matches, a new FoodDef is appended.
        if (ifSameNameReplace == true) {
            Vector foodV = FoodDefControl.MyFoodDefVector;
            for (int i=0; i<foodV.size(); i++) {
                if (food.getName().equalsIgnoreCase(((FoodDef)foodV.get(i)).getFoodNameLong())) {
                    f = (FoodDef)foodV.get(i);
                    break;
                }
            }
        }
        if (f == null) {
            f = new FoodDef();
            FoodDefControl.MyFoodDefVector.addElement(f);
        }
        f.setCreateDate(new GregorianCalendar());
        f.setMyFood_ID(Long.parseLong(food.getId()));
        f.setFoodNameLong(food.getName());
        f.setFat_Factor((float)food.getFatFactor());
        f.setCHO_Factor((float)food.getCarbsFactor());
        f.setPro_Factor((float)food.getProteinFactor());
        f.setCategory(99);
		
        Vector measure = new Vector();
        // Starting at 1 leaves out the default serving. Serving q is stored with seqID q, matching
        // the id q given to it on load.
        for (int q=1; q<food.getServings().length; q++) {
            Serving serving = food.getServings()[q];
            FoodWeightMeasure fwm = new FoodWeightMeasure();
            fwm.setSeqID(q);
            fwm.setDescription(serving.getName());
            fwm.setGramWeight((float)serving.getWeight());
            fwm.setAmount((float)serving.getDefaultAmount());
            measure.add(fwm);
        }
        f.setWeightMeasureVector(measure);

        List nutrients = food.getNutrientData();
        for (int i=0; i<nutrients.size(); i++) {
            NutrientData nd = (NutrientData)nutrients.get(i);
            String nid = nd.getNutrient().getId();
            double nval = nd.getValue();
            f.setNutrientValue(Integer.parseInt(nid), (float)nval);
        }

        try {
            FoodDefControl.saveMyFoodDefVector(com.pelnotec.healthengage.depression.SessionStore.CurrentUserHomeDir);
        } catch(Exception e) {
            System.err.println("Fail to save current user MyFood Objects!\n"+e);
        }
        this.getItems().put(food.getId(), food);
    }
	
    private void revertFoods() {
    }

    /**
     * Removes the map entry by id, then the first FoodDef whose MyFood_ID string equals the id
     * ignoring case, and rewrites the file even if nothing matched.
     */
    public void delete(Entity food) {
        this.getItems().remove(food.getId());
        Vector foodsV = FoodDefControl.MyFoodDefVector;
        Food foodNew = (Food)food;
        for (int i=0; i<foodsV.size(); i++) {
            FoodDef fd = (FoodDef)foodsV.get(i);
            if (foodNew.getId().equalsIgnoreCase(fd.getMyFood_ID()+"")) {
                FoodDefControl.MyFoodDefVector.remove(i);
                break;
            }
        }
        try {
            FoodDefControl.saveMyFoodDefVector(com.pelnotec.healthengage.depression.SessionStore.CurrentUserHomeDir);
        } catch(Exception e) {
            System.err.println("Fail to save current user Recipe Objects!\n"+e);
        }
    }

    public String getName() {
        return TableCustomFoods.NAME;
    }

}
