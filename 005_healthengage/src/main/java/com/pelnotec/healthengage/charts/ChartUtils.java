/*
 * Prints one JFreeChart through a compiled JasperReports template. The date range, record count
 * and title go in as report parameters and the chart goes in as a drawable renderer. The report is
 * then filled and sent to the printer.
 */
package com.pelnotec.healthengage.charts;

import com.pelnotec.healthengage.depression.IConstants;
import com.pelnotec.healthengage.depression.UserInfoControl;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRRenderable;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.renderers.JCommonDrawableRenderer;

import org.jfree.chart.JFreeChart;

public class ChartUtils {
    public static void printSingleChart(Calendar startDate, Calendar endDate, Vector dataVector, JFreeChart chart, String chartTitle) {
        try {
            // The template path is relative to the process working directory.
            JasperReport rpt = (JasperReport) JRLoader.loadObject("./reports/singleChartReport.jasper");

            Map params = new HashMap();
            params.put("UserID", UserInfoControl.CurrentUser.getUserID());
            params.put("TodaysDate", IConstants.DATE_FORMAT.format(new Date()));
            params.put("FromDate", IConstants.DATE_FORMAT.format(startDate.getTime()));
            params.put("ToDate", IConstants.DATE_FORMAT.format(endDate.getTime()));
            // This counts every element the caller passed, including meals that the carbs chart
            // leaves out for having zero or out-of-scale values.
            params.put("TotalRecords", String.valueOf(dataVector.size()));
            params.put("ChartTitle", chartTitle);
            // The title is printed from the ChartTitle parameter instead. The caller's chart
            // object is changed, so its on-screen title is blanked too.
            chart.setTitle("");

            JRRenderable renderable = new JCommonDrawableRenderer(chart);
            params.put("chartElement", renderable);

            // All content comes from parameters. The empty data source supplies a single blank
            // record.
            JasperPrint jp = JasperFillManager.fillReport(rpt, params, new JREmptyDataSource());
            JasperPrintManager.printReport(jp, true);
        }
        catch (Exception e) {
            // Load, fill or print failures are only printed here, so the caller returns normally.
            e.printStackTrace();
        }
    }
}
