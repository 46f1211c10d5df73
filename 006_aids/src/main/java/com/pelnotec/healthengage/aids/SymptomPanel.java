/*
 * Lays out fourteen check boxes in two columns at fixed pixel positions on an orange panel, with
 * no listeners and no state beyond the boxes themselves. Its size is set to 680x374, yet it
 * reports a much larger preferred size, which layout managers and scroll panes use when sizing it.
 */
package com.pelnotec.healthengage.aids;

import java.awt.Color;
import java.awt.Dimension;

public class SymptomPanel extends javax.swing.JPanel
{

	/**
	 * With the layout manager removed, each box keeps exactly the bounds given here: odd-numbered
	 * boxes at x=20, even-numbered ones at x=350, each 200 by 20 pixels, with rows about 45 to 50
	 * pixels apart.
	 */
	public SymptomPanel()
	{
		//{{INIT_CONTROLS
		setLayout(null);
		setBackground(Color.orange);
		getInsets();
		// This sets only the current size; a parent's layout manager may replace it with the
		// preferred size.
		setSize(680, 374);
		JCheckBox1.setText("jcheckBox");
		add(JCheckBox1);
		JCheckBox1.setBounds(20,18,200,20);
		JCheckBox2.setText("jcheckBox");
		add(JCheckBox2);
		JCheckBox2.setBounds(350,20,200,20);
		JCheckBox3.setText("jcheckBox");
		add(JCheckBox3);
		JCheckBox3.setBounds(20,62,200,20);
		JCheckBox4.setText("jcheckBox");
		add(JCheckBox4);
		JCheckBox4.setBounds(350,59,200,20);
		JCheckBox5.setText("jcheckBox");
		add(JCheckBox5);
		JCheckBox5.setBounds(20,109,200,20);
		JCheckBox6.setText("jcheckBox");
		add(JCheckBox6);
		JCheckBox6.setBounds(350,109,200,20);
		JCheckBox7.setText("jcheckBox");
		add(JCheckBox7);
		JCheckBox7.setBounds(20,160,200,20);
		JCheckBox8.setText("jcheckBox");
		add(JCheckBox8);
		JCheckBox8.setBounds(350,160,200,20);
		JCheckBox9.setText("jcheckBox");
		add(JCheckBox9);
		JCheckBox9.setBounds(20,209,200,20);
		JCheckBox10.setText("jcheckBox");
		add(JCheckBox10);
		JCheckBox10.setBounds(350,210,200,20);
		JCheckBox11.setText("jcheckBox");
		add(JCheckBox11);
		JCheckBox11.setBounds(20,258,200,20);
		JCheckBox12.setText("jcheckBox");
		add(JCheckBox12);
		JCheckBox12.setBounds(350,254,200,20);
		JCheckBox13.setText("jcheckBox");
		add(JCheckBox13);
		JCheckBox13.setBounds(20,307,200,20);
		JCheckBox14.setText("jcheckBox");
		add(JCheckBox14);
		JCheckBox14.setBounds(350,304,200,20);
		//}}
	}

	//{{DECLARE_CONTROLS
	javax.swing.JCheckBox JCheckBox1 = new javax.swing.JCheckBox();
	/**
	 * Field initializers run before the constructor body, so every box already exists when the
	 * constructor configures it.
	 */
	javax.swing.JCheckBox JCheckBox2 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox3 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox4 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox5 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox6 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox7 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox8 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox9 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox10 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox11 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox12 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox13 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox14 = new javax.swing.JCheckBox();
	//}}

	public Dimension getPreferredSize()
	{
		// A fixed 1500x1500 regardless of the 680x374 area the boxes occupy; inside a JScrollPane,
		// for example, this gives scrollbars over mostly empty space.
		return new Dimension(1500, 1500);
	}


}
