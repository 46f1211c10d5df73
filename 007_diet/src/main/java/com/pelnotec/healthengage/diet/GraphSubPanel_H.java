/*
 * Lets the user pick one of the current user's medications and a low and high dosage for a chart's
 * Y scale, then stores the choice in the global SessionStore for a chart to read. The constructor
 * places labels, a combo box and two text fields at fixed positions. init fills the combo box from
 * MedicationDefControl.CurrentUserMedicationDefVector and must run before a medication can be
 * chosen. setSessionValue checks the inputs and writes the medication name, the scale bounds and
 * the Y ticker lists.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.comm.MedicationDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GraphSubPanel_H
    extends JPanel {
  private PanelEvent pe;
  /**
   * Every element of the medication list must be a Medication. Names appear in list order, and the
   * first is selected when there is at least one. With an empty list nothing is selected and
   * setSessionValue returns false.
   */
  public void init() {
    Vector medications = MedicationDefControl.CurrentUserMedicationDefVector;
    int count = medications.size();
    String tempString[] = new String[count];
    for (int i=0; i<count; i++) {
      tempString[i] = ( (Medication) medications.elementAt(i)).getMedicationName();
    }
    stringComboBoxModel1.setItems(tempString);
    if (tempString.length > 0) {
      JComboBox1.setSelectedIndex(0);
    }
  }

  public GraphSubPanel_H() {
    setLayout(null);
    setBackground(new Color(224, 233, 244));
    setFont(new Font("SansSerif", Font.PLAIN, 11));
    setSize(271, 170);
    JLabel1.setText("Select medication chart options:");
    add(JLabel1);
    JLabel1.setForeground(Color.black);
    JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel1.setBounds(10, 5, 225, 20);

    JLabel2.setText("Select a medication to chart:");
    add(JLabel2);
    JLabel2.setForeground(Color.black);
    JLabel2.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JLabel2.setBounds(10, 32, 180, 20);
    JComboBox1.setModel(stringComboBoxModel1);
    add(JComboBox1);
    JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JComboBox1.setBounds(10, 56, 171, 23);
    JLabel3.setText("Set dosage scale (y):");
    add(JLabel3);
    JLabel3.setForeground(Color.black);
    JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel3.setBounds(10, 89, 150, 18);
    JLabel4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    JLabel4.setText("Low:");
    add(JLabel4);
    JLabel4.setForeground(Color.black);
    JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel4.setBounds( -1, 115, 40, 18);
    // The default fields give a scale from 0 to 10.
    JTextField1.setText("0");
    add(JTextField1);
    JTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JTextField1.setBounds(48, 115, 40, 20);
    JLabel5.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    JLabel5.setText("High:");
    add(JLabel5);
    JLabel5.setForeground(Color.black);
    JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel5.setBounds(82, 115, 49, 18);
    JTextField2.setText("10");
    add(JTextField2);
    JTextField2.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JTextField2.setBounds(139, 115, 40, 20);

    // JLabel8 and JLabel6 are opaque gray labels one pixel high, used as divider lines under the
    // heading and under the combo box.
    JLabel8.setText("jlabel");
    JLabel8.setOpaque(true);
    add(JLabel8);
    JLabel8.setBackground(Color.gray);
    JLabel8.setForeground(Color.gray);
    JLabel8.setBounds(10, 28, 250, 1);
    JLabel6.setText("jlabel");
    JLabel6.setOpaque(true);
    add(JLabel6);
    JLabel6.setBackground(Color.gray);
    JLabel6.setForeground(Color.gray);
    JLabel6.setBounds(10, 82, 250, 1);
  }

  public GraphSubPanel_H(PanelEvent pe) {
    this();
    this.pe = pe;
  }

  JLabel JLabel1 = new JLabel();
  JLabel JLabel2 = new JLabel();
  JComboBox JComboBox1 = new JComboBox();
  StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
  JLabel JLabel3 = new JLabel();
  JLabel JLabel4 = new JLabel();
  JTextField JTextField1 = new JTextField();
  JLabel JLabel5 = new JLabel();
  JTextField JTextField2 = new JTextField();
  JLabel JLabel8 = new JLabel();
  JLabel JLabel6 = new JLabel();

  /**
   * Returns false and writes nothing when no medication is chosen. The medication name is stored
   * before the scale is checked, so it is kept even when a field is not an integer, or low is
   * negative or not below high; those cases show a Warning and return false. Low 0 is accepted.
   */
  public boolean setSessionValue() {

    if (JComboBox1.getSelectedIndex() < 0) {
      return false;
    }
    SessionStore.CurrentMedicationName = (String)JComboBox1.getSelectedItem();

    Warning warning = new Warning();
    int low, high;
    try {
      low = Integer.parseInt(this.JTextField1.getText());
      high = Integer.parseInt(this.JTextField2.getText());
      if (low < 0 || low >= high) {
        warning.setLabel("Scale numbers must be greater than 0,\nand High value must be greater than Low value.");
        warning.setVisible(true);
        return false;
      }
      SessionStore.ScaleLow = low;
      // ScaleHigh is stored one above the entered high, so a chart that keeps only values strictly
      // below ScaleHigh, as FatChartPanel.configChart does, still shows a value equal to high.
      SessionStore.ScaleHigh = high + 1;

      // One ticker per whole number from low to high inclusive. Low 0 and high 10 give 11 values,
      // labelled by float-to-string conversion as "0.0" to "10.0".
      int size = high - low + 1;
      float values[] = new float[size];
      String label[] = new String[size];
      int interval = 1;
      for (int i = 0; i < size; i++) {
        values[i] = i + low;
        label[i] = "" + values[i];
      }

      SessionStore.YScale_TickerValueList = values;
      SessionStore.YScale_TickerLabelList = label;

      return true;
    }
    catch (Exception ex) {
      // Integer.parseInt throws NumberFormatException for blank or non-integer text, which ends up
      // here.
      warning.setLabel("Invalid scale numbers !");
      warning.setVisible(true);
      return false;
    }
  }

  public java.awt.Dimension getPreferredSize() {
    return new Dimension(271, 170);
  }

}
