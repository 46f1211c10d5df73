/*
 * Turns item elements into HospitalizationBean objects: each item start appends a bean, text is
 * collected between tags, and closing tags fill the latest bean, with hospitalizeddate converted
 * by ConversionUtility.getCalendarValue and lengthofstay by getIntValue. Results are read through
 * getResultList.
 */
package com.pelnotec.healthengage.healthrecord.handlers;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.AbstractCommonHandler;
import com.pelnotec.healthengage.healthrecord.ConversionUtility;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.healthrecord.beans.HospitalizationBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.AttributeList;

/**
 * Handler (Parser) for Hospitalization data.
 * 
 */
public class HospitalizationsHandler extends AbstractCommonHandler implements IHealthRecordConstants {

	public List getResultList() {
		return resultList;
	}

	private List resultList = new ArrayList();

	/**
	 * Set to the newest bean's index; field tags must come after an item start, or get(0) on the
	 * empty list throws.
	 */
	private int listItem = 0;

	StringBuffer value = new StringBuffer();

	public void startElement(String qName, AttributeList atts) {

		if ("item".equals(qName)) {
			FireObject bean = new HospitalizationBean();
			// Size read before the add equals the new bean's index, for example 0 for the first
			// item.
			listItem = resultList.size();
			resultList.add(bean);
		}
		value.setLength(0);
	}

	public void characters(char[] buffer, int start, int length) {
		value.append(buffer, start, length);
	}

	public void endElement(String qName) {
		// reason and description stay as raw text; any other closing tag leaves the bean
		// unchanged.
		if ("reason".equals(qName)) {
			((HospitalizationBean) resultList.get(listItem)).setReason(value.toString());
		} else if ("hospitalizeddate".equals(qName)) {
			((HospitalizationBean) resultList.get(listItem)).setHospitalizedDate(ConversionUtility.getCalendarValue(value.toString()));
		} else if ("description".equals(qName)) {
			((HospitalizationBean) resultList.get(listItem)).setDescription(value.toString());
		} else if ("lengthofstay".equals(qName)) {
			((HospitalizationBean) resultList.get(listItem)).setLengthOfStay(ConversionUtility.getIntValue(value.toString()));
		}
	}
}
