/*
 * A button that shows its border only while the button is enabled and has the mouse over it. It
 * listens to its own mouse events: the border turns on when the pointer enters and off when it
 * leaves, and setEnabled(false) clears it too. It always reports that it is neither
 * focus-traversable nor focused.
 */
package com.lanretro.itools.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

//---------------------------------------------------------------------------
//---------------------------------------------------------------------------
public class JBorderlessButton extends JButton implements MouseListener
{
// Constructors and initializers
    public JBorderlessButton() {
        super();

        // Every constructor repeats these two steps; without the self-registered listener the
        // hover border would never appear.
        setBorderPainted( false );
        addMouseListener(this);
    }
    public JBorderlessButton(Icon icon) {
        super(icon);

        setBorderPainted( false );
        addMouseListener(this);
    }
    public JBorderlessButton(String text) {
        super(text);

        setBorderPainted( false );
        addMouseListener(this);
    }
    public JBorderlessButton(String text, Icon icon) {
        super(text, icon);

        setBorderPainted( false );
        addMouseListener(this);
    }

// Property change handlers

    public void setEnabled(boolean b) {
        super.setEnabled(b);
        // Re-enabling does not bring the border back; it returns only on the next mouseEntered.
        if ( !b && this.isBorderPainted() ) {
            setBorderPainted( false );
            repaint();
        }
    }

    public boolean isFocusTraversable()
    {
        return false;
    }

    public boolean hasFocus()
    {
        return false;
    }

// Interface method implementations

    public void mouseClicked(MouseEvent e) {}
    public void mousePressed(MouseEvent e) {}
    public void mouseReleased(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {
        // The state check comes before repainting, so repeated events cause no extra repaints.
        if ( !isBorderPainted() && isEnabled() ) {
            setBorderPainted( true );
            repaint();
        }
    }
    public void mouseExited(MouseEvent e) {
        if ( isBorderPainted() ) {
            setBorderPainted( false );
            repaint();
        }
    }

} // End of class JBorderlessButton
