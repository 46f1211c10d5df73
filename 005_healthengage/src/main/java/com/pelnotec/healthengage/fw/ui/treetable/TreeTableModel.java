package com.pelnotec.healthengage.fw.ui.treetable;

import javax.swing.tree.TreeModel;

/**
 * A tree model whose nodes also have column values. The column whose class is
 * TreeTableModel.class is drawn by the tree.
 */
public interface TreeTableModel extends TreeModel {
    public int getColumnCount();

    public String getColumnName(int column);

    public Class getColumnClass(int column);

    public Object getValueAt(Object node, int column);

    public boolean isCellEditable(Object node, int column);

    public void setValueAt(Object aValue, Object node, int column);
}
