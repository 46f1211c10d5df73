/*
 * Runs the diet target calculator for a test user whose home folder is data/foodtest.
 * CollectData11, with this test as its PanelEvent listener, computes the daily targets from the
 * chosen diet and the user's BMR and passes them to Proceed as a double array. CollectData11_1
 * takes those targets and saves them. The user's fat target, the diet FoodModule loads and the
 * stored custom diet are then checked. Private controls are reached by reflection through their
 * field names.
 */
package com.pelnotec.healthengage.depression.food;

import static org.junit.Assert.*;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.depression.CollectData11;
import com.pelnotec.healthengage.depression.CollectData11_1;
import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.engage.DietControl;
import com.pelnotec.healthengage.depression.food.engage.DietCustomControl;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * The diet target calculator: CollectData11 computes the daily targets from the chosen diet,
 * CollectData11_1 shows them and saves them as the user's diet. Run from 005_healthengage.
 */
public class DietCalculatorTest implements PanelEvent {

	@AfterClass
	public static void removeUserFolder() throws Exception {
		// Paths are deleted in reverse order, deepest first, so each folder is already empty when
		// its turn comes.
		Files.walk(Paths.get("data/foodtest")).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		new File("data").delete(); // only when no other user is in it
	}

	/**
	 * The last message passed to Proceed; the calculator passes its target array here.
	 */
	Object proceeded;

	public void Proceed(Object source, Object message) { proceeded = message; }

	public void Back(Object source, Object message) {}

	/**
	 * Reads a private field by name; getDeclaredField looks only at the object's own class and
	 * throws NoSuchFieldException otherwise.
	 */
	static Object field(Object o, String name) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void targetsOfTheChosenDietBecomeTheUsersDiet() throws Exception {
		UserInfoControl.CurrentUser = new UserInfo();
		UserInfoControl.CurrentUser.setUserID("foodtest");
		UserInfoControl.CurrentUser.setBMR(2000);
		SessionStore.CurrentUserHomeDir = "data/foodtest";
		new File("data/foodtest").mkdirs();
		// A Data26.fl left by an earlier run is deleted before the diets are loaded, and
		// DietCustomControl.DietVector starts empty so the saved diet can be checked as its first
		// entry.
		new File("data/foodtest/Data26.fl").delete();
		DietControl.loadDietVector(SessionStore.CurrentUserHomeDir);
		DietCustomControl.DietVector = new Vector();
		new FoodModule().init();
		SwingUtilities.invokeAndWait(() -> {
			try {
				CollectData11 calculator = new CollectData11(this);
				calculator.init();
				JComboBox diets = (JComboBox) field(calculator, "JComboBoxDiets");
				diets.setSelectedItem("Balanced Diet");
				// Firing popupMenuWillBecomeInvisible delivers the choice as if the user had
				// closed the drop-down list.
				diets.firePopupMenuWillBecomeInvisible();
				((JTextField) field(calculator, "JTextFieldCurrentWeight")).setText("70");
				((JTextField) field(calculator, "JTextFieldTargetWeight")).setText("70");
				((AbstractButton) field(calculator, "JButton2")).doClick();
				// doClick runs on this thread, so proceeded already holds the targets; with a BMR
				// of 2000 kcal, indexes 4, 6 and 9 hold fat, carbohydrate and protein grams.
				double[] targets = (double[]) proceeded;
				assertEquals(66, targets[4], 0);   // fat g: 2000 kcal * 30 % / 9
				assertEquals(250, targets[6], 0);  // carbs g: 2000 kcal * 50 % / 4
				assertEquals(100, targets[9], 0);  // protein g: 2000 kcal * 20 % / 4
				CollectData11_1 result = new CollectData11_1(this);
				result.init(targets);
				((AbstractButton) field(result, "JButton2")).doClick();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// Saving in CollectData11_1 gives the user the same fat target of 66.
		assertEquals(66, UserInfoControl.CurrentUser.getTargetFat(), 0);
		new FoodModule().init(); // as the food journal does when it opens next
		Diet diet = FoodModule.getSettings().getDiet();
		// The saved diet is named after the chosen diet, with the user ID in parentheses.
		assertEquals("Balanced Diet(foodtest)", diet.getName());
		assertEquals(250, diet.getTotalCarbs(), 0);
		DietCustomControl.loadDietCustomVector(SessionStore.CurrentUserHomeDir);
		// The custom diet file reloaded from the home folder holds the same diet, by id, as its
		// first entry.
		assertEquals(diet.getId(), ((Diet) DietCustomControl.DietVector.get(0)).getId());
	}
}
