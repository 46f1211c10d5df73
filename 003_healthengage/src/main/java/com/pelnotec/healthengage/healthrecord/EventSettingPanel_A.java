/*
 * Edits the event definition held in SessionStore.CurrentUserEventDef. init copies its name,
 * description, occurrence text, next date, remind flag and value names into the widgets. Done
 * checks the name, writes the widgets back into the definition, appends a new definition to the
 * vector for its type and then calls pe.Back. Add New and Edit set
 * SessionStore.CurrentUserEventValueDef and IsNewEventValueDef before calling pe.Proceed, and
 * Delete removes a value from the definition's value vector. init needs
 * SessionStore.CurrentUserEventDef and IsNewEventDef to be set first, and the buttons that call pe
 * need the one-argument constructor, because the no-argument one leaves pe null.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.NotificationDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.TestEventDefControl;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.comm.UserEventValue;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * EventSettingPanel_A.java
 *
 * This class is the main panel for EventDef operation.
 */
public class
EventSettingPanel_A extends JPanel
{

	/**
	 * Refreshes every widget from the session definition, so call it each time the panel is shown
	 * for a different definition. When the event type is 2, the value-list area and its Add New,
	 * Edit and Delete buttons are hidden; any other type shows them again.
	 */
	public void init()
	{
		System.out.println("\n" +
				"TestsPanel_A.init() start ==============================");

		//-- customize based on type
		if( SessionStore.CurrentUserEventDef.getEventType() == 2 )
		{
			//-- not test definition
			JTextArea1.setVisible(false);
			JScrollPane1.setVisible(false);
			JButton2.setVisible(false);
			JButton4.setVisible(false);
			JButton6.setVisible(false);
		}
		else
		{
			JTextArea1.setVisible(true);
			JScrollPane1.setVisible(true);
			JButton2.setVisible(true);
			JButton4.setVisible(true);
			JButton6.setVisible(true);
		}

		// The name can be edited only when the definition is new and its type is not 0; an
		// existing definition's name stays read-only, so Done's duplicate check is needed only for
		// new ones.
		JTextField7.setText( SessionStore.CurrentUserEventDef.getEventName() );
			//-- You can't edit name for existing custom events,
			//-- and you can't edit ANY name for predefined events
		if( SessionStore.IsNewEventDef
			&&
			SessionStore.CurrentUserEventDef.getEventType() != 0 )
		{
			JTextField7.setEditable(true);
		}
		else
		{
			JTextField7.setEditable(false);
		}

		JTextField10.setText(
				SessionStore.CurrentUserEventDef.getDescription() );

		String OccurString =
				SessionStore.CurrentUserEventDef.getOccurenceString();
		JLabel9.setText(OccurString);

		//-- Set JButton5 according to NextEventDate.
		Date D =
				SessionStore.CurrentUserEventDef.getNextEventDate().getTime();
		// Shows the definition's next event date as a short month name, two-digit day and
		// four-digit year. The date button later shows SessionStore.CurrentDate instead, which
		// Done saves as the base date.
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
		String DateString = formatter.format(D);
		JButton5.setLabel(DateString);

		//-- Set JCheckBox1
		boolean b = SessionStore.CurrentUserEventDef.getRemindMe();
		if(b)
		{
			// The selection is set even though the constructor keeps this check box hidden, and
			// Done writes it back with setRemindMe.
			JCheckBox1.setSelected(true);
		}
		else
		{
			JCheckBox1.setSelected(false);
		}

		// Rebuilds the list from the definition's value vector, keeping list indexes equal to
		// vector indexes for Edit and Delete.
		setUpJList1();

		System.out.println("TestsPanel_A.init() End ==============================\n");
	}

	/**
	* Constructor
	*/
	public EventSettingPanel_A()
	{

		// With a null layout, every child's position comes from the setBounds calls below,
		// measured inside this 700 by 370 panel.
		setLayout(null);
		setBackground( new Color(224, 233, 244) );
		setSize(700,370);

// JButton Section

		JButton1.setText("Done");
		JButton1.setActionCommand("Back");
		add(JButton1);


		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(372,338,75,20);

		titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder1.setTitle(" Set up your test or alert :  ");
		titledBorder1.setTitleColor(Color.black);

		JButton7.setText("Cancel");
		JButton7.setActionCommand("Cancel");
		add(JButton7);
		JButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton7.setBounds(252,338,78,20);

		JButton5.setText("Date String");
		JButton5.setActionCommand("Date String");
		add(JButton5);
		JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton5.setBounds(198,132,150,20);

		JLabel9.setText("Every 12 months");
		add(JLabel9);
		JLabel9.setForeground(Color.black);
		JLabel9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel9.setBounds(198,104,120,20);

		add(JTextField7);
		JTextField7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextField7.setBounds(198,50,270,20);
		add(JTextField10);
		JTextField10.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField10.setBounds(198,78,429,20);
		JButton3.setText("Change");
		JButton3.setActionCommand("Change");
		add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(362,104,100,20);
		JCheckBox1.setText("Email a reminder");
		JCheckBox1.setActionCommand("Email remind me");
		add(JCheckBox1);
		JCheckBox1.setBackground(new Color(224, 233, 244));
		JCheckBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox1.setBounds(364,132,160,20);

		// Hidden, so the user cannot change it, but its selected state still flows through init
		// and Done unchanged.
		JCheckBox1.setVisible(false);

		JButton2.setText("Add New");
		JButton2.setActionCommand("Add New");
		add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(512,228,95,20);
		JScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setOpaque(true);
		add(JScrollPane1);
		JScrollPane1.setBounds(198,210,296,108);
		// setUpJList1 replaces the items in this model, and the list shows them through the scroll
		// pane's viewport.
		JList1.setModel(stringListModel1);
		JScrollPane1.getViewport().add(JList1);
		JList1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JList1.setBounds(0,0,276,104);
		JButton4.setText("Edit");
		JButton4.setActionCommand("Edit");
		add(JButton4);
		JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton4.setBounds(512,252,95,20);
		JButton6.setText("Delete");
		JButton6.setActionCommand("Delete");
		add(JButton6);
		JButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton6.setBounds(512,278,95,20);
		JLabel3.setText("jlabel");
		JLabel3.setOpaque(true);
		add(JLabel3);
		JLabel3.setBackground(Color.gray);
		JLabel3.setForeground(Color.gray);
		// A gray label one pixel high drawn as a horizontal rule between the schedule fields and
		// the value-list area; JLabel14 does the same below the title.
		JLabel3.setBounds(25,164,650,1);
		JTextArea1.setText("Please list measurements comprising this test. For example, a complete blood test has many individual measurements or subtests, such blood cell count, cholesterol, etc.  Add each subtest to the list below for complete tracking, graphing, and reporting of the results.");
		JTextArea1.setLineWrap(true);
		JTextArea1.setWrapStyleWord(true);
		JTextArea1.setEditable(false);
		add(JTextArea1);
		JTextArea1.setBackground(new Color(224, 233, 244));
		JTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextArea1.setBounds(25,172,649,46);
		JLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel10.setText("Next Start Date:");
		add(JLabel10);
		JLabel10.setForeground(Color.black);
		JLabel10.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel10.setBounds(74,132,109,20);
		JLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel5.setText("Occurence:");
		add(JLabel5);
		JLabel5.setForeground(Color.black);
		JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel5.setBounds(74,104,109,20);
		JLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel2.setText("Short Description:");
		add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(74,78,109,20);
		JLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel4.setText("Name:");
		add(JLabel4);
		JLabel4.setForeground(Color.black);
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setBounds(74,50,109,20);
		JLabel14.setText("jlabel");
		JLabel14.setOpaque(true);
		add(JLabel14);
		JLabel14.setBackground(Color.gray);
		JLabel14.setForeground(Color.gray);
		JLabel14.setBounds(25,38,650,1);
		JLabel1.setText("Test/Alert Setup:");
		add(JLabel1);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(25,12,216,20);

		//-- register listeners
		SymAction lSymAction = new SymAction();
		// All seven buttons share one listener that dispatches on the event source; the check box
		// has no listener, and its state is read only when Done runs.
		JButton1.addActionListener(lSymAction);
		JButton5.addActionListener(lSymAction);
		JButton3.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JButton4.addActionListener(lSymAction);
		JButton6.addActionListener(lSymAction);
		JButton7.addActionListener(lSymAction);

		// Places the panel 80 pixels below the top of its container, overriding the zero origin
		// left by the earlier setSize.
		setBounds(0, 80, 700, 370);
		String osName = System.getProperty( "os.name" );
		Color normalPanelBackground = new Color(224, 234, 244);

		if (osName.startsWith("Mac"))
		{
		}

	}


	JButton JButton1 = new JButton();
	TitledBorder titledBorder1 = new TitledBorder();
	StringListModel stringListModel1 = new StringListModel();
	JButton JButton7 = new JButton();
	JButton JButton5 = new JButton();
	JLabel JLabel9 = new JLabel();
	JTextField JTextField7 = new JTextField();
	JTextField JTextField10 = new JTextField();
	JButton JButton3 = new JButton();
	JCheckBox JCheckBox1 = new JCheckBox();
	JButton JButton2 = new JButton();
	JScrollPane JScrollPane1 = new JScrollPane();
	JList JList1 = new JList();
	JButton JButton4 = new JButton();
	JButton JButton6 = new JButton();
	JLabel JLabel3 = new JLabel();
	JTextArea JTextArea1 = new JTextArea();
	JLabel JLabel10 = new JLabel();
	JLabel JLabel5 = new JLabel();
	JLabel JLabel2 = new JLabel();
	JLabel JLabel4 = new JLabel();
	JLabel JLabel14 = new JLabel();
	JLabel JLabel1 = new JLabel();

	/**
	 * Callback for moving back or forward between panels; it is set only by the one-argument
	 * constructor.
	 */
	private PanelEvent pe;

	/**
	 * Constructor
	 */
	public
	EventSettingPanel_A(PanelEvent evt)
	{
		// Runs the full widget setup first, so pe is the only thing this constructor adds.
		this();
		pe = evt;

	}

	/**
	* SymAction
	*/
	class SymAction implements java.awt.event.ActionListener
	{
		/**
		 * Each registered button is matched to its handler by object identity with the event
		 * source.
		 */
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);

			if (object == JButton5)
				JButton5_actionPerformed(event);

			else if (object == JButton3)
				JButton3_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
			else if (object == JButton4)
				JButton4_actionPerformed(event);
			else if (object == JButton6)
				JButton6_actionPerformed(event);
			else if (object == JButton7)
				JButton7_actionPerformed(event);
		}
	}

	/**
	 * Done. Every check runs before anything is written, so a rejected name leaves the definition
	 * and the vectors untouched.
	 */
	void JButton1_actionPerformed(java.awt.event.ActionEvent event)
	{

		Warning W = new Warning();

		//-- Save name
		String Name = JTextField7.getText();
		// Blank or whitespace-only names are rejected; for example, "   " trims to an empty string
		// and shows the warning.
		if( Name == null || Name.trim().equals("") )
		{
			W.setLabel("Event Name can't be empty!");
			W.setVisible(true);
			return;
		}
		Name = Name.trim();
		// The duplicate check runs only for new definitions. Type 1 is compared against the test
		// definitions and type 2 against the notification definitions; type 0 has no check.
		if( SessionStore.IsNewEventDef )
		{
			UserEvent tempEvent = null;
			boolean b = false;

			//-- Check if Name is taken
			if( SessionStore.CurrentUserEventDef.getEventType() == 0 )
			{

			}

			if( SessionStore.CurrentUserEventDef.getEventType() == 1 )
			{
				for(int i=0;
				i < TestEventDefControl.CurrentUserTestEventDefVector.size();
				i++)
				{
					tempEvent = (UserEvent)TestEventDefControl.CurrentUserTestEventDefVector.elementAt(i);
					// The comparison trims the stored name and ignores case, so an existing
					// "Cholesterol " blocks a new name typed as "cholesterol".
					if( tempEvent.getEventName().trim().equalsIgnoreCase(Name) )
					{
						b = true;
						break;
					}
				}
				if(b)
				{
					W.setLabel("Event Name is taken.\nPlease try another one!");
					W.setVisible(true);
					return;
				}
			}

			//-- Check if Name is taken
			if( SessionStore.CurrentUserEventDef.getEventType() == 2 )
			{
				tempEvent = null;
				b = false;

				for(int i=0;
				i < NotificationDefControl.CurrentUserNotificationDefVector.size();
				i++)
				{
					tempEvent = (UserEvent)NotificationDefControl.CurrentUserNotificationDefVector.elementAt(i);
					if( tempEvent.getEventName().trim().equalsIgnoreCase(Name) )
					{
						b = true;
						break;
					}
				}
				if(b)
				{
					W.setLabel("Event Name is taken.\nPlease try another one!");
					W.setVisible(true);
					return;
				}
			}
		}
		// Reached only with a trimmed, non-empty name that, for new definitions of type 1 or 2, is
		// not already taken.
		SessionStore.CurrentUserEventDef.setEventName(Name);

		//-- Save Description
		SessionStore.CurrentUserEventDef.setDescription(JTextField10.getText());

		//-- Save remind
		SessionStore.CurrentUserEventDef.setRemindMe(JCheckBox1.isSelected());

		//-- update the last changed timestamp
		SessionStore.CurrentUserEventDef.setLastUpdateDate(new GregorianCalendar());
		// Copies in the date chosen with the date button, or whatever SessionStore.CurrentDate
		// already held if the button was not used.
		SessionStore.CurrentUserEventDef.setBaseDate(SessionStore.CurrentDate);

		//-- Flag it Visible
		SessionStore.CurrentUserEventDef.setVisible(true);

		//-- Add it to the list of its type if it is new
		if( SessionStore.IsNewEventDef)
		{
			//-- Set Create Date
			SessionStore.CurrentUserEventDef.setCreateDate(
					new GregorianCalendar() );

			// A new definition goes into exactly one vector, chosen by type: 0 goes to the
			// predefined-test vector, 1 to the test vector and 2 to the notification vector. Any
			// other type is saved on the object but added to no vector.
			if( SessionStore.CurrentUserEventDef.getEventType() == 0 )
			{
				TestEventDefControl.CurrentUserPredefinedTestEventDefVector.addElement(
						SessionStore.CurrentUserEventDef );
				System.out.println("Add a new PredefinedTestEventDef...");
			}
			if( SessionStore.CurrentUserEventDef.getEventType() == 1 )
			{
				TestEventDefControl.CurrentUserTestEventDefVector.addElement(
						SessionStore.CurrentUserEventDef );
				System.out.println("Add a new TestEventDef...");
			}
			if( SessionStore.CurrentUserEventDef.getEventType() == 2 )
			{
				NotificationDefControl.CurrentUserNotificationDefVector.addElement(
						SessionStore.CurrentUserEventDef );
				System.out.println("Add a new CustomEventDef...");
			}
		}

		System.out.println("\n\n\nCurrentUserPredefinedTestEventDefVector.size=" +
				TestEventDefControl.CurrentUserPredefinedTestEventDefVector.size()
				+ "\n\n\n");

		System.out.println( SessionStore.CurrentUserEventDef.toString() );
		// Leaves the panel only after every write above has finished.
		pe.Back(this, null);

	}

	/**
	 * Lets the user pick the next start date through SessionStore.CurrentDate, which is shared
	 * with the dialog. A date before today is rolled back to the value saved in Prev before the
	 * dialog opened.
	 */
	void JButton5_actionPerformed(java.awt.event.ActionEvent event)
	{
		Date Prev = SessionStore.CurrentDate.getTime();
		DatePickDialog DatePicker = new DatePickDialog(
				SessionStore.CurrentDate, true);
		DatePicker.setVisible(true);

		//-- Validation: Next Date must not be before Today
		GregorianCalendar G = new GregorianCalendar();
		// Truncates the current time to 00:00:00 today, so any time on today's date passes the
		// check below.
		G.set(GregorianCalendar.HOUR_OF_DAY, 0);
		G.set(GregorianCalendar.MINUTE, 0);
		G.set(GregorianCalendar.SECOND, 0);
		long L01 = G.getTime().getTime();
		long L02 = SessionStore.CurrentDate.getTime().getTime();

		// For example, if today is the 10th and the 9th is picked, L02 is less than L01, so the
		// previous date is restored and the label is left unchanged.
		if( L02 < L01 )
		{
			Warning W = new Warning();
			W.setLabel("Next Event Date can't be before today's date !");
			W.setVisible(true);
			SessionStore.CurrentDate = new GregorianCalendar();
			SessionStore.CurrentDate.setTime(Prev);
			return;
		}

		//-- Change JButton5
		Date D = SessionStore.CurrentDate.getTime();
		//-- Update SessionStore !!
		SessionStore.CurrentDate = new GregorianCalendar();
		// Replaces CurrentDate with a new calendar holding the same instant, so the session no
		// longer shares the calendar object that was passed to the dialog.
		SessionStore.CurrentDate.setTime(D);
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
		String TodayString = formatter.format(D);

		JButton5.setLabel(TodayString);
	}

	/**
	 * Opens the schedule dialog, then reads the occurrence text from the definition again after
	 * setVisible returns, so the label shows whatever the dialog left in the definition.
	 */
	void JButton3_actionPerformed(java.awt.event.ActionEvent event)
	{
		ScheduleDialog SchedulePicker = new ScheduleDialog(true);
		SchedulePicker.init();
		SchedulePicker.setVisible(true);

		//-- Update Occurance String
		JLabel9.setText(
				SessionStore.CurrentUserEventDef.getOccurenceString() );
	}

	/**
	 * Starts a new value with a fresh UserEventValue and flags it as new; this method does not add
	 * it to the definition's value vector.
	 */
	void JButton2_actionPerformed(java.awt.event.ActionEvent event)
	{
		//-- New a TestEventValueDef, and proceed
		SessionStore.CurrentUserEventValueDef = new UserEventValue();
		SessionStore.IsNewEventValueDef = true;
		pe.Proceed(this, null);
	}

	/**
	 * Copies each value's name, in vector order, into the list model. An empty vector gives an
	 * empty list, and position i in the list always matches element i in the vector.
	 */
	public void setUpJList1()
	{
		//-- Get Current Event Value Defs
		Vector V = SessionStore.CurrentUserEventDef.getEventValueVector();

		//-- put them into a String[] to display
		UserEventValue CurrentEventValue = null;
		String[] tempString = new String[ V.size() ];
		for( int i = 0; i < V.size(); i++ )
		{
			CurrentEventValue = (UserEventValue)V.elementAt(i);
			tempString[i] = CurrentEventValue.getValueName();
		}

		//-- set JList Model
		stringListModel1.setItems( tempString );
		JList1.repaint();
	}

	/**
	 * Edit. Relies on the list order matching the vector, so the selected index picks the matching
	 * UserEventValue; it is flagged as existing before moving on.
	 */
	void JButton4_actionPerformed(java.awt.event.ActionEvent event)
	{
		//-- Check if selected
		int t = JList1.getSelectedIndex();
		if( t < 0 )
		{
			Warning W = new Warning();
			W.setLabel("No Item Selected!");
			W.setVisible(true);
			return;
		}

		//-- Get corresponding EventValueDef; set CurrentUserEventValueDef
		Vector V = SessionStore.CurrentUserEventDef.getEventValueVector();
		SessionStore.CurrentUserEventValueDef =
				(UserEventValue)V.elementAt(t);
		SessionStore.IsNewEventValueDef = false;
		pe.Proceed(this, null);
	}

	/**
	 * Delete. Removes the value at the selected index straight from the definition's vector, with
	 * no confirmation step.
	 */
	void JButton6_actionPerformed(java.awt.event.ActionEvent event)
	{
		//-- Check if selected
		int t = JList1.getSelectedIndex();
		if( t < 0 )
		{
			Warning W = new Warning();
			W.setLabel("No Item Selected!");
			W.setVisible(true);
			return;
		}

		//-- Remove corresponding EventValueDef
		Vector V = SessionStore.CurrentUserEventDef.getEventValueVector();
		// After the removal, the later elements shift down by one, so the list is rebuilt at once
		// to keep its indexes aligned with the vector.
		V.removeElementAt(t);

		//-- Set JList
		setUpJList1();
	}

	/**
	 * Cancel goes back without writing any widget contents into the definition.
	 */
	void JButton7_actionPerformed(java.awt.event.ActionEvent event)
	{
		pe.Back(this, null);
	}
}
