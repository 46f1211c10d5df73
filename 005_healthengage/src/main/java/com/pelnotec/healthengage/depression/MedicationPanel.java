/*
 * Provides a fixed-layout Swing form for creating a medication record or editing an existing one,
 * driven by shared session state. The constructor builds the widgets and fills the unit and date
 * combo boxes. init must then run each time the form is shown: it reads SessionStore.addNewMed to
 * choose a blank add mode or an edit mode loaded from SessionStore.CurrentMedicationDef. Done
 * validates the inputs in turn and stops at the first failure with a Warning. Only after all
 * checks pass does it write the values, either into a new Medication appended to
 * MedicationDefControl.CurrentUserMedicationDefVector or back into the current record. Both a
 * successful Done and Cancel hand control back through the PanelEvent's Back call.
 */
package com.pelnotec.healthengage.depression;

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
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class MedicationPanel extends JPanel 
{
	/**
	 * The widgets keep their values between uses, so init must run before each showing or the
	 * previous entry stays visible. In edit mode SessionStore.CurrentMedicationDef must be
	 * non-null, and a null date on it leaves that date's combos as they were.
	 */
	public void init()
	{
		GregorianCalendar dispenseDate = null;
		GregorianCalendar stopDate = null;
		
		if(SessionStore.addNewMed) // this is for adding the new medication
		{
			// after the initialization, all fields should be set blank
			
			dispenseDate = new GregorianCalendar();
			// Both dates are now, so the dispense and stop combos show today's date. Done rejects
			// a stop date equal to the dispense date, so the user must move the stop date forward
			// before saving.
			stopDate = new GregorianCalendar();
				
			titledBorder.setTitle(" Add New Medication ");
			medicationNameField.setText("");
			medicationNameField.setEditable(true);
			
			dosageField.setText("");
			frequencyField.setText("");
			
			dosageUnitBox.setSelectedIndex(0);
			frequencyUnitBox.setSelectedIndex(0);
		}
		else // this is for editing the existing medication, and should have the values to be showed
		{
			titledBorder.setTitle(" Edit Medication ");
			
			medicationNameField.setText(SessionStore.CurrentMedicationDef.getMedicationName());
			// The name is read-only when editing, which is why Done runs the duplicate-name check
			// only in add mode and never calls setMedicationName on an existing record.
			medicationNameField.setEditable(false);
			
			dosageField.setText(""+SessionStore.CurrentMedicationDef.getDosageQty());
			frequencyField.setText(""+SessionStore.CurrentMedicationDef.getFqQty());
			
			dispenseDate = SessionStore.CurrentMedicationDef.getDispenseDate();
			stopDate = SessionStore.CurrentMedicationDef.getStopDate();
			
			// Stored unit codes are 1-based while combo indices are 0-based: a stored dosage unit
			// of 3 selects index 2, milligram(s). Done applies the reverse +1, so both sides must
			// change together if the item lists are reordered.
			dosageUnitBox.setSelectedIndex(SessionStore.CurrentMedicationDef.getDosageUnit()-1);
			frequencyUnitBox.setSelectedIndex(SessionStore.CurrentMedicationDef.getFqUnit()-1);
		}
		
		if(dispenseDate != null)
		{
			int Year = dispenseDate.get(Calendar.YEAR);
			// Calendar.MONTH counts from 0, so the +1 matches the combo items "1" to "12"; a March
			// date gives 2 + 1 = 3.
			int Month = dispenseDate.get(Calendar.MONTH) + 1;
			int Day = dispenseDate.get(Calendar.DAY_OF_MONTH);
			// setSelectedItem matches by string, so a year outside the list (the current year and the
			// 49 before it) or a day the combo lacks leaves the previous selection in place.
			dispenseYearBox.setSelectedItem(String.valueOf(Year));
			dispenseMonthBox.setSelectedItem(String.valueOf(Month));
			dispenseDayBox.setSelectedItem(String.valueOf(Day));
			
		}
		
		// Mirrors the dispense-date block for the three stop-date combos, with the same month
		// shift.
		if(stopDate != null)
		{
			int Year = stopDate.get(Calendar.YEAR);
			int Month = stopDate.get(Calendar.MONTH) + 1;
			int Day = stopDate.get(Calendar.DAY_OF_MONTH);
			stopYearBox.setSelectedItem(String.valueOf(Year));
			stopMonthBox.setSelectedItem(String.valueOf(Month));
			stopDayBox.setSelectedItem(String.valueOf(Day));
				
		}
		

	}
	
	/**
	 * Builds every widget with absolute pixel bounds under a null layout, so nothing resizes with
	 * the window. The listeners are attached last, after the models and default selections are in
	 * place.
	 */
	public MedicationPanel()
	{
		setLayout(null);
		setBackground(new Color(224,233,244));
		setSize(600,320);
		
		doneButton.setText("Done");
		// The action commands are set, but SymAction dispatches on the event source, so changing
		// these strings does not change which handler runs.
		doneButton.setActionCommand("Back");
		add(doneButton);
		doneButton.setFont(new Font("SansSerif", Font.BOLD, 11));
		doneButton.setBounds(323,270,80,20);
		
		detailsPanel.setBorder(titledBorder);
		detailsPanel.setLayout(null);
		add(detailsPanel);
		detailsPanel.setBackground(new Color(224,233,244));
		detailsPanel.setBounds(15,20,565,235);
		
		medicationNameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		medicationNameLabel.setText("Medication Name:");
		detailsPanel.add(medicationNameLabel);
		medicationNameLabel.setBackground(new Color(204,204,204));
		medicationNameLabel.setForeground(Color.black);
		medicationNameLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		medicationNameLabel.setBounds(105,35,100,18);
		
		dispenseDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		dispenseDateLabel.setText("Dispense Date:");
		detailsPanel.add(dispenseDateLabel);
		dispenseDateLabel.setBackground(new Color(204,204,204));
		dispenseDateLabel.setForeground(Color.black);
		dispenseDateLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		dispenseDateLabel.setBounds(105,95,100,18);
		
		dosageLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		dosageLabel.setText("Dosage:");
		detailsPanel.add(dosageLabel);
		dosageLabel.setBackground(new Color(204,204,204));
		dosageLabel.setForeground(Color.black);
		dosageLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		dosageLabel.setBounds(120,155,85,18);
		
		frequencyLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		frequencyLabel.setText("Frequency:");
		detailsPanel.add(frequencyLabel);
		frequencyLabel.setBackground(new Color(204,204,204));
		frequencyLabel.setForeground(Color.black);
		frequencyLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		frequencyLabel.setBounds(120,187,85,18);
		
		medicationNameField.setSelectionColor(new java.awt.Color(204,204,255));
		medicationNameField.setSelectedTextColor(java.awt.Color.black);
		medicationNameField.setCaretColor(java.awt.Color.black);
		medicationNameField.setDisabledTextColor(new java.awt.Color(153,153,153));
		detailsPanel.add(medicationNameField);
		medicationNameField.setBackground(java.awt.Color.white);
		medicationNameField.setForeground(java.awt.Color.black);
		medicationNameField.setFont(new Font("SansSerif", Font.BOLD, 11));
		medicationNameField.setBounds(225,35,215,20);
		
		dosageField.setSelectionColor(new java.awt.Color(204,204,255));
		dosageField.setSelectedTextColor(java.awt.Color.black);
		dosageField.setCaretColor(java.awt.Color.black);
		dosageField.setDisabledTextColor(new java.awt.Color(153,153,153));
		detailsPanel.add(dosageField);
		dosageField.setBackground(java.awt.Color.white);
		dosageField.setForeground(java.awt.Color.black);
		dosageField.setFont(new Font("SansSerif", Font.BOLD, 11));
		dosageField.setBounds(225,155,55,20);
		
		frequencyField.setSelectionColor(new java.awt.Color(204,204,255));
		frequencyField.setSelectedTextColor(java.awt.Color.black);
		frequencyField.setCaretColor(java.awt.Color.black);
		frequencyField.setDisabledTextColor(new java.awt.Color(153,153,153));
		detailsPanel.add(frequencyField);
		frequencyField.setBackground(java.awt.Color.white);
		frequencyField.setForeground(java.awt.Color.black);
		frequencyField.setFont(new Font("SansSerif", Font.BOLD, 11));
		frequencyField.setBounds(225,185,55,20);
		
		timesLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		timesLabel.setText("time(s) ");
		detailsPanel.add(timesLabel);
		timesLabel.setBackground(new Color(204,204,204));
		timesLabel.setForeground(Color.black);
		timesLabel.setFont(new Font("SansSerif", Font.PLAIN, 11));
		timesLabel.setBounds(283,187,60,18);
		
		monthLabel.setHorizontalAlignment(SwingConstants.CENTER);
		monthLabel.setText("Month");
		detailsPanel.add(monthLabel);
		monthLabel.setBackground(new Color(204,204,204));
		monthLabel.setForeground(Color.black);
		monthLabel.setFont(new Font("SansSerif", Font.PLAIN, 10));
		monthLabel.setBounds(225,75,50,12);
		
		dayLabel.setHorizontalAlignment(SwingConstants.CENTER);
		dayLabel.setText("Day");
		detailsPanel.add(dayLabel);
		dayLabel.setBackground(new Color(204,204,204));
		dayLabel.setForeground(Color.black);
		dayLabel.setFont(new Font("SansSerif", Font.PLAIN, 10));
		dayLabel.setBounds(307,75,50,14);
		
		yearLabel.setHorizontalAlignment(SwingConstants.CENTER);
		yearLabel.setText("Year");
		detailsPanel.add(yearLabel);
		yearLabel.setBackground(new Color(204,204,204));
		yearLabel.setForeground(Color.black);
		yearLabel.setFont(new Font("SansSerif", Font.PLAIN, 10));
		yearLabel.setBounds(382,75,58,14);
			
		dispenseMonthBox.setModel(dispenseMonthModel);
		detailsPanel.add(dispenseMonthBox);
		dispenseMonthBox.setFont(new Font("SansSerif", Font.BOLD, 11));
		dispenseMonthBox.setBounds(225,95,60,23);
		
		dispenseDayBox.setModel(dispenseDayModel);
		detailsPanel.add(dispenseDayBox);
		dispenseDayBox.setFont(new Font("SansSerif", Font.BOLD, 11));
		dispenseDayBox.setBounds(303,95,60,23);
		
		dispenseYearBox.setModel(dispenseYearModel);
		detailsPanel.add(dispenseYearBox);
		dispenseYearBox.setFont(new Font("SansSerif", Font.BOLD, 11));
		dispenseYearBox.setBounds(378,95,75,23);
		
		dosageUnitBox.setModel(dosageUnitModel);
		detailsPanel.add(dosageUnitBox);
		dosageUnitBox.setFont(new Font("SansSerif", Font.BOLD, 11));
		dosageUnitBox.setBounds(299,155,154,23);
		
		frequencyUnitBox.setModel(frequencyUnitModel);
		detailsPanel.add(frequencyUnitBox);
		frequencyUnitBox.setFont(new Font("SansSerif", Font.BOLD, 11));
		frequencyUnitBox.setBounds(349,185,104,23);
		
		stopDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		stopDateLabel.setText("Stop Date:");
		detailsPanel.add(stopDateLabel);
		stopDateLabel.setForeground(Color.black);
		stopDateLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		stopDateLabel.setBounds(105,120,100,18);
		
		stopMonthBox.setModel(stopMonthModel);
		detailsPanel.add(stopMonthBox);
		stopMonthBox.setFont(new Font("SansSerif", Font.BOLD, 11));
		stopMonthBox.setBounds(225,120,60,23);
		
		stopDayBox.setModel(stopDayModel);
		detailsPanel.add(stopDayBox);
		stopDayBox.setFont(new Font("SansSerif", Font.BOLD, 11));
		stopDayBox.setBounds(303,120,60,23);
		
		stopYearBox.setModel(stopYearModel);
		detailsPanel.add(stopYearBox);
		stopYearBox.setFont(new Font("SansSerif", Font.BOLD, 11));
		stopYearBox.setBounds(378,120,75,23);
		
		titledBorder.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		// This placeholder title is replaced by init with the add or edit title before the form is
		// used.
		titledBorder.setTitle(" Add/Edit Medication ");
		titledBorder.setTitleColor(Color.black);
		
		cancelButton.setText("Cancel");
		cancelButton.setActionCommand("Cancel");
		add(cancelButton);
		cancelButton.setFont(new Font("SansSerif", Font.BOLD, 11));
		cancelButton.setBounds(197,270,80,20);
		
		// The order of these items fixes the stored codes as index + 1, so per hour is stored as 1
		// and as needed as 4.
		String frequencyUnitItems[] = new String[4];
		frequencyUnitItems[0] = "per hour";
		frequencyUnitItems[1] = "per day";
		frequencyUnitItems[2] = "per week";
		frequencyUnitItems[3] = "as needed";
		frequencyUnitModel.setItems(frequencyUnitItems);
		
		// Likewise tablet(s) is stored as 1 and other as 7, so inserting an item in the middle
		// shifts the meaning of saved codes.
		String dosageUnitItems[] = new String[7];
		dosageUnitItems[0] = "tablet(s)";
		dosageUnitItems[1] = "puff(s) (inhalers)";
		dosageUnitItems[2] = "milligram(s)";
		dosageUnitItems[3] = "shot(s)";
		dosageUnitItems[4] = "teaspoon(s)";
		dosageUnitItems[5] = "tablespoon(s)";
		dosageUnitItems[6] = "other";
		dosageUnitModel.setItems(dosageUnitItems);
		
		// Years run downward from the current year, so index 0 is the current year and the latest
		// year is the default selection.
		String strYears[] = new String[50];
		for(int i = 0; i < 50; i++)
			strYears[i] = "" + (new GregorianCalendar().get(Calendar.YEAR) - i);
		// The same array fills both year models, so the stop year can be no later than the current
		// year either.
		dispenseYearModel.setItems(strYears);
		stopYearModel.setItems(strYears);
		
		String strDays[] = new String[31];
		// Every month offers days 1 to 31. Done builds the date with a lenient GregorianCalendar,
		// so an impossible day rolls over: February 31 in a non-leap year becomes March 3.
		for(int i = 0; i < 31; i++)
			strDays[i] = "" + (i+1) ;
		dispenseDayModel.setItems(strDays);
		stopDayModel.setItems(strDays);
		
		String strMonths[] = new String[12];
		for(int i = 0; i < 12; i++)
			strMonths[i] = "" + (i+1);
		dispenseMonthModel.setItems(strMonths);
		stopMonthModel.setItems(strMonths);
		
		// Index 0 gives a default of January 1 of the current year for both dates, so an unchanged
		// form fails the "Stop Date must be after Dispense Date" check.
		dispenseMonthBox.setSelectedIndex(0);
		dispenseDayBox.setSelectedIndex(0);
		dispenseYearBox.setSelectedIndex(0);
		
		dosageUnitBox.setSelectedIndex(0);
		frequencyUnitBox.setSelectedIndex(0);
		
		stopMonthBox.setSelectedIndex(0);
		stopDayBox.setSelectedIndex(0);
		stopYearBox.setSelectedIndex(0);
		
		// One SymAction instance serves both buttons.
		SymAction symAction = new SymAction();
		doneButton.addActionListener(symAction);
		cancelButton.addActionListener(symAction);
		

		// This call comes after setSize(600,320) and replaces it, so the panel ends up at (0,80)
		// with a size of 700 by 370.
		setBounds(0,80,700,370);
	}
	
	JButton doneButton = new JButton();
	JPanel detailsPanel = new JPanel();
	JLabel medicationNameLabel = new JLabel();
	JLabel dispenseDateLabel = new JLabel();
	JLabel dosageLabel = new JLabel();
	JLabel frequencyLabel = new JLabel();
	JTextField medicationNameField = new JTextField();
	JTextField dosageField = new JTextField();
	JTextField frequencyField = new JTextField();
	JLabel timesLabel = new JLabel();
	JLabel monthLabel = new JLabel();
	JLabel dayLabel = new JLabel();
	JLabel yearLabel = new JLabel();
	JComboBox dispenseMonthBox = new JComboBox();
	JComboBox dispenseDayBox = new JComboBox();
	JComboBox dispenseYearBox = new JComboBox();
	JComboBox dosageUnitBox = new JComboBox();
	JComboBox frequencyUnitBox = new JComboBox();
	JLabel stopDateLabel = new JLabel();
	JComboBox stopMonthBox = new JComboBox();
	JComboBox stopDayBox = new JComboBox();
	JComboBox stopYearBox = new JComboBox();
	StringComboBoxModel frequencyUnitModel = new StringComboBoxModel();
	StringComboBoxModel dosageUnitModel = new StringComboBoxModel();
	StringComboBoxModel dispenseYearModel = new StringComboBoxModel();
	StringComboBoxModel dispenseDayModel = new StringComboBoxModel();
	StringComboBoxModel dispenseMonthModel = new StringComboBoxModel();
	/**
	 * Set on detailsPanel; init rewrites its title for each mode.
	 */
	TitledBorder titledBorder = new TitledBorder();
	JButton cancelButton = new JButton();
	StringComboBoxModel stopMonthModel = new StringComboBoxModel();
	StringComboBoxModel stopDayModel = new StringComboBoxModel();
	StringComboBoxModel stopYearModel = new StringComboBoxModel();
	
	private PanelEvent panelEvent;

	/**
	 * The panel must be built through this constructor for Done and Cancel to return control,
	 * because the no-argument constructor leaves panelEvent unset.
	 */
	public MedicationPanel(PanelEvent evt)
	{
		this();
		this.panelEvent = evt;
	}
	
	/**
	 * Routes clicks by comparing the event source with the two button fields by identity.
	 */
	class SymAction implements ActionListener 
	{
	    public void actionPerformed(ActionEvent event) 
	    {
		    Object object = event.getSource();
		    if (object == doneButton)
		        doneButton_actionPerformed(event);
		    else if (object == cancelButton)
		    	cancelButton_actionPerformed(event);
	    }
	}
	
	/**
	 * Checks run in a fixed order: name, duplicate name, required fields, number formats, then
	 * dates. Each failure shows its message and returns. Every setter call comes after the last
	 * check, so a rejected form leaves the stored medication and the vector untouched.
	 */
	void doneButton_actionPerformed(ActionEvent event) 
	{
		Warning warning = new Warning();
		
		String medName = medicationNameField.getText();
		
		// Only the empty string is rejected; a name made of spaces passes.
		if((medName == null) || (medName.equals("")))
		{
			warning.setLabel("Please enter Medication Name !");
			warning.setVisible(true);
			return;
		}
		
		// Duplicates are checked only when adding, and case-insensitively: with "abc" already
		// stored, "ABC" is refused.
		if(SessionStore.addNewMed)
		{
			Vector medications = MedicationDefControl.CurrentUserMedicationDefVector;
		
			for(int i = 0; i < medications.size(); i ++)
			{
				// Each element is cast to Medication, so the vector must hold only Medication
				// objects.
				String name = ((Medication) (medications.elementAt(i))).getMedicationName();
				
				if(name.equalsIgnoreCase(medName))
				{
					warning.setLabel("Medication Name :" + medName + " is taken.\nPlease use another one.");
					warning.setVisible(true);
					return;
				}
			}
			
		}
		String dosage = dosageField.getText();
		String frequency = frequencyField.getText();
		
		if((dosage == null) || (dosage.equals("")) || (frequency == null) || (frequency.equals("")))
		{
			warning.setLabel("Dosage and Frequency are required fields!");
			warning.setVisible(true);
			return;
		}
		
		float dosageQty = 0;
		int frequencyQty = 0;
		try
		{
			// Float.parseFloat accepts decimals such as "0.5" and trims surrounding spaces. No
			// range check follows, so zero and negative values are accepted.
			dosageQty = Float.parseFloat(dosage);
		}
		catch(Exception e)
		{
			warning.setLabel("Please enter an integer number for Dosage!");
			warning.setVisible(true);
			return;
		}
		
		try
		{
			// Integer.parseInt does not trim, so " 3" is rejected, as is "2.5"; zero and negative
			// counts pass.
			frequencyQty = Integer.parseInt(frequency);
		}
		catch(Exception e)
		{
			warning.setLabel("Please enter an integer number for Frequency!");
			warning.setVisible(true);
			return;
		}
		
		String month = (String)dispenseMonthBox.getSelectedItem();
		String day = (String)dispenseDayBox.getSelectedItem();
		String year = (String)dispenseYearBox.getSelectedItem();
		// Combo items are always numeric strings from the constructor, so these parses succeed
		// while a selection exists; the -1 converts back to Calendar's 0-based month.
		int month_int = Integer.valueOf(month).intValue() - 1;
		int day_int = Integer.valueOf(day).intValue();
		int year_int = Integer.valueOf(year).intValue();
		// The date falls at midnight of the chosen day in the default time zone, as does the stop
		// date below.
		GregorianCalendar dispenseDate = new GregorianCalendar(year_int, month_int, day_int);
		
		month = (String)stopMonthBox.getSelectedItem();
		day = (String)stopDayBox.getSelectedItem();
		year = (String)stopYearBox.getSelectedItem();
		month_int = Integer.valueOf(month).intValue() - 1;
		day_int = Integer.valueOf(day).intValue();
		year_int = Integer.valueOf(year).intValue();
		GregorianCalendar stopDate = new GregorianCalendar(year_int, month_int, day_int);
		
	
		Date currentTime = new GregorianCalendar().getTime();
		long sDate = dispenseDate.getTime().getTime();
		long stDate = stopDate.getTime().getTime();
		// The dispense date sits at midnight, so today always passes. Because no later year is
		// offered, only a later day of the current year can fail.
		if(sDate > currentTime.getTime())
		{
			warning.setLabel("Can't set a future date as the Dispense Date!");
			warning.setVisible(true);
			return;
		}
		// Equal dates fail as well, so the stop date must be at least one day after the dispense
		// date.
		if(sDate >= stDate)
		{
			warning.setLabel("Stop Date must be after Dispense Date !");
			warning.setVisible(true);
			return;
		}
		
		Medication tempMed = null;
		
		// In edit mode the record held in SessionStore is changed in place, so anything else
		// holding that object sees the new values; its name, owner and create date stay as they
		// were.
		if(SessionStore.addNewMed)
			tempMed = new Medication();
		else
			tempMed = SessionStore.CurrentMedicationDef;

		tempMed.setDispenseDate(dispenseDate);
		tempMed.setStopDate(stopDate);
		tempMed.setDosageQty(dosageQty);
		tempMed.setFqQty(frequencyQty);
		// The +1 restores the 1-based unit codes that init subtracts when loading.
		tempMed.setDosageUnit(dosageUnitBox.getSelectedIndex() + 1);
		tempMed.setFqUnit(frequencyUnitBox.getSelectedIndex() + 1);
		tempMed.setLastUpdateDate(new GregorianCalendar());
		
		if(SessionStore.addNewMed)
		{
			tempMed.setMedicationName(medName);
			// UserInfoControl.CurrentUser must be set before a new medication is saved.
			tempMed.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());
			tempMed.setCreateDate(new GregorianCalendar());
			// Only new records are appended here; an edited record is not added again.
			MedicationDefControl.CurrentUserMedicationDefVector.addElement(tempMed);
		}
		
		
		
		// Back is reached only after every check has passed and the values are written.
		panelEvent.Back(this, null);
	}
	
	void cancelButton_actionPerformed(ActionEvent event) 
	{
		// Cancel leaves the record untouched and the fields as typed; the next init call
		// overwrites them.
		panelEvent.Back(this, null);
	}
}
