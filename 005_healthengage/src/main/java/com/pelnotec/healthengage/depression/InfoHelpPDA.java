/*
 * Screen for choosing foods for a PDA list, with a category combo box above a scrolling list on
 * each side. Choosing a left category filters FoodDefControl's food definitions into SubFoodVector
 * and shows their long names. The right side filters string-array entries by category code into
 * SubFoodInfoVector. The >> and << buttons look the selected name up among the left foods, refresh
 * the right list and reset the count label. One SymAction listener routes all six controls by
 * source, and Back and Next go to the PanelEvent owner.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.Food;
import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.HelpTool;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;
import com.lanretro.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class InfoHelpPDA extends JPanel
{
  /**
   * Foods of the current left category, in list order; rebuilt on every left combo change and
   * searched by both arrow buttons.
   */
  private Vector SubFoodVector = new Vector();
  /**
   * Right-hand entries as String arrays: element 0 is the display name and element 1 is a numeric
   * category code.
   */
  private Vector SubFoodInfoVector = new Vector();
  /**
   * Set by the arrow buttons to the first left food whose long name matches the selection, or null
   * when none matches.
   */
  private Food ChosenFood=null;

  private PanelEvent pe;

  public void init()
  {
      System.out.println( "InfoHelpPDA.init().........");
      int t=0;
      // Shows the count in the "N items in list" form, here with zero.
      JLabel3.setText(""+t+" items in list");


  }


  public InfoHelpPDA()
  {
        setLayout(null);
        setBackground( new Color(224,233,244) );
        setSize(700,370);
        JButton7.setText("Back");
        JButton7.setActionCommand("Back");
        add(JButton7);
        JButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton7.setBounds(18, 338, 60, 20);
        JButton6.setText("Next");
        JButton6.setActionCommand("Next");
        add(JButton6);
        JButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton6.setBounds(622, 338, 60, 20);
        titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
        titledBorder1.setTitle(" Select PDA Foods ");
        titledBorder1.setTitleColor(Color.black);
        JButton1.setText(">>");
        // Action commands are not read anywhere here; SymAction picks handlers by event source
        // instead.
        JButton1.setActionCommand("Palm Dir");
        add(JButton1);
        JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton1.setBounds(328, 188, 50, 20);
        JButton2.setText("<<");
        JButton2.setActionCommand("Configure PocketPC");
        add(JButton2);
        JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton2.setBounds(328, 222, 50, 20);
        // Both combo boxes offer the same categories, each from its own model, so a selection in
        // one does not change the other.
        JComboBox1.setModel(stringComboBoxModel1);
        add(JComboBox1);
        JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JComboBox1.setBounds(25, 120, 281, 23);
        JComboBox2.setModel(stringComboBoxModel2);
        add(JComboBox2);
        JComboBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
        JComboBox2.setBounds(400, 120, 281, 23);
        JScrollPane1.setAutoscrolls(true);
        // With the vertical scroll bar always shown, the list area keeps a fixed width whether or
        // not the content overflows.
        JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPane1.setOpaque(true);
        add(JScrollPane1);
        JScrollPane1.setBounds(25, 150, 281, 155);
        JList1.setModel(stringListModel1);
        JScrollPane1.getViewport().add(JList1);
        JList1.setFont(new Font("SansSerif", Font.PLAIN, 10));
        JList1.setBounds(0, 0, 261, 151);
        JScrollPane2.setAutoscrolls(true);
        JScrollPane2.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPane2.setOpaque(true);
        add(JScrollPane2);
        JScrollPane2.setBounds(400, 150, 281, 155);
        JList2.setModel(stringListModel2);
        JScrollPane2.getViewport().add(JList2);
        JList2.setFont(new Font("SansSerif", Font.PLAIN, 10));
        JList2.setBounds(0, 0, 261, 151);
        JLabel3.setText("There are x items in this list");
        add(JLabel3);
        JLabel3.setForeground(Color.black);
        JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel3.setBounds(400, 310, 197, 16);
        JLabel4.setText("Your PDA Food List:");
        add(JLabel4);
       
        JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel4.setBounds(25, 20, 216, 20);
        JLabel14.setText("jlabel");
        JLabel14.setOpaque(true);
        add(JLabel14);
        JLabel14.setBackground(Color.gray);
        JLabel14.setForeground(Color.gray);
        JLabel14.setBounds(25, 48, 650, 1);
        JTextArea5.setText("Select foods you consume most frequently and add them to the list to the right. You will be able to access these foods from your PDA, to build and record your meals while you are away form your computer.");
        JTextArea5.setLineWrap(true);
        JTextArea5.setWrapStyleWord(true);
        JTextArea5.setOpaque(false);
        JTextArea5.setEditable(false);
        add(JTextArea5);
        JTextArea5.setBackground( new Color(224,233,244) );
        JTextArea5.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextArea5.setBounds(25, 58, 648, 38);
        JLabel5.setText("Please select your food items:");
        add(JLabel5);
        JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel5.setBounds(25, 98, 188, 18);
        JLabel6.setText("PDA Food List (Maximum 100 Items) ");
        add(JLabel6);
        JLabel6.setForeground(Color.black);
        JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel6.setBounds(400, 98, 281, 15);

        // One listener serves all six controls; its actionPerformed chooses the handler by
        // comparing the event source.
        SymAction lSymAction = new SymAction();
        JButton6.addActionListener(lSymAction);
        JButton7.addActionListener(lSymAction);
        JComboBox1.addActionListener(lSymAction);
        JComboBox2.addActionListener(lSymAction);
        JButton1.addActionListener(lSymAction);
        JButton2.addActionListener(lSymAction);

        // The 23 category names in combo order; only index 22, "My Foods", switches the left side
        // to the user's own food definitions.
        String tempString[]=new String[23];
        tempString[0]="Baked Products";
        tempString[1]="Beef Products";
        tempString[2]="Beverages";
        tempString[3]="Breakfast Cereals";
        tempString[4]="Cereal Grains and Pasta";
        tempString[5]="Dairy and Egg Products";
        tempString[6]="Fast Foods";
        tempString[7]="Fats and Oils";
        tempString[8]="Fruits and Fruit Juices";
        tempString[9]="Finfish and Shellfish Products";
        tempString[10]="Lamb, Veal, and Game Products";
        tempString[11]="Legumes and legume Products";
        tempString[12]="Meals, entrees, and Sidedishes";
        tempString[13]="Nut and seed Products";
        tempString[14]="Pork Products";
        tempString[15]="Poultry Products";
        tempString[16]="Sausages and Luncheon Meats";
        tempString[17]="Snacks";
        tempString[18]="Soups, Sauces, and Gravies";
        tempString[19]="Spices and Herbs";
        tempString[20]="Sweets";
        tempString[21]="Vegetables and Vegetable Products";
        tempString[22]="My Foods";
        stringComboBoxModel1.setItems(tempString);
        stringComboBoxModel2.setItems(tempString);

        
        // The listeners are already attached, and JComboBox fires an action event whenever a
        // selection is set. So these calls run both category handlers during construction, filling
        // the left list for the first category, and FoodDefControl's vectors must be ready by
        // then.
        JComboBox1.setSelectedIndex(0);
        JComboBox2.setSelectedIndex(0);
        
        
        setBounds(0, 80, 700, 370);

        String osName = System.getProperty("os.name");
        Color FLColor = new Color(224,234,244);
        // The arrow buttons get the panel colour as background only on Mac OS.
        if (osName.startsWith("Mac"))
        {
          JButton1.setBackground(FLColor);
          JButton2.setBackground(FLColor);
      
        }



  }

  public InfoHelpPDA(PanelEvent evt)
  {
    this();
    // pe is set only here, so Back, Next and the rest of the navigation need this constructor.
    this.pe=evt;
    
    

  }

  JButton JButton7 = new JButton();
  JButton JButton6 = new JButton();
  TitledBorder titledBorder1 = new TitledBorder();
  StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
  StringComboBoxModel stringComboBoxModel2 = new StringComboBoxModel();
  StringListModel stringListModel1 = new StringListModel();
  StringListModel stringListModel2 = new StringListModel();
  JButton JButton1 = new JButton();
  JButton JButton2 = new JButton();
  JComboBox JComboBox1 = new JComboBox();
  JComboBox JComboBox2 = new JComboBox();
  JScrollPane JScrollPane1 = new JScrollPane();
  JList JList1 = new JList();
  JScrollPane JScrollPane2 = new JScrollPane();
  JList JList2 = new JList();
  JLabel JLabel3 = new JLabel();
  JLabel JLabel4 = new JLabel();
  JLabel JLabel14 = new JLabel();
  JTextArea JTextArea5 = new JTextArea();
  JLabel JLabel5 = new JLabel();
  JLabel JLabel6 = new JLabel();


  class SymAction implements java.awt.event.ActionListener  {
        public void actionPerformed(java.awt.event.ActionEvent event) {
                Object object = event.getSource();
                // Sources are checked in a fixed order, so each event reaches one handler and an
                // unknown source is ignored.
                if ( object == JButton6 )
                        JButton6_actionPerformed(event);
                else if ( object == JButton7 )
                        JButton7_actionPerformed(event);
                else if ( object == JComboBox1 )
                        JComboBox1_actionPerformed(event);
                 else if ( object == JComboBox2 )
                        JComboBox2_actionPerformed(event);
                 else if ( object == JButton1 )
                        JButton1_actionPerformed(event);
                 else if ( object == JButton2 )
                        JButton2_actionPerformed(event);

        }
  }

  void JButton6_actionPerformed(java.awt.event.ActionEvent event) {
    pe.Proceed(this,null);
  }

  void JButton7_actionPerformed(java.awt.event.ActionEvent event) {
    pe.Back(this,null);
  }


  /**
  * When comboBox1 event is fired
  */
  void JComboBox1_actionPerformed(java.awt.event.ActionEvent event) {


    // Cleared first so that foods from the previous category never remain for the arrow buttons to
    // find.
    SubFoodVector=new Vector();

    String S = (String)JComboBox1.getSelectedItem();

    Vector FoodVector=null;

    if (S==null) return;

    // "My Foods" is matched ignoring case and draws from the user's own definitions; every other
    // category draws from NDBFoodDefVector. Both sources still go through the category filter
    // below.
    if (S.equalsIgnoreCase("My Foods"))
    {
      FoodVector= FoodDefControl.MyFoodDefVector;
    }
    else
    {
      FoodVector= FoodDefControl.NDBFoodDefVector;
    }

    FoodDef CurrentFoodDef=null;
    Food CurrentFood=null;
    for (int i=0; i<FoodVector.size(); i++)
    {
      CurrentFoodDef=(FoodDef)FoodVector.elementAt(i);
      
      // A new Food wraps each definition, including the ones the filter then drops.
      CurrentFood = new Food();
      CurrentFood.setFoodDef(CurrentFoodDef);

      // Keeps a food only when the category name equals the name of its food category.
      if (S.equalsIgnoreCase(CurrentFoodDef.getCategoryInString()))
        SubFoodVector.addElement(CurrentFood);
       
    }
    // Names are copied in SubFoodVector order, so list index i matches vector element i.
    int f=SubFoodVector.size();
    String tempString[]=new String[f];
    for (int t=0; t<f; t++)
    {
      tempString[t]=((Food)SubFoodVector.elementAt(t)).getFoodDef().getFoodNameLong();
    }
    stringListModel1.setItems(tempString);
    // Preselects the first food so the >> button has a selection without a click; skipped for an
    // empty category.
    if (f>0) JList1.setSelectedIndex(0);


  }


  /**
  * When JComboBox2 is selected will display
  * the list of foods of selected category
  */
  void JComboBox2_actionPerformed(java.awt.event.ActionEvent event) {


    // Reset first, like the left side, so the right list shows only entries of the current
    // category.
    SubFoodInfoVector=new Vector();

    String S = (String)JComboBox2.getSelectedItem();

    Vector FoodInfoVector = new Vector();

    String FoodInfo[]= null;
    String Temp="";
    for (int i=0; i<FoodInfoVector.size(); i++)
    {
      FoodInfo = (String [])FoodInfoVector.elementAt(i);
      // Element 1 is parsed as an integer category code and turned into its name by HelpTool, for
      // comparison with the combo text; a non-numeric element raises NumberFormatException.
      Temp=HelpTool.convertFoodCategoryToString(Integer.parseInt(FoodInfo[1]));
      if (S.equalsIgnoreCase(Temp))
        SubFoodInfoVector.addElement(FoodInfo);
    }

    int f=SubFoodInfoVector.size();
    String tempString[]=new String[f];
    for (int t=0; t<f; t++)
    {
      // Element 0 is the display name shown in the right list.
      tempString[t]=((String[])SubFoodInfoVector.elementAt(t))[0];
    }
    stringListModel2.setItems(tempString);
    if (f>0) JList2.setSelectedIndex(0);
   
    
  }


  void JButton1_actionPerformed(java.awt.event.ActionEvent event) {

    ChosenFood=null;
    // The selection is a long name from the left list. A null or blank value ends the method
    // before any search or refresh, leaving ChosenFood null.
    String S = (String)JList1.getSelectedValue();         
    if (S==null) return;
    if (S.trim().equals("")) return;
    
    // Names are compared ignoring case and the search stops at the first hit, so of two foods with
    // the same name only the earlier one is chosen.
    for (int i=0; i<SubFoodVector.size(); i++)
    {
      String tempS = ((Food)SubFoodVector.elementAt(i)).getFoodDef().getFoodNameLong();
      if (S.equalsIgnoreCase(tempS))
      {
           ChosenFood=(Food)SubFoodVector.elementAt(i);
           break;
      }
    }

    // Runs the right combo handler directly; passing null is fine because that handler never reads
    // its event.
    JComboBox2_actionPerformed(null);

    int t=0;
    JLabel3.setText(""+t+" items in list");
    
        
  }

  void JButton2_actionPerformed(java.awt.event.ActionEvent event) {

    ChosenFood=null;
    String S = (String)JList2.getSelectedValue();         
    // Same early exit as the >> button when the right list has no usable selection.
    if (S==null) return;
    if (S.trim().equals("")) return;

    // Looks the right list's selected name up among the left foods in SubFoodVector, taking the
    // first case-insensitive match.
    for (int i=0; i<SubFoodVector.size(); i++)
    {
      String tempS = ((Food)SubFoodVector.elementAt(i)).getFoodDef().getFoodNameLong();
      if (S.equalsIgnoreCase(tempS))
      {
        ChosenFood=(Food)SubFoodVector.elementAt(i);
        break;
      }
    }

    // Refreshes the right list the same way the >> button does.
    JComboBox2_actionPerformed(null);
    
    int t=0;
    JLabel3.setText(""+t+" items in list");
    
        
  }


}
