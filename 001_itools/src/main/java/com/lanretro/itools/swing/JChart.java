/*
 * Draws a TableModel as a chart and repaints whenever the model reports a change through
 * tableChanged or a display property is set. paintComponent lays out from the outside in: a title
 * band at the top and a legend column at the right, with the rest going to paintPie or paintXY.
 * Both read cells through value, so text that does not parse draws as 0. paintXY maps every series
 * through yFor with one shared min and max.
 */
package com.lanretro.itools.swing;

import javax.swing.JComponent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Polygon;
import java.util.ResourceBundle;

/**
 * Chart of a TableModel: each column is a series (named by its column name), each row a point.
 * Cells may hold Numbers or numeric Strings; others count as 0. Drawn as lines, bars, points,
 * filled areas, or a pie of the first series. The y axis runs from yAxisMin to yAxisMax, or
 * fits the data while yAxisMin is not below yAxisMax.
 */
public class JChart extends JComponent implements GraphStyle, TableModelListener {
    /**
     * Picked by index modulo the length, so the ninth series reuses blue.
     */
    protected static final Color[] COLORS = {
        Color.blue, Color.red, new Color(0, 150, 0), Color.orange, Color.magenta, Color.cyan,
        Color.darkGray, Color.pink
    };

    protected TableModel model;
    protected int style = DEFAULT_STYLE;
    protected boolean showLegend = true;
    protected boolean showGrid = true;
    protected String title = "";
    protected int precision = 0;
    protected int numYTicks = 5;
    /**
     * Both start at 0, so the axis fits the data until a max above the min is set.
     */
    protected double yAxisMin;
    protected double yAxisMax;

    public JChart() {
        setBackground(Color.white);
        setOpaque(true);
    }

    public TableModel getModel() {
        return model;
    }

    public void setModel(TableModel newModel) {
        // The listener moves from the old model to the new one, so a replaced model no longer
        // repaints this chart.
        TableModel old = model;
        if (old != null) {
            old.removeTableModelListener(this);
        }
        model = newModel;
        if (model != null) {
            model.addTableModelListener(this);
        }
        firePropertyChange("model", old, model);
        repaint();
    }

    public void tableChanged(TableModelEvent e) {
        repaint();
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int newStyle) {
        // An out-of-range style throws before the field changes, so no property event fires.
        if (newStyle < LINE_STYLE || newStyle > AREA_STYLE) {
            throw new IllegalArgumentException("style " + newStyle);
        }
        int old = style;
        style = newStyle;
        firePropertyChange("style", old, style);
        repaint();
    }

    public boolean isShowLegend() {
        return showLegend;
    }

    public void setShowLegend(boolean showLegend) {
        this.showLegend = showLegend;
        repaint();
    }

    public boolean isShowGrid() {
        return showGrid;
    }

    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
        repaint();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
        repaint();
    }

    /**
     * Decimals shown in the y axis labels.
     */
    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        // Raised to 0 at least, since label passes this to BigDecimal.setScale as the number of
        // decimals.
        this.precision = Math.max(0, precision);
        repaint();
    }

    /**
     * Divisions of the y axis.
     */
    public int getNumYTicks() {
        return numYTicks;
    }

    public void setNumYTicks(int numYTicks) {
        // Kept at 1 or more, because paintXY divides by it for each tick's value and position.
        this.numYTicks = Math.max(1, numYTicks);
        repaint();
    }

    public double getYAxisMin() {
        return yAxisMin;
    }

    public void setYAxisMin(double yAxisMin) {
        this.yAxisMin = yAxisMin;
        repaint();
    }

    public double getYAxisMax() {
        return yAxisMax;
    }

    public void setYAxisMax(double yAxisMax) {
        this.yAxisMax = yAxisMax;
        repaint();
    }

    public int getNumSeries() {
        return model == null ? 0 : model.getColumnCount();
    }

    protected int getNumPoints() {
        return model == null ? 0 : model.getRowCount();
    }

    protected double value(int row, int series) {
        Object v = model.getValueAt(row, series);
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            // Text is trimmed and then parsed, so " 12.5 " gives 12.5; null and unparsable text
            // give 0.
            return v == null ? 0 : Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    protected String seriesName(int series) {
        String name = model.getColumnName(series);
        if (name == null || name.trim().length() == 0) {
            // A blank column name becomes the bundle's series word plus the 1-based index, so
            // column 0 shows that word followed by 1.
            name = ResourceBundle.getBundle("com.lanretro.itools.swing.JChartResourceBundle").getString("JCHART_SERIES") + " " + (series + 1);
        }
        return name;
    }

    public Dimension getPreferredSize() {
        return isPreferredSizeSet() ? super.getPreferredSize() : new Dimension(300, 200);
    }

    protected void paintComponent(Graphics g) {
        Insets in = getInsets();
        int x = in.left;
        int y = in.top;
        int w = getWidth() - in.left - in.right;
        int h = getHeight() - in.top - in.bottom;
        if (isOpaque()) {
            g.setColor(getBackground());
            g.fillRect(x, y, w, h);
        }
        g.setFont(getFont());
        FontMetrics fm = g.getFontMetrics();
        g.setColor(getForeground());
        if (title.length() > 0) {
            g.drawString(title, x + (w - fm.stringWidth(title)) / 2, y + fm.getAscent() + 2);
            // The title band, one line plus 4 pixels, is taken off the top before the legend and
            // plot are placed.
            y += fm.getHeight() + 4;
            h -= fm.getHeight() + 4;
        }
        int series = getNumSeries();
        if (showLegend && series > 0) {
            int lw = 0;
            // A pie's legend lists rows rather than columns, so its widest label is measured over
            // points; the 24 added covers the swatch and the 18-pixel text offset, with some
            // slack.
            for (int s = 0; s < (style == PIE_STYLE ? getNumPoints() : series); s++) {
                lw = Math.max(lw, fm.stringWidth(legendText(s)));
            }
            lw += 24;
            paintLegend(g, x + w - lw, y, fm);
            // The plot narrows by the legend width plus a 4-pixel gap; the legend is already drawn
            // even if no plot room is left.
            w -= lw + 4;
        }
        // Stops with no columns, no rows, or a plot area under 20 pixels either way.
        if (series == 0 || getNumPoints() == 0 || w < 20 || h < 20) {
            return;
        }
        if (style == PIE_STYLE) {
            paintPie(g, x, y, w, h);
        } else {
            paintXY(g, x, y, w, h, fm);
        }
    }

    protected String legendText(int index) {
        return style == PIE_STYLE ? String.valueOf(index + 1) : seriesName(index);
    }

    protected void paintLegend(Graphics g, int x, int y, FontMetrics fm) {
        int n = style == PIE_STYLE ? getNumPoints() : getNumSeries();
        String heading = ResourceBundle.getBundle("com.lanretro.itools.swing.JChartResourceBundle").getString("JCHART_LEGEND");
        g.setColor(getForeground());
        g.drawString(heading, x, y + fm.getAscent());
        for (int i = 0; i < n; i++) {
            int ly = y + (i + 1) * (fm.getHeight() + 2);
            g.setColor(COLORS[i % COLORS.length]);
            g.fillRect(x, ly + 2, 12, fm.getHeight() - 4);
            g.setColor(getForeground());
            g.drawString(legendText(i), x + 18, ly + fm.getAscent());
        }
    }

    protected void paintPie(Graphics g, int x, int y, int w, int h) {
        double total = 0;
        for (int r = 0; r < getNumPoints(); r++) {
            // Slices use the absolute values of the first column, so a negative cell still gets a
            // slice of its size; an all-zero column draws nothing.
            total += Math.abs(value(r, 0));
        }
        if (total == 0) {
            return;
        }
        int d = Math.min(w, h) - 8;
        int px = x + (w - d) / 2;
        int py = y + (h - d) / 2;
        // Slices start at 90 degrees and go clockwise because the sweep passed to fillArc is
        // negative; values 1 and 3 give sweeps of 90 and 270.
        double angle = 90;
        for (int r = 0; r < getNumPoints(); r++) {
            double sweep = 360 * Math.abs(value(r, 0)) / total;
            g.setColor(COLORS[r % COLORS.length]);
            g.fillArc(px, py, d, d, (int) Math.round(angle), (int) Math.round(-sweep));
            angle -= sweep;
        }
    }

    protected void paintXY(Graphics g, int x, int y, int w, int h, FontMetrics fm) {
        int points = getNumPoints();
        int series = getNumSeries();
        double min = yAxisMin;
        double max = yAxisMax;
        // Without a valid fixed range, the range is fitted to the data but always includes 0,
        // since min and max start there; NaN and infinite cells are skipped. Values 3 and 8 give a
        // range of 0 to 8.
        if (min >= max) {
            min = 0;
            max = 0;
            for (int s = 0; s < series; s++) {
                for (int r = 0; r < points; r++) {
                    double v = value(r, s);
                    if (Double.isNaN(v) || Double.isInfinite(v)) {
                        continue;
                    }
                    min = Math.min(min, v);
                    max = Math.max(max, v);
                }
            }
            if (min == max) {
                // All-zero data leaves min equal to max, which would divide by zero in yFor, so
                // the range becomes 0 to 1.
                max = min + 1;
            }
        }
        int labelWidth = 0;
        for (int t = 0; t <= numYTicks; t++) {
            // The labels are measured first, so the y axis can start just right of the widest one.
            labelWidth = Math.max(labelWidth, fm.stringWidth(label(min + (max - min) * t / numYTicks)));
        }
        int left = x + labelWidth + 6;
        // bottom leaves a text line for the x labels, and top leaves half an ascent so the top
        // tick label is not cut off.
        int bottom = y + h - fm.getHeight() - 4;
        int top = y + fm.getAscent() / 2;
        int width = x + w - left - 4;
        int height = bottom - top;
        for (int t = 0; t <= numYTicks; t++) {
            // Tick t of n sits t/n of the height above bottom; with a height of 100 and 5 ticks,
            // tick 2 is 40 pixels up.
            int ty = bottom - height * t / numYTicks;
            String l = label(min + (max - min) * t / numYTicks);
            g.setColor(getForeground());
            g.drawString(l, left - 4 - fm.stringWidth(l), ty + fm.getAscent() / 2);
            if (showGrid && t > 0) {
                g.setColor(Color.lightGray);
                g.drawLine(left + 1, ty, left + width, ty);
            }
        }
        // Each row owns an equal slot and its point sits mid-slot; a width of 300 with 4 rows
        // gives slots of 75 and offsets 37, 112, 187 and 262.
        double slot = (double) width / points;
        for (int r = 0; r < points; r++) {
            String l = String.valueOf(r + 1);
            g.setColor(getForeground());
            g.drawString(l, left + (int) (slot * (r + 0.5)) - fm.stringWidth(l) / 2, bottom + fm.getAscent() + 2);
        }
        // The baseline is 0 clamped into the range, so with a range of 5 to 10, bars and areas
        // grow up from the bottom edge.
        int zero = yFor(Math.max(min, Math.min(max, 0)), min, max, bottom, height);
        for (int s = 0; s < series; s++) {
            g.setColor(COLORS[s % COLORS.length]);
            int[] xs = new int[points];
            int[] ys = new int[points];
            for (int r = 0; r < points; r++) {
                xs[r] = left + (int) (slot * (r + 0.5));
                ys[r] = yFor(value(r, s), min, max, bottom, height);
            }
            switch (style) {
                case BAR_STYLE:
                    // The series share the middle 80% of each slot side by side, leaving 10% at
                    // each edge; a slot of 75 with 3 series gives bars 20 pixels wide, and never
                    // less than 1.
                    int bw = Math.max(1, (int) (slot * 0.8 / series));
                    for (int r = 0; r < points; r++) {
                        int bx = left + (int) (slot * r + slot * 0.1) + s * bw;
                        // Bars run from the baseline toward the value, so negative values hang
                        // below zero.
                        g.fillRect(bx, Math.min(ys[r], zero), bw, Math.abs(zero - ys[r]));
                    }
                    break;
                case SCATTER_STYLE:
                    for (int r = 0; r < points; r++) {
                        g.fillOval(xs[r] - 3, ys[r] - 3, 7, 7);
                    }
                    break;
                case AREA_STYLE:
                    Polygon p = new Polygon();
                    // The fill is closed down to the baseline at the first and last points, so it
                    // stops at zero rather than at the chart bottom.
                    p.addPoint(xs[0], zero);
                    for (int r = 0; r < points; r++) {
                        p.addPoint(xs[r], ys[r]);
                    }
                    p.addPoint(xs[points - 1], zero);
                    Color c = COLORS[s % COLORS.length];
                    // An alpha of 110 out of 255 lets other series' areas show through where they
                    // overlap.
                    g.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), 110));
                    g.fillPolygon(p);
                    g.setColor(c);
                    g.drawPolyline(xs, ys, points);
                    break;
                default:
                    g.drawPolyline(xs, ys, points);
            }
        }
        g.setColor(getForeground());
        g.drawLine(left, top, left, bottom);
        g.drawLine(left, zero, left + width, zero);
    }

    protected int yFor(double v, double min, double max, int bottom, int height) {
        // Values outside the range are clamped to the edge; with a range of 0 to 10 and a height
        // of 200, 15 maps to bottom - 200 and 5 maps to bottom - 100.
        double clipped = Math.max(min, Math.min(max, v));
        return bottom - (int) Math.round((clipped - min) / (max - min) * height);
    }

    protected String label(double v) {
        // The exact binary value is rounded HALF_UP to precision decimals and printed without an
        // exponent; 2.5 with precision 0 gives "3".
        return new java.math.BigDecimal(v).setScale(precision, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
