/*
 * Reads contact records from SAX-style callbacks into ContactInformationBean objects, one per item
 * element. The start of an item appends a bean and remembers its index, characters accumulates
 * text, and each closing field tag stores the accumulated text on that bean. dateofbirth is turned
 * into a calendar value through ConversionUtility.getCalendarValue; every other field is kept as a
 * string. The filled list is read back through getResultList.
 */
package com.pelnotec.healthengage.healthrecord.handlers;

import com.pelnotec.healthengage.healthrecord.AbstractCommonHandler;
import com.pelnotec.healthengage.healthrecord.ConversionUtility;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.healthrecord.beans.ContactInformationBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.AttributeList;

/**
 * Handler (Parser) for ContactInformation data.
 * 
 */
public class ContactInformationHandler extends AbstractCommonHandler implements IHealthRecordConstants {

	/**
	 * Hands out the same list the parser keeps adding to, so it should be read after parsing ends.
	 */
	public List getResultList() {
		return resultList;
	}

	private List resultList = new ArrayList();

	/**
	 * Current bean's position; it starts at 0, so field tags must follow an item start or get(0)
	 * on the empty list throws.
	 */
	private int listItem = 0;

	StringBuffer value = new StringBuffer();

	public void startElement(String qName, AttributeList atts) {

		if ("item".equals(qName)) {
			ContactInformationBean bean = new ContactInformationBean();
			// Size before adding is the new index: with two beans already stored, the third item
			// gets index 2.
			listItem = resultList.size();
			resultList.add(bean);
		}
		// Every opening tag empties the buffer so a field never inherits text from the previous
		// one.
		value.setLength(0);
	}

	public void characters(char[] buffer, int start, int length) {
		// Text may arrive in several chunks for one element; appending joins them.
		value.append(buffer, start, length);
	}

	public void endElement(String qName) {
		// Apart from dateofbirth, values such as zip codes and phone numbers are passed exactly as
		// read, with no trimming or parsing, so whitespace inside a tag is kept.
		if ("firstname".equals(qName)) {
			((ContactInformationBean) resultList.get(listItem)).setFirstName(value.toString());
		} else if ("middlename".equals(qName)) {
			((ContactInformationBean) resultList.get(listItem)).setMiddleName(value.toString());
		} else if ("lastname".equals(qName)) {
			((ContactInformationBean) resultList.get(listItem)).setLastName(value.toString());
		} else if ("dateofbirth".equals(qName)) {
			((ContactInformationBean) resultList.get(listItem)).setDateOfBirth(ConversionUtility.getCalendarValue(value.toString()));
		} else if ("emailaddress".equals(qName)) {
			((ContactInformationBean) resultList.get(listItem)).setEmailAddress(value.toString());
		} else if ("primarystreetaddress".equals(qName)) {
			((ContactInformationBean) resultList.get(listItem)).setPrimaryStreetAddress(value.toString());
		} else if ("primarycity".equals(qName)) {
			((ContactInformationBean) resultList.get(listItem)).setPrimaryCity(value.toString());
		} else if ("primarystate".equals(qName)) {
			((ContactInformationBean) resultList.get(listItem)).setPrimaryState(value.toString());
		} else if ("primaryzip".equals(qName)) {
			((ContactInformationBean) resultList.get(listItem)).setPrimaryZip(value.toString());
		} else if ("primarycountry".equals(qName)) {
			((ContactInformationBean) resultList.get(listItem)).setPrimaryCountry(value.toString());
		} else if ("secondarystreetaddress".equals(qName)) {
			((ContactInformationBean) resultList.get(listItem)).setSecondaryStreetAddress(value.toString());
		} else if ("secondarycity".equals(qName)) {
			((ContactInformationBean) resultList.get(listItem)).setSecondaryCity(value.toString());
		} else if ("secondarystate".equals(qName)) {
			((ContactInformationBean) resultList.get(listItem)).setSecondaryState(value.toString());
		} else if ("secondaryzip".equals(qName)) {
			((ContactInformationBean) resultList.get(listItem)).setSecondaryZip(value.toString());
		} else if ("secondarycountry".equals(qName)) {
			((ContactInformationBean) resultList.get(listItem)).setSecondaryCountry(value.toString());
		} else if ("phonework".equals(qName)) {
			((ContactInformationBean) resultList.get(listItem)).setPhoneWork(value.toString());
		} else if ("phonehome".equals(qName)) {
			((ContactInformationBean) resultList.get(listItem)).setPhoneHome(value.toString());
		} else if ("phonemobile".equals(qName)) {
			((ContactInformationBean) resultList.get(listItem)).setPhoneMobile(value.toString());
		} else if ("phoneother".equals(qName)) {
			((ContactInformationBean) resultList.get(listItem)).setPhoneOther(value.toString());
		}
	}
}
