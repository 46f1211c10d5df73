/*
 * Lays out a fixed-position Swing form for the user's name, birth date, e-mail address, and two
 * sets of addresses and phone numbers, and moves that data to and from a ContactInformationBean.
 * init fills the form from the first bean in SessionStore.contactInformationList. The Save and Go
 * Back button replaces that list's contents with a single bean built by getFormData, then hands
 * control back through the PanelEvent given to the constructor. The birth date lives in
 * dateOfDateButton rather than in a text field; the date button opens a picker and shows the
 * chosen date as its label. printButtonActionPerformed sends a one-bean list to ReportViewer
 * together with the current user's ID.
 */
package com.pelnotec.healthengage.healthrecord.gui;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.healthrecord.ReportViewer;
import com.pelnotec.healthengage.healthrecord.SessionStore;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.healthrecord.beans.ContactInformationBean;
import com.pelnotec.healthengage.util.DatePickDialog;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Extends AbstractPanel, whose constructor receives the PanelEvent that is later reached as pe to
 * navigate back.
 */
public class ContactInformationPanel extends AbstractPanel {
  /**
   * Backs the date-of-birth button; stays null until a birth date is loaded or picked, so
   * getDateFromDateButton returns null when none was entered.
   */
  private Date dateOfDateButton = null;

  /**
   * Components are created along with the instance and are only styled, placed and added in
   * initComponents. The p-prefixed fields form the primary column at x 27, and the s-prefixed
   * fields form the secondary column at x 345.
   */
  JLabel contactInformationLabel = new JLabel();
  JLabel yourNameLabel = new JLabel();
  JLabel line1Label = new JLabel();
  JTextArea topMessageTextArea = new JTextArea();
  JLabel line2Label = new JLabel();
  JTextField firstNameTextField = new JTextField();
  JTextField middleInitialTextField = new JTextField();
  JTextField lastNameTextField = new JTextField();
  JLabel dateOfBirthLabel = new JLabel();
  JLabel emailLabel = new JLabel();
  JLabel pStreetAddressLabel = new JLabel();
  JTextField pStreetAddressTextField = new JTextField();
  JLabel pCityLabel = new JLabel();
  JTextField pCityTextField = new JTextField();
  JTextField pStateTextField = new JTextField();
  JTextField pZipTextField = new JTextField();
  JLabel pCountryLabel = new JLabel();
  JTextField pCountryTextField = new JTextField();
  JLabel pWorkPhoneLabel = new JLabel();
  JLabel pHomePhoneLabel = new JLabel();
  JTextField pWorkPhoneTextField = new JTextField();
  JTextField pHomePhoneTextField = new JTextField();
  JTextField emailTextField = new JTextField();
  JButton saveAndGoBackButton = new JButton();
  JButton dateButton = new JButton();
  JTextField sCityTextField = new JTextField();
  JLabel sCountryLabel = new JLabel();
  JTextField sCountryTextField = new JTextField();
  /**
   * Despite its name, this field holds the mobile phone: getFormData and setFormData map it to
   * PhoneMobile, and map sHomePhoneTextField to PhoneOther.
   */
  JTextField sWorkPhoneTextField = new JTextField();
  JTextField sZipTextField = new JTextField();
  JTextField sStateTextField = new JTextField();
  JLabel sCityLabel = new JLabel();
  JTextField sHomePhoneTextField = new JTextField();
  JLabel sWorkPhoneLabel = new JLabel();
  JLabel sHomePhoneLabel = new JLabel();
  JTextField sStreetAddressTextField = new JTextField();
  JLabel homePhone2Label = new JLabel();
  JLabel sStreetAddressLabel = new JLabel();
  JLabel line3Label = new JLabel();

  /**
   * The superclass constructor runs before initComponents, so the components exist but hold no
   * data until init or setFormData is called.
   */
  public ContactInformationPanel(PanelEvent pe) {
    super(pe);
    initComponents();
  }

  /**
   * Called from the constructor; it only builds and places components and reads no session data.
   */
  protected void initComponents(){
    setSize(700, 370);
    contactInformationLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    contactInformationLabel.setForeground(Color.black);
    contactInformationLabel.setText("Contact Information");
    contactInformationLabel.setBounds(new Rectangle(26, 21, 268, 15));
    // A null layout means absolute positioning, so every component added below is visible only
    // through the explicit bounds it is given.
    setLayout(null);
    yourNameLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    yourNameLabel.setForeground(Color.black);
    yourNameLabel.setText("Your Name (First, Middle Initial, Last):");
    yourNameLabel.setBounds(new Rectangle(27, 94, 250, 15));
    // The three lineN labels are empty, opaque, gray labels one pixel high, used as horizontal
    // rules between the form's sections.
    line1Label.setOpaque(true);
    line1Label.setText("");
    line1Label.setBackground(Color.gray);
    line1Label.setForeground(Color.gray);
    line1Label.setBounds(20, 40, 650, 1);
    topMessageTextArea.setText("Please list the contact information you wish to include " +
                               "on your health record report for your doctor. This information " +
                               "is only used in the health record report.");
    topMessageTextArea.setLineWrap(true);
    topMessageTextArea.setWrapStyleWord(true);
    // Not opaque and not editable, so the wrapped text reads as a multi-line label over the panel.
    topMessageTextArea.setOpaque(false);
    topMessageTextArea.setEditable(false);
    topMessageTextArea.setBackground(new Color(224, 233, 244));
    topMessageTextArea.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
    topMessageTextArea.setBounds(new Rectangle(27, 58, 648, 36));
    line2Label.setForeground(Color.gray);
    line2Label.setBackground(Color.gray);
    line2Label.setText("");
    line2Label.setBounds(new Rectangle(25, 140, 650, 1));
    line2Label.setOpaque(true);
    firstNameTextField.setBounds(new Rectangle(28, 110, 121, 21));
    middleInitialTextField.setBounds(new Rectangle(155, 110, 25, 21));
    lastNameTextField.setBounds(new Rectangle(187, 110, 121, 21));
    dateOfBirthLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    dateOfBirthLabel.setForeground(Color.black);
    dateOfBirthLabel.setText("Date of Birth:");
    dateOfBirthLabel.setBounds(new Rectangle(347, 95, 85, 15));
    emailLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    emailLabel.setForeground(Color.black);
    emailLabel.setText("E-mail:");
    emailLabel.setBounds(new Rectangle(506, 95, 47, 15));
    pStreetAddressLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    pStreetAddressLabel.setForeground(Color.black);
    pStreetAddressLabel.setText("Primary Street Address:");
    pStreetAddressLabel.setBounds(new Rectangle(27, 148, 208, 15));
    pStreetAddressTextField.setBounds(new Rectangle(28, 167, 280, 21));
    pCityLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    pCityLabel.setForeground(Color.black);
    pCityLabel.setText("City, State/Province, Zip/Postal Code:");
    pCityLabel.setBounds(new Rectangle(27, 194, 230, 15));
    pCityTextField.setBounds(new Rectangle(27, 212, 89, 21));
    pStateTextField.setBounds(new Rectangle(118, 212, 89, 21));
    pZipTextField.setBounds(new Rectangle(209, 212, 89, 21));
    pCountryLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    pCountryLabel.setForeground(Color.black);
    pCountryLabel.setText("Country:");
    pCountryLabel.setBounds(new Rectangle(27, 234, 71, 15));
    pCountryTextField.setBounds(new Rectangle(27, 251, 120, 21));
    pWorkPhoneLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    pWorkPhoneLabel.setForeground(Color.black);
    pWorkPhoneLabel.setText("Phone (work/day):");
    pWorkPhoneLabel.setBounds(new Rectangle(27, 283, 107, 15));
    pHomePhoneLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    pHomePhoneLabel.setForeground(Color.black);
    pHomePhoneLabel.setText("Phone (home/evening):");
    pHomePhoneLabel.setBounds(new Rectangle(147, 283, 151, 15));
    pWorkPhoneTextField.setBounds(new Rectangle(27, 301, 108, 21));
    pHomePhoneTextField.setBounds(new Rectangle(147, 301, 108, 21));
    emailTextField.setBounds(new Rectangle(506, 111, 161, 21));
    saveAndGoBackButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    saveAndGoBackButton.setBounds(new Rectangle(17, 338, 150, 20));
    saveAndGoBackButton.setText("Save and Go Back");
    // Despite the method name backButtonActionPerformed, this handler stores the form in
    // SessionStore before navigating back.
    saveAndGoBackButton.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            backButtonActionPerformed(e);
          }
        });
    dateButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    // The date button carries no text until a birth date is loaded or picked; it stands in for an
    // editable date field.
    dateButton.setBounds(new Rectangle(347, 111, 139, 20));
    dateButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dateButtonActionPerformed(e);
      }
    });
    sCityTextField.setBounds(new Rectangle(345, 212, 89, 21));
    sCountryLabel.setBounds(new Rectangle(345, 234, 71, 15));
    sCountryLabel.setText("Country:");
    sCountryLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    sCountryLabel.setForeground(Color.black);
    sCountryTextField.setBounds(new Rectangle(345, 251, 120, 21));
    sWorkPhoneTextField.setBounds(new Rectangle(345, 301, 108, 21));
    sZipTextField.setBounds(new Rectangle(527, 212, 89, 21));
    sStateTextField.setBounds(new Rectangle(436, 212, 89, 21));
    sCityLabel.setBounds(new Rectangle(345, 194, 230, 15));
    sCityLabel.setText("City, State/Province, Zip/Postal Code:");
    sCityLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    sCityLabel.setForeground(Color.black);
    sHomePhoneTextField.setBounds(new Rectangle(465, 301, 108, 21));
    sWorkPhoneLabel.setBounds(new Rectangle(345, 283, 107, 15));
    sWorkPhoneLabel.setText("Phone (mobile):");
    sWorkPhoneLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    sWorkPhoneLabel.setForeground(Color.black);
    sStreetAddressTextField.setBounds(new Rectangle(346, 167, 319, 21));
    sHomePhoneLabel.setBounds(new Rectangle(465, 283, 151, 15));
    sHomePhoneLabel.setText("Phone (other):");
    sHomePhoneLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    sHomePhoneLabel.setForeground(Color.black);
    sStreetAddressLabel.setBounds(new Rectangle(345, 148, 214, 15));
    sStreetAddressLabel.setText("Secondary Street Address:");
    sStreetAddressLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    sStreetAddressLabel.setForeground(Color.black);
    line3Label.setOpaque(true);
    line3Label.setText("");
    line3Label.setBounds(new Rectangle(25, 278, 650, 1));
    line3Label.setBackground(Color.gray);
    line3Label.setForeground(Color.gray);
    // A component created above appears only once it is added here.
    add(line1Label, null);
    add(contactInformationLabel, null);
    add(yourNameLabel, null);
    add(line2Label, null);
    add(firstNameTextField, null);
    add(saveAndGoBackButton, null);
    add(emailTextField, null);
    add(emailLabel, null);
    add(pHomePhoneLabel, null);
    add(line3Label, null);
    add(pStreetAddressLabel, null);
    add(pStreetAddressTextField, null);
    add(pCityLabel, null);
    add(pCountryTextField, null);
    add(pCountryLabel, null);
    add(pCityTextField, null);
    add(sCountryLabel, null);
    add(sStreetAddressLabel, null);
    add(sStreetAddressTextField, null);
    add(sCityLabel, null);
    add(sCityTextField, null);
    add(sCountryTextField, null);
    add(sZipTextField, null);
    add(pStateTextField, null);
    add(pZipTextField, null);
    add(sStateTextField, null);
    add(pWorkPhoneTextField, null);
    add(pHomePhoneTextField, null);
    add(sWorkPhoneTextField, null);
    add(sWorkPhoneLabel, null);
    add(pWorkPhoneLabel, null);
    add(sHomePhoneTextField, null);
    add(sHomePhoneLabel, null);
    add(dateOfBirthLabel, null);
    add(dateButton, null);
    add(lastNameTextField, null);
    add(middleInitialTextField, null);
    add(topMessageTextArea, null);
    this.setBackground(new Color(224, 234, 244));
    // Places the panel 80 pixels below the top of its parent, at the same 700 by 370 size set at
    // the start of this method.
    this.setBounds(0, 80, 700, 370);
  }

  /**
   * Only the bean at index 0 is read. A null or empty list leaves every field as it was, so values
   * from an earlier display stay in place.
   */
  public void init() {
    // initialize with session store info.
    if(SessionStore.contactInformationList != null && SessionStore.contactInformationList.size() > 0) {
      setFormData(SessionStore.contactInformationList.get(0));
    }
  }

  /**
   * Expects a ContactInformationBean; any other type throws ClassCastException. A missing birth
   * date leaves the button blank.
   */
  public void setFormData(Object formData){
    ContactInformationBean bean = (ContactInformationBean)formData;
    this.firstNameTextField.setText(bean.getFirstName());
    this.middleInitialTextField.setText(bean.getMiddleName());
    this.lastNameTextField.setText(bean.getLastName());
    if(bean.getDateOfBirth() == null) {
      this.dateOfDateButton = null;
      this.dateButton.setText("");
    }
    else{
      // getDateOfBirth yields a Calendar, and getTime converts it to the Date that
      // setDateButtonDate stores and formats. The date is non-null here, so the current-date
      // fallback in setDateButtonDate is not reached from this path.
      setDateButtonDate(bean.getDateOfBirth().getTime());
    }
    this.emailTextField.setText(bean.getEmailAddress());
    this.pStreetAddressTextField.setText(bean.getPrimaryStreetAddress());
    this.sStreetAddressTextField.setText(bean.getSecondaryStreetAddress());
    this.pCityTextField.setText(bean.getPrimaryCity());
    this.sCityTextField.setText(bean.getSecondaryCity());
    this.pStateTextField.setText(bean.getPrimaryState());
    this.sStateTextField.setText(bean.getSecondaryState());
    this.pZipTextField.setText(bean.getPrimaryZip());
    this.sZipTextField.setText(bean.getSecondaryZip());
    this.pCountryTextField.setText(bean.getPrimaryCountry());
    this.sCountryTextField.setText(bean.getSecondaryCountry());
    this.pWorkPhoneTextField.setText(bean.getPhoneWork());
    this.pHomePhoneTextField.setText(bean.getPhoneHome());
    this.sWorkPhoneTextField.setText(bean.getPhoneMobile());
    this.sHomePhoneTextField.setText(bean.getPhoneOther());
  }

  /**
   * Builds a new bean on every call from the current field texts, so later edits in the form do
   * not change a bean already returned. Field texts are copied without trimming, so an empty field
   * gives an empty string rather than null.
   */
  public Object getFormData(){
    ContactInformationBean bean = new ContactInformationBean();
    bean.setFirstName(this.firstNameTextField.getText());
    bean.setMiddleName(this.middleInitialTextField.getText());
    bean.setLastName(this.lastNameTextField.getText());
    if(getDateFromDateButton() != null) {
      // Wraps the stored Date in a Calendar using the default time zone and locale, the reverse of
      // the getTime call in setFormData.
      java.util.Calendar calendar = java.util.Calendar.getInstance();
      calendar.setTime(getDateFromDateButton());
      bean.setDateOfBirth(calendar);
    }
    else{
      bean.setDateOfBirth(null);
    }
    bean.setEmailAddress(this.emailTextField.getText());
    bean.setPrimaryStreetAddress(this.pStreetAddressTextField.getText());
    bean.setSecondaryStreetAddress(this.sStreetAddressTextField.getText());
    bean.setPrimaryCity(this.pCityTextField.getText());
    bean.setSecondaryCity(this.sCityTextField.getText());
    bean.setPrimaryState(this.pStateTextField.getText());
    bean.setSecondaryState(this.sStateTextField.getText());
    bean.setPrimaryZip(this.pZipTextField.getText());
    bean.setSecondaryZip(this.sZipTextField.getText());
    bean.setPrimaryCountry(this.pCountryTextField.getText());
    bean.setSecondaryCountry(this.sCountryTextField.getText());
    bean.setPhoneWork(this.pWorkPhoneTextField.getText());
    bean.setPhoneHome(this.pHomePhoneTextField.getText());
    bean.setPhoneMobile(this.sWorkPhoneTextField.getText());
    bean.setPhoneOther(this.sHomePhoneTextField.getText());
    return bean;
  }

  /**
   * Returns true without checking any field, so the save in backButtonActionPerformed always
   * proceeds.
   */
  boolean validateData() {
    return true;
  }

  /**
   * A null date falls back to the current moment, so after this call dateOfDateButton is never
   * null. The pattern MMM dd, yyyy prints an abbreviated month name in the default locale, a
   * two-digit day and a four-digit year. getFormData reads back the Date itself, not this text.
   */
  void setDateButtonDate(java.util.Date date)
  {
    if(date == null) {
      this.dateOfDateButton = new java.util.Date();
    }
    else{
      this.dateOfDateButton = date;
    }
    SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
    String DateString = formatter.format(this.dateOfDateButton);
    this.dateButton.setText(DateString);
  }

  java.util.Date getDateFromDateButton()
  {
    return dateOfDateButton;
  }


  /**
   * The button is refreshed from SessionStore.CurrentDate after the dialog's setVisible call
   * returns, so whatever date that store holds at that point becomes the displayed and saved birth
   * date.
   */
  void dateButtonActionPerformed(ActionEvent e)
  {
    // the modal dialog leaves the picked date in SessionStore.CurrentDate
    DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate, true);
    DatePicker.setVisible(true);
    setDateButtonDate(SessionStore.CurrentDate.getTime());
  }

  /**
   * Clearing the list before adding keeps it at exactly one bean, the one init later reads at
   * index 0. The list is created on the first save if it does not exist yet. pe.Back is called
   * only after the list is updated, so the saved data is in place before control leaves this
   * panel.
   */
  protected void backButtonActionPerformed(ActionEvent e) {
    if(validateData()) {
      if(SessionStore.contactInformationList == null) {
        SessionStore.contactInformationList = new ArrayList<Object>();
      }
      SessionStore.contactInformationList.clear();
      SessionStore.contactInformationList.add(getFormData());
      pe.Back(this, null);
    }
  }

  /**
   * The list holds a fresh bean taken from the current fields, so the report shows what is on
   * screen even if it has not been saved. The .jasper path is relative and resolves against the
   * process working directory. UserInfoControl.CurrentUser must be set, since its user ID is read
   * here.
   */
  protected void printButtonActionPerformed(ActionEvent actionEvent) {
    ArrayList list = new ArrayList(1);
    list.add(getFormData());
    ReportViewer.showReport("./iReports/r-contactinfo.jasper", list, UserInfoControl.CurrentUser.getUserID());
  }

}
