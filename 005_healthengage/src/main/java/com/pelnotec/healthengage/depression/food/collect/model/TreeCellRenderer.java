/*
 * Tree cell renderer for a JTreeTable that widens cells so each one ends at the right edge of the
 * table's first column. Both the wrapper panel and the renderer override setBounds to replace the
 * given width with the column width minus the x offset. The renderer registers itself as a mouse
 * listener on the table at construction.
 */
package com.pelnotec.healthengage.depression.food.collect.model;

import com.pelnotec.healthengage.fw.ui.treetable.JTreeTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Tree cell renderer that stretches its cells to the width of the
 * tree table's first column.
 */
public class TreeCellRenderer extends DefaultTreeCellRenderer implements MouseListener {
	protected JTreeTable treeTable;
	protected JComponent component;
	protected Component rezult;

	public TreeCellRenderer(JTreeTable treeTable) {
		super();
		
		this.treeTable = treeTable;
		component = new JPanel(new BorderLayout()) {
			public void setBounds(int x, int y, int width, int height) {
				// A negative x skips the stretch and keeps the width passed in.
				if (x >= 0) {
					// The column width minus x gives the new width. For example, a 200-pixel
					// column and an x of 36 give a width of 164, so the cell ends at the column
					// edge.
					width = TreeCellRenderer.this.treeTable.getColumnModel().getColumn(0).getWidth() - x;
				}
				super.setBounds(x, y, width, height);
			}
		};
		// A very large preferred width keeps layouts from sizing the panel below the column;
		// setBounds then trims the actual width.
		component.setPreferredSize(new Dimension(10000, -1));
		
		// All five mouse handlers below are empty, so this registration does nothing to the
		// table's event handling.
		treeTable.addMouseListener(this);
		setOpaque(true);
	}
	

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	public void mouseClicked(MouseEvent e) {
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent e) {
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent e) {
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent e) {
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent e) {
	}

	/* (non-Javadoc)
	 * @see java.awt.Component#setBounds(int, int, int, int)
	 */
	public void setBounds(int x, int y, int width, int height) {
		// The stretch applies only while rezult refers to this renderer and x is not negative.
		if (rezult == this && x >= 0) {
			width = treeTable.getColumnModel().getColumn(0).getWidth() - x;
		}
		super.setBounds(x, y, width, height);
	}
	
}
