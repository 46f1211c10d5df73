package com.pelnotec.healthengage.fw.ui.datepicker;

import java.util.Calendar;
import java.util.TreeSet;

import javax.swing.event.ChangeListener;

/**
 * An interface for simple data models.
 * <p>
 * The primary task of a <code>DateModel</code> (or any class
 * that uses the <code>DateModel</code> interface) is to manage the
 * Calendar representations for a DatePicker, sub-classes should not declare
 * any methods that use non-Calendar objects as model values, as this would break independence.
 */
public interface DateModel {
    /**
     * Stores today date.
     */
    public static final Calendar TODAY = Calendar.getInstance();

    /**
     * Set the date value on this model,
     */
    public boolean setValue(Calendar calendar);

    /**
    * Set the date from a SQL date, given as a string.
    */
    public boolean setValue(String sqlDate);

    /**
     * Set the date value on this model.
     */
    public boolean setValue(int year, int month, int date);

    /**
     * Set the date from a SQL date, given as a string.
     */
    public boolean setSQLDate(String SQLDate);

    /**
     * Set the date from a Timestamp object
     */
    public boolean setTimestamp(String timeStamp);

    /**
     * Get the date value on this model in SQL date format.
     */
    public String getSQLDateValue();

    /**
     * Get the date value on this model in SQL timestamp format.
     */
    public String getTimestampValue();

    /**
     * Returns date value of the model.
     * The effect of the <code>Calendar</code> <code>calendar</code>'s
     * <code>time</code> is not detailed and is left to the implementers
     * of the interface.
     */
    public Calendar getValue();

    /**
     * Activates the tracking of all selected values.
     */
    public void enableSelectionTracking(boolean track);

    /**
     * isSelectionTrackingEnabled
     * @return boolean; true if tracking is activated,
     * else false
     */
    public boolean isSelectionTrackingEnabled();

    /**
     * Add Reselectability to previously selected dates
     * @param track the boolean to allow reselection of a selected date,
     * true allows selection, and false disables reselection.
     */
    public void enableReselection(boolean track);

    /**
     * isReselectionEnabled
     * @return boolean; true if Reselection is activated,
     * else false
     */
    public boolean isReselectionEnabled();

    /**
     * Adds a <code>ChangeListener</code> to the model.
     */
    public void addChangeListener(ChangeListener l);

    /**
     * Removes a ChangeListener from the model.
     */
    public void removeChangeListener(ChangeListener l);

    public TreeSet getSelectedValues();

    /**
     * Add Multiple values to selectedValues (Calendar Object[])
     */
    public void setSelectedValues(Calendar[] value);

    public void fireValueChanged();
}
