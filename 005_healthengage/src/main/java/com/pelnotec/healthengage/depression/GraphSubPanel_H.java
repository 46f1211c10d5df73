/*
 * Swing form for the medication chart. It holds a combo box of the current user's medications and
 * low/high fields for the dosage y scale. init must run before setSessionValue, because init fills
 * the combo box from MedicationDefControl.CurrentUserMedicationDefVector. setSessionValue then
 * stores the chosen name and a scale with one tick per whole unit in static SessionStore fields.
 * Unlike the glucose panels, this scale has no upper limit and no padding below the low value.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.comm.MedicationDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/*
Medication combo box
*/
public class GraphSubPanel_H extends JPanel
{
    /**
     * Set only through the PanelEvent constructor; it stays null otherwise.
     */
    private PanelEvent pe;

 	/**
 	 * Rebuilds the combo box list on each call. The scale fields are not reset, so earlier entries
 	 * stay.
 	 */
 	public void init()
	{
   
		// Read on each init call, so the list reflects the user's medications at that moment.
		Vector V = MedicationDefControl.CurrentUserMedicationDefVector;

		int t = V.size();
		int startIndex = 0;
		// With more than one medication, an "All Medications" entry is put first
		if(t>1)
		{
			t = t+1;
			startIndex = 1;
		}

		// With no medications t is 0, and the array and the combo box list are empty.
		String[] tempString = new String[t];
		if(t>1)
		{
			tempString[0] = "All Medications";
		}
		for(int f = startIndex;f<t;f++)
		{
			// f - startIndex maps each combo position back to its vector index, for example
			// position 1 to element 0. Each element must be a Medication for the cast to succeed.
			tempString[f] = ((Medication) V.elementAt(f-startIndex)).getMedicationName();
		}

		stringComboBoxModel1.setItems(tempString);

		// An empty list leaves nothing selected here, which makes setSessionValue return false.
		if(tempString.length>0)JComboBox1.setSelectedIndex(0);
	   
		
	  
    }



    public GraphSubPanel_H()
    {
		// Null layout: each child's position comes from its setBounds call.
		this.setLayout(null);
		this.setBackground(new java.awt.Color(224, 233, 244));
		this.setFont(new Font("SansSerif", Font.PLAIN, 11));
		this.setSize(271, 170);
  
		JLabel1.setText("Select medication chart options:");
		this.add(JLabel1);
		JLabel1.setForeground(java.awt.Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10, 5, 225, 20);

		JLabel2.setText("Select a medication to chart:");
		this.add(JLabel2);
		JLabel2.setForeground(java.awt.Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel2.setBounds(10, 32, 180, 20);
	
		JComboBox1.setModel(stringComboBoxModel1);
		this.add(JComboBox1);
		JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox1.setBounds(10, 56, 171, 20);

		JLabel3.setText("Set dosage scale (y):");
		this.add(JLabel3);
		JLabel3.setForeground(java.awt.Color.black);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(10, 89, 150, 18);

		JLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel4.setText("Low:");
		this.add(JLabel4);
		JLabel4.setForeground(java.awt.Color.black);
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setBounds(-1, 115, 40, 18);

		// Default dosage scale is 0 to 10; init does not restore these values.
		JTextField1.setText("0");
		this.add(JTextField1);
		JTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField1.setBounds(48, 115, 40, 20);

		JLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel5.setText("High:");
		this.add(JLabel5);
		JLabel5.setForeground(java.awt.Color.black);
		JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel5.setBounds(82, 115, 49, 18);

		JTextField2.setText("10");
		this.add(JTextField2);
		JTextField2.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField2.setBounds(139, 115, 40, 20);
       
		// JLabel8 and JLabel6 are one-pixel gray rules at y=28 and y=82 that separate the
		// sections; their text is hidden.
		JLabel8.setText("jlabel");
		JLabel8.setOpaque(true);
		this.add(JLabel8);
		JLabel8.setBackground(java.awt.Color.gray);
		JLabel8.setForeground(java.awt.Color.gray);
		JLabel8.setBounds(10, 28, 250, 1);

		JLabel6.setText("jlabel");
		JLabel6.setOpaque(true);
		this.add(JLabel6);
		JLabel6.setBackground(java.awt.Color.gray);
		JLabel6.setForeground(java.awt.Color.gray);
		JLabel6.setBounds(10, 82, 250, 1);
    }

	/**
	 * Builds the layout via this(), then keeps the event.
	 */
	public GraphSubPanel_H(PanelEvent event)
	{
		this();
		pe=event;
	}   

        /**
         * These initializers run before the constructor body, so the constructor finds every
         * component already created.
         */
        JLabel JLabel1 = new JLabel();
        JLabel JLabel2 = new JLabel();
		JComboBox JComboBox1 = new JComboBox();
		StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
		JLabel JLabel3 = new JLabel();
		JLabel JLabel4 = new JLabel();
		JTextField JTextField1 = new JTextField();
		JLabel JLabel5 = new JLabel();
		JTextField JTextField2 = new JTextField();
		JLabel JLabel8 = new JLabel();
		JLabel JLabel6 = new JLabel();

	
	/**
	 * Returns false without any warning when no medication is selected. It returns false with a
	 * warning when the scale is invalid.
	 */
	public boolean setSessionValue()
	{
		

		if(JComboBox1.getSelectedIndex()<0) return false;		
		// The "All Medications" entry is stored as the name just like a real medication.
		SessionStore.CurrentMedicationName = (String) JComboBox1.getSelectedItem();

		//Set Scale;
		
		Warning W = new Warning();

		try
		{
			int t01 = Integer.parseInt(JTextField1.getText());
			int t02 = Integer.parseInt(JTextField2.getText());
			
			// Only requires 0 <= low < high; there is no upper bound.
			if( t01 <0 || t01>=t02)
			{
				W.setLabel("Scale numbers must be greater than 0,\nand High value must be greater than Low value.");
				W.setVisible(true);
				return false;
			}
			
			else
			{
				// With the defaults 0 and 10: ScaleLow 0, ScaleHigh 11, and 11 ticks labelled
				// "0.0" through "10.0".
				SessionStore.ScaleLow  = t01;
				SessionStore.ScaleHigh = t02 + 1;
				
				// One tick per whole unit, so the arrays grow with the span; for example, 5 to 20
				// gives 16 entries.
				int size = t02 - t01 + 1;
				float[] array01 = new float[size];
				String[] array02 = new String[size];
				
				int interval = 1;
				
				for(int i=0;i<size;i++)
				{
					array01[i] = t01 + i*1;
					array02[i] = ""+array01[i];
				}
				SessionStore.YScale_TickerValueList = array01;
				SessionStore.YScale_TickerLabelList = array02;
				
				return true;
			}
		}
		catch(Exception e)
		{
			// Handles unparsable text by showing the warning and returning false; nothing is
			// printed.
			W.setLabel("Invalid scale numbers !");
			W.setVisible(true);
			return false;
		}
			

		
		
	}

	/**
	 * Same dimensions as the constructor's setSize.
	 */
	public java.awt.Dimension getPreferredSize() 
	{
		return new java.awt.Dimension(271,170);
	}



}
