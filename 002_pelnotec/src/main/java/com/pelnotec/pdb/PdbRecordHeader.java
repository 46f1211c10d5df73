/*
 * Holds one 8-byte record entry, an offset and an id written as two big-endian ints. When
 * Pdb.MOST_SIGNIFICANT_BYTE_FIRST is set, the readers take each value from the upper 16 bits. The
 * writers emit both ints as held, so callers pre-shift them, as Pdb.saveTo does.
 */
package com.pelnotec.pdb;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class PdbRecordHeader {
    private int offset; // Record Offset  in the file
    private int id;     // ID of the Record

    PdbRecordHeader() {
    }

    PdbRecordHeader(int offset, int id) {
        this.offset = offset;
        this.id = id;
    }

    public void readFromFile(DataInputStream dis) throws IOException {
        try {
            offset = dis.readInt();
            id = dis.readInt();
            if (!Pdb.MOST_SIGNIFICANT_BYTE_FIRST) return;

            // values are kept in the upper 16 bits
            offset = offset >> 16;
            // The arithmetic shift leaves a negative value when bit 31 was set; adding 65536
            // (65534 + 2) maps it back into 0..65535, so -1 becomes 65535. The id gets no such
            // correction, so ids from 32768 up read back negative.
            if (offset < 0) {
				offset = 65534 + offset + 2;
            }
            id = id >> 16;

        } catch (IOException e) {
            throw e;
        }
    }

    public void readFromFile(RandomAccessFile rFile, int id) throws IOException {
        try {
            // each record header takes 8 bytes
            rFile.seek(Pdb.RECORD_HEADERS_OFFSET + id*8);
            this.offset = rFile.readInt();
            this.id = rFile.readInt();

			if (Pdb.MOST_SIGNIFICANT_BYTE_FIRST) {
				this.offset = this.offset >> 16;
				this.id = this.id >> 16;
				if (this.offset < 0) {
					this.offset = 65534 + this.offset + 2;
				}
			}

        } catch (IOException e) {
            throw e;
        }
    }

    public void writeToFile(DataOutputStream dos) throws IOException {
        try {
            dos.writeInt(offset);
            dos.writeInt(id);
        } catch (IOException e) {
            throw e;
        }
    }

    public void writeToFile(RandomAccessFile rFile, int id) throws IOException {
        try {
        	rFile.seek(Pdb.RECORD_HEADERS_OFFSET + id*8);
            rFile.writeInt(offset);
            rFile.writeInt(this.id);
        } catch (IOException e) {
            throw e;
        }
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
