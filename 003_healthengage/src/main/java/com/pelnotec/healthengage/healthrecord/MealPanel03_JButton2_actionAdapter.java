/*
 * Forwards action events from MealPanel03's Next button, JButton2, to the panel's package-private
 * JButton2_actionPerformed handler.
 */
package com.pelnotec.healthengage.healthrecord;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MealPanel03_JButton2_actionAdapter implements ActionListener {
	private MealPanel03 adaptee;

	MealPanel03_JButton2_actionAdapter(MealPanel03 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.JButton2_actionPerformed(e);
	}
}
