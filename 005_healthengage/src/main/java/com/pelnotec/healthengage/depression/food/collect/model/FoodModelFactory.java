/*
 * Builds TextDocument models that bind a text field to the serving amount of a FoodData or to the
 * portion count of a RecipeData. Each wraps an anonymous ITextModel. Its setText parses the text
 * with a '.' decimal separator and writes the number into the bean, and its getText reads the bean
 * and formats it back with at most two fraction digits. The two overloads differ only in the bean
 * they touch and in whether empty text is checked before the parser is built.
 */
package com.pelnotec.healthengage.depression.food.collect.model;

import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.fw.ui.model.ITextModel;
import com.pelnotec.healthengage.fw.ui.model.TextDocument;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Fabric that prepares needed models for different parts of program.
 */
public abstract class FoodModelFactory {

    /**
     * Gets text model for amount of food
     * If non decimal value will be set exception will be throw.
     *
     * @return text model for amount of food
     */
    public static TextDocument getServingAmountTextModel(final FoodData foodData){
         TextDocument rezult = new TextDocument(
                     new ITextModel() {
                         public void setText(String text) throws Exception {
                             // The pattern and separator are set on every call, so parsing does
                             // not follow the default locale's decimal separator.
                             DecimalFormat decimalFormat = new DecimalFormat("0.##");
                             DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
                             decimalFormatSymbols.setDecimalSeparator('.');
                             decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
                             // Only the exact empty string maps to 0. Other unparsable text makes
                             // DecimalFormat.parse throw a ParseException, which setText passes on
                             // to its caller.
                             double value = text.equals( "" ) ? 0 : decimalFormat.parse( text ).doubleValue();
							 // Zero is accepted. Only a negative value is rejected, and then the
							 // amount is left unchanged.
							 if( value < 0 ) {
								 throw new Exception("Non positive");
							 }
                             else {
								 foodData.setAmount( value );
							 }
                         }

                         public String getText() {
	                         DecimalFormat decimalFormat = new DecimalFormat("0.##");
	                         DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
	                         decimalFormatSymbols.setDecimalSeparator('.');
	                         decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
                             // Formats with at most two fraction digits, e.g. 2.456 gives "2.46"
                             // and 3.0 gives "3".
                             return decimalFormat.format(foodData.getAmount());
                         }
                     }
             );
        return rezult;
    }

	/**
	 * Gets text model for portions of recipe
	 * If non decimal value will be set exception will be throw.
	 *
	 * @return text model for portions of recipe
	 */
	public static TextDocument getServingAmountTextModel( final RecipeData recipeData )
	{
		TextDocument rezult = new TextDocument(
				new ITextModel()
				{
					public void setText( String text ) throws Exception
					{
						if( text.equals( "" ) ) {
							recipeData.setPortions( 0 );
							return;
						}

						DecimalFormat decimalFormat = new DecimalFormat( "0.##" );
						DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
						decimalFormatSymbols.setDecimalSeparator( '.' );
						decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
						double value = decimalFormat.parse( text ).doubleValue();
						// As with the food amount, 0 passes and a negative number throws without
						// changing the portions.
						if( value < 0 ) {
							throw new Exception("Non positive");
						}
						else {
							recipeData.setPortions( value );
						}
					}

					public String getText()
					{
						DecimalFormat decimalFormat = new DecimalFormat( "0.##" );
						DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
						decimalFormatSymbols.setDecimalSeparator( '.' );
						decimalFormat.setDecimalFormatSymbols( decimalFormatSymbols );
						return decimalFormat.format( recipeData.getPortions() );
					}
				}
		);
		return rezult;
	}
}
