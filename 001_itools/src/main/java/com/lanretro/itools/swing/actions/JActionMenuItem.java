package com.lanretro.itools.swing.actions;

import javax.swing.Icon;
import javax.swing.JMenuItem;

import java.beans.PropertyChangeListener;

/**
 * 
 * A JActionMenuItem is a User Interface element that the user can select
 * which triggers an action into play. It can be configured
 * with an Action which it interacts with.
 * 
 * Changes when updated:
 * 	Status(enabled)
 * 	SmallIcon
 *   Name
 */
public class JActionMenuItem extends JMenuItem {
	/**
	 * Unlike JActionButton, this class has no display mode, so name and icon are always shown.
	 */
	protected javax.swing.Action	m_Action;
	protected PropertyChangeListener		m_ActionPropertyChangeListener;



/**
 * Inner listener class that will hear changes in the Action.
 */
protected class ActionChangedListener
	implements	java.beans.PropertyChangeListener
{
	/**
	 * Copies each changed Action property onto the menu item. Property names not matched here are
	 * ignored.
	 */
	public void propertyChange(java.beans.PropertyChangeEvent evt) {
		String actionProperty = evt.getPropertyName();
			if (actionProperty.equals("Name")) {
				String newName = (String) evt.getNewValue();
				setText(newName);
			}
			else if (actionProperty.equals("enabled")) {
				Boolean newEnabled = (Boolean) evt.getNewValue();
				// Relies on auto-unboxing. A null new value throws a NullPointerException.
				setEnabled(newEnabled);
			}
			else if (actionProperty.equals("SmallIcon")) {
				Icon newIcon = (Icon) evt.getNewValue();
				setIcon(newIcon);
				invalidate();
				repaint();
			}
	}
}

	/**
	 * Creates a menu item with no set text or icon. 
	 */
	public JActionMenuItem(){
		// Set default and only display mode for now:	Icon and text
		setHorizontalTextPosition(JMenuItem.RIGHT);
		setVerticalTextPosition(JMenuItem.CENTER);

	}
	/**
	 * Creates a menu item from an Action. 
	 */
	public JActionMenuItem(javax.swing.Action action) {
		this();
		setAction(action);
	}



	/**
	 * Gets the Action instance attached to this menu item.
	 */
	public javax.swing.Action getAction(){
		return m_Action;
	}

	/**
	 * Sets the Action instance.
	 */
	public void setAction(javax.swing.Action newAction){
		// A null action is rejected, so m_Action never returns to null once set. Re-setting the
		// same action does nothing, so listeners are not registered twice.
		if (newAction == null) {
			throw (new IllegalArgumentException());
		}
		if (newAction == m_Action)
			return;
		if (m_Action != null) {
			// Both listeners are detached from the old action before switching, so it stops firing
			// through this item.
			removeActionListener (m_Action);
			m_Action.removePropertyChangeListener(m_ActionPropertyChangeListener);
		}
		m_Action = newAction;
		addActionListener (m_Action);
		m_ActionPropertyChangeListener = createActionChangeListener ();
		m_Action.addPropertyChangeListener(m_ActionPropertyChangeListener);
		// Initial sync, because property change events only report later changes.
		updateMenuItem();
	}



	protected PropertyChangeListener createActionChangeListener () {
		return (new ActionChangedListener());
	}

	/**
	 * Ok, we override set icon to make it display nicer.
	 * If the icon is an ITools ImageIcon then a grayed copy
	 * of it is set as the disabled icon.
	 */
	public void setIcon(Icon newIcon) {
		if (newIcon == null) {
			super.setIcon(null);
			setDisabledIcon(null);
			return;
		}
		super.setIcon(newIcon);
		// maybe this icon is real and ready to make grayed
		// if so, lets do it
		if (!(newIcon instanceof javax.swing.ImageIcon) 
			&& (newIcon instanceof com.lanretro.itools.swing.icons.ImageIcon)) {

			// build a grayed Swing ImageIcon from the ITools icon's image
			javax.swing.ImageIcon disabledSwingIcon =
				new javax.swing.ImageIcon
					(javax.swing.GrayFilter.createDisabledImage
						(((com.lanretro.itools.swing.icons.ImageIcon)newIcon).getImage()));
			setDisabledIcon(disabledSwingIcon);
		}
	}


	/**
	 * Update the menu item's display properties based on the Action.
	 */
	protected void updateMenuItem() {
		if (m_Action == null) {
			setText("");
			setIcon(null);
			setEnabled(true);
		} else {
			setText((String)m_Action.getValue(Action.NAME));
			setEnabled(m_Action.isEnabled());
			// The icon is set after the enabled state. The order is not significant, because
			// setIcon does not read the enabled state.
			setIcon((Icon)m_Action.getValue(Action.SMALL_ICON));
		}
		// we usually get here if something else changes.
		// The item size might need to change.
		invalidate();
		repaint();
	}


}
