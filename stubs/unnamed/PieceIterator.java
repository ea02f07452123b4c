// Stand-in for protobuf's PieceIterator: the iterator over the flat segments of a rope byte string; a rope held here is one segment.
package unnamed;

public class PieceIterator {
    public Object next;

    public PieceIterator(RopeByteString rope) {
        this.next = rope;
    }

    public boolean hasNext() {
        return next != null;
    }

    public Object a() {
        Object segment = next;
        next = null;
        return segment;
    }
}
