/*
 * Record of a type byte, start and end bounds and a values array, plus two indexes that start at
 * -1 and a two-slot int buffer.
 */
package unnamed;

public final class IndexedNode {
    public final byte type;
    public final int start;
    public final int end;
    public final int[] values;
    public int currentIndex;
    public int lastIndex;
    public int[] buffer;

    public IndexedNode(int i, int i2, int i3, int[] iArr) {
        this.type = (byte) i;
        this.start = i2;
        this.end = i3;
        this.values = iArr;
        this.currentIndex = -1;
        this.lastIndex = -1;
        this.buffer = new int[2];
    }
}
