/*
 * Records one meal's carbohydrate and sugar grams as typed by the user, and shows that meal's
 * totals, the day's running totals and the percentage of the user's daily goals. init() starts a
 * fresh Meal owned by the current user and resets the form. "Recalculate Day Totals" copies the
 * typed grams into that meal and refreshes the totals through updateFields(). "Next" checks the
 * input, stamps the dates, appends the meal to the shared MealControl.MealVector and hands control
 * on through the PanelEvent; "Back" only navigates. CurrentMeal is null until init() runs, so
 * init() must come before any button press.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.Meal;
import com.pelnotec.healthengage.comm.MealControl;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class CollectData03B extends JPanel
{
/**
 * Resets the panel for a new entry: a new Meal, cleared inputs, goal fields reloaded from the
 * current user, and the mealtime list rebuilt with the prompt selected.
 */
public void init()                       
{	System.out.println("\nCollectData03B.init()...................");
	
	//Create a new meal:
	CurrentMeal = new Meal();
	// Ties the meal to the logged-in user through the static CurrentUser, so a user must be set
	// before init() is called.
	CurrentMeal.setOwnerObjID( com.pelnotec.healthengage.depression.UserInfoControl.CurrentUser.getObjID() );
		
	// Flags the meal as a direct entry, which matches the setDirectTotalCarbs/setDirectTotalSugar
	// calls the buttons make.
	CurrentMeal.setIsDirectEntry(true);
	
	// The Day Goal column is filled once per init() from the user's targets; these fields are
	// disabled, so the user cannot change them here.
	JTextField7.setText(""+ com.pelnotec.healthengage.depression.UserInfoControl.CurrentUser.getTargetCarbs() );
	JTextField8.setText(""+ com.pelnotec.healthengage.depression.UserInfoControl.CurrentUser.getTargetSugar() );
	
	JTextField1.setText("");
	JTextField2.setText("");
	
	JTextField3.setText("");//meal total carbs
	JTextField4.setText("");//meal total sugar
	
	
	// Index 0 is a prompt and index 1 a separator, neither of them a meal type; JButton2 rejects
	// any index of 1 or less and stores t-1, so Breakfast (2) is saved as 1 and Night Snack (8) as
	// 7.
	String st[] = new String[9];
			st[0] = "Please Select";
			
			st[1] = "----------------------------";
			st[2] = "Breakfast";   
			st[3] = "Morning Snack";
			st[4] = "Lunch";
			st[5] = "Mid-day Snack";
			st[6] = "Dinner";
			st[7] = "Everning Snack";
			st[8] = "Night Snack";
			stringComboBoxModel1.setItems(st);
		JComboBox1.setSelectedIndex(0);
		
		// Shows the day's totals right away, before anything has been typed.
		updateFields();
	
	
}
/**
 * Builds a fixed layout by hand (null layout, explicit bounds) and routes all three buttons to one
 * SymAction.
 */
public CollectData03B()
{
	//{{INIT_CONTROLS
	setLayout(null);
	setBackground(new Color(224,233,244));
	setForeground(java.awt.Color.black);
	setFont(new Font("SansSerif", Font.PLAIN, 11));
	setSize(700,370);
	JButton1.setText("Back");
	JButton1.setActionCommand("Back");
	add(JButton1);
	JButton1.setBackground(new java.awt.Color(204,204,204));
	JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton1.setBounds(80,338,60,20);
	JButton2.setText("Next");
	JButton2.setActionCommand("Continue");
	add(JButton2);
	JButton2.setBackground(new java.awt.Color(204,204,204));
	JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton2.setBounds(622,338,60,20);
	titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
	titledBorder1.setTitle(" Please enter your carbohydrate intake: ");
	titledBorder1.setTitleJustification(TitledBorder.DEFAULT_JUSTIFICATION);
	titledBorder1.setTitleColor(Color.black);
	add(JTextField1);
	JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextField1.setBounds(288,106,45,20);
	add(JTextField2);
	JTextField2.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextField2.setBounds(288,132,45,20);
	// JPanel2 is the totals grid: carbs on the row at y=30, sugar on the row at y=60, and columns
	// Meal, Today, Day Goal and % Goal.
	JPanel2.setBorder(titledBorder2);
	JPanel2.setLayout(null);
	add(JPanel2);
	JPanel2.setBackground(new Color(224,233,244));
	JPanel2.setFont(new Font("SansSerif", Font.PLAIN, 11));
	JPanel2.setBounds(218,214,280,95);
	JLabel5.setText("Carbs");
	JPanel2.add(JLabel5);
	JLabel5.setForeground(Color.black);
	JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel5.setBounds(10,30,45,18);
	JLabel6.setText("Sugar");
	JPanel2.add(JLabel6);
	JLabel6.setForeground(Color.black);
	JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel6.setBounds(10,60,45,18);
	JLabel7.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel7.setText("Meal");
	JPanel2.add(JLabel7);
	JLabel7.setForeground(Color.black);
	JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel7.setBounds(50,5,50,18);
	JLabel8.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel8.setText("Today");
	JPanel2.add(JLabel8);
	JLabel8.setForeground(Color.black);
	JLabel8.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel8.setBounds(100,5,50,18);
	JLabel9.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel9.setText("Day Goal");
	JPanel2.add(JLabel9);
	JLabel9.setForeground(Color.black);
	JLabel9.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel9.setBounds(170,5,50,18);
	JLabel10.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel10.setText("% Goal");
	JPanel2.add(JLabel10);
	JLabel10.setForeground(Color.black);
	JLabel10.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel10.setBounds(220,5,50,18);
	JLabel11.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel11.setText("%");
	JPanel2.add(JLabel11);
	JLabel11.setForeground(Color.black);
	JLabel11.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel11.setBounds(220,30,50,18);
	JLabel12.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel12.setText("%");
	JPanel2.add(JLabel12);
	JLabel12.setForeground(Color.black);
	JLabel12.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel12.setBounds(220,60,50,18);
	JTextField3.setHorizontalAlignment(SwingConstants.CENTER);
	JTextField3.setDisabledTextColor(Color.black);
	// The display fields are disabled so they cannot be edited; the black disabled-text color
	// keeps their values readable.
	JTextField3.setEnabled(false);
	JPanel2.add(JTextField3);
	JTextField3.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextField3.setBounds(55,30,40,20);
	JTextField4.setHorizontalAlignment(SwingConstants.CENTER);
	JTextField4.setDisabledTextColor(Color.black);
	JTextField4.setEnabled(false);
	JPanel2.add(JTextField4);
	JTextField4.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextField4.setBounds(55,60,40,20);
	JTextField5.setHorizontalAlignment(SwingConstants.CENTER);
	JTextField5.setDisabledTextColor(Color.black);
	JTextField5.setEnabled(false);
	JPanel2.add(JTextField5);
	JTextField5.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextField5.setBounds(105,30,40,20);
	JTextField6.setHorizontalAlignment(SwingConstants.CENTER);
	JTextField6.setDisabledTextColor(Color.black);
	JTextField6.setEnabled(false);
	JPanel2.add(JTextField6);
	JTextField6.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextField6.setBounds(105,60,40,20);
	JTextField7.setHorizontalAlignment(SwingConstants.CENTER);
	JTextField7.setDisabledTextColor(Color.black);
	JTextField7.setEnabled(false);
	JPanel2.add(JTextField7);
	JTextField7.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextField7.setBounds(175,30,40,20);
	JTextField8.setHorizontalAlignment(SwingConstants.CENTER);
	JTextField8.setDisabledTextColor(Color.black);
	JTextField8.setEnabled(false);
	JPanel2.add(JTextField8);
	JTextField8.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextField8.setBounds(175,60,40,20);
	JLabel13.setText("jlabel");
	JLabel13.setOpaque(true);
	JPanel2.add(JLabel13);
	JLabel13.setBackground(Color.gray);
	// A gray label one pixel wide acts as the vertical divider between the Today and Day Goal
	// columns.
	JLabel13.setBounds(160,30,1,53);
	JButton3.setText("Recalculate Day Totals");
	JButton3.setActionCommand("Recalculate Day Totals");
	add(JButton3);
	JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton3.setBounds(288,166,180,20);
	JComboBox1.setModel(stringComboBoxModel1);
	add(JComboBox1);
	JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JComboBox1.setBounds(286,80,169,23);
	JLabel15.setText(" Please enter your carbohydrate intake: ");
	add(JLabel15);
	JLabel15.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel15.setBounds(25,20,300,20);
	JLabel16.setText("jlabel");
	JLabel16.setOpaque(true);
	add(JLabel16);
	JLabel16.setBackground(Color.gray);
	JLabel16.setForeground(Color.gray);
	// A gray label one pixel tall acts as the horizontal rule under the heading.
	JLabel16.setBounds(25,48,650,1);
	JLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
	JLabel14.setText("Mealtime:");
	add(JLabel14);
	JLabel14.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel14.setBounds(178,80,100,20);
	JLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
	JLabel2.setText("Carbohydrates:");
	add(JLabel2);
	JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel2.setBounds(178,106,100,20);
	JLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
	JLabel3.setText("Sugars:");
	add(JLabel3);
	JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel3.setBounds(178,132,100,20);
	JLabel4.setText("grams");
	add(JLabel4);
	JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel4.setBounds(342,132,50,20);
	JLabel1.setText("grams");
	add(JLabel1);
	JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel1.setBounds(342,106,50,20);
	//}}

	//{{REGISTER_LISTENERS
	SymAction lSymAction = new SymAction();
	JButton1.addActionListener(lSymAction);
	JButton2.addActionListener(lSymAction);
	JButton3.addActionListener(lSymAction);
	//}}
	setBounds(0,80,700,370);
        String osName = System.getProperty("os.name");
        java.awt.Color FLColor = new java.awt.Color(224,234,244);
        // On Mac systems, Back and Next take a tint close to the panel background instead of the
        // grey set above.
        if (osName.startsWith("Mac")) {
        JButton1.setBackground(FLColor);
        JButton2.setBackground(FLColor);
        }	

}public CollectData03B(final com.pelnotec.healthengage.comm.PanelEvent evt)
	{
	// this() builds the whole UI first. pe receives the Back and Proceed calls; with the
	// no-argument constructor it stays null.
	this();
	pe = evt;}
JButton JButton1 = new JButton();
JButton JButton2 = new JButton();
TitledBorder titledBorder1 = new TitledBorder();
TitledBorder titledBorder2 = new TitledBorder();
StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
JTextField JTextField1 = new JTextField();
JTextField JTextField2 = new JTextField();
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
JLabel JLabel15 = new JLabel();
JLabel JLabel16 = new JLabel();
JLabel JLabel14 = new JLabel();
JLabel JLabel2 = new JLabel();
JLabel JLabel3 = new JLabel();
JLabel JLabel4 = new JLabel();
JLabel JLabel1 = new JLabel();

private com.pelnotec.healthengage.comm.PanelEvent pe;
/**
 * The meal being entered; init() puts a new instance here, and Next appends this same object to
 * the shared vector.
 */
private Meal CurrentMeal; 

class SymAction implements java.awt.event.ActionListener
{
	public void actionPerformed(java.awt.event.ActionEvent event)
	{
		// Dispatches by comparing the event source with each button's identity.
		Object object = event.getSource();
		if (object == JButton1)
			JButton1_actionPerformed(event);
		else if (object == JButton2)
			JButton2_actionPerformed(event);
		else if (object == JButton3)
			JButton3_actionPerformed(event);
	}
}

void JButton1_actionPerformed(java.awt.event.ActionEvent event)
{
	pe.Back(this,null);
	
}

/**
 * Checks the input in this order: mealtime, then numeric parse, then non-negative. Each failure
 * shows a Warning and returns before the meal is touched, so nothing is saved or navigated.
 */
void JButton2_actionPerformed(java.awt.event.ActionEvent event)
{	
	Warning W = new Warning();
	int  t = JComboBox1.getSelectedIndex();
	if ( t <=1  ) {
	   W.setLabel("Please select meal-time!");
	   W.setVisible(true);	
	   return;
	}
	
	float carbs = 0;
	float sugar = 0;
	
	try{
	// Float.parseFloat accepts text such as "12.5" but throws on empty or non-numeric text, and
	// the catch turns that into the numbers-only warning.
	carbs = Float.parseFloat(JTextField1.getText());
	sugar = Float.parseFloat(JTextField2.getText());
	}
    	catch (Exception e) {
           W.setLabel("Please enter numbers only!");
	   W.setVisible(true);	
	   return;
    	}
	
	if (carbs < 0 || sugar < 0 ) {
    	  W.setLabel("Numbers can't be negative !");
	   W.setVisible(true);	
	   return;
	}	
		
	// Converts the combo index to the stored meal type, for example Lunch at index 4 becomes 3.
	CurrentMeal.setMealTypeIndex(t-1);
	CurrentMeal.setDirectTotalCarbs(carbs);
	CurrentMeal.setDirectTotalSugar(sugar);
	// The creation date is the day chosen for the session, while the last update is the current
	// clock time.
	CurrentMeal.setCreateDate(com.pelnotec.healthengage.depression.SessionStore.CurrentDate);
	CurrentMeal.setLastUpdateDate(new GregorianCalendar());
	
	// The meal is added to the shared vector before Proceed, so whatever Proceed shows can already
	// see it.
	MealControl.MealVector.addElement(CurrentMeal);
	pe.Proceed(this,null);
}  

/**
 * Recomputes the totals grid from CurrentMeal and the meals that MealControl returns for the
 * session date. Worked example: this meal has 40 g carbs, the returned meals have 60 g and 50 g,
 * so Today shows 150. With a 300 g goal, % Goal shows round(100*150/300) = 50%.
 */
private void updateFields(){
	System.out.println("\nupdateFields()>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
	float mealTotalCabs , mealTotalSugar;
	
	mealTotalCabs =   CurrentMeal.getTotalCarbs();
    mealTotalSugar = CurrentMeal.getTotalSugar();
	
	JTextField3.setText(""+ Math.round( mealTotalCabs ));//meal total carbs
	JTextField4.setText(""+ Math.round( mealTotalSugar ));//meal total sugar
	
	//Today total up to current meal:
	Date D = com.pelnotec.healthengage.depression.SessionStore.CurrentDate.getTime();
	// Start and end are both set to the same instant of the session date, so the query covers that
	// single day.
	GregorianCalendar StartDate = new GregorianCalendar ();
	GregorianCalendar EndDate = new GregorianCalendar ();
	StartDate.setTime(D);
	EndDate.setTime(D);
	
	Vector V = MealControl.getSelectedMealVector(StartDate, EndDate);
	int i,t = V.size();
	
	// The current meal is counted first, then every meal the query returns is added to it.
	float todayTotalCarbs = mealTotalCabs;
	float todayTotalSugar = mealTotalSugar;
	
	for(i=0;i<t;i++){
	   todayTotalCarbs += ((Meal) V.elementAt(i)).getTotalCarbs();
	   todayTotalSugar += ((Meal) V.elementAt(i)).getTotalSugar();
	}
	JTextField5.setText(""+ Math.round( todayTotalCarbs ));
	JTextField6.setText(""+ Math.round( todayTotalSugar ));	 
	   
	float goal_Carbs = com.pelnotec.healthengage.depression.UserInfoControl.CurrentUser.getTargetCarbs();
	float goal_Sugar = com.pelnotec.healthengage.depression.UserInfoControl.CurrentUser.getTargetSugar();
	
	float f01,f02;
	// A goal of zero or less shows 0% and avoids dividing by zero.
	if (goal_Carbs > 0) f01 = 100 * todayTotalCarbs / goal_Carbs;
	else f01 = 0;
	if (goal_Sugar > 0) f02 = 100 * todayTotalSugar / goal_Sugar;
	else f02 = 0;
	
	JLabel11.setText(""+ Math.round(f01) + "%");
	JLabel12.setText(""+ Math.round(f02) + "%");	
	
	System.out.println("updateFields()<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\n");
	
}
/**
 * Uses the same parse and sign checks as Next, but skips the mealtime check, does not store the
 * meal anywhere and does not navigate. It only updates CurrentMeal's direct totals and refreshes
 * the display.
 */
void JButton3_actionPerformed(java.awt.event.ActionEvent event)
{   // to edit total carbs and sugar:
	Warning W = new Warning();
	
	float carbs = 0;
	float sugar = 0;
	try{
	   carbs = Float.parseFloat(JTextField1.getText());
	   sugar = Float.parseFloat(JTextField2.getText());
	}
    catch (Exception e) {
        W.setLabel("Please enter numbers only!");
	    W.setVisible(true);	
	    return;
    }
	
	if (carbs < 0 || sugar < 0 ) {
    	  W.setLabel("Numbers can't be negative !");
	  W.setVisible(true);	
	  return;
	}	
	
	CurrentMeal.setDirectTotalCarbs(carbs);
    CurrentMeal.setDirectTotalSugar(sugar);
	
	//now recalculate this day's totals:
	updateFields();
}

}
