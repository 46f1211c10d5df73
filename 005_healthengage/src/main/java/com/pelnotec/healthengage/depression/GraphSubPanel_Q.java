/*
 * Loads the max, optimal and min values of the test named in SessionStore into editable fields. It
 * saves edits back to that test definition and exports chart scale and line settings. init must
 * run first: it resolves SelectedEventDef, which the save handler and setSessionValue both read
 * and which stays null when no definition matches. Saving changes the shared definition object
 * held in the definition lists. Exporting writes only static SessionStore fields and reads the
 * stored values rather than the fields.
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

public class GraphSubPanel_Q extends JPanel
{
	/**
	 * Holds the definition resolved by init; null until then, or after a failed lookup.
	 */
	private UserEvent           SelectedEventDef;
	
	
	private PanelEvent pe;
	

	/**
	 * Each call starts from null. The user's predefined list takes priority over the system list,
	 * and within a list the first trimmed, case-insensitive name match wins.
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
		if (SelectedEventDef == null)
		{
			// A definition taken from the system list is copied by reference into the user's
			// predefined list, so later lookups stop at the first loop.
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
		
		// Returns before touching the fields, so they keep their previous text when no definition
		// is found.
		if (SelectedEventDef==null)
		{
			Warning W = new Warning();
			W.setLabel("Test defination not found!");
			W.setVisible(true);
			return;
		}
		
		System.out.println(SelectedEventDef.toString());
		// Reads only element 0 of the value vector, which must therefore be non-empty.
		UserEventValue TestValueDef = (UserEventValue )(SelectedEventDef.getEventValueVector().elementAt(0));
		float max      =   TestValueDef.getMaxValue();
		float optimal      =   TestValueDef.getOptimalValue();
		float min      =   TestValueDef.getMinValue();	
		// Two decimals always shown, with a point separator and no grouping, e.g. 4.5 becomes "4.50".
		NumberFormat nf = NumberFormat.getInstance(Locale.US);
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);		
		
		JTextField1.setText(nf.format(max));
		JTextField2.setText(nf.format(optimal));
		JTextField3.setText(nf.format(min));
		
	}


	public GraphSubPanel_Q()
	{
		// A null layout means the setBounds calls alone decide placement; the width of 310 is
		// repeated in getPreferredSize.
		setLayout(null);
		setBackground(new Color(224,233,244));
		setFont(new Font("SansSerif", Font.PLAIN, 11));
		getInsets();
		setSize(310,185);
		JLabel1.setText("3. Select HDL Cholesterol test score chart options");
		add(JLabel1);
		JLabel1.setForeground(new java.awt.Color(0,0,0));
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10,5,290,21);
		JLabel2.setText("Max:");
		add(JLabel2);
		JLabel2.setForeground(new java.awt.Color(0,0,0));
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(10,38,50,18);
		JLabel3.setText("Optimal:");
		add(JLabel3);
		JLabel3.setForeground(new java.awt.Color(0,0,0));
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(10,68,50,18);
		JLabel4.setText("Min:");
		add(JLabel4);
		JLabel4.setForeground(new java.awt.Color(0,0,0));
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setBounds(10,98,50,18);
		add(JTextField1);
		JTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField1.setBounds(64,36,50,20);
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
		JButton1.setBounds(64,132,120,18);
		JCheckBox1.setText("show line");
		JCheckBox1.setActionCommand("show line");
		JCheckBox1.setSelected(true);
		add(JCheckBox1);
		JCheckBox1.setBackground(new java.awt.Color(224,233,244));
		JCheckBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox1.setBounds(124,36,118,18);
		JCheckBox2.setText("show line");
		JCheckBox2.setActionCommand("show line");
		JCheckBox2.setSelected(true);
		add(JCheckBox2);
		JCheckBox2.setBackground(new java.awt.Color(224,233,244));
		JCheckBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox2.setBounds(122,66,120,18);
		JCheckBox3.setText("show line");
		JCheckBox3.setActionCommand("show line");
		JCheckBox3.setSelected(true);
		add(JCheckBox3);
		JCheckBox3.setBackground(new java.awt.Color(224,233,244));
		JCheckBox3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox3.setBounds(124,94,117,18);
		// A gray line one pixel high under the title; with that height its text cannot be seen.
		JLabel8.setText("jlabel");
		JLabel8.setOpaque(true);
		add(JLabel8);
		JLabel8.setBackground(Color.gray);
		JLabel8.setForeground(Color.gray);
		JLabel8.setBounds(10,28,275,1);
		
		// One listener instance, attached only to the save button.
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
	}

	
	/**
	 * Runs the no-argument constructor for the layout and stores the event in pe.
	 */
	public GraphSubPanel_Q(PanelEvent event)
	{
		this();
		pe = event;
	}

	/**
	 * These initializers run before the constructor body, which is why the constructor can use the
	 * components declared here.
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
	 * Returns false when init found no definition. With min 2 and max 12, interval is 1, the ticks
	 * run 2, 3 ... 12, and the scale spans 1.8 to 13.2. The result uses saved values, not the text
	 * fields.
	 */
	public boolean setSessionValue()
	{
		
		if (SelectedEventDef == null) 
			return false;
		UserEventValue TestValueDef = (UserEventValue )(SelectedEventDef.getEventValueVector().elementAt(0));
		float max      =   TestValueDef.getMaxValue();
		float min      =   TestValueDef.getMinValue();	
		float optimal  =   TestValueDef.getOptimalValue();
		// Default-locale format: the separator and grouping of the labels follow the platform
		// locale.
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
		

		// JCheckBox1 to JCheckBox3 sit on the Max, Optimal and Min rows, so they map to the max,
		// optimal and min line flags in that order.
		SessionStore.drawMaxLine  = JCheckBox1.isSelected();	
		SessionStore.drawOptimalLine  = JCheckBox2.isSelected();
		SessionStore.drawMinLine  = JCheckBox3.isSelected();
		SessionStore.MaxValue = max;
		SessionStore.OptimalValue = optimal;
		SessionStore.MinValue = min;

		return true;
	}
	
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
	 * Returns early without a warning when init left SelectedEventDef null.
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
		
			try
			{
				// Any parse failure jumps to the catch before a value is stored, so partial input
				// never reaches the definition.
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
		
			// Equal neighbours fail: 5, 5, 1 is rejected, while 9, 5, 1 is saved.
			if (max>optimal && optimal > min)
			{
				UserEventValue TestValueDef = (UserEventValue )(SelectedEventDef.getEventValueVector().elementAt(0));
				TestValueDef.setMaxValue(max);
				TestValueDef.setOptimalValue(optimal);
				TestValueDef.setMinValue(min);
				// The update date is stamped only when all three values are written.
				SelectedEventDef.setLastUpdateDate(new GregorianCalendar());
				// Only a definition marked new in the session is added to the user's test list, on
				// top of being updated in place.
				if (SessionStore.IsNewEventDef == true)
				{
					TestEventDefControl.CurrentUserTestEventDefVector.addElement(SelectedEventDef);
					System.out.println("new TestEventef added to CurrentUserTestEventDefVector!");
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
	 * Matches the setSize width and height, so the absolute layout fits when a parent sizes this
	 * panel from its preferred size.
	 */
	public Dimension getPreferredSize()
	{
		return new Dimension(310,185);
	}

}
