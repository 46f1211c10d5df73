/*
 * Builds a Jasper report of how often, and on which days, each visible symptom was recorded, and
 * shows it in this panel through a report viewer. setDateRange does all the work. It loads the
 * symptom records for the range and the visible symptom definitions, calculatePosition groups the
 * records per definition and orders the groups by count, and each group reaching
 * SessionStore.symtomTimes then becomes one bean per record before the report is filled and
 * displayed. printPanel prints that filled report, so it depends on setDateRange having run.
 * drawOneSymptom instead paints one group directly with Graphics, advancing the shared pos field.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.UserQuestion;
import com.pelnotec.healthengage.comm.UserQuestionControl;
import com.pelnotec.healthengage.comm.UserQuestionDefControl;
import com.pelnotec.healthengage.depression.beans.SymptomFBean;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.JPanel;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

/**
 * Shows report of symptom frequency in groups.
 */
public class SymptomNotesPanel01 extends JPanel implements Printable {
    private boolean toPrinter;
    private int LeftBuffer;
    private int RightBuffer;
    private PageFormat pageFormat;
    private GregorianCalendar StartDate;
    private GregorianCalendar EndDate;
    private Vector CurrentUserSelectedSleepVector;
    /**
     * All symptom records returned for the current range; its size becomes allRecordsNum.
     */
    private Vector CurrentUserSymptomQuestionVector;
    /**
     * Visible symptom definitions; their names decide the grouping.
     */
    private Vector CurrentUserSymptomQuestionDefVector;
    private int days;
    private int allRecordsNum; // # of all symptom records
    private int selectedRecordsNum; // # of listed symptom records
    int[] SleepInEachDay;
    /**
     * One record list per definition, first in definition order; calculatePosition then reorders
     * the lists by size, so afterwards an index no longer matches the definition at the same
     * index.
     */
    Vector[] EachSymptomVector;
    /**
     * pos is the running text baseline that drawOneSymptom advances.
     */
    int pos, size, sleepHours;
    public Graphics NotesGraph;

    private JPanel jasperToolbar;
    /**
     * Filled report shown by the viewer and printed by printPanel; null after a failed load.
     */
    private JasperPrint jp;
    HealthEngageJRViewer viewer;

    /**
     * Creates a new SymptomNotesPanel01 object.
     */
    public SymptomNotesPanel01() {
        setLayout(null);
        setBackground(Color.WHITE); // set canvas color.
        setSize(430, 270);

        this.LeftBuffer = 10;
        this.RightBuffer = 0;
        this.pageFormat = new PageFormat();

        this.CurrentUserSelectedSleepVector = new Vector();
        this.CurrentUserSymptomQuestionVector = new Vector();
        this.CurrentUserSymptomQuestionDefVector = new Vector();
    }

    public void setDateRange(GregorianCalendar G01, GregorianCalendar G02) {
        // Copies the caller's dates so later changes to them do not alter this panel; times of day
        // are kept as given.
        StartDate = new GregorianCalendar();
        StartDate.setTime(G01.getTime());
        EndDate = new GregorianCalendar();
        EndDate.setTime(G02.getTime());

  
        CurrentUserSymptomQuestionVector = UserQuestionControl.getCurrentUserSelectedSymptomQuestionVector(
                StartDate, EndDate);
        
        System.out.println("size of CurrentUserSymptomQuestionVector: "
                                   + CurrentUserSymptomQuestionVector.size() + "\n\n\n\n\n\n\n\n");

        allRecordsNum = CurrentUserSymptomQuestionVector.size();


        CurrentUserSymptomQuestionDefVector =
                UserQuestionDefControl.getCurrentUserVisibleSymptomQuestionDefVector();
        int sizeOfSymptomDef = CurrentUserSymptomQuestionDefVector.size();
        // The array must be allocated and filled with empty lists before calculatePosition, which
        // adds into EachSymptomVector[i] for every definition index.
        EachSymptomVector = new Vector[sizeOfSymptomDef];
        for (int i = 0; i < sizeOfSymptomDef; ++i) {
            EachSymptomVector[i] = new Vector();
        	
        	UserQuestion question = (UserQuestion)CurrentUserSymptomQuestionDefVector.get(i);
        	System.out.println("Symptom question #:" + i + question.toString());
        }
        System.out.println("\n\n==============================================\n\n");
        for (int i = 0; i < allRecordsNum; ++i) {
        	UserQuestion question = (UserQuestion)CurrentUserSymptomQuestionVector.get(i);
        	System.out.println("Symptom question #:" + i + question.toString());
        }
        
        // After this call the groups are in descending order of size, so groups with equal counts
        // are adjacent; the frequency labelling below relies on that.
        calculatePosition();
        selectedRecordsNum = 0;
        
        int size = EachSymptomVector.length;
        List<SymptomFBean> beans = new ArrayList<SymptomFBean>();
        Set<String> existedSymptoms = new HashSet<String>();
        Set<String> frequencies = new HashSet<String>();
        for (int i = 0; i < size; i++) {
            // only symptoms that occurred at least symtomTimes times are listed
            if (EachSymptomVector[i].size() > SessionStore.symtomTimes - 1) {
                // Example: with symtomTimes 2, a group of one record fails 1 > 1 and is left out,
                // while a group of two passes.
                Vector v = EachSymptomVector[i];
                SimpleDateFormat formatter = new SimpleDateFormat(
                        "MMM dd, yyyy  EEEEEEEE");
                SimpleDateFormat formatter02 = new SimpleDateFormat("MMMMMMMM");
                int times = v.size();
                for (int j = 0; j < times; j++) {
                	UserQuestion symptom = (UserQuestion) v.get(j);
                	SymptomFBean bean = new SymptomFBean();
                	// freqGroup always carries the count, while frequency is set only on the first
                	// bean with that count, so each distinct count is labelled once; two symptoms
                	// both seen 3 times share one "3 times" label.
                	bean.setFreqGroup(times + " times");
                	if (!frequencies.contains(times + " times")) {
                		bean.setFrequency(times + " times");
                		frequencies.add(times + " times");
                	} else {
                		bean.setFrequency("");
                	}
                	// Every record in a group has the same name, so the symptom name shows only on
                	// the group's first row.
                	if (!existedSymptoms.contains(symptom.getQuestionName())) {
                		bean.setSymptom(symptom.getQuestionName());
                		existedSymptoms.add(symptom.getQuestionName());
                	} else {
                		bean.setSymptom("");
                	}
                	// Counts only listed rows, unlike allRecordsNum, which also includes records
                	// in groups below the threshold and records matching no visible definition.
                	selectedRecordsNum++;
                	symptom = (UserQuestion) v.get(j);
                	// The date column is the full month name, two spaces, then the abbreviated
                	// date followed by the full weekday name.
                	String ts2 = formatter.format(symptom.getCreateDate().getTime());
                	String ts1 = formatter02.format(symptom.getCreateDate().getTime());
                	bean.setDate(ts1+"  "+ts2);
                	beans.add(bean);
				}
                    
            }
        }
        try {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("UserID", UserInfoControl.CurrentUser.getUserID());
			params.put("TodaysDate", IConstants.DATE_FORMAT.format(new Date()));
			params.put("FromDate", IConstants.DATE_FORMAT.format(G01.getTime()));
			params.put("ToDate", IConstants.DATE_FORMAT.format(G02.getTime()));
			// TotalRecords is the count of all records in the range, not only the listed ones.
			params.put("TotalRecords", String.valueOf(allRecordsNum));
			// Loaded from a relative path, so it depends on the working directory; any failure is
			// shown in a warning and clears the panel and jp.
			JasperReport report = (JasperReport) JRLoader.loadObject("./reports/r_symptom_f.jasper");
			jp = JasperFillManager.fillReport(report, params,
			        new JRBeanCollectionDataSource(beans));
			

			// The local viewer is copied into the field before changeViewer, because changeViewer
			// reads the field.
			HealthEngageJRViewer viewer = new HealthEngageJRViewer(jp);
			jasperToolbar = viewer.getToolBar();
			this.viewer = viewer;
			this.changeViewer(699, 312);
		} catch (Exception e) {
			e.printStackTrace();
			jp = null;
			removeAll();
			repaint();
			Warning loadts = new Warning();
			loadts.setLabel("Can't load report : " + e.getMessage());
			loadts.setTitle("Error while loading report.");
			loadts.setVisible(true);
		}
       
    }

    /**
     * The panel uses a null layout, so the viewer gets explicit bounds and equal preferred,
     * minimum and maximum sizes; removeAll first leaves only one viewer in the panel.
     */
    public void changeViewer(int x, int y) {
		this.removeAll();
		this.add(viewer);
		viewer.setBounds(0, 0, x, y);
		viewer.setSize(x, y);
		viewer.setPreferredSize(new Dimension(x, y));
		viewer.setMaximumSize(new Dimension(x, y));
		viewer.setMinimumSize(new Dimension(x, y));
		viewer.setOpaque(true);
		viewer.repaint();
	}

    public Dimension getPreferredSize() {
        int w = 550;
        // Reserves 300 pixels per record in the range plus 100, so 4 records give 1300; the count
        // threshold does not affect it.
        int h = 100 + (allRecordsNum * 300);
        System.out.println("============= getPreferredSize: " + h);
        return new Dimension(w, h);
    }

    /**
     * Draws the frequency table for a single symptom.
     * @param g
     * @param v
     */
    public void drawOneSymptom(Graphics g, Vector v) {
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy     EEEEEEEE");
        SimpleDateFormat formatter02 = new SimpleDateFormat("MMMMMMMM");

        g.setFont(new Font("SansSerif", Font.BOLD, 12));
        g.setColor(new Color(8, 72, 196));
        // pos must hold the end of the previous content when this is called; afterwards it rests
        // on the baseline of the last date line.
        pos = pos + 5;
        g.setColor(new Color(230, 230, 195));
        // Draws the 22-pixel header band and its top border, then the three column titles 15
        // pixels lower.
        g.fillRect(0, pos, 560, 22);
        g.setColor(new Color(153, 153, 102));
        g.drawLine(0, pos, 560, pos);

        pos = pos + 15;
        g.setColor(Color.BLACK);
        g.setFont(new Font("SansSerif", Font.BOLD, 11));
        g.drawString("Frequency:", 10, pos);
        g.drawString("Symptom", 150, pos);
        g.drawString("Month(s) and Date(s) Symptom Occured", 310, pos);
        g.setColor(new Color(153, 153, 102));
        pos = pos + 7;
        g.drawLine(0, pos, 560, pos);
        int times = v.size();
        // draw frequency
        g.setColor(Color.BLACK);
        pos = pos + 15;
        g.drawString(times + " times", 10, pos);
        // The first record supplies the name for the whole group, so v must not be empty.
        UserQuestion symptom = (UserQuestion) v.get(0);
        g.drawString(symptom.getQuestionName(), 150, pos);
        // Each record adds one date line and counts toward selectedRecordsNum; pos advances 15
        // pixels between lines but not after the last one.
        for (int i = 0; i < times; i++) {
        	selectedRecordsNum++;
        	symptom = (UserQuestion) v.get(i);
        	String ts2 = formatter.format(symptom.getCreateDate().getTime());
        	String ts1 = formatter02.format(symptom.getCreateDate().getTime());
        	g.drawString(ts1, 310, pos);
        	g.drawString(ts2, 380, pos);
        	if (i < times - 1) {
        		pos = pos + 15;
        	}
        }
    }

    /**
     * Groups the symptom records by symptom definition and sorts the groups by descending size.
     */
    private void calculatePosition() {

        System.out.println("calculatePosition >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ");
        int year = StartDate.get(Calendar.YEAR);
        int month = StartDate.get(Calendar.MONTH);
        int day = StartDate.get(Calendar.DAY_OF_MONTH);

        int sizeOfSymptomDef = CurrentUserSymptomQuestionDefVector.size();
            int sizeOfSymptom = CurrentUserSymptomQuestionVector.size();
       UserQuestion symptomDef = null;
       UserQuestion symptom = null;
       System.out.println("sizeOfSymptomDef: " + sizeOfSymptomDef);
       System.out.println("sizeOfSymptom: " + sizeOfSymptom);
            for (int i = 0; i < sizeOfSymptomDef; ++i) {
            	
            	symptomDef = (UserQuestion) CurrentUserSymptomQuestionDefVector.get(i);
            	System.out.println("i = " + i);               	
               	System.out.println("symptomDef # " + i + ": "+ symptomDef.toString());               	
            	                           	
                for (int j = 0; j < sizeOfSymptom; ++j) {
                	System.out.println("j = " + j);               	
                    symptom = (UserQuestion) CurrentUserSymptomQuestionVector.get(j);
                    // Matching is exact and case-sensitive on the name, unlike the trimmed,
                    // case-insensitive match in the symptom chart; a record whose name matches no
                    // visible definition joins no group.
                    if (symptom.getQuestionName().equals(symptomDef.getQuestionName())) {
                    	EachSymptomVector[i].add(symptom);
                    }
                }
            }
            
            // Exchange sort into descending size: for each slot i, any later list that is larger
            // is swapped in and becomes the new size to beat. Sizes 1, 3, 2 become 3, 1, 2 after i
            // = 0 and 3, 2, 1 after i = 1.
            for (int i = 0; i < EachSymptomVector.length - 1; ++i) {
            	int size = EachSymptomVector[i].size();
            	for (int j = i + 1; j < EachSymptomVector.length; ++j) {
            		int size2 = EachSymptomVector[j].size();
            		if (size2 > size) {
            			Vector v = EachSymptomVector[i];
            			EachSymptomVector[i] = EachSymptomVector[j];
            			EachSymptomVector[j] = v;
            			size = EachSymptomVector[i].size();
            		}
            	}
            }
    }

    public void printPanel() {
        try {
			// The true argument has Jasper show its print dialog first; any exception ends in a
			// warning window.
			JasperPrintManager.printReport(jp, true);
		} catch (Exception e) {
			Warning w = new Warning();
			w.setLabel("Can't print : " + e.getMessage());
			w.setTitle("Error while printing.");
			w.setVisible(true);
		}
    }

    public int print(Graphics g, PageFormat pageFormat, int pageIndex)
            throws PrinterException {
        return PAGE_EXISTS;
	}

    public void setToPrinter(boolean b) {
        this.toPrinter = b;
    }

    /**
     * Toolbar taken from the viewer in setDateRange; null until a report has loaded.
     */
    public JPanel getJasperToolbar() {
        return jasperToolbar;
    }

    public void setJasperToolbar(JPanel jasperToolbar) {
        this.jasperToolbar = jasperToolbar;
    }

}
