package com.pelnotec.healthengage.fw;

import static org.junit.Assert.*;

import com.pelnotec.healthengage.fw.ui.selector.DateComboBoxModel;
import com.pelnotec.healthengage.fw.ui.selector.MonthComboBoxModel;
import com.pelnotec.healthengage.fw.ui.treetable.AbstractTreeTableModel;
import com.pelnotec.healthengage.fw.ui.treetable.JTreeTable;
import com.pelnotec.healthengage.fw.ui.treetable.TreeTableModel;
import com.pelnotec.healthengage.fw.util.NumberHelper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.tree.DefaultTreeCellRenderer;

import org.junit.Test;

public class FwTest {

	/** Root: a list of groups; a group: a list of strings; column 1 is the string's length. */
	static class Groups extends AbstractTreeTableModel {
		Groups(List root) { super(root); }
		public int getChildCount(Object parent) { return parent instanceof List ? ((List) parent).size() : 0; }
		public Object getChild(Object parent, int index) { return ((List) parent).get(index); }
		public int getColumnCount() { return 2; }
		public String getColumnName(int column) { return "c" + column; }
		public Class getColumnClass(int column) { return column == 0 ? TreeTableModel.class : Object.class; }
		public Object getValueAt(Object node, int column) { return node instanceof String ? Integer.valueOf(((String) node).length()) : null; }
	}

	@Test
	public void treeTableRowsAreTheVisibleTreeRows() {
		List fruit = Arrays.asList(new Object[] {"apple", "fig"});
		JTreeTable table = new JTreeTable(new Groups(Arrays.asList(new Object[] {fruit})));
		DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
		table.getTree().setCellRenderer(renderer);
		assertEquals(2, table.getRowCount()); // root and the collapsed group
		table.getTree().expandRow(1);
		assertEquals(4, table.getRowCount());
		assertEquals("fig", table.getUserObject(3));
		assertEquals(Integer.valueOf(3), table.getValueAt(3, 1));
		assertNull(table.getUserObject(-1));
		table.setModel(new Groups(Arrays.asList(new Object[] {Arrays.asList(new Object[] {"kiwi"})})));
		assertSame(renderer, table.getTree().getCellRenderer());
		assertEquals(2, table.getRowCount());
	}

	@Test
	public void numbersAreReadWhole() throws Exception {
		assertEquals("2.5", NumberHelper.formatDouble(2.50));
		assertEquals("1.33", NumberHelper.formatDouble(4.0 / 3));
		assertEquals(1.5, NumberHelper.toDouble(" 1.5 "), 0);
		for (String bad : new String[] {"", "1.5x", "abc"}) {
			try {
				NumberHelper.toDouble(bad);
				fail(bad);
			} catch (java.text.ParseException expected) {
			}
		}
	}

	@Test
	public void selectorsSetTheCalendar() {
		Calendar cal = new GregorianCalendar(2024, Calendar.JANUARY, 31);
		new MonthComboBoxModel(cal).setSelectedItem(Integer.valueOf(Calendar.FEBRUARY));
		assertEquals(29, new DateComboBoxModel(cal).getSize()); // leap-year February
		new DateComboBoxModel(cal).setSelectedItem(Integer.valueOf(10));
		assertEquals(new GregorianCalendar(2024, Calendar.FEBRUARY, 10).getTime(), cal.getTime());
	}
}
