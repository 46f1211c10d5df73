/*
 * Abstract Swing action whose name and small icon are read and written as typed properties under
 * AbstractAction's NAME and SMALL_ICON keys; subclasses supply actionPerformed.
 */
package com.lanretro.itools.swing.actions;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import java.io.Serializable;

public abstract class Action extends AbstractAction implements Serializable {
	public String getActionName() {
		// A non-String value stored under NAME makes this cast throw ClassCastException.
		return (String) getValue(AbstractAction.NAME);
	}
	
	public void setActionName(String name) {
		putValue(AbstractAction.NAME, name);
	}
	
	public Icon getSmallIcon() {
		return (Icon) getValue(AbstractAction.SMALL_ICON);
	}
	
	public void setSmallIcon(Icon smallIcon) {
		putValue(AbstractAction.SMALL_ICON, smallIcon);
	}
}
