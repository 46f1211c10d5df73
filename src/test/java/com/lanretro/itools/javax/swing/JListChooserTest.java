/*
 * Drives the list chooser through its buttons without showing it, checking the models and the
 * events a listener collects, then checks row padding in the string table model.
 */
package com.lanretro.itools.javax.swing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.lanretro.itools.javax.swing.models.StringListModel;
import com.lanretro.itools.javax.swing.models.StringTableModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class JListChooserTest
{
    @Test
    public void movesItemsAndFiresItsEvent()
    {
        JListChooser chooser = new JListChooser();
        StringListModel available = new StringListModel();
        available.setItems(new String[] {"Mood", "Sleep", "Weight"});
        chooser.setAvailableListModel(available);
        chooser.setSelectedListModel(new StringListModel());
        final List<ListChooserEvent> events = new ArrayList<ListChooserEvent>();
        chooser.addListChooserEventListener(e -> events.add(e));

        // Picking indices 0 and 2 moves Mood and Weight, in that order, and leaves only Sleep
        // available.
        chooser.getAvailableList().setSelectedIndices(new int[] {0, 2});
        chooser.getAddButton().doClick();
        assertEquals(1, events.size());
        assertEquals(ListChooserEvent.ADD, events.get(0).getType());
        assertArrayEquals(new String[] {"Mood", "Weight"}, ((StringListModel) events.get(0).getSelectedListModel()).getItems());
        assertArrayEquals(new String[] {"Sleep"}, ((StringListModel) chooser.getAvailableListModel()).getItems());

        chooser.getSelectedList().setSelectedIndex(0);
        // jBtnDown is a field reachable from this package; moving item 0 down swaps the pair, and
        // the selection follows it to index 1.
        chooser.jBtnDown.doClick();
        assertArrayEquals(new String[] {"Weight", "Mood"}, ((StringListModel) events.get(1).getSelectedListModel()).getItems());
        assertEquals(1, chooser.getSelectedList().getSelectedIndex());
    }

    @Test
    public void tableModelPadsAnAddedShortRow()
    {
        StringTableModel model = new StringTableModel();
        // The first row sets three columns; the added row has only two fields, so its column 2
        // reads as an empty string.
        model.setItems(new String[] {"Mood,Good,Today"});
        model.addRow("Sleep,Poor");
        assertEquals("", model.getValueAt(1, 2));
    }
}
