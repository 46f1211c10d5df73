package com.lanretro.itools.javax.swing;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * An implementation of a button that paints a border when
 * the mouse is hovering over the button.
 */
public class JBorderlessButton
	extends JButton
	implements MouseListener
{
	/**
	 * Construct a button with no text and no image.
	 */
	public JBorderlessButton()
	{
		super();
		// Each constructor hides the border and registers this button as its own mouse listener;
		// the hover border depends on both.
		setBorderPainted(false);
		addMouseListener(this);
	}

	/**
	 * Construct a borderless button with the specified image.
	 */
	public JBorderlessButton(Icon icon)
	{
		super(icon);
		setBorderPainted(false);
		addMouseListener(this);
	}

	/**
	 * Construct a borderless button with the specified text.
	 */
	public JBorderlessButton(String text)
	{
		super(text);
		setBorderPainted(false);
		addMouseListener(this);
	}

	/**
	 * Construct a borderless button with the specified text and image.
	 */
	public JBorderlessButton(String text, Icon icon)
    {
		super(text, icon);
		setBorderPainted(false);
		addMouseListener(this);
	}

	/**
	 * Updates the button according to the enabled state. If disabled border
	 * will be hidden.
	 */
	public void setEnabled(boolean val)
	{
		super.setEnabled(val);
		// Disabling clears a hover border left from before; mouseEntered shows it again only while
		// enabled.
		if( !val && this.isBorderPainted() )
		{
			setBorderPainted(false);
			repaint();
		}
	}

	/**
	 * Disable focus on the borderless button.
	 */
	public boolean isFocusTraversable()
	{
		// Both focus queries return false, so the button never takes or shows focus.
		return false;
	}

	/**
	 * Disable focus on the borderless button.
	 */
	public boolean hasFocus()
	{
		return false;
	}


	/**
	 * Method that is invoked when mouse enters the boundaries of this object.
	 */															
	public void mouseEntered(MouseEvent e)
	{	
		// Disabled buttons get no hover border, and the check avoids repainting when it is already
		// shown.
		if( !isBorderPainted() && isEnabled() )
		{
			setBorderPainted(true);
			repaint();
		}
	}

	/**
	 * Method that is invoked when mouse leaves the boundaries of this object.
	 */															
	public void mouseExited(MouseEvent e)
	{
		if( isBorderPainted() )
		{
			setBorderPainted(false);
			repaint();
		}
	}

	/**
	 * Method that is invoked when mouse is clicked at this object.
	 */															
	public void mouseClicked(MouseEvent e){}

	/**
	 * Method that is invoked when mouse button pressed over this object.
	 */															
	public void mousePressed(MouseEvent e){}

	/**
	 * Method that is invoked when mouse button released over this object.
	 */															
	public void mouseReleased(MouseEvent e){}
}
