// Stand-in for the renamed library's outlined helpers: the annotation chains that the throwing listeners' static
// blocks build (each call wraps the chain so far with an annotation type or an index; the last call keeps the
// finished chain), and the outlined StringBuilder and size sums that the shrinker pulled out of many methods.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryBuilder {
    public static final List<Object> registered = new ArrayList<>();

    // One link of a chain: an annotation type (a Class) or an index (an Integer), and the chain it wraps.
    public static final class Node extends NodeProvider {
        public final Object key;
        public final Object inner;

        Node(Object key, Object inner) {
            this.key = key;
            this.inner = inner;
        }
    }

    private static Object keep(Object chain) {
        synchronized (registered) {
            registered.add(chain);
        }
        return chain;
    }

    private static int varintSize(int value) {
        if ((value & (-1 << 7)) == 0) return 1;
        if ((value & (-1 << 14)) == 0) return 2;
        if ((value & (-1 << 21)) == 0) return 3;
        if ((value & (-1 << 28)) == 0) return 4;
        return 5;
    }

    // Chain links keyed by an annotation type.
    public static NodeProvider add(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider addClass(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider addLevel(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider alwaysTrue(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider annotate(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider attach(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider bind(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider bindClass(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider bindType(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider create(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider describe(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider entry(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider forClass(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider forType(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider of(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider ofClass(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider ofType(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider r(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider register(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider typed(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider where(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider withAnnotation(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider withClass(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider withProperty(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider withType(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider wrap(Class type, Object inner) {
        return new Node(type, inner);
    }

    // Chain links keyed by an index.
    public static NodeProvider at(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider atIndex(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider atTag(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider chain(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider expand(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider index(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider indexed(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider intercept(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider limit(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider nest(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider repeat(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider setLevel(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider t(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider tag(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider tagged(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider times(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider withCount(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider withDepth(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider withFlags(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider withId(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider withIndex(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider withLevel(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider withMode(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider withOrder(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider withPriority(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider withTag(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider wrap(int index, Object inner) {
        return new Node(index, inner);
    }

    // The finished chain is kept.
    public static Object apply(Object chain) {
        return keep(chain);
    }

    public static Object build(Object chain) {
        return keep(chain);
    }

    public static Object complete(Object chain) {
        return keep(chain);
    }

    public static Object configure(Object chain) {
        return keep(chain);
    }

    public static Object finish(Object chain) {
        return keep(chain);
    }

    public static Object install(Object chain) {
        return keep(chain);
    }

    public static Object register(Object chain) {
        return keep(chain);
    }

    public static Object w(Object chain) {
        return keep(chain);
    }

    public static HashMap<Class, Object> mapOf(Class type, Object value) {
        HashMap<Class, Object> map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    // The error that an element of a listener list that nothing implements raises when it is called.
    public static RuntimeException errorFor(int index, List listeners) {
        return new IllegalStateException("No handler for listener " + listeners.get(index));
    }

    public static RuntimeException throwableAt(int index, List items) {
        return errorFor(index, items);
    }

    // Size of a length-delimited field: the varint of the length, the bytes, the tag and the size so far.
    public static int addDelimitedSize(int length, int bytes, int tagSize, int size) {
        return varintSize(length) + bytes + tagSize + size;
    }

    public static int combine(int length, int bytes, int tagSize) {
        return varintSize(length) + bytes + tagSize;
    }

    // One step of a data class hash: (hash so far + the field's hash) * multiplier.
    public static int mixHash(int value, int hashSoFar, int multiplier) {
        return (hashSoFar + Integer.hashCode(value)) * multiplier;
    }

    // sb + value + suffix, as a String.
    private static String close(Object value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String build(Object value, String suffix, StringBuilder sb) {
        return close(value, suffix, sb);
    }

    public static String buildTag(Object value, String suffix, StringBuilder sb) {
        return close(value, suffix, sb);
    }

    public static String buildKey(Object value, String suffix, StringBuilder sb) {
        return close(value, suffix, sb);
    }

    public static String finishPath(Object value, String suffix, StringBuilder sb) {
        return close(value, suffix, sb);
    }

    public static String finishToString(Object value, String suffix, StringBuilder sb) {
        return close(value, suffix, sb);
    }

    public static String appendAndBuild(Object value, String suffix, StringBuilder sb) {
        return close(value, suffix, sb);
    }

    public static String appendAndToString(Object value, String suffix, StringBuilder sb) {
        return close(value, suffix, sb);
    }

    public static String appendAndClose(Object value, String suffix, StringBuilder sb) {
        return close(value, suffix, sb);
    }

    public static String replacePercent(Object value, String suffix, StringBuilder sb) {
        return close(value, suffix, sb);
    }

    public static String concat(int value, String suffix, StringBuilder sb) {
        return close(value, suffix, sb);
    }

    // sb + value + end, as a String.
    public static String appendAndClose(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String n(StringBuilder sb, boolean value, char end) {
        return appendAndClose(sb, value, end);
    }

    // prefix + message + end.
    public static String concat(char end, String prefix, String message) {
        return prefix + message + end;
    }

    // s1 + a + s2 + b + s3.
    public static String concat(String s1, Object a, String s2, Object b, String s3) {
        return s1 + a + s2 + b + s3;
    }

    public static String joinAll(String s1, Object a, String s2, Object b, String s3) {
        return concat(s1, a, s2, b, s3);
    }

    // sb += a + s1 + b + s2.
    public static void append(StringBuilder sb, Object a, String s1, Object b, String s2) {
        sb.append(a);
        sb.append(s1);
        sb.append(b);
        sb.append(s2);
    }

    public static void appendMediaClause(StringBuilder sb, Object a, String s1, Object b, String s2) {
        append(sb, a, s1, b, s2);
    }

    // A builder holding s1 + a + s2 + b + s3.
    public static StringBuilder startToString(Object a, Object b, String s1, String s2, String s3) {
        StringBuilder sb = new StringBuilder(s1);
        sb.append(a);
        sb.append(s2);
        sb.append(b);
        sb.append(s3);
        return sb;
    }

    public static StringBuilder keyBuilder(Object a, Object b, String s1, String s2, String s3) {
        return startToString(a, b, s1, s2, s3);
    }

    public static StringBuilder buildKeyBuilder(Object a, Object b, String s1, String s2, String s3) {
        return startToString(a, b, s1, s2, s3);
    }

    // A builder holding s1 + b + s2 + a + s3.
    public static StringBuilder newBuilder(Object a, String s1, Object b, String s2, String s3) {
        return startToString(b, a, s1, s2, s3);
    }

    public static StringBuilder startKey(Object a, String s1, Object b, String s2, String s3) {
        return newBuilder(a, s1, b, s2, s3);
    }

    public static StringBuilder startPath(Object a, String s1, Object b, String s2, String s3) {
        return newBuilder(a, s1, b, s2, s3);
    }
}
