/*
 * Turns strings split on '#', whose entries are split further on '@', into medication, meal,
 * activity, question, sleep, insulin, notes and record objects, and converts dates between
 * slash-separated text and GregorianCalendar. Most converters skip the leading token, read an id
 * or a time in seconds from the next one, and treat each later token as either a single field or a
 * whole '@' entry. The void converters append their results to the public static vectors, which
 * their callers read afterwards; the other converters return one new object. Meal totals and
 * activity MET factors come from lookups in FoodDefControl.NDBFoodDefVector and
 * ActivityControl.ActivityDBVector, so those vectors must be filled first for these values to be
 * set.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.FoodWeightMeasure;
import com.pelnotec.healthengage.comm.Insulin;
import com.pelnotec.healthengage.comm.Meal;
import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.comm.Notes;
import com.pelnotec.healthengage.comm.Sleep;
import com.pelnotec.healthengage.comm.UserQuestion;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import waba.sys.Convert;

public class PDAUtil {

	public static Vector	 MED = new Vector();
	public static Vector	 ACT = new Vector();
	public static Vector	SYMP = new Vector();
	public static Vector    TODO = new Vector();
	public static Vector MEDDEF = new Vector();
	public static Vector ACTDEF = new Vector();
	public static Vector SLEEP = new Vector();
	public static Vector INS = new Vector();

	/**
	 * Expects skipped#seconds followed by one name@skipped@dosageQty@dosageUnit@fqQty@fqUnit token
	 * per medication. Every medication parsed from one string gets the same ids and dates. An
	 * input with fewer than two '#' tokens throws NoSuchElementException.
	 */
	public static void StringToMedConvertor(String s){
		Medication med = new Medication();
		StringTokenizer st = new StringTokenizer(s, "#");
		st.nextToken();
		String timestamp = st.nextToken();
		while(st.hasMoreTokens()){
			med = new Medication();
			// Appending "000" multiplies the seconds by 1000 in decimal, so "1200000000" gives the
			// object id 1200000000000. The owner id keeps the plain seconds.
			med.setObjID(Long.parseLong(timestamp+"000"));
			med.setOwnerObjID(Long.parseLong(timestamp));
			Date date = new Date();
			// The multiplication happens on a long, so converting seconds to milliseconds cannot
			// overflow int.
			date.setTime((Long.parseLong(timestamp))*1000);
			GregorianCalendar time_g = new GregorianCalendar();
			time_g.setTime(date);
			med.setCreateDate(time_g);
			med.setLastUpdateDate(time_g);
			String medS = st.nextToken();
			System.out.println("medS = "+medS);
			StringTokenizer st1 = new StringTokenizer(medS,"@");
			med.setMedicationName(st1.nextToken());
			// The second sub-field is read only to step past it, but it must still be present.
			st1.nextToken();
			med.setDosageQty(Float.parseFloat(st1.nextToken()));
			med.setDosageUnit(Integer.parseInt(st1.nextToken()));
			med.setFqQty(Integer.parseInt(st1.nextToken()));
			med.setFqUnit(Integer.parseInt(st1.nextToken()));
			MED.add(med);
		}
	}

	/**
	 * Reads one '@' record with no skipped prefix:
	 * name@type@visible@dispenseDate@lastUpdate@dosageQty@dosageUnit@fqQty@fqUnit. Both dates go
	 * through StringToGCalendarConvertor, so they must be in month/day/year form with an optional
	 * /h:m:s part.
	 */
	public static Medication StringToMedDefConvertor(String s){
		Medication med = new Medication();
		StringTokenizer st = new StringTokenizer(s, "@");
		String name = st.nextToken();
		med.setMedicationName(name);
		int type = Convert.toInt(st.nextToken());
		med.setType(type);
		String tmp = st.nextToken();
		// Only the exact lowercase text "true" sets the flag. "TRUE", "1" or any other value gives
		// false.
		if(tmp.equals("true")){
			med.setVisible(true);
		}
		else{
			med.setVisible(false);
		}
		tmp = st.nextToken();
		med.setDispenseDate(StringToGCalendarConvertor(tmp));
		tmp = st.nextToken();
		med.setLastUpdateDate(StringToGCalendarConvertor(tmp));
		med.setDosageQty(Convert.toFloat(st.nextToken()));
		med.setDosageUnit(Convert.toInt(st.nextToken()));
		med.setFqQty(Convert.toInt(st.nextToken()));
		med.setFqUnit(Convert.toInt(st.nextToken()));
		return med;
	}
	/**
	 * Expects
	 * skipped#id#seconds#skipped#dayPeriod#skipped#lifeEvent#bpHigh#bpLow#weight#heartRate#physical#emotion.
	 * StringTokenizer drops empty tokens, so in "a##b" the empty field disappears and every later
	 * field shifts one position left.
	 */
	public static MRecord StringToMRecordConvertor(String s){
		MRecord record = new MRecord();
		Notes note = new Notes();
		System.out.println("StringToMRecordConvertor>>>>>>>>>>>>: s = " + s);
		StringTokenizer st = new StringTokenizer(s, "#");
		st.nextToken();
		String ObjectID = st.nextToken()+"000";
		record.setObjID(Long.parseLong(ObjectID));
		// the time stamp is shifted by 18000 seconds (five hours)
		int time_second = Integer.parseInt(st.nextToken())+18000;
		// The cast to long comes before the multiplication. For example, 1200000000 seconds plus
		// the shift gives 1200018000, which becomes 1200018000000 ms.
		Date date = new Date((long)time_second*1000);
		System.out.println("date: "+date.toLocaleString()+"     millis: "+date.getTime());
		GregorianCalendar time_g = new GregorianCalendar();
		time_g.setTime(date);
		// Calendar MONTH is zero-based, so this debug line prints January as 0.
		System.out.println("time_g: "+time_g.get(time_g.YEAR)+"-"+time_g.get(time_g.MONTH)+"-"+time_g.get(time_g.DATE)+"  "+time_g.get(time_g.HOUR_OF_DAY)+":"+time_g.get(time_g.MINUTE)+":"+time_g.get(time_g.SECOND));
		record.setCreateDate(time_g);
		st.nextToken();

		// The same GregorianCalendar instance is passed as both the create date and the last
		// update date. The token skipped just before this line is not used.
		record.setLastUpdateDate(time_g);
		String dayS = st.nextToken();
		System.out.println("dayS = "+dayS);
		record.setDayPeriodIndex(Integer.parseInt(dayS));
		st.nextToken();
		record.setLifeEvent(st.nextToken());
		record.setBP_High(Integer.parseInt(st.nextToken()));
		record.setBP_Low(Integer.parseInt(st.nextToken()));
		record.setWeight(Float.parseFloat(st.nextToken()));
		record.setHeartRate(Integer.parseInt(st.nextToken()));
		record.setPhysicalFeelingIndex(Integer.parseInt(st.nextToken()));
		record.setEmotionFeelingIndex(Integer.parseInt(st.nextToken()));
		System.out.println("End of StringToMRecordConvertor>>>>>>>>>>>>:\n\n\n");

		return record;
	}
	/**
	 * Parses the same layout as StringToMRecordConvertor but without the 18000-second shift; the
	 * object id and dates are set on the returned Notes, the other values on a local record.
	 */
	public static Notes StringToNotesConvertor(String s){
		MRecord record = new MRecord();
		Notes note = new Notes();
		System.out.println("StringToMRecordConvertor>>>>>>>>>>>>: s = " + s);
		StringTokenizer st = new StringTokenizer(s, "#");
		st.nextToken();
		String ObjectID = st.nextToken()+"000";
		note.setObjID(Long.parseLong(ObjectID));
		int time_second = Integer.parseInt(st.nextToken());
		Date date = new Date((long)time_second*1000);
		System.out.println("date: "+date.toLocaleString()+"     millis: "+date.getTime());
		GregorianCalendar time_g = new GregorianCalendar();
		time_g.setTime(date);
		System.out.println("time_g: "+time_g.get(time_g.YEAR)+"-"+time_g.get(time_g.MONTH)+"-"+time_g.get(time_g.DATE)+"  "+time_g.get(time_g.HOUR_OF_DAY)+":"+time_g.get(time_g.MINUTE)+":"+time_g.get(time_g.SECOND));
		note.setCreateDate(time_g);
		st.nextToken();
		note.setLastUpdateDate(time_g);
		String dayS = st.nextToken();
		System.out.println("dayS = "+dayS);
		// The fields that are not kept are still parsed, so a malformed value throws
		// NumberFormatException even though the returned Notes carries only the id and the dates.
		record.setDayPeriodIndex(Integer.parseInt(dayS));
		st.nextToken();
		record.setLifeEvent(st.nextToken());
		record.setBP_High(Integer.parseInt(st.nextToken()));
		record.setBP_Low(Integer.parseInt(st.nextToken()));
		record.setWeight(Float.parseFloat(st.nextToken()));
		record.setHeartRate(Integer.parseInt(st.nextToken()));
		record.setPhysicalFeelingIndex(Integer.parseInt(st.nextToken()));
		record.setEmotionFeelingIndex(Integer.parseInt(st.nextToken()));
		System.out.println("End of StringToNotesConvertor>>>>>>>>>>>>:\n\n\n");

		return note;
	}
	/**
	 * Layout: skipped count#seconds#notes#mealType#mealSize, then one name@quantity token per
	 * food; totals are summed over the foods found in the definition list.
	 */
	public static Meal StringToMealConvertor(String s){
		float calorie_count = 0f;
		float carb_count = 0f;
		float fat_count = 0f;
		float protein_count = 0f;
		Meal meal = new Meal();
		StringTokenizer st = new StringTokenizer(s, "#");
		st.nextToken();//skip the size of the food list
		String timestamp = st.nextToken();
		Date date = new Date();
		date.setTime((Long.parseLong(timestamp))*1000);
		GregorianCalendar time_g = new GregorianCalendar();
		time_g.setTime(date);
		System.out.println("time_g: "+time_g.get(time_g.YEAR)+"-"+time_g.get(time_g.MONTH)+"-"+time_g.get(time_g.DATE)+"  "+time_g.get(time_g.HOUR_OF_DAY)+":"+time_g.get(time_g.MINUTE)+":"+time_g.get(time_g.SECOND));
		meal.setCreateDate(time_g);
		// Here the object id is the plain seconds, whereas the medication and insulin converters
		// append "000".
		meal.setObjID(Long.parseLong(timestamp));
		meal.setNotes(st.nextToken());
		meal.setMealTypeIndex(Integer.parseInt(st.nextToken()));
		meal.setMealSizeIndex(Integer.parseInt(st.nextToken()));
		Vector foodV = new Vector();
		String foodS[] = new String[2];
		while(st.hasMoreTokens()){
			// A new array is created for each food because foodV stores references; reusing one
			// array would make every entry show the last food.
			foodS = new String[2];
			String food = st.nextToken();
			StringTokenizer st1 = new StringTokenizer(food, "@");
			foodS[0]=st1.nextToken();
			// A food token without '@' throws NoSuchElementException at this point.
			foodS[1]=st1.nextToken();
			// Keeps at most one digit after the decimal point, e.g. "12.345" becomes "12.3"; with
			// no '.' the whole value remains.
			int dot = foodS[1].indexOf(".");
			String tmp = (dot < 0) ? foodS[1] : foodS[1].substring(0, Math.min(foodS[1].length(), dot+2));
			foodS[1]=tmp;
			foodV.add(foodS);
			System.out.println("\n************************************************\n");
			System.out.println("foodS[0] = "+foodS[0]);
			System.out.println("foodS[1] = "+foodS[1]);
			System.out.println("tmp = "+tmp);
			// A food name that is not found still stays in foodV, but it adds nothing to the
			// totals.
			FoodDef CurrentFood = getFoodObjectByName(foodS[0]);
			if (CurrentFood == null)
				continue;
			// Takes the first weight measure of this food's own definition.
			FoodWeightMeasure FWM = (FoodWeightMeasure)CurrentFood.getWeightMeasureVector().elementAt(0);
			// Each nutrient value is divided by 100 and multiplied by the gram weight. For
			// example, a value of 250 with a 40 g measure adds 250/100*40 = 100.
			calorie_count += CurrentFood.getNutrientValue(208)/100f*(FWM.getGramWeight());
			carb_count += CurrentFood.getNutrientValue(205)/100f*(FWM.getGramWeight());
			fat_count += CurrentFood.getNutrientValue(204)/100f*(FWM.getGramWeight());
			protein_count += CurrentFood.getNutrientValue(203)/100f*(FWM.getGramWeight());
		}//while end

		// If there are no food tokens, or none of the foods are found, all four totals stay 0.
		meal.setFoodVector(foodV);
		meal.setDirectTotalCalories(calorie_count);
		meal.setDirectTotalCarbs(carb_count);
		meal.setDirectTotalFat(fat_count);
		meal.setDirectTotalProtein(protein_count);
		return meal;
	}
	/**
	 * Expects skipped#id followed by one name@skipped@skipped@minutes token per activity. The id
	 * serves as the object id of every entry and also as their time in seconds.
	 */
	public static void StringToActConvertor(String s){
		System.out.println("StringToActConvertor: ------------------------======++++++++++");
		Activity act = new Activity();
		StringTokenizer st = new StringTokenizer(s, "#");
		st.nextToken();
		String id = st.nextToken();
		while(st.hasMoreTokens()){
			act = new Activity();
			act.setObjID(Long.parseLong(id));
			// The id is parsed again as an int, so it must fit in an int even though
			// Long.parseLong accepted it above.
			int time_second = Integer.parseInt(id);
			System.out.println("time_second: "+time_second);
			Date date = new Date((long)time_second*1000);
			GregorianCalendar time_g = new GregorianCalendar();
			time_g.setTime(date);
			System.out.println("time_g: "+time_g.get(time_g.YEAR)+"-"+time_g.get(time_g.MONTH)+"-"+time_g.get(time_g.DATE)+"  "+time_g.get(time_g.HOUR_OF_DAY)+":"+time_g.get(time_g.MINUTE)+":"+time_g.get(time_g.SECOND));
			act.setCreateDate(time_g);
			act.setLastUpdateDate(time_g);
			String actS = st.nextToken();
			StringTokenizer st1 = new StringTokenizer(actS,"@");
			String actName = st1.nextToken();
			System.out.println("actName = "+actName);
			act.setName(actName);
			// A name with no match, or an empty database, yields null and no MET factor is set.
			Activity CurrentAct = getActivityObjectByName(actName);
			if (CurrentAct != null) {
				System.out.println("Activity.actName = "+CurrentAct.getName());
				float MetFactor = CurrentAct.getMetFactor();
				act.setMetFactor(MetFactor);
			}
			// The two middle sub-fields are stepped over, and minutes is taken from the fourth.
			st1.nextToken();
			st1.nextToken();
			act.setMinutes(Integer.parseInt(st1.nextToken()));
			ACT.add(act);
		}
	}

	/**
	 * Each entry is category@name@skipped@skipped, and the category must be an integer. The two
	 * trailing sub-fields are required even though they are discarded. Otherwise this parses the
	 * same way as StringToTODOConvertor and differs only in the target vector.
	 */
	public static void StringToSYMPConvertor(String s){
		System.out.println("StringToSYMPConvertor: ------------------------======++++++++++");
		UserQuestion symp = new UserQuestion();
		StringTokenizer st = new StringTokenizer(s, "#");
		st.nextToken();
		String id = st.nextToken();
		while(st.hasMoreTokens()){
			symp = new UserQuestion();
			symp.setObjID(Long.parseLong(id));
			int time_second = Integer.parseInt(id);
			System.out.println("time_second: "+time_second);
			Date date = new Date((long)time_second*1000);
			GregorianCalendar time_g = new GregorianCalendar();
			time_g.setTime(date);
			System.out.println("time_g: "+time_g.get(time_g.YEAR)+"-"+time_g.get(time_g.MONTH)+"-"+time_g.get(time_g.DATE)+"  "+time_g.get(time_g.HOUR_OF_DAY)+":"+time_g.get(time_g.MINUTE)+":"+time_g.get(time_g.SECOND));
			symp.setCreateDate(time_g);
			symp.setLastUpdateDate(time_g);
			String sympS = st.nextToken();
			StringTokenizer st1 = new StringTokenizer(sympS,"@");
			String cat = st1.nextToken();
			System.out.println("cat = "+cat);
			symp.setQuestionCategory(Integer.parseInt(cat));
			String name = st1.nextToken();
			symp.setQuestionName(name);
			st1.nextToken();
			st1.nextToken();

			SYMP.add(symp);
		}
	}

	public static void StringToTODOConvertor(String s){
		System.out.println("StringToTODOConvertor: ------------------------======++++++++++");
		UserQuestion todo = new UserQuestion();
		StringTokenizer st = new StringTokenizer(s, "#");
		st.nextToken();
		String id = st.nextToken();
		while(st.hasMoreTokens()){
			todo = new UserQuestion();
			todo.setObjID(Long.parseLong(id));
			int time_second = Integer.parseInt(id);
			System.out.println("time_second: "+time_second);
			Date date = new Date((long)time_second*1000);
			GregorianCalendar time_g = new GregorianCalendar();
			time_g.setTime(date);
			System.out.println("time_g: "+time_g.get(time_g.YEAR)+"-"+time_g.get(time_g.MONTH)+"-"+time_g.get(time_g.DATE)+"  "+time_g.get(time_g.HOUR_OF_DAY)+":"+time_g.get(time_g.MINUTE)+":"+time_g.get(time_g.SECOND));
			todo.setCreateDate(time_g);
			todo.setLastUpdateDate(time_g);
			String todoS = st.nextToken();
			StringTokenizer st1 = new StringTokenizer(todoS,"@");
			String cat = st1.nextToken();
			System.out.println("cat = "+cat);
			todo.setQuestionCategory(Integer.parseInt(cat));
			String name = st1.nextToken();
			todo.setQuestionName(name);
			st1.nextToken();
			st1.nextToken();

			TODO.add(todo);
		}
	}


	/**
	 * The outer id sets only the object id; the calendar built from it is used just for the debug
	 * print. Each entry is start@end@lastUpdate@sleepType@sleepScore, with the three times given
	 * in seconds.
	 */
	public static void StringToSLEEPConvertor(String s){
		System.out.println("StringToSLEEPConvertor: ------------------------======++++++++++");
		Sleep sleep = new Sleep();
		StringTokenizer st = new StringTokenizer(s, "#");
		st.nextToken();
		String id = st.nextToken();
		while(st.hasMoreTokens()){
			sleep = new Sleep();
			sleep.setObjID(Long.parseLong(id));
			int time_second = Integer.parseInt(id);
			System.out.println("time_second: "+time_second);
			Date date = new Date((long)time_second*1000);
			GregorianCalendar time_g = new GregorianCalendar();
			time_g.setTime(date);
			System.out.println("time_g: "+time_g.get(time_g.YEAR)+"-"+time_g.get(time_g.MONTH)+"-"+time_g.get(time_g.DATE)+"  "+time_g.get(time_g.HOUR_OF_DAY)+":"+time_g.get(time_g.MINUTE)+":"+time_g.get(time_g.SECOND));

			String sleepS = st.nextToken();
			StringTokenizer st1 = new StringTokenizer(sleepS,"@");
			String s1 = st1.nextToken();
			String s2 = st1.nextToken();
			String s3 = st1.nextToken();

			// the time stamps are shifted by 18000 seconds (five hours)
			long createDate = 18000+Long.parseLong(s1);
			long endDate = 18000+Long.parseLong(s2);
			long lastUpdateDate = 18000 +Long.parseLong(s3);

			// A single GregorianCalendar instance is set to each of the three times in turn and
			// passed to each setter.
			date = new Date(createDate*1000);
			time_g.setTime(date);
			sleep.setCreateDate(time_g);
			date = new Date(endDate*1000);
			time_g.setTime(date);
			sleep.setEndDate(time_g);
			date = new Date(lastUpdateDate*1000);
			time_g.setTime(date);
			sleep.setLastUpdateDate(time_g);

			String sleepType = st1.nextToken();
			System.out.println("sleepType = "+sleepType);
			sleep.setSleepType(Integer.parseInt(sleepType));
			String sleepScore = st1.nextToken();
			sleep.setSleepScore(Integer.parseInt(sleepScore));

			SLEEP.add(sleep);
		}
	}

	/**
	 * Expects skipped#seconds followed by one
	 * name@skipped@skipped@actualDosage@injectionSite@timePeriod token per injection. The ids and
	 * dates are built the same way as in StringToMedConvertor.
	 */
	public static void StringToInsConvertor(String s){
		System.out.println("StringToInsConvertor: ------------------------======++++++++++");
		System.out.println("s = "+s);
		Insulin ins = new Insulin();
		StringTokenizer st = new StringTokenizer(s, "#");
		st.nextToken();
		String timestamp = st.nextToken();
		while(st.hasMoreTokens()){
			ins = new Insulin();
			ins.setObjID(Long.parseLong(timestamp+"000"));
			ins.setOwnerObjID(Long.parseLong(timestamp));
			Date date = new Date();
			date.setTime((Long.parseLong(timestamp))*1000);
			GregorianCalendar time_g = new GregorianCalendar();
			time_g.setTime(date);
			ins.setCreateDate(time_g);
			ins.setLastUpdateDate(time_g);
			String insS = st.nextToken();
			System.out.println("insS = "+insS);
			StringTokenizer st1 = new StringTokenizer(insS, "@");
			ins.setInsulinName(st1.nextToken());
			st1.nextToken();
			st1.nextToken();
			ins.setActualDosageQty(Float.parseFloat(st1.nextToken()));
			ins.setInjectionSiteIndex(Integer.parseInt(st1.nextToken()));
			ins.setTimePeriodIndex(Integer.parseInt((st1.nextToken())));
			INS.add(ins);
		}
	}

	/**
	 * Case-insensitive match on the long food name; with no match, or an empty vector, null is
	 * returned.
	 */
	private static FoodDef getFoodObjectByName(String foodName)
	 {
		 // This reads the shared static food list. If it has not been loaded, every lookup returns
		 // null.
		 Vector FoodVector = FoodDefControl.NDBFoodDefVector;
		 FoodDef CurrentFood = null;
		 System.out.println("foodName = "+foodName);
		 for(int i = 0; i < FoodVector.size(); i++)
		 {
			CurrentFood =(FoodDef)(FoodVector.elementAt(i));
			// When several foods share a name, the first one in the vector wins.
			if(foodName.equalsIgnoreCase(CurrentFood.getFoodNameLong()))
				return CurrentFood;
		 }
		 return null;
	 }
	 /**
	  * Case-insensitive match on the activity name; with no match, or an empty vector, null is
	  * returned.
	  */
	 private static Activity getActivityObjectByName(String ActName){

		 // This reads the shared static activity list, so activities parsed before it is loaded
		 // get no MET factor.
		 Vector ActVector = ActivityControl.ActivityDBVector;
		 Activity CurrentAct = null;
		 System.out.println("ActName = "+ActName);
		 System.out.println("ActVector.size() = "+ActVector.size());
		 for(int i = 0; i < ActVector.size(); i++){
			CurrentAct =(Activity)(ActVector.elementAt(i));
			// When several activities share a name, the first one in the vector wins.
			if(ActName.equalsIgnoreCase(CurrentAct.getName()))
				return CurrentAct;
		 }
		 return null;
	 }

/**
 * Accepts month/day/year, or month/day/year/h:m:s. Without the time part the result is midnight.
 * With it, all three time fields must be present.
 */
public static GregorianCalendar StringToGCalendarConvertor(String dateString){
	System.out.println("StringToGCalendarConvertor()>>>>>>>>>>>>>>>>>");
	System.out.println("dateString: "+dateString);
	StringTokenizer st = new StringTokenizer(dateString,"/");
	int month = Convert.toInt(st.nextToken());
	int date = Convert.toInt(st.nextToken());
	int year = Convert.toInt(st.nextToken());
	int hour=0;
	int min = 0;
	int sec = 0;
	if(st.hasMoreTokens()){
		StringTokenizer st1 = new StringTokenizer(st.nextToken(),":");
		hour = Convert.toInt(st1.nextToken());
		min = Convert.toInt(st1.nextToken());
		sec = Convert.toInt(st1.nextToken());

	}
	// Calendar months are zero-based, so the month token 3 becomes month index 2.
	// GregorianCalendar is lenient by default, so a month of 13 rolls over into the next year
	// instead of failing.
	return new GregorianCalendar(year,month-1,date,hour,min,sec);
}

/**
 * This is the inverse of StringToGCalendarConvertor. It adds 1 back to the month, always writes
 * the time part and uses no zero padding, so minute 5 prints as "5". The output can be parsed
 * again by StringToGCalendarConvertor.
 */
public static String GCalendarToStringConvertor(GregorianCalendar cal){
	String s1 = "";

	s1 = (cal.get(cal.MONTH)+1)+"/"+cal.get(cal.DATE)+"/"+cal.get(cal.YEAR)+"/"+cal.get(cal.HOUR_OF_DAY)+":"+cal.get(cal.MINUTE)+":"+cal.get(cal.SECOND);
	return s1;
}
// Symptoms
	private static void SymptomConvert(String symptom, MRecord record){
		System.out.println("symptom = "+symptom);
		int i_sym = 0;
		char a = symptom.charAt(0);
		Character C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ1(i_sym);
		a = symptom.charAt(1);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ2(i_sym);
		a = symptom.charAt(2);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ3(i_sym);
		a = symptom.charAt(3);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ4(i_sym);
		a = symptom.charAt(4);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ5(i_sym);
		a = symptom.charAt(5);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ6(i_sym);
		a = symptom.charAt(6);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ7(i_sym);
		a = symptom.charAt(7);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ8(i_sym);
		a = symptom.charAt(8);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ9(i_sym);
		a = symptom.charAt(9);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ10(i_sym);
		a = symptom.charAt(10);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ11(i_sym);
		a = symptom.charAt(11);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ12(i_sym);
		a = symptom.charAt(12);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ13(i_sym);
		a = symptom.charAt(13);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ14(i_sym);
		a = symptom.charAt(14);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ15(i_sym);
		a = symptom.charAt(15);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ16(i_sym);
		a = symptom.charAt(16);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ17(i_sym);
		a = symptom.charAt(17);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ18(i_sym);
		a = symptom.charAt(18);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ19(i_sym);
		a = symptom.charAt(19);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ20(i_sym);
		a = symptom.charAt(20);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ21(i_sym);
		a = symptom.charAt(21);
		C = new Character(a);
		i_sym = Integer.parseInt(C.toString());
		record.setQ22(i_sym);

	}
}
