// Stand-in for the numbered value of the EncodedType annotation (its tag), as the renamed registrars build it.
package unnamed;

public final class IndexedValue {
    public final int tag;

    public IndexedValue(int tag) {
        this.tag = tag;
    }
}
