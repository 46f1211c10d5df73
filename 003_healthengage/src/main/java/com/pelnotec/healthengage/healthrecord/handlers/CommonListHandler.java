/*
 * Collects one CommonListBean per item element and stores that item's own text as the bean's
 * entity, so the item tag both creates and fills its bean.
 */
package com.pelnotec.healthengage.healthrecord.handlers;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.AbstractCommonHandler;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.healthrecord.beans.CommonListBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.AttributeList;

/**
 * Handler (Parser) for CommonList data.
 * 
 */
public class CommonListHandler extends AbstractCommonHandler implements IHealthRecordConstants {

	public List getResultList() {
		return resultList;
	}

	private List resultList = new ArrayList();

	private int listItem = 0;

	StringBuffer value = new StringBuffer();

	public void startElement(String qName, AttributeList atts) {

		if ("item".equals(qName)) {
			FireObject bean = new CommonListBean();
			listItem = resultList.size();
			resultList.add(bean);
		}
		// Reset at every start tag, so for an item holding the text abc the buffer contains
		// exactly abc when its end tag arrives.
		value.setLength(0);
	}

	public void characters(char[] buffer, int start, int length) {
		value.append(buffer, start, length);
	}

	public void endElement(String qName) {
		// Writes to the bean appended at this item's opening tag, because listItem was set to that
		// index then.
		if ("item".equals(qName)) {
			((CommonListBean) resultList.get(listItem)).setEntity(value.toString());
		}
	}
}
