package com.pelnotec.healthengage.comm;

import java.util.Vector;

/**
 * Foods noted on a handheld for one day (CreateDate): each entry of FoodInfoVector is a
 * String[2] of the food and its amount, with the day's notes.
 */
public class PDAFoodList extends FireObject
{
	private String Notes = "";
	private Vector FoodInfoVector = new Vector();

	public void setNotes(String value)
	{
		Notes = value;
	}

	public String getNotes()
	{
		return Notes;
	}

	public void setFoodInfoVector(Vector value)
	{
		// Stores the caller's Vector itself, not a copy, so later changes made through either
		// reference are seen by both.
		FoodInfoVector = value;
	}

	public Vector getFoodInfoVector()
	{
		return FoodInfoVector;
	}
}
