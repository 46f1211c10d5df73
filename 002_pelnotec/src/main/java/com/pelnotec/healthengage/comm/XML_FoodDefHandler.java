/*
 * Extends the file-info handler to turn a food definition document into a Vector of FoodDef
 * objects. An F element starts a new FoodDef, and its end tag adds that object to FoodDefVector. W
 * elements inside it build FoodWeightMeasure entries, which are added to that food's weight list.
 * Leaf elements set fields on the current food or measure by tag name, and any other tag that
 * matches N plus a known nutrient ID sets that nutrient's value. Each callback runs the base class
 * first, which clears and reads the shared text buffer.
 */
package com.pelnotec.healthengage.comm;

import java.util.Enumeration;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.xml.sax.AttributeList;

public class XML_FoodDefHandler extends XML_FireBaseHandler
{
	static private final Logger logger = Logger.getLogger(XML_FoodDefHandler.class);
	
	//================= Attributes
	public Vector FoodDefVector;
	
	/**
	 * Both start as empty objects, so tags that appear outside any F or W element still have a
	 * target instead of null.
	 */
	private FoodDef CurrentFoodDef = null;
	private FoodWeightMeasure FWM = null;
		
	//=================================================================================
	public XML_FoodDefHandler()
	{
		super();
		CurrentFoodDef = new FoodDef();
		FoodDefVector = new Vector();
		FWM = new FoodWeightMeasure();
	}


	//=================================================================================
	private int ndb =0;
	//=================================================================================
	public void startElement(String name, AttributeList attributes)
	{
		// Must run first, because it clears the text buffer that endElement here reads.
		super.startElement(name, attributes);
		
        if (name.equalsIgnoreCase("F"))
        {
        	CurrentFoodDef= new FoodDef();
        }
        else if (name.startsWith("W"))
        {
        	FWM = new FoodWeightMeasure();
        }
	}
	
	//=================================================================================
	public void endElement(String name)
	{
		// The base class handles the FileInfo tags and ignores all others, so each name here is
		// also checked there.
		super.endElement(name);
		
		try
        {
			//----------------------------------------------------------------------
			if (name.equalsIgnoreCase("F"))
			{
				FoodDefVector.addElement(CurrentFoodDef);
				return;
			}
			
            if (name.startsWith("W"))
			{
				// Adds to the list owned by the current FoodDef, so a W must close inside its F to
				// land on that food.
				CurrentFoodDef.getWeightMeasureVector().addElement(FWM);
				return;
			}
			
			String CurrentString = accumulator.toString().trim();			
			if (CurrentString == null || CurrentString.trim().equals("") || CurrentString.equalsIgnoreCase("null"))
				{
					return ;
				}
            
             if (name.equalsIgnoreCase("ID"))
             {
            	 long l = Long.parseLong(CurrentString);
            	 CurrentFoodDef.setObjID(l);
             }			
			//---------------------------------------------------------------------- 
			else if (name.equalsIgnoreCase("F1"))  //NDB_ID
            	{
		    	int t = Integer.parseInt(CurrentString);
		    	CurrentFoodDef.setNDB_ID(t);
		    	ndb = t;
            	}
            else if (name.equalsIgnoreCase("F2"))  //Category_ID
            	{
		    	int t = Integer.parseInt(CurrentString);  		   
		    	CurrentFoodDef.setCategory(t);
            	}

            else if (name.equalsIgnoreCase("F3"))  //Long Name
            	{
		    	CurrentFoodDef.setFoodNameLong(CurrentString);
            	}
            else if (name.equalsIgnoreCase("F4"))  //Short Name
            	{
		    	CurrentFoodDef.setFoodNameShort(CurrentString);
            	} 
	
            else if (name.equalsIgnoreCase("F5"))  //Factor_N
            	{
		    	float f = Float.parseFloat(CurrentString);
		    	CurrentFoodDef.setN_Factor(f);
            	}
            else if (name.equalsIgnoreCase("F6"))  //Factor_Pro
            	{
        	    	float f = Float.parseFloat(CurrentString);
        	    	CurrentFoodDef.setPro_Factor(f);
            	}
            else if (name.equalsIgnoreCase("F7"))  //Factor_Fat
            	{
		    	float f = Float.parseFloat(CurrentString);
		    	CurrentFoodDef.setFat_Factor(f);
            	}
            else if (name.equalsIgnoreCase("F8"))  //Factor_CHO
            	{
		    	float f = Float.parseFloat(CurrentString);
		    	CurrentFoodDef.setCHO_Factor(f);
            	}
            
            else if (name.equalsIgnoreCase("F9"))  //Refuse
            	{
		    	int t = Integer.parseInt(CurrentString);
		    	CurrentFoodDef.setRefuse(t); 
            	}
            else if (name.equalsIgnoreCase("F10"))  //myFood ID
            {
		    	long myFoodId = Long.parseLong(CurrentString);
		    	CurrentFoodDef.setMyFood_ID(myFoodId); 
            }  
            else if (name.equalsIgnoreCase("F11"))  //F11 Visible
            {
		    	int t = Integer.parseInt(CurrentString);
		    	// Only 0 and 1 change visibility; any other number leaves the earlier value in
		    	// place.
		    	if (t == 0)
		    	{
		    		CurrentFoodDef.setVisible(false);
		    	}
		    	else if (t == 1)
		    	{
		    		CurrentFoodDef.setVisible(true);
		    	}
            }  
            //----------------------------------------------------------------------         
            else if (name.equalsIgnoreCase("S"))
            {
		    	int t = Integer.parseInt(CurrentString);
		    	FWM.setSeqID(t);
            }
            else if (name.equalsIgnoreCase("A"))
            {
		    	float f = Float.parseFloat(CurrentString);
		    	FWM.setAmount(f);
            }                        
            else if (name.equalsIgnoreCase("D"))
            {
		    	FWM.setDescription(CurrentString); 
            } 
            else if (name.equalsIgnoreCase("G"))
            {
		    	float f = Float.parseFloat(CurrentString);
		    	FWM.setGramWeight(f);
            }
            
            //----------------------------------------------------------------------   
            else
            {
            	//Remaining tags are nutrient values named "N" + Nutrient ID
            	Enumeration NutrientIDEnum = NutrientDef.NutrientDefProp.propertyNames();
            	// For example, tag N203 matches the property name 203. That name is parsed to the
            	// int 203 and used as the nutrient key with the parsed float. A tag that matches
            	// no property name is ignored.
            	String NutrientID = "";
            	while (NutrientIDEnum.hasMoreElements())
            	{
            		NutrientID =(String)NutrientIDEnum.nextElement();
                	if (name.equalsIgnoreCase("N" + NutrientID))
	            	{
	                	int t = Integer.parseInt(NutrientID);
			    		float f = Float.parseFloat(CurrentString);
			    		CurrentFoodDef.setNutrientValue(t, f);
			    		return;
	            	}
            	}//while
            	            	
           	
            }//else
		} 
        //********************************************************************************
        catch (Exception e)
		{
			// Parse failures are printed and parsing continues, so the failed element's field
			// keeps its earlier value.
			System.out.println("\n\n\nXML_FoodHandler.endElement() Error >>>>>>>>>>>");
			e.printStackTrace();
		} //try//catch
	} //endElement()

	//=================================================================================

}
