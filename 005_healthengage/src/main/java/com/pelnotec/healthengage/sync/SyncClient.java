package com.pelnotec.healthengage.sync;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Sends the container as gzipped XML to the URL in the client bundle and keeps each user's last
 * sync time in data/sync.properties.
 */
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
		if(pf.exists()){
			prop.load(new FileInputStream(pf));
		}
	}
	
	public boolean create() throws IOException{
		// action 0: create user
		container.setAction(0);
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
		// Only the in-memory entry is removed; the file changes when close() runs.
		prop.remove(container.getUser());
		return (Integer)post();
	}
	
	public SyncItem[] sync(SyncItem[] items) throws IOException{
		// A user with no saved time starts from 0.
		container.setLast(new Long(prop.getProperty(container.getUser(),String.valueOf(0))));
		// action 1: sync
		container.setAction(1);				
		container.setItems(items);
		// The reply replaces the container, so later calls send what the server returned.
		container=(SyncContainer) post();
		prop.put(container.getUser(),String.valueOf(container.getLast()));
		return container.getItems();
	}
	
	private Object post() throws IOException{
		URLConnection con=url.openConnection();	
		con.setDoOutput(true);
		
		XMLEncoder e=new XMLEncoder(new GZIPOutputStream(new BufferedOutputStream(con.getOutputStream())));		
		e.writeObject(container);
		e.flush();
		// Closing ends the gzip stream, so the full request is written before the reply is read.
		e.close();

		XMLDecoder d=new XMLDecoder(new GZIPInputStream(new BufferedInputStream(con.getInputStream())));
		Object ret=d.readObject();
		d.close();
		return ret;
	}
	
	/**
	 * Must be called, or sync times from this run are lost.
	 */
	public void close() throws IOException{
		FileOutputStream out=new FileOutputStream(pf);		
		prop.store(out,null);
		out.flush();
		out.close();
	}
}
