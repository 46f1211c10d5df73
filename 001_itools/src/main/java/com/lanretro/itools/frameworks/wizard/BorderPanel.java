package com.lanretro.itools.frameworks.wizard;

import javax.swing.JComponent;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * A BorderPanel is a container, which includes a specified inset area. The inset area is always colored, so it does not have
 * to be visible. The contained component is put into the center of the panel.
 */
public class BorderPanel extends JComponent {
	private Insets inset;

	private Color color;

	/**
	 * Constructs a new BorderPanel containing the comp componenet, the specified insets and the color color.
	 */
	public BorderPanel(JComponent comp, int left, int right, int top, int bottom, Color color) {
		setLayout(new BorderLayout());
		add(comp, BorderLayout.CENTER);
		inset = new Insets(top, left, bottom, right);
		// The color is copied, so later changes to the caller's object do not reach this panel; a
		// null color throws here.
		this.color = new Color(color.getRGB());
	}

	/**
	 * Constructs a new BorderPanel containing the comp componenet, the specified insets and the color color.
	 */
	public BorderPanel(JComponent comp, Insets insets, Color color) {
		setLayout(new BorderLayout());
		add(comp, BorderLayout.CENTER);
		// Cloned so the caller can keep changing its Insets without moving this border.
		inset = (Insets) insets.clone();
		this.color = new Color(color.getRGB());
	}

	/**
	 * Gets the insets that are set for the BorderPanel.
	 */
	public Insets getInsets() {
		// Returns the stored object itself, so changing the result changes the painted border and
		// the layout.
		return inset;
	}

	/**
	 * Paints the panel. When the panel is painted, this method paints the inset area and paints the contained component.
	 */
	public void paint(Graphics g) {
		Dimension dim = getSize();
		g.setColor(color);
		// Four strips in top, left, right, bottom order; corners are painted twice in the same
		// color, so the order does not matter.
		g.fillRect(0, 0, dim.width, inset.top);
		g.fillRect(0, 0, inset.left, dim.height);
		g.fillRect(dim.width - inset.right, 0, inset.right, dim.height);
		// The height passed is the full height, which reaches past the bottom edge; the graphics
		// clip keeps it inside the panel.
		g.fillRect(0, dim.height - inset.bottom, dim.width, dim.height);
		// Runs after the strips so the contained component is drawn over them.
		super.paint(g);
	}
}
