/*
 * Edits the user's list of surgeries and procedures. Save turns the reason, the description, the
 * chosen date and the Actual/Planned choice into a SurgerieAndProcedureBean, which is appended to
 * the table or replaces the row being edited. The chosen date lives in dateOfStartDateButton: the
 * date button displays it, and the picker dialog updates it through the shared
 * SessionStore.CurrentDate. init restores the list from SessionStore.surgeriesAndProceduresList,
 * and Back writes the table rows there before handing control to the panel event handler. The
 * table, row deletion and the oldSelection edit marker are inherited from AbstractPanelWithTable.
 */
package com.pelnotec.healthengage.healthrecord.gui;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.healthrecord.ReportViewer;
import com.pelnotec.healthengage.healthrecord.SessionStore;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.healthrecord.beans.SurgerieAndProcedureBean;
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
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;

public class SurgeriesAndProceduresPanel extends AbstractPanelWithTable {
    /**
     * The date shown on startedDateButton and copied into each saved bean. It starts as the time
     * the panel was built, and this initializer runs after the superclass constructor.
     */
    private Date dateOfStartDateButton = new Date();

    private JRadioButton actionRadioButton;
    /**
     * Groups Actual and Planned, so selecting one deselects the other.
     */
    private javax.swing.ButtonGroup actualPlannedButtonGroup;
    private JButton backButton;
    private JButton deleteItemButton;
    private JLabel descriptionLabel;
    private JScrollPane descriptionScrollPane;
    private JTextArea descriptionTextArea;
    private JLabel lineLabel;
    private JLabel mainCjmplaintsLabel;
    private JTextField mainComplaintTextField;
    private JRadioButton plannedRadioButton;
    private JButton saveButton;
    private JButton startedDateButton;
    private JLabel startedOnOrAroundLabel;
    private JScrollPane tableScrollPane;
    private JLabel topLabel;
    private JTextArea topTextArea;

    /**
     * Creates new form SurgeriesAndProceduresPanel
     * @param pe panel event handler
     */
    public SurgeriesAndProceduresPanel(PanelEvent pe) {
        // The 4 matches columns 0 to 3 answered by getColumnName and getValueAt.
        super(pe, 4);
    }

    /**
     * Initialize panel
     */
    public void init() {
        if (SessionStore.surgeriesAndProceduresList != null) {
            setFormData(SessionStore.surgeriesAndProceduresList);
        }
        // Puts the held date on the button. initComponents gives the button no text, so it stays
        // blank until this call or a later date change.
        setDateButtonDate(dateOfStartDateButton);
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    protected void initComponents() {
        actualPlannedButtonGroup = new javax.swing.ButtonGroup();
        topLabel = new JLabel();
        lineLabel = new JLabel();
        topTextArea = new JTextArea();
        mainCjmplaintsLabel = new JLabel();
        mainComplaintTextField = new JTextField();
        descriptionLabel = new JLabel();
        tableScrollPane = new JScrollPane();
        deleteItemButton = new JButton();
        backButton = new JButton();
        saveButton = new JButton();
        startedDateButton = new JButton();
        startedOnOrAroundLabel = new JLabel();
        descriptionScrollPane = new JScrollPane();
        descriptionTextArea = new JTextArea();
        actionRadioButton = new JRadioButton();
        plannedRadioButton = new JRadioButton();

        setLayout(null);

        setBackground(new Color(224, 234, 244));
        topLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        topLabel.setText("Surgeries & Procedures");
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
        topTextArea.setText("Please list all of your surgeries & procedures with the corresponding information.");
        topTextArea.setOpaque(false);
        add(topTextArea);
        topTextArea.setBounds(20, 50, 650, 20);

        mainCjmplaintsLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        mainCjmplaintsLabel.setText("Primary reason for surgery/procedure:");
        add(mainCjmplaintsLabel);
        mainCjmplaintsLabel.setBounds(20, 70, 280, 15);

        mainComplaintTextField.setFont(new Font("SansSerif", Font.PLAIN, 11));
        add(mainComplaintTextField);
        mainComplaintTextField.setBounds(20, 90, 490, 19);

        descriptionLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        descriptionLabel.setText("Description:");
        add(descriptionLabel);
        descriptionLabel.setBounds(20, 120, 300, 15);

        dataTable.setFont(new Font("SansSerif", Font.PLAIN, 11));
        tableScrollPane.setViewportView(dataTable);
        add(tableScrollPane);
        tableScrollPane.setBounds(20, 210, 650, 110);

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

        saveButton.setText("Save");
        saveButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        add(saveButton);
        saveButton.setBounds(600, 180, 70, 20);

        startedDateButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        startedDateButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                startedDateButtonActionPerformed(evt);
            }
        });
        add(startedDateButton);
        startedDateButton.setBounds(520, 90, 139, 20);

        startedOnOrAroundLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        startedOnOrAroundLabel.setText("Date:");
        add(startedOnOrAroundLabel);
        startedOnOrAroundLabel.setBounds(520, 70, 130, 15);

        descriptionTextArea.setFont(new Font("SansSerif", Font.PLAIN, 11));
        descriptionScrollPane.setViewportView(descriptionTextArea);
        add(descriptionScrollPane);
        descriptionScrollPane.setBounds(20, 140, 490, 60);

        actionRadioButton.setSelected(true);
        actionRadioButton.setText("Actual");
        actualPlannedButtonGroup.add(actionRadioButton);
        actionRadioButton.setOpaque(false);
        add(actionRadioButton);
        actionRadioButton.setBounds(520, 120, 80, 20);

        plannedRadioButton.setText("Planned");
        actualPlannedButtonGroup.add(plannedRadioButton);
        plannedRadioButton.setOpaque(false);
        add(plannedRadioButton);
        plannedRadioButton.setBounds(520, 140, 80, 20);
    }

    private void startedDateButtonActionPerformed(ActionEvent evt) {
        // The picker receives the shared SessionStore.CurrentDate, and the choice is read back
        // from it once setVisible returns. That read relies on the dialog having stored the chosen
        // date by then.
        DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate, true);
        DatePicker.setVisible(true);
        setDateButtonDate(SessionStore.CurrentDate.getTime());
    }

    /**
     * Returns an index into SURGERIES_AND_PROCEDURES_ACTUAL_PLANNED_VALUES: 0 for Actual, 1 for
     * Planned, and 0 if neither is selected.
     */
    private int getSelectedRadioButton() {
        if (actionRadioButton.isSelected()) {
            return 0;
        }
        if (plannedRadioButton.isSelected()) {
            return 1;
        }
        return 0;
    }

    /**
     * Fill fields by data of bean
     * @param fireBean data bean
     */
    protected void fillFieldsValues(FireObject fireBean) {
        SurgerieAndProcedureBean bean = (SurgerieAndProcedureBean) fireBean;

        mainComplaintTextField.setText(bean.getReason());

        // A bean without a date leaves the previous date on the button. Otherwise the field's own
        // Date object is changed in place; saved beans are unaffected because Save copies the
        // instant into a new Calendar.
        if (bean.getDate() != null) {
            dateOfStartDateButton.setTime(bean.getDate().getTime().getTime());
            setDateButtonDate(dateOfStartDateButton);
        }
        descriptionTextArea.setText(bean.getDescription());
        // Any actuality other than the first constant, including null, selects Planned. Within a
        // ButtonGroup a false call does not clear a button; the true call on the other button
        // moves the selection, so the pair always ends with exactly one selected.
        actionRadioButton.setSelected(getActualityAsBoolean(bean.getActuality()));
        plannedRadioButton.setSelected(!getActualityAsBoolean(bean.getActuality()));
    }

    /**
     * Clear fields values
     */
    protected void clearFieldsValues() {
        // Resets the date to the current time. Setting oldSelection to -1 below makes the next
        // Save append.
        setDateButtonDate(new Date());
        mainComplaintTextField.setText("");
        descriptionTextArea.setText("");
        actionRadioButton.setSelected(true);
        plannedRadioButton.setSelected(false);
        oldSelection = -1;
    }

    /**
     * SaveButton action realization
     * @param evt action data
     */
    protected void saveButtonActionPerformed(ActionEvent evt) {
        Warning W;
        // The reason is checked after trimming, so a field of only spaces is rejected too. The
        // warning returns before any bean is built.
        if ("".equals(mainComplaintTextField.getText().trim())) {
            W = new Warning();
            W.setLabel("Please fill \"Primary reason for surgery/procedure\" field!");
            W.setVisible(true);

            return;
        }
        // Calendar.setTime copies the instant, so the bean does not share the field's Date, which
        // fillFieldsValues may later change in place.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateOfStartDateButton);
        // The actuality string is the constant at the radio index; for example, Planned gives
        // index 1.
        SurgerieAndProcedureBean bean = new SurgerieAndProcedureBean(
                mainComplaintTextField.getText(), calendar, descriptionTextArea.getText(),
                IHealthRecordConstants.SURGERIES_AND_PROCEDURES_ACTUAL_PLANNED_VALUES[getSelectedRadioButton()]);
        // The edited row is replaced only while it is still the selected row. With oldSelection
        // -1, or with a different row selected, the bean is appended.
        if ((oldSelection == dataTable.getSelectedRow()) && (oldSelection != -1)) {
            updateRow(oldSelection, bean);
        } else {
            addRow(bean);
        }
        // The refresh runs before clearing here. clearFieldsValues touches only the form and
        // oldSelection, so this order does not change the rows.
        dataTable.tableChanged(new TableModelEvent(dataTable.getModel()));
        clearFieldsValues();
    }

    /**
     * Back to previous panel
     * @param evt action data
     */
    protected void backButtonActionPerformed(ActionEvent evt) {
        // The rows are stored before the form is cleared so init can restore them next time;
        // unsaved form text is dropped.
        SessionStore.surgeriesAndProceduresList = (List) getFormData();
        clearFieldsValues();
        pe.Back(this, null);
    }

    /**
     * SimpleDateFormat uses the default locale, giving a short month name, a two-digit day and a
     * four-digit year. A null date becomes an empty string.
     */
    String dateToString(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
        return formatter.format(date);
    }

    /**
     * Keeps the field and the button text in step. The given Date object itself is kept, not a
     * copy, so later in-place changes to it also change the held date. A null date clears both.
     */
    void setDateButtonDate(Date date) {
        if (date == null) {
            dateOfStartDateButton = null;
            startedDateButton.setText("");

            return;
        }
        dateOfStartDateButton = date;
        startedDateButton.setText(dateToString(date));
    }

    /**
     * @param col index
     * @return name of column
     */
    public String getColumnName(int col) {
        // The header order must agree with getValueAt; other indexes give an empty header.
        switch (col) {
            case 0:
                return "Date";
            case 1:
                return "Type";
            case 2:
                return "Reason";
            case 3:
                return "Description";
            default:
                return "";
        }
    }

    /**
     * The comparison is called on the constant, so a null value gives false instead of throwing.
     */
    private boolean getActualityAsBoolean(String val) {
        return (IHealthRecordConstants.SURGERIES_AND_PROCEDURES_ACTUAL_PLANNED_VALUES[0].equals(val));
    }

    /**
     * @param row row index
     * @param col column index
     * @return value
     */
    public Object getValueAt(int row, int col) {
        // Date, reason and description show as empty text when null, and the date uses the same
        // format as the button. Column 1 returns the actuality string as stored.
        SurgerieAndProcedureBean bean = (SurgerieAndProcedureBean) tableData.get(row);
        switch (col) {
            case 0:
                return (bean.getDate() == null ? "" : dateToString(bean.getDate().getTime()));
            case 1:
                return bean.getActuality();
            case 2:
                return (bean.getReason() == null ? "" : bean.getReason());
            case 3:
                return (bean.getDescription() == null ? "" : bean.getDescription());
            default:
                return "";
        }
    }

    /**
     * Call report viewer
     * @param actionEvent action data
     */
    protected void printButtonActionPerformed(ActionEvent actionEvent) {
        // Only the table's rows are reported, together with the current user's ID; values still in
        // the form fields are not included.
        ReportViewer.showReport(
                "./iReports/r-surgeries.jasper",
                (ArrayList) getFormData(),
                UserInfoControl.CurrentUser.getUserID());
    }
}
