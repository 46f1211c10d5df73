/*
 * Shows and edits the max, optimal and min limits of the test definition named by
 * SessionStore.CurrentTestName, and turns those limits into chart settings. The constructor places
 * fixed-position widgets, and init then looks up the definition, first in the user's predefined
 * list and then in the system list, and fills the three text fields from its first event value.
 * Save Changes parses the fields, checks Max>Optimal>Min and writes the numbers back into that
 * same definition object. setSessionValue copies the stored limits, an 11-tick Y scale and the
 * three show-line checkbox states into SessionStore, so init must run first or it returns false.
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

public class GraphSubPanel_Q extends JPanel
{

private static Logger logger = Logger.getLogger(GraphSubPanel_Q.class);
    /**
     * Set by init and left null when no definition matches, which makes setSessionValue return
     * false and stops the save handler after validation.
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
        // Only the stored names are trimmed before the case-insensitive compare, so a stored " Hdl
        // " matches "HDL", but a padded or null session name matches nothing and ends at the
        // warning below.
        String SelectedName = SessionStore.CurrentTestName;
        //Search in predefined testevent defination
        Vector V = TestEventDefControl.CurrentUserPredefinedTestEventDefVector;
        for (int i = 0;i < V.size();i++)
        {
            UserEvent tempEventDef = (UserEvent)V.elementAt(i);
            String eventName = tempEventDef.getEventName();
            if (eventName.trim().equalsIgnoreCase(SelectedName))
            {
                // The first match wins, so later entries with the same name are never reached.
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
                    // The system entry itself is appended, not a copy, so the next init stops in
                    // the first loop and edits saved here change the object both lists hold.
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
            // Returning here leaves the text fields with whatever they held before and keeps
            // SelectedEventDef null.
            return;
        }
        logger.debug(SelectedEventDef.toString());

        // Only the first event value is used, and an empty value vector makes elementAt throw
        // ArrayIndexOutOfBoundsException.
        UserEventValue TestValueDef = (UserEventValue)SelectedEventDef.getEventValueVector().elementAt(0);
        float max = TestValueDef.getMaxValue();
        float optimal
                = TestValueDef.getOptimalValue();
        float min = TestValueDef.getMinValue();
        // US symbols without grouping keep the text readable by Float.valueOf on save, so 1234.5
        // shows as "1234.50" and not as "1,234.50".
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setGroupingUsed(false);
        nf.setMaximumFractionDigits(2);
        // Always two decimals with a dot and no grouping, e.g. 60 shows as "60.00".
        nf.setMinimumFractionDigits(2);
        JTextField1.setText(nf.format(
            (double) max));
        JTextField2.setText(nf.format(
            (double)optimal));
        JTextField3.setText(nf.format(
                (double)min));
    }

    public GraphSubPanel_Q()
    {
        // With a null layout every child is placed by its own setBounds call, and getPreferredSize
        // reports the same 310x185 so parent layouts reserve that space.
        setLayout(null);
        setBackground(new Color(224, 233, 244));
        setFont(new Font("SansSerif", Font.PLAIN, 11));
        setSize(310, 185);
        JLabel1.setText("3. Select HDL Cholesterol test score chart options");
        add(JLabel1);
        JLabel1.setForeground(java.awt.Color.black);
        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel1.setBounds(10, 5, 290, 21);
        JLabel2.setText("Max:");
        add(JLabel2);
        JLabel2.setForeground(java.awt.Color.black);
        JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel2.setBounds(10, 38, 50, 18);
        JLabel3.setText("Optimal:");
        add(JLabel3);
        JLabel3.setForeground(java.awt.Color.black);
        JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel3.setBounds(10, 68, 50, 18);
        JLabel4.setText("Min:");
        add(JLabel4);
        JLabel4.setForeground(java.awt.Color.black);
        JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel4.setBounds(10, 98, 50, 18);
        add(JTextField1);
        JTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextField1.setBounds(64, 36, 50, 20);
        add(JTextField2);
        JTextField2.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextField2.setBounds(64, 66, 50, 20);
        add(JTextField3);
        JTextField3.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTextField3.setBounds(64, 94, 50, 20);
        JButton1.setText("Save Changes");
        JButton1.setActionCommand("save changes");
        add(JButton1);
        JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton1.setBounds(64, 132, 120, 18);
        JCheckBox1.setText("show line");
        JCheckBox1.setActionCommand("show line");
        JCheckBox1.setSelected(true);
        add(JCheckBox1);
        JCheckBox1.setBackground(new Color(224, 233, 244));
        JCheckBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JCheckBox1.setBounds(124, 36, 118, 18);
        JCheckBox2.setText("show line");
        JCheckBox2.setActionCommand("show line");
        JCheckBox2.setSelected(true);
        add(JCheckBox2);
        JCheckBox2.setBackground(new Color(224, 233, 244));
        JCheckBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JCheckBox2.setBounds(122, 66, 120, 18);
        JCheckBox3.setText("show line");
        JCheckBox3.setActionCommand("show line");
        JCheckBox3.setSelected(true);
        add(JCheckBox3);
        JCheckBox3.setBackground(new Color(224, 233, 244));
        JCheckBox3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JCheckBox3.setBounds(124, 94, 117, 18);
        // This 1-pixel-high opaque gray label acts as the rule under the heading, and its text is
        // painted in the same gray so it never shows.
        JLabel8.setText("jlabel");
        JLabel8.setOpaque(true);
        add(JLabel8);
        JLabel8.setBackground(Color.gray);
        JLabel8.setForeground(Color.gray);
        JLabel8.setBounds(10, 28, 275, 1);


        // Only the button gets a listener; the checkbox states are read later, when
        // setSessionValue runs.
        SymAction lSymAction = new SymAction();
        JButton1.addActionListener(lSymAction);
    }

    public GraphSubPanel_Q(PanelEvent event)
    {
        this();
        pe = event;
    }

    public boolean setSessionValue()
    {
        // Reads the limits stored in the definition and not the field text, so edits count only
        // after Save Changes has succeeded.
        if (SelectedEventDef == null) return false;
        UserEventValue TestValueDef = (UserEventValue)SelectedEventDef.getEventValueVector().elementAt(0);
        float max = TestValueDef.getMaxValue();
        float min = TestValueDef.getMinValue();
        float optimal = TestValueDef.getOptimalValue();

        // This formatter uses the default locale with grouping, because these strings only become
        // tick labels in SessionStore.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);


        // Ten equal steps give 11 ticks from min to max inclusive, e.g. min 40 and max 60 give
        // interval 2 and ticks 40, 42 … 60. Each tick is min+i*interval, not a running sum, so
        // rounding does not build up, and if max equals min every tick is min.
        float interval = (max-min)/10F;
        float[] array01 = new float[11];
        String[] array02 = new String[11];
        for (int i = 0; i<=10;i++)
        {
            array01[i]=min+i*interval;
            array02[i]=""+nf.format(
                (double) array01[i]);
        }
        // The axis reaches 10% past each limit, e.g. 40 and 60 give 36 to 66. The factor scales
        // the value itself, so a negative min moves that end inward.
        SessionStore.ScaleLow = min*0.9F;
        SessionStore.ScaleHigh = max*1.1F;
        SessionStore.YScale_TickerValueList = array01;
        SessionStore.YScale_TickerLabelList = array02;

        // The checkboxes sit on the Max, Optimal and Min rows in that order, and drawMaxLine to drawMinLine
        // follow the same order.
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
            // Dispatches on the event source, and events from any other source are ignored.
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
            // Float.valueOf throws NumberFormatException for empty or non-numeric text and the
            // catch below handles it; the definition is touched only after all three values parse.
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
        // The strict comparisons reject equal values such as 60/60/40, and they reject NaN too,
        // since every comparison with NaN is false.
        if (!(max > optimal && optimal > min))
        {
            Warning W = new Warning();
            W.setLabel("Please make sure that Max>Optimal>Min !");
            W.setVisible(true);
            return;
        }

        // After a failed init, a click passes validation and then ends here without any message.
        if (SelectedEventDef == null) return;
        UserEventValue TestValueDef = (UserEventValue)SelectedEventDef.getEventValueVector().elementAt(0);
        // The setters change the object held in the definition lists, so those lists see the new
        // limits without re-adding it.
        TestValueDef.setMaxValue(max);
        TestValueDef.setOptimalValue(optimal);
        TestValueDef.setMinValue(min);
        SelectedEventDef.setLastUpdateDate(new GregorianCalendar());
        // Nothing here clears IsNewEventDef or checks for an existing entry, so each successful
        // save while the flag is set appends the same reference again.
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
        // Matches the size passed to setSize, since the null layout leaves sizing to these
        // numbers.
        return new Dimension(310, 185);
    }
}
