/*
 * Shows the current user's reminder and alert definitions as a list of names and lets the user
 * add, edit or delete them. The list is rebuilt from the shared vector
 * `NotificationDefControl.CurrentUserNotificationDefVector` in vector order, so a row index is
 * also the vector index that Edit and Delete use. Add and Edit publish their target through
 * `SessionStore` (`CurrentUserEventDef`, `IsNewEventDef`, `PageID_A`) and then ask `pe` to proceed
 * with "Edit". Delete changes the shared vector directly and refreshes the list. Create the panel
 * with the `PanelEvent` constructor and call `init()` before use, because the plain constructor
 * fills no list and sets no `pe`.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.depression.UserInfoControl;

import com.pelnotec.healthengage.comm.NotificationDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Font;
import java.net.MalformedURLException;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import symantec.itools.net.RelativeURL;

/**
 * Reminder and alert definition panel
 */
public class InfoHelp10 extends JPanel {
  /**
   * Fills the list from the shared vector; the constructor does not, so the list stays empty until
   * this is called.
   */
  public void init() {
    System.out.println("\nInfoHelp10 init() start ==============================");
    setupJList1();
  }

  /**
   * Uses a null layout manager, so every child is placed by its own setBounds call and nothing
   * resizes with the panel.
   */
  public InfoHelp10() {
    //{{INIT_CONTROLS
    setLayout(null);
    setBackground(new java.awt.Color(224, 233, 244));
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
    titledBorder1.setTitle("  Notifications and alerts:  ");
    titledBorder1.setTitleColor(Color.black);
    try {
      // RelativeURL resolves the image path; a MalformedURLException is swallowed, so the panel
      // still builds, just without this icon location.
      imageIcon1.setImageLocation(RelativeURL.getURL("Images/TestsNotepad.gif"));
    } catch (MalformedURLException error) { }
    JScrollPane1.setAutoscrolls(true);
    JScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPane1.setOpaque(true);
    add(JScrollPane1);
    JScrollPane1.setBounds(214, 130, 281, 170);
    // The list shows whatever `stringListModel1` holds, and setupJList1 replaces its contents
    // wholesale.
    JList1.setModel(stringListModel1);
    JScrollPane1.getViewport().add(JList1);
    JList1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JList1.setBounds(0, 0, 261, 166);
    JButton3.setText("Add New");
    JButton3.setActionCommand("Add New");
    add(JButton3);
    JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton3.setBounds(520, 160, 100, 20);
    JButton4.setText("Edit");
    JButton4.setActionCommand("Edit");
    add(JButton4);
    JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton4.setBounds(520, 196, 100, 20);
    JButton5.setText("Delete");
    JButton5.setActionCommand("Delete");
    add(JButton5);
    JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton5.setBounds(520, 232, 100, 20);
    add(JLabel2);
    JLabel2.setBounds(30, 116, 174, 166);
    JLabel3.setText("Reminders and Alerts:");
    add(JLabel3);
    JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel3.setBounds(25, 20, 216, 20);
    JLabel14.setText("jlabel");
    JLabel14.setOpaque(true);
    add(JLabel14);
    JLabel14.setBackground(Color.gray);
    JLabel14.setForeground(Color.gray);
    JLabel14.setBounds(25, 48, 650, 1);
    JTextArea5.setText("You can define your own notifications and alerts, such as a reminder to reorder supplies, doctor appointment alerts, and so on.");
    JTextArea5.setLineWrap(true);
    JTextArea5.setWrapStyleWord(true);
    JTextArea5.setOpaque(false);
    JTextArea5.setEditable(false);
    add(JTextArea5);
    JTextArea5.setBackground(new java.awt.Color(224, 233, 244));
    JTextArea5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextArea5.setBounds(25, 58, 648, 38);
    //}}
    JLabel2.setIcon(imageIcon1);
    //{{REGISTER_LISTENERS
    SymAction lSymAction = new SymAction();
    // One SymAction instance serves all five buttons and tells them apart by event source.
    JButton1.addActionListener(lSymAction);
    JButton2.addActionListener(lSymAction);
    JButton3.addActionListener(lSymAction);
    JButton4.addActionListener(lSymAction);
    JButton5.addActionListener(lSymAction);
    //}}

    this.setBounds(0, 80, 700, 370);
    String osName = System.getProperty("os.name");
    Color DIALOG_BG_COLOR = new Color(224, 234, 244);
    if (osName.startsWith("Mac")) {}
  }

  //{{DECLARE_CONTROLS
  javax.swing.JButton JButton1 = new javax.swing.JButton();
  javax.swing.JButton JButton2 = new javax.swing.JButton();
  com.lanretro.itools.javax.swing.borders.TitledBorder titledBorder1 = new com.lanretro.itools.javax.swing.borders.TitledBorder();
  com.lanretro.itools.javax.swing.models.StringListModel stringListModel1 = new com.lanretro.itools.javax.swing.models.StringListModel();
  com.lanretro.itools.javax.swing.icons.ImageIcon imageIcon1 = new com.lanretro.itools.javax.swing.icons.ImageIcon();
  javax.swing.JScrollPane JScrollPane1 = new javax.swing.JScrollPane();
  javax.swing.JList JList1 = new javax.swing.JList();
  javax.swing.JButton JButton3 = new javax.swing.JButton();
  javax.swing.JButton JButton4 = new javax.swing.JButton();
  javax.swing.JButton JButton5 = new javax.swing.JButton();
  javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
  javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
  javax.swing.JLabel JLabel14 = new javax.swing.JLabel();
  javax.swing.JTextArea JTextArea5 = new javax.swing.JTextArea();
  //}}

  private PanelEvent pe;
  
  /**
   * The only constructor that sets `pe`, which every navigation handler below dereferences.
   */
  public InfoHelp10(PanelEvent evt) {
    this();
    pe = evt;
  }

  /**
   * Dispatches on object identity of the event source, so each button reaches exactly one handler.
   */
  class SymAction implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent event) {
      Object object = event.getSource();
      if (object == JButton1)
        JButton1_actionPerformed(event);
      else if (object == JButton2)
        JButton2_actionPerformed(event);
      else if (object == JButton3)
        JButton3_actionPerformed(event);
      else if (object == JButton4)
        JButton4_actionPerformed(event);
      else if (object == JButton5)
        JButton5_actionPerformed(event);
    }
  }

  void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
    // Returns to the previous panel; null is passed as the second argument.
    pe.Back(this, null);
  }

  void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
    // Moves forward, passing "1" as the second argument.
    pe.Proceed(this, "1");
  }
  
  /**
   * Builds a blank definition owned by the current user with event type 2; it is not added to the
   * shared vector here, only handed to the edit page via `SessionStore`.
   */
  void JButton3_actionPerformed(java.awt.event.ActionEvent event) {
    UserEvent userEvent = new UserEvent();
    userEvent.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());
    userEvent.setEventType(2);
    SessionStore.CurrentUserEventDef = userEvent;
    // The true flag tells the edit page this is a new definition; `PageID_A` records this panel as
    // the caller.
    SessionStore.IsNewEventDef = true;
    SessionStore.PageID_A = "InfoHelp10";
    pe.Proceed(this, "Edit");    
  }

  void JButton4_actionPerformed(java.awt.event.ActionEvent event) {
    // `getSelectedIndex` returns -1 when nothing is selected, which is what the check below
    // catches.
    int t = JList1.getSelectedIndex();
    if(t<0) {
      Warning W = new Warning();
      W.setLabel("No item selected !");
      W.setVisible(true);
      return;
    }
    Vector V = NotificationDefControl.CurrentUserNotificationDefVector;
    // The selected row index is used directly as the vector index, which holds because setupJList1
    // lists names in vector order; the stored object itself is handed over, not a copy.
    SessionStore.CurrentUserEventDef = (UserEvent)V.elementAt(t);
    SessionStore.IsNewEventDef = false;
    SessionStore.PageID_A = "InfoHelp10";
    pe.Proceed(this, "Edit");
  }
  
  /**
   * Deletes without confirmation; an empty selection shows a warning and leaves the vector
   * untouched.
   */
  void JButton5_actionPerformed(java.awt.event.ActionEvent event) {
    int t = JList1.getSelectedIndex();
    if(t<0) {
      Warning W = new Warning();
      W.setLabel("No item selected !");
      W.setVisible(true);
      return;
    }
    Vector V = NotificationDefControl.CurrentUserNotificationDefVector;
    UserEvent SelectedEvent = (UserEvent)V.elementAt(t);
    // `removeElement` drops the first element equal to the selected one, and the list is then
    // rebuilt so rows and vector indices line up again.
    NotificationDefControl.CurrentUserNotificationDefVector.removeElement(SelectedEvent);
    setupJList1();
  }

  /**
   * Copies each definition's event name into a string array in vector order. An empty vector gives
   * an empty list. For example, after deleting row 1 of three, the array has two names, at indices
   * 0 and 1.
   */
  private void setupJList1() {
    Vector V = NotificationDefControl.CurrentUserNotificationDefVector;
    UserEvent tempEvent = null;
    String[] tempString = new String[V.size()];
    for(int i=0; i<V.size(); i++) {
      tempEvent = (UserEvent)V.elementAt(i);
      tempString[i] = tempEvent.getEventName();
    }
    stringListModel1.setItems(tempString);
    // Clears the selection so an old index cannot point past the end of a shorter list.
    JList1.setSelectedIndex(-1);
  }
}
