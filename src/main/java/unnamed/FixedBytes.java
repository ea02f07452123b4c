/*
 * Passes the first 25 bytes to BaseBytes, while getBytes returns the whole array that was given.
 * Arrays.copyOfRange pads with zeros when the input is shorter than 25 bytes.
 */
package unnamed;

import java.util.Arrays;

public final class FixedBytes extends BaseBytes {
    public final byte[] data;

    public FixedBytes(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.data = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return this.data;
    }
}
