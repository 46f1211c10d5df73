/*
 * Per-user food settings that keep two properties: the chosen diet id and a comma-separated list
 * of default nutrient ids. The settings are bound to the user who is current at construction.
 * Reads turn the stored ids into beans through XMLDB tables. Diets are tried in the built-in table
 * before the custom one, and nutrients come from the custom and standard nutrient tables. Each
 * setter writes its property and then calls save.
 */
package com.pelnotec.healthengage.depression.food.settings;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.beans.NutrientGroupManager;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.BaseTable;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomDiets;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomNutrients;
import com.pelnotec.healthengage.depression.food.data.tables.TableDiets;
import com.pelnotec.healthengage.depression.food.data.tables.TableNutrients;
import com.pelnotec.healthengage.depression.food.util.UserSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

public class FoodSettings extends UserSettings {

    private String userId = "";

    public FoodSettings() throws IOException {
        super(UserInfoControl.CurrentUser.getUserID(), "food", FoodSettings.getDefaultsAsResource("/com/pelnotec/healthengage/depression/food/settings/default.properties"));
        userId = UserInfoControl.CurrentUser.getUserID();
    }

    /**
     * Because the built-in table is checked first, a built-in diet wins over a custom diet with
     * the same id. The final fallback can itself be null if the built-in table has no diet "1".
     */
    public Diet getDiet() {
        Diet rezult = null;
        String dietId = getProperty("diet");
        System.out.println("DIET_ID2 == " + dietId);
        TableDiets defTableDiets = (TableDiets) XMLDB.getInstance().getTable(TableDiets.NAME);
        TableCustomDiets tableDiets = (TableCustomDiets) XMLDB.getInstance().getTable(TableCustomDiets.NAME);
        rezult = (Diet) defTableDiets.get(dietId);
        if (rezult == null) {
            rezult = (Diet) tableDiets.get(dietId);
        }
        System.out.println("DIET_ID3 == " + dietId);
        System.out.println("rezult == " + rezult);
        // Fall back to the default diet with id "1"
        if (rezult == null) {
            rezult = (Diet) defTableDiets.get("1");
        }
        return rezult;
    }

    /**
     * Builds a fixed diet in memory without any table lookup. Each macronutrient follows a 2:3:4:1
     * ratio across breakfast, lunch, dinner and snacks, for example carbs 50, 75, 100, 25 and fat
     * 22.22, 33.33, 44.44, 11.11.
     */
    public Diet getDiet1() {
        Diet diet = new Diet();
        diet.setId("1");
        diet.setType(Diet.TYPE_AMOUNT);
        diet.setName("Low Fat Diet");
        diet.setCarbs(Diet.MEAL_BREAKFAST, 50.00);
        diet.setCarbs(Diet.MEAL_LUNCH, 75.00);
        diet.setCarbs(Diet.MEAL_DINNER, 100.00);
        diet.setCarbs(Diet.MEAL_SNACKS, 25.00);
        diet.setFat(Diet.MEAL_BREAKFAST, 22.22);
        diet.setFat(Diet.MEAL_LUNCH, 33.33);
        diet.setFat(Diet.MEAL_DINNER, 44.44);
        diet.setFat(Diet.MEAL_SNACKS, 11.11);
        diet.setProtein(Diet.MEAL_BREAKFAST, 50.00);
        diet.setProtein(Diet.MEAL_LUNCH, 75.00);
        diet.setProtein(Diet.MEAL_DINNER, 100.00);
        diet.setProtein(Diet.MEAL_SNACKS, 25.00);
        return diet;
    }

    /**
     * Each id is tried in the custom table and then in the standard one. The result therefore
     * keeps the stored order, holds each listed id at most once, and drops ids found in neither
     * table.
     */
    public List getRawDefaultNutrients() {
        List rezult = new ArrayList();
        String nutrientIDs = getProperty("defaultNutrients");
        
        // An empty property means no choice has been stored, so the required nutrients are
        // returned instead of parsed ids.
        if (nutrientIDs.equals("")) {
            rezult = NutrientGroupManager.getInstance().getRequredNutrients();
        } else {
            // StringTokenizer skips empty tokens, so "3,,7" yields only 3 and 7.
            StringTokenizer tokenizer = new StringTokenizer(nutrientIDs, ",");
            while (tokenizer.hasMoreTokens()) {
                String nutrientId = tokenizer.nextToken();
                BaseTable tableNutrients;
                Nutrient nutr;
                tableNutrients = XMLDB.getInstance().getTable(TableCustomNutrients.NAME);
                nutr = (Nutrient) tableNutrients.get(nutrientId);
                if (nutr != null) {
                    rezult.add(nutr);
                } else {
                    tableNutrients = XMLDB.getInstance().getTable(TableNutrients.NAME);
                    nutr = (Nutrient) tableNutrients.get(nutrientId);
                    if (nutr != null) {
                        rezult.add(nutr);
                    }
                }
            }
        }
        return rezult;
    }

    /**
     * Resolves ids against the single named table only. For example, "3,7" where that table holds
     * only 7 gives [7].
     */
    public List getDefaultNutrients(String tablename) {
        List rezult = new ArrayList();
        String nutrientIDs = getProperty("defaultNutrients");
        
        if (nutrientIDs.equals("")) {    
            rezult = NutrientGroupManager.getInstance().getRequredNutrients();
        } else {
            StringTokenizer tokenizer = new StringTokenizer(nutrientIDs, ",");
            BaseTable tableNutrients = XMLDB.getInstance().getTable(tablename);
            while (tokenizer.hasMoreTokens()) {
                String nutrientId = tokenizer.nextToken();
                Nutrient nutr = (Nutrient) tableNutrients.get(nutrientId);
                if (nutr != null) {
                    rezult.add(nutr);
                }
            }
        }
        return rezult;
    }

    /**
     * Joins ids with commas in list order, so nutrients with ids 3 and 7 store "3,7". An empty
     * list stores "", which the getters read back as the required nutrients.
     */
    public void setDefaultNutrients(List nutrients) {
        StringBuffer nutrientIDs = new StringBuffer();
        List nutrientsToWrite = new LinkedList(nutrients);
        for (int i = 0; i < nutrientsToWrite.size(); i++) {
            if (i > 0) {
                  nutrientIDs.append(",");
            }
            Nutrient nutrient = (Nutrient) nutrientsToWrite.get(i);
            nutrientIDs.append(nutrient.getId());
        }
        setProperty("defaultNutrients", nutrientIDs.toString());
          save();
    }

    /**
     * Only the id is stored, and getDiet resolves it again on each read. A null diet fails at
     * getId.
     */
    public void setDiet(Diet diet) {
        setProperty("diet", diet.getId());
        System.out.println("DIET_ID1 ================= " + diet.getId());
        save();
    }

    /**
     * All custom matches come first, then all standard matches, so stored order is not kept across
     * tables and an id present in both tables appears twice. When the property is empty, the first
     * call already returns the required nutrients, and the check stops them from being added
     * again.
     */
    public List getDefaultNutrients() {
        List rezult = new ArrayList(getDefaultNutrients(TableCustomNutrients.NAME));
        if (!getProperty("defaultNutrients").equals("")) {
            rezult.addAll(getDefaultNutrients(TableNutrients.NAME));
        }
        return rezult;
    }

}
