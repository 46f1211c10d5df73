package com.pelnotec.healthengage.depression.food.settings.form.model;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * An adapter class that nullifies drag and move events, effectively disabling a list or table
 * from being adjusted.
 */

public class DisabledMouseMotionListener extends MouseMotionAdapter
{
	/**
	* Nullify mouse drag event.
	*/
	public void mouseDragged( MouseEvent e )
	{
		// Nothing to do here ...
	}

	/**
	* Nullify mouse move event.
	*/
	public void mouseMoved( MouseEvent e )
	{
		// Nothing to do here ...
	}
}
