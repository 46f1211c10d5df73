/*
 * A Swing screen for one chosen day that shows which of seven meal slots already have a recorded
 * meal and a planned meal, and sends the user on to record or plan one. update() empties fourteen
 * static SessionStore slots and refills them by scanning MealControl.MealVector and
 * MealPlanControl.MealPlanVector for items created on the same day as SessionStore.MealDate. It
 * then recolours the record column and the plan column from which slots are filled. Each record or
 * plan button clears every process flag, sets the flag for its own slot and calls Proceed on the
 * PanelEvent with "Meal"; record buttons first show a time-confirmation dialog on MealDate. The
 * date button lets the user choose another day, copies it into MealDate and reruns update(). All
 * shared state lives in SessionStore, and pe must be supplied through the PanelEvent constructor
 * before any button is clicked.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.Meal;
import com.pelnotec.healthengage.comm.MealControl;
import com.pelnotec.healthengage.comm.MealPlanControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.TimeConfirmDialog;
import com.lanretro.itools.javax.swing.borders.EmptyBorder;
import com.lanretro.itools.javax.swing.borders.EtchedBorder;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.icons.ImageIcon;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import symantec.itools.net.RelativeURL;

/**
 * The panel keeps no data of its own apart from its widgets and pe; it reads and writes static
 * SessionStore fields, so two instances see and change the same slots, dates and flags.
 */
public class MealPanel01 extends JPanel {

    /**
     * Starts the panel on the current date and builds the slots and buttons for it. The assignment
     * shares the calendar object rather than copying it, so an in-place change to either is seen
     * through both until JButton17 replaces MealDate with a calendar of its own.
     */
    public void init(){
       System.out.println("\nCollectData03A.init()...................");

       SessionStore.MealDate = SessionStore.CurrentDate;
       update();
   }

   /**
    * Builds every widget through jbInit. An exception there is printed and swallowed, so the
    * constructor still returns, possibly with a partly laid-out panel.
    */
   public MealPanel01() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

	String osName 			= System.getProperty("os.name");
	Color FLColor 			= new Color(224, 234, 244);
	// This runs after jbInit, which sets both navigation buttons to grey (204, 204, 204); done the
	// other way round, the grey would overwrite the pale blue on Mac OS.
	if( osName.startsWith( "Mac" ) ){
		JButton1.setBackground( FLColor );
		JButton2.setBackground( FLColor );
	}

    }

   /**
    * Use this constructor whenever the buttons will be clicked: every handler calls pe, and pe
    * stays null under the no-argument constructor. this() runs first, so the widgets exist before
    * pe is stored.
    */
   public MealPanel01( PanelEvent evt ) {
		this();
		pe              = evt;
   }

    /**
     * Back button placed inside JPanel1. Unlike the Proceed calls, which pass a label string, it
     * passes null as the second argument.
     */
    void JButton1_actionPerformed(ActionEvent e) {
	pe.Back(this, null);
    }

    /**
     * Moves on without calling turnOffFlags, so any process flags left over from an earlier click
     * keep their values.
     */
    void JButton2_actionPerformed(ActionEvent e) {
	pe.Proceed(this, "Next");
    }

    /**
     * The picker is given SessionStore.CurrentDate, and once setVisible returns the chosen day is
     * read back from that same calendar. The picker's choice therefore has to reach this code by
     * changing CurrentDate in place.
     */
    void JButton17_actionPerformed(ActionEvent e) {

		DatePickDialog DatePicker = new DatePickDialog(
		SessionStore.CurrentDate, true);
		DatePicker.setVisible(true);

		Date D = SessionStore.CurrentDate.getTime();
	    // MealDate gets a new calendar holding the same instant, so it no longer shares an object
	    // with CurrentDate. Later time edits made through MealDate leave CurrentDate unchanged.
	    SessionStore.MealDate = new GregorianCalendar();
	    SessionStore.MealDate.setTime(D);

		// The pattern gives a short month name, a two-digit day and a four-digit year in the
		// default locale. setLabel is the older, deprecated name for setText on Swing buttons.
		SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
		String DateString = formatter.format(D);
		JButton17.setLabel(DateString);

	    // update() rescans both vectors for the new day and sets the same label again from
	    // MealDate.
	    update();
    }

    /**
     * Record button for the breakfast row, meal type index 1. The time dialog works on MealDate
     * using the current user's hour format, so UserInfoControl.CurrentUser must be set before this
     * click.
     */
    void JButton3_actionPerformed(ActionEvent e) {
	TimeConfirmDialog TimeConfirmer =
	new TimeConfirmDialog( SessionStore.MealDate, true, UserInfoControl.CurrentUser.getHourFormat() ); 	
	TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
	TimeConfirmer.init();
	TimeConfirmer.setVisible(true);

	// MealDate is logged after the dialog returns, so any time the user confirms can only show
	// here if it was written into that same calendar.
	System.out.println("\nSelected Time=" +
				SessionStore.MealDate.getTime().toLocaleString() + "\n");

	// All fourteen flags are cleared before the breakfast flag is set, so exactly one flag is true
	// when Proceed runs. Setting the flag first would have it wiped out. The handler does not
	// check whether the slot is already filled, so a "Recorded" button follows this same path.
	turnOffFlags();
	SessionStore.processBreakfastMeal = true;
       	pe.Proceed(this, "Meal");
    }

    /**
     * Plan button for breakfast. Unlike the record buttons it shows no time dialog; it only sets
     * its flag and proceeds.
     */
    void JButton10_actionPerformed(ActionEvent e) {
	turnOffFlags();
	SessionStore.processBreakfastMealPlan = true;
       	pe.Proceed(this, "Meal");
    }

   /**
    * Rebuilds the fourteen day slots from the two shared vectors, then redraws the title, the date
    * button and both button columns to match.
    */
   public void update(){System.out.println("\nupdate() start...................");

		// Every slot is nulled first, so a slot with no match for the day ends up null and its
		// button shows the empty state. Without this step, a meal from the day shown before would
		// carry over.
		SessionStore.CurrentBreakfastMeal         = null;
		SessionStore.CurrentMorningSnackMeal      = null;
		SessionStore.CurrentLunchMeal             = null;
		SessionStore.CurrentMiddaySnackMeal       = null;
		SessionStore.CurrentDinnerMeal            = null;
		SessionStore.CurrentEverningSnackMeal     = null;
		SessionStore.CurrentNightSnackMeal        = null;

		SessionStore.CurrentBreakfastMealPlan     = null;
		SessionStore.CurrentMorningSnackMealPlan  = null;
		SessionStore.CurrentLunchMealPlan         = null;
		SessionStore.CurrentMiddaySnackMealPlan   = null;
		SessionStore.CurrentDinnerMealPlan        = null;
		SessionStore.CurrentEverningSnackMealPlan = null;
		SessionStore.CurrentNightSnackMealPlan    = null;

		// The shared vector is read in place, not copied, and scanned from front to back.
		Vector V = MealControl.MealVector;
        System.out.println("CurrentUserMealVector size=" + V.size());

		Meal tempMeal = null;
		GregorianCalendar G = null;
		for (int i = 0; i < V.size(); i++){
			tempMeal = (Meal)V.elementAt(i);
			G = tempMeal.getCreateDate();

			// A meal counts only when its create date falls on the same day as MealDate. Type
			// indices 1 to 7 pick the slot, and any other index is skipped. When two items of one
			// type match, the later one wins: if elements 0 and 4 are both breakfast on that day,
			// CurrentBreakfastMeal ends as element 4.
			if ( HelpTool.isSameDay( G, SessionStore.MealDate ) ) {
				int t = tempMeal.getMealTypeIndex();
				if( t==1 ) SessionStore.CurrentBreakfastMeal					= tempMeal;
				if( t==2 ) SessionStore.CurrentMorningSnackMeal					= tempMeal;
				if( t==3 ) SessionStore.CurrentLunchMeal						= tempMeal;
				if( t==4 ) SessionStore.CurrentMiddaySnackMeal					= tempMeal;
				if( t==5 ) SessionStore.CurrentDinnerMeal						= tempMeal;
				if( t==6 ) SessionStore.CurrentEverningSnackMeal				= tempMeal;
				if( t==7 ) SessionStore.CurrentNightSnackMeal					= tempMeal;
			}
		}


		// Plan entries are cast to Meal as well, so an element of any other type throws
		// ClassCastException here. Matching and last-wins rules are the same as in the meal loop
		// above.
		V = MealPlanControl.MealPlanVector;
        System.out.println("CurrentUserMealPlanVector size=" + V.size());

		tempMeal = null;
		G = null;
		for (int i = 0; i < V.size(); i++){
			tempMeal = (Meal)V.elementAt(i);
			G = tempMeal.getCreateDate();

			if ( HelpTool.isSameDay(G, SessionStore.MealDate) ) {
				int t = tempMeal.getMealTypeIndex();
				if( t==1 ) SessionStore.CurrentBreakfastMealPlan				= tempMeal;
				if( t==2 ) SessionStore.CurrentMorningSnackMealPlan				= tempMeal;
				if( t==3 ) SessionStore.CurrentLunchMealPlan					= tempMeal;
				if( t==4 ) SessionStore.CurrentMiddaySnackMealPlan				= tempMeal;
				if( t==5 ) SessionStore.CurrentDinnerMealPlan					= tempMeal;
				if( t==6 ) SessionStore.CurrentEverningSnackMealPlan			= tempMeal;
				if( t==7 ) SessionStore.CurrentNightSnackMealPlan				= tempMeal;
			}
		}

		// The date button and the border title both come from MealDate, so they always show the
		// day the slots were built for.
		Date D = SessionStore.MealDate.getTime();
		SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
		String CurrentDateString = formatter.format(D);

		JButton17.setLabel(CurrentDateString);

		titledBorder1.setTitle(" Meal for " + CurrentDateString + " ");
		// The border is drawn only when JPanel2 paints, so a repaint is requested for the new
		// title to appear.
		JPanel2.repaint();

		//----- Repaint Meal Button ------
		if( SessionStore.CurrentBreakfastMeal==null ){
			// Record column: JButton3 to JButton9 map in order to meal type indices 1 to 7. An
			// empty slot shows green "Record" with black text; a filled slot shows purple-grey
			// "Recorded" with white text.
			JButton3.setText("Record");
			JButton3.setForeground(Color.black);
			JButton3.setBackground(new Color(14, 150, 109));
		}else{
			JButton3.setText("Recorded");
			JButton3.setForeground(Color.white);
			JButton3.setBackground(new Color(128, 128, 192));
		}
		 if( SessionStore.CurrentMorningSnackMeal==null 	){
			JButton4.setText("Record");
			JButton4.setForeground(Color.black);
			JButton4.setBackground(new Color(14, 150, 109));
		}else{
			JButton4.setText("Recorded");
			JButton4.setForeground(Color.white);
			JButton4.setBackground(new Color(128, 128, 192));
		}
		 if( SessionStore.CurrentLunchMeal==null ){
			JButton5.setText("Record");
			JButton5.setForeground(Color.black);
			JButton5.setBackground(new Color(14, 150, 109));
		}else{
			JButton5.setText("Recorded");
			JButton5.setForeground(Color.white);
			JButton5.setBackground(new Color(128, 128, 192));
		}
		 if( SessionStore.CurrentMiddaySnackMeal==null ){
			JButton6.setText("Record");
			JButton6.setForeground(Color.black);
			JButton6.setBackground(new Color(14, 150, 109));
		}else{
			JButton6.setText("Recorded");
			JButton6.setForeground(Color.white);
			JButton6.setBackground(new Color(128, 128, 192));
		}
		 if( SessionStore.CurrentDinnerMeal==null ){
			JButton7.setText("Record");
			JButton7.setForeground(Color.black);
			JButton7.setBackground(new Color(14, 150, 109));
		}else{
			JButton7.setText("Recorded");
			JButton7.setForeground(Color.white);
			JButton7.setBackground(new Color(128, 128, 192));
		}
		 if( SessionStore.CurrentEverningSnackMeal==null ){
			JButton8.setText("Record");
			JButton8.setForeground(Color.black);
			JButton8.setBackground(new Color(14, 150, 109));
		}else{
			JButton8.setText("Recorded");
			JButton8.setForeground(Color.white);
			JButton8.setBackground(new Color(128, 128, 192));
		}
		if( SessionStore.CurrentNightSnackMeal==null ){
			JButton9.setText("Record");
			JButton9.setForeground(Color.black);
			JButton9.setBackground(new Color(14, 150, 109));
		}else{
			JButton9.setText("Recorded");
			JButton9.setForeground(Color.white);
			JButton9.setBackground(new Color(128, 128, 192));
		}

		//------MealPlan-----
		if( SessionStore.CurrentBreakfastMealPlan==null ){
			// Plan column: JButton10 to JButton16 follow the same order. An empty slot shows
			// orange "Plan !"; a filled slot shows "Planned" in the same purple-grey as
			// "Recorded".
			JButton10.setText("Plan !");
			JButton10.setForeground(Color.black);
			JButton10.setBackground(new Color(252, 156, 12));
		}else{
			JButton10.setText("Planned");
			JButton10.setForeground(Color.white);
			JButton10.setBackground(new Color(128, 128, 192));
		}
		if( SessionStore.CurrentMorningSnackMealPlan==null ){
			JButton11.setText("Plan !");
			JButton11.setForeground(Color.black);
			JButton11.setBackground(new Color(252, 156, 12));
		}else{
			JButton11.setText("Planned");
			JButton11.setForeground(Color.white);
			JButton11.setBackground(new Color(128, 128, 192));
		}
		if( SessionStore.CurrentLunchMealPlan==null ){
			JButton12.setText("Plan !");
			JButton12.setForeground(Color.black);
			JButton12.setBackground(new Color(252, 156, 12));
		}else{
			JButton12.setText("Planned");
			JButton12.setForeground(Color.white);
			JButton12.setBackground(new Color(128, 128, 192));
		}
		if( SessionStore.CurrentMiddaySnackMealPlan==null ){
			JButton13.setText("Plan !");
			JButton13.setForeground(Color.black);
			JButton13.setBackground(new Color(252, 156, 12));
		}else{
			JButton13.setText("Planned");
			JButton13.setForeground(Color.white);
			JButton13.setBackground(new Color(128, 128, 192));
		}
		if( SessionStore.CurrentDinnerMealPlan==null ){
			JButton14.setText("Plan !");
			JButton14.setForeground(Color.black);
			JButton14.setBackground(new Color(252, 156, 12));
		}else{
			JButton14.setText("Planned");
			JButton14.setForeground(Color.white);
			JButton14.setBackground(new Color(128, 128, 192));
		}
		if( SessionStore.CurrentEverningSnackMealPlan==null ){
			JButton15.setText("Plan !");
			JButton15.setForeground(Color.black);
			JButton15.setBackground(new Color(252, 156, 12));
		}else{
			JButton15.setText("Planned");
			JButton15.setForeground(Color.white);
			JButton15.setBackground(new Color(128, 128, 192));
		}
		if( SessionStore.CurrentNightSnackMealPlan==null ){
			JButton16.setText("Plan !");
			JButton16.setForeground(Color.black);
			JButton16.setBackground(new Color(252, 156, 12));
		}else{
			JButton16.setText("Planned");
			JButton16.setForeground(Color.white);
			JButton16.setBackground(new Color(128, 128, 192));
		}

	System.out.println("update() end ...................\n");

   }



    /**
     * Record button for the morning snack row, type index 2. It follows the same steps as JButton3
     * but without the log line.
     */
    void JButton4_actionPerformed(ActionEvent e) {
	TimeConfirmDialog TimeConfirmer =
		new TimeConfirmDialog( SessionStore.MealDate, true, UserInfoControl.CurrentUser.getHourFormat() ); 	
	TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
	TimeConfirmer.init();
	TimeConfirmer.setVisible(true);
	turnOffFlags();
	SessionStore.processMorningSnackMeal = true;
	pe.Proceed(this, "Meal");
    }

    /**
     * Record button for the lunch row, type index 3. It follows the same dialog, clear-flags,
     * set-flag, proceed order as the other record buttons.
     */
    void JButton5_actionPerformed(ActionEvent e) {
	TimeConfirmDialog TimeConfirmer =
		new TimeConfirmDialog( SessionStore.MealDate, true, UserInfoControl.CurrentUser.getHourFormat() ); 	
	TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
	TimeConfirmer.init();
	TimeConfirmer.setVisible(true);
	turnOffFlags();
	SessionStore.processLunchMeal = true;
	pe.Proceed(this, "Meal");
    }

    /**
     * Record button for the mid-day snack row, type index 4. The dialog edits MealDate before the
     * flag is set and Proceed is called.
     */
    void JButton6_actionPerformed(ActionEvent e) {
	TimeConfirmDialog TimeConfirmer =
		new TimeConfirmDialog( SessionStore.MealDate, true, UserInfoControl.CurrentUser.getHourFormat() ); 	
 	TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
	TimeConfirmer.init();
	TimeConfirmer.setVisible(true);
	turnOffFlags();
	SessionStore.processMiddaySnackMeal = true;
	pe.Proceed(this, "Meal");
    }

    /**
     * Record button for the dinner row, type index 5. Its order of steps matches the other record
     * handlers.
     */
    void JButton7_actionPerformed(ActionEvent e) {
	TimeConfirmDialog TimeConfirmer =
		new TimeConfirmDialog( SessionStore.MealDate, true, UserInfoControl.CurrentUser.getHourFormat() ); 	
	TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
	TimeConfirmer.init();
	TimeConfirmer.setVisible(true);
	turnOffFlags();
	SessionStore.processDinnerMeal = true;
	pe.Proceed(this, "Meal");
    }

    /**
     * Record button for the evening snack row, type index 6. The flag name keeps its spelling
     * exactly as SessionStore declares it.
     */
    void JButton8_actionPerformed(ActionEvent e) {
	TimeConfirmDialog TimeConfirmer =
    	new TimeConfirmDialog( SessionStore.MealDate, true, UserInfoControl.CurrentUser.getHourFormat() ); 	
	TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
	TimeConfirmer.init();
	TimeConfirmer.setVisible(true);
	turnOffFlags();
	SessionStore.processEverningSnackMeal = true;
	pe.Proceed(this, "Meal");
    }

    /**
     * Record button for the night snack row, type index 7, the last row of the record column.
     */
    void JButton9_actionPerformed(ActionEvent e) {
	TimeConfirmDialog TimeConfirmer =
		new TimeConfirmDialog( SessionStore.MealDate, true, UserInfoControl.CurrentUser.getHourFormat() ); 	
	TimeConfirmer.setMsg("Please make sure this is the correct time for meal.");
	TimeConfirmer.init();
	TimeConfirmer.setVisible(true);
	turnOffFlags();
	SessionStore.processNightSnackMeal = true;
	pe.Proceed(this, "Meal");
    }

    /**
     * Plan button for the morning snack row, type index 2. No time dialog is shown.
     */
    void JButton11_actionPerformed(ActionEvent e) {
	turnOffFlags();
	SessionStore.processMorningSnackMealPlan = true;
       	pe.Proceed(this, "Meal");
    }

    /**
     * Plan button for the lunch row, type index 3.
     */
    void JButton12_actionPerformed(ActionEvent e) {
	turnOffFlags();
	SessionStore.processLunchMealPlan = true;
       	pe.Proceed(this, "Meal");
    }

    /**
     * Plan button for the mid-day snack row, type index 4.
     */
    void JButton13_actionPerformed(ActionEvent e) {
	turnOffFlags();
	SessionStore.processMiddaySnackMealPlan = true;
       	pe.Proceed(this, "Meal");
    }

    /**
     * Plan button for the dinner row, type index 5.
     */
    void JButton14_actionPerformed(ActionEvent e) {
	turnOffFlags();
	SessionStore.processDinnerMealPlan = true;
       	pe.Proceed(this, "Meal");
    }

    /**
     * Plan button for the evening snack row, type index 6.
     */
    void JButton15_actionPerformed(ActionEvent e) {
	turnOffFlags();
	SessionStore.processEverningSnackMealPlan = true;
       	pe.Proceed(this, "Meal");
    }

    /**
     * Plan button for the night snack row, type index 7.
     */
    void JButton16_actionPerformed(ActionEvent e) {
	turnOffFlags();
	SessionStore.processNightSnackMealPlan = true;
       	pe.Proceed(this, "Meal");
    }

    /**
     * Second Back button, added to the outer panel at (18, 332) rather than inside JPanel1. It
     * makes the same call as JButton1.
     */
    void JButton18_actionPerformed(ActionEvent e) {
	pe.Back(this, null);
    }

    // Clears every meal/meal-plan processing flag before one is set.
    private void turnOffFlags(){
	    // Record and plan flags are cleared together, so a plan flag left by an earlier click
	    // cannot stay true alongside a record flag set by a later click.
	    SessionStore.processBreakfastMeal = false;
	    SessionStore.processDinnerMeal = false;
	    SessionStore.processEverningSnackMeal = false;
	    SessionStore.processLunchMeal = false;
	    SessionStore.processMiddaySnackMeal = false;
	    SessionStore.processMorningSnackMeal = false;
	    SessionStore.processNightSnackMeal = false;

   	    SessionStore.processBreakfastMealPlan = false;
	    SessionStore.processMorningSnackMealPlan = false;
	    SessionStore.processLunchMealPlan = false;
    	    SessionStore.processMiddaySnackMealPlan = false;
	    SessionStore.processDinnerMealPlan = false;
	    SessionStore.processEverningSnackMealPlan = false;
	    SessionStore.processNightSnackMealPlan = false;
    	}

    /**
     * With a null layout, each setBounds call is the final position and size in the parent's
     * coordinates. Moving or resizing a widget means editing its numbers by hand, and nothing
     * reflows. Each listener only forwards the event to the matching JButtonN_actionPerformed
     * method.
     */
    private void jbInit() throws Exception {
	this.setLayout(null);
	this.setBackground(new Color(224, 233, 244));
    this.setForeground(Color.black);
    this.setFont(new Font("SansSerif", Font.PLAIN, 11));
    this.setSize(700, 370);
    JButton2.setText("Next");
    JButton2.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
          JButton2_actionPerformed(e);
       }
    });
    // The action command "Continue" differs from the "Next" text. None of the handlers shown read
    // action commands.
    JButton2.setActionCommand("Continue");
    JButton3.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
         JButton3_actionPerformed(e);
      }
    });
    JButton17.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
          JButton17_actionPerformed(e);
       }
    });
    JButton4.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
          JButton4_actionPerformed(e);
       }
    });
    JButton5.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
          JButton5_actionPerformed(e);
       }
    });
    JButton6.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
          JButton6_actionPerformed(e);
       }
    });
    JButton7.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
          JButton7_actionPerformed(e);
       }
    });
    JButton8.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
          JButton8_actionPerformed(e);
       }
    });
    JButton9.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
          JButton9_actionPerformed(e);
       }
    });
    JButton10.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
          JButton10_actionPerformed(e);
       }
    });
    JButton11.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
          JButton11_actionPerformed(e);
       }
    });
    JButton12.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
          JButton12_actionPerformed(e);
       }
    });
    JButton13.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
          JButton13_actionPerformed(e);
       }
    });
    JButton14.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
          JButton14_actionPerformed(e);
       }
    });
    JButton15.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
          JButton15_actionPerformed(e);
       }
    });
    JButton16.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
          JButton16_actionPerformed(e);
       }
    });
    JButton18.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
          JButton18_actionPerformed(e);
       }
    });
    this.add(JButton2, null);
    JButton2.setBackground(new Color(204, 204, 204));
    JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
    // Next sits at the bottom right of the outer 700 by 370 panel, below JPanel1, which ends at y
    // = 326.
    JButton2.setBounds(622, 332, 60, 20);
    JPanel1.setBorder(titledBorder2);
    JPanel1.setLayout(null);
    this.add(JPanel1, null);
    JPanel1.setBackground(new Color(224, 233, 244));
    // JPanel1 covers x 16 to 684 and y 12 to 326 of the outer panel, and every inner widget's
    // bounds are relative to it.
    JPanel1.setBounds(16, 12, 668, 314);
    JTextArea1.setText("" +
         "Record today's meals by clicking on the Record button and adding foods. " +
         "Click the Plan button to plan a meal or click the Record button to review " +
         "and record meals you have already planned.");
    // Word wrap inside the fixed 552 by 32 box is what keeps the three-sentence help text within
    // two lines.
    JTextArea1.setLineWrap(true);
    JTextArea1.setWrapStyleWord(true);
    JTextArea1.setEditable(false);
    JPanel1.add(JTextArea1, null);
    JTextArea1.setBackground(new Color(224, 233, 244));
    JTextArea1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextArea1.setBounds(58, 24, 552, 32);
    JPanel2.setBorder(titledBorder1);
    JPanel2.setLayout(null);
    JPanel1.add(JPanel2, null);
    JPanel2.setBackground(new Color(224, 233, 244));
    // JPanel2 holds seven rows at 20-pixel steps starting at y = 20: labels at x 25, record
    // buttons at x 112 and plan buttons at x 207, each 85 wide. Its border is titledBorder1, which
    // update() retitles.
    JPanel2.setBounds(56, 70, 316, 175);
    JLabel1.setText("Breakfast");
    JPanel2.add(JLabel1, null);
    JLabel1.setForeground(Color.black);
    JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
    // Breakfast is the only row 20 pixels high; the rest are 18. Main meals use bold text and
    // snacks use plain text.
    JLabel1.setBounds(25, 20, 85, 20);
    JLabel2.setText("Morning Snack");
    JPanel2.add(JLabel2, null);
    JLabel2.setForeground(Color.black);
    JLabel2.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JLabel2.setBounds(25, 40, 85, 18);
    JLabel3.setText("Lunch");
    JPanel2.add(JLabel3, null);
    JLabel3.setForeground(Color.black);
    JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel3.setBounds(25, 60, 85, 18);
    JLabel4.setText("Mid-day Snack");
    JPanel2.add(JLabel4, null);
    JLabel4.setForeground(Color.black);
    JLabel4.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JLabel4.setBounds(25, 80, 85, 18);
    JLabel5.setText("Dinner");
    JPanel2.add(JLabel5, null);
    JLabel5.setForeground(Color.black);
    JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel5.setBounds(25, 100, 85, 18);
    JLabel6.setText("Evening Snack");
    JPanel2.add(JLabel6, null);
    JLabel6.setForeground(Color.black);
    JLabel6.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JLabel6.setBounds(25, 120, 85, 18);
    JLabel7.setText("Night Snack");
    JPanel2.add(JLabel7, null);
    JLabel7.setForeground(Color.black);
    JLabel7.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JLabel7.setBounds(25, 140, 85, 18);
    JButton3.setText("Record");
    JButton3.setActionCommand("Record");
    JButton3.setBorder(etchedBorder1);
    JPanel2.add(JButton3, null);
    JButton3.setBackground(new Color(14, 150, 109));
    JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton3.setBounds(112, 20, 85, 18);
    JButton4.setText("Record");
    JButton4.setActionCommand("Record");
    JButton4.setBorder(etchedBorder1);
    JPanel2.add(JButton4, null);
    JButton4.setBackground(new Color(14, 150, 109));
    JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton4.setBounds(112, 40, 85, 18);
    JButton5.setText("Record");
    JButton5.setActionCommand("Record");
    JButton5.setBorder(etchedBorder1);
    JPanel2.add(JButton5, null);
    JButton5.setBackground(new Color(14, 150, 109));
    JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton5.setBounds(112, 60, 85, 18);
    JButton6.setText("Record");
    JButton6.setActionCommand("Record");
    JButton6.setBorder(etchedBorder1);
    JPanel2.add(JButton6, null);
    JButton6.setBackground(new Color(14, 150, 109));
    JButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton6.setBounds(112, 80, 85, 18);
    JButton7.setText("Record");
    JButton7.setActionCommand("Record");
    JButton7.setBorder(etchedBorder1);
    JPanel2.add(JButton7, null);
    JButton7.setBackground(new Color(14, 150, 109));
    JButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton7.setBounds(112, 100, 85, 18);
    JButton8.setText("Record");
    JButton8.setActionCommand("Record");
    JButton8.setBorder(etchedBorder1);
    JPanel2.add(JButton8, null);
    JButton8.setBackground(new Color(14, 150, 109));
    JButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton8.setBounds(112, 120, 85, 18);
    JButton9.setText("Record");
    JButton9.setActionCommand("Record");
    JButton9.setBorder(etchedBorder1);
    JPanel2.add(JButton9, null);
    JButton9.setBackground(new Color(14, 150, 109));
    // JButton9 is the only record button given an explicit black foreground here; update() later
    // sets the foreground on all fourteen buttons.
    JButton9.setForeground(Color.black);
    JButton9.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton9.setBounds(112, 140, 85, 18);
    JButton10.setText("Plan !");
    JButton10.setActionCommand("Plan !");
    JButton10.setBorder(etchedBorder1);
    JPanel2.add(JButton10, null);
    JButton10.setBackground(new Color(252, 156, 12));
    JButton10.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton10.setBounds(207, 20, 85, 18);
    JButton11.setText("Plan !");
    JButton11.setActionCommand("Plan !");
    JButton11.setBorder(etchedBorder1);
    JPanel2.add(JButton11, null);
    JButton11.setBackground(new Color(252, 156, 12));
    JButton11.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton11.setBounds(207, 40, 85, 18);
    JButton12.setText("Plan !");
    JButton12.setActionCommand("Plan !");
    JButton12.setBorder(etchedBorder1);
    JPanel2.add(JButton12, null);
    JButton12.setBackground(new Color(252, 156, 12));
    JButton12.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton12.setBounds(207, 60, 85, 18);
    JButton13.setText("Plan !");
    JButton13.setActionCommand("Plan !");
    JButton13.setBorder(etchedBorder1);
    JPanel2.add(JButton13, null);
    JButton13.setBackground(new Color(252, 156, 12));
    JButton13.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton13.setBounds(207, 80, 85, 18);
    JButton14.setText("Plan !");
    JButton14.setActionCommand("Plan !");
    JButton14.setBorder(etchedBorder1);
    JPanel2.add(JButton14, null);
    JButton14.setBackground(new Color(252, 156, 12));
    JButton14.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton14.setBounds(207, 100, 85, 18);
    JButton15.setText("Plan !");
    JButton15.setActionCommand("Plan !");
    JButton15.setBorder(etchedBorder1);
    JPanel2.add(JButton15, null);
    JButton15.setBackground(new Color(252, 156, 12));
    JButton15.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton15.setBounds(207, 120, 85, 18);
    JButton16.setText("Plan !");
    JButton16.setActionCommand("Plan !");
    JButton16.setBorder(etchedBorder1);
    JPanel2.add(JButton16, null);
    JButton16.setBackground(new Color(252, 156, 12));
    JButton16.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton16.setBounds(207, 140, 85, 18);
    JLabel9.setText("Plan meals for another date:");
    JPanel1.add(JLabel9, null);
    JLabel9.setForeground(Color.black);
    JLabel9.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel9.setBounds(59, 256, 166, 19);
    // The placeholder text is replaced with the formatted MealDate when init() or the date handler
    // runs update().
    JButton17.setText("jbutton");
    JButton17.setActionCommand("jbutton");
    JPanel1.add(JButton17, null);
    JButton17.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton17.setBounds(226, 256, 145, 20);
    JPanel1.add(JLabel8, null);
    // JLabel8 only shows imageIcon1, to the right of JPanel2.
    JLabel8.setBounds(404, 72, 194, 196);
    JButton1.setText("Back");
    JButton1.setActionCommand("Back");
    JPanel1.add(JButton1, null);
    JButton1.setBackground(new Color(204, 204, 204));
    JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton1.setBounds(34, 332, 60, 20);
    titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
    // This placeholder title lasts only until update() writes the chosen day into it.
    titledBorder1.setTitle(" Meal for Date ");
    titledBorder1.setTitleColor(Color.black);
    // The image path is resolved relative to the code's location. A MalformedURLException is
    // ignored, leaving the icon without an image location.
    try { imageIcon1.setImageLocation(RelativeURL.getURL("Images/MealsBasket02.gif"));}
    catch (MalformedURLException error) { }
    JButton18.setText("Back");
    JButton18.setActionCommand("Back");
    this.add(JButton18, null);
    JButton18.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton18.setBounds(18, 332, 60, 20);
    JLabel8.setIcon(imageIcon1);
    // Puts the outer panel 80 pixels down in its parent, at the same 700 by 370 size set near the
    // start of jbInit.
    this.setBounds(0, 80, 700, 370);
    }

    /**
     * Next button on the outer panel.
     */
    JButton JButton2 = new JButton();
    JPanel JPanel1 = new JPanel();
    JTextArea JTextArea1 = new JTextArea();
    JPanel JPanel2 = new JPanel();
    JLabel JLabel1 = new JLabel();
    JLabel JLabel2 = new JLabel();
    JLabel JLabel3 = new JLabel();
    JLabel JLabel4 = new JLabel();
    JLabel JLabel5 = new JLabel();
    JLabel JLabel6 = new JLabel();
    JLabel JLabel7 = new JLabel();
    /**
     * Record column, one button per meal type index 1 to 7 in this order; update() recolours them.
     */
    JButton JButton3 = new JButton();
    JButton JButton4 = new JButton();
    JButton JButton5 = new JButton();
    JButton JButton6 = new JButton();
    JButton JButton7 = new JButton();
    JButton JButton8 = new JButton();
    JButton JButton9 = new JButton();
    /**
     * Plan column, in the same row order as the record buttons.
     */
    JButton JButton10 = new JButton();
    JButton JButton11 = new JButton();
    JButton JButton12 = new JButton();
    JButton JButton13 = new JButton();
    JButton JButton14 = new JButton();
    JButton JButton15 = new JButton();
    JButton JButton16 = new JButton();
    JLabel JLabel9 = new JLabel();
    /**
     * Date button; its text is always the formatted MealDate after update().
     */
    JButton JButton17 = new JButton();
    JLabel JLabel8 = new JLabel();
    JButton JButton1 = new JButton();
    JButton JButton18 = new JButton();
    /**
     * Border of JPanel2; update() rewrites its title for each day shown.
     */
    TitledBorder titledBorder1 = new TitledBorder();
    EmptyBorder emptyBorder1 = new EmptyBorder();
    /**
     * Shared by all fourteen slot buttons.
     */
    EtchedBorder etchedBorder1 = new EtchedBorder();
    TitledBorder titledBorder2 = new TitledBorder();
    ImageIcon imageIcon1 = new ImageIcon();
    /**
     * Target of every Back and Proceed call. It is set only by the PanelEvent constructor.
     */
    private PanelEvent pe;
}
