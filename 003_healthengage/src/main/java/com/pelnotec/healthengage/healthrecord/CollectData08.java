/*
 * Lets the user pick a test definition, either from the system's predefined tests on the left or
 * from the user's own custom tests on the right, and then record results for it or edit it. init
 * fills both lists from TestEventDefControl vectors, and list position i always matches vector
 * element i. Every Record or Edit handler puts the chosen UserEvent into
 * SessionStore.CurrentUserEventDef and sets a page id. It then calls pe.Proceed with "Record" or
 * "Edit", so the next page reads its input from SessionStore. Delete removes a custom definition
 * from the shared vector and rebuilds the right-hand list.
 */
package com.pelnotec.healthengage.healthrecord;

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
	public void init()
	{
		System.out.println("\n\n\nCollect08 init() start ==============================");
		this.setupJList1();
		this.setupJList2();
		System.out.println("CollectData08 init() finished ==============================\n\n\n");
	}

	public CollectData08()
	{
		// With a null layout every child relies on its own setBounds, and the panel is 700x370
		// pixels.
		this.setLayout(null);
		this.setBackground(new Color(224, 233, 244));
		this.setSize(700, 370);
		
		JButton1.setText("Back");
		JButton1.setActionCommand("Back");
		this.add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(18, 338, 60, 20);
		
		JButton2.setText("Next");
		JButton2.setActionCommand("Next");
		this.add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(622, 338, 60, 20);
		titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder1.setTitle(" Record Test Results ");
		titledBorder1.setTitleColor(Color.black);
		JScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setOpaque(true);
		this.add(JScrollPane1);
		JScrollPane1.setBounds(25, 116, 299, 170);
		// The list shows whatever String array setupJList1 later hands this model. It stays empty
		// until init runs.
		JList1.setModel(stringListModel1);
		JScrollPane1.getViewport().add(JList1);
		JList1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JList1.setBounds(0, 0, 279, 166);
		JButton10.setText("Record");
		// The handler is picked by event source, so this "Edit" command string has no effect on
		// which handler runs for the Record button.
		JButton10.setActionCommand("Edit");
		this.add(JButton10);
		JButton10.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton10.setBounds(90, 296, 80, 18);
		JScrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane2.setOpaque(true);
		this.add(JScrollPane2);
		JScrollPane2.setBounds(360, 116, 299, 170);
		JList2.setModel(stringListModel2);
		JScrollPane2.getViewport().add(JList2);
		JList2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JList2.setBounds(0, 0, 279, 166);
		JButton4.setText("Record");
		JButton4.setActionCommand("Edit");
		this.add(JButton4);
		JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton4.setBounds(380, 296, 80, 18);
		JButton3.setText("Edit");
		JButton3.setActionCommand("Edit");
		this.add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(469, 296, 80, 18);
		JButton5.setText("Delete");
		JButton5.setActionCommand("Delete");
		this.add(JButton5);
		JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton5.setBounds(558, 296, 80, 18);
		
		JButton6.setText("Edit");
		JButton6.setActionCommand("Edit");
		this.add(JButton6);
		JButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton6.setBounds(178, 296, 80, 18);
		
		
		JLabel1.setText("Record Test Results:");
		this.add(JLabel1);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(25, 18, 216, 20);
		JLabel14.setText("jlabel");
		JLabel14.setOpaque(true);
		this.add(JLabel14);
		JLabel14.setBackground(Color.gray);
		JLabel14.setForeground(Color.gray);
		// A 1-pixel-high gray label serves as a horizontal rule under the heading. Its matching
		// foreground and background colours hide the text.
		JLabel14.setBounds(25, 46, 650, 1);
		JTextArea1.setText("Record test results by choosing a test and clicking the Record button. If you would like to modify Custom test units, description, etc. click on the Edit button.");
		JTextArea1.setLineWrap(true);
		JTextArea1.setWrapStyleWord(true);
		JTextArea1.setEditable(false);
		this.add(JTextArea1);
		JTextArea1.setBackground(new Color(224, 233, 244));
		JTextArea1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextArea1.setBounds(25, 54, 630, 32);
		JLabel4.setOpaque(true);
		this.add(JLabel4);
		JLabel4.setBackground(java.awt.Color.gray);
		JLabel4.setForeground(Color.gray);
		// A 1-pixel-wide gray label draws the vertical divider between the predefined and custom
		// lists.
		JLabel4.setBounds(342, 90, 1, 225);
		JLabel3.setText("Custom Tests");
		this.add(JLabel3);
		JLabel3.setForeground(java.awt.Color.black);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(360, 94, 110, 18);
		JLabel2.setText("Predefined Tests");
		this.add(JLabel2);
		JLabel2.setForeground(java.awt.Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(25, 94, 150, 18);
		
		//register the events
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JButton10.addActionListener(lSymAction);
		JButton4.addActionListener(lSymAction);
		JButton5.addActionListener(lSymAction);
		JButton3.addActionListener(lSymAction);

		JButton6.addActionListener(lSymAction);

		// Places the panel 80 pixels down in its parent, overriding the earlier size-only call.
		this.setBounds(0, 80, 700, 370);
		//no Mac-specific adjustments are applied
		String osName=System.getProperty("os.name");
		new Color(224, 234, 244);
		if(osName.startsWith("Mac"))
		{
		}
	}
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();
	TitledBorder titledBorder1 = new TitledBorder();
	StringListModel stringListModel1 = new StringListModel();
	StringListModel stringListModel2 = new StringListModel();
	JScrollPane JScrollPane1 = new JScrollPane();
	JList JList1 = new JList();
	JButton JButton10 = new JButton();
	JScrollPane JScrollPane2 = new JScrollPane();
	JList JList2 = new JList();
	JButton JButton4 = new JButton();
	JButton JButton3 = new JButton();
	JButton JButton5 = new JButton();
	JButton JButton6 = new JButton();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel14 = new JLabel();
	JTextArea JTextArea1 = new JTextArea();
	JLabel JLabel4 = new JLabel();
	JLabel JLabel3 = new JLabel();
	JLabel JLabel2 = new JLabel();

	private PanelEvent pe;
	public CollectData08(PanelEvent evt)
	{
		this();
		this.pe=evt;
	}
	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			// Each button is a distinct object, so exactly one of these comparisons matches a
			// given click and only one handler runs.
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
		this.pe.Back(this, null);
	}

	void JButton2_actionPerformed(ActionEvent event)
	{
		this.pe.Proceed(this, null);
	}

	/**
	 * Resolves the selected predefined test for recording. The user's own copy in
	 * CurrentUserPredefinedTestEventDefVector wins over the system definition, and the system
	 * definition is never handed out directly.
	 */
	void JButton10_actionPerformed(ActionEvent event)
	{
		//get the selected test name
		int index=this.JList1.getSelectedIndex();
		if(index<0)
		{
			Warning warning=new Warning();
			warning.setLabel("Please a test first!");
			warning.setVisible(true);
			return;
		}
		String SelectedName=(String)this.JList1.getSelectedValue();
		UserEvent SelectedEventDef=null;
		Vector vector=TestEventDefControl.CurrentUserPredefinedTestEventDefVector;
		for(int i=0;i<vector.size();i++)
		{
			UserEvent tempEventDef=(UserEvent)vector.elementAt(i);
			String temp=tempEventDef.getEventName();
			// The stored name is trimmed and compared without case, so a stored "Blood Sugar "
			// matches the list entry "blood sugar".
			if(temp.trim().equalsIgnoreCase(SelectedName))
			{
				SelectedEventDef=tempEventDef;
				break;
			}
		}
		if(SelectedEventDef==null)
		{
			// List 1 was built from SystemTestEventDefDBVector in the same order, so the selected
			// index picks the matching system definition. For example, row 2 gives element 2. The
			// clone keeps later changes off the shared system entry.
			SelectedEventDef=(UserEvent)TestEventDefControl.SystemTestEventDefDBVector.elementAt(index);
			SelectedEventDef=SelectedEventDef.getClone();
		}
		SessionStore.CurrentUserEventDef=SelectedEventDef;
		// Record handlers set PageID_B while Edit handlers set PageID_A.
		SessionStore.PageID_B="CollectData08";
		this.pe.Proceed(this, "Record");
	}

	/**
	 * Copies each system definition's name into the array in vector order, so list row i names
	 * vector element i. An empty vector gives an empty list.
	 */
	public void setupJList1()
	{
		Vector vector=TestEventDefControl.SystemTestEventDefDBVector;
		String[] tempString=new String[vector.size()];
		for(int i=0;i<vector.size();i++)
		{
			tempString[i]=((UserEvent)vector.elementAt(i)).getEventName();
		}
		this.stringListModel1.setItems(tempString);
	}

	/**
	 * Rebuilds the custom list from CurrentUserTestEventDefVector in order. The Record, Edit and
	 * Delete handlers rely on row i matching element i.
	 */
	public void setupJList2()
	{
		Vector vector=TestEventDefControl.CurrentUserTestEventDefVector;
		String[] tempString=new String[vector.size()];
		for(int i=0;i<vector.size();i++)
		{
			tempString[i]=((UserEvent)vector.elementAt(i)).getEventName();
		}
		this.stringListModel2.setItems(tempString);
	}

	/**
	 * Custom tests are recorded against the stored definition itself, with no name lookup and no
	 * clone.
	 */
	void JButton4_actionPerformed(ActionEvent event)
	{
		//get the selected custom test name
		int index=this.JList2.getSelectedIndex();
		if (index < 0)
		{
			Warning warning=new Warning();
			warning.setLabel("No item selected !");
			warning.setVisible(true);
			return;
		}
		Vector vector=TestEventDefControl.CurrentUserTestEventDefVector;
		UserEvent SelectedUserEventDef=(UserEvent)vector.elementAt(index);
		SessionStore.CurrentUserEventDef=SelectedUserEventDef;
		SessionStore.PageID_B="CollectData08";
		this.pe.Proceed(this, "Record");
	}

	void JButton5_actionPerformed(ActionEvent event)
	{
		//remove the selected user defined test event def from Vector
		int index=this.JList2.getSelectedIndex();
		if (index < 0)
		{
			Warning warning=new Warning();
			warning.setLabel("No item selected !");
			warning.setVisible(true);
			return;
		}
		Vector vector=TestEventDefControl.CurrentUserTestEventDefVector;
		UserEvent SelectedEvent=(UserEvent)vector.elementAt(index);
		// Removes the element found at the selected index from the shared vector. The list is then
		// rebuilt so its rows line up with the vector again, and without that rebuild later
		// selections would point at the wrong definitions.
		TestEventDefControl.CurrentUserTestEventDefVector.removeElement(SelectedEvent);
		//setup the JList2
		this.setupJList2();
	}

	/**
	 * Opens the stored custom definition in the editor, marked as existing, so any edit changes
	 * that vector entry.
	 */
	void JButton3_actionPerformed(ActionEvent event)
	{
		int index=this.JList2.getSelectedIndex();
		if (index < 0)
		{
			Warning warning=new Warning();
			warning.setLabel("No item selected !");
			warning.setVisible(true);
			return;
		}
		Vector vector=TestEventDefControl.CurrentUserTestEventDefVector;
		SessionStore.CurrentUserEventDef=(UserEvent)vector.elementAt(index);
		// Sets type 1 on the shared definition itself, not on a copy, before handing it to the
		// editor.
		SessionStore.CurrentUserEventDef.setEventType(1);
		SessionStore.IsNewEventDef=false;
		SessionStore.PageID_A="CollectData08";
		this.pe.Proceed(this, "Edit");
	}

	/**
	 * Edits a predefined test, using the same name lookup and index fallback as the predefined
	 * Record button.
	 */
	void JButton6_actionPerformed(ActionEvent event)
	{
		//get the selected test name
		int index=this.JList1.getSelectedIndex();
		if(index<0)
		{
			Warning warning=new Warning();
			warning.setLabel("Please a test first!");
			warning.setVisible(true);
			return;
		}
		String SelectedName=(String)this.JList1.getSelectedValue();
		System.out.println("Selectedname = " + SelectedName);
		UserEvent SelectedEventDef=null;
		Vector vector=TestEventDefControl.CurrentUserPredefinedTestEventDefVector;
		for(int i=0;i<vector.size();i++)
		{
			UserEvent tempEventDef=(UserEvent)vector.elementAt(i);
			String temp=tempEventDef.getEventName();
			System.out.println("temp name = " + temp);
			if(temp.trim().equalsIgnoreCase(SelectedName))
			{
				SelectedEventDef=tempEventDef;
				System.out.println("find pre-defined TestEventDef instance ......");
				break;
			}
		}
		if(SelectedEventDef==null)
		{
			System.out.println("Create a new pre-defined TestEventDef instance ......");
			SelectedEventDef=(UserEvent)TestEventDefControl.SystemTestEventDefDBVector.elementAt(index);
			SelectedEventDef=SelectedEventDef.getClone();
			// A cloned system definition is not yet in the user's vector, so the editor is told it
			// is new. A copy the user already has is edited in place.
			SessionStore.IsNewEventDef=true;
		}else
			SessionStore.IsNewEventDef=false;
		SessionStore.CurrentUserEventDef=SelectedEventDef;
		SessionStore.CurrentUserEventDef.setEventType(0); // 0=Predefined event type
		SessionStore.PageID_A="CollectData08";
		this.pe.Proceed(this, "Edit");
	}
}
