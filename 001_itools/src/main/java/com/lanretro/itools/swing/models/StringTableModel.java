/*
 * Holds a table of string cells for a Swing JTable, built by splitting delimited strings into rows
 * and joined back into delimited strings on request. Cell values, per-cell editable flags and
 * column headers live in three parallel Vectors, and colCount tracks the widest row so shorter
 * rows get padded with empty strings. setItems and setColumnHeaders rebuild the table and fire a
 * structure change, while the row and cell mutators change one row and fire events for just that
 * row. A cell can be edited only when the editable switch is on and that cell's own flag is true.
 */
package com.lanretro.itools.swing.models;

import javax.swing.table.AbstractTableModel;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class StringTableModel extends AbstractTableModel implements Serializable {
    /**
     * One Vector per row, each holding that row's cell values in column order.
     */
    protected Vector dataVector = new Vector();
    /**
     * Parallel to dataVector: one Vector of Boolean flags per row, one flag per cell, read by
     * isCellEditable.
     */
    protected Vector editableVector = new Vector();
    /**
     * Column names by index; setItemAt appends " " placeholders so it stays at least as long as
     * the widest row.
     */
    protected Vector headerVector = new Vector();
    /**
     * Switch for the whole table, checked before any per-cell flag.
     */
    protected boolean editable = false;
    /**
     * Widest row seen since the last setItems; setItemAt and addRow pad a shorter new row to it,
     * and setItems also pads the rows before a wider one.
     */
    protected int colCount;

    public int getRowCount() {
        return dataVector.size();
    }

    public int getColumnCount() {
        return colCount;
    }

    public String getColumnName(int column)   {
        return (String)headerVector.elementAt(column);
    }

    /**
     * Cached lazily on the first getColumnClass call, since every column reports String.
     */
    static Class stringClass;
    public Class getColumnClass(int columnIndex) {
        if (stringClass != null)
            return stringClass;
        else   {
            stringClass = classForName("java.lang.String");
            return stringClass;
        }
    }

    public Object getValueAt(int row, int column) {
        return (String)((Vector)dataVector.elementAt(row)).elementAt(column);
    }

    /**
     * Besides storing the value, sets that cell's editable flag back to TRUE.
     */
    public void setValueAt(Object value, int row, int column) {
        ((Vector)dataVector.elementAt(row)).setElementAt(value, column);
        ((Vector)editableVector.elementAt(row)).setElementAt(Boolean.TRUE, column);
        fireTableCellUpdated(row, column);
    }

    public void setCellEditable(int row, int column, boolean editable) {
        ((Vector)editableVector.elementAt(row)).setElementAt(new Boolean(editable), column);
    }

    /**
     * Flags start as TRUE from setItemAt and padding, so with editable on, every cell can be
     * edited unless setCellEditable cleared its flag.
     */
    public boolean isCellEditable(int row, int column)   {
        if (editable == false) {
            return false;
        } else   {
            Vector v = (Vector)editableVector.elementAt(row);
            Boolean editableBool = (Boolean)v.elementAt(column);
            return editableBool.booleanValue();
        }
    }

    public String[] getItems() {
        return getItems(',');
    }

    /**
     * Joins the first colCount cells of each row and drops the trailing separator, e.g. row
     * ["a","b"] gives "a,b," then "a,b".
     */
    public String[] getItems(char separator) {
        // dim an array to correct size
        int len = dataVector.size();
        String[] sArr = new String[len];

        // copy each row contents into a string, separated by separator
        for (int i=0; i < len; i++)   {
            StringBuffer sb = new StringBuffer();

            for (int column=0; column < colCount; column++)   {
                sb.append(((Vector)dataVector.elementAt(i)).elementAt(column));
                sb.append(separator);
            }

            // remove last separator
            sb.setLength(sb.length()-1);
            sArr[i] = sb.toString();
        }

        return sArr;
    }

    public void setItems(String[] items) {
        // delegate
        setItems(items, ",");
    }

    /**
     * Each item is inserted with calcColumns false, so no event fires per row; listeners get a
     * single structure change once all rows are padded.
     */
    public void setItems(String[] items, String separator) {
        // reset data vector
        colCount = 0;
        dataVector.setSize(0);

        // insert rows into vector
        for (int i=0; i < items.length; i++)   {
            setItemAt(items[i], i, false, separator);
        }

        // fill shorter rows with empty cells
        int rows = dataVector.size();

        // Pads rows to colCount with "" so every row can be read across all columns; editable
        // flags are padded alongside.
        for (int row=0; row < rows; row++) {
            // Example: items "a" and "b,c" give row 0 ["a"] while colCount is 1, then row 1
            // ["b","c"] raises colCount to 2, so this loop pads row 0 to ["a",""].
            int size = ((Vector)dataVector.elementAt(row)).size();
            if (size < colCount)   {
                int diff = colCount - size;
                for (int col=0; col < diff; col++)   {
                    ((Vector)dataVector.elementAt(row)).addElement("");
                    ((Vector)editableVector.elementAt(row)).addElement(Boolean.TRUE);
                }
            }
        }

        // fire change
        fireTableStructureChanged();
    }

    public void setItemAt(String item, int index, boolean calcColumns)   {
        setItemAt(item, index, calcColumns, ",");
    }

    /**
     * Inserts a new row at index and shifts later rows down, so callers that rebuild the table
     * must clear dataVector first.
     */
    public void setItemAt(String item, int index, boolean calcColumns, String separator)   {
        // create a new vector to insert into dataVector
        dataVector.insertElementAt(new Vector(), index);
        editableVector.insertElementAt(new Vector(), index);

        // StringTokenizer treats each character of separator as a delimiter and skips empty
        // fields, so "a,,b" gives two cells, "a" and "b", and an empty item gives a row of empty
        // strings only.
        StringTokenizer st = new StringTokenizer(item, separator);

        // update column count
        colCount = Math.max(colCount, st.countTokens());

        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            ((Vector)dataVector.elementAt(index)).addElement(token);
            ((Vector)editableVector.elementAt(index)).addElement(Boolean.TRUE);
            // Keeps headerVector at least as long as this row, so getColumnName has an entry for
            // every column.
            if (((Vector)dataVector.elementAt(index)).size() > headerVector.size())  {
                headerVector.addElement(" ");
            }
        }
        // fill a shorter row with empty cells
        while (((Vector)dataVector.elementAt(index)).size() < colCount)   {
            ((Vector)dataVector.elementAt(index)).addElement("");
            ((Vector)editableVector.elementAt(index)).addElement(Boolean.TRUE);
        }

        // calcColumns only decides whether listeners hear about the change; the parsing and
        // padding happen either way.
        if (calcColumns)   {
            // notify listeners of the changed data
            fireTableDataChanged();
        }
    }

    public String getColumnHeaders() {
        return getColumnHeaders(',');
    }

    /**
     * Joins the first colCount headers; with colCount 0 nothing is appended and "" is returned.
     */
    public String getColumnHeaders(char separator) {
        StringBuffer sb = new StringBuffer();

        for (int i=0; i < colCount; i++)   {
            sb.append((String)headerVector.elementAt(i));
            sb.append(separator);
        }

        // remove ending separator if any
        if (sb.length() > 0) {
            sb.setLength(sb.length()-1);
        }

        return sb.toString();
    }

    public void setColumnHeaders(String headers) {
        setColumnHeaders(headers, ",");
    }

    /**
     * Replaces all headers and makes the list max(token count, colCount) long, filling gaps with "
     * ", e.g. "Name" with colCount 3 gives ["Name"," "," "].
     */
    public void setColumnHeaders(String headers, String separator) {
        headerVector = new Vector();
        StringTokenizer st = new StringTokenizer(headers, separator);
        int cols = st.countTokens();

        // clobber
        for (int i=0; i < Math.max(cols, colCount); i++)   {
            if (st.hasMoreTokens()) {
                headerVector.addElement(st.nextToken());
            }
            else   {
                headerVector.addElement(" ");
            }
        }

        fireTableStructureChanged();
        fireTableDataChanged();
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Fires no event; the new value is read on the next isCellEditable call.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    //////////////////////////////////////////////////
    /// Rest of Vector API
    //////////////////////////////////////////////////
    public String getRow(int index) {
        return getRow(index, ',');
    }

    /**
     * Joins every cell in the row, not just the first colCount, and casts each cell to String.
     */
    public String getRow(int index, char separator) {
        StringBuffer sb = new StringBuffer();

        Enumeration elements = elements(index);

        while (elements.hasMoreElements())   {
            sb.append((String)elements.nextElement());
            sb.append(separator);
        }

        sb.setLength(sb.length()-1);    // remove last separator
        return sb.toString();
    }

    public void addRow(String item)   {
        insertRowAt(item, dataVector.size());
    }

    /**
     * Always parses with a comma separator, then reports one inserted row at index.
     */
    public void insertRowAt(String item, int index) {
        setItemAt(item, index, false);
        this.fireTableRowsInserted(index, index);
    }

    /**
     * Removes the row from both parallel Vectors so their indexes stay aligned; colCount is left
     * unchanged.
     */
    public void removeRow(int index) {
        dataVector.removeElementAt(index);
        editableVector.removeElementAt(index);
        fireTableRowsDeleted(index, index);
    }

    public int getNumRows() {
        return dataVector.size();
    }

    public Object getElementAt(int row, int column) {
        return ((Vector)dataVector.elementAt(row)).elementAt(column);
    }

     /**
      * Walks the target array's own dimensions, so the array must not have more rows or columns
      * than the model holds.
      */
     public void copyInto(Object anArray[][]) {
        for (int row=0; row < anArray.length; row++)   {
            for (int column = 0; column < anArray[row].length; column ++) {
                anArray[row][column] = elementAt(row, column);
            }
        }
    }

    /**
     * The per-row methods from here on act on one row's cell Vector only; they leave the editable
     * flags and colCount as they are.
     */
    public void trimToSize(int rowIndex) {
        ((Vector)dataVector.elementAt(rowIndex)).trimToSize();
    }

    public void ensureCapacity(int minCapacity, int rowIndex) {
        ((Vector)dataVector.elementAt(rowIndex)).ensureCapacity(minCapacity);
    }

    /**
     * Vector.setSize truncates or pads with null, and an event fires only when the length actually
     * changes.
     */
    public void setSize(int newSize, int rowIndex) {
        Vector v = (Vector)dataVector.elementAt(rowIndex);
        int oldSize = v.size();
        v.setSize(newSize);
        if (oldSize != newSize) {
            fireTableRowsUpdated(rowIndex, rowIndex);
        }
    }

    public int capacity(int rowIndex) {
        return ((Vector)dataVector.elementAt(rowIndex)).capacity();
    }

    public int size() {
        return dataVector.size();
    }

    public int size(int rowIndex) {
        return ((Vector)dataVector.elementAt(rowIndex)).size();
    }

    public boolean isEmpty(int rowIndex) {
        return ((Vector)dataVector.elementAt(rowIndex)).isEmpty();
    }

    public Enumeration elements(int rowIndex) {
        return ((Vector)dataVector.elementAt(rowIndex)).elements();
    }

    public boolean rowContains(Object elem, int rowIndex) {
        return ((Vector)dataVector.elementAt(rowIndex)).contains(elem);
    }

    /**
     * Calls equals on each row's cell, so every row needs a non-null cell at columnIndex.
     */
    public boolean columnContains(Object elem, int columnIndex)   {
        int len = size();

        for (int row=0; row < len; row++)   {
            if (((Vector)dataVector.elementAt(row)).elementAt(columnIndex).equals(elem)) {
                return true;
            }
        }

        return false;
    }

    public int indexOf(Object elem, int rowIndex) {
        return ((Vector)dataVector.elementAt(rowIndex)).indexOf(elem);
    }

    public int indexOf(Object elem, int rowIndex, int index) {
        return ((Vector)dataVector.elementAt(rowIndex)).indexOf(elem, index);
    }

    public int lastIndexOf(Object elem, int rowIndex) {
        return ((Vector)dataVector.elementAt(rowIndex)).lastIndexOf(elem);
    }

    public int lastIndexOf(Object elem, int rowIndex, int index) {
        return ((Vector)dataVector.elementAt(rowIndex)).lastIndexOf(elem, index);
    }

    public Object elementAt(int rowIndex, int columnIndex) {
        return ((Vector)dataVector.elementAt(rowIndex)).elementAt(columnIndex);
    }

    public Object firstElement(int rowIndex) {
        return ((Vector)dataVector.elementAt(rowIndex)).firstElement();
    }

    public Object lastElement(int rowIndex) {
        return ((Vector)dataVector.elementAt(rowIndex)).lastElement();
    }

    public void setElementAt(Object obj, int rowIndex, int columnIndex) {
        ((Vector)dataVector.elementAt(rowIndex)).setElementAt(obj, columnIndex);
        fireTableRowsUpdated(rowIndex, rowIndex);
    }

    public void removeElementAt(int rowIndex, int columnIndex) {
        ((Vector)dataVector.elementAt(rowIndex)).removeElementAt(columnIndex);
        fireTableRowsUpdated(rowIndex, rowIndex);
    }

    public void insertElementAt(Object obj, int rowIndex, int columnIndex) {
        ((Vector)dataVector.elementAt(rowIndex)).insertElementAt(obj, columnIndex);
        fireTableRowsUpdated(rowIndex, rowIndex);
    }

    public void addElement(Object obj, int rowIndex) {
        ((Vector)dataVector.elementAt(rowIndex)).addElement(obj);
        fireTableRowsUpdated(rowIndex, rowIndex);
    }

    /**
     * Removes only the first equal cell, and fires an update only when one was found.
     */
    public boolean removeElement(Object obj, int rowIndex) {
        boolean bRet = ((Vector)dataVector.elementAt(rowIndex)).removeElement(obj);
        if (bRet)   {
            fireTableRowsUpdated(rowIndex, rowIndex);
        }

        return bRet;
    }

    public void removeAllElements(int rowIndex) {
        ((Vector)dataVector.elementAt(rowIndex)).removeAllElements();
        fireTableRowsUpdated(rowIndex, rowIndex);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError.
     */
    static Class classForName(String cTypeStr)     {
        try {
            return Class.forName(cTypeStr);
        }
        catch (ClassNotFoundException e)  {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
