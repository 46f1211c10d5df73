/*
 * Swing panel for recording the current user's activities for the session date and showing that
 * day's calorie totals. Choosing a category in JComboBox1 fills SubActivityVector and JComboBox2.
 * Choosing an entry in JComboBox2 builds a fresh CurrentActivity. The slider or the minutes field
 * sets its minutes and shows its estimated calories, and the Add button appends it to
 * ActivityControl.CurrentUserActivityVector. Add and Remove both end by calling init(), which
 * re-queries the day's activities and rebuilds the table and totals. Everything reads shared
 * static state (SessionStore.CurrentDate, UserInfoControl.CurrentUser and the ActivityControl
 * vectors), so that state must be loaded before the panel is built or init() runs.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.FqActivityControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.EtchedBorder;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;
import com.lanretro.itools.javax.swing.models.StringTableModel;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class CollectData04 extends javax.swing.JPanel {
    /**
     * Activity being composed from the JComboBox2 choice; null until a real entry is chosen, and
     * reset to null whenever JComboBox2 fires with a header row selected.
     */
    private Activity CurrentActivity;
    /**
     * Activities listed in JComboBox2, in the same order but offset by the two header rows, so
     * combo index t maps to element t-2.
     */
    private Vector SubActivityVector;
    /**
     * Navigation callback for the Back and Next buttons; only the PanelEvent constructor sets it.
     */
    private PanelEvent pe;
    //======================================================
    public void init()
    {
        System.out.println("\nCollectData04 init()>>>>>>>>>>>>>>>>>>>>>>>");
        // Selecting index 0 fires JComboBox1's action event, which repopulates JComboBox2 and
        // selects its header row. That nulls CurrentActivity before the slider reset below, so
        // setValue(0) cannot zero the minutes of an activity that was just added.
        JComboBox1.setSelectedIndex(0);
        JLabel17.setText(""+UserInfoControl.CurrentUser.getTargetActivityCalories() +" calories");

        JSlider1.setValue(0);
        JTextField1.setText("");
        JTextField6.setText("");

        Date D= SessionStore.CurrentDate.getTime();
        GregorianCalendar StartDate=new GregorianCalendar();
        GregorianCalendar EndDate=new GregorianCalendar();
        StartDate.setTime(D);
        EndDate.setTime(D);
        ActivityControl.getCurrentUserSelectedActivityVector(StartDate,EndDate);
        initDataTableModel();

        float f=calToalCalories();
        JLabel19.setText(""+Math.round(f)+ " calories");

        // Day total is activity calories plus BMR; for example, 380 from activities plus a BMR of
        // 1800 gives 2180.
        f= f+ UserInfoControl.CurrentUser.getBMR();
        JLabel14.setText(""+Math.round(f)+  " calories");

        // Difference is the day total minus the daily target; with a total of 2180 and a target of
        // 2150 this shows 30, and it goes negative when the target is not yet reached.
        f= f-(float) UserInfoControl.CurrentUser.getTargetActivityCalories();
        JLabel18.setText(""+Math.round(f)+  " calories");

        System.out.println("CollectData04 init()<<<<<<<<<<<<<<<<<<<<<<<<\n");
    }


    /**
     * Builds every control with absolute bounds (null layout). The texts such as "2200 calories"
     * are placeholders that init() overwrites.
     */
    public CollectData04() {
        setLayout(null);
        setBackground(new java.awt.Color(224, 233, 244));
        setSize(700, 370);
        JButton1.setText("Back");
        JButton1.setActionCommand("Back");
        add(JButton1);
        JButton1.setBackground(new java.awt.Color(204, 204, 204));
        JButton1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton1.setBounds(18, 338, 60, 20);
        JButton2.setText("Next");
        JButton2.setActionCommand("Continue");
        add(JButton2);
        JButton2.setBackground(new java.awt.Color(204, 204, 204));
        JButton2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton2.setBounds(622, 338, 60, 20);
        titledBorder1.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        titledBorder1.setTitle(" How active are you so far today? Please choose an activity and time spent doing it: ");
        titledBorder1.setTitleColor(java.awt.Color.black);
        etchedBorder1.setShadowColor(new java.awt.Color(224, 233, 244));
        etchedBorder1.setHighlightColor(new java.awt.Color(224, 233, 244));
        titledBorder2.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        titledBorder2.setTitle(" Activities recorded so far today: ");
        titledBorder2.setTitleColor(java.awt.Color.black);
        titledBorder3.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        titledBorder3.setTitle(" Approximate calories spent today: ");
        titledBorder3.setTitleColor(java.awt.Color.black);

        JLabel8.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel8.setText("Daily Base BMR:");
        add(JLabel8);
        JLabel8.setForeground(java.awt.Color.black);
        JLabel8.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel8.setBounds(468, 198, 100, 18);
        JLabel11.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel11.setText("Activities Total:");
        add(JLabel11);
        JLabel11.setForeground(java.awt.Color.black);
        JLabel11.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel11.setBounds(468, 214, 97, 22);

        JLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        // BMR is read once here and never refreshed by init(), so UserInfoControl.CurrentUser must
        // already be set when the panel is constructed.
        JLabel7.setText(""+ Math.round( UserInfoControl.CurrentUser.getBMR()) + " calories");
        add(JLabel7);
        JLabel7.setForeground(java.awt.Color.black);
        JLabel7.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel7.setBounds(578, 198, 85, 18);


        JLabel13.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel13.setText("Day Total:");
        add(JLabel13);
        JLabel13.setForeground(java.awt.Color.black);
        JLabel13.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel13.setBounds(468, 244, 93, 18);

        JLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel14.setText("2200 calories");
        add(JLabel14);
        JLabel14.setForeground(java.awt.Color.black);
        JLabel14.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel14.setBounds(578, 244, 85, 18);


        JLabel16.setText("Daily Goal:");
        add(JLabel16);
        JLabel16.setForeground(java.awt.Color.black);
        JLabel16.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel16.setBounds(468, 270,90, 16);
        JLabel17.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel17.setText("2200 calories");
        add(JLabel17);
        JLabel17.setForeground(java.awt.Color.black);
        JLabel17.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel17.setBounds(578, 270, 85, 18);

        JTextArea1.setText("Difference in calories spent:");
        JTextArea1.setLineWrap(true);
        JTextArea1.setWrapStyleWord(true);
        JTextArea1.setEditable(false);
        add(JTextArea1);
        JTextArea1.setBackground(new java.awt.Color(224, 233, 244));
        JTextArea1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextArea1.setBounds(468, 300, 95, 30);

        JLabel18.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel18.setText("+30 calories");
        add(JLabel18);
        JLabel18.setForeground(java.awt.Color.black);
        JLabel18.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel18.setBounds(578, 306, 85, 18);

        JLabel19.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel19.setText("380 calories");
        add(JLabel19);
        JLabel19.setForeground(java.awt.Color.black);
        JLabel19.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel19.setBounds(572, 214, 88, 18);
        JButton4.setText("Remove Activity");
        JButton4.setActionCommand("Delete");
        add(JButton4);
        JButton4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton4.setBounds(310, 176, 125, 20);
        JScrollPane1.setAutoscrolls(true);
        JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPane1.setOpaque(true);
        add(JScrollPane1);
        JScrollPane1.setBounds(25, 204, 410, 126);
        // Columns are added by hand below, so automatic column creation is turned off and the
        // model only supplies cell values.
        JTable1.setModel( stringTableModel1);
        JTable1.setAutoCreateColumnsFromModel(false);
        JScrollPane1.getViewport().add(JTable1);
        JTable1.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        JTable1.setBounds(0, 0, 390, 0);
        // Editable minutes field; typed values are pushed into the slider by
        // JTextField1_keyReleased.
        JTextField1.setDisabledTextColor(Color.black);
        add(JTextField1);
        JTextField1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextField1.setBounds(416, 110, 35, 20);
        JComboBox1.setModel( stringComboBoxModel1);
        add(JComboBox1);
        JComboBox1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JComboBox1.setBounds(254, 48, 300, 23);

        JSlider1.setValue(0);
        // The slider covers 0 to 400 minutes, and any minutes typed outside that range are clamped
        // by the slider model.
        JSlider1.setMaximum(400);
        JSlider1.setOpaque(false);
        JSlider1.setBorder(etchedBorder1);
        JSlider1.setValueIsAdjusting(true);
        JSlider1.setMajorTickSpacing(20);
        add(JSlider1);
        JSlider1.setBackground(new java.awt.Color(224, 233, 244));
        JSlider1.setForeground(new java.awt.Color(102, 102,153 ));
        JSlider1.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
        JSlider1.setBounds(254, 106, 142, 30);


        // Read-only calorie estimate for the current selection; the disabled text colour is set to
        // black so the value stays readable.
        JTextField6.setDisabledTextColor(Color.black);
        JTextField6.setEnabled(false);
        add(JTextField6);
        JTextField6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextField6.setBounds(254, 140, 35, 20);
        JButton3.setText("Add Activity");
        JButton3.setActionCommand("Add");
        add(JButton3);
        JButton3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton3.setBounds(306, 140, 110, 20);
        JComboBox2.setModel( stringComboBoxModel2);
        add(JComboBox2);
        JComboBox2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JComboBox2.setBounds(254, 80, 300, 23);
        JLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel4.setText("Activity Type:");
        add(JLabel4);
        JLabel4.setForeground(java.awt.Color.black);
        JLabel4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel4.setBounds(78, 48, 160, 20);
        JLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel6.setText("Activity:");
        add(JLabel6);
        JLabel6.setForeground(java.awt.Color.black);
        JLabel6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel6.setBounds(78, 80, 160, 20);
        JLabel20.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel20.setText("Number of Minutes:");
        add(JLabel20);
        JLabel20.setForeground(java.awt.Color.black);
        JLabel20.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel20.setBounds(78, 110, 160, 20);
        JLabel21.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel21.setText("Approximate Calories Burned:");
        add(JLabel21);
        JLabel21.setForeground(java.awt.Color.black);
        JLabel21.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel21.setBounds(50, 140, 187, 20);
        JLabel1.setText(" How active are you so far today? Please choose an activity and time spent doing it: ");
        add(JLabel1);
        JLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel1.setBounds(25, 14, 600, 20);
        JLabel2.setText("jlabel");
        JLabel2.setOpaque(true);
        add(JLabel2);
        JLabel2.setBackground(java.awt.Color.gray);
        JLabel2.setForeground(java.awt.Color.gray);
        JLabel2.setBounds(25, 36, 650, 1);
        JPanel5.setLayout(new java.awt.FlowLayout(1, 5, 5));
        add(JPanel5);
        JPanel5.setBackground(java.awt.Color.gray);
        JPanel5.setBounds(25, 168, 640, 1);
        JLabel5.setText("jlabel");
        JLabel5.setOpaque(true);
        add(JLabel5);
        JLabel5.setBackground(java.awt.Color.gray);
        JLabel5.setBounds(448, 172, 1, 158);
        JLabel10.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel10.setText("Calories spent/consumed:");
        add(JLabel10);
        JLabel10.setForeground(java.awt.Color.black);
        JLabel10.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel10.setBounds(464, 172, 187, 20);
        JLabel15.setText("jlabel");
        JLabel15.setOpaque(true);
        add(JLabel15);
        JLabel15.setBackground(java.awt.Color.gray);
        JLabel15.setForeground(java.awt.Color.gray);
        JLabel15.setBounds(466, 266, 200, 1);
        JLabel12.setText("jlabel");
        JLabel12.setOpaque(true);
        add(JLabel12);
        JLabel12.setBackground(java.awt.Color.gray);
        JLabel12.setForeground(java.awt.Color.gray);
        JLabel12.setBounds(466, 240, 200, 1);
        JLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel3.setText("Activities recorded today:");
        add(JLabel3);
        JLabel3.setForeground(java.awt.Color.black);
        JLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel3.setBounds(25, 176, 187, 20);

        JScrollPane1.setBackground(new java.awt.Color(224, 233, 244));

        // register listeners
        SymAction lSymAction = new SymAction();
        // One SymAction instance dispatches every button and combo event by comparing the event
        // source.
        JButton1.addActionListener(lSymAction);
        JButton2.addActionListener(lSymAction);
        SymChange lSymChange = new SymChange();
        JSlider1.addChangeListener(lSymChange);
        JButton3.addActionListener(lSymAction);
        JComboBox1.addActionListener(lSymAction);
        JButton4.addActionListener(lSymAction);
        JComboBox2.addActionListener(lSymAction);
        // Enter in the minutes field reaches SymAction but matches no branch there; typed input is
        // handled through the SymKey key listener instead.
        JTextField1.addActionListener(lSymAction);
        SymKey aSymKey = new SymKey();
        JTextField1.addKeyListener(aSymKey);
        // Category order matters: indices 0 to 8 map to activity category indices 1 to 9, and
        // index 9 is the user's own list in JComboBox1_actionPerformed.
        String [] tempString= new String[10];
        tempString[0]="Daily Activities";
        tempString[1]= "Education & Office";
        tempString[2]= "Fitness";
        tempString[3]= "Garden & Land";
        tempString[4]= "House & Building Tasks";
        tempString[5]= "Music & Arts";
        tempString[6]= "Occupations";
        tempString[7]= "Recreation";
        tempString[8]= "Sports";
        tempString[9]= "My Activities";
        stringComboBoxModel1.setItems(tempString);
        // Places the panel 80 pixels down inside its parent, replacing the position implied by
        // setSize above.
        setBounds(0, 80, 700, 370);
        // The header string is comma separated; its four entries match the four columns built
        // below and the four fields packed per row in initDataTableModel.
        String TableHeader="Activity Name, Minutes, Calories, Record Time";
        stringTableModel1.setColumnHeaders( TableHeader);


       JTable1.setAutoCreateColumnsFromModel(false);
        //create cell renderer
        DefaultTableCellRenderer renderer=new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(SwingConstants.CENTER);
        //create table column
        javax.swing.table.TableColumn Column=null;
        // Each TableColumn binds a model column index (0 to 3) to a preferred width and the shared
        // centring renderer.
        Column= new javax.swing.table.TableColumn(0,100,renderer,null);
        JTable1.addColumn(Column);
        Column= new javax.swing.table.TableColumn(1,50,renderer,null);
        JTable1.addColumn(Column);
        Column= new javax.swing.table.TableColumn(2,50,renderer,null);
        JTable1.addColumn(Column);
        Column= new javax.swing.table.TableColumn(3,120,renderer,null);
        JTable1.addColumn(Column);
     }

    /**
     * Used when the panel takes part in Back and Next navigation, which calls through pe.
     */
    public CollectData04(PanelEvent evt) {
        this();
        pe=evt;

     }

    void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
        pe.Back(this, null);
    }

    void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
        pe.Proceed(this, null);
    }

    //{{DECLARE_CONTROLS
    JButton JButton1 = new JButton();
    JButton JButton2 = new JButton();
    TitledBorder titledBorder1 = new TitledBorder();
    StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
    StringTableModel stringTableModel1 = new StringTableModel();
    EtchedBorder etchedBorder1 = new EtchedBorder();
    TitledBorder titledBorder2 = new TitledBorder();
    TitledBorder titledBorder3 = new TitledBorder();
    StringComboBoxModel stringComboBoxModel2 = new StringComboBoxModel();
    JLabel JLabel8 = new JLabel();
    JLabel JLabel11 = new JLabel();
    JLabel JLabel7 = new JLabel();
    JLabel JLabel13 = new JLabel();
    JLabel JLabel14 = new JLabel();
    JLabel JLabel16 = new JLabel();
    JLabel JLabel17 = new JLabel();
    JTextArea JTextArea1 = new JTextArea();
    JLabel JLabel18 = new JLabel();
    JLabel JLabel19 = new JLabel();
    JButton JButton4 = new JButton();
 JScrollPane JScrollPane1 = new JScrollPane();
    JTable JTable1 = new JTable();
    JTextField JTextField1 = new JTextField();
    JComboBox JComboBox1 = new JComboBox<Object>();
    JSlider JSlider1 = new JSlider();
    JTextField JTextField6 = new JTextField();
    JButton JButton3 = new JButton();
    JComboBox JComboBox2 = new JComboBox<Object>();
    JLabel JLabel4 = new JLabel();
    JLabel JLabel6 = new JLabel();
    JLabel JLabel20 = new JLabel();
    JLabel JLabel21 = new JLabel();
    JLabel JLabel1 = new JLabel();
    JLabel JLabel2 = new JLabel();
    JPanel JPanel5 = new JPanel();
    JLabel JLabel5 = new JLabel();
    JLabel JLabel10 = new JLabel();
    JLabel JLabel15 = new JLabel();
    JLabel JLabel12 = new JLabel();
    JLabel JLabel3 = new JLabel();
    //}}


    class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == JButton1)
                JButton1_actionPerformed(event);
            else if (object == JButton2)
                JButton2_actionPerformed(event);
            else if (object == JButton3)
                JButton3_actionPerformed(event);
            else if (object == JComboBox1)
                JComboBox1_actionPerformed(event);
            else if (object == JButton4)
                JButton4_actionPerformed(event);
            else if (object == JComboBox2)
                JComboBox2_actionPerformed(event);
        }
    }

    /**
     * Forwards slider changes to JSlider1_stateChanged; setValue calls elsewhere also arrive here
     * whenever the value actually changes.
     */
    class SymChange implements javax.swing.event.ChangeListener {
        public void stateChanged(javax.swing.event.ChangeEvent event) {
            Object object = event.getSource();
            if (object == JSlider1)
                JSlider1_stateChanged(event);
        }
    }

    /**
     * Copies the slider value into the minutes field and CurrentActivity, then shows the calories
     * for the user's weight. With no activity selected it returns first, so the field is left as
     * is. The event argument is not read, which lets JTextField1_keyReleased pass null.
     */
    void JSlider1_stateChanged(javax.swing.event.ChangeEvent event) {
        Warning W=new Warning();
        if(CurrentActivity==null) return;

        int t=JSlider1.getValue();
         JTextField1.setText( ""+t );
        CurrentActivity.setMinutes(t);

        float Weight=UserInfoControl.CurrentUser.getWeight();
        JTextField6.setText(""+Math.round(CurrentActivity.getActivityCalories(Weight)) );
     }

    /**
     * Fills the table with one row per activity recorded on the session date, in the order the
     * query returns them. Each row is one string whose four fields are joined by the <&$&>
     * separator that setItems splits on. Row order must match the same query in
     * deleteActivityFromTable, because removal maps selected row numbers back to vector positions.
     */
    private void initDataTableModel(){
        Date D= SessionStore.CurrentDate.getTime();
        GregorianCalendar StartDate=new GregorianCalendar();
        GregorianCalendar EndDate=new GregorianCalendar();
        StartDate.setTime(D);
        EndDate.setTime(D);

        Vector V=ActivityControl.getCurrentUserSelectedActivityVector(StartDate,EndDate);

        int t=V.size();
        // Local variable that hides the CurrentActivity field, so building the table never changes
        // the selection being composed.
        Activity CurrentActivity=null;
        GregorianCalendar G=null;
        D=null;
        String DateString="";
        String [] tempString=new String[t];
         String S=null;

        float Weight=UserInfoControl.CurrentUser.getWeight();
        for(int i=0; i<t; i++ )
        {
            CurrentActivity=(Activity)V.elementAt(i);
            S=" "+CurrentActivity.getName()+"<&$&>";
            S+= CurrentActivity.getMinutes()+"<&$&>";
            // Calories are recomputed from the current user weight each time rather than stored,
            // so a weight change alters the figures shown for past rows.
            S+=Math.round(CurrentActivity.getActivityCalories(Weight))+"<&$&>";
            G=CurrentActivity.getCreateDate();
            D= G.getTime();
            // The pattern renders, for example, "Mar 05 02:30 PM, 2024"; hh is the 12-hour clock
            // paired with the am/pm marker a.
            SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd hh:mm a, yyyy");
            DateString = formatter.format (D);
            S+=DateString+"<&$&>";

            tempString[i]= S;
        } //end for

        stringTableModel1.setItems( tempString,"<&$&>");
        JTable1.repaint();
    }
     /**
      * Adds the composed activity for the session date after two checks: an activity must be
      * selected, and its minutes must be non-zero. Minutes on a new CurrentActivity change only
      * when the slider changes, so choosing an activity and pressing Add without moving the slider
      * is rejected.
      */
     void JButton3_actionPerformed(java.awt.event.ActionEvent event)
    {
         Warning W=new Warning();
        if(CurrentActivity==null)
        {
            W.setLabel( "Please select your activity first!");
            W.setVisible(true);
            return;  //no activity selected
        }

        if( CurrentActivity.getMinutes()==0)
        {
            W.setLabel( "Please set minutes!");
            W.setVisible(true);
            return;  //no minutes
        }

        //set value
        CurrentActivity.setOwnerObjID(UserInfoControl.CurrentUser.getObjID() );
        CurrentActivity.setCreateDate(SessionStore.CurrentDate);
        CurrentActivity.setLastUpdateDate(SessionStore.CurrentDate);
        // Minutes are read again from the slider so the saved value matches what is on screen.
        CurrentActivity.setMinutes( JSlider1.getValue() );
        System.out.println(CurrentActivity.toString());
        //save
         ActivityControl.CurrentUserActivityVector.addElement(CurrentActivity);

        //refresh panel
         init();
     }
    /**
     * Rebuilds JComboBox2 for the chosen category. Entries 0 to 8 keep database activities whose
     * category index equals t+1, so "Fitness" at index 2 keeps category 3. Entry 9 looks up each
     * of the user's activity names in the database, ignoring case, and adds every database
     * activity with that name. A null source vector is treated as empty.
     */
    void JComboBox1_actionPerformed(java.awt.event.ActionEvent event)
    {
        System.out.println("JComboBox1_actionPerformed()>>>>>>>>>>>>>>>>>>>>");
        int t=JComboBox1.getSelectedIndex();
        // A negative index means nothing is selected, so the existing list is left unchanged.
        if(t<0) return;
         SubActivityVector=new Vector();

        System.out.println("t = "+t);
        if(t<9){
            Activity CurrentActivity=null;
            Vector V= ActivityControl.ActivityDBVector;
            if(V==null) V=new Vector();
            for(int i=0; i<V.size(); i++)
            {
                CurrentActivity=(Activity)V.elementAt(i);
                if(CurrentActivity.getCategoryIndex()==t+1) SubActivityVector.addElement(CurrentActivity);
            }
        }

        if(t==9){
            Vector V= FqActivityControl.CurrentUserFqActivityVector ;
            if(V==null) V=new Vector();
            Vector ActivityDB= ActivityControl.ActivityDBVector;
            if(ActivityDB==null) ActivityDB=new Vector();

            for(int i=0; i<V.size(); i++)
            {
                String MyActivityName=(String)V.elementAt(i);
                Activity CurrentActivity=null;
                for(int g=0; g<ActivityDB.size(); g++)
                {
                    CurrentActivity=(Activity)ActivityDB.elementAt(g);
                    if(CurrentActivity.getName().equalsIgnoreCase(MyActivityName) )
                    {
                        SubActivityVector.addElement(CurrentActivity);
                    }
                }//end for level 2 inner
            }//end for all my activities outter
         }

        int f=SubActivityVector.size();
        System.out.println("f = "+f);
        // Two header rows come first, so for 3 matches the array holds 5 strings and activity k
        // sits at position k+2.
        String [] tempString=new String[f+2];
        tempString[0]=" Select from below ";
        tempString[1]="--------------------------------";

        for(int k=0; k<f; k++)
        {
            tempString[k+2]=((Activity)SubActivityVector.elementAt(k)).getName();
        }

        stringComboBoxModel2.setItems(tempString );
        // Selecting the header row fires JComboBox2's action event, which clears CurrentActivity
        // until a real activity is picked.
        JComboBox2.setSelectedIndex(0);

        System.out.println("JComboBox1_actionPerformed()<<<<<<<<<<<<<<<<<<<<<<<");
     }
     /**
      * Removes every selected table row from the user's activity list and then refreshes through
      * init(); with no selection it shows a warning and changes nothing.
      */
     void JButton4_actionPerformed(java.awt.event.ActionEvent event)
    {
        int [] RowList=JTable1.getSelectedRows();
        if(RowList.length<=0)
        {
            Warning W=new Warning();
            W.setLabel("No row selected for deleting !");
            W.setVisible(true);
            return;
        }

        deleteActivityFromTable( RowList );
        init();
     }
    /**
     * Re-runs the same date query that built the table, so row number k refers to element k of
     * that result. removeElement then drops the first element in CurrentUserActivityVector that
     * equals it.
     */
    private void deleteActivityFromTable(int [] RowList )
    {
        Date D= SessionStore.CurrentDate.getTime();
        GregorianCalendar StartDate=new GregorianCalendar();
        GregorianCalendar EndDate=new GregorianCalendar();
        StartDate.setTime(D);
        EndDate.setTime(D);

        Vector V=ActivityControl.getCurrentUserSelectedActivityVector(StartDate,EndDate);

        Activity tempAct=null;
        for(int i=0; i<RowList.length; i++)
        {
            int k=RowList[i];
            tempAct=(Activity)V.elementAt(k);

            ActivityControl.CurrentUserActivityVector.removeElement(tempAct);
        }//end for
    }
    /**
     * Sums the estimated calories of all activities recorded on the session date at the user's
     * current weight; no activities gives 0.
     */
    private float calToalCalories()
    {
        float f=0;
        Date D= SessionStore.CurrentDate.getTime();
        GregorianCalendar StartDate=new GregorianCalendar();
        GregorianCalendar EndDate=new GregorianCalendar();
        StartDate.setTime(D);
        EndDate.setTime(D);

        Vector V=ActivityControl.getCurrentUserSelectedActivityVector(StartDate,EndDate);

        Activity tempAct=null;
        float Weight=UserInfoControl.CurrentUser.getWeight();

        for(int i=0; i<V.size(); i++)
        {
            tempAct=(Activity)V.elementAt(i);
            f= f+ tempAct.getActivityCalories(Weight);
        }
        return f;

    }
    /**
     * Sums calories for the day's activities whose category index, as a string, equals
     * ActivityName ignoring case; with no match it returns 0.
     */
    private float calCaloriesForSelectedActivity(String ActivityName)
    {
        float f=0;
        Date D= SessionStore.CurrentDate.getTime();
        GregorianCalendar StartDate=new GregorianCalendar();
        GregorianCalendar EndDate=new GregorianCalendar();
        StartDate.setTime(D);
        EndDate.setTime(D);

        Vector V=ActivityControl.getCurrentUserSelectedActivityVector(StartDate,EndDate);

        Activity tempAct=null;
        float Weight=UserInfoControl.CurrentUser.getWeight();

        for(int i=0; i<V.size(); i++)
        {
            tempAct=(Activity)V.elementAt(i);
            if(ActivityName.equalsIgnoreCase(tempAct.getCategoryIndexInString()))
            {
                    f= f+ tempAct.getActivityCalories(Weight);
            }
        }
        return f;

    }
    /**
     * Starts a new CurrentActivity that copies the name, category and MET factor of the chosen
     * entry. Minutes are set separately, and the database entry is never modified. Indices 0 and 1
     * are the header rows, so they leave CurrentActivity null.
     */
    void JComboBox2_actionPerformed(java.awt.event.ActionEvent event)
    {
        CurrentActivity=null;
        int t=JComboBox2.getSelectedIndex();
        if(t<2) return;
        CurrentActivity=new Activity();
        Activity ACT=(Activity)SubActivityVector.elementAt(t-2);
        CurrentActivity.setName(ACT.getName());
        CurrentActivity.setCategoryIndex(ACT.getCategoryIndex());
        CurrentActivity.setMetFactor(ACT.getMetFactor());
    }

    /**
     * Routes key releases from the minutes field to JTextField1_keyReleased.
     */
    class SymKey extends java.awt.event.KeyAdapter {
        public void keyReleased(java.awt.event.KeyEvent event) {
            Object object = event.getSource();
            if (object == JTextField1)
                JTextField1_keyReleased(event);
        }
    }

    /**
     * Parses the typed minutes on each key release and drives the slider from them. Empty or
     * non-numeric text counts as 0.
     */
    void JTextField1_keyReleased(java.awt.event.KeyEvent event) {
        System.out.println("\nJTextField1.keyReleased()");
        String S=JTextField1.getText();
        System.out.println("Text="+S);

        int m=0;
        try{
            m=Integer.parseInt(S);
        }
        catch(Exception e){
            System.out.println(e);
        }
        System.out.println("m="+m);
        // The slider clamps the value to 0 to 400, so typing 500 yields 400.
        JSlider1.setValue(m);
        // Called directly because setValue fires no change event when the value is unchanged. This
        // also writes the clamped value back into the field and recomputes the calories.
        JSlider1_stateChanged(null);
        JSlider1.repaint();
     }
}
