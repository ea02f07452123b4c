// Stand-in for the protobuf runtime's map entry metadata: the key's and the value's field types, and
// the value's default.
package unnamed;

public final class TypedValue2 {
    public final Object keyType;
    public final Object valueType;
    public final Object defaultValue;

    public TypedValue2(Object keyType, Object valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
