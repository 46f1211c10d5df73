/*
 * Collects insulin chart options: which insulin to chart and an integer dosage range for the y
 * axis. init loads the names of the current user's insulin definitions into the combo box and
 * selects the first one if any exist. setSessionValue stores the chosen name and a scale with one
 * tick per unit into static SessionStore fields, and shows a Warning and returns false on bad
 * input. The constructor only builds the layout and gives the range fields the defaults 0 and 10.
 */
package com.pelnotec.healthengage.depression;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JPanel;

public class GraphSubPanel_U extends JPanel{
	
	private com.pelnotec.healthengage.comm.PanelEvent pe;

	public void init(){
		
		//get insulin list and fill the combo box
		Vector V=com.pelnotec.healthengage.comm.InsulinDefControl.CurrentUserInsulinDefVector;
		int t=V.size();
		String tempString[]=new String[t];
		for(int f=0;f<t;f++){
			tempString[f]=((com.pelnotec.healthengage.comm.Insulin)V.elementAt(f)).getInsulinName();
		}//for
		stringComboBoxModel1.setItems(tempString);
		if(tempString.length>0){
			JComboBox1.setSelectedIndex(0);
		}
	}

	/**
	 * Absolute layout: title, insulin picker, then a Low/High row for the dosage scale, with
	 * one-pixel gray labels as rules under the title and above the scale section.
	 */
	public GraphSubPanel_U(){
		setLayout(null);
		setBackground(new Color(224, 233, 244));
		setFont(new Font("SansSerif", Font.PLAIN, 11));
		getInsets();
		setSize(271,166);
		
		JLabel1.setText("Select insulin chart options:");
		add(JLabel1);
		JLabel1.setForeground(java.awt.Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10,5,202,19);
		
		JLabel2.setText("Select an insulin to chart:");
		add(JLabel2);
		JLabel2.setForeground(java.awt.Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel2.setBounds(10,32,180,19);
		JComboBox1.setModel(stringComboBoxModel1);
		add(JComboBox1);
		JComboBox1.setFont(new Font("SansSerif",Font.BOLD,11));
		JComboBox1.setBounds(10,54,171,23);
		
		JLabel3.setText("Set insulin chart dosage scale (y):");
		add(JLabel3);
		JLabel3.setForeground(java.awt.Color.black);
		JLabel3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel3.setBounds(10,85,220,19);
		
		JLabel4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		JLabel4.setText("Low:");
		add(JLabel4);
		JLabel4.setForeground(java.awt.Color.black);
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setBounds(-3,109,40,18);
		
		JTextField1.setText("0");
		add(JTextField1);
		JTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField1.setBounds(44,109,40,20);
		
		JLabel5.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		JLabel5.setText("High:");
		add(JLabel5);
		JLabel5.setForeground(java.awt.Color.black);
		JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel5.setBounds(82,109,49,18);
		
		JTextField2.setText("10");
		add(JTextField2);
		JTextField2.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField2.setBounds(139,109,40,20);
		
		JLabel8.setText("jlabel");
		JLabel8.setOpaque(true);
		add(JLabel8);
        JLabel8.setBackground(Color.gray);        JLabel8.setForeground(Color.gray);
		JLabel8.setBounds(10,28,250,1);

		JLabel6.setText("jlabel");
		JLabel6.setOpaque(true);
		add(JLabel6);
        JLabel6.setBackground(Color.gray);        JLabel6.setForeground(Color.gray);
		JLabel6.setBounds(10,82,250,1);
	}

	public GraphSubPanel_U(com.pelnotec.healthengage.comm.PanelEvent event){
		this();
		this.pe=event;
	}

	javax.swing.JLabel JLabel1=new javax.swing.JLabel();
	javax.swing.JLabel JLabel2=new javax.swing.JLabel();
	javax.swing.JComboBox JComboBox1=new javax.swing.JComboBox();
	com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel1=new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
	javax.swing.JLabel JLabel3=new javax.swing.JLabel();
	javax.swing.JLabel JLabel4=new javax.swing.JLabel();
	javax.swing.JTextField JTextField1=new javax.swing.JTextField();
	javax.swing.JLabel JLabel5=new javax.swing.JLabel();
	javax.swing.JTextField JTextField2=new javax.swing.JTextField();
	javax.swing.JLabel JLabel8=new javax.swing.JLabel();
	javax.swing.JLabel JLabel6=new javax.swing.JLabel();

	/**
	 * Fails at once when nothing is selected, as after an init that found no insulin definitions.
	 */
	public boolean setSessionValue(){
		if(JComboBox1.getSelectedIndex()<0){
			return false;
		}else{
			// The insulin name is stored before the scale is checked, so it stays updated even
			// when the scale is then rejected.
			com.pelnotec.healthengage.depression.SessionStore.CurrentInsulinName=(String) JComboBox1.getSelectedItem();
		}
		
		com.pelnotec.healthengage.util.Warning W=new com.pelnotec.healthengage.util.Warning();
		try{
			// Whole numbers only: text such as "2.5" or a blank field throws and is caught below
			// as "Invalid scale numbers !".
			int t01=Integer.parseInt(JTextField1.getText());
			int t02=Integer.parseInt(JTextField2.getText());
			
			// Rejects a negative Low and any High not above Low; a Low of 0 is accepted.
			if(t01<0 || t01>=t02){
				W.setLabel("Scale numbers must be greater than 0,\nand High value must be greater than Low value.");
				W.setVisible(true);
				return false;
			}//if		
			com.pelnotec.healthengage.depression.SessionStore.ScaleLow=(float)t01;
			// High gets one extra unit of headroom: High 10 gives ScaleHigh 11.
			com.pelnotec.healthengage.depression.SessionStore.ScaleHigh=t02+1;

			int size=t02-t01+1;//one tick per unit from t01 to t02
			float array01[]=new float[size];
			String array02[]=new String[size];
			int interval=1;
			// With Low 0 and High 10 there are 11 ticks, 0 to 10, labelled "0.0" to "10.0" because
			// each float is turned into text.
			for(int i=0;i<size;i++){
				array01[i]=t01+i*interval;
				array02[i]=""+array01[i];
			}
			com.pelnotec.healthengage.depression.SessionStore.YScale_TickerValueList=array01;
			com.pelnotec.healthengage.depression.SessionStore.YScale_TickerLabelList=array02;
		}catch(Exception e){
			W.setLabel("Invalid scale numbers !");
			W.setVisible(true);
			return false;
		}//try-catch
		
		return true;
	}

	/**
	 * Matches the 271x166 size set in the constructor.
	 */
	public Dimension getPreferredSize() {
        return new Dimension(271,166);
    }

}
