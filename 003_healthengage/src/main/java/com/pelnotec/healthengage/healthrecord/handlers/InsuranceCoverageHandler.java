/*
 * Collects insurance coverage records from an XML stream through SAX callbacks. Each "item" start
 * element appends a new InsuranceCoverageBean to resultList. Text between tags gathers in value,
 * and each recognised end tag copies that text into the bean added last. After parsing, the caller
 * reads the beans through getResultList.
 */
package com.pelnotec.healthengage.healthrecord.handlers;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.AbstractCommonHandler;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.healthrecord.beans.InsuranceCoverageBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.AttributeList;

public class InsuranceCoverageHandler extends AbstractCommonHandler implements IHealthRecordConstants
{
	private List resultList = new ArrayList();
	/**
	 * Index of the bean added last, which endElement writes into; it is 0 before any "item", so a
	 * field tag there calls get(0) on an empty list and throws IndexOutOfBoundsException.
	 */
	private int listItem = 0;
	
	StringBuffer value = new StringBuffer();
	
	public InsuranceCoverageHandler() {}
	
	public List getResultList() { return resultList; }
	
	public void startElement(String qName, AttributeList attributes) 
    {
        if ("item".equals(qName)) 
        {
        	FireObject newObj = new InsuranceCoverageBean();
        	listItem = resultList.size();
        	resultList.add(newObj);
        }
        
        // Cleared on every start tag, so an end tag sees only the text read since the most recent
        // start tag.
        value.setLength(0);
    }
    
	public void characters(char ch[], int start, int length) 
	{
		// A parser may deliver one element's text in several chunks, so the chunks are appended
		// here rather than stored.
		value.append(ch, start, length);
	}

    public void endElement(String qName)
    {
    	// Tags not named here, including "item" itself, are ignored; value keeps its text until
    	// the next start tag clears it.
    	if ("insurancename".equals(qName))
    	{
    		((InsuranceCoverageBean)resultList.get(listItem)).setInsuranceName(value.toString());
    	}
    	else if ("memberid".equals(qName))
    	{
    		((InsuranceCoverageBean)resultList.get(listItem)).setMemberId(value.toString());
    	}
    	else if ("policynumber".equals(qName))
    	{
    		((InsuranceCoverageBean)resultList.get(listItem)).setPolicyNumber(value.toString());
    	}
    	else if ("primary".equals(qName))
    	{
    		((InsuranceCoverageBean)resultList.get(listItem)).setPrimary(value.toString());
    	}
    	else if ("type".equals(qName))
    	{
    		((InsuranceCoverageBean)resultList.get(listItem)).setType(value.toString());
    	}
    	else if ("generalphone".equals(qName))
    	{
    		((InsuranceCoverageBean)resultList.get(listItem)).setGeneralPhone(value.toString());
    	}
    	else if ("claimsphone".equals(qName))
    	{
    		((InsuranceCoverageBean)resultList.get(listItem)).setClaimsPhone(value.toString());
    	}
    }
}
