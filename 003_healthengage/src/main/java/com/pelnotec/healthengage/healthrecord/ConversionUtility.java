/*
 * Static helpers that turn XML attribute strings into boolean, int and Calendar values and turn a
 * Calendar back into text, using IHealthRecordConstants.DATE_FORMAT in both date directions.
 */
package com.pelnotec.healthengage.healthrecord;

import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;

public class ConversionUtility {
	
	public static String VALUE_YES = "yes";
	
	/**
	 * Returns true for "true" or "yes" in any case and false for anything else. A null value
	 * throws at the equalsIgnoreCase call.
	 */
	public static boolean getBooleanValue(String value){
		boolean result = false;
		result = Boolean.valueOf(value).booleanValue();
		if(value.equalsIgnoreCase(VALUE_YES)){
			result = true;
		}
		return result;
	}
	
	public static Calendar getCalendarValue(String value){
		Calendar result = null;
		Date date = null;
		// The ParsePosition form returns null instead of throwing, so text that cannot be parsed
		// yields a null Calendar.
		date = IHealthRecordConstants.DATE_FORMAT.parse( value.toString(), new ParsePosition(0) );
		if(date!=null){
		  result = Calendar.getInstance();
		  result.setTime(date);
		}
		return result;
	}
	
	public static int getIntValue(String value){
		int result = 0;
		try {
			// Text that is not a number, such as "12a", gives 0 and prints a message.
			result = Integer.parseInt( value.toString() );
		  }catch( NumberFormatException e ){
			System.out.println( "Xml parser : " + value + " can't cast to int" );
		  }
		return result;
	}
	
	public static String getCalendarValueAsString(Calendar value) {
		String result = "";
		try {
			result = IHealthRecordConstants.DATE_FORMAT.format(value.getTime());
		}catch (NullPointerException ne) {
			System.out.println("Can't format date "+value);
		}
		return result;
	}

}
