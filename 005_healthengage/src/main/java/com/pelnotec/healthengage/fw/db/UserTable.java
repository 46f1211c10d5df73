/*
 * A BaseTable backed by the file getFilePrefix() plus getName(), relative to the working
 * directory. Reading creates the file and seeds it through save when it is absent, and save
 * serializes the current items with the subclass's writer.
 */
package com.pelnotec.healthengage.fw.db;

import com.pelnotec.healthengage.fw.User;
import com.pelnotec.healthengage.fw.util.FileHelper;
import com.pelnotec.healthengage.fw.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class UserTable extends BaseTable {
	protected User user;
	
	public UserTable(User pUser) throws Exception {
		super();
		setUser(pUser);
	}

	/**
	 * If the file is missing, it is created and save writes the current items (empty on a first
	 * init), so the parser receives a root element. Errors during this step are only logged, and
	 * the file is still opened.
	 */
	public InputStream getInputXMLStream() throws IOException {
		InputStream rezult = null;
		File f = new File(getFilePrefix() + getName());
		if (!f.exists()) {
            try {
				//create file
				FileHelper.create(f.getPath());
				
				save();
				
			} catch (Exception ex) {
				Log.error("Error creating database file", ex);
			} 	
        }
	    rezult = new FileInputStream(f.getPath());
	    return rezult;
	}
	
	public OutputStream getOutputStream() throws Exception {
		File f = new File(getFilePrefix() + getName());
		if (!f.exists()) {
			FileHelper.create(f.getPath());
		}
	    return new FileOutputStream(f.getPath());
	}
	
	public abstract  String getName();

	public String getFilePrefix() {
		return "./db/user/";
	}
	
	public abstract BaseXMLWriter getWriter();

	public void save() throws Exception{
	    BaseXMLWriter writer = getWriter();

	    writer.write(getItems(), getFilePrefix() + getName());
	}
    
	/**
	 * @return Returns the user.
	 */
	public User getUser() {
		return user;
	}
	/**
	 * @param user The user to set.
	 */
	public void setUser(User user) {
		this.user = user;
	}
	
	/**
	 * Removes the record only from memory; save must be called to persist the change.
	 */
	public void delete(Entity pEnt) {
		getItems().remove(pEnt.getId());
	}

	
}
