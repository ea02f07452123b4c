/*
 * A serializable pair of a list and a code narrowed to a byte; codes outside -128..127 wrap, so
 * 300 is stored as 44.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class SerializableByteList implements Serializable {


    public final byte code;

    public final ArrayList items;


    public SerializableByteList(int code, ArrayList items) {
        this.code = (byte) code;
        this.items = items;
    }


}
