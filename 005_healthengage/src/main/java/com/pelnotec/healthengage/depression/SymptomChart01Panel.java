/*
 * Draws a day-by-symptom grid: each row is a symptom from the vector given to setDataVector, each
 * column is one day between the dates given to setDateRange, and a red cell marks each day a
 * matching symptom was recorded. Both setters must run before the first paint, because drawing
 * reads the dates, totalDays and the row vector without null checks. paintComponent and print both
 * lead into drawChart, which writes the date-range caption, then the filled cells, then the grid
 * lines and labels over them. The layout sizes are static, and setToPrinter rewrites chartWidth
 * and leftBuffer, so switching to printer mode narrows the chart for every instance.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.UserQuestion;
import com.pelnotec.healthengage.comm.UserQuestionControl;
import com.pelnotec.healthengage.util.HelpTool;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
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

public class SymptomChart01Panel extends JPanel implements Printable {

    /**
     * Set to midnight by setDateRange; its year, month and day anchor every column.
     */
    private GregorianCalendar startDate;

    /**
     * Set to 23:59:59 of the last day; used for the caption and for totalDays.
     */
    private GregorianCalendar endDate;

    /**
     * Number of day columns; setDateRange gives 1 for a range that starts and ends on the same
     * day.
     */
    private int totalDays;

    /**
     * Symptom definitions whose order fixes the row order; drawDataBlock matches recorded names
     * against these.
     */
    private Vector dataVector;

    private UserInfo currentUser;

    /**
     * Static, so setToPrinter's change to 433 also resizes every other instance.
     */
    private static int chartWidth = 600;

    private static int chartTopBuffer = 20;

    private static int leftBuffer = 20;

    /**
     * Width of the name column; the day columns share what is left of chartWidth.
     */
    private static int leftColumnWidth = 150;

    /**
     * Height of every row, including the day-number rows at the top and bottom.
     */
    private static int rowHeight = 18;

    private static Color colorDataBlock = Color.RED;   

    /**
     * Creates a new SymptomChart01Panel object.
     */
    public SymptomChart01Panel() {
        setLayout(null);
        setBackground(Color.WHITE);
        getInsets();
        setSize(430, 270);
    }

    /**
     * Height grows by one row height per symptom row plus the two header rows.
     */
    @Override
    public Dimension getPreferredSize() {
        int w = chartWidth;
        int h = chartTopBuffer + 30;
        // A null vector still reserves the two day-number rows; with 3 symptoms rows is 5 and h is
        // 20 + 30 + 90 + 50 = 190.
        int rows = (dataVector == null ? 0 : dataVector.size()) + 1 + 1;
        h = h + (rows * rowHeight) + 50;
        return new Dimension(w, h);
    }

    private int getTotalPage() {
        return 1;
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        int buffer = 0;
        // On screen the chart is shifted right by leftBuffer; the printed page starts at the left
        // edge and gets the shared graph header instead.
        if (SessionStore.toPrinter) {
            buffer = 0;
        } else {
            buffer = leftBuffer;
        }
        g.translate(buffer, 0);

        if (SessionStore.toPrinter) {
            HelpTool.drawGraphHeader(g, startDate, endDate, SessionStore.toPrinter, "Depression");
        }

        g.setColor(Color.BLACK);
        g.setFont(new Font("SansSerif", Font.BOLD, 11));
        g.drawString("Symptom Chart", 0, 10);

        
        // Moves below the title; drawChart shifts another 20, so the caption baseline lands at y
        // 20 and the grid top at y 40.
        g.translate(0, 20);
        drawChart(g);

    }

    private BufferedImage drawChartImage() {
        // Renders the chart off screen at the preferred size plus a 2-pixel margin on white,
        // without the title or the screen offset.
        BufferedImage bi = new BufferedImage(getPreferredSize().width + 2, getPreferredSize().height + 2, BufferedImage.TYPE_INT_RGB);
        Graphics g = bi.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, getPreferredSize().width + 2, getPreferredSize().height + 2);

        drawChart(g);
        return bi;
    }

    private void drawChart(Graphics g) {

        g.setFont(new Font("SansSerif", Font.BOLD, 10));

        // The caption joins the first and last day as two "MMM dd, yyyy" strings and starts 60
        // pixels left of mid-width.
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
        Date date = startDate.getTime();
        String S01 = formatter.format(date);
        date = endDate.getTime();
        String S02 = formatter.format(date);
        String S03 = S01 + " - " + S02;
        g.drawString(S03, chartWidth / 2 - 60, 0);

        // Cells are filled before the grid so the black lines stay visible on top of the red
        // blocks.
        g.translate(0, 20);
        drawDataBlock(g);
        drawGrid_and_Labels(g);

       

    }

    private void drawGrid_and_Labels(Graphics g) {
        Vector v = dataVector;

        int totalRows = v.size() + 1 + 1; //column labels header + total rows
        // Example: 30 days in the 600-pixel screen chart give (600 - 150) / 30 = 15 pixels per
        // day; the width stays fractional and each edge is rounded on its own, so rounding error
        // does not build up across columns.
        float dataBlockWidth = 1.0f * (chartWidth - leftColumnWidth)
                / totalDays; //Chart width divided by the number of days.
        g.setColor(Color.BLACK);

        //draw horizontal lines 
        int x0 = 0;
        int x1 = chartWidth;
        int y0;
        int y1;
        int y = 0;
        UserQuestion tempQ = null;

        // Lines run from i = 0 to totalRows inclusive, one more than the row count; a label drawn
        // at line i sits 5 pixels above it, in the band that drawDataBlock fills for symptom i -
        // 2.
        for (int i = 0; i <= totalRows; i++) {
            y = i * rowHeight;
            if (i >= 2 && i <= totalRows - 1) {
                tempQ = (UserQuestion) v.elementAt(i - 2);
                String S = tempQ.getQuestionName();
                // Names longer than 20 characters are cut to their first 20.
                if (S.length() > 20) {
                    S = S.substring(0, 20);
                }
                g.drawString(S, x0 + 5, y - 5);
            }

            g.drawLine(x0, y, x1, y);
        }

        g.setColor(Color.BLACK);
        g.setFont(new Font("SansSerif", Font.PLAIN, 9));
        //draw vertical lines.
        y0 = 0;
        y1 = totalRows * rowHeight;
        int x = 0;
        GregorianCalendar G = null;

        int year = startDate.get(Calendar.YEAR);
        int month = startDate.get(Calendar.MONTH);
        int day = startDate.get(Calendar.DAY_OF_MONTH);

        // The border at x 0 closes the name column on the left; the loop then draws totalDays + 1
        // day boundaries starting at leftColumnWidth.
        g.drawLine(x, y0, x, y1);

        for (int k = 0; k <= totalDays; k++) {
            x = leftColumnWidth + Math.round(k * dataBlockWidth);
            g.drawLine(x, y0, x, y1);
            //show number of day #
            if (k < totalDays) {

                // GregorianCalendar is lenient by default, so day + k rolls over month and year
                // ends; for example, a start on the 30th of a 31-day month labels k = 3 as 02.
                G = new GregorianCalendar(year, month, day + k);
                int j = G.get(Calendar.DAY_OF_MONTH);

                String S = "" + j;
                if (j < 10) {
                    S = "0" + S;
                }
                // Each day number is printed twice, once in the top row and once in the bottom
                // row.
                g.drawString(S, x + 3, rowHeight - 5);
                g.drawString(S, x + 3, (rowHeight * totalRows) - 5);
            }
        }
    }

    public void drawDataBlock(Graphics g) {
        GregorianCalendar G = null;
        int year = startDate.get(Calendar.YEAR);
        int month = startDate.get(Calendar.MONTH);
        int day = startDate.get(Calendar.DAY_OF_MONTH);

        float dataBlockWidth = 1.0f * (chartWidth - leftColumnWidth)
                / totalDays; //Chart width divided by the number of days.

        Vector symptomDefV = dataVector;

        int x = 0;
        int y = 0;

        // Each day is rebuilt at midnight from the start date's fields, with the same lenient
        // rollover as the labels.
        for (int i = 0; i < totalDays; i++) {
            G = new GregorianCalendar(year, month, day + i);
            x = leftColumnWidth + Math.round(i * dataBlockWidth);

            // One query per visible day, with the same day calendar passed as both bounds.
            Vector V = UserQuestionControl.getCurrentUserSelectedSymptomQuestionVector(
                            G, G);

            UserQuestion tempQ = null;
            String tempQName = null;

            for (int j = 0; j < V.size(); j++) {
                tempQ = (UserQuestion) V.elementAt(j);
                tempQName = tempQ.getQuestionName();
                for (int k = 0; k < symptomDefV.size(); k++) {
                    // Names are compared trimmed and case-insensitively; a record matching several
                    // definitions fills each matching row, and repeated records on one day repaint
                    // the same cell.
                    if (tempQName.trim().equalsIgnoreCase(((UserQuestion) symptomDefV.elementAt(k)).getQuestionName()
                                    .trim())) {
                        // Uses row k + 1 because row 0 holds the day numbers.
                        y = (k + 1) * rowHeight;
                        g.setColor(SymptomChart01Panel.colorDataBlock);
                        g.fillRect(x, y, Math.round(dataBlockWidth), rowHeight);
                    }
                }
            }
        }
    }

    private void drawRightMiddleSection(Graphics g) {
        
    }

    public void printPanel() {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        printJob.setPrintable(this);

        // Prints only if the user confirms the platform print dialog; the wait cursor is reset
        // both after success and after a PrinterException, which is also shown in a dialog.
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
     * Used to print report.
     *
     * @param g GraphicsObject
     * @param pageFormat PageFormat
     * @param pageIndex int
     *
     * @return int
     */
    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {

        // Only page indices below getTotalPage count as existing.
        if (pageIndex >= getTotalPage()) {
            return NO_SUCH_PAGE;
        }

        // Moves the origin to the printable area; with a single page, pageIndex is 0 and the
        // vertical page offset is zero.
        Graphics2D g2 = (Graphics2D) g;
        g2.translate(pageFormat.getImageableX(),
                     pageFormat.getImageableY()
                             - (pageFormat.getImageableHeight() * pageIndex));

        // Double buffering is switched off during paint so Swing draws straight onto the printer
        // graphics, then switched back on for screen painting.
        RepaintManager currentManager = RepaintManager.currentManager(this);
        currentManager.setDoubleBufferingEnabled(false);
        paint(g2);
        currentManager.setDoubleBufferingEnabled(true);
        return PAGE_EXISTS;
    }

    public void setToPrinter(boolean b) {
        // Writes the shared SessionStore flag that paintComponent reads, along with the static
        // sizes, so the change affects every instance.
        SessionStore.toPrinter = b;
        if (SessionStore.toPrinter) {
            chartWidth = 433;
            leftBuffer = 0;
        } else {
            chartWidth = 600;
            leftBuffer = 20;
        }
    }

    public void setDateRange(GregorianCalendar G01, GregorianCalendar G02) {
        startDate = new GregorianCalendar();
        startDate.setTime(G01.getTime());
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);

        endDate = new GregorianCalendar();
        endDate.setTime(G02.getTime());
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.SECOND, 59);

        // Start is midnight and end is 23:59:59, one second short of whole days, and another
        // second is subtracted; the integer divisions then truncate to whole hours before dividing
        // by 24.0. A single day gives 86,398,000 ms, 23 hours, 0.958, which rounds to 1; a
        // seven-day range gives 167 hours, which rounds to 7.
        long l = endDate.getTime().getTime()
                -(startDate.getTime().getTime() + 1000);
        totalDays = (int) Math.round(l / 1000 / 60 / 60 / 24.0);
    }

    public void setUserInfo(UserInfo User) {
        this.currentUser = User;
    }

    public void setDataVector(Vector V) {
        // Stores a copy so later changes to the caller's vector do not change the rows;
        // Vector.clone is shallow, so the elements themselves are shared.
        dataVector = (Vector) V.clone();

    }

	/**
	 * Resets both dates to the current moment without recomputing totalDays, so setDateRange is
	 * still needed before drawing.
	 */
	public void init() {
        startDate = new GregorianCalendar();
        endDate = new GregorianCalendar();
    }

}
