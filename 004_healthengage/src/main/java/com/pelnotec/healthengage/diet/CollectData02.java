/*
 * Collects one day's health entry: physical and emotional feeling on 1–10 sliders, an optional
 * blood pressure pair, a required weight and an optional heart rate. init makes sure
 * SessionStore.CurrentMRecord exists, clears the fields and prefills the weight from the current
 * user's profile in that user's preferred unit. Next checks the input, builds a new MRecord for
 * SessionStore.CurrentDate, appends it to MRecordControl's record vector and saves the vector to
 * the user's home directory. Only after a successful save does it update the profile weight and
 * call Proceed; Back returns through the PanelEvent without saving anything.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.EtchedBorder;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.awt.Font;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class CollectData02 extends JPanel
{
	private static Logger logger =
		Logger.getLogger(CollectData02.class);

	public CollectData02()
	{
		try
		{
			// Any exception during layout is only printed, and construction still completes with
			// whatever was built up to that point.
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	private void jbInit() throws Exception
	{
		setLayout(null);
		setBackground(new java.awt.Color(224, 234, 244));
		setForeground(java.awt.Color.black);
		setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
		setSize(700, 370);
		JButton1.setText("Back");
		JButton1.setActionCommand("Back");
		add(JButton1);
		JButton1.setBackground(new java.awt.Color(204, 204, 204));
		JButton1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(18, 332, 60, 20);

		JButton2.setText("Next");
		JButton2.setActionCommand("Continue");
		add(JButton2);
		JButton2.setBackground(new java.awt.Color(204, 204, 204));
		JButton2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(622, 332, 60, 20);

		JPanel1.setBorder(titledBorder1);
		JPanel1.setLayout(null);
		add(JPanel1);
		JPanel1.setBackground(new java.awt.Color(224, 233, 244));
		JPanel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JPanel1.setBounds(19, 14, 663, 138);
		// Each slider runs from 1 to 10 and snaps to whole steps, with a tick and label at every
		// value; init later moves both to 5.
		JSlider1.setMinimum(1);
		JSlider1.setMinorTickSpacing(1);
		JSlider1.setValue(1);
		JSlider1.setMaximum(10);
		JSlider1.setPaintLabels(true);
		JSlider1.setSnapToTicks(true);
		JSlider1.setBorder(etchedBorder1);
		JSlider1.setPaintTicks(true);
		JSlider1.setMajorTickSpacing(1);
		JPanel1.add(JSlider1);
		JSlider1.setBackground(new java.awt.Color(224, 234, 244));
		JSlider1.setForeground(java.awt.Color.black);
		JSlider1.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 10));
		JSlider1.setBounds(23, 57, 255, 50);
		JSlider2.setMinimum(1);
		JSlider2.setMinorTickSpacing(1);
		JSlider2.setValue(1);
		JSlider2.setMaximum(10);
		JSlider2.setPaintLabels(true);
		JSlider2.setSnapToTicks(true);
		JSlider2.setBorder(etchedBorder1);
		JSlider2.setPaintTicks(true);
		JSlider2.setMajorTickSpacing(1);
		JPanel1.add(JSlider2);
		JSlider2.setBackground(new java.awt.Color(224, 234, 244));
		JSlider2.setForeground(java.awt.Color.black);
		JSlider2.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 10));
		JSlider2.setBounds(326, 56, 255, 50);
		JLabel2.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel2.setText("Emotionally:");
		JPanel1.add(JLabel2);
		JLabel2.setForeground(java.awt.Color.black);
		JLabel2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(338, 29, 80, 30);
		JLabel1.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel1.setText("Physically:");
		JPanel1.add(JLabel1);
		JLabel1.setForeground(java.awt.Color.black);
		JLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(31, 32, 70, 25);
		titledBorder1.setTitleFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		titledBorder1.setTitle(" How do you feel at this time? ");
		titledBorder1.setTitleColor(java.awt.Color.black);
		JPanel2.setBorder(titledBorder2);
		JPanel2.setLayout(null);
		add(JPanel2);
		JPanel2.setBackground(new java.awt.Color(224, 233, 244));
		JPanel2.setBounds(17, 174, 665, 148);
		JLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel5.setText("Weight:");
		JPanel2.add(JLabel5);
		JLabel5.setForeground(java.awt.Color.black);
		JLabel5.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel5.setBounds(220, 111, 65, 20);
		JPanel2.add(JTextField3);
		JTextField3.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JTextField3.setBounds(298, 111, 50, 20);
		JLabel9.setText("Weight Unit");
		JPanel2.add(JLabel9);
		JLabel9.setForeground(java.awt.Color.black);
		JLabel9.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel9.setBounds(354, 110, 91, 20);
		JLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel7.setText("Heart Rate:");
		JPanel2.add(JLabel7);
		JLabel7.setForeground(java.awt.Color.black);
		JLabel7.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel7.setBounds(185, 79, 100, 20);
		JPanel2.add(JTextField4);
		JTextField4.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JTextField4.setBounds(298, 79, 50, 20);
		JLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel3.setText("Blood Pressure:");
		JPanel2.add(JLabel3);
		JLabel3.setForeground(java.awt.Color.black);
		JLabel3.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(185, 43, 100, 20);
		JPanel2.add(JTextField1);
		JTextField1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JTextField1.setBounds(298, 43, 50, 20);
		JPanel2.add(JTextField2);
		JTextField2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JTextField2.setBounds(370, 43, 50, 20);
		JLabel8.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel8.setText("/");
		JPanel2.add(JLabel8);
		JLabel8.setForeground(java.awt.Color.black);
		JLabel8.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel8.setBounds(347, 43, 20, 20);
		JLabel6.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel6.setText("Diastolic");
		JPanel2.add(JLabel6);
		JLabel6.setForeground(java.awt.Color.black);
		JLabel6.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
		JLabel6.setBounds(362, 17, 65, 20);
		JLabel4.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel4.setText("Systolic");
		JPanel2.add(JLabel4);
		JLabel4.setForeground(java.awt.Color.black);
		JLabel4.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
		JLabel4.setBounds(286, 17, 65, 20);
		titledBorder2.setTitleFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		titledBorder2.setTitle(" Blood Pressure, Heart Rate and Weight ");
		titledBorder2.setTitleColor(java.awt.Color.black);
		// Shadow and highlight use the panel's own colour, so the etched border around each slider
		// blends into the background.
		etchedBorder1.setShadowColor(new java.awt.Color(224, 233, 244));
		etchedBorder1.setHighlightColor(new java.awt.Color(224, 233, 244));

		//{{REGISTER_LISTENERS
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		//}}

		this.setBounds(0, 80, 700, 370);

			// On macOS only, both navigation buttons are given the panel background colour.
			String osName = System.getProperty("os.name");
			Color FLColor = new Color(224, 234, 244);
			if (osName.startsWith("Mac"))
			{
				JButton1.setBackground(FLColor);
				JButton2.setBackground(FLColor);
			}

	}

	//{{DECLARE_CONTROLS
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();
	JPanel JPanel1 = new JPanel();
	JSlider JSlider1 = new JSlider();
	JSlider JSlider2 = new JSlider();
	JLabel JLabel2 = new JLabel();
	JLabel JLabel1 = new JLabel();
	JPanel JPanel2 = new JPanel();
	JLabel JLabel5 = new JLabel();
	JTextField JTextField3 = new JTextField();
	JLabel JLabel9 = new JLabel();
	JLabel JLabel7 = new JLabel();
	JTextField JTextField4 = new JTextField();
	JLabel JLabel3 = new JLabel();
	JTextField JTextField1 = new JTextField();
	JTextField JTextField2 = new JTextField();
	JLabel JLabel8 = new JLabel();
	JLabel JLabel6 = new JLabel();
	JLabel JLabel4 = new JLabel();
	TitledBorder titledBorder2 = new TitledBorder();
	EtchedBorder etchedBorder1 = new EtchedBorder();
	TitledBorder titledBorder1 = new TitledBorder();
	//}}

	private PanelEvent pe;
	// the record this panel made on its last Next
	private MRecord addedMRecord;

	public void init()
	{
		logger.debug("init()");

		// Create a record for the current date if there is none yet.
		if (SessionStore.CurrentMRecord == null)
		{
			// This placeholder is not added to the record vector; it only makes sure a current
			// record exists. Next replaces it with a fresh record rather than filling it in.
			SessionStore.CurrentMRecord = new MRecord();
			SessionStore.CurrentMRecord.setOwnerObjID(
				UserInfoControl.CurrentUser.getObjID());

			GregorianCalendar G = new GregorianCalendar();
			G.setTime(SessionStore.CurrentDate.getTime());
			SessionStore.CurrentMRecord.setCreateDate(G);
			SessionStore.CurrentMRecord.setLastUpdateDate(G);
		}
		logger.debug(
			"SessionStore.CurrentMRecord.toString() = \n"
				+ SessionStore.CurrentMRecord.toString());
		// Blood pressure and heart rate start empty and both sliders sit at the midpoint 5 on
		// every visit. Weight is prefilled from the profile instead of being cleared.
		JTextField1.setText("");
		JTextField2.setText("");
		JTextField4.setText("");
		JSlider1.setValue(5);
		JSlider2.setValue(5);

		float weight = UserInfoControl.CurrentUser.getWeight();
		if (weight > 0)
		{
			// The profile weight is held in lb, and preference 1 shows it in kg to one decimal.
			// For example, 150 lb × 0.4536 = 68.04, and Math.round(680.4) / 10 gives 68.0.
			if (UserInfoControl.CurrentUser.getPref_WeightUnit() == 1)
			{
				//stored weight is in lb, show it in kg
				weight = weight *(float) 0.4536;
				weight =  Math.round(weight*10)/(float) 10;
				JTextField3.setText("" + weight);
			}
			else
			{
				// Any other preference shows the stored value rounded to a whole number, for
				// example 150.6 becomes "151".
				weight =  (float)Math.round(weight);
				JTextField3.setText("" + (int)weight);
			}
		}
		else
			JTextField3.setText("");


			// Index 0 labels the field lb and 1 labels it kg; any other value leaves the label
			// text as it was.
			int weightUnitIndex =
				UserInfoControl.CurrentUser.getPref_WeightUnit();
			if (weightUnitIndex == 0)
			{
				JLabel9.setText("lb");
			}

			else if (weightUnitIndex == 1)
			{
				JLabel9.setText("kg");
			}


	}

	/**
	 * Panel events for Back and Next go to the PanelEvent passed here, so this constructor is the
	 * one to use when the buttons must work.
	 */
	public CollectData02(PanelEvent evt)
	{
		this();
		pe = evt;
	}

	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
		}
	}

	void JButton1_actionPerformed(java.awt.event.ActionEvent event)
	{
		// Leaves without validating or saving, and passes null as the message.
		pe.Back(this,null);
	}

	void JButton2_actionPerformed(java.awt.event.ActionEvent event)
	{
		// Validate the input and save it as a new medical record.
		Warning W = new Warning();
		int t01 = JSlider1.getValue();
		int t02 = JSlider2.getValue();

		String S01 = JTextField1.getText();
		String S02 = JTextField2.getText();
		int BP_High=0, BP_Low=0;

		// Blood pressure is optional, but once either field has text both must parse, so a filled
		// systolic value with an empty diastolic field gets the integer warning. When both are
		// blank, both values stay 0.
		if( (S01 != null && !S01.trim().equals(""))|| (S02 != null && !S02.trim().equals("")) )
		{
			try{
				BP_High = Integer.parseInt(S01);
				BP_Low = Integer.parseInt(S02);
			}
			catch(Exception e)
			{
				W.setLabel("Please enter integer number only for Blood-Pressure !");
				W.setVisible(true);
				return;
			}
			// The bounds are exclusive: 120/80 passes, while 0 or 800 in either field is rejected.
			if((BP_High <=0 || BP_High >=800) || (BP_Low <=0 || BP_Low >=800) )
			{
					W.setLabel("Blood-Pressure value is out of range(0, 800) !");
					W.setVisible(true);
					return;
			}
			// Equal values are rejected too, for example 90/90.
			if( BP_High <= BP_Low )
			{
				W.setLabel("Blood-Pressure high value must be greater than low value !");
				W.setVisible(true);
				return;
			}

		}

		String S03 = JTextField3.getText();
		if( S03 == null || S03.trim().equals("") )
		{
				W.setLabel("Please enter your weight !");
				W.setVisible(true);
				return;
		}

		float Weight;
		try{
				Weight = Float.parseFloat(S03);
			}
		catch(Exception e)
		{
				W.setLabel("Please enter number only for weight !");
				W.setVisible(true);
				return;
		}

		// With preference 1 the weight is typed in kg and stored in lb. For example, 68.0 × 2.2046
		// gives about 149.91.
		if (UserInfoControl.CurrentUser.getPref_WeightUnit() == 1)
			//Convert kg to lb
			Weight = (float) 2.2046 * Weight;

		// The range is checked after conversion, so the limit is always 1000 lb: 450 kg (about 992
		// lb) passes, but 500 kg (about 1102 lb) is rejected.
		if( Weight >=1000 || Weight <=0 )
		{
				W.setLabel("Weight is out of range(0, 1000) !");
				W.setVisible(true);
				return;
		}
		String S04 = JTextField4.getText();
		// Heart rate is optional and stays 0 when blank; otherwise it must be a whole number
		// strictly between 0 and 500.
		int HeartRate=0;
		if( S04 != null && !S04.trim().equals("") )
		{
			try{
				  HeartRate = Integer.parseInt(S04);
				}
			catch(Exception e)
			{
				W.setLabel("Please enter number only for Heart Rate !");
				W.setVisible(true);
				return;
			}
			if( HeartRate >= 500 || HeartRate <=0 )
			{
				W.setLabel("HeartRate is out of range(0, 500) !");
				W.setVisible(true);
				return;
			}

		}

		// a record added by an earlier Next of this entry (Back, then Next again) is replaced
		if (SessionStore.CurrentMRecord == addedMRecord)
			MRecordControl.CurrentUserMRecordVector.removeElement(addedMRecord);
		// Each Next builds a new record, so nothing carries over from the init placeholder. Its
		// owner and dates are taken from the current user and SessionStore.CurrentDate, as in
		// init.
		SessionStore.CurrentMRecord = new MRecord();
		addedMRecord = SessionStore.CurrentMRecord;
		SessionStore.CurrentMRecord.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());
		GregorianCalendar G = new GregorianCalendar();
		G.setTime(SessionStore.CurrentDate.getTime());
		SessionStore.CurrentMRecord.setCreateDate(G);
		SessionStore.CurrentMRecord.setLastUpdateDate(G);

		SessionStore.CurrentMRecord.setPhysicalFeelingIndex(t01);
		SessionStore.CurrentMRecord.setEmotionFeelingIndex(t02);
		SessionStore.CurrentMRecord.setBP_High(BP_High);
		SessionStore.CurrentMRecord.setBP_Low(BP_Low);
		SessionStore.CurrentMRecord.setWeight(Weight);
		SessionStore.CurrentMRecord.setHeartRate(HeartRate);

		// The new record is appended to the in-memory vector first, because the save writes the
		// whole vector out.
		MRecordControl.CurrentUserMRecordVector.addElement(SessionStore.CurrentMRecord);

		try
		{
			MRecordControl.saveCurrentUserMRecordVector(SessionStore.CurrentUserHomeDir);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// When the save fails, the record is taken back out of the vector and a warning is
			// shown. The profile weight is left as it was, and the flow does not move on.
			MRecordControl.CurrentUserMRecordVector.removeElement(SessionStore.CurrentMRecord);
			W.setLabel("Could not save the record !");
			W.setVisible(true);
			return;
		}

		// The profile weight, in lb, is updated only after a successful save, so the next init
		// prefills the value just entered.
		UserInfoControl.CurrentUser.setWeight(Weight);

		pe.Proceed(this,null);
	}
}
