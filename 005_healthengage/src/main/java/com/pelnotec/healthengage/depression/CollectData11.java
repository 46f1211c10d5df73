/*
 * Builds a Swing panel where the user picks a diet and a time period, then turns current and
 * target weight into daily calorie and nutrient targets. init loads built-in and custom diets into
 * one list whose order matches the diet combo box, fills in the current weight from
 * UserInfoControl.CurrentUser and resets the period controls. It must run before Calculate,
 * because fillPr and makeNutrientArr index that list by the combo selection. Calculate reads the
 * period and both weights, computes grams of weight change per day, and derives calories,
 * macronutrient grams and per-meal carbohydrate and sugar shares into fields. It then stores a
 * per-user Diet in SessionStore.newDiet and hands a 26-value array to the PanelEvent; Back only
 * calls the PanelEvent's Back.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomDiets;
import com.pelnotec.healthengage.depression.food.data.tables.TableDiets;
import com.pelnotec.healthengage.fw.util.NumberHelper;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

// Choose type of diet
public class CollectData11 extends javax.swing.JPanel
{
  /**
   * Target of the Back and Proceed calls. Only the PanelEvent constructor sets it, so a panel
   * built with the no-argument constructor leaves it null, and both buttons need the other
   * constructor.
   */
  private PanelEvent pe;
  /**
   * jbInit labels JButton1 as Back and JButton2 as Calculate. SymAction tells the buttons apart by
   * the source object, not by their action commands.
   */
  JButton JButton1 = new JButton();
  JButton JButton2 = new JButton();
  JButton JButtonCalendar = new JButton();
  JPanel JPanel1 = new JPanel();
  JPanel JPanel2 = new JPanel();
  TitledBorder titledBorder1 = new TitledBorder();
  TitledBorder titledBorder2 = new TitledBorder();
  JLabel JLabelDiets = new JLabel();
  JLabel JLabelFat = new JLabel();
  JLabel JLabelCarb = new JLabel();
  JLabel JLabelProtein = new JLabel();
  JLabel JLabelFatPr = new JLabel();
  JLabel JLabelCarbPr = new JLabel();
  JLabel JLabelProteinPr = new JLabel();
  JComboBox JComboBoxDiets = new JComboBox();
  JLabel JLabelFieldFat = new JLabel();
  JLabel JLabelFieldCarb = new JLabel();
  JLabel JLabelFieldProtein = new JLabel();
  /**
   * The three radio buttons are not put in a ButtonGroup. The JRadio handlers keep exactly one
   * selected by setting all three by hand.
   */
  JRadioButton JRadioButton_Date1 = new JRadioButton();
  JRadioButton JRadioButton_Date2 = new JRadioButton();
  JRadioButton JRadioButton_Date3 = new JRadioButton();
  JComboBox JComboBoxDate = new JComboBox();
  JTextField JTextFieldDate = new JTextField();
  JTextField JTextFieldDays = new JTextField();
  JLabel JLabel0 = new JLabel();
  JLabel JLabelCurrentWeight = new JLabel();
  JLabel JLabelCurrentWeight_1 = new JLabel();
  JLabel JLabelTargetWeight = new JLabel();
  JLabel JLabelTargetWeight_1 = new JLabel();
  JLabel JLabelDatePeriod = new JLabel();
  JTextField JTextFieldCurrentWeight = new JTextField();
  JTextField JTextFieldTargetWeight = new JTextField();
  
  /**
   * Built-in diets followed by the custom diets, as loaded by init. Position i must match item i
   * of JComboBoxDiets, because fillPr and makeNutrientArr look diets up by the combo's selected
   * index.
   */
  private List diets;
  /**
   * Labels for the period combo. The switch in JButton2_actionPerformed maps each index to a day
   * count, so reordering or adding a label means changing that switch too.
   */
  private static String[] dateRange = new String[]{"7 day", "10 day" ,"14 day" , "21 day" , "1 Month", "2 Months", "3 Months", "6 Months", "1 Year"};

  /**
   * Creates the layout, colours, texts and listeners once, from the constructor. Data loading is
   * left to init. The date controls start disabled, and init enables the list combo when it
   * selects the first radio button.
   */
  private void jbInit() throws Exception
  {
    // With no layout manager, a component shows only after it gets explicit bounds. Every bound is
    // set further down in this method, so a new component needs its own setBounds call.
    setLayout( null );
    setBackground(new Color( 224 , 234 , 244 ));
    setForeground( Color.black );
    setFont( new Font( "SansSerif", Font.PLAIN , 11 ) );
    setSize(700,370);
    add(JButton1);
    add(JButton2);
    add(JPanel1);
    add(JPanel2);

    JButton1.setText("Back");
    JButton1.setActionCommand("Back");
    JButton1.setBackground(new Color( 204 , 204 , 204 ));
    JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
     
    JButton2.setText("Calculate");
    JButton2.setActionCommand("Continue");
    JButton2.setBackground(new Color( 204 , 204 , 204 ));
    JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
    
    JPanel1.setBorder(titledBorder1);
    JPanel1.setLayout(null);
    JPanel1.setBackground( new Color( 224,233,244 ) );
    
    titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
    titledBorder1.setTitle(" Choose type of diet ");
    titledBorder1.setTitleColor(Color.black);
    
    JPanel1.add(JLabelDiets);
    JPanel1.add(JLabelFat);
    JPanel1.add(JLabelCarb);
    JPanel1.add(JLabelProtein);
    JPanel1.add(JLabelFatPr);
    JPanel1.add(JLabelCarbPr);
    JPanel1.add(JLabelProteinPr);
    JPanel1.add(JComboBoxDiets);
    JPanel1.add(JLabelFieldFat);
    JPanel1.add(JLabelFieldCarb);
    JPanel1.add(JLabelFieldProtein);
   
    JLabelDiets.setHorizontalAlignment( SwingConstants.LEFT );
    JLabelDiets.setText("Type of Diet:");
    JLabelDiets.setForeground(Color.black);
    JLabelDiets.setFont(new Font("SansSerif", Font.BOLD, 11));
    
    JLabelFat.setHorizontalAlignment( SwingConstants.LEFT );
    JLabelFat.setText("Fat:");
    JLabelFat.setForeground(Color.black);
    JLabelFat.setFont(new Font("SansSerif", Font.BOLD, 11));
    
    JLabelCarb.setHorizontalAlignment( SwingConstants.LEFT );
    JLabelCarb.setText("Carbohydrate:");
    JLabelCarb.setForeground(Color.black);
    JLabelCarb.setFont(new Font("SansSerif", Font.BOLD, 11));
    
    JLabelProtein.setHorizontalAlignment( SwingConstants.LEFT );
    JLabelProtein.setText("Protein:");
    JLabelProtein.setForeground(Color.black);
    JLabelProtein.setFont(new Font("SansSerif", Font.BOLD, 11));    
    
    JLabelFatPr.setHorizontalAlignment( SwingConstants.LEFT );
    JLabelFatPr.setText("%");
    JLabelFatPr.setForeground(Color.black);
    JLabelFatPr.setFont(new Font("SansSerif", Font.BOLD, 11));
    
    JLabelCarbPr.setHorizontalAlignment( SwingConstants.LEFT );
    JLabelCarbPr.setText("%");
    JLabelCarbPr.setForeground(Color.black);
    JLabelCarbPr.setFont(new Font("SansSerif", Font.BOLD, 11));
    
    JLabelProteinPr.setHorizontalAlignment( SwingConstants.LEFT );
    JLabelProteinPr.setText("%");
    JLabelProteinPr.setForeground(Color.black);
    JLabelProteinPr.setFont(new Font("SansSerif", Font.BOLD, 11));
    
    JComboBoxDiets.setFont(new Font("SansSerif", Font.BOLD, 11));
    JComboBoxDiets.setEnabled(true);
    
    JLabelFieldFat.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JLabelFieldFat.setHorizontalAlignment( SwingConstants.RIGHT );
    
    JLabelFieldCarb.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JLabelFieldCarb.setHorizontalAlignment( SwingConstants.RIGHT );
    
    JLabelFieldProtein.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JLabelFieldProtein.setHorizontalAlignment( SwingConstants.RIGHT );
    
    JPanel2.setBorder(titledBorder2);
    JPanel2.setLayout(null);
    JPanel2.setBackground( new Color( 224,233,244 ) );
    
    titledBorder2.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
    titledBorder2.setTitle(" Set Data ");
    titledBorder2.setTitleColor(Color.black);
    
    JPanel2.add(JRadioButton_Date1);
    JPanel2.add(JRadioButton_Date2);
    JPanel2.add(JRadioButton_Date3);
    JPanel2.add(JComboBoxDate);
    JPanel2.add(JTextFieldDate);
    JPanel2.add(JTextFieldDays);
    JPanel2.add(JButtonCalendar);
    JPanel2.add(JLabelCurrentWeight);
    JPanel2.add(JLabelCurrentWeight_1);
    JPanel2.add(JLabelTargetWeight);
    JPanel2.add(JLabelTargetWeight_1);
    JPanel2.add(JLabelDatePeriod);
    JPanel2.add(JTextFieldCurrentWeight);
    JPanel2.add(JTextFieldTargetWeight);
    
    JRadioButton_Date1.setText("Select from list");
    JRadioButton_Date1.setActionCommand("DateType1");
    JRadioButton_Date1.setBackground( new Color( 224,233,244 ) );
    JRadioButton_Date1.setFont(new Font("SansSerif", Font.BOLD, 11));

    JRadioButton_Date2.setText("Date to achieve weight goal");
    JRadioButton_Date2.setActionCommand("DateType2");
    JRadioButton_Date2.setBackground( new Color( 224,233,244 ) );
    JRadioButton_Date2.setFont(new Font("SansSerif", Font.BOLD, 11));
 
    JRadioButton_Date3.setText("Enter numbers of days to achieve weight goal");
    JRadioButton_Date3.setActionCommand("DateType1");
    JRadioButton_Date3.setBackground( new Color( 224,233,244 ) );
    JRadioButton_Date3.setFont(new Font("SansSerif", Font.BOLD, 11));
    
    JComboBoxDate.setFont(new Font("SansSerif", Font.BOLD, 11));
    
    JTextFieldDate.setFont(new Font("SansSerif", Font.PLAIN, 11));
    
    JTextFieldDays.setFont(new Font("SansSerif", Font.PLAIN, 11));

    JButtonCalendar.setIcon(new ImageIcon("./Images/calendar.gif"));
    JButtonCalendar.setActionCommand("Choose");
    JButtonCalendar.setBackground(new Color( 204 , 204 , 204 ));
    JButtonCalendar.setFont(new Font("SansSerif", Font.BOLD, 11));
    
    // Each date input is enabled only while its radio button is chosen. The JRadio handlers switch
    // these flags, and init turns the list combo back on.
    JComboBoxDate.setEnabled(false);
    JTextFieldDate.setEnabled(false);
    JTextFieldDays.setEnabled(false);
    JButtonCalendar.setEnabled(false);
    
    JLabelCurrentWeight.setHorizontalAlignment( SwingConstants.LEFT );
    JLabelCurrentWeight.setText("Current Weight:");
    JLabelCurrentWeight.setForeground(Color.black);
    JLabelCurrentWeight.setFont(new Font("SansSerif", Font.BOLD, 11));

    JLabelTargetWeight.setHorizontalAlignment( SwingConstants.LEFT );
    JLabelTargetWeight.setText("Target Weight:");
    JLabelTargetWeight.setForeground(Color.black);
    JLabelTargetWeight.setFont(new Font("SansSerif", Font.BOLD, 11));
    
    JLabelCurrentWeight_1.setHorizontalAlignment( SwingConstants.LEFT );
    JLabelCurrentWeight_1.setText("g");
    JLabelCurrentWeight_1.setForeground(Color.black);
    JLabelCurrentWeight_1.setFont(new Font("SansSerif", Font.BOLD, 11));

    JLabelTargetWeight_1.setHorizontalAlignment( SwingConstants.LEFT );
    JLabelTargetWeight_1.setText("g");
    JLabelTargetWeight_1.setForeground(Color.black);
    JLabelTargetWeight_1.setFont(new Font("SansSerif", Font.BOLD, 11));
    
    JTextFieldCurrentWeight.setFont(new Font("SansSerif", Font.PLAIN, 11));

    JTextFieldTargetWeight.setFont(new Font("SansSerif", Font.PLAIN, 11));
    
    JLabelDatePeriod.setHorizontalAlignment( SwingConstants.LEFT );
    JLabelDatePeriod.setText("Time Period:");
    JLabelDatePeriod.setForeground(Color.black);
    JLabelDatePeriod.setFont(new Font("SansSerif", Font.BOLD, 11));
        
    // One listener instance serves all buttons and radio buttons, and one popup listener serves
    // the diet combo.
    SymAction lSymAction = new SymAction();
    SymPop lSymPop = new SymPop();
    
    // The diet combo has no action listener. Its percentages refresh through fillPr when its popup
    // list closes, and again at the start of Calculate.
    JComboBoxDiets.addPopupMenuListener(lSymPop);
    JButton1.addActionListener(lSymAction);
    JButton2.addActionListener(lSymAction);
    JRadioButton_Date1.addActionListener(lSymAction);
    JRadioButton_Date2.addActionListener(lSymAction);
    JRadioButton_Date3.addActionListener(lSymAction);
    JButtonCalendar.addActionListener(lSymAction);

    JPanel1.setBounds(19,14,663,136);
      JPanel2.setBounds(19,160,663,164);
        JLabelDiets.setBounds(200,20,100,20);
        JLabelFat.setBounds(200,45,100,20);
        JLabelCarb.setBounds(200,70,100,20);
        JLabelProtein.setBounds(200,95,100,20);
        JLabelFatPr.setBounds(380,45,20,20);
        JLabelCarbPr.setBounds(380,70,20,20);
        JLabelProteinPr.setBounds(380,95,20,20);
        JComboBoxDiets.setBounds(320,19,200,23);
        JLabelFieldFat.setBounds(320,45,50,20);
        JLabelFieldCarb.setBounds(320,70,50,20);
        JLabelFieldProtein.setBounds(320,95,50,20);
        
        JLabelCurrentWeight.setBounds(20,20,100,20);
        JTextFieldCurrentWeight.setBounds(120,20,100,20);
        JLabelCurrentWeight_1.setBounds(230,20,20,20);

        JLabelTargetWeight.setBounds(320,20,100,20);
        JTextFieldTargetWeight.setBounds(420,20,100,20);
        JLabelTargetWeight_1.setBounds(530,20,20,20);
      
        JLabelDatePeriod.setBounds(20,60,100,20);
        JRadioButton_Date1.setBounds(20,85,200,20);
        JRadioButton_Date2.setBounds(20,110,200,20);
        JRadioButton_Date3.setBounds(20,135,320,20);
        JComboBoxDate.setBounds(360,84,200,23);
        JTextFieldDate.setBounds(360,110,100,20);
        JTextFieldDays.setBounds(360,135,100,20);
        JButtonCalendar.setBounds(465,109,22,22);
    
    JButton1.setBounds(18,332,100,20);
    JButton2.setBounds(582,332,100,20);
    
    // Places the panel 80 pixels below the top of its container, with the same size that setSize
    // gave above.
    setBounds(0,80,700,370);
    
    System.getProperty("os.name");
    new Color( 224 , 234 , 244 );
  }
  
  /**
   * Loads the data the panel needs each time it is shown. It runs FoodModule init, reads both diet
   * tables into diets, fills the weight field and unit labels from the current user, rebuilds both
   * combos and selects the first period option. goalDate and the date field are reset to now.
   */
  public void init()
  {
    System.out.println("\nCollectData11.init()>>>>>>>>>>>>>>>>>>>");
    FoodModule fm = new FoodModule();
    fm.init();
    TableDiets tableDiets = new TableDiets();
    tableDiets.init();
    // Custom diets are appended after the built-in ones, so they appear last in the combo and keep
    // their list positions aligned with it.
    this.diets = tableDiets.find(null);
    TableCustomDiets tableCustomDiets = new TableCustomDiets();
    tableCustomDiets.init();
    List dietsCustom = tableCustomDiets.find(null);
    for (int i=0;i<dietsCustom.size();i++)
    {
      this.diets.add(dietsCustom.get(i));
    }
    // A positive stored weight is shown converted when unit 1 is chosen, otherwise rounded. For
    // example, 165 with unit 1 gives 74.844, which rounds to 74.8; with unit 0, 165.4 becomes
    // 165.0. A weight of zero or less leaves the field empty.
    float Weight = UserInfoControl.CurrentUser.getWeight();
    if ( Weight > 0 )
    {
      if ( UserInfoControl.CurrentUser.getPref_WeightUnit() == 1)
      {
        Weight = Weight*(float)0.4536;
        Weight = (float) Math.round(Weight *10) / 10;
      }
      else 
        Weight = (float) Math.round(Weight);
      JTextFieldCurrentWeight.setText(""+Weight);
    }
    else JTextFieldCurrentWeight.setText("");
    
    // Unit 0 shows lb and unit 1 shows kg. Any other value keeps the "g" text set in jbInit.
    int weightUnitIndex = UserInfoControl.CurrentUser.getPref_WeightUnit();
    if ( weightUnitIndex == 0)
    {
      JLabelCurrentWeight_1.setText("lb");
      JLabelTargetWeight_1.setText("lb");
    }
    if ( weightUnitIndex == 1)
    {
      JLabelCurrentWeight_1.setText("kg");
      JLabelTargetWeight_1.setText("kg");
    }

    // Both combos are cleared before they are refilled, so calling init again does not duplicate
    // their items.
    JComboBoxDiets.removeAllItems();
    for (int i=0;i<diets.size();i++)
    {
      Diet diet = (Diet)diets.get(i);
      JComboBoxDiets.addItem(diet.getName());
    }
    // вывести в поля Fat & Carbs & Protein значения для нулевого элемента
    fillPr();

    JComboBoxDate.removeAllItems();
    for( int i = 0; i < dateRange.length; i++)
      JComboBoxDate.addItem(dateRange[i]);
    // по умолчанию устанавливаем первый радио-button
    JRadioButton_Date1.setSelected(true);
    JComboBoxDate.setEnabled(true);
    goalDate = new GregorianCalendar();
    java.util.Date D = goalDate.getTime();
    SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
    String TodayString = formatter.format(D);
    JTextFieldDate.setText(TodayString);
  }
  
  /**
   * Any exception from jbInit is printed and swallowed, so the panel is still created even if its
   * layout is incomplete.
   */
  public CollectData11()
  {
    super();
    try
    {
      jbInit();
    }
    catch (Exception e)
    { e.printStackTrace(); }
  }
  public CollectData11( PanelEvent evt )
  {
    this();
    pe = evt;
  }
  
  class SymAction implements java.awt.event.ActionListener
  {
    /**
     * Routes each event to its handler by comparing the source with the fields. An event from any
     * other source is ignored.
     */
    public void actionPerformed(ActionEvent event)
    {
      Object object = event.getSource();
      if (object == JRadioButton_Date1)
        JRadio1_actionPerformed();
      else if (object == JRadioButton_Date2)
        JRadio2_actionPerformed();
      else if (object == JRadioButton_Date3)
        JRadio3_actionPerformed();
      else if (object == JButton1)
        JButton1_actionPerformed();
      else if (object == JButton2)
        JButton2_actionPerformed();
      else if (object == JButtonCalendar)
        JButtonCalendar_actionPerformed();
    }
  }
  
  class SymPop implements javax.swing.event.PopupMenuListener 
  {
    /**
     * Refreshes the fat, carbohydrate and protein percentages once the diet list closes, so the
     * labels follow the new selection.
     */
    public void popupMenuWillBecomeInvisible(PopupMenuEvent event) 
    {   fillPr(); }
    public void popupMenuWillBecomeVisible(PopupMenuEvent event) {}
    public void popupMenuCanceled(PopupMenuEvent event) {}
  }

  /**
   * Leaves this screen through the PanelEvent; pe must be set.
   */
  void JButton1_actionPerformed()
  {    
    pe.Back(this,null);  
  }
  
  /**
   * Runs the whole calculation in a fixed order. It refreshes the diet percentages, works out the
   * day count, validates the weights, computes grams per day, derives the nutrients and splits
   * them per meal, then builds the result array and proceeds. Each failed check shows a warning
   * and returns before anything is passed on.
   */
  void JButton2_actionPerformed()
  {
    // Reloads dietNutrient from the diet selected now, because determineDailyNutrients reads those
    // percentages.
    fillPr();
    long countDays = 0;
    if ( JRadioButton_Date1.isSelected() )
    {
      // "1 Month" counts as 30 days and "1 Year" as 364. With no selection the index is -1, the
      // default branch leaves countDays at 0, and the check below rejects it.
      switch (JComboBoxDate.getSelectedIndex()) 
      {
        case 0: countDays = 7; break;
        case 1: countDays = 10;  break;
        case 2: countDays = 14; break;
        case 3: countDays = 21; break;
        case 4: countDays = 30; break;
        case 5: countDays = 60; break;
        case 6: countDays = 90; break;
        case 7: countDays = 180; break;
        case 8: countDays = 364; break;
        default: break;
      }
    System.out.println(countDays);
    }

    if ( JRadioButton_Date2.isSelected() )
    {
      // The goal day is the one in the date field, typed there or set by the calendar button; the
      // time of day is goalDate's.
      GregorianCalendar goal = (GregorianCalendar) goalDate.clone();
      try
      {
        GregorianCalendar typed = new GregorianCalendar();
        typed.setTime(new SimpleDateFormat ("MMM dd, yyyy").parse(JTextFieldDate.getText()));
        goal.set(typed.get(GregorianCalendar.YEAR), typed.get(GregorianCalendar.MONTH), typed.get(GregorianCalendar.DAY_OF_MONTH));
      }
      catch(java.text.ParseException e)
      {
        JOptionPane.showMessageDialog(this, "Please enter a correct date!" , "Warning", JOptionPane.WARNING_MESSAGE);  
        return;
      }
      long dateFrom = new java.util.Date().getTime();
      long dateTo   = goal.getTime().getTime();
      // Integer division truncates toward zero before the +1. A goal 2 days and 5 hours ahead
      // gives 190800000 / 86400000 = 2, so 3 days. A goal 3 hours in the past gives 0, so 1 day. A
      // goal 30 hours in the past gives -1, so 0 days, which is rejected below.
      countDays = ((dateTo - dateFrom)/86400000) + 1 ;
      System.out.println(countDays);
    }

    if ( JRadioButton_Date3.isSelected() )
    {
      // Non-numeric or empty text in the days field is reported here and stops the calculation.
      try
      {
        // parseInt accepts zero and negative numbers. Those pass here and are rejected by the
        // check that follows.
        countDays = Integer.parseInt(JTextFieldDays.getText());
      }
      catch(NumberFormatException e)
      {
        JOptionPane.showMessageDialog(this, "Please enter a correct number of days!" , "Warning", JOptionPane.WARNING_MESSAGE);  
        return;
      }
    }
    // This one check covers all three period modes, so countDays is at least 1 for the division
    // into dailyWeight.
    if ( countDays <= 0 )
    {
      JOptionPane.showMessageDialog(this, "Please choose a time period of at least one day!" , "Warning", JOptionPane.WARNING_MESSAGE);  
      return;
    }
    
    float targetWeight =-1, currentWeight=-1;
    try
    {
      // Float.parseFloat throws NumberFormatException for empty or non-numeric text, so a blank
      // field ends in the warning of the catch block.
      targetWeight  = Float.parseFloat(JTextFieldTargetWeight.getText());
      currentWeight = Float.parseFloat(JTextFieldCurrentWeight.getText());
    }
    catch(NumberFormatException e)
    {
      JOptionPane.showMessageDialog(this, "Please enter correct numbers for target and current weights!" , "Warning", JOptionPane.WARNING_MESSAGE);  
      return;
    }
    if ((JTextFieldTargetWeight.getText().equals(""))||(JTextFieldCurrentWeight.getText().equals("")))
    {
      JOptionPane.showMessageDialog(this, "Please enter correct numbers for target and current weights!" , "Warning", JOptionPane.WARNING_MESSAGE);  
      return;
    }
    
    // Target minus current, in the user's unit. It is negative when the goal is to lose weight and
    // zero when both weights are equal.
    float weight = targetWeight - currentWeight;
    int weightUnitIndex = UserInfoControl.CurrentUser.getPref_WeightUnit();
    if (weightUnitIndex == 0)
    {
      // Unit 0 turns the lb difference into kg (times 0.4536) and keeps one decimal; unit 1
      // rounds to a whole number. For example, -5 gives -2.3 for unit 0. The *1000 below then
      // gives grams.
      weight = weight*(float)0.4536;
      weight = (float) Math.round(weight *10) / 10;
    }
    else if ( weightUnitIndex == 1 )
      weight = (float)Math.round(weight); 
    weight = weight*1000; //gram
    // This is grams per day, and it is negative when the target is below the current weight. For
    // example, 70 minus 75 kg is -5 kg, or -5000 g; over 30 days that is -166.67, which rounds to
    // -167. countDays is at least 1 here, because smaller values are rejected above.
    dailyWeight = Math.round(weight/countDays);
    
    // A false result leaves the nutrient fields as they were from an earlier run, and nothing is
    // passed on.
    if (!determineDailyNutrients())
    {
      JOptionPane.showMessageDialog(this, "Goal date too agressive. Please retry with a date further in the future." , "Warning", JOptionPane.WARNING_MESSAGE);  
      return;
    }
    // Must follow determineDailyNutrients, because it splits the carbohydrate and sugar totals
    // computed there.
    determineCarbohydrate();    

    // pass to the next screen here
    pe.Proceed(this, makeNutrientArr());
  }
  
  /**
   * The date of "Date to achieve weight goal", set by init, the date field and the calendar
   * button. It is kept apart from SessionStore.CurrentDate, the date of the entry being collected.
   */
  private GregorianCalendar goalDate = new GregorianCalendar();

  /**
   * Results of one Calculate run, kept between the helper methods and read by makeNutrientArr. The
   * nutrient amounts are whole numbers because every division on them is integer division.
   */
  private int dailyWeight = 0;
  private int totalFat = 0;
  private int saturatedFat = 0;
  private int carbohydrate = 0;
  private int sugar = 0;
  private int fiber = 0;
  private int protein = 0;
  /**
   * Fixed daily amounts that no method recalculates. makeNutrientArr copies them into slots 10 and
   * 11.
   */
  private int cholesterol = 300;
  private int sodium = 2400;
  
  /**
   * Daily calories are BMR plus 1.5 times the daily weight change in grams. Fat grams are that
   * share of calories divided by 9 kcal per gram, and carbohydrate and protein grams are their
   * shares divided by 4. For example, a dailyWeight of -167 with a BMR of 1600 gives round(1349.5)
   * = 1350 kcal. Only a negative total is rejected, so a total of 0 passes and gives zero grams.
   */
  private boolean determineDailyNutrients()
  {
    float bmr = UserInfoControl.CurrentUser.getBMR();
    long totalCal = Math.round( dailyWeight*1.5+bmr ); 
    // totalCal может быть<=0 при плохих коэфф dailyWeight*(+/-1.5), 
    // что недопустимо при delta+'для набора веса,
    // поэтому нужна проверка на предупреждение 
    if (totalCal < 0 ) 
    {
      return false;
    }
    // The divisors combine percent and kcal per gram: 900 is 100 times 9 and 400 is 100 times 4.
    // The int cast applies to the product, and the division is then integer division. With 1350
    // kcal and 30% fat this gives 40500 / 900 = 45 g.
    totalFat = (int) (totalCal * dietNutrient[0]) / 900;
    // These are fixed shares of the totals, truncated. For example, 45 g of fat gives 13 g
    // saturated fat, and 168 g of carbohydrate gives 18 g of sugar and 13 g of fiber.
    saturatedFat = totalFat * 30 / 100;
    carbohydrate = (int) (totalCal * dietNutrient[1]) / 400;
    sugar = carbohydrate * 11 / 100;
    fiber = carbohydrate * 8 / 100;
    protein = (int) (totalCal * dietNutrient[2]) / 400;
    return true;  
  }

  /**
   * Per-meal shares of carbohydrate and sugar in grams, filled by determineCarbohydrate and copied
   * into slots 12 to 25.
   */
  private int breakfastCarb     = 0;
  private int morningSnackCarb  = 0;
  private int lunchCarb         = 0;
  private int afternoonSnackCarb= 0;
  private int dinnerCarb        = 0;
  private int eveningSnackCarb  = 0;
  private int otherSnacksCarb   = 0;
  private int breakfastSug      = 0;
  private int morningSnackSug   = 0;
  private int lunchSug          = 0;
  private int afternoonSnackSug = 0;
  private int dinnerSug         = 0;
  private int eveningSnackSug   = 0;
  private int otherSnacksSug    = 0;
  
  /**
   * Gives breakfast, lunch and dinner 26% each, the morning and afternoon snacks 5% each and the
   * evening snack 10%, all truncated. The rest of the total goes to other snacks. For example, 168
   * g of carbohydrate gives 43, 43, 43, 8, 8 and 16, which leaves 7 for other snacks. A sugar
   * total of 18 gives 4, 4, 4, 0, 0 and 1, which leaves 5.
   */
  private void determineCarbohydrate()
  {
    breakfastCarb = carbohydrate * 26 / 100;
    dinnerCarb = breakfastCarb;
    lunchCarb = breakfastCarb;
    morningSnackCarb = carbohydrate * 5 / 100;
    afternoonSnackCarb = morningSnackCarb;
    eveningSnackCarb = carbohydrate * 10 / 100;
    // The listed shares add up to only 98%, so this remainder also takes every gram lost to
    // truncation. The seven carbohydrate values therefore always add up to carbohydrate.
    otherSnacksCarb = carbohydrate - (breakfastCarb+morningSnackCarb+lunchCarb+afternoonSnackCarb+dinnerCarb+eveningSnackCarb);
    breakfastSug = sugar * 26 / 100;
    dinnerSug = breakfastSug;
    lunchSug = breakfastSug;
    morningSnackSug = sugar * 5 / 100;
    afternoonSnackSug = morningSnackSug;
    eveningSnackSug = sugar * 10 / 100;
    otherSnacksSug = sugar - (breakfastSug+morningSnackSug+lunchSug+afternoonSnackSug+dinnerSug+eveningSnackSug);
  }
  
  /**
   * Packs the results into the array passed to Proceed. As a side effect it stores a Diet built
   * from the selected one in SessionStore.newDiet. It reads fields set earlier in Calculate, so it
   * must run after determineCarbohydrate.
   */
  private double[] makeNutrientArr()
  {
    // The positions are fixed: 0 holds grams per day, 1 to 3 the diet percentages, 4 to 11 the
    // daily amounts, 12 to 18 the carbohydrate per meal and 19 to 25 the sugar per meal.
    double[] nutrArr = new double[26];
    nutrArr[0] = dailyWeight; // In gram
    nutrArr[1] = dietNutrient[0]; // Fat
    nutrArr[2] = dietNutrient[1]; // Carbohydrate
    nutrArr[3] = dietNutrient[2]; // Protein
    nutrArr[4] = totalFat;
    nutrArr[5] = saturatedFat; // 30% from 4
    nutrArr[6] = carbohydrate;
    nutrArr[7] = sugar;// г
    nutrArr[8] = fiber;// г
    nutrArr[9] = protein;// г
    nutrArr[10] = cholesterol;// мг
    nutrArr[11] = sodium;// мг
    // Carbohydrate parameters
    nutrArr[12] = breakfastCarb;    // Carbohydrate breakfast 26%
    nutrArr[13] = morningSnackCarb; // Carbohydrate morning snack 5%
    nutrArr[14] = lunchCarb;        // Carbohydrate lunch 26%
    nutrArr[15] = afternoonSnackCarb; // Carbohydrate afternoon snack 5%
    nutrArr[16] = dinnerCarb; // Carbohydrate dinner 26%
    nutrArr[17] = eveningSnackCarb; // Carbohydrate evening snack 10%
    nutrArr[18] = otherSnacksCarb; // Carbohydrate other snacks
    // Sugar parameters
    nutrArr[19] = breakfastSug;     // Sugar breakfast 26%
    nutrArr[20] = morningSnackSug;  // Sugar morning snack 5%
    nutrArr[21] = lunchSug;         // Sugar lunch 26%
    nutrArr[22] = afternoonSnackSug;// Sugar afternoon snack 5%
    nutrArr[23] = dinnerSug;        // Sugar dinner 26%
    nutrArr[24] = eveningSnackSug;  // Sugar evening snack 10%
    nutrArr[25] = otherSnacksSug;   // Sugar other snacks
    // Сохраним диету
    Diet newDiet = new Diet();
    // Uses the same combo index as fillPr, so it relies on diets and the combo staying in the same
    // order.
    Diet oldDiet = (Diet)diets.get( JComboBoxDiets.getSelectedIndex() );
    // A diet already marked with this user's ID in parentheses keeps its name and ID, so it is
    // stored again under the same ID. Any other diet gets a new name and ID. For example, "Low
    // Fat" for user 12 becomes "Low Fat(12)", and choosing "Low Fat(12)" later reuses that name
    // and ID.
    if (oldDiet.getName().endsWith("("+UserInfoControl.CurrentUser.getUserID()+")"))
    {
      newDiet.setName(oldDiet.getName());
      newDiet.setId(oldDiet.getId());
    }
    else
    {
      newDiet.setName(oldDiet.getName()+"("+UserInfoControl.CurrentUser.getUserID()+")");
      // The new ID is the current time in milliseconds, as text.
      newDiet.setId(""+new Date().getTime());
    }
    newDiet.setType(0);
    // Each total is split 20/30/40/10 over slots 0 to 3, and each part is truncated on its own, so
    // the parts can add up to less than the total. For example, 45 g of fat gives 9, 13, 18 and 4,
    // which is 44.
    newDiet.setFat(0, (totalFat*20/100));
    newDiet.setFat(1, (totalFat*30/100));
    newDiet.setFat(2, (totalFat*40/100));
    newDiet.setFat(3, (totalFat*10/100));
    newDiet.setCarbs(0, (carbohydrate*20/100));
    newDiet.setCarbs(1, (carbohydrate*30/100));
    newDiet.setCarbs(2, (carbohydrate*40/100));
    newDiet.setCarbs(3, (carbohydrate*10/100));
    newDiet.setProtein(0, (protein*20/100));
    newDiet.setProtein(1, (protein*30/100));
    newDiet.setProtein(2, (protein*40/100));
    newDiet.setProtein(3, (protein*10/100));
    // This shared session field is overwritten on each successful Calculate.
    SessionStore.newDiet = newDiet;
    return nutrArr;
  }

  /**
   * Opens the date picker on goalDate and shows the chosen date in the date field. A choice
   * earlier than now is refused with a warning, and the previous date is restored.
   */
  void JButtonCalendar_actionPerformed()
  {   	 
    java.util.Date previous = goalDate.getTime();
    // The dialog gets goalDate itself, and the code reads goalDate as soon as setVisible returns.
    // The chosen date is therefore taken from that same calendar object.
    DatePickDialog DatePicker = new DatePickDialog(goalDate, true);
    DatePicker.setVisible(true);
    java.util.GregorianCalendar G = new java.util.GregorianCalendar();
    long L01 = G.getTime().getTime();
    long L02 = goalDate.getTime().getTime();
    // A date whose time value is earlier than the current instant is rejected, and
    // goalDate is set back to the date it held before the dialog.
    if ( L02 < L01 )
    {
      goalDate = new GregorianCalendar();
      goalDate.setTime(previous);
      Warning W = new Warning();
      W.setLabel("Event Date can't be before today !");
      W.setVisible(true);
      return;
    }
    java.util.Date D = goalDate.getTime();
    // Replaces the calendar handed to the dialog with a new one that holds the same instant.
    goalDate = new GregorianCalendar();
    goalDate.setTime(D);
    SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
    String TodayString = formatter.format(D);
    JTextFieldDate.setText(TodayString);

  }

  /**
   * Selects list mode and clears the other two buttons. It reselects its own button, because a
   * click on an ungrouped radio button that is already selected would clear it. Only the period
   * combo stays enabled.
   */
  private void JRadio1_actionPerformed()
  {
    JRadioButton_Date1.setSelected(true);
    JRadioButton_Date2.setSelected(false);
    JRadioButton_Date3.setSelected(false);
    
    JComboBoxDate.setEnabled( true );
    JTextFieldDate.setEnabled( false );
    JTextFieldDays.setEnabled( false );
    JButtonCalendar.setEnabled( false );
  }
  
  /**
   * Selects date mode and enables the date field and the calendar button. Calculate then reads the
   * date from the text field.
   */
  private void JRadio2_actionPerformed()
  {
    JRadioButton_Date1.setSelected(false);
    JRadioButton_Date2.setSelected(true);
    JRadioButton_Date3.setSelected(false);

    JComboBoxDate.setEnabled( false );
    JTextFieldDate.setEnabled( true );
    JTextFieldDays.setEnabled( false );
    JButtonCalendar.setEnabled( true );
  }
  
  /**
   * Selects day-count mode and enables only the days field, which Calculate parses as a whole
   * number.
   */
  private void JRadio3_actionPerformed()
  {
    JRadioButton_Date1.setSelected(false);
    JRadioButton_Date2.setSelected(false);
    JRadioButton_Date3.setSelected(true);

    JComboBoxDate.setEnabled( false );
    JTextFieldDate.setEnabled( false );
    JTextFieldDays.setEnabled( true );
    JButtonCalendar.setEnabled( false );
  }  
  
  /**
   * Index 0 holds fat, 1 carbohydrate, 2 protein, in percent. They are set only by fillPr, which
   * Calculate calls first so the selected diet is used.
   */
  private double[] dietNutrient = new double[3];
  /**
   * Loads the selected diet's total fat, carbohydrate and protein percentages into dietNutrient
   * and shows them in the three labels. It needs a valid selection: with an empty list the index
   * is -1, and diets.get fails.
   */
  private void fillPr()
  {
    int index = JComboBoxDiets.getSelectedIndex();
    Diet diet = (Diet)diets.get(index);
    // These rounded kcal sums over the four meal slots are used only for the console printout
    // below, not for any result.
    long fatKCal =Math.round( diet.getFatKCal(0) + diet.getFatKCal(1) + diet.getFatKCal(2) + diet.getFatKCal(3) );
    long carbKCal=Math.round( diet.getCarbsKCal(0) + diet.getCarbsKCal(1) + diet.getCarbsKCal(2) + diet.getCarbsKCal(3) );
    long proteinKCal=Math.round( diet.getProteinKCal(0) + diet.getProteinKCal(1) + diet.getProteinKCal(2) + diet.getProteinKCal(3) );
    long sum = fatKCal + carbKCal + proteinKCal;
    
    System.out.println("\n\n\n\n\nFAT2 -----------------------------");
    System.out.println("breakfast = "+diet.getFatKCal(0));
    System.out.println("lunch     = "+diet.getFatKCal(1));
    System.out.println("dinner    = "+diet.getFatKCal(2));
    System.out.println("snacks    = "+diet.getFatKCal(3));
    System.out.println("Fat sum   = "+fatKCal);
    System.out.println("CARB2 -----------------------------");
    System.out.println("breakfast = "+diet.getCarbsKCal(0));
    System.out.println("lunch     = "+diet.getCarbsKCal(1));
    System.out.println("dinner    = "+diet.getCarbsKCal(2));
    System.out.println("snacks    = "+diet.getCarbsKCal(3));
    System.out.println("Carb sum   = "+carbKCal);
    System.out.println("Protein2 -----------------------------");
    System.out.println("breakfast = "+diet.getProteinKCal(0));
    System.out.println("lunch     = "+diet.getProteinKCal(1));
    System.out.println("dinner    = "+diet.getProteinKCal(2));
    System.out.println("snacks    = "+diet.getProteinKCal(3));
    System.out.println("Protein sum   = "+proteinKCal);
    System.out.println("\nSUM     = "+sum);

    // These three values are the only input from the diet that determineDailyNutrients and
    // makeNutrientArr use.
    dietNutrient[0] = diet.getTotalFatPercent();
    dietNutrient[1] = diet.getTotalCarbsPercent();
    dietNutrient[2] = diet.getTotalProteinPercent();

    JLabelFieldFat.setText(""+NumberHelper.formatDouble(diet.getTotalFatPercent()));
    JLabelFieldCarb.setText(""+NumberHelper.formatDouble(diet.getTotalCarbsPercent()));
    JLabelFieldProtein.setText(""+NumberHelper.formatDouble(diet.getTotalProteinPercent()));
    System.out.println("\n\n 1->"+diet.getTotalCarbsPercent());
    System.out.println(" 1->"+diet.getTotalFatPercent());
    System.out.println(" 1->"+diet.getTotalProteinPercent());
    System.out.println(" 1->"+diet.getDayTotalCarbsPercents());
    System.out.println(" 1->"+diet.getDayTotalFatPercents());
    System.out.println(" 1->"+diet.getDayTotalProteinPercents());
  }

}
