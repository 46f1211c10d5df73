/*
 * Lets the user record results for one test event. init() takes the object returned by
 * SessionStore.CurrentUserEventDef.getClone() as tempUserEvent and lists its measurements. Picking
 * a measurement shows the editor for its value type: numeric range and result, category combo box,
 * or note text. Save writes the edited value into the selected UserEventValue. Done adds remarks
 * and dates, appends tempUserEvent to TestEventControl.CurrentUserTestEventVector and calls
 * pe.Back; Cancel only calls pe.Back. Call init() before the panel is used, because the listeners
 * read tempUserEvent and SelectedEventValue, which start out null.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.TestEventControl;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.comm.UserEventValue;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.EtchedBorder;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;
import com.lanretro.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.Font;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public class EventRecordingPanel_B extends javax.swing.JPanel
{
    /**
     * Set only in init(); every handler reads it, so init() must run before any list selection or
     * button click.
     */
    private UserEvent tempUserEvent; // clone

    /**
     * The element of tempUserEvent's value vector at JList1's selected index, set in
     * JList1_valueChanged; Save changes this object through its setters, so the change lands in
     * that vector entry.
     */
    private UserEventValue SelectedEventValue;

    /**
     * Expects SessionStore.CurrentUserEventDef to be non-null, since it is dereferenced straight
     * away.
     */
    public void init()
    {
        System.out.println("\nEventRecordingPanel_B.init() start>>>>>>>>>>>>>>>>>>>>>>");
        tempUserEvent = SessionStore.CurrentUserEventDef.getClone();
        // Only types 0, 1 and 2 are set explicitly; any other type keeps what the returned object
        // already has.
        if (SessionStore.CurrentUserEventDef.getEventType()==0) tempUserEvent.setEventType(0);
        if (SessionStore.CurrentUserEventDef.getEventType()==1) tempUserEvent.setEventType(1);
        if (SessionStore.CurrentUserEventDef.getEventType()==2) tempUserEvent.setEventType(2);
        // Selects the first measurement and fills the editors for it.
        setUpJList1();

        // Runs after setUpJList1(), so it blanks the result field and note text that the first
        // selection just loaded; category selections are left as set.
        JTextField1.setText("");
        JTextArea1.setText("");
        JTextArea2.setText("");

        // The index stays below 0 only when the event has no values; then the configuration
        // message shows and the editing panel JPanel2 is hidden.
        if (JList1.getSelectedIndex()<0)
        {
            JLabel13.setVisible(true);
            JPanel2.setVisible(false);
        }
        else
        {
            JLabel13.setVisible(false);
            JPanel2.setVisible(true);
        }

        // These bounds replace the constructor's. The combo box moves to (26,15) and the note
        // scroll pane to (26,10,350,50), so the three editors overlap inside JPanel2; only one is
        // visible at a time.
        JLabel13.setBounds(178,60,286,21);
        JPanel3.setBounds(8,4,366,56);
        JComboBox1.setBounds(26,15,152,23);
        JScrollPane3.setBounds(26,10,350,50);

        System.out.println("EventRecordingPanel_B.init() finished <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\n\n\n");
    }


    public EventRecordingPanel_B()
    {
        // Null layout, so every child is placed with explicit setBounds calls.
        setLayout(null);
        setBackground(new java.awt.Color(224,233,244));
        setSize(700,370);

        // The "Back" action command is not used; SymAction dispatches by source component.
        JButton1.setText("Done");
        JButton1.setActionCommand("Back");
        add(JButton1);
        JButton1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JButton1.setBounds(355,338,75,20);
        titledBorder1.setTitleFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        titledBorder1.setTitleColor(java.awt.Color.black);
        JButton3.setText("Cancel");
        JButton3.setActionCommand("Cancel");
        add(JButton3);
        JButton3.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JButton3.setBounds(269,338,75,20);
        JLabel15.setText("jlabel");
        JLabel15.setOpaque(true);
        add(JLabel15);
        JLabel15.setBackground(java.awt.Color.gray);
        JLabel15.setForeground(java.awt.Color.gray);
        JLabel15.setBounds(27,44,650,1);
        JLabel16.setText(" Record Test Results:");
        add(JLabel16);
        JLabel16.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JLabel16.setBounds(25,18,600,20);
        JLabel11.setText("Add any test-related notes or remarks. This note relates to all of the measurements in this test:");
        add(JLabel11);
        JLabel11.setForeground(java.awt.Color.black);
        JLabel11.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JLabel11.setBounds(24,214,625,18);
        JScrollPane1.setAutoscrolls(true);
        JScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPane1.setOpaque(true);
        add(JScrollPane1);
        JScrollPane1.setBounds(24,238,644,94);
        // JTextArea1 holds the remarks that Done copies into tempUserEvent.
        JScrollPane1.getViewport().add(JTextArea1);
        JTextArea1.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        JTextArea1.setBounds(0,0,624,90);
        JScrollPane2.setAutoscrolls(true);
        JScrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPane2.setOpaque(true);
        add(JScrollPane2);
        JScrollPane2.setBounds(24,108,248,98);
        // List entries come from stringListModel1, which setUpJList1() fills with value names.
        JList1.setModel(stringListModel1);
        JScrollPane2.getViewport().add(JList1);
        JList1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JList1.setBounds(0,0,228,94);
        JLabel12.setText("Measurements:");
        add(JLabel12);
        JLabel12.setForeground(java.awt.Color.black);
        JLabel12.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JLabel12.setBounds(26,86,165,18);
        // JPanel2 holds the Save button and three alternative editors: JPanel3 for numeric values,
        // JComboBox1 for categories and JScrollPane3 for note text.
        JPanel2.setBorder(etchedBorder1);
        JPanel2.setLayout(null);
        add(JPanel2);
        JPanel2.setBackground(new java.awt.Color(224,233,244));
        JPanel2.setBounds(282,108,384,98);
        JComboBox1.setModel(stringComboBoxModel1);
        JPanel2.add(JComboBox1);
        JComboBox1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JComboBox1.setBounds(116,72,152,23);
        JButton2.setText("Save");
        JButton2.setActionCommand("Save");
        JPanel2.add(JButton2);
        JButton2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JButton2.setBounds(26,72,70,20);
        JPanel3.setLayout(null);
        JPanel2.add(JPanel3);
        JPanel3.setBackground(new java.awt.Color(224,233,244));
        JPanel3.setBounds(8,4,366,56);
        JLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel5.setText("Max: ");
        JPanel3.add(JLabel5);
        JLabel5.setForeground(java.awt.Color.black);
        JLabel5.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JLabel5.setBounds(242,4,33,18);
        JLabel8.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel8.setText("value");
        JPanel3.add(JLabel8);
        JLabel8.setForeground(java.awt.Color.black);
        JLabel8.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JLabel8.setBounds(278,4,60,18);
        JLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel6.setText("Optimal:");
        JPanel3.add(JLabel6);
        JLabel6.setForeground(java.awt.Color.black);
        JLabel6.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JLabel6.setBounds(132,4,55,18);
        JLabel9.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel9.setText("value");
        JPanel3.add(JLabel9);
        JLabel9.setForeground(java.awt.Color.black);
        JLabel9.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JLabel9.setBounds(196,4,60,18);
        JLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel7.setText("Min:");
        JPanel3.add(JLabel7);
        JLabel7.setForeground(java.awt.Color.black);
        JLabel7.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JLabel7.setBounds(49,4,35,18);
        JLabel10.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel10.setText("value");
        JPanel3.add(JLabel10);
        JLabel10.setForeground(java.awt.Color.black);
        JLabel10.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JLabel10.setBounds(92,4,60,18);
        JLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel4.setText("Result:");
        JPanel3.add(JLabel4);
        JLabel4.setForeground(java.awt.Color.black);
        JLabel4.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JLabel4.setBounds(-2,36,50,18);
        JPanel3.add(JTextField1);
        JTextField1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JTextField1.setBounds(58,36,50,20);
        JLabel2.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel2.setText("Unit");
        JPanel3.add(JLabel2);
        JLabel2.setForeground(java.awt.Color.black);
        JLabel2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JLabel2.setBounds(116,36,170,20);
        JLabel14.setText("jlabel");
        JLabel14.setOpaque(true);
        JPanel3.add(JLabel14);
        JLabel14.setBackground(java.awt.Color.gray);
        JLabel14.setForeground(java.awt.Color.gray);
        JLabel14.setBounds(0,26,365,1);
        JScrollPane3.setAutoscrolls(true);
        JScrollPane3.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPane3.setOpaque(true);
        JPanel2.add(JScrollPane3);
        JScrollPane3.setBounds(270,52,101,41);
        JTextArea2.setLineWrap(true);
        JTextArea2.setWrapStyleWord(true);
        JScrollPane3.getViewport().add(JTextArea2);
        JTextArea2.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        JTextArea2.setBounds(0,0,81,37);
        // Hidden here; init() shows it when there is no measurement to select.
        JLabel13.setText("Your need to configure this test to record measurements!");
        add(JLabel13);
        JLabel13.setBackground(new java.awt.Color(204,204,204));
        JLabel13.setForeground(new java.awt.Color(0,128,64));
        JLabel13.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JLabel13.setBounds(282,86,418,18);
        JLabel13.setVisible(false);
        JTextArea5.setText("You can always click Cancel on this page, then click Change Test Settings to configure your test. Please select one of the numeric or category measurements for this test and record results.");
        JTextArea5.setLineWrap(true);
        JTextArea5.setWrapStyleWord(true);
        JTextArea5.setOpaque(false);
        JTextArea5.setEditable(false);
        add(JTextArea5);
        JTextArea5.setBackground(new java.awt.Color(224,233,244));
        JTextArea5.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        JTextArea5.setBounds(26,52,648,38);

        // One SymAction instance serves all three buttons.
        SymAction lSymAction = new SymAction();
        JButton1.addActionListener(lSymAction);
        SymListSelection lSymListSelection = new SymListSelection();
        JList1.addListSelectionListener(lSymListSelection);
        JButton2.addActionListener(lSymAction);
        JButton3.addActionListener(lSymAction);


        // Places the panel at y=80, on top of the size set earlier.
        setBounds(0, 80, 700, 370); // setBounds(x,y,width,height)

        String osName = System.getProperty("os.name");
        Color c = new Color(224,234,244);
        if (osName.startsWith("Mac"))
        {
        }
    }


    JButton JButton1 = new JButton();

    TitledBorder titledBorder1 = new TitledBorder();
    StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
    EtchedBorder etchedBorder1 = new EtchedBorder();
    StringListModel stringListModel1 = new StringListModel();
    JButton JButton3 = new JButton();
    JLabel JLabel15 = new JLabel();
    JLabel JLabel16 = new JLabel();
    JLabel JLabel11 = new JLabel();
    JScrollPane JScrollPane1 = new JScrollPane();
    JTextArea JTextArea1 = new JTextArea();
    JScrollPane JScrollPane2 = new JScrollPane();
    JList JList1 = new JList<>();
    JLabel JLabel12 = new JLabel();
    JPanel JPanel2 = new JPanel();
    JComboBox JComboBox1 = new JComboBox<>();
    JButton JButton2 = new JButton();
    JPanel JPanel3 = new JPanel();
    JLabel JLabel5 = new JLabel();
    JLabel JLabel8 = new JLabel();
    JLabel JLabel6 = new JLabel();
    JLabel JLabel9 = new JLabel();
    JLabel JLabel7 = new JLabel();
    JLabel JLabel10 = new JLabel();
    JLabel JLabel4 = new JLabel();
    JTextField JTextField1 = new JTextField();
    JLabel JLabel2 = new JLabel();
    JLabel JLabel14 = new JLabel();
    JScrollPane JScrollPane3 = new JScrollPane();
    JTextArea JTextArea2 = new JTextArea();
    JLabel JLabel13 = new JLabel();
    JTextArea JTextArea5 = new JTextArea();

    /**
     * Set only by the PanelEvent constructor; with the no-argument constructor it stays null, and
     * Done and Cancel both call pe.Back.
     */
    private PanelEvent pe; // user of this panel.

    public EventRecordingPanel_B(PanelEvent evt)
    {
        this();     // this is making a Panel
        pe = evt;   // this is to keep a reference to the PanelEvent user.
    }

    /**
     * Routes button clicks by comparing event.getSource() with each button.
     */
    class SymAction implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent event)
        {
            Object object = event.getSource();
            if (object == JButton1) JButton1_actionPerformed(event);
            if (object==JButton2) JButton2_actionPerformed(event);
            else if (object==JButton3) JButton3_actionPerformed(event);
        }
    }

    /**
     * Handles Done. It finishes the edited event and hands control back through pe.Back.
     */
    void JButton1_actionPerformed(java.awt.event.ActionEvent event)
    {
        tempUserEvent.setRemarks(JTextArea1.getText());

        new Warning();

        // The event date comes from the session; creation and last-update dates are both set to
        // the current time.
        tempUserEvent.setEventDate(SessionStore.CurrentUserEventDate);

        tempUserEvent.setCreateDate(new GregorianCalendar());
        tempUserEvent.setLastUpdateDate(new GregorianCalendar());


        // Types 0 and 1 are appended. Type 2 returns without calling pe.Back, so the panel stays
        // open. Any other type is not appended but still goes back.
        if (tempUserEvent.getEventType()==0 || tempUserEvent.getEventType()==1) TestEventControl.CurrentUserTestEventVector.addElement(tempUserEvent);
        if (tempUserEvent.getEventType()==2)
        {
            System.out.println("\n Error : You are not supposed to have Notification Event Objects ! ");
            return;
        }

        System.out.println(tempUserEvent.toString());

        pe.Back(this, null);    // this is to ask the Panel user to go back normal.
    }

    /**
     * Builds the name array in the same order as the event value vector, so list index k matches
     * vector element k; JList1_valueChanged relies on this.
     */
    public void setUpJList1()
    {
        Vector V = tempUserEvent.getEventValueVector();

        UserEventValue CurrentEventValue = null;

        String[] tempString = new String[V.size()];

        for (int i=0; i<V.size(); i++)
        {
            CurrentEventValue = (UserEventValue)V.elementAt(i);
            tempString[i] = CurrentEventValue.getValueName();
        }

        stringListModel1.setItems(tempString);

        if (tempString.length>0)
        {
            // Selecting index 0 fires the listener only if the selection changes. Calling
            // JList1_valueChanged directly makes sure the editors refresh even when 0 was already
            // selected, as on a repeated init(). The handler ignores its event argument, so null
            // is fine.
            JList1.setSelectedIndex(0);
            JList1_valueChanged(null);
        }
    }

    /**
     * Expects SelectedEventValue to be set. Combo positions follow the order of its index-value
     * strings, so a combo index is the stored index value.
     */
    public void setUpJComboBox1()
    {
        Vector V = SelectedEventValue.getIndexValueStringVector();

        String[] tempString = new String[V.size()];
        for (int i=0; i<V.size(); i++)
        {
            tempString[i] = (String)V.elementAt(i);
        }

        stringComboBoxModel1.setItems(tempString);

        // With an empty vector nothing is selected, and the index stays -1.
        if (tempString.length>0) JComboBox1.setSelectedIndex(0);
    }


    /**
     * Forwards selection changes from JList1 to JList1_valueChanged.
     */
    class SymListSelection implements javax.swing.event.ListSelectionListener
    {
        public void valueChanged(javax.swing.event.ListSelectionEvent event)
        {
            Object object = event.getSource();
            if (object == JList1) JList1_valueChanged(event);
        }
    }

    // This event happens when:
    // EventRecordingPanel_B.Panel is shown to user;
    // OR, choose measurement item from list;
    void JList1_valueChanged(javax.swing.event.ListSelectionEvent event)
    {
        System.out.println("\nJList1_valueChanged()>>>>>>>>>>>>>>>>>>>>>>>");

        // -1 when nothing is selected, for example after the list model is emptied.
        int k = JList1.getSelectedIndex();

        // no item selected, ignore it.
        if (k<0)
        {
            return;
        }

        // Uses k directly as a vector index, which holds only while the list is built from this
        // same vector.
        SelectedEventValue = (UserEventValue)tempUserEvent.getEventValueVector().elementAt(k);

        System.out.println(SelectedEventValue.toString());

        // 0 means numeric, 1 category, 2 note. Any other type leaves editor visibility as it was.
        int t = SelectedEventValue.getValueType();

        // numeric value
        if (t==0)
        {
            JLabel2.setText(SelectedEventValue.getNumericValueUnit());

            JLabel8.setText(""+SelectedEventValue.getMaxValue());
            JLabel9.setText(""+SelectedEventValue.getOptimalValue());
            JLabel10.setText(""+SelectedEventValue.getMinValue());

            // String concatenation shows the float directly, so 12.5 appears as "12.5".
            JTextField1.setText(""+SelectedEventValue.getNumericValue());

            JPanel3.setVisible(true);
            JComboBox1.setVisible(false);
            JScrollPane3.setVisible(false);
        }

        // category value
        if (t==1)
        {
            setUpJComboBox1();

            // The stored index must be between -1 and the combo size minus 1, or
            // JComboBox.setSelectedIndex throws IllegalArgumentException. -1 clears the selection.
            int j = SelectedEventValue.getIndexValue();

            JComboBox1.setSelectedIndex(j);

            JPanel3.setVisible(false);
            JComboBox1.setVisible(true);
            JScrollPane3.setVisible(false);
        }

        // note value
        if (t==2)
        {

            JTextArea2.setText(SelectedEventValue.getTextValue());

            JPanel3.setVisible(false);
            JComboBox1.setVisible(false);
            JScrollPane3.setVisible(true);
        }
    }

    //
    // "Save" button
    public void JButton2_actionPerformed(java.awt.event.ActionEvent event)
    {
        // One Warning dialog is reused for the error and confirmation messages of this click.
        Warning W = new Warning();

        String Msg = "";

        // SelectedEventValue is set whenever JPanel2, and so Save, is visible, since init() hides
        // the panel when nothing is selected.
        int t = SelectedEventValue.getValueType();

        // numeric value
        if (t==0)
        {
            float max = SelectedEventValue.getMaxValue();
            float min = SelectedEventValue.getMinValue();
            float f = 0.0F;
            try {   // check if result is a valid float number first.
                // Float.valueOf trims surrounding whitespace and accepts forms such as "1e2".
                // Empty or non-numeric text throws, shows "Invalid value !" and stores nothing.
                f = Float.valueOf(JTextField1.getText()).floatValue();
            } catch (Exception e) {
                W.setLabel("Invalid value !");
                System.out.println("\n"+e);
                W.setVisible(true);
                return;
            }

            // Both bounds are inclusive. With min 60 and max 120, entering 130 is still saved but
            // the message gets the out-of-range note. "NaN" parses and fails both comparisons, so
            // it is saved without a note.
            if (f<min || f>max)
                Msg = "\nPlease note that it is out of your preset range.";

            SelectedEventValue.setNumericValue(f);
            // Marks the measurement as having a result as well as storing the number.
            SelectedEventValue.setValueRecorded(true);   // value has been set, record it !!
        }

        // category value
        if (t==1)
        {
            // The combo index is stored as the value's index, matching the order built in
            // setUpJComboBox1().
            int k = JComboBox1.getSelectedIndex();

            if (k<0)    // no item is selected
            {
                W.setLabel("No value selected !");
                W.setVisible(true);
                return;
            }

            SelectedEventValue.setIndexValue(k);
            SelectedEventValue.setValueRecorded(true);
        }

        // descriptive value
        if (t==2)
        {

            // Text is stored exactly as entered, empty text included.
            SelectedEventValue.setTextValue(JTextArea2.getText());
            SelectedEventValue.setValueRecorded(true);
        }

        System.out.println(SelectedEventValue.toString());

        // Msg is empty unless the numeric check above found the value outside the range.
        W.setLabel("Value saved !"+Msg);
        W.setVisible(true);
    }

    //
    // "Cancel" button
    void JButton3_actionPerformed(java.awt.event.ActionEvent event)
    {
        // Goes back without reading the remarks or adding tempUserEvent to
        // CurrentUserTestEventVector.
        pe.Back(this, null);    // this is to ask the Panel user to go back normal.
    }
}
