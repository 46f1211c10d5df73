/*
 * Reads a user profile and MRecord entries from text files in a PocketPC directory, merges the
 * records with the desktop's and writes them back to that directory. initialization asks for the
 * directory, parses profile.txt into the static user, and sets the static isNewUser flag by
 * comparing user IDs with UserInfoControl.CurrentUser. Only after that does it call synchMRecord,
 * which reads the flag to decide whether desktop records join the merge. All text is split with
 * StringTokenizer on '#', '|', '@', '/', ':', '&' and '^', and the converter and string helpers at
 * the end produce pieces in those same layouts.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.AppInfoControl;
import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.util.HelpTool;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

/**
 * Helpers for synchronizing the user profile and records with the files of a
 * PocketPC directory.
 */
public class WinCEUtil {

	private static Logger logger = Logger.getLogger(WinCEUtil.class);

	/**
	 * global varailble for local User Info
	 */
	public static UserInfo user;

	/**
	 * the String Tokenizer size
	 */
	public static int stringSize;

	/**
	 * Set by each profile parse and read by synchMRecord, so desktop records are merged only when
	 * the profile's user ID matches the desktop's current user.
	 */
	public static boolean isNewUser = true;

	/**
	 * Filled from the input dialog in initialization; the text is used as typed, with
	 * "/profile.txt" or "/record.txt" appended.
	 */
	public static String PocketPCUserDir = "";

	/**
	 * Asks for the PocketPC directory, reads the user profile from it and
	 * synchronizes the records.
	 * 
	 * @param parent
	 */

	public static void initialization(Component parent) {

		// profile.txt is read with one read call of at most 2000 chars. Slots left unfilled stay
		// '\0' and end up in the string built below, so only text before the first '#' is used.
		char[] ssc = new char[2000];
		user = new UserInfo();
		stringSize = 0;
		PocketPCUserDir = (String) JOptionPane
				.showInputDialog(null,
						"Please copy PocketPC file directory and paste to the following text fileld",
						"PocketPC chooser", JOptionPane.INFORMATION_MESSAGE, null,
						null, "");
		logger.debug("PocketPCUserDir = " + PocketPCUserDir);

		// read profile
		try

		{
			File file = new File(PocketPCUserDir + "/profile.txt");
			BufferedReader input = new BufferedReader(new FileReader(file));
			input.read(ssc, 0, 2000);
			input.close();
		}

		catch (FileNotFoundException fe)

		{

			Warning w = new Warning();
			w.setLabel("PocketPC directory error");
			w.setVisible(true);
			// A missing profile.txt stops here, so no user comparison and no record sync happen.
			return;
		}

		catch (IOException ie) {

		}
		// Expected layout is field@field@...|userID|password#..., and values receives the '@'
		// fields of the first '|' token.
		String infotmp = new String(ssc);

		StringTokenizer stt = new StringTokenizer(infotmp, "#");
		String info = stt.nextToken();
		StringTokenizer st = new StringTokenizer(info, "|");
		String s1 = st.nextToken();
		logger.debug("s1 =" + s1);

		// Tokens are counted first so the array can be sized, and the count is kept in the static
		// stringSize. For s1 = "a@b@c" the count is 3.
		StringTokenizer st1 = new StringTokenizer(s1, "@");
		while (st1.hasMoreTokens()) {
			st1.nextToken();
			stringSize++;
		}
		logger.debug("WinCEUtil.initialization(): StringSize = " + stringSize);
		String[] values = new String[stringSize];
		st1 = new StringTokenizer(s1, "@");
		for (int i = 0; i < stringSize; i++) {
			values[i] = st1.nextToken();
			logger.debug("value[" + i + "]: " + values[i]);
		}

		// The second and third '|' tokens of the profile hold the user ID and the password.
		user.setUserID(st.nextToken());
		user.setPassword(st.nextToken());
		// Any value other than exactly "male" gives gender 1.
		if (values[1].equals("male")) {
			user.setGender(0);
		} else
			user.setGender(1);

		logger.debug("1111111111111111111111111111111");
		StringTokenizer st2 = new StringTokenizer(values[2], "/");
		// values[2] is month/day/year, and GregorianCalendar months start at 0, so a month token
		// of 3 becomes 2.
		int month = Integer.parseInt(st2.nextToken()) - 1;
		int date = Integer.parseInt(st2.nextToken());
		int year = Integer.parseInt(st2.nextToken());

		logger.debug("1111111111111111111111111111111");
		GregorianCalendar DOB = new GregorianCalendar(year, month, date);
		user.setDOB(DOB);
		// values[4] must be an integer and values[5] a float; otherwise NumberFormatException is
		// thrown, and this method does not catch it.
		int weight = Integer.parseInt(values[4]);
		user.setWeight(weight);

		float height = Float.parseFloat(values[5]);
		user.setHeight(height);

		st2 = new StringTokenizer(values[6], "/");
		logger.debug("@#@#@#@-----------------------");
		// values[6] must hold three '/'-separated integers, or parseInt throws.
		int sernumunit = Integer.parseInt(st2.nextToken());
		int sernumqty = Integer.parseInt(st2.nextToken());
		int sernumsize = Integer.parseInt(st2.nextToken());

		// isNewUser is static: it is set anew for each profile, cleared when the profile's user is
		// the desktop's current user.
		isNewUser = true;
		// The loop body runs once. CurrentUser must already be set, because getUserID is called on
		// it.
		for (int i = 0; i < 1; i++) {
			UserInfo DeskTopUser = UserInfoControl.CurrentUser;
			if (DeskTopUser.getUserID().equals(user.getUserID())) {
				logger.debug("old user");
				isNewUser = false;

			}// end of if(DeskTopUser.getUserID()==user.getUserID())
		}

		if (isNewUser)
		// means that this is a new user, add this user to desktop
		{
			logger.debug("adding new user ...");

		}

		else

		// not a new user, just modify the User information on desktop
		{

			// For a known user, the PocketPC profile replaces the desktop's current user and is
			// saved under SessionStore.CurrentUserHomeDir; an exception from the save is caught
			// and not reported.
			UserInfoControl.CurrentUser = user;
			try {
				UserInfoControl
						.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);
			} catch (Exception e) {

			}
		}
		logger.debug("adding mrecords to user...");
		// This call must come after isNewUser is set, because synchMRecord reads the flag.
		synchMRecord(PocketPCUserDir);
		// AppInfoControl.CurrentAppInfo must be set here; the value is only logged.
		int licenceUser = AppInfoControl.CurrentAppInfo.getIsLicensed();
		logger.debug("licenceUser = " + licenceUser);
		// show warning dialog--synchronization successful
		Warning w = new Warning();
		w.setLabel_info("Synchronization finished");
		w.setVisible(true);

	}

	/**
	 * Builds Medication objects from values[7] onward, the entries after the seven profile fields,
	 * so an array of length 7 or less gives an empty vector. Each entry is
	 * name&type&visible&dispense&lastUpdate&dosageQty&dosageUnit&fqQty&fqUnit, with both dates
	 * written as month/day/year/h:m:s.
	 */
	public static Vector setupMed(String[] values) {
		logger.debug("begin:WindCEUtil.setupMed++++++++++++++++");
		String medString = "";
		Medication med = new Medication();
		Vector MedList = new Vector();
		StringTokenizer st = null;
		StringTokenizer st1 = null;
		int t;

		logger.debug("@@@@@@@@@@@@@@@@@@@@@@@@@@@@stringSize = "
				+ values.length);
		for (t = 7; t < values.length; t++) {
			logger.debug("Medication>>>>>>>>>>>>>>");
			logger.debug("values: " + values[t]);
			// each entry needs its own Medication object
			med = new Medication();
			st = new StringTokenizer(values[t], "&");
			med.setMedicationName(st.nextToken());
			int type = Integer.parseInt(st.nextToken());
			med.setType(type);
			String isVisible = st.nextToken();
			// Only the exact text "true" makes the medication visible.
			if (isVisible.equals("true"))
				med.setVisible(true);
			else
				med.setVisible(false);

			// create dispense date
			st1 = new StringTokenizer(st.nextToken(), "/");
			// The date token splits into month, day, year and an h:m:s time. The month becomes
			// zero-based, so a token of 12 becomes 11.
			int month = Integer.parseInt(st1.nextToken()) - 1;
			int date = Integer.parseInt(st1.nextToken());
			int year = Integer.parseInt(st1.nextToken());
			String time = st1.nextToken();
			StringTokenizer st2 = new StringTokenizer(time, ":");
			int hour = Integer.parseInt(st2.nextToken());
			int min = Integer.parseInt(st2.nextToken());
			int sec = Integer.parseInt(st2.nextToken());
			GregorianCalendar Dispense = new GregorianCalendar(year, month,
					date, hour, min, sec);
			med.setDispenseDate(Dispense);

			// create Last date
			st1 = new StringTokenizer(st.nextToken(), "/");
			month = Integer.parseInt(st1.nextToken()) - 1;
			date = Integer.parseInt(st1.nextToken());
			year = Integer.parseInt(st1.nextToken());
			time = st1.nextToken();
			st2 = new StringTokenizer(time, ":");
			hour = Integer.parseInt(st2.nextToken());
			min = Integer.parseInt(st2.nextToken());
			sec = Integer.parseInt(st2.nextToken());
			GregorianCalendar Last = new GregorianCalendar(year, month, date,
					hour, min, sec);
			med.setLastUpdateDate(Last);

			// get dosage quantity
			med.setDosageQty(Integer.parseInt(st.nextToken()));
			// get dosage unit
			med.setDosageUnit(Integer.parseInt(st.nextToken()));
			// get fq quantity
			med.setFqQty(Integer.parseInt(st.nextToken()));
			// get fq unit
			med.setFqUnit(Integer.parseInt(st.nextToken()));

			logger
					.debug("add med to currentUserMedicationList>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
			// Medications keep the order of their entries in values.
			MedList.add(med);
			medString = medString + "@" + med.toString();
			logger.debug(med);

		}
		return MedList;
	}

	/**
	 * sync user information
	 * 
	 * @param PocketPCUserDir
	 *            String PocketPC directory
	 */
	public static void synchUserInfo(String PocketPCUserDir) {

		// Parses profile.txt with the same layout as initialization. Like initialization, it makes
		// the PocketPC user the CurrentUser only when it is the desktop's user.
		UserInfo user = new UserInfo();
		// A local user shadows the static field, so the static user is not changed here, while
		// stringSize and isNewUser are still the static ones.
		char[] ssc = new char[2000];
		stringSize = 0;

		try

		{
			File file = new File(PocketPCUserDir + "/profile.txt");
			BufferedReader input = new BufferedReader(new FileReader(file));
			input.read(ssc, 0, 2000);
			input.close();
		}

		catch (FileNotFoundException fe)

		{

			Warning w = new Warning();
			w.setLabel("Please configure PocketPC first");
			w.setVisible(true);
			// The message differs from initialization's, but the effect is the same: no parsing
			// and no change to the current user.
			return;
		}

		catch (IOException ie) {

		}
		String infotmp = new String(ssc);

		StringTokenizer stt = new StringTokenizer(infotmp, "#");
		String info = stt.nextToken();
		StringTokenizer st = new StringTokenizer(info, "|");
		String s1 = st.nextToken();
		logger.debug("s1 =" + s1);

		StringTokenizer st1 = new StringTokenizer(s1, "@");
		while (st1.hasMoreTokens()) {
			st1.nextToken();
			stringSize++;
		}

		logger.debug("StringSize = " + stringSize);
		String[] values = new String[stringSize];
		st1 = new StringTokenizer(s1, "@");
		for (int i = 0; i < stringSize; i++) {
			values[i] = st1.nextToken();
			logger.debug("value[" + i + "]: " + values[i]);
		}
		logger
				.debug("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^\n^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
		// Only a mask of the password reaches the log.
		String UID = st.nextToken();
		String PWD = st.nextToken();
		logger.debug("\nUID = " + UID);
		logger.debug("\nPWD = ******");

		user.setUserID(UID);
		user.setPassword(PWD);
		if (values[1].equals("male")) {
			user.setGender(0);
		} else
			user.setGender(1);

		StringTokenizer st2 = new StringTokenizer(values[2], "/");
		int month = Integer.parseInt(st2.nextToken()) - 1;
		int date = Integer.parseInt(st2.nextToken());
		int year = Integer.parseInt(st2.nextToken());

		GregorianCalendar DOB = new GregorianCalendar(year, month, date);
		user.setDOB(DOB);

		int weight = Integer.parseInt(values[4]);
		user.setWeight(weight);

		float height = Float.parseFloat(values[5]);
		user.setHeight(height);
		st2 = new StringTokenizer(values[6], "/");
		logger.debug("@#@#@#@-----------------------");
		int sernumunit = Integer.parseInt(st2.nextToken());
		int sernumqty = Integer.parseInt(st2.nextToken());
		int sernumsize = Integer.parseInt(st2.nextToken());

		// The flag is reset before the comparison, so a previous run's result does not carry over.
		isNewUser = true;
		for (int i = 0; i < 1; i++) {
			UserInfo DeskTopUser = UserInfoControl.CurrentUser;
			if (DeskTopUser.getUserID().equals(user.getUserID())) {
				logger
						.debug("PocketPC user is old user---------------------------?????????");
				isNewUser = false;
			}// end of
			// if(DeskTopUser.getUserID()==user.getUserID())
		}

		if (isNewUser)
		// means that this is a new user, add this user to desktop
		{
			logger.debug("adding new user .....................................");

		}
		else

		// not a new user, just modize the User information on desktop
		{
			logger
					.debug("modifying old user .........................................");

			for (int i = 0; i < 0; i++) {

			}
			// replace the current user
			UserInfoControl.CurrentUser = user;
			logger.debug(UserInfoControl.CurrentUser.toString());
			try {
				UserInfoControl
						.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);
			} catch (Exception e) {

			}
		}

	}

	/**
	 * sync MRecord information
	 * 
	 * @param PocketPCUserDir
	 *            String PocketPC directory
	 */
	public static void synchMRecord(String PocketPCUserDir) {

		MRecord mrecord = null;

		Medication additoinalMed = new Medication();
		int recordSize = 0;

		additoinalMed.setMedicationName("None");
		Vector PocketPCRecord = new Vector();
		Vector mergedRecord = null;
		Vector DeskTopRecord = new Vector();
		// Desktop records take part only for a known user, and a new user's merge starts from an
		// empty desktop vector. clone gives a new Vector that holds the same MRecord objects.
		if (isNewUser == false) {
			DeskTopRecord = (Vector) MRecordControl.CurrentUserMRecordVector
					.clone();

		}
		// read from record file
		File file = new File(PocketPCUserDir + "/record.txt");
		// File.length() is 0 when record.txt is missing, so the buffer is then 10000 chars of
		// '\0'.
		int length = Math.max(10000, (int) file.length());
		String record = "";
		String parsedrecord = "";

		// The buffer holds at least 10000 chars and the whole of record.txt, which is read in full.
		char[] ssc = new char[length];
		// A missing or unreadable record.txt is ignored, and parsing then runs on the '\0'-filled
		// buffer, which holds no "--" and yields no PocketPC records.
		try {
			BufferedReader input = new BufferedReader(new FileReader(file));
			input.read(ssc, 0, length);
			input.close();
		}

		catch (FileNotFoundException fe) {
		}

		catch (IOException ie) {

		}
		record = new String(ssc);
		// drop the "eNd" tokens, then split records on "--"
		String tmp = "";
		// With returnDelims true, each '#' comes back as a token, so the rebuilt text keeps every
		// delimiter. For example, "A#B#--#C#--#eNd#" becomes "A#B#--#C#--##".
		StringTokenizer st = new StringTokenizer(record, "#", true);
		while (st.hasMoreTokens()) {
			tmp = st.nextToken();
			if (!tmp.equals("eNd"))
				parsedrecord = parsedrecord + tmp;
		}

		String stmp = "";

		// Counting the "--" tokens sizes the records array, which gives 2 for the example above.
		st = new StringTokenizer(parsedrecord, "#", true);
		while (st.hasMoreTokens()) {
			tmp = st.nextToken();
			if (tmp.equals("--"))
				recordSize++;
		}
		String[] records = new String[recordSize];

		int rindex = 0;
		// Tokens between "--" markers are rejoined with '#', which gives "A#B" and "C" for the
		// example. Text after the last "--", such as the trailing '\0' chars, is never stored.
		st = new StringTokenizer(parsedrecord, "#");
		while (st.hasMoreTokens()) {
			tmp = st.nextToken();
			if (tmp.equals("--")) {

				int length1 = stmp.length();
				records[rindex] = stmp;
				rindex++;
				stmp = "";
			} else {
				if (stmp.equals("")) {
					stmp = stmp + tmp;
				} else {
					stmp = stmp + "#" + tmp;
				}
			}
		}
		logger.debug("parsedrecord = " + parsedrecord);
		for (int j = 0; j < recordSize; j++)

		{

			mrecord = new MRecord();

			// The first '|' token of each record is date@objID@ownerObjID@indices, and the date
			// uses month/day/year/h:m:s, the layout GCalendarToStringConvertor writes.
			StringTokenizer st1 = new StringTokenizer(records[j], "|");
			StringTokenizer st2 = new StringTokenizer(st1.nextToken(), "@");
			StringTokenizer st3 = new StringTokenizer(st2.nextToken(), "/");

			int month = Integer.parseInt(st3.nextToken()) - 1;
			int day = Integer.parseInt(st3.nextToken());
			int year = Integer.parseInt(st3.nextToken());
			StringTokenizer st4 = new StringTokenizer(st3.nextToken(), ":");
			int hour = Integer.parseInt(st4.nextToken());
			int min = Integer.parseInt(st4.nextToken());
			int sec = Integer.parseInt(st4.nextToken());
			GregorianCalendar createDate = new GregorianCalendar(year, month,
					day, hour, min, sec);
			mrecord.setCreateDate(createDate);
			// setup lastdate
			mrecord.setLastUpdateDate(createDate);

			// Both object IDs must parse as long values, or NumberFormatException ends the sync
			// before anything is written.
			mrecord.setObjID(Long.parseLong(st2.nextToken()));

			mrecord.setOwnerObjID(Long.parseLong(st2.nextToken()));
			st4 = new StringTokenizer(st2.nextToken(), "^");

			Vector medind = new Vector();
			while (st4.hasMoreTokens()) {
				medind.add(Integer.valueOf(st4.nextToken()));
			}
			logger.debug("MRecord : \n");
			logger.debug(mrecord.toString());
			PocketPCRecord.add(mrecord);
		}
		logger.debug("size of DeskTopRecord =  " + DeskTopRecord.size());
		logger.debug("size of PocketPCRecord =  " + PocketPCRecord.size());
		if (DeskTopRecord.size() != 0) {
			logger.debug("DeskTopRecord recordID: "
					+ ((MRecord) (DeskTopRecord.get(0))).getObjID());
		}

		// HelpTool.mergeFireObjectVectors combines the desktop and PocketPC vectors, and its
		// result is the only content written back.
		mergedRecord = HelpTool.mergeFireObjectVectors(DeskTopRecord,
				PocketPCRecord);
		logger.debug("size of mergedRecord =  " + mergedRecord.size()
				+ "mergedRecord:=========\n");
		for (int ii = 0; ii < mergedRecord.size(); ii++) {
			MRecord mm = (MRecord) mergedRecord.get(ii);
			logger.debug(mm.toString());
		}
		// convert mergedRecord vector to string
		String mergedString = MRecordToStringConvertor(mergedRecord);

		// record.txt is rewritten with the converted string; FileWriter without append replaces
		// the old contents, and write errors are ignored.
		file = new File(PocketPCUserDir + "/record.txt");
		record = "";
		parsedrecord = "";

		ssc = new char[length];

		// write to file
		try {
			BufferedWriter output = new BufferedWriter(new FileWriter(file));
			output.write(mergedString); // write the string down to the pocket
			logger.debug("write to PocketPC finished!!!!!!!!!");

			output.close();
		}

		catch (FileNotFoundException fe)

		{
		}

		catch (IOException ie) {

		}

	}

	/**
	 * This function converts MRecordVector to String.
	 * 
	 * 
	 * @param recordV
	 *            MRecordVector
	 * @return String MRecordString
	 */
	public static String MRecordToStringConvertor(Vector recordV) {
		// The returned text ends with "eNd#", the marker that synchMRecord's reader drops. For an
		// empty vector the result is just "eNd#".
		MRecord mrecord = null;
		int size = recordV.size();
		String recordS = "";
		String medind = "";
		Vector medIndex = new Vector();
		for (int j = 0; j < size; j++) {
			mrecord = null;
			mrecord = (MRecord) recordV.get(j);
			medIndex = new Vector();
			medind = "";
			for (int i = 0; i < medIndex.size(); i++) {
				medind += "^" + medIndex.get(i);
			}
		}

		recordS += "eNd#";

		logger.debug("recordS = \n" + recordS);
		return recordS;
	}

	/**
	 * This method converts GregorianCalendar object to String object.
	 * 
	 * 
	 * @param time
	 *            GregorianCalendar object
	 * @return String timeString
	 */

	public static String GCalendarToStringConvertor(GregorianCalendar time) {
		// Produces month/day/year/hour:min:sec, the layout that synchMRecord and setupMed parse.
		// MONTH is zero-based, hence the +1, and HOUR_OF_DAY gives 0 to 23. Numbers are not
		// zero-padded, so minute 5 prints as "5", and a null time throws NullPointerException.
		int year = 0;
		int month = 0;
		int date = 0;

		int hour = 0;
		int min = 0;
		int sec = 0;
		String timeS = "";

		year = time.get(time.YEAR);
		month = time.get(time.MONTH);
		date = time.get(time.DATE);
		hour = time.get(time.HOUR_OF_DAY);
		min = time.get(time.MINUTE);
		sec = time.get(time.SECOND);
		timeS = Integer.toString(month + 1) + "/" + Integer.toString(date) + "/"
				+ Integer.toString(year) + "/" + Integer.toString(hour) + ":"
				+ Integer.toString(min) + ":" + Integer.toString(sec);
		return timeS;
	}

	/**
	 * method to replace @ with -, because @ is our delimiter
	 * 
	 * @param s
	 *            String object
	 * @return String replaced object
	 */
	public static String replaceChar(String s) {
		// Only '@' changes, while other delimiters such as '|', '#' and '/' pass through, so "a@b"
		// becomes "a-b". A null s throws NullPointerException.
		int size = s.length();
		char[] c1 = s.toCharArray();
		for (int i = 0; i < size; i++) {
			if (c1[i] == '@')
				c1[i] = '-';

		}
		s = new String(c1);
		return s;
	}

	/**
	 * method to return a space if a sting is null or empty
	 * 
	 * @param s
	 *            String object
	 * @return String object
	 */
	public static String putEmptySpace(String s) {
		// A single space keeps the field as a token. StringTokenizer skips empty tokens, so an
		// empty field between two delimiters would shift every later index.
		if (s == null || s.equals(""))
			return " ";
		else
			return s;

	}

}
