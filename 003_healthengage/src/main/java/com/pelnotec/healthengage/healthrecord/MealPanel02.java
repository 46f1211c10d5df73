/*
 * Lets the user build or edit the food list of one meal or meal-plan entry, and shows its nutrient
 * totals against the user's daily goals. init picks the Meal to edit from SessionStore flags,
 * creates one when the store slot is empty, and keeps a snapshot of its food list. A food
 * definition comes from the shared database picker or a frequent-foods dialog, gets a quantity in
 * grams or in portions of a measure, and is appended to the meal. The list shows foods newest
 * first, so selecting or removing row i works on vector index size-1-i. OK registers a newly
 * created meal with MealControl or MealPlanControl before returning through PanelEvent, while
 * Cancel restores the snapshot.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.Food;
import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FoodWeightMeasure;
import com.pelnotec.healthengage.comm.FqFood;
import com.pelnotec.healthengage.comm.FqFoodControl;
import com.pelnotec.healthengage.comm.FqFoodDialog;
import com.pelnotec.healthengage.comm.Meal;
import com.pelnotec.healthengage.comm.MealControl;
import com.pelnotec.healthengage.comm.MealPlanControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Swing panel with absolute layout; init must run before each editing session so that CurrentMeal
 * is set before any handler reads it.
 */
public class  MealPanel02  extends javax.swing.JPanel {

	/**
	 * The Meal being edited; when it is taken from SessionStore it is the stored object itself, so
	 * adds and removals change the stored meal directly, which is why Cancel has to put the old
	 * food list back.
	 */
	private Meal CurrentMeal;
	private FoodDef CurrentFoodDef;    //selected Food Def at the upper part    
	/**
	 * Portion measures of CurrentFoodDef, in the same order as the combo entries, so the combo's
	 * selected index indexes this vector directly when Add to Meal runs.
	 */
	private Vector CurrentWeightMeasureVector;	
	private Food CurrentFood;       //selected Food at Meal List	
	private Vector originalFoodVector;  //food list as it was when the panel opened
	/**
	 * True only when init had to create a fresh meal because its store slot was empty; JButton1
	 * then appends it to MealControl.MealVector. It is reset to false on every init.
	 */
	private boolean isNewMeal;
	/**
	 * Counterpart of isNewMeal for meal-plan slots; a fresh plan entry is appended to
	 * MealPlanControl.MealPlanVector on OK.
	 */
	private boolean isNewMealPlan;
	
    javax.swing.JButton JButton1 = new javax.swing.JButton();
    com.lanretro.itools.javax.swing.borders.TitledBorder titledBorder1 = new com.lanretro.itools.javax.swing.borders.TitledBorder();
    com.lanretro.itools.javax.swing.borders.TitledBorder titledBorder2 = new com.lanretro.itools.javax.swing.borders.TitledBorder();
    com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel4 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
    javax.swing.JButton JButton9 = new javax.swing.JButton();
    javax.swing.JTextField JTextField1 = new javax.swing.JTextField();
    javax.swing.JTextField JTextField11 = new javax.swing.JTextField();
    javax.swing.JButton JButton3 = new javax.swing.JButton();
    javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
    javax.swing.JScrollPane JScrollPane2 = new javax.swing.JScrollPane();
    javax.swing.JList JList2 = new javax.swing.JList();
    javax.swing.JPanel JPanel4 = new javax.swing.JPanel();
    javax.swing.JPanel JPanel5 = new javax.swing.JPanel();
    javax.swing.JLabel JLabel6 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel7 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel8 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel9 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel10 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel11 = new javax.swing.JLabel();
    javax.swing.JTextField JTextField2 = new javax.swing.JTextField();
    javax.swing.JTextField JTextField3 = new javax.swing.JTextField();
    javax.swing.JTextField JTextField4 = new javax.swing.JTextField();
    javax.swing.JTextField JTextField5 = new javax.swing.JTextField();
    javax.swing.JTextField JTextField6 = new javax.swing.JTextField();
    javax.swing.JTextField JTextField7 = new javax.swing.JTextField();
    javax.swing.JTextField JTextField8 = new javax.swing.JTextField();
    javax.swing.JTextField JTextField9 = new javax.swing.JTextField();
    javax.swing.JButton JButton5 = new javax.swing.JButton();
    javax.swing.JLabel JLabel13 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel14 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel15 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel16 = new javax.swing.JLabel();    
    javax.swing.JRadioButton JRadioButton1 = new javax.swing.JRadioButton();
    javax.swing.JRadioButton JRadioButton2 = new javax.swing.JRadioButton();
    javax.swing.JTextField JTextField12 = new javax.swing.JTextField();
    javax.swing.JTextField JTextField13 = new javax.swing.JTextField();
    javax.swing.JTextField JTextField14 = new javax.swing.JTextField();
    javax.swing.JTextField JTextField15 = new javax.swing.JTextField();
    javax.swing.JTextField JTextField16 = new javax.swing.JTextField();
    javax.swing.JTextField JTextField17 = new javax.swing.JTextField();
    javax.swing.JTextField JTextField18 = new javax.swing.JTextField();
    javax.swing.JTextField JTextField19 = new javax.swing.JTextField();
    javax.swing.JLabel JLabel18 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel19 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel20 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel21 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel4 = new javax.swing.JLabel();
    javax.swing.JTextField JTextField10 = new javax.swing.JTextField();    
    javax.swing.JTextField JTextField20 = new javax.swing.JTextField();    
    javax.swing.JTextField JTextField21 = new javax.swing.JTextField();
    javax.swing.JTextField JTextField22 = new javax.swing.JTextField();    
    javax.swing.JLabel JLabel22 = new javax.swing.JLabel();
    javax.swing.JButton JButton4 = new javax.swing.JButton();
    javax.swing.JButton JButton7 = new javax.swing.JButton();
    javax.swing.JLabel JLabel12 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel23 = new javax.swing.JLabel();
    javax.swing.JButton JButton8 = new javax.swing.JButton();
    javax.swing.JLabel JLabel24 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel25 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel26 = new javax.swing.JLabel();
    javax.swing.JPanel JPanel1 = new javax.swing.JPanel();
    javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel5 = new javax.swing.JLabel();
    javax.swing.JButton JButton6 = new javax.swing.JButton();
    javax.swing.JPanel JPanel3 = new javax.swing.JPanel();
    javax.swing.JLabel JLabel27 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel28 = new javax.swing.JLabel();
    /**
     * Navigation callback; only the PanelEvent constructor sets it, and the OK, Cancel and
     * new-food handlers call it, so a panel built with the no-argument constructor must not reach
     * those handlers.
     */
    private PanelEvent pe;    

	/**
	 * Builds the component tree with a null layout, so every child is placed by its absolute
	 * bounds, and wires each button, radio button, the combo and the list to its handler through
	 * anonymous listeners.
	 */
	private void jbInit() throws Exception {
		setLayout(null);
		setBackground( new Color(224,234,244));	    
	    setForeground(Color.black);
	    setFont( new Font("SansSerif",Font.PLAIN,11));
	    setSize(700,370);
	    
	    JButton1.setText("OK");
	    JButton1.addActionListener(new java.awt.event.ActionListener() {
	          public void actionPerformed(ActionEvent e) {
	            JButton1_actionPerformed(e);
	          }
        });
	    JButton1.setActionCommand("Back");
	    
	    JButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
              JButton4_actionPerformed(e);
            }
        });
	    
	    JButton7.addActionListener(new java.awt.event.ActionListener() {
	          public void actionPerformed(ActionEvent e) {
	            JButton7_actionPerformed(e);
	          }
        });
	    
	    JButton5.addActionListener(new java.awt.event.ActionListener() {
	          public void actionPerformed(ActionEvent e) {
	            JButton5_actionPerformed(e);
	          }
         });
	    
	    JButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
              JButton8_actionPerformed(e);
            }
	    });
	    
	    JButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
              JButton3_actionPerformed(e);
            }
        });
	    
	    JButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
              JButton9_actionPerformed(e);
            }
	                    }
	                   );
	    
	    JButton6.addActionListener(new java.awt.event.ActionListener() {
	          public void actionPerformed(ActionEvent e) {
	            JButton6_actionPerformed(e);
	          }
	          });
	    JRadioButton1.addActionListener(new java.awt.event.ActionListener() {
	          public void actionPerformed(ActionEvent e) {
	            JRadioButton1_actionPerformed(e);
	          }
	          });
	    JRadioButton2.addActionListener(new java.awt.event.ActionListener() {
	          public void actionPerformed(ActionEvent e) {
	            JRadioButton2_actionPerformed(e);
	          }
	          });
	    // jComboBox1 is declared further down, but as an instance field initializer it is created
	    // before the constructor body calls jbInit, so it is usable here.
	    jComboBox1.setMinimumSize(new Dimension(120, 18));
	    jComboBox1.setPreferredSize(new Dimension(120, 18));
	    jComboBox1.setBounds(new Rectangle(205, 123, 179, 23));
	    jComboBox1.addActionListener(new java.awt.event.ActionListener() {
	          public void actionPerformed(ActionEvent e) {
	            jComboBox1_actionPerformed(e);
	          }
	          });
	    // Selecting a row in the meal list loads that food into the upper controls and refreshes
	    // every total.
	    JList2.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
              JList2_valueChanged(e);
            }
        });	    
        JList2.addListSelectionListener(new ListSelectionListener() {
	          public void valueChanged(ListSelectionEvent e) {
	            JList2_valueChanged(e);
	          }
	          });
	    
	    add(JButton1);
	    JButton1.setBackground(new Color(204,204,204));
	    JButton1.setFont( new Font("SansSerif",Font.BOLD,11));
	    JButton1.setBounds(361,338,75,20);

	    titledBorder1.setTitleFont( new Font("SansSerif",Font.BOLD,11));
	    titledBorder1.setTitle(" How much did you eat? ");
	    titledBorder1.setTitleColor(Color.black);

	    titledBorder2.setTitleFont( new Font("SansSerif",Font.BOLD,11));
	    titledBorder2.setTitle(" What did you eat? Select and add food items to design your meal:");
	    titledBorder2.setTitleColor(Color.black);

	                   
	    
	    JButton9.setText("Cancel");
	    JButton9.setActionCommand("Cancel");
	    add(JButton9);
	    JButton9.setFont( new Font("SansSerif",Font.BOLD,11));
	    JButton9.setBounds(263,338,75,20);

	    JTextField1.setHorizontalAlignment(SwingConstants.RIGHT);
	    add(JTextField1);
	    JTextField1.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField1.setBounds(46,124,40,20);

	    JTextField11.setHorizontalAlignment(SwingConstants.RIGHT);
	    JTextField11.setEnabled(false);
	    add(JTextField11);
	    JTextField11.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField11.setBounds(160,124,40,20);

	    JButton3.setText("Add");
	    JButton3.setActionCommand("Add New Food To List");
	    add(JButton3);
	    JButton3.setFont( new Font("SansSerif",Font.BOLD,11));
	    JButton3.setBounds(588,66,70,18);

	    JLabel3.setText("Your Meal:");
	    add(JLabel3);
	    JLabel3.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel3.setBounds(24,162,120,18);

	    JScrollPane2.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
	    JScrollPane2.setOpaque(true);
	    add(JScrollPane2);
	    JScrollPane2.setBounds(22,186,312,142);

	    // This starting model is replaced by a new DefaultListModel on each updateJList2 call.
	    JList2.setModel(stringComboBoxModel4);
	    JScrollPane2.getViewport().add(JList2);
	    JList2.setFont( new Font("SansSerif",Font.PLAIN,11));
	    JList2.setBounds(0,0,292,138);

	    JPanel4.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
	    add(JPanel4);
	    JPanel4.setBackground(Color.gray);
	    // JPanel4, JPanel5, JPanel1 and JPanel3 are one-pixel-high gray panels that serve as
	    // horizontal rules.
	    JPanel4.setBounds(25,90,650,1);

	    JPanel5.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
	    add(JPanel5);
	    JPanel5.setBackground(Color.gray);
	    JPanel5.setBounds(25,152,650,1);

	    // The nutrient grid has rows Carbs, Sugar, Fat, Protein and, at y 306, Calories, and
	    // columns Item, Meal, Today, Day Goal and % Goal; the read-only fields below fill its
	    // cells.
	    JLabel6.setText("Carbs");
	    add(JLabel6);
	    JLabel6.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel6.setBounds(368,190,45,18);

	    JLabel7.setText("Sugar");
	    add(JLabel7);
	    JLabel7.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel7.setBounds(368,216,45,18);

	    JLabel8.setText("Fat");
	    add(JLabel8);
	    JLabel8.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel8.setBounds(368,244,45,18);

	    JLabel9.setText("Protein");
	    add(JLabel9);
	    JLabel9.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel9.setBounds(368,270,45,18);

	    JLabel10.setHorizontalAlignment(SwingConstants.CENTER);
	    JLabel10.setText("Item");
	    add(JLabel10);
	    JLabel10.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel10.setBounds(422,166,40,15);

	    JLabel11.setHorizontalAlignment(SwingConstants.CENTER);
	    JLabel11.setText("Meal");
	    add(JLabel11);
	    JLabel11.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel11.setBounds(472,166,40,15);

	    // Disabled fields are display-only; setting their disabled text color to black keeps the
	    // values readable.
	    JTextField2.setHorizontalAlignment(SwingConstants.CENTER);
	    JTextField2.setDisabledTextColor(Color.black);
	    JTextField2.setEnabled(false);
	    add(JTextField2);
	    JTextField2.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField2.setBounds(422,190,40,18);

	    JTextField3.setHorizontalAlignment(SwingConstants.CENTER);
	    JTextField3.setDisabledTextColor(Color.black);
	    JTextField3.setEnabled(false);
	    add(JTextField3);
	    JTextField3.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField3.setBounds(422,216,40,18);

	    JTextField4.setHorizontalAlignment(SwingConstants.CENTER);
	    JTextField4.setDisabledTextColor(Color.black);
	    JTextField4.setEnabled(false);
	    add(JTextField4);
	    JTextField4.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField4.setBounds(422,244,40,18);

	    JTextField5.setHorizontalAlignment(SwingConstants.CENTER);
	    JTextField5.setDisabledTextColor(Color.black);
	    JTextField5.setEnabled(false);
	    add(JTextField5);
	    JTextField5.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField5.setBounds(422,270,40,18);

	    JTextField6.setHorizontalAlignment(SwingConstants.CENTER);
	    JTextField6.setDisabledTextColor(Color.black);
	    JTextField6.setEnabled(false);
	    add(JTextField6);
	    JTextField6.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField6.setBounds(472,190,40,18);

	    JTextField7.setHorizontalAlignment(SwingConstants.CENTER);
	    JTextField7.setDisabledTextColor(Color.black);
	    JTextField7.setEnabled(false);
	    add(JTextField7);
	    JTextField7.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField7.setBounds(472,216,40,18);

	    JTextField8.setHorizontalAlignment(SwingConstants.CENTER);
	    JTextField8.setDisabledTextColor(Color.black);
	    JTextField8.setEnabled(false);
	    add(JTextField8);
	    JTextField8.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField8.setBounds(472,244,40,18);

	    JTextField9.setHorizontalAlignment(SwingConstants.CENTER);
	    JTextField9.setDisabledTextColor(Color.black);
	    JTextField9.setEnabled(false);
	    add(JTextField9);
	    JTextField9.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField9.setBounds(472,270,40,18);

	    // JButton5 is configured here but only added to the panel near the end of jbInit.
	    JButton5.setText("Add to Meal");
	    JButton5.setActionCommand("Add to Meal");
	    JButton5.setBackground(new Color(200,213,201));
	    JButton5.setFont( new Font("SansSerif",Font.BOLD,11));
	    JButton5.setBounds(new Rectangle(394, 124, 150, 18));

	    JLabel13.setHorizontalAlignment(SwingConstants.CENTER);
	    JLabel13.setText("Today");
	    add(JLabel13);
	    JLabel13.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel13.setBounds(522,166,40,15);

	    JLabel14.setHorizontalAlignment(SwingConstants.CENTER);
	    JLabel14.setText("Day Goal");
	    add(JLabel14);
	    JLabel14.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel14.setBounds(568,166,55,15);

	    JLabel15.setHorizontalAlignment(SwingConstants.CENTER);
	    JLabel15.setText("% Goal");
	    add(JLabel15);
	    JLabel15.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel15.setBounds(628,166,50,15);

	    JLabel16.setText("g");
	    add(JLabel16);
	    JLabel16.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel16.setBounds(94,124,33,20);
	    // JRadioButton1 selects entry by grams in JTextField1 and JRadioButton2 entry by portions
	    // in JTextField11 with the measure combo; grams start selected.
	    JRadioButton1.setActionCommand("jradioButton");
	    JRadioButton1.setSelected(true);
	    add(JRadioButton1);
	    JRadioButton1.setBackground(new Color(224,234,244));
	    JRadioButton1.setBounds(new Rectangle(24, 124, 21, 20));
	    JRadioButton2.setActionCommand("jradioButton");
	    add(JRadioButton2);
	    JRadioButton2.setBackground(new Color(224, 234, 244));
	    JRadioButton2.setBounds(new Rectangle(134, 124, 19, 20));
	    JTextField12.setHorizontalAlignment(SwingConstants.CENTER);
	    JTextField12.setDisabledTextColor(Color.black);
	    JTextField12.setEnabled(false);
	    add(JTextField12);
	    JTextField12.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField12.setBounds(522,190,40,18);
	    JTextField13.setHorizontalAlignment(SwingConstants.CENTER);
	    JTextField13.setDisabledTextColor(Color.black);
	    JTextField13.setEnabled(false);
	    add(JTextField13);
	    JTextField13.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField13.setBounds(572,190,40,18);
	    JTextField14.setHorizontalAlignment(SwingConstants.CENTER);
	    JTextField14.setDisabledTextColor(Color.black);
	    JTextField14.setEnabled(false);
	    add(JTextField14);
	    JTextField14.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField14.setBounds(522,216,40,18);
	    JTextField15.setHorizontalAlignment(SwingConstants.CENTER);
	    JTextField15.setDisabledTextColor(Color.black);
	    JTextField15.setEnabled(false);
	    add(JTextField15);
	    JTextField15.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField15.setBounds(572,216,40,18);
	    JTextField16.setHorizontalAlignment(SwingConstants.CENTER);
	    JTextField16.setDisabledTextColor(Color.black);
	    JTextField16.setEnabled(false);
	    add(JTextField16);
	    JTextField16.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField16.setBounds(522,244,40,18);
	    JTextField17.setHorizontalAlignment(SwingConstants.CENTER);
	    JTextField17.setDisabledTextColor(Color.black);
	    JTextField17.setEnabled(false);
	    add(JTextField17);
	    JTextField17.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField17.setBounds(572,244,40,18);
	    JTextField18.setHorizontalAlignment(SwingConstants.CENTER);
	    JTextField18.setDisabledTextColor(Color.black);
	    JTextField18.setEnabled(false);
	    add(JTextField18);
	    JTextField18.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField18.setBounds(522,270,40,18);
	    JTextField19.setHorizontalAlignment(SwingConstants.CENTER);
	    JTextField19.setDisabledTextColor(Color.black);
	    JTextField19.setEnabled(false);
	    add(JTextField19);
	    JTextField19.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField19.setBounds(572,270,40,18);
	    JLabel18.setHorizontalAlignment(SwingConstants.CENTER);
	    JLabel18.setText("%");
	    add(JLabel18);
	    JLabel18.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel18.setBounds(628,190,50,18);
	    JLabel19.setHorizontalAlignment(SwingConstants.CENTER);
	    JLabel19.setText("%");
	    add(JLabel19);
	    JLabel19.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel19.setBounds(628,216,50,18);
	    JLabel20.setHorizontalAlignment(SwingConstants.CENTER);
	    JLabel20.setText("%");
	    add(JLabel20);
	    JLabel20.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel20.setBounds(628,244,50,18);
	    JLabel21.setHorizontalAlignment(SwingConstants.CENTER);
	    JLabel21.setText("%");
	    add(JLabel21);
	    JLabel21.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel21.setBounds(628,270,50,18);
	    // JLabel2 is an opaque gray label one pixel wide, drawn as a vertical divider; its text
	    // never shows, and JLabel24 and JLabel28 serve the same purpose.
	    JLabel2.setText("jlabel");
	    JLabel2.setOpaque(true);
	    add(JLabel2);
	    JLabel2.setBackground(Color.gray);
	    JLabel2.setBounds(352,164,1,162);
	    JLabel4.setText("Calories");
	    add(JLabel4);
	    JLabel4.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel4.setBounds(368,306,50,18);
	    JTextField10.setHorizontalAlignment(SwingConstants.CENTER);
	    JTextField10.setDisabledTextColor(Color.black);
	    JTextField10.setEnabled(false);
	    add(JTextField10);
	    JTextField10.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField10.setBounds(422,306,40,18);
	    JTextField20.setHorizontalAlignment(SwingConstants.CENTER);
	    JTextField20.setDisabledTextColor(Color.black);
	    JTextField20.setEnabled(false);
	    add(JTextField20);
	    JTextField20.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField20.setBounds(472,306,40,18);
	    JTextField21.setHorizontalAlignment(SwingConstants.CENTER);
	    JTextField21.setDisabledTextColor(Color.black);
	    JTextField21.setEnabled(false);
	    add(JTextField21);
	    JTextField21.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField21.setBounds(522,306,40,18);
	    JTextField22.setHorizontalAlignment(SwingConstants.CENTER);
	    JTextField22.setDisabledTextColor(Color.black);
	    JTextField22.setEnabled(false);
	    add(JTextField22);
	    JTextField22.setFont( new Font("SansSerif",Font.BOLD,11));
	    JTextField22.setBounds(572,306,40,18);
	    JLabel22.setHorizontalAlignment(SwingConstants.CENTER);
	    JLabel22.setText("%");
	    add(JLabel22);
	    JLabel22.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel22.setBounds(628,306,50,18);
	    JButton4.setText("Select");
	    JButton4.setActionCommand("Select");
	    add(JButton4);
	    JButton4.setFont( new Font("SansSerif",Font.BOLD,11));
	    JButton4.setBounds(258,42,70,18);
	    JButton7.setText("Select");
	    JButton7.setActionCommand("Select");
	    add(JButton7);
	    JButton7.setFont( new Font("SansSerif",Font.BOLD,11));
	    JButton7.setBounds(258,66,70,18);
	    JLabel12.setText("Select from Food Database");
	    add(JLabel12);
	    JLabel12.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel12.setBounds(26,42,232,18);
	    JLabel23.setText("Select from My Frequent Foods List");
	    add(JLabel23);
	    JLabel23.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel23.setBounds(new Rectangle(26, 66, 230, 18));
	    JButton8.setText("Add");
	    JButton8.setActionCommand("add to Frequent Food List");
	    add(JButton8);
	    JButton8.setFont( new Font("SansSerif",Font.BOLD,11));
	    JButton8.setBounds(588,42,70,18);
	    JLabel24.setOpaque(true);
	    add(JLabel24);
	    JLabel24.setBackground(Color.gray);
	    JLabel24.setBounds(342,40,1,45);
	    JLabel25.setText(">>>");
	    add(JLabel25);
	    JLabel25.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel25.setBounds(28,92,27,20);
	    // JLabel26 shows the long name of the selected food definition; init blanks this
	    // placeholder text.
	    JLabel26.setText("xxx");
	    add(JLabel26);
	    JLabel26.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel26.setBounds(62,92,600,20);
	    JPanel1.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
	    add(JPanel1);
	    JPanel1.setBackground(Color.gray);
	    JPanel1.setBounds(25,114,650,1);
	    JLabel1.setText("Add Selected Food to Frequent Foods List");
	    add(JLabel1);
	    JLabel1.setFont( new Font("SansSerif",Font.PLAIN,11));
	    JLabel1.setBounds(354,42,232,18);
	    JLabel5.setText("Add Your Own Food to Database");
	    add(JLabel5);
	    JLabel5.setFont( new Font("SansSerif",Font.PLAIN,11));
	    JLabel5.setBounds(354,66,232,18);

	                   
	    JButton6.setText("Remove from Meal");
	    JButton6.setActionCommand("Remove");
	    add(JButton6);
	    JButton6.setFont( new Font("SansSerif",Font.BOLD,11));
	    JButton6.setBounds(184,162,150,18);
	    JPanel3.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
	    add(JPanel3);
	    JPanel3.setBackground(Color.gray);
	    JPanel3.setBounds(366,298,310,1);
	    JLabel27.setText(" What did you eat? Select and add food items to design your meal:");
	    add(JLabel27);
	    JLabel27.setFont( new Font("SansSerif",Font.BOLD,11));
	    JLabel27.setBounds(25,8,600,20);
	    JLabel28.setText("jlabel");
	    JLabel28.setOpaque(true);
	    add(JLabel28);

	    
	    add(JButton5);
	    add(jComboBox1, null);
	    JLabel28.setBackground(Color.gray);
	    JLabel28.setForeground(Color.gray);
	    JLabel28.setBounds(25,34,650,1);

        // These final bounds override the earlier setSize and place the panel 80 pixels down in
        // its parent.
        setBounds(0,80,700,370);

	    
	  }
	
		/**
		 * Prepares one editing session: picks the meal, stamps its create date, keeps a copy of
		 * its food list, fills the goal column, clears the quantity and nutrient fields and
		 * reloads the meal list.
		 */
		public void init() {
			System.out.println("\nMealPanel02.init()...................");

			SessionStore.FoodPicker.init();	
	    	
			// Reset on each call so a flag left from an earlier session cannot make OK append an
			// existing meal a second time.
			isNewMeal = false;
			isNewMealPlan=false;
			
			// The flags are tested one after another without else, so if several are true the last
			// matching block wins and any plan flag overrides a meal flag; if none is true,
			// CurrentMeal keeps the meal from the previous session. A null slot gets a new Meal
			// whose type index runs 1 to 7 in the order of these blocks, breakfast 1 through night
			// snack 7.
			if(SessionStore.processBreakfastMeal)	
			{
				CurrentMeal = SessionStore.CurrentBreakfastMeal;

				if(CurrentMeal==null)
				{
					CurrentMeal = new Meal();
					CurrentMeal.setIsDirectEntry(false);
					CurrentMeal.setMealTypeIndex(1);
					isNewMeal = true;
				}

			}
		
			if(SessionStore.processMorningSnackMeal)	
			{
				CurrentMeal = SessionStore.CurrentMorningSnackMeal;

				if(CurrentMeal==null)
				{
					CurrentMeal = new Meal();
					CurrentMeal.setIsDirectEntry(false);
					CurrentMeal.setMealTypeIndex(2);
					isNewMeal = true;
				}				
			}
			
			if(SessionStore.processLunchMeal)	
			{
				CurrentMeal = SessionStore.CurrentLunchMeal;

				if(CurrentMeal==null)
				{
					CurrentMeal = new Meal();
					CurrentMeal.setIsDirectEntry(false);
					CurrentMeal.setMealTypeIndex(3);
					isNewMeal = true;
				}
			}
			
			if(SessionStore.processMiddaySnackMeal)	
			{
				CurrentMeal = SessionStore.CurrentMiddaySnackMeal;

				if(CurrentMeal==null)
				{
					CurrentMeal = new Meal();
					CurrentMeal.setIsDirectEntry(false);
					CurrentMeal.setMealTypeIndex(4);
					isNewMeal = true;
				}
			}
			
			if(SessionStore.processDinnerMeal)	
			{
				CurrentMeal = SessionStore.CurrentDinnerMeal;

				if(CurrentMeal==null)
				{
					CurrentMeal = new Meal();
					CurrentMeal.setIsDirectEntry(false);
					CurrentMeal.setMealTypeIndex(5);
					isNewMeal = true;
				}
			}
			
			if(SessionStore.processEverningSnackMeal)	
			{
				CurrentMeal = SessionStore.CurrentEverningSnackMeal;

				if(CurrentMeal==null)
				{
					CurrentMeal = new Meal();
					CurrentMeal.setIsDirectEntry(false);
					CurrentMeal.setMealTypeIndex(6);
					isNewMeal = true;
				}
			}
			
			if(SessionStore.processNightSnackMeal)	
			{
				CurrentMeal = SessionStore.CurrentNightSnackMeal;

				if(CurrentMeal==null)
				{
					CurrentMeal = new Meal();
					CurrentMeal.setIsDirectEntry(false);
					CurrentMeal.setMealTypeIndex(7);
					isNewMeal = true;
				}
			}
			
			// Meal-plan slots reuse the same type indexes 1 to 7 but set isNewMealPlan instead of
			// isNewMeal.
			if(SessionStore.processBreakfastMealPlan)	
			{
				CurrentMeal = SessionStore.CurrentBreakfastMealPlan;

				if(CurrentMeal==null)
				{
					CurrentMeal = new Meal();
					CurrentMeal.setIsDirectEntry(false);
					CurrentMeal.setMealTypeIndex(1);
					isNewMealPlan = true;
				}

			}
		
			if(SessionStore.processMorningSnackMealPlan)	
			{
				CurrentMeal = SessionStore.CurrentMorningSnackMealPlan;

				if(CurrentMeal==null)
				{
					CurrentMeal = new Meal();
					CurrentMeal.setIsDirectEntry(false);
					CurrentMeal.setMealTypeIndex(2);
					isNewMealPlan = true;
				}				
			}
			
			if(SessionStore.processLunchMealPlan)	
			{
				CurrentMeal = SessionStore.CurrentLunchMealPlan;

				if(CurrentMeal==null)
				{
					CurrentMeal = new Meal();
					CurrentMeal.setIsDirectEntry(false);
					CurrentMeal.setMealTypeIndex(3);
					isNewMealPlan = true;
				}
			}
			
			if(SessionStore.processMiddaySnackMealPlan)	
			{
				CurrentMeal = SessionStore.CurrentMiddaySnackMealPlan;

				if(CurrentMeal==null)
				{
					CurrentMeal = new Meal();
					CurrentMeal.setIsDirectEntry(false);
					CurrentMeal.setMealTypeIndex(4);
					isNewMealPlan = true;
				}
			}
			
			if(SessionStore.processDinnerMealPlan)	
			{
				CurrentMeal = SessionStore.CurrentDinnerMealPlan;

				if(CurrentMeal==null)
				{
					CurrentMeal = new Meal();
					CurrentMeal.setIsDirectEntry(false);
					CurrentMeal.setMealTypeIndex(5);
					isNewMealPlan = true;
				}
			}
			
			if(SessionStore.processEverningSnackMealPlan)	
			{
				CurrentMeal = SessionStore.CurrentEverningSnackMealPlan;

				if(CurrentMeal==null)
				{
					CurrentMeal = new Meal();
					CurrentMeal.setIsDirectEntry(false);
					CurrentMeal.setMealTypeIndex(6);
					isNewMealPlan = true;
				}
			}
			
			if(SessionStore.processNightSnackMealPlan)	
			{
				CurrentMeal = SessionStore.CurrentNightSnackMealPlan;

				if(CurrentMeal==null)
				{
					CurrentMeal = new Meal();
					CurrentMeal.setIsDirectEntry(false);
					CurrentMeal.setMealTypeIndex(7);
					isNewMealPlan = true;
				}
			}
			
			if(CurrentMeal!=null)
				System.out.println(CurrentMeal.toString());
			else
				System.out.println("this.CurrentMeal is NULL");
			
			// A new calendar is built from MealDate's time, so the meal's create date does not
			// share the session's calendar object and later changes to MealDate leave it alone.
			GregorianCalendar G = new GregorianCalendar();
			G.setTime(SessionStore.MealDate.getTime());				
			CurrentMeal.setCreateDate(G);

			//keep the food list as opened, so that Cancel can restore it:
			originalFoodVector = (CurrentMeal.getFoodVector() == null) ? null : (Vector) CurrentMeal.getFoodVector().clone();
				
			
			// The Day Goal column is filled once per session from the current user's targets;
			// updateFields reads the same targets again for the percentages.
			JTextField13.setText(""+ UserInfoControl.CurrentUser.getTargetCarbs());
			JTextField15.setText(""+ UserInfoControl.CurrentUser.getTargetSugar());
			JTextField17.setText(""+ UserInfoControl.CurrentUser.getTargetFat());
			JTextField19.setText(""+ UserInfoControl.CurrentUser.getTargetProtein());
			JTextField22.setText(""+ UserInfoControl.CurrentUser.getTargetCalories());
			
			JTextField1.setText("");   
			JTextField11.setText("");

			JTextField2.setText("");
			JTextField3.setText("");
			JTextField4.setText("");
			JTextField5.setText("");
			JTextField10.setText("");
			JTextField6.setText("");
			JTextField7.setText("");
			JTextField8.setText("");
			JTextField9.setText("");
			JTextField20.setText("");
			
			JLabel26.setText("");
			
			// For a meal with foods, updateJList2 selects the newest row, which runs
			// JList2_valueChanged and through it updateFields, so totals appear without a click.
			updateJList2();
			
			// For direct-entry meals the add and remove buttons are disabled and updateFields is
			// called here, so totals show even though no row needs to be selected.
			if(CurrentMeal.getIsDirectEntry())
			{
				JButton5.setEnabled(false);
				JButton6.setEnabled(false);
				updateFields();
			}
			else
			{
				JButton5.setEnabled(true);
				JButton6.setEnabled(true);
			}
			
		}//end of init()

		

		/**
		 * Builds the components; an exception from jbInit is only printed, which leaves a partly
		 * built panel.
		 */
		public MealPanel02() {
			try {
				jbInit();
			} catch (Exception e) {
				e.printStackTrace();
			}
			String osName;
      		Color FLColor = new Color(224,234,244);

			// When os.name starts with "Mac", the OK button gets the panel's background color.
			osName = System.getProperty("os.name");
    		
        	if(osName.startsWith("Mac"))
        	{ 
        		JButton1.setBackground(FLColor);      		
	    	}
		}
		
		public MealPanel02(PanelEvent evt) {
			this();	
			pe = evt;
		}
		
		private javax.swing.JComboBox jComboBox1 = new javax.swing.JComboBox();

		
		/**
		 * Sends an ActionEvent to the handler for its source. JButton1 is tested in its own if and
		 * the radio buttons chain off JButton3, yet each source still matches at most one handler.
		 */
		class SymAction
		    implements ActionListener
	  	{
	        public void actionPerformed(ActionEvent event)
	        {
	          Object object = event.getSource();
	
	          if(object == JButton1)
	            JButton1_actionPerformed(event);
  
	          if(object == JButton3)
	            JButton3_actionPerformed(event);
		      else if(object == JRadioButton1)
                JRadioButton1_actionPerformed(event);
	          else if(object == JRadioButton2)
                JRadioButton2_actionPerformed(event);
	          
	          if(object == JButton5)
                JButton5_actionPerformed(event);
	          else if(object == JButton6)
                JButton6_actionPerformed(event);
	          else if(object == JButton4)
	            JButton4_actionPerformed(event);
	          else if(object == JButton7)
	            JButton7_actionPerformed(event);
	          else if(object == JButton8)
	            JButton8_actionPerformed(event);
	          else if(object == JButton9)
	            JButton9_actionPerformed(event);
	            
	        }
	  	}
		
		/**
		 * OK: stamps the update time and appends the meal to MealControl.MealVector or
		 * MealPlanControl.MealPlanVector only when init created it; an existing meal was edited in
		 * place, so its changes are already visible through that reference.
		 */
		void JButton1_actionPerformed(java.awt.event.ActionEvent event)
		{
			CurrentMeal.setLastUpdateDate(new GregorianCalendar());
			System.out.print(CurrentMeal.toString());		
			if(this.isNewMeal)
				MealControl.MealVector.addElement(CurrentMeal);		
			System.out.println("MealVector size = " + MealControl.MealVector.size());
			
			if(this.isNewMealPlan) 
				MealPlanControl.MealPlanVector.addElement(CurrentMeal);		
			System.out.println("MealPlanVector size = " + MealPlanControl.MealPlanVector.size());
			
			pe.Back(this,null);
		}
		
		/**
		 * Sends the user to the MyFood panel to define a new food, setting the session fields
		 * IsNewFoodDef and FoodPanelCallerIndex before calling Proceed.
		 */
		void JButton3_actionPerformed(java.awt.event.ActionEvent event)
		{
			//To MyFood
			SessionStore.IsNewFoodDef = true;
			SessionStore.FoodPanelCallerIndex = 0;
			pe.Proceed(this,"MyFood");			
		}
		
		/**
		 * The two radio buttons are in no ButtonGroup, so each handler sets both states itself and
		 * enables only the inputs of its own mode. The event is never read, which lets other
		 * methods call these handlers with null.
		 */
		void JRadioButton1_actionPerformed(java.awt.event.ActionEvent event)
		{
			//by weight
			JRadioButton1.setSelected(true);
			JRadioButton2.setSelected(false);
			JTextField1.setEnabled(true);
			JTextField11.setEnabled(false);
			jComboBox1.setEnabled(false);		
		}		
		
		void JRadioButton2_actionPerformed(java.awt.event.ActionEvent event)
		{
			//by portion
			JRadioButton1.setSelected(false);
			JRadioButton2.setSelected(true);	
			JTextField1.setEnabled(false);
			JTextField11.setEnabled(true);
			jComboBox1.setEnabled(true);
		}					
		
		class SymMouse extends java.awt.event.MouseAdapter
		{
			public void mouseClicked(MouseEvent event)
			{
			}
		}
		
		/**
		 * Add to Meal: builds a Food from CurrentFoodDef and the quantity inputs and appends it to
		 * the meal. Any invalid input shows a Warning and returns before the meal changes.
		 */
		void JButton5_actionPerformed(java.awt.event.ActionEvent event)
		{
			System.out.println("'Add to Meal' Button clicked .......................");
			Warning W = new Warning();
			int t;
			
			if(CurrentFoodDef==null)
			{
				W.setLabel("Please select a food item to add!");
				W.setVisible(true);
				return;
			}			
			
			Food SelectedFood = new Food();
			SelectedFood.setFoodDef(CurrentFoodDef);
			
			float f;	
			boolean b = JRadioButton1.isSelected();			

			if(b)
			{
				//By weight
				try
				{					
					// Non-numeric text throws NumberFormatException, which the catch below
					// reports; zero or negative grams are rejected too. Example: "150" stores a
					// direct weight of 150.0.
					f = Float.parseFloat(JTextField1.getText()); 
					if(f <= 0)
					{
					  W.setLabel("Invalid gram number !");
					  W.setVisible(true);
					  return;
					}
					
					SelectedFood.setDirectWeight(f);
				}
				catch(Exception e)
				{
					W.setLabel("Invalid gram number !");
					W.setVisible(true);
					return;
				}				
			}
			else
			{	
				//By portion
				try
				{					
					// Portion entry needs at least one measure; a definition without measures can
					// only be added by weight.
					if(CurrentWeightMeasureVector == null || 
					   CurrentWeightMeasureVector.size()==0)
					{					
					  W.setLabel("No portion unit !");
					  W.setVisible(true);
					  return;						
					}
					
					f = Float.parseFloat(JTextField11.getText()); 
					if(f <= 0)
					{
					  W.setLabel("Invalid portion size !");
					  W.setVisible(true);
					  return;
					}
					
					
					
					// The combo index addresses CurrentWeightMeasureVector directly because
					// showCurrentFoodDef filled the combo from it in order. With nothing selected
					// the index is -1, elementAt throws, and the catch reports an invalid portion
					// size. Example: "2" with the second measure selected stores that measure's
					// SeqID and an amount of 2.0.
					t = jComboBox1.getSelectedIndex();
					FoodWeightMeasure FWM = (FoodWeightMeasure)CurrentWeightMeasureVector.elementAt(t);
					(SelectedFood).setWeightMeasureSeqID(FWM.getSeqID());
					(SelectedFood).setActualWeightMeasueAmount(f);
					
				}
				catch(Exception e)
				{
					W.setLabel("Invalid portion size !");
					W.setVisible(true);
					return;
				}
			}
						
			System.out.println(SelectedFood.toString());
			// updateJList2 then reselects row 0, which is this new food, so the Item column shows
			// its values.
			CurrentMeal.addFood(SelectedFood);
			
			updateJList2();
		}				
		
		/**
		 * Remove: the list is shown in reverse, so row t maps to vector index size-1-t; with foods
		 * [A, B, C], row 0 removes C.
		 */
		void JButton6_actionPerformed(java.awt.event.ActionEvent event)
		{
			//Remove
			int t = JList2.getSelectedIndex();
			if(t < 0)
				return;
			
			Vector FoodVector = CurrentMeal.getFoodVector();
			if(FoodVector == null)
				return;
						
			// Nothing happens when no row is selected or the meal has no food vector, because both
			// checks above return early.
			FoodVector.removeElementAt(FoodVector.size() - 1 - t);
			CurrentMeal.setFoodVector(FoodVector);
			System.out.println(CurrentMeal.toString());
			
			updateJList2();			
		}
		
		/**
		 * Rebuilds the meal list newest first, so foods [A, B, C] appear as C, B, A. If the meal
		 * has no food vector, the current model is left as it is.
		 */
		private void updateJList2()
		{
			System.out.println("\n\n\n\n\nMealPanel02.updateJList02()>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
			Vector V = CurrentMeal.getFoodVector();
			
			if(V==null)
				return;					
			
			DefaultListModel listModel = new DefaultListModel();

			Food tempFood = null;
			String FoodNameLong = null;

			for(int h=0; h < V.size() ; h++)
			{
				tempFood = (Food)V.elementAt(V.size() - h -1);
				FoodNameLong = tempFood.getFoodDef().getFoodNameLong();
				listModel.addElement(FoodNameLong);
			}
			
			// The new model replaces the old one and clears the selection; row 0 is then selected
			// so JList2_valueChanged loads the newest food.
			JList2.setModel(listModel);
			
			if(listModel.size()>0)
				JList2.setSelectedIndex(0);
			System.out.println("\nMealPanel02.updateJList02()<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
			
		}
		
		/**
		 * Fills the Meal, Today and % Goal columns, and the Item column for CurrentFood. Meal
		 * totals come from CurrentMeal and are rounded to whole numbers for display.
		 */
		private void updateFields()
		{	
			System.out.println("\nupdateFields()>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
			float mealTotalCabs =  CurrentMeal.getTotalCarbs();
			float mealTotalSugar = CurrentMeal.getTotalSugar();
			float mealTotalFat = CurrentMeal.getTotalFat();
			float mealTotalProtein = CurrentMeal.getTotalProtein();
			float mealTotalCalories = CurrentMeal.getTotalCalories();
			
			JTextField6.setText("" + Math.round(mealTotalCabs));
			JTextField7.setText("" + Math.round(mealTotalSugar));
			JTextField8.setText("" + Math.round(mealTotalFat));
			JTextField9.setText("" + Math.round(mealTotalProtein));
			JTextField20.setText("" + Math.round(mealTotalCalories));
			
			// Both ends of the day range come from SessionStore.CurrentDate, not from the MealDate
			// that init used for the meal's create date.
			Date D = SessionStore.CurrentDate.getTime();
			
			GregorianCalendar StartDate = new GregorianCalendar();
			GregorianCalendar EndDate = new GregorianCalendar();
			StartDate.setTime(D);
			EndDate.setTime(D);
			// The totals for the day start from this meal's own totals and add every meal stored
			// for CurrentDate. If CurrentMeal is already in MealVector for that date, it is
			// skipped there so its totals are counted once.
			Vector V = MealControl.getSelectedMealVector(StartDate,EndDate);			
			int t = V.size();
			
			float todayTotalCarbs = mealTotalCabs;
			float todayTotalSugar = mealTotalSugar;
			float todayTotalFat = mealTotalFat;
			float todayTotalProtein = mealTotalProtein;
			float todayTotalCalories = mealTotalCalories;
			
			for(int i=0; i< t; i++)
			{
				if(V.elementAt(i) == CurrentMeal)
					continue;
				todayTotalCarbs += ((Meal)V.elementAt(i)).getTotalCarbs();
				todayTotalSugar += ((Meal)V.elementAt(i)).getTotalSugar();
				todayTotalFat += ((Meal)V.elementAt(i)).getTotalFat();
				todayTotalProtein += ((Meal)V.elementAt(i)).getTotalProtein();
				todayTotalCalories += ((Meal)V.elementAt(i)).getTotalCalories();
			}
			
			JTextField12.setText("" + Math.round(todayTotalCarbs));	
			JTextField14.setText("" + Math.round(todayTotalSugar));	
			JTextField16.setText("" + Math.round(todayTotalFat));	
			JTextField18.setText("" + Math.round(todayTotalProtein));
			JTextField21.setText("" + Math.round(todayTotalCalories));		

			float goal_Carbs = UserInfoControl.CurrentUser.getTargetCarbs();
			float goal_Sugar = UserInfoControl.CurrentUser.getTargetSugar();
			float goal_Fat = UserInfoControl.CurrentUser.getTargetFat();
			float goal_Protein = UserInfoControl.CurrentUser.getTargetProtein();
			float goal_Calories = UserInfoControl.CurrentUser.getTargetCalories();
			
			float f01 = 0;
			float f02 = 0;
			float f03 = 0;
			float f04 = 0;
			float f05 = 0;
			
			// Each percentage is 100 × today / goal and stays 0 when the goal is zero or negative,
			// which avoids dividing by zero. Example: 150 g of carbs today against a 300 g goal
			// shows 50%.
			if(goal_Carbs>0)
				f01 = 100*todayTotalCarbs/goal_Carbs;
	
			if(goal_Sugar>0)		
				f02 = 100*todayTotalSugar/goal_Sugar;
	
			if(goal_Fat >0)		
				f03 = 100*todayTotalFat/goal_Fat;
	
			if(goal_Protein >0)
				f04 = 100*todayTotalProtein/goal_Protein;
			
			if(goal_Calories >0)
				f05 = 100*todayTotalCalories/goal_Calories;
			
			// JLabel18 to JLabel21 are the % cells for carbs, sugar, fat and protein, and JLabel22
			// is the one for calories.
			JLabel18.setText("" + Math.round(f01) + "%");
			JLabel19.setText("" + Math.round(f02) + "%");
			JLabel20.setText("" + Math.round(f03) + "%");
			JLabel21.setText("" + Math.round(f04) + "%");
			JLabel22.setText("" + Math.round(f05) + "%");	
			
			// The Item column is blanked when no meal food is selected.
			if(CurrentFood!=null)
			{
				JTextField2.setText("" + Math.round(CurrentFood.getActualCarbs()));
				JTextField3.setText("" + Math.round(CurrentFood.getActualSugar()));
				JTextField4.setText("" + Math.round(CurrentFood.getActualFat()));
				JTextField5.setText("" + Math.round(CurrentFood.getActualProtein()));
				JTextField10.setText("" + Math.round(CurrentFood.getActualCalories()));
			}
			else
			{
				JTextField2.setText("");
				JTextField3.setText("");
				JTextField4.setText("");
				JTextField5.setText("");
				JTextField10.setText("");
			}
				
			System.out.println("updateFields()<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\n");				
		}
		
		/**
		 * Forwards list-selection events from JList2 to its handler.
		 */
		class SymListSelection implements ListSelectionListener 
		{
			public void valueChanged(ListSelectionEvent event)
			{
			  Object object = event.getSource();
			
			  if(object == JList2)
			    JList2_valueChanged(event);
			}
		} 
		
		/**
		 * Loads the selected meal food back into the upper controls, showing its definition and
		 * quantity, then refreshes all totals.
		 */
		void JList2_valueChanged(ListSelectionEvent event)
		{
			//Food Item is selected
			System.out.println("JList2_ValueChanged()...............................................................\n\n");
			int t = JList2.getSelectedIndex();
			if(t < 0)
				return;
			
			Vector FoodVector = CurrentMeal.getFoodVector();
			if(FoodVector == null)
				return;
			
			// Uses the same reversed mapping as removal, so row 0 is the last food in the vector.
			CurrentFood = (Food)FoodVector.elementAt(FoodVector.size() - 1 - t);
			if(CurrentFood == null)
				return;
			
			System.out.println(CurrentFood.toString());			
			CurrentFoodDef = CurrentFood.getFoodDef();
			// showCurrentFoodDef must run first because it refills the combo and clears the
			// quantity fields; values set before it would be wiped.
			this.showCurrentFoodDef();
			
			
			// A positive direct weight marks a gram entry and anything else is treated as a
			// portion entry. Values are rounded for display, so 1.5 portions show as 2.
			if(CurrentFood.getDirectWeight()>0)
			{
				this.JRadioButton1_actionPerformed(null);
				JTextField1.setText(""+Math.round(CurrentFood.getDirectWeight()));				
			}
			else
			{
				this.JRadioButton2_actionPerformed(null);
				JTextField11.setText("" + Math.round(CurrentFood.getActualWeightMeasueAmount()) );
				// Selects combo position SeqID - 1, which relies on measure seq IDs starting at 1
				// and matching their order in the vector.
				jComboBox1.setSelectedIndex(CurrentFood.getWeightMeasureSeqID()-1);
			}
			
			
			this.updateFields();
						
		}

		/**
		 * Opens the shared database picker and reads its selection right after setVisible returns;
		 * a null result clears the selection area through showCurrentFoodDef.
		 */
		void JButton4_actionPerformed(java.awt.event.ActionEvent event)
		{
			//select from Database
			SessionStore.FoodPicker.init();
			SessionStore.FoodPicker.setVisible(true);
			CurrentFoodDef = SessionStore.FoodPicker.getSelectedFoodDef();
			
			showCurrentFoodDef();
		}
		
		class SymItem implements ItemListener 
		{
			public void   	itemStateChanged(ItemEvent e)
			{
			}
		}

		/**
		 * Works like the database picker but builds a new frequent-foods dialog, passing true, on
		 * every click.
		 */
		void JButton7_actionPerformed(java.awt.event.ActionEvent event)
		{
			FqFoodDialog FqFoodPicker = new FqFoodDialog(true);
			FqFoodPicker.init();
			FqFoodPicker.setVisible(true);
			CurrentFoodDef = FqFoodPicker.getSelectedFoodDef();
			showCurrentFoodDef();
		}
		
		/**
		 * Adds CurrentFoodDef to the global frequent-food list. Category 99 foods are referenced
		 * by their MyFood ID and every other category by its NDB ID; there is no duplicate check,
		 * so pressing twice appends two entries.
		 */
		void JButton8_actionPerformed(java.awt.event.ActionEvent event)
		{
			//add to Frequent Food List
			Warning W = new Warning();
			
			if(CurrentFoodDef==null)
			{
				W.setLabel("No food item selected !");
			  	W.setVisible(true);
			  	return;
			}
			
			FqFood FF = new FqFood();
			FF.setCategoryID(CurrentFoodDef.getCategory());			
			if(CurrentFoodDef.getCategory()==99)
				FF.setMyFood_ID(CurrentFoodDef.getMyFood_ID());			
			else
			  FF.setNDB_ID(CurrentFoodDef.getNDB_ID());
			FqFoodControl.FqFoodVector.addElement(FF);
			
			W.setLabel("Food added to your Frequent Food List !");
		  	W.setVisible(true);
		}		
		
		/**
		 * Cancel puts back the food list copied in init, undoing this session's additions and
		 * removals; if the meal had no list when opened, it is set back to null. Vector.clone is
		 * shallow, so the restored Food objects are the same instances, and a new meal is simply
		 * dropped because it was never appended.
		 */
		void JButton9_actionPerformed(java.awt.event.ActionEvent event)
		{
		    //Cancel
			CurrentMeal.setFoodVector(originalFoodVector);
			pe.Back(this,null);			
		}		
		
		/**
		 * Left empty: the chosen measure is read from the combo only when Add to Meal runs.
		 */
		void jComboBox1_actionPerformed(ActionEvent e)
		{
		}
		
		/**
		 * Shows CurrentFoodDef in the upper controls. With no definition everything is cleared and
		 * gram entry is chosen; with a definition but no portion measures only gram entry is set;
		 * otherwise the combo lists the measures in vector order and portion entry is preselected.
		 */
		private void showCurrentFoodDef()
		{			
			if(CurrentFoodDef==null)
			{
				JLabel26.setText("");
				JTextField1.setText("");
				JTextField11.setText("");				
				jComboBox1.removeAllItems();
				this.JRadioButton1_actionPerformed(null);
			}
			else
			{
				System.out.println(CurrentFoodDef.toString());
				
				// Kept in a field so that Add to Meal can map the combo index back to a measure.
				CurrentWeightMeasureVector = CurrentFoodDef.getWeightMeasureVector();
				FoodWeightMeasure FWM = null;
				jComboBox1.removeAllItems();
								
				if(CurrentWeightMeasureVector==null || CurrentWeightMeasureVector.size()==0)
				{
					this.JRadioButton1_actionPerformed(null);
				}
				else
				{					
					for(int i=0; i< CurrentWeightMeasureVector.size(); i++)
					{
						FWM = (FoodWeightMeasure)CurrentWeightMeasureVector.elementAt(i);
						jComboBox1.addItem(FWM.getDescription());
					}
					
					JLabel26.setText(CurrentFoodDef.getFoodNameLong());
					JTextField1.setText("");
					JTextField11.setText("");	
					
					this.JRadioButton2_actionPerformed(null);					
				}
				
			}
		}
}
