/*
 * Shows and edits the max, optimal and min reference values of one test definition, then turns
 * them into chart settings. init looks up the definition named by SessionStore.CurrentTestName. It
 * searches the user's predefined list first and then the system list, keeps the match in
 * SelectedEventDef, and fills the three text fields. The Save Changes button parses the fields
 * and, when Max>Optimal>Min holds, writes them back into that same definition object.
 * setSessionValue reads the stored values, not the text fields, and publishes scale bounds, tick
 * arrays, line flags and values to SessionStore. Both depend on init having found a definition
 * first.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.TestEventDefControl;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.comm.UserEventValue;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.text.NumberFormat;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JPanel;

public class GraphSubPanel_P extends JPanel
{
	/**
	 * Set only by init and null until a match is found; while null, setSessionValue returns false
	 * and the save button does nothing.
	 */
	private UserEvent           SelectedEventDef;
	
	
	private PanelEvent pe;
	

	/**
	 * Clears the selection on every call, so running init again picks up a new name in
	 * SessionStore. Event names are trimmed and compared ignoring case; a null CurrentTestName
	 * matches nothing and ends in the warning.
	 */
	public void init()
	{
		SelectedEventDef = null;
		String SelectedName = SessionStore.CurrentTestName;
		UserEvent tempEventDef;
		String temp;
		Vector V = TestEventDefControl.CurrentUserPredefinedTestEventDefVector;
		for (int i=0; i < V.size();i++)
		{
			tempEventDef = (UserEvent)V.elementAt(i);
			temp = tempEventDef.getEventName();
			if (temp.trim().equalsIgnoreCase(SelectedName))
			{
				SelectedEventDef=tempEventDef;
				break;
			}
		}
		// Falls back to the system list. A hit there is appended to the user's predefined list, so
		// the next init with the same name finds it in the first loop.
		if (SelectedEventDef == null)
		{
			V = TestEventDefControl.SystemTestEventDefDBVector;
			for (int i=0; i < V.size();i++)
			{
				tempEventDef = (UserEvent)V.elementAt(i);
				temp = tempEventDef.getEventName();
				if (temp.trim().equalsIgnoreCase(SelectedName))
				{
					SelectedEventDef=tempEventDef;
					TestEventDefControl.CurrentUserPredefinedTestEventDefVector.addElement(SelectedEventDef);
					break;
				}
			}
		}
		
		// On a miss the text fields keep whatever they showed before and SelectedEventDef stays
		// null.
		if (SelectedEventDef==null)
		{
			Warning W = new Warning();
			W.setLabel("Test defination not found!");
			W.setVisible(true);
			return;
		}
		
		System.out.println(SelectedEventDef.toString());
		// Only the first entry of the value vector is used; an empty vector throws
		// ArrayIndexOutOfBoundsException here.
		UserEventValue TestValueDef = (UserEventValue )(SelectedEventDef.getEventValueVector().elementAt(0));
		float max      =   TestValueDef.getMaxValue();
		float optimal  =   TestValueDef.getOptimalValue();
		float min      =   TestValueDef.getMinValue();	
		// Plain US format with exactly two decimals and no grouping, e.g. 40 shows as "40.00".
		NumberFormat nf = NumberFormat.getInstance(Locale.US);
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);		
		
		JTextField1.setText(nf.format(max));
		JTextField2.setText(nf.format(optimal));
		JTextField3.setText(nf.format(min));
		
	}


	public GraphSubPanel_P()
	{
		// Absolute layout: every child is placed with setBounds below, and the size set here
		// matches getPreferredSize.
		setLayout(null);
		setBackground(new Color(224,233,244));
		setFont(new Font("SansSerif", Font.PLAIN, 11));
		getInsets();
		setSize(296,185);
		JLabel1.setText("Select HDL Cholesterol test score chart options:");
		add(JLabel1);
		JLabel1.setForeground(new java.awt.Color(0,0,0));
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10,5,290,21);
		JLabel2.setText("Max:");
		add(JLabel2);
		JLabel2.setForeground(new java.awt.Color(0,0,0));
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(10,42,50,20);
		JLabel3.setText("Optimal:");
		add(JLabel3);
		JLabel3.setForeground(new java.awt.Color(0,0,0));
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(10,68,50,20);
		JLabel4.setText("Min:");
		add(JLabel4);
		JLabel4.setForeground(new java.awt.Color(0,0,0));
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setBounds(10,94,50,20);
		add(JTextField1);
		JTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField1.setBounds(64,42,50,20);
		add(JTextField2);
		JTextField2.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField2.setBounds(64,66,50,20);
		add(JTextField3);
		JTextField3.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField3.setBounds(64,94,50,20);
		JButton1.setText("Save Changes");
		JButton1.setActionCommand("save changes");
		add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(64,126,120,20);
		JCheckBox1.setText("show line");
		JCheckBox1.setActionCommand("show line");
		JCheckBox1.setSelected(true);
		add(JCheckBox1);
		JCheckBox1.setBackground(new java.awt.Color(224,233,244));
		JCheckBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox1.setBounds(124,42,118,20);
		JCheckBox2.setText("show line");
		JCheckBox2.setActionCommand("show line");
		JCheckBox2.setSelected(true);
		add(JCheckBox2);
		JCheckBox2.setBackground(new java.awt.Color(224,233,244));
		JCheckBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox2.setBounds(124,66,120,20);
		JCheckBox3.setText("show line");
		JCheckBox3.setActionCommand("show line");
		JCheckBox3.setSelected(true);
		add(JCheckBox3);
		JCheckBox3.setBackground(new java.awt.Color(224,233,244));
		JCheckBox3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox3.setBounds(124,94,117,20);
		// A one-pixel-tall opaque gray label drawn as a divider under the title, so its text never
		// shows.
		JLabel8.setText("jlabel");
		JLabel8.setOpaque(true);
		add(JLabel8);
		JLabel8.setBackground(Color.gray);
		JLabel8.setForeground(Color.gray);
		JLabel8.setBounds(10,28,265,1);
		
		// Only the button gets a listener; the checkbox states are read later, in setSessionValue.
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
	}

	
	/**
	 * Builds the layout through the no-argument constructor, then keeps the event in pe.
	 */
	public GraphSubPanel_P(PanelEvent event)
	{
		this();
		pe = event;
	}

	/**
	 * Field initializers run before any constructor body, so these components already exist when
	 * the constructor configures them, even though they are declared below it.
	 */
	javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel4 = new javax.swing.JLabel();
	javax.swing.JTextField JTextField1 = new javax.swing.JTextField();
	javax.swing.JTextField JTextField2 = new javax.swing.JTextField();
	javax.swing.JTextField JTextField3 = new javax.swing.JTextField();
	javax.swing.JButton JButton1 = new javax.swing.JButton();
	javax.swing.JCheckBox JCheckBox1 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox2 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox3 = new javax.swing.JCheckBox();
	javax.swing.JLabel JLabel8 = new javax.swing.JLabel();
	


	/**
	 * Values come from the stored definition, so text typed but not saved does not reach the
	 * chart. Example: min 40 and max 60 give interval 2, ticks 40, 42 ... 60, ScaleLow 36 and
	 * ScaleHigh 66. If min equals max, all eleven ticks are equal.
	 */
	public boolean setSessionValue()
	{
		System.out.println("GraphSubPanel_P.setSessionValue()>>>>>>>>>>>>>>>>");
		
		if (SelectedEventDef == null) 
			return false;
		UserEventValue TestValueDef = (UserEventValue )(SelectedEventDef.getEventValueVector().elementAt(0));
		float max      =   TestValueDef.getMaxValue();
		float min      =   TestValueDef.getMinValue();	
		float optimal  =   TestValueDef.getOptimalValue();
		// This format follows the default locale and its grouping setting, unlike the US format in
		// init, so tick labels can differ from the field text.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);		
		// eleven evenly spaced y-axis ticks from min to max
		float interval = ((max-min)/10);
		float[] array01 = new float[11];
		String[] array02 = new String[11];
		for (int i=0;i<=10;i++)
		{
			array01[i]=min+i*interval;
			array02[i]=""+nf.format(array01[i])+"";
		}
		SessionStore.ScaleLow = min*0.9f;
		SessionStore.ScaleHigh = max*1.1f;
		SessionStore.YScale_TickerValueList  = array01;
		SessionStore.YScale_TickerLabelList  = array02;
		
		// The checkboxes sit on the Max, Optimal and Min rows in that order, and drawMaxLine to drawMinLine
		// follow it.

		SessionStore.drawMaxLine  = JCheckBox1.isSelected();	
		SessionStore.drawOptimalLine  = JCheckBox2.isSelected();
		SessionStore.drawMinLine  = JCheckBox3.isSelected();
		SessionStore.MaxValue = max;
		SessionStore.OptimalValue = optimal;
		SessionStore.MinValue = min;
		return true;
			

	}
	
	/**
	 * Forwards an action event to the handler only when it comes from the save button.
	 */
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
		}
	}

	/**
	 * Parses all three fields before changing anything, so one bad entry leaves the definition
	 * untouched.
	 */
	void JButton1_actionPerformed(java.awt.event.ActionEvent event)
	{
		if (SelectedEventDef == null) return;
		String Max = JTextField1.getText();
		String Optimal = JTextField2.getText();
		String Min = JTextField3.getText();
		
		float max = 0;
		float optimal = 0;
		float min = 0;
		
			// Float.valueOf throws NumberFormatException on empty or non-numeric text, which the
			// catch below turns into a warning.
			try
			{
				max = Float.valueOf(Max).floatValue();
				optimal = Float.valueOf(Optimal).floatValue();
				min = Float.valueOf(Min).floatValue();
			}
			catch(Exception e)
			{
				System.out.println("Error :\n"+e);
				Warning W = new Warning();
				W.setLabel("Please enter numbers only!");
				W.setVisible(true);
				return;
			}
		
			// The order check is strict: 60, 50, 40 is accepted, but 60, 60, 40 is rejected
			// because equal values fail.
			if (max>optimal && optimal > min)
			{
				// The definition is changed in place, so any list that holds it sees the new
				// values without being re-added.
				UserEventValue TestValueDef = (UserEventValue )(SelectedEventDef.getEventValueVector().elementAt(0));
				TestValueDef.setMaxValue(max);
				TestValueDef.setOptimalValue(optimal);
				TestValueDef.setMinValue(min);
				SelectedEventDef.setLastUpdateDate(new GregorianCalendar());
				// A definition flagged as new in the session is also appended to the user's test
				// list.
				if (SessionStore.IsNewEventDef == true)
				{
					System.out.println("new TestEventef added to CurrentUserTestEventDefVector!");
					TestEventDefControl.CurrentUserTestEventDefVector.addElement(SelectedEventDef);
				}
				Warning W = new Warning();
				W.setLabel("Changes saved !");
				W.setVisible(true);
			}
			else
			{
				Warning W = new Warning();
				W.setLabel("Please make sure that Max>Optimal>Min !");
				W.setVisible(true);
			}

		
		
		
	}
	
	/**
	 * Returns the same size that the constructor passes to setSize, for containers that ask for
	 * the preferred size.
	 */
	public Dimension getPreferredSize()
	{
		return new Dimension(296,185);
	}

}
