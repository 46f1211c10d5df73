/*
 * Contract for persisting a table of items passed as a Hashtable.
 */
package com.pelnotec.healthengage.fw.db;

import java.util.Hashtable;

public interface Writer {
    public abstract void write(Hashtable pItems) throws Exception;
}
