/*
 * Operation with no arguments that yields a Value. Kind 0, built from a ConstantValue, returns
 * that constant. Kind 1, from the no-arg constructor, reads wall time in nanoseconds from a
 * TimeSource and returns it as a double constant. For kind 1 the TimeSource must be assigned to
 * value after construction, since that constructor leaves value null.
 */
package unnamed;

public final class ValueExpression implements OperationBase {
    public final byte kind;
    public Object value;

    public ValueExpression() {
        this.kind = (byte) 1;
    }

    public ValueExpression(ConstantValue constantValue) {
        this.kind = (byte) 0;
        this.value = constantValue;
    }

    @Override
    public final Value evaluate(MultiTypeHolder3 multiTypeHolder3, Value... valueArr) {
        Value value;
        Value value2;
        boolean z = true;
        switch (this.kind) {
            case 0:
                // Both kinds reject a null or non-empty argument array through checkArgument.
                Preconditions3.checkArgument(valueArr != null);
                if (valueArr.length != 0) {
                    z = false;
                }
                Preconditions3.checkArgument(z);
                value2 = (ConstantValue) this.value;
                return value2;
            default:
                Preconditions3.checkArgument(valueArr != null);
                // z is still true here, so the condition reduces to valueArr.length == 0.
                Preconditions3.checkArgument(valueArr.length == 0 ? z : false);
                // Readings above 2^53 round to a nearby double. For example, a reading near 1.7e18
                // is kept only in steps of 256.
                value = new ConstantValue((double) ((TimeSource) this.value).wallTimeNanos());
                return value;
        }
    }
}
