package unnamed;

import java.io.Serializable;

public final class ByteData extends ValueHolder implements Serializable {
    public final byte[] data;
    
    public ByteData(byte[] array) {
        super(0);
        // Throws NullPointerException for a null array; the array is stored without copying.
        array.getClass();
        this.data = array;
    }
}
