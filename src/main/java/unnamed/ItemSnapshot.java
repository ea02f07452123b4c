/*
 * Holds one item's title, flags, timing state, list and data blocks, plus a parsed zip archive
 * description, all as public mutable fields.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemSnapshot implements Cloneable {
    public String title;
    public long timestamp = -1;
    public boolean visible;
    public boolean selected;
    public TimingStats state;
    public ArrayList items;
    public ZipFileData header;
    public DataBlock config;
    public ItemSource source;
    // The zip model read by TaggedDelegate: end record, zip64 locator and record, central directory.
    public ZipEndRecord endRecord;
    public boolean zip64;
    public boolean splitArchive;
    public ZipLocator zip64Locator;
    public Zip64Info zip64Record;
    public ZipFileData centralDirectory;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the list, data blocks and zip
        // records with the original.
        return super.clone();
    }
}
