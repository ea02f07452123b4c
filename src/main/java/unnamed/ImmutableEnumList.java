/*
 * Read-only list backed by an array of enum constants, where each constant's ordinal serves as its
 * index. contains, indexOf and lastIndexOf fetch the element at the object's ordinal and compare
 * by identity. They therefore find a constant only when it sits at its own ordinal. Serialization
 * always goes through an EnumListProxy.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class ImmutableEnumList extends ListBase implements ExtendedList, Serializable {
    public final Enum[] constants;

    public ImmutableEnumList(Enum[] constants) {
        super(0);
        // getClass makes a null array fail here with a NullPointerException. The array itself is
        // stored without copying.
        constants.getClass();
        this.constants = constants;
    }

    private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
        // Direct deserialization is refused, so streams must carry the proxy that writeReplace
        // produces.
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return new EnumListProxy(this.constants);
    }

    @Override
    public boolean contains(Object object) {
        if(!(object instanceof Enum)) {
            return false;
        }
        int ordinal = ((Enum)object).ordinal();
        // For example, a constant with ordinal 2 is found only if constants[2] is that same
        // object.
        return (Enum)ArgumentReader.getOrNull(ordinal, this.constants) == ((Enum)object);
    }

    @Override
    public Object get(int index) {
        Enum[] constants = this.constants;
        int size = constants.length;
        if(0 <= index && index < size) {
            return constants[index];
        }
        // Out-of-range indexes are reported with the index and size. null comes back only if that
        // report does not throw.
        ByteStringChecks.reportIndexOutOfBounds(Analytics.concat("index: ", index, size, ", size: "));
        return null;
    }

    @Override
    public int lastIndexOf(Object object) {
        if(!(object instanceof Enum)) {
            return -1;
        }
        int ordinal = ((Enum)object).ordinal();
        // An enum constant has one ordinal, so the last index always equals the first.
        return (Enum)ArgumentReader.getOrNull(ordinal, this.constants) == ((Enum)object) ? ordinal : -1;
    }

    @Override
    public int getSize() {
        return this.constants.length;
    }

    @Override
    public int indexOf(Object object) {
        if(!(object instanceof Enum)) {
            return -1;
        }
        int ordinal = ((Enum)object).ordinal();
        return (Enum)ArgumentReader.getOrNull(ordinal, this.constants) == ((Enum)object) ? ordinal : -1;
    }
}
