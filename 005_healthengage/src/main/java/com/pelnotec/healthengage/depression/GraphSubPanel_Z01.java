/*
 * Builds the protein chart's settings form, with Low and High y-axis scale fields and a combo box
 * offering no average line or a daily, weekly or monthly average line. The constructor sets panel
 * properties, places each control at fixed coordinates and selects the first combo item; init
 * resets just the scale text. setSessionValue checks the entered range and then writes it, eleven
 * tick values and labels, and an average-line code into static SessionStore fields, returning
 * false after showing a Warning when the input is refused.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GraphSubPanel_Z01 extends JPanel {
  private PanelEvent pe;
  
  /**
   * Resets the scale fields to their default values
   */
  public void init() {
    // The average-line combo is not reset.
    JTextField1.setText("0");
    JTextField2.setText("100");
  }

  /**
   * Our constructor
   */
  public GraphSubPanel_Z01() {
    //{{INIT_CONTROLS
    setRequestFocusEnabled(true);
    setAlignmentY(0.5F);
    setAlignmentX(0.5F);
    setOpaque(true);
    setDoubleBuffered(true);
    // With no layout manager, the setBounds calls below are the only thing fixing where each
    // control appears.
    setLayout(null);
    setBackground(new Color(224, 233, 244));
    getInsets();
    setSize(273, 150);
    JLabel1.setText("Select protein chart options:");
    add(JLabel1);
    JLabel1.setForeground(Color.black);
    JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel1.setBounds(10, 5, 244, 19);
    JLabel5.setText("Set chart scale for grams of protein (y):");
    add(JLabel5);
    JLabel5.setForeground(Color.black);
    JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel5.setBounds(10, 32, 240, 18);
    JTextField1.setText("0");
    add(JTextField1);
    JTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JTextField1.setBounds(42, 56, 50, 20);
    JTextField2.setText("100");
    add(JTextField2);
    JTextField2.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JTextField2.setBounds(152, 56, 50, 20);
    JLabel6.setText("Low:");
    add(JLabel6);
    JLabel6.setForeground(Color.black);
    JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel6.setBounds(12, 56, 28, 18);
    JLabel7.setText("High:");
    add(JLabel7);
    JLabel7.setForeground(Color.black);
    JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel7.setBounds(118, 56, 34, 18);
    JComboBox1.setModel(stringComboBoxModel1);
    add(JComboBox1);
    JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JComboBox1.setBounds(10, 91, 190, 23);
    JLabel8.setText("jlabel");
    JLabel8.setOpaque(true);
    add(JLabel8);
    JLabel8.setBackground(Color.gray);
    JLabel8.setForeground(Color.gray);
    JLabel8.setBounds(10, 28, 250, 1);
    JLabel2.setText("jlabel");
    JLabel2.setOpaque(true);
    add(JLabel2);
    JLabel2.setBackground(Color.gray);
    JLabel2.setForeground(Color.gray);
    JLabel2.setBounds(10, 82, 250, 1);
    //}}

    String[] tempString = new String[4];
    // setSessionValue maps index 0 to -1 and indices 1, 2 and 3 to the same numbers, so these
    // strings must keep this order.
    tempString[0] = "No Average Line";
    tempString[1] = "Show Daily Average Line";
    tempString[2] = "Show Weekly Average Line";
    tempString[3] = "Show Monthly Average Line";
    stringComboBoxModel1.setItems(tempString);
    // Starts at "No Average Line", so storing without a change writes -1.
    JComboBox1.setSelectedIndex(0);


  }

  /**
   * Creates the panel and keeps the given panel event.
   *
   * @param	event	The panel event.
   */
  public GraphSubPanel_Z01(PanelEvent event){
    // All controls are created and laid out by this() before the event is assigned.
    this();
    pe = event;
  }


  //{{DECLARE_CONTROLS
  JLabel JLabel1 = new JLabel();
  JLabel JLabel5 = new JLabel();
  JTextField JTextField1 = new JTextField();
  JTextField JTextField2 = new JTextField();
  JLabel JLabel6 = new JLabel();
  JLabel JLabel7 = new JLabel();
  StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
  JComboBox JComboBox1 = new JComboBox();
  JLabel JLabel8 = new JLabel();
  JLabel JLabel2 = new JLabel();
  //}}


  /**
   * set y-axis scale and average line option into session store
   * @return true if the values were valid and stored
   */
  public boolean setSessionValue(){
    Warning W = new Warning();
    try{
      // Unparseable text, including an empty field, throws and is caught below, which shows the
      // invalid-numbers warning.
      int t01 = Integer.parseInt(JTextField1.getText());
      int t02 = Integer.parseInt(JTextField2.getText());
      // Requires 0 <= Low < High <= 10000, so Low 30 with High 30 or High 10001 is refused. No
      // SessionStore field has been changed yet, so earlier values survive.
      if(t01 < 0 || t02 > 10000 || t01 >= t02) {
        W.setLabel("Scale numbers must be in the range of range (0, 10000)\nand High value must be greater than Low value.");
        W.setVisible(true);
        return false;
      }

      // set graphic range scale
      SessionStore.ScaleLow = t01;
      // The stored top is High times 1.1, rounded: 100 becomes 110 and 40 becomes 44.
      SessionStore.ScaleHigh = Math.round(t02*1.1f);

      // set protein ticker scale
      float[] array01 = new float[11];
      String[] array02 = new String[11];
      // Eleven ticks cover Low to High in ten equal steps; Low 0 and High 40 give 0.0, 4.0, ...,
      // 40.0 as values and labels.
      float interval = (t02-t01)/10f;
      for(int i = 0; i<=10; i++){
        array01[i] = t01 + i*interval;
        array02[i] = "" + array01[i];
      }
      SessionStore.YScale_TickerValueList = array01;
      SessionStore.YScale_TickerLabelList = array02;

    }
    catch(Exception e){
      W.setLabel("Invalid scale numbers !");
      W.setVisible(true);
      return false;
    }

    // set average line option
    int t = JComboBox1.getSelectedIndex();
    if(t <= 0)
      SessionStore.drawAverageLine = -1; // line disabled
    if(t == 1)
      SessionStore.drawAverageLine = 1; // daily average
    if(t == 2)
      SessionStore.drawAverageLine = 2; // weekly average
    if(t == 3)
      SessionStore.drawAverageLine = 3; // monthly average

    return true;
  }


   /**
    * Reports the constructor's 273 by 150 size, because without a layout manager the panel has no
    * computed size for a parent to use.
    */
   public Dimension getPreferredSize() {
    return new Dimension(273, 150);
   }
}
