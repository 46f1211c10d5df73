/*
 * Holds one insurance policy as seven text fields (the insurer name, member and policy
 * identifiers, a primary marker, a type and two phone numbers) and writes them as an item element
 * through toXml. Every value is text, so identifiers and phone numbers keep leading zeros and
 * separators exactly as entered, and nothing checks or normalises them. State is set through the
 * constructor or the setters and read fresh on each export.
 */
package com.pelnotec.healthengage.healthrecord.beans;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.IExportableBean;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.util.HelpTool;

/**
 * <b>Insurance Coverage Bean:</b>The Insurance Coverage Bean stores information for insurance
 * policy (insured by person) where the endorsed contact information and the key aspects of the
 * policy are being stored.
 * 
 */
public class InsuranceCoverageBean extends FireObject implements IExportableBean, IHealthRecordConstants {

	private String insuranceName;
	private String memberId;
	private String policyNumber;
	/**
	 * primary is a String rather than a boolean, so the exported value is whatever text was set,
	 * not a fixed true/false pair. A reader of the XML has to know what values callers put here.
	 */
	private String primary;
	private String type;
	private String generalPhone;
	private String claimsPhone;
	
	/**
	 * Leaves all seven fields null until they are set.
	 */
	public InsuranceCoverageBean() {
		super();
	}

	/**
	 * Parameter order is the same as the field declarations and the XML child order, so a
	 * positional call places each value in the tag at the same position.
	 */
	public InsuranceCoverageBean(String insuranceName, String memberId, String policyNumber, String primary, String type, String generalPhone, String claimsPhone) {
		this.insuranceName = insuranceName;
		this.memberId = memberId;
		this.policyNumber = policyNumber;
		this.primary = primary;
		this.type = type;
		this.generalPhone = generalPhone;
		this.claimsPhone = claimsPhone;
	}

	public String getInsuranceName() {
		return insuranceName;
	}

	public void setInsuranceName(String insuranceName) {
		this.insuranceName = insuranceName;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public String getPrimary() {
		return primary;
	}

	public void setPrimary(String primary) {
		this.primary = primary;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getGeneralPhone() {
		return generalPhone;
	}

	public void setGeneralPhone(String generalPhone) {
		this.generalPhone = generalPhone;
	}

	public String getClaimsPhone() {
		return claimsPhone;
	}

	public void setClaimsPhone(String claimsPhone) {
		this.claimsPhone = claimsPhone;
	}
	
	
	
	/**
	 * Child order is insurancename, memberid, policynumber, primary, type, generalphone,
	 * claimsphone, each tag being the lowercased field name. Values are appended with '&' and '<'
	 * escaped, and a null field is written as the text null.
	 */
	public String toXml() {
		// A new buffer per call means the output always reflects the field values at the moment of
		// the call; the bean keeps no cached copy of earlier exports.
		StringBuffer sb = new StringBuffer();
		sb.append("<").append("item").append(">");
		sb.append("<").append("insurancename").append(">").append(HelpTool.xmlEscape(insuranceName)).append("</").append("insurancename").append(">");
		sb.append("<").append("memberid").append(">").append(HelpTool.xmlEscape(memberId)).append("</").append("memberid").append(">");
		sb.append("<").append("policynumber").append(">").append(HelpTool.xmlEscape(policyNumber)).append("</").append("policynumber").append(">");
		sb.append("<").append("primary").append(">").append(HelpTool.xmlEscape(primary)).append("</").append("primary").append(">");
		sb.append("<").append("type").append(">").append(HelpTool.xmlEscape(type)).append("</").append("type").append(">");
		sb.append("<").append("generalphone").append(">").append(HelpTool.xmlEscape(generalPhone)).append("</").append("generalphone").append(">");
		sb.append("<").append("claimsphone").append(">").append(HelpTool.xmlEscape(claimsPhone)).append("</").append("claimsphone").append(">");
		sb.append("</").append("item").append(">");
		return sb.toString();
	}

	public void fromXml(String xml) {
		
	}


}
