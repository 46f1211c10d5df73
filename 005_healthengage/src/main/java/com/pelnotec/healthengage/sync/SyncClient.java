/*
 * Sends one user's account and item-sync requests to a server address read from a resource bundle,
 * each as a gzip-compressed XMLEncoder form of a shared SyncContainer, and decodes the gzip reply
 * with XMLDecoder after checking its XML. The container carries user, password, an action code
 * and, for sync, items plus the user's last sync time, which a properties file keeps between runs.
 * Changes made by sync() and delete() reach that file only when close() is called.
 */
package com.pelnotec.healthengage.sync;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public class SyncClient {
	private URL url;
	private SyncContainer container;
	private Properties prop;
	private File pf;
	
	public SyncClient(String name,String pass) throws Exception {
		ResourceBundle resource=ResourceBundle.getBundle("com.pelnotec.healthengage.sync.client");
		url=new URL(resource.getString("url"));  
		container=new SyncContainer();
		container.setUser(name);
		container.setPass(pass);		
		prop=new Properties();
		
		// last sync time per user
		pf=new File("data/sync.properties");
		// Without the file every user starts with no stored time.
		if(pf.exists()){
			prop.load(new FileInputStream(pf));
		}
	}
	
	public boolean create() throws IOException{
		// action 0: create user
		container.setAction(0);
		// A reply of any other type ends in a ClassCastException.
		return (Boolean)post();
	}
	
	public int login() throws IOException{
		// action 3: login
		container.setAction(3);
		return (Integer)post();
	}
	
	public int delete() throws IOException{
		// action 2: delete user
		container.setAction(2);
		// The stored time is dropped before the request, so it is gone even if the post fails.
		prop.remove(container.getUser());
		return (Integer)post();
	}
	
	public SyncItem[] sync(SyncItem[] items) throws IOException{
		// A user with no stored time sends 0, as on a first sync.
		container.setLast(new Long(prop.getProperty(container.getUser(),String.valueOf(0))));
		// action 1: sync
		container.setAction(1);				
		container.setItems(items);
		// The server's reply replaces the container, so later calls use its user and pass.
		container=(SyncContainer) post();
		prop.put(container.getUser(),String.valueOf(container.getLast()));
		return container.getItems();
	}
	
	private Object post() throws IOException{
		URLConnection con=url.openConnection();	
		con.setDoOutput(true);
		
		// Closing the encoder writes the gzip trailer and ends the request body before the reply
		// is read.
		XMLEncoder e=new XMLEncoder(new GZIPOutputStream(new BufferedOutputStream(con.getOutputStream())));		
		e.writeObject(container);
		e.flush();
		e.close();

		// The whole reply is held in memory because it is parsed twice, once by check and once by
		// the decoder.
		byte[] reply=new GZIPInputStream(new BufferedInputStream(con.getInputStream())).readAllBytes();
		check(reply);
		XMLDecoder d=new XMLDecoder(new ByteArrayInputStream(reply));
		Object ret=d.readObject();
		d.close();
		return ret;
	}
	
	// The reply is XMLEncoder's form of a Boolean, an Integer or a SyncContainer. XMLDecoder builds and
	// calls whatever a reply names, so it reads one only when it holds these elements, classes and properties alone.
	private static final List<String> ELEMENTS=Arrays.asList("java","object","void","array","null","string","boolean","int","long","char");
	private static final List<String> CLASSES=Arrays.asList("java.beans.XMLDecoder",SyncContainer.class.getName(),SyncItem.class.getName());
	private static final List<String> PROPERTIES=Arrays.asList("user","pass","action","last","items","grp","id","update","content");
	private static final List<String> ATTRIBUTES=Arrays.asList("version","length","index","id","idref","code");
	
	private static void check(byte[] reply) throws IOException{
		try{
			DocumentBuilderFactory dbf=DocumentBuilderFactory.newInstance();
			// Refusing any DOCTYPE keeps entities from adding content that the element walk below
			// would not see.
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl",true);
			NodeList l=dbf.newDocumentBuilder().parse(new ByteArrayInputStream(reply)).getElementsByTagName("*");
			for(int i=0;i<l.getLength();i++){
				if(!ELEMENTS.contains(l.item(i).getNodeName()))
					throw new IOException("unexpected reply: <"+l.item(i).getNodeName()+">");
				NamedNodeMap a=((Element)l.item(i)).getAttributes();
				for(int j=0;j<a.getLength();j++){
					String name=a.item(j).getNodeName(),value=a.item(j).getNodeValue();
					// Class and property attributes are judged by value, all others by name only,
					// so method="x" fails because method is not a listed attribute.
					if(!(name.equals("class")?CLASSES.contains(value):name.equals("property")?PROPERTIES.contains(value):ATTRIBUTES.contains(name)))
						throw new IOException("unexpected reply: "+name+"=\""+value+"\"");
				}
			}
		}catch(IOException e){
			// Rejections from the walk pass through unchanged, while parser errors are wrapped
			// below.
			throw e;
		}catch(Exception e){
			throw new IOException(e);
		}
	}
	
	public void close() throws IOException{
		// Overwrites data/sync.properties, so the data directory must already exist.
		FileOutputStream out=new FileOutputStream(pf);		
		prop.store(out,null);
		out.flush();
		out.close();
	}
}
