package com.pelnotec.healthengage.depression.food.collect.search;

import com.pelnotec.healthengage.fw.ui.model.ITextModel;

/**
 * Food and recipe search class for searching based on name
 *
 */
public class StringSearchCriteria extends SearchCriteria {

	// Static types of comparisons
	
	/** Search value contains a value */
	public static final int TYPE_CONTAINS = 0;

	/** Search value starts with a value */
	public static final int TYPE_STARTS_WITH = 1;

	/** Search value ends with a value */
	public static final int TYPE_ENDS_WITH = 2;

	/** Search value does not contain a value */
	public static final int TYPE_DOES_NOT_CONTAIN = 3;

	/** Type of search - contains, starts with, .... */
	private int type;
	
	/** String to search for */
	private String searchString = "";

	/**
	 * Creates a criteria that initially searches with "contains"
	 */
	protected StringSearchCriteria(String name) {
		super(name);
		type = TYPE_CONTAINS;
	}

	/**
	 * @return Returns the type.
	 */
	public int getType() {
		return type;
	}
	/**
	 * @param type The type to set.
	 */
	public void setType(int type) {
		this.type = type;
	}
	
	public String getSearchString() {
		return searchString;
	}
	
	public void setSearchString(String searchString) {
		this.searchString = searchString;
	}
	
	/* (non-Javadoc)
	 * @see com.pelnotec.healthengage.depression.food.collect.search.SearchCriteria#getFilter()
	 */
	public Object getFilter() {
		// An unknown type yields a null filter.
		Object rezult = null;
		
		switch (type) {
			case TYPE_CONTAINS:
				rezult = getContainsFilter(searchString);
				break;

			case TYPE_STARTS_WITH:
				rezult = getStartsWithFilter(searchString);
				break;

			case TYPE_ENDS_WITH:
				rezult = getEndsWithFilter(searchString);
				break;

			case TYPE_DOES_NOT_CONTAIN:
				rezult = getDoesNotContainFilter(searchString);
				break;
		}
		
		return rezult;
	}
	
	/**
	 * All four filters lowercase both sides with the default locale, so matching ignores case.
	 * With an empty search string, the contains, starts-with and ends-with filters match
	 * everything, and does-not-contain matches nothing.
	 */
	public static Object getContainsFilter(String string) {
		return new Object() {
			public boolean equals(Object obj) {
				boolean rezult = false;
				// The candidate's toString is the text that gets matched, so it must not be null.
				String objStr = obj.toString();
				if (objStr.toLowerCase().indexOf(string.toLowerCase()) > -1) rezult = true;
				return rezult;
			}
		};
	}

	public static Object getStartsWithFilter(String string) {
		return new Object() {
			public boolean equals(Object obj) {
				boolean rezult = false;
				String objStr = obj.toString();
				if (objStr.toLowerCase().startsWith(string.toLowerCase())) rezult = true;
				return rezult;
			}
		};
	}

	public static Object getEndsWithFilter(String string) {
		return new Object() {
			public boolean equals(Object obj) {
				boolean rezult = false;
				String objStr = obj.toString();
				if (objStr.toLowerCase().endsWith(string.toLowerCase())) rezult = true;
				return rezult;
			}
		};
	}

	public static Object getDoesNotContainFilter(String string) {
		return new Object() {
			public boolean equals(Object obj) {
				boolean rezult = false;
				String objStr = obj.toString();
				if (objStr.toLowerCase().indexOf(string.toLowerCase()) == -1) rezult = true;
				return rezult;
			}
		};
	}

	/**
	 * Text model for search string
	 * @return
	 */
	public ITextModel getTextModel() {
		return new ITextModel() {
			// Any text is accepted, including empty text. A null here would make every filter
			// throw when it lowercases the string.
			public void setText(String text) {
				searchString = text;
			}
			
			public String getText() {
				return searchString;
			}
		};
	}
}
