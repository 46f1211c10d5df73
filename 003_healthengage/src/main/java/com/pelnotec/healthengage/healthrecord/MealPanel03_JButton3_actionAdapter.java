/*
 * Forwards action events from MealPanel03's Recalculate Day Totals button, JButton3, to the
 * panel's package-private JButton3_actionPerformed handler.
 */
package com.pelnotec.healthengage.healthrecord;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MealPanel03_JButton3_actionAdapter implements ActionListener {
	private MealPanel03 adaptee;

	MealPanel03_JButton3_actionAdapter(MealPanel03 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.JButton3_actionPerformed(e);
	}
}
