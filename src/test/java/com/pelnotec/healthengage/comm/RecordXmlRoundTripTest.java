/*
 * Saves each kind of personal health record through its static control class or packer and loads
 * it back, asserting that fields, derived strings and lookups survive the trip. Controls keep
 * their records in public static Vectors: a test assigns the vector, calls save, then load, which
 * is expected to replace the vector with what was read. Some controls take no directory and read
 * ConstantsStore.CurrentUserHomeDir, so that field must be set before they are called. The
 * encryptPersonalData flag chooses plain or encrypted files and is reset after each test, because
 * this static state is shared by all tests in the run.
 */
package com.pelnotec.healthengage.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Vector;

import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.engage.RecipeControl;
import com.pelnotec.healthengage.depression.food.engage.RecipeDef;
import com.pelnotec.healthengage.depression.food.engage.XML_DietPacker;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * S1: every record kind is saved through its control or packer and read back, once as plain XML
 * and once encrypted with CryptoTool.
 */
public class RecordXmlRoundTripTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * One fixed moment shared by the tests, so dates read back can be compared by getTime().
	 */
	private final GregorianCalendar day = new GregorianCalendar(2004, 2, 5, 9, 30, 0);

	@After
	public void restoreSetting()
	{
		// Sets the flag back to true after every test, so a test that turned it off does not leave
		// later tests writing plain files.
		ConstantsStore.encryptPersonalData = true;
	}

	@Test
	public void plainRecordsRoundTrip() throws Exception
	{
		ConstantsStore.encryptPersonalData = false;
		File dir = tmp.newFolder();
		saveAndReloadAll(dir.getPath());
		// With encryption off, the medication file is expected to be raw XML starting with the
		// <XML> root tag.
		String xml = new String(Files.readAllBytes(new File(dir, ConstantsStore.DataFile_Medication).toPath()));
		assertTrue(xml.startsWith("<XML>"));
	}

	@Test
	public void namesWithAmpersandOrLessThanRoundTrip() throws Exception
	{
		ConstantsStore.encryptPersonalData = false;
		String dir = tmp.newFolder().getPath();
		// Each value below holds & or <, which must be escaped when written as XML and restored on
		// load.
		FqActivityControl.CurrentUserFqActivityVector = new Vector(Arrays.asList("Biking & hiking"));
		FqActivityControl.saveCurrentUserFqActivityVector(dir);
		FqActivityControl.loadCurrentUserFqActivityVector(dir);
		assertEquals(Arrays.asList("Biking & hiking"), FqActivityControl.CurrentUserFqActivityVector);

		Insulin ins = new Insulin();
		ins.setInsulinName("NPH & Regular");
		InsulinDefControl.CurrentUserInsulinDefVector = new Vector(Arrays.asList(ins));
		InsulinDefControl.saveCurrentUserInsulinDefVector(dir);
		InsulinDefControl.loadCurrentUserInsulinDefVector(dir);
		assertEquals("NPH & Regular", ((Insulin) InsulinDefControl.CurrentUserInsulinDefVector.elementAt(0)).getInsulinName());

		UserEvent event = new UserEvent();
		event.setEventName("Glucose < 70");
		event.setRemarks("before & after meals");
		event.setEventDate(day);
		TestEventControl.CurrentUserTestEventVector = new Vector(Arrays.asList(event));
		TestEventControl.saveCurrentUserTestEventVector(dir);
		TestEventControl.loadCurrentUserTestEventVector(dir);
		UserEvent e = (UserEvent) TestEventControl.CurrentUserTestEventVector.elementAt(0);
		assertEquals("Glucose < 70", e.getEventName());
		assertEquals("before & after meals", e.getRemarks());

		UserQuestion q = new UserQuestion();
		q.setQuestionName("Aches & pains");
		q.setQuestionChoiceVector(new Vector(Arrays.asList("< 1 hour", "All day")));
		UserQuestionControl.CurrentUserSymptomQuestionVector = new Vector(Arrays.asList(q));
		UserQuestionControl.CurrentUserToDoQuestionVector = new Vector();
		// The question control reads its directory from CurrentUserHomeDir rather than taking one,
		// so it is pointed at the temporary folder first.
		ConstantsStore.CurrentUserHomeDir = dir;
		UserQuestionControl.saveCurrentUserQuestionVector();
		UserQuestionControl.loadCurrentUserQuestionVector();
		UserQuestion uq = (UserQuestion) UserQuestionControl.CurrentUserSymptomQuestionVector.elementAt(0);
		assertEquals("Aches & pains", uq.getQuestionName());
		assertEquals(Arrays.asList("< 1 hour", "All day"), uq.getQuestionChoiceVector());
	}

	@Test
	public void recipeAndDietNamesWithAmpersandRoundTrip() throws Exception
	{
		ConstantsStore.encryptPersonalData = false;
		String dir = tmp.newFolder().getPath();
		RecipeDef recipe = new RecipeDef();
		recipe.setName("Fruit & nuts");
		recipe.setPreparation("Mix < 5 min");
		RecipeControl.RecipeVector = new Vector(Arrays.asList(recipe));
		RecipeControl.saveRecipeVector(dir);
		RecipeControl.loadRecipeVector(dir);
		RecipeDef r = (RecipeDef) RecipeControl.RecipeVector.get(0);
		assertEquals("Fruit & nuts", r.getName());
		assertEquals("Mix < 5 min", r.getPreparation());

		Diet diet = new Diet();
		diet.setName("Low fat & low salt");
		XML_DietPacker packer = new XML_DietPacker();
		// The diet packer is exercised through strings only: the vector is built into XML and
		// straight back, with no file involved.
		Diet back = (Diet) packer.buildDietVectorFromXMLString(packer.buildXMLStringFromDietVector(new Vector(Arrays.asList(diet)))).get(0);
		assertEquals("Low fat & low salt", back.getName());
	}

	@Test
	public void encryptedRecordsRoundTrip() throws Exception
	{
		ConstantsStore.encryptPersonalData = true;
		File dir = tmp.newFolder();
		saveAndReloadAll(dir.getPath());
		String stored = new String(Files.readAllBytes(new File(dir, ConstantsStore.DataFile_TestEvent).toPath()));
		// saveAndReloadAll stores an event named Cholesterol, lipids; the name not appearing in
		// the raw file shows it was not written as plain text.
		assertFalse(stored.contains("Cholesterol"));
	}

	@Test
	public void directMealKeepsProteinAndFiber() throws Exception
	{
		ConstantsStore.encryptPersonalData = false;
		String dir = tmp.newFolder().getPath();
		Meal meal = new Meal();
		meal.setCreateDate(day);
		// A direct-entry meal carries its totals itself, with no Food rows, and the reloaded
		// getTotalProtein and getTotalFiber are expected to return those stored totals.
		meal.setIsDirectEntry(true);
		meal.setDirectTotalProtein(20f);
		meal.setDirectTotalFiber(6f);
		MealControl.MealVector = new Vector(Arrays.asList(meal));
		MealControl.saveMealVector(dir);
		MealControl.loadMealVector(dir);
		Meal m = (Meal) MealControl.MealVector.elementAt(0);
		assertEquals(20f, m.getTotalProtein(), 0f);
		assertEquals(6f, m.getTotalFiber(), 0f);
	}

	@Test
	public void directMealWithTextRowsPrints()
	{
		Meal meal = new Meal();
		meal.setIsDirectEntry(true);
		// The food vector of a direct entry may hold a String[] row instead of a Food; toString is
		// expected to print it at index 0 as [Apple, 150].
		meal.getFoodVector().addElement(new String[] { "Apple", "150" });
		assertTrue(meal.toString().contains("Food #0 : [Apple, 150]"));
	}

	/**
	 * Shared body of the plain and encrypted tests: each block builds one record, saves it, loads
	 * it back and checks it, so a failure points at the record kind of the failing block.
	 */
	private void saveAndReloadAll(String dir) throws Exception
	{
		// test result with a numeric and a choice value
		UserEvent event = new UserEvent();
		event.setEventName("Cholesterol, lipids");
		event.setEventDate(day);
		// Occurrence index 3 with value 6 is expected to read back as Every 6 month(s).
		event.setOccurenceIndex(3);
		event.setOccurenceValue(6);
		event.setRemindMe(true);
		UserEventValue numeric = new UserEventValue();
		numeric.setValueName("LDL");
		numeric.setNumericValue(131.5f);
		numeric.setNumericValueUnit("mg/dL");
		numeric.setValueRecorded(true);
		UserEventValue choice = new UserEventValue();
		choice.setValueType(1);
		// Index 2 counts from zero into the three choices, so the reloaded string is 1+.
		choice.setIndexValue(2);
		choice.setIndexValueStringVector(new Vector(Arrays.asList("Negative", "Trace", "1+")));
		event.setEventValueVector(new Vector(Arrays.asList(numeric, choice)));
		TestEventControl.CurrentUserTestEventVector = new Vector(Arrays.asList(event));
		TestEventControl.saveCurrentUserTestEventVector(dir);
		// Clearing the vector before loading makes the assertions below read only what load
		// produced, not the record still in memory.
		TestEventControl.CurrentUserTestEventVector = null;
		TestEventControl.loadCurrentUserTestEventVector(dir);
		UserEvent e = (UserEvent) TestEventControl.CurrentUserTestEventVector.elementAt(0);
		// Object IDs are compared to show the reloaded record keeps the identity of the saved one,
		// not a freshly assigned ID.
		assertEquals(event.getObjID(), e.getObjID());
		assertEquals("Cholesterol, lipids", e.getEventName());
		assertEquals(day.getTime(), e.getEventDate().getTime());
		assertEquals("Every 6 month(s)", e.getOccurenceString());
		assertTrue(e.getRemindMe());
		UserEventValue v0 = (UserEventValue) e.getEventValueVector().elementAt(0);
		assertEquals(131.5f, v0.getNumericValue(), 0f);
		assertEquals("mg/dL", v0.getNumericValueUnit());
		assertTrue(v0.getValueRecorded());
		assertEquals("1+", ((UserEventValue) e.getEventValueVector().elementAt(1)).getIndexValueString());

		Medication med = new Medication();
		med.setMedicationName("Sertraline");
		med.setDosageQty(50f);
		// Dosage unit 3 is expected to read back as milligram(s).
		med.setDosageUnit(3);
		med.setFqQty(1);
		med.setFqUnit(2);
		med.setStopDate(day);
		MedicationDefControl.CurrentUserMedicationDefVector = new Vector(Arrays.asList(med));
		MedicationDefControl.saveCurrentUserMedicationDefVector(dir);
		// The same record is also saved as a current-user medication; only the definition list is
		// reloaded and checked.
		MedicationControl.CurrentUserMedicationVector = new Vector(Arrays.asList(med));
		MedicationControl.saveCurrentUserMedicationVector(dir);
		MedicationDefControl.loadCurrentUserMedicationDefVector(dir);
		Medication m = (Medication) MedicationDefControl.CurrentUserMedicationDefVector.elementAt(0);
		assertEquals(med.getObjID(), m.getObjID());
		assertEquals("Sertraline", m.getMedicationName());
		assertEquals("milligram(s)", m.getDosageUnitInString());
		assertEquals(2, m.getFqUnit());
		assertEquals(day.getTime(), m.getStopDate().getTime());

		Insulin ins = new Insulin();
		ins.setInsulinName("Lantus");
		// Type index 3 is expected to read back as Long Acting.
		ins.setInsulinTypeIndex(3);
		ins.setDosageQty04(12.5f);
		ins.setWorkBestToHour(20);
		InsulinDefControl.CurrentUserInsulinDefVector = new Vector(Arrays.asList(ins));
		InsulinDefControl.saveCurrentUserInsulinDefVector(dir);
		InsulinDefControl.loadCurrentUserInsulinDefVector(dir);
		Insulin i = (Insulin) InsulinDefControl.CurrentUserInsulinDefVector.elementAt(0);
		assertEquals("Long Acting", i.getInsulinTypeIndexInString());
		assertEquals(12.5f, i.getDosageQty04(), 0f);
		assertEquals(20, i.getWorkBestToHour());

		Activity act = new Activity();
		act.setName("Walking, 3.0 mph");
		// Category index 3 is expected to read back as Fitness.
		act.setCategoryIndex(3);
		act.setMinutes(45);
		act.setMetFactor(3.3f);
		act.setCreateDate(day);
		ActivityControl.CurrentUserActivityVector = new Vector(Arrays.asList(act));
		ActivityControl.saveCurrentUserActivityVector(dir);
		ActivityControl.loadCurrentUserActivityVector(dir);
		Activity a = (Activity) ActivityControl.CurrentUserActivityVector.elementAt(0);
		assertEquals("Walking, 3.0 mph", a.getName());
		assertEquals("Fitness", a.getCategoryIndexInString());
		assertEquals(45, a.getMinutes());
		// 3.3 MET x 150 lb (68.04 kg) x 0.75 h
		assertEquals(168.4f, a.getActivityCalories(150f), 0.1f);

		Notes notes = new Notes();
		notes.setGeneralNotes("Felt <better> & slept well");
		Vector notesVector = new Vector(Arrays.asList(notes));
		// Notes, and below them PDA food lists and app info, are saved through their packers
		// straight to named files in the folder rather than through a control.
		XML_NotesPacker.saveNotesVector(notesVector, dir + "/notes.fl");
		Notes n = (Notes) XML_NotesPacker.loadNotesVector(dir + "/notes.fl").elementAt(0);
		assertEquals("Felt <better> & slept well", n.getGeneralNotes());

		Sleep sleep = new Sleep();
		sleep.setCreateDate(day);
		GregorianCalendar end = (GregorianCalendar) day.clone();
		// 450 minutes after the start is 7 hours 30 minutes, hence the duration string 7 hrs 30
		// min.
		end.add(GregorianCalendar.MINUTE, 450);
		sleep.setEndDate(end);
		// Sleep type 1 and score 4 are expected to read back as Nap and Good.
		sleep.setSleepType(1);
		sleep.setSleepScore(4);
		SleepControl.CurrentUserSleepVector = new Vector(Arrays.asList(sleep));
		// Sleep save and load take no directory and use CurrentUserHomeDir, so it is set before
		// them.
		ConstantsStore.CurrentUserHomeDir = dir;
		SleepControl.saveCurrentUserSleepVector();
		SleepControl.loadCurrentUserSleepVector();
		Sleep s = (Sleep) SleepControl.CurrentUserSleepVector.elementAt(0);
		assertEquals("Nap", s.getSleepTypeInString());
		assertEquals("Good", s.getSleepScoreInString());
		assertEquals("7 hrs 30 min", s.getDurationString());

		UserQuestion q = new UserQuestion();
		q.setQuestionName("Trouble sleeping");
		q.setQuestionValue(1);
		// The hidden flag and the choice list must survive, and the empty to-do list must stay
		// empty.
		q.setVisible(false);
		q.setQuestionChoiceVector(new Vector(Arrays.asList("Mild", "Severe")));
		UserQuestionControl.CurrentUserSymptomQuestionVector = new Vector(Arrays.asList(q));
		UserQuestionControl.CurrentUserToDoQuestionVector = new Vector();
		UserQuestionControl.saveCurrentUserQuestionVector();
		UserQuestionControl.loadCurrentUserQuestionVector();
		UserQuestion uq = (UserQuestion) UserQuestionControl.CurrentUserSymptomQuestionVector.elementAt(0);
		assertEquals("Trouble sleeping", uq.getQuestionName());
		assertFalse(uq.getVisible());
		assertEquals(Arrays.asList("Mild", "Severe"), uq.getQuestionChoiceVector());
		assertEquals(0, UserQuestionControl.CurrentUserToDoQuestionVector.size());

		PDAFoodList list = new PDAFoodList();
		list.setNotes("lunch");
		// Each food info row is a String[]; the cast keeps Arrays.asList from spreading the array
		// into separate elements.
		list.setFoodInfoVector(new Vector(Arrays.asList((Object) new String[] { "Apple", "1 medium" })));
		XML_PDAFoodListPacker.savePDAFoodListVector(new Vector(Arrays.asList(list)), dir + "/pda.fl");
		PDAFoodList p = (PDAFoodList) XML_PDAFoodListPacker.loadPDAFoodListVector(dir + "/pda.fl").elementAt(0);
		assertEquals("1 medium", ((String[]) p.getFoodInfoVector().elementAt(0))[1]);

		FqActivityControl.CurrentUserFqActivityVector = new Vector(Arrays.asList("Golf", "Walking"));
		FqActivityControl.saveCurrentUserFqActivityVector(dir);
		FqActivityControl.loadCurrentUserFqActivityVector(dir);
		assertEquals(Arrays.asList("Golf", "Walking"), FqActivityControl.CurrentUserFqActivityVector);

		FoodDef apple = new FoodDef();
		apple.setNDB_ID(9003);
		apple.setCategory(900);
		apple.setFoodNameLong("Apples, raw, with skin");
		apple.setNutrientValue(208, 52f);
		FoodDef soup = new FoodDef();
		soup.setCategory(99);
		soup.setMyFood_ID(7L);
		soup.setFoodNameLong("Grandma's soup");
		soup.setNutrientValue(203, 4.5f);
		// Both food lists are set, but only the my-food list is saved and loaded; lookupMyFood(7L)
		// must then find soup's value for nutrient 203.
		FoodDefControl.NDBFoodDefVector = new Vector(Arrays.asList(apple));
		FoodDefControl.MyFoodDefVector = new Vector(Arrays.asList(soup));
		FoodDefControl.saveMyFoodDefVector(dir);
		FoodDefControl.loadMyFoodDefVector(dir);
		assertEquals(4.5f, FoodDefControl.lookupMyFood(7L).getNutrientValue(203), 0f);

		FqFood fq = new FqFood();
		// fq gets only a category and my-food ID, no FoodDef, so the name checked after reload is
		// expected to come from resolving ID 7 against the loaded my-food list.
		fq.setCategoryID(99);
		fq.setMyFood_ID(7L);
		FqFoodControl.FqFoodVector = new Vector(Arrays.asList(fq));
		FqFoodControl.saveFqFoodVector(dir);
		FqFoodControl.loadFqFoodVector(dir);
		assertEquals("Grandma's soup", ((FqFood) FqFoodControl.FqFoodVector.elementAt(0)).getFoodDef().getFoodNameLong());

		Meal meal = new Meal();
		meal.setCreateDate(day);
		meal.setMealTypeIndex(2);
		Food food = new Food();
		food.setFoodDef(apple);
		// The food's weight is a direct 150, and the reload must keep both that weight and the
		// link to the apple definition.
		food.setDirectWeight(150f);
		meal.addFood(food);
		MealControl.MealVector = new Vector(Arrays.asList(meal));
		MealControl.saveMealVector(dir);
		MealControl.loadMealVector(dir);
		Meal ml = (Meal) MealControl.MealVector.elementAt(0);
		assertEquals(2, ml.getMealTypeIndex());
		Food f = (Food) ml.getFoodVector().elementAt(0);
		assertEquals("Apples, raw, with skin", f.getFoodDef().getFoodNameLong());
		assertEquals(150f, f.getDirectWeight(), 0f);

		AppInfo info = new AppInfo();
		info.setIsFirstTimeUse(0);
		info.setStart_Day(day);
		info.setLandFIndex(2);
		XML_AppInfoPacker.saveAppInfo(info, dir + "/app.fl");
		AppInfo ai = XML_AppInfoPacker.loadAppInfo(dir + "/app.fl");
		assertEquals(0, ai.getIsFirstTimeUse());
		// isLicensed is never set, so 0 is the value a new AppInfo is expected to save and read
		// back.
		assertEquals(0, ai.getIsLicensed());
		assertEquals(day.getTime(), ai.getStart_Day().getTime());
		assertEquals(2, ai.getLandFIndex());
	}
}
