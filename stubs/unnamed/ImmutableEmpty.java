// Stand-in for the collection library's empty immutable set (renamed): A0 is the one empty set.
package unnamed;

public final class ImmutableEmpty {
    public static final ImmutableCollectionBase A0 = new ImmutableCollectionBase.ArraySet(new Object[0]);

    private ImmutableEmpty() {
    }
}
