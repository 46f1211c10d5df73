/*
 * Collects FqRecipe objects from SAX events. A FqRecipe start tag opens a new object and text is
 * buffered; the ID, RECIPE_ID and CAT_ID closing tags then set its object id, recipe id and
 * category id. The FqRecipe end tag appends the object to FqRecipeVector.
 */
package com.pelnotec.healthengage.depression.food.engage;

import com.pelnotec.healthengage.comm.XML_FireBaseHandler;

import java.util.Vector;

import org.xml.sax.AttributeList;

public class XML_FqRecipeHandler extends XML_FireBaseHandler {

	public Vector FqRecipeVector;
	private FqRecipe fqRecipe;
	StringBuffer accumulator = new StringBuffer();

	public XML_FqRecipeHandler() {
		super();

		fqRecipe = new FqRecipe();

		FqRecipeVector = new Vector();
	}

	public void characters(char buffer[],int start, int length){
		accumulator.append(buffer,start,length);
	}

	public void startElement(String name,
							 AttributeList attributes)
	{
		super.startElement(name, attributes);
		accumulator.setLength(0);

		name = name.trim();

		if (name.equalsIgnoreCase("FqRecipe"))
			fqRecipe = new FqRecipe();

	}


	public void endElement(String name){


		name = name.trim();
		// Names and text are trimmed and matched case-insensitively. A value that fails to parse
		// is reported on standard error and skipped, so the field keeps its previous value and
		// parsing goes on.
		String strVal = accumulator.toString().trim();

		try{

			if (name.equalsIgnoreCase("FqRecipe"))
				FqRecipeVector.addElement(fqRecipe);


			if (name.equalsIgnoreCase("ID"))
			{
				long id;
				id = Long.parseLong(strVal);
				fqRecipe.setObjID(id);
			}
			if (name.equalsIgnoreCase("RECIPE_ID"))
			{
				long recipeId;
				recipeId = Long.parseLong(strVal);
				fqRecipe.setRecipeID(recipeId);
			}

			if (name.equalsIgnoreCase("CAT_ID"))
			{
				int cat;
				cat = Integer.parseInt(strVal);
				fqRecipe.setCategoryID(cat);
			}

		}catch(Exception e){
			System.err.println("\n\n\nXML_FqRecipeHandler.endElement() Error >>>>>>>>>>>");
			e.printStackTrace();
		}
	}
}
