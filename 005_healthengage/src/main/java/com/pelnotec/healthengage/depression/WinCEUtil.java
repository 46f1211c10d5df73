/*
 * Imports profile and medication-record data from a PocketPC directory into the desktop
 * application. The profile parsers read profile.txt, split it on '#', '|' and '@' into fields, and
 * build a UserInfo. When that user's ID matches UserInfoControl.CurrentUser, they replace and save
 * the current user. The static isNewUser set by that comparison is read by synchMRecord, so a
 * profile parse has to run first; record.txt is then parsed into MRecord objects, merged with a
 * copy of the desktop records for an existing user, and written back as text. The other static
 * helpers parse medication entries and format or adjust field strings.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.AppInfoControl;
import com.pelnotec.healthengage.comm.Medication;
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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * All members are static, so the state passed between steps lives in the static fields below.
 */
public class WinCEUtil {
	/**
	 * Starts true and is recomputed by each profile parse; synchMRecord reads it to choose between
	 * an empty desktop list and a copy of the current records.
	 */
	public static boolean isNewUser = true;
	/**
	 * Set from the dialog in initialization; synchUserInfo and synchMRecord take a parameter of
	 * the same name, which hides this field inside them.
	 */
	public static String PocketPCUserDir = "";
	public static UserInfo user  = null;
	
	/**
	 * Count of '@'-separated fields in the profile's first section; it is reset to zero at the
	 * start of each parse because the counting loop only increments it.
	 */
	public static int stringSize = 0;
	
	/**
	 * Asks for the PocketPC directory, parses profile.txt into the static user, replaces the
	 * desktop user when the IDs match, then synchronizes records. It returns early with a warning
	 * only when profile.txt is missing; other read errors are ignored and parsing continues on
	 * whatever the buffer holds.
	 */
	public static void initialization(Component parent) {        
	        String infotmp;        
	        
	        // Only the first 2000 characters are read. Unfilled slots stay '\0', and the '#' split
	        // below keeps just the text before the first '#'.
	        char[] ssc = new char[2000];
	        user = new UserInfo();
	
	        stringSize = 0;
	        // A cancelled dialog returns null, and string concatenation then builds a path
	        // beginning with "null".
	        PocketPCUserDir = (String) JOptionPane.showInputDialog(null, 
	                                            "Please copy PocketPC file directory and paste to the following text fileld",
	                                            "PocketPC chooser",
	                                            JOptionPane.INFORMATION_MESSAGE,
	                                            null,
	                                            null,
	                                            "");
	        
	        System.out.println("PocketPCUserDir = " + PocketPCUserDir);
	       
	try {
	            
	            File file = new File(PocketPCUserDir + "/profile.txt");
	            // A single read call may return fewer characters than the file holds; only what it
	            // fills is parsed.
	            BufferedReader input = new BufferedReader(new FileReader(file));
	
	            // read data from file
	          
	            input.read(ssc, 0, 2000);
	
	            input.close();
            
            
            
		} catch (FileNotFoundException fe) {
	      Warning w = new Warning();
		w.setLabel("PocketPC directory error");
	    w.setVisible(true);
	    return;
        } catch (IOException ie) {
        }
        
        
       	infotmp = new String(ssc);
       	StringTokenizer stt = new StringTokenizer(infotmp, "#");
       	String info = stt.nextToken();                      
       
       // Traced from the tokenizers, the section reads fields|userID|password, where the fields
       // are '@'-separated: values[1] gender, values[2] birth date M/D/Y, values[4] weight,
       // values[5] height, values[6] another M/D/Y date. Index 3 is not read here.
       StringTokenizer st = new StringTokenizer(info, "|");
       String s1 = st.nextToken();
       System.out.println("s1 =" + s1);
       
       StringTokenizer st1 = new StringTokenizer(s1, "@");
       while (st1.hasMoreTokens()) {
         st1.nextToken();
         stringSize++;
       }

       System.out.println("WinCEUtil.initialization(): StringSize = " + stringSize);
       
       // The fields are counted in a first pass so this array matches their number exactly before
       // a second tokenizer fills it.
       String[] values = new String[stringSize];
       st1 = new StringTokenizer(s1, "@");
       
       for (int i = 0; i < stringSize; i++) {
	         values[i] = st1.nextToken();     
	         System.out.println("value[" + i + "]: " + values[i]);
       }
  
       // The first '|' token was consumed as s1, so the next two are the user ID and the password.
       user.setUserID(st.nextToken()); 
       user.setPassword(st.nextToken());
       // Only the exact, case-sensitive "male" maps to 0; any other value gives 1.
       if (values[1].equals("male"))
        user.setGender(0);
       else {
        user.setGender(1);
       }     
       System.out.println("1111111111111111111111111111111");
       StringTokenizer st2 = new StringTokenizer(values[2], "/");       
       // GregorianCalendar months start at zero, so a month token of 1 becomes 0,
       // Calendar.JANUARY.
       int month = Integer.parseInt(st2.nextToken()) - 1;
       int date = Integer.parseInt(st2.nextToken());
       int year = Integer.parseInt(st2.nextToken());
       
       System.out.println("1111111111111111111111111111111");
       
       GregorianCalendar DOB = new GregorianCalendar(year, month, date);
       user.setDOB(DOB);
       
       
       // Weight must be a whole number, so "70.5" throws NumberFormatException, while height
       // accepts decimals.
       int weight = Integer.parseInt(values[4]);
       user.setWeight(weight);       
       float height = Float.parseFloat(values[5]);
       user.setHeight(height);       
       
       st2 = new StringTokenizer(values[6], "/");
       System.out.println("@#@#@#@-----------------------");
       // Unlike the birth date, this month token is not decremented.
       int Emonth = Integer.parseInt(st2.nextToken());
       int Eddate = Integer.parseInt(st2.nextToken());
       int Eyear = Integer.parseInt(st2.nextToken());
       
      // isNewUser is static: it is set anew for each profile, cleared when the profile's user is
      // the desktop's current user.
      isNewUser = true;
      // The loop body runs exactly once. CurrentUser must be non-null here, or getUserID throws.
      for (int i = 0; i < 1; i++) {
          UserInfo DeskTopUser = UserInfoControl.CurrentUser;
          if (DeskTopUser.getUserID().equals(user.getUserID())) {//old user
              System.out.println("old user");
	          isNewUser = false;
          }
      }
      if (isNewUser)
    	  System.out.println("adding new user ...");
      else {
      	//modifying existing user
          UserInfoControl.CurrentUser = user;
          // Any exception from saving is discarded, and execution continues with record
          // synchronization.
          try {
          UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);
          } catch (Exception e) {
          }
      }
      
      //synchronizing MRecord
      System.out.println("adding mrecords to user...");
      // This must run after isNewUser is set, because synchMRecord uses it to decide whether to
      // merge with the desktop records.
      synchMRecord(PocketPCUserDir);
       
      int licenceUser = AppInfoControl.CurrentAppInfo.getIsLicensed();
      
      System.out.println("licenceUser = " + licenceUser);
	      
      
	      // The method reaches this notice only if every parse above succeeded, since a malformed
	      // or missing field throws out of the method first.
	      Warning w = new Warning();
	      w.setLabel_info("Synchronization finished");
	      w.setVisible(true);
        
       
    }
    
    
    /**
     * Builds one Medication per '@' field from index 7 on, so indices 0 to 6 are the profile
     * fields. Each entry is '&'-separated: name, type, visibility, dispense date-time, last-update
     * date-time, then dosage quantity, dosage unit, frequency quantity and frequency unit as
     * integers. Any missing piece throws NoSuchElementException.
     */
    public static Vector setupMed(String[] values){
	    System.out.println("begin:WindCEUtil.setupMed++++++++++++++++");
	    String medString = "";
    	Medication med = new Medication();
    
    	Vector MedList = new Vector();
        StringTokenizer st = null;
    	
    	StringTokenizer st1 = null;
    	
    	System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@stringSize = " + values.length);
    	
    	for ( int t = 7 ; t < values.length ; t++ ) {
       		System.out.println("Medication>>>>>>>>>>>>>>");
    		System.out.println("values: " + values[t]);
    		// each entry needs its own Medication object
    		med = new Medication();
	        st = new StringTokenizer(values[t], "&");
        	med.setMedicationName (st.nextToken ()); 
        	int type = Integer.parseInt(st.nextToken());
        	
  			med.setType(type);
	        
	        String isVisible = st.nextToken();
    		// Visibility is true only for the exact text "true".
    		if (isVisible.equals("true"))    		
	        	med.setVisible(true);
    		else
    			med.setVisible(false);
    		    		
    		// Date and time travel in one token as M/D/Y/h:m:s, so the fourth '/' piece is the
    		// time, which is split again on ':'.
    		st1 = new StringTokenizer(st.nextToken(), "/");       
        	int month = Integer.parseInt(st1.nextToken()) - 1;
        	int date = Integer.parseInt(st1.nextToken());
        	int year = Integer.parseInt(st1.nextToken());
        	
        	
        	String time = st1.nextToken();        	
        	StringTokenizer st2 = new StringTokenizer(time, ":");
        	int hour = Integer.parseInt(st2.nextToken());
        	int min = Integer.parseInt(st2.nextToken());
        	int sec = Integer.parseInt(st2.nextToken());
        	        	
        	GregorianCalendar Dispense = new GregorianCalendar(year, month, date, hour, min, sec);
        	med.setDispenseDate(Dispense);
        	
        	st1 = new StringTokenizer(st.nextToken(), "/");       
        	month = Integer.parseInt(st1.nextToken()) - 1;
        	date = Integer.parseInt(st1.nextToken());
        	year = Integer.parseInt(st1.nextToken());
        	
        	
        	time = st1.nextToken();        	
        	st2 = new StringTokenizer(time, ":");
        	hour = Integer.parseInt(st2.nextToken());
        	min = Integer.parseInt(st2.nextToken());
        	sec = Integer.parseInt(st2.nextToken());
        	       	
        	GregorianCalendar Last = new GregorianCalendar(year, month, date, hour, min, sec);
        	med.setLastUpdateDate(Last);
	        
	        
	        med.setDosageQty(Integer.parseInt(st.nextToken()));
        	med.setDosageUnit(Integer.parseInt(st.nextToken()));
        	med.setFqQty(Integer.parseInt(st.nextToken()));
        	med.setFqUnit(Integer.parseInt(st.nextToken()));		        	
        			        	
        	System.out.println("add med to currentUserMedicationList>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            // The list keeps the order of the fields in values.
            MedList.add(med);
        	medString = medString + "@" + med.toString();
        	System.out.println(""+med);
        }
        return MedList;
    }
    
    
    
    /**
     * This parses profile.txt the same way as initialization but builds its own UserInfo, which
     * becomes UserInfoControl.CurrentUser when it is the desktop's user.
     */
    public static void synchUserInfo(String PocketPCUserDir) {
        // Unlike initialization, this neither asks for a directory nor synchronizes records, and
        // it leaves the static user field untouched.
        UserInfo user = new UserInfo();
        String infotmp;
        char[] ssc = new char[2000];
        // The counter is static and only incremented below, so it must be zeroed before each
        // parse.
        stringSize = 0;
   	    try {
	            File file = new File(PocketPCUserDir + "/profile.txt");
	            BufferedReader input = new BufferedReader(new FileReader(file));
	            input.read(ssc, 0, 2000);
	            input.close();
            
            
            
		} catch (FileNotFoundException fe) {
	      Warning w = new Warning();
		// A missing profile.txt here means no PocketPC directory has been set up yet, so the
		// warning asks for configuration.
		w.setLabel("Please configure PocketPC first");
	    w.setVisible(true);
	    return;
        } catch (IOException ie) {
        }
        
        
       	infotmp = new String(ssc);
       	StringTokenizer stt = new StringTokenizer(infotmp, "#");
       	String info = stt.nextToken();                      
       
       StringTokenizer st = new StringTokenizer(info, "|");
       String s1 = st.nextToken();
       System.out.println("s1 =" + s1);
       
       StringTokenizer st1 = new StringTokenizer(s1, "@");
       while (st1.hasMoreTokens()) {
         st1.nextToken();
         stringSize++;
       }

       System.out.println("StringSize = " + stringSize);
       
       String[] values = new String[stringSize];
       st1 = new StringTokenizer(s1, "@");
       
       for (int i = 0; i < stringSize; i++) {
	         values[i] = st1.nextToken();     
	         System.out.println("value[" + i + "]: " + values[i]);
       }
  
	   System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^\n^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
	   	// The ID and password are the second and third '|' tokens, after the '@' field section.
	   	String UID = st.nextToken();
	   	String PWD = st.nextToken();
	   	System.out.println("\nUID = " + UID);
	   	System.out.println("\nPWD = ****");
        user.setUserID(UID); 
        user.setPassword(PWD);
       if (values[1].equals("male"))
        user.setGender(0);
       else {
        user.setGender(1);
       }     
       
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
       System.out.println("@#@#@#@-----------------------");
       int Emonth = Integer.parseInt(st2.nextToken());
       int Eddate = Integer.parseInt(st2.nextToken());
       int Eyear = Integer.parseInt(st2.nextToken());
              
       //check user
     
      isNewUser = true;
      for (int i = 0; i < 1; i++) {
          UserInfo DeskTopUser = UserInfoControl.CurrentUser;

          if (DeskTopUser.getUserID().equals(user.getUserID())) {//old user
	          isNewUser = false;
            System.out.println("PocketPC user is old user---------------------------?????????");
          }
      }
      if (isNewUser)
      	System.out.println("adding new user .....................................");
      else {
      	//replace existing user
        System.out.println("modifying old user .........................................");
        
        for (int i = 0; i < 0; i++) 
        	;
              
      	// Replacement happens only when the PocketPC user ID equals the desktop user's ID.
      	UserInfoControl.CurrentUser = user;
        System.out.println(UserInfoControl.CurrentUser.toString());
          try {
          // Save failures are swallowed, so CurrentUser may differ from what is on disk.
          UserInfoControl.saveCurrentUserInfo(SessionStore.CurrentUserHomeDir);
          } catch (Exception e) {
          }
      }
      
       
    }
    
    
    	
    
    
    /**
     * Parses record.txt in the given directory into MRecord objects, merges them with the desktop
     * list and overwrites record.txt with the merged text. For a new user the desktop side is an
     * empty Vector, so the merge sees only PocketPC records.
     */
    public static void synchMRecord(String PocketPCUserDir) {
     	//get records
     	MRecord mrecord = null;
     
     	Medication additoinalMed = new Medication();
     	additoinalMed.setMedicationName ("None"); 
     	int recordSize = 0;
     	
     	Vector PocketPCRecord = new Vector();
        
        Vector mergedRecord = null;
        Vector DeskTopRecord = new Vector();
        		
        	if (!isNewUser) {
          
            // Vector.clone copies the list but shares its MRecord elements, so the merge works on
            // a separate list of the same records.
            DeskTopRecord = (Vector) MRecordControl.CurrentUserMRecordVector.clone();
        	}
        	        	
        	
        	File file = new File(PocketPCUserDir + "/record.txt");
        	String record = "";
			String parsedrecord = "";
			// record.txt is read whole in one call into a buffer of at least 10000 characters, and
			// unread buffer slots stay '\0'.
			int length = Math.max(10000, (int) file.length());
			char[] ssc = new char[length];
			// A missing or unreadable file is ignored; the buffer then stays all '\0', contains no
			// "--" marker, and no records are parsed.
			try {
            	BufferedReader input = new BufferedReader(new FileReader(file));            	
            	// read data from file
            	input.read(ssc, 0, length);            	
            	input.close();
            }catch (FileNotFoundException fe) {} 
           catch (IOException ie) {}
            
           	record = new String(ssc);            
           
           	//remove the "eNd" tokens
           	
           	String tmp = "";
           	// With returnDelims true, each '#' comes back as its own token and is kept, so only
           	// tokens exactly "eNd" vanish. For example, "A#B#--#C#--#eNd#" becomes
           	// "A#B#--#C#--##".
           	StringTokenizer st = new StringTokenizer(record, "#", true);
           	while (st.hasMoreTokens()){	
       	     	tmp = st.nextToken();
       	     	if (!tmp.equals("eNd"))
       	     		parsedrecord = parsedrecord + tmp;
            }
            
            String stmp = "";
            // Counts the "--" markers, each of which closes one record, so the array below gets
            // exactly one slot per marker.
            st = new StringTokenizer(parsedrecord, "#", true);
           	while (st.hasMoreTokens()){	
       	     	tmp = st.nextToken();
       	     	if (tmp.equals("--"))
       	     	recordSize++;   
            }
            
            
            String[]records = new String[recordSize];      
            int rindex = 0;
            // This pass drops the '#' tokens. Tokens between markers are rejoined with '#', so the
            // example above yields the records "A#B" and "C".
            st = new StringTokenizer(parsedrecord, "#");
            
           	while (st.hasMoreTokens()){	
       	     	tmp = st.nextToken();
       	     	if (tmp.equals("--")){
       	     		int ll = stmp.length();
       	     		
       	     		records[rindex] = stmp;
       	     		rindex++;
       	     		stmp = "";
       	     	} else {
       	     		// Empty tokens from "##" are skipped by StringTokenizer. Text after the last
       	     		// "--", including any '\0' padding, is never stored because no marker closes
       	     		// it.
       	     		if (stmp.equals(""))
       	     			stmp = stmp+tmp;
       	     		else
       	     			stmp = stmp + "#" + tmp;
       	     	}
            }
            
            System.out.println("parsedrecord = " + parsedrecord);
       
        for (int j = 0; j < recordSize; j++) {
	        mrecord = new MRecord();
	        // Only the first '|' section is read. Its '@' fields are the date-time M/D/Y/h:m:s,
	        // the record ID, the owner ID and '^'-separated medication indices.
	        StringTokenizer st1 = new StringTokenizer(records[j], "|");
	        StringTokenizer st2 = new StringTokenizer(st1.nextToken(), "@");
	
	        //date time
	        StringTokenizer st3 = new StringTokenizer(st2.nextToken(), "/");
	        int month = Integer.parseInt(st3.nextToken()) - 1;
	        int day = Integer.parseInt(st3.nextToken()); 
	        int year = Integer.parseInt(st3.nextToken());
	
	        StringTokenizer st4 = new StringTokenizer(st3.nextToken(), ":");
	        int hour = Integer.parseInt(st4.nextToken());
	        int min = Integer.parseInt(st4.nextToken());       
	        int sec = Integer.parseInt(st4.nextToken());
	
	        GregorianCalendar createDate = new GregorianCalendar(year, month, day, hour, min, sec);
	        mrecord.setCreateDate(createDate);         
	        // Records from the device carry a single timestamp, so it serves as both the creation
	        // time and the last-update time.
	        mrecord.setLastUpdateDate(createDate);
	
	        //record and owner IDs
	        mrecord.setObjID(Long.parseLong(st2.nextToken()));
	        mrecord.setOwnerObjID(Long.parseLong(st2.nextToken()));
	
	
	        //medication indices
	        Vector medind = new Vector();
	        // Each index is parsed to an int and autoboxed into the Vector.
	        st4 = new StringTokenizer(st2.nextToken(), "^");
			while (st4.hasMoreTokens())
				medind.add(Integer.parseInt(st4.nextToken()));
	      
	        
	        System.out.println("MRecord : \n");
	        System.out.println(mrecord.toString());
	
	        PocketPCRecord.add(mrecord);
        }
        
        System.out.println("size of DeskTopRecord =  " + DeskTopRecord.size());
        System.out.println("size of PocketPCRecord =  " + PocketPCRecord.size());
     	if (DeskTopRecord.size() != 0) {
     		System.out.println("DeskTopRecord recordID: " + ((MRecord)DeskTopRecord.get(0)).getObjID());
     	}
        // The desktop list is passed first and the PocketPC list second; the merge rule itself is
        // HelpTool's.
        mergedRecord = HelpTool.mergeFireObjectVectors(DeskTopRecord, PocketPCRecord);
        System.out.println("size of mergedRecord =  " + mergedRecord.size() + "mergedRecord:=========\n");
   		for (int ii = 0; ii < mergedRecord.size(); ii++) {
    		MRecord mm = (MRecord)mergedRecord.get(ii);
    		System.out.println(mm.toString());
    	}
        //convert back to string form
        String mergedString = MRecordToStringConvertor(mergedRecord);
       
              
        file = new File(PocketPCUserDir + "/record.txt");
        record = "";
		parsedrecord = "";
		length = 10000;
		ssc = new char[length];
		try {
            // FileWriter without an append flag truncates record.txt, so the whole file is
            // replaced by mergedString, and write errors are ignored.
            BufferedWriter output = new BufferedWriter(new FileWriter(file));
            output.write(mergedString);
            System.out.println("write to PocketPC finished!!!!!!!!!");
            output.close();
          } catch (FileNotFoundException fe) {
          } catch (IOException ie) {
          }
        
        
    }
    
    
    /**
     * Produces the text written back to record.txt. The result always ends with "eNd#", the token
     * synchMRecord drops when it parses the file.
     */
    public static String MRecordToStringConvertor(Vector recordV) {
    	MRecord mrecord = null;
    	
    	int size = recordV.size();
    	String recordS = "";
    	String medind = "";
    	Vector medIndex = new Vector();
   		for (int j = 0; j < size; j++) {
   			mrecord = null;
   			mrecord = (MRecord)recordV.get(j);
			
			medIndex = new Vector();
			medind = "";
			for (int i = 0; i< medIndex.size(); i++) {
				medind = medind + "^" + medIndex.get(i);
			}
			
   		}
   		
   		recordS = recordS + "eNd#";
   		
   		System.out.println("recordS = \n" + recordS);
    return recordS;	
    }
    
    
    public static String GCalendarToStringConvertor(GregorianCalendar time) {
		int year = 0;
		int month = 0;
		int date = 0;
		int hour = 0;
		int min = 0;
		int sec = 0;
		
        String timeS = "";
    	year = time.get(Calendar.YEAR);
    	month = time.get(Calendar.MONTH);
    	date = time.get(Calendar.DATE);
    	hour = time.get(Calendar.HOUR_OF_DAY);
    	min = time.get(Calendar.MINUTE);
    	sec = time.get(Calendar.SECOND);
		
    	// The month is shifted back up to undo Calendar's zero-based months, and no field is
    	// zero-padded: month 0, date 7 and 9:05:03 give "1/7/<year>/9:5:3", the M/D/Y/h:m:s shape
    	// that setupMed and synchMRecord parse.
    	timeS = (month+1) + "/" + date + "/" + year + "/" + hour + ":" + min + ":" + sec; 
    	    	
		return timeS;    	
    }

   
    
    /**
     * Replaces every '@' with '-', so a value cannot add a field when joined with the '@'
     * separators parsed above; "a@b" becomes "a-b".
     */
    public static String  replaceChar(String s) {
		int size = s.length();
		char[] c1 = s.toCharArray();
		for (int i = 0; i < size; i++) {
			if (c1[i]=='@')
				c1[i] = '-';
		}
		s = new String(c1);
		return s;
	}
    
    /**
     * StringTokenizer skips empty tokens between adjacent delimiters, so an empty field would
     * shift every later field; a single space keeps its position. Both null and "" become " ".
     */
    public static String  putEmptySpace(String s) {
		if (s==null||s.equals(""))
			return " ";
		return s;
    }
}
