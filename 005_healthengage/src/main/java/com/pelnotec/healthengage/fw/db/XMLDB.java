/*
 * Process-wide registry of tables by key; the single instance is created lazily in getInstance.
 * registerTable stores a table and initialises it, and init later calls linkRecords on each
 * registered table, so init belongs after all tables are registered.
 */
package com.pelnotec.healthengage.fw.db;

import com.pelnotec.healthengage.fw.util.Log;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

public class XMLDB {
    private static Logger logger = Logger.getLogger(XMLDB.class);

    private static XMLDB instance ;

    private Map tables = new Hashtable(100);

    public static XMLDB getInstance() {
        if (instance == null) {
            instance = new XMLDB();
        }
        return instance;
    }

    protected XMLDB() {
        super();
    }

    /**
     * A UserTable always replaces an existing entry, while other tables register once per key and
     * later calls are ignored. Init failures are only logged, and the table stays registered with
     * whatever items it held.
     */
    public void registerTable(String pKey, BaseTable pTable) throws Exception {
        if (pTable instanceof UserTable || !tables.containsKey(pKey)) {
            tables.put(pKey, pTable);
            logger.debug("aa2 - " + pKey);
            try {
                pTable.init();
            } catch (Exception ex) {
                Log.error(ex);
            } 
        }  
    }

    public void init() throws Exception {
        Iterator it = tables.keySet().iterator();
        while (it.hasNext()) {
            String tableName = (String)it.next();
            BaseTable table = (BaseTable)tables.get(tableName);
            table.linkRecords();
        }    
    }

    public BaseTable getTable(String pTableName) {
        return  (BaseTable)tables.get(pTableName);
    }
    /**
     * The cast throws ClassCastException when the key maps to a table that is not a UserTable; an
     * unknown key returns null.
     */
    public UserTable getUserTable(String pTableName) {
        return  (UserTable)tables.get(pTableName);
    }

}
