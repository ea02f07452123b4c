// Stand-in for renamed helpers of the library: the type-descriptor chain calls (each wraps the chain built so far with
// an annotation type or an index; complete keeps the finished chain), error builders and a string builder start.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Helpers {
    public static final List<Object> registered = new ArrayList<>();

    // A track's format, made from the builder, handed to its sample output.
    public static void setFormat(FormatBuilder builder, SampleWriter output) {
        output.setFormat(new Format(builder));
    }

    public static Object ofType(Class type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object atIndex(int index, Object inner) {
        return new Object[] {index, inner};
    }

    public static Object complete(Object chain) {
        synchronized (registered) {
            registered.add(chain);
        }
        return chain;
    }

    // The error for an element that should not be there.
    public static IllegalStateException errorAt(int index, List list) {
        return new IllegalStateException("Unexpected element at index " + index + ": " + list.get(index));
    }

    // The error for an argument of a kind that is not handled.
    public static IllegalArgumentException errorFor(Object value) {
        return new IllegalArgumentException("Unsupported value: " + value);
    }

    public static StringBuilder newBuilder(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder();
        sb.append(a).append(b).append(c).append(d).append(e);
        return sb;
    }

    // The screens' refresh of the given type, posted on the bus.
    public static void postRefresh(int type, org.greenrobot.eventbus.EventBus bus) {
        bus.post(new RefreshEvent(type));
    }
}
