/*
 * Renders the meals tree and turns clicks on its rows into form actions. Meal, meal item and
 * string rows are bold labels, and JButton user objects are returned as the renderer themselves.
 * Food or recipe data rows are shown in the inherited container with a view icon on the left and a
 * remove panel on the right. mouseClicked works out which of these areas the pointer hit from the
 * selected row's bounds. It then forwards a MealsForm action code with the data item as source, or
 * clicks the button.
 */
package com.pelnotec.healthengage.depression.food.collect.model;

import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.Meal;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.depression.food.collect.forms.MealsForm;
import com.pelnotec.healthengage.fw.ui.treetable.JTreeTable;
import com.pelnotec.healthengage.fw.util.ImageCache;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;

public class MealsTreeCellRenderer extends TreeCellRenderer
{
	/**
	 * Listener for pass events from labels
	 */
	private ActionListener actionListener;
	/**
	 * View icon
	 */
	private Icon iconView;
	/**
	 * Panel for labels
	 */
	private JPanel labelsPanel;
	/**
	 * Label for remove item
	 */
	private JLabel labelRemove;


	/**
	 * Constructor
	 */
	public MealsTreeCellRenderer( JTreeTable treeTable, ActionListener actionListener )
	{
		super( treeTable );

		this.actionListener = actionListener;

		iconView = ImageCache.getInstance().getIconFromResource(
				"/com/pelnotec/healthengage/depression/food/images/pointer-arrow.gif");

		labelRemove = new JLabel(" ");
		labelRemove.setIcon( ImageCache.getInstance().getIconFromResource(
				"/com/pelnotec/healthengage/depression/food/images/minus.gif") );
		labelsPanel = new JPanel( new BorderLayout() );
		labelsPanel.add( new JLabel(" "), BorderLayout.WEST );
		labelsPanel.add( labelRemove, BorderLayout.CENTER);

		// The remove panel is added once here and stays on the container's east side for every
		// data row. mouseClicked relies on its laid-out bounds.
		component.add( labelsPanel, BorderLayout.EAST );
	}

	@Override
	public Component getTreeCellRendererComponent( JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus )
	{
		rezult = this;
		String stringValue = tree.convertValueToText( value, sel, expanded, leaf, row, hasFocus );
		if( value instanceof JButton && hasFocus )
		{
			( ( JButton )value ).grabFocus();
		}

		this.hasFocus = hasFocus;
		setText(stringValue);
		// Button rows are drawn with non-selection colours even when selected.
		if( sel && !( value instanceof JButton ) )
		{
			setForeground( getTextSelectionColor() );
			setBackground( getBackgroundSelectionColor() );
		} 
		else
		{
			setForeground( getTextNonSelectionColor() );
			setBackground( getBackgroundNonSelectionColor() );
		}

		if (value instanceof Meal || value instanceof MealTreeItem)
		{
			setFont( tree.getFont().deriveFont( Font.BOLD ) );
		} 
		else if( value instanceof String )
		{
			setIcon( null );
			setFont( tree.getFont().deriveFont( Font.BOLD ) );
		}
		else if((value instanceof RecipeData) || (value instanceof FoodData))
		{
			setIcon(iconView);
			setFont(new Font((new JLabel()).getFont().getName(), Font.PLAIN, 11));

			// The label is put back into the container before being returned, since other rows
			// return the label alone. The remove panel's background is matched to the tree.
			component.remove(this);
			component.add(this);
			component.setBackground(tree.getBackground());
			labelsPanel.setBackground( component.getBackground() );
			rezult = component;
		}
		else if( value instanceof JButton )
		{
			JButton button = ( JButton )value;
			rezult = button;
		}
		else
		{
			if( leaf ) 
			{
				setIcon(getLeafIcon());
			}
			setFont(new Font((new JLabel()).getFont().getName(), Font.PLAIN, 11));
		}
		setComponentOrientation( tree.getComponentOrientation() );
		selected = sel;

		return rezult;
	}

	@Override
	public void mouseClicked( MouseEvent e )
	{
		// Uses the selected row, not the row under the pointer, and tests only the x coordinate
		// against that row's bounds.
		int row = treeTable.getSelectedRow();
		Object obj = treeTable.getUserObject( row );
		int x = e.getX();
		Rectangle rectangleRow = treeTable.getTree().getRowBounds( treeTable.getSelectedRow() );
		if( obj instanceof JButton )
		{
			JButton button = (JButton) obj;
			// E.g. with the row starting at x=20 and a button 16 wide, clicks with 20 < x < 36
			// trigger the button. Both edges are excluded.
			if( x > rectangleRow.x && x < ( rectangleRow.x + button.getPreferredSize().width) )
			{
				button.doClick();
			}
		}
		else if( ( obj instanceof FoodData ) || ( obj instanceof RecipeData ) )
		{

			// A click on the view icon at the left sends ACTION_VIEW_FOOD for food and ACTION_EDIT_RECIPE for a recipe.
			if( x > rectangleRow.x && x < rectangleRow.x + iconView.getIconWidth() )
			{
				if( obj instanceof FoodData ) {
					actionListener.actionPerformed( new ActionEvent( obj, MealsForm.ACTION_VIEW_FOOD, null ) );
				}
				else {
					actionListener.actionPerformed( new ActionEvent( obj, MealsForm.ACTION_EDIT_RECIPE, null ) );
				}
			}
			else
			{
				// The panel's x is relative to the container, so adding the row's x gives its left
				// edge as drawn in the row. E.g. row x 20, panel x 150 and width 30 give a delete
				// for 170 < x < 200.
				int xLabelRemove = rectangleRow.x + labelsPanel.getBounds().x;
				if( x > xLabelRemove && x < xLabelRemove + labelsPanel.getWidth() )
				{
					// A click inside the remove panel sends ACTION_DELETE with the data item as the source.
					actionListener.actionPerformed( new ActionEvent( obj, MealsForm.ACTION_DELETE, null ) );
				}
			}

		}
	}
}
