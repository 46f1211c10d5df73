/*
 * Builds a Jasper medication report for a date range and shows it in an embedded viewer.
 * setDateRange gathers the rows, fills r_medication.jasper with them and with header parameters,
 * and replaces the panel's content with the viewer. printPanel and getJasperToolbar use the report
 * and toolbar from the last setDateRange that succeeded.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.HealthEngageJRViewer;
import com.pelnotec.healthengage.depression.IConstants;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.comm.MedicationControl;
import com.pelnotec.healthengage.comm.MedicationDefControl;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JPanel;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

/**
 * Medication report: the doses taken in the date range (SessionStore.MedicationRecords) and the
 * medications prescribed (SessionStore.MedicationDef), one report row each, in the Jasper viewer.
 */
public class MedNotesPanel extends JPanel {

	/** Frequency units in the order CollectData06 stores them (code 1 is "per hour"). */
	private static final String[] FqUnitNames = {"per hour", "per day", "per week", "as needed"};

	private JPanel jasperToolbar;
	private JasperPrint jp;
	/**
	 * Row count from the last setDateRange; it sets getPreferredSize and the TotalRecords
	 * parameter.
	 */
	private int allRecordsNum;
	HealthEngageJRViewer viewer;

	public MedNotesPanel() {
		setLayout(null);
		setBackground(Color.white);
		setSize(430, 270);
	}

	public void setDateRange(GregorianCalendar G01, GregorianCalendar G02) {
		// The query gets new calendars holding the same instants; G01 and G02 themselves only feed
		// the FromDate and ToDate header strings.
		GregorianCalendar StartDate = new GregorianCalendar();
		StartDate.setTime(G01.getTime());
		GregorianCalendar EndDate = new GregorianCalendar();
		EndDate.setTime(G02.getTime());

		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy  hh:mm aaa");
		ArrayList rows = new ArrayList();
		// Each section is included only when its flag equals 1; with both flags off the report is
		// filled with no rows and TotalRecords is "0".
		if (SessionStore.MedicationRecords == 1) {
			Vector V = MedicationControl.getCurrentUserSelectedMedicationVector(StartDate, EndDate);
			HelpTool.sortVector(V, new Medication(), 1);
			for (int i = 0; i < V.size(); i++) {
				Medication med = (Medication) V.elementAt(i);
				rows.add(row("Taken", formatter.format(med.getCreateDate().getTime()), med, ""));
			}
		}
		if (SessionStore.MedicationDef == 1) {
			SimpleDateFormat dayFormatter = new SimpleDateFormat("MMM dd, yyyy");
			Vector V = MedicationDefControl.CurrentUserMedicationDefVector;
			for (int i = 0; i < V.size(); i++) {
				Medication med = (Medication) V.elementAt(i);
				String date = med.getDispenseDate() == null ? "" : dayFormatter.format(med.getDispenseDate().getTime());
				// Example: fqQty 2 with fqUnit 2 gives "2 per day"; a unit outside 1 to 4 gives
				// the quantity followed by a space and no name.
				String frequency = med.getFqQty() + " " + nameOf(FqUnitNames, med.getFqUnit() - 1);
				rows.add(row("Prescribed", date, med, frequency));
			}
		}
		allRecordsNum = rows.size();

		try {
			HashMap parameters = new HashMap();
			parameters.put("UserID", UserInfoControl.CurrentUser.getUserID());
			parameters.put("TodaysDate", IConstants.DATE_FORMAT.format(new Date()));
			parameters.put("FromDate", IConstants.DATE_FORMAT.format(G01.getTime()));
			parameters.put("ToDate", IConstants.DATE_FORMAT.format(G02.getTime()));
			parameters.put("TotalRecords", String.valueOf(allRecordsNum));

			// The path is relative to the process working directory. Any failure while loading,
			// filling or building the viewer is only printed, and jp, viewer and the toolbar keep
			// what the previous call left.
			JasperReport report = (JasperReport) JRLoader.loadObject("./reports/r_medication.jasper");
			jp = JasperFillManager.fillReport(report, parameters, new JRMapCollectionDataSource(rows));
			viewer = new HealthEngageJRViewer(jp);
			jasperToolbar = viewer.getToolBar();
			// The viewer gets a fixed 699 by 312 size, whatever the number of rows.
			changeViewer(699, 312);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** One report row: the fields Section, Date, Medication, Dosage and Frequency. */
	private static HashMap row(String section, String date, Medication med, String frequency) {
		HashMap row = new HashMap();
		row.put("Section", section);
		row.put("Date", date);
		row.put("Medication", med.getMedicationName());
		row.put("Dosage", med.getDosageQty() + " " + med.getDosageUnitInString());
		row.put("Frequency", frequency);
		return row;
	}

	/**
	 * Returns an empty string for an index outside the array instead of throwing.
	 */
	private static String nameOf(String[] names, int index) {
		if (index < 0 || index >= names.length)
			return "";
		return names[index];
	}

	/** Shows only the viewer, pinned to x by y. */
	public void changeViewer(int x, int y) {
		this.removeAll();
		this.add(viewer);
		viewer.setBounds(0, 0, x, y);
		viewer.setSize(x, y);
		viewer.setPreferredSize(new Dimension(x, y));
		viewer.setMaximumSize(new Dimension(x, y));
		viewer.setMinimumSize(new Dimension(x, y));
		viewer.setOpaque(true);
		viewer.repaint();
	}

	public Dimension getPreferredSize() {
		// Grows by 100 pixels per row; 5 rows, for example, give 500 by 1500.
		return new Dimension(500, 1000 + allRecordsNum * 100);
	}

	public void printPanel() {
		try {
			// The true flag shows the print dialog first; a failure is reported in a Warning
			// dialog.
			JasperPrintManager.printReport(jp, true);
		} catch (Exception e) {
			Warning w = new Warning();
			w.setLabel("Can't print : " + e.getMessage());
			w.setTitle("Error while printing.");
			w.setVisible(true);
		}
	}

	public JPanel getJasperToolbar() {
		return jasperToolbar;
	}
}
