// Stand-in for the zip library's zip64 record: sizes, offset and disk number (-1 where unknown).
package unnamed;

public final class Zip64Info {
    public long uncompressedSize;
    public long compressedSize;
    public long offset;
    public int diskNumber;
}
