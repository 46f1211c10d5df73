/*
 * Renders a glucose and insulin data sheet for a chosen date range as a Swing panel, and prints
 * the same drawing across pages. setDateRange must run first: it normalizes the range to whole
 * days and loads the reading and insulin vectors. It then calls calculateStat to fill the summary
 * and zone counters, and calculatePosition to give every entry a row number. paintComponent reads
 * that shared state and draws a header plus up to three sections chosen by
 * SessionStore.selectedSection. print and printPanel reuse that painting for the printer, moving
 * the origin so each page shows the next slice of the tall panel.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.Insulin;
import com.pelnotec.healthengage.comm.InsulinControl;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

public class NotesPanel extends JPanel implements Printable
{
    /**
     * When true, paintComponent drops the left margin so printed output starts at the page's
     * imageable edge; it is set only through setToPrinter.
     */
    private boolean toPrinter;
    /**
     * Left margin in pixels, applied on screen only; the constructor sets it to 10.
     */
    private int LeftBuffer;
    /**
     * Range bounds, moved by setDateRange to the first and last second of their days; the record
     * queries, calculateStat and the header all read them.
     */
    private GregorianCalendar StartDate;
    private GregorianCalendar EndDate;
    /**
     * Glucose readings in the range, cast to MRecord wherever read; index i here pairs with
     * positionM[i].
     */
    private Vector CurrentUserSelectedMRecord;

    /**
     * Insulin entries in the range, cast to Insulin wherever read; index i here pairs with
     * positionI[i].
     */
    private Vector CurrentUserSelectedInsulin;
    private Vector positionMRecord;
    private Vector positionInsulin;

    /**
     * Summary of the readings' glucose values from calculateStat; all five are zero when the range
     * has no readings.
     */
    private float high;
    private float low;
    private float average;
    private float median;
    private float sd;

    /**
     * Number of readings in each zone, judged against the current user's limits for each reading's
     * day period.
     */
    private int Test_upperRedZone;
    private int Test_upperYellowZone;
    private int Test_normalGreenZone;
    private int Test_lowerYellowZone;
    private int Test_lowerRedZone;

    /**
     * Number of distinct calendar dates with at least one reading in each zone; one date can count
     * in several zones.
     */
    private int Days_upperRedZone;
    private int Days_upperYellowZone;
    private int Days_normalGreenZone;
    private int Days_lowerYellowZone;
    private int Days_lowerRedZone;
    /**
     * Whole days in the selected range, used as the denominator of the day percentages.
     */
    private int days;
    /**
     * Readings plus insulin entries; shown in the header and used to grow the preferred height.
     */
    private int allRecordsNum;

    /**
     * 1-based row numbers from calculatePosition, newest first, forming one shared sequence across
     * readings (positionM) and insulin entries (positionI).
     */
    private int[] positionM;
    private int[] positionI;

    /** The insulin time periods in the order of CollectData05's period list: index k reads InsulinPeriods[k - 1]. */
    private static final String[] InsulinPeriods = {"Pre-Breakfast", "Pre-Lunch", "Pre-Dinner", "Bedtime", "Other"};

    /**
     * The Graphics most recently passed to paintComponent.
     */
    public Graphics NotesGraph;

    public NotesPanel()
    {
        // Absolute positioning, since every string and band is drawn at fixed pixel coordinates
        // rather than laid out as child components.
        setLayout(null );
        this.setBackground(Color.white);
        setSize(430, 270);
        LeftBuffer = 10;

        SymKey aSymKey = new SymKey();
        addKeyListener(aSymKey );
    }

    /**
     * Stores the two calendars by reference and then changes their time fields, so the caller's
     * objects end up normalized as well. Must run before the panel is painted or printed, because
     * it fills every field the drawing methods read.
     */
    public void setDateRange(GregorianCalendar rangeStart, GregorianCalendar rangeEnd)
    {
        StartDate = rangeStart;
        // Clearing hour, minute and second makes the range begin at the start of its first day;
        // milliseconds are left as they were.
        StartDate.set(Calendar.HOUR_OF_DAY, 0);
        StartDate.set(Calendar.MINUTE, 0);
        StartDate.set(Calendar.SECOND, 0);

        EndDate = rangeEnd;
        // Pushing the end to 23:59:59 lets readings made at any time on the last day fall inside
        // the query.
        EndDate.set(Calendar.HOUR_OF_DAY, 23);
        EndDate.set(Calendar.MINUTE, 59);
        EndDate.set(Calendar.SECOND, 59);

        CurrentUserSelectedMRecord = MRecordControl.getCurrentUserSelectedMRecordVector(StartDate, EndDate);
        System.out.println("size of CurrentUserSelectedMRecord: " + CurrentUserSelectedMRecord.size() );
        CurrentUserSelectedInsulin = InsulinControl.getCurrentUserSelectedInsulinVector(StartDate, EndDate);
        System.out.println("size of CurrentUserSelectedInsulin: " + CurrentUserSelectedInsulin.size() );
        // The header total includes insulin entries, while the statistics section counts readings
        // only.
        allRecordsNum = CurrentUserSelectedMRecord.size() + CurrentUserSelectedInsulin.size();
        // Both calculations read the vectors loaded above, and calculateStat also reads the
        // normalized dates, so these calls must stay after them.
        calculateStat();
        calculatePosition();
    }

    @Override
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        NotesGraph = g;
        int buffer = 0;
        int start = 110;
        int h = 55;
        // On screen the content moves right by LeftBuffer; for printing no shift is added, because
        // print has already moved the origin to the imageable area.
        if (toPrinter)
            buffer = 0;
        else
            buffer = LeftBuffer;
        // The translation stays on g for the rest of this call, so every x coordinate below is
        // measured from the margin.
        g.translate(buffer, 0);

        g.setFont(new Font("SansSerif", Font.PLAIN, 11));
        g.setColor(Color.black);
        // The generated-on date is the current date at each repaint, not a bound of the selected
        // range.
        GregorianCalendar today = new GregorianCalendar();
        Date dday = today.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
        g.drawString("Generated on:" + formatter.format(dday), 0, 20);
        g.drawString("UserID: " + UserInfoControl.CurrentUser.getUserID(), 380, 20);

        g.drawLine(0, 25, 560, 25);

        g.setFont(new Font("SansSerif", Font.BOLD, 14));
        g.setColor(new Color(0, 102, 51));
        g.drawString("HealthEngage Depression: Glucose Data Sheet", 0, 40);

        g.setFont(new Font("SansSerif", Font.BOLD, 11));
        g.setColor(Color.black);
        g.drawLine(0, 60, 560, 60);
        // toLocaleString shows the normalized times, so the end bound always reads 23:59:59.
        g.drawString("Date range : " + StartDate.getTime().toLocaleString() + " -- " + EndDate.getTime().toLocaleString(), 0, h);
        g.drawString("Records located: " + allRecordsNum, 400, h);

        g.setFont(new Font("SansSerif", Font.PLAIN, 11));
        g.drawString("Below are the glucose measurements by date and time with mealtime and events listed. Color shading over glucose", 0, start - 25);
        g.drawString("measurements designates measurements in read, yellow, or green zones.", 0, start - 10);

        g.setFont(new Font("SansSerif", Font.BOLD, 11));
        // selectedSection is read as three bits: 4 adds statistics, 2 adds zones and 1 adds the
        // record list; any value outside 1 to 7 draws only the header. Each section draws at fixed
        // offsets from its argument (zone band at +71, record band at +225), and the arguments
        // cancel those offsets to stack the bands. For 7: statistics at 110, zone band at 181,
        // record band at 335.
        switch(SessionStore.selectedSection)
        {
            case 1: drawSection3(g, start-225); break;
            case 2: drawSection2(g, start-71); break;
            // Zone band lands at 110 and its last row ends at 325 - 71 = 254; the record band
            // follows at 110 - 71 + 225 = 264.
            case 3: drawSection2(g, start-71); drawSection3(g,start-71); break;
            case 4: drawSection1(g, start); break;
            // start - 154 puts the record band at 181, directly under the statistics rows, where
            // the zone band sits in case 6.
            case 5: drawSection1(g, start); drawSection3(g, start-154); break;
            case 6: drawSection1(g, start); drawSection2(g,start); break;
            case 7: drawSection1(g, start); drawSection2(g,start); drawSection3(g,start); break;
        }
    }

    /**
     * Height is an 800-pixel base plus 25 pixels per entry, e.g. 800 + 10 * 25 = 1050 for ten
     * entries, so the panel asks for room for every record row; allRecordsNum is zero until
     * setDateRange runs.
     */
    public Dimension getPreferredSize()
    {
        int w = 500;
        int h = 800+(allRecordsNum*25);
        System.out.println("============= getPreferredSize: " + h);
        return new Dimension(w,h);
    }

    /**
     * Draws the statistics band at start with one row of values 54 pixels lower. Each value is
     * rounded with Math.round, so an average of 120.5 prints as 121. The reading count excludes
     * insulin entries.
     */
    public void drawSection1(Graphics g, int start)
    {
        g.setColor(new Color(6, 125, 69));
        g.fillRect(0, start, 560, 22);
        g.setColor(Color.white);
        g.drawString("Glucose Statistics for This Date Range:", 10, start + 14);
        g.setColor(new Color(153,153,102));
        g.drawLine(0,start,560,start);

        g.setColor(new Color(153,153,102));
        g.drawLine(0,start+21,560,start+21);

        g.setColor(Color.black);
        g.drawString("# of Readings", 20, start + 34);
        g.drawString("High", 132, start + 34);
        g.drawString("Low", 215, start + 34);
        g.drawString("Average(Mean)", 270, start + 34);
        g.drawString("Median", 375, start + 34);
        g.drawString("Standard Deviation", 430, start + 34);

        String s1 = String.valueOf(CurrentUserSelectedMRecord.size());
        String s2 = String.valueOf(Math.round(high));
        String s3 = String.valueOf(Math.round(low));
        String s4 = String.valueOf(Math.round(average));
        String s5 = String.valueOf(Math.round(median));
        String s6 = String.valueOf(Math.round(sd));

        g.drawString(s1, 50, start + 54);
        g.drawString(s2, 135, start + 54);
        g.drawString(s3, 220, start + 54);
        g.drawString(s4, 300, start + 54);
        g.drawString(s5, 387, start + 54);
        g.drawString(s6, 475, start + 54);
    }

    /**
     * Draws the zone table: the title band at start + 71 and five shaded rows 20 pixels apart,
     * from start + 115 down to start + 215. Test percentages divide by the number of readings and
     * day percentages by days; 3 of 8 readings gives 37.5, which Math.round prints as 38%.
     */
    public void drawSection2(Graphics g, int start)
    {
        g.setColor(new Color(6, 125, 69));
        g.fillRect(0, start + 71,560, 22);

        g.setColor(new Color(153,153,102));
        g.drawLine(0,start + 71,560,start + 71);

        g.setColor(new Color(153,153,102));
        g.drawLine(0,start + 92,560,start + 92);

        g.setColor(Color.white);
        g.drawString("Glucose Zones for This Date Range:", 10, start + 85);

        g.setColor(Color.black);
        g.drawString("Glucose Range Zones:", 10, start + 105);
        g.drawString("No. of Tests:", 170, start + 105);
        g.drawString("% of Tests:", 270, start + 105);
        g.drawString("No. of Days:", 370, start + 105);
        g.drawString("% of Days:", 470, start + 105);

        String ss1 = String.valueOf(Test_upperRedZone);
        // With no readings this becomes 0 * 100.0 / 0, which is NaN in double arithmetic;
        // Math.round of NaN is 0, so the column shows 0%.
        String ss2 = String.valueOf(Math.round((Test_upperRedZone*100.0/(CurrentUserSelectedMRecord.size())))) + "%";
        String ss3 = String.valueOf(Days_upperRedZone);
        String ss4 = String.valueOf(Math.round((Days_upperRedZone*100.0/days))) + "%";

        String ss5 = String.valueOf(Test_upperYellowZone);
        String ss6 = String.valueOf(Math.round((Test_upperYellowZone*100.0/(CurrentUserSelectedMRecord.size())))) + "%";
        String ss7 = String.valueOf(Days_upperYellowZone);
        String ss8 = String.valueOf(Math.round((Days_upperYellowZone*100.0/days))) + "%";

        String ss9 = String.valueOf(Test_normalGreenZone);
        String ss10 = String.valueOf(Math.round((Test_normalGreenZone*100.0/CurrentUserSelectedMRecord.size()))) + "%";
        String ss11 = String.valueOf(Days_normalGreenZone);
        String ss12 = String.valueOf(Math.round(((Days_normalGreenZone*100.0/days)))) + "%";

        String ss13 = String.valueOf(Test_lowerYellowZone);
        String ss14 = String.valueOf(Math.round((Test_lowerYellowZone*100.0/CurrentUserSelectedMRecord.size()))) + "%";
        String ss15 = String.valueOf(Days_lowerYellowZone);
        String ss16 = String.valueOf(Math.round(((Days_lowerYellowZone*100.0/days)))) + "%";

        String ss17 = String.valueOf(Test_lowerRedZone);
        String ss18 = String.valueOf(Math.round((Test_lowerRedZone*100.0/CurrentUserSelectedMRecord.size()))) + "%";
        String ss19 = String.valueOf(Days_lowerRedZone);
        String ss20 = String.valueOf(Math.round(((Days_lowerRedZone*100.0/days)))) + "%";

        // Row colors match those in drawSection3: red for the two outer zones, yellow for the two
        // middle zones and green for the normal zone.
        g.setColor(new Color(255, 97, 97));
        g.fillRect(0, start + 115, 560, 20);
        g.setColor(Color.black);
        g.drawString("Upper Red Zone:", 10, start + 129);
        g.drawString(ss1, 200, start + 129);
        g.drawString(ss2, 300, start + 129);
        g.drawString(ss3, 400, start + 129);
        g.drawString(ss4, 500, start + 129);

        g.setColor(Color.lightGray);
        g.drawLine(0, start + 139, 560, start + 139);

        g.setColor(new Color(255, 204, 51));
        g.fillRect(0, start + 135, 560, 20);
        g.setColor(Color.black);
        g.drawString("Upper Yellow Zone:", 10, start + 149);
        g.drawString(ss5, 200, start + 149);
        g.drawString(ss6, 300, start + 149);
        g.drawString(ss7, 400, start + 149);
        g.drawString(ss8, 500, start + 149);

        g.setColor(new Color(51, 204, 51));
        g.fillRect(0, start + 155, 560, 20);
        g.setColor(Color.black);
        g.drawString("Normal Green Zone:", 10, start + 169);
        g.drawString(ss9, 200, start + 169);
        g.drawString(ss10, 300, start + 169);
        g.drawString(ss11, 400, start + 169);
        g.drawString(ss12, 500, start + 169);

        g.setColor(new Color(255, 204, 51));
        g.fillRect(0, start + 175, 560, 20);
        g.setColor(Color.black);
        g.drawString("Lower Yellow Zone:", 10, start + 189);
        g.drawString(ss13, 200, start + 189);
        g.drawString(ss14, 300, start + 189);
        g.drawString(ss15, 400, start + 189);
        g.drawString(ss16, 500, start + 189);

        g.setColor(new Color(255, 97, 97));
        g.fillRect(0, start + 195, 560, 20);
        g.setColor(Color.black);
        g.drawString("Lower Red Zone:", 10, start + 209);
        g.drawString(ss17, 200, start + 209);
        g.drawString(ss18, 300, start + 209);
        g.drawString(ss19, 400, start + 209);
        g.drawString(ss20, 500, start + 209);
    }

    /**
     * Lists every reading and insulin entry under a band at start + 225. A row's baseline is start
     * + 264 plus 20 times its position from calculatePosition, so position 1 sits at start + 284.
     * Because placement comes from the position arrays, the loops may run in any order and the two
     * lists still interleave by time.
     */
    public void drawSection3(Graphics g, int start)
    {
        // section 3: Sequential Glucose Records
        g.setColor(new Color(6, 125, 69));
        g.fillRect(0, start + 225, 560, 22);

        g.setColor(new Color(153,153,102));
        g.drawLine(0,start + 225,560,start + 225);

        g.setColor(new Color(153,153,102));
        g.drawLine(0,start + 246,560,start + 246);

        g.setColor(Color.white);
        g.drawString("Sequential Glucose & Insulin(if any) Records :", 10, start + 239);

        g.setColor(Color.black);
        g.drawString("Date:", 10, start + 259);
        g.drawString("Time:", 80, start + 259);
        g.drawString("Day:", 140, start + 259);
        g.drawString("Mealtime:", 180, start + 259);
        g.drawString("Reading:", 280, start + 259);
        g.drawString("Event:", 380, start + 259);
        g.drawString("Insulin:", 470, start + 259);
        GregorianCalendar time;

        int sizeM = CurrentUserSelectedMRecord.size();
        int hight_3 = start + 264;

        // positionM must have been built from this same vector, since positionM[i] is read for
        // each index i.
        for (int i = sizeM - 1; i >= 0; i--)
        {
            MRecord record = (MRecord)CurrentUserSelectedMRecord.get(i);
            time = record.getCreateDate();
            Date D = time.getTime();
            SimpleDateFormat formatter1 = new SimpleDateFormat("MMM dd, yyyy");
            SimpleDateFormat formatter2 = new SimpleDateFormat("h:mm a");
            SimpleDateFormat formatter3 = new SimpleDateFormat("EEE");
            String r1 = formatter1.format(D);
            String r2 = formatter2.format(D);
            String r3 = formatter3.format(D);
            String r4 = record.getTimePeroidIndexInString();
            String r5 = "" + record.getGlucoseValue();
            String r6 = "" + record.getEventIndexInString();

            int hight = hight_3 + positionM[i]*20;

            // Shading uses the fixed limits 135, 121, 80 and 60, independent of the per-period
            // limits applied in calculateStat. The value is cast to int first, which truncates, so
            // 135.9 becomes 135 and is shaded Upper Y. The five branches cover every integer, so a
            // fill color is always set.
            int glucose = (int) record.getGlucoseValue();
            if ( glucose > 135 )
            {
                g.setColor(new Color(255, 97, 97));
                r5 += "(Upper R)";
            }
            else if ( ( 121 < glucose) && (glucose <= 135) )
            {
                g.setColor(new Color(255, 204, 51));
                r5 += "(Upper Y)";
            }
            else if ( ( 80 < glucose) && (glucose <= 121) )
            {
                g.setColor(new Color(51, 204, 51));
                r5 += "(G)";
            }
            else if ( ( 60 < glucose) && ( glucose <= 80) )
            {
                g.setColor(new Color(255, 204, 51));
                r5 += "(Lower Y)";
            }
            else if ( glucose <= 60 )
            {
                g.setColor(new Color(255, 97, 97));
                r5 += "(Lower R)";
            }

            // The shading spans x 175 to 465, covering the mealtime through event columns, and
            // runs from 15 pixels above the text baseline to 5 below it.
            g.fillRect(175,hight-15,290,20);
            g.setColor(Color.black);
            g.drawString(r1, 0, hight);
            g.drawString(r2, 80, hight);
            g.drawString(r3, 140, hight);
            g.drawString(r4, 180, hight);
            g.drawString(r5, 280, hight);
            g.drawString(r6, 380, hight);
            // Readings carry no insulin, so the insulin column shows a dash.
            g.drawString(" -- ", 470, hight);
            g.setColor(Color.lightGray);
            g.drawLine(175,hight+4,550,hight+4);
        }

        int sizeI = CurrentUserSelectedInsulin.size();

        for (int i = sizeI - 1; i >= 0; i--)
        {
            Insulin ins = (Insulin)CurrentUserSelectedInsulin.get(i);
            time = ins.getCreateDate();
            Date D = time.getTime();
            SimpleDateFormat formatter1 = new SimpleDateFormat("MMM dd, yyyy");
            SimpleDateFormat formatter2 = new SimpleDateFormat("h:mm a");
            SimpleDateFormat formatter3 = new SimpleDateFormat("EEE");

            String r1 = formatter1.format(D);
            String r2 = formatter2.format(D);
            String r3 = formatter3.format(D);
            // Insulin rows show the dose's time period as the mealtime and no event; the date,
            // time, period and insulin name come from the record.
            int p = ins.getTimePeriodIndex();
            // A period index outside 1 to 5, including 0, leaves the mealtime column blank instead
            // of reading outside the array.
            String r4 = (p >= 1 && p <= InsulinPeriods.length) ? InsulinPeriods[p - 1] : "";
            String r5 = "Insulin ->";
            String r6 = " -- ";
            String r7 = ins.getInsulinName();

            // Insulin rows get no shading, only the separator line under the text.
            int hight = hight_3 + positionI[i]*20;

            g.setColor(Color.black);
            g.drawString(r1, 0, hight);
            g.drawString(r2, 80, hight);
            g.drawString(r3, 140, hight);
            g.drawString(r4, 180, hight);
            g.drawString(r5, 280, hight);
            g.drawString(r6, 380, hight);
            g.drawString(r7, 470, hight);
            g.setColor(Color.lightGray);
            g.drawLine(175,hight+4,550,hight+4);
        }
    }

    /**
     * Gives each reading and insulin entry a 1-based row, newest first, across both lists
     * together. A row is 1 plus the number of entries that must come before it, found by comparing
     * millisecond timestamps pairwise, so the work grows with the square of the entry count.
     */
    public void calculatePosition()
    {
        int sizeM = CurrentUserSelectedMRecord.size();
        int sizeI = CurrentUserSelectedInsulin.size();
        long [] timeM = new long[sizeM];
        long [] timeI = new long[sizeI];
        // Fresh arrays start at zero, and the insulin tie rule below relies on that: a zero in
        // positionI means that entry has not been placed yet.
        positionM = new int[sizeM];
        positionI = new int[sizeI];

        // get all timeM
        for (int i = 0; i < sizeM; i++)
        {
            MRecord record = (MRecord)CurrentUserSelectedMRecord.get(i);
            timeM[i] = record.getCreateDate().getTime().getTime();
        }

        //get all timeI
        for (int i = 0; i < sizeI; i++)
        {
            Insulin insulin = (Insulin)CurrentUserSelectedInsulin.get(i);
            timeI[i] = insulin.getCreateDate().getTime().getTime();
        }

        //determine the possition for CurrentUserSelectedInsulin

        // calculate Insulin 's position first
        for (int i = 0; i < sizeI ; i++ )
        {
            int pos = 1;
            for (int j = 0; j <  sizeM; j++)
            {
               // compare with MRecords
                if (timeI[i] <= timeM[j])
                    pos ++;
            }
            // compare with Insulin
            for (int k = 0;  k < sizeI; k++)
            {
                if (timeI[i] < timeI[k])
                    pos ++;

                // if two insulin entries are equal in time,
                // the one whose position is already assigned goes first
                else if (timeI[i] == timeI[k])
                {
                    // Entries are placed in index order, so only those with a smaller index are
                    // nonzero here; of two insulin entries at the same time, index 0 gets row n
                    // and index 1 gets row n + 1.
                    if (i != k)
                    {
                        //if pos already assigned
                        if( (positionI[k]) != 0)
                        {
                            pos ++;
                        }
                    }
                }
            }
            positionI[i] = pos;
            System.out.println("positionI[" + i+ "]: " + positionI[i]);
        }
        //determine the possition for CurrentUserSelectedMRecord

        for (int i = 0; i < sizeM ; i++ )
        {
            int pos = 1;
            for (int j = 0; j <  sizeM; j++)
            {
               // compare with MRecords
                if (timeM[i] < timeM[j])
                    pos ++;
            }
            for (int k = 0;  k < sizeI; k++)
            {
                // compare with Insulin
                if (timeM[i] < timeI[k])
                    pos ++;
            }
            positionM[i] = pos;
            System.out.println("positionM[" + i + "]: " + positionM[i]);
        }
    }

    /**
     * Fills the statistics and zone fields from the readings. Every counter is reset first, so
     * calling it again for a new range starts from zero. Zone counts use the current user's limits
     * for each reading's day period, and day counts then count the distinct calendar dates within
     * each zone.
     */
    public void calculateStat()
    {
        int size = CurrentUserSelectedMRecord.size();
        MRecord record = new MRecord();
        float [] allValues = new float[size];
        int[] DayPeriodIndex = new int[size];

        float total = 0;

        Test_upperRedZone = 0;
        Test_upperYellowZone = 0;
        Test_normalGreenZone = 0;
        Test_lowerYellowZone = 0;
        Test_lowerRedZone = 0;

        Days_upperRedZone = 0;
        Days_upperYellowZone = 0;
        Days_normalGreenZone = 0;
        Days_lowerYellowZone = 0;
        Days_lowerRedZone = 0;

        for (int i = 0; i < size; i++)
        {
            record = (MRecord)CurrentUserSelectedMRecord.get(i);
            System.out.println("record # " + i + ": " + record.getGlucoseValue() + " " + record.getCreateDate().getTime().toString());
        }

        for (int i = 0; i < CurrentUserSelectedInsulin.size(); i++)
        {
            Insulin ins = (Insulin)CurrentUserSelectedInsulin.get(i);
            System.out.println("Insuline # " + i + ": " + ins.getInsulinName());
        }

        // high, low, average, median and sd stay zero when there are no readings.
        high = low = average = median = sd = 0;
        if (size > 0)
        {
            // Seeding high and low with the first value, rather than zero, makes both come from
            // the data itself.
            high = ((MRecord)CurrentUserSelectedMRecord.get(0)).getGlucoseValue();
            low = high;

            for (int i = 0; i < size; i++)
            {
                record = (MRecord)CurrentUserSelectedMRecord.get(i);
                allValues[i] = record.getGlucoseValue();
                // DayPeriodIndex is filled only here, inside the size > 0 branch; the zone loop
                // that reads it runs only when size is above zero as well.
                DayPeriodIndex[i] = record.getDayPeriodIndex();

                if (record.getGlucoseValue() > high)
                    high = record.getGlucoseValue();

                if (record.getGlucoseValue() < low)
                    low = record.getGlucoseValue();
                total += record.getGlucoseValue();
            }
            average = total / size;

            float tmp = 0;
            // Exchange sort into descending order, quadratic in the reading count; only the median
            // depends on this order.
            for( int i = 0; i < size-1; i++ )
            {
                for (int j = i+1; j < size; j++)
                {
                    if ( allValues[i] < allValues[j] )
                    {
                        tmp = allValues[i];
                        allValues[i] = allValues[j];
                        allValues[j] = tmp;
                    }
                }
            }
            // An odd count takes the middle value: 140, 120, 100 gives 120. An even count averages
            // the two middle values: 150, 130, 110, 90 gives (130 + 110) / 2 = 120.
            if (size % 2 != 0)
                median = allValues[size / 2];
            else
                median = ( allValues[size / 2] + allValues[size / 2 -1] ) / 2;

            float sum = 0;
            for (int i = 0; i < size; i++)
                sum += (allValues[i] - average) * (allValues[i] - average);

            // Population standard deviation, dividing by size rather than size - 1: values 100,
            // 120 and 140 average 120, their squared deviations sum to 800, and sqrt(800 / 3) is
            // about 16.33, shown as 16.
            sd = (float) Math.sqrt(sum / size);
        }

        // Each vector collects indexes into CurrentUserSelectedMRecord for the readings of one
        // zone; the day counts below walk these indexes.
        Vector urz = new Vector();
        Vector uyz = new Vector();
        Vector ngz = new Vector();
        Vector lyz = new Vector();
        Vector lrz = new Vector();


        UserInfo ui = UserInfoControl.CurrentUser;
        float[] zone = new float[4];
        // allValues was sorted in descending order above, so it is reloaded in record order.
        // From here on, allValues[i] and DayPeriodIndex[i] come from the same record.
        for (int i = 0; i < size; i++)
            allValues[i] = ((MRecord)CurrentUserSelectedMRecord.get(i)).getGlucoseValue();
        for (int i = 0; i < size; i++)
        {
            // The four limits split values into five zones: above zone[0] is upper red, then
            // (zone[1], zone[0]] upper yellow, (zone[2], zone[1]] green, (zone[3], zone[2]] lower
            // yellow, and at or below zone[3] lower red. Each range excludes its lower bound and
            // includes its upper one, so with limits 180, 140, 70 and 54 a value of 140 counts as
            // green.
            zone = ui.getGlucoseReadingZoneDef(DayPeriodIndex[i]);
            System.out.println("zone[0]: " + zone[0]);
            System.out.println("zone[1]: " + zone[1]);
            System.out.println("zone[2]: " + zone[2]);
            System.out.println("zone[3]: " + zone[3]);

            if (allValues[i] > zone[0])
            {
                Test_upperRedZone++;
                urz.add(new Integer(i));
            }
            else if ((zone[1] < allValues[i]) && (allValues[i] <= zone[0]) )
            {
                Test_upperYellowZone++;
                uyz.add(new Integer(i));
            }
            else if ((zone[2] < allValues[i]) && (allValues[i] <= zone[1]) )
            {
                Test_normalGreenZone++;
                ngz.add(new Integer(i));
            }
            else if ((zone[3] < allValues[i]) && (allValues[i] <= zone[2]) )
            {
                Test_lowerYellowZone++;
                lyz.add(new Integer(i));
            }
            else if (allValues[i] <= zone[3] )
            {
                Test_lowerRedZone++;
                lrz.add(new Integer(i));
            }
        }

        // The end bound is 23:59:59 on its day, so the difference is some number of full days plus
        // 86399 seconds. Dividing by 86400000 drops that remainder and the + 1 counts the last
        // day: bounds six days apart give 6 + 1 = 7, and a single day gives 0 + 1 = 1.
        long timeMillis = EndDate.getTime().getTime() - StartDate.getTime().getTime();
        days = (int)(timeMillis / (86400000)) + 1;
        System.out.println("timeMillis = " + timeMillis);
        System.out.println("total days between: " + days);
        for (int i = 0; i < size; i++)
        {
            MRecord mrecord = (MRecord)CurrentUserSelectedMRecord.get(i);
            long l1 = mrecord.getCreateDate().getTime().getTime() - StartDate.getTime().getTime();
            int i1 = (int) (l1 / (86400000 ));


        }

        // Counts distinct dates among upper-red readings. An entry is counted unless another entry
        // with the same year, month and day is already in savedIndex. savedIndex holds positions
        // within urz, and only positions below i can be in it yet, so each date is counted at its
        // first entry. For dates A, A, B: position 0 counts, position 1 is skipped because 0
        // shares its date and is saved, and position 2 counts, giving 2.
        Vector savedIndex = new Vector();

        System.out.println("Upper Red Zone >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        for (int i = 0; i < urz.size(); i++)
        {
            MRecord mrecord1 = (MRecord)CurrentUserSelectedMRecord.get((Integer)urz.get(i));
            boolean alreadySaved = false;

            for (int j = 0; j < urz.size(); j++)
            {
                if (i != j)
                {
                    int y1 = 0, m1 = 0, d1 = 0;
                    int y2 = 0, m2 = 0, d2 = 0;

                    // Dates are compared through each calendar's own year, month and day fields,
                    // so the time of day plays no part.
                    y1 = mrecord1.getCreateDate().get(Calendar.YEAR);
                    m1 = mrecord1.getCreateDate().get(Calendar.MONTH);
                    d1 = mrecord1.getCreateDate().get(Calendar.DAY_OF_MONTH);

                    MRecord mrecord2 = (MRecord)CurrentUserSelectedMRecord.get((Integer)urz.get(j));
                    y2 = mrecord2.getCreateDate().get(Calendar.YEAR);
                    m2 = mrecord2.getCreateDate().get(Calendar.MONTH);
                    d2 = mrecord2.getCreateDate().get(Calendar.DAY_OF_MONTH);

                    if ( (y1 == y2) && (m1 == m2) && (d1 == d2) )
                    {
                        for (int k = 0; k < savedIndex.size(); k++)
                        {
                            int tmp = (Integer)savedIndex.get(k);
                            if ( (i == tmp) || (j == tmp) )
                                alreadySaved = true;
                        }
                    }
                }
            }

            if (alreadySaved == false)
            {
                Days_upperRedZone++;
                savedIndex.add(new Integer(i));
            }
        }

        // for upper yellow level
        savedIndex = new Vector();
        System.out.println("Upper Yellow Zone >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        for (int i = 0; i < uyz.size(); i++)
        {
            MRecord mrecord1 = (MRecord)CurrentUserSelectedMRecord.get((Integer)uyz.get(i));
            boolean alreadySaved = false;

            for (int j = 0; j < uyz.size(); j++)
            {
                if (i != j)
                {
                    int y1 = 0, m1 = 0, d1 = 0;
                    int y2 = 0, m2 = 0, d2 = 0;

                    y1 = mrecord1.getCreateDate().get(Calendar.YEAR);
                    m1 = mrecord1.getCreateDate().get(Calendar.MONTH);
                    d1 = mrecord1.getCreateDate().get(Calendar.DAY_OF_MONTH);

                    MRecord mrecord2 = (MRecord)CurrentUserSelectedMRecord.get((Integer)uyz.get(j));
                    y2 = mrecord2.getCreateDate().get(Calendar.YEAR);
                    m2 = mrecord2.getCreateDate().get(Calendar.MONTH);
                    d2 = mrecord2.getCreateDate().get(Calendar.DAY_OF_MONTH);

                    if ( (y1 == y2) && (m1 == m2) && (d1 == d2) )
                    {
                        for (int k = 0; k < savedIndex.size(); k++)
                        {
                            int tmp = (Integer)savedIndex.get(k);
                            if ((i == tmp) || (j == tmp))
                                alreadySaved = true;
                        }
                    }
                }
            }

            if (alreadySaved == false)
            {
                Days_upperYellowZone++;
                savedIndex.add(new Integer(i));
            }
        }

        // for Normal Green Zone
        savedIndex = new Vector();
        System.out.println("Normal Green Zone >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        for (int i = 0; i < ngz.size(); i++)
        {
            System.out.println("ngz # " + i + ": " + (Integer)ngz.get(i));

            MRecord mrecord1 = (MRecord)CurrentUserSelectedMRecord.get((Integer)ngz.get(i));
            boolean alreadySaved = false;

            for (int j = 0; j < ngz.size(); j++)
            {
                if (i != j)
                {
                    int y1 = 0, m1 = 0, d1 = 0;
                    int y2 = 0, m2 = 0, d2 = 0;

                    y1 = mrecord1.getCreateDate().get(Calendar.YEAR);
                    m1 = mrecord1.getCreateDate().get(Calendar.MONTH);
                    d1 = mrecord1.getCreateDate().get(Calendar.DAY_OF_MONTH);

                    MRecord mrecord2 = (MRecord)CurrentUserSelectedMRecord.get((Integer)ngz.get(j));
                    y2 = mrecord2.getCreateDate().get(Calendar.YEAR);
                    m2 = mrecord2.getCreateDate().get(Calendar.MONTH);
                    d2 = mrecord2.getCreateDate().get(Calendar.DAY_OF_MONTH);

                    if ((y1 == y2) && (m1 == m2) && (d1 == d2))
                    {
                        for (int k = 0; k < savedIndex.size(); k++)
                        {
                            int tmp = (Integer)savedIndex.get(k);
                            if ( (i == tmp) || (j == tmp))
                                alreadySaved = true;
                        }
                    }
                }
            }

            if (alreadySaved == false)
            {
                Days_normalGreenZone++;
                savedIndex.add(new Integer(i));
            }
        }

        // for Lower Yellow Zone
        savedIndex = new Vector();
        System.out.println("Lower Yellow Zone >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        for (int i = 0; i < lyz.size(); i++)
        {
            MRecord mrecord1 = (MRecord)CurrentUserSelectedMRecord.get((Integer)lyz.get(i));
            boolean alreadySaved = false;

            for (int j = 0; j < lyz.size(); j++)
            {
                if (i != j)
                {
                    int y1 = 0, m1 = 0, d1 = 0;
                    int y2 = 0, m2 = 0, d2 = 0;

                    y1 = mrecord1.getCreateDate().get(Calendar.YEAR);
                    m1 = mrecord1.getCreateDate().get(Calendar.MONTH);
                    d1 = mrecord1.getCreateDate().get(Calendar.DAY_OF_MONTH);

                    MRecord mrecord2 = (MRecord)CurrentUserSelectedMRecord.get((Integer)lyz.get(j));
                    y2 = mrecord2.getCreateDate().get(Calendar.YEAR);
                    m2 = mrecord2.getCreateDate().get(Calendar.MONTH);
                    d2 = mrecord2.getCreateDate().get(Calendar.DAY_OF_MONTH);

                    if ((y1 == y2) && (m1 == m2) && (d1 == d2))
                    {
                        for (int k = 0; k < savedIndex.size(); k++)
                        {
                            int tmp = (Integer)savedIndex.get(k);
                            if ((i == tmp) || (j == tmp))
                                alreadySaved = true;
                        }
                    }
                }
            }

            if (alreadySaved == false)
            {
                Days_lowerYellowZone++;
                savedIndex.add(new Integer(i));
            }
        }

        // for Lower Red Zone
        savedIndex = new Vector();
        System.out.println("Lower Red Zone >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        for (int i = 0; i < lrz.size(); i++)
        {
            MRecord mrecord1 = (MRecord)CurrentUserSelectedMRecord.get((Integer)lrz.get(i));
            boolean alreadySaved = false;

            for (int j = 0; j < lrz.size(); j++)
            {
                if (i != j)
                {
                    int y1 = 0, m1 = 0, d1 = 0;
                    int y2 = 0, m2 = 0, d2 = 0;

                    y1 = mrecord1.getCreateDate().get(Calendar.YEAR);
                    m1 = mrecord1.getCreateDate().get(Calendar.MONTH);
                    d1 = mrecord1.getCreateDate().get(Calendar.DAY_OF_MONTH);

                    MRecord mrecord2 = (MRecord)CurrentUserSelectedMRecord.get((Integer)lrz.get(j));
                    y2 = mrecord2.getCreateDate().get(Calendar.YEAR);
                    m2 = mrecord2.getCreateDate().get(Calendar.MONTH);
                    d2 = mrecord2.getCreateDate().get(Calendar.DAY_OF_MONTH);

                    if ((y1 == y2) && (m1 == m2) && (d1 == d2))
                    {
                        for (int k = 0; k < savedIndex.size(); k++)
                        {
                            int tmp = (Integer)savedIndex.get(k);
                            if ((i == tmp) || (j == tmp))
                                alreadySaved = true;
                        }
                    }
                }
            }
            if (alreadySaved == false)
            {
                Days_lowerRedZone++;
                savedIndex.add(new Integer(i));
            }
        }
    }

    /**
     * Fixed at 3; because print tests with >, page indexes 0 through 3 exist, four pages in all,
     * whatever the content length.
     */
    private int getTotalPage()
    {
        return 3;
    }

    /**
     * The printer job calls this once per page index. Each page paints the whole panel with the
     * origin moved up by the imageable height times the page index, so page n shows the panel from
     * n times that height downward; with a height of 648, page 1 starts at panel row 648.
     */
    public int print(Graphics g, PageFormat pageFormat, int pageIndex)
    {
        if (pageIndex > getTotalPage())
            return Printable.NO_SUCH_PAGE;

        Graphics2D g2 = (Graphics2D) g;
        g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY() - (pageFormat.getImageableHeight()*pageIndex));

        // Double buffering is switched off while painting so Swing draws straight onto the printer
        // graphics rather than an offscreen image, then switched back on for screen painting.
        RepaintManager currentManager = RepaintManager.currentManager(this);
        currentManager.setDoubleBufferingEnabled(false);
        // paint reaches paintComponent, which reads toPrinter to decide whether to add the left
        // margin.
        paint(g2);
        currentManager.setDoubleBufferingEnabled(true);

        return Printable.PAGE_EXISTS;
    }

    /**
     * Shows the system print dialog and, if it is confirmed, prints through print() with a 565 by
     * 648 point imageable area inset 20 points from the top left of default-size paper. A
     * cancelled dialog prints nothing.
     */
    public void printPanel()
    {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        Paper paper = new Paper();
        paper.setImageableArea(20, 20, 565, 648);
        PageFormat format = new PageFormat();
        format.setPaper(paper);

        printJob.setPrintable(this, format);
        if (printJob.printDialog())
        {
            try
            {
                // The wait cursor shows while print runs on this thread; both the normal path and
                // the PrinterException path put back the default cursor.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                printJob.print();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
            catch (PrinterException pe)
            {
                System.out.println("Error printing: " + pe);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                JOptionPane.showMessageDialog(this, "Error printing: " + pe.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Affects only the left margin in paintComponent; the value holds until it is set again.
     */
    public void setToPrinter(boolean b)
    {
        toPrinter = b;
    }

    /**
     * Forwards key releases whose source is this panel to NotesPanel_keyReleased; releases from
     * any other source are dropped.
     */
    class SymKey extends KeyAdapter
    {
        public void keyReleased(KeyEvent event)
        {
            Object object = event.getSource();
            if (object == NotesPanel.this)
                NotesPanel_keyReleased(event);
        }

    }

    void NotesPanel_keyReleased(KeyEvent event)
    {
    }


}
