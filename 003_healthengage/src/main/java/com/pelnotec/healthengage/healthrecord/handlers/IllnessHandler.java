/*
 * Builds IllnessBean objects from element callbacks, one per item. An item start appends a bean,
 * text is collected between tags, and closing tags fill the latest bean: startdate through
 * ConversionUtility.getCalendarValue, duration through getIntValue, and the remaining fields as
 * text. getResultList returns the list.
 */
package com.pelnotec.healthengage.healthrecord.handlers;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.AbstractCommonHandler;
import com.pelnotec.healthengage.healthrecord.ConversionUtility;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.healthrecord.beans.IllnessBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.AttributeList;

/**
 * Handler (Parser) for Illness data.
 * 
 */
public class IllnessHandler extends AbstractCommonHandler implements IHealthRecordConstants {

	public List getResultList() {
		return resultList;
	}

	private List resultList = new ArrayList();

	/**
	 * Index of the bean being filled; it starts at 0, so a field before any item would read from
	 * an empty list and throw.
	 */
	private int listItem = 0;

	StringBuffer value = new StringBuffer();

	public void startElement(String qName, AttributeList atts) {

		if ("item".equals(qName)) {
			FireObject bean = new IllnessBean();
			listItem = resultList.size();
			resultList.add(bean);
		}
		// Cleared at each opening tag so consecutive fields do not run together.
		value.setLength(0);
	}

	public void characters(char[] buffer, int start, int length) {
		value.append(buffer, start, length);
	}

	public void endElement(String qName) {
		// duration is stored as an int while its unit comes separately as durationmeasure text, so
		// a duration of 3 with a measure of weeks sets two fields.
		if ("maincomplaint".equals(qName)) {
			((IllnessBean) resultList.get(listItem)).setMainComplaint(value.toString());
		} else if ("startdate".equals(qName)) {
			((IllnessBean) resultList.get(listItem)).setStartDate(ConversionUtility.getCalendarValue(value.toString()));
		} else if ("description".equals(qName)) {
			((IllnessBean) resultList.get(listItem)).setDescription(value.toString());
		} else if ("duration".equals(qName)) {
			((IllnessBean) resultList.get(listItem)).setDuration(ConversionUtility.getIntValue(value.toString()));
		} else if ("durationmeasure".equals(qName)) {
			((IllnessBean) resultList.get(listItem)).setDurationMeasure(value.toString());
		}
	}
}
