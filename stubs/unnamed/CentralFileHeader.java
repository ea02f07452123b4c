// Stand-in for the zip library's central directory entry of one file.
package unnamed;

import java.util.ArrayList;

public final class CentralFileHeader {
    public int signature;
    public int versionMadeBy;
    public int versionNeeded;
    public byte[] generalFlags;
    public boolean utf8Name;
    public boolean encrypted;
    public int encryptionMethod;
    public int compressionMethod;
    public int lastModified;
    public long crc;
    public byte[] crcBytes;
    public long compressedSize;
    public long uncompressedSize;
    public int fileNameLength;
    public int extraFieldLength;
    public int diskNumberStart;
    public byte[] externalAttributes;
    public long localHeaderOffset;
    public String fileName;
    public boolean directory;
    public ArrayList extraFields;
    public ZipFileAesExtra aesExtra;
    public Zip64Info zip64Info;
    public char[] password;
}
