/*
 * Drives the healthrecord edition's Swing program end to end in one JVM, as a trial user would,
 * with tests run in name order and each one relying on the state the earlier ones leave. A
 * one-time start moves any existing data directory aside and snapshots two resource files,
 * restoring all of them at JVM shutdown, then launches the login window and records the text of
 * each dialog as it opens. The tests create an account, log in, collect readings, fill and prune
 * every record section, log out and read the records back. They then exercise charts, reports, web
 * sync, licence checks and quitting. Helpers run each click or field change on the event dispatch
 * thread and reach private components by reflection, while the program's static stores
 * (SessionStore and the Control vectors) carry state between tests, and tests that alter them put
 * them back.
 */
package com.pelnotec.healthengage.healthrecord;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeTrue;

import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.AppInfoControl;
import com.pelnotec.healthengage.comm.ConstantsStore;
import com.pelnotec.healthengage.comm.FoodCategoryDef;
import com.pelnotec.healthengage.comm.LicenseFrame;
import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.comm.MedicationDefControl;
import com.pelnotec.healthengage.comm.MedicationControl;
import com.pelnotec.healthengage.comm.Notes;
import com.pelnotec.healthengage.comm.TestEventControl;
import com.pelnotec.healthengage.comm.TestEventDefControl;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.comm.UserEventValue;
import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.depression.NotesControl;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.Meal;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.depression.food.beans.Serving;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableFoods;
import com.pelnotec.healthengage.healthrecord.beans.AllergieAndDrugSensitivitieBean;
import com.pelnotec.healthengage.healthrecord.beans.MealDiaryBean;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import net.sf.jasperreports.engine.JasperPrint;

import org.jfree.chart.ChartPanel;
import org.jfree.data.time.Minute;
import org.jfree.data.xy.XYDataset;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The healthrecord edition's jobs as a trial user meets them, in order. Run from 003_healthengage.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HealthRecordEditionTest {

	/**
	 * Starting once means every test shares one running program, its windows and its static
	 * stores.
	 */
	@BeforeClass
	public static void startProgram() throws Exception {
		start();
	}

	@Test
	public void t01_startLoadsSystemDataAndShowsTrial() {
		// Right after launch no one is logged in: only the login window shows, the system activity
		// and test definitions are loaded and the app is unlicensed.
		assertTrue(login.isVisible());
		assertTrue(ActivityControl.ActivityDBVector.size() > 0);
		assertTrue(TestEventDefControl.SystemTestEventDefDBVector.size() > 0);
		assertEquals(0, AppInfoControl.CurrentAppInfo.getIsLicensed());
		assertEquals("15 Launches", login.JLabel3.getText());
		assertEquals("HealthRecord V3.0.0", ConstantsStore.AppID);
		assertEquals(1, SessionStore.control.getList().size()); // Data/demo
	}

	@Test
	public void t02_setupWizardCreatesAccount() throws Exception {
		click(login.JButton_register);
		click(mw().IHPanel00.JButton1);
		InfoHelp02 p = mw().IHPanel02;
		set(p.JTextField1, "160");
		set(p.JTextField4, "9");
		set(p.JTextField5, "8");
		// Nine feet fails the range check, so a dialog appears and the page stays; the same button
		// is clicked again after the feet field is corrected to five.
		click(p.JButton2);
		assertShown("Feet should be between");
		set(p.JTextField4, "5");
		click(p.JButton2);
		// The three settings forms are private fields of a private mainForm; each buttonNext
		// advances one step, so they are clicked in this order.
		Object forms = field(mw().IHPanel20, "mainForm");
		for (String form : new String[] {"settingsForm1", "settingsForm2", "settingsForm3"})
			click(field(field(forms, form), "buttonNext"));
		click(mw().IHPanel07.JButton5);
		set(mw().medPanel.medicationNameField, "Aspirin");
		set(mw().medPanel.dosageField, "1");
		set(mw().medPanel.frequencyField, "1");
		ui(() -> mw().medPanel.dispenseYearBox.setSelectedIndex(1));
		click(mw().medPanel.doneButton);
		click(mw().IHPanel07.JButton2);
		// Picks the first item in the page's private list, then clicks its two private buttons in
		// turn.
		fill(field(mw().IHPanel08B, "JList1"), "#0");
		click(field(mw().IHPanel08B, "JButton3"));
		click(field(mw().IHPanel08B, "JButton2"));
		click(mw().IHPanel09.JButton2);
		click(mw().IHPanel10.JButton2);
		set(mw().IHPanel11.JTextField1, "ann");
		set(mw().IHPanel11.JPasswordField1, "pw1");
		click(mw().IHPanel11.JButton2);
		// The new account's files go under the lowercase data directory that start() moved aside,
		// so only this run's files are found there.
		assertTrue(new File("data/ann/" + SessionStore.DataFile_UserInfo).exists());
		assertTrue(new File("data/ann/RecordData10.fl").exists()); // the immunization list
		click(mw().IHPanel12.JButton3);
		assertEquals("Welcome ann !", ((JLabel) field(mw().WelcomePanel, "JLabel2")).getText());
	}

	@Test
	public void t03_pickUserAndTrialKeepsOneUser() throws Exception {
		// JButton5 logs out and shows the login window again.
		click(mw().JButton5);
		ui(() -> login.JComboBox1.setSelectedItem("ann"));
		assertEquals("15 launch(es) Left", login.JLabel4.getText());
		// A second registration is refused in the trial because one user already exists, and the
		// main window stays hidden.
		click(login.JButton_register);
		assertShown("Only one user can use the trial version!");
		assertFalse(mw().isVisible());
	}

	@Test
	public void t04_login() throws Exception {
		set(login.JPasswordField1, "wrong");
		click(login.JButton_login);
		// After the refused password the field is overwritten and the same button clicked again.
		assertShown("Invalid UserID/Password!");
		set(login.JPasswordField1, "pw1");
		click(login.JButton_login);
		assertTrue(mw().isVisible() && !login.isVisible());
		// The first successful login counts one launch; the login label goes from 15 to 14 left,
		// as t07 checks.
		assertEquals(1, UserInfoControl.CurrentUser.getLaunchTimes());
	}

	@Test
	public void t04a_calculatorFirstAfterLogin() throws Exception {
		// as a fresh start finds it: no food table registered yet (the setup wizard's diet settings did it in this JVM)
		((java.util.Map) field(com.pelnotec.healthengage.depression.food.data.XMLDB.getInstance(), "tables")).clear();
		// JButton2 opens the collect-data start page; the radio button below narrows the run to
		// weight goals.
		click(mw().JButton2);
		click(mw().CDPanel00.JRadioButton20); // only weight goals
		click(mw().CDPanel00.JButton1);
		assertTrue(mw().CDPanel11.isVisible() && mw().CDPanel11.JComboBoxDiets.getItemCount() > 0);
		// ann weighs in lb: 150 to 140 in a month is 4.5 kg, 150 g a day
		set(mw().CDPanel11.JTextFieldCurrentWeight, "150");
		set(mw().CDPanel11.JTextFieldTargetWeight, "140");
		ui(() -> mw().CDPanel11.JComboBoxDate.setSelectedIndex(4));
		click(mw().CDPanel11.JButton2);
		// The daily change is negative for a weight loss: 10 lb over the chosen period gives -150,
		// the figure the page stores.
		assertEquals(-150, (int) field(mw().CDPanel11, "dailyWeight"));
	}

	@Test
	public void t04b_calculatorRefusesZeroDays() throws Exception {
		// Target above current weight, counted in days, with zero days: the page must refuse and
		// stay visible.
		click(mw().JButton2);
		click(mw().CDPanel00.JButton1);
		CollectData11 p = mw().CDPanel11;
		set(p.JTextFieldCurrentWeight, "140");
		set(p.JTextFieldTargetWeight, "150");
		// Chooses the option that takes a day count from JTextFieldDays.
		click(p.JRadioButton_Date3);
		set(p.JTextFieldDays, "0");
		click(p.JButton2);
		assertShown("at least one day");
		assertTrue(p.isVisible());
	}

	@Test
	public void t04c_frequentFoodsPageBuildsWithMyFoodsListedLast() throws Exception {
		Properties all = FoodCategoryDef.FoodCategoryProp;
		// Swaps the shared category table for two entries and restores it in finally, so later
		// tests see the full table.
		FoodCategoryDef.FoodCategoryProp = new Properties();
		FoodCategoryDef.FoodCategoryProp.setProperty("0", "Dairy and Egg Products"); // listed before "99"
		FoodCategoryDef.FoodCategoryProp.setProperty("99", "My Foods");
		try {
			// Builds the frequent-foods page directly instead of navigating to it; both categories
			// must be offered.
			assertEquals(2, new InfoHelp08A(mw()).JComboBox1.getItemCount());
		} finally {
			FoodCategoryDef.FoodCategoryProp = all;
		}
	}

	@Test
	public void t05_collect() throws Exception {
		click(mw().JButton2);
		CollectData00 c = mw().CDPanel00;
		// Each ticked category adds a page to the run that JButton1 starts, and the clicks below
		// walk those pages in order.
		for (AbstractButton b : new AbstractButton[] {c.JRadioButton7, c.JRadioButton11, c.JRadioButton6,
				c.JRadioButton1, c.JRadioButton3, c.JRadioButton14, field(c, "jRadioButton1"), c.JRadioButton21})
			click(b);
		click(c.JButton1);
		CollectData02 p = mw().CDPanel02;
		set(p.JTextField1, "120");
		set(p.JTextField2, "80");
		set(p.JTextField4, "70");
		set(p.JTextField3, "158");
		click(p.JButton2);
		CollectData04 a = mw().CDPanel04;
		// Activity page: sets a combo entry and slider value, then clicks JButton3 before Next.
		ui(() -> a.JComboBox2.setSelectedIndex(2));
		ui(() -> a.JSlider1.setValue(30));
		click(a.JButton3);
		click(a.JButton2);
		// Selects the first list entry, adds it with JButton3, then moves on with JButton2.
		ui(() -> mw().CDPanel06.JList1.setSelectedIndex(0));
		click(mw().CDPanel06.JButton3);
		click(mw().CDPanel06.JButton2);
		// The current health record panel comes between the collected pages and the notes page.
		assertTrue(mw().CurrentHealthRecordPanel.isVisible());
		click(mw().CurrentHealthRecordPanel.nextButton);
		set(mw().CDPanel07.JTextArea1, "Walked after lunch");
		click(mw().CDPanel07.JButton2);
		assertTrue(mw().CDPanel10.isVisible());
		// The run's new record is the last in the vector and must hold the 120 and 158 typed on
		// the first page.
		MRecord r = (MRecord) MRecordControl.CurrentUserMRecordVector.lastElement();
		assertEquals(120, r.getBP_High());
		assertEquals(158f, r.getWeight(), 0);
		assertEquals(1, MedicationControl.CurrentUserMedicationVector.size());
		assertEquals(1, NotesControl.CurrentUserNotesVector.size());
	}

	@Test
	public void t05a_backThenNextKeepsOneRecord() throws Exception {
		// Going back one page and forward again must replace the pending record, not append a
		// second; the count rises by one and holds the newer 130.
		int before = MRecordControl.CurrentUserMRecordVector.size();
		click(mw().JButton2);
		click(mw().CDPanel00.JButton1);
		CollectData02 p = mw().CDPanel02;
		set(p.JTextField1, "130");
		set(p.JTextField2, "85");
		set(p.JTextField3, "157");
		click(p.JButton2);
		click(mw().CDPanel04.JButton1);
		assertTrue(p.isVisible());
		click(p.JButton2);
		// The record is removed after the checks, so t05's record is again the last one in the
		// vector.
		assertEquals(before + 1, MRecordControl.CurrentUserMRecordVector.size());
		assertEquals(130, ((MRecord) MRecordControl.CurrentUserMRecordVector.lastElement()).getBP_High());
		// the later steps count the one record of t05
		MRecordControl.CurrentUserMRecordVector.removeElement(MRecordControl.CurrentUserMRecordVector.lastElement());
	}

	/** hub button, the editor's field in mainWindow, then field/value pairs ("#i" picks list item i, "!" ticks a box) */
	private static final String[][] SECTIONS = {
			{"Illnesses", "illnessesPanel", "mainComplaintsTextField", "Flu", "durationTextField", "5"},
			{"Hospitalizations", "hospitalizationsPanel", "mainComplaintsTextField", "Appendix", "durationTextField", "3"},
			{"Surgeries & Procedures", "surgeriesAndProceduresPanel", "mainComplaintTextField", "Appendectomy"},
			{"Immunizations", "immunizationPanel", "immunizationsList", "#0"},
			{"Allergies & Sensitivities", "alergiesDrugSensetivitiesPanel", "mainComplaintsTextField", "Penicillin"},
			{"Family History", "familyHistoryPanel", "immunizationsList", "#0", "jCheckBox1", "!"},
			{"Emergency Contacts", "emergencyContactsPanel", "nameTextField", "Bob", "phoneWorkTextField", "555-0100", "relationshipComboBox", "#1"},
			{"Healthcare Providers", "healthcareProvidersPanel", "nameTextField", "Dr. Lee"},
			{"Insurance", "insuranceCoveragePanel", "insuranceNameTextField", "Acme Health", "memberIdTextField", "M-1"}};

	@Test
	public void t06_addEditDeleteInEachSection() throws Exception {
		click(mw().JButton2);
		CollectData00 c = mw().CDPanel00;
		// Ticks the record sections so the run lands on the hub whose buttons open each section
		// editor.
		for (AbstractButton b : new AbstractButton[] {c.JRadioButton8, c.JRadioButton12, c.JRadioButton2, c.JRadioButton4, field(c, "jRadioButton1")})
			click(b);
		click(c.JButton1);
		// Each SECTIONS row: s[0] is the hub button text, s[1] the editor's field in mainWindow,
		// and from index 2 on, field and value pairs.
		for (String[] s : SECTIONS) {
			Object panel = field(mw(), s[1]);
			JTable table = field(panel, "dataTable");
			click(button(s[0]));
			for (int round = 0; round < 2; round++) { // add twice
				for (int i = 2; i < s.length; i += 2)
					fill(field(panel, s[i]), s[i + 1]);
				click(button(panel, "Save"));
			}
			// Two saves with no row selected give two rows; the section name is the assertion
			// message.
			assertEquals(s[0], 2, table.getRowCount());
			// Saving with a row selected updates that row, so the count stays two.
			ui(() -> table.setRowSelectionInterval(0, 0)); // edit the first row
			click(button(panel, "Save"));
			assertEquals(s[0], 2, table.getRowCount());
			// Deleting the second row leaves exactly one per section, which t08 expects after
			// reloading.
			ui(() -> table.setRowSelectionInterval(1, 1));
			click(button(panel, "Delete"));
			assertEquals(s[0], 1, table.getRowCount());
			// Back returns to the hub; button() only matches showing buttons, so the next
			// section's hub button is found.
			click(button(panel, "Back"));
		}
		// Contact and lifestyle pages are single-record forms with their own save buttons.
		click(button("Contact Information"));
		set(field(mw().contactInformationPanel, "firstNameTextField"), "Ann");
		click(field(mw().contactInformationPanel, "saveAndGoBackButton"));
		click(button("Lifestyle Information"));
		set(field(mw().additionalInformationPanel, "workHoursField"), "40");
		click(field(mw().additionalInformationPanel, "saveButton"));
		assertEquals(1, SessionStore.contactInformationList.size());
		assertEquals(1, SessionStore.additionalInformationList.size());
	}

	@Test
	public void t06a_deleteInASortedTableRemovesTheChosenRow() throws Exception {
		Object panel = field(mw(), "illnessesPanel");
		JTable table = field(panel, "dataTable");
		click(button("Illnesses"));
		fill(field(panel, "mainComplaintsTextField"), "Asthma");
		fill(field(panel, "durationTextField"), "2");
		click(button(panel, "Save"));
		// A click at x+1, y 1 inside column 2's header sorts by complaint, so view row 0 becomes
		// Asthma even though Flu was saved first.
		ui(() -> table.getTableHeader().dispatchEvent(new MouseEvent(table.getTableHeader(), MouseEvent.MOUSE_CLICKED, 0, 0,
				table.getTableHeader().getHeaderRect(2).x + 1, 1, 1, false))); // sort by complaint: Asthma, Flu
		ui(() -> table.setRowSelectionInterval(0, 0));
		// Delete must act on the row chosen in the sorted view: Asthma goes and Flu stays.
		click(button(panel, "Delete"));
		assertEquals(1, table.getRowCount());
		assertEquals("Flu", table.getValueAt(0, 2));
		click(button(panel, "Back"));
	}

	@Test
	public void t06b_insuranceRowWithoutTypeKeepsNoType() throws Exception {
		Object panel = field(mw(), "insuranceCoveragePanel");
		JTable table = field(panel, "dataTable");
		click(button("Insurance"));
		fill(field(panel, "insuranceNameTextField"), "Beta Dental");
		fill(field(panel, "memberIdTextField"), "M-2");
		// Index 2 of the type combo marks the new row as a typed one.
		fill(field(panel, "typeComboBox"), "#2");
		click(button(panel, "Save"));
		// Selecting the typed row first loads its type; then selecting the untyped row must clear
		// it, so re-saving row 0 does not copy the type.
		ui(() -> table.setRowSelectionInterval(1, 1)); // Dental
		ui(() -> table.setRowSelectionInterval(0, 0)); // the row of t06, saved with no type
		click(button(panel, "Save"));
		// The cell is read before cleanup, and the assertion comes last so the extra row is
		// deleted and the hub regained even when the check fails.
		Object type = table.getValueAt(0, 2);
		ui(() -> table.setRowSelectionInterval(1, 1));
		click(button(panel, "Delete"));
		click(button(panel, "Back"));
		assertEquals("", type);
	}

	@Test
	public void t07_logoutSavesSessionAndRecords() throws Exception {
		// Logging out writes each record section to its own numbered file under the user's
		// directory.
		click(mw().JButton5);
		assertTrue(login.isVisible());
		for (String n : new String[] {"01", "02", "03", "04", "05", "06", "07", "08", "09", "11", "13"})
			assertTrue(n, new File("data/ann/RecordData" + n + ".fl").exists());
		// One login used since the account was made: 15 becomes 14.
		assertEquals("14 launch(es) Left", login.JLabel4.getText());
	}

	@Test
	public void t08_recordsReadBackAtNextLogin() throws Exception {
		// Nulling two lists means their rows can only come back from disk at login, not from
		// memory.
		SessionStore.illnessesList = null;
		SessionStore.contactInformationList = null;
		ui(() -> login.JComboBox1.setSelectedItem("ann"));
		set(login.JPasswordField1, "pw1");
		click(login.JButton_login);
		for (List l : new List[] {SessionStore.illnessesList, SessionStore.hospitalizationsList,
				SessionStore.surgeriesAndProceduresList, SessionStore.immunizationsList,
				SessionStore.allergiesAndDrugsSensitivitiesList, SessionStore.familyHistoryList,
				SessionStore.emergencyContactList, SessionStore.healthCareProvidersList,
				SessionStore.insuranceCoverageList, SessionStore.contactInformationList,
				SessionStore.additionalInformationList})
			assertEquals(1, l.size());
		// The provider entered in t06 must come back by name, not only as a row count.
		assertEquals("Dr. Lee", ((com.pelnotec.healthengage.healthrecord.beans.HealthcareProviderBean) SessionStore.healthCareProvidersList.get(0)).getName());
	}

	@Test
	public void t08a_allergyFileSavedAtLogoutReadsBack() throws Exception {
		// A fresh control reads the user's allergy data straight from the home directory, apart
		// from what the session loaded.
		FireObjectControl control = new FireObjectControl(16);
		control.loadCurrentUserData(SessionStore.CurrentUserHomeDir);
		assertEquals("Penicillin", ((AllergieAndDrugSensitivitieBean) control.getList().get(0)).getSubstance());
	}

	@Test
	public void t09_printSection() throws Exception {
		// The test is skipped when the report template is absent.
		assumeTrue(new File("iReports/r-illnesses.xml").exists());
		// Proceed jumps straight to the illnesses editor, which offers Print.
		ui(() -> mw().Proceed(mw().CurrentHealthRecordPanel, "illnesses"));
		click(button(mw().illnessesPanel, "Print"));
		// Printing must open a displayable JasperViewer frame.
		assertNotNull(frame(net.sf.jasperreports.view.JasperViewer.class));
	}

	@Test
	public void t10_charts() throws Exception {
		click(mw().JButton3);
		int reach = mw().GDPanel01.JScrollPane1.getHorizontalScrollBar().getMaximum(); // how far the picker scrolls
		// Each icon must end within the scroll range; an icon past it could never be scrolled into
		// view.
		for (Component icon : mw().GDPanel01.JPanel2.getComponents())
			assertTrue(icon.getBounds() + " beyond " + reach, icon.getX() + icon.getWidth() <= reach);
		// For each chart button: pick it, draw with JButton1, check a ChartPanel is shown, then go
		// back.
		for (String b : new String[] {"JButton7", "JButton8", "JButton9", "JButton10", "JButton11", "JButton21", "JButton22",
				"JButton23", "JButton24", "JButton25", "JButton26", "JButton27", "JButton28", "JButton29", "JButton30"}) {
			click(field(mw().GDPanel01.JPanel2, b));
			click(mw().GDPanel01.JButton1);
			JPanel chart = (JPanel) ((javax.swing.JScrollPane) field(mw().GDPanel02, "scrollPane1")).getViewport().getView();
			assertTrue(b, chart.getComponent(0) instanceof ChartPanel);
			if (b.equals("JButton8")) // weight
				assertEquals(158.0, ((ChartPanel) chart.getComponent(0)).getChart().getXYPlot().getDataset().getYValue(0, 0), 0);
			click(mw().GDPanel02.backButton);
		}
		click(mw().GDPanel01.JPanel2.JButton1); // test results need a test picked
		click(mw().GDPanel01.JButton1);
		assertShown("Please select a test first!");
		// a cholesterol test taken today, twelve hours off the time its values were entered: the Total
		// Cholesterol chart draws Total's value only, at the test's time
		UserEvent test = ((UserEvent) TestEventDefControl.SystemTestEventDefDBVector.get(0)).getClone();
		// Shifting the hour by 12 modulo 24 keeps the date: 9 becomes 21, 15 becomes 3.
		GregorianCalendar at = new GregorianCalendar();
		at.set(Calendar.HOUR_OF_DAY, (at.get(Calendar.HOUR_OF_DAY) + 12) % 24);
		test.setEventDate(at);
		((UserEventValue) test.getEventValueVector().get(0)).setNumericValue(180); // Total
		((UserEventValue) test.getEventValueVector().get(2)).setNumericValue(130); // LDL
		// The test is added straight to the user's vector, bypassing entry pages.
		TestEventControl.CurrentUserTestEventVector.add(test);
		GraphSubPanel_Z06 z = field(mw().GDPanel01, "panelZ06");
		ui(() -> z.JComboBox1.setSelectedItem("Cholesterol"));
		ui(() -> z.JComboBox3.setSelectedIndex(2));
		click(mw().GDPanel01.JButton1);
		XYDataset d = ((ChartPanel) field(mw().GDPanel02.testResultChartPanel, "chartPanel")).getChart().getXYPlot().getDataset();
		// One point only: LDL's 130 is not drawn in the Total chart.
		assertEquals(1, d.getItemCount(0));
		assertEquals(180.0, d.getYValue(0, 0), 0);
		// The x value is the first millisecond of the minute holding the test's time, as
		// JFreeChart's Minute reports it.
		assertEquals(new Minute(at.getTime()).getFirstMillisecond(), d.getXValue(0, 0), 0);
	}

	@Test
	public void t10a_weightAverageLeavesOutReadingsWithoutWeight() throws Exception {
		// the 158 weight of t05 and a reading of the same day with no weight: the daily average stays 158
		MRecord weighed = (MRecord) MRecordControl.CurrentUserMRecordVector.lastElement();
		MRecord noWeight = new MRecord();
		noWeight.setCreateDate(weighed.getCreateDate());
		// Three static chart settings are saved here and restored in finally, since later tests
		// share them.
		float low = SessionStore.ScaleLow, high = SessionStore.ScaleHigh;
		int line = SessionStore.drawAverageLine;
		SessionStore.ScaleLow = 0;
		SessionStore.ScaleHigh = 300;
		SessionStore.drawAverageLine = 1; // daily average
		try {
			// Builds the chart outside the program's navigation: init, today as the range, scale 0
			// to 300, then both records.
			WeightChartPanel w = new WeightChartPanel();
			w.init();
			w.setDateRange(new GregorianCalendar(), new GregorianCalendar());
			w.setScale(0, 300);
			w.setDataVector(new java.util.Vector<Object>(Arrays.asList(weighed, noWeight)));
			ui(w::configChart);
			XYDataset d = ((ChartPanel) field(w, "chartPanel")).getChart().getXYPlot().getDataset();
			// Series 1 carries the daily average; one day gives one point, and it stays 158 only
			// if the record without weight is not counted.
			assertEquals(1, d.getItemCount(1));
			assertEquals(158.0, d.getYValue(1, 0), 0.01);
		} finally {
			SessionStore.ScaleLow = low;
			SessionStore.ScaleHigh = high;
			SessionStore.drawAverageLine = line;
		}
	}

	@Test
	public void t11_reports() throws Exception {
		// Skipped when the compiled medication report is missing.
		assumeTrue(new File("reports/r_medication.jasper").exists());
		// JButton4 opens the reports page, where sub-panel buttons choose the report.
		click(mw().JButton4);
		click(mw().NTPanel01.subPanelA.JButton3); // medications
		click(mw().NTPanel01.generateReportButton);
		assertTrue(mw().NTPanel02.isVisible());
		// A medication report is shown when the private viewer exists.
		assertNotNull(field(field(mw().NTPanel02, "MNPanel"), "viewer"));
		// one notes record with two notes: the notes report counts the two it lists
		((Notes) NotesControl.CurrentUserNotesVector.lastElement()).setPersonalNotes("Call the clinic");
		click(field(mw().NTPanel02, "btnBack"));
		click(mw().NTPanel01.subPanelA.JButton7);
		click(mw().NTPanel01.generateReportButton);
		// The report text comes from the viewer's JasperPrint through a helper of another test
		// class.
		String shown = HealthRecordReportsTest.text((JasperPrint) field(field(field(mw().NTPanel02, "NNPanel"), "viewer"), "jasperPrint"));
		// The notes record of t05 plus the personal note give two notes, so the report counts two.
		assertTrue(shown, shown.contains("Records: 2") && shown.contains("Personal Call the clinic"));
		// the exercise report, as a fresh start finds it: no food table registered yet
		((java.util.Map) field(XMLDB.getInstance(), "tables")).clear();
		click(field(mw().NTPanel02, "btnBack"));
		click(mw().NTPanel01.subPanelA.JButton6);
		click(mw().NTPanel01.generateReportButton);
		shown = HealthRecordReportsTest.text((JasperPrint) field(field(field(mw().NTPanel02, "ANPanel"), "viewer"), "jasperPrint"));
		// The exercise report must still build with no food table registered and list the user's
		// first activity.
		assertTrue(shown, shown.contains(((Activity) ActivityControl.CurrentUserActivityVector.get(0)).getName()));
	}

	@Test
	public void t11a_mealDiaryRecipeRow() throws Exception {
		// 1 of 5 portions of a recipe of 500 g apples, as the journal's meal holds it: scaled to 100 g
		FoodData apples = new FoodData();
		// Food 9003 from the foods table, in the default serving, amount 100.
		apples.setFood((Food) XMLDB.getInstance().getTable(TableFoods.NAME).get("9003"));
		apples.setServing(Serving.getDefault());
		apples.setAmount(100);
		Recipe recipe = new Recipe();
		recipe.setMaxPortions(5);
		recipe.setContents(new ArrayList(Arrays.asList(apples)));
		RecipeData portion = new RecipeData();
		portion.setRecipe(recipe);
		portion.setPortions(1);
		Meal lunch = new Meal();
		lunch.getContents().add(portion);
		MealDiaryBean row = (MealDiaryBean) MealDiaryBean.parseNewMeal(lunch).iterator().next();
		// The diary row's carbs and calories are compared as whole numbers via intValue, so
		// fractions are cut off.
		assertEquals(14, row.getMealItemCarbs().intValue());
		assertEquals(52, row.getMealItemCalories().intValue());
	}

	@Test
	public void t11b_cardioReportMedian() throws Exception {
		// three systolic readings; the one in the middle by time is 150, the middle value is 120
		MRecord r = (MRecord) MRecordControl.CurrentUserMRecordVector.lastElement();
		// The extra readings are one and two seconds after t05's 120: by time 120, 150, 110, so a
		// middle-by-time would give 150 and a true median 120.
		int[] more = {150, 110};
		try {
			for (int i = 0; i < more.length; i++) {
				MRecord m = new MRecord();
				GregorianCalendar t = (GregorianCalendar) r.getCreateDate().clone();
				t.add(Calendar.SECOND, i + 1);
				m.setCreateDate(t);
				m.setBP_High(more[i]);
				MRecordControl.CurrentUserMRecordVector.add(m);
			}
			click(mw().JButton4);
			click(mw().NTPanel01.subPanelA.JButton8); // cardio
			click(mw().NTPanel01.generateReportButton);
			String shown = HealthRecordReportsTest.text((JasperPrint) field(field(field(mw().NTPanel02, "CNPanel"), "viewer"), "jasperPrint"));
			assertTrue(shown, shown.contains("Systolic pressure") && shown.contains("Median 120 "));
		} finally {
			// Drops exactly the two readings appended above, assuming nothing else was added
			// meanwhile.
			MRecordControl.CurrentUserMRecordVector.setSize(MRecordControl.CurrentUserMRecordVector.size() - more.length);
		}
	}

	@Test
	public void t11c_cardioReportLeavesOutMissingHeartRates() throws Exception {
		// the reading of t05 and one of blood pressure only: the heart rate figures are those of t05
		MRecord r = (MRecord) MRecordControl.CurrentUserMRecordVector.lastElement();
		MRecord m = new MRecord();
		GregorianCalendar t = (GregorianCalendar) r.getCreateDate().clone();
		t.add(Calendar.SECOND, 1);
		m.setCreateDate(t);
		m.setBP_High(130);
		MRecordControl.CurrentUserMRecordVector.add(m);
		try {
			click(mw().JButton4);
			click(mw().NTPanel01.subPanelA.JButton8); // cardio
			click(mw().NTPanel01.generateReportButton);
			// The heart rate statistics are a private object of the cardio panel.
			Object heartRate = field(field(mw().NTPanel02, "CNPanel"), "heartRateStat");
			// Low and mean equal t05's heart rate only if the blood-pressure-only reading is left
			// out.
			assertEquals(r.getHeartRate(), (int) field(heartRate, "dailyLow"));
			assertEquals(r.getHeartRate(), (int) field(heartRate, "mean"));
		} finally {
			// Removed in finally so later tests see t05's record last again.
			MRecordControl.CurrentUserMRecordVector.removeElement(m);
		}
	}

	@Test
	public void t12_infoProfileAndTrialLocks() throws Exception {
		click(mw().JButton6);
		// Walks the profile wizard again, changing only the weight unit to kg and passing every
		// later page unchanged.
		click(field(mw().IHPanel01, "JButton3")); // Edit My Profile
		click(mw().IHPanel01A.JRadioButton2); // kg
		click(mw().IHPanel01A.JButton2);
		click(mw().IHPanel02.JButton2);
		Object forms = field(mw().IHPanel20, "mainForm");
		for (String form : new String[] {"settingsForm1", "settingsForm2", "settingsForm3"})
			click(field(field(forms, form), "buttonNext"));
		click(mw().IHPanel07.JButton2);
		click(field(mw().IHPanel08B, "JButton2"));
		click(mw().IHPanel09.JButton2);
		click(mw().IHPanel10.JButton2);
		click(mw().IHPanel11.JButton2);
		click(mw().IHPanel12.JButton3);
		// A weight unit of 1 is what choosing kg stores.
		assertEquals(1, UserInfoControl.CurrentUser.getPref_WeightUnit());
		click(mw().JButton6);
		// web sync and backup need a licence
		assertFalse(((AbstractButton) field(mw().IHPanel01, "btnSyncWeb")).isEnabled());
		assertFalse(((AbstractButton) field(mw().IHPanel01, "btnBackup")).isEnabled());
		// JButton4 opens the handheld-device page.
		click(field(mw().IHPanel01, "JButton4"));
		assertTrue(mw().IHPanelPDA02.isVisible());
	}

	@Test
	public void t12a_webSync() throws Exception {
		// locked in the trial (above); the sync itself, against the sync server stand-in
		int port = new URL(ResourceBundle.getBundle("com.pelnotec.healthengage.sync.client").getString("url")).getPort();
		File store = Files.createTempDirectory("sync").toFile();
		// The server gets the port and a fresh temporary directory for its store.
		hosts.SyncServer.main(new String[] {"" + port, store.getPath()});
		AbstractButton sync = field(mw().IHPanel01, "btnSyncWeb");
		// The button is disabled in the trial and doClick would do nothing, so its first listener
		// is called directly.
		ui(() -> sync.getActionListeners()[0].actionPerformed(new ActionEvent(sync, ActionEvent.ACTION_PERFORMED, null)));
		assertShown("Synchronization finished successfully!");
		// the local records are rewritten from what the server holds
		assertEquals(1, store.list().length);
		assertEquals(1, MRecordControl.CurrentUserMRecordVector.size());
		assertEquals(1, NotesControl.CurrentUserNotesVector.size());
	}

	@Test
	public void t12b_admissionCountsKeptThroughTheirPage() throws Exception {
		// Nonzero admission counts are set before init so the page shows them; Next must write
		// them back unchanged.
		SessionStore.CurrentUser.setDiabeteHospitalIndex(3);
		SessionStore.CurrentUser.setDiabeteEmergencyIndex(2);
		ui(mw().IHPanel03::init);
		click(mw().IHPanel03.JButton2); // Next
		assertEquals(3, SessionStore.CurrentUser.getDiabeteHospitalIndex());
		assertEquals(2, SessionStore.CurrentUser.getDiabeteEmergencyIndex());
	}

	@Test
	public void t12c_medicationOfThisYear() throws Exception {
		String year = "" + new GregorianCalendar().get(Calendar.YEAR);
		MedicationPanel p = mw().medPanel;
		// The flag is set before init runs, and the whole entry is made for this year.
		SessionStore.addNewMed = true;
		ui(p::init);
		set(p.medicationNameField, "Ibuprofen");
		set(p.dosageField, "1");
		set(p.frequencyField, "2");
		ui(() -> {
			p.dispenseYearBox.setSelectedItem(year);
			p.dispenseMonthBox.setSelectedItem("1");
			p.dispenseDayBox.setSelectedItem("1");
			p.stopYearBox.setSelectedItem(year);
			p.stopMonthBox.setSelectedItem("12");
			p.stopDayBox.setSelectedItem("31");
		});
		click(p.doneButton);
		// The new definition is removed before the checks so a failed assert does not leave it for
		// later tests.
		Medication m = (Medication) MedicationDefControl.CurrentUserMedicationDefVector.lastElement();
		MedicationDefControl.CurrentUserMedicationDefVector.removeElement(m);
		assertEquals("Ibuprofen", m.getMedicationName());
		assertEquals(year, "" + m.getDispenseDate().get(Calendar.YEAR));
	}

	@Test
	public void t13_welcomeAndChat() throws Exception {
		// JButton1 opens the welcome page, whose private JButton1 leads to chat.
		click(mw().JButton1);
		click(field(mw().WelcomePanel, "JButton1"));
		assertTrue(mw().chatPanel01.isVisible());
	}

	@Test
	public void t14_wrongLicenceKeyRefused() throws Exception {
		click(mw().JButton5);
		// The login window's JButton1 opens the licence frame, found among the displayable frames.
		click(login.JButton1);
		LicenseFrame f = (LicenseFrame) frame(LicenseFrame.class);
		String[] key = {"ann", "1234", "5678", "9012", "3456"};
		// The key goes into JTextField1 to JTextField5 in order.
		for (int i = 0; i < 5; i++)
			set((JTextField) field(f, "JTextField" + (i + 1)), key[i]);
		click(field(f, "JButton1"));
		assertShown("not correct");
		// The wrong key leaves the app unlicensed, and the frame is disposed so later frame
		// lookups skip it.
		assertEquals(0, AppInfoControl.CurrentAppInfo.getIsLicensed());
		ui(f::dispose);
	}

	@Test
	public void t15_purchaseLinkOpensStore() throws Exception {
		JLabel link = field(login, "lblPurchaseLicense");
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream old = System.err;
		// System.err is captured during the click and restored in finally, since the opened
		// address shows up there.
		System.setErr(new PrintStream(err, true));
		try {
			ui(() -> {
				// Each mouse listener of the label is called directly with a single click event.
				for (MouseListener l : link.getMouseListeners())
					l.mouseClicked(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
			});
		} finally {
			System.setErr(old);
		}
		// no browser runs here: the stand-in names the address it was handed
		assertTrue(err.toString().contains("https://www.vendor.example/store"));
	}

	@Test
	public void t16_quitSavesAppInfo() throws Exception {
		assertEquals("the depression edition's state stays untouched", "HealthRecord V3.0.0", ConstantsStore.AppID);
		File appInfo = new File("Resource/AppInfo.fl");
		// Setting the time to 0 lets the final check see any write by a positive time.
		assertTrue(appInfo.setLastModified(0));
		// This security manager allows everything except exit, which it turns into an exception
		// carrying the status.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			click(login.JButton_cancel);
			// Reached only if quitting returned without calling exit.
			fail("quit ends the program");
		} catch (InvocationTargetException e) {
			// The exception thrown on the event thread reaches the caller of invokeAndWait wrapped
			// in InvocationTargetException.
			assertEquals("exit 0", e.getCause().getMessage());
		} finally {
			// Removed so the JVM can exit and the shutdown hook can restore the files.
			System.setSecurityManager(null);
		}
		assertTrue(appInfo.lastModified() > 0);
	}

	// ---- driving the program
	private static final List<String> dialogs = new CopyOnWriteArrayList<String>();
	/**
	 * The login window found after launch; every test reuses it.
	 */
	private static loginWindow login;

	private static void start() throws Exception {
		// All paths are relative, so the working directory must hold the demo data.
		assertTrue("run the healthrecord tests from 003_healthengage", new File("Data/demo/RecordData01.fl").exists());
		final File data = new File("data"), kept = new File("data.kept-by-tests");
		// Any real data directory is renamed aside; the test user's files are then made in a new,
		// empty one.
		if (data.exists()) assertTrue(data.renameTo(kept));
		final Path appInfo = new File("Resource/AppInfo.fl").toPath(), props = new File("app.properties").toPath();
		// Both files are read whole now so the hook can write them back exactly.
		final byte[] appInfoBytes = Files.readAllBytes(appInfo), propsBytes = Files.readAllBytes(props);
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			try {
				// Walking in reverse order deletes files before their directories, so each
				// directory is empty when its turn comes.
				if (data.exists()) Files.walk(data.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
				if (kept.exists()) kept.renameTo(data);
				Files.write(appInfo, appInfoBytes);
				Files.write(props, propsBytes);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}));
		// Any dialog that opens has its text recorded and is disposed later on the event thread,
		// so modal dialogs never block a test.
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof Dialog) {
				Dialog d = (Dialog) e.getSource();
				dialogs.add(text(d));
				SwingUtilities.invokeLater(d::dispose);
			}
		}, AWTEvent.WINDOW_EVENT_MASK);
		// main shows the login window; it is then looked up among the open frames.
		loginWindow.main(new String[0]);
		login = (loginWindow) frame(loginWindow.class);
	}

	/**
	 * The main window is a static of mainWindow, so it is read afresh at each use.
	 */
	private static mainWindow mw() {
		return mainWindow.mainFrame;
	}

	private static Frame frame(Class<?> c) {
		// Only displayable frames count, so disposed frames are skipped; null if none matches.
		for (Frame f : Frame.getFrames())
			if (c.isInstance(f) && f.isDisplayable()) return f;
		return null;
	}

	private static String text(Container c) {
		StringBuilder sb = new StringBuilder();
		for (Component x : c.getComponents()) {
			// Labels and text components are Containers too, so their children are also visited.
			if (x instanceof JLabel) sb.append(((JLabel) x).getText()).append(' ');
			if (x instanceof JTextComponent) sb.append(((JTextComponent) x).getText()).append(' ');
			if (x instanceof Container) sb.append(text((Container) x));
		}
		return sb.toString();
	}

	private static void assertShown(String text) throws Exception {
		// An empty task on the event thread lets queued events run first, so a dialog opened by
		// the last action is recorded.
		ui(() -> {});
		for (String d : dialogs)
			if (d.contains(text)) {
				// On a match all recorded texts are cleared, so a later assert cannot match an
				// older dialog.
				dialogs.clear();
				return;
			}
		fail("no dialog says " + text + ": " + dialogs);
	}

	private static AbstractButton button(String text) {
		return button(mw(), text);
	}

	/** the showing button in c whose text starts with text */
	private static AbstractButton button(Object c, String text) {
		// Depth-first and first match wins; requiring isShowing skips hidden panels' buttons with
		// the same text, such as Save on other editors.
		for (Component x : ((Container) c).getComponents()) {
			if (x instanceof AbstractButton && x.isShowing() && ((AbstractButton) x).getText().startsWith(text)) return (AbstractButton) x;
			if (x instanceof Container) {
				AbstractButton b = button(x, text);
				if (b != null) return b;
			}
		}
		return null;
	}

	private static void fill(Object f, String v) throws Exception {
		// "#1" selects index 1 in a JList, else in a JComboBox; "!" ticks a box; any other value
		// is typed as text.
		if (v.startsWith("#")) {
			int i = Integer.parseInt(v.substring(1));
			ui(() -> {
				if (f instanceof JList) ((JList) f).setSelectedIndex(i);
				else ((JComboBox) f).setSelectedIndex(i);
			});
		} else if (v.equals("!")) ui(() -> ((AbstractButton) f).setSelected(true));
		else set(f, v);
	}

	private static void ui(Runnable r) throws Exception {
		// Blocks until r has run on the event thread; anything it throws comes back wrapped in
		// InvocationTargetException.
		SwingUtilities.invokeAndWait(r);
	}

	private static void click(Object b) throws Exception {
		ui(((AbstractButton) b)::doClick);
		// A second empty task waits for work the click's handlers queued with invokeLater.
		ui(() -> {});
	}

	private static void set(Object t, String v) throws Exception {
		ui(() -> ((JTextComponent) t).setText(v));
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(Object o, String name) throws Exception {
		// getDeclaredField sees only a class's own fields, so superclasses are tried in turn; if
		// none has the name, NoSuchFieldException is thrown.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
			}
		throw new NoSuchFieldException(name);
	}
}
