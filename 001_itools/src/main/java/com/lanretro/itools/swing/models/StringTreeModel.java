/*
 * Holds a tree whose structure is read from and written back as indented text lines. setItems
 * rebuilds the root's children from the lines, and getItems lists every node below the root in
 * preorder, indenting each by its depth. Both setters notify the model's listeners so views
 * refresh.
 */
package com.lanretro.itools.swing.models;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Tree model built from lines of text under a named root: a line's leading spaces or tabs give
 * its depth, so a line indented one more than the line before is its child, e.g.
 * {"Fruit", " Apple", " Pear", "Bread"}.
 */
public class StringTreeModel extends DefaultTreeModel {
    public StringTreeModel() {
        super(new DefaultMutableTreeNode("Root"));
    }

    public String getRootName() {
        return String.valueOf(((DefaultMutableTreeNode) getRoot()).getUserObject());
    }

    public void setRootName(String rootName) {
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();
        root.setUserObject(rootName);
        nodeChanged(root);
    }

    public void setItems(String[] items) {
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();
        root.removeAllChildren();
        Vector parents = new Vector();
        parents.addElement(root);
        for (int i = 0; i < items.length; i++) {
            String line = items[i];
            int depth = 0;
            // Leading spaces and tabs count alike, one level each.
            while (depth < line.length() && (line.charAt(depth) == ' ' || line.charAt(depth) == '\t')) {
                depth++;
            }
            // parents holds the last node seen at each depth, with the root at 0, so clamping
            // keeps a line at most one level deeper than the one before; trim strips any
            // indentation beyond that.
            depth = Math.min(depth, parents.size() - 1);
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(line.substring(depth).trim());
            ((DefaultMutableTreeNode) parents.elementAt(depth)).add(node);
            // Drops the deeper nodes, so "Bread" after " Pear" goes back under the root.
            parents.setSize(depth + 1);
            parents.addElement(node);
        }
        nodeStructureChanged(root);
    }

    public String[] getItems() {
        Vector lines = new Vector();
        Enumeration e = ((DefaultMutableTreeNode) getRoot()).preorderEnumeration();
        e.nextElement();
        while (e.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            StringBuffer sb = new StringBuffer();
            // The root's children get no indent and each level below adds one space, so tabs read
            // by setItems come back as spaces.
            for (int d = 1; d < node.getLevel(); d++) {
                sb.append(' ');
            }
            lines.addElement(sb.append(node.getUserObject()).toString());
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
