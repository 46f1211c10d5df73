/*
 * Builds a list of SurgerieAndProcedureBean objects from XML through SAX callbacks. A new bean is
 * appended at each "item" start tag, and text is gathered in value. Each known end tag copies that
 * text into the bean added last. The "date" text is turned into a calendar value by
 * ConversionUtility.
 */
package com.pelnotec.healthengage.healthrecord.handlers;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.AbstractCommonHandler;
import com.pelnotec.healthengage.healthrecord.ConversionUtility;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.healthrecord.beans.SurgerieAndProcedureBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.AttributeList;

public class SurgeriesAndProceduresHandler extends AbstractCommonHandler implements IHealthRecordConstants
{
	private List resultList = new ArrayList();
	/**
	 * Position of the bean that end tags fill; a field tag seen before any "item" makes get(0)
	 * fail on the empty list.
	 */
	private int listItem = 0;
	
	StringBuffer value = new StringBuffer();
	
	public SurgeriesAndProceduresHandler() {}
	
	public List getResultList() { return resultList; }
	
	public void startElement(String qName, AttributeList attributes) 
    {
        if ("item".equals(qName)) 
        {
        	FireObject newObj = new SurgerieAndProcedureBean();
        	listItem = resultList.size();
        	resultList.add(newObj);
        }
        
        // Reset on each start tag so a field's text holds nothing from the tags before it.
        value.setLength(0);
    }
    
	public void characters(char ch[], int start, int length) 
	{
		value.append(ch, start, length);
	}

    public void endElement(String qName)
    {
    	if ("reason".equals(qName))
    	{
    		((SurgerieAndProcedureBean)resultList.get(listItem)).setReason(value.toString());
    	}
    	else if ("date".equals(qName))
    	{
    		((SurgerieAndProcedureBean)resultList.get(listItem)).setDate(ConversionUtility.getCalendarValue(value.toString()));
    	}
    	else if ("description".equals(qName))
    	{
    		((SurgerieAndProcedureBean)resultList.get(listItem)).setDescription(value.toString());
    	}
    	else if ("actual".equals(qName))
    	{
    		((SurgerieAndProcedureBean)resultList.get(listItem)).setActuality(value.toString());
    	}
    }
}
