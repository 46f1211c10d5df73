/*
 * Stand-in for the Palm handheld running the product's Palm application, with HotSync (no device
 * here). It works on a Palm user folder the way the device does, through the waba.io stand-ins:
 *   register <PalmUserDir> <userID> <password> [depression|healthrecord|diet]
 *       what the user does on the Palm before the first sync (register, exit, HotSync).
 *       depression (default) and healthrecord: the application's user catalog in Backup/
 *       (PINF.mgdb.DATA, FINF.aNTw.DATA), in the records PalmDBControl reads:
 *       0 launch count, 1 remember-me (int), 2 gender, 3 user id, 4 object id, 5 password,
 *       6 weight, 7 height, 8 birth date, 9 last update (M/D/YYYY/h:m:s, the date long past so
 *       the desktop's profile wins).
 *       diet: the diet application's databases in the folder (Diet*.pdb, Palm DB files whose
 *       records are NUL-terminated fields, each opening with a header record, as PDBControl reads
 *       them), the profile in DietProfile.pdb: id, password, remember, gender, birth date,
 *       weight, weight unit, height, height unit.
 *   collect <PalmUserDir> <Database> <field>...
 *       an entry made in the diet application: one record of the given fields added to
 *       Diet<Database>.pdb (Records, Notes, Meals, ExerciseRecords, InsulinRecords, ...).
 *   hotsync <PalmUserDir>
 *       the catalogs the desktop left in the folder to install (*.DATA) go onto the Palm and
 *       come back in Backup/ as the application keeps them.
 * A PocketPC desktop folder holds the same diet databases; the commands serve it alike.
 *
 * usage: java -cp target/classes hosts.PalmDevice register|collect|hotsync <PalmUserDir> ...
 */
package hosts;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import com.pelnotec.pdb.PdbRecord;

import waba.io.Catalog;
import waba.io.DataStream;

public class PalmDevice {
	static final String[] DIET_DBS = { "Profile", "Records", "Notes", "Meals", "Recipes", "MedicationProfile",
			"MedicationCollect", "ExerciseRecords", "InsulinRecords", "FreqFoods", "FavFoods" };

	public static void main(String[] args) throws IOException {
		File dir = new File(args[1]);
		File backup = new File(dir, "Backup");
		if (args[0].equals("register") && args.length > 4 && args[4].equals("diet")) {
			dir.mkdirs();
			for (String db : DIET_DBS)
				dietDB(dir, db).close();
			Catalog cat = dietDB(dir, "Profile");
			while (cat.getRecordCount() > 1) {
				cat.setRecordPos(1);
				cat.deleteRecord();
			}
			addFields(cat, new String[] { args[2], args[3], "0", "male", "1/1/1970", "150", "pounds", "70", "inches" });
			cat.close();
			System.out.println("registered " + args[2] + " on the Palm of " + dir);
		} else if (args[0].equals("register")) {
			backup.mkdirs();
			String info = args.length > 4 && args[4].equals("healthrecord") ? "FINF.aNTw.DATA" : "PINF.mgdb.DATA";
			Catalog cat = new Catalog(new File(backup, info).getPath(), Catalog.CREATE);
			if (!cat.isOpen())
				throw new IOException("can't write " + backup + "/" + info);
			while (cat.getRecordCount() > 0) {
				cat.setRecordPos(0);
				cat.deleteRecord();
			}
			DataStream ds = new DataStream(cat);
			String[] recs = { "1", null, "M", args[2], "0", args[3], "150", "5.8", "1/1/1970/0:0:0", "1/1/1970/0:0:0" };
			for (int i = 0; i < recs.length; i++) {
				if (recs[i] == null) {
					cat.addRecord(4); // remember-me: an int, 0
					continue;
				}
				cat.addRecord(recs[i].length() + 2);
				ds.writeString(recs[i]);
			}
			cat.close();
			System.out.println("registered " + args[2] + " on the Palm of " + dir);
		} else if (args[0].equals("collect")) {
			String[] fields = new String[args.length - 3];
			System.arraycopy(args, 3, fields, 0, fields.length);
			Catalog cat = dietDB(dir, args[2]);
			addFields(cat, fields);
			cat.close();
			System.out.println("collected into Diet" + args[2] + ".pdb of " + dir);
		} else if (args[0].equals("hotsync")) {
			backup.mkdirs();
			File[] installs = dir.listFiles((d, name) -> name.endsWith(".DATA"));
			for (File f : installs)
				Files.copy(f.toPath(), new File(backup, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			System.out.println("hotsynced " + installs.length + " catalogs into " + backup);
		}
	}

	// a diet database, created with its header record (the database's name) when new
	static Catalog dietDB(File dir, String db) throws IOException {
		Catalog cat = new Catalog(new File(dir, "Diet" + db + ".pdb").getPath(), Catalog.CREATE);
		if (!cat.isOpen())
			throw new IOException("can't write " + dir + "/Diet" + db + ".pdb");
		if (cat.getRecordCount() == 0)
			addFields(cat, new String[] { "Diet" + db });
		return cat;
	}

	static void addFields(Catalog cat, String[] fields) {
		PdbRecord rec = new PdbRecord();
		rec.setDataAsFieldArray(fields);
		byte[] data = rec.getData();
		cat.addRecord(data.length);
		cat.writeBytes(data, 0, data.length);
	}
}
