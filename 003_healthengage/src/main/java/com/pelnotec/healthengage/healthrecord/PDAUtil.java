/*
 * Turns text records into health-record objects, with '#' between a record's fields and '@'
 * between the parts of one item. Most parsers skip the first '#' field and then read a seconds
 * timestamp, which becomes a GregorianCalendar through milliseconds and, in several parsers, an
 * object ID with "000" appended. The medication, activity and insulin parsers append items to the
 * static vectors MED, ACT and INS, while the other record parsers return one object. Meal and
 * activity parsing look items up by name in FoodDefControl.NDBFoodDefVector and
 * ActivityControl.ActivityDBVector, which must be filled for totals and MET factors to appear.
 * Calendar text is month/day/year with an optional hour:minute:second part.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.Food;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.Insulin;
import com.pelnotec.healthengage.comm.Meal;
import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.comm.Notes;
import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.UserInfoControl;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import waba.sys.Convert;

/**
 * Class, Utility for converting of object.
 */

public class PDAUtil {
	
	/**
	 * Each parser call appends to MED, ACT or INS, and nothing in this class removes entries, so
	 * items from earlier calls stay in these vectors.
	 */
	public static Vector MED = new Vector();
	public static Vector ACT =  new Vector();
	public static Vector MEDDEF =  new Vector();
	public static Vector ACTDEF =  new Vector();
	public static Vector INS =  new Vector();

	 /**
	  * After an ignored first field and a seconds timestamp, each remaining '#' field is one item:
	  * name@ignored@dosage@dosage unit@frequency@frequency unit. Every Medication built from one
	  * string shares that timestamp. For example, timestamp 1234 gives object ID 1234000, owner ID
	  * 1234 and a create time of 1234000 ms.
	  */
	 public static void StringToMedConvertor(String s){
	 	
	 	Medication med = new Medication();
	 			
        final StringTokenizer st = new StringTokenizer(s, "#");
        String medS = "";
        st.nextToken();
        
        String timestamp  = st.nextToken();
        
        // A string with only the first two fields adds nothing, and one with fewer than two fields
        // throws NoSuchElementException.
        while ( st.hasMoreTokens() ) {
 			
 			med = new Medication();
 			
 			//set days information
 			med.setObjID(Long.parseLong(timestamp+"000"));
 			med.setOwnerObjID(Long.parseLong(timestamp));
 	
 			Date date = new Date();
 			// The multiply happens on the parsed long, so the seconds-to-milliseconds step stays
 			// in 64-bit arithmetic.
 			date.setTime(Long.parseLong(timestamp)*1000);
 	
 			GregorianCalendar time_g = new GregorianCalendar();
 			time_g.setTime(date);
 						
 			med.setCreateDate(time_g);
 			med.setLastUpdateDate(time_g);
 			
 			medS = st.nextToken();
 			System.out.println("medS = " + medS);
 			final StringTokenizer st1 = new StringTokenizer(medS, "@");
 			med.setMedicationName(st1.nextToken());
 			st1.nextToken();
 			med.setDosageQty(Float.parseFloat(st1.nextToken()));
			// Both unit indexes from this text are shifted up by one, so a text value of 0 is
			// stored as 1. StringToMedDefConvertor stores its units without the shift.
			med.setDosageUnit((Integer.parseInt(st1.nextToken()))+1);
			med.setFqQty(Integer.parseInt(st1.nextToken()));
			med.setFqUnit((Integer.parseInt(st1.nextToken()))+1);
			
			MED.add(med);
 		}
        
	 }
	 
	 /**
	  * Reads one '@'-separated definition in this fixed order: name, type, visible flag, dispense
	  * date, last update date, dosage, dosage unit, frequency, frequency unit. Only the exact
	  * lowercase text "true" makes the medication visible. Both dates use the month/day/year form
	  * read by StringToGCalendarConvertor.
	  */
	 public static Medication StringToMedDefConvertor(String s){
		 
		 
	 	Medication med = new Medication();	
        final StringTokenizer st = new StringTokenizer(s, "@");
        
        //set name
        String name = st.nextToken();
        med.setMedicationName(name);
        
        //set type
        int type = Convert.toInt(st.nextToken());
        med.setType(type);
        
        //set visible
        String tmp = st.nextToken();
        if(tmp.equals("true"))
         	med.setVisible(true);
        else
        	med.setVisible(false);
        
        //set dispense date
         
        tmp = st.nextToken();
        med.setDispenseDate(StringToGCalendarConvertor (tmp));  	
        
        //set last update date 
        tmp = st.nextToken();
        med.setLastUpdateDate(StringToGCalendarConvertor (tmp));   
        
        //set dosage quantity
        tmp = st.nextToken();
        med.setDosageQty(Convert.toFloat(tmp));
        
        //set dosage quantity unit 
        tmp = st.nextToken();
        med.setDosageUnit(Convert.toInt(tmp));
         
           	
      	//set frequency quantity
        tmp = st.nextToken();
        med.setFqQty(Convert.toInt(tmp));
        
        //set frequency quantity unit 
        tmp = st.nextToken();
        med.setFqUnit(Convert.toInt(tmp));
		
		return med;
		 
	 }
	 
	 /**
	  * Field layout after the ignored first '#' field: object ID in seconds, create time in
	  * seconds, one ignored field, blood pressure high, blood pressure low, weight, heart rate,
	  * physical feeling index and emotion feeling index. The ID and the time come from separate
	  * fields, and both the create and last-update dates are set from the same calendar value.
	  */
	 public static MRecord StringToMRecordConvertor(String s){
	 	
	 	 MRecord record = new MRecord();
	 		Notes notes = new Notes();
	 		System.out.println("StringToMRecordConvertor>>>>>>>>>>>>: s = " +s);
	 	 	final StringTokenizer st = new StringTokenizer(s, "#");
	         
	         
	         st.nextToken();
	         
	         //set object id
	         String ObjectID  = st.nextToken()+"000";
	         record.setObjID(Long.parseLong(ObjectID));
	 		
	  	 		int time_second   = Integer.parseInt(st.nextToken());
	  	 		// The time is parsed as an int, so it must fit in 32 bits. It is widened to long
	  	 		// before the multiply by 1000, so the millisecond value cannot overflow int.
	  	 		Date date = new Date((long)time_second*1000);
	  	 		
	  	 		System.out.println("date: "+date.toLocaleString()+"     millis: "+date.getTime());
	  	 		
	  	 		GregorianCalendar time_g = new GregorianCalendar();
	  	 		time_g.setTime(date);
	  	 		System.out.println("time_g: "+time_g.get(Calendar.YEAR)+"-"+time_g.get(Calendar.MONTH)+"-"+time_g.get(Calendar.DAY_OF_MONTH)+"  "+time_g.get(Calendar.HOUR_OF_DAY)+":"+time_g.get(Calendar.MINUTE)+":"+time_g.get(Calendar.SECOND));
	         
	         //set create date
	         record.setCreateDate(time_g);
	         
	         //skip the next field
	         st.nextToken();
	         
	         //set last update date
	         record.setLastUpdateDate(time_g);
	         
	         //set blood pressure high
	         record.setBP_High(Integer.parseInt(st.nextToken()));
	 		
	         //set blood pressure low
	         record.setBP_Low(Integer.parseInt(st.nextToken()));
	         
	         //set weight
	         String weight = st.nextToken();
	         System.out.println("weight = "+weight);
	         record.setWeight(Float.parseFloat(weight));
	         
	         record.setHeartRate(Integer.parseInt(st.nextToken()));
	         
	         //set physical feeling
	         record.setPhysicalFeelingIndex(Integer.parseInt(st.nextToken()));
	         
	         //set emotion feeling
	         record.setEmotionFeelingIndex(Integer.parseInt(st.nextToken()));
	         
	         System.out.println("End of StringToMRecordConvertor>>>>>>>>>>>>:\n\n\n");
	         return record;
	 }
	 
	 /**
	  * Uses the same leading layout as StringToMRecordConvertor (ignored field, ID seconds, time
	  * seconds, ignored field), followed by general, medication, exercise and personal note text
	  * in that order. The owner ID comes from UserInfoControl.CurrentUser rather than from the
	  * string, so a current user must be set before this runs.
	  */
	 public static Notes StringToNotesConvertor(String s){
	 	
	 	MRecord record = new MRecord();
 		Notes notes = new Notes();
 		System.out.println("StringToNotesConvertor>>>>>>>>>>>>: s = " +s);
 	 	// StringTokenizer merges adjacent '#' delimiters, so an empty note is dropped rather than
 	 	// read as empty text. Every later field then shifts, and the last nextToken throws
 	 	// NoSuchElementException.
 	 	final StringTokenizer st = new StringTokenizer(s, "#");
         
           
 	 	st.nextToken();
        
         //set object id
         String ObjectID  = st.nextToken()+"000";
         System.out.println("ObjectID = "+ObjectID);
         notes.setObjID(Long.parseLong(ObjectID));
         
         //set owner object id
         notes.setOwnerObjID(UserInfoControl.CurrentUser.getObjID());
 		
  	 		// 14400 is added to the parsed seconds, so the stored time is 14,400,000 ms later than
  	 		// the text value. StringToMRecordConvertor applies no such offset.
  	 		int time_second   = Integer.parseInt(st.nextToken())+14400;
  	 		Date date = new Date((long)time_second*1000);
  	 		
  	 		System.out.println("date: "+date.toLocaleString()+"     millis: "+date.getTime());
  	 		
  	 		GregorianCalendar time_g = new GregorianCalendar();
  	 		time_g.setTime(date);
  	 		System.out.println("time_g: "+time_g.get(Calendar.YEAR)+"-"+time_g.get(Calendar.MONTH)+"-"+time_g.get(Calendar.DAY_OF_MONTH)+"  "+time_g.get(Calendar.HOUR_OF_DAY)+":"+time_g.get(Calendar.MINUTE)+":"+time_g.get(Calendar.SECOND));
         
         //set create date
         notes.setCreateDate(time_g);
         
         //skip the next field
         st.nextToken();
         
         //set last update date
         notes.setLastUpdateDate(time_g);
         
         //set general notes
         String gn = st.nextToken();
         System.out.println("gn = "+gn);
         notes.setGeneralNotes(gn);
        
         //set med notes
         String mn = st.nextToken();
         if(mn!=null)
         	System.out.println("mn = "+mn);
         else
         	System.out.println("mn is null ");
         notes.setMedicationNotes(mn);
 		
         //set exercise notes
         String en = st.nextToken();
         System.out.println("en = "+en);
         notes.setExerciseNotes(en);
         
         //set personal notes
         notes.setPersonalNotes(st.nextToken());
         
         System.out.println("End of StringToNotesConvertor>>>>>>>>>>>>:\n\n\n");
         return notes;
	 }
	 
	 /**
	  * Layout after the ignored first '#' field: seconds timestamp, notes text, meal type index,
	  * meal size index, then one name@amount field per food. Unlike the medication parsers, the
	  * object ID here is the raw seconds value with no "000" appended, and only the create date is
	  * set.
	  */
	 public static Meal StringToMealConvertor(String s){
	 	
	 	Meal meal  =  new Meal();
	 	float totalCalories = 0;
	 	float totalCarb = 0;
	 	float totalFat = 0;
	 	float totalProtein = 0;
	 	
	 	String timestamp;
	 	
	 	final StringTokenizer st = new StringTokenizer(s, "#");
        String food = "";
        String tmp = "";
        st.nextToken();
        timestamp = st.nextToken();
        
        Date date = new Date();
        date.setTime(Long.parseLong(timestamp)*1000);
        GregorianCalendar time_g = new GregorianCalendar();
        time_g.setTime(date);
        System.out.println("time_g: "+time_g.get(Calendar.YEAR)+"-"+time_g.get(Calendar.MONTH)+"-"+time_g.get(Calendar.DAY_OF_MONTH)+"  "+time_g.get(Calendar.HOUR_OF_DAY)+":"+time_g.get(Calendar.MINUTE)+":"+time_g.get(Calendar.SECOND));
        
        meal.setCreateDate(time_g);
     
        
        meal.setObjID(Long.parseLong(timestamp));
        meal.setNotes(st.nextToken());
        meal.setMealTypeIndex(Integer.parseInt(st.nextToken()));
        meal.setMealSizeIndex(Integer.parseInt(st.nextToken()));
        
        // foodV gets one [name, shortened amount] array per food field, including foods whose name
        // matches no definition.
        Vector foodV = new Vector();
        String[] foodS_temp = new String[2];
        
        while ( st.hasMoreTokens() ) {
 			
        	// A new array is made on each pass because each one is stored in foodV; reusing a
        	// single array would leave every element holding the last food.
        	foodS_temp = new String[2];
        	
        	food = st.nextToken();
 			final StringTokenizer st1 = new StringTokenizer(food, "@");
 			foodS_temp[0]= st1.nextToken();
        	foodS_temp[1] = st1.nextToken();
        	// Keeps at most one digit after the first '.', so "12.345" becomes "12.3". A value with
        	// no '.' is kept whole.
        	int dot = foodS_temp[1].indexOf(".");
        	tmp = dot < 0 ? foodS_temp[1] : foodS_temp[1].substring(0, Math.min(dot+2, foodS_temp[1].length()));
        	foodS_temp[1] = tmp;
        	
        	foodV.add(foodS_temp);
        	
        	System.out.println("\n************************************************\n");
        	System.out.println("foodS[0] = " + foodS_temp[0]);
        	System.out.println("foodS[1] = " + foodS_temp[1]);
        	System.out.println("tmp = "+tmp);
        	
        	// Totals add each matched definition's actual calories, carbs, fat and protein as they
        	// stand, and the amount text goes only into foodV. An unmatched name skips the totals
        	// through continue, so for two foods with one unmatched, the totals come from the
        	// other food alone.
        	Food currentFood = getFoodObjectByName(foodS_temp[0]);
        	if (currentFood == null)
        		continue;
        	         	
          	totalCalories += currentFood.getActualCalories(); 
			 
		  	totalCarb += currentFood.getActualCarbs(); 
				 
		  	totalFat += currentFood.getActualFat(); 
					
		  	totalProtein += currentFood.getActualProtein();
        	
        	System.out.println("currentFood.getFoodName() = " + currentFood.getFoodDef().getFoodNameLong());
        	System.out.println("currentFood.getActualCalories() = " + currentFood.getActualCalories());
        	System.out.println("currentFood.getActualCarbs() = " + currentFood.getActualCarbs());
        	System.out.println("currentFood.getActualFat() = " + currentFood.getActualFat());
        	System.out.println("currentFood.getActualProtein() = " + currentFood.getActualProtein());
        	 
		
 		}
        meal.setFoodVector(foodV);
	 	
	 	// The totals are written after the loop, so a meal with no food fields gets 0 for all
	 	// four.
	 	meal.setDirectTotalCalories(totalCalories);
	 	meal.setDirectTotalCarbs(totalCarb);
	 	meal.setDirectTotalFat(totalFat);
	 	meal.setDirectTotalProtein(totalProtein);
	 	
        return meal;
	 	
	 }
	 
	 /**
	  * After the ignored first field, one seconds value serves every activity as its object ID,
	  * unchanged, and as its create and last-update time. Each later field has the form
	  * name@ignored@ignored@minutes.
	  */
	 public static void StringToActConvertor(String s){
	 	
	 		System.out.println("StringToActConvertor: ------------------------======++++++++++");
	 		Activity act  =  new Activity();
	 	 	
	 	 	final StringTokenizer st = new StringTokenizer(s, "#");
	        String actS = "";
	        st.nextToken();
	        
	        String id  = st.nextToken();
	         
	        while ( st.hasMoreTokens() ) {
	        	
		  		act = new Activity();
		  		act.setObjID(Long.parseLong(id));
		  		// The same text was accepted by Long.parseLong above, but here it must fit in an
		  		// int, or NumberFormatException is thrown.
		  		int time_second   = Integer.parseInt(id);
		  		System.out.println("time_second: "+time_second);
		  		Date date = new Date((long)time_second*1000);	  	 		
		  		GregorianCalendar time_g = new GregorianCalendar();
		  		time_g.setTime(date);
		  		System.out.println("time_g: "+time_g.get(Calendar.YEAR)+"-"+time_g.get(Calendar.MONTH)+"-"+time_g.get(Calendar.DAY_OF_MONTH)+"  "+time_g.get(Calendar.HOUR_OF_DAY)+":"+time_g.get(Calendar.MINUTE)+":"+time_g.get(Calendar.SECOND));
		  		
		  		act.setCreateDate(time_g);
		  		act.setLastUpdateDate(time_g);
		  		
		 
	        	actS = st.nextToken();
	 			final StringTokenizer st1 = new StringTokenizer(actS, "@");
	 			
	 			String actName = st1.nextToken();
	 			System.out.println("actName = " + actName);	
	        	
	 			act.setName(actName);
	 			
	 			//get met factor
	 			Activity activity = getActivityObjectByName(actName);
	 			// The MET factor is copied from the first case-insensitive name match. With no
	 			// match it stays at the Activity's default.
	 			if (activity != null) {
	 				System.out.println("Activity.actName = " + activity.getName());	
	 				float MetFactor = activity.getMetFactor();
	 				act.setMetFactor(MetFactor); 		
	 			}
	 			
	 			st1.nextToken();
	 			st1.nextToken();
	 			
	 			act.setMinutes(Integer.parseInt(st1.nextToken()));
	 			
	 			ACT.add(act);
	
	        }
	 }
	 
	 /**
	  * Uses the same outer layout and ID rules as StringToMedConvertor, with each item read as
	  * name@ignored@ignored@dosage@injection site index@time period index. Unlike the medication
	  * units, both indexes are stored as given, with no +1 shift.
	  */
	 public static void StringToInsConvertor(String s){
	 	
		 System.out.println("StringToInsConvertor: ------------------------======++++++++++");
		 System.out.println("s = "+s);
		 Insulin ins  =  new Insulin();
		 	 	
	 	final StringTokenizer st = new StringTokenizer(s, "#");
        String insS = "";
        st.nextToken();
        String timestamp  = st.nextToken();
        
        while ( st.hasMoreTokens() ) {
 			
        	ins = new Insulin();
 			
 			//set time information
        	ins.setObjID(Long.parseLong(timestamp+"000"));
        	ins.setOwnerObjID(Long.parseLong(timestamp));
 	
        	Date date = new Date();
        	date.setTime(Long.parseLong(timestamp)*1000);
 	
 			GregorianCalendar time_g = new GregorianCalendar();
 			time_g.setTime(date);
 			
 			ins.setCreateDate(time_g);
 			ins.setLastUpdateDate(time_g);
 			
 			insS = st.nextToken();
 			System.out.println("insS = " + insS);
 			final StringTokenizer st1 = new StringTokenizer(insS, "@");
 			ins.setInsulinName(st1.nextToken());
 			st1.nextToken();
 			st1.nextToken();
 			ins.setActualDosageQty(Float.parseFloat(st1.nextToken()));
			ins.setInjectionSiteIndex(Integer.parseInt(st1.nextToken()));
			ins.setTimePeriodIndex(Integer.parseInt(st1.nextToken()));
					
			INS.add(ins);
 			
 		}
        
        
	 }
	 
	 //get food object from the food definition vector by its name
	 private static Food getFoodObjectByName(String foodName){
		 // A case-insensitive match on the long name returns the first hit; with no match, or an
		 // empty vector, the result is null.
		 Vector FoodVector=  FoodDefControl.NDBFoodDefVector;
		 Food CurrentFood = null ;
		 System.out.println("foodName = " + foodName);
		 for(int i = 0; i < FoodVector.size(); i ++)
		 {
		 	CurrentFood = (Food)FoodVector.elementAt(i);
		 	 // foodName is the receiver of equalsIgnoreCase, so a null name throws
		 	 // NullPointerException, while a definition whose long name is null just fails to
		 	 // match.
		 	 if(foodName.equalsIgnoreCase(CurrentFood.getFoodDef().getFoodNameLong()))
		 	 	return CurrentFood;
		 }	
		 return null;
	 }
	 
	 //get activity object from the activity vector by its name
	 private static Activity getActivityObjectByName(String ActName){
		 // Same fallback as the food lookup: no match, or an empty vector, gives null.
		 Vector ActVector=  ActivityControl.ActivityDBVector;
		 Activity CurrentAct = null ;
		 System.out.println("ActName = " + ActName);
		 System.out.println("ActVector.size() = " + ActVector.size());
		 
		 for(int i = 0; i < ActVector.size(); i ++)
		 {
		 	CurrentAct = (Activity)ActVector.elementAt(i);
		 	 // As in the food lookup, a null ActName throws here, while an entry with a null name
		 	 // never matches.
		 	 if(ActName.equalsIgnoreCase(CurrentAct.getName()))
		 	 	return CurrentAct;
		 }	
		 return null;
	 }
	 
	 
	 /**
	  * Splits on '/' into month, day and year, plus an optional fourth part that is split on ':'
	  * into hour, minute and second. Without that part the time is midnight. The month is stored
	  * minus one because GregorianCalendar counts months from 0, so month text 1 becomes
	  * Calendar.JANUARY. A time part with fewer than three ':' pieces throws
	  * NoSuchElementException.
	  */
	 public static GregorianCalendar StringToGCalendarConvertor(String dateString) {
		System.out.println("StringToGCalendarConvertor()>>>>>>>>>>>>>>>>>");
		
		System.out.println("dateString: " + dateString);

		StringTokenizer st = new StringTokenizer(dateString, "/"); 
			
		
		 int month  = Convert.toInt(st.nextToken());
		 int date  = Convert.toInt(st.nextToken());
		 int year = Convert.toInt(st.nextToken());
		
		int hour =0;
		int min =0;
		int sec =0;
	    		
		if(st.hasMoreTokens()){
			 StringTokenizer st1 = new StringTokenizer(st.nextToken(), ":");
			 hour =  Convert.toInt(st1.nextToken());
			 min = Convert.toInt(st1.nextToken());
			 sec  = Convert.toInt(st1.nextToken());
		}		    
		return new GregorianCalendar( year, month-1, date,hour,min,sec);
	}
	 
	 /**
	  * Writes the layout that StringToGCalendarConvertor reads, with the month shifted back up by
	  * one and the time part always included. Nothing is zero-padded, so 9 hours, 5 minutes and 0
	  * seconds becomes "9:5:0".
	  */
	 public static String GCalendarToStringConvertor(GregorianCalendar cal) {
		String s1 ="";
		s1 = (cal.get(cal.MONTH)+1)  +  "/" + cal.get(cal.DAY_OF_MONTH)  + "/" + cal.get(cal.YEAR) +
			 "/" + cal.get(cal.HOUR_OF_DAY)+ ":" + cal.get(cal.MINUTE) +
			 ":" + cal.get(cal.SECOND);
		 return s1; 
	 }
	 
	 
	 /**
	  * Reads the first 22 characters as single decimal digits and stores them in order as Q1
	  * through Q22. A string shorter than 22 characters throws StringIndexOutOfBoundsException,
	  * and a non-digit character throws NumberFormatException.
	  */
	 private static void SymptomConvert(String symptom, MRecord record) {

			System.out.println("symptom = " + symptom);
			
			int i_sym = 0;
			char ch = symptom.charAt(0);
			Character chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ1(i_sym);

			ch = symptom.charAt(1);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ2(i_sym);

			ch = symptom.charAt(2);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ3(i_sym);

			ch = symptom.charAt(3);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ4(i_sym);

			ch = symptom.charAt(4);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ5(i_sym);

			ch = symptom.charAt(5);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ6(i_sym);
			
			ch = symptom.charAt(6);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ7(i_sym);

			ch = symptom.charAt(7);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ8(i_sym);

			ch = symptom.charAt(8);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ9(i_sym);

			ch = symptom.charAt(9);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ10(i_sym);

			ch = symptom.charAt(10);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ11(i_sym);

			ch = symptom.charAt(11);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ12(i_sym);

			ch = symptom.charAt(12);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ13(i_sym);

			ch = symptom.charAt(13);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ14(i_sym);

			ch = symptom.charAt(14);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ15(i_sym);

			ch = symptom.charAt(15);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ16(i_sym);

			ch = symptom.charAt(16);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ17(i_sym);

			ch = symptom.charAt(17);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ18(i_sym);

			ch = symptom.charAt(18);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ19(i_sym);

			ch = symptom.charAt(19);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ20(i_sym);

			ch = symptom.charAt(20);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ21(i_sym);

			ch = symptom.charAt(21);
			chObj = new Character(ch);
			i_sym = Integer.parseInt(chObj.toString());
			record.setQ22(i_sym);
	}
	 
	 
}
