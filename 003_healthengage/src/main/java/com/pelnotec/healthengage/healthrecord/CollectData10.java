/*
 * Static confirmation page that thanks the user, says the data was recorded, and reminds them to
 * log out and quit so the session is saved. Its components are built in jbInit, which runs from
 * init() and not from a constructor, so the panel stays empty until init() is called.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class CollectData10 extends JPanel {
	private void jbInit() throws Exception {
		setLayout(null);
		setBackground( new Color(224,233,244) );
		setSize(700, 370);
		JLabel14.setText("jlabel");
		JLabel14.setOpaque(true);
		add(JLabel14);
		JLabel14.setBackground(Color.gray);
		JLabel14.setForeground(Color.gray);
		// One-pixel gray labels at y 96 and y 184 act as rules above and below the two centred
		// messages.
		JLabel14.setBounds(25,96,650,1);
		JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel1.setText("Thank You!");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(80,118,540,20);
		JLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel2.setText("Your data has been recorded.");
		add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel2.setBounds(80,140,540,20);
		JTextArea1.setText("Note: In order for the data and any modifications from the entire session to be saved successfully, do not forget to click the Logout button when you are finished, then click Quit on the main Logout/Login screen.");
		JTextArea1.setLineWrap(true);
		JTextArea1.setWrapStyleWord(true);
		// Non-opaque, so the panel background shows behind the note instead of the area's own
		// fill.
		JTextArea1.setOpaque(false);
		JTextArea1.setEditable(false);
		add(JTextArea1);
		JTextArea1.setBackground( new Color(224,233,244) );
		JTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextArea1.setBounds(144,222,414,56);
		JLabel3.setText("jlabel");
		JLabel3.setOpaque(true);
		add(JLabel3);
		JLabel3.setBackground(Color.gray);
		JLabel3.setForeground(Color.gray);
		JLabel3.setBounds(25,184,650,1);
		setBounds(0, 80, 700, 370);
	} // jbInit()

	/**
	 * Any exception from building the layout is printed and swallowed, so a failure leaves the
	 * page partly built rather than stopping navigation.
	 */
	public void init() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Intentionally empty; all layout work is deferred to init().
	 */
	public CollectData10() {
	}

	public CollectData10(com.pelnotec.healthengage.comm.PanelEvent evt) {
		this();
		pe=evt;
	}

	JLabel JLabel14 = new JLabel();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel2 = new JLabel();
	JTextArea JTextArea1 = new JTextArea();
	JLabel JLabel3 = new JLabel();
	private com.pelnotec.healthengage.comm.PanelEvent pe;
}
