// Stand-in for the zip library's AES extra data record (header id 0x9901).
package unnamed;

public final class ZipFileAesExtra {
    public long signature;
    public int dataSize;
    public int versionNumber;
    public String vendorId;
    public int aesStrength;
    public int compressionMethod;
}
