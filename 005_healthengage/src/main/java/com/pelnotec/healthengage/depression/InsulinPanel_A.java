/*
 * Builds a fixed-layout Swing form for adding or editing one insulin definition held in
 * SessionStore.CurrentInsulinDef. The definition has a name chosen from a list or typed, a type,
 * up to six dosages tied to times of day, and dispense and stop dates. The constructor lays out
 * the widgets and fills the list models. init() must then run each time the form is shown, after
 * SessionStore.addNewInsulinDef and CurrentInsulinDef are set, to copy that definition into the
 * fields. The date buttons apply a picked date at once; Save validates the fields, writes them
 * into the definition and appends it when adding, and Save and Cancel both hand control back
 * through the PanelEvent.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.Insulin;
import com.pelnotec.healthengage.comm.InsulinDefControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class InsulinPanel_A extends JPanel {

   /**
    * Loads the current definition into the form. Add mode enables the name list and the If Other
    * field; edit mode disables both so the name cannot be changed, and selects the stored type. It
    * creates nothing, so CurrentInsulinDef must be non-null with a non-null name, dispense date
    * and stop date before the call.
    */
   public void init() {

           System.out.println("\nInsulinPanel_A init()......................");

           // The panel only reads this flag and never changes it; whoever shows the form sets it
           // first.
           if (SessionStore.addNewInsulinDef ) {

                 titledBorder1.setTitle(" Add New Insulin ") ;
   
                 JComboBox1.setEnabled(true);
                 
                 JTextField1.setEnabled(true);
           }
           
           else {

                 titledBorder1.setTitle(" Edit Insulin " ) ;

                 // The type is stored as selected index + 1.
                 JComboBox2.setSelectedIndex(SessionStore.CurrentInsulinDef.getInsulinTypeIndex()-1);

                 JComboBox1.setEnabled(false);
                 
                 JTextField1.setEnabled(false);
           }


           String InsulinName = SessionStore.CurrentInsulinDef.getInsulinName() ;



           // The name is matched case-insensitively against the same eleven entries, in the same
           // order, that the constructor loads into the name list, so index n here must stay in
           // step with tempString[n] there and with the index chain in the Save handler; for
           // example a stored "nph" selects index 2.
           if (InsulinName.equalsIgnoreCase("Humalog")) {

                       JComboBox1.setSelectedIndex(0);
            }   



           else if (InsulinName.equalsIgnoreCase("Regular")) {

                       JComboBox1.setSelectedIndex(1);
            } 

           else if (InsulinName.equalsIgnoreCase("NPH")) {

                       JComboBox1.setSelectedIndex(2);
            } 

           else if (InsulinName.equalsIgnoreCase("Lente")) {

                       JComboBox1.setSelectedIndex(3);
            } 

            else if (InsulinName.equalsIgnoreCase("Ultralente")) {

                       JComboBox1.setSelectedIndex(4);
             } 

            else if (InsulinName.equalsIgnoreCase("Lantus")) {

                       JComboBox1.setSelectedIndex(5);
             } 

            else if (InsulinName.equalsIgnoreCase("75/25")) {

                       JComboBox1.setSelectedIndex(6);
             } 

            else if (InsulinName.equalsIgnoreCase("70/30")) {

                       JComboBox1.setSelectedIndex(7);
             } 

            else if (InsulinName.equalsIgnoreCase("50/50")) {

                       JComboBox1.setSelectedIndex(8);
             } 

            else if (InsulinName.equalsIgnoreCase("Buffered(pumps only)")) {

                       JComboBox1.setSelectedIndex(9);
             } 

             else if (InsulinName.equalsIgnoreCase("U-400(pumps only)")) {

                       JComboBox1.setSelectedIndex(10);
              } 


            else {

                   // custom insulin: show the name in the "If Other" field
                   JTextField1.setText(InsulinName) ;

                   // Index -1 clears the list selection, so Save finds an index below zero and
                   // takes the name from the If Other field.
                   JComboBox1.setSelectedIndex(-1); 
            }

           

           // The six dosages map to text fields in checkbox order: dosage01 to the Pre-Breakfast
           // field JTextField2, through dosage06 to the Continuous basal field JTextField7.
           float dosage01 = SessionStore.CurrentInsulinDef.getDosageQty01() ;

           float dosage02 = SessionStore.CurrentInsulinDef.getDosageQty02() ;

           float dosage03 = SessionStore.CurrentInsulinDef.getDosageQty03() ;

           float dosage04 = SessionStore.CurrentInsulinDef.getDosageQty04() ;

           float dosage05 = SessionStore.CurrentInsulinDef.getDosageQty05() ;

           float dosage06 = SessionStore.CurrentInsulinDef.getDosageQty06() ;


            // String concatenation renders 2.5f as "2.5" and zero as "0.0", which Float.parseFloat
            // in Save reads back to the same value.
            JTextField2.setText(""+dosage01);

            JTextField3.setText(""+dosage02);

            JTextField4.setText(""+dosage03);

            JTextField5.setText(""+dosage04);

            JTextField6.setText(""+dosage05);

            JTextField7.setText(""+dosage06);

            
	    // The button label is the only on-screen display of each date; the pattern gives an
	    // abbreviated month name in the default locale, a two-digit day and a four-digit year.
	    Date date = SessionStore.CurrentInsulinDef.getDispenseDate().getTime() ;

            SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
            String dateString = formatter.format(date);                 

            JButton4.setText(dateString);            


  	    date = SessionStore.CurrentInsulinDef.getStopDate().getTime() ;

            formatter = new SimpleDateFormat ("MMM dd, yyyy");
            dateString = formatter.format(date);                 

            JButton3.setText(dateString);            

          // All six boxes start cleared on every init, whatever dosages are stored. setSelected
          // fires itemStateChanged only when the state actually changes, so a box that was already
          // cleared leaves its field's enabled state as it was.
          JCheckBox1.setSelected(false);
          JCheckBox2.setSelected(false);
          JCheckBox3.setSelected(false);
          JCheckBox4.setSelected(false);
          JCheckBox5.setSelected(false);
          JCheckBox6.setSelected(false);

   }


        
        
	/**
	 * Sets up layout, fonts, colors, listeners and list contents; it reads no session state, so it
	 * can run before any definition exists.
	 */
	public InsulinPanel_A() {

		// With a null layout every component needs explicit bounds, otherwise it keeps zero size
		// and is not drawn.
		setLayout(null);
		setBackground(new Color(224,233,244));
		setSize(600,320);
		JButton1.setText("Save");
		// The action command does not route the click; SymAction dispatches on the event source,
		// so Save runs JButton1_actionPerformed whatever this string says.
		JButton1.setActionCommand("Back");
		add(JButton1);
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(323,288,80,20);
		JPanel1.setBorder(titledBorder1);
		JPanel1.setLayout(null);
		add(JPanel1);
		JPanel1.setBackground(new Color(224,233,244));
		// Bounds of components added to JPanel1 are relative to JPanel1, which itself sits at x=15
		// in this panel.
		JPanel1.setBounds(15,14,565,265);
		JLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel1.setText("Insulin Name:");
		JPanel1.add(JLabel1);
		JLabel1.setBackground(new Color(204,204,204));
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(15,20,100,18);
		JLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
		JTextField1.setSelectionColor(new Color(204,204,255));
		JTextField1.setSelectedTextColor(Color.black);
		JTextField1.setCaretColor(Color.black);
		JTextField1.setDisabledTextColor(new Color(153,153,153));
		JPanel1.add(JTextField1);
		JTextField1.setBackground(Color.white);
		JTextField1.setForeground(Color.black);
		JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextField1.setBounds(375,20,175,20);
		JTextField2.setSelectionColor(new Color(204,204,255));
		JTextField2.setSelectedTextColor(Color.black);
		JTextField2.setCaretColor(Color.black);
		JTextField2.setDisabledTextColor(new Color(153,153,153));
		JPanel1.add(JTextField2);
		JTextField2.setBackground(Color.white);
		JTextField2.setForeground(Color.black);
		JTextField2.setFont(new Font("Dialog", Font.PLAIN, 12));
		JTextField2.setBounds(265,75,35,18);
		JTextField3.setSelectionColor(new Color(204,204,255));
		JTextField3.setSelectedTextColor(Color.black);
		JTextField3.setCaretColor(Color.black);
		JTextField3.setDisabledTextColor(new Color(153,153,153));
		JPanel1.add(JTextField3);
		JTextField3.setBackground(Color.white);
		JTextField3.setForeground(Color.black);
		JTextField3.setFont(new Font("Dialog", Font.PLAIN, 12));
		JTextField3.setBounds(265,95,35,18);
		JComboBox1.setModel(stringComboBoxModel1);
		JPanel1.add(JComboBox1);
		JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox1.setBounds(125,20,175,23);
		JComboBox2.setModel(stringComboBoxModel2);
		JPanel1.add(JComboBox2);
		JComboBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox2.setBounds(125,45,175,23);
		JComboBox3.setModel(stringComboBoxModel3);
		JPanel1.add(JComboBox3);
		JComboBox3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox3.setBounds(315,75,80,23);
		JComboBox4.setModel(stringComboBoxModel4);
		JPanel1.add(JComboBox4);
		JComboBox4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox4.setBounds(315,95,80,23);
		JComboBox5.setModel(stringComboBoxModel5);
		JPanel1.add(JComboBox5);
		JComboBox5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox5.setBounds(315,115,80,23);
		JLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel10.setText("Stop/Expiration Date:");
		JPanel1.add(JLabel10);
		JLabel10.setForeground(Color.black);
		JLabel10.setFont(new Font("SansSerif", Font.BOLD, 11));
		// The label box starts left of JPanel1's edge; right-aligned, its text ends at
		// -13+150=137, just left of the date buttons at x=151.
		JLabel10.setBounds(-13,238,150,18);
		JComboBox6.setModel(stringComboBoxModel6);
		JPanel1.add(JComboBox6);
		JComboBox6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox6.setBounds(315,135,80,23);
		JLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel9.setText("Type:");
		JPanel1.add(JLabel9);
		JLabel9.setForeground(Color.black);
		JLabel9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel9.setBounds(15,45,100,18);
		JCheckBox1.setText("Pre-Breakfast");
		JCheckBox1.setActionCommand("Pre-Breakfast");
		JPanel1.add(JCheckBox1);
		JCheckBox1.setBackground(new Color(224,233,244));
		JCheckBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox1.setBounds(125,75,135,18);
		JCheckBox2.setText("Pre-Lunch");
		JCheckBox2.setActionCommand("Pre-Lunch");
		JPanel1.add(JCheckBox2);
		JCheckBox2.setBackground(new Color(224,233,244));
		JCheckBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox2.setBounds(125,95,135,18);
		JCheckBox3.setText("Pre-Dinner");
		JCheckBox3.setActionCommand("Pre-Dinner");
		JPanel1.add(JCheckBox3);
		JCheckBox3.setBackground(new Color(224,233,244));
		JCheckBox3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox3.setBounds(125,115,135,18);
		JCheckBox4.setText("Bedtime");
		JCheckBox4.setActionCommand("Bedtime");
		JPanel1.add(JCheckBox4);
		JCheckBox4.setBackground(new Color(224,233,244));
		JCheckBox4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox4.setBounds(125,135,135,18);
		JCheckBox5.setText("Other");
		JCheckBox5.setActionCommand("Other");
		JPanel1.add(JCheckBox5);
		JCheckBox5.setBackground(new Color(224,233,244));
		JCheckBox5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox5.setBounds(125,155,135,18);
		JCheckBox6.setText("Continuous basal");
		JCheckBox6.setActionCommand("Continuous basal");
		JPanel1.add(JCheckBox6);
		JCheckBox6.setBackground(new Color(224,233,244));
		JCheckBox6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox6.setBounds(125,175,135,18);
		// The Pre-Dinner through Continuous basal fields start disabled, while JTextField2 and
		// JTextField3 keep Swing's default enabled state until their checkbox changes.
		JTextField4.setEnabled(false);
		JPanel1.add(JTextField4);
		JTextField4.setBounds(265,115,35,18);
		JTextField5.setEnabled(false);
		JPanel1.add(JTextField5);
		JTextField5.setBounds(265,135,35,18);
		JTextField6.setEnabled(false);
		JPanel1.add(JTextField6);
		JTextField6.setBounds(265,155,35,18);
		JTextField7.setEnabled(false);
		JPanel1.add(JTextField7);
		JTextField7.setBounds(265,175,35,20);
		JLabel2.setText("Dispense Date:");
		JPanel1.add(JLabel2);
		JLabel2.setBackground(new Color(204,204,204));
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(-13,216,150,18);
		JComboBox7.setModel(stringComboBoxModel7);
		JPanel1.add(JComboBox7);
		JComboBox7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox7.setBounds(315,155,80,23);
		JComboBox8.setModel(stringComboBoxModel8);
		JPanel1.add(JComboBox8);
		JComboBox8.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox8.setBounds(315,175,80,23);
		JLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel6.setText("Dosage:");
		JPanel1.add(JLabel6);
		JLabel6.setBackground(new Color(204,204,204));
		JLabel6.setForeground(Color.black);
		JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel6.setBounds(120,155,85,18);
		JLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel3.setText("If Other:");
		JPanel1.add(JLabel3);
		JLabel3.setForeground(Color.black);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(308,20,60,18);
		JLabel4.setText("per day");
		JPanel1.add(JLabel4);
		JLabel4.setForeground(Color.black);
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setBounds(402,175,73,17);
		JLabel5.setText("jlabel");
		JLabel5.setOpaque(true);
		JPanel1.add(JLabel5);
		JLabel5.setBackground(Color.gray);
		JLabel5.setForeground(Color.gray);
		// A one-pixel-high opaque gray label serves as a horizontal rule at y=205, between the
		// last dosage row ending at 195 and the first date row at 216.
		JLabel5.setBounds(30,205,520,1);
		JButton3.setText("Stop Date");
		JButton3.setActionCommand("Stop Date");
		JPanel1.add(JButton3);
		JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton3.setBounds(151,238,128,18);
		JButton4.setText("Dispense Date");
		JButton4.setActionCommand("Dispense Date");
		JPanel1.add(JButton4);
		JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton4.setBounds(151,216,128,18);
		titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder1.setTitle(" Add/Edit Insulins ");
		titledBorder1.setTitleColor(Color.black);
		JButton2.setText("Cancel");
		JButton2.setActionCommand("Cancel");
		add(JButton2);
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(197,288,80,20);

		// One listener of each kind serves all buttons or all checkboxes; each dispatches by
		// comparing the event source by identity.
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		SymItem lSymItem = new SymItem();
		JCheckBox1.addItemListener(lSymItem);
		JCheckBox2.addItemListener(lSymItem);
		JCheckBox3.addItemListener(lSymItem);
		JCheckBox4.addItemListener(lSymItem);
		JCheckBox5.addItemListener(lSymItem);
		JCheckBox6.addItemListener(lSymItem);
		JButton3.addActionListener(lSymAction);
		JButton4.addActionListener(lSymAction);

                // This order defines the list indices used in init and in Save; inserting or
                // reordering an entry means changing both index chains to match.
                String[] tempString = new String[11];

                tempString[0] = "Humalog" ;
                tempString[1] = "Regular" ;
                tempString[2] = "NPH" ;
                tempString[3] = "Lente" ;
                tempString[4] = "Ultralente" ;
                tempString[5] = "Lantus" ;
                tempString[6] = "75/25" ;
                tempString[7] = "70/30" ;
                tempString[8] = "50/50" ;
                tempString[9] = "Buffered(pumps only)" ;
                tempString[10] = "U-400(pumps only)" ;
                

                stringComboBoxModel1.setItems(tempString) ;


                // The four types sit at indices 0 to 3 and are stored as 1 to 4; for example
                // Mixture at index 3 is saved as type 4.
                String[] tempString1 = new String[4];

                tempString1[0] = "Very Short/Fast Acting" ;
                tempString1[1] = "Short/Fast Acting" ;
                tempString1[2] = "Long Acting" ;
                tempString1[3] = "Mixture" ;
                stringComboBoxModel2.setItems(tempString1) ;


                // Each of the six unit lists holds only "Units", one list per dosage row.
                String[] tempString2 = new String[1];

                tempString2[0] = "Units" ;
                stringComboBoxModel3.setItems(tempString2) ;


                String[] tempString3 = new String[1];

                tempString3[0] = "Units" ;
                stringComboBoxModel4.setItems(tempString3) ;


                String[] tempString4 = new String[1];

                tempString4[0] = "Units" ;
                stringComboBoxModel5.setItems(tempString4) ;


                String[] tempString5 = new String[1];

                tempString5[0] = "Units" ;
                stringComboBoxModel6.setItems(tempString5) ;


                String[] tempString6 = new String[1];

                tempString6[0] = "Units" ;
                stringComboBoxModel7.setItems(tempString6) ;


                String[] tempString7 = new String[1];

                tempString7[0] = "Units" ;
                stringComboBoxModel8.setItems(tempString7) ;

                



                 // Selections come after the models are filled, because JComboBox rejects
                 // setSelectedIndex(0) on an empty model.
                 JComboBox1.setSelectedIndex(0);

                 JComboBox2.setSelectedIndex(0);

                 JComboBox3.setSelectedIndex(0);
                 JComboBox4.setSelectedIndex(0);
                 JComboBox5.setSelectedIndex(0);
                 JComboBox6.setSelectedIndex(0);
                 JComboBox7.setSelectedIndex(0);
                 JComboBox8.setSelectedIndex(0);

                 String[] tempString8 = new String[10];

                 // i runs 0 to 9, giving years 2002 through 2011 in ascending order.
                 for (int i=0 ; i<10 ; i++) {

                     tempString8[i] = ""+(2002+i);
                 }

                 stringComboBoxModel9.setItems(tempString8);


                 String[] tempString9 = new String[12];

                 for (int i=0 ; i<12 ; i++) {

                     // Month numbers 1 to 12 as text, shifted by one from the loop index.
                     tempString9[i] = ""+(i+1);
                 }

                 stringComboBoxModel10.setItems(tempString9);




                 String[] tempString10 = new String[31];

                 for (int i=0 ; i<31 ; i++) {

                     // Day numbers 1 to 31, the same list for every month.
                     tempString10[i] = ""+(i+1);
                 }

                 stringComboBoxModel11.setItems(tempString10);


                 String[] tempString11 = new String[53];

                 // Descending years, from 2002 at i=0 down to 2002-52=1950 at i=52.
                 for (int i=0 ; i<53 ; i++) {

                     tempString11[i] = ""+(2002-i);
                 }

                 stringComboBoxModel12.setItems(tempString11);

                 String[] tempString12 = new String[12];

                 for (int i=0 ; i<12 ; i++) {

                     tempString12[i] = ""+(i+1);
                 }

                 stringComboBoxModel13.setItems(tempString12);




                 String[] tempString13 = new String[31];

                 for (int i=0 ; i<31 ; i++) {

                     tempString13[i] = ""+(i+1);
                 }

                 stringComboBoxModel14.setItems(tempString13);
                 

		// This replaces the earlier setSize(600,320), leaving the panel 700 by 370 at offset
		// (0,80) in its parent.
		setBounds(0,80,700,370);

	}


        /**
         * Runs the no-argument constructor first, then keeps the PanelEvent that Save and Cancel
         * call to leave the form; pe is assigned nowhere else.
         */
        public InsulinPanel_A(PanelEvent evt) {

              this() ;

              pe = evt;
        }

	JButton JButton1 = new JButton();

	JPanel JPanel1 = new JPanel();

	JLabel JLabel1 = new JLabel();

	/**
	 * Free-text name; when it is not blank Save uses it instead of the list selection.
	 */
	JTextField JTextField1 = new JTextField();

	JTextField JTextField2 = new JTextField();

	JTextField JTextField3 = new JTextField();

	/**
	 * Name list whose indices match tempString in the constructor and both index chains.
	 */
	JComboBox JComboBox1 = new JComboBox();

	JComboBox JComboBox2 = new JComboBox();

	JComboBox JComboBox3 = new JComboBox();

	JComboBox JComboBox4 = new JComboBox();

	JComboBox JComboBox5 = new JComboBox();

	JLabel JLabel10 = new JLabel();

	JComboBox JComboBox6 = new JComboBox();

	JLabel JLabel9 = new JLabel();

	/**
	 * Checkbox n enables JTextField n+1 and JComboBox n+2, one row per time of day.
	 */
	JCheckBox JCheckBox1 = new JCheckBox();

	JCheckBox JCheckBox2 = new JCheckBox();

	JCheckBox JCheckBox3 = new JCheckBox();

	JCheckBox JCheckBox4 = new JCheckBox();

	JCheckBox JCheckBox5 = new JCheckBox();

	JCheckBox JCheckBox6 = new JCheckBox();

	JTextField JTextField4 = new JTextField();

	JTextField JTextField5 = new JTextField();

	JTextField JTextField6 = new JTextField();

	JTextField JTextField7 = new JTextField();

	JLabel JLabel2 = new JLabel();

	JComboBox JComboBox7 = new JComboBox();

	JComboBox JComboBox8 = new JComboBox();

	JLabel JLabel6 = new JLabel();

	JLabel JLabel3 = new JLabel();

	JLabel JLabel4 = new JLabel();

	JLabel JLabel5 = new JLabel();

	/**
	 * Stop date button; its label shows the stop date once init or the picker has run.
	 */
	JButton JButton3 = new JButton();

	JButton JButton4 = new JButton();



	StringComboBoxModel stringComboBoxModel5 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel4 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel3 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel2 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
	TitledBorder titledBorder1 = new TitledBorder();
	JButton JButton2 = new JButton();
	StringComboBoxModel stringComboBoxModel6 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel7 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel8 = new StringComboBoxModel();

	StringComboBoxModel stringComboBoxModel9 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel10 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel11 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel12 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel13 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel14 = new StringComboBoxModel();


        /**
         * Callback used to leave the form; set only by the PanelEvent constructor.
         */
        private PanelEvent pe;
  
	/**
	 * Routes clicks from the four buttons; a source not listed here is ignored.
	 */
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
			else if (object == JButton3)
				JButton3_actionPerformed(event);
			else if (object == JButton4)
				JButton4_actionPerformed(event);
		}
	}

	/**
	 * Validates in a fixed order: name, duplicate name (add mode only), dosage numbers, then
	 * dates. It returns after the first warning with nothing written to the definition, and copies
	 * the fields into CurrentInsulinDef only when every check passes.
	 */
	void JButton1_actionPerformed(ActionEvent event) {

             // One Warning instance is reused for whichever message is shown first.
             Warning warning = new Warning() ;

             String InsulinName = "" ;

             // Returns -1 when nothing is selected, as after init loads a custom name.
             int index = JComboBox1.getSelectedIndex() ;


             // A typed "If Other" name takes priority; the combo selection is used only when that
             // field is empty.
             if ((index >= 0) && JTextField1.getText().trim().equals("")) {


                   // Index n maps to the constructor's tempString[n]; for example index 5 gives
                   // "Lantus".
                   if (index == 0) {

                          InsulinName = "Humalog" ;
                   }

                   if (index == 1) {

                          InsulinName = "Regular" ;
                   }

                   if (index == 2) {

                          InsulinName = "NPH" ;
                   }

                   if (index == 3) {

                          InsulinName = "Lente" ;
                   }

                   if (index == 4) {

                          InsulinName = "Ultralente" ;
                   }

                   if (index == 5) {

                          InsulinName = "Lantus" ;
                   }

                   if (index == 6) {

                          InsulinName = "75/25" ;
                   }

                   if (index == 7) {

                          InsulinName = "70/30" ;
                   }

                   if (index == 8) {

                          InsulinName = "50/50" ;
                   }

                   if (index == 9) {

                          InsulinName = "Buffered(pumps only)" ;
                   }

                   if (index == 10) {

                          InsulinName = "U-400(pumps only)" ;
                   }

              } 

             else {

                   // Reached when the If Other field has text or nothing is selected in the list;
                   // with both empty the save stops here with a warning.
                   InsulinName = JTextField1.getText() ;

                   if ((InsulinName == null) || InsulinName.equals("") ) {

                      warning.setLabel("Please enter Insulin Name !");

                      warning.setVisible(true);

                      return ;
                     }
             }




        // The comparison ignores case, so adding "humalog" fails when "Humalog" exists. Edit mode
        // skips the check because the name controls are disabled and the name is not rewritten.
        if (SessionStore.addNewInsulinDef) {

            // a new insulin must not reuse a name the user already has
            Vector defs = InsulinDefControl.CurrentUserInsulinDefVector ;

            for (int i=0 ; i<defs.size() ; i++) {

                String name = ((Insulin)defs.elementAt(i)).getInsulinName() ;

                if (name.equalsIgnoreCase(InsulinName) ) {

                     warning.setLabel("Insulin Name :"+InsulinName+" is taken.\nPlease use another one.");

                     warning.setVisible(true);

                     return ;
                }
            }

        }




          // Blank fields save as zero. The checkboxes only enable fields and are not consulted
          // here, so text in a disabled field is still parsed and saved.
          float dosage01 = 0.0f;
          float dosage02 = 0.0f;
          float dosage03 = 0.0f;
          float dosage04 = 0.0f;
          float dosage05 = 0.0f;
          float dosage06 = 0.0f;

          // All six parses share one try block, so a single entry such as "abc" makes
          // Float.parseFloat throw and aborts the whole save with no dosage stored; surrounding
          // spaces alone are accepted by parseFloat.
          try {

              String text = JTextField2.getText() ;

              if ((text != null) && !text.trim().equals("")) {
                      dosage01 = Float.parseFloat(text);
              }

              text = JTextField3.getText() ;

              if ((text != null) && !text.trim().equals("")) {
                      dosage02 = Float.parseFloat(text);
              }

              text = JTextField4.getText() ;

              if ((text != null) && !text.trim().equals("")) {
                      dosage03 = Float.parseFloat(text);
              }

              text = JTextField5.getText() ;

              if ((text != null) && !text.trim().equals("")) {
                      dosage04 = Float.parseFloat(text);
              }

              text = JTextField6.getText() ;

              if ((text != null) && !text.trim().equals("")) {
                      dosage05 = Float.parseFloat(text);
              }

              text = JTextField7.getText() ;

              if ((text != null) && !text.trim().equals("")) {
                      dosage06 = Float.parseFloat(text);
              }

          } catch (Exception e) {

              warning.setLabel("Invalid Qty number !");

              warning.setVisible(true);

              return ;
          }

          
          // Dates are compared as epoch milliseconds.
          long now = new GregorianCalendar().getTime().getTime() ;

          long stopTime = SessionStore.CurrentInsulinDef.getStopDate().getTime().getTime();

          long dispenseTime = SessionStore.CurrentInsulinDef.getDispenseDate().getTime().getTime() ;
          
          // Any dispense moment later than the current instant is rejected, even one later the
          // same day.
          if (dispenseTime > now ) {
         
                   warning.setLabel("Can't set a future date as the Dispense Date!");

                   warning.setVisible(true);

                   return ; 
          }

          
          
          // Only a strictly earlier stop date fails; a stop date equal to the dispense date is
          // accepted.
          if (stopTime < dispenseTime ) {


                   warning.setLabel("Stop Date must be after Dispense Date !");

                   warning.setVisible(true);

                   return ; 
          }



         // Name, owner and creation date are set only when adding; editing keeps the values
         // already in the definition.
         if (SessionStore.addNewInsulinDef) {
           
                SessionStore.CurrentInsulinDef.setInsulinName(InsulinName);

                SessionStore.CurrentInsulinDef.setOwnerObjID(
                               UserInfoControl.CurrentUser.getObjID()) ;

                SessionStore.CurrentInsulinDef.setCreateDate(new GregorianCalendar()) ;
       }



                SessionStore.CurrentInsulinDef.setLastUpdateDate(new GregorianCalendar()) ;
               
                // Reverses the -1 applied in init; for example "Long Acting" at index 2 is stored
                // as 3, and an index of -1 would store 0.
                SessionStore.CurrentInsulinDef.setInsulinTypeIndex(JComboBox2.getSelectedIndex()+1) ;

                SessionStore.CurrentInsulinDef.setDosageQty01(dosage01) ;
                SessionStore.CurrentInsulinDef.setDosageQty02(dosage02) ;
                SessionStore.CurrentInsulinDef.setDosageQty03(dosage03) ;
                SessionStore.CurrentInsulinDef.setDosageQty04(dosage04) ;
                SessionStore.CurrentInsulinDef.setDosageQty05(dosage05) ;
                SessionStore.CurrentInsulinDef.setDosageQty06(dosage06) ;


                // Appending happens after every field is set, so this method only adds a fully
                // filled definition to the list.
                if (SessionStore.addNewInsulinDef) {

                    InsulinDefControl.CurrentUserInsulinDefVector.add(SessionStore.CurrentInsulinDef) ;

                }
                
         // Hands this panel and null to the PanelEvent; Save and Cancel both leave the form this
         // way.
         pe.Back(this, null);

	}

	/**
	 * Cancel writes no form fields back; a date already set with the date buttons was applied when
	 * it was picked.
	 */
	void JButton2_actionPerformed(ActionEvent event) {

                 pe.Back(this, null);

	}

	/**
	 * Routes checkbox changes; each handler reads isSelected() at handling time rather than the
	 * event's state.
	 */
	class SymItem implements java.awt.event.ItemListener {
		public void itemStateChanged(java.awt.event.ItemEvent event) {
			Object object = event.getSource();
			if (object == JCheckBox1)
				JCheckBox1_itemStateChanged(event);
			else if (object == JCheckBox2)
				JCheckBox2_itemStateChanged(event);
			else if (object == JCheckBox3)
				JCheckBox3_itemStateChanged(event);
			else if (object == JCheckBox4)
				JCheckBox4_itemStateChanged(event);
			else if (object == JCheckBox5)
				JCheckBox5_itemStateChanged(event);
			else if (object == JCheckBox6)
				JCheckBox6_itemStateChanged(event);
		}
	}

	/**
	 * Pre-Breakfast row: checking enables its dosage field and unit list, clearing disables both;
	 * text left in a disabled field stays and is still saved.
	 */
	void JCheckBox1_itemStateChanged(ItemEvent event) {

           if (JCheckBox1.isSelected()) {

                   JTextField2.setEnabled(true);
                   
                   JComboBox3.setEnabled(true);
           }

           else {

                   JTextField2.setEnabled(false);
                   
                   JComboBox3.setEnabled(false);
           }

	}

	/**
	 * Same pattern for the Pre-Lunch row, JTextField3 and JComboBox4.
	 */
	void JCheckBox2_itemStateChanged(ItemEvent event) {

            if (JCheckBox2.isSelected()) {

                   JTextField3.setEnabled(true);
                   
                   JComboBox4.setEnabled(true);
           }

           else {

                   JTextField3.setEnabled(false);

                   JComboBox4.setEnabled(false);
           }

	}

	/**
	 * Same pattern for the Pre-Dinner row, JTextField4 and JComboBox5.
	 */
	void JCheckBox3_itemStateChanged(ItemEvent event) {

            if (JCheckBox3.isSelected()) {

                   JTextField4.setEnabled(true);
                   
                   JComboBox5.setEnabled(true);
           }

           else {

                   JTextField4.setEnabled(false);

                   JComboBox5.setEnabled(false);
           }

	}

	/**
	 * Same pattern for the Bedtime row, JTextField5 and JComboBox6.
	 */
	void JCheckBox4_itemStateChanged(ItemEvent event) {

            if (JCheckBox4.isSelected()) {

                   JTextField5.setEnabled(true);
                   
                   JComboBox6.setEnabled(true);
           }

           else {

                   JTextField5.setEnabled(false);

                   JComboBox6.setEnabled(false);
           }

	}

	/**
	 * Same pattern for the Other row, JTextField6 and JComboBox7.
	 */
	void JCheckBox5_itemStateChanged(ItemEvent event) {

            if (JCheckBox5.isSelected()) {

                   JTextField6.setEnabled(true);
                   
                   JComboBox7.setEnabled(true);
           }

           else {

                   JTextField6.setEnabled(false);

                   JComboBox7.setEnabled(false);
           }

	}

	/**
	 * Same pattern for the Continuous basal row, JTextField7 and JComboBox8.
	 */
	void JCheckBox6_itemStateChanged(ItemEvent event) {

            if (JCheckBox6.isSelected()) {

                   JTextField7.setEnabled(true);
                   
                   JComboBox8.setEnabled(true);
           }

           else {

                   JTextField7.setEnabled(false);

                   JComboBox8.setEnabled(false);
           }

	}

	/**
	 * Opens the picker on the shared SessionStore.CurrentDate and reads that calendar right after
	 * setVisible returns, taking it as the chosen stop date.
	 */
	void JButton3_actionPerformed(ActionEvent event) {

        DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate,true);

        DatePicker.setVisible(true) ;

        
        // Only the hour field is zeroed; minutes, seconds and milliseconds keep whatever
        // CurrentDate already holds.
        SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY, 0);

        Date date = SessionStore.CurrentDate.getTime() ;

        // Save checks the stop date through this same getter, not through the button label.
        SessionStore.CurrentInsulinDef.getStopDate().setTime(date) ;

        SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");

        String DateString = formatter.format(date);

        JButton3.setText(DateString);

	}

	/**
	 * Same flow as the stop date button, applied to the dispense date; since both buttons share
	 * CurrentDate, the picker opens on whichever date was picked last.
	 */
	void JButton4_actionPerformed(ActionEvent event) {

        DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate,true);

        DatePicker.setVisible(true) ;


        SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY, 0);

        Date date = SessionStore.CurrentDate.getTime() ;

        SessionStore.CurrentInsulinDef.getDispenseDate().setTime(date) ;

        SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");

        String DateString = formatter.format(date);

        JButton4.setText(DateString);

	}


}
