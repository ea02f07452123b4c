// Stand-in for Firestore's Values helper: the Value message of a plain Java value.
package unnamed;

import java.util.Date;

public final class ExpressionPrinter {
    public static final InnerExpression NULL_VALUE = (InnerExpression) InnerExpression.builder().setNull().build();
    public static final InnerExpression VECTOR_TYPE = (InnerExpression) InnerExpression.builder().setString("__vector__").build();

    public static InnerExpression fromDocumentRef(DocumentReference reference) {
        return (InnerExpression) InnerExpression.builder().setReference(reference.path).build();
    }

    public static InnerExpression fromBinary(BinaryValue binary) {
        ValueBuilder builder = InnerExpression.builder();
        ((InnerExpression) builder.instance).setBinary(binary.data);
        return (InnerExpression) builder.build();
    }

    public static InnerExpression fromString(String s) {
        return (InnerExpression) InnerExpression.builder().setString(s).build();
    }

    public static InnerExpression fromDecimal(String decimal) {
        ValueMap fields = MapFactory.newMap();
        fields.put("__decimal128__", fromString(decimal));
        return (InnerExpression) InnerExpression.builder().setMap(fields).build();
    }

    public static InnerExpression fromObject(Object input) {
        if (input instanceof Boolean) return (InnerExpression) InnerExpression.builder().setBoolean((Boolean) input).build();
        if (input instanceof Integer || input instanceof Long || input instanceof Short || input instanceof Byte) {
            return (InnerExpression) InnerExpression.builder().setInteger(((Number) input).longValue()).build();
        }
        if (input instanceof Number) return (InnerExpression) InnerExpression.builder().setDouble(((Number) input).doubleValue()).build();
        if (input instanceof String) return fromString((String) input);
        if (input instanceof Character) return fromString(input.toString());
        // In this stub a Date becomes an integer of its epoch milliseconds; Firestore writes a
        // Date as a timestamp value.
        if (input instanceof Date) return (InnerExpression) InnerExpression.builder().setInteger(((Date) input).getTime()).build();
        // A null input throws NullPointerException here, where Firestore gives the null value.
        throw new IllegalArgumentException("Unsupported type: " + input.getClass().getName());
    }
}
