/*
 * Holds one person's contact details, nineteen values in all: three name parts, a date of birth,
 * an email address, a primary and a secondary postal address of five parts each, and four phone
 * numbers. Fields are set through the full constructor or individual setters and read back through
 * getters. The getters follow the get-prefix pattern that BeanCollectionDataSource looks up, so a
 * report field FirstName maps to getFirstName. toXml writes the same values as one item element
 * for export, passing every String through HelpTool and formatting the birth date through
 * ConversionUtility.
 */
package com.pelnotec.healthengage.healthrecord.beans;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.ConversionUtility;
import com.pelnotec.healthengage.healthrecord.IExportableBean;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;

import java.util.Calendar;
import com.pelnotec.healthengage.util.HelpTool;

public class ContactInformationBean extends FireObject implements IExportableBean, IHealthRecordConstants {

    /**
     * The name parts come first in toXml, each under its own lower-case tag.
     */
    private String firstName;

    private String middleName;

    private String lastName;

    /**
     * The only non-String field. The setter stores the Calendar object it is given and the getter
     * returns that same object. toXml turns it into text through ConversionUtility, with no
     * HelpTool escaping.
     */
    private Calendar dateOfBirth;

    private String emailAddress;

    /**
     * Primary address: five parts written one after another as primarystreetaddress, primarycity,
     * primarystate, primaryzip and primarycountry.
     */
    private String primaryStreetAddress;

    private String primaryCity;

    private String primaryState;

    private String primaryZip;

    private String primaryCountry;

    /**
     * The secondary address mirrors the primary block field for field, with the secondary prefix
     * in its tags.
     */
    private String secondaryStreetAddress;

    private String secondaryCity;

    private String secondaryState;

    private String secondaryZip;

    private String secondaryCountry;

    /**
     * Four phone numbers kept as free text and written last in toXml.
     */
    private String phoneWork;

    private String phoneHome;

    private String phoneMobile;

    private String phoneOther;

    /**
     * Leaves all nineteen fields null until the setters run.
     */
    public ContactInformationBean() {
        super();
    }

    /**
     * Takes the nineteen values in declaration order. Only the fourth is a Calendar, so the
     * compiler catches a misplaced date but not two swapped Strings, such as primaryCity and
     * primaryState. These would then be exported under each other's tags.
     */
    public ContactInformationBean(String firstName, String middleName,
                                  String lastName, Calendar dateOfBirth,
                                  String emailAddress,
                                  String primaryStreetAddress,
                                  String primaryCity, String primaryState,
                                  String primaryZip, String primaryCountry,
                                  String secondaryStreetAddress,
                                  String secondaryCity, String secondaryState,
                                  String secondaryZip, String secondaryCountry,
                                  String phoneWork, String phoneHome,
                                  String phoneMobile, String phoneOther) {
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        // Keeps the caller's reference rather than a copy, so later changes to that Calendar alter
        // this bean's date of birth.
        this.dateOfBirth = dateOfBirth;
        this.emailAddress = emailAddress;
        this.primaryStreetAddress = primaryStreetAddress;
        this.primaryCity = primaryCity;
        this.primaryState = primaryState;
        this.primaryZip = primaryZip;
        this.primaryCountry = primaryCountry;
        this.secondaryStreetAddress = secondaryStreetAddress;
        this.secondaryCity = secondaryCity;
        this.secondaryState = secondaryState;
        this.secondaryZip = secondaryZip;
        this.secondaryCountry = secondaryCountry;
        this.phoneWork = phoneWork;
        this.phoneHome = phoneHome;
        this.phoneMobile = phoneMobile;
        this.phoneOther = phoneOther;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Calendar getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * The Calendar is shared the same way as in the constructor: the object passed in becomes the
     * bean's own.
     */
    public void setDateOfBirth(Calendar dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getPrimaryStreetAddress() {
        return primaryStreetAddress;
    }

    public void setPrimaryStreetAddress(String primaryStreetAddress) {
        this.primaryStreetAddress = primaryStreetAddress;
    }

    public String getPrimaryCity() {
        return primaryCity;
    }

    public void setPrimaryCity(String primaryCity) {
        this.primaryCity = primaryCity;
    }

    public String getPrimaryState() {
        return primaryState;
    }

    public void setPrimaryState(String primaryState) {
        this.primaryState = primaryState;
    }

    public String getPrimaryZip() {
        return primaryZip;
    }

    public void setPrimaryZip(String primaryZip) {
        this.primaryZip = primaryZip;
    }

    public String getPrimaryCountry() {
        return primaryCountry;
    }

    public void setPrimaryCountry(String primaryCountry) {
        this.primaryCountry = primaryCountry;
    }

    public String getSecondaryStreetAddress() {
        return secondaryStreetAddress;
    }

    public void setSecondaryStreetAddress(String secondaryStreetAddress) {
        this.secondaryStreetAddress = secondaryStreetAddress;
    }

    public String getSecondaryCity() {
        return secondaryCity;
    }

    public void setSecondaryCity(String secondaryCity) {
        this.secondaryCity = secondaryCity;
    }

    public String getSecondaryState() {
        return secondaryState;
    }

    public void setSecondaryState(String secondaryState) {
        this.secondaryState = secondaryState;
    }

    public String getSecondaryZip() {
        return secondaryZip;
    }

    public void setSecondaryZip(String secondaryZip) {
        this.secondaryZip = secondaryZip;
    }

    public String getSecondaryCountry() {
        return secondaryCountry;
    }

    public void setSecondaryCountry(String secondaryCountry) {
        this.secondaryCountry = secondaryCountry;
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

    /**
     * Writes one item element whose nineteen children follow a fixed order: names, date of birth,
     * email, primary address, secondary address, then phones. Each tag is the field name in lower
     * case.
     */
    public String toXml() {
        StringBuffer sb = new StringBuffer();

        // The wrapper is opened first, and all children must be appended before the matching
        // close.
        sb.append("<").append("item").append(">"); // start tag

        sb.append("<").append("firstname").append(">").
                append(HelpTool.xmlEscape(firstName)).append("</").append(
                "firstname").append(">"); // fName
        sb.append("<").append("middlename").append(">").
                append(HelpTool.xmlEscape(middleName)).append("</").append(
                "middlename").append(">"); // mName
        sb.append("<").append("lastname").append(">").
                append(HelpTool.xmlEscape(lastName)).append("</").append(
                "lastname").append(">"); // lName

        // The date goes through ConversionUtility rather than HelpTool.xmlEscape, so its text is
        // inserted without escaping.
        sb.append("<").append("dateofbirth").
                append(">").
                append(ConversionUtility.getCalendarValueAsString(dateOfBirth)).append("</").
                append("dateofbirth").
                append(">"); // dob

        // String values are XML-escaped before appending. A null value is written as the text "null".
        sb.append("<").append("emailaddress").append(">").
                append(HelpTool.xmlEscape(emailAddress)).append("</").append(
                "emailaddress").append(">"); // emailAddress
        sb.append("<").append("primarystreetaddress").append(">").
                append(HelpTool.xmlEscape(primaryStreetAddress)).append("</").append(
                "primarystreetaddress").append(">"); // primaryStreetAddress
        sb.append("<").append("primarycity").append(">").
                append(HelpTool.xmlEscape(primaryCity)).append("</").append(
                "primarycity").append(">"); // primaryCity
        sb.append("<").append("primarystate").append(">").
                append(HelpTool.xmlEscape(primaryState)).append("</").append(
                "primarystate").append(">"); // primaryState
        sb.append("<").append("primaryzip").append(">").
                append(HelpTool.xmlEscape(primaryZip)).append("</").append(
                "primaryzip").append(">"); // primaryZip
        sb.append("<").append("primarycountry").append(">").
                append(HelpTool.xmlEscape(primaryCountry)).append("</").append(
                "primarycountry").append(">"); // primaryCountry
        // The secondary address block starts here and follows the primary one in the same part
        // order.
        sb.append("<").append("secondarystreetaddress").append(">").
                append(HelpTool.xmlEscape(secondaryStreetAddress)).append("</").append(
                "secondarystreetaddress").
                append(">"); // secondaryStreetAddress
        sb.append("<").append("secondarycity").append(">").
                append(HelpTool.xmlEscape(secondaryCity)).append("</").append(
                "secondarycity").append(">"); // secondaryCity
        sb.append("<").append("secondarystate").append(">").
                append(HelpTool.xmlEscape(secondaryState)).append("</").append(
                "secondarystate").append(">"); // secondaryState
        sb.append("<").append("secondaryzip").append(">").
                append(HelpTool.xmlEscape(secondaryZip)).append("</").append(
                "secondaryzip").append(">"); // secondaryZip
        sb.append("<").append("secondarycountry").append(">").
                append(HelpTool.xmlEscape(secondaryCountry)).append("</").append(
                "secondarycountry").append(">"); // secondaryCountry

        // The phones come last, in the order work, home, mobile, other.
        sb.append("<").append("phonework").append(">").
                append(HelpTool.xmlEscape(phoneWork)).append("</").append(
                "phonework").append(">"); // phoneWork
        sb.append("<").append("phonehome").append(">").
                append(HelpTool.xmlEscape(phoneHome)).append("</").append(
                "phonehome").append(">"); // phoneHome
        sb.append("<").append("phonemobile").append(">").
                append(HelpTool.xmlEscape(phoneMobile)).append("</").append(
                "phonemobile").append(">"); // phoneMobile
        sb.append("<").append("phoneother").append(">").
                append(HelpTool.xmlEscape(phoneOther)).append("</").append(
                "phoneother").append(">"); // phoneOther

        // Closing the wrapper last keeps all nineteen children inside a single item element.
        sb.append("</").append("item").append(">"); // end tag

        return sb.toString();
    }

    public void fromXml(String xml) {

    }

}
