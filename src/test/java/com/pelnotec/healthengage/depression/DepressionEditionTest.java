/*
 * Drives the whole program through its Swing widgets as one long session, where each test picks up
 * the windows, session statics and data files that earlier tests left behind. That is why JUnit
 * runs the tests in name order: t17_ sorts before t17a_, and t26_editProfile sorts before its
 * longer namesake. A class-wide setup moves any existing data folder aside, snapshots two resource
 * files for a shutdown hook to write back, and starts the program's own main. UI steps go through
 * invokeAndWait on the event thread, and an AWT listener logs the text of each dialog that opens
 * and then closes it, so no modal window stalls a click. Reflection reaches private fields and
 * singletons where public members do not suffice.
 */
package com.pelnotec.healthengage.depression;

import static org.junit.Assert.*;

import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.AppInfoControl;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.FqActivityControl;
import com.pelnotec.healthengage.comm.FqFood;
import com.pelnotec.healthengage.comm.FqFoodControl;
import com.pelnotec.healthengage.comm.LicenseFrame;
import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.comm.MedicationControl;
import com.pelnotec.healthengage.comm.MedicationDefControl;
import com.pelnotec.healthengage.comm.SleepControl;
import com.pelnotec.healthengage.comm.TestEventControl;
import com.pelnotec.healthengage.comm.TestEventDefControl;
import com.pelnotec.healthengage.comm.UserQuestionControl;
import com.pelnotec.healthengage.comm.UserQuestionDefControl;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Toolkit;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import org.jfree.chart.ChartPanel;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The depression edition's jobs as a trial user meets them, in order: start, setup wizard, log in,
 * collect, chart, reports, profile, web sync, backup, restore from the web, log out, licence, trial end, quit. Run from 005_healthengage.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DepressionEditionTest {

	/**
	 * Runs once before the first test; all later tests assume the login window it finds is the one
	 * the program opened.
	 */
	@BeforeClass
	public static void startProgram() throws Exception {
		start();
	}

	@Test
	public void t01_startLoadsSystemDataAndShowsTrial() {
		// The counts below pass only if the program's start loaded the system definition tables
		// before the login window appeared; a fresh, unlicensed install reports 0 for the licence
		// and a full trial of 15 launches.
		assertTrue(login.isVisible());
		assertTrue(ActivityControl.ActivityDBVector.size() > 0);
		assertTrue(TestEventDefControl.SystemTestEventDefDBVector.size() > 0);
		assertTrue(UserQuestionDefControl.SystemSymptomQuestionDefVector.size() > 0);
		assertTrue(UserQuestionDefControl.SystemToDoQuestionDefVector.size() > 0);
		assertEquals(0, AppInfoControl.CurrentAppInfo.getIsLicensed());
		assertEquals("15 Launches", login.JLabel3.getText());
	}

	@Test
	public void t02_setupOpensWizard() throws Exception {
		// In a trial with no users yet, the register button opens the main window on its first
		// setup page.
		click(login.JButton_register);
		assertTrue(mw().isVisible() && mw().IHPanel00.isVisible());
	}

	@Test
	public void t03_newAccount() throws Exception {
		// The first button of the first setup page marks the session as a new user and moves on to
		// the next page.
		click(mw().IHPanel00.JButton1);
		assertTrue(SessionStore.IsNewUser && mw().IHPanel01A.isVisible());
	}

	@Test
	public void t04_unitsBirthDateActivityDiagnosis() throws Exception {
		click(mw().IHPanel01A.JButton2);
		InfoHelp02 p = mw().IHPanel02;
		ui(() -> p.JComboBox3.setSelectedIndex(26));
		set(p.JTextField4, "9");
		set(p.JTextField5, "8");
		set(p.JTextField1, "160");
		// Nine feet fails the range check and opens a dialog; with five feet and eight inches the
		// profile stores 5 × 12 + 8 = 68 inches, and 160 for the weight.
		click(p.JButton2);
		assertShown("Feet should be between");
		set(p.JTextField4, "5");
		click(p.JButton2);
		assertEquals(68f, SessionStore.CurrentUser.getHeight(), 0);
		assertEquals(160f, SessionStore.CurrentUser.getWeight(), 0);
		// The year picked here ends up in the stored start date, which is checked by its YEAR
		// field.
		ui(() -> mw().IHPanel03.yearComboBox.setSelectedItem("2005"));
		click(mw().IHPanel03.nextButton);
		assertEquals(2005, SessionStore.CurrentUser.getDiabeteStartDate().get(Calendar.YEAR));
		assertTrue(mw().IH_Symptom.isVisible());
	}

	@Test
	public void t05_symptomsAndToDosToTrack() throws Exception {
		// Next with nothing chosen is refused with a dialog; once one item has been moved over
		// with the add button, Next proceeds, and the to-do page is then done the same way.
		click(mw().IH_Symptom.JButton2);
		assertShown("at least one symptom");
		ui(() -> mw().IH_Symptom.JList2.setSelectedIndex(0));
		click(mw().IH_Symptom.JButton3);
		click(mw().IH_Symptom.JButton2);
		ui(() -> mw().IH_ToDo.JList2.setSelectedIndex(0));
		click(mw().IH_ToDo.JButton3);
		click(mw().IH_ToDo.JButton2);
		// One visible definition of each kind proves that only the single chosen item was kept.
		assertEquals(1, UserQuestionDefControl.getCurrentUserVisibleSymptomQuestionDefVector().size());
		assertEquals(1, UserQuestionDefControl.getCurrentUserVisibleToDoQuestionDefVector().size());
		assertTrue(mw().IHPanel20.isVisible());
	}

	@Test
	public void t06_dietSettings() throws Exception {
		// The diet settings forms are private, so each form's Next button is reached through the
		// panel's mainForm field and clicked in turn.
		Object forms = field(mw().IHPanel20, "mainForm");
		for (String form : new String[] {"settingsForm1", "settingsForm2", "settingsForm3"})
			click(field(field(forms, form), "buttonNext"));
		assertNotNull(SessionStore.selectedNutrients);
		// After the last form the main window shows the medication page at a width under 1024.
		assertTrue(mw().IHPanel07.isVisible() && mw().getWidth() < 1024);
	}

	@Test
	public void t07_medications() throws Exception {
		// Done with an empty name is refused; with name, dosage, frequency and a dispense year
		// filled in, the medication becomes the user's first definition.
		click(mw().IHPanel07.JButton5);
		MedicationPanel m = mw().medPanel;
		click(m.doneButton);
		assertShown("Please enter Medication Name");
		set(m.medicationNameField, "Sertraline");
		set(m.dosageField, "1");
		set(m.frequencyField, "1");
		ui(() -> m.dispenseYearBox.setSelectedIndex(1));
		click(m.doneButton);
		assertEquals("Sertraline", ((Medication) MedicationDefControl.CurrentUserMedicationDefVector.get(0)).getMedicationName());
		// Leaves the medication page; the next test assumes the frequent-activity page is showing.
		click(mw().IHPanel07.JButton2);
	}

	@Test
	public void t08_frequentActivities() throws Exception {
		// Selecting the first list entry and pressing the add button copies that entry into the
		// user's frequent activities.
		ui(() -> mw().IHPanel08B.JList1.setSelectedIndex(0));
		click(mw().IHPanel08B.JButton3);
		assertEquals(1, FqActivityControl.CurrentUserFqActivityVector.size());
		click(mw().IHPanel08B.JButton2);
		assertTrue(mw().IHPanel09.isVisible());
	}

	@Test
	public void t09_tests() throws Exception {
		// Chooses the first test, opens its settings and steps through the schedule panels; the
		// dialogs that open are matched by class name, because the dialog log starts each entry
		// with the dialog's simple class name.
		ui(() -> mw().IHPanel09.JList1.setSelectedIndex(0));
		click(mw().IHPanel09.JButton10);
		EventSettingPanel_A a = mw().eventSettingPanel_A;
		click(a.JButton3);
		ui(() -> a.JList1.setSelectedIndex(0));
		click(a.JButton4);
		EventSettingPanel_B b = mw().eventSettingPanel_B;
		click(b.JRadioButton2);
		click(b.JButton2);
		click(b.JRadioButton1);
		click(b.JButton1);
		click(a.JButton1);
		assertShown("ScheduleDialog", "ListEditorDialog");
		assertEquals(1, TestEventDefControl.CurrentUserPredefinedTestEventDefVector.size());
		click(mw().IHPanel09.JButton2);
	}

	@Test
	public void t10_reminders() throws Exception {
		// Adds one reminder named by the text field; t23 later expects this reminder plus one
		// more.
		click(mw().IHPanel10.JButton3);
		set(mw().eventSettingPanel_A.JTextField7, "Doctor visit");
		click(mw().eventSettingPanel_A.JButton1);
		assertEquals(1, mw().IHPanel10.JList1.getModel().getSize());
		click(mw().IHPanel10.JButton2);
	}

	@Test
	public void t11_createAccount() throws Exception {
		set(mw().IHPanel11.JTextField1, "ann");
		set(mw().IHPanel11.JPasswordField1, "pw1");
		// Creating the account writes the user's info file under data/ in a folder named by the
		// user id; the file name comes from SessionStore.
		click(mw().IHPanel11.JButton2);
		assertTrue(new File("data/ann/" + SessionStore.DataFile_UserInfo).exists());
		assertTrue(mw().IHPanel12.isVisible());
	}

	@Test
	public void t12_doneShowsWelcome() throws Exception {
		// The last setup page's button leaves the wizard on the welcome panel, with the collect
		// button enabled and the new user's name in the greeting.
		click(mw().IHPanel12.JButton3);
		assertTrue(mw().WelcomePanel.isVisible() && mw().JButton2.isEnabled());
		assertTrue(mw().WelcomePanel.JLabel2.getText().contains("ann"));
	}

	@Test
	public void t13_pickUserShowsLaunchesLeft() throws Exception {
		// Logging out returns to the login window; picking the user there shows the launches left,
		// still 15 because no login has been counted yet.
		click(mw().JButton5);
		ui(() -> login.JComboBox1.setSelectedItem("ann"));
		assertTrue(login.isVisible());
		assertEquals("15 launch(es) Left", login.JLabel4.getText());
	}

	@Test
	public void t14_trialAllowsOneUser() throws Exception {
		// With one user already present, register is refused in the trial and the main window
		// stays hidden.
		click(login.JButton_register);
		assertShown("Only one user can use the trial version!");
		assertFalse(mw().isVisible());
	}

	@Test
	public void t15_login() throws Exception {
		set(login.JPasswordField1, "wrong");
		// A wrong password is refused by a dialog; the right one hides the login window, shows the
		// main window and counts the first launch.
		click(login.JButton_login);
		assertShown("Invalid UserID/Password!");
		assertFalse(mw().isVisible());
		set(login.JPasswordField1, "pw1");
		click(login.JButton_login);
		assertTrue(mw().isVisible() && !login.isVisible());
		assertEquals(1, UserInfoControl.CurrentUser.getLaunchTimes());
	}

	@Test
	public void t16_moodPhysicalBloodPressureHeartRateWeight() throws Exception {
		// The first collect page's choices are clicked as a fixed list, and its next button then
		// leads to the vitals page.
		click(mw().JButton2);
		CollectData00 c = mw().CDPanel00;
		for (AbstractButton yes : new AbstractButton[] {c.JRadioButton9, c.JRadioButton15,
				c.JRadioButton17, c.JRadioButton3, c.JRadioButton11, c.JRadioButton13, c.JRadioButton1})
			click(yes);
		click(c.JButton1);
		CollectData02 p = mw().CDPanel02;
		set(p.JTextField1, "120");
		set(p.JTextField2, "80");
		set(p.JTextField4, "600");
		set(p.JTextField3, "158");
		// A heart rate of 600 fails the range check; after 70 replaces it, the stored record holds
		// systolic 120, heart rate 70, weight 158 and an empty life event.
		click(p.JButton2);
		assertShown("HeartRate is out of range");
		set(p.JTextField4, "70");
		click(p.JButton2);
		// The new record is the last element of the user's record vector.
		MRecord r = (MRecord) MRecordControl.CurrentUserMRecordVector.lastElement();
		assertEquals(120, r.getBP_High());
		assertEquals(70, r.getHeartRate());
		assertEquals(158f, r.getWeight(), 0);
		assertEquals("", r.getLifeEvent()); // no life event picked
		assertTrue(mw().CDPanel_Symptom.isVisible());
	}

	@Test
	public void t17_symptoms() throws Exception {
		// The checkbox is set directly on the event thread, not clicked; the Next button then
		// stores one symptom answer.
		ui(() -> ((JCheckBox) mw().CDPanel_Symptom.JPanel1.CheckBoxVector.get(0)).setSelected(true));
		click(mw().CDPanel_Symptom.JButton2);
		assertEquals(1, UserQuestionControl.CurrentUserSymptomQuestionVector.size());
	}

	@Test
	public void t17a_backThenNextKeepsSymptomAnswersOnce() throws Exception {
		// This is the program's live vector, so the entry added here is removed again before later
		// tests count answers.
		List v = UserQuestionControl.CurrentUserSymptomQuestionVector;
		Object earlier = new com.pelnotec.healthengage.comm.UserQuestion(); // an answer stored before this entry
		// An answer placed ahead of this session's one must survive going back to the symptom page
		// and forward again: the result is two entries with the earlier one still first, not three
		// and not one.
		v.add(0, earlier);
		// The to-do page's first button leads back to the symptoms, and the symptoms' Next button
		// comes back here.
		click(mw().CDPanel_ToDo.JButton1);
		click(mw().CDPanel_Symptom.JButton2);
		assertEquals(2, v.size());
		assertSame(earlier, v.get(0));
		v.remove(earlier);
		assertTrue(mw().CDPanel_ToDo.isVisible());
	}

	@Test
	public void t18_toDos() throws Exception {
		// Works like the symptom page, then leads on to the sleep page.
		ui(() -> ((JCheckBox) mw().CDPanel_ToDo.JPanel1.CheckBoxVector.get(0)).setSelected(true));
		click(mw().CDPanel_ToDo.JButton2);
		assertEquals(1, UserQuestionControl.CurrentUserToDoQuestionVector.size());
		assertTrue(mw().CDPanel_Sleep.isVisible());
	}

	@Test
	public void t19_sleep() throws Exception {
		// Two periods, 06:00–07:30 and 13:00–14:15, are added; both must be kept in that order,
		// and the table must show two rows.
		CollectData_Sleep s = mw().CDPanel_Sleep;
		set(s.JTextField3, "06:00");
		set(s.JTextField2, "07:30");
		ui(() -> s.JComboBox2.setSelectedIndex(3));
		click(s.JButton3);
		set(s.JTextField3, "13:00"); // a second sleep leaves the first as saved
		set(s.JTextField2, "14:15");
		click(s.JButton3);
		// %tR formats each date as 24-hour hours:minutes, giving one "start-end " pair per stored
		// sleep.
		String times = "";
		for (Object o : SleepControl.CurrentUserSleepVector)
			times += String.format("%tR-%tR ", ((com.pelnotec.healthengage.comm.Sleep) o).getCreateDate(), ((com.pelnotec.healthengage.comm.Sleep) o).getEndDate());
		assertEquals("06:00-07:30 13:00-14:15 ", times);
		assertEquals(2, s.JTable1.getRowCount());
		// The sleep page's first button moves on to the activity page.
		click(s.JButton1);
		assertTrue(mw().CDPanel04.isVisible());
	}

	@Test
	public void t20_activitiesAndCalories() throws Exception {
		CollectData04 a = mw().CDPanel04;
		// Adding an activity with zero minutes is refused; with the slider at 30, one row is added
		// and the stored activity holds 30 minutes.
		ui(() -> a.JComboBox2.setSelectedIndex(2));
		click(a.JButton3);
		assertShown("Please set minutes!");
		ui(() -> a.JSlider1.setValue(30));
		click(a.JButton3);
		assertEquals(1, a.JTable1.getRowCount());
		assertEquals(30, ((Activity) ActivityControl.CurrentUserActivityVector.get(0)).getMinutes());
		click(a.JButton2);
	}

	@Test
	public void t20a_calorieDifferenceTakesTheBmrOncePerDay() throws Exception {
		// the walk of t20 and a second activity the same day, no meals: the day's difference is minus
		// both activities' calories and one BMR
		Activity walk = (Activity) ActivityControl.CurrentUserActivityVector.get(0);
		// The second activity copies the first one's MET factor and date but lasts 20 minutes, so
		// both fall on the same day.
		Activity second = new Activity();
		second.setMetFactor(walk.getMetFactor());
		second.setMinutes(20);
		second.setCreateDate(walk.getCreateDate());
		UserInfo user = UserInfoControl.CurrentUser;
		// The BMR is fixed at 1500 so the expected sum is exact, and it is restored in finally so
		// later tests see the user's own value.
		float bmr = user.getBMR();
		user.setBMR(1500);
		try {
			com.pelnotec.healthengage.charts.CaloriesChart03Panel c = new com.pelnotec.healthengage.charts.CaloriesChart03Panel();
			// The chart is built outside the main window and fed only these two activities;
			// configChart runs on the event thread.
			c.init();
			c.setActivityVector(new java.util.Vector<Object>(Arrays.asList(walk, second)));
			ui(c::configChart);
			// avgLineSeries is private; one item means both activities were summed into a single
			// day. With 150 and 100 calories at the user's weight, for example, the point must be
			// −150 − 100 − 1500 = −1750.
			org.jfree.data.time.TimeSeries line = field(c, "avgLineSeries");
			assertEquals(1, line.getItemCount());
			float w = user.getWeight();
			assertEquals(-walk.getActivityCalories(w) - second.getActivityCalories(w) - 1500, line.getValue(0).doubleValue(), 0.01);
		} finally {
			user.setBMR(bmr);
		}
	}

	@Test
	public void t21_medicationsTaken() throws Exception {
		// Marks the first medication as taken; one taken entry is stored and the page moves on to
		// the test results.
		ui(() -> mw().CDPanel06.JList1.setSelectedIndex(0));
		click(mw().CDPanel06.JButton3);
		assertEquals(1, MedicationControl.CurrentUserMedicationVector.size());
		click(mw().CDPanel06.JButton2);
		assertTrue(mw().CDPanel08.isVisible());
	}

	@Test
	public void t22_testResults() throws Exception {
		ui(() -> mw().CDPanel08.JList1.setSelectedIndex(0));
		// Opens the first test's recording, enters 185 as its first value, saves and closes. The
		// recording table then holds one row and the user one test event, which t25 and the
		// reports reuse.
		click(mw().CDPanel08.JButton10);
		click(mw().eventRecordingPanel_A.JButton4);
		set(mw().eventRecordingPanel_B.JTextField1, "185");
		click(mw().eventRecordingPanel_B.JButton2);
		click(mw().eventRecordingPanel_B.JButton1);
		assertEquals(1, mw().eventRecordingPanel_A.JTable1.getRowCount());
		assertEquals(1, TestEventControl.CurrentUserTestEventVector.size());
		click(mw().eventRecordingPanel_A.JButton1);
		click(mw().CDPanel08.JButton2);
	}

	@Test
	public void t23_alertsAndReminders() throws Exception {
		// The reminder button on the alerts page opens the event settings panel in place of the
		// notes page; adding "Refill" makes two entries together with the one from t10.
		click(mw().CDPanel09.JButton4);
		assertTrue(mw().eventSettingPanel_A.isVisible() && !mw().CDPanel07.isVisible());
		set(mw().eventSettingPanel_A.JTextField7, "Refill");
		click(mw().eventSettingPanel_A.JButton1);
		assertEquals(2, mw().CDPanel09.JList1.getModel().getSize());
		click(mw().CDPanel09.JButton2);
	}

	@Test
	public void t24_notesAndThankYou() throws Exception {
		set(mw().CDPanel07.JTextArea1, "Felt better after the walk");
		// The typed note is saved as the user's only note; t25a and t26a count on it.
		click(mw().CDPanel07.JButton2);
		assertEquals(1, NotesControl.CurrentUserNotesVector.size());
		assertTrue(mw().CDPanel10.isVisible());
	}

	@Test
	public void t25_chartPickerAndCharts() throws Exception {
		// The chart button sets chart type 7 for the first picker, and that chart plots the weight
		// 158 from t16 as the first point of the first series.
		click(mw().JButton3);
		assertEquals(7, SessionStore.CurrentChartType);
		click(mw().GDPanel01.JButton1);
		ChartPanel chart = field(mw().GDPanel02.weightChartPanel, "chartPanel");
		assertEquals(158.0, chart.getChart().getXYPlot().getDataset().getYValue(0, 0), 0);
		assertEquals(180f, SessionStore.ScaleHigh, 0); // the y scale fits the weights charted
		click(mw().GDPanel02.backButton);
		// After going back, the sub-panel's picker button switches to chart type 26 with the one
		// tracked symptom chosen.
		click(mw().GDPanel01.JPanel2.JButton3);
		click(mw().GDPanel01.JButton1);
		assertEquals(26, SessionStore.CurrentChartType);
		assertEquals(1, SessionStore.SymptomToChartVector.size());
		assertTrue(mw().GDPanel02.symptomChart01Panel.isShowing());
		// the cholesterol test of t22 (Total 185), with an LDL of 130 and taken twelve hours off the time
		// its values were entered: the Total Cholesterol chart draws Total's value only
		com.pelnotec.healthengage.comm.UserEvent test = (com.pelnotec.healthengage.comm.UserEvent) TestEventControl.CurrentUserTestEventVector.lastElement();
		((com.pelnotec.healthengage.comm.UserEventValue) test.getEventValueVector().get(2)).setNumericValue(130);
		// Only the hour field is shifted by twelve and wrapped, so the date stays the same: 15:00
		// becomes 03:00 of the same day.
		java.util.GregorianCalendar at = new java.util.GregorianCalendar();
		at.set(Calendar.HOUR_OF_DAY, (at.get(Calendar.HOUR_OF_DAY) + 12) % 24);
		test.setEventDate(at);
		// Back in the picker, the test results chart is asked for cholesterol with the third item
		// of its second combo box.
		click(mw().GDPanel02.backButton);
		click(mw().GDPanel01.JPanel2.JButton1);
		GraphSubPanel_Z06 z = field(mw().GDPanel01, "panelZ06");
		ui(() -> z.JComboBox1.setSelectedItem("Cholesterol"));
		ui(() -> z.JComboBox3.setSelectedIndex(2));
		click(mw().GDPanel01.JButton1);
		org.jfree.data.xy.XYDataset d = ((ChartPanel) field(mw().GDPanel02.testResultChartPanel, "chartPanel")).getChart().getXYPlot().getDataset();
		// A single point of 185 shows that the LDL value of 130, set on the third value, was not
		// drawn into the total's series.
		assertEquals(1, d.getItemCount(0));
		assertEquals(185.0, d.getYValue(0, 0), 0);
		// the From picker sets the session date to 00:00; the activity of t20 and the reminder of t23 keep theirs
		java.util.GregorianCalendar walk = ((Activity) ActivityControl.CurrentUserActivityVector.get(0)).getCreateDate();
		java.util.GregorianCalendar refill = ((com.pelnotec.healthengage.comm.UserEvent) com.pelnotec.healthengage.comm.NotificationDefControl.CurrentUserNotificationDefVector.lastElement()).getBaseDate();
		long was = walk.getTimeInMillis(), base = refill.getTimeInMillis();
		// The millis are compared before and after pressing the From button.
		click(mw().GDPanel02.startDateButton);
		assertEquals(was, walk.getTimeInMillis());
		assertEquals(base, refill.getTimeInMillis());
	}

	@Test
	public void t25a_reportsViewAndExpand() throws Exception {
		// The reports button opens the notes panels. Each report below is chosen by its private
		// button, given the fourth range item and viewed, and its filled text must contain the
		// expected value.
		click(mw().JButton4);
		NotesData01 n = mw().NTPanel01;
		NotesData02 v = mw().NTPanel02;
		// The last record supplies the life event that ends the expected OTPanel text.
		MRecord r = (MRecord) MRecordControl.CurrentUserMRecordVector.lastElement();
		// the exercise report first, as a fresh start finds it: no food table registered yet
		((java.util.Map) field(com.pelnotec.healthengage.depression.food.data.XMLDB.getInstance(), "tables")).clear();
		// report button, its panel, what it must show of the records made above
		String[][] reports = {{"JButton9", "ANPanel", ((Activity) ActivityControl.CurrentUserActivityVector.get(0)).getName()}, {"JButton2", "SNPanel", "1 hrs 30 min"}, {"JButton5", "SPPanel02", "Sad or depressed mood"},
				{"JButton6", "TDPanel01", "Take medication"}, {"JButton8", "TNPanel", "185"}, {"JButton4", "MNPanel", "Sertraline"},
				{"JButton10", "NNPanel", "Felt better after the walk"}, {"JButton11", "OTPanel", "120/80|70|158.0|14|5|" + r.getLifeEvent()}};
		// The sleep report's 1 hrs 30 min is the 90 minutes of the first sleep from t19, and the
		// test report is filtered to cholesterol so it shows the 185 of t22.
		for (String[] t : reports) {
			click(field(n.JPanel2, t[0]));
			if (t[1].equals("TNPanel")) ui(() -> n.JPanel10.JComboBox1.setSelectedItem("Cholesterol"));
			ui(() -> n.JComboBox1.setSelectedIndex(3)); // past 2 days
			click(n.JButton1);
			assertTrue(v.isVisible());
			// Reaches each report panel's private viewer and its jasperPrint, then joins the texts
			// with '|'; the assertion prints them on failure.
			String shown = texts(field(field(field(v, t[1]), "viewer"), "jasperPrint"));
			assertTrue(shown, shown.contains(t[2]));
			click(v.btnBack);
		}
		// The max/min button swaps the main window for a separate frame, and that frame's reduce
		// button brings both back.
		click(field(v, "btnMaxMin"));
		NotesData02max max = (NotesData02max) frame(NotesData02max.class);
		assertTrue(max.isVisible() && !mw().isVisible());
		click(field(max, "btnReduce"));
		assertTrue(mw().isVisible() && v.isVisible());
	}

	@Test
	public void t25b_barChartBPrintsWithSomePeriodsOff() throws Exception {
		// The bar chart panel is filled for a whole day and then printed; dialogs logged while
		// filling are cleared so that only the print's own dialog is matched.
		BarChart_BPanel bars = new BarChart_BPanel();
		bars.init();
		bars.setDrawEntireDay(true);
		ui(bars::processDataSource);
		dialogs.clear();
		ui(bars::printPanel);
		// the filled report goes to the printer; this machine has none, and the user is told so
		assertShown("Error printing: No printer available");
	}

	/** The texts of a filled report. */
	private static String texts(JasperPrint jp) {
		// Walks every page's elements and keeps only the text elements, each followed by '|', so a
		// report row of fields reads as "a|b|c|".
		StringBuilder sb = new StringBuilder();
		for (Object page : jp.getPages())
			for (Object e : ((JRPrintPage) page).getElements())
				if (e instanceof JRPrintText) sb.append(((JRPrintText) e).getText()).append('|');
		return sb.toString();
	}

	@Test
	public void t26_editProfile() throws Exception {
		// Reopens the profile from the info tab and passes every setup page with its defaults,
		// except the second radio button on the units page, which sets weight unit 1. The next
		// test and the later ones treat that unit as kilograms.
		click(mw().JButton6);
		click(mw().IHPanel01.JButton3);
		click(mw().IHPanel01A.JRadioButton2);
		click(mw().IHPanel01A.JButton2);
		click(mw().IHPanel02.JButton2);
		click(mw().IHPanel03.nextButton);
		click(mw().IH_Symptom.JButton2);
		click(mw().IH_ToDo.JButton2);
		Object forms = field(mw().IHPanel20, "mainForm");
		for (String form : new String[] {"settingsForm1", "settingsForm2", "settingsForm3"})
			click(field(field(forms, form), "buttonNext"));
		click(mw().IHPanel07.JButton2);
		click(mw().IHPanel08B.JButton2);
		click(mw().IHPanel09.JButton2);
		click(mw().IHPanel10.JButton2);
		click(mw().IHPanel11.JButton2);
		click(mw().IHPanel12.JButton3);
		assertEquals(1, UserInfoControl.CurrentUser.getPref_WeightUnit());
		assertTrue(mw().WelcomePanel.isVisible());
	}

	@Test
	public void t26_editProfileKeepsTheWeightInKg() throws Exception {
		// 160 lb shows as 72.6 kg, and Next without an edit stores 160 lb back
		SessionStore.CurrentUser.setWeight(160f);
		// The weight is held in pounds: 160 / 2.2046 ≈ 72.57 shows as 72.6, and Next converts it
		// back to within 0.1 of 160.
		click(mw().JButton6);
		click(mw().IHPanel01.JButton3);
		click(mw().IHPanel01A.JButton2);
		assertEquals("72.6", mw().IHPanel02.JTextField1.getText());
		click(mw().IHPanel02.JButton2);
		assertEquals(160f, SessionStore.CurrentUser.getWeight(), 0.1f);
	}

	@Test
	public void t26a_webSync() throws Exception {
		// The info tab is opened first so the panel's sync button can be checked.
		click(mw().JButton6);
		// locked in the trial; the sync itself, against the sync server stand-in
		assertFalse(((JButton) field(mw().IHPanel01, "btnSyncWeb")).isEnabled());
		// The port is read from the same resource bundle URL the client uses, and the server
		// stores into a fresh temp folder.
		int port = new URL(ResourceBundle.getBundle("com.pelnotec.healthengage.sync.client").getString("url")).getPort();
		File store = Files.createTempDirectory("sync").toFile();
		hosts.SyncServer.main(new String[] {"" + port, store.getPath()});
		// The handler is called directly on the event thread rather than through a click.
		ui(() -> mw().IHPanel01.JButton2_actionPerformed(null));
		assertShown("Synchronization finished successfully!");
		// the local records are rewritten from what the server holds
		assertEquals(1, store.list().length);
		assertEquals(1, MRecordControl.CurrentUserMRecordVector.size());
		assertEquals(1, NotesControl.CurrentUserNotesVector.size());
	}

	@Test
	public void t27_logoutSavesSession() throws Exception {
		// Logging out writes the record file; reloading the user info from disk shows one launch,
		// so the login window reports 15 − 1 = 14 left.
		click(mw().JButton5);
		assertTrue(login.isVisible());
		assertEquals(1, XML_MRecordPacker.loadMRecordVector("data/ann/" + SessionStore.DataFile_MRecord).size());
		UserInfoControl.loadCurrentUserInfo("data/ann");
		assertEquals(1, UserInfoControl.CurrentUser.getLaunchTimes());
		assertEquals("14 launch(es) Left", login.JLabel4.getText());
	}

	@Test
	public void t28_backupAndRestore() throws Exception {
		ui(() -> login.JComboBox1.setSelectedItem("ann"));
		set(login.JPasswordField1, "pw1");
		click(login.JButton_login);
		// the Info tab's licensed parts stay locked in the trial: PDA folders and backup
		click(mw().JButton6);
		// The PDA page opens with its first button disabled, and the info panel's backup button is
		// disabled as well; the backup panel is reached by calling Proceed directly.
		click(mw().IHPanel01.JButton4);
		assertTrue(mw().IHPanelPDA02.isVisible() && !mw().IHPanelPDA02.JButton1.isEnabled());
		click(mw().JButton6);
		assertFalse(((JButton) field(mw().IHPanel01, "btnBackup")).isEnabled());
		ui(() -> mw().Proceed(mw().IHPanel01, "BackupPanel"));
		// The backup goes to a temp folder as a zip. Deleting the record file and then restoring
		// the zip must bring the file back and reload one record.
		File dir = Files.createTempDirectory("backup").toFile();
		set(field(mw().backupPanel, "txtSelectedDir"), dir.getPath());
		set(field(mw().backupPanel, "txtSelectedFile"), "ann.zip");
		click(field(mw().backupPanel, "btnBackup"));
		File records = new File("data/ann/" + SessionStore.DataFile_MRecord);
		assertTrue(new File(dir, "ann.zip").exists() && records.delete());
		click(mw().JButton6);
		ui(() -> mw().Proceed(mw().IHPanel01, "BackupPanel"));
		set(field(mw().backupPanel, "txtRestoreFile"), new File(dir, "ann.zip").getPath());
		click(field(mw().backupPanel, "btnRestore"));
		assertTrue(records.exists());
		assertEquals(1, MRecordControl.CurrentUserMRecordVector.size());
	}

	@Test
	public void t28a_iPodExport() throws Exception {
		// The NDB food definitions are loaded first so the export can look up the name for this
		// id; the expected file holds a title line and that one name.
		FoodDefControl.loadNDBFoodDefVector();
		FqFood apples = new FqFood();
		apples.setNDB_ID(9003);
		FqFoodControl.FqFoodVector.add(apples);
		click(mw().JButton6);
		click(field(mw().IHPanel01, "btnIPod"));
		File dir = Files.createTempDirectory("ipod").toFile();
		set(field(mw().ipodPanel, "txtSelectedDir"), dir.getPath());
		click(field(mw().ipodPanel, "btnExport"));
		assertEquals(Arrays.asList("<title>Shopping List</title>", "Apples, raw, with skin"),
				Files.readAllLines(new File(dir, "Notes/Shopping List.txt").toPath()));
		// Logs out so the next test starts at the login window.
		click(mw().JButton5);
	}

	@Test
	public void t28b_restoreFromOnlineBackup() throws Exception {
		// a machine without ann's data: her records come back from the sync server (t26a)
		delete(new File("data"));
		SessionStore.AllUserNameList.clear(); // as the login window finds data/ now
		// Register with the second radio button restores an account from the sync server: a wrong
		// password is refused, and the right one fills data/ with the user's files.
		click(login.JButton_register);
		InfoHelp00 p = mw().IHPanel00;
		click(p.JRadioButton2);
		set(p.JTextField1, "ann");
		set(p.JPasswordField1, "wrong");
		click(p.JButton1);
		assertShown("no such user in remote database or wrong password");
		set(p.JPasswordField1, "pw1");
		click(p.JButton1);
		// The start button's text marks the restored path, and the restored profile keeps weight
		// unit 1 from t26.
		assertEquals("Start !", mw().IHPanel00A.JButton1.getText());
		assertTrue(new File("data/ann/" + SessionStore.DataFile_Sleep).exists());
		assertEquals(1, XML_MRecordPacker.loadMRecordVector("data/ann/" + SessionStore.DataFile_MRecord).size());
		assertEquals(1, UserInfoControl.CurrentUser.getPref_WeightUnit());
		// Starting goes to the welcome panel, and logging out ends at the login window again.
		click(mw().IHPanel00A.JButton1);
		assertTrue(mw().WelcomePanel.isVisible());
		click(mw().JButton5);
	}

	@Test
	public void t28c_weightInKgAndCalculatorFirstAfterLogin() throws Exception {
		// ann weighs in kg now (t26); the calculator is her first food step after the start
		ui(() -> login.JComboBox1.setSelectedItem("ann"));
		set(login.JPasswordField1, "pw1");
		click(login.JButton_login);
		// as a fresh start finds it: no food table registered yet (the setup wizard's diet settings did it in this JVM)
		((java.util.Map) field(com.pelnotec.healthengage.depression.food.data.XMLDB.getInstance(), "tables")).clear();
		// The collect pass with JRadioButton20 chosen leads through the vitals page to the
		// calculator.
		click(mw().JButton2);
		click(mw().CDPanel00.JRadioButton20);
		click(mw().CDPanel00.JButton1);
		set(mw().CDPanel02.JTextField3, "61.5");
		click(mw().CDPanel02.JButton2);
		// A weight typed in kg is stored in pounds: 61.5 × 2.2046 ≈ 135.58.
		assertEquals(135.58f, ((MRecord) MRecordControl.CurrentUserMRecordVector.lastElement()).getWeight(), 0.01f); // lb
		assertTrue(mw().CDPanel11.isVisible() && mw().CDPanel11.JComboBoxDiets.getItemCount() > 0);
		// The calculator opens showing the weight in the user's unit, 61.5.
		assertEquals("61.5", mw().CDPanel11.JTextFieldCurrentWeight.getText());
		// in lb, 150 to 140 in a month is 4.5 kg, 150 g a day
		UserInfoControl.CurrentUser.setPref_WeightUnit(0);
		set(mw().CDPanel11.JTextFieldCurrentWeight, "150");
		set(mw().CDPanel11.JTextFieldTargetWeight, "140");
		// With unit 0, 150 to 140 lb is 10 lb, about 4.5 kg. Over the fifth period item, taken as
		// a month, that is 4500 g / 30 days = 150 g, stored as a negative for a loss.
		ui(() -> mw().CDPanel11.JComboBoxDate.setSelectedIndex(4));
		click(mw().CDPanel11.JButton2);
		assertEquals(-150, (int) field(mw().CDPanel11, "dailyWeight"));
		// Puts the unit back to 1 for the tests that follow.
		UserInfoControl.CurrentUser.setPref_WeightUnit(1);
		click(mw().JButton5);
	}

	@Test
	public void t29_wrongLicenceKeyRefused() throws Exception {
		// The login window's first button opens the licence frame; a key that does not match is
		// refused and the app stays unlicensed.
		click(login.JButton1);
		LicenseFrame f = (LicenseFrame) frame(LicenseFrame.class);
		String[] key = {"ann", "1234", "5678", "9012", "3456"};
		// The frame's five key fields are named JTextField1 to JTextField5.
		for (int i = 0; i < 5; i++)
			set((JTextField) field(f, "JTextField" + (i + 1)), key[i]);
		click(field(f, "JButton1"));
		assertShown("not correct");
		assertEquals(0, AppInfoControl.CurrentAppInfo.getIsLicensed());
		// Disposes the frame so that frame() will not find it again.
		ui(f::dispose);
	}

	@Test
	public void t30_purchaseLinkOpensStore() throws Exception {
		// Every mouse listener of the link is called with a synthetic click while System.err is
		// captured, and the original stream is put back in finally.
		JLabel link = field(login, "lblPurchaseLicense");
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream old = System.err;
		System.setErr(new PrintStream(err, true));
		try {
			ui(() -> {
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
	public void t31_trialEndsAfter15Launches() throws Exception {
		// Fifteen launches are saved to disk. Clearing the selection first makes choosing the user
		// again a real change, so the window rereads the profile and shows the expired message
		// with no login button.
		UserInfoControl.CurrentUser.setLaunchTimes(15);
		UserInfoControl.saveCurrentUserInfo("data/ann");
		ui(() -> login.JComboBox1.setSelectedIndex(-1));
		ui(() -> login.JComboBox1.setSelectedItem("ann"));
		assertEquals("Application expired!", login.JLabel4.getText());
		assertFalse(login.JButton_login.isVisible());
	}

	@Test
	public void t32_quitSavesAppInfo() throws Exception {
		// Setting the modification time to 0 lets the final check prove that quitting wrote the
		// file.
		File appInfo = new File("Resource/AppInfo.fl");
		assertTrue(appInfo.setLastModified(0));
		// This security manager allows everything except exit, which it turns into an exception
		// carrying the status.
		SecurityManager noExit = new SecurityManager() {
			public void checkPermission(Permission p) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		};
		System.setSecurityManager(noExit);
		try {
			// doClick runs on the event thread through invokeAndWait, so the exception from
			// System.exit arrives here wrapped in InvocationTargetException; the manager is
			// removed in finally.
			click(login.JButton_cancel);
			fail("quit ends the program");
		} catch (InvocationTargetException e) {
			assertEquals("exit 0", e.getCause().getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// The file was rewritten and the login window disposed before exit was called.
		assertTrue(appInfo.lastModified() > 0);
		assertFalse(login.isDisplayable());
	}

	@Test
	public void t40_pdaFoodListShowsTheChosenCategorysFoods() throws Exception {
		// A one-element array lets the lambda on the event thread hand the new panel back.
		InfoHelpPDA[] p = new InfoHelpPDA[1];
		ui(() -> p[0] = new InfoHelpPDA()); // builds with "Baked Products" chosen
		assertTrue(p[0].JList1.getModel().getSize() > 0);
	}

	@Test
	public void t41_loadingDialogEndsWhenTheFoodLoadFailed() throws Exception {
		// Swaps the private static loader for an unstarted one, and restores the original in
		// finally so later food loads are unaffected.
		Field instance = LoadFoodThread.class.getDeclaredField("instance");
		instance.setAccessible(true);
		Object loader = instance.get(null);
		instance.set(null, new LoadFoodThread()); // a failed load: neither loaded nor loading
		try {
			new LoginProgressDialog();
			boolean waiting = true; // its watcher still sleeps in the polling loop
			// Polls for up to about five seconds (50 × 100 ms) for any thread whose frame just
			// below a sleep call belongs to LoginProgressDialog or a nested class; when none
			// remains, the watcher has ended.
			for (int i = 0; i < 50 && waiting; i++, Thread.sleep(100))
				waiting = Thread.getAllStackTraces().values().stream().anyMatch(s -> java.util.stream.IntStream.range(1, s.length)
						.anyMatch(f -> s[f - 1].getMethodName().equals("sleep") && s[f].getClassName().startsWith(LoginProgressDialog.class.getName())));
			assertFalse("still waiting for the food data", waiting);
		} finally {
			instance.set(null, loader);
		}
	}

	@Test
	public void t42_pdaNotesKeepTheirIdAndDate() {
		// The id and the creation date must both be the same instant in milliseconds, 1200000000 ×
		// 1000.
		com.pelnotec.healthengage.comm.Notes n = PDAUtil.StringToNotesConvertor("0#1200000000#1200000000#0#2#0#Moved house#120#80#70.5#72#3#4");
		assertEquals(1200000000000L, n.getObjID());
		assertEquals(1200000000000L, n.getCreateDate().getTimeInMillis());
	}

	@Test
	public void t43_insulinRowsNameTheChosenSite() throws Exception {
		// A Lantus definition is added for CDPanel05 to list after init; clicking the first entry,
		// entering 4 units and choosing the fifth site adds one row.
		com.pelnotec.healthengage.comm.Insulin lantus = new com.pelnotec.healthengage.comm.Insulin();
		lantus.setInsulinName("Lantus");
		com.pelnotec.healthengage.comm.InsulinDefControl.CurrentUserInsulinDefVector.add(lantus);
		CollectData05 c = mw().CDPanel05;
		ui(c::init);
		ui(() -> c.JList1.setSelectedIndex(0));
		ui(() -> c.JList1_mouseClicked(null));
		set(c.JTextField1, "4");
		ui(() -> c.JComboBox2.setSelectedIndex(4)); // Upper Arm - Right (arr)
		click(c.JButton1);
		assertEquals("Lantus, 4.0 Units, arr", c.JList2.getModel().getElementAt(0));
	}

	@Test
	public void t44_typedGoalDateCountsItsDays() throws Exception {
		// 3000 g / 30 days = 100 g a day, stored as −100; 3000 / 31 ≈ 97 still lies within the
		// tolerance of 4.
		CollectData11 c = mw().CDPanel11;
		ui(c::init);
		set(c.JTextFieldCurrentWeight, "70"); // kg, as ann weighs since t26
		set(c.JTextFieldTargetWeight, "67");
		// The second date radio button switches the calculator to a typed date in the MMM dd, yyyy
		// form.
		click(c.JRadioButton_Date2);
		java.util.GregorianCalendar goal = new java.util.GregorianCalendar();
		goal.add(Calendar.DAY_OF_MONTH, 30);
		set(c.JTextFieldDate, new java.text.SimpleDateFormat("MMM dd, yyyy").format(goal.getTime()));
		click(c.JButton2);
		// 3 kg over the 30 days to the typed date (31 where a clock change lies between)
		assertEquals(-100, (int) field(c, "dailyWeight"), 4);
	}

	@Test
	public void t45_glucoseSheetShowsTheInsulinPeriod() throws Exception {
		// One Novolog dose for today in period 3 is added, and the notes sheet's third section for
		// today must draw its row as these strings in this order.
		com.pelnotec.healthengage.comm.Insulin dose = new com.pelnotec.healthengage.comm.Insulin();
		dose.setInsulinName("Novolog");
		dose.setTimePeriodIndex(3); // Pre-Dinner
		dose.setCreateDate(new java.util.GregorianCalendar());
		com.pelnotec.healthengage.comm.InsulinControl.CurrentUserInsulinVector.add(dose);
		NotesPanel n = new NotesPanel();
		n.setDateRange(new java.util.GregorianCalendar(), new java.util.GregorianCalendar());
		StringBuilder drawn = new StringBuilder();
		// DebugGraphics is subclassed only to intercept drawString, so each string the section
		// draws is logged with '|' after it.
		n.drawSection3(new javax.swing.DebugGraphics(new java.awt.image.BufferedImage(600, 600, java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics()) {
			public void drawString(String s, int x, int y) {
				drawn.append(s).append('|');
			}
		}, 0);
		assertTrue(drawn.toString(), drawn.toString().contains("|Pre-Dinner|Insulin ->| -- |Novolog|"));
	}

	@Test
	public void t45a_glucoseSheetOfAnEmptyRangeShowsNoFigures() throws Exception {
		// A reading of 140 exists for today, but the sheet's range is then moved to a single day a
		// year back, so all six standard deviation figures must be 0.
		MRecord reading = new MRecord();
		reading.setGlucoseValue(140);
		reading.setCreateDate(new java.util.GregorianCalendar());
		MRecordControl.CurrentUserMRecordVector.add(reading);
		NotesPanel n = new NotesPanel();
		n.setDateRange(new java.util.GregorianCalendar(), new java.util.GregorianCalendar());
		java.util.GregorianCalendar lastYear = new java.util.GregorianCalendar();
		lastYear.add(Calendar.YEAR, -1);
		n.setDateRange(lastYear, (java.util.GregorianCalendar) lastYear.clone()); // a day without readings
		StringBuilder drawn = new StringBuilder();
		n.drawSection1(new javax.swing.DebugGraphics(new java.awt.image.BufferedImage(600, 600, java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics()) {
			public void drawString(String s, int x, int y) {
				drawn.append(s).append('|');
			}
		}, 0);
		// Removes the reading so later tests see the vector as it was before.
		MRecordControl.CurrentUserMRecordVector.remove(reading);
		assertTrue(drawn.toString(), drawn.toString().endsWith("|Standard Deviation|0|0|0|0|0|0|"));
	}

	@Test
	public void t46_calculatorKeepsTheEntryDate() throws Exception {
		// an entry for yesterday with activities, as picked on the first Collect page, passes the calculator
		java.util.GregorianCalendar yesterday = new java.util.GregorianCalendar();
		// Setting SessionStore.CurrentDate to yesterday and turning recordActivity on mimic the
		// first collect page's choices; the calculator's two Next buttons must then lead to the
		// activity page.
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		SessionStore.CurrentDate = yesterday;
		SessionStore.recordActivity = true;
		CollectData11 c = mw().CDPanel11;
		ui(c::init);
		set(c.JTextFieldCurrentWeight, "70");
		set(c.JTextFieldTargetWeight, "67");
		click(c.JButton2);
		click(mw().CDPanel11_1.JButton2);
		CollectData04 a = mw().CDPanel04;
		assertTrue(a.isVisible());
		ui(() -> a.JComboBox2.setSelectedIndex(2));
		ui(() -> a.JSlider1.setValue(30));
		click(a.JButton3);
		// The walk just added is the last activity, and it must carry yesterday's day of year, not
		// today's.
		Activity walk = (Activity) ActivityControl.CurrentUserActivityVector.lastElement();
		assertEquals(yesterday.get(Calendar.DAY_OF_YEAR), walk.getCreateDate().get(Calendar.DAY_OF_YEAR));
	}

	@Test
	public void t47_pocketPCProfileOfTheDesktopUserIsSaved() throws Exception {
		// The profile's user id matches the desktop user, so the sync writes the weight of 150
		// into the temp home.
		pocketPCUser(tmp -> {
			WinCEUtil.synchUserInfo(pocketPC(tmp, "pocketpc", "ann", "150"));
			UserInfoControl.loadCurrentUserInfo(tmp.toString());
			assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
			assertEquals(150f, UserInfoControl.CurrentUser.getWeight(), 0.01);
		});
	}

	@Test
	public void t47a_pocketPCProfileOfAnotherUserKeepsTheDesktopUser() throws Exception {
		// A profile with another user id must leave the desktop user in place, whether it comes
		// before or after the desktop user's own, both in memory and in the saved file.
		pocketPCUser(tmp -> {
			WinCEUtil.synchUserInfo(pocketPC(tmp, "bobpc", "bob", "200"));
			assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
			WinCEUtil.synchUserInfo(pocketPC(tmp, "annpc", "ann", "150"));
			WinCEUtil.synchUserInfo(pocketPC(tmp, "bobpc", "bob", "200")); // after the desktop user's
			assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
			UserInfoControl.loadCurrentUserInfo(tmp.toString());
			assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
		});
	}

	@Test
	public void t47b_pocketPCMedicationKeepsItsDispenseAndLastUpdateDates() {
		// a PocketPC profile's values, then a medication: name&type&visible&dispensed&last update&dosage&unit&frequency&unit
		Medication med = (Medication) WinCEUtil.setupMed(new String[] { "Ann", "female", "3/14/1980", "3/14/2024", "150", "5.9",
				"1/1/2024", "Aspirin&1&true&3/1/2024/8:0:0&3/10/2024/9:30:0&2&1&1&1" }).get(0);
		// Calendar months count from 0, so 3/1/2024/8:0:0 becomes (2024, 2, 1, 8, 0, 0) and
		// 3/10/2024/9:30:0 becomes (2024, 2, 10, 9, 30, 0).
		assertEquals(new java.util.GregorianCalendar(2024, 2, 1, 8, 0, 0).getTime(), med.getDispenseDate().getTime());
		assertEquals(new java.util.GregorianCalendar(2024, 2, 10, 9, 30, 0).getTime(), med.getLastUpdateDate().getTime());
	}

	@Test
	public void t48_pocketPCPanelSavesTheProfileOfTheDesktopUser() throws Exception {
		pocketPCUser(tmp -> {
			// Repeats t47 through the panel, with the folder set as its Step 2 would set it.
			syncPocketPC(new InfoHelpWinCE(), pocketPC(tmp, "pocketpc", "ann", "150"));
			UserInfoControl.loadCurrentUserInfo(tmp.toString());
			assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
			assertEquals(150f, UserInfoControl.CurrentUser.getWeight(), 0.01);
		});
	}

	@Test
	public void t48a_pocketPCPanelKeepsTheDesktopUserForAnotherUsersPocketPC() throws Exception {
		pocketPCUser(tmp -> {
			InfoHelpWinCE panel = new InfoHelpWinCE();
			// Repeats t47a through the panel, reusing one panel for all three folders.
			syncPocketPC(panel, pocketPC(tmp, "bobpc", "bob", "200"));
			assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
			syncPocketPC(panel, pocketPC(tmp, "annpc", "ann", "150"));
			syncPocketPC(panel, pocketPC(tmp, "bobpc", "bob", "200")); // after the desktop user's
			assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
			UserInfoControl.loadCurrentUserInfo(tmp.toString());
			assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
		});
	}

	@Test
	public void t48b_pocketPCPanelStopsAtAFolderWithoutProfile() throws Exception {
		pocketPCUser(tmp -> {
			// The bare temp folder has no profile.txt, so the panel asks for the PocketPC to be
			// configured and keeps the user.
			syncPocketPC(new InfoHelpWinCE(), tmp.toString());
			assertShown("Please configure PocketPC first");
			assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
		});
	}

	/** The PocketPC panel's sync of the given folder, as its Step 2 chose it. */
	private static void syncPocketPC(InfoHelpWinCE panel, String dir) throws Exception {
		// Sets the panel's private folder field and runs its sync on the event thread.
		Field chosen = InfoHelpWinCE.class.getDeclaredField("PocketPCUserDir");
		chosen.setAccessible(true);
		chosen.set(panel, dir);
		ui(panel::SynchWithPocketPC);
	}

	/**
	 * Lets the steps throw checked exceptions, which a Runnable could not.
	 */
	interface PocketPCSteps {
		void run(Path home) throws Exception;
	}

	/** Runs the steps with the desktop user ann, whose folder is a fresh one, and puts the session back. */
	private static void pocketPCUser(PocketPCSteps steps) throws Exception {
		// Saves the user and the home folder, runs the steps with a new user whose id matches the
		// desktop user's in a temp home, then restores both and deletes the temp folder even on
		// failure.
		UserInfo user = UserInfoControl.CurrentUser;
		String homeDir = SessionStore.CurrentUserHomeDir;
		Path tmp = Files.createTempDirectory("pocketpc");
		try {
			SessionStore.CurrentUserHomeDir = tmp.toString();
			UserInfoControl.CurrentUser = new UserInfo();
			UserInfoControl.CurrentUser.setUserID("ann");
			steps.run(tmp);
		} finally {
			UserInfoControl.CurrentUser = user;
			SessionStore.CurrentUserHomeDir = homeDir;
			delete(tmp.toFile());
		}
	}

	/**
	 * A PocketPC folder with the profile.txt the PocketPC keeps: the '@' values (name, gender, birth
	 * date, last update, weight, height, registration date, then the medications), user id and password.
	 */
	private static String pocketPC(Path home, String name, String userID, String weight) throws Exception {
		// The weight argument becomes the fifth '@' value; the user id and password follow after
		// '|', and '#' ends the profile.
		File dir = new File(home.toFile(), name);
		dir.mkdirs();
		Files.write(new File(dir, "profile.txt").toPath(),
				("Ann@female@3/14/1980@3/14/2024@" + weight + "@5.9@1/1/2024|" + userID + "|pw#").getBytes());
		return dir.getPath();
	}

	// ---- driving the program
	private static final List<String> dialogs = new CopyOnWriteArrayList<String>();
	/**
	 * Set once in start() from the open frames; every test works on this one window.
	 */
	private static loginWindow login;

	private static void start() throws Exception {
		// The resource check fails fast when the working folder is not the one the program's
		// relative paths expect.
		assertTrue("run the depression tests from 005_healthengage", new File("Images/HE-APP.gif").exists());
		final File data = new File("data"), kept = new File("data.kept-by-tests");
		// Any existing user data is renamed aside so the tests start with no users; at JVM exit
		// the hook deletes what the tests wrote and renames the old data back.
		if (data.exists()) assertTrue(data.renameTo(kept));
		final Path appInfo = new File("Resource/AppInfo.fl").toPath(), props = new File("app.properties").toPath();
		// Both files are read into memory now, before the program changes them, so the hook can
		// write their first contents back.
		final byte[] appInfoBytes = Files.readAllBytes(appInfo), propsBytes = Files.readAllBytes(props);
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			try {
				delete(data);
				if (kept.exists()) kept.renameTo(data);
				Files.write(appInfo, appInfoBytes);
				Files.write(props, propsBytes);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}));
		// Each dialog that opens is logged as "SimpleName: texts" in a copy-on-write list, because
		// the event thread adds entries while the test thread reads and clears them. Its dispose
		// is queued rather than run at once, so the opening completes, a modal dialog's show
		// returns, and the click that opened it can finish.
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof Dialog) {
				Dialog d = (Dialog) e.getSource();
				dialogs.add(d.getClass().getSimpleName() + ": " + text(d));
				SwingUtilities.invokeLater(d::dispose);
			}
		}, AWTEvent.WINDOW_EVENT_MASK);
		// The program's own main builds the login window, and frame() then picks it out of the
		// open frames.
		loginWindow.main(new String[0]);
		login = (loginWindow) frame(loginWindow.class);
	}

	private static void delete(File f) throws Exception {
		// Paths are sorted in reverse so each file comes before its folder, which leaves every
		// folder empty by the time it is deleted.
		if (f.exists()) Files.walk(f.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
	}

	private static mainWindow mw() {
		// Reads the static field anew on each call, so tests see the main window once the program
		// has created it.
		return mainWindow.mainFrame;
	}

	private static Frame frame(Class<?> c) {
		// Returns the first displayable frame of the class, or null; disposed frames are skipped,
		// so a closed licence frame is not found again.
		for (Frame f : Frame.getFrames())
			if (c.isInstance(f) && f.isDisplayable()) return f;
		return null;
	}

	private static String text(Container c) {
		StringBuilder sb = new StringBuilder();
		// Collects the texts of text components and labels across the whole tree, depth first,
		// each followed by a space.
		for (Component x : c.getComponents()) {
			if (x instanceof JTextComponent) sb.append(((JTextComponent) x).getText()).append(' ');
			if (x instanceof JLabel) sb.append(((JLabel) x).getText()).append(' ');
			if (x instanceof Container) sb.append(text((Container) x));
		}
		return sb.toString();
	}

	/** Dialogs showing these texts were opened (their events may still be on their way); forgets them all. */
	private static void assertShown(String... texts) throws Exception {
		// Polls up to 30 times, 100 ms apart, until every text is in the log; the inner loop
		// counts matches from the first text on and stops at the first missing one. The log is
		// cleared either way, so a failed check cannot leak into the next one.
		String shown = "";
		for (int i = 0, found = 0; i < 30 && found < texts.length; i++, Thread.sleep(100))
			for (found = 0, shown = dialogs.toString(); found < texts.length && shown.contains(texts[found]); found++);
		dialogs.clear();
		for (String t : texts)
			assertTrue(shown, shown.contains(t));
	}

	private static void ui(Runnable r) throws Exception {
		// Runs the code on the event thread and waits; an exception thrown there reaches the
		// caller wrapped in InvocationTargetException, which t32 relies on.
		SwingUtilities.invokeAndWait(r);
	}

	private static void click(AbstractButton b) throws Exception {
		// doClick fires the button's listeners on the event thread, so the work they do there is
		// finished when this returns.
		ui(b::doClick);
	}

	private static void set(JTextComponent t, String s) throws Exception {
		// The text is set on the event thread, as the other UI helpers do.
		ui(() -> t.setText(s));
	}

	/** A private field of the program's own object, for what the tests cannot reach otherwise. */
	@SuppressWarnings("unchecked")
	private static <T> T field(Object o, String name) throws Exception {
		// Searches the object's class and then each superclass for a declared field of that name,
		// so inherited private fields are found too; the cast to T is unchecked and fails only
		// where the value is used.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
			}
		}
		// Reached only when no class in the chain declares the name.
		throw new NoSuchFieldException(name);
	}
}
