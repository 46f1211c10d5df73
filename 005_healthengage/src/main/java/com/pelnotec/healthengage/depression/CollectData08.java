/*
 * Lets the user pick a test to record or edit, from a list of predefined tests built from
 * TestEventDefControl.SystemTestEventDefDBVector and a list of custom tests built from
 * CurrentUserTestEventDefVector. init() fills both lists, and list positions match vector
 * positions because each list is built from its vector in order. Each Record or Edit button puts a
 * UserEvent into SessionStore.CurrentUserEventDef and sets a page id and flags. It then calls
 * PanelEvent.Proceed with "Record" or "Edit". For a predefined test, a per-user copy in
 * CurrentUserPredefinedTestEventDefVector is found by name, and the system entry's getClone result
 * is used if none exists. Delete removes a custom test and rebuilds its list.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.TestEventDefControl;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class CollectData08 extends JPanel
{
	public CollectData08()
	{
		// The null layout places every component by the pixel bounds given below.
		setLayout(null);
		setBackground(new Color(224, 233, 244));
		setSize(700, 370);
		JButton1.setText("Back");
		JButton1.setActionCommand("Back");
		add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(18, 338, 60, 20);
		JButton2.setText("Next");
		JButton2.setActionCommand("Next");
		add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(622, 338, 60, 20);
		titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder1.setTitle(" Record Test Results ");
		titledBorder1.setTitleColor(Color.black);
		JScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setOpaque(true);
		add(JScrollPane1);
		JScrollPane1.setBounds(25, 116, 299, 170);
		// The two lists show whatever names setupJList1 and setupJList2 load into these models.
		// The lists stay empty until init() runs.
		JList1.setModel(stringListModel1);
		JScrollPane1.getViewport().add(JList1);
		JList1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JList1.setBounds(0, 0, 279, 166);
		JButton10.setText("Record");
		JButton10.setActionCommand("Edit");
		add(JButton10);
		JButton10.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton10.setBounds(180, 296, 80, 18);
		JScrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane2.setOpaque(true);
		add(JScrollPane2);
		JScrollPane2.setBounds(360, 116, 299, 170);
		JList2.setModel(stringListModel2);
		JScrollPane2.getViewport().add(JList2);
		JList2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JList2.setBounds(0, 0, 279, 166);
		JButton4.setText("Record");
		JButton4.setActionCommand("Edit");
		add(JButton4);
		JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton4.setBounds(574, 296, 80, 18);
		JButton3.setText("Edit");
		JButton3.setActionCommand("Edit");
		add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(469, 296, 80, 18);
		JButton5.setText("Delete");
		JButton5.setActionCommand("Delete");
		add(JButton5);
		JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton5.setBounds(366, 296, 80, 18);
		JButton6.setText("Edit");
		JButton6.setActionCommand("Edit");
		add(JButton6);
		JButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton6.setBounds(76, 296, 80, 18);
		JLabel1.setText("Record Test Results:");
		add(JLabel1);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(25, 18, 216, 20);
		// This one-pixel-high gray label works as a horizontal rule. Its text is invisible because
		// the foreground matches the background.
		JLabel14.setText("jlabel");
		JLabel14.setOpaque(true);
		add(JLabel14);
		JLabel14.setBackground(Color.gray);
		JLabel14.setForeground(Color.gray);
		JLabel14.setBounds(25, 46, 650, 1);
		JTextArea1.setText("Record test results by choosing a test and clicking the Record button. If you would like to modify Custom test units, description, etc. click on the Edit button.");
		JTextArea1.setLineWrap(true);
		JTextArea1.setWrapStyleWord(true);
		JTextArea1.setEditable(false);
		add(JTextArea1);
		JTextArea1.setBackground(new Color(224, 233, 244));
		JTextArea1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextArea1.setBounds(25, 54, 630, 32);
		JLabel2.setText("Predefined Tests");
		add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(25, 94, 150, 18);
		JLabel3.setText("Custom Tests");
		add(JLabel3);
		JLabel3.setForeground(Color.black);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(360, 94, 110, 18);
		// This one-pixel-wide gray label works as a vertical divider between the predefined and
		// custom columns.
		JLabel4.setOpaque(true);
		add(JLabel4);
		JLabel4.setBackground(Color.gray);
		JLabel4.setForeground(Color.gray);
		JLabel4.setBounds(342, 90, 1, 225);
		// One listener is shared by all seven buttons and dispatches on the event source.
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JButton10.addActionListener(lSymAction);
		JButton4.addActionListener(lSymAction);
		JButton5.addActionListener(lSymAction);
		JButton3.addActionListener(lSymAction);
		JButton6.addActionListener(lSymAction);
		setBounds(0, 80, 700, 370);
		String osName = System.getProperty("os.name");
		Color c = new Color(224, 234, 244);
		if (osName.startsWith("Mac"))
		{
		}
	}

	/**
	 * Rebuilds both lists from the current vectors, so it has to run again after those vectors
	 * change elsewhere for the list indexes to stay aligned.
	 */
	public void init()
	{
		System.out.println("\n\n\nCollect08 init() start ==============================");
		setupJList1();
		setupJList2();
		System.out.println("CollectData08 init() finished ==============================\n\n\n");
	}


	JButton JButton1	= new JButton();
	JButton JButton2	= new JButton();
	TitledBorder titledBorder1	= new TitledBorder();
	StringListModel stringListModel1	= new StringListModel();
	StringListModel stringListModel2	= new StringListModel();
	JScrollPane JScrollPane1	= new JScrollPane();
	JList JList1	= new JList();
	JButton JButton10	= new JButton();
	JScrollPane JScrollPane2	= new JScrollPane();
	JList JList2	= new JList();
	JButton JButton4	= new JButton();
	JButton JButton3	= new JButton();
	JButton JButton5	= new JButton();
	JButton JButton6	= new JButton();
	JLabel JLabel1	= new JLabel();
	JLabel JLabel14	= new JLabel();
	JTextArea JTextArea1	= new JTextArea();
	JLabel JLabel2	= new JLabel();
	JLabel JLabel3	= new JLabel();
	JLabel JLabel4	= new JLabel();

	/**
	 * Navigation callback that every handler uses. Only the PanelEvent constructor sets it.
	 */
	private PanelEvent pe;

	public CollectData08(PanelEvent evt)
	{
		this();
		pe = evt;
	}

	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			// The two chains and the separate JButton10 test compare by reference against distinct
			// buttons, so at most one handler runs per click.
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
			if (object == JButton10)
				JButton10_actionPerformed(event);
			if (object == JButton4)
				JButton4_actionPerformed(event);
			else if (object == JButton5)
				JButton5_actionPerformed(event);
			else if (object == JButton3)
				JButton3_actionPerformed(event);
			else if (object == JButton6)
				JButton6_actionPerformed(event);
		}
	}

	void JButton1_actionPerformed(ActionEvent event)
	{
		pe.Back(this, null);
	}

	void JButton2_actionPerformed(ActionEvent event)
	{
		pe.Proceed(this, null);
	}

	void JButton10_actionPerformed(ActionEvent event)
	{
		//Record

		//Step1: check current selected1
		int t = JList1.getSelectedIndex();
		// JList reports -1 when nothing is selected. In that case a warning is shown and nothing
		// in SessionStore changes.
		if (t < 0)
		{
			//Warning again, turn back!
			Warning W = new Warning();
			W.setLabel("Please a test first!");
			W.setVisible(true);
			return;
		}

		//Step2: check if we already copied a *UserEvent instance from "SystemTestEventDefDBVector"
		String SelectedName = (String)JList1.getSelectedValue();

		// Looks first for a per-user copy of the selected predefined test, so repeated Records
		// reuse the same instance.
		UserEvent SelectedEventDef = null;
		Vector V = TestEventDefControl.CurrentUserPredefinedTestEventDefVector;

		for (int i = 0; i < V.size(); i++)
		{
			UserEvent tempEventDef = (UserEvent)V.elementAt(i);
			String temp = tempEventDef.getEventName();
			// Only the stored name is trimmed, and case is ignored. For example, a stored " Weight
			// " matches a selected "weight", but a selected name with its own padding would not
			// match.
			if (temp.trim().equalsIgnoreCase(SelectedName))
			{
				SelectedEventDef = tempEventDef;
				break;
			}
		}

		//Step3: If We didn't find the copy, Get one from "SystemTestEventDefDBVector"
		if (SelectedEventDef == null)
		{
			// The list index t doubles as the vector index, which holds because setupJList1 filled
			// the list from this vector in order.
			SelectedEventDef = (UserEvent)TestEventDefControl.SystemTestEventDefDBVector.elementAt(t);
			// The result of getClone is used in place of the shared system entry. It is not added
			// to CurrentUserPredefinedTestEventDefVector here, and IsNewEventDef is left as it
			// was.
			SelectedEventDef = SelectedEventDef.getClone();
		}

		//Now We must have a Maintainable UserEvent instance
		SessionStore.CurrentUserEventDef = SelectedEventDef;
		// PageID_B is set for the Record path, while the Edit handlers set PageID_A instead.
		SessionStore.PageID_B = "CollectData08";
		pe.Proceed(this, "Record");
	}


	public void setupJList1()
	{
		// Copies each event name into an array in vector order. An empty vector gives an empty
		// list.
		Vector V = TestEventDefControl.SystemTestEventDefDBVector;
		String[] tempString = new String[V.size()];
		for (int i = 0; i < V.size(); i++)
		{
			tempString[i] = ((UserEvent)V.elementAt(i)).getEventName();
		}
		stringListModel1.setItems(tempString);
	}


	public void setupJList2()
	{
		// The same name-copying step runs over the user's custom tests. Delete also calls it to
		// resync the list after a removal.
		Vector V = TestEventDefControl.CurrentUserTestEventDefVector;
		String[] tempString = new String[V.size()];
		for (int i = 0; i < V.size(); i++)
		{
			tempString[i] = ((UserEvent)V.elementAt(i)).getEventName();
		}
		stringListModel2.setItems(tempString);
	}

	void JButton4_actionPerformed(ActionEvent event)
	{
		//record
		int t = JList2.getSelectedIndex();
		if (t < 0)
		{
			//Warning again, turn back!
			Warning W = new Warning();
			W.setLabel("No item selected !");
			W.setVisible(true);
			return;
		}
		//get the TestTypeEvent instance
		Vector V = TestEventDefControl.CurrentUserTestEventDefVector;
		// The stored custom instance itself goes into SessionStore, not a clone, unlike the
		// predefined path.
		UserEvent SelectedUserEventDef = (UserEvent)V.elementAt(t);

		//Now We must have a Maintainable UserEvent instance
		SessionStore.CurrentUserEventDef = SelectedUserEventDef;
		SessionStore.PageID_B = "CollectData08";
		pe.Proceed(this, "Record");
	}

	void JButton5_actionPerformed(ActionEvent event)
	{
		//delete custome test
		//Step0: check current selected
		int t = JList2.getSelectedIndex();
		if (t < 0)
		{
			//Warning again, turn back!
			Warning W = new Warning();
			W.setLabel("No item selected !");
			W.setVisible(true);
			return;
		}

		//Step1: delete
		Vector V = TestEventDefControl.CurrentUserTestEventDefVector;
		UserEvent SelectedEvent = (UserEvent)V.elementAt(t);
		// Removes the selected definition from the shared vector. The list is then rebuilt so its
		// indexes again match the vector.
		TestEventDefControl.CurrentUserTestEventDefVector.removeElement(SelectedEvent);

		setupJList2();
	}

	void JButton3_actionPerformed(ActionEvent event)
	{
		//Edit
		//Step0: check current selected
		int t = JList2.getSelectedIndex();
		if (t < 0)
		{
			//Warning again, turn back!
			Warning W = new Warning();
			W.setLabel("No item selected !");
			W.setVisible(true);
			return;
		}

		//Step1: Edit
		Vector V = TestEventDefControl.CurrentUserTestEventDefVector;
		SessionStore.CurrentUserEventDef = (UserEvent)V.elementAt(t);
		// Custom tests are tagged with event type 1, and predefined ones get type 0 in
		// JButton6_actionPerformed.
		SessionStore.CurrentUserEventDef.setEventType(1); //set Type
		// A custom test always already exists, so the edit is marked as not new.
		SessionStore.IsNewEventDef = false;
		SessionStore.PageID_A = "CollectData08";

		pe.Proceed(this, "Edit");
	}

	void JButton6_actionPerformed(ActionEvent event)
	{
		//Edit
		//Step1: check current selected
		int t = JList1.getSelectedIndex();
		if (t < 0)
		{
			//Warning again, turn back!
			Warning W = new Warning();
			W.setLabel("Please a test first!");
			W.setVisible(true);
			return;
		}

		//Step2: check if We have already copied a *Test* instance from "SystemTestEventDefDBVector"
		String SelectedName = (String)JList1.getSelectedValue();
		System.out.println("Selectedname = " + SelectedName);
		UserEvent SelectedEventDef = null;
		Vector V = TestEventDefControl.CurrentUserPredefinedTestEventDefVector;

		for (int i = 0; i < V.size(); i++)
		{
			UserEvent tempEventDef = (UserEvent)V.elementAt(i);
			String temp = tempEventDef.getEventName();
			System.out.println("temp name = " + temp);
			if (temp.trim().equalsIgnoreCase(SelectedName))
			{
				SelectedEventDef = tempEventDef;
				System.out.println("find pre-defined TestEventDef instance ......");
				break;
			}
		}

		//Step3: If We didn't find the copy, Get one from "SystemTestEventDefDBVector"
		if (SelectedEventDef == null)
		{
			System.out.println("Create a new pre-defined TestEventDef instance ......");
			SelectedEventDef = (UserEvent)TestEventDefControl.SystemTestEventDefDBVector.elementAt(t);
			SelectedEventDef = SelectedEventDef.getClone();
			// IsNewEventDef is true only when no per-user copy was found and a clone was made.
			// Otherwise it is false.
			SessionStore.IsNewEventDef = true;
		}
		else
			SessionStore.IsNewEventDef = false;

		//Now We must have a Maintainable UserEvent instance
		SessionStore.CurrentUserEventDef = SelectedEventDef;
		// Tags the chosen definition as a predefined test before the edit page opens, and records
		// this panel as the page to come back to.
		SessionStore.CurrentUserEventDef.setEventType(0); //set Type
		SessionStore.PageID_A = "CollectData08";
		pe.Proceed(this, "Edit");
	}

}
