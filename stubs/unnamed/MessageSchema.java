// Stand-in for protobuf's message schema (MessageSchema): the unsafe field access and the reflection lookups that
// the schema builder uses.
package unnamed;

import java.lang.reflect.Field;
import java.util.Arrays;

import sun.misc.Unsafe;

public class MessageSchema {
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
}
