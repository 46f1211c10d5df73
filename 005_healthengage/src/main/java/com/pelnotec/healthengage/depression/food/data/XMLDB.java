package com.pelnotec.healthengage.depression.food.data;

import com.pelnotec.healthengage.depression.food.data.tables.BaseTable;

import java.util.Hashtable;
import java.util.Map;

/**
 * XML Database which contains one or more tables and provides methods to access them.
 */
public class XMLDB {

    /**
     * Created lazily by getInstance(); one instance is shared by every caller.
     */
    private static XMLDB instance;

    private Map tables = new Hashtable(100);

    /**
     * Creates the instance on first call. The null check is not synchronized.
     */
    public static XMLDB getInstance() {
        if (instance == null) {
            instance = new XMLDB();
        }
        return XMLDB.instance;
    }

    protected XMLDB() {
    }

    /**
     * Adds and initializes specified table into Database.
     */
    public void registerTable(String tableName, BaseTable table) {
        // A name that is already registered keeps its first table object. The table passed in is
        // dropped and the stored table is initialised again.
        if (!tables.containsKey(tableName)) {
            tables.put(tableName, table);
            try {
                (table).init();  //initializing of table entities
            } catch(Exception ex) {
            	// A failing init() is only logged. The table stays registered with whatever items
            	// it loaded before the failure.
            	System.err.println("Error (XMLDB.registerTable()):  " + ex);
                ex.printStackTrace();
            }
        } else {
        	BaseTable oldTable = (BaseTable)tables.get(tableName);
            // Not wrapped like the branch above, so an exception from re-initialising reaches the
            // caller.
            oldTable.init();  //initializing of table entities
        }
    }

    /**
     * Returns table registered with specified name.
     */
    public BaseTable getTable(String tableName) {
        // Returns null for a name that was never registered.
        return (BaseTable)tables.get(tableName);
    }

}
