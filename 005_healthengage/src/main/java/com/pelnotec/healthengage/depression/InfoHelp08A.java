/*
 * Lets the user build a shared list of frequently eaten food names. Choosing one of the 23
 * combo-box entries fills the left list with matching foods, sorted: the visible custom foods for
 * "My Foods", and otherwise the NDB foods whose category string matches ignoring case. ">>"
 * appends the selected name to the static FqFoodControl.FqFoodVector, and "<<" removes the
 * selected name from it. setupJList2 then shows that vector in alphabetical order. init() selects
 * the first category, which fires the combo listener, and then refreshes the right list.
 * SubFoodVector holds the foods for the current category.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.Food;
import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.FqFoodControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;
import com.lanretro.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class InfoHelp08A extends JPanel
{
  /**
   * Rebuilt on each combo-box action. Its order after sorting is the order of the left list.
   */
  private Vector SubFoodVector;

  public void init()
  {
    System.out.println("\nInfoHelp08A.init()>>>>>>>>>>>>>>>>>>>>>>>>>>");
    // JComboBox fires an action event from setSelectedIndex, so this also runs
    // JComboBox1_actionPerformed and fills the left list with the first category, "Baked
    // Products".
    JComboBox1.setSelectedIndex(0);
    // Rebuilt on every init() because FqFoodControl.FqFoodVector is static and may have been
    // changed since the panel was last shown.
    setupJList2();
    System.out.println("\nInfoHelp08A.init()<<<<<<<<<<<<<<<<<<<<<<<<<<");
  }

  public InfoHelp08A()
  {
    //{{INIT_CONTROLS
    setLayout(null);
    setBackground(new Color(224,233,244));
    setFont(new Font("SansSerif", Font.BOLD, 11));
    setSize(700,370);
    JButton1.setText("Back");
    JButton1.setActionCommand("Back");
    add(JButton1);
    JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton1.setBounds(18,338,60,20);
    JButton2.setText("Next");
    JButton2.setActionCommand("Next");
    add(JButton2);
    JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton2.setBounds(622,338,60,20);
    titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
    titledBorder1.setTitle(" List of Your Frequent Food Items ");
    titledBorder1.setTitleColor(Color.black);
    JComboBox1.setModel(stringComboBoxModel1);
    add(JComboBox1);
    JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JComboBox1.setBounds(25,120,281,23);
    JScrollPane1.setAutoscrolls(true);
    JScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPane1.setOpaque(true);
    add(JScrollPane1);
    JScrollPane1.setBounds(25,152,281,170);
    JList1.setModel(stringListModel1);
    JScrollPane1.getViewport().add(JList1);
    JList1.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JList1.setBounds(0,0,261,166);
    JButton3.setText(">>");
    JButton3.setActionCommand(">>");
    add(JButton3);
    JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton3.setBounds(321,204,60,18);
    JButton4.setText("<<");
    JButton4.setActionCommand("<<");
    add(JButton4);
    JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton4.setBounds(321,240,60,18);
    JScrollPane2.setAutoscrolls(true);
    JScrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPane2.setOpaque(true);
    add(JScrollPane2);
    JScrollPane2.setBounds(397,152,281,170);
    JList2.setModel(stringListModel2);
    JScrollPane2.getViewport().add(JList2);
    JList2.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JList2.setBounds(0,0,261,166);
    JLabel3.setText("Your Frequent Foods:");
    add(JLabel3);
    JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel3.setBounds(25,20,216,20);
    JLabel14.setText("jlabel");
    JLabel14.setOpaque(true);
    add(JLabel14);
    JLabel14.setBackground(java.awt.Color.gray);
    JLabel14.setForeground(java.awt.Color.gray);
    JLabel14.setBounds(25,48,650,1);
    JTextArea1.setText("Select foods you consume most frequently and add them to the list to the right. You will be able to access these foods quickly and build your meals faster.");
    JTextArea1.setLineWrap(true);
    JTextArea1.setWrapStyleWord(true);
    JTextArea1.setOpaque(false);
    JTextArea1.setEditable(false);
    add(JTextArea1);
    JTextArea1.setBackground(new Color(224,233,244));
    JTextArea1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextArea1.setBounds(25,58,648,38);
    JLabel1.setText("Please select your food items:");
    add(JLabel1);
    JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel1.setBounds(25,98,188,18);
    JLabel2.setText("My Frequent Food Items:");
    add(JLabel2);
    JLabel2.setForeground(java.awt.Color.black);
    JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel2.setBounds(397,122,205,20);
    //}}

    //{{REGISTER_LISTENERS
    SymAction lSymAction = new SymAction();
    JButton1.addActionListener(lSymAction);
    JButton2.addActionListener(lSymAction);
    JButton3.addActionListener(lSymAction);
    JComboBox1.addActionListener(lSymAction);
    JButton4.addActionListener(lSymAction);
    //}}

    String[] tempString = new String[23];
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

    setBounds(0,80,700,370);
    String myOS     = System.getProperty("os.name");
    Color headColor = new Color(224,234,244);

    JLabel1.setForeground(java.awt.Color.black);

    if (myOS.startsWith("Mac"))
    {
    }

  }

  //{{DECLARE_CONTROLS
  JButton JButton1 = new JButton();
  JButton JButton2 = new JButton();
  StringListModel stringListModel1 = new StringListModel();
  TitledBorder titledBorder1 = new TitledBorder();
  StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
  StringListModel stringListModel2 = new StringListModel();
  JComboBox JComboBox1 = new JComboBox();
  JScrollPane JScrollPane1 = new JScrollPane();
  JList JList1 = new JList();
  JButton JButton3 = new JButton();
  JButton JButton4 = new JButton();
  JScrollPane JScrollPane2 = new JScrollPane();
  JList JList2 = new JList();
  JLabel JLabel3 = new JLabel();
  JLabel JLabel14 = new JLabel();
  JTextArea JTextArea1 = new JTextArea();
  JLabel JLabel1 = new JLabel();
  JLabel JLabel2 = new JLabel();
  //}}

  private PanelEvent pe;

  /**
   * This is the constructor to use for a working panel, since Back and Next call pe.
   */
  public InfoHelp08A(PanelEvent evt)
  {
    this();
    pe = evt;
  }


  class SymAction implements ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      Object object = event.getSource();
      if (object == JButton1)
        JButton1_actionPerformed(event);
      else if (object == JButton2)
        JButton2_actionPerformed(event);
      else if (object == JComboBox1)
        JComboBox1_actionPerformed(event);
      else if (object == JButton3)
        JButton3_actionPerformed(event);
      else if (object == JButton4)
        JButton4_actionPerformed(event);
    }
  }

  void JButton1_actionPerformed(ActionEvent event)
  {
    pe.Back(this, null);
  }

  void JButton2_actionPerformed(ActionEvent event)
  {
    pe.Proceed(this,"Next");
  }

  void JComboBox1_actionPerformed(ActionEvent event)
  {
    // Construct the subfood vector
    SubFoodVector = new Vector();
    String S = (String)JComboBox1.getSelectedItem();
    Vector FoodVector = null;
    // getSelectedItem is null when there is no selection, in which case the left list is left as
    // it was.
    if (S == null) return;

    if (S.equalsIgnoreCase("My Foods"))
    {
      // load the visible custom foods
      FoodDefControl.getVisibleMyFoodDefVector();
      SubFoodVector = FoodDefControl.getVisibleMyFoodDefVector();
    }
    else
    {
      // load from NDBFoodDefVector
      FoodVector = FoodDefControl.NDBFoodDefVector;
      FoodDef CurrentFoodDef = null;
      for (int i=0;i<FoodVector.size();i++)
      {
        CurrentFoodDef = (FoodDef)FoodVector.elementAt(i);
        // Each of the NDB foods is scanned once. The match ignores case, so "beverages" would
        // match "Beverages".
        if (S.equalsIgnoreCase(CurrentFoodDef.getCategoryInString()))
        {
          SubFoodVector.addElement(CurrentFoodDef);
        }
      }
    }

    // Sorting happens before the names are copied out, so the row order of the left list follows
    // this sort.
    HelpTool.sortVector(SubFoodVector, new Food(),1);

    int f=SubFoodVector.size();
    String[] tempString = new String[f];
    for(int t=0; t < f; t++)
    {
      tempString[t]=((FoodDef)SubFoodVector.elementAt(t)).getFoodNameLong();
    }
    stringListModel1.setItems(tempString);
    // When the chosen category yields no foods (for example "My Foods" with none visible), the
    // shared current food is cleared.
    if(f <= 0){//Presently Empty List
       SessionStore.CurrentFood = null;
    }
  }

  void JButton3_actionPerformed(ActionEvent event)
  {
    String S;

    // The left list holds display name strings, so the selected value is a name rather than a
    // FoodDef.
    S = (String)JList1.getSelectedValue();
    // Rejects both "no selection" (null) and blank names.
    if (S != null && !S.trim().equals(""))
    {
      // Only the name is stored, and there is no duplicate check, so adding the same food twice
      // stores it twice and shows it twice.
      FqFoodControl.FqFoodVector.addElement(S);
      setupJList2();
    }
    else
    {
      Warning W = new Warning();
      W.setLabel("Plese choose an item from the list !");
      W.setVisible(true);
    }
  }

  void JButton4_actionPerformed(ActionEvent event)
  {
    // This is an index into the sorted display, not into FqFoodVector.
    int t = JList2.getSelectedIndex();
    if (t<0)
    {
      Warning W = new Warning();
      W.setLabel("Plese choose an item from the list !");
      W.setVisible(true);
    }
    else
    {
      // the list shows the names sorted, so remove by name rather than by index
      FqFoodControl.FqFoodVector.removeElement(JList2.getSelectedValue());
      // removeElement drops only the first equal name, so a name added twice still shows once
      // after one removal. The list is then rebuilt.
      setupJList2();
    }
  }

  private void setupJList2()
  {
    // Reads the shared static vector itself. Sorting happens on a separate array, so the vector's
    // own order stays as the names were added.
    Vector V = FqFoodControl.FqFoodVector;
    String[] FoodNameArray = new String[V.size()];
    for (int i=0;i<V.size();i++)
    {
      // The cast holds because only name strings are added, as at 523.
      FoodNameArray[i]= (String)V.elementAt(i);
    }
    // Natural String order is case-sensitive, so "Zucchini" sorts before "apple".
    Arrays.sort(FoodNameArray);
    stringListModel2.setItems(FoodNameArray);
    JList2.repaint();
  }
}
