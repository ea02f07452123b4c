package unnamed;

public final class ValueWrapper implements Mac2, Callback5 {
    public final Object value;
    public final byte kind;

    public ValueWrapper(Object value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    // Firestore's numeric increment transform holding its operand.
    public ValueWrapper(Object value) {
        this(value, (byte) 0);
    }

    public ValueWrapper(LayoutSnapshot layoutSnapshot, Object value, long validFromFrame) {
        // layoutSnapshot and validFromFrame are ignored. This always builds kind 2.
        this(value, (byte) 2);
    }

    @Override
    public void invoke(Object obj) {
        // only checks the argument's type and that it is not null
        ((CallbackTarget) obj).getClass();
    }

    @Override
    public Object createComponent(ComponentContainer cc) {
        // Returns the stored value regardless of the container passed in.
        return value;
    }
}
