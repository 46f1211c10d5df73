/*
 * Report panel for notes. setDateRange fetches the current user's notes for a date range, turns
 * them into NotesBean rows, fills the compiled r_notes report with JasperReports and wraps the
 * result in a HealthEngageJRViewer, whose toolbar the hosting frame shows. changeViewer sizes that
 * viewer inside the panel, and printPanel prints the filled report. Both use what setDateRange
 * stores, so it must succeed first.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.NotesControl;
import com.pelnotec.healthengage.depression.HealthEngageJRViewer;
import com.pelnotec.healthengage.comm.Notes;
import com.pelnotec.healthengage.healthrecord.beans.NotesBean;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.RepaintManager;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

public class NotesNotesPanel
    extends JPanel implements Printable {
  private GregorianCalendar StartDate;
  private GregorianCalendar EndDate;
  private Vector CurrentUserSelectedNotes;
  private JasperPrint jp;
  private int allRecordsNum;
  int[] NotesInEachDay;
  int pos;
  int size;
  public Graphics NotesGraph;
  private JPanel jasperToolbar;
  HealthEngageJRViewer viewer;
  public JPanel getJasperToolbar() {
    return jasperToolbar;
  }

  public void setJasperToolbar(JPanel jasperToolbar) {
    this.jasperToolbar = jasperToolbar;
  }
  public NotesNotesPanel() {
    setLayout(null);
    setBackground(Color.white);
    setSize(430 , 270);
  }

  /**
   * Copies both calendars, so later changes to the caller's objects do not affect the stored
   * range.
   */
  public void setDateRange(GregorianCalendar start, GregorianCalendar end) {
    StartDate = new GregorianCalendar();
    StartDate.setTime(start.getTime());
    EndDate = new GregorianCalendar();
    EndDate.setTime(end.getTime());

    CurrentUserSelectedNotes = NotesControl.getCurrentUserselectedNotes(
        StartDate, EndDate);
    HelpTool.sortVector(CurrentUserSelectedNotes, new Notes(), 0);
    allRecordsNum = CurrentUserSelectedNotes.size();
    // Counts whole days using integer division. From Mar 5 00:00:00 to Mar 7 23:59:59 is just
    // under 3 days, so size is 2 and NotesInEachDay gets 3 slots, one for each calendar day.
    size = (int) ((EndDate.getTime().getTime() -
                   StartDate.getTime().getTime()) /
                  (1000 * 60 * 60 * 24));
    NotesInEachDay = new int[size + 1];

    Notes tempNotes;

    for (int i = 0; i < allRecordsNum; i++) {
      tempNotes = (Notes) CurrentUserSelectedNotes.get(i);
    }

    try {
      // report parameters
      HashMap<String, Object> params = new HashMap<String, Object>();
      // The three dates are formatted with IConstants.DATE_FORMAT. FromDate and ToDate come from
      // the caller's calendars, which hold the same times as the copies.
      params.put("UserID", UserInfoControl.CurrentUser.getUserID());
      params.put("TodaysDate", IConstants.DATE_FORMAT.format(new java.util.Date()));
      params.put("FromDate", IConstants.DATE_FORMAT.format(start.getTime()));
      params.put("ToDate", IConstants.DATE_FORMAT.format(end.getTime()));
      params.put("TotalRecords", String.valueOf(allRecordsNum));

      // prepare report data
      java.util.List<NotesBean> beans = new ArrayList<NotesBean>();
      for (int i = 0; i < CurrentUserSelectedNotes.size(); i++) {
        // parseNote can return several beans for one note, so the report counts the rows it lists
        // rather than showing TotalRecords.
        beans.addAll(NotesBean.parseNote((Notes) CurrentUserSelectedNotes.get(i)));
      }

      // The path is relative to the working directory. If loading or filling throws, the catch
      // below only prints the trace, and viewer, jasperToolbar and jp keep their earlier values
      // (null on the first call).
      JasperReport jr = (JasperReport) JRLoader.loadObject("./reports/r_notes.jasper");
      jp = JasperFillManager.fillReport(jr, params, new JRBeanCollectionDataSource(beans));
      HealthEngageJRViewer viewer = new HealthEngageJRViewer(jp);
      jasperToolbar = viewer.getToolBar();
      this.viewer = viewer;
      changeViewer(699, 312);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Replaces all children with the current viewer and sets its size, preferred size, minimum size
   * and maximum size to the same values, so it stays xx by yy. A viewer must already exist from
   * setDateRange.
   */
  public void changeViewer(int xx, int yy) {

    this.removeAll();
    this.add(viewer);
    viewer.setBounds(0, 0, xx, yy);
    viewer.setSize(xx, yy);
    viewer.setPreferredSize(new Dimension(xx, yy));
    viewer.setMaximumSize(new Dimension(xx, yy));
    viewer.setMinimumSize(new Dimension(xx, yy));
    viewer.setOpaque(true);
    viewer.repaint();

  }

  private int getTotalPage() {
    return (pos / 500 + 1);
  }

  public void setToPrinter(boolean flag) {

  }

  /**
   * Prints by painting the whole panel, shifted up by one imageable height per page. Page 2, for
   * example, moves the drawing up by two page heights. Double buffering is turned off only while
   * painting to the printer graphics.
   */
  public int print(Graphics g , PageFormat pageFormat , int pageIndex) {
    if (pageIndex > getTotalPage()) {
      return NO_SUCH_PAGE;
    }

    Graphics2D g2 = (Graphics2D) g;
    g2.translate(pageFormat.getImageableX() ,
                 pageFormat.getImageableY() -
                 (pageFormat.getImageableHeight()) * pageIndex);

    RepaintManager currentManager = RepaintManager.currentManager(this);

    currentManager.setDoubleBufferingEnabled(false);
    this.paint(g2);
    currentManager.setDoubleBufferingEnabled(true);
    return Printable.PAGE_EXISTS;

  }

  /**
   * The height grows with the number of notes: 4 records give 100 + 4*300 = 1300 px, and the width
   * is fixed at 500.
   */
  public Dimension getPreferredSize() {
    int w = 500;
    int h = 100 + allRecordsNum * 300;
    return new Dimension(w , h);
  }

  /**
   * Splits the text into 80-character lines. A 170-character text gives lines of 80, 80 and 10
   * characters, while text of 80 characters or fewer is returned unchanged.
   */
  public String processNoets(String notes) {

    String newnotes = "";
    int len = notes.length();
    if (len > 80) {
      int m = len / 80;
      int i = 0;
      for (i = 0; i < m; i++) {
        newnotes = newnotes + notes.substring(80 * i , 80 * (i + 1)) +
            "\n";
      }
      newnotes = newnotes + notes.substring(80 * m);
    }
    else {
      newnotes = notes;
    }
    return newnotes;
  }

  /**
   * Passing true makes JasperPrintManager show the print dialog. Any failure, including a report
   * that was never filled, is shown in a Warning window with the exception message.
   */
  public void printPanel() {
    try {
      JasperPrintManager.printReport(jp , true);
    }
    catch (Exception ex) {
      Warning w = new Warning();
      w.setLabel("Can't print : " + ex.getMessage());
      w.setTitle("Error while printing.");
      w.setVisible(true);
    }
  }


}
