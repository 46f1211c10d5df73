/*
 * Holds an in-memory table of records keyed by id, filled by parsing an XML stream with a SAX
 * handler that the subclass supplies. init parses the stream and then takes over the handler's
 * Hashtable as the table. find and findForFilters scan every value, keep those equal to each
 * non-null filter, and sort the result when a comparator is given.
 */
package com.pelnotec.healthengage.fw.db;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import org.apache.log4j.Logger;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public abstract class BaseTable {
	private static Logger logger = Logger.getLogger(BaseTable.class);
	
	private Hashtable items = new Hashtable();
	
	/**
	 * The stream is closed in finally even when parsing throws; items is replaced only after a
	 * successful parse, so a failed parse leaves the previous table in place.
	 */
	protected void init() throws Exception{
       AbstractXMLHandler xmlHandler = getXMLHandler();

       XMLReader reader = XMLReaderFactory.createXMLReader("org.apache.crimson.parser.XMLReaderImpl");
       reader.setContentHandler(xmlHandler);
       InputStream in = getInputXMLStream();
       logger.debug("b1 - " + in);
       try {
           InputSource src = new InputSource(in);
           reader.parse(src);
       } finally {
           in.close();
       }
       items = xmlHandler.getItems();
	}
	
	public abstract InputStream getInputXMLStream() throws IOException;
	
	public abstract AbstractXMLHandler getXMLHandler();

	/**
	 * @return Returns the items.
	 */
	public Hashtable getItems() {
		return items;
	}

	public List find(Object pFilter, Comparator pSorter) {
		return findForFilters(new Object[] {pFilter}, pSorter);
	}
	
	/**
	 * A value is kept when it equals every non-null filter, and null filters are skipped, so an
	 * all-null array returns every value. Example: filters {a, null} keep only values equal to a.
	 * Without pSorter the order follows Hashtable enumeration.
	 */
	public List findForFilters(Object[] filters, Comparator pSorter) {
		List rezult = new ArrayList(100);
		for (Enumeration nn = items.keys(); nn.hasMoreElements();) {
			Object key  = nn.nextElement();
			Object value  = items.get(key);
			boolean isValid = true;
			for (int i = 0, len = filters.length; i < len; i++) {
				Object filter = filters[i];
				if (filter != null ) {
					if (!filter.equals(value)) {
						isValid = false;
					}
				}
				if (!isValid)
					break;
			}
			if (isValid)
				rezult.add(value);
		}
		
		if (pSorter != null) {
			Collections.sort(rezult, pSorter);
		}
		return rezult;
	}
	
	public List find(Object pFilter) {
		return find(pFilter, null);
	}
	
	public void linkRecords() {
	    //do nothing
	}
	
	public Object get(String pId) {
		return getItems().get(pId);
	}

	/**
	 * Stores the entity under its id and replaces any record with the same id; a null id makes
	 * Hashtable throw NullPointerException.
	 */
	public void save(Entity pEnt) {
		getItems().put(pEnt.getId(), pEnt);
	}
}
