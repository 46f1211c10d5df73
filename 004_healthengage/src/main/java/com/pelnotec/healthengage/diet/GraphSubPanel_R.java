/*
 * Shows and edits the max, optimal and min limits of the test definition named "Kidney Check:
 * Ketones (blood)" and builds chart settings from them. After the constructor places the widgets,
 * init finds that definition in the user's predefined list or, failing that, in the system list,
 * and puts the limits of its first event value in the three text fields. The Save Changes handler
 * validates edits and writes them into that definition object, and setSessionValue publishes its
 * limits, an 11-step Y scale and the show-line choices to SessionStore. Call init before either of
 * these: setSessionValue returns false without it, and the save handler needs the definition it
 * found.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.TestEventDefControl;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.comm.UserEventValue;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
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

public class GraphSubPanel_R extends JPanel
{

private static Logger logger = Logger.getLogger(GraphSubPanel_R.class);
    /**
     * Null until init matches a definition; setSessionValue checks for null, but the save handler
     * uses it directly.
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
    JCheckBox JCheckBox1 =

            new JCheckBox();
    JCheckBox JCheckBox2 = new JCheckBox();
    JCheckBox JCheckBox3 = new JCheckBox();
    JLabel JLabel8 = new JLabel();

    public void init()
    {
        //get user editing testevent defination
        SelectedEventDef = null;
        // The name is fixed, and the compare below trims only the stored names and ignores case,
        // so a stored " kidney check: ketones (blood) " still matches.
        String SelectedName = "Kidney Check: Ketones (blood)";
        //Search in predefined testevent defination
        Vector V = TestEventDefControl.CurrentUserPredefinedTestEventDefVector;
        for (int i = 0;i < V.size();i++)
        {
            UserEvent tempEventDef = (UserEvent)V.elementAt(i);
            String eventName = tempEventDef.getEventName();
            if (eventName.trim().equalsIgnoreCase(SelectedName))
            {
                // The first hit wins, so later duplicates of the name are never seen.
                SelectedEventDef = tempEventDef;
                break;
            }
        }
        //Fall back to the system definitions and remember the match for the user
         if (SelectedEventDef == null)
        {
            V = TestEventDefControl.SystemTestEventDefDBVector;
            for (int i = 0;i < V.size();i++)
            {
                UserEvent tempEventDef = (UserEvent)V.elementAt(i);
                String eventName = tempEventDef.getEventName();
                if (eventName.trim().equalsIgnoreCase(SelectedName))
                {
                    SelectedEventDef = tempEventDef;
                    // The system entry is shared into the user list, not copied, so the next init
                    // stops in the first loop and saved edits change the object both lists hold.
                    TestEventDefControl.CurrentUserPredefinedTestEventDefVector.addElement(SelectedEventDef);
                    break;
                }
            }
        }
        if (SelectedEventDef == null)
        {
            Warning W = new Warning();
            W.setLabel("Test defination not found!");
            W.setVisible(true);
            // The text fields keep whatever they held, and SelectedEventDef stays null.
            return;
        }
        logger.debug(SelectedEventDef.toString());

        // Only element 0 is read, and an empty value vector throws ArrayIndexOutOfBoundsException
        // here.
        UserEventValue TestValueDef = (UserEventValue)SelectedEventDef.getEventValueVector().elementAt(0);
        float max = TestValueDef.getMaxValue();
        float optimal
                = TestValueDef.getOptimalValue();
        float min = TestValueDef.getMinValue();
        // US symbols without grouping keep the field text readable by Float.valueOf on save, so
        // 1234.5 shows as "1234.50" and not as "1,234.50".
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setGroupingUsed(false);
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        JTextField1.setText(nf.format(
            (double) max));
        JTextField2.setText(nf.format(
            (double)optimal));
        JTextField3.setText(nf.format(
                (double)min));
    }

    public GraphSubPanel_R()
    {
        // The null layout means each child's setBounds fixes its place, and getPreferredSize
        // returns the same 297x185 for parent layouts.
        setLayout(null);
        setBackground(new Color(224, 233, 244));
        setFont(new Font("SansSerif", Font.PLAIN, 11));
        setSize(297, 185);


JLabel1.setText("Select ketones (blood) test score chart options:");
        add(JLabel1);
        JLabel1.setForeground(java.awt.Color.black);
        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel1.setBounds(10, 5, 290, 21);
        JLabel2.setText("Max:");
        add(JLabel2);
        JLabel2.setForeground(java.awt.Color.black);
        JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel2.setBounds(10, 42, 50, 20);
        JLabel3.setText("Optimal:");
        add(JLabel3);
        JLabel3.setForeground(java.awt.Color.black);
        JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel3.setBounds(10, 68, 50, 20);
        JLabel4.setText("Min:");
        add(JLabel4);
        JLabel4.setForeground(java.awt.Color.black);
        JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel4.setBounds(10, 94, 50, 20);
        add(JTextField1);
        JTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextField1.setBounds(64, 42, 50, 20);
        add(JTextField2);
        JTextField2.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextField2.setBounds(64, 68, 50, 20);
        add(JTextField3);
        JTextField3.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextField3.setBounds(64, 94, 50, 20);
        JButton1.setText("Save Changes");
        JButton1.setActionCommand("save changes");
        add(JButton1);
        JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton1.setBounds(64, 126, 120, 20);
        JCheckBox1.setText("show line");
        JCheckBox1.setActionCommand("show line");
        JCheckBox1.setSelected(true);
        add(JCheckBox1);
        JCheckBox1.setBackground(new Color(224, 233, 244));
        JCheckBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JCheckBox1.setBounds(124, 42, 118, 20);
        JCheckBox2.setText("show line");
        JCheckBox2.setActionCommand("show line");
        JCheckBox2.setSelected(true);
        add(JCheckBox2);
        JCheckBox2.setBackground(new Color(224, 233, 244));
        JCheckBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JCheckBox2.setBounds(124, 68, 120, 20);
        JCheckBox3.setText("show line");
        JCheckBox3.setActionCommand("show line");
        JCheckBox3.setSelected(true);
        add(JCheckBox3);
        JCheckBox3.setBackground(new Color(224, 233, 244));
        JCheckBox3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JCheckBox3.setBounds(124, 94, 117, 20);
        // This opaque gray label, 1 pixel high, draws the rule under the heading, and its gray
        // text stays invisible.
        JLabel8.setText("jlabel");
        JLabel8.setOpaque(true);
        add(JLabel8);
        JLabel8.setBackground(Color.gray);
        JLabel8.setForeground(Color.gray);
        JLabel8.setBounds(10, 28, 265, 1);


        // Only the button is wired; the checkboxes are read by setSessionValue.
        SymAction lSymAction = new SymAction();
        JButton1.addActionListener(lSymAction);
    }

    public GraphSubPanel_R(PanelEvent event)
    {
        this();
        pe = event;
    }

    public boolean setSessionValue()
    {
        // Uses the definition's stored limits, not the field text, so edits take effect only after
        // a successful save.
        if (SelectedEventDef == null) return false;
        UserEventValue TestValueDef = (UserEventValue)SelectedEventDef.getEventValueVector().elementAt(0);
        float max = TestValueDef.getMaxValue();
        float min = TestValueDef.getMinValue();
        float optimal = TestValueDef.getOptimalValue();

        // The default-locale formatter with grouping is used because these strings serve only as
        // tick labels.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);


        // Ten steps give 11 ticks from min to max, e.g. min 0 and max 5 give interval 0.5 and
        // ticks 0, 0.5 … 5, labelled "0.00" to "5.00" in a US-style locale. Computing
        // min+i*interval for each tick avoids summing rounding errors.
        float interval = (max-min)/10F;
        float[] array01 = new float[11];
        String[] array02 = new String[11];
        for (int i = 0; i<=10;i++)
        {
            array01[i]=min+i*interval;
            array02[i]=""+nf.format(
                (double) array01[i]);
        }
        // Adds a 10% margin at each end, e.g. 0 and 5 give an axis from 0 to 5.5, and a zero min
        // stays at zero because 0*0.9 is 0.
        SessionStore.ScaleLow = min*0.9F;
        SessionStore.ScaleHigh = max*1.1F;
        SessionStore.YScale_TickerValueList = array01;
        SessionStore.YScale_TickerLabelList = array02;

        // Checkbox 1, 2 and 3 sit beside Max, Optimal and Min, so drawMaxLine to drawMinLine keep that order.
        boolean b1= JCheckBox1.isSelected();
        boolean b2= JCheckBox2.isSelected();
        boolean b3= JCheckBox3.isSelected();

        SessionStore.drawMaxLine = b1;
        SessionStore.drawOptimalLine = b2;
        SessionStore.drawMinLine = b3;

        SessionStore.MaxValue = max;
        SessionStore.OptimalValue= optimal;
        SessionStore.MinValue= min;

        return true;
    }


    class SymAction implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent event)
        {
            // Reacts only to the save button and ignores any other source.
            Object object = event.getSource();
            if (object == JButton1)
                JButton1_actionPerformed(event);
        }
    }

    void JButton1_actionPerformed(java.awt.event.ActionEvent event)
    {
        String Max = JTextField1.getText();
        String Optimal = JTextField2.getText();
        String Min = JTextField3.getText();
        float max = 0F;
        float optimal = 0F;
        float min = 0F;
        try
        {
            // Empty or non-numeric text makes Float.valueOf throw NumberFormatException, which is
            // caught below before anything is written.
            max = Float.valueOf(Max).floatValue();
            optimal = Float.valueOf(Optimal).floatValue();
            min = Float.valueOf(Min).floatValue();
        }
        catch (Exception e)
        {
            logger.debug("Error :\n"+e);
            Warning W = new Warning();
            W.setLabel("Please enter numbers only!");
            W.setVisible(true);
            return;
        }

        // Strict comparisons reject ties such as 5/5/0 and any NaN entry, because comparisons with
        // NaN are false.
        if (!(max > optimal && optimal > min))
        {
            Warning W = new Warning();
            W.setLabel("Please make sure that Max>Optimal>Min !");
            W.setVisible(true);
            return;
        }

        // Requires init to have found the definition; if SelectedEventDef is null, this line
        // throws NullPointerException.
        UserEventValue TestValueDef = (UserEventValue)SelectedEventDef.getEventValueVector().elementAt(0);
        // The setters update the shared definition object in place, so the lists holding it see
        // the new limits at once.
        TestValueDef.setMaxValue(max);
        TestValueDef.setOptimalValue(optimal);
        TestValueDef.setMinValue(min);
        SelectedEventDef.setLastUpdateDate(new GregorianCalendar());
        // IsNewEventDef is neither cleared nor checked against existing entries here, so every
        // successful save while it is true appends the same reference again.
        if (SessionStore.IsNewEventDef)
        {
            TestEventDefControl.CurrentUserTestEventDefVector.addElement(SelectedEventDef);
            logger.debug("new TestEventef added to CurrentUserTestEventDefVector!");
        }
        Warning W = new Warning();
        W.setLabel("Changes saved !");
        W.setVisible(true);
    }

    public Dimension getPreferredSize()
    {
        // Matches the size given to setSize in the constructor.
        return new Dimension(297, 185);
    }
}
