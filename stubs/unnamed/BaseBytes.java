// Stand-in for a renamed library base of fixed byte values: it keeps the bytes it is given.
package unnamed;

public abstract class BaseBytes {
    public final byte[] bytes;

    public BaseBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public abstract byte[] getBytes();
}
