/*
 * Lets the user build a list of frequent foods by picking items from a category list on the left
 * and moving them into a list on the right. Choosing a category in the combo box gathers the
 * matching food definitions into SubFoodDefVector and sorts them. Their long names then appear in
 * JList1, so each row there indexes straight into that vector. The >> handler wraps the chosen
 * food in a new FqFood and appends it to the shared FqFoodControl.FqFoodVector; the << handler
 * removes one entry. Both then redraw JList2 from that vector, showing only entries whose
 * getFoodDef is not null. The constructor fills the combo box, and init then selects the first
 * category and draws the frequent list.
 */
package com.pelnotec.healthengage.diet;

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
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.ScrollPaneConstants;

import org.apache.log4j.Logger;

public class InfoHelp08A extends JPanel {

  private static Logger logger = Logger.getLogger(InfoHelp08A.class);
  /**
   * Holds the foods of the category chosen in the combo box, in the same order as JList1's rows.
   * The >> handler indexes into it with JList1's selected row. It stays null until a category is
   * chosen.
   */
  private Vector SubFoodDefVector;
  JButton JButton1 = new JButton();
  JButton JButton2 = new JButton();
  TitledBorder titledBorder1 = new TitledBorder();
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

  private PanelEvent pe;

  /**
   * Places the widgets at fixed pixel positions under the null layout. It also wires Back, Next,
   * the combo box and the >> and << buttons to their handlers.
   */
  private void jbInit() throws Exception {
    setLayout(null);
    setBackground(new Color(224, 233, 244));
    setFont(new Font("SansSerif", Font.BOLD, 11));
    setSize(700, 370);
    JButton1.setText("Back");
    JButton1.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          JButton1_actionPerformed(e);
        }
      });
    JButton1.setActionCommand("Back");
    JComboBox1.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          JComboBox1_actionPerformed(e);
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
    add(JButton1);
    JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton1.setBounds(16, 338, 60, 20);
    JButton2.setText("Next");
    JButton2.setActionCommand("Next");
    add(JButton2);
    JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton2.setBounds(622, 338, 60, 20);
    titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
    titledBorder1.setTitle(" List of Your Frequent Food Items ");
    titledBorder1.setTitleColor(Color.black);
    JLabel1.setText("Please select your food items:");
    add(JLabel1);
    JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel1.setBounds(25, 98, 188, 18);
    add(JComboBox1);
    JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JComboBox1.setBounds(25, 120, 281, 23);
    JScrollPane1.setAutoscrolls(true);
    JScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPane1.setOpaque(true);
    add(JScrollPane1);
    JScrollPane1.setBounds(25, 152, 281, 170);
    // JList1 gets a new model from setupJList1 each time a category is chosen.
    JScrollPane1.getViewport().add(JList1);
    JList1.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JList1.setBounds(0, 0, 261, 166);
    JButton3.setText(">>");
    JButton3.setActionCommand(">>");
    add(JButton3);
    JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton3.setBounds(321, 204, 60, 18);
    JButton4.setText("<<");
    JButton4.setActionCommand("<<");
    add(JButton4);
    JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton4.setBounds(321, 240, 60, 18);
    JLabel2.setText("My Frequent Food Items:");
    add(JLabel2);
    JLabel2.setForeground(Color.black);
    JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel2.setBounds(397, 122, 205, 20);
    JScrollPane2.setAutoscrolls(true);
    JScrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPane2.setOpaque(true);
    add(JScrollPane2);
    JScrollPane2.setBounds(397, 152, 281, 170);
    JList2.setModel(stringListModel2);
    JScrollPane2.getViewport().add(JList2);
    JList2.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JList2.setBounds(0, 0, 261, 166);
    JLabel3.setText("Your Frequent Foods:");
    add(JLabel3);
    JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel3.setBounds(25, 20, 216, 20);
    JLabel14.setText("jlabel");
    JLabel14.setOpaque(true);
    add(JLabel14);
    JLabel14.setBackground(Color.gray);
    JLabel14.setForeground(Color.gray);
    JLabel14.setBounds(25, 48, 650, 1);
    JTextArea1.setText(
      "Select foods you consume most frequently and add them to the list to the right. You will be able to access these foods quickly and build your meals faster.");
    JTextArea1.setLineWrap(true);
    JTextArea1.setWrapStyleWord(true);
    JTextArea1.setOpaque(false);
    JTextArea1.setEditable(false);
    add(JTextArea1);
    JTextArea1.setBackground(new Color(224, 233, 244));
    JTextArea1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextArea1.setBounds(25, 58, 648, 38);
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
   * Selecting index 0 makes the combo box fire its action event, which reloads JList1 for the
   * first category in sorted order. The combo box must already hold items, and the constructor
   * fills it.
   */
  public void init() {

    logger.debug("\nInfoHelp08A.init()>>>>>>>>>>>>>>>>>>>>>>>>>>");

    JComboBox1.setSelectedIndex(0);
    setupJList2();

    logger.debug("\nInfoHelp08A.init()<<<<<<<<<<<<<<<<<<<<<<<<<<");
  }

  /**
   * Fills the combo box after jbInit, so the categories come from FoodCategoryDef.FoodCategoryProp
   * as it stands when the panel is built.
   */
  public InfoHelp08A() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
    setupJComboBox1();
  }

  public InfoHelp08A(PanelEvent evt) {
    this();
    pe = evt;
  }

  // categories sorted by name, with "My Foods" always appended last
  private void setupJComboBox1() {
    // Only the map's values are used; each one is a category name for the combo box.
    Collection Collect = FoodCategoryDef.FoodCategoryProp.values();
    Iterator IT = Collect.iterator();
    // The array has one slot per category except "My Foods", so the map must hold that name
    // exactly once. With six entries, for example, five names are collected and sorted here.
    String[] A = new String[FoodCategoryDef.FoodCategoryProp.size() - 1];
    int i = 0;
    while (IT.hasNext()) {
      String name = (String) IT.next();
      if (name.equals("My Foods"))
        continue;
      A[i] = name;
      i++;
    }
    // Sorts the other names alphabetically. A map holding Vegetables, Dairy and My Foods yields
    // Dairy, then Vegetables, then My Foods appended last.
    Arrays.sort(A);
    for (int j = 0; j < A.length; j++) {
      JComboBox1.addItem(A[j]);
    }
    JComboBox1.addItem("My Foods");
  }

  void JButton1_actionPerformed(ActionEvent event) {
    pe.Back(this, null);
  }

  void JButton2_actionPerformed(ActionEvent event) {
    pe.Proceed(this, "Next");
  }

  /**
   * A null selection means nothing is chosen, so nothing is rebuilt. "My Foods" takes the visible
   * custom foods from FoodDefControl. Any other name keeps the NDB food definitions whose category
   * string matches it, ignoring case.
   */
  void JComboBox1_actionPerformed(ActionEvent event) {
        String S = (String) JComboBox1.getSelectedItem();
        if (S == null)
            return;
        SubFoodDefVector = new Vector();
        if (S.equalsIgnoreCase("My Foods")) {
            SubFoodDefVector = FoodDefControl.getVisibleMyFoodDefVector();
        } else {
            Vector V = FoodDefControl.NDBFoodDefVector;
            FoodDef CurrentFoodDef = null;

            for (int i = 0; i < V.size(); i++) {
                CurrentFoodDef = (FoodDef) V.elementAt(i);
                if (S.equalsIgnoreCase(
                    CurrentFoodDef.getCategoryInString()))
                    SubFoodDefVector.addElement(CurrentFoodDef);
            }
        }
        // Sorts before setupJList1 builds the rows, so JList1's row order and SubFoodDefVector's
        // element order agree.
        HelpTool.sortVector(SubFoodDefVector, new Food(), 1);
        setupJList1();
    }

  /**
   * Builds a fresh model with one long name per element, so row t names element t of
   * SubFoodDefVector. It returns early if no category has been chosen yet.
   */
  private void setupJList1() {

    if (SubFoodDefVector == null)
      return;
    int f = SubFoodDefVector.size();
    DefaultListModel listModel = new DefaultListModel();
    String FoodNameLong = null;
    for (int t = 0; t < f; t++) {
      FoodNameLong = ((FoodDef) SubFoodDefVector.elementAt(t)).getFoodNameLong();
      listModel.addElement(FoodNameLong);
    }

    JList1.setModel(listModel);
  }

  /**
   * With no row selected, the handler returns without a message. Otherwise it wraps the chosen
   * food in a new FqFood holding its category and either its MyFood ID or its NDB ID. It then
   * appends the FqFood to the shared FqFoodVector and redraws JList2.
   */
  void JButton3_actionPerformed(ActionEvent event) {
        Warning W = new Warning();

        int t = JList1.getSelectedIndex();
        if (t < 0) {
            return;
        }

        FoodDef CurrentFoodDef = (FoodDef) SubFoodDefVector.elementAt(t);

        if (CurrentFoodDef == null) {
            W.setLabel("No food item selected !");
            W.setVisible(true);
            return;
        }

        FqFood FF = new FqFood();
        FF.setCategoryID(CurrentFoodDef.getCategory());

        // category 99 holds the user's own foods
        if (CurrentFoodDef.getCategory() == 99)
            FF.setMyFood_ID(CurrentFoodDef.getMyFood_ID());
        else
            FF.setNDB_ID(CurrentFoodDef.getNDB_ID());

        FqFoodControl.FqFoodVector.addElement(FF);
        setupJList2();

    }

  /**
   * JList2 lists only entries whose getFoodDef is not null, so the selected row must be mapped to
   * a vector index by counting only those entries.
   */
  void JButton4_actionPerformed(ActionEvent event) {

    int t = JList2.getSelectedIndex();
    if (t < 0) {
      Warning W = new Warning();
      W.setLabel("Plese choose an item from the list !");
      W.setVisible(true);
      return;
    }
    int row = t;
    // Walks the vector, decrementing the row count at each entry that has a food definition and
    // stopping when the count reaches zero. With entries A, one without a definition, and B, row 1
    // counts past A, skips the second entry and stops at index 2 on B.
    for (t = 0; t < FqFoodControl.FqFoodVector.size(); t++) {
      if (((FqFood) FqFoodControl.FqFoodVector.elementAt(t)).getFoodDef() != null && row-- == 0)
        break;
    }
    FqFoodControl.FqFoodVector.removeElementAt(t);
    setupJList2();
  }

  /**
   * Rebuilds JList2 from the shared FqFoodVector, listing long names in vector order and skipping
   * entries whose getFoodDef is null. The list can therefore have fewer rows than the vector has
   * entries.
   */
  private void setupJList2() {

    Vector V = FqFoodControl.FqFoodVector;
    logger.debug("\nFqFoodVector.size=" + V.size());

    DefaultListModel listModel = new DefaultListModel();

    FoodDef FD = null;
    String FoodNameLong = null;
    for (int t = 0; t < V.size(); t++) {

      FD = ((FqFood) V.elementAt(t)).getFoodDef();
      if (FD != null) {
        FoodNameLong = FD.getFoodNameLong();
        listModel.addElement(FoodNameLong);
      }
    }
    JList2.setModel(listModel);
  }
}
