/*
 * Shows the current user's alert definitions as a list of event names, taken from the shared
 * NotificationDefControl.CurrentUserNotificationDefVector, and lets the user go back, go on, add,
 * edit or delete them. Row i of the list mirrors element i of that vector. The Edit and Delete
 * handlers rely on this to map a selection back to a UserEvent, so setupJList1 must rebuild the
 * list whenever the vector changes. Add New and Edit hand their UserEvent to the next page through
 * SessionStore fields and then call pe.Proceed. Delete changes the vector in place and refreshes
 * the list.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.NotificationDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.apache.log4j.Logger;

public class CollectData09 extends JPanel
{

    /**
     * Rebuilds the list from the shared vector and clears any selection; call it before the panel
     * is shown so the rows match the vector's current contents.
     */
    public void init()
    {
        logger.debug("\nCollectData09 init() start ==============================");
        setupJList1(); // of user events to display
    }

  public CollectData09()
  {
	// With a null layout, each child is placed only by its own setBounds call below, in pixels
	// within the 700 by 370 panel.
	setLayout(null);
	setBackground(new Color(224, 233, 244));
	setSize(700,370);
	JButton1.setText("Back");
	JButton1.setActionCommand("Back");
	add(JButton1);
	JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton1.setBounds(18,338,60,20);
	JButton2.setText("Next");
	JButton2.setActionCommand("Next");
	add(JButton2);
	JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton2.setBounds(622,338,60,20);
	titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
	titledBorder1.setTitle("Set Alerts  ");
	titledBorder1.setTitleColor(java.awt.Color.black);
	JScrollPane1.setAutoscrolls(true);
	JScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
	JScrollPane1.setOpaque(true);
	add(JScrollPane1);
	JScrollPane1.setBounds(157,112,260,190);
	// The list reads its rows from stringListModel1, which setupJList1 fills. Because it sits in
	// the scroll pane's viewport, long alert lists scroll inside the 260 by 190 area.
	JList1.setModel(stringListModel1);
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
	JLabel14.setBackground(java.awt.Color.gray);
	JLabel14.setForeground(java.awt.Color.gray);
	JLabel14.setBounds(25,48,650,1);
	JTextArea1.setText("A reminder for a supplies reorder, medicaiton refill, or any other time sensitive notification can be created by clicking on the  Add New button. You can modify an existing alert by choosing it and clicking the Edit button.");
	JTextArea1.setLineWrap(true);
	JTextArea1.setWrapStyleWord(true);
	JTextArea1.setEditable(false);
	add(JTextArea1);
	JTextArea1.setBackground(new Color(224, 233, 244));
	JTextArea1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextArea1.setBounds(25,60,630,48);
	
	// One listener serves all five buttons and routes each click by its source object.
	SymAction lSymAction = new SymAction();
	JButton1.addActionListener(lSymAction);
	JButton2.addActionListener(lSymAction);
	JButton4.addActionListener(lSymAction);
	JButton3.addActionListener(lSymAction);
	JButton5.addActionListener(lSymAction);

	setBounds( 0, 80, 700, 370 );

        String OS = System.getProperty("os.name");
        Color colorBlue = new Color(224, 234, 244);
        if (OS.startsWith("Mac"))
        {
        }
  }

  // obtain reference to container object
  public CollectData09(PanelEvent evt)
  {
    // this() builds the whole layout first, and then pe is set. The Back, Next, Add New and Edit
    // handlers all call methods on pe, so a panel built with the no-argument constructor has no
    // pe.
    this();
    pe = evt;
  }

  javax.swing.JButton JButton1 = new javax.swing.JButton();
  void JButton1_actionPerformed(java.awt.event.ActionEvent event)
  {
    pe.Back(this, null);
  }

  javax.swing.JButton JButton2 = new javax.swing.JButton();
  void JButton2_actionPerformed(java.awt.event.ActionEvent event)
  {
    // Next passes null as the second argument, whereas Add New and Edit pass their button label.
    pe.Proceed(this, null);
  }

  private static Logger logger = Logger.getLogger(CollectData09.class);

  private PanelEvent pe;
  com.lanretro.itools.javax.swing.borders.TitledBorder titledBorder1 = new com.lanretro.itools.javax.swing.borders.TitledBorder();
  com.lanretro.itools.javax.swing.models.StringListModel stringListModel1 = new com.lanretro.itools.javax.swing.models.StringListModel();

  JScrollPane JScrollPane1 = new JScrollPane();
  javax.swing.JList JList1 = new javax.swing.JList();
  javax.swing.JButton JButton4 = new javax.swing.JButton();

  void JButton4_actionPerformed(java.awt.event.ActionEvent event)
  {
    // add a UserEvent for notification
    UserEvent UE = new UserEvent();
    // The new event belongs to the logged-in user, so UserInfoControl.CurrentUser must be set
    // before Add New is clicked.
    UE.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());
    // The new event goes only into SessionStore; this handler does not add it to the shared vector
    // that the list is built from.
    SessionStore.CurrentUserEventDef = UE;
    SessionStore.CurrentUserEventDef.setEventType(2);

    // Marks the definition as new; Edit sets the same flag to false for an existing one.
    SessionStore.IsNewEventDef = true;
    SessionStore.PageID_A = "CollectData09"; // Edit
    pe.Proceed(this, "Add New");
  }

  // setup list items each time on load
  private void setupJList1()
  {
    // The array is sized to the vector, so index i in the list is element i of the vector; an
    // empty vector gives an empty list.
    Vector V = NotificationDefControl.CurrentUserNotificationDefVector;
    UserEvent E = null;
    String[] s = new String[V.size()];
    for (int i = 0; i < V.size(); i++)
    {
      // Every element must be a UserEvent, or this cast throws ClassCastException.
      E = (UserEvent) V.elementAt(i);
      s[i] = E.getEventName(); // event name
    }
    // clearSelection() clears the stale selection, since the old index may now point to a
    // different or missing row.
    stringListModel1.setItems(s);

    // clear any selection
    JList1.clearSelection();
  }

  javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
  javax.swing.JLabel JLabel14 = new javax.swing.JLabel();
  javax.swing.JTextArea JTextArea1 = new javax.swing.JTextArea();
  javax.swing.JButton JButton3 = new javax.swing.JButton();

  void JButton3_actionPerformed(java.awt.event.ActionEvent event)
  {
    // getSelectedIndex returns -1 when no row is selected, and the check below catches that before
    // any vector lookup.
    int t = JList1.getSelectedIndex();
    if (t < 0) // no item selected
    {
      Warning W = new Warning();
      W.setLabel("No item selected !");
      W.setVisible(true);
      return;
    }
    Vector V = NotificationDefControl.CurrentUserNotificationDefVector;
    // The vector's own object, not a copy, becomes the current definition, so changes made through
    // CurrentUserEventDef alter the stored entry too.
    SessionStore.CurrentUserEventDef = (UserEvent) V.elementAt(t);

    // Type 2 is forced on the existing entry as well, the same value Add New gives a new one.
    SessionStore.CurrentUserEventDef.setEventType(2);
    SessionStore.IsNewEventDef = false;
    SessionStore.PageID_A = "CollectData09"; // Edit
    pe.Proceed(this, "Edit");
  }

  javax.swing.JButton JButton5 = new javax.swing.JButton();
  void JButton5_actionPerformed(java.awt.event.ActionEvent event)
  {
    int t = JList1.getSelectedIndex();
    if (t < 0) // no item selected
    {
      Warning W = new Warning();
      W.setLabel("No item selected !");
      W.setVisible(true);
      return;
    }
    Vector V = NotificationDefControl.CurrentUserNotificationDefVector;
    // The row index is valid in the vector only because setupJList1 built the rows from it in the
    // same order.
    UserEvent SelectedEvent = (UserEvent) V.elementAt(t);

    // removeElement drops the first element equal to the selected event, with no confirmation
    // step.
    NotificationDefControl.CurrentUserNotificationDefVector.removeElement(SelectedEvent);

    // refresh display
    setupJList1();
  }

  class SymAction implements java.awt.event.ActionListener
  {
    public void actionPerformed(java.awt.event.ActionEvent event)
    {
      Object object = event.getSource();
      if (object == JButton1)
        JButton1_actionPerformed(event);
      else if (object == JButton2)
        JButton2_actionPerformed(event);

      // A source matches at most one button, so only one handler runs per click even though this
      // is a second if chain.
      if (object == JButton4)
        JButton4_actionPerformed(event);
      else if (object == JButton3)
        JButton3_actionPerformed(event);
      else if (object == JButton5)
        JButton5_actionPerformed(event);
    }
  }
}
