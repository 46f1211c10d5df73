/*
 * Reads and writes the fixed 80-byte database header that Pdb.loadFrom and Pdb.saveTo place before
 * the table of 8-byte record entries, which starts at Pdb.RECORD_HEADERS_OFFSET. Both methods walk
 * the same big-endian field order through the Data streams: 32 name bytes, flags, version, four
 * ints, two skipped ints, 4-byte type and creator, two more skipped ints, the record count as a
 * short and a final skipped short. Skipped fields are thrown away on read and written as zero, so
 * their stored values do not survive a load and save.
 */
package com.pelnotec.pdb;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PdbHeader {
    private String  pdbName;
    private short   pdbFlags;
    private short   pdbVersion;
    private int     pdbModNumber;
    private String  pdbType;
    private String  pdbCreatorId;
    /**
     * Held as an int but stored in 16 bits. On read the short is sign-extended, so a stored count
     * of 0x8000 comes back as -32768, which Pdb.loadFrom rejects; on write only the low 16 bits
     * are kept.
     */
    private int     pdbRecNumber;
    private int     pdbCreateTime;
    private int     pdbModTime;
    private int     pdbBackupTime;

    public PdbHeader() {}

    public PdbHeader( String pdbName ) {
        this.pdbName = pdbName;
    }

    public void readFromFile(DataInputStream dis) throws IOException {
        byte[] tempByteArray = new byte[32];
        try {
            dis.read(tempByteArray, 0, 32);
            // The name keeps all 32 bytes, zero padding included, so a loaded name is 32
            // characters long and writeToFile then adds no padding.
            pdbName         = new String(tempByteArray);
            pdbFlags        = dis.readShort();
            pdbVersion      = dis.readShort();
            pdbCreateTime   = dis.readInt();
            pdbModTime      = dis.readInt();
            pdbBackupTime   = dis.readInt();
            pdbModNumber    = dis.readInt();
            dis.readInt(); // skipped field
            dis.readInt(); // skipped field
            tempByteArray = new byte[4];
            dis.read(tempByteArray, 0, 4);
            pdbType         = new String(tempByteArray);
            dis.read(tempByteArray, 0, 4);
            pdbCreatorId    = new String(tempByteArray);
            dis.readInt(); // skipped field
            dis.readInt(); // skipped field
            pdbRecNumber    = (int)(dis.readShort());
            dis.readShort(); // skipped field

        } catch (IOException e) {
            throw e;
        }
    }

    public void writeToFile(DataOutputStream dos) throws IOException {
        try {
            // writeBytes emits only the low byte of each char. Name, type and creator must be
            // non-null before writing. The padding loops add nothing once a string reaches its
            // width, so those lengths must stay within 32 and 4 for the later fields to keep their
            // offsets.
            dos.writeBytes(pdbName);
            for(int i=pdbName.length(); i<32; i++) {
                dos.writeByte(0);
            }

            dos.writeShort(pdbFlags);
            dos.writeShort(pdbVersion);

            dos.writeInt(pdbCreateTime);
            dos.writeInt(pdbModTime);
            dos.writeInt(pdbBackupTime);
            dos.writeInt(pdbModNumber);

            dos.writeInt(0); // skipped field
            dos.writeInt(0); // skipped field

            dos.writeBytes(pdbType);
            for(int i=pdbType.length(); i<4; i++) {
                dos.writeByte(0);
            }
            dos.writeBytes(pdbCreatorId);
            for(int i=pdbCreatorId.length(); i<4; i++) {
                dos.writeByte(0);
            }

            dos.writeInt(0); // skipped field
            dos.writeInt(0); // skipped field

        	dos.writeShort(pdbRecNumber);
            dos.writeShort(0); // skipped field

        } catch (IOException e) {
            throw e;
        }
    }

    public String getPdbName() {
        return pdbName;
    }

    public void setPdbName(String pdbName) {
        this.pdbName = pdbName;
    }

    public short getPdbFlags() {
        return pdbFlags;
    }

    public void setPdbFlags(short pdbFlags) {
        this.pdbFlags = pdbFlags;
    }

    public short getPdbVersion() {
        return pdbVersion;
    }

    public void setPdbVersion(short pdbVersion) {
        this.pdbVersion = pdbVersion;
    }

    public int getPdbModNumber() {
        return pdbModNumber;
    }

    public void setPdbModNumber(int pdbModNumber) {
        this.pdbModNumber = pdbModNumber;
    }

    public String getPdbType() {
        return pdbType;
    }

    public void setPdbType(String pdbType) {
        this.pdbType = pdbType;
    }

    public String getPdbCreatorId() {
        return pdbCreatorId;
    }

    public void setPdbCreatorId(String pdbCreatorId) {
        this.pdbCreatorId = pdbCreatorId;
    }

    public int getPdbRecNumber() {
        return pdbRecNumber;
    }

    public void setPdbRecNumber(int pdbRecNumber) {
        this.pdbRecNumber = pdbRecNumber;
    }

    public int getPdbCreateTime() {
        return pdbCreateTime;
    }

    public void setPdbCreateTime(int pdbCreateTime) {
        this.pdbCreateTime = pdbCreateTime;
    }

    public int getPdbModTime() {
        return pdbModTime;
    }

    public void setPdbModTime(int pdbModTime) {
        this.pdbModTime = pdbModTime;
    }

    public int getPdbBackupTime() {
        return pdbBackupTime;
    }

    public void setPdbBackupTime(int pdbBackupTime) {
        this.pdbBackupTime = pdbBackupTime;
    }

}
