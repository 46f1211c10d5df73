/*
 * Builds FamilyHistoryBean objects from element callbacks, one per item. Each item start appends a
 * bean and records its index, text is buffered between tags, and closing tags fill the current
 * bean: condition as text, and you, father, mother, sibling, grandparent and otherbloodrelative as
 * booleans through ConversionUtility.getBooleanValue. The resulting list is returned by
 * getResultList.
 */
package com.pelnotec.healthengage.healthrecord.handlers;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.AbstractCommonHandler;
import com.pelnotec.healthengage.healthrecord.ConversionUtility;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.healthrecord.beans.FamilyHistoryBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.AttributeList;

/**
 * Handler (Parser) for FamilyHistory data.
 * 
 */
public class FamilyHistoryHandler extends AbstractCommonHandler implements IHealthRecordConstants {

	public List getResultList() {
		return resultList;
	}

	private List resultList = new ArrayList();

	/**
	 * Position of the bean that receives fields; the first item sets it to 0, so no field may come
	 * before an item.
	 */
	private int listItem = 0;

	StringBuffer value = new StringBuffer();

	public void startElement(String qName, AttributeList atts) {

		if ("item".equals(qName)) {
			FireObject bean = new FamilyHistoryBean();
			// For a record's third item the size is 2 before the add, so the bean lands at index 2
			// and listItem matches.
			listItem = resultList.size();
			resultList.add(bean);
		}
		// Reset at every start tag so each flag is read from its own element's text alone.
		value.setLength(0);
	}

	public void characters(char[] buffer, int start, int length) {
		value.append(buffer, start, length);
	}

	public void endElement(String qName) {
		// All six relative flags share the same boolean conversion; only condition keeps the raw
		// text.
		if ("condition".equals(qName)) {
			((FamilyHistoryBean) resultList.get(listItem)).setCondition(value.toString());
		} else if ("you".equals(qName)) {
			((FamilyHistoryBean) resultList.get(listItem)).setYou(ConversionUtility.getBooleanValue(value.toString()));
		} else if ("father".equals(qName)) {
			((FamilyHistoryBean) resultList.get(listItem)).setFather(ConversionUtility.getBooleanValue(value.toString()));
		} else if ("mother".equals(qName)) {
			((FamilyHistoryBean) resultList.get(listItem)).setMother(ConversionUtility.getBooleanValue(value.toString()));
		} else if ("sibling".equals(qName)) {
			((FamilyHistoryBean) resultList.get(listItem)).setSibling(ConversionUtility.getBooleanValue(value.toString()));
		} else if ("grandparent".equals(qName)) {
			((FamilyHistoryBean) resultList.get(listItem)).setGrandParent(ConversionUtility.getBooleanValue(value.toString()));
		} else if ("otherbloodrelative".equals(qName)) {
			((FamilyHistoryBean) resultList.get(listItem)).setOtherBloodRelative(ConversionUtility.getBooleanValue(value.toString()));
		}
	}
}
