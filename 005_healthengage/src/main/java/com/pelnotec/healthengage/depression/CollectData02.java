/*
 * Runs one page of a data-entry flow where the current user rates mood on a vertical 1–27 scale
 * and physical feeling on a 1–10 scale, and records blood pressure, heart rate, weight, an
 * optional life event and, for one gender value, a menstrual-period flag. The constructor places
 * every widget at fixed pixel positions. init() clears the inputs and reads
 * UserInfoControl.CurrentUser, so that user must be set before it runs. Back hands control
 * straight to the PanelEvent. Next validates the inputs, and only when all of them pass does it
 * replace SessionStore.CurrentMRecord in MRecordControl.CurrentUserMRecordVector with a new
 * record, update the user's weight and call Proceed.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.EtchedBorder;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.icons.ImageIcon;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;
import com.lanretro.itools.javax.swing.models.StringListModel;

import java.awt.Color;
import java.awt.Font;

import javax.swing.SwingConstants;

/********** 
 * 
 * A simple page to edit user input 
 *
 **********/	

public class CollectData02 extends javax.swing.JPanel {
	
	private boolean isKg;
	private String OtherEvent;

	
  /**
   * Resets the page for a new entry and discards any earlier input, then prefills the weight and
   * its unit label from the current user.
   */
  public void init()
  {
        System.out.println("\nCollectData02.init()>>>>>>>>>>>>>>>>>>>");
        this.isKg = false;
        this.OtherEvent = "";

        this.JTextField5.setText("");
        this.JTextField5.setEnabled(false);
        // no life event until one is picked; the model selects its first item as it is filled
        this.JComboBox2.setSelectedIndex(-1);
        this.JTextField1.setText("");
        this.JTextField2.setText("");
        this.JTextField4.setText("");
        // 14 is the midpoint of the 1–27 mood scale, level with the middle of its nine labels. 5
        // sits near the middle of the 1–10 physical scale.
        this.JSlider1.setValue(14);
        this.JSlider2.setValue(5);
        
        // A stored weight of zero or less counts as none and leaves the field blank.
        float Weight = UserInfoControl.CurrentUser.getWeight();
        
        if(Weight > 0)
        {
        	// weight unit 1 = kg; stored weight is in lb
        	if(UserInfoControl.CurrentUser.getPref_WeightUnit()==1)
        	{
        		// Pounds to kilograms, rounded to one decimal: 150 lb gives 68.04,
        		// Math.round(680.4) gives 680, and 680/10.0f shows as "68.0".
        		Weight = Weight * 0.4536f;
        		Weight = Math.round(Weight * 10.0f)/10.0f;
                this.JTextField3.setText(""+Weight);
        	}
        	else
        	{
        		// Pounds are shown as a whole number, so 150.6 rounds to 151. The int cast drops
        		// the ".0" that the float would print.
        		Weight = Math.round(Weight);
                this.JTextField3.setText(""+((int)Weight));
        	}
        }
        else
        {
            this.JTextField3.setText("");
        }

        // For any unit value other than 0 or 1, the label keeps its previous text.
        int weightUnitIndex = UserInfoControl.CurrentUser.getPref_WeightUnit();
		if(weightUnitIndex==0)
		{
			this.JLabel99.setText("lb");
		}
		if(weightUnitIndex==1)
		{
			this.JLabel99.setText("kg");
		}
        // the menstrual period checkbox is only shown for gender 1
        int gender = UserInfoControl.CurrentUser.getGender();
        this.JCheckBox1.setSelected(false);
        if(gender == 1)
            JPanel1.setVisible(true);
        if(gender == 0)
            JPanel1.setVisible(false);
  }

	/**
	 * Uses a null layout, so every child needs explicit bounds. The panel starts hidden, and its
	 * final bounds are set at the end, 80 px from the top of its container.
	 */
	public CollectData02()
	{
		setLayout(null);
		setBackground(new Color(224,234,244) );
		setForeground(Color.black );
		setFont(new Font("SansSerif", Font.PLAIN, 11));
		setSize(700, 370);
		setVisible(false);
		// Opaque labels one pixel high, with foreground equal to background, are drawn as gray
		// divider lines between the mood bands. Their "jlabel" text never shows.
		JLabel24.setText("jlabel");
		JLabel24.setOpaque(true);
		add(JLabel24);
		JLabel24.setBackground(java.awt.Color.gray );
		JLabel24.setForeground(java.awt.Color.gray );
		JLabel24.setBounds(131,182,200,1);
		JLabel30.setText("jlabel");
		JLabel30.setOpaque(true);
		add(JLabel30);
		JLabel30.setBackground(java.awt.Color.gray );
		JLabel30.setForeground(java.awt.Color.gray );
		JLabel30.setBounds(131,201,200,1);
		JLabel25.setText("jlabel");
		JLabel25.setOpaque(true);
		add(JLabel25);
		JLabel25.setBackground(java.awt.Color.gray );
		JLabel25.setForeground(java.awt.Color.gray );
		JLabel25.setBounds(131,162,200,1);
		JLabel26.setText("jlabel");
		JLabel26.setOpaque(true);
		add(JLabel26);
		JLabel26.setBackground(java.awt.Color.gray );
		JLabel26.setForeground(java.awt.Color.gray );
		JLabel26.setBounds(131,86,200,1);
		JLabel27.setText("jlabel");
		JLabel27.setOpaque(true);
		add(JLabel27);
		JLabel27.setBackground(java.awt.Color.gray );
		JLabel27.setForeground(java.awt.Color.gray );
		JLabel27.setBounds(131,105,200,1);
		JLabel28.setText("jlabel");
		JLabel28.setOpaque(true);
		add(JLabel28);
		JLabel28.setBackground(java.awt.Color.gray );
		JLabel28.setForeground(java.awt.Color.gray );
		JLabel28.setBounds(131,124,200,1);
		JLabel29.setText("jlabel");
		JLabel29.setOpaque(true);
		add(JLabel29);
		JLabel29.setBackground(java.awt.Color.gray );
		JLabel29.setForeground(java.awt.Color.gray );
		JLabel29.setBounds(131,143,200,1);
		JLabel31.setText("jlabel");
		JLabel31.setOpaque(true);
		add(JLabel31);
		JLabel31.setBackground(java.awt.Color.gray );
		JLabel31.setForeground(java.awt.Color.gray );
		JLabel31.setBounds(131,221,200,1);
		// The nine mood labels are stacked from Severe Mania at y 64 down to Severe Depression at
		// y 220, about 20 px apart. A vertical Swing slider puts its maximum at the top, so higher
		// mood values lie toward mania.
		JLabel23.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel23.setText(" Severe Depression");
		JLabel23.setToolTipText("Essentially incapacitated or hospitalized");
		add(JLabel23);
		JLabel23.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel23.setBounds(135,220,173,25);
		JLabel22.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel22.setText(" High Moderate Depression");
		JLabel22.setToolTipText("Functioning with GREAT effort");
		add(JLabel22);
		JLabel22.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel22.setBounds(135,200,173,25);
		JLabel21.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel21.setText(" Low Moderate Depression");
		JLabel21.setToolTipText("Functioning with SOME effort");
		add(JLabel21);
		JLabel21.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel21.setBounds(135,180,173,25);
		JLabel20.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel20.setText(" Mild Depression");
		JLabel20.setToolTipText("Usual routine not affected much");
		add(JLabel20);
		JLabel20.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel20.setBounds(135,161,173,25);
		JLabel19.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel19.setText(" Normal / Stable");
		JLabel19.setToolTipText("Feeling fine");
		add(JLabel19);
		JLabel19.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel19.setBounds(135,141,173,25);
		JLabel16.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel16.setText(" Mild Mania");
		JLabel16.setToolTipText("More energized & productive; usual routine not affected much");
		add(JLabel16);
		JLabel16.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel16.setBounds(135,122,173,25);
		JLabel18.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel18.setText(" Low Moderate Mania");
		JLabel18.setToolTipText("SOME difficulty with goal-oriented activity");
		add(JLabel18);
		JLabel18.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel18.setBounds(135,103,173,25);
		JLabel13.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel13.setText(" High Moderate Mania");
		JLabel13.setToolTipText("GREAT difficulty with goal-oriented activity");
		add(JLabel13);
		JLabel13.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel13.setBounds(135,84,173,25);
		JLabel17.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel17.setText(" Severe Mania");
		JLabel17.setToolTipText("Essentially incapacitated or hospitalized");
		add(JLabel17);
		JLabel17.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel17.setBounds(135,64,173,25);
		// The handler identifies buttons by source object, so these action command strings are not
		// read by this class.
		JButton1.setText("Back");
		JButton1.setActionCommand("Back");
		add(JButton1);
		JButton1.setBackground(new Color(204, 204, 204) );
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(18,338,60,20);
		JButton2.setText("Next");
		JButton2.setActionCommand("Continue");
		add(JButton2);
		JButton2.setBackground(new Color(204, 204, 204) );
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(622,338,60,20);
		titledBorder1.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder1.setTitle(" How do you feel at this time? ");
		titledBorder1.setTitleColor(Color.black );
		titledBorder2.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder2.setTitle("Blood Pressure & Weight ");
		titledBorder2.setTitleColor( Color.black );
		// The shadow and highlight colours are nearly the page colour, so the sliders' etched
		// border almost disappears.
		etchedBorder1.setShadowColor(new Color(224, 233, 244) );
		etchedBorder1.setHighlightColor(new Color(224, 233, 244) );
		// By their positions under the headings, JTextField1 is systolic, JTextField2 diastolic,
		// JTextField4 heart rate and JTextField3 weight.
		add(JTextField1);
		JTextField1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextField1.setBounds(153,303,50,20);
		add(JTextField2);
		JTextField2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextField2.setBounds(229,303,50,20);
		add(JTextField3);
		JTextField3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextField3.setBounds(527,303,50,20);
		add(JTextField4);
		JTextField4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JTextField4.setBounds(386,303,50,20);
		// The mood slider snaps to whole values 1–27 and is labelled every 3. Its value 15 here is
		// replaced with 14 by init().
		JSlider1.setPaintTrack(false);
		JSlider1.setMinimum(1);
		JSlider1.setMinorTickSpacing(1);
		JSlider1.setValue(15);
		JSlider1.setMaximum(27);
		JSlider1.setPaintLabels(true);
		JSlider1.setSnapToTicks(true);
		JSlider1.setBorder(etchedBorder1);
		JSlider1.setOrientation(SwingConstants.VERTICAL);
		JSlider1.setPaintTicks(true);
		JSlider1.setMajorTickSpacing(3);
		add(JSlider1);
		JSlider1.setBackground(new Color(224, 234, 244) );
		JSlider1.setForeground(java.awt.Color.gray );
		JSlider1.setBounds(83,62,53,188);
		// The horizontal physical slider has a label at every value from 1 to 10.
		JSlider2.setMinimum(1);
		JSlider2.setMinorTickSpacing(1);
		JSlider2.setValue(5);
		JSlider2.setMaximum(10);
		JSlider2.setPaintLabels(true);
		JSlider2.setSnapToTicks(true);
		JSlider2.setBorder(etchedBorder1);
		JSlider2.setPaintTicks(true);
		JSlider2.setMajorTickSpacing(1);
		add(JSlider2);
		JSlider2.setBackground(new Color(224, 234, 244) );
		JSlider2.setForeground(java.awt.Color.gray );
		JSlider2.setFont(new Font("SansSerif", Font.PLAIN, 10));
		JSlider2.setBounds(380,75,246,50);
		JLabel9.setText("How do you feel at this time?");
		add(JLabel9);
		JLabel9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel9.setBounds(18,5,216,20);
		
		JLabel99.setText("Weight Unit");
		add(JLabel99);
		JLabel99.setForeground(Color.black );		
		JLabel99.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel99.setBounds(580,302,99,18);
		
		JLabel14.setText("jlabel");
		JLabel14.setOpaque(true);
		add(JLabel14);
		JLabel14.setBackground(java.awt.Color.gray );
		JLabel14.setForeground(java.awt.Color.gray );
		JLabel14.setBounds(18,27,650,1);
		JLabel10.setText("Record your Blood Pressure, Heart Rate and Weight:");
		add(JLabel10);
		JLabel10.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel10.setBounds(18,257,350,20);
		JLabel11.setText("jlabel");
		JLabel11.setOpaque(true);
		add(JLabel11);
		JLabel11.setBackground(java.awt.Color.gray );
		JLabel11.setForeground(java.awt.Color.gray );
		JLabel11.setBounds(18,279,650,1);
		JLabel1.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel1.setText("Please rate how you feel physically:");
		add(JLabel1);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(384,40,250,20);
		JLabel2.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel2.setText("Please rate your mood:");
		add(JLabel2);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(28,40,257,20);
		JLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel3.setText("Blood Pressure:");
		add(JLabel3);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(35,303,100,20);
		JLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel7.setText("Heart Rate:");
		add(JLabel7);
		JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel7.setBounds(284,303,89,20);
		JLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel5.setText("Weight:");
		add(JLabel5);
		JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel5.setBounds(443,303,72,20);
		JLabel4.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel4.setText("Systolic");
		add(JLabel4);
		JLabel4.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel4.setBounds(146,282,65,20);
		JLabel6.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel6.setText("Diastolic");
		add(JLabel6);
		JLabel6.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel6.setBounds(223,282,65,20);
		JLabel8.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel8.setText("/");
		add(JLabel8);
		
		JLabel8.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel8.setBounds(205,303,20,20);
		String[] tempString = new String[6];
		tempString[0] = "Life Event A";
		tempString[1] = "Life Event B";
		tempString[2] = "Life Event C";
		tempString[3] = "Life Event D";
		tempString[4] = "Life Event E";
		tempString[5] = "For other event, please enter below";
		this.stringListModel1.setItems(tempString);
		add(JTextField5);
		JTextField5.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField5.setBounds(384,191,240,20);
		// The checkbox sits inside its own panel, so init() can hide it by gender. Next checks
		// this panel's visibility to decide whether to store the flag at all.
		JPanel1.setLayout(null);
		add(JPanel1);
		JPanel1.setBackground(new Color(224, 233, 244) );
		JPanel1.setBounds(385,224,236,26);
		JCheckBox1.setText(" Menstrual period");
		JCheckBox1.setActionCommand("Are you in period?");
		JPanel1.add(JCheckBox1);
		JCheckBox1.setBackground(new Color(224, 233, 244) );
		JCheckBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox1.setBounds(0,0,207,21);
		// This opaque label in the page colour shows the scale picture beside the mood slider.
		JLabel12.setOpaque(true);
		add(JLabel12);
		JLabel12.setBackground(new Color(224, 233, 244) );
		JLabel12.setForeground(java.awt.Color.gray );
		JLabel12.setBounds(56,69,27,176);		
		// If the URL cannot be formed, the icon stays without an image and construction continues.
		try {
			imageIcon1.setImageLocation(symantec.itools.net.RelativeURL.getURL("Images/e-scale.gif"));
		} catch(java.net.MalformedURLException error){
		}
		JComboBox2.setModel(stringComboBoxModel2);
		add(JComboBox2);
		JComboBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox2.setBounds(384,165,240,23);
		// The combo has 17 entries. The last, index 16, is the free-text option that
		// JComboBox2_actionPerformed finds through the model size.
		String[] tempString1 = new String[17];
		tempString1[0] = "Serious illness";
		tempString1[1] = "Major surgery";
		tempString1[2] = "Serious accident";
		tempString1[3] = "Job change";
		tempString1[4] = "Job loss";
		tempString1[5] = "Sudden financial hardship";
		tempString1[6] = "Vacation";
		tempString1[7] = "Buying a home";
		tempString1[8] = "Selling a home";
		tempString1[9] = "Marriage";
		tempString1[10] = "Divorce";
		tempString1[11] = "Pregnancy ";
		tempString1[12] = "Childbirth";
		tempString1[13] = "Death of family member";
		tempString1[14] = "Death of a friend";
		tempString1[15] = "Death of a pet";
		tempString1[16] = "For other event, please enter below";
		this.stringComboBoxModel2.setItems(tempString1);
		JLabel15.setText("Any major life events today?");
		add(JLabel15);
		JLabel15.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel15.setBounds(384,143,199,21);
		// Coloured bands: JLabel33 lies behind Normal / Stable, JLabel32 behind the two upper
		// mania labels, and JLabel35 behind the two moderate depression labels. They are added
		// after the text labels, and Swing paints later-added children first, so the transparent
		// text draws over them.
		JLabel33.setText("jlabel");
		JLabel33.setOpaque(true);
		add(JLabel33);
		JLabel33.setBackground(new Color(197, 235, 209) );
		JLabel33.setForeground(new Color(197, 235, 209) );
		JLabel33.setBounds(131,143,200,19);
		JLabel32.setText("jlabel");
		JLabel32.setOpaque(true);
		add(JLabel32);
		JLabel32.setBackground(new Color(197, 216, 235) );
		JLabel32.setForeground(new Color(197, 216, 235) );
		JLabel32.setBounds(131,87,200,38);
		JLabel35.setText("jlabel");
		JLabel35.setOpaque(true);
		add(JLabel35);
		JLabel35.setBackground(new Color(197, 216, 235) );
		JLabel35.setForeground(new Color(197, 216, 235) );
		JLabel35.setBounds(131,182,200,39);
		add(JLabel99);
		
		JLabel12.setIcon(imageIcon1);
		

		// One listener serves both buttons and the combo box, and it dispatches by event source.
		SymAction lSymAction = new SymAction();
		this.JButton1.addActionListener(lSymAction);
		this.JButton2.addActionListener(lSymAction);

		SymMouse aSymMouse = new SymMouse();
		this.JComboBox2.addActionListener(lSymAction);
		this.setBounds(0, 80, 700, 370);

		// check the OS name and set back color
		String osName = System.getProperty("os.name");
		java.awt.Color FLColor = new java.awt.Color( 224, 234, 244 );
		if ( osName.startsWith("Mac") )
		{
			this.JButton1.setBackground( FLColor );
			this.JButton2.setBackground( FLColor );
		}
			
	}
	/**
	 * Both button handlers call methods on pe. The no-argument constructor leaves pe null.
	 */
	public CollectData02(PanelEvent evt)
	{
		this();
		pe = evt;
	}

	private PanelEvent pe;
	javax.swing.JLabel JLabel24 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel30 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel25 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel26 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel27 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel28 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel29 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel31 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel23 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel22 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel21 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel20 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel19 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel16 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel18 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel13 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel17 = new javax.swing.JLabel();
	javax.swing.JButton JButton1 = new javax.swing.JButton();
	javax.swing.JButton JButton2 = new javax.swing.JButton();
	TitledBorder titledBorder1 = new TitledBorder();
	TitledBorder titledBorder2 = new TitledBorder();
	StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
	EtchedBorder etchedBorder1 = new EtchedBorder();

	javax.swing.JTextField JTextField1 = new javax.swing.JTextField();
	javax.swing.JTextField JTextField2 = new javax.swing.JTextField();
	javax.swing.JTextField JTextField3 = new javax.swing.JTextField();
	javax.swing.JTextField JTextField4 = new javax.swing.JTextField();
	javax.swing.JSlider JSlider1 = new javax.swing.JSlider();
	javax.swing.JSlider JSlider2 = new javax.swing.JSlider();
	javax.swing.JLabel JLabel9 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel14 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel10 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel11 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel7 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel5 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel4 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel6 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel8 = new javax.swing.JLabel();
	StringListModel stringListModel1 = new StringListModel();
	javax.swing.JTextField JTextField5 = new javax.swing.JTextField();
	javax.swing.JPanel JPanel1 = new javax.swing.JPanel();
	javax.swing.JCheckBox JCheckBox1 = new javax.swing.JCheckBox();
	javax.swing.JLabel JLabel12 = new javax.swing.JLabel();
	ImageIcon imageIcon1 = new ImageIcon();	
	
	javax.swing.JComboBox JComboBox2 = new javax.swing.JComboBox();	
	StringComboBoxModel stringComboBoxModel2 = new StringComboBoxModel();
	javax.swing.JLabel JLabel15 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel33 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel32 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel35 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel99 = new javax.swing.JLabel();

	/**
	 * The combo check is a separate if rather than part of the else chain, but each source matches
	 * only one branch anyway.
	 */
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if ( object == JButton1 )
				JButton1_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
			if (object == JComboBox2)
				JComboBox2_actionPerformed(event);
		}
	}
	/**
	 * Back neither validates nor saves anything. Values typed on this page stay in the fields
	 * until init() runs again.
	 */
	void JButton1_actionPerformed(java.awt.event.ActionEvent event)
	{
		pe.Back(this,null);
	}

	/**
	 * Checks blood pressure, then weight, then heart rate. Each failure shows a Warning and
	 * returns before any shared record, vector or user state is touched.
	 */
	void JButton2_actionPerformed(java.awt.event.ActionEvent event)
	{
		Warning W = new Warning();

		// t01 is the mood value (1–27) and t02 the physical value (1–10).
		int t01 = JSlider1.getValue();
		int t02 = JSlider2.getValue();

		String S01 = JTextField1.getText();			
		String S02 = JTextField2.getText();

		int BP_High = 0;
		int BP_Low = 0;

		// Blood pressure is optional: with both fields blank, 0/0 is stored. If either field has
		// text, both must parse, so a blank partner makes parseInt fail and shows the integer
		// message.
		if( (S01!=null && !S01.trim().equals("")) || (S02!=null && !S02.trim().equals("")) )
		{
			try
			{
				BP_High = Integer.parseInt(S01);
				BP_Low = Integer.parseInt(S02);
			}	
			catch (Exception e)
			{
				W.setLabel("Please enter integer number only for Blood-Pressure !");
				W.setVisible(true);
				return;
			}
			// Each value must be 1–799 inclusive.
			if(BP_High<=0 || BP_High>=800 || BP_Low<=0 || BP_Low>=800)
			{
				W.setLabel("Blood-Pressure value is out of range(0, 800) !");
				W.setVisible(true);
				return;
			}
			// For example, 120/80 passes, while 80/80 and 80/120 are rejected.
			if(BP_High <= BP_Low)
			{
				W.setLabel("Blood-Pressure high value must be greater than low value !");
				W.setVisible(true);
				return;
			}
		}				
		String S03 = JTextField3.getText();
		
		float Weight = 0;
		
		// Weight is required: a blank field shows the "Please enter your weight" warning.
		if(S03!=null && !S03.trim().equals(""))
		{
			try
			{
				Weight = Float.parseFloat(S03);
			}	
			catch (Exception e)
			{
				W.setLabel("Please enter number only for weight !");
				W.setVisible(true);
				return;
			}
			// weight unit 1 = kg; convert to the stored unit
			if(UserInfoControl.CurrentUser.getPref_WeightUnit()==1)
			{
				// Kilograms back to the stored pounds: 68.0 kg × 2.2046 = 149.91 lb. The range
				// check runs on the pound value, so the largest kilogram entry accepted is about
				// 453.
				Weight = Weight * 2.2046f;
			}
			// The accepted range is strictly between 0 and 1000 lb.
			if(Weight>=1000 || Weight<=0)
			{
				W.setLabel("Weight is out of range(0, 1000) !");
				W.setVisible(true);
				return;
			}
		}
		else
		{
			W.setLabel("Please enter your weight !");
			W.setVisible(true);
			return;			
		}

		String S04 = JTextField4.getText();

		int HeartRate = 0;

		// Heart rate is optional. Left blank it is stored as 0; otherwise it must be 1–499.
		if(S04!=null && !S04.trim().equals(""))
		{
			try
			{
				HeartRate = Integer.parseInt(S04);

			}	
			catch (Exception e)
			{
				W.setLabel("Please enter number only for Heart Rate !");
				W.setVisible(true);
				return;
			}

			if(HeartRate>=500 || HeartRate<=0)
			{
				W.setLabel("HeartRate is out of range(0, 500) !");
				W.setVisible(true);
				return;
			}
		}	

		// A new record is created on every successful Next. Pressing Next again after going Back
		// replaces the record this entry added before.
		MRecordControl.CurrentUserMRecordVector.removeElement(SessionStore.CurrentMRecord);
		// Both the create and last-update dates take SessionStore.CurrentDate.
		SessionStore.CurrentMRecord = new MRecord();
		SessionStore.CurrentMRecord.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());
		SessionStore.CurrentMRecord.setCreateDate(SessionStore.CurrentDate);
		SessionStore.CurrentMRecord.setLastUpdateDate(SessionStore.CurrentDate);
		// The physical index comes from JSlider2 and the emotion index from JSlider1, the reverse
		// of their reading order above.
		SessionStore.CurrentMRecord.setPhysicalFeelingIndex(t02);
		SessionStore.CurrentMRecord.setEmotionFeelingIndex(t01);
		SessionStore.CurrentMRecord.setBP_High(BP_High);
		SessionStore.CurrentMRecord.setBP_Low(BP_Low);
		SessionStore.CurrentMRecord.setWeight(Weight);
		SessionStore.CurrentMRecord.setHeartRate(HeartRate);
		
		// With no selection, getSelectedItem returns null and no life event is set. If the
		// free-text field is enabled, its text replaces the item and is stored untrimmed, possibly
		// empty. Otherwise the trimmed item is stored, so "Pregnancy " becomes "Pregnancy".
		String S = (String)(JComboBox2.getSelectedItem());
		if(S!=null)
		{
			S = S.trim();

			if (JTextField5.isEnabled())
				S = JTextField5.getText();
			SessionStore.CurrentMRecord.setLifeEvent(S);
		}

		// When the panel is visible the flag is 1 if checked and 0 if not. When it is hidden,
		// setInPeriod is not called.
		if (JPanel1.isVisible())
		{
			int j = 0;
			if (JCheckBox1.isSelected())
				j = 1;
			SessionStore.CurrentMRecord.setInPeriod(j);
		}

		// The new record is appended at the end of the user's record vector.
		MRecordControl.CurrentUserMRecordVector.addElement(SessionStore.CurrentMRecord);
		
		System.out.println(SessionStore.CurrentMRecord.toString());
		
		// The user's weight becomes the pound value. The next init() shows 149.91 lb as 149.91 ×
		// 0.4536 ≈ 68.0 kg, or as 150 in pounds.
		UserInfoControl.CurrentUser.setWeight(Weight);

	    pe.Proceed(this,null);
	}

	class SymMouse extends java.awt.event.MouseAdapter
	{
		public void mouseClicked(java.awt.event.MouseEvent event)
		{

		}
	}



	/**
	 * With 17 items, only index 16 enables the other-event field and moves focus to it. Any other
	 * index, including -1 for no selection, disables the field and clears it, so Next never stores
	 * stale typed text.
	 */
	void JComboBox2_actionPerformed(java.awt.event.ActionEvent event)
	{
		int t1 = this.stringComboBoxModel2.getSize();
		int t = JComboBox2.getSelectedIndex();
		// the last entry lets the user type in another event
		if(t == (t1-1) )
		{
			this.JTextField5.setEnabled(true);
			this.JTextField5.requestFocus();
		}
		else 
		{
			this.JTextField5.setEnabled(false);
			this.JTextField5.setText("");
		}
	}

}
