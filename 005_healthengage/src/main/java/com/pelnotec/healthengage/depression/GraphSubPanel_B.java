/*
 * Lets the user pick which glucose reading periods get pie charts, using nine radio buttons
 * mirrored into static SessionStore flags. The no-arg constructor places labels and buttons at
 * fixed coordinates on a null layout. init selects all nine, and setSessionValue copies each
 * button's state into its matching SessionStore field. That call must come before any code reads
 * those flags. No ButtonGroup is created here, so each button toggles on its own like a check box.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class GraphSubPanel_B extends JPanel {
  private PanelEvent pe;
   /**
    * Only the on-screen state changes here; SessionStore is not updated until setSessionValue
    * runs.
    */
   public void init() {
    // Select every period
    JRadioButton1.setSelected( true );
    JRadioButton2.setSelected( true );
    JRadioButton3.setSelected( true );
    JRadioButton4.setSelected( true );
    JRadioButton5.setSelected( true );
    JRadioButton6.setSelected( true );
    JRadioButton7.setSelected( true );
    JRadioButton8.setSelected( true );
    JRadioButton9.setSelected( true );

  }
  /**
   * The component fields declared below are set up by their initializers before this body runs, so
   * they already exist here.
   */
  public GraphSubPanel_B() {
    this.setLayout(null);
    this.setBackground(new java.awt.Color(224,233,244));
    this.setFont(new Font("SansSerif", Font.PLAIN, 11));

    getInsets();
    // Kept equal to getPreferredSize so the panel reports one consistent size.
    setSize(261,195);

    JLabel1.setText("Select glucose pie chart options:");
    this.add(JLabel1);
    JLabel1.setForeground(java.awt.Color.black);
    JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel1.setBounds(10,5,214,20);

    JLabel2.setText("Create graphs for the following periods:");
    this.add(JLabel2);
    JLabel2.setForeground(java.awt.Color.black);
    JLabel2.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JLabel2.setBounds(10,32,225,18);

    JRadioButton1.setText("Pre-Breakfast");
    JRadioButton1.setActionCommand("Pre-Breakfast");
    this.add(JRadioButton1);
    JRadioButton1.setBackground(new java.awt.Color(224,233,244));
    JRadioButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton1.setBounds(10,56,115,18);

    JRadioButton2.setText("Post-Breakfast");
   JRadioButton2.setActionCommand("Post-Breakfast");
    this.add(JRadioButton2);
    JRadioButton2.setBackground(new java.awt.Color(224,233,244));
    JRadioButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton2.setBounds(130,56,115,18);

    JRadioButton3.setText("Pre-Lunch");
    JRadioButton3.setActionCommand("Pre-Lunch");
    this.add(JRadioButton3);
    JRadioButton3.setBackground(new java.awt.Color(224,233,244));
    JRadioButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton3.setBounds(10,79,115,18);

    JRadioButton4.setText("Post-Lunch");
    JRadioButton4.setActionCommand("Post-Lunch");
    this.add(JRadioButton4);
    JRadioButton4.setBackground(new java.awt.Color(224,233,244));
    JRadioButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton4.setBounds(130,79,115,18);

    JRadioButton5.setText("Pre-Dinner");
    JRadioButton5.setActionCommand("Pre-Dinner");
    this.add(JRadioButton5);
    JRadioButton5.setBackground(new java.awt.Color(224,233,244));
    JRadioButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton5.setBounds(10,102,115,18);

    JRadioButton6.setText("Post-Dinner");
    JRadioButton6.setActionCommand("Post-Dinner");
    this.add(JRadioButton6);
    JRadioButton6.setBackground(new java.awt.Color(224,233,244));
    JRadioButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton6.setBounds(130,102,115,18);

    JRadioButton7.setText("Bed Time");
    // Unlike the other buttons, the action command here differs from the label text, so listeners
    // reading the command see "Bedtime".
    JRadioButton7.setActionCommand("Bedtime");
    this.add(JRadioButton7);
    JRadioButton7.setBackground(new java.awt.Color(224,233,244));
    JRadioButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton7.setBounds(10,125,115,18);

    JRadioButton8.setText("Entire Day");
    JRadioButton8.setActionCommand("Entire Day");
    this.add(JRadioButton8);
    JRadioButton8.setBackground(new java.awt.Color(224,233,244));
    JRadioButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton8.setBounds(130,125,115,18);

    JRadioButton9.setText("Overnight");
    JRadioButton9.setActionCommand("Overnight");
    this.add(JRadioButton9);
    JRadioButton9.setBackground(new java.awt.Color(224,233,244));
    JRadioButton9.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton9.setBounds(10,148,115,18);

    // Opaque gray label one pixel high, used as a horizontal rule at y = 28 between the heading
    // and the subtitle.
    JLabel8.setText("jlabel");
    JLabel8.setOpaque(true);
    this.add(JLabel8);
    JLabel8.setBackground(java.awt.Color.gray);
    JLabel8.setForeground(java.awt.Color.gray);
    JLabel8.setBounds(10,28,250,1);

  }

  /**
   * Calls this() first so the full layout is built before pe is stored.
   */
  public GraphSubPanel_B(PanelEvent pe) {
    this();
    this.pe=pe;
  }


  JLabel JLabel1 = new JLabel();
  JLabel JLabel2 = new JLabel();
  JRadioButton JRadioButton1 = new JRadioButton();
  JRadioButton JRadioButton2 = new JRadioButton();
  JRadioButton JRadioButton3 = new JRadioButton();
  JRadioButton JRadioButton4 = new JRadioButton();
  JRadioButton JRadioButton5 = new JRadioButton();
  JRadioButton JRadioButton6 = new JRadioButton();
  JRadioButton JRadioButton7 = new JRadioButton();
  JRadioButton JRadioButton8 = new JRadioButton();
  JRadioButton JRadioButton9 = new JRadioButton();
  JLabel JLabel8 = new JLabel();


  /**
   * Sets each of the nine SessionStore flags to the matching button's isSelected(), so clearing
   * only Pre-Lunch leaves PreLunch false and the other eight true. The result is always true.
   */
  public boolean setSessionValue() {

    if (JRadioButton1.isSelected()) {
       SessionStore.PreBreakfast = true;
    } else {
       SessionStore.PreBreakfast = false;
    }

    if (JRadioButton2.isSelected()) {
       SessionStore.PostBreakfast = true;
    } else {
       SessionStore.PostBreakfast = false;
    }

    if (JRadioButton3.isSelected()) {
       SessionStore.PreLunch = true;
    } else {
       SessionStore.PreLunch = false;
    }

    if (JRadioButton4.isSelected()) {
       SessionStore.PostLunch = true;
    } else {
       SessionStore.PostLunch = false;
    }

    if (JRadioButton5.isSelected()) {
       SessionStore.PreDinner = true;
    } else {
       SessionStore.PreDinner = false;
    }

    if (JRadioButton6.isSelected()) {
       SessionStore.PostDinner = true;
    } else {
       SessionStore.PostDinner = false;
    }

    if (JRadioButton7.isSelected()) {
       SessionStore.Bedtime = true;
    } else {
       SessionStore.Bedtime = false;
    }

    if (JRadioButton8.isSelected()) {
       SessionStore.EntireDay = true;
    } else {
       SessionStore.EntireDay = false;
    }

    if (JRadioButton9.isSelected()) {
       SessionStore.Overnight = true;
    } else {
       SessionStore.Overnight = false;
    }

    return true;
  }


  /**
   * Fixed size matching the setSize call in the constructor, so a parent layout gives the panel
   * room for all its fixed-position components.
   */
  public java.awt.Dimension getPreferredSize() {
    return new Dimension(261,195);
  }

}
