/*
 * Stores a provider's name, type, speciality, phone and location as plain strings and turns them
 * into an XML fragment on request. Values are set through the five-argument constructor or the
 * setters. toXml reads the fields in a fixed order and escapes each value through
 * HelpTool.xmlEscape before wrapping it in its element.
 */
package com.pelnotec.healthengage.healthrecord.beans;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.IExportableBean;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.util.HelpTool;

/**
 * Holds one healthcare provider. toXml writes it as a single item element with the child elements
 * that HealthcareProvidersHandler reads back: name, type, specialty, phone, location.
 */
public class HealthcareProviderBean extends FireObject implements IExportableBean, IHealthRecordConstants {

	private String name;
	private String type;
	private String speciality;
	private String phone;
	private String location;

	/**
	 * Leaves every field null, so toXml passes null values to HelpTool.xmlEscape until the setters
	 * fill them.
	 */
	public HealthcareProviderBean() {
		super();
	}

	/**
	 * type is one of HEALTHCARE_PROVIDER_TYPE_VALUES.
	 */
	public HealthcareProviderBean(String name, String type, String speciality, String phone, String location) {
		// The arguments are stored as given; type is not checked against
		// HEALTHCARE_PROVIDER_TYPE_VALUES here.
		this.name = name;
		this.type = type;
		this.speciality = speciality;
		this.phone = phone;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSpeciality() {
		return speciality;
	}

	public void setSpeciality(String speciality) {
		this.speciality = speciality;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * The field is spelled speciality but is written under the element name specialty, so a reader
	 * of this XML must use that spelling. The element order is fixed as name, type, specialty,
	 * phone, location.
	 */
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		sb.append("<").append("item").append(">");
		sb.append("<").append("name").append(">").append(HelpTool.xmlEscape(name)).append("</").append("name").append(">");
		sb.append("<").append("type").append(">").append(HelpTool.xmlEscape(type)).append("</").append("type").append(">");
		sb.append("<").append("specialty").append(">").append(HelpTool.xmlEscape(speciality)).append("</").append("specialty").append(">");
		sb.append("<").append("phone").append(">").append(HelpTool.xmlEscape(phone)).append("</").append("phone").append(">");
		sb.append("<").append("location").append(">").append(HelpTool.xmlEscape(location)).append("</").append("location").append(">");
		sb.append("</").append("item").append(">");
		return sb.toString();
	}

	public void fromXml(String xml) {

	}

}
