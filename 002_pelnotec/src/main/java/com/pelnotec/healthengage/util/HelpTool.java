/*
 * Static helpers for a health-tracking client. They parse '&'/'@'-separated record strings into
 * Medication objects and merge local and server FireObject lists by object ID and last-update
 * time. They also convert between timestamps, calendars and "year-month-day hour:minute:second"
 * strings, compare calendars by day, week or month, sort Vectors in place, load AWT images and
 * draw a graph header. buildMedicationFromString depends on TimeConverter(Timestamp) to turn its
 * time field into a calendar, and the String-producing and String-parsing TimeConverter forms
 * share one text layout. Apart from the logger, the static fields are integer tables set at class
 * load; drawGraphHeader leaves the caller's Graphics origin moved.
 */
package com.pelnotec.healthengage.util;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.comm.Medication;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;

public class HelpTool {
	
	/**
	 * Shared log4j logger; only buildMedicationFromString, mergeFireObjectVectors and search write
	 * to it, all at debug level.
	 */
	private static Logger logger = Logger.getLogger(HelpTool.class);
	
	/**
	 * Table of 11 rows by 5 columns; within each row the values rise from left to right.
	 */
	private static int[][] PeakFlowMaleMatrix = {{554, 602, 649, 693, 740}, {534, 590, 636, 679, 725},
			{532, 557, 622, 664, 710}, {521, 565, 609, 651, 695}, {509, 552, 596, 636, 680}, {498, 540, 583, 622, 665},
			{486, 527, 569, 607, 649}, {475, 515, 556, 593, 634}, {463, 502, 542, 578, 618}, {452, 490, 529, 564, 603},
			{440, 477, 515, 550, 587}};
	/**
	 * Same 11-by-5 shape as the table above, with a smaller value in every cell.
	 */
	private static int[][] PeakFlowFemaleMatrix = {{390, 423, 460, 496, 529}, {385, 418, 454, 490, 523},
			{380, 413, 448, 483, 516}, {375, 408, 442, 476, 509}, {370, 402, 436, 470, 502}, {365, 397, 430, 464, 495},
			{360, 391, 424, 457, 488}, {355, 386, 418, 451, 482}, {350, 380, 412, 445, 475}, {345, 375, 406, 439, 468},
			{340, 369, 400, 432, 461}};
	/**
	 * One-dimensional table of 25 values in increasing order.
	 */
	private static int[] PeakFlowChildMatrix = {147, 160, 173, 187, 200, 214, 227, 240, 254, 267, 280, 293, 307, 320,
			334, 347, 360, 373, 387, 400, 413, 427, 440, 454, 467};
	

	//===================================================================================
	// 
	//	Escape '&' and '<' for XML
	//
	//===================================================================================
	public static String xmlEscape(String value) {
	  // Start offset for the next search; it is reset to 0 before the '<' pass.
	  int lastIndex = 0;
	  // Null is handed back as null. Only '&' and '<' are escaped, so '>' and quote characters
	  // pass through unchanged.
	  if (value == null) {
	    return null;
	  }
	  // After each replacement, value is rebuilt from the buffer, so positions found by indexOf on
	  // value always match positions in s.
	  StringBuffer s = new StringBuffer(value);
	  // '&' has to be escaped before '<'; in the other order the '&' of every "&lt;" would be
	  // turned into "&amp;lt;".
	  while (value.indexOf('&', lastIndex) != -1) {
	    s.replace(value.indexOf('&', lastIndex), value.indexOf('&', lastIndex) + 1, "&amp;");
	    value = new String(s);
	    // The search restarts just after the '&' just written, so the '&' at the head of "&amp;"
	    // is never found again. Example: "a&b" becomes "a&amp;b" and the next search starts at
	    // index 2.
	    lastIndex = value.indexOf('&', lastIndex) + 1;
	  }
	  // The second pass scans the already '&'-escaped text from its start.
	  lastIndex = 0;
	  while (value.indexOf('<', lastIndex) != -1) {
	    s.replace(value.indexOf('<', lastIndex), value.indexOf('<', lastIndex) + 1, "&lt;");
	    value = new String(s);
	    // The '<' is replaced by "&lt;", which holds no '<', so restarting at the same index still
	    // moves forward.
	    lastIndex = value.indexOf('<', lastIndex);
	  }
	  return s.toString();
	}
	
	
	//=================================================================================
	//
	//	This method converts Palm medication records ('@' separated) to the
	//  desktop record format, rewriting the date as year-month-day hour:minute:second
	//
	//=================================================================================
	private static String PalmMedToDesktopMedConvertor(String palmMed){
		String DesktopMed = "";
		String MedString = "";
		String time = "";
		String medName = "";
		String index = "";
		// The outer split makes each '@'-separated piece one record.
		StringTokenizer st = new StringTokenizer(palmMed,"@");
		StringTokenizer st3 = null;
		String year = "";
		String month = "";
		String day = "";
		String hour = "";
		String minute = "";
		String sec = "";
		while(st.hasMoreTokens()){
			MedString = st.nextToken();
			// Within a record the fields are '&'-separated: name first, then the date, and any
			// further fields are copied through unchanged, each followed by '&'.
			StringTokenizer st1 = new StringTokenizer(MedString,"&");
			medName = st1.nextToken();
			// The date field must hold four '/'-separated parts in the order month, day, year,
			// then "hour:minute:second"; with fewer parts nextToken throws NoSuchElementException.
			StringTokenizer st2 = new StringTokenizer(st1.nextToken(),"/");
			while(st1.hasMoreTokens()){
				index = index + st1.nextToken() + "&";
			}
			month = st2.nextToken();
			day = st2.nextToken();
			year = st2.nextToken();
			st3 = new StringTokenizer(st2.nextToken(),":");
			hour = st3.nextToken();
			minute = st3.nextToken();
			sec = st3.nextToken();
			// Parts are only reordered, not padded or range-checked, so "M/D/Y/h:m:s" becomes
			// "Y-M-D h:m:s" with every number kept as written.
			time = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + sec;
			// Each output record ends with '@', keeping the input's record separator; the copied
			// extra fields already carry their trailing '&'.
			DesktopMed = DesktopMed + medName + "&" + time + "&" + index + "@";
		}
		return DesktopMed;
	}
	
	
	//=================================================================================
	//
	//	This method converts String to GregorianCalender
	//
	//=================================================================================
	private static GregorianCalendar PalmStringToGCalendarConvertor(String dateString){
		// Expects the same "month/day/year/hour:minute:second" layout as
		// PalmMedToDesktopMedConvertor; a part that is not an integer makes parseInt throw
		// NumberFormatException.
		StringTokenizer st = new StringTokenizer(dateString,"/");
		int month =Integer.parseInt(st.nextToken());
		int date = Integer.parseInt(st.nextToken());
		int year = Integer.parseInt(st.nextToken());
		StringTokenizer st1 = new StringTokenizer(st.nextToken(),":");
		int hour = Integer.parseInt(st1.nextToken());
		int min = Integer.parseInt(st1.nextToken());
		int sec = Integer.parseInt(st1.nextToken());
		// GregorianCalendar is lenient by default, so an out-of-range field rolls over into the
		// next unit instead of failing.
		return new GregorianCalendar(year,month,date,hour,min,sec);
	}
	
	//=================================================================================
	//
	//	This method extracts the needed information from a string and apply them to
	//  corresponding object properties
	//
	//=================================================================================
	public static Medication buildMedicationFromString(String rawMedicationString){
		logger.debug("\n\nHelpTool.buildMedicationFromstring() Begin.............");
		logger.debug("rawMedicationString = " + rawMedicationString);
		Medication M = new Medication();
		// StringTokenizer skips empty fields, so an empty value between two '&' shifts every later
		// field one place left.
		StringTokenizer st = new StringTokenizer(rawMedicationString,"&");
		int f = st.countTokens();
		// The array is sized from countTokens; input with fewer than seven fields fails with
		// ArrayIndexOutOfBoundsException when the later indexes are read.
		String[] TokenArray = new String[f];
		logger.debug("Token count=" + f);
		int i = 0;
		while(st.hasMoreTokens()){
			TokenArray[i] = st.nextToken();
			i++;
		}
		M.setMedicationName(TokenArray[0]);
		String Time = TokenArray[1];
		logger.debug("Time="+Time);
		
		// The all-zero text must match exactly; any other text goes to Timestamp parsing.
		if (Time.equals("0000-00-00 00:00:00")){ // dispense date is null
			M.setDispenseDate(null);
		}else{
			// Timestamp.valueOf parses "yyyy-mm-dd hh:mm:ss[.f...]", and the nine zeros fill the
			// fractional-second part; text in any other layout throws IllegalArgumentException.
			Time = Time + ".000000000";
			logger.debug("Timestamp="+Time);
			Timestamp tsp = Timestamp.valueOf(Time);
			// TimeConverter(Timestamp) drops the fractional seconds when it builds the calendar.
			M.setDispenseDate(HelpTool.TimeConverter(tsp));
		}
		// The next four fields must be decimal integers, or NumberFormatException reaches the
		// caller.
		M.setDosageQty(Integer.parseInt(TokenArray[2]));
		M.setDosageUnit(Integer.parseInt(TokenArray[3]));
		M.setFqQty(Integer.parseInt(TokenArray[4]));
		M.setFqUnit(Integer.parseInt(TokenArray[5]));
		// Only 0 hides the medication; every other integer, negatives included, makes it visible.
		if(Integer.parseInt(TokenArray[6]) == 0){
			M.setVisible(false);
		}else{
			M.setVisible(true);
		}
		logger.debug("\n\nHelpTool.buildMedicationFromstring() End...................");
		return M;
	}
	
	
	//=================================================================================
	//
	//	This method merges two FireObject Vectors 
	//
	//=================================================================================
	public static Vector mergeFireObjectVectors(Vector localV, Vector serverV){		
		int localVSize = localV.size();
		int localArrayPosition = 0;
		// Vector.clone copies the element list but not the elements, so adding to or replacing in
		// mergedV leaves serverV's list unchanged.
		Vector mergedV = (Vector)serverV.clone();
		logger.debug("localVSize = " + localVSize);
		logger.debug("serverVSize = " + serverV.size());
		int k = localV.size();
		// Typed array copies let search work on plain arrays; an element that is not a FireObject
		// makes the cast throw ClassCastException.
		FireObject localArray[] = new FireObject[k];
		for(int t=0; t<k; t++){
		  localArray[t] = (FireObject)localV.elementAt(t);
		}
		k = serverV.size();
		FireObject serverArray[] = new FireObject[k];
		for(int t=0; t<k; t++){        
		 serverArray[t] = (FireObject)serverV.elementAt(t);
		}
		k = serverV.size();
		// mergedArray mirrors mergedV and is what search scans, so it is rebuilt whenever mergedV
		// grows, as the append branch does.
		FireObject mergedArray[] = new FireObject[k];
		for(int t=0; t<k; t++){        
		  mergedArray[t] = (FireObject)mergedV.elementAt(t);
		}
		for(int i=0; i<localVSize; i++){
			// search gives a match index, -1 when it meets a null entry or a null local record
			// before a match, or mergedArray.length + 1 when no ID matches.
			localArrayPosition = search(mergedArray, localArray[i]);
			// On -1 the merged list built so far is returned and the remaining local records are
			// not processed.
			if(localArrayPosition == -1){ // error encountered
				return mergedV;
			}else if(localArrayPosition>serverV.size()){ // record not in merged list: append it
				mergedV.addElement(localArray[i]);
				int g = mergedV.size();
				mergedArray = new FireObject[g];
				for(int t=0; t<g; t++){        
				  mergedArray[t] = (FireObject)mergedV.elementAt(t);
				}
			}else{
				FireObject mergedRecord = mergedArray[localArrayPosition]; 
				// When IDs match, the later last-update date wins. On equal dates, or when the
				// local date is older, the server record stays.
				GregorianCalendar localupdate = localArray[i].getLastUpdateDate();
				GregorianCalendar serverupdate = mergedRecord.getLastUpdateDate();
				if(localupdate.after(serverupdate)){     
					// This changes the local FireObject instance itself, so the caller's localV
					// also sees the server's ID.
					localArray[i].setObjID(mergedRecord.getObjID());
					mergedV.set(localArrayPosition, localArray[i]);
				}
			}
		}
	return mergedV;
	}
	
	private static int search(Object serverArray[], Object client) {
		FireObject s = new FireObject();  
        FireObject c = new FireObject();
        String sid = null;
        String cid = null;

        // IDs are compared as strings built with "" + getObjID(), so any ID type works; two null
        // IDs both become "null" and count as a match.
        for(int i=0; i<serverArray.length; i++){
            s = (FireObject)serverArray[i];
            c = (FireObject)client;

            // A null entry ends the scan with -1 even if a later entry would have matched.
            if (s == null) {
                return(-1);
            } else if (c == null){
                return(-1);
            } else {
                sid = "" + s.getObjID();
                cid = "" + c.getObjID();
                if (sid.equals(cid)) {
                    logger.debug("Record found!!!!");
                    return(i);
                }
            }
        }
        // The not-found value is length + 1, not length; the caller tests it against the server
        // list size.
        return (serverArray.length+1);
    }

	
	//=================================================================================
	//
	//	This method converts foodCategory to String 
	//
	//=================================================================================	
	public static String convertFoodCategoryToString(int category){
		String S = "";
		// Codes 0 to 23 and 99 have names; any other code returns the empty string.
		switch(category){
			case 0:{
				S = "None";
				break;
			}
			case 1:{
				S = "Dairy and Egg Products";		
				break;
			}
			case 2:{
				S = "Spices and Herbs";		
				break;
			}
			case 3:{
				S = "Baby Foods";		
				break;
			}
			case 4:{
				S = "Fats and Oils";		
				break;
			}
			case 5:{
				S = "Poultry Products";		
				break;
			}
			case 6:{
				S = "Soups, Sauces, and Gravies";		
				break;
			}
			case 7:{
				S = "Sausages and Luncheon Meats";		
				break;
			}
			case 8:{
				S = "Breakfast Cereals";		
				break;
			}
			case 9:{
				S = "Fruits and Fruit Juices";		
				break;
			}
			case 10:{
				S = "Pork Products";		
				break;
			}
			case 11:{
				S = "Vegetables and Vegetable Products";	
				break;
			}
			case 12:{
				S = "Nut and seed Products";		
				break;
			}
			case 13:{
				S = "Beef Products";		
				break;
			}
			case 14:{
				S = "Beverages";		
				break;
			}
			case 15:{
				S = "Finfish and Shellfish Products";		
				break;
			}
			case 16:{
				S = "Legumes and legume Products";		
				break;
			}
			case 17:{
				S = "Lamb, Veal, and Game Products";		
				break;
			}
			case 18:{
				S = "Baked Products";		
				break;
			}
			case 19:{
				S = "Sweets";		
				break;
			}
			case 20:{
				S = "Cereal Grains and Pasta";		
				break;
			}
			case 21:{
				S = "Fast Foods";		
				break;
			}
			case 22:{
				S = "Meals, entrees, and Sidedishes";		
				break;
			}
			case 23:{
				S = "Snacks";		
				break;
			}
			case 99:{
				S = "My Foods";		
				break;
			}
		}
	return S;	
	}
	
	
	//=================================================================================
	//
	//	This method sort Vector in INCREAMENT or DECREAMENT order
	//  Order = 0:sort in DECREAMENT manner
	//         1:sort in INCREMENT manner
	//=================================================================================
	public static void sortVector(Vector V, Comparator CompareObj, int Order){
		// Sorts a copy in an array, then writes it back, so V itself is reordered and nothing is
		// returned.
		int t = V.size();
		Object[] objArray = new Object[t];
		for(int f=0; f<t; f++){
		  objArray[f] = V.elementAt(f);
		}
		// Arrays.sort on objects is a stable merge sort: elements the comparator calls equal keep
		// their order for Order 1 and end up reversed for Order 0.
		Arrays.sort(objArray, CompareObj);
		// Any Order other than 0 or 1 leaves V as it was, even though the array copy was sorted.
		if(Order == 1){
			for(int f=0; f<t; f++){
				V.setElementAt(objArray[f],f);			
			}
		}
		if(Order == 0){
			for(int f=0; f<t; f++){
				// Descending order comes from writing the ascending result from the back: element
				// f goes to index t-f-1, so with 3 elements index 0 lands at 2.
				V.setElementAt(objArray[f], t-f-1);
			}
		}
	}
	
	
	//=================================================================================
	//
	//	Convert time in milliseconds to year, month, date, hour, minutes, and seconds 
	//
	//=================================================================================

	public static GregorianCalendar TimeConverter(long TimeInMillis) {
			
			// The parameter is in milliseconds. Its fields are read in the
			// default time zone.
			Date D = new Date(TimeInMillis);
			// The Date getters are deprecated. getYear counts from 1900 and getMonth from 0, which
			// already matches GregorianCalendar's 0-based month, so only the year is adjusted;
			// milliseconds are dropped.
			int year = D.getYear() + 1900;
			int month = D.getMonth();
			int day = D.getDate();
			int hour = D.getHours();
			int minute = D.getMinutes();
			int second = D.getSeconds();
		return new GregorianCalendar(year, month, day, hour, minute, second);
	}
	
	public static GregorianCalendar TimeConverter(Timestamp TS) {
		
		// Same field-by-field copy as the long version; the Timestamp's nanoseconds are not
		// carried over.
		int year = TS.getYear() + 1900;
		int month = TS.getMonth();
		int day = TS.getDate();
		int hour = TS.getHours();
		int minute = TS.getMinutes();
		int second = TS.getSeconds();
		return new GregorianCalendar(year, month, day, hour, minute, second);

	}
	

	//=================================================================================
	//
	//	This method checks if two GregorianCalendar stand for
	//  the same day
	//
	//=================================================================================

	public static boolean isSameDay(GregorianCalendar Day01, GregorianCalendar Day02){
		boolean b;
		// A null on either side counts as not the same day.
		if((Day01 == null)||(Day02 == null)){
			return false;
		}else{
			// Fields are read in each calendar's own time zone, so calendars in different zones
			// are compared by their local day.
			if( ((Day01.get(Calendar.YEAR) == Day02.get(Calendar.YEAR)) 
			&&  (Day01.get(Calendar.MONTH) == Day02.get(Calendar.MONTH))
			&&  ((Day01.get(Calendar.DATE) == Day02.get(Calendar.DATE)))) ){
				b = true;
			}else{
				b = false;
			}
			return b;
		}
	}
	
	public static boolean isSameWeek(GregorianCalendar Day01, GregorianCalendar Day02){
		boolean b;

		if((Day01 == null)||(Day02 == null)){
			return false;
		}else{
			// Because the year must also match, week numbers from different years never pair. The
			// day-distance test rejects days of one year that both report the same week, for
			// example early January and late December both as week 1. The distance is
			// integer-divided into whole days, so up to just under 9 days passes.
			if( (Day01.get(Calendar.YEAR) == Day02.get(Calendar.YEAR)) 
			&&  (Day01.get(Calendar.WEEK_OF_YEAR) == Day02.get(Calendar.WEEK_OF_YEAR))
			&&  (Math.abs((Day01.getTime().getTime()-Day02.getTime().getTime())/1000/60/60/24)<=8) ){
				b = true;
			}else{
				b = false;
			}
			return b;
		}
	
	}	
	
	public static boolean isSameMonth(GregorianCalendar Day01, GregorianCalendar Day02){
		boolean b;

		if((Day01 == null)||(Day02 == null)){
			return false;
		}else{
			// The year is not compared; the 40-day limit rules out the same month a year apart,
			// since those are about 365 days apart.
			if( (Day01.get(Calendar.MONTH) == Day02.get(Calendar.MONTH))
			&&  (Math.abs((Day01.getTime().getTime()-Day02.getTime().getTime())/1000/60/60/24)<=40) ){
				b = true;
			}else{
				b = false;
			}
			return b;
		}
	
	}	

	//========================================================
	//
	//	Get AverageLine PointVector within a Time Range   
	//	AverageLineTypeIndex: 1:Daily
	//						  2:Weekly
	//						  3:Monthly
	//                       Contained: keep only points inside the given range
	//========================================================	
	
	private Vector getTimeAveragePointVector(
						Vector DataPointVector, 
						int AverageLineTypeIndex, 
						int X_Left, int X_Right, 
						int Y_Low, int Y_High,
						boolean Contained){
		
		// Each input element is a double[] holding a time in milliseconds at [0] and a value at
		// [1]. A point joins the current group when it shares a day, week or month with the
		// group's opening point, since pre_Date only moves when a group closes. So only
		// consecutive points group, and input should be in time order. A closed group becomes one
		// point; with Contained set, that point is kept only when y is strictly between Y_Low and
		// Y_High and x lies within X_Left to X_Right inclusive.
		Vector AveragePointVector = new Vector();
		Vector tempPointVector = new Vector();
		GregorianCalendar pre_Date = null;
		GregorianCalendar current_Date = null;
        Date D1 = null;
        double[] tempArray = null;
		double temp = 0;
		long L = 0;
		int year, month, day;

		
		//==== get Daily Average PointVector ==//
		
		if(AverageLineTypeIndex == 1){		
			for(int i = 0; i < DataPointVector.size();i++){
				tempArray = (double[])DataPointVector.elementAt(i);
				// The double time is cast back to long milliseconds and read in the default time
				// zone.
				L = (long)tempArray[0];
				D1 = new Date(L);
				current_Date = new GregorianCalendar();
				current_Date.setTime(D1);
				// The first point opens the group without producing output.
				if(i == 0){
					tempPointVector.addElement(tempArray);
					pre_Date = current_Date;
				}else if(isSameDay(current_Date, pre_Date)){	
					tempPointVector.addElement(tempArray);
					// continue skips the tail block except at the last point, which must also
					// close the open group.
					if(i < (DataPointVector.size()-1)){
						continue;
					}
				}else{
					temp = 0;				
					int k = tempPointVector.size();
					for(int j = 0; j < k; j++){
						// In this branch the y values at index 1 are averaged; k is at least 1
						// because a group always holds its opening point.
						double d = ((double[])tempPointVector.elementAt(j))[1];
						temp+=d;
					}
					temp/= (double)(k);
					year = pre_Date.get(Calendar.YEAR);
					month = pre_Date.get(Calendar.MONTH);
					day = pre_Date.get(Calendar.DATE);
					// The day's result is placed at 12:00 of the group's day, so all points of one
					// day give a single x value.
					L = new GregorianCalendar(year, month, day, 12, 0).getTime().getTime();
					tempArray = new double[2];
					tempArray[0] = (double)L;
					tempArray[1] = temp;
					if(Contained){
						if((Y_Low < tempArray[1])&&(tempArray[1] < Y_High)){
							if((X_Left <= tempArray[0])&&(tempArray[0] <= X_Right)){
								AveragePointVector.addElement(tempArray);
							}
						}
					}else{
						AveragePointVector.addElement(tempArray);
					}					
					// The next group gets a fresh Vector, and pre_Date moves to the point that
					// broke the previous group.
					tempPointVector = new Vector();
					tempPointVector.addElement(tempArray);
					pre_Date = current_Date;
					if(i < (DataPointVector.size()-1)){
						continue;
					}
				}
				// The last input point always reaches this block, which yields one more output
				// point for the group still open.
				if(i == (DataPointVector.size()-1)){
					temp = 0;				
					int k = tempPointVector.size();
					for(int j = 0;j < k; j++){
						double d = ((double[])tempPointVector.elementAt(j))[0];
						temp+=d;
					}
					temp/= (double)(k);
					year = pre_Date.get(Calendar.YEAR);
					month = pre_Date.get(Calendar.MONTH);
					day = pre_Date.get(Calendar.DATE);
					L = new GregorianCalendar(year, month, day, 12, 0).getTime().getTime();
					tempArray = new double[2];
					tempArray[0] = (double)L;
					tempArray[1] = temp;
					if(Contained){
						if((Y_Low < tempArray[1])&&(tempArray[1] < Y_High)){
							if((X_Left <= tempArray[0])&&(tempArray[0] <= X_Right)){
								AveragePointVector.addElement(tempArray);
							}
						}
					}else{
						AveragePointVector.addElement(tempArray);
					}
				}
			}
		}

		//==== get Weekly Average PointVector ==//
		
		if(AverageLineTypeIndex == 2){		
			for(int i = 0; i < DataPointVector.size();i++){
				tempArray = (double[])DataPointVector.elementAt(i);
				L = (long)tempArray[0];
				D1 = new Date(L);
				current_Date = new GregorianCalendar();
				current_Date.setTime(D1);
				if(i == 0){
					tempPointVector.addElement(tempArray);
					pre_Date = current_Date;
				}else if(isSameWeek(current_Date, pre_Date)){	
					tempPointVector.addElement(tempArray);
					if(i < (DataPointVector.size()-1)){
						continue;
					}
				}else{
					temp = 0;				
					int k = tempPointVector.size();
					for(int j = 0; j < k; j++){
						double d = ((double[])tempPointVector.elementAt(j))[0];
						temp+=d;
					}
					temp/= (double)(k);
					year = pre_Date.get(Calendar.YEAR);
					month = pre_Date.get(Calendar.MONTH);
					day = pre_Date.get(Calendar.DATE);
					GregorianCalendar tempG = new GregorianCalendar(year, month, day, 12, 0);
					// Setting DAY_OF_WEEK moves the date within the same calendar week, so every
					// weekly point falls on one weekday.
					tempG.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY); //set date to Thursday
					L = tempG.getTime().getTime();
					tempArray = new double[2];
					tempArray[0] = (double)L;
					tempArray[1] = temp;
					if(Contained){
						if((Y_Low < tempArray[1])&&(tempArray[1] < Y_High)){
							if((X_Left <= tempArray[0])&&(tempArray[0] <= X_Right)){
								AveragePointVector.addElement(tempArray);
							}
						}
					}else{
						AveragePointVector.addElement(tempArray);
					}
					tempPointVector = new Vector();
					tempPointVector.addElement(tempArray);
					pre_Date = current_Date;
					if(i < (DataPointVector.size()-1)){
						continue;
					}
				}
				if(i == (DataPointVector.size()-1)){
					temp = 0;				
					int k = tempPointVector.size();
					for(int j = 0;j < k; j++){
						double d = ((double[])tempPointVector.elementAt(j))[0];
						temp+=d;
					}
					temp/= (double)(k);
					year = pre_Date.get(Calendar.YEAR);
					month = pre_Date.get(Calendar.MONTH);
					day = pre_Date.get(Calendar.DATE);
					GregorianCalendar tempG = new GregorianCalendar(year, month, day, 12, 0);
					tempG.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY); //set date to Thursday
					L = tempG.getTime().getTime();
					tempArray = new double[2];
					tempArray[0] = (double)L;
					tempArray[1] = temp;
					if(Contained){
						if((Y_Low < tempArray[1])&&(tempArray[1] < Y_High)){
							if((X_Left <= tempArray[0])&&(tempArray[0] <= X_Right)){
								AveragePointVector.addElement(tempArray);
							}
						}
					}else{
						AveragePointVector.addElement(tempArray);
					}
				}
			}
		}
		
		//==== get Month Average PointVector ==//
		
		if(AverageLineTypeIndex == 3){		
			for(int i = 0; i < DataPointVector.size();i++){
				tempArray = (double[])DataPointVector.elementAt(i);
				L = (long)tempArray[0];
				D1 = new Date(L);
				current_Date = new GregorianCalendar();
				current_Date.setTime(D1);
				if(i == 0){
					tempPointVector.addElement(tempArray);
					pre_Date = current_Date;
				}else if(isSameMonth(current_Date, pre_Date)){	
					tempPointVector.addElement(tempArray);
					if(i < (DataPointVector.size()-1)){
						continue;
					}
				}else{
					temp = 0;				
					int k = tempPointVector.size();
					for(int j = 0; j < k; j++){
						double d = ((double[])tempPointVector.elementAt(j))[0];
						temp+=d;
					}
					temp/= (double)(k);
					year = pre_Date.get(Calendar.YEAR);
					month = pre_Date.get(Calendar.MONTH);
					day = pre_Date.get(Calendar.DATE);
					GregorianCalendar tempG = new GregorianCalendar(year, month, day, 12, 0);
					// Monthly points are placed at noon on the 15th of the group's month.
					tempG.set(Calendar.DATE, 15);
					L = tempG.getTime().getTime();
					tempArray = new double[2];
					tempArray[0] = (double)L;
					tempArray[1] = temp;
					if(Contained){
						if((Y_Low < tempArray[1])&&(tempArray[1] < Y_High)){
							if((X_Left <= tempArray[0])&&(tempArray[0] <= X_Right)){
								AveragePointVector.addElement(tempArray);
							}
						}
					}else{
						AveragePointVector.addElement(tempArray);
					}
					tempPointVector = new Vector();
					tempPointVector.addElement(tempArray);
					pre_Date = current_Date;
				}
				// The closing branch above has no continue and falls through to here on every
				// point; the index test keeps this block to the last point only.
				if(i == (DataPointVector.size()-1)){
					temp = 0;				
					int k = tempPointVector.size();
					for(int j = 0;j < k; j++){
						double d = ((double[])tempPointVector.elementAt(j))[0];
						temp+=d;
					}
					temp/= (double)(k);
					year = pre_Date.get(Calendar.YEAR);
					month = pre_Date.get(Calendar.MONTH);
					day = pre_Date.get(Calendar.DATE);
					GregorianCalendar tempG = new GregorianCalendar(year, month, day, 12, 0);
					tempG.set(Calendar.DATE, 15);
					L = tempG.getTime().getTime();
					tempArray = new double[2];
					tempArray[0] = (double)L;
					tempArray[1] = temp;
					if(Contained){
						if((Y_Low < tempArray[1])&&(tempArray[1] < Y_High)){
							if((X_Left <= tempArray[0])&&(tempArray[0] <= X_Right)){
								AveragePointVector.addElement(tempArray);
							}
						}
					}else{
						AveragePointVector.addElement(tempArray);
					}
				}
			}
		}
		
		// An AverageLineTypeIndex other than 1, 2 or 3, or an empty input, gives an empty Vector.
		return AveragePointVector;
		
	}

	//=================================================================================
	//
	//	This method converts a GregorianCalender to a String
	//
	//=================================================================================
	public static String TimeConverter(GregorianCalendar date){		
		String TimneStampString = null;		
		// Builds "year-MM-dd HH:mm:ss" with a 24-hour clock and two-digit fields; the year is not
		// padded. MONTH is 0-based, hence the +1, so month index 0 prints as "01".
		TimneStampString = String.valueOf(date.get(Calendar.YEAR));
		TimneStampString = TimneStampString + "-" + DigitConverter(date.get(Calendar.MONTH)+1);
		TimneStampString = TimneStampString + "-" + DigitConverter(date.get(Calendar.DATE));
		TimneStampString = TimneStampString + " " + DigitConverter(date.get(Calendar.HOUR_OF_DAY));
		TimneStampString = TimneStampString + ":" + DigitConverter(date.get(Calendar.MINUTE));
		TimneStampString = TimneStampString + ":" + DigitConverter(date.get(Calendar.SECOND));
		return TimneStampString;		
	}
	
	
	//=================================================================================
	//
	//	This method converts a "year-month-day hour:minute:second" String
	//  to a GregorianCalendar
	//
	//=================================================================================

	public static GregorianCalendar TimeConverter(String someday){
		
		StringTokenizer st1 = new StringTokenizer(someday, "-");
		int year = new Integer(st1.nextToken()).intValue();
		int month = new Integer(st1.nextToken()).intValue();
		int day = new Integer(st1.nextToken()).intValue();
		// The time is read from character 11 onward, which only lines up for a four-digit year
		// followed by two-digit month and day, the layout the GregorianCalendar form of
		// TimeConverter writes.
		StringTokenizer st2 = new StringTokenizer(someday.substring(11), ":");
		int hour = new Integer(st2.nextToken()).intValue();
		int minute = new Integer(st2.nextToken()).intValue();
		int second = new Integer(st2.nextToken()).intValue();
		// GregorianCalendar counts months from 0, so 1 is taken off to reverse the month+1
		// written by the String form of TimeConverter.
		return new GregorianCalendar(year, month - 1, day, hour, minute, second);
	}

	//===========================================
	//
	//	This method pads a number below 10
	//  with a leading zero
	//===========================================

	public static String DigitConverter(int i){
		// Single digits get a leading zero, so 7 becomes "07", while numbers from 10 up are
		// unchanged. A negative number also takes the prefix, since it is below 10.
		if(i<10){
			return "0" + String.valueOf(new Integer(i).toString());
		}
		return new Integer(i).toString();
	}

	/**
	 * This method rounds a float to a specified digit
	 */
	 public static String roundFloatToSting(float f, int digits){
		// Scales up by 10 per digit, rounds halves upward to a whole number with Math.round, then
		// scales back. Example with digits 2: 3.14159 becomes 314.159, rounds to 314 and prints as
		// "3.14". The text is float's own toString, so digits 0 still shows ".0", as in "3.0".
		float g = f;
		for(int i=0; i<digits; i++){
			g *= 10;
		}
		g = Math.round(g);
		for(int i=0; i<digits; i++){
			g /= 10;
		}
		return (new String(""+g));
	 }

	//===========================================
	//
	//	This method compares two GregorianCalenders
	//  with respect to their time/date order
	//===========================================
	public static int compareGregorianCalendar(GregorianCalendar G, GregorianCalendar g){
		long L01 = G.getTime().getTime();
		long L02 = g.getTime().getTime();
		// Differences under one second either way count as equal: 999 ms apart returns 0, while
		// 1000 ms returns 1 or -1.
		long t = L01 - L02; 
		if(t>=1000){
			return 1;
		}
		if(t<=-1000){
			return -1;
		}
		return 0;
	}

	
	//=================================================================================
	// Date range validation: From vs To
	//=================================================================================
	
	public static boolean validateDateRange(int yearF, int monthF, int dayF, int yearT, int monthT, int dayT){
		// Months arrive 1-based and are shifted to GregorianCalendar's 0-based form. The To date
		// is moved to midnight after the chosen day, so a range starting and ending on one day is
		// valid; lenient calendars roll day 31 + 1 into the next month.
		GregorianCalendar DateF = new GregorianCalendar(yearF, monthF - 1, dayF);
		GregorianCalendar DateT = new GregorianCalendar(yearT, monthT - 1, dayT + 1);
		return validateDateRange(DateF, DateT);
	}

	public static boolean validateDateRange(GregorianCalendar From, GregorianCalendar To){
		// The test is strictly before, so equal instants fail; with the one-day shift, a range
		// fails only when the From day is later than the To day.
		if(From.before(To)){
			return true;
		}else{
			return false;
		}
	}

	/** LoadImage */
	
	public static Image loadImage(String filename, Component watcher, boolean isResource){
		Image image = null;
		if(filename != null){
			URL url = null;
			try{
		    	// A file URL with no host is built directly from the filename; whether the file
		    	// exists is not checked here, so a missing file shows up later as a MediaTracker
		    	// error.
		    	url = new URL("file", "", filename);
		    }catch(MalformedURLException exc){
				exc.printStackTrace();
		    }
			if(url == null){
		    	System.err.println("loadImage() could not find \"" + filename + "\"");
		    }else{
				// Toolkit.getImage returns at once and loads in the background, so the
				// MediaTracker below blocks the calling thread until this image has loaded or
				// failed.
				image = watcher.getToolkit().getImage(url); 
				if(image == null){
			    	System.err.println("loadImage() getImage() failed for \"" + filename + "\"");
						}else{
			    	MediaTracker tracker = new MediaTracker(watcher);
		  			try{
		    			tracker.addImage(image, 0);
		    			tracker.waitForID(0);
		  			}catch(InterruptedException e){
		    			System.err.println("loadImage(): " + e);
		  			}finally{
						// The finally block runs after an interrupt too, so a failed load is
						// reported either way; the image is returned even when loading failed.
						boolean isError = tracker.isErrorAny();
						if(isError){
					    	System.err.println("loadImage() failed to load \"" + filename + "\"");
					    	// statusAll(true) also starts loading any image not yet started; its
					    	// flags are then split into the four MediaTracker states for the error
					    	// log.
					    	int flags = tracker.statusAll(true);
					    	boolean loading = 0 != (flags & MediaTracker.LOADING);
				    		boolean aborted = 0 != (flags & MediaTracker.ABORTED);
				    		boolean errored = 0 != (flags & MediaTracker.ERRORED);
				    		boolean complete = 0 != (flags & MediaTracker.COMPLETE);
				    		System.err.println("loading: " + loading);
				    		System.err.println("aborted: " + aborted);
				    		System.err.println("errored: " + errored);
						    System.err.println("complete: " + complete);
						}
			 		}
				}
		    }
		}
		return image;
	}
	
	//-----------------------------------------------------------------------------------
	// Load image from URL
	//-----------------------------------------------------------------------------------
	
	public static Image loadURLImage(String path, Component watcher, boolean isResource){
		Image image = null;
		if (path != null) {
		    URL url = null;
		    try {
		    	// Unlike loadImage, the path must be a complete URL with a scheme; a malformed one
		    	// leaves the result null.
		    	url = new URL(path);
		    } catch (MalformedURLException exc) {} 
			if (url != null) {
				image = watcher.getToolkit().getImage(url); 
				if (image != null) {
					// Same blocking wait as loadImage, and the image is returned whether or not it
					// loaded.
					MediaTracker tracker = new MediaTracker(watcher);
			  		try {
			    		tracker.addImage(image, 0);
			    		tracker.waitForID(0);
			  		} catch (InterruptedException e) {
			  		} finally {
						boolean isError = tracker.isErrorAny();
						if (isError) {
				    		int flags = tracker.statusAll(true);
				    		boolean loading = 0 != (flags & MediaTracker.LOADING);
			    			boolean aborted = 0 != (flags & MediaTracker.ABORTED);
			    			boolean errored = 0 != (flags & MediaTracker.ERRORED);
			    			boolean complete = 0 != (flags & MediaTracker.COMPLETE);
						}
			 		}
				}
			}
		}
		return image;
	}
	//------------------------------------------------------------------------------------------
	//
	//============== DRAW Graph printing header =================================================
	//
	public static void drawGraphHeader(Graphics g, GregorianCalendar StartDate, GregorianCalendar EndDate, boolean toPrinter, String appId) {
		// Text is drawn downward from the current origin, with h as the running baseline.
		g.setFont(new Font("SansSerif",Font.BOLD,11));
		g.setColor(Color.black);
		int h = 0;
		// For printing, two extra lines go above the time range, pushing its baseline from 15 to
		// 57.
		if (toPrinter) {
			h += 15;
			g.drawString("HealthEngage " + appId, 0, h);
			h += 12;
			g.drawString("www.vendor.example",0, h);
			h += 15;
		}
		h += 15;
		Date D = StartDate.getTime();
		// The pattern gives abbreviated month, day, 12-hour time with an AM/PM marker, then the
		// four-digit year; month names follow the default locale.
		SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd hh:mm a, yyyy");
		String StartDateString = formatter.format(D);
		D = EndDate.getTime();
		String EndDateString = formatter.format(D);
		g.drawString("Time Range :  "+StartDateString+"   to   "+EndDateString,0,h);
		h += 25;
		// Moves the origin below the header, to y = 82 when printing and 40 otherwise, so the
		// caller's later drawing starts under it; the translation stays on g after return.
		g.translate(0,h);
	} 
}
