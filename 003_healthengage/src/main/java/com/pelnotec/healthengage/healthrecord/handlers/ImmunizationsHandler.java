/*
 * Reads immunization entries into ImmunizationBean objects: an item start appends a bean, text is
 * collected between tags, and closing tags store it on the latest bean, with administered
 * converted by ConversionUtility.getCalendarValue and adversereaction by getBooleanValue.
 */
package com.pelnotec.healthengage.healthrecord.handlers;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.AbstractCommonHandler;
import com.pelnotec.healthengage.healthrecord.ConversionUtility;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.healthrecord.beans.ImmunizationBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.AttributeList;

/**
 * Handler (Parser) for Immunization data.
 * 
 */
public class ImmunizationsHandler extends AbstractCommonHandler implements IHealthRecordConstants {

	public List getResultList() {
		return resultList;
	}

	private List resultList = new ArrayList();

	/**
	 * Index of the bean receiving fields; field tags before any item would look up index 0 of an
	 * empty list and throw.
	 */
	private int listItem = 0;

	StringBuffer value = new StringBuffer();

	public void startElement(String qName, AttributeList atts) {

		if ("item".equals(qName)) {
			FireObject bean = new ImmunizationBean();
			listItem = resultList.size();
			resultList.add(bean);
		}
		// Reset on each start tag so every field sees only its own text.
		value.setLength(0);
	}

	public void characters(char[] buffer, int start, int length) {
		value.append(buffer, start, length);
	}

	public void endElement(String qName) {
		// The administered element fills setAdministratedDate; unmatched element names are
		// ignored.
		if ("immunization".equals(qName)) {
			((ImmunizationBean) resultList.get(listItem)).setImmunization(value.toString());
		} else if ("administered".equals(qName)) {
			((ImmunizationBean) resultList.get(listItem)).setAdministratedDate(ConversionUtility.getCalendarValue(value.toString()));
		} else if ("adversereaction".equals(qName)) {
			((ImmunizationBean) resultList.get(listItem)).setAdverseReaction(ConversionUtility.getBooleanValue(value.toString()));
		}
	}
}
