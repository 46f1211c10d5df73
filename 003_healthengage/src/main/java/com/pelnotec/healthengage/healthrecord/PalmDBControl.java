/*
 * Synchronizes a desktop user's health data with Palm handheld catalog files. It reads the PDA
 * backup catalogs into memory, merges their contents into the desktop's shared static vectors, and
 * recreates the catalogs the handheld picks up. SyncAll is the entry point: it rebuilds every
 * catalog path from the user directory, then runs the loading step before the per-type merge and
 * write steps, because the merges consume the lists that loading fills. The fields cat and ds are
 * shared between several Create methods and the writers that follow them, so each such write
 * sequence starts with its Create call and ends by closing both. Records are written as strings
 * through a DataStream, most of them sized to the string length plus two bytes.
 */
package com.pelnotec.healthengage.healthrecord;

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
import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.depression.NotesControl;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.util.HelpTool;

import java.util.StringTokenizer;
import java.util.Vector;

import waba.io.Catalog;
import waba.io.DataStream;
import waba.io.ResizeStream;
import waba.sys.Convert;
import waba.sys.Vm;

/*
 * PalmDBControl the mediator 
 */

public class PalmDBControl{

    /**
     * User info parsed from the PDA backup by ReadUserInfoDB; updateUserInfo compares it with the
     * desktop user and may adopt it.
     */
    private UserInfo PDAUserInfo;
    /**
     * PDA mood records parsed in loadAllPalmDB; updateMRecord merges them into
     * MRecordControl.CurrentUserMRecordVector. It stays null until loadAllPalmDB runs.
     */
    private Vector MRecordList;
    /**
     * PDA notes parsed in loadAllPalmDB and merged by SyncNotes.
     */
    private Vector NoteList;
    private Vector ActList;
    
    
    /**
     * Creator code embedded in every catalog file name, e.g. FINF.aNTw.DATA.
     */
    private final String CREATOR_ID = "aNTw";
    /**
     * Default backup-side paths; SyncAll replaces them from the user directory before any read, so
     * these defaults only matter if other methods run before SyncAll.
     */
    private String CATALOG_INFO = "E:/Palm/SampleUser/Backup/FINF."+CREATOR_ID+".DATA";
    private String CATALOG_MRECORD = "E:/Palm/SampleUser/Backup/FREC."+CREATOR_ID+".DATA";
    
    /**
     * Paths of catalogs written for the handheld, outside the backup directory; SyncAll rebuilds
     * all six from its argument.
     */
    private String CATALOG_INFO_TOPALM = "E:/Palm/SampleUser/FINF."+CREATOR_ID+".DATA";
    private String CATALOG_RECD_TOPALM = "E:/Palm/SampleUser/FREC."+CREATOR_ID+".DATA";
    private String CATALOG_FOOD_TOPALM = "E:/Palm/SampleUser/FOOD."+CREATOR_ID+".DATA";
    private String CATALOG_ACT_TOPALM = "E:/Palm/SampleUser/ACT."+CREATOR_ID+".DATA";
    private String CATALOG_DACT_TOPALM = "E:/Palm/SampleUser/FACT."+CREATOR_ID+".DATA";
    private String CATALOG_DMEAL_TOPALM = "E:/Palm/SampleUser/FMEAL."+CREATOR_ID+".DATA";

       
    /**
     * Catalog and stream shared across methods: CreateInfoDB, CreateFqActDB and CreateFqFoodDB
     * open cat and set ds, and WriteUserInfoDB, LoadFqActivity and LoadFqFood then write through
     * them and close them.
     */
    private Catalog cat;
    private DataStream ds;
    /**
     * Assigned by loadAllPalmDB, which wraps each backup catalog in a new resize stream before
     * reading it.
     */
    private ResizeStream rs;

    /**
     * MEAL collects meals parsed from the PDA backup for SyncMeal; loadAllPalmDB replaces all four
     * of these vectors with empty ones on each load.
     */
    Vector RECD = new Vector();
    Vector MEAL = new Vector();
    Vector MED = new Vector();
    Vector ACT = new Vector();
    
    public PalmDBControl(){
    	
    }//end of constructor

    
    /**
     * Rebuilds every catalog path under PalmUserDir, then loads PDA data, rewrites the frequent
     * food and activity catalogs, and runs the per-type syncs. PalmUserDir is expected to end with
     * a separator, because file names are appended to it directly. Insulin is not part of this
     * sequence; SyncInsulin has to be called separately.
     */
    public void SyncAll(String PalmUserDir){
    	this.CATALOG_INFO = PalmUserDir+"Backup/FINF."+CREATOR_ID+".DATA";
    	this.CATALOG_MRECORD = PalmUserDir+"Backup/FREC."+CREATOR_ID+".DATA";
        
    	this.CATALOG_INFO_TOPALM = PalmUserDir+"FINF."+CREATOR_ID+".DATA";
    	this.CATALOG_RECD_TOPALM = PalmUserDir+"FREC."+CREATOR_ID+".DATA";
    	this.CATALOG_FOOD_TOPALM = PalmUserDir+"FOOD."+CREATOR_ID+".DATA";
    	this.CATALOG_ACT_TOPALM = PalmUserDir+"ACT."+CREATOR_ID+".DATA";
 
    	this.CATALOG_DACT_TOPALM = PalmUserDir+"FACT."+CREATOR_ID+".DATA";
		this.CATALOG_DMEAL_TOPALM = PalmUserDir+"FMEAL."+CREATOR_ID+".DATA";
        
		
		// On an OS whose name starts with Mac the backup folder is named Backups, so only the two
		// backup-side paths are switched; the to-Palm paths keep the same layout.
		String osString = System.getProperty("os.name");
		if (osString.startsWith("Mac"))
		{
			this.CATALOG_INFO = PalmUserDir+"Backups/FINF."+CREATOR_ID+".DATA";
	    	this.CATALOG_MRECORD = PalmUserDir+"Backups/FREC."+CREATOR_ID+".DATA";
			
		}
    	
    	// Loading has to come first: SyncNotes, SyncMeal and updateMRecord merge from NoteList,
    	// MEAL and MRecordList. SyncActivity and SyncMedication merge from the PDAUtil vectors
    	// that this load clears before parsing the backups.
    	loadAllPalmDB(PalmUserDir); //load PDA DB into memory
    	LoadFqFood();
    	LoadFqActivity();
    	
    	// PalmUserDir is passed on, but SyncUserInfo and SyncMRecord work only from the paths set
    	// above.
    	SyncUserInfo(PalmUserDir);
    	SyncMRecord(PalmUserDir);
    	SyncNotes();
    	SyncActivity();
    	SyncMeal();
    	SyncMedication();
    	System.out.println("88888888888888888888888888888888888888888888888888888888888888");
    }
   
   
    /**
     * Rewrites the frequent-activity catalog. Each name in the user's frequent list is matched
     * case-insensitively against the activity database, and the database's spelling of every match
     * is written as one record. A name with several matches yields several records, and a name
     * with none is dropped.
     */
    public void LoadFqActivity(){
	    // Opens a fresh catalog in cat and a stream in ds; the write loop below uses both, so this
	    // has to run first.
	    CreateFqActDB();
	    Vector FqActPalmDB = new Vector();
    	System.out.println("Frequent Activity ******************************");
	    for(int i=0; i<FqActivityControl.CurrentUserFqActivityVector.size(); i++){
			String S = (String) FqActivityControl.CurrentUserFqActivityVector.get(i);
			System.out.println("S = " + S);
			int size = ActivityControl.ActivityDBVector.size();
			System.out.println("size of Activity DB : " + size);
			for(int j = 0; j < ActivityControl.ActivityDBVector.size(); j++) { 	// build vectors of frequent activities
				String tempS = ((Activity) ActivityControl.ActivityDBVector.elementAt(j)).getName();
				if(S.equalsIgnoreCase(tempS)) {	
					Activity act = (Activity) ActivityControl.ActivityDBVector.elementAt(j);
					System.out.println("Activity found!!!!!!!!");
					System.out.println("act: " + act.toString());
					String act2Palm = act.getName();
					FqActPalmDB.add(act2Palm);
					}
				}
			}
	// Each record is sized to the string plus two bytes for the short length that writeString puts
	// ahead of the characters, e.g. "Walking" gives a 9-byte record.
	for (int i=0; i<FqActPalmDB.size(); i++){
		String act2Palm = (String)FqActPalmDB.get(i);
		cat.addRecord(act2Palm.length()+2);
		ds.writeString(act2Palm);
	}	
	// Both are closed here, so the next writer that uses the fields has to reopen them through a
	// Create call.
	ds.close();
	cat.close();
		}	
    
     /**
      * Rewrites the frequent-food catalog as records of the form name#category#, ordered by
      * category. Each frequent food's long name is matched case-insensitively, first against the
      * user's own food definitions and then against the NDB list, so a name found in both yields
      * two records.
      */
     public void LoadFqFood(){
     System.out.println("Frequent Food ******************************");
     CreateFqFoodDB();
     Vector FqFoodPalmDB = new Vector();
     for(int i=0; i<FqFoodControl.FqFoodVector.size(); i++){
			FoodDef fqDef = ((FqFood) FqFoodControl.FqFoodVector.get(i)).getFoodDef();
				// A frequent entry without a food definition becomes the empty name, which matches
				// only definitions whose long name is also empty.
				String S = (fqDef == null) ? "" : fqDef.getFoodNameLong();
			System.out.println("S = " + S);
			int size = FoodDefControl.NDBFoodDefVector.size();
			System.out.println("size of FoodDB : " + size);
			for(int j = 0; j < FoodDefControl.MyFoodDefVector.size(); j++) { 	// build vectors of frequent food
				String tempS = ((FoodDef) FoodDefControl.MyFoodDefVector.elementAt(j)).getFoodNameLong();
				if(S.equalsIgnoreCase(tempS)) {	
					FoodDef foodDef = (FoodDef) FoodDefControl.MyFoodDefVector.elementAt(j);
					System.out.println("Food found!!!!!!!!");
					System.out.println("food: " + foodDef.getFoodNameLong() +"/"+foodDef.getCategory());
					// The trailing # closes the category token so the sort below can split on #;
					// e.g. Apple with category 4 becomes Apple#4#.
					String food2Palm = foodDef.getFoodNameLong()+"#"+foodDef.getCategory()+"#";
					FqFoodPalmDB.add(food2Palm);
					}
					}
			for(int j = 0; j < FoodDefControl.NDBFoodDefVector.size(); j++) { 	// build vectors of frequent food
				String tempS = ((FoodDef) FoodDefControl.NDBFoodDefVector.elementAt(j)).getFoodNameLong();
				if(S.equalsIgnoreCase(tempS)) {	
					FoodDef foodDef = (FoodDef) FoodDefControl.NDBFoodDefVector.elementAt(j);
					System.out.println("Food found!!!!!!!!");
					System.out.println("food: " + foodDef.getFoodNameLong() +"/"+foodDef.getCategory());
					String food2Palm = foodDef.getFoodNameLong()+"#"+foodDef.getCategory()+"#";
					FqFoodPalmDB.add(food2Palm);
					}
					}
			}
	//Sort the frequent food entries by category
	for (int i=0; i<FqFoodPalmDB.size()-1; i++){
		// Sorts in place by ascending category: for each slot i, every later entry with a smaller
		// category is swapped in, and S1 and cat1 follow the new occupant so later comparisons use
		// it. E.g. categories 3,1,2: i=0 swaps in 1 giving 1,3,2; i=1 swaps in 2 giving 1,2,3.
		// Entries with equal categories may end up reordered.
		String S1 = (String)FqFoodPalmDB.get(i);
		StringTokenizer st1 = new StringTokenizer(S1, "#");
		st1.nextToken(); // skip the food name
        // The second token has to be a decimal integer, or parseInt throws NumberFormatException;
        // a # inside a food name would shift which token is read here.
        int cat1 = Integer.parseInt(st1.nextToken());
		for (int j=i+1; j<FqFoodPalmDB.size(); j++){
			String S2 = (String)FqFoodPalmDB.get(j);
			StringTokenizer st2 = new StringTokenizer(S2, "#");
			st2.nextToken(); // skip the food name
        	int cat2 = Integer.parseInt(st2.nextToken());
		if (cat2<cat1){
			FqFoodPalmDB.set(i, S2);
			FqFoodPalmDB.set(j, S1);
			S1 = S2;
			cat1=cat2;
		}
	}
	}
	// Records are written in sorted order, each sized to its string plus the two-byte length
	// prefix.
	for (int i=0; i<FqFoodPalmDB.size(); i++){
		String food2Palm = (String)FqFoodPalmDB.get(i);
		cat.addRecord(food2Palm.length()+2);
		ds.writeString(food2Palm);
	}	
	ds.close();
	cat.close();
		}	
    	
     /**
      * Reads the PDA user info and lets updateUserInfo pick the newer copy only when that read
      * succeeded. It then always writes UserInfoControl.CurrentUser, which updateUserInfo may have
      * replaced with the PDA copy, to the to-Palm info catalog.
      */
     public void SyncUserInfo(String PalmUserDir) {
     	System.out.println("\n\n\nReadUserInfoDB>>>>>>>>>>>>>>>>>\n\n\n");
     	boolean infoRead = ReadUserInfoDB();
     	System.out.println("\n\n\nupdateUserInfoDB>>>>>>>>>>>>>>>>>\n\n\n");
     	// updateUserInfo dereferences PDAUserInfo, which is assigned only when ReadUserInfoDB
     	// reaches its end, so the call is skipped after a failed read.
     	if (infoRead)
     		updateUserInfo();
     	System.out.println("\n\n\nWriteUserInfoDB>>>>>>>>>>>>>>>>>\n\n\n");
     	WriteUserInfoDB();
     	System.out.println("\n\n\n*****************************************************\n\n\n");
     	System.out.println("\t\t E N D SyncUserInfo ");
     	System.out.println("\n\n\n*****************************************************");
     	System.out.println("*****************************************************");
     }
     
     /**
      * Merges the PDA records into the desktop vector, then recreates the to-Palm record catalog
      * and logs the merged records.
      */
     public void SyncMRecord(String PalmUserDir) {
      	updateMRecord();
     	WriteMRecordDB();
     	int size = MRecordControl.CurrentUserMRecordVector.size();
     	System.out.println("size of current records AFTER sync: " + size);
     	for (int i=0; i<size; i++){
       		MRecord mrecord = (MRecord) MRecordControl.CurrentUserMRecordVector.get(i);
       		System.out.println("record # "+i + ": "+mrecord.toString());
       	}
  
     	System.out.println("\n\n\n*****************************************************\n\n\n");
     	System.out.println("\t\t E N D SyncMRecord ");
     	System.out.println("\n\n\n*****************************************************");
     	System.out.println("*****************************************************");   	
     }

     /**
      * Merges the PDA notes into NotesControl.CurrentUserNotesVector; no notes catalog is written.
      */
     public void SyncNotes() {
     	System.out.println("Start NoteList...............................");
     	System.out.println("size of CurrentUserRecord: " + NotesControl.CurrentUserNotesVector.size());
     	Vector mergedNoteList = HelpTool.mergeFireObjectVectors(NotesControl.CurrentUserNotesVector, NoteList);
     	System.out.println("----------size of mergedNoteList is: " + mergedNoteList.size());
     	
     	NotesControl.CurrentUserNotesVector = mergedNoteList; 
     	     	
     	System.out.println("\n\n\n*****************************************************\n\n\n");
     	System.out.println("\t\t E N D SyncNotes ");
     	System.out.println("\n\n\n*****************************************************");
     	System.out.println("*******************************************************");
     }

     /**
      * Merges the activities held in PDAUtil.ACT with the desktop vector, then recreates the
      * to-Palm activity catalog through WriteActivityDB.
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
      * Merges MEAL, filled by loadAllPalmDB, into MealControl.MealVector and then recreates the
      * to-Palm meal catalog.
      */
     public void SyncMeal() {
     	System.out.println("Start SyncMeal...............................");
     	System.out.println("size of CurrentMealVector: " + MealControl.MealVector.size());
     	
     	Vector mergedMealList = HelpTool.mergeFireObjectVectors(MealControl.MealVector, MEAL);
     	MealControl.MealVector = (mergedMealList);
     	System.out.println("size of CurrentMealVector: " + MealControl.MealVector.size());
     	
     	WriteMealDB();
     	
     	System.out.println("\n\n\n*****************************************************\n\n\n");
     	System.out.println("\t\t E N D SyncMeal");
     	System.out.println("\n\n\n*****************************************************");
     	System.out.println("*******************************************************");

     	
     }

     /**
      * Merges PDAUtil.INS into the desktop insulin vector without writing any catalog; SyncAll
      * does not call it.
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
      * Merges PDAUtil.MED into the desktop medication vector; nothing is written to a catalog
      * here.
      */
     public void SyncMedication() {
     	System.out.println("Start SyncMedication..............................");
     	System.out.println("size of CurrentMedVector: " + MedicationControl.CurrentUserMedicationVector.size());
     	
     	Vector mergedMedList = HelpTool.mergeFireObjectVectors(MedicationControl.CurrentUserMedicationVector, PDAUtil.MED);	
     	MedicationControl.CurrentUserMedicationVector = (mergedMedList);
     	
     	System.out.println("size of CurrentMedVector: " + MedicationControl.CurrentUserMedicationVector.size());
     	
        System.out.println("\n\n\n*****************************************************\n\n\n");
     	System.out.println("\t\t E N D SyncMedication");
     	System.out.println("\n\n\n*****************************************************");
     	System.out.println("*******************************************************");
     	
     }
    
	
    /**
     * Replaces the desktop record vector with the merge of it and MRecordList, so loadAllPalmDB
     * has to have filled MRecordList first.
     */
    public void updateMRecord(){
    	System.out.println("Start MRecordList...............................");
    	System.out.println("size of CurrentUserRecord: " + MRecordControl.CurrentUserMRecordVector.size());
    	Vector mergedMRecordList = HelpTool.mergeFireObjectVectors(MRecordControl.CurrentUserMRecordVector, MRecordList);
    	System.out.println("----------size of mergedMRecordList is: " + mergedMRecordList.size());
    	
       	MRecordControl.CurrentUserMRecordVector = mergedMRecordList;
    	
    }
    
	/**
	 * Delegates entirely to CreateRecdDB and discards its boolean result.
	 */
	public void WriteMRecordDB(){
		System.out.println("start WriteMRecordDB****************************");
		CreateRecdDB();
	}
	/**
	 * Deletes any existing to-Palm meal catalog, creates it anew, and writes a placeholder record
	 * that is deleted straight away, so the catalog is left with no records. Returns false only
	 * when the new catalog does not open.
	 */
	public boolean WriteMealDB(){
		// Opening read-only works as an existence test: if it opens, the old catalog is deleted so
		// that CREATE starts from an empty one.
		cat = new Catalog(CATALOG_DMEAL_TOPALM , Catalog.READ_ONLY); 
		if (cat.isOpen()){
			cat.delete();
		}
		System.out.println("Start Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>: "+CATALOG_DMEAL_TOPALM);
		cat = new Catalog(CATALOG_DMEAL_TOPALM, Catalog.CREATE);  // Create it if it does not exists
		System.out.println("End Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>: "+CATALOG_DMEAL_TOPALM);

		if (!cat.isOpen()){
			return false;
		}
		System.out.println(CATALOG_DMEAL_TOPALM + " is open!!!!!!!");
		DataStream ds = new DataStream(cat);
		int size = cat.getRecordCount();
		String ts="21"; //for length
		
		// "21" only sets the size: two characters plus the two-byte length prefix make a four-byte
		// record.
		cat.addRecord(ts.length()+2);
		ds.writeString(ts);

		cat.deleteRecord();
		size = cat.getRecordCount();
	
		ds.close();
		cat.close();
		System.out.println("End of WriteMEALDB()................");
		return true;
	}
		
	
	/**
	 * Same steps as WriteMealDB, on the to-Palm activity catalog: delete if present, recreate, add
	 * and remove a placeholder, leaving no records.
	 */
	public boolean WriteActivityDB(){
		cat = new Catalog(CATALOG_DACT_TOPALM , Catalog.READ_ONLY); 
		if (cat.isOpen()){
			cat.delete();
			}
		System.out.println("Start Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>: "+CATALOG_RECD_TOPALM);
		cat = new Catalog(CATALOG_DACT_TOPALM, Catalog.CREATE);  // Create it if it does not exists
		System.out.println("End Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>: "+CATALOG_RECD_TOPALM);

		if (!cat.isOpen()) {
			return false;
			}
		System.out.println(CATALOG_DACT_TOPALM + " is open!!!!!!!");
		DataStream ds = new DataStream(cat);
		int size = cat.getRecordCount();
		String ts="21"; //for length
		
		cat.addRecord(ts.length()+2);
		ds.writeString(ts);

		cat.deleteRecord();
		size = cat.getRecordCount();
	
		ds.close();
		cat.close();
		System.out.println("End of WriteActivityDB()................");
		return true;
	}
	
	/**
	 * Parses the PDA backup info catalog into PDAUserInfo by fixed record positions: 1 remember-me
	 * flag, 2 gender, 3 user ID, 5 password, 6 weight, 7 height, 8 birth date, 9 last update, and
	 * 10 onward medication definitions. Positions 0 and 4 are not read.
	 */
	public boolean ReadUserInfoDB(){
				
		System.out.println("READING DB:" + CATALOG_INFO);
		UserInfo info = new UserInfo();
		// If the catalog does not open, the method logs it and returns false.
		cat = new Catalog(CATALOG_INFO, Catalog.READ_ONLY); 	
		if (cat.isOpen()){
			System.out.println(CATALOG_INFO + "is Open");
		}
		else {
			System.out.println("Not OPEN!!!!!!!");
			return false;
		}
		
		int count = cat.getRecordCount();
		System.out.println("count of " + CATALOG_INFO + ": " + count );

		DataStream ds = new DataStream(cat);

		// read record 1
		cat.setRecordPos(1);

		// Any nonzero int sets remember-me; only 0 clears it.
		int check = ds.readInt();
		System.out.println("check of INFO.XXXX.DATA=" + check );
		if (check==0)
			info.setRememberMe(false); 
		else
			info.setRememberMe(true);  

		// read record 2
		cat.setRecordPos(2);

		String gender = ds.readString();
		System.out.println("gender of INFO.XXXX.DATA=" + gender );
		// Only an exact "M" maps to 0; any other value, including a lowercase m, maps to 1.
		if (gender.equals("M"))
			info.setGender(0); // 0: M , 1: F
		else
			info.setGender(1); // 0: M , 1: F
		
		// read record 3
		cat.setRecordPos(3);

		String un = ds.readString();
		System.out.println("Username of INFO.XXXX.DATA=" + un );
		info.setUserID(un);

		// read record 5
		cat.setRecordPos(5);

		String pwd = ds.readString();
		System.out.println("Password of INFO.XXXX.DATA read");
		info.setPassword(pwd);

		// read record 6
		cat.setRecordPos(6);

		// Weight is parsed as a float and truncated toward zero, e.g. "72.9" becomes 72, while
		// height below keeps its fraction.
		int weight = (int) Convert.toFloat(ds.readString());
		System.out.println("weight of INFO.XXXX.DATA=" + weight);
		info.setWeight(weight); 
		
		// read record 7
		cat.setRecordPos(7);

		float height = Convert.toFloat(ds.readString());
		System.out.println("height of INFO.XXXX.DATA=" + height );
		info.setHeight(height); 
		
		// read record 8
		cat.setRecordPos(8);
		String DOB = ds.readString();
		System.out.println("DOB low of INFO.XXXX.DATA=" + DOB);
		// Date strings are turned into calendars by PDAUtil; the last update date set below is the
		// value updateUserInfo compares.
		info.setDOB(PDAUtil.StringToGCalendarConvertor(DOB));
		
		// read record 9
		cat.setRecordPos(9);
		String LastUpDate = ds.readString();
		System.out.println("LastUpDate of INFO.XXXX.DATA=" + LastUpDate);
		info.setLastUpdateDate(PDAUtil.StringToGCalendarConvertor(LastUpDate));
		
		
		
		// read record 10 and above
		Vector MedList = new Vector();
		System.out.println("count : " + count);
		// Records 10 to count-1 hold medication definitions, so count-10 iterations run, and with
		// 10 or fewer records the loop is skipped. Each string is passed to the converter, and its
		// return value is not kept here.
		for (int i=0; i<count-10; i++){
			cat.setRecordPos(10+i);
			
			String med = ds.readString();
			System.out.println("med = " + med);
			
			PDAUtil.StringToMedDefConvertor(med);
			System.out.println("med"+i+": " + med );

		}

		ds.close();
		cat.close();
		System.out.println(info.toString());

		// Assigned only after every read above has run, which lets SyncUserInfo rely on a true
		// result.
		PDAUserInfo = info;
		System.out.println("WWWWWOOOOWWWW: PDAUserInfo:"+this.PDAUserInfo.getLastUpdateDate().getTime().toString());
		return true;
	}

	/**
	 * Recreates the to-Palm info catalog and writes the current desktop user in a fixed record
	 * order: launch value, remember-me, gender, user ID, object ID, password, weight, height,
	 * birth date, last update, then one record per medication definition. Records are appended, so
	 * their positions follow this order.
	 */
	public void WriteUserInfoDB() {
	
		// Sets cat and ds, which every write below uses.
		CreateInfoDB();
		System.out.println("\n\n\n\nPalmDBControl.writeUserInfoDB::::::::::: \n\n\n\n");
		UserInfo userInfo = UserInfoControl.CurrentUser;
		String LaunchTime = "5";
		cat.addRecord(LaunchTime.length()+2);
		ds.writeString(LaunchTime);
		
		boolean rm = userInfo.getRememberMe();
		System.out.println("rm = " + rm);
		String s1 = "1";
		String s2 = "0";
		// Remember-me is stored as the string "1" or "0", each in a three-byte record.
		if(rm) {
			cat.addRecord(s1.length()+2);
			ds.writeString(s1);
		}
		else{
			cat.addRecord(s2.length()+2);
			ds.writeString(s2);
		}
		
		
		// Fixed four bytes: enough for the one-letter gender plus its two-byte length prefix.
		cat.addRecord(4);
		if (userInfo.getGender()==0)
			ds.writeString("M");
		else
			ds.writeString("F");
		
		cat.addRecord(userInfo.getUserID().length()+2);
		ds.writeString(userInfo.getUserID());
		
		// Fixed 16 bytes: room for an object ID of up to 14 characters after the length prefix.
		cat.addRecord(16);
		ds.writeString("" + userInfo.getObjID());
		
		cat.addRecord(userInfo.getPassword().length()+2);
		ds.writeString(userInfo.getPassword());
		
		// Weight and height are written with Float.toString, e.g. 72.0 becomes "72.0" in a
		// six-byte record.
		String wgt = Float.toString(userInfo.getWeight());
		System.out.println("wgt ========= " + userInfo.getWeight());
		cat.addRecord(wgt.length()+2);
		ds.writeString(wgt);
		
		String hgt = Float.toString(userInfo.getHeight());
		System.out.println("hgt ========= " + userInfo.getHeight());
		cat.addRecord(hgt.length()+2);
		ds.writeString(hgt); 
	
		// The same conversion is used for the record size and for the written string, so the
		// record fits the string exactly.
		cat.addRecord(PDAUtil.GCalendarToStringConvertor(userInfo.getDOB()).length()+2);
		ds.writeString(PDAUtil.GCalendarToStringConvertor(userInfo.getDOB()));
		System.out.println("userInfo.getDOB: " + PDAUtil.GCalendarToStringConvertor(userInfo.getDOB()));
		System.out.println("userInfo.getLastUpdateDate(): " + PDAUtil.GCalendarToStringConvertor(userInfo.getLastUpdateDate()));
		cat.addRecord(PDAUtil.GCalendarToStringConvertor(userInfo.getLastUpdateDate()).length()+2);
		ds.writeString(PDAUtil.GCalendarToStringConvertor(userInfo.getLastUpdateDate()));
		
	
		// Medication definitions start at record 10 because ten fixed records precede them, which
		// is also the position where ReadUserInfoDB starts reading medications. Every element is
		// cast to Medication before toPalmString is called.
		Vector MedList = MedicationDefControl.CurrentUserMedicationDefVector;
		int allMedSize = MedList.size();
		System.out.println("allMedSize: " + allMedSize);
		for(int i=0; i< allMedSize; i++){
			String med = ((Medication)MedList.elementAt(i)).toPalmString();
			System.out.println("^^^^^^^^^^^^^^^^^^^^^med: " + med);
			cat.addRecord(med.length()+2);
			ds.writeString(med);
		}

		ds.close();
		cat.close();		
		
		
	}
	
	/**
	 * Deletes any existing to-Palm info catalog and recreates it, then points ds at it only if it
	 * opened; when false is returned, ds still refers to the previous stream.
	 */
	public boolean CreateInfoDB(){
		cat = new Catalog(CATALOG_INFO_TOPALM, Catalog.READ_ONLY); 
		if (cat.isOpen()){
			cat.delete();
		}
		System.out.println("Start Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>: "+CATALOG_INFO_TOPALM);
		cat = new Catalog(CATALOG_INFO_TOPALM, Catalog.CREATE); // Create the CATALOG_INFO_TOPALM if it does not exists
		System.out.println("End Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>: "+CATALOG_INFO_TOPALM);

		if (!cat.isOpen()) {
			return false;
		}
		ds = new DataStream(cat);
		System.out.println("End of CreateInfoDB()................");
		return true;
	}
	/**
	 * Recreates the to-Palm record catalog with a local Catalog and DataStream that shadow the
	 * fields, so cat and ds are left untouched; the placeholder add and delete leave the catalog
	 * with no records.
	 */
	public boolean CreateRecdDB(){
		System.out.println("Start CreateRecdDB**********************************");
		Catalog cat = new Catalog(CATALOG_RECD_TOPALM, Catalog.READ_ONLY); 
		if (cat.isOpen()){
			cat.delete(); //delete existing FREC DB
		}
		System.out.println("Start Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>: "+CATALOG_RECD_TOPALM);
		cat = new Catalog(CATALOG_RECD_TOPALM, Catalog.CREATE);  // Create it if it does not exists
		System.out.println("End Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>: "+CATALOG_RECD_TOPALM);
		if (!cat.isOpen()) {
			return false;
		}
		System.out.println(CATALOG_RECD_TOPALM + " is open!!!!!!!");
		DataStream ds = new DataStream(cat);
		int size = cat.getRecordCount();
		System.out.println("&&&&&&& &&&&&&&& &&&&&&&&& size of " + CATALOG_RECD_TOPALM +" is : "+size);
		String ts="21"; //for length
		
		cat.addRecord(ts.length()+2);
		ds.writeString(ts);
		
		cat.deleteRecord();
		size = cat.getRecordCount();
		System.out.println("&&&&&&& &&&&&&&& &&&&&&&&& size of " + CATALOG_RECD_TOPALM +" is : "+size);
		
		ds.close();
		cat.close();
		System.out.println("End of CreateRecdDB()................");
		return true;
	}
	
	/**
	 * Prepares the frequent-activity catalog for LoadFqActivity by recreating it and setting cat
	 * and ds.
	 */
	public boolean CreateFqActDB(){
		cat = new Catalog(CATALOG_ACT_TOPALM, Catalog.READ_ONLY); 
		if (cat.isOpen()){
			cat.delete();
		}
		System.out.println("Start Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>: "+CATALOG_ACT_TOPALM);
		cat = new Catalog(CATALOG_ACT_TOPALM, Catalog.CREATE);
		System.out.println("End Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>: "+CATALOG_ACT_TOPALM);

		if (!cat.isOpen()) {
			return false;
		}
		ds = new DataStream(cat);
		System.out.println("End of CreateActDB()................");
		return true;
	}
	
	/**
	 * Prepares the frequent-food catalog for LoadFqFood in the same way.
	 */
	public boolean CreateFqFoodDB(){
		cat = new Catalog(CATALOG_FOOD_TOPALM, Catalog.READ_ONLY); 
		if (cat.isOpen()){
			cat.delete();
		}
		System.out.println("Start Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>: "+CATALOG_INFO_TOPALM);
		cat = new Catalog(CATALOG_FOOD_TOPALM, Catalog.CREATE);
		System.out.println("End Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>: "+CATALOG_INFO_TOPALM);

		if (!cat.isOpen()) {
			return false;
		}
		ds = new DataStream(cat);
		System.out.println("End of CreateInfoDB()................");
		return true;
	}
	

	// keep the newer of the PDA and desktop user info as the current user
	public void updateUserInfo(){
		// Compares by user ID first; when the PDA and desktop IDs differ, nothing changes. For the
		// same user, a comparison result of 1 makes the PDA copy the current user, 0 leaves both
		// as they are, and any other result keeps the desktop copy. In both non-zero cases the
		// current user is saved to the session home directory, and save failures are ignored.
		System.out.println("PalmDBControl.updateUserInfo()>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		String PDAUserID = this.PDAUserInfo.getUserID();
		String DesktopUserID = "";
		DesktopUserID = UserInfoControl.CurrentUser.getUserID();

			if(PDAUserID.equals(DesktopUserID)){
				System.out.println("User found!!!##########" + ":" + DesktopUserID);
				System.out.println("PDA time: " + PDAUserInfo.getLastUpdateDate().getTime().toString() 
						+ "///" + PDAUserInfo.getLastUpdateDate().getTime().getTime());
				System.out.println("CurrentUser time: " 
						+UserInfoControl.CurrentUser.getLastUpdateDate().getTime().toLocaleString());
				System.out.println("CurrentUser: "+ UserInfoControl.CurrentUser.toString());


				// The comparison result decides which copy wins; it is computed again in the
				// else-if branch below.
				if(HelpTool.compareGregorianCalendar(PDAUserInfo.getLastUpdateDate(),UserInfoControl.CurrentUser.getLastUpdateDate()) == 1) {
					System.out.println("PDA UserInfo is the lastest");
					UserInfoControl.CurrentUser = PDAUserInfo;
					try {
						UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);
					}
					catch(Exception e){

					}
					System.out.println("UserInfoControl.CurrentUser.toPalmString() = \n" + UserInfoControl.CurrentUser.toString());
					
				}
				else if(HelpTool.compareGregorianCalendar(PDAUserInfo.getLastUpdateDate(),UserInfoControl.CurrentUser.getLastUpdateDate())== 0){
					System.out.println("Palm & Desktop are synchronized!!!");  
				}
				else{
					Vector msgV = new Vector();
					try {
						UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);

					}catch(Exception e){

					}
					
					System.out.println("Desktop UserInfo is the lastest");
				}

			}
			else{
				System.out.println("User NOT found!!!");

			}

	}
	
	/**
	 * Reads six PDA backup catalogs (records, notes, meals, medications, activities and insulin)
	 * record by record from position 0, parsing each string with its PDAUtil converter. Records,
	 * notes and meals go into MRecordList, NoteList and MEAL. For medications, activities and
	 * insulin, the PDAUtil MED, ACT and INS vectors are cleared first and the converter's return
	 * value is not kept here.
	 */
	public void loadAllPalmDB(String PalmUserDir){
		System.out.println("\n\nloadAllPalmDB:++++++++++++++++++++++++++++++++++++++++++++\n\n");
		
		// Non-Mac paths insert a slash after PalmUserDir, while the Mac branch appends Backups
		// directly.
		String RECD_DB = PalmUserDir+"/Backup/FREC."+CREATOR_ID+".DATA";
		
		String MEAL_DB = PalmUserDir+"/Backup/FMEAL."+CREATOR_ID+".DATA";
		String MED_DB = PalmUserDir+"/Backup/FMED."+CREATOR_ID+".DATA";
		String ACT_DB = PalmUserDir+"/Backup/FACT."+CREATOR_ID+".DATA";
	
		String INS_DB = PalmUserDir+"/Backup/FINS."+CREATOR_ID+".DATA";
		String NOTE_DB = PalmUserDir+"/Backup/FNOTE."+CREATOR_ID+".DATA";
		
		String osString = System.getProperty("os.name");
		if (osString.startsWith("Mac"))
		{
			RECD_DB = PalmUserDir+"Backups/FREC."+CREATOR_ID+".DATA";
			MEAL_DB = PalmUserDir+"Backups/FMEAL."+CREATOR_ID+".DATA";
			MED_DB = PalmUserDir+"Backups/FMED."+CREATOR_ID+".DATA";
			ACT_DB = PalmUserDir+"Backups/FACT."+CREATOR_ID+".DATA";
			INS_DB = PalmUserDir+"Backups/FINS."+CREATOR_ID+".DATA";
			NOTE_DB = PalmUserDir+"Backups/FNOTE."+CREATOR_ID+".DATA";
			
		}
		
		
		waba.util.Vector RECDString = new waba.util.Vector();
		waba.util.Vector NOTEString = new waba.util.Vector();
		waba.util.Vector MEALString = new waba.util.Vector();
		waba.util.Vector MEDString = new waba.util.Vector();
		waba.util.Vector ACTString = new waba.util.Vector();
		waba.util.Vector INSString = new waba.util.Vector();
		
		
		// Fresh vectors on every load, so a repeated sync does not add the PDA entries to those
		// from an earlier load.
		RECD = new Vector();
		MEAL = new Vector();
		MED = new Vector();
		ACT = new Vector();
		MRecordList = new Vector();
		NoteList = new Vector();
		ActList = new Vector();
		
		
		
		System.out.println("11111111111111111111111111");
		// A local cat shadows the field, while rs and ds are the fields, so after this method ds
		// points at the last catalog read.
		Catalog cat = new Catalog(RECD_DB, Catalog.READ_ONLY);
		System.out.println("22222222222222222222222222");
		rs = new ResizeStream(cat,512);
		ds = new DataStream(rs);
			
		Vm.debug("reading RECD:"+">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		int numRecords = cat.getRecordCount();
		Vm.debug("numRecords: "+numRecords);
		// Each record is positioned before reading so it is read from its own start; the raw
		// string is kept and the parsed record added.
		for (int i=0; i<numRecords; i++){
			cat.setRecordPos(i);
			String s1 = ds.readString();
			RECDString.add(s1);
			Vm.debug(i+": "+s1);
			MRecordList.add(PDAUtil.StringToMRecordConvertor(s1));
		}
		cat.close();
		
		
		cat = new Catalog(NOTE_DB, Catalog.READ_ONLY);
		rs = new ResizeStream(cat,512);
		ds = new DataStream(rs);
		Vm.debug("reading NOTES:"+">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		numRecords = cat.getRecordCount();
		Vm.debug("numRecords: "+numRecords);
		for (int i=0; i<numRecords; i++){
			cat.setRecordPos(i);
			String s1 = ds.readString();
			NOTEString.add(s1);
			Vm.debug(i+": "+s1);
			NoteList.add(PDAUtil.StringToNotesConvertor(s1));
				
		}
		cat.close();

		System.out.println("Ready to read Meal_DB>-------------->>>>");
		cat = new Catalog(MEAL_DB, Catalog.READ_ONLY);
		rs = new ResizeStream(cat,512);
		ds = new DataStream(rs);
		Vm.debug("reading MEAL:"+">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		numRecords = cat.getRecordCount();
		Vm.debug("numRecords: "+numRecords);
		for (int i=0; i<numRecords; i++){
			cat.setRecordPos(i);
			String s1 = ds.readString();
			MEALString.add(s1);
			Vm.debug(i+": "+s1);
			MEAL.add(PDAUtil.StringToMealConvertor(s1));
		}
		cat.close();
		
		cat = new Catalog(MED_DB, Catalog.READ_ONLY);
		rs = new ResizeStream(cat,512);
		ds = new DataStream(rs);
		// PDAUtil.MED is static and shared, so it is emptied before the medication records are
		// parsed.
		PDAUtil.MED.removeAllElements();  //clear it before use.
		Vm.debug("reading MED:"+">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		numRecords = cat.getRecordCount();
		Vm.debug("numRecords: "+numRecords);
		for (int i=0; i<numRecords; i++){
			cat.setRecordPos(i);
			String s1 = ds.readString();
			MEDString.add(s1);
			PDAUtil.StringToMedConvertor(s1);
			Vm.debug(i+": "+s1);
			
		}
		cat.close();
		
		cat = new Catalog(ACT_DB, Catalog.READ_ONLY);
		rs = new ResizeStream(cat,512);
		ds = new DataStream(rs);
		PDAUtil.ACT.removeAllElements();  //clear it before use.
		Vm.debug("reading ACT:"+">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		numRecords = cat.getRecordCount();
		Vm.debug("numRecords: "+numRecords);
		for (int i=0; i<numRecords; i++){
			cat.setRecordPos(i);
			String s1 = ds.readString();
			ACTString.add(s1);
			PDAUtil.StringToActConvertor(s1);
			Vm.debug(i+": "+s1);
		
		}
		cat.close();
		
		cat = new Catalog(INS_DB, Catalog.READ_ONLY);
		rs = new ResizeStream(cat,512);
		ds = new DataStream(rs);
		PDAUtil.INS.removeAllElements();  //clear it before use.
		Vm.debug("reading ACT:"+">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		numRecords = cat.getRecordCount();
		Vm.debug("numRecords: "+numRecords);
		for (int i=0; i<numRecords; i++){
			cat.setRecordPos(i);
			String s1 = ds.readString();
			INSString.add(s1);
			PDAUtil.StringToInsConvertor(s1);
			Vm.debug(i+": "+s1);
		
		}
		cat.close();
		
		
		System.out.println("\n\n\n\n\n\n----------------------All DB -----------------------------");
		System.out.println("----------------------------------------------------------\n\n\n");
		String tmp = "";
		System.out.println("\nMRecordList:\n");
		// MED and ACT were only reset above; the PDA medications and activities were handed to
		// PDAUtil instead.
		for (int i=0; i<MRecordList.size(); i++){
			MRecord r1 = (MRecord)MRecordList.get(i);
			System.out.println(r1.toString());			
		}
		System.out.println("\nMEAL:\n");
		for (int i=0; i<MEAL.size(); i++){
			Meal m1 = (Meal)MEAL.get(i);
			System.out.println("#"+i+": "+m1.toString());
		}
		
		System.out.println("\nMED:\n");
		for (int i=0; i<MED.size(); i++){
			Medication m2 = (Medication)MED.get(i);
			System.out.println("#"+i+": "+m2.toString());
		}
			
		System.out.println("\nACT:\n");
		for (int i=0; i<ACT.size(); i++){
			Activity a1 = (Activity)ACT.get(i);
			System.out.println("#"+i+": "+a1.toString());
		}
		
		System.out.println("\n\n\n\n\n\nNotes: ::::::::::::::::::::::::::::::::::::::::::::\n\n");
		for (int i=0; i<NoteList.size(); i++){
			System.out.println("Notes # "+i+ ": "+((Notes)NoteList.get(i)).toString());
		}
		
		// Logged before the merge, so it can be compared with the size SyncMRecord logs afterward.
		int size = MRecordControl.CurrentUserMRecordVector.size();
     	System.out.println("size of current records BEFORE sync: " + size);
		
		
     	System.out.println("\n\n\n*****************************************************\n\n\n");
     	System.out.println("\t\t E N D LoadAllPalmDB ");
     	System.out.println("\n\n\n*****************************************************");
     	System.out.println("*****************************************************");
	}
		

}
