// Stand-in for the zip library's extra data record of a header: its header id, size and bytes.
package unnamed;

public final class ZipExtraField {
    public long headerId;
    public int dataSize;
    public byte[] data;
}
