/*
 * Rebuilds a list of MRecord objects from XML text as SAX callbacks arrive: each MR element opens
 * a new record, and each child T1 to T46 fills one of its fields. characters gathers element text
 * into accumulator, and startElement empties it. endElement reads that text, converts it to the
 * type of the matching setter and stores it in CurrentMRecord, which is appended to MRecordVector
 * when MR closes. The two private fields carry state from one callback to the next. MRecordVector
 * is never cleared, so parsing twice with one instance appends the second document's records to
 * those of the first. Conversion errors are caught and printed, and the three error callbacks only
 * print.
 */
package com.pelnotec.healthengage.depression;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXParseException;

public class XML_MRecordHandler extends HandlerBase
{   
   /**
    * Text of the element being read. It is cleared on every start tag but not on end tags, so at
    * the end of MR it still holds the last child's value plus the trailing newline; no T branch
    * matches MR, so that text is ignored.
    */
   private StringBuffer accumulator=new StringBuffer();    // Accumulate parsed text
   /**
    * Record being filled. Fields that arrive before the first MR start tag land in this initial
    * instance, which the next MR start replaces without ever storing it.
    */
   private MRecord CurrentMRecord=new MRecord();
   /**
    * Public result list of MRecord objects in document order, read by the caller once parse has
    * returned.
    */
   public Vector   MRecordVector=new Vector();
   
   public void characters(char[] buffer, int start, int length) 
   {
      // SAX may deliver one text node in several calls, for instance split around an entity such
      // as &amp;, so the chunks are appended rather than assigned.
      accumulator.append(buffer, start, length);
   }

   public void startElement(String name, AttributeList attributes) 
   {
      // Reset here so each element's value starts empty; a nested start tag also discards any text
      // read before it.
      accumulator.setLength(0);
      name=name.trim();
      
      // Tag names are compared trimmed and without regard to case, so mr also opens a record.
      if(name.equalsIgnoreCase("MR"))
      { 
         // A new object is made rather than the old one cleared, so records already added to
         // MRecordVector keep their values.
         CurrentMRecord = new MRecord();
      }
   }

   public void endElement(String name)
   {
     name=name.trim();
     
      try
      {
         if(name.equalsIgnoreCase("MR"))
         {
            // The record is added before the text checks below, so an MR whose gathered text is
            // empty, such as one with no children, is still stored.
            MRecordVector.addElement(CurrentMRecord);
         }
                 
         String CurrentString = accumulator.toString();
         if(CurrentString==null)return;
         // Empty or blank text returns without touching the record, so the field keeps the value
         // that new MRecord() gave it.
         if(CurrentString.trim().equals(""))return;
         // The packer writes a null LifeEvent as the text null, so null in any casing is treated
         // as absent and the field keeps its default; a life event actually typed as null is
         // dropped the same way.
         if(CurrentString.equalsIgnoreCase("null"))return;
         // Values are trimmed before conversion, so a T5 holding " 5.4 " yields 5.4f.
         CurrentString=CurrentString.trim();

         // Scratch variables shared by the branches below; the names differ, so at most one branch
         // runs for a given element.
         long L;
         int  T;
         float  F;
         GregorianCalendar G=null;
         Date     D         =null;

         // --[Field 1][ObjID] --------------------------     
         if(name.equalsIgnoreCase("T1")){
            // Text that does not parse, such as abc, throws NumberFormatException, which the catch
            // at the end of the method handles; the field keeps its prior value and parsing goes
            // on with the next element.
            L = Long.parseLong(CurrentString);
            CurrentMRecord.setObjID(L);
         }
         // --[Field 2][OwnerObjID] --------------------------     
         if(name.equalsIgnoreCase("T2")){
            L = Long.parseLong(CurrentString);
            CurrentMRecord.setOwnerObjID(L);
         }
         // --[Field 3][CreateDate] --------------------------     
         if(name.equalsIgnoreCase("T3")){
            // T3 and T4 hold milliseconds since the epoch, the form the packer writes with
            // getTime().getTime(); each becomes a GregorianCalendar in the default time zone.
            L = Long.parseLong(CurrentString);
            G = new GregorianCalendar();
            D = new Date(L);
            G.setTime(D);
            CurrentMRecord.setCreateDate(G);
         }
         // --[Field 4][LastUpdateDate] --------------------------     
         if(name.equalsIgnoreCase("T4")){
            L = Long.parseLong(CurrentString);
            G = new GregorianCalendar();
            D = new Date(L);
            G.setTime(D);
            CurrentMRecord.setLastUpdateDate(G); 
         }
         // --[Field 5][Glucose Value] --------------------------     
         if(name.equalsIgnoreCase("T5")){
            // The float fields T5 and T12 use Float.parseFloat, which reads back the text that
            // float concatenation produced in the packer.
            F = Float.parseFloat(CurrentString);
            CurrentMRecord.setGlucoseValue(F);
         }
         // --[Field 6][DayPeriodIndex] --------------------------     
         if(name.equalsIgnoreCase("T6")){
            // Tag numbers must match the packer's output one for one; renumbering in one file
            // alone would put values into the wrong fields.
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setDayPeriodIndex(T);
         }
         // --[Field 7][EventIndex] --------------------------     
         if(name.equalsIgnoreCase("T7")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setEventIndex(T);
         }
         // --[Field 8][PhysicalFeelingIndex] --------------------------     
         if(name.equalsIgnoreCase("T8")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setPhysicalFeelingIndex(T);
         }
         // --[Field 9][EmotionFeelingIndex] --------------------------     
         if(name.equalsIgnoreCase("T9")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setEmotionFeelingIndex(T);
         }
         // --[Field 10][BP_High] --------------------------     
         if(name.equalsIgnoreCase("T10")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setBP_High(T);
         }
         // --[Field 11][BP_Low] --------------------------     
         if(name.equalsIgnoreCase("T11")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setBP_Low(T);
         }
         // --[Field 12][Weight] --------------------------     
         if(name.equalsIgnoreCase("T12")){
            F = Float.parseFloat(CurrentString);
            CurrentMRecord.setWeight(F);
         }
         // --[Field 13][Q1] --------------------------     
         if(name.equalsIgnoreCase("T13")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ1(T);
         }
         // --[Field 14][Q2] --------------------------     
         if(name.equalsIgnoreCase("T14")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ2(T);
         }
         // --[Field 15][Q3] --------------------------     
         if(name.equalsIgnoreCase("T15")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ3(T);
         }
         // --[Field 16][Q4] --------------------------     
         if(name.equalsIgnoreCase("T16")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ4(T);
         }
         // --[Field 17][Q5] --------------------------     
         if(name.equalsIgnoreCase("T17")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ5(T);
         }
         // --[Field 18][Q6] --------------------------     
         if(name.equalsIgnoreCase("T18")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ6(T);
         }
         // --[Field 19][Q7] --------------------------     
         if(name.equalsIgnoreCase("T19")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ7(T);
         }
         // --[Field 20][Q8] --------------------------     
         if(name.equalsIgnoreCase("T20")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ8(T);
         }
         // --[Field 21][Q9] --------------------------     
         if(name.equalsIgnoreCase("T21")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ9(T);
         }
         // --[Field 22][Q10] --------------------------     
         if(name.equalsIgnoreCase("T22")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ10(T);
         }
         // --[Field 23][Q11] --------------------------     
         if(name.equalsIgnoreCase("T23")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ11(T);
         }
         // --[Field 24][Q12] --------------------------     
         if(name.equalsIgnoreCase("T24")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ12(T);
         }
         // --[Field 25][Q13] --------------------------     
         if(name.equalsIgnoreCase("T25")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ13(T);
         }
         // --[Field 26][Q14] --------------------------     
         if(name.equalsIgnoreCase("T26")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ14(T);
         }
         // --[Field 27][Q15] --------------------------     
         if(name.equalsIgnoreCase("T27")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ15(T);
         }
         // --[Field 28][Q16] --------------------------     
         if(name.equalsIgnoreCase("T28")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ16(T);
         }
         // --[Field 29][Q17] --------------------------     
         if(name.equalsIgnoreCase("T29")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ17(T);
         }
         // --[Field 30][Q18] --------------------------     
         if(name.equalsIgnoreCase("T30")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ18(T);
         }
         // --[Field 31][Q19] --------------------------     
         if(name.equalsIgnoreCase("T31")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ19(T);
         }
         // --[Field 32][Q20] --------------------------     
         if(name.equalsIgnoreCase("T32")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ20(T);
         }
         // --[Field 33][Q21] --------------------------     
         if(name.equalsIgnoreCase("T33")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ21(T);
         }
         // --[Field 34][Q22] --------------------------     
         if(name.equalsIgnoreCase("T34")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ22(T);
         }
         // --[Field 35][Q23] --------------------------     
         if(name.equalsIgnoreCase("T35")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ23(T);
         }
         // --[Field 36][Q24] --------------------------     
         if(name.equalsIgnoreCase("T36")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ24(T);
         }
         // --[Field 37][Q25] --------------------------     
         if(name.equalsIgnoreCase("T37")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ25(T);
         }
         // --[Field 38][Q26] --------------------------     
         if(name.equalsIgnoreCase("T38")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ26(T);
         }
         // --[Field 39][Q27] --------------------------     
         if(name.equalsIgnoreCase("T39")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ27(T);
         }
         // --[Field 40][Q28] --------------------------     
         if(name.equalsIgnoreCase("T40")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ28(T);
         }
         // --[Field 41][Q29] --------------------------     
         if(name.equalsIgnoreCase("T41")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ29(T);
         }
         // --[Field 42][Q30] --------------------------     
         if(name.equalsIgnoreCase("T42")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setQ30(T);
         }
         // --[Field 43][HeartRate] --------------------------     
         if(name.equalsIgnoreCase("T43")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setHeartRate(T);
         }
         // --[Field 44][TimePeriodIndex] --------------------------     
         if(name.equalsIgnoreCase("T44")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setTimePeriodIndex(T);
         }
         // --[Field 45][LifeEvent] --------------------------     
         if(name.equalsIgnoreCase("T45")){
            // LifeEvent is the only text field and is stored trimmed; the parser has already
            // turned &amp;, &lt; and &gt; back into characters.
            CurrentMRecord.setLifeEvent(CurrentString);
         }
         // --[Field 46][InPeriod] --------------------------     
         if(name.equalsIgnoreCase("T46")){
            T = Integer.parseInt(CurrentString);
            CurrentMRecord.setInPeriod(T);
         }
      }
      catch(Exception e)
      {
         // Any exception from the conversions ends up here. It is printed and swallowed, so one
         // bad value does not stop the rest of the document.
         System.out.println("\n\n\nXML_MRecordHandler.endElement() Error >>>>>>>>>>>");
         e.printStackTrace();
      }
   }

   public void warning(SAXParseException e) 
   {
    // Warnings go to standard output, while error and fatalError below write to standard error.
    System.out.println("Warning: line "+e.getLineNumber()+": "+e.getMessage());
   }

   public void error(SAXParseException e) 
   {
    System.err.println("ERROR: line "+e.getLineNumber()+": "+e.getMessage());
   }

   public void fatalError(SAXParseException e)
   {
    // HandlerBase's default fatalError throws the exception; this override only prints it.
    System.err.println("FATAL: line "+e.getLineNumber()+": "+e.getMessage());
   }
}
