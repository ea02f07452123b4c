// Stand-in for the media library's parsable byte array: data (a), read position (b) and limit (c).
package unnamed;

public final class ParsableByteArray {
    public byte[] a;
    public int b;
    public int c;

    public ParsableByteArray() {
        this.a = new byte[0];
    }

    public ParsableByteArray(byte[] data, int limit) {
        this.a = data;
        this.c = limit;
    }

    /** The number of bytes left to read. */
    public final int a() {
        return c - b;
    }

    /** Skips n bytes. */
    public final void N(int n) {
        int position = b + n;
        if (position < 0 || position > c) {
            throw new IllegalArgumentException("position " + position + " outside [0, " + c + "]");
        }
        b = position;
    }

    /** Reads the next byte as an unsigned value. */
    public final int z() {
        return a[b++] & 0xFF;
    }
}
