package com.pelnotec.healthengage.diet;

import static org.junit.Assert.*;

import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.FqFood;
import com.pelnotec.healthengage.comm.FqFoodControl;
import com.pelnotec.healthengage.comm.Insulin;
import com.pelnotec.healthengage.comm.InsulinControl;
import com.pelnotec.healthengage.comm.MealControl;
import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.comm.MedicationControl;
import com.pelnotec.healthengage.comm.Notes;
import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.depression.NotesControl;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.util.DirChooseFrame;
import com.pelnotec.healthengage.util.Warning;

import hosts.PalmDevice;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import waba.io.Catalog;
import waba.io.DataStream;
import waba.io.ResizeStream;

/**
 * Diet's PDA sync over the .pdb databases the handheld keeps (hosts.PalmDevice plays the Palm):
 * what was registered and collected on the Palm comes into the desktop's records through
 * PDBControl, once; the PDA panel's PocketPC button runs the same sync on the PocketPC folder.
 * Run from 004_healthengage.
 */
public class DietPdaSyncTest {
	Path tmp;
	String homeDir;
	UserInfo user;
	Vector[] saved;

	@Before
	public void desktopUser() throws Exception {
		tmp = Files.createTempDirectory("dietpda");
		homeDir = SessionStore.CurrentUserHomeDir;
		user = UserInfoControl.CurrentUser;
		saved = new Vector[] { MRecordControl.CurrentUserMRecordVector, NotesControl.CurrentUserNotesVector,
				ActivityControl.CurrentUserActivityVector, MealControl.MealVector,
				InsulinControl.CurrentUserInsulinVector, MedicationControl.CurrentUserMedicationVector };
		MRecordControl.CurrentUserMRecordVector = new Vector();
		NotesControl.CurrentUserNotesVector = new Vector();
		ActivityControl.CurrentUserActivityVector = new Vector();
		MealControl.MealVector = new Vector();
		InsulinControl.CurrentUserInsulinVector = new Vector();
		MedicationControl.CurrentUserMedicationVector = new Vector();
		SessionStore.CurrentUserHomeDir = tmp.toString();
		UserInfo ann = new UserInfo();
		ann.setUserID("ann");
		ann.setLastUpdateDate(new GregorianCalendar(2000, 0, 1)); // as stored, older than the Palm's
		UserInfoControl.CurrentUser = ann;
	}

	@After
	public void restore() throws Exception {
		MRecordControl.CurrentUserMRecordVector = saved[0];
		NotesControl.CurrentUserNotesVector = saved[1];
		ActivityControl.CurrentUserActivityVector = saved[2];
		MealControl.MealVector = saved[3];
		InsulinControl.CurrentUserInsulinVector = saved[4];
		MedicationControl.CurrentUserMedicationVector = saved[5];
		PDAUtil.ACT.clear();
		PDAUtil.INS.clear();
		PDAUtil.MED.clear();
		SessionStore.CurrentUserHomeDir = homeDir;
		UserInfoControl.CurrentUser = user;
		for (Window w : Window.getWindows())
			if (w instanceof Warning)
				w.dispose();
		Files.walk(tmp).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
	}

	@Test
	public void palmEntriesComeIntoTheDesktopOnce() throws Exception {
		String palm = tmp + "/palm/";
		PalmDevice.main(new String[] { "register", palm, "ann", "pw", "diet" });
		PalmDevice.main(new String[] { "collect", palm, "Records", "3/14/2024", "8:30", "4", "3", "120/80", "180", "lbs", "72" });
		PalmDevice.main(new String[] { "collect", palm, "Notes", "3/14/2024", "8:45", "Walked to work", "", "", "" });
		PalmDevice.main(new String[] { "collect", palm, "ExerciseRecords", "3/14/2024", "9:00", "1", "Walking", "30", "3.5" });
		PalmDevice.main(new String[] { "collect", palm, "Meals", "1", "", "", "2", "3/14/2024", "12:30", "450", "" });
		PalmDevice.main(new String[] { "collect", palm, "InsulinRecords", "3/14/2024", "7:00", "0", "Humalog", "4", "1" });

		new PDBControl().SyncAll(palm);
		new PDBControl().SyncAll(palm); // the Palm keeps its entries: the second sync adds none

		assertEquals(1, MRecordControl.CurrentUserMRecordVector.size());
		MRecord rec = (MRecord) MRecordControl.CurrentUserMRecordVector.get(0);
		assertEquals(180f, rec.getWeight(), 0.01);
		assertEquals(120, rec.getBP_High());
		assertEquals(1, NotesControl.CurrentUserNotesVector.size());
		assertEquals("Walked to work", ((Notes) NotesControl.CurrentUserNotesVector.get(0)).getGeneralNotes());
		assertEquals(1, ActivityControl.CurrentUserActivityVector.size());
		assertEquals(1, MealControl.MealVector.size());
		assertEquals(1, InsulinControl.CurrentUserInsulinVector.size());
		assertEquals("Humalog", ((Insulin) InsulinControl.CurrentUserInsulinVector.get(0)).getInsulinName());
		// the Palm's profile, its height given in inches
		assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
		assertEquals(70f / 12, UserInfoControl.CurrentUser.getHeight(), 0.001);
	}

	@Test
	public void palmWeightInKilogramsIsStoredInPounds() throws Exception {
		String palm = tmp + "/palm/";
		PalmDevice.main(new String[] { "register", palm, "ann", "pw", "diet" });
		PalmDevice.main(new String[] { "collect", palm, "Records", "3/14/2024", "8:30", "4", "3", "", "100", "kg", "" });
		new PDBControl().SyncAll(palm);
		assertEquals(100 / 0.454f, ((MRecord) MRecordControl.CurrentUserMRecordVector.get(0)).getWeight(), 0.01);
	}

	/** A Palm folder without the profile database leaves the desktop user as it is. */
	@Test
	public void missingPalmProfileKeepsTheDesktopUser() throws Exception {
		String palm = tmp + "/palm/";
		PalmDevice.main(new String[] { "register", palm, "ann", "pw", "diet" });
		assertTrue(new File(palm + "DietProfile.pdb").delete());
		new PDBControl().SyncAll(palm);
		assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
	}

	/** A Palm registered to another user leaves the desktop user as it is. */
	@Test
	public void palmOfAnotherUserKeepsTheDesktopUser() throws Exception {
		String palm = tmp + "/palm/";
		PalmDevice.main(new String[] { "register", palm, "bob", "pw", "diet" });
		new PDBControl().SyncAll(palm);
		assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
	}

	/**
	 * The desktop's frequent foods, one from the food list and one of the user's own foods, go
	 * into the frequent-food catalog for the Palm as "name#category#", sorted by category.
	 */
	@Test
	public void frequentFoodsAreWrittenForThePalm() throws Exception {
		String palm = tmp + "/palm/";
		PalmDevice.main(new String[] { "register", palm, "ann", "pw", "diet" });
		Vector ndb = FoodDefControl.NDBFoodDefVector, mine = FoodDefControl.MyFoodDefVector, fq = FqFoodControl.FqFoodVector;
		try {
			FoodDef milk = new FoodDef();
			milk.setFoodNameLong("Milk, whole");
			milk.setNDB_ID(1077);
			milk.setCategory(100);
			FoodDef bar = new FoodDef();
			bar.setFoodNameLong("Oat bar");
			bar.setMyFood_ID(42L);
			bar.setCategory(99);
			FoodDefControl.NDBFoodDefVector = new Vector();
			FoodDefControl.NDBFoodDefVector.add(milk);
			FoodDefControl.MyFoodDefVector = new Vector();
			FoodDefControl.MyFoodDefVector.add(bar);
			FqFood fqMilk = new FqFood();
			fqMilk.setCategoryID(100);
			fqMilk.setNDB_ID(1077);
			FqFood fqBar = new FqFood();
			fqBar.setCategoryID(99);
			fqBar.setMyFood_ID(42L);
			FqFoodControl.FqFoodVector = new Vector();
			FqFoodControl.FqFoodVector.add(fqMilk);
			FqFoodControl.FqFoodVector.add(fqBar);

			PDBControl pdb = new PDBControl();
			pdb.SyncAll(palm); // the catalogs go into this Palm folder
			pdb.LoadFqFood();

			Catalog cat = new Catalog(palm + "FOOD.vkSW.DATA", Catalog.READ_ONLY);
			assertEquals(2, cat.getRecordCount());
			cat.setRecordPos(0);
			assertEquals("Oat bar#99#", new DataStream(new ResizeStream(cat, 512)).readString());
			cat.setRecordPos(1);
			assertEquals("Milk, whole#100#", new DataStream(new ResizeStream(cat, 512)).readString());
			cat.close();
		} finally {
			FoodDefControl.NDBFoodDefVector = ndb;
			FoodDefControl.MyFoodDefVector = mine;
			FqFoodControl.FqFoodVector = fq;
		}
	}

	@Test
	public void pocketPCButtonSyncsTheChosenFolder() throws Exception {
		String pocket = tmp + "/pocketpc/";
		PalmDevice.main(new String[] { "register", pocket, "ann", "pw", "diet" });
		PalmDevice.main(new String[] { "collect", pocket, "Records", "3/15/2024", "8:30", "4", "3", "", "", "", "" });
		SwingUtilities.invokeAndWait(() -> {
			InfoHelpPDA02 pda = new InfoHelpPDA02();
			DirChooseFrame chooser = new DirChooseFrame(pda, 1, pocket);
			pda.Proceed(chooser, pocket); // the PocketPC folder chosen
			chooser.dispose();
			pda.JButton2.doClick();
		});
		assertEquals(1, MRecordControl.CurrentUserMRecordVector.size());
	}

	/**
	 * A PocketPC folder with the profile.txt the PocketPC keeps: the '@' values (name, gender, birth
	 * date, last update, weight, height, registration date, then the medications), user id and password.
	 */
	String pocketPC(String name, String userID, String weight, String... meds) throws Exception {
		File dir = new File(tmp.toFile(), name);
		dir.mkdirs();
		String values = "Ann@female@3/14/1980@3/14/2024@" + weight + "@5.9@1/1/2024";
		for (String med : meds)
			values += "@" + med;
		Files.write(new File(dir, "profile.txt").toPath(), (values + "|" + userID + "|pw#").getBytes());
		return dir.getPath();
	}

	/** Types the text into the input dialog that opens next and presses OK. */
	static void answerInputDialog(String text) {
		new Thread(() -> {
			for (int i = 0; i < 100; i++) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && find(w, JTextField.class) != null) {
						SwingUtilities.invokeLater(() -> {
							((JTextField) find(w, JTextField.class)).setText(text);
							clickOk(w);
						});
						return;
					}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		}).start();
	}

	static void clickOk(Container c) {
		for (Component x : c.getComponents()) {
			if (x instanceof JButton && UIManager.getString("OptionPane.okButtonText").equals(((JButton) x).getText()))
				((JButton) x).doClick();
			else if (x instanceof Container)
				clickOk((Container) x);
		}
	}

	static Component find(Container c, Class<?> type) {
		for (Component x : c.getComponents()) {
			if (type.isInstance(x))
				return x;
			Component in = x instanceof Container ? find((Container) x, type) : null;
			if (in != null)
				return in;
		}
		return null;
	}

	/** The PocketPC profile of the desktop's user replaces it and is saved in the user's folder. */
	@Test
	public void pocketPCProfileOfTheDesktopUserIsSaved() throws Exception {
		WinCEUtil.synchUserInfo(pocketPC("pocketpc", "ann", "150"));
		UserInfoControl.loadCurrentUserInfo(tmp.toString());
		assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
		assertEquals(150f, UserInfoControl.CurrentUser.getWeight(), 0.01);

		// initialization asks for the folder first
		answerInputDialog(pocketPC("pocketpc2", "ann", "160"));
		WinCEUtil.initialization(null);
		UserInfoControl.loadCurrentUserInfo(tmp.toString());
		assertEquals(160f, UserInfoControl.CurrentUser.getWeight(), 0.01);
	}

	/** Another user's PocketPC profile, also after the desktop user's, leaves the desktop user as it is. */
	@Test
	public void pocketPCProfileOfAnotherUserKeepsTheDesktopUser() throws Exception {
		WinCEUtil.synchUserInfo(pocketPC("bobpc", "bob", "200"));
		assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
		WinCEUtil.synchUserInfo(pocketPC("annpc", "ann", "150"));
		WinCEUtil.synchUserInfo(pocketPC("bobpc", "bob", "200"));
		assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
		UserInfoControl.loadCurrentUserInfo(tmp.toString());
		assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
	}

	/** A PocketPC profile's values followed by two medications: name&type&visible&dispensed&last update&dosage&unit&frequency&unit. */
	static String[] profileWithMedications() {
		return new String[] { "Ann", "female", "3/14/1980", "3/14/2024", "150", "5.9", "1/1/2024",
				"Aspirin&1&true&3/1/2024/8:0:0&3/10/2024/9:30:0&2&1&1&1", "Metformin&2&false&2/1/2024/7:0:0&2/20/2024/7:15:0&4&3&2&1" };
	}

	@Test
	public void pocketPCMedicationsKeepTheirOwnEntries() {
		Vector meds = WinCEUtil.setupMed(profileWithMedications());
		assertEquals(2, meds.size());
		assertEquals("Aspirin", ((Medication) meds.get(0)).getMedicationName());
		assertEquals(2f, ((Medication) meds.get(0)).getDosageQty(), 0.01);
		assertEquals("Metformin", ((Medication) meds.get(1)).getMedicationName());
	}

	/** The first date is when the medication was dispensed, the second its last update, as in the handheld's records. */
	@Test
	public void pocketPCMedicationKeepsItsDispenseAndLastUpdateDates() {
		Medication med = (Medication) WinCEUtil.setupMed(profileWithMedications()).get(0);
		assertEquals(new GregorianCalendar(2024, 2, 1, 8, 0, 0).getTime(), med.getDispenseDate().getTime());
		assertEquals(new GregorianCalendar(2024, 2, 10, 9, 30, 0).getTime(), med.getLastUpdateDate().getTime());
	}

	/** The PocketPC panel's sync of the given folder, as Step 2 chose it. */
	static void syncPocketPC(InfoHelpWinCE panel, String dir) throws Exception {
		Field chosen = InfoHelpWinCE.class.getDeclaredField("PocketPCUserDir");
		chosen.setAccessible(true);
		chosen.set(panel, dir);
		SwingUtilities.invokeAndWait(panel::SynchWithPocketPC);
	}

	@Test
	public void pocketPCPanelSavesTheProfileOfTheDesktopUser() throws Exception {
		syncPocketPC(new InfoHelpWinCE(), pocketPC("pocketpc", "ann", "150"));
		UserInfoControl.loadCurrentUserInfo(tmp.toString());
		assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
		assertEquals(150f, UserInfoControl.CurrentUser.getWeight(), 0.01);
	}

	/** Another user's PocketPC, also synced after the desktop user's, leaves the desktop user as it is. */
	@Test
	public void pocketPCPanelKeepsTheDesktopUserForAnotherUsersPocketPC() throws Exception {
		InfoHelpWinCE panel = new InfoHelpWinCE();
		syncPocketPC(panel, pocketPC("bobpc", "bob", "200"));
		assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
		syncPocketPC(panel, pocketPC("annpc", "ann", "150"));
		syncPocketPC(panel, pocketPC("bobpc", "bob", "200"));
		assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
		UserInfoControl.loadCurrentUserInfo(tmp.toString());
		assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
	}
}
