/*
 * Lets the user build the food list of one meal or meal-plan entry, checks each item's amount, and
 * shows the nutrient totals for the item, the meal, the day and the day goals. init must run
 * first: it picks the Meal to edit from the SessionStore flags (or creates one) and snapshots its
 * food list. After that the picker buttons set CurrentFoodDef, "Add to Meal" turns it into a Food
 * appended to CurrentMeal, and selecting a list row sets CurrentFood and refreshes the totals
 * through updateFields. Save appends a new meal to the MealControl or MealPlanControl vector and
 * calls pe.Back. Cancel puts the snapshot back first. The list shows the food vector in reverse
 * order, so every row index is mapped back as size - 1 - row.
 */
package com.pelnotec.healthengage.diet;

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
import com.pelnotec.healthengage.comm.MyMealControl;
import com.pelnotec.healthengage.comm.MyMealDialog;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.SaveMyMealDialog;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Logger;

public class MealPanel02 extends JPanel
{
    private static Logger logger = Logger.getLogger(MealPanel02.class);

	/**
	 * The meal being edited. init sets it, either to the SessionStore entry for the flagged slot
	 * or to a fresh Meal, and every handler then reads or changes it.
	 */
	private Meal CurrentMeal;   //declare an instance of Meal
	/**
	 * Food definition currently picked, from either picker dialog or from the selected list row.
	 * "Add to Meal" and "add to Frequent Food List" refuse to act while it is null.
	 */
	private FoodDef CurrentFoodDef; //declare an instance of FoodDef
	/**
	 * Weight measures of CurrentFoodDef, loaded by showCurrentFoodDef in the same order as the
	 * jComboBox1 items, so a combo index is also an index into this vector.
	 */
	private Vector CurrentWeightMeasureVector;  //weight unit vector
	/**
	 * Food of the selected list row, set by JList2_valueChanged. updateFields shows its nutrients
	 * in the Item column, or blanks that column when it is null.
	 */
	private Food CurrentFood;
	/**
	 * Shallow copy of the food vector taken by init (Vector.clone copies the element references,
	 * not the Food objects). Removing a row edits the meal's own vector in place, so this separate
	 * copy is what Cancel restores.
	 */
	private Vector originalFoodVector;  //food list as it was when the panel opened

	/**
	 * True only when init had to create the meal for a meal slot. Save then appends it to
	 * MealControl.MealVector. An existing meal is edited in place and not appended.
	 */
	private boolean isNewMeal;
	/**
	 * Same as isNewMeal, but for the meal-plan slots, and Save appends to
	 * MealPlanControl.MealPlanVector instead.
	 */
	private boolean isNewMealPlan;

	JButton JButton1 = new JButton();
	TitledBorder titledBorder1 = new TitledBorder();
	TitledBorder titledBorder2 = new TitledBorder();

	StringComboBoxModel stringComboBoxModel4 = new StringComboBoxModel();
	JButton JButton9 = new JButton();
	JTextField JTextField1 = new JTextField();
	JTextField JTextField11 = new JTextField();
	JButton JButton3 = new JButton();
	JLabel JLabel3 = new JLabel();
	JScrollPane JScrollPane2  = new JScrollPane();
	JList JList2 = new JList() ;

	JPanel JPanel4 = new JPanel();
	JPanel JPanel5 = new JPanel();
	JLabel JLabel6 = new JLabel();
	JLabel JLabel7 = new JLabel();
	JLabel JLabel8 = new JLabel();
	JLabel JLabel9 = new JLabel();
	JLabel JLabel10 = new JLabel();
	JLabel JLabel11 = new JLabel();
	JTextField JTextField2 = new JTextField();
	JTextField JTextField3 = new JTextField();
	JTextField JTextField4 = new JTextField();
	JTextField JTextField5 = new JTextField();
	JTextField JTextField6 = new JTextField();
	JTextField JTextField7 = new JTextField();
	JTextField JTextField8 = new JTextField();
	JTextField JTextField9 = new JTextField();
	JButton JButton5 = new JButton();
	JLabel JLabel13 = new JLabel();
	JLabel JLabel14 = new JLabel();
	JLabel JLabel15 = new JLabel();
	JLabel JLabel16 = new JLabel();
	JRadioButton JRadioButton1 = new JRadioButton();
	JRadioButton JRadioButton2 = new JRadioButton();
	JTextField JTextField12 = new JTextField();
	JTextField JTextField13 = new JTextField();
	JTextField JTextField14 = new JTextField();
	JTextField JTextField15 = new JTextField();
	JTextField JTextField16 = new JTextField();
	JTextField JTextField17 = new JTextField();
	JTextField JTextField18 = new JTextField();
	JTextField JTextField19 = new JTextField();
	JLabel JLabel18 = new JLabel();
	JLabel JLabel19 = new JLabel();
	JLabel JLabel20 = new JLabel();
	JLabel JLabel21 = new JLabel();
	JLabel JLabel2 = new JLabel();
	JLabel JLabel4 = new JLabel();
	JTextField JTextField10 = new JTextField();
	JTextField JTextField20 = new JTextField();
	JTextField JTextField21 = new JTextField();
	JTextField JTextField22 = new JTextField();
	JLabel JLabel22 = new JLabel();
	JButton JButton4 = new JButton();
	JButton JButton7 = new JButton();
	JLabel JLabel12 = new JLabel();
	JLabel JLabel23 = new JLabel();
	JButton JButton8 = new JButton();
	JLabel JLabel25 = new JLabel();
	JLabel JLabel26 = new JLabel();

	JPanel JPanel1 = new JPanel();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel5 = new JLabel();
	JButton JButton6 = new JButton();
	JPanel JPanel3 = new JPanel();
	JLabel JLabel27 = new JLabel();
	JLabel JLabel28 = new JLabel();

	/**
	 * Navigation callback: Back on Save and Cancel, Proceed to "MyFood" from JButton3. Only the
	 * one-argument constructor sets it.
	 */
	private PanelEvent pe;
	private JComboBox jComboBox1 = new JComboBox();
	private JLabel jLabel1 = new JLabel();
	private JButton jButton1 = new JButton();
	private JButton jButton2 = new JButton();

	private JLabel JLabel17 = new JLabel();

	private void jbInit() throws Exception
	{
		// Null layout, so every child is placed by the setBounds calls below and the panel does
		// not resize them.
		setLayout(null);
		setBackground(new java.awt.Color(224, 234, 244));
		setForeground(java.awt.Color.black);
		setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
		setSize(700,370);
		// Save button. Its action command "Back" is not read by JButton1_actionPerformed, which is
		// reached through the anonymous listener.
		JButton1.setText("Save");
		JButton1.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JButton1_actionPerformed(e);
			}
		});
		JButton1.setActionCommand("Back");

		JButton4.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JButton4_actionPerformed(e);
			}
		});

		JButton7.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JButton7_actionPerformed(e);
			}
		});

		JButton5.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JButton5_actionPerformed(e);
			}
		});

		JButton8.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JButton8_actionPerformed(e);
			}
		});

		JButton3.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JButton3_actionPerformed(e);
			}
		});
		JButton9.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JButton9_actionPerformed(e);
			}
		});
		JButton6.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JButton6_actionPerformed(e);
			}
		});
		JRadioButton1.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JRadioButton1_actionPerformed(e);
			}
		});
		JRadioButton2.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JRadioButton2_actionPerformed(e);
			}
		});
		// Portion-unit combo. It is enabled only in portion mode, and showCurrentFoodDef refills
		// it with the descriptions of the picked food's weight measures.
		jComboBox1.setMinimumSize(new Dimension(120, 23));
		jComboBox1.setPreferredSize(new Dimension(120, 23));
		jComboBox1.setBounds(new Rectangle(205, 123, 179, 23));
		jComboBox1.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				jComboBox1_actionPerformed(e);
			}
		});
		// Row selection drives the Item column and the amount fields, through JList2_valueChanged.
		JList2.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				JList2_valueChanged(e);
			}
		});
		JList2.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				JList2_valueChanged(e);
			}
		});
		jLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
		jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel1.setText("My Meals:");
		jLabel1.setBounds(new Rectangle(14, 67, 62, 16));
		// "Select" for My Meals: it copies the foods of a saved meal into this one.
		jButton1.setBounds(new Rectangle(80, 65, 82, 18));
		jButton1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		jButton1.setText("Select");
		jButton1.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				jButton1_actionPerformed(e);
			}
		});
		JLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
		JButton1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton1.setBounds(new Rectangle(609, 338, 75, 20));
		titledBorder1.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		titledBorder1.setTitle(" How much did you eat? ");
		titledBorder1.setTitleColor(java.awt.Color.black);
		titledBorder2.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		titledBorder2.setTitle(" What did you eat? Select and add food items to design your meal:");
		titledBorder2.setTitleColor(java.awt.Color.black);
		JButton9.setText("Cancel");
		JButton9.setActionCommand("Cancel");
		JButton9.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton9.setBounds(new Rectangle(22, 338, 98, 20));
		JTextField1.setHorizontalAlignment(SwingConstants.RIGHT);
		// Saves a copy of the current meal under a name in My Meals, through
		// jButton2_actionPerformed.
		jButton2.setBounds(new Rectangle(219, 339, 285, 20));
		jButton2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		jButton2.setText("Add this Meal or Recipe to My Meals");
		jButton2.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				jButton2_actionPerformed(e);
			}
		});
		JLabel23.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel17.setBounds(new Rectangle(188, 41, 102, 18));
		JLabel17.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
		JLabel17.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel17.setText("Food Database:");
		add(JTextField1);
		JTextField1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		// Grams entry, paired with JRadioButton1. "Add to Meal" reads it only while that button is
		// selected.
		JTextField1.setBounds(46, 124, 40, 20);
		JTextField11.setHorizontalAlignment(SwingConstants.RIGHT);
		// Portion amount entry, paired with JRadioButton2 and jComboBox1. It starts disabled
		// because grams mode is the default.
		JTextField11.setEnabled(false);
		add(JTextField11);
		JTextField11.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField11.setBounds(160, 124, 40, 20);
		JButton3.setText("Add");
		JButton3.setActionCommand("Add New Food To List");
		JButton3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton3.setBounds(new Rectangle(606, 65, 70, 18));
		JLabel3.setText("Your Meal:");
		add(JLabel3);
		JLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel3.setBounds(24, 162, 120, 18);
		JScrollPane2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane2.setOpaque(true);
		add(JScrollPane2);
		JScrollPane2.setBounds(22, 186, 312, 142);
		// Placeholder model. updateJList2 replaces it with a new DefaultListModel on every
		// refresh.
		JList2.setModel(stringComboBoxModel4);
		JScrollPane2.getViewport().add(JList2);

		JList2.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
		JList2.setBounds(0,0,292,138);
		JPanel4.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

		add(JPanel4);
		JPanel4.setBackground(Color.gray);
		// A 1-pixel-high gray panel used as a horizontal rule. JPanel5, JPanel1 and JPanel3 are
		// drawn the same way.
		JPanel4.setBounds(25, 90, 650, 1);
		JPanel5.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

		add(JPanel5);
		JPanel5.setBackground(Color.gray);
		JPanel5.setBounds(25, 152, 650, 1);
		// The nutrient grid has rows Carbs (y 190), Sugar (216), Fat (244), Protein (270) and
		// Calories (306). Its columns are Item (x 422), Meal (472), Today (522), Day Goal (572)
		// and % Goal labels (628).
		JLabel6.setText("Carbs");

		add(JLabel6);
		JLabel6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel6.setBounds(368, 190, 45, 18);
		JLabel7.setText("Sugar");

		add(JLabel7);
		JLabel7.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel7.setBounds(368, 216, 45, 18);
		JLabel8.setText("Fat");

		add(JLabel8);
		JLabel8.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel8.setBounds(368, 244, 45, 18);
		JLabel9.setText("Protein");

		add(JLabel9);
		JLabel9.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel9.setBounds(368, 270, 45, 18);
		JLabel10.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel10.setText("Item");

		add(JLabel10);
		JLabel10.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel10.setBounds(422, 166, 40, 15);
		JLabel11.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel11.setText("Meal");

		add(JLabel11);
		JLabel11.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel11.setBounds(472, 166, 40, 15);
		JTextField2.setHorizontalAlignment(SwingConstants.CENTER);
		// Disabled with a black disabled-text color, so the value stays readable but cannot be
		// edited. All grid fields use this pair of settings.
		JTextField2.setDisabledTextColor(java.awt.Color.black);
		JTextField2.setEnabled(false);
		add(JTextField2);
		JTextField2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField2.setBounds(422, 190, 40, 18);
		JTextField3.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField3.setDisabledTextColor(java.awt.Color.black);
		JTextField3.setEnabled(false);
		add(JTextField3);
		JTextField3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField3.setBounds(422, 216, 40, 18);
		JTextField4.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField4.setDisabledTextColor(java.awt.Color.black);
		JTextField4.setEnabled(false);
		add(JTextField4);
		JTextField4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField4.setBounds(422, 244, 40, 18);
		JTextField5.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField5.setDisabledTextColor(java.awt.Color.black);
		JTextField5.setEnabled(false);
		add(JTextField5);
		JTextField5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField5.setBounds(422, 270, 40, 18);
		JTextField6.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField6.setDisabledTextColor(java.awt.Color.black);
		JTextField6.setEnabled(false);
		add(JTextField6);
		JTextField6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField6.setBounds(472, 190, 40, 18);
		JTextField7.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField7.setDisabledTextColor(java.awt.Color.black);
		JTextField7.setEnabled(false);
		add(JTextField7);
		JTextField7.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField7.setBounds(472, 216, 40, 18);
		JTextField8.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField8.setDisabledTextColor(java.awt.Color.black);
		JTextField8.setEnabled(false);
		add(JTextField8);
		JTextField8.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField8.setBounds(472, 244, 40, 18);
		JTextField9.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField9.setDisabledTextColor(java.awt.Color.black);
		JTextField9.setEnabled(false);
		add(JTextField9);
		JTextField9.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField9.setBounds(472, 270, 40, 18);
		// "Add to Meal" validates the amount entry and appends a Food to CurrentMeal. init
		// disables it for direct-entry meals.
		JButton5.setText("Add to Meal");
		JButton5.setActionCommand("Add to Meal");
		JButton5.setBackground(new java.awt.Color(212, 197, 190));
		JButton5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton5.setBounds(new Rectangle(394, 122, 150, 20));
		JLabel13.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel13.setText("Today");

		add(JLabel13);
		JLabel13.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel13.setBounds(522, 166, 40, 15);
		JLabel14.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel14.setText("Day Goal");

		add(JLabel14);
		JLabel14.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel14.setBounds(568, 166, 55, 15);
		JLabel15.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel15.setText("% Goal");

		add(JLabel15);
		JLabel15.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel15.setBounds(628, 166, 50, 15);
		JLabel16.setText("g");

		add(JLabel16);
		JLabel16.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel16.setBounds(94, 124, 33, 20);
		// Both radio buttons share one action command and belong to no ButtonGroup, so the
		// JRadioButton1/2 handlers keep them mutually exclusive by hand.
		JRadioButton1.setActionCommand("jradioButton");
		// Grams mode is the starting state, matching JTextField1 enabled and JTextField11
		// disabled.
		JRadioButton1.setSelected(true);
		add(JRadioButton1);
		JRadioButton1.setBackground(new java.awt.Color(224, 234, 244));
		JRadioButton1.setBounds(new Rectangle(24, 124, 21, 20));
		JRadioButton2.setActionCommand("jradioButton");

		add(JRadioButton2);
		JRadioButton2.setBackground(new java.awt.Color(224, 234, 244));
		JRadioButton2.setBounds(new Rectangle(134, 124, 19, 20));
		JTextField12.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField12.setDisabledTextColor(java.awt.Color.black);
		JTextField12.setEnabled(false);
		add(JTextField12);
		JTextField12.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField12.setBounds(522, 190, 40, 18);
		JTextField13.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField13.setDisabledTextColor(java.awt.Color.black);
		JTextField13.setEnabled(false);
		add(JTextField13);
		JTextField13.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField13.setBounds(572, 190, 40, 18);
		JTextField14.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField14.setDisabledTextColor(java.awt.Color.black);
		JTextField14.setEnabled(false);
		add(JTextField14);
		JTextField14.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField14.setBounds(522, 216, 40, 18);
		JTextField15.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField15.setDisabledTextColor(java.awt.Color.black);
		JTextField15.setEnabled(false);
		add(JTextField15);
		JTextField15.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField15.setBounds(572, 216, 40, 18);
		JTextField16.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField16.setDisabledTextColor(java.awt.Color.black);
		JTextField16.setEnabled(false);
		add(JTextField16);
		JTextField16.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField16.setBounds(522, 244, 40, 18);
		JTextField17.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField17.setDisabledTextColor(java.awt.Color.black);
		JTextField17.setEnabled(false);
		add(JTextField17);
		JTextField17.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField17.setBounds(572, 244, 40, 18);
		JTextField18.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField18.setDisabledTextColor(java.awt.Color.black);
		JTextField18.setEnabled(false);
		add(JTextField18);
		JTextField18.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField18.setBounds(522, 270, 40, 18);
		JTextField19.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField19.setDisabledTextColor(java.awt.Color.black);
		JTextField19.setEnabled(false);
		add(JTextField19);
		JTextField19.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField19.setBounds(572, 270, 40, 18);
		JLabel18.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel18.setText("%");

		add(JLabel18);
		JLabel18.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel18.setBounds(628, 190, 50, 18);
		JLabel19.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel19.setText("%");

		add(JLabel19);
		JLabel19.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel19.setBounds(628, 216, 50, 18);
		JLabel20.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel20.setText("%");

		add(JLabel20);
		JLabel20.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel20.setBounds(628, 244, 50, 18);
		JLabel21.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel21.setText("%");

		add(JLabel21);
		JLabel21.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel21.setBounds(628, 270, 50, 18);
		// The text is never visible: an opaque gray 1-pixel-wide label serves as the vertical
		// divider between the list and the nutrient grid.
		JLabel2.setText("jlabel");
		JLabel2.setOpaque(true);

		add(JLabel2);
		JLabel2.setBackground(java.awt.Color.gray);
		JLabel2.setBounds(352, 164, 1, 162);
		JLabel4.setText("Calories");

		add(JLabel4);
		JLabel4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel4.setBounds(368, 306, 50, 18);
		JTextField10.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField10.setDisabledTextColor(java.awt.Color.black);
		JTextField10.setEnabled(false);

		add(JTextField10);
		JTextField10.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField10.setBounds(422, 306, 40, 18);
		JTextField20.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField20.setDisabledTextColor(java.awt.Color.black);
		JTextField20.setEnabled(false);

		add(JTextField20);
		JTextField20.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField20.setBounds(472, 306, 40, 18);
		JTextField21.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField21.setDisabledTextColor(java.awt.Color.black);
		JTextField21.setEnabled(false);

		add(JTextField21);
		JTextField21.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField21.setBounds(522, 306, 40, 18);
		JTextField22.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField22.setDisabledTextColor(java.awt.Color.black);
		JTextField22.setEnabled(false);

		add(JTextField22);
		JTextField22.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField22.setBounds(572, 306, 40, 18);
		JLabel22.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel22.setText("%");

		add(JLabel22);
		JLabel22.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel22.setBounds(628, 306, 50, 18);
		// Opens the food database picker; the chosen FoodDef becomes CurrentFoodDef.
		JButton4.setText("Select");
		JButton4.setActionCommand("Select");
		JButton4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton4.setBounds(new Rectangle(293, 41, 82, 18));
		// Opens the frequent-foods dialog, with the same outcome as the database picker.
		JButton7.setText("Select");
		JButton7.setActionCommand("Select");
		JButton7.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton7.setBounds(new Rectangle(293, 66, 82, 18));
		JLabel12.setText("Select foods/meals from:");
		JLabel12.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel12.setBounds(new Rectangle(24, 40, 152, 18));
		JLabel23.setText("My Frequent Foods:");
		JLabel23.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
		JLabel23.setBounds(new Rectangle(172, 66, 119, 18));
		JButton8.setText("Add");
		JButton8.setActionCommand("add to Frequent Food List");
		JButton8.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton8.setBounds(new Rectangle(606, 41, 70, 18));
		JLabel25.setText(">>>");
		add(JLabel25);
		JLabel25.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel25.setBounds(28, 92, 27, 20);
		// Placeholder text. init clears it and showCurrentFoodDef writes the picked food's long
		// name here.
		JLabel26.setText("xxx");
		add(JLabel26);
		JLabel26.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel26.setBounds(62, 92, 600, 20);
		JPanel1.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(JPanel1);
		JPanel1.setBackground(Color.gray);
		JPanel1.setBounds(25, 114, 650, 1);
		JLabel1.setText("Add Selected Food to Frequent Foods List");
		JLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
		JLabel1.setBounds(new Rectangle(380, 42, 224, 18));
		JLabel5.setText("Add Your Own Food to Database");
		JLabel5.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
		JLabel5.setBounds(new Rectangle(424, 65, 180, 18));
		// Removes the selected list row from the meal. init disables it for direct-entry meals.
		JButton6.setText("Remove from Meal");
		JButton6.setActionCommand("Remove");
		add(JButton6);
		JButton6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton6.setBounds(new Rectangle(184, 159, 150, 21));
		JPanel3.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		add(JPanel3);
		JPanel3.setBackground(Color.gray);
		JPanel3.setBounds(366, 298, 310, 1);
		JLabel27.setText(" What did you eat? Select and add food items to design your meal:");
		add(JLabel27);
		JLabel27.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel27.setBounds(25, 8, 600, 20);
		// Another 1-pixel gray rule under the title; its bounds are set at the end of jbInit.
		JLabel28.setText("jlabel");
		JLabel28.setOpaque(true);
		add(JLabel28);
		add(JButton5);
		add(jComboBox1, null);
		add(JButton8);

		add(JButton3);

		add(JLabel1);

		add(JLabel5);

		add(jButton2, null);

		add(JButton4);

		add(JLabel12);

		add(JLabel17, null);
		add(JButton7);
		add(jButton1, null);
		add(JLabel23);
		add(jLabel1, null);

		add(JButton9);
		add(JButton1);
		JLabel28.setBackground(Color.gray);
		JLabel28.setForeground(Color.gray);
		JLabel28.setBounds(25, 34, 650, 1);
		// Overrides the earlier setSize: the panel sits 80 pixels down in its parent at 700 x 370.
		this.setBounds(0, 80, 700, 370);
	}

	public void init() {
        logger.debug("init()");

        System.out.println("init MealPanel02()");

		// Resets the shared food database picker each time the panel is opened.
		SessionStore.FoodPicker.init();

		// Both flags are cleared so a reused panel does not carry "new" status from its previous
		// opening into Save.
		isNewMeal = false;
		isNewMealPlan = false;

		//initiate CurrentMeal:
		if (SessionStore.processBreakfastMeal)
		{
			CurrentMeal = SessionStore.CurrentBreakfastMeal;
			if (CurrentMeal == null)    //new meal
			{
				CurrentMeal = new Meal();
				CurrentMeal.setIsDirectEntry(false);
				CurrentMeal.setMealTypeIndex(1);    //1:breakfast
				isNewMeal = true;
			}
		}

		if (SessionStore.processMorningSnackMeal)
		{
			CurrentMeal = SessionStore.CurrentMorningSnackMeal;
			if (CurrentMeal == null)    //new meal
			{
				CurrentMeal = new Meal();
				CurrentMeal.setIsDirectEntry(false);
				CurrentMeal.setMealTypeIndex(2);    //2:morningSnack
				isNewMeal = true;
			}
		}

		if (SessionStore.processLunchMeal)
		{
			CurrentMeal = SessionStore.CurrentLunchMeal;
			if (CurrentMeal == null)    //new meal
			{
				CurrentMeal = new Meal();
				CurrentMeal.setIsDirectEntry(false);
				CurrentMeal.setMealTypeIndex(3);    //3:lunch
				isNewMeal = true;
			}
		}

		if (SessionStore.processMiddaySnackMeal)
		{
			CurrentMeal = SessionStore.CurrentMiddaySnackMeal;
			if (CurrentMeal == null)    //new meal
			{
				CurrentMeal = new Meal();
				CurrentMeal.setIsDirectEntry(false);
				CurrentMeal.setMealTypeIndex(4);    //4:middaySnack
				isNewMeal = true;
			}
		}

		if (SessionStore.processDinnerMeal)
		{
			CurrentMeal = SessionStore.CurrentDinnerMeal;
			if (CurrentMeal == null)    //new meal
			{
				CurrentMeal = new Meal();
				CurrentMeal.setIsDirectEntry(false);
				CurrentMeal.setMealTypeIndex(5);    //5:dinner
				isNewMeal = true;
			}
		}

		if (SessionStore.processEverningSnackMeal)
		{
			CurrentMeal = SessionStore.CurrentEverningSnackMeal;
			if (CurrentMeal == null)    //new meal
			{
				CurrentMeal = new Meal();
				CurrentMeal.setIsDirectEntry(false);
				CurrentMeal.setMealTypeIndex(6);    //6:everningSnack
				isNewMeal = true;
			}
		}

		if (SessionStore.processNightSnackMeal)
		{
			CurrentMeal = SessionStore.CurrentNightSnackMeal;
			if (CurrentMeal == null)    //new meal
			{
				CurrentMeal = new Meal();
				CurrentMeal.setIsDirectEntry(false);
				CurrentMeal.setMealTypeIndex(7);    //7:nightSnack
				isNewMeal = true;
			}
		}

		//meal plans:

		if (SessionStore.processBreakfastMealPlan)
		{
			CurrentMeal = SessionStore.CurrentBreakfastMealPlan;
			if (CurrentMeal == null)    //new meal
			{
				CurrentMeal = new Meal();
				CurrentMeal.setIsDirectEntry(false);
				CurrentMeal.setMealTypeIndex(1);    //1:breakfast
				isNewMealPlan = true;
			}
		}

		if (SessionStore.processMorningSnackMealPlan)
		{
			CurrentMeal = SessionStore.CurrentMorningSnackMealPlan;
			if (CurrentMeal == null)    //new meal
			{
				CurrentMeal = new Meal();
				CurrentMeal.setIsDirectEntry(false);
				CurrentMeal.setMealTypeIndex(2);    //2:morningSnack
				isNewMealPlan = true;
			}
		}

		if (SessionStore.processLunchMealPlan)
		{
			CurrentMeal = SessionStore.CurrentLunchMealPlan;
			if (CurrentMeal == null)    //new meal
			{
				CurrentMeal = new Meal();
				CurrentMeal.setIsDirectEntry(false);
				CurrentMeal.setMealTypeIndex(3);    //3:lunch
				isNewMealPlan = true;
			}
		}

		if (SessionStore.processMiddaySnackMealPlan)
		{
			CurrentMeal = SessionStore.CurrentMiddaySnackMealPlan;
			if (CurrentMeal == null)    //new meal
			{
				CurrentMeal = new Meal();
				CurrentMeal.setIsDirectEntry(false);
				CurrentMeal.setMealTypeIndex(4);    //4:middaySnack
				isNewMealPlan = true;
			}
		}

		if (SessionStore.processDinnerMealPlan)
		{
			CurrentMeal = SessionStore.CurrentDinnerMealPlan;
			if (CurrentMeal == null)    //new meal
			{
				CurrentMeal = new Meal();
				CurrentMeal.setIsDirectEntry(false);
				CurrentMeal.setMealTypeIndex(5);    //5:dinner
				isNewMealPlan = true;
			}
		}

		if (SessionStore.processEverningSnackMealPlan)
		{
			CurrentMeal = SessionStore.CurrentEverningSnackMealPlan;
			if (CurrentMeal == null)    //new meal
			{
				CurrentMeal = new Meal();
				CurrentMeal.setIsDirectEntry(false);
				CurrentMeal.setMealTypeIndex(6);    //6:everningSnack
				isNewMealPlan = true;
			}
		}

		if (SessionStore.processNightSnackMealPlan)
		{
			CurrentMeal = SessionStore.CurrentNightSnackMealPlan;
			if (CurrentMeal == null)    //new meal
			{
				CurrentMeal = new Meal();
				CurrentMeal.setIsDirectEntry(false);
				CurrentMeal.setMealTypeIndex(7);    //7:nightSnack
				isNewMealPlan = true;
			}
		}

		if(CurrentMeal != null)
		{
		    logger.debug("this.CurrentMeal.toString()");
		}
		else
		{
		    logger.debug("this.CurrentMeal is NULL");
		}

		//set create date for meal:
		GregorianCalendar G = new GregorianCalendar();
		// The meal gets its own calendar instance holding the session's meal date, instead of a
		// reference to SessionStore.MealDate.
		G.setTime(SessionStore.MealDate.getTime());
		CurrentMeal.setCreateDate(G);

		//keep the food list as opened, so that Cancel can restore it:
		originalFoodVector = (CurrentMeal.getFoodVector() == null) ? null : (Vector) CurrentMeal.getFoodVector().clone();

		//init goals
		JTextField13.setText(""+UserInfoControl.CurrentUser.getTargetCarbs());
		// Together with JTextField13 just above, these fill the Day Goal column from the current
		// user's targets, printed as the raw values.
		JTextField15.setText(""+UserInfoControl.CurrentUser.getTargetSugar());
		JTextField17.setText(""+UserInfoControl.CurrentUser.getTargetFat());
		JTextField19.setText(""+UserInfoControl.CurrentUser.getTargetProtein());
		JTextField22.setText(""+UserInfoControl.CurrentUser.getTargetCalories());

		// Clears the entry fields, the Item column and the Meal column. The Today column and the %
		// labels keep old values until updateFields runs.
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

		// When the meal has foods, this selects row 0, which fires JList2_valueChanged and so also
		// runs updateFields.
		updateJList2();

		// A direct-entry meal cannot be edited here. Its totals are filled straight away, because
		// the list may have no row to select that would trigger updateFields.
		if (CurrentMeal.getIsDirectEntry())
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
	}

	public MealPanel02()
	{
		// jbInit failures are only printed, so the panel is still built, possibly with part of its
		// layout missing.
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

        //if run on Mac, apply the panel background color to the Save button:
		String osName = System.getProperty("os.name");
        Color FLColor = new Color(224, 234, 244);
		if(osName.startsWith("Mac"))
		{
		   JButton1.setBackground(FLColor);
		}
	}

	public MealPanel02(PanelEvent evt)
	{
		// Runs the full layout build first, then stores the navigation callback that Save, Cancel
		// and JButton3 rely on.
		this();
		pe = evt;
	}

	void JButton1_actionPerformed(ActionEvent event)
	{
		// Stamps the edit time on every save, whether the meal is new or existing.
		CurrentMeal.setLastUpdateDate(new GregorianCalendar());
        logger.debug("CurrentMeal.toString() = " + CurrentMeal.toString());

		//save meal:
		if (isNewMeal)
			MealControl.MealVector.addElement(CurrentMeal);
        logger.debug("MealVector size = " + MealControl.MealVector.size());

		//save meal plan:
		if (isNewMealPlan)
			MealPlanControl.MealPlanVector.addElement(CurrentMeal);
        logger.debug("MealPlanVector size = " + MealPlanControl.MealPlanVector.size());

		// Leaves the panel. The flags are not reset here; the next init resets them.
		pe.Back(this, null);
	}

	void JButton3_actionPerformed(ActionEvent event)
	{
		// Tells the food panel to start a new definition and records caller index 0 before
		// navigating to "MyFood".
		SessionStore.IsNewFoodDef = true;

		SessionStore.FoodPanelCallerIndex = 0;

		pe.Proceed(this, "MyFood");
	}

	/**
	 * Switches to grams mode. Other methods also call it with a null event to switch mode in code,
	 * which is safe because the event is not read.
	 */
	void JRadioButton1_actionPerformed(ActionEvent event)
	{
		JRadioButton1.setSelected(true);
		JRadioButton2.setSelected(false);
		JTextField1.setEnabled(true);
		JTextField11.setEnabled(false);
		jComboBox1.setEnabled(false);
	}

	/**
	 * Switches to portion mode: the amount field and the unit combo are enabled and the grams
	 * field is disabled.
	 */
	void JRadioButton2_actionPerformed(ActionEvent event)
	{
		JRadioButton1.setSelected(false);
		JRadioButton2.setSelected(true);
		JTextField1.setEnabled(false);
		JTextField11.setEnabled(true);
		jComboBox1.setEnabled(true);
	}

	void JButton5_actionPerformed(ActionEvent event)
	{
        logger.debug("'Add to Meal' button :: clicked");

		// One Warning is created up front and shown only on a failed check, after which the method
		// returns without touching the meal.
		Warning warning = new Warning();

		//verify:
		if (CurrentFoodDef == null)
		{
	            warning.setLabel("Please select a food item to add!");
		    warning.setVisible(true);
		    return;
		}

		Food SelectedFood = new Food();
		SelectedFood.setFoodDef(CurrentFoodDef);

		// The new Food gets either a direct weight or a measure SeqID plus an amount, never both.
		// Example: grams "150" gives setDirectWeight(150), while "0", "-5" or "abc" give "Invalid
		// gram number !".
		boolean rbIsSelected = JRadioButton1.isSelected();
		if (rbIsSelected)
		{
			try
			{
				float f = Float.parseFloat(JTextField1.getText());
				if (f <= 0)
				{
				    warning.setLabel("Invalid gram number !");
		                    warning.setVisible(true);
				    return;
				}
				SelectedFood.setDirectWeight(f);
			}
			catch (Exception e)
			{
	                    warning.setLabel("Invalid gram number !");
		            warning.setVisible(true);
				return;
			}
		}
		else
		{
			try
			{
				// With no measures, portion mode has nothing to pick, so it stops here.
				if ((CurrentWeightMeasureVector == null) || (CurrentWeightMeasureVector.size() == 0))
				{
				    warning.setLabel("No portion unit !");
		                    warning.setVisible(true);
					return;
				}
				float f = Float.parseFloat(JTextField11.getText());
				if (f <= 0)
				{
					warning.setLabel("Invalid portion size !");
					warning.setVisible(true);
					return;
				}
				// An index of -1 (no combo item selected) makes elementAt throw; the catch turns
				// that into "Invalid portion size !".
				int t = jComboBox1.getSelectedIndex();
				FoodWeightMeasure FWM = (FoodWeightMeasure) CurrentWeightMeasureVector.elementAt(t);
				SelectedFood.setWeightMeasureSeqID(FWM.getSeqID());
				SelectedFood.setActualWeightMeasueAmount(f);
			}
			catch (Exception e)
			{
		            warning.setLabel("Invalid portion size !");
		            warning.setVisible(true);
				return;
			}
		}

        logger.debug("SelectedFood.toString() = " + SelectedFood.toString());

		//add food to vector
		CurrentMeal.addFood(SelectedFood);
		updateJList2();
	}

	void JButton6_actionPerformed(ActionEvent event)
	{
		// Returns without action when no row is selected or the meal has no food vector.
		int t = JList2.getSelectedIndex();
		if (t < 0)
			return;

		Vector foodVector = CurrentMeal.getFoodVector();
		if (foodVector == null)
			return;

		// Rows are shown newest first, so row t maps to element size - 1 - t. Example: the vector
		// [A, B, C] shows as C, B, A, and removing row 0 removes index 2 (C).
		foodVector.removeElementAt(foodVector.size() - 1 - t);
		// The same vector, now edited, is set back on the meal.
		CurrentMeal.setFoodVector(foodVector);

        logger.debug("this.CurrentMeal.toString() = " + CurrentMeal.toString());

		updateJList2();
	}

	//update JList2
	private void updateJList2()
	{
		// With no food vector the list keeps its previous model and selection.
		Vector foodVector = CurrentMeal.getFoodVector();
		if (foodVector == null)
			return;

		// A fresh model is built on every call, so JList2 always mirrors the current vector. The
		// loop walks the vector backwards so the newest item is on top.
		DefaultListModel listModel = new DefaultListModel();

		Food tempFood = null;
		String FoodNameLong = null;
		for (int h = 0; h < foodVector.size(); h++)
		{
			tempFood = (Food) foodVector.elementAt(foodVector.size() - h - 1);
			FoodNameLong = tempFood.getFoodDef().getFoodNameLong();
			listModel.addElement(FoodNameLong);
		}

		JList2.setModel(listModel);
		// Selecting row 0 fires JList2_valueChanged. On an empty list nothing is selected and the
		// Item column is left unchanged.
		if (listModel.size() > 0)
			JList2.setSelectedIndex(0);
	}

	//update many fields except the JList2:
	private void updateFields()
	{
		//update meal nutrients:
		float mealTotalCabs = CurrentMeal.getTotalCarbs();
		float mealTotalSugar = CurrentMeal.getTotalSugar();
		float mealTotalFat = CurrentMeal.getTotalFat();
		float mealTotalProtein = CurrentMeal.getTotalProtein();
		float mealTotalCalories = CurrentMeal.getTotalCalories();

		JTextField6.setText(""+Math.round(mealTotalCabs));
		JTextField7.setText(""+Math.round(mealTotalSugar));
		JTextField8.setText(""+Math.round(mealTotalFat));
		JTextField9.setText(""+Math.round(mealTotalProtein));
		JTextField20.setText(""+Math.round(mealTotalCalories));

		//update day amount of nutrients:
		//get vector of meals of the day, and calculate day nutrients:
		Date D = SessionStore.CurrentDate.getTime();
		GregorianCalendar StartDate = new GregorianCalendar();
		GregorianCalendar EndDate = new GregorianCalendar();
		StartDate.setTime(D);
		EndDate.setTime(D);

		Vector V = MealControl.getSelectedMealVector(StartDate, EndDate);
		int t = V.size();

		// Day totals start from this meal's own totals and then add every meal stored for the day.
		// If this meal is already in MealControl.MealVector for that date, that stored entry is
		// skipped so the meal is counted once.
		float todayTotalCarbs = mealTotalCabs;
		float todayTotalSugar = mealTotalSugar;
		float todayTotalFat = mealTotalFat;
		float todayTotalProtein = mealTotalProtein;
		float todayTotalCalories = mealTotalCalories;

		for(int i = 0; i < t; i++)
		{
			if (V.elementAt(i) == CurrentMeal)
				continue;
			todayTotalCarbs += ((Meal)V.elementAt(i)).getTotalCarbs();
			todayTotalSugar += ((Meal)V.elementAt(i)).getTotalSugar();
			todayTotalFat += ((Meal)V.elementAt(i)).getTotalFat();
			todayTotalProtein += ((Meal)V.elementAt(i)).getTotalProtein();
			todayTotalCalories += ((Meal)V.elementAt(i)).getTotalCalories();
		}

		// The Today column shows these day totals, rounded.
		JTextField12.setText(""+Math.round(todayTotalCarbs));
		JTextField14.setText(""+Math.round(todayTotalSugar));
		JTextField16.setText(""+Math.round(todayTotalFat));
		JTextField18.setText(""+Math.round(todayTotalProtein));
		JTextField21.setText(""+Math.round(todayTotalCalories));

		//update percentages of day goals:
		float goal_Carbs = UserInfoControl.CurrentUser.getTargetCarbs();
		float goal_Sugar = UserInfoControl.CurrentUser.getTargetSugar();
		float goal_Fat = UserInfoControl.CurrentUser.getTargetFat();
		float goal_Protein = UserInfoControl.CurrentUser.getTargetProtein();
		float goal_Calories = UserInfoControl.CurrentUser.getTargetCalories();

		// The percentage is today's total over the goal times 100, or 0 when the goal is 0 or
		// less, which avoids dividing by zero. Example: 180 g carbs against a 250 g goal gives
		// 100*180/250 = 72, shown as "72%".
		float f01;
		if(goal_Carbs > 0) f01 = 100*todayTotalCarbs/goal_Carbs; else f01=0;
		float f02;
		if(goal_Sugar > 0) f02 = 100*todayTotalSugar/goal_Sugar; else f02=0;
		float f03;
		if(goal_Fat > 0) f03 = 100*todayTotalFat/goal_Fat; else f03=0;
		float f04;
		if(goal_Protein > 0)f04 = 100*todayTotalProtein/goal_Protein; else f04=0;
		float f05;
		if(goal_Calories > 0) f05 = 100*todayTotalCalories/goal_Calories; else f05=0;

		JLabel18.setText(""+Math.round(f01)+"%");
		JLabel19.setText(""+Math.round(f02)+"%");
		JLabel20.setText(""+Math.round(f03)+"%");
		JLabel21.setText(""+Math.round(f04)+"%");
		JLabel22.setText(""+Math.round(f05)+"%");

		//show the nutrients of the selected food, or clear them:
		if (CurrentFood != null)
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
	}

	void JList2_valueChanged(ListSelectionEvent event)
	{
		// Returns when the selection is cleared (index -1), as happens when updateJList2 installs
		// a new model.
		int t = JList2.getSelectedIndex();
		if (t < 0)
			return;
		Vector FoodVector = CurrentMeal.getFoodVector();
		if (FoodVector == null)
			return;
		//update CurrentFood (list shows foods in reverse order):
		CurrentFood = (Food) FoodVector.elementAt(FoodVector.size() - 1 - t);

		if (CurrentFood == null)
			return;

        logger.debug("this.CurrentFood.toString() = " + CurrentFood.toString());

		//CurrentFoodDef:
		CurrentFoodDef = CurrentFood.getFoodDef();

		//radioButtons and textFields:
		showCurrentFoodDef();

		// A positive direct weight means the item was entered in grams. Otherwise it was entered
		// as a portion, and the combo index is SeqID - 1 (SeqID 2 selects item 1), which relies on
		// 1-based SeqIDs in the same order as the measure vector.
		if (CurrentFood.getDirectWeight() > 0)
		{
			JRadioButton1_actionPerformed(null);
			JTextField1.setText(""+Math.round(CurrentFood.getDirectWeight()));
		}
		else
		{
			JRadioButton2_actionPerformed(null);
			JTextField11.setText(""+CurrentFood.getActualWeightMeasueAmount());
			jComboBox1.setSelectedIndex(CurrentFood.getWeightMeasureSeqID() - 1);
		}

		// Runs last so the Item column shows the newly selected CurrentFood.
		updateFields();
	}

	//select foods from database:
	void JButton4_actionPerformed(ActionEvent event)
	{
		// init is called before each showing, and the selection is read right after setVisible
		// returns. A null selection makes showCurrentFoodDef clear the entry fields.
		SessionStore.FoodPicker.init();
		SessionStore.FoodPicker.setVisible(true);

		CurrentFoodDef = SessionStore.FoodPicker.getSelectedFoodDef();
		showCurrentFoodDef();
	}

	//select foods from frequent foods:
	void JButton7_actionPerformed(ActionEvent event)
	{
		// A new dialog is made on every click, and its selection is read once setVisible returns,
		// as with the database picker.
		FqFoodDialog FqFoodPicker = new FqFoodDialog(true);
		FqFoodPicker.init();
		FqFoodPicker.setVisible(true);

		CurrentFoodDef = FqFoodPicker.getSelectedFoodDef();
		showCurrentFoodDef();
	}

	//add selected food to frequent food list:
	void JButton8_actionPerformed(ActionEvent event)
	{
		Warning warning = new Warning();

		if (CurrentFoodDef == null)
		{
	           warning.setLabel("No food item selected !");
		   warning.setVisible(true);
		   return;
		}

		// Category 99 is stored by MyFood_ID and any other category by NDB_ID, so the
		// frequent-food record keeps only the key that fits its source.
		FqFood FF = new FqFood();
		FF.setCategoryID(CurrentFoodDef.getCategory());
		if (CurrentFoodDef.getCategory() == 99) //my foods
		{
			FF.setMyFood_ID(CurrentFoodDef.getMyFood_ID());
		}
		else
		{
			FF.setNDB_ID(CurrentFoodDef.getNDB_ID());
		}

		// Appended without checking whether the same food is already in the list.
		FqFoodControl.FqFoodVector.addElement(FF);

		warning.setLabel("Food added to your Frequent Food List !");
		warning.setVisible(true);
	}

	void JButton9_actionPerformed(ActionEvent event)
	{
		// Restores the food list as it was at init. A meal opened with no list gets null back.
		// Other fields changed by Save, such as the last update date, are not set here.
		CurrentMeal.setFoodVector(originalFoodVector);
		pe.Back(this, null);
	}

	class SymMouse
	extends MouseAdapter
	{
		public void mouseClicked(MouseEvent event)
		{
		}
	}

	class SymItem implements ItemListener
	{
		public void itemStateChanged(ItemEvent event)
		{
		}
	}

	/**
	 * Routes list selection events from JList2, compared by identity, to JList2_valueChanged.
	 */
	class SymListSelection implements javax.swing.event.ListSelectionListener
	{
		public void valueChanged(javax.swing.event.ListSelectionEvent event)
		{
			Object object = event.getSource();
			if (object == JList2)
				JList2_valueChanged(event);
		}
	}

	/**
	 * Routes action events by comparing the source with each control. JButton1 is tested in its
	 * own if, and the remaining controls form two else-if chains.
	 */
	class SymAction
	implements java.awt.event.ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();

			if (object == JButton1)
				JButton1_actionPerformed(event);

			if (object == JButton3)
				JButton3_actionPerformed(event);
			else if (object == JRadioButton1)
				JRadioButton1_actionPerformed(event);
			else if (object == JRadioButton2)
				JRadioButton2_actionPerformed(event);

			if (object == JButton5)
				JButton5_actionPerformed(event);

			else if (object == JButton6)
				JButton6_actionPerformed(event);

			else if (object == JButton4)
				JButton4_actionPerformed(event);

			else if (object == JButton7)
				JButton7_actionPerformed(event);

			else if (object == JButton8)
				JButton8_actionPerformed(event);

			else if (object == JButton9)
				JButton9_actionPerformed(event);
		}
	}


	void jComboBox1_actionPerformed(ActionEvent e)
	{

	}

	//show the selected food and populate jComboBox1
	private void showCurrentFoodDef()
	{
		// With nothing picked, the name, both amount fields and the combo are cleared, and grams
		// mode is restored.
		if (CurrentFoodDef == null)
		{
			JLabel26.setText("");
			JTextField1.setText("");
			JTextField11.setText("");

			jComboBox1.removeAllItems();

			JRadioButton1_actionPerformed(null); //click JRadioButton1
			return;
		}

        logger.debug("this.CurrentFoodDef.toString() = " + CurrentFoodDef.toString());

		// Kept in the field so JButton5 can look up the FoodWeightMeasure behind the chosen combo
		// index.
		CurrentWeightMeasureVector = CurrentFoodDef.getWeightMeasureVector();
		FoodWeightMeasure FWM = null;

		jComboBox1.removeAllItems();

		//if there is no portion weight unit in the database:
		if ((CurrentWeightMeasureVector == null) || (CurrentWeightMeasureVector.size() == 0))
		{
			JRadioButton1_actionPerformed(null); //click JRadioButton1
			return;
		}

		//populate combo box:
		for (int i = 0; i < CurrentWeightMeasureVector.size(); i++)
		{
			FWM = (FoodWeightMeasure) CurrentWeightMeasureVector.elementAt(i);
			jComboBox1.addItem(FWM.getDescription());
		}

		//display food name:
		JLabel26.setText(CurrentFoodDef.getFoodNameLong());

		//blank:
		JTextField1.setText("");
		JTextField11.setText("");

		// Portion mode is the default for a food that has units, with the first unit preselected.
		JRadioButton2_actionPerformed(null);

		if(jComboBox1.getItemCount() > 0)
		   jComboBox1.setSelectedIndex(0);
	}

	//add the foods of a meal selected from MyMeals to the current meal:
	void jButton1_actionPerformed(ActionEvent e)
	{
		MyMealDialog MyMealPicker = new MyMealDialog(true);
		MyMealPicker.init();
		MyMealPicker.setVisible(true);

		// Choice 0 ends the action with the meal unchanged.
		int choice = MyMealPicker.getChoice();
		if (choice == 0)
			return;

		//retrieve the selected meal item:
		if (MyMealPicker.getSelectedMeal() != null)
		{
			Vector FoodVector = MyMealPicker.getSelectedMeal().getFoodVector();
			Food tempFood = null;

			// Each non-null Food of the chosen saved meal is passed to addFood as it is, and the
			// list is refreshed once after the loop.
			for (int i = 0; i < FoodVector.size(); i++)
			{
				tempFood = (Food) FoodVector.elementAt(i);
				if (tempFood != null)
				{
					CurrentMeal.addFood(tempFood);
				}
			}

			updateJList2();
		}
	}

	//save current meal to MyMeals:
	void jButton2_actionPerformed(ActionEvent e)
	{
		SaveMyMealDialog SaveMyMeal = new SaveMyMealDialog(true);
		SaveMyMeal.init();
		SaveMyMeal.setVisible(true);

		// Choice 0 closes the dialog without saving.
		int choice = SaveMyMeal.getChoice();
		if (choice == 0)
			return;

		String mealName = SaveMyMeal.getMealName();
		String mealDesc = SaveMyMeal.getMealDesc();

		Warning warning = new Warning();
		// A null or blank name is rejected before any search or copy.
		if (mealName == null || mealName.trim().equals(""))
		{
		        warning.setLabel("Please enter a meal name !");
		        warning.setVisible(true);
			return;
		}

		Vector myMealVector = MyMealControl.MyMealVector;
		Meal tempMeal = null;
		String tempMealName = "";
		boolean found = false;
		// The stored name is trimmed and compared ignoring case, but the entered name is not
		// trimmed. So a stored " Lunch " matches "lunch", but not " lunch".
		for (int i = 0; i < myMealVector.size(); i++)
		{
			tempMeal = (Meal) myMealVector.elementAt(i);
			tempMealName = tempMeal.getMealName();
			if (tempMealName.trim().equalsIgnoreCase(mealName))
			{
				found = true;
				break;
			}
		}

		//create meal:
		Meal myMeal = CurrentMeal.getClone();
		myMeal.setMealName(mealName);
		myMeal.setMealDesc(mealDesc);

		if (found)
		{
			// Anything but YES, including closing the dialog, returns without saving.
			choice = javax.swing.JOptionPane.showConfirmDialog(this, "Meal " + mealName + " already exist. Replace it ?", "Message", javax.swing.JOptionPane.YES_NO_OPTION);

	        logger.debug("choice = " + choice);

			if (choice != javax.swing.JOptionPane.YES_OPTION)
				return;
			// The old entry is removed and the copy appended, so a replaced meal moves to the end
			// of MyMealVector.
			MyMealControl.MyMealVector.remove(tempMeal); //remove the meal
		}

		MyMealControl.MyMealVector.addElement(myMeal);
	}
}
