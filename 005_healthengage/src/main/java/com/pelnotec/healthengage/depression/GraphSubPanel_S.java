/*
 * Lets the user view and edit the max, optimal and min limits of the urine microalbumin test, and
 * turns them into chart settings. init() finds the definition by name, first in the current user's
 * predefined list and then in the system list, and fills the text fields from its first value
 * entry. Save Changes parses the fields with Float.valueOf, checks their order and writes them
 * back into that definition. setSessionValue() then hands the stored limits, an eleven-tick Y
 * scale and the show line choices to SessionStore. init() must run first, since it is the only
 * code that sets SelectedEventDef.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.TestEventDefControl;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.comm.UserEventValue;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.text.NumberFormat;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GraphSubPanel_S extends JPanel
{

    public void init()	{

        //load event def
        SelectedEventDef = null;

        // Compared after trimming the stored name and ignoring case.
        String SelectedName = "Kidney Check: Microalbumin (urine)";
        //search in CurrentUserPredefinedTestEventDefVector
        Vector V = TestEventDefControl.CurrentUserPredefinedTestEventDefVector;
        for (int i=0;i<V.size();i++)
        {
            UserEvent tempEventDef = (UserEvent)V.elementAt(i);

            String temp = tempEventDef.getEventName();
            if(temp.trim().equalsIgnoreCase(SelectedName))
            {
                SelectedEventDef = tempEventDef;
                break;
            }

        }


        //if not found, search in SystemTestEventDefDBVector
        if(SelectedEventDef == null)
        {

            // Fallback search. A match found here is appended to the current user's predefined
            // list, so later init() calls stop in the first loop instead of adding it twice.
            V = TestEventDefControl.SystemTestEventDefDBVector;
            for(int i=0;i<V.size();i++)
            {
                UserEvent tempEventDef = (UserEvent)V.elementAt(i);

                String temp = tempEventDef.getEventName();
                if(temp.trim().equalsIgnoreCase(SelectedName))
                {
                    SelectedEventDef = tempEventDef;
                    //add to CurrentUserPredefinedTestEventDefVector
                    TestEventDefControl.CurrentUserPredefinedTestEventDefVector.addElement(SelectedEventDef);
                    break;
                }
            }
        }


        // Without a definition the fields keep their text and setSessionValue() returns false.
        if(SelectedEventDef == null)
        {

            Warning W = new  Warning();
            W.setLabel("Test defination not found!");
            W.setVisible(true);
            return;
        }


        System.out.println(SelectedEventDef.toString());


        //set Max Min Value
        UserEventValue TestValueDef = (UserEventValue)SelectedEventDef.getEventValueVector().elementAt(0);
        // The limits come only from entry 0 of the value vector. An empty vector throws before any
        // field changes.
        float max = TestValueDef.getMaxValue();
        float optimal = TestValueDef.getOptimalValue();
        float min = TestValueDef.getMinValue();


        // Plain format with a point and no grouping, fixed at two decimals, e.g. 12 shows as 12.00.
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setGroupingUsed(false);
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);


        // Text written here, such as 1234.50, is exactly the form Float.valueOf accepts back on
        // save.
        JTextField1.setText(nf.format(max));	
        JTextField2.setText(nf.format(optimal));
        JTextField3.setText(nf.format(min));	

    }



    public GraphSubPanel_S()
    {
        // Absolute positioning; the 284 by 185 size matches getPreferredSize().
        setLayout(null);
        setBackground(new Color(224,233,244));
        setFont(new Font("SansSerif",Font.PLAIN,11));
        getInsets();
        setSize(284,185);
        JLabel1.setText("Select microalbium test score chart options:");
        add(JLabel1);
        JLabel1.setForeground(Color.black);
        JLabel1.setFont(new Font("SansSerif",Font.BOLD,11));
        JLabel1.setBounds(10,5,290,21);
        JLabel2.setText("Max:");
        add(JLabel2);
        JLabel2.setForeground(Color.black);
        JLabel2.setFont(new Font("SansSerif",Font.BOLD,11));
        JLabel2.setBounds(10,42,50,20);
        JLabel3.setText("Optimal:");
        add(JLabel3);
        JLabel3.setForeground(Color.black);
        JLabel3.setFont(new Font("SansSerif",Font.BOLD,11));
        JLabel3.setBounds(10,68,50,20);
        JLabel4.setText("Min:");
        add(JLabel4);
        JLabel4.setForeground(Color.black);
        JLabel4.setFont(new Font("SansSerif",Font.BOLD,11));
        JLabel4.setBounds(10,94,50,20);

        add(JTextField1);
        JTextField1.setFont(new Font("SansSerif",Font.PLAIN,11));
        JTextField1.setBounds(64,42,50,20);

        add(JTextField2);
        JTextField2.setFont(new Font("SansSerif",Font.PLAIN,11));
        JTextField2.setBounds(64,68,50,20);

        add(JTextField3);
        JTextField3.setFont(new Font("SansSerif",Font.PLAIN,11));
        JTextField3.setBounds(64,94,50,20);


        JButton1.setText("Save Changes");
        JButton1.setActionCommand("save changes");
        add(JButton1);
        JButton1.setFont(new Font("SansSerif",Font.BOLD,11));
        JButton1.setBounds(64,126,120,20);



        // Each show line box shares the row of its value and starts checked. Boxes 1 to 3 feed
        // drawMaxLine to drawMinLine.
        JCheckBox1.setText("show line");
        JCheckBox1.setActionCommand("show line");
        JCheckBox1.setSelected(true);
        add(JCheckBox1);
        JCheckBox1.setBackground(new Color(224,233,244));
        JCheckBox1.setFont(new Font("SansSerif",Font.BOLD,11));
        JCheckBox1.setBounds(124,42,118,20);


        JCheckBox2.setText("show line");
        JCheckBox2.setActionCommand("show line");
        JCheckBox2.setSelected(true);
        add(JCheckBox2);
        JCheckBox2.setBackground(new Color(224,233,244));
        JCheckBox2.setFont(new Font("SansSerif",Font.BOLD,11));
        JCheckBox2.setBounds(124,68,120,20);


        JCheckBox3.setText("show line");
        JCheckBox3.setActionCommand("show line");
        JCheckBox3.setSelected(true);
        add(JCheckBox3);
        JCheckBox3.setBackground(new Color(224,233,244));
        JCheckBox3.setFont(new Font("SansSerif",Font.BOLD,11));
        JCheckBox3.setBounds(124,94,117,20);


        // A one-pixel gray rule under the heading. Its text is hidden by the height and the
        // matching colors.
        JLabel8.setText("jlabel");
        JLabel8.setOpaque(true);
        add(JLabel8);
        JLabel8.setBackground(Color.gray);
        JLabel8.setForeground(Color.gray);
        JLabel8.setBounds(10,28,250,1);

        // Only the button gets a listener. setSessionValue() polls the check boxes instead.
        SymAction lSymAction = new SymAction();
        JButton1.addActionListener(lSymAction);

    }


    public GraphSubPanel_S(PanelEvent event)
    {
        this(); //invoke the original constructor

        pe = event;

    }

    /**
     * Set only by init(); while it is null, setSessionValue() reports false.
     */
    private UserEvent SelectedEventDef;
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


    public boolean setSessionValue()
    {
        // Nothing goes to SessionStore without a definition.
        if(SelectedEventDef==null)
        {
            return false;
        }

        UserEventValue TestValueDef = (UserEventValue)SelectedEventDef.getEventValueVector().elementAt(0);
        float max = TestValueDef.getMaxValue();
        float min = TestValueDef.getMinValue();
        float optimal = TestValueDef.getOptimalValue();

        // Tick labels follow the default locale with two decimals, so 12.5 becomes 12.50, or 12,50
        // where the comma is the decimal sign.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);


        //generate Y-axis scale value labels
        //~~~~Y-axis scale~~~~~
        //suppose: min=100,max=200, div=10
        //then, intervel = (max-min)/div = 10;
        //the value list will be {100,110,120...200}
        //~~~~~~~~~~~~~~~~~~~~~~~~~

        float intervel = (max-min)/10.0f;
        // For min 20 and max 300 the step is 28, so the eleven ticks, indexed 0 to 10, run 20.00,
        // 48.00 up to 300.00.
        float[] array01 = new float[11];
        String[] array02 = new String[11];

        //set Y scale ticker list
        for(int i=0;i<=10;i++)
        {
            array01[i]=min+(i*intervel);
            array02[i]=""+nf.format(array01[i]);
        }	

        // The plotted range reaches 10% past each limit: min 20 and max 300 give 18 to 330.
        SessionStore.ScaleLow = min*0.9f;
        SessionStore.ScaleHigh = max*1.1f;
        SessionStore.YScale_TickerValueList = array01;
        SessionStore.YScale_TickerLabelList = array02;


        // Each box is read at call time, so toggling one takes effect only on the next
        // setSessionValue().
        SessionStore.drawMaxLine = JCheckBox1.isSelected();
        SessionStore.drawOptimalLine = JCheckBox2.isSelected();
        SessionStore.drawMinLine = JCheckBox3.isSelected();

        SessionStore.MaxValue = max;
        SessionStore.OptimalValue = optimal;
        SessionStore.MinValue = min;
        return true;
    }





    class SymAction implements java.awt.event.ActionListener
    {

        /**
         * Filters by source so only JButton1 triggers saving.
         */
        public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            if (object == JButton1)
                JButton1_actionPerformed(event);
        }
    }	


    /**
     * Parses all three fields and requires max > optimal > min. It then updates the definition's
     * first value entry and stamps its update date. It expects init() to have loaded
     * SelectedEventDef.
     */
    void JButton1_actionPerformed(ActionEvent event)
    {
        String Max = JTextField1.getText();//get the user input
        String Optimal = JTextField2.getText();
        String Min = JTextField3.getText();

        float max=0,optimal=0,min=0;

        //validate input
        try
        {
            // Float.valueOf ignores outer spaces and accepts forms like 1e2. It throws on empty or
            // grouped text such as 1,234.50, which ends in the warning below.
            max = Float.valueOf(Max).floatValue();
            optimal = Float.valueOf(Optimal).floatValue();
            min = Float.valueOf(Min).floatValue();
        }catch(Exception e)
        {
            System.out.println("Error :\n"+e);
            Warning W = new  Warning();
            W.setLabel("Please enter numbers only!");
            W.setVisible(true);
            return;
        }

        // Strict order: 300, 30, 20 passes, while equal neighbours or a NaN entry fall to the else
        // warning.
        if(max>optimal&&optimal>min)		
        {
            //set Max Min Value
            UserEventValue TestValueDef = (UserEventValue)SelectedEventDef.getEventValueVector().elementAt(0);			
            // Changes the entry in place on the object taken from the TestEventDefControl vector.
            TestValueDef.setMaxValue(max);
            TestValueDef.setOptimalValue(optimal);
            TestValueDef.setMinValue(min);

            //set the last update date
            SelectedEventDef.setLastUpdateDate(new GregorianCalendar());

            //if it is flagged as isNewEventDef, then put it to CurrentUserTestEventDefVector
            if(SessionStore.IsNewEventDef)
            {
                // The definition joins the current user's test list only while
                // SessionStore.IsNewEventDef is set.
                TestEventDefControl.CurrentUserTestEventDefVector.addElement(SelectedEventDef);
                System.out.println("new TestEventef added to CurrentUserTestEventDefVector!");
            }

            Warning W = new  Warning();
            W.setLabel("Changes saved !");
            W.setVisible(true);	

        } else {
            Warning W = new  Warning();
            W.setLabel("Please make sure that Max>Optimal>Min !");
            W.setVisible(true);
        }
    }	


    /**
     * Kept equal to the setSize() call because null layout computes no size.
     */
    public Dimension getPreferredSize()
    {
        return new Dimension(284,185);
    }

}
