/*
 * Turns SAX events for a diet document into Diet beans collected in DietVector. startElement
 * clears the shared text buffer and opens a fresh Diet at each DIET tag, and characters appends
 * the element text. endElement copies that text into the current Diet according to the closing
 * tag's name, and adds the Diet to the vector when DIET closes. Per-meal values arrive as tags
 * whose numeric suffix selects the meal slot, and NUTR tags become NutrientData entries. The tag
 * names match those written by XML_DietPacker.buildXMLStringFromDietVector, so the two form a
 * round trip.
 */
package com.pelnotec.healthengage.depression.food.engage;

import com.pelnotec.healthengage.comm.XML_FireBaseHandler;
import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.beans.NutrientData;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xml.sax.AttributeList;

public class XML_DietHandler extends XML_FireBaseHandler{
	/**
	 * Holds the diets in document order; XML_DietPacker reads it once the parse finishes.
	 */
	public Vector DietVector;
	private Diet diet;
	StringBuffer accumulator = new StringBuffer();

	public XML_DietHandler() {
		super();
		// Gives fields met before any DIET tag a target instead of a null reference.
		diet = new Diet();
		DietVector = new Vector();
	}

	public void startElement(String name,
							 AttributeList attributes)
	{
		super.startElement(name, attributes);
		// Clearing here means that when a leaf element closes, the buffer holds only that
		// element's own text, even when characters delivers it in several chunks.
		accumulator.setLength(0);
		name = name.trim();
		if (name.equalsIgnoreCase("DIET"))
		{
			diet = new Diet();
		}
	}

	public void characters(char buffer[],int start, int length){
		accumulator.append(buffer,start,length);
	}

	public void endElement(String name){
		super.endElement(name);
		String 	strVal = accumulator.toString();

		if (name.equals("DIET")){
			DietVector.add(diet);
		}
		else if (name.equals("ID"))diet.setId(strVal);
		else if (name.equals("NAME"))diet.setName(strVal);
		else if (name.equals("TYPE"))
			diet.setType(Integer.parseInt(strVal));
		else if (name.startsWith("CARB"))
		{
			// The suffix after the four-letter prefix is the meal index: CARB2 gives substring "2"
			// and meal 2. A non-numeric suffix or value throws NumberFormatException out of the
			// parse.
			String strMealNo =  name.substring(4,name.length());
			int meal = Integer.parseInt(strMealNo);
			diet.setCarbs(

					meal,
					Double.parseDouble(strVal));
		}
		else if (name.startsWith("FAT"))
		{
			String strMealNo =  name.substring(3,name.length());
			int meal = Integer.parseInt(strMealNo);
			diet.setFat(
					meal,
					Double.parseDouble(strVal));
		}
		else if (name.startsWith("PROT"))
		{
			String strMealNo =  name.substring(4,name.length());
			int meal = Integer.parseInt(strMealNo);
			diet.setProtein(
					meal,
					Double.parseDouble(strVal));
		}
		else if (name.startsWith("PERC_CARBS"))
		{
			String strMealNo =  name.substring(10,name.length());
			int meal = Integer.parseInt(strMealNo);
			diet.setCarbsPercents(
					meal,
					Double.parseDouble(strVal));
		}
		else if (name.startsWith("PERC_FAT"))
		{
			String strMealNo =  name.substring(8,name.length());
			int meal = Integer.parseInt(strMealNo);
			diet.setFatPercents(
					meal,
					Double.parseDouble(strVal));
		}
		else if (name.startsWith("PERC_PROT"))
		{
			String strMealNo =  name.substring(9,name.length());
			int meal = Integer.parseInt(strMealNo);
			diet.setProteinPercents(
					meal,
					Double.parseDouble(strVal));
		}
		else if (name.startsWith("MEAL_PERC"))
		{
			String strMealNo =  name.substring(9,name.length());
			int meal = Integer.parseInt(strMealNo);
			diet.setMealPercents(
					meal,
					Double.parseDouble(strVal));
		}
		else if (name.startsWith("MEAL_KCAL"))
		{
			String strMealNo =  name.substring(9,name.length());
			int meal = Integer.parseInt(strMealNo);
			diet.setMealKCal(
					meal,
					Double.parseDouble(strVal));
		}
		else if (name.equals("TTL_CARBS_PERC"))
			diet.setDayTotalCarbsPercents(Double.parseDouble(strVal));
		else if (name.equals("TTL_FAT_PERC"))
			diet.setDayTotalFatPercents(Double.parseDouble(strVal));
		else if (name.equals("TTL_PROT_PERC"))
			diet.setDayTotalProteinPercents(Double.parseDouble(strVal));
		else if (name.equals("TOTAL_KCAL"))
			diet.setTotalCalories(Double.parseDouble(strVal));
		else if (name.startsWith("NUTR"))
		{
			// Everything after NUTR is kept as the nutrient id, so NUTR205 yields id "205". The
			// diet's list is created on its first nutrient.
			String nutId =  name.substring(4,name.length());
			Nutrient n = new Nutrient();
			n.setId(nutId);
			NutrientData nd = new NutrientData();
			nd.setNutrient(n);
			nd.setValue(Double.parseDouble(strVal));
			List ndl = diet.getNutrientData();
			if (ndl == null){
				ndl = new ArrayList();
				diet.setNutrientData(ndl);
			}
			ndl.add(nd);

		}
	}



}
