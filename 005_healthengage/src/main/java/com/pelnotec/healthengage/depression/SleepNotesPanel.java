/*
 * Builds a printable sleep report for a chosen date range and shows it in an embedded report
 * viewer. setDateRange copies the dates and fetches the range's sleep records from SleepControl.
 * It then counts records per day into SleepInEachDay through calculatePosition. For each day that
 * has records, it fetches them again and turns each one into a SleepBean. Those beans and a
 * parameter map fill the compiled Jasper report, which is shown by changeViewer and printed by
 * printPanel. drawOneDayNotes and print paint a hand-drawn table instead, moving the shared
 * vertical cursor pos as they go.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.Sleep;
import com.pelnotec.healthengage.comm.SleepControl;
import com.pelnotec.healthengage.depression.beans.SleepBean;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.RepaintManager;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

public class SleepNotesPanel extends JPanel implements Printable {
    private boolean toPrinter;

    /**
     * Left margin in pixels: paintMultiLineString uses it as the x of wrapped lines and subtracts
     * it in its wrap test.
     */
    private int LeftBuffer;

    /**
     * Subtracted from the wrap width, and used as the x of lines that end at an explicit newline.
     */
    private int RightBuffer;

    /**
     * Default page format whose imageable width sets the wrap width in paintMultiLineString.
     */
    private PageFormat pageFormat;

    private GregorianCalendar StartDate;

    private GregorianCalendar EndDate;

    /**
     * Every record of the selected range, replaced on each setDateRange call.
     */
    private java.util.Vector CurrentUserSelectedSleepVector;

    private JPanel jasperToolbar;

    /**
     * Filled report; set to null when loading or filling fails.
     */
    private JasperPrint jp;

    private int days;

    /**
     * Record count of the whole range; it sets the height returned by getPreferredSize.
     */
    private int allRecordsNum;

    /**
     * Index 0 is StartDate's day and the last index is EndDate's day; each slot holds that day's
     * record count.
     */
    int[] SleepInEachDay;

    /**
     * Vertical drawing cursor in pixels; the shown code only ever adds to it, and getTotalPage
     * derives a page count from it.
     */
    int pos;

    /**
     * Whole days in the range, set in setDateRange; the loops that read it expect it to be set
     * before they run.
     */
    int size;

    /**
     * Hour offset passed to every SleepControl query: indexes below 7 give 0, and index 10 gives
     * 4.
     */
    int sleepHours;

    public Graphics NotesGraph;

    HealthEngageJRViewer viewer;

    /**
     * Null layout, so the viewer is placed only by the explicit bounds set in changeViewer.
     */
    public SleepNotesPanel() {

        setLayout(null);
        setBackground(Color.white);
        setSize(430, 270);

        LeftBuffer = 10;
        RightBuffer = 0;
        pageFormat = new PageFormat();

        CurrentUserSelectedSleepVector = new Vector();

    }

    /**
     * Copies both dates into fresh calendars so later changes to the caller's calendars do not
     * affect this panel; neither argument may be null.
     */
    public void setDateRange(GregorianCalendar G01, GregorianCalendar G02) {

        StartDate = new GregorianCalendar();
        StartDate.setTime(G01.getTime());
        EndDate = new GregorianCalendar();
        EndDate.setTime(G02.getTime());

        if (SessionStore.SleepTimeIndex < 7) {
            sleepHours = 0;
        } else {
            sleepHours = SessionStore.SleepTimeIndex - 6;
        }

        CurrentUserSelectedSleepVector = SleepControl.getCurrentUserSelectedSleepVector02(StartDate, EndDate,
                sleepHours);
        System.out.println("size of CurrentUserSelectedSleepVector: " + CurrentUserSelectedSleepVector.size() + "\n\n\n"
                + "\n\n\n" + "\n\n");

        // If EndDate is more than a day before StartDate, size + 1 below is negative and the array
        // allocation throws outside the try block.
        allRecordsNum = CurrentUserSelectedSleepVector.size();

        // Whole days between the two local clock times, truncated. For example, midnight on the 1st to
        // midnight on the 3rd gives 2, and the array gets 3 slots so both end days are counted.
        size = (int) ((EndDate.getTime().getTime() + EndDate.get(Calendar.ZONE_OFFSET) + EndDate.get(Calendar.DST_OFFSET)
                - StartDate.getTime().getTime() - StartDate.get(Calendar.ZONE_OFFSET) - StartDate.get(Calendar.DST_OFFSET))
                / (1000 * 60 * 60 * 24));
        SleepInEachDay = new int[size + 1];
        // Must come after size and SleepInEachDay are set, because it fills one slot per day.
        calculatePosition();

        Sleep sleep;
        for (int i = 0; i < allRecordsNum; i++) {

            sleep = (Sleep) CurrentUserSelectedSleepVector.get(i);
            System.out.println("Sleep #:" + i + sleep.toString());

        }

        try {

            // Report parameters; the keys must match the parameter names in the compiled report.
            // TotalRecords is the range-wide count, as text.
            Map map = new HashMap();
            map.put("UserID", UserInfoControl.CurrentUser.getUserID());
            map.put("TodaysDate", IConstants.DATE_FORMAT.format(new Date()));
            map.put("FromDate", IConstants.DATE_FORMAT.format(G01.getTime()));
            map.put("ToDate", IConstants.DATE_FORMAT.format(G02.getTime()));
            map.put("TotalRecords", String.valueOf(allRecordsNum));

            List beans = new ArrayList();

            // Day fields are stepped by incrementing date. The lenient GregorianCalendar
            // constructor rolls an overflow into the next month, so January with date 32 becomes
            // February 1.
            int year = StartDate.get(Calendar.YEAR);
            int month = StartDate.get(Calendar.MONTH);
            int date = StartDate.get(Calendar.DATE);

            // The loop condition reads the field size, because the local size declared further
            // down is scoped to the if block.
            for (int i = 0; i <= size; i++) {
                // Days with no records produce no beans, so they are absent from the report.
                if (SleepInEachDay[i] > 0) {
                    GregorianCalendar today = new GregorianCalendar(year, month, date);
                    int totalDuration = 0;
                    int nightDuration = 0;
                    int napDuration = 0;
                    int dayDuration = 0;
                    if (SessionStore.SleepTimeIndex < 7) {
                        sleepHours = 0;
                    } else {
                        sleepHours = SessionStore.SleepTimeIndex - 6;
                    }
                    // The same day is passed as both start and end, the same query
                    // calculatePosition used, so the count matches the beans built here.
                    Vector CurrentUserSelectedSleep = SleepControl.getCurrentUserSelectedSleepVector02(today,
                            (GregorianCalendar) today.clone(), sleepHours);
                    int size = CurrentUserSelectedSleep.size();
                    sleep = null;
                    SimpleDateFormat formatter2 = new SimpleDateFormat("MMM dd, yyyy hh:mm aaa");
                    GregorianCalendar start = new GregorianCalendar();
                    GregorianCalendar end = new GregorianCalendar();
                    // After the loop this holds the last bean added, which is why the day totals
                    // land on the day's final row. If the re-query returns nothing, the totals go
                    // onto a bean that is never added.
                    SleepBean bean = new SleepBean();

                    for (int k = 0; k < size; k++) {

                        bean = new SleepBean();
                        sleep = (Sleep) CurrentUserSelectedSleep.get(k);
                        start = sleep.getCreateDate();
                        end = sleep.getEndDate();
                        String startDay = formatter2.format(start.getTime());
                        String endDay = formatter2.format(end.getTime());
                        String type = sleep.getSleepTypeInString();
                        String quality = sleep.getSleepScoreInString();
                        String duration = sleep.getDurationString();
                        totalDuration += sleep.getDuration();
                        // Type 0 counts as night sleep and type 1 as a nap; any other type adds
                        // only to the day total.
                        if (sleep.getSleepType() == 0)
                            nightDuration += sleep.getDuration();
                        else if (sleep.getSleepType() == 1)
                            napDuration += sleep.getDuration();

                        bean.setDate(IConstants.DATE_FORMAT.format(sleep.getCreateDate().getTime()));
                        bean.setDay(new SimpleDateFormat("EEEE").format(sleep.getCreateDate().getTime()));
                        bean.setStartDateTime(startDay);
                        bean.setEndDateTime(endDay);
                        bean.setType(type);
                        bean.setQuality(quality);
                        bean.setDuration(duration);

                        beans.add(bean);

                    }

                    // Day totals go on the last bean of the day
                    int hours = nightDuration / (3600 * 1000);
                    // Milliseconds become whole hours plus leftover whole minutes, and seconds are
                    // dropped. For example, 27,000,000 ms gives 7 hrs and 1,800,000 ms left over,
                    // which is 30 min.
                    int minutes = nightDuration % (3600 * 1000) / 1000 / 60;
                    bean.setNightSleepTotal(new StringBuffer().append(hours).append(" hrs  ").append(minutes)
                            .append(" min").toString());
                    hours = napDuration / (3600 * 1000);
                    minutes = napDuration % (3600 * 1000) / 1000 / 60;
                    bean.setNapTotal(new StringBuffer().append(hours).append(" hrs  ").append(minutes).append(" min")
                            .toString());
                    hours = totalDuration / (3600 * 1000);
                    minutes = totalDuration % (3600 * 1000) / 1000 / 60;
                    bean.setDayTotal(new StringBuffer().append(hours).append(" hrs  ").append(minutes).append(" min")
                            .toString());

                }

                // Runs for empty days too, so the date stays aligned with index i.
                date++;
            }

            // The relative path resolves against the process's working directory.
            JasperReport report = (JasperReport) JRLoader.loadObject("./reports/r_sleep.jasper");
            // The bean data source reads each SleepBean's properties by name for the report's
            // fields.
            jp = JasperFillManager.fillReport(report, map, new JRBeanCollectionDataSource(beans));

            HealthEngageJRViewer viewer = new HealthEngageJRViewer(jp);
            jasperToolbar = viewer.getToolBar();

            this.viewer = viewer;

            changeViewer(699, 312);

        } catch (Exception e) {
            e.printStackTrace();
            jp = null;
            removeAll();
            repaint();
            Warning loadts = new Warning();
            loadts.setLabel("Can't load report : " + e.getMessage());
            loadts.setTitle("Error while loading report.");
            loadts.setVisible(true);
        }

    }

    /**
     * Removes all children first so that repeated date-range changes replace the viewer instead of
     * stacking copies. This needs viewer to have been set by a successful setDateRange.
     */
    public void changeViewer(int x, int y) {

        removeAll();
        add(viewer);
        viewer.setBounds(0, 0, x, y);
        viewer.setSize(x, y);
        viewer.setPreferredSize(new Dimension(x, y));
        viewer.setMaximumSize(new Dimension(x, y));
        viewer.setMinimumSize(new Dimension(x, y));
        viewer.setOpaque(true);
        viewer.repaint();
    }

    /**
     * One page per 500 pixels of cursor, rounded up by the +1. For example, pos 1200 gives 3.
     */
    private int getTotalPage() {
        return pos / 500 + 1;
    }

    /**
     * pageIndex is zero-based, and NO_SUCH_PAGE is returned only once it exceeds getTotalPage.
     * With a total of 3, indexes 0 through 3 all report a page.
     */
    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {

        if (pageIndex > getTotalPage()) {
            return Printable.NO_SUCH_PAGE;
        }

        Graphics2D g2 = (Graphics2D) g;
        // Shifts the panel up by one imageable height per page, so each page shows the next band.
        // With a 648-point height, page 2 moves up 1296 points.
        g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY() - pageFormat.getImageableHeight()
                * pageIndex);

        RepaintManager currentManager = RepaintManager.currentManager(this);
        // Double buffering is turned off while painting so the drawing goes straight to the
        // printer's Graphics, and it is turned back on afterwards.
        currentManager.setDoubleBufferingEnabled(false);
        paint(g2);
        currentManager.setDoubleBufferingEnabled(true);

        return Printable.PAGE_EXISTS;

    }

    /**
     * Height grows by 300 pixels per record in the whole range. For example, 4 records give 1300.
     */
    public Dimension getPreferredSize() {
        int w = 550;
        int h = 100 + allRecordsNum * 300;
        System.out.println("============= getPreferredSize: " + h);
        return new Dimension(w, h);
    }

    /**
     * Draws one day as a table: a date heading, column titles, one row per record, night and nap
     * totals, and a shaded day-total band. pos rises by 144 plus 15 per record, so 2 records add
     * 174.
     */
    public void drawOneDayNotes(Graphics g, GregorianCalendar today) {

        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy - EEEEEEEE");
        long totalDuration = 0;
        long nightDuration = 0;
        long napDuration = 0;

        g.setFont(new Font("SansSerif", Font.BOLD, 12));
        g.setColor(new Color(8, 72, 196));
        pos += 15;
        String dateString = formatter.format(today.getTime());
        String s1 = "Total Sleep: ";
        g.drawString(dateString, 10, pos);
        pos += 15;
        g.setColor(new Color(230, 230, 195));
        // Shaded strip behind the column titles, which are drawn 15 pixels lower.
        g.fillRect(0, pos, 560, 22);
        g.setColor(new Color(153, 153, 102));
        g.drawLine(0, pos, 560, pos);
        pos += 15;

        g.setColor(Color.black);
        g.setFont(new Font("SansSerif", Font.BOLD, 11));
        g.drawString("Start Date/Time:", 10, pos);
        g.drawString("End Date/Time", 150, pos);
        g.drawString("Type", 290, pos);
        g.drawString("Quality", 370, pos);
        g.drawString("Duration", 480, pos);

        g.setColor(new Color(153, 153, 102));
        pos += 7;
        g.drawLine(0, pos, 560, pos);
        if (SessionStore.SleepTimeIndex < 7) {
            sleepHours = 0;
        } else {
            sleepHours = SessionStore.SleepTimeIndex - 6;
        }
        // Same one-day query as setDateRange, so the rows match that day's report beans.
        Vector CurrentUserSelectedSleep = SleepControl.getCurrentUserSelectedSleepVector02(today,
                (GregorianCalendar) today.clone(), sleepHours);
        int size = CurrentUserSelectedSleep.size();
        Sleep sleep = null;
        SimpleDateFormat formatter2 = new SimpleDateFormat("MMM dd, yyyy hh:mm aaa");
        GregorianCalendar start = new GregorianCalendar();
        GregorianCalendar end = new GregorianCalendar();

        for (int i = 0; i < size; i++) {

            pos += 15;
            sleep = (Sleep) CurrentUserSelectedSleep.get(i);
            start = sleep.getCreateDate();
            end = sleep.getEndDate();
            String startDay = formatter2.format(start.getTime());
            String endDay = formatter2.format(end.getTime());
            String type = sleep.getSleepTypeInString();
            String quality = sleep.getSleepScoreInString();
            String duration = sleep.getDurationString();
            totalDuration += sleep.getDuration();
            if (sleep.getSleepType() == 0)
                nightDuration += sleep.getDuration();
            else if (sleep.getSleepType() == 1)
                napDuration += sleep.getDuration();

            g.setColor(Color.black);
            g.drawString(startDay, 10, pos);
            g.drawString(endDay, 150, pos);
            g.drawString(type, 290, pos);
            g.drawString(quality, 370, pos);
            g.drawString(duration, 480, pos);
        }

        pos += 10;
        g.drawLine(0, pos, 560, pos);

        // Durations are accumulated as long here, and the hours and minutes are narrowed to int
        // after dividing.
        int hours = (int) (nightDuration / (3600 * 1000));
        int minutes = (int) (nightDuration % (3600 * 1000) / 1000 / 60);
        pos += 20;
        g.drawString("Night Sleep Total: ", 350, pos);
        g.drawString(
                new StringBuffer().append(hours).append(" hrs  ").append(minutes).append(" min").toString(),
                480, pos);

        hours = (int) (napDuration / (3600 * 1000));
        minutes = (int) (napDuration % (3600 * 1000) / 1000 / 60);

        pos += 20;
        g.drawString("Nap Total: ", 392, pos);
        g.drawString(
                new StringBuffer().append(hours).append(" hrs  ").append(minutes).append(" min").toString(),
                480, pos);

        pos += 20;
        g.setColor(new Color(195, 210, 230));
        g.fillRect(0, pos, 560, 22);
        g.setColor(new Color(153, 153, 102));
        g.drawLine(0, pos, 560, pos);

        hours = (int) (totalDuration / (3600 * 1000));
        minutes = (int) (totalDuration % (3600 * 1000) / 1000 / 60);

        pos += 15;
        g.setColor(Color.black);
        g.drawString("DAY TOTAL:", 380, pos);
        g.drawString(
                new StringBuffer().append(hours).append(" hrs  ").append(minutes).append(" min").toString(),
                480, pos);

        g.setColor(new Color(153, 153, 102));
        pos += 7;
        g.drawLine(0, pos, 560, pos);

    }

    /**
     * Draws Str wrapped to the page width and returns the y of the last line drawn. A null or
     * empty string draws "None" and returns the cursor unchanged.
     */
    private int paintMultiLineString(Graphics g, String Str, int Cursor_Y) {

        Font font = new Font("SansSerif", Font.PLAIN, 11);
        g.setFont(font);
        g.setColor(Color.black);
        FontMetrics metrics = getFontMetrics(font);

        // Replaced with a fresh default format on every call, so the wrap width always comes from
        // the default page.
        pageFormat = new PageFormat();

        int t;
        int f;

        if (Str != null && !Str.equals("")) {
            int currentLineWidth = 0;
            String currentLineString = "";
            char c;
            for (t = 0; t < Str.length(); t++) {
                c = Str.charAt(t);
                // A tab adds eight spaces, counted as eight dash widths. Because the next test is
                // not an else, the tab character itself is then appended as well.
                if (c == '\t') {
                    currentLineString = new StringBuffer().append(currentLineString).append("        ").toString();
                    currentLineWidth = currentLineWidth + 8 * metrics.charWidth('-');
                }
                // A newline flushes the line at RightBuffer rather than LeftBuffer and moves down
                // 12 pixels.
                if (c == '\n') {
                    g.drawString(currentLineString, RightBuffer, Cursor_Y);
                    Cursor_Y += 12;
                    currentLineString = "";
                    currentLineWidth = 0;
                } else {
                    currentLineString = new StringBuffer().append(currentLineString).append(Str.charAt(t)).toString();
                    currentLineWidth += metrics.charWidth(Str.charAt(t));
                    // Wraps once the line reaches 1.2 times the imageable width minus both
                    // buffers.
                    if (LeftBuffer + currentLineWidth >= pageFormat.getImageableWidth() * 1.2 - LeftBuffer
                            - RightBuffer) {
                        // When the overflowing character is whitespace, the whole line is drawn,
                        // including that character.
                        if (Character.isWhitespace(Str.charAt(t))) {
                            g.drawString(currentLineString, LeftBuffer, Cursor_Y);
                        } else {
                            // Wrap at the last space and re-read the rest of the word
                            f = currentLineString.lastIndexOf(' ');
                            if (f >= 0) {
                                g.drawString(currentLineString.substring(0, f), LeftBuffer, Cursor_Y);
                                // Rewinds t so the loop's increment resumes just after the space.
                                // For "abc de" ending at t, f is 3 and t becomes t-2, so the next
                                // pass reads 'd'.
                                t = t - currentLineString.length() + f + 1;
                            }
                        }
                        Cursor_Y += 12;
                        currentLineString = "";
                        currentLineWidth = 0;
                    }
                }
                // The last character flushes whatever remains, since no newline follows it.
                if (t == Str.length() - 1) {
                    g.drawString(currentLineString, LeftBuffer, Cursor_Y);
                }
            }
            return Cursor_Y;
        } else {
            g.drawString("None", LeftBuffer, Cursor_Y);
            return Cursor_Y;
        }
    }

    /**
     * Cuts notes into 80-character chunks joined by newlines. Length 170 gives two full chunks
     * plus a 10-character tail; length exactly 160 ends with a trailing newline. A null argument
     * throws.
     */
    public String processNoets(String notes) {

        String processedNotes = "";
        int length = notes.length();
        System.out.println("length = " + length);
        int lines = 0;
        if (length > 80) {

            lines = length / 80;

            System.out.println("lines = " + lines);
            for (int i = 0; i < lines; i++) {
                processedNotes += notes.substring(i * 80, 80 * (i + 1)) + "\n";
            }
            processedNotes += notes.substring(lines * 80);
        } else
            processedNotes = notes;

        return processedNotes;

    }

    // Counts the sleep records for each day of the selected range
    public void calculatePosition() {
        // Runs one query per day, size + 1 in all, using the same day for start and end.
        int year = StartDate.get(Calendar.YEAR);
        int month = StartDate.get(Calendar.MONTH);
        int date = StartDate.get(Calendar.DATE);
        Vector CurrentDaySelectedSleep = null;
        GregorianCalendar today1;
        GregorianCalendar today2;

        for (int i = 0; i <= size; i++) {
            today1 = new GregorianCalendar(year, month, date);
            today2 = new GregorianCalendar(year, month, date);
            // Recomputed on every pass from SessionStore, so a change to SleepTimeIndex during the
            // loop is picked up.
            if (SessionStore.SleepTimeIndex < 7) {
                sleepHours = 0;
            } else {
                sleepHours = SessionStore.SleepTimeIndex - 6;
            }
            CurrentDaySelectedSleep = SleepControl.getCurrentUserSelectedSleepVector02(today1, today2, sleepHours);
            SleepInEachDay[i] = CurrentDaySelectedSleep.size();
            date++;
        }

    }

    /**
     * The true argument asks JasperReports to show the print dialog; any exception is reported in
     * a warning dialog.
     */
    public void printPanel() {
        try {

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

    /**
     * Set only after a successful setDateRange; before that it returns null.
     */
    public JPanel getJasperToolbar() {
        return jasperToolbar;
    }

    public void setJasperToolbar(JPanel jasperToolbar) {
        this.jasperToolbar = jasperToolbar;
    }
}
