/*
 * Lays out a light-blue options panel for the glucose report: a heading, a one-pixel gray divider,
 * a prompt, and four radio buttons for daily glucose alone, with zones, with average, and with
 * both. getSelectedSection reads the choice on demand and folds the selected buttons into a bit
 * mask. The panel keeps no state of its own beyond the radio buttons' selection, and clicks write
 * nothing to SessionStore.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class NotesSubPanel_B extends JPanel
{
  private PanelEvent pe;

  public void init()
  {
  }

  public NotesSubPanel_B()
  {
    setLayout(null); 
    setBackground(new Color(224, 233, 244));
    setFont(new Font("SansSerif", Font.PLAIN, 11));
    setSize(278,171);
    JLabel8.setText("jlabel");
    JLabel8.setOpaque(true);
    add(JLabel8);
    JLabel8.setBackground(Color.gray);
    JLabel8.setForeground(Color.gray);
    // Text and background are both gray and the label is 1 px tall, so it renders only as a thin
    // horizontal rule under the heading.
    JLabel8.setBounds(10,28,250,1);
    JLabel1.setText("Select glucose report options:");
    add(JLabel1);
    JLabel1.setForeground(Color.black);
    JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel1.setBounds(10,5,214,20);
    JLabel2.setText("Create report in the following format:");
    add(JLabel2);
    JLabel2.setForeground(Color.black);
    JLabel2.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JLabel2.setBounds(10,32,225,18);
    JRadioButton2.setText("Glucose(daily) ");
    // These action command strings are not read in this class; getSelectedSection goes by which
    // button field is selected.
    JRadioButton2.setActionCommand("Post-Breakfast");
    add(JRadioButton2);
    JRadioButton2.setBackground(new Color(224, 233, 244));
    JRadioButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton2.setBounds(10,56,180,18);
    JRadioButton3.setText("Glucose(daily) with zones");
    JRadioButton3.setActionCommand("Pre-Lunch");
    add(JRadioButton3);
    JRadioButton3.setBackground(new Color(224, 233, 244));
    JRadioButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton3.setBounds(10,80,195,18);
    JRadioButton4.setText("Glucose(daily) with average");
    JRadioButton4.setActionCommand("Post-Lunch");
    add(JRadioButton4);
    JRadioButton4.setBackground(new Color(224, 233, 244));
    JRadioButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton4.setBounds(10,106,200,18);
    JRadioButton5.setText("Glucose(daily) with zones and average");
    JRadioButton5.setActionCommand("Pre-Dinner");
    add(JRadioButton5);
    JRadioButton5.setBackground(new Color(224, 233, 244));
    JRadioButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JRadioButton5.setBounds(10,130,250,18);
    
	// JRadioButton5 gets no listener here; getSelectedSection reads it as zones plus average.
	SymAction lSymAction = new SymAction();
	JRadioButton2.addActionListener(lSymAction);
	JRadioButton3.addActionListener(lSymAction);
	JRadioButton4.addActionListener(lSymAction);
  }

  public NotesSubPanel_B(PanelEvent parmPE)
  {
    this();
    pe = parmPE;
  }

	JLabel JLabel8 = new JLabel();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel2 = new JLabel();
	JRadioButton JRadioButton2 = new JRadioButton();
	JRadioButton JRadioButton3 = new JRadioButton();
	JRadioButton JRadioButton4 = new JRadioButton();
	JRadioButton JRadioButton5 = new JRadioButton();
  /**
   * Returns true whatever is selected and writes nothing to SessionStore.
   */
  public boolean setSessionValue()
  {
    return true;
  }


  /**
   * Builds a bit mask from the options: JRadioButton2 adds 4, JRadioButton3 adds 2 and
   * JRadioButton4 adds 1. JRadioButton5 sets both the zones bit and the average bit (2 | 1).
   * With 2 and 4 selected the result is 4 + 1 = 5; with none selected it is
   * 0. No ButtonGroup is set here, so several can be selected at once.
   */
  public int getSelectedSection()
  {
    int rtn=0;
    

    if (JRadioButton2.isSelected() )
    {
      // Plain addition works for these three because each owns a distinct bit, so all three
      // selected gives 4 + 2 + 1 = 7, the same as 4 | 2 | 1.
      rtn = rtn + 4;
    }


    if (JRadioButton3.isSelected() )
    {
      rtn = rtn + 2;
    }
    
    
    if (JRadioButton4.isSelected() )
    {
      rtn = rtn + 1;
    }

    if (JRadioButton5.isSelected() )
    {
      // OR keeps bits from adding twice: with JRadioButton3 and JRadioButton5 both selected the
      // result is 2 | 3 = 3, not 2 + 3 = 5.
      rtn = rtn | 3;
    }

    return rtn;
  }


  public void unCheckAll()
  {
  }

  class SymAction implements ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      Object object = event.getSource();
      if (object == JRadioButton2)
	JRadioButton2_actionPerformed(event);
      else if (object == JRadioButton3)
	JRadioButton3_actionPerformed(event);
      else if (object == JRadioButton4)
	JRadioButton4_actionPerformed(event);

    }
  }

  void JRadioButton2_actionPerformed(ActionEvent event)
  {
	  
  }

  void JRadioButton3_actionPerformed(ActionEvent event)
  {
    
  }
 
  void JRadioButton4_actionPerformed(ActionEvent event)
  {
	    
  }	  

}
