package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.UserQuestion;
import com.pelnotec.healthengage.comm.UserQuestionControl;
import com.lanretro.itools.javax.swing.borders.EmptyBorder;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class CollectData_ToDo extends JPanel
{

public void init()
{
	System.out.println("\n\n\nCollectData_ToDo.init()......");
	JPanel1.init();
}
public CollectData_ToDo()
{
	setLayout(null);
	setBackground(new Color(224,234,244));
	setForeground(java.awt.Color.black);
	setFont(new Font("SansSerif", Font.PLAIN, 11));
	setSize(700,370);
	// The panel starts hidden.
	setVisible(false);
	JButton1.setText("Back");
	JButton1.setActionCommand("Back");
	add(JButton1);
	JButton1.setBackground(new Color(204,204,204));
	JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton1.setBounds(18,338,60,20);
	JButton2.setText("Next");
	JButton2.setActionCommand("Continue");
	add(JButton2);
	JButton2.setBackground(new Color(204,204,204));
	JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton2.setBounds(622,338,60,20);
	JScrollPane1.setOpaque(true);
	JScrollPane1.setBorder(emptyBorder1);
	add(JScrollPane1);
	JScrollPane1.setBounds(0,0,700,320);
	// The same empty border object is shared by the scroll pane and the inner panel.
	JPanel1.setBorder(emptyBorder1);
	JPanel1.setLayout(null);
	
	JScrollPane1.getViewport().add(JPanel1);
	JPanel1.setBackground(new Color(224,233,244));
	JPanel1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JPanel1.setBounds(0,0,700,320);
	SymAction lSymAction = new SymAction();
	JButton1.addActionListener(lSymAction);
	JButton2.addActionListener(lSymAction);
	this.setBounds(0,80,700,370);
	String osName = System.getProperty("os.name");
	Color FLColor = new Color(224,234,244);
	// On Mac the buttons get the panel's background color instead of the gray set above.
	if (osName.startsWith("Mac"))
	{
		JButton1.setBackground(FLColor);
		JButton2.setBackground(FLColor);
	}
	
}
public CollectData_ToDo(PanelEvent evt)
{
   this();
   pe = evt;
}
JButton JButton1 = new JButton();
JButton JButton2 = new JButton();
JScrollPane JScrollPane1 = new JScrollPane();
/**
 * Next reads two parallel vectors from this panel: checkbox i belongs to text area i.
 */
ToDoPanel JPanel1 = new ToDoPanel();
EmptyBorder emptyBorder1 = new EmptyBorder();

class SymAction implements ActionListener
{
	public void actionPerformed(ActionEvent event)
	{
		Object object = event.getSource();
		if (object == JButton1)
			JButton1_actionPerformed(event);
		else if (object == JButton2)
			JButton2_actionPerformed(event);
		}
	}
private PanelEvent pe;
// answers added by Next for the current entry; CollectData00.init empties it when an entry starts
static Vector addedQuestions = new Vector();

void JButton1_actionPerformed(ActionEvent event)
{
	
	pe.Back(this,null);
	
}

/**
 * For example, if rows 0 and 2 were checked on an earlier Next and only row 1 is checked now, the
 * two earlier answers are removed and one answer is added from text area 1.
 */
void JButton2_actionPerformed(ActionEvent event)
{
	
	Vector V = JPanel1.CheckBoxVector;
	Vector V2 = JPanel1.TextAreaVector;
	// removeElement takes out the first element equal to each earlier answer, one at a time.
	for (int j=0;j<addedQuestions.size();j++)
		UserQuestionControl.CurrentUserToDoQuestionVector.removeElement(addedQuestions.elementAt(j));
	addedQuestions.removeAllElements();

	JCheckBox tempCheckBox = null;
	JTextArea tempTextArea = null;
	UserQuestion tempQuestion = null;
	for (int i=0;i<V.size();i++)
	{
		tempCheckBox = (JCheckBox)V.elementAt(i);
		boolean checked = tempCheckBox.isSelected();
		if (checked)
		{
			// The text area is taken by the checkbox's index, so TextAreaVector must be in the
			// same order and at least as long as CheckBoxVector.
			tempTextArea = (JTextArea)V2.elementAt(i);
			// The name is whatever the text area holds at this moment, which may be empty.
			String QName = tempTextArea.getText();
			
			tempQuestion = new UserQuestion();
			tempQuestion.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());
			tempQuestion.setCreateDate(SessionStore.CurrentDate);
			// Category 1 marks a to-do answer, while the symptom page stores category 0.
			tempQuestion.setQuestionCategory(1);
			tempQuestion.setQuestionType(0);
			tempQuestion.setQuestionName(QName);
			tempQuestion.setQuestionValue(checked ? 1: 0);
			// Appends to the session vector; items added by an earlier Next press are removed first.
			UserQuestionControl.CurrentUserToDoQuestionVector.addElement(tempQuestion);
			addedQuestions.addElement(tempQuestion);
			System.out.println(tempQuestion.toString());
		}
	}
	
	// Proceeds even when no row is checked; in that case the earlier answers from this page are
	// only removed.
	pe.Proceed(this,null);
}                                                    

}
