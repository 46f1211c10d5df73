/*
 * Lays out a fixed-position Swing form for editing the event definition held in
 * SessionStore.CurrentUserEventDef, and writes the edits back when Done is pressed. init() copies
 * that shared definition's name, description, occurrence text, next date and reminder flag into
 * the widgets and lists the names of its values. A single SymAction listener routes each button
 * press to a handler. Done checks the name, stores the fields, appends a new definition to the
 * vector for its event type and returns through the PanelEvent given to the constructor, while Add
 * New and Edit set SessionStore.CurrentUserEventValueDef and call Proceed. The panel keeps no copy
 * of the data; it reads and writes static state in SessionStore, TestEventDefControl and
 * NotificationDefControl, so init() must run after CurrentUserEventDef is set.
 */
package com.pelnotec.healthengage.depression;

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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class EventSettingPanel_A extends javax.swing.JPanel
{
	/**
	 * Refreshes the widgets from SessionStore.CurrentUserEventDef, replacing the placeholder text
	 * set by the constructor. It throws a NullPointerException if that definition is null, so the
	 * caller must set it before calling.
	 */
	public void init()
	{
		System.out.println("\nTestsPanel_A.init() start ==============================");
		// event type 2 has no value list
		if(SessionStore.CurrentUserEventDef.getEventType() == 2)
		{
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
		
		
		//Fill in current settings
		JTextField7.setText(SessionStore.CurrentUserEventDef.getEventName());
		// The name can be edited only while a definition of type 1 or 2 is being created; existing
		// definitions and type 0 keep their name, which Done still trims and writes back.
		if (SessionStore.IsNewEventDef && SessionStore.CurrentUserEventDef.getEventType() != 0)
			JTextField7.setEditable(true);
		else
			JTextField7.setEditable(false);
		
		JTextField10.setText(SessionStore.CurrentUserEventDef.getDescription());
		String OccurString = SessionStore.CurrentUserEventDef.getOccurenceString();
		JLabel9.setText(OccurString);
		// The next event date comes from the definition's Calendar and is shown as a three-letter
		// month, a two-digit day and a four-digit year in the default locale. The date button
		// itself edits SessionStore.CurrentDate instead.
		Date D = SessionStore.CurrentUserEventDef.getNextEventDate().getTime();
		SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
		String DateString = formatter.format(D);	
		JButton5.setLabel(DateString);
		
		// The constructor hides this checkbox, so the user cannot change it; Done writes
		// isSelected() back, which stores the loaded value unchanged.
		boolean b = SessionStore.CurrentUserEventDef.getRemindMe();
		if (b)
			JCheckBox1.setSelected(true);
		else
			JCheckBox1.setSelected(false);

		//JList1 lists the names of the event's values
		setUpJList1();

		System.out.println("TestsPanel_A.init() End ==============================\n");
	}

	public EventSettingPanel_A()
	{//Default constructor is hard coded
		// With a null layout, each component is placed only by its setBounds pixel rectangle
		// inside the 700x370 panel, so moving one widget means adjusting its neighbours by hand.
		setLayout(null);
		setBackground(new java.awt.Color(224,233,244));
		setSize(700,370);
		
		// A one-pixel-high opaque gray label acts as a horizontal rule at y 164, between the
		// settings fields and the value list; JLabel14 does the same at y 38 under the title.
		JLabel3.setText("jlabel");
		JLabel3.setOpaque(true);
		add(JLabel3);
		JLabel3.setBackground(java.awt.Color.gray); 
		JLabel3.setForeground(java.awt.Color.gray); 
		JLabel3.setBounds(25,164,650,1);
		
		JButton1.setText("Done");
		// Action commands are not used for routing, because SymAction dispatches on the source
		// component.
		JButton1.setActionCommand("Back");
		add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(360,338,75,20);
		titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder1.setTitle(" Test or Alert Setup ");
		titledBorder1.setTitleColor(java.awt.Color.black);
		
		JButton7.setText("Cancel");
		JButton7.setActionCommand("Cancel");
		add(JButton7);
		JButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton7.setBounds(265,338,78,20);
		
		// The placeholder text is replaced by the formatted date in init and after a valid pick.
		JButton5.setText("Date String");
		JButton5.setActionCommand("Date String");
		add(JButton5);
		JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton5.setBounds(194,132,150,20);
		
		JLabel5.setHorizontalAlignment(SwingConstants.RIGHT);

		JLabel5.setText("Occurence:");
		add(JLabel5);
		JLabel5.setForeground(java.awt.Color.black);
		JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel5.setBounds(74,104,109,20);
		
		// Placeholder only; init sets the real text from getOccurenceString().
		JLabel9.setText("Every 12 months");
		add(JLabel9);
		JLabel9.setForeground(java.awt.Color.black);
		JLabel9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel9.setBounds(194,104,120,20);
		
		JLabel10.setHorizontalAlignment(SwingConstants.RIGHT);

		JLabel10.setText("Next Start Date:");
		add(JLabel10);
		JLabel10.setForeground(java.awt.Color.black);
		JLabel10.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel10.setBounds(74,132,109,20);
		
		add(JTextField7);
		JTextField7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextField7.setBounds(194,50,270,20);
		
		JLabel2.setHorizontalAlignment(SwingConstants.RIGHT);

		JLabel2.setText("Short Description:");
		add(JLabel2);
		JLabel2.setForeground(java.awt.Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(74,78,109,20);
		
		add(JTextField10);
		JTextField10.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField10.setBounds(194,78,429,20);
		
		JLabel4.setHorizontalAlignment(SwingConstants.RIGHT);

		JLabel4.setText("Name:");
		add(JLabel4);
		JLabel4.setForeground(java.awt.Color.black);
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setBounds(74,50,109,20);
		
		JButton3.setText("Change");
		JButton3.setActionCommand("Change");
		add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(358,106,100,20);
		
		JCheckBox1.setText("Email a reminder");
		JCheckBox1.setActionCommand("Email remind me");
		add(JCheckBox1);
		JCheckBox1.setBackground(new java.awt.Color(224,233,244));
		JCheckBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox1.setBounds(360,134,160,18);
		// No listener is registered for the checkbox; its state is read only when Done is pressed.
		JCheckBox1.setVisible(false);
		
		JButton2.setText("Add New");
		JButton2.setActionCommand("Add New");
		add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(504,230,95,20);
		
		// The vertical scroll bar is always shown, so the list keeps its width whether or not the
		// values overflow the 108-pixel height.
		JScrollPane1.setVerticalScrollBarPolicy( javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS );
		JScrollPane1.setOpaque(true);
		add(JScrollPane1);
		JScrollPane1.setBounds(194,216,296,108);
		
		JList1.setModel(stringListModel1);
		JScrollPane1.getViewport().add(JList1);
		JList1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JList1.setBounds(0,0,276,104);
		
		JButton4.setText("Edit");
		JButton4.setActionCommand("Edit");
		add(JButton4);
		JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton4.setBounds(504,258,95,20);
		
		JButton6.setText("Delete");
		JButton6.setActionCommand("Delete");
		add(JButton6);
		JButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton6.setBounds(504,286,95,20);
		
		// This help text is shown only for event types other than 2 (see init).
		JTextArea1.setText("Please list measurements comprising this test. For example, a complete blood test has many individual measurements or subtests, such blood cell count, cholesterol, etc.  Add each subtest to the list below for complete tracking, graphing, and reporting of the results.");
		JTextArea1.setLineWrap(true);
		JTextArea1.setWrapStyleWord(true);
		JTextArea1.setEditable(false);
		add(JTextArea1);
		JTextArea1.setBackground(new java.awt.Color(224,233,244));
		JTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextArea1.setBounds(25,172,649,46);
		
		JLabel14.setText("jlabel");
		JLabel14.setOpaque(true);
		add(JLabel14);
		JLabel14.setBackground(java.awt.Color.gray); 
		JLabel14.setForeground(java.awt.Color.gray); 
		JLabel14.setBounds(25,38,650,1);
		
		JLabel1.setText("Test/Alert Setup:");
		add(JLabel1);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(25,12,216,20);
		
		// One listener instance serves all seven buttons; JCheckBox1 is not registered.
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton5.addActionListener(lSymAction);
		JButton3.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JButton4.addActionListener(lSymAction);
		JButton6.addActionListener(lSymAction);
		JButton7.addActionListener(lSymAction);
		// Places the panel at y 80 in its parent with the same 700x370 size set above.
		setBounds(0,80,700,370);
		
		String osName = System.getProperty("os.name");
		Color MacBackgroundColor = new java.awt.Color(224,234,244);
		if(osName.startsWith("Mac"))
		{
		}
	}
	JLabel JLabel3=new JLabel();
	JButton JButton1=new JButton();
	TitledBorder titledBorder1=new TitledBorder();
	StringListModel stringListModel1=new StringListModel();
	JButton JButton7=new JButton();
	JButton JButton5=new JButton();
	JLabel JLabel5=new JLabel();
	JLabel JLabel9=new JLabel();
	JLabel JLabel10=new JLabel();
	JTextField JTextField7=new JTextField();
	JLabel JLabel2=new JLabel();
	JTextField JTextField10=new JTextField();
	JLabel JLabel4=new JLabel();
	JButton JButton3=new JButton();
	JCheckBox JCheckBox1=new JCheckBox();
	JButton JButton2=new JButton();
	JScrollPane JScrollPane1=new JScrollPane();
	JList JList1=new JList();
	JButton JButton4=new JButton();
	JButton JButton6=new JButton();
	JTextArea JTextArea1=new JTextArea();
	JLabel JLabel14=new JLabel();
	JLabel JLabel1=new JLabel();
	// End of variables declaration
	   private PanelEvent pe;
	   
	   /**
	    * this() builds the whole layout first; then the callback is stored. Done, Cancel, Add New
	    * and Edit all call it, so the panel must be built with this constructor for those buttons
	    * to work.
	    */
	   public EventSettingPanel_A(PanelEvent evt)
	   {
		   this();
		   pe=evt; //register event
	   }
	   class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			// Dispatch compares object identity with each button field; a source that matches none
			// is ignored.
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
	 * Nothing is written to the shared definition until all checks pass, so a rejected name leaves
	 * it untouched.
	 */
	void JButton1_actionPerformed(java.awt.event.ActionEvent event)
	{//verify inputs, update eventDefObject, notify control
		Warning W = new Warning();
		String Name = JTextField7.getText();
		// A name of only spaces counts as empty, because it is trimmed before the comparison.
		if (Name == null || Name.trim().equals(""))
		{
			W.setLabel("Event Name can't be empty!");
			W.setVisible(true);
			return;
		}
		Name = Name.trim();
		// Duplicate names are checked only for new definitions of type 1 or 2, each against its
		// own vector; type 0 has no check. Names are compared trimmed and ignoring case, so "
		// Blood Test" clashes with an existing "blood test".
		if(SessionStore.IsNewEventDef)
		{
			UserEvent  tempEvent = null;
			boolean b = false;
			if(SessionStore.CurrentUserEventDef.getEventType() == 0)
			{
			}
			if(SessionStore.CurrentUserEventDef.getEventType() == 1)
			{
		
				for(int i=0;i<TestEventDefControl.CurrentUserTestEventDefVector.size();i++)
				{
					tempEvent = (UserEvent)TestEventDefControl.CurrentUserTestEventDefVector.elementAt(i);
					if(tempEvent.getEventName().trim().equalsIgnoreCase(Name))
					{
						b =true;
						break;
					}
				}
				if(b)
				{
					W.setLabel("Event Name is taken."+"\n"+"Please try another one!");
					W.setVisible(true);
					return;
				}
			} 
			if(SessionStore.CurrentUserEventDef.getEventType() == 2)
			{
				// The loop variables are reset so that the result of the type 1 scan cannot carry
				// over.
				tempEvent = null;
				b = false;
				for(int i=0;i<NotificationDefControl.CurrentUserNotificationDefVector.size();i++)
				{
					tempEvent = (UserEvent)NotificationDefControl.CurrentUserNotificationDefVector.elementAt(i);
					if(tempEvent.getEventName().trim().equalsIgnoreCase(Name))
					{
						b =true;
						break;
					}
				}
				if(b)
				{
					W.setLabel("Event Name is taken."+"\n"+"Please try another one!");
					W.setVisible(true);
					return;
				}
			}
		}
		
		// The edits go straight into the shared definition object and are not applied to a copy.
		SessionStore.CurrentUserEventDef.setEventName(Name);
		String Desc = JTextField10.getText();
		SessionStore.CurrentUserEventDef.setDescription(Desc);
		SessionStore.CurrentUserEventDef.setRemindMe(JCheckBox1.isSelected());
		
		// The last-update time is set to now, and the base date is taken from
		// SessionStore.CurrentDate, the Calendar that the date button edits.
		SessionStore.CurrentUserEventDef.setLastUpdateDate(new GregorianCalendar());						
		SessionStore.CurrentUserEventDef.setBaseDate(SessionStore.CurrentDate);
		SessionStore.CurrentUserEventDef.setVisible(true);
		// A new definition is appended to the vector that matches its type (0, 1 or 2). A type
		// outside these three is added to no vector. Existing definitions are not appended again.
		if(SessionStore.IsNewEventDef)
		{
			SessionStore.CurrentUserEventDef.setCreateDate(new GregorianCalendar());
			if(SessionStore.CurrentUserEventDef.getEventType() == 0)
			{
				TestEventDefControl.CurrentUserPredefinedTestEventDefVector.addElement(SessionStore.CurrentUserEventDef);
				System.out.println("Add a new PredefinedTestEventDef...");
			}
			if(SessionStore.CurrentUserEventDef.getEventType() == 1)
			{
				TestEventDefControl.CurrentUserTestEventDefVector.addElement(SessionStore.CurrentUserEventDef);
				System.out.println("Add a new TestEventDef...");
			} 
			if(SessionStore.CurrentUserEventDef.getEventType() == 2)
			{
				NotificationDefControl.CurrentUserNotificationDefVector.addElement(SessionStore.CurrentUserEventDef);
				System.out.println("Add a new CustomEventDef...");
			}
		}
		System.out.println("\n\n\nCurrentUserPredefinedTestEventDefVector.size="+TestEventDefControl.CurrentUserPredefinedTestEventDefVector.size()+"\n\n\n");
		System.out.println(SessionStore.CurrentUserEventDef.toString());
		// The controller takes over once the definition is saved.
		pe.Back(this,null);
	}
	
	/**
	 * The dialog is given SessionStore.CurrentDate, and the code reads that same Calendar right
	 * after setVisible returns, so it relies on the dialog having updated it by then.
	 */
	void JButton5_actionPerformed(java.awt.event.ActionEvent event)
	{//show a dialog, and update date label string
		// The old Date is saved before the dialog opens so that a refused pick can be undone.
		Date OldDate = SessionStore.CurrentDate.getTime();
		DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate,true);
		DatePicker.setVisible(true);
		
		// G is the current moment with hour, minute and second set to zero, which marks the start
		// of today. A pick on any earlier day makes L02 smaller than L01 and is refused; a later
		// time today passes.
		GregorianCalendar G = new GregorianCalendar();
		G.set(Calendar.HOUR_OF_DAY,0);
		G.set(Calendar.MINUTE,0);
		G.set(Calendar.SECOND,0);
		long L01 = G.getTime().getTime();
		long L02 = SessionStore.CurrentDate.getTime().getTime();
		// A refused date is replaced in SessionStore.CurrentDate by the date held before the
		// dialog, and the button label is left showing the old date.
		if(L02 < L01)
		{
			SessionStore.CurrentDate.setTime(OldDate);
			Warning W = new Warning();
			W.setLabel("Next Event Date can't be before today's date !");
			W.setVisible(true);
			return;
		}
		
		// The label changes only for an accepted date, so it always shows the date that
		// SessionStore.CurrentDate holds.
		Date D = SessionStore.CurrentDate.getTime();	
		SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
		String TodayString = formatter.format(D);
		JButton5.setLabel(TodayString);
	}
	
	/**
	 * The occurrence label is read back from the shared definition, so it relies on the schedule
	 * dialog having changed CurrentUserEventDef before setVisible returns.
	 */
	void JButton3_actionPerformed(java.awt.event.ActionEvent event)
	{//show schedule dialog, and update occurence label
		ScheduleDialog SchedulePicker = new ScheduleDialog(true);
		SchedulePicker.init();
		SchedulePicker.setVisible(true);
		JLabel9.setText(SessionStore.CurrentUserEventDef.getOccurenceString());
	}
	
	void JButton2_actionPerformed(java.awt.event.ActionEvent event)
	{//add a new event value, and notify the controller
		//new a UserEventValue, and put into SessionStore.CurrentUserEventValueDef
		SessionStore.CurrentUserEventValueDef = new UserEventValue();
		// The flag tells the value panel to treat CurrentUserEventValueDef as a new entry instead
		// of an existing one.
		SessionStore.IsNewEventValueDef = true;
		pe.Proceed(this,null);
	}
	
	/**
	 * Builds an array parallel to the definition's value vector, so list row i always names vector
	 * element i; Edit and Delete depend on that alignment. An empty vector gives an empty list.
	 */
	public void setUpJList1()
	{
		//get the current vector
		Vector V = SessionStore.CurrentUserEventDef.getEventValueVector();
		UserEventValue CurrentEventValue = null;
		String[] tempString = new String[V.size()];
		for(int i=0;i<V.size();i++)
		{
			CurrentEventValue = (UserEventValue)V.elementAt(i);
			tempString[i] = CurrentEventValue.getValueName();
		}
		// setItems replaces the model's whole contents, which removes rows for values deleted
		// since the last call.
		stringListModel1.setItems(tempString);
		JList1.repaint();
	}
	
	void JButton4_actionPerformed(java.awt.event.ActionEvent event)
	{//edit the selected event value, notify control
	 //get item list select index, set up SessionStore
		int t = JList1.getSelectedIndex();
		// getSelectedIndex returns -1 when no row is selected.
		if(t < 0)
		{
			Warning W = new Warning();
			W.setLabel("No Item Selected!");
			W.setVisible(true);
			return;
		}
		
		Vector V = SessionStore.CurrentUserEventDef.getEventValueVector();
			
		// elementAt returns the stored element itself, so edits made on the value panel change the
		// definition's vector directly.
		SessionStore.CurrentUserEventValueDef = (UserEventValue)V.elementAt(t);
		SessionStore.IsNewEventValueDef = false;
		pe.Proceed(this,null);
	}
	
	void JButton6_actionPerformed(java.awt.event.ActionEvent event)
	{//delete an eventvaluedef on the list and refresh the list
		int t = JList1.getSelectedIndex();
		if(t < 0)
		{
			Warning W = new Warning();
			W.setLabel("No Item Selected!");
			W.setVisible(true);
			return;
		}
		
		Vector V = SessionStore.CurrentUserEventDef.getEventValueVector();
		// The value is removed from the shared definition at once, before Done or Cancel. The list
		// is then rebuilt so that row indices line up with the vector again.
		V.removeElementAt(t);
		setUpJList1();
	}
	
	void JButton7_actionPerformed(java.awt.event.ActionEvent event)
	{
		// Returns without writing the name, description or reminder fields. Changes already
		// applied to shared state stay in place: the picked date, the schedule and any deleted
		// values.
		pe.Back(this,null); //back to control
	}
}
