/*
 * Holds one record's raw bytes and converts them to and from a list of strings, each ended by a
 * zero byte. Pdb.loadFrom gives each record the whole decoded entry table and calls readFromFile
 * with the record's index. Pdb.saveTo writes the bytes back with writeToFile in table order.
 */
package com.pelnotec.pdb;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class PdbRecord {
    private int id;
    private byte[] data;

    private PdbRecordHeader[] pdbRecordHeaders = null;

    public PdbRecord() {
    }
    
    public PdbRecord(PdbRecordHeader[] pdbRecordHeaders) {
        this.pdbRecordHeaders = pdbRecordHeaders;
    }

    public PdbRecord(byte[] data, PdbRecordHeader[] pdbRecordHeaders) {
        this.data = data;
        this.pdbRecordHeaders = pdbRecordHeaders;
    }

    public void readFromFile(RandomAccessFile rFile, int id) throws IOException {
    	// Read the data
        try {
            long fileLength = rFile.length();
            // A record spans from its own entry's offset to the next entry's offset, or to the end
            // of the file for the last entry. Here id is a table index and does not set the id
            // field.
            long start = pdbRecordHeaders[id].getOffset();
            long end;
            if(pdbRecordHeaders.length>(id+1))
                end = pdbRecordHeaders[id+1].getOffset();
            else
                end = fileLength;
            if (start < 0 || start > fileLength || end < start || end > fileLength) {
                throw new IOException("Invalid record offset for record " + id);
            }
            rFile.seek(start);
            int l = (int)(end - start);
            data = new byte[l];
            rFile.read(data, 0, l);
        } catch (IOException e) {
            throw e;
        }
    }
    
    public void writeToFile(DataOutputStream dos) throws IOException {
        try {
            dos.write(data);
        } catch (IOException e) {
            throw e;
        }

    }

    /**
     * Bytes come from the platform default charset, and each string, the last one included, gets
     * the trailing zero that getDataAsFieldArray expects.
     */
    public void setDataAsFieldArray(String[] strArr){
        String sTmp = "";
        for(int i=0; i<strArr.length; i++){
            sTmp += strArr[i];
            sTmp += '\0';
        }
        data = sTmp.getBytes();
    }

    public void setDataAsFieldArray(List strList){
        String sTmp = "";
        for(int i=0; i<strList.size(); i++){
            sTmp += (String) strList.get(i);
            sTmp += '\0';
        }
        data = sTmp.getBytes();
    }

    /**
     * Returning delimiters as tokens separates empty fields from text followed by its terminator,
     * and text with no terminator after it is dropped. For example "a\0\0b" yields "a", then ""
     * from the second zero, and "b" is dropped, giving two fields.
     */
    public String[] getDataAsFieldArray() {
        ArrayList fields = new ArrayList();
        StringTokenizer st = new StringTokenizer(new String(data),'\0'+"",true);
        String sTmp;
        while(st.hasMoreTokens()) {
            sTmp = st.nextToken();
            if(sTmp.equals('\0'+"")) { // empty field
                fields.add("");
                continue;
            }
            // a field counts only when followed by its terminator
            if(st.hasMoreTokens()) {
                fields.add(sTmp);
                st.nextToken();
            }
        }
        String[] resFields = new String[fields.size()];
        fields.toArray(resFields);
        return resFields;
    }

    public String getField(int id) {
        return getDataAsFieldArray()[id];
    }

    public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}

}
