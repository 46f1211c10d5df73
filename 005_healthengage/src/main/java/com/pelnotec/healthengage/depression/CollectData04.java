/*
 * A Swing panel for logging the current day's physical activities. The user picks a category and
 * an activity, then sets the minutes with a slider or by typing them. The panel estimates calories
 * from the user's weight, and Add appends the activity to
 * ActivityControl.CurrentUserActivityVector. A table lists the activities recorded for
 * SessionStore.CurrentDate, next to totals built from the user's BMR and target. All data comes
 * from static state: UserInfoControl.CurrentUser, SessionStore.CurrentDate and the ActivityControl
 * and FqActivityControl vectors. init() re-reads that state to reset the inputs and rebuild the
 * table and totals, and the Add and Remove handlers call it after every change.
 */
package com.pelnotec.healthengage.depression;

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
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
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
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class CollectData04 extends JPanel {

    /**
     * The activity being prepared for Add. It is a fresh copy built by JComboBox2_actionPerformed,
     * and null when no real activity is selected; the slider handler writes its minutes.
     */
    private Activity CurrentActivity;
    /**
     * The activities behind JComboBox2. Entry k of this vector is combo entry k + 2, because the
     * combo's first two entries are a prompt and a separator, so it must be rebuilt every time the
     * combo items are.
     */
    private Vector SubActivityVector;
    /**
     * Receives the Back and Proceed navigation calls; only the PanelEvent constructor sets it.
     */
    private PanelEvent pe;


    /**
     * Resets the input widgets and recomputes everything shown from the shared state. The Add and
     * Remove handlers call it after they change the user's activity vector, so it must run after
     * any change for the table and labels to match.
     */
    public void init() {
        System.out.println("\nCollectData04 init()>>>>>>>>>>>>>>>>>>>>>>>");
        // Returns to the first category. When the combo fires its action event,
        // JComboBox1_actionPerformed refills the activity list for that category.
        JComboBox1.setSelectedIndex(0);
        int t01 = UserInfoControl.CurrentUser.getTargetActivityCalories();
        JLabel17.setText("" + t01 + " calories");
        JSlider1.setValue(0);
        JTextField1.setText("");
        JTextField6.setText("");
        Date D = SessionStore.CurrentDate.getTime();
        GregorianCalendar StartDate, EndDate;
        StartDate = new GregorianCalendar();
        EndDate = new GregorianCalendar();
        StartDate.setTime(D);
        EndDate.setTime(D);
        ActivityControl.getCurrentUserSelectedActivityVector(StartDate, EndDate);
        initDataTableModel();
        // The three labels are rounded separately from one running float. With activities 380.4,
        // BMR 1850.2 and target 2200: Activities Total shows 380, Day Total 2230.6 shows 2231, and
        // Difference 30.6 shows 31.
        float f = calToalCalories();
        JLabel19.setText("" + Math.round(f) + " calories");
        f += UserInfoControl.CurrentUser.getBMR();
        JLabel14.setText("" + Math.round(f) + " calories");
        f -= UserInfoControl.CurrentUser.getTargetActivityCalories();
        JLabel18.setText("" + Math.round(f) + " calories");
        System.out.println("CollectData04 init()<<<<<<<<<<<<<<<<<<<<<<<<\n");
    }


    /**
     * Builds every widget with absolute bounds on a null layout. It reads
     * UserInfoControl.CurrentUser for the BMR label, so a current user must exist before the panel
     * is constructed.
     */
    public CollectData04() {
        setLayout(null);
        setBackground(new Color(224, 233, 244));
        setSize(700, 370);
        JButton1.setText("Back");
        JButton1.setActionCommand("Back");
        add(JButton1);
        JButton1.setBackground(new Color(204, 204, 204));
        JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
        // At y = 482 this button lies below the panel's 370-pixel height, so it is out of view;
        // JButton5 at y = 338 is the visible Back button, and both call pe.Back.
        JButton1.setBounds(32, 482, 60, 20);
        JButton2.setText("Next");
        JButton2.setActionCommand("Continue");
        add(JButton2);
        JButton2.setBackground(new Color(212, 208, 200));
        JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton2.setBounds(622, 338, 60, 20);
        titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
        titledBorder1.setTitle(" How active are you so far today? Please choose an activity and time spent doing it: ");
        titledBorder1.setTitleColor(Color.black);
        etchedBorder1.setShadowColor(new Color(224, 233, 244));
        etchedBorder1.setHighlightColor(new Color(224, 233, 244));
        titledBorder2.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
        titledBorder2.setTitle(" Activities recorded so far today: ");
        titledBorder2.setTitleColor(Color.black);
        titledBorder3.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
        titledBorder3.setTitle(" Approximate calories spent today: ");
        titledBorder3.setTitleColor(Color.black);
        JLabel8.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel8.setText("Daily Base BMR:");
        add(JLabel8);
        JLabel8.setForeground(Color.black);
        JLabel8.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel8.setBounds(470, 200, 100, 18);
        JLabel11.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel11.setText("Activities Total:");
        add(JLabel11);
        JLabel11.setForeground(Color.black);
        JLabel11.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel11.setBounds(470, 214, 97, 22);
        JLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        // Set only here and not refreshed by init, so this label shows the BMR from the moment the
        // panel was built.
        JLabel7.setText("" + Math.round(UserInfoControl.CurrentUser.getBMR()) + " calories");
        add(JLabel7);
        JLabel7.setForeground(Color.black);
        JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel7.setBounds(580, 200, 85, 18);
        JLabel13.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel13.setText("Day Total:");
        add(JLabel13);
        JLabel13.setForeground(Color.black);
        JLabel13.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel13.setBounds(470, 244, 93, 18);
        JLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
        // init overwrites the text of this label and of JLabel17, JLabel18 and JLabel19 with
        // computed values.
        JLabel14.setText("2200 calories");
        add(JLabel14);
        JLabel14.setForeground(Color.black);
        JLabel14.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel14.setBounds(580, 244, 85, 18);
        JLabel16.setText("Daily Goal:");
        add(JLabel16);
        JLabel16.setForeground(Color.black);
        JLabel16.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel16.setBounds(470, 270, 90, 16);
        JLabel17.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel17.setText("2200 calories");
        add(JLabel17);
        JLabel17.setForeground(Color.black);
        JLabel17.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel17.setBounds(580, 270, 85, 18);
        JTextArea1.setText("Difference in calories spent:");
        JTextArea1.setLineWrap(true);
        JTextArea1.setWrapStyleWord(true);
        JTextArea1.setEditable(false);
        add(JTextArea1);
        JTextArea1.setBackground(new Color(224, 233, 244));
        JTextArea1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextArea1.setBounds(470, 304, 95, 30);
        JLabel18.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel18.setText("+30 calories");
        add(JLabel18);
        JLabel18.setForeground(Color.black);
        JLabel18.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel18.setBounds(580, 310, 85, 18);
        JLabel19.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel19.setText("380 calories");
        add(JLabel19);
        JLabel19.setForeground(Color.black);
        JLabel19.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel19.setBounds(576, 214, 88, 18);
        JScrollPane1.setAutoscrolls(true);
        JScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPane1.setOpaque(true);
        add(JScrollPane1);
        JScrollPane1.setBounds(25, 204, 410, 126);
        // Automatic column creation is off, so the table shows only the four TableColumn objects
        // added at the end of this constructor.
        JTable1.setModel(stringTableModel1);
        JTable1.setAutoCreateColumnsFromModel(false);
        JScrollPane1.getViewport().add(JTable1);
        JTable1.setFont(new Font("SansSerif", Font.PLAIN, 11));
        JTable1.setBounds(0, 0, 390, 0);
        JButton4.setText("Remove Activity");
        JButton4.setActionCommand("Delete");
        add(JButton4);
        JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton4.setBounds(308, 176, 125, 20);
        // The minutes field keeps its text readable in black when disabled; both this field and
        // the slider feed JSlider1_stateChanged.
        JTextField1.setDisabledTextColor(Color.black);
        add(JTextField1);
        JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextField1.setBounds(248, 104, 50, 20);
        JComboBox1.setModel(stringComboBoxModel1);
        add(JComboBox1);
        JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JComboBox1.setBounds(248, 48, 300, 23);
        JSlider1.setValue(0);
        // Minutes range from 0 to 400; typed values outside that range are clamped by the slider
        // model in JTextField1_keyReleased.
        JSlider1.setMaximum(400);
        JSlider1.setOpaque(false);
        JSlider1.setBorder(etchedBorder1);
        JSlider1.setValueIsAdjusting(true);
        JSlider1.setMajorTickSpacing(20);
        add(JSlider1);
        JSlider1.setBackground(new Color(224, 233, 244));
        JSlider1.setForeground(new Color(102, 102, 153));
        JSlider1.setFont(new Font("SansSerif", Font.PLAIN, 10));
        JSlider1.setBounds(310, 100, 243, 30);
        // The calories field is display-only: the user cannot edit it, and only the slider handler
        // writes its value.
        JTextField6.setDisabledTextColor(Color.black);
        JTextField6.setEnabled(false);
        add(JTextField6);
        JTextField6.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextField6.setBounds(248, 134, 50, 20);
        JButton3.setText("Add Activity");
        JButton3.setActionCommand("Add");
        add(JButton3);
        JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton3.setBounds(322, 134, 110, 20);
        JComboBox2.setModel(stringComboBoxModel2);
        add(JComboBox2);
        JComboBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JComboBox2.setBounds(248, 74, 300, 23);
        // This label and JLabel12, JPanel5, JLabel5 and JLabel20 are opaque gray strips one pixel
        // thick, used as divider lines.
        JLabel15.setText("jlabel");
        JLabel15.setOpaque(true);
        add(JLabel15);
        JLabel15.setBackground(Color.gray);
        JLabel15.setForeground(Color.gray);
        JLabel15.setBounds(466, 266, 200, 1);
        JLabel12.setText("jlabel");
        JLabel12.setOpaque(true);
        add(JLabel12);
        JLabel12.setBackground(Color.gray);
        JLabel12.setForeground(Color.gray);
        JLabel12.setBounds(466, 240, 200, 1);
        JPanel5.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        add(JPanel5);
        JPanel5.setBackground(Color.gray);
        JPanel5.setBounds(25, 168, 640, 1);
        JLabel5.setText("jlabel");
        JLabel5.setOpaque(true);
        add(JLabel5);
        JLabel5.setBackground(Color.gray);
        JLabel5.setBounds(448, 172, 1, 158);
        JLabel20.setText("jlabel");
        JLabel20.setOpaque(true);
        add(JLabel20);
        JLabel20.setBackground(Color.gray);
        JLabel20.setForeground(Color.gray);
        JLabel20.setBounds(25, 36, 650, 1);
        JLabel6.setText(" How active are you so far today? Please choose an activity and time spent doing it: ");
        add(JLabel6);
        JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel6.setBounds(25, 14, 600, 20);
        JLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel9.setText("Activity Type:");
        add(JLabel9);
        JLabel9.setForeground(Color.black);
        JLabel9.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel9.setBounds(79, 48, 160, 20);
        JLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel10.setText("Activity:");
        add(JLabel10);
        JLabel10.setForeground(Color.black);
        JLabel10.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel10.setBounds(79, 74, 160, 20);
        JLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel4.setText("Number of Minutes:");
        add(JLabel4);
        JLabel4.setForeground(Color.black);
        JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel4.setBounds(79, 104, 160, 20);
        JLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel2.setText("Approximate Calories Burned:");
        add(JLabel2);
        JLabel2.setForeground(Color.black);
        JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel2.setBounds(53, 134, 187, 20);
        JLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel1.setText("Activities recorded today:");
        add(JLabel1);
        JLabel1.setForeground(Color.black);
        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel1.setBounds(25, 176, 187, 20);
        JLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel3.setText("Calories spent/consumed:");
        add(JLabel3);
        JLabel3.setForeground(Color.black);
        JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel3.setBounds(464, 172, 187, 20);
        JButton5.setText("Back");
        add(JButton5);
        JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton5.setBounds(25, 338, 60, 20);
        JScrollPane1.setBackground(new Color(224, 233, 244));
        // One SymAction instance serves every button and combo. JTextField1 is also registered
        // with it but has no branch there, so Enter in that field does nothing; typed minutes are
        // handled by SymKey instead.
        SymAction lSymAction = new SymAction();
        JButton1.addActionListener(lSymAction);
        JButton2.addActionListener(lSymAction);
        SymChange lSymChange = new SymChange();
        JSlider1.addChangeListener(lSymChange);
        JButton3.addActionListener(lSymAction);
        JComboBox1.addActionListener(lSymAction);
        JButton4.addActionListener(lSymAction);
        JComboBox2.addActionListener(lSymAction);
        JTextField1.addActionListener(lSymAction);
        SymKey aSymKey = new SymKey();
        JTextField1.addKeyListener(aSymKey);
        JButton5.addActionListener(lSymAction);
        // The order of these entries is a contract: for the first nine, index i selects catalog
        // category i + 1, and index 9 selects the user's frequent activities, as
        // JComboBox1_actionPerformed expects.
        String[] tempString;
        tempString = new String[10];
        tempString[0] = "Daily Activities";
        tempString[1] = "Education & Office";
        tempString[2] = "Fitness";
        tempString[3] = "Garden & Land";
        tempString[4] = "House & Building Tasks";
        tempString[5] = "Music & Arts";
        tempString[6] = "Occupations";
        tempString[7] = "Recreation";
        tempString[8] = "Sports";
        tempString[9] = "My Activities";
        stringComboBoxModel1.setItems(tempString);
        JComboBox1.setMaximumRowCount(10);
        this.setBounds(0, 80, 700, 370);
        String TableHeader = "Activity Name, Minutes, Calories, Record Time";
        stringTableModel1.setColumnHeaders(TableHeader);
        JTable1.setAutoCreateColumnsFromModel(false);
        // Each column shows model column 0 to 3, in the order initDataTableModel writes the fields
        // of a row: name, minutes, calories, record time. All four share one centered renderer.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(SwingConstants.CENTER);
        TableColumn Column = null;
        Column = new TableColumn(0, 100, renderer, null);
        JTable1.addColumn(Column);
        Column = new TableColumn(1, 50, renderer, null);
        JTable1.addColumn(Column);
        Column = new TableColumn(2, 50, renderer, null);
        JTable1.addColumn(Column);
        Column = new TableColumn(3, 120, renderer, null);
        JTable1.addColumn(Column);


    }

    /**
     * Needed before any navigation, because the Back and Next handlers call methods on pe.
     */
    public CollectData04(PanelEvent evt) {
        this();
        pe = evt;
    }

    /**
     * Off-screen Back button; it does the same as JButton5_actionPerformed.
     */
    void JButton1_actionPerformed(ActionEvent event) {
        pe.Back(this, null);
    }

    /**
     * Next: hands the panel to pe.Proceed.
     */
    void JButton2_actionPerformed(ActionEvent event) {
        pe.Proceed(this, null);
    }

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
    JScrollPane JScrollPane1 = new JScrollPane();
    JTable JTable1 = new JTable();
    JButton JButton4 = new JButton();
    JTextField JTextField1 = new JTextField();
    JComboBox JComboBox1 = new JComboBox();
    JSlider JSlider1 = new JSlider();
    JTextField JTextField6 = new JTextField();
    JButton JButton3 = new JButton();
    JComboBox JComboBox2 = new JComboBox();
    JLabel JLabel15 = new JLabel();
    JLabel JLabel12 = new JLabel();
    JPanel JPanel5 = new JPanel();
    JLabel JLabel5 = new JLabel();
    JLabel JLabel20 = new JLabel();
    JLabel JLabel6 = new JLabel();
    JLabel JLabel9 = new JLabel();
    JLabel JLabel10 = new JLabel();
    JLabel JLabel4 = new JLabel();
    JLabel JLabel2 = new JLabel();
    JLabel JLabel1 = new JLabel();
    JLabel JLabel3 = new JLabel();
    JButton JButton5 = new JButton();

    /**
     * Routes each action event to its handler by comparing the source with each component
     * reference; sources without a branch are ignored.
     */
    class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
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
            else if (object == JButton5)
                JButton5_actionPerformed(event);
        }
    }

    /**
     * Forwards slider changes; JTextField1_keyReleased also calls the same handler directly.
     */
    class SymChange implements ChangeListener {
        public void stateChanged(ChangeEvent event) {
            Object object = event.getSource();
            if (object == JSlider1)
                JSlider1_stateChanged(event);
        }
    }

    /**
     * Mirrors the slider into the minutes field and the current activity, then shows the calories
     * at the user's current weight. With no current activity it returns before touching the field,
     * so typing does not echo back until an activity is chosen.
     */
    void JSlider1_stateChanged(ChangeEvent event) {
        Warning W = new Warning();
        if (CurrentActivity == null)
            return;
        int t = JSlider1.getValue();
        JTextField1.setText("" + t);
        CurrentActivity.setMinutes(t);
        float Weight = UserInfoControl.CurrentUser.getWeight();
        float f = CurrentActivity.getActivityCalories(Weight);
        JTextField6.setText("" + Math.round(f));
    }

    /**
     * Fills the table with one row for each activity that the day query returns, in query order.
     * deleteActivityFromTable maps selected row numbers back through the same query, so that order
     * must stay the same.
     */
    private void initDataTableModel() {
        Date D = SessionStore.CurrentDate.getTime();
        GregorianCalendar StartDate, EndDate;
        StartDate = new GregorianCalendar();
        EndDate = new GregorianCalendar();
        StartDate.setTime(D);
        EndDate.setTime(D);
        Vector V = ActivityControl.getCurrentUserSelectedActivityVector(StartDate, EndDate);
        int t = V.size();
        Activity A = null;
        GregorianCalendar G = null;
        D = null;
        String DateString = "";
        String[] tempString = new String[t];
        String S = null;
        float Weight = UserInfoControl.CurrentUser.getWeight();
        // each row is one string with the columns separated by "<&$&>"
        for (int i = 0; i < t; i++) {
            A = (Activity) V.elementAt(i);
            // A leading space pads the name. Each field, the last included, ends with the
            // delimiter, giving four fields per row for the four table columns.
            S = " " + A.getName() + "<&$&>";
            S += A.getMinutes() + "<&$&>";
            S += Math.round(A.getActivityCalories(Weight)) + "<&$&>";
            G = A.getCreateDate();
            D = G.getTime();
            // Shows the record time as an abbreviated month, day, 12-hour time with AM/PM, then
            // the year.
            SimpleDateFormat formatter = new SimpleDateFormat("MMM dd hh:mm a, yyyy");
            DateString = formatter.format(D);
            S += DateString + "<&$&>";
            tempString[i] = S;
        }
        // The model splits each row on the same delimiter used to build it; the two must match.
        stringTableModel1.setItems(tempString, "<&$&>");
        JTable1.repaint();
    }

    /**
     * Adds the prepared activity to the user's list after two checks: an activity must be selected
     * and its minutes must be non-zero.
     */
    void JButton3_actionPerformed(ActionEvent event) {
        Warning W = new Warning();
        if (CurrentActivity == null) {
            W.setLabel("Please select your activity first!");
            W.setVisible(true);
            return;
        }
        if (CurrentActivity.getMinutes() == 0) {
            W.setLabel("Please set minutes!");
            W.setVisible(true);
            return;
        }
        CurrentActivity.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());
        // Both dates come from the session's current date, so the activity is filed under that day
        // and appears in the day query that init runs.
        CurrentActivity.setCreateDate(SessionStore.CurrentDate);
        CurrentActivity.setLastUpdateDate(SessionStore.CurrentDate);
        // The minutes are read again from the slider, so the stored value is the slider's position
        // when Add is pressed.
        CurrentActivity.setMinutes(JSlider1.getValue());
        System.out.println(CurrentActivity.toString());
        // The activity goes into the shared user vector; init then rebuilds the table and totals
        // from it.
        ActivityControl.CurrentUserActivityVector.addElement(CurrentActivity);
        init();
    }

    /**
     * Rebuilds the activity list and SubActivityVector for the chosen category, then resets
     * JComboBox2 to its prompt. A negative index, meaning no selection, leaves both unchanged.
     */
    void JComboBox1_actionPerformed(ActionEvent event) {
        System.out.println("JComboBox1_actionPerformed()>>>>>>>>>>>>>>>>>>>>");
        int t = JComboBox1.getSelectedIndex();
        if (t < 0)
            return;
        SubActivityVector = new Vector();
        System.out.println("t = " + t);
        // Catalog categories are numbered from 1, so combo index t matches category t + 1; for
        // example, Fitness at index 2 keeps the catalog entries of category 3. A null catalog
        // gives an empty list.
        if (t < 9) {
            // This local variable hides the field of the same name, so browsing categories does
            // not change the activity prepared for Add.
            Activity CurrentActivity = null;
            Vector V = ActivityControl.ActivityDBVector;
            if (V == null)
                V = new Vector();
            for (int i = 0; i < V.size(); i++) {
                CurrentActivity = (Activity) V.elementAt(i);
                if (CurrentActivity.getCategoryIndex() == t + 1)
                    SubActivityVector.addElement(CurrentActivity);
            }
        }
        // "My Activities": the user's frequent activities, looked up by name
        if (t == 9) {
            // Frequent activities are stored as names. Each name is matched against the catalog,
            // and a null vector is treated as empty.
            Vector V = FqActivityControl.CurrentUserFqActivityVector;
            if (V == null)
                V = new Vector();
            Vector ActivityDB = ActivityControl.ActivityDBVector;
            if (ActivityDB == null)
                ActivityDB = new Vector();
            for (int i = 0; i < V.size(); i++) {
                String MyActivityName = (String) V.elementAt(i);
                Activity CurrentActivity = null;
                for (int g = 0; g < ActivityDB.size(); g++) {
                    CurrentActivity = (Activity) ActivityDB.elementAt(g);
                    // Matching ignores case, and every catalog entry with that name is added, so a
                    // name that matches two entries appears twice.
                    if (CurrentActivity.getName().equalsIgnoreCase(MyActivityName))
                        SubActivityVector.addElement(CurrentActivity);
                }
            }
        }
        int f = SubActivityVector.size();
        System.out.println("f = " + f);
        String[] tempString;
        // The two extra slots hold the prompt and the separator. With three matching activities
        // the combo has five entries, and entry 4 shows SubActivityVector element 2.
        tempString = new String[f + 2];
        tempString[0] = " Select from below ";
        tempString[1] = "--------------------------------";
        for (int k = 0; k < f; k++) {
            tempString[k + 2] = ((Activity) SubActivityVector.elementAt(k)).getName();
        }
        stringComboBoxModel2.setItems(tempString);
        // Back to the prompt. If this fires the combo's action event, JComboBox2_actionPerformed
        // clears the current activity.
        JComboBox2.setSelectedIndex(0);
        System.out.println("JComboBox1_actionPerformed()<<<<<<<<<<<<<<<<<<<<<<<");
    }

    /**
     * Removes every selected table row from the user's activities and refreshes; with no row
     * selected it only shows a warning.
     */
    void JButton4_actionPerformed(ActionEvent event) {
        int[] RowList = JTable1.getSelectedRows();
        if (RowList.length <= 0) {
            Warning W = new Warning();
            W.setLabel("No row selected for deleting !");
            W.setVisible(true);
            return;
        }
        deleteActivityFromTable(RowList);
        init();
    }

    /**
     * Each selected row number is used as a position in the day query result. This relies on that
     * result listing activities in the order initDataTableModel used to fill the table.
     */
    private void deleteActivityFromTable(int[] RowList) {
        Date D = SessionStore.CurrentDate.getTime();
        GregorianCalendar StartDate, EndDate;
        StartDate = new GregorianCalendar();
        EndDate = new GregorianCalendar();
        StartDate.setTime(D);
        EndDate.setTime(D);
        Vector V = ActivityControl.getCurrentUserSelectedActivityVector(StartDate, EndDate);
        Activity tempAct = null;
        for (int i = 0; i < RowList.length; i++) {
            int k = RowList[i];
            // removeElement drops the first element equal to the activity taken from the query
            // result.
            tempAct = (Activity) V.elementAt(k);
            ActivityControl.CurrentUserActivityVector.removeElement(tempAct);
        }
    }

    /**
     * Sums calories over the day's activities at the user's current weight; a day with no
     * activities gives 0.
     */
    private float calToalCalories() {
        Date D = SessionStore.CurrentDate.getTime();
        GregorianCalendar StartDate, EndDate;
        StartDate = new GregorianCalendar();
        EndDate = new GregorianCalendar();
        StartDate.setTime(D);
        EndDate.setTime(D);
        Vector V = ActivityControl.getCurrentUserSelectedActivityVector(StartDate, EndDate);
        float f = 0F;
        Activity tempAct = null;
        float Weight = UserInfoControl.CurrentUser.getWeight();
        for (int i = 0; i < V.size(); i++) {
            tempAct = (Activity) V.elementAt(i);
            f += tempAct.getActivityCalories(Weight);
        }
        return f;
    }

    /**
     * Sums calories only for the day's activities whose category name equals ActivityName,
     * ignoring case; ActivityName must not be null, since equalsIgnoreCase is called on it.
     */
    private float calCaloriesForSelectedActivity(String ActivityName) {
        Date D = SessionStore.CurrentDate.getTime();
        GregorianCalendar StartDate, EndDate;
        StartDate = new GregorianCalendar();
        EndDate = new GregorianCalendar();
        StartDate.setTime(D);
        EndDate.setTime(D);
        Vector V = ActivityControl.getCurrentUserSelectedActivityVector(StartDate, EndDate);
        float f = 0F;
        Activity tempAct = null;
        float Weight = UserInfoControl.CurrentUser.getWeight();
        for (int i = 0; i < V.size(); i++) {
            tempAct = (Activity) V.elementAt(i);
            if (ActivityName.equalsIgnoreCase(tempAct.getCategoryIndexInString()))
                f += tempAct.getActivityCalories(Weight);
        }
        return f;
    }

    /**
     * Prepares the activity for Add from the chosen combo entry. The current activity is cleared
     * first, so choosing the prompt or the separator leaves nothing selected, and Add then warns.
     */
    void JComboBox2_actionPerformed(ActionEvent event) {
        CurrentActivity = null;
        int t = JComboBox2.getSelectedIndex();
        // the first two entries are the prompt and the separator line
        if (t < 2)
            return;
        // A new Activity is built instead of using the catalog entry, so that setting minutes,
        // owner and dates never changes the shared catalog object.
        CurrentActivity = new Activity();
        // The combo index is shifted by the two header entries: index 2 is element 0, and index 5
        // is element 3.
        Activity ACT = (Activity) SubActivityVector.elementAt(t - 2);
        CurrentActivity.setName(ACT.getName());
        CurrentActivity.setCategoryIndex(ACT.getCategoryIndex());
        CurrentActivity.setMetFactor(ACT.getMetFactor());
    }

    /**
     * Forwards key releases in the minutes field, so the field is re-parsed after every keystroke.
     */
    class SymKey extends KeyAdapter {
        public void keyReleased(KeyEvent event) {
            Object object = event.getSource();
            if (object == JTextField1)
                JTextField1_keyReleased(event);
        }
    }

    /**
     * Parses the typed minutes and moves the slider to match. Text that is not a number, empty
     * text included, counts as 0.
     */
    void JTextField1_keyReleased(KeyEvent event) {
        System.out.println("\nJTextField1.keyReleased()");
        String S = JTextField1.getText();
        System.out.println("Text=" + S);
        int m = 0;
        try {
            m = Integer.parseInt(S);
        } catch (Exception e) {
            System.out.println(e);
        }
        System.out.println("m=" + m);
        // The slider model clamps the value to 0..400, so typing 500 moves the slider to 400, and
        // the slider handler rewrites the field to 400.
        JSlider1.setValue(m);
        // A direct call is needed because the slider only fires a change event when its value
        // changes; this way the calories are recomputed even when the typed number equals the
        // current position.
        JSlider1_stateChanged(null);
        JSlider1.repaint();
    }

    /**
     * Visible Back button: hands the panel to pe.Back, like JButton1.
     */
    void JButton5_actionPerformed(ActionEvent event) {

        pe.Back(this, null);
    }


}
