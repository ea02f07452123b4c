// Stand-in for the zip library's zip64 end of central directory locator.
package unnamed;

public final class ZipLocator {
    public int recordDisk;
    public long recordOffset;
    public int totalDisks;
}
