// Stand-in for protobuf's message schema (MessageSchema): the unsafe field access and the reflection lookups that
// the schema builder uses, and the field table it builds for a message class. The messages of this build carry no
// field tables (their info strings were blanked), so no table is ever built; the operations over a table are not
// available here.
package unnamed;

import java.lang.reflect.Field;
import java.util.Arrays;

import sun.misc.Unsafe;

public class MessageSchema extends SizeSchema implements MessageSchema4 {
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final Unsafe UNSAFE = loadUnsafe();

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    // the packed field table: three ints per field (number, type and offset, presence), with the field objects
    public int[] buffer;
    public Object[] objects;
    public int minFieldNumber;
    public int maxFieldNumber;
    public MessageFlags defaultInstance;
    public int[] intArray;
    public int checkInitializedCount;
    public int repeatedFieldOffsetStart;
    public UnknownFieldsSchema unknownFieldSchema;
    public MetadataHolder2 extensionSchema;

    public MessageSchema() {
    }

    public MessageSchema(int[] buffer, Object[] objects, int minFieldNumber, int maxFieldNumber, MessageFlags defaultInstance,
            int[] intArray, int checkInitializedCount, int repeatedFieldOffsetStart, UnknownFieldsSchema unknownFieldSchema,
            MetadataHolder2 extensionSchema) {
        this.buffer = buffer;
        this.objects = objects;
        this.minFieldNumber = minFieldNumber;
        this.maxFieldNumber = maxFieldNumber;
        this.defaultInstance = defaultInstance;
        this.intArray = intArray;
        this.checkInitializedCount = checkInitializedCount;
        this.repeatedFieldOffsetStart = repeatedFieldOffsetStart;
        this.unknownFieldSchema = unknownFieldSchema;
        this.extensionSchema = extensionSchema;
    }

    private UnsupportedOperationException noTable() {
        return new UnsupportedOperationException("Table-driven message fields are not available in this build");
    }

    @Override
    public boolean equals(MessageInstance message, MessageInstance other) {
        throw noTable();
    }

    @Override
    public int getSerializedSize(MessageInstance message) {
        throw noTable();
    }

    @Override
    public int hashCode(MessageInstance message) {
        throw noTable();
    }

    @Override
    public boolean isInitialized(Object message) {
        throw noTable();
    }

    @Override
    public void makeImmutable(Object message) {
        throw noTable();
    }

    @Override
    public MessageInstance newInstance() {
        throw noTable();
    }

    @Override
    public void parseInto(Object message, byte[] data, int offset, int limit, PlaybackPosition position) {
        throw noTable();
    }

    @Override
    public void mergeFromReader(Object message, CallbackDelegate3 reader) {
        throw noTable();
    }

    @Override
    public void mergeFrom(Object message, Object other) {
        throw noTable();
    }

    // A message class's field by name; a missing name fails with the fields the class has.
    public static Field reflectField(Class messageClass, String fieldName) {
        try {
            return messageClass.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            Field[] fields = messageClass.getDeclaredFields();
            throw new RuntimeException("Field " + fieldName + " for " + messageClass.getName()
                    + " not found. Known fields are " + Arrays.toString(fields));
        }
    }

    // Writing a message needs its field table, which this stand-in does not keep.
    public void writeTo(Object message, Object writer) {
        throw new UnsupportedOperationException("No field table to write " + message.getClass().getName());
    }
}
