/*
 * Writes a table's records to an XML file: it opens a root element named by getStartTag, passes
 * each record to the subclass's writeObject, then closes the root element and the file. If the
 * file does not exist, it is created first.
 */
package com.pelnotec.healthengage.fw.db;

import com.pelnotec.healthengage.fw.util.FileHelper;
import com.generationjava.io.xml.AbstractXmlWriter;
import com.generationjava.io.xml.SimpleXmlWriter;

import java.io.File;
import java.io.FileWriter;
import java.util.Enumeration;
import java.util.Hashtable;

public abstract class BaseXMLWriter {

	protected AbstractXmlWriter xmlWriter;

	/**
	 * FileWriter truncates existing content, so each call rewrites the whole file, with records in
	 * Hashtable enumeration order.
	 */
	public void write(Hashtable pItems, String pFileName) throws Exception {
		if (!(new File(pFileName)).exists())
			FileHelper.create(pFileName);
		FileWriter fwr = new FileWriter(pFileName);
		xmlWriter = new SimpleXmlWriter(fwr);
		xmlWriter.writeEntity(getStartTag());

		for (Enumeration nn= pItems.keys(); nn.hasMoreElements(); ){
			Object key = nn.nextElement();
			Object obj = pItems.get(key);
			writeObject(xmlWriter, obj);
		}

		xmlWriter.writeText("\n");
		xmlWriter.endEntity();
		xmlWriter.close();
		fwr.flush();
		fwr.close();		
	}
	
	public abstract String getStartTag();
	
	public abstract void writeObject(AbstractXmlWriter pWriter, Object pObject) throws Exception;

}
