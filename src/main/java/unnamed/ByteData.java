/*
 * Wraps a byte array as a serializable ByteString2 and keeps a reference to that same array in
 * data.
 */
package unnamed;

import java.io.Serializable;

public final class ByteData extends ByteString2 implements Serializable {
    public static final ByteData EMPTY = new ByteData(new byte[0]);
    public final byte[] data;
    
    public ByteData(byte[] array) {
        super(array);
        // Throws NullPointerException for a null array if super(array) has not already thrown.
        array.getClass();
        this.data = array;
    }
}
