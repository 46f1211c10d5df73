/*
 * Builds a fixed-layout Swing panel where one meal's carbohydrate and sugar totals are typed in
 * directly and compared with the day's totals and the current user's daily goals. The no-argument
 * constructor lays out the components, and init must run before any button is used, because it
 * creates CurrentMeal, fills the mealtime list and does the first refresh. updateFields reads
 * CurrentMeal, SessionStore.CurrentDate, MealControl and UserInfoControl.CurrentUser to fill the
 * read-only summary grid. Recalculate copies the typed numbers into CurrentMeal and refreshes.
 * Next validates the input, completes the meal, appends it to MealControl.MealVector and hands
 * control on through the PanelEvent.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.Meal;
import com.pelnotec.healthengage.comm.MealControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class MealPanel03 extends JPanel {
	/**
	 * Meal being entered; init replaces it with a fresh instance, and the Recalculate and Next
	 * handlers write the typed totals into it.
	 */
	private Meal CurrentMeal;
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();
	TitledBorder titledBorder1 = new TitledBorder();
	TitledBorder titledBorder2 = new TitledBorder();
	StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
	JLabel JLabel15 = new JLabel();
	JLabel JLabel16 = new JLabel();
	JLabel JLabel2 = new JLabel();
	JLabel JLabel3 = new JLabel();
	JTextField JTextField1 = new JTextField();
	JTextField JTextField2 = new JTextField();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel4 = new JLabel();
	JLabel JLabel14 = new JLabel();

	JPanel JPanel2 = new JPanel();
	JLabel JLabel5 = new JLabel();
	JLabel JLabel6 = new JLabel();
	JLabel JLabel7 = new JLabel();
	JLabel JLabel8 = new JLabel();
	JLabel JLabel9 = new JLabel();
	JLabel JLabel10 = new JLabel();
	JLabel JLabel11 = new JLabel();
	JLabel JLabel12 = new JLabel();
	JTextField JTextField3 = new JTextField();
	JTextField JTextField4 = new JTextField();
	JTextField JTextField5 = new JTextField();
	JTextField JTextField6 = new JTextField();
	JTextField JTextField7 = new JTextField();
	JTextField JTextField8 = new JTextField();
	JLabel JLabel13 = new JLabel();
	JButton JButton3 = new JButton();
	JComboBox JComboBox1 = new JComboBox();
	/**
	 * Navigation callback that receives this panel on Back and on Proceed; only the PanelEvent
	 * constructor assigns it.
	 */
	private PanelEvent pe;

	/**
	 * Uses a null layout, so every component is placed by its own setBounds call; it also wires
	 * the three buttons to their adapter classes.
	 */
	private void jbInit() throws Exception {
		this.setLayout(null);
		this.setBackground(new Color(224, 233, 244));
		this.setForeground(Color.black);
		this.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
		this.setSize(700, 370);
		JButton1.setText("Back");
		JButton1.addActionListener(new MealPanel03_JButton1_actionAdapter(this));
		JButton1.setActionCommand("Back");
		JButton3.addActionListener(new MealPanel03_JButton3_actionAdapter(this));
		JButton2.addActionListener(new MealPanel03_JButton2_actionAdapter(this));

		this.add(JButton1);
		JButton1.setBackground(new Color(204, 204, 204));
		JButton1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton1.setBounds(18, 338, 60, 20);
		JButton2.setText("Next");
		JButton2.setActionCommand("Continue");
		this.add(JButton2);
		JButton2.setBackground(new Color(204, 204, 204));
		JButton2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton2.setBounds(622, 338, 60, 20);
		titledBorder1.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		titledBorder1
				.setTitle(" Please enter your carbohydrate intake: ");
		titledBorder1.setTitleJustification(TitledBorder.DEFAULT_JUSTIFICATION);
		titledBorder1.setTitleColor(Color.black);

		JLabel15
				.setText(" Please enter your carbohydrate intake: ");
		this.add(JLabel15);
		JLabel15.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel15.setBounds(25, 20, 300, 20);
		// A one-pixel-high opaque gray label acts as a horizontal rule under the heading; its text
		// is painted in the same gray.
		JLabel16.setText("jlabel");
		JLabel16.setOpaque(true);
		this.add(JLabel16);
		JLabel16.setBackground(Color.gray);
		JLabel16.setForeground(Color.gray);
		JLabel16.setBounds(25, 48, 650, 1);
		JLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel2.setText("Carbohydrates:");
		this.add(JLabel2);
		JLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel2.setBounds(170, 94, 100, 20);
		JLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel3.setText("Sugars:");
		this.add(JLabel3);
		JLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel3.setBounds(170, 120, 100, 20);
		this.add(JTextField1);
		JTextField1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField1.setBounds(284, 94, 45, 20);
		this.add(JTextField2);
		JTextField2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField2.setBounds(284, 120, 45, 20);
		JLabel1.setText("grams");
		this.add(JLabel1);
		JLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel1.setBounds(340, 94, 50, 20);
		JLabel4.setText("grams");
		this.add(JLabel4);
		JLabel4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel4.setBounds(340, 120, 50, 20);
		JLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel14.setText("Mealtime:");
		this.add(JLabel14);
		JLabel14.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel14.setBounds(170, 68, 100, 20);

		// Summary grid with rows Carbs and Sugar and columns Meal (JTextField3/4), Today
		// (JTextField5/6), Day Goal (JTextField7/8) and % Goal (JLabel11/12).
		JPanel2.setBorder(titledBorder2);
		JPanel2.setLayout(null);
		this.add(JPanel2);
		JPanel2.setBackground(new Color(224, 233, 244));
		JPanel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
		JPanel2.setBounds(156, 188, 390, 118);
		JLabel5.setText("Carbs");
		JPanel2.add(JLabel5);
		JLabel5.setForeground(Color.black);
		JLabel5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel5.setBounds(59, 42, 45, 18);
		JLabel6.setText("Sugar");
		JPanel2.add(JLabel6);
		JLabel6.setForeground(Color.black);
		JLabel6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel6.setBounds(59, 72, 45, 18);
		JLabel7.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel7.setText("Meal");
		JPanel2.add(JLabel7);
		JLabel7.setForeground(Color.black);
		JLabel7.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel7.setBounds(99, 16, 50, 18);
		JLabel8.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel8.setText("Today");
		JPanel2.add(JLabel8);
		JLabel8.setForeground(Color.black);
		JLabel8.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel8.setBounds(149, 16, 50, 18);
		JLabel9.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel9.setText("Day Goal");
		JPanel2.add(JLabel9);
		JLabel9.setForeground(Color.black);
		JLabel9.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel9.setBounds(219, 16, 50, 18);
		JLabel10.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel10.setText("% Goal");
		JPanel2.add(JLabel10);
		JLabel10.setForeground(Color.black);
		JLabel10.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel10.setBounds(273, 16, 50, 18);
		JLabel11.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel11.setText("%");
		JPanel2.add(JLabel11);
		JLabel11.setForeground(Color.black);
		JLabel11.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel11.setBounds(273, 42, 50, 18);
		JLabel12.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel12.setText("%");
		JPanel2.add(JLabel12);
		JLabel12.setForeground(Color.black);
		JLabel12.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JLabel12.setBounds(273, 72, 50, 18);
		// Output fields are disabled so they can't be edited, with a black disabled-text color so
		// their values stay readable.
		JTextField3.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField3.setDisabledTextColor(Color.black);
		JTextField3.setEnabled(false);
		JPanel2.add(JTextField3);
		JTextField3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField3.setBounds(105, 42, 40, 20);
		JTextField4.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField4.setDisabledTextColor(Color.black);
		JTextField4.setEnabled(false);
		JPanel2.add(JTextField4);
		JTextField4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField4.setBounds(105, 72, 40, 20);
		JTextField5.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField5.setDisabledTextColor(Color.black);
		JTextField5.setEnabled(false);
		JPanel2.add(JTextField5);
		JTextField5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField5.setBounds(155, 42, 40, 20);
		JTextField6.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField6.setDisabledTextColor(Color.black);
		JTextField6.setEnabled(false);
		JPanel2.add(JTextField6);
		JTextField6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField6.setBounds(155, 72, 40, 20);
		JTextField7.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField7.setDisabledTextColor(Color.black);
		JTextField7.setEnabled(false);
		JPanel2.add(JTextField7);
		JTextField7.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField7.setBounds(225, 42, 40, 20);
		JTextField8.setHorizontalAlignment(SwingConstants.CENTER);
		JTextField8.setDisabledTextColor(Color.black);
		JTextField8.setEnabled(false);
		JPanel2.add(JTextField8);
		JTextField8.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JTextField8.setBounds(225, 72, 40, 20);
		// A one-pixel-wide gray label draws the vertical divider between the Today and Day Goal
		// columns.
		JLabel13.setText("jlabel");
		JLabel13.setOpaque(true);
		JPanel2.add(JLabel13);
		JLabel13.setBackground(Color.gray);
		JLabel13.setBounds(209, 42, 1, 53);
		JButton3.setText("Recalculate Day Totals");
		JButton3.setActionCommand("Recalculate Day Totals");
		this.add(JButton3);
		JButton3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JButton3.setBounds(284, 148, 180, 20);

		JComboBox1.setModel(stringComboBoxModel1);
		this.add(JComboBox1);
		JComboBox1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
		JComboBox1.setBounds(284, 68, 180, 23);
		// Overrides the earlier setSize, keeping the 700 by 370 size but placing the panel 80
		// pixels down in its parent.
		this.setBounds(0, 80, 700, 370);

		/** 判断系统类型，若为macos，将按钮的背景颜色设置为疾风蓝 */
		String osName = System.getProperty("os.name");
		Color FLColor = new Color(224, 234, 244);

		if (osName.startsWith("Mac")) {
			JButton1.setBackground(FLColor);
			JButton2.setBackground(FLColor);
		}

	}

	/**
	 * Resets the panel for a new entry: a new direct-entry Meal, goal values from the current
	 * user, cleared input and meal fields, and a refilled mealtime list with the placeholder
	 * selected. The Today fields aren't cleared here because updateFields rewrites them.
	 */
	public void init() {
		System.out.println("\nMealPanel03.init()...................");
		CurrentMeal = new Meal();
		CurrentMeal.setIsDirectEntry(true);
		JTextField7.setText("" + UserInfoControl.CurrentUser.getTargetCarbs());
		JTextField8.setText("" + UserInfoControl.CurrentUser.getTargetSugar());
		JTextField1.setText("");
		JTextField2.setText("");
		JTextField3.setText("");
		JTextField4.setText("");

		// initialize Mealtime ComboBox
		String[] tempString = new String[9];
		tempString[0] = "Please Select";
		tempString[1] = "----------------------------";
		tempString[2] = "Breakfast";
		tempString[3] = "Morning Snack";
		tempString[4] = "Lunch";
		tempString[5] = "Mid-day Snack";
		tempString[6] = "Dinner";
		tempString[7] = "Everning Snack";
		tempString[8] = "Night Snack";
		stringComboBoxModel1.setItems(tempString);
		JComboBox1.setSelectedIndex(0);
		updateFields();
	}

	/**
	 * Any exception from jbInit is printed and swallowed, so construction still returns a panel.
	 */
	public MealPanel03() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs the layout constructor first, then keeps the callback used by the Back and Next
	 * handlers.
	 */
	public MealPanel03(PanelEvent ievt) {
		this();
		pe = ievt;
	}

	void JButton1_actionPerformed(ActionEvent e) {
		pe.Back(this, null);
	}

	/**
	 * Checks in a fixed order: mealtime chosen, both fields parse as floats, neither is negative.
	 * Each failure shows a Warning and returns before CurrentMeal is changed.
	 */
	void JButton2_actionPerformed(ActionEvent e) {
		Warning W = new Warning();
		int t = JComboBox1.getSelectedIndex();
		if (t <= 1) {
			W.setLabel("Please select meal-time!");
			W.setVisible(true);
			return;
			}

		float carbs = 0.0f, sugar = 0.0f;
		try {
			// Float.parseFloat throws on empty or non-numeric text, so a blank field is rejected
			// here with the numbers-only message.
			carbs = Float.parseFloat(JTextField1.getText());
			sugar = Float.parseFloat(JTextField2.getText());
		} catch (Exception e1) {
			W.setLabel("Please enter numbers only!");
			W.setVisible(true);
			return;
		}
		if ((carbs < 0f) || (sugar < 0f)) {
			W.setLabel("Numbers can't be negative !");
			W.setVisible(true);
			return;
		}

		// Shifts past the separator entry, for example Lunch at index 4 is stored as 3.
		CurrentMeal.setMealTypeIndex(t - 1);
		CurrentMeal.setDirectTotalCarbs(carbs);
		CurrentMeal.setDirectTotalSugar(sugar);
		// The creation date is the session's chosen day, while the last-update date is the moment
		// the entry is saved.
		CurrentMeal.setCreateDate(SessionStore.CurrentDate);
		CurrentMeal.setLastUpdateDate(new GregorianCalendar());

		// The Meal object itself is appended; the next init assigns a new Meal to CurrentMeal, so
		// that entry doesn't change the stored one.
		MealControl.MealVector.addElement(CurrentMeal);
		pe.Proceed(this, null);
	}

	/**
	 * Fills the summary grid in three steps: totals for the meal being entered, totals for the
	 * session day, and percentages of the daily goals. Every displayed value is rounded to a whole
	 * number with Math.round.
	 */
	private void updateFields() {
		System.out.println("\nupdateFields()>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		// calculate meal total values
		float mealTotalCabs = CurrentMeal.getTotalCarbs();
		float mealTotalSugar = CurrentMeal.getTotalSugar();
		JTextField3.setText("" + Math.round(mealTotalCabs));
		JTextField4.setText("" + Math.round(mealTotalSugar));

		// calculate today total values
		Date D = SessionStore.CurrentDate.getTime();
		GregorianCalendar StartDate = new GregorianCalendar(), EndDate = new GregorianCalendar();

		StartDate.setTime(D);
		EndDate.setTime(D);

		Vector V = MealControl.getSelectedMealVector(StartDate, EndDate);
		int t = V.size();

		// Starts from the meal being entered and adds each meal returned for the day; with 30 g
		// here and meals of 20 g and 25 g returned, Today shows 75.
		float todayTotalCarbs = mealTotalCabs, todayTotalSugar = mealTotalSugar;
		for (int i = 0; i < t; i++) {
			todayTotalCarbs = todayTotalCarbs + ((Meal) V.elementAt(i)).getTotalCarbs();
			todayTotalSugar = todayTotalSugar + ((Meal) V.elementAt(i)).getTotalSugar();
		}
		JTextField5.setText("" + Math.round(todayTotalCarbs));
		JTextField6.setText("" + Math.round(todayTotalSugar));

		// calculate percentage values
		float goal_Carbs = UserInfoControl.CurrentUser.getTargetCarbs();
		float goal_Sugar = UserInfoControl.CurrentUser.getTargetSugar();
		float f01, f02;
		// A goal of zero or less shows 0% instead of dividing by it; with 45 g eaten and a 180 g
		// goal the label reads 25%.
		if (goal_Carbs > 0) {
			f01 = 100 * todayTotalCarbs / goal_Carbs;
		} else {
			f01 = 0;
		}
		if (goal_Sugar > 0) {
			f02 = 100 * todayTotalSugar / goal_Sugar;
		} else {
			f02 = 0;
		}
		JLabel11.setText("" + Math.round(f01) + "%");
		JLabel12.setText("" + Math.round(f02) + "%");
		System.out.println("updateFields()<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\n");
	}

	/**
	 * Applies the same numeric and non-negative checks as Next but skips the mealtime check. It
	 * only updates CurrentMeal and refreshes the grid, and adds nothing to MealControl.MealVector.
	 */
	void JButton3_actionPerformed(ActionEvent e) {
		Warning W = new Warning();
		float carbs = 0.0f, sugar = 0.0f;
		try {
			carbs = Float.parseFloat(JTextField1.getText());
			sugar = Float.parseFloat(JTextField2.getText());
		} catch (Exception e1) {
			W.setLabel("Please enter numbers only!");
			W.setVisible(true);
			return;
		}
		if ((carbs < 0f) || (sugar < 0f)) {
			W.setLabel("Numbers can't be negative !");
			W.setVisible(true);
			return;
		}
		CurrentMeal.setDirectTotalCarbs(carbs);
		CurrentMeal.setDirectTotalSugar(sugar);
		updateFields();

	}
}
