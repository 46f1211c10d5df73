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
 * this class represents the blood test score graph options.<br>
 * It is used to present the max, min, optimal values of one specific test,
 * for example, the serum creatinine test.
 */
public class GraphSubPanel_T extends JPanel
{
	private static Logger logger = Logger.getLogger(GraphSubPanel_T.class);

    /** the test parameter */
    private UserEvent SelectedEventDef;

    /** the paane event */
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

    /** init the object */
    public void init()
    {
        SelectedEventDef = null;
        String SelectedName = "Kidney Check: Serum Creatinine (blood)";
        logger.debug("\n\n\nSelectedName=" + SelectedName + "\n");

        // search for the corresponding Test Event Def
        Vector V = TestEventDefControl.CurrentUserPredefinedTestEventDefVector;
        for(int i = 0; i < V.size(); i++)
        {
            UserEvent tempEventDef = (UserEvent) V.elementAt(i);
            String eventName = tempEventDef.getEventName();
            logger.debug(eventName);
            // Names are compared trimmed and without regard to case.
            if(eventName.trim().equalsIgnoreCase(SelectedName))
            {
                SelectedEventDef = tempEventDef;
                break;
            }
        }

        logger.debug("DUL....");
        if(SelectedEventDef == null)
        {
            // means that we got a new TestEventDef here
            V = TestEventDefControl.SystemTestEventDefDBVector;
            for(int i = 0; i < V.size(); i++)
            {
                UserEvent tempEventDef = (UserEvent) V.elementAt(i);
                String eventName = tempEventDef.getEventName();
                logger.debug(eventName);
                if(eventName.trim().equalsIgnoreCase(SelectedName))
                {
                    SelectedEventDef = tempEventDef;
                    // Once copied into the user's predefined list, the definition is found by the
                    // first loop on later inits.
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
            // The text fields stay blank and SelectedEventDef stays null, so setSessionValue
            // returns false.
            return;
        }
        logger.debug(SelectedEventDef.toString());

        // Only the first value entry is read. If the value vector is empty, elementAt throws
        // ArrayIndexOutOfBoundsException.
        UserEventValue TestValueDef = (UserEventValue) SelectedEventDef.getEventValueVector().elementAt(0);
        float max = TestValueDef.getMaxValue();
        float optimal = TestValueDef.getOptimalValue();
        float min = TestValueDef.getMinValue();

        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setGroupingUsed(false);
        // Setting both limits to 2 fixes the display at two decimals, with a point and no grouping
        // as the save parser reads; 1.2 shows as 1.20.
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);

        JTextField1.setText(nf.format(max));
        JTextField2.setText(nf.format(optimal));
        JTextField3.setText(nf.format(min));

    }

    /** create a new object of this type */
    public GraphSubPanel_T()
    {
        // With no layout manager, each child's position comes from setBounds, laid out for a 310
        // by 185 panel.
        setLayout(null);
        setBackground(new Color(224,233,244));
        setFont(new Font("SansSerif", Font.PLAIN, 11));
        setSize(310,185);
        JLabel1.setText("Select serum creatinine test score chart options");
        add(JLabel1);
        JLabel1.setForeground(Color.black);
        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel1.setBounds(10,5,290,21);
        JLabel2.setText("Max:");
        add(JLabel2);
        JLabel2.setForeground(Color.black);
        JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel2.setBounds(10,38,50,18);
        JLabel3.setText("Optimal:");
        add(JLabel3);
        JLabel3.setForeground(Color.black);
        JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel3.setBounds(10,68,50,18);
        JLabel4.setText("Min:");
        add(JLabel4);
        JLabel4.setForeground(Color.black);
        JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel4.setBounds(10,98,50,18);
        add(JTextField1);
        JTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextField1.setBounds(64,36,50,20);
        add(JTextField2);
        JTextField2.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextField2.setBounds(64,66,50,20);
        add(JTextField3);
        JTextField3.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextField3.setBounds(64,94,50,20);
        JButton1.setText("Save Changes");
        JButton1.setActionCommand("save changes");
        add(JButton1);
        JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton1.setBounds(64,132,120,18);
        JCheckBox1.setText("show line");
        JCheckBox1.setActionCommand("show line");
        JCheckBox1.setSelected(true);
        add(JCheckBox1);
        JCheckBox1.setBackground(new Color(224,233,244));
        JCheckBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JCheckBox1.setBounds(124,36,118,18);
        JCheckBox2.setText("show line");
        JCheckBox2.setActionCommand("show line");
        JCheckBox2.setSelected(true);
        add(JCheckBox2);
        JCheckBox2.setBackground(new Color(224,233,244));
        JCheckBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JCheckBox2.setBounds(122,66,120,18);
        JCheckBox3.setText("show line");
        JCheckBox3.setActionCommand("show line");
        JCheckBox3.setSelected(true);
        add(JCheckBox3);
        JCheckBox3.setBackground(new Color(224,233,244));
        JCheckBox3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JCheckBox3.setBounds(124,94,117,18);
        // This label is drawn as a one-pixel gray separator under the title. Its text is gray on
        // gray, so "jlabel" never shows.
        JLabel8.setText("jlabel");
        JLabel8.setOpaque(true);
        add(JLabel8);
        JLabel8.setBackground(Color.gray);
        JLabel8.setForeground(Color.gray);
        JLabel8.setBounds(10,28,275,1);

        SymAction lSymAction = new SymAction();
        JButton1.addActionListener(lSymAction);
    }

    /** 
     * create a new object of this type and reuse existing PanelEvent
     *
     * @param  event  a new PanelEvent to be used
     */
    public GraphSubPanel_T(PanelEvent event)
    {
        // this() must run first so all components exist and are placed before pe is kept.
        this();
        pe = event;

    }

    /** 
     * get the parameter values and put them to the session container
     *
     * @return true, if the session value is succeed
     */

    public boolean setSessionValue()
    {
        // get these properties of this bloodTest defination and set values to SessionStore
        if(SelectedEventDef == null)
        {
            // Without a definition from init, nothing in SessionStore is changed and false tells
            // the caller so.
            return false;
        }

        // 1.get the heighest, lowest and optimal values
        UserEventValue TestValueDef = (UserEventValue) SelectedEventDef.getEventValueVector().elementAt(0);
        float max = TestValueDef.getMaxValue();
        float min = TestValueDef.getMinValue();
        float optimal = TestValueDef.getOptimalValue();

        // 2.init the 0~10 ticker labeles, they are mapped to be from low to high
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);

        // (1)get the y scall ticker value list and lable list
        float interval = (max - min) / 10;
        float[] array01 = new float[11];
        String[] array02 = new String[11];
        for(int i = 0; i <= 10; i++)
        {
            // Eleven ticks, both ends included, are spaced evenly from min to max. For min 0.5 and
            // max 1.5 the interval is 0.1 and the ticks are 0.5, 0.6, up to 1.5.
            array01[i] = min + i * interval;
            // Each label has exactly two decimals in the default locale, so 0.6 becomes "0.60" in
            // an English locale.
            array02[i] = "" + nf.format(array01[i]);
        }
        // The scale reaches ten percent past each end. With min 0.5 and max 1.5 it runs from 0.45
        // to 1.65.
        SessionStore.ScaleLow = min * 0.9F;
        SessionStore.ScaleHigh = max * 1.1F;
        SessionStore.YScale_TickerValueList = array01;
        SessionStore.YScale_TickerLabelList = array02;

        // (2)what's the selected check boxes like
        boolean b1 = JCheckBox1.isSelected();
        boolean b2 = JCheckBox2.isSelected();
        boolean b3 = JCheckBox3.isSelected();

        // set flags to SessionStore
        SessionStore.drawMaxLine = b1;
        SessionStore.drawOptimalLine = b2;
        SessionStore.drawMinLine = b3;

        // These come from the definition, not from the text fields. Values the user typed reach
        // the chart only after Save Changes writes them into the definition.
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
            // A blank or non-numeric field throws NumberFormatException. The catch shows a warning
            // and returns before the definition is touched.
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

        // if this was a new event def, we have to add it to the CurrentUserTestEventDefVector
        if(SessionStore.IsNewEventDef)
        {
            TestEventDefControl.CurrentUserTestEventDefVector.addElement(SelectedEventDef);
            logger.debug("new TestEventef added to CurrentUserTestEventDefVector!");
        }

        // 5.show success frame
        Warning W = new Warning();
        W.setLabel("Changes saved !");
        W.setVisible(true);
    }

    /** react to the mouse clicked event */
    class SymAction implements ActionListener
    {
        /** act when the mouse click is performed
         * @param  event action the event action
         */
        public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            // Only JButton1 is wired to this listener, so any other source does nothing here.
            if(object == JButton1)
            {
                JButton1_actionPerformed(event);
            }
        }
    }

    /** get the preferred size of this object */
    public java.awt.Dimension getPreferredSize()
    {
        // A null layout gives the panel no size of its own, so this fixed value, matching setSize,
        // is reported to the parent layout.
        return new Dimension(310,185);
    }
}
