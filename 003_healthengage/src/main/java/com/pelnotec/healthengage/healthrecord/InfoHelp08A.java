/*
 * Lets the user build a list of frequent foods by moving items from a category list into a shared
 * list. Picking a category in the combo box fills SubFoodDefVector, sorts it and shows its long
 * names in the left list, so left-list row i is always SubFoodDefVector element i. ">>" appends a
 * new FqFood for the selected food to the static FqFoodControl.FqFoodVector, and "<<" removes one
 * from it. After each change, the right list is rebuilt from that shared vector, showing only
 * entries that resolve to a FoodDef. Back and Next go through the PanelEvent target.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.Food;
import com.pelnotec.healthengage.comm.FoodCategoryDef;
import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.FqFood;
import com.pelnotec.healthengage.comm.FqFoodControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class InfoHelp08A extends JPanel
{
 /**
  * Foods of the selected category, in display order. JButton3 indexes into it by left-list row, so
  * it must change only together with JList1's model.
  */
 private Vector SubFoodDefVector;
 JButton JButton1 = new JButton();
 JButton JButton2 = new JButton();
 TitledBorder titledBorder1 = new TitledBorder();
 /**
  * JList2 starts on this model, but setupJList2 replaces it with a new DefaultListModel each time
  * it runs.
  */
 StringListModel stringListModel2 = new StringListModel();
 JLabel JLabel1 = new JLabel();
 JComboBox JComboBox1 = new JComboBox();
 JScrollPane JScrollPane1 = new JScrollPane();
 JList JList1 = new JList();
 JButton JButton3 = new JButton();
 JButton JButton4 = new JButton();
 JLabel JLabel2 = new JLabel();
 JScrollPane JScrollPane2 = new JScrollPane();
 JList JList2 = new JList();
 JLabel JLabel3 = new JLabel();
 JLabel JLabel14 = new JLabel();

        JTextArea JTextArea1 = new JTextArea();

 /**
  * Registers the listeners before the combo box gets any items. This is needed because
  * setupJComboBox1 runs after this method and adds the items.
  */
 private void jbInit() throws Exception
 {
  this.setLayout(null);
  this.setBackground(new Color(224, 233, 244));
  this.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
  this.setSize(700, 370);
  JButton1.setText("Back");
  JButton1.addActionListener(new java.awt.event.ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    JButton1_actionPerformed(e);
   }
  }
  );
  JButton1.setActionCommand("Back");
  JComboBox1.addActionListener(new java.awt.event.ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    JComboBox1_actionPerformed(e);
   }
  }
  );
  JButton3.addActionListener(new java.awt.event.ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    JButton3_actionPerformed(e);
   }
  }
  );
  JButton4.addActionListener(new java.awt.event.ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    JButton4_actionPerformed(e);
   }
  }
  );
  JButton2.addActionListener(new java.awt.event.ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    JButton2_actionPerformed(e);
   }
  }
  );
  this.add(JButton1);
  JButton1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
  JButton1.setBounds(16, 338, 60, 20);
  JButton2.setText("Next");
  JButton2.setActionCommand("Next");
  this.add(JButton2);
  JButton2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
  JButton2.setBounds(622, 338, 60, 20);
  titledBorder1.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
  titledBorder1.setTitle(" List of Your Frequent Food Items ");
  titledBorder1.setTitleColor(Color.black);
  JLabel1.setText("Please select your food items:");
  this.add(JLabel1);
  JLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
  JLabel1.setBounds(25, 98, 188, 18);
  this.add(JComboBox1);
  JComboBox1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
  JComboBox1.setBounds(25, 120, 281, 23);
  JScrollPane1.setAutoscrolls(true);
  JScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
  JScrollPane1.setOpaque(true);
  this.add(JScrollPane1);
  JScrollPane1.setBounds(25, 152, 281, 170);
  JScrollPane1.getViewport().add(JList1);
  JList1.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
  JList1.setBounds(0, 0, 261, 166);
  JButton3.setText(">>");
  JButton3.setActionCommand(">>");
  this.add(JButton3);
  JButton3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
  JButton3.setBounds(321, 204, 60, 18);
  JButton4.setText("<<");
  JButton4.setActionCommand("<<");
  this.add(JButton4);
  JButton4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
  JButton4.setBounds(321, 240, 60, 18);
  JLabel2.setText("My Frequent Food Items:");
  this.add(JLabel2);
  JLabel2.setForeground(Color.black);
  JLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
  JLabel2.setBounds(397, 122, 205, 20);
  JScrollPane2.setAutoscrolls(true);
  JScrollPane2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
  JScrollPane2.setOpaque(true);
  this.add(JScrollPane2);
  JScrollPane2.setBounds(397, 152, 281, 170);
  JList2.setModel(stringListModel2);
  JScrollPane2.getViewport().add(JList2);
  JList2.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
  JList2.setBounds(0, 0, 261, 166);
  JLabel3.setText("Your Frequent Foods:");
  this.add(JLabel3);
  JLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
  JLabel3.setBounds(25, 20, 216, 20);
  JLabel14.setText("jlabel");
  JLabel14.setOpaque(true);
  this.add(JLabel14);
  JLabel14.setBackground(Color.gray);
  JLabel14.setForeground(Color.gray);
  JLabel14.setBounds(25, 48, 650, 1);
  JTextArea1.setText("Select foods you consume most frequently and add them to the list to the right. You will be able to access these foods quickly and build your meals faster.");
  JTextArea1.setLineWrap(true);
  JTextArea1.setWrapStyleWord(true);
  JTextArea1.setOpaque(false);
  JTextArea1.setEditable(false);
  this.add(JTextArea1);
  JTextArea1.setBackground(new Color(224, 233, 244));
  JTextArea1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
  JTextArea1.setBounds(25, 58, 648, 38);
  this.setBounds(0, 80, 700, 370);
  String osName = System.getProperty("os.name");
  Color c = new Color(224, 234, 244);
  JLabel1.setForeground(Color.black);
  if (osName.startsWith("Mac"))
  {
  }
 }

 /**
  * Selects the first category so the left list shows it, then refreshes the right list from the
  * shared frequent-food vector.
  */
 public void init()
 {
  System.out.println("\nInfoHelp08A.init()>>>>>>>>>>>>>>>>>>>>>>>>>>");
  JComboBox1.setSelectedIndex(0);
  setupJList2();
  System.out.println("\nInfoHelp08A.init()<<<<<<<<<<<<<<<<<<<<<<<<<<");
 }

 public InfoHelp08A()
 {
  try
  {
   this.jbInit();
  }
  catch (Exception e)
  {
   e.printStackTrace();
  }
  // Runs after jbInit, so the combo box listener is already registered. In Swing, adding the first
  // item to an empty JComboBox selects it and fires an action event, which fills the left list
  // with the first sorted category while the panel is still being built.
  setupJComboBox1();
 }

 public InfoHelp08A(PanelEvent evt)
 {
  this();
  this.pe = evt;
 }
 private PanelEvent pe;
 private void setupJComboBox1()
 {
  Collection Collect = FoodCategoryDef.FoodCategoryProp.values();
  Iterator IT = Collect.iterator();
  // The array is sized to hold every category value except exactly one "My Foods". Any other count
  // would leave the slots filled incorrectly.
  String[] A = new String[FoodCategoryDef.FoodCategoryProp.size()-1];

  int i = 0;
  while(IT.hasNext())
  {
   String name = (String)IT.next();
       // "My Foods" gets no slot, so A holds the other categories only.
       if (name.equals("My Foods"))
   {
   }
   else
     {
      A[i] = name;
      i++;
     }
  }
  // Sorts the other categories alphabetically and then appends "My Foods" as the last entry in the
  // combo box.
  Arrays.sort(A);
  for (int j = 0; j < A.length; j++)
  {
   this.JComboBox1.addItem(A[j]);
  }

  JComboBox1.addItem("My Foods");
 }

 void JButton1_actionPerformed(ActionEvent event)
 {
  pe.Back(this, null);
 }

 void JButton2_actionPerformed(ActionEvent event)
 {
  pe.Proceed(this, "Next");
 }

 void JComboBox1_actionPerformed(ActionEvent event)
 {
  String S = (String)JComboBox1.getSelectedItem();
  // The selected item is null when the combo box has no selection. In that case the current left
  // list is left as it was.
  if (S == null)
  {
   return;
  }

  SubFoodDefVector = new Vector();
  if (S.equalsIgnoreCase("My Foods"))
  {
   // Uses the visible my-food vector itself rather than a filtered copy, so the sort below acts on
   // the object that FoodDefControl returns.
   SubFoodDefVector = FoodDefControl.getVisibleMyFoodDefVector();
  }

  else
  {
   // Keeps each NDB food whose category string matches the selected name, ignoring case. For
   // example, choosing "Fruits" keeps every FoodDef whose getCategoryInString() equals "fruits" in
   // any letter case.
   Vector V = FoodDefControl.NDBFoodDefVector;
   FoodDef CurrentFoodDef = null;
   for (int i = 0; i < V.size(); i++)
   {
    CurrentFoodDef = (FoodDef)V.elementAt(i);
    if (S.equalsIgnoreCase(CurrentFoodDef.getCategoryInString()))
    {
     SubFoodDefVector.addElement(CurrentFoodDef);
    }
   }
  }
  // The sort must come before setupJList1 so that the displayed rows and SubFoodDefVector share
  // one order.
  HelpTool.sortVector(SubFoodDefVector, new Food(), 1);
  setupJList1();
 }

 private void setupJList1()
 {
  if (SubFoodDefVector == null)
  {
   return;
  }
  // Builds a new model with one long name per food, in vector order. Setting it on JList1 also
  // drops the previous selection.
  int f = SubFoodDefVector.size();
  DefaultListModel listModel = new DefaultListModel();
  String FoodNameLong = null;

  for (int t = 0; t < f; t++)
  {
   FoodNameLong = ((FoodDef)SubFoodDefVector.elementAt(t)).getFoodNameLong();
   listModel.addElement(FoodNameLong);
  }
  JList1.setModel(listModel);
 }

 void JButton3_actionPerformed(ActionEvent event)
 {
  Warning W = new Warning();
  // With no selection, this returns silently without showing the Warning.
  int t = this.JList1.getSelectedIndex();
  if (t < 0)
  {
   return;
  }
  // Row t of JList1 is element t of SubFoodDefVector, because setupJList1 added one row per
  // element in order.
  FoodDef CurrentFoodDef = (FoodDef)SubFoodDefVector.elementAt(t);
  if (CurrentFoodDef == null)
  {
   W.setLabel("No food item selected !");
   W.setVisible(true);
   return;
  }
  FqFood FF = new FqFood();

  FF.setCategoryID(CurrentFoodDef.getCategory());

  // For category 99, the new FqFood is keyed by the food's MyFood_ID. For any other category it is
  // keyed by NDB_ID.
  if (CurrentFoodDef.getCategory() == 99)
  {
   FF.setMyFood_ID(CurrentFoodDef.getMyFood_ID());
  }
  else
  {
   FF.setNDB_ID(CurrentFoodDef.getNDB_ID());
  }

  // Appends the food without checking whether it is already in the vector, so moving the same food
  // twice creates two entries.
  FqFoodControl.FqFoodVector.addElement(FF);
  setupJList2();
 }

 void JButton4_actionPerformed(ActionEvent event)
 {
  int t = this.JList2.getSelectedIndex();
  if (t < 0)
  {
   Warning W = new Warning();
   W.setLabel("Plese choose an item from the list !");
   W.setVisible(true);
   return;
  }
  // Removes by list row. setupJList2 skips entries that resolve to no FoodDef, so row t is the
  // t-th entry that does.
  int row = t;
  // Finds the vector index of the row-th entry that has a FoodDef. For example, take entries [A, B
  // with no FoodDef, C] and selected row 1. At t=0, A drops row to 0. At t=1, B is skipped without
  // decrementing. At t=2, C matches row 0, so index 2 is removed.
  for (t = 0; t < FqFoodControl.FqFoodVector.size(); t++)
  {
   if (((FqFood) FqFoodControl.FqFoodVector.elementAt(t)).getFoodDef() != null && row-- == 0)
    break;
  }
  FqFoodControl.FqFoodVector.removeElementAt(t);
  setupJList2();
 }

 private void setupJList2()
 {
  Vector V = FqFoodControl.FqFoodVector;
  System.out.println("\nFqFoodVector.size=" + V.size());
  DefaultListModel listModel = new DefaultListModel();
  FoodDef FD = null;
  String FoodNameLong = null;
  for (int t = 0; t < V.size(); t++)
  {
   // Entries whose getFoodDef() returns null get no row, so list rows and vector indexes can
   // differ. This is why JButton4 has to map a row back to a vector index.
   FD = ( (FqFood) V.elementAt(t)).getFoodDef();
   if (FD != null)
   {
    FoodNameLong = FD.getFoodNameLong();
    listModel.addElement(FoodNameLong);
   }
  }
  this.JList2.setModel(listModel);
 }

}
