/*
 * A Swing panel for viewing and editing the Max, Optimal and Min values of one test definition,
 * picked by the name in SessionStore.CurrentTestName, and for choosing which of those three lines
 * to show. init must run first. It finds the definition in the user's predefined list, or else in
 * the system list, and copies the stored values into the three fields. Save Changes parses the
 * fields, checks Max>Optimal>Min and writes the values back into that definition object.
 * setSessionValue then turns the stored values and the checkbox states into y-axis ticks, scale
 * bounds and line flags in SessionStore's static fields.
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
 * Uses absolute positioning, so each component's place comes only from its setBounds call and the
 * panel's size comes from setSize and getPreferredSize.
 */
public class GraphSubPanel_O extends JPanel {
	private static Logger logger=Logger.getLogger(GraphSubPanel_O.class);
	/**
	 * Null until init finds a match; setSessionValue and the save handler both stop early while it
	 * is null. It is the object taken from the shared vectors, not a copy, so edits made here show
	 * through those vectors.
	 */
	private UserEvent SelectedEventDef; 
	/**
	 * Set only by the one-argument constructor.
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
	 * Looking up the definition happens only here, so this must run before setSessionValue or a
	 * save can do anything, and again when SessionStore.CurrentTestName changes.
	 */
	public void init(){
		// find out the corresponding testEventDef in CurrentUserPredefinedTestEventDefVector
		SelectedEventDef=null;
		String SelectedName=SessionStore.CurrentTestName;
		Vector V =TestEventDefControl.CurrentUserPredefinedTestEventDefVector;
		for(int i=0;i <V.size();i++){
			UserEvent tempEventDef=(UserEvent)V.elementAt(i);
			String eventName=tempEventDef.getEventName();
			// Only the stored name is trimmed and the session name is compared as is, ignoring
			// case: 'LDL ' in the list matches 'ldl', but a session name with outer spaces matches
			// nothing, and a null session name never matches.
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
					// Adding the system entry to the user's predefined list means the next init
					// finds it in the first loop, and later edits to this object are seen through
					// that list too.
					TestEventDefControl.CurrentUserPredefinedTestEventDefVector.addElement(SelectedEventDef);
					break;
				}
			}

		}
		// Found in neither list: warn and return, leaving SelectedEventDef null and the fields
		// holding whatever text they had before.
		if(SelectedEventDef==null){
			Warning W=new Warning();
			W.setLabel("Test defination not found!");
			W.setVisible(true);
			return;
		}
		logger.debug(SelectedEventDef.toString());
		
		// Only the first value entry is used; an empty value vector makes elementAt(0) throw
		// ArrayIndexOutOfBoundsException.
		UserEventValue TestValueDef=(UserEventValue)SelectedEventDef.getEventValueVector().elementAt(0);
		float max=TestValueDef.getMaxValue();
		float optimal=TestValueDef.getOptimalValue();
		float min=TestValueDef.getMinValue();
		// Always two decimals with a point and no grouping, as the save parser reads; 130 shows as
		// "130.00".
		NumberFormat nf=NumberFormat.getInstance(Locale.US);
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		JTextField1.setText(nf.format(max));
		JTextField2.setText(nf.format(optimal));
		JTextField3.setText(nf.format(min));
		
	}
	/**
	 * Builds the fixed layout. The fields stay empty until init fills them, and all three
	 * show-line boxes start checked.
	 */
	public GraphSubPanel_O() {
		setLayout(null);
		setBackground(new Color(224, 233, 244));
		setFont(new Font("SansSerif", Font.PLAIN, 11));
		setSize(293, 185);

		JLabel1.setText("Select LDL Cholesterol test score chart options:");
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
		JTextField2.setBounds(64, 68, 50, 20);
		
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
		JCheckBox2.setBounds(124, 68, 120, 20);
		
		JCheckBox3.setText("show line");
		JCheckBox3.setActionCommand("show line");
		JCheckBox3.setSelected(true);
		add(JCheckBox3);
		JCheckBox3.setBackground(new Color(224, 233, 244));
		JCheckBox3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox3.setBounds(124, 94, 117, 20);
		
		// A gray label one pixel high that serves as a divider under the title; its text cannot
		// show at that height.
		JLabel8.setText("jlabel");
		JLabel8.setOpaque(true);
		add(JLabel8);
		JLabel8.setBackground(Color.gray);
		JLabel8.setForeground(Color.gray);
		JLabel8.setBounds(10, 28, 265, 1);
		// end of swing manual gen
		SymAction lSymAction = new SymAction();
		// Only the button is listened to; the checkboxes are read when setSessionValue runs.
		JButton1.addActionListener(lSymAction);
				
	}
	/**
	 * Reuses the no-argument constructor for the whole layout, then keeps the event.
	 */
	public GraphSubPanel_O(PanelEvent event) {
		this();
		pe=event;
		
	}	
	/**
	 * Returns false and writes nothing when init found no definition. It reads the definition, not
	 * the text fields, so edits reach SessionStore only after Save Changes has stored them.
	 */
	public boolean setSessionValue(){
		// copy the stored values of SelectedEventDef and the checkbox states into SessionStore
		if(SelectedEventDef==null)
			return false;
		UserEventValue TestValueDef=(UserEventValue)SelectedEventDef.getEventValueVector().elementAt(0);
		float max=TestValueDef.getMaxValue();
		float min=TestValueDef.getMinValue();
		float optimal=TestValueDef.getOptimalValue();
		
		// Default-locale format with grouping on, unlike init's, since these strings only become
		// tick labels here.
		NumberFormat nf=NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		
		// eleven evenly spaced ticks from min to max
		float interval=(max-min)/10;
		float[] array01=new float[11];
		String[] array02=new String[11];
		for(int i=0;i<=10;i++){
			// For min 70 and max 190 the interval is 12, giving ticks 70, 82, … 190, labelled
			// '70.00' to '190.00' in a US locale; if max equals min, all eleven ticks are the
			// same.
			array01[i]=min+i*interval;
			array02[i]=""+nf.format(array01[i]);
		}
		
		// The scale runs 10% past the range on each side: with min 70 and max 190 it spans 63 to
		// 209.
		SessionStore.ScaleLow=min*0.9F;
		SessionStore.ScaleHigh=max*1.1F;
		SessionStore.YScale_TickerValueList=array01;
		SessionStore.YScale_TickerLabelList=array02;
		
		boolean b1 = JCheckBox1.isSelected();
		boolean b2 = JCheckBox2.isSelected();
		boolean b3 = JCheckBox3.isSelected();
		
		// Flags follow the rows by position: drawMaxLine is the Max line, drawOptimalLine Optimal, drawMinLine Min.
		SessionStore.drawMaxLine=b1;
		SessionStore.drawOptimalLine=b2;
		SessionStore.drawMinLine=b3;
		
		SessionStore.MaxValue=max;
	    SessionStore.OptimalValue=optimal;
	    SessionStore.MinValue=min;
		return true;
	}
	/**
	 * Reached only through SymAction on a button press; it stops at once if init found no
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
			// Float.valueOf ignores surrounding whitespace; an empty field or text such as 'abc'
			// throws, and the catch below then returns before anything is stored.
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
		// The order is strict: 190, 130, 130 is rejected because optimal equals min. A field
		// holding 'NaN' fails every comparison, so it also ends in the else branch.
		if(max>optimal && optimal >min){
			// Writes go into the same value entry that setSessionValue reads, so its next call
			// picks them up.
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
	 * Matches the constructor's setSize, so a parent layout that asks for the preferred size gives
	 * the 293 by 185 area the bounds were placed in.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(293, 185);
	}
	/**
	 * Dispatches by event source; any source other than the button is ignored.
	 */
	class SymAction implements ActionListener{
    	public void actionPerformed(ActionEvent event){
    		Object object = event.getSource();
			if( object == JButton1 )
				JButton1_actionPerformed(event);
		}
    }

}
