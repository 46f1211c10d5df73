/*
 * Builds and shows an exercise activity report for the current user over a chosen date range.
 * setDateRange makes sure food data is loaded and fetches the user's activities between the two
 * dates. It turns each activity into a report bean, fills a JasperReports template and places the
 * resulting viewer in this panel through changeViewer. printPanel sends that filled report to the
 * printer, while print and getPreferredSize let the panel itself be printed as a Printable.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.HealthEngageJRViewer;
import com.pelnotec.healthengage.depression.LoadFoodThread;
import com.pelnotec.healthengage.depression.LoginProgressDialog;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.healthrecord.beans.ActivityBean;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.RepaintManager;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

public class ActNotesPanel extends JPanel implements Printable {
    private boolean toPrinter;
    private JPanel jasperToolbar;
    private int LeftBuffer;

    private GregorianCalendar StartDate;
    private GregorianCalendar EndDate;
    private Vector CurrentUserSelectedAct;
    private int allRecordsNum;
    private JasperPrint jp;
    int[] ActInEachDay;
    int pos;
    int size;
    public Graphics NotesGraph;
    HealthEngageJRViewer viewer;

    /**
     * Layout is null, so children appear only where setBounds places them, as changeViewer does.
     */
    public ActNotesPanel() {
        super();
        setLayout(null);
        setBackground(Color.white);
        setSize(430, 270);
        LeftBuffer = 10;
    }

    public void setDateRange(GregorianCalendar G01, GregorianCalendar G02) {
        // When the food loader reports it has not finished, a LoginProgressDialog is created
        // before the rest of the method runs.
        LoadFoodThread foodTh = LoadFoodThread.getInstance();
        if (!foodTh.isLoaded())
            new LoginProgressDialog();
        FoodModule fm = new FoodModule();
        fm.init();

        // The dates are copied into new calendars, so later changes to the caller's G01 and G02
        // leave StartDate and EndDate as they are.
        StartDate = new GregorianCalendar();
        StartDate.setTime(G01.getTime());
        EndDate = new GregorianCalendar();
        EndDate.setTime(G02.getTime());
        CurrentUserSelectedAct = ActivityControl.getCurrentUserSelectedActivityVector(StartDate, EndDate);
        allRecordsNum = CurrentUserSelectedAct.size();
        // number of whole days in the range
        size = (int) ((EndDate.getTime().getTime() - StartDate.getTime().getTime()) / (1000 * 60 * 60 * 24));
        // Integer division drops partial days: a range of exactly 7 days gives size 7 and an array
        // of 8 slots, one per day counting both ends, and 7.5 days also gives 7.
        ActInEachDay = new int[size + 1];

        for (int i = 0; i < allRecordsNum; i++) {
            Activity activity = (Activity) CurrentUserSelectedAct.get(i);
        }

        try {
            HashMap params = new HashMap();
            // Keys are matched by name against the template's parameters; dates go in as text
            // formatted with IConstants.DATE_FORMAT, and the record count goes in as a String.
            params.put("UserID", UserInfoControl.CurrentUser.getUserID());
            params.put("TodaysDate", IConstants.DATE_FORMAT.format(new Date()));
            params.put("FromDate", IConstants.DATE_FORMAT.format(G01.getTime()));
            params.put("ToDate", IConstants.DATE_FORMAT.format(G02.getTime()));
            params.put("TotalRecords", String.valueOf(allRecordsNum));
            // BMR is rounded to a whole number before boxing, e.g. 1642.6 becomes 1643.
            params.put("BMR", new Integer(Math.round(UserInfoControl.CurrentUser.getBMR())));

            ArrayList col = new ArrayList();
            for (int i = 0; i < CurrentUserSelectedAct.size(); i++) {
                // Each activity becomes one row bean, built with the range bounds as well.
                col.add(ActivityBean.parseActivity((Activity) CurrentUserSelectedAct.get(i), StartDate, EndDate));
            }

            JasperReport report;
            // ActNotesType 1 picks the c template and any other value picks the e template; both
            // paths are relative to the working directory.
            if (SessionStore.ActNotesType == 1) {
                report = (JasperReport) JRLoader.loadObject("./reports/r_exercise_c.jasper");
            } else {
                report = (JasperReport) JRLoader.loadObject("./reports/r_exercise_e.jasper");
            }
            jp = JasperFillManager.fillReport(report, params, new JRBeanCollectionDataSource(col));

            HealthEngageJRViewer v = new HealthEngageJRViewer(jp);
            this.jasperToolbar = v.getToolBar();
            this.viewer = v;

            changeViewer(699, 312);

        } catch (Exception e) {
            // Any failure while loading, filling or viewing is only printed; the panel keeps its
            // previous content and viewer.
            e.printStackTrace();
        }
    }

    /**
     * Needs viewer set by a successful setDateRange. Clears all children and pins the viewer to x
     * by y at the origin, with equal preferred, minimum and maximum sizes so layouts can't resize
     * it.
     */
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

    private int getTotalPage() {
        // pos 0 gives 1 page, and pos 1200 gives 3.
        return pos / 500 + 1;
    }

    @Override
    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
        RepaintManager CM;
        if (pageIndex >= getTotalPage())
            return NO_SUCH_PAGE;

        Graphics2D g2 = (Graphics2D) g;

        // Shifting the origin up by one imageable height per page index makes each page print the
        // next slice of the panel; with height 700, page 2 starts at panel y 1400.
        g2.translate(pageFormat.getImageableX(),
                pageFormat.getImageableY() -
                        (pageFormat.getImageableHeight() * pageIndex));
        CM = RepaintManager.currentManager(this);// get the current manager
        // Double buffering is turned off so paint draws straight onto the printer graphics, then
        // turned back on.
        CM.setDoubleBufferingEnabled(false);
        this.paint(g2);
        CM.setDoubleBufferingEnabled(true);
        return Printable.PAGE_EXISTS;
    }


    public Dimension getPreferredSize() {
        int w = 500;

        // Height grows 100 pixels per record on a 1000 base: 3 records give 500 by 1300.
        int h = 1000
                + allRecordsNum * 100;

        return new Dimension(w, h);
    }

    public void printPanel() {
        try {
            // The true flag shows the print dialog first; any exception is shown to the user in a
            // Warning window with its message.
            JasperPrintManager.printReport(jp, true);
        } catch (Exception e) {
            Warning w = new Warning();
            w.setLabel("Can't print : " + e.getMessage());
            w.setTitle("Error while printing.");
            w.setVisible(true);
        }
    }

    public void setToPrinter(boolean b) {
        toPrinter = b;
    }

    public JPanel getJasperToolbar() {
        return jasperToolbar;
    }

    public void setJasperToolbar(JPanel jasperToolbar) {
        this.jasperToolbar = jasperToolbar;
    }


}
