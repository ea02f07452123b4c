// Stand-in name for the shrunk multi-type Parcelable creator: the same creator as SavedStateCreator.
package unnamed;

public class TypedParcelableCreator extends SavedStateCreator {

    public TypedParcelableCreator(byte type) {
        super(type);
    }
}
