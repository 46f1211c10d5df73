/*
 * Shows one diet notes report in a fixed-size window, picked by SessionStore.NotesType, with a
 * control row below it for a date range, Update, Print and Reduce. The constructor sizes and
 * places everything from the screen size. The caller then passes a ready report panel to
 * init(JPanel), which puts it in the scroll pane and installs that panel's own toolbar. The date
 * buttons write the shared SessionStore.StartDate and EndDate. Update checks their order and calls
 * update(), which gives the range to the stored panel. Closing the window or pressing Reduce hands
 * control back through PanelEvent.Back.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.diet.cardio.CardioNotesPanel;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.Warning;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class NotesData02max extends JFrame
{
   /**
    * Receives the Back call when the window closes or Reduce is pressed; only the PanelEvent
    * constructor sets it.
    */
   private PanelEvent pe;

   private JScrollPane JScrollPane1   = new JScrollPane();
   private JPanel JPanel0            = new JPanel();
   private JPanel JPanel1            = new JPanel();
   private JPanel JPanel2            = new JPanel();
   private JPanel pnlToolbarHolder   = new JPanel();
   private JButton btnPrint                  = new JButton();
   private JButton btnUpdate                 = new JButton();
   private JButton btnReduce                 = new JButton("Reduce");
   private JButton btnStartDate              = new JButton();
   private JButton btnEndDate                = new JButton();
   private JLabel lblFrom              = new JLabel();
   private JLabel lblTo                = new JLabel();

   /**
    * Set once by jbInit and used by every setBounds and changeViewer size in this class, so jbInit
    * must run before any layout.
    */
   int screenWidth, screenHeight;

   /**
    * Default instances that init(JPanel) replaces with the caller's panel for the active report
    * type; update() and Print use whichever instance is stored here.
    */
   TestNotesPanel                TNPanel    = new TestNotesPanel();
   FoodNotesPanel                FNPanel    = new FoodNotesPanel();
   FoodCalorieNotesPanel         FCNPanel   = new FoodCalorieNotesPanel();
   ActNotesPanel                 ANPanel    = new ActNotesPanel();
   NotesNotesPanel               NNPanel    = new NotesNotesPanel();
   MedNotesPanel                 MNPanel    = new MedNotesPanel();
   CardioNotesPanel              CNPanel    = new CardioNotesPanel();


   //Constructor -----------------------------------------
   public NotesData02max( PanelEvent evt )
   {
      // Runs the full layout constructor first, so pe is the only extra state this overload adds.
      this();
      pe = evt;
   }

   //------------------------------------------------------
   private void   jbInit()
   {
      //Screen size
      Dimension ScreenDim = Toolkit.getDefaultToolkit().getScreenSize();

      // Leaves a margin for the window frame and screen edges; on a 1440x900 screen this gives
      // 1400 wide and 775 high.
      screenWidth = ScreenDim.width - 10 - 30;
      screenHeight = ScreenDim.height - 35 - 90;
   }
   
	//Init attributes
   public void init()
   {

      // Replaces the always-on vertical scroll bar set in the constructor, so the report shows
      // with no scroll bars and the viewer sizes passed to changeViewer must fit inside the pane.
      JScrollPane1.setAutoscrolls( false );
      JScrollPane1.setOpaque( true );
      JScrollPane1.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
      JScrollPane1.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_NEVER );

      //StartDate
         Date D = SessionStore.StartDate.getTime();

         // The same pattern the date pickers use, so labels set here and labels set after a pick
         // look alike.
         SimpleDateFormat formatter = new SimpleDateFormat( "MMM dd, yyyy" );
         String DateString = formatter.format( D );
         btnStartDate.setLabel( DateString );

      //EndDate
         D = SessionStore.EndDate.getTime();
         DateString = formatter.format( D );
         btnEndDate.setLabel( DateString );

    }

   //Load data and show report
   public void init( JPanel jPanel )
   {
      // Resets scroll policy and refreshes both date labels from SessionStore before the report is
      // shown.
      init( );

      // The report types of the diet edition, as NotesData01 sets them: 2 test, 3 medication, 5
      // food (FoodNotesType 1 or 3 list the foods, 2 or 4 the calories), 6 exercise, 7 notes, 8
      // cardio. If no branch matches, nothing is added and the toolbar is left unchanged.
      if( SessionStore.NotesType == 2 )  //note report of tests
      {
         // The cast needs the passed panel to match the report type; a panel of another type
         // throws ClassCastException here. No date range is set in this method, so the panel must
         // already hold the one it should show.
         TNPanel = (TestNotesPanel)jPanel;
         // A JViewport holds one view, so adding the report replaces the empty JPanel1 placed
         // there by the constructor.
         JScrollPane1.getViewport().add( TNPanel );
         // Slightly smaller than the scroll pane, which is screenWidth - 10 by screenHeight - 91:
         // with 1400x775 the viewer gets 1389x681 inside a 1390x684 pane.
         TNPanel.changeViewer( screenWidth - 11, screenHeight - 94 );
         replaceToolbar( TNPanel.getJasperToolbar() );
      }
      else if( SessionStore.NotesType == 3 )  //note report of meds
      {
         MNPanel = (MedNotesPanel)jPanel;
         JScrollPane1.getViewport().add( MNPanel );
         MNPanel.changeViewer( screenWidth - 11, screenHeight - 94 );
         replaceToolbar( MNPanel.getJasperToolbar() );
      }
      else if( isFoodReport() )  //note report of foods
      {
         FNPanel = (FoodNotesPanel)jPanel;
         JScrollPane1.getViewport().add( FNPanel );
         FNPanel.changeViewer( screenWidth - 11, screenHeight - 94 );
         replaceToolbar( FNPanel.getJasperToolbar() );
      }
      else if( isFoodCalorieReport() )  //note report of food calories
      {
         FCNPanel = (FoodCalorieNotesPanel)jPanel;
         JScrollPane1.getViewport().add( FCNPanel );
         FCNPanel.changeViewer( screenWidth - 11, screenHeight - 94 );
         replaceToolbar( FCNPanel.getJasperToolbar() );
      }
      else if( SessionStore.NotesType == 6 )  //note report of activities
      {
         ANPanel = (ActNotesPanel)jPanel;
         JScrollPane1.getViewport().add( ANPanel );
         ANPanel.changeViewer( screenWidth - 11, screenHeight - 94 );
         replaceToolbar( ANPanel.getJasperToolbar() );
      }
      else if( SessionStore.NotesType == 7 )  //note report of notes
      {
         NNPanel = (NotesNotesPanel)jPanel;
         JScrollPane1.getViewport().add( NNPanel );
         NNPanel.changeViewer( screenWidth - 11, screenHeight - 94 );
         replaceToolbar( NNPanel.getJasperToolbar() );
      }
      else if( SessionStore.NotesType == 8 )  //cardio report
      {
         CNPanel = (CardioNotesPanel)jPanel;
         JScrollPane1.getViewport().add( CNPanel );
         CNPanel.changeViewer( screenWidth - 11, screenHeight - 94 );
         replaceToolbar( CNPanel.getJasperToolbar() );
      }
   }

   /**
    * Food list report: NotesType 5 with FoodNotesType 1 or 3. It is checked before the calorie
    * test, and the two accept disjoint FoodNotesType values, so at most one of them matches.
    */
   private boolean isFoodReport()
   {
      return SessionStore.NotesType == 5 && (SessionStore.FoodNotesType == 1 || SessionStore.FoodNotesType == 3);
   }

   /**
    * Food calorie report: NotesType 5 with FoodNotesType 2 or 4; any other FoodNotesType under
    * type 5 matches neither branch.
    */
   private boolean isFoodCalorieReport()
   {
      return SessionStore.NotesType == 5 && (SessionStore.FoodNotesType == 2 || SessionStore.FoodNotesType == 4);
   }

    //Reload data and show report
   public void update()
   {
      // Reruns init() so the date labels show the range that is about to be applied.
      init( );

      if( SessionStore.NotesType == 2 )  //note report of tests
      {
         // Re-adds the stored panel as the viewport view, then sends it the new range before
         // resizing and swapping in its toolbar.
         JScrollPane1.getViewport().add( TNPanel );
         // Passes the SessionStore calendars themselves; the pickers replace these fields with new
         // objects rather than changing them, so a panel holding them is not changed by the next
         // pick.
         TNPanel.setDateRange( SessionStore.StartDate, SessionStore.EndDate );
         TNPanel.changeViewer( screenWidth - 11, screenHeight - 94 );
         replaceToolbar( TNPanel.getJasperToolbar() );
      }
      else if( SessionStore.NotesType == 3 )  //note report of meds
      {
         JScrollPane1.getViewport().add( MNPanel );
         MNPanel.setDateRange( SessionStore.StartDate, SessionStore.EndDate );
         MNPanel.changeViewer( screenWidth - 11, screenHeight - 94 );
         replaceToolbar( MNPanel.getJasperToolbar() );
      }
      else if( isFoodReport() )  //note report of foods
      {
         JScrollPane1.getViewport().add( FNPanel );
         FNPanel.setDateRange( SessionStore.StartDate, SessionStore.EndDate );
         FNPanel.changeViewer( screenWidth - 11, screenHeight - 94 );
         replaceToolbar( FNPanel.getJasperToolbar() );
      }
      else if( isFoodCalorieReport() )  //note report of food calories
      {
         JScrollPane1.getViewport().add( FCNPanel );
         FCNPanel.setDateRange( SessionStore.StartDate, SessionStore.EndDate );
         FCNPanel.changeViewer( screenWidth - 11, screenHeight - 94 );
         replaceToolbar( FCNPanel.getJasperToolbar() );
      }
      else if( SessionStore.NotesType == 6 )  //note report of activities
      {
         JScrollPane1.getViewport().add( ANPanel );
         ANPanel.setDateRange( SessionStore.StartDate, SessionStore.EndDate );
         ANPanel.changeViewer( screenWidth - 11, screenHeight - 94 );
         replaceToolbar( ANPanel.getJasperToolbar() );
      }
      else if( SessionStore.NotesType == 7 )  //note report of notes
      {
         JScrollPane1.getViewport().add( NNPanel );
         NNPanel.setDateRange( SessionStore.StartDate, SessionStore.EndDate );
         NNPanel.changeViewer( screenWidth - 11, screenHeight - 94 );
         replaceToolbar( NNPanel.getJasperToolbar() );
      }
      else if( SessionStore.NotesType == 8 )  //cardio report
      {
         JScrollPane1.getViewport().add( CNPanel );
         CNPanel.setDateRange( SessionStore.StartDate, SessionStore.EndDate );
         CNPanel.changeViewer( screenWidth - 11, screenHeight - 94 );
         replaceToolbar( CNPanel.getJasperToolbar() );
      }
   }

   //Replace toolbar
   private void replaceToolbar( JPanel jasperToolbar )
   {
      // Clears the holder first, so only the current report's toolbar is shown after a switch or
      // update.
      pnlToolbarHolder.removeAll();
      // The holder's BorderLayout sizes the toolbar to fill the holder on its next layout, so
      // these bounds hold only until then.
      jasperToolbar.setBounds(0, 2, 380, 23 );
      jasperToolbar.setBackground( new Color( 224, 233, 244 ) );
      jasperToolbar.setOpaque( true );
      pnlToolbarHolder.add( jasperToolbar, BorderLayout.CENTER );
      pnlToolbarHolder.repaint();
      jasperToolbar.repaint();

      repaint();
      // Refreshes the control row so the new toolbar shows without waiting for another event.
      JPanel2.updateUI();
   }

   //Constructor of this class
   public NotesData02max() {

      // Must come first: every size below uses screenWidth and screenHeight, which stay 0 until
      // jbInit sets them.
      jbInit();

      // Null layouts mean each component is placed only by the setBounds calls further down.
      getContentPane().setLayout( null );
      getContentPane().setBackground( new Color( 224, 233, 244 ) );
      getContentPane().setSize( screenWidth, screenHeight );

      getContentPane().add( JPanel0 );
      JPanel0.setLayout( null );
      JPanel0.setBackground( new Color( 224, 233, 244 ) );

      JPanel0.add( JScrollPane1 );
      JPanel0.add( JPanel2 );
      
      JScrollPane1.setAutoscrolls( true );
      JScrollPane1.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_ALWAYS );
      JScrollPane1.setOpaque( true );

      JPanel2.setLayout( null );
      JPanel2.setBackground( new Color( 224, 233, 244 ) );

      // Empty placeholder view until init(JPanel) puts a report in the viewport.
      JScrollPane1.getViewport().add( JPanel1 );
      JPanel1.setLayout( new FlowLayout( FlowLayout.CENTER, 5, 5 ) );

      JPanel2.add( pnlToolbarHolder );

      JPanel2.add( btnPrint );
      JPanel2.add( btnStartDate );
      JPanel2.add( btnEndDate );
      JPanel2.add( btnUpdate );
      JPanel2.add( btnReduce );
      JPanel2.add( lblFrom );
      JPanel2.add( lblTo );

      pnlToolbarHolder.setOpaque( false );
      pnlToolbarHolder.setLayout( new BorderLayout() );
      pnlToolbarHolder.setBackground( Color.RED );

      btnPrint.setText( "Print" );
      btnPrint.setActionCommand( "Print" );
      btnPrint.setForeground( Color.black );
      btnPrint.setFont( new Font("SansSerif", Font.BOLD, 11) );

      btnStartDate.setText( "Start Date" );
      btnStartDate.setActionCommand( "Start Date" );
      btnStartDate.setToolTipText( "Click to pick a date !" );
      btnStartDate.setFont( new Font("Dialog", Font.BOLD, 11) );

      btnEndDate.setText( "End Date" );
      btnEndDate.setActionCommand( "End Date" );
      btnEndDate.setToolTipText( "Click to pick a date !" );
      btnEndDate.setFont( new Font("Dialog", Font.BOLD, 11) );

      btnUpdate.setText( "Update" );
      btnUpdate.setActionCommand( "Show BP Zone" );
      btnUpdate.setToolTipText( "Click to update chart !" );
      btnUpdate.setFont( new Font("SansSerif", Font.BOLD, 11) );
      
      btnReduce.setText( "Reduce" );
      btnReduce.setToolTipText( "Reduce window's size." );
      btnReduce.setFont( new Font("SansSerif", Font.BOLD, 11) );

      lblFrom.setHorizontalAlignment( SwingConstants.RIGHT );
      lblFrom.setText( "From:" );
      lblFrom.setForeground( new Color( 0, 53, 89 ) );
      lblFrom.setFont( new Font("SansSerif", Font.BOLD, 11) );

      lblTo.setHorizontalAlignment( SwingConstants.RIGHT );
      lblTo.setText( "To:" );
      lblTo.setForeground( new Color( 0, 53, 89 ) );
      lblTo.setFont( new Font("SansSerif", Font.BOLD, 11) );

      // The report area takes the top screenHeight - 91 pixels and the 90-pixel control row sits
      // below it; with height 775 the row starts at y 685.
      JPanel0.setBounds(0, 0, screenWidth, screenHeight );
      JScrollPane1.setBounds(0, 0, screenWidth - 10, screenHeight - 91);
      JPanel2.setBounds(0, screenHeight - 90, screenWidth, 90);
      JPanel1.setBounds(0, 0, screenWidth - 30, screenHeight - 98 );

      // Centred on the window: with width 1400 the 380-wide holder spans x 510 to 890.
      pnlToolbarHolder.setBounds(screenWidth / 2 - 190, 0, 380, 25 );
      // The second row at y 28 runs left to right from screenWidth / 2 - 310: Print, From, start
      // date, To, end date, then Update; Reduce sits above Update in the first row.
      btnPrint.setBounds( screenWidth / 2 - 310, 28, 90, 20 );
      lblFrom.setBounds( screenWidth / 2 - 200, 28, 40, 20 );
      btnStartDate.setBounds( screenWidth / 2- 155, 28, 150, 20 );
      lblTo.setBounds( screenWidth / 2 + 5, 28, 40, 20 );
      btnEndDate.setBounds( screenWidth / 2 + 50, 28, 150, 20 );
      btnReduce.setBounds( screenWidth / 2 + 220, 2, 90, 20 );
      btnUpdate.setBounds( screenWidth / 2 + 220, 28, 90, 20 );

      String osName = System.getProperty( "os.name" );
      Color jbColor = new Color( 224, 234, 244 );

      if( osName.startsWith( "Mac" ) )
      {
        // Do nothing
      }

      // A single listener serves all five buttons and picks the handler by comparing the event
      // source.
      SymAction lSymAction = new SymAction();
      btnStartDate.addActionListener( lSymAction );
      btnEndDate.addActionListener( lSymAction );
      btnUpdate.addActionListener( lSymAction );
      btnReduce.addActionListener( lSymAction );
      btnPrint.addActionListener( lSymAction );

      SymWindow aSymWindow = new SymWindow();
      this.addWindowListener( aSymWindow );

      setLocation( 5, 5 );
      // Fixed size, because every bound above was worked out once from the screen size.
      setResizable( false );
   }

   class SymWindow extends java.awt.event.WindowAdapter
   {
      public void windowClosing( WindowEvent event )
      {
         Object object = event.getSource();
         // Reacts only to this frame's own closing event.
         if( object == NotesData02max.this )
         {
            NotesData02max_windowClosing();
         }
      }
   }

   void NotesData02max_windowClosing()
   {
      // Sends this frame back with null as the second argument; the Reduce button leads here too.
      pe.Back( this, null );
   }

   //Handle the button event
   class SymAction implements java.awt.event.ActionListener
   {
      public void actionPerformed( ActionEvent event )
      {
         Object object = event.getSource();
         // Each button maps to one handler; Reduce reuses the window-closing path.
         if( object == btnStartDate )
            JButtonStartDate_actionPerformed( event );
         else if( object == btnEndDate )
            JButtonEndDate_actionPerformed( event );
         else if( object == btnUpdate )
            JButtonUpdate_actionPerformed( event );
         else if( object == btnPrint )
            JButtonPrint_actionPerformed( event );
         else if( object == btnReduce )
            NotesData02max_windowClosing();
     }
   }

   //Pick the start date
   void JButtonStartDate_actionPerformed( ActionEvent event )
   {
      //Let the user pick a date
      DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate, true );
      // The code reads SessionStore.CurrentDate as soon as setVisible returns, so it relies on the
      // dialog having written the picked day into that calendar by then.
      DatePicker.setVisible(true);
      
      // Moves the start to midnight so the whole first day falls in the range.
      SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY, 0);   //manual set 12:00 am,0 o'clock
      SessionStore.CurrentDate.set(Calendar.MINUTE, 0);
      SessionStore.CurrentDate.set(Calendar.SECOND, 0);

      Date D = SessionStore.CurrentDate.getTime();
      // Copies the time into a new calendar so StartDate does not share the CurrentDate object;
      // the end-date picker later sets CurrentDate to 23:59:59, which would otherwise change the
      // start as well.
      GregorianCalendar StartDate = new GregorianCalendar();
      StartDate.setTime( D );
      SessionStore.StartDate = StartDate;

      //Show the picked date on the btnStartDate label
      SimpleDateFormat formatter = new SimpleDateFormat( "MMM dd, yyyy" );
      String DateString = formatter.format( D );
      // Only changes the label; the report keeps its old range until Update is pressed.
      btnStartDate.setLabel( DateString );
   }

   //Pick the end date
   void JButtonEndDate_actionPerformed( ActionEvent event )
   {
      //Let the user pick a date
      DatePickDialog DatePicker = new DatePickDialog( SessionStore.CurrentDate, true );
      DatePicker.setVisible(true);

      // Moves the end to 23:59:59 so the whole last day is included; picking the same day for both
      // ends gives 00:00:00 to 23:59:59, which passes the order check in Update.
      SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY, 23);   //manual set 11: 59 pm,23 o'clock
      SessionStore.CurrentDate.set(Calendar.MINUTE, 59);
      SessionStore.CurrentDate.set(Calendar.SECOND, 59);

      Date D = SessionStore.CurrentDate.getTime();
      // A separate calendar, for the same reason as the start date.
      GregorianCalendar EndDate = new GregorianCalendar();
      EndDate.setTime( D );
      SessionStore.EndDate = EndDate;

      //Show the picked date on the btnEndDate label
      SimpleDateFormat formatter = new SimpleDateFormat( "MMM dd, yyyy" );
      String DateString = formatter.format( D );
      System.out.println( "Button Label = " + DateString );
      btnEndDate.setLabel( DateString );
   }

   //Update chart
   void JButtonUpdate_actionPerformed( ActionEvent event )
   {
      System.out.println( "\n\n\nUpdate button clicked..." );
      System.out.println( "StartDate=" + SessionStore.StartDate.getTime().toString() );
      System.out.println( "EndDate=" + SessionStore.EndDate.getTime().toString() );

      //Check start time earlier than end time
      long L01 = SessionStore.StartDate.getTime().getTime();
      long L02 = SessionStore.EndDate.getTime().getTime();

      if( L01 > L02 )
      {
         // Shows a warning and returns without reloading, so the report keeps its previous range
         // while the labels show the rejected dates.
         Warning W = new Warning();
         W.setLabel( "Invalid time range !" );
         W.setVisible(true);
         return;
      }

      // Reloads the active report with the checked range.
      update();
   }

   //Print the chart
   void JButtonPrint_actionPerformed( ActionEvent event )
   {

    // Prints the panel for the active report type, using the same branch order and type tests as
    // init(JPanel) and update().
    if( SessionStore.NotesType == 2 )
       TNPanel.printPanel();
    else if( SessionStore.NotesType == 3 )
       MNPanel.printPanel();
    else if( isFoodReport() )
       FNPanel.printPanel();
    else if( isFoodCalorieReport() )
       FCNPanel.printPanel();
    else if( SessionStore.NotesType == 6 )
       ANPanel.printPanel();
    else if( SessionStore.NotesType == 7 )
       NNPanel.printPanel();
    else if( SessionStore.NotesType == 8 )
       CNPanel.printPanel();
    else
       return;
    // After printing, runs the Update path again, which rechecks the date order and reloads the
    // report; the null event is never read. An unmatched type returns above and skips this reload.
    JButtonUpdate_actionPerformed( (ActionEvent)null );
   }
}
