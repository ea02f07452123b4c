// Stand-in for the Kotlin runtime's Reflection.renderLambdaToString: a lambda's text, the type name
// of the first interface its class implements, without the kotlin.jvm.functions prefix.
package unnamed;

import java.lang.reflect.Type;

public final class Reflection {
    private Reflection() {
    }

    public static String a(Object lambda) {
        Type[] types = lambda.getClass().getGenericInterfaces();
        String text = types.length > 0 ? types[0].toString() : lambda.getClass().getName();
        return text.startsWith("kotlin.jvm.functions.") ? text.substring("kotlin.jvm.functions.".length()) : text;
    }
}
