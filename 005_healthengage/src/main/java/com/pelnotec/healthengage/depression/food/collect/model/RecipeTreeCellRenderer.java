package com.pelnotec.healthengage.depression.food.collect.model;

import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.depression.food.collect.forms.EditRecipeForm;
import com.pelnotec.healthengage.fw.ui.treetable.JTreeTable;
import com.pelnotec.healthengage.fw.util.ImageCache;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;

/**
 * This is a wrapper class takes the TreeCellRenderer
 * instance and to provide th rendering for th cell.
 */
public class RecipeTreeCellRenderer extends TreeCellRenderer {
    private ActionListener actionListener;
    private Icon iconView;
    private JLabel labelRemove;
    private JPanel labelsPanel;
    /**
     * Constructor for the wrapper tree cell render. Adds the view icon
     * and the remove label used for food and recipe rows.
     *
     * @param treeTable the JTreeTable for which the rendering is provided
     * @param actionListener the action listener
     */
    public RecipeTreeCellRenderer(JTreeTable treeTable, ActionListener actionListener){
        super(treeTable);
        this.actionListener = actionListener;
        iconView = com.pelnotec.healthengage.fw.util.ImageCache.getInstance().getIconFromResource("/com/pelnotec/healthengage/depression/food/images/pointer-arrow.gif");
        labelRemove = new JLabel(" ");
    	labelRemove.setIcon(com.pelnotec.healthengage.fw.util.ImageCache.getInstance().getIconFromResource("/com/pelnotec/healthengage/depression/food/images/minus.gif"));
        labelsPanel = new JPanel(new BorderLayout());
        labelsPanel.add(new JLabel(" "),BorderLayout.WEST);
        labelsPanel.add(labelRemove,BorderLayout.CENTER);
        // The remove label sits on the east side of the shared component, so its x offset is later
        // found from labelsPanel bounds.
        component.add(labelsPanel,BorderLayout.EAST);
 	 	
    }

    /**
     * Returns the component used for drawing the cell. This method is
     * used to configure the renderer appropriately before drawing.
     *
     * @param tree the JTree that is asking the renderer to draw
     * @param value the value of the cell to be rendered. Its text is the result of
     * {@link javax.swing.JTree#convertValueToText}
     * @param sel true iff the cell is selected
     * @param expanded true iff the cell is expanded
     * @param leaf true iff the cell is a leaf node
     * @param row the row index of the node being rendered.
     * Note that row can be -1 to indicate that row is invalid.
     * @param hasFocus true iff the node has current focus
     * @return a Component whose paint() method will render the specified value
     * @see javax.swing.JComponent#paint
     */
      public Component getTreeCellRendererComponent(JTree tree,
        Object value, boolean sel, boolean expanded, boolean leaf,
        int row, boolean hasFocus) {

    	   // Defaults to rendering with this label; content rows and button rows swap in another
    	   // component below.
    	   rezult = this;
           String stringValue=tree.convertValueToText(value,
                                                      sel, expanded,
                                                      leaf, row, hasFocus);
          
           this.hasFocus = hasFocus;
           setText(stringValue);
           if(sel)
             setForeground(getTextSelectionColor());
           else
             setForeground(getTextNonSelectionColor());
           if (value instanceof Food){
        	   setIcon(com.pelnotec.healthengage.fw.util.ImageCache.getInstance().getIconFromResource("/com/pelnotec/healthengage/depression/food/images/food16.gif"));
           }else if ((value instanceof Recipe)){
        	   setIcon(com.pelnotec.healthengage.fw.util.ImageCache.getInstance().getIconFromResource("/com/pelnotec/healthengage/depression/food/images/recipe16.gif"));     
           }else if ((value instanceof RecipeData) || (value instanceof FoodData)){
        	   setIcon(iconView);  
        	   // Removing before adding keeps this label from being added twice as the same
        	   // renderer is reused for every row.
        	   component.remove(this);
        	   component.add(this);
        	   component.setBackground(tree.getBackground());
        	   labelsPanel.setBackground(component.getBackground());        	  
        	   // For content rows the whole panel is returned so the view and remove icons are
        	   // painted with the name.
        	   rezult = component;                                            	  
          }else{
        	   if (value instanceof JButton){
        		   // The extra child row of the recipe is a JButton and is drawn as itself.
        		   rezult = (JButton)value;        		   
        	   }else{
	        	   if (leaf)
	                 setIcon(getLeafIcon());
	               else if (expanded)
	                 setIcon(getOpenIcon());
	               else
	                 setIcon(getClosedIcon());
        	   }
           }
          setComponentOrientation(tree.getComponentOrientation());

          selected = sel;

          return rezult;
    }
      
    /**
     * Works on the selected row, so a click is handled only after it has selected the row it
     * landed on.
     */
    public void mouseClicked(MouseEvent e){
    	int row = treeTable.getSelectedRow();
    	Object obj = treeTable.getUserObject(row);
    	int x =  e.getX();
    	Rectangle rectangleRow = treeTable.getTree().getRowBounds(treeTable.getSelectedRow());
    	if (obj instanceof JButton){
    		JButton button = (JButton)obj;
			// Clicks count only within the button's preferred width from the row's left edge.
			if (x > rectangleRow.x && x < (rectangleRow.x + button.getPreferredSize().width)){
				button.doClick();
			}	    	
    	}else{
    		if (obj instanceof FoodData || obj instanceof RecipeData){    			
    			//View (ACTION_VIEW_FOOD for food data, ACTION_EDIT_RECIPE for recipe data)
    			if (x > rectangleRow.x && x < (rectangleRow.x + iconView.getIconWidth())){
    				if (obj instanceof FoodData){
    					actionListener.actionPerformed(new ActionEvent(obj,EditRecipeForm.ACTION_VIEW_FOOD,null));
    				}else{
    					actionListener.actionPerformed(new ActionEvent(obj,EditRecipeForm.ACTION_EDIT_RECIPE,null));
    				}
    				// Return so a click on the view icon can never also trigger remove.
    				return;
    			}
    			//Remove (ACTION_REMOVE)
    			int xLabelRemove = rectangleRow.x + labelsPanel.getBounds().x;
    			if (x > xLabelRemove && x < (xLabelRemove + labelsPanel.getWidth())){
    				actionListener.actionPerformed(new ActionEvent(obj,EditRecipeForm.ACTION_REMOVE,null));
    			}
    			
    		}
    	}
    }
     
}
