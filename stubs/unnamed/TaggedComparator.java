// Stand-in for a renamed library class that ListenAndWriteKeyboard, MultiTypeHolder4 use.
package unnamed;

public class TaggedComparator {
    public TaggedComparator(byte p0) {
    }
}
