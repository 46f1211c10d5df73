/*
 * A Swing panel where the user records allergies, reactions and sensitivities: editors along the
 * top, a table of saved entries below. Save checks the substance field, builds an
 * AllergieAndDrugSensitivitieBean from the editors, and either replaces the row named by the
 * inherited oldSelection or appends a row. fillFieldsValues loads an entry back into the editors.
 * The chosen test date lives in dateOfStartDateButton, and setDateButtonDate keeps it matched with
 * the button label. Back stores the table's list in SessionStore, and init restores it the next
 * time the panel is shown.
 */
package com.pelnotec.healthengage.healthrecord.gui;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.healthrecord.ReportViewer;
import com.pelnotec.healthengage.healthrecord.SessionStore;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.healthrecord.beans.AllergieAndDrugSensitivitieBean;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;

public class AllergiesDrugSensetivities extends AbstractPanelWithTable {

    /**
     * Test date shown on startedDateButton; null means the entry has no test date, and saving then
     * stores a null calendar.
     */
    private Date dateOfStartDateButton = new Date();
    private JLabel adverseReactionLabel;
    private JButton backButton;
    private JButton deleteItemButton;
    private JLabel descriptionLabel;
    private JLabel descriptionLabel1;
    private JScrollPane descriptionScrollPane;
    private JTextArea descriptionTextArea;
    private JComboBox durationComboBox;
    private JLabel lineLabel;
    private JLabel mainComplaintLabel;
    private JTextField mainComplaintsTextField;
    private JRadioButton noRadioButton;
    private JButton saveButton;
    private JScrollPane tableScrollPane;
    private JLabel topLabel;
    private JTextArea topTextArea;
    private JRadioButton yesRadioButton;
    private JButton startedDateButton;
    private JLabel startDateLabel;

    /**
     * The 5 given to the superclass matches the five column cases (0 to 4) handled by
     * getColumnName and getValueAt.
     */
    public AllergiesDrugSensetivities(PanelEvent pe) {
        super(pe, 5);
        int i;
        // Needs durationComboBox to exist already, so initComponents must have run before this
        // loop. Items are added in array order, so index 0 is the first strength label, which
        // clearFieldsValues selects as the default.
        for (i = 0; i < IHealthRecordConstants.ALLERGIES_DRUG_SENSITIVITIES_REACTIONS_STRENGTH.length ; i++) {
            durationComboBox.addItem(IHealthRecordConstants.ALLERGIES_DRUG_SENSITIVITIES_REACTIONS_STRENGTH[i]);
        }
   }
    
    public void init() {
        // Restores the list that backButtonActionPerformed put in SessionStore, so entries made
        // before leaving the panel reappear.
        if(SessionStore.allergiesAndDrugsSensitivitiesList != null) {
            this.setFormData(SessionStore.allergiesAndDrugsSensitivitiesList);
        }
        // Pushes the current date field to the button label, which initComponents creates without
        // text.
        setDateButtonDate(dateOfStartDateButton);
    }

    protected void initComponents() {
        topLabel = new JLabel();
        lineLabel = new JLabel();
        tableScrollPane = new JScrollPane();
        deleteItemButton = new JButton();
        backButton = new JButton();
        saveButton = new JButton();
        durationComboBox = new JComboBox<String>();
        topTextArea = new JTextArea();
        mainComplaintLabel = new JLabel();
        mainComplaintsTextField = new JTextField();
        adverseReactionLabel = new JLabel();
        yesRadioButton = new JRadioButton();
        noRadioButton = new JRadioButton();
        descriptionLabel = new JLabel();
        descriptionScrollPane = new JScrollPane();
        descriptionTextArea = new JTextArea();
        descriptionLabel1 = new JLabel();
        startedDateButton = new JButton();
        startDateLabel = new JLabel();
        // With a null layout every component needs explicit bounds, so each setBounds call below
        // fixes position and size in pixels.
        setLayout(null);
        setBackground(new Color(224, 234, 244));
        topLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        topLabel.setText("Allergies, Reactions, and Sensitivities");
        add(topLabel);
        topLabel.setBounds(20, 20, 230, 15);
        lineLabel.setBackground(Color.gray);
        lineLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        lineLabel.setForeground(Color.gray);
        lineLabel.setOpaque(true);
        add(lineLabel);
        lineLabel.setBounds(20, 40, 650, 1);
        dataTable.setFont(new Font("SansSerif", Font.PLAIN, 11));
        tableScrollPane.setViewportView(dataTable);
        add(tableScrollPane);
        tableScrollPane.setBounds(20, 200, 650, 120);
        deleteItemButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        deleteItemButton.setText("Delete Item");
        deleteItemButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteItemButtonActionPerformed();
            }
        });
        add(deleteItemButton);
        deleteItemButton.setBounds(275, 338, 150, 20);
        backButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        backButton.setText("Back");
        backButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                backButtonActionPerformed(evt);
            }
        });
        add(backButton);
        backButton.setBounds(17, 338, 60, 20);
        saveButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        saveButton.setText("Save");
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        add(saveButton);
        saveButton.setBounds(600, 170, 70, 20);
        durationComboBox.setFont(new Font("SansSerif", Font.BOLD, 11));
        add(durationComboBox);
        durationComboBox.setBounds(190, 160, 140, 23);
        topTextArea.setEditable(false);
        topTextArea.setFont(new Font("SansSerif", Font.PLAIN, 11));
        topTextArea.setText("Please list substances/items/conditions/medications to which you have known allergies, reactions, sensitivities. ");
        topTextArea.setOpaque(false);
        add(topTextArea);
        topTextArea.setBounds(20, 50, 650, 20);
        mainComplaintLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        mainComplaintLabel.setText("Substance/Item/Condition/Medication:");
        add(mainComplaintLabel);
        mainComplaintLabel.setBounds(20, 80, 240, 15);
        mainComplaintsTextField.setFont(new Font("SansSerif", Font.PLAIN, 11));
        add(mainComplaintsTextField);
        mainComplaintsTextField.setBounds(20, 100, 220, 19);
        adverseReactionLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        adverseReactionLabel.setText("Tested by an allergist:");
        add(adverseReactionLabel);
        adverseReactionLabel.setBounds(20, 140, 130, 20);
        yesRadioButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        // The two radio buttons are not in a ButtonGroup, so yesClicked and noClicked keep only
        // one of them selected by hand.
        yesRadioButton.setSelected(true);
        yesRadioButton.setText("Yes");
        yesRadioButton.setOpaque(false);
        add(yesRadioButton);
        yesRadioButton.setBounds(20, 160, 46, 20);
        yesRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                yesClicked(evt);
            }
        });
        noRadioButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        noRadioButton.setText("No");
        noRadioButton.setOpaque(false);
        add(noRadioButton);
        noRadioButton.setBounds(80, 160, 50, 20);
        noRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                noClicked(evt);
            }
        });
        descriptionLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        descriptionLabel.setText("Reaction strength, if known:");
        add(descriptionLabel);
        descriptionLabel.setBounds(190, 140, 180, 20);
        descriptionTextArea.setFont(new Font("SansSerif", Font.PLAIN, 11));
        descriptionScrollPane.setViewportView(descriptionTextArea);
        add(descriptionScrollPane);
        descriptionScrollPane.setBounds(410, 100, 260, 60);
        descriptionLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
        descriptionLabel1.setText("Description of reaction:");
        add(descriptionLabel1);
        descriptionLabel1.setBounds(410, 80, 170, 15);
        startedDateButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        add(startedDateButton);
        startedDateButton.setBounds(255, 100, 139, 20);
        startedDateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                startedDateButtonActionPerformed(evt);
            }
        });
        startDateLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        startDateLabel.setText("Test date:");
        add(startDateLabel);
        startDateLabel.setBounds(255, 80, 160, 15);
    }

    /**
     * Opens the picker on the stored date, or on today when the stored date is null.
     */
    private void startedDateButtonActionPerformed(ActionEvent evt) {
        GregorianCalendar gCalendar = new GregorianCalendar();
        if(dateOfStartDateButton == null) {
            gCalendar.setTime(new Date());
        } else {
            gCalendar.setTime(dateOfStartDateButton);
        }  
        DatePickDialog datePicker = new DatePickDialog(gCalendar, true);
        datePicker.setVisible(true);
        // Reads the calendar as soon as setVisible returns, so this relies on the dialog having
        // updated gCalendar in place by then. Whatever time the calendar holds becomes the new
        // test date.
        setDateButtonDate(gCalendar.getTime());
    }

    protected void backButtonActionPerformed(ActionEvent evt) {
        // The list must be stored before navigating away and clearing, or the entries would be
        // lost when init runs again.
        SessionStore.allergiesAndDrugsSensitivitiesList = (List) this.getFormData();
        pe.Back(this, null);
        clearFieldsValues();
    }

    /**
     * Sole place that changes the date field and the button text together. A null date gives a
     * blank label, so the user can see that no date will be saved.
     */
    void setDateButtonDate(Date date) {
        if (date == null) {
            dateOfStartDateButton = null;
            startedDateButton.setText("");
        } else {
            dateOfStartDateButton= date;
            startedDateButton.setText(dateToString(date));
        }
    }

    /**
     * Null gives an empty string, which getValueAt relies on for the table. A new formatter is
     * made on each call, so no SimpleDateFormat instance is shared between calls. The pattern
     * gives a short month name (its language follows the default locale), a two-digit day and a
     * four-digit year.
     */
    String dateToString(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
        return formatter.format(date);
    }


    /**
     * Sets both buttons explicitly because they are not grouped, so selecting one would not clear
     * the other.
     */
    private void setSelectedType(AllergieAndDrugSensitivitieBean bean) {
	if (bean.isTestedByAllergist()) {
	    yesRadioButton.setSelected(true);
	    noRadioButton.setSelected(false);
	}
	else {
	    yesRadioButton.setSelected(false);
	    noRadioButton.setSelected(true);	    
	}
    }


    @Override
    protected void fillFieldsValues(FireObject fireBean) {

	AllergieAndDrugSensitivitieBean bean = (AllergieAndDrugSensitivitieBean) fireBean;
	mainComplaintsTextField.setText(bean.getSubstance());
	descriptionTextArea.setText(bean.getReactionDescription());
	// On a non-editable JComboBox a value not among its items leaves the current selection as it
	// was, so an unknown stored strength shows whatever was selected before.
	durationComboBox.setSelectedItem(bean.getReactionStrength());
        // A bean with no test date leaves the date button blank, and saving then keeps the date
        // missing.
        setDateButtonDate(bean.getTestDate()==null?null:bean.getTestDate().getTime());
	setSelectedType(bean);
	
    }

    /**
     * Linear search over the strength labels. A null or unmatched value returns 0, the same as a
     * match on the first label, so the result cannot tell "not found" from the first entry.
     */
    private int getIndOfReactionStrength(String val) {
	int i;
	for (i = 0; i < IHealthRecordConstants.ALLERGIES_DRUG_SENSITIVITIES_REACTIONS_STRENGTH.length ; i++) {
	    if (IHealthRecordConstants.ALLERGIES_DRUG_SENSITIVITIES_REACTIONS_STRENGTH[i].equals(val)) {
		return i;
	    }
	}
  
	return 0;
    }

    @Override
    protected void clearFieldsValues() {
        // Resets the test date to now rather than null, so a new entry gets today's date unless
        // the user changes it.
        this.setDateButtonDate(new Date());
        mainComplaintsTextField.setText("");
	descriptionTextArea.setText("");
        durationComboBox.setSelectedIndex(0);
        yesRadioButton.setSelected(true);
        noRadioButton.setSelected(false);
        // -1 makes the next save append a new row instead of replacing one.
        oldSelection = -1;
    }

    protected void saveButtonActionPerformed(ActionEvent evt) {
        // Trimmed only for this check: "   " is rejected, but the untrimmed text is what goes into
        // the bean.
        if(("".equals(mainComplaintsTextField.getText().trim())) ){
            Warning warning = new Warning();
            warning.setLabel("Please fill \"Substance/Item/Condition/Medication\" field!");
            warning.setVisible(true);
            return;
        }
        Calendar calendar = null;
        // A blank date button saves the entry without a test date.
        if (dateOfStartDateButton != null) {
            calendar = Calendar.getInstance();
            calendar.setTime(dateOfStartDateButton);
        }
        // getSelectedType() == 0 means "Yes" is selected, so the third argument is true for tested
        // entries.
        AllergieAndDrugSensitivitieBean bean = new AllergieAndDrugSensitivitieBean(mainComplaintsTextField.getText(),
		descriptionTextArea.getText(), getSelectedType() == 0, 
		durationComboBox.getSelectedItem().toString(), 
		calendar);

        // A row is replaced only when the remembered row is still the table's selected row.
        // Example: oldSelection 2 with row 2 still selected updates row 2; if the selection has
        // moved to row 3 or been cleared (-1), the entry is appended as a new row.
        if(oldSelection == dataTable.getSelectedRow() && oldSelection != -1) {
            this.updateRow(oldSelection, bean);
        } else {
	    this.addRow(bean);
	}

        // Fires a full table-changed event so the view redraws the new or replaced row.
        dataTable.tableChanged(new TableModelEvent(dataTable.getModel()));
        // Clearing also resets oldSelection, so a second save without choosing a row adds a new
        // entry.
        clearFieldsValues();
    }

    /**
     * 0 for "Yes" and 1 for "No". When neither button is selected it falls back to 0, so the entry
     * counts as tested.
     */
    private int getSelectedType() {
        if(yesRadioButton.isSelected()) {
            return 0;
        }
        if(noRadioButton.isSelected()) {
            return 1;
        }
        return 0;
    }

    /**
     * Deselects "No" by hand since the buttons share no group.
     */
    private void yesClicked(ActionEvent evt) {
        yesRadioButton.setSelected(true);
        noRadioButton.setSelected(false);
    }

    private void noClicked(ActionEvent evt) {
        yesRadioButton.setSelected(false);
        noRadioButton.setSelected(true);
    }

    @Override
    public String getColumnName(int col) {
	// Column order here must match the cases in getValueAt; any index outside 0 to 4 gets an empty
	// header.
	switch (col) {
	case 0:
	    return "Item";
	case 1:
	    return "Tested";
	case 2:
	    return "Test date";
	case 3:
	    return "Reaction";
	case 4:
	    return "Description";
	default:
	    return "";
	}
    }

    @Override
    public Object getValueAt(int row, int col) {
	AllergieAndDrugSensitivitieBean bean;
	// Rows map directly to tableData by index, and each element is cast to the allergy bean.
	bean = (AllergieAndDrugSensitivitieBean) tableData.get(row);
	switch (col) {
	case 0:
	    return bean.getSubstance();
	case 1:
	    // Shown as "Yes" or "No" text rather than the raw boolean.
	    return bean.isTestedByAllergist() ? "Yes" : "No";
	case 2:
	    // A missing test date shows as an empty cell instead of failing on getTime.
	    return bean.getTestDate()==null ? "":dateToString(bean.getTestDate().getTime());
	case 3:
	    return bean.getReactionStrength();
	case 4:
	    return bean.getReactionDescription();
	default:
	    return "";
	}
    }

    protected void printButtonActionPerformed(ActionEvent actionEvent) {
        // Passes the current table list, cast to ArrayList, to the compiled allergy report
        // together with the signed-in user's ID.
        ReportViewer.showReport("./iReports/r-allergies.jasper", (ArrayList) this.getFormData(), UserInfoControl.CurrentUser.getUserID());
    }
}
