/*
 * Builds a fixed-layout Swing panel for recording glucose readings. It has a date/time row, a
 * value field with day-period, time-period and event lists, and a table of recorded readings with
 * delete, Back and Next buttons. init() must run before each use to reset the inputs from
 * SessionStore.CurrentDate and the unit preference, and to fill the table from
 * MRecordControl.CurrentUserMRecordVector. GlucoseRecordDate is the one calendar that the date
 * arrows, date picker, time dialog and Save all read or change. Save validates input, stores
 * mg/dL, appends a new MRecord and sets SessionStore.CurrentMRecord, which Next requires before
 * handing control to the PanelEvent.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.TimeConfirmDialog;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import symantec.itools.net.RelativeURL;

public class CollectData01 extends JPanel
{
  /**
   * Vector the table rows were last built from; initDataTableModel reassigns it on every refresh.
   */
  private Vector V;
  private boolean isMmol;
  /**
   * Date and time for the next reading. The date arrows, date picker, time dialog and Save all
   * change or read this same object, so a change made through one shows in the others.
   */
  private GregorianCalendar GlucoseRecordDate;
  /**
   * Receives the Next and Back calls; only the PanelEvent constructor sets it.
   */
  private PanelEvent pe;
  /**
   * Resets the panel for a new entry. Call it after construction and before showing, since the
   * constructor alone leaves the table empty and the date button reading "Date String".
   */
  public void init()
  {
    System.out.println("\n\n\nCollectData01.int()........");
    
    // Detailed mode hides the date/time row and moves the entry panel up from y=90 to y=55 to
    // close the gap it leaves.
    if ( SessionStore.recordGlucoseReadingDetailed )
    {
       JPanel1.setVisible(false);
       JPanel3.setLocation(52,55);
    }
    else
    {
      JPanel1.setVisible(true);
      JPanel3.setLocation(52,90);
    }

    // The session date is copied into a fresh calendar, so stepping or picking dates here does not
    // change SessionStore.CurrentDate.
    Date D = SessionStore.CurrentDate.getTime();
    GlucoseRecordDate = new GregorianCalendar();
    GlucoseRecordDate.setTime(D);
    
    SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
    String DateString = formatter.format(D); 
    JButton10.setText(DateString);

    // The time field uses 24-hour HH:mm, the same form Save parses back in simple mode, e.g.
    // 14:05.
    formatter = new SimpleDateFormat ("HH:mm");
    String TimeString = formatter.format(D); 
    JTextField3.setText(TimeString);
    
    isMmol = false;
    
    // Clears the inputs and hides the time-period list, the state JComboBox5_actionPerformed gives
    // for index 0.
    JTextField1.setText("");
    JComboBox5.setSelectedIndex(0);
    JComboBox6.setSelectedIndex(0);
    JComboBox1.setVisible(false);
    JLabel1.setVisible(false);
    
    JButton3.setEnabled(true);

    
    initDataTableModel();
    // Preference 0 means mg/dL and 1 means mmol/L throughout this class; any other value leaves
    // the unit label unchanged.
    int t = UserInfoControl.CurrentUser.getPref_GlucoseUnit();
    if ( t == 0 ) 
      JLabel11.setText("mg/dL");
    if ( t == 1 ) 
      JLabel11.setText("mmol/L");
  }
  
  public CollectData01()
  {
  
    // With a null layout every child is placed by setBounds, so moving a control means editing its
    // coordinates by hand.
    setLayout(null);
    setBackground(new Color(224,233,244) );
    setSize(700,370);
    // JLabel14 and JLabel10 are opaque gray labels 650 by 1 pixels used as horizontal rules; the
    // text color matches the background so "jlabel" never shows.
    JLabel14.setText("jlabel");
    JLabel14.setOpaque(true);
    add(JLabel14);
    JLabel14.setBackground(java.awt.Color.gray);
    JLabel14.setForeground(java.awt.Color.gray);
    JLabel14.setBounds(25,26,650,1);
    titledBorder2.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
    titledBorder2.setTitle(" Please enter your glucose reading: ");
    titledBorder2.setTitleColor(java.awt.Color.black);
    JLabel2.setText("Glucose readings recorded :" );
    add(JLabel2);
    JLabel2.setForeground(java.awt.Color.black);
    JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel2.setBounds(25,195,254,18);
    JButton2.setText("Delete Selected Record");
    JButton2.setActionCommand("Delete Selected Record");
    add(JButton2);
    JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton2.setBounds(262,338,176,20);
    JScrollPane1.setAutoscrolls(true);
    JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPane1.setOpaque(true);
    add(JScrollPane1);
    JScrollPane1.setBounds(22,218,656,110);
    // Headers and columns for this model are set at the end of the constructor.
    JTable1.setModel(stringTableModel1);
    JScrollPane1.getViewport().add(JTable1);
    JTable1.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JTable1.setBounds(0,0,638,0);
    // Action command strings are not read anywhere; SymAction dispatches on the event source.
    JButton1.setText("Next");
    JButton1.setActionCommand("Morning");
    add(JButton1);
    JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton1.setBounds(622,338,60,20);
    JButton5.setText("Back");
    JButton5.setActionCommand("Back");
    add(JButton5);
    JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton5.setBounds(18,338,60,20);
    
    
    // A malformed icon URL is ignored, leaving that button without an image while construction
    // carries on.
    try
    {
      imageIcon1.setImageLocation(RelativeURL.getURL("Images/calendar.gif"));
    }
    catch (MalformedURLException error)
    {}
    try
    {
      imageIcon2.setImageLocation(RelativeURL.getURL("Images/clock.gif"));
    }
    catch (MalformedURLException error)
    {}
    try
    {
      imageIcon3.setImageLocation(RelativeURL.getURL("Images/minus.gif"));
    }
    catch (MalformedURLException error)
    {}
    try
    {
      imageIcon4.setImageLocation(RelativeURL.getURL("Images/plus.gif"));
    }
    catch (MalformedURLException error)
    {}
    // JPanel1 holds the date and time row; init hides it in detailed mode.
    JPanel1.setLayout(null);
    add(JPanel1);
    JPanel1.setBackground(new Color(224,233,244) );
    JPanel1.setBounds(10,36,550,48);
    // JButton8, JButton9, JButton7 and JButton6 are icon-only buttons (minus, plus, calendar,
    // clock, per the icon assignments below) with no fill, border or focus painting.
    JButton8.setRequestFocusEnabled(false);
    JButton8.setActionCommand("+");
    JButton8.setContentAreaFilled(false);
    JButton8.setBorderPainted(false);
    JButton8.setOpaque(false);
    JButton8.setFocusPainted(false);
    JPanel1.add(JButton8);
    JButton8.setBackground(new Color(224,233,244) );
    JButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton8.setBounds(393,0,25,23);
    JLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel3.setText("Date:");
    JPanel1.add(JLabel3);
    JLabel3.setForeground(java.awt.Color.black);
    JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel3.setBounds(147,0,75,20);
    JButton10.setText("Date String");
    JButton10.setActionCommand("Date String");
    JPanel1.add(JButton10);
    JButton10.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton10.setBounds(234,0,149,20);
    JButton9.setRequestFocusEnabled(false);
    JButton9.setContentAreaFilled(false);
    JButton9.setBorderPainted(false);
    JButton9.setOpaque(false);
    JButton9.setFocusPainted(false);
    JPanel1.add(JButton9);
    JButton9.setBackground(new Color(224,233,244) );
    JButton9.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton9.setBounds(421,0,25,23);
    JButton7.setRequestFocusEnabled(false);
    JButton7.setContentAreaFilled(false);
    JButton7.setBorderPainted(false);
    JButton7.setOpaque(false);
    JButton7.setFocusPainted(false);
    JPanel1.add(JButton7);
    JButton7.setBackground(new Color(224,233,244) );
    JButton7.setBounds(449,0,25,23);
    JLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel4.setText("Time:");
    JPanel1.add(JLabel4);
    JLabel4.setForeground(java.awt.Color.black);
    JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel4.setBounds(147,28,75,20);
    // Placeholder time; init overwrites it from the session date.
    JTextField3.setText("08:45");
    JTextField3.setHorizontalAlignment(SwingConstants.CENTER);
    JPanel1.add(JTextField3);
    JTextField3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField3.setBounds(234,28,45,20);
    JButton6.setRequestFocusEnabled(false);
    JButton6.setContentAreaFilled(false);
    JButton6.setBorderPainted(false);
    JButton6.setOpaque(false);
    JButton6.setFocusPainted(false);
    JPanel1.add(JButton6);
    JButton6.setBackground(new Color(224,233,244) );
    JButton6.setBounds(282,26,25,23);
    JLabel9.setText("Enter hours in 24 hour format");
    JPanel1.add(JLabel9);
    JLabel9.setForeground(java.awt.Color.black);
    JLabel9.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JLabel9.setBounds(315,27,183,21);
    // JPanel3 holds the value, event, day-period and time-period inputs and Save; init sets its y
    // position to 55 or 90.
    JPanel3.setLayout(null);
    add(JPanel3);
    JPanel3.setBackground(new Color(224,233,244) );
    JPanel3.setBounds(52,90,560,96);
    JLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel5.setText("Glucose:");
    JPanel3.add(JLabel5);
    JLabel5.setForeground(java.awt.Color.black);
    JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel5.setBounds(105,1,75,20);
    JPanel3.add(JTextField1);
    JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField1.setBounds(192,1,45,20);
    JButton3.setText("Save");
    JButton3.setActionCommand("Save");
    JPanel3.add(JButton3);
    JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton3.setBounds(367,47,75,20);
    JLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel7.setText("Event:");
    JPanel3.add(JLabel7);
    JLabel7.setForeground(java.awt.Color.black);
    JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel7.setBounds(105,24,75,20);
    JComboBox6.setModel(stringComboBoxModel6);
    JPanel3.add(JComboBox6);
    JComboBox6.setFont(new Font("SansSerif", Font.BOLD, 11));
    JComboBox6.setBounds(192,24,149,23);
    JLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel6.setText("Day Period:");
    JPanel3.add(JLabel6);
    JLabel6.setForeground(java.awt.Color.black);
    JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel6.setBounds(105,47,75,20);
    JComboBox5.setModel(stringComboBoxModel5);
    JPanel3.add(JComboBox5);
    JComboBox5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JComboBox5.setBounds(192,47,149,23);
    // The Time Period label and list stay hidden unless an after-meal day period is chosen.
    JLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel1.setText("Time Period:");
    JPanel3.add(JLabel1);
    JLabel1.setForeground(java.awt.Color.black);
    JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel1.setBounds(105,70,75,20);
    JComboBox1.setModel(stringComboBoxModel1);
    JPanel3.add(JComboBox1);
    JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JComboBox1.setBounds(192,70,149,23);
    JLabel11.setText("Glucose Unit");
    JPanel3.add(JLabel11);
    JLabel11.setForeground(java.awt.Color.black);
    JLabel11.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel11.setBounds(239,1,127,20);
    JLabel8.setText("Enter your glucose reading:");
    add(JLabel8);
    JLabel8.setForeground(java.awt.Color.black);
    JLabel8.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel8.setBounds(25,4,216,20);
    JLabel10.setText("jlabel");
    JLabel10.setOpaque(true);
    add(JLabel10);
    JLabel10.setBackground(java.awt.Color.gray);
    JLabel10.setForeground(java.awt.Color.gray);
    JLabel10.setBounds(25,190,650,1);

    // Calendar opens the date picker, plus and minus step the date by a day, and clock opens the
    // time dialog.
    JButton7.setIcon(imageIcon1);
    JButton9.setIcon(imageIcon4);
    JButton8.setIcon(imageIcon3);
    JButton6.setIcon(imageIcon2);

    //{{REGISTER_LISTENERS
    SymAction lSymAction = new SymAction();
    JButton1.addActionListener(lSymAction);
    JButton5.addActionListener(lSymAction);
    JComboBox5.addActionListener(lSymAction);
    JButton2.addActionListener(lSymAction);
    JButton3.addActionListener(lSymAction);
    JButton7.addActionListener(lSymAction);
    JButton6.addActionListener(lSymAction);
    JButton10.addActionListener(lSymAction);
    JButton8.addActionListener(lSymAction);
    JButton9.addActionListener(lSymAction);
    //}}

    String[] tempString = new String[10];
    tempString[0] = " Select from Below";
    tempString[1] = "------------------------";
    tempString[2] = "Before Breakfast";
    tempString[3] = "After Breakfast";
    tempString[4] = "Before Lunch";
    tempString[5] = "After Lunch";
    tempString[6] = "Before Dinner";
    tempString[7] = "After Dinner";
    tempString[8] = "Bedtime";
    tempString[9] = "Overnight";
    stringComboBoxModel5.setItems(tempString);
    JComboBox5.setSelectedIndex(0); 

    // Used only for the After periods. Indices 2 to 4 stand for 1 to 3 hours and are saved
    // unchanged.
    String[] tempString1 = new String[5];
    tempString1[0] = " Select from Below";
    tempString1[1] = "------------------------";
    tempString1[2] = "1 hr after meal";
    tempString1[3] = "2 hrs after meal";
    tempString1[4] = "3 hrs after meal";
    stringComboBoxModel1.setItems(tempString1);
    JComboBox1.setSelectedIndex(0); 

    // The event index is saved unchanged, so None is 0 and See Notes is 12.
    String[] tempString2 = new String[13];
    tempString2[0] = "None";
    tempString2[1] = "Fasting";
    tempString2[2] = "Before Exercise";
    tempString2[3] = "After Exercise";
    tempString2[4] = "Illness";
    tempString2[5] = "Hypoglycemic";
    tempString2[6] = "Hyperglycemic";
    tempString2[7] = "Carb Intake";
    tempString2[8] = "Insulin Dose";
    tempString2[9] = "Invalid Test";
    tempString2[10] = "Stress";
    tempString2[11] = "Oral Medication";
    tempString2[12] = "See Notes";
    stringComboBoxModel6.setItems(tempString2);
    JComboBox6.setSelectedIndex(0); 
    
    
    setBounds(0,80,700,370);
    
    // On Mac OS the Next button gets a background close to the panel color.
    String osName = System.getProperty("os.name");
    Color FLColor = new Color(224,234,244);
    if ( osName.startsWith("Mac") )
    {
      JButton1.setBackground(FLColor);
    }
    
    // Comma-separated headers for five columns, matching the five fields initDataTableModel writes
    // per row.
    String TableHeader = "Glucose Value, Day Period, Time Period, Event, Record Time";
    stringTableModel1.setColumnHeaders(TableHeader);
    
    
    // Columns are added by hand, so the table must not rebuild them from the model. Each
    // TableColumn maps model index 0 to 4, with widths 100, 100, 100, 150, 150 and a shared
    // left-aligned renderer.
    JTable1.setAutoCreateColumnsFromModel(false);
    // Create the cell renderer
    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
    renderer.setHorizontalAlignment(SwingConstants.LEFT);

    // Create the column
    TableColumn Column = null;
    Column = new TableColumn(0,100,renderer,null);  
    JTable1.addColumn(Column);  
    Column = new TableColumn(1,100,renderer,null);  
    JTable1.addColumn(Column);  
    Column = new TableColumn(2,100,renderer,null);  
    JTable1.addColumn(Column);  
    Column = new TableColumn(3,150,renderer,null);  
    JTable1.addColumn(Column);  
    Column = new TableColumn(4,150,renderer,null);  
    JTable1.addColumn(Column);      
  }

  /**
   * Use this constructor when Next and Back must work: it runs the layout constructor, then stores
   * the PanelEvent.
   */
  public CollectData01(PanelEvent evt)
  {
    this();
    pe = evt;
  }
  //{{DECLARE_CONTROLS
  javax.swing.JLabel JLabel14 = new javax.swing.JLabel();
  com.lanretro.itools.javax.swing.borders.TitledBorder titledBorder2 = new com.lanretro.itools.javax.swing.borders.TitledBorder();
  com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel4 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
  com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel5 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
  com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel6 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
  com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel1 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
  javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
  javax.swing.JButton JButton2 = new javax.swing.JButton();
  javax.swing.JScrollPane JScrollPane1 = new javax.swing.JScrollPane();
  javax.swing.JTable JTable1 = new javax.swing.JTable();
  javax.swing.JButton JButton1 = new javax.swing.JButton();
  javax.swing.JButton JButton5 = new javax.swing.JButton();
  com.lanretro.itools.javax.swing.models.StringTableModel stringTableModel1 = new com.lanretro.itools.javax.swing.models.StringTableModel();
  com.lanretro.itools.javax.swing.icons.ImageIcon imageIcon1 = new com.lanretro.itools.javax.swing.icons.ImageIcon();
  com.lanretro.itools.javax.swing.icons.ImageIcon imageIcon2 = new com.lanretro.itools.javax.swing.icons.ImageIcon();
  com.lanretro.itools.javax.swing.icons.ImageIcon imageIcon3 = new com.lanretro.itools.javax.swing.icons.ImageIcon();
  com.lanretro.itools.javax.swing.icons.ImageIcon imageIcon4 = new com.lanretro.itools.javax.swing.icons.ImageIcon();
  javax.swing.JPanel JPanel1 = new javax.swing.JPanel();
  javax.swing.JButton JButton8 = new javax.swing.JButton();
  javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
  javax.swing.JButton JButton10 = new javax.swing.JButton();
  javax.swing.JButton JButton9 = new javax.swing.JButton();
  javax.swing.JButton JButton7 = new javax.swing.JButton();
  javax.swing.JLabel JLabel4 = new javax.swing.JLabel();
  javax.swing.JTextField JTextField3 = new javax.swing.JTextField();
  javax.swing.JButton JButton6 = new javax.swing.JButton();
  javax.swing.JLabel JLabel9 = new javax.swing.JLabel();
  javax.swing.JPanel JPanel3 = new javax.swing.JPanel();
  javax.swing.JLabel JLabel5 = new javax.swing.JLabel();
  javax.swing.JTextField JTextField1 = new javax.swing.JTextField();
  javax.swing.JButton JButton3 = new javax.swing.JButton();
  javax.swing.JLabel JLabel7 = new javax.swing.JLabel();
  javax.swing.JComboBox JComboBox6 = new javax.swing.JComboBox();
  javax.swing.JLabel JLabel6 = new javax.swing.JLabel();
  javax.swing.JComboBox JComboBox5 = new javax.swing.JComboBox();
  javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
  javax.swing.JComboBox JComboBox1 = new javax.swing.JComboBox();
  javax.swing.JLabel JLabel11 = new javax.swing.JLabel();
  javax.swing.JLabel JLabel8 = new javax.swing.JLabel();
  javax.swing.JLabel JLabel10 = new javax.swing.JLabel();
  //}}


  class SymAction implements java.awt.event.ActionListener
  {
    /**
     * There are two separate if chains, the first for Next and Back and the second for the rest.
     * Since a source is at most one control, at most one handler runs.
     */
    public void actionPerformed(java.awt.event.ActionEvent event)
    {
      Object object = event.getSource();
      if (object == JButton1)
        JButton1_actionPerformed(event);
      else if (object == JButton5)
        JButton5_actionPerformed(event);

      if (object == JComboBox5)
        JComboBox5_actionPerformed(event);
      else if (object == JButton2)
        JButton2_actionPerformed(event);
      else if (object == JButton3)
        JButton3_actionPerformed(event);
      else if (object == JButton7)
        JButton7_actionPerformed(event);
      else if (object == JButton6)
        JButton6_actionPerformed(event);
      else if (object == JButton10)
        JButton10_actionPerformed(event);
      else if (object == JButton8)
        JButton8_actionPerformed(event);
      else if (object == JButton9)
        JButton9_actionPerformed(event);
    }
  }

  /**
   * Next is refused until Save has placed a record in SessionStore.CurrentMRecord; after that,
   * control passes to the PanelEvent with this panel as source.
   */
  void JButton1_actionPerformed(ActionEvent event)
  {
    if ( SessionStore.CurrentMRecord == null )
    {
      Warning W = new Warning();
      W.setLabel("Please save your record \nby clicking the 'Save' button!");
      W.setVisible(true);        
      return;
    }
    pe.Proceed(this,null);
    
  }

  void JButton5_actionPerformed(ActionEvent event)
  {
    pe.Back(this,null);
  }

  /**
   * Shows the time-period row only for indices 3, 5 and 7 (After Breakfast, After Lunch, After
   * Dinner). The test keeps 3 to 7 and drops 4 and 6. Keep this in step with the time-period check
   * in Save.
   */
  void JComboBox5_actionPerformed(ActionEvent event)
  {
    int t = JComboBox5.getSelectedIndex();
    if ( ( t > 2 ) && ( t != 4 ) && ( t != 6 ) && ( t < 8 ) )
    {
      JLabel1.setVisible(true);
      JComboBox1.setVisible(true);
    }   
    else
    {
      JLabel1.setVisible(false);
      JComboBox1.setVisible(false);
    }    
  }

  /**
   * Rebuilds the table from the whole current-user record vector after HelpTool.sortVector, one
   * row per record. Table row i comes from element i of V, which is the same vector object
   * deleteMRecordFromTable indexes into.
   */
  private void initDataTableModel()
  {
    V = MRecordControl.CurrentUserMRecordVector;
    HelpTool.sortVector(V,new MRecord(),1);    
    int t = V.size();
    MRecord CurrentMRecord = null;
    GregorianCalendar G = null;
    Date D = null;
    String DateString="";
    String[] tempString = new String[t];
    String S = null;
    for ( int i=0; i<t; i++ )
    {
      CurrentMRecord = (MRecord)V.elementAt(i);
      // Values are held in mg/dL and converted for mmol/L users by dividing by 18 and rounding to
      // one decimal. For example, 126 gives 1260/18 = 70, shown as 7.0, and 100 gives 55.56,
      // rounded to 56, shown as 5.6.
      if ( UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0 )
        S = " "+CurrentMRecord.getGlucoseValue() + "<&$&>";
      else
        S = " "+(Math.round(CurrentMRecord.getGlucoseValue()*10.0f/18.0f))/10.0f + "<&$&>";
      
      // Each field ends with the <&$&> marker, which setItems below receives as the field
      // separator; the value keeps a leading space.
      S = S  + CurrentMRecord.getDayPeroidIndexInString() + "<&$&>";
      S = S  + CurrentMRecord.getTimePeroidIndexInString() + "<&$&>";
      S = S  + CurrentMRecord.getEventIndexInString() + "<&$&>";
      
      // Record time uses a 12-hour clock with an AM/PM marker, unlike the 24-hour entry field.
      G = CurrentMRecord.getCreateDate();
      D = G.getTime();
      SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd hh:mm a, yyyy");
      DateString = formatter.format(D); 
      
      S = S + DateString + "<&$&>";
      
      tempString[i] = S;
    }
    
    
    stringTableModel1.setItems(tempString,"<&$&>");
    // Repaint so the new rows show at once.
    JTable1.repaint();

  }

  /**
   * Deletes all selected rows; with none selected it shows a warning and changes nothing.
   */
  void JButton2_actionPerformed(ActionEvent event)
  {
    // getSelectedRows gives view row numbers, which match vector positions because the table is
    // built in vector order.
    int [] RowList = JTable1.getSelectedRows();
    if ( RowList.length <= 0 )
    {
      Warning W = new Warning();
      W.setLabel("No row selected for deleting!");
      W.setVisible(true);        
      return;
    }
    deleteMRecordFromTable(RowList);
    initDataTableModel();
  }

  private void deleteMRecordFromTable(int [] RowList)
  {
    System.out.println("Total size="+MRecordControl.CurrentUserMRecordVector.size());
    
    Date D = SessionStore.CurrentDate.getTime();
    GregorianCalendar StartDate = new GregorianCalendar();
    GregorianCalendar EndDate = new GregorianCalendar();
    StartDate.setTime(D);
    EndDate.setTime(D);
    V = MRecordControl.getCurrentUserSelectedMRecordVector(StartDate, EndDate);
    
    MRecord tempRecord = null;
    Vector tempV = new Vector();
    // Records are gathered first and removed afterwards, since removing by index one at a time
    // would shift later positions and remove the wrong records.
    for ( int i=0; i<RowList.length; i++ )
    {
      int k = RowList[i];
      tempRecord = (MRecord)MRecordControl.CurrentUserMRecordVector.elementAt(k);
      tempV.addElement(tempRecord);
    }

    // Vector.removeElement drops the first element equal to each gathered record.
    for ( int i=0; i<tempV.size(); i++ )
    {
      tempRecord = (MRecord)tempV.elementAt(i);
      MRecordControl.CurrentUserMRecordVector.removeElement(tempRecord);
    }
    
    initDataTableModel();
  }
  
  /**
   * Checks the value, its unit range, the day and time periods and the time, and only then creates
   * the record. Each failed check shows a Warning and returns before any record is created.
   */
  void JButton3_actionPerformed(ActionEvent event)
  {
    Warning W = new Warning();
    String S = JTextField1.getText();
    if ( ( S == null ) || ( S.equalsIgnoreCase("") ) )
    {
      W.setLabel("Please enter your Glucose reading!");
      W.setVisible(true);        
      return;
    }
      
    float f=0.0f;
    try
    {
      // Text that does not parse, e.g. "abc" or "7,5", shows the invalid-value warning.
      f = Float.parseFloat(S); 
    }
    catch(Exception e)
    {
      W.setLabel("Invalid Glucose reading value!");
      W.setVisible(true);        
      return;
    }
    
    // Both limits are the same amount: 35 mmol/L times 18 is 630 mg/dL. Zero and negative values
    // are rejected.
    int t = UserInfoControl.CurrentUser.getPref_GlucoseUnit();
    if ( t == 0 )
    {
      if ( ( f <= 0.0f ) || ( f > 630.0f) )
      {
        W.setLabel("Glucose value out of range (0 to 630 mg/dL)!");
        W.setVisible(true);        
        return;
      }      
    }
    
    if ( t == 1 )
    {
      if ( ( f <= 0.0f ) || ( f > 35.0f) )
      {
        W.setLabel("Glucose value out of range (0 to 35 mmol/L)!");
        W.setVisible(true);        
        return;
      }      
      // Converts mmol/L to mg/dL, e.g. 7.0 becomes 126.0, so saved values are in mg/dL under
      // either preference.
      f = 18.0f*f;
    }
      
    int t01 = JComboBox5.getSelectedIndex();    
    int t02 = JComboBox1.getSelectedIndex();    

    // Index 0 or 1 is the prompt or the separator, not a period.
    if ( t01 <= 1 )
    {
      W.setLabel("Please select the day period!");
      W.setVisible(true);        
      return;
    }

    // After-meal periods need a real time-period choice, index 2 to 4.
    if ( ( t01 == 3 ) 
        || ( t01 == 5)
        || ( t01 == 7) )
    {
      if ( t02 <=1 )
      {
        W.setLabel("Please select the time period!");
        W.setVisible(true);        
        return;
      }
    }
    
    // Other day periods get a fixed time period, overriding any choice left in the hidden list:
    // Bedtime (8) gets 5, and the Before periods and Overnight get 1.
    if ( t01 == 8 )
      t02 = 5;
    if ( ( t01 == 2 ) 
        || ( t01 == 4)
        || ( t01 == 6)
        || ( t01 == 9) )
      t02 = 1;

    int t03 = JComboBox6.getSelectedIndex();    

    // Simple mode takes the typed time; otherwise a TimeConfirmDialog is shown on
    // GlucoseRecordDate.
    if ( SessionStore.recordGlucoseReadingSimple )
    {
      String TimeString = JTextField3.getText();
      try
      {
        // "08:45" splits at index 2 into hour 8 and minute 45. A missing colon makes
        // substring(0,-1) throw and lands in the catch, and 24:00 or 12:60 fail the range test.
        int k = TimeString.indexOf(":");
        int hour_of_day = Integer.parseInt((TimeString.substring(0,k)).trim() );
        int minute = Integer.parseInt((TimeString.substring(k+1)).trim() );
        if ( ( hour_of_day < 0 ) 
             || ( hour_of_day >= 24 ) 
             || ( minute < 0 ) 
             || ( minute >= 60 ) )
        {
          W.setLabel("Invalid Time !");
          W.setVisible(true);        
          return;        
        }
        // Only hour and minute change; the date part stays as set by the arrows or picker.
        GlucoseRecordDate.set(Calendar.HOUR_OF_DAY,hour_of_day);
        GlucoseRecordDate.set(Calendar.MINUTE,minute);        
        System.out.println("GlucoseRecordDate = "+GlucoseRecordDate.getTime().toLocaleString());        
      }
      catch(Exception e)
      {
        System.out.println("Error:\n"+e);
        W.setLabel("Invalid Time!");
        W.setVisible(true);        
        return;        
      } 
    }
    else
    {
      // The dialog is handed GlucoseRecordDate itself rather than the text field's contents.
      TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(GlucoseRecordDate,true,1);
      TimeConfirmer.setMsg("Please confirm the time for your glucose reading.");
      TimeConfirmer.init();
      TimeConfirmer.setVisible(true);        
    }
    
    System.out.println("GlucoseRecordDate="+GlucoseRecordDate.getTime().toLocaleString());    
    // Each Save creates a fresh record, and Next checks this field, so one successful Save unlocks
    // Next.
    SessionStore.CurrentMRecord = new MRecord();
    SessionStore.CurrentMRecord.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());
    
    
    // The record gets its own calendar copied by time, so later arrow or picker changes to
    // GlucoseRecordDate leave a saved record's dates as they were.
    GregorianCalendar G = new GregorianCalendar();
    G.setTime(GlucoseRecordDate.getTime());
    SessionStore.CurrentMRecord.setCreateDate(G);
    SessionStore.CurrentMRecord.setLastUpdateDate(G);

    SessionStore.CurrentMRecord.setGlucoseValue(f);
    // The day period is stored one lower than its list index, e.g. Before Breakfast (2) becomes 1.
    SessionStore.CurrentMRecord.setDayPeriodIndex(t01-1);
    SessionStore.CurrentMRecord.setTimePeriodIndex(t02);
    SessionStore.CurrentMRecord.setEventIndex(t03);
    // Appends to the same vector the table reads, so the refresh below lists the new reading.
    MRecordControl.CurrentUserMRecordVector.addElement(SessionStore.CurrentMRecord);
    System.out.println(SessionStore.CurrentMRecord.toString());
    
    initDataTableModel();
    // Detailed mode allows one Save per init; simple mode leaves Save enabled.
    if ( SessionStore.recordGlucoseReadingDetailed )
      JButton3.setEnabled(false);
    else
      JButton3.setEnabled(true);
    
    // Resets the inputs but keeps GlucoseRecordDate, so the next reading starts from the same date
    // and time.
    JTextField1.setText("");
    JComboBox6.setSelectedIndex(0);
    JComboBox5.setSelectedIndex(0);
    JComboBox1.setSelectedIndex(0);
    
    JComboBox1.setVisible(false);
    JLabel1.setVisible(false);
  }

  /**
   * The calendar icon opens DatePickDialog on GlucoseRecordDate, then rewrites the date button
   * from that calendar once setVisible returns.
   */
  void JButton7_actionPerformed(ActionEvent event)
  {
    DatePickDialog DatePicker = new DatePickDialog(GlucoseRecordDate,true);
    DatePicker.setVisible(true);
    
    Date D = GlucoseRecordDate.getTime();
    System.out.println("GlucoseRecordDate="+D.toLocaleString());    
      
    SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
    String DateString = formatter.format(D);    
    JButton10.setText(DateString);
  }

  /**
   * The clock icon opens the time dialog on GlucoseRecordDate, then writes its hour and minute
   * back into the text field as HH:mm, the form Save parses in simple mode.
   */
  void JButton6_actionPerformed(ActionEvent event)
  {
    TimeConfirmDialog TimeConfirmer = new TimeConfirmDialog(GlucoseRecordDate,true,1);
    TimeConfirmer.setMsg("Please set the time for your glucose reading.");
    TimeConfirmer.init();
    TimeConfirmer.setVisible(true);        
    System.out.println("GlucoseRecordDate="+GlucoseRecordDate.getTime().toLocaleString());    

    SimpleDateFormat formatter = new SimpleDateFormat ("HH:mm");
    Date D = GlucoseRecordDate.getTime();
    String TimeString = formatter.format(D); 
    JTextField3.setText(TimeString);    
  }

  /**
   * Clicking the date text opens the same picker as the calendar icon and updates the button the
   * same way.
   */
  void JButton10_actionPerformed(ActionEvent event)
  {
    DatePickDialog DatePicker = new DatePickDialog(GlucoseRecordDate,true);
    DatePicker.setVisible(true);
    
    Date D = GlucoseRecordDate.getTime();
    System.out.println("GlucoseRecordDate="+D.toLocaleString());    
      
    SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
    String DateString = formatter.format(D);    
    JButton10.setText(DateString);
  }

  /**
   * Minus moves one day earlier. A GregorianCalendar is lenient by default, so day 0 rolls back to
   * the last day of the previous month, e.g. 1 March becomes 28 or 29 February.
   */
  void JButton8_actionPerformed(ActionEvent event)
  {
    int day = GlucoseRecordDate.get(Calendar.DAY_OF_MONTH);
    day--;
    GlucoseRecordDate.set(Calendar.DAY_OF_MONTH,day);    
    Date D = GlucoseRecordDate.getTime();     
    SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
    String DateString = formatter.format(D);    
    JButton10.setText(DateString);
  }

  /**
   * Plus moves one day later. Day 32 of a 31-day month rolls to the 1st of the next month, and the
   * year changes the same way at year end.
   */
  void JButton9_actionPerformed(ActionEvent event)
  {
    int day = GlucoseRecordDate.get(Calendar.DAY_OF_MONTH);
    day++;
    GlucoseRecordDate.set(Calendar.DAY_OF_MONTH,day);    
    Date D = GlucoseRecordDate.getTime();     
    SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
    String DateString = formatter.format(D);    
    JButton10.setText(DateString);
  }
}
