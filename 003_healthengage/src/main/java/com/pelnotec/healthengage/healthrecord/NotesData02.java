/*
 * A Swing panel that shows one notes report inside a scroll pane, chosen by SessionStore.NotesType
 * and, for type 5, by SessionStore.FoodNotesType. A strip of buttons below the report lets the
 * user go back, expand the report into a NotesData02max window, print it, and pick a date range.
 * init() reads the shared SessionStore start and end calendars, puts the matching report panel in
 * the viewport, gives it the range, and moves its toolbar into pnlToolbarHolder. The date buttons
 * write new calendars into SessionStore, and Update checks the range before it runs init() again.
 * Back and Expand both use pe, so the panel must be built with the PanelEvent constructor, and pe
 * must be a mainWindow.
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * Implements PanelEvent so that the NotesData02max window, which is built with this panel as its
 * event target, can call Back here when it closes.
 */
public class NotesData02 extends JPanel implements PanelEvent {

	/**
	 * Set only by the PanelEvent constructor. The Expand and Back handlers cast it to mainWindow
	 * to hide and show the main window.
	 */
	private PanelEvent pe;
	/**
	 * Replaced by a new window on every Expand click. Back hides whichever window was created
	 * last.
	 */
	private NotesData02max nd2max = null;

	// define panels for different notes types
	private TestNotesPanel TNPanel = new TestNotesPanel();
	/**
	 * Each report panel is created once with this panel and reused. Switching types or redrawing
	 * re-adds the same instance; it is never rebuilt.
	 */
	private MedNotesPanel MNPanel = new MedNotesPanel();
	private FoodNotesPanel FNPanel = new FoodNotesPanel();
	private FoodCalorieNotesPanel FCNPanel = new FoodCalorieNotesPanel();
	private ActNotesPanel ANPanel = new ActNotesPanel();
	private NotesNotesPanel NNPanel = new NotesNotesPanel();
	private CardioNotesPanel CNPanel = new CardioNotesPanel();

	/**
	 * The constructor makes the vertical bar always visible, but init() later sets both bars to
	 * never, so once a report is shown the scroll pane does not scroll.
	 */
	private JScrollPane JScrollPane1 = new JScrollPane();

	/**
	 * Empty placeholder view, shown until init() puts a report panel in the viewport.
	 */
	private JPanel JPanel1 = new JPanel();
	/**
	 * Bottom strip with null layout, so every child relies on the bounds set in the constructor.
	 */
	private JPanel JPanel2 = new JPanel();

	private JButton btnBack = new JButton();
	private JButton btnMaxMin = new JButton();

	private JButton btnPrint = new JButton();
	private JButton btnUpdate = new JButton();
	private JButton btnStartDate = new JButton();
	private JButton btnEndDate = new JButton();
	private JLabel lblFrom = new JLabel();
	private JLabel lblTo = new JLabel();

	// init
	@SuppressWarnings("deprecation")
	public void init() {
		// Runs on each Update click, not just once. It re-applies the scroll settings and re-adds
		// the current report panel, so calling it again is how a changed date range reaches the
		// report.
		JScrollPane1.setAutoscrolls(false);
		JScrollPane1.setOpaque(true);
		JScrollPane1
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		JScrollPane1
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

		// Add current time range to the components
		java.util.Date Date = SessionStore.StartDate.getTime();
		
		// Pattern gives an abbreviated month, a two-digit day and a four-digit year. The same
		// pattern is used by both date pickers, so the labels match.
		SimpleDateFormat formatter = new SimpleDateFormat(
				"MMM dd, yyyy");
		String DateString = formatter.format(Date);
		// setLabel is the deprecated AbstractButton text setter, which is why init carries
		// @SuppressWarnings; it sets the same text as setText.
		btnStartDate.setLabel(DateString);
		Date = SessionStore.EndDate.getTime();
		DateString = formatter.format(Date);
		btnEndDate.setLabel(DateString);

		// These are separate ifs, but the NotesType values differ and the two type 5 branches need
		// disjoint FoodNotesType values, so at most one runs. If nothing matches, the viewport
		// keeps whatever it showed before.
		if (SessionStore.NotesType == 2) {
			// make sure the panel is resized
			TNPanel.resize(TNPanel.getPreferredSize());

			// A JViewport holds a single view, so adding here replaces the placeholder or the
			// previous report panel.
			JScrollPane1.getViewport().add(TNPanel);
			// Passes the SessionStore calendar objects themselves, not copies.
			TNPanel.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
			// Replace toolbar
			replaceToolbar(TNPanel.getJasperToolbar());
		}

		if (SessionStore.NotesType == 3) {
			// make sure the panel is resized
			MNPanel.resize(MNPanel.getPreferredSize());

			JScrollPane1.getViewport().add(MNPanel);
			MNPanel.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
			// Replace toolbar
			replaceToolbar(MNPanel.getJasperToolbar());
		}

		if (SessionStore.NotesType == 5
				&& (SessionStore.FoodNotesType == 1 || SessionStore.FoodNotesType == 3)) {
			// make sure the panel is resized
			FNPanel.resize(FNPanel.getPreferredSize());

			JScrollPane1.getViewport().add(FNPanel);
			FNPanel.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
			// Replace toolbar
			replaceToolbar(FNPanel.getJasperToolbar());
		}

		if (SessionStore.NotesType == 5
				&& (SessionStore.FoodNotesType == 2 || SessionStore.FoodNotesType == 4)) {
			// make sure the panel is resized
			FCNPanel.resize(FCNPanel.getPreferredSize());

			JScrollPane1.getViewport().add(FCNPanel);
			FCNPanel
					.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
			// Replace toolbar
			replaceToolbar(FCNPanel.getJasperToolbar());
		}

		if (SessionStore.NotesType == 6) {
			// make sure the panel is resized
			ANPanel.resize(ANPanel.getPreferredSize());

			JScrollPane1.getViewport().add(ANPanel);
			ANPanel.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
			// Replace toolbar
			replaceToolbar(ANPanel.getJasperToolbar());
		}

		if (SessionStore.NotesType == 7) {
			// make sure the panel is resized
			NNPanel.resize(NNPanel.getPreferredSize());

			JScrollPane1.getViewport().add(NNPanel);
			NNPanel.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
			// Replace toolbar
			replaceToolbar(NNPanel.getJasperToolbar());
		}
		
		if (SessionStore.NotesType == 8) {
			// make sure the panel is resized
			CNPanel.resize(CNPanel.getPreferredSize());

			JScrollPane1.getViewport().add(CNPanel);
			CNPanel.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
			// Replace toolbar
			replaceToolbar(CNPanel.getJasperToolbar());
		}	
	}
	
	/**
	 * Uses BorderLayout, set in the constructor, so a toolbar added at CENTER fills the holder.
	 */
	private JPanel pnlToolbarHolder = new JPanel();

	/**
	 * Moves a report's toolbar into the bottom strip. removeAll comes first so only one toolbar is
	 * ever shown. Adding a Swing component removes it from its old parent, so the toolbar leaves
	 * the report panel or the expanded window.
	 */
	private void replaceToolbar(JPanel jasperToolbar) {
		pnlToolbarHolder.removeAll();
		jasperToolbar.setBounds(126, 318, 500, 23);
		// Same light blue as this panel, so the moved toolbar blends with the strip.
		jasperToolbar.setBackground(new Color(224, 233, 244));
		jasperToolbar.setOpaque(true);

		pnlToolbarHolder.add(jasperToolbar, BorderLayout.CENTER);
		pnlToolbarHolder.repaint();
		jasperToolbar.repaint();
		btnPrint.repaint();
		// updateUI reinstalls the look-and-feel delegate, which forces the button and this panel
		// to refresh after the holder's content changes.
		btnPrint.updateUI();
		this.repaint();
		this.updateUI();
	}

	/**
	 * Fixed 700x370 panel with absolute positions. The height splits into the scroll pane, rows 0
	 * to 314, and the button strip, from row 316 for 53 pixels, ending at 368.
	 */
	public NotesData02() {
		// Set layout manager to null
		this.setLayout(null);

		setBackground(new Color(224, 233, 244));

		// Set size
		this.setSize(700, 370);

		add(JScrollPane1);
		add(JPanel2);

		// These scroll settings only hold until the first init() call, which overrides them.
		JScrollPane1.setAutoscrolls(true);
		JScrollPane1
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setOpaque(true);

		JPanel2.setLayout(null);
		JPanel2.setBackground(new Color(224, 233, 244));

		// The placeholder flows its contents centred with 5-pixel gaps; it stays empty here.
		JScrollPane1.getViewport().add(JPanel1);
		JPanel1.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

		JPanel2.add(pnlToolbarHolder);
		JPanel2.add(btnBack);
		JPanel2.add(btnMaxMin);

		JPanel2.add(btnPrint);

		JPanel2.add(btnStartDate);
		JPanel2.add(btnEndDate);
		JPanel2.add(btnUpdate);
		JPanel2.add(lblFrom);
		JPanel2.add(lblTo);
		// Not opaque, so the red background set below is never painted; the toolbar supplies the
		// visible colour.
		pnlToolbarHolder.setOpaque(false);
		pnlToolbarHolder.setLayout(new BorderLayout());
		pnlToolbarHolder.setBackground(Color.RED);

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
		// The listener dispatches on the event source, so this command string is never read here.
		btnUpdate.setActionCommand("Show BP Zone");
		btnUpdate.setToolTipText("Click to update chart !");
		btnUpdate.setFont(new Font("SansSerif", Font.BOLD, 11));

		lblFrom.setHorizontalAlignment(SwingConstants.RIGHT);
		lblFrom.setText("From:");
		lblFrom.setForeground(new Color(0, 53, 89));
		lblFrom.setFont(new Font("SansSerif", Font.BOLD, 11));

		lblTo.setHorizontalAlignment(SwingConstants.RIGHT);
		lblTo.setText("To:");
		lblTo.setForeground(new Color(0, 53, 89));
		lblTo.setFont(new Font("SansSerif", Font.BOLD, 11));

		// The strip starts one pixel below the scroll pane's bottom edge at 315.
		JScrollPane1.setBounds(0, 0, 700, 315);
		JPanel2.setBounds(0, 316, 700, 53);

		JPanel1.setBounds(0, 0, 680, 308);
		pnlToolbarHolder.setBounds(160, 0, 380, 25);
		// Top row of the strip: Back at x 20 to 110, the toolbar holder at 160 to 540, Expand at
		// 590 to 680.
		btnBack.setBounds(20, 5, 90, 20);
		btnMaxMin.setBounds(590, 5, 90, 20);

		// Second row at y 28: Print 40 to 130, From 150 to 190, start date 195 to 345, To 355 to
		// 395, end date 400 to 550, Update 570 to 660.
		btnPrint.setBounds(40, 28, 90, 20);

		lblFrom.setBounds(150, 28, 40, 20);
		btnStartDate.setBounds(195, 28, 150, 20);
		lblTo.setBounds(355, 28, 40, 20);
		btnEndDate.setBounds(400, 28, 150, 20);
		btnUpdate.setBounds(570, 28, 90, 20);

		// Places the panel 80 pixels down in its parent. The size repeats the earlier setSize.
		this.setBounds(0, 80, 700, 370);

		String osName = System.getProperty("os.name");
		Color panelColor = new Color(224, 234, 244);

		if (osName.startsWith("Mac")) {
		}
		// *Register the listener
		SymAction lSymAction = new SymAction();
		// One listener instance serves all six buttons and tells them apart by source identity.
		btnBack.addActionListener(lSymAction);
		btnMaxMin.addActionListener(lSymAction);
		btnStartDate.addActionListener(lSymAction);
		btnEndDate.addActionListener(lSymAction);

		btnUpdate.addActionListener(lSymAction);

		btnPrint.addActionListener(lSymAction);

	}

	/**
	 * Chains to the no-argument constructor for the full layout, then stores the event target that
	 * Back and Expand need.
	 */
	public NotesData02(PanelEvent event) {
		this();
		pe = event;
	}

	// *
	// *Inner class
	class SymAction implements java.awt.event.ActionListener {
		/**
		 * Compares by reference, so only the button fields of this instance route to handlers. Any
		 * other source is ignored.
		 */
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == btnBack)
				JButton5_actionPerformed(event);
			else if (object == btnMaxMin)
				JButtonMaxMin_actionPerformed(event);
			else if (object == btnStartDate)
				JButton3_actionPerformed(event);
			else if (object == btnEndDate)
				JButton4_actionPerformed(event);
			else if (object == btnUpdate)
				JButton6_actionPerformed(event);
			else if (object == btnPrint)
				JButton2_actionPerformed(event);
		}
	}

	/**
	 * Passes this panel as the source and no message.
	 */
	void JButton5_actionPerformed(ActionEvent event) {
		pe.Back(this, null);
	}

	void JButtonMaxMin_actionPerformed(ActionEvent event) {
		// Built with this panel as its PanelEvent, so closing it arrives in Back below with the
		// window as obj.
		nd2max = new NotesData02max(this);

		// Uses the same selection rules as init(), so the expanded window gets the panel currently
		// shown here.
		if (SessionStore.NotesType == 2) {
			nd2max.init(TNPanel);

		}

		if (SessionStore.NotesType == 3) {
			nd2max.init(MNPanel);
		}

		if (SessionStore.NotesType == 5
				&& (SessionStore.FoodNotesType == 1 || SessionStore.FoodNotesType == 3)) {
			nd2max.init(FNPanel);
		}

		if (SessionStore.NotesType == 5
				&& (SessionStore.FoodNotesType == 2 || SessionStore.FoodNotesType == 4)) {
			nd2max.init(FCNPanel);
		}

		if (SessionStore.NotesType == 6) {
			nd2max.init(ANPanel);
		}

		if (SessionStore.NotesType == 7) {
			nd2max.init(NNPanel);
		}
		
		if (SessionStore.NotesType == 8) {
			nd2max.init(CNPanel);
		}

		// Hides both this panel and the main window, leaving only the expanded window until Back
		// restores them.
		setVisible(false);
		((mainWindow) pe).setVisible(false);
		// The window fills the screen less 30 by 120 pixels and is centred. On a 1920x1080 screen
		// it is 1890x960 at (15, 60).
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		nd2max.setSize(new Dimension(screenSize.width - 30,
				screenSize.height - 120));
		nd2max.setLocation((screenSize.width - nd2max.getSize().width) / 2,
				(screenSize.height - nd2max.getSize().height) / 2);
		nd2max.setResizable(true);
		nd2max.setVisible(true);

	}

	// Pick start date
	void JButton3_actionPerformed(ActionEvent event) {
		// Reads SessionStore.CurrentDate as soon as setVisible returns, so it expects the dialog
		// to have written the chosen day into that calendar by then.
		DatePickDialog DatePicker = new DatePickDialog(
				SessionStore.CurrentDate, true);
		DatePicker.setVisible(true);
		// Clears the time so the range starts at midnight of the chosen day. Milliseconds are left
		// as they were.
		SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY, 0);
		SessionStore.CurrentDate.set(Calendar.MINUTE, 0);
		SessionStore.CurrentDate.set(Calendar.SECOND, 0);
		Date Date = SessionStore.CurrentDate.getTime();
		// Copies into a new calendar so later pickers, which reuse CurrentDate, do not shift the
		// stored start.
		GregorianCalendar StartDate = new GregorianCalendar();
		StartDate.setTime(Date);
		SessionStore.StartDate = StartDate;
		SimpleDateFormat formatter = new SimpleDateFormat(
				"MMM dd, yyyy");
		String DateString = formatter.format(Date);
		btnStartDate.setLabel(DateString);
	}

	// Pick end date
	void JButton4_actionPerformed(ActionEvent event) {
		DatePickDialog DatePicker = new DatePickDialog(
				SessionStore.CurrentDate, true);
		DatePicker.setVisible(true);
		// End of day, so picking the same day for both ends gives 00:00:00 to 23:59:59, which
		// passes Update's check.
		SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY, 23);
		SessionStore.CurrentDate.set(Calendar.MINUTE, 59);
		SessionStore.CurrentDate.set(Calendar.SECOND, 59);
		Date Date = SessionStore.CurrentDate.getTime();
		GregorianCalendar EndDate = new GregorianCalendar();
		EndDate.setTime(Date);
		SessionStore.EndDate = EndDate;
		SimpleDateFormat formatter = new SimpleDateFormat(
				"MMM dd, yyyy");
		String DateString = formatter.format(Date);
		System.out.println("Button Label = " + DateString);
		btnEndDate.setLabel(DateString);
	}

	// Update button clicked
	void JButton6_actionPerformed(ActionEvent event) {
		System.out.println("\n\n\nUpdate button clicked...");

		System.out.println("StartDate="
				+ SessionStore.StartDate.getTime().toString());
		System.out.println("EndDate="
				+ SessionStore.EndDate.getTime().toString());

		// Compares epoch milliseconds. Equal times are accepted; only a start after the end is
		// rejected.
		long StartTime = SessionStore.StartDate.getTime().getTime();
		long EndTime = SessionStore.EndDate.getTime().getTime();

		// Shows the warning and returns before init(), so the displayed report keeps its old
		// range.
		if (StartTime > EndTime) {
			Warning warning = new Warning();
			warning.setLabel("Invalid time range !");
			warning.setVisible(true);
			return;
		}

		init();
	}

	// Printing
	void JButton2_actionPerformed(ActionEvent event) {
		// After each print it calls the Update handler with a null event, which that handler never
		// reads. The redraw therefore goes through the same range check.
		if (SessionStore.NotesType == 2) {
			TNPanel.printPanel();
			// Redraw panel
			JButton6_actionPerformed(null);
		}

		if (SessionStore.NotesType == 3) {
			MNPanel.printPanel();
			// Redraw panel
			JButton6_actionPerformed(null);
		}

		if (SessionStore.NotesType == 5
				&& (SessionStore.FoodNotesType == 1 || SessionStore.FoodNotesType == 3)) {
			FNPanel.printPanel();
			// Redraw panel
			JButton6_actionPerformed(null);
		}

		if (SessionStore.NotesType == 5
				&& (SessionStore.FoodNotesType == 2 || SessionStore.FoodNotesType == 4)) {
			FCNPanel.printPanel();
			// Redraw panel
			JButton6_actionPerformed(null);
		}

		if (SessionStore.NotesType == 6) {
			ANPanel.printPanel();
			// Redraw panel
			JButton6_actionPerformed(null);
		}

		if (SessionStore.NotesType == 7) {
			NNPanel.printPanel();
			// Redraw panel
			JButton6_actionPerformed(null);
		}
		
		if (SessionStore.NotesType == 8) {
			// Only the cardio panel is switched into printer mode and set to a white background
			// around printPanel, then switched back out of printer mode before the redraw.
			CNPanel.setBackground(Color.white);

			CNPanel.setToPrinter(true);
			CNPanel.printPanel();
			CNPanel.setBackground(Color.white);

			CNPanel.setToPrinter(false);
			// Redraw panel
			JButton6_actionPerformed(null);
		}
		
		
	}

	// Event interface implementation
	public void Proceed(Object obj, Object message) {
	}

	/**
	 * Reacts only to the expanded window; other sources are ignored. It reclaims the report panel
	 * and its toolbar from that window, and sizes the viewer at 699x312, just inside the 700x315
	 * scroll pane.
	 */
	public void Back(Object obj, Object message) {
		if (obj instanceof NotesData02max) {
			nd2max.setVisible(false);
			((mainWindow) pe).setVisible(true);
			if (SessionStore.NotesType == 2) {
				JScrollPane1.getViewport().add(TNPanel);
				TNPanel.changeViewer(699, 312);
				replaceToolbar(TNPanel.getJasperToolbar());
			} else if (SessionStore.NotesType == 3) {
				JScrollPane1.getViewport().add(MNPanel);
				MNPanel.changeViewer(699, 312);
				replaceToolbar(MNPanel.getJasperToolbar());
			}

			else if (SessionStore.NotesType == 5
					&& (SessionStore.FoodNotesType == 1 || SessionStore.FoodNotesType == 3)) {
				JScrollPane1.getViewport().add(FNPanel);
				FNPanel.changeViewer(699, 312);
				replaceToolbar(FNPanel.getJasperToolbar());
			}

			else if (SessionStore.NotesType == 5
					&& (SessionStore.FoodNotesType == 2 || SessionStore.FoodNotesType == 4)) {
				JScrollPane1.getViewport().add(FCNPanel);
				FCNPanel.changeViewer(699, 312);
				replaceToolbar(FCNPanel.getJasperToolbar());
			} else if (SessionStore.NotesType == 6) {
				JScrollPane1.getViewport().add(ANPanel);
				ANPanel.changeViewer(699, 312);
				replaceToolbar(ANPanel.getJasperToolbar());
			} else if (SessionStore.NotesType == 7) {
				JScrollPane1.getViewport().add(NNPanel);
				NNPanel.changeViewer(699, 312);
				replaceToolbar(NNPanel.getJasperToolbar());
			}
			else if (SessionStore.NotesType == 8) {
				JScrollPane1.getViewport().add(CNPanel);
				CNPanel.changeViewer(699, 312);
				replaceToolbar(CNPanel.getJasperToolbar());
			}

			// Shown again only after the report and toolbar are back in place, since Expand hid
			// this panel.
			setVisible(true);
		}
	}

}
