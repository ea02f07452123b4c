// Stand-in for more of the renamed library's outlined helpers: the annotation chains of QueryBuilder (inherited, with
// a few more link names), outlined StringBuilder calls of the lesson queries, data class hash steps, child lookups.
package unnamed;


public class StringFormatter extends QueryBuilder {

    public static NodeProvider appendType(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider wrapType(Class type, Object inner) {
        return new Node(type, inner);
    }

    public static NodeProvider appendIndex(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider bindIndex(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider mapIndex(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider nested(int index, Object inner) {
        return new Node(index, inner);
    }

    public static NodeProvider wrapIndex(int index, Object inner) {
        return new Node(index, inner);
    }

    // A builder holding s1 + a + s2 + b + s3.
    public static StringBuilder beginWithPair(Object a, Object b, String s1, String s2, String s3) {
        return startToString(a, b, s1, s2, s3);
    }

    // A builder holding s1 + b + s2 + a + s3.
    public static StringBuilder beginWith(Object a, String s1, Object b, String s2, String s3) {
        return newBuilder(a, s1, b, s2, s3);
    }

    public static String joinWithNumber(Object a, String s1, Object b, String s2, String s3) {
        return newBuilder(a, s1, b, s2, s3).toString();
    }

    // sb += a + s1 + b + s2.
    public static void appendPair(StringBuilder sb, Object a, String s1, Object b, String s2) {
        append(sb, a, s1, b, s2);
    }

    public static void appendParts(StringBuilder sb, Object a, String s1, Object b, String s2) {
        append(sb, a, s1, b, s2);
    }

    // sb += a + s1 + b + s2, with the builder last.
    public static void appendWith(Object a, String s1, Object b, String s2, StringBuilder sb) {
        append(sb, a, s1, b, s2);
    }

    public static String buildQuery(Object value, String suffix, StringBuilder sb) {
        return build(value, suffix, sb);
    }

    public static String join(String s1, Object a, String s2, Object b, String s3) {
        return s1 + a + s2 + b + s3;
    }

    // One step of a data class hash: (hash so far + the field's hash) * multiplier.
    public static int combineHash(int value, int hashSoFar, int multiplier) {
        return (hashSoFar + Integer.hashCode(value)) * multiplier;
    }

    // The text without its last `dropEnd` characters, from `start`.
    public static String sliceString(int dropEnd, int start, String text) {
        return text.substring(start, text.length() - dropEnd);
    }

    public static String typeName(Object valueType) {
        return String.valueOf(valueType);
    }

    // The value of a grandchild of a database snapshot (null when absent).
    public static Object childValue(MultiTypeHolder2 node, String child, String grandchild) {
        return node.getChild(child).getChild(grandchild).getValue2();
    }

    public static PendingFragmentTransaction beginTransaction(FragmentManager manager, FragmentManager host) {
        return new PendingFragmentTransaction(manager);
    }
}
