/*
 * Static helpers for protobuf serialization of repeated fields and unknown fields. The
 * compute*ListSize methods total the encoded size of a list of boxed values. The write*List
 * methods emit a list through the ProtoWriter held by a CallbackDelegate3, either packed as one
 * length-delimited field or as one tagged field per element. mergeUnknownFields appends one
 * message's unknown fields to another's. The static block reads ProtoRuntime.detectedClass before
 * the fields below are initialised.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class ProtoListHelper {
    static {
        // Reading this field makes sure the runtime holder is initialized first.
        Class runtimeClass = ProtoRuntime.detectedClass;
    }

    /**
     * Found by reflection. It stays null when loading fails, because every Throwable from
     * Class.forName is caught.
     */
    public static final Class GENERATED_MESSAGE_CLASS = getGeneratedMessageClass();
    public static final RemoteConfigReader EMPTY_FACTORY = new RemoteConfigReader((byte) 3);

    private static Class getGeneratedMessageClass() {
        try {
            return Class.forName("androidx.datastore.preferences.protobuf.GeneratedMessage");
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Appends the unknown fields of other after those of message, with both cast to
     * GeneratedMessage, and keeps other's order. For example, 2 existing entries plus 3 incoming
     * ones give a count of 5, with the incoming entries at indexes 2 to 4.
     */
    public static void mergeUnknownFields(RemoteConfigReader schema, Object message, Object other) {
        GeneratedMessage target = (GeneratedMessage) message;
        UnknownFields fields = target.unknownFields;
        UnknownFields otherFields = ((GeneratedMessage) other).unknownFields;
        UnknownFields empty = UnknownFields.EMPTY;
        // When other equals EMPTY, fields is reassigned to itself and message keeps what it had.
        if (!empty.equals(otherFields)) {
            // A target equal to EMPTY is never written into. Copies are made and a new mutable
            // UnknownFields replaces it, so the shared empty instance stays unchanged.
            if (empty.equals(fields)) {
                int count = fields.count + otherFields.count;
                int[] tags = Arrays.copyOf(fields.tags, count);
                System.arraycopy(otherFields.tags, 0, tags, fields.count, otherFields.count);
                Object[] objects = Arrays.copyOf(fields.objects, count);
                System.arraycopy(otherFields.objects, 0, objects, fields.count, otherFields.count);
                fields = new UnknownFields(count, tags, objects, true);
            } else {
                fields.getClass();
                if (!otherFields.equals(empty)) {
                    // Appending in place needs a mutable instance. Otherwise reportImmutable is
                    // called and the method returns before message is touched.
                    if (!fields.mutable) {
                        Preconditions.reportImmutable();
                        return;
                    }
                    int count = fields.count + otherFields.count;
                    // Capacity grows first so that both arraycopy calls land past the current
                    // count, and the count is raised only after both copies.
                    fields.ensureCapacity(count);
                    System.arraycopy(otherFields.tags, 0, fields.tags, fields.count, otherFields.count);
                    System.arraycopy(otherFields.objects, 0, fields.objects, fields.count, otherFields.count);
                    fields.count = count;
                }
            }
        }
        target.unknownFields = fields;
    }

    /**
     * Returns unknownFields exactly as passed; no other argument affects the result.
     */
    public static Object selectUnknownFields(Object message, int fieldNumber, ValueVerifier verifier, Object unknownFields, RemoteConfigReader schema) {
        return unknownFields;
    }

    /**
     * Sums computeInt64Size for each element after the int is sign-extended to long, so negative
     * values are sized as 64-bit numbers. Tag bytes are not counted, and an empty list gives 0.
     */
    public static int computeInt32ListSize(List list) {
        int size = list.size();
        int i = 0;
        if (size == 0) {
            return 0;
        }
        int total = 0;
        for (; i < size; i++) {
            total += ProtoWriter.computeInt64Size(((Integer) list.get(i)).intValue());
        }
        return total;
    }

    /**
     * Each fixed32 element costs 4 bytes plus its own tag, so the total is size * (4 + tag size).
     * With 3 elements and a 1-byte tag that is 15.
     */
    public static int computeFixed32ListSize(int fieldNumber, List list) {
        int size = list.size();
        if (size == 0) {
            return 0;
        } else {
            return 4 * size + ProtoWriter.computeTagSize(fieldNumber) * size;
        }
    }

    /**
     * Same rule as the fixed32 case, with 8 bytes per value: 3 elements and a 1-byte tag give 27.
     */
    public static int computeFixed64ListSize(int fieldNumber, List list) {
        int size = list.size();
        if (size == 0) {
            return 0;
        } else {
            return 8 * size + ProtoWriter.computeTagSize(fieldNumber) * size;
        }
    }

    /**
     * Enum numbers are sized exactly like int32 values, with negatives sign-extended and tags
     * excluded.
     */
    public static int computeEnumListSize(List list) {
        int size = list.size();
        int i = 0;
        if (size == 0) {
            return 0;
        }
        int total = 0;
        for (; i < size; i++) {
            total += ProtoWriter.computeInt64Size(((Integer) list.get(i)).intValue());
        }
        return total;
    }

    /**
     * Sums computeInt64Size over the boxed Long values. No tag bytes are included.
     */
    public static int computeInt64ListSize(List list) {
        int size = list.size();
        int i = 0;
        if (size == 0) {
            return 0;
        }
        int total = 0;
        for (; i < size; i++) {
            total += ProtoWriter.computeInt64Size((Long) list.get(i));
        }
        return total;
    }

    /**
     * Unlike the int32 variant, each value goes to computeInt32Size without being widened to long.
     */
    public static int computeUInt32ListSize(List list) {
        int size = list.size();
        int i = 0;
        if (size == 0) {
            return 0;
        }
        int total = 0;
        for (; i < size; i++) {
            total += ProtoWriter.computeInt32Size((Integer) list.get(i));
        }
        return total;
    }

    /**
     * Sized the same way as the int64 list.
     */
    public static int computeUInt64ListSize(List list) {
        int size = list.size();
        int i = 0;
        if (size == 0) {
            return 0;
        }
        int total = 0;
        for (; i < size; i++) {
            total += ProtoWriter.computeInt64Size((Long) list.get(i));
        }
        return total;
    }

    /**
     * Each value is ZigZag-mapped before sizing so that small negatives stay small: -1 becomes 1,
     * 1 becomes 2 and -2 becomes 3.
     */
    public static int computeSInt32ListSize(List list) {
        int size = list.size();
        int i = 0;
        if (size == 0) {
            return 0;
        }
        int total = 0;
        for (; i < size; i++) {
            int value = (Integer) list.get(i);
            total += ProtoWriter.computeInt32Size(value << 1 ^ value >> 31);
        }
        return total;
    }

    /**
     * 64-bit ZigZag: the arithmetic shift by 63 gives all ones for a negative value, so -1 maps to
     * 1 before computeInt64Size.
     */
    public static int computeSInt64ListSize(List list) {
        int size = list.size();
        int i = 0;
        if (size == 0) {
            return 0;
        }
        int total = 0;
        for (; i < size; i++) {
            long value = (Long) list.get(i);
            total += ProtoWriter.computeInt64Size(value << 1 ^ value >> 63);
        }
        return total;
    }

    /**
     * Writes nothing for a null or empty list. In packed mode the tag is written once with wire
     * type 2, followed by the byte length and then every 8-byte value without tags. Otherwise each
     * element gets its own fixed64 field. The raw bit conversion keeps NaN payloads intact.
     */
    public static void writeDoubleList(int fieldNumber, List list, CallbackDelegate3 writer, boolean packed) {
        if (list != null && !list.isEmpty()) {
            ProtoWriter output = (ProtoWriter) writer.target;
            int i = 0;
            if (packed) {
                output.writeTag(fieldNumber, 2);
                // The length comes before the values in the stream, so it needs its own first
                // pass. getClass() makes a null element throw NullPointerException during this
                // pass.
                int dataSize = 0;
                for (int j = 0; j < list.size(); j++) {
                    ((Double) list.get(j)).getClass();
                    dataSize += 8;
                }
                output.writeUInt32NoTag(dataSize);
                for (; i < list.size(); i++) {
                    output.writeFixed64NoTag(Double.doubleToRawLongBits((Double) list.get(i)));
                }
            } else {
                for (; i < list.size(); i++) {
                    output.writeFixed64Field(fieldNumber, Double.doubleToRawLongBits((Double) list.get(i)));
                }
            }
        }
    }

    /**
     * Float counterpart of writeDoubleList: 4 bytes per value via floatToRawIntBits, so the packed
     * length is 4 * size.
     */
    public static void writeFloatList(int fieldNumber, List list, CallbackDelegate3 writer, boolean packed) {
        if (list != null && !list.isEmpty()) {
            ProtoWriter output = (ProtoWriter) writer.target;
            int i = 0;
            if (packed) {
                output.writeTag(fieldNumber, 2);
                int dataSize = 0;
                for (int j = 0; j < list.size(); j++) {
                    ((Float) list.get(j)).getClass();
                    dataSize += 4;
                }
                output.writeUInt32NoTag(dataSize);
                for (; i < list.size(); i++) {
                    output.writeFixed32NoTag(Float.floatToRawIntBits((Float) list.get(i)));
                }
            } else {
                for (; i < list.size(); i++) {
                    output.writeFixed32Field(fieldNumber, Float.floatToRawIntBits((Float) list.get(i)));
                }
            }
        }
    }

    /**
     * The packed length sums computeInt64Size over the values that writeInt64NoTag then writes.
     */
    public static void writeUInt64List(int fieldNumber, List list, CallbackDelegate3 writer, boolean packed) {
        if (list != null && !list.isEmpty()) {
            ProtoWriter output = (ProtoWriter) writer.target;
            int i = 0;
            if (packed) {
                output.writeTag(fieldNumber, 2);
                int dataSize = 0;
                for (int j = 0; j < list.size(); j++) {
                    dataSize += ProtoWriter.computeInt64Size((Long) list.get(j));
                }
                output.writeUInt32NoTag(dataSize);
                for (; i < list.size(); i++) {
                    output.writeInt64NoTag((Long) list.get(i));
                }
            } else {
                for (; i < list.size(); i++) {
                    output.writeInt64Field(fieldNumber, (Long) list.get(i));
                }
            }
        }
    }

    /**
     * The packed length sizes each int as a sign-extended long, the same rule as
     * computeInt32ListSize. The values are then written through writeInt32NoTag.
     */
    public static void writeInt32List(int fieldNumber, List list, CallbackDelegate3 writer, boolean packed) {
        if (list != null && !list.isEmpty()) {
            ProtoWriter output = (ProtoWriter) writer.target;
            int i = 0;
            if (packed) {
                output.writeTag(fieldNumber, 2);
                int dataSize = 0;
                for (int j = 0; j < list.size(); j++) {
                    dataSize += ProtoWriter.computeInt64Size(((Integer) list.get(j)).intValue());
                }
                output.writeUInt32NoTag(dataSize);
                for (; i < list.size(); i++) {
                    output.writeInt32NoTag((Integer) list.get(i));
                }
            } else {
                for (; i < list.size(); i++) {
                    output.writeInt32Field(fieldNumber, (Integer) list.get(i));
                }
            }
        }
    }

    /**
     * Each value is written as 4 raw bytes, so the packed length is simply 4 * size.
     */
    public static void writeFixed32List(int fieldNumber, List list, CallbackDelegate3 writer, boolean packed) {
        if (list != null && !list.isEmpty()) {
            ProtoWriter output = (ProtoWriter) writer.target;
            int i = 0;
            if (packed) {
                output.writeTag(fieldNumber, 2);
                int dataSize = 0;
                for (int j = 0; j < list.size(); j++) {
                    ((Integer) list.get(j)).getClass();
                    dataSize += 4;
                }
                output.writeUInt32NoTag(dataSize);
                for (; i < list.size(); i++) {
                    output.writeFixed32NoTag((Integer) list.get(i));
                }
            } else {
                for (; i < list.size(); i++) {
                    output.writeFixed32Field(fieldNumber, (Integer) list.get(i));
                }
            }
        }
    }

    /**
     * Fixed64 counterpart: the packed length counts 8 bytes per element.
     */
    public static void writeFixed64List(int fieldNumber, List list, CallbackDelegate3 writer, boolean packed) {
        if (list != null && !list.isEmpty()) {
            ProtoWriter output = (ProtoWriter) writer.target;
            int i = 0;
            if (packed) {
                output.writeTag(fieldNumber, 2);
                int dataSize = 0;
                for (int j = 0; j < list.size(); j++) {
                    ((Long) list.get(j)).getClass();
                    dataSize += 8;
                }
                output.writeUInt32NoTag(dataSize);
                for (; i < list.size(); i++) {
                    output.writeFixed64NoTag((Long) list.get(i));
                }
            } else {
                for (; i < list.size(); i++) {
                    output.writeFixed64Field(fieldNumber, (Long) list.get(i));
                }
            }
        }
    }

    /**
     * Values are written as varints with writeUInt32NoTag, and their packed length comes from
     * computeInt32Size without widening.
     */
    public static void writeUInt32List(int fieldNumber, List list, CallbackDelegate3 writer, boolean packed) {
        if (list != null && !list.isEmpty()) {
            ProtoWriter output = (ProtoWriter) writer.target;
            int i = 0;
            if (packed) {
                output.writeTag(fieldNumber, 2);
                int dataSize = 0;
                for (int j = 0; j < list.size(); j++) {
                    dataSize += ProtoWriter.computeInt32Size((Integer) list.get(j));
                }
                output.writeUInt32NoTag(dataSize);
                for (; i < list.size(); i++) {
                    output.writeUInt32NoTag((Integer) list.get(i));
                }
            } else {
                for (; i < list.size(); i++) {
                    output.writeUInt32Field(fieldNumber, (Integer) list.get(i));
                }
            }
        }
    }

    /**
     * Same byte layout as the fixed32 list: signed 32-bit values take 4 bytes each through
     * writeFixed32NoTag.
     */
    public static void writeSFixed32List(int fieldNumber, List list, CallbackDelegate3 writer, boolean packed) {
        if (list != null && !list.isEmpty()) {
            ProtoWriter output = (ProtoWriter) writer.target;
            int i = 0;
            if (packed) {
                output.writeTag(fieldNumber, 2);
                int dataSize = 0;
                for (int j = 0; j < list.size(); j++) {
                    ((Integer) list.get(j)).getClass();
                    dataSize += 4;
                }
                output.writeUInt32NoTag(dataSize);
                for (; i < list.size(); i++) {
                    output.writeFixed32NoTag((Integer) list.get(i));
                }
            } else {
                for (; i < list.size(); i++) {
                    output.writeFixed32Field(fieldNumber, (Integer) list.get(i));
                }
            }
        }
    }

    /**
     * Same byte layout as the fixed64 list, 8 bytes per value.
     */
    public static void writeSFixed64List(int fieldNumber, List list, CallbackDelegate3 writer, boolean packed) {
        if (list != null && !list.isEmpty()) {
            ProtoWriter output = (ProtoWriter) writer.target;
            int i = 0;
            if (packed) {
                output.writeTag(fieldNumber, 2);
                int dataSize = 0;
                for (int j = 0; j < list.size(); j++) {
                    ((Long) list.get(j)).getClass();
                    dataSize += 8;
                }
                output.writeUInt32NoTag(dataSize);
                for (; i < list.size(); i++) {
                    output.writeFixed64NoTag((Long) list.get(i));
                }
            } else {
                for (; i < list.size(); i++) {
                    output.writeFixed64Field(fieldNumber, (Long) list.get(i));
                }
            }
        }
    }

    /**
     * The ZigZag mapping is applied in the length pass, the packed write and the unpacked write,
     * so sizes and bytes agree. For example, -3 is written as 5.
     */
    public static void writeSInt32List(int fieldNumber, List list, CallbackDelegate3 writer, boolean packed) {
        if (list != null && !list.isEmpty()) {
            ProtoWriter output = (ProtoWriter) writer.target;
            int i = 0;
            if (packed) {
                output.writeTag(fieldNumber, 2);
                int dataSize = 0;
                for (int j = 0; j < list.size(); j++) {
                    int value = (Integer) list.get(j);
                    dataSize += ProtoWriter.computeInt32Size(value << 1 ^ value >> 31);
                }
                output.writeUInt32NoTag(dataSize);
                for (; i < list.size(); i++) {
                    int value = (Integer) list.get(i);
                    output.writeUInt32NoTag(value << 1 ^ value >> 31);
                }
            } else {
                for (; i < list.size(); i++) {
                    int value = (Integer) list.get(i);
                    output.writeUInt32Field(fieldNumber, value << 1 ^ value >> 31);
                }
            }
        }
    }

    /**
     * Plain 64-bit varints: the length comes from computeInt64Size and the values from
     * writeInt64NoTag.
     */
    public static void writeInt64List(int fieldNumber, List list, CallbackDelegate3 writer, boolean packed) {
        if (list != null && !list.isEmpty()) {
            ProtoWriter output = (ProtoWriter) writer.target;
            int i = 0;
            if (packed) {
                output.writeTag(fieldNumber, 2);
                int dataSize = 0;
                for (int j = 0; j < list.size(); j++) {
                    dataSize += ProtoWriter.computeInt64Size((Long) list.get(j));
                }
                output.writeUInt32NoTag(dataSize);
                for (; i < list.size(); i++) {
                    output.writeInt64NoTag((Long) list.get(i));
                }
            } else {
                for (; i < list.size(); i++) {
                    output.writeInt64Field(fieldNumber, (Long) list.get(i));
                }
            }
        }
    }

    /**
     * Values are ZigZag-mapped with a shift of 63 and then written as int64 varints. For example,
     * 2 becomes 4 and -2 becomes 3.
     */
    public static void writeSInt64List(int fieldNumber, List list, CallbackDelegate3 writer, boolean packed) {
        if (list != null && !list.isEmpty()) {
            ProtoWriter output = (ProtoWriter) writer.target;
            int i = 0;
            if (packed) {
                output.writeTag(fieldNumber, 2);
                int dataSize = 0;
                for (int j = 0; j < list.size(); j++) {
                    long value = (Long) list.get(j);
                    dataSize += ProtoWriter.computeInt64Size(value << 1 ^ value >> 63);
                }
                output.writeUInt32NoTag(dataSize);
                for (; i < list.size(); i++) {
                    long value = (Long) list.get(i);
                    output.writeInt64NoTag(value << 1 ^ value >> 63);
                }
            } else {
                for (; i < list.size(); i++) {
                    long value = (Long) list.get(i);
                    output.writeInt64Field(fieldNumber, value << 1 ^ value >> 63);
                }
            }
        }
    }

    /**
     * Enum numbers take the int32 path: sign-extended sizing, then writeInt32NoTag or
     * writeInt32Field.
     */
    public static void writeEnumList(int fieldNumber, List list, CallbackDelegate3 writer, boolean packed) {
        if (list != null && !list.isEmpty()) {
            ProtoWriter output = (ProtoWriter) writer.target;
            int i = 0;
            if (packed) {
                output.writeTag(fieldNumber, 2);
                int dataSize = 0;
                for (int j = 0; j < list.size(); j++) {
                    dataSize += ProtoWriter.computeInt64Size(((Integer) list.get(j)).intValue());
                }
                output.writeUInt32NoTag(dataSize);
                for (; i < list.size(); i++) {
                    output.writeInt32NoTag((Integer) list.get(i));
                }
            } else {
                for (; i < list.size(); i++) {
                    output.writeInt32Field(fieldNumber, (Integer) list.get(i));
                }
            }
        }
    }

    /**
     * A bool always takes one byte, so the packed length equals the element count, and each value
     * is written as the raw byte 1 or 0.
     */
    public static void writeBoolList(int fieldNumber, List list, CallbackDelegate3 writer, boolean packed) {
        if (list != null && !list.isEmpty()) {
            ProtoWriter output = (ProtoWriter) writer.target;
            int i = 0;
            if (packed) {
                output.writeTag(fieldNumber, 2);
                int dataSize = 0;
                for (int j = 0; j < list.size(); j++) {
                    ((Boolean) list.get(j)).getClass();
                    dataSize++;
                }
                output.writeUInt32NoTag(dataSize);
                for (; i < list.size(); i++) {
                    output.writeRawByte((byte) (((Boolean) list.get(i)).booleanValue() ? 1 : 0));
                }
            } else {
                for (; i < list.size(); i++) {
                    output.writeBoolField(fieldNumber, (Boolean) list.get(i));
                }
            }
        }
    }

    /**
     * True when both are the same reference, including both null. Otherwise first.equals(second)
     * decides, and a null first with a non-null second gives false.
     */
    public static boolean equalsNullable(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

}
