/*
 * Loads the current user's notes for a date range, turns them into report beans and fills a
 * compiled JasperReports template. It then shows the filled report in a viewer that becomes the
 * panel's only child. setDateRange drives this whole path, ending in changeViewer. printPanel
 * prints the stored jp, so it depends on an earlier setDateRange that filled the report.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.Notes;
import com.pelnotec.healthengage.depression.beans.NotesBean;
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

public class NotesNotesPanel extends JPanel implements Printable {
  /**
   * Private copies made in setDateRange, so later changes to the caller's calendars do not shift
   * the range.
   */
  private GregorianCalendar	StartDate, EndDate;
  private Vector 			CurrentUserSelectedNotes;

    /**
     * Stays null until a setDateRange call gets through the report fill; printPanel prints
     * whatever this holds.
     */
    private JasperPrint jp;
    private int allRecordsNum;

  	int [] 	NotesInEachDay;

  	int 		pos;
    int      size;

  	public Graphics NotesGraph;

    private JPanel jasperToolbar;

  public JPanel getJasperToolbar() {
    return jasperToolbar;
  }
  public void setJasperToolbar(JPanel _j) {
      jasperToolbar=_j;
  }

  public NotesNotesPanel() {
    // With a null layout the viewer is placed only by the explicit bounds set in changeViewer.
    setLayout(null);
    setBackground(Color.white);
    setSize(430,270);
  }

  public void setDateRange(GregorianCalendar G01, GregorianCalendar G02) {
	StartDate = new GregorianCalendar();
	StartDate.setTime(G01.getTime());
	EndDate = new GregorianCalendar();
	EndDate.setTime(G02.getTime());

  	CurrentUserSelectedNotes = NotesControl.getCurrentUserselectedNotes(StartDate,EndDate);
	// Sorted in place before counting, so the beans handed to the report follow the sorted order.
	HelpTool.sortVector(CurrentUserSelectedNotes,new Notes(),0);
	allRecordsNum = CurrentUserSelectedNotes.size();

    // number of whole days between the start and end dates
    size = (int)((EndDate.getTime().getTime() - StartDate.getTime().getTime())/86400000L);
  // One slot per day including both ends: midnight on the 1st to midnight on the 3rd gives
  // 172800000 / 86400000 = 2, so 3 entries.
  NotesInEachDay = new int[size + 1];

  	for(int i=0;i < allRecordsNum;i++) {
		Notes hhh = (Notes)CurrentUserSelectedNotes.get(i);
	}

    // A failure while loading or filling the report is printed and swallowed, and jp and viewer
    // keep their earlier values, which are null on the first call.
    try {
        HashMap _p = new HashMap();
        _p.put("UserID", UserInfoControl.CurrentUser.getUserID());
        _p.put("TodaysDate", IConstants.DATE_FORMAT.format(new Date()));
        _p.put("FromDate", IConstants.DATE_FORMAT.format(G01.getTime()));
        _p.put("ToDate", IConstants.DATE_FORMAT.format(G02.getTime()));
        _p.put("TotalRecords", String.valueOf(allRecordsNum));

       ArrayList _beans=new ArrayList();
        // parseNote returns a collection, so one note can add several beans and the bean count can
        // exceed TotalRecords.
        for (int i=0;i<CurrentUserSelectedNotes.size();i++)
            _beans.addAll( NotesBean.parseNote((Notes)CurrentUserSelectedNotes.get(i)));
        JasperReport report = (JasperReport) JRLoader.loadObject("./reports/r_notes.jasper");
        jp = JasperFillManager.fillReport(report,_p,
                new JRBeanCollectionDataSource(_beans));

        HealthEngageJRViewer _v = new HealthEngageJRViewer(jp);
        jasperToolbar=_v.getToolBar();
        viewer=_v;
        changeViewer(699,312);
    } catch (Exception e) {
        e.printStackTrace();
    }
  }
  HealthEngageJRViewer viewer;
    /**
     *
     * @param _xx    - required x size
     * @param _yy    - required y size
     */
    public void changeViewer(int _xx,int _yy) {
        // Clearing first keeps repeated calls from stacking viewers.
        this.removeAll();
        this.add(viewer);
        // Bounds and all three size hints get the same size; setDateRange passes 699 x 312.
        viewer.setBounds(0,0,_xx,_yy);
        viewer.setSize(_xx,_yy);
        viewer.setPreferredSize(new Dimension(_xx,_yy));
        viewer.setMaximumSize(new Dimension(_xx,_yy));
        viewer.setMinimumSize(new Dimension(_xx,_yy));
        viewer.setOpaque(true);
        viewer.repaint();
    }
  private int getTotalPage(){
     return this.pos/500 + 1;
  }
  public int print(Graphics g, PageFormat pageFormat, int pageIndex) {

        if(pageIndex >getTotalPage()) return NO_SUCH_PAGE;
        Graphics2D g2 = (Graphics2D) g;

        // Shifting the origin up one imageable height per page index shows the next strip: with a
        // 700-point area, page 2 draws from y = 1400.
        g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY() - pageFormat.getImageableHeight() * pageIndex);
        RepaintManager currentManager = RepaintManager.currentManager(this);
        // Double buffering is switched off so paint draws straight into the printer graphics, then
        // switched back on.
        currentManager.setDoubleBufferingEnabled(false);
        this.paint(g2);
        currentManager.setDoubleBufferingEnabled(true);

        return PAGE_EXISTS;
    }
   public Dimension getPreferredSize(){
        int w = 500;
        // Grows by 300 per record: 4 records give 100 + 1200 = 1300.
        int h = 100 + allRecordsNum*300;

        return new Dimension(w,h);
   }

    /** Splits notes longer than 80 characters into 80-character lines joined by line breaks.
     * @param notes the note text
     * @return the processed text
     */
    public String processNoets(String notes){
         String processedNotes = "";
         int length = notes.length();
         if(length > 80){
             // The text is cut into 80-character pieces, each ending in a line break, and the
             // remainder after the last full piece is appended. Text of 80 characters or fewer is
             // returned unchanged; a null note throws.
             int lines = length/80;
             for(int i = 0; i < lines ; i++){
                 processedNotes = processedNotes + notes.substring(i*80, 80*(i+1)) + "\n";
             }
             processedNotes = processedNotes + notes.substring(lines*80);
         }else{
             processedNotes = notes;
         }
         return processedNotes;
   }

    public void printPanel() {
        try {
            // true shows the print dialog first; an exception is reported in a Warning window
            // instead of propagating.
            JasperPrintManager.printReport(jp, true);
        } catch (Exception e) {
            Warning w=new Warning();
            w.setLabel("Can't print : "+e.getMessage());
            w.setTitle("Error while printing.");
            w.setVisible(true);
      }

    }
    public void setToPrinter(boolean _b){}

}
