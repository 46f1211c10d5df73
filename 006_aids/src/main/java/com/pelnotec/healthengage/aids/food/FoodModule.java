package com.pelnotec.healthengage.aids.food;

import com.pelnotec.healthengage.aids.food.settings.FoodSettings;

/**
 * Food module entry of the aids edition: the tables are the shared food module's, the settings are
 * the aids user's.
 */
public class FoodModule {

    /**
     * Registers the food tables (foods, nutrients, diets, custom diets ...).
     */
    public void init() {
        new com.pelnotec.healthengage.depression.food.FoodModule().init();
    }

    /**
     * @return the current aids user's food settings, or null when they cannot be built.
     */
    public static FoodSettings getSettings() {
        FoodSettings rezult = null;
        try {
            rezult = new FoodSettings();
        } catch(Exception e) {
            System.out.println("ERR7: " + e);
            e.printStackTrace();
        }
        return rezult;
    }
}
