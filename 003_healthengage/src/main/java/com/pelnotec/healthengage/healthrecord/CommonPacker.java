package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.ConstantsStore;
import com.pelnotec.healthengage.security.CryptoTool;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads and writes one entity's list as an XML file, optionally encrypted, with the root element
 * and SAX handler supplied by the factory.
 */
public class CommonPacker implements IXmlPacker
{
	CryptoTool cryptor    = new CryptoTool();
	IAbstractFactory factory;
	
	public CommonPacker(IAbstractFactory factory) {
		super();
		this.factory = factory;
	}
	/**
	 * load data from XML file and build objects list fo particular entity
	 *
	 * @param   fileName file name for particular entity
	 * @return  list of object
	 */
	public List loadData(String fileName) throws IOException
	{
		System.out.println("loading data for <"+factory.getXmlRootElement()+"> started");

		String xmlLine = null;

		BufferedInputStream in = new BufferedInputStream(new FileInputStream(fileName));
		// available() is taken as the whole file size and a single read is assumed to fill the
		// buffer.
		byte[] b = new byte[in.available()];
		in.read(b);
		in.close();
		// Bytes are decoded with the platform default charset.
		xmlLine = new String(b);

		// A failed decrypt is only logged and the raw text is parsed as-is, so plain files still
		// load.
		try {
			xmlLine = cryptor.decrypt(xmlLine);
		} catch (Exception e) {
			System.out.println("Fail to decrypt xmlLine \n"+e);
		}
		try {
			return buildListFromXMLString(xmlLine);
		} catch (Exception e) {
			throw new IOException();
		}

	}
	/**
	 * store objects to and XML file for particular entity
	 *
	 * @param   list list of objects
	 * @param   fileName file name for particular entity
	 */
	public void storeData(List list, String fileName) throws Exception
	{
		System.out.println("storing data for <"+factory.getXmlRootElement()+"> started");
		String line = null;
		
		line = buildXMLStringFromList(list);
		// buildXMLStringFromList never returns null, so this check never fires.
		if (line == null)
		{
          throw new Exception();
		}

		// Encryption depends on the global flag at write time; loading always tries to decrypt.
		if(ConstantsStore.encryptPersonalData){
			line = cryptor.encrypt(line);
		}

		// FileWriter truncates the existing file before writing.
		BufferedWriter bw = new BufferedWriter(new FileWriter(fileName));
		bw.write(line);
		bw.flush();
		bw.close();
	}

	/**
	 * Return list of objects from xml string
	 * @param  xmlString String of xml data that represented
	 * 		   all existing objects
	 * @return List list of objects	 
	 */
	public List buildListFromXMLString(String xmlString) 
		throws SAXException, ParserConfigurationException,
			   IOException
	{
		SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
		saxParserFactory.setValidating(false);
		// do not resolve external entities or DTDs
		saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		saxParserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

		SAXParser saxParcer = saxParserFactory.newSAXParser();
		InputSource input = new InputSource(new StringReader(xmlString));

		// create handler to parse xml and to build result list
		AbstractCommonHandler handler = factory.getHandler();
		
		saxParcer.parse(input, handler);
		return handler.getResultList();
	}
	
	/**
	 * Return xml string that represented all object from list
	 * @param  list and objects list from which xml string will be build
	 * @return String xmlString that represent all object from list
	 */
	public String buildXMLStringFromList(List list) 
	{
		StringBuffer buffer = new StringBuffer();

		// Items are appended between root tags unescaped; each toXml must produce well-formed XML.
		// An empty list gives just the open and close root tags.
		buffer.append("<").append(factory.getXmlRootElement()).append(">");

		for (Iterator it = list.iterator(); it.hasNext();) {

			IExportableBean item = (IExportableBean)it.next();

			buffer.append(item.toXml());
		}

		buffer.append("</").append(factory.getXmlRootElement()).append(">");

		return buffer.toString();
	}

}
