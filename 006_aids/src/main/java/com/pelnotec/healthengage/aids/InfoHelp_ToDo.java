/*
 * Lets the user build a personal to-do list in a fixed-layout Swing panel, with pre-defined to-do
 * entries on the left and the user's own on the right. The entries live in two static vectors in
 * UserQuestionDefControl. The user vector is edited in place by the button handlers and mirrored
 * back into the right-hand list by setupJList1 after each change. The constructor only builds and
 * places the widgets, so init() has to run before either list shows data.
 */
package com.pelnotec.healthengage.aids;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.UserQuestion;
import com.pelnotec.healthengage.comm.UserQuestionDefControl;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class InfoHelp_ToDo extends JPanel 
{
	/**
	 * Loads both lists from the shared vectors; until this is called, both lists show nothing.
	 */
	public void init()
	{
		System.out.println("\nInfoHelp_ToDo init() start ==============================");
		setupJList1();
		setupJList2();
		System.out.println("InfoHelp_ToDo init() end =====================================\n");		
	}

	public InfoHelp_ToDo() 
	{		
		// A null layout leaves every control at the absolute coordinates given to its setBounds
		// call below.
		setLayout(null);
		setBackground(new Color(224, 233, 244));
		setFont( new Font("SansSerif", Font.BOLD, 11) );	
		setSize(700,370);
		JLabel1.setText("Pre-defined To-Do List : " );
		add(JLabel1);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(15,20,185,20);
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
		JButton5.setText("Add New");
		JButton5.setActionCommand("Add New");
		add(JButton5);
		JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton5.setBounds(480,144,100,18);
		JScrollPane1.setAutoscrolls(true);
		JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setOpaque( true );
		add(JScrollPane1);
		JScrollPane1.setBounds(300,40,150,225);
		// JList1 is the right-hand "My To-Do List" list; single selection means Delete, Up and
		// Down always act on one row.
		JList1.setModel(stringListModel1);
		JList1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		JScrollPane1.getViewport().add(JList1);
		JList1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JList1.setBounds(0,0,130,221);
		JButton4.setText("Delete");
		JButton4.setActionCommand("Delete");
		add(JButton4);
		JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton4.setBounds(480,113,100,18);
		JScrollPane2.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane2.setOpaque( true );
		add(JScrollPane2);
		JScrollPane2.setBounds(15,40,150,225);
		// JList2 is the left-hand pre-defined list and keeps the default JList selection mode, so
		// several rows can be picked for one >> click.
		JList2.setModel(stringListModel2);
		JScrollPane2.getViewport().add(JList2);
		JList2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JList2.setBounds(0,0,130,221);
		JLabel2.setText("My To-Do List :" );
		add(JLabel2);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(300,20,164,17);
		JButton3.setText(">>");
		JButton3.setActionCommand(">>");
		add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(195,131,75,18);	
		JButton6.setText("Up");
		JButton6.setActionCommand("Up");
		add(JButton6);
		JButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton6.setBounds(480,79,100,18);
		JButton7.setText("Down");
		JButton7.setActionCommand("Down");
		add(JButton7);
		JButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton7.setBounds(480,176,100,18);
		// A single listener serves all seven buttons and routes each event by its source.
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JButton5.addActionListener(lSymAction);
		JButton4.addActionListener(lSymAction);
		JButton3.addActionListener(lSymAction);
		JButton6.addActionListener(lSymAction);
		JButton7.addActionListener(lSymAction);	
		// Moves the panel to (0,80) within its parent; the size stays 700x370.
		setBounds(0,80,700,370);	

		//Do platform specific stuff
		String osName = System.getProperty("os.name");
		
		Color cHighlightBackground = new Color(224, 234, 244);
		
		JLabel1.setForeground(Color.black);
		
		if (osName.startsWith("Mac")) 
		{
		}
	}
	JLabel JLabel1 = new JLabel();
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();
	JButton JButton5 = new JButton();
	/**
	 * Holds only the names copied from CurrentUserToDoQuestionDefVector, in vector order, which is
	 * why handlers can treat a JList1 row index as a vector index.
	 */
	StringListModel stringListModel1 = new StringListModel();
	JScrollPane JScrollPane1 = new JScrollPane();
	JList JList1 = new JList();
	JButton JButton4 = new JButton();
	JScrollPane JScrollPane2 = new JScrollPane();
	JList JList2 = new JList();
	StringListModel stringListModel2 = new StringListModel();
	JLabel JLabel2 = new JLabel();
	JButton JButton3 = new JButton();
	JButton JButton6 = new JButton();
	JButton JButton7 = new JButton();
	
	/**
	 * This field is set only by the PanelEvent constructor, which Back and Next depend on.
	 */
	private PanelEvent pe;

	public InfoHelp_ToDo(PanelEvent evt) 
	{
		this();
		pe=evt;
	}

	//************************************************************************
	class SymAction implements ActionListener 
	{
		public void actionPerformed(ActionEvent event) 
		{
			Object object = event.getSource();
			// No event source can equal two of these buttons, so only one handler runs even though
			// there are two independent if/else chains.
			if (object == JButton1) 
				JButton1_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
			else if (object == JButton5)
				JButton5_actionPerformed(event);
				
			if (object == JButton4) 
				JButton4_actionPerformed(event);
			else if (object == JButton3) 
				JButton3_actionPerformed(event);
			else if (object == JButton6) 
				JButton6_actionPerformed(event);
			else if (object == JButton7) 
				JButton7_actionPerformed(event);
		}
	}

	//************************************************************************
	void JButton1_actionPerformed(ActionEvent event) 
	{
		pe.Back(this,null);	
	}

	//************************************************************************
	void JButton2_actionPerformed(ActionEvent event) 
	{
		pe.Proceed(this,"Next");	
	}

	//************************************************************************
	void JButton5_actionPerformed(ActionEvent event) 
	{
		
		// A cancelled dialog yields null, and that is checked before trim(); whitespace-only input
		// is also ignored.
		String S = JOptionPane.showInputDialog("Please enter your question\n(less than 60 characters)");
		
		if (S == null)
			return;
		else if (S.trim().equals(""))
			return;
		else
		{
			UserQuestion newQuestion = new UserQuestion();
			
			// The entry is saved as typed, untrimmed, with no length check despite the prompt's
			// 60-character hint.
			newQuestion.setQuestionName(S);
			newQuestion.setQuestionCategory(0);
			newQuestion.setQuestionType(0);
			
			// The new entry goes at the end of the user vector; no check is made against existing
			// names here, unlike the >> handler.
			UserQuestionDefControl.CurrentUserToDoQuestionDefVector.addElement(newQuestion);
			setupJList1();	
		}
	}

	//************************************************************************
	void JButton4_actionPerformed(ActionEvent event) 
	{  // DELETE
		
		// The delete below runs only if the user answers yes to the confirmation.
		Warning W = new Warning();
		
		// This is used as a vector position directly, which relies on setupJList1 keeping list
		// order equal to vector order.
		int t = JList1.getSelectedIndex();
		
		if (t < 0)
		{
			W.setLabel("No item selected!");
			W.setVisible(true);
		}
		else
		{
			// Only a Yes answer reaches the removal; No or closing the dialog returns with the
			// vector untouched.
			if (JOptionPane.showConfirmDialog(this, "Are you sure you want to delete this question\nand all associated data recorded previously ?", "Delete", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
				return;
			
			UserQuestionDefControl.CurrentUserToDoQuestionDefVector.removeElementAt(t);
			setupJList1();
		}
	}
	
	//************************************************************************
	public void setupJList1()
	{
		// Rebuilds the right-hand list by collecting each UserQuestion's name in vector order and
		// replacing the model's items in one call; an empty vector yields an empty list.
		Vector V = UserQuestionDefControl.CurrentUserToDoQuestionDefVector;
		
		String[] tempString = new String[V.size()];
		UserQuestion tempQuestion = null;
		
		for (int i=0; i<V.size(); i++)
		{
			tempQuestion = (UserQuestion)(V.elementAt(i));
			tempString[i] = tempQuestion.getQuestionName();
		}
			
		stringListModel1.setItems(tempString);	
		// After a rebuild no row is selected, so any handler that wants a selection must set it
		// after calling this.
		JList1.setSelectedIndex(-1);	
	}

	//************************************************************************
	public void setupJList2()
	{
		// Performs the same rebuild for the left list from SystemToDoQuestionDefVector, which is
		// never modified in this panel.
		Vector V = UserQuestionDefControl.SystemToDoQuestionDefVector;
		
		String[] tempString = new String[V.size()];
		UserQuestion tempQuestion = null;
		
		for (int i=0; i<V.size(); i++)
		{
			tempQuestion = (UserQuestion)(V.elementAt(i));
			tempString[i] = tempQuestion.getQuestionName();
		}
			
		stringListModel2.setItems(tempString);
		JList2.setSelectedIndex(-1);
	}

	//************************************************************************
	void JButton3_actionPerformed(ActionEvent event) 
	{
		Warning W = new Warning();
		
		// Each selected index maps straight into SystemToDoQuestionDefVector because setupJList2
		// filled JList2 from it in order.
		int[] intArray  = JList2.getSelectedIndices();
		
		if (intArray.length <= 0)
		{	
			W.setLabel("No item selected!");
			W.setVisible(true);
		}
		else
		{
			Vector V2 = UserQuestionDefControl.CurrentUserToDoQuestionDefVector;
			
			UserQuestion tempQuestion = null;
			
			for (int i=0; i<intArray.length; i++)
			{
				UserQuestion SelectedQuestion = (UserQuestion)UserQuestionDefControl.SystemToDoQuestionDefVector.elementAt(intArray[i]);
				
				boolean found = false;
				
				// Scans the whole user list for every selected entry, about k*n comparisons for k
				// selections and n user entries.
				for (int x=0; x<V2.size(); x++)
				{
					tempQuestion = (UserQuestion)V2.elementAt(x);
					String tempS = tempQuestion.getQuestionName();
					
					// The pre-defined name is trimmed and compared without regard to case against
					// the user name as stored, so "Walk" matches "walk" but not " walk".
					if (SelectedQuestion.getQuestionName().trim().equalsIgnoreCase(tempS))
					{
						found = true;
						break;
					}
				}
				
				// Copies added earlier in this loop are part of the search, so duplicate names in
				// one selection are added only once; the appended object is the result of
				// getClone().
				if (!found)
					V2.addElement(SelectedQuestion.getClone());
			}

			// The list is refreshed once after the loop, which leaves no row selected on the
			// right.
			setupJList1();
		}
	}

	//************************************************************************
	void JButton6_actionPerformed(ActionEvent event) 
	{
		int t = JList1.getSelectedIndex();
		// Returns when nothing is selected (-1) or the top row (0) is selected. For example, with
		// row 3 selected, elements 3 and 2 swap and row 2 becomes selected.
		if (t <=0) return;

		UserQuestion tempQuestion01 = (UserQuestion)(UserQuestionDefControl.CurrentUserToDoQuestionDefVector.elementAt(t));
		UserQuestion tempQuestion02 = (UserQuestion)(UserQuestionDefControl.CurrentUserToDoQuestionDefVector.elementAt(t-1));	
		
		UserQuestionDefControl.CurrentUserToDoQuestionDefVector.setElementAt(tempQuestion02,t);
		UserQuestionDefControl.CurrentUserToDoQuestionDefVector.setElementAt(tempQuestion01,t-1);	
		
		setupJList1();	
		// Selecting the row here, after setupJList1 has cleared the selection, lets the user keep
		// clicking Up on the same entry.
		JList1.setSelectedIndex(t-1);
	}

	//************************************************************************
	void JButton7_actionPerformed(ActionEvent event) 
	{
		int t = JList1.getSelectedIndex();
		if (t < 0) return;
		// The list size matches the vector size, so the last row cannot swap downward: with 4
		// entries, row 3 returns here and row 2 swaps with row 3.
		if (t >= JList1.getModel().getSize()-1) return;// no more items
		
		UserQuestion tempQuestion01 = (UserQuestion)(UserQuestionDefControl.CurrentUserToDoQuestionDefVector.elementAt(t));
		UserQuestion tempQuestion02 = (UserQuestion)(UserQuestionDefControl.CurrentUserToDoQuestionDefVector.elementAt(t+1));	
		
		UserQuestionDefControl.CurrentUserToDoQuestionDefVector.setElementAt(tempQuestion02,t);
		UserQuestionDefControl.CurrentUserToDoQuestionDefVector.setElementAt(tempQuestion01,t+1);	
		
		setupJList1();	
		// Selects the moved entry again after the rebuild cleared the selection.
		JList1.setSelectedIndex(t+1);
	}
}
