// Stand-in for the zip library's local file header, read where the central entry points.
package unnamed;

import java.util.ArrayList;

public final class ZipLocalHeader {
    public int signature;
    public int versionNeeded;
    public byte[] generalFlags;
    public boolean utf8Name;
    public boolean encrypted;
    public int encryptionMethod;
    public int compressionMethod;
    public int lastModified;
    public long crc;
    public long compressedSize;
    public long uncompressedSize;
    public int fileNameLength;
    public int extraFieldLength;
    public String fileName;
    public ArrayList extraFields;
    public ZipFileAesExtra aesExtra;
    public long dataOffset;
    public char[] password;
}
