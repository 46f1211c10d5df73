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
import javax.swing.JTextArea;

/**
 * This program creates a screen for user to check their To-Do list
 */
public class ToDoPanel extends JPanel {
	
	public Vector CheckBoxVector;

	public Vector TextAreaVector;
		
	//the initial y coordinate of every component to be placed in the contentPane
	private int y;
	
	/**
	 * Rebuilds the check boxes and text areas from the user's visible to-do definitions. The title
	 * labels are kept, and it can be called again to refresh.
	 */
	public void init() {
		
		System.out.println("\nToDoPanel.init()......");
								
		//remember to eliminate all existing Check-boxes and text-areas
		Component C=null;
		
		int total=countComponents();
		
		for(int i=0; i<total; i++){
			
			C=getComponent(i);
			
			if(C instanceof JCheckBox || C instanceof JTextArea ){
				
				remove(C);
				
				// remove shifts the later components down by one, so the index and the count step
				// back to avoid skipping the next component.
				i--;
				total--;
			}
		}
						
		// Rows start below the title line at y 40.
		y=50;
		
		CheckBoxVector=new Vector();
		
		TextAreaVector=new Vector();
						
		Vector V=UserQuestionDefControl.getCurrentUserVisibleToDoQuestionDefVector();
						
		UserQuestion tempQuestion=null;
		
		JCheckBox tempCheckBox=null;
		
		JTextArea tempTextArea=null;
						
		//display the labels alternatively (one on the left, one on the right, one on the left, ......)
		boolean isLeft=true;
		
		for(int i=0; i<V.size(); i++){
						
			tempQuestion=(UserQuestion)V.elementAt(i);
												
			tempCheckBox=new JCheckBox();
			tempCheckBox.setBackground(new Color(224, 233, 244));
			tempCheckBox.setFont(new Font("SansSerif", Font.BOLD, 11));
			
						
			tempTextArea=new JTextArea();
			tempTextArea.setText(tempQuestion.getQuestionName());
			tempTextArea.setLineWrap(true);
			tempTextArea.setWrapStyleWord(true);
			tempTextArea.setEditable(false);
			tempTextArea.setFont(new Font("SansSerif", Font.BOLD, 11));
			tempTextArea.setBackground(new Color(224, 233, 244));
											
			if(isLeft){
											
				//if a component is on the left, put it on the left side of its row...
				tempCheckBox.setBounds(20, y, 20, 18);
				
				tempTextArea.setBounds(40, y, 300, 30);
				
			}else{
				
				//if a component is on the right, put it on the right side of its row...
				tempCheckBox.setBounds(350, y, 20, 18);
				
				tempTextArea.setBounds(370, y, 300, 30);
							
				// y only advances after a right-hand item, so two items share each 35-pixel row.
				y+=35;
			}
											
			isLeft=!isLeft;
									
			this.add(tempCheckBox);
			
			this.add(tempTextArea);
			
			// Both vectors keep the same index for a check box and its text.
			CheckBoxVector.addElement(tempCheckBox);
			
			TextAreaVector.addElement(tempTextArea);			
					
		}//for(int i=0; i<V.size(); i++){...}
				
	}//public void init(){...}
	
	
	/** Construct the panel */
	public ToDoPanel() {
		
		this.setLayout(null);

		this.setBackground(Color.white);
		
		//set the font of all children to be this font
		this.setFont(new Font("SansSerif", Font.BOLD, 11));
		
		getInsets();
		
		
		this.setSize(680,374);
		
		JLabel1.setText("My To-Do List :");
		
		this.add(JLabel1);
		
		JLabel1.setForeground(Color.black);
		
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		
		JLabel1.setBounds(20, 16, 444, 20);
		
		// Draw Line Below Title
		
		JLabel2.setOpaque(true);
		
		this.add(JLabel2);
		
		JLabel2.setBackground(Color.gray);
		
		JLabel2.setBounds(20, 40, 642, 1);
								
	 }
	
	JLabel JLabel1 = new JLabel();
	
	JLabel JLabel2 = new JLabel();
	
	public Dimension getPreferredSize() {
		
        // The height covers the last row. With 3 items, y ends at 85 and the height is 120.

        return new Dimension(680, y+35);
        
	}
	
}
