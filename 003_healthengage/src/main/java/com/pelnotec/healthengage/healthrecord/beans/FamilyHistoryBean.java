/*
 * Records one condition with six boolean flags, one for the person and one for each of five kinds
 * of relative, and writes them out as an item element through toXml. The condition is the only
 * escaped value; the flags go out as the words true or false. Callers set state through the
 * constructor or the setters before exporting. No check ties the flags together, so all, several
 * or none may be set for one condition.
 */
package com.pelnotec.healthengage.healthrecord.beans;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.IExportableBean;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.util.HelpTool;

/**
 * <b>Family History Bean:</b>The Family History bean holds data for the endorsed 
 * family medical background or the  Illnesses and medical conditions.
 */
public class FamilyHistoryBean extends FireObject implements IExportableBean, IHealthRecordConstants {
	
	private String condition;
	private boolean you;
	private boolean father;
	private boolean mother;
	private boolean sibling;
	private boolean grandParent;
	private boolean otherBloodRelative;
	
	/**
	 * Leaves condition null and every flag false.
	 */
	public FamilyHistoryBean() {
		super();
	}

	/**
	 * Argument order matches the XML child order: condition first, then the six flags in the order
	 * toXml writes them.
	 */
	public FamilyHistoryBean(String condition, boolean you, boolean father, boolean mother, boolean sibling,
			boolean grandParent, boolean otherBloodRelative) {
		this.condition = condition;
		this.you = you;
		this.father = father;
		this.mother = mother;
		this.sibling = sibling;
		this.grandParent = grandParent;
		this.otherBloodRelative = otherBloodRelative;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public boolean isYou() {
		return you;
	}

	public void setYou(boolean you) {
		this.you = you;
	}

	public boolean isFather() {
		return father;
	}

	public void setFather(boolean father) {
		this.father = father;
	}

	public boolean isMother() {
		return mother;
	}

	public void setMother(boolean mother) {
		this.mother = mother;
	}

	public boolean isSibling() {
		return sibling;
	}

	public void setSibling(boolean sibling) {
		this.sibling = sibling;
	}

	public boolean isGrandParent() {
		return grandParent;
	}

	public void setGrandParent(boolean grandParent) {
		this.grandParent = grandParent;
	}

	public boolean isOtherBloodRelative() {
		return otherBloodRelative;
	}

	public void setOtherBloodRelative(boolean otherBloodRelative) {
		this.otherBloodRelative = otherBloodRelative;
	}

	public String toXml() {
		StringBuffer sb = new StringBuffer();
		sb.append("<").append("item").append(">");
		sb.append("<").append("condition").append(">").append(HelpTool.xmlEscape(condition)).append("</").append("condition").append(">");
		// StringBuffer.append(boolean) writes true or false, which hold no markup characters, so
		// the flags skip xmlEscape.
		sb.append("<").append("you").append(">").append(you).append("</").append("you").append(">");
		sb.append("<").append("father").append(">").append(father).append("</").append("father").append(">");
		sb.append("<").append("mother").append(">").append(mother).append("</").append("mother").append(">");
		sb.append("<").append("sibling").append(">").append(sibling).append("</").append("sibling").append(">");
		// Tags are the lowercased field names, so grandParent becomes grandparent and
		// otherBloodRelative becomes otherbloodrelative. Anything reading this output has to match
		// these exact spellings.
		sb.append("<").append("grandparent").append(">").append(grandParent).append("</").append("grandparent").append(">");
		sb.append("<").append("otherbloodrelative").append(">").append(otherBloodRelative).append("</").append("otherbloodrelative").append(">");
		sb.append("</").append("item").append(">");
		return sb.toString();
	}
	
	public void fromXml(String xml) {
		
	}

	
}
