/*
 * Reflection and concurrency helpers. invokeSpecialMethod calls a method with non-virtual dispatch
 * on a bound receiver, building a MethodHandles.Lookup through its private (Class, int)
 * constructor, which is cached after first use. compareAndSetWithRetry retries a field
 * compare-and-set while the field still holds the expected value. removeOnCancelMethod is looked
 * up once at class load.
 */
package unnamed;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ReflectionHelper {
    public static Constructor lookupConstructor;
    // ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy, or null where the platform lacks it.
    public static final Method removeOnCancelMethod = findRemoveOnCancel();

    private static Method findRemoveOnCancel() {
        try {
            return java.util.concurrent.ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Object invokeSpecialMethod(Class cls, Object bindTo, Method method, Object[] arguments) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        try {
            Constructor declaredConstructor = lookupConstructor;
            if (declaredConstructor == null) {
                // Made accessible once and stored in the static, so later calls skip the
                // reflective lookup.
                declaredConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(new Class[]{Class.class, Integer.TYPE});
                declaredConstructor.setAccessible(true);
                lookupConstructor = declaredConstructor;
            }
            // unreflectSpecial with cls as the caller runs the method's own implementation in cls
            // rather than an override in the receiver's class.
            return ((MethodHandles.Lookup) declaredConstructor.newInstance(new Object[]{cls, -1})).unreflectSpecial(method, cls).bindTo(bindTo).invokeWithArguments(arguments);
        } catch (Throwable th) {
            // Every failure, checked or not, is rethrown unchanged through rethrow rather than
            // wrapped.
            throw rethrow(th);
        }
    }

    public static boolean compareAndSetWithRetry(AtomicReferenceFieldUpdater field, FutureState holder, Object expected, Object newValue) {
        do {
            // Returns true on success and false only once the field holds some other value; a
            // failed attempt while it still equals expected is retried.
            if (field.compareAndSet(holder, expected, newValue)) {
                return true;
            }
        } while (field.get(holder) == expected || field.get(holder) == expected);
        return false;
    }

    // Rethrows any throwable without declaring its checked type.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
