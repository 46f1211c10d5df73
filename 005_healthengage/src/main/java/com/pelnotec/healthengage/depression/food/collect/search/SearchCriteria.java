package com.pelnotec.healthengage.depression.food.collect.search;

/**
 * Base class for all "searchable" types. Contains a name and a way of getting a filter
 *
 */
public abstract class SearchCriteria implements Cloneable {
	/** Name of search type */
	private String name;

	// Implementation methods

	/**
	 * Gets a filter for finding matches in a list of objects
	 */
	public abstract Object getFilter();

	/**
	 * The name is shown through toString and is the basis of equals.
	 */
	protected SearchCriteria(String name) {
		this.name = name;
	}

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return name;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
		Object rezult = null;
		
		try {
			rezult = super.clone();
		} catch (CloneNotSupportedException e) {
			// Not thrown, the class is Cloneable
		}
		
		return rezult;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		boolean rezult = false;
		
		if (obj == null) return rezult;
		// Two criteria are equal only if they are of exactly the same class and have the same
		// name. Search type and values play no part.
		if (getClass() == obj.getClass()) {
			if (this.toString().equals(obj.toString())) rezult = true;
		}
		return rezult; 
	}
}
