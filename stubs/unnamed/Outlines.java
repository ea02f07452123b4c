// Stand-in for renamed helpers of the library: the type-descriptor chain calls (each wraps the chain built so far with
// an annotation type or an index; consume keeps the finished chain) and a string-builder finisher.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Outlines {
    public static final List<Object> registered = new ArrayList<>();

    public static Object typed(Class type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object indexed(int index, Object inner) {
        return new Object[] {index, inner};
    }

    public static Object consume(Object chain) {
        synchronized (registered) {
            registered.add(chain);
        }
        return chain;
    }

    public static String appendAndBuild(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
