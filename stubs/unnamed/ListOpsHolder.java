// Stand-in for the result of evaluating a Firestore pipeline expression on a document (EvaluateResult, renamed): the
// value (arg0), or none when the field is absent.
package unnamed;

public class ListOpsHolder {
    public static final ListOpsHolder TRUE = new ListOpsHolder(new Bound(1, true));
    public static final ListOpsHolder FALSE = new ListOpsHolder(new Bound(1, false));
    public Bound arg0;

    public ListOpsHolder(Bound arg0) {
        this.arg0 = arg0;
    }

    // An absent result.
    public ListOpsHolder() {
    }

    public Bound getBound() {
        return arg0;
    }

    public boolean isAbsent() {
        return arg0 == null;
    }

    // Holds the null value.
    public boolean isEmpty() {
        return arg0 != null && arg0.getValueTypeCase() == 11;
    }

    // The value as the other stand-in of the value proto (InnerExpression), scalars by value, arrays and maps with
    // their elements as they are; null when absent.
    public InnerExpression result() {
        if (arg0 == null) {
            return null;
        }
        InnerExpression value = new InnerExpression();
        switch (arg0.getValueTypeCase()) {
            case 1:
                value.type = InnerExpression.BOOLEAN;
                value.value = arg0.getBooleanValue();
                break;
            case 2:
                value.type = InnerExpression.INTEGER;
                value.value = arg0.getIntegerValue();
                break;
            case 3:
                value.type = InnerExpression.DOUBLE;
                value.value = arg0.getDoubleValue();
                break;
            case 5:
                value.type = InnerExpression.REFERENCE;
                value.value = arg0.getReferenceValue();
                break;
            case 6:
                value.type = InnerExpression.MAP;
                value.value = arg0.getMapValue().getFieldsMap();
                break;
            case 9:
                value.type = InnerExpression.ARRAY;
                value.value = arg0.getArrayValue().getValuesList();
                break;
            case 17:
                value.type = InnerExpression.STRING;
                value.value = arg0.getStringValue();
                break;
            case 18:
                value.type = InnerExpression.BYTES;
                value.value = arg0.getBytesValue();
                break;
            default:
                value.type = InnerExpression.NULL;
                break;
        }
        return value;
    }
}
