/*
 * Shows a two-column grid of check boxes, one for each symptom question the current user can see,
 * under a fixed heading and rule. init can be called again to rebuild the grid, and
 * getPreferredSize follows the grid's height.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.UserQuestion;
import com.pelnotec.healthengage.comm.UserQuestionDefControl;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
	The user's symptom panel
 *
 */
public class SymptomPanel extends JPanel {
	/**
	 * Holds the check boxes in the order of the question definitions they were made from.
	 */
	public Vector CheckBoxVector;

	private int y;

	public void init(){
		System.out.println("\nSymptomPanel.init()......");
		Component C = null;
		// Removing a component shifts later ones down, so the index and the total both step back
		// to avoid skipping one.
		int total = countComponents();
		for(int i=0;i<total;i++){
			C = getComponent(i);
			if(C instanceof JCheckBox){
				remove(C);
				i--;
				total--;
			}
		}

		y = 50;
		CheckBoxVector = new Vector();
		Vector V = UserQuestionDefControl.getCurrentUserVisibleSymptomQuestionDefVector();
		UserQuestion tempQuestion = null;
		JCheckBox tempCheckBox = null;
		boolean isLeft = true;

		// lay the check boxes out in two columns
	  	for(int i=0;i<V.size();i++){
	  		tempQuestion =(UserQuestion)V.elementAt(i);
			tempCheckBox = new JCheckBox(tempQuestion.getQuestionName());
			tempCheckBox.setBackground(new Color(224,233,244));
			tempCheckBox.setFont(new Font("SansSerif", Font.BOLD,11));
			// y advances 18 only after a right-hand box, so 5 questions use rows at 50, 68 and 86,
			// leaving y at 86 and a preferred height of 104.
			if(isLeft) tempCheckBox.setBounds(20,y,200,18);	
			else {
				tempCheckBox.setBounds(350,y,200,18);	
				y+=18;
			}
			isLeft=!isLeft;	
			add(tempCheckBox);
			CheckBoxVector.addElement(tempCheckBox);

		}//end for V
	}

	public SymptomPanel(){	
		setLayout(null);
		setBackground(Color.white);
		setFont(new Font("SansSerif", Font.BOLD, 11));
		getInsets();
		setSize(680,374);
		JLabel1.setText("My Symptoms :");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(20,16,444,20);
		JLabel2.setOpaque(true);
		add(JLabel2);
		JLabel2.setBackground(Color.gray);
		JLabel2.setBounds(20,40,642,1);
	}

	
	JLabel JLabel1 = new JLabel();
	JLabel JLabel2 = new JLabel();

	/**
	 * Before init runs, y is 0, giving a height of only 18.
	 */
	public Dimension getPreferredSize(){
		return new Dimension(680,y+18);
	}
}
