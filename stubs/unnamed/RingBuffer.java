// Stand-in for the renamed fixed-capacity ring buffer of the collection library.
package unnamed;

public class RingBuffer {
    public final Object[] elements;
    public final int capacity;
    public int startIndex;
    public int size;

    public RingBuffer(int capacity) {
        this.capacity = capacity;
        this.elements = new Object[capacity];
    }
}
