/*
 * A small event value with a byte type code, an id, and an optional timestamp and flag. Each
 * constructor sets a different subset of these, and codes above 127 wrap when narrowed to a byte.
 */
package unnamed;

public final class Event3 {

    public final byte type;
    public final int id;
    public long timestamp;
    public boolean flag;

    public Event3(int type, int id) {
        this.type = (byte) type;
        this.id = id;
    }

    /**
     * Type-only form, in which id is always -1.
     */
    public Event3(int i) {
        this.id = -1;
        this.type = (byte) i;
    }

    public Event3(int id, long timestamp) {
        type = (byte) 21;
        this.id = id;
        this.timestamp = timestamp;
    }

    public Event3(int id, Object payload) {
        type = (byte) 13;
        flag = true;
        this.id = id;
    }
}
