/*
 * Swing panel that edits the Max, Optimal and Min of the test definition named by
 * SessionStore.CurrentTestName and chooses which of those lines to show. init resolves the
 * definition, first in the user's predefined list, then in the system list, adding a system match
 * to the user's list, and fills the fields from its first value entry. The Save Changes handler
 * validates the typed numbers and stores them into that shared definition. setSessionValue
 * publishes eleven tick values and labels, scale limits, the three line flags and the stored
 * values to SessionStore, so it depends on init having found a definition.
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

import org.apache.log4j.Logger;

/**
 * Components sit at fixed coordinates with no layout manager; the Optimal field and box are at y
 * 66, two pixels above their label at 68.
 */
public class GraphSubPanel_P extends JPanel {
	private static Logger logger=Logger.getLogger(GraphSubPanel_P.class);
	/**
	 * Stays null until init finds a definition by name; it refers to the very object in the shared
	 * vectors, so changes to it are visible through them.
	 */
	private UserEvent SelectedEventDef; 
	/**
	 * Assigned only in the constructor that takes a PanelEvent.
	 */
	private PanelEvent pe;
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
	 * The name lookup lives only here, so later calls see the definition this picked until init
	 * runs again.
	 */
	public void init(){
		// find out the corresponding testEventDef in CurrentUserPredefinedTestEventDefVector
		SelectedEventDef=null;
		String SelectedName=SessionStore.CurrentTestName;
		Vector V =TestEventDefControl.CurrentUserPredefinedTestEventDefVector;
		for(int i=0;i <V.size();i++){
			UserEvent tempEventDef=(UserEvent)V.elementAt(i);
			String eventName=tempEventDef.getEventName();
			// The list entry's name is trimmed but the session name is not; case is ignored, so
			// 'HDL ' matches 'hdl', while a null session name matches nothing.
			if(eventName.trim().equalsIgnoreCase(SelectedName)){
				SelectedEventDef=tempEventDef;
				break;
			}
		}
		if(SelectedEventDef==null){
			// get it from SystemTestEventDefDBVector
			V=TestEventDefControl.SystemTestEventDefDBVector;
			for(int i=0;i <V.size();i++){
				UserEvent tempEventDef=(UserEvent)V.elementAt(i);
				String eventName=tempEventDef.getEventName();
				if(eventName.trim().equalsIgnoreCase(SelectedName)){
					SelectedEventDef=tempEventDef;
					// Once added, the entry is found by the first loop on later calls, and edits
					// to it are seen through the user's predefined list.
					TestEventDefControl.CurrentUserPredefinedTestEventDefVector.addElement(SelectedEventDef);
					break;
				}
			}

		}
		// With no match anywhere, only a warning appears; the fields keep their old text and the
		// other methods stay inert because SelectedEventDef is null.
		if(SelectedEventDef==null){
			Warning W=new Warning();
			W.setLabel("Test defination not found!");
			W.setVisible(true);
			return;
		}
		logger.debug(SelectedEventDef.toString());
		
		// Relies on the definition having at least one value entry, since elementAt(0) throws
		// ArrayIndexOutOfBoundsException on an empty vector.
		UserEventValue TestValueDef=(UserEventValue)SelectedEventDef.getEventValueVector().elementAt(0);
		float max=TestValueDef.getMaxValue();
		float optimal=TestValueDef.getOptimalValue();
		float min=TestValueDef.getMinValue();
		// Fixed two decimals with a point and no grouping, as the save parser reads; 40 appears as
		// "40.00".
		NumberFormat nf=NumberFormat.getInstance(Locale.US);
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		JTextField1.setText(nf.format(max));
		JTextField2.setText(nf.format(optimal));
		JTextField3.setText(nf.format(min));
	}
	/**
	 * Lays out the title, three labelled rows and the save button; the fields are empty and every
	 * show-line box is checked until init and the user change them.
	 */
	public GraphSubPanel_P() {
		setLayout(null);
		setBackground(new Color(224, 233, 244));
		setFont(new Font("SansSerif", Font.PLAIN, 11));
		setSize(296, 185);

		JLabel1.setText("Select HDL Cholesterol test score chart options:");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10, 5, 290, 21);
		
		JLabel2.setText("Max:");
		add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(10, 42, 50, 20);
		
		JLabel3.setText("Optimal:");
		add(JLabel3);
		JLabel3.setForeground(Color.black);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(10, 68, 50, 20);
		
		JLabel4.setText("Min:");
		add(JLabel4);
		JLabel4.setForeground(Color.black);
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setBounds(10, 94, 50, 20);
		
		add(JTextField1);
		JTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField1.setBounds(64, 42, 50, 20);
		
		add(JTextField2);
		JTextField2.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField2.setBounds(64, 66, 50, 20);
		
		add(JTextField3);
		JTextField3.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField3.setBounds(64, 94, 50, 20);
		
		JButton1.setText("Save Changes");
		JButton1.setActionCommand("save changes");
		add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(64, 126, 120, 20);
		
		JCheckBox1.setText("show line");
		JCheckBox1.setActionCommand("show line");
		JCheckBox1.setSelected(true);
		add(JCheckBox1);
		JCheckBox1.setBackground(new Color(224, 233, 244));
		JCheckBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox1.setBounds(124, 42, 118, 20);
		
		JCheckBox2.setText("show line");
		JCheckBox2.setActionCommand("show line");
		JCheckBox2.setSelected(true);
		add(JCheckBox2);
		JCheckBox2.setBackground(new Color(224, 233, 244));
		JCheckBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox2.setBounds(124, 66, 120, 20);
		
		JCheckBox3.setText("show line");
		JCheckBox3.setActionCommand("show line");
		JCheckBox3.setSelected(true);
		add(JCheckBox3);
		JCheckBox3.setBackground(new Color(224, 233, 244));
		JCheckBox3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox3.setBounds(124, 94, 117, 20);
		
		// Gray one-pixel strip used as a horizontal rule; its text is never visible.
		JLabel8.setText("jlabel");
		JLabel8.setOpaque(true);
		add(JLabel8);
		JLabel8.setBackground(Color.gray);
		JLabel8.setForeground(Color.gray);
		JLabel8.setBounds(10, 28, 265, 1);
		// end of swing manual gen
		SymAction lSymAction = new SymAction();
		// The checkboxes get no listener; their state matters only when setSessionValue reads it.
		JButton1.addActionListener(lSymAction);
				
	}
	/**
	 * Runs the full layout through this(), then stores the event.
	 */
	public GraphSubPanel_P(PanelEvent event) {
		this();
		pe=event;
		
	}
	
	/**
	 * Gives false with SessionStore untouched if no definition was found. Text typed but not yet
	 * saved is ignored, since every value is read from the stored definition.
	 */
	public boolean setSessionValue(){
		logger.debug("GraphSubPanel_P.setSessionValue()>>>>>>>>>>>>>>>>");
		if(SelectedEventDef==null)
			return false;
		UserEventValue TestValueDef=(UserEventValue)SelectedEventDef.getEventValueVector().elementAt(0);
		float max=TestValueDef.getMaxValue();
		float min=TestValueDef.getMinValue();
		float optimal=TestValueDef.getOptimalValue();
		
		// Grouping stays on and the locale is the default, because these strings serve only as
		// labels.
		NumberFormat nf=NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		
		// eleven evenly spaced ticks from min to max
		float interval=(max-min)/10;
		float[] array01=new float[11];
		String[] array02=new String[11];
		for(int i=0;i<=10;i++){
			// With min 30 and max 80 the interval is 5, so the ticks are 30, 35, … 80, shown as
			// '30.00' to '80.00' under a US locale; equal min and max give eleven identical ticks.
			array01[i]=min+i*interval;
			array02[i]=""+nf.format(array01[i]);
		}
		
		// Adds a 10% margin on each side: min 30 and max 80 give a scale from 27 to 88.
		SessionStore.ScaleLow=min*0.9F;
		SessionStore.ScaleHigh=max*1.1F;
		SessionStore.YScale_TickerValueList=array01;
		SessionStore.YScale_TickerLabelList=array02;
		
		boolean b1 = JCheckBox1.isSelected();
		boolean b2 = JCheckBox2.isSelected();
		boolean b3 = JCheckBox3.isSelected();
		
		// drawMaxLine belongs to the Max row, drawOptimalLine to Optimal and drawMinLine to Min, matching the checkbox
		// positions.
		SessionStore.drawMaxLine=b1;
		SessionStore.drawOptimalLine=b2;
		SessionStore.drawMinLine=b3;
		
		SessionStore.MaxValue=max;
	    SessionStore.OptimalValue=optimal;
	    SessionStore.MinValue=min;
	    
		
		return true;
	}
	
	/**
	 * Invoked by SymAction for the save button; returns immediately when init has not found a
	 * definition.
	 */
	void JButton1_actionPerformed(ActionEvent event) {
		if(SelectedEventDef==null) return;
		String Max=JTextField1.getText();
		String Optimal=JTextField2.getText();
		String Min=JTextField3.getText();
		float max=0;
		float optimal=0;
		float min=0;
		try{
			// Surrounding whitespace is tolerated, but empty or non-numeric text throws, and the
			// catch returns with nothing stored.
			max=Float.valueOf(Max);
			optimal=Float.valueOf(Optimal);
			min=Float.valueOf(Min);
		}catch(Exception e){
			logger.debug("Error :\n"+e);
			Warning W=new Warning();
			W.setLabel("Please enter numbers only!");
			W.setVisible(true);
			return;
		}
		// Strictly descending values are required: 80, 80, 40 fails since max equals optimal, and
		// 'NaN' in any field fails all comparisons and reaches the warning below.
		if(max>optimal && optimal >min){
			// Updates the first value entry in place, the same one setSessionValue reads, so the
			// next publish uses the new numbers.
			UserEventValue TestValueDef=(UserEventValue)SelectedEventDef.getEventValueVector().elementAt(0);
			TestValueDef.setMaxValue(max);
			TestValueDef.setOptimalValue(optimal);
			TestValueDef.setMinValue(min);
			// update date if changes are done
			SelectedEventDef.setLastUpdateDate( new GregorianCalendar() );
			// if it is a new event definition, add it to the user's list
			if( SessionStore.IsNewEventDef ){
				logger.debug("new TestEventef added to CurrentUserTestEventDefVector!");
				TestEventDefControl.CurrentUserTestEventDefVector.addElement(SelectedEventDef);
			}
			
			Warning W=new Warning();
			W.setLabel("Changes saved !");
			W.setVisible(true);
		}else{
			Warning W=new Warning();
			W.setLabel("Please make sure that Max>Optimal>Min !");
			W.setVisible(true);
		}
	}
	/**
	 * Kept equal to the constructor's setSize of 296 by 185, the area the absolute bounds assume.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(296, 185);
	}
	/**
	 * Forwards only the save button's events; events from any other source do nothing.
	 */
	class SymAction implements ActionListener{
    	public void actionPerformed(ActionEvent event){
    		Object object = event.getSource();
			if( object == JButton1 )
				JButton1_actionPerformed(event);
		}
    }

}
