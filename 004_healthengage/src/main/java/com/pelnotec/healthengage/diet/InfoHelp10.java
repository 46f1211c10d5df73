/*
 * Swing panel that shows the current user's notification definitions, held in the shared
 * NotificationDefControl.CurrentUserNotificationDefVector, as a list of event names. Add New and
 * Edit place a UserEvent in SessionStore, with a new-or-existing flag and this page's ID, and then
 * ask the PanelEvent callback to go to "Edit". Delete removes the selected entry from the shared
 * vector and rebuilds the list. Back and Next hand navigation to the same callback. The list is
 * filled only by init() or after a delete, and row i always stands for vector element i.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.NotificationDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.icons.ImageIcon;
import com.lanretro.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

import org.apache.log4j.Logger;

import symantec.itools.net.RelativeURL;

public class InfoHelp10 extends JPanel {
	private static Logger logger = Logger.getLogger(InfoHelp00.class);
	/**
	 * Fills the list from the shared vector; the constructor leaves it empty, so this must be
	 * called before the list shows anything or after the vector changes elsewhere.
	 */
	public void init() {
		    logger.debug("init() :: start");

		    setupNotificationList();
	}

	/**
	 * Places every control at a fixed pixel position because the layout is null. The navigation
	 * callback pe stays unset here, and the Back, Next, Add New and Edit handlers call it, so
	 * those buttons work only when the panel is built through the PanelEvent constructor.
	 */
	public InfoHelp10() {
		//{{INIT_CONTROLS
		setLayout(null);
		setBackground(new Color(224, 233, 244));
		setSize(700,370);
		backButton.setText("Back");
		backButton.setActionCommand("Back");
		add(backButton);
		backButton.setFont(new Font("SansSerif", Font.BOLD, 11));
		backButton.setBounds(18,338,60,20);
		nextButton.setText("Next");
		nextButton.setActionCommand("Next");
		add(nextButton);
		nextButton.setFont(new Font("SansSerif", Font.BOLD, 11));
		nextButton.setBounds(622,338,60,20);
		titledBorder.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder.setTitle("  Notifications and alerts:  ");
		titledBorder.setTitleColor(Color.black);
		// If the image URL cannot be formed, the exception is dropped and the icon label shows no
		// image.
		try {
			imageIcon.setImageLocation(RelativeURL.getURL("Images/TestsNotepad.gif"));
		} catch (MalformedURLException error){}
		scrollPane.setAutoscrolls(true);
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setOpaque(true);
		add(scrollPane);
		scrollPane.setBounds(214,113,281,170);
		// The list reads its rows from listModel, whose items setupNotificationList replaces
		// wholesale.
		notificationList.setModel(listModel);
		scrollPane.getViewport().add(notificationList);
		notificationList.setFont(new Font("SansSerif", Font.BOLD, 11));
		notificationList.setBounds(0,0,261,166);
		addNewButton.setText("Add New");
		addNewButton.setActionCommand("Add New");
		add(addNewButton);
		addNewButton.setFont(new Font("SansSerif", Font.BOLD, 11));
		addNewButton.setBounds(520,160,100,20);
		editButton.setText("Edit");
		editButton.setActionCommand("Edit");
		add(editButton);
		editButton.setFont(new Font("SansSerif", Font.BOLD, 11));
		editButton.setBounds(520,196,100,20);
		deleteButton.setText("Delete");
		deleteButton.setActionCommand("Delete");
		add(deleteButton);
		deleteButton.setFont(new Font("SansSerif", Font.BOLD, 11));
		deleteButton.setBounds(520,232,100,20);
		add(iconLabel);
		iconLabel.setBounds(30,116,174,166);
		titleLabel.setText("Your Reminders and Alerts:");
		add(titleLabel);
		titleLabel.setFont(new Font("SansSerif", Font.BOLD, 11));
		titleLabel.setBounds(25,20,216,20);
		separatorLabel.setText("jlabel");
		separatorLabel.setOpaque(true);
		add(separatorLabel);
		separatorLabel.setBackground(Color.gray);
		separatorLabel.setForeground(Color.gray);
		separatorLabel.setBounds(25,48,650,1);
		descriptionArea.setText("You can define your own notifications and alerts, such as a reminder to reorder supplies, doctor appointment alerts, and so on.");
		descriptionArea.setLineWrap(true);
		descriptionArea.setWrapStyleWord(true);
		descriptionArea.setOpaque(false);
		descriptionArea.setEditable(false);
		add(descriptionArea);
		descriptionArea.setBackground(new Color(224, 233, 244));
		descriptionArea.setFont(new Font("SansSerif", Font.BOLD, 11));
		descriptionArea.setBounds(25,58,648,38);
		//}}

		//{{REGISTER_LISTENERS
		iconLabel.setIcon(imageIcon);
		// One listener is shared by all five buttons and picks the handler by comparing the event
		// source.
		SymAction lSymAction = new SymAction();
		backButton.addActionListener(lSymAction);
		nextButton.addActionListener(lSymAction);
		addNewButton.addActionListener(lSymAction);
		editButton.addActionListener(lSymAction);
		deleteButton.addActionListener(lSymAction);
		//}}

		setBounds(0,80,700,370);
	    String osName = System.getProperty("os.name");
	    Color c3 = new Color(224, 234, 244);
	    if (osName.startsWith("Mac")) {
	    } // end if
	}
	/**
	 * Runs the layout constructor first, then stores the callback that the navigation handlers
	 * need.
	 */
	public InfoHelp10(PanelEvent pr) {
		this();
		pe = pr;
	}
	void backButtonActionPerformed(ActionEvent event) {
		pe.Back(this, null);
	}


	void nextButtonActionPerformed(ActionEvent event) {
		pe.Proceed(this, "1");
	}

	/** listens to buttons, etc. */
	class SymAction implements ActionListener {

		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == backButton)
				backButtonActionPerformed(event);
			else if (object == nextButton)
				nextButtonActionPerformed(event);
			else if (object == addNewButton)
				addNewButtonActionPerformed(event);
			else if (object == editButton)
				editButtonActionPerformed(event);
			else if (object == deleteButton)
				deleteButtonActionPerformed(event);
		}
	}
//	{{DECLARE_CONTROLS
	JButton backButton = new JButton();
	JButton nextButton = new JButton();
	TitledBorder titledBorder = new TitledBorder();

	StringListModel listModel = new StringListModel();

	ImageIcon imageIcon = new ImageIcon();

	JScrollPane scrollPane = new JScrollPane();
	JList notificationList = new JList();
	JButton addNewButton = new JButton();
	JButton editButton = new JButton();
	JButton deleteButton = new JButton();
	JLabel iconLabel = new JLabel();
	JLabel titleLabel = new JLabel();
	JLabel separatorLabel = new JLabel();
	JTextArea descriptionArea = new JTextArea();
	//}}


	private PanelEvent pe;

	/**
	 * Starts a blank definition owned by the logged-in user and passes it to the edit page through
	 * SessionStore rather than as an argument; IsNewEventDef true marks it as not yet in the
	 * vector.
	 */
	void addNewButtonActionPerformed(ActionEvent event) {
		UserEvent ud = new UserEvent ();
		ud.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());
		// set as notification def
		ud.setEventType(2);
		SessionStore.CurrentUserEventDef = ud;
		SessionStore.IsNewEventDef = true;
		SessionStore.PageID_A = "InfoHelp10";
		pe.Proceed(this, "Edit");
	}

	void editButtonActionPerformed(ActionEvent event) {
		// getSelectedIndex returns -1 when no row is selected; the warning is shown and nothing
		// else happens.
		int index = notificationList.getSelectedIndex();
		if (index < 0) {
			Warning lWarning = new Warning();
			lWarning.setLabel("No item selected !");
			lWarning.setVisible (true);
			return;
		}
		Vector vct = NotificationDefControl.CurrentUserNotificationDefVector;

		// Relies on rows matching vector order: selecting the third row gives index 2 and picks
		// vct.elementAt(2). The stored reference is the vector's own element, so changes made to
		// it show up in the shared vector.
		SessionStore.CurrentUserEventDef = (UserEvent) vct.elementAt(index);
		SessionStore.IsNewEventDef = false;
		SessionStore.PageID_A = "InfoHelp10";
		pe.Proceed(this, "Edit");
	}

	void deleteButtonActionPerformed(ActionEvent event) {
		int index = notificationList.getSelectedIndex();
		if (index < 0) {
			Warning lWarning = new Warning();
			lWarning.setLabel("No item selected !");
			lWarning.setVisible (true);
			return;
		}
		// Checks the selection the same way as Edit, then takes the element at that index.
		Vector vct = NotificationDefControl.CurrentUserNotificationDefVector;
		UserEvent ud = (UserEvent) vct.elementAt(index);
		// Vector.removeElement drops the first element equal to ud, and the list is rebuilt at
		// once so later row indexes still line up with the shortened vector.
		NotificationDefControl.CurrentUserNotificationDefVector.removeElement(ud);
		setupNotificationList();
	}
	/**
	 * Copies each event name into an array in vector order; an empty vector gives an empty list.
	 */
	private void setupNotificationList() {
		Vector vct = NotificationDefControl.CurrentUserNotificationDefVector;
		UserEvent ud = null;
		String[] sa = new String[vct.size()];
		for (int i = 0; i < vct.size(); i++) {
			ud = (UserEvent) vct.elementAt(i);
			sa[i] = ud.getEventName();
		}
		listModel.setItems(sa);
		// Clears the selection so that an index left over from before a rebuild cannot point at a
		// different entry.
		notificationList.setSelectedIndex(-1);
	}
}
