package com.pelnotec.healthengage.depression.food.data.tables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * Base data table that can be store inside XMLDatabase.
 */
public class BaseTable {

    /**
     * Maps entity id to entity. Subclasses fill it through getItems(), so setItems() replaces what
     * every later lookup sees.
     */
    private Hashtable items = new Hashtable();

    public void init() {
        // should be overrided in subclasses
    }

    public Hashtable getItems() {
        return items;
    }

    public void setItems(Hashtable items) {
        this.items = items;
    }

    /**
     * Search item by id.
     * @param id
     * @return item
     */
    public Object get(String id) {
        return getItems().get(id);
    }

    /**
     * Finds all entities for specified filter object.
     * 'equals' method of filter is used for entities checking.
     * In case the filter is NULL - it will return all items from the table.
     * @param filter - might be NULL
     * @return list of items
     */
    public List find(Object filter) {
        // A null filter matches every item.
        return find(filter, null);
    }

    /**
     * Finds all entities for specified filter object.
     * 'equals' method of filter is used for entities checking.
     * In case the filter is NULL - it will return all items from the table.
     * Result will be sorted with sorter sortcut if needs.
     * @param filter - might be NULL
     * @param sorter - might be NULL
     * @return list of items
     */
    public List find(Object filter, Comparator sorter) {
        return findForFilters(new Object[]{filter}, sorter);
    }

    /**
     * An item is kept only if every non-null filter's equals() returns true for it. Null entries
     * in filters are skipped, so {null} returns all items. Order follows Hashtable enumeration
     * unless a sorter is given.
     */
    public List findForFilters(Object[] filters, Comparator sorter) {
        List rezult = new ArrayList(100);
        Hashtable hash = getItems();
        for (Enumeration keys = hash.keys(); keys.hasMoreElements();) {
            Object key = keys.nextElement();
            Object value = hash.get(key);
            boolean isValid = true;
            for (int i = 0; i < filters.length; i++) {
                Object filter = filters[i];
                if (filter != null) {
                    // Calls filter.equals(item), not item.equals(filter), so filter objects can
                    // override equals() as a match test.
                    if (!filter.equals(value)) {
                        isValid = false;
                    }
                }
                if (!isValid) {
                    break;
                }
            }
            if (isValid) {
                rezult.add(value);
            }
        }
        if (sorter != null) {
            Collections.sort(rezult, sorter);
        }
        return rezult;
    }

}
