// Stand-in for Firestore's array-union transform operation.
package unnamed;

public final class ArrayUnionProcessor {
    public static final ArrayUnionProcessor INSTANCE = new ArrayUnionProcessor();
}
