package unnamed;

import java.util.ArrayList;

/**
 * clone() is shallow: the list and object fields stay shared with the copy.
 */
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

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
