/*
 * Two-way sync of the local health data files with a sync server through SyncClient. sync() loads
 * each data file from dir and serialises every record on its own. It wraps each one in a SyncItem
 * whose group is PREFIX plus the file name, and sends the whole batch in one super.sync call. It
 * then sorts the returned items back into groups and writes each group's records to its file. User
 * info is sent only when the current user has a positive object id, and only the first returned
 * user info item is saved.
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
import com.pelnotec.healthengage.comm.XML_UserEventPacker;
import com.pelnotec.healthengage.healthrecord.SessionStore;
import com.pelnotec.healthengage.healthrecord.UserInfo;
import com.pelnotec.healthengage.healthrecord.UserInfoControl;
import com.pelnotec.healthengage.healthrecord.XML_MRecordPacker;
import com.pelnotec.healthengage.healthrecord.XML_UserInfoPacker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class HealthEngageClientSyncSource extends SyncClient
{
	/**
	 * Folder holding the data files; every path is built as dir + "/" + file name.
	 */
	private String dir;
	
	/**
	 * getItem and filter both prepend this, so returned items match the group names that were
	 * sent.
	 */
	private final String PREFIX = "healthrecord/";
	
	public HealthEngageClientSyncSource(String mydir, String myid, String mypin) throws Exception
	{
		super(myid,mypin);
		dir = mydir;
	}
	
	/**
	 * Returns false if the exchange yields null, before any file is written, and true once every
	 * group has been saved; load, parse and save errors propagate as exceptions.
	 */
	public boolean sync() throws Exception
	{
		List items = new ArrayList();
		// Reused for each upload load and then for the downloaded records of each group.
		Vector data = null;
		
		// Each record is put alone into a one-element Vector because the packers serialise whole
		// vectors; three records give three SyncItems, all in the same group.
		data = XML_MRecordPacker.loadMRecordVector(dir + "/" + SessionStore.DataFile_MRecord);
		for (Iterator it = data.iterator(); it.hasNext();)
		{
			// Gives other threads a turn during these possibly long loops.
			Thread.yield();
			Object obj = it.next();
			Vector vec = new Vector();
			vec.add(obj);
			items.add(getItem(obj, SessionStore.DataFile_MRecord, XML_MRecordPacker.buildXMLStringFromMRecordVector(vec)));
		}

		data = XML_ActivityPacker.loadActivityVector(dir + "/" + ConstantsStore.DataFile_Activity);
		for (Iterator it = data.iterator(); it.hasNext();)
		{
			Thread.yield();
			Object obj = it.next();
			Vector vec = new Vector();
			vec.add(obj);
			items.add(getItem(obj, ConstantsStore.DataFile_Activity, XML_ActivityPacker.buildXMLStringFromActivityVector(vec)));
		}

		// The same true argument is passed again when this file is saved after the exchange.
		data = (new XML_FoodDefPacker()).loadFoodDefVector(dir + "/" + ConstantsStore.DataFile_MyFoodDef, true);
		for (Iterator it = data.iterator(); it.hasNext();)
		{
			Thread.yield();
			Object obj = it.next();
			Vector vec = new Vector();
			vec.add(obj);
			items.add(getItem(obj, ConstantsStore.DataFile_MyFoodDef, (new XML_FoodDefPacker()).buildXMLStringFromFoodVector(vec)));
		}

		data = XML_FqFoodPacker.loadFqFoodVector(dir + "/" + ConstantsStore.DataFile_FqFood);
		for (Iterator it = data.iterator(); it.hasNext();)
		{
			Thread.yield();
			Object obj = it.next();
			Vector vec = new Vector();
			vec.add(obj);
			items.add(getItem(obj, ConstantsStore.DataFile_FqFood, XML_FqFoodPacker.buildXMLStringFromFqFoodVector(vec)));
		}

		data = XML_InsulinPacker.loadInsulinVector(dir + "/" + ConstantsStore.DataFile_Insulin);
		for (Iterator it = data.iterator(); it.hasNext();)
		{
			Thread.yield();
			Object obj = it.next();
			Vector vec = new Vector();
			vec.add(obj);
			items.add(getItem(obj, ConstantsStore.DataFile_Insulin, XML_InsulinPacker.buildXMLStringFromInsulinVector(vec)));
		}
		
		// Insulin and InsulinDef share a packer but use separate groups, so their records come
		// back apart; the meal, medication and user event files follow the same pattern.
		data = XML_InsulinPacker.loadInsulinVector(dir + "/" + ConstantsStore.DataFile_InsulinDef);
		for (Iterator it = data.iterator(); it.hasNext();)
		{
			Thread.yield();
			Object obj = it.next();
			Vector vec = new Vector();
			vec.add(obj);
			items.add(getItem(obj, ConstantsStore.DataFile_InsulinDef, XML_InsulinPacker.buildXMLStringFromInsulinVector(vec)));
		}

		data = (new XML_MealPacker()).loadMealVector(dir + "/" + ConstantsStore.DataFile_Meal);
		for (Iterator it = data.iterator(); it.hasNext();)
		{
			Thread.yield();
			Object obj = it.next();
			Vector vec = new Vector();
			vec.add(obj);
			items.add(getItem(obj, ConstantsStore.DataFile_Meal, (new XML_MealPacker()).buildXMLStringFromMealVector(vec)));
		}

		data = (new XML_MealPacker()).loadMealVector(dir + "/" + ConstantsStore.DataFile_MealPlan);
		for (Iterator it = data.iterator(); it.hasNext();)
		{
			Thread.yield();
			Object obj = it.next();
			Vector vec = new Vector();
			vec.add(obj);
			items.add(getItem(obj, ConstantsStore.DataFile_MealPlan, (new XML_MealPacker()).buildXMLStringFromMealVector(vec)));
		}

		data = XML_MedicationPacker.loadMedicationVector(dir + "/" + ConstantsStore.DataFile_Medication);
		for (Iterator it = data.iterator(); it.hasNext();)
		{
			Thread.yield();
			Object obj = it.next();
			Vector vec = new Vector();
			vec.add(obj);
			items.add(getItem(obj, ConstantsStore.DataFile_Medication, XML_MedicationPacker.buildXMLStringFromMedicationVector(vec)));
		}
		
		data = XML_MedicationPacker.loadMedicationVector(dir + "/" + ConstantsStore.DataFile_MedicationDef);
		for (Iterator it = data.iterator(); it.hasNext();)
		{
			Thread.yield();
			Object obj = it.next();
			Vector vec = new Vector();
			vec.add(obj);
			items.add(getItem(obj, ConstantsStore.DataFile_MedicationDef, XML_MedicationPacker.buildXMLStringFromMedicationVector(vec)));
		}

		// MyMeal is sent after the medication files but is read back right after MealPlan; the
		// order does not matter because results are picked by group, not by position.
		data = (new XML_MealPacker()).loadMealVector(dir + "/" + ConstantsStore.DataFile_MyMeal);
		for (Iterator it = data.iterator(); it.hasNext();)
		{
			Thread.yield();
			Object obj = it.next();
			Vector vec = new Vector();
			vec.add(obj);
			items.add(getItem(obj, ConstantsStore.DataFile_MyMeal, (new XML_MealPacker()).buildXMLStringFromMealVector(vec)));
		}

		data = XML_NotesPacker.loadNotesVector(dir + "/" + ConstantsStore.DataFile_Notes);
		for (Iterator it = data.iterator(); it.hasNext();)
		{
			Thread.yield();
			Object obj = it.next();
			Vector vec = new Vector();
			vec.add(obj);
			items.add(getItem(obj, ConstantsStore.DataFile_Notes, XML_NotesPacker.buildXMLStringFromNotesVector(vec)));
		}

		data = XML_UserEventPacker.loadUserEventVector(dir + "/" + ConstantsStore.DataFile_NotificationDef);
		for (Iterator it = data.iterator(); it.hasNext();)
		{
			Thread.yield();
			Object obj = it.next();
			Vector vec = new Vector();
			vec.add(obj);
			items.add(getItem(obj, ConstantsStore.DataFile_NotificationDef, XML_UserEventPacker.buildXMLStringFromUserEventVector(vec)));
		}

		data = XML_UserEventPacker.loadUserEventVector(dir + "/" + ConstantsStore.DataFile_TestEvent);
		for (Iterator it = data.iterator(); it.hasNext();)
		{
			Thread.yield();
			Object obj = it.next();
			Vector vec = new Vector();
			vec.add(obj);
			items.add(getItem(obj, ConstantsStore.DataFile_TestEvent, XML_UserEventPacker.buildXMLStringFromUserEventVector(vec)));
		}

		data = XML_UserEventPacker.loadUserEventVector(dir + "/" + ConstantsStore.DataFile_TestEventDefDB);
		for (Iterator it = data.iterator(); it.hasNext();)
		{
			Thread.yield();
			Object obj = it.next();
			Vector vec = new Vector();
			vec.add(obj);
			items.add(getItem(obj, ConstantsStore.DataFile_TestEventDefDB, XML_UserEventPacker.buildXMLStringFromUserEventVector(vec)));
		}

		data = XML_UserEventPacker.loadUserEventVector(dir + "/" + ConstantsStore.DataFile_TestEventDef);
		for (Iterator it = data.iterator(); it.hasNext();)
		{
			Thread.yield();
			Object obj = it.next();
			Vector vec = new Vector();
			vec.add(obj);
			items.add(getItem(obj, ConstantsStore.DataFile_TestEventDef, XML_UserEventPacker.buildXMLStringFromUserEventVector(vec)));
		}

		// Reads the shared static CurrentUser, so user info is sent only when its object id is
		// above zero.
		if (UserInfoControl.CurrentUser.getObjID() > 0)
		{
			// A single object, not a vector; getItem casts it to FireObject, and it is cast to
			// UserInfo for serialising.
			Object using_only_first_one = XML_UserInfoPacker.loadUserInfoObject(dir + "/" + SessionStore.DataFile_UserInfo);
			items.add(getItem(using_only_first_one, SessionStore.DataFile_UserInfo, XML_UserInfoPacker.buildXMLStringFromUserInfoObject((UserInfo)using_only_first_one)));
		}

		// perform a sync operation
		List vlst = null;
		// All groups go to the server in one array.
		SyncItem resu[] = super.sync((SyncItem[])items.toArray(new SyncItem[0]));
		
		// With a null result, no local file is rewritten.
		if (resu == null) return false;
		
		// now process results, filtering by class
		vlst = filter(resu, SessionStore.DataFile_MRecord); 
		// A fresh Vector for the downloaded records; each later group clears and reuses it.
		data = new Vector();
		for (Iterator it = vlst.iterator(); it.hasNext();)
		{
			Thread.yield();
			SyncItem sitem = (SyncItem)it.next();
			// The upload sent one record per item, so only the first element of each parsed vector
			// is kept; an empty parse makes firstElement throw NoSuchElementException.
			data.add(XML_MRecordPacker.buildMRecordVectorFromXMLString(sitem.getContent()).firstElement());
		}
		// Called even when no item of this group came back, in which case it gets an empty vector.
		XML_MRecordPacker.saveMRecordVector(data, dir + "/" + SessionStore.DataFile_MRecord);
		
		// filter scans the whole result array again for every group, so 15 groups over N items
		// mean 15×N comparisons.
		vlst = filter(resu, ConstantsStore.DataFile_Activity);
		data.clear();
		for (Iterator it = vlst.iterator(); it.hasNext();)
		{
			Thread.yield();
			SyncItem sitem = (SyncItem)it.next();
			data.add(XML_ActivityPacker.buildActivityVectorFromXMLString(sitem.getContent()).firstElement());
		}
		XML_ActivityPacker.saveActivityVector(data, dir + "/" + ConstantsStore.DataFile_Activity);
		
		vlst = filter(resu, ConstantsStore.DataFile_MyFoodDef);
		data.clear();
		for (Iterator it = vlst.iterator(); it.hasNext();)
		{
			Thread.yield();
			SyncItem sitem = (SyncItem)it.next();
			data.add((new XML_FoodDefPacker()).buildFoodDefVectorFromXMLString(sitem.getContent()).firstElement());
		}
		(new XML_FoodDefPacker()).saveFoodDefVector(data, dir + "/" + ConstantsStore.DataFile_MyFoodDef, true);
		
		vlst = filter(resu, ConstantsStore.DataFile_FqFood);
		data.clear();
		for (Iterator it = vlst.iterator(); it.hasNext();)
		{
			Thread.yield();
			SyncItem sitem = (SyncItem)it.next();
			data.add(XML_FqFoodPacker.buildFqFoodVectorFromXMLString(sitem.getContent()).firstElement());
		}
		XML_FqFoodPacker.saveFqFoodVector(data, dir + "/" + ConstantsStore.DataFile_FqFood);
		
		vlst = filter(resu, ConstantsStore.DataFile_Insulin);
		data.clear();
		for (Iterator it = vlst.iterator(); it.hasNext();)
		{
			Thread.yield();
			SyncItem sitem = (SyncItem)it.next();
			data.add(XML_InsulinPacker.buildInsulinVectorFromXMLString(sitem.getContent()).firstElement());
		}
		XML_InsulinPacker.saveInsulinVector(data, dir + "/" + ConstantsStore.DataFile_Insulin);
		
		vlst = filter(resu, ConstantsStore.DataFile_InsulinDef);
		data.clear();
		for (Iterator it = vlst.iterator(); it.hasNext();)
		{
			Thread.yield();
			SyncItem sitem = (SyncItem)it.next();
			data.add(XML_InsulinPacker.buildInsulinVectorFromXMLString(sitem.getContent()).firstElement());
		}
		XML_InsulinPacker.saveInsulinVector(data, dir + "/" + ConstantsStore.DataFile_InsulinDef);
		
		vlst = filter(resu, ConstantsStore.DataFile_Meal);
		data.clear();
		for (Iterator it = vlst.iterator(); it.hasNext();)
		{
			Thread.yield();
			SyncItem sitem = (SyncItem)it.next();
			data.add((new XML_MealPacker()).buildMealVectorFromXMLString(sitem.getContent()).firstElement());
		}
		(new XML_MealPacker()).saveMealVector(data, dir + "/" + ConstantsStore.DataFile_Meal);
		
		vlst = filter(resu, ConstantsStore.DataFile_MealPlan);
		data.clear();
		for (Iterator it = vlst.iterator(); it.hasNext();)
		{
			Thread.yield();
			SyncItem sitem = (SyncItem)it.next();
			data.add((new XML_MealPacker()).buildMealVectorFromXMLString(sitem.getContent()).firstElement());
		}
		(new XML_MealPacker()).saveMealVector(data, dir + "/" + ConstantsStore.DataFile_MealPlan);
		
		vlst = filter(resu, ConstantsStore.DataFile_MyMeal);
		data.clear();
		for (Iterator it = vlst.iterator(); it.hasNext();)
		{
			Thread.yield();
			SyncItem sitem = (SyncItem)it.next();
			data.add((new XML_MealPacker()).buildMealVectorFromXMLString(sitem.getContent()).firstElement());
		}
		(new XML_MealPacker()).saveMealVector(data, dir + "/" + ConstantsStore.DataFile_MyMeal);
		
		vlst = filter(resu, ConstantsStore.DataFile_Medication);
		data.clear();
		for (Iterator it = vlst.iterator(); it.hasNext();)
		{
			Thread.yield();
			SyncItem sitem = (SyncItem)it.next();
			data.add(XML_MedicationPacker.buildMedicationVectorFromXMLString(sitem.getContent()).firstElement());
		}
		XML_MedicationPacker.saveMedicationVector(data, dir + "/" + ConstantsStore.DataFile_Medication);
		
		vlst = filter(resu, ConstantsStore.DataFile_MedicationDef);
		data.clear();
		for (Iterator it = vlst.iterator(); it.hasNext();)
		{
			Thread.yield();
			SyncItem sitem = (SyncItem)it.next();
			data.add(XML_MedicationPacker.buildMedicationVectorFromXMLString(sitem.getContent()).firstElement());
		}
		XML_MedicationPacker.saveMedicationVector(data, dir + "/" + ConstantsStore.DataFile_MedicationDef);
		
		vlst = filter(resu, ConstantsStore.DataFile_Notes);
		data.clear();
		for (Iterator it = vlst.iterator(); it.hasNext();)
		{
			Thread.yield();
			SyncItem sitem = (SyncItem)it.next();
			data.add(XML_NotesPacker.buildNotesVectorFromXMLString(sitem.getContent()).firstElement());
		}
		XML_NotesPacker.saveNotesVector(data, dir + "/" + ConstantsStore.DataFile_Notes);
		
		vlst = filter(resu, ConstantsStore.DataFile_NotificationDef);
		data.clear();
		for (Iterator it = vlst.iterator(); it.hasNext();)
		{
			Thread.yield();
			SyncItem sitem = (SyncItem)it.next();
			data.add(XML_UserEventPacker.buildUserEventVectorFromXMLString(sitem.getContent()).firstElement());
		}
		XML_UserEventPacker.saveUserEventVector(data, dir + "/" + ConstantsStore.DataFile_NotificationDef);
		
		vlst = filter(resu, ConstantsStore.DataFile_TestEvent);
		data.clear();
		for (Iterator it = vlst.iterator(); it.hasNext();)
		{
			Thread.yield();
			SyncItem sitem = (SyncItem)it.next();
			data.add(XML_UserEventPacker.buildUserEventVectorFromXMLString(sitem.getContent()).firstElement());
		}
		XML_UserEventPacker.saveUserEventVector(data, dir + "/" + ConstantsStore.DataFile_TestEvent);
		
		vlst = filter(resu, ConstantsStore.DataFile_TestEventDefDB);
		data.clear();
		for (Iterator it = vlst.iterator(); it.hasNext();)
		{
			Thread.yield();
			SyncItem sitem = (SyncItem)it.next();
			data.add(XML_UserEventPacker.buildUserEventVectorFromXMLString(sitem.getContent()).firstElement());
		}
		XML_UserEventPacker.saveUserEventVector(data, dir + "/" + ConstantsStore.DataFile_TestEventDefDB);
		
		vlst = filter(resu, ConstantsStore.DataFile_TestEventDef);
		data.clear();
		for (Iterator it = vlst.iterator(); it.hasNext();)
		{
			Thread.yield();
			SyncItem sitem = (SyncItem)it.next();
			data.add(XML_UserEventPacker.buildUserEventVectorFromXMLString(sitem.getContent()).firstElement());
		}
		XML_UserEventPacker.saveUserEventVector(data, dir + "/" + ConstantsStore.DataFile_TestEventDef);
		
		// only the first returned user info object is kept
		vlst = filter(resu, SessionStore.DataFile_UserInfo);
		// When no user info item returns, the local user info file is left untouched.
		if (!vlst.isEmpty())
		{
			// Any further user info items in the result are ignored.
			Object using_only_first_one = XML_UserInfoPacker.buildUserInfoObjectFromXMLString(((SyncItem)vlst.get(0)).getContent());
			XML_UserInfoPacker.saveUserInfoObject((UserInfo)using_only_first_one, dir + "/" + SessionStore.DataFile_UserInfo);
		}
		
		return true;
	}
	
	/**
	 * Wraps one serialised record as a SyncItem. A grp of "x" becomes "healthrecord/x". The record
	 * must be a FireObject, or the cast throws ClassCastException. Its creation and last update
	 * times, in milliseconds, become the item's id and update stamp.
	 */
	private SyncItem getItem(Object o, String grp, String val)
	{
		grp = PREFIX + grp;
		FireObject obj = (FireObject)o;
		SyncItem item = new SyncItem();
		item.setGrp(grp);
		// The id comes from the creation time, not from any stored key.
		item.setId(obj.getCreateDate().getTimeInMillis());
		item.setUpdate(obj.getLastUpdateDate().getTimeInMillis());
		item.setContent(val);
		return item;
	}
	
	/**
	 * Returns the items whose group equals PREFIX plus classname, in the order they appear in the
	 * server response, or an empty list when none match.
	 */
	private List filter(SyncItem resu[], String classname)
	{
		classname = PREFIX + classname;
		List ret = new ArrayList();
		for (int i = 0 ; i < resu.length; i++)
		{
			Thread.yield();
			SyncItem item = resu[i];
			// The match is exact and case-sensitive, on the full prefixed name.
			if (item.getGrp().equals(classname)) ret.add(item);
		}
		return ret;
	}
}
