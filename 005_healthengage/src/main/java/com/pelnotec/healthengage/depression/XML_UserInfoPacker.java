/*
 * Saving builds an XML string from a UserInfo, encrypts it with CryptoTool and writes it to the
 * file. Loading reads the file, decrypts it and parses it with a SAX parser and
 * XML_UserInfoHandler. The two directions are paired: a tag or date format changed in
 * buildXMLStringFromUserInfoObject must be changed in the handler too, or the field is lost on
 * load. Dates go out as epoch milliseconds through time.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.security.CryptoTool;
import com.pelnotec.healthengage.util.HelpTool;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.GregorianCalendar;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/**
 * Converts between a UserInfo and its encrypted XML file. The tags written here are the ones
 * XML_UserInfoHandler reads back.
 */
public class XML_UserInfoPacker
{
   public static UserInfo loadUserInfoObject(String filename) throws Exception
   {
      // An error opening or reading the file reaches the caller.
      FileInputStream in = new FileInputStream(filename);
      BufferedInputStream BIn = new BufferedInputStream(in);
      // The buffer is sized from available(), the byte count the stream reports as readable
      // without blocking, and filled by one read call.
      byte[] buffer = new byte[BIn.available()];
      BIn.read(buffer);
      BIn.close();

      // Bytes become text with the platform's default charset.
      String xmlLine = new String(buffer);

      try
      {
         CryptoTool CT = new CryptoTool();
         // If decryption throws, the message is printed and the text as read from the file is
         // parsed instead.
         xmlLine = CT.decrypt(xmlLine);
      }
      catch(Exception e)
      {
         System.out.println("Fail to decrypt xmlLine \n"+e);
      }

      return buildUserInfoObjectFromXMLString(xmlLine);
   }

   public static void saveUserInfoObject(UserInfo U, String filename) throws Exception
   {
      // The XML is built in full first, so the whole document is encrypted as one string.
      String line = buildXMLStringFromUserInfoObject(U);

      CryptoTool CT = new CryptoTool();
      line = CT.encrypt(line);

      // FileWriter replaces any existing content of the file and writes with the default charset.
      BufferedWriter bw = new BufferedWriter(new FileWriter(filename));
      bw.write(line);
      bw.flush();
      bw.close();
   }

   public static String buildXMLStringFromUserInfoObject(UserInfo U) throws Exception
   {
      StringBuffer line = new StringBuffer();
      // One User element inside an XML root, with each field in its own numbered tag.
      line.append("<XML>\n<User>\n");
      line.append("<T1>").append(U.getObjID()).append("</T1>\n");
      // Text fields go through HelpTool.xmlEscape; numbers and flags are appended as they are.
      line.append("<T2>").append(HelpTool.xmlEscape(U.getUserID())).append("</T2>\n");
      line.append("<T3>").append(time(U.getCreateDate())).append("</T3>\n");
      line.append("<T4>").append(time(U.getLastUpdateDate())).append("</T4>\n");
      line.append("<T5>").append(U.getRememberMe()).append("</T5>\n");
      line.append("<T6>").append(U.getRegisteredOnline()).append("</T6>\n");
      line.append("<T7>").append(HelpTool.xmlEscape(U.getEmail())).append("</T7>\n");
      line.append("<T8>").append(U.getSynced()).append("</T8>\n");
      line.append("<T9>").append(U.getLicensed()).append("</T9>\n");
      line.append("<T10>").append(HelpTool.xmlEscape(U.getPassword())).append("</T10>\n");
      line.append("<T11>").append(U.getGender()).append("</T11>\n");
      line.append("<T12>").append(time(U.getDOB())).append("</T12>\n");
      line.append("<T13>").append(U.getHeight()).append("</T13>\n");
      line.append("<T14>").append(U.getWeight()).append("</T14>\n");
      line.append("<T15>").append(time(U.getDiabeteStartDate())).append("</T15>\n");
      line.append("<T16>").append(U.getDiabeteTypeIndex()).append("</T16>\n");
      line.append("<T17>").append(HelpTool.xmlEscape(U.getDiabeteDeviceName())).append("</T17>\n");
      line.append("<T18>").append(U.getTakeInsulin()).append("</T18>\n");
      // Tag numbers jump from T18 to T40, T48 to T51 and T77 to T81; the handler matches these
      // names, not positions.
      line.append("<T40>").append(U.getTargetCarbs_Part01()).append("</T40>\n");
      line.append("<T41>").append(U.getTargetCarbs_Part02()).append("</T41>\n");
      line.append("<T42>").append(U.getTargetCarbs_Part03()).append("</T42>\n");
      line.append("<T43>").append(U.getTargetCarbs_Part04()).append("</T43>\n");
      line.append("<T44>").append(U.getTargetCarbs_Part05()).append("</T44>\n");
      line.append("<T45>").append(U.getTargetCarbs_Part06()).append("</T45>\n");
      line.append("<T46>").append(U.getTargetCarbs_Part07()).append("</T46>\n");
      line.append("<T47>").append(U.getTargetFat()).append("</T47>\n");
      line.append("<T48>").append(U.getTargetProtein()).append("</T48>\n");
      line.append("<T51>").append(U.getTargetSugar_Part01()).append("</T51>\n");
      line.append("<T52>").append(U.getTargetSugar_Part02()).append("</T52>\n");
      line.append("<T53>").append(U.getTargetSugar_Part03()).append("</T53>\n");
      line.append("<T54>").append(U.getTargetSugar_Part04()).append("</T54>\n");
      line.append("<T55>").append(U.getTargetSugar_Part05()).append("</T55>\n");
      line.append("<T56>").append(U.getTargetSugar_Part06()).append("</T56>\n");
      line.append("<T57>").append(U.getTargetSugar_Part07()).append("</T57>\n");
      line.append("<T58>").append(U.getTargetFiber()).append("</T58>\n");
      line.append("<T59>").append(U.getTargetSatFat()).append("</T59>\n");
      line.append("<T60>").append(U.getTargetSodium()).append("</T60>\n");
      line.append("<T61>").append(U.getTargetCholesterol()).append("</T61>\n");
      line.append("<T62>").append(U.getTargetVitA()).append("</T62>\n");
      line.append("<T63>").append(U.getTargetVitC()).append("</T63>\n");
      line.append("<T64>").append(U.getTargetCalcium()).append("</T64>\n");
      line.append("<T65>").append(U.getTargetIron()).append("</T65>\n");
      // Care notes are written through their WithEncryption getters, inside a file that is itself
      // encrypted as a whole.
      line.append("<T66>").append(HelpTool.xmlEscape(U.getGlucoseCareNotes01WithEncryption())).append("</T66>\n");
      line.append("<T67>").append(HelpTool.xmlEscape(U.getGlucoseCareNotes02WithEncryption())).append("</T67>\n");
      line.append("<T68>").append(HelpTool.xmlEscape(U.getGlucoseCareNotes03WithEncryption())).append("</T68>\n");
      line.append("<T69>").append(HelpTool.xmlEscape(U.getGlucoseCareNotes04WithEncryption())).append("</T69>\n");
      line.append("<T70>").append(U.getTargetActivityCalories()).append("</T70>\n");
      line.append("<T71>").append(U.getLaunchTimes()).append("</T71>\n");
      line.append("<T72>").append(U.getPref_WeightUnit()).append("</T72>\n");
      line.append("<T73>").append(U.getPref_HeightUnit()).append("</T73>\n");
      line.append("<T74>").append(U.getPref_GlucoseUnit()).append("</T74>\n");
      line.append("<T75>").append(U.getState()).append("</T75>\n");
      line.append("<T76>").append(U.getActivityLevel()).append("</T76>\n");
      line.append("<T77>").append(U.getBMR()).append("</T77>\n");
      line.append("<T81>").append(U.getHourFormat()).append("</T81>\n");
      line.append("<T82>").append(U.getDiabeteHospitalIndex()).append("</T82>\n");
      line.append("<T83>").append(U.getDiabeteEmergencyIndex()).append("</T83>\n");
      line.append("</User>\n</XML>");
      return line.toString();
   }

   public static UserInfo buildUserInfoObjectFromXMLString(String line) throws Exception
   {
      SAXParserFactory spf = SAXParserFactory.newInstance();
      spf.setValidating(false);
      // Do not resolve external entities
      spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

      SAXParser sp = spf.newSAXParser();
      XML_UserInfoHandler xhandler = new XML_UserInfoHandler();
      // Parses the string in memory; malformed XML throws to the caller.
      sp.parse(new InputSource(new StringReader(line)), xhandler);

      // The result is whatever UserInfo the handler built while parsing.
      return xhandler.CurrentUserInfo;
   }

   // a date as epoch milliseconds; a missing date is written as null, which the handler skips
   private static String time(GregorianCalendar G)
   {
      if(G==null)return null;
      // A calendar 1500 ms after the epoch gives "1500".
      return String.valueOf(G.getTime().getTime());
   }
}
