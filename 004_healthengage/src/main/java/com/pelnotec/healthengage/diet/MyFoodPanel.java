/*
 * Provides a form for adding or editing a user-defined food: a name, one portion (unit, amount and
 * gram weight) and thirteen nutrient amounts for that portion. init fills the fields from
 * SessionStore: they are blank when SessionStore.IsNewFoodDef is set, and otherwise come from
 * SessionStore.CurrentMyFoodDef, scaled from per-100 g values to the stored portion weight. Done
 * validates the input and turns every nutrient back into a per-100 g value. It writes those into a
 * new FoodDef appended to FoodDefControl.MyFoodDefVector, or into the current one, then calls Back
 * on the PanelEvent given at construction. Cancel only calls Back. The no-argument constructor
 * leaves that PanelEvent null, so saving or cancelling needs the one-argument constructor.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.FoodWeightMeasure;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class MyFoodPanel extends JPanel implements PanelEvent {
    /**
     * Done button; its handler validates the form, saves the food and returns through pe.
     */
    JButton JButton1 = new JButton();
    /**
     * Cancel button; it returns through pe without reading any field.
     */
    JButton JButton2 = new JButton();
    /**
     * Its title is set in jbInit and overwritten by init to match add or edit mode.
     */
    TitledBorder titledBorder1 = new TitledBorder();
    JLabel JLabel2 = new JLabel();
    JLabel JLabel3 = new JLabel();
    /**
     * Amount beside the Total Carbs label (y 173). Each nutrient field JTextField1..JTextField13
     * pairs with the label on the same row, with a unit label to its right.
     */
    JTextField JTextField1 = new JTextField();
    JLabel JLabel4 = new JLabel();
    /**
     * Amount beside Total Fat (y 245).
     */
    JTextField JTextField2 = new JTextField();
    JLabel JLabel5 = new JLabel();
    /**
     * Amount beside Protein (y 293).
     */
    JTextField JTextField3 = new JTextField();
    /**
     * Food name; init makes it read-only in edit mode, so an edited food keeps its name.
     */
    JTextField JTextField16 = new JTextField();
    JLabel JLabel6 = new JLabel();
    /**
     * Calories for the portion, with the "KCal" label jLabel1 to its right; it is the only
     * nutrient that must be filled in and positive.
     */
    JTextField JTextField4 = new JTextField();
    JLabel JLabel7 = new JLabel();
    /**
     * Portion unit. The selected string is saved as the weight measure's description, and in edit
     * mode it is selected again by matching that string.
     */
    JComboBox <java.lang.Object>JComboBox1 = new JComboBox<>();
    JLabel JLabel8 = new JLabel();
    JLabel JLabel9 = new JLabel();
    JLabel JLabel10 = new JLabel();
    JLabel JLabel13 = new JLabel();
    /**
     * Sugar amount (y 197).
     */
    JTextField JTextField5 = new JTextField();
    /**
     * Fiber amount (y 221).
     */
    JTextField JTextField6 = new JTextField();
    /**
     * Saturated fat amount (y 269).
     */
    JTextField JTextField7 = new JTextField();
    /**
     * Portion amount, counted in the unit chosen in JComboBox1; it must parse as a positive number
     * on save.
     */
    JTextField JTextField14 = new JTextField();
    /**
     * Gram weight of the portion; every nutrient field holds the amount for this many grams.
     */
    JTextField JTextField15 = new JTextField();
    /**
     * Sodium amount, in the right-hand column (y 173).
     */
    JTextField JTextField8 = new JTextField();
    JLabel JLabel14 = new JLabel();
    JLabel JLabel15 = new JLabel();
    JLabel JLabel16 = new JLabel();
    /**
     * Cholesterol amount (right column, y 197).
     */
    JTextField JTextField9 = new JTextField();
    /**
     * Vitamin A amount (right column, y 221).
     */
    JTextField JTextField10 = new JTextField();
    /**
     * Vitamin C amount (right column, y 245).
     */
    JTextField JTextField11 = new JTextField();
    JLabel JLabel19 = new JLabel();
    JLabel JLabel20 = new JLabel();
    JLabel JLabel21 = new JLabel();
    JLabel JLabel22 = new JLabel();
    JLabel JLabel23 = new JLabel();
    JLabel JLabel24 = new JLabel();
    JLabel JLabel25 = new JLabel();
    /**
     * Calcium amount (right column, y 269).
     */
    JTextField JTextField12 = new JTextField();
    /**
     * Iron amount (right column, y 293).
     */
    JTextField JTextField13 = new JTextField();
    JLabel JLabel17 = new JLabel();
    JLabel JLabel18 = new JLabel();
    JLabel JLabel26 = new JLabel();
    JLabel JLabel27 = new JLabel();
    JLabel JLabel28 = new JLabel();
    JLabel JLabel29 = new JLabel();
    JLabel JLabel30 = new JLabel();
    JLabel JLabel31 = new JLabel();
    JLabel JLabel12 = new JLabel();
    JLabel JLabel1 = new JLabel();
    JLabel JLabel32 = new JLabel();
    JLabel JLabel11 = new JLabel();
    /**
     * Owner notified by Done, Cancel and Back; only the one-argument constructor sets it.
     */
    private PanelEvent pe;

    //Component initialization
    private void jbInit() throws Exception {
        // With a null layout every component is placed by its own bounds, so moving one means
        // editing its coordinates.
        this.setLayout(null);
        this.setBackground(new Color(224, 233, 244));
        this.setForeground(new Color(0, 53, 89));
        this.setFont(new Font("Dialog", Font.PLAIN, 12));
        // Later replaced by the setSize at the end of this method and then by the constructor's
        // setBounds, which leaves the panel at 700x370.
        this.setSize(700, 370);
        JButton1.setText("Done");
        JButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JButton1_actionPerformed(e);
            }
        });
        // The handler does not read this action command.
        JButton1.setActionCommand("Back");
        JButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JButton2_actionPerformed(e);
            }
        });
        // jLabel1 (lower-case j) is a separate field from JLabel1 and serves as the calorie unit
        // label. It already exists here because field initialisers run before the constructor body
        // that calls jbInit.
        jLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        jLabel1.setToolTipText("");
        jLabel1.setText("KCal");
        jLabel1.setBounds(new Rectangle(298, 120, 184, 19));
        // Add order matters only where bounds overlap: earlier-added components are painted on
        // top.
        this.add(JButton1);
        JButton1.setBackground(new Color(212, 208, 200));
        JButton1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton1.setBounds(363, 338, 90, 20);
        JButton2.setText("Cancel");
        JButton2.setActionCommand("Cancel");
        this.add(JButton2);
        JButton2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JButton2.setBounds(247, 338, 90, 20);
        titledBorder1.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        titledBorder1.setTitle("  Add/Edit My Food: ");
        titledBorder1.setTitleColor(Color.black);
        JLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel2.setText("Food Name:");
        this.add(JLabel2);
        JLabel2.setForeground(Color.black);
        JLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel2.setBounds(158, 64, 75, 20);
        JLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel3.setText("Total Carbs");
        JLabel3.setForeground(Color.black);
        JLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel3.setBounds(new Rectangle(158, 173, 75, 20));
        JTextField1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextField1.setBounds(new Rectangle(242, 173, 50, 20));
        JLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel4.setText("Total Fat");
        JLabel4.setForeground(Color.black);
        JLabel4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel4.setBounds(new Rectangle(158, 245, 75, 20));
        JTextField2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextField2.setBounds(new Rectangle(242, 245, 50, 20));
        JLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel5.setText("Protein");
        JLabel5.setForeground(Color.black);
        JLabel5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel5.setBounds(new Rectangle(158, 293, 75, 20));
        JTextField3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextField3.setBounds(new Rectangle(242, 293, 50, 20));
        this.add(JTextField16);
        JTextField16.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextField16.setBounds(new Rectangle(242, 64, 210, 20));
        JLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel6.setText("Calories:");
        this.add(JLabel6);
        JLabel6.setForeground(Color.black);
        JLabel6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel6.setBounds(158, 120, 75, 20);
        this.add(JTextField4);
        JTextField4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextField4.setBounds(242, 120, 50, 20);
        JLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel7.setText("Portion:");
        this.add(JLabel7);
        JLabel7.setForeground(Color.black);
        JLabel7.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel7.setBounds(164, 92, 70, 20);
        this.add(JComboBox1);
        JComboBox1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JComboBox1.setBounds(299, 92, 80, 23);
        JLabel8.setText("g");
        this.add(JLabel8);
        JLabel8.setForeground(Color.black);
        JLabel8.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel8.setBounds(464, 92, 53, 18);
        JLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel9.setText("Sugar");
        JLabel9.setForeground(Color.black);
        JLabel9.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        JLabel9.setBounds(new Rectangle(158, 197, 75, 20));
        JLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel10.setText("Fiber");
        JLabel10.setForeground(Color.black);
        JLabel10.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        JLabel10.setBounds(new Rectangle(158, 221, 75, 20));
        JLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel13.setText("Sodium");
        JLabel13.setForeground(Color.black);
        JLabel13.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel13.setBounds(new Rectangle(352, 173, 75, 20));
        JTextField5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextField5.setBounds(new Rectangle(242, 197, 50, 20));
        JTextField6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextField6.setBounds(new Rectangle(242, 221, 50, 20));
        JTextField7.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextField7.setBounds(new Rectangle(242, 269, 50, 20));
        this.add(JTextField14);
        JTextField14.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextField14.setBounds(242, 92, 50, 20);
        // This default of 100 is cleared by init in both modes; edit mode then fills in the stored
        // gram weight.
        JTextField15.setText("100");
        this.add(JTextField15);
        JTextField15.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextField15.setBounds(406, 92, 46, 20);
        JTextField8.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextField8.setBounds(new Rectangle(436, 173, 50, 20));
        JLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel14.setText("Cholesterol");
        JLabel14.setForeground(Color.black);
        JLabel14.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel14.setBounds(new Rectangle(352, 197, 75, 20));
        JLabel15.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel15.setText("Vitamin A_IU");
        JLabel15.setForeground(Color.black);
        JLabel15.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel15.setBounds(new Rectangle(352, 221, 75, 20));
        JLabel16.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel16.setText("Vitamin C");
        JLabel16.setForeground(Color.black);
        JLabel16.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel16.setBounds(new Rectangle(352, 245, 75, 20));
        JTextField9.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextField9.setBounds(new Rectangle(436, 197, 50, 20));
        JTextField10.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextField10.setBounds(new Rectangle(436, 221, 50, 20));
        JTextField11.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextField11.setBounds(new Rectangle(436, 245, 50, 20));
        // A 1-pixel-high opaque gray label drawn as a divider between the portion/calories rows
        // and the nutrient rows.
        JLabel19.setText("jlabel");
        JLabel19.setOpaque(true);
        this.add(JLabel19);
        JLabel19.setBackground(Color.gray);
        JLabel19.setForeground(Color.gray);
        JLabel19.setBounds(62, 154, 525, 1);
        JLabel20.setText("g");
        JLabel20.setForeground(Color.black);
        JLabel20.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel20.setBounds(new Rectangle(298, 173, 53, 20));
        JLabel21.setText("g");
        JLabel21.setForeground(Color.black);
        JLabel21.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel21.setBounds(new Rectangle(298, 197, 53, 20));
        JLabel22.setText("g");
        JLabel22.setForeground(Color.black);
        JLabel22.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel22.setBounds(new Rectangle(298, 221, 53, 20));
        JLabel23.setText("g");
        JLabel23.setForeground(Color.black);
        JLabel23.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel23.setBounds(new Rectangle(298, 245, 53, 20));
        JLabel24.setText("g");
        JLabel24.setForeground(Color.black);
        JLabel24.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel24.setBounds(new Rectangle(298, 269, 53, 20));
        JLabel25.setText("g");
        JLabel25.setForeground(Color.black);
        JLabel25.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel25.setBounds(new Rectangle(298, 293, 53, 20));
        JTextField12.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextField12.setBounds(new Rectangle(436, 269, 50, 20));
        JTextField13.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JTextField13.setBounds(new Rectangle(436, 293, 50, 20));
        JLabel17.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel17.setText("Calcium");
        JLabel17.setForeground(Color.black);
        JLabel17.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel17.setBounds(new Rectangle(352, 269, 75, 20));
        JLabel18.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel18.setText("Iron");
        JLabel18.setForeground(Color.black);
        JLabel18.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel18.setBounds(new Rectangle(352, 293, 75, 20));
        JLabel26.setText("mg");
        JLabel26.setForeground(Color.black);
        JLabel26.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel26.setBounds(new Rectangle(492, 173, 53, 20));
        JLabel27.setText("mg");
        JLabel27.setForeground(Color.black);
        JLabel27.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel27.setBounds(new Rectangle(492, 197, 53, 20));
        JLabel28.setText("IU");
        JLabel28.setForeground(Color.black);
        JLabel28.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel28.setBounds(new Rectangle(492, 221, 53, 20));
        JLabel29.setText("mg");
        JLabel29.setForeground(Color.black);
        JLabel29.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel29.setBounds(new Rectangle(492, 245, 53, 20));
        JLabel30.setText("mg");
        JLabel30.setForeground(Color.black);
        JLabel30.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel30.setBounds(new Rectangle(492, 269, 53, 20));
        JLabel31.setText("mg");
        JLabel31.setForeground(Color.black);
        JLabel31.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel31.setBounds(new Rectangle(492, 293, 53, 20));
        JLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel12.setText("Saturated Fat");
        JLabel12.setForeground(Color.black);
        JLabel12.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        JLabel12.setBounds(new Rectangle(142, 269, 90, 20));
        JLabel1.setText("Add or Edit My Food:");
        this.add(JLabel1);
        JLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
        JLabel1.setBounds(25, 20, 216, 20);
        // A 1-pixel-high divider under the heading, drawn the same way.
        JLabel32.setText("jlabel");
        JLabel32.setOpaque(true);
        this.add(JLabel32);
        JLabel32.setBackground(Color.gray);
        JLabel32.setForeground(Color.gray);
        JLabel32.setBounds(25, 48, 650, 1);
        // Sits between the unit combo and the gram field, so the row reads as amount, unit, "=",
        // grams, for example 1 cup = 240 g.
        JLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel11.setText("=");
        this.add(JLabel11);
        this.add(JTextField1);
        this.add(JLabel3);
        this.add(JLabel4);
        this.add(JTextField2);
        this.add(JLabel5);
        this.add(JTextField3);
        this.add(JLabel9);
        this.add(JLabel10);
        this.add(JLabel13);
        this.add(JTextField5);
        this.add(JTextField6);
        this.add(JTextField7);
        this.add(JTextField8);
        this.add(JLabel14);
        this.add(JLabel15);
        this.add(JLabel16);
        this.add(JTextField9);
        this.add(JTextField10);
        this.add(JTextField11);
        this.add(JLabel20);
        this.add(JLabel21);
        this.add(JLabel22);
        this.add(JLabel23);
        this.add(JLabel24);
        this.add(JLabel25);
        this.add(JTextField12);
        this.add(JTextField13);
        this.add(JLabel17);
        this.add(JLabel18);
        this.add(JLabel26);
        this.add(JLabel27);
        this.add(JLabel28);
        this.add(JLabel29);
        this.add(JLabel30);
        this.add(JLabel31);
        this.add(JLabel12);
        // add with a null constraint is a plain add; a null layout ignores constraints.
        this.add(jLabel1, null);
        JLabel11.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 12));
        JLabel11.setBounds(382, 94, 24, 19);
        // Items are plain strings, and setSelectedItem on this non-editable combo leaves the
        // selection unchanged for a description not in this list.
        JComboBox1.addItem("bar");
        JComboBox1.addItem("bean");
        JComboBox1.addItem("beet");
        JComboBox1.addItem("biscuit");
        JComboBox1.addItem("block");
        JComboBox1.addItem("box");
        JComboBox1.addItem("broadbean");
        JComboBox1.addItem("bunch");
        JComboBox1.addItem("bulb");
        JComboBox1.addItem("can");
        JComboBox1.addItem("chop");
        JComboBox1.addItem("cookie");
        JComboBox1.addItem("cubic inch");
        JComboBox1.addItem("cup");
        JComboBox1.addItem("ear");
        JComboBox1.addItem("envelope");
        JComboBox1.addItem("date");
        JComboBox1.addItem("foot");
        JComboBox1.addItem("fig");
        JComboBox1.addItem("fillet");
        JComboBox1.addItem("fl oz");
        JComboBox1.addItem("flower");
        JComboBox1.addItem("fruit");
        JComboBox1.addItem("large");
        JComboBox1.addItem("giblet");
        JComboBox1.addItem("glass");
        JComboBox1.addItem("gourd");
        JComboBox1.addItem("large");
        JComboBox1.addItem("lb");
        JComboBox1.addItem("leaf");
        JComboBox1.addItem("link");
        JComboBox1.addItem("medium");
        JComboBox1.addItem("nut");
        JComboBox1.addItem("oz");
        JComboBox1.addItem("pack");
        JComboBox1.addItem("pad");
        JComboBox1.addItem("patty");
        JComboBox1.addItem("piece");
        JComboBox1.addItem("pint");
        JComboBox1.addItem("plant");
        JComboBox1.addItem("pod");
        JComboBox1.addItem("portion");
        JComboBox1.addItem("puff");
        JComboBox1.addItem("quart");
        JComboBox1.addItem("recipe");
        JComboBox1.addItem("ring");
        JComboBox1.addItem("roll");
        JComboBox1.addItem("root");
        JComboBox1.addItem("scoop");
        JComboBox1.addItem("serving");
        JComboBox1.addItem("sheet");
        JComboBox1.addItem("shoot");
        JComboBox1.addItem("slice");
        JComboBox1.addItem("spear");
        JComboBox1.addItem("sprout");
        JComboBox1.addItem("squash");
        JComboBox1.addItem("stalk");
        JComboBox1.addItem("stem");
        JComboBox1.addItem("strip");
        JComboBox1.addItem("toast");
        JComboBox1.addItem("tbsp");
        JComboBox1.addItem("twist");
        JComboBox1.addItem("unit");
        JComboBox1.addItem("others");
        // Starts on the first unit; add mode in init does not reset it, so it keeps whatever was
        // last selected.
        JComboBox1.setSelectedIndex(0);
        this.setLayout(null);
        // This background value is the one that stays, replacing the one set at the start of
        // jbInit.
        this.setBackground(new Color(224, 234, 244));
        this.setSize(new Dimension(632, 416));
    }

    /**
     * Reads SessionStore.IsNewFoodDef and, in edit mode, SessionStore.CurrentMyFoodDef at call
     * time, so both must be set before calling.
     */
    public void init() {
        if (SessionStore.IsNewFoodDef) {
            titledBorder1.setTitle(" Add New Food ");
            JTextField1.setText("");
            JTextField2.setText("");
            JTextField3.setText("");
            JTextField4.setText("");
            JTextField5.setText("");
            JTextField6.setText("");
            JTextField7.setText("");
            JTextField8.setText("");
            JTextField9.setText("");
            JTextField10.setText("");
            JTextField11.setText("");
            JTextField12.setText("");
            JTextField13.setText("");
            JTextField14.setText("");
            JTextField15.setText("");
            JTextField16.setText("");
            // A new food's name can be typed; in edit mode the field is locked.
            JTextField16.setEditable(true);

        } else {
            titledBorder1.setTitle(" Edit My Food ");
            JTextField16.setText(SessionStore.CurrentMyFoodDef.getFoodNameLong());
            JTextField16.setEditable(false);
            JTextField14.setText("");
            JTextField15.setText("");
            // Only the first weight measure is read, which matches the single one Done writes; an
            // empty vector makes elementAt(0) throw ArrayIndexOutOfBoundsException.
            FoodWeightMeasure FWM = (FoodWeightMeasure)SessionStore.CurrentMyFoodDef.getWeightMeasureVector().elementAt(0);
            if (FWM != null) {
                String description = FWM.getDescription();
                // Selects the saved unit only if that exact string is in the list.
                this.JComboBox1.setSelectedItem(description);
                // Float-to-string concatenation shows values such as 1.0 and 100.0.
                JTextField14.setText("" + FWM.getAmount());
                JTextField15.setText("" + FWM.getGramWeight());
            }

            float value = 0;
            // Stored values are per 100 g, so each is scaled to the portion. For example, 250 per
            // 100 g with a 40 g portion gives 250 / 100 * 40 = 100.0.
            value = SessionStore.CurrentMyFoodDef.getNutrientValue(208) / 100.0f * FWM.getGramWeight();
            // Math.round returns a long, so dividing by 10.0f keeps one decimal place. For example,
            // 12.34 becomes round(123.4) = 123, then 123 / 10.0f = 12.3, so the field shows 12.3.
            JTextField4.setText("" + (Math.round(value * 10) / 10.0f)); //cals

            // Each nutrient below gets the same per-100 g-to-portion scaling and one-decimal
            // rounding, feeding the field that Done reads back for the same nutrient id.
            value = SessionStore.CurrentMyFoodDef.getNutrientValue(205) / 100.0f * FWM.getGramWeight();
            JTextField1.setText("" + (Math.round(value * 10) / 10.0f)); //totalCarbs

            value = SessionStore.CurrentMyFoodDef.getNutrientValue(204) / 100.0f * FWM.getGramWeight();
            JTextField2.setText("" + (Math.round(value * 10) / 10.0f)); //totalFat

            value = SessionStore.CurrentMyFoodDef.getNutrientValue(203) / 100.0f * FWM.getGramWeight();
            JTextField3.setText("" + (Math.round(value * 10) / 10.0f)); //protein

            value = SessionStore.CurrentMyFoodDef.getNutrientValue(269) / 100.0f * FWM.getGramWeight();
            JTextField5.setText("" + (Math.round(value * 10) / 10.0f)); //sugar

            value = SessionStore.CurrentMyFoodDef.getNutrientValue(291) / 100.0f * FWM.getGramWeight();
            JTextField6.setText("" + (Math.round(value * 10) / 10.0f)); //fiber

            value = SessionStore.CurrentMyFoodDef.getNutrientValue(606) / 100.0f * FWM.getGramWeight();
            JTextField7.setText("" + (Math.round(value * 10) / 10.0f)); //saturatedFat

            value = SessionStore.CurrentMyFoodDef.getNutrientValue(307) / 100.0f * FWM.getGramWeight();
            JTextField8.setText("" + (Math.round(value * 10) / 10.0f)); //sodium

            value = SessionStore.CurrentMyFoodDef.getNutrientValue(601) / 100.0f * FWM.getGramWeight();
            JTextField9.setText("" + (Math.round(value * 10) / 10.0f)); //cholesterol

            value = SessionStore.CurrentMyFoodDef.getNutrientValue(318) / 100.0f * FWM.getGramWeight();
            JTextField10.setText("" + (Math.round(value * 10) / 10.0f)); //vitaminA

            value = SessionStore.CurrentMyFoodDef.getNutrientValue(401) / 100.0f * FWM.getGramWeight();
            JTextField11.setText("" + (Math.round(value * 10) / 10.0f)); //vitaminC

            value = SessionStore.CurrentMyFoodDef.getNutrientValue(301) / 100.0f * FWM.getGramWeight();
            JTextField12.setText("" + (Math.round(value * 10) / 10.0f)); //calcium

            value = SessionStore.CurrentMyFoodDef.getNutrientValue(303) / 100.0f * FWM.getGramWeight();
            JTextField13.setText("" + (Math.round(value * 10) / 10.0f)); //iron
            // Prints the loaded definition to standard output.
            System.out.println(SessionStore.CurrentMyFoodDef.toString());
        }
    }


    //Construct the panel
    public MyFoodPanel() {
        // An exception from jbInit is printed and swallowed, so construction goes on with whatever
        // was built.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Places the panel 80 px below its parent's top and overrides the sizes set in jbInit.
        this.setBounds(0, 80, 700, 370);
        String osName = System.getProperty("os.name");
        Color color3 = new Color(224, 234, 244);
        if (osName.startsWith("Mac")) {
        }

    }

    /**
     * This constructor is needed for Done, Cancel and Back, because they call pe.
     */
    public MyFoodPanel(PanelEvent evt) {
        this();
        pe = evt;
    }

    /**
     * Declared after the constructors but still initialised before jbInit uses it, since all field
     * initialisers run before any constructor body.
     */
    private JLabel jLabel1 = new JLabel();

    /**
     * Checks the input in order (name, name uniqueness for new foods, portion amount, gram weight,
     * calories, then the optional nutrients) and stops at the first failure with a Warning. Only
     * when all checks pass does it create or update the FoodDef and return through pe.
     */
    void JButton1_actionPerformed(ActionEvent event) {
        Warning warning = new Warning();
        String FoodName = JTextField16.getText();
        // A name made only of spaces counts as empty; the name that is stored has been trimmed.
        if (FoodName == null || FoodName.trim().equals("")) {
            warning.setLabel("Please enter food name");
            warning.setVisible(true);
            return;
        }
        else
            FoodName = FoodName.trim();
        // Uniqueness is checked only when adding, and ignores case: an existing "Apple Pie" blocks
        // "apple pie". Edit mode skips the check because its name field is read-only.
        if (SessionStore.IsNewFoodDef) {
            for (int i = 0;i < FoodDefControl.MyFoodDefVector.size();i++) {
                String temp = ((FoodDef) FoodDefControl.MyFoodDefVector.elementAt(i)).getFoodNameLong();
                if (temp.equalsIgnoreCase(FoodName)) {
                    warning.setLabel("Food Name'" + FoodName + "' is taken.\nPlease try another one");
                    warning.setVisible(true);
                    return;
                }
            }
        }
        String text = JTextField14.getText();
        float amount = 0;
        try {
            // Empty or unparsable text throws NumberFormatException and is reported below with the
            // same message as a value that is not positive.
            amount = Float.parseFloat(text);
        }
        catch (Exception e) {
            warning.setLabel("Please enter a valid portion amount");
            warning.setVisible(true);
            return;
        }
        if (amount <= 0) {
            warning.setLabel("Please enter a valid portion amount");
            warning.setVisible(true);
            return;
        }
        text = JTextField15.getText();
        float gramWeight = 0;
        try {
            gramWeight = Float.parseFloat(text);
        }
        catch (Exception e) {
            warning.setLabel("Invalid portion gram weight !");
            warning.setVisible(true);
            return;
        }
        // Gram weight must be positive because every nutrient is divided by it below; zero would
        // store Infinity or NaN.
        if (gramWeight <= 0) {
            warning.setLabel("Invalid portion gram weight !");
            warning.setVisible(true);
            return;
        }
        text = JTextField4.getText();
        float calories = 0;
        try {
            calories = Float.parseFloat(text);
        }
        catch (Exception e) {
            warning.setLabel("Invalid calories value !");
            warning.setVisible(true);
            return;
        }
        // Calories are required and must be above zero, while the other nutrients may be left
        // blank.
        if (calories <= 0) {
            warning.setLabel("Invalid calories value !");
            warning.setVisible(true);
            return;
        }
        String Description = (String) JComboBox1.getSelectedItem();
        // Blank nutrient fields stay 0 and only filled ones are parsed. One bad number in any of
        // them aborts the whole save with a single message.
        float carbs = 0, fat = 0, protein = 0, sugar = 0, fiber = 0, satfat=0, sodium = 0, cholesterol = 0, vitA_IU = 0, vitC = 0, calcium = 0, iron = 0;
        try {
            text = JTextField1.getText();
            if (text != null && !text.trim().equals("")) {
                // Float.parseFloat ignores leading and trailing whitespace itself, so the trimmed
                // and untrimmed parses here behave alike.
                carbs = Float.parseFloat(text.trim());
            }
            text = JTextField2.getText();
            if (text != null && !text.trim().equals("")) {
                fat = Float.parseFloat(text);
            }
            text = JTextField3.getText();
            if (text != null && !text.trim().equals("")) {
                protein = Float.parseFloat(text);
            }
            text = JTextField5.getText();
            if (text != null && !text.trim().equals("")) {
                sugar = Float.parseFloat(text);
            }
            text = JTextField6.getText();
            if (text != null && !text.trim().equals("")) {
                fiber = Float.parseFloat(text);
            }
            text = JTextField7.getText();
            if (text != null && !text.trim().equals("")) {
                satfat = Float.parseFloat(text);
            }
            text = JTextField8.getText();
            if (text != null && !text.trim().equals("")) {
                sodium = Float.parseFloat(text);
            }
            text = JTextField9.getText();
            if (text != null && !text.trim().equals("")) {
                cholesterol = Float.parseFloat(text);
            }
            text = JTextField10.getText();
            if (text != null && !text.trim().equals("")) {
                vitA_IU = Float.parseFloat(text);
            }
            text = JTextField11.getText();
            if (text != null && !text.trim().equals("")) {
                vitC = Float.parseFloat(text);
            }
            text = JTextField12.getText();
            if (text != null && !text.trim().equals("")) {
                calcium = Float.parseFloat(text);
            }
            text = JTextField13.getText();
            if (text != null && !text.trim().equals("")) {
                iron = Float.parseFloat(text);
            }
        }
        catch (Exception e) {
            // A fresh Warning replaces the one made at the top, which was not shown on this path.
            warning = new Warning();
            warning.setLabel("Invalid Number !");
            warning.setVisible(true);
            return;
        }
        //store the entered values into a new or the current food definition

        FoodDef MyFoodDef = null;
        // A new food is appended to the shared list before its fields are filled in; its id is the
        // current time in epoch milliseconds.
        if (SessionStore.IsNewFoodDef) {
            MyFoodDef = new FoodDef();
            MyFoodDef.setCreateDate(new GregorianCalendar());
            MyFoodDef.setMyFood_ID(new GregorianCalendar().getTime().getTime());
            MyFoodDef.setFoodNameLong(FoodName);
            FoodDefControl.MyFoodDefVector.addElement(MyFoodDef);
        }
        else {
            // Edit mode changes the current definition in place instead of making a new one.
            MyFoodDef = SessionStore.CurrentMyFoodDef;
        }
        // Every save marks the food visible, sets category 99 and stamps the update time. The name
        // is set again, which for a new food repeats the value set above.
        MyFoodDef.setVisible(true);
        MyFoodDef.setCategory(99);
        MyFoodDef.setLastUpdateDate(new GregorianCalendar());
        MyFoodDef.setFoodNameLong(FoodName);      
        //Add weightMeasureVector
        FoodWeightMeasure FWM = new FoodWeightMeasure();
        FWM.setDescription(Description);
        FWM.setAmount(amount);
        FWM.setGramWeight(gramWeight);
        // The measures are replaced by a one-element vector, so an edited food keeps only this
        // portion.
        Vector weightVector = new Vector();
        weightVector.addElement(FWM);
        MyFoodDef.setWeightMeasureVector(weightVector);
        //Add NutrientValue
        MyFoodDef.setNutrientValue(208, calories * 100 / gramWeight); //cals
        MyFoodDef.setNutrientValue(205, carbs * 100 / gramWeight); //carbs
        MyFoodDef.setNutrientValue(204, fat * 100 / gramWeight);
        MyFoodDef.setNutrientValue(203, protein * 100 / gramWeight);
        MyFoodDef.setNutrientValue(269, sugar * 100 / gramWeight);
        MyFoodDef.setNutrientValue(291, fiber * 100 / gramWeight);
        MyFoodDef.setNutrientValue(606, satfat * 100 / gramWeight);
        MyFoodDef.setNutrientValue(307, sodium * 100 / gramWeight);
        MyFoodDef.setNutrientValue(601, cholesterol * 100 / gramWeight);
        MyFoodDef.setNutrientValue(318, vitA_IU * 100 / gramWeight);
        MyFoodDef.setNutrientValue(401, vitC * 100 / gramWeight);
        MyFoodDef.setNutrientValue(301, calcium * 100 / gramWeight);
        MyFoodDef.setNutrientValue(303, iron * 100 / gramWeight);

        // Debug output of the mode and the saved definition to standard output.
        System.out.println("\n\n\n\n\nSessionStore.IsNewFoodDef=" + SessionStore.IsNewFoodDef);
        System.out.println(MyFoodDef.toString() + "\n\n\n\n\n");

        // Passes this panel as the source with a null payload; the saved data stays in
        // FoodDefControl.MyFoodDefVector or SessionStore.CurrentMyFoodDef.
        pe.Back(this, null);
    }

    /**
     * Empty: this panel does nothing on Proceed.
     */
    public void Proceed(Object obj, Object s) {
    }

    /**
     * Forwards a Back event to the owner, the same way Cancel does.
     */
    public void Back(Object obj, Object s) {
        pe.Back(this, null);
    }

    /**
     * Cancel reads no field and touches no FoodDef, so any edits in the form are dropped.
     */
    void JButton2_actionPerformed(ActionEvent event) {
        pe.Back(this, null);
    }
}
