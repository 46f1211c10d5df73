package com.pelnotec.healthengage.charts;

import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRRenderable;

/**
 * A <tt>JRDataSource</tt> instance holding a list of arrays of
 * <tt>JRRenderable</tt> objects
 */
public class ChartDataSource implements JRDataSource {

    private int counter;

    /**
     * The list of chart arrays
     */
    private List charts;

    private ChartDataSource() {
    }

    /**
     * Constructor to create a new <tt>ChartDataSource</tt> instance with the given list of chart arrays.
     */
    public ChartDataSource(List charts) {
        super();
        this.counter = -1;
        this.charts = charts;
    }

    /* (non-Javadoc)
     * @see net.sf.jasperreports.engine.JRDataSource#next()
     */
    public boolean next() throws JRException {
        // The counter starts at -1, and the pre-increment compares the new value. For 2 charts,
        // next() returns true twice (counter 0 and 1), and returns false once the counter
        // reaches 2.
        return ++this.counter < this.charts.size();
    }

    /* (non-Javadoc)
     * @see net.sf.jasperreports.engine.JRDataSource#getFieldValue(net.sf.jasperreports.engine.JRField)
     */
    public Object getFieldValue(JRField jrField) throws JRException {
        Object value = null;
        if (this.counter < this.charts.size()) {
            // This returns one element of the current JRRenderable[], chosen by the field name.
            value = (getCurrentArray())[getNumberFromFieldName(jrField.getName())];
        }

        return value;
    }

    /**
     * Gets the 0-based index from a field name.  The number appended to "chart"
     * is expected to be the 1-based index of the chart being accessed.
     *
     * @param fieldName The name of the field being accessed.  Should start with "chart"
     * @return The 0-based index of the <tt>JRRenderable</tt> being accessed.
     */
    private static int getNumberFromFieldName(String fieldName) {
        // Example: "chart3" gives index 2. A name without "chart" followed by digits makes
        // parseInt throw NumberFormatException.
        return Integer.parseInt(fieldName.substring("chart".length(), fieldName.length())) - 1;
    }

    /**
     * Gets the data array for the current set of charts being accessed.
     *
     * @return The data array for the current set of charts being accessed.
     */
    private JRRenderable[] getCurrentArray() {
        return (JRRenderable[]) this.charts.get(this.counter);
    }
}
