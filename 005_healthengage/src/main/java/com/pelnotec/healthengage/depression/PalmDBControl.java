/*
 * Copies a user's data both ways between Waba Catalog files in a Palm user folder and the
 * desktop's static per-user vectors. SyncAll points every catalog path at the given folder. It
 * reads the backup catalogs into this object's lists and PDAUtil's static vectors, and writes the
 * frequent food and activity catalogs. It then runs each Sync step, which merges the device list
 * into the matching control's vector with HelpTool.mergeFireObjectVectors and sometimes recreates
 * a catalog. The fields cat and ds are shared: CreateInfoDB, CreateFqActDB and CreateFqFoodDB
 * leave them open, and their callers append records and close both.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.FqActivityControl;
import com.pelnotec.healthengage.comm.FqFood;
import com.pelnotec.healthengage.comm.FqFoodControl;
import com.pelnotec.healthengage.comm.InsulinControl;
import com.pelnotec.healthengage.comm.Meal;
import com.pelnotec.healthengage.comm.MealControl;
import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.comm.MedicationControl;
import com.pelnotec.healthengage.comm.MedicationDefControl;
import com.pelnotec.healthengage.comm.Notes;
import com.pelnotec.healthengage.comm.SleepControl;
import com.pelnotec.healthengage.comm.UserQuestion;
import com.pelnotec.healthengage.comm.UserQuestionControl;
import com.pelnotec.healthengage.comm.UserQuestionDefControl;
import com.pelnotec.healthengage.util.HelpTool;

import java.util.StringTokenizer;
import java.util.Vector;

import waba.io.Catalog;
import waba.io.DataStream;
import waba.io.ResizeStream;
import waba.sys.Convert;
import waba.sys.Vm;

public class PalmDBControl {
	
	/**
	 * Set by ReadUserInfoDB from the backup info catalog and read by updateUserInfo, so it only
	 * holds device data after a read that returned true.
	 */
	private UserInfo PDAUserInfo;
	/**
	 * Medical records converted from the PREC backup in loadAllPalmDB and merged into
	 * MRecordControl by updateMRecord.
	 */
	private Vector MRecordList;
	/**
	 * Notes converted from the same PREC records as MRecordList, one per record, and merged into
	 * NotesControl by SyncNotes.
	 */
	private Vector NoteList;
	private Vector ActList;
	
	/**
	 * Appended to every catalog name built here, so all the files share one creator part, such as
	 * PINF.mgdb.DATA.
	 */
	private final String CREATOR_ID = "mgdb";
	/**
	 * These defaults are replaced on each SyncAll call with paths under the folder passed in; the
	 * two backup paths are read, while the TOPALM paths are deleted, recreated and written.
	 */
	private String CATALOG_INFO = "E:/Palm/SampleUser/Backup/PINF." + CREATOR_ID + ".DATA";
	private String CATALOG_MRECORD = "E:/Palm/SampleUser/Backup/PREC." + CREATOR_ID + ".DATA";
	private String CATALOG_INFO_TOPALM = "E:/Palm/SampleUser/PINF." + CREATOR_ID +".DATA";
	private String CATALOG_RECD_TOPALM = "E:/Palm/SampleUser/PREC." + CREATOR_ID +".DATA";
	private String CATALOG_FOOD_TOPALM = "E:/Palm/SampleUser/FOOD." + CREATOR_ID +".DATA";
	private String CATALOG_ACT_TOPALM = "E:/Palm/SampleUser/ACT." + CREATOR_ID +".DATA";
	private String CATALOG_DACT_TOPALM = "E:/Palm/SampleUser/PACT." + CREATOR_ID +".DATA";
	private String CATALOG_DMEAL_TOPALM = "E:/Palm/SampleUser/PMEAL." + CREATOR_ID +".DATA";
	/**
	 * Shared write handle: CreateInfoDB, CreateFqActDB and CreateFqFoodDB leave their new catalog
	 * here with its stream in ds, and the caller must write and then close both; several other
	 * methods also reassign it.
	 */
	private Catalog cat;
	private DataStream ds;
	/**
	 * Reassigned for each catalog read in loadAllPalmDB, which wraps the catalog with an initial
	 * size of 512 before putting a DataStream on top.
	 */
	private ResizeStream rs;

	/**
	 * loadAllPalmDB replaces all seven with new vectors at the start of each load; MEAL then
	 * receives the converted meal records that SyncMeal merges.
	 */
	Vector RECD = new Vector();
	Vector MEAL = new Vector();
	Vector MED = new Vector();
	Vector ACT = new Vector();
	Vector SYMP = new Vector();
	Vector TODO = new Vector();	
	Vector SLEEP = new Vector();	
		
	/**
	 * Runs one full sync for the given Palm user folder. The folder string is joined straight onto
	 * file names, so it must end with a separator: "U/" gives "U/PINF.mgdb.DATA" and
	 * "U/Backup/PINF.mgdb.DATA".
	 */
	public void SyncAll(String PalmUserDir) {
		CATALOG_INFO = PalmUserDir + "Backup/PINF." + CREATOR_ID + ".DATA";
		CATALOG_MRECORD = PalmUserDir + "Backup/PREC." + CREATOR_ID + ".DATA";
		CATALOG_INFO_TOPALM = PalmUserDir + "PINF." + CREATOR_ID +".DATA";
		CATALOG_RECD_TOPALM = PalmUserDir + "PREC." + CREATOR_ID +".DATA";
		CATALOG_FOOD_TOPALM = PalmUserDir + "FOOD." + CREATOR_ID +".DATA";
		CATALOG_ACT_TOPALM = PalmUserDir + "ACT." + CREATOR_ID +".DATA";
		CATALOG_DACT_TOPALM = PalmUserDir + "PACT." + CREATOR_ID +".DATA";
		CATALOG_DMEAL_TOPALM = PalmUserDir + "PMEAL." + CREATOR_ID +".DATA";
		
		// On macOS the backup folder is named Backups rather than Backup, so only the two backup
		// paths change here; loadAllPalmDB applies the same rule to its own paths.
		String osString = System.getProperty("os.name");
		if(osString.startsWith ("Mac")) {
			CATALOG_INFO = PalmUserDir + "Backups/PINF." + CREATOR_ID + ".DATA";
			CATALOG_MRECORD = PalmUserDir + "Backups/PREC." + CREATOR_ID + ".DATA";		
		}

		// Must come first, because it refills MRecordList, NoteList, MEAL and the PDAUtil vectors
		// that the Sync calls below merge.
		loadAllPalmDB(PalmUserDir);//load all data from Palm
		
		// Both rebuild their catalog from desktop data alone and close it before any merge runs.
		LoadFqFood();
		LoadFqActivity();
		
		// User info is reconciled before the other merges; SyncUserInfo may replace
		// UserInfoControl.CurrentUser with the device copy.
		SyncUserInfo(PalmUserDir);
		SyncMRecord(PalmUserDir);
		SyncNotes();
		SyncActivity();
		SyncSymptom();
		SyncTODO();
		SyncSleep();		
		SyncMeal();
		SyncMedication();
		System.out.println("88888888888888888888888888888888888888888888888888888888888888");
	}
	
	/**
	 * Rebuilds the ACT catalog with one string record for each frequent activity name that
	 * matches, ignoring case, an entry of ActivityControl.ActivityDBVector. A name with no match
	 * is left out, and a name matching several entries is written once per match.
	 */
	public void LoadFqActivity() {
		// Sets the shared cat and ds that the write loop below uses and then closes.
		CreateFqActDB();
		Vector FqActPalmDB = new Vector();//records built from desktop data
		
		System.out.println("Frequent Activity ******************************");
		for (int i=0; i < FqActivityControl.CurrentUserFqActivityVector.size(); i++) {
			// The unconditional break at the end makes this loop run its body exactly once for
			// each i; it only groups the lookup.
			while(true) {
				String S = (String)FqActivityControl.CurrentUserFqActivityVector.get(i);
				System.out.println("S = " +S);
			
				int size = ActivityControl.ActivityDBVector.size();
				System.out.println("size of Activity DB : " + size);
				String tempS = "";
		
				for (int j = 0; j < ActivityControl.ActivityDBVector.size(); j++){
					tempS = ((Activity)ActivityControl.ActivityDBVector.elementAt(j)).getName();
					
					if (S.equalsIgnoreCase(tempS)) 
					{
						Activity act = (Activity)ActivityControl.ActivityDBVector.elementAt(j);
						System.out.println("Activity found!!!!!!!!");
						System.out.println("act: " +act.toString());
						
						// The stored activity's name is written rather than S, so the catalog gets
						// the database spelling: S "walking" matching "Walking" writes "Walking".
						String act2Palm = act.getName();
						FqActPalmDB.add(act2Palm);
					}	
				}
				
	
				break;	
			}
		}

		for (int i=0; i < FqActPalmDB.size(); i++) {
			String act2Palm = (String)FqActPalmDB.get(i);
			// Each record is sized to the string length plus two for the two-byte length that
			// writeString puts before the characters; "Walking" needs 9 bytes.
			cat.addRecord(act2Palm.length() +2);
			ds.writeString(act2Palm);
		}
		
		ds.close();
		cat.close();

	}

	
	
	/**
	 * Rebuilds the FOOD catalog with a "name#category#" record for every definition whose long
	 * name equals, ignoring case, that of a frequent food. The user's own list is searched first,
	 * then the NDB list, and the records are then ordered by ascending category.
	 */
	public void LoadFqFood() {
		
		System.out.println("Frequent Food ******************************");
		CreateFqFoodDB();
		Vector FqFoodPalmDB = new Vector();//records built from desktop data
		
		for (int i=0; i < FqFoodControl.FqFoodVector.size(); i++) {
			while(true) {
				FoodDef fqDef = ((FqFood) FqFoodControl.FqFoodVector.get(i)).getFoodDef();
				// A frequent food without a definition searches for the empty name, which only
				// matches definitions whose long name is also empty.
				String S = (fqDef == null) ? "" : fqDef.getFoodNameLong();
				System.out.println("S = " +S);


			
				int size = FoodDefControl.NDBFoodDefVector.size();
				System.out.println("size of FoodDB : " + size);
				String tempS = "";
		
				// Both lists are scanned and every match is kept, so a name found in each list, or
				// twice in one list, yields several records.
				for (int j = 0; j < FoodDefControl.MyFoodDefVector.size(); j++){
					tempS = ((FoodDef)FoodDefControl.MyFoodDefVector.elementAt(j)).getFoodNameLong();
					if (S.equalsIgnoreCase(tempS)) 
					{
						FoodDef food = (FoodDef)FoodDefControl.MyFoodDefVector.elementAt(j);
						System.out.println("Food found!!!!!!!!");
						System.out.println("food: " +food.getFoodNameLong() +"/" +food.getCategory());
				
						// The trailing '#' ends the category field. The sort below parses the
						// second '#'-separated token as an integer, so names must not contain '#'
						// and categories must be numeric text, or parseInt throws
						// NumberFormatException.
						String food2Palm = food.getFoodNameLong() + '#';
						food2Palm = food2Palm + food.getCategory() + "#";
						FqFoodPalmDB.add(food2Palm);
					}
				}
	
				for (int j = 0; j < FoodDefControl.NDBFoodDefVector.size(); j++){
					tempS = ((FoodDef)FoodDefControl.NDBFoodDefVector.elementAt(j)).getFoodNameLong();
					if (S.equalsIgnoreCase(tempS)) 
					{
						FoodDef food = (FoodDef)FoodDefControl.NDBFoodDefVector.elementAt(j);
						System.out.println("Food found!!!!!!!!");
						System.out.println("food: " +food.getFoodNameLong() +"/" +food.getCategory());
				
						String food2Palm = food.getFoodNameLong() + '#';
						food2Palm = food2Palm + food.getCategory() + "#";
						FqFoodPalmDB.add(food2Palm);
					}	
				}

	
				break;	
			}
		}

		// sort the entries by their numeric category
		for (int i=0; i < FqFoodPalmDB.size()-1; i++) {
			String s1 = (String)FqFoodPalmDB.get(i);
			StringTokenizer st1 = new StringTokenizer(s1, "#");
			st1.nextToken();
			int c1 = Integer.parseInt(st1.nextToken());
			
			for (int j = i+1; j < FqFoodPalmDB.size(); j++) {
				String s2 = (String)FqFoodPalmDB.get(j);
				StringTokenizer st2 = new StringTokenizer(s2, "#");
				st2.nextToken();
				int c2 = Integer.parseInt(st2.nextToken());
				
				if(c2 < c1) {
					FqFoodPalmDB.set(i, s2);
					FqFoodPalmDB.set(j, s1);
					// s1 and c1 must follow the new occupant of slot i, since the remaining
					// comparisons and swaps in this pass are made against it.
					s1 = s2;
					c1 = c2;
				}
			}
		}
	
		for (int i=0; i < FqFoodPalmDB.size(); i++) {
			String food2Palm = (String)FqFoodPalmDB.get(i);
			// Records are added in sorted order, so the record order in FOOD follows category.
			cat.addRecord(food2Palm.length() +2);
			ds.writeString(food2Palm);
		}
		
		ds.close();
		cat.close();
	}
	
	
	/**
	 * Reads the device user info and reconciles it with the desktop user when the read succeeded.
	 * It then always recreates the PINF catalog from UserInfoControl.CurrentUser, so the catalog
	 * ends up holding whichever copy updateUserInfo kept.
	 */
	public void SyncUserInfo(String PalmUserDir) {

		System.out.println("\n\n\nReadUserInfoDB>>>>>>>>>>>>>>>>>\n\n\n");
		boolean read = ReadUserInfoDB();
		
		System.out.println("\n\n\nupdateUserInfoDB>>>>>>>>>>>>>>>>>\n\n\n");
		// Skipped when the backup catalog could not be opened, because PDAUserInfo would then not
		// have been set by this read.
		if(read) updateUserInfo();
		
		System.out.println("\n\n\nWriteUserInfoDB>>>>>>>>>>>>>>>>>\n\n\n");
		WriteUserInfoDB();
		
		System.out.println("\n\n\n*****************************************************\n\n\n");
		System.out.println("\t\t E N D SyncUserInfo ");	
		System.out.println("\n\n\n*****************************************************");
		System.out.println("*****************************************************");
	}

	/**
	 * Merges the device medical records into the desktop vector, recreates the PREC catalog, then
	 * logs each merged record.
	 */
	public void SyncMRecord(String PalmUserDir) {
		
		updateMRecord();
		WriteMRecordDB();	
	
		int size = MRecordControl.CurrentUserMRecordVector.size();
		System.out.println("size of current records AFTER sync: " + size);
		for (int i=0;  i<size; i++) {
			MRecord mrecord = (MRecord)MRecordControl.CurrentUserMRecordVector.get(i);
			System.out.println("record # " +i +": " +mrecord.toString());
		}		
		
		System.out.println("\n\n\n*****************************************************\n\n\n");
		System.out.println("\t\t E N D SyncMRecord ");	
		System.out.println("\n\n\n*****************************************************");
		System.out.println("*****************************************************");
	}

	/**
	 * Replaces NotesControl.CurrentUserNotesVector with the merge of that vector and the notes
	 * read from PREC; no catalog is written.
	 */
	public void SyncNotes() {
		System.out.println("Start NoteList...............................");
	
		System.out.println("size of CurrentUserRecord: " + NotesControl.CurrentUserNotesVector.size());
		
		// The desktop vector is passed first and the list read from the device second, the same
		// argument order used by every merge in this class.
		Vector mergedNoteList = HelpTool.mergeFireObjectVectors(NotesControl.CurrentUserNotesVector, NoteList);
		System.out.println("----------size of mergedNoteList is: " + mergedNoteList.size());
		NotesControl.CurrentUserNotesVector = mergedNoteList;
		
		System.out.println("\n\n\n*****************************************************\n\n\n");
		System.out.println("\t\t E N D SyncNotes ");	
		System.out.println("\n\n\n*****************************************************");
		System.out.println("*******************************************************");
	}
	
	/**
	 * Merges the symptom answers read from the device into the desktop symptom vector, stores the
	 * result in the static field, then calls WriteSymptomDB.
	 */
	public void SyncSymptom() {
		System.out.println("Start SyncSymptom...............................");
	
		System.out.println("size of UserQuestionControl: " + UserQuestionControl.CurrentUserSymptomQuestionVector.size());
		
		// PDAUtil.SYMP was cleared just before the PSYMP backup was read in loadAllPalmDB, so this
		// merge relies on that load having run in the same sync.
		Vector mergedSympList = HelpTool.mergeFireObjectVectors(UserQuestionControl.CurrentUserSymptomQuestionVector, PDAUtil.SYMP);
		UserQuestionControl.CurrentUserSymptomQuestionVector = mergedSympList;
		WriteSymptomDB();

		System.out.println("\n\n\n*****************************************************\n\n\n");
		System.out.println("\t\t E N D SyncSymptom");	
		System.out.println("\n\n\n*****************************************************");
		System.out.println("*******************************************************");
	}

	public void SyncTODO() {
		System.out.println("Start SyncSTODO...............................");
	
		System.out.println("size of UserQuestionControl: " + UserQuestionControl.CurrentUserToDoQuestionVector.size());
		
		Vector mergedSympList = HelpTool.mergeFireObjectVectors(UserQuestionControl.CurrentUserToDoQuestionVector, PDAUtil.TODO);
		UserQuestionControl.CurrentUserToDoQuestionVector = mergedSympList;
		WriteTODODB();
		
		System.out.println("\n\n\n*****************************************************\n\n\n");
		System.out.println("\t\t E N D SyncTODO");	
		System.out.println("\n\n\n*****************************************************");
		System.out.println("*******************************************************");
	}


	/**
	 * Merges the desktop sleep vector with PDAUtil.SLEEP, which loadAllPalmDB cleared before
	 * reading PSLEEP, and stores the result; no catalog is written.
	 */
	public void SyncSleep() {
		System.out.println("Start SyncSleep...............................");
	
		System.out.println("size of SleepControl: " + SleepControl.CurrentUserSleepVector.size());
		
		Vector mergedSympList = HelpTool.mergeFireObjectVectors(SleepControl.CurrentUserSleepVector, PDAUtil.SLEEP);
		SleepControl.CurrentUserSleepVector = mergedSympList;
		
		System.out.println("\n\n\n*****************************************************\n\n\n");
		System.out.println("\t\t E N D SyncSLEEP");	
		System.out.println("\n\n\n*****************************************************");
		System.out.println("*******************************************************");
	}

	/**
	 * Merges the desktop activity vector with PDAUtil.ACT, stores the result, then recreates the
	 * PACT catalog through WriteActivityDB.
	 */
	public void SyncActivity() {
		System.out.println("Start SyncActivity...............................");
	
		System.out.println("size of CurrentUserActivityVector: " + ActivityControl.CurrentUserActivityVector.size());
		
		Vector mergedActList = HelpTool.mergeFireObjectVectors(ActivityControl.CurrentUserActivityVector, PDAUtil.ACT);
		ActivityControl.CurrentUserActivityVector = mergedActList;
		WriteActivityDB();
		
		System.out.println("\n\n\n*****************************************************\n\n\n");
		System.out.println("\t\t E N D SyncActivity");	
		System.out.println("\n\n\n*****************************************************");
		System.out.println("*******************************************************");
	}
	
	/**
	 * Unlike the other merges, the device side is this object's MEAL list, filled from PMEAL in
	 * loadAllPalmDB; the PMEAL catalog is then recreated by WriteMealDB.
	 */
	public void SyncMeal() {
		System.out.println("Start SyncMeal...............................");
	
		System.out.println("size of CurrentMealVector: " + MealControl.MealVector.size());
		
		Vector mergedMealList = HelpTool.mergeFireObjectVectors(MealControl.MealVector, MEAL);
		
		MealControl.MealVector = mergedMealList;
		System.out.println("size of CurrentMealVector: " + MealControl.MealVector.size());

		WriteMealDB();
		
		System.out.println("\n\n\n*****************************************************\n\n\n");
		System.out.println("\t\t E N D SyncMeal");	
		System.out.println("\n\n\n*****************************************************");
		System.out.println("*******************************************************");
	}
	
	/**
	 * Merges InsulinControl's vector with PDAUtil.INS and stores the result back; no catalog is
	 * written.
	 */
	public void SyncInsulin() {
		System.out.println("Start SyncInsulin...............................");
	
		System.out.println("size of CurrentUserInsulinVector: " + InsulinControl.CurrentUserInsulinVector.size());
		
		Vector mergedInsulinList = HelpTool.mergeFireObjectVectors(InsulinControl.CurrentUserInsulinVector, PDAUtil.INS);
		InsulinControl.CurrentUserInsulinVector = mergedInsulinList;
		
		System.out.println("\n\n\n*****************************************************\n\n\n");
		System.out.println("\t\t E N D SyncInsulin");	
		System.out.println("\n\n\n*****************************************************");
		System.out.println("*******************************************************");
	}

	/**
	 * Merges with PDAUtil.MED, which loadAllPalmDB clears before reading the PMED backup; the
	 * merged vector replaces MedicationControl's and no catalog is written.
	 */
	public void SyncMedication() {
		System.out.println("Start SyncMedication..............................");
	
		System.out.println("size of CurrentMedVector: " + MedicationControl.CurrentUserMedicationVector.size());
		
		Vector mergedMedList = HelpTool.mergeFireObjectVectors(MedicationControl.CurrentUserMedicationVector, PDAUtil.MED);
		
		MedicationControl.CurrentUserMedicationVector = mergedMedList;
		System.out.println("size of CurrentMedVector: " + MedicationControl.CurrentUserMedicationVector.size());
		
		System.out.println("\n\n\n*****************************************************\n\n\n");
		System.out.println("\t\t E N D SyncMedication");	
		System.out.println("\n\n\n*****************************************************");
		System.out.println("*******************************************************");
	}
	
	/**
	 * The merged vector replaces MRecordControl.CurrentUserMRecordVector, so this must run after
	 * loadAllPalmDB has filled MRecordList.
	 */
	public void updateMRecord() {
		System.out.println("Start MRecordList...............................");
	
		System.out.println("size of CurrentUserRecord: " + MRecordControl.CurrentUserMRecordVector.size());
		
		Vector mergedMRecordList = HelpTool.mergeFireObjectVectors(MRecordControl.CurrentUserMRecordVector, MRecordList);
		System.out.println("----------size of mergedMRecordList is: " + mergedMRecordList.size());
		MRecordControl.CurrentUserMRecordVector = mergedMRecordList;
	}

	/**
	 * Recreates the PREC catalog in the user folder by calling CreateRecdDB.
	 */
	public void WriteMRecordDB() {
		System.out.println("start WriteMRecordDB****************************");
		
		CreateRecdDB();
	}
	
	/**
	 * Deletes the PMEAL catalog if one opens and creates it anew, returning false only when the
	 * creation fails.
	 */
	public boolean WriteMealDB() {
		
		cat = new Catalog(CATALOG_DMEAL_TOPALM, Catalog.READ_ONLY);
		
		if(cat.isOpen()) cat.delete();
		
		System.out.println("Start Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>: " +CATALOG_DMEAL_TOPALM);	
		cat = new Catalog(CATALOG_DMEAL_TOPALM, Catalog.CREATE);
		
		System.out.println("End Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>: " +CATALOG_DMEAL_TOPALM);	
		
		if (!cat.isOpen()) return false;
		System.out.println(CATALOG_DMEAL_TOPALM + " is open!!!!!!!");

		// This local stream shadows the field ds, so the shared stream is left alone, while the
		// field cat now refers to this catalog.
		DataStream ds = new DataStream(cat);	
		int size = cat.getRecordCount();
		
		String ts = "21";
		// A two-character record is added and written, then deleteRecord removes the current
		// record; the record count is read before and after.
		cat.addRecord(ts.length() + 2);
		ds.writeString(ts);
		
		cat.deleteRecord();
		
		size = cat.getRecordCount();
	
		ds.close();
		cat.close();
	
		System.out.println("End of WriteMEALDB()................");

		return true;
	}
	
	public void WriteSymptomDB() {
	
	
	}
	public void WriteTODODB() {
	
	
	}
	
	/**
	 * Same delete-and-recreate steps as WriteMealDB, applied to the PACT catalog, again with a
	 * local DataStream and the field cat.
	 */
	public boolean WriteActivityDB() {
		
		cat = new Catalog(CATALOG_DACT_TOPALM, Catalog.READ_ONLY);
		
		if(cat.isOpen()) cat.delete();
		
		System.out.println("Start Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>: " +CATALOG_RECD_TOPALM);	
		cat = new Catalog(CATALOG_DACT_TOPALM, Catalog.CREATE);
		
		System.out.println("End Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>: " +CATALOG_RECD_TOPALM);	
		
		if (!cat.isOpen()) return false;
		System.out.println(CATALOG_DACT_TOPALM + " is open!!!!!!!");

		DataStream ds = new DataStream(cat);	
		int size = cat.getRecordCount();
		
		String ts = "21";
		cat.addRecord(ts.length() + 2);
		ds.writeString(ts);
		
		cat.deleteRecord();
		
		size = cat.getRecordCount();
	
		ds.close();
		cat.close();
	
		System.out.println("End of WriteActivityDB()................");

		return true;
	}



	/**
	 * Reads the backup user info catalog into a new UserInfo stored in PDAUserInfo, returning
	 * false and leaving PDAUserInfo unchanged when the catalog cannot be opened. Positions follow
	 * WriteUserInfoDB's layout: 1 remember-me, 2 gender, 3 user id, 5 password, 6 weight, 7
	 * height, 8 birth date, 9 last update, and 10 onward definitions. Positions 0 and 4 are not
	 * read.
	 */
	public boolean ReadUserInfoDB() {
		System.out.println("READING DB:" +CATALOG_INFO);
		UserInfo info = new UserInfo();
	
		// open the existing user info database
		cat = new Catalog(CATALOG_INFO, Catalog.READ_ONLY);
	
		if(cat.isOpen()) System.out.println(CATALOG_INFO + "is Open");
		else {
			System.out.println("Not OPEN!!!!!!!");
			return false;
		}
	
		DataStream ds;
		// count bounds the loop over the trailing records from position 10 onward.
		int count = cat.getRecordCount();
		System.out.println("count of " +CATALOG_INFO +": " + count);
		ds = new DataStream(cat);
		cat.setRecordPos(1);
		// Any nonzero value turns remember-me on and zero turns it off.
		int check = ds.readInt();
		System.out.println("check of INFO.XXXX.DATA=" + check);
		if(check == 0) info.setRememberMe(false);
		else info.setRememberMe(true);
	
		cat.setRecordPos(2);
		String gender = ds.readString();
		System.out.println("gender of INFO.XXXX.DATA=" + gender);
		
		// Only "M" maps to gender 0; any other text, including "F", maps to 1, which agrees with
		// the M or F written by WriteUserInfoDB.
		if( gender.equals("M"))info.setGender(0);
		else info.setGender(1);
		
		//////////////////////////////////////////////////////////////
		// set UserID
		cat.setRecordPos(3);
		String un  = ds.readString();					
		System.out.println("Username of INFO.XXXX.DATA=" + un);
		info.setUserID(un);
		///////////////////////////////////////////////////////////////
		// set Password
		cat.setRecordPos(5);
		String pwd  = ds.readString();					
		info.setPassword(pwd);	
		/////////////////////////////////////////////////////////////////
		// set weight
		cat.setRecordPos(6);
		// Parsed as a float and then truncated toward zero, so "72.9" becomes 72; the height below
		// keeps its fraction.
		int weight = (int) Convert.toFloat(ds.readString());
		System.out.println("weight of INFO.XXXX.DATA=" + weight);
		info.setWeight(weight);				
	
		/////////////////////////////////////////////////////////////////
		// set height
		cat.setRecordPos(7);
		float height = Convert.toFloat(ds.readString());
		System.out.println("height of INFO.XXXX.DATA=" + height);
		info.setHeight(height);      
		////////////////////////////////////////////////////////////////
		//Set DOB 
		cat.setRecordPos(8);
		String DOB = ds.readString();
		System.out.println("DOB low of INFO.XXXX.DATA=" + DOB);
		// Both dates are stored as text and converted by PDAUtil; the last update date read next
		// is what updateUserInfo compares.
		info.setDOB(PDAUtil.StringToGCalendarConvertor(DOB));				
	
		cat.setRecordPos(9);
		String LastUpDate = ds.readString();
		System.out.println("LastUpDate of INFO.XXXX.DATA=" + LastUpDate);
		info.setLastUpdateDate(PDAUtil.StringToGCalendarConvertor(LastUpDate));
	
	
		Vector MedList = new Vector();
	
		System.out.println("count : " +count);
		// Reads positions 10 to count-1: with a count of 13 that is 10, 11 and 12, and with a
		// count of 10 or fewer nothing is read.
		for(int i =0; i < (count - 10) ; i++) {
			cat.setRecordPos(10+i);
			String s1 = ds.readString();					
			// Only the text before the first '@' is checked. A record whose first field is exactly
			// "0" or "1" is passed over, so "1@x" is skipped while "12@x" goes to
			// StringToMedDefConvertor, whose result is not kept here. A record made only of '@'
			// characters makes nextToken throw NoSuchElementException.
			StringTokenizer st = new StringTokenizer(s1, "@"); 
			String s2 = (st.nextToken()).toString(); 
			String med ="";
			System.out.println("s1 = " +s1);
			if(!s2.equals("0") && !s2.equals("1")) {
				med = s1;
				PDAUtil.StringToMedDefConvertor(med);
			}
			System.out.println("med" +i + ": " +med);
		}
	
		ds.close();
		cat.close();
		System.out.println(info.toString());
	
		// Assigned only after every record was read, so an exception above leaves the previous
		// value in place.
		PDAUserInfo = info;
		System.out.println("WWWWWOOOOWWWW: PDAUserInfo:" +PDAUserInfo.getLastUpdateDate().getTime().toString());
		
		
		return true; 
	}
	
	
	/**
	 * Writes UserInfoControl.CurrentUser into a freshly created PINF catalog, one string record
	 * per item, in the order ReadUserInfoDB expects. These are followed by one record per
	 * medication definition, symptom question and to-do question.
	 */
	public void WriteUserInfoDB() {
		
		// Supplies the cat and ds fields written below; both are closed at the end of this method.
		CreateInfoDB();
		
		System.out.println("\n\n\n\nPalmDBControl.writeUserInfoDB::::::::::: \n\n\n\n");
		UserInfo userInfo = UserInfoControl.CurrentUser; // get current user info
		
		
		// Record 0 holds a fixed value, and ReadUserInfoDB does not read position 0.
		String LaunchTime = "5";
		cat.addRecord(LaunchTime.length() + 2);
		ds.writeString(LaunchTime);		
		
		
		//record 1: RememberMe
		boolean rm = userInfo.getRememberMe();
		System.out.println("rm = "+rm);
		String s1 = "1"; String s2 = "0";
		if(rm == true) {
			cat.addRecord(s1.length() + 2);
			ds.writeString(s1);
		}
		else {
			cat.addRecord(s2.length() + 2);
			ds.writeString(s2);	
		}
		
		// record 2: gender
		cat.addRecord(4);
		// The record was sized at 4 bytes just above, enough for "M" or "F" plus its two-byte
		// length.
		if(userInfo.getGender() == 0) ds.writeString("M");
		else ds.writeString("F");
			
		
		// record 3: username(userID)
		cat.addRecord(userInfo.getUserID().length() + 2);			
		ds.writeString(userInfo.getUserID());
		
	
		// record 4: UserID (objID)
		cat.addRecord(16);
		// Record 4 is a fixed 16 bytes, so the decimal text of the object id must fit in 14
		// characters after the length prefix; ReadUserInfoDB skips this position.
		ds.writeString("" +userInfo.getObjID());
	
	
		// record 5 : Password
		cat.addRecord(userInfo.getPassword().length() + 2);				
		ds.writeString(userInfo.getPassword()); //write the password in

		
		// record 6 : weight
		String wgt = Float.toString(userInfo.getWeight());
		System.out.println("wgt ========= " +userInfo.getWeight());
		// Weight and height are written in Float.toString form, such as "72.0", which
		// ReadUserInfoDB parses back with Convert.toFloat.
		cat.addRecord(wgt.length() + 2);				
		ds.writeString(wgt);
		
		// record 7 : Height
		String hgt = Float.toString(userInfo.getHeight());
		System.out.println("hgt ========= " +userInfo.getHeight());
		cat.addRecord(hgt.length() + 2);				
		ds.writeString(hgt);
							
		
		// record 8 : DOB : Date of Record (dateOfRecord)
		cat.addRecord((PDAUtil.GCalendarToStringConvertor(userInfo.getDOB())).length() + 2);
		// Both dates go through GCalendarToStringConvertor and are read back at positions 8 and 9
		// with StringToGCalendarConvertor.
		ds.writeString(PDAUtil.GCalendarToStringConvertor(userInfo.getDOB()));		
		System.out.println("userInfo.getDOB: " +PDAUtil.GCalendarToStringConvertor(userInfo.getDOB()));


		// record 9 : LastUpDate : getLastUpdateDate
		System.out.println("userInfo.getLastUpdateDate(): " +PDAUtil.GCalendarToStringConvertor(userInfo.getLastUpdateDate()));
		cat.addRecord(PDAUtil.GCalendarToStringConvertor(userInfo.getLastUpdateDate()).length() + 2);
		ds.writeString(PDAUtil.GCalendarToStringConvertor(userInfo.getLastUpdateDate()));		



		// MedicationDef: 

		Vector MedList = MedicationDefControl.CurrentUserMedicationDefVector;
		// The three lists are written back to back from position 10 with no count or separator
		// record: medications first, then symptoms, then to-dos.
		int allMedSize = MedList.size();


		// SymptomDef: 

		Vector SympList = UserQuestionDefControl.CurrentUserSymptomQuestionDefVector;
		int allSympSize = SympList.size();

		
		// TODODef: 

		Vector TODOList = UserQuestionDefControl.CurrentUserToDoQuestionDefVector;
		int allTODOSize = TODOList.size();


		System.out.println("allMedSize: "+ allMedSize);
		for(int i = 0; i < allMedSize; i++) {
			// Each element is cast to Medication, so a different object in the definition vector
			// throws ClassCastException before ds and cat are closed.
			String med = ((Medication)MedList.elementAt(i)).toPalmString();
			System.out.println("^^^^^^^^^^^^^^^^^^^^^med: "+ med);
		
			cat.addRecord(med.length() + 2);
			ds.writeString(med);	
		}


		for(int i = 0; i < allSympSize; i++) {
			// Symptom and to-do definitions are cast to UserQuestion and written through their own
			// toPalmString text.
			String symp = ((UserQuestion)SympList.elementAt(i)).toPalmString();
			System.out.println("^^^^^^^^^^^^^^^^^^^^^symp: "+ symp);
		
			cat.addRecord(symp.length() + 2);
			ds.writeString(symp);
		}

		for(int i = 0; i < allTODOSize; i++) {
			String todo = ((UserQuestion)TODOList.elementAt(i)).toPalmString();
			System.out.println("^^^^^^^^^^^^^^^^^^^^^todo: "+ todo);
		
			cat.addRecord(todo.length() + 2);
			ds.writeString(todo);
		}

	
		ds.close();
		cat.close();
	}
	
	/**
	 * Deletes any existing PINF catalog in the user folder, creates an empty one and leaves it in
	 * cat with a DataStream in ds. If creation fails it returns false and ds keeps its earlier
	 * value.
	 */
	public boolean CreateInfoDB() {
	    cat = new Catalog(CATALOG_INFO_TOPALM, Catalog.READ_ONLY);
    
		if(cat.isOpen()) cat.delete();
		
		System.out.println("Start Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>: " +CATALOG_INFO_TOPALM);	
		cat = new Catalog(CATALOG_INFO_TOPALM, Catalog.CREATE);
		
		System.out.println("End Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>: " +CATALOG_INFO_TOPALM);	
		
		if (!cat.isOpen()) return false;
	
		ds = new DataStream(cat);
		
		
		System.out.println("End of CreateInfoDB()................");
		return true;
	}

	/**
	 * Unlike the other Create methods it uses local cat and ds, so the shared fields are
	 * unchanged, and it closes the new catalog itself before returning.
	 */
	public boolean CreateRecdDB() {
		System.out.println("Start CreateRecdDB**********************************");
		Catalog cat = new Catalog(CATALOG_RECD_TOPALM, Catalog.READ_ONLY);
		
		if(cat.isOpen()) cat.delete();
		
		System.out.println("Start Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>: " +CATALOG_RECD_TOPALM);	
		cat = new Catalog(CATALOG_RECD_TOPALM, Catalog.CREATE);
		
		System.out.println("End Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>: " +CATALOG_RECD_TOPALM);	
		
		if (!cat.isOpen()) return false;
		System.out.println(CATALOG_RECD_TOPALM + " is open!!!!!!!");

		DataStream ds = new DataStream(cat);	
		int size = cat.getRecordCount();
		
		System.out.println("&&&&&&& &&&&&&&& &&&&&&&&& size of " +CATALOG_RECD_TOPALM+ " is : " +size);
		String ts = "21";
		cat.addRecord(ts.length() + 2);
		ds.writeString(ts);
		
		cat.deleteRecord();
		
		size = cat.getRecordCount();
		System.out.println("&&&&&&& &&&&&&&& &&&&&&&&& size of " +CATALOG_RECD_TOPALM+ " is : " +size);
	
	
		ds.close();
		cat.close();
		
		System.out.println("End of CreateRecdDB()................");
		return true;

	}
	
	/**
	 * Same delete-then-create steps as CreateInfoDB for the ACT catalog, leaving cat and ds open
	 * for LoadFqActivity to fill and close.
	 */
	public boolean CreateFqActDB() {
	    cat = new Catalog(CATALOG_ACT_TOPALM, Catalog.READ_ONLY);
    
		if(cat.isOpen()) cat.delete();
		
		System.out.println("Start Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>: " +CATALOG_ACT_TOPALM);	
		cat = new Catalog(CATALOG_ACT_TOPALM, Catalog.CREATE);
		
		System.out.println("End Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>: " +CATALOG_ACT_TOPALM);	
		
		if (!cat.isOpen()) return false;
	
		ds = new DataStream(cat);
		
		
		System.out.println("End of CreateActDB()................");
		return true;
	}
	
	/**
	 * Same delete-then-create steps for the FOOD catalog, leaving cat and ds open for LoadFqFood
	 * to fill and close.
	 */
	public boolean CreateFqFoodDB() {
	    cat = new Catalog(CATALOG_FOOD_TOPALM, Catalog.READ_ONLY);
    
		if(cat.isOpen()) cat.delete();
		
		System.out.println("Start Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>: " +CATALOG_INFO_TOPALM);	
		cat = new Catalog(CATALOG_FOOD_TOPALM, Catalog.CREATE);
		
		System.out.println("End Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>: " +CATALOG_INFO_TOPALM);	
		
		if (!cat.isOpen()) return false;
	
		ds = new DataStream(cat);
		
		
		System.out.println("End of CreateInfoDB()................");
		return true;
	}
	
	
	/**
	 * Reconciles the device user info with the desktop user only when the two user ids are equal;
	 * otherwise nothing changes. The result of compareGregorianCalendar on the two last update
	 * dates decides the rest: 1 makes the device copy current and saves it, 0 leaves both alone,
	 * and any other value saves the desktop copy.
	 */
	public void updateUserInfo() {
		System.out.println("PalmDBControl.updateUserInfo()>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		// PDAUserInfo must have been set by ReadUserInfoDB; SyncUserInfo only calls this method
		// after a successful read.
		String PDAUserID = PDAUserInfo.getUserID();
		String DesktopUserID = "";
		DesktopUserID = UserInfoControl.CurrentUser.getUserID();
		
			if(PDAUserID.equals(DesktopUserID)) {
				
				System.out.println("User found!!!##########:" +DesktopUserID);
				
				System.out.println("PDA time: " +PDAUserInfo.getLastUpdateDate().getTime().toString() + "///" +PDAUserInfo.getLastUpdateDate().getTime().getTime());
				
				System.out.println("CurrentUser time: " + UserInfoControl.CurrentUser.getLastUpdateDate().getTime().toLocaleString());
				
				System.out.println("CurrentUser: " +UserInfoControl.CurrentUser.toString());

				if(HelpTool.compareGregorianCalendar(PDAUserInfo.getLastUpdateDate(), UserInfoControl.CurrentUser.getLastUpdateDate()) == 1) {
					System.out.println("PDA UserInfo is the lastest");
					
					// The device object itself becomes the current user, so the WriteUserInfoDB
					// call that follows writes the device values back out.
					UserInfoControl.CurrentUser = PDAUserInfo;
					
					//save the updated info to the desktop UserInfo DB
					try{
						// Any exception while saving is caught and dropped, so the sync continues
						// even when the desktop file was not written.
						UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);
					}catch(Exception ex){}
				
					System.out.println("UserInfoControl.CurrentUser.toPalmString() = \n" + UserInfoControl.CurrentUser.toString());

				
				}
				else if(HelpTool.compareGregorianCalendar(PDAUserInfo.getLastUpdateDate(), UserInfoControl.CurrentUser.getLastUpdateDate()) == 0) {
					System.out.println("Palm & Desktop are synchronized!!!");
				}
				else {
					Vector mydesktopDBVector = new Vector();
				  	try{ 
				  	UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);
				  	}catch(Exception ex){}
				  	System.out.println("Desktop UserInfo is the lastest");
				}		

			}
			else {
				System.out.println("User NOT found!!!");
				//the case that the user name is not found is not handled
			}
	
	}
	
	
	/**
	 * Reads the seven backup catalogs PREC, PMEAL, PMED, PACT, PSYMP, PTODO and PSLEEP from the
	 * folder's Backup subfolder, or Backups on macOS, one string per record. Each string is
	 * converted with a PDAUtil method.
	 */
	public void loadAllPalmDB(String PalmUserDir) {
		System.out.println("\n\nloadAllPalmDB:++++++++++++++++++++++++++++++++++++++++++++\n\n");
		String RECD_DB = PalmUserDir+"/Backup/PREC." + CREATOR_ID + ".DATA";
		String MEAL_DB = PalmUserDir+"/Backup/PMEAL." + CREATOR_ID + ".DATA";
		String MED_DB = PalmUserDir+"/Backup/PMED." + CREATOR_ID + ".DATA";
		String ACT_DB = PalmUserDir+"/Backup/PACT." + CREATOR_ID + ".DATA";
		String SYMP_DB = PalmUserDir+"/Backup/PSYMP." + CREATOR_ID + ".DATA";
		String TODO_DB = PalmUserDir+"/Backup/PTODO." + CREATOR_ID + ".DATA";
		String SLEEP_DB = PalmUserDir+"/Backup/PSLEEP." + CREATOR_ID + ".DATA";
		
		String osString = System.getProperty("os.name");
		if(osString.startsWith ("Mac")) {
			RECD_DB = PalmUserDir+"/Backups/PREC." + CREATOR_ID + ".DATA";
			MEAL_DB = PalmUserDir+"/Backups/PMEAL." + CREATOR_ID + ".DATA";
			MED_DB = PalmUserDir+"/Backups/PMED." + CREATOR_ID + ".DATA";
			ACT_DB = PalmUserDir+"/Backups/PACT." + CREATOR_ID + ".DATA";
			SYMP_DB = PalmUserDir+"/Backups/PSYMP." + CREATOR_ID + ".DATA";
			TODO_DB = PalmUserDir+"/Backups/PTODO." + CREATOR_ID + ".DATA";
			SLEEP_DB = PalmUserDir+"/Backups/PSLEEP." + CREATOR_ID + ".DATA";
		}
		
		
		waba.util.Vector 
		RECDString = new waba.util.Vector();
		waba.util.Vector MEALString = new waba.util.Vector();
		waba.util.Vector MEDString = new waba.util.Vector();
		waba.util.Vector ACTString = new waba.util.Vector();
		waba.util.Vector SYMPString = new waba.util.Vector();
		waba.util.Vector TODOString = new waba.util.Vector();
		waba.util.Vector SLEEPString = new waba.util.Vector();
		
		// Each list is replaced rather than cleared, so every sync starts from empty lists while
		// vectors handed out earlier keep their contents.
		RECD = new Vector();
		MEAL = new Vector();
		MED = new Vector();
		ACT = new Vector();		
		SYMP = new Vector();
		TODO = new Vector();	
		SLEEP = new Vector();	
		MRecordList = new Vector();
		NoteList = new Vector();
		ActList = new Vector();
		
		///////////////////Read RECD data////////////////////
		String s1= "";
		System.out.println("11111111111111111111111111");
	
	    // This local variable shadows the field cat, but rs and ds below are the fields and are
	    // left pointing at the last catalog read.
	    Catalog cat = new Catalog(RECD_DB, Catalog.READ_ONLY);
		System.out.println("22222222222222222222222222");
            	
        rs = new ResizeStream(cat, 512);
        ds = new DataStream(rs);        
    
        Vm.debug("reading RECD:>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        int numRecords = cat.getRecordCount();
        Vm.debug("numRecords: " +numRecords);

		
        for(int i = 0 ; i < numRecords; i++)
        {
            // Record positions here start at 0, whereas ReadUserInfoDB starts reading at 1.
            cat.setRecordPos(i);
            s1 = ds.readString();    
            RECDString.add(s1);
            Vm.debug(i + ": " + s1);
            // Each PREC string is converted twice, once into an MRecord and once into a Notes, so
            // MRecordList and NoteList stay the same length with matching indexes.
            MRecordList.add(PDAUtil.StringToMRecordConvertor(s1));
            NoteList.add(PDAUtil.StringToNotesConvertor(s1));
        }        
        cat.close();
		
		
		System.out.println("Ready to read Meal_DB>-------------->>>>");
		cat = new Catalog(MEAL_DB, Catalog.READ_ONLY);
	
		
		rs = new ResizeStream(cat, 512);
		ds = new DataStream(rs);  

        Vm.debug("reading MEAL:>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        numRecords = cat.getRecordCount();
        Vm.debug("numRecords: " +numRecords);
		
        for(int i = 0 ; i < numRecords; i++)
        {
            cat.setRecordPos(i);
            s1 = ds.readString();    
            MEALString.add(s1);
            Vm.debug(i + ": " + s1);
            MEAL.add(PDAUtil.StringToMealConvertor(s1));
        }
        
        cat.close();	
		

		///////////////////Read MED data////////////////////
		cat = new Catalog(MED_DB, Catalog.READ_ONLY);        
		rs = new ResizeStream(cat, 512);
		ds = new DataStream(rs);  		
     	// PDAUtil's static MED vector is cleared before the reads so it holds nothing from an
     	// earlier sync; the converter's return value is not used here.
     	PDAUtil.MED.removeAllElements();
		 

        Vm.debug("reading MED:>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        numRecords = cat.getRecordCount();
        Vm.debug("numRecords: " +numRecords);
		
        for(int i = 0 ; i < numRecords; i++)
        {
            cat.setRecordPos(i);
            s1 = ds.readString();    
            MEDString.add(s1);
            PDAUtil.StringToMedConvertor(s1);
            Vm.debug(i + ": " + s1);   			
        }
        
        cat.close();


		///////////////////Read ACT data////////////////////
		cat = new Catalog(ACT_DB, Catalog.READ_ONLY);        
		rs = new ResizeStream(cat, 512);
		ds = new DataStream(rs); 		
     	// As with MED, the shared PDAUtil vector is cleared first; SyncActivity later merges
     	// PDAUtil.ACT.
     	PDAUtil.ACT.removeAllElements();
		 

        Vm.debug("reading ACT:>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        numRecords = cat.getRecordCount();
        Vm.debug("numRecords: " +numRecords);
		
        for(int i = 0 ; i < numRecords; i++)
        {
            cat.setRecordPos(i);
            s1 = ds.readString();    
            ACTString.add(s1);
            PDAUtil.StringToActConvertor(s1);
            Vm.debug(i + ": " + s1);           
        }
        
        cat.close();


		///////////////////Read SYMP data////////////////////
		cat = new Catalog(SYMP_DB, Catalog.READ_ONLY);        
		rs = new ResizeStream(cat, 512);
		ds = new DataStream(rs); 		
     	// Cleared before reading PSYMP; SyncSymptom later merges PDAUtil.SYMP.
     	PDAUtil.SYMP.removeAllElements();
		 

        Vm.debug("reading SYMP:>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        numRecords = cat.getRecordCount();
        Vm.debug("numRecords: " +numRecords);
		
        for(int i = 0 ; i < numRecords; i++)
        {
            cat.setRecordPos(i);
            s1 = ds.readString();   
            SYMPString.add(s1);
            PDAUtil.StringToSYMPConvertor(s1);
            Vm.debug(i + ": " + s1);            
        }
        
        cat.close();


		///////////////////Read TODO data////////////////////
		cat = new Catalog(TODO_DB, Catalog.READ_ONLY);        
		rs = new ResizeStream(cat, 512);
		ds = new DataStream(rs); 		
     	PDAUtil.TODO.removeAllElements();
		 

        Vm.debug("reading TODO:>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        numRecords = cat.getRecordCount();
        Vm.debug("numRecords: " +numRecords);


        for(int i = 0 ; i < numRecords; i++)
        {
            cat.setRecordPos(i);
            s1 = ds.readString();    
            TODOString.add(s1);
            PDAUtil.StringToTODOConvertor(s1);
            Vm.debug(i + ": " + s1);           
        }
        
        cat.close();


		///////////////////Read SLEEP data////////////////////
		cat = new Catalog(SLEEP_DB, Catalog.READ_ONLY);        
		rs = new ResizeStream(cat, 512);
		ds = new DataStream(rs); 		
     	// Cleared before reading PSLEEP; SyncSleep later merges PDAUtil.SLEEP.
     	PDAUtil.SLEEP.removeAllElements();
		 

        Vm.debug("reading SLEEP:>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        numRecords = cat.getRecordCount();
        Vm.debug("numRecords: " +numRecords);
		
        for(int i = 0 ; i < numRecords; i++)
        {
            cat.setRecordPos(i);
            s1 = ds.readString();    
            SLEEPString.add(s1);
            PDAUtil.StringToSLEEPConvertor(s1);
            Vm.debug(i + ": " + s1);          
        }
        
        cat.close();

		
		System.out.println("\n\n\n\n\n\n----------------------All DB -----------------------------");
		System.out.println("----------------------------------------------------------\n\n\n");
		
		
    	String tmp = "";
		
		System.out.println("\nMRecordList:\n");
		// From here on the method only logs what was read and changes no state.
		for(int i=0; i < MRecordList.size(); i++) {			
			MRecord r = (MRecord)MRecordList.get(i);
			System.out.println(r.toString());
		}
		
		System.out.println("\nMEAL:\n");
		for(int i=0; i < MEAL.size(); i++) {
			Meal m = (Meal)MEAL.get(i);
			System.out.println("#" +i
			+": " + m.toString());
		}		

		System.out.println("\nMED:\n");
		for(int i=0; i < MED.size(); i++) {
			Medication m = (Medication)MED.get(i);
			System.out.println("#" +i +": " +m.toString());
		}		

		System.out.println("\nACT:\n");
		for(int i=0; i < ACT.size(); i++) {
			Activity a = (Activity)ACT.get(i);
			System.out.println("#" +i +": " +a.toString());
		}				
		
		
		System.out.println("\n\n\n\n\n\nNotes: ::::::::::::::::::::::::::::::::::::::::::::\n\n");		
		for(int i=0; i < NoteList.size(); i++) {
			System.out.println("Notes # " +i +": " +((Notes)NoteList.get(i)).toString());
		}	
		
		
		// Logged before any merge so it can be compared with the size SyncMRecord prints
		// afterwards.
		int size = MRecordControl.CurrentUserMRecordVector.size();
		System.out.println("size of current records BEFORE sync: " + size);
		
		System.out.println("\n\n\n*****************************************************\n\n\n");
		System.out.println("\t\t E N D LoadAllPalmDB ");	
		System.out.println("\n\n\n*****************************************************");
		System.out.println("*****************************************************");
		
	};

}
