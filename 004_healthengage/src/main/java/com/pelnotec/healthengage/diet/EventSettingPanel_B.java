/*
 * Lets the user edit one value definition of an event, held in
 * SessionStore.CurrentUserEventValueDef, as a number with unit and limits, a category list, or
 * free text. The constructor builds a fixed-position form and routes every button and radio click
 * through one SymAction listener. init must be called each time the panel is shown: it clears the
 * inputs and replays the stored type through the matching radio handler so the right fields
 * appear. Done validates the form, writes it back into the shared definition, appends it to
 * SessionStore.CurrentUserEventDef's value vector when it is new, and calls pe.Back; Cancel calls
 * pe.Back without writing anything.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class EventSettingPanel_B extends JPanel {
    
    public void init()
    {
	// Prints the current definition to the console before the form is reset, which helps when
	// tracing what each call of init starts from.
	System.out.println("\n\n\nTestsPanel_B.init() start ==============================");
	System.out.println( SessionStore.CurrentUserEventValueDef.toString() );

	// Clean GUI
	JTextField1.setText(SessionStore.CurrentUserEventValueDef.getValueName());
	// The unit and limit fields are cleared here, but for type 0 the radio handler below fills
	// them straight back from the definition.
	JTextField2.setText("");
	JTextField3.setText("");
	JTextField4.setText("");
	JTextField5.setText("");
	// Empties the category model so a list from a previously edited definition never carries over
	// into this one.
	stringComboBoxModel1.removeAllElements();

	// Render GUI
	int t = SessionStore.CurrentUserEventValueDef.getValueType();

	// 0 = number, 1 = pre-defined category, 2 = description
	if (t == 0  )
	    JRadioButton1_actionPerformed(null);
	// Each type is handled by the same method a click would call, passing a null event, which
	// those handlers never read. For a type other than 0, 1 or 2 no radio button is selected and
	// all three sections stay as the constructor left them.
	if (t == 1    )
	{
	    JRadioButton2_actionPerformed(null);
	    setUpJComboBox1();
	}
	if (t == 2  )
	    JRadioButton3_actionPerformed(null);

	System.out.println("TestsPanel_B.init() finished ==============================\n\n\n");
    }

    public EventSettingPanel_B()
    {
	// With a null layout every child is placed by the absolute setBounds calls below, so moving a
	// control means editing its coordinates by hand.
	setLayout(null);
	setBackground(new Color(224,233,244));
	setSize(700,370);
	JButton1.setText("Done");
	JButton1.setActionCommand("Back");
	add(JButton1);
	JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton1.setBounds(354,338,75,20);
	titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
	titledBorder1.setTitle(" Test Settings :  ");
	titledBorder1.setTitleColor(Color.black);
	titledBorder2.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
	titledBorder2.setTitle(" Define the Subtest or Measurement: ");
	titledBorder2.setTitleColor(Color.black);
	JButton3.setText("Cancel");
	JButton3.setActionCommand("Cancel");
	add(JButton3);
	JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton3.setBounds(270,338,72,20);
	JLabel4.setText("Define Test Results or Measurements:");
	add(JLabel4);
	JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel4.setBounds(25,16,243,21);
	JLabel8.setText("jlabel");

	// JLabel8 and the other "jlabel" labels serve as separator lines: opaque, gray on gray so the
	// text never shows, and sized 650 by 1 (horizontal) or 1 by 140 (vertical).
	JLabel8.setOpaque(true);
	add(JLabel8);
	JLabel8.setBackground(Color.gray);
	JLabel8.setForeground(Color.gray);
	JLabel8.setBounds(25,44,650,1);
	JTextArea2.setText("The result is a number");
	JTextArea2.setLineWrap(true);
	JTextArea2.setWrapStyleWord(true);
	JTextArea2.setOpaque(false);
	JTextArea2.setEditable(false);
	add(JTextArea2);
	JTextArea2.setBackground(new Color(224,233,244));
	JTextArea2.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextArea2.setBounds(28,122,146,16);
	JTextArea4.setText("The result is a pre-defined category");
	JTextArea4.setLineWrap(true);
	JTextArea4.setWrapStyleWord(true);
	JTextArea4.setOpaque(false);
	JTextArea4.setEditable(false);
	add(JTextArea4);
	JTextArea4.setBackground(new Color(224,233,244));
	JTextArea4.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextArea4.setBounds(188,122,250,16);
	JLabel14.setText("jlabel");

	JLabel14.setOpaque(true);
	add(JLabel14);
	JLabel14.setBackground(Color.gray);
	JLabel14.setForeground(Color.gray);
	JLabel14.setBounds(176,126,1,140);
	add(JTextField2);
	JTextField2.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextField2.setBounds(62,240,65,20);
	// The combo box reads its items from stringComboBoxModel1, so init and setUpJComboBox1 change
	// its contents through that model rather than through the combo itself.
	JComboBox1.setModel(stringComboBoxModel1);
	add(JComboBox1);
	JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JComboBox1.setBounds(210,240,200,23);
	JLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
	JLabel3.setText("Test Result/Measurement  name:");
	add(JLabel3);
	JLabel3.setForeground(Color.black);
	JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel3.setBounds(42,56,225,20);
	add(JTextField1);
	JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextField1.setBounds(274,56,352,20);
	JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel1.setText("Test results have the following recommended limits (for tests with numeric results):");
	add(JLabel1);
	JLabel1.setForeground(Color.black);
	JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel1.setBounds(36,282,600,20);
	// The three radio buttons are not in a ButtonGroup; keeping only one selected depends on every
	// radio handler setting all three states itself.
	add(JRadioButton1);
	JRadioButton1.setBackground(new Color(224,233,244));
	JRadioButton1.setBounds(40,240,20,20);
	add(JRadioButton2);
	JRadioButton2.setBackground(new Color(224,233,244));
	JRadioButton2.setBounds(188,240,20,20);
	JButton2.setText("Edit");
	JButton2.setActionCommand("Edit");
	add(JButton2);
	JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
	JButton2.setBounds(418,240,55,20);
	JLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
	JLabel5.setText("Max:");
	add(JLabel5);
	JLabel5.setForeground(Color.black);
	JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel5.setBounds(394,308,45,20);
	add(JTextField3);
	JTextField3.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextField3.setBounds(448,308,55,20);
	JLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
	JLabel6.setText("Optimal:");
	add(JLabel6);
	JLabel6.setForeground(Color.black);
	JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel6.setBounds(272,308,55,20);
	add(JTextField4);
	JTextField4.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextField4.setBounds(336,308,55,20);
	JLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
	JLabel7.setText("Min:");
	add(JLabel7);
	JLabel7.setForeground(Color.black);
	JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel7.setBounds(168,308,35,20);
	add(JTextField5);
	JTextField5.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextField5.setBounds(212,308,55,20);
	JLabel10.setText("jlabel");

	JLabel10.setOpaque(true);
	add(JLabel10);
	JLabel10.setBackground(Color.gray);
	JLabel10.setForeground(Color.gray);
	JLabel10.setBounds(25,86,650,1);
	JLabel11.setText("jlabel");

	JLabel11.setOpaque(true);
	add(JLabel11);
	JLabel11.setBackground(Color.gray);
	JLabel11.setForeground(Color.gray);
	JLabel11.setBounds(25,276,650,1);
	JRadioButton3.setText("Non-numeric, text only");
	JRadioButton3.setActionCommand("Non-numeric");
	add(JRadioButton3);
	JRadioButton3.setBackground(new Color(224,233,244));
	JRadioButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
	JRadioButton3.setBounds(516,242,155,18);
	JLabel12.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel12.setText("Units");
	add(JLabel12);
	JLabel12.setForeground(Color.black);
	JLabel12.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel12.setBounds(62,222,65,18);
	JLabel13.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel13.setText("Categories");
	add(JLabel13);
	JLabel13.setForeground(Color.black);
	JLabel13.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel13.setBounds(262,222,92,18);
	JTextArea1.setText("Select the type of result or reading  you are recording and how it will be tracked.");
	JTextArea1.setLineWrap(true);
	JTextArea1.setWrapStyleWord(true);
	JTextArea1.setOpaque(false);
	JTextArea1.setEditable(false);
	add(JTextArea1);
	JTextArea1.setBackground(new Color(224,233,244));
	JTextArea1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextArea1.setBounds(28,96,590,20);
	JTextArea3.setText("Most tests are in this format. Input test units (such as mg, lb, etc.) or leave units blank if not known.");
	JTextArea3.setLineWrap(true);
	JTextArea3.setWrapStyleWord(true);
	JTextArea3.setOpaque(false);
	JTextArea3.setEditable(false);
	add(JTextArea3);
	JTextArea3.setBackground(new Color(224,233,244));
	JTextArea3.setFont(new Font("SansSerif", Font.PLAIN, 11));
	JTextArea3.setBounds(28,142,148,82);

	JTextArea5.setText("Some tests that do not have units of measurement (headaches, various symptoms, allergies, colorized test strips, etc.) are measured at pre-determined levels or categories (mild, moderate, severe or high, medium, low, etc.). Click Edit to add categories for your subtest.");
	JTextArea5.setLineWrap(true);
	JTextArea5.setWrapStyleWord(true);
	JTextArea5.setOpaque(false);
	JTextArea5.setEditable(false);
	add(JTextArea5);
	JTextArea5.setBackground(new Color(224,233,244));
	JTextArea5.setFont(new Font("SansSerif", Font.PLAIN, 11));
	JTextArea5.setBounds(188,142,300,86);
	JLabel2.setText("jlabel");
	JLabel2.setOpaque(true);
	add(JLabel2);
	JLabel2.setBackground(Color.gray);
	JLabel2.setForeground(Color.gray);
	JLabel2.setBounds(500,126,1,140);
	JTextArea6.setText("The result is a description");
	JTextArea6.setLineWrap(true);
	JTextArea6.setWrapStyleWord(true);
	JTextArea6.setOpaque(false);
	JTextArea6.setEditable(false);
	add(JTextArea6);
	JTextArea6.setBackground(new Color(224,233,244));
	JTextArea6.setFont(new Font("SansSerif", Font.BOLD, 11));
	JTextArea6.setBounds(514,124,160,16);
	JTextArea7.setText("If you would like to record the results of your physical or other regular observation as a text entry, use this test result type.");
	JTextArea7.setLineWrap(true);
	JTextArea7.setWrapStyleWord(true);
	JTextArea7.setOpaque(false);
	JTextArea7.setEditable(false);
	add(JTextArea7);
	JTextArea7.setBackground(new Color(224,233,244));
	JTextArea7.setFont(new Font("SansSerif", Font.PLAIN, 11));
	JTextArea7.setBounds(514,144,160,82);


	// register listeners
	SymAction lSymAction = new SymAction();
	// One SymAction instance serves all six controls and picks the handler by comparing the event
	// source with each field.
	JButton1.addActionListener(lSymAction);
	JButton2.addActionListener(lSymAction);
	JRadioButton1.addActionListener(lSymAction);
	JRadioButton2.addActionListener(lSymAction);
	JButton3.addActionListener(lSymAction);
	JRadioButton3.addActionListener(lSymAction);
	
        // This replaces the earlier setSize(700,370) and also places the panel 80 pixels down
        // inside its parent.
        setBounds(0, 80, 700, 370);

	String osName = System.getProperty("os.name");
	Color COLOR_LIGHTBLUE = new Color(224,234,244);
	if(osName.startsWith("Mac")){
	}else{
	}
    }
    
    JButton JButton1 = new JButton();
    TitledBorder titledBorder1 = new TitledBorder();
    TitledBorder titledBorder2 = new TitledBorder();
    StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
    JButton JButton3 = new JButton();
    JLabel JLabel4 = new JLabel();
    JLabel JLabel8 = new JLabel();
    JTextArea JTextArea2 = new JTextArea();
    JTextArea JTextArea4 = new JTextArea();
    JLabel JLabel14 = new JLabel();
    JTextField JTextField2 = new JTextField();
    JComboBox JComboBox1 = new JComboBox();
    JLabel JLabel3 = new JLabel();
    JTextField JTextField1 = new JTextField();
    JLabel JLabel1 = new JLabel();
    JRadioButton JRadioButton1 = new JRadioButton();
    JRadioButton JRadioButton2 = new JRadioButton();
    JButton JButton2 = new JButton();
    JLabel JLabel5 = new JLabel();
    JTextField JTextField3 = new JTextField();
    JLabel JLabel6 = new JLabel();
    JTextField JTextField4 = new JTextField();
    JLabel JLabel7 = new JLabel();
    JTextField JTextField5 = new JTextField();
    JLabel JLabel10 = new JLabel();
    JLabel JLabel11 = new JLabel();
    JRadioButton JRadioButton3 = new JRadioButton();
    JLabel JLabel12 = new JLabel();
    JLabel JLabel13 = new JLabel();
    JTextArea JTextArea1 = new JTextArea();
    JTextArea JTextArea3 = new JTextArea();
    JTextArea JTextArea5 = new JTextArea();
    JLabel JLabel2 = new JLabel();
    JTextArea JTextArea6 = new JTextArea();
    JTextArea JTextArea7 = new JTextArea();

	/**
	 * Assigned only by the one-argument constructor; both the Done and Cancel handlers call Back
	 * on it.
	 */
	private PanelEvent pe;

	public EventSettingPanel_B(PanelEvent evt)
	{
		// Runs the no-argument constructor first so the whole form and its listeners exist before
		// the PanelEvent is stored.
		this();

		//register PanelEvent
		pe = evt;
	}
	
    
    /**
     * Routes clicks by object identity, so a new control needs both an addActionListener call in
     * the constructor and a branch here.
     */
    class SymAction implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent event)
        {
            Object object = event.getSource();
            if (object == JButton1)
                EventSettingPanel_B.this.JButton1_actionPerformed(event);
            else if (object == JButton2)
                EventSettingPanel_B.this.JButton2_actionPerformed(event);
            else if (object == JRadioButton1)
                EventSettingPanel_B.this.JRadioButton1_actionPerformed(event);
            else if (object == JRadioButton2)
                EventSettingPanel_B.this.JRadioButton2_actionPerformed(event);
            else if (object == JButton3)
                EventSettingPanel_B.this.JButton3_actionPerformed(event);
            else if (object == JRadioButton3)
                EventSettingPanel_B.this.JRadioButton3_actionPerformed(event);
        }
    }

    void JButton1_actionPerformed(java.awt.event.ActionEvent event)
    {
	// 把各项数据更新到 SessionStore.CurrentUserEventValueDef, 然后 Back.

	Warning W = new Warning();

	// get ValueName
	String ValueName = JTextField1.getText();
	// A name made only of spaces counts as empty. The Warning is shown and the method returns
	// before anything is written to the definition.
	if (ValueName == null || ValueName.trim().equals("") )
	{
	    W.setLabel("Value Name is required !");
	    W.setVisible(true);
	    return;
	}

	// The name is stored before the type-specific checks, so if a later check fails the shared
	// definition keeps the new name even though the panel stays open.
	SessionStore.CurrentUserEventValueDef.setValueName(ValueName);

	// numeric part
	if (JRadioButton1.isSelected())
	{
	    // getText on a JTextField returns an empty string rather than null for an empty field, so
	    // an empty unit is stored as "".
	    String NumericValueUnit = JTextField2.getText();
	    if (NumericValueUnit == null) NumericValueUnit = "";

	    // All three fields must parse, or the catch below shows one combined message. An empty
	    // field makes Float.valueOf throw NumberFormatException and land there too.
	    float max = 0.0f;
	    float min = 0.0f;
	    float optimal = 0.0f;
	    try{
		max = Float.valueOf(JTextField3.getText()).floatValue();
		optimal = Float.valueOf(JTextField4.getText()).floatValue();
		min = Float.valueOf(JTextField5.getText()).floatValue();
		// verify max >= optimal >= min
		if ( (min > optimal) || (optimal > max) )
		{
		    // Equal values pass the check above. For example, min 5, optimal 5, max 10 is
		    // accepted, while min 6, optimal 5 is rejected because min > optimal.
		    W.setLabel("Max must > Optimal\nOptimal must > Min");
		    W.setVisible(true);
		    return;
		}
	    }catch(Exception e){
		W.setLabel("Invalid Max/Optimal/Min numbers !");
		W.setVisible(true);
		return;
	    }

	    // Reached only after all three numbers have parsed and passed the order check, so the
	    // limits are never half written.
	    SessionStore.CurrentUserEventValueDef.setMaxValue( max );
	    SessionStore.CurrentUserEventValueDef.setOptimalValue( optimal );
	    SessionStore.CurrentUserEventValueDef.setMinValue( min );
	    SessionStore.CurrentUserEventValueDef.setNumericValueUnit( NumericValueUnit );
	    SessionStore.CurrentUserEventValueDef.setValueType(0);
	    // Switching to numeric drops any category list the definition held and resets its index
	    // value to 0.
	    SessionStore.CurrentUserEventValueDef.setIndexValueStringVector(new Vector<String>());
	    SessionStore.CurrentUserEventValueDef.setIndexValue(0);
	}

	// index part
	if ( JRadioButton2.isSelected() )
	{
	    // Counts the combo items, which setUpJComboBox1 copied from the definition's category
	    // vector, so an empty list is refused before the type changes to 1.
	    int t = JComboBox1.getItemCount();
	    // to verify count > 0
	    if (t <= 0)
	    {
		W.setLabel("Unit list can't be empty !");
		W.setVisible(true);
		return;
	    }

	    // The category strings themselves are not written here; they stay in the definition's
	    // index string vector that the combo box was filled from.
	    SessionStore.CurrentUserEventValueDef.setValueType(1);
	    // clean number part
	    SessionStore.CurrentUserEventValueDef.setNumericValue(0.0f);
	    SessionStore.CurrentUserEventValueDef.setMaxValue(0.0f);
	    SessionStore.CurrentUserEventValueDef.setMinValue(0.0f);
	    SessionStore.CurrentUserEventValueDef.setOptimalValue(0.0f);
	    SessionStore.CurrentUserEventValueDef.setNumericValueUnit( "" );
	}

	// description part
	if( JRadioButton3.isSelected() )
	{
	    // The text type needs no input of its own beyond the name, so this branch only records
	    // type 2 and clears the category and numeric data.
	    SessionStore.CurrentUserEventValueDef.setValueType(2);
	    SessionStore.CurrentUserEventValueDef.setIndexValueStringVector(new Vector<String>());
	    SessionStore.CurrentUserEventValueDef.setIndexValue(0);
	    // clean number part
	    SessionStore.CurrentUserEventValueDef.setNumericValue(0.0f);
	    SessionStore.CurrentUserEventValueDef.setMaxValue(0.0f);
	    SessionStore.CurrentUserEventValueDef.setMinValue(0.0f);
	    SessionStore.CurrentUserEventValueDef.setOptimalValue(0.0f);
	    SessionStore.CurrentUserEventValueDef.setNumericValueUnit( "" );
	}

	// Only a new definition is appended. An existing one is already in the event's vector and is
	// changed in place through the shared reference.
	if ( SessionStore.IsNewEventValueDef )
	{
	    // For a new value definition, add it to the event's value list
	    Vector V = SessionStore.CurrentUserEventDef.getEventValueVector();
	    // Appends to the vector returned by getEventValueVector and then sets that same vector
	    // back, so the addition takes effect even if the getter returns a copy.
	    V.addElement( (Object)SessionStore.CurrentUserEventValueDef );
	    SessionStore.CurrentUserEventDef.setEventValueVector( V );
	}

 	System.out.println( SessionStore.CurrentUserEventValueDef.toString() );
 	// Runs even when no radio button was selected, in which case only the name has changed and the
 	// value type stays as it was.
 	pe.Back( this, null );

    }

    void JButton2_actionPerformed(java.awt.event.ActionEvent event)
    {
	// Opens the category list editor; once setVisible returns, the combo box is reloaded from the
	// definition so any changes to its category vector appear.
	ListEditorDialog ListEditor = new ListEditorDialog(true);
	ListEditor.init();
	ListEditor.setVisible(true);

	// refresh the category list
	setUpJComboBox1();
    }

    void JRadioButton1_actionPerformed(java.awt.event.ActionEvent event)
    {
	// Selects the numeric option and turns the other two off by hand, because the buttons share no
	// group.
	JRadioButton1.setSelected(true);
	JRadioButton2.setSelected(false);
	JRadioButton3.setSelected(false);

	// Only the unit field is editable in numeric mode; the category combo and its Edit button are
	// disabled, not hidden.
	JTextField2.setEnabled( true );
	JComboBox1.setEnabled( false );
	JButton2.setEnabled( false );

	// Shows the min/optimal/max fields, their labels and the JLabel11 separator above them, which
	// the other two modes hide.
	JTextField3.setVisible(true);
	JTextField4.setVisible(true);
	JTextField5.setVisible(true);
	JLabel1.setVisible(true);
	JLabel5.setVisible(true);
	JLabel6.setVisible(true);
	JLabel7.setVisible(true);
	JLabel11.setVisible(true);

	// Refills the inputs from the stored definition each time numeric is picked, so a user's
	// unsaved typing in these fields is replaced. The float limits are shown through string
	// concatenation, for example 0.0 for an unset limit.
	JTextField2.setText( SessionStore.CurrentUserEventValueDef.getNumericValueUnit() );
	JTextField3.setText( "" + SessionStore.CurrentUserEventValueDef.getMaxValue() );
	JTextField4.setText( "" + SessionStore.CurrentUserEventValueDef.getOptimalValue() );
	JTextField5.setText( "" + SessionStore.CurrentUserEventValueDef.getMinValue() );
    }

    void JRadioButton2_actionPerformed(java.awt.event.ActionEvent event)
    {
	JRadioButton1.setSelected(false);
	JRadioButton2.setSelected(true);
	JRadioButton3.setSelected(false);

	// Loads the categories before enabling the combo box, so it never shows the list left over
	// from an earlier definition.
	setUpJComboBox1();

	JTextField2.setEnabled( false );
	JComboBox1.setEnabled( true );
	JButton2.setEnabled( true );

	// Hides the limit fields so the category list and its Edit button stand alone in this mode.
	JTextField3.setVisible(false);
	JTextField4.setVisible(false);
	JTextField5.setVisible(false);
	JLabel1.setVisible(false);
	JLabel5.setVisible(false);
	JLabel6.setVisible(false);
	JLabel7.setVisible(false);
	JLabel11.setVisible(false);
    }

    private void setUpJComboBox1()
    {
	// Copies the category vector into an array for the model, casting each element to String. A
	// non-String element would throw ClassCastException.
	Vector V = SessionStore.CurrentUserEventValueDef.getIndexValueStringVector();
	String[] tempString = new String[V.size()];
	for (int i = 0; i < V.size(); i++)
	{
	    tempString[i] = (String)V.elementAt(i);
	}
	// setItems replaces the model's contents with the array, so an empty vector leaves an empty
	// combo box.
	stringComboBoxModel1.setItems( tempString );
	// Selects the first category only when one exists, since JComboBox rejects index 0 on an empty
	// list.
	if ( tempString.length > 0 )
	    JComboBox1.setSelectedIndex(0);
    }

    void JButton3_actionPerformed(java.awt.event.ActionEvent event)
    {
	// Leaves without writing anything to SessionStore, though a name or category change made
	// earlier in this visit is not undone.
	pe.Back( this, null );
    }

    void JRadioButton3_actionPerformed(java.awt.event.ActionEvent event)
    {
	// Selects the text option and clears the other two radio buttons by hand.
	JRadioButton1.setSelected(false);
	JRadioButton2.setSelected(false);
	JRadioButton3.setSelected(true);

	// Text mode uses no unit, categories or limits, so all of those controls are disabled or
	// hidden.
	JTextField2.setEnabled( false );
	JComboBox1.setEnabled( false );
	JButton2.setEnabled( false );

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
