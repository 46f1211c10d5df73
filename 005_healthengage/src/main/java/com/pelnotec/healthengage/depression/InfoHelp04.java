/*
 * Shows and edits a user's twenty blood glucose goals as a grid of five columns by four rows, laid
 * out with absolute pixel coordinates on a Swing panel. The columns are before meal, one, two and
 * three hours after a meal, and bedtime. init copies the current values out of
 * SessionStore.CurrentUser into the text fields and recolours the row swatches from SessionStore
 * colours, while the constructor only builds the widgets. A single shared SymAction listener
 * routes each button to its handler by comparing the event source. Next parses, range-checks and
 * order-checks all twenty fields, and only then writes them back to CurrentUser and asks the
 * PanelEvent to proceed. Back and the Care Notes buttons hand control to the PanelEvent directly.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Widgets are package-private fields created by field initializers, which run before the
 * constructor body, so the constructor can position them even though they are declared below it.
 */
public class InfoHelp04 extends JPanel {

  /**
   * Navigation callback used by Back, Next and every Care Notes button; only the PanelEvent
   * constructor sets it, so those buttons rely on the panel having been built that way.
   */
  private PanelEvent pe;

  /**
   * Fills the grid from the session's current user and has to run before the panel is shown, since
   * the constructor leaves every field empty and an empty field makes Next report a non-integer
   * entry. Fields 1 to 4 are the Before Meal column, 5 to 8 one hour after (A), 9 to 12 two hours
   * (B), 13 to 16 three hours (C) and 17 to 20 bedtime, each read top to bottom.
   */
  public void init(){
    // Prefixing the empty string converts the getter's result to its string form, which Next later
    // parses back with Integer.parseInt.
    JTextField1.setText("" + SessionStore.CurrentUser.getGlucoseGoal_BeforeMeal01());
    JTextField2.setText("" + SessionStore.CurrentUser.getGlucoseGoal_BeforeMeal02());
    JTextField3.setText("" + SessionStore.CurrentUser.getGlucoseGoal_BeforeMeal03());
    JTextField4.setText("" + SessionStore.CurrentUser.getGlucoseGoal_BeforeMeal04());
    JTextField5.setText("" + SessionStore.CurrentUser.getGlucoseGoal_AfterMeal_A01());
    JTextField6.setText("" + SessionStore.CurrentUser.getGlucoseGoal_AfterMeal_A02());
    JTextField7.setText("" + SessionStore.CurrentUser.getGlucoseGoal_AfterMeal_A03());
    JTextField8.setText("" + SessionStore.CurrentUser.getGlucoseGoal_AfterMeal_A04());
    JTextField9.setText("" + SessionStore.CurrentUser.getGlucoseGoal_AfterMeal_B01());
    JTextField10.setText("" + SessionStore.CurrentUser.getGlucoseGoal_AfterMeal_B02());
    JTextField11.setText("" + SessionStore.CurrentUser.getGlucoseGoal_AfterMeal_B03());
    JTextField12.setText("" + SessionStore.CurrentUser.getGlucoseGoal_AfterMeal_B04());
    JTextField13.setText("" + SessionStore.CurrentUser.getGlucoseGoal_AfterMeal_C01());
    JTextField14.setText("" + SessionStore.CurrentUser.getGlucoseGoal_AfterMeal_C02());
    JTextField15.setText("" + SessionStore.CurrentUser.getGlucoseGoal_AfterMeal_C03());
    JTextField16.setText("" + SessionStore.CurrentUser.getGlucoseGoal_AfterMeal_C04());
    JTextField17.setText("" + SessionStore.CurrentUser.getGlucoseGoal_BedTime01());
    JTextField18.setText("" + SessionStore.CurrentUser.getGlucoseGoal_BedTime02());
    JTextField19.setText("" + SessionStore.CurrentUser.getGlucoseGoal_BedTime03());
    JTextField20.setText("" + SessionStore.CurrentUser.getGlucoseGoal_BedTime04());
    // These session colours replace the fixed red, yellow, green, orange and dark red set in the
    // constructor, so the swatches follow the application palette only once init has run.
    JLabel12.setBackground(SessionStore.Color_App_Red01);
    JLabel13.setBackground(SessionStore.Color_App_Yellow01);
    JLabel14.setBackground(SessionStore.Color_App_Green01);
    JLabel15.setBackground(SessionStore.Color_App_Orange01);
    JLabel16.setBackground(SessionStore.Color_App_Red02);
  }

  /**
   * Builds the layout only; no user data is read here. With a null layout every component is
   * placed by setBounds in pixels relative to its parent, so a component added without bounds
   * would have zero size and not appear.
   */
  public InfoHelp04() {
    setRequestFocusEnabled(true);
    setAlignmentY(0.5F);
    setAlignmentX(0.5F);
    setOpaque(true);
    setDoubleBuffered(true);
    setLayout(null);
    setBackground(new Color(224, 233, 244));
    setFont(new Font("SansSerif", Font.PLAIN, 11));
    // This 600x320 size does not last: the setBounds call near the end of the constructor leaves
    // the panel at 700x370.
    setSize(600, 320);
    JButton1.setText("Back");
    JButton1.setActionCommand("Back");
    add(JButton1);
    JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton1.setBounds(10, 290, 60, 20);
    JButton2.setText("Next");
    // The action command plays no part in routing, because SymAction dispatches on the source
    // object; the "Done" command therefore does not change which handler runs.
    JButton2.setActionCommand("Done");
    add(JButton2);
    JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton2.setBounds(530, 290, 60, 20);
    // The border is configured further down in this constructor; the panel holds this same
    // instance, so the title, font and colour set later are the ones it carries.
    JPanel1.setBorder(titledBorder1);
    JPanel1.setLayout(null);
    add(JPanel1);
    JPanel1.setBackground(new Color(224, 233, 244));
    // Coordinates of everything added to JPanel1 below are relative to JPanel1, whose top-left
    // corner sits at 10,10 of this panel.
    JPanel1.setBounds(10, 10, 580, 270);
    // Column headings share y 108; their x positions line up over the text-field columns below
    // them.
    JLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel2.setText("Before");
    JPanel1.add(JLabel2);
    JLabel2.setForeground(Color.black);
    JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel2.setBounds(85, 108, 60, 18);
    JLabel3.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel3.setText("1 Hr After");
    JPanel1.add(JLabel3);
    JLabel3.setForeground(Color.black);
    JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel3.setBounds(150, 108, 60, 18);
    JLabel4.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel4.setText("Bedtime");
    JPanel1.add(JLabel4);
    JLabel4.setForeground(Color.black);
    JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel4.setBounds(370, 108, 60, 18);
    JTextArea1.setText("Please list your target - low and high - blood glucose zones. If you do not know these numbers, please leave them unchanged. You can modify them at a later date. Your physician should be able to assist you in identifying these numbers.");
    JTextArea1.setLineWrap(true);
    JTextArea1.setWrapStyleWord(true);
    JPanel1.add(JTextArea1);
    JTextArea1.setBackground(new Color(224, 233, 244));
    JTextArea1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextArea1.setBounds(15, 21, 550, 47);
    JTextArea2.setText("By clicking on 'Care Notes' buttons you can easily add details of your treatment plan for each glucose zone.");
    JTextArea2.setLineWrap(true);
    JTextArea2.setWrapStyleWord(true);
    JPanel1.add(JTextArea2);
    JTextArea2.setBackground(new Color(224, 233, 244));
    JTextArea2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextArea2.setBounds(15, 71, 550, 31);
    JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel1.setText("Zones");
    JPanel1.add(JLabel1);
    JLabel1.setForeground(Color.black);
    JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel1.setBounds(15, 108, 70, 18);
    // Text fields sit in four rows at y 153, 176, 199 and 224. x 95 is the Before Meal column, 160
    // one hour after, 230 two hours after, 305 three hours after and 375 bedtime.
    JPanel1.add(JTextField1);
    JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField1.setBounds(95, 153, 40, 18);
    JPanel1.add(JTextField2);
    JTextField2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField2.setBounds(95, 176, 40, 18);
    JPanel1.add(JTextField3);
    JTextField3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField3.setBounds(95, 199, 40, 20);
    JPanel1.add(JTextField4);
    JTextField4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField4.setBounds(95, 224, 40, 18);
    JPanel1.add(JTextField5);
    JTextField5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField5.setBounds(160, 153, 40, 18);
    JPanel1.add(JTextField6);
    JTextField6.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField6.setBounds(160, 176, 40, 18);
    JPanel1.add(JTextField7);
    JTextField7.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField7.setBounds(160, 199, 40, 18);
    JPanel1.add(JTextField8);
    JTextField8.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField8.setBounds(160, 224, 40, 18);
    JPanel1.add(JTextField9);
    JTextField9.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField9.setBounds(230, 153, 40, 20);
    JPanel1.add(JTextField10);
    JTextField10.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField10.setBounds(230, 176, 40, 18);
    JPanel1.add(JTextField11);
    JTextField11.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField11.setBounds(230, 199, 40, 18);
    JPanel1.add(JTextField12);
    JTextField12.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField12.setBounds(230, 224, 40, 18);
    // The four Care Notes buttons sit beside the four rows; their handlers select care notes types
    // 0 to 3 in that order from top to bottom.
    JButton3.setText("Care Notes");
    JButton3.setActionCommand("Care Notes");
    JPanel1.add(JButton3);
    JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton3.setBounds(440, 151, 100, 18);
    JButton4.setText("Care Notes");
    JButton4.setActionCommand("Care Notes");
    JPanel1.add(JButton4);
    JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton4.setBounds(440, 174, 100, 18);
    JButton5.setText("Care Notes");
    JButton5.setActionCommand("Care Notes");
    JPanel1.add(JButton5);
    JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton5.setBounds(440, 199, 100, 18);
    JButton6.setText("Care Notes");
    JButton6.setActionCommand("Care Notes");
    JPanel1.add(JButton6);
    JButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton6.setBounds(440, 224, 100, 18);
    // A one-pixel-high opaque gray strip under the intro text acts as a rule line above the column
    // headings; its text is painted in the same gray as its background.
    JLabel5.setText("jlabel");
    JLabel5.setOpaque(true);
    JPanel1.add(JLabel5);
    JLabel5.setBackground(Color.gray);
    JLabel5.setForeground(Color.gray);
    JLabel5.setBounds(15, 106, 550, 1);
    JLabel6.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel6.setText("2 Hrs After");
    JPanel1.add(JLabel6);
    JLabel6.setForeground(Color.black);
    JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel6.setBounds(220, 108, 60, 18);
    JLabel7.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel7.setText("3 Hrs After");
    JPanel1.add(JLabel7);
    JLabel7.setForeground(Color.black);
    JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel7.setBounds(295, 108, 60, 18);
    JPanel1.add(JTextField13);
    JTextField13.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField13.setBounds(305, 153, 40, 18);
    JPanel1.add(JTextField14);
    JTextField14.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField14.setBounds(305, 176, 40, 18);
    JPanel1.add(JTextField15);
    JTextField15.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField15.setBounds(305, 199, 40, 18);
    JPanel1.add(JTextField16);
    JTextField16.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField16.setBounds(305, 224, 40, 18);
    JPanel1.add(JTextField17);
    JTextField17.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField17.setBounds(375, 153, 40, 18);
    JPanel1.add(JTextField18);
    JTextField18.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField18.setBounds(375, 176, 40, 18);
    JPanel1.add(JTextField19);
    JTextField19.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField19.setBounds(375, 199, 40, 18);
    JPanel1.add(JTextField20);
    JTextField20.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextField20.setBounds(375, 224, 40, 18);
    // Second line of the column headings at y 123, under Before, 1 Hr After, 2 Hrs After and 3 Hrs
    // After; Bedtime has no second line.
    JLabel8.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel8.setText("Meal");
    JPanel1.add(JLabel8);
    JLabel8.setForeground(Color.black);
    JLabel8.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel8.setBounds(90, 123, 50, 18);
    JLabel9.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel9.setText("Meal");
    JPanel1.add(JLabel9);
    JLabel9.setForeground(Color.black);
    JLabel9.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel9.setBounds(155, 123, 50, 18);
    JLabel10.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel10.setText("Meal");
    JPanel1.add(JLabel10);
    JLabel10.setForeground(Color.black);
    JLabel10.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel10.setBounds(225, 123, 50, 18);
    JLabel11.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel11.setText("Meal");
    JPanel1.add(JLabel11);
    JLabel11.setForeground(Color.black);
    JLabel11.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel11.setBounds(300, 123, 50, 18);
    JButton7.setText("Set Default");
    JButton7.setActionCommand("Set Default");
    JPanel1.add(JButton7);
    JButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton7.setBounds(440, 111, 100, 18);
    // A JLabel paints its background only when opaque, and the background is all these swatches
    // show. They stack at y 142, 164, 186, 208 and 230, each 22 pixels high.
    JLabel12.setOpaque(true);
    JPanel1.add(JLabel12);
    JLabel12.setBackground(Color.red);
    JLabel12.setBounds(22, 142, 56, 22);
    JLabel13.setOpaque(true);
    JPanel1.add(JLabel13);
    JLabel13.setBackground(Color.yellow);
    JLabel13.setBounds(22, 164, 56, 22);
    JLabel14.setOpaque(true);
    JPanel1.add(JLabel14);
    JLabel14.setBackground(Color.green);
    JLabel14.setBounds(22, 186, 56, 22);
    JLabel15.setOpaque(true);
    JPanel1.add(JLabel15);
    JLabel15.setBackground(Color.orange);
    JLabel15.setBounds(22, 208, 56, 22);
    JLabel16.setOpaque(true);
    JPanel1.add(JLabel16);
    JLabel16.setBackground(new Color(183, 0, 0));
    JLabel16.setBounds(22, 230, 56, 22);
    titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
    titledBorder1.setTitle(" Your blood glucose goals  ");
    titledBorder1.setTitleColor(Color.black);
    // One listener instance serves all seven buttons.
    SymAction lSymAction = new SymAction();
    JButton1.addActionListener(lSymAction);
    JButton2.addActionListener(lSymAction);
    JButton3.addActionListener(lSymAction);
    JButton4.addActionListener(lSymAction);
    JButton5.addActionListener(lSymAction);
    JButton6.addActionListener(lSymAction);
    JButton7.addActionListener(lSymAction);
    // Final bounds: the panel sits 80 pixels from the top of its container at 700x370.
    setBounds(0, 80, 700, 370);
    // os.name is read once at construction. On systems whose name starts with "Mac", Back and Next
    // get a background of 224,234,244, one unit greener than the panel's own 224,233,244.
    String osName = System.getProperty("os.name");
    Color FLColor = new Color(224, 234, 244);
    if (osName.startsWith("Mac")) {
             JButton1.setBackground(FLColor);
             JButton2.setBackground(FLColor);
         }
  }
  /**
   * Runs the full layout constructor first, then stores the navigation callback that the button
   * handlers need.
   */
  public InfoHelp04(PanelEvent evt) {
     this();
     pe = evt;
  }
  /**
   * Field numbering follows creation order, not screen position; for example JLabel1 is the
   * leftmost "Zones" heading. Use the setBounds calls to locate a widget.
   */
  JButton JButton1 = new JButton();
  JButton JButton2 = new JButton();
  JPanel JPanel1 = new JPanel();
  JLabel JLabel2 = new JLabel();
  JLabel JLabel3 = new JLabel();
  JLabel JLabel4 = new JLabel();
  JTextArea JTextArea1 = new JTextArea();
  JTextArea JTextArea2 = new JTextArea();
  JLabel JLabel1 = new JLabel();
  JTextField JTextField1 = new JTextField();
  JTextField JTextField2 = new JTextField();
  JTextField JTextField3 = new JTextField();
  JTextField JTextField4 = new JTextField();
  JTextField JTextField5 = new JTextField();
  JTextField JTextField6 = new JTextField();
  JTextField JTextField7 = new JTextField();
  JTextField JTextField8 = new JTextField();
  JTextField JTextField9 = new JTextField();
  JTextField JTextField10 = new JTextField();
  JTextField JTextField11 = new JTextField();
  JTextField JTextField12 = new JTextField();
  JButton JButton3 = new JButton();
  JButton JButton4 = new JButton();
  JButton JButton5 = new JButton();
  JButton JButton6 = new JButton();
  JLabel JLabel5 = new JLabel();
  JLabel JLabel6 = new JLabel();
  JLabel JLabel7 = new JLabel();
  JTextField JTextField13 = new JTextField();
  JTextField JTextField14 = new JTextField();
  JTextField JTextField15 = new JTextField();
  JTextField JTextField16 = new JTextField();
  JTextField JTextField17 = new JTextField();
  JTextField JTextField18 = new JTextField();
  JTextField JTextField19 = new JTextField();
  JTextField JTextField20 = new JTextField();
  JLabel JLabel8 = new JLabel();
  JLabel JLabel9 = new JLabel();
  JLabel JLabel10 = new JLabel();
  JLabel JLabel11 = new JLabel();
  JButton JButton7 = new JButton();
  JLabel JLabel12 = new JLabel();
  JLabel JLabel13 = new JLabel();
  JLabel JLabel14 = new JLabel();
  JLabel JLabel15 = new JLabel();
  JLabel JLabel16 = new JLabel();
  /**
   * Attached to JPanel1 through setBorder; its title text, font and colour are set in the
   * constructor.
   */
  TitledBorder titledBorder1 = new TitledBorder();
  /**
   * Compares the event source by reference with each button, so the order of the checks does not
   * matter and events from any other source fall through with no action.
   */
  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == JButton1)
        JButton1_actionPerformed(event);
      else if (object == JButton2)
        JButton2_actionPerformed(event);
      else if (object == JButton3)
        JButton3_actionPerformed(event);
      else if (object == JButton4)
        JButton4_actionPerformed(event);
      else if (object == JButton5)
        JButton5_actionPerformed(event);
      else if (object == JButton6)
        JButton6_actionPerformed(event);
      else if (object == JButton7)
        JButton7_actionPerformed(event);
    }
  }

  /**
   * Leaves the panel without reading or saving any field, so edits made here are dropped.
   */
  void JButton1_actionPerformed(ActionEvent event) {
    pe.Back( this, null);
  }

  /**
   * Saves the grid in three stages, parse, range and then order, and each stage aborts with a
   * Warning dialog. Nothing reaches CurrentUser unless all twenty values pass, so the user record
   * never holds a partial update.
   */
  void JButton2_actionPerformed(ActionEvent event) {
    Warning W = new Warning();
    int t01, t02, t03, t04, t05, t06, t07, t08, t09, t10, t11, t12, t13, t14, t15, t16, t17, t18, t19, t20;
    // Any failure among the twenty parses jumps to the single catch, so the message does not say
    // which field was bad. Integer.parseInt rejects empty text, decimals such as 95.5, surrounding
    // spaces and values outside the int range.
    try{
      t01 = Integer.parseInt(JTextField1.getText());
      t02 = Integer.parseInt(JTextField2.getText());
      t03 = Integer.parseInt(JTextField3.getText());
      t04 = Integer.parseInt(JTextField4.getText());
      t05 = Integer.parseInt(JTextField5.getText());
      t06 = Integer.parseInt(JTextField6.getText());
      t07 = Integer.parseInt(JTextField7.getText());
      t08 = Integer.parseInt(JTextField8.getText());
      t09 = Integer.parseInt(JTextField9.getText());
      t10 = Integer.parseInt(JTextField10.getText());
      t11 = Integer.parseInt(JTextField11.getText());
      t12 = Integer.parseInt(JTextField12.getText());
      t13 = Integer.parseInt(JTextField13.getText());
      t14 = Integer.parseInt(JTextField14.getText());
      t15 = Integer.parseInt(JTextField15.getText());
      t16 = Integer.parseInt(JTextField16.getText());
      t17 = Integer.parseInt(JTextField17.getText());
      t18 = Integer.parseInt(JTextField18.getText());
      t19 = Integer.parseInt(JTextField19.getText());
      t20 = Integer.parseInt(JTextField20.getText());
    }catch(Exception e){
      W.setLabel("Please enter integer numbers only\nfor your glucose goal");
      W.setVisible(true);
      return;
    }
    // Range errors accumulate one line per field, each with a leading newline, so every
    // out-of-range field is listed in one dialog. Bounds are inclusive: 0 and 200 pass, while -1
    // and 201 fail.
    String ErrMsg = "";
    if((t01 < 0 || t01 > 200) || (t01 < 0 || t01 > 200))
      ErrMsg = ErrMsg + "\nBefore Meal Goal 1 out of range(0, 200)";
    if((t02 < 0 || t02 > 200) || (t02 < 0 || t02 > 200))
      ErrMsg = ErrMsg + "\nBefore Meal Goal 2 out of range(0, 200)";
    if((t03 < 0 || t03 > 200) || (t03 < 0 || t03 > 200))
      ErrMsg = ErrMsg + "\nBefore Meal Goal 3 out of range(0, 200)";
    if((t04 < 0 || t04 > 200) || (t04 < 0 || t04 > 200))
      ErrMsg = ErrMsg + "\nBefore Meal Goal 4 out of range(0, 200)";
    if((t05 < 0 || t05 > 200) || (t05 < 0 || t05 > 200))
      ErrMsg = ErrMsg + "\n1 Hr After Meal Goal 1 out of range(0, 200)";
    if((t06 < 0 || t06 > 200) || (t06 < 0 || t06 > 200))
      ErrMsg = ErrMsg + "\n1 Hr After Meal Goal 2 out of range(0, 200)";
    if((t07 < 0 || t07 > 200) || (t07 < 0 || t07 > 200))
      ErrMsg = ErrMsg + "\n1 Hr After Meal Goal 3 out of range(0, 200)";
    if((t08 < 0 || t08 > 200) || (t08 < 0 || t08 > 200))
      ErrMsg = ErrMsg + "\n1 Hr After Meal Goal 4 out of range(0, 200)";
    if((t09 < 0 || t09 > 200) || (t09 < 0 || t09 > 200))
      ErrMsg = ErrMsg + "\n2 Hrs After Meal Goal 1 out of range(0, 200)";
    if((t10 < 0 || t10 > 200) || (t10 < 0 || t10 > 200))
      ErrMsg = ErrMsg + "\n2 Hrs After Meal Goal 2 out of range(0, 200)";
    if((t11 < 0 || t11 > 200) || (t11 < 0 || t11 > 200))
      ErrMsg = ErrMsg + "\n2 Hrs After Meal Goal 3 out of range(0, 200)";
    if((t12 < 0 || t12 > 200) || (t12 < 0 || t12 > 200))
      ErrMsg = ErrMsg + "\n2 Hrs After Meal Goal 4 out of range(0, 200)";
    if((t13 < 0 || t13 > 200) || (t13 < 0 || t13 > 200))
      ErrMsg = ErrMsg + "\n3 Hrs After Meal Goal 1 out of range(0, 200)";
    if((t14 < 0 || t14 > 200) || (t14 < 0 || t14 > 200))
      ErrMsg = ErrMsg + "\n3 Hrs After Meal Goal 2 out of range(0, 200)";
    if((t15 < 0 || t15 > 200) || (t15 < 0 || t15 > 200))
      ErrMsg = ErrMsg + "\n3 Hrs After Meal Goal 3 out of range(0, 200)";
    if((t16 < 0 || t16 > 200) || (t16 < 0 || t16 > 200))
      ErrMsg = ErrMsg + "\n3 Hrs After Meal Goal 4 out of range(0, 200)";
    if((t17 < 0 || t17 > 200) || (t17 < 0 || t17 > 200))
      ErrMsg = ErrMsg + "\nBedtime Goal 1 out of range(0, 200)";
    if((t18 < 0 || t18 > 200) || (t18 < 0 || t18 > 200))
      ErrMsg = ErrMsg + "\nBedtime Goal 2 out of range(0, 200)";
    if((t19 < 0 || t19 > 200) || (t19 < 0 || t19 > 200))
      ErrMsg = ErrMsg + "\nBedtime Goal 3 out of range(0, 200)";
    if((t20 < 0 || t20 > 200) || (t20 < 0 || t20 > 200))
      ErrMsg = ErrMsg + "\nBedtime Goal 4 out of range(0, 200)";
    // Returning here means the order check runs only when every value is in range, so a user sees
    // range errors first and order errors only on a later attempt.
    if(!(ErrMsg.equalsIgnoreCase(""))){
      W.setLabel(ErrMsg);
      W.setVisible(true);
      return;
    }
    // ErrMsg is empty on reaching here, since any range error returned above. Within each column
    // the four values must not increase from the top row to the bottom row: 180, 140, 90, 70
    // passes and so does 100, 100, 100, 100, but 100, 120, 90, 70 fails because 100 >= 120 is
    // false.
    if((t01 >= t02 && t02 >= t03 && t03 >= t04) == false)
      ErrMsg = ErrMsg + "\nInvaild Before Meals goal !";
    if((t05 >= t06 && t06 >= t07 && t07 >= t08) == false)
      ErrMsg = ErrMsg + "\nInvaild 1 Hr After Meals goal !";
    if((t09 >= t10 && t10 >= t11 && t11 >= t12) == false)
      ErrMsg = ErrMsg + "\nInvaild 2 Hrs After Meals goal !";
    if((t13 >= t14 && t14 >= t15 && t15 >= t16) == false)
      ErrMsg = ErrMsg + "\nInvaild 3 Hrs After Meals goal !";
    if((t17 >= t18 && t18 >= t19 && t19 >= t20) == false)
      ErrMsg = ErrMsg + "\nInvaild Bedtime goal !";
    if(!(ErrMsg.equalsIgnoreCase(""))){
      W.setLabel(ErrMsg);
      W.setVisible(true);
      return;
    }
    // Writes use the same field-to-accessor mapping that init reads with, so reopening the panel
    // after init shows exactly what was saved here.
    SessionStore.CurrentUser.setGlucoseGoal_BeforeMeal01(t01);
    SessionStore.CurrentUser.setGlucoseGoal_BeforeMeal02(t02);
    SessionStore.CurrentUser.setGlucoseGoal_BeforeMeal03(t03);
    SessionStore.CurrentUser.setGlucoseGoal_BeforeMeal04(t04);
    SessionStore.CurrentUser.setGlucoseGoal_AfterMeal_A01(t05);
    SessionStore.CurrentUser.setGlucoseGoal_AfterMeal_A02(t06);
    SessionStore.CurrentUser.setGlucoseGoal_AfterMeal_A03(t07);
    SessionStore.CurrentUser.setGlucoseGoal_AfterMeal_A04(t08);
    SessionStore.CurrentUser.setGlucoseGoal_AfterMeal_B01(t09);
    SessionStore.CurrentUser.setGlucoseGoal_AfterMeal_B02(t10);
    SessionStore.CurrentUser.setGlucoseGoal_AfterMeal_B03(t11);
    SessionStore.CurrentUser.setGlucoseGoal_AfterMeal_B04(t12);
    SessionStore.CurrentUser.setGlucoseGoal_AfterMeal_C01(t13);
    SessionStore.CurrentUser.setGlucoseGoal_AfterMeal_C02(t14);
    SessionStore.CurrentUser.setGlucoseGoal_AfterMeal_C03(t15);
    SessionStore.CurrentUser.setGlucoseGoal_AfterMeal_C04(t16);
    SessionStore.CurrentUser.setGlucoseGoal_BedTime01(t17);
    SessionStore.CurrentUser.setGlucoseGoal_BedTime02(t18);
    SessionStore.CurrentUser.setGlucoseGoal_BedTime03(t19);
    SessionStore.CurrentUser.setGlucoseGoal_BedTime04(t20);
    // Prints the user record's string form to standard output without a trailing newline before
    // moving on.
    System.out.print(SessionStore.CurrentUser.toString());
    // Hands control to the PanelEvent with the "Next" tag, only after every value has been stored.
    pe.Proceed(this, "Next");
  }

  /**
   * Each Care Notes button records its row in the session, 0 for the top row through 3 for the
   * bottom, and then proceeds with the "CareNotes" tag. The field values are neither validated nor
   * saved first.
   */
  void JButton3_actionPerformed(ActionEvent event) {
    SessionStore.CurrentCareNotesType = 0;
    pe.Proceed( this, "CareNotes");
}

  /**
   * Second row: care notes type 1.
   */
  void JButton4_actionPerformed(ActionEvent event) {
    SessionStore.CurrentCareNotesType = 1;
    pe.Proceed( this, "CareNotes");
  }

  /**
   * Third row: care notes type 2.
   */
  void JButton5_actionPerformed(ActionEvent event) {
    SessionStore.CurrentCareNotesType = 2;
    pe.Proceed( this, "CareNotes");
  }

  /**
   * Bottom row: care notes type 3.
   */
  void JButton6_actionPerformed(ActionEvent event) {
    SessionStore.CurrentCareNotesType = 3;
    pe.Proceed( this, "CareNotes");
  }

  /**
   * Copies the values that a freshly constructed UserInfo holds into the fields, using the same
   * field order as init. CurrentUser is not touched until Next passes validation, so pressing Back
   * afterwards keeps the old goals.
   */
  void JButton7_actionPerformed(ActionEvent event) {
    UserInfo newUser = new UserInfo();
    JTextField1.setText("" + newUser.getGlucoseGoal_BeforeMeal01());
    JTextField2.setText("" + newUser.getGlucoseGoal_BeforeMeal02());
    JTextField3.setText("" + newUser.getGlucoseGoal_BeforeMeal03());
    JTextField4.setText("" + newUser.getGlucoseGoal_BeforeMeal04());
    JTextField5.setText("" + newUser.getGlucoseGoal_AfterMeal_A01());
    JTextField6.setText("" + newUser.getGlucoseGoal_AfterMeal_A02());
    JTextField7.setText("" + newUser.getGlucoseGoal_AfterMeal_A03());
    JTextField8.setText("" + newUser.getGlucoseGoal_AfterMeal_A04());
    JTextField9.setText("" + newUser.getGlucoseGoal_AfterMeal_B01());
    JTextField10.setText("" + newUser.getGlucoseGoal_AfterMeal_B02());
    JTextField11.setText("" + newUser.getGlucoseGoal_AfterMeal_B03());
    JTextField12.setText("" + newUser.getGlucoseGoal_AfterMeal_B04());
    JTextField13.setText("" + newUser.getGlucoseGoal_AfterMeal_C01());
    JTextField14.setText("" + newUser.getGlucoseGoal_AfterMeal_C02());
    JTextField15.setText("" + newUser.getGlucoseGoal_AfterMeal_C03());
    JTextField16.setText("" + newUser.getGlucoseGoal_AfterMeal_C04());
    JTextField17.setText("" + newUser.getGlucoseGoal_BedTime01());
    JTextField18.setText("" + newUser.getGlucoseGoal_BedTime02());
    JTextField19.setText("" + newUser.getGlucoseGoal_BedTime03());
    JTextField20.setText("" + newUser.getGlucoseGoal_BedTime04());
  }

}
