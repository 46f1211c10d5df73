/*
 * Drives the diet program as one trial user, dana, from the login window to quitting, checking the
 * control classes' static stores, files under data/dana, the dialogs shown and the charts and
 * reports drawn. The tests run in name order against one program started by startProgram, and each
 * builds on state earlier ones leave: the account from t03, the readings and activity from t06,
 * the recipe from t07. Actions run on the event thread through ui(), and private forms are read
 * through field(). A window listener logs and closes every dialog, first clicking the answer in
 * pickDay when one is set.
 */
package com.pelnotec.healthengage.diet;

import static org.junit.Assert.*;

import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.AppInfoControl;
import com.pelnotec.healthengage.comm.ConstantsStore;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.FqActivityControl;
import com.pelnotec.healthengage.comm.FqFood;
import com.pelnotec.healthengage.comm.FqFoodControl;
import com.pelnotec.healthengage.comm.LicenseFrame;
import com.pelnotec.healthengage.comm.MealControl;
import com.pelnotec.healthengage.comm.NotificationDefControl;
import com.pelnotec.healthengage.comm.TestEventControl;
import com.pelnotec.healthengage.comm.TestEventDefControl;
import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.depression.NotesControl;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.food.beans.INutrientDataProvider;
import com.pelnotec.healthengage.depression.food.collect.model.MealTreeItem;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.collect.forms.FoodViewForm;
import com.pelnotec.healthengage.depression.food.collect.forms.ListFoodsForm;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomFoods;
import com.pelnotec.healthengage.depression.food.data.tables.TableFoods;
import com.pelnotec.healthengage.depression.food.data.tables.TableRecipes;
import com.pelnotec.healthengage.fw.ui.treetable.JTreeTable;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.DebugGraphics;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.entity.XYItemEntity;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The diet edition's jobs as a trial user meets them, in order, from its start
 * (diet.loginWindow.main). Run from 004_healthengage.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DietEditionTest {

	/**
	 * The program is started once for the whole class and there is no per-test setup, so a failing
	 * test can leave windows where the next test does not expect them.
	 */
	@BeforeClass
	public static void startProgram() throws Exception {
		start();
	}

	@Test
	public void t01_startLoadsSystemDataAndShowsTrial() {
		assertTrue(login.isVisible());
		assertTrue(ActivityControl.ActivityDBVector.size() > 0);
		assertTrue(TestEventDefControl.SystemTestEventDefDBVector.size() > 0);
		assertEquals(0, AppInfoControl.CurrentAppInfo.getIsLicensed());
		// The trial starts with 15 launches; t15 later sees one of them used.
		assertEquals("15 Launches", login.JLabel3.getText());
		assertEquals("Diet3.0.0", ConstantsStore.AppID);
	}

	@Test
	public void t02_setupOpensWizardForNewAccount() throws Exception {
		// Register opens the main window on the first wizard page with JButton2 disabled; t03
		// expects it enabled once setup ends.
		click(login.JButton_register);
		assertTrue(mw().isVisible() && mw().IHPanel00.isVisible() && !mw().JButton2.isEnabled());
		// JButton1 on that page starts a new account, which sets IsNewUser and shows page 01A.
		click(mw().IHPanel00.JButton1);
		assertTrue(SessionStore.IsNewUser && mw().IHPanel01A.isVisible());
	}

	@Test
	public void t03_wizardWithCustomAndFrequentFoods() throws Exception {
		// JButton2 on pages 01A and 03 moves on to page 08, where JButton5 opens the custom food
		// panel.
		click(mw().IHPanel01A.JButton2);
		click(mw().IHPanel03.JButton2);
		// a custom food through the food panel, which returns to the food list
		click(mw().IHPanel08.JButton5);
		// The custom food gets a name and three numbers; saving with JButton1 returns to page 08
		// and makes it the one visible custom food, which t05 finds again after logging in.
		MyFoodPanel f = mw().myfoodPanel;
		assertTrue(f.isVisible());
		set(f.JTextField16, "Oat Bran Muffin");
		set(f.JTextField14, "1");
		set(f.JTextField15, "60");
		set(f.JTextField4, "150");
		click(f.JButton1);
		assertTrue(mw().IHPanel08.isVisible());
		assertEquals(1, FoodDefControl.getVisibleMyFoodDefVector().size());
		// JButton2 moves on from each of pages 08, 08A and 08B; on 08A and 08B pick() moves the
		// first list entry into the user's frequent list, one each.
		click(mw().IHPanel08.JButton2);
		// a frequent food from a standard category of the food database, and a frequent activity
		ui(() -> mw().IHPanel08A.JComboBox1.setSelectedItem("Dairy and Egg Products"));
		pick(mw().IHPanel08A.JList1, mw().IHPanel08A.JButton3);
		assertEquals(1, FqFoodControl.FqFoodVector.size());
		click(mw().IHPanel08A.JButton2);
		pick(mw().IHPanel08B.JList1, mw().IHPanel08B.JButton3);
		assertEquals(1, FqActivityControl.CurrentUserFqActivityVector.size());
		click(mw().IHPanel08B.JButton2);
		assertTrue(mw().IHPanel09.isVisible());
		click(mw().IHPanel09.JButton2);
		click(mw().IHPanel10.nextButton);
		// This user ID and password are the ones t05 and t13 log in with.
		InfoHelp11 a = mw().IHPanel11;
		set(a.JTextField1, "dana");
		set(a.JPasswordField1, "pw1");
		click(a.JButton2);
		click(mw().IHPanel12.JButton3);
		// Finishing the wizard enables JButton2, which t06 and t07 use to collect data, and writes
		// the user's info file under data/dana.
		assertTrue(mw().WelcomePanel.isVisible() && mw().JButton2.isEnabled());
		assertTrue(new File("data/dana/" + SessionStore.DataFile_UserInfo).exists());
		// the food journal right after setup, before logging in again
		ui(() -> mw().Proceed(mw().CDPanel02B, null));
		assertTrue(mw().CDPanelFood.isVisible());
	}

	@Test
	public void t03a_frequentFoodRemovedIsTheOneInTheRow() throws Exception {
		// a frequent food that the food database lacks gets no row, so the dairy food is row 0
		FqFood dairy = (FqFood) FqFoodControl.FqFoodVector.get(0);
		// An entry with NDB_ID -1 is put first in the vector, ahead of the dairy food; since it
		// gets no row, row 0 of JList2 belongs to vector index 1, and removing row 0 must drop the
		// dairy entry rather than whatever sits at index 0.
		FqFood unknown = new FqFood();
		unknown.setNDB_ID(-1);
		FqFoodControl.FqFoodVector.add(0, unknown);
		InfoHelp08A p = mw().IHPanel08A;
		// init rebuilds the page's lists from the vector as it is now.
		ui(p::init);
		ui(() -> p.JList2.setSelectedIndex(0));
		click(p.JButton4);
		boolean dairyRemoved = !FqFoodControl.FqFoodVector.contains(dairy);
		// The vector is put back to just the dairy food before asserting, so even a failed
		// assertion leaves the same frequent foods for later tests.
		FqFoodControl.FqFoodVector.clear();
		FqFoodControl.FqFoodVector.add(dairy);
		assertTrue(dairyRemoved);
	}

	@Test
	public void t04_logOutSavesTheSession() throws Exception {
		// JButton5 logs out: the main window hides, the login window returns, and the session's
		// files, such as the frequent activities, are on disk.
		click(mw().JButton5);
		assertTrue(login.isVisible() && !mw().isVisible());
		assertTrue(new File("data/dana/" + SessionStore.DataFile_FqActivity).exists());
		// trial: one user only
		click(login.JButton_register);
		assertShown("Only one user can use the trial version!");
	}

	@Test
	public void t05_logInRefusesAWrongPassword() throws Exception {
		// The user is selected first, so the passwords are checked against dana's account.
		ui(() -> login.JComboBox1.setSelectedItem("dana"));
		set(login.txtPassword, "wrong");
		click(login.JButton_login);
		assertShown("Invalid UserID/Password!");
		set(login.txtPassword, "pw1");
		click(login.JButton_login);
		assertTrue(mw().isVisible() && mw().WelcomePanel.isVisible());
		// The custom food from t03 is loaded again from the user's files.
		assertEquals(1, FoodDefControl.MyFoodDefVector.size());
	}


	@Test
	public void t06_collectReadingsActivityTestAlertAndNotes() throws Exception {
		// Glucose 110 with the third entry of JComboBox5; JButton3 stores it in the current record
		// before JButton1 moves on.
		click(mw().JButton2);
		CollectData01 g = mw().CDPanel01;
		set(g.JTextField1, "110");
		ui(() -> g.JComboBox5.setSelectedIndex(2));
		click(g.JButton3);
		assertEquals(110f, SessionStore.CurrentMRecord.getGlucoseValue(), 0);
		click(g.JButton1);
		CollectData02 w = mw().CDPanel02;
		set(w.JTextField1, "120");
		set(w.JTextField2, "80");
		set(w.JTextField3, "150");
		// Blood pressure 120/80 and a weight of 150, the weighing t07a draws beside one of the day
		// before.
		click(w.JButton2);
		assertEquals(120, SessionStore.CurrentMRecord.getBP_High());
		// Ticking the first radio button on page 02B gives the answer whose text the Symptoms
		// chart in t08 must draw.
		ui(() -> mw().CDPanel02B.JRadioButton1.setSelected(true));
		click(mw().CDPanel02B.JButton2);
		// The food journal widens the window to at least 1024 pixels; t07 checks that it narrows
		// again on the meal list.
		assertTrue(mw().CDPanelFood.isVisible() && mw().getWidth() >= 1024);
		assertEquals(2, MRecordControl.CurrentUserMRecordVector.size());
		// the meal steps are t07's; on to the activities
		ui(() -> mw().Proceed(mw().CurrentMealPanel01, "Next"));
		CollectData04 a = mw().CDPanel04;
		// Type 0, the third activity, 30 minutes: the activity t08 charts and t09 finds by name in
		// the exercise report.
		ui(() -> a.activityTypeCombo.setSelectedIndex(0));
		ui(() -> a.activityCombo.setSelectedIndex(2));
		ui(() -> a.minutesSlider.setValue(30));
		click(a.addButton);
		assertEquals(1, ActivityControl.CurrentUserActivityVector.size());
		click(a.nextButton);
		click(mw().CDPanel05.JButton4);
		// a test result
		CollectData08 t = mw().CDPanel08;
		// The first predefined test is recorded with 6.5 through panels A and B, adding exactly
		// one test event; t08 charts this test.
		ui(() -> t.predefinedList.setSelectedIndex(0));
		click(t.recordPredefinedButton);
		click(mw().eventRecordingPanel_A.JButton4);
		EventRecordingPanel_B r = mw().eventRecordingPanel_B;
		set(r.JTextField1, "6.5");
		click(r.JButton2);
		click(r.JButton1);
		assertEquals(1, TestEventControl.CurrentUserTestEventVector.size());
		click(mw().eventRecordingPanel_A.JButton1);
		click(t.nextButton);
		// an alert
		click(mw().CDPanel09.JButton4);
		assertTrue(mw().eventSettingPanel_A.isVisible());
		set(mw().eventSettingPanel_A.JTextField7, "Refill test strips");
		click(mw().eventSettingPanel_A.JButton1);
		assertEquals(1, NotificationDefControl.CurrentUserNotificationDefVector.size());
		assertTrue(mw().CDPanel09.isVisible());
		// Notes follow the alerts; saving them adds one note and leads to page 10.
		click(mw().CDPanel09.JButton2);
		set(mw().CDPanel07.generalNotesArea, "Felt fine");
		click(mw().CDPanel07.nextButton);
		assertEquals(1, NotesControl.CurrentUserNotesVector.size());
		assertTrue(mw().CDPanel10.isVisible());
	}


	@Test
	public void t07_mealsFoodJournalAndRecipes() throws Exception {
		// Collection starts again, but Proceed jumps straight to the food journal.
		click(mw().JButton2);
		ui(() -> mw().Proceed(mw().CDPanel02B, null));
		CollectDataFood food = mw().CDPanelFood;
		assertTrue(food.isVisible() && mw().getWidth() >= 1024);
		// a new recipe from the recipe search, saved by the recipe editor
		ActionListener journal = field(food, "mainForm");
		Object recipes = field(journal, "searchMealsForm");
		Object meals = field(journal, "mealsForm");
		// Two events, from the meals form and then from the recipe search, come before the editor
		// is read and its name filled.
		ui(() -> journal.actionPerformed(new ActionEvent(meals, 2, null)));
		ui(() -> journal.actionPerformed(new ActionEvent(recipes, 5, null)));
		Object editor = field(journal, "editRecipeForm");
		set((JTextField) field(editor, "txtRecipeName"), "Bean Soup");
		// its ingredient, picked in the food search the editor opens
		Object ingredients = field(journal, "searchRecipesForm");
		// The ingredient is the first row that find(null) returns from the foods table.
		Object bean = XMLDB.getInstance().getTable(TableFoods.NAME).find(null).get(0);
		// The editor's event comes first, then the food is made current in the ingredient search,
		// whose event hands it on before Save.
		ui(() -> journal.actionPerformed(new ActionEvent(editor, 1, null)));
		ui(() -> ((ListFoodsForm) ingredients).setCurrentItem(bean));
		ui(() -> journal.actionPerformed(new ActionEvent(ingredients, 1, null)));
		click((JButton) field(editor, "btnSave"));
		// Exactly one recipe exists after saving: the one t09 adds to breakfast.
		assertEquals(1, ((TableRecipes) XMLDB.getInstance().getTable(TableRecipes.NAME)).find(null).size());
		// the journal's Done leads to the meal list, whose Record opens the meal
		click((JButton) field(meals, "btnSaveMeal"));
		assertTrue(mw().CurrentMealPanel01.isVisible() && mw().getWidth() < 1024);
		// JButton3 on the meal list opens a meal; there JButton3 opens the custom food panel, and
		// that panel's JButton2 returns to the meal.
		click(mw().CurrentMealPanel01.JButton3);
		MealPanel02 meal = mw().CurrentMealPanel02;
		assertTrue(meal.isVisible());
		click(meal.JButton3);
		assertTrue(mw().myfoodPanel.isVisible());
		click(mw().myfoodPanel.JButton2);
		assertTrue(meal.isVisible());
		// The meal count is taken before JButton1 records the meal, so exactly one new meal is
		// expected whatever earlier steps stored.
		int recorded = MealControl.MealVector.size();
		click(meal.JButton1);
		assertEquals(recorded + 1, MealControl.MealVector.size());
		assertTrue(mw().CurrentMealPanel01.isVisible());
		// JButton2 on the meal list moves on to the activity page.
		click(mw().CurrentMealPanel01.JButton2);
		assertTrue(mw().CDPanel04.isVisible());
	}


	@Test
	public void t07a_weightChartJoinsItsPoints() throws Exception {
		// the weight chart as a session first draws it (no average line picked), over the last
		// three days, with a weighing of yesterday as heavy as t06's
		click(mw().JButton3);
		// JButton8 picks the weight chart and JButton1 shows it; its panel is then fed and painted
		// by the test.
		click(mw().GDPanel01.JPanel2.JButton8);
		click(mw().GDPanel01.JButton1);
		WeightChartPanel w = (WeightChartPanel) viewed(mw().GDPanel02);
		// A new MRecord starts at now; moving its date back one day makes it yesterday's weighing
		// of 150, put first in a new vector so the stored vector is not changed.
		MRecord yesterday = new MRecord();
		yesterday.getCreateDate().add(Calendar.DATE, -1);
		yesterday.setWeight(150);
		Vector<MRecord> records = new Vector<MRecord>(MRecordControl.CurrentUserMRecordVector);
		records.add(0, yesterday);
		// The range runs from two days back to now; setDateRange, setDataVector and configChart
		// run in that order on the event thread before the panel paints into a 600 × 400 image.
		java.util.GregorianCalendar from = new java.util.GregorianCalendar();
		from.add(Calendar.DATE, -2);
		BufferedImage img = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
		ui(() -> { w.setDateRange(from, new java.util.GregorianCalendar()); w.setDataVector(records); w.configChart(); w.paintComponent(img.getGraphics()); });
		// JButton5 closes the chart before the pixels are checked, so later tests find the picker
		// even if the check fails.
		click((JButton) field(mw().GDPanel02, "JButton5"));
		// below the title (15 pixels) and the chart's top edge, a line in the chart's line colour
		// (0, 53, 89) joins the two dots, a day apart: a third of the data area, about 150 pixels
		int most = 0;
		// Rows from y = 16 skip the 15-pixel title; each row counts pixels exactly 0x003559 with
		// the alpha byte masked off, and the fullest row must pass 100, below the line's expected
		// length of about 150.
		for (int y = 16; y < img.getHeight(); y++) {
			int n = 0;
			for (int x = 0; x < img.getWidth(); x++) n += (img.getRGB(x, y) & 0xffffff) == 0x003559 ? 1 : 0;
			most = Math.max(most, n);
		}
		assertTrue("line pixels in a row: " + most, most > 100);
	}

	@Test
	public void t07b_customFoodDeletedFromItsViewIsGone() throws Exception {
		// The custom food from t03 is made current in the meal search and opened in the full view.
		ActionListener journal = field(mw().CDPanelFood, "mainForm");
		ListFoodsForm search = field(journal, "searchMealsForm");
		FoodViewForm view = field(journal, "viewFoodForm");
		ui(() -> search.setCurrentItem(XMLDB.getInstance().getTable(TableCustomFoods.NAME).find(null).get(0)));
		ui(() -> journal.actionPerformed(new ActionEvent(search, ListFoodsForm.ACTION_FULL_VIEW, null)));
		// Delete opens a confirmation; pickDay makes the dialog listener click its Yes button,
		// after which no custom food is left.
		pickDay = "Yes";
		click(button(view.getContent(), "Delete"));
		assertEquals(0, FoodDefControl.MyFoodDefVector.size());
	}

	@Test
	public void t07c_diagnosisAnswersKeptThroughTheirPage() throws Exception {
		// The answers are set on the user before the page's init runs, and Next must leave all
		// three as they were, the start date at least in the current year.
		SessionStore.CurrentUser.setDiabeteHospitalIndex(3);
		SessionStore.CurrentUser.setDiabeteEmergencyIndex(2);
		SessionStore.CurrentUser.setDiabeteStartDate(new java.util.GregorianCalendar()); // diagnosed this year
		ui(mw().IHPanel03::init);
		click(mw().IHPanel03.JButton2); // Next
		assertEquals(3, SessionStore.CurrentUser.getDiabeteHospitalIndex());
		assertEquals(2, SessionStore.CurrentUser.getDiabeteEmergencyIndex());
		assertEquals(Calendar.getInstance().get(Calendar.YEAR), SessionStore.CurrentUser.getDiabeteStartDate().get(Calendar.YEAR));
	}

	@Test
	public void t08_chartsFromThePicker() throws Exception {
		// JButton3 in the main window opens the chart picker; the weight chart is shown and closed
		// first.
		click(mw().JButton3);
		GraphData01 g = mw().GDPanel01;
		click(g.JPanel2.JButton8);
		click(g.JButton1);
		assertTrue(mw().GDPanel02.isVisible());
		assertTrue(viewed(mw().GDPanel02) instanceof WeightChartPanel);
		click((JButton) field(mw().GDPanel02, "JButton5"));
		// a test score chart, with the limits of its test from its options panel
		click(g.JPanel2.testButtons[0]);
		click(g.JButton1);
		assertTrue(viewed(mw().GDPanel02) instanceof TestScoreChartPanel);
		assertEquals(7f, SessionStore.MaxValue, 0);
		// total calories spent: the day's activity (from t06) is drawn, on the time axis of the period
		click((JButton) field(mw().GDPanel02, "JButton5"));
		click(g.JPanel2.JButton27);
		click(g.JButton1);
		JFreeChart chart = ((ChartPanel) field(viewed(mw().GDPanel02), "chartPanel")).getChart();
		// The domain axis starts exactly at the session's StartDate in milliseconds.
		assertEquals(SessionStore.StartDate.getTimeInMillis(), chart.getXYPlot().getDomainAxis().getLowerBound(), 0);
		// Drawing into an image with a ChartRenderingInfo collects the chart's entities; the last
		// XYItemEntity's bounds must be wider than 1 pixel and taller than 0, so the activity is
		// visibly drawn.
		ChartRenderingInfo drawn = new ChartRenderingInfo();
		ui(() -> chart.createBufferedImage(600, 300, drawn));
		Rectangle day = null;
		for (Object e : drawn.getEntityCollection().getEntities())
			if (e instanceof XYItemEntity) day = ((XYItemEntity) e).getArea().getBounds();
		assertTrue(day != null && day.width > 1 && day.height > 0);
		// the From picker sets the session date to 00:00; the activity of t06 keeps its time
		java.util.GregorianCalendar walk = ((com.pelnotec.healthengage.comm.Activity) ActivityControl.CurrentUserActivityVector.get(0)).getCreateDate();
		long was = walk.getTimeInMillis();
		click(mw().GDPanel02.JButton3);
		assertEquals(was, walk.getTimeInMillis());
		// From today, then the Symptoms chart: From/To show the 30 days ending today it sets
		click((JButton) field(mw().GDPanel02, "JButton5"));
		// From on the picker (closed unanswered), then JButton31 for the Symptoms chart; 29 days
		// back from today is the first of the 30 days it sets, both labels formatted as MMM dd,
		// yyyy.
		click(g.JButton3);
		click(g.JPanel2.JButton31);
		SimpleDateFormat f = new SimpleDateFormat("MMM dd, yyyy");
		Calendar from = Calendar.getInstance();
		from.add(Calendar.DATE, -29);
		assertEquals(f.format(from.getTime()) + " - " + f.format(new java.util.Date()), g.JButton3.getText() + " - " + g.JButton4.getText());
		// its first row, where Q1 is marked, carries the name of the box t06 ticked for Q1
		click(g.JButton1);
		// DebugGraphics with LOG_OPTION writes each drawing call, with its text and point, to the
		// log stream; the stream goes back to System.out after painting, and the log must hold the
		// radio button's text drawn at (2, 9), the first row.
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		DebugGraphics.setLogStream(new PrintStream(log, true));
		DebugGraphics dg = new DebugGraphics(new BufferedImage(900, 900, BufferedImage.TYPE_INT_RGB).getGraphics());
		dg.setDebugOptions(DebugGraphics.LOG_OPTION);
		ui(() -> ((SymptomChartPanel) viewed(mw().GDPanel02)).paintComponent(dg));
		DebugGraphics.setLogStream(System.out);
		assertTrue(log.toString().contains("\"" + mw().CDPanel02B.JRadioButton1.getText() + "\" at: java.awt.Point[x=2,y=9]"));
		click((JButton) field(mw().GDPanel02, "JButton5"));
		// after the Symptoms date button, a From pick (the 9th) leaves EndDate where it was
		click(g.panelM.JButton1);
		long end = SessionStore.EndDate.getTimeInMillis();
		pickDay = "9";
		click(g.JButton3);
		assertEquals(9, SessionStore.StartDate.get(Calendar.DATE));
		assertEquals(end, SessionStore.EndDate.getTimeInMillis());
	}

	@Test
	public void t09_reports() throws Exception {
		// Without the compiled report the test is skipped rather than failed.
		Assume.assumeTrue("the build compiles the diet reports to reports/*.jasper", new File("reports/r_exercise_c.jasper").exists());
		// breakfast in the journal (as in t07): a food and a portion of t07's recipe
		click(mw().JButton2);
		ui(() -> mw().Proceed(mw().CDPanel02B, null));
		ActionListener journal = field(mw().CDPanelFood, "mainForm");
		ListFoodsForm search = field(journal, "searchMealsForm");
		JTreeTable meals = field(field(journal, "mealsForm"), "tableMeals");
		// Breakfast is the first child of the journal tree's root; for food 9003 and then t07's
		// recipe, its button is clicked and the item made current before the search's event adds
		// it.
		MealTreeItem breakfast = (MealTreeItem) meals.getTree().getModel().getChild(meals.getTree().getModel().getRoot(), 0);
		// The loop variable is a fresh effectively final value each time round, which lets the
		// lambdas capture it.
		for (Object item : new Object[] {XMLDB.getInstance().getTable(TableFoods.NAME).get("9003"),
				XMLDB.getInstance().getTable(TableRecipes.NAME).find(null).get(0)}) {
			ui(() -> { breakfast.getButton().doClick(); search.setCurrentItem(item); });
			ui(() -> journal.actionPerformed(new ActionEvent(search, 1, null)));
		}
		click((JButton) field(field(journal, "mealsForm"), "btnSaveMeal"));
		// the Meal Diary shows what the journal computed, the meal total under its header
		click(mw().JButton4);
		click(mw().NTPanel01.JPanel2.foodButton);
		click(mw().NTPanel01.JButton1);
		// Expected column: the header, each item's calories rounded in meal order, then the meal
		// total rounded.
		String calories = "[Calories";
		for (Object item : breakfast.getMeal().getContents())
			calories += ", " + Math.round(((INutrientDataProvider) item).getTotalCalories());
		JasperPrint diary = field(field(mw().NTPanel02, "FNPanel"), "jp");
		List<String> column = new ArrayList<String>();
		// x starts at -1 so nothing is kept before the header; from the header on, every text at
		// the header's x, the header included, is collected in page order.
		int x = -1;
		for (Object e : ((JRPrintPage) diary.getPages().get(0)).getElements()) {
			JRPrintText text = e instanceof JRPrintText ? (JRPrintText) e : null;
			if (text != null && "Calories".equals(text.getText())) x = text.getX();
			if (text != null && text.getX() == x) column.add(text.getText());
		}
		assertEquals(calories + ", " + Math.round(breakfast.getMeal().getTotalCalories()) + "]", column.toString());
		click(mw().JButton4);
		// the exercise report, as a fresh start finds it: no food table registered yet
		((java.util.Map) field(XMLDB.getInstance(), "tables")).clear();
		click(mw().NTPanel01.JPanel2.exerciseButton);
		click(mw().NTPanel01.JButton1);
		assertTrue(mw().NTPanel02.isVisible());
		// The report's texts are joined with | so a failure message shows them all; the name of
		// t06's activity must be among them.
		JasperPrint exercise = field(field(field(mw().NTPanel02, "ANPanel"), "viewer"), "jasperPrint");
		String shown = "";
		for (Object e : ((JRPrintPage) exercise.getPages().get(0)).getElements())
			if (e instanceof JRPrintText) shown += ((JRPrintText) e).getText() + "|";
		assertTrue(shown, shown.contains(((com.pelnotec.healthengage.comm.Activity) ActivityControl.CurrentUserActivityVector.get(0)).getName()));
	}

	@Test
	public void t10_palmSyncPanel() throws Exception {
		// JButton6 opens the settings page and its JButton4 the PDA sync page, which must hold
		// IHPanelPalm as its infohelpPalm field.
		click(mw().JButton6);
		click(mw().IHPanel01.JButton4);
		InfoHelpPDA02 pda = mw().IHPanelPDA02;
		assertTrue(pda.isVisible());
		assertSame(mw().IHPanelPalm, field(pda, "infohelpPalm"));
		// the trial has no PDA enabled: no folder can be chosen and nothing synced
		assertFalse(pda.JButton1.isEnabled() || pda.JButton5.isEnabled());
	}

	@Test
	public void t11_pocketPCSyncPanel() throws Exception {
		// The same page holds IHPanelWinCE; its JButton4 and JButton2 are disabled, and Proceed
		// with "WinCE" shows that panel.
		InfoHelpPDA02 pda = mw().IHPanelPDA02;
		assertSame(mw().IHPanelWinCE, field(pda, "infohelpWinCE"));
		assertFalse(pda.JButton4.isEnabled());
		assertFalse(pda.JButton2.isEnabled());
		ui(() -> mw().Proceed(pda, "WinCE"));
		assertTrue(mw().IHPanelWinCE.isVisible());
	}

	@Test
	public void t12_webSync() throws Exception {
		// btnSyncWeb is disabled in the trial, so the handler is called directly after a sync
		// server starts on port 8990 writing into a temporary folder, which must then hold files.
		click(mw().JButton6);
		// locked in the trial; the sync itself, against the sync server stand-in
		assertFalse(((JButton) field(mw().IHPanel01, "btnSyncWeb")).isEnabled());
		File store = Files.createTempDirectory("sync").toFile();
		hosts.SyncServer.main(new String[] {"8990", store.getPath()});
		ui(() -> mw().IHPanel01.JButton2_actionPerformed(null));
		assertShown("Synchronization finished successfully!");
		assertTrue(store.list().length > 0);
	}

	@Test
	public void t13_chat() throws Exception {
		// A chat server is started on port 5190 before the chat panel logs in with t03's account.
		hosts.ChatServer.main(new String[] {"5190"});
		click(mw().JButton1);
		click((JButton) field(mw().WelcomePanel, "JButton1"));
		Chat01 chat = mw().chatPanel01;
		assertTrue(chat.isVisible());
		set(chat.JTextField1, "dana");
		set(chat.JPasswordField1, "pw1");
		click(chat.JButton1);
		// The connection is awaited by polling the label every 100 ms, 50 times at most, 5 seconds
		// in all; JButton3 then ends the chat.
		for (int i = 0; i < 50 && !chat.JLabel4.getText().startsWith("You are connected"); i++)
			Thread.sleep(100);
		assertEquals("You are connected to the AOL network.", chat.JLabel4.getText());
		click(chat.JButton3);
	}

	@Test
	public void t14_backupAndRestore() throws Exception {
		click(mw().JButton6);
		// Backup is disabled on the settings page, so Proceed opens the backup panel; the zip goes
		// to a temporary folder.
		assertFalse(((JButton) field(mw().IHPanel01, "btnBackup")).isEnabled());
		ui(() -> mw().Proceed(mw().IHPanel01, "BackupPanel"));
		File dir = Files.createTempDirectory("backup").toFile();
		set(field(mw().backupPanel, "txtSelectedDir"), dir.getPath());
		set(field(mw().backupPanel, "txtSelectedFile"), "dana.zip");
		click(field(mw().backupPanel, "btnBackup"));
		// Deleting the readings file after the backup makes the restore observable: it must bring
		// the file back and reload the two records.
		File records = new File("data/dana/" + SessionStore.DataFile_MRecord);
		assertTrue(new File(dir, "dana.zip").exists() && records.delete());
		ui(() -> mw().Proceed(mw().IHPanel01, "BackupPanel"));
		set(field(mw().backupPanel, "txtRestoreFile"), new File(dir, "dana.zip").getPath());
		click(field(mw().backupPanel, "btnRestore"));
		assertTrue(records.exists() && mw().IHPanel01.isVisible());
		assertEquals(2, MRecordControl.CurrentUserMRecordVector.size());
		// Logging out leaves the login window for t15 to t18.
		click(mw().JButton5);
	}

	@Test
	public void t15_pickUserShowsLaunchesLeftOrExpiry() throws Exception {
		// Clearing the selection first makes selecting dana a change, so the combo box's handler
		// reads the user again.
		ui(() -> login.JComboBox1.setSelectedIndex(-1));
		ui(() -> login.JComboBox1.setSelectedItem("dana"));
		// One launch of 15 is used, leaving 14; saving 15 launches to the user's file and
		// reselecting must show the trial expired and hide Login.
		assertEquals(1, UserInfoControl.CurrentUser.getLaunchTimes());
		assertEquals("14 launch(es) Left", login.JLabel4.getText());
		UserInfoControl.CurrentUser.setLaunchTimes(15);
		UserInfoControl.saveCurrentUserInfo("data/dana");
		ui(() -> login.JComboBox1.setSelectedIndex(-1));
		ui(() -> login.JComboBox1.setSelectedItem("dana"));
		assertEquals("Application expired!", login.JLabel4.getText());
		assertFalse(login.JButton_login.isVisible());
	}

	@Test
	public void t16_wrongLicenceKeyRefused() throws Exception {
		// JButton1 opens the licence frame; its five fields get a user name and four groups of
		// digits that must be refused, leaving the trial unlicensed.
		click(login.JButton1);
		LicenseFrame f = (LicenseFrame) frame(LicenseFrame.class);
		String[] key = {"dana", "1234", "5678", "9012", "3456"};
		for (int i = 0; i < 5; i++)
			set((JTextField) field(f, "JTextField" + (i + 1)), key[i]);
		click(field(f, "JButton1"));
		assertShown("not correct");
		assertEquals(0, AppInfoControl.CurrentAppInfo.getIsLicensed());
		ui(f::dispose);
	}

	@Test
	public void t17_purchaseLinkOpensStore() throws Exception {
		// System.err is swapped for a buffer while the label's mouse listeners get a click, and
		// put back in finally even if a listener throws; the expected address must then appear in
		// the buffer.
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
	public void t18_quitSavesAppInfo() throws Exception {
		// Setting the file's time to 0 lets the test see that quitting wrote it again.
		File appInfo = new File("Resource/AppInfo.fl");
		assertTrue(appInfo.setLastModified(0));
		// The security manager allows every permission but turns System.exit into an exception, so
		// Cancel's exit does not end the test run.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// invokeAndWait wraps that exception in InvocationTargetException, whose cause carries
			// exit status 0; reaching fail means Cancel did not exit.
			click(login.JButton_cancel);
			fail("quit ends the program");
		} catch (InvocationTargetException e) {
			assertEquals("exit 0", e.getCause().getMessage());
		} finally {
			// Removing the manager in finally lets the shutdown hook and later exits run normally.
			System.setSecurityManager(null);
		}
		assertTrue(appInfo.lastModified() > 0);
		assertEquals("Diet3.0.0", ConstantsStore.AppID);
	}

	// ---- driving the program
	private static final List<String> dialogs = new CopyOnWriteArrayList<String>();
	/** The day the next dialog picks (then OK), as a user does in a date dialog, or the answer it picks; null closes it. */
	private static volatile String pickDay;
	/**
	 * The login frame found after start; the tests drive its controls through its fields.
	 */
	private static loginWindow login;

	private static void start() throws Exception {
		// Images/HE-APP.gif marks the expected working folder; relative paths such as data/dana
		// depend on it.
		assertTrue("run the diet tests from 004_healthengage", new File("Images/HE-APP.gif").exists());
		// An existing data folder is renamed aside so the tests begin with no users; the shutdown
		// hook deletes what the tests wrote and renames it back.
		final File data = new File("data"), kept = new File("data.kept-by-tests");
		if (data.exists()) assertTrue(data.renameTo(kept));
		final Path appInfo = new File("Resource/AppInfo.fl").toPath(), props = new File("app.properties").toPath();
		final Path log = new File("console.log").toPath(); // the start sends its output there
		// AppInfo.fl, app.properties and console.log are read before the program starts and
		// written back at shutdown; a log that did not exist before is deleted.
		final byte[] appInfoBytes = Files.readAllBytes(appInfo), propsBytes = Files.readAllBytes(props);
		final byte[] logBytes = Files.exists(log) ? Files.readAllBytes(log) : null;
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			try {
				// Paths are deleted in reverse order, deepest first, so each folder is already
				// empty when its turn comes.
				if (data.exists()) Files.walk(data.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
				if (kept.exists()) kept.renameTo(data);
				Files.write(appInfo, appInfoBytes);
				Files.write(props, propsBytes);
				if (logBytes == null) Files.deleteIfExists(log);
				else Files.write(log, logBytes);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}));
		// every dialog is read and closed (a modal one, such as a time confirmation, keeps its time)
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			// Each dialog's class and texts go to dialogs for assertShown; pickDay is read and
			// cleared at once, so one answer serves only the next dialog. The dialog is handled
			// later on the event thread: with no answer it is disposed, otherwise the button with
			// the answer's text is clicked, then OK if the dialog still shows.
			if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof Dialog) {
				Dialog d = (Dialog) e.getSource();
				dialogs.add(d.getClass().getSimpleName() + ": " + text(d));
				String day = pickDay;
				pickDay = null;
				SwingUtilities.invokeLater(day == null ? d::dispose : () -> { button(d, day).doClick(); if (d.isShowing()) button(d, "OK").doClick(); });
			}
		}, AWTEvent.WINDOW_EVENT_MASK);
		// main starts the program; the login window is then found among the open frames.
		loginWindow.main(new String[0]);
		login = (loginWindow) frame(loginWindow.class);
	}

	/**
	 * mainFrame is a static of mainWindow, read again on each call so the tests always get the
	 * current window.
	 */
	private static mainWindow mw() {
		return mainWindow.mainFrame;
	}

	/**
	 * The first displayable frame of that class, or null when none is open.
	 */
	private static Frame frame(Class<?> c) {
		for (Frame f : Frame.getFrames())
			if (c.isInstance(f) && f.isDisplayable()) return f;
		return null;
	}

	/** The panel a scroll pane of this panel shows. */
	private static Component viewed(Container c) {
		// Only the first scroll pane among the direct children counts; null when there is none.
		for (Component x : c.getComponents())
			if (x instanceof javax.swing.JScrollPane)
				return ((javax.swing.JScrollPane) x).getViewport().getView();
		return null;
	}

	/**
	 * Depth-first: text components and labels add their text and a space, and every container,
	 * these included, is searched below.
	 */
	private static String text(Container c) {
		StringBuilder sb = new StringBuilder();
		for (Component x : c.getComponents()) {
			if (x instanceof JTextComponent) sb.append(((JTextComponent) x).getText()).append(' ');
			if (x instanceof JLabel) sb.append(((JLabel) x).getText()).append(' ');
			if (x instanceof Container) sb.append(text((Container) x));
		}
		return sb.toString();
	}

	/** The shown button of this text in the container. */
	private static JButton button(Container c, String text) {
		// Depth-first; invisible buttons are passed over, so a hidden button with the same text
		// does not shadow a visible one; null when none matches.
		for (Component x : c.getComponents()) {
			if (x instanceof JButton && x.isVisible() && text.equals(((JButton) x).getText())) return (JButton) x;
			JButton b = x instanceof Container ? button((Container) x, text) : null;
			if (b != null) return b;
		}
		return null;
	}

	/** Dialogs showing these texts were opened; forgets them all. */
	private static void assertShown(String... texts) throws Exception {
		// Polls dialogs up to 30 times, 100 ms apart, until all texts are found; found counts
		// texts present in order, stopping at the first missing one. The list is then cleared
		// whether or not all were found, and each text is asserted with the shown dialogs as
		// message.
		String shown = "";
		for (int i = 0, found = 0; i < 30 && found < texts.length; i++, Thread.sleep(100))
			for (found = 0, shown = dialogs.toString(); found < texts.length && shown.contains(texts[found]); found++);
		dialogs.clear();
		for (String t : texts)
			assertTrue(shown, shown.contains(t));
	}

	private static void ui(Runnable r) throws Exception {
		// Runs r on the event thread and waits; an exception from r comes back wrapped in
		// InvocationTargetException, which t18 relies on.
		SwingUtilities.invokeAndWait(r);
	}

	private static void click(AbstractButton b) throws Exception {
		ui(b::doClick);
	}

	private static void set(JTextComponent t, String s) throws Exception {
		ui(() -> t.setText(s));
	}

	/** Selects the first entry of the list and moves it over with the button. */
	private static void pick(JList list, AbstractButton add) throws Exception {
		// Index 0 is selected before the button is clicked, so the first entry is the one moved.
		ui(() -> list.setSelectedIndex(0));
		click(add);
	}

	/** A private field of the program's own object, for what the tests cannot reach otherwise. */
	@SuppressWarnings("unchecked")
	private static <T> T field(Object o, String name) throws Exception {
		// Searches the class and then each superclass, so inherited private fields are found too;
		// the unchecked cast means a wrong type fails as ClassCastException where the value is
		// used, and NoSuchFieldException follows when no class declares the name.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
			}
		}
		throw new NoSuchFieldException(name);
	}
}
