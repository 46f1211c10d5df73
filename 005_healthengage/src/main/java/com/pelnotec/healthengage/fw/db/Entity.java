/*
 * Base record with a string id; both equality and the id comparator are defined by that id.
 */
package com.pelnotec.healthengage.fw.db;

import java.util.Comparator;

public abstract class Entity {
	protected String id;

	/**
	 * @return Returns the id.
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id The id to set.
	 */
	public void setId(String id) {
		this.id = id;
	}
	
	/**
	 * True only when both ids are non-null, the runtime classes match exactly and the ids are
	 * equal, so two entities with null ids are never equal.
	 */
	public boolean equals(Object pObj) {
		boolean rezult = false;
		if (getId() != null && pObj != null && pObj.getClass() == this.getClass() && ((Entity)pObj).getId() != null &&  this.getId().equals(((Entity)pObj).getId()))
			rezult = true;
		return rezult;
	}
	
	public static Comparator getIdComparator() {
		Comparator rezult = new Comparator(){
			public int compare(Object pObj0, Object pObj1) {
				int rezult = 0;
				Entity o1 = (Entity)pObj0;
				Entity o2= (Entity)pObj1;
				
				rezult = o1.getId().compareTo(o2.getId());
				
				return rezult;	
			}
		};
		return rezult;
	}
}
