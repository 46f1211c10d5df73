/*
 * Holds one emergency contact as six text fields (a name, four phone numbers and a relationship)
 * and writes them out through toXml as one item element. Callers fill it through the constructor
 * or the setters. It extends FireObject and implements IExportableBean and IHealthRecordConstants.
 * Nothing in the class checks or normalises the values it is given.
 */
package com.pelnotec.healthengage.healthrecord.beans;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.IExportableBean;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.util.HelpTool;

public class EmergencyContactsBean extends FireObject implements IExportableBean, IHealthRecordConstants {
	
	private String name;
	private String phoneWork;
	private String phoneMobile;
	private String phoneHome;
	private String phoneOther;
	private String relationship;
	
	/**
	 * Leaves all six fields null until the setters run.
	 */
	public EmergencyContactsBean() {
		super();
	}

	/**
	 * Parameters arrive as work, home, mobile, but the fields and the XML children run work,
	 * mobile, home. So new EmergencyContactsBean("A", "111", "222", "333", null, "sister") puts
	 * 222 in phonehome and 333 in phonemobile; keep the assignments below matched by name, not by
	 * position.
	 */
	public EmergencyContactsBean(String name, String phoneWork, String phoneHome, String phoneMobile, String phoneOther, String relationship) {
		this.name = name;
		this.phoneWork = phoneWork;
		this.phoneHome = phoneHome;
		this.phoneMobile = phoneMobile;
		this.phoneOther = phoneOther;
		this.relationship = relationship;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoneWork() {
		return phoneWork;
	}

	public void setPhoneWork(String phoneWork) {
		this.phoneWork = phoneWork;
	}

	public String getPhoneHome() {
		return phoneHome;
	}

	public void setPhoneHome(String phoneHome) {
		this.phoneHome = phoneHome;
	}

	public String getPhoneMobile() {
		return phoneMobile;
	}

	public void setPhoneMobile(String phoneMobile) {
		this.phoneMobile = phoneMobile;
	}

	public String getPhoneOther() {
		return phoneOther;
	}

	public void setPhoneOther(String phoneOther) {
		this.phoneOther = phoneOther;
	}

	public String getRelationship() {
		return relationship;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}
	
	/**
	 * Children are always written as name, phonework, phonemobile, phonehome, phoneother,
	 * relationship. Field text is appended with '&' and '<' escaped, and a null field is written as
	 * the text null.
	 */
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		// The children sit inside a single item element, and each call builds the text afresh from
		// the current fields, so setters called after one export show up in the next.
		sb.append("<").append("item").append(">");
		sb.append("<").append("name").append(">").append(HelpTool.xmlEscape(name)).append("</").append("name").append(">");
		sb.append("<").append("phonework").append(">").append(HelpTool.xmlEscape(phoneWork)).append("</").append("phonework").append(">");
		sb.append("<").append("phonemobile").append(">").append(HelpTool.xmlEscape(phoneMobile)).append("</").append("phonemobile").append(">");
		sb.append("<").append("phonehome").append(">").append(HelpTool.xmlEscape(phoneHome)).append("</").append("phonehome").append(">");
		sb.append("<").append("phoneother").append(">").append(HelpTool.xmlEscape(phoneOther)).append("</").append("phoneother").append(">");
		sb.append("<").append("relationship").append(">").append(HelpTool.xmlEscape(relationship)).append("</").append("relationship").append(">");
		sb.append("</").append("item").append(">");
		return sb.toString();
	}
	
	public void fromXml(String xml) {
		
	}
	
}
