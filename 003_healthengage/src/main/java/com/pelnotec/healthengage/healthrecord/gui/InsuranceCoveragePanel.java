/*
 * Edits the user's list of insurance carriers. Save turns the form fields into an
 * InsuranceCoverageBean, which is either appended to the table or replaces the row being edited,
 * and getValueAt maps each bean onto seven columns. init loads the list kept in
 * SessionStore.insuranceCoverageList. Back writes the table's rows to that list before handing
 * control to the panel event handler, so the entries are still there when the panel is shown
 * again. The table, row deletion, addRow/updateRow and the oldSelection edit marker are inherited
 * from AbstractPanelWithTable; this class supplies the fields, the column mapping and the
 * conversion between beans and fields.
 */
package com.pelnotec.healthengage.healthrecord.gui;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.healthrecord.ReportViewer;
import com.pelnotec.healthengage.healthrecord.SessionStore;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.healthrecord.beans.InsuranceCoverageBean;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;

public class InsuranceCoveragePanel extends AbstractPanelWithTable {

    private JLabel topLabel;
    private JTextArea topTextArea;
    private JLabel lineLabel;
    private JLabel insuranceNameLabel;
    private JTextField insuranceNameTextField;
    private JLabel memberIdLabel;
    private JTextField memberIdTextField;
    private JLabel policyLabel;
    private JTextField policyTextField;
    private JLabel typeLabel;
    /**
     * Holds the values of IHealthRecordConstants.INSURANCE_COVERAGE_TYPE_VALUES, added in the
     * constructor. A selected item equal to "Please Select" is saved as an empty type.
     */
    private JComboBox typeComboBox;
    private JLabel phoneGeneralLabel;
    private JTextField phoneGeneralTextField;
    private JLabel phoneClaimsLabel;
    private JTextField phoneClaimsTextField;

    /**
     * These two buttons share no ButtonGroup, so the click handlers below do the exclusion. The
     * form starts with Primary selected.
     */
    private JRadioButton primaryRadioButton;
    private JRadioButton secondaryRadioButton;
    private JButton saveButton;
    private JButton deleteItemButton;
    private JButton backButton;
    private JScrollPane tableScrollPane;

    /**
     * Creates new form InsuranceCoveragePanel
     * @param pe panel event handler
     */
    public InsuranceCoveragePanel(PanelEvent pe) {
        // The 7 matches columns 0 to 6 answered by getColumnName and getValueAt. typeComboBox is
        // used as soon as super(...) returns, so initComponents must already have created it.
        // Giving these fields initializers would overwrite those components, because field
        // initializers run after the superclass constructor.
        super(pe, 7);
        // Items are added in array order, so index 0 is the first type value, which
        // clearFieldsValues selects again.
        for (int i = 0; i < IHealthRecordConstants.INSURANCE_COVERAGE_TYPE_VALUES.length; i++) {
            typeComboBox.addItem(IHealthRecordConstants.INSURANCE_COVERAGE_TYPE_VALUES[i]);
        }
        // The default kind for a new entry, the same one clearFieldsValues restores.
        primaryRadioButton.setSelected(true);
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    protected void initComponents() {

        topLabel = new JLabel();
        lineLabel = new JLabel();
        topTextArea = new JTextArea();
        insuranceNameLabel = new JLabel();
        insuranceNameTextField = new JTextField();
        memberIdLabel = new JLabel();
        memberIdTextField = new JTextField();
        policyLabel = new JLabel();
        policyTextField = new JTextField();
        typeLabel = new JLabel();
        typeComboBox = new JComboBox();
        phoneGeneralLabel = new JLabel();
        phoneGeneralTextField = new JTextField();
        phoneClaimsLabel = new JLabel();
        phoneClaimsTextField = new JTextField();

        primaryRadioButton = new JRadioButton();
        secondaryRadioButton = new JRadioButton();
        backButton = new JButton();
        deleteItemButton = new JButton();
        saveButton = new JButton();
        tableScrollPane = new JScrollPane();

        setLayout(null);

        setBackground(new Color(224, 234, 244));
        topLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        topLabel.setText("Insurance Coverage");
        add(topLabel);
        topLabel.setBounds(20, 20, 230, 15);

        lineLabel.setBackground(Color.gray);
        lineLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        lineLabel.setForeground(Color.gray);
        lineLabel.setOpaque(true);
        add(lineLabel);
        lineLabel.setBounds(20, 40, 650, 1);

        topTextArea.setFont(new Font("SansSerif", Font.PLAIN, 11));
        topTextArea.setText("Please list your insurance carriers and membership information.");
        topTextArea.setOpaque(false);
        topTextArea.setEditable(false);
        add(topTextArea);
        topTextArea.setBounds(20, 50, 650, 20);

        insuranceNameLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        insuranceNameLabel.setText("Insurance/Plan Name:");
        add(insuranceNameLabel);
        insuranceNameLabel.setBounds(20, 80, 190, 15);

        insuranceNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 11));
        add(insuranceNameTextField);
        insuranceNameTextField.setBounds(20, 97, 300, 19);

        memberIdLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        memberIdLabel.setText("Member ID:");
        add(memberIdLabel);
        memberIdLabel.setBounds(340, 80, 130, 15);

        memberIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 11));
        add(memberIdTextField);
        memberIdTextField.setBounds(340, 97, 140, 19);

        policyLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        policyLabel.setText("Policy/Group Number:");
        add(policyLabel);
        policyLabel.setBounds(500, 80, 160, 15);

        policyTextField.setFont(new Font("SansSerif", Font.PLAIN, 11));
        add(policyTextField);
        policyTextField.setBounds(500, 97, 140, 19);

        primaryRadioButton.setText("Primary");
        primaryRadioButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        primaryRadioButton.setBounds(20, 125, 130, 15);
        add(primaryRadioButton);
        primaryRadioButton.setBackground(new Color(224, 234, 244));
        primaryRadioButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                primaryClicked(evt);
            }
        });

        secondaryRadioButton.setText("Secondary");
        secondaryRadioButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        secondaryRadioButton.setBounds(20, 145, 130, 15);
        add(secondaryRadioButton);
        secondaryRadioButton.setBackground(new Color(224, 234, 244));
        secondaryRadioButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                secondaryClicked(evt);
            }
        });

        typeLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        typeLabel.setText("Type:");
        add(typeLabel);
        typeLabel.setBounds(150, 120, 120, 15);

        typeComboBox.setFont(new Font("SansSerif", Font.BOLD, 11));
        typeComboBox.setBounds(150, 140, 120, 23);
        add(typeComboBox);

        phoneGeneralLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        phoneGeneralLabel.setText("Phone (general):");
        add(phoneGeneralLabel);
        phoneGeneralLabel.setBounds(280, 120, 120, 15);

        phoneGeneralTextField.setFont(new Font("SansSerif", Font.PLAIN, 11));
        add(phoneGeneralTextField);
        phoneGeneralTextField.setBounds(280, 140, 130, 19);

        phoneClaimsLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        phoneClaimsLabel.setText("Phone (claims):");
        add(phoneClaimsLabel);
        phoneClaimsLabel.setBounds(430, 120, 120, 15);

        phoneClaimsTextField.setFont(new Font("SansSerif", Font.PLAIN, 11));
        add(phoneClaimsTextField);
        phoneClaimsTextField.setBounds(430, 140, 130, 19);

        // dataTable is the inherited table. It sits in a scroll pane so its rows scroll inside the
        // fixed 650 by 150 area.
        dataTable.setFont(new Font("SansSerif", Font.PLAIN, 11));
        tableScrollPane.setViewportView(dataTable);
        add(tableScrollPane);
        tableScrollPane.setBounds(20, 170, 650, 150);

        saveButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        saveButton.setText("Save");
        saveButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        add(saveButton);
        saveButton.setBounds(580, 140, 70, 20);

        backButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        backButton.setText("Back");
        backButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                backButtonActionPerformed(evt);
            }
        });
        add(backButton);
        backButton.setBounds(17, 338, 60, 20);

        deleteItemButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        deleteItemButton.setText("Delete Item");
        deleteItemButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                deleteItemButtonActionPerformed();
            }
        });
        add(deleteItemButton);
        deleteItemButton.setBounds(275, 338, 150, 20);
    }

    /**
     * Initialize panel
     */
    public void init() {
        // When no list has been stored yet nothing is loaded, and the table keeps whatever rows it
        // already holds.
        if (SessionStore.insuranceCoverageList != null) {
            setFormData(SessionStore.insuranceCoverageList);
        }
    }

    /**
     * @param col index
     * @return name of column
     */
    public String getColumnName(int col) {
        // The header order must agree with the cases in getValueAt. Any other index gives an empty
        // header.
        switch (col) {
            case 0:
                return "Name";
            case 1:
                return "Kind";
            case 2:
                return "Type";
            case 3:
                return "ID";
            case 4:
                return "Policy/Group";
            case 5:
                return "Phone (general)";
            case 6:
                return "Phone (claims)";
            default:
                return "";
        }
    }

    /**
     * @param row row index
     * @param col column index
     * @return value
     */
    public Object getValueAt(int row, int col) {
        // Every tableData element is cast to InsuranceCoverageBean, so only such beans may be put
        // in this table. Column 1 shows the stored kind string, which Save writes as "primary" or
        // "secondary".
        InsuranceCoverageBean bean = (InsuranceCoverageBean) tableData.get(row);
        switch (col) {
            case 0:
                return bean.getInsuranceName();
            case 1:
                return bean.getPrimary();
            case 2:
                return bean.getType();
            case 3:
                return bean.getMemberId();
            case 4:
                return bean.getPolicyNumber();
            case 5:
                return bean.getGeneralPhone();
            case 6:
                return bean.getClaimsPhone();
            default:
                return "";
        }
    }

    /**
     * Fill fields by data of bean
     * @param fireBean data bean
     */
    protected void fillFieldsValues(FireObject fireBean) {
        // This is the reverse of the bean built in saveButtonActionPerformed: each bean value is
        // copied back into its field.
        InsuranceCoverageBean bean = (InsuranceCoverageBean) fireBean;
        insuranceNameTextField.setText(bean.getInsuranceName());
        memberIdTextField.setText(bean.getMemberId());
        policyTextField.setText(bean.getPolicyNumber());
        // Primary is selected only for a kind equal to "primary", ignoring case; any other value
        // selects Secondary. Both buttons are set explicitly because no ButtonGroup links them.
        primaryRadioButton.setSelected(bean.getPrimary().equalsIgnoreCase("primary"));
        secondaryRadioButton.setSelected(!bean.getPrimary().equalsIgnoreCase("primary"));
        // Selects the stored type; an empty type, as Save stores the "Please Select" placeholder,
        // selects the placeholder. A value not found in the list leaves the current selection
        // unchanged.
        typeComboBox.setSelectedItem("".equals(bean.getType()) ? "Please Select" : bean.getType());
        phoneGeneralTextField.setText(bean.getGeneralPhone());
        phoneClaimsTextField.setText(bean.getClaimsPhone());
    }

    /**
     * Clear fields values
     */
    protected void clearFieldsValues() {
        insuranceNameTextField.setText("");
        memberIdTextField.setText("");
        policyTextField.setText("");
        primaryRadioButton.setSelected(true);
        secondaryRadioButton.setSelected(false);
        // This empty-string selection is overridden by setSelectedIndex(0) below, which leaves the
        // first type item showing.
        typeComboBox.setSelectedItem("");
        phoneGeneralTextField.setText("");
        phoneClaimsTextField.setText("");
        typeComboBox.setSelectedIndex(0);
        // -1 means no row is being edited, so the next Save appends instead of replacing.
        oldSelection = -1;
    }

    /**
     * SaveButton action realization
     * @param evt action data
     */
    protected void saveButtonActionPerformed(ActionEvent evt) {
        // Only a literally empty name or member ID blocks saving; text made of spaces passes. Each
        // failure shows a Warning and returns before any bean is built, leaving the fields as
        // typed.
        if (insuranceNameTextField.getText().equals("")) {
            Warning warning = new Warning();
            warning.setLabel("Name should not be empty");
            warning.setVisible(true);
            return;
        }
        if (memberIdTextField.getText().equals("")) {
            Warning warning = new Warning();
            warning.setLabel("Member id should not be empty");
            warning.setVisible(true);
            return;
        }
        // The kind is stored in lower case, which fillFieldsValues matches ignoring case. A
        // "Please Select" type becomes an empty string.
        InsuranceCoverageBean bean = new InsuranceCoverageBean(
                insuranceNameTextField.getText(),
                memberIdTextField.getText(),
                policyTextField.getText(),
                primaryRadioButton.isSelected() ? "primary" : "secondary",
                "Please Select".equals(typeComboBox.getSelectedItem()) ? "" : (String) typeComboBox.getSelectedItem(),
                phoneGeneralTextField.getText(),
                phoneClaimsTextField.getText());

        // A row is replaced only while the edited row is still the selected one. Example: if row 2
        // was loaded for editing and row 2 is still selected, oldSelection 2 equals the selection
        // and updateRow(2, bean) runs. If the user has since selected row 3, or nothing was being
        // edited (-1), the bean is appended.
        if ((oldSelection == dataTable.getSelectedRow()) && (oldSelection != -1)) {
            updateRow(oldSelection, bean);
        } else {
            addRow(bean);
        }
        // Clearing resets oldSelection to -1. A TableModelEvent built from the model alone tells
        // the table that all rows may have changed.
        clearFieldsValues();
        dataTable.tableChanged(new TableModelEvent(dataTable.getModel()));
    }

    /**
     * Back to previous panel
     * @param evt action data
     */
    protected void backButtonActionPerformed(ActionEvent evt) {
        // The rows are stored before the form is cleared and the panel left, so init can restore
        // them. The cast assumes getFormData returns a List.
        SessionStore.insuranceCoverageList = (List) getFormData();
        clearFieldsValues();
        pe.Back(this, null);
    }

    // Keep the primary/secondary radio buttons mutually exclusive
    private void primaryClicked(ActionEvent evt) {
        primaryRadioButton.setSelected(true);
        secondaryRadioButton.setSelected(false);
    }

    private void secondaryClicked(ActionEvent evt) {
        primaryRadioButton.setSelected(false);
        secondaryRadioButton.setSelected(true);
    }

    /**
     * Call report viewer
     * @param actionEvent action data
     */
    protected void printButtonActionPerformed(ActionEvent actionEvent) {
        // Only the table's rows are reported, together with the current user's ID; text still in
        // the form fields that was not saved is left out.
        ReportViewer.showReport(
                "./iReports/r-insurance.jasper",
                (ArrayList) getFormData(),
                UserInfoControl.CurrentUser.getUserID());
    }
}
