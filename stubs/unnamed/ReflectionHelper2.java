// Stand-in for the Facebook SDK's reflection helpers for the billing library: null when a class
// or method is not there (the billing library is not on this machine).
package unnamed;

import java.lang.reflect.Method;

public final class ReflectionHelper2 {

    public static Class findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static Method findMethod(Class owner, String name, Class... parameterTypes) {
        if (owner == null) {
            return null;
        }
        try {
            return owner.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    // Calls method on target when target is an instance of owner; null otherwise or on failure.
    public static Object invoke(Class owner, Object target, Method method, Object[] args) {
        if (owner == null || method == null || (target != null && !owner.isInstance(target))) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    // Under the same shrunk name, the constraint layout library's named easings, which a transition easing
    // attribute given as an enum picks by index.
    public static final String[] names = {"standard", "accelerate", "decelerate", "linear"};
}
