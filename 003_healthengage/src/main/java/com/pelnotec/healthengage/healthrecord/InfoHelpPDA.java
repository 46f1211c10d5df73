/*
 * Wizard page for choosing PDA foods. Each of two category combos heads a scrolled list, >> and <<
 * buttons sit between the lists, and Back and Next buttons call the PanelEvent's Back and Proceed.
 * The no-arg constructor places every control with absolute bounds, registers one SymAction for
 * all six action sources, and fills both combos with the same 23 category names. The PanelEvent
 * constructor chains to it and then stores the target. Each arrow handler looks up the selected
 * list entry in SubFoodVector by long name, keeps any match in ChosenFood, then rebuilds the right
 * list through the second combo's handler and resets the count label.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.Food;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.HelpTool;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.util.Vector;

import javax.swing.JPanel;

public class InfoHelpPDA extends JPanel
{
  /**
   * Holds Food objects that the arrow buttons search by their long name.
   */
  private Vector SubFoodVector = new Vector();
  /**
   * Holds String arrays: element 0 is the name shown in the right list and element 1 is a numeric
   * category code.
   */
  private Vector SubFoodInfoVector = new Vector();
  /**
   * The Food matched by the last arrow press, or null when nothing matched.
   */
  private Food ChosenFood = null;

  private PanelEvent pe;

  public void init()
  {
    System.out.println("InfoHelpPDA.init().........");

    int t=0;
    String S = ""+t+" items in list";
    // Sets the count label under the right list to "0 items in list".
    JLabel3.setText(S);
  }

  public InfoHelpPDA()
  {
    //{{INIT_CONTROLS
    setLayout(null);
    setBackground(new java.awt.Color(224, 233, 244));
    setSize(700,370);
    JButton7.setText("Back");
    JButton7.setActionCommand("Back");
    add(JButton7);
    JButton7.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JButton7.setBounds(18,338,60,20);
    JButton6.setText("Next");
    JButton6.setActionCommand("Next");
    add(JButton6);
    JButton6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JButton6.setBounds(622,338,60,20);
    titledBorder1.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    titledBorder1.setTitle(" Select PDA Foods ");
    titledBorder1.setTitleColor(java.awt.Color.black);
    // The >> and << buttons sit between the lists at x 328. SymAction dispatches by source, so the
    // action commands set here are never read.
    JButton1.setText(">>");
    JButton1.setActionCommand("Palm Dir");
    add(JButton1);
    JButton1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JButton1.setBounds(328,188,50,20);
    JButton2.setText("<<");
    JButton2.setActionCommand("Configure PocketPC");
    add(JButton2);
    JButton2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JButton2.setBounds(328,222,50,20);
    // Both combos offer the same item list, each from its own model and with its own selection.
    JComboBox1.setModel(stringComboBoxModel1);
    add(JComboBox1);
    JComboBox1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JComboBox1.setBounds(25,120,281,23);
    JComboBox2.setModel(stringComboBoxModel2);
    add(JComboBox2);
    JComboBox2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JComboBox2.setBounds(400,120,281,23);
    JScrollPane1.setAutoscrolls(true);
    // Both scroll panes always show a vertical bar. Each list is added to its pane's viewport so
    // that the pane scrolls it.
    JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPane1.setOpaque(true);
    add(JScrollPane1);
    JScrollPane1.setBounds(25,146,281,155);
    JList1.setModel(stringListModel1);
    JScrollPane1.getViewport().add(JList1);
    JList1.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
    JList1.setBounds(0,0,261,151);
    JScrollPane2.setAutoscrolls(true);
    JScrollPane2.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPane2.setOpaque(true);
    add(JScrollPane2);
    JScrollPane2.setBounds(400,146,281,155);
    JList2.setModel(stringListModel2);
    JScrollPane2.getViewport().add(JList2);
    JList2.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
    JList2.setBounds(0,0,261,151);
    JLabel3.setText("There are x items in this list");
    add(JLabel3);
    JLabel3.setForeground(java.awt.Color.black);
    JLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JLabel3.setBounds(400,306,197,16);
    JLabel4.setText("Your PDA Food List:");
    add(JLabel4);
    JLabel4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JLabel4.setBounds(25,20,216,20);
    JLabel14.setText("jlabel");
    JLabel14.setOpaque(true);
    add(JLabel14);
    JLabel14.setBackground(java.awt.Color.gray);
    JLabel14.setForeground(java.awt.Color.gray);
    // A one-pixel gray rule under the heading at y 48.
    JLabel14.setBounds(25,48,650,1);
    JTextArea5.setText("Select foods you consume most frequently and add them to the list to the right. You will be able to access these foods from your PDA, to build and record your meals while you are away form your computer.");
    JTextArea5.setLineWrap(true);
    JTextArea5.setWrapStyleWord(true);
    JTextArea5.setOpaque(false);
    JTextArea5.setEditable(false);
    add(JTextArea5);
    JTextArea5.setBackground(new java.awt.Color(224, 233, 244));
    JTextArea5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JTextArea5.setBounds(25,58,648,38);
    JLabel5.setText("Please select your food items:");
    add(JLabel5);
    JLabel5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JLabel5.setBounds(25,98,188,18);
    JLabel2.setText("PDA Food List (Maximum 100 Items) ");
    add(JLabel2);
    JLabel2.setForeground(java.awt.Color.black);
    JLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
    JLabel2.setBounds(400,98,281,15);
    //}}

    //{{REGISTER_LISTENERS
    SymAction lSymAction = new SymAction();
    // All six sources share one listener. Because the combos are registered before
    // setSelectedIndex below, those calls can reach the combo handlers.
    JButton6.addActionListener(lSymAction);
    JButton7.addActionListener(lSymAction);
    JComboBox1.addActionListener(lSymAction);
    JComboBox2.addActionListener(lSymAction);
    JButton1.addActionListener(lSymAction);
    JButton2.addActionListener(lSymAction);
    //}}

    String[] tempString = new String[23];
      // Indices 0 to 22 give 23 names, ending with "My Foods", and both combos receive this same
      // array. The second combo's handler compares its selected text, ignoring case, with
      // HelpTool's name for each category code.
      tempString[0] = "Baked Products";
      tempString[1] = "Beef Products";
      tempString[2] = "Beverages";
      tempString[3] = "Breakfast Cereals";
      tempString[4] = "Cereal Grains and Pasta";
      tempString[5] = "Dairy and Egg Products";
      tempString[6] = "Fast Foods";
      tempString[7] = "Fats and Oils";
      tempString[8] = "Fruits and Fruit Juices";
      tempString[9] = "Finfish and Shellfish Products";
      tempString[10] = "Lamb, Veal, and Game Products";
      tempString[11] = "Legumes and legume Products";
      tempString[12] = "Meals, entrees, and Sidedishes";
      tempString[13] = "Nut and seed Products";
      tempString[14] = "Pork Products";
      tempString[15] = "Poultry Products";
      tempString[16] = "Sausages and Luncheon Meats";
      tempString[17] = "Snacks";
      tempString[18] = "Soups, Sauces, and Gravies";
      tempString[19] = "Spices and Herbs";
      tempString[20] = "Sweets";
      tempString[21] = "Vegetables and Vegetable Products";
      tempString[22] = "My Foods";
    stringComboBoxModel1.setItems(tempString);
    stringComboBoxModel2.setItems(tempString);

    // Selects the first category, "Baked Products", in both combos.
    JComboBox1.setSelectedIndex(0);
    JComboBox2.setSelectedIndex(0);

    this.setBounds(0,80,700,370);
    String osName = System.getProperty("os.name");
    Color FLColor = new java.awt.Color(224, 234, 244);
    // On Mac the arrow buttons get nearly the panel's own light blue background.
    if(osName.startsWith("Mac")){

      JButton1.setBackground(FLColor);
      JButton2.setBackground(FLColor);

    }
  }

  public InfoHelpPDA(PanelEvent evt)
  {
    // Chains to the no-arg constructor so that the controls exist before the event target is
    // stored.
    this();
    pe = evt;
  }

  //{{DECLARE_CONTROLS
  javax.swing.JButton JButton7 = new javax.swing.JButton();
  javax.swing.JButton JButton6 = new javax.swing.JButton();
  TitledBorder titledBorder1 = new TitledBorder();
  com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel1 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
  com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel2 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
  com.lanretro.itools.javax.swing.models.StringListModel stringListModel1 = new com.lanretro.itools.javax.swing.models.StringListModel();
  com.lanretro.itools.javax.swing.models.StringListModel stringListModel2 = new com.lanretro.itools.javax.swing.models.StringListModel();
  javax.swing.JButton JButton1 = new javax.swing.JButton();
  javax.swing.JButton JButton2 = new javax.swing.JButton();
  javax.swing.JComboBox JComboBox1 = new javax.swing.JComboBox();
  javax.swing.JComboBox JComboBox2 = new javax.swing.JComboBox();
  javax.swing.JScrollPane JScrollPane1 = new javax.swing.JScrollPane();
  javax.swing.JList JList1 = new javax.swing.JList();
  javax.swing.JScrollPane JScrollPane2 = new javax.swing.JScrollPane();
  javax.swing.JList JList2 = new javax.swing.JList();
  javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
  javax.swing.JLabel JLabel4 = new javax.swing.JLabel();
  javax.swing.JLabel JLabel14 = new javax.swing.JLabel();
  javax.swing.JTextArea JTextArea5 = new javax.swing.JTextArea();
  javax.swing.JLabel JLabel5 = new javax.swing.JLabel();
  javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
  //}}

  class SymAction implements java.awt.event.ActionListener
  {
    public void actionPerformed(java.awt.event.ActionEvent event)
    {
      Object object = event.getSource();
      // Sources are compared by identity, and because all six are distinct objects the order of
      // the checks does not change which handler runs.
      if (object == JButton6)
        JButton6_actionPerformed(event);
      else if (object == JButton7)
        JButton7_actionPerformed(event);
      else if (object == JComboBox1)
        JComboBox1_actionPerformed(event);
      else if (object == JComboBox2)
        JComboBox2_actionPerformed(event);
      else if (object == JButton1)
        JButton1_actionPerformed(event);
      else if (object == JButton2)
        JButton2_actionPerformed(event);
    }
  }

  void JButton6_actionPerformed(java.awt.event.ActionEvent event)
  {
    // Next passes this panel and no data to Proceed.
    pe.Proceed(this, null);
  }

  void JButton7_actionPerformed(java.awt.event.ActionEvent event)
  {
    // Back passes this panel and no data to Back.
    pe.Back(this, null);
  }

  void JComboBox1_actionPerformed(java.awt.event.ActionEvent event){ }

  void JComboBox2_actionPerformed(java.awt.event.ActionEvent event)
  {
    // The right list's info vector is replaced rather than cleared, so any earlier contents are
    // dropped. The event is not read, which lets the arrow handlers call this method with null.
    SubFoodInfoVector = new Vector();

    String S = (String)JComboBox2.getSelectedItem();
    Vector FoodInfoVector = new Vector();
    String[] FoodInfo = null;
    String Temp="";

    for (int i=0;i<FoodInfoVector.size();i++){
      FoodInfo = (String[])FoodInfoVector.elementAt(i);
      // Element 1 goes through Integer.parseInt, so a code that is not a decimal integer throws
      // NumberFormatException. The resulting name must equal the combo text, ignoring case, for
      // the entry to be kept.
      Temp    = HelpTool.convertFoodCategoryToString( Integer.parseInt(FoodInfo[1]) );
      if (S.equalsIgnoreCase(Temp))
        SubFoodInfoVector.addElement(FoodInfo);
    }

    // Names from element 0 are copied in order into an array of exactly f entries; with f = 3 they
    // fill indices 0 to 2. With f = 0 the list is emptied.
    int f = SubFoodInfoVector.size();
    String[] tempString = new String[f];
    for (int t=0;t<f;t++){
      tempString[t] =  ((String[])SubFoodInfoVector.elementAt(t))[0];
    }

    stringListModel2.setItems(tempString);
    // An entry is selected only when the list has one, so an empty list gets no selection.
    if (f>0)
      JList2.setSelectedIndex(0);
  }

  void JButton1_actionPerformed(java.awt.event.ActionEvent event)
  {
    // ChosenFood is cleared first, so a failed lookup leaves null instead of the previous pick.
    ChosenFood = null;
    String S = (String) JList1.getSelectedValue();

    // A missing selection or a blank name returns early, which leaves ChosenFood null.
    if (S==null) return;
    if (S.trim().equals("")) return;

    // The first case-insensitive match on the long name wins: "APPLE" matches "Apple", and break
    // stops the scan there.
    for (int i=0; i<SubFoodVector.size(); i++){
      String tempS = ((Food)SubFoodVector.elementAt(i)).getFoodDef().getFoodNameLong();
      if ( S.equalsIgnoreCase(tempS) ){
        ChosenFood = (Food)SubFoodVector.elementAt(i);
        break;
      }
    }

    // Rebuilds the right list for the category currently chosen in the second combo, passing null
    // because that handler ignores its event.
    JComboBox2_actionPerformed(null);
    int t=0;
    String SS = ""+t+" items in list";
    // Resets the count label to "0 items in list".
    JLabel3.setText(SS);

  }

  /**
   * Works like the >> handler, but reads the name from the right list, JList2.
   */
  void JButton2_actionPerformed(java.awt.event.ActionEvent event)
  {
    ChosenFood = null;
    String S = (String) JList2.getSelectedValue();

    if (S==null) return;
    if (S.trim().equals("")) return;


    for (int i=0; i<SubFoodVector.size(); i++){
      String tempS = ((Food)SubFoodVector.elementAt(i)).getFoodDef().getFoodNameLong();
      if ( S.equalsIgnoreCase(tempS) ){
        ChosenFood = (Food)SubFoodVector.elementAt(i);
        break;
      }
    }

    // Refreshes the right list for the second combo's category, just as the >> handler does.
    JComboBox2_actionPerformed(null);
    int t=0;
    String SS = ""+t+" items in list";
    // Resets the count label to "0 items in list".
    JLabel3.setText(SS);

  }
}
