/*
 * Shows a Swing form and table where the user records healthcare providers: a radio button picks
 * the provider type, text fields take name, specialty, phone and location, and Save turns the form
 * into a HealthcareProviderBean. That bean either replaces the row being edited or is appended to
 * the table, depending on the shared oldSelection field, which clearFieldsValues resets to -1. The
 * table reads its rows from the inherited tableData list through getColumnName and getValueAt,
 * while fillFieldsValues copies a bean back into the form. init loads
 * SessionStore.healthCareProvidersList into the table, and Back writes the table's data to that
 * same field before navigating away, so the list survives between visits.
 */
package com.pelnotec.healthengage.healthrecord.gui;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.healthrecord.ReportViewer;
import com.pelnotec.healthengage.healthrecord.SessionStore;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.healthrecord.beans.HealthcareProviderBean;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;

/**
 * The form edits one provider at a time, and the table below it lists every saved provider, with
 * each row backed by a HealthcareProviderBean in tableData.
 */
public class HealthcareProvidersPanel extends AbstractPanelWithTable {

    private JRadioButton otherRadioButton;
    private JScrollPane tableScrollPane;
    private JButton deleteButton;
    private JButton backButton;
    private JButton saveButton;
    private JLabel topLabel;
    private JLabel lineLabel;
    private JTextArea topTextArea;
    private JRadioButton primaryCareRadioButton;
    private JRadioButton specialistRadioButton;
    private JRadioButton nurseRadioButton;
    private JRadioButton pharmacistRadioButton;
    private JLabel nameLabel;
    private JLabel specialtyLabel;
    private JLabel phoneLabel;
    private JTextField nameTextField;
    private JTextField specialtyTextField;
    private JTextField phoneTextField;
    private JLabel locationLabel;
    private JTextField locationTextField;
    /**
     * Groups the five type radio buttons so that selecting one deselects the rest, which lets
     * getSelectedType find a single checked button.
     */
    private ButtonGroup buttonGroup1;

    public HealthcareProvidersPanel(PanelEvent pe) {
        // Passes the navigation handler and 5 to the superclass; 5 equals the number of column
        // names getColumnName returns for indexes 0 to 4.
        super(pe, 5);
    }

    protected void initComponents() {
        buttonGroup1 = new ButtonGroup();
        topLabel = new JLabel();
        lineLabel = new JLabel();
        topTextArea = new JTextArea();
        primaryCareRadioButton = new JRadioButton();
        specialistRadioButton = new JRadioButton();
        nurseRadioButton = new JRadioButton();
        pharmacistRadioButton = new JRadioButton();
        otherRadioButton = new JRadioButton();
        nameLabel = new JLabel();
        specialtyLabel = new JLabel();
        phoneLabel = new JLabel();
        nameTextField = new JTextField();
        specialtyTextField = new JTextField();
        phoneTextField = new JTextField();
        locationLabel = new JLabel();
        locationTextField = new JTextField();
        saveButton = new JButton();
        backButton = new JButton();
        deleteButton = new JButton();
        tableScrollPane = new JScrollPane();
        // With a null layout nothing is sized automatically, so every component added below needs
        // its own setBounds call or it stays zero-sized and invisible.
        setLayout(null);
        setBackground(new Color(224, 234, 244));
        topLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        topLabel.setText("Healthcare Providers");
        add(topLabel);
        topLabel.setBounds(20, 20, 230, 15);
        lineLabel.setBackground(Color.gray);
        lineLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        lineLabel.setForeground(Color.gray);
        lineLabel.setOpaque(true);
        add(lineLabel);
        lineLabel.setBounds(20, 40, 650, 1);
        topTextArea.setEditable(false);
        topTextArea.setFont(new Font("SansSerif", Font.PLAIN, 11));
        topTextArea.setText("Please list your doctors, nurses, pharmacists, and other " +
                "healthcare professionals helping you manage your health.");
        topTextArea.setOpaque(false);
        add(topTextArea);
        topTextArea.setBounds(20, 50, 650, 20);
        primaryCareRadioButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        // Primary Care starts selected so that a fresh form always has a type, matching the 0 that
        // getSelectedType falls back to.
        primaryCareRadioButton.setSelected(true);
        primaryCareRadioButton.setText("Primary Care");
        buttonGroup1.add(primaryCareRadioButton);
        primaryCareRadioButton.setOpaque(false);
        add(primaryCareRadioButton);
        primaryCareRadioButton.setBounds(20, 80, 97, 23);
        specialistRadioButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        specialistRadioButton.setText("Specialist");
        buttonGroup1.add(specialistRadioButton);
        specialistRadioButton.setOpaque(false);
        add(specialistRadioButton);
        specialistRadioButton.setBounds(20, 100, 78, 23);
        nurseRadioButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        nurseRadioButton.setText("Nurse");
        buttonGroup1.add(nurseRadioButton);
        nurseRadioButton.setOpaque(false);
        add(nurseRadioButton);
        nurseRadioButton.setBounds(20, 120, 58, 23);
        pharmacistRadioButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        pharmacistRadioButton.setText("Pharmacist");
        buttonGroup1.add(pharmacistRadioButton);
        pharmacistRadioButton.setOpaque(false);
        add(pharmacistRadioButton);
        pharmacistRadioButton.setBounds(20, 140, 87, 23);
        otherRadioButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        otherRadioButton.setText("Other");
        buttonGroup1.add(otherRadioButton);
        otherRadioButton.setOpaque(false);
        add(otherRadioButton);
        otherRadioButton.setBounds(20, 160, 56, 23);
        nameLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        nameLabel.setText("Name (Last, First):");
        add(nameLabel);
        nameLabel.setBounds(140, 80, 110, 15);
        specialtyLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        specialtyLabel.setText("Specialty:");
        add(specialtyLabel);
        specialtyLabel.setBounds(350, 80, 100, 15);
        phoneLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        phoneLabel.setText("Phone:");
        add(phoneLabel);
        phoneLabel.setBounds(510, 80, 120, 15);
        nameTextField.setFont(new Font("SansSerif", Font.PLAIN, 11));
        add(nameTextField);
        nameTextField.setBounds(140, 100, 190, 20);
        specialtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 11));
        add(specialtyTextField);
        specialtyTextField.setBounds(350, 100, 140, 20);
        phoneTextField.setFont(new Font("SansSerif", Font.PLAIN, 11));
        add(phoneTextField);
        phoneTextField.setBounds(510, 100, 140, 20);
        locationLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        locationLabel.setText("Location:");
        add(locationLabel);
        locationLabel.setBounds(140, 130, 130, 15);
        locationTextField.setFont(new Font("SansSerif", Font.PLAIN, 11));
        add(locationTextField);
        locationTextField.setBounds(140, 150, 380, 19);
        saveButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        saveButton.setText("Save");
        // Each button listener only forwards to a handler method, so save, back and delete
        // behaviour lives in those methods rather than in the anonymous classes.
        saveButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        add(saveButton);
        saveButton.setBounds(600, 150, 70, 20);
        backButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        backButton.setText("Back");
        backButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                backButtonActionPerformed(evt);
            }
        });
        add(backButton);
        backButton.setBounds(17, 338, 60, 20);
        deleteButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        deleteButton.setText("Delete Item");
        deleteButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteItemButtonActionPerformed();
            }
        });
        add(deleteButton);
        deleteButton.setBounds(275, 338, 150, 20);
        dataTable.setFont(new Font("SansSerif", Font.PLAIN, 11));
        // The inherited dataTable is wrapped in a scroll pane so rows beyond the 130-pixel
        // viewport stay reachable.
        tableScrollPane.setViewportView(dataTable);
        add(tableScrollPane);
        tableScrollPane.setBounds(20, 190, 650, 130);
    }

    protected void backButtonActionPerformed(ActionEvent evt) {
        // Stores the table's current list in the session so that init can restore it the next time
        // this panel is shown; the form is cleared before leaving so a return visit starts blank.
        SessionStore.healthCareProvidersList = (List) getFormData();
        clearFieldsValues();
        pe.Back(this, null);
    }

    /**
     * The returned number doubles as an index into HEALTHCARE_PROVIDER_TYPE_VALUES, so the radio
     * order here and the array order must agree; for example Nurse gives 2 and saves
     * HEALTHCARE_PROVIDER_TYPE_VALUES[2], and the array needs at least five entries for Other to
     * work.
     */
    private int getSelectedType() {
        if (primaryCareRadioButton.isSelected()) {
            return 0;
        } else if (specialistRadioButton.isSelected()) {
            return 1;
        } else if (nurseRadioButton.isSelected()) {
            return 2;
        } else if (pharmacistRadioButton.isSelected()) {
            return 3;
        } else if (otherRadioButton.isSelected()) {
            return 4;
        }
        // Reached only if no button is checked, in which case the type defaults to the first
        // entry, the same as Primary Care.
        return 0;
    }

    /**
     * Reverses getSelectedType: the stored type string is looked up in the constants array and the
     * matching radio button is checked, so a saved Pharmacist row comes back with Pharmacist
     * selected.
     */
    private void setSelectedType(HealthcareProviderBean bean) {
        switch (getIndOfSelectedType(bean.getType())) {
            case 0:
                primaryCareRadioButton.setSelected(true);
                break;
            case 1:
                specialistRadioButton.setSelected(true);
                break;
            case 2:
                nurseRadioButton.setSelected(true);
                break;
            case 3:
                pharmacistRadioButton.setSelected(true);
                break;
            case 4:
                otherRadioButton.setSelected(true);
                break;
            // An index of 5 or more, possible only if the constants array has more than five
            // entries, leaves the current radio selection untouched.
            default:
        }
    }

    /**
     * Copies a table row's bean into the form for editing; the cast assumes every FireObject
     * passed here is a HealthcareProviderBean.
     */
    protected void fillFieldsValues(FireObject fireBean) {
        HealthcareProviderBean bean = (HealthcareProviderBean) fireBean;
        nameTextField.setText(bean.getName());
        specialtyTextField.setText(bean.getSpeciality());
        phoneTextField.setText(bean.getPhone());
        locationTextField.setText(bean.getLocation());
        setSelectedType(bean);
    }

    protected void clearFieldsValues() {
        nameTextField.setText("");
        specialtyTextField.setText("");
        phoneTextField.setText("");
        locationTextField.setText("");
        primaryCareRadioButton.setSelected(true);
        specialistRadioButton.setSelected(false);
        nurseRadioButton.setSelected(false);
        pharmacistRadioButton.setSelected(false);
        otherRadioButton.setSelected(false);
        // -1 means no row is being edited, so the next Save appends instead of updating.
        oldSelection = -1;
    }

    protected void saveButtonActionPerformed(ActionEvent evt) {
        // Only a truly empty name is rejected; a name made only of spaces passes this check and is
        // saved as typed.
        if (nameTextField.getText() == null || "".equals(nameTextField.getText())) {
            showWarning("\"Name\" should be not empty");
            return;
        }
        // The bean stores the type's string value rather than its index, which is why
        // setSelectedType has to search the array to map it back.
        HealthcareProviderBean bean = new HealthcareProviderBean(
                nameTextField.getText(),
                IHealthRecordConstants.HEALTHCARE_PROVIDER_TYPE_VALUES[getSelectedType()],
                specialtyTextField.getText(),
                phoneTextField.getText(),
                locationTextField.getText());
        // Updates only when the row that was loaded for editing is still the selected row; for
        // example, after editing row 2 with row 2 still selected it is replaced, but if the
        // selection moved or was cleared (getSelectedRow returns -1) a new row is appended.
        if (oldSelection == dataTable.getSelectedRow() && oldSelection != -1) {
            updateRow(oldSelection, bean);
        } else {
            addRow(bean);
        }
        clearFieldsValues();
        // A TableModelEvent built from just the model tells the table that all of its data may
        // have changed, so every row is redrawn.
        dataTable.tableChanged(new TableModelEvent(dataTable.getModel()));
    }

    public void init() {
        // A null list means nothing has been stored in this session yet, and the table is left as
        // it is.
        if (SessionStore.healthCareProvidersList != null) {
            setFormData(SessionStore.healthCareProvidersList);
        }
    }

    /**
     * Column order in the table (Type, Specialty, Name, Phone, Location) differs from the order of
     * fields on the form; getValueAt must use the same order.
     */
    public String getColumnName(int col) {
        switch (col) {
            case 0:
                return "Type";
            case 1:
                return "Specialty";
            case 2:
                return "Name";
            case 3:
                return "Phone";
            case 4:
                return "Location";
            default:
                return "";
        }
    }

    public Object getValueAt(int row, int col) {
        // The row index is used directly on tableData, so the table's row count and this list have
        // to stay in step.
        HealthcareProviderBean bean = (HealthcareProviderBean) tableData.get(row);
        switch (col) {
            case 0:
                return bean.getType();
            case 1:
                return bean.getSpeciality();
            case 2:
                return bean.getName();
            case 3:
                return bean.getPhone();
            case 4:
                return bean.getLocation();
            default:
                return "";
        }
    }

    /**
     * Hands the current rows to the compiled report together with the signed-in user's ID; the
     * cast requires getFormData to return an ArrayList.
     */
    protected void printButtonActionPerformed(ActionEvent actionEvent) {
        ReportViewer.showReport("./iReports/r-healthcareprovider.jasper",
                (ArrayList) getFormData(),
                UserInfoControl.CurrentUser.getUserID());
    }

    private void showWarning(String message) {
        // A new Warning window is created for each message, so repeated failed saves open separate
        // windows.
        Warning warning = new Warning();
        warning.setLabel(message);
        warning.setVisible(true);
    }

    // Index of the given type in HEALTHCARE_PROVIDER_TYPE_VALUES, or 0 if unknown
    private int getIndOfSelectedType(String val) {
        // Matching is by exact, case-sensitive equals, and a null type never matches, so it falls
        // through to 0 and shows as Primary Care.
        for (int i = 0; i < IHealthRecordConstants.HEALTHCARE_PROVIDER_TYPE_VALUES.length; i++) {
            if (IHealthRecordConstants.HEALTHCARE_PROVIDER_TYPE_VALUES[i].equals(val)) {
                return i;
            }
        }
        return 0;
    }
}
