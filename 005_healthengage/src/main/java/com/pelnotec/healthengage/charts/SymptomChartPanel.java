/*
 * Draws a symptom chart: 30 labelled rows on the left, a day-number strip above and below, and a
 * 30-day grid in which a record's answers fill red cells. setChartDim splits ChartDim into four
 * rectangles, and drawChart moves the graphics origin to each one so every section draws from its
 * own (0,0). init must run before the first paint, because it creates the dates, the data vector
 * and those rectangles. setDateRange and setDataVector supply what is drawn. The static
 * SessionStore.toPrinter flag, set through setToPrinter, switches between screen and print layout,
 * and print renders page 0 through paint.
 */
package com.pelnotec.healthengage.charts;

import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.util.HelpTool;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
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

public class SymptomChartPanel extends JPanel implements Printable {

    private GregorianCalendar StartDate;
    private GregorianCalendar EndDate;
    private int totalDays;
    /**
     * Holds MRecord objects, cast back in drawRightMiddleSection; setDataVector replaces it with a
     * copy of the caller's vector.
     */
    private Vector DataVector;
    private Vector SubDataVector01;
    private Vector SubDataVector02;
    private Vector SubDataVector03;
    private Vector SubDataVector04;
    private Vector SubDataVector05;
    private Vector SubDataVector06;
    private Vector SubDataVector07;
    private Vector SubDataVector08;
    private Vector SubDataVector09;
    private Vector SubDataVector10;
    private Vector SubDataVector11;
    private Vector SubDataVector12;
    private Vector SubDataVector13;
    private Vector SubDataVector14;
    private Vector SubDataVector15;
    private Vector SubDataVector16;
    private Vector SubDataVector17;
    private Vector SubDataVector18;
    private Vector SubDataVector19;
    private Vector SubDataVector20;
    private Vector SubDataVector21;
    private Vector SubDataVector22;
    private Vector SubDataVector23;
    private Vector SubDataVector24;
    private Vector SubDataVector25;
    private Vector SubDataVector26;
    private Vector SubDataVector27;
    private Vector SubDataVector28;
    private Vector SubDataVector29;
    private Vector SubDataVector30;
    private UserInfo CurrentUser;
    /**
     * Horizontal shift applied in paintComponent: 20 on screen, 0 when printing (see
     * setToPrinter).
     */
    private int LeftBuffer;
    private Dimension ChartDim;
    /**
     * Layout from setChartDim: the left column is 30% of the width and spans the middle 80% of the
     * height. The right column is 70% wide, split into top 10%, middle 80% and bottom 10%. With
     * 500x450 the left section is (0,45,150,360) and the middle section is (150,45,350,360).
     */
    private Rectangle Rec_LeftSection;
    private Rectangle Rec_RightTopSection;
    private Rectangle Rec_RightMiddleSection;
    private Rectangle Rec_RightUnderSection;
    
    Color Color_Bar = new Color(0, 141, 207);
    Color Color_HScale = Color.lightGray;
    /**
     * Used as the fill for the off-screen image in drawChartImage.
     */
    Color Color_BackGround = new Color(224, 233, 244);

    /**
     * Must be called before the panel is painted, since the constructor leaves the dates,
     * DataVector and the section rectangles null.
     */
    public void init() {
        StartDate = new GregorianCalendar();
        EndDate = new GregorianCalendar();
        DataVector = new Vector();
        CurrentUser = new UserInfo();
        LeftBuffer = 20;
        // Same 500x450 size that setToPrinter(false) uses, so screen layout is the default.
        setChartDim(new Dimension(500, 450));
    }

    /**
     * Uses absolute positioning and does not call init, so callers must call init themselves.
     */
    public SymptomChartPanel() {
        setLayout(null);
        setBackground(Color.white);
        setSize(430, 270);
    }

    /**
     * Fixed size reported to layouts and scroll panes, independent of ChartDim.
     */
    @Override
    public Dimension getPreferredSize() {
        return new Dimension(500, 650);
    }

    /**
     * Fixed at one page; print compares pageIndex against this.
     */
    private int getTotalPage() {
        return (1);
    }

    /**
     * Paints the title, then the chart, on one Graphics whose origin is shifted step by step:
     * right by LeftBuffer (screen only), then down 15 px below the title.
     */
    @Override
    public void paintComponent(Graphics g) {

        super.paintComponent(g);
        int buffer = 0;
        // Printing sets the shift to 0 because print already moves the origin to the page's
        // imageable area.
        if (SessionStore.toPrinter) {
            buffer = 0;
        } else {
            buffer = LeftBuffer;
        }
        g.translate(buffer, 0);

        g.setFont(new Font("SansSerif", Font.BOLD, 11));
        g.setColor(Color.black);

        if (SessionStore.toPrinter) {
            // The header with the date range is drawn only for printed output.
            HelpTool.drawGraphHeader(g, StartDate, EndDate, SessionStore.toPrinter, "Depression");
        }

        g.setColor(Color.black);
        g.drawString("Symptom Chart", 0, 10);
        // The title baseline sits at y=10, so moving the origin down 15 keeps the chart's top
        // strip clear of the title text.
        g.translate(0, 15);
        drawChart(g);
    }

    /**
     * Renders the chart into an RGB image 2 px larger than ChartDim on each axis. The whole image
     * is filled with the background colour first, because a new TYPE_INT_RGB image starts black.
     */
    private BufferedImage drawChartImage() {
        BufferedImage BI = new BufferedImage((int) ChartDim.getWidth() + 2, (int) ChartDim.getHeight() + 2, BufferedImage.TYPE_INT_RGB);
        Graphics g = BI.getGraphics();
        g.setColor(Color_BackGround);
        g.fillRect(0, 0, (int) ChartDim.getWidth() + 2, (int) ChartDim.getHeight() + 2);
        drawChart(g);
        return (BI);
    }

    /**
     * Each section is drawn after translating to its rectangle's corner, and the translation is
     * undone straight afterwards. Every section therefore sees the same base origin, and the order
     * of the blocks doesn't affect positions.
     */
    private void drawChart(Graphics g) {
        // draw left table section
        int x = Rec_LeftSection.x;
        int y = Rec_LeftSection.y;
        g.translate(x, y);
        drawLeftSection(g);
        g.translate(-x, -y);
        // draw right top section
        x = Rec_RightTopSection.x;
        y = Rec_RightTopSection.y;
        g.translate(x, y);
        drawRightTopSection(g);
        g.translate(-x, -y);
        // draw right middle section
        x = Rec_RightMiddleSection.x;
        y = Rec_RightMiddleSection.y;
        g.translate(x, y);
        drawRightMiddleSection(g);
        g.translate(-x, -y);
        // draw right under section
        x = Rec_RightUnderSection.x;
        y = Rec_RightUnderSection.y;
        g.translate(x, y);
        drawRightUnderSection(g);
        g.translate(-x, -y);
        // draw top, bottom and right of right middle section
        x = Rec_RightMiddleSection.x;
        y = Rec_RightMiddleSection.y;
        g.translate(x, y);
        g.setColor(Color.black);
        g.drawLine(0, 0, Rec_RightMiddleSection.width, 0);   // top line
        g.drawLine(0, Rec_RightMiddleSection.height, Rec_RightMiddleSection.width, Rec_RightMiddleSection.height); // bottom line
        // These edges are needed because drawRightMiddleSection's grid loops stop at i<30. They
        // draw only the top and left lines of each row and column, leaving the bottom and right
        // edges open.
        g.drawLine(Rec_RightMiddleSection.width, 0, Rec_RightMiddleSection.width, Rec_RightMiddleSection.height); // right vertical line
        g.translate(-x, -y);
        if (!SessionStore.toPrinter) {
        }
    }

    /**
     * Draws 30 label rows, each areaHeight/30 tall; with the default height of 360 that is 12 px
     * per row. Row n-1 here must stay aligned with answer Qn in drawRightMiddleSection, so
     * reordering labels needs the same change there.
     */
    private void drawLeftSection(Graphics g) {
        int areaWidth = Rec_LeftSection.width;
        int areaHeight = Rec_LeftSection.height;
        float interval = (float) areaHeight / 30;
        int k = 0;

        g.setColor(Color.lightGray);
        // The loop runs 0..30 inclusive, giving 31 lines that close both the top and bottom of the
        // 30 rows.
        for (int i = 0; i <= 30; i++) {
            k = Math.round(interval * i);
            g.drawLine(0, k, areaWidth, k);
        }

        int x_buffer = 2;
        // Text baseline 9 px below each row line keeps the 9 pt label inside its 12 px row.
        int y_buffer = 9;
        int y = 0;

        g.setFont(new Font("SansSerif", Font.PLAIN, 9));
        g.setColor(Color.black);
        y = Math.round(interval * 0) + y_buffer;
        g.drawString("Swelling of the lymph nodes", x_buffer, y);
        y = Math.round(interval * 1) + y_buffer;
        g.drawString("Headache", x_buffer, y);
        y = Math.round(interval * 2) + y_buffer;
        g.drawString("Fever", x_buffer, y);
        y = Math.round(interval * 3) + y_buffer;
        g.drawString("Loss of appetite", x_buffer, y);
        y = Math.round(interval * 4) + y_buffer;
        g.drawString("Sweating", x_buffer, y);
        y = Math.round(interval * 5) + y_buffer;
        g.drawString("Skin rash", x_buffer, y);
        y = Math.round(interval * 6) + y_buffer;
        g.drawString("Depression", x_buffer, y);
        y = Math.round(interval * 7) + y_buffer;
        g.drawString("Anxiety about the future", x_buffer, y);
        y = Math.round(interval * 8) + y_buffer;
        g.drawString("Diarrhea", x_buffer, y);
        y = Math.round(interval * 9) + y_buffer;
        g.drawString("Weight loss", x_buffer, y);
        y = Math.round(interval * 10) + y_buffer;
        g.drawString("Fatigue", x_buffer, y);
        y = Math.round(interval * 11) + y_buffer;
        g.drawString("Memory loss", x_buffer, y);
        y = Math.round(interval * 12) + y_buffer;
        g.drawString("Confusion", x_buffer, y);
        y = Math.round(interval * 13) + y_buffer;
        g.drawString("Behavioral changes", x_buffer, y);
        y = Math.round(interval * 14) + y_buffer;
        g.drawString("Inflammation of the eye", x_buffer, y);
        y = Math.round(interval * 15) + y_buffer;
        g.drawString("Coughing", x_buffer, y);
        y = Math.round(interval * 16) + y_buffer;
        g.drawString("Uncoordinated walking and loss of balance", x_buffer, y);
        y = Math.round(interval * 17) + y_buffer;
        g.drawString("Chills", x_buffer, y);
        y = Math.round(interval * 18) + y_buffer;
        g.drawString("Night sweats", x_buffer, y);
        y = Math.round(interval * 19) + y_buffer;
        g.drawString("Abdominal pain", x_buffer, y);
        y = Math.round(interval * 20) + y_buffer;
        g.drawString("Excessive bruising and bleeding", x_buffer, y);
        y = Math.round(interval * 21) + y_buffer;
        g.drawString("Skin lesions", x_buffer, y);
        y = Math.round(interval * 22) + y_buffer;
        g.drawString("Nausea", x_buffer, y);
        y = Math.round(interval * 23) + y_buffer;
        g.drawString("Vomiting", x_buffer, y);
        y = Math.round(interval * 24) + y_buffer;
        g.drawString("Upset stomach", x_buffer, y);
        y = Math.round(interval * 25) + y_buffer;
        g.drawString("Frenquent urination", x_buffer, y);
        y = Math.round(interval * 26) + y_buffer;
        g.drawString("Tingling", x_buffer, y);
        y = Math.round(interval * 27) + y_buffer;
        g.drawString("Leg cramps", x_buffer, y);
        y = Math.round(interval * 28) + y_buffer;
        g.drawString("Numbness of the lips", x_buffer, y);
        y = Math.round(interval * 29) + y_buffer;
        g.drawString("Slow healing of cuts & bruises", x_buffer, y);
    }

    /**
     * Draws the formatted "start - end" date text near the top, then a 12 px strip at the bottom
     * with one tick per column and the day of month for each of the 30 columns.
     */
    private void drawRightTopSection(Graphics g) {
        int areaWidth = Rec_RightTopSection.width;
        int areaHeight = Rec_RightTopSection.height;
        g.setFont(new Font("SansSerif", Font.BOLD, 10));
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
        Date date = StartDate.getTime();
        String S01 = formatter.format(date);
        date = EndDate.getTime();
        String S02 = formatter.format(date);
        String S03 = S01 + " - " + S02;
        // The x offset of 60 roughly centres the range text over the grid width; it is not
        // measured from the font.
        g.drawString(S03, areaWidth / 2 - 60, 20);

        float interval_v = (float) areaHeight / 30;
        float interval_h = (float) areaWidth / 30;
        g.setColor(Color.gray);
        g.drawLine(0, areaHeight - 12, areaWidth, areaHeight - 12);
        g.drawLine(0, areaHeight, areaWidth, areaHeight);

        int x = 0;
        int y = 0;
        GregorianCalendar G = null;
        int year = StartDate.get(Calendar.YEAR);
        int month = StartDate.get(Calendar.MONTH);
        int day = StartDate.get(Calendar.DAY_OF_MONTH);

        g.setFont(new Font("SansSerif", Font.PLAIN, 8));
        // There are 31 ticks (i up to 30) but only 30 labels, because the last tick closes the
        // final column.
        for (int i = 0; i <= 30; i++) {
            x = Math.round(interval_h * i);
            g.setColor(Color.lightGray);
            g.drawLine(x, areaHeight - 12, x, areaHeight);
            if (i < 30) {
                // GregorianCalendar is lenient by default, so a day past month end rolls over. For
                // example, a start of Jan 25 with i=10 gives day 35, which becomes Feb 4 and is
                // labelled "04".
                G = new GregorianCalendar(year, month, day + i);
                int j = G.get(Calendar.DAY_OF_MONTH);
                String S = "" + j;
                if (j < 10) {
                    S = "0" + S;
                }
                g.setColor(Color.black);
                g.drawString(S, x + 2, areaHeight - 2);
            }
        }

    }

    /**
     * Plots each record as a column of red cells. The column comes from the record's day offset
     * from StartDate, and a cell in row n-1 is filled when getQn() returns exactly 1. Any other
     * value leaves that cell empty.
     */
    private void drawRightMiddleSection(Graphics g) {
        int areaWidth = Rec_RightMiddleSection.width;
        int areaHeight = Rec_RightMiddleSection.height;
        float interval_v = (float) areaHeight / 30;
        float interval_h = (float) areaWidth / 30;
        MRecord CurrentRecord = null;
        GregorianCalendar CurrentDate = null;

        int StartDayOfYear = StartDate.get(Calendar.DAY_OF_YEAR);
        int StartYear = StartDate.get(Calendar.YEAR);
        // Cell size is the rounded grid step; with width 350 the step is 11.67 px, so blocks are
        // 12 px wide. A column starting at a fractional x may therefore overlap its neighbour by a
        // pixel.
        int blockWidth = Math.round(interval_h);
        int blockHeight = Math.round(interval_v);
        int x = 0;
        int y = 0;
        int t = 0;

        // One colour is set before the loop, so every filled cell is red.
        g.setColor(Color.red);
        for (int i = 0; i < DataVector.size(); i++) {
            CurrentRecord = (MRecord) DataVector.elementAt(i);
            CurrentDate = CurrentRecord.getCreateDate();
            int CurrentDayOfYear = CurrentDate.get(Calendar.DAY_OF_YEAR);
            int CurrentYear = CurrentDate.get(Calendar.YEAR);
            // The day offset is the day-of-year difference plus 365 per year of difference. For a
            // start on day 100 and a record on day 103 of the same year, days=3. For a start on
            // Dec 30 (day 364) and a record on Jan 2 (day 2) of the next year, 2-364+365=3. There
            // is no check that days falls within 0..29, so the cell's x follows the offset
            // directly.
            int days = (CurrentDayOfYear - StartDayOfYear) + (365 * (CurrentYear - StartYear));
            // For days=3 and interval_h=11.67, x=round(35.0)=35.
            x = Math.round(interval_h * days);
            t = CurrentRecord.getQ1();
            if (t == 1) {
                y = Math.round(interval_v * 0);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ1();
            if (t == 1) {
                y = Math.round(interval_v * 0);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ2();
            if (t == 1) {
                y = Math.round(interval_v * 1);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ3();
            if (t == 1) {
                y = Math.round(interval_v * 2);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ4();
            if (t == 1) {
                y = Math.round(interval_v * 3);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ5();
            if (t == 1) {
                y = Math.round(interval_v * 4);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ6();
            if (t == 1) {
                y = Math.round(interval_v * 5);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ7();
            if (t == 1) {
                y = Math.round(interval_v * 6);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ8();
            if (t == 1) {
                y = Math.round(interval_v * 7);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ9();
            if (t == 1) {
                y = Math.round(interval_v * 8);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ10();
            if (t == 1) {
                y = Math.round(interval_v * 9);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ11();
            if (t == 1) {
                y = Math.round(interval_v * 10);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ12();
            if (t == 1) {
                y = Math.round(interval_v * 11);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ13();
            if (t == 1) {
                y = Math.round(interval_v * 12);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ14();
            if (t == 1) {
                y = Math.round(interval_v * 13);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ15();
            if (t == 1) {
                y = Math.round(interval_v * 14);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ15();
            if (t == 1) {
                y = Math.round(interval_v * 14);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ16();
            if (t == 1) {
                y = Math.round(interval_v * 15);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ17();
            if (t == 1) {
                y = Math.round(interval_v * 16);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ18();
            if (t == 1) {
                y = Math.round(interval_v * 17);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ19();
            if (t == 1) {
                y = Math.round(interval_v * 18);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ20();
            if (t == 1) {
                y = Math.round(interval_v * 19);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ21();
            if (t == 1) {
                y = Math.round(interval_v * 20);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ22();
            if (t == 1) {
                y = Math.round(interval_v * 21);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ23();
            if (t == 1) {
                y = Math.round(interval_v * 22);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ24();
            if (t == 1) {
                y = Math.round(interval_v * 23);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ25();
            if (t == 1) {
                y = Math.round(interval_v * 24);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ26();
            if (t == 1) {
                y = Math.round(interval_v * 25);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ27();
            if (t == 1) {
                y = Math.round(interval_v * 26);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ28();
            if (t == 1) {
                y = Math.round(interval_v * 27);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ29();
            if (t == 1) {
                y = Math.round(interval_v * 28);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
            t = CurrentRecord.getQ30();
            if (t == 1) {
                y = Math.round(interval_v * 29);
                g.fillRect(x, y, blockWidth, blockHeight);
            }
        }

        // Grid lines are drawn after the cells so they outline each filled block.
        g.setColor(Color.gray);
        x = 0;
        y = 0;
        for (int i = 0; i < 30; i++) {
            y = Math.round(interval_v * i);
            g.drawLine(0, y, areaWidth, y);
        }
        for (int i = 0; i < 30; i++) {
            x = Math.round(interval_h * i);
            g.drawLine(x, 0, x, areaHeight);
        }

    }

    /**
     * Same day-number strip as the bottom of drawRightTopSection, but placed at the top of its own
     * rectangle: lines at y=0 and y=12, text baseline at 10, and no range text.
     */
    private void drawRightUnderSection(Graphics g) {
        int areaWidth = Rec_RightUnderSection.width;
        int areaHeight = Rec_RightUnderSection.height;
        float interval_v = (float) areaHeight / 30;
        float interval_h = (float) areaWidth / 30;

        g.setColor(Color.gray);
        g.drawLine(0, 12, areaWidth, 12);
        g.drawLine(0, 0, areaWidth, 0);

        int x = 0;
        int y = 0;
        GregorianCalendar G = null;
        int year = StartDate.get(Calendar.YEAR);
        int month = StartDate.get(Calendar.MONTH);
        int day = StartDate.get(Calendar.DAY_OF_MONTH);

        g.setFont(new Font("SansSerif", Font.PLAIN, 8));
        for (int i = 0; i <= 30; i++) {
            x = Math.round(interval_h * i);
            g.setColor(Color.lightGray);
            g.drawLine(x, 12, x, 0);
            if (i < 30) {
                G = new GregorianCalendar(year, month, day + i);
                int j = G.get(Calendar.DAY_OF_MONTH);
                String S = "" + j;
                if (j < 10) {
                    S = "0" + S;
                }
                g.setColor(Color.black);
                g.drawString(S, x + 2, 10);
            }
        }

    }

    /**
     * Shows the system print dialog and prints only if the user confirms; cancelling does nothing.
     * A wait cursor is shown during printing and restored on both success and failure. A failure
     * is also written to standard output and reported in an error dialog.
     */
    public void printPanel() {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        // Printing calls back into print(Graphics, PageFormat, int) below for each page index.
        printJob.setPrintable(this);
        if (printJob.printDialog()) {
            try {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                printJob.print();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            } catch (PrinterException pe) {
                System.out.println("Error printing: " + pe);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                JOptionPane.showMessageDialog(this, "Error printing: " + pe.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Draws the whole panel onto the printer's Graphics, using paint so paintComponent runs with
     * its print-mode branches. Call setToPrinter(true) beforehand to get the print layout and
     * header, since both depend on the shared flag.
     */
    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
        // Only index 0 reports PAGE_EXISTS, since the check is greater or equal to the page count
        // of 1.
        if (pageIndex >= getTotalPage()) {
            return Printable.NO_SUCH_PAGE;
        }

        Graphics2D g2 = (Graphics2D) g;
        // Moves the origin to the printable area. The page term shifts later pages up by whole
        // page heights, and for the only page, index 0, it is zero.
        g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY() - pageFormat.getImageableHeight() * pageIndex);
        RepaintManager currentManager = RepaintManager.currentManager(this);
        // Double buffering is turned off so painting goes straight to the printer graphics rather
        // than through Swing's screen buffer, and it is turned back on right after.
        currentManager.setDoubleBufferingEnabled(false);
        paint(g2);
        currentManager.setDoubleBufferingEnabled(true);

        return Printable.PAGE_EXISTS;
    }

    /**
     * Writes the static SessionStore.toPrinter flag, which paintComponent and drawChart read on
     * every paint. The print layout uses a narrower 465 px chart with no left shift, while the
     * screen layout restores 500 px and a 20 px shift. Both branches rebuild the section
     * rectangles through setChartDim.
     */
    public void setToPrinter(boolean b) {
        SessionStore.toPrinter = b;
        if (SessionStore.toPrinter) {
            setChartDim(new Dimension(465, 450));
            LeftBuffer = 0;
        } else {
            setChartDim(new Dimension(500, 450));
            LeftBuffer = 20;
        }
    }

    /**
     * A null size is ignored, and the previous ChartDim and rectangles stay in use.
     */
    private void setChartDim(Dimension Dim) {
        if (Dim == null) {
            return;
        }
        ChartDim = Dim;
        // The right sections start at 30% of the width and the left section begins at 10% of the
        // height. Because of this, the label rows line up with the grid rows. With 465x450: left
        // (0,45,140,360), middle (140,45,326,360).
        Rec_LeftSection = new Rectangle(0, (int) Math.round(ChartDim.getHeight() * 0.10), (int) Math.round(ChartDim.getWidth() * 0.30), (int) Math.round(ChartDim.getHeight() * 0.80));
        Rec_RightTopSection = new Rectangle((int) Math.round(ChartDim.getWidth() * 0.30), 0, (int) Math.round(ChartDim.getWidth() * 0.70), (int) Math.round(ChartDim.getHeight() * 0.10));
        Rec_RightMiddleSection = new Rectangle((int) Math.round(ChartDim.getWidth() * 0.30), (int) Math.round(ChartDim.getHeight() * 0.10), (int) Math.round(ChartDim.getWidth() * 0.70), (int) Math.round(ChartDim.getHeight() * 0.80));
        Rec_RightUnderSection = new Rectangle((int) Math.round(ChartDim.getWidth() * 0.30), (int) Math.round(ChartDim.getHeight() * 0.90), (int) Math.round(ChartDim.getWidth() * 0.70), (int) Math.round(ChartDim.getHeight() * 0.10));
    }

    /**
     * Keeps the caller's calendar objects themselves and changes their time fields in place, so
     * the caller sees StartDate set to 00:00:00 and EndDate to 23:59:59. Milliseconds are left as
     * they were.
     */
    public void setDateRange(GregorianCalendar G01, GregorianCalendar G02) {
        StartDate = G01;
        StartDate.set(Calendar.HOUR_OF_DAY, 0);
        StartDate.set(Calendar.MINUTE, 0);
        StartDate.set(Calendar.SECOND, 0);
        EndDate = G02;
        EndDate.set(Calendar.HOUR_OF_DAY, 23);
        EndDate.set(Calendar.MINUTE, 59);
        EndDate.set(Calendar.SECOND, 59);
        // Computes the span in seconds with one extra second removed from the start. For Jan 1
        // 00:00:00 to Jan 30 23:59:59 this gives 2592000-2=2591998.
        long interval = (EndDate.getTime().getTime() - (StartDate.getTime().getTime() + 1000)) / 1000;
        // interval is a long, so the two /60 steps truncate: 2591998 becomes 43199 and then 719.
        // Only /24.0 is floating point, giving 29.96, which rounds to 30.
        totalDays = (int) Math.round(interval / 60 / 60 / 24.0);
    }

    public void setUserInfo(UserInfo User) {
        CurrentUser = User;
    }

    /**
     * Stores a copy of the vector so later adds or removes on the caller's vector don't change the
     * chart. The copy holds the same MRecord objects, and a null argument throws
     * NullPointerException.
     */
    public void setDataVector(Vector V) {
        DataVector = (Vector) V.clone();
        processDataSource();
    }

    private void processDataSource() {
    }

}
