package com.pelnotec.healthengage.reports;

import static org.junit.Assert.*;

import com.pelnotec.healthengage.charts.ChartDataSource;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRPrintImage;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JRRenderable;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.renderers.JCommonDrawableRenderer;

import org.jfree.chart.ChartFactory;
import org.jfree.data.general.DefaultPieDataset;
import org.junit.Test;

/**
 * The editions' compiled reports (reports/*.jasper, compiled by the build) filled from the beans and
 * parameters their report panels hand over, the way the panels fill them. Run from /work/main.
 */
public class ReportsTest {
	/**
	 * Edition directory names, used as path prefixes for the report files.
	 */
	static final String DEP = "005_healthengage", HR = "003_healthengage", DIET = "004_healthengage";

	@Test
	public void depressionReportSet() throws Exception {
		// Every value here is a String, so each setter must take a String. The two spaces in "1
		// hrs  30 min" are collapsed to one by text().
		String t = fill(DEP, "r_sleep", bean("depression.beans.SleepBean", "date", "Dec 12, 2026", "startDateTime",
				"Dec 12, 2026 06:00 AM", "type", "Nightly Sleep", "quality", "Restless", "duration", "1 hrs 30 min",
				"dayTotal", "1 hrs  30 min"));
		// "Records: 1" reflects the TotalRecords value that fill sets from the single bean.
		assertTrue(t, t.contains("Restless") && t.contains("Day total") && t.contains("Records: 1"));
		assertTrue(fill(DEP, "r_symptom_f", bean("depression.beans.SymptomFBean", "frequency", "2 times",
				"symptom", "Sad or depressed mood")).contains("2 times Sad or depressed mood"));
		assertTrue(fill(DEP, "r_symptom_d", bean("depression.beans.SymptomDBean", "symptom", "Fatigue",
				"emotional", "14 - 14 (14)")).contains("Fatigue 14 - 14 (14)"));
		assertTrue(fill(DEP, "r_todo_f", bean("depression.beans.ToDoFBean", "todo", "Take medication",
				"date", "December Dec 12, 2026")).contains("Take medication December"));
		assertTrue(fill(DEP, "r_todo_d", bean("depression.beans.ToDoDBean", "todo", "Walk", "lifeEvent",
				"None")).contains("Walk"));
		assertTrue(fill(DEP, "r_health", bean("depression.beans.HealthBean", "bp", "120/80", "hr", "70",
				"weight", "158.0")).contains("120/80 70 158.0"));
		// with no rows the title block still shows
		assertTrue(fill(DEP, "r_health").contains("Records: 0"));
		commonReports(DEP, "depression.beans.NotesBean", "depression.beans.MealDiaryBean", "depression.beans.ActivityBean");
		notesCountAndMealTotals(DEP, "depression.beans.NotesBean", "depression.beans.MealDiaryBean");
		mealMultiple(DEP, "DailyHighG");

		// One renderer of an empty pie chart, with no legend, tooltips or URLs, is reused for
		// every image slot.
		JRRenderable chart = new JCommonDrawableRenderer(ChartFactory.createPieChart("Readings", new DefaultPieDataset(), false, false, false));
		Map<String, Object> p = params();
		p.put("ChartTitle", "Weight Chart");
		p.put("chartElement", chart);
		// JREmptyDataSource's default constructor yields a single record, so one image is
		// expected.
		JasperPrint single = print(DEP, "singleChartReport", p, new JREmptyDataSource());
		assertTrue(text(single).contains("Weight Chart") && images(single) == 1);
		// the line report takes chart1 of each record, or the bar charts handed over as parameters
		List<JRRenderable[]> two = Arrays.asList(new JRRenderable[] {chart}, new JRRenderable[] {chart});
		// Two records of one chart each are expected to give two images.
		assertEquals(2, images(print(DEP, "glucoseLineChartReport", params(), new ChartDataSource(two))));
		p = new HashMap<String, Object>();
		p.put("entireDayChart", chart);
		p.put("overnightChart", chart);
		// No records here: both images must come from the two chart parameters.
		assertEquals(2, images(print(DEP, "glucoseLineChartReport", p, new JREmptyDataSource())));
		List<JRRenderable[]> pages = Arrays.asList(new JRRenderable[] {chart, chart}, new JRRenderable[] {chart, chart});
		// Two records of two charts each are expected to give one page per record, which makes 2
		// pages and 4 images.
		JasperPrint pie = print(DEP, "glucosePieChartReport", params(), new ChartDataSource(pages));
		assertEquals(2, pie.getPages().size());
		assertEquals(4, images(pie));
	}

	@Test
	public void healthrecordReportSet() throws Exception {
		commonReports(HR, "healthrecord.beans.NotesBean", "healthrecord.beans.MealDiaryBean", "healthrecord.beans.ActivityBean");
		notesCountAndMealTotals(HR, "healthrecord.beans.NotesBean", "healthrecord.beans.MealDiaryBean");
		// healthrecord's panel puts the grams under the plain keys
		mealMultiple(HR, "DailyHigh");
		assertTrue(cardio(HR, "healthrecord.beans.CardioBean", false).contains("Readings"));
	}

	@Test
	public void dietReportSet() throws Exception {
		commonReports(DIET, "diet.beans.NotesBean", "depression.beans.MealDiaryBean", "depression.beans.ActivityBean");
		notesCountAndMealTotals(DIET, "diet.beans.NotesBean", "depression.beans.MealDiaryBean");
		mealMultiple(DIET, "DailyHighG");
		String t = cardio(DIET, "diet.beans.CardioBean", true);
		assertTrue(t, t.contains("Weight Number of days 7") && t.contains("165.5"));
	}

	/** The reports every edition loads under the same names. */
	static void commonReports(String ed, String notesBean, String mealBean, String activityBean) throws Exception {
		Map<String, Object> p = params();
		p.put("TestName", "Cholesterol");
		// Every edition is filled with the depression edition's EventBean, and TestName must
		// appear in the output.
		String t = text(print(ed, "r_tests", p, beans(bean("depression.beans.EventBean", "testType", "Total Cholesterol",
				"testResult", "185.0 mg/dL"))));
		assertTrue(t, t.contains("Cholesterol") && t.contains("Total Cholesterol 185.0 mg/dL"));
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("Section", "Prescribed");
		row.put("Medication", "Sertraline");
		row.put("Dosage", "1.0 tablet(s)");
		// The rows are maps, so the report reads its fields by the map keys Section, Medication
		// and Dosage.
		t = text(print(ed, "r_medication", params(), new JRMapCollectionDataSource(Arrays.asList(row))));
		assertTrue(t, t.contains("Prescribed") && t.contains("Sertraline 1.0 tablet(s)"));
		assertTrue(fill(ed, "r_notes", bean(notesBean, "noteType", "General", "note", "Felt better after the walk"))
				.contains("General Felt better after the walk"));
		t = fill(ed, "r_meal_diary", bean(mealBean, "date", "Dec 12, 2026", "meal", "Breakfast", "mealItem", "Oatmeal",
				"mealItemCalories", 150, "mealCalories", 420));
		assertTrue(t, t.contains("Breakfast") && t.contains("Oatmeal") && t.contains("150") && t.contains("Meal total 420"));
		// A fresh map is used so TestName does not carry over. BMR is an Integer and must be
		// printed as 1650.
		p = params();
		p.put("BMR", 1650);
		// The Integer values mean the bean's setters must take Integer, because bean() looks
		// setters up by the value's runtime class.
		Object act = bean(activityBean, "exerciseName", "Walking", "exerciseMinutes", 30, "exerciseCalories", 72, "mealCalories", 1800);
		t = text(print(ed, "r_exercise_c", p, beans(act)));
		assertTrue(t, t.contains("1650") && t.contains("Walking 72 1800"));
		// The same parameters and bean are used again, but beans(act) builds a new data source,
		// since a filled source has been read through.
		assertTrue(text(print(ed, "r_exercise_e", p, beans(act))).contains("Walking 30"));
	}

	/**
	 * The notes report counts the notes it lists (the panel hands over the number of notes records: one
	 * record holding two notes here); the meal diary's totals stand under their column headers.
	 */
	static void notesCountAndMealTotals(String ed, String notesBean, String mealBean) throws Exception {
		Map<String, Object> p = params();
		p.put("TotalRecords", "1");
		String t = text(print(ed, "r_notes", p, beans(bean(notesBean, "noteType", "General", "note", "Slept well"),
				bean(notesBean, "noteType", "Personal", "note", "Call the clinic"))));
		assertTrue(t, t.contains("Records: 2"));
		JasperPrint diary = print(ed, "r_meal_diary", params(), beans(bean(mealBean, "meal", "Breakfast", "mealCarbs", 28,
				"mealFat", 3, "mealProtein", 1, "mealCalories", 116)));
		Map<String, Integer> x = new HashMap<String, Integer>();
		// Maps each text on the first page to its x position. If a text appears twice, the later
		// element's x wins.
		for (Object e : ((JRPrintPage) diary.getPages().get(0)).getElements())
			if (e instanceof JRPrintText) x.put(((JRPrintText) e).getText(), ((JRPrintText) e).getX());
		for (String[] c : new String[][] {{"Carbs g", "28"}, {"Fat g", "3"}, {"Protein g", "1"}, {"Calories", "116"}})
			assertEquals(ed + " " + c[0], x.get(c[0]), x.get(c[1]));
	}

	/** The meal report with its statistics and sequence subreports; gramsKey: the key that holds grams. */
	static void mealMultiple(String ed, String gramsKey) throws Exception {
		Map<String, Object> p = params();
		// The subreports are passed as loaded report objects, each with its own map or data source
		// parameter.
		p.put("CarbsSubReport", JRLoader.loadObject(ed + "/reports/r_meal_multiple_carb.jasper"));
		Map<String, String> carbs = new HashMap<String, String>();
		carbs.put("NumberDays", "3");
		// gramsKey is "DailyHigh" for the health-record edition and "DailyHighG" for the others.
		// In either case 250 must print as "Daily high 250".
		carbs.put(gramsKey, "250");
		p.put("CarbsMap", carbs);
		p.put("SeqMealSubReport", JRLoader.loadObject(ed + "/reports/r_meal_multiple_seqmeal.jasper"));
		p.put("SeqMealDataSource", beans(bean("depression.beans.MealSeqBean", "inRange", "Lunch", "calories", "640")));
		String t = text(print(ed, "r_meal_multiple", p, new JREmptyDataSource()));
		assertTrue(t, t.contains("Grams Calories Daily high 250") && t.contains("Lunch") && t.contains("640"));
		// No fat subreport or map is passed, so its section must not appear.
		assertFalse(t, t.contains("Fat per day"));
	}

	/**
	 * For each part, adds <Part>SubReport, loaded from r_cardio_multiple_<part>.jasper, and
	 * <Part>Map. For example, "Weight" gives WeightSubReport from r_cardio_multiple_weight.jasper.
	 * Both parts share the map m, which has NumberDays 7. The text is returned so callers can add
	 * their own checks.
	 */
	static String cardio(String ed, String cardioBean, boolean weight) throws Exception {
		Map<String, Object> p = params();
		Map<String, String> m = new HashMap<String, String>();
		m.put("NumberDays", "7");
		for (String part : weight ? new String[] {"Systolic", "Weight"} : new String[] {"Systolic"}) {
			p.put(part + "SubReport", JRLoader.loadObject(ed + "/reports/r_cardio_multiple_" + part.toLowerCase() + ".jasper"));
			p.put(part + "Map", m);
		}
		p.put("CardioSeqSubReport", JRLoader.loadObject(ed + "/reports/r_cardio_multiple_seq.jasper"));
		// The sequence map is empty, and its rows come from CardioSeqDataSource.
		p.put("CardioSeqMap", new HashMap<String, Object>());
		Object b = weight ? bean(cardioBean, "systolic", "121", "diastolic", "79", "weight", "165.5") : bean(cardioBean, "systolic", "121", "diastolic", "79");
		p.put("CardioSeqDataSource", beans(b));
		String t = text(print(ed, "r_cardio_multiple", p, new JREmptyDataSource()));
		assertTrue(t, t.contains("Systolic pressure Number of days 7") && t.contains("121 79"));
		return t;
	}

	// ---- filling

	static Map<String, Object> params() {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("UserID", "ann");
		// The dates are strings formatted in advance, and fill expects them as "Dec 07, 2026 - Dec
		// 12, 2026".
		p.put("FromDate", "Dec 07, 2026");
		p.put("ToDate", "Dec 12, 2026");
		return p;
	}

	/** Fills a list report from the given beans with the parameters every panel passes. */
	static String fill(String ed, String report, Object... beans) throws Exception {
		Map<String, Object> p = params();
		// TotalRecords is passed as a String, for example "3" for three beans.
		p.put("TotalRecords", String.valueOf(beans.length));
		String t = text(print(ed, report, p, beans(beans)));
		assertTrue(t, t.contains("User: ann") && t.contains("Dec 07, 2026 - Dec 12, 2026"));
		return t;
	}

	static JasperPrint print(String ed, String report, Map<String, Object> params, JRDataSource ds) throws Exception {
		// The report is loaded from disk on every call, with no caching.
		return JasperFillManager.fillReport((JasperReport) JRLoader.loadObject(ed + "/reports/" + report + ".jasper"), params, ds);
	}

	static JRDataSource beans(Object... beans) {
		// With no arguments this gives an empty bean collection.
		return new JRBeanCollectionDataSource(Arrays.asList(beans));
	}

	/** A report bean of the program's, its properties set through its setters. */
	static Object bean(String cls, Object... props) throws Exception {
		Object b = Class.forName("com.pelnotec.healthengage." + cls).getDeclaredConstructor().newInstance();
		for (int i = 0; i < props.length; i += 2) {
			String n = (String) props[i];
			// The first letter is made upper case, so "startDateTime" looks up setStartDateTime.
			// The parameter type must equal the value's runtime class exactly, and a null value
			// throws NullPointerException on getClass().
			Method set = b.getClass().getMethod("set" + Character.toUpperCase(n.charAt(0)) + n.substring(1), props[i + 1].getClass());
			set.invoke(b, props[i + 1]);
		}
		return b;
	}

	/** The texts of the filled pages, in order, one space between them. */
	static String text(JasperPrint jp) {
		List<String> t = new ArrayList<String>();
		for (Object page : jp.getPages())
			for (Object e : ((JRPrintPage) page).getElements())
				if (e instanceof JRPrintText && ((JRPrintText) e).getText() != null)
					t.add(((JRPrintText) e).getText().replaceAll("\\s+", " ").trim());
		return String.join(" ", t).replaceAll("\\s+", " ");
	}

	static int images(JasperPrint jp) {
		int n = 0;
		for (Object page : jp.getPages())
			for (Object e : ((JRPrintPage) page).getElements())
				if (e instanceof JRPrintImage && ((JRPrintImage) e).getRenderer() != null) n++;
		return n;
	}
}
