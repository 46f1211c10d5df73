/*
 * Edits the value definition held in SessionStore.CurrentUserEventValueDef as one of three result
 * types: numeric with units and max/optimal/min limits (type 0), pre-defined categories (type 1),
 * or free text (type 2). The constructor reads no session data, so init copies the stored
 * definition into the controls, and the radio handlers swap which inputs are shown. Done validates
 * the inputs, writes them back to the shared definition, appends it to
 * SessionStore.CurrentUserEventDef when IsNewEventValueDef is set, and returns through pe.Back.
 * Cancel returns without writing.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.SwingConstants;

public class EventSettingPanel_B extends javax.swing.JPanel {

	/**
	 * Fills the controls by replaying the matching radio handler with a null event, which those
	 * handlers never read. For a type other than 0, 1 or 2, no radio is selected and the controls
	 * keep their constructor state.
	 */
	public void init(){
		System.out.println("\n\n\nTestsPanel_B.init() start ==============================");
		System.out.println(SessionStore.CurrentUserEventValueDef.toString());
		JTextField1.setText(SessionStore.CurrentUserEventValueDef.getValueName());
		
		int t = SessionStore.CurrentUserEventValueDef.getValueType();
		
		if (t == 0)
			JRadioButton1_actionPerformed(null);
		
		if (t == 1)
		{
			// Radio 2's handler does not load categories, so the combo is filled here. A
			// definition first switched to categories by a click shows an empty combo until Edit
			// refreshes it.
			JRadioButton2_actionPerformed(null);
			setUpJComboBox1();
		}
		if (t == 2)
			JRadioButton3_actionPerformed(null);
		
		System.out.println("TestsPanel_B.init() finished ==============================\n\n\n");
	}
	
    public EventSettingPanel_B() {
        //{{INIT_CONTROLS
		setLayout(null);
        setBackground(new Color(224, 233, 244));
		setSize(700, 370);
		JButton1.setText("Done");
		// SymAction dispatches by source object, so these action command strings do not affect
		// which handler runs.
		JButton1.setActionCommand("Back");
		add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(368, 338, 75, 20);
		titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder1.setTitle(" Test Settings :  ");
		titledBorder1.setTitleColor(Color.black);
		titledBorder2.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder2.setTitle(" Please define this subtest: ");
		titledBorder2.setTitleColor(Color.black);
		JButton3.setText("Cancel");
		JButton3.setActionCommand("Cancel");
		add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(257, 338, 72, 20);
		add(JTextField2);
		JTextField2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextField2.setBounds(62, 240, 65, 20);
		// setUpJComboBox1 replaces this model's items rather than adding to the combo directly.
		JComboBox1.setModel(stringComboBoxModel1);
		add(JComboBox1);
		JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox1.setBounds(218, 240, 200, 23);
		add(JTextField1);
		JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextField1.setBounds(280, 56, 352, 20);
		// The first two radio buttons carry no text. Each sits under its column's caption text
		// area (number at x 28, category at x 188), while JRadioButton3 has its own label.
		add(JRadioButton1);
		JRadioButton1.setBackground(new Color(224, 233, 244));
		JRadioButton1.setBounds(40, 240, 20, 20);
		add(JRadioButton2);
		JRadioButton2.setBackground(new Color(224, 233, 244));
		JRadioButton2.setBounds(196, 240, 20, 20);
		JButton2.setText("Edit");
		JButton2.setActionCommand("Edit");
		add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(426, 240, 55, 20);
		// The limit fields sit beside their labels on the y=308 row: JTextField5 by Min,
		// JTextField4 by Optimal, JTextField3 by Max, which is how Done reads them.
		add(JTextField3);
		JTextField3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextField3.setBounds(446, 308, 55, 20);
		add(JTextField4);
		JTextField4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextField4.setBounds(334, 308, 55, 20);
		add(JTextField5);
		JTextField5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextField5.setBounds(210, 308, 55, 20);
		JRadioButton3.setText("Non-numeric, text only");
		JRadioButton3.setActionCommand("Non-numeric");
		add(JRadioButton3);
		JRadioButton3.setBackground(new Color(224, 233, 244));
		JRadioButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton3.setBounds(510, 240, 160, 18);
		JLabel12.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel12.setText("Units");
		add(JLabel12);
		JLabel12.setForeground(Color.black);
		JLabel12.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel12.setBounds(62, 222, 65, 18);
		JLabel13.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel13.setText("Categories");
		add(JLabel13);
		JLabel13.setForeground(Color.black);
		JLabel13.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel13.setBounds(270, 222, 92, 18);
		JLabel8.setText("jlabel");
		// Each gray "jlabel" is an opaque label one pixel high or wide, drawn as a separator line.
		// Matching text and background colours hide the placeholder text. JLabel11, above the
		// limit row, is hidden with that row in non-numeric modes.
		JLabel8.setOpaque(true);
		add(JLabel8);
		JLabel8.setBackground(Color.gray);
		JLabel8.setForeground(Color.gray);
		JLabel8.setBounds(25, 44, 650, 1);
		JLabel10.setText("jlabel");
		JLabel10.setOpaque(true);
		add(JLabel10);
		JLabel10.setBackground(Color.gray);
		JLabel10.setForeground(Color.gray);
		JLabel10.setBounds(25, 86, 650, 1);
		JLabel11.setText("jlabel");
		JLabel11.setOpaque(true);
		add(JLabel11);
		JLabel11.setBackground(Color.gray);
		JLabel11.setForeground(Color.gray);
		JLabel11.setBounds(25, 276, 650, 1);
		JLabel14.setText("jlabel");
		JLabel14.setOpaque(true);
		add(JLabel14);
		JLabel14.setBackground(Color.gray);
		JLabel14.setForeground(Color.gray);
		JLabel14.setBounds(176, 126, 1, 140);
		JLabel2.setText("jlabel");
		JLabel2.setOpaque(true);
		add(JLabel2);
		JLabel2.setBackground(Color.gray);
		JLabel2.setForeground(Color.gray);
		JLabel2.setBounds(500, 126, 1, 140);
		JLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel3.setText("Test Result/Measurement  name:");
		add(JLabel3);
		JLabel3.setForeground(Color.black);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(42, 56, 225, 20);
		JLabel4.setText("Define Test Results or Measurements:");
		add(JLabel4);
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setBounds(25, 16, 216, 20);
		// The text areas serve as wrapped, read-only captions; line wrap keeps long explanations
		// inside their fixed bounds.
		JTextArea2.setText("The result is a number");
		JTextArea2.setLineWrap(true);
		JTextArea2.setWrapStyleWord(true);
		JTextArea2.setOpaque(false);
		JTextArea2.setEditable(false);
		add(JTextArea2);
		JTextArea2.setBackground(new Color(224, 233, 244));
		JTextArea2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextArea2.setBounds(28, 122, 146, 16);
		JTextArea1.setText("Select the type of result or reading  you are recording and how it will be tracked.");
		JTextArea1.setLineWrap(true);
		JTextArea1.setWrapStyleWord(true);
		JTextArea1.setOpaque(false);
		JTextArea1.setEditable(false);
		add(JTextArea1);
		JTextArea1.setBackground(new Color(224, 233, 244));
		JTextArea1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextArea1.setBounds(28, 96, 590, 20);
		JTextArea4.setText("The result is a pre-defined category");
		JTextArea4.setLineWrap(true);
		JTextArea4.setWrapStyleWord(true);
		JTextArea4.setOpaque(false);
		JTextArea4.setEditable(false);
		add(JTextArea4);
		JTextArea4.setBackground(new Color(224, 233, 244));
		JTextArea4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextArea4.setBounds(188, 122, 250, 16);
		JTextArea6.setText("The result is a description");
		JTextArea6.setLineWrap(true);
		JTextArea6.setWrapStyleWord(true);
		JTextArea6.setOpaque(false);
		JTextArea6.setEditable(false);
		add(JTextArea6);
		JTextArea6.setBackground(new Color(224, 233, 244));
		JTextArea6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextArea6.setBounds(514, 124, 160, 16);
		JTextArea3.setText("Most tests are in this format. Input test units (such as mg, lb, etc.) or leave units blank if not known.");
		JTextArea3.setLineWrap(true);
		JTextArea3.setWrapStyleWord(true);
		JTextArea3.setOpaque(false);
		JTextArea3.setEditable(false);
		add(JTextArea3);
		JTextArea3.setBackground(new Color(224, 233, 244));
		JTextArea3.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextArea3.setBounds(28, 142, 148, 82);
		JTextArea5.setText("Some tests that do not have units of measurement (headaches, various symptoms, allergies, colorized test strips, etc.) are measured at pre-determined levels or categories (mild, moderate, severe or high, medium, low, etc.). Click Edit to add categories for your subtest.");
		JTextArea5.setLineWrap(true);
		JTextArea5.setWrapStyleWord(true);
		JTextArea5.setOpaque(false);
		JTextArea5.setEditable(false);
		add(JTextArea5);
		JTextArea5.setBackground(new Color(224, 233, 244));
		JTextArea5.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextArea5.setBounds(188, 142, 300, 86);
		JTextArea7.setText("If you would like to record the results of your physical or other regular observation as a ext entry, use this test result type.");
		JTextArea7.setLineWrap(true);
		JTextArea7.setWrapStyleWord(true);
		JTextArea7.setOpaque(false);
		JTextArea7.setEditable(false);
		add(JTextArea7);
		JTextArea7.setBackground(new Color(224, 233, 244));
		JTextArea7.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextArea7.setBounds(514, 144, 160, 82);
		JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel1.setText("Test results have the following recommended limits (for tests with numeric results):");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(36, 282, 600, 20);
		JLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel7.setText("Min:");
		add(JLabel7);
		JLabel7.setForeground(Color.black);
		JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel7.setBounds(168, 308, 35, 20);
		JLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel6.setText("Optimal:");
		add(JLabel6);
		JLabel6.setForeground(Color.black);
		JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel6.setBounds(272, 308, 55, 20);
		JLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel5.setText("Max:");
		add(JLabel5);
		JLabel5.setForeground(Color.black);
		JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel5.setBounds(394, 308, 45, 20);
		
        //}}
        //{{REGISTER_LISTENERS
        SymAction lSymAction = new SymAction();
        // One SymAction instance serves all six controls. The radio buttons share no ButtonGroup,
        // so each radio handler sets all three selection states itself.
        JButton1.addActionListener(lSymAction);
        JButton2.addActionListener(lSymAction);
        JRadioButton1.addActionListener(lSymAction);
        JRadioButton2.addActionListener(lSymAction);
        JButton3.addActionListener(lSymAction);
        JRadioButton3.addActionListener(lSymAction);
        //}}
        
        /**
         * Set the panel's bounds.
         * If you add or delete components, please set size again then the component
         * will fit in!
         */
        this.setBounds(0,80, 700, 370);
        
        String osName = System.getProperty("os.name");
        Color DefaultPanelColor = new Color(224, 234, 244);
        if(osName.startsWith("Mac"))
        {
        }
    }

    //{{DECLARE_CONTROLS
    javax.swing.JButton JButton1 = new javax.swing.JButton();
    com.lanretro.itools.javax.swing.borders.TitledBorder titledBorder1 = new com.lanretro.itools.javax.swing.borders.TitledBorder();
    com.lanretro.itools.javax.swing.borders.TitledBorder titledBorder2 = new com.lanretro.itools.javax.swing.borders.TitledBorder();
    com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel1 = new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
    javax.swing.JButton JButton3 = new javax.swing.JButton();
    javax.swing.JTextField JTextField2 = new javax.swing.JTextField();
    javax.swing.JComboBox JComboBox1 = new javax.swing.JComboBox();
    javax.swing.JTextField JTextField1 = new javax.swing.JTextField();
    javax.swing.JRadioButton JRadioButton1 = new javax.swing.JRadioButton();
    javax.swing.JRadioButton JRadioButton2 = new javax.swing.JRadioButton();
    javax.swing.JButton JButton2 = new javax.swing.JButton();
    javax.swing.JTextField JTextField3 = new javax.swing.JTextField();
    javax.swing.JTextField JTextField4 = new javax.swing.JTextField();
    javax.swing.JTextField JTextField5 = new javax.swing.JTextField();
    javax.swing.JRadioButton JRadioButton3 = new javax.swing.JRadioButton();
    javax.swing.JLabel JLabel12 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel13 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel8 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel10 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel11 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel14 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel4 = new javax.swing.JLabel();
    javax.swing.JTextArea JTextArea2 = new javax.swing.JTextArea();
    javax.swing.JTextArea JTextArea1 = new javax.swing.JTextArea();
    javax.swing.JTextArea JTextArea4 = new javax.swing.JTextArea();
    javax.swing.JTextArea JTextArea6 = new javax.swing.JTextArea();
    javax.swing.JTextArea JTextArea3 = new javax.swing.JTextArea();
    javax.swing.JTextArea JTextArea5 = new javax.swing.JTextArea();
    javax.swing.JTextArea JTextArea7 = new javax.swing.JTextArea();
    javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel7 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel6 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel5 = new javax.swing.JLabel();
    //}}

    
    private PanelEvent pe;

    /**
     * Builds the layout through this() and keeps the callback used by Done and Cancel. With the
     * no-arg constructor pe stays null, and those buttons then throw NullPointerException.
     */
    public EventSettingPanel_B(PanelEvent p) {
        this();
        pe = p;
    }
    
    /**
     * Compares the event source by reference against each control; a control registered without a
     * branch here gets no handler.
     */
    class SymAction implements java.awt.event.ActionListener {

        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == JButton1) {
                JButton1_actionPerformed(event);
            } else if (object == JButton2) {
                JButton2_actionPerformed(event);
            } else if (object == JRadioButton1) {
                JRadioButton1_actionPerformed(event);
            } else if (object == JRadioButton2) {
                JRadioButton2_actionPerformed(event);
            } else if (object == JButton3) {
                JButton3_actionPerformed(event);
            } else if (object == JRadioButton3) {
                JRadioButton3_actionPerformed(event);
            }
        }
    }

	/**
	 * Each failed check shows a Warning and returns before pe.Back, leaving the panel open. The
	 * name is written to the shared definition before the type checks, so it stays changed even
	 * when a later check rejects the input.
	 */
	void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
		Warning W = new Warning();
		
		String ValueName = JTextField1.getText();
		if (ValueName== null || ValueName.trim().equals(""))
		{
			W.setLabel("Value Name is required !");
			W.setVisible(true);
			return;
		}
		
		SessionStore.CurrentUserEventValueDef.setValueName(ValueName);
		
		if (JRadioButton1.isSelected())
		{
			String NumericValueUnit = JTextField2.getText();
			if (NumericValueUnit == null)
				NumericValueUnit = "";
			
			// These zero starts are never stored: any parse failure jumps to the catch and
			// returns.
			float max = 0;
			float min = 0;
			float optimal = 0;
			
			try
			{
				// Float.valueOf throws for an empty field or text such as "5 mg"; the catch
				// reports it as an invalid number.
				max = Float.valueOf(JTextField3.getText()).floatValue();
				optimal = Float.valueOf(JTextField4.getText()).floatValue();
				min = Float.valueOf(JTextField5.getText()).floatValue();
				// Equal limits pass: max 5, optimal 5, min 5 is accepted, while max 10, optimal 5,
				// min 7 fails on optimal<min. This return happens inside the try, so the catch
				// does not run.
				if (max <optimal ||optimal<min)
				{
					W.setLabel("Max must > Optimal" + "\n" + "Optimal must > Min");
					W.setVisible(true);
					return;
				}
				
			}catch(Exception e){
				W.setLabel("Invalid Max/Optimal/Min numbers !");
				W.setVisible(true);
				return;
			}
			// Limits, unit and type are stored together, only after all three numbers parse and
			// are ordered.
			SessionStore.CurrentUserEventValueDef.setMaxValue(max);
			SessionStore.CurrentUserEventValueDef.setOptimalValue(optimal);
			SessionStore.CurrentUserEventValueDef.setMinValue(min);
			SessionStore.CurrentUserEventValueDef.setNumericValueUnit(NumericValueUnit);
			SessionStore.CurrentUserEventValueDef.setValueType(0);
		}
		
		
		if (JRadioButton2.isSelected())
		{
			// Only the combo's item count is checked. The combo items are not copied into the
			// definition here, because setUpJComboBox1 shows the definition's own list.
			int t = JComboBox1.getItemCount();
			if (t<=0){
				W.setLabel("Unit list can't be empty !");
				W.setVisible(true);
				return;
			}
			SessionStore.CurrentUserEventValueDef.setValueType(1);
		}
		
		// If no radio is selected, none of these branches runs and the stored type is left as it
		// was.
		if (JRadioButton3.isSelected())
		{
			SessionStore.CurrentUserEventValueDef.setValueType(2);
		}
		// When IsNewEventValueDef is false, nothing is appended; the edits above were made
		// directly on the shared CurrentUserEventValueDef object.
		if (SessionStore.IsNewEventValueDef==true){
			Vector V = SessionStore.CurrentUserEventDef.getEventValueVector();
			V.addElement(SessionStore.CurrentUserEventValueDef);
			SessionStore.CurrentUserEventDef.setEventValueVector(V);
		}
		System.out.println(SessionStore.CurrentUserEventValueDef.toString());
		
		pe.Back(this, null);
	}
	
	/**
	 * Reloads the combo from the definition as soon as setVisible returns. List edits appear here
	 * only if the dialog has finished by then, as with a modal dialog.
	 */
	void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
		com.pelnotec.healthengage.healthrecord.ListEditorDialog ListEditor
		 = new com.pelnotec.healthengage.healthrecord.ListEditorDialog(true);
		ListEditor.init();
		ListEditor.setVisible(true);
			
		setUpJComboBox1();
	}


	
	/**
	 * Each click reloads the unit and limits from the stored definition, so numbers typed but not
	 * saved with Done are replaced.
	 */
	void JRadioButton1_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton1.setSelected(true);
		JRadioButton2.setSelected(false);
		JRadioButton3.setSelected(false);
		JTextField2.setEnabled(true);
		JComboBox1.setEnabled(false);
		JButton2.setEnabled(false);
		
		JTextField3.setVisible(true);
		JTextField4.setVisible(true);
		JTextField5.setVisible(true);
		
		JLabel1.setVisible(true);
		JLabel5.setVisible(true);
		JLabel6.setVisible(true);
		JLabel7.setVisible(true);
		JLabel11.setVisible(true);
		
		// A null stored unit leaves the field empty, since JTextField.setText(null) clears the
		// text.
		JTextField2.setText(SessionStore.CurrentUserEventValueDef.getNumericValueUnit());
		
		JTextField3.setText(""+SessionStore.CurrentUserEventValueDef.getMaxValue());
		JTextField4.setText(""+SessionStore.CurrentUserEventValueDef.getOptimalValue());
		JTextField5.setText(""+SessionStore.CurrentUserEventValueDef.getMinValue());
	}


	/**
	 * Clears and disables the unit field and hides the limit row, including separator JLabel11.
	 * The combo is not reloaded here.
	 */
	void JRadioButton2_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton1.setSelected(false);
		JRadioButton2.setSelected(true);
		JRadioButton3.setSelected(false);
		
		// Because the text is cleared, switching back to numeric shows the stored unit, not what
		// was typed.
		JTextField2.setText("");
		JTextField2.setEnabled(false);
		JComboBox1.setEnabled(true);
		JButton2.setEnabled(true);
		
		JTextField3.setVisible(false);
		JTextField4.setVisible(false);
		JTextField5.setVisible(false);
		
		JLabel1.setVisible(false);
		JLabel5.setVisible(false);
		JLabel6.setVisible(false);
		JLabel7.setVisible(false);
		JLabel11.setVisible(false);
	}

    /**
     * Every element of the category vector must be a String or the cast throws ClassCastException.
     * An empty vector empties the model and selects nothing, so Done in category mode then reports
     * the empty list.
     */
    private void setUpJComboBox1(){
		java.util.Vector V = SessionStore.CurrentUserEventValueDef.getIndexValueStringVector();
		String [] tempString = new String[V.size()];
		for (int i=0; i< V.size(); i++)
			tempString[i] = (String)(V.elementAt(i));
		stringComboBoxModel1.setItems(tempString);
		if (tempString.length>0)
			JComboBox1.setSelectedIndex(0);

    }
    
	/**
	 * Stores nothing from the controls; whatever a rejected Done already wrote stays in the
	 * definition.
	 */
	void JButton3_actionPerformed(java.awt.event.ActionEvent event) {
		pe.Back(this, null);
	}


	/**
	 * Works like category mode but also disables the combo and Edit, leaving only the name field
	 * for input.
	 */
	void JRadioButton3_actionPerformed(java.awt.event.ActionEvent event) {
		JRadioButton1.setSelected(false);
		JRadioButton2.setSelected(false);
		JRadioButton3.setSelected(true);
		
		JTextField2.setText("");
		JTextField2.setEnabled(false);
		JComboBox1.setEnabled(false);
		JButton2.setEnabled(false);
		
		JTextField3.setVisible(false);
		JTextField4.setVisible(false);
		JTextField5.setVisible(false);
		
		JLabel1.setVisible(false);
		JLabel5.setVisible(false);
		JLabel6.setVisible(false);
		JLabel7.setVisible(false);
		JLabel11.setVisible(false);
	}
	
}
