package com.pelnotec.healthengage.healthrecord;

import java.text.SimpleDateFormat;

/** General constants */
public interface IConstants {
	/** Designates the date format used. */
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMM dd, yyyy");	
}
