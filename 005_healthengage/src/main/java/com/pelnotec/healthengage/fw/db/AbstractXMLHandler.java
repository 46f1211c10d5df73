package com.pelnotec.healthengage.fw.db;

import java.util.Hashtable;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public abstract class AbstractXMLHandler extends DefaultHandler {
	protected Hashtable	items;
	protected StringBuffer buffer;
	
	/**
	 * The handler fills the given table in place; BaseTable.init takes it back through getItems
	 * after parsing.
	 */
	public AbstractXMLHandler(Hashtable pItems) {
        items=pItems;
        buffer = new StringBuffer();
    }

	/**
	 * @return Returns the items.
	 */
	public Hashtable getItems() {
		return items;
	}
	/**
	 * @param items The items to set.
	 */
	public void setItems(Hashtable items) {
		this.items = items;
	}
	/**
	 * @return Returns the buffer.
	 */
	public StringBuffer getBuffer() {
		return buffer;
	}
	/**
	 * @param buffer The buffer to set.
	 */
	public void setBuffer(StringBuffer buffer) {
		this.buffer = buffer;
	}
	
	 /**
	  * SAX may split one element's text across several calls, so text is appended here; subclasses
	  * must read and reset the buffer themselves at element boundaries or text runs on between
	  * elements.
	  */
	 public void characters(char[] ch,int start,int length) throws SAXException {
        buffer.append(ch,start,length);
    }
	
}
