package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.TestEventDefControl;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.comm.UserEventValue;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

//*****************************************************************
//*
//*  GraphSubPanel_Z06 --
//*
//*  This class is used to setup configuration of chart options
//*
//*  To use this class, put the following codes:
//*
//*  import com.pelnotec.healthengage.comm.PanelEvent;
//*  import com.pelnotec.healthengage.depression.GraphSubPanel_Z06;
//*  ......
//*  GraphSubPanel_Z06 TESTGP = new GraphSubPanel_Z06();
//*  ......
//*  TESTGP.init();  //must put this in because it reset all default values
//*
//*  If you need this class to interact with other panels, then use
//*  the constructor taking the parent panel:
//*
//*    GraphSubPanel_Z06 TESTGP = new GraphSubPanel_Z06(this);
//*
//*  To display the panel:  ( all other panels have the same method)
//*
//*  TESTGP.setVisible(false);
//*  TESTGP.setVisible(true);
//*
//*****************************************************************

public class GraphSubPanel_Z06 extends JPanel
{
    //*****************************************************************
    //*
    //*  init() --  This method is used to reset all default selections, 
    //*             especially for SessionStore.CurrentUserEventDef  
    //*             and CurrentUserEventValueDef
    //*
    //*****************************************************************
    public void init() 
    {
        //* setting up jComboBoxes
        setupJComboBox1();
        // JComboBox2 is reset after JComboBox1, and each reset may clear CurrentUserEventDef
        // through its handler.
        setupJComboBox2();
        //*initalizing session values
        SessionStore.CurrentUserEventDef = null; //which controls the setupJComboBox3();
        // The measurement list is rebuilt while the test is null, so it holds only the hint rows.
        setUpJComboBox3();

        //*set up default option to system-predefined test
        JRadioButton1.setSelected(true); 

        // A null event is allowed because the handler never reads it.
        JRadioButton1_actionPerformed(null);  //call button event action

        //* hide the measurement range panel
        JPanel1.setVisible(false);
        // The range fields are emptied along with hiding the panel, so they match the empty
        // measurement selection.
        JTextField1.setText("");
        JTextField2.setText("");
    }
    //*****************************************************************
    //*
    //*  GraphSubPanel_Z06() --
    //*
    //*****************************************************************
    public GraphSubPanel_Z06()
    {
        setLayout(null);
        setBackground(new java.awt.Color(224,233,244));
        setSize(278,258);
        JLabel1.setText("Select test-result chart options:");
        add(JLabel1);
        JLabel1.setForeground(java.awt.Color.black);
        JLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JLabel1.setBounds(10,5,250,18);
        JLabel8.setText("jlabel");
        JLabel8.setOpaque(true);
        add(JLabel8);
        JLabel8.setBackground(java.awt.Color.gray);
        JLabel8.setForeground(java.awt.Color.gray);
        JLabel8.setBounds(10,28,250,1);
        JRadioButton1.setText("jradioButton");
        add(JRadioButton1);
        JRadioButton1.setBackground(new java.awt.Color(224,233,244));
        JRadioButton1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JRadioButton1.setBounds(10,38,15,18);
        JRadioButton2.setText("jradioButton");
        add(JRadioButton2);
        JRadioButton2.setBackground(new java.awt.Color(224,233,244));
        JRadioButton2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JRadioButton2.setBounds(10,68,15,18);
        JComboBox1.setModel(stringComboBoxModel1);
        add(JComboBox1);
        JComboBox1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JComboBox1.setBounds(29,38,230,23);
        JComboBox2.setModel(stringComboBoxModel2);
        add(JComboBox2);
        JComboBox2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JComboBox2.setBounds(29,68,230,23);
        JLabel2.setText("jlabel");
        JLabel2.setOpaque(true);
        add(JLabel2);
        JLabel2.setBackground(java.awt.Color.gray);
        JLabel2.setForeground(new java.awt.Color(102,102,153));
        JLabel2.setBounds(10,98,250,1);
        JLabel3.setText("Select Measurement or Subtest");
        add(JLabel3);
        JLabel3.setForeground(java.awt.Color.black);
        JLabel3.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JLabel3.setBounds(10,105,215,20);
        JComboBox3.setModel(stringComboBoxModel3);
        add(JComboBox3);
        JComboBox3.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JComboBox3.setBounds(29,127,230,23);
        JPanel1.setLayout(null);
        add(JPanel1);
        JPanel1.setBackground(new java.awt.Color(224,233,244));
        // The range panel starts hidden. It is shown only when a floating-type measurement is
        // chosen.
        JPanel1.setBounds(0,160,248,82);
        JPanel1.setVisible(false);
        JLabel4.setText("Set Range");
        JPanel1.add(JLabel4);
        JLabel4.setForeground(java.awt.Color.black);
        JLabel4.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JLabel4.setBounds(10,6,100,18);
        JLabel5.setText("Min:");
        JPanel1.add(JLabel5);
        JLabel5.setForeground(java.awt.Color.black);
        JLabel5.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JLabel5.setBounds(29,34,35,18);
        JPanel1.add(JTextField1);
        JTextField1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JTextField1.setBounds(65,32,40,20);
        JLabel6.setText("Max:");
        JPanel1.add(JLabel6);
        JLabel6.setForeground(java.awt.Color.black);
        JLabel6.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JLabel6.setBounds(128,34,35,18);
        JPanel1.add(JTextField2);
        JTextField2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
        JTextField2.setBounds(164,32,40,20);

        //*----****************************************************
        //*-->Action Listener<--- Begin
        //*-->
        //*--> Event-Listener is responsible for capturing all events generated
        //*--> by Java-Swing-Component on user interface, and take according
        //*--> action to deal with each event  
        //*--> you can use it to execute all event-triggered servicing functions 
        //*********************************************************
        SymAction lSymAction = new SymAction();
        // Listeners are attached last, so building the layout fires no handlers. Setting combo
        // selections in init() does trigger them.
        JRadioButton1.addActionListener(lSymAction);
        JRadioButton2.addActionListener(lSymAction);
        JComboBox1.addActionListener(lSymAction);
        JComboBox2.addActionListener(lSymAction);
        JComboBox3.addActionListener(lSymAction);
        //*--> end of action listener assignments
        //*-------******************************************************
    }
    //*****************************************************************
    //*
    //*  GraphSubPanel_Z06 --
    //*  this constructor is used to bind parent panel inside
    //*  parent panel uses this constructor:
    //*  GraphSubPanel_Z06 TESTGP = new GraphSubPanel_Z06(this);
    //*
    //*****************************************************************
    public GraphSubPanel_Z06(PanelEvent OwnerPE)
    {
        // This runs the full layout and listener setup first, then records the owner.
        this();  //call default constructor
        pe = OwnerPE;  //initialize reference to parent panel
    }
    //*****************************************************************
    //*
    //*  Reference to the parent panel
    //* 
    //*****************************************************************
    private PanelEvent pe;

    //*****************************************************************
    //*
    //*  This function is only needed when needs to get values from config panel
    //*
    //*****************************************************************
    public boolean setSessionValue()
    {
        // On any false return the warning has already been shown. The SessionStore scale fields
        // are written only for types 0 and 1.
        Warning W = new Warning();

        // check if test is selected ... if not ... show warning
        if ( SessionStore.CurrentUserEventDef == null  ) 
        {
            W.setLabel("Please select a test first!");
            W.setVisible(true);
            return false;
        }

        // check if measurement is selected ... if not ... show warning
        if ( SessionStore.CurrentUserEventValueDef == null )
        {
            W.setLabel("Please select a measurement!");
            W.setVisible(true);
            return false;
        }

        //* floating type
        if ( SessionStore.CurrentUserEventValueDef.getValueType() == 0 )
        {
               float max = SessionStore.CurrentUserEventValueDef.getMaxValue();
               float min = SessionStore.CurrentUserEventValueDef.getMinValue();
               // The range typed into the Min and Max fields is used. If either is not a number,
               // the stored definition's range is kept.
               try
               {
                   float typedMin = Float.parseFloat(JTextField1.getText().trim());
                   float typedMax = Float.parseFloat(JTextField2.getText().trim());
                   min = typedMin;
                   max = typedMax;
               }
               catch (NumberFormatException e)
               {
               }
               // The scale is padded by a tenth of the range on each side, so the extreme ticks
               // are not drawn on the chart edge. With min=0 and max=50 the scale runs from -5 to
               // 55. If max equals min, the padding is zero and the scale collapses to one value.
               SessionStore.ScaleHigh =  max+(max-min)/10;
               SessionStore.ScaleLow  =  min-(max-min)/10;

               // Eleven ticks, not ten: i runs 0..10 inclusive, so both min and max get a tick.
               // With min=0 and max=50, interval is 5 and the ticks read 0, 5, ..., 50.
               float array01[] = new float[11];
               String array02[] = new String[11];
               float interval = (max-min)/10;
               for(int i=0; i<=10; i++)
               {
                   array01[i] = min + i*interval;
                   array02[i] = HelpTool.roundFloatToSting(min + i*interval, 1);
               }
               SessionStore.YScale_TickerValueList = array01;
               SessionStore.YScale_TickerLabelList = array02;
        }
        //* indexed type
        if ( SessionStore.CurrentUserEventValueDef.getValueType() == 1 ) 
        {
             // Here the y axis comes from the index strings, not from the min and max values. An
             // empty vector gives a scale from -1 to 0 with two blank ticks.
             Vector V = SessionStore.CurrentUserEventValueDef.getIndexValueStringVector();
             int t = V.size();
             SessionStore.ScaleLow  = -1;
             SessionStore.ScaleHigh = t;
             // There are t+2 slots, and slot values run from -1 to t. The first and last slots
             // carry empty labels and only pad the axis. Index value k (0-based) is plotted at
             // y=k. With three index strings the ticks are -1, 0, 1, 2, 3 and the labels are "",
             // a, b, c, "".
             float array01[] = new float[t+2];
             String array02[] = new String[t+2];    
             for (int i=0; i<t+2; i++) 
             {
                   array01[i] = i-1;
                   if ( i==0 || i == t+1 ) array02[i] = "";
                   else array02[i] =(String)V.elementAt(i-1);
             }
             SessionStore.YScale_TickerValueList = array01;
             SessionStore.YScale_TickerLabelList = array02;
        }
        //* string type
        if ( SessionStore.CurrentUserEventValueDef.getValueType() == 2 )
        {
             // A string type is rejected only after the two checks above, since they do not match
             // type 2. Types other than 0, 1 and 2 fall through and return true with the scale
             // left unchanged.
             W.setLabel("This test doesn't have numeric values!");
             W.setVisible(true);
             return false;
        }
        return true;
    }
    //*****************************************************************
    //*
    //*  getPreferredSize() -- preferred size of this panel
    //*
    //*****************************************************************
    public Dimension getPreferredSize() 
    {
        return new Dimension(278,258);
    }
    //*****************************************************************
    //*
    //*   Event-listener dispatching to the component handlers
    //*
    //*****************************************************************
    class SymAction implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            if (object == JRadioButton1)
            {
                JRadioButton1_actionPerformed(event);
            }
            else if (object == JRadioButton2)
            {
                JRadioButton2_actionPerformed(event);
            }
            else if (object == JComboBox1)
            {
                JComboBox1_actionPerformed(event);
            }
            else if (object == JComboBox2)
            {
                JComboBox2_actionPerformed(event);
            }
            else if (object == JComboBox3)
            {
                JComboBox3_actionPerformed(event);
            }
        }
    }
    
    JLabel JLabel1 = new JLabel();
    JLabel JLabel8 = new JLabel();
    JRadioButton JRadioButton1 = new JRadioButton();
    JRadioButton JRadioButton2 = new JRadioButton();
    JComboBox JComboBox1 = new JComboBox();
    JComboBox JComboBox2 = new JComboBox();
    JLabel JLabel2 = new JLabel();
    JLabel JLabel3 = new JLabel();
    JComboBox JComboBox3 = new JComboBox();
    JPanel JPanel1 = new JPanel();
    JLabel JLabel4 = new JLabel();
    JLabel JLabel5 = new JLabel();
    JTextField JTextField1 = new JTextField();
    JLabel JLabel6 = new JLabel();
    JTextField JTextField2 = new JTextField();
    StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
    StringComboBoxModel stringComboBoxModel2 = new StringComboBoxModel();
    StringComboBoxModel stringComboBoxModel3 = new StringComboBoxModel();
    //*--> end of my declariations based on design
    //*-------******************************************************
    
    //*****************************************************************
    //*
    //*  actual event functions  --------  OPEN
    //*  
    //*****************************************************************
    void JRadioButton1_actionPerformed(ActionEvent event)
    {
        JRadioButton1.setSelected(true);
        JRadioButton2.setSelected(false);
        JComboBox1.setEnabled(true);
        JComboBox2.setEnabled(false);
        // Resetting the other combo to its prompt row fires its handler, which clears
        // CurrentUserEventDef. The enabled combo's selection is not re-read, so switching modes
        // leaves no test selected until the user picks one again.
        JComboBox2.setSelectedIndex(0);
    }

    void JRadioButton2_actionPerformed(ActionEvent event)
    {
        JRadioButton1.setSelected(false);
        JRadioButton2.setSelected(true);
        JComboBox1.setEnabled(false);
        JComboBox2.setEnabled(true);
        // Resetting JComboBox1 to its prompt row fires its handler, which clears the current test
        // and the measurement list.
        JComboBox1.setSelectedIndex(0);
    }
    //*****************************************************************
    //*
    //*  setup jComboBox instances, called in init().
    //*  this method will not change once options are selected.
    //*  it just sets up option frame when the chart is first
    //*  initialized. 
    //*
    //*****************************************************************
    public void  setupJComboBox1()
    {
        Vector V = TestEventDefControl.SystemTestEventDefDBVector;
        // The first two rows are hints. The test at vector index i shows at combo index i+2, and
        // JComboBox1_actionPerformed relies on this mapping.
        String  tempString[] = new String[V.size()+2];

        tempString[0] = "Please select a predefined test";
        tempString[1] = "--------------------------------------------";
        for (int i=0; i < V.size(); i ++ )
        { 
            tempString[i+2] = ((UserEvent)V.elementAt(i)).getEventName();
        } 

        stringComboBoxModel1.setItems(tempString);
        // The size check always passes because of the two hint rows. Selecting index 0 may fire
        // the combo's action listener once listeners are attached.
        if (stringComboBoxModel1.size() > 0) JComboBox1.setSelectedIndex(0);
    }

    public void  setupJComboBox2()
    {
        Vector V = TestEventDefControl.CurrentUserTestEventDefVector;
        // The same two-row offset applies here, but selection is resolved by name, not by
        // position.
        String  tempString[] = new String[V.size()+2];

        tempString[0] = "Please select a custom test";
        tempString[1] = "--------------------------------------------";
        for (int i=0; i < V.size(); i ++ )
        { 
            tempString[i+2] = ((UserEvent)V.elementAt(i)).getEventName();
        } 
        stringComboBoxModel2.setItems(tempString);
        if (stringComboBoxModel2.size() > 0) JComboBox2.setSelectedIndex(0);

    }

    //*****************************************************************
    //*
    //*  setup jComboBox3, called by every combobox event, display dep on
    //*  SessionStore.CurrentUserEventDef, usually based on jComboBox1
    //*
    //*****************************************************************
    public void setUpJComboBox3()
    {
        // With no test selected, an empty vector gives a list holding only the two hint rows.
        Vector V = new Vector();
        if ( SessionStore.CurrentUserEventDef  != null )
        {                         
            V = SessionStore.CurrentUserEventDef.getEventValueVector();           
        }
        UserEventValue CurrentEventValue = null;

        // The two extra slots hold the prompt and separator, so the measurement at vector index i
        // appears at combo index i+2.
        String  tempString[] = new String[V.size()+2];
        tempString[0] = "Please select a measurement";
        tempString[1] = "-----------------------------------------";

        for (int i=0; i < V.size(); i ++ )
        { 
            CurrentEventValue = (UserEventValue) V.elementAt(i);
            tempString[i+2] = CurrentEventValue.getValueName();
        } 
        stringComboBoxModel3.setItems(tempString);
        if (stringComboBoxModel3.size() > 0) JComboBox3.setSelectedIndex(0);
    }

    //*****************************************************************
    //*
    //*  Action function for JComboBox1: set up SessionStore.CurrentUserEventDef
    //*                                  based on user selections on jComboBox1.
    //*
    //*****************************************************************
    void JComboBox1_actionPerformed(ActionEvent event)
    {
        //*initializing SessionStore.CurrentUserEventDef
        SessionStore.CurrentUserEventDef = null;
        
        //first two entries are just hints, not valid selections
        int t = JComboBox1.getSelectedIndex();
        // Indices 0 and 1 are the prompt and separator rows, and -1 means nothing is selected. In
        // each case the test stays null and the measurement list is reset to just its hints.
        if ( t < 2 )
        {
            setUpJComboBox3();
            return;
        }
        String SelectedName = (String) JComboBox1.getSelectedItem();
        UserEvent SelectedEventDef = null;

        //go through "user pre-stored+changed config" first
        Vector V = (TestEventDefControl.CurrentUserPredefinedTestEventDefVector);
        // A user copy whose name matches case-insensitively, after trimming the stored name, takes
        // precedence over the system entry at the same position. Only the first match is used.
        for (int i=0; i < V.size(); i++)
        {
            UserEvent tempEventDef = (UserEvent)V.elementAt(i);
            String temp = tempEventDef.getEventName();
            if (temp.trim().equalsIgnoreCase(SelectedName))  
            {
                SelectedEventDef = tempEventDef;              
                break;
            }
        }
        //go through "system defined" version later
        if (SelectedEventDef == null) 
        {
            //*remember: jComboBox1.getSelectedIndex() >= 2 !
            SelectedEventDef = (UserEvent)TestEventDefControl.SystemTestEventDefDBVector.elementAt(t-2);
            // The system definition is cloned so that edits made during the session do not change
            // the shared entry in SystemTestEventDefDBVector.
            SelectedEventDef = SelectedEventDef.getClone();  //work on a clone, not the system definition
        }
        SessionStore.CurrentUserEventDef = SelectedEventDef;
        setUpJComboBox3();
    }
    //*****************************************************************
    //*
    //*  Action function for JComboBox2 : set up SessionStore.CurrentUserEventDef
    //*                                  based on user selections on jComboBox2.
    //*
    //*****************************************************************
    void JComboBox2_actionPerformed(ActionEvent event)
    {
        //*initializing SessionStore.CurrentUserEventDef
        SessionStore.CurrentUserEventDef = null;
        
        //first two entries are just hints, not valid selections
        int t = JComboBox2.getSelectedIndex();
        // As with JComboBox1, index 0, index 1 or -1 leaves no test selected and clears the
        // measurement list.
        if ( t < 2 )
        {
            setUpJComboBox3();
            return;
        }
        String SelectedName = (String) JComboBox2.getSelectedItem();
        UserEvent SelectedEventDef = null;

        //look up the selected custom test by name
        Vector V = (TestEventDefControl.CurrentUserTestEventDefVector);
        for (int i=0; i < V.size(); i++)
        {
            UserEvent tempEventDef = (UserEvent)V.elementAt(i);
            String temp = tempEventDef.getEventName();
            if (temp.trim().equalsIgnoreCase(SelectedName))  
            {
                SelectedEventDef = tempEventDef;              
                break;
            }
        }

        // This can stay null if no name matches. setUpJComboBox3 then shows only the hint rows.
        SessionStore.CurrentUserEventDef = SelectedEventDef;
        setUpJComboBox3();
    }
    //*****************************************************************
    //*
    //*  Action function for setup SessionStore.CurrentUserEventValueDef,
    //*                      based on user selections on jComboBox3.
    //*
    //*****************************************************************
    void JComboBox3_actionPerformed(ActionEvent event)
    {
         //initializing 
         SessionStore.CurrentUserEventValueDef = null;

        //first two entries are just hints, not valid selections
        int t = JComboBox3.getSelectedIndex();
        // The prompt rows clear the selected measurement and hide and empty the range fields, so
        // no stale range is shown.
        if ( t < 2 )
        {
            JPanel1.setVisible(false);  //hide measurement range Panel
            JTextField1.setText("");
            JTextField2.setText("");
            return;
        }

        // This relies on the combo box still matching CurrentUserEventDef. setUpJComboBox3
        // rebuilds it from that same vector whenever the test changes, so t-2 indexes the shown
        // measurement.
        Vector V =  SessionStore.CurrentUserEventDef.getEventValueVector();  
        SessionStore.CurrentUserEventValueDef = (UserEventValue) V.elementAt(t-2);

        if ( SessionStore.CurrentUserEventValueDef.getValueType() == 0 ) 
        {
             JPanel1.setVisible(true);  //show measurement range Panel

             float max = SessionStore.CurrentUserEventValueDef.getMaxValue();
             float min = SessionStore.CurrentUserEventValueDef.getMinValue();

             // Only floating-type measurements show their min and max. The text is built with Java
             // float-to-string formatting, for example "0.0" and "50.0".
             JTextField1.setText(""+ min);
             JTextField2.setText(""+ max);
        }
        else
        {
            JPanel1.setVisible(false);  //hide measurement range Panel
            JTextField1.setText("");
            JTextField2.setText("");
            return;
        }
    }
   
    
}
