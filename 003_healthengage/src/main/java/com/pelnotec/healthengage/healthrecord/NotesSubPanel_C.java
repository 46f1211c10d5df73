/*
 * Lets the user pick a test for the test report from two combo boxes. The first lists predefined
 * tests from TestEventDefControl.SystemTestEventDefDBVector and the second the user's own tests
 * from CurrentUserTestEventDefVector, each headed by a "Select from below" prompt and a dashed
 * separator. setFields builds both boxes from scratch and init refills only the custom box.
 * Picking an entry copies its text into the static SessionStore.TestName or TestName2. Both fill
 * paths read the shared static vectors, so those must be loaded before the panel is built or init
 * runs.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.TestEventDefControl;
import com.pelnotec.healthengage.comm.UserEvent;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class NotesSubPanel_C extends JPanel
{
  private PanelEvent pe;
 
  public void init()
  {
      
	  // Refills the existing JComboBox2 in place, so its listener stays attached; each vector
	  // element must be a UserEvent or the cast throws ClassCastException.
	  Vector V=  TestEventDefControl.CurrentUserTestEventDefVector;
	  JComboBox2.removeAllItems();
	  JComboBox2.addItem("Select from below");
	  JComboBox2.addItem("-----------------");
	  
	  String[] tempString= new String[V.size()];
		for(int i=0;i<V.size();i++)
		{
			tempString[i]	=((UserEvent) V.elementAt(i)).getEventName();	
			JComboBox2.addItem(tempString[i]);
		}
		
		JComboBox2.repaint();
			// Item 0 of each box is the "Select from below" prompt, so both session names are
			// reset to that text.
			SessionStore.TestName=(String)JComboBox1.getItemAt(0);
			SessionStore.TestName2=(String)JComboBox2.getItemAt(0);
		
  }

  public NotesSubPanel_C()
  {

    setLayout(null); 
    setBackground(new Color(224, 233, 244));
    setFont(new Font("SansSerif", Font.PLAIN, 11));
    setSize(292,171);
    JLabel8.setText("jlabel");
    JLabel8.setOpaque(true);
    add(JLabel8);
    JLabel8.setBackground(Color.gray);
    JLabel8.setForeground(Color.gray);
    JLabel8.setBounds(10,28,250,1);
    JLabel1.setText("Select test report options:");
    add(JLabel1);
    JLabel1.setForeground(Color.black);
    JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel1.setBounds(10,5,214,20);
    JLabel2.setText("Predefined Test:");
    add(JLabel2);
    JLabel2.setForeground(Color.black);
    JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel2.setBounds(10,35,225,18);
    
    
    // The font and bounds set on these first boxes are lost when setFields replaces them;
    // setFields applies the same settings to the new boxes.
    add(JComboBox1);
    JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JComboBox1.setBounds(10,60,260,23);
    
    JLabel3.setText("Custom Test:");
    add(JLabel3);
    JLabel3.setForeground(Color.black);
    JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel3.setBounds(12,90,225,20);
    
    
    add(JComboBox2);
    JComboBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JComboBox2.setBounds(10,120,260,23);

    // replaces both combo boxes with freshly filled ones
    setFields();
    
    
    JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
	// Listeners must be attached after setFields, because it creates new box objects without
	// listeners; attaching earlier would leave the displayed boxes without them.
	SymAction lSymAction = new SymAction();
	JComboBox1.addActionListener(lSymAction);
	JComboBox2.addActionListener(lSymAction);
  }

  public NotesSubPanel_C(PanelEvent parmPE)
  {
    this();
    pe = parmPE;
  }

	JLabel JLabel8 = new JLabel();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel2 = new JLabel();
	JComboBox JComboBox1 = new JComboBox();
	JLabel JLabel3 = new JLabel();
	JComboBox JComboBox2 = new JComboBox();

	public void setFields()
	{	    
		
		Vector V=  TestEventDefControl.SystemTestEventDefDBVector;
		String[] tempString= new String[V.size()+3];
		System.out.println("size of V: "+V.size());
		// The old box is removed before the new one is added, so the panel holds one
		// predefined-test box; under the null layout the new box needs its bounds set again, done
		// at the end.
		remove(JComboBox1);
		JComboBox1= new JComboBox();
		JComboBox1.addItem("Select from below");
		JComboBox1.addItem("-----------------");
		// Entries shift by two: the vector element at i lands at combo index i + 2, after the
		// prompt and separator.
		for(int i=0;i<V.size();i++)
		{
			tempString[i]	=((UserEvent) V.elementAt(i)).getEventName();	
			JComboBox1.addItem(tempString[i]);
		}
		tempString[V.size()]="Blood Pressure";
		tempString[V.size()+1]="Heart Rate";
		tempString[V.size()+2]="Weight";
		add(JComboBox1);




		V=  TestEventDefControl.CurrentUserTestEventDefVector;
		tempString= new String[V.size()];
		remove(JComboBox2);
		JComboBox2 = new JComboBox(); 
		JComboBox2.addItem("Select from below");
		JComboBox2.addItem("-----------------");
		for(int i=0;i<V.size();i++)
		{
			tempString[i]	=((UserEvent) V.elementAt(i)).getEventName();	
			JComboBox2.addItem(tempString[i]);
		}
		add(JComboBox2);
		
			SessionStore.TestName=(String)JComboBox1.getItemAt(0);
			SessionStore.TestName2=(String)JComboBox1.getItemAt(0);

		    JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));			
		    JComboBox1.setBounds(10,60,260,23);
		    
			JComboBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
		    JComboBox2.setBounds(10,120,260,23);
	}

    /**
     * Returns the predefined box's current selection, which can be the prompt or separator text
     * when no real test has been chosen.
     */
    public String getSelectedTest(){
    	
    	return (String)JComboBox1.getSelectedItem();
    }
	
  class SymAction implements ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      Object object = event.getSource();
      if (object == JComboBox1)
	JComboBox1_actionPerformed(event);
      else if (object == JComboBox2)
	JComboBox2_actionPerformed(event);

    }
  }

  void JComboBox1_actionPerformed(ActionEvent event)
  {
	     
	     
			// With nothing selected, getSelectedIndex is -1 and getItemAt(-1) yields null, so
			// TestName becomes null; choosing the prompt or separator stores that text.
			SessionStore.TestName=(String)JComboBox1.getItemAt(JComboBox1.getSelectedIndex());
			System.out.println("SessionStore.TestName = "+SessionStore.TestName);
  }
  
  void JComboBox2_actionPerformed(ActionEvent event)
  {
	    System.out.println("Customer Test is selected>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");	     
		// Same rule for the custom box: TestName2 gets the selected text, or null when the index
		// is -1.
		SessionStore.TestName2=(String)JComboBox2.getItemAt(JComboBox2.getSelectedIndex());
		System.out.println("SessionStore.TestName2 = "+SessionStore.TestName2);
  }

}
