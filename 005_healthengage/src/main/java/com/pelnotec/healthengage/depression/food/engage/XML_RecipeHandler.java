/*
 * Builds RecipeDef objects from SAX events and adds each one to RecipeVector when its RECIPE
 * element closes. Each F_DATA or R_DATA start tag creates a FoodDataDef or RecipeDataDef, gives it
 * a generated id and appends it to the current recipe's contents straight away. The child end tags
 * that follow then fill that same object in place. Numeric tags are parsed, and text that fails to
 * parse becomes 0.
 */
package com.pelnotec.healthengage.depression.food.engage;

import com.pelnotec.healthengage.comm.XML_FireBaseHandler;

import java.util.List;
import java.util.Vector;

import org.xml.sax.AttributeList;

public class XML_RecipeHandler extends XML_FireBaseHandler
{
	public Vector RecipeVector;

	private RecipeDef recipe;

	private FoodDataDef foodData;

	private RecipeDataDef recipeData;
	
	StringBuffer accumulator = new StringBuffer();

	// counters appended to the time stamp so generated ids stay unique
	private int i = 0;
	private int j = 0;

	public XML_RecipeHandler()
	{
		this.recipe = new RecipeDef();
		this.RecipeVector = new Vector();
	}

	public void startElement(String name, AttributeList attributes )
	{
		super.startElement(name, attributes);

		// After this reset, the value read at an end tag is only the text since the most recent
		// start tag.
		this.accumulator.setLength(0);
		
		name = name.trim();

		if( name.equalsIgnoreCase("RECIPE") )
		{
			this.recipe  = new RecipeDef();
		}

		if( name.equalsIgnoreCase("F_DATA") )
		{
			this.foodData = new FoodDataDef();
			
			// The id is the current time in milliseconds followed by the counter. For example, at
			// 5000 ms with i at 2 the id is "50002" and i becomes 3.
			foodData.setId(System.currentTimeMillis()+""+(i++));
			
			List contents = recipe.getContents();
			
			// The item is added before its F_ID, F_SERV and F_AMNT tags arrive. Later end tags
			// mutate this same object through the foodData field.
			contents.add(this.foodData);
		}

		if( name.equalsIgnoreCase("R_DATA") )
		{
			this.recipeData = new RecipeDataDef();

			recipeData.setId(System.currentTimeMillis()+""+(j++));
			
			List contents = recipe.getContents();
			
			contents.add(this.recipeData);
		}
	}

	public void characters( char[] buffer, int start, int length )
	{
		this.accumulator.append(buffer, start, length);
	};

	public void endElement( String name )
	{
		super.endElement(name);
		
		String value = this.accumulator.toString();

		if( name.equals("RECIPE") )
		{
			this.RecipeVector.add( this.recipe );
		}

		if ( name.equals("ID") )
		{
			this.recipe.setId( value );
		}
			
		if ( name.equals("NAME") )
		{
			this.recipe.setName( value );
		}
			
		if ( name.equals("MAX_P") )
		{
			// Text that is not an integer leaves the maximum at 0. For example, "4.5" or empty
			// text gives 0.
			int maxPortions = 0;
			try
			{
				maxPortions = Integer.parseInt(value);
			}
			catch(Exception ex){}
			
			this.recipe.setMaxPortions(maxPortions);
		}

		if ( name.equals("GROUP") )
		{
			this.recipe.setGroup( value );
		}

		if ( name.equals("CUISINE") )
		{
			this.recipe.setCuisine( value );
		}

		if ( name.equals("MEAL") )
		{
			this.recipe.setRecipeMeal( value );
		}

		if ( name.equals("RATING") )
		{
			this.recipe.setRating( value );
		}
			
		if ( name.equals("TIME") )
		{
			int time = 0;
			
			try
			{
				time = Integer.parseInt(value);
			}
			catch(Exception ex){}

			this.recipe.setTime( time );
		}
		
		if ( name.equals("DESC") )
		{
			this.recipe.setPreparation( value );
		}
		
		if ( name.equals("F_ID") )
		{
			this.foodData.setFoodId( value );
		}
		
		if ( name.equals("F_SERV") )
		{
			System.out.println("---> "+value);
			
			int s = 0;
			
			try
			{
				// Parsing and converting back to a string normalises the serving id. For example,
				// "07" becomes "7", and "2.5" or empty text becomes "0".
				s = Integer.parseInt(value);
			}
			catch(Exception ex)
			{
				s = 0;
			}
			
			this.foodData.setServingId( s+"" );
		}

		if ( name.equals("F_AMNT") )
		{
			double dbvalue = 0;
			
			try
			{
				dbvalue = Double.parseDouble(value);
			}
			catch(Exception ex){}

			this.foodData.setAmount( dbvalue );
		}

		if ( name.equals("R_ID") )
		{
			this.recipeData.setRecipeId( value );
		}
		
		if ( name.equals("R_PORTIONS") )
		{
			double dbvalue = 0;
			
			try
			{
				dbvalue = Double.parseDouble(value);
			}
			catch(Exception ex){}

			this.recipeData.setPortions( dbvalue );
		}
	}
}
