/*
 * Builds a list of AdditionalInformationBean objects from SAX-style callbacks, one bean per item
 * element. startElement appends a fresh bean and records its index. characters gathers text into a
 * shared buffer. endElement passes that text to the matching setter of the current bean, with
 * workhours and smokepacks converted to int through ConversionUtility. Callers read the beans
 * through getResultList once parsing is done.
 */
package com.pelnotec.healthengage.healthrecord.handlers;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.AbstractCommonHandler;
import com.pelnotec.healthengage.healthrecord.ConversionUtility;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.healthrecord.beans.AdditionalInformationBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.AttributeList;

/**
 * Handler (Parser) for AdditionalInformation data.
 * 
 */
public class AdditionalInformationHandler extends AbstractCommonHandler implements IHealthRecordConstants {

	/**
	 * Returns the live list that the callbacks fill, not a copy; it stays empty if no item element
	 * was seen.
	 */
	public List getResultList() {
		return resultList;
	}

	private List resultList = new ArrayList();

	/**
	 * Index of the bean that field elements write to; field tags must come inside an item, since
	 * get(0) on an empty list throws IndexOutOfBoundsException.
	 */
	private int listItem = 0;

	StringBuffer value = new StringBuffer();

	public void startElement(String qName, AttributeList atts) {

		if ("item".equals(qName)) {
			FireObject bean = new AdditionalInformationBean();
			// Taking the size before the add yields the new bean's index: the first item gets 0,
			// the second sees size 1 and gets 1.
			listItem = resultList.size();
			resultList.add(bean);
		}
		// Cleared on every opening tag, not only item, so each field's text starts empty and text
		// before a nested child is dropped.
		value.setLength(0);
	}

	public void characters(char[] buffer, int start, int length) {
		// A parser may deliver one element's text in several chunks, so they are appended rather
		// than assigned.
		value.append(buffer, start, length);
	}

	public void endElement(String qName) {
		// Names match exactly and case-sensitively; unknown names, item included, are ignored, and
		// a repeated field calls its setter again with the later text.
		if ("student".equals(qName)) {
			((AdditionalInformationBean) resultList.get(listItem)).setStudent(value.toString());
		} else if ("studentprogramtype".equals(qName)) {
			((AdditionalInformationBean) resultList.get(listItem)).setStudentProgramType(value.toString());
		} else if ("work".equals(qName)) {
			((AdditionalInformationBean) resultList.get(listItem)).setWork(value.toString());
		} else if ("workhours".equals(qName)) {
			((AdditionalInformationBean) resultList.get(listItem)).setWorkHours(ConversionUtility.getIntValue(value.toString()));
		} else if ("smoke".equals(qName)) {
			((AdditionalInformationBean) resultList.get(listItem)).setSmoke(value.toString());
		} else if ("smokepacks".equals(qName)) {
			((AdditionalInformationBean) resultList.get(listItem)).setSmokePacks(ConversionUtility.getIntValue(value.toString()));
		} else if ("coffeeconsume".equals(qName)) {
			((AdditionalInformationBean) resultList.get(listItem)).setCoffeeConsume(value.toString());
		} else if ("coffeeamount".equals(qName)) {
			((AdditionalInformationBean) resultList.get(listItem)).setCoffeeAmount(value.toString());
		} else if ("alcoholconsume".equals(qName)) {
			((AdditionalInformationBean) resultList.get(listItem)).setAlcoholConsume(value.toString());
		} else if ("alcoholamount".equals(qName)) {
			((AdditionalInformationBean) resultList.get(listItem)).setAlcoholAmount(value.toString());
		} else if ("drugsrecreational".equals(qName)) {
			((AdditionalInformationBean) resultList.get(listItem)).setDrugsRecreational(value.toString());
		} else if ("drugsamount".equals(qName)) {
			((AdditionalInformationBean) resultList.get(listItem)).setDrugsAmount(value.toString());
		} else if ("exercise".equals(qName)) {
			((AdditionalInformationBean) resultList.get(listItem)).setExercise(value.toString());
		} else if ("exercisenumbers".equals(qName)) {
			((AdditionalInformationBean) resultList.get(listItem)).setExerciseNumbers(value.toString());
		} else if ("havelivingwill".equals(qName)) {
			((AdditionalInformationBean) resultList.get(listItem)).setHaveLivingWill(value.toString());
		} else if ("havepowerofattorney".equals(qName)) {
			((AdditionalInformationBean) resultList.get(listItem)).setHavePowerOfAttorney(value.toString());
		}
	}
}
