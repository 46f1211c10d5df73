/*
 * Shows the current user's alert definitions, taken from
 * NotificationDefControl.CurrentUserNotificationDefVector, as a list of names, with Add New, Edit
 * and Delete actions beside it. Add New and Edit both put a UserEvent into SessionStore and hand
 * control on through the PanelEvent, each with its own label. Delete removes the chosen entry from
 * the shared vector in place. Back and Next only forward to the PanelEvent. init() must run before
 * the panel is shown so the list matches the vector. The panel must be built with the PanelEvent
 * constructor, or every button handler meets a null pe.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.NotificationDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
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

public class CollectData09 extends JPanel
{
	/**
	 * Rebuilds the list from the shared vector each time it is called, so entries added or changed
	 * on later pages show up when this page is entered again.
	 */
	public void init() {
		System.out.println("\nCollectData09 init() start ==============================");
		setupJList1();
	}

	/**
	 * Builds the whole layout but leaves pe null, so the buttons only work when this runs through
	 * the PanelEvent constructor.
	 */
	public CollectData09() {
		// With a null layout nothing is sized automatically, so every component below needs its
		// own setBounds call.
		setLayout(null);
		setBackground( new Color(224,233,244) );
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
		titledBorder1.setTitle("Set Alerts  ");
		titledBorder1.setTitleColor(Color.black);
		JScrollPane1.setAutoscrolls(true);
		JScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setOpaque(true);
		add(JScrollPane1);
		JScrollPane1.setBounds(157,112,260,190);

		// The model is attached once here; setupJList1 later swaps its items rather than replacing
		// the model.
		JList1.setModel(stringListModel1);

		// The list has to go into the viewport, not the panel, for the scroll pane to scroll it.
		JScrollPane1.getViewport().add(JList1);
		JList1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JList1.setBounds(0,0,240,186);
		JButton4.setText("Add New");
		JButton4.setActionCommand("Edit");
		add(JButton4);
		JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton4.setBounds(445,160,100,20);
		JButton3.setText("Edit");
		JButton3.setActionCommand("Edit");
		add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(445,198,100,20);
		JButton5.setText("Delete");
		JButton5.setActionCommand("Delete");
		add(JButton5);
		JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton5.setBounds(445,236,100,20);
		JLabel3.setText("Set Alerts and Reminders:");
		add(JLabel3);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(25,20,216,20);
		JLabel14.setText("jlabel");
		JLabel14.setOpaque(true);
		add(JLabel14);
		JLabel14.setBackground(Color.gray);
		JLabel14.setForeground(Color.gray);
		// A one-pixel-high opaque gray label serves as a horizontal rule; its "jlabel" text is
		// gray on gray and so cannot be seen.
		JLabel14.setBounds(25,48,650,1);
		JTextArea1.setText("A reminder for a supplies reorder, medicaiton refill, or any other time sensitive notification can be created by clicking on the  Add New button. You can modify an existing alert by choosing it and clicking the Edit button.");
		JTextArea1.setLineWrap(true);
		JTextArea1.setWrapStyleWord(true);
		JTextArea1.setEditable(false);
		add(JTextArea1);
		JTextArea1.setBackground( new Color(224,233,244) );
		JTextArea1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextArea1.setBounds(25,60,630,48);
		// A single listener serves all five buttons and chooses the handler by comparing the event
		// source to each button field.
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JButton4.addActionListener(lSymAction);
		JButton3.addActionListener(lSymAction);
		JButton5.addActionListener(lSymAction);
		// Places the panel 80 pixels down in its parent at the same 700x370 size that setSize
		// gave.
		setBounds(0, 80, 700, 370);

		String operSystem = System.getProperty("os.name");
		new Color(224,234,244);
		if (operSystem.startsWith("Mac")) {

		}

	}

	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();
	TitledBorder titledBorder1 = new TitledBorder();
	StringListModel stringListModel1 = new StringListModel();
	JScrollPane JScrollPane1 = new JScrollPane();
	JList JList1 = new JList();
	JButton JButton4 = new JButton();
	JButton JButton3 = new JButton();
	JButton JButton5 = new JButton();
	JLabel JLabel3 = new JLabel();
	JLabel JLabel14 = new JLabel();
	JTextArea JTextArea1 = new JTextArea();
	/**
	 * Receives the Back and Proceed calls; it is set only by the PanelEvent constructor.
	 */
	private PanelEvent pe;

	public CollectData09(PanelEvent evt) {
		this();
		pe=evt;
	}

	/**
	 * The two if-chains are separate, but each event has exactly one source, so at most one
	 * handler runs per click.
	 */
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
			if (object == JButton4)
				JButton4_actionPerformed(event);
			else if (object == JButton3)
				JButton3_actionPerformed(event);
			else if (object == JButton5)
				JButton5_actionPerformed(event);
		}
	}

	/**
	 * Passes a null payload, the same as Next, so the PanelEvent sees a plain navigation step.
	 */
	void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
		pe.Back(this, null);
	}

	void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
		pe.Proceed(this, null);
	}

	/**
	 * Starts a fresh definition owned by the current user's ID and marks it as new, so the next
	 * page knows it is adding rather than editing. The "Add New" label passed to Proceed sets this
	 * apart from Next, which passes null.
	 */
	void JButton4_actionPerformed(java.awt.event.ActionEvent event) {
		// Creates new user data
		UserEvent userEvent = new UserEvent();
		userEvent.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());
		SessionStore.CurrentUserEventDef = userEvent;
		// This is the same object as userEvent, so the type 2 set here is on the new definition
		// itself.
		SessionStore.CurrentUserEventDef.setEventType(2);
		SessionStore.IsNewEventDef = true;
		// Stores this page's name in SessionStore.PageID_A before proceeding, in both the Add New
		// and Edit paths.
		SessionStore.PageID_A = "CollectData09";
		pe.Proceed(this,"Add New");
	}

	/**
	 * Copies event names in vector order, so list row i always stands for vector element i; Edit
	 * and Delete rely on this to map the selected index back to a UserEvent. An empty vector gives
	 * an empty list.
	 */
	private void setupJList1() {
		Vector V = NotificationDefControl.CurrentUserNotificationDefVector;
		UserEvent tempEvent = null;
		String[] tempString = new String[V.size()];
		for (int i=0; i<V.size(); i++) {
			tempEvent = (UserEvent)V.elementAt(i);
			tempString[i] = tempEvent.getEventName();
		}
		stringListModel1.setItems(tempString);
		// Clears the selection after the items change, so an old index is not left pointing at a
		// different or missing entry.
		JList1.clearSelection();
	}

	void JButton3_actionPerformed(java.awt.event.ActionEvent event) {
		// getSelectedIndex returns -1 when nothing is chosen, and the warning then stops the edit.
		int t = JList1.getSelectedIndex();
		if (t < 0) {
			Warning W = new Warning();
			W.setLabel("No item selected !");
			W.setVisible(true);
			return;
		}
		Vector V = NotificationDefControl.CurrentUserNotificationDefVector;
		// Stores the vector's own element, not a new object, so changes made on the next page act
		// on the entry kept in the vector.
		SessionStore.CurrentUserEventDef = (UserEvent)V.elementAt(t);
		// Edit existing user data
		SessionStore.CurrentUserEventDef.setEventType(2);
		// False tells the next page that this is an existing definition.
		SessionStore.IsNewEventDef = false;
		SessionStore.PageID_A = "CollectData09";
		pe.Proceed(this,"Edit");
	}

	void JButton5_actionPerformed(java.awt.event.ActionEvent event) {
		int t = JList1.getSelectedIndex();
		if (t < 0) {
			Warning W = new Warning();
			W.setLabel("No item selected !");
			W.setVisible(true);
			return;
		}
		Vector V = NotificationDefControl.CurrentUserNotificationDefVector;
		UserEvent SelectedEvent = (UserEvent)V.elementAt(t);
		// removeElement drops the first element equal to the selection. The list is then rebuilt
		// so its rows line up with the shortened vector again.
		NotificationDefControl.CurrentUserNotificationDefVector.removeElement(SelectedEvent);
        setupJList1();
	}
}
