package com.pelnotec.pdb;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 * Reads and writes a database file laid out as an 80-byte header, one 8-byte header per record,
 * then the record data in order.
 */
public class Pdb {
	private PdbHeader header = null;

    private PdbRecordHeader[] recHeaders;

    private Vector records = null; // Vector of PdbRecord

    public final static int RECORD_HEADERS_OFFSET = 80;

	public static boolean MOST_SIGNIFICANT_BYTE_FIRST = true; 

    public Pdb() {
    }


    public Pdb(PdbHeader header, Vector records) {
        this.header = header;
        this.records = records;
    }


    public void saveTo(File file) throws IOException {
        try {
            DataOutputStream dos = new DataOutputStream(new FileOutputStream(file));
            header.writeToFile(dos);
            int i, recNum = records.size();
            // each record header takes 8 bytes
            int recOffset = RECORD_HEADERS_OFFSET+recNum*8;
            PdbRecordHeader recHeader;
            for (i=0; i<recNum; i++) {
                // With MOST_SIGNIFICANT_BYTE_FIRST set, the offset's low 16 bits and the id go in
                // the upper halves of the two ints, which readFromFile shifts back down. These
                // entries sit two bytes after the Palm DB format's 4-byte offsets, so the lower
                // half of the id int holds the next record's upper 16 bits (the first record's
                // belong in the header's last two bytes, which PdbHeader writes as 0, so they are
                // right only below 8182 records).
                // readFromFile keeps only the low 16 bits, so offsets above 65535 still do not
                // survive a round trip through loadFrom.
                recHeader = new PdbRecordHeader(MOST_SIGNIFICANT_BYTE_FIRST?recOffset<<16:recOffset,
                        MOST_SIGNIFICANT_BYTE_FIRST?i<<16|(recOffset+getRecord(i).getData().length)>>>16:i);
                recHeader.writeToFile(dos);
                // The next offset skips this record's data length, which is exactly what
                // writeToFile emits for the record.
                recOffset += getRecord(i).getData().length;
            }
            for (i=0; i<records.size(); i++) {
                ((PdbRecord)records.get(i)).writeToFile(dos);
            }
            dos.close();
        } catch (IOException e) { // if file creation error
            throw e;
        }
    }

    /**
     * Copies the given headers unchanged, so their offsets must already match the record data; the
     * array needs at least as many entries as there are records.
     */
    public void saveTo(File file, PdbRecordHeader[] pdbRecordHeaders ) throws IOException {
        try {
            DataOutputStream dos = new DataOutputStream(new FileOutputStream(file));
            header.writeToFile(dos);
            PdbRecordHeader recHeader;
            int i, recNum = records.size();
            for (i=0; i<recNum; i++) {
                recHeader = new PdbRecordHeader(pdbRecordHeaders[i].getOffset(), pdbRecordHeaders[i].getId());
                recHeader.writeToFile(dos);
            }
            for (i=0; i<records.size(); i++) {
                ((PdbRecord)records.get(i)).writeToFile(dos);
            }
            dos.close();
        } catch (IOException e) { // if file creation error
            throw e;
        }
    }


    public void loadFrom(File file) throws IOException {
        this.header = new PdbHeader();
        try {
            // Reading PDB header
            DataInputStream dis = new DataInputStream(new FileInputStream(file));
            header.readFromFile(dis);
            // A negative count is refused before it can size the header array.
            if (header.getPdbRecNumber() < 0) {
                dis.close();
                throw new IOException("Invalid record count: " + header.getPdbRecNumber());
            }
            // Reading record headers array
            recHeaders = new PdbRecordHeader[header.getPdbRecNumber()];
            for (int i=0; i<header.getPdbRecNumber(); i++) {
                recHeaders[i] = new PdbRecordHeader();
                recHeaders[i].readFromFile(dis);
            }
            dis.close();
            records = new Vector();
            // Reading records
            for (int i=0; i<header.getPdbRecNumber(); i++) {
                // Every record shares the full header array, because a record's end is the next
                // record's offset.
                PdbRecord rec = new PdbRecord(recHeaders);
                // A fresh random-access handle is opened and closed for each record.
                RandomAccessFile raf = new RandomAccessFile(file, "r");
                rec.readFromFile(raf, i);
                raf.close();
                records.addElement(rec);
            }
       } catch (IOException e) { // if files do not exists for any reasons
            throw e;
       }
    }

    /**
     * Returns null only before any records are loaded or set; an id out of range throws.
     */
    public PdbRecord getRecord(int id) {
        if(records==null) return null;
        return (PdbRecord)records.get(id);
    }
    
    public PdbHeader getHeader() {
		return header;
	}


	public void setHeader(PdbHeader header) {
		this.header = header;
	}


	public Vector getRecords() {
		return records;
	}


	public void setRecords(Vector records) {
		this.records = records;
	}


	public PdbRecordHeader[] getRecHeaders() {
		return recHeaders;
	}


	public void setRecHeaders(PdbRecordHeader[] recHeaders) {
		this.recHeaders = recHeaders;
	}

	
}
