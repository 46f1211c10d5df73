/*
 * Feeds a collection of beans to a JasperReports report, one bean per row. next() advances an
 * iterator and keeps the current bean. getFieldValue reads a report field from that bean through a
 * public no-argument accessor found by reflection, and turns the result into text. Calls must
 * follow the JRDataSource order: next() must return true before getFieldValue is called for that
 * row.
 */
package com.pelnotec.healthengage.healthrecord.beans;

import com.pelnotec.healthengage.healthrecord.IConstants;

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
  private Iterator it = null;
  /**
   * Holds the bean the iterator last returned; getFieldValue reads every field from it, and it
   * changes only when next() finds another element.
   */
  private Object obj = null;

  public BeanCollectionDataSource() {
      beansCollection = new ArrayList();
      it = beansCollection.iterator();
  }

  public BeanCollectionDataSource(Collection coll) {
    beansCollection = coll;
    it = coll.iterator();

  }

  public boolean next()
  {
    if (it == null)
    {
      return false;
    }

    boolean hasNext = it.hasNext();

    if (hasNext)
    {
      obj = it.next();
    }

    return hasNext;
  }

  /**
   * The field name is appended unchanged, so a field named ExerciseName finds getExerciseName.
   * Where no get method exists, as for TestedByAllergist, isTestedByAllergist is tried instead. If
   * neither method exists, a JRException wraps the lookup failure.
   */
  public Object getFieldValue(JRField field) throws JRException
  {
    Object result = null;

    String methodName = field.getName();

    try
    {
      Class cls = obj.getClass();

      // look up a "get" accessor first, then fall back to an "is" accessor
      Method method = null;
      try
      {
        method = cls.getMethod(new StringBuffer().append("get").append(methodName).toString(), null);
      }
      catch (NoSuchMethodException nsme)
      {
        try
        {
          method = cls.getMethod(new StringBuffer().append("is").append(methodName).toString(), null);
        }
        catch (NoSuchMethodException nsme1)
        {
          throw new JRException(nsme1);
        }
      }
      result = method.invoke(obj, null);
      // Strings pass through unchanged and Calendars are formatted with IConstants.DATE_FORMAT.
      // Integers and Booleans become their text, e.g. true. Any other type, and a null return,
      // becomes an empty string.
      if (result instanceof String) {
         return result;
       } else if (result instanceof Calendar) {
         return IConstants.DATE_FORMAT.format(((Calendar) result).getTime());
       } else if (result instanceof Integer) {
         return result.toString();
       } else if (result instanceof Boolean) {
         return result.toString();
       } else {
         return "";
       }
    }

    catch (InvocationTargetException itex)
    {
      throw new JRException(itex);
    }
    catch (IllegalAccessException iae)
    {
      throw new JRException(iae);
    }

  }
}
