/*
 * Renders a generated message as indented text by reflection. printMessage finds the message's
 * getters, has-methods and setters, decides which fields to show, and hands each name and value to
 * printField. printField expands lists and maps, converts camelCase names to snake_case, and
 * escapes strings. It recurses into nested messages and map entries two spaces deeper. Getters are
 * visited in sorted name order and unknown fields follow them; all output goes into the one
 * StringBuilder passed through the calls.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class TextFormatPrinter2 {
    /**
     * A pool of 80 spaces that appendIndent copies slices from.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    public static void appendIndent(int indent, StringBuilder builder) {
        int min;
        // Copies at most 80 spaces per pass, so indent 170 appends 80, 80, then 10; a zero or
        // negative indent appends nothing.
        for (; indent > 0; indent -= min) {
            min = Math.min(80, indent);
            builder.append(SPACES, 0, min);
        }
    }

    public static void printField(StringBuilder builder, int indent, String name, Object value) {
        // Each list element and each map entry is printed as its own field under the same name, so
        // a repeated field appears once per element.
        if (value instanceof List < ? >) {
            for (final Object element : (List < ? >) value) {
                printField(builder, indent, name, element);
            }
        } else if (value instanceof Map < ? , ? >) {
            for (final Map.Entry element2 : ((Map < ? , ? >) value).entrySet()) {
                printField(builder, indent, name, element2);
            }
        } else {
            // Every scalar or block field starts on a new line at the current indent.
            builder.append('\n');
            appendIndent(indent, builder);
            // camelCase field name to snake_case
            if (!name.isEmpty()) {
                final StringBuilder snakeCase = new StringBuilder();
                snakeCase.append(Character.toLowerCase(name.charAt(0)));
                int i = 1;
                while (i < name.length()) {
                    final char char1 = name.charAt(i);
                    // Each capital gets an underscore before it: fooBar becomes foo_bar and fooURL
                    // becomes foo_u_r_l.
                    if (Character.isUpperCase(char1)) {
                        snakeCase.append("_");
                    }
                    snakeCase.append(Character.toLowerCase(char1));
                    ++i;
                }
                name = snakeCase.toString();
            }
            builder.append(name);
            if (value instanceof String) {
                builder.append(": \"");
                String str = (String) value;
                boolean b = false;
                boolean b2 = false;
                boolean b3 = false;
                boolean escaped = false;
                int j = 0;
                while (j < str.length()) {
                    final char char2 = str.charAt(j);
                    // Any character outside printable ASCII, space through tilde, sends the whole
                    // string through escapeBytes on its UTF-8 bytes and ends the scan.
                    if (char2 < ' ' || char2 > '~') {
                        // non-printable content is escaped as bytes instead
                        str = JsonEscapeUtils.escapeBytes(str.getBytes(StandardCharsets.UTF_8));
                        escaped = true;
                        break;
                    }
                    if (char2 == '\"') {
                        b = true;
                    } else if (char2 == '\'') {
                        b2 = true;
                    } else if (char2 == '\\') {
                        b3 = true;
                    }
                    ++j;
                }
                // Backslashes are doubled before the quotes are escaped; the reverse order would
                // double the backslashes added for quotes. For example, a"b prints as a\"b.
                if (!escaped) {
                    if (b3) {
                        str = str.replace("\\", "\\\\");
                    }
                    if (b2) {
                        str = str.replace("'", "\\'");
                    }
                    if (b) {
                        str = str.replace("\"", "\\\"");
                    }
                }
                builder.append(str);
                builder.append('\"');
            } else if (value instanceof ByteString2) {
                builder.append(": \"");
                builder.append(JsonEscapeUtils.escapeBytes(((ByteString2) value).toByteArray()));
                builder.append('\"');
            } else if (value instanceof GeneratedMessage) {
                builder.append(" {");
                printMessage((GeneratedMessage) value, builder, indent + 2);
                builder.append("\n");
                appendIndent(indent, builder);
                builder.append("}");
            } else if (value instanceof Map.Entry) {
                builder.append(" {");
                final Map.Entry entry = (Map.Entry) value;
                final int n = indent + 2;
                printField(builder, n, "key", entry.getKey());
                printField(builder, n, "value", entry.getValue());
                builder.append("\n");
                appendIndent(indent, builder);
                builder.append("}");
            } else {
                // Any other value, such as a number, boolean, enum or null, is appended in its
                // string form.
                builder.append(": ");
                builder.append(value);
            }
        }
    }

    public static void printMessage(final GeneratedMessage delegate, final StringBuilder sb, final int n) {
        final HashSet<String> set = new HashSet<String>();
        final HashMap<String, Method> hashMap = new HashMap<String, Method>();
        final TreeMap<String, Method> treeMap = new TreeMap<String, Method>();
        // Only methods declared on the runtime class itself are scanned, not inherited ones;
        // static methods and names under three characters are skipped.
        for (final Method method : delegate.getClass().getDeclaredMethods()) {
            final boolean static1 = Modifier.isStatic(method.getModifiers());
            final String name = method.getName();
            if (static1) {
                continue;
            }
            if (name.length() < 3) {
                continue;
            }
            // Setters of any visibility or arity are recorded only so the check below can confirm
            // that a field exists.
            if (name.startsWith("set")) {
                set.add(name);
            } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                if (name.startsWith("has")) {
                    hashMap.put(name, method);
                } else {
                    if (!name.startsWith("get")) {
                        continue;
                    }
                    // The TreeMap orders getters by name, which fixes the order of fields in the
                    // output.
                    treeMap.put(name, method);
                }
            }
        }
        for (final Map.Entry<String, Method> entry : treeMap.entrySet()) {
            final String substring = entry.getKey().substring(3);
            // A getXList that returns List prints as a repeated field, with its name shortened by
            // removeLastChars with 4, the length of List; OrBuilderList getters and a bare getList
            // do not take this path.
            if (substring.endsWith("List") && !substring.endsWith("OrBuilderList") && !substring.equals("List")) {
                final Method method2 = entry.getValue();
                if (method2 != null && method2.getReturnType().equals(List.class)) {
                    printField(sb, n, ChallengeKeyBuilder.removeLastChars(4, 0, substring), GeneratedMessage.invokeMethod(method2, delegate));
                    continue;
                }
            }
            if (substring.endsWith("Map") && !substring.equals("Map")) {
                final Method method3 = entry.getValue();
                // Map getters annotated Deprecated skip this path and fall through to the setter
                // check below.
                if (method3 != null && method3.getReturnType().equals(Map.class) && !method3.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method3.getModifiers())) {
                    printField(sb, n, ChallengeKeyBuilder.removeLastChars(3, 0, substring), GeneratedMessage.invokeMethod(method3, delegate));
                    continue;
                }
            }
            // Any other getter needs a matching setter, so getters with no setter are dropped.
            if (!set.contains("set" + substring)) {
                continue;
            }
            // getFooBytes is skipped when getFoo also exists, so a string field is not printed
            // twice.
            if (substring.endsWith("Bytes") && treeMap.containsKey("get" + substring.substring(0, substring.length() - 5))) {
                continue;
            }
            final Method method4 = entry.getValue();
            final Method method5 = hashMap.get(new StringBuilder("has").append(substring).toString());
            if (method4 == null) {
                continue;
            }
            final Object o = GeneratedMessage.invokeMethod(method4, delegate);
            boolean b;
            if (method5 == null) {
                // without a has-method, only non-default values are printed
                if (o instanceof Boolean) {
                    b = !(boolean) o;
                } else if (o instanceof Integer) {
                    b = ((int) o == 0);
                } else if (o instanceof Long) {
                    b = ((long) o == 0L);
                } else if (o instanceof Float) {
                    // Raw bits are compared, so -0.0 counts as set and prints, while +0.0 does
                    // not.
                    b = (Float.floatToRawIntBits((float) o) == 0);
                } else if (o instanceof Double) {
                    b = (Double.doubleToRawLongBits((double) o) == 0L);
                } else if (o instanceof String) {
                    b = o.equals("");
                } else if (o instanceof ByteString2) {
                    b = o.equals(ByteString2.EMPTY);
                } else if (o instanceof ProtoMessage) {
                    // A message counts as default when it is the same object that dispatch(6)
                    // returns for it.
                    b = (o == (GeneratedMessage) ((GeneratedMessage) (ProtoMessage) o).dispatch(6));
                } else {
                    // Enums are default at ordinal 0; any other type, including a null value,
                    // counts as set and prints.
                    b = (o instanceof Enum && ((Enum) o).ordinal() == 0);
                }
                b = !b;
            } else {
                // With a has-method, its answer alone decides, so a set field that holds a default
                // value still prints.
                b = (boolean) GeneratedMessage.invokeMethod(method5, delegate);
            }
            if (!b) {
                continue;
            }
            printField(sb, n, substring, o);
        }
        final UnknownFields unknownFields = delegate.unknownFields;
        if (unknownFields != null) {
            for (int i = 0; i < unknownFields.count; ++i) {
                // A tag's low three bits are the wire type, so shifting right by 3 leaves the
                // field number: tag 26 prints under the name 3.
                printField(sb, n, String.valueOf(unknownFields.tags[i] >>> 3), unknownFields.objects[i]);
            }
        }
    }
}
