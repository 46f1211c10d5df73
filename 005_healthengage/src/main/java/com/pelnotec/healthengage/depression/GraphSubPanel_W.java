/*
 * Collects the calorie y-axis range for the total calories by nutrient chart, with the same checks
 * and tick rules as the total calories options. init and the constructor both set the Low and High
 * fields to 0 and 2000. setSessionValue parses both as integers and requires 0 ≤ Low < High ≤
 * 10000. It then writes ScaleLow, a rounded ScaleHigh and eleven tick values and labels into
 * static SessionStore fields. Any failure shows a Warning, returns false and writes nothing.
 */
package com.pelnotec.healthengage.depression;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JPanel;

public class GraphSubPanel_W extends JPanel{
	private com.pelnotec.healthengage.comm.PanelEvent pe;

	public void init(){
		JTextField1.setText("0");
		JTextField2.setText("2000");
	}


	/**
	 * Absolute layout in a 281x106 panel: title, scale caption, then Low and High fields on one
	 * row, with a one-pixel gray label as a rule under the title.
	 */
	public GraphSubPanel_W(){
		setLayout(null);
		setBackground(new Color(224, 233, 244));
		setSize(281,106);
		
		JLabel1.setText("Select total calories by nutrient chart options:");
		add(JLabel1);
		JLabel1.setForeground(java.awt.Color.black);
		JLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10,5,265,19);
		
		JLabel5.setText("Set chart scale for calories (y):");
		add(JLabel5);
		JLabel5.setForeground(java.awt.Color.black);
		JLabel5.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel5.setBounds(12,32,200,18);
		
		JTextField1.setText("0");
		add(JTextField1);
		JTextField1.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
		JTextField1.setBounds(46,56,50,20);
		
		JTextField2.setText("2000");
		add(JTextField2);
		JTextField2.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
		JTextField2.setBounds(152,56,50,20);
		
		JLabel6.setText("Low:");
		add(JLabel6);
		JLabel6.setForeground(java.awt.Color.black);
		JLabel6.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel6.setBounds(12,56,28,18);
		
		JLabel7.setText("High:");
		add(JLabel7);
		JLabel7.setForeground(java.awt.Color.black);
		JLabel7.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		JLabel7.setBounds(118,56,34,18);
		
		JLabel8.setText("jlabel");
		JLabel8.setOpaque(true);
		add(JLabel8);
        JLabel8.setBackground(Color.gray);        JLabel8.setForeground(Color.gray);
		JLabel8.setBounds(10,28,250,1);
		
	}

	public GraphSubPanel_W(com.pelnotec.healthengage.comm.PanelEvent event){
		this();
		this.pe=event;
	}

	javax.swing.JLabel JLabel1=new javax.swing.JLabel();
	javax.swing.JLabel JLabel5=new javax.swing.JLabel();
	javax.swing.JTextField JTextField1=new javax.swing.JTextField();
	javax.swing.JTextField JTextField2=new javax.swing.JTextField();
	javax.swing.JLabel JLabel6=new javax.swing.JLabel();
	javax.swing.JLabel JLabel7=new javax.swing.JLabel();
	com.lanretro.itools.javax.swing.models.StringComboBoxModel stringComboBoxModel1=new com.lanretro.itools.javax.swing.models.StringComboBoxModel();
	javax.swing.JLabel JLabel8=new javax.swing.JLabel();

	public boolean setSessionValue(){
		com.pelnotec.healthengage.util.Warning W=new com.pelnotec.healthengage.util.Warning();
		try{
			// Decimal or blank text throws here and is reported as "Invalid scale numbers !".
			int t01=Integer.parseInt(JTextField1.getText());
			int t02=Integer.parseInt(JTextField2.getText());
			
			// Low must be at least 0, High at most 10000, and High strictly above Low; equal
			// values are rejected.
			if(t01<0 || t02>10000 || t01>=t02){
				W.setLabel("Scale numbers must be in the range of range (0, 10000)\nand High value must be greater than Low value.");
				W.setVisible(true);
				return false;
			}//if		
			com.pelnotec.healthengage.depression.SessionStore.ScaleLow=t01;
			// Adds 10% headroom above High and rounds it: High 2000 gives ScaleHigh 2200, and High
			// 500 gives 550.
			com.pelnotec.healthengage.depression.SessionStore.ScaleHigh=Math.round(t02*1.1f);
			float array01[]=new float[11];
			String array02[]=new String[11];
			// Truncating integer division: Low 0 and High 2000 give steps of 200 up to 2000, while
			// Low 100 and High 125 give step 2, so the top tick is 120.
			int interval=(t02-t01)/10;
			for(int i=0;i<=10;i++){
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
	 * Reports the same 281x106 size the constructor sets.
	 */
	public Dimension getPreferredSize() {
        return new Dimension(281,106);
    }

}
