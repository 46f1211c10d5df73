/*
 * Drives the diet settings on the Swing thread. A preset diet is picked in the first of
 * SettingsMainForm's forms, opened for changes and saved, and Next is pressed on all three forms.
 * The test then checks the module's diet, its fat and carb targets, and the reloaded custom diets.
 * The user statics are set and the stored diet files removed before the module starts, so it
 * begins on the Balanced Diet.
 */
package com.pelnotec.healthengage.depression.food.settings.form;

import static org.junit.Assert.*;

import com.pelnotec.healthengage.depression.InfoHelp20;
import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableDiets;
import com.pelnotec.healthengage.depression.food.engage.DietControl;
import com.pelnotec.healthengage.depression.food.engage.DietCustomControl;
import com.pelnotec.healthengage.depression.food.settings.form.model.DefaultDietsModel;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.Vector;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * The diet settings, through SettingsMainForm as InfoHelp20 hosts it. Run from 005_healthengage.
 */
public class DietSettingsTest {

	@AfterClass
	public static void removeUserFolder() throws Exception {
		// Sorting the paths in reverse puts each file before its folder, so each folder is empty
		// when its turn comes.
		Files.walk(Paths.get("data/foodtest")).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		new File("data").delete(); // only when no other user is in it
	}

	static final String HOME = "data/foodtest";
	/**
	 * Counts the parent's next() calls made through the stub below.
	 */
	int next;

	/**
	 * Depth first: each child is tested before its own children, and the first match wins; null
	 * when nothing matches.
	 */
	static Component find(Container c, Predicate<Component> p) {
		for (Component x : c.getComponents()) {
			if (p.test(x)) return x;
			if (x instanceof Container) {
				Component r = find((Container) x, p);
				if (r != null) return r;
			}
		}
		return null;
	}

	/**
	 * With no button of that text, find gives null and doClick throws, which fails the test.
	 */
	static void click(Container c, String text) {
		((AbstractButton) find(c, x -> x instanceof AbstractButton && text.equals(((AbstractButton) x).getText()))).doClick();
	}

	@Test
	public void choosingPresetChangesTheTargetsAndIsStored() throws Exception {
		UserInfoControl.CurrentUser = new UserInfo();
		UserInfoControl.CurrentUser.setUserID("foodtest");
		SessionStore.CurrentUserHomeDir = HOME;
		SessionStore.IsNewUser = false;
		new File(HOME, "Data26.fl").delete();
		new File(HOME, "food/module.properties").delete();
		new File(HOME).mkdirs();
		DietControl.loadDietVector(HOME);
		// Starting from no custom diets makes the saved diet the first entry read back below.
		DietCustomControl.DietVector = new Vector();
		// invokeAndWait returns only after the form work is done, so the checks below see the
		// saved diet; a failed assert inside comes back as an exception.
		SwingUtilities.invokeAndWait(() -> {
			new FoodModule().init();
			assertEquals("Balanced Diet", FoodModule.getSettings().getDiet().getName());
			InfoHelp20 parent = new InfoHelp20() {
				public void changeSize(int h) {}
				public void next() { next++; }
			};
			SettingsMainForm main = new SettingsMainForm(parent, FoodModule.getSettings().getDiet());
			Container form1 = main.settingsForm1.getContent();
			JComboBox preset = (JComboBox) find(form1, x -> x instanceof JComboBox && ((JComboBox) x).getModel() instanceof DefaultDietsModel);
			preset.setSelectedItem(XMLDB.getInstance().getTable(TableDiets.NAME).get("2"));
			click(form1, "View and Modify");
			click(form1, "Save Diet");
			click(form1, "Next");
			click(main.settingsForm2.getContent(), "Next");
			click(main.settingsForm3.getContent(), "Next");
		});
		// The three Next clicks reach the parent's next() once in total.
		assertEquals(1, next);
		Diet diet = FoodModule.getSettings().getDiet();
		assertEquals("Low Fat Diet my", diet.getName());
		assertEquals(40, diet.getTotalFat(), 0);
		assertEquals(270, diet.getTotalCarbs(), 0);
		DietCustomControl.loadDietCustomVector(HOME);
		// Reloading from the folder shows that Save Diet wrote the diet to disk with the same id.
		assertEquals(diet.getId(), ((Diet) DietCustomControl.DietVector.get(0)).getId());
	}
}
