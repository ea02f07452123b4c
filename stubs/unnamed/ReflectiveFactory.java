// Stand-in for the JSON library's reflective object constructors: kind 18 calls a class's no-argument constructor,
// kind 19 allocates an instance without any constructor (the unsafe allocator).
package unnamed;

import com.google.gson.JsonIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class ReflectiveFactory implements ObjectFactory {
    public final Object source;
    public final byte kind;

    public ReflectiveFactory(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object create() {
        if (kind == 18) {
            Constructor constructor = (Constructor) source;
            try {
                return constructor.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describeConstructor(constructor) + "' with no args", e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describeConstructor(constructor) + "' with no args", e.getCause());
            }
        }
        Class type = (Class) source;
        try {
            // Only sun.misc.Unsafe is tried, whereas Gson's allocator also falls back to the
            // ObjectStreamClass and ObjectInputStream routes used on Android.
            Class unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Object unsafe = field.get(null);
            return unsafeClass.getMethod("allocateInstance", Class.class).invoke(unsafe, type);
        } catch (Exception e) {
            throw new JsonIOException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type may fix this problem.", e);
        }
    }
}
