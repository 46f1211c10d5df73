/*
 * Builds glucose histograms from a vector of MRecord readings, either as JFreeChart bar charts
 * placed in this panel or, through drawChartImage and drawChart, as hand-drawn columns on an
 * image. Callers set the date range, data vector and draw flags, then call processDataSource,
 * which splits the readings by getDayPeriodIndex into per-period vectors and, since freechart is
 * true, replaces the panel's children with one chart per enabled period, each filled by fill. The
 * binning in fill and drawDataSection reads the bin width and count cap from SessionStore and the
 * glucose unit from UserInfoControl.CurrentUser, so those must be set before either runs.
 * printPanel hands the built charts to a JasperReports report, while print renders the panel
 * itself through the AWT Printable interface.
 */
package com.pelnotec.healthengage.charts;

import com.pelnotec.healthengage.depression.IConstants;
import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.RepaintManager;

import net.sf.jasperreports.engine.JRRenderable;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.renderers.JCommonDrawableRenderer;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * The geometry fields (ChartDim and the three rectangles) start null because the constructor does
 * not call init, so init or setToPrinter must run before any hand-drawing method, and init or the
 * setters must run before printPanel reads the dates and data vector.
 */
public class HistogramChartPanel extends JPanel implements Printable {
    /**
     * Set by setDateRange to the first and last second of the chosen days; printPanel formats only
     * their dates into report parameters.
     */
    private GregorianCalendar StartDate;
    private GregorianCalendar EndDate;
    /**
     * Holds a shallow copy made by setDataVector; every per-period vector is filtered from it, and
     * Data_EntireDay refers to it directly.
     */
    private Vector DataVector;
    private UserInfo CurrentUser;
    /**
     * Each flag decides whether processDataSource rebuilds the matching period vector, and the
     * flags checked in its chart section also decide which charts are added.
     */
    private boolean drawPreBreakfast;
    private boolean drawPostBreakfast;
    private boolean drawPreLunch;
    private boolean drawPostLunch;
    private boolean drawPreDinner;
    private boolean drawPostDinner;
    private boolean drawBedtime;
    private boolean drawOvernight;
    private boolean drawEntireDay;

    /**
     * Per-period subsets of DataVector, matched on getDayPeriodIndex 1 to 8 in declaration order;
     * a vector keeps its earlier contents when its flag is off, because processDataSource replaces
     * only the vectors whose flag is set.
     */
    private Vector Data_PreBreakfast;
    private Vector Data_PostBreakfast;
    private Vector Data_PreLunch;
    private Vector Data_PostLunch;
    private Vector Data_PreDinner;
    private Vector Data_PostDinner;
    private Vector Data_Bedtime;
    private Vector Data_Overnight;
    private Vector Data_EntireDay;

    private int X_Interval;
    private int Y_Max;
    private int LeftBuffer;

    /**
     * Built by processDataSource when drawEntireDay is set; printPanel adds each non-null chart
     * panel field to the report in the fixed order entire day, pre-breakfast, post-breakfast,
     * pre-lunch, post-lunch, pre-dinner, post-dinner, overnight.
     */
    private ChartPanel chartEntireDayPanel;
    /**
     * Size of the hand-drawn chart, 525 by 250 on screen and 455 by 215 for printing, as set by
     * init and setToPrinter.
     */
    private Dimension ChartDim;
    /**
     * The three rectangles split ChartDim into a left strip of 10% width for the Y labels, a data
     * area of the remaining 90% width and top 90% height, and a strip of the bottom 10% under the
     * data area for X labels.
     */
    private Rectangle Rec_LeftYScale;
    private Rectangle Rec_DataSection;
    private Rectangle Rec_UnderXScale;
    /**
     * Length in pixels of the tick marks on both axes.
     */
    private int ChartTickerLength = 3;
    /**
     * Pixels left empty at the top of the data area; bar heights, grid lines and Y labels scale
     * into the area height minus this, so a full-height column stops 20 pixels below the top
     * border.
     */
    private int ChartTopBuffer = 20;
    /**
     * Fill colour for series 0 of every JFreeChart bar chart and for the hand-drawn columns.
     */
    Color Color_Bar = SessionStore.Color_App_Green01;
    Color Color_HScale = Color.lightGray;

    /**
     * As a compile-time constant true, this makes processDataSource always build JFreeChart
     * panels.
     */
    private static final boolean freechart = true;
    private ChartPanel chartOvernightPanel;

    private ChartPanel chartPreBreakfastPanel;

    private ChartPanel chartPostBreakfastPanel;

    private ChartPanel chartPreLunchPanel;

    private ChartPanel chartPostLunchPanel;

    private ChartPanel chartPreDinnerPanel;

    private ChartPanel chartPostDinnerPanel;

    /**
     * Resets the calendars to the current time, the user to a new UserInfo, every data holder to
     * an empty vector and the geometry to the screen size.
     */
    public void init() {
        StartDate = new GregorianCalendar();
        EndDate = new GregorianCalendar();
        DataVector = new Vector();
        CurrentUser = new UserInfo();

        drawPreBreakfast = false;
        drawEntireDay = false;
        drawOvernight = false;
        drawPostBreakfast = false;
        drawPostDinner = false;
        drawPostLunch = false;
        drawPreBreakfast = false;
        drawPreDinner = false;
        drawPreLunch = false;

        Data_PreBreakfast = new Vector();
        Data_PostBreakfast = new Vector();
        Data_PreLunch = new Vector();
        Data_PostLunch = new Vector();
        Data_PreDinner = new Vector();
        Data_PostDinner = new Vector();
        Data_Bedtime = new Vector();
        Data_Overnight = new Vector();
        Data_EntireDay = new Vector();

        X_Interval = 50;
        Y_Max = 10;

        LeftBuffer = 20;
        // With 525 by 250 the rectangles below come out as left scale (0, 0, 53, 225), data
        // section (53, 0, 473, 225) and under-scale (53, 225, 473, 25), since Math.round turns
        // 52.5 into 53 and 472.5 into 473.
        ChartDim = new Dimension(525, 250);
        Rec_LeftYScale = new Rectangle(0, 0, (int) Math.round(ChartDim
                .getWidth() * 0.1), (int) Math.round(ChartDim.getHeight()
                * 0.9));

        Rec_DataSection = new Rectangle(
                (int) Math.round(ChartDim.getWidth() * 0.1), 0,
                (int) Math.round(ChartDim.getWidth() * 0.9),
                (int) Math.round(ChartDim.getHeight() * 0.9));

        Rec_UnderXScale = new Rectangle(
                (int) Math.round(ChartDim.getWidth() * 0.1),
                (int) Math.round(ChartDim.getHeight() * 0.9),
                (int) Math.round(ChartDim.getWidth() * 0.9),
                (int) Math.round(ChartDim.getHeight() * 0.1));
    }

    /**
     * Uses absolute positioning and a white background; processDataSource later swaps in a
     * GridLayout when it adds charts.
     */
    public HistogramChartPanel() {
        this.setLayout(null);
        this.setBackground(Color.white);
        this.setSize(430, 270);
    }

    /**
     * print treats this as the last existing page index, so indexes 0 to 3 print.
     */
    private int getTotalPage() {
        return 3;
    }

    /**
     * Only the standard background painting; the child ChartPanel components added by
     * processDataSource paint themselves.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
    }

    /**
     * The image is two pixels wider and taller than ChartDim so the right and bottom lines drawn
     * at the data section's edge still fall inside it; the whole image is first filled with the
     * application background colour.
     */
    private BufferedImage drawChartImage(Vector v) {
        BufferedImage im = new BufferedImage((int) ChartDim.getWidth() + 2,
                (int) ChartDim.getHeight() + 2, BufferedImage.TYPE_INT_RGB);

        Graphics g = im.getGraphics();
        g.setColor(SessionStore.Color_App_Background01);
        g.fillRect(0, 0, (int) ChartDim.getWidth() + 2,
                (int) ChartDim.getHeight() + 2);
        // drawChart paints in image coordinates, with the origin at the image's top-left corner.
        drawChart(g, v);
        return im;
    }

    /**
     * Paint order matters: the columns and grid go first so the axis lines, scale labels and
     * border lines drawn afterwards sit on top of them.
     */
    private void drawChart(Graphics g, Vector v) {
        drawDataSection(g, v);
        drawUnderXScale(g);
        drawLeftYScale(g);

        // The top and right borders are drawn relative to the data section's corner, closing the
        // box that the Y axis line and the X axis line open.
        int x = Rec_DataSection.x;
        int y = Rec_DataSection.y;
        g.translate(x, y);

        g.drawLine(0, 0, Rec_DataSection.width, 0);
        g.drawLine(Rec_DataSection.width, 0, Rec_DataSection.width,
                Rec_DataSection.height);

        // Undoes the translation so the caller's Graphics origin is unchanged after drawChart
        // returns.
        g.translate(-x, -y);

        if (!SessionStore.toPrinter) {

        }

    }

    /**
     * Print panel
     */
    public void printPanel() {
        // Any failure, from loading the report file to printing, is caught here and only its stack
        // trace is printed, so the caller gets no signal.
        try {
            // The compiled report is read from a path relative to the process working directory.
            JasperReport report = (JasperReport) JRLoader
                    .loadObject("./reports/glucoseLineChartReport.jasper");

            // Each entry is a one-element JRRenderable array wrapping one chart; charts not yet
            // built by processDataSource are left out, so the list may be empty.
            List reports = new ArrayList();

            if (chartEntireDayPanel != null)
            reports
                    .add(new JRRenderable[] {
                            new JCommonDrawableRenderer(chartEntireDayPanel
                                    .getChart())
                    });

            if (chartPreBreakfastPanel != null)
            reports
                    .add(new JRRenderable[] {
                            new JCommonDrawableRenderer(
                                    chartPreBreakfastPanel.getChart())
                    });

            if (chartPostBreakfastPanel != null)
            reports.add(new JRRenderable[] {
                    new JCommonDrawableRenderer(chartPostBreakfastPanel
                            .getChart())
            });

            if (chartPreLunchPanel != null)
            reports
                    .add(new JRRenderable[] {
                            new JCommonDrawableRenderer(chartPreLunchPanel
                                    .getChart())
                    });

            if (chartPostLunchPanel != null)
            reports.add(new JRRenderable[] {
                    new JCommonDrawableRenderer(chartPostLunchPanel.getChart())
            });

            if (chartPreDinnerPanel != null)
            reports.add(new JRRenderable[] {
                    new JCommonDrawableRenderer(chartPreDinnerPanel.getChart())
            });

            if (chartPostDinnerPanel != null)
            reports.add(new JRRenderable[] {
                    new JCommonDrawableRenderer(chartPostDinnerPanel.getChart())
            });

            if (chartOvernightPanel != null)
            reports
                    .add(new JRRenderable[] {
                            new JCommonDrawableRenderer(chartOvernightPanel
                                    .getChart())
                    });

            // The user ID is taken from UserInfoControl.CurrentUser, not from the CurrentUser
            // field, and all dates are formatted with IConstants.DATE_FORMAT.
            HashMap hm = new HashMap();
            hm.put("UserID", UserInfoControl.CurrentUser.getUserID());
            hm.put("TodaysDate", IConstants.DATE_FORMAT.format(new Date()));
            hm.put("FromDate", IConstants.DATE_FORMAT.format(this.StartDate
                    .getTime()));
            hm.put("ToDate", IConstants.DATE_FORMAT.format(this.EndDate
                    .getTime()));
            // Counts every reading in DataVector, across all periods, not only the ones in the
            // charted periods.
            hm.put("TotalRecords", String.valueOf(this.DataVector.size()));
            hm.put("ChartTitle",
                    "HealthEngage Depression: Blood Glucose Histogram Chart");

            JasperPrint jasperPrint = JasperFillManager.fillReport(report, hm,
                    new ChartDataSource(reports));

            // The second argument true shows the print dialog before printing.
            JasperPrintManager.printReport(jasperPrint, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * print method
     */
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) {
        // pageIndex is zero-based, so indexes 0 to 3 return PAGE_EXISTS and any higher index
        // returns NO_SUCH_PAGE.
        if (pageIndex > getTotalPage())
            return Printable.NO_SUCH_PAGE;
        // The Y offset moves up by one imageable height per page, so each page shows the next
        // vertical slice of the panel; with an imageable height of 700, page 2 starts 1400 pixels
        // down the panel.
        Graphics2D g2d = (Graphics2D) graphics;
        // translate origin to point (imageX, imageY)
        g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY()
                - pageFormat.getImageableHeight() * pageIndex);
        // Double buffering is switched off for this paint so Swing draws straight into the printer
        // Graphics instead of an offscreen buffer, then switched back on before returning.
        RepaintManager currentManager = RepaintManager.currentManager(this);
        currentManager.setDoubleBufferingEnabled(false);

        // paint covers the panel and all its chart children, so every chart in the panel is
        // rendered into the page.
        this.paint(g2d);

        currentManager.setDoubleBufferingEnabled(true);
        return Printable.PAGE_EXISTS;
    }

    /**
     * Writes the shared SessionStore.toPrinter flag, which other code also reads, then resizes the
     * chart and recomputes the three rectangles with the same 10% and 90% split as init.
     */
    public void setToPrinter(boolean b) {
        SessionStore.toPrinter = b;

        if (SessionStore.toPrinter) {
            ChartDim = new Dimension(455, 215);
            LeftBuffer = 0;
        } else {
            ChartDim = new Dimension(525, 250);
            LeftBuffer = 20;

        }

        // For the printer size 455 by 215 this gives left scale (0, 0, 46, 194), data section (46,
        // 0, 410, 194) and under-scale (46, 194, 410, 22), as Math.round rounds each .5 upward.
        Rec_LeftYScale = new Rectangle(0, 0, (int) Math.round(ChartDim
                .getWidth() * 0.1), (int) Math.round(ChartDim.getHeight()
                * 0.9));

        Rec_DataSection = new Rectangle(
                (int) Math.round(ChartDim.getWidth() * 0.1), 0,
                (int) Math.round(ChartDim.getWidth() * 0.9),
                (int) Math.round(ChartDim.getHeight() * 0.9));

        Rec_UnderXScale = new Rectangle(
                (int) Math.round(ChartDim.getWidth() * 0.1),
                (int) Math.round(ChartDim.getHeight() * 0.9),
                (int) Math.round(ChartDim.getWidth() * 0.9),
                (int) Math.round(ChartDim.getHeight() * 0.1));

    }

    /**
     * Keeps the caller's calendar objects and changes their time fields in place, so the caller
     * also sees the start moved to 00:00:00 and the end to 23:59:59; milliseconds are left as they
     * were.
     */
    public void setDateRange(GregorianCalendar start, GregorianCalendar end) {

        this.StartDate = start;
        this.StartDate.set(Calendar.HOUR_OF_DAY, 0);
        this.StartDate.set(Calendar.MINUTE, 0);
        this.StartDate.set(Calendar.SECOND, 0);

        this.EndDate = end;
        this.EndDate.set(Calendar.HOUR_OF_DAY, 23);
        this.EndDate.set(Calendar.MINUTE, 59);
        this.EndDate.set(Calendar.SECOND, 59);

    }

    public void setUserInfo(UserInfo user) {
        this.CurrentUser = user;
    }

    /**
     * Vector.clone is shallow: later adds or removes on the caller's vector do not reach this
     * panel, but the MRecord objects are shared. A null argument throws NullPointerException.
     */
    public void setDataVector(Vector v) {
        this.DataVector = (Vector) v.clone();
    }

    public void setDrawPreBreakfast(boolean b) {
        this.drawPreBreakfast = b;
    }

    public void setDrawPostBreakfast(boolean b) {
        this.drawPostBreakfast = b;
    }

    public void setDrawPreLunch(boolean b) {
        this.drawPreLunch = b;
    }

    public void setDrawPostLunch(boolean b) {
        this.drawPostLunch = b;
    }

    public void setDrawPreDinner(boolean b) {
        this.drawPreDinner = b;
    }

    public void setDrawPostDinner(boolean b) {
        this.drawPostDinner = b;
    }

    public void setDrawBedtime(boolean b) {
        this.drawBedtime = b;
    }

    public void setDrawEntireDay(boolean b) {
        this.drawEntireDay = b;
    }

    public void setDrawOvernight(boolean b) {
        this.drawOvernight = b;
    }

    public void setX_Interval(int i) {
        this.X_Interval = i;
    }

    public void setY_Max(int i) {
        this.Y_Max = i;
    }

    /**
     * Must run after setDataVector and the draw flags. Each enabled period gets a fresh vector
     * filtered from DataVector in one pass; the chart section then discards every child component
     * and rebuilds the charts, so calling this again replaces charts rather than adding to them.
     */
    public void processDataSource() {

        if (drawPreBreakfast) {
            Data_PreBreakfast = new Vector();

            MRecord oRecord = null;

            for (int i = 0; i < this.DataVector.size(); i++) {
                oRecord = (MRecord) this.DataVector.elementAt(i);

                // Period index 1 is kept here; the blocks below use 2 through 8, and a record
                // whose index matches none of them appears only in the entire-day data.
                if (oRecord.getDayPeriodIndex() == 1) {
                    Data_PreBreakfast.addElement(oRecord);
                }
            }
        }

        if (drawPostBreakfast) {
            Data_PostBreakfast = new Vector();

            MRecord oRecord = null;

            for (int i = 0; i < this.DataVector.size(); i++) {
                oRecord = (MRecord) this.DataVector.elementAt(i);

                if (oRecord.getDayPeriodIndex() == 2) {
                    Data_PostBreakfast.addElement(oRecord);
                }
            }
        }

        if (drawPreLunch) {
            Data_PreLunch = new Vector();

            MRecord oRecord = null;

            for (int i = 0; i < this.DataVector.size(); i++) {
                oRecord = (MRecord) this.DataVector.elementAt(i);

                if (oRecord.getDayPeriodIndex() == 3) {
                    Data_PreLunch.addElement(oRecord);
                }
            }
        }

        if (drawPostLunch) {
            Data_PostLunch = new Vector();

            MRecord oRecord = null;

            for (int i = 0; i < this.DataVector.size(); i++) {
                oRecord = (MRecord) this.DataVector.elementAt(i);

                if (oRecord.getDayPeriodIndex() == 4) {
                    Data_PostLunch.addElement(oRecord);
                }
            }
        }

        if (drawPreDinner) {
            Data_PreDinner = new Vector();

            MRecord oRecord = null;

            for (int i = 0; i < this.DataVector.size(); i++) {
                oRecord = (MRecord) this.DataVector.elementAt(i);

                if (oRecord.getDayPeriodIndex() == 5) {
                    Data_PreDinner.addElement(oRecord);
                }
            }
        }

        if (drawPostDinner) {
            Data_PostDinner = new Vector();

            MRecord oRecord = null;

            for (int i = 0; i < this.DataVector.size(); i++) {
                oRecord = (MRecord) this.DataVector.elementAt(i);

                if (oRecord.getDayPeriodIndex() == 6) {
                    Data_PostDinner.addElement(oRecord);
                }
            }
        }

        if (drawBedtime) {
            Data_Bedtime = new Vector();

            MRecord oRecord = null;

            for (int i = 0; i < this.DataVector.size(); i++) {
                oRecord = (MRecord) this.DataVector.elementAt(i);

                if (oRecord.getDayPeriodIndex() == 7) {
                    Data_Bedtime.addElement(oRecord);
                }
            }
        }

        if (drawOvernight) {
            Data_Overnight = new Vector();

            MRecord oRecord = null;

            for (int i = 0; i < this.DataVector.size(); i++) {
                oRecord = (MRecord) this.DataVector.elementAt(i);

                if (oRecord.getDayPeriodIndex() == 8) {
                    Data_Overnight.addElement(oRecord);
                }
            }
        }

        if (drawEntireDay) {
            // No copy is made, so Data_EntireDay and DataVector are the same vector object.
            Data_EntireDay = this.DataVector;
        }

        if (freechart) {
            // Clearing the children first keeps repeated calls from stacking new charts under old
            // ones.
            this.removeAll();
            // Eight rows and one column, so the charts stack vertically in the order the blocks
            // below add them.
            this.setLayout(new GridLayout(8, 1));

            this.setBackground(Color.white);

            if (drawEntireDay) {
                DefaultCategoryDataset dataset = new DefaultCategoryDataset();
                // Bar chart with empty axis labels, no legend, tooltips on and no URLs; the chart
                // listens to the dataset, so the values fill adds after creation still show up.
                JFreeChart chart = ChartFactory.createBarChart(
                        "EntireDay Histogram Chart", "", "", dataset,
                        PlotOrientation.VERTICAL, false, true, false);
                chart.getTitle().setFont(new Font("SansSerif", Font.BOLD, 13));

                CategoryItemRenderer renderer = chart.getCategoryPlot()
                        .getRenderer();
                renderer.setSeriesPaint(0, this.Color_Bar);

                chartEntireDayPanel = new ChartPanel(chart);
                chartEntireDayPanel.setPreferredSize(new java.awt.Dimension(610,
                        300));
                // The value axis is pinned from zero to SessionStore.Histogram_Y_Max; fill caps
                // each count at that same value, so an overfull bin reaches the top instead of
                // running past it.
                chart.setBackgroundPaint(Color.white);
                ((CategoryPlot) chart.getPlot()).getRangeAxis().setRange(0.0,
                        SessionStore.Histogram_Y_Max);

                this.add(chartEntireDayPanel);
                // Empty period data still yields a chart, because fill sets a zero value for every
                // bin.
                this.fill(dataset, Data_EntireDay);
            }
            // Same steps as the entire-day block, using the pre-breakfast subset; the later blocks
            // repeat them for each remaining period with its own title and panel field.
            if (drawPreBreakfast) {
                DefaultCategoryDataset dataset = new DefaultCategoryDataset();
                JFreeChart chart = ChartFactory.createBarChart(
                        "Pre-Breakfast Histogram Chart", "", "", dataset,
                        PlotOrientation.VERTICAL, false, true, false);
                chart.getTitle().setFont(new Font("SansSerif", Font.BOLD, 13));

                CategoryItemRenderer renderer = chart.getCategoryPlot()
                        .getRenderer();
                renderer.setSeriesPaint(0, this.Color_Bar);

                chartPreBreakfastPanel = new ChartPanel(chart);
                chartPreBreakfastPanel.setPreferredSize(new java.awt.Dimension(
                        610, 300));
                chart.setBackgroundPaint(Color.white);
                ((CategoryPlot) chart.getPlot()).getRangeAxis().setRange(0.0,
                        SessionStore.Histogram_Y_Max);

                this.add(chartPreBreakfastPanel);
                this.fill(dataset, Data_PreBreakfast);
            }
            if (drawPostBreakfast) {
                DefaultCategoryDataset dataset = new DefaultCategoryDataset();
                JFreeChart chart = ChartFactory.createBarChart(
                        "Post-Breakfast Histogram Chart", "", "", dataset,
                        PlotOrientation.VERTICAL, false, true, false);
                chart.getTitle().setFont(new Font("SansSerif", Font.BOLD, 13));

                CategoryItemRenderer renderer = chart.getCategoryPlot()
                        .getRenderer();
                renderer.setSeriesPaint(0, this.Color_Bar);

                chartPostBreakfastPanel = new ChartPanel(chart);
                chartPostBreakfastPanel
                        .setPreferredSize(new java.awt.Dimension(610, 300));
                chart.setBackgroundPaint(Color.white);
                ((CategoryPlot) chart.getPlot()).getRangeAxis().setRange(0.0,
                        SessionStore.Histogram_Y_Max);

                this.add(chartPostBreakfastPanel);
                this.fill(dataset, Data_PostBreakfast);
            }
            if (drawPreLunch) {
                DefaultCategoryDataset dataset = new DefaultCategoryDataset();
                JFreeChart chart = ChartFactory.createBarChart(
                        "Pre-Lunch Histogram Chart", "", "", dataset,
                        PlotOrientation.VERTICAL, false, true, false);
                chart.getTitle().setFont(new Font("SansSerif", Font.BOLD, 13));

                CategoryItemRenderer renderer = chart.getCategoryPlot()
                        .getRenderer();
                renderer.setSeriesPaint(0, this.Color_Bar);

                chartPreLunchPanel = new ChartPanel(chart);
                chartPreLunchPanel
                        .setPreferredSize(new java.awt.Dimension(610, 300));
                chart.setBackgroundPaint(Color.white);
                ((CategoryPlot) chart.getPlot()).getRangeAxis().setRange(0.0,
                        SessionStore.Histogram_Y_Max);

                this.add(chartPreLunchPanel);
                this.fill(dataset, Data_PreLunch);
            }
            if (drawPostLunch) {
                DefaultCategoryDataset dataset = new DefaultCategoryDataset();
                JFreeChart chart = ChartFactory.createBarChart(
                        "Post-Lunch Histogram Chart", "", "", dataset,
                        PlotOrientation.VERTICAL, false, true, false);
                chart.getTitle().setFont(new Font("SansSerif", Font.BOLD, 13));

                CategoryItemRenderer renderer = chart.getCategoryPlot()
                        .getRenderer();
                renderer.setSeriesPaint(0, this.Color_Bar);

                chartPostLunchPanel = new ChartPanel(chart);
                chartPostLunchPanel
                        .setPreferredSize(new java.awt.Dimension(610, 300));
                chart.setBackgroundPaint(Color.white);
                ((CategoryPlot) chart.getPlot()).getRangeAxis().setRange(0.0,
                        SessionStore.Histogram_Y_Max);

                this.add(chartPostLunchPanel);
                this.fill(dataset, Data_PostLunch);
            }
            if (drawPreDinner) {
                DefaultCategoryDataset dataset = new DefaultCategoryDataset();
                JFreeChart chart = ChartFactory.createBarChart(
                        "Pre-Dinner Histogram Chart", "", "", dataset,
                        PlotOrientation.VERTICAL, false, true, false);
                chart.getTitle().setFont(new Font("SansSerif", Font.BOLD, 13));

                CategoryItemRenderer renderer = chart.getCategoryPlot()
                        .getRenderer();
                renderer.setSeriesPaint(0, this.Color_Bar);

                chartPreDinnerPanel = new ChartPanel(chart);
                chartPreDinnerPanel
                        .setPreferredSize(new java.awt.Dimension(610, 300));
                chart.setBackgroundPaint(Color.white);
                ((CategoryPlot) chart.getPlot()).getRangeAxis().setRange(0.0,
                        SessionStore.Histogram_Y_Max);

                this.add(chartPreDinnerPanel);
                this.fill(dataset, Data_PreDinner);
            }
            if (drawPostDinner) {
                DefaultCategoryDataset dataset = new DefaultCategoryDataset();
                JFreeChart chart = ChartFactory.createBarChart(
                        "Post-Dinner Histogram Chart", "", "", dataset,
                        PlotOrientation.VERTICAL, false, true, false);
                chart.getTitle().setFont(new Font("SansSerif", Font.BOLD, 13));

                CategoryItemRenderer renderer = chart.getCategoryPlot()
                        .getRenderer();
                renderer.setSeriesPaint(0, this.Color_Bar);

                chartPostDinnerPanel = new ChartPanel(chart);
                chartPostDinnerPanel
                        .setPreferredSize(new java.awt.Dimension(610, 300));
                chart.setBackgroundPaint(Color.white);
                ((CategoryPlot) chart.getPlot()).getRangeAxis().setRange(0.0,
                        SessionStore.Histogram_Y_Max);

                this.add(chartPostDinnerPanel);
                this.fill(dataset, Data_PostDinner);
            }
            if (drawOvernight) {
                DefaultCategoryDataset dataset = new DefaultCategoryDataset();
                JFreeChart chart = ChartFactory.createBarChart(
                        "Othertime Histogram Chart", "", "", dataset,
                        PlotOrientation.VERTICAL, false, true, false);
                chart.getTitle().setFont(new Font("SansSerif", Font.BOLD, 13));

                CategoryItemRenderer renderer = chart.getCategoryPlot()
                        .getRenderer();
                renderer.setSeriesPaint(0, this.Color_Bar);

                chartOvernightPanel = new ChartPanel(chart);
                chartOvernightPanel
                        .setPreferredSize(new java.awt.Dimension(610, 300));
                chart.setBackgroundPaint(Color.white);
                ((CategoryPlot) chart.getPlot()).getRangeAxis().setRange(0.0,
                        SessionStore.Histogram_Y_Max);

                this.add(chartOvernightPanel);
                this.fill(dataset, Data_Overnight);
            }
        }
    }

    /**
     * Draws the Y axis line on the right edge of the left strip, then eleven labels from zero up
     * in ten equal steps and ten tick marks.
     */
    public void drawLeftYScale(Graphics g) {
        Rectangle Rec = Rec_LeftYScale;

        g.setColor(Color.black);

        // Vertical line for axis
        g.drawLine((int) Math.round(Rec.getX() + Rec.getWidth()), (int) Math
                .round(Rec.getY()), (int) Math.round(Rec.getX()
                + Rec.getWidth()), (int) Math.round(Rec.getY()
                + Rec.getHeight()));

        g.setFont(new Font("SansSerif", Font.PLAIN, 10));
        int X_Left = (int) Math.round(Rec.getX());
        int X_Right = (int) Math.round(Rec.getX() + Rec.getWidth());
        int Y_Top = (int) Math.round(Rec.getY());
        int Y_Under = (int) Math.round(Rec.getY() + Rec.getHeight());

        int AreaWidth = (int) Math.round(Rec.getWidth());
        int AreaHeight = Y_Under - Y_Top;

        int YSections = 10;
        // Integer division: with Histogram_Y_Max 10 the step is 1 and the labels run 0 to 10; with
        // 50 the step is 5 and they run 0 to 50.
        int interval = SessionStore.Histogram_Y_Max / YSections;
        String stringValue = null;
        int stringWidth = 0;
        FontMetrics fm = null;

        // Label i sits (AreaHeight - ChartTopBuffer) * i / 10 above Y_Under, shifted down 5 pixels
        // so the text centres on its tick; with the screen height 225, i = 5 gives a tick at y 123
        // and a baseline at 128.
        for (int i = 0; i <= YSections; i++) {
            stringValue = String.valueOf(i * interval);

            fm = getFontMetrics(g.getFont());
            stringWidth = 0;
            // The width is summed char by char so the label can be right-aligned 3 pixels left of
            // the axis line.
            for (int j = 0; j < stringValue.length(); j++) {
                stringWidth += fm.charWidth(stringValue.charAt(j));
            }

            g.setColor(Color.black);
            // draw vertical scale text
            g.drawString(stringValue, X_Right - stringWidth - 3, (int) Math
                            .round(Y_Under - 1.0 * (AreaHeight - ChartTopBuffer)
                                    * i / YSections + 5));

            // draw tick
            if (i > 0) {
                // No tick at i = 0, where the X axis line already runs.
                g.drawLine(X_Right, (int) Math
                        .round(Y_Under - 1.0 * (AreaHeight - ChartTopBuffer) * i
                                / YSections), X_Right + ChartTickerLength,
                        (int) Math.round(Y_Under - 1.0
                                * (AreaHeight - ChartTopBuffer) * i / YSections));
            }

        }

    }

    /**
     * Bins the readings in v the same way drawDataSection does and writes one dataset value per
     * bin under the empty row key, with the bin's lower bound as column key.
     */
    public void fill(DefaultCategoryDataset dataset, Vector v) {
        Rectangle Rec = Rec_DataSection;

        int X_Left = (int) Math.round(Rec.getX());
        int X_Right = (int) Math.round(Rec.getX() + Rec.getWidth());
        int Y_Top = (int) Math.round(Rec.getY());
        int Y_Under = (int) Math.round(Rec.getY() + Rec.getHeight());

        int AreaWidth = (int) Math.round(Rec.getWidth());
        int AreaHeight = (int) Math.round(Rec.getHeight());

        int totalSections = 0;
        // Unit preference 0 bins over 0 to 300, any other value over 0 to 35, with one extra bin
        // past the top; with an interval of 50, 300 / 50 + 1 gives 7 bins, [0,50) up to [300,350).
        // A zero interval throws ArithmeticException here.
        if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
            totalSections = 300 / SessionStore.Histogram_X_Interval + 1;
        } else {
            totalSections = 35 / SessionStore.Histogram_X_Interval + 1;
        }

        int[] FreqArray = new int[totalSections];

        MRecord oRecord = null;
        int from = 0;
        int to = 0;

        for (int i = 0; i < v.size(); i++) {
            oRecord = (MRecord) v.elementAt(i);

            float recordValue = 0;
            // Unit 0 reads getGlucoseValue, any other unit getGlucoseValueInMMol, matching the
            // range chosen above.
            if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
                recordValue = oRecord.getGlucoseValue();
            } else {
                recordValue = oRecord.getGlucoseValueInMMol();
            }

            for (int j = 0; j < totalSections; j++) {
                from = j * SessionStore.Histogram_X_Interval;
                to = (j + 1) * SessionStore.Histogram_X_Interval;

                // Bins are half-open with the lower bound included: with interval 50 a reading of
                // 120 lands in bin 2, [100,150), and one of exactly 150 in bin 3. A negative
                // reading, or one at or above the last bin's upper bound, matches no bin and is
                // not counted. In the second unit with interval 5 there are 8 bins and 7.2 lands
                // in bin 1.
                if (from <= recordValue && recordValue < to) {
                    FreqArray[j]++;
                    break;
                }
            }
        }

        // Draw column
        int colWidth = 0;
        if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
            colWidth = Math
                    .round(1.0f
                            * AreaWidth
                            * SessionStore.Histogram_X_Interval
                            / 300.0f);
        } else {
            colWidth = Math
                    .round(1.0f
                            * AreaWidth
                            * SessionStore.Histogram_X_Interval
                            / 35.0f);
        }

        Math.round(1.0f
                * AreaWidth
                * SessionStore.Histogram_X_Interval
                / 300.0f);

        // Counts above SessionStore.Histogram_Y_Max are lowered to it before being stored, so no
        // stored value exceeds the pinned axis top.
        for (int i = 0; i < totalSections; i++) {
            if (FreqArray[i] > SessionStore.Histogram_Y_Max) {
                FreqArray[i] = SessionStore.Histogram_Y_Max;
            }

            int colHeight = Math
                    .round(1.0f * (AreaHeight - ChartTopBuffer) * FreqArray[i]
                            / SessionStore.Histogram_Y_Max);

            int colY = Y_Under - colHeight;
            int colX = X_Left + i * colWidth;

            if (colWidth > X_Right - colX) {
                colWidth = X_Right - colX;
            }

            // category label is the lower bound of the glucose bin
            dataset.setValue(FreqArray[i], "", String
                    .valueOf(i * SessionStore.Histogram_X_Interval));
        }
    }

    /**
     * Hand-drawn counterpart of fill: the same binning, then horizontal grid lines and one
     * outlined column per non-empty bin, all inside Rec_DataSection.
     */
    public void drawDataSection(Graphics g, Vector v) {
        Rectangle Rec = Rec_DataSection;

        int X_Left = (int) Math.round(Rec.getX());
        int X_Right = (int) Math.round(Rec.getX() + Rec.getWidth());
        int Y_Top = (int) Math.round(Rec.getY());
        int Y_Under = (int) Math.round(Rec.getY() + Rec.getHeight());

        int AreaWidth = (int) Math.round(Rec.getWidth());
        int AreaHeight = (int) Math.round(Rec.getHeight());

        int totalSections = 0;
        if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
            totalSections = 300 / SessionStore.Histogram_X_Interval + 1;
        } else {
            totalSections = 35 / SessionStore.Histogram_X_Interval + 1;
        }

        int[] FreqArray = new int[totalSections];

        MRecord oRecord = null;
        int from = 0;
        int to = 0;

        for (int i = 0; i < v.size(); i++) {
            oRecord = (MRecord) v.elementAt(i);

            float recordValue = 0;
            if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
                recordValue = oRecord.getGlucoseValue();
            } else {
                recordValue = oRecord.getGlucoseValueInMMol();
            }

            for (int j = 0; j < totalSections; j++) {
                from = j * SessionStore.Histogram_X_Interval;
                to = (j + 1) * SessionStore.Histogram_X_Interval;

                if (from <= recordValue && recordValue < to) {
                    FreqArray[j]++;
                    break;
                }
            }
        }

        // Draw Horizontal grid scale
        g.setColor(this.Color_HScale);

        int YSections = 10;
        // Ten grid lines spaced evenly over AreaHeight minus ChartTopBuffer, at the same heights
        // as the Y scale ticks; i starts at 1 because the X axis line covers the zero level.
        for (int i = 1; i <= YSections; i++) {
            g.drawLine(X_Left, (int) Math.round(Y_Under - 1.0
                    * (AreaHeight - ChartTopBuffer) * i / YSections), X_Right,
                    (int) Math.round(Y_Under - 1.0 * (AreaHeight - ChartTopBuffer)
                            * i / YSections));
        }

        // Draw column
        int colWidth = 0;
        // Column width is the data area width times the bin width over the full range; with the
        // screen data area 473 pixels wide and interval 50 it is round(473 * 50 / 300) =
        // round(78.83) = 79.
        if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
            colWidth = Math
                    .round(1.0f
                            * AreaWidth
                            * SessionStore.Histogram_X_Interval
                            / 300.0f);
        } else {
            colWidth = Math
                    .round(1.0f
                            * AreaWidth
                            * SessionStore.Histogram_X_Interval
                            / 35.0f);
        }

        Math.round(1.0f
                * AreaWidth
                * SessionStore.Histogram_X_Interval
                / 300.0f);

        for (int i = 0; i < totalSections; i++) {
            if (FreqArray[i] > SessionStore.Histogram_Y_Max) {
                FreqArray[i] = SessionStore.Histogram_Y_Max;
            }

            // Height scales the capped count into the usable height; with height 225, a count of 4
            // and Histogram_Y_Max 10 it is round(205 * 4 / 10) = 82, so the column's top is at 225
            // - 82 = 143.
            int colHeight = Math
                    .round(1.0f * (AreaHeight - ChartTopBuffer) * FreqArray[i]
                            / SessionStore.Histogram_Y_Max);

            int colY = Y_Under - colHeight;
            int colX = X_Left + i * colWidth;

            // A column reaching past X_Right is trimmed to end there, and the trimmed width
            // carries into later iterations: with width 79 the bin 5 column starts at 53 + 395 =
            // 448 and is trimmed to 78, so bin 6 then starts at 53 + 6 * 78 = 521 and is 5 wide.
            if (colWidth > X_Right - colX) {
                colWidth = X_Right - colX;
            }

            // Bins with a zero count draw nothing; the rest get a filled column with a black
            // outline.
            if (colHeight > 0) {
                g.setColor(this.Color_Bar);
                g.fillRect(colX, colY, colWidth, colHeight);
                g.setColor(Color.black);
                g.drawRect(colX, colY, colWidth, colHeight);
            }
        }
    }

    /**
     * Draws the X axis line along the top of the under-scale strip, tick marks pointing up into
     * the data area, and boundary labels below the line.
     */
    private void drawUnderXScale(Graphics g) {
        Rectangle Rec = Rec_UnderXScale;

        int X_Left = (int) Math.round(Rec.getX());
        int X_Right = (int) Math.round(Rec.getX() + Rec.getWidth());
        int Y_Top = (int) Math.round(Rec.getY());
        int Y_Under = (int) Math.round(Rec.getY() + Rec.getHeight());

        int AreaWidth = (int) Math.round(Rec.getWidth());
        int AreaHeight = (int) Math.round(Rec.getHeight());

        int GraphAreawidth, GraphAreaHeight;
        Rectangle RecData = Rec_DataSection;

        GraphAreawidth = (int) Math.round(RecData.getWidth());
        GraphAreaHeight = (int) Math.round(RecData.getHeight());

        int sections;
        int colX;

        g.setColor(Color.black);
        g.drawLine(X_Left, Y_Top, X_Right, Y_Top);

        g.setColor(Color.black);

        // With interval 50 this gives 7 sections; marks that land past X_Right are skipped by the
        // checks below.
        sections = 300 / SessionStore.Histogram_X_Interval + 1;

        int xInterval = 0;
        // Same spacing as the column width in drawDataSection, so the ticks line up with the
        // column edges; 79 pixels on screen with interval 50.
        if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
            xInterval = Math
                    .round(1.0f
                            * AreaWidth
                            * SessionStore.Histogram_X_Interval
                            / 300.0f);
        } else {
            xInterval = Math
                    .round(1.0f
                            * AreaWidth
                            * SessionStore.Histogram_X_Interval
                            / 35.0f);
        }

        // Starts at i = 1, leaving the zero boundary to the Y axis line; with the screen values
        // the ticks fall at 132, 211, 290, 369 and 448, and the sixth at 527 is skipped because
        // X_Right is 526.
        for (int i = 1; i <= sections; i++) {
            colX = X_Left + i * xInterval;
            if (colX <= X_Right) {
                g.drawLine(colX, Y_Top, colX, Y_Top - ChartTickerLength);
            }
        }

        g.setColor(Color.black);
        g.setFont(new Font("SansSerif", Font.PLAIN, 10));

        // Each label is i times the interval, the upper boundary of bin i - 1, drawn 5 pixels left
        // of its tick and 10 below the axis; with interval 50 on screen the labels read 50 through
        // 250.
        for (int i = 1; i <= sections; i++) {
            colX = X_Left + i * xInterval;
            if (colX <= X_Right) {
                g.drawString(String.valueOf(i * SessionStore.Histogram_X_Interval)
                        + "", colX - 5, Y_Top + 10);

                // skip labels when there are many sections
                if (sections >= 30) {
                    // Thinning: with 30 or more sections i gains 2 here plus the loop step, so
                    // only every third boundary is labelled, and 10 to 29 sections label every
                    // second one; with interval 10 there are 31 sections and the labels read 10,
                    // 40, 70 and so on. The skip happens only after a label is drawn.
                    i = i + 2;
                } else if (sections >= 10)
                    i++;
            }
        }

    }

}
