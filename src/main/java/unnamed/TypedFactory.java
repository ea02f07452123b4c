/*
 * Factory whose type byte picks the new object: 0, 1 and 2 map to specific classes, and every
 * other value yields a TimestampTracker.
 */
package unnamed;

public final class TypedFactory extends AlignmentBase {
    public final byte type;

    public TypedFactory(byte type) {
        super((byte) 18);
        this.type = type;
    }

    @Override
    public final Object createInstance() {
        switch (type) {
            case 0:
                return new AtomicState();
            case 1:
                return new ActiveTaskCounter();
            case 2:
                return new CounterResetter();
        }
        return new TimestampTracker();
    }
}
