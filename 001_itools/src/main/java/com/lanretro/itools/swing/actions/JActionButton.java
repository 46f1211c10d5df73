package com.lanretro.itools.swing.actions;

import javax.swing.Icon;
import javax.swing.JButton;

import java.beans.PropertyChangeListener;

/**
 * 
 * A JActionButton is a User Interface element that the user can select
 * or triggers some outcome.  The JActionButton can be configured with
 * a javax.swing.Action which it interacts with through
 * that interface only.  In that way, the button can have it's appearance
 * dependant on the Action and the action can be dependant on events of the
 * button.
 * 
 * Changes when updated:
 * 	Status(enabled)
 * 	SmallIcon
 *   Name
 *   
 * Display() testing:
 * 	Icon	= icon only
 *   Name = text only
 *   IconAndName = icon and text on button
 */
public class JActionButton extends JButton {
	/**
	 * These values must stay in step with the tag values in JActionButtonDisplayPropertyEditor.
	 */
	public static final int DISPLAY_ACTION_ICON	= 1;
	public static final int DISPLAY_ACTION_NAME	= 2;
	public static final int DISPLAY_ACTION_ICON_AND_NAME	= 3;
	
	protected javax.swing.Action	m_Action;
	protected PropertyChangeListener	m_ActionPropertyChangeListener;
	// Display mode - defaults to icon and name
	protected int					m_Display		= DISPLAY_ACTION_ICON_AND_NAME;


/**
 * Mirrors the Action's property changes onto the button, honouring the current display mode.
 */
protected class ActionChangedListener
	implements	java.beans.PropertyChangeListener
{
	public void propertyChange(java.beans.PropertyChangeEvent evt) {
		String actionProperty = evt.getPropertyName();
			if (actionProperty.equals("Name")) {
				String newName = (String) evt.getNewValue();
				// the name is only shown in the name display modes
				if ((m_Display == DISPLAY_ACTION_ICON_AND_NAME) ||
						(m_Display == DISPLAY_ACTION_NAME))
					setText(newName);
			}
			else if (actionProperty.equals("enabled")) {
				// A null new value here would throw a NullPointerException on unboxing.
				Boolean newEnabled = (Boolean) evt.getNewValue();
				setEnabled(newEnabled.booleanValue());
			}
			else if (actionProperty.equals("SmallIcon")) {
				Icon newIcon = (Icon) evt.getNewValue();
				// the icon is only shown in the icon display modes
				if ((m_Display == DISPLAY_ACTION_ICON_AND_NAME) ||
						(m_Display == DISPLAY_ACTION_ICON))
					setIcon(newIcon);
				// The icon size may differ from the old one, so layout is redone. This also
				// happens when the icon is filtered out by the display mode.
				invalidate();
				repaint();
			}
	}
}

	/**
	 * Creates a button with no set text or icon. 
	 */
	public JActionButton(){
		// Set default and only display mode for now:	Icon and text
		setHorizontalTextPosition(JButton.RIGHT);
		setVerticalTextPosition(JButton.CENTER);

	}
	/**
	 * Creates a button from an Action. 
	 */
	public JActionButton(javax.swing.Action action) {
		this();
		setAction(action);
	}

	public javax.swing.Action getAction(){
		return m_Action;
	}

	/**
	 * A null action is rejected, so m_Action never returns to null once set. Setting the same
	 * action again is a no-op, so listeners are not registered twice.
	 */
	public void setAction(javax.swing.Action newAction){
		if (newAction == null) {
			throw (new IllegalArgumentException());
		}
		if (newAction == m_Action)
			return;
		if (m_Action != null) {
			// The old action's listeners are detached first, so it no longer fires through this
			// button or restyles it.
			removeActionListener (m_Action);
			m_Action.removePropertyChangeListener(m_ActionPropertyChangeListener);
		}
		m_Action = newAction;
		addActionListener (m_Action);
		// A fresh listener is created for every action, so removal always targets the one that was
		// added.
		m_ActionPropertyChangeListener = createActionChangeListener ();
		m_Action.addPropertyChangeListener(m_ActionPropertyChangeListener);
		// Pulls the current name, icon and enabled state at once, since the listener only reports
		// later changes.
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
		// Clearing the icon also clears the disabled icon, so a stale grayed image is never shown.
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
	 * Update the menu item's display properties based on the display state.
	 * The state depends on the Action and the display property.
	 */
	protected void updateMenuItem() {
		if (m_Action == null) {
			setText("");
			setIcon(null);
			setEnabled(true);
		} else {
			// A display value outside 1 to 3 shows neither the text nor the icon.
			if ((m_Display == DISPLAY_ACTION_ICON_AND_NAME) ||
					(m_Display == DISPLAY_ACTION_NAME))
				setText((String)m_Action.getValue(Action.NAME));
			else
				setText("");
			// Only set actual icon on the button if it is needed
			if ((m_Display == DISPLAY_ACTION_ICON_AND_NAME) ||
					(m_Display == DISPLAY_ACTION_ICON))
				setIcon((Icon)m_Action.getValue(Action.SMALL_ICON));
			else
				setIcon(null);
			setEnabled(m_Action.isEnabled());
		}
		// we usually get here if something else changes.
		// The button size might need to change.
		invalidate();
		repaint();
	}

	/**
	 * Gets the display mode for the button. Whether to display the small
	 * icon at the left of the name.
	 * @return 	the current display mode.
	 **/
	public int getDisplay() {
		return (m_Display);
	}
	
	/**
	 * Set display mode that controls whether or not to show small icon
	 * and name of action. The value is an int constant
	 * Note, if action is set then we can get the small icon and name state
	 * @param display new value to be stored
	 **/
	public void setDisplay(int display) {
		// Only a real change rebuilds the button from the action.
		if (m_Display != display) {
			m_Display = display;
			updateMenuItem();	
		}
	}

}
