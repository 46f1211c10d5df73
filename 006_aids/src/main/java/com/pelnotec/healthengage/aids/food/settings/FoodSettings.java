package com.pelnotec.healthengage.aids.food.settings;

import com.pelnotec.healthengage.aids.UserInfoControl;
import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomDiets;
import com.pelnotec.healthengage.depression.food.data.tables.TableDiets;
import com.pelnotec.healthengage.depression.food.util.UserSettings;

import java.io.IOException;

/**
 * The aids user's food settings (data/<user>/food/module.properties): the diet in use.
 */
public class FoodSettings extends UserSettings {

    public FoodSettings() throws IOException {
        super(UserInfoControl.CurrentUser.getUserID(), "food", FoodSettings.getDefaultsAsResource("/com/pelnotec/healthengage/aids/food/settings/default.properties"));
    }

    /**
     * The chosen diet: a preset one first, then a custom one, else the preset diet "1".
     */
    public Diet getDiet() {
        String dietId = getProperty("diet");
        TableDiets defTableDiets = (TableDiets) XMLDB.getInstance().getTable(TableDiets.NAME);
        TableCustomDiets tableDiets = (TableCustomDiets) XMLDB.getInstance().getTable(TableCustomDiets.NAME);
        Diet rezult = (Diet) defTableDiets.get(dietId);
        if (rezult == null) {
            rezult = (Diet) tableDiets.get(dietId);
        }
        if (rezult == null) {
            rezult = (Diet) defTableDiets.get("1");
        }
        return rezult;
    }

    public void setDiet(Diet diet) {
        setProperty("diet", diet.getId());
        save();
    }
}
