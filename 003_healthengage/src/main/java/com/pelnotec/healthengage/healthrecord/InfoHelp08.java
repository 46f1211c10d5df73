/*
 * Shows the user's custom foods in a list and lets them add, edit or delete entries or move back
 * and forward between screens. The list is empty until init() fills it with the long names from
 * FoodDefControl's visible my-food vector. Each list row keeps the index of its entry in that
 * vector, and the Edit and Delete handlers rely on this when they fetch the vector again and index
 * it by the selected row. Add and Edit set SessionStore fields before handing control to the
 * PanelEvent target, so the next panel can tell which food to open and which screen it came from.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.lanretro.itools.javax.swing.icons.ImageIcon;
import com.lanretro.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.net.MalformedURLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import symantec.itools.net.RelativeURL;

public class InfoHelp08 extends JPanel {
    JLabel JLabel1 = new JLabel();
    JButton JButton1 = new JButton();
    JButton JButton2 = new JButton();
    JButton JButton5 = new JButton();
    StringListModel stringListModel1 = new StringListModel();
    JButton JButton3 = new JButton();
    JScrollPane JScrollPane1 = new JScrollPane();
    JList JList1 = new JList();
    JButton JButton4 = new JButton();
    JLabel JLabel2 = new JLabel();
    ImageIcon imageIcon1 = new ImageIcon();
        JTextArea JTextArea5 = new JTextArea();
        JLabel JLabel14 = new JLabel();
    /**
     * Target for Back and Proceed calls. Only the PanelEvent constructor sets it, so a panel built
     * with the no-argument constructor has no target for its button handlers.
     */
    private PanelEvent pe;

    /**
     * Uses absolute positioning (null layout), so every component needs the explicit bounds set
     * below or it will not appear.
     */
    private void jbInit() throws Exception {
        this.setLayout(null);
            this.setBackground(new Color(224, 233, 244));
            this.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
            this.setSize(700, 370);
        JLabel1.setText("Your Custom Defined Foods:");
        JButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JButton5_actionPerformed(e);
            }
        });
        JButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JButton3_actionPerformed(e);
            }
        });
        JButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JButton4_actionPerformed(e);
            }
        });
        JButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JButton2_actionPerformed(e);
            }
        });
        JButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JButton1_actionPerformed(e);
            }
        });
            this.add(JLabel1);
            JLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
            JLabel1.setBounds(25, 20, 216, 20);
        JButton1.setText("Back");
        JButton1.setActionCommand("Back");
            this.add(JButton1);
            JButton1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
            JButton1.setBounds(18, 338, 60, 20);
        JButton2.setText("Next");
        JButton2.setActionCommand("Next");
            this.add(JButton2);
            JButton2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
            JButton2.setBounds(622, 338, 60, 20);
        JButton5.setText("Add New");
        JButton5.setActionCommand("Add New");
            this.add(JButton5);
            JButton5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
            JButton5.setBounds(500, 160, 100, 20);
        JButton3.setText("Edit");
        JButton3.setActionCommand("Edit");
            this.add(JButton3);
            JButton3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
            JButton3.setBounds(500, 192, 100, 20);
        JScrollPane1.setAutoscrolls(true);
        JScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPane1.setOpaque(true);
            this.add(JScrollPane1);
            JScrollPane1.setBounds(265, 105, 215, 200);
        // JList1 is backed by stringListModel1, so init() changes what the list shows by replacing
        // that model's items.
        JList1.setModel(stringListModel1);
            JScrollPane1.getViewport().add(JList1);
            JList1.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
            JList1.setBounds(0, 0, 195, 196);
        JButton4.setText("Delete");
        JButton4.setActionCommand("Delete");
            this.add(JButton4);
            JButton4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
            JButton4.setBounds(500, 224, 100, 20);
            this.add(JLabel2);
            JLabel2.setBounds(22, 98, 206, 224);

 // If the URL is malformed, the exception is ignored and JLabel2 just shows no picture.
 try {
  imageIcon1.setImageLocation(RelativeURL.getURL("Images/FoodApple.gif"));
 } catch (MalformedURLException error) {
 }
            JTextArea5.setText("Click \"Add New\" to add a new food or recipe to your food database. You can always come back and make any changes from this screen.");
            JTextArea5.setLineWrap(true);
            JTextArea5.setWrapStyleWord(true);
            JTextArea5.setOpaque(false);
            JTextArea5.setEditable(false);
            this.add(JTextArea5);
            JTextArea5.setBackground(new Color(224, 233, 244));
            JTextArea5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
            JTextArea5.setBounds(25, 58, 648, 38);
            JLabel14.setText("jlabel");
            JLabel14.setOpaque(true);
            this.add(JLabel14);
            JLabel14.setBackground(Color.gray);
            JLabel14.setForeground(Color.gray);
            JLabel14.setBounds(25, 48, 650, 1);
            JLabel2.setIcon(imageIcon1);
  // Puts the panel at y = 80 in its parent and keeps the 700 x 370 size set above.
  this.setBounds(0, 80, 700, 370);

  String osName = System.getProperty("os.name");
  Color c = new Color(224, 234, 244);
  JLabel1.setForeground(Color.black);
  if (osName.startsWith("Mac")) {
  }

 }

 /**
  * Rebuilds the list from the current visible my-food vector. It has to run each time the panel is
  * shown and after a delete, because the list keeps no link to the food objects.
  */
 public void init()
 {
  System.out.println("\nInfoHelp08 init() start ==============================");
  FoodDefControl.getVisibleMyFoodDefVector();
  Vector FoodList = FoodDefControl.getVisibleMyFoodDefVector();
  // The array has one slot per vector element and keeps the same order. For example, vector index
  // 2 becomes list row 2, which is the row Edit and Delete will look up.
  String[] tempString = new String[FoodList.size()];
  for (int i=0; i<FoodList.size(); i++)
  {
   FoodDef tempFoodDef = (FoodDef)FoodList.elementAt(i);
   tempString[i] = tempFoodDef.getFoodNameLong();
  }
  stringListModel1.setItems(tempString);
  // Clears any selection, so Edit and Delete show the warning until the user picks a row again.
  JList1.setSelectedIndex(-1);
  System.out.println("InfoHelp08 init() end =====================================\n");
 }

 /**
  * Any exception from building the layout is printed and swallowed, so the panel is still created,
  * possibly with only some of its components in place.
  */
 public InfoHelp08() {
  try {
   jbInit();
  }
  catch (Exception e) {
   e.printStackTrace();
  }
 }

 public InfoHelp08(PanelEvent evt) {
  this();
  pe = evt;
 }

 void JButton1_actionPerformed(ActionEvent event) {
   pe.Back(this,null);
 }

 void JButton2_actionPerformed(ActionEvent event) {
   pe.Proceed(this,"Next");
 }

 void JButton5_actionPerformed(ActionEvent event) {
  // Marks the next food screen as creating a new food and records this panel as the caller before
  // moving on with "Add".
  SessionStore.IsNewFoodDef = true;
  SessionStore.FoodPanelCallerIndex = 1;
  pe.Proceed(this,"Add");
 }

 void JButton3_actionPerformed(ActionEvent event) {
  com.pelnotec.healthengage.util.Warning W=new com.pelnotec.healthengage.util.Warning();
  // A row index of -1 means nothing is selected. The Warning is created up front but only shown in
  // that case.
  int t = JList1.getSelectedIndex();
  if (t< 0)
  {
   W.setLabel("No item selected!");
   W.setVisible(true);
   return;
  }
  // Takes the food at the selected row from a fresh copy of the visible vector. This matches only
  // while that vector has the same order it had when init() last filled the list.
  SessionStore.CurrentMyFoodDef = (FoodDef)FoodDefControl.getVisibleMyFoodDefVector().elementAt(t);
  SessionStore.IsNewFoodDef = false;    // new FoodDef or Edit old FoodDef
  SessionStore.FoodPanelCallerIndex = 1;    // the main menu panel (INFO)
  pe.Proceed(this,"Edit");
 }

 void JButton4_actionPerformed(ActionEvent event) {
  com.pelnotec.healthengage.util.Warning W=new com.pelnotec.healthengage.util.Warning();
  int t = JList1.getSelectedIndex();
  if (t< 0)
  {
   W.setLabel("No item selected!");
   W.setVisible(true);
   return;
  }
  FoodDef SelectedFoodDef = (FoodDef)FoodDefControl.getVisibleMyFoodDefVector().elementAt(t);
  // Deleting hides the food by marking it not visible, not by removing it from any vector. The
  // list is then rebuilt from the visible vector.
  SelectedFoodDef.setVisible(false);
  FoodDefControl.getVisibleMyFoodDefVector();
  // Rebuilding also clears the selection, so the deleted row cannot stay selected.
  init();
 }
}
