/*
 * Runs ReportViewer.showReport for each health-record section with one bean built by reflection,
 * then finds the JasperViewer window it opened, reads the filled JasperPrint out of that window's
 * private viewer field, closes the window and checks the flattened text. Each section's compiled
 * .jasper file is deleted first, so the file's existence afterwards shows the report was compiled
 * by that call. shownText takes the first displayable JasperViewer frame it finds, so each window
 * must be closed before the next report is shown.
 */
package com.pelnotec.healthengage.healthrecord;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;

import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;
import net.sf.jasperreports.view.JasperViewer;

import org.junit.Test;

/**
 * Printing a section: each health-record section's print button hands its beans to ReportViewer, which compiles the
 * section's iReports/r-*.xml on first use and shows the filled report. Run from 003_healthengage.
 */
public class HealthRecordReportsTest {

	@Test
	public void everySectionShowsItsRecords() throws Exception {
		// Each row holds the section's file suffix, its bean and a text fragment the report must
		// contain. GregorianCalendar months start at zero, so (2020, 4, 2) is May 2 and is
		// expected as "2020/05/02".
		Object[][] sections = {
				{"contactinfo", bean("ContactInformationBean", "FirstName", "Ann", "LastName", "Lee", "PrimaryCity", "Boston"), "First name Ann"},
				{"additionalinfo", bean("AdditionalInformationBean", "Smoke", "No", "WorkHours", 40), "Work hours per week 40"},
				{"emergencycontacts", bean("EmergencyContactsBean", "Name", "Bob Lee", "Relationship", "Brother"), "Bob Lee Brother"},
				{"healthcareprovider", bean("HealthcareProviderBean", "Name", "Dr. Shaw", "Speciality", "Psychiatry"), "Dr. Shaw"},
				{"insurance", bean("InsuranceCoverageBean", "InsuranceName", "Acme Health", "MemberId", "M-17"), "Acme Health"},
				{"illnesses", bean("IllnessBean", "MainComplaint", "Flu", "Duration", 5, "DurationMeasure", "days"), "Flu 5 days"},
				{"hospitalizations", bean("HospitalizationBean", "Reason", "Appendix", "LengthOfStay", 3), "Appendix 3"},
				{"surgeries", bean("SurgerieAndProcedureBean", "Reason", "Knee", "Date", new GregorianCalendar(2020, 4, 2)), "2020/05/02 Knee"},
				{"immunizations", bean("ImmunizationBean", "Immunization", "Tetanus", "AdverseReaction", true), "Tetanus"},
				{"allergies", bean("AllergieAndDrugSensitivitieBean", "Substance", "Penicillin", "TestedByAllergist", true), "Penicillin"},
				{"familyhistory", bean("FamilyHistoryBean", "Condition", "Diabetes", "Mother", true), "Diabetes X"}};
		for (Object[] s : sections) {
			File compiled = new File("iReports/r-" + s[0] + ".jasper");
			// The return value is ignored, so a missing file is fine; the exists check below can
			// then pass only if showReport wrote the file.
			compiled.delete();
			// The bean list is a raw ArrayList of one bean, and "ann" is the user the report must
			// print as "User: ann".
			ReportViewer.showReport("./iReports/r-" + s[0] + ".jasper", new ArrayList(Arrays.asList(s[1])), "ann");
			assertTrue(s[0] + " compiled on first use", compiled.exists());
			String t = shownText();
			// The whole report text is the failure message, so a failed check shows what was
			// printed.
			assertTrue(t, t.contains("User: ann") && t.contains((String) s[2]));
		}
		// The immunizations file compiled in the loop is not deleted here, so this fill reuses it.
		assertTrue(shownTextAfter("immunizations").contains("Tetanus"));
	}

	/** The text of the report window ReportViewer opened; the window is closed. */
	static String shownText() throws Exception {
		for (Frame f : Frame.getFrames())
			if (f instanceof JasperViewer && f.isDisplayable()) {
				// The JasperPrint is two private fields deep: the JasperViewer's viewer, then that
				// viewer's jasperPrint.
				JasperPrint jp = (JasperPrint) field(field(f, "viewer"), "jasperPrint");
				// dispose runs on the Swing event thread and invokeAndWait blocks until it is
				// done. After that the frame is no longer displayable, so the next call cannot
				// find it again.
				SwingUtilities.invokeAndWait(f::dispose);
				return text(jp);
			}
		// fail throws, so the return below is not reached.
		fail("no report window");
		return null;
	}

	/** The texts of a filled report, one space between them. */
	static String text(JasperPrint jp) {
		StringBuilder sb = new StringBuilder();
		for (Object page : jp.getPages())
			for (Object e : ((JRPrintPage) page).getElements())
				if (e instanceof JRPrintText) sb.append(((JRPrintText) e).getText()).append(' ');
		// Runs of whitespace inside and between texts become one space, so a fragment like "Bob
		// Lee Brother" can match across separate text elements.
		return sb.toString().replaceAll("\\s+", " ");
	}

	/** A compiled report left from an earlier run is filled without compiling again. */
	static String shownTextAfter(String section) throws Exception {
		ReportViewer.showReport("./iReports/r-" + section + ".jasper",
				new ArrayList(Arrays.asList(bean("ImmunizationBean", "Immunization", "Tetanus"))), "ann");
		return shownText();
	}

	/** A health-record bean, its properties set through its setters. */
	static Object bean(String cls, Object... props) throws Exception {
		// The class is looked up in the beans package and needs a no-argument constructor.
		Object b = Class.forName("com.pelnotec.healthengage.healthrecord.beans." + cls).getDeclaredConstructor().newInstance();
		// props alternates name and value. The name is used as given after "set", so "WorkHours"
		// with 40 calls setWorkHours(40), and reflection unboxes the Integer. Every public
		// one-argument method with that name is called, and a name with no such method is skipped
		// without error.
		for (int i = 0; i < props.length; i += 2)
			for (Method m : b.getClass().getMethods())
				if (m.getName().equals("set" + props[i]) && m.getParameterCount() == 1) m.invoke(b, props[i + 1]);
		return b;
	}

	/**
	 * Walks from the object's runtime class up through its superclasses, makes the first declared
	 * field with this name accessible and returns its value. It throws NoSuchFieldException if no
	 * class in the chain declares it.
	 */
	static Object field(Object o, String name) throws Exception {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
			}
		throw new NoSuchFieldException(name);
	}
}
