/*
 * Builds a UserInfo object from an XML document whose fields are tagged with short element names,
 * as a SAX callback handler. Text between tags is gathered by characters(), cleared at each
 * startElement, and read at endElement, where the tag name picks which setter gets the trimmed
 * text. A User start tag begins a fresh UserInfo, so after parsing CurrentUserInfo holds the last
 * User record seen. Bad field values are caught and logged inside endElement, so parsing goes on;
 * parser warnings and errors are only printed.
 */
package com.pelnotec.healthengage.depression;

import java.util.Date;
import java.util.GregorianCalendar;

import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXParseException;

public class XML_UserInfoHandler extends HandlerBase
{
	/**
	 * Holds the text of the element now being read; one text node may arrive over several
	 * characters() calls, so text is appended rather than assigned.
	 */
	private StringBuffer accumulator;
	/**
	 * Read by the caller once parsing ends; it is replaced by a new object on every User start
	 * tag.
	 */
	public UserInfo CurrentUserInfo;

	public XML_UserInfoHandler()
	{
		accumulator = new StringBuffer();
		// Created here as well, so tag handlers have an object to fill even if the XML has no User
		// element.
		CurrentUserInfo = new UserInfo();
	}

	public void characters(char buffer[], int start, int length)
	{
		// The parser may split one text node into several chunks; appending them joins them back
		// into one value.
		accumulator.append(buffer, start, length);
	}

	public void startElement(String name, AttributeList attributes)
	{
		// Only text after the latest start tag is kept. Because endElement does not clear the
		// buffer, a parent's end tag sees its last child's text; that is ignored unless the
		// parent's name is one of the T tags below.
		accumulator.setLength(0);
		name = name.trim();

		// The match ignores case and surrounding spaces, so "user" also starts a new record and
		// drops the reference to the previous one.
		if (name.equalsIgnoreCase("User"))
		{
			CurrentUserInfo = new UserInfo();
		}
	}

	public void endElement(String name)
	{
		name = name.trim();
		try
		{
			String value = accumulator.toString();
			// Empty, whitespace-only and literal "null" values (any case) are skipped, so such a
			// tag leaves the field as it was.
			if (value != null && !value.trim().equals("") && !value.equalsIgnoreCase("null"))
			{
				value = value.trim();
				
				long lVal = 0;
				Date dt =null;
				GregorianCalendar gcDate = null;
				
				// Each tag is checked with its own if rather than else-if; the names are distinct,
				// so at most one branch runs per element.
				if (name.equalsIgnoreCase("T1")) // ObjID
				{
					CurrentUserInfo.setObjID(Long.parseLong(value));
				}
				if (name.equalsIgnoreCase("T2")) // UserID
				{
					CurrentUserInfo.setUserID(value);
				}
				if (name.equalsIgnoreCase("T3")) // CreateDate
				{
					// The text is read as milliseconds since the epoch; for example "0" gives 1
					// Jan 1970 00:00 UTC, shown in the calendar's default time zone.
					lVal = Long.parseLong(value);
					
					 gcDate = new GregorianCalendar();
					 dt = new Date(lVal);
					 gcDate.setTime(dt);
					
					 CurrentUserInfo.setCreateDate(gcDate);

				}
				if (name.equalsIgnoreCase("T4")) // LastUpdateDate
				{
					lVal = Long.parseLong(value);
					
					 gcDate = new GregorianCalendar();
					 dt = new Date(lVal);
					 gcDate.setTime(dt);
					
					 CurrentUserInfo.setLastUpdateDate(gcDate);

				}
				if (name.equalsIgnoreCase("T5")) // RememberMe
				{
					// Any text other than "true" in any case, such as "1" or "yes", sets the flag
					// to false.
					if (value.equalsIgnoreCase("true"))
					{
						CurrentUserInfo.setRememberMe(true);
					}
					else
					{
						CurrentUserInfo.setRememberMe(false);
					}
				}
				if (name.equalsIgnoreCase("T6")) // RegisteredOnline
				{
					if (value.equalsIgnoreCase("true"))
					{
						CurrentUserInfo.setRegisteredOnline(true);
					}
					else
					{
						CurrentUserInfo.setRegisteredOnline(false);
					}
				}
				if (name.equalsIgnoreCase("T7")) // Email
				{
					CurrentUserInfo.setEmail(value);
				}
				if (name.equalsIgnoreCase("T8")) // Synced
				{
					if (value.equalsIgnoreCase("true"))
					{
						CurrentUserInfo.setSynced(true);
					}
					else
					{
						CurrentUserInfo.setSynced(false);
					}
				}
				if (name.equalsIgnoreCase("T9")) // Licensed
				{
					if (value.equalsIgnoreCase("true"))
					{
						CurrentUserInfo.setLicensed(true);
					}
					else
					{
						CurrentUserInfo.setLicensed(false);
					} 
				}
				if (name.equalsIgnoreCase("T10")) // Password
					CurrentUserInfo.setPassword(value);
				if (name.equalsIgnoreCase("T11")) // Gender
				{
					// A non-numeric value throws NumberFormatException, which jumps to the outer
					// catch; only this field stays unchanged, since no other branch would have
					// matched.
					CurrentUserInfo.setGender(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T12")) // DOB
				{
					 // Same millisecond conversion as the creation date; a negative number gives a
					 // date before 1970.
					 lVal = Long.parseLong(value);
					
					 gcDate = new GregorianCalendar();
					 dt = new Date(lVal);
					 gcDate.setTime(dt);
					
					 CurrentUserInfo.setDOB(gcDate);
				}
				if (name.equalsIgnoreCase("T13")) // Height
				{
					// Float.parseFloat accepts forms such as "70.5" or "1e2"; anything else goes
					// to the outer catch.
					CurrentUserInfo.setHeight(Float.parseFloat(value));
				}
				if (name.equalsIgnoreCase("T14")) // Weight
				{
					CurrentUserInfo.setWeight(Float.parseFloat(value));
				}
				if (name.equalsIgnoreCase("T15")) // DiabeteStartDate
				{
					lVal = Long.parseLong(value);
					
					 gcDate = new GregorianCalendar();
					 dt = new Date(lVal);
					 gcDate.setTime(dt);
					
					 CurrentUserInfo.setDiabeteStartDate(gcDate);
				}
				if (name.equalsIgnoreCase("T16")) // DiabeteTypeindex
				{
					CurrentUserInfo.setDiabeteTypeIndex(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T17")) // DiabeteDeviceName
					CurrentUserInfo.setDiabeteDeviceName(value);
				if (name.equalsIgnoreCase("T18")) // TakeInsulin
				{
					if (value.equalsIgnoreCase("true"))
					{
						CurrentUserInfo.setTakeInsulin(true);
					}
					else
					{
						CurrentUserInfo.setTakeInsulin(false);
					}
				}
				// Tags T40 to T48 and T51 to T77 set integer targets and preferences the same way;
				// numbers outside the int range also throw and are logged.
				if (name.equalsIgnoreCase("T40")) // TargetCarbs_Part01
				{
					CurrentUserInfo.setTargetCarbs_Part01(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T41")) // TargetCarbs_Part02
				{
					CurrentUserInfo.setTargetCarbs_Part02(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T42")) // TargetCarbs_Part03
				{
					CurrentUserInfo.setTargetCarbs_Part03(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T43")) // TargetCarbs_Part04
				{
					CurrentUserInfo.setTargetCarbs_Part04(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T44")) // TargetCarbs_Part05
				{
					CurrentUserInfo.setTargetCarbs_Part05(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T45")) // TargetCarbs_Part06
				{
					CurrentUserInfo.setTargetCarbs_Part06(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T46")) // TargetCarbs_Part07
				{
					CurrentUserInfo.setTargetCarbs_Part07(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T47")) // TargetFat
				{
					CurrentUserInfo.setTargetFat(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T48")) // TargetProtein
				{
					CurrentUserInfo.setTargetProtein(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T51")) // TargetSugar_Part01
				{
					CurrentUserInfo.setTargetSugar_Part01(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T52")) // TargetSugar_Part02
				{
					CurrentUserInfo.setTargetSugar_Part02(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T53")) // TargetSugar_Part03
				{
					CurrentUserInfo.setTargetSugar_Part03(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T54")) // TargetSugar_Part04
				{
					CurrentUserInfo.setTargetSugar_Part04(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T55")) // TargetSugar_Part05
				{
					CurrentUserInfo.setTargetSugar_Part05(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T56")) // TargetSugar_Part06
				{
					CurrentUserInfo.setTargetSugar_Part06(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T57")) // TargetSugar_Part07
				{
					CurrentUserInfo.setTargetSugar_Part07(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T58")) // TargetFiber
				{
					CurrentUserInfo.setTargetFiber(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T59")) // TargetSatFat
				{
					CurrentUserInfo.setTargetSatFat(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T60")) // TargetSodium
				{
					CurrentUserInfo.setTargetSodium(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T61")) // TargetCholesterol
				{
					CurrentUserInfo.setTargetCholesterol(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T62")) // TargetVitA
				{
					CurrentUserInfo.setTargetVitA(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T63")) // TargetVitC
				{
					CurrentUserInfo.setTargetVitC(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T64")) // TargetCalcium
				{
					CurrentUserInfo.setTargetCalcium(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T65")) // TargetIron
				{
					CurrentUserInfo.setTargetIron(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T66")) // GlucoseCareNotes01
				{
					CurrentUserInfo.setGlucoseCareNotes01WithEncryption(value);
				}
				if (name.equalsIgnoreCase("T67")) // GlucoseCareNotes02
				{
					CurrentUserInfo.setGlucoseCareNotes02WithEncryption(value);
				}
				if (name.equalsIgnoreCase("T68")) // GlucoseCareNotes03
				{
					CurrentUserInfo.setGlucoseCareNotes03WithEncryption(value);
				}
				if (name.equalsIgnoreCase("T69")) // GlucoseCareNotes04
				{
					CurrentUserInfo.setGlucoseCareNotes04WithEncryption(value);
				}
				if (name.equalsIgnoreCase("T70")) // TargetActivityCalories
				{
					CurrentUserInfo.setTargetActivityCalories(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T71")) // LaunchTimes
				{
					CurrentUserInfo.setLaunchTimes(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T72")) // Pref_WeightUnit
				{
					CurrentUserInfo.setPref_WeightUnit(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T73")) // Pref_HeightUnit
				{
					CurrentUserInfo.setPref_HeightUnit(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T74")) // Pref_GlucoseUnit
				{
					CurrentUserInfo.setPref_GlucoseUnit(Integer.parseInt(value));
				}
				if (name.equalsIgnoreCase("T75")) // State
				{
					// Only the first character is stored; for example "CA" stores 'C'. The value
					// is non-empty here after trimming, so the space default is not reached.
					char c = ' ';
					if (value.length() > 0)
						c = value.charAt(0);
					CurrentUserInfo.setState(c);
				}
				if (name.equalsIgnoreCase("T76")) // ActivityLevel
				{
					CurrentUserInfo.setActivityLevel(Float.parseFloat(value));
				}
				if (name.equalsIgnoreCase("T77")) // BMR
				{
					CurrentUserInfo.setBMR(Float.parseFloat(value));
				}
				if(name.equalsIgnoreCase("T81"))
				{
					// The closing comment after this block names the field this tag sets.
					CurrentUserInfo.setHourFormat(Integer.parseInt(value));
				}//HourFormat
				if(name.equalsIgnoreCase("T82"))
				{
					// Unlike the other numeric tags, bad text here stores 0 in place of leaving
					// the field unchanged and printing a trace.
					try{CurrentUserInfo.setDiabeteHospitalIndex(Integer.parseInt(value));}catch(Exception e){CurrentUserInfo.setDiabeteHospitalIndex(0);}
				}
				if(name.equalsIgnoreCase("T83"))
				{
					try{CurrentUserInfo.setDiabeteEmergencyIndex(Integer.parseInt(value));}catch(Exception e){CurrentUserInfo.setDiabeteEmergencyIndex(0);}
				}
				
			}
			
		}
		catch (Exception e)
		{
			// Any conversion error is printed with its stack trace and swallowed, so the parser
			// moves on to the next element.
			System.out.println("\n\n\nXML_UserInfoHandler.endElement() Error >>>>>>>>>>>");
			e.printStackTrace();
		}
	}

	// for call back info
	public void warning(SAXParseException exception)
	{
		// Warnings go to standard output with the line number where the parser found them.
		System.out.println("Warning: line " + exception.getLineNumber() + ": " + exception.getMessage());
	}

	public void error(SAXParseException exception)
	{
		// Recoverable errors are printed to standard error and not thrown, so the parser may keep
		// going.
		System.err.println("ERROR: line " + exception.getLineNumber() + ": " + exception.getMessage());
	}

	public void fatalError(SAXParseException exception)
	{
		// HandlerBase's default fatalError throws the exception; this override only prints it with
		// its stack trace instead.
		System.err.println("FATAL: line " + exception.getLineNumber() + ": " + exception.getMessage());
		exception.printStackTrace();
	}
}
