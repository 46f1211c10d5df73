/*
 * Builds two test pickers: one combo box lists the system test definitions and the other lists the
 * current user's test definitions, both read from static vectors on TestEventDefControl. setFields
 * builds both combos at construction, and init later rebuilds only the custom list in place.
 * Choosing an item copies its text into SessionStore.TestName or SessionStore.TestName2. Each
 * combo starts with a "Select from below" prompt and a dashed divider, so the real names begin at
 * index 2.
 */
package com.pelnotec.healthengage.diet;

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

import org.apache.log4j.Logger;

public class NotesSubPanel_C extends JPanel
{

	public NotesSubPanel_C()
	{
		setLayout( null );
		setBackground( new Color( 224, 233, 244 ) );
		setFont( new Font( "SansSerif", Font.PLAIN, 11 ) );
		setSize( 292, 171 );
		separatorLabel.setText( "jlabel" );
		separatorLabel.setOpaque( true );
		add( separatorLabel );
		separatorLabel.setBackground( java.awt.Color.gray );
		separatorLabel.setForeground( java.awt.Color.gray );
		separatorLabel.setBounds(10, 28, 250, 1);
		titleLabel.setText( "Select test report options:" );
		add( titleLabel );
		titleLabel.setForeground( java.awt.Color.black );
		titleLabel.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		titleLabel.setBounds(10, 5, 214, 20);
		predefinedTestLabel.setText( "Predefined Test:" );
		add( predefinedTestLabel );
		predefinedTestLabel.setForeground( java.awt.Color.black );
		predefinedTestLabel.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		predefinedTestLabel.setBounds(10, 35, 225, 18);
		add( predefinedTestCombo );
		predefinedTestCombo.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		predefinedTestCombo.setBounds(10, 60, 260, 23);
		customTestLabel.setText( "Custom Test:" );
		add( customTestLabel );
		customTestLabel.setForeground( java.awt.Color.black );
		customTestLabel.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		customTestLabel.setBounds(12, 90, 225, 20);
		add( customTestCombo );
		customTestCombo.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		customTestCombo.setBounds(10, 120, 260, 23);
		// setFields discards the combos created above and adds new ones, so the bounds and fonts
		// set on the old combos are lost; setFields reapplies them. The listeners must be attached
		// after this call, or they would be on combos that are no longer shown.
		setFields();
		titleLabel.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		predefinedTestLabel.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
		customTestLabel.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
                
                SymAction lSymAction = new SymAction(); 
		predefinedTestCombo.addActionListener( lSymAction ); 
		customTestCombo.addActionListener( lSymAction ); 
	}
	
	public NotesSubPanel_C(PanelEvent pe) {
		this();
		this.pe = pe;
	}
	/**
	 * Clears and refills the existing customTestCombo rather than replacing it, so the listener
	 * added in the constructor stays attached. predefinedTestCombo is left unchanged.
	 */
	public void init(){

                Vector currentUserTestEventDefVector = TestEventDefControl.CurrentUserTestEventDefVector; 
                customTestCombo.removeAllItems(); 
		customTestCombo.addItem("Select from below");
		customTestCombo.addItem("-----------------");
                // The array only buffers the names on their way into the combo; each name is added
                // as soon as it is read.
                String[] tempString = new String[currentUserTestEventDefVector.size()]; 
			for(int i=0;i<currentUserTestEventDefVector.size();i++)
			{
				tempString[i] = ((UserEvent)currentUserTestEventDefVector.elementAt(i)).getEventName();	
				customTestCombo.addItem(tempString[i]);
			} 
		customTestCombo.repaint();
		//Set Default Selected options
		SessionStore.TestName = (String)predefinedTestCombo.getItemAt(0);
		// Resets both session values to item 0, which is the "Select from below" prompt, not a
		// real test name.
		SessionStore.TestName2 = (String)customTestCombo.getItemAt(0);
		
	} 	
	
	
	/**
	 * This method reset the combo boxes for predefined and customised tests
	 *
	 */
		public void setFields(){
		
			//Test Title added to combo box predefined test
			Vector systemTestEveventDefDBVector = TestEventDefControl.SystemTestEventDefDBVector;
			// Sized for every system test name plus three fixed names, which are written to the
			// last three slots after the loop.
			String[] tempString = new String[systemTestEveventDefDBVector.size()+3];
			// Replaces the combo instead of emptying it, so anything registered on the old
			// instance, such as a listener, no longer receives events.
			remove(predefinedTestCombo);
			predefinedTestCombo = new JComboBox();
			predefinedTestCombo.addItem("Select from below");
			predefinedTestCombo.addItem("-----------------");
			for(int i=0;i<systemTestEveventDefDBVector.size();i++)
			{
				tempString[i] = ((UserEvent)systemTestEveventDefDBVector.elementAt(i)).getEventName();	
				predefinedTestCombo.addItem(tempString[i]);
			}
			
			tempString[systemTestEveventDefDBVector.size()] = "Blood Pressure";
			tempString[systemTestEveventDefDBVector.size()+1] = "Heart Rate";
			tempString[systemTestEveventDefDBVector.size()+2] = "Weight";
			add(predefinedTestCombo);
			
			// The same local variable is reused for the current user's definitions, and the buffer
			// is reallocated to that vector's size.
			systemTestEveventDefDBVector = TestEventDefControl.CurrentUserTestEventDefVector;
			tempString = new String[systemTestEveventDefDBVector.size()];
			remove(customTestCombo);
			customTestCombo = new JComboBox();
			customTestCombo.addItem("Select from below");
			customTestCombo.addItem("-----------------");
			for(int i=0;i<systemTestEveventDefDBVector.size();i++)
			{
				tempString[i] = ((UserEvent)systemTestEveventDefDBVector.elementAt(i)).getEventName();	
				customTestCombo.addItem(tempString[i]);
			}
			add(customTestCombo);
			//Set Default Selected options
			SessionStore.TestName = (String)predefinedTestCombo.getItemAt(0);
			SessionStore.TestName2 = (String)predefinedTestCombo.getItemAt(0);
			
			predefinedTestCombo.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
			// The new combos have no bounds under the null layout, so without these calls they
			// would not be visible.
			predefinedTestCombo.setBounds(10, 60, 260, 23);//**seting bounds again
			customTestCombo.setFont( new Font( "SansSerif", Font.BOLD, 11 ) );
			customTestCombo.setBounds(10, 120, 260, 23);
		
		}//end of method
	
		/**
		 * Returns only the predefined combo's current item, which can be the prompt or divider
		 * text; the custom choice is read from SessionStore.TestName2.
		 */
		public String getSelectedTest(){
			return (String)predefinedTestCombo.getSelectedItem();
		}
	
	
	private PanelEvent pe;
	/**
	 * A shared log4j logger for this class, used for debug output in the combo handlers.
	 */
	private static Logger logger = Logger.getLogger(NotesSubPanel_C.class);
	JLabel separatorLabel = new JLabel();
	JLabel titleLabel = new JLabel();
	JLabel predefinedTestLabel = new JLabel();
	JComboBox predefinedTestCombo = new JComboBox();
	JLabel customTestLabel = new JLabel();
	JComboBox customTestCombo = new JComboBox();
	
	class SymAction implements ActionListener 
	{
	    public void actionPerformed( ActionEvent event ) 
	    {
			Object object = event.getSource();
			// Compares against the current combo fields, which hold the instances created by
			// setFields.
			if ( object == predefinedTestCombo ) 
 				predefinedTestCombo_actionPerformed(event);
			else if ( object == customTestCombo ) 
 				customTestCombo_actionPerformed(event);
	    }
	}
	void predefinedTestCombo_actionPerformed(ActionEvent event)
	{
		// Stores whatever row is selected, including the prompt or divider rows. When nothing is
		// selected the index is -1, and getItemAt then gives null.
		SessionStore.TestName = (String)predefinedTestCombo.getItemAt(predefinedTestCombo.getSelectedIndex());
		logger.debug("SessionStore.TestName = " + SessionStore.TestName);
	}
void customTestCombo_actionPerformed(ActionEvent event) {  

	  logger.debug("Customer Test is selected>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
	  // Works like the predefined handler but writes to TestName2, so the two choices are kept
	  // separately.
	  SessionStore.TestName2 = (String)customTestCombo.getItemAt(customTestCombo.getSelectedIndex());
	  
	  logger.debug("SessionStore.TestName2 = " + SessionStore.TestName2);
	}

	
	
	
}
