package com.pelnotec.healthengage.depression.food.settings.form.model;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * An adapter class that nullifies click, press and release events, effectively disabling a
 * component (such as a slider) from being adjusted with the mouse.
 */

public class DisabledMouseListener extends MouseAdapter
{
	/**
	* Nullify mouse click event.
	*/
	public void mouseClicked( MouseEvent e )
	{
		// Nothing to do here ...
	}

	/**
	* Nullify mouse press event.
	*/
	public void mousePressed( MouseEvent e )
	{
		// Nothing to do here ...
	}

	/**
	* Nullify mouse release event.
	*/
	public void mouseReleased( MouseEvent e )
	{
		// Nothing to do here ...
	}
}
