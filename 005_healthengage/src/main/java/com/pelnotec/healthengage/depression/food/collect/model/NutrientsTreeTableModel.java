/*
 * Supplies a two-level tree-table of nutrients. The root list holds group items, and each group
 * expands to its list of nutrient data rows, which are the only leaves. Column 0 is the tree
 * column showing group or nutrient names, and column 1 shows the unit. The column count defaults
 * to 2 and can be changed; any extra columns get an empty title and empty or null values.
 */
package com.pelnotec.healthengage.depression.food.collect.model;

import com.pelnotec.healthengage.depression.food.beans.NutrientData;
import com.pelnotec.healthengage.fw.ui.treetable.AbstractTreeTableModel;
import com.pelnotec.healthengage.fw.ui.treetable.TreeTableModel;

import java.util.ArrayList;
import java.util.List;

public class NutrientsTreeTableModel extends AbstractTreeTableModel{

	ArrayList groups;
	ArrayList data;
	ArrayList nutrs;
    public ArrayList getGroups() {
		return groups;
	}
	int columnCount = 2;
	
	public NutrientsTreeTableModel(List groups, ArrayList data, boolean isEditable)
	{
		super(groups);
		this.groups = (ArrayList)groups;
		this.data   = data;
	}
	
	public void fireTreeNodesChanged(Object source, Object[] path, int[] childIndices, Object[] children)
	{
		super.fireTreeNodesChanged(source, path, childIndices, children);
	}	
	
	public int getColumnCount()
	{
		 
		return columnCount;
	}
	
	public void setColumnCount(int i)
	{
		columnCount = i;
	}

	public String getColumnName(int column)
	{
		String rezult = null;
		
		switch(column)
		{
		case 0:	rezult = "Nutrient";
		break;
		case 1:
			rezult = "Unit";
		break;
		default:
			rezult = "";		
		break;
		}
		
		return rezult;
	}
	
	public Object getValueAt(Object node, int column)
	{	
		
		// The root row shows a placeholder label; a nutrient row whose nutrient is missing shows
		// "unknown" in both columns.
		if(node instanceof List && column == 0)
			return "<Table>";
		
		if(node instanceof NutrientData)
		{
			switch(column)
			{
				case 0: 
					if(((NutrientData)node).getNutrient() != null)
						return ((NutrientData)node).getNutrient().getName();
					else
						return "unknown";
				case 1: 
					if(((NutrientData)node).getNutrient() != null)
						return " " + ((NutrientData)node).getNutrient().getUnitName();
					else
						return "unknown";					
				default: return null;
			}
			
		}
		
		// Group rows fill only the tree column; every other cell falls through to an empty string.
		if(node instanceof NutrientTreeItem && column == 0)
		{
			return ((NutrientTreeItem)node).getGroup();
		}
		
		return "";
	}
	
	public int getChildCount(Object parent) {
		if(parent instanceof List)
		{
			return ((List)parent).size();
		}
		
		if(parent instanceof NutrientTreeItem)
		{
			return ((NutrientTreeItem)parent).getNutrientData().size();
		}
		
		return 0;
	}
	
	public Object getChild(Object parent, int index) {
		
		
		
		if(parent instanceof List)
			return ((List)parent).get(index);
		
		if(parent instanceof NutrientTreeItem)
		{
			return  ((NutrientTreeItem)parent).getNutrientData().get(index); 
		}
		
		
		return null;
	}
	
	/**
	 * Only nutrient data rows are leaves, so a group with an empty list still reports itself as
	 * expandable.
	 */
	public boolean isLeaf(Object node)
	{
		
		if(node instanceof NutrientData)
			return true;
		
		return false;
	}	
	
    public Class getColumnClass(int column)
	{
		Class rezult = null;
		
        switch (column) {
        case 0: 
        	rezult = TreeTableModel.class; 
        break;
        default:        	
        	rezult = String.class; 
        	break;
        }
		
		return rezult;
	}    
    
}
