/*
 * Swing panel for editing a user's daily targets: carbohydrate and sugar grams for seven eating
 * times, plus fat, saturated fat, cholesterol, sodium, fiber and protein, a daily calorie goal and
 * a basal metabolic rate. The constructor lays out every component at fixed pixel positions and
 * routes all button clicks through one SymAction listener. init copies SessionStore.CurrentUser
 * into the fields through setFields and computes the BMR. Recalculate validates the fields and
 * writes them back to that shared user, and Next runs the same step before saving the goal and BMR
 * and handing control to the PanelEvent.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Extends JPanel directly, so a parent can add it like any other component; the Back and Next
 * buttons need it to be built with the PanelEvent constructor, because pe is assigned only there.
 */
public class InfoHelp05  extends javax.swing.JPanel 
{
    
    /**
     * Fills the panel from the shared user; SessionStore.CurrentUser must already be set, since
     * every call here reads it.
     */
    public void init()
    {
		// setFields also copies the total calories into txtDailyCalorieDiet, so this call has to
		// come before the next line or the stored goal would be overwritten.
		setFields(SessionStore.CurrentUser);
		// Replaces the total-calories copy with the goal saved earlier on the user, so a goal
		// entered and saved through Next appears again on the next visit.
		txtDailyCalorieDiet.setText(""+SessionStore.CurrentUser.getTargetActivityCalories());
		// Recomputed from the user's stored profile every time, so any BMR typed by hand and not
		// saved is replaced.
		calculateBMR();
    }

/**
 * Receiver for the Back and Next navigation calls; it stays null when the no-argument constructor
 * is used.
 */
private PanelEvent pe;

/**
 * Result of the last Recalculate run: cleared at its start and set only after every check passes,
 * so JButton2_actionPerformed can tell whether it may continue.
 */
private boolean dietValid;

/**
 * Builds the whole layout; it runs after the field initializers, so every component referenced
 * here already exists.
 */
public InfoHelp05()
{
	// A null layout means each component is placed only by its own setBounds call, and moving one
	// row means editing the y values of every widget on it.
	setLayout(null);
    setBackground(new java.awt.Color(224, 233, 244));
    setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	// The setBounds call at the end of the constructor sets this size again and also fixes the
	// panel's position in its parent.
	setSize(700,370);

	// Routing goes by comparing event sources in SymAction, so the action command strings set on
	// these buttons do not affect which handler runs.
	JButton1.setText("Back");
	JButton1.setActionCommand("Back");
	add(JButton1);
	JButton1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JButton1.setBounds(18, 338, 60, 20);

	JButton2.setText("Next");
	JButton2.setActionCommand("Done");
	add(JButton2);
	JButton2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JButton2.setBounds(622, 338, 60, 20);
	
	titledBorder1.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	titledBorder1.setTitle(" Carbohydrate Targets ");
	titledBorder1.setTitleColor(java.awt.Color.black);
	titledBorder2.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	titledBorder2.setTitle(" Daily Nutritional Targets ");
	titledBorder2.setTitleColor(java.awt.Color.black);

	// Fills the fields with the defaults of a fresh UserInfo but saves nothing; Recalculate or
	// Next has to be pressed to store them.
	JButton3.setText("Reset to 2000 Calorie Diet");
	JButton3.setActionCommand("Reset to standard Defaults");
	add(JButton3);
	JButton3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JButton3.setBounds(135, 338, 210, 20);

	// Fills the fields with the defaults scaled by 1.25; like the other reset button, it saves
	// nothing to the user.
	JButton5.setText("Reset to 2500 Calorie Diet");
	JButton5.setActionCommand("Reset to 2500 Calories Diet");
	add(JButton5);
	JButton5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JButton5.setBounds(355, 338, 210, 20);

	titledBorder3.setTitleFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	titledBorder3.setTitle("Daily Calorie Diet (calories in):");
	titledBorder3.setTitleColor(java.awt.Color.black);
	JLabel1.setText("Daily Target");
	add(JLabel1);
	JLabel1.setForeground(java.awt.Color.black);
	JLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JLabel1.setBounds(352, 52, 94, 16);
	JLabel15.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel15.setText("Daily Caloric Intake %");
	add(JLabel15);
	JLabel15.setForeground(java.awt.Color.black);
	JLabel15.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JLabel15.setBounds(512, 52, 160, 17);
	// Labels that are opaque, gray and 1 pixel high, like this one, act as horizontal divider
	// lines; their "jlabel" text is never visible.
	JLabel16.setText("jlabel");
	JLabel16.setOpaque(true);
	add(JLabel16);
	JLabel16.setBackground(java.awt.Color.gray);
	JLabel16.setForeground(java.awt.Color.gray);
	JLabel16.setBounds(350, 72, 170, 1);
	JLabel17.setText("jlabel");
	JLabel17.setOpaque(true);
	add(JLabel17);
	JLabel17.setBackground(java.awt.Color.gray);
	JLabel17.setForeground(java.awt.Color.gray);
	JLabel17.setBounds(546, 72, 99, 1);
	JLabel18.setText("Total Fat:");
	add(JLabel18);
	JLabel18.setForeground(java.awt.Color.black);
	JLabel18.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JLabel18.setBounds(352, 80, 90, 18);
	JLabel19.setText("Saturated Fat:");
	add(JLabel19);
	JLabel19.setForeground(java.awt.Color.black);
	JLabel19.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel19.setBounds(366, 100, 80, 18);
	JLabel20.setText("Cholesterol:");
	add(JLabel20);
	JLabel20.setForeground(java.awt.Color.black);
	JLabel20.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel20.setBounds(352, 120, 90, 18);
	JLabel21.setText("Sodium:");
	add(JLabel21);
	JLabel21.setForeground(java.awt.Color.black);
	JLabel21.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel21.setBounds(352, 140, 90, 18);
	JLabel22.setText("Carbohydrates:");
	add(JLabel22);
	JLabel22.setForeground(java.awt.Color.black);
	JLabel22.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JLabel22.setBounds(352, 160, 90, 18);
	JLabel23.setText("Sugar:");
	add(JLabel23);
	JLabel23.setForeground(java.awt.Color.black);
	JLabel23.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel23.setBounds(366, 180, 70, 18);
	JLabel24.setText("Fiber:");
	add(JLabel24);
	JLabel24.setForeground(java.awt.Color.black);
	JLabel24.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel24.setBounds(366, 200, 70, 18);
	JLabel25.setText("Protein:");
	add(JLabel25);
	JLabel25.setForeground(java.awt.Color.black);
	JLabel25.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JLabel25.setBounds(352, 220, 90, 18);
	// JTextField17 to JTextField24 are the right-hand column of gram and milligram targets, from
	// total fat at y 80 down to protein at y 220, one row every 20 pixels.
	JTextField17.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField17);
	JTextField17.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField17.setBounds(450, 80, 50, 18);
	JTextField18.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField18);
	JTextField18.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField18.setBounds(450, 100, 50, 18);
	JTextField19.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField19);
	JTextField19.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField19.setBounds(450, 120, 50, 18);
	JTextField20.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField20);
	JTextField20.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField20.setBounds(450, 140, 50, 18);
	JTextField21.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField21);
	JTextField21.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField21.setBounds(450, 160, 50, 18);
	JTextField22.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField22);
	JTextField22.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField22.setBounds(450, 180, 50, 18);
	JTextField23.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField23);
	JTextField23.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField23.setBounds(450, 200, 50, 18);
	JTextField24.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField24);
	JTextField24.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField24.setBounds(450, 220, 50, 18);
	JLabel26.setText("g");
	add(JLabel26);
	JLabel26.setForeground(java.awt.Color.black);
	JLabel26.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel26.setBounds(505, 80, 15, 18);
	JLabel27.setText("g");
	add(JLabel27);
	JLabel27.setForeground(java.awt.Color.black);
	JLabel27.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel27.setBounds(505, 100, 15, 18);
	JLabel28.setText("mg");
	add(JLabel28);
	JLabel28.setForeground(java.awt.Color.black);
	JLabel28.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel28.setBounds(505, 120, 25, 20);
	JLabel29.setText("mg");
	add(JLabel29);
	JLabel29.setForeground(java.awt.Color.black);
	JLabel29.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel29.setBounds(505, 140, 25, 20);
	JLabel30.setText("g");
	add(JLabel30);
	JLabel30.setForeground(java.awt.Color.black);
	JLabel30.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel30.setBounds(505, 160, 15, 18);
	JLabel31.setText("g");
	add(JLabel31);
	JLabel31.setForeground(java.awt.Color.black);
	JLabel31.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel31.setBounds(505, 180, 15, 18);
	JLabel32.setText("g");
	add(JLabel32);
	JLabel32.setForeground(java.awt.Color.black);
	JLabel32.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel32.setBounds(505, 200, 15, 18);
	JLabel33.setText("g");
	add(JLabel33);
	JLabel33.setForeground(java.awt.Color.black);
	JLabel33.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel33.setBounds(505, 220, 15, 18);
	JLabel34.setText("jlabel");
	JLabel34.setOpaque(true);
	add(JLabel34);
	JLabel34.setBackground(java.awt.Color.gray);
	JLabel34.setForeground(java.awt.Color.gray);
	JLabel34.setBounds(350, 244, 170, 1);
	JLabel35.setHorizontalAlignment(SwingConstants.RIGHT);
	JLabel35.setText("Fat Calories:");
	add(JLabel35);
	JLabel35.setForeground(java.awt.Color.black);
	JLabel35.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JLabel35.setBounds(352, 252, 84, 18);
	JLabel36.setHorizontalAlignment(SwingConstants.RIGHT);
	JLabel36.setText("Total Calories:");
	add(JLabel36);
	JLabel36.setForeground(java.awt.Color.black);
	JLabel36.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JLabel36.setBounds(352, 272, 85, 18);
	// JTextField25 and txtTotalCalories display values that come from the user object; Recalculate
	// never parses them.
	JTextField25.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField25);
	JTextField25.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField25.setBounds(450, 252, 50, 18);
	txtTotalCalories.setHorizontalAlignment(SwingConstants.RIGHT);
	add(txtTotalCalories);
	txtTotalCalories.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	txtTotalCalories.setBounds(450, 272, 50, 18);
	// The disabled, non-editable fields in the x 576 column show percentages of total calories
	// that setFields writes; the disabled text color keeps them black rather than grayed.
	JTextField27.setHorizontalAlignment(SwingConstants.RIGHT);
	JTextField27.setDisabledTextColor(java.awt.Color.black);
	JTextField27.setEditable(false);
	JTextField27.setEnabled(false);
	add(JTextField27);
	JTextField27.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField27.setBounds(576, 80, 40, 18);
	JTextField28.setHorizontalAlignment(SwingConstants.RIGHT);
	JTextField28.setDisabledTextColor(java.awt.Color.black);
	JTextField28.setEditable(false);
	JTextField28.setEnabled(false);
	add(JTextField28);
	JTextField28.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField28.setBounds(576, 160, 40, 18);
	JTextField29.setHorizontalAlignment(SwingConstants.RIGHT);
	JTextField29.setDisabledTextColor(java.awt.Color.black);
	JTextField29.setEditable(false);
	JTextField29.setEnabled(false);
	add(JTextField29);
	JTextField29.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField29.setBounds(576, 220, 40, 18);
	// The total-calories row always shows a fixed 100 percent; no code updates this field.
	JTextField30.setText("100");
	JTextField30.setHorizontalAlignment(SwingConstants.RIGHT);
	JTextField30.setDisabledTextColor(java.awt.Color.black);
	JTextField30.setEditable(false);
	JTextField30.setEnabled(false);
	add(JTextField30);
	JTextField30.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField30.setBounds(576, 272, 40, 18);
	JLabel39.setText("jlabel");
	JLabel39.setOpaque(true);
	add(JLabel39);
	JLabel39.setBackground(java.awt.Color.gray);
	JLabel39.setForeground(java.awt.Color.gray);
	JLabel39.setBounds(546, 244, 99, 1);
	JTextField32.setHorizontalAlignment(SwingConstants.RIGHT);
	JTextField32.setDisabledTextColor(java.awt.Color.black);
	JTextField32.setEditable(false);
	JTextField32.setEnabled(false);
	add(JTextField32);
	JTextField32.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField32.setBounds(576, 100, 40, 18);
	// Recalculate Diet is JButton4; it validates the diet fields and stores them on the user.
	JButton4.setText("Recalculate Diet");
	add(JButton4);
	JButton4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JButton4.setBounds(490, 300, 130, 20);
	// Recomputes only the BMR field from the stored profile, without reading any typed values.
	btnCalcBMR.setText("Recalculate BMR");
	add(btnCalcBMR);
	btnCalcBMR.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	btnCalcBMR.setBounds(352, 300, 130, 20);
	JLabel54.setText("Carbohydrate Targets:");
	add(JLabel54);
	JLabel54.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JLabel54.setBounds(25, 20, 216, 20);
	JLabel56.setText("jlabel");
	JLabel56.setOpaque(true);
	add(JLabel56);
	JLabel56.setBackground(java.awt.Color.gray);
	JLabel56.setForeground(java.awt.Color.gray);
	JLabel56.setBounds(25, 48, 275, 1);
	JLabel57.setText("jlabel");
	JLabel57.setOpaque(true);
	add(JLabel57);
	JLabel57.setBackground(java.awt.Color.gray);
	JLabel57.setForeground(java.awt.Color.gray);
	JLabel57.setBounds(328, 48, 331, 1);
	JLabel58.setText("Daily Nutritional Targets:");
	add(JLabel58);
	JLabel58.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JLabel58.setBounds(328, 20, 216, 20);
	JLabel2.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel2.setText("Total Carbs");
	add(JLabel2);
	JLabel2.setForeground(java.awt.Color.black);
	JLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JLabel2.setBounds(140, 54, 75, 18);
	JLabel3.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel3.setText("Sugar");
	add(JLabel3);
	JLabel3.setForeground(java.awt.Color.black);
	JLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JLabel3.setBounds(226, 54, 50, 18);
	JLabel4.setHorizontalAlignment(SwingConstants.LEFT);
	JLabel4.setText("Breakfast:");
	add(JLabel4);
	JLabel4.setForeground(java.awt.Color.black);
	JLabel4.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel4.setBounds(44, 82, 80, 18);
	JLabel5.setHorizontalAlignment(SwingConstants.LEFT);
	JLabel5.setText("Morning Snack:");
	add(JLabel5);
	JLabel5.setForeground(java.awt.Color.black);
	JLabel5.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel5.setBounds(44, 102, 90, 18);
	JLabel6.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel6.setText("Daily Total ");
	add(JLabel6);
	JLabel6.setForeground(java.awt.Color.black);
	JLabel6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JLabel6.setBounds(40, 54, 68, 18);
	JLabel7.setHorizontalAlignment(SwingConstants.LEFT);
	JLabel7.setText("Lunch:");
	add(JLabel7);
	JLabel7.setForeground(java.awt.Color.black);
	JLabel7.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel7.setBounds(44, 122, 70, 18);
	JLabel8.setHorizontalAlignment(SwingConstants.LEFT);
	JLabel8.setText("Afternoon Snack:");
	add(JLabel8);
	JLabel8.setForeground(java.awt.Color.black);
	JLabel8.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel8.setBounds(44, 142, 95, 18);
	JLabel9.setHorizontalAlignment(SwingConstants.LEFT);
	JLabel9.setText("Dinner");
	add(JLabel9);
	JLabel9.setForeground(java.awt.Color.black);
	JLabel9.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel9.setBounds(44, 162, 85, 18);
	JLabel10.setHorizontalAlignment(SwingConstants.LEFT);
	JLabel10.setText("Evening Snack:");
	add(JLabel10);
	JLabel10.setForeground(java.awt.Color.black);
	JLabel10.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel10.setBounds(44, 182, 90, 18);
	JLabel11.setHorizontalAlignment(SwingConstants.LEFT);
	JLabel11.setText("Other Snacks:");
	add(JLabel11);
	JLabel11.setForeground(java.awt.Color.black);
	JLabel11.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel11.setBounds(44, 202, 90, 18);
	JLabel12.setHorizontalAlignment(SwingConstants.LEFT);
	JLabel12.setText("Total");
	add(JLabel12);
	JLabel12.setForeground(java.awt.Color.black);
	JLabel12.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JLabel12.setBounds(44, 234, 85, 18);
	JLabel13.setText("jlabel");
	JLabel13.setOpaque(true);
	add(JLabel13);
	JLabel13.setBackground(java.awt.Color.gray);
	JLabel13.setForeground(java.awt.Color.gray);
	JLabel13.setBounds(44, 76, 256, 1);
	JLabel14.setText("jlabel");
	JLabel14.setOpaque(true);
	add(JLabel14);
	JLabel14.setBackground(java.awt.Color.gray);
	JLabel14.setForeground(java.awt.Color.gray);
	JLabel14.setBounds(44, 226, 256, 1);
	// JTextField1 to JTextField14 form the left grid: odd numbers are carbohydrates at x 158 and
	// even numbers are sugar at x 232, one row per eating time from Breakfast (1 and 2) to Other
	// Snacks (13 and 14).
	JTextField1.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField1);

        JTextField1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField1.setBounds(158, 82, 40, 18);
	JTextField2.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField2);

        JTextField2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField2.setBounds(232, 82, 40, 18);

	JTextField3.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField3);

        JTextField3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField3.setBounds(158, 102, 40, 18);
	JTextField4.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField4);

        JTextField4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField4.setBounds(232, 102, 40, 18);
	JTextField5.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField5);

        JTextField5.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField5.setBounds(158, 122, 40, 18);
	JTextField6.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField6);

        JTextField6.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField6.setBounds(232, 122, 40, 18);
	JTextField7.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField7);

        JTextField7.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField7.setBounds(158, 142, 40, 18);
	JTextField8.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField8);

        JTextField8.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField8.setBounds(232, 142, 40, 20);
	JTextField9.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField9);

        JTextField9.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField9.setBounds(158, 162, 40, 18);
	JTextField10.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField10);

        JTextField10.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField10.setBounds(232, 162, 40, 18);
	JTextField11.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField11);

        JTextField11.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField11.setBounds(158, 182, 40, 18);
	JTextField12.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField12);

        JTextField12.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField12.setBounds(232, 182, 40, 18);
	JTextField13.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField13);

        JTextField13.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField13.setBounds(158, 202, 40, 18);
	JTextField14.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField14);

        JTextField14.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField14.setBounds(232, 202, 40, 18);
	JTextField15.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField15);

        // JTextField15 and JTextField16 show the carb and sugar totals from the user object and
        // are never parsed back.
        JTextField15.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField15.setBounds(158, 234, 40, 18);
	JTextField16.setHorizontalAlignment(SwingConstants.RIGHT);
	add(JTextField16);

        JTextField16.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JTextField16.setBounds(232, 234, 40, 18);

	JLabel40.setText("g");
	add(JLabel40);
	JLabel40.setForeground(java.awt.Color.black);
	JLabel40.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel40.setBounds(202, 82, 15, 18);

	JLabel41.setText("g");
	add(JLabel41);
	JLabel41.setForeground(java.awt.Color.black);
	JLabel41.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel41.setBounds(202, 102, 15, 18);

	JLabel42.setText("g");
	add(JLabel42);
	JLabel42.setForeground(java.awt.Color.black);
	JLabel42.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel42.setBounds(202, 122, 15, 18);

	JLabel43.setText("g");
	add(JLabel43);
	JLabel43.setForeground(java.awt.Color.black);
	JLabel43.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel43.setBounds(202, 142, 15, 18);

	JLabel44.setText("g");
	add(JLabel44);
	JLabel44.setForeground(java.awt.Color.black);
	JLabel44.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel44.setBounds(202, 162, 15, 18);

	JLabel45.setText("g");
	add(JLabel45);
	JLabel45.setForeground(java.awt.Color.black);
	JLabel45.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel45.setBounds(202, 182, 15, 18);

	JLabel46.setText("g");
	add(JLabel46);
	JLabel46.setForeground(java.awt.Color.black);
	JLabel46.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel46.setBounds(202, 202, 15, 18);

	JLabel47.setText("g");
	add(JLabel47);
	JLabel47.setForeground(java.awt.Color.black);
	JLabel47.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel47.setBounds(276, 82, 15, 18);

	JLabel48.setText("g");
	add(JLabel48);
	JLabel48.setForeground(java.awt.Color.black);
	JLabel48.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel48.setBounds(276, 102, 15, 18);

	JLabel49.setText("g");
	add(JLabel49);
	JLabel49.setForeground(java.awt.Color.black);
	JLabel49.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel49.setBounds(276, 122, 15, 18);

	JLabel50.setText("g");
	add(JLabel50);
	JLabel50.setForeground(java.awt.Color.black);
	JLabel50.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel50.setBounds(276, 142, 15, 18);

	JLabel51.setText("g");
	add(JLabel51);
	JLabel51.setForeground(java.awt.Color.black);
	JLabel51.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel51.setBounds(276, 162, 15, 18);

	JLabel52.setText("g");
	add(JLabel52);
	JLabel52.setForeground(java.awt.Color.black);
	JLabel52.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel52.setBounds(276, 182, 15, 18);

	JLabel53.setText("g");
	add(JLabel53);
	JLabel53.setForeground(java.awt.Color.black);
	JLabel53.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
	JLabel53.setBounds(276, 202, 15, 18);

	JLabel59.setText("Daily Calorie Diet (calories in):");
	add(JLabel59);
	JLabel59.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JLabel59.setBounds(25, 266, 216, 20);
	JLabel60.setText("jlabel");
	JLabel60.setOpaque(true);
	add(JLabel60);
	JLabel60.setBackground(java.awt.Color.gray);
	JLabel60.setForeground(java.awt.Color.gray);
	JLabel60.setBounds(25, 255, 275, 1);

	// Holds the daily calorie goal that Next saves as the target activity calories; setFields and
	// the 2500 reset overwrite it with the total calories.
	txtDailyCalorieDiet.setHorizontalAlignment(SwingConstants.RIGHT);
	add(txtDailyCalorieDiet);
	txtDailyCalorieDiet.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	txtDailyCalorieDiet.setBounds(263, 266, 50, 18);
	JLabel55.setText("Basal Metabolic Rate (calories out at rest):");
	add(JLabel55);
	JLabel55.setForeground(java.awt.Color.black);
	JLabel55.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	JLabel55.setBounds(25, 293, 235, 20);
	// The BMR value here is parsed as a float by Next, so a hand-edited value is accepted as long
	// as it is numeric.
	txtBMR.setHorizontalAlignment(SwingConstants.RIGHT);
	add(txtBMR);
	txtBMR.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 11));
	txtBMR.setBounds(263, 293, 50, 18);
	JLabel61.setText("jlabel");
	JLabel61.setOpaque(true);
	add(JLabel61);
	JLabel61.setBackground(java.awt.Color.gray);
	JLabel61.setForeground(java.awt.Color.gray);
	JLabel61.setBounds(25, 326, 650, 1);
	// One listener instance serves all six buttons and dispatches by source object.
	SymAction lSymAction = new SymAction();
	JButton1.addActionListener(lSymAction);
	JButton2.addActionListener(lSymAction);
	JButton4.addActionListener(lSymAction);
	JButton3.addActionListener(lSymAction);
	JButton5.addActionListener(lSymAction);
	btnCalcBMR.addActionListener(lSymAction);

	// Placed 80 pixels below the parent's top edge, with the size already set above.
	setBounds(0, 80, 700, 370);

	String osName = System.getProperty("os.name");

	Color FLColor = new Color(224, 234,244);
	// System.getProperty returns null for an unset key, but os.name is a standard property and is
	// normally present; only on names starting with "Mac" do Back and Next get a background color
	// close to the panel's own.
	if (osName.startsWith("Mac"))
	{
		JButton1.setBackground(FLColor);
        JButton2.setBackground(FLColor);
	}
}

/**
 * Delegates all layout to the no-argument constructor first, then keeps the event receiver needed
 * by Back and Next.
 */
public InfoHelp05(PanelEvent evt)
{
	this();
	pe = evt;
}

/**
 * Component fields are created by their initializers before the constructor body runs, so they are
 * package-visible and never null.
 */
JButton JButton1 = new javax.swing.JButton();

JButton JButton2 = new javax.swing.JButton();

TitledBorder titledBorder1 = new TitledBorder();

TitledBorder titledBorder2 = new TitledBorder();

JButton JButton3 = new javax.swing.JButton();

JButton JButton5 = new javax.swing.JButton();

TitledBorder titledBorder3 = new TitledBorder();

JLabel JLabel1 = new javax.swing.JLabel();

JLabel JLabel15 = new javax.swing.JLabel();

JLabel JLabel16 = new javax.swing.JLabel();

JLabel JLabel17 = new javax.swing.JLabel();

JLabel JLabel18 = new javax.swing.JLabel();

JLabel JLabel19 = new javax.swing.JLabel();

JLabel JLabel20 = new javax.swing.JLabel();

JLabel JLabel21 = new javax.swing.JLabel();

JLabel JLabel22 = new javax.swing.JLabel();

JLabel JLabel23 = new javax.swing.JLabel();

JLabel JLabel24 = new javax.swing.JLabel();

JLabel JLabel25 = new javax.swing.JLabel();

JTextField JTextField17 = new javax.swing.JTextField();

JTextField JTextField18 = new javax.swing.JTextField();

JTextField JTextField19 = new javax.swing.JTextField();

JTextField JTextField20 = new javax.swing.JTextField();

JTextField JTextField21 = new javax.swing.JTextField();

JTextField JTextField22 = new javax.swing.JTextField();

JTextField JTextField23 = new javax.swing.JTextField();

JTextField JTextField24 = new javax.swing.JTextField();

JLabel JLabel26 = new javax.swing.JLabel();

JLabel JLabel27 = new javax.swing.JLabel();

JLabel JLabel28 = new javax.swing.JLabel();

JLabel JLabel29 = new javax.swing.JLabel();

JLabel JLabel30 = new javax.swing.JLabel();

JLabel JLabel31 = new javax.swing.JLabel();

JLabel JLabel32 = new javax.swing.JLabel();

JLabel JLabel33 = new javax.swing.JLabel();

JLabel JLabel34 = new javax.swing.JLabel();

JLabel JLabel35 = new javax.swing.JLabel();

JLabel JLabel36 = new javax.swing.JLabel();

JTextField JTextField25 = new javax.swing.JTextField();

JTextField txtTotalCalories = new javax.swing.JTextField();

JTextField JTextField27 = new javax.swing.JTextField();

JTextField JTextField28 = new javax.swing.JTextField();

JTextField JTextField29 = new javax.swing.JTextField();

JTextField JTextField30 = new javax.swing.JTextField();

JLabel JLabel39 = new javax.swing.JLabel();

JTextField JTextField32 = new javax.swing.JTextField();

JButton JButton4 = new javax.swing.JButton();

JLabel JLabel54 = new javax.swing.JLabel();

JLabel JLabel56 = new javax.swing.JLabel();

JLabel JLabel57 = new javax.swing.JLabel();

JLabel JLabel58 = new javax.swing.JLabel();

JLabel JLabel2 = new javax.swing.JLabel();

JLabel JLabel3 = new javax.swing.JLabel();

JLabel JLabel4 = new javax.swing.JLabel();

JLabel JLabel5 = new javax.swing.JLabel();

JLabel JLabel6 = new javax.swing.JLabel();

JLabel JLabel7 = new javax.swing.JLabel();

JLabel JLabel8 = new javax.swing.JLabel();

JLabel JLabel9 = new javax.swing.JLabel();

JLabel JLabel10 = new javax.swing.JLabel();

JLabel JLabel11 = new javax.swing.JLabel();

JLabel JLabel12 = new javax.swing.JLabel();

JLabel JLabel13 = new javax.swing.JLabel();

JLabel JLabel14 = new javax.swing.JLabel();

JTextField JTextField1 = new javax.swing.JTextField();

JTextField JTextField2 = new javax.swing.JTextField();

JTextField JTextField3 = new javax.swing.JTextField();

JTextField JTextField4 = new javax.swing.JTextField();

JTextField JTextField5 = new javax.swing.JTextField();

JTextField JTextField6 = new javax.swing.JTextField();

JTextField JTextField7 = new javax.swing.JTextField();

JTextField JTextField8 = new javax.swing.JTextField();

JTextField JTextField9 = new javax.swing.JTextField();

JTextField JTextField10 = new javax.swing.JTextField();

JTextField JTextField11 = new javax.swing.JTextField();

JTextField JTextField12 = new javax.swing.JTextField();

JTextField JTextField13 = new javax.swing.JTextField();

JTextField JTextField14 = new javax.swing.JTextField();

JTextField JTextField15 = new javax.swing.JTextField();

JTextField JTextField16 = new javax.swing.JTextField();

JLabel JLabel40 = new javax.swing.JLabel();

JLabel JLabel41 = new javax.swing.JLabel();

JLabel JLabel42 = new javax.swing.JLabel();

JLabel JLabel43 = new javax.swing.JLabel();

JLabel JLabel44 = new javax.swing.JLabel();

JLabel JLabel45 = new javax.swing.JLabel();

JLabel JLabel46 = new javax.swing.JLabel();

JLabel JLabel47 = new javax.swing.JLabel();

JLabel JLabel48 = new javax.swing.JLabel();

JLabel JLabel49 = new javax.swing.JLabel();

JLabel JLabel50 = new javax.swing.JLabel();

JLabel JLabel51 = new javax.swing.JLabel();

JLabel JLabel52 = new javax.swing.JLabel();

JLabel JLabel53 = new javax.swing.JLabel();

JLabel JLabel59 = new javax.swing.JLabel();

JLabel JLabel60 = new javax.swing.JLabel();

/**
 * The text here is the only source of the calorie goal that Next stores.
 */
JTextField txtDailyCalorieDiet = new javax.swing.JTextField();

JLabel JLabel55 = new javax.swing.JLabel();

JLabel JLabel61 = new javax.swing.JLabel();

JTextField txtBMR = new javax.swing.JTextField();

JButton btnCalcBMR = new javax.swing.JButton();


/**
 * Inner, non-static class, so it reaches the outer panel's buttons and handler methods directly.
 */
class SymAction implements java.awt.event.ActionListener
{
/**
 * Compares references against each button in turn; a source that is not one of the six buttons is
 * ignored.
 */
public void actionPerformed(java.awt.event.ActionEvent event)
{
	Object object = event.getSource();
	if (object == JButton1)
	{
		JButton1_actionPerformed(event);
	}
	else if (object == JButton2)
	{
		JButton2_actionPerformed(event);
	}
	else if (object == JButton4)
	{
		JButton4_actionPerformed(event);
	}
	else if (object == JButton3)
	{
		JButton3_actionPerformed(event);
	}
	else if (object == JButton5)
	{
		JButton5_actionPerformed(event);
	}
	else if (object == btnCalcBMR)
	{
		// No separate handler is needed, because calculateBMR reads only the stored user and takes
		// no event.
		calculateBMR();
	}
}
}
/**
 * pe must be set, otherwise this call fails on null; no data is saved when going back.
 */
void JButton1_actionPerformed(java.awt.event.ActionEvent event)
{
	// *************  Click Back Button  ***************
	pe.Back(this, null);
}

/**
 * Runs the full diet validation and save first, then validates and saves the calorie goal and BMR,
 * and proceeds only if every step passes.
 */
void JButton2_actionPerformed(java.awt.event.ActionEvent event)
{

	// ********  Save BMR & Activity Calories Goal  ********
	String goal = txtDailyCalorieDiet.getText();
	// The recalculation ends with setFields, which copies the total calories over the goal field;
	// that is why the goal text was saved on the line above. The event argument is not used by
	// that handler, so null is enough.
	JButton4_actionPerformed(null);
	// Puts back the goal the user typed; if validation failed, setFields did not run and the text
	// is already unchanged.
	txtDailyCalorieDiet.setText(goal);
	// The recalculation has already shown its own warning, so this returns silently.
	if (!dietValid)
	{
		return;
	}

	// By this point the diet targets are already stored on the user; a bad goal or BMR below stops
	// only the goal and BMR saves and the Proceed call.
	Warning W = new Warning();
	int t31;
	try
	{
		// The calorie goal is the text of txtDailyCalorieDiet, kept across the recalculation
		// above. The Recalculate and 2500 reset buttons overwrite it with the total calories.
		t31 = Integer.parseInt(txtDailyCalorieDiet.getText());
		// Both bounds are inclusive: 0 and 10000 are accepted, and 10001 is rejected.
		if (t31 < 0 || t31 > 10000)
		{
			W.setLabel("Total Activities Calories Goal is out of range(0, 10000) !");
			W.setVisible(true);
			return;
		}
	}
	catch (Exception e)
	{
		W.setLabel("Please enter an integer number for Total Activities Calories Goal !");
		W.setVisible(true);
		return;

	}

	// A non-numeric BMR aborts here, before the goal is stored, so neither value is saved.
	try
	{
		// Only the BMR field text is saved, which may differ from what calculateBMR would produce
		// if the user edited it.
		SessionStore.CurrentUser.setBMR(Float.parseFloat(txtBMR.getText()));
	}
	catch (Exception e)
	{
		W.setLabel("Please enter an integer number for BMR!");
		W.setVisible(true);
		return;

	}

	// Stores the goal already range-checked above; the integer parse cannot fail here.
	SessionStore.CurrentUser.setTargetActivityCalories(t31);
	System.out.println(SessionStore.CurrentUser.toString());
	// Hands control to the PanelEvent only after every save has succeeded.
	pe.Proceed(this, null);
}

/**
 * Checks run in a fixed order and stop at the first failure, so only one warning appears per click
 * and nothing is written to the user unless all checks pass.
 */
void JButton4_actionPerformed(java.awt.event.ActionEvent event)
{
	// *******  RECALCULATE DIET  ********
	dietValid = false;
	// Only one Warning is needed, because each failing branch sets its label, shows it and returns
	// at once.
	Warning W = new Warning();
	String ErrMsg = null;
	// t01 to t14 map one to one to JTextField1 to JTextField14, so odd t values are carbs and even
	// ones are sugar.
	int t01, t02, t03, t04, t05, t06, t07, t08, t09, t10, t11, t12, t13,
			t14;
	int TotalCarbs, TotalSugar;

	// *********  Validation 01
	try
	{
		// *** Carbs & Sugar ***
		t01 = Integer.parseInt(JTextField1.getText());
		// Integer.parseInt rejects blank text, surrounding spaces and decimals such as "12.5", so
		// any of these sends control to the catch block.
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
	}

	catch (Exception e)
	{
		W.setLabel("Please enter integer numbers only in ther left panel !");

		W.setVisible(true);
		return;

	}

	// *******  Validation 02
	if (t01 < 0 || t01 > 10000 || t02 < 0 || t02 > 10000 || t03 < 0
			|| t03 > 10000 || t04 < 0 || t04 > 10000 || t05 < 0 || t05 > 10000
			|| t06 < 0 || t06 > 10000 || t07 < 0 || t07 > 10000 || t08 < 0
			|| t08 > 10000 || t09 < 0 || t09 > 10000 || t10 < 0 || t10 > 10000
			|| t11 < 0 || t11 > 10000 || t12 < 0 || t12 > 10000 || t13 < 0
			|| t13 > 10000 || t14 < 0 || t14 > 10000)
	{
		// Each of the 14 values must lie in 0 to 10000 inclusive.
		W.setLabel("Some numbers are out of range (0, 10000) !");
		W.setVisible(true);
		return;
	}

	// ******** Validation 03
	if (!(t01 >= t02 && t03 >= t04 && t05 >= t06 && t07 >= t08 && t09 >= t10
			&& t11 >= t12 && t13 >= t14))
	{
		// Each eating time's sugar must not exceed its carbs; for example, 30 g carbs with 31 g
		// sugar at Lunch (t05 and t06) fails.
		W
				.setLabel("Individual sugar number can't exceed individual carb number !");
		W.setVisible(true);
		return;
	}

	// *******  Validation 04
	TotalCarbs = t01 + t03 + t05 + t07 + t09 + t11 + t13;
	// With each value capped at 10000, these seven-term sums reach at most 70000, far below int
	// overflow.
	TotalSugar = t02 + t04 + t06 + t08 + t10 + t12 + t14;
	if (TotalSugar > TotalCarbs)
	{
		W.setLabel("Total Sugar can't exceed Total Carbs !");
		W.setVisible(true);
		return;
	}

	// ***** Validation 05
	int t17, t18, t19, t20, t23, t24;
	// Only six right-hand fields are parsed; JTextField21 and JTextField22 are skipped.
	try
	{
		t17 = Integer.parseInt(JTextField17.getText());
		t18 = Integer.parseInt(JTextField18.getText());
		t19 = Integer.parseInt(JTextField19.getText());
		t20 = Integer.parseInt(JTextField20.getText());
		t23 = Integer.parseInt(JTextField23.getText());
		t24 = Integer.parseInt(JTextField24.getText());
	}

	catch (Exception e)
	{
		W.setLabel("Please enter integer numbers only in the right panel !");
		W.setVisible(true);
		return;
	}

	// ********* Validation 06
	if (t17 < 0 || t17 > 10000 || t18 < 0 || t18 > 10000 || t19 < 0
			|| t19 > 10000 || t20 < 0 || t20 > 10000 || t23 < 0 || t23 > 10000
			|| t24 < 0 || t24 > 10000)
	{
		// Same inclusive 0 to 10000 range as the left panel.
		W.setLabel("Some numbers are out of range (0, 10000) !");
		W.setVisible(true);
		return;
	}

	// ********* Validation 07
	if (t18 > t17)
	{
		// Saturated fat may equal total fat but not exceed it; for example, 20 g saturated with 19
		// g total is rejected.
		W.setLabel("Saturated Fat can't exceed Total Fat !");
		W.setVisible(true);
		return;

	}

	// ******** SAVE & DISPLAY
	SessionStore.CurrentUser.setTargetCarbs_Part01(t01);
	// Carb part N comes from t(2N-1): part 2 is t03 (Morning Snack), and part 7 is t13 (Other
	// Snacks).
	SessionStore.CurrentUser.setTargetCarbs_Part02(t03);
	SessionStore.CurrentUser.setTargetCarbs_Part03(t05);
	SessionStore.CurrentUser.setTargetCarbs_Part04(t07);
	SessionStore.CurrentUser.setTargetCarbs_Part05(t09);
	SessionStore.CurrentUser.setTargetCarbs_Part06(t11);
	SessionStore.CurrentUser.setTargetCarbs_Part07(t13);

	SessionStore.CurrentUser.setTargetSugar_Part01(t02);
	SessionStore.CurrentUser.setTargetSugar_Part02(t04);
	SessionStore.CurrentUser.setTargetSugar_Part03(t06);
	SessionStore.CurrentUser.setTargetSugar_Part04(t08);
	SessionStore.CurrentUser.setTargetSugar_Part05(t10);
	SessionStore.CurrentUser.setTargetSugar_Part06(t12);
	SessionStore.CurrentUser.setTargetSugar_Part07(t14);

	SessionStore.CurrentUser.setTargetFat(t17);
	SessionStore.CurrentUser.setTargetSatFat(t18);
	SessionStore.CurrentUser.setTargetCholesterol(t19);
	SessionStore.CurrentUser.setTargetSodium(t20);
	// fields 21 & 22 only mirror the carb and sugar totals

	SessionStore.CurrentUser.setTargetFiber(t23);
	SessionStore.CurrentUser.setTargetProtein(t24);

	// Set only after every setter has run, so Next proceeds only when the whole diet has been
	// stored.
	dietValid = true;
	// Refreshes the totals, fat calories and percentages from what the user object now reports,
	// and copies the total calories into the goal field.
	setFields(SessionStore.CurrentUser);
}

void JButton3_actionPerformed(java.awt.event.ActionEvent event)
{
	// *********  RESET TO DEFAULT 2000 CALORIE DIET *************
	UserInfo NewUser = new UserInfo(); //*** Default Values
	// setFields shows these defaults, including the percentage fields and the goal field;
	// SessionStore.CurrentUser is not touched.
	setFields(NewUser);
}

void JButton5_actionPerformed(java.awt.event.ActionEvent event)
{
	// ********  RESET TO 2500 CALORIE DIET (defaults scaled by 1.25) *********
	UserInfo NewUser = new UserInfo(); //** Default Values

	// ************ CARB & SUGAR ****************
	JTextField1.setText("" + Math.round(1.25 * NewUser.getTargetCarbs_Part01()));
	// Each value is rounded on its own with Math.round, which rounds halves up; for example, a
	// default of 45 becomes 56.25 and is shown as 56.
	JTextField3.setText("" + Math.round(1.25 * NewUser.getTargetCarbs_Part02()));
	JTextField5.setText("" + Math.round(1.25 * NewUser.getTargetCarbs_Part03()));
	JTextField7.setText("" + Math.round(1.25 * NewUser.getTargetCarbs_Part04()));
	JTextField9.setText("" + Math.round(1.25 * NewUser.getTargetCarbs_Part05()));
	JTextField11.setText("" + Math.round(1.25 * NewUser.getTargetCarbs_Part06()));
	JTextField13.setText("" + Math.round(1.25 * NewUser.getTargetCarbs_Part07()));

	JTextField2.setText("" + Math.round(1.25 * NewUser.getTargetSugar_Part01()));
	JTextField4.setText("" + Math.round(1.25 * NewUser.getTargetSugar_Part02()));
	JTextField6.setText("" + Math.round(1.25 * NewUser.getTargetSugar_Part03()));
	JTextField8.setText("" + Math.round(1.25 * NewUser.getTargetSugar_Part04()));
	JTextField10.setText("" + Math.round(1.25 * NewUser.getTargetSugar_Part05()));
	JTextField12.setText("" + Math.round(1.25 * NewUser.getTargetSugar_Part06()));
	JTextField14.setText("" + Math.round(1.25 * NewUser.getTargetSugar_Part07()));

	// The totals are scaled directly rather than summed from the rounded parts, so they can
	// differ: two parts of 45 show 56 and 56 (112), while a total of 90 shows 113.
	JTextField15.setText("" + Math.round(1.25 * NewUser.getTargetCarbs()));
	JTextField16.setText("" + Math.round(1.25 * NewUser.getTargetSugar()));

	JTextField17.setText("" + Math.round(1.25 * NewUser.getTargetFat()));
       	JTextField18.setText("" + Math.round(1.25 * NewUser.getTargetSatFat()));
	JTextField19.setText("" + Math.round(1.25 * NewUser.getTargetCholesterol()));
	JTextField20.setText("" + Math.round(1.25 * NewUser.getTargetSodium()));


	// The right panel's carb and sugar rows show the same scaled totals as the left panel's total
	// row.
	JTextField21.setText("" + Math.round(1.25 * NewUser.getTargetCarbs()));
	JTextField22.setText("" + Math.round(1.25 * NewUser.getTargetSugar()));
	JTextField23.setText("" + Math.round(1.25 * NewUser.getTargetFiber()));
	JTextField24.setText("" + Math.round(1.25 * NewUser.getTargetProtein()));

	// The percentage fields are not refreshed here, so they keep the values from the last
	// setFields call; because every value is scaled by the same factor, the ratios change only
	// through rounding.
	JTextField25.setText("" +Math.round( 1.25 * NewUser.getTargetFatCalories()));
	// The scaled total calories are written first and then copied into the goal field on the next
	// line.
	txtTotalCalories.setText("" + Math.round(1.25 * NewUser.getTargetCalories()));
	txtDailyCalorieDiet.setText(txtTotalCalories.getText());
}


/**
 * Writes every displayed value from the given user object without reading any field, so whatever
 * the user has typed is replaced; it is used for loading, for resetting to defaults, and after a
 * successful recalculation.
 */
private void setFields(UserInfo CurrentUser)
{
	// Prints the user's toString to standard output on every refresh.
	System.out.println("\nsetFields() >>>>>>>>>>>>>>>>>\n"+CurrentUser.toString());

	// ************ CARB & SUGAR ****************
	JTextField1.setText("" + CurrentUser.getTargetCarbs_Part01());
	JTextField3.setText("" + CurrentUser.getTargetCarbs_Part02());
	JTextField5.setText("" + CurrentUser.getTargetCarbs_Part03());
	JTextField7.setText("" + CurrentUser.getTargetCarbs_Part04());
	JTextField9.setText("" + CurrentUser.getTargetCarbs_Part05());
	JTextField11.setText("" + CurrentUser.getTargetCarbs_Part06());
	JTextField13.setText("" + CurrentUser.getTargetCarbs_Part07());

	JTextField2.setText("" + CurrentUser.getTargetSugar_Part01());
	JTextField4.setText("" + CurrentUser.getTargetSugar_Part02());
	JTextField6.setText("" + CurrentUser.getTargetSugar_Part03());
	JTextField8.setText("" + CurrentUser.getTargetSugar_Part04());
	JTextField10.setText("" + CurrentUser.getTargetSugar_Part05());
	JTextField12.setText("" + CurrentUser.getTargetSugar_Part06());
	JTextField14.setText("" + CurrentUser.getTargetSugar_Part07());

	// JTextField15 and JTextField16 are filled from the user's own totals, not summed from the
	// part fields above.
	JTextField15.setText("" + CurrentUser.getTargetCarbs());
	JTextField16.setText("" + CurrentUser.getTargetSugar());

	JTextField17.setText("" + CurrentUser.getTargetFat());
       	JTextField18.setText("" + CurrentUser.getTargetSatFat());
	JTextField19.setText("" + CurrentUser.getTargetCholesterol());
	JTextField20.setText("" + CurrentUser.getTargetSodium());


	// The right panel's carb and sugar rows repeat the same totals as JTextField15 and
	// JTextField16.
	JTextField21.setText("" + CurrentUser.getTargetCarbs());
	JTextField22.setText("" + CurrentUser.getTargetSugar());
	JTextField23.setText("" + CurrentUser.getTargetFiber());
	JTextField24.setText("" + CurrentUser.getTargetProtein());

	JTextField25.setText(""+CurrentUser.getTargetFatCalories());

	// Each percentage is grams times calories per gram (9 for fat, 4 for carbs and protein) over
	// total calories, times 100, rounded to an int; for example, 65 g fat with 2000 calories gives
	// 29.25, shown as 29.
	int percent=0;
	//fat percent
	percent = Math.round(100.0f*CurrentUser.getTargetFat()*9.0f/CurrentUser.getTargetCalories());
	// If total calories are 0, the float division yields Infinity, which Math.round turns into
	// Integer.MAX_VALUE, or NaN when the grams are also 0, which Math.round turns into 0.
	JTextField27.setText(""+percent);
	//saturated fat percent
	percent = Math.round(100.0f*CurrentUser.getTargetSatFat()*9.0f/CurrentUser.getTargetCalories());
	// Saturated fat uses the same 9 calories per gram as total fat and goes into the read-only
	// field on its row (y 100).
	JTextField32.setText(""+percent);
	//carb percent
	percent = Math.round(100.0f*CurrentUser.getTargetCarbs()*4.0f/CurrentUser.getTargetCalories());
	// The carb percentage uses the user's total carbs; for example, 300 g with 2000 calories gives
	// 60.
	JTextField28.setText(""+ percent);
	//protein percent
	percent = Math.round(100.0f*CurrentUser.getTargetProtein()*4.0f/CurrentUser.getTargetCalories());
	// Protein, at 4 calories per gram, fills the read-only field on the protein row (y 220).
	JTextField29.setText(""+ percent);

	// The goal field is set to the same text next, so a goal the user typed is lost unless the
	// caller saved it first, as Next does.
	txtTotalCalories.setText(""+CurrentUser.getTargetCalories());
	txtDailyCalorieDiet.setText(txtTotalCalories.getText());
}

/**
 * Computes a resting calorie figure from gender, height, weight and age, multiplies it by the
 * user's activity level, and shows the rounded result in txtBMR without saving it.
 */
private void calculateBMR()
{
	double BMR=0;
	UserInfo user = SessionStore.CurrentUser;

	// The age uses the current system clock and the year of the stored date of birth.
	GregorianCalendar gc = new GregorianCalendar();
	gc.setTime(new Date());
	int year  = gc.get(GregorianCalendar.YEAR);
	// getDOB must return a non-null calendar, otherwise this line throws and the BMR field keeps
	// its old text.
	int yearDOB = user.getDOB().get(GregorianCalendar.YEAR);
	// Only calendar years are subtracted, so a birthday later in the current year still counts;
	// someone born in year Y is treated as (current year - Y) all year.
	int age = year - yearDOB;
	// coefficients depend on gender and on the preferred height/weight units
	if (user.getGender() == 0)
	{
		// Gender 0 path; unit flag 0 selects the first coefficient. For example, height 70, weight
		// 180 and age 40 give 66 + 889 + 1121.4 - 272 = 1804.4.
		BMR = 66f + (user.getPref_HeightUnit() == 0 ? 12.7f : 5.0f)  * user.getHeight() + (user.getPref_WeightUnit() == 0 ? 6.23f : 13.7f) * user.getWeight() - age * 6.8;
	}
	else
	{
		// Any other gender value takes this path. For example, height 65, weight 140 and age 30
		// with unit flags 0 give 655 + 305.5 + 609 - 141 = 1428.5.
		BMR = 655.0f + (user.getPref_HeightUnit() == 0 ? 4.7f : 1.8f)  * user.getHeight() + (user.getPref_WeightUnit() == 0 ? 4.35f : 9.6f) * user.getWeight() - age * 4.7;
	}


	// Math.round rounds halves up: 1804.4 times an activity level of 1.2 is 2165.28, shown as
	// 2165, and 1428.5 times 1.0 is shown as 1429.
	txtBMR.setText(String.valueOf(Math.round(BMR * user.getActivityLevel())));
}




}
