/*
 * Serializable holder of a kind, code and label. The constructor narrows kind from int to byte, so
 * for example 300 becomes 44.
 */
package unnamed;

import java.io.Serializable;

public final class SerializedEntry implements Serializable {
    public final byte kind;
    public final int code;
    public final String label;

    public SerializedEntry(int kind, int code, String label) {
        this.kind = (byte) kind;
        this.code = code;
        this.label = label;
    }
}
