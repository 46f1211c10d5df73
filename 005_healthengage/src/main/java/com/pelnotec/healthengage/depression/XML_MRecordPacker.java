/*
 * Stores a Vector of MRecord objects as an encrypted XML file and reads it back. saveMRecordVector
 * turns the records into XML through buildXMLStringFromMRecordVector, where each record becomes an
 * MR element with children T1 to T46. It then encrypts that text with CryptoTool and writes it to
 * the file. loadMRecordVector reads the file and decrypts it, then hands the XML to
 * buildMRecordVectorFromXMLString, which parses it with XML_MRecordHandler. The tag numbering here
 * and in the handler forms one format, so a field that is added or moved must change in both. All
 * methods are static and keep no state between calls.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.security.CryptoTool;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

public class XML_MRecordPacker
{
   //---------------------------------------------
   // Load MRecord data from Encrypted XML file to Vector
   //---------------------------------------------
   public static Vector loadMRecordVector(String filename) throws Exception
   {
      String xmlLine = null;
      
      FileInputStream    in = new FileInputStream(filename);
      BufferedInputStream BIn=new BufferedInputStream(in);
      // The buffer is sized from available() and filled by one read, so the whole file sits in
      // memory before it is decrypted.
      byte[] buffer = new byte[BIn.available()];
             BIn.read(buffer);
             BIn.close();
   
             // Bytes become text with the platform default charset, the same one FileWriter uses
             // in saveMRecordVector.
             xmlLine = new String(buffer);
             
      try
      {
         CryptoTool CT = new CryptoTool();
         // If decrypt throws, xmlLine keeps the raw file text, and that text is then parsed as it
         // is.
         xmlLine=CT.decrypt(xmlLine);
      }
      catch(Exception e)
      {
         System.out.println("Fail to decrypt xmlLine \n"+e);
      }
   
      // Parse failures propagate to the caller, since this method declares throws Exception.
      return buildMRecordVectorFromXMLString(xmlLine);
   }

   public static String buildXMLStringFromMRecordVector(Vector V) throws Exception
   {
      System.out.println("\nXML_MRecordPacker.buildXMLStringFromMRecordVector() Begin ......................");
   
      // A null or empty Vector gives the empty document <XML></XML>, which parses back to an empty
      // Vector.
      if(V==null)
      {
         System.out.println("\nXML_MRecordPacker.buildXMLStringFromMRecordVector() : Input Vector is null or empty !!!");
         return "<XML></XML>";
      }
      else
         if(V.size()==0)
         {
            System.out.println("\nXML_MRecordPacker.buildXMLStringFromMRecordVector() : Input Vector is null or empty !!!");
            return "<XML></XML>";
         }
   
      // Initial capacity of two million characters to limit regrowth; the buffer still grows if
      // the records need more.
      StringBuffer line=new StringBuffer(2000000);
   
      line.append("<XML>\n");
      MRecord CurrentMRecord;
      
      for(int i=0;i<V.size();i++)
      {
         // Every element must be an MRecord, or the cast throws ClassCastException out of the
         // method; getCreateDate and getLastUpdateDate must also be non-null, because their
         // milliseconds are read through getTime().getTime().
         CurrentMRecord =(MRecord) V.elementAt(i);
         
         // Each record's 46 fields go on a single line between the MR opening and closing lines;
         // the handler trims or ignores these newlines.
         line.append("\n<MR>\n");         
         
         // -----[[ Field 1 ]]-------------------------------------------------------------------
         line.append("<T1>"  +CurrentMRecord.getObjID()+"</T1>");
         // -----[[ Field 2 ]]-------------------------------------------------------------------
         line.append("<T2>"  +CurrentMRecord.getOwnerObjID()+"</T2>");
         // -----[[ Field 3 ]]-------------------------------------------------------------------
         line.append("<T3>"  +CurrentMRecord.getCreateDate().getTime().getTime()+"</T3>");
         // -----[[ Field 4 ]]-------------------------------------------------------------------
         line.append("<T4>"  +CurrentMRecord.getLastUpdateDate().getTime().getTime()+"</T4>");
         // -----[[ Field 5  Glucose Value ]]-------------------------------------------------------------------
         line.append("<T5>"  +CurrentMRecord.getGlucoseValue()+"</T5>");
         // -----[[ Field 6  DayPeriodIndex ]]-------------------------------------------------------------------
         line.append("<T6>"  +CurrentMRecord.getDayPeriodIndex()+"</T6>");
         // -----[[ Field 7  EventIndex ]]-------------------------------------------------------------------
         line.append("<T7>"  +CurrentMRecord.getEventIndex()+"</T7>");
         // -----[[ Field 8  PhysicalFeelingIndex ]]-------------------------------------------------------------------
         line.append("<T8>"  +CurrentMRecord.getPhysicalFeelingIndex()+"</T8>");
         // -----[[ Field 9  EmotionFeelingIndex ]]-------------------------------------------------------------------
         line.append("<T9>"  +CurrentMRecord.getEmotionFeelingIndex()+"</T9>");
         // -----[[ Field 10  BP_High ]]-------------------------------------------------------------------
         line.append("<T10>"  +CurrentMRecord.getBP_High()+"</T10>");
         // -----[[ Field 11  BP_Low ]]-------------------------------------------------------------------
         line.append("<T11>"  +CurrentMRecord.getBP_Low()+"</T11>");
         // -----[[ Field 12  Weight ]]-------------------------------------------------------------------
         line.append("<T12>"  +CurrentMRecord.getWeight()+"</T12>");
         // -----[[ Field 13  Q1 ]]-------------------------------------------------------------------
         line.append("<T13>"  +CurrentMRecord.getQ1()+"</T13>");
         // -----[[ Field 14  Q2 ]]-------------------------------------------------------------------
         line.append("<T14>"  +CurrentMRecord.getQ2()+"</T14>");
         // -----[[ Field 15  Q3 ]]-------------------------------------------------------------------
         line.append("<T15>"  +CurrentMRecord.getQ3()+"</T15>");
         // -----[[ Field 16  Q4 ]]-------------------------------------------------------------------
         line.append("<T16>"  +CurrentMRecord.getQ4()+"</T16>");
         // -----[[ Field 17  Q5 ]]-------------------------------------------------------------------
         line.append("<T17>"  +CurrentMRecord.getQ5()+"</T17>");
         // -----[[ Field 18  Q6 ]]-------------------------------------------------------------------
         line.append("<T18>"  +CurrentMRecord.getQ6()+"</T18>");
         // -----[[ Field 19  Q7 ]]-------------------------------------------------------------------
         line.append("<T19>"  +CurrentMRecord.getQ7()+"</T19>");
         // -----[[ Field 20  Q8 ]]-------------------------------------------------------------------
         line.append("<T20>"  +CurrentMRecord.getQ8()+"</T20>");
         // -----[[ Field 21  Q9 ]]-------------------------------------------------------------------
         line.append("<T21>"  +CurrentMRecord.getQ9()+"</T21>");
         // -----[[ Field 22  Q10 ]]-------------------------------------------------------------------
         line.append("<T22>"  +CurrentMRecord.getQ10()+"</T22>");
         // -----[[ Field 23  Q11 ]]-------------------------------------------------------------------
         line.append("<T23>"  +CurrentMRecord.getQ11()+"</T23>");
         // -----[[ Field 24  Q12 ]]-------------------------------------------------------------------
         line.append("<T24>"  +CurrentMRecord.getQ12()+"</T24>");
         // -----[[ Field 25  Q13 ]]-------------------------------------------------------------------
         line.append("<T25>"  +CurrentMRecord.getQ13()+"</T25>");
         // -----[[ Field 26  Q14 ]]-------------------------------------------------------------------
         line.append("<T26>"  +CurrentMRecord.getQ14()+"</T26>");
         // -----[[ Field 27  Q15 ]]-------------------------------------------------------------------
         line.append("<T27>"  +CurrentMRecord.getQ15()+"</T27>");
         // -----[[ Field 28  Q16 ]]-------------------------------------------------------------------
         line.append("<T28>"  +CurrentMRecord.getQ16()+"</T28>");
         // -----[[ Field 29  Q17 ]]-------------------------------------------------------------------
         line.append("<T29>"  +CurrentMRecord.getQ17()+"</T29>");
         // -----[[ Field 30  Q18 ]]-------------------------------------------------------------------
         line.append("<T30>"  +CurrentMRecord.getQ18()+"</T30>");
         // -----[[ Field 31  Q19 ]]-------------------------------------------------------------------
         line.append("<T31>"  +CurrentMRecord.getQ19()+"</T31>");
         // -----[[ Field 32  Q20 ]]-------------------------------------------------------------------
         line.append("<T32>"  +CurrentMRecord.getQ20()+"</T32>");
         // -----[[ Field 33  Q21 ]]-------------------------------------------------------------------
         line.append("<T33>"  +CurrentMRecord.getQ21()+"</T33>");
         // -----[[ Field 34  Q22 ]]-------------------------------------------------------------------
         line.append("<T34>"  +CurrentMRecord.getQ22()+"</T34>");
         // -----[[ Field 35  Q23 ]]-------------------------------------------------------------------
         line.append("<T35>"  +CurrentMRecord.getQ23()+"</T35>");
         // -----[[ Field 36  Q24 ]]-------------------------------------------------------------------
         line.append("<T36>"  +CurrentMRecord.getQ24()+"</T36>");
         // -----[[ Field 37  Q25 ]]-------------------------------------------------------------------
         line.append("<T37>"  +CurrentMRecord.getQ25()+"</T37>");
         // -----[[ Field 38  Q26 ]]-------------------------------------------------------------------
         line.append("<T38>"  +CurrentMRecord.getQ26()+"</T38>");
         // -----[[ Field 39  Q27 ]]-------------------------------------------------------------------
         line.append("<T39>"  +CurrentMRecord.getQ27()+"</T39>");
         // -----[[ Field 40  Q28 ]]-------------------------------------------------------------------
         line.append("<T40>"  +CurrentMRecord.getQ28()+"</T40>");
         // -----[[ Field 41  Q29 ]]-------------------------------------------------------------------
         line.append("<T41>"  +CurrentMRecord.getQ29()+"</T41>");
         // -----[[ Field 42  Q30 ]]-------------------------------------------------------------------
         line.append("<T42>"  +CurrentMRecord.getQ30()+"</T42>");
         // -----[[ Field 43  HeartRate ]]-------------------------------------------------------------------
         line.append("<T43>"  +CurrentMRecord.getHeartRate()+"</T43>");
         // -----[[ Field 44  TimePeriodIndex ]]-------------------------------------------------------------------
         line.append("<T44>"  +CurrentMRecord.getTimePeriodIndex()+"</T44>");
         // -----[[ Field 45  LifeEvent ]]-------------------------------------------------------------------
         line.append("<T45>"  +escapeXml(CurrentMRecord.getLifeEvent())+"</T45>");
         // -----[[ Field 46  InPeriod ]]-------------------------------------------------------------------
         line.append("<T46>"  +CurrentMRecord.getInPeriod()+"</T46>");
 
         // Reaching this closing tag is what makes the handler add the record to its Vector.
         line.append("\n</MR>\n");
      }
      
      line.append("\n</XML>");
   
      System.out.println("XML_MRecordPacker.buildXMLStringFromMRecordVector() End ......................\n");

      return line.toString();
   }

   // Escape free text so it cannot break the XML markup; null stays null
   private static String escapeXml(String text)
   {
      // &amp; is replaced first so that the entities added afterwards are not escaped a second
      // time. For example, "a<b&c" becomes "a&lt;b&amp;c".
      if(text==null)return null;
      // Only &, < and > are escaped because the text sits in element content, where quotes need no
      // escaping; a null result is written by the concatenation as the text null, which the
      // handler skips on reading.
      return text.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;");
   }

   //----------------------------------------------------------
   // Save MRecord data from Vector to Encrypted XML file
   //----------------------------------------------------------
   public static void saveMRecordVector(Vector V,String filename) throws Exception 
   {
      String line=null;
    
      // A null or empty V still produces <XML></XML>, so saving an empty list replaces the file
      // with a valid one that holds no records.
      line = buildXMLStringFromMRecordVector(V);
      if(line==null)throw new Exception();
      // ----- Encrypt xmlLine -------------
      CryptoTool CT = new CryptoTool();
                 // The encrypted string is what goes to disk; loadMRecordVector reverses it with
                 // CryptoTool.decrypt.
                 line = CT.encrypt(line);

      // FileWriter replaces any existing contents of the file and encodes with the platform
      // default charset, matching new String(buffer) in loadMRecordVector.
      BufferedWriter bw= new BufferedWriter(new FileWriter(filename));
                    bw.write(line);
                    bw.flush();
                    // The flush and close both run only when write succeeds; an exception from
                    // write leaves this method before them.
                    bw.close();
   }   

   public static Vector buildMRecordVectorFromXMLString(String line) throws Exception 
   {
      SAXParserFactory spf = SAXParserFactory.newInstance();
                       // No DTD validation takes place; the format is checked only by the
                       // handler's tag matching.
                       spf.setValidating(false);
                       // Do not resolve external entities
                       spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                       // A parser that does not recognise either feature makes setFeature throw,
                       // and that exception leaves this method.
                       spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
   
      SAXParser        sp = spf.newSAXParser();
      // The parser reads the XML from the string in memory rather than from a file.
      InputSource input = new InputSource(new StringReader(line));
   
      XML_MRecordHandler xhandler = new XML_MRecordHandler();
                         // This parse overload takes the SAX1 HandlerBase that the handler
                         // extends; the handler fills its Vector during the call.
                         sp.parse(input,xhandler);
       
      // The handler's public Vector is returned as is; each call builds a new handler, so the
      // results of separate calls never mix.
      return xhandler.MRecordVector;
   }
}
