package com.pelnotec.healthengage.healthrecord;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * This is a data source class for a collection of javabeans.
 * Methods are dependent on JasperReports JRDataSource interface
 */
public class BeanCollectionDataSource implements JRDataSource {

    // Data members
    private Collection beansCollection = null;
    private Iterator it = null;
    private Object obj = null;

    /**
     * Constructs an empty collection
     */
    public BeanCollectionDataSource() {
        // An empty source: the first call to next returns false.
        beansCollection = new ArrayList();
        it = beansCollection.iterator();
    }

    /**
     * Constructs a collection of javabeans
     *
     * @param beansCollection the beans to report on
     */
    public BeanCollectionDataSource(final Collection beansCollection) {
        this.beansCollection = beansCollection;
        // The iterator is taken once at construction, so changing the collection afterwards can
        // make next throw ConcurrentModificationException.
        it = beansCollection.iterator();
    }

    /**
     * Moves to next report entry.
     *
     * @return true if there was another entry
     */
    public boolean next() {
        boolean hasNext = it.hasNext();
        if (hasNext)
            obj = it.next();
        return hasNext;
    }

    /**
     * Returns the field value given a field name.
     *
     * @param jRField the report field
     * @return the value of the matching getter as text
     * @throws JRException if no getter exists or it cannot be invoked
     */
    public Object getFieldValue(final JRField jRField) throws JRException {
        // The report field name must match the getter suffix exactly, capital letter included:
        // field "Name" looks up getName, then isName.
        String methodName = jRField.getName(); // get the field name as a methodname (ok kind of a hack)
        try {
            Class cls = obj.getClass();
            Method method;
            try {
                method = cls.getMethod(new StringBuffer().append("get").append(methodName).toString(), null);

            } catch (NoSuchMethodException nsme) {
                try {
                    // The "is" prefix is tried only when no public no-argument "get" method
                    // exists.
                    method = cls.getMethod(new StringBuffer().append("is").append(methodName).toString(), null);
                } catch (NoSuchMethodException nsme1) {
                    throw new JRException(nsme1);
                }
            }
            Object result = method.invoke(obj, null);

            // Every value reaches the report as text; Calendars are formatted with DATE_FORMAT.
            if (result instanceof String) {
                return result;
            } else if (result instanceof Calendar) {
                return IHealthRecordConstants.DATE_FORMAT.format(((Calendar) result).getTime());
            } else if (result instanceof Integer) {
                Integer i = (Integer) result;
                return i.toString();
            } else if (result instanceof Boolean) {
                Boolean b = (Boolean) result;
                return b.toString();
            }
            // A null result, or any type other than String, Calendar, Integer or Boolean, becomes
            // an empty string instead of an error.
            return "";
        } catch (InvocationTargetException itex) {
            throw new JRException(itex);
        } catch (IllegalAccessException iae) {
            throw new JRException(iae);
        }
    }

}
