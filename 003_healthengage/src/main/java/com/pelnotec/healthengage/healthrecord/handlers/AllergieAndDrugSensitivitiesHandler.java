/*
 * Turns item elements into AllergieAndDrugSensitivitieBean objects: each item start appends a new
 * bean, text is gathered between tags, and each closing field tag hands that text to the current
 * bean, with testedbyallergist converted through ConversionUtility.getBooleanValue.
 */
package com.pelnotec.healthengage.healthrecord.handlers;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.AbstractCommonHandler;
import com.pelnotec.healthengage.healthrecord.ConversionUtility;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.healthrecord.beans.AllergieAndDrugSensitivitieBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.AttributeList;

/**
 * Handler (Parser) for AllergieAndDrugSensitivities data.
 * 
 */
public class AllergieAndDrugSensitivitiesHandler extends AbstractCommonHandler implements IHealthRecordConstants {

	public List getResultList() {
		return resultList;
	}

	private List resultList = new ArrayList();

	/**
	 * Points at the most recently added bean; a field tag before the first item would call get(0)
	 * on an empty list and throw IndexOutOfBoundsException.
	 */
	private int listItem = 0;

	StringBuffer value = new StringBuffer();

	public void startElement(String qName, AttributeList atts) {

		if ("item".equals(qName)) {
			FireObject bean = new AllergieAndDrugSensitivitieBean();
			// Read before the add, so it equals the new bean's position in the list.
			listItem = resultList.size();
			resultList.add(bean);
		}
		value.setLength(0);
	}

	public void characters(char[] buffer, int start, int length) {
		value.append(buffer, start, length);
	}

	public void endElement(String qName) {
		// Only these four names change the bean; any other closing tag leaves it as is.
		if ("substance".equals(qName)) {
			((AllergieAndDrugSensitivitieBean) resultList.get(listItem)).setSubstance(value.toString());
		} else if ("reactiondescription".equals(qName)) {
			((AllergieAndDrugSensitivitieBean) resultList.get(listItem)).setReactionDescription(value.toString());
		} else if ("testedbyallergist".equals(qName)) {
			((AllergieAndDrugSensitivitieBean) resultList.get(listItem)).setTestedByAllergist(ConversionUtility.getBooleanValue(value.toString()));
		} else if ("reactionstrength".equals(qName)) {
			((AllergieAndDrugSensitivitieBean) resultList.get(listItem)).setReactionStrength(value.toString());
		}
	}
}
