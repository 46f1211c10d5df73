/*
 * Full-screen Swing frame that shows one notes report panel, chosen by SessionStore.NotesType (and
 * by FoodNotesType when the type is 5), above a toolbar for picking a date range, refreshing,
 * printing and closing. The constructor places every component from the screen size measured in
 * jbInit, so jbInit has to run first. A caller hands the prepared panel to init(JPanel), which
 * stores it in the matching typed field, shows it in the scroll pane's viewport and swaps in that
 * panel's report toolbar. update() later rebuilds the same panel for the dates held in
 * SessionStore, and closing or Reduce passes control back through PanelEvent.Back.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.healthrecord.cardio.CardioNotesPanel;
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

public class NotesData02max extends JFrame {

  private PanelEvent pe;
  private JScrollPane scrollPane = new JScrollPane();
  private JPanel contentPanel = new JPanel();
  private JPanel notesPanel = new JPanel();
  private JPanel toolbarPanel = new JPanel();
  private JPanel pnlToolbarHolder = new JPanel();
  private JButton btnPrint = new JButton();
  private JButton btnUpdate = new JButton();
  private JButton btnReduce = new JButton("Reduce");
  private JButton btnStartDate = new JButton();
  private JButton btnEndDate = new JButton();
  private JLabel lblFrom = new JLabel();
  private JLabel lblTo = new JLabel();

  /**
   * Set by jbInit and read by every setBounds call and by the changeViewer sizes, so they must be
   * filled before any layout happens.
   */
  int screenWidth;
  int screenHeight;
  /**
   * init(JPanel) assigns at most one of these, according to NotesType; the others stay null, and
   * update() and the print handler only touch the one that matches the current type.
   */
  private FoodNotesPanel FNPanel;
  private FoodCalorieNotesPanel FCNPanel;
  private ActNotesPanel ANPanel;
  private NotesNotesPanel NNPanel;
  private MedNotesPanel MNPanel;
  private TestNotesPanel TNPanel;


 // Panel for cardio notes
  private CardioNotesPanel cardioPanel;
  /**
   * Keeps a margin around the frame. For example, a 1280x800 screen gives screenWidth 1280-40 =
   * 1240 and screenHeight 800-125 = 675.
   */
  private void jbInit() {

    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    screenWidth = d.width - 10 - 30; // remove 2 scrollbars
    screenHeight = d.height - 35 - 90; //remove title bar and tool bar of browser
  }

  /**
   * Refreshes both date button labels from SessionStore, so StartDate and EndDate must be
   * non-null. It also turns off both scroll bars, replacing the always-visible vertical bar set in
   * the constructor, because the viewer is sized to fill the viewport.
   */
  public void init() {
    scrollPane.setAutoscrolls(false);
    scrollPane.setOpaque(true);
    scrollPane.setHorizontalScrollBarPolicy(JScrollPane.
                                            HORIZONTAL_SCROLLBAR_NEVER);
    scrollPane.setVerticalScrollBarPolicy(JScrollPane.
                                          VERTICAL_SCROLLBAR_NEVER);

    Date d = SessionStore.StartDate.getTime();
    SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
    String DateStr = formatter.format(d);
    btnStartDate.setLabel(DateStr);
    d = SessionStore.EndDate.getTime();
    DateStr = formatter.format(d);
    btnEndDate.setLabel(DateStr);
  }

  /**
   * Initializes the view with the given panel, chosen by the notes type.
   * @param jp JPanel
   */
  public void init(JPanel jp) {

    this.init();

    // Casts jp to the panel class for this type: 2 test, 3 med, 5 with food type 1 or 3 food, 5
    // with 2 or 4 food calorie, 6 act, 7 notes, 8 cardio. A panel of any other class throws
    // ClassCastException. A type that matches no branch adds nothing and keeps the previous
    // toolbar.
    if (SessionStore.NotesType == 2) {
      TNPanel = (TestNotesPanel) jp;
      scrollPane.getViewport().add(TNPanel);
      // The viewer is 11 px narrower and 94 px shorter than the frame area. On a 1240x675 area
      // that is 1229x581, which fits inside the 1230x584 scroll pane.
      TNPanel.changeViewer(screenWidth - 11, screenHeight - 94);
      replaceToolbar(TNPanel.getJasperToolbar());
    }
    else if (SessionStore.NotesType == 3) {
      MNPanel = (MedNotesPanel) jp;
      scrollPane.getViewport().add(MNPanel);
      MNPanel.changeViewer(screenWidth - 11, screenHeight - 94);
      replaceToolbar(MNPanel.getJasperToolbar());
    }
    else if (SessionStore.NotesType == 5 &&
             (SessionStore.FoodNotesType == 1 ||
              SessionStore.FoodNotesType == 3)) {
      FNPanel = (FoodNotesPanel) jp;
      scrollPane.getViewport().add(FNPanel);
      FNPanel.changeViewer(screenWidth - 11, screenHeight - 94);
      replaceToolbar(FNPanel.getJasperToolbar());
    }
    else if (SessionStore.NotesType == 5 &&
             (SessionStore.FoodNotesType == 2 ||
              SessionStore.FoodNotesType == 4)) {
      FCNPanel = (FoodCalorieNotesPanel) jp;
      scrollPane.getViewport().add(FCNPanel);
      FCNPanel.changeViewer(screenWidth - 11, screenHeight - 94);
      replaceToolbar(FCNPanel.getJasperToolbar());
    }
    else if (SessionStore.NotesType == 6) {
      ANPanel = (ActNotesPanel) jp;
      scrollPane.getViewport().add(ANPanel);
      ANPanel.changeViewer(screenWidth - 11, screenHeight - 94);
      replaceToolbar(ANPanel.getJasperToolbar());
    }
    else if (SessionStore.NotesType == 7) {
      NNPanel = (NotesNotesPanel) jp;
      scrollPane.getViewport().add(NNPanel);
      NNPanel.changeViewer(screenWidth - 11, screenHeight - 94);
      replaceToolbar(NNPanel.getJasperToolbar());
    }

    else if (SessionStore.NotesType == 8) {
      cardioPanel = (CardioNotesPanel) jp;
      scrollPane.getViewport().add(cardioPanel);
      cardioPanel.changeViewer(screenWidth - 11, screenHeight - 94);
      replaceToolbar(cardioPanel.getJasperToolbar());
    }

  }

  /**
   * Requires an earlier init(JPanel) with the same NotesType, or the field used here is still
   * null. setDateRange fetches the data again and builds a new viewer and toolbar, so changeViewer
   * and replaceToolbar have to follow it to show the new objects.
   */
  public void update() {
    this.init();
    if (SessionStore.NotesType == 2) {
      scrollPane.getViewport().add(TNPanel);
      TNPanel.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
      TNPanel.changeViewer(screenWidth - 11, screenHeight - 94);
      replaceToolbar(TNPanel.getJasperToolbar());
    }
   else if (SessionStore.NotesType == 3) {
      scrollPane.getViewport().add(MNPanel);
     MNPanel.setDateRange(SessionStore.StartDate , SessionStore.EndDate);
      MNPanel.changeViewer(screenWidth - 11, screenHeight - 94);
      replaceToolbar(MNPanel.getJasperToolbar());
    }
   else if (SessionStore.NotesType == 5 &&
             (SessionStore.FoodNotesType == 1 ||
              SessionStore.FoodNotesType == 3)) {
      scrollPane.getViewport().add(FNPanel);
     FNPanel.setDateRange(SessionStore.StartDate , SessionStore.EndDate);
      FNPanel.changeViewer(screenWidth - 11, screenHeight - 94);
      replaceToolbar(FNPanel.getJasperToolbar());
    }
   else if (SessionStore.NotesType == 5 &&
             (SessionStore.FoodNotesType == 2 ||
              SessionStore.FoodNotesType == 4)) {
      scrollPane.getViewport().add(FCNPanel);
     FCNPanel.setDateRange(SessionStore.StartDate , SessionStore.EndDate);
      FCNPanel.changeViewer(screenWidth - 11, screenHeight - 94);
      replaceToolbar(FCNPanel.getJasperToolbar());
    }
   else if (SessionStore.NotesType == 6) {
      scrollPane.getViewport().add(ANPanel);
     ANPanel.setDateRange(SessionStore.StartDate , SessionStore.EndDate);
      ANPanel.changeViewer(screenWidth - 11, screenHeight - 94);
      replaceToolbar(ANPanel.getJasperToolbar());
    }
  else if (SessionStore.NotesType == 7) {
      scrollPane.getViewport().add(NNPanel);
     NNPanel.setDateRange(SessionStore.StartDate , SessionStore.EndDate);
      NNPanel.changeViewer(screenWidth - 11, screenHeight - 94);
      replaceToolbar(NNPanel.getJasperToolbar());
    }
  else if (SessionStore.NotesType == 8) {
      scrollPane.getViewport().add(cardioPanel);
     cardioPanel.setDateRange(SessionStore.StartDate , SessionStore.EndDate);
      cardioPanel.changeViewer(screenWidth - 11, screenHeight - 94);
      replaceToolbar(cardioPanel.getJasperToolbar());
    }

  }

  /**
   * Clears the holder first so only the current report's toolbar appears. The holder uses
   * BorderLayout, so CENTER stretches the toolbar over the holder's 380x25 bounds.
   */
  private void replaceToolbar(JPanel jp) {

    pnlToolbarHolder.removeAll();
    jp.setBounds(0, 2, 380, 23);
    jp.setBackground(new Color(224, 233, 244));
    jp.setOpaque(true);

    pnlToolbarHolder.add(jp, BorderLayout.CENTER);
    pnlToolbarHolder.repaint();
    jp.repaint();
    repaint();
    toolbarPanel.updateUI();
  }

  /**
   * jbInit runs before any bounds are set, because every position below is computed from
   * screenWidth and screenHeight.
   */
  public NotesData02max() {

    this.jbInit();

    // With a null layout, each child is drawn only where its setBounds call places it, so a
    // component without bounds stays invisible.
    getContentPane().setLayout(null);
    getContentPane().setBackground(new Color(224, 233, 244));
    getContentPane().setSize(screenWidth, screenHeight);
    getContentPane().add(contentPanel);

    contentPanel.setLayout(null);
    contentPanel.setBackground(new Color(224, 233, 244));
    contentPanel.add(scrollPane);
    contentPanel.add(toolbarPanel);

    scrollPane.setAutoscrolls(true);
    scrollPane.setVerticalScrollBarPolicy(JScrollPane.
                                          VERTICAL_SCROLLBAR_ALWAYS);
    scrollPane.setOpaque(true);

    toolbarPanel.setLayout(null);
    toolbarPanel.setBackground(new Color(224, 233, 244));
    scrollPane.getViewport().add(notesPanel);
    notesPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

    toolbarPanel.add(pnlToolbarHolder);
    toolbarPanel.add(btnPrint);
    toolbarPanel.add(btnStartDate);
    toolbarPanel.add(btnEndDate);
    toolbarPanel.add(btnUpdate);
    toolbarPanel.add(btnReduce);
    toolbarPanel.add(lblFrom);
    toolbarPanel.add(lblTo);
    pnlToolbarHolder.setOpaque(false);
    pnlToolbarHolder.setLayout(new BorderLayout());
    pnlToolbarHolder.setBackground(Color.RED);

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
    btnUpdate.setActionCommand("Show BP Zone");
    btnUpdate.setToolTipText("Click to update chart !");
    btnUpdate.setFont(new Font("SansSerif", Font.BOLD, 11));

    btnReduce.setText("Reduce");
    btnReduce.setToolTipText("Reduce window's size.");
    btnReduce.setFont(new Font("SansSerif", Font.BOLD, 11));

    lblFrom.setHorizontalAlignment(SwingConstants.RIGHT);
    lblFrom.setText("From:");
    lblFrom.setForeground(new Color(0, 53, 89));
    lblFrom.setFont(new Font("SansSerif", Font.BOLD, 11));
    lblTo.setHorizontalAlignment(SwingConstants.RIGHT);
    lblTo.setText("To:");
    lblTo.setForeground(new Color(0, 53, 89));
    lblTo.setFont(new Font("SansSerif", Font.BOLD, 11));
    // The toolbar strip takes the bottom 90 px and the scroll pane the area above it. On a
    // 1240x675 area the scroll pane is 1230x584 and the toolbar starts at y=585.
    contentPanel.setBounds(0, 0, screenWidth, screenHeight);
    scrollPane.setBounds(0, 0, screenWidth - 10, screenHeight - 91);

    toolbarPanel.setBounds(0, screenHeight - 90, screenWidth, 90);
    notesPanel.setBounds(0, 0, screenWidth - 30, screenHeight - 98);
    // The toolbar controls are placed around the horizontal centre. With screenWidth 1240 the
    // holder spans x 430 to 810, Print sits at 310, and Reduce and Update sit at 840, to the right
    // of the holder.
    pnlToolbarHolder.setBounds(screenWidth / 2 - 190, 0, 380, 25);
    btnPrint.setBounds(screenWidth / 2 - 190 - 120, 28, 90, 20);
    lblFrom.setBounds(screenWidth / 2 - 195 - 5, 28, 40, 20);
    btnStartDate.setBounds(screenWidth / 2 - 195 + 40, 28, 150, 20);
    lblTo.setBounds(screenWidth / 2 + 5, 28, 40, 20);
    btnEndDate.setBounds(screenWidth / 2 + 10 + 40, 28, 150, 20);
    btnReduce.setBounds(screenWidth / 2 + 190 + 30, 2, 90, 20);
    btnUpdate.setBounds(screenWidth / 2 + 190 + 30, 28, 90, 20);
    String platform = System.getProperty("os.name");
    Color background = new Color(224, 234, 244);
    if (platform.startsWith("Mac")) {
    }
    // One listener serves all five buttons and picks the handler by comparing the event source
    // with each button.
    SymAction lSymAction = new SymAction();
    btnStartDate.addActionListener(lSymAction);
    btnEndDate.addActionListener(lSymAction);
    btnUpdate.addActionListener(lSymAction);
    btnReduce.addActionListener(lSymAction);
    btnPrint.addActionListener(lSymAction);
    SymWindow aSymWindow = new SymWindow();
    this.addWindowListener(aSymWindow);

    this.setLocation(5, 5);
    // The frame cannot be resized because every child has fixed bounds that would not follow a new
    // frame size.
    this.setResizable(false);
  }

  /**
   * This is the only constructor that sets pe. Closing the window or pressing Reduce calls
   * pe.Back, so the frame needs to be built this way before either happens.
   */
  public NotesData02max(PanelEvent pe) {
    this();
    this.pe = pe;
  }

  class SymWindow
      extends WindowAdapter {

    public void windowClosing(WindowEvent event) {
      Object object = event.getSource();
      if (object == NotesData02max.this) {
        NotesData02max_windowClosing();
      }
    }
  }

  /**
   * The window-close event and the Reduce button both end here, passing this frame to pe.Back with
   * null as the second argument.
   */
  void NotesData02max_windowClosing() {
    pe.Back(this, null);
  }

  class SymAction
      implements ActionListener {

    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == btnStartDate) {
        JButtonStartDate_actionPerformed(event);
      }
      else if (object == btnEndDate) {
        JButtonEndDate_actionPerformed(event);
      }
      else if (object == btnUpdate) {
        JButtonUpdate_actionPerformed(event);
      }
      else if (object == btnPrint) {
        JButtonPrint_actionPerformed(event);
      }
      else if (object == btnReduce) {
        NotesData02max_windowClosing();
      }
    }
  }

  /**
   * After the date dialog is shown, the date is read back from SessionStore.CurrentDate and set to
   * 00:00:00; milliseconds are left unchanged. Picking Mar 5 gives a StartDate of Mar 5 00:00:00.
   */
  void JButtonStartDate_actionPerformed(ActionEvent event) {
    DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate ,
        true);
    DatePicker.setVisible(true);
    SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY, 0);
    SessionStore.CurrentDate.set(Calendar.MINUTE, 0);
    SessionStore.CurrentDate.set(Calendar.SECOND, 0);

    Date d = SessionStore.CurrentDate.getTime();

    // Copies the value into a new calendar, so later changes to CurrentDate do not move StartDate.
    GregorianCalendar gc = new GregorianCalendar();
    gc.setTime(d);
    SessionStore.StartDate = gc;
    SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
    String DateStr = formatter.format(d);
    btnStartDate.setLabel(DateStr);
  }

  /**
   * Sets the picked day to 23:59:59, so a range that ends on Mar 7 includes nearly all of Mar 7.
   * It also copies the value into a new calendar so EndDate does not share CurrentDate.
   */
  void JButtonEndDate_actionPerformed(ActionEvent event) {

    DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate ,
        true);

    DatePicker.setVisible(true);

    SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY, 23);
    SessionStore.CurrentDate.set(Calendar.MINUTE, 59);
    SessionStore.CurrentDate.set(Calendar.SECOND, 59);
    Date d = SessionStore.CurrentDate.getTime();
    GregorianCalendar gc = new GregorianCalendar();
    gc.setTime(d);
    SessionStore.EndDate = gc;
    SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
    String DateStr = formatter.format(d);
    System.out.println("Button Label = " + DateStr);
    btnEndDate.setLabel(DateStr);
  }

  /**
   * The event argument is never read, so the print handler can call this with null.
   */
  void JButtonUpdate_actionPerformed(ActionEvent event) {
    System.out.println("\n\n\nUpdate button clicked...");
    System.out.println("StartDate=" + SessionStore.StartDate.getTime().toString());
    System.out.println("EndDate=" + SessionStore.EndDate.getTime().toString());

    long StartDateInMillis = SessionStore.StartDate.getTime().getTime();
    long EndDateInMillis = SessionStore.EndDate.getTime().getTime();
    // The check uses strict greater-than, so equal start and end times pass. An inverted range
    // shows a warning and returns without rebuilding the report.
    if (StartDateInMillis > EndDateInMillis) {
      Warning warning = new Warning();
      warning.setLabel("Invalid time range !");
      warning.setVisible(true);
      return;
    }
    this.update();

  }

  /**
   * After printing, the active panel is rebuilt for the current range through the update handler,
   * which checks the range again first. A NotesType with no matching branch does nothing.
   */
  void JButtonPrint_actionPerformed(ActionEvent event) {
    if (SessionStore.NotesType == 2) {
      TNPanel.printPanel();
      JButtonUpdate_actionPerformed(null);
    }
    else if (SessionStore.NotesType == 3) {
      MNPanel.printPanel();
      JButtonUpdate_actionPerformed(null);
    }
    else if (SessionStore.NotesType == 5 &&
             (SessionStore.FoodNotesType == 1 ||
              SessionStore.FoodNotesType == 3)) {
      FNPanel.printPanel();
      JButtonUpdate_actionPerformed(null);
    }
    else if (SessionStore.NotesType == 5 &&
             (SessionStore.FoodNotesType == 2 ||
              SessionStore.FoodNotesType == 4)) {
      FCNPanel.printPanel();
      JButtonUpdate_actionPerformed(null);
    }
    else if (SessionStore.NotesType == 6) {
      ANPanel.printPanel();
      JButtonUpdate_actionPerformed(null);
    }
    else if (SessionStore.NotesType == 7) {
      NNPanel.printPanel();
      JButtonUpdate_actionPerformed(null);
    }
    else if (SessionStore.NotesType == 8) {
      cardioPanel.printPanel();
      JButtonUpdate_actionPerformed(null);
    }

  }

}
