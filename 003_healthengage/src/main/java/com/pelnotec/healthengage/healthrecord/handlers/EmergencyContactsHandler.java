/*
 * Fills a list of EmergencyContactsBean objects from element callbacks: an item start appends a
 * new bean, text between tags is buffered, and closing tags for name, the four phone fields and
 * relationship store that text on the latest bean. All values stay strings; getResultList returns
 * the list.
 */
package com.pelnotec.healthengage.healthrecord.handlers;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.AbstractCommonHandler;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.healthrecord.beans.EmergencyContactsBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.AttributeList;

/**
 * Handler (Parser) for EmergencyContacts data.
 * 
 */
public class EmergencyContactsHandler extends AbstractCommonHandler implements IHealthRecordConstants {

	public List getResultList() {
		return resultList;
	}

	private List resultList = new ArrayList();

	/**
	 * Index of the bean being filled; field tags before any item would read index 0 of an empty
	 * list and throw.
	 */
	private int listItem = 0;

	StringBuffer value = new StringBuffer();

	public void startElement(String qName, AttributeList atts) {

		if ("item".equals(qName)) {
			FireObject bean = new EmergencyContactsBean();
			listItem = resultList.size();
			resultList.add(bean);
		}
		// Emptied on each opening tag so every field gets only its own text.
		value.setLength(0);
	}

	public void characters(char[] buffer, int start, int length) {
		value.append(buffer, start, length);
	}

	public void endElement(String qName) {

		// Unknown element names fall through without effect.
		if ("name".equals(qName)) {
			((EmergencyContactsBean) resultList.get(listItem)).setName(value.toString());
		} else if ("phonework".equals(qName)) {
			((EmergencyContactsBean) resultList.get(listItem)).setPhoneWork(value.toString());
		} else if ("phonemobile".equals(qName)) {
			((EmergencyContactsBean) resultList.get(listItem)).setPhoneMobile(value.toString());
		} else if ("phonehome".equals(qName)) {
			((EmergencyContactsBean) resultList.get(listItem)).setPhoneHome(value.toString());
		} else if ("phoneother".equals(qName)) {
			((EmergencyContactsBean) resultList.get(listItem)).setPhoneOther(value.toString());
		} else if ("relationship".equals(qName)) {
			((EmergencyContactsBean) resultList.get(listItem)).setRelationship(value.toString());
		}

	}
}
