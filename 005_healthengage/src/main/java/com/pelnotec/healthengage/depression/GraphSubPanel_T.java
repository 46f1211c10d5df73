/*
 * Edits and charts the serum creatinine test reference values. init finds the test definition by
 * name, first in the current user's predefined list and then in the system list, and shows the
 * Max, Optimal and Min of its first value as two-decimal text. Save Changes parses the three
 * fields, requires Max>Optimal>Min, and writes them back into that same definition object.
 * setSessionValue reads the definition, not the fields, and publishes a y scale, tick lists,
 * reference values and line flags into static SessionStore fields. init must run first, since both
 * other paths depend on the definition it sets.
 */
package com.pelnotec.healthengage.depression;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.JPanel;

public class GraphSubPanel_T extends JPanel{
	/**
	 * Definition found by init; it stays null when neither list holds the test, and then
	 * setSessionValue returns false.
	 */
	private com.pelnotec.healthengage.comm.UserEvent SelectedEventDef;
	private com.pelnotec.healthengage.comm.PanelEvent pe;

	public void init(){
		SelectedEventDef=null;

		// Each event name is trimmed and compared to this text ignoring case, so stored names with
		// extra spaces or other capitals still match.
		String SelectedName="Kidney Check: Serum Creatinine (blood)";
		System.out.println("\n\n\nSelectedName="+SelectedName+"\n");
		
		// The user's own predefined definitions are searched first, and the first match ends the
		// loop.
		Vector V=com.pelnotec.healthengage.comm.TestEventDefControl.CurrentUserPredefinedTestEventDefVector;
		for(int i=0;i<V.size();i++){
			com.pelnotec.healthengage.comm.UserEvent tempEventDef=(com.pelnotec.healthengage.comm.UserEvent)V.elementAt(i);
			String temp=tempEventDef.getEventName();
			System.out.println(temp);	
			if(temp.trim().equalsIgnoreCase(SelectedName)){
				SelectedEventDef=tempEventDef;
				break;
			}//if
		}//for
		
		System.out.println("DUL....");
		if(SelectedEventDef==null){
			// Reached only when the user list had no match; the system list is the fallback.
			V=com.pelnotec.healthengage.comm.TestEventDefControl.SystemTestEventDefDBVector;
			for(int i=0;i<V.size();i++){
				com.pelnotec.healthengage.comm.UserEvent tempEventDef=(com.pelnotec.healthengage.comm.UserEvent)V.elementAt(i);
				String temp=tempEventDef.getEventName();
				System.out.println(temp);
				
				if(temp.trim().equalsIgnoreCase(SelectedName)){
					SelectedEventDef=tempEventDef;
					// The system definition object itself is added to the user list, so the next
					// init finds it in the first pass and later edits apply to that one shared
					// object.
					com.pelnotec.healthengage.comm.TestEventDefControl.CurrentUserPredefinedTestEventDefVector.addElement(SelectedEventDef);
					break;
				}//if
			}//for
		}
		
		// With no match in either list a Warning is shown and the fields keep whatever text they
		// had.
		if(SelectedEventDef==null){
			com.pelnotec.healthengage.util.Warning W=new com.pelnotec.healthengage.util.Warning();
			W.setLabel("Test defination not found!");
			W.setVisible(true);
			return;
		}

		System.out.println(SelectedEventDef.toString());
		
		// Only the first entry of the definition's value vector is used; elementAt(0) throws if
		// that vector is empty.
		com.pelnotec.healthengage.comm.UserEventValue TestValueDef=(com.pelnotec.healthengage.comm.UserEventValue) SelectedEventDef.getEventValueVector().elementAt(0);
		
		float max=TestValueDef.getMaxValue();
		float optimal=TestValueDef.getOptimalValue();
		float min=TestValueDef.getMinValue();
		
		// Always two decimals with a decimal point and no grouping, e.g. 1.5 shows as "1.50".
		NumberFormat nf=NumberFormat.getInstance(java.util.Locale.US);
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		
		JTextField1.setText(nf.format(max));
		JTextField2.setText(nf.format(optimal));
		JTextField3.setText(nf.format(min));
	}


	/**
	 * Lays the panel out with absolute bounds: the Max, Optimal and Min rows near y 36, 66 and 94
	 * each hold a label, a text field and a "show line" checkbox. The checkboxes start selected
	 * and have no listener, since only setSessionValue reads them. The field text stays empty
	 * until init fills it.
	 */
	public GraphSubPanel_T(){
		setLayout(null);
		setBackground(new Color(224, 233, 244));
		setFont(new Font("SansSerif", Font.PLAIN, 11));
		getInsets();
		setSize(310,185);
		
		JLabel1.setText("Select serum creatinine test score chart options");
		add(JLabel1);
		JLabel1.setForeground(java.awt.Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10,5,290,21);

		JLabel2.setText("Max:");
		add(JLabel2);
		JLabel2.setForeground(java.awt.Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(10,38,50,18);

		JLabel3.setText("Optimal:");
		add(JLabel3);
		JLabel3.setForeground(java.awt.Color.black);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(10,68,50,18);

		JLabel4.setText("Min:");
		add(JLabel4);
		JLabel4.setForeground(java.awt.Color.black);
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setBounds(10,98,50,18);

		add(JTextField1);
		JTextField1.setFont(new Font("SansSerif",Font.PLAIN,11));
		JTextField1.setBounds(64,36,50,20);

		add(JTextField2);
		JTextField2.setFont(new Font("SansSerif",Font.PLAIN,11));
		JTextField2.setBounds(64,66,50,20);


		add(JTextField3);
		JTextField3.setFont(new Font("SansSerif",Font.PLAIN,11));
		JTextField3.setBounds(64,94,50,20);

		JButton1.setText("Save Changes");
		JButton1.setActionCommand("save changes");
		add(JButton1);
		JButton1.setFont(new Font("SansSerif",Font.BOLD,11));
		JButton1.setBounds(64,132,120,18);

		JCheckBox1.setText("show line");
		JCheckBox1.setActionCommand("show line");
		JCheckBox1.setSelected(true);
		add(JCheckBox1);
		JCheckBox1.setBackground(new Color(224, 233, 244));
		JCheckBox1.setFont(new Font("SansSerif",Font.BOLD,11));
		JCheckBox1.setBounds(124,36,118,18);

		JCheckBox2.setText("show line");
		JCheckBox2.setActionCommand("show line");
		JCheckBox2.setSelected(true);
		add(JCheckBox2);
		JCheckBox2.setBackground(new Color(224, 233, 244));
		JCheckBox2.setFont(new Font("SansSerif",Font.BOLD,11));
		JCheckBox2.setBounds(122,66,120,18);

		JCheckBox3.setText("show line");
		JCheckBox3.setActionCommand("show line");
		JCheckBox3.setSelected(true);
		add(JCheckBox3);
		JCheckBox3.setBackground(new Color(224, 233, 244));
		JCheckBox3.setFont(new Font("SansSerif",Font.BOLD,11));
		JCheckBox3.setBounds(124,94,117,18);

		
		// An opaque gray label one pixel high serves as a rule under the title.
		JLabel8.setText("jlabel");
		JLabel8.setOpaque(true);
		add(JLabel8);
        JLabel8.setBackground(Color.gray);        JLabel8.setForeground(Color.gray);
		JLabel8.setBounds(10,28,275,1);

		// Only the Save Changes button is wired; SymAction routes its events to
		// JButton1_actionPerformed.
		SymAction lSymAction = new SymAction();JButton1.addActionListener(lSymAction);

	}
	
	/**
	 * Runs the layout constructor, then keeps the given event in pe.
	 */
	public GraphSubPanel_T(com.pelnotec.healthengage.comm.PanelEvent event){
		this();
		this.pe=event;
	}

	/**
	 * Field initializers run before the constructor body, so these components already exist when
	 * the constructor above sets them up.
	 */
	javax.swing.JLabel JLabel1=new javax.swing.JLabel();
	javax.swing.JLabel JLabel2=new javax.swing.JLabel();
	javax.swing.JLabel JLabel3=new javax.swing.JLabel();
	javax.swing.JLabel JLabel4=new javax.swing.JLabel();
	javax.swing.JTextField JTextField1=new javax.swing.JTextField();
	javax.swing.JTextField JTextField2=new javax.swing.JTextField();
	javax.swing.JTextField JTextField3=new javax.swing.JTextField();
	javax.swing.JButton JButton1=new javax.swing.JButton();
	javax.swing.JCheckBox JCheckBox1=new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox2=new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox3=new javax.swing.JCheckBox();
	javax.swing.JLabel JLabel8=new javax.swing.JLabel();

	/**
	 * Returns false only when init found no definition; otherwise it overwrites the SessionStore
	 * chart settings and returns true. Values come from the stored definition, so field edits
	 * count only after Save Changes.
	 */
	public boolean setSessionValue(){
		if(SelectedEventDef==null){
			return false;
		}
		
		com.pelnotec.healthengage.comm.UserEventValue TestValueDef=(com.pelnotec.healthengage.comm.UserEventValue) SelectedEventDef.getEventValueVector().elementAt(0);
		
		float max=TestValueDef.getMaxValue();
		float min=TestValueDef.getMinValue();
		float optimal=TestValueDef.getOptimalValue();
		
		// Uses the default locale with grouping left on, unlike the US format in init, so tick
		// labels follow the platform's number style.
		NumberFormat nf=NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		
		// Eleven evenly spaced ticks from min to max: with min 0.5 and max 1.5 the interval is
		// 0.1, and the ticks run 0.5, 0.6 up to 1.5, labelled "0.50" to "1.50".
		float interval=(max-min)/10;
		float array01[]=new float[11];
		String array02[]=new String[11];
		for(int i=0;i<=10;i++){
			array01[i]=min+i*interval;
			array02[i]=""+nf.format(array01[i]);
		}
		// The visible scale is min times 0.9 and max times 1.1; for the same example ScaleLow is
		// 0.45 and ScaleHigh about 1.65.
		com.pelnotec.healthengage.depression.SessionStore.ScaleLow=min*0.9f;
		com.pelnotec.healthengage.depression.SessionStore.ScaleHigh=max*1.1f;
		com.pelnotec.healthengage.depression.SessionStore.YScale_TickerValueList=array01;
		com.pelnotec.healthengage.depression.SessionStore.YScale_TickerLabelList=array02;
		
		// Each checkbox sits on the row of Max, Optimal and Min in turn, giving drawMaxLine, drawOptimalLine and
		// drawMinLine.
		
		com.pelnotec.healthengage.depression.SessionStore.drawMaxLine=JCheckBox1.isSelected();
		com.pelnotec.healthengage.depression.SessionStore.drawOptimalLine=JCheckBox2.isSelected();
		com.pelnotec.healthengage.depression.SessionStore.drawMinLine=JCheckBox3.isSelected();
		com.pelnotec.healthengage.depression.SessionStore.MaxValue=max;
		com.pelnotec.healthengage.depression.SessionStore.OptimalValue=optimal;
		com.pelnotec.healthengage.depression.SessionStore.MinValue=min;
		
		return true;
	}


	/**
	 * Dispatches by event source; any source other than JButton1 is ignored.
	 */
	class SymAction implements java.awt.event.ActionListener{
		public void actionPerformed(java.awt.event.ActionEvent event){
			Object object = event.getSource();
			if(object == JButton1)
				JButton1_actionPerformed(event);
		}
	}


	
	/**
	 * Relies on init having set SelectedEventDef. All three texts are parsed as floats; any parse
	 * failure, such as a blank field or letters, shows "Please enter numbers only!" and nothing is
	 * changed.
	 */
	void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
		
		String Max=JTextField1.getText();
		String Optimal=JTextField2.getText();
		String Min=JTextField3.getText();
		
		float max=0,optimal=0,min=0;
		try{
			max=Float.valueOf(Max).floatValue();
			optimal=Float.valueOf(Optimal).floatValue();
			min=Float.valueOf(Min).floatValue();
		}catch(Exception e){
			System.out.println("Error :\n"+e);
			com.pelnotec.healthengage.util.Warning W=new com.pelnotec.healthengage.util.Warning();
			W.setLabel("Please enter numbers only!");
			W.setVisible(true);
			
			return;
		}//try-catch
		
		// The ordering is strict: Max 1.5, Optimal 1.5, Min 0.5 is rejected because Max equals
		// Optimal, and the definition is left unchanged.
		if(max>optimal && optimal >min){
			
			com.pelnotec.healthengage.comm.UserEventValue TestValueDef=(com.pelnotec.healthengage.comm.UserEventValue) SelectedEventDef.getEventValueVector().elementAt(0);
			
			// The new values are set on the definition object in place, so every list holding that
			// object sees the change.
			TestValueDef.setMaxValue(max);
			TestValueDef.setOptimalValue(optimal);
			TestValueDef.setMinValue(min);
			
			// Stamps the definition with the current date and time as its last update.
			SelectedEventDef.setLastUpdateDate(new java.util.GregorianCalendar());
			
			// When SessionStore marks the definition as new, it is also appended to the current
			// user's test definition list; nothing here checks for an existing entry, so each save
			// while the flag is set appends it again.
			if(com.pelnotec.healthengage.depression.SessionStore.IsNewEventDef){
				com.pelnotec.healthengage.comm.TestEventDefControl.CurrentUserTestEventDefVector.addElement(SelectedEventDef);
				System.out.println("new TestEventef added to CurrentUserTestEventDefVector!");
			}
			com.pelnotec.healthengage.util.Warning W=new com.pelnotec.healthengage.util.Warning();
			W.setLabel("Changes saved !");
			W.setVisible(true);
		}else{
			com.pelnotec.healthengage.util.Warning W=new com.pelnotec.healthengage.util.Warning();
			W.setLabel("Please make sure that Max>Optimal>Min !");
			W.setVisible(true);
		}//if
		
		
	}


	/**
	 * Reports the same 310x185 size set in the constructor, so a parent layout reserves room for
	 * the absolutely placed children.
	 */
	public Dimension getPreferredSize() {
        return new Dimension(310,185);
    }

}
