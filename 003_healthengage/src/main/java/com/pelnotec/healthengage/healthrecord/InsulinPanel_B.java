/*
 * Shows and edits four points in time for the current insulin definition (starts working, works
 * best from, works best to, ends after), each picked as an hour from 0 to 24 and a minute from 0
 * to 59 in a pair of combo boxes. The constructor lays out every component at fixed pixel
 * positions and fills the models, and init() then copies the stored numbers from
 * SessionStore.CurrentInsulinDef into the selections. Save reads the selections back, requires the
 * four times to be in non-decreasing order, writes them into that same shared object, adds it to
 * InsulinDefControl.CurrentUserInsulinDefVector when SessionStore.addNewInsulinDef is true, and
 * calls pe.Back. Cancel calls pe.Back and writes nothing.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.InsulinDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class InsulinPanel_B extends JPanel
{
	/**
	 * Must run after the constructor, because it selects by index and the models are filled only
	 * there. Each stored number becomes an index directly, which works because item i of every
	 * model is the text of i. A stored value outside 0 to 24 for hours or 0 to 59 for minutes
	 * makes JComboBox.setSelectedIndex throw IllegalArgumentException. It also replaces the
	 * placeholder texts of the two header labels.
	 */
	public void init()
	{
		String InsulinName = SessionStore.CurrentInsulinDef.getInsulinName();
		insulinNameLabel.setText(InsulinName);

		String InsulinType = SessionStore.CurrentInsulinDef.getInsulinTypeIndexInString();
		insulinStyleLabel.setText(InsulinType);

		startHourComboBox.setSelectedIndex(SessionStore.CurrentInsulinDef.getStartWorkingHour());
		startMinuteComboBox.setSelectedIndex(SessionStore.CurrentInsulinDef.getStartWorkingMinute());
		bestFromHourComboBox.setSelectedIndex(SessionStore.CurrentInsulinDef.getWorkBestFromHour());
		bestFromMinuteComboBox.setSelectedIndex(SessionStore.CurrentInsulinDef.getWorkBestFromMinute());
		bestToHourComboBox.setSelectedIndex(SessionStore.CurrentInsulinDef.getWorkBestToHour());
		bestToMinuteComboBox.setSelectedIndex(SessionStore.CurrentInsulinDef.getWorkBestToMinute());
		endHourComboBox.setSelectedIndex(SessionStore.CurrentInsulinDef.getEndAfterHour());
		endMinuteComboBox.setSelectedIndex(SessionStore.CurrentInsulinDef.getEndAfterMinute());
	}

	public InsulinPanel_B()
	{
		// With no layout manager, nothing is placed unless setBounds is called, so every child
		// below gets explicit coordinates. Moving or resizing a control means editing those
		// numbers.
		setLayout(null);
		setBackground(new Color(224, 233, 244));
		// Near the end of the constructor, setBounds changes this size to 700 by 370 at position
		// 0, 80.
		setSize(600, 320);

		saveButton.setText("Save");
		saveButton.setActionCommand("Back");
		add(saveButton);
		saveButton.setFont(new Font("SansSerif", Font.BOLD, 11));
		saveButton.setBounds(185, 285, 84, 20);

		// The border object is attached now, but its title, font and colour are set further down.
		// rangePanel also has no layout manager, and its children's bounds are relative to
		// rangePanel, not to this panel.
		rangePanel.setBorder(rangeBorder);
		rangePanel.setLayout(null);
		add(rangePanel);
		rangePanel.setBackground(new Color(224, 233, 244));
		rangePanel.setBounds(10, 12, 580, 258);

		// "Insulin Name" and "Insulin Style" are only shown until init() overwrites them with the
		// values from CurrentInsulinDef.
		insulinNameLabel.setHorizontalAlignment(SwingConstants.LEFT);
		insulinNameLabel.setText("Insulin Name");
		rangePanel.add(insulinNameLabel);
		insulinNameLabel.setBackground(new Color(204, 204, 204));
		insulinNameLabel.setForeground(Color.black);
		insulinNameLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		insulinNameLabel.setBounds(21, 60, 125, 18);

		insulinStyleLabel.setHorizontalAlignment(SwingConstants.LEFT);
		insulinStyleLabel.setText("Insulin Style");
		rangePanel.add(insulinStyleLabel);
		insulinStyleLabel.setBackground(new Color(204, 204, 204));
		insulinStyleLabel.setForeground(Color.black);
		insulinStyleLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		insulinStyleLabel.setBounds(161, 60, 150, 18);

		startMinutesLabel.setHorizontalAlignment(SwingConstants.LEFT);
		startMinutesLabel.setText("minutes");
		rangePanel.add(startMinutesLabel);
		startMinutesLabel.setBackground(new Color(204, 204, 204));
		startMinutesLabel.setForeground(Color.black);
		startMinutesLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		startMinutesLabel.setBounds(331, 92, 70, 20);

		// A one-pixel-high opaque gray label draws a horizontal rule. setOpaque(true) is needed
		// because a JLabel paints no background otherwise. Its text cannot be seen, since the
		// foreground is the same gray and the height is one pixel.
		topSeparatorLabel.setHorizontalAlignment(SwingConstants.CENTER);
		topSeparatorLabel.setText("jlabel");
		topSeparatorLabel.setOpaque(true);
		rangePanel.add(topSeparatorLabel);
		topSeparatorLabel.setBackground(java.awt.Color.gray);
		topSeparatorLabel.setForeground(java.awt.Color.gray);
		topSeparatorLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		topSeparatorLabel.setBounds(21, 118, 485, 1);

		headerSeparatorLabel.setHorizontalAlignment(SwingConstants.CENTER);
		headerSeparatorLabel.setText("jlabel");
		headerSeparatorLabel.setOpaque(true);
		rangePanel.add(headerSeparatorLabel);
		headerSeparatorLabel.setBackground(java.awt.Color.gray);
		headerSeparatorLabel.setForeground(java.awt.Color.gray);
		headerSeparatorLabel.setFont(new Font("SansSerif", Font.PLAIN, 10));
		headerSeparatorLabel.setBounds(21, 83, 485, 1);

		startsWorkingLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		startsWorkingLabel.setText("Starts working in:");
		rangePanel.add(startsWorkingLabel);
		startsWorkingLabel.setBackground(new Color(204, 204, 204));
		startsWorkingLabel.setForeground(Color.black);
		startsWorkingLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		startsWorkingLabel.setBounds(16, 92, 110, 18);

		startHoursLabel.setHorizontalAlignment(SwingConstants.LEFT);
		startHoursLabel.setText("hours");
		rangePanel.add(startHoursLabel);
		startHoursLabel.setBackground(new Color(204, 204, 204));
		startHoursLabel.setForeground(Color.black);
		startHoursLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		startHoursLabel.setBounds(201, 92, 45, 18);

		// The models are still empty at this point. Their items are added further down, before any
		// index is selected.
		startHourComboBox.setModel(startHourModel);
		rangePanel.add(startHourComboBox);
		startHourComboBox.setFont(new Font("SansSerif", Font.BOLD, 11));
		startHourComboBox.setBounds(136, 92, 55, 23);

		startMinuteComboBox.setModel(startMinuteModel);
		rangePanel.add(startMinuteComboBox);
		startMinuteComboBox.setFont(new Font("SansSerif", Font.BOLD, 11));
		startMinuteComboBox.setBounds(266, 92, 55, 23);

		bestFromHourComboBox.setModel(bestFromHourModel);
		rangePanel.add(bestFromHourComboBox);
		bestFromHourComboBox.setFont(new Font("SansSerif", Font.BOLD, 11));
		bestFromHourComboBox.setBounds(136, 135, 55, 23);

		bestFromMinuteComboBox.setModel(bestFromMinuteModel);
		rangePanel.add(bestFromMinuteComboBox);
		bestFromMinuteComboBox.setFont(new Font("SansSerif", Font.BOLD, 11));
		bestFromMinuteComboBox.setBounds(266, 135, 55, 23);

		worksBestFromLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		worksBestFromLabel.setText("Works best from:");
		rangePanel.add(worksBestFromLabel);
		worksBestFromLabel.setBackground(new Color(204, 204, 204));
		worksBestFromLabel.setForeground(Color.black);
		worksBestFromLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		worksBestFromLabel.setBounds(21, 133, 105, 20);

		bestToHourComboBox.setModel(bestToHourModel);
		rangePanel.add(bestToHourComboBox);
		bestToHourComboBox.setFont(new Font("SansSerif", Font.BOLD, 11));
		bestToHourComboBox.setBounds(136, 163, 55, 23);

		bestFromHoursLabel.setText("hours");
		rangePanel.add(bestFromHoursLabel);
		bestFromHoursLabel.setForeground(Color.black);
		bestFromHoursLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		bestFromHoursLabel.setBounds(201, 133, 45, 20);

		// The area is read-only and wraps at word boundaries. Its 30-pixel height fits about two
		// lines, so longer text would be cut off.
		infoTextArea.setText("If you know your insulin action ranges, please enter them below. If not, leave the values unchanged. You can always consult your physician and enter this information later.");
		infoTextArea.setLineWrap(true);
		infoTextArea.setWrapStyleWord(true);
		infoTextArea.setEditable(false);
		rangePanel.add(infoTextArea);
		infoTextArea.setBackground(new Color(224, 233, 244));
		infoTextArea.setFont(new Font("SansSerif", Font.BOLD, 11));
		infoTextArea.setBounds(21, 23, 512, 30);

		bestFromMinutesLabel.setText("minutes");
		rangePanel.add(bestFromMinutesLabel);
		bestFromMinutesLabel.setForeground(Color.black);
		bestFromMinutesLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		bestFromMinutesLabel.setBounds(331, 133, 60, 20);

		toLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		toLabel.setText("To:");
		rangePanel.add(toLabel);
		toLabel.setForeground(Color.black);
		toLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		toLabel.setBounds(36, 163, 89, 18);

		bestToHoursLabel.setText("hours");
		rangePanel.add(bestToHoursLabel);
		bestToHoursLabel.setForeground(Color.black);
		bestToHoursLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		bestToHoursLabel.setBounds(201, 163, 49, 19);

		bestToMinuteComboBox.setModel(bestToMinuteModel);
		rangePanel.add(bestToMinuteComboBox);
		bestToMinuteComboBox.setFont(new Font("SansSerif", Font.BOLD, 11));
		bestToMinuteComboBox.setBounds(266, 163, 55, 23);

		bestToMinutesLabel.setText("minutes");
		rangePanel.add(bestToMinutesLabel);
		bestToMinutesLabel.setForeground(Color.black);
		bestToMinutesLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		bestToMinutesLabel.setBounds(331, 163, 58, 19);

		// Unlike the other two rules, this one gets no explicit font. That makes no visible
		// difference because its text cannot be seen.
		bottomSeparatorLabel.setText("jlabel");
		bottomSeparatorLabel.setOpaque(true);
		rangePanel.add(bottomSeparatorLabel);
		bottomSeparatorLabel.setBackground(java.awt.Color.gray);
		bottomSeparatorLabel.setForeground(java.awt.Color.gray);
		bottomSeparatorLabel.setBounds(21, 193, 485, 1);

		endsAfterLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		endsAfterLabel.setText("Ends after:");
		rangePanel.add(endsAfterLabel);
		endsAfterLabel.setForeground(Color.black);
		endsAfterLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		endsAfterLabel.setBounds(30, 208, 96, 17);

		endHourComboBox.setModel(endHourModel);
		rangePanel.add(endHourComboBox);
		endHourComboBox.setFont(new Font("SansSerif", Font.BOLD, 11));
		endHourComboBox.setBounds(135, 208, 55, 23);

		endMinuteComboBox.setModel(endMinuteModel);
		rangePanel.add(endMinuteComboBox);
		endMinuteComboBox.setFont(new Font("SansSerif", Font.BOLD, 11));
		endMinuteComboBox.setBounds(265, 208, 55, 23);

		endHoursLabel.setText("hours");
		rangePanel.add(endHoursLabel);
		endHoursLabel.setForeground(Color.black);
		endHoursLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		endHoursLabel.setBounds(200, 208, 51, 19);

		endMinutesLabel.setText("minutes");
		rangePanel.add(endMinutesLabel);
		endMinutesLabel.setForeground(Color.black);
		endMinutesLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		endMinutesLabel.setBounds(330, 208, 51, 20);

		// These settings take effect the first time the border is painted, so setting them after
		// the border is attached still works.
		rangeBorder.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		rangeBorder.setTitle(" Add Insulin Action Ranges: ");
		rangeBorder.setTitleColor(Color.black);

		cancelButton.setText("Cancel");
		cancelButton.setActionCommand("Cancel");
		add(cancelButton);
		cancelButton.setFont(new Font("SansSerif", Font.BOLD, 11));
		cancelButton.setBounds(320, 285, 91, 20);
		// The array has 25 entries, "0" through "24", so 24 hours can be chosen and the selected
		// index equals the number of hours.
		String[] hourItems = new String[25];

		for (int i = 0; i <= 24; i++)
			hourItems[i] = "" + i;

		startHourModel.setItems(hourItems);

		// 60 entries, "0" through "59", so the selected index equals the number of minutes.
		String[] minuteItems = new String[60];

		for (int i = 0; i < 60; i++)
			minuteItems[i] = "" + i;

		startMinuteModel.setItems(minuteItems);

		//------------- bestFromHour Model
		String[] bestFromHourItems = new String[25];

		for (int i = 0; i <= 24; i++)
			bestFromHourItems[i] = "" + i;

		bestFromHourModel.setItems(bestFromHourItems);

		//------------- bestFromMinute Model
		String[] bestFromMinuteItems = new String[60];

		for (int i = 0; i < 60; i++)
			bestFromMinuteItems[i] = "" + i;

		bestFromMinuteModel.setItems(bestFromMinuteItems);

		//------------- ToHour Model
		String[] bestToHourItems = new String[25];

		for (int i = 0; i <= 24; i++)
			bestToHourItems[i] = "" + i;

		bestToHourModel.setItems(bestToHourItems);

		//------------- ToMinute Model
		String[] bestToMinuteItems = new String[60];

		for (int i = 0; i < 60; i++)
			bestToMinuteItems[i] = "" + i;

		bestToMinuteModel.setItems(bestToMinuteItems);

		//------------- EndAfter Hour Model
		String[] endHourItems = new String[25];

		for (int i = 0; i <= 24; i++)
			endHourItems[i] = "" + i;

		endHourModel.setItems(endHourItems);

		//------------- EndAfter Minute Model
		String[] endMinuteItems = new String[60];

		for (int i = 0; i < 60; i++)
			endMinuteItems[i] = "" + i;

		endMinuteModel.setItems(endMinuteItems);

		// Without init(), every time defaults to 0:00. All-zero times pass the ordering check in
		// save, because equal values are allowed.
		startHourComboBox.setSelectedIndex(0);
		startMinuteComboBox.setSelectedIndex(0);
		bestFromHourComboBox.setSelectedIndex(0);
		bestFromMinuteComboBox.setSelectedIndex(0);
		bestToHourComboBox.setSelectedIndex(0);
		bestToMinuteComboBox.setSelectedIndex(0);
		endHourComboBox.setSelectedIndex(0);
		endMinuteComboBox.setSelectedIndex(0);

		// --------	Register listeners-----------------------------
		SymAction symAction = new SymAction();
		// One listener instance serves both buttons. It tells them apart by event source.
		saveButton.addActionListener(symAction);
		cancelButton.addActionListener(symAction);
		// --------------------------------------------------------
		this.setBounds(0, 80, 700, 370);
		String osName = System.getProperty("os.name");
		Color MacBgColor = new Color(224, 234, 244);

		if (osName.startsWith("Mac"))
			;
	}

	/**
	 * Builds the whole form through this() and then stores evt. Both button handlers call pe.Back,
	 * so pe must be set by this constructor before either button is pressed; with the no-argument
	 * constructor, pe stays null.
	 */
	public InsulinPanel_B(PanelEvent evt)
	{
		this();
		pe = evt;
	}

	/**
	 * Compares the event source by reference against the two button fields and ignores events from
	 * any other source.
	 */
	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();

			if (object == saveButton)
				saveButton_actionPerformed(event);
			else if (object == cancelButton)
				cancelButton_actionPerformed(event);
		}
	}

	/**
	 * Components and models are created by field initializers. These run before the constructor
	 * body, so the constructor can configure them and add them.
	 */
	JButton saveButton = new JButton();
	JPanel rangePanel = new JPanel();
	JLabel insulinNameLabel = new JLabel();
	JLabel insulinStyleLabel = new JLabel();
	JLabel startMinutesLabel = new JLabel();
	JLabel topSeparatorLabel = new JLabel();
	JLabel headerSeparatorLabel = new JLabel();
	JLabel startsWorkingLabel = new JLabel();
	JLabel startHoursLabel = new JLabel();
	JComboBox startHourComboBox = new JComboBox();
	JComboBox startMinuteComboBox = new JComboBox();
	JComboBox bestFromHourComboBox = new JComboBox();
	JComboBox bestFromMinuteComboBox = new JComboBox();
	JLabel worksBestFromLabel = new JLabel();
	JComboBox bestToHourComboBox = new JComboBox();
	JLabel bestFromHoursLabel = new JLabel();
	JTextArea infoTextArea = new JTextArea();
	JLabel bestFromMinutesLabel = new JLabel();
	JLabel toLabel = new JLabel();
	JLabel bestToHoursLabel = new JLabel();
	JComboBox bestToMinuteComboBox = new JComboBox();
	JLabel bestToMinutesLabel = new JLabel();
	JLabel bottomSeparatorLabel = new JLabel();
	JLabel endsAfterLabel = new JLabel();
	JComboBox endHourComboBox = new JComboBox();
	JComboBox endMinuteComboBox = new JComboBox();
	JLabel endHoursLabel = new JLabel();
	JLabel endMinutesLabel = new JLabel();
	/**
	 * Each combo box has its own model. Selection lives in the model, so sharing one model between
	 * two boxes would make their selections move together.
	 */
	StringComboBoxModel startHourModel = new StringComboBoxModel();
	StringComboBoxModel startMinuteModel = new StringComboBoxModel();
	StringComboBoxModel bestFromHourModel = new StringComboBoxModel();
	StringComboBoxModel bestFromMinuteModel = new StringComboBoxModel();
	StringComboBoxModel bestToHourModel = new StringComboBoxModel();
	TitledBorder rangeBorder = new TitledBorder();
	JButton cancelButton = new JButton();
	StringComboBoxModel bestToMinuteModel = new StringComboBoxModel();
	StringComboBoxModel endHourModel = new StringComboBoxModel();
	StringComboBoxModel endMinuteModel = new StringComboBoxModel();
	/**
	 * Set only by the PanelEvent constructor. Both handlers use it to leave the panel.
	 */
	private PanelEvent pe;

	/**
	 * Reads each selection as a number, since index i shows the text of i. It saves only if start
	 * ≤ best-from ≤ best-to ≤ end, each compared as hour * 60 + minute.
	 */
	void saveButton_actionPerformed(ActionEvent event)
	{
		int startHour = startHourComboBox.getSelectedIndex();
		int startMinute = startMinuteComboBox.getSelectedIndex();
		int bestFromHour = bestFromHourComboBox.getSelectedIndex();
		int bestFromMinute = bestFromMinuteComboBox.getSelectedIndex();
		int bestToHour = bestToHourComboBox.getSelectedIndex();
		int bestToMinute = bestToMinuteComboBox.getSelectedIndex();
		int endHour = endHourComboBox.getSelectedIndex();
		int endMinute = endMinuteComboBox.getSelectedIndex();

		// Each failed check shows the message in a new Warning and returns before anything is
		// written. CurrentInsulinDef keeps its earlier values, and the pe.Back call is skipped.
		String ErrMsg = null;

		Warning warning = new Warning();

		// ------------
		// Sanity check:
		// ------------
		if ((60 * startHour + startMinute) > (60 * bestFromHour + bestFromMinute))
		{
			// Example: a start of 1:30 is 90 minutes and a best-from of 1:15 is 75 minutes; 90 >
			// 75, so this branch is taken. Equal times pass, because only a strictly greater value
			// is rejected.
			ErrMsg = "Invalid 'Work best from' time!";
			warning.setLabel(ErrMsg);
			warning.setVisible(true);

			return;
		} else if ((60 * bestFromHour + bestFromMinute) > (60 * bestToHour + bestToMinute))
		{
			// Reached only when start ≤ best-from. Example: best-from 2:00 = 120 and best-to 1:45
			// = 105 fails here.
			ErrMsg = "Invalid 'Work best to' time!";
			warning.setLabel(ErrMsg);
			warning.setVisible(true);

			return;
		} else if ((60 * bestToHour + bestToMinute) > (60 * endHour + endMinute))
		{
			// Reached only when the first two checks passed. Example: best-to 5:00 = 300 and end
			// 4:59 = 299 fails here.
			ErrMsg = "Invalid 'Ends after' time!";
			warning.setLabel(ErrMsg);
			warning.setVisible(true);

			return;
		}

		// Writes go straight into the shared SessionStore.CurrentInsulinDef object. Any other
		// holder of that same reference sees the new values right away.
		SessionStore.CurrentInsulinDef.setStartWorkingHour(startHour);
		SessionStore.CurrentInsulinDef.setStartWorkingMinute(startMinute);
		SessionStore.CurrentInsulinDef.setWorkBestFromHour(bestFromHour);
		SessionStore.CurrentInsulinDef.setWorkBestFromMinute(bestFromMinute);
		SessionStore.CurrentInsulinDef.setWorkBestToHour(bestToHour);
		SessionStore.CurrentInsulinDef.setWorkBestToMinute(bestToMinute);
		SessionStore.CurrentInsulinDef.setEndAfterHour(endHour);
		SessionStore.CurrentInsulinDef.setEndAfterMinute(endMinute);
		
		// The current definition is appended only when the flag is true. Otherwise the values
		// above are still written into CurrentInsulinDef, but nothing is added.
		if (SessionStore.addNewInsulinDef == true)
			InsulinDefControl.CurrentUserInsulinDefVector.add(SessionStore.CurrentInsulinDef);
		
		// Runs only after every check passed and all eight values were stored.
		pe.Back(this, null);
	}

	void cancelButton_actionPerformed(ActionEvent event)
	{
		// Leaves without reading the combo boxes. Changes made on the form are not written to
		// CurrentInsulinDef, and the next init() call shows the stored values again.
		pe.Back(this, null);
	}
}
