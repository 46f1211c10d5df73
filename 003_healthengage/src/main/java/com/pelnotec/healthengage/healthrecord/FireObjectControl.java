/*
 * Keeps an in-memory list of FireObject items and loads or saves it as a whole through an
 * IXmlPacker. The file is the one named by the factory, inside a directory the caller supplies.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.FireObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FireObjectControl implements IControls{
	
	private IAbstractFactory factory;
	private IXmlPacker xmlpacker;
	private List list = new ArrayList();

	/**
	 * Leaves factory and xmlpacker null, so init must run before loading or storing.
	 */
	public FireObjectControl(){	
		
	}
    public FireObjectControl(int condition){				
		factory = new AbstractFactory(condition);
		xmlpacker = new CommonPacker(factory);
		
	}
    /**
     * the factory is private, and changing process needs a method. 
     */
    public void init(int condition) {
    	if(factory != null)
    		factory.init(condition);
    	else
    		factory = new AbstractFactory(condition);
		// A new packer is built on every call, even when the existing factory is reused.
		xmlpacker = new CommonPacker(factory);
	}
	
	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}
	
	public FireObject getItem(int number){
		return (FireObject) list.get(number);
	}
	
	public void addItem(FireObject entity){
		list.add(entity);
	}
	
	public void loadCurrentUserData(String dirPath) throws IOException {
		// The loaded list replaces the current one rather than merging into it.
		list =  xmlpacker.loadData(dirPath + "/" + factory.getDataFileName());
	}


	public void storeCurrentUserData(String dirPath) throws Exception {
		xmlpacker.storeData(list, dirPath + "/" + factory.getDataFileName());
	}

}
