/*
 * Holds an int narrowed to one byte, so 300 is stored as 44.
 */
package unnamed;

public final class ByteValue {
    public final byte value;

    public ByteValue(int num){
        this.value=(byte)num;
    }
}
