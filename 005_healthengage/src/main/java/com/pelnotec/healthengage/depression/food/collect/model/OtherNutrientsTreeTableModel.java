/*
 * Shows a list of nutrient groups as a two-level tree table: the root list holds NutrientTreeItem
 * groups, whose NutrientData entries are the leaves, each shown as name, amount and unit.
 * getChildCount and getChild walk from the root list to the groups and from each group to its
 * entries. When the model is built editable, amount cells accept edits, and setValueAt writes the
 * parsed number into the matching entries across the groups.
 */
package com.pelnotec.healthengage.depression.food.collect.model;

import com.pelnotec.healthengage.depression.food.beans.NutrientData;
import com.pelnotec.healthengage.fw.ui.treetable.AbstractTreeTableModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class OtherNutrientsTreeTableModel extends AbstractTreeTableModel {
		
	/**
	 * The same list is the tree root; the constructor casts it to ArrayList, so callers must pass
	 * an ArrayList.
	 */
	ArrayList groups;
	ArrayList data;
	ArrayList nutrs;
	boolean isEditable;
	/**
	 * Defaults to the three columns named by getColumnName; beyond column 2 the name is empty and
	 * NutrientData cells return null.
	 */
	int columnCount = 3;
	
	public ArrayList getGroups() {
		return groups;
	}
	
    public OtherNutrientsTreeTableModel(List groups, ArrayList data,boolean isEditable) {
		super(groups);		
		this.isEditable = isEditable;
		this.groups = (ArrayList) groups;
		this.data = data;
	}
    
    public void fireTreeNodesChanged(Object source, Object[] path,
    		int[] childIndices,
    		Object[] children){
    	super.fireTreeNodesChanged(source, path,
	                childIndices,children);
    }

    public int getColumnCount() {
    	return columnCount;
    }
    
    public void setColumnCount(int i) {
    	columnCount = i;
    	
    }

    
    public String getColumnName(int column) {
        String rezult = null;
        switch (column) {
        case 0:
            rezult = "Nutrient";
            break;
        case 1:
            rezult = "Amount";
            break;
        case 2:
            rezult = "Unit";
            break;
     
        default:
            rezult = "";
            break;
        }
        return rezult;
    }

    /**
     * Retrieves a value of the column in the category.
     */
    public Object getValueAt(Object node, int column) {
        // Three decimals with '.' as separator whatever the locale, e.g. 2.5 gives "2.500".
        DecimalFormat decFormat = new DecimalFormat("0.000");
        DecimalFormatSymbols decimalFormatSymbols = decFormat.getDecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        decFormat.setDecimalSeparatorAlwaysShown(false);
        decFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        // Root list rows show "<Table>" only in column 0; other columns fall through to the empty
        // string at the end.
        if (node instanceof java.util.List) {
            if (column == 0) {
	            	return "<Table>";
            }
        }
        if (node instanceof NutrientData) {
			switch (column) {
			case 0:
				if (((NutrientData)node).getNutrient() != null){				
					return ((NutrientData)node).getNutrient().getName(); 
				}else{
					return "unknown"; 
				}  
			case 1:
				double value = ((NutrientData)node).getValue();
				// Whole values print without decimals, so 4.0 gives "4 "; the trailing space on
				// amounts and the leading space on units pad the two columns.
				if (value == Math.round(value)){
					return String.valueOf(Math.round(value)) + ' ';
				}else{
					return decFormat.format(value)+ ' ';
				}
			case 2:
				if (((NutrientData)node).getNutrient() != null){	
					return ' ' + ((NutrientData)node).getNutrient().getUnitName();
				}else{
					return "unknownt"; 
				}     
			default:
				return null;
				
			}
		}
        // Group rows show their group only in the tree column.
        if (node instanceof NutrientTreeItem) {
        	
        		if (column == 0){
        			return ((NutrientTreeItem)node).getGroup();
        		}
           
        }
        return "";
    }
    
    public int getChildCount(Object parent) {
      
        // Only the root list and group nodes have children; NutrientData and anything else report
        // 0.
        if (parent instanceof List) {
            return ((List) parent).size();
        }else{
        	if(parent instanceof NutrientTreeItem){
        		return ((NutrientTreeItem) parent).getNutrientData().size();
        	}
        }
        return 0;
    }

    public Object getChild(Object parent, int index) {
        if (parent instanceof List) {
            return ((List) parent).get(index);
        }else{
        	if(parent instanceof NutrientTreeItem){
        		return ((NutrientTreeItem)parent).getNutrientData().get(index);
        	}
        }
        return null;
    }
    
    /**
     * Acts only when editable, in the amount column, on a NutrientData; aValue must be a String
     * that Double.valueOf parses, else NumberFormatException.
     */
    public void setValueAt(Object aValue, Object node, int column){
    	if (isEditable){
    		if (column == 1){
	    		if (node instanceof NutrientData){
	    			List nutrs = null;
	    			for (int i = 0; i < groups.size(); i ++){	    				
	    				nutrs = ((NutrientTreeItem)groups.get(i)).getNutrientData();
	    				for (int j = 0; j < nutrs.size(); j ++){
	    					// Entries are matched by nutrient id, so the edited node and each
	    					// listed entry need a non-null nutrient.
	    					if(((NutrientData)node).getNutrient().getId().equals(((NutrientData)nutrs.get(j)).getNutrient().getId())){
	    						((NutrientData)nutrs.get(j)).setValue(Double.valueOf((String)aValue));
	    						// Leaves only the inner loop, so the search goes on through later
	    						// groups and updates the first match in each.
	    						break;
	    					}
	    				}
	    			}
	    		}
    		}
    	}
    }
    

    public boolean isLeaf(Object node) {
        if (node instanceof NutrientData) {
            return true;
        }
        return false;
    }

    /**
     * Column 0 reports TreeTableModel so the tree renders there; both classes are looked up once
     * and cached in the static fields.
     */
    public Class getColumnClass(int column) {
        Class rezult = null;
        switch (column) {
        case 0:
            rezult = (treeTableModelClass == null)? (treeTableModelClass =
    				classForName("com.pelnotec.healthengage.fw.ui.treetable.TreeTableModel")):treeTableModelClass;
            break;
        default:
        	rezult = (stringClass == null)? (stringClass = 
				classForName("java.lang.String")):stringClass;
            break;
        }
        return rezult;
    }
    
    /**
     * An editable model adds NutrientData amount cells; all other cells defer to the superclass.
     */
    public boolean isCellEditable(Object node, int column) {
    	if(isEditable){
    		if ((column == 1) && (node instanceof NutrientData)){
    			return true;
    		}
    		return super.isCellEditable(node, column);
    	
    	}else{
    		return super.isCellEditable(node, column);
    	}
    }

    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError carrying it as cause.
     */
    static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
	static Class treeTableModelClass,stringClass;
}
