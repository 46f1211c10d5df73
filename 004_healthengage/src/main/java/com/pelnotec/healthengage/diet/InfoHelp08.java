/*
 * Shows the user's visible custom food definitions in a list and lets them add a new one, edit one
 * or hide one. init fills the list model from FoodDefControl's visible vector in order, so a list
 * row's index equals that food's index in the vector. The Edit and Delete handlers rely on this:
 * they fetch the vector again and use the selected row as the index. Add and Edit set SessionStore
 * fields before calling Proceed on the PanelEvent, so the next panel can read them: the
 * new-or-edit flag, caller index 1 and, for Edit, the chosen food. Delete marks the food not
 * visible and calls init, which drops it from the list.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.icons.ImageIcon;
import com.lanretro.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

import org.apache.log4j.Logger;

import symantec.itools.net.RelativeURL;

public class InfoHelp08 extends JPanel {

  private static Logger logger = Logger.getLogger(InfoHelp08.class);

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

  private PanelEvent pe;

  /**
   * Places the widgets at fixed pixel positions, since the layout manager is null, and wires the
   * Back, Next, Add New, Edit and Delete buttons to their handler methods.
   */
  private void jbInit() throws Exception {
    setLayout(null);
    setBackground(new Color(224, 233, 244));
    setFont(new Font("SansSerif", Font.BOLD, 11));
    setSize(700, 370);
    JLabel1.setText("Your Custom Defined Foods:");
    JButton5.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          JButton5_actionPerformed(e);
        }
      });

    JButton3.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          JButton3_actionPerformed(e);
        }
      });
    JButton4.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          JButton4_actionPerformed(e);
        }
      });
    JButton2.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          JButton2_actionPerformed(e);
        }
      });
    JButton1.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          JButton1_actionPerformed(e);
        }
      });
    add(JLabel1);
    JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel1.setBounds(25, 20, 216, 20);
    JButton1.setText("Back");
    JButton1.setActionCommand("Back");
    add(JButton1);
    JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton1.setBounds(18, 338, 60, 20);
    JButton2.setText("Next");
    JButton2.setActionCommand("Next");
    add(JButton2);
    JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton2.setBounds(622, 338, 60, 20);
    JButton5.setText("Add New");
    JButton5.setActionCommand("Add New");
    add(JButton5);
    JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton5.setBounds(500, 160, 100, 20);
    JButton3.setText("Edit");
    JButton3.setActionCommand("Edit");
    add(JButton3);
    JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton3.setBounds(500, 192, 100, 20);
    JScrollPane1.setAutoscrolls(true);
    JScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPane1.setOpaque(true);
    add(JScrollPane1);
    JScrollPane1.setBounds(265, 105, 215, 200);
    // The list shows stringListModel1, which stays empty until init fills it.
    JList1.setModel(stringListModel1);
    JScrollPane1.getViewport().add(JList1);
    JList1.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JList1.setBounds(0, 0, 195, 196);
    JButton4.setText("Delete");
    JButton4.setActionCommand("Delete");
    add(JButton4);
    JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton4.setBounds(500, 224, 100, 20);
    add(JLabel2);
    JLabel2.setBounds(22, 98, 206, 224);

    // If the image URL is malformed, the error is ignored and construction carries on.
    try {
      imageIcon1.setImageLocation(RelativeURL.getURL("Images/FoodApple.gif"));
    } catch (MalformedURLException error) {
    }

    JTextArea5.setText(
      "Click \"Add New\" to add a new food or recipe to your food database. You can always come back and make any changes from this screen.");
    JTextArea5.setLineWrap(true);
    JTextArea5.setWrapStyleWord(true);
    JTextArea5.setOpaque(false);
    JTextArea5.setEditable(false);
    add(JTextArea5);
    JTextArea5.setBackground(new Color(224, 233, 244));
    JTextArea5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextArea5.setBounds(25, 58, 648, 38);
    JLabel14.setText("jlabel");
    JLabel14.setOpaque(true);
    add(JLabel14);
    JLabel14.setBackground(Color.gray);
    JLabel14.setForeground(Color.gray);
    JLabel14.setBounds(25, 48, 650, 1);
    JLabel2.setIcon(imageIcon1);
    // Overrides the earlier setSize: the panel is 700 by 370 and sits 80 pixels down inside its
    // parent.
    setBounds(0, 80, 700, 370);
    String osName = System.getProperty("os.name");
    Color saveColor = new Color(224, 234, 244);
    JLabel1.setForeground(Color.black);
    if (osName.startsWith("Mac")) {
    }
  }

  /**
   * Rebuilds the list from FoodDefControl's visible custom foods, one row per food in the vector's
   * order, so row i names element i. Call it before the panel is shown and after any change to
   * visibility.
   */
  public void init() {

    logger.debug("\nInfoHelp08 init() start ==============================");

    FoodDefControl.getVisibleMyFoodDefVector();
    Vector FoodList = FoodDefControl.getVisibleMyFoodDefVector();
    String[] tempString = new String[FoodList.size()];
    for (int i = 0; i < FoodList.size(); i++) {
      FoodDef tempFoodDef = (FoodDef) FoodList.elementAt(i);
      tempString[i] = tempFoodDef.getFoodNameLong();
    }
    stringListModel1.setItems(tempString);
    // Clears the selection, so Edit and Delete show a warning until the user picks a row again.
    JList1.setSelectedIndex(-1);

    logger.debug("InfoHelp08 init() end =====================================\n");
  }

  /**
   * Builds the widgets only. An exception from jbInit is printed and may leave the panel partly
   * built, and the list stays empty until init runs.
   */
  public InfoHelp08() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Keeps the given PanelEvent for the button handlers, which call Back or Proceed on it. With the
   * no-argument constructor this field stays null.
   */
  public InfoHelp08(PanelEvent evt) {
    this();
    pe = evt;
  }

  void JButton1_actionPerformed(ActionEvent event) {
    pe.Back(this, null);
  }

  void JButton2_actionPerformed(ActionEvent event) {
    pe.Proceed(this, "Next");
  }

  /**
   * Records in SessionStore that the next food panel creates a new food, with caller index 1,
   * before proceeding with "Add".
   */
  void JButton5_actionPerformed(ActionEvent event) {
    SessionStore.IsNewFoodDef = true;
    SessionStore.FoodPanelCallerIndex = 1;
    pe.Proceed(this, "Add");
  }

  /**
   * Fetches the visible vector again and takes the element at the selected row. This matches only
   * while the vector's order is unchanged since init: selecting the third row, for example, picks
   * element 2.
   */
  void JButton3_actionPerformed(ActionEvent event) {
    Warning W = new Warning();
    int t = JList1.getSelectedIndex();
    if (t < 0) {
      W.setLabel("No item selected!");
      W.setVisible(true);
      return;
    }
    SessionStore.CurrentMyFoodDef =
      (FoodDef) FoodDefControl.getVisibleMyFoodDefVector().elementAt(t);
    SessionStore.IsNewFoodDef = false; //False==-->Edit
    SessionStore.FoodPanelCallerIndex = 1;
    pe.Proceed(this, "Edit");
  }

  /**
   * With no row selected, shows a warning and stops. Otherwise it picks the food at the selected
   * row of the visible vector, using the same row-to-element mapping as Edit.
   */
  void JButton4_actionPerformed(ActionEvent event) {
        Warning W = new Warning();
        int t = JList1.getSelectedIndex();
        if (t < 0) {
            W.setLabel("No item selected!");
            W.setVisible(true);
            return;
        }

        FoodDef SelectedFoodDef =
            (FoodDef) FoodDefControl.getVisibleMyFoodDefVector().elementAt(t);
        // deleting only hides the food; the list is rebuilt from the visible ones
        SelectedFoodDef.setVisible(false);
        FoodDefControl.getVisibleMyFoodDefVector();
        // Refills the list, so the hidden food drops out and the selection resets.
        init();
    }
}
