/*
 * Turns a chosen date range into a health report. setDateRange normalizes the range to whole days,
 * fetches and sorts the current user's records and maps each record to a HealthBean. It then fills
 * the compiled Jasper report with those beans and a parameter map and puts the resulting viewer
 * into this panel through changeViewer. printPanel sends that filled JasperPrint to a printer, so
 * it relies on an earlier successful setDateRange. The separate Printable path paints the panel
 * page by page; its page count comes from pos, which drawOneNote advances by 20 pixels per row.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.MedicationDefControl;
import com.pelnotec.healthengage.depression.beans.HealthBean;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.text.SimpleDateFormat;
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

public class OtherNotesPanel
    extends JPanel
    implements Printable {

    private boolean toPrinter;
    private int LeftBuffer;
    private int RightBuffer;
    private PageFormat pageFormat;
    private GregorianCalendar StartDate;
    private GregorianCalendar EndDate;
    private Vector CurrentUserSelectedRecords;
    private JPanel jasperToolbar;
    private JasperPrint jp;

    public OtherNotesPanel() {
        setLayout(null);
        setBackground(java.awt.Color.white);
        setSize(430, 270);
        LeftBuffer = 10;
        RightBuffer = 0;
        pageFormat = new java.awt.print.PageFormat();
        SymFocus aSymFocus = new SymFocus();
        this.addFocusListener(aSymFocus);
    }

    /**
     * The caller's calendars are changed too, because StartDate and EndDate hold the same objects:
     * the start moves to 00:00:00 and the end to 23:59:59 before the query and the report dates
     * use them.
     */
    public void setDateRange(GregorianCalendar start, GregorianCalendar
                             end) {

        StartDate = start;
        StartDate.set(GregorianCalendar.HOUR_OF_DAY, 0);
        StartDate.set(GregorianCalendar.MINUTE, 0);
        StartDate.set(GregorianCalendar.SECOND, 0);
        EndDate = end;
        EndDate.set(GregorianCalendar.HOUR_OF_DAY, 23);
        EndDate.set(GregorianCalendar.MINUTE, 59);
        EndDate.set(GregorianCalendar.SECOND, 59);

        // Gets the already normalized calendars, so records from any time on the first and last
        // day fall inside the range.
        CurrentUserSelectedRecords = MRecordControl.
            getCurrentUserSelectedMRecordVector(start, end);
        HelpTool.sortVector(CurrentUserSelectedRecords,
                            new MRecord(),
                            0);
        System.out.println("size of CurrentUserSelectedRecords: " +
                           CurrentUserSelectedRecords.size() +
                           "\n\n\n\n\n\n\n\n");
        allRecordsNum = CurrentUserSelectedRecords.size();
        // number of whole days between the start and end of the range
        size = (int) ( (EndDate.getTime().getTime() -
                        StartDate.getTime().getTime()) / 86400000);
        // For a range from one day to two days later, the difference is 2 days plus 86,399,000 ms,
        // which integer division truncates to 2, giving 3 slots. A single-day range gives 0 and 1
        // slot.
        NotesInEachDay = new int[size + 1];
        for (int i = 0; i < allRecordsNum; i++) {

            MRecord record = (MRecord) CurrentUserSelectedRecords.get(i);
            System.out.println("record #:" + i + record.toString());
        }

        try {
            // The report looks these keys up by name, so they have to match its parameter names.
            HashMap map = new HashMap();
            map.put("UserID", UserInfoControl.CurrentUser.getUserID());
            map.put("TodaysDate", IConstants.DATE_FORMAT.format(new Date()));
            map.put("FromDate", IConstants.DATE_FORMAT.format(start.getTime()));
            map.put("ToDate", IConstants.DATE_FORMAT.format(end.getTime()));
            map.put("TotalRecords", String.valueOf(allRecordsNum));

            ArrayList beans = new ArrayList();
            for (int i = 0; i < CurrentUserSelectedRecords.size(); i++) {

                MRecord mrec = (MRecord) CurrentUserSelectedRecords.get(i);
                HealthBean bean = new HealthBean();
                bean.setDate(IConstants.DATE_FORMAT.format(mrec.getCreateDate().
                    getTime()));
                bean.setTime(new SimpleDateFormat("hh:mm a").format(mrec.
                    getCreateDate().getTime()));

                // Blood pressure becomes one "high/low" string, so 120 and 80 give "120/80".
                bean.setBp(mrec.getBP_High() + "/" + mrec.getBP_Low());
                bean.setHr(String.valueOf(mrec.getHeartRate()));
                bean.setWeight(String.valueOf(mrec.getWeight()));
                bean.setEmotional(String.valueOf(mrec.getEmotionFeelingIndex()));
                bean.setPhysical(String.valueOf(mrec.getPhysicalFeelingIndex()));
                bean.setLifeEvent(mrec.getLifeEvent());
                beans.add(bean);

            }

            // The path is relative to the process working directory, so the application has to
            // start from the folder that holds reports.
            JasperReport report = (JasperReport) JRLoader.loadObject(
                "./reports/r_health.jasper");

            jp = JasperFillManager.fillReport(report, map,
                new JRBeanCollectionDataSource(beans));

            HealthEngageJRViewer viewer = new HealthEngageJRViewer(jp);
            jasperToolbar = viewer.getToolBar();

            this.viewer = viewer;

            // On success the panel shows only the viewer, sized 699 by 312. Any exception in this
            // block is printed, and the panel keeps what it showed before.
            changeViewer(699, 312);

        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    HealthEngageJRViewer viewer;

    /**
     * Needs the viewer built by setDateRange. Removing all children first means repeated calls
     * never stack viewers, and setting the bounds plus every size hint pins the viewer to x by y
     * under the null layout.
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

    /**
     * For example, pos 1200 gives 1200/500 + 1 = 3.
     */
    private int getTotalPage() {
        return pos / 500 + 1;
    }

    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {

        // Past the last page: end printing.
        if (pageIndex > getTotalPage()) {
            return Printable.NO_SUCH_PAGE;
        }
        Graphics2D g2 = (Graphics2D) g;
        // shift the panel up so the requested page lands in the printable area
        g2.translate(pageFormat.getImageableX(),
                     pageFormat.getImageableY() -
                     pageFormat.getImageableHeight() * pageIndex);

        RepaintManager currentManager = RepaintManager.currentManager(this);
        // Double buffering is switched off so paint draws straight onto the printer graphics, then
        // switched back on for normal screen painting.
        currentManager.setDoubleBufferingEnabled(false);
        this.paint(g2);
        currentManager.setDoubleBufferingEnabled(true);

        return Printable.PAGE_EXISTS;
    }

    int[] NotesInEachDay;
    private int days;
    int size;
    private int allRecordsNum;

    public Dimension getPreferredSize() {
        int w = 500;
        // ====== get how many medication defined for the current user ====
        int sizeOfMedDef = MedicationDefControl.CurrentUserMedicationDefVector.
            size();
        // For example, 3 medication definitions and 10 records give a height of 200 + 90 + 300 =
        // 590, with the width fixed at 500.
        int h = (200 + sizeOfMedDef * 30) +
            allRecordsNum * 30;
        System.out.println("============= getPreferredSize: " + h);
        return new Dimension(w, h);
    }

    int pos;

    public void drawOneNote(Graphics g, MRecord record) {
        SimpleDateFormat formatter1 = new SimpleDateFormat("MMM dd, yyyy");
        SimpleDateFormat formatter2 = new SimpleDateFormat("h:mm a");
        SimpleDateFormat formatter3 = new SimpleDateFormat("EEE");
        GregorianCalendar Date = record.getCreateDate();

        g.setFont(new Font("SansSerif", Font.PLAIN, 11));
        g.setColor(Color.black);
        String date = formatter1.format(Date.getTime());
        String time = formatter2.format(Date.getTime());
        String day = formatter3.format(Date.getTime());
        String BP = record.getBP_High() + "/" + record.getBP_Low();
        String HR = record.getHeartRate() + "";
        String weight = record.getWeight() + "";
        String emotional = record.getEmotionFeelingIndex() + "";
        String physical = record.getPhysicalFeelingIndex() + "";
        String lifeEvent = record.getLifeEvent();

        String period = "";
        // InPeriod 0 shows "No", and any other value shows "Yes".
        if (record.getInPeriod() == 0) {
            period = "No";
        }
        else {
            period = "Yes";
        }
        // pos grows by 20 before drawing, so each note lands one row below the previous one, and
        // getTotalPage reads this same counter.
        pos += 20;

        g.drawString(date, 0, pos);
        g.drawString(time + "(" + day + ")", 70, pos);
        g.drawString(BP, 150, pos);
        g.drawString(HR, 190, pos);
        g.drawString(weight, 215, pos);
        g.drawString(emotional, 285, pos);
        g.drawString(physical, 350, pos);
        g.drawString(lifeEvent, 390, pos);
        // The period column, at x 520, is drawn only when the current user's gender code is 1.
        if (UserInfoControl.CurrentUser.getGender() == 1) {
            g.drawString(period,
                         520, pos);
        }
    }

    public void printPanel() {
        try {
            // Passing true shows the print dialog first; any exception is reported in a Warning
            // window instead of being thrown.
            JasperPrintManager.printReport(jp, true);

        }
        catch (Exception ex) {
            Warning w = new Warning();
            w.setLabel("Can't print : " + ex.getMessage());
            w.setTitle("Error while printing.");
            w.setVisible(true);
        }
    }

    public void setToPrinter(boolean b) {
        this.toPrinter = b;
    }

    public Graphics NotesGraph;

    class SymFocus
        extends FocusAdapter {
        public void focusLost(FocusEvent event) {
            Object object = event.getSource();
            // Reacts only when focus leaves this panel itself.
            if (object == OtherNotesPanel.this)
                OtherNotesPanel_focusLost(event);
        }
    }

    void OtherNotesPanel_focusLost(FocusEvent event) {
    }

    /**
     * Returns the toolbar of the viewer built in setDateRange, or null until setDateRange or
     * setJasperToolbar sets it.
     */
    public JPanel getJasperToolbar() {
        return jasperToolbar;
    }

    public void setJasperToolbar(JPanel jasperToolbar) {
        this.jasperToolbar = jasperToolbar;
    }
}
