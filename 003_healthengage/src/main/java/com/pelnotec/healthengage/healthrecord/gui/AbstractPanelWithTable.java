/*
 * Shows a list of records in a JTable and lets the user sort it by clicking a column header. The
 * table model asks the subclass's getValueAt for data rows, while sortIndex holds, for each
 * column, a list of data-row positions ordered by that column's values, read from the end when
 * sortOrder is true. Selecting a row maps the view row back to its record and passes it to
 * fillFieldsValues. addRow, updateRow and deleteRow keep only the current column's index and set
 * sortIndexCorrect to false, so the next header click rebuilds the order.
 */
package com.pelnotec.healthengage.healthrecord.gui;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

public abstract class AbstractPanelWithTable extends AbstractPanel implements
        ListSelectionListener {

    ArrayList tableData = new ArrayList();
    /**
     * One slot per model column, holding either null or that column's sorted list of data-row
     * Integers.
     */
    ArrayList sortIndex = null;
    int tableColumnCount = 1;
    boolean sortOrder = false;
    int currentSortedCol = -1;
    boolean sortIndexCorrect = true;
    protected JTable dataTable = new JTable();
    int oldSelection = -1;

    public AbstractPanelWithTable(PanelEvent pe) {
        super(pe);
    }

    /**
     * Only this constructor creates sortIndex, installs the model and listeners, and calls
     * initComponents. initComponents runs before any subclass field initializers, so it cannot
     * rely on them.
     */
    public AbstractPanelWithTable(PanelEvent pe, int tableColumnCount) {
        this(pe);
        this.tableColumnCount = tableColumnCount;
        sortIndex = new ArrayList(tableColumnCount);
        for (int i = 0; i < tableColumnCount; i++) {
            sortIndex.add(null);
        }
        initTable();
        initComponents();
    }

    void initTable() {
        dataTable.setModel(new TableModel());
        dataTable.getSelectionModel().addListSelectionListener(this);
        dataTable.getTableHeader().addMouseListener(new MouseListener());
    }

    /**
     * Save button action handler ~***** MUST BE IMPLEMENTED BY ALL PANELS
     *
     * @param evt
     */
    protected abstract void saveButtonActionPerformed(java.awt.event.ActionEvent evt);

    protected abstract void fillFieldsValues(FireObject fo);

    protected abstract void clearFieldsValues();

    protected void deleteItemButtonActionPerformed() {
        int rowSelected = dataTable.getSelectedRow();
        if (rowSelected >= 0 && rowSelected < tableData.size()) {
            // Walks from the end so removing a row does not shift the indices of selected rows
            // still to be checked. The loop index is a view row, mapped to its data row for deleteRow.
            for (int i = tableData.size() - 1; i >= 0; i--) {
                if (dataTable.getSelectionModel().isSelectedIndex(i)) {
                    deleteRow(getDataRowFromTableSelection(i));
                }
            }
        }
        clearFieldsValues();
        dataTable.tableChanged(new TableModelEvent(dataTable.getModel()));
    }

    public void setFormData(Object obj) {
        if (obj == null) {
            tableData = new ArrayList();
        } else {
            // The caller's list is used directly, not copied, so later edits here change it.
            // An active sort has its index rebuilt below for the new list.
            tableData = (ArrayList) obj;
        }
        // Only the sorted column's index is rebuilt. The others are cleared and are built again on
        // their first header click.
        if (currentSortedCol != -1) {
            for (int i = 0; i < sortIndex.size(); i++) {
                sortIndex.set(i, null);
            }
            sortIndex.set(currentSortedCol, createIndexList(currentSortedCol));
            sortIndexCorrect = true;
        }
        dataTable.tableChanged(new TableModelEvent(dataTable.getModel()));
    }

    public Object getFormData() {
        return tableData;
    }

    /*
     * Keeps track of the last selected row index and fills the fields with
     * the selected item.
     */
    public void valueChanged(ListSelectionEvent e) {
        int index = dataTable.getSelectedRow();
        // Skips intermediate events while a selection is being dragged, and the -1 reported when
        // nothing is selected.
        if (index != -1 && !e.getValueIsAdjusting()) {
            oldSelection = index;
            System.out.println("Old selection changed: " + oldSelection);
            // Records in tableData must be FireObject instances for this cast.
            fillFieldsValues((FireObject) tableData.get(getDataRowFromTableSelection(index)));
        }
    }

    /**
     * Maps a table row to its index in the table data, honouring the current
     * sort column and order.
     *
     * @param row
     * @return
     */
    public int getDataRowFromTableSelection(int row) {
        // With no sort active, view rows and data rows are the same.
        if (currentSortedCol == -1) {
            return row;
        }
        // Descending order reads the ascending index from its end. With 3 rows and index [2,0,1],
        // view row 0 reads position 3-0-1=2 and gives data row 1.
        if (sortOrder) {
            return ((Integer) ((List) sortIndex.get(currentSortedCol)).get(
                    tableData.size() - row - 1)).intValue();
        }
        return ((Integer) ((List) sortIndex.get(currentSortedCol)).get(row)).
                intValue();
    }

    public abstract String getColumnName(int col);

    /**
     * Return an object for the table model to display. This must be an object
     * of a wrapper class, not primitives. The classes need not match the col
     * values on sort
     *
     * @param col The column what we are accessing
     */
    public abstract Object getValueAt(int row, int col);

    /**
     * Nulls sort before everything else. A return of 2 is not a comparison result; it tells
     * compareComparables that both values are non-null.
     */
    protected int compareWithNull(Object a, Object b) {
        if (a == null) {
            if (b == null) {
                return 0;
            } else {
                return -1;
            }
        }

        if (b == null) {
            return 1;
        } else {
            return 2;
        }
    }

    protected int compareComparables(Object a, Object b) {
        int cmp = compareWithNull(a, b);
        if (cmp != 2) {
            return cmp;
        }

        // Only a's type is checked, so a and b are expected to be mutually comparable.
        // Non-Comparable values fall back to comparing their text.
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }

        return a.toString().compareTo(b.toString());
    }

    protected int compareRows(int rowa, int rowb, int col) {
        Object a = getValueAt(rowa, col);
        Object b = getValueAt(rowb, col);
        return compareComparables(a, b);
    }

    /**
     * Starts from the identity order 0..n-1 and sorts the positions by their values in col. For
     * column values b, a, c this gives [1,0,2]. Collections.sort is stable, so equal values keep
     * their data order.
     */
    ArrayList createIndexList(int col) {
        int rowCount = tableData.size();
        ArrayList newIndex = new ArrayList();
        for (int i = 0; i < rowCount; i++) {
            newIndex.add(i, new Integer(i));
        }

        SortIndexComparator c = new SortIndexComparator(col);
        Collections.sort(newIndex, c);

        return newIndex;
    }

    void sortColumn(int col) {
        System.out.println("Sort column: " + col + "  " + sortIndex.size());
        // A cached index is reused only while no row has changed since it was built. Clicking the
        // sorted column again flips the direction; clicking another column starts it ascending.
        if ((sortIndex.get(col) != null) && sortIndexCorrect) {
            if (currentSortedCol == col) {
                sortOrder = !sortOrder;
            } else {
                sortOrder = false;
            }
        } else {
            sortIndex.set(col, createIndexList(col));
            currentSortedCol = col;
            sortOrder = false;
            sortIndexCorrect = true;
        }
        currentSortedCol = col;
        dataTable.tableChanged(new TableModelEvent(dataTable.getModel()));
    }

    void updateRow(int row, Object obj) {
        // The current column's index still maps every data row, because the position does not
        // change, but its order may now be stale.
        sortIndexCorrect = false;
        for (int i = 0; i < sortIndex.size(); i++) {
            if (i != currentSortedCol) {
                sortIndex.set(i, null);
            }
        }
        // row is a view row here, unlike deleteRow, which takes a data row.
        tableData.set(getDataRowFromTableSelection(row), obj);
    }

    void addRow(Object obj) {
        sortIndexCorrect = false;
        for (int i = 0; i < sortIndex.size(); i++) {
            if (i != currentSortedCol) {
                sortIndex.set(i, null);
            }
        }
        if (currentSortedCol != -1) {
            ArrayList index = (ArrayList) sortIndex.get(currentSortedCol);
            // Added before the record, so the Integer equals the position the record is about to
            // take. The new row therefore shows last when ascending and first when descending.
            index.add(new Integer(tableData.size()));
        }
        tableData.add(obj);
    }

    /**
     * row is a data-row position. The current index drops its entry, and every later position
     * shifts down by one. For example, index [2,0,1] with data row 0 deleted becomes [2,1] and
     * then [1,0].
     */
    void deleteRow(int row) {
        sortIndexCorrect = false;
        tableData.remove(row);
        for (int i = 0; i < sortIndex.size(); i++) {
            if (i != currentSortedCol) {
                sortIndex.set(i, null);
            }
        }
        if (currentSortedCol != -1) {
            ArrayList index = (ArrayList) sortIndex.get(currentSortedCol);
            for (int i = 0; i < index.size(); i++) {
                if (((Integer) index.get(i)).intValue() == row) {
                    index.remove(i);
                    for (int j = 0; j < index.size(); j++) {
                        if (((Integer) index.get(j)).intValue() > row) {
                            index.set(j, new Integer(((Integer) index.get(j)).intValue() - 1));
                        }
                    }
                    return;
                }
            }
        }

    }

    class SortIndexComparator implements Comparator {

        int col = 0;

        public SortIndexComparator(int col) {
            this.col = col;
        }

        public int compare(Object o1, Object o2) {
            int a = ((Integer) o1).intValue();
            int b = ((Integer) o2).intValue();
            // Equal positions mean the same row, so its values are not fetched.
            if (a == b) {
                return 0;
            }
            return compareRows(a, b, col);
        }
    }

    private class MouseListener extends MouseAdapter {

        public void mouseClicked(MouseEvent e) {
            TableColumnModel columnModel = dataTable.getColumnModel();
            // Converting the view column to a model column keeps sorting correct after the user
            // drags columns into a new order. A click that is not over any column yields -1 and is
            // ignored.
            int viewColumn = columnModel.getColumnIndexAtX(e.getX());
            int col = dataTable.convertColumnIndexToModel(viewColumn);
            if (col != -1) {
                sortColumn(col);
            }
        }
    }

    private class TableModel extends AbstractTableModel {

        public int getRowCount() {
            return tableData.size();
        }

        public int getColumnCount() {
            return tableColumnCount;
        }

        public String getColumnName(int col) {
            return AbstractPanelWithTable.this.getColumnName(col);
        }

        public Object getValueAt(int row, int col) {
            // An out-of-range row gives an empty string rather than an exception.
            if (tableData.size() <= row || row < 0) {
                return "";
            }
            // Uses the same view-to-data mapping as getDataRowFromTableSelection.
            if (currentSortedCol != -1) {
                if (sortOrder) {
                    return AbstractPanelWithTable.this.getValueAt(((Integer) ((List) sortIndex.get(currentSortedCol)).get(tableData.size() - row - 1)).intValue(), col);
                }
                return AbstractPanelWithTable.this.getValueAt(((Integer) ((List) sortIndex.get(currentSortedCol)).get(row)).intValue(), col);
            } else {
                return AbstractPanelWithTable.this.getValueAt(row, col);
            }
        }

        public Class getColumnClass(int c) {
            // The column's class comes from whatever the first view row shows. An empty table gets
            // the empty string from getValueAt, so the column becomes String, and a null value
            // gives Object.
            Object value = getValueAt(0, c);
            return value == null ? Object.class : value.getClass();
        }
    }
}
