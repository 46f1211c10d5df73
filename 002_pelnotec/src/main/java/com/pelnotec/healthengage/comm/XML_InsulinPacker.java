/*
 * Stores and restores a list of Insulin records as an XML text file. saveInsulinVector turns the
 * Vector into an XML root holding one Insulin element per record, with child tags T1 to T34. It
 * then encrypts the text with CryptoTool when the flag is on and writes it. loadInsulinVector
 * reads the whole file, decrypts it under the same ConstantsStore.encryptPersonalData flag and
 * hands the text to a SAX parser, whose XML_InsulinHandler collects the records. All methods are
 * static and share no state besides the logger.
 */
package com.pelnotec.healthengage.comm;

import com.pelnotec.healthengage.security.CryptoTool;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Logger;
import org.xml.sax.InputSource;
import com.pelnotec.healthengage.util.HelpTool;

public class XML_InsulinPacker
{
    private static Logger logger = Logger.getLogger(XML_InsulinPacker.class);

    /**
     * Reads the file into a byte array sized from available(), using one read call. It decodes the
     * bytes with the platform default charset, which is also what FileWriter in saveInsulinVector
     * uses, then decrypts when the flag is on and parses. A missing file throws from the
     * FileInputStream constructor straight to the caller.
     */
    public static Vector loadInsulinVector(String filename) throws Exception
    {
        String xmlLine = null;
        FileInputStream in = new FileInputStream(filename);
        BufferedInputStream BIn = new BufferedInputStream(in);
        byte[] buffer = new byte[BIn.available()];
        BIn.read(buffer);
        BIn.close();
        xmlLine = new String(buffer);

        // A decryption failure is only logged. The text as read from disk then goes on to the
        // parser unchanged.
        if (ConstantsStore.encryptPersonalData)
        {
            try
            {
                CryptoTool CT = new CryptoTool();
                xmlLine = CT.decrypt(xmlLine);
            }
            catch (Exception e)
            {
                logger.debug((new StringBuffer()).append("Fail to decrypt xmlLine \n").
                             append(e).toString());
            }
        }

        return buildInsulinVectorFromXMLString(xmlLine);
    }

    /**
     * Appends one Insulin block per Vector element, in index order. In the stored text the tag
     * names are the only link between each value and its field, so a tag changed here no longer
     * lines up with the same value when the text is read back.
     */
    public static java.lang.String buildXMLStringFromInsulinVector(Vector V) throws Exception
    {
        logger.debug("\nXML_InsulinPacker.buildXMLStringFromInsulinVector() Begin ......................");
        // A null or empty input yields a bare root element rather than null, so saveInsulinVector
        // still writes a file that parses.
        if (V == null || V.size() == 0)
        {
            logger.debug("\nXML_InsulinPacker.buildXMLStringFromInsulinVector() : Input Vector is null or empty !!!");
            return "<XML></XML>";
        }
        // Two million characters of capacity are reserved up front, so the buffer seldom has to
        // grow while records are appended.
        StringBuffer line = new StringBuffer(2000000);
        line.append("<XML>\n");

        for (int i = 0; i < V.size(); i++)
        {
            // Every element must be an Insulin. Anything else throws ClassCastException, and no
            // text is returned.
            Insulin CurrentInsulin = (Insulin) V.elementAt(i);
            line.append("\n<Insulin>\n");
            line.append((new StringBuffer()).append("<T1>").
                        append(CurrentInsulin.getObjID()).append("</T1>").toString());
            line.append((new StringBuffer()).append("<T2>").
                        append(CurrentInsulin.getOwnerObjID()).append("</T2>").toString());
            // Dates are written as epoch milliseconds through Calendar.getTime().getTime(). For
            // example, a calendar set one second after the epoch gives T3 the text 1000. A null
            // create, update, dispense or stop date throws NullPointerException at this point.
            line.append((new StringBuffer()).append("<T3>").
                        append(CurrentInsulin.getCreateDate().getTime().getTime()).
                        append("</T3>").toString());
            line.append((new StringBuffer()).append("<T4>").
                        append(CurrentInsulin.getLastUpdateDate().getTime().getTime()).
                        append("</T4>").toString());
            // The name is escaped so that a '<' or '&' in it still yields XML the parser accepts
            // on load.
            line.append((new StringBuffer()).append("<T5>").
                        append(HelpTool.xmlEscape(String.valueOf(CurrentInsulin.getInsulinName()))).append("</T5>").toString());
            line.append((new StringBuffer()).append("<T6>").
                        append(CurrentInsulin.getActualDosageQty()).append("</T6>").
                        toString());
            line.append((new StringBuffer()).append("<T7>").
                        append(CurrentInsulin.getActualDosageUnitIndex()).
                        append("</T7>").toString());
            line.append((new StringBuffer()).append("<T8>").
                        append(CurrentInsulin.getTimePeriodIndex()).append("</T8>").
                        toString());
            line.append((new StringBuffer()).append("<T9>").
                        append(CurrentInsulin.getInjectionSiteIndex()).append("</T9>").
                        toString());
            // The dispense and stop dates in T10 and T11 use the same millisecond form as T3 and
            // T4.
            line.append((new StringBuffer()).append("<T10>").
                        append(CurrentInsulin.getDispenseDate().getTime().getTime()).
                        append("</T10>").toString());
            line.append((new StringBuffer()).append("<T11>").
                        append(CurrentInsulin.getStopDate().getTime().getTime()).
                        append("</T11>").toString());
            line.append((new StringBuffer()).append("<T12>").
                        append(CurrentInsulin.getInsulinTypeIndex()).append("</T12>").
                        toString());
            line.append((new StringBuffer()).append("<T13>").
                        append(CurrentInsulin.getDosageQty01()).append("</T13>").
                        toString());
            line.append((new StringBuffer()).append("<T14>").
                        append(CurrentInsulin.getDosageQty02()).append("</T14>").
                        toString());
            line.append((new StringBuffer()).append("<T15>").
                        append(CurrentInsulin.getDosageQty03()).append("</T15>").
                        toString());
            line.append((new StringBuffer()).append("<T16>").
                        append(CurrentInsulin.getDosageQty04()).append("</T16>").
                        toString());
            line.append((new StringBuffer()).append("<T17>").
                        append(CurrentInsulin.getDosageQty05()).append("</T17>").
                        toString());
            line.append((new StringBuffer()).append("<T18>").
                        append(CurrentInsulin.getDosageQty06()).append("</T18>").
                        toString());

            line.append((new StringBuffer()).append("<T19>").
                        append(CurrentInsulin.getDosageUnitIndex01()).append("</T19>").
                        toString());
            line.append((new StringBuffer()).append("<T20>").
                        append(CurrentInsulin.getDosageUnitIndex02()).append("</T20>").
                        toString());
            line.append((new StringBuffer()).append("<T21>").
                        append(CurrentInsulin.getDosageUnitIndex03()).append("</T21>").
                        toString());
            line.append((new StringBuffer()).append("<T22>").
                        append(CurrentInsulin.getDosageUnitIndex04()).append("</T22>").
                        toString());
            line.append((new StringBuffer()).append("<T23>").
                        append(CurrentInsulin.getDosageUnitIndex05()).append("</T23>").
                        toString());
            line.append((new StringBuffer()).append("<T24>").
                        append(CurrentInsulin.getDosageUnitIndex06()).append("</T24>").
                        toString());

            line.append((new StringBuffer()).append("<T25>").
                        append(CurrentInsulin.getStartWorkingHour()).append("</T25>").
                        toString());
            line.append((new StringBuffer()).append("<T26>").
                        append(CurrentInsulin.getStartWorkingMinute()).append("</T26>").
                        toString());
            line.append((new StringBuffer()).append("<T27>").
                        append(CurrentInsulin.getWorkBestFromHour()).append("</T27>").
                        toString());
            line.append((new StringBuffer()).append("<T28>").
                        append(CurrentInsulin.getWorkBestFromMinute()).
                        append("</T28>").toString());
            line.append((new StringBuffer()).append("<T29>").
                        append(CurrentInsulin.getWorkBestToHour()).append("</T29>").
                        toString());
            line.append((new StringBuffer()).append("<T30>").
                        append(CurrentInsulin.getWorkBestToMinute()).append("</T30>").
                        toString());

            line.append((new StringBuffer()).append("<T31>").
                        append(CurrentInsulin.getEndAfterHour()).append("</T31>").
                        toString());
            line.append((new StringBuffer()).append("<T32>").
                        append(CurrentInsulin.getEndAfterMinute()).append("</T32>").
                        toString());
            line.append((new StringBuffer()).append("<T33>").
                        append(CurrentInsulin.getInsulinEventTypeIndex()).
                        append("</T33>").toString());
            line.append((new StringBuffer()).append("<T34>").
                        append(CurrentInsulin.getInsulinExtendedBolusDuration()).
                        append("</T34>").toString());

            line.append("\n</Insulin>\n");
        }
        line.append("\n</XML>");
        logger.debug("XML_InsulinPacker.buildXMLStringFromInsulinVector() End ......................\n");
        return line.toString();
    }

    /**
     * The steps run in order: the XML is built first, then encrypted as a single string when the
     * flag is on, then written. FileWriter replaces any existing file of that name. Exceptions
     * from building, encrypting or writing all propagate to the caller.
     */
    public static void saveInsulinVector(Vector V, String filename) throws Exception
    {
        String line = null;
        line = buildXMLStringFromInsulinVector(V);
        if (line == null)
            throw new Exception();

        // encrypt
        if (ConstantsStore.encryptPersonalData)
        {
            CryptoTool CT = new CryptoTool();
            line = CT.encrypt(line);
        }

        BufferedWriter bw = new BufferedWriter(new FileWriter(filename));
        bw.write(line);
        bw.flush();
        bw.close();
    }

    /**
     * Parses with a non-validating SAX parser and returns the handler's InsulinVector field. A new
     * handler is made per call, so separate calls never share results. Malformed text makes parse
     * throw, and that exception reaches the caller.
     */
    public static Vector buildInsulinVectorFromXMLString(String line) throws Exception
    {
        SAXParserFactory spf = SAXParserFactory.newInstance();
        spf.setValidating(false);
        // never resolve external entities from the stored data
        spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        SAXParser sp = spf.newSAXParser();
        InputSource input = new InputSource(new StringReader(line));
        XML_InsulinHandler xhandler = new XML_InsulinHandler();
        // parse returns only after the whole document has been processed, so the vector read next
        // holds every record the handler built.
        sp.parse(input, xhandler);
        return xhandler.InsulinVector;
    }
}
