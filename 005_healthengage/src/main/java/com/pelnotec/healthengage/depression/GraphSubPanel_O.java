/*
 * Edits the chart options of the test definition named by SessionStore.CurrentTestName, under an
 * LDL Cholesterol heading, and hands them to SessionStore for drawing. The constructor places the
 * fields, line boxes and save button at fixed positions. init looks the name up in the current
 * user's predefined list and then the system list, and shows the first value entry's limits. Save
 * validates the fields and stores them into that shared definition. setSessionValue then derives
 * the scale, the ticks and the line flags from the stored limits. init has to run after
 * CurrentTestName is set and before the other two.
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GraphSubPanel_O extends JPanel 
{
  /**
   * Null until init finds a match; setSessionValue and the save handler both test for that and do
   * nothing without it.
   */
  private UserEvent SelectedEventDef;
  private PanelEvent pe;
  public void init()
  {
    // Reset so that a failed lookup on a second init drops the earlier definition.
    SelectedEventDef=null;
    
    // The name comes from shared session state; a null name matches nothing under equalsIgnoreCase
    // and leads to the not-found Warning.
    String SelectedName = SessionStore.CurrentTestName;
    
    Vector V=TestEventDefControl.CurrentUserPredefinedTestEventDefVector;
    for (int i=0;i<V.size();i++)
      {
	    	 UserEvent tempEventDef=(UserEvent)V.elementAt(i);
	    	 String temp=tempEventDef.getEventName();
        // The comparison trims the stored name and ignores case; the loop stops at the first hit,
        // so a later entry with the same name is never used.
        if (temp.trim().equalsIgnoreCase(SelectedName))
          {
            SelectedEventDef=tempEventDef;
            break;
          }
      }
     // fall back to the system definitions and adopt the match for the current user
     if (SelectedEventDef==null)
      {
        V=TestEventDefControl.SystemTestEventDefDBVector;
        for (int i=0;i<V.size();i++)
          {
        	  UserEvent tempEventDef=(UserEvent)V.elementAt(i);
	    		  String temp=tempEventDef.getEventName();
            if (temp.trim().equalsIgnoreCase(SelectedName))
              {
                SelectedEventDef=tempEventDef;
                TestEventDefControl.CurrentUserPredefinedTestEventDefVector.addElement(SelectedEventDef);
                break;
              }
          }
      }
    // On failure the fields keep their previous text and no definition is held, so setSessionValue
    // returns false.
    if (SelectedEventDef==null)
      {	
    	  Warning W=new Warning();
        W.setLabel("Test defination not found!");
        W.setVisible(true);
        return;
      }
    System.out.println(SelectedEventDef.toString());
    // Only entry 0 of the value vector supplies the limits that are shown and later overwritten.
    UserEventValue TestValueDef=(UserEventValue)SelectedEventDef.getEventValueVector().elementAt(0);
    float max=TestValueDef.getMaxValue();
    float optimal=TestValueDef.getOptimalValue();
    float min=TestValueDef.getMinValue();
    
    // Plain digits with a point and no grouping, as the save parser reads; 130 shows as "130.00".
    NumberFormat nf=NumberFormat.getInstance(Locale.US);
    nf.setGroupingUsed(false);
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);
    
    JTextField1.setText(nf.format(max));
    JTextField2.setText(nf.format(optimal));
    JTextField3.setText(nf.format(min));
  }
  
  /**
   * Absolute positioning through a null layout; the 293 by 185 size is the same one
   * getPreferredSize reports.
   */
  public GraphSubPanel_O() {
	  setLayout(null);
	  setBackground(new Color(224,233,244));
	  setFont(new Font("SansSerif", Font.PLAIN, 11));
	  getInsets();
		setSize(293,185);
	  JLabel1.setText("Select LDL Cholesterol test score chart options:");
	  add(JLabel1);
	  JLabel1.setForeground(Color.black);
	  JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
	  JLabel1.setBounds(10,5,290,21);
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
	  JButton1.setActionCommand("save changes");
	  add(JButton1);
	  JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
	  JButton1.setBounds(64,126,120,20);
	  JCheckBox1.setText("show line");
	  JCheckBox1.setActionCommand("show line");
	  // The line boxes start checked, so the max, optimal and min lines all show until the user
	  // unchecks one.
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
	  // Serves as a thin gray divider under the heading: it is one pixel high, opaque, and gray on
	  // gray.
	  JLabel8.setText("jlabel");
	  JLabel8.setOpaque(true);
	  add(JLabel8);
	  JLabel8.setBackground(Color.gray);
	  JLabel8.setForeground(Color.gray);
	  JLabel8.setBounds(10,28,265,1);
	
	  // Only JButton1 is wired; the check box states are collected on demand by setSessionValue.
	  SymAction lSymAction = new SymAction();
	  JButton1.addActionListener(lSymAction);
	  }
	
	  public GraphSubPanel_O(PanelEvent event)
	  {
	    this();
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
	 * Uses the limits last stored in the definition, so unsaved text in the fields has no effect
	 * here.
	 */
	public boolean setSessionValue()
 {
   if (SelectedEventDef==null) return false;
   
   UserEventValue TestValueDef=(UserEventValue)SelectedEventDef.getEventValueVector().elementAt(0);
   float max=TestValueDef.getMaxValue();
   float min=TestValueDef.getMinValue();
   float optimal=TestValueDef.getOptimalValue();
   
   NumberFormat nf=NumberFormat.getInstance();
   nf.setMaximumFractionDigits(2);
   nf.setMinimumFractionDigits(2);
   
   // For min 70 and max 130 the interval is 6, giving the eleven ticks 70, 76, ... 130 with labels
   // "70.00" through "130.00" in the default locale.
   float interval=((max-min)/10f);
   float[] array01=new float[11];
   String[] array02=new String[11];
   for (int i=0;i<=10;i++)
     {
       array01[i]=min+i*interval;
       array02[i]=""+nf.format(array01[i]);
     }
   
   
   // The scale is padded by 10% on each side: min 70 gives a low of about 63 and max 130 a high of
   // about 143.
   SessionStore.ScaleLow=min*0.90f;
   SessionStore.ScaleHigh=max*1.10f;
   SessionStore.YScale_TickerValueList=array01;
   SessionStore.YScale_TickerLabelList=array02;
   
   // Box order follows the rows: drawMaxLine is Max, drawOptimalLine Optimal, drawMinLine Min.
   SessionStore.drawMaxLine=JCheckBox1.isSelected();
   SessionStore.drawOptimalLine=JCheckBox2.isSelected();
   SessionStore.drawMinLine=JCheckBox3.isSelected();
   
   SessionStore.MaxValue=max;
   SessionStore.OptimalValue=optimal;
   SessionStore.MinValue=min;
   
   return true;
  }
	
	/**
	 * Passes only events whose source is JButton1 on to the save handler.
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
		}
	}

	void JButton1_actionPerformed(ActionEvent event)
	{
	  // Returns silently when init found no definition, so a save then neither warns nor changes
	  // anything.
	  if (SelectedEventDef==null) return;
	  String Max=JTextField1.getText();
    String Optimal=JTextField2.getText();
    String Min=JTextField3.getText();
    float max=0f;
    float optimal=0f;
    float min=0f;
    
    try
    {
      // All three must parse; the first bad or empty field throws, and the catch reports it before
      // any value is stored.
      max=Float.valueOf(Max);
      optimal=Float.valueOf(Optimal);
      min=Float.valueOf(Min);
    }
    catch (Exception e)
    {
      System.out.println("Error :\n"+e);
      Warning W=new Warning();
      W.setLabel("Please enter numbers only!");
      W.setVisible(true);
  
      return;
    }
    // The order must be strict: 130, 100, 100 fails, and a parsed "NaN" fails every comparison.
    if (!(max>optimal && optimal>min))
  {
    Warning W=new Warning();
    W.setLabel("Please make sure that Max>Optimal>Min !");
    W.setVisible(true);  
  	return;
  } else
  {
    // Overwrites the limits on the shared definition object itself, which the user and system
    // lists also reference.
    UserEventValue TestValueDef=(UserEventValue)SelectedEventDef.getEventValueVector().elementAt(0);
    TestValueDef.setMaxValue(max);
    TestValueDef.setOptimalValue(optimal);
    TestValueDef.setMinValue(min);
  }
	  // The update date is stamped only after validation has passed.
	  SelectedEventDef.setLastUpdateDate(new GregorianCalendar());
	  // Each save made while IsNewEventDef is set appends again, so the same definition can appear
	  // several times in CurrentUserTestEventDefVector.
	  if (SessionStore.IsNewEventDef) 
    {
    	System.out.println("new TestEventef added to CurrentUserTestEventDefVector!");
      TestEventDefControl.CurrentUserTestEventDefVector.addElement(SelectedEventDef);
    }	
	  Warning W=new Warning();
    W.setLabel("Changes saved !");
    W.setVisible(true);
	 }

	/**
	 * Matches setSize so that a containing layout gives the panel room for all of its fixed child
	 * bounds.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(293,185);
	}

}
