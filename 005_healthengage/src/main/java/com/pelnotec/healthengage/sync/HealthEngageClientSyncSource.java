/*
 * Uploads a user's locally stored health records to the sync server and then writes the server's
 * reply back into the same local XML files. sync() loads each category's file through its packer
 * and turns every record into a SyncItem via getItem. It passes the whole array to the inherited
 * SyncClient.sync, then splits the returned items per category with filter and saves them file by
 * file. getItem and filter both put the same prefix in front of the category label, so the label
 * sent and the label looked up on return always match. Every file path is built from the directory
 * given to the constructor.
 */
package com.pelnotec.healthengage.sync;

import com.pelnotec.healthengage.comm.ConstantsStore;
import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.comm.XML_ActivityPacker;
import com.pelnotec.healthengage.comm.XML_FoodDefPacker;
import com.pelnotec.healthengage.comm.XML_FqFoodPacker;
import com.pelnotec.healthengage.comm.XML_InsulinPacker;
import com.pelnotec.healthengage.comm.XML_MealPacker;
import com.pelnotec.healthengage.comm.XML_MedicationPacker;
import com.pelnotec.healthengage.comm.XML_NotesPacker;
import com.pelnotec.healthengage.comm.XML_SleepPacker;
import com.pelnotec.healthengage.comm.XML_UserEventPacker;
import com.pelnotec.healthengage.comm.XML_UserQuestionPacker;
import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.XML_MRecordPacker;
import com.pelnotec.healthengage.depression.XML_UserInfoPacker;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class HealthEngageClientSyncSource extends SyncClient {
	/**
	 * Directory holding the user's data files. Every load, save and existence check forms its path
	 * as dir + "/" + file name.
	 */
	private String dir;
	/**
	 * Namespace put in front of every category label, both when items are built and when reply
	 * items are matched. Changing it on one side only would make filter find nothing.
	 */
	private final String PREFIX = "depression/";
	
	// Client session class, providing utility methods to handle data synchronization.
	
	public HealthEngageClientSyncSource(String _dir, String _userid, String password)
		throws Exception {
		// Credentials go to SyncClient. The directory is only stored here and is first read when
		// sync runs.
		super(_userid, password);
		dir = _dir;
	}
	
	// Encapsulate individual user data into corresponding sync objects, and upload them to server.
	public boolean sync()
		throws Exception {
		// Construct an array of data items to initiate the sync and upload data.

		List input = new ArrayList();
		// Reused by every category in the download phase and cleared between them.
		Vector tmpList;
		
		// Wraps exactly one record, so the packer's vector-based XML builder yields the content of
		// a single item.
		Vector v;
		SyncItem item;
		
		// Upload phase: one SyncItem per record, each carrying only that record as XML. Categories
		// are read in a fixed order and appended to one shared list.
		for (Iterator i=XML_MRecordPacker.loadMRecordVector(dir+"/"+SessionStore.DataFile_MRecord).iterator(); i.hasNext();) {
			// Lets other threads run between records, since a large file can make this loop long.
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			// getItem casts the record and reads its id and update time, so a record that fails
			// either step stops the sync here.
			item = getItem(obj, SessionStore.DataFile_MRecord, XML_MRecordPacker.buildXMLStringFromMRecordVector(v));
			input.add(item);				
		}
		for (Iterator i=XML_ActivityPacker.loadActivityVector(dir+"/"+SessionStore.DataFile_Activity).iterator(); i.hasNext();) {
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			item = getItem(obj, SessionStore.DataFile_Activity, XML_ActivityPacker.buildXMLStringFromActivityVector(v));
			input.add(item);				
		}
		// Food definitions use a ConstantsStore file name and a packer instance, and are loaded
		// with the extra true flag. The same flag is passed when they are saved below.
		for (Iterator i=new XML_FoodDefPacker().loadFoodDefVector(dir+"/"+ConstantsStore.DataFile_MyFoodDef, true).iterator(); i.hasNext();) {
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			item = getItem(obj, ConstantsStore.DataFile_MyFoodDef, new XML_FoodDefPacker().buildXMLStringFromFoodVector(v));
			input.add(item);				
		}
		for (Iterator i=XML_FqFoodPacker.loadFqFoodVector(dir+"/"+SessionStore.DataFile_FqFood).iterator(); i.hasNext();) {
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			item = getItem(obj, SessionStore.DataFile_FqFood, XML_FqFoodPacker.buildXMLStringFromFqFoodVector(v));
			input.add(item);				
		}
		for (Iterator i=XML_InsulinPacker.loadInsulinVector(dir+"/"+ SessionStore.DataFile_Insulin).iterator(); i.hasNext();) {
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			item = getItem(obj, SessionStore.DataFile_Insulin, XML_InsulinPacker.buildXMLStringFromInsulinVector(v));
			input.add(item);				
		}
		// Insulin definitions go through the same packer as insulin entries. Only the file and the
		// group label differ.
		for (Iterator i=XML_InsulinPacker.loadInsulinVector(dir +"/"+SessionStore.DataFile_InsulinDef).iterator(); i.hasNext();) {
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			item = getItem(obj, SessionStore.DataFile_InsulinDef, XML_InsulinPacker.buildXMLStringFromInsulinVector(v));
			input.add(item);				
		}
		for (Iterator i=new XML_MealPacker().loadMealVector(dir+"/"+SessionStore.DataFile_Meal).iterator(); i.hasNext();) {
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			item = getItem(obj, SessionStore.DataFile_Meal, new XML_MealPacker().buildXMLStringFromMealVector(v));
			input.add(item);				
		}
		for (Iterator i=new XML_MealPacker().loadMealVector(dir+"/" + SessionStore.DataFile_MealPlan).iterator(); i.hasNext();) {
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			item = getItem(obj, SessionStore.DataFile_MealPlan, new XML_MealPacker().buildXMLStringFromMealVector(v));

			input.add(item);				
		}
		for (Iterator i=XML_MedicationPacker.loadMedicationVector(dir+"/"+SessionStore.DataFile_Medication).iterator(); i.hasNext();) {
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			item = getItem(obj, SessionStore.DataFile_Medication, XML_MedicationPacker.buildXMLStringFromMedicationVector(v));
			input.add(item);				
		}
		
		// Medication definitions share the medication packer, just as insulin definitions share
		// the insulin packer.
		for (Iterator i=XML_MedicationPacker.loadMedicationVector(dir+"/"+SessionStore.DataFile_MedicationDef).iterator(); i.hasNext();) {
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			item = getItem(obj, SessionStore.DataFile_MedicationDef, XML_MedicationPacker.buildXMLStringFromMedicationVector(v));
			input.add(item);				
		}
		// Read only when the file exists. The unguarded categories are loaded even if their file
		// is absent, and what happens then is up to the packer.
		if (has(SessionStore.DataFile_MyMeal)) for (Iterator i=new XML_MealPacker().loadMealVector(dir+"/"+SessionStore.DataFile_MyMeal).iterator(); i.hasNext();) {
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			item = getItem(obj, SessionStore.DataFile_MyMeal, new XML_MealPacker().buildXMLStringFromMealVector(v));
			input.add(item);				
		}
		for (Iterator i=XML_NotesPacker.loadNotesVector(dir+"/"+SessionStore.DataFile_Notes).iterator(); i.hasNext();) {
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			item = getItem(obj, SessionStore.DataFile_Notes, XML_NotesPacker.buildXMLStringFromNotesVector(v));
			input.add(item);				
		}
		// Notification definitions and the three test-event files all go through the user-event
		// packer, kept apart only by their labels.
		for (Iterator i=XML_UserEventPacker.loadUserEventVector(dir+"/"+SessionStore.DataFile_NotificationDef).iterator(); i.hasNext();) {
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			item = getItem(obj, SessionStore.DataFile_NotificationDef, XML_UserEventPacker.buildXMLStringFromUserEventVector(v));
			input.add(item);				
		}
		if (has(SessionStore.DataFile_Sleep)) for (Iterator i=XML_SleepPacker.loadSleepVector(dir+"/"+SessionStore.DataFile_Sleep).iterator(); i.hasNext();) {
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			item = getItem(obj, SessionStore.DataFile_Sleep, XML_SleepPacker.buildXMLStringFromSleepVector(v));
			input.add(item);				
		}
		for (Iterator i=XML_UserEventPacker.loadUserEventVector(dir+"/"+SessionStore.DataFile_TestEvent).iterator(); i.hasNext();) {
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			item = getItem(obj, SessionStore.DataFile_TestEvent, XML_UserEventPacker.buildXMLStringFromUserEventVector(v));
			input.add(item);				
		}
		for (Iterator i=XML_UserEventPacker.loadUserEventVector(dir+"/"+SessionStore.DataFile_TestEventDefDB).iterator(); i.hasNext();) {
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			item = getItem(obj, SessionStore.DataFile_TestEventDefDB, XML_UserEventPacker.buildXMLStringFromUserEventVector(v));
			input.add(item);				
		}
		for (Iterator i=XML_UserEventPacker.loadUserEventVector(dir+"/"+SessionStore.DataFile_TestEventDef).iterator(); i.hasNext();) {
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			item = getItem(obj, SessionStore.DataFile_TestEventDef, XML_UserEventPacker.buildXMLStringFromUserEventVector(v));
			input.add(item);				
		}
		// The four question categories are each sent only when their own file exists.
		if (has(SessionStore.DataFile_SymptomQuestion)) for (Iterator i=XML_UserQuestionPacker.loadUserQuestionVector(dir+"/"+SessionStore.DataFile_SymptomQuestion).iterator(); i.hasNext();) {
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			item = getItem(obj, SessionStore.DataFile_SymptomQuestion, XML_UserQuestionPacker.buildXMLStringFromUserQuestionVector(v));
			input.add(item);				
		}
		if (has(SessionStore.DataFile_ToDoQuestion)) for (Iterator i=XML_UserQuestionPacker.loadUserQuestionVector(dir+"/"+SessionStore.DataFile_ToDoQuestion).iterator(); i.hasNext();) {
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			item = getItem(obj, SessionStore.DataFile_ToDoQuestion, XML_UserQuestionPacker.buildXMLStringFromUserQuestionVector(v));
			input.add(item);				
		}
		if (has(SessionStore.DataFile_SymptomQuestionDef)) for (Iterator i=XML_UserQuestionPacker.loadUserQuestionVector(dir+"/"+SessionStore.DataFile_SymptomQuestionDef).iterator(); i.hasNext();) {
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			item = getItem(obj, SessionStore.DataFile_SymptomQuestionDef, XML_UserQuestionPacker.buildXMLStringFromUserQuestionVector(v));
			input.add(item);				
		}
		if (has(SessionStore.DataFile_ToDoQuestionDef)) for (Iterator i=XML_UserQuestionPacker.loadUserQuestionVector(dir+"/"+SessionStore.DataFile_ToDoQuestionDef).iterator(); i.hasNext();) {
			Thread.yield();
			Object obj = i.next();
			v = new Vector();
			v.add(obj);
			item = getItem(obj, SessionStore.DataFile_ToDoQuestionDef, XML_UserQuestionPacker.buildXMLStringFromUserQuestionVector(v));
			input.add(item);				
		}
		// UserInfoControl.CurrentUser is shared static state and must be set before sync is
		// called. Its user info is sent as a single item only when its object id is positive.
		if (UserInfoControl.CurrentUser.getObjID() > 0) {
			// The record is loaded from file rather than taken from CurrentUser, so the item
			// carries what is stored on disk.
			UserInfo ui = XML_UserInfoPacker.loadUserInfoObject(dir+"/"+SessionStore.DataFile_UserInfo);
			item = getItem(ui, SessionStore.DataFile_UserInfo, XML_UserInfoPacker.buildXMLStringFromUserInfoObject(ui));
			input.add(item);
		}
		// Calling the sync() method of the ancestor, to initiate sync.
		SyncItem[] items =super.sync((SyncItem[])input.toArray(new SyncItem[0]));
		
		// A null reply returns before any save, so every local file stays as it was before the
		// call.
		if (items == null)
			return false;

		// Save the items returned by the server locally, one file per category.
		tmpList = new Vector();
		// Download phase: filter scans the whole reply once per category, and each matching item's
		// content is parsed back into records.
		for (Iterator i=filter(items, SessionStore.DataFile_MRecord).iterator(); i.hasNext();) {
			Thread.yield();
			// Only the first record parsed from an item is kept, matching the one-record-per-item
			// shape built on upload.
			tmpList.add(XML_MRecordPacker.buildMRecordVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());		
		}
		// The save runs even when no item matched, and is then given an empty vector.
		XML_MRecordPacker.saveMRecordVector(tmpList, dir+"/"+SessionStore.DataFile_MRecord);
		// Clearing after each save and before the next category keeps one category's records out
		// of another's file.
		tmpList.clear();
		for (Iterator i=filter(items, SessionStore.DataFile_Activity).iterator(); i.hasNext();) {
			Thread.yield();
			tmpList.add(XML_ActivityPacker.buildActivityVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());		
		}
		XML_ActivityPacker.saveActivityVector(tmpList, dir+"/"+SessionStore.DataFile_Activity);
		
		tmpList.clear();
		for (Iterator i=filter(items, SessionStore.DataFile_MyFoodDef).iterator(); i.hasNext();) {
			Thread.yield();
			tmpList.add(new XML_FoodDefPacker().buildFoodDefVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());		
		}
		// Saved with the same true flag used when the food definitions were loaded.
		new XML_FoodDefPacker().saveFoodDefVector(tmpList, dir+"/"+ConstantsStore.DataFile_MyFoodDef, true);
		tmpList.clear();
		for (Iterator i=filter(items, SessionStore.DataFile_FqFood).iterator(); i.hasNext();) {
			Thread.yield();
			tmpList.add(XML_FqFoodPacker.buildFqFoodVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());		
		}
		XML_FqFoodPacker.saveFqFoodVector(tmpList, dir+"/"+SessionStore.DataFile_FqFood);
	
		tmpList.clear();
		for (Iterator i=filter(items, SessionStore.DataFile_Insulin).iterator(); i.hasNext();) {
			Thread.yield();
			tmpList.add(XML_InsulinPacker.buildInsulinVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());		
		}
		XML_InsulinPacker.saveInsulinVector(tmpList, dir+"/"+SessionStore.DataFile_Insulin);
		tmpList.clear();
		for (Iterator i=filter(items, SessionStore.DataFile_InsulinDef).iterator(); i.hasNext();) {
			Thread.yield();
			tmpList.add(XML_InsulinPacker.buildInsulinVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());		
		}
		XML_InsulinPacker.saveInsulinVector(tmpList, dir+"/"+SessionStore.DataFile_InsulinDef);
		
		tmpList.clear();
		// Meal, meal plan and saved-meal replies share one packer and are told apart only by their
		// group label.
		for (Iterator i=filter(items, SessionStore.DataFile_Meal).iterator(); i.hasNext();) {
			Thread.yield();
			tmpList.add(new XML_MealPacker().buildMealVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());
		}
		new XML_MealPacker().saveMealVector(tmpList, dir+"/"+ConstantsStore.DataFile_Meal);
		tmpList.clear();
		for (Iterator i=filter(items, SessionStore.DataFile_MealPlan).iterator(); i.hasNext();) {
			Thread.yield();
			tmpList.add(new XML_MealPacker().buildMealVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());
		}
		new XML_MealPacker().saveMealVector(tmpList, dir+"/"+ConstantsStore.DataFile_MealPlan);
		tmpList.clear();
		// Unlike the upload, this category is read back and saved whether or not its file existed
		// before.
		for (Iterator i=filter(items, SessionStore.DataFile_MyMeal).iterator(); i.hasNext();) {
			Thread.yield();
			tmpList.add(new XML_MealPacker().buildMealVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());
		}
		new XML_MealPacker().saveMealVector(tmpList, dir+"/"+ConstantsStore.DataFile_MyMeal);
		tmpList.clear();
		for (Iterator i=filter(items, SessionStore.DataFile_Medication).iterator(); i.hasNext();) {
			Thread.yield();
			tmpList.add(XML_MedicationPacker.buildMedicationVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());		
		}
		XML_MedicationPacker.saveMedicationVector(tmpList, dir+"/"+SessionStore.DataFile_Medication);
		tmpList.clear();
		for (Iterator i=filter(items, SessionStore.DataFile_MedicationDef).iterator(); i.hasNext();) {
			Thread.yield();
			tmpList.add(XML_MedicationPacker.buildMedicationVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());		
		}
		XML_MedicationPacker.saveMedicationVector(tmpList, dir+"/"+SessionStore.DataFile_MedicationDef);

		tmpList.clear();
		for (Iterator i=filter(items, SessionStore.DataFile_Notes).iterator(); i.hasNext();) {
			Thread.yield();
			tmpList.add(XML_NotesPacker.buildNotesVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());		
		}
		XML_NotesPacker.saveNotesVector(tmpList, dir+"/"+SessionStore.DataFile_Notes);
		tmpList.clear();
		for (Iterator i=filter(items, SessionStore.DataFile_NotificationDef).iterator(); i.hasNext();) {
			Thread.yield();
			tmpList.add(XML_UserEventPacker.buildUserEventVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());		
		}
		XML_UserEventPacker.saveUserEventVector(tmpList, dir+"/"+SessionStore.DataFile_NotificationDef);
		tmpList.clear();
		for (Iterator i=filter(items, SessionStore.DataFile_TestEvent).iterator(); i.hasNext();) {
			Thread.yield();
			tmpList.add(XML_UserEventPacker.buildUserEventVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());		
		}
		XML_UserEventPacker.saveUserEventVector(tmpList, dir+"/"+SessionStore.DataFile_TestEvent);
		tmpList.clear();
		for (Iterator i=filter(items, SessionStore.DataFile_TestEventDefDB).iterator(); i.hasNext();) {
			Thread.yield();
			tmpList.add(XML_UserEventPacker.buildUserEventVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());		
		}
		XML_UserEventPacker.saveUserEventVector(tmpList, dir+"/"+SessionStore.DataFile_TestEventDefDB);
		tmpList.clear();
		for (Iterator i=filter(items, SessionStore.DataFile_TestEventDef).iterator(); i.hasNext();) {
			Thread.yield();
			tmpList.add(XML_UserEventPacker.buildUserEventVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());		
		}
		XML_UserEventPacker.saveUserEventVector(tmpList, dir+"/"+SessionStore.DataFile_TestEventDef);
		tmpList.clear();
		// Sleep is also saved unconditionally here, although it was sent only when its file
		// existed.
		for (Iterator i=filter(items, SessionStore.DataFile_Sleep).iterator(); i.hasNext();) {
			Thread.yield();
			tmpList.add(XML_SleepPacker.buildSleepVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());		
		}
		XML_SleepPacker.saveSleepVector(tmpList, dir+"/"+SessionStore.DataFile_Sleep);
		tmpList.clear();
		// Each question category follows the same parse-first-record, save, clear pattern as the
		// categories above.
		for (Iterator i=filter(items, SessionStore.DataFile_SymptomQuestion).iterator(); i.hasNext();) {
			Thread.yield();
			tmpList.add(XML_UserQuestionPacker.buildUserQuestionVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());		
		}
		XML_UserQuestionPacker.saveUserQuestionVector(tmpList, dir+"/"+SessionStore.DataFile_SymptomQuestion);
		tmpList.clear();
		for (Iterator i=filter(items, SessionStore.DataFile_ToDoQuestion).iterator(); i.hasNext();) {
			Thread.yield();
			tmpList.add(XML_UserQuestionPacker.buildUserQuestionVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());		
		}
		XML_UserQuestionPacker.saveUserQuestionVector(tmpList, dir+"/"+SessionStore.DataFile_ToDoQuestion);
		tmpList.clear();
		for (Iterator i=filter(items, SessionStore.DataFile_SymptomQuestionDef).iterator(); i.hasNext();) {
			Thread.yield();
			tmpList.add(XML_UserQuestionPacker.buildUserQuestionVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());		
		}
		XML_UserQuestionPacker.saveUserQuestionVector(tmpList, dir+"/"+SessionStore.DataFile_SymptomQuestionDef);
		tmpList.clear();
		for (Iterator i=filter(items, SessionStore.DataFile_ToDoQuestionDef).iterator(); i.hasNext();) {
			Thread.yield();
			tmpList.add(XML_UserQuestionPacker.buildUserQuestionVectorFromXMLString(((SyncItem)i.next()).getContent()).firstElement());		
		}
		XML_UserQuestionPacker.saveUserQuestionVector(tmpList, dir+"/"+SessionStore.DataFile_ToDoQuestionDef);
			
		// The user info is saved only when the reply holds a user info item. When several are
		// present, only the first is used.
		List userInfo = filter(items, SessionStore.DataFile_UserInfo);
		if (!userInfo.isEmpty()) {
			UserInfo ui = XML_UserInfoPacker.buildUserInfoObjectFromXMLString(((SyncItem)(userInfo.get(0))).getContent());		
			XML_UserInfoPacker.saveUserInfoObject(ui, dir+"/"+SessionStore.DataFile_UserInfo);
		}


		// True means every category, and the user info when the reply holds one, was written from
		// the server's reply.
		return true;
	}
	
	// Not every edition keeps every file: sleep and the symptom/to-do questions are the depression
	// edition's alone, saved meals the other editions'. A file the user doesn't have is not sent.
	private boolean has(String file) {
		// Checks existence only. A file that exists but is empty or unreadable still counts as
		// present.
		return new File(dir + "/" + file).exists();
	}

	// Create a sync object with given data, grouped by a category label. 
	private SyncItem getItem(Object obj, String grp, String content) {
		// Example: a label L becomes "depression/L". filter applies the same step, so callers pass
		// bare labels to both methods.
		grp = PREFIX + grp;

		// Every loaded record must be a FireObject with a non-null last-update date.
		// Otherwise the cast or the getTimeInMillis call throws, and the whole sync is aborted
		// before anything is sent.
		FireObject fobj = (FireObject)obj;	
		// Group, id, update time and content are all set before the item is returned, so each
		// field is filled on every item.
		SyncItem item = new SyncItem();
		item.setGrp(grp);
		// The id is the record's own object id: records of one group that share a create date
		// (a reading and a weight entered for the same time) stay apart on the server.
		item.setId(fobj.getObjID());
		// The update time is the millisecond value from the record's last update date, read with
		// getTimeInMillis.
		item.setUpdate(fobj.getLastUpdateDate().getTimeInMillis());
		item.setContent(content);
	
		return item;
	}
	
	// Filter an array of sync objects according to a given category label.
	private List filter(SyncItem[] items, String grp) {
		// Same prefixing as getItem, so a bare file label matches the groups that were built for
		// upload.
		grp = PREFIX + grp;
		// The result keeps the order of the reply array. An empty reply gives an empty list, which
		// the download loops then skip.
		List ret = new ArrayList();
		// Every element of items, and its group, must be non-null, or the comparison below throws.
		for (int i=0;i<items.length;i++) {
			Thread.yield();
			// Exact, case-sensitive match on the full prefixed label.
			if (items[i].getGrp().equals(grp))
				ret.add(items[i]);
		}					
		return ret;
	}
}
