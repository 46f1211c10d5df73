/*
 * Stand-in for the Palm handheld running the product's Palm application, with HotSync (no device
 * here). It works on a Palm user folder the way the device does, through the waba.io stand-ins:
 *   register <PalmUserDir> <userID> <password>
 *       what the user does on the Palm before the first sync (register, exit, HotSync): the
 *       application's user catalog Backup/PINF.mgdb.DATA, in the records PalmDBControl reads:
 *       0 launch count, 1 remember-me (int), 2 gender, 3 user id, 4 object id, 5 password,
 *       6 weight, 7 height, 8 birth date, 9 last update (M/D/YYYY/h:m:s, the date long past so
 *       the desktop's profile wins).
 *   hotsync <PalmUserDir>
 *       the catalogs the desktop left in the folder to install (*.mgdb.DATA) go onto the Palm and
 *       come back in Backup/ as the application keeps them.
 *
 * usage: java -cp target/classes hosts.PalmDevice register|hotsync <PalmUserDir> [userID password]
 */
package hosts;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import waba.io.Catalog;
import waba.io.DataStream;

public class PalmDevice {
	public static void main(String[] args) throws IOException {
		File dir = new File(args[1]);
		File backup = new File(dir, "Backup");
		backup.mkdirs();
		if (args[0].equals("register")) {
			Catalog cat = new Catalog(new File(backup, "PINF.mgdb.DATA").getPath(), Catalog.CREATE);
			if (!cat.isOpen())
				throw new IOException("can't write " + backup + "/PINF.mgdb.DATA");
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
		} else if (args[0].equals("hotsync")) {
			File[] installs = dir.listFiles((d, name) -> name.endsWith(".mgdb.DATA"));
			for (File f : installs)
				Files.copy(f.toPath(), new File(backup, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			System.out.println("hotsynced " + installs.length + " catalogs into " + backup);
		}
	}
}
