/*
 * Edits the reference range of the HbA1C test definition and turns it into y-axis settings for a
 * test score chart. init looks the definition up by name, trying the user's predefined list before
 * the system list, and shows its max, optimal and min values. The Save Changes button parses and
 * checks the three fields and writes them back into that same definition object. setSessionValue
 * then copies the stored range, the tick marks and the three line check boxes into SessionStore.
 * It reads the definition, not the text fields, so an edit counts only after a successful save.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.comm.TestEventDefControl;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.comm.UserEventValue;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.log4j.Logger;

public class GraphSubPanel_N extends JPanel
{
	private static Logger logger = Logger.getLogger(GraphSubPanel_N.class);
	public void init() 
		{
			// Cleared first so that a failed lookup makes setSessionValue return false instead of
			// reusing a definition from an earlier init.
			SelectedEventDef=null;
			String SelectedName="HbA1C";

			// look in the user's predefined definitions first, then fall back to the system ones
			Vector eventDefs = TestEventDefControl.CurrentUserPredefinedTestEventDefVector;
			for(int i=0; i<eventDefs.size();i++)
			{
			
				UserEvent tempEventDef=(UserEvent)eventDefs.elementAt(i);
				String eventName=tempEventDef.getEventName();
				// Names match after trimming and ignoring case, so a stored "HbA1c " still
				// matches, and the first match in list order wins.
				if(eventName.trim().equalsIgnoreCase(SelectedName))
				{
					SelectedEventDef=tempEventDef;
					break;
				}
			}
			if(SelectedEventDef==null)
			{
				eventDefs=TestEventDefControl.SystemTestEventDefDBVector;
				for(int i=0; i<eventDefs.size();i++)
				{
					UserEvent tempEventDef=(UserEvent)eventDefs.elementAt(i);
					String eventName=tempEventDef.getEventName();
					if(eventName.trim().equalsIgnoreCase(SelectedName))
					{
						SelectedEventDef=tempEventDef;
						// Adding the system definition to the user's predefined list means the
						// next init finds it in the first loop, and later saves change that same
						// shared object.
						TestEventDefControl.CurrentUserPredefinedTestEventDefVector.addElement(SelectedEventDef);
						break;
					}
				}
			}
			// With no definition found, the warning is shown and the text fields keep their
			// current contents.
			if(SelectedEventDef==null)
			{Warning W=new Warning();
			W.setLabel("Test defination not found!");
			W.setVisible(true);
			return;}
			
			logger.debug(SelectedEventDef.toString());
			
			// Only the first value entry of the definition is used, here, in setSessionValue and
			// in the save handler.
			UserEventValue TestValueDef=(UserEventValue)SelectedEventDef.getEventValueVector().elementAt(0);
			float max=TestValueDef.getMaxValue();
			float optimal=TestValueDef.getOptimalValue();
			float min=TestValueDef.getMinValue();
			
			// Shows exactly two decimals in the default locale: 6.5 appears as 6.50, and under US
			// conventions 1234.5 appears as 1,234.50, which parseValue can read back.
			NumberFormat nf=NumberFormat.getInstance();
			nf.setMaximumFractionDigits(2);
			
			nf.setMinimumFractionDigits(2);
			
			JTextField1.setText(nf.format(max));
			JTextField2.setText(nf.format(optimal));
			JTextField3.setText(nf.format(min));
			
			
					   
		}
	/**
	 * The definition this panel shows and edits; it is null until init finds one.
	 */
	private UserEvent SelectedEventDef;
	public GraphSubPanel_N()
	{
    		setLayout(null);
		setBackground(new Color(224,233,244));
    		setFont(new Font("SansSerif", Font.PLAIN, 11));
    		setSize(275,181);
		JLabel1.setText("Select HbA1c test score chart options:");
    		add(JLabel1);
  		JLabel1.setForeground(Color.black);
    		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
    		JLabel1.setBounds(10,5,225,20);

    		JLabel2.setText("Max:");
    		add(JLabel2);
    		JLabel2.setForeground(Color.black);
    		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
    		JLabel2.setBounds(10,42,50,20);

    		JLabel3.setText("Optimal:");
    		add(JLabel3);
    		JLabel3.setForeground(Color.black);
    		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
    		JLabel3.setBounds(10,68,50,20);
    		JLabel4.setText("Min:");
    		add(JLabel4);
    		JLabel4.setForeground(Color.black);
    		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
    		JLabel4.setBounds(10,94,50,20);
    	
    		add(JTextField1);
    		JTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
    		JTextField1.setBounds(64,42,50,20);
    	
    		add(JTextField2);
    		JTextField2.setFont(new Font("SansSerif", Font.PLAIN, 11));
    		JTextField2.setBounds(64,68,50,20);
    	
    		add(JTextField3);
    		JTextField3.setFont(new Font("SansSerif", Font.PLAIN, 11));
    		JTextField3.setBounds(64,94,50,20);

    		JButton1.setText("Save Changes");
    		JButton1.setActionCommand("Save Changes");
    		add(JButton1);
    		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    		JButton1.setBounds(64,126,120,20);
    	
    		JCheckBox1.setText("show line");
    		JCheckBox1.setActionCommand("show line");
    		JCheckBox1.setSelected(true);
    		add(JCheckBox1);
    		JCheckBox1.setBackground(new Color(224,233,244));
    		JCheckBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
    		JCheckBox1.setBounds(124,42,118,20);
        	
    		JCheckBox2.setText("show line");
    		JCheckBox2.setActionCommand("show line");
    		JCheckBox2.setSelected(true);
    		add(JCheckBox2);
    		JCheckBox2.setBackground(new Color(224,233,244));
    		JCheckBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
    		JCheckBox2.setBounds(124,68,120,20);
    	 	
    		JCheckBox3.setText("show line");
    		JCheckBox3.setActionCommand("show line");
    		JCheckBox3.setSelected(true);
    		add(JCheckBox3);
    		JCheckBox3.setBackground(new Color(224,233,244));
    		JCheckBox3.setFont(new Font("SansSerif", Font.BOLD, 11));
    		JCheckBox3.setBounds(124,94,117,20);

    		// A one-pixel gray label serves as a divider line under the heading.
    		JLabel8.setText("jlabel");
    		JLabel8.setOpaque(true);
    		add(JLabel8);
    		JLabel8.setBackground(Color.gray);
    		JLabel8.setForeground(Color.gray);
    		JLabel8.setBounds(10,28,250,1);

    		
    		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
	
		
}
	private PanelEvent pe;
	public GraphSubPanel_N(PanelEvent event)
	{this();
	pe=event;
	}
   
	JLabel JLabel1 = new JLabel();
	JLabel JLabel2 = new JLabel();
    	JLabel JLabel3 = new JLabel();
    	JLabel JLabel4 = new JLabel();
    	JTextField JTextField1 = new JTextField();
    	JTextField JTextField2 = new JTextField();
    	JTextField JTextField3 = new JTextField();
    	JButton JButton1 = new JButton();
    	JCheckBox JCheckBox1 = new JCheckBox();
    	JCheckBox JCheckBox2 = new JCheckBox();
    	JCheckBox JCheckBox3 = new JCheckBox();
    	JLabel JLabel8 = new JLabel();

/**
 * Returns false when init found no definition; otherwise it publishes the range and the line
 * choices to SessionStore and returns true.
 */
public boolean setSessionValue(){
	if(SelectedEventDef==null)return false;
	
	UserEventValue TestValueDef=(UserEventValue)SelectedEventDef.getEventValueVector().elementAt(0);
	
	float max=TestValueDef.getMaxValue();
	float min=TestValueDef.getMinValue();
	float optimal=TestValueDef.getOptimalValue();
	
	NumberFormat nf=NumberFormat.getInstance();
	nf.setMaximumFractionDigits(2);
	 
	nf.setMinimumFractionDigits(2);
	
	
	// Ten equal steps give eleven ticks from min to max: min 4 and max 14 give an interval of 1
	// and ticks 4, 5, ... 14, labelled 4.00 to 14.00.
	float interval=(max-min)/10;
	float[] tickerValues;					   
	String[] tickerLabels;
	tickerValues=new float[11];
	tickerLabels=new String[11];
	for(int i=0;i<=10;i++)
	{
		tickerValues[i]=min+i*interval;
		tickerLabels[i]=""+nf.format(tickerValues[i]);
	}

	// Pads the axis by 10% on each side, so for positive values the outer lines sit inside it; min
	// 4 and max 14 give an axis from 3.6 to 15.4.
	SessionStore.ScaleLow = min*0.9f;
	SessionStore.ScaleHigh = max*1.1f;
	SessionStore.YScale_TickerValueList = tickerValues;
	SessionStore.YScale_TickerLabelList = tickerLabels;
		   	
	boolean line1Selected = JCheckBox1.isSelected();
	boolean line2Selected = JCheckBox2.isSelected();
	boolean line3Selected = JCheckBox3.isSelected();
		   	
	// The flags follow the rows: drawMaxLine is the Max line, drawOptimalLine the Optimal line and drawMinLine the Min
	// line.
	SessionStore.drawMaxLine=line1Selected;
	SessionStore.drawOptimalLine=line2Selected;
	SessionStore.drawMinLine=line3Selected;
	SessionStore.MaxValue=max;
	SessionStore.OptimalValue=optimal;
	SessionStore.MinValue=min;
	return true;
}
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if(object == JButton1)
	    			JButton1_actionPerformed(event);

		}
	}

    
    	/**
    	 * Saves the edited range into the selected definition but does not refresh SessionStore,
    	 * which changes only through setSessionValue.
    	 */
    	void JButton1_actionPerformed(java.awt.event.ActionEvent event)
    	{
		
		//get & check  max,optimal,min	   
    		String Max=JTextField1.getText();
		String Optimal = JTextField2.getText();
		String Min=JTextField3.getText();
		                                                                             
		float max=0;
		float optimal=0;
		float min=0;
		try
		{
			// Plain Java number syntax is tried first, then the default locale's format that init
			// uses. All three fields are parsed before anything is set, so one
			// bad field leaves the definition unchanged.
			max=parseValue(Max);
			optimal=parseValue(Optimal);
			min=parseValue(Min);
						
		}
		catch(Exception e)
			{
			logger.debug("Error :\n"+e);
			
	    		Warning W=new Warning();
			W.setLabel("Please enter numbers only!");
			W.setVisible(true);
			
			return;
			}
		
		// The order is strict, so equal values such as 7, 7, 4 are rejected, and so is NaN,
		// because every comparison with it is false.
		if(!(max>optimal&&optimal>min))
		{             
			Warning W=new Warning();
			W.setLabel("Please make sure that Max>Optimal>Min !");
			W.setVisible(true);
			return;
		}
		
		UserEventValue TestValueDef=(UserEventValue)SelectedEventDef.getEventValueVector().elementAt(0);
		
		// These setters change the definition object held in the event-definition vectors, so
		// every holder of that object sees the new range at once.
		TestValueDef.setMaxValue(max);
		TestValueDef.setOptimalValue(optimal);
		TestValueDef.setMinValue(min);
		
		
		
		SelectedEventDef.setLastUpdateDate(new GregorianCalendar());
		
		// When the session marks the definition as new, it is also added to the user's test
		// definition list; otherwise only the change made in place above applies.
		if(SessionStore.IsNewEventDef)
		{
			TestEventDefControl.CurrentUserTestEventDefVector.addElement(SelectedEventDef);
		} 
		

		Warning W=new Warning();
		W.setLabel("Changes saved !");
		W.setVisible(true);




    
	}
	/**
	 * Tries Float.valueOf first. If that fails, it parses the trimmed text with the default-locale
	 * NumberFormat and accepts the result only when the whole string is used. So under US
	 * conventions "1,234.50" passes, while "6.5x" stops at the x and throws the first exception
	 * again.
	 */
	private static float parseValue(String text)
	{
		try
		{
			return Float.valueOf(text).floatValue();
		}
		catch(NumberFormatException e)
		{
			String s=text.trim();
			ParsePosition pos=new ParsePosition(0);
			Number n=NumberFormat.getInstance().parse(s,pos);
			if(n==null||pos.getIndex()!=s.length()) throw e;
			return n.floatValue();
		}
	}
	/**
	 * Reports the same 275x181 size the constructor sets for the children placed by hand.
	 */
	public Dimension getPreferredSize()
	{
		return new Dimension(275,181);
	}
}
