/*
 * Builds MealDef objects from SAX events, each holding an ordered contents list of food entries
 * (F_DATA) and recipe entries (R_DATA). Entries are created and appended at their start tags, and
 * the closing tags that follow fill in the most recently opened entry. ID and TIME set fields on
 * the meal itself, and a MEAL end tag adds the meal to MealVector.
 */
package com.pelnotec.healthengage.depression.food.engage;

import com.pelnotec.healthengage.comm.XML_FireBaseHandler;

import java.util.List;
import java.util.Vector;

import org.xml.sax.AttributeList;

public class XML_MealHandler extends XML_FireBaseHandler{
	public Vector MealVector;
	private MealDef meal;
	private FoodDataDef foodData;
	private RecipeDataDef recipeData;
	private int i = 0;
	private int j = 0;
	StringBuffer accumulator = new StringBuffer();

	public XML_MealHandler() {
		super();
		meal = new MealDef();
		MealVector = new Vector();
	}

	public void startElement(String name,
							 AttributeList attributes)
	{
		super.startElement(name, attributes);
		accumulator.setLength(0);
		name = name.trim();
		if (name.equalsIgnoreCase("MEAL"))
		{
			meal = new MealDef();
		}
		if (name.equalsIgnoreCase("F_DATA"))
		{
			foodData = new FoodDataDef();
			// The id is the current time in milliseconds followed by a counter that starts at 0
			// and is not reset between meals. For example, time 500 and counter 3 give "5003";
			// recipe entries use their own counter j.
			foodData.setId("" + System.currentTimeMillis() + i++);
			List contents = meal.getContents();
			contents.add(foodData);
		}
		if (name.equalsIgnoreCase("R_DATA"))
		{
			recipeData = new RecipeDataDef();
			recipeData.setId("" + System.currentTimeMillis() + j++);
			List contents = meal.getContents();
			contents.add(recipeData);
		}
	}

	public void characters(char buffer[],int start, int length){
		accumulator.append(buffer,start,length);
	}

	public void endElement(String name){
		super.endElement(name);
		String strVal = accumulator.toString();

		if (name.equals("MEAL"))MealVector.add(meal);
		if (name.equals("ID"))meal.setObjID(Long.parseLong(strVal));
		if (name.equals("TIME"))meal.setMealTime(Long.parseLong(strVal));

		if (name.equals("F_ID"))foodData.setFoodId(strVal);
		if (name.equals("F_SERV"))foodData.setServingId(strVal);
		// An unparsable amount becomes 0 instead of stopping the parse, whereas parse errors in ID
		// and TIME propagate.
		if (name.equals("F_AMNT")){
			double d = 0;
			try{
				d = Double.parseDouble(strVal);
			}catch(Exception e){}
			foodData.setAmount(d);
		}

		if (name.equals("R_ID"))recipeData.setRecipeId(strVal);
		if (name.equals("R_PORTIONS")){
			double d = 0;
			try{
				d = Double.parseDouble(strVal);
			}catch(Exception e){}
			recipeData.setPortions(d);
		}
		
	}

}
