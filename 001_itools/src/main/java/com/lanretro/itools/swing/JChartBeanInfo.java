/*
 * Describes JChart to a bean design tool. The constructor sets the library folder, help key and
 * icon, and marks the chart as not a container. getPropertyDescriptors lists nine properties, each
 * tagged with a winHelp number, and gives style the chart style editor. getMethodDescriptors wraps
 * thirteen JChart getters and setters; each carries a CONNECTIONS vector holding one
 * ActionDescriptor with a direction, value type, code template and localized label. Classes are
 * loaded by name into static caches shared by the beanClass field, getBeanClass and the descriptor
 * methods.
 */
package com.lanretro.itools.swing;

import com.lanretro.itools.beans.HelperBeanInfo;
import com.lanretro.itools.vcafe.beans.ActionDescriptor;

import java.beans.FeatureDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.ResourceBundle;
import java.util.Vector;

//---------------------------------------------------------------------------
//---------------------------------------------------------------------------
public final
class JChartBeanInfo extends HelperBeanInfo {
// Constants

    protected final static Class beanClass = JChartBeanInfo.jChartClassCache != null ? JChartBeanInfo.jChartClassCache : (JChartBeanInfo.jChartClassCache = loadClass( "com.lanretro.itools.swing.JChart" ));
    protected final static String m_WinHelpID = "0x6013D";

// Constructors

    public JChartBeanInfo() {
      setInheritSuperBeanInfo( true );

      // A missing bundle or a missing SwingAdditions key throws MissingResourceException from the
      // constructor.
      ResourceBundle bundle = ResourceBundle.getBundle( "com.lanretro.itools.swing.DesignTimeResourceBundle" );
      String libFolder = bundle.getString( "SwingAdditions" );

      setComponentLibraryFolder( libFolder );
      setToolbarFolder( libFolder );
      setWinHelpKey( m_WinHelpID );

      // do not view graph as container
      setIsContainer( false );

      // Only a 16x16 colour icon is named; no other icon sizes are set in this class.
      set16x16ColorIconName( "JChart.gif" );
    }

    protected Class getBeanClass() {
        // beanClass has already filled jChartClassCache during static initialization, so this
        // normally returns the cached Class without loading.
        if (jChartClassCache != null) {
            return jChartClassCache;
        }
        return jChartClassCache = loadClass( "com.lanretro.itools.swing.JChart" );
    }

// Property descriptor methods

    public PropertyDescriptor[] getPropertyDescriptors() {

        try {


/*******************************/
            // get graph model
            Class _class = getBeanClass();
            // Each PropertyDescriptor looks up accessors by the capitalized name, such as getModel
            // and setModel, or isX for booleans. It throws IntrospectionException if they are
            // missing.
            PropertyDescriptor model = new PropertyDescriptor("model", _class);
            // The winHelp numbers run from 3023 to 3031 in the same order as the array returned
            // below.
            model.setValue("winHelp", new Integer(3023));

/*******************************/
            // set style
            PropertyDescriptor style = new PropertyDescriptor("style", _class);
            // The editor class is loaded on first use and cached; it offers the five named
            // GraphStyle values instead of a bare int.
            style.setPropertyEditorClass( (graphStylePropertyEditorClassCache != null) ? graphStylePropertyEditorClassCache : (graphStylePropertyEditorClassCache = loadClass("com.lanretro.itools.swing.GraphStylePropertyEditor")) );
            style.setValue("winHelp", new Integer(3024));

/*******************************/
            // set showLegend
            PropertyDescriptor showLegend = new PropertyDescriptor("showLegend", _class);
            showLegend.setValue("winHelp", new Integer(3025));

/*******************************/
            // set showGrid
            PropertyDescriptor showGrid = new PropertyDescriptor("showGrid", _class);
            showGrid.setValue("winHelp", new Integer(3026));

/*******************************/
            // set title
            PropertyDescriptor title = new PropertyDescriptor("title", _class);
            title.setValue("winHelp", new Integer(3027));

/*******************************/
            // set precision
            PropertyDescriptor prec = new PropertyDescriptor("precision", _class);
            prec.setValue("winHelp", new Integer(3028));

/*******************************/
            // set numYTicks
            PropertyDescriptor numYTicks = new PropertyDescriptor("numYTicks", _class);
            numYTicks.setValue("winHelp", new Integer(3029));

/*******************************/
            // set MinYAxis
            PropertyDescriptor MinYAxis = new PropertyDescriptor("yAxisMin", _class);
            MinYAxis.setValue("winHelp", new Integer(3030));

/*******************************/
            // set MaxYAxis
            PropertyDescriptor MaxYAxis = new PropertyDescriptor("yAxisMax", _class);
            MaxYAxis.setValue("winHelp", new Integer(3031));

/*******************************/

       return new PropertyDescriptor[] {model, style, showLegend, showGrid, title, prec, numYTicks, MinYAxis, MaxYAxis};
        }
        catch( IntrospectionException exc ) {
            // One missing accessor fails the whole list: the trace is printed and an empty array
            // returned, so none of the nine properties is returned.
            exc.printStackTrace();
            return new PropertyDescriptor[0];
        }
    }


    // Method descriptor methods

    public MethodDescriptor[] getMethodDescriptors() {
      // Descriptors are appended in block order, and the returned array keeps that order.
      Vector result = new Vector();
      // This bundle is opened outside every try block, so a missing bundle throws
      // MissingResourceException directly. A missing key inside a block becomes an Error instead.
      ResourceBundle bundle = ResourceBundle.getBundle("com.lanretro.itools.swing.JChartResourceBundle");

      {   // getModel
          try {
            // A null parameter array makes getMethod look for the no-argument method.
            FeatureDescriptor method = new MethodDescriptor(beanClass.getMethod("getModel", null));
            Vector connections = new Vector();

            // The arguments are direction, value type, an empty string, a code template and a
            // label. %name% and %arg% are placeholders in the template; output templates are bare
            // expressions, while input templates end with a semicolon.
            connections.addElement(new ActionDescriptor("output"
                                                 ,"javax.swing.table.TableModel"
                                                 ,""
                                                 ,"%name%.getModel()"
                                                 , bundle.getString("JCHART_GET_MODEL_CONNNECTION")));

            // The vector is attached as the named attribute CONNECTIONS through
            // FeatureDescriptor.setValue.
            method.setValue("CONNECTIONS", connections);
            result.addElement(method);
          } catch (Exception e) {
                // Any failure aborts the whole call with an Error prefixed by the method name.
                // Examples are a NoSuchMethodException after a JChart method is renamed, or a
                // missing bundle key.
                throw new Error("getModel:: " + e.toString());
          }
      }
      {   // setModel
          try {
            // getMethod matches declared parameter types exactly, so setModel must be declared
            // with TableModel itself; the interface is loaded by name once and cached.
            FeatureDescriptor method = new MethodDescriptor(beanClass.getMethod("setModel", new Class[]{(tableModelClassCache != null) ? tableModelClassCache : (tableModelClassCache = loadClass("javax.swing.table.TableModel"))}));
            Vector connections = new Vector();

            // The value type here is the fully qualified interface name, while the other blocks
            // use short names such as int, String and double.
            connections.addElement(new ActionDescriptor("input"
                                                 ,"javax.swing.table.TableModel"
                                                 ,""
                                                 ,"%name%.setModel(%arg%);"
                                                 , bundle.getString("JCHART_SET_MODEL_CONNNECTION")));

            method.setValue("CONNECTIONS", connections);
            // Each block appends only after its descriptor is complete, so a failure never adds a
            // half-built entry before the Error ends the method.
            result.addElement(method);
          } catch (Exception e) {
                throw new Error("setModel:: " + e.toString());
          }
      }
      {   // set style
          try {
            // Primitive parameter types use int.class directly, with no loading or cache.
            FeatureDescriptor method = new MethodDescriptor(beanClass.getMethod("setStyle", new Class[]{int.class}));
            Vector connections = new Vector();

            connections.addElement(new ActionDescriptor("input"
                                                 ,"int"
                                                 ,""
                                                 ,"%name%.setStyle(%arg%);"
                                                 , bundle.getString("JCHART_SET_STYLE_CONNNECTION")));

            method.setValue("CONNECTIONS", connections);
            result.addElement(method);
          } catch (Exception e) {
                throw new Error("setStyle:: " + e.toString());
          }
      }
	  {  // getStyle
      try {
        // The output type int carries the raw style code, while the style property has a named
        // editor.
        FeatureDescriptor method = new MethodDescriptor(beanClass.getMethod("getStyle", null));
        Vector connections = new Vector();

        connections.addElement(new ActionDescriptor("output"
                                             ,"int"
                                             ,""
                                             ,"%name%.getStyle()"
                                             , bundle.getString("JCHART_GET_STYLE_CONNNECTION")));

        method.setValue("CONNECTIONS", connections);
        result.addElement(method);
      } catch (Exception e) {
            throw new Error("getStyle:: " + e.toString());
      }
      }
      {   // set title
          try {
            // java.lang.String is resolved by name through loadClass and kept in stringClassCache,
            // like the other parameter types.
            FeatureDescriptor method = new MethodDescriptor(beanClass.getMethod("setTitle", new Class[]{(stringClassCache != null) ? stringClassCache : (stringClassCache = loadClass("java.lang.String"))}));
            Vector connections = new Vector();

            connections.addElement(new ActionDescriptor("input"
                                                 ,"String"
                                                 ,""
                                                 ,"%name%.setTitle(%arg%);"
                                                 , bundle.getString("JCHART_SET_TITLE_CONNNECTION")));

            method.setValue("CONNECTIONS", connections);
            result.addElement(method);
          } catch (Exception e) {
                throw new Error("setTitle:: " + e.toString());
          }
      }
      {   // getTitle
          try {
            FeatureDescriptor method = new MethodDescriptor(beanClass.getMethod("getTitle", null));
            Vector connections = new Vector();

            connections.addElement(new ActionDescriptor("output"
                                                 ,"String"
                                                 ,""
                                                 ,"%name%.getTitle()"
                                                 , bundle.getString("JCHART_SET_TITLE_CONNNECTION")));

            method.setValue("CONNECTIONS", connections);
            result.addElement(method);
          } catch (Exception e) {
                throw new Error("getTitle:: " + e.toString());
          }
      }
      {   // set numTicks
          try {
            // The tick count setter is looked up with an int parameter; a JChart signature using
            // long or Integer would make getMethod fail and abort with an Error.
            FeatureDescriptor method = new MethodDescriptor(beanClass.getMethod("setNumYTicks", new Class[]{int.class}));
            Vector connections = new Vector();

            connections.addElement(new ActionDescriptor("input"
                                                 ,"int"
                                                 ,""
                                                 ,"%name%.setNumYTicks(%arg%);"
                                                 , bundle.getString("JCHART_SET_NUMYTICKS_CONNNECTION")));

            method.setValue("CONNECTIONS", connections);
            result.addElement(method);
          } catch (Exception e) {
                throw new Error("setNumYTicks:: " + e.toString());
          }
      }
      {   // getNumYTicks
          try {
            // Output side of the tick count, using the same short int type as the setter.
            FeatureDescriptor method = new MethodDescriptor(beanClass.getMethod("getNumYTicks", null));
            Vector connections = new Vector();

            connections.addElement(new ActionDescriptor("output"
                                                 ,"int"
                                                 ,""
                                                 ,"%name%.getNumYTicks()"
                                                 , bundle.getString("JCHART_GET_NUMYTICKS_CONNNECTION")));

            method.setValue("CONNECTIONS", connections);
            result.addElement(method);
          } catch (Exception e) {
                throw new Error("getNumYTicks:: " + e.toString());
          }
      }
      {   // getNumSeries
          try {
            // numSeries is the only value here with an output connection and no matching setter
            // block.
            FeatureDescriptor method = new MethodDescriptor(beanClass.getMethod("getNumSeries", null));
            Vector connections = new Vector();

            connections.addElement(new ActionDescriptor("output"
                                                 ,"int"
                                                 ,""
                                                 ,"%name%.getNumSeries()"
                                                 , bundle.getString("JCHART_GET_NUMSERIES_CONNNECTION")));

            method.setValue("CONNECTIONS", connections);
            result.addElement(method);
          } catch (Exception e) {
                throw new Error("getNumSeries:: " + e.toString());
          }
      }


      {   // setYAxisMin
          try {
            // Y-axis bounds are passed as double, so JChart must declare setYAxisMin(double)
            // exactly.
            FeatureDescriptor method = new MethodDescriptor(beanClass.getMethod("setYAxisMin", new Class[]{double.class}));
            Vector connections = new Vector();

            connections.addElement(new ActionDescriptor("input"
                                                 ,"double"
                                                 ,""
                                                 ,"%name%.setYAxisMin(%arg%);"
                                                 , bundle.getString("JCHART_SET_YAXISMIN_CONNNECTION")));

            method.setValue("CONNECTIONS", connections);
            result.addElement(method);
          } catch (Exception e) {
                throw new Error("setYAxisMin:: " + e.toString());
          }
      }
      {   // getYAxisMin
          try {
            // Reads the lower bound with a double output; output templates contain no %arg%
            // placeholder.
            FeatureDescriptor method = new MethodDescriptor(beanClass.getMethod("getYAxisMin", null));
            Vector connections = new Vector();

            connections.addElement(new ActionDescriptor("output"
                                                 ,"double"
                                                 ,""
                                                 ,"%name%.getYAxisMin()"
                                                 , bundle.getString("JCHART_GET_YAXISMIN_CONNNECTION")));

            method.setValue("CONNECTIONS", connections);
            result.addElement(method);
          } catch (Exception e) {
                throw new Error("getYAxisMin:: " + e.toString());
          }
      }
      {   // setYAxisMax
          try {
            // Mirrors the setYAxisMin block for the upper bound.
            FeatureDescriptor method = new MethodDescriptor(beanClass.getMethod("setYAxisMax", new Class[]{double.class}));
            Vector connections = new Vector();

            connections.addElement(new ActionDescriptor("input"
                                                 ,"double"
                                                 ,""
                                                 ,"%name%.setYAxisMax(%arg%);"
                                                 , bundle.getString("JCHART_SET_YAXISMAX_CONNNECTION")));

            method.setValue("CONNECTIONS", connections);
            result.addElement(method);
          } catch (Exception e) {
                throw new Error("setYAxisMax:: " + e.toString());
          }
      }
      {   // getYAxisMax
          try {
            // Upper-bound getter, the last of the thirteen blocks and last in the returned array.
            FeatureDescriptor method = new MethodDescriptor(beanClass.getMethod("getYAxisMax", null));
            Vector connections = new Vector();

            connections.addElement(new ActionDescriptor("output"
                                                 ,"double"
                                                 ,""
                                                 ,"%name%.getYAxisMax()"
                                                 , bundle.getString("JCHART_GET_YAXISMAX_CONNNECTION")));

            method.setValue("CONNECTIONS", connections);
            result.addElement(method);
          } catch (Exception e) {
                throw new Error("getYAxisMax:: " + e.toString());
          }
      }

      // The array is sized from the Vector, so copyInto fills it exactly: thirteen entries when
      // every block succeeds.
      MethodDescriptor ret[] = new MethodDescriptor[result.size()];
      result.copyInto(ret);

      return ret;
    }


//---------------------------------------------------------------------------
    static Class loadClass(String s) {
        // Converts the checked ClassNotFoundException into NoClassDefFoundError, so static field
        // initializers and descriptor methods can call this without declaring an exception.
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Class caches stay null until first filled: jChartClassCache during static initialization of
     * beanClass, the other three on first use in the descriptor methods.
     */
    static Class jChartClassCache;
    static Class graphStylePropertyEditorClassCache;
    static Class tableModelClassCache;
    static Class stringClassCache;

} // End of class JChartBeanInfo
