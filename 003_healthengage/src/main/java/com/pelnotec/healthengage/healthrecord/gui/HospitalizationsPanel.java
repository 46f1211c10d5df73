/*
 * Shows a Swing form and table where the user records hospitalizations, each with a reason, a
 * date, a description and a length of stay in days. Save validates the reason and stay length,
 * builds a HospitalizationBean from the form and the date held in dateOfStartDateButton, then
 * updates the row being edited or appends a new one, using the inherited oldSelection field. The
 * date button opens a picker that writes to SessionStore.CurrentDate, and setDateButtonDate keeps
 * the button label and dateOfStartDateButton in step. init loads SessionStore.hospitalizationsList
 * into the table by reference, and Back stores the same list there again before navigating away.
 */
package com.pelnotec.healthengage.healthrecord.gui;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.healthrecord.ReportViewer;
import com.pelnotec.healthengage.healthrecord.SessionStore;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.healthrecord.beans.HospitalizationBean;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;

/**
 * getColumnName and getValueAt present each HospitalizationBean in tableData as one row with four
 * columns.
 */
public class HospitalizationsPanel extends AbstractPanelWithTable {

    private JScrollPane tableScrollPane;
    private JButton deleteItemButton;
    private JButton backButton;
    private JTextArea topTextArea;
    private JLabel topLabel;
    private JLabel lineLabel;
    private JLabel mainComplaintsLabel;
    private JTextField mainComplaintsTextField;
    private JLabel symptomsLabel;
    private JLabel startedOnRoAroundLabel;
    private JButton startedDateButton;
    private JLabel durationLabel;
    private JTextField durationTextField;
    private JButton saveButton;
    private JLabel daysLabel;
    private JScrollPane symptomsScrollPane;
    private JTextArea symptomsTextArea;

    /**
     * The date shown on the date button and used by Save; it starts at the moment the panel is
     * created and is changed by the picker, fillFieldsValues and clearFieldsValues.
     */
    private Date dateOfStartDateButton = new Date();

    public HospitalizationsPanel(PanelEvent pe) {
        // Passes the navigation handler and 4 to the superclass; 4 equals the number of column
        // names getColumnName returns for indexes 0 to 3.
        super(pe, 4);
    }

    public void init() {
        if (SessionStore.hospitalizationsList != null) {
            setFormData(SessionStore.hospitalizationsList);
        }
        // The date button is created with no text, so its label only appears once init runs.
        setDateButtonDate(dateOfStartDateButton);
    }

    protected void initComponents() {
        topLabel = new JLabel();
        lineLabel = new JLabel();
        topTextArea = new JTextArea();
        mainComplaintsLabel = new JLabel();
        mainComplaintsTextField = new JTextField();
        symptomsLabel = new JLabel();
        startedOnRoAroundLabel = new JLabel();
        startedDateButton = new JButton();
        durationLabel = new JLabel();
        durationTextField = new JTextField();
        saveButton = new JButton();
        tableScrollPane = new JScrollPane();
        deleteItemButton = new JButton();
        backButton = new JButton();
        daysLabel = new JLabel();
        symptomsScrollPane = new JScrollPane();
        symptomsTextArea = new JTextArea();
        // The null layout means each component below is placed only by its setBounds call.
        setLayout(null);
        setBackground(new Color(224, 234, 244));
        topLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        topLabel.setText("Hospitalizations");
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
        topTextArea.setText("Please list all of your hospitalizations with the corresponding information.");
        topTextArea.setOpaque(false);
        add(topTextArea);
        topTextArea.setBounds(20, 50, 650, 20);
        mainComplaintsLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        mainComplaintsLabel.setText("Primary reason for hospitalization:");
        add(mainComplaintsLabel);
        mainComplaintsLabel.setBounds(20, 70, 220, 15);
        mainComplaintsTextField.setFont(new Font("SansSerif", Font.PLAIN, 11));
        add(mainComplaintsTextField);
        mainComplaintsTextField.setBounds(20, 90, 490, 19);
        symptomsLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        symptomsLabel.setText("Description:");
        add(symptomsLabel);
        symptomsLabel.setBounds(20, 120, 300, 15);
        startedOnRoAroundLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        startedOnRoAroundLabel.setText("Date hospitalized:");
        add(startedOnRoAroundLabel);
        startedOnRoAroundLabel.setBounds(530, 70, 130, 15);
        startedDateButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        startedDateButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                startedDateButtonActionPerformed(evt);
            }
        });
        add(startedDateButton);
        startedDateButton.setBounds(530, 90, 139, 20);
        durationLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        durationLabel.setText("Length of Stay:");
        add(durationLabel);
        durationLabel.setBounds(530, 120, 110, 15);
        durationTextField.setFont(new Font("SansSerif", Font.PLAIN, 11));
        add(durationTextField);
        durationTextField.setBounds(530, 140, 60, 19);
        saveButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        saveButton.setText("Save");
        saveButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        add(saveButton);
        saveButton.setBounds(590, 180, 80, 20);
        dataTable.setFont(new Font("SansSerif", Font.PLAIN, 11));
        tableScrollPane.setViewportView(dataTable);
        add(tableScrollPane);
        tableScrollPane.setBounds(20, 210, 650, 110);
        deleteItemButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        deleteItemButton.setText("Delete Item");
        deleteItemButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteItemButtonActionPerformed();
            }
        });
        add(deleteItemButton);
        deleteItemButton.setBounds(275, 338, 150, 20);
        backButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        backButton.setText("Back");
        backButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                backButtonActionPerformed(evt);
            }
        });
        add(backButton);
        backButton.setBounds(17, 338, 60, 20);
        daysLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        daysLabel.setText("days");
        add(daysLabel);
        daysLabel.setBounds(600, 140, 60, 15);
        // The description area sits in a scroll pane so longer text stays reachable within the
        // 60-pixel-high box.
        symptomsTextArea.setFont(new Font("SansSerif", Font.PLAIN, 11));
        symptomsScrollPane.setViewportView(symptomsTextArea);
        add(symptomsScrollPane);
        symptomsScrollPane.setBounds(20, 140, 490, 60);
    }

    private void startedDateButtonActionPerformed(ActionEvent evt) {
        // SessionStore.CurrentDate is read right after setVisible returns, so the button takes
        // whatever date the dialog left in that shared calendar, including when no new date was
        // picked.
        DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate, true);
        DatePicker.setVisible(true);
        setDateButtonDate(SessionStore.CurrentDate.getTime());
    }

    protected void fillFieldsValues(FireObject fireBean) {
        HospitalizationBean bean = (HospitalizationBean) fireBean;
        mainComplaintsTextField.setText(bean.getReason());
        // When the bean has no date, the button keeps whichever date it showed before.
        if (bean.getHospitalizedDate() != null) {
            // The existing Date object is changed in place from the bean's calendar milliseconds;
            // this needs dateOfStartDateButton to be non-null, which setDateButtonDate(null) would
            // break.
            dateOfStartDateButton.setTime(bean.getHospitalizedDate().getTime().getTime());
            System.out.println("FILL DATE ---- " + dateToString(dateOfStartDateButton));
            setDateButtonDate(dateOfStartDateButton);
        }
        symptomsTextArea.setText(bean.getDescription());
        // Length of stay is an int, so it always shows as a number, such as "0" for a bean built
        // with zero days.
        durationTextField.setText(String.valueOf(bean.getLengthOfStay()));
    }

    protected void clearFieldsValues() {
        // Resets the date to the current moment; the later call on this line's result only sets
        // the same date again.
        setDateButtonDate(new Date());
        mainComplaintsTextField.setText("");
        setDateButtonDate(dateOfStartDateButton);
        symptomsTextArea.setText("");
        durationTextField.setText("");
        // -1 marks that no row is being edited, so the next Save appends.
        oldSelection = -1;
    }

    protected void saveButtonActionPerformed(ActionEvent evt) {
        // The reason is trimmed only for this check; the saved text keeps its original spaces.
        if ("".equals(mainComplaintsTextField.getText().trim())) {
            Warning W = new Warning();
            W.setLabel("Please fill \"Primary reason for hospitalization\" field!");
            W.setVisible(true);
            return;
        }
        if ("".equals(durationTextField.getText().trim())) {
            Warning W = new Warning();
            W.setLabel("Please fill \"Length of Stay\" field!");
            W.setVisible(true);
            return;
        }
        try {
            // For example "3" or " 3 " parses to 3, while "abc" or "2.5" throws
            // NumberFormatException and shows the "must be a number" warning.
            int digit = Integer.parseInt(durationTextField.getText().trim());
            // Zero passes, so a stay of 0 days is saved even though the message asks for a
            // positive number.
            if (digit < 0) {
                Warning W = new Warning();
                W.setLabel("\"Length of Stay\" field must be a positive number!");
                W.setVisible(true);
                return;
            }
        } catch (java.lang.NumberFormatException nfe) {
            Warning W = new Warning();
            W.setLabel("\"Length of Stay\" field must be a number!");
            W.setVisible(true);
            return;
        }

        // Calendar.setTime copies the date's milliseconds, so later in-place changes to
        // dateOfStartDateButton by fillFieldsValues do not alter beans already saved.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateOfStartDateButton);
        HospitalizationBean bean = new HospitalizationBean(
                mainComplaintsTextField.getText(),
                calendar,
                symptomsTextArea.getText(),
                Integer.valueOf(durationTextField.getText().trim()).intValue()
                );
        // The row is updated only if the one loaded for editing is still selected; otherwise, for
        // example with the selection cleared to -1, a new row is appended.
        if (oldSelection == dataTable.getSelectedRow() && oldSelection != -1) {
            updateRow(oldSelection, bean);
        } else {
            addRow(bean);
        }
        // Here the table is refreshed before the form is cleared, and all rows are redrawn from
        // tableData.
        dataTable.tableChanged(new TableModelEvent(dataTable.getModel()));
        clearFieldsValues();
    }

    protected void backButtonActionPerformed(ActionEvent evt) {
        // Saves the live table list into the session so init restores it on the next visit, then
        // clears the form before handing control back.
        SessionStore.hospitalizationsList = (List) getFormData();
        clearFieldsValues();
        pe.Back(this, null);
    }

    String dateToString(Date date) {
        if (date == null) {
            return "";
        }
        // Gives the month's short name in the default locale, a two-digit day and a four-digit
        // year; a new formatter is built on each call.
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
        return formatter.format(date);
    }

    public void setFormData(Object data) {
        // The caller's list becomes the table's data without a copy, so it must be an ArrayList,
        // and changes to one show in the other.
        tableData = (ArrayList) data;
        dataTable.tableChanged(new TableModelEvent(dataTable.getModel()));
    }

    public Object getFormData() {
        // Returns the same list the table uses, which is why Back stores that same object in the
        // session.
        return tableData;
    }

    void setDateButtonDate(Date date) {
        // A null date clears both the label and the stored date, after which fillFieldsValues and
        // Save would fail on the null field.
        if (date == null) {
            dateOfStartDateButton = null;
            startedDateButton.setText("");
            return;
        }
        dateOfStartDateButton = date;
        startedDateButton.setText(dateToString(date));
    }

    public String getColumnName(int col) {
        switch (col) {
            case 0:
                return "Date";
            case 1:
                return "Days";
            case 2:
                return "Reason";
            case 3:
                return "Description";
            default:
                return "";
        }
    }

    public Object getValueAt(int row, int col) {
        HospitalizationBean bean = (HospitalizationBean) tableData.get(row);

        switch (col) {
            case 0:
                // Beans without a date show an empty cell rather than failing on the null
                // calendar.
                return bean.getHospitalizedDate() == null ? "" : dateToString(bean.getHospitalizedDate().getTime());
            case 1:
                return String.valueOf(bean.getLengthOfStay());
            case 2:
                // Null text fields are shown as empty strings so the table never renders the word
                // null.
                return bean.getReason() == null ? "" : bean.getReason();
            case 3:
                return bean.getDescription() == null ? "" : bean.getDescription();
            default:
                return "";
        }
    }

    protected void printButtonActionPerformed(ActionEvent actionEvent) {
        // Passes the table's rows and the signed-in user's ID to the hospitalizations report; the
        // cast holds because setFormData only ever stores an ArrayList.
        ReportViewer.showReport("./iReports/r-hospitalizations.jasper",
                (ArrayList) getFormData(),
                UserInfoControl.CurrentUser.getUserID());
    }
}
