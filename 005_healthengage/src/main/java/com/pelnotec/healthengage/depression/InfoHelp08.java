/*
 * Shows the user's visible custom foods in a list, with Back/Next navigation and Add New, Edit and
 * Delete actions. init() fills the list from FoodDefControl.getVisibleMyFoodDefVector(). Edit and
 * Delete use the selected row index to index back into that same vector, so row order and vector
 * order must stay in step. Add New and Edit set the shared SessionStore fields before asking the
 * PanelEvent to proceed, so the next panel can read them. Navigation needs the constructor that
 * takes a PanelEvent, because the no-argument one leaves pe unset.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.Food;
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

import symantec.itools.net.RelativeURL;

public class InfoHelp08 extends JPanel
{
  /**
   * Fills the list with the names of the visible custom foods
   */
  public void init()
  {
    System.out.println("\nInfoHelp08 init() start ==============================");
    FoodDefControl.getVisibleMyFoodDefVector();
    // The order of this vector sets the row order of the list, and Edit and Delete depend on that
    // when they map a row index back to a food.
    Vector FoodList = FoodDefControl.getVisibleMyFoodDefVector();
    // The array is sized to the vector, so an empty vector gives an empty list rather than an
    // error.
    String[] tempString = new String[FoodList.size()];
    for(int i =0; i < FoodList.size(); i++)
    {
      FoodDef tempFoodDef = (FoodDef)FoodList.elementAt(i);
      tempString[i] = tempFoodDef.getFoodNameLong();
    }
    stringListModel1.setItems(tempString);
    // Clears the selection after every refill, so pressing Edit or Delete without choosing again
    // shows the warning instead of acting on whichever food now sits at the old index.
    JList1.setSelectedIndex(-1);
  }

  public InfoHelp08()
  {
    //{{INIT_CONTROLS
    setLayout(null);
    // Same colour as the non-opaque text area's background, so the wrapped text blends into the
    // panel.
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
    JButton5.setText("Add New");
    JButton5.setActionCommand("Add New");
    add(JButton5);
    JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton5.setBounds(500,160,100,20);
    JButton3.setText("Edit");
    JButton3.setActionCommand("Edit");
    add(JButton3);
    JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton3.setBounds(500,192,100,20);
    JScrollPane1.setAutoscrolls(true);
    JScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPane1.setOpaque(true);
    add(JScrollPane1);
    JScrollPane1.setBounds(265,105,200,200);
    JList1.setModel(stringListModel1);
    JScrollPane1.getViewport().add(JList1);
    JList1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JList1.setBounds(0,0,180,196);
    JButton4.setText("Delete");
    JButton4.setActionCommand("Delete");
    add(JButton4);
    JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton4.setBounds(500,224,99,19);
    add(JLabel2);
    JLabel2.setBounds(22,98,206,224);
    try
    {
      // If the URL is malformed the catch does nothing, so JLabel2 still gets the icon but with no
      // image location set.
      imageIcon1.setImageLocation(RelativeURL.getURL("Images/FoodApple.gif"));
    }
    catch (MalformedURLException error)
    {
    }
    JLabel1.setText("Your Custom Defined Foods:");
    add(JLabel1);
    JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel1.setBounds(25,20,216,20);
    JLabel14.setText("jlabel");
    JLabel14.setOpaque(true);
    add(JLabel14);
    JLabel14.setBackground(java.awt.Color.gray);
    JLabel14.setForeground(java.awt.Color.gray);
    // A 1-pixel-high gray opaque label serves as a horizontal rule under the heading.
    JLabel14.setBounds(25,48,650,1);
    JTextArea5.setText("Click \"Add New\" to add a new food or recipe to your food database. You can always come back and make any changes from this screen.");
    JTextArea5.setLineWrap(true);
    JTextArea5.setWrapStyleWord(true);
    JTextArea5.setOpaque(false);
    JTextArea5.setEditable(false);
    add(JTextArea5);
    JTextArea5.setBackground(new Color(224,233,244));
    JTextArea5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextArea5.setBounds(25,58,648,38);
    //}}

    //{{REGISTER_LISTENERS
    JLabel2.setIcon(imageIcon1);
    // A single listener handles all five buttons and tells them apart by the event source.
    SymAction lSymAction = new SymAction();
    JButton1.addActionListener(lSymAction);
    JButton2.addActionListener(lSymAction);
    JButton5.addActionListener(lSymAction);
    JButton3.addActionListener(lSymAction);
    JButton4.addActionListener(lSymAction);
    //}}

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
  JButton JButton5 = new JButton();
  StringListModel stringListModel1 = new StringListModel();
  JButton JButton3 = new JButton();
  JScrollPane JScrollPane1 = new JScrollPane();
  JList JList1 = new JList();
  JButton JButton4 = new JButton();
  JLabel JLabel2 = new JLabel();
  ImageIcon imageIcon1 = new ImageIcon();
  JLabel JLabel1 = new JLabel();
  JLabel JLabel14 = new JLabel();
  JTextArea JTextArea5 = new JTextArea();
  //}}

  private PanelEvent pe;

  /**
   * This is the constructor to use for a working panel, because each button handler calls pe.
   */
  public InfoHelp08(PanelEvent evt)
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
      else if (object == JButton5)
        JButton5_actionPerformed(event);

      // Each button is a distinct object, so across both if-chains only one handler runs per
      // event.
      if (object == JButton3)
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

  void JButton5_actionPerformed(ActionEvent event)
  {
    // Add new food
    SessionStore.IsNewFood = true;
    // Set to 1 here and in Edit alike, for the food panel to read when it is reached from this
    // screen.
    SessionStore.FoodPanelCallerIndex = 1;
    // IsNewFood must be set before Proceed, because the next panel reads it to decide between
    // adding and editing.
    pe.Proceed(this,"Add");
  }

  void JButton3_actionPerformed(ActionEvent event)
  {
    // Edit the selected Food
    Warning W = new Warning();
    // Returns -1 when nothing is selected, for example right after init().
    int t = JList1.getSelectedIndex();
    if (t<0)
    {
      W.setLabel("No item selected!");
      W.setVisible(true);
    }
    else
    {
      // Refetches the visible vector and takes element t. This is correct only while that vector
      // still lists foods in the same order init() displayed them.
      SessionStore.CurrentFood  = (Food)FoodDefControl.getVisibleMyFoodDefVector().elementAt(t);
      SessionStore.IsNewFood     = false;
      SessionStore.FoodPanelCallerIndex = 1;
      pe.Proceed(this, "Edit");
    }
  }

  void JButton4_actionPerformed(ActionEvent event)
  {
    // Delete selected food
    Warning W = new Warning();
    Food SelectedFoodDef;
    int t = JList1.getSelectedIndex();
    if (t<0)
    {
      W.setLabel("No item selected!");
      W.setVisible(true);
    }
    else
    {
      // Uses the same index-to-vector mapping as Edit, so it depends on the same ordering.
      SelectedFoodDef = (Food)FoodDefControl.getVisibleMyFoodDefVector().elementAt(t); // get the food def

      SelectedFoodDef.setVisible(false); // hide it from the custom food list
      FoodDefControl.getVisibleMyFoodDefVector();
      // Rebuilding the list from the visible vector drops the now-hidden food from view and clears
      // the selection.
      init();
    }
  }
}
