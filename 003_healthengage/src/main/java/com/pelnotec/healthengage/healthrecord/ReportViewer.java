package com.pelnotec.healthengage.healthrecord;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

/**
 * This class fills a jasper report with the given beans and shows it in a
 * viewer, compiling the report from its xml file first if needed.
 */
public class ReportViewer {

	/**
	 * Returns with no window when beans is null. The compiled report is reportPath; its xml source
	 * is expected at the same path with ".jasper" replaced by ".xml".
	 */
	public static void showReport(String reportPath, Collection beans,
			String userId) {
		if (beans == null)
			return;
		try {
			BeanCollectionDataSource aRD = new BeanCollectionDataSource(beans);

			HashMap map = new HashMap();
			map.put("UserID", userId);
			map.put("TodaysDate", IHealthRecordConstants.DATE_FORMAT.format(new Date()));

			// reportPath must contain ".jasper", otherwise lastIndexOf gives -1 and substring
			// throws StringIndexOutOfBoundsException, which the JRException handler does not
			// catch. Example: "r/a.jasper" gives "r/a.xml".
			String xmlPath = reportPath.substring(0, reportPath
					.lastIndexOf(".jasper"))
					+ ".xml";

			FileInputStream is = null;
			JasperPrint JRP = null;

			// The streams only test whether each file exists; a missing file leaves its stream
			// null.
			try {
				is = new FileInputStream(xmlPath);
			} catch (FileNotFoundException e) {
			}
			FileInputStream jis = null;
			try {
				jis = new FileInputStream(reportPath);
			} catch (Exception e) {
			}

			// if only the xml report exists then compile it first
			if (jis == null && is != null) {
				JasperManager.compileReportToFile(xmlPath, reportPath);
				JRP = JasperFillManager.fillReport(reportPath, map, aRD);
			} else if (jis != null) {
				JRP = JasperFillManager.fillReport(reportPath, map, aRD);
			}

			// JRP stays null when neither file exists, and then nothing is shown.
			if (JRP != null) {
				JasperViewer aJV = new JasperViewer(JRP, false);
				aJV.setVisible(true);
			}

		} catch (JRException ex) {
			// Report errors are only printed; the caller gets no signal.
			System.out.println("ReportViewer :" + ex);
		}
	}
}
