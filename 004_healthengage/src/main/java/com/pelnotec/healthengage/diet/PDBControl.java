/*
 * Moves data between the desktop application's controller lists and the Palm database files in a
 * user's Palm directory. SyncAll sets the file paths from that directory and calls loadAllPalmDB,
 * which reads each PDA database. It keeps only the entries that are not already on the desktop,
 * matched by create date or by name, and puts them in instance lists such as MRecordList, NoteList
 * and MEAL or straight into controller vectors. The Sync methods then merge those lists into the
 * controllers' static vectors through HelpTool.mergeFireObjectVectors, and SyncUserInfo keeps
 * whichever user profile has the newer update date. For the other direction, LoadFqActivity,
 * LoadFqFood and LoadInsulin each call a Create method that deletes and recreates a catalog and
 * leaves it open in the shared cat and ds fields, which they fill and then close.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.FoodWeightMeasure;
import com.pelnotec.healthengage.comm.FqActivityControl;
import com.pelnotec.healthengage.comm.FqFood;
import com.pelnotec.healthengage.comm.FqFoodControl;
import com.pelnotec.healthengage.comm.Insulin;
import com.pelnotec.healthengage.comm.InsulinControl;
import com.pelnotec.healthengage.comm.InsulinDefControl;
import com.pelnotec.healthengage.comm.Meal;
import com.pelnotec.healthengage.comm.MealControl;
import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.comm.MedicationControl;
import com.pelnotec.healthengage.comm.MedicationDefControl;
import com.pelnotec.healthengage.comm.MyMealControl;
import com.pelnotec.healthengage.comm.Notes;
import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.depression.NotesControl;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.pdb.Pdb;
import com.pelnotec.pdb.PdbRecord;

import java.io.File;
import java.io.IOException;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;

import waba.io.Catalog;
import waba.io.DataStream;
import waba.io.ResizeStream;

/**
 * 
 * Syncs the desktop application with the Palm DBs.
 */
public class PDBControl {
    private static Logger logger = Logger.getLogger(PDBControl.class);
    /**
     * Set only by ReadUserInfoDB and read by updateUserInfo, so updateUserInfo needs
     * ReadUserInfoDB to have run first or it has no user to compare.
     */
    private UserInfo PDAUserInfo;
    /**
     * PDA records whose create date matched no desktop record, filled by loadAllPalmDB and merged
     * by updateMRecord; it is null until loadAllPalmDB has run.
     */
    private Vector MRecordList;
    /**
     * PDA notes whose create date matched no desktop note, filled by loadAllPalmDB and merged by
     * SyncNotes.
     */
    private Vector NoteList;
    private Vector ActList;
    /*      local DBs for desktop
     */
    private final String CREATOR_ID = "vkSW";
    /**
     * The default paths below are replaced by SyncAll, which rebuilds each one from the directory
     * it is given.
     */
    private String CATALOG_INFO = "E:/Palm/PalmUser/Backup/DINF." + CREATOR_ID + ".DATA"; //local user info DB
    private String CATALOG_MRECORD = "E:/Palm/PalmUser/Backup/DREC." + CREATOR_ID + ".DATA";//local record DB


    /* Palm DBs */
    private String CATALOG_INFO_TOPALM = "E:/Palm/PalmUser/DietProfile.pdb";
    private String CATALOG_RECD_TOPALM = "E:/Palm/PalmUser/DietGlucoseRecords.pdb";
    private String CATALOG_FOOD_TOPALM = "E:/Palm/PalmUser/FOOD." + CREATOR_ID + ".DATA";
    private String CATALOG_ACT_TOPALM = "E:/Palm/PalmUser/ACT." + CREATOR_ID + ".DATA";
    private String CATALOG_DACT_TOPALM = "E:/Palm/PalmUser/DietExerciseRecords.pdb";
    private String CATALOG_DMEAL_TOPALM = "E:/Palm/PalmUser/DietMeals.pdb";
    private String CATALOG_INS_TOPALM = "E:/Palm/PalmUser/DietInsulinRecords.pdb";
    /**
     * Shared by the Create methods and the Load methods: a Create method leaves this catalog open,
     * and the matching Load method adds records to it and closes it.
     */
    private Catalog cat; // Access the Palm DB
    /**
     * Bound to cat by CreateInfoDB, CreateFqActDB, CreateFqFoodDB and CreateInsulinDB. Writes
     * through it go to the record most recently added with cat.addRecord.
     */
    private DataStream ds; // allow you to read/write values
    private ResizeStream rs;
    /**
     * Replaced with new empty vectors at the start of every loadAllPalmDB. Only MEAL is filled
     * there, with PDA meals whose create date is new, and SyncMeal merges it into
     * MealControl.MealVector.
     */
    Vector RECD = new Vector();
    Vector MEAL = new Vector();
    Vector MED = new Vector();
    Vector ACT = new Vector();

    
    /**
     * Runs a full PDA-to-desktop sync. PalmUserDir is joined directly to the file names, so it
     * must end with a path separator; for example, "/palm/user/" gives "/palm/user/DINF." plus the
     * creator id plus ".DATA".
     */
    public void SyncAll(String PalmUserDir) {
	CATALOG_INFO = PalmUserDir + "Backup/DINF." + CREATOR_ID + ".DATA";
	CATALOG_MRECORD = PalmUserDir + "Backup/DREC." + CREATOR_ID + ".DATA";
	CATALOG_INFO_TOPALM = PalmUserDir + "DINF." + CREATOR_ID + ".DATA";
	CATALOG_RECD_TOPALM = PalmUserDir + "DREC." + CREATOR_ID + ".DATA";
	CATALOG_FOOD_TOPALM = PalmUserDir + "FOOD." + CREATOR_ID + ".DATA";
	CATALOG_ACT_TOPALM = PalmUserDir + "ACT." + CREATOR_ID + ".DATA";
	CATALOG_DACT_TOPALM = PalmUserDir + "DACT." + CREATOR_ID + ".DATA";
	CATALOG_DMEAL_TOPALM = PalmUserDir + "DMEAL." + CREATOR_ID + ".DATA";
	CATALOG_INS_TOPALM = PalmUserDir + "INS." + CREATOR_ID + ".DATA";
	String osString = System.getProperty("os.name");
	// On Mac OS the backup subfolder is named Backups instead of Backup. Only the two backup paths
	// change.
	if (osString.startsWith("Mac")) {
            CATALOG_INFO = PalmUserDir + "Backups/DINF." + CREATOR_ID + ".DATA";
            CATALOG_MRECORD = PalmUserDir + "Backups/DREC." + CREATOR_ID + ".DATA";
	}
	

	/* loads data from the PDA DBs into the lists of this class
	and the static fields of the controllers */
	loadAllPalmDB(PalmUserDir);
   
	/* compare desktop and PDA current userInfo */
	SyncUserInfo(PalmUserDir);

	/* merge the PDA records into the desktop records */
	SyncMRecord(PalmUserDir);

	// These merges depend on loadAllPalmDB having filled NoteList, MEAL and the PDAUtil lists just
	// above, so they must stay after it.
	SyncNotes() ;

	SyncInsulin() ;

	SyncActivity() ;

	SyncMeal() ;

	SyncMedication();

	logger.debug("88888888888888888888888888888888888888888888888888888888888888");
    }



    /** get Frequently used activity and put them into the
     *  Palm Catalog in a form avalable for Palm to read.
     **/
    //------------------------------------------------------------------
    public void LoadFqActivity() {
	// Recreates the activity catalog and sets cat and ds. If the catalog could not be opened, the
	// writes below have nothing valid to write to.
	CreateFqActDB();
	Vector FqActPalmDB = new Vector();
	logger.debug("Frequent Activity ******************************");
	// For each frequent activity name, every activity in the database whose name matches ignoring
	// case is copied over. If a name appears twice in the database, it is written twice.
	for (int i = 0; i < FqActivityControl.CurrentUserFqActivityVector.size(); i++) {
	    String act = (String) FqActivityControl.CurrentUserFqActivityVector.get(i);
	    logger.debug("S = " + act);
	    int size = ActivityControl.ActivityDBVector.size();
	    logger.debug("size of Activity DB : " + size);
	    for (int j = 0; j < ActivityControl.ActivityDBVector.size(); j++) { //database
		String tempS = ((Activity) ActivityControl.ActivityDBVector.elementAt(j)).getName();
		if (act.equalsIgnoreCase(tempS)) {
		    Activity actP = (Activity) ActivityControl.ActivityDBVector.elementAt(j);
		    logger.debug("Activity found!!!!!!!!");
		    logger.debug("act: " + actP.toString());
		    String act2Palm = actP.getName();
		    FqActPalmDB.add(act2Palm);
		}
	    }
	}
      
	for (int i = 0; i < FqActPalmDB.size(); i++) {
	    String act2Palm = (String) FqActPalmDB.get(i);
	    // The record is sized as the text length plus 2 bytes for the length prefix that
	    // writeString puts before the characters. For example, "Walking" takes 9 bytes.
	    cat.addRecord(act2Palm.length() + 2);
	    ds.writeString(act2Palm);
	}
	// Closing the stream and then the catalog ends the use of the shared fields opened by
	// CreateFqActDB.
	ds.close();
	cat.close();
    }



    /** Recreates the frequent food Catalog DB for Palm to read
     *  and writes the collected frequent foods into it.
     **/

    //------------------------------------------------------------------
    public void LoadFqFood() {
	logger.debug("Frequent Food ******************************");
	// Must come before the writes below, because it deletes any old frequent food catalog and
	// leaves cat and ds open on a fresh one.
	CreateFqFoodDB();
	logger.debug("YakYakYakYakYakYakYakYakYakYakYakYakYakYakYakYakYakYakYakYak");
	Vector FqFoodPalmDB = new Vector();
	for (int i = 0; i < FqFoodControl.FqFoodVector.size(); i++) {
	    FoodDef fqDef = ((FqFood) FqFoodControl.FqFoodVector.get(i)).getFoodDef();
	    // A frequent food without a FoodDef is looked up under an empty name.
	    String S = (fqDef == null) ? "" : fqDef.getFoodNameLong();
	    FoodDefControl.NDBFoodDefVector.size();
	    FoodDef fd;
	    String tempS;
	    // The name is searched in the user's own foods and then in the nutrient database foods.
	    // Every match in either list adds one "name#category#" entry, so a name found in both
	    // lists gives two entries.
	    for (int j = 0; j < FoodDefControl.MyFoodDefVector.size(); j++) { 
		tempS = ((FoodDef) FoodDefControl.MyFoodDefVector.elementAt(j)).getFoodNameLong();
		if (S.equalsIgnoreCase(tempS)) {
		    fd = (FoodDef) FoodDefControl.MyFoodDefVector.elementAt(j);
		    logger.debug("Food found!!!!!!!!");
		    FqFoodPalmDB.add(fd.getFoodNameLong() + "#" + fd.getCategory() + "#");
		}
	    }
	    for (int j = 0; j < FoodDefControl.NDBFoodDefVector.size(); j++) { 
		tempS = ((FoodDef) FoodDefControl.NDBFoodDefVector.elementAt(j)).getFoodNameLong();
		if (S.equalsIgnoreCase(tempS)) {
		    fd = (FoodDef) FoodDefControl.NDBFoodDefVector.elementAt(j);
		    logger.debug("Food found!!!!!!!!");
		    FqFoodPalmDB.add(fd.getFoodNameLong() + "#" + fd.getCategory() + "#");
		}
	    }
	}
	//sort by the category field, then put FqFood into PalmDB
	int c1, c2;
	// Sorts in place, ascending by the category held in the second '#'-separated field. For
	// example, "bread#1#" comes before "apple#3#". A string without that field throws.
	for (int i = 0; i < FqFoodPalmDB.size() - 1; i++) {
	    // Selection sort: position i ends up holding the smallest category among positions i
	    // onward, and s1 and c1 follow whatever entry was swapped into position i.
	    String s1 = (String) FqFoodPalmDB.get(i);
	    StringTokenizer st1 = new StringTokenizer(s1, "#");
	    st1.nextToken();
	    c1 = Integer.parseInt(st1.nextToken());
	    for (int j = i + 1; j < FqFoodPalmDB.size(); j++) {
		String s2 = (String) FqFoodPalmDB.get(j);
		StringTokenizer st2 = new StringTokenizer(s2, "#");
		st2.nextToken();
		c2 = Integer.parseInt(st2.nextToken());
		if (c2 < c1) {
		    // When a later entry has a lower category, the two swap places. Continuing the scan
		    // with the swapped-in value keeps position i at the minimum found so far. For example,
		    // categories 3, 1, 2 become 1, 3, 2 after i = 0, then 1, 2, 3.
		    FqFoodPalmDB.set(i, s2);
		    FqFoodPalmDB.set(j, s1);
		    s1 = s2;
		    c1 = c2;
		}
	    }
	}
	// Each entry goes out as one record in ascending category order, with the same length-plus-2
	// sizing as the activity records.
	for (int i = 0; i < FqFoodPalmDB.size(); i++) {
	    String food2Palm = (String) FqFoodPalmDB.get(i);
	    cat.addRecord(food2Palm.length() + 2);
	    ds.writeString(food2Palm);
	}
	ds.close();
	cat.close();
    }




   
    public void SyncUserInfo(String PalmUserDir) {
	logger.debug("\n\n\nReadUserInfoDB>>>>>>>>>>>>>>>>>\n\n\n");
	// Sets PDAUserInfo from the PDA profile, or to the desktop user when that profile is empty or
	// unreadable. updateUserInfo depends on it.
	ReadUserInfoDB(PalmUserDir);
	logger.debug("\n\n\nupdateUserInfoDB>>>>>>>>>>>>>>>>>\n\n\n");
	// Decides, by last update date, whether the PDA or the desktop profile wins.
	updateUserInfo();
	logger.debug("\n\n\n*****************************************************\n\n\n");
	logger.debug("\t\t E N D SyncUserInfo ");
	logger.debug("\n\n\n*****************************************************");
	logger.debug("*****************************************************");

    };



    public void SyncMRecord(String PalmUserDir) {

	// Merges MRecordList into the desktop records. It needs loadAllPalmDB to have run first, since
	// that is what builds MRecordList.
	updateMRecord();

	int size = MRecordControl.CurrentUserMRecordVector.size();
	logger.debug("size of current records AFTER sync: " + size);
	logger.debug("\n\n\n*****************************************************\n\n\n");
	logger.debug("\t\t E N D SyncMRecord ");
	logger.debug("\n\n\n*****************************************************");
	logger.debug("*****************************************************");
	
    }


    /** merge the NoteList read from the PDA into
     * CurrentUserNotesVector in the Notes Control
     **/
    public void SyncNotes() {
	logger.debug("Start NoteList...............................");
	logger.debug("size of CurrentUserRecord: " + NotesControl.CurrentUserNotesVector.size());
	// NoteList holds only notes whose create date differed from every desktop note when
	// loadAllPalmDB ran. The merged vector takes the place of the controller's vector.
	Vector mergedNoteList = HelpTool.mergeFireObjectVectors(NotesControl.CurrentUserNotesVector,NoteList);
	logger.debug("----------size of mergedNoteList is: " + mergedNoteList.size());
	NotesControl.CurrentUserNotesVector = mergedNoteList;
	logger.debug("\n\n\n*****************************************************\n\n\n");
	logger.debug("\t\t E N D SyncNotes ");
	logger.debug("\n\n\n*****************************************************");
	logger.debug("*******************************************************");
    }


    /** merge the ACT list in the PDAUtil into
     * CurrentUserActivityVector in the Activity Control
     **/
    public void SyncActivity() {
	logger.debug("Start SyncActivity...............................");
	logger.debug("size of CurrentUserActivityVector: " + ActivityControl.CurrentUserActivityVector.size());
	// Merges the PDAUtil.ACT list, which loadAllPalmDB empties before it reads the exercise DB.
	Vector mergedActList = HelpTool.mergeFireObjectVectors(ActivityControl.CurrentUserActivityVector, PDAUtil.ACT);
	ActivityControl.CurrentUserActivityVector = mergedActList;
	logger.debug("\n\n\n*****************************************************\n\n\n");
	logger.debug("\t\t E N D SyncActivity");
	logger.debug("\n\n\n*****************************************************");
	logger.debug("*******************************************************");
    }




    /** merge the MEAL list read from the PDA into
     * MealVector in the Meal Control
     **/
    public void SyncMeal() {
	logger.debug("Start SyncMeal...............................");
	logger.debug("size of CurrentMealVector: " + MealControl.MealVector.size());
	// MEAL holds only the PDA meals whose create date was new. The merged result takes the place
	// of the controller's static vector, so anything holding the old vector will not see the
	// merge.
	Vector mergedMealList = HelpTool.mergeFireObjectVectors(MealControl.MealVector, MEAL);
	MealControl.MealVector = mergedMealList;
	logger.debug("size of CurrentMealVector: " + MealControl.MealVector.size());
	logger.debug("\n\n\n*****************************************************\n\n\n");
	logger.debug("\t\t E N D SyncMeal");
	logger.debug("\n\n\n*****************************************************");
	logger.debug("*******************************************************");
    }


    /** merge the INS list in the PDAUtil into
     * CurrentUserInsulinVector in the Insulin Control
     **/
    public void SyncInsulin() {
	logger.debug("Start SyncInsulin...............................");
	logger.debug("size of CurrentUserInsulinVector: " + InsulinControl.CurrentUserInsulinVector.size());
	// loadAllPalmDB fills PDAUtil.INS from the insulin DB.
	Vector mergedInsulinList = HelpTool.mergeFireObjectVectors(InsulinControl.CurrentUserInsulinVector, PDAUtil.INS);
	InsulinControl.CurrentUserInsulinVector = mergedInsulinList;
	logger.debug("\n\n\n*****************************************************\n\n\n");
	logger.debug("\t\t E N D SyncInsulin");
	logger.debug("\n\n\n*****************************************************");
	logger.debug("*******************************************************");
    }



    /** merge the MED list in the PDAUtil into
     * CurrentUserMedicationVector in the medication Control
     **/
    public void SyncMedication() {
	logger.debug("Start SyncMedication..............................");    
	logger.debug("size of CurrentMedVector: " + MedicationControl.CurrentUserMedicationVector.size());
	// Merges the PDAUtil.MED list, which loadAllPalmDB empties before it reads the medication DB.
	Vector mergedMedList = HelpTool.mergeFireObjectVectors(MedicationControl.CurrentUserMedicationVector,PDAUtil.MED);
	MedicationControl.CurrentUserMedicationVector = mergedMedList;
	logger.debug("size of CurrentMedVector: " + MedicationControl.CurrentUserMedicationVector.size());
	logger.debug("\n\n\n*****************************************************\n\n\n");
	logger.debug("\t\t E N D SyncMedication");
	logger.debug("\n\n\n*****************************************************");
	logger.debug("*******************************************************");
    }




    public void LoadInsulin() {
	logger.debug("Start LoadInsulin..............................");
	// Deletes and recreates the insulin catalog, leaving cat and ds open for the loop below.
	CreateInsulinDB();
	logger.debug("size of CurrentUserInsulinDefVector: " + InsulinDefControl.CurrentUserInsulinDefVector.size());
	for (int i = 0; i < InsulinDefControl.CurrentUserInsulinDefVector.size(); i++) {
	    Insulin ins = (Insulin) InsulinDefControl.CurrentUserInsulinDefVector.get(i);
	    logger.debug("ins # " + i + ": " + ins.toPalmString());
	    // Each insulin definition's toPalmString text becomes one record, sized as its length plus
	    // 2 for writeString's length prefix.
	    cat.addRecord(ins.toPalmString().length() + 2);
	    ds.writeString(ins.toPalmString());
	}
	ds.close();
	cat.close();
    }


   public void updateMRecord(){
	logger.debug("Start MRecordList...............................");
	logger.debug("size of CurrentUserRecord: " + MRecordControl.CurrentUserMRecordVector.size());
	// Same merge pattern as SyncNotes, applied to MRecordControl.CurrentUserMRecordVector.
	Vector mergedMRecordList = HelpTool.mergeFireObjectVectors(MRecordControl.CurrentUserMRecordVector,MRecordList);
	logger.debug("----------size of mergedMRecordList is: " + mergedMRecordList.size());
	MRecordControl.CurrentUserMRecordVector = mergedMRecordList;
    }
   
   

    public void WriteMRecordDB() {
	//recreate the PDA records DB
	logger.debug("start WriteMRecordDB****************************");
	// Only recreates the empty records catalog; nothing is written into it here.
	CreateRecdDB();
    }






    public boolean WriteMealDB() {
	// Opening with mode 1 checks whether the meal catalog already exists so that it can be deleted
	// before it is created again with mode 4.
	cat = new Catalog(CATALOG_DMEAL_TOPALM, 1);
	if (cat.isOpen()) {
	    cat.delete();
	}

	logger.debug("Start Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>: " + CATALOG_DMEAL_TOPALM);
	cat = new Catalog(CATALOG_DMEAL_TOPALM, 4);
	logger.debug("End Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>: " + CATALOG_DMEAL_TOPALM);

	if (cat.isOpen()) {
	    logger.debug(CATALOG_DMEAL_TOPALM + " is open!!!!!!!");
	} else {
	    return false;
	}
	// This DataStream is a local variable, so the shared ds field keeps pointing at whatever
	// catalog it had before.
	DataStream ds = new DataStream(cat);
	int size = cat.getRecordCount();
	String ts = "21";
	//add a dummy record and remove it again
	cat.addRecord(ts.length() + 2);
	ds.writeString(ts);
	// The temporary record is deleted again, so the new catalog ends with no records. Only the
	// file itself is recreated.
	cat.deleteRecord();
	size = cat.getRecordCount();
	ds.close();
	cat.close();
	logger.debug("End of WriteMEALDB()................");
	return true;
    }







    // ****** Recreate the daily activity DB
    public boolean WriteActivityDB() {
	// Same delete-and-recreate steps as WriteMealDB, applied to the daily exercise catalog.
	cat = new Catalog(CATALOG_DACT_TOPALM, 1);
	if (cat.isOpen()) {
	    cat.delete();
	}
	logger.debug("Start Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>: " + CATALOG_RECD_TOPALM);
	cat = new Catalog(CATALOG_DACT_TOPALM, 4);
	logger.debug("End Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>: " + CATALOG_RECD_TOPALM);


	if (cat.isOpen()) {
	    logger.debug(CATALOG_DACT_TOPALM + " is open!!!!!!!");
	} else {
	    return false;
	}
	DataStream ds = new DataStream(cat);
	int size = cat.getRecordCount();
	String ts = "21";
    //add a dummy record and remove it again
	cat.addRecord(ts.length() + 2);

	ds.writeString(ts);
	cat.deleteRecord();
	size = cat.getRecordCount();

    ds.close();
	cat.close();
	logger.debug("End of WriteActivityDB()................");
	return true;
    }




    /** Reads the user profile from the PDA's DietProfile.pdb
     *  and keeps it as the PDA user info. Falls back to the
     *  current desktop user if the DB cannot be read or has no usable record.
     */
    public boolean ReadUserInfoDB(String loadAllPalmDB) {
	// The parameter is the Palm user directory, the same one loadAllPalmDB takes, and
	// "DietProfile.pdb" is added to it directly. The method always returns true, so callers learn
	// the outcome only from PDAUserInfo.
	boolean isChanged = true;
	logger.debug("\nPDBControl.ReadUserInfoDB()  >>>>>>>>>>>>>>>>>>>>>>>>>>>>\n");
	UserInfo info = new UserInfo();
	try {
	    Pdb f = new Pdb();
	    f.loadFrom(new File(loadAllPalmDB + "DietProfile.pdb"));
	    // A profile with one record or none has no user data after record 0, so the desktop user
	    // is kept.
	    if (f.getRecords().size() <= 1) {
		PDAUserInfo = UserInfoControl.CurrentUser;
		return true;
	    }
       
	    // Each data record fills the same UserInfo object, so if there are several records, the
	    // last complete one wins.
	    for (int i = 1; i < f.getHeader().getPdbRecNumber(); i++) {
		System.out.print(i + " : ");
		StringBuffer sb = new StringBuffer();
		for (int j = 0; j < f.getRecord(i).getDataAsFieldArray().length; j++) {
		    sb.append(f.getRecord(i).getField(j));
		    System.out.print(f.getRecord(i).getField(j) + " - ");
		}
		// If all of a record's fields together make an empty string, reading stops and the desktop
		// user is used instead of the partly filled info.
		if (new String(sb).equals("")) {
		    isChanged = false;
		    break;
		}
		logger.debug("\n*************************\n");

		// Field order: 0 user id, 1 password, 2 remember flag, 3 gender, 4 date of birth, 5
		// weight, 6 weight unit, 7 height, 8 height unit.
		info.setUserID(f.getRecord(i).getField(0));
		info.setPassword(f.getRecord(i).getField(1));
		// Only the exact text "1" turns remember-me on.
		if (f.getRecord(i).getField(2).equals("1")) {
		    info.setRememberMe(true);
		} else {
		    info.setRememberMe(false);
		}
		// "male" in any case maps to gender 0; any other text, including an empty field, maps to
		// 1.
		if (f.getRecord(i).getField(3).equalsIgnoreCase("male")) {
		    info.setGender(0);
		} else {
		    info.setGender(1);
		}
		String DOB = f.getRecord(i).getField(4);
		logger.debug("DOB = " + DOB);
		// The date of birth text is turned into a calendar by PDAUtil.StringToGCalendarConvertor.
		info.setDOB(PDAUtil.StringToGCalendarConvertor(DOB));
		info.setWeight(Float.parseFloat(f.getRecord(i).getField(5)));
		if (f.getRecord(i).getField(6).equalsIgnoreCase("pounds")) {
		    info.setPref_WeightUnit(0);
		} else {
		    info.setPref_WeightUnit(1);
		}
		// The PDA height is divided by 12 before it is stored; for example, 66 becomes 5.5.
		info.setHeight(Float.parseFloat(f.getRecord(i).getField(7)) / 12);
		if (f.getRecord(i).getField(8).equalsIgnoreCase("inches")) {
		    info.setPref_HeightUnit(0);
		} else {
		    info.setPref_HeightUnit(1);
		}
	    }

	} catch (IOException e) {
	    e.printStackTrace();
	    isChanged = false;
	}
	// isChanged is true unless an empty record was found or the DB could not be read. In that
	// case the desktop user is kept.
	if (isChanged) {
	    PDAUserInfo = info;

	} else {
	    PDAUserInfo = UserInfoControl.CurrentUser;
	}

	return true;
    }








    //--------------------------------------------------------------
    public void WriteUserInfoDB() {
    }

    






    //create user information as PalmDB
    public boolean CreateInfoDB() {
	// Opens with mode 1 to find an existing catalog, deletes it, and then creates it again with
	// mode 4. It leaves cat and ds open for a caller to write.
	cat = new Catalog(CATALOG_INFO_TOPALM, 1);
	if (cat.isOpen()) {
	    cat.delete();
	}
	logger.debug("Start Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>: " + CATALOG_INFO_TOPALM);
	cat = new Catalog(CATALOG_INFO_TOPALM, 4);
	logger.debug("End Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>: " + CATALOG_INFO_TOPALM);

	if (!cat.isOpen()) {
	    return false;
	}
	// Sets the shared ds field, unlike CreateRecdDB, which uses locals.
	ds = new DataStream(cat);
	logger.debug("End of CreateInfoDB()................");
	return true;
    }



    //-----------------------------------------------------------------------
    // ****** Recreate the empty records Catalog DB

    public boolean CreateRecdDB() {
	logger.debug("Start CreateRecdDB**********************************");
	// Here the catalog and the DataStream are locals, so the shared cat and ds fields are left
	// alone.
	Catalog cat = new Catalog(CATALOG_RECD_TOPALM, 1);
	if (cat.isOpen()) {
	    cat.delete();
	}
	logger.debug("Start Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>: " + CATALOG_RECD_TOPALM);
	cat = new Catalog(CATALOG_RECD_TOPALM, 4);
	logger.debug("End Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>: " + CATALOG_RECD_TOPALM);

	if (cat.isOpen()) {
	    logger.debug(CATALOG_RECD_TOPALM + " is open!!!!!!!");
	} else {
	    return false;
	}
	DataStream ds = new DataStream(cat);
	int size = cat.getRecordCount();
	logger.debug("&&&&&&& &&&&&&&& &&&&&&&&& size of " + CATALOG_RECD_TOPALM + " is : " + size);
	// The temporary record is added and then deleted, so the recreated catalog ends up empty.
	String ts = "21";
	//add a dummy record and remove it again
	cat.addRecord(ts.length() + 2);

	ds.writeString(ts);
	size = cat.getRecordCount();
	logger.debug("&&&&&&& &&&&&&&& &&&&&&&&& size of " + CATALOG_RECD_TOPALM + " is : " + size);
	cat.deleteRecord();
	size = cat.getRecordCount();
	logger.debug("&&&&&&& &&&&&&&& &&&&&&&&& size of " + CATALOG_RECD_TOPALM + " is : " + size);
	size = cat.getRecordCount();
	logger.debug("&&&&&&& &&&&&&&& &&&&&&&&& size of " + CATALOG_RECD_TOPALM + " is : " + size);

	ds.close();
	cat.close();
	logger.debug("End of CreateRecdDB()................");
	return true;
    }











    public boolean CreateFqActDB() {
	// Deletes any existing frequent activity catalog and creates a new one. It returns false, with
	// ds left unchanged, if the new catalog does not open.
	cat = new Catalog(CATALOG_ACT_TOPALM, 1);
	if (cat.isOpen()) {
	    cat.delete();
	}
	logger.debug("Start Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>: " + CATALOG_ACT_TOPALM);
	cat = new Catalog(CATALOG_ACT_TOPALM, 4);
	logger.debug("End Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>: " + CATALOG_ACT_TOPALM);

	if (!cat.isOpen()) {
	    return false;
	}
	// LoadFqActivity writes through this stream after the call returns.
	ds = new DataStream(cat);
	logger.debug("End of CreateActDB()................");
	return true;
    }





    public boolean CreateFqFoodDB() {
	// Same pattern as CreateFqActDB for the frequent food catalog, which LoadFqFood then fills.
	cat = new Catalog(CATALOG_FOOD_TOPALM, 1);
	if (cat.isOpen()) {
	    cat.delete();
	}
	logger.debug("Start Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>: " + CATALOG_INFO_TOPALM);
	cat = new Catalog(CATALOG_FOOD_TOPALM, 4);
	logger.debug("End Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>: " + CATALOG_INFO_TOPALM);

	if (!cat.isOpen()) {
	    return false;
	}
	ds = new DataStream(cat);
	logger.debug("End of CreateInfoDB()................");
	return true;
    }






    public boolean CreateInsulinDB() {
	cat = new Catalog(CATALOG_INS_TOPALM, 1);
	if (cat.isOpen()) {
	    cat.delete();
	}
	logger.debug("Start Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>: " + CATALOG_INS_TOPALM);
	cat = new Catalog(CATALOG_INS_TOPALM, 4);
	logger.debug("End Creating DB>>>>>>>>>>>>>>>>>>>>>>>>>>: " + CATALOG_INS_TOPALM);

	if (!cat.isOpen()) {
	    return false;
	}
	ds = new DataStream(cat);

	// A temporary record is added and then deleted before LoadInsulin writes the real records, so
	// the catalog starts empty. cat and ds are left open.
	String ts = "21";
	cat.addRecord(ts.length() + 2);
	ds.writeString(ts);
	cat.deleteRecord();
	logger.debug("End of CreateInsulinDB()................");
	return true;
    }













    /** This method is called to perform a comparison of userInfo on
     * PDA vs desktop. For the same user the last update dates are
     * compared: the newer PDA user info becomes the current user, and
     * the current user is saved where needed.
     */
    public void updateUserInfo() {
	logger.debug("PalmDBControl.updateUserInfo()>>>>>>>>>>>>>>>>>>>>>>>>>>>");
	// PDAUserInfo has to be set first, normally by ReadUserInfoDB through SyncUserInfo.
	String PDAUserID = PDAUserInfo.getUserID();
	String DesktopUserID = "";
	// Save failures are ignored below.
	DesktopUserID = UserInfoControl.CurrentUser.getUserID();
	// Profiles are compared only when both sides have the same user id; with different ids,
	// neither side is changed.
	if (PDAUserID.equals(DesktopUserID)) {
	    logger.debug("User found!!!##########:" + DesktopUserID);
	    logger.debug("PDA time: " + PDAUserInfo.getLastUpdateDate().getTime().toString() + "///" + PDAUserInfo.getLastUpdateDate().getTime().getTime());
	    logger.debug("CurrentUser time: " + UserInfoControl.CurrentUser.getLastUpdateDate().getTime().toLocaleString());
	    logger.debug("CurrentUser: " + UserInfoControl.CurrentUser.toString());

	    // A result of 1 means the PDA profile is newer. It then becomes the current user and is
	    // saved to the current user's home directory.
	    if (HelpTool.compareGregorianCalendar(PDAUserInfo.getLastUpdateDate(), UserInfoControl.CurrentUser.getLastUpdateDate()) == 1) {
		logger.debug("PDA UserInfo is the lastest");
		UserInfoControl.CurrentUser = PDAUserInfo;
		try {
		    // The save is attempted even though a failure is swallowed, so a failed save leaves
		    // the in-memory switch in place.
		    UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);
		} catch (Exception e) {
		}
		logger.debug("UserInfoControl.CurrentUser.toPalmString() = \n" + UserInfoControl.CurrentUser.toString());
	    } else if (HelpTool.compareGregorianCalendar(PDAUserInfo.getLastUpdateDate(), UserInfoControl.CurrentUser.getLastUpdateDate()) == 0) {
		logger.debug("Palm & Desktop are synchronized!!!");
	    } else {
		new Vector();
		try {
		    // The desktop profile is newer, so it is kept and saved again as it is.
		    UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);
		} catch (Exception e) {
		}
		logger.debug("Desktop UserInfo is the lastest");
	    }
	} else {
	    logger.debug("User NOT found!!!");
	}
    }








    /** Retrieves ALL the Catalog Databases on PALM and merges with
     * information on desktop.
     */
    public void loadAllPalmDB(String loadAllPalmDB) {
	logger.debug("\n\nloadAllPalmDB:++++++++++++++++++++++++++++++++++++++++++++\n\n");
	// File names are added directly to the directory argument, so it needs a trailing separator.
	String RECD_DB = loadAllPalmDB + "DietRecords.pdb";
	String MEAL_DB = loadAllPalmDB + "DietMeals.pdb";
	String MED_DB = loadAllPalmDB + "DietMedicationCollect.pdb";
	String ACT_DB = loadAllPalmDB + "DietExerciseRecords.pdb";
	String INS_DB = loadAllPalmDB + "DietInsulinRecords.pdb";
	String NOTE_DB = loadAllPalmDB + "DietNotes.pdb";
	String RECIP_DB = loadAllPalmDB + "DietRecipes.pdb";
   
	String FREQF_DB = loadAllPalmDB + "DietFreqFoods.pdb";
	String FAVF_DB = loadAllPalmDB + "DietFavFoods.pdb";
	String MEDP_DB = loadAllPalmDB + "DietMedicationProfile.pdb";

	String osString = System.getProperty("os.name");
	if (osString.startsWith("Mac")) {
            RECD_DB = loadAllPalmDB + "DietRecords.pdb";
            MEAL_DB = loadAllPalmDB + "DietMeals.pdb";
            MED_DB = loadAllPalmDB + "DietMedicationCollect.pdb";
            ACT_DB = loadAllPalmDB + "DietExerciseRecords.pdb";
            INS_DB = loadAllPalmDB + "DietInsulinRecords.pdb";
            NOTE_DB = loadAllPalmDB + "DietNotes.pdb";
            RECIP_DB = loadAllPalmDB + "DietRecipes.pdb";
     
            FREQF_DB = loadAllPalmDB + "DietFreqFoods.pdb";
            FAVF_DB = loadAllPalmDB + "DietFavFoods.pdb";
            MEDP_DB = loadAllPalmDB + "DietMedicationProfile.pdb";
	}

	waba.util.Vector recd = new waba.util.Vector();
	waba.util.Vector meal = new waba.util.Vector();
	waba.util.Vector MEALString = new waba.util.Vector();
	waba.util.Vector med = new waba.util.Vector();
	waba.util.Vector act = new waba.util.Vector();
	waba.util.Vector note = new waba.util.Vector();
	// All result lists are reset so that calling this again does not stack up entries from an
	// earlier load.
	RECD = new Vector();
	MEAL = new Vector();
	MED = new Vector();
	ACT = new Vector();
	MRecordList = new Vector();
	NoteList = new Vector();
	ActList = new Vector();



	Pdb f = null;
	logger.debug("\n\t >>>>> reading RECD:  >>>>>\n");
	try {
	    f = new Pdb();
	    f.loadFrom(new File(RECD_DB));
	    // Record 0 is only printed; data records start at index 1.
	    for (int k = 0; k < f.getRecord(0).getDataAsFieldArray().length; k++) {
		System.out.print(f.getRecord(0).getField(k) + " - ");
	    }
	    logger.debug("\n**********************\n");

	    MRecord rec;
	    for (int i = 1; i < f.getHeader().getPdbRecNumber(); i++) {
		System.out.print(i + " : ");
		rec = PDAUtil.PDBRecordToMRecordConvertor(f.getRecord(i));
		boolean isUnique = true;
        // A PDA record counts as new only if no desktop record has exactly the same create time.
        for (int j = 0; j < MRecordControl.CurrentUserMRecordVector.size(); j++) {
		    if (((MRecord) MRecordControl.CurrentUserMRecordVector.get(j)).getCreateDate().getTime().compareTo(rec.getCreateDate().getTime()) == 0) {
			isUnique = false;
			break;
		    }
		}
		if (isUnique) {
		    MRecordList.add(rec);
		}
	    }
	} catch (IOException e) {
	    e.printStackTrace();
	}


	  //get notes
	logger.debug("\n\t >>>>>  reading NOTES:  >>>>>\n");
	try {
	    f = new Pdb();
	    f.loadFrom(new File(NOTE_DB));
	    for (int k = 0; k < f.getRecord(0).getDataAsFieldArray().length; k++) {
		System.out.print(f.getRecord(0).getField(k) + " - ");
	    }
	    logger.debug("\n**********************\n");
	    Notes note1;

	    for (int i = 1; i < f.getHeader().getPdbRecNumber(); i++) {
		System.out.print(i + " : ");
		note1 = PDAUtil.PDBRecordToNoteConvertor(f.getRecord(i));
		boolean isUnique = true;
	        for (int j = 0; j < NotesControl.CurrentUserNotesVector.size(); j++) {
		    if (((Notes) NotesControl.CurrentUserNotesVector.get(j)).getCreateDate().getTime().compareTo(note1.getCreateDate().getTime()) == 0) {
			isUnique = false;
			break;
		    }
		}
		if (isUnique) {
		    NoteList.add(note1);
		}
	    }
	} catch (IOException e) {
	    e.printStackTrace();
	}



	logger.debug("\n\t >>>>>  reading MEAL:  >>>>>\n");
	Pdb fMeal = new Pdb();
	try {
	    f = new Pdb();
	    f.loadFrom(new File(MEAL_DB));
	    fMeal.loadFrom(new File(RECIP_DB));
	} catch (IOException e) {
	    e.printStackTrace();
	}
	Meal m;


	// Meals are deduplicated against MealControl.MealVector by exact create time. New ones wait in
	// MEAL until SyncMeal merges them.
	for (int i = 1; i < f.getRecords().size(); i++) {
	    m = PDAUtil.PDBRecordToMealConvertor(f.getRecord(i));

	    boolean isUnique = true;
        for (int j = 0; j < MealControl.MealVector.size(); j++) {
		if (((Meal) MealControl.MealVector.get(j)).getCreateDate().getTime().compareTo(m.getCreateDate().getTime()) == 0) {
		    isUnique = false;
		    break;
		}
	    }
	    if (isUnique) {
		MEAL.add(m);
	    }
	}

	// Each recipe record becomes a Meal. Its name, compared ignoring case, decides whether it is
	// new.
	for (int i = 1; i < fMeal.getRecords().size(); i++) {
	    PdbRecord s1 = fMeal.getRecord(i);
	    MEALString.add(s1);
	    m = PDAUtil.PDBRecordToRecipConvertor(s1);
	    boolean isUnique = true;
	    for (int j = 0; j < MyMealControl.MyMealVector.size(); j++) {
		Meal tempM = (Meal) MyMealControl.MyMealVector.elementAt(j);
		if (tempM.getMealName().equalsIgnoreCase(m.getMealName())) {
		    tempM = m;
		    isUnique = false;
		    break;
		}
	    }
	    // A recipe whose name already exists is not added, and the existing desktop entry stays
	    // unchanged.
	    if (isUnique) {
		MyMealControl.MyMealVector.addElement(m);
	    }
	}

	logger.debug("\n\t >>>>>  reading MED Def:  >>>>>\n");
	try {
	    f = new Pdb();
	    f.loadFrom(new File(MEDP_DB));
	} catch (IOException e) {
	    e.printStackTrace();
	}
	// Medication definitions are matched by name, ignoring case, against the desktop definitions.
	Medication med1 = new Medication();
	int numRecords = f.getRecords().size();
	for (int i = 1; i < numRecords; i++) {
	    PdbRecord s1 = f.getRecord(i);
	    med1 = PDAUtil.PDBRecordToMedDefConvertor(s1);
	    if (MedicationDefControl.CurrentUserMedicationDefVector.size() != 0) {
		boolean isExists = false;
		for (int j = 0; j < MedicationDefControl.CurrentUserMedicationDefVector.size(); j++) {
		    Medication tempMed = (Medication) MedicationDefControl.CurrentUserMedicationDefVector.elementAt(j);
		    if (tempMed.getMedicationName().equalsIgnoreCase(med1.getMedicationName())) {
			isExists = true;
		        // When names match, the dosage and frequency values are copied only if the PDA
		        // dispense date is later. For example, a desktop date in March against a PDA date
		        // in April takes the PDA values, while an earlier PDA date changes nothing.
		        if (tempMed.getDispenseDate().getTime().before(med1.getDispenseDate().getTime())){
			    tempMed.setDosageQty(med1.getDosageQty());
			    tempMed.setDosageUnit(med1.getDosageUnit());
			    tempMed.setFqQty(med1.getFqQty());
			    tempMed.setFqUnit(med1.getFqUnit());
			    tempMed.setDispenseDate(med1.getDispenseDate());
			}
			break;
		    }
		}
		// A name found nowhere in the list is added as a new definition. An empty desktop list
		// takes every PDA definition as is.
		if (!isExists) {
		    MedicationDefControl.CurrentUserMedicationDefVector.add(med1);
		}
	    } else {
		MedicationDefControl.CurrentUserMedicationDefVector.add(med1);
	    }
	}




	// Emptied first, so that only this load's medication records are there for SyncMedication to
	// merge.
	PDAUtil.MED.removeAllElements();
	logger.debug("\n\t >>>>>  reading MED:  >>>>>\n");
	try {
	    f = new Pdb();
	    f.loadFrom(new File(MED_DB));
	    for (int k = 0; k < f.getRecord(0).getDataAsFieldArray().length; k++) {
		System.out.print(f.getRecord(0).getField(k) + " - ");
	    }
	    logger.debug("\n**********************\n");
	    for (int i = 1; i < f.getHeader().getPdbRecNumber(); i++) {
		System.out.print(i + " : ");
		PDAUtil.PDBRecordToMedConvertor(f.getRecord(i));
	    }
	} catch (IOException e) {
	    e.printStackTrace();
	}


	// The PDAUtil.ACT list is emptied before the exercise records are converted, for the same
	// reason.
	PDAUtil.ACT.removeAllElements();
	logger.debug("\n\t >>>>>  reading ACT:  >>>>>\n");
	try {
	    f = new Pdb();
	    f.loadFrom(new File(ACT_DB));
	    for (int k = 0; k < f.getRecord(0).getDataAsFieldArray().length; k++) {
		System.out.print(f.getRecord(0).getField(k) + " - ");
	    }
	    logger.debug("\n**********************\n");

	    for (int i = 1; i < f.getHeader().getPdbRecNumber(); i++) {
		System.out.print(i + " : ");
		PDAUtil.PDBRecordToActConvertor(f.getRecord(i));
	    }
	} catch (IOException e) {
	    e.printStackTrace();
	}

	// Same reset for the insulin list that SyncInsulin merges.
	PDAUtil.INS.removeAllElements();
	try {
	    f = new Pdb();
	    f.loadFrom(new File(INS_DB));
	    for (int i = 1; i < f.getHeader().getPdbRecNumber(); i++) {
		PDAUtil.PDBRecordToInsConvertor(f.getRecord(i));
	    }
	} catch (IOException e) {
	    e.printStackTrace();
	}



	// If loading fails, the error is printed and the loop below still runs on this new Pdb.
	f = new Pdb();            //FREQUENT_FOOD_DB
	try {
	    f.loadFrom(new File(FREQF_DB));
	} catch (Exception e) {
	    e.printStackTrace();
	}

	numRecords = f.getRecords().size();

	FoodDef FD1;

	FoodDef currFoodDef = new FoodDef();
	currFoodDef.setFoodNameShort("not found");
	currFoodDef.setFoodNameLong("not found");
	// Field 1 of each frequent food record is looked up by long name, ignoring case, in the
	// nutrient database foods. Before any match, the food is the "not found" placeholder.
	for (int i = 1; i < numRecords; i++) {
	    for (int j = 0; j < FoodDefControl.NDBFoodDefVector.size(); j++) {
		FD1 = (FoodDef) FoodDefControl.NDBFoodDefVector.elementAt(j);
		if (f.getRecord(i).getField(1).equalsIgnoreCase(FD1.getFoodNameLong())) {
		    currFoodDef = FD1;
		    break;
		}
	    }
	    FqFood ff = new FqFood();
	    ff.setCategoryID(currFoodDef.getCategory());
	    // Category 99, which favorite foods are given below, is linked by MyFood_ID; every other
	    // category is linked by NDB_ID.
	    if (currFoodDef.getCategory() == 99) {
		ff.setMyFood_ID(currFoodDef.getMyFood_ID());
	    } else {
		ff.setNDB_ID(currFoodDef.getNDB_ID());
	    }
	    // The frequent food is skipped if an existing entry's FoodDef already has the same long
	    // name. Entries without a FoodDef are not compared.
	    boolean isUnique = true;
	    for (int j = 0; j < FqFoodControl.FqFoodVector.size(); j++) {
		FqFood ffTemp = (FqFood) FqFoodControl.FqFoodVector.elementAt(j);
		if (ffTemp.getFoodDef() != null) {
		    if (ffTemp.getFoodDef().getFoodNameLong().equalsIgnoreCase(currFoodDef.getFoodNameLong())) {
			isUnique = false;
			break;
		    }
		}
	    }
	    if (isUnique) {
		FqFoodControl.FqFoodVector.addElement(ff);
	    }
	}



	
	// Favorite foods become the user's own FoodDefs in category 99.
	f = new Pdb();            //FAVORITE_FOOD_DB
	try {
	    f.loadFrom(new File(FAVF_DB));
	} catch (Exception e) {
	    e.printStackTrace();
	}
	numRecords = f.getRecords().size();

	for (int i = 1; i < numRecords; i++) {
	    String[] s1 = f.getRecord(i).getDataAsFieldArray();

	    // Reading stops at the first record with no fields.
	    if (s1.length == 0) {
		break;
	    }

	    FoodDef myFoodDef = new FoodDef();
	    myFoodDef.setCreateDate(new GregorianCalendar());
	    // The id is the current time in milliseconds, so two foods made within the same
	    // millisecond share an id.
	    myFoodDef.setMyFood_ID(new GregorianCalendar().getTime().getTime());
	    myFoodDef.setFoodNameLong(s1[1]);
	    myFoodDef.setVisible(true);
	    myFoodDef.setCategory(99);
	    myFoodDef.setLastUpdateDate(new GregorianCalendar());
	    FoodWeightMeasure FWM = new FoodWeightMeasure();
	    // Field 11 is the serving description and field 12 its weight in grams, taken as an amount
	    // of 1.
	    FWM.setDescription(s1[11]);
	    FWM.setAmount(1);
	    // This weight is the divisor when the nutrients are scaled to 100 g below.
	    float gramWeight = Float.parseFloat(s1[12]);
	    FWM.setGramWeight(gramWeight);
	    Vector V = new Vector();
	    V.addElement(FWM);
	    myFoodDef.setWeightMeasureVector(V);

	    // values given in mg are converted to g
	    StringTokenizer st = new StringTokenizer(s1[3], " ");
	    // Each nutrient field is a number with an optional unit after a space. A unit starting
	    // with "mg" is divided by 1000; for example, "250 mg" becomes 0.25 and "3 g" stays 3.
	    float protein = Float.parseFloat(st.nextToken());
	    if (st.hasMoreTokens()) {
		if (st.nextToken().startsWith("mg")) {
		    protein = protein / 1000;
		}
	    }
	    st = new StringTokenizer(s1[4], " ");
	    float carbs = Float.parseFloat(st.nextToken());
	    if (st.hasMoreTokens()) {
		if (st.nextToken().startsWith("mg")) {
		    carbs = carbs / 1000;
		}
	    }

	    st = new StringTokenizer(s1[5], " ");
	    float fat = Float.parseFloat(st.nextToken());
	    if (st.hasMoreTokens()) {
		if (st.nextToken().startsWith("mg")) {
		    fat = fat / 1000;
		}
	    }



	    // These are the per-gram energy factors used for the calorie fallback below.
	    myFoodDef.setPro_Factor((float) 4.0);
	    myFoodDef.setCHO_Factor((float) 4.0);
	    myFoodDef.setFat_Factor((float) 9.0);

	    st = new StringTokenizer(s1[6], " ");
	    float cholesterol = Float.parseFloat(st.nextToken());
	    if (st.hasMoreTokens()) {
		if (st.nextToken().startsWith("mg")) {
		    cholesterol = cholesterol / 1000;
		}
	    }
	    st = new StringTokenizer(s1[9], " ");
	    float fiber = Float.parseFloat(st.nextToken());
	    if (st.hasMoreTokens()) {
		if (st.nextToken().startsWith("mg")) {
		    fiber = fiber / 1000;
		}
	    }

	    st = new StringTokenizer(s1[7], " ");
	    float sodium = Float.parseFloat(st.nextToken());
	    if (st.hasMoreTokens()) {
		if (st.nextToken().startsWith("mg")) {
		    sodium = sodium / 1000;
		}
	    }

	    st = new StringTokenizer(s1[8], " ");
	    float sugar = Float.parseFloat(st.nextToken());
	    if (st.hasMoreTokens()) {
		if (st.nextToken().startsWith("mg")) {
		    sugar = sugar / 1000;
		}
	    }

	    // An empty calorie field leaves 0, which triggers the fallback.
	    float calories = 0;
	    if (!s1[2].equalsIgnoreCase("")) {
		calories = Float.parseFloat(s1[2]);
	    }

	    // Calories come from the macronutrients when none are given; for example, protein 10,
	    // carbs 20 and fat 5 give 4*10 + 4*20 + 9*5 = 165.
	    if (calories == 0) {
		calories = (myFoodDef.getPro_Factor() * protein) + (myFoodDef.getCHO_Factor() * carbs) + (myFoodDef.getFat_Factor() * fat);
	    }

	    // nutrient values are stored per 100 g
	    myFoodDef.setNutrientValue(208, (calories * 100) / gramWeight);
	    // Scaled the same way as calories; for example, 20 g of carbs in a 50 g serving is stored
	    // as 40. Each nutrient goes under its own numeric key.
	    myFoodDef.setNutrientValue(205, (carbs * 100) / gramWeight);
	    myFoodDef.setNutrientValue(204, (fat * 100) / gramWeight);
	    myFoodDef.setNutrientValue(203, (protein * 100) / gramWeight);
	    myFoodDef.setNutrientValue(269, (sugar * 100) / gramWeight);
	    myFoodDef.setNutrientValue(291, (fiber * 100) / gramWeight);
	    myFoodDef.setNutrientValue(307, (sodium * 100) / gramWeight);
	    myFoodDef.setNutrientValue(601, (cholesterol * 100) / gramWeight);

	    // A favorite food whose long name already exists among the user's foods is not added, and
	    // the existing definition stays unchanged.
	    boolean isUnique = true;
	    for (int j = 0; j < FoodDefControl.MyFoodDefVector.size(); j++) {
		FoodDef tempF = (FoodDef) FoodDefControl.MyFoodDefVector.elementAt(j);
		if (tempF.getFoodNameLong().equalsIgnoreCase(myFoodDef.getFoodNameLong())) {
		    tempF = myFoodDef;
		    isUnique = false;
		    break;
		}
	    }


	    if (isUnique) {
		FoodDefControl.MyFoodDefVector.addElement(myFoodDef);
	    }
	}


	// The rest only writes the collected lists to the log; it changes no data.
	logger.debug("\n\n\n\n\n\n----------------------All DB -----------------------------");
	logger.debug("----------------------------------------------------------\n\n\n");
	String tmp = "";
	logger.debug("\nMRecordList:\n");
	MRecord r1;
	for (int i = 0; i < MRecordList.size(); i++) {
	    r1 = (MRecord) MRecordList.get(i);
	    logger.debug(r1.toString());
	}
	Meal m1;
	logger.debug("\nMEAL:\n");
	for (int i = 0; i < MEAL.size(); i++) {
	    m1 = (Meal) MEAL.get(i);
	    logger.debug("#" + i + ": " + m1.toString());
	}


	Medication m2;
	Activity a1;
	logger.debug("\nMED:\n");
	for (int i = 0; i < MED.size(); i++) {
	    m2 = (Medication) MED.get(i);
	    logger.debug("#" + i + ": " + m2.toString());
	}
	logger.debug("\nACT:\n");
	for (int i = 0; i < ACT.size(); i++) {
	    a1 = (Activity) ACT.get(i);
	    logger.debug("#" + i + ": " + a1.toString());
	}

	logger.debug("\n\n\n\n\n\nNotes: ::::::::::::::::::::::::::::::::::::::::::::\n\n");
	for (int i = 0; i < NoteList.size(); i++) {
	    logger.debug("Notes # " + i + ": " + ((Notes) NoteList.get(i)).toString());
	}

	int size = MRecordControl.CurrentUserMRecordVector.size();
	logger.debug("size of current records BEFORE sync: " + size);
	logger.debug("\n\n\n*****************************************************\n\n\n");
	logger.debug("\t\t E N D LoadAllPalmDB ");
	logger.debug("\n\n\n*****************************************************");
	logger.debug("*****************************************************");
    }

  
}
