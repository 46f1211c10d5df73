/*
 * Shows the current user's alert and reminder definitions by name and lets the user add, edit or
 * delete them. init calls setupJList1, which copies the event names from
 * NotificationDefControl.CurrentUserNotificationDefVector into the list model in vector order, so
 * a list index is also an index into that vector. Add New and Edit stage a UserEvent in
 * SessionStore with event type 2, set the new/existing flag and record this page in PageID_A, then
 * call pe.Proceed with a label. Delete removes the selected event from the shared vector and
 * rebuilds the list. Back and Next call pe with a null label.
 */
package com.pelnotec.healthengage.depression;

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


// depression user data page CollectData09

public class CollectData09 extends JPanel
{
	
/**
 * Must run before the user works with the list, because Edit and Delete turn the list selection
 * into a vector index and rely on the list matching the vector.
 */
public void init()
{
	System.out.println("\nCollectData09 init() start ==============================");
		
	setupJList1();
}

public CollectData09()
{
	// A null layout means every child is placed only by its own setBounds call.
	setLayout(null);
	setBackground(new Color(224,233,244));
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
	// The list shows whatever setupJList1 later puts into this model.
	JList1.setModel(stringListModel1);
	// The list becomes the viewport's view, so the scroll pane, not the panel, scrolls it.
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
	// A one-pixel-high opaque gray label serves as a horizontal rule under the heading.
	JLabel14.setBounds(25,48,650,1);
	JTextArea1.setText("A reminder for a supplies reorder, medicaiton refill, or any other time sensitive notification can be created by clicking on the  Add New button. You can modify an existing alert by choosing it and clicking the Edit button.");
	JTextArea1.setLineWrap(true);
	JTextArea1.setWrapStyleWord(true);
	JTextArea1.setEditable(false);
	add(JTextArea1);
	JTextArea1.setBackground(new Color(224,233,244));
	JTextArea1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextArea1.setBounds(25,60,630,48);
		
	// One listener serves all five buttons and picks the handler by the event source.
	SymAction lSymAction = new SymAction();
	JButton1.addActionListener(lSymAction);
	JButton2.addActionListener(lSymAction);
	JButton4.addActionListener(lSymAction);
	JButton3.addActionListener(lSymAction);
	JButton5.addActionListener(lSymAction);
	
	// Moves the panel 80 pixels down from the top of its container while keeping the 700x370 size.
	this.setBounds(0,80,700,370);
	String osName = System.getProperty("os.name");
	Color FLColor = new Color(224,234,244);
	if (osName.startsWith("Mac"))
	{
	}
}		

JButton JButton1 = new JButton();
JButton JButton2 = new JButton();
TitledBorder titledBorder1 = new TitledBorder();
StringListModel stringListModel1 = new StringListModel();

// ********* JList section
JScrollPane JScrollPane1 = new JScrollPane();
JList JList1 = new JList();

JButton JButton4 = new JButton();
JButton JButton3 = new JButton();
JButton JButton5 = new JButton();
JLabel JLabel3 = new JLabel();
JLabel JLabel14 = new JLabel();
JTextArea JTextArea1 = new JTextArea();

private PanelEvent pe;
/**
 * The button handlers all call pe, so a panel used for navigation must be built with this
 * constructor.
 */
public CollectData09(PanelEvent evt)
{
   this();
   pe = evt;
}
class SymAction implements ActionListener
{
		/**
		 * Sources are compared by identity, and each button matches one branch only, so one
		 * handler runs per click.
		 */
		public void actionPerformed(ActionEvent event)
		{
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


void JButton1_actionPerformed(ActionEvent event)
{
	pe.Back(this,null);
}

void JButton2_actionPerformed(ActionEvent event)
{
	pe.Proceed(this,null);
}

/**
 * Builds a fresh UserEvent owned by the current user and stages it as the definition to edit;
 * IsNewEventDef true tells later pages it is new rather than taken from the vector.
 */
void JButton4_actionPerformed(ActionEvent ev)
{
	UserEvent userEvent = new UserEvent();
	userEvent.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());
	SessionStore.CurrentUserEventDef = userEvent;           
	SessionStore.CurrentUserEventDef.setEventType(2);
	SessionStore.IsNewEventDef = true;
	SessionStore.PageID_A = "CollectData09";
	pe.Proceed(this,"Add New");  
} 

/**
 * Builds the name array in vector order, so list row i is vector element i; an empty vector gives
 * an empty list.
 */
private void setupJList1()
{

	// 1.  setup list items
	Vector V = NotificationDefControl.CurrentUserNotificationDefVector;

	UserEvent tempEvent = null;
	String[] tempString = new String[V.size()];
	for (int i=0;i<V.size();i++)
	{
		tempEvent = (UserEvent)V.elementAt(i);
		tempString[i] = tempEvent.getEventName();
	}
	this.stringListModel1.setItems(tempString);
	// Clearing the selection keeps an index from a row that no longer exists, for example after a
	// delete, from being used.
	JList1.clearSelection();

}


/**
 * getSelectedIndex returns -1 when nothing is selected, so the method shows a warning and returns
 * without navigating.
 */
void JButton3_actionPerformed(ActionEvent ev)
{

	int t = JList1.getSelectedIndex();  
	if (t < 0)
	{           
		Warning W = new Warning();
		W.setLabel("No item selected !");
		W.setVisible(true);
		return;
	}
	Vector V = NotificationDefControl.CurrentUserNotificationDefVector;

	// Stages the vector's own element, not a new object, with IsNewEventDef false so later pages
	// treat it as an existing definition.
	SessionStore.CurrentUserEventDef= (UserEvent)V.elementAt(t);
	SessionStore.CurrentUserEventDef.setEventType(2);
	SessionStore.IsNewEventDef = false;
	SessionStore.PageID_A = "CollectData09";
	pe.Proceed(this,"Edit");   

}
/**
 * For example, with rows [A, B, C] and row 1 selected, B is removed from the shared vector and the
 * list is rebuilt as [A, C] with no selection.
 */
void JButton5_actionPerformed(ActionEvent ev)
{

	int t = JList1.getSelectedIndex();  
	if (t < 0)
	{           
		Warning W = new Warning();
		W.setLabel("No item selected !");
		W.setVisible(true);
		return;
	}
	Vector V = NotificationDefControl.CurrentUserNotificationDefVector;
	UserEvent SelectedEvent= (UserEvent)V.elementAt(t);
	// Vector.removeElement removes the first element equal to the selected event.
	NotificationDefControl.CurrentUserNotificationDefVector.removeElement(SelectedEvent);
	setupJList1();
}                                                    


}
