// Stand-in for the JSON library's reflection helpers: the accessor of records' members, a constructor's description
// and the hint added to access failures.
package unnamed;

import java.lang.reflect.Constructor;

public final class ReflectionSupport {
    public static final ReflectionAccessor accessor = new ReflectionAccessor();

    private ReflectionSupport() {
    }

    public static String describeConstructor(Constructor constructor) {
        StringBuilder builder = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class[] parameters = constructor.getParameterTypes();
        for (int i = 0; i < parameters.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(parameters[i].getSimpleName());
        }
        return builder.append(')').toString();
    }

    public static String troubleshootingHint(Exception e) {
        if (e.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException")) {
            return "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#reflection-inaccessible";
        }
        return "";
    }
}
