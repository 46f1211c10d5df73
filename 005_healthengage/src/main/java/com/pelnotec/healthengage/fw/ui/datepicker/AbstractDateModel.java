package com.pelnotec.healthengage.fw.ui.datepicker;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Base class for a date model.
 * <p>
 * The primary task of a <code>AbstractDateModel</code> (or any class
 * that uses the <code>DateModel</code> interface) is to manage the
 * Calendar representations for a DatePicker, sub-classes should not declare 
 * any methods that use non-Calendar objects as model values, as this would break independence.
 */
public abstract class AbstractDateModel implements DateModel {
    /**
     * Orders the selected values by day; values on the same day are equal.
     */
    private class SelectedValuesComparator
    implements Comparator {
        //compare the values

        public int compare(Object a, Object b) {
            // Values on different days compare by instant, so two dates that fall on the same day
            // form one set element even when their times differ.
            Calendar value = (Calendar) a;
            Calendar value1 = (Calendar) b;

            // The comparison uses calendar.MONTH through the outer field, which reads the static
            // constant Calendar.MONTH and works even while that field is null.
            if (((value.get(Calendar.YEAR) == value1.get(Calendar.YEAR)) &&
                (value.get(calendar.MONTH) == value1.get(calendar.MONTH)) &&
                (value.get(Calendar.DAY_OF_MONTH) ==
                value1.get(Calendar.DAY_OF_MONTH)))) {
                return 0;
            }
            else if (value.after(value1)) {
                return 1;
            } else {
                return -1;
            }
        }

        /**
         * Two comparators are equal only when they are the same instance, so another comparator
         * never counts as giving the same ordering.
         */
        public boolean equals(Object any) {
            return (any == this);
        }
    } //end of SelectedValuesComparator


    // Declare a boolean to track selected values
    private boolean isTrackSelectedValues = false;
    // the date value stored internally as a date
    private Calendar calendar = Calendar.getInstance();
    /**
     * With this comparator, contains and add treat any time on an already stored day as a
     * duplicate.
     */
    private TreeSet selectedValues = new TreeSet(new SelectedValuesComparator());
    //List of all ChangeListeners registered with this DateModel
    private ArrayList listeners = new ArrayList();
    // Declare a boolean to indicate whether Reselection is enabled
    private boolean isReselectionEnabled = false;

    /**
     * Default Constructor.
     * It sets the current date as the value of this model.
     */
    public AbstractDateModel() {
        // The constructor already calls setValue, which fires change events before any listener
        // can be registered.
        setValue(Calendar.getInstance());
    }

    /**
    * Constructor. It takes as parameters only the default Calendar.
    * @param calendar It is the default date value of this model.
    */
    public AbstractDateModel(Calendar calendar) {
        setValue(calendar);
    }

    /**
     * Set the date value on this model,
     */
    public boolean setValue (Calendar calendar) {
        boolean addReturnValue = true;

        // A null date value is used to blank the dates on the calendar
        if (calendar == null) {
            this.calendar = null;
            fireValueChanged();
            return true;
        }

        Calendar oldCalendar = null;
        if (this.calendar!=null) {
            // The old value is copied so that a rejected reselection can restore it.
            oldCalendar =(Calendar) this.calendar.clone();
        }
        // The argument is cloned, so later changes made by the caller never reach the model.
        this.calendar = (Calendar) calendar.clone();

        if (isTrackSelectedValues) {
            // add returns false when the set already holds a value on the same day, which sends
            // control to the reselection branch below.
            addReturnValue = selectedValues.add(this.calendar);
        } else if (selectedValues.size() != 0) {
            // When tracking is off, a date already in the set is turned away without any change
            // event, but the new value stays stored.
            if (selectedValues.contains(this.calendar)) {
                // the value is already one of the selected values
                return false;
            } else {
                //ensure DatePanel selected dates and DateModel also syncs,
                // even for a new calendar value
                fireValueChanged();

                // it is still new and not in the set, so return true and fire
                return true;
            }
        }

        // Ensure that date is not added if isTrackSelectedValues is false
        if (addReturnValue) {
            fireValueChanged();
        } else {
            // This date is already in selectedValues.
            // If we also have Reselection disabled, then we reject it immediately.
            if (!isReselectionEnabled) {
                // Return the calendar to previous state.
                this.calendar = oldCalendar == null ? null : (Calendar) oldCalendar.clone();
                // A rejected duplicate leaves the previous value in place, and a null previous
                // value is restored as null.
                return false;
            } else {
                fireValueChanged();
            }
        }

        return true;
    }

    /**
     * Set the date value on this model,
     */
    public boolean setValue(int year, int month, int date) {
        boolean addReturnValue = true;

        // The year, month and day are set onto the current value, so its time of day carries over;
        // when there is no current value, the current time is used.
        if (calendar == null) {
            //The values year, month, date can be assigned
            //without initialising the Calendar value to a nonnull value

            calendar = Calendar.getInstance();
        }

        Calendar oldCalendar = (Calendar) calendar.clone();

        // The value is cloned before it is changed, because the set may still hold the old
        // instance and changing it in place would change that stored element.
        calendar = (Calendar) calendar.clone();
        calendar.set(Calendar.YEAR, year);
        // Month numbers start at zero, as in Calendar, so 0 means January.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, date);

        if (isTrackSelectedValues) {
            addReturnValue = selectedValues.add(calendar);
        } else if (selectedValues.size() != 0) {
            if (selectedValues.contains(calendar)) {
                return false;
            } else {
                //ensure DatePanel selected dates & dateModel also synchronises
                fireValueChanged();

                // it is still new and not in the set, so return true and fire
                return true;
            }
        }

        if (addReturnValue) {
            fireValueChanged();
        } else {
            // This date is already in selectedValues.
            if (isReselectionEnabled) {
                fireValueChanged();
                // In this overload an accepted reselection fires a change event but returns false,
                // while the Calendar overload returns true in the same case.
                return false;
            } else {
                // Return the calendar to previous state.
                calendar = (Calendar) oldCalendar.clone();
            }
        }

        return true;
    }

    /**
    * Set the date from a SQL date, given as a string.
    */
    public boolean setValue(String sqlDate) {
        return setSQLDate(sqlDate);
    }

    /**
    * Set the date from a SQL date, given as a string.
    */
    public boolean setSQLDate(String SQLDate) {
        //This method parses a string into a java.sql.Date,

        if ((SQLDate == null) || (SQLDate.equals(""))) {
            // An empty or null string clears the model, yet the method still returns false.
            setValue((Calendar) null);
            return false;
        }

        // valueOf accepts only the yyyy-[m]m-[d]d form and throws IllegalArgumentException for any
        // other text.
        Date date = java.sql.Date.valueOf(SQLDate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Only the date fields are passed on, so the stored time of day is kept and not set to the
        // parsed midnight.
        return setValue(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Set the date from a Timestamp object
     */
    public boolean setTimestamp(String timeStamp) {
        if ((timeStamp == null) || (timeStamp.equals(""))) {
            setValue((Calendar) null);
            return false;
        }

        // valueOf expects yyyy-[m]m-[d]d hh:mm:ss[.f...] and throws IllegalArgumentException for
        // any other form.
        Timestamp timestamp = Timestamp.valueOf(timeStamp);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(timestamp);

        return setValue(calendar);
    }

    /**
    * Get the date value on this model in SQL date format.
    */
    public String getSQLDateValue() {
        if (getValue() == null) {
            return null;
        } else {
            // java.sql.Date.toString gives yyyy-mm-dd in the default time zone, for example
            // 2024-03-05.
            return new java.sql.Date(getValue().getTime().getTime()).toString();
        }
    }

    /**
    * Get the date value on this model in SQL timestamp format.
    */
    public String getTimestampValue() {
        if (getValue() == null) {
            return null;
        } else {
            return new Timestamp(getValue().getTime().getTime()).toString();
        }
    }

    /**
     * Returns date value of the model.
     */
    public Calendar getValue() {
        if (calendar == null) {
            return null;
        }

        // A clone is returned so that callers cannot change the stored value.
        return (Calendar) calendar.clone();
    }

    /**
     * Activates the tracking of all selected values.
     */
    public void enableSelectionTracking(boolean track) {
        isTrackSelectedValues = track;
        // A change event fires even when the flag keeps its old value.
        fireValueChanged();
    }

    /**
    * isSelectionTrackingEnabled
    * @return boolean; true if tracking is activated,
    * else false
    */
    public boolean isSelectionTrackingEnabled() {
        return isTrackSelectedValues;
    }

    /**
     * Add Reselectability to previously selected dates
     * @param track the boolean to allow reselection of a selected date,
     * true allows selection, and false disables reselection.
     */
    public void enableReselection(boolean track) {
        isReselectionEnabled = track;
    }

    /**
     * isReselectionEnabled
     * @return boolean; true if Reselection is activated,
     * else false
     */
    public boolean isReselectionEnabled() {
        return isReselectionEnabled;
    }

    /**
    * Adds a <code>ChangeListener</code> to the model.
    */
    public void addChangeListener(ChangeListener l) {
        listeners.add(l);
    }

    public void removeChangeListener(ChangeListener l) {
        listeners.remove(l);
    }

    public TreeSet getSelectedValues() {
        // The live set is returned, so callers that change it skip the change event.
        return selectedValues;
    }

    public void setSelectedValues(Calendar[] values) {
        if (selectedValues == null) {
            selectedValues = new TreeSet(new SelectedValuesComparator());
        } else {
            //clear the selected values (if any) to add on a new array
            selectedValues.clear();
        }

        for (int i = 0; i < values.length; i++) {
            Calendar value = values[i];
            // Entries on the same day collapse into one, and a null entry throws when it is
            // compared.
            selectedValues.add(value);
        }

        fireValueChanged();
    }

    public void fireValueChanged() {
        //Call the stateChanged method of every
        //ChangeListener registered with this DateModel
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ChangeListener listener = (ChangeListener) iterator.next();
            // A new event object is made for each listener, and a listener that throws stops the
            // remaining listeners from being notified.
            listener.stateChanged(new ChangeEvent(this));
        }
    }
}
