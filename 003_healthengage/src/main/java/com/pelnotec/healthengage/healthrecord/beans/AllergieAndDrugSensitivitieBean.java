/*
 * Describes one substance a user reacts to: the substance, a description and a strength of the
 * reaction, whether an allergist tested it, and the test date. A bean is built empty and filled
 * through setters, or filled at once by the five-argument constructor, and toXml then writes it
 * out for export under IExportableBean. Text fields pass through HelpTool.xmlEscape, the boolean
 * is written as true or false, and the Calendar is turned into text by ConversionUtility.
 */
package com.pelnotec.healthengage.healthrecord.beans;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.ConversionUtility;
import com.pelnotec.healthengage.healthrecord.IExportableBean;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;

import java.util.Calendar;
import com.pelnotec.healthengage.util.HelpTool;

public class AllergieAndDrugSensitivitieBean extends FireObject implements IExportableBean, IHealthRecordConstants {

    private String substance;

    private String reactionDescription;

    /**
     * Primitive boolean, so an unset bean reads as false. Its is-prefixed getter can still be
     * found by BeanCollectionDataSource through its is fallback.
     */
    private boolean testedByAllergist;

    private String reactionStrength;

    /**
     * The only non-String field, so toXml renders it through ConversionUtility instead of
     * HelpTool.
     */
    private Calendar testDate;

    public AllergieAndDrugSensitivitieBean() {
        super();
    }

    public AllergieAndDrugSensitivitieBean(String substance, String reactionDescription,
                                           boolean testedByAllergist,
                                           String reactionStrength, Calendar testDate) {
        this.substance = substance;
        this.reactionDescription = reactionDescription;
        this.testedByAllergist = testedByAllergist;
        this.reactionStrength = reactionStrength;
        // Keeps the caller's Calendar reference, so later changes to that object show up in this
        // bean.
        this.testDate = testDate;
    }

    public String getSubstance() {
        return substance;
    }

    public void setSubstance(String substance) {
        this.substance = substance;
    }

    public String getReactionDescription() {
        return reactionDescription;
    }

    public void setReactionDescription(String reactionDescription) {
        this.reactionDescription = reactionDescription;
    }

    public boolean isTestedByAllergist() {
        return testedByAllergist;
    }

    public void setTestedByAllergist(boolean testedByAllergist) {
        this.testedByAllergist = testedByAllergist;
    }

    public String getReactionStrength() {
        return reactionStrength;
    }

    public void setReactionStrength(String reactionStrength) {
        this.reactionStrength = reactionStrength;
    }

    public Calendar getTestDate() {
        return testDate;
    }

    public void setTestDate(Calendar testDate) {
        this.testDate = testDate;
    }

    /**
     * Builds the text by hand with fixed lower-case tag names, in the order substance, reaction
     * description, tested flag, reaction strength, then the test date.
     */
    public String toXml() {
        StringBuffer sb = new StringBuffer();

        sb.append("<").append("item").append(">"); // start main tag
        sb.append("<").append("substance").append(">").
                append(HelpTool.xmlEscape(substance)).append("</").append(
                "substance").append(">"); // substance

        sb.append("<").append("reactiondescription").append(">").
                append(HelpTool.xmlEscape(reactionDescription)).append("</").
                append("reactiondescription").
                append(">"); // reactionDescription

        // append(boolean) writes the literal true or false, which needs no escaping.
        sb.append("<").append("testedbyallergist").append(">").
                append(testedByAllergist).append("</").
                append("testedbyallergist").
                append(">"); // testedByAllergist

        sb.append("<").append("reactionstrength").append(">").
                append(HelpTool.xmlEscape(reactionStrength)).append("</").append(
                "reactionstrength").append(">"); // reactionStrength

        sb.append("</").append("item").append(">"); // end main tag

        // since Calendar is not String we have to separately convert it to string
        // and add to xml
        sb.append("<").append("date").append("testdate").
                append(">").
                append(ConversionUtility.getCalendarValueAsString(testDate)).append("</").
                append("date").
                append("testdate").append(">"); // testDate

        return sb.toString();
    }

    public void fromXml(String xml) {

    }

}
