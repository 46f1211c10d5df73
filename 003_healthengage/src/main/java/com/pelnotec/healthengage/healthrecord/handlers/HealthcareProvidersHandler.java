/*
 * Reads healthcare provider entries into HealthcareProviderBean objects: an item start appends a
 * bean, text is buffered, and closing tags for name, type, specialty, phone and location store it
 * on the latest bean as strings. getResultList returns the list being filled.
 */
package com.pelnotec.healthengage.healthrecord.handlers;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.AbstractCommonHandler;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.healthrecord.beans.HealthcareProviderBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.AttributeList;

/**
 * Handler (Parser) for HealthcareProvider data.
 * 
 */
public class HealthcareProvidersHandler extends AbstractCommonHandler implements IHealthRecordConstants {

	public List getResultList() {
		return resultList;
	}

	private List resultList = new ArrayList();

	/**
	 * Index of the current bean; field tags outside an item would look up index 0 of an empty list
	 * and throw.
	 */
	private int listItem = 0;

	StringBuffer value = new StringBuffer();

	public void startElement(String qName, AttributeList atts) {

		if ("item".equals(qName)) {
			FireObject bean = new HealthcareProviderBean();
			listItem = resultList.size();
			resultList.add(bean);
		}
		// Cleared at every opening tag, so each value holds only the text since the last start
		// tag.
		value.setLength(0);
	}

	public void characters(char[] buffer, int start, int length) {
		value.append(buffer, start, length);
	}

	public void endElement(String qName) {
		// The specialty element feeds setSpeciality; unmatched names are ignored.
		if ("name".equals(qName)) {
			((HealthcareProviderBean) resultList.get(listItem)).setName(value.toString());
		} else if ("type".equals(qName)) {
			((HealthcareProviderBean) resultList.get(listItem)).setType(value.toString());
		} else if ("specialty".equals(qName)) {
			((HealthcareProviderBean) resultList.get(listItem)).setSpeciality(value.toString());
		} else if ("phone".equals(qName)) {
			((HealthcareProviderBean) resultList.get(listItem)).setPhone(value.toString());
		} else if ("location".equals(qName)) {
			((HealthcareProviderBean) resultList.get(listItem)).setLocation(value.toString());
		}
	}
}
