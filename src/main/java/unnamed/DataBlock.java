/*
 * Plain mutable holder for a byte payload, a timestamp, flags, a label and four int fields.
 */
package unnamed;

public final class DataBlock {

    public byte[] payload;

    public long timestamp;

    public int flags;

    public String label;

    public int fourth;
    public int third;
    public int second;
    public int first;
}
