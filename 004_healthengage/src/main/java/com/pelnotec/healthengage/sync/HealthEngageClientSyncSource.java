/*
 * Runs a two-way sync of the user's local XML data files with a server through the SyncClient base
 * class. sync first reads every record of each data file and wraps each one as a SyncItem whose
 * group is "diet/" plus the file name. It sends the whole list in a single super.sync call. It
 * then splits the returned items back by group and saves each data file from the records the
 * server returned for that group. Files that share a packer, such as the three meal files, are
 * kept apart only by their group names.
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
import com.pelnotec.healthengage.diet.SessionStore;
import com.pelnotec.healthengage.diet.UserInfo;
import com.pelnotec.healthengage.diet.UserInfoControl;
import com.pelnotec.healthengage.diet.XML_MRecordPacker;
import com.pelnotec.healthengage.diet.XML_UserInfoPacker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class HealthEngageClientSyncSource extends SyncClient {
  /**
   * Added to every group name in getItem and in filter, so sent and received groups compare equal;
   * a file constant "F" becomes group "diet/F".
   */
  final private String PREFIX = "diet/";
  /**
   * Directory that holds the data files; every path is built as dir + "/" + a file name constant.
   */
  private String dir;

  /**
   * Name and password go to SyncClient; no file is read until sync is called.
   */
  public HealthEngageClientSyncSource(String dir, String name, String password) throws Exception {
    super(name, password);
    this.dir = dir;
  }

  /**
   * Returns false only when super.sync returns null; other failures surface as exceptions. Every
   * load runs before the server call and every save after it, so a failure while sending leaves
   * all local files untouched. A failure while receiving leaves the groups saved before it written
   * and the later ones unwritten.
   */
  public boolean sync() throws Exception {
    List list = new ArrayList();
    Iterator it = null;

    // Each record goes into its own one-element vector so the packer's XML holds only that record;
    // the receive loops undo this with firstElement.
    it = XML_MRecordPacker.loadMRecordVector(dir + "/" + SessionStore.DataFile_MRecord).iterator();
    while (it.hasNext()) {
      // Yields on every record so other threads get a turn during long loops.
      Thread.yield();
      Object rec = it.next();
      Vector vec = new Vector();
      vec.add(rec);
      list.add(getItem(rec, SessionStore.DataFile_MRecord, XML_MRecordPacker.buildXMLStringFromMRecordVector(vec)));
    }

    it = XML_ActivityPacker.loadActivityVector(dir + "/" + ConstantsStore.DataFile_Activity).iterator();
    while (it.hasNext()) {
      Thread.yield();
      Object rec = it.next();
      Vector vec = new Vector();
      vec.add(rec);
      list.add(getItem(rec, ConstantsStore.DataFile_Activity, XML_ActivityPacker.buildXMLStringFromActivityVector(vec)));
    }

    it = new XML_FoodDefPacker().loadFoodDefVector(dir + "/" + ConstantsStore.DataFile_MyFoodDef, true).iterator();
    while (it.hasNext()) {
      Thread.yield();
      Object rec = it.next();
      Vector vec = new Vector();
      vec.add(rec);
      list.add(getItem(rec, ConstantsStore.DataFile_MyFoodDef, new XML_FoodDefPacker().buildXMLStringFromFoodVector(vec)));
    }

    it = XML_FqFoodPacker.loadFqFoodVector(dir + "/" + ConstantsStore.DataFile_FqFood).iterator();
    while (it.hasNext()) {
      Thread.yield();
      Object rec = it.next();
      Vector vec = new Vector();
      vec.add(rec);
      list.add(getItem(rec, ConstantsStore.DataFile_FqFood, XML_FqFoodPacker.buildXMLStringFromFqFoodVector(vec)));
    }

    it = XML_InsulinPacker.loadInsulinVector(dir + "/" + ConstantsStore.DataFile_Insulin).iterator();
    while (it.hasNext()) {
      Thread.yield();
      Object rec = it.next();
      Vector vec = new Vector();
      vec.add(rec);
      list.add(getItem(rec, ConstantsStore.DataFile_Insulin, XML_InsulinPacker.buildXMLStringFromInsulinVector(vec)));
    }

    // InsulinDef records use the same packer as Insulin records; only the group name set by
    // getItem keeps the two apart on the way back.
    it = XML_InsulinPacker.loadInsulinVector(dir + "/" + ConstantsStore.DataFile_InsulinDef).iterator();
    while (it.hasNext()) {
      Thread.yield();
      Object rec = it.next();
      Vector vec = new Vector();
      vec.add(rec);
      list.add(getItem(rec, ConstantsStore.DataFile_InsulinDef, XML_InsulinPacker.buildXMLStringFromInsulinVector(vec)));
    }

    it = new XML_MealPacker().loadMealVector(dir + "/" + ConstantsStore.DataFile_Meal).iterator();
    while (it.hasNext()) {
      Thread.yield();
      Object rec = it.next();
      Vector vec = new Vector();
      vec.add(rec);
      list.add(getItem(rec, ConstantsStore.DataFile_Meal, new XML_MealPacker().buildXMLStringFromMealVector(vec)));
    }

    // MealPlan, Meal and MyMeal all go through XML_MealPacker, so their group names are what
    // separates them in the reply.
    it = new XML_MealPacker().loadMealVector(dir + "/" + ConstantsStore.DataFile_MealPlan).iterator();
    while (it.hasNext()) {
      Thread.yield();
      Object rec = it.next();
      Vector vec = new Vector();
      vec.add(rec);
      list.add(getItem(rec, ConstantsStore.DataFile_MealPlan, new XML_MealPacker().buildXMLStringFromMealVector(vec)));
    }

    it = XML_MedicationPacker.loadMedicationVector(dir + "/" + ConstantsStore.DataFile_Medication).iterator();
    while (it.hasNext()) {
      Thread.yield();
      Object rec = it.next();
      Vector vec = new Vector();
      vec.add(rec);
      list.add(getItem(rec, ConstantsStore.DataFile_Medication, XML_MedicationPacker.buildXMLStringFromMedicationVector(vec)));
    }

    // MedicationDef shares the medication packer with Medication; the group name alone separates
    // them.
    it = XML_MedicationPacker.loadMedicationVector(dir + "/" + ConstantsStore.DataFile_MedicationDef).iterator();
    while (it.hasNext()) {
      Thread.yield();
      Object rec = it.next();
      Vector vec = new Vector();
      vec.add(rec);
      list.add(getItem(rec, ConstantsStore.DataFile_MedicationDef, XML_MedicationPacker.buildXMLStringFromMedicationVector(vec)));
    }

    it = new XML_MealPacker().loadMealVector(dir + "/" + ConstantsStore.DataFile_MyMeal).iterator();
    while (it.hasNext()) {
      Thread.yield();
      Object rec = it.next();
      Vector vec = new Vector();
      vec.add(rec);
      list.add(getItem(rec, ConstantsStore.DataFile_MyMeal, new XML_MealPacker().buildXMLStringFromMealVector(vec)));
    }

    it = XML_NotesPacker.loadNotesVector(dir + "/" + ConstantsStore.DataFile_Notes).iterator();
    while (it.hasNext()) {
      Thread.yield();
      Object rec = it.next();
      Vector vec = new Vector();
      vec.add(rec);
      list.add(getItem(rec, ConstantsStore.DataFile_Notes, XML_NotesPacker.buildXMLStringFromNotesVector(vec)));
    }

    // Four files (NotificationDef, TestEvent, TestEventDefDB, TestEventDef) use the user event
    // packer, each under its own group.
    it = XML_UserEventPacker.loadUserEventVector(dir + "/" + ConstantsStore.DataFile_NotificationDef).iterator();
    while (it.hasNext()) {
      Thread.yield();
      Object rec = it.next();
      Vector vec = new Vector();
      vec.add(rec);
      list.add(getItem(rec, ConstantsStore.DataFile_NotificationDef, XML_UserEventPacker.buildXMLStringFromUserEventVector(vec)));
    }

    it = XML_UserEventPacker.loadUserEventVector(dir + "/" + ConstantsStore.DataFile_TestEvent).iterator();
    while (it.hasNext()) {
      Thread.yield();
      Object rec = it.next();
      Vector vec = new Vector();
      vec.add(rec);
      list.add(getItem(rec, ConstantsStore.DataFile_TestEvent, XML_UserEventPacker.buildXMLStringFromUserEventVector(vec)));
    }

    it = XML_UserEventPacker.loadUserEventVector(dir + "/" + ConstantsStore.DataFile_TestEventDefDB).iterator();
    while (it.hasNext()) {
      Thread.yield();
      Object rec = it.next();
      Vector vec = new Vector();
      vec.add(rec);
      list.add(getItem(rec, ConstantsStore.DataFile_TestEventDefDB, XML_UserEventPacker.buildXMLStringFromUserEventVector(vec)));
    }

    it = XML_UserEventPacker.loadUserEventVector(dir + "/" + ConstantsStore.DataFile_TestEventDef).iterator();
    while (it.hasNext()) {
      Thread.yield();
      Object rec = it.next();
      Vector vec = new Vector();
      vec.add(rec);
      list.add(getItem(rec, ConstantsStore.DataFile_TestEventDef, XML_UserEventPacker.buildXMLStringFromUserEventVector(vec)));
    }


    // UserInfo is only sent when the current user has a positive object id. The receive step
    // further down only saves UserInfo when the server returns one.
    if (UserInfoControl.CurrentUser.getObjID() > 0) {
      // UserInfo is loaded as a single object rather than a vector and cast to UserInfo, so it is
      // sent as one item without wrapping.
      Object rec = XML_UserInfoPacker.loadUserInfoObject(dir + "/" + SessionStore.DataFile_UserInfo);
      list.add(getItem(rec, SessionStore.DataFile_UserInfo, XML_UserInfoPacker.buildXMLStringFromUserInfoObject((UserInfo)rec)));
    }

    // The array holds records in file order, group after group; the order of the reply does not
    // matter, since filter matches on group.
    SyncItem[] items = super.sync((SyncItem[])list.toArray(new SyncItem[]{}));
    // A null reply returns before any file is written.
    if (items == null) return false;

    //MRecord
    it = filter(items, SessionStore.DataFile_MRecord).iterator();
    // One vector is reused for every group and cleared before each one is filled.
    Vector data = new Vector();
    while (it.hasNext()) {
      Thread.yield();
      // Each item's content must hold at least one record, or Vector.firstElement throws
      // NoSuchElementException and the groups after this one are not saved. Records past the first
      // in one item are dropped.
      data.add(XML_MRecordPacker.buildMRecordVectorFromXMLString(((SyncItem)it.next()).getContent()).firstElement());
    }
    XML_MRecordPacker.saveMRecordVector(data, dir + "/" + SessionStore.DataFile_MRecord);

    //Activity
    it = filter(items, ConstantsStore.DataFile_Activity).iterator();
    data.clear();
    while (it.hasNext()) {
      Thread.yield();
      data.add(XML_ActivityPacker.buildActivityVectorFromXMLString(((SyncItem)it.next()).getContent()).firstElement());
    }
    XML_ActivityPacker.saveActivityVector(data, dir + "/" + ConstantsStore.DataFile_Activity);

    //FoodDef
    it = filter(items, ConstantsStore.DataFile_MyFoodDef).iterator();
    data.clear();
    while (it.hasNext()) {
      Thread.yield();
      data.add(new XML_FoodDefPacker().buildFoodDefVectorFromXMLString(((SyncItem)it.next()).getContent()).firstElement());
    }
    // The same boolean flag given at load time is passed to the save, so both calls on the food
    // definition file match.
    new XML_FoodDefPacker().saveFoodDefVector(data, dir + "/" + ConstantsStore.DataFile_MyFoodDef, true);

    //FqFood
    it = filter(items, ConstantsStore.DataFile_FqFood).iterator();
    data.clear();
    while (it.hasNext()) {
      Thread.yield();
      data.add(XML_FqFoodPacker.buildFqFoodVectorFromXMLString(((SyncItem)it.next()).getContent()).firstElement());
    }
    XML_FqFoodPacker.saveFqFoodVector(data, dir + "/" + ConstantsStore.DataFile_FqFood);

    //Insulin
    it = filter(items, ConstantsStore.DataFile_Insulin).iterator();
    data.clear();
    while (it.hasNext()) {
      Thread.yield();
      data.add(XML_InsulinPacker.buildInsulinVectorFromXMLString(((SyncItem)it.next()).getContent()).firstElement());
    }
    XML_InsulinPacker.saveInsulinVector(data, dir + "/" + ConstantsStore.DataFile_Insulin);

    //InsulinDef
    it = filter(items, ConstantsStore.DataFile_InsulinDef).iterator();
    data.clear();
    while (it.hasNext()) {
      Thread.yield();
      data.add(XML_InsulinPacker.buildInsulinVectorFromXMLString(((SyncItem)it.next()).getContent()).firstElement());
    }
    XML_InsulinPacker.saveInsulinVector(data, dir + "/" + ConstantsStore.DataFile_InsulinDef);

    //Meal
    it = filter(items, ConstantsStore.DataFile_Meal).iterator();
    data.clear();
    while (it.hasNext()) {
      Thread.yield();
      data.add(new XML_MealPacker().buildMealVectorFromXMLString(((SyncItem)it.next()).getContent()).firstElement());
    }
    new XML_MealPacker().saveMealVector(data, dir + "/" + ConstantsStore.DataFile_Meal);

    //MealPlan
    it = filter(items, ConstantsStore.DataFile_MealPlan).iterator();
    data.clear();
    while (it.hasNext()) {
      Thread.yield();
      data.add(new XML_MealPacker().buildMealVectorFromXMLString(((SyncItem)it.next()).getContent()).firstElement());
    }
    new XML_MealPacker().saveMealVector(data, dir + "/" + ConstantsStore.DataFile_MealPlan);

    //MyMeal
    it = filter(items, ConstantsStore.DataFile_MyMeal).iterator();
    data.clear();
    while (it.hasNext()) {
      Thread.yield();
      data.add(new XML_MealPacker().buildMealVectorFromXMLString(((SyncItem)it.next()).getContent()).firstElement());
    }
    new XML_MealPacker().saveMealVector(data, dir + "/" + ConstantsStore.DataFile_MyMeal);

    //Medication
    it = filter(items, ConstantsStore.DataFile_Medication).iterator();
    data.clear();
    while (it.hasNext()) {
      Thread.yield();
      data.add(XML_MedicationPacker.buildMedicationVectorFromXMLString(((SyncItem)it.next()).getContent()).firstElement());
    }
    XML_MedicationPacker.saveMedicationVector(data, dir + "/" + ConstantsStore.DataFile_Medication);

    //MedicationDef
    it = filter(items, ConstantsStore.DataFile_MedicationDef).iterator();
    data.clear();
    while (it.hasNext()) {
      Thread.yield();
      data.add(XML_MedicationPacker.buildMedicationVectorFromXMLString(((SyncItem)it.next()).getContent()).firstElement());
    }
    XML_MedicationPacker.saveMedicationVector(data, dir + "/" + ConstantsStore.DataFile_MedicationDef);

    //Notes
    it = filter(items, ConstantsStore.DataFile_Notes).iterator();
    data.clear();
    while (it.hasNext()) {
      Thread.yield();
      data.add(XML_NotesPacker.buildNotesVectorFromXMLString(((SyncItem)it.next()).getContent()).firstElement());
    }
    XML_NotesPacker.saveNotesVector(data, dir + "/" + ConstantsStore.DataFile_Notes);

    //NotificationDef
    it = filter(items, ConstantsStore.DataFile_NotificationDef).iterator();
    data.clear();
    while (it.hasNext()) {
      Thread.yield();
      data.add(XML_UserEventPacker.buildUserEventVectorFromXMLString(((SyncItem)it.next()).getContent()).firstElement());
    }
    XML_UserEventPacker.saveUserEventVector(data, dir + "/" + ConstantsStore.DataFile_NotificationDef);

    //TestEvent
    it = filter(items, ConstantsStore.DataFile_TestEvent).iterator();
    data.clear();
    while (it.hasNext()) {
      Thread.yield();
      data.add(XML_UserEventPacker.buildUserEventVectorFromXMLString(((SyncItem)it.next()).getContent()).firstElement());
    }
    XML_UserEventPacker.saveUserEventVector(data, dir + "/" + ConstantsStore.DataFile_TestEvent);

    //TestEventDefDB
    it = filter(items, ConstantsStore.DataFile_TestEventDefDB).iterator();
    data.clear();
    while (it.hasNext()) {
      Thread.yield();
      data.add(XML_UserEventPacker.buildUserEventVectorFromXMLString(((SyncItem)it.next()).getContent()).firstElement());
    }
    XML_UserEventPacker.saveUserEventVector(data, dir + "/" + ConstantsStore.DataFile_TestEventDefDB);

    //TestEventDef
    it = filter(items, ConstantsStore.DataFile_TestEventDef).iterator();
    data.clear();
    while (it.hasNext()) {
      Thread.yield();
      data.add(XML_UserEventPacker.buildUserEventVectorFromXMLString(((SyncItem)it.next()).getContent()).firstElement());
    }
    XML_UserEventPacker.saveUserEventVector(data, dir + "/" + ConstantsStore.DataFile_TestEventDef);

    //UserInfo
    List userInfo = filter(items, SessionStore.DataFile_UserInfo);
    if (!userInfo.isEmpty()) {
      XML_UserInfoPacker.saveUserInfoObject(XML_UserInfoPacker.buildUserInfoObjectFromXMLString(((SyncItem)userInfo.get(0)).getContent()), 
                                            dir + "/" + SessionStore.DataFile_UserInfo);
    }

    return true;
  }

  /**
   * Builds one outgoing item. rec must be a FireObject, or the cast throws ClassCastException. The
   * id is the creation time in milliseconds and the update value is the last-update time in
   * milliseconds. A record created 1,000 ms after the epoch and changed at 5,000 ms gives id 1000
   * and update 5000.
   */
  private SyncItem getItem(Object rec, String grp, String xml) {
    // Callers pass the bare file name constant, the same one used for the path, and the prefix is
    // added only here.
    grp = PREFIX + grp;
    FireObject obj = (FireObject)rec;
    SyncItem item = new SyncItem();
    item.setGrp(grp);
    item.setId(obj.getCreateDate().getTimeInMillis());
    item.setUpdate(obj.getLastUpdateDate().getTimeInMillis());
    item.setContent(xml);
    return item;
  }

  /**
   * Returns, in reply order, the items whose group equals the prefixed grp exactly, or an empty
   * list when none match. items must not be null and every item needs a non-null group, or equals
   * is called on null.
   */
  private List filter(SyncItem[] items, String grp) {
    grp = PREFIX + grp;
    List ret = new ArrayList();
    for (int i = 0; i < items.length; i++) {
      Thread.yield();
      if (items[i].getGrp().equals(grp)) ret.add(items[i]);
    }
    return ret;
  }

}
