package com.pelnotec.healthengage.healthrecord;

import static org.junit.Assert.*;

import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.FqActivityControl;
import com.pelnotec.healthengage.comm.MealControl;
import com.pelnotec.healthengage.comm.MedicationControl;
import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.depression.NotesControl;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.util.Warning;

import hosts.PalmDevice;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

import waba.io.Catalog;
import waba.io.DataStream;
import waba.io.ResizeStream;

/**
 * Healthrecord's sync with Palm (PalmDBControl.SyncAll) over a Palm user folder: the desktop's
 * newer profile and frequent activities are written as catalogs for the Palm, and after a
 * HotSync the profile is read back from the Palm's Backup catalog. Run from 003_healthengage.
 */
public class HealthRecordPdaSyncTest {

	static String record(String catalog, int pos) {
		Catalog cat = new Catalog(catalog, Catalog.READ_ONLY);
		cat.setRecordPos(pos);
		String s = new DataStream(new ResizeStream(cat, 512)).readString();
		cat.close();
		return s;
	}

	static UserInfo ann(float height, GregorianCalendar lastUpdate) {
		UserInfo user = new UserInfo();
		user.setUserID("ann");
		user.setPassword("pw");
		user.setHeight(height);
		user.setDOB(new GregorianCalendar(1970, 0, 1));
		user.setLastUpdateDate(lastUpdate);
		return user;
	}

	@Test
	public void profileGoesToThePalmAndComesBack() throws Exception {
		Path tmp = Files.createTempDirectory("hrpalm");
		String palm = tmp + "/palm/";
		String homeDir = SessionStore.CurrentUserHomeDir;
		UserInfo user = UserInfoControl.CurrentUser;
		Vector[] saved = { ActivityControl.ActivityDBVector, FqActivityControl.CurrentUserFqActivityVector,
				ActivityControl.CurrentUserActivityVector, MRecordControl.CurrentUserMRecordVector,
				NotesControl.CurrentUserNotesVector, MealControl.MealVector, MedicationControl.CurrentUserMedicationVector };
		Activity walking = new Activity();
		walking.setName("Walking");
		ActivityControl.ActivityDBVector = new Vector();
		ActivityControl.ActivityDBVector.add(walking);
		FqActivityControl.CurrentUserFqActivityVector = new Vector();
		FqActivityControl.CurrentUserFqActivityVector.add("Walking");
		SessionStore.CurrentUserHomeDir = tmp.toString();
		try {
			PalmDevice.main(new String[] { "register", palm, "ann", "pw", "healthrecord" });
			UserInfoControl.CurrentUser = ann(6.1f, new GregorianCalendar()); // newer than the Palm's
			UserInfoControl.CurrentUser.setWeight(150); // written for the Palm as "150.0"
			new PalmDBControl().SyncAll(palm);
			assertEquals("ann", record(palm + "FINF.aNTw.DATA", 3));
			assertEquals("6.1", record(palm + "FINF.aNTw.DATA", 7));
			assertEquals("Walking", record(palm + "ACT.aNTw.DATA", 0));

			PalmDevice.main(new String[] { "hotsync", palm });
			UserInfoControl.CurrentUser = ann(5.0f, new GregorianCalendar(1960, 0, 1)); // now older
			new PalmDBControl().SyncAll(palm);
			assertEquals(6.1f, UserInfoControl.CurrentUser.getHeight(), 0.001);
			assertEquals(150f, UserInfoControl.CurrentUser.getWeight(), 0.001);
		} finally {
			ActivityControl.ActivityDBVector = saved[0];
			FqActivityControl.CurrentUserFqActivityVector = saved[1];
			ActivityControl.CurrentUserActivityVector = saved[2];
			MRecordControl.CurrentUserMRecordVector = saved[3];
			NotesControl.CurrentUserNotesVector = saved[4];
			MealControl.MealVector = saved[5];
			MedicationControl.CurrentUserMedicationVector = saved[6];
			SessionStore.CurrentUserHomeDir = homeDir;
			UserInfoControl.CurrentUser = user;
			Files.walk(tmp).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
	}

	interface PocketPCSteps {
		void run(Path home) throws Exception;
	}

	/** Runs the steps with the desktop user ann, whose folder is a fresh one, and puts the session back. */
	static void pocketPCUser(PocketPCSteps steps) throws Exception {
		Path tmp = Files.createTempDirectory("hrpocketpc");
		String homeDir = SessionStore.CurrentUserHomeDir;
		UserInfo user = UserInfoControl.CurrentUser;
		Vector records = MRecordControl.CurrentUserMRecordVector;
		try {
			SessionStore.CurrentUserHomeDir = tmp.toString();
			UserInfoControl.CurrentUser = ann(6.1f, new GregorianCalendar(2000, 0, 1));
			MRecordControl.CurrentUserMRecordVector = new Vector();
			steps.run(tmp);
		} finally {
			SessionStore.CurrentUserHomeDir = homeDir;
			UserInfoControl.CurrentUser = user;
			MRecordControl.CurrentUserMRecordVector = records;
			for (Window w : Window.getWindows())
				if (w instanceof Warning)
					w.dispose();
			Files.walk(tmp).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
	}

	/**
	 * A PocketPC folder with the profile.txt the PocketPC keeps: the '@' values (name, gender, birth
	 * date, last update, weight, height, registration date), user id and password.
	 */
	static String pocketPC(Path home, String name, String userID, String weight) throws Exception {
		File dir = new File(home.toFile(), name);
		dir.mkdirs();
		Files.write(new File(dir, "profile.txt").toPath(),
				("Ann@female@3/14/1980@3/14/2024@" + weight + "@5.9@1/1/2024|" + userID + "|pw#").getBytes());
		return dir.getPath();
	}

	/** The PocketPC panel's sync of the given folder, as its Step 2 chose it. */
	static void syncPocketPC(InfoHelpWinCE panel, String dir) throws Exception {
		Field chosen = InfoHelpWinCE.class.getDeclaredField("PocketPCUserDir");
		chosen.setAccessible(true);
		chosen.set(panel, dir);
		SwingUtilities.invokeAndWait(panel::SynchWithPocketPC);
	}

	@Test
	public void pocketPCPanelSavesTheProfileOfTheDesktopUser() throws Exception {
		pocketPCUser(tmp -> {
			syncPocketPC(new InfoHelpWinCE(), pocketPC(tmp, "pocketpc", "ann", "150"));
			UserInfoControl.loadCurrentUserInfo(tmp.toString());
			assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
			assertEquals(150f, UserInfoControl.CurrentUser.getWeight(), 0.01);
		});
	}

	/** Another user's PocketPC, also synced after the desktop user's, leaves the desktop user as it is. */
	@Test
	public void pocketPCPanelKeepsTheDesktopUserForAnotherUsersPocketPC() throws Exception {
		pocketPCUser(tmp -> {
			InfoHelpWinCE panel = new InfoHelpWinCE();
			syncPocketPC(panel, pocketPC(tmp, "bobpc", "bob", "200"));
			assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
			syncPocketPC(panel, pocketPC(tmp, "annpc", "ann", "150"));
			syncPocketPC(panel, pocketPC(tmp, "bobpc", "bob", "200"));
			assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
			UserInfoControl.loadCurrentUserInfo(tmp.toString());
			assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
		});
	}

	/** A folder without the PocketPC's profile: the sync asks to configure the PocketPC and stops there. */
	@Test
	public void pocketPCPanelStopsAtAFolderWithoutProfile() throws Exception {
		pocketPCUser(tmp -> {
			syncPocketPC(new InfoHelpWinCE(), tmp.toString());
			assertEquals("ann", UserInfoControl.CurrentUser.getUserID());
		});
	}
}
