package waba.io;

import static org.junit.Assert.*;

import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.comm.FqActivityControl;
import com.pelnotec.healthengage.depression.PalmDBControl;
import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;

import com.pelnotec.pdb.Pdb;
import com.pelnotec.pdb.PdbHeader;
import com.pelnotec.pdb.PdbRecord;

import hosts.PalmDevice;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.junit.Test;

/**
 * Sync with Palm (PalmDBControl.SyncAll) over a Palm user folder: the profile the Palm left in its
 * Backup catalog is read, and the catalogs written for the Palm read back.
 */
public class PalmSyncTest {

	static String record(String catalog, int pos) {
		Catalog cat = new Catalog(catalog, Catalog.READ_ONLY);
		cat.setRecordPos(pos);
		String s = new DataStream(new ResizeStream(cat, 512)).readString();
		cat.close();
		return s;
	}

	@Test
	public void palmProfileIsReadAndCatalogsAreWrittenForThePalm() throws Exception {
		String dir = Files.createTempDirectory("palm").toString();
		String palm = dir + "/palm/";
		SessionStore.CurrentUserHomeDir = dir;
		UserInfo user = new UserInfo();
		user.setUserID("ann");
		user.setPassword("pw");
		user.setLastUpdateDate(new GregorianCalendar(1960, 0, 1)); // older than the Palm's
		UserInfoControl.CurrentUser = user;
		Activity walking = new Activity();
		walking.setName("Walking");
		Vector activities = ActivityControl.ActivityDBVector, frequent = FqActivityControl.CurrentUserFqActivityVector;
		ActivityControl.ActivityDBVector = new Vector();
		ActivityControl.ActivityDBVector.add(walking);
		FqActivityControl.CurrentUserFqActivityVector = new Vector();
		FqActivityControl.CurrentUserFqActivityVector.add("Walking");
		try {
			PalmDevice.main(new String[] { "register", palm, "ann", "pw" });
			new PalmDBControl().SyncAll(palm);
		} finally {
			ActivityControl.ActivityDBVector = activities;
			FqActivityControl.CurrentUserFqActivityVector = frequent;
		}
		// the Palm's newer profile replaced the desktop's
		assertEquals(5.8f, UserInfoControl.CurrentUser.getHeight(), 0.001);
		assertEquals("ann", record(palm + "PINF.mgdb.DATA", 3));
		assertEquals("5.8", record(palm + "PINF.mgdb.DATA", 7));
		assertEquals("Walking", record(palm + "ACT.mgdb.DATA", 0));
	}

	/** The desktop's newer profile with remember-me on goes to the Palm with remember-me on. */
	@Test
	public void rememberMeOnIsWrittenForThePalmAsOn() throws Exception {
		String dir = Files.createTempDirectory("palm").toString();
		String palm = dir + "/palm/";
		SessionStore.CurrentUserHomeDir = dir;
		UserInfo user = new UserInfo();
		user.setUserID("ann");
		user.setRememberMe(true);
		user.setDOB(new GregorianCalendar(1970, 0, 1));
		user.setLastUpdateDate(new GregorianCalendar()); // newer than the Palm's
		UserInfoControl.CurrentUser = user;
		PalmDevice.main(new String[] { "register", palm, "ann", "pw" });
		new PalmDBControl().SyncAll(palm);
		assertEquals("1", record(palm + "PINF.mgdb.DATA", 1));
	}

	/**
	 * A database whose data runs past 64 KB, saved with the default flag: the Palm DB format keeps
	 * each record's offset as 4 bytes at 78 + 8 * i (its 78-byte header, then 8 bytes per record).
	 */
	@Test
	public void pdbSavedPastSixtyFourKilobytesKeepsWholeRecordOffsets() throws Exception {
		PdbHeader header = new PdbHeader("DietRecords");
		header.setPdbType("DATA");
		header.setPdbCreatorId("vkSW");
		header.setPdbRecNumber(3);
		Vector records = new Vector();
		for (int size : new int[] { 70000, 10, 5 })
			records.add(new PdbRecord(new byte[size], null));
		File file = Files.createTempFile("big", ".pdb").toFile();
		new Pdb(header, records).saveTo(file);
		RandomAccessFile raf = new RandomAccessFile(file, "r");
		try {
			int[] offsets = { 80 + 3 * 8, 80 + 3 * 8 + 70000, 80 + 3 * 8 + 70010 };
			for (int i = 0; i < 3; i++) {
				raf.seek(78 + 8 * i);
				assertEquals("record " + i, offsets[i], raf.readInt());
			}
			assertEquals(80 + 3 * 8 + 70015, raf.length());
		} finally {
			raf.close();
		}
	}
}
