/*
 * A hidden symptom checklist panel with twenty-two independent check choices, a heading with a
 * one-pixel rule, and Back and Next buttons, all placed at fixed pixel positions. Callers reset
 * the choices through init. Next copies each choice into the shared SessionStore.CurrentMRecord as
 * a 1 or 0 and then asks the PanelEvent to move forward, while Back leaves the record untouched
 * and asks it to go back. One SymAction listener routes both button clicks by source object.
 * Showing the panel is left to the caller, since the constructor leaves it invisible.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class CollectData02B extends JPanel {

	/**
	 * Navigation callback. Only the PanelEvent constructor assigns it, so with the no-argument
	 * constructor it stays null and both button handlers would call a method on null.
	 */
	private PanelEvent pe;

	/**
	 * The constructor does not call this, so checks from an earlier visit stay on screen until a
	 * caller runs it. Because Next writes all twenty-two answers, a reset followed by Next with
	 * nothing checked stores 0 in Q1 through Q22.
	 */
	public void init() {
		JRadioButton1.setSelected(false);
		JRadioButton2.setSelected(false);
		JRadioButton3.setSelected(false);
		JRadioButton4.setSelected(false);
		JRadioButton5.setSelected(false);
		JRadioButton6.setSelected(false);
		JRadioButton7.setSelected(false);
		JRadioButton8.setSelected(false);
		JRadioButton9.setSelected(false);
		JRadioButton10.setSelected(false);
		JRadioButton11.setSelected(false);
		JRadioButton12.setSelected(false);
		JRadioButton13.setSelected(false);
		JRadioButton14.setSelected(false);
		JRadioButton15.setSelected(false);
		JRadioButton16.setSelected(false);
		JRadioButton17.setSelected(false);
		JRadioButton18.setSelected(false);
		JRadioButton19.setSelected(false);
		JRadioButton20.setSelected(false);
		JRadioButton21.setSelected(false);
		JRadioButton22.setSelected(false);
	}

	/**
	 * setLayout(null) turns off any layout manager, so every child below needs explicit bounds; a
	 * child left without them keeps zero size and is not drawn.
	 */
	public CollectData02B() {

		setLayout(null);
		setBackground(new Color(0xe0eaf4));
		setForeground(Color.black);
		setFont(new Font("SansSerif", Font.PLAIN, 11));
		setSize(700, 370);
		setVisible(false);
		// Back sits at the left edge. Next sits at x 622 with width 60, so its right edge is at
		// 682, inside the 700 pixel panel width.
		JButton1.setText("Back");
		JButton1.setActionCommand("Back");
		add(JButton1);
		JButton1.setBackground(new Color(0xcccccc));
		JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton1.setBounds(18, 338, 60, 20);
		JButton2.setText("Next");
		// The action command differs from the label, but SymAction picks the handler by source
		// object, so no command string is read in this class.
		JButton2.setActionCommand("Continue");
		add(JButton2);
		JButton2.setBackground(new Color(0xcccccc));
		JButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JButton2.setBounds(622, 338, 60, 20);
		titledBorder3.setTitleFont(new Font("SansSerif", Font.BOLD, 11));
		titledBorder3.setTitle(" Check a corresponding box if you experienced or observed any of the following symptoms:  ");
		titledBorder3.setTitleColor(Color.black);
		// The boxes form three columns at x 76, 224 and 398, with rows 24 pixels apart from y 80.
		// Numbering does not follow screen order: the top of the first column is JRadioButton11 at
		// (76, 80), and JRadioButton2 sits below it at y 104. No ButtonGroup is used, so each box
		// toggles on its own and several can be checked together.
		JRadioButton1.setText("Swelling of the lymph nodes");
		JRadioButton1.setActionCommand("jradioButton");
		add(JRadioButton1);
		JRadioButton1.setBackground(new Color(0xe0e9f4));
		JRadioButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton1.setBounds(398, 80, 206, 20);
		JRadioButton2.setText("Headache");
		JRadioButton2.setActionCommand("jradioButton");
		add(JRadioButton2);
		JRadioButton2.setBackground(new Color(0xe0e9f4));
		JRadioButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton2.setBounds(76, 104, 135, 20);
		JRadioButton3.setText("Fever");
		JRadioButton3.setActionCommand("jradioButton");
		add(JRadioButton3);
		JRadioButton3.setBackground(new Color(0xe0e9f4));
		JRadioButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton3.setBounds(76, 128, 135, 20);
		JRadioButton4.setText("Loss of appetite");
		JRadioButton4.setActionCommand("jradioButton");
		add(JRadioButton4);
		JRadioButton4.setBackground(new Color(0xe0e9f4));
		JRadioButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton4.setBounds(76, 152, 135, 20);
		JRadioButton5.setText("Sweating");
		JRadioButton5.setActionCommand("jradioButton");
		add(JRadioButton5);
		JRadioButton5.setBackground(new Color(0xe0e9f4));
		JRadioButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton5.setBounds(76, 176, 135, 20);
		JRadioButton6.setText("Skin rash");
		JRadioButton6.setActionCommand("jradioButton");
		add(JRadioButton6);
		JRadioButton6.setBackground(new Color(0xe0e9f4));
		JRadioButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton6.setBounds(76, 200, 135, 20);
		JRadioButton7.setText("Depression");
		JRadioButton7.setActionCommand("jradioButton");
		add(JRadioButton7);
		JRadioButton7.setBackground(new Color(0xe0e9f4));
		JRadioButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton7.setBounds(76, 224, 135, 20);
		JRadioButton8.setText("Anxiety about the future");
		JRadioButton8.setActionCommand("jradioButton");
		add(JRadioButton8);
		JRadioButton8.setBackground(new Color(0xe0e9f4));
		JRadioButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton8.setBounds(398, 104, 214, 20);
		JRadioButton9.setText("Diarrhea");
		JRadioButton9.setActionCommand("jradioButton");
		add(JRadioButton9);
		JRadioButton9.setBackground(new Color(0xe0e9f4));
		JRadioButton9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton9.setBounds(76, 272, 135, 20);
		JRadioButton10.setText("Weight loss");
		JRadioButton10.setActionCommand("jradioButton");
		add(JRadioButton10);
		JRadioButton10.setBackground(new Color(0xe0e9f4));
		JRadioButton10.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton10.setBounds(224, 80, 135, 20);
		JRadioButton11.setText("Fatigue");
		JRadioButton11.setActionCommand("jradioButton");
		add(JRadioButton11);
		JRadioButton11.setBackground(new Color(0xe0e9f4));
		JRadioButton11.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton11.setBounds(76, 80, 135, 20);
		JRadioButton12.setText("Memory loss");
		JRadioButton12.setActionCommand("jradioButton");
		add(JRadioButton12);
		JRadioButton12.setBackground(new Color(0xe0e9f4));
		JRadioButton12.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton12.setBounds(224, 104, 135, 20);
		JRadioButton13.setText("Confusion");
		JRadioButton13.setActionCommand("jradioButton");
		add(JRadioButton13);
		JRadioButton13.setBackground(new Color(0xe0e9f4));
		JRadioButton13.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton13.setBounds(224, 128, 135, 20);
		JRadioButton14.setText("Behavioral changes");
		JRadioButton14.setActionCommand("jradioButton");
		add(JRadioButton14);
		JRadioButton14.setBackground(new Color(0xe0e9f4));
		JRadioButton14.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton14.setBounds(224, 152, 135, 20);
		JRadioButton15.setText("Inflammation of the eye");
		JRadioButton15.setActionCommand("jradioButton");
		add(JRadioButton15);
		JRadioButton15.setBackground(new Color(0xe0e9f4));
		JRadioButton15.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton15.setBounds(398, 128, 206, 20);
		JRadioButton16.setText("Coughing");
		JRadioButton16.setActionCommand("jradioButton");
		add(JRadioButton16);
		JRadioButton16.setBackground(new Color(0xe0e9f4));
		JRadioButton16.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton16.setBounds(224, 176, 135, 20);
		JRadioButton17.setText("Uncoordinated walking and loss of balance");
		JRadioButton17.setActionCommand("jradioButton");
		add(JRadioButton17);
		JRadioButton17.setBackground(new Color(0xe0e9f4));
		JRadioButton17.setFont(new Font("SansSerif", Font.BOLD, 11));
		// This box is widened to 292 pixels for its longer label. Starting at x 224 it ends at
		// 516, past the third column's start at 398, which is free at this row because that column
		// only uses y 80 to 152.
		JRadioButton17.setBounds(224, 272, 292, 20);
		JRadioButton18.setText("Chills");
		JRadioButton18.setActionCommand("jradioButton");
		add(JRadioButton18);
		JRadioButton18.setBackground(new Color(0xe0e9f4));
		JRadioButton18.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton18.setBounds(76, 248, 135, 20);
		JRadioButton19.setText("Night sweats");
		JRadioButton19.setActionCommand("jradioButton");
		add(JRadioButton19);
		JRadioButton19.setBackground(new Color(0xe0e9f4));
		JRadioButton19.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton19.setBounds(224, 224, 135, 20);
		JRadioButton20.setText("Abdominal pain");
		JRadioButton20.setActionCommand("jradioButton");
		add(JRadioButton20);
		JRadioButton20.setBackground(new Color(0xe0e9f4));
		JRadioButton20.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton20.setBounds(224, 248, 135, 20);
		JRadioButton21.setText("Excessive bruising and bleeding");
		JRadioButton21.setActionCommand("jradioButton");
		add(JRadioButton21);
		JRadioButton21.setBackground(new Color(0xe0e9f4));
		JRadioButton21.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton21.setBounds(398, 152, 210, 20);
		JRadioButton22.setText("Skin lesions");
		JRadioButton22.setActionCommand("jradioButton");
		add(JRadioButton22);
		JRadioButton22.setBackground(new Color(0xe0e9f4));
		JRadioButton22.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton22.setBounds(224, 200, 135, 20);
		// The heading spans 600 pixels from x 25, above the first row of boxes at y 80.
		JLabel9.setText(" Check a corresponding box if you experienced or observed any of the following symptoms:  ");
		add(JLabel9);
		JLabel9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel9.setBounds(25, 20, 600, 20);
		// Opaque, one pixel tall and gray text on a gray background, this label draws as a thin
		// horizontal rule from x 25 to 675 under the heading; its text never shows.
		JLabel14.setText("jlabel");
		JLabel14.setOpaque(true);
		add(JLabel14);
		JLabel14.setBackground(Color.gray);
		JLabel14.setForeground(Color.gray);
		JLabel14.setBounds(25, 48, 650, 1);
		// One listener instance serves both buttons. The radio buttons get none, so checking a box
		// changes only its own state until Next reads it.
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		// Keeps the 700 by 370 size set earlier but places the panel 80 pixels down in its parent.
		setBounds(0, 80, 700, 370);
		// os.name values on macOS start with "Mac". There the buttons take the panel's background
		// color instead of the gray 0xcccccc set above.
		String osName = System.getProperty("os.name");
		Color FLColor = new Color(0xe0eaf4);
		if (osName.startsWith("Mac")) {
			JButton1.setBackground(FLColor);
			JButton2.setBackground(FLColor);
		}

	}

	/**
	 * Runs the full layout first, then stores the callback that both button handlers use.
	 */
	public CollectData02B(PanelEvent evt) {
		this();
		pe = evt;
	}

	/**
	 * Back button; JButton2 is Next. Both are matched by identity in SymAction.
	 */
	JButton JButton1 = new javax.swing.JButton();

	JButton JButton2 = new javax.swing.JButton();

	TitledBorder titledBorder3 = new TitledBorder();

	/**
	 * The number in each radio button name matches the Q setter number used in
	 * JButton2_actionPerformed.
	 */
	JRadioButton JRadioButton1 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton2 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton3 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton4 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton5 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton6 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton7 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton8 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton9 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton10 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton11 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton12 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton13 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton14 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton15 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton16 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton17 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton18 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton19 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton20 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton21 = new javax.swing.JRadioButton();

	JRadioButton JRadioButton22 = new javax.swing.JRadioButton();

	JLabel JLabel9 = new javax.swing.JLabel();

	JLabel JLabel14 = new javax.swing.JLabel();

	/**
	 * This is an inner class so it can compare the event source with the panel's button fields. A
	 * click from any other source is ignored.
	 */
	class SymAction implements ActionListener {

		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
			else if (object == JButton2)
				JButton2_actionPerformed(event);
		}
	}

	/**
	 * Returns to the previous step without touching SessionStore, so answers checked here are not
	 * saved on Back.
	 */
	void JButton1_actionPerformed(ActionEvent event) {
		pe.Back(this, null);
	}

	/**
	 * Writes each box as 1 when checked and 0 otherwise, for all twenty-two boxes each time, so an
	 * answer stored by an earlier Next is replaced rather than kept. JRadioButtonN maps to QN by
	 * number, not by screen position. Checking only Headache (JRadioButton2) and Fatigue
	 * (JRadioButton11) gives Q2 = 1, Q11 = 1 and 0 for the other twenty.
	 */
	void JButton2_actionPerformed(ActionEvent event) {
		if (JRadioButton1.isSelected())
			SessionStore.CurrentMRecord.setQ1(1);
		else
			SessionStore.CurrentMRecord.setQ1(0);
		if (JRadioButton2.isSelected())
			SessionStore.CurrentMRecord.setQ2(1);
		else
			SessionStore.CurrentMRecord.setQ2(0);
		if (JRadioButton3.isSelected())
			SessionStore.CurrentMRecord.setQ3(1);
		else
			SessionStore.CurrentMRecord.setQ3(0);
		if (JRadioButton4.isSelected())
			SessionStore.CurrentMRecord.setQ4(1);
		else
			SessionStore.CurrentMRecord.setQ4(0);
		if (JRadioButton5.isSelected())
			SessionStore.CurrentMRecord.setQ5(1);
		else
			SessionStore.CurrentMRecord.setQ5(0);
		if (JRadioButton6.isSelected())
			SessionStore.CurrentMRecord.setQ6(1);
		else
			SessionStore.CurrentMRecord.setQ6(0);
		if (JRadioButton7.isSelected())
			SessionStore.CurrentMRecord.setQ7(1);
		else
			SessionStore.CurrentMRecord.setQ7(0);
		if (JRadioButton8.isSelected())
			SessionStore.CurrentMRecord.setQ8(1);
		else
			SessionStore.CurrentMRecord.setQ8(0);
		if (JRadioButton9.isSelected())
			SessionStore.CurrentMRecord.setQ9(1);
		else
			SessionStore.CurrentMRecord.setQ9(0);
		if (JRadioButton10.isSelected())
			SessionStore.CurrentMRecord.setQ10(1);
		else
			SessionStore.CurrentMRecord.setQ10(0);
		if (JRadioButton11.isSelected())
			SessionStore.CurrentMRecord.setQ11(1);
		else
			SessionStore.CurrentMRecord.setQ11(0);
		if (JRadioButton12.isSelected())
			SessionStore.CurrentMRecord.setQ12(1);
		else
			SessionStore.CurrentMRecord.setQ12(0);
		if (JRadioButton13.isSelected())
			SessionStore.CurrentMRecord.setQ13(1);
		else
			SessionStore.CurrentMRecord.setQ13(0);
		if (JRadioButton14.isSelected())
			SessionStore.CurrentMRecord.setQ14(1);
		else
			SessionStore.CurrentMRecord.setQ14(0);
		if (JRadioButton15.isSelected())
			SessionStore.CurrentMRecord.setQ15(1);
		else
			SessionStore.CurrentMRecord.setQ15(0);
		if (JRadioButton16.isSelected())
			SessionStore.CurrentMRecord.setQ16(1);
		else
			SessionStore.CurrentMRecord.setQ16(0);
		if (JRadioButton17.isSelected())
			SessionStore.CurrentMRecord.setQ17(1);
		else
			SessionStore.CurrentMRecord.setQ17(0);
		if (JRadioButton18.isSelected())
			SessionStore.CurrentMRecord.setQ18(1);
		else
			SessionStore.CurrentMRecord.setQ18(0);
		if (JRadioButton19.isSelected())
			SessionStore.CurrentMRecord.setQ19(1);
		else
			SessionStore.CurrentMRecord.setQ19(0);
		if (JRadioButton20.isSelected())
			SessionStore.CurrentMRecord.setQ20(1);
		else
			SessionStore.CurrentMRecord.setQ20(0);
		if (JRadioButton21.isSelected())
			SessionStore.CurrentMRecord.setQ21(1);
		else
			SessionStore.CurrentMRecord.setQ21(0);
		if (JRadioButton22.isSelected())
			SessionStore.CurrentMRecord.setQ22(1);
		else
			SessionStore.CurrentMRecord.setQ22(0);

		// Called only after every setter above has run, so the following step sees the complete
		// set of answers in the record.
		pe.Proceed(this, null);
	}
}
