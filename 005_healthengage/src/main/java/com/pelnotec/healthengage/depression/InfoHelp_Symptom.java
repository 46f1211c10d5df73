/*
 * Lets the user pick which symptoms to track, using three lists: predefined symptoms on the left,
 * the user's visible symptoms on the right, and the user's hidden symptoms below the predefined
 * ones. Every edit changes the shared UserQuestionDefControl.CurrentUserSymptomQuestionDefVector
 * or a question's visible flag. After each edit the affected lists are rebuilt from the control's
 * visible and invisible views. The constructor only lays out the panel, so init() must run before
 * the lists show anything. Back and Next are forwarded to the PanelEvent passed to the
 * one-argument constructor.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.UserQuestion;
import com.pelnotec.healthengage.comm.UserQuestionDefControl;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class InfoHelp_Symptom extends JPanel
{

	/**
	 * Fills all three list models from UserQuestionDefControl. The constructor leaves them empty,
	 * so this has to be called each time the panel is shown with fresh data.
	 */
	public void init() {
		System.out.println("\nInfoHelp_Symptom init() start ==============================");

		setupJList1();
		setupJList2();
		setupJList3();

		System.out.println("InfoHelp_Symptom init() end =====================================\n");
	}

	public InfoHelp_Symptom() {
		super();

		// With a null layout nothing is placed automatically, so every component below needs its
		// own setBounds, given in pixels inside the 700x370 panel.
		setLayout(null);
		setBackground(new Color(224, 233, 244));
		setFont(new Font("SansSerif", Font.BOLD, 11));
		setSize(700, 370);

		// JLabel1 sits at x=25 above JScrollPane2, so it heads the predefined list (JList2), not
		// JList1. JLabel2 at x=358 heads JScrollPane1, which holds JList1.
		JLabel1.setText("Predefined Symptoms : ");

		add(JLabel1);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(25, 76, 185, 20);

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
		JButton5.setText("Add New");
		JButton5.setActionCommand("Add New");
		JButton5.setToolTipText("Add new custom symptom.");
		add(JButton5);
		JButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton5.setBounds(575, 166, 100, 20);
		JScrollPane1.setAutoscrolls(true);
		JScrollPane1
				.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1
				.setOpaque(true);

		add(JScrollPane1);

		JScrollPane1.setBounds(357, 99, 206, 231);
		// JList1 takes single selection because Delete, Up, Down and Hide each act on one row
		// through getSelectedIndex.
		JList1.setModel(stringListModel1);
		JList1
				.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

		JScrollPane1.getViewport().add(JList1);
		JList1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JList1.setBounds(0, 0, 186, 227);
		JButton4.setText("Delete");
		JButton4.setActionCommand("Delete");
		JButton4
				.setToolTipText("USE WITH CAUTION: Delete selected symptom and all recorded data for this symptom. ");
		add(JButton4);
		JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton4.setBounds(575, 195, 100, 20);
		JScrollPane2
				.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane2
				.setOpaque(true);

		add(JScrollPane2);

		JScrollPane2.setBounds(25, 99, 206, 103);
		// JList2 keeps the default JList selection mode, which allows several rows, so Add >> can
		// add many predefined symptoms at once through getSelectedIndices.
		JList2.setModel(stringListModel2);

		JScrollPane2.getViewport().add(JList2);
		JList2.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JList2.setBounds(0, 0, 186, 99);
		JLabel2.setText("My Symptoms (currently visible) :");

		add(JLabel2);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(358, 76, 250, 20);
		JButton3.setText("Add >>");
		JButton3.setActionCommand(">>");
		JButton3
				.setToolTipText("Add selected predefined symptom to your list of tracked symptoms. ");
		add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(242, 128, 100, 20);
		JButton6.setText("Up");
		JButton6.setActionCommand("Up");
		JButton6.setToolTipText("Move selected symptom higher on the list");
		add(JButton6);
		JButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton6.setBounds(575, 117, 100, 20);
		JButton7.setText("Down");
		JButton7.setActionCommand("Down");
		JButton7.setToolTipText("Move selected symptom lower on the list.");
		add(JButton7);
		JButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton7.setBounds(575, 243, 100, 20);
		JLabel3.setText("My Symptoms (hidden) :");

		add(JLabel3);
		JLabel3.setForeground(java.awt.Color.black);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(25, 205, 190, 20);
		JScrollPane3
				.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane3
				.setOpaque(true);

		add(JScrollPane3);

		JScrollPane3.setBounds(24, 227, 206, 103);
		JList3.setModel(stringListModel3);

		JScrollPane3.getViewport().add(JList3);
		JList3.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JList3.setBounds(0, 0, 186, 99);
		JButton8.setText("<< Hide");
		JButton8.setActionCommand("<< Hide");
		JButton8
				.setToolTipText("Hide selected symptom, so that it no longer shows up in your data collection sequence, graphs, and reports.");
		add(JButton8);
		JButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton8.setBounds(242, 240, 100, 20);
		JButton9.setText("Restore >>");
		JButton9.setActionCommand("Restore");
		JButton9
				.setToolTipText("Make selected symptom visible. It will now show up in your collect sequence, graphs and reports.");
		add(JButton9);
		JButton9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton9.setBounds(242, 283, 100, 20);
		JLabel4
				.setText("Please select any number of predefined symptoms or define your own:");

		add(JLabel4);
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setBounds(25, 20, 450, 20);
		// A 1-pixel-tall opaque label with a gray background, drawn as a horizontal rule between
		// the heading and the explanation line. Its text is never seen.
		JLabel14.setText("jlabel");
		JLabel14.setOpaque(true);

		add(JLabel14);
		JLabel14.setBackground(java.awt.Color.gray);
		JLabel14.setForeground(java.awt.Color.gray);
		JLabel14.setBounds(25, 48, 650, 1);
		JLabel5
				.setText("When a symptom no longer needs to be tracked, it can be hidden. Once hidden, it will not show up in graphs or reports.");

		add(JLabel5);
		JLabel5.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel5.setBounds(24, 52, 660, 20);

		// add listeners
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

		// Moves the panel 80 pixels down in its parent. The size is the same as the earlier
		// setSize.
		this.setBounds(0, 80, 700, 370);

		String osName = System.getProperty("os.name");

		Color SymptomAveColor = new Color(224, 234, 244);

		JLabel1.setForeground(java.awt.Color.black);

		if (osName.startsWith("Mac")) {
		}

	}

	JLabel JLabel1 = new JLabel();
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();
	JButton JButton5 = new JButton();
	/**
	 * Backs JList1, the user's visible symptoms. Row i is the i-th entry of
	 * getCurrentUserVisibleSymptomQuestionDefVector(), and the handlers depend on that to map a
	 * selected row to its question.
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
	JLabel JLabel3 = new JLabel();
	JScrollPane JScrollPane3 = new JScrollPane();
	JList JList3 = new JList();
	JButton JButton8 = new JButton();
	JButton JButton9 = new JButton();
	StringListModel stringListModel3 = new StringListModel();
	JLabel JLabel4 = new JLabel();
	JLabel JLabel14 = new JLabel();
	JLabel JLabel5 = new JLabel();

	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			// The event source is compared by identity with each button. The chain is split into
			// two if-chains at JButton4, but no source equals more than one button, so each click
			// reaches exactly one handler.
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
			else if (object == JButton8)
				JButton8_actionPerformed(event);
			else if (object == JButton9)
				JButton9_actionPerformed(event);
		}
	}

	/**
	 * Hands navigation to pe with a null argument. pe is set only by the one-argument constructor.
	 */
	void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
		pe.Back(this, null);

	}

	/**
	 * Next is blocked while no symptom is visible. For example, if every tracked symptom has been
	 * hidden, the visible vector has size 0, so a warning shows and pe.Proceed is not called.
	 */
	void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
		Vector V = UserQuestionDefControl
				.getCurrentUserVisibleSymptomQuestionDefVector();
		int t = V.size();
		if (t <= 0) {
			Warning W = new Warning();
			W.setLabel("Please add at least one symptom to \nMy Symptoms list before click Next button.");
			W.setVisible(true);
			return;
		}

		pe.Proceed(this, "Next");

	}

	/**
	 * A cancelled dialog returns null, and whitespace-only text is also ignored. A name already in
	 * the list is added again, since only Add >> checks for duplicates.
	 */
	void JButton5_actionPerformed(java.awt.event.ActionEvent event) {
		String S = JOptionPane.showInputDialog("Please enter your symptom\n(less than 120 characters)");
		if (S == null || S.trim().equals(""))
			return;
		UserQuestion newQuestion = new UserQuestion();
		newQuestion.setQuestionName(S);
		// The new question gets category 0, type 0 and visible true. It is appended to the full
		// vector, so it shows at the bottom of My Symptoms.
		newQuestion.setQuestionCategory(0);
		newQuestion.setQuestionType(0);
		newQuestion.setVisible(true);
		UserQuestionDefControl.CurrentUserSymptomQuestionDefVector
				.addElement(newQuestion);
		setupJList1();
	}

	void JButton4_actionPerformed(java.awt.event.ActionEvent event) {
		Warning W = new Warning();
		int t = JList1.getSelectedIndex();
		if (t < 0) {
			W.setLabel("No item selected!");
			W.setVisible(true);
			return;
		}
		String S = "Are you sure you want to delete this symptom\nand all data recorded previously?";
		Object[] options = { "OK", "Cancel" };
		// options[1] ("Cancel") is the default, and closing the dialog returns -1, so only an
		// explicit OK deletes.
		int j = JOptionPane.showOptionDialog(null, S, "Warning", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
				options, options[1]);
		// delete only when "OK" was chosen explicitly
		if (j != 0)
			return;
		// t is a row in the visible view, not a position in the full vector, which also holds
		// hidden items. So the question is looked up in the visible view and then removed from the
		// full vector with removeElement.
		UserQuestion Q = (UserQuestion) UserQuestionDefControl
				.getCurrentUserVisibleSymptomQuestionDefVector().elementAt(t);
		UserQuestionDefControl.CurrentUserSymptomQuestionDefVector
				.removeElement(Q);
		setupJList1();
	}

	/**
	 * Rebuilds JList1 from the visible view, keeping its order. It clears the selection, so
	 * callers that want a row kept selected, like Up and Down, must select it again afterwards.
	 */
	public void setupJList1() {
		Vector V = UserQuestionDefControl
				.getCurrentUserVisibleSymptomQuestionDefVector();
		String[] tempString = new String[V.size()];
		UserQuestion tempQuestion = null;

		for (int i = 0; i < V.size(); i++) {
			tempQuestion = (UserQuestion) V.elementAt(i);
			tempString[i] = tempQuestion.getQuestionName();
		}
		stringListModel1.setItems(tempString);
		JList1.setSelectedIndex(-1);
	}

	/**
	 * Rebuilds JList3 from the invisible view, in the same way as JList1, and clears its
	 * selection.
	 */
	public void setupJList3() {
		Vector V = UserQuestionDefControl
				.getCurrentUserInvisibleSymptomQuestionDefVector();
		String[] tempString = new String[V.size()];
		UserQuestion tempQuestion = null;

		for (int i = 0; i < V.size(); i++) {
			tempQuestion = (UserQuestion) V.elementAt(i);
			tempString[i] = tempQuestion.getQuestionName();
		}
		stringListModel3.setItems(tempString);
		JList3.setSelectedIndex(-1);
	}

	/**
	 * Rebuilds JList2 straight from the predefined SystemSymptomQuestionDefVector. Its row indexes
	 * match that vector's indexes, which Add >> relies on.
	 */
	public void setupJList2() {
		Vector V = UserQuestionDefControl.SystemSymptomQuestionDefVector;
		String[] tempString = new String[V.size()];
		UserQuestion tempQuestion = null;

		for (int i = 0; i < V.size(); i++) {
			tempQuestion = (UserQuestion) V.elementAt(i);
			tempString[i] = tempQuestion.getQuestionName();
		}
		stringListModel2.setItems(tempString);
		JList2.setSelectedIndex(-1);
	}

	void JButton3_actionPerformed(java.awt.event.ActionEvent event) {

		Warning W = new Warning();
		int[] intArray = JList2.getSelectedIndices();
		if (intArray.length <= 0) {
			W.setLabel("No item selected!");
			W.setVisible(true);
			return;
		}

		// V2 is the full user vector, so a predefined symptom counts as already present even when
		// the user's copy is hidden.
		Vector V2 = UserQuestionDefControl.CurrentUserSymptomQuestionDefVector;
		UserQuestion tempQuestion = null;

		for (int i = 0; i < intArray.length; i++) {
			UserQuestion SelectedQuestion = (UserQuestion) UserQuestionDefControl.SystemSymptomQuestionDefVector
					.elementAt(intArray[i]);
			boolean found = false;
			for (int x = 0; x < V2.size(); x++) {
				tempQuestion = (UserQuestion) V2.elementAt(x);
				String tempS = tempQuestion.getQuestionName();
				// Only the predefined name is trimmed before the case-insensitive compare. For
				// example, "Fatigue " matches a stored "fatigue", but a stored "fatigue " would
				// not match "Fatigue".
				if (SelectedQuestion.getQuestionName().trim().equalsIgnoreCase(
						tempS)) {
					found = true;
					W.setLabel("Symtom '" + SelectedQuestion.getQuestionName()
							+ "' is already in your list!");
					W.setVisible(true);
					// A duplicate shows a warning and skips only that selection. The outer loop
					// goes on with the other selected rows.
					break;
				}
			}
			if (found == false) {
				// Stores what getClone returns, marked visible, instead of the predefined object
				// itself, so changes to the user's entry do not go through the
				// SystemSymptomQuestionDefVector element.
				UserQuestion Q = SelectedQuestion.getClone();
				Q.setVisible(true);
				V2.addElement(Q);
			}
		}
		setupJList1();

	}

	void JButton6_actionPerformed(java.awt.event.ActionEvent event) {
		int t = JList1.getSelectedIndex();
		// Covers both no selection (-1) and the top row (0), where there is nothing to move up.
		if (t <= 0) {
			return;
		}
		UserQuestion tempQuestion01 = (UserQuestion) UserQuestionDefControl
				.getCurrentUserVisibleSymptomQuestionDefVector().elementAt(t);
		UserQuestion tempQuestion02 = (UserQuestion) UserQuestionDefControl
				.getCurrentUserVisibleSymptomQuestionDefVector().elementAt(
						t - 1);

		// The two neighbours in the visible view may lie apart in the full vector, so their real
		// positions are found with indexOf and swapped there. For example, full [A, H(hidden), B]
		// with B selected at t=1 gives index01=2 and index02=0, so the result is [B, H, A], with H
		// left in place.
		int index01 = UserQuestionDefControl.CurrentUserSymptomQuestionDefVector
				.indexOf(tempQuestion01);
		int index02 = UserQuestionDefControl.CurrentUserSymptomQuestionDefVector
				.indexOf(tempQuestion02);

		UserQuestionDefControl.CurrentUserSymptomQuestionDefVector
				.setElementAt(tempQuestion02, index01);
		UserQuestionDefControl.CurrentUserSymptomQuestionDefVector
				.setElementAt(tempQuestion01, index02);
		
		
		
		setupJList1();
		// The rebuild cleared the selection, so it is set again on the moved item's new row.
		JList1.setSelectedIndex(t-1);
	}

	void JButton7_actionPerformed(java.awt.event.ActionEvent event) {
		int t = JList1.getSelectedIndex();
		// The upper bound leaves out the last row. For example, with 4 rows only t = 0..2 can move
		// down.
		if (t < 0 || t >= JList1.getModel().getSize() - 1) {
			return;
		}

		UserQuestion tempQuestion01 = (UserQuestion) UserQuestionDefControl
				.getCurrentUserVisibleSymptomQuestionDefVector().elementAt(t);
		UserQuestion tempQuestion02 = (UserQuestion) UserQuestionDefControl
				.getCurrentUserVisibleSymptomQuestionDefVector().elementAt(
						t + 1);

		// Mirrors Up: swaps the selected item with its next visible neighbour at their positions
		// in the full vector, so hidden items between them keep their places.
		int index01 = UserQuestionDefControl.CurrentUserSymptomQuestionDefVector
				.indexOf(tempQuestion01);
		int index02 = UserQuestionDefControl.CurrentUserSymptomQuestionDefVector
				.indexOf(tempQuestion02);

		UserQuestionDefControl.CurrentUserSymptomQuestionDefVector
				.setElementAt(tempQuestion02, index01);
		UserQuestionDefControl.CurrentUserSymptomQuestionDefVector
				.setElementAt(tempQuestion01, index02);
		setupJList1();
		JList1.setSelectedIndex(t+1);
	}

	/**
	 * Hiding only clears the question's visible flag. Nothing is removed, so the item moves from
	 * the visible view to the hidden view once both lists are rebuilt.
	 */
	void JButton8_actionPerformed(java.awt.event.ActionEvent event) {
		Warning W = new Warning();
		int t = JList1.getSelectedIndex();
		if (t < 0) {
			W.setLabel("No item selected!");
			W.setVisible(true);
			return;
		}
		UserQuestion Q = (UserQuestion) UserQuestionDefControl
				.getCurrentUserVisibleSymptomQuestionDefVector().elementAt(t);
		Q.setVisible(false);
		setupJList1();
		setupJList3();

	}

	/**
	 * t indexes the invisible view. After restoring, the item comes back in JList1 at its place in
	 * the full vector, not at the end.
	 */
	void JButton9_actionPerformed(java.awt.event.ActionEvent event) {
		Warning W = new Warning();
		int t = JList3.getSelectedIndex();
		if (t < 0) {
			W.setLabel("No item selected!");
			W.setVisible(true);
			return;
		}
		UserQuestion Q = (UserQuestion) UserQuestionDefControl
				.getCurrentUserInvisibleSymptomQuestionDefVector().elementAt(t);
		Q.setVisible(true);
		setupJList1();
		setupJList3();
	}

	/**
	 * Navigation target for Back and Next. It stays null when the no-argument constructor is used
	 * on its own.
	 */
	private PanelEvent pe;

	/**
	 * Runs the no-argument constructor for all layout and listener setup first, then keeps the
	 * callback used by Back and Next.
	 */
	public InfoHelp_Symptom(PanelEvent evt) {
		this();
		pe = evt;
	}
}
