/*
 * Shows a 700 by 370 symptom checklist of 22 radio buttons with Back and Next buttons, and on Next
 * copies each button's state into the session record. The constructor lays everything out with
 * absolute bounds and wires both buttons to one inner SymAction listener, which picks a handler by
 * event source. Back hands control to the PanelEvent given at construction without saving
 * anything. Next first writes Q1 to Q22 as 1 or 0 and then calls Proceed. init clears every
 * selection and is left to the caller, since the constructor never calls it.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.apache.log4j.Logger;

public class CollectData02B extends JPanel {

  /** logger */
  private static Logger logger = Logger.getLogger(CollectData02B.class);

  /**
   * Set only by the PanelEvent constructor and left null by the no-argument one; both button
   * handlers call through it.
   */
  private PanelEvent pe;

  /**
   * JButton1 is Back and JButton2 is Next; SymAction picks the handler by comparing the event
   * source to these two references.
   */
  JButton JButton1 = new JButton();
  JButton JButton2 = new JButton();

  TitledBorder titledBorder3;
  /**
   * The 22 symptom buttons map by field number to setQ1 to setQ22, not by screen position, because
   * field order and the three-column layout differ; renumbering a field changes which Q value it
   * writes.
   */
  JRadioButton JRadioButton1 = new JRadioButton();
  JRadioButton JRadioButton2 = new JRadioButton();
  JRadioButton JRadioButton3 = new JRadioButton();
  JRadioButton JRadioButton4 = new JRadioButton();
  JRadioButton JRadioButton5 = new JRadioButton();
  JRadioButton JRadioButton6 = new JRadioButton();
  JRadioButton JRadioButton7 = new JRadioButton();
  JRadioButton JRadioButton8 = new JRadioButton();
  JRadioButton JRadioButton9 = new JRadioButton();
  JRadioButton JRadioButton10 = new JRadioButton();
  JRadioButton JRadioButton11 = new JRadioButton();
  JRadioButton JRadioButton12 = new JRadioButton();
  JRadioButton JRadioButton13 = new JRadioButton();
  JRadioButton JRadioButton14 = new JRadioButton();
  JRadioButton JRadioButton15 = new JRadioButton();
  JRadioButton JRadioButton16 = new JRadioButton();
  JRadioButton JRadioButton17 = new JRadioButton();
  JRadioButton JRadioButton18 = new JRadioButton();
  JRadioButton JRadioButton19 = new JRadioButton();
  JRadioButton JRadioButton20 = new JRadioButton();
  JRadioButton JRadioButton21 = new JRadioButton();
  JRadioButton JRadioButton22 = new JRadioButton();
  JLabel JLabel9 = new JLabel();
  /**
   * Drawn as a thin divider under the heading, so its text never shows.
   */
  JLabel JLabel14 = new JLabel();

  /**
   * Clears all 22 boxes so the panel can be reused for a new entry. The constructor does not call
   * it, so a caller must, and it does not touch the session record.
   */
  public void init() {
    JRadioButton1.setSelected(false);
    JRadioButton2.setSelected(false);
    JRadioButton3.setSelected(false);
    JRadioButton4.setSelected(false);
    JRadioButton5.setSelected(false);
    JRadioButton6.setSelected(false);
    JRadioButton7.setSelected(false);
    JRadioButton8.setSelected(false);
    JRadioButton9.setSelected(false);
    JRadioButton10.setSelected(false);
    JRadioButton11.setSelected(false);
    JRadioButton12.setSelected(false);
    JRadioButton13.setSelected(false);
    JRadioButton14.setSelected(false);
    JRadioButton15.setSelected(false);
    JRadioButton16.setSelected(false);
    JRadioButton17.setSelected(false);
    JRadioButton18.setSelected(false);
    JRadioButton19.setSelected(false);
    JRadioButton20.setSelected(false);
    JRadioButton21.setSelected(false);
    JRadioButton22.setSelected(false);
  }

  /**
   * Builds the whole panel. The listener object is created first but is attached only after all
   * controls are added.
   */
  public CollectData02B() {
    //{{REGISTER_LISTENERS
    SymAction lSymAction = new SymAction();
    //}}

    titledBorder3 = new TitledBorder();

    //{{INIT_CONTROLS
    setLayout(null);
    setBackground(new Color(224, 234, 244));
    setForeground(Color.black);
    setFont(new Font("SansSerif", Font.PLAIN, 11));
    setSize(700, 370);
    // Starts hidden, so code outside this class must make it visible.
    setVisible(false);

    JButton1.setText("Back");
    JButton1.setActionCommand("Back");
    add(JButton1);
    JButton1.setBackground(new Color(204, 204, 204));
    JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    // y 338 plus the 20 px height ends at 358, leaving 12 px at the bottom of the 370 px panel;
    // Next mirrors this at x 622, so its right edge is at 682.
    JButton1.setBounds(18, 338, 60, 20);

    JButton2.setText("Next");
    // The command differs from the label, but SymAction dispatches by source object, so neither
    // command string is read in this class.
    JButton2.setActionCommand("Continue");
    add(JButton2);
    JButton2.setBackground(new Color(204, 204, 204));
    JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton2.setBounds(622, 338, 60, 20);

    titledBorder3.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
    titledBorder3.setTitle(" Check a corresponding box if you experienced or observed any of the following symptoms:  ");
    titledBorder3.setTitleColor(Color.black);


    JRadioButton1.setText("Swelling of the lymph nodes");
    JRadioButton1.setActionCommand("jradioButton");
    // None of the 22 buttons joins a ButtonGroup, so each toggles on its own and any number can be
    // checked at once, as with check boxes.
    add(JRadioButton1);

    JRadioButton1.setBackground(new Color(224, 233, 244));
    JRadioButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    // Boxes sit in three columns at x 64, 228 and 390, with rows at y = 78 + 26k. For example,
    // Chills at y 260 is row k = 7, the last of eight in the first column; the second column also
    // has eight and the third has six.
    JRadioButton1.setBounds(390, 78, 206, 20);

    JRadioButton2.setText("Headache");
    JRadioButton2.setActionCommand("jradioButton");
    add(JRadioButton2);

    JRadioButton2.setBackground(new Color(224, 233, 244));
    JRadioButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton2.setBounds(64, 104, 135, 20);

    JRadioButton3.setText("Fever");
    JRadioButton3.setActionCommand("jradioButton");
    add(JRadioButton3);

    JRadioButton3.setBackground(new Color(224, 233, 244));
    JRadioButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton3.setBounds(64, 130, 135, 20);

    JRadioButton4.setText("Loss of appetite");
    JRadioButton4.setActionCommand("jradioButton");
    add(JRadioButton4);

    JRadioButton4.setBackground(new Color(224, 233, 244));
    JRadioButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton4.setBounds(64, 156, 135, 20);

    JRadioButton5.setText("Sweating");
    JRadioButton5.setActionCommand("jradioButton");
    add(JRadioButton5);

    JRadioButton5.setBackground(new Color(224, 233, 244));
    JRadioButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton5.setBounds(64, 182, 135, 20);

    JRadioButton6.setText("Skin rash");
    JRadioButton6.setActionCommand("jradioButton");
    add(JRadioButton6);

    JRadioButton6.setBackground(new Color(224, 233, 244));
    JRadioButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton6.setBounds(64, 208, 135, 20);

    JRadioButton7.setText("Depression");
    JRadioButton7.setActionCommand("jradioButton");
    add(JRadioButton7);

    JRadioButton7.setBackground(new Color(224, 233, 244));
    JRadioButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton7.setBounds(64, 234, 135, 20);

    JRadioButton8.setText("Anxiety about the future");
    JRadioButton8.setActionCommand("jradioButton");
    add(JRadioButton8);

    JRadioButton8.setBackground(new Color(224, 233, 244));
    JRadioButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton8.setBounds(390, 104, 214, 20);

    JRadioButton9.setText("Diarrhea");
    JRadioButton9.setActionCommand("jradioButton");
    add(JRadioButton9);

    JRadioButton9.setBackground(new Color(224, 233, 244));
    JRadioButton9.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton9.setBounds(228, 104, 135, 20);

    JRadioButton10.setText("Weight loss");
    JRadioButton10.setActionCommand("jradioButton");
    add(JRadioButton10);

    JRadioButton10.setBackground(new Color(224, 233, 244));
    JRadioButton10.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton10.setBounds(228, 130, 135, 20);

    JRadioButton11.setText("Fatigue");
    JRadioButton11.setActionCommand("jradioButton");
    add(JRadioButton11);

    JRadioButton11.setBackground(new Color(224, 233, 244));
    JRadioButton11.setFont(new Font("SansSerif", Font.BOLD, 11));
    // Fatigue is field 11 but sits at the top of the first column, an example of screen order not
    // following Q numbering.
    JRadioButton11.setBounds(64, 78, 135, 20);

    JRadioButton12.setText("Memory loss");
    JRadioButton12.setActionCommand("jradioButton");
    add(JRadioButton12);

    JRadioButton12.setBackground(new Color(224, 233, 244));
    JRadioButton12.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton12.setBounds(228, 156, 135, 20);

    JRadioButton13.setText("Confusion");
    JRadioButton13.setActionCommand("jradioButton");
    add(JRadioButton13);

    JRadioButton13.setBackground(new Color(224, 233, 244));
    JRadioButton13.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton13.setBounds(228, 182, 135, 20);

    JRadioButton14.setText("Behavioral changes");
    JRadioButton14.setActionCommand("jradioButton");
    add(JRadioButton14);

    JRadioButton14.setBackground(new Color(224, 233, 244));
    JRadioButton14.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton14.setBounds(228, 208, 135, 20);

    JRadioButton15.setText("Inflammation of the eye");
    JRadioButton15.setActionCommand("jradioButton");
    add(JRadioButton15);

    JRadioButton15.setBackground(new Color(224, 233, 244));
    JRadioButton15.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton15.setBounds(390, 130, 206, 20);

    JRadioButton16.setText("Coughing");
    JRadioButton16.setActionCommand("jradioButton");
    add(JRadioButton16);

    JRadioButton16.setBackground(new Color(224, 233, 244));
    JRadioButton16.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton16.setBounds(228, 234, 135, 20);

    JRadioButton17.setText("Uncoordinated walking and loss of balance");
    JRadioButton17.setActionCommand("jradioButton");
    add(JRadioButton17);

    JRadioButton17.setBackground(new Color(224, 233, 244));
    JRadioButton17.setFont(new Font("SansSerif", Font.BOLD, 11));
    // Widest box: 390 + 292 = 682, which lines up with the right edge of Next (622 + 60).
    JRadioButton17.setBounds(390, 208, 292, 20);

    JRadioButton18.setText("Chills");
    JRadioButton18.setActionCommand("jradioButton");
    add(JRadioButton18);

    JRadioButton18.setBackground(new Color(224, 233, 244));
    JRadioButton18.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton18.setBounds(64, 260, 135, 20);

    JRadioButton19.setText("Night sweats");
    JRadioButton19.setActionCommand("jradioButton");
    add(JRadioButton19);

    JRadioButton19.setBackground(new Color(224, 233, 244));
    JRadioButton19.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton19.setBounds(228, 78, 135, 20);

    JRadioButton20.setText("Abdominal pain");
    JRadioButton20.setActionCommand("jradioButton");
    add(JRadioButton20);

    JRadioButton20.setBackground(new Color(224, 233, 244));
    JRadioButton20.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton20.setBounds(228, 260, 135, 20);

    JRadioButton21.setText("Excessive bruising and bleeding");
    JRadioButton21.setActionCommand("jradioButton");
    add(JRadioButton21);

    JRadioButton21.setBackground(new Color(224, 233, 244));
    JRadioButton21.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton21.setBounds(390, 156, 210, 20);

    JRadioButton22.setText("Skin lesions");
    JRadioButton22.setActionCommand("jradioButton");
    add(JRadioButton22);

    JRadioButton22.setBackground(new Color(224, 233, 244));
    JRadioButton22.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton22.setBounds(390, 182, 135, 20);

    JLabel9.setText(" Check a corresponding box if you experienced or observed any of the following symptoms:  ");
    add(JLabel9);
    JLabel9.setFont(new Font("SansSerif", Font.BOLD, 11));
    // Heading spans x 25 to 625 at y 20 to 40, above the divider at y 48.
    JLabel9.setBounds(25, 20, 600, 20);

    JLabel14.setText("jlabel");
    JLabel14.setOpaque(true);
    add(JLabel14);
    JLabel14.setBackground(Color.gray);
    JLabel14.setForeground(Color.gray);
    // The height of 1 turns this opaque gray label into a 650 px rule from x 25 to 675; the
    // gray-on-gray text cannot be seen.
    JLabel14.setBounds(25, 48, 650, 1);

    //}}

    //{{REGISTER_LISTENERS
    JButton1.addActionListener(lSymAction);
    // Only the two navigation buttons get the listener, so the symptom boxes fire no handler and
    // are read only when Next is pressed.
    JButton2.addActionListener(lSymAction);
    //}}
    this.setBounds(0, 80, 700, 370);

    String osName = System.getProperty("os.name");
    // FLColor matches the panel background set at the top of the constructor.
    Color FLColor= new Color(224, 234, 244);
    // On macOS both buttons take the panel background instead of the 204 gray set earlier; on
    // other systems they keep the gray.
    if (osName.startsWith("Mac")){
      JButton1.setBackground(FLColor);
      JButton2.setBackground(FLColor);
    }
  }

  /**
   * Use this constructor for navigation: this() runs the full layout first, then p is kept for the
   * Back and Next handlers.
   */
  public CollectData02B(PanelEvent p) {
    this();
    pe = p;
  }

  /**
   * Saves nothing, so boxes checked on this visit live only in the components until Next is
   * pressed.
   */
  void JButton1_actionPerformed(ActionEvent event) {
    pe.Back(this, null);
  }

  /**
   * Overwrites all 22 answers on each press, so a box unchecked on a later visit replaces an
   * earlier 1 with 0. For example, with only Headache and Chills checked, Q2 and Q18 become 1 and
   * the other 20 become 0.
   */
  void JButton2_actionPerformed(ActionEvent event) {
    /* Store each symptom as 1 when checked, 0 otherwise */
    if (JRadioButton1.isSelected()) {
      // setQ1 follows JRadioButton1 (swelling of the lymph nodes), even though that box sits at
      // the top of the third column.
      SessionStore.CurrentMRecord.setQ1(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ1(0);
    }
    if (JRadioButton2.isSelected()) {
      SessionStore.CurrentMRecord.setQ2(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ2(0);
    }
    if (JRadioButton3.isSelected()) {
      SessionStore.CurrentMRecord.setQ3(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ3(0);
    }
    if (JRadioButton4.isSelected()) {
      SessionStore.CurrentMRecord.setQ4(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ4(0);
    }
    if (JRadioButton5.isSelected()) {
      SessionStore.CurrentMRecord.setQ5(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ5(0);
    }
    if (JRadioButton6.isSelected()) {
      SessionStore.CurrentMRecord.setQ6(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ6(0);
    }
    if (JRadioButton7.isSelected()) {
      SessionStore.CurrentMRecord.setQ7(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ7(0);
    }
    if (JRadioButton8.isSelected()) {
      SessionStore.CurrentMRecord.setQ8(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ8(0);
    }
    if (JRadioButton9.isSelected()) {
      SessionStore.CurrentMRecord.setQ9(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ9(0);
    }
    if (JRadioButton10.isSelected()) {
      SessionStore.CurrentMRecord.setQ10(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ10(0);
    }
    if (JRadioButton11.isSelected()) {
      SessionStore.CurrentMRecord.setQ11(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ11(0);
    }
    if (JRadioButton12.isSelected()) {
      SessionStore.CurrentMRecord.setQ12(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ12(0);
    }
    if (JRadioButton13.isSelected()) {
      SessionStore.CurrentMRecord.setQ13(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ13(0);
    }
    if (JRadioButton14.isSelected()) {
      SessionStore.CurrentMRecord.setQ14(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ14(0);
    }
    if (JRadioButton15.isSelected()) {
      SessionStore.CurrentMRecord.setQ15(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ15(0);
    }
    if (JRadioButton16.isSelected()) {
      SessionStore.CurrentMRecord.setQ16(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ16(0);
    }
    if (JRadioButton17.isSelected()) {
      SessionStore.CurrentMRecord.setQ17(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ17(0);
    }
    if (JRadioButton18.isSelected()) {
      SessionStore.CurrentMRecord.setQ18(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ18(0);
    }
    if (JRadioButton19.isSelected()) {
      SessionStore.CurrentMRecord.setQ19(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ19(0);
    }
    if (JRadioButton20.isSelected()) {
      SessionStore.CurrentMRecord.setQ20(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ20(0);
    }
    if (JRadioButton21.isSelected()) {
      SessionStore.CurrentMRecord.setQ21(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ21(0);
    }
    if (JRadioButton22.isSelected()) {
      SessionStore.CurrentMRecord.setQ22(1);
    }
    else {
      SessionStore.CurrentMRecord.setQ22(0);
    }
    // Runs only after all 22 values are stored, so the next step sees the full set. The panel must
    // have been built with a PanelEvent, because pe is null otherwise.
    pe.Proceed(this, null);
  }

  /**
   * One listener shared by both buttons. It compares the source by reference and ignores any other
   * source.
   */
  class SymAction
      implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent event) {
      // The source is the component that fired, so the identity checks below pick Back or Next;
      // any other component falls through and nothing runs.
      Object object = event.getSource();
      if (object == JButton1)
        JButton1_actionPerformed(event);
      else if (object == JButton2)
        JButton2_actionPerformed(event);
    }
  }
}
