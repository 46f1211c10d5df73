/*
 * Forwards action events from MealPanel03's Back button, JButton1, to the panel's package-private
 * JButton1_actionPerformed handler.
 */
package com.pelnotec.healthengage.healthrecord;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MealPanel03_JButton1_actionAdapter implements ActionListener {
	private MealPanel03 adaptee;

	MealPanel03_JButton1_actionAdapter(MealPanel03 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.JButton1_actionPerformed(e);
	}
}
