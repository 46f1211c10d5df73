/*
 * Shows one notes report inside a scroll pane, with a bottom bar of Back, Expand, Print, start and
 * end date, and Update controls. Which of the seven report panels is shown depends on
 * SessionStore.NotesType, and on FoodNotesType when the type is 5. The constructor places every
 * component at fixed bounds. init then writes the session dates onto the date buttons, puts the
 * chosen panel in the viewport, passes it the date range and swaps its toolbar into the holder.
 * The date buttons write new calendars into SessionStore, and Update checks that range before
 * rerunning init. Expand hands the current panel to a NotesData02max window, and that window's
 * Back call puts the panel back here.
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * Also acts as a PanelEvent so the expanded window can report back; Back reacts only when its
 * sender is a NotesData02max.
 */
public class NotesData02 extends JPanel implements PanelEvent
{
	private final static Logger logger = Logger.getLogger(NotesData02.class);
  
  /**
   * Set only by the one-argument constructor and null otherwise; the Back button calls it, and
   * both Expand and Back cast it to mainWindow.
   */
  private PanelEvent pe;
  /**
   * Replaced by a new window on every Expand click; Back hides whichever window was created last.
   */
  private NotesData02max nd2max=null;
  
  /**
   * Each report panel is built once and reused by every init call; only the one matching the
   * session types sits in the viewport at a time.
   */
  private FoodNotesPanel FNPanel = new FoodNotesPanel();
  private FoodCalorieNotesPanel FCNPanel = new FoodCalorieNotesPanel();
  private ActNotesPanel ANPanel = new ActNotesPanel();
  private NotesNotesPanel NNPanel = new NotesNotesPanel();
  private MedNotesPanel MNPanel = new MedNotesPanel();
	private TestNotesPanel TNPanel = new TestNotesPanel();
	private CardioNotesPanel cardioPanel= new CardioNotesPanel();
  
  /**
   * The constructor makes its vertical scrollbar always visible, but init switches both scrollbars
   * off once a report is loaded.
   */
  private JScrollPane          JScrollPane1      = new JScrollPane();
  private JPanel JPanel1  = new JPanel();
  private JPanel JPanel2 = new JPanel();
  /**
   * Holds the toolbar of the report currently shown; replaceToolbar empties and refills it.
   */
  private JPanel               pnlToolbarHolder           = new JPanel();
  private JButton btnBack = new JButton();
  private JButton btnMaxMin = new JButton();
  private JButton               btnPrint                = new JButton();
  private JButton               btnUpdate          = new JButton();
  private JButton btnStartDate = new JButton();
  private JButton btnEndDate   = new JButton();
  private JLabel lblFrom = new JLabel();
  private JLabel lblTo= new JLabel();
  
  public void init() {
    logger.debug("\n\n\nNotesData02 init()...........................");
    logger.debug("StartDate="+SessionStore.StartDate.getTime().toString());
    logger.debug("EndDate="+SessionStore.EndDate.getTime().toString());
    
    // These settings override the constructor's scroll policy, so a loaded report shows no
    // scrollbars from this pane.
    JScrollPane1.setAutoscrolls(false);
    JScrollPane1.setOpaque(true);
    JScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    JScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    
    Date date=SessionStore.StartDate.getTime();
    // The pattern gives an abbreviated month name, a two-digit day and a four-digit year, in the
    // default locale.
    SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
    String DateString=formatter.format(date);
    // Replaces the "Start Date" placeholder text set in the constructor with the session start
    // date.
    btnStartDate.setLabel(DateString);
    
    date=SessionStore.EndDate.getTime();
    DateString=formatter.format(date);
    btnEndDate.setLabel(DateString);
    
    //Load Report for chosen type
    logger.debug("SessionStore.NotesType="+SessionStore.NotesType);
    // NotesType 5 is split by FoodNotesType: 1 or 3 selects FNPanel, 2 or 4 selects FCNPanel. Any
    // other combination, such as type 4, or type 5 with food type 0, matches no branch, and the
    // viewport and toolbar stay as they were. The same branch chain is repeated in the Expand,
    // Print and Back handlers, so all four must be kept in step.
    if(SessionStore.NotesType==2) {
      // Sizes the panel to its preferred size before the viewport takes it.
      TNPanel.resize(TNPanel.getPreferredSize());
      // A viewport holds one view, so adding the report panel replaces whatever was shown before,
      // first the empty JPanel1.
      JScrollPane1.getViewport().add(TNPanel);
      TNPanel.setDateRange(SessionStore.StartDate,SessionStore.EndDate);
      // The toolbar is taken after the date range is set, so it belongs to the freshly loaded
      // report.
      replaceToolbar(TNPanel.getJasperToolbar());
    } else if(SessionStore.NotesType==3){
      MNPanel.resize(MNPanel.getPreferredSize());
      JScrollPane1.getViewport().add(MNPanel);
      MNPanel.setDateRange(SessionStore.StartDate,SessionStore.EndDate);
      replaceToolbar(MNPanel.getJasperToolbar());
     
    } else if(SessionStore.NotesType==5
      && (SessionStore.FoodNotesType==1
        ||SessionStore.FoodNotesType==3)    ){
      FNPanel.resize(FNPanel.getPreferredSize());
      JScrollPane1.getViewport().add(FNPanel);
      FNPanel.setDateRange(SessionStore.StartDate,SessionStore.EndDate);
      replaceToolbar(FNPanel.getJasperToolbar());
    }else if(SessionStore.NotesType==5
      && (SessionStore.FoodNotesType==2
        ||SessionStore.FoodNotesType==4) ) {
      FCNPanel.resize(FCNPanel.getPreferredSize());
      JScrollPane1.getViewport().add(FCNPanel);
      FCNPanel.setDateRange(SessionStore.StartDate,SessionStore.EndDate);
      replaceToolbar(FCNPanel.getJasperToolbar());
    }else if(SessionStore.NotesType==6) {//Activity Notes
      ANPanel.resize(ANPanel.getPreferredSize());
      JScrollPane1.getViewport().add(ANPanel);
      ANPanel.setDateRange(SessionStore.StartDate,SessionStore.EndDate);
      replaceToolbar(ANPanel.getJasperToolbar());
    }else if(SessionStore.NotesType==7) {//NotesNotes
      NNPanel.resize(NNPanel.getPreferredSize());
      JScrollPane1.getViewport().add(NNPanel);
      NNPanel.setDateRange(SessionStore.StartDate,SessionStore.EndDate);
      replaceToolbar(NNPanel.getJasperToolbar());
    }else if(SessionStore.NotesType==8) {
      cardioPanel.resize(cardioPanel.getPreferredSize());
      JScrollPane1.getViewport().add(cardioPanel);
      cardioPanel.setDateRange(SessionStore.StartDate,SessionStore.EndDate);
      replaceToolbar(cardioPanel.getJasperToolbar());
    }
    
    
    logger.debug("NotesData02 init()...........................\n\n\n");
  }
  
  private void replaceToolbar(JPanel jasperToolbar) {
    // Clearing first keeps exactly one toolbar in the holder when init or Back runs again.
    pnlToolbarHolder.removeAll();
    jasperToolbar.setBounds(0,2,380,23);
    jasperToolbar.setBackground(new Color(224,233,244));
    jasperToolbar.setOpaque(true);
    // The holder uses BorderLayout, so once it lays out, CENTER stretches the toolbar over the
    // holder's 380 by 25 area whatever bounds were set above.
    pnlToolbarHolder.add(jasperToolbar,BorderLayout.CENTER);
    pnlToolbarHolder.repaint();
    jasperToolbar.repaint();
    repaint();
    updateUI();
  }
  
  public NotesData02()
  {
    // With a null layout every child keeps only the bounds set below, so a size change here has to
    // be matched in those numbers.
    setLayout(null);
    setBackground(new Color(224,233,244));
    setSize(700,370);
    add(JScrollPane1);
    add(JPanel2);
    JScrollPane1.setAutoscrolls(true);
    JScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPane1.setOpaque(true);
    JPanel2.setLayout(null);
    JPanel2.setBackground(new Color(224,233,244));
    
    //Add JPanel1 to JScrollPane1
    JScrollPane1.getViewport().add(JPanel1);
    // JPanel1 is an empty placeholder view until init puts a report in its place.
    JPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER,5,5));
    
    JPanel2.add(pnlToolbarHolder);
    JPanel2.add(btnBack);
    JPanel2.add(btnMaxMin);
    JPanel2.add(btnPrint);
    JPanel2.add(btnStartDate);
    JPanel2.add(btnEndDate);
    JPanel2.add(btnUpdate);
    JPanel2.add(lblFrom);
    JPanel2.add(lblTo);
    
    pnlToolbarHolder.setOpaque(false);
    pnlToolbarHolder.setLayout(new BorderLayout());
    // Because the holder is not opaque, this red background is not painted.
    pnlToolbarHolder.setBackground(Color.RED);
    
    
    //NotesData02 - tool bar
    btnBack.setText("Back");
    btnBack.setActionCommand("Back");
    btnBack.setForeground(Color.black);
    btnBack.setFont(new Font("SansSerif", Font.BOLD, 11));
    
    btnMaxMin.setText("Expand");
    btnMaxMin.setActionCommand("MaxMin");
    btnMaxMin.setForeground(Color.black);
    btnMaxMin.setFont(new Font("SansSerif", Font.BOLD, 11));
    
    btnPrint.setText("Print");
    btnPrint.setActionCommand("Print");
    btnPrint.setForeground(Color.black);
    btnPrint.setFont(new Font("SansSerif", Font.BOLD, 11));
    
    btnStartDate.setText("Start Date");
    btnStartDate.setActionCommand("Start Date");
    btnStartDate.setToolTipText("Click to pick a date !");
    btnStartDate.setFont(new Font("Dialog", Font.BOLD, 11));
    
    btnEndDate.setText("End Date");
    btnEndDate.setActionCommand("End Date");
    btnEndDate.setToolTipText("Click to pick a date !");
    btnEndDate.setFont(new Font("Dialog", Font.BOLD, 11));
    
    btnUpdate.setText("Update");
    // SymAction dispatches by event source, not by action command, so these command strings do not
    // decide which handler runs.
    btnUpdate.setActionCommand("Show BP Zone");
    btnUpdate.setToolTipText("Click to update chart !");
    btnUpdate.setFont(new Font("SansSerif", Font.BOLD, 11));
    
    lblFrom.setHorizontalAlignment(SwingConstants.RIGHT);
    lblFrom.setText("From:");
    lblFrom.setForeground(new Color(0,53,89));
    lblFrom.setFont(new Font("SansSerif", Font.BOLD, 11));
    
    lblTo.setHorizontalAlignment(SwingConstants.RIGHT);
    lblTo.setText("To:");
    lblTo.setForeground(new Color(0,53,89));
    lblTo.setFont(new Font("SansSerif", Font.BOLD, 11));
    
    // The scroll pane fills rows 0 to 314, and the button bar starts at 316 and is 53 high, ending
    // at 368 inside the 370-high panel.
    JScrollPane1.setBounds(0,0,700, 315);
    
    JPanel2.setBounds(0,316,700, 53);
    JPanel1.setBounds(0,0,680,308);
    pnlToolbarHolder.setBounds(160,0,380,25);
    btnBack.setBounds(20,5,90,20);
    btnMaxMin.setBounds(590,5,90,20);
    btnPrint.setBounds(40,28,90,20);
    lblFrom.setBounds(150,28,40,20);
    btnStartDate.setBounds(195,28,150,20);
    lblTo.setBounds(355,28,40,20);
    btnEndDate.setBounds(400,28,150,20);
    btnUpdate.setBounds(570,28,90,20);
    setBounds(0,80,  700, 370);
    
    String osName = System.getProperty("os.name");
    Color controlColor=new Color(224,234,244);
    if (osName.startsWith("Mac")) {
    } else {
    }
    
    // A single listener serves all six buttons and sorts clicks by which button fired.
    SymAction lSymAction = new SymAction();
    btnBack.addActionListener(lSymAction);
    btnMaxMin.addActionListener(lSymAction);
    btnStartDate.addActionListener(lSymAction);
    btnEndDate.addActionListener(lSymAction);
    btnUpdate.addActionListener(lSymAction);
    btnPrint.addActionListener(lSymAction);
  }
  
  class SymAction implements java.awt.event.ActionListener
  {
    public void actionPerformed(java.awt.event.ActionEvent event)
    {
      Object object = event.getSource();
      // Source is compared by identity against the button fields, so only these exact instances
      // are routed.
      if (object == btnBack)
        JButtonBack_actionPerformed(event);
      else if (object == btnMaxMin)
        JButtonMaxMin_actionPerformed(event);
      else if (object == btnStartDate)
        JButtonStartDate_actionPerformed(event);
      else if (object == btnEndDate)
        JButtonEndDate_actionPerformed(event);
      else if (object == btnUpdate)
        JButtonUpdate_actionPerformed(event);
      else if (object == btnPrint)
        JButtonPrint_actionPerformed(event);
    }
  }
  
  
  public NotesData02(PanelEvent pe)
  {
    // Builds the full layout and listeners first; only the event receiver is added here.
    this();
    this.pe = pe;
  }
  
  
  /**
   *	Handle Back button
   *	@param event java.awt.event.ActionEvent
   */
  void JButtonBack_actionPerformed(ActionEvent event)
  {
    // Passes this panel as the sender and no arguments to the receiver.
    pe.Back(this, null);
  }
  
  /**
   *	Handle MaxMin button
   *	@param event java.awt.event.ActionEvent
   */
  void JButtonMaxMin_actionPerformed(ActionEvent event) {
    // Adding the current panel to the new window moves it out of this viewport, since a Swing
    // component has only one parent; Back re-adds it for that reason.
    nd2max = new NotesData02max(this);
    
    if(SessionStore.NotesType==2) {
      nd2max.init(TNPanel);
    } else if(SessionStore.NotesType==3){
      nd2max.init(MNPanel);
    } else if(SessionStore.NotesType==5
        && (SessionStore.FoodNotesType==1
        ||SessionStore.FoodNotesType==3)    ){
      nd2max.init(FNPanel);
      
    }else if(SessionStore.NotesType==5
    && (SessionStore.FoodNotesType==2
    ||SessionStore.FoodNotesType==4) ) {
      
      nd2max.init(FCNPanel);
    }else if(SessionStore.NotesType==6) {//Activity Notes
      nd2max.init(ANPanel);
    }else if(SessionStore.NotesType==7) {//NotesNotes
      nd2max.init(NNPanel);
    }else if(SessionStore.NotesType==8) {
      nd2max.init(cardioPanel);
    }
    
    // Both this panel and the main window are hidden while the expanded window is open.
    this.setVisible(false);
    ((mainWindow) pe).setVisible(false);
    
    // The expanded window opens at the full screen size.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    nd2max.setSize(screenSize);
    nd2max.setResizable(true);
    nd2max.setVisible(true);
    
  }
  
  /**
   *	Handle StartDate button
   *	@param event java.awt.event.ActionEvent
   */
  void JButtonStartDate_actionPerformed(ActionEvent event) {
    // The picked date is read back from SessionStore.CurrentDate as soon as setVisible returns.
    DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate,true);
    DatePicker.setVisible(true);
    
    // A start date is moved to 00:00:00 of the picked day; milliseconds are left as they were.
    SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY, 0);
    SessionStore.CurrentDate.set(Calendar.MINUTE, 0);
    SessionStore.CurrentDate.set(Calendar.SECOND, 0);
    
    Date date=SessionStore.CurrentDate.getTime();
    // Copying into a new calendar keeps later edits to CurrentDate from changing the stored start
    // date.
    GregorianCalendar StartDate=new GregorianCalendar();
    StartDate.setTime(date);
    SessionStore.StartDate=StartDate;
    
    
    SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
    String DateString=formatter.format(date);
    // Only the label changes here; the report reloads when Update is clicked.
    btnStartDate.setLabel(DateString);
    
  }

  /**
   *	Handle EndDate button
   *	@param event java.awt.event.ActionEvent
   */
  void JButtonEndDate_actionPerformed	(ActionEvent event) {
    DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate,true);
    DatePicker.setVisible(true);
    
    // An end date is moved to 23:59:59, so a range whose start and end fall on the same day covers
    // that whole day.
    SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY, 23);
    SessionStore.CurrentDate.set(Calendar.MINUTE, 59);
    SessionStore.CurrentDate.set(Calendar.SECOND, 59);
    
    Date date=SessionStore.CurrentDate.getTime();
    GregorianCalendar EndDate=new GregorianCalendar();
    EndDate.setTime(date);
    SessionStore.EndDate=EndDate;
    
    SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
    String DateString=formatter.format(date);
    logger.debug("Button Label = "+DateString);
    btnEndDate.setLabel(DateString);
    
  }
  
  /**
   *	Handle Update button
   *	@param event java.awt.event.ActionEvent
   */
  void JButtonUpdate_actionPerformed(ActionEvent event)
  {
    logger.debug("\n\n\nUpdate button clicked...");
    logger.debug("StartDate="+SessionStore.StartDate.getTime().toString());
    logger.debug("EndDate="+SessionStore.EndDate.getTime().toString());
    
    // Compares epoch milliseconds. With start and end picked on the same day, start is 00:00:00
    // and end is 23:59:59, so the check passes; equal values also pass.
    long startTime=SessionStore.StartDate.getTime().getTime();
    long endTime=SessionStore.EndDate.getTime().getTime();
    
    if(startTime>endTime) {
      // A reversed range shows a warning and returns, so the report shown is not reloaded.
      Warning warning = new Warning();
      warning.setLabel("Invalid time range !");
      warning.setVisible(true);
      return;
    }

    // Reloads the chosen report for the new range and refreshes the date labels.
    init();
    
  }
  
  /**
   *	Handle Print button
   *	@param event java.awt.event.ActionEvent
   */
  void JButtonPrint_actionPerformed(ActionEvent event) {
    // After a panel prints, the Update handler runs with a null event, which it does not read: the
    // range is checked again and init reloads the report.
    if(SessionStore.NotesType==2) {
      TNPanel.printPanel();
      JButtonUpdate_actionPerformed(null);
    } else if(SessionStore.NotesType==3){
      MNPanel.printPanel();
      JButtonUpdate_actionPerformed(null);
    } else if(SessionStore.NotesType==5
    && (SessionStore.FoodNotesType==1
    ||SessionStore.FoodNotesType==3) ){
      FNPanel.printPanel();
      JButtonUpdate_actionPerformed(null);
    }else if(SessionStore.NotesType==5
    && (SessionStore.FoodNotesType==2
    ||SessionStore.FoodNotesType==4) ) {
      FCNPanel.printPanel();
      JButtonUpdate_actionPerformed(null);
    }else if(SessionStore.NotesType==6) {//Activity Notes
      ANPanel.printPanel();
      JButtonUpdate_actionPerformed(null);
    }else if(SessionStore.NotesType==7) {//NotesNotes
      NNPanel.printPanel();
      JButtonUpdate_actionPerformed(null);
    }else if(SessionStore.NotesType==8) {//cardio Notes
      cardioPanel.printPanel();
      JButtonUpdate_actionPerformed(null);
    }
  }

  /**	This interface method is not used here.
   * @param object	The object passed by the sender.
   * @param arguments	The arguments passed to the target panel.
   * @see com.pelnotec.healthengage.comm.PanelEvent
   */
  public void Proceed(Object object, Object arguments)
  {
  }
  
  /**	Called when the expanded view is closed; puts the
   * current notes panel back into this panel.
   * @see com.pelnotec.healthengage.comm.PanelEvent
   * @param object sender of this Back event
   * @param objects	Objects passed by sender Object
   */
  public void Back(Object object, Object objects) {
    // Back calls from any sender other than the expanded window are ignored.
    if(!(object instanceof NotesData02max)) return;
    // Hides the expanded window and shows the main window again, so the panel can be put back
    // here.
    nd2max.setVisible(false);
    ((mainWindow) pe).setVisible(true);
    
    if(SessionStore.NotesType==2) {
      JScrollPane1.getViewport().add(TNPanel);
      // 699 by 312 fits the report viewer inside the 700 by 315 scroll pane.
      TNPanel.changeViewer(699,312);
      // The toolbar is put back in the holder because the expanded view used it as well.
      replaceToolbar(TNPanel.getJasperToolbar());
    } else if(SessionStore.NotesType==3){
      JScrollPane1.getViewport().add(MNPanel);
      MNPanel.changeViewer(699,312);
      replaceToolbar(MNPanel.getJasperToolbar());
    }else if(SessionStore.NotesType==5
    && (SessionStore.FoodNotesType==1
    ||SessionStore.FoodNotesType==3) ){
      JScrollPane1.getViewport().add(FNPanel);
      FNPanel.changeViewer(699,312);
      replaceToolbar(FNPanel.getJasperToolbar());
    }else if(SessionStore.NotesType==5
    && (SessionStore.FoodNotesType==2
    ||SessionStore.FoodNotesType==4) ){
      JScrollPane1.getViewport().add(FCNPanel);
      FCNPanel.changeViewer(699,312);
      replaceToolbar(FCNPanel.getJasperToolbar());
    }else if(SessionStore.NotesType==6) {//Activity Notes
      JScrollPane1.getViewport().add(ANPanel);
      ANPanel.changeViewer(699,312);
      replaceToolbar(ANPanel.getJasperToolbar());
    }else if(SessionStore.NotesType==7) {//NotesNotes
      JScrollPane1.getViewport().add(NNPanel);
      NNPanel.changeViewer(699,312);
      replaceToolbar(NNPanel.getJasperToolbar());
    }else if(SessionStore.NotesType==8) {//Cardio Notes
      JScrollPane1.getViewport().add(cardioPanel);
      cardioPanel.changeViewer(699,312);
      replaceToolbar(cardioPanel.getJasperToolbar());
    }
    // Reverses the setVisible(false) done when the panel was expanded.
    setVisible(true);
  }
  
}
