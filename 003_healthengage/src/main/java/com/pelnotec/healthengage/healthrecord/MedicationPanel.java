/*
 * Builds a fixed-position Swing form for entering or changing one medication definition: its name,
 * its dispense and stop dates as month/day/year drop-downs, a dosage with a unit, and a frequency
 * with a unit. The no-argument constructor lays out the components and fills the drop-down models.
 * init must then be called after SessionStore.addNewMed is set, and in edit mode after
 * SessionStore.CurrentMedicationDef is set, because it reads them to choose between a blank form
 * and one loaded from that Medication. Done runs every check first, showing a Warning and
 * returning on the first failure. Only then does it write the values into a new Medication
 * appended to MedicationDefControl.CurrentUserMedicationDefVector, or into the current one in
 * place, and hand control back through the PanelEvent.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.comm.MedicationDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Keeps no copy of the medication being edited; between init and Done the components themselves
 * hold the form's state, and SessionStore's static fields decide which record that state belongs
 * to.
 */
public class MedicationPanel extends JPanel {

    JButton doneButton = new JButton();
    /**
     * Each combo box below gets its own model in the constructor. The unit models list their items
     * in a fixed order, and an item's zero-based position plus one is the code stored in
     * Medication, so reordering or inserting items changes the meaning of saved units.
     */
    StringComboBoxModel frequencyUnitModel = new StringComboBoxModel();
    StringComboBoxModel dosageUnitModel = new StringComboBoxModel();
    StringComboBoxModel dispenseYearModel = new StringComboBoxModel();
    StringComboBoxModel dispenseDayModel = new StringComboBoxModel();
    StringComboBoxModel dispenseMonthModel = new StringComboBoxModel();
    TitledBorder titledBorder = new TitledBorder();
    JButton cancelButton = new JButton();
    StringComboBoxModel stopMonthModel = new StringComboBoxModel();
    StringComboBoxModel stopDayModel = new StringComboBoxModel();
    StringComboBoxModel stopYearModel = new StringComboBoxModel();
    JTextField medicationNameField = new JTextField();
    JTextField dosageField = new JTextField();
    JTextField frequencyField = new JTextField();
    /**
     * Each date is edited as three separate boxes whose items are plain number strings; init
     * selects items by string value, and Done parses the selected strings back with
     * Integer.valueOf.
     */
    JComboBox dispenseMonthBox = new JComboBox();
    JComboBox dispenseDayBox = new JComboBox();
    JComboBox dispenseYearBox = new JComboBox();
    JComboBox dosageUnitBox = new JComboBox();
    JComboBox frequencyUnitBox = new JComboBox();
    JComboBox stopMonthBox = new JComboBox();
    JComboBox stopDayBox = new JComboBox();
    JComboBox stopYearBox = new JComboBox();
    JLabel titleLabel = new JLabel();
    JLabel separatorLabel = new JLabel();
    JLabel medicationNameLabel = new JLabel();
    JLabel dispenseDateLabel = new JLabel();
    JLabel stopDateLabel = new JLabel();
    JLabel dosageLabel = new JLabel();
    JLabel frequencyLabel = new JLabel();
    JLabel monthLabel = new JLabel();
    JLabel dayLabel = new JLabel();
    JLabel yearLabel = new JLabel();
    JLabel timesLabel = new JLabel();

    /**
     * Resets the form for the mode chosen by SessionStore.addNewMed; in add mode it blanks the
     * name, dosage and frequency fields and the unit boxes, which the constructor does not refill
     * between uses.
     */
    public void init() {
        GregorianCalendar dispenseDate = null, stopDate = null;
        if (SessionStore.addNewMed) {//Add New Med
            // A new medication starts with both dates on today, so the user must move the stop
            // date later before Done will accept the form, because equal dates fail the
            // stop-after-dispense check.
            dispenseDate = new GregorianCalendar();
            stopDate = new GregorianCalendar();
            titledBorder.setTitle(" Add New Medication ");

            medicationNameField.setText("");
            medicationNameField.setEditable(true);
            dosageField.setText("");
            frequencyField.setText("");
            dosageUnitBox.setSelectedIndex(0);
            frequencyUnitBox.setSelectedIndex(0);

        } else {//edit old med
            titledBorder.setTitle(" Edit Medication ");

            medicationNameField.setText(SessionStore.CurrentMedicationDef.getMedicationName());
            // The name cannot change when editing, which is why Done checks for a duplicate name
            // only in add mode.
            medicationNameField.setEditable(false);
            dosageField.setText("" + SessionStore.CurrentMedicationDef.getDosageQty());
            frequencyField.setText("" + SessionStore.CurrentMedicationDef.getFqQty());
            dispenseDate = SessionStore.CurrentMedicationDef.getDispenseDate();
            stopDate = SessionStore.CurrentMedicationDef.getStopDate();
            // Stored unit codes start at 1 while list indexes start at 0, so a frequency unit of 2
            // selects index 1, "per day"; Done reverses this with getSelectedIndex() + 1.
            dosageUnitBox.setSelectedIndex(SessionStore.CurrentMedicationDef.getDosageUnit() - 1);
            frequencyUnitBox.setSelectedIndex(SessionStore.CurrentMedicationDef.getFqUnit() - 1);
        }

        // In edit mode the stored dates may be null, and then the boxes keep whatever selection
        // they already had.
        if (dispenseDate != null) {
            int Year = dispenseDate.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so a March date gives 2 and the box item "3" is
            // selected; Done subtracts the 1 again.
            int Month = dispenseDate.get(Calendar.MONTH) + 1;
            int Day = dispenseDate.get(Calendar.DAY_OF_MONTH);
            // Selection is by string match against the year list, which spans only the current
            // year and the 49 before it, so an older year has no item to match.
            dispenseYearBox.setSelectedItem(String.valueOf(Year));
            dispenseMonthBox.setSelectedItem(String.valueOf(Month));
            dispenseDayBox.setSelectedItem(String.valueOf(Day));
        }
        if (stopDate != null) {
            int Year = stopDate.get(Calendar.YEAR);
            int Month = stopDate.get(Calendar.MONTH) + 1;
            int Day = stopDate.get(Calendar.DAY_OF_MONTH);
            stopYearBox.setSelectedItem(String.valueOf(Year));
            stopMonthBox.setSelectedItem(String.valueOf(Month));
            stopDayBox.setSelectedItem(String.valueOf(Day));
        }

    }

    /**
     * Uses absolute positioning, so setBounds gives every component's place and size, and moving a
     * field means editing its coordinates. The right-aligned labels sit at x 154 to 168, the
     * inputs start at x 274, and the unit boxes sit to their right on the same rows.
     */
    public MedicationPanel() {
        setLayout(null);
        setBackground(new Color(224, 233, 244));
        setSize(700, 370);
        doneButton.setText("Done");
        doneButton.setActionCommand("Back");
        add(doneButton);
        doneButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        doneButton.setBounds(365, 338, 80, 20);
        titledBorder.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
        titledBorder.setTitle(" Add/Edit Medication ");
        titledBorder.setTitleColor(java.awt.Color.black);
        cancelButton.setText("Cancel");
        cancelButton.setActionCommand("Cancel");
        add(cancelButton);
        cancelButton.setFont(new Font("SansSerif", Font.BOLD, 11));
        cancelButton.setBounds(255, 338, 80, 20);
        medicationNameField.setSelectionColor(new java.awt.Color(204, 204, 255));
        medicationNameField.setSelectedTextColor(Color.black);
        medicationNameField.setCaretColor(Color.black);
        medicationNameField.setDisabledTextColor(new java.awt.Color(153, 153, 153));
        add(medicationNameField);
        medicationNameField.setBackground(Color.white);
        medicationNameField.setForeground(Color.black);
        medicationNameField.setFont(new Font("SansSerif", Font.BOLD, 11));
        medicationNameField.setBounds(274, 82, 215, 20);
        dosageField.setSelectionColor(new java.awt.Color(204, 204, 255));
        dosageField.setSelectedTextColor(Color.black);
        dosageField.setCaretColor(Color.black);
        dosageField.setDisabledTextColor(new java.awt.Color(153, 153, 153));
        add(dosageField);
        dosageField.setBackground(Color.white);
        dosageField.setForeground(Color.black);
        dosageField.setFont(new Font("SansSerif", Font.BOLD, 11));
        dosageField.setBounds(274, 220, 55, 20);
        frequencyField.setSelectionColor(new java.awt.Color(204, 204, 255));
        frequencyField.setSelectedTextColor(Color.black);
        frequencyField.setCaretColor(Color.black);
        frequencyField.setDisabledTextColor(new java.awt.Color(153, 153, 153));
        add(frequencyField);
        frequencyField.setBackground(Color.white);
        frequencyField.setForeground(Color.black);
        frequencyField.setFont(new Font("SansSerif", Font.BOLD, 11));
        frequencyField.setBounds(274, 250, 55, 20);
        dispenseMonthBox.setModel(dispenseMonthModel);
        add(dispenseMonthBox);
        dispenseMonthBox.setFont(new Font("SansSerif", Font.BOLD, 11));
        dispenseMonthBox.setBounds(274, 144, 60, 23);
        dispenseDayBox.setModel(dispenseDayModel);
        add(dispenseDayBox);
        dispenseDayBox.setFont(new Font("SansSerif", Font.BOLD, 11));
        dispenseDayBox.setBounds(352, 144, 60, 23);
        dispenseYearBox.setModel(dispenseYearModel);
        add(dispenseYearBox);
        dispenseYearBox.setFont(new Font("SansSerif", Font.BOLD, 11));
        dispenseYearBox.setBounds(426, 144, 75, 23);
        dosageUnitBox.setModel(dosageUnitModel);
        add(dosageUnitBox);
        dosageUnitBox.setFont(new Font("SansSerif", Font.BOLD, 11));
        dosageUnitBox.setBounds(348, 220, 154, 23);
        frequencyUnitBox.setModel(frequencyUnitModel);
        add(frequencyUnitBox);
        frequencyUnitBox.setFont(new Font("SansSerif", Font.BOLD, 11));
        frequencyUnitBox.setBounds(398, 250, 104, 23);
        stopMonthBox.setModel(stopMonthModel);
        add(stopMonthBox);
        stopMonthBox.setFont(new Font("SansSerif", Font.BOLD, 11));
        stopMonthBox.setBounds(274, 172, 60, 23);
        stopDayBox.setModel(stopDayModel);
        add(stopDayBox);
        stopDayBox.setFont(new Font("SansSerif", Font.BOLD, 11));
        stopDayBox.setBounds(352, 172, 60, 23);
        stopYearBox.setModel(stopYearModel);
        add(stopYearBox);
        stopYearBox.setFont(new Font("SansSerif", Font.BOLD, 11));
        stopYearBox.setBounds(426, 172, 75, 23);
        titleLabel.setText("Add or Edit Medication:");
        add(titleLabel);
        titleLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        titleLabel.setBounds(25, 20, 216, 20);
        // one pixel high opaque label drawn as a gray rule under the heading
        separatorLabel.setText("jlabel");
        separatorLabel.setOpaque(true);
        add(separatorLabel);
        separatorLabel.setBackground(java.awt.Color.gray);
        separatorLabel.setForeground(java.awt.Color.gray);
        separatorLabel.setBounds(25, 48, 650, 1);
        medicationNameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        medicationNameLabel.setText("Medication Name:");
        add(medicationNameLabel);
        medicationNameLabel.setBackground(new java.awt.Color(204, 204, 204));
        medicationNameLabel.setForeground(Color.black);
        medicationNameLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        medicationNameLabel.setBounds(154, 82, 100, 18);
        dispenseDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        dispenseDateLabel.setText("Dispense Date:");
        add(dispenseDateLabel);
        dispenseDateLabel.setBackground(new java.awt.Color(204, 204, 204));
        dispenseDateLabel.setForeground(Color.black);
        dispenseDateLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        dispenseDateLabel.setBounds(154, 144, 100, 20);
        stopDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        stopDateLabel.setText("Stop Date:");
        add(stopDateLabel);
        stopDateLabel.setForeground(Color.black);
        stopDateLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        stopDateLabel.setBounds(154, 172, 100, 20);
        dosageLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        dosageLabel.setText("Dosage:");
        add(dosageLabel);
        dosageLabel.setBackground(new java.awt.Color(204, 204, 204));
        dosageLabel.setForeground(Color.black);
        dosageLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        dosageLabel.setBounds(168, 220, 85, 20);
        frequencyLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        frequencyLabel.setText("Frequency:");
        add(frequencyLabel);
        frequencyLabel.setBackground(new java.awt.Color(204, 204, 204));
        frequencyLabel.setForeground(Color.black);
        frequencyLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
        frequencyLabel.setBounds(168, 250, 85, 20);
        monthLabel.setHorizontalAlignment(SwingConstants.CENTER);
        monthLabel.setText("Month");
        add(monthLabel);
        monthLabel.setBackground(new java.awt.Color(204, 204, 204));
        monthLabel.setForeground(Color.black);
        monthLabel.setFont(new Font("SansSerif", Font.PLAIN, 10));
        monthLabel.setBounds(274, 124, 60, 12);
        dayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        dayLabel.setText("Day");
        add(dayLabel);
        dayLabel.setBackground(new java.awt.Color(204, 204, 204));
        dayLabel.setForeground(Color.black);
        dayLabel.setFont(new Font("SansSerif", Font.PLAIN, 10));
        dayLabel.setBounds(352, 124, 60, 14);
        yearLabel.setHorizontalAlignment(SwingConstants.CENTER);
        yearLabel.setText("Year");
        add(yearLabel);
        yearLabel.setBackground(new java.awt.Color(204, 204, 204));
        yearLabel.setForeground(Color.black);
        yearLabel.setFont(new Font("SansSerif", Font.PLAIN, 10));
        yearLabel.setBounds(426, 124, 75, 14);
        timesLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        timesLabel.setText("time(s) ");
        add(timesLabel);
        timesLabel.setBackground(new java.awt.Color(204, 204, 204));
        timesLabel.setForeground(Color.black);
        timesLabel.setFont(new Font("SansSerif", Font.PLAIN, 11));
        timesLabel.setBounds(332, 250, 55, 20);

        //frequencyUnitModel
        String tempString[] = new String[4];
        tempString[0] = "per hour";
        tempString[1] = "per day";
        tempString[2] = "per week";
        tempString[3] = "as needed";
        frequencyUnitModel.setItems(tempString);

        //dosageUnitModel
        String tempString1[] = new String[7];
        tempString1[0] = "tablet(s)";
        tempString1[1] = "puff(s) (inhalers)";
        tempString1[2] = "milligram(s)";
        tempString1[3] = "shot(s)";
        tempString1[4] = "teaspoon(s)";
        tempString1[5] = "tablespoon(s)";
        tempString1[6] = "other";
        dosageUnitModel.setItems(tempString1);

        // Fifty years in descending order, from the current year down. Index 0 is the newest year.
        String tempString2[] = new String[50];
        for (int i = 0; i < 50; i++) {
            // The current year is read when the panel is built, so the list's first year is fixed
            // at construction time.
            tempString2[i] = "" + (new GregorianCalendar().get(Calendar.YEAR) - i);
        }

        dispenseYearModel.setItems(tempString2);
        stopYearModel.setItems(tempString2);

        // Every month gets days 1 to 31, and nothing caps the day by month. GregorianCalendar's
        // default lenient handling rolls an impossible date forward, so February 31 of a non-leap
        // year becomes March 3.
        String tempString3[] = new String[31];
        for (int i = 0; i < 31; i++) {
            tempString3[i] = "" + (i + 1);
        }
        dispenseDayModel.setItems(tempString3);
        stopDayModel.setItems(tempString3);

        String tempString4[] = new String[12];
        for (int i = 0; i < 12; i++) {
            tempString4[i] = "" + (i + 1);
        }
        dispenseMonthModel.setItems(tempString4);
        stopMonthModel.setItems(tempString4);
        // Selecting index 0 gives each box a defined item before init runs: month "1", day "1",
        // the current year, and the first unit of each unit list.
        dispenseMonthBox.setSelectedIndex(0);
        dispenseDayBox.setSelectedIndex(0);
        dispenseYearBox.setSelectedIndex(0);
        dosageUnitBox.setSelectedIndex(0);
        frequencyUnitBox.setSelectedIndex(0);
        stopMonthBox.setSelectedIndex(0);
        stopDayBox.setSelectedIndex(0);
        stopYearBox.setSelectedIndex(0);

        // One listener serves both buttons and dispatches on the event source.
        SymAction symAction = new SymAction();
        doneButton.addActionListener(symAction);
        cancelButton.addActionListener(symAction);
        // This bounds call replaces the earlier setSize and places the panel 80 pixels down in its
        // parent.
        setBounds(0, 80, 700, 370);

    }

    /**
     * Receives the Back calls from both buttons; it is set only by the constructor that takes a
     * PanelEvent.
     */
    private PanelEvent pe;

    /**
     * Builds the full form through this() and then stores the callback used by Done and Cancel.
     */
    public MedicationPanel(PanelEvent evt) {
        this();
        pe = evt;
    }

    // Automatically create and/or register event listeners.
    class SymAction implements ActionListener {

        /**
         * Compares the source by identity with the two button fields; events from any other source
         * are ignored.
         */
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            if (object == doneButton) {
                doneButton_actionPerformed(event);
            } else if (object == cancelButton) {
                cancelButton_actionPerformed(event);
            }
        }
    }

    /**
     * Validates in a fixed order: the name, then a duplicate name, then empty dosage or frequency,
     * then number formats, then the dates. It stops at the first failure with a Warning. Nothing
     * is written to a Medication until every check passes, so a rejected Done leaves the stored
     * record and the list untouched and keeps the form open.
     */
    void doneButton_actionPerformed(ActionEvent event) {
        //If some wrong data we should not go Back.
        Warning warning = new Warning();
        String medName = medicationNameField.getText();
        //Medication name is required
        if (medName == null || medName.equals("")) {
            warning.setLabel("Please enter Medication Name !");
            warning.setVisible(true);
            return;
        }

        //Let's check the Medication name is taken or not
        if (SessionStore.addNewMed) {
            // The name match ignores case, so "Aspirin" is rejected when "aspirin" already exists.
            Vector medications = MedicationDefControl.CurrentUserMedicationDefVector;
            for (int i = 0; i < medications.size(); i++) {
                Medication tempMed = (Medication) medications.elementAt(i);
                String exsitingname = tempMed.getMedicationName();
                if (exsitingname.equalsIgnoreCase(medName)) {
                    warning.setLabel("Medication Name :" + medName + " is taken.\nPlease use another one.");
                    warning.setVisible(true);
                    return;
                }
            }
        }

        //Dosage and Frequency quantity are required
        String dosage = dosageField.getText();
        String frequency = frequencyField.getText();
        if (dosage == null || dosage.equals("") || frequency == null || frequency.equals("")) {
            warning.setLabel("Dosage and Frequency are required fields!");
            warning.setVisible(true);
            return;
        }

        float dosage_qty;
        try {
            // Dosage accepts fractions such as "0.5" or "2.5" because it is parsed as a float.
            dosage_qty = Float.parseFloat(dosage);
        } catch (Exception ex) {
            warning.setLabel("Please enter an integer number for Dosage!");
            warning.setVisible(true);
            return;

        }
        int freq_qty;
        try {
            // Frequency must be a whole number, so "2" parses while "1.5" throws and shows the
            // warning.
            freq_qty = Integer.parseInt(frequency);
        } catch (Exception ex) {
            warning.setLabel("Please enter an integer number for Frequency!");
            warning.setVisible(true);
            return;
        }

        String MonthS = (String) dispenseMonthBox.getSelectedItem();
        String DayS = (String) dispenseDayBox.getSelectedItem();
        String YearS = (String) dispenseYearBox.getSelectedItem();
        // Box items are 1-based month numbers, so "3" becomes 2 for the GregorianCalendar
        // constructor, which means March.
        int Month = Integer.valueOf(MonthS).intValue() - 1;
        int Day = Integer.valueOf(DayS).intValue();
        int Year = Integer.valueOf(YearS).intValue();
        // The constructed date is midnight at the start of the chosen day, in the default time
        // zone.
        GregorianCalendar dispenseDate = new GregorianCalendar(Year, Month, Day);

        MonthS = (String) stopMonthBox.getSelectedItem();
        DayS = (String) stopDayBox.getSelectedItem();
        YearS = (String) stopYearBox.getSelectedItem();
        Month = Integer.valueOf(MonthS).intValue() - 1;
        Day = Integer.valueOf(DayS).intValue();
        Year = Integer.valueOf(YearS).intValue();
        GregorianCalendar stopDate = new GregorianCalendar(Year, Month, Day);

        // The dates are compared as millisecond values. A dispense date of today is midnight
        // earlier today, which is not greater than now and passes, while tomorrow's date fails.
        long tempNow = (new GregorianCalendar()).getTime().getTime();
        long tempDispense = dispenseDate.getTime().getTime();
        long tempStop = stopDate.getTime().getTime();
        //tempNow should greater than tempDispense
        if (tempDispense > tempNow) {
            warning.setLabel("Can't set a future date as the Dispense Date!");
            warning.setVisible(true);
            return;
        }
        //tempDispense should less than tempStop
        if (tempDispense >= tempStop) {
            warning.setLabel("Stop Date must be after Dispense Date !");
            warning.setVisible(true);
            return;
        }
        //Now let's Save these info into Medication Definition
        Medication tempMed = null;

        // In edit mode the current definition is changed in place, so it is not appended to the
        // list again.
        if (SessionStore.addNewMed) {
            tempMed = new Medication();
        } else {
            tempMed = SessionStore.CurrentMedicationDef;
        }
        tempMed.setDispenseDate(dispenseDate);
        tempMed.setStopDate(stopDate);
        tempMed.setDosageQty(dosage_qty);
        tempMed.setFqQty(freq_qty);
        // Indexes are turned back into 1-based unit codes, matching the minus one in init.
        tempMed.setDosageUnit(dosageUnitBox.getSelectedIndex() + 1);
        tempMed.setFqUnit(frequencyUnitBox.getSelectedIndex() + 1);
        // The last-update date is set on every save, while the name, owner and create date are set
        // only when adding.
        tempMed.setLastUpdateDate(new GregorianCalendar());
        if (SessionStore.addNewMed) {
            tempMed.setMedicationName(medName);
            // The owner comes from UserInfoControl.CurrentUser, which must be set whenever a
            // medication is added.
            tempMed.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());
            tempMed.setCreateDate(new GregorianCalendar());
            // Appending to the shared list makes the new medication visible to later
            // duplicate-name checks in this panel.
            MedicationDefControl.CurrentUserMedicationDefVector.addElement(tempMed);
        }
        // Back is reached only after every check has passed and the values have been stored.
        pe.Back(this, null);
    }

    /**
     * Cancel discards the form's edits without any undo, since nothing is written to a Medication
     * before Done succeeds.
     */
    void cancelButton_actionPerformed(ActionEvent event) {
        pe.Back(this, null);
    }
}
