/*
 * Builds TextDocument models that let a text field edit a food's serving amount or a recipe's
 * number of portions. Each overload wraps an anonymous ITextModel: getText reads the bean given
 * here and setText writes straight back to it. Both sides use the "0.##" pattern with '.' as the
 * decimal separator, so text shown by getText can be parsed again by setText.
 */
package com.pelnotec.healthengage.healthrecord.food.collect.model;

import com.pelnotec.healthengage.fw.ui.model.ITextModel;
import com.pelnotec.healthengage.fw.ui.model.TextDocument;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public abstract class FoodModelFactory {

    public static TextDocument getServingAmountTextModel(final FoodData foodData) {
        TextDocument rezult = new TextDocument(new ITextModel() {
            public void setText(String text) throws Exception {
                // The format is rebuilt on each call with '.' forced as the separator, whatever
                // the default locale is. Empty text means 0. Null text throws NullPointerException
                // at equals. Text that does not start with a number makes parse throw.
                DecimalFormat df = new DecimalFormat("0.##");
                DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
                dfs.setDecimalSeparator('.');
                df.setDecimalFormatSymbols(dfs);
                double newValue = 0;
                if (text.equals("")) {
                    newValue = 0; 
                } else {
                    newValue = df.parse(text).doubleValue();
                }
                if (newValue < 0) {
                    throw new Exception("Non positive");
                }
                foodData.setAmount(newValue);
            }
            public String getText() {
                DecimalFormat df = new DecimalFormat("0.##");
                DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
                dfs.setDecimalSeparator('.');
                df.setDecimalFormatSymbols(dfs);
                // At most two fraction digits are shown, so 2.5 reads "2.5", 3.0 reads "3" and
                // 1.236 reads "1.24".
                return df.format(foodData.getAmount());
            }
        });
        return rezult;
    }

    public static TextDocument getServingAmountTextModel(final RecipeData recipeData) {
        TextDocument rezult = new TextDocument(new ITextModel() {
            public void setText(String text) throws Exception {
                // Empty text stores 0 portions before any parsing is done. A typed zero is also
                // accepted; only values below zero are refused.
                if (text.equals("")) {
                    recipeData.setPortions(0); 
                    return;
                } 
                DecimalFormat df = new DecimalFormat("0.##");
                DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
                dfs.setDecimalSeparator('.');
                df.setDecimalFormatSymbols(dfs);
                double newValue = df.parse(text).doubleValue();
                if (newValue < 0) {
                    throw new Exception("Non positive");
                }
                recipeData.setPortions(newValue);
            }
            public String getText() {
                DecimalFormat df = new DecimalFormat("0.##");
                DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
                dfs.setDecimalSeparator('.');
                df.setDecimalFormatSymbols(dfs);
                return df.format(recipeData.getPortions());
            }
        });
        return rezult;
    }
}
