// Stand-in for the builder of Firestore's Value message (InnerExpression).
package unnamed;

public class ValueBuilder {
    public Object instance = new InnerExpression();

    public void ensureInit() {
        if (instance == null) instance = new InnerExpression();
    }

    private ValueBuilder set(int type, Object value) {
        ensureInit();
        ((InnerExpression) instance).type = type;
        ((InnerExpression) instance).value = value;
        return this;
    }

    public ValueBuilder setNull() {
        return set(InnerExpression.NULL, null);
    }

    public ValueBuilder setBoolean(boolean b) {
        return set(InnerExpression.BOOLEAN, b);
    }

    public ValueBuilder setInteger(long v) {
        return set(InnerExpression.INTEGER, v);
    }

    public ValueBuilder setDouble(double v) {
        return set(InnerExpression.DOUBLE, v);
    }

    public ValueBuilder setString(String s) {
        return set(InnerExpression.STRING, s);
    }

    public ValueBuilder setReference(String path) {
        return set(InnerExpression.REFERENCE, path);
    }

    public ValueBuilder setMap(ValueMap map) {
        return set(InnerExpression.MAP, map);
    }

    public ValueBuilder setEmptyMap(ValueMap map) {
        return set(InnerExpression.MAP, map);
    }

    public ValueBuilder setArray(ListValueBuilder list) {
        return set(InnerExpression.ARRAY, ((ListValue) list.instance).values);
    }

    /**
     * build hands over the held value and clears the field, so the next setter starts a new empty
     * value, where protobuf's lite builder would copy the built message first.
     */
    public Object build() {
        Object built = instance;
        instance = null;
        return built;
    }
}
