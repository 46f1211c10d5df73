/*
 * Turns handheld-device records, given either as a PdbRecord or as an ArrayList of String fields,
 * into Medication, MRecord, Notes, Meal, Activity and Insulin objects. Each kind of record has a
 * PdbRecord converter and an ArrayList converter that read the same field positions. Meal and
 * recipe converters split an encoded food list, resolve each food against
 * FoodDefControl.NDBFoodDefVector and sum its nutrients. Medication, activity and insulin
 * converters return nothing and instead append accepted records to the static MED, ACT and INS
 * vectors, after checking the current user's vectors held by the control classes. Every date goes
 * through StringToGCalendarConvertor, which expects slash-separated month, day and year with an
 * optional hour:minute piece.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.Food;
import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.FoodWeightMeasure;
import com.pelnotec.healthengage.comm.Insulin;
import com.pelnotec.healthengage.comm.InsulinControl;
import com.pelnotec.healthengage.comm.Meal;
import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.comm.Notes;
import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.pdb.PdbRecord;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;

public class PDAUtil {
	private static Logger logger = Logger.getLogger(PDAUtil.class);
	/**
	 * Medications accepted by StringToMedConvertor and PDBRecordToMedConvertor are appended here;
	 * this class only appends, so entries pile up across calls until other code clears the vector.
	 */
	public static Vector MED = new Vector();
	/**
	 * Activities accepted by StringToActConvertor and PDBRecordToActConvertor collect here, with
	 * the same append-only use as MED.
	 */
	public static Vector ACT = new Vector();
    public static Vector MEDDEF = new Vector();
    public static Vector ACTDEF = new Vector();
    /**
     * Insulin entries accepted by StringToInsConvertor and PDBRecordToInsConvertor collect here,
     * with the same append-only use as MED.
     */
    public static Vector INS  = new Vector();
    
	/**
	 * Reads fields 0 and 1 as date and time, 2 as name, 3 as dosage quantity, then 4 to 6 as
	 * integer dosage unit, frequency quantity and frequency unit. The list must hold at least
	 * seven Strings, or get throws IndexOutOfBoundsException.
	 */
	public static void StringToMedConvertor(ArrayList fields){

		
			Medication med=new Medication();
			// Fields go to standard output, not to the logger, so this trace appears whatever the
			// log4j level is.
			for (int j=0;j<fields.size();j++){
				System.out.print(fields.get(j) + " - ");
				
			}
			logger.debug("\n**********************\n");
			
			med.setMedicationName((String) fields.get(2));
			GregorianCalendar gc;
			// Date and time are joined with a slash so the converter sees one
			// month/day/year/hour:minute string; a missing time field yields the text "null" as a
			// fourth token, and parsing that fails.
			gc=StringToGCalendarConvertor((String) fields.get(0)+"/"+(String) fields.get(1)); 
			med.setCreateDate(gc);
			// A number field that does not parse throws NumberFormatException out of the method,
			// and nothing is added to MED.
			med.setDosageQty(Float.parseFloat((String) fields.get(3)));
			med.setDosageUnit(Integer.parseInt((String) fields.get(4)));
			med.setFqQty(Integer.parseInt((String) fields.get(5)));
			med.setFqUnit(Integer.parseInt((String) fields.get(6)));  
			
			// kept only if the medication is defined for the user and not already recorded at this time
			boolean isUnique=false;
			
			// Only a case-insensitive name match against the user's defined medications can set
			// the flag, so an empty definition vector means nothing is ever accepted.
			for (int j=0;j<com.pelnotec.healthengage.comm.MedicationDefControl.CurrentUserMedicationDefVector.size();j++){
				if(((Medication)com.pelnotec.healthengage.comm.MedicationDefControl.CurrentUserMedicationDefVector.elementAt(j)).getMedicationName().equalsIgnoreCase(med.getMedicationName())){
					isUnique=true;
                    break;
                }
	    	}

			// The clash test compares exact instants and ignores the name, so any stored
			// medication at the same minute rejects this one even if it is a different drug. Only
			// the stored vector is checked, so two equal rows in one batch both reach MED.
			for (int j=0;j<com.pelnotec.healthengage.comm.MedicationControl.CurrentUserMedicationVector.size();j++){
				if(((Medication)com.pelnotec.healthengage.comm.MedicationControl.CurrentUserMedicationVector.get(j)).getCreateDate().getTime().compareTo(med.getCreateDate().getTime())==0 ){
					isUnique=false;
					break;
				}
			}

		
			
			if (isUnique) {	
			    PDAUtil.MED.add(med);	    
		    }
		
		
			
			
	}
	/**
	 * Builds a medication definition from a list: field 2 is the name, field 3 is a dispense date
	 * on its own, and fields 4 to 7 are dosage and frequency. Fields 0 and 1 are not read. The
	 * result is returned to the caller and not added to any shared vector.
	 */
	public static Medication StringToMedDefConvertor(ArrayList fields){

		
			Medication med=new Medication();
			med.setMedicationName((String) fields.get(2));
			// Field 3 must already hold at least month/day/year; no time field is appended here.
			GregorianCalendar gc= StringToGCalendarConvertor((String) fields.get(3));
            med.setDispenseDate(gc);
			med.setDosageQty(Float.parseFloat((String) fields.get(4)));
			med.setDosageUnit(Integer.parseInt((String) fields.get(5)));
			med.setFqQty(Integer.parseInt((String) fields.get(6)));
			med.setFqUnit(Integer.parseInt((String) fields.get(7)));   
			
	 	 	return(med);	
	}
	
	/**
	 * Builds an MRecord from a PdbRecord: fields 0 and 1 give the date, and fields 2 to 7 hold
	 * physical and emotional indexes, blood pressure, weight, weight unit and heart rate. Each
	 * optional field is set only when it is present and not blank after trimming, so blank fields
	 * leave the MRecord's own defaults in place.
	 */
	public static MRecord PDBRecordToMRecordConvertor(PdbRecord pdbRecord){
		MRecord record=new MRecord();
		for (int j=0;j<pdbRecord.getDataAsFieldArray().length;j++){
			System.out.print(pdbRecord.getField(j) + " - ");
		}
		logger.debug("\n**********************\n");
		logger.debug("pdbRecord.getDataAsFieldArray().length = "+pdbRecord.getDataAsFieldArray().length);
		// Only the date part is trimmed; the time part is used as it stands.
		record.setCreateDate(StringToGCalendarConvertor(pdbRecord.getField(0).trim()+"/"+pdbRecord.getField(1))); 
		
		// A record with more than two fields is expected to carry all eight, because fields 3 to 7
		// are read without further length checks.
		if (pdbRecord.getDataAsFieldArray().length>2){ 
			if (pdbRecord.getField(2)!=null && !pdbRecord.getField(2).trim().equals("")){
				record.setPhysicalFeelingIndex(Integer.parseInt(pdbRecord.getField(2).trim()));
			}
			if (pdbRecord.getField(3)!=null && !pdbRecord.getField(3).trim().equals("")){
				record.setEmotionFeelingIndex(Integer.parseInt(pdbRecord.getField(3).trim()));
			}
			if (pdbRecord.getField(4)!=null && !pdbRecord.getField(4).trim().equals("")){
				String BP=pdbRecord.getField(4).trim();
				logger.debug("BP = "+BP);
				// Blood pressure is read as high/low, so "120/80" sets BP_High 120 and BP_Low 80.
				// A value with no slash has no second token, and nextElement then throws
				// NoSuchElementException.
				StringTokenizer st=new StringTokenizer(BP,"/");
				record.setBP_High(Integer.parseInt((String) st.nextElement()));
				record.setBP_Low(Integer.parseInt((String) st.nextElement()));
			}
			if (pdbRecord.getField(5)!=null && !pdbRecord.getField(5).trim().equals("")){//String, number
				float weight=Float.parseFloat(pdbRecord.getField(5).trim());
				// Weight is kept in pounds: it is divided by 0.454 unless the unit field starts
				// with "LB", ignoring case. A blank unit also leaves it unscaled. For example, 100
				// with unit "KG" is stored as 220.3, while 100 with "lbs" stays 100.
				if (pdbRecord.getField(6)!=null && !pdbRecord.getField(6).trim().equals("") && !pdbRecord.getField(6).trim().toUpperCase().startsWith("LB")){ //String, unit; scaled unless given in pounds
					weight=weight/0.454F;
				}
				record.setWeight(weight);
			}
			if (pdbRecord.getField(7)!=null && !pdbRecord.getField(7).trim().equals("")){
				record.setHeartRate(Integer.parseInt(pdbRecord.getField(7).trim()));
			}
		}
		return(record);
	}
	
	

	/**
	 * Copies four trimmed text fields after the date and time. Every one of fields 2 to 5 must be
	 * non-null, because trim is called on each without a check.
	 */
	public static Notes PDBRecordToNoteConvertor(PdbRecord pdbRecord){
		Notes notes=new Notes();
		
		for (int j=0;j<pdbRecord.getDataAsFieldArray().length;j++){
			System.out.print(pdbRecord.getField(j) + " - ");
		}
		logger.debug("\n**********************\n");
		notes.setCreateDate(StringToGCalendarConvertor(pdbRecord.getField(0).trim()+"/"+pdbRecord.getField(1))); 
		notes.setGeneralNotes(pdbRecord.getField(2).trim());
		notes.setMedicationNotes(pdbRecord.getField(3).trim());
		notes.setExerciseNotes(pdbRecord.getField(4).trim());
		notes.setPersonalNotes(pdbRecord.getField(5).trim());    
		
		return(notes);
	}
	
	/**
	 * Builds a logged meal from a PdbRecord. It reads object id (0), meal type (3), date and time
	 * (4, 5) and a calorie figure (6). When field 7 holds a food list, the totals are rebuilt from
	 * the foods. When more than eight fields are present, fields 8 to 15 then override protein and
	 * fat and set the other nutrient totals, so such a record needs all sixteen.
	 */
	public static Meal PDBRecordToMealConvertor(PdbRecord pdbRecord){
		
		Meal meal=new Meal();
		float totalCalories=0.00F;
		float totalCarb=0.00F;
		float totalFat=0.00F; 
		float totalProtein=0.00F;
		
		logger.debug("\n**********************\n");
		for (int j=0;j<pdbRecord.getDataAsFieldArray().length;j++){
			System.out.print(j+" : ");
			System.out.print(pdbRecord.getField(j) + " - ");
			
		}
		
		long mealIndex=Long.parseLong(pdbRecord.getField(0));//objID
		boolean mealFound=false;
		
		meal.setObjID(Long.parseLong(pdbRecord.getField(0)));
		// Fields 1 and 2 are not read by this converter.
		meal.setMealTypeIndex(Integer.parseInt(pdbRecord.getField(3))); //mealTypeIndex
		meal.setCreateDate(StringToGCalendarConvertor(pdbRecord.getField(4)+"/"+pdbRecord.getField(5))); //createDate
		// This calorie figure holds only if the food list is absent or blank; a food list replaces
		// it with the summed calories, which are 0 when no food resolves.
		meal.setDirectTotalCalories(Float.parseFloat(pdbRecord.getField(6).trim())); //calories
		
		
		if (pdbRecord.getField(7)!=null && !pdbRecord.getField(7).trim().equals("")){ //String, foodVector
			String FoodString=pdbRecord.getField(7).trim(); //String
			// StringTokenizer treats "##" as the set of delimiter characters, so every '#' splits
			// entries and runs of them are skipped as one. A food name containing '#' would be cut
			// in two.
			StringTokenizer st0=new StringTokenizer(FoodString,"##");
			while (st0.hasMoreTokens()){
				// Each entry is '@'-separated: two leading tokens are skipped, then come food
				// name, weight-measure index and weight. An entry with fewer than five tokens
				// throws NoSuchElementException and aborts the whole meal.
				StringTokenizer st=new StringTokenizer(st0.nextToken(),"@"); //String
				st.nextToken();
				st.nextToken();
				
				String FoodName=st.nextToken(); //String
				
				int foodWeightMeasureIndex=Integer.parseInt(st.nextToken().trim());
				float Weight=Float.parseFloat(st.nextToken().trim());
				
				// Foods not found by long name are skipped, so they add nothing to the totals or
				// to the meal's food vector.
				FoodDef currentFood=getFoodObjectByName(FoodName);
				if (currentFood==null) continue;
				Food tempFood=new Food();
				// Missing energy factors default to 4 for protein and carbohydrate and 9 for fat.
				// The FoodDef is the shared object from NDBFoodDefVector, so this default stays on
				// it for later calls.
				if (currentFood.getPro_Factor()==0){
					currentFood.setPro_Factor(4.0F);
				}
				if (currentFood.getFat_Factor()==0){
						currentFood.setFat_Factor(9.0F);
				}
				if (currentFood.getCHO_Factor()==0){
						currentFood.setCHO_Factor(4.0F);
				}
				
				tempFood.setFoodDef(currentFood);
				
				try{
					// The index selects a measure by position in the food's measure vector. An
					// index past the end, or negative, makes elementAt throw
					// ArrayIndexOutOfBoundsException, and the fallback keeps sequence id 1 with no
					// measure amount set.
					FoodWeightMeasure measure=(FoodWeightMeasure)currentFood.getWeightMeasureVector().elementAt(foodWeightMeasureIndex);
					tempFood.setWeightMeasureSeqID(measure.getSeqID());
					tempFood.setActualWeightMeasueAmount(measure.getAmount());
				}catch(ArrayIndexOutOfBoundsException e){
				    tempFood.setWeightMeasureSeqID(1);
				}
				
				
	             // The nutrient getters are read only after the FoodDef, the measure and the
	             // direct weight are all set, because the Food computes them from those values.
	             tempFood.setDirectWeight(0.00F); //actual weight, calculated
	             totalCalories += tempFood.getActualCalories();
	             totalCarb += tempFood.getActualCarbs();
	             totalFat += tempFood.getActualFat();
	             totalProtein += tempFood.getActualProtein();
	             meal.getFoodVector().add(tempFood);
				
				}
			// Calories, fat, protein and carbohydrate totals are replaced by the sums over the
			// resolved foods. With a food list of three items where one is unknown, only the two
			// found foods are summed.
			meal.setDirectTotalCalories(totalCalories);
			meal.setDirectTotalFat(totalFat); 
			meal.setDirectTotalProtein(totalProtein);
			meal.setDirectTotalCarbs(totalCarb);
	 	}
		
		// Protein and fat from the food sums are overwritten here, but the summed calories and
		// carbohydrates stay; field 9 goes to carbohydrate calories, which is a separate total.
		if (pdbRecord.getDataAsFieldArray().length>8){
			meal.setDirectTotalProtein(Float.parseFloat(pdbRecord.getField(8)));
			meal.setDirectTotalCarbCalories(Float.parseFloat(pdbRecord.getField(9)));
			meal.setDirectTotalFat(Float.parseFloat(pdbRecord.getField(10)));
			meal.setDirectTotalCholesterol(Float.parseFloat(pdbRecord.getField(11)));
			meal.setDirectTotalSatFat(Float.parseFloat(pdbRecord.getField(12)));
			meal.setDirectTotalFiber(Float.parseFloat(pdbRecord.getField(13)));
			meal.setDirectTotalSodium(Float.parseFloat(pdbRecord.getField(14)));
			meal.setDirectTotalSugar(Float.parseFloat(pdbRecord.getField(15)));
		}
		
		return(meal);
	}
	
	/**
	 * Builds a recipe as a Meal: object id (0), name (1), description (2), calories (3) and a food
	 * list (4) in the same encoding as meals. When more than five fields exist, fields 5 to 12
	 * override protein and fat and set the remaining totals, so all thirteen must then be present.
	 */
	public static Meal PDBRecordToRecipConvertor(PdbRecord pdbRecord){
		
		Meal meal=new Meal();
		float totalCalories=0.00F;
		float totalCarb=0.00F;
		float totalFat=0.00F; 
		float totalProtein=0.00F;
		
		logger.debug("\n**********************\n");
		
		long mealIndex=Long.parseLong(pdbRecord.getField(0));//objID
		boolean mealFound=false;
		
		meal.setObjID(mealIndex);
		// Name and description are stored untrimmed and may be null.
		meal.setMealName(pdbRecord.getField(1)); //String, mealName
		meal.setMealDesc(pdbRecord.getField(2)); //String, mealDesc
		meal.setDirectTotalCalories(Float.parseFloat(pdbRecord.getField(3).trim()));
		
		if (pdbRecord.getField(4)!=null && !pdbRecord.getField(4).trim().equals("")){ //String, foodVector
			String FoodString=pdbRecord.getField(4).trim(); //String
			StringTokenizer st0=new StringTokenizer(FoodString,"##");
			while (st0.hasMoreTokens()){
				StringTokenizer st=new StringTokenizer(st0.nextToken(),"@"); //String
				st.nextToken();
				st.nextToken();
				String FoodName=st.nextToken(); //String
				int foodWeightMeasureIndex=Integer.parseInt(st.nextToken().trim());
				float Weight=Float.parseFloat(st.nextToken().trim());
				
				FoodDef currentFood=getFoodObjectByName(FoodName);
				if (currentFood==null) continue;
				Food tempFood=new Food();
				if (currentFood.getPro_Factor()==0){
					currentFood.setPro_Factor(4.0F);
				}
				if (currentFood.getFat_Factor()==0){
						currentFood.setFat_Factor(9.0F);
				}
				if (currentFood.getCHO_Factor()==0){
						currentFood.setCHO_Factor(4.0F);
				}
				
				tempFood.setFoodDef(currentFood);
				try{
					FoodWeightMeasure measure=(FoodWeightMeasure)currentFood.getWeightMeasureVector().elementAt(foodWeightMeasureIndex);
					tempFood.setWeightMeasureSeqID(measure.getSeqID());
					tempFood.setActualWeightMeasueAmount(measure.getAmount());
				}catch(ArrayIndexOutOfBoundsException e){
				    tempFood.setWeightMeasureSeqID(1);
				}
				
				
	             tempFood.setDirectWeight(0.00F); //actual weight, calculated
	             totalCalories += tempFood.getActualCalories();
	             totalCarb += tempFood.getActualCarbs();
	             totalFat += tempFood.getActualFat();
	             totalProtein += tempFood.getActualProtein();
	             meal.getFoodVector().add(tempFood);
				
				}
			meal.setDirectTotalCalories(totalCalories);
			meal.setDirectTotalFat(totalFat); 
			meal.setDirectTotalProtein(totalProtein);
			meal.setDirectTotalCarbs(totalCarb);
		}

		// The extra fields are parsed without trimming, so surrounding spaces make
		// Float.parseFloat fail... only if they are not plain whitespace; Float.parseFloat itself
		// accepts leading and trailing whitespace, so only non-numeric text throws.
		if (pdbRecord.getDataAsFieldArray().length>5){
			meal.setDirectTotalProtein(Float.parseFloat(pdbRecord.getField(5)));
			meal.setDirectTotalCarbCalories(Float.parseFloat(pdbRecord.getField(6)));
			meal.setDirectTotalFat(Float.parseFloat(pdbRecord.getField(7)));
			meal.setDirectTotalCholesterol(Float.parseFloat(pdbRecord.getField(8)));
			meal.setDirectTotalSatFat(Float.parseFloat(pdbRecord.getField(9)));
			meal.setDirectTotalFiber(Float.parseFloat(pdbRecord.getField(10)));
			meal.setDirectTotalSodium(Float.parseFloat(pdbRecord.getField(11)));
			meal.setDirectTotalSugar(Float.parseFloat(pdbRecord.getField(12)));
		}
		logger.debug("\n**********************\n");
		return(meal);
	}
	
	/**
	 * Same field layout as StringToMedDefConvertor, read from a PdbRecord: name in field 2,
	 * dispense date in 3, dosage and frequency in 4 to 7. The result is returned rather than added
	 * to a shared vector.
	 */
	public static Medication PDBRecordToMedDefConvertor(PdbRecord pdbRecord){
		
		
		
		Medication med=new Medication();
		med.setMedicationName(pdbRecord.getField(2));
		GregorianCalendar gc= StringToGCalendarConvertor(pdbRecord.getField(3));
        med.setDispenseDate(gc);
		med.setDosageQty(Float.parseFloat(pdbRecord.getField(4)));
		med.setDosageUnit(Integer.parseInt(pdbRecord.getField(5)));
		med.setFqQty(Integer.parseInt(pdbRecord.getField(6)));
		med.setFqUnit(Integer.parseInt(pdbRecord.getField(7)));   
		
 	 	return(med);	
	}
	
	/**
	 * PdbRecord counterpart of StringToMedConvertor with the same field positions and the same
	 * acceptance checks; an accepted medication is appended to MED.
	 */
	public static void PDBRecordToMedConvertor(PdbRecord pdbRecord){

		
			Medication med=new Medication();
			for (int j=0;j<pdbRecord.getDataAsFieldArray().length;j++){
	    		System.out.print(pdbRecord.getField(j) + " - ");
	    	}
			logger.debug("\n**********************\n");
			
			med.setMedicationName(pdbRecord.getField(2));
			GregorianCalendar gc= StringToGCalendarConvertor(pdbRecord.getField(0)+"/"+pdbRecord.getField(1));
			med.setCreateDate(gc);
			med.setDosageQty(Float.parseFloat(pdbRecord.getField(3)));
			med.setDosageUnit(Integer.parseInt(pdbRecord.getField(4)));
			med.setFqQty(Integer.parseInt(pdbRecord.getField(5)));
			med.setFqUnit(Integer.parseInt(pdbRecord.getField(6)));  
			
			// kept only if the medication is defined for the user and not already recorded at this time
			boolean isUnique=false;
			
			
			// A name must match a definition of the current user, ignoring case, before the time
			// check can matter.
			for (int j=0;j<com.pelnotec.healthengage.comm.MedicationDefControl.CurrentUserMedicationDefVector.size();j++){
				if(((Medication)com.pelnotec.healthengage.comm.MedicationDefControl.CurrentUserMedicationDefVector.elementAt(j)).getMedicationName().equalsIgnoreCase(med.getMedicationName())){
					isUnique=true;
                    break;
                }
	    	}

			for (int j=0;j<com.pelnotec.healthengage.comm.MedicationControl.CurrentUserMedicationVector.size();j++){
				if(((Medication)com.pelnotec.healthengage.comm.MedicationControl.CurrentUserMedicationVector.get(j)).getCreateDate().getTime().compareTo(med.getCreateDate().getTime())==0 ){
					isUnique=false;
					break;
				}
			}

			if (isUnique) {	
			    PDAUtil.MED.add(med);
		    }

			
			
	}
	
	/**
	 * Reads date and time (0, 1), category index (2), name (3), minutes (4) and MET factor (5)
	 * into an Activity and appends it to ACT unless the time clashes.
	 */
	public static void PDBRecordToActConvertor(PdbRecord pdbRecord){
		Activity act=new Activity();
		
		for (int j=0;j<pdbRecord.getDataAsFieldArray().length;j++){
    		System.out.print(pdbRecord.getField(j) + " - ");
    	}
		logger.debug("\n**********************\n");
		
		act.setCreateDate(StringToGCalendarConvertor(pdbRecord.getField(0)+"/"+pdbRecord.getField(1)));  
		act.setCategoryIndex(Integer.parseInt(pdbRecord.getField(2)));   
		act.setName(pdbRecord.getField(3));					
		act.setMinutes(Integer.parseInt(pdbRecord.getField(4)));
		act.setMetFactor(Float.parseFloat(pdbRecord.getField(5)));	
		
		
		// Unlike medications, activities need no matching definition: the flag starts true and
		// only a time clash clears it.
		boolean isUnique=true;
		
		// Any stored activity at the same minute rejects this one, whatever its name or category.
		for (int j=0;j<com.pelnotec.healthengage.comm.ActivityControl.CurrentUserActivityVector.size();j++){
			if((((Activity)com.pelnotec.healthengage.comm.ActivityControl.CurrentUserActivityVector.get(j)).getCreateDate()).getTime().compareTo(act.getCreateDate().getTime())==0){
				isUnique=false;
				break;
				}
		}
		
			
		if (isUnique) { 
			PDAUtil.ACT.add(act);
	    }
		
		
		 
		    
	}
	
	/**
	 * Reads date and time (0, 1), time-period index (2), insulin name (3), dosage (4) and
	 * injection site (5), each trimmed, and appends the entry to INS unless one is already stored
	 * at the same instant.
	 */
	public static void PDBRecordToInsConvertor(PdbRecord pdbRecord){
		Insulin ins=new Insulin();
		for (int j=0;j<pdbRecord.getDataAsFieldArray().length;j++){
    		System.out.print(pdbRecord.getField(j) + " - ");
    	}
		logger.debug("\n**********************\n");
		
		ins.setCreateDate(StringToGCalendarConvertor(pdbRecord.getField(0)+"/"+pdbRecord.getField(1))); 
		ins.setTimePeriodIndex(Integer.parseInt(pdbRecord.getField(2).trim()));
		ins.setInsulinName(pdbRecord.getField(3).trim());
		ins.setActualDosageQty(Float.parseFloat(pdbRecord.getField(4).trim()));
		ins.setInjectionSiteIndex(Integer.parseInt(pdbRecord.getField(5).trim()));
		
		boolean isUnique=true;
		
		for (int j=0;j<InsulinControl.CurrentUserInsulinVector.size();j++){
			if(((Insulin) InsulinControl.CurrentUserInsulinVector.get(j)).getCreateDate().getTime().compareTo(ins.getCreateDate().getTime())==0){
				isUnique=false;
				break;
			}
		}
		  
		if (isUnique) { 
			PDAUtil.INS.add(ins);
	    }
	}
	
	/**
	 * List form of PDBRecordToMRecordConvertor with the same positions and blank-field rules. An
	 * empty list returns null instead of an MRecord, so callers must check for null.
	 */
	public static MRecord StringToMRecordConvertor(ArrayList fields){
		MRecord record=new MRecord();
		if ((fields.size())==0) return null;
		for (int j=0;j<fields.size();j++){
			System.out.print(fields.get(j) + " - ");
		}
		logger.debug("\n**********************\n");
		logger.debug("pdbRecord.getDataAsFieldArray().length = "+fields.size());
	
				
		// Date and time come from fields 0 and 1 as in the PdbRecord version; with only one field
		// present, get(1) throws IndexOutOfBoundsException.
		record.setCreateDate(StringToGCalendarConvertor(((String) fields.get(0)).trim()+"/"+ (String)fields.get(1))); //createDate
				
		if (fields.size()>2){ 
			if ((String)fields.get(2)!=null && !((String)fields.get(2)).trim().equals("")){
				record.setPhysicalFeelingIndex(Integer.parseInt(((String) fields.get(2)).trim()));
			}
			if ((String)fields.get(3)!=null && !((String)fields.get(3)).trim().equals("")){
				record.setEmotionFeelingIndex(Integer.parseInt(((String)fields.get(3)).trim()));
			}
			if ((String)fields.get(4)!=null && !((String)fields.get(4)).trim().equals("")){
				String BP= ((String)fields.get(4)).trim();
				logger.debug("BP = "+BP);
				StringTokenizer st=new StringTokenizer(BP,"/");
				record.setBP_High(Integer.parseInt((String) st.nextElement()));
				record.setBP_Low(Integer.parseInt((String) st.nextElement()));
			}
			if ((String)fields.get(5)!=null && !((String)fields.get(5)).trim().equals("")){//String, number
				float weight=Float.parseFloat( ((String)fields.get(5)).trim());
				// Uses the same pounds rule as the PdbRecord version: any unit that is non-blank
				// and does not start with "LB" divides the weight by 0.454.
				if ((String)fields.get(6)!=null && !((String)fields.get(6)).trim().equals("") && !((String)fields.get(6)).trim().toUpperCase().startsWith("LB")){ //String, unit; scaled unless given in pounds
					weight=weight/0.454F;
				}
				record.setWeight(weight);
			}
			if ((String)fields.get(7)!=null && !((String)fields.get(7)).trim().equals("")){
				record.setHeartRate(Integer.parseInt( ((String)fields.get(7)).trim()));
			}
		}
		
		return(record); 
}

/**
 * List form of PDBRecordToNoteConvertor; fields 2 to 5 must be non-null Strings because each is
 * trimmed.
 */
public static Notes StringToNotesConvertor(ArrayList fields){
		
		Notes notes=new Notes();
	
	
		for (int j=0;j<fields.size();j++){
			System.out.print(fields.get(j) + " - ");
		}
		logger.debug("\n**********************\n");
		
		notes.setCreateDate(StringToGCalendarConvertor(((String) fields.get(0)).trim()+"/"+((String) fields.get(1)) ));		
		notes.setGeneralNotes(((String)fields.get(2)).trim());
		notes.setMedicationNotes(((String)fields.get(3)).trim());
		notes.setExerciseNotes(((String)fields.get(4)).trim());
		notes.setPersonalNotes(((String)fields.get(5)).trim());    
		
		return(notes);
	
}

/**
 * List form of PDBRecordToMealConvertor with the same field positions, food-list encoding and
 * override order. Field 7 must exist even if blank, because it is read before the length check on
 * the extra totals.
 */
public static Meal StringToMealConvertor(ArrayList fields){
	
	Meal meal=new Meal();
	float totalCalories=0;
	float totalCarb=0.00F;
	float totalFat=0.00F; 	
	float totalProtein=0.00F;
	
	for (int j=0;j<fields.size();j++){
		System.out.print(j+" : ");
		System.out.print(fields.get(j) + " - ");
		
	}
	logger.debug("\n**********************\n");
			
	long mealIndex=Long.parseLong((String) fields.get(0));//objID
    boolean mealFound=false;
    
   
	meal.setObjID(Long.parseLong((String) fields.get(0)));//objID
	meal.setMealTypeIndex(Integer.parseInt((String) fields.get(3))); //mealTypeIndex
	meal.setCreateDate(StringToGCalendarConvertor(((String) fields.get(4))+"/"+((String) fields.get(5)) )); //createDate
	meal.setDirectTotalCalories(Float.parseFloat(((String) fields.get(6)).trim())); //calories
	
	
	if (((String) fields.get(7))!=null && !((String) fields.get(7)).trim().equals("")){ //String, foodVector
		String FoodString=((String) fields.get(7)).trim(); //String
		StringTokenizer st0=new StringTokenizer(FoodString,"##");
		while (st0.hasMoreTokens()){
			StringTokenizer st=new StringTokenizer(st0.nextToken(),"@"); //String
			st.nextToken();
			st.nextToken();
			
			String FoodName=st.nextToken(); //String
			
			int foodWeightMeasureIndex=Integer.parseInt(st.nextToken().trim());
			float Weight=Float.parseFloat(st.nextToken().trim());
			
			FoodDef currentFood=getFoodObjectByName(FoodName);
			if (currentFood==null) continue;
			Food tempFood=new Food();
			if (currentFood.getPro_Factor()==0){
				currentFood.setPro_Factor(4.0F);
			}
			if (currentFood.getFat_Factor()==0){
					currentFood.setFat_Factor(9.0F);
			}
			if (currentFood.getCHO_Factor()==0){
					currentFood.setCHO_Factor(4.0F);
			}
				
			tempFood.setFoodDef(currentFood);	
				
			try{
				FoodWeightMeasure measure=(FoodWeightMeasure)currentFood.getWeightMeasureVector().elementAt(foodWeightMeasureIndex);
				tempFood.setWeightMeasureSeqID(measure.getSeqID());
				tempFood.setActualWeightMeasueAmount(measure.getAmount());
			}catch(ArrayIndexOutOfBoundsException e){
				tempFood.setWeightMeasureSeqID(1);
			}
			
			
            tempFood.setDirectWeight(0.00F); //actual weight, calculated
            totalCalories += tempFood.getActualCalories();
            totalCarb += tempFood.getActualCarbs();
            totalFat += tempFood.getActualFat();
            totalProtein += tempFood.getActualProtein();
            meal.getFoodVector().add(tempFood);
			
			}
		meal.setDirectTotalCalories(totalCalories);
		meal.setDirectTotalFat(totalFat); 
		meal.setDirectTotalProtein(totalProtein);
		meal.setDirectTotalCarbs(totalCarb);
		
	}
	
	
	// With sixteen fields, protein from field 8 and fat from field 10 replace the food sums, while
	// the summed calories and carbohydrates remain.
	if (fields.size()>8){
		meal.setDirectTotalProtein(Float.parseFloat(((String) fields.get(8))));
		meal.setDirectTotalCarbCalories(Float.parseFloat(((String) fields.get(9))));
		meal.setDirectTotalFat(Float.parseFloat(((String) fields.get(10))));
		meal.setDirectTotalCholesterol(Float.parseFloat(((String) fields.get(11))));
		meal.setDirectTotalSatFat(Float.parseFloat(((String) fields.get(12))));
		meal.setDirectTotalFiber(Float.parseFloat(((String) fields.get(13))));
		meal.setDirectTotalSodium(Float.parseFloat(((String) fields.get(14))));
		meal.setDirectTotalSugar(Float.parseFloat(((String) fields.get(15))));
	}
	
	
	logger.debug("\n**********************\n");
			
	
	return(meal);
}

/**
 * List form of PDBRecordToRecipConvertor with the same positions. Fields 0 to 4 must exist; fields
 * 5 to 12 are read together once the list is longer than five.
 */
public static Meal StringToRecipConvertor(ArrayList fields){
	
	Meal meal=new Meal();
	float totalCalories=0.00F;
	float totalCarb=0.00F;
	float totalFat=0.00F; 
	float totalProtein=0.00F;
	
	logger.debug("\n**********************\n");
	
	long mealIndex=Long.parseLong((String) fields.get(0));//objID
	boolean mealFound=false;
	
	meal.setObjID(mealIndex);
	meal.setMealName((String) fields.get(1)); //String, mealName
	meal.setMealDesc((String) fields.get(2)); //String, mealDesc
	meal.setDirectTotalCalories(Float.parseFloat(((String) fields.get(3)).trim()));
	
	if (((String) fields.get(4))!=null && !((String) fields.get(4)).trim().equals("")){ //String, foodVector
		String FoodString=((String) fields.get(4)).trim(); //String
		StringTokenizer st0=new StringTokenizer(FoodString,"##");
		while (st0.hasMoreTokens()){
			StringTokenizer st=new StringTokenizer(st0.nextToken(),"@"); //String
			st.nextToken();
			st.nextToken();
			String FoodName=st.nextToken(); //String
			int foodWeightMeasureIndex=Integer.parseInt(st.nextToken().trim());
			float Weight=Float.parseFloat(st.nextToken().trim());
			
			FoodDef currentFood=getFoodObjectByName(FoodName);
			if (currentFood==null) continue;
			Food tempFood=new Food();
			if (currentFood.getPro_Factor()==0){
				currentFood.setPro_Factor(4.0F);
			}
			if (currentFood.getFat_Factor()==0){
					currentFood.setFat_Factor(9.0F);
			}
			if (currentFood.getCHO_Factor()==0){
					currentFood.setCHO_Factor(4.0F);
			}
				
			tempFood.setFoodDef(currentFood);	
				
			try{
				FoodWeightMeasure measure=(FoodWeightMeasure)currentFood.getWeightMeasureVector().elementAt(foodWeightMeasureIndex);
				tempFood.setWeightMeasureSeqID(measure.getSeqID());
				tempFood.setActualWeightMeasueAmount(measure.getAmount());
			}catch(ArrayIndexOutOfBoundsException e){
				tempFood.setWeightMeasureSeqID(1);
			}
			
			
            tempFood.setDirectWeight(0.00F); //actual weight, calculated
            totalCalories += tempFood.getActualCalories();
            totalCarb += tempFood.getActualCarbs();
            totalFat += tempFood.getActualFat();
            totalProtein += tempFood.getActualProtein();
            meal.getFoodVector().add(tempFood);
			
			}
		meal.setDirectTotalCalories(totalCalories);
		meal.setDirectTotalFat(totalFat); 
		meal.setDirectTotalProtein(totalProtein);
		meal.setDirectTotalCarbs(totalCarb);
	}
	
	
	if (fields.size()>5){
		meal.setDirectTotalProtein(Float.parseFloat(((String) fields.get(5))));
		meal.setDirectTotalCarbCalories(Float.parseFloat(((String) fields.get(6))));
		meal.setDirectTotalFat(Float.parseFloat(((String) fields.get(7))));
		meal.setDirectTotalCholesterol(Float.parseFloat(((String) fields.get(8))));
		meal.setDirectTotalSatFat(Float.parseFloat(((String) fields.get(9))));
		meal.setDirectTotalFiber(Float.parseFloat(((String) fields.get(10))));
		meal.setDirectTotalSodium(Float.parseFloat(((String) fields.get(11))));
		meal.setDirectTotalSugar(Float.parseFloat(((String) fields.get(12))));
	}
	
	logger.debug("\n**********************\n");
	return(meal);
}

/**
 * List form of PDBRecordToActConvertor: same fields, same time-only duplicate check, and accepted
 * activities go to ACT.
 */
public static void StringToActConvertor(ArrayList fields){
	Activity act=new Activity();
	for (int j=0;j<fields.size();j++){
		System.out.print(fields.get(j) + " - ");
	}
	logger.debug("\n**********************\n");
	act.setCreateDate(StringToGCalendarConvertor(((String) fields.get(0))+"/"+((String)fields.get(1))));  
	act.setCategoryIndex(Integer.parseInt((String) fields.get(2)));   
	act.setName((String) fields.get(3));					
	act.setMinutes(Integer.parseInt((String) fields.get(4)));
	act.setMetFactor(Float.parseFloat((String) fields.get(5)));	
	
	
boolean isUnique=true;
	
	for (int j=0;j<com.pelnotec.healthengage.comm.ActivityControl.CurrentUserActivityVector.size();j++){
		if(((Activity)com.pelnotec.healthengage.comm.ActivityControl.CurrentUserActivityVector.get(j)).getCreateDate().getTime().compareTo(act.getCreateDate().getTime())==0){
			isUnique=false;
			break;
			}
	}
	
		
	if (isUnique) { 
	    
	    ACT.add(act);
	}
}

/**
 * List form of PDBRecordToInsConvertor: same trimmed fields, same time-only duplicate check, and
 * accepted entries go to INS.
 */
public static void StringToInsConvertor(ArrayList fields){
	Insulin ins=new Insulin();
	for (int j=0;j<fields.size();j++){
		System.out.print(fields.get(j) + " - ");
	}
	logger.debug("\n**********************\n");
			
	ins.setCreateDate(StringToGCalendarConvertor(((String) fields.get(0))+"/"+((String)fields.get(1))));  
	ins.setTimePeriodIndex(Integer.parseInt(((String)fields.get(2)).trim()));   
	ins.setInsulinName(((String)fields.get(3)).trim());					
	ins.setActualDosageQty(Float.parseFloat(((String)fields.get(4)).trim()));
	
	ins.setInjectionSiteIndex(Integer.parseInt(((String)fields.get(5)).trim()));
	
boolean isUnique=true;
	
	for (int j=0;j<com.pelnotec.healthengage.comm.InsulinControl.CurrentUserInsulinVector.size();j++){
		if(((Insulin)com.pelnotec.healthengage.comm.InsulinControl.CurrentUserInsulinVector.get(j)).getCreateDate().getTime().compareTo(ins.getCreateDate().getTime())==0){
			isUnique=false;
			break;
			}
	}
	
		
	if (isUnique) { 
	    INS.add(ins);
	}
}

/**
 * Matches on the long food name, ignoring case, and returns the first hit. With no match, or an
 * empty NDBFoodDefVector, it returns null, and callers skip that food.
 */
private static FoodDef getFoodObjectByName(String foodName){
	
	Vector FoodVector=FoodDefControl.NDBFoodDefVector;
	
	FoodDef CurrentFood=null;
	logger.debug("\n foodName = "+foodName);
	logger.debug("FoodVector.size() = "+FoodVector.size());
	for (int i=0; i<FoodVector.size();i++){
		CurrentFood=(FoodDef)FoodVector.elementAt(i);
		// A FoodDef whose long name is null never matches, because equalsIgnoreCase returns false
		// for a null argument.
		if (foodName.equalsIgnoreCase(CurrentFood.getFoodNameLong())){
			return(CurrentFood);
		}
	}
	
	return (null);
} 

/**
 * A case-insensitive name match wins; otherwise the last entry of ActivityDBVector is returned,
 * or null if that vector is empty.
 */
private static Activity getActivityObjectByName(String ActName){
	Vector ActVector=ActivityControl.ActivityDBVector;
	Activity CurrentAct=null;
	logger.debug("ActName = "+ActName);
	logger.debug("ActVector.size() = "+ActVector.size());
	for (int i=0; i<ActVector.size();i++){
		CurrentAct=(Activity)ActVector.elementAt(i);
		if (ActName.equalsIgnoreCase(CurrentAct.getName())){
			return(CurrentAct);
		}
		
	}
	
	return (CurrentAct);
}

/**
 * Parses slash-separated month, day and year, plus an optional fourth piece split on ':' into
 * hour, minute and an optional second. Month 3, day 7, hour 8 and minute 5 give a calendar at
 * 08:05 in the fourth month index... that is, calendar month index 2.
 */
public static GregorianCalendar StringToGCalendarConvertor(String dateString) {
  StringTokenizer st;
  
    st=new StringTokenizer(dateString,"/");
    // The order is month, day, year; a string with fewer than three slash pieces throws
    // NoSuchElementException, and a non-numeric piece throws NumberFormatException.
    int month = Integer.parseInt(st.nextToken());
    int date = Integer.parseInt(st.nextToken());
    int year = Integer.parseInt(st.nextToken());
    
    int hour=0;
    int min=0;
    int sec=0;
    if (st.hasMoreTokens()){
    	// A time piece without a colon has no minute token, so the second nextToken throws
    	// NoSuchElementException.
    	StringTokenizer st1 = new StringTokenizer( st.nextToken(), ":" );
    	hour=Integer.parseInt(st1.nextToken());
    	min=Integer.parseInt(st1.nextToken());
    	if (st1.hasMoreTokens()){
    		sec=Integer.parseInt(st1.nextToken());
    	}
   
    }
    
    // GregorianCalendar months count from 0, so the parsed month is reduced by one: an input month
    // of 3 becomes index 2.
    GregorianCalendar day = new GregorianCalendar(year, month - 1, date,hour,min);
    return(day);
  
}

/**
 * Formats a calendar as month/day/year/hour:minute:second with no zero padding, so month index 2,
 * day 7, hour 8, minute 5 and second 0 give a string beginning "3/7/" and ending "/8:5:0". The
 * result can be read back by StringToGCalendarConvertor.
 */
public static String  GCalendarToStringConvertor(GregorianCalendar cal){
	
	String s1="";
	// The month index is raised by one to undo the 0-based calendar month; HOUR_OF_DAY gives the
	// 24-hour value.
	s1 = ""+(cal.get(cal.MONTH)+1) +"/"+cal.get(cal.DAY_OF_MONTH) +"/"+cal.get(cal.YEAR)+"/"+cal.get(cal.HOUR_OF_DAY)+":"+cal.get(cal.MINUTE)+":"+cal.get(cal.SECOND);
	
	return (s1);
}

/**
 * Reads the first thirty characters of the symptom string as single decimal digits and stores them
 * in Q1 to Q30 in order, so a string starting "21" sets Q1 to 2 and Q2 to 1. Characters past the
 * thirtieth are ignored.
 */
private static void SymptomConvert(String symptom, MRecord record){
	logger.debug("symptom = "+symptom);
	int i_sym = 0;
	// A string shorter than thirty characters throws StringIndexOutOfBoundsException part way
	// through, leaving the earlier Q values already set on the record; a non-digit character
	// throws NumberFormatException the same way.
	char symptomChar =  symptom.charAt( 0 );
        Character symptomCharObj = new Character(symptomChar);
        i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ1(i_sym);
	symptomChar =  symptom.charAt( 1 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ2(i_sym);
	symptomChar =  symptom.charAt( 2 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ3(i_sym);
	symptomChar =  symptom.charAt( 3 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ4(i_sym);
	symptomChar =  symptom.charAt( 4 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ5(i_sym);
	symptomChar =  symptom.charAt( 5 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ6(i_sym);
	symptomChar =  symptom.charAt( 6 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ7(i_sym);
	symptomChar =  symptom.charAt( 7 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ8(i_sym);
	symptomChar =  symptom.charAt( 8 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ9(i_sym);
	symptomChar =  symptom.charAt( 9 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ10(i_sym);
	symptomChar =  symptom.charAt( 10 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ11(i_sym);
	symptomChar =  symptom.charAt( 11 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ12(i_sym);
	symptomChar =  symptom.charAt( 12 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ13(i_sym);
	symptomChar =  symptom.charAt( 13 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ14(i_sym);
	symptomChar =  symptom.charAt( 14 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ15(i_sym);
	symptomChar =  symptom.charAt( 15 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ16(i_sym);
	symptomChar =  symptom.charAt( 16 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ17(i_sym);
	symptomChar =  symptom.charAt( 17 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ18(i_sym);
	symptomChar =  symptom.charAt( 18 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ19(i_sym);
	symptomChar =  symptom.charAt( 19 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ20(i_sym);
	symptomChar =  symptom.charAt( 20 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ21(i_sym);
	symptomChar =  symptom.charAt( 21 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ22(i_sym);
	symptomChar =  symptom.charAt( 22 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ23(i_sym);
	symptomChar =  symptom.charAt( 23 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ24(i_sym);
	symptomChar =  symptom.charAt( 24 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ25(i_sym);
	symptomChar =  symptom.charAt( 25 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ26(i_sym);
	symptomChar =  symptom.charAt( 26 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ27(i_sym);
	symptomChar =  symptom.charAt( 27 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ28(i_sym);
	symptomChar =  symptom.charAt( 28 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ29(i_sym);
	symptomChar =  symptom.charAt( 29 );
    symptomCharObj = new Character(symptomChar);
    i_sym = Integer.parseInt(symptomCharObj.toString());
	record.setQ30(i_sym);
	
}
}
