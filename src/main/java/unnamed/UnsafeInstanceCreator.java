/*
 * Creates instances of a class by invoking a stored static factory method with that class and a
 * fixed int mode. Classes that TaggedDelegate reports as not constructable are logged and yield
 * null; reflection exceptions from the invoke propagate to the caller.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class UnsafeInstanceCreator extends BaseScreen2 {
    public final Method factoryMethod;
    public final int mode;

    public UnsafeInstanceCreator(Method factoryMethod, int mode) {
        this.factoryMethod = factoryMethod;
        this.mode = mode;
    }

    @Override
    public final Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        String error = TaggedDelegate.describeUnconstructable(cls);
        if (error != null) {
            Logger2.d("UnsafeAllocator is used for non-instantiable type: " + error);
            return null;
        }
        // The null receiver means factoryMethod must be static; mode is boxed to fit the
        // reflective argument list.
        return this.factoryMethod.invoke(null, cls, Integer.valueOf(this.mode));
    }
}
