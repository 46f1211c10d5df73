/*
 * Adapts a collection of plain beans into a JasperReports data source. next advances an iterator
 * made once at construction, and getFieldValue reads the current bean's property by reflection. It
 * first tries "get" plus the field name, then "is" plus the field name. Every value comes back as
 * text: Strings pass through, Calendars use the shared date format, Integers and Booleans use
 * toString, and anything else becomes "".
 */
package com.pelnotec.healthengage.depression.beans;

import com.pelnotec.healthengage.depression.IConstants;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

public class BeanCollectionDataSource implements JRDataSource {

    private Collection beansCollection = null;
    /**
     * The iterator is created once and never reset, so the data can be walked only once.
     */
    private Iterator it = null;
    private Object obj = null;

    /**
     * An empty list makes the first next() return false.
     */
    public BeanCollectionDataSource() {
        beansCollection = new ArrayList();
        it = beansCollection.iterator();
    }

    public BeanCollectionDataSource(Collection beansCollection) {
        this.beansCollection = beansCollection;
        it = beansCollection.iterator();
    }

    /**
     * getFieldValue needs a prior next() that returned true, because obj is only set here. Once
     * the rows run out, obj keeps the last bean.
     */
    public boolean next() {
        if (it == null){
            return false;
        } else {
            boolean hasNext = it.hasNext();
            if(hasNext)
              obj = it.next();
            return hasNext;
        }
    }

    public Object getFieldValue(JRField field) throws JRException {
        // The name is appended unchanged and lookup is case-sensitive. A field "MealCalories" maps
        // to getMealCalories, but "mealCalories" would look for "getmealCalories".
        String methodName = field.getName();

        try {
            Class cls = obj.getClass();
            Method method;
            try {
                // A null parameter-type array means a public no-argument method.
                method = cls.getMethod("get" + methodName, null);
            } catch (NoSuchMethodException nsme) {
                try {
                    method = cls.getMethod("is" + methodName, null);
                } catch (NoSuchMethodException nsme2) {
                    throw new JRException(nsme2);
                }
            }
            Object result = method.invoke(obj, null);
            if (result instanceof java.lang.String)
                return result;
            if (result instanceof Calendar)
                return IConstants.DATE_FORMAT.format(((Calendar)result).getTime());
            if (result instanceof Integer)
                return result.toString();
            if (result instanceof Boolean)
                return result.toString();
            // null results, and types such as Long or Double, reach this line and render as empty
            // text.
            return "";
        } catch (InvocationTargetException itex) {
            throw new JRException(itex);
        } catch (IllegalAccessException iae) {
            throw new JRException(iae);
        }
    }
}
