package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.HealthEngageJRViewer;
import com.pelnotec.healthengage.depression.IConstants;
import com.pelnotec.healthengage.depression.LoadFoodThread;
import com.pelnotec.healthengage.depression.LoginProgressDialog;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.depression.beans.ActivityBean;
import com.pelnotec.healthengage.depression.food.FoodModule;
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

/**
 * This class is used to print the activity notes.
 */
public class ActNotesPanel extends JPanel implements Printable {

	private boolean toPrinter=false; // to ckeck if the paing is the printer or
										// the screen.
	private JPanel jasperToolbar;
	private int LeftBuffer; // just for left part ; space to draw in
	private GregorianCalendar StartDate; // the first day that we drawn
	private GregorianCalendar EndDate; // the last day that we drawn
	private java.util.Vector CurrentUserSelectedAct; // all activities in this
														// date range for
														// current user
	private int allRecordsNum; // number of activities in the date range

	private JasperPrint jp;

	public ActNotesPanel() {
		super();
		setLayout(null);
		setBackground(Color.white);
		setSize(430, 270);

		LeftBuffer = 10;

	}

	int[] ActInEachDay;

	int pos;

	int size;

	public Graphics NotesGraph;

	/**
	 * 
	 * Sets both the start date of this ActNotesPanel and the end Date of this
	 * ActNotesPanel to the given <code>G01</code> & G02 value.
	 * 
	 * @param G01
	 *            java.util.GregorianCalendar - the new Start Date
	 * @param G02
	 *            java.util.GregorianCalendar - the new End Date
	 */
	public void setDateRange(GregorianCalendar G01, GregorianCalendar G02) {
		LoadFoodThread foodTh = LoadFoodThread.getInstance();
		if (!foodTh.isLoaded())
			new LoginProgressDialog();
		FoodModule fm = new FoodModule();
		fm.init();
		StartDate = new GregorianCalendar();
		StartDate.setTime(G01.getTime());
		EndDate = new GregorianCalendar();
		EndDate.setTime(G02.getTime());

		CurrentUserSelectedAct = ActivityControl.getCurrentUserSelectedActivityVector(StartDate, EndDate);

		allRecordsNum = CurrentUserSelectedAct.size();
		// Whole days between the dates, truncated toward zero; from midnight on the 1st to noon on
		// the 3rd gives 2, so the array below holds 3 slots.
		size = (int) ((EndDate.getTime().getTime() - StartDate.getTime().getTime()) / (1000 * 60 * 60 * 24));

		ActInEachDay = new int[size + 1];
		// This loop only casts each element, so a non-Activity entry fails here with
		// ClassCastException before the report is built.
		for (int i = 0; i < allRecordsNum; i++) {
			Activity activity = (Activity) CurrentUserSelectedAct.get(i);
		}

		try {

			HashMap param = new HashMap();
			param.put("UserID", UserInfoControl.CurrentUser.getUserID());
			param.put("TodaysDate", IConstants.DATE_FORMAT.format(new java.util.Date()));
			param.put("FromDate", IConstants.DATE_FORMAT.format(G01.getTime()));
			param.put("ToDate", IConstants.DATE_FORMAT.format(G02.getTime()));
			param.put("TotalRecords", String.valueOf(allRecordsNum));
			// BMR is rounded to the nearest whole value and passed as an Integer, while the other
			// parameters are Strings.
			param.put("BMR", new Integer(Math.round(UserInfoControl.CurrentUser.getBMR())));

			// ArrayList of java beans to show as a Bean collection for the
			// report.
			ArrayList activityList = new ArrayList();
			for (int i = 0; i < CurrentUserSelectedAct.size(); i++) {
				Activity activity = (Activity) CurrentUserSelectedAct.get(i);
				ActivityBean activityBean = ActivityBean.parseActivity(activity, StartDate, EndDate);
				activityList.add(activityBean);

			}
			JasperReport jReport;
			// ActNotesType 1 chooses the "c" report layout; any other value chooses "e".
			if (SessionStore.ActNotesType == 1) {
				jReport = (JasperReport) JRLoader.loadObject("./reports/r_exercise_c.jasper");
			} else {
				jReport = (JasperReport) JRLoader.loadObject("./reports/r_exercise_e.jasper");
			}

			// Fills the compiled report with one bean per activity; jp is kept so printPanel can
			// print the same filled result.
			jp = JasperFillManager.fillReport(jReport, param, new JRBeanCollectionDataSource(activityList));

			HealthEngageJRViewer viewer = new HealthEngageJRViewer(jp);
			jasperToolbar = viewer.getToolBar();

			// The viewer must be set before changeViewer, which removes all children and adds this
			// viewer at a fixed 699x312.
			this.viewer = viewer;
			changeViewer(699, 312);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * HealthEngageJRViewer
	 */
	HealthEngageJRViewer viewer;

	/**
	 * changeViewer
	 * 
	 * @param width
	 *            int
	 * @param height
	 *            int
	 */
	public void changeViewer(int width, int height) {
		removeAll();
		add(viewer);
		viewer.setBounds(0, 0, width, height);
		viewer.setSize(width, height);
		viewer.setPreferredSize(new Dimension(width, height));
		viewer.setMaximumSize(new Dimension(width, height));
		viewer.setMinimumSize(new Dimension(width, height));
		viewer.setOpaque(true);
		viewer.repaint();

	}

	private int getTotalPage() {

		// One page per 500 units of pos, plus one; pos 0 gives 1 page and 1000 gives 3.
		return pos / 500 + 1;
	}

	/**
	 * Prints this panel onto the given page.
	 * 
	 * @param g
	 *            java.awt.Graphics
	 * @param pageFormat
	 *            java.awt.print.PageFormat
	 * @param pageIndex
	 *            int
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
		// pageIndex is zero-based, so pageIndex equal to the total is still drawn, which makes one
		// page more than the total.
		if (pageIndex > getTotalPage())
			return Printable.NO_SUCH_PAGE;
		Graphics2D g2 = ((Graphics2D) g);
		// Shifts upward by one imageable height per page so that each page shows its own slice of
		// the same painted panel.
		g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY() - pageFormat.getImageableHeight() * pageIndex);

		RepaintManager repaintManager = RepaintManager.currentManager(this);
		// Double buffering is off while painting to the printer and switched back on afterwards.
		repaintManager.setDoubleBufferingEnabled(false);
		paint(g2);
		repaintManager.setDoubleBufferingEnabled(true);

		return Printable.PAGE_EXISTS;
	}

	/**
	 * Returns the preferred size of the layout area based on the number of
	 * records.
	 */
	public Dimension getPreferredSize() {

		int width = 500;// For Getting Preferred Size of the Panel
		// The height grows by 100 for each record; for 3 records the preferred size is 500x1300.
		int height = 1000 + allRecordsNum * 100;// For Getting Preferred Size of
												// the Panel
		return new Dimension(width, height);
	}

	/**
	 * Prints the filled report, showing the print dialog.
	 */
	public void printPanel() {
		try {
			// true shows the print dialog first; a null jp, when filling failed, ends up in the
			// warning below.
			JasperPrintManager.printReport(jp, true);
		} catch (Exception e) {
			Warning w = new Warning();
			w.setLabel("Can't print : " + e.getMessage());
			w.setTitle("Error while printing.");
			w.setVisible(true);

		}

	}

	/**
	 * Sets the variable toPrinter on true or false.
	 * 
	 * @param b
	 *            boolean
	 */
	public void setToPrinter(boolean b) {
		toPrinter = b;
	}

	/**
	 * @return javax.swing.JPanel the toolbar of the report viewer
	 */
	public JPanel getJasperToolbar() {
		return jasperToolbar;
	}

	/**
	 * @param newJasperToolbar
	 *            javax.swing.JPanel
	 */
	public void setJasperToolbar(javax.swing.JPanel newJasperToolbar) {
		jasperToolbar = newJasperToolbar;
	}
}
