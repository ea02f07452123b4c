// Stand-in for Retrofit's service method errors: an argument's error naming the method and the argument's index.
package unnamed;

import java.lang.reflect.Method;

public final class ServiceMethodErrors {
    private ServiceMethodErrors() {
    }

    public static RuntimeException parameterError(Method method, int index, String message) {
        return parameterErrorWithCause(method, null, index, message);
    }

    public static RuntimeException parameterErrorWithCause(Method method, Throwable cause, int index, String message) {
        return new IllegalArgumentException(message + " (parameter #" + (index + 1) + ")\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName(), cause);
    }
}
