package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.TestEventDefControl;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.comm.UserEventValue;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.log4j.Logger;

/** 
 * this class represents the microalbin test score graph options.<br>
 * It is used to present the max, min, optimal values of one specific test,
 * for example, the microalbin test.
 */
public class GraphSubPanel_S extends JPanel
{
	private static Logger logger = Logger.getLogger(GraphSubPanel_S.class);

    /** the test's parameter */
    private UserEvent SelectedEventDef;

    /** the panel event */
    private PanelEvent pe;

    JLabel JLabel1 = new JLabel();
    JLabel JLabel2 = new JLabel();
    JLabel JLabel3 = new JLabel();
    JLabel JLabel4 = new JLabel();
    JTextField JTextField1 = new JTextField();
    JTextField JTextField2 = new JTextField();
    JTextField JTextField3 = new JTextField();
    JButton JButton1 = new JButton();
    JCheckBox JCheckBox1 = new JCheckBox();
    JCheckBox JCheckBox2 = new JCheckBox();
    JCheckBox JCheckBox3 = new JCheckBox();
    JLabel JLabel8 = new JLabel();

    /** inits the this object */
    public void init()
    {
        SelectedEventDef = null;
        String SelectedName = "Kidney Check: Microalbumin (urine)";

        Vector V = TestEventDefControl.CurrentUserPredefinedTestEventDefVector;
        for(int i = 0; i < V.size(); i++)
        {
            UserEvent tempEventDef = (UserEvent) V.elementAt(i);
            String eventName = tempEventDef.getEventName();
            // Names match after trimming and ignoring case, so stray spaces or different capitals
            // in a stored name still match.
            if(eventName.trim().equalsIgnoreCase(SelectedName))
            {
                SelectedEventDef = tempEventDef;
                break;
            }
        }
        if(SelectedEventDef == null)
        {
            //means that we got a new TestEventDef here
            V = TestEventDefControl.SystemTestEventDefDBVector;
            for(int i = 0; i < V.size(); i++)
            {
                UserEvent tempEventDef = (UserEvent) V.elementAt(i);
                String eventName = tempEventDef.getEventName();
                if(eventName.trim().equalsIgnoreCase(SelectedName))
                {
                    SelectedEventDef = tempEventDef;
                    // The system definition is added to the user's predefined list, so the next
                    // init finds it in the first loop.
                    TestEventDefControl.CurrentUserPredefinedTestEventDefVector.addElement(SelectedEventDef);
                    break;
                }

            }
        }
        if(SelectedEventDef == null)
        {
            //means that we do not get a new TestEventDef here
            Warning W = new Warning();
            W.setLabel("Test defination not found!");
            W.setVisible(true);
            // On this path the fields stay empty and SelectedEventDef stays null, so
            // setSessionValue returns false.
            return;
        }
        logger.debug(SelectedEventDef.toString());

        // Only the first value entry of the test is used. An empty value vector makes elementAt
        // throw ArrayIndexOutOfBoundsException.
        UserEventValue TestValueDef = (UserEventValue) SelectedEventDef.getEventValueVector().elementAt(0);
        float max = TestValueDef.getMaxValue();
        float optimal = TestValueDef.getOptimalValue();
        float min = TestValueDef.getMinValue();

        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setGroupingUsed(false);
        // Minimum and maximum are both 2, so every field shows exactly two decimals, with a point
        // and no grouping as the save parser reads; 30 shows as 30.00.
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);

        JTextField1.setText(nf.format(max));
        JTextField2.setText(nf.format(optimal));
        JTextField3.setText(nf.format(min));

    }

    /** construct the GraphSubPanel_S object */
    public GraphSubPanel_S()
    {
        // With no layout manager every child is placed by setBounds, and the positions assume the
        // 284 by 185 size.
        setLayout(null);
        setBackground(new Color(224,233,244));
        setFont(new Font("SansSerif", Font.PLAIN, 11));
        setSize(284,185);
        JLabel1.setText("Select microalbium test score chart options:");
        add(JLabel1);
        JLabel1.setForeground(Color.black);
        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel1.setBounds(10,5,290,21);
        JLabel2.setText("Max:");
        add(JLabel2);
        JLabel2.setForeground(Color.black);
        JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel2.setBounds(10,42,50,20);
        JLabel3.setText("Optimal:");
        add(JLabel3);
        JLabel3.setForeground(Color.black);
        JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel3.setBounds(10,68,50,20);
        JLabel4.setText("Min:");
        add(JLabel4);
        JLabel4.setForeground(Color.black);
        JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel4.setBounds(10,94,50,20);
        add(JTextField1);
        JTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextField1.setBounds(64,42,50,20);
        add(JTextField2);
        JTextField2.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextField2.setBounds(64,68,50,20);
        add(JTextField3);
        JTextField3.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextField3.setBounds(64,94,50,20);
        JButton1.setText("Save Changes");
        JButton1.setActionCommand("save changes");
        add(JButton1);
        JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton1.setBounds(64,126,120,20);
        JCheckBox1.setText("show line");
        JCheckBox1.setActionCommand("show line");
        JCheckBox1.setSelected(true);
        add(JCheckBox1);
        JCheckBox1.setBackground(new Color(224,233,244));
        JCheckBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JCheckBox1.setBounds(124,42,118,20);
        JCheckBox2.setText("show line");
        JCheckBox2.setActionCommand("show line");
        JCheckBox2.setSelected(true);
        add(JCheckBox2);
        JCheckBox2.setBackground(new Color(224,233,244));
        JCheckBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JCheckBox2.setBounds(124,68,120,20);
        JCheckBox3.setText("show line");
        JCheckBox3.setActionCommand("show line");
        JCheckBox3.setSelected(true);
        add(JCheckBox3);
        JCheckBox3.setBackground(new Color(224,233,244));
        JCheckBox3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JCheckBox3.setBounds(124,94,117,20);
        // This is a one-pixel gray rule under the title. Its gray text on a gray background keeps
        // "jlabel" from showing.
        JLabel8.setText("jlabel");
        JLabel8.setOpaque(true);
        add(JLabel8);
        JLabel8.setBackground(Color.gray);
        JLabel8.setForeground(Color.gray);
        JLabel8.setBounds(10,28,250,1);

        SymAction lSymAction = new SymAction();
        JButton1.addActionListener(lSymAction);
    }

    /** 
     * construct the GraphSubPanel_S object which contains the paeanl event
     *
     * @param  event the panel event
     */
    public GraphSubPanel_S(PanelEvent event)
    {
        // Calling this() first builds and places all components before the event is stored.
        this();
        pe = event;
    }

    /** 
     * set the user selected value to the session store's value
     *
     * @return true, if the session value is set successfully
     */
    public boolean setSessionValue()
    {
        // get these properties of this bloodTest defination and set values to SessionStore
        if(SelectedEventDef == null)
        {
            // If init found no definition, SessionStore keeps its earlier values and the caller
            // gets false.
            return false;
        }

        UserEventValue TestValueDef = (UserEventValue) SelectedEventDef.getEventValueVector().elementAt(0);
        float max = TestValueDef.getMaxValue();
        float min = TestValueDef.getMinValue();
        float optimal = TestValueDef.getOptimalValue();

        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);


        //(1)get the y scall ticker value list and lable list
        float interval = (max - min) / 10;
        float[] array01 = new float[11];
        String[] array02 = new String[11];
        for(int i = 0; i <= 10; i++)
        {
            // The range from min to max is split into ten equal steps, giving eleven tick values
            // with both ends included. For min 0 and max 30 the interval is 3 and the ticks are 0,
            // 3, 6, up to 30.
            array01[i] = min + i * interval;
            // Labels always show two decimals in the default locale, so a tick of 3 reads "3.00"
            // in an English locale.
            array02[i] = "" + nf.format(array01[i]);
        }
        // The axis is padded ten percent beyond each end. With min 0 and max 30 the scale runs
        // from 0 to 33; with min 10 and max 50 it runs from 9 to 55.
        SessionStore.ScaleLow = min * 0.9F;
        SessionStore.ScaleHigh = max * 1.1F;
        SessionStore.YScale_TickerValueList = array01;
        SessionStore.YScale_TickerLabelList = array02;

        //(2)what's the selected check boxes like
        boolean b1 = JCheckBox1.isSelected();
        boolean b2 = JCheckBox2.isSelected();
        boolean b3 = JCheckBox3.isSelected();

        // set flags to SessionStore
        SessionStore.drawMaxLine = b1;
        SessionStore.drawOptimalLine = b2;
        SessionStore.drawMinLine = b3;


        // These values come from the stored definition, not from the text fields, so edits the
        // user has not saved with the button never reach the chart.
        SessionStore.MaxValue = max;
        SessionStore.OptimalValue = optimal;
        SessionStore.MinValue = min;

        return true;
    }

    /** react to jbutton clicked event */
    void JButton1_actionPerformed(ActionEvent event)
    {
        //1.get the max, optimal, min values from 3 texfields
        String Max = JTextField1.getText();
        String Optimal = JTextField2.getText();
        String Min = JTextField3.getText();
        float max = 0;
        float optimal = 0;
        float min = 0;
        // 2.parse the 3 values to float
        try
        {
            // An empty or non-numeric field throws NumberFormatException, which is caught below,
            // and then nothing is written to the definition.
            max = Float.valueOf(Max).floatValue();
            optimal = Float.valueOf(Optimal).floatValue();
            min = Float.valueOf(Min).floatValue();
        }
        catch(Exception e)
        {
            // if error, show the warnning frame
            logger.debug("Error :\n" + e);
            Warning W = new Warning();
            W.setLabel("Please enter numbers only!");
            W.setVisible(true);
            return;
        }

        // 3.check the values to be compatible: max>optimal>min
        if(!((max > optimal) && (optimal > min)))
        {
            // if not correct, show the warnning frame
            Warning W = new Warning();
            W.setLabel("Please make sure that Max>Optimal>Min !");
            W.setVisible(true);
            return;
        }

        // 4.then, can take action to put these numbers into the test def!

        UserEventValue TestValueDef = (UserEventValue) SelectedEventDef.getEventValueVector().elementAt(0);
        TestValueDef.setMaxValue(max);
        TestValueDef.setOptimalValue(optimal);
        TestValueDef.setMinValue(min);

        SelectedEventDef.setLastUpdateDate(new GregorianCalendar());

        //  if this was a new event def, we have to add it to the CurrentUserTestEventDefVector
        if(SessionStore.IsNewEventDef)
        {
            TestEventDefControl.CurrentUserTestEventDefVector.addElement(SelectedEventDef);
            logger.debug("new TestEventef added to CurrentUserTestEventDefVector!");
        }

        //5. show success frame
        Warning W = new Warning();
        W.setLabel("Changes saved !");
        W.setVisible(true);
    }

    /** react to the clicke event */
    class SymAction implements ActionListener
    {
        /** 
         * react to the action performed event
         *
         * @param  event  action event
         */
        public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            // Only JButton1 is registered with this listener; events from any other source are
            // ignored.
            if(object == JButton1)
            {
                JButton1_actionPerformed(event);
            }
        }
    }

    /** get the preferred size of this panel */
    public java.awt.Dimension getPreferredSize()
    {
        // A panel with a null layout cannot size itself from its children, so the enclosing layout
        // gets this fixed size, which matches setSize.
        return new Dimension(284,185);
    }
}
