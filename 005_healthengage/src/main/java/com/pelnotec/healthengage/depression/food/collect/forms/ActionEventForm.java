package com.pelnotec.healthengage.depression.food.collect.forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Base of the food module's forms: a form shows its content panel and tells its listeners what
 * the user did through action events whose id names the action. A form opened from another one
 * keeps that form as its return point.
 */
public abstract class ActionEventForm {
	private List actionListeners = new ArrayList();
	/**
	 * Null until setReturnPoint is called.
	 */
	private ActionEventForm returnPoint;

	public abstract JComponent getContent();

	public void addActionListener(ActionListener listener) {
		actionListeners.add(listener);
	}

	/**
	 * Hands the event to every listener, in the order they were added.
	 */
	public void fireActionPerformed(ActionEvent event) {
		// Copying to an array first lets a listener add listeners while the event is handed out,
		// without a ConcurrentModificationException. A listener added that way is first called on
		// the next event.
		Object[] listeners = actionListeners.toArray();
		for (int i = 0; i < listeners.length; i++) {
			((ActionListener) listeners[i]).actionPerformed(event);
		}
	}

	public ActionEventForm getReturnPoint() {
		return returnPoint;
	}

	public void setReturnPoint(ActionEventForm returnPoint) {
		this.returnPoint = returnPoint;
	}
}
