// Stand-in for the zip library's end of central directory record.
package unnamed;

public final class ZipEndRecord {
    public int signature;
    public int diskNumber;
    public int centralDirDisk;
    public int totalEntries;
    public long centralDirOffset;
    public int commentLength;
    public String comment;
    public byte[] commentBytes;
}
