package com.pelnotec.healthengage.healthrecord.beans;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.ConversionUtility;
import com.pelnotec.healthengage.healthrecord.IExportableBean;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;

import java.util.Calendar;
import com.pelnotec.healthengage.util.HelpTool;

/**
 * <b>Hospitalization Bean:</b>The Hospitalization bean holds the data for the
 * hospitalization episode history.
 * 
 */
public class HospitalizationBean extends FireObject implements IExportableBean, IHealthRecordConstants {

	private String reason;
	private Calendar hospitalizedDate;
	private String description;
	/**
	 * A plain int with no unit or range check. It stays 0 when the no-argument constructor is
	 * used.
	 */
	private int lengthOfStay;

	public HospitalizationBean() {
		super();
	}

	/**
	 * The Calendar is kept by reference, so later changes the caller makes to it also show in this
	 * bean and in its XML.
	 */
	public HospitalizationBean(String reason, Calendar hospitalizedDate, String description, int lengthOfStay) {
		this.reason = reason;
		this.hospitalizedDate = hospitalizedDate;
		this.description = description;
		this.lengthOfStay = lengthOfStay;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public Calendar getHospitalizedDate() {
		return hospitalizedDate;
	}

	public void setHospitalizedDate(Calendar hospitalizedDate) {
		this.hospitalizedDate = hospitalizedDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getLengthOfStay() {
		return lengthOfStay;
	}

	public void setLengthOfStay(int lengthOfStay) {
		this.lengthOfStay = lengthOfStay;
	}

	/**
	 * The date text comes from ConversionUtility, as with the other Calendar fields. reason and
	 * description are appended with XML special characters escaped, a null one is written as the text null, and lengthofstay
	 * is a decimal integer.
	 */
	@Override
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		sb.append("<").append("item").append(">");
		sb.append("<").append("reason").append(">").append(HelpTool.xmlEscape(reason)).append("</").append("reason").append(">");
		sb.append("<").append("hospitalizeddate").append(">").append(ConversionUtility.getCalendarValueAsString(hospitalizedDate)).append("</").append("hospitalizeddate")
				.append(">");
		sb.append("<").append("description").append(">").append(HelpTool.xmlEscape(description)).append("</").append("description").append(">");
		sb.append("<").append("lengthofstay").append(">").append(lengthOfStay).append("</").append("lengthofstay").append(">");
		sb.append("</").append("item").append(">");
		return sb.toString();
	}


	public void fromXml(String xml) {

	}

}
