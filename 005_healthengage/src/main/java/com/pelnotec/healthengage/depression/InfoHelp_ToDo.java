/*
 * A Swing panel for managing the user's "To Do" tasks, shown in three lists: predefined system
 * tasks, visible user tasks and hidden user tasks. The constructor only builds and places the
 * components, and init() must be called to fill the lists. Each button handler changes the shared
 * static vectors in UserQuestionDefControl, or a task's visible flag, and then refills the
 * affected lists through setupJList1/2/3. The lists show those vectors, so list indices are used
 * directly as vector indices. Back and Next are passed to the PanelEvent given to the one-argument
 * constructor.
 */
package com.pelnotec.healthengage.depression;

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
         * Fills all three lists from the current vectors. The constructor leaves the list models
         * empty, so this must run before the panel shows any tasks.
         */
        public void init() 
    {
        System.out.println("\nInfoHelp_ToDo init() start ==============================");

        // fill the task lists
        setupJList1();
        setupJList2();
        setupJList3();

        System.out.println("InfoHelp_ToDo init() end =====================================\n");
    }


  	/**
  	 * Uses a null layout, so every component is placed only by its own setBounds call, in pixels
  	 * inside the panel's 700 by 370 area.
  	 */
  	public InfoHelp_ToDo()
  	{

		// ==================================================
		// 1. SET UP PANEL COMPONENTS
		// ==================================================

		// ======= Set up panel
		setLayout(null);
		setBackground(new Color(224, 233, 244));
		setFont(new Font("SansSerif", Font.BOLD, 11));
		setSize(700, 370);

		// ======= Label: Predefined tasks
		JLabel1.setText("Predefined \"To Do\" Tasks: ");
		add(JLabel1);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(25,76,185,20);

		// ======= Button: Back 
	  	JButton1.setText("Back");
		// Action commands are set, but SymAction dispatches on the event source, so changing these
		// strings does not change routing.
		JButton1.setActionCommand("Back");
		add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(18,338,60,20);

		// ======= Button: Next 
	  	JButton2.setText("Next");
		JButton2.setActionCommand("Next");
		add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(622,338,60,20);

		// ======= Button: Add New
		JButton5.setText("Add New");
		JButton5.setActionCommand("Add New");
		JButton5.setToolTipText("Add new custom task.");
		add(JButton5);
		JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton5.setBounds(575,166,100,20);
		
		// ======= List: Visible tasks
			JScrollPane1.setAutoscrolls(true);
			JScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			JScrollPane1.setOpaque(true);
			add(JScrollPane1);
			JScrollPane1.setBounds(357,99,206,231);
			JList1.setModel(stringListModel1);
			// Single selection means getSelectedIndex names exactly one task for the Delete, Up,
			// Down and Hide handlers.
			JList1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			JScrollPane1.getViewport().add(JList1);
			JList1.setFont(new Font("SansSerif", Font.BOLD, 11));
			JList1.setBounds(0,0,186,227);

		// ======= Button: Delete
		JButton4.setText("Delete");
		JButton4.setActionCommand("Delete");
		JButton4.setToolTipText("USE WITH CAUTION: Delete selected task and all recorded data for this task.");
		add(JButton4);
		JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton4.setBounds(575,195,100,20);
		
    		// ======= List: Predefined tasks
    		JScrollPane2.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    		JScrollPane2.setOpaque(true);
    		add(JScrollPane2);
    		JScrollPane2.setBounds(25,99,206,103);
    		// JList2 keeps the JList default multiple-interval selection, so the Add >> handler
    		// may receive several indices at once.
    		JList2.setModel(stringListModel2);
    		JScrollPane2.getViewport().add(JList2);
    		JList2.setFont(new Font("SansSerif", Font.PLAIN, 11));
    		JList2.setBounds(0,0,186,99);

		// ======= Label: Visible tasks
		JLabel2.setText("My \"To Do\" Tasks (currently visible) :");
		add(JLabel2);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(357,76,250,20);


		// ======= Button: add
	  	JButton3.setText("Add >>");
		JButton3.setActionCommand(">>");
		JButton3.setToolTipText("Add selected predefined task to your list of tracked tasks.");
		add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(242,100,100,20);
		
		// ======= Button: Up
	  	JButton6.setText("Up");
		JButton6.setActionCommand("Up");
		JButton6.setToolTipText("Move selected task higher on the list");
		add(JButton6);
		JButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton6.setBounds(575,117,100,20);

		// ======= Button: Down
	  	JButton7.setText("Down");
		JButton7.setActionCommand("Down");
		JButton7.setToolTipText("Move selected task lower on the list.");
		add(JButton7);
		JButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton7.setBounds(575,243,100,20);

		// ======= Label: Hidden tasks
		JLabel3.setText("My \"To Do\" Tasks (hidden) :");
		add(JLabel3);
		JLabel3.setForeground(Color.black);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(25,205,190,20);
			
		// ======= List: Hidden tasks
			JScrollPane3.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			JScrollPane3.setOpaque(true);
			add(JScrollPane3);
			JScrollPane3.setBounds(25,227,206,103);
			// JList3 also keeps multiple selection, but Restore reads only getSelectedIndex, which
			// is the lowest selected row.
			JList3.setModel(stringListModel3);
			JScrollPane3.getViewport().add(JList3);
			JList3.setFont(new Font("SansSerif", Font.PLAIN, 11));
			JList3.setBounds(0,0,186,99);
		
		// ======= Button: Hide
	  	JButton8.setText("<< Hide");
		JButton8.setActionCommand("Hide");
		JButton8.setToolTipText("Hide selected task so that it no longer shows up in your data collection sequence, graphs, and reports.");
		add(JButton8);
		JButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton8.setBounds(242,240,100,20);

		// ======= Button: Restore
	  	JButton9.setText("Restore >>");
		JButton9.setActionCommand("Restore");
		JButton9.setToolTipText("Make selected task visible. It will now show up in your collect sequence, graphs and reports.");
		add(JButton9);
		JButton9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton9.setBounds(242,283,100,20);

		// ======= Label: Instructions
		JLabel4.setText("Please select any number of predefined tasks you would like to do during the day or define your own:");
		add(JLabel4);
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setBounds(25,20,660,20);
		
		// ======= Label: jlabel-draw line
		JLabel14.setText("jlabel");
		// A one-pixel-high opaque gray label drawn as a horizontal rule; with that height its text
		// never shows.
		JLabel14.setOpaque(true);
		add(JLabel14);
		JLabel14.setBackground(Color.gray);
		JLabel14.setForeground(Color.gray);
		JLabel14.setBounds(25,48,650,1);

		// ======= Label: Hiding hint
		JLabel5.setText("When a task no longer needs to be tracked, it can be hidden. Once hidden, it will not show up in graphs or reports."); 		
		add(JLabel5);
		JLabel5.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel5.setBounds(24,52,660,20);
			
		// add listener
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JButton5.addActionListener(lSymAction);
		JButton4.addActionListener(lSymAction);
		JButton3.addActionListener(lSymAction);		
		JButton6.addActionListener(lSymAction);		
		JButton7.addActionListener(lSymAction);		
		JButton8.addActionListener(lSymAction);		
		JButton9.addActionListener(lSymAction);		

		// ==================================================
		// 2. SET UP STATIC COMPONENTS BASED ON OS TYPE
		// ==================================================
                setBounds(0, 80, 700, 370);

		// determine the OS type
        String osName = System.getProperty("os.name");
		Color BACKGROUND_COLOR = new Color(224, 234, 244);

		// set the component properties
		JLabel1.setForeground(Color.black);
		if (osName.startsWith("Mac")) {
		}
	
  	}

	/**
	 * These components are created by field initializers, which run before the constructor body,
	 * so the constructor can use them even though they are declared below it.
	 */
	JLabel JLabel1 = new JLabel();
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();
	JButton JButton5 = new JButton();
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
	
    JLabel JLabel3 = new JLabel();
    JScrollPane JScrollPane3 = new JScrollPane();
    JList JList3 = new JList();
    JButton JButton8 = new JButton();
    JButton JButton9 = new JButton();
    StringListModel stringListModel3 = new StringListModel();
    JLabel JLabel4 = new JLabel();
    JLabel JLabel14 = new JLabel();
    JLabel JLabel5 = new JLabel();

	/**
	 * Navigation callback. It is assigned only by the one-argument constructor and stays null
	 * after the no-argument one.
	 */
	private PanelEvent pe;
	public InfoHelp_ToDo(PanelEvent evt)
	{
	 // Builds the whole UI first, then keeps the callback used by Back and Next.
	 this();
	 pe = evt;
	}	
			
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			// Matches the source by reference against the button fields. Back, Next and Add New go
			// through the first chain, and the remaining buttons go through the second.
			Object object = event.getSource();

			if (object == JButton1)
				InfoHelp_ToDo.this.JButton1_actionPerformed(event);
				else if (object == JButton2)
					InfoHelp_ToDo.this.JButton2_actionPerformed(event);
				else if (object == JButton5)
					InfoHelp_ToDo.this.JButton5_actionPerformed(event);
			if (object == JButton4)
				InfoHelp_ToDo.this.JButton4_actionPerformed(event);
				else if (object == JButton3)
					InfoHelp_ToDo.this.JButton3_actionPerformed(event);					
				else if (object == JButton6)
					InfoHelp_ToDo.this.JButton6_actionPerformed(event);					
				else if (object == JButton7)
					InfoHelp_ToDo.this.JButton7_actionPerformed(event);					
				else if (object == JButton8)
					InfoHelp_ToDo.this.JButton8_actionPerformed(event);					
				else if (object == JButton9)
					InfoHelp_ToDo.this.JButton9_actionPerformed(event);					
		}
	}

	void JButton1_actionPerformed(java.awt.event.ActionEvent event)
	{
		// Hands this panel back to the navigation callback with no payload.
		pe.Back(this, null);
	}
	
	void JButton2_actionPerformed(java.awt.event.ActionEvent event)
	{
		// Next is allowed only when getCurrentUserVisibleToDoQuestionDefVector returns at least
		// one task.
		Vector V = UserQuestionDefControl.getCurrentUserVisibleToDoQuestionDefVector();
		int t = V.size();

		if (t <= 0)
		{
			Warning W = new Warning();
			String S;

			S = "Please add at least one To-Do item to \nMy To-Do list before click Next button.";
			W.setLabel(S);
			W.setVisible(true);
			// Returns after the warning so pe.Proceed is not reached.
			return;
		}
		pe.Proceed(this, "Next"); 
	}
	
	void JButton5_actionPerformed(java.awt.event.ActionEvent event)
	{
		// Add a new custom task to the user's list
		String S = JOptionPane.showInputDialog("Please enter your ToDo\n(less than 120 characters)");
		
		if (S != null) 
		{
			// Whitespace-only input is rejected, but accepted text is stored as typed, without
			// trimming.
			if (!S.trim().equals(""))
			{
				// create a UserQuestion object
				UserQuestion newQuestion = new UserQuestion();
				newQuestion.setQuestionName(S);
				newQuestion.setQuestionCategory(0);
				newQuestion.setQuestionType(0);
				newQuestion.setVisible(true);
			
				// add it to the current user's task list
				UserQuestionDefControl.CurrentUserToDoQuestionDefVector.addElement(newQuestion);
	
				// update the list of visible tasks
				setupJList1();

				return; 
			}
	  	}
	}
	
	
	
	/**
	 * Deletes the selected visible task after confirmation. JList1 was filled from the visible
	 * vector in the same order, so row t is that vector's element t.
	 */
	void JButton4_actionPerformed(java.awt.event.ActionEvent event)
	{
		Warning W = new Warning();

		int t = JList1.getSelectedIndex();
		if (t < 0) 
		{
			W.setLabel("No item selected!");
			W.setVisible(true);
			return;
		}

		String S = "Are you sure you want to delete this item\n" +
					"and all data recorded previously?";
		Object options[] = { "OK", "Cancel" };

		// The returned value is the chosen option's index: 0 for OK, 1 for Cancel, or
		// JOptionPane.CLOSED_OPTION (-1) when the dialog is closed. Cancel gets the initial focus.
		int j = JOptionPane.showOptionDialog (null, S, "Warning", 
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, 
						null, options, options[1]);

		// if dialog closed or if CANCEL button
		if (j != 0)
		{
	  		return;
		}
		
		UserQuestion Q = (UserQuestion) UserQuestionDefControl.getCurrentUserVisibleToDoQuestionDefVector().elementAt(t);
		// Removes the task from the user's main vector, where removeElement drops the first equal
		// element, and then the visible list is rebuilt.
		UserQuestionDefControl.CurrentUserToDoQuestionDefVector.removeElement(Q);
		setupJList1();
		
	}

	/**
	 * Copies each task name into an array in vector order and replaces the model's items. Row i
	 * therefore always matches element i of the visible vector, which the other handlers rely on.
	 */
	public void setupJList1()
	{
		// populate the visible tasks list
        	Vector V = UserQuestionDefControl.getCurrentUserVisibleToDoQuestionDefVector();
        	String tempString[] = new String[V.size()];
        	UserQuestion tempQuestion = null;

		for (int i=0; i<V.size(); i++)
		{
			tempQuestion = (UserQuestion) V.elementAt(i);
			tempString[i] = tempQuestion.getQuestionName();
		}

		stringListModel1.setItems(tempString);
		JList1.setSelectedIndex(-1);
	}

	/**
	 * Same as setupJList1 but for the vector from getCurrentUserInvisibleToDoQuestionDefVector.
	 * Restore relies on its rows matching that vector's order.
	 */
	public void setupJList3()
	{
		// populate the hidden tasks list
        	Vector V = UserQuestionDefControl.getCurrentUserInvisibleToDoQuestionDefVector();
        	String tempString[] = new String[V.size()];
        	UserQuestion tempQuestion = null;

		for (int i = 0; i < V.size(); i++)
		{
			tempQuestion = (UserQuestion) V.elementAt(i);
			tempString[i] = tempQuestion.getQuestionName();
		}

		stringListModel3.setItems(tempString);
		JList3.setSelectedIndex(-1);
	}
	/**
	 * Lists SystemToDoQuestionDefVector in order, so JList2's selected indices can be used
	 * directly as indices into that vector by the Add >> handler.
	 */
	public void setupJList2()
	{
		// populate the system predefined tasks list
        	Vector V = UserQuestionDefControl.SystemToDoQuestionDefVector;
        	String tempString[] = new String[V.size()];
        	UserQuestion tempQuestion = null;

		for (int i=0; i<V.size(); i++)
		{
			tempQuestion = (UserQuestion) V.elementAt(i);
			tempString[i] = tempQuestion.getQuestionName();
		}

		stringListModel2.setItems(tempString);
		JList2.setSelectedIndex(-1);
	}

	/**
	 * Adds every selected predefined task that is not already present. A duplicate gets a warning
	 * and is skipped while the other selections are still processed. For example, if rows {0, 2}
	 * are selected and row 0's name already exists, only row 2 is added.
	 */
	void JButton3_actionPerformed(java.awt.event.ActionEvent event)
	{
		Warning W = new Warning();

		// get the index(s) of selected system predefined tasks
		int [] intArray = JList2.getSelectedIndices();

		if (intArray.length <= 0) 
		{
			W.setLabel("No item selected!");
			W.setVisible(true);
			return;
		}

		Vector V2 = UserQuestionDefControl.CurrentUserToDoQuestionDefVector;
		UserQuestion SelectedQuestion, tempQuestion = null;
		boolean found;

		// Check each selected system predefined task
		for (int i = 0; i < intArray.length; i++)
		{
			// get the UserQuestion object for the selected task
			SelectedQuestion = (UserQuestion) UserQuestionDefControl.SystemToDoQuestionDefVector.elementAt(intArray[i]);
			found = false;

			// compare the string values with existing values in the selected list
			for (int x = 0; x < V2.size(); x++)
			{
				tempQuestion = (UserQuestion) V2.elementAt(x);
				String tempS = tempQuestion.getQuestionName();
					
				// Trims the predefined name and compares it case-insensitively, so "Walk " and
				// "walk" count as the same task. The existing name is not trimmed.
				if (SelectedQuestion.getQuestionName().trim().equalsIgnoreCase(tempS))
					{
						found = true;
						W.setLabel(new StringBuffer().append("Symtom '").append(SelectedQuestion.getQuestionName()).append("' is already in your list!").toString());
						W.setVisible(true);
						break;
					}
			}

			if (!found)
			{
				// Adds the object returned by getClone, marked visible, instead of the system
				// vector entry itself.
				UserQuestion Q = SelectedQuestion.getClone();
				Q.setVisible(true);

				V2.addElement(Q);
			}
		}

		// Refreshed once after the loop, so all added tasks appear together at the end of the
		// visible list.
		setupJList1();
	}
	void JButton6_actionPerformed(java.awt.event.ActionEvent event)
	{
		// can't move if:
		// item is empty OR
		// item is top most
		
		int t = JList1.getSelectedIndex();

		// t <= 0 covers both no selection (-1) and the top row (0).
		if (t<=0) return;

		UserQuestion tempQuestion01, tempQuestion02;
		int index01, index02;
		
		// Reads the two neighbours from the visible vector but swaps them at their own positions
		// in the main vector, found with indexOf. Hidden tasks lying between them keep their
		// places.
		tempQuestion01 = (UserQuestion) UserQuestionDefControl.getCurrentUserVisibleToDoQuestionDefVector().elementAt(t);
		tempQuestion02 = (UserQuestion) UserQuestionDefControl.getCurrentUserVisibleToDoQuestionDefVector().elementAt(t-1);
		
		// swap items in UserQuestionDefControl to update JList1 as well:
		index01 = UserQuestionDefControl.CurrentUserToDoQuestionDefVector.indexOf(tempQuestion01);
		index02 = UserQuestionDefControl.CurrentUserToDoQuestionDefVector.indexOf(tempQuestion02);
		
		UserQuestionDefControl.CurrentUserToDoQuestionDefVector.setElementAt(tempQuestion02,index01);
		UserQuestionDefControl.CurrentUserToDoQuestionDefVector.setElementAt(tempQuestion01,index02);
		
		setupJList1();		
		// Refilling the list drops the old row choice, so the moved task is selected again at its
		// new row. For example, with visible [A, B, C] and C selected, C and B swap and row 1 is
		// selected.
		JList1.setSelectedIndex(t-1);
	}
	
	
	void JButton7_actionPerformed(java.awt.event.ActionEvent event)
	{
		// can't move if:
		// item is empty OR
		// item is lowest most
		
		int t = JList1.getSelectedIndex();

		// Stops when nothing is selected or the last row is selected. For example, with 3 rows, t
		// = 2 returns.
		if ((t<0)||(t>= (JList1.getModel().getSize()-1))) return;

		UserQuestion tempQuestion01, tempQuestion02;
		int index01, index02;
		
		tempQuestion01 = (UserQuestion) UserQuestionDefControl.getCurrentUserVisibleToDoQuestionDefVector().elementAt(t);
		tempQuestion02 = (UserQuestion) UserQuestionDefControl.getCurrentUserVisibleToDoQuestionDefVector().elementAt(t+1);
		
		// swap items in UserQuestionDefControl to update JList1 as well:
		index01 = UserQuestionDefControl.CurrentUserToDoQuestionDefVector.indexOf(tempQuestion01);
		index02 = UserQuestionDefControl.CurrentUserToDoQuestionDefVector.indexOf(tempQuestion02);
		
		UserQuestionDefControl.CurrentUserToDoQuestionDefVector.setElementAt(tempQuestion02,index01);
		UserQuestionDefControl.CurrentUserToDoQuestionDefVector.setElementAt(tempQuestion01,index02);
		
		setupJList1();
		// Reselects the moved task one row lower so repeated Down clicks keep moving the same
		// task.
		JList1.setSelectedIndex(t+1);
	}
	
	/**
	 * Hiding only clears the task's visible flag; the task stays in the user's vectors. Both lists
	 * are refilled because the task moves from the visible list to the hidden list.
	 */
	void JButton8_actionPerformed(java.awt.event.ActionEvent event)
	{
		Warning W = new Warning();

		int t = JList1.getSelectedIndex();
		if (t < 0) 
		{
			W.setLabel("No item selected!");
			W.setVisible(true);
			return;
		}

		UserQuestion Q = (UserQuestion) UserQuestionDefControl.getCurrentUserVisibleToDoQuestionDefVector().elementAt(t);
		Q.setVisible(false);
		setupJList1();
		setupJList3();		
	}
	
	/**
	 * The reverse of Hide. The index comes from JList3, so it is resolved against the invisible
	 * vector, and the task's flag is set visible again.
	 */
	void JButton9_actionPerformed(java.awt.event.ActionEvent event)
	{
		Warning W = new Warning();

		int t = JList3.getSelectedIndex();
		if (t < 0) 
		{
			W.setLabel("No item selected!");
			W.setVisible(true);
			return;
		}

		// Both lists are refreshed after the flag change so the task leaves the hidden list and
		// appears in the visible one.
		UserQuestion Q = (UserQuestion) UserQuestionDefControl.getCurrentUserInvisibleToDoQuestionDefVector().elementAt(t);
		Q.setVisible(true);
		setupJList1();
		setupJList3();		
	}
	
}
