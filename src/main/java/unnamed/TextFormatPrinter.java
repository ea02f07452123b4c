/*
 * Renders GeneratedMessage objects as indented text found by reflection. printFields discovers the
 * message's get, has and set methods, decides which fields to print and hands each value to
 * printField. printField recurses: lists print one line per element, map entries and nested
 * messages print as brace blocks two spaces deeper, strings and ByteString3 values are escaped in
 * quotes, and anything else prints in its string form. Field names are turned from camel case into
 * lower snake case, and unknown fields are printed under their numeric tag. All output is appended
 * to the caller's StringBuilder, with each field starting on a new line.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
    /**
     * Shared spaces read by appendIndent; this class fills the array once in the static block and
     * writes it nowhere else.
     */
    public static final char[] indentSpaces = new char[80];

    static {
        Arrays.fill(indentSpaces, ' ');
    }

    public static void printField(StringBuilder sb, int indent, String fieldName, Object value) {
        // A list prints the same field name once per element with no wrapper, so an empty list
        // prints nothing.
        if (value instanceof List) {
            Iterator<Object> it = ((List) value).iterator();
            while (it.hasNext()) {
                printField(sb, indent, fieldName, it.next());
            }
        } else if (value instanceof Map) {
            // Each map entry is printed as its own block under the field name, with key and value
            // children.
            Iterator<Object> entries = ((Map) value).entrySet().iterator();
            while (entries.hasNext()) {
                printField(sb, indent, fieldName, (Map.Entry) entries.next());
            }
        } else {
            sb.append('\n');
            appendIndent(indent, sb);
            // Empty names are skipped, which keeps charAt(0) from failing. Otherwise camel case
            // becomes snake case: "fooBar" gives "foo_bar", "URL" gives "u_r_l", and numeric
            // unknown-field names pass through unchanged.
            if (!fieldName.isEmpty()) {
                StringBuilder result = new StringBuilder();
                result.append(Character.toLowerCase(fieldName.charAt(0)));
                for (int i = 1; i < fieldName.length(); i++) {
                    char ch = fieldName.charAt(i);
                    if (Character.isUpperCase(ch)) {
                        result.append('_');
                    }
                    result.append(Character.toLowerCase(ch));
                }
                fieldName = result.toString();
            }
            sb.append(fieldName);
            if (value instanceof String) {
                sb.append(": \"");
                sb.append(escapeText((String) value));
                sb.append('\"');
            } else if (value instanceof ByteString3) {
                sb.append(": \"");
                sb.append(JsonEscapeUtils.escapeBytes(((ByteString3) value).toByteArray()));
                sb.append('\"');
            } else if (value instanceof GeneratedMessage) {
                sb.append(" {");
                printFields((GeneratedMessage) value, sb, indent + 2);
                sb.append('\n');
                appendIndent(indent, sb);
                sb.append('}');
            } else if (value instanceof Map.Entry) {
                int childIndent = indent + 2;
                sb.append(" {");
                Map.Entry entry = (Map.Entry) value;
                printField(sb, childIndent, "key", entry.getKey());
                printField(sb, childIndent, "value", entry.getValue());
                sb.append('\n');
                appendIndent(indent, sb);
                sb.append('}');
            } else {
                // Other values go through StringBuilder.append(Object), so numbers and booleans
                // print in their string form and null prints as "null".
                sb.append(": ");
                sb.append(value);
            }
        }
    }

    // Escapes ASCII characters by table; any non-ASCII text is escaped as UTF-8 bytes
    private static String escapeText(String text) {
        int length = text.length();
        // The builder is created only at the first replaced character, so text that needs no
        // escaping is returned as is.
        StringBuilder escaped = null;
        int start = 0;
        for (int index = 0; index < length; index++) {
            char ch = text.charAt(index);
            if (ch > '\u007f') {
                // Any non-ASCII character discards the work done so far and escapes the whole
                // string as UTF-8 bytes.
                return JsonEscapeUtils.escapeBytes(text.getBytes(StandardCharsets.UTF_8));
            }
            String replacement = JsonEscapeUtils.ESCAPES[ch];
            if (replacement != null) {
                if (escaped == null) {
                    escaped = new StringBuilder(length + 16);
                }
                // Copies the unreplaced run since the last escape before appending the
                // replacement.
                if (start < index) {
                    escaped.append(text, start, index);
                }
                escaped.append(replacement);
                start = index + 1;
            }
        }
        if (escaped == null) {
            return text;
        }
        if (start < length) {
            escaped.append(text, start, length);
        }
        return escaped.toString();
    }

    public static void appendIndent(int i, StringBuilder sb) {
        // Appends in chunks of at most 80 spaces, e.g. 170 becomes 80, 80 and 10; a zero or
        // negative count appends nothing.
        while (i > 0) {
            int min = Math.min(80, i);
            sb.append(indentSpaces, 0, min);
            i -= min;
        }
    }

    public static void printFields(GeneratedMessage generatedMessage, StringBuilder sb, int indent) {
        HashSet setterNames = new HashSet();
        HashMap hasMethods = new HashMap();
        TreeMap getters = new TreeMap();
        // Only non-static methods with names of at least three characters count: any set method is
        // recorded by name, and public no-argument has and get methods by name and Method. The
        // TreeMap orders the output by getter name.
        for (Method declaredMethod : generatedMessage.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(declaredMethod.getModifiers())) {
                if (declaredMethod.getName().length() >= 3) {
                    if (declaredMethod.getName().startsWith("set")) {
                        setterNames.add(declaredMethod.getName());
                    } else if (Modifier.isPublic(declaredMethod.getModifiers()) && declaredMethod.getParameterTypes().length == 0) {
                        if (declaredMethod.getName().startsWith("has")) {
                            hasMethods.put(declaredMethod.getName(), declaredMethod);
                        } else if (declaredMethod.getName().startsWith("get")) {
                            getters.put(declaredMethod.getName(), declaredMethod);
                        }
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) getters.entrySet()) {
            String name = ((String) entry.getKey()).substring(3);
            // getFooList returning java.util.List prints as the repeated field "foo";
            // OrBuilderList getters and a bare getList are excluded, and other return types fall
            // through to the checks below.
            if (name.endsWith("List") && !name.endsWith("OrBuilderList") && !name.equals("List")) {
                Method listGetter = (Method) entry.getValue();
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    printField(sb, indent, name.substring(0, name.length() - 4), GeneratedMessage.invokeMethod(listGetter, generatedMessage));
                    continue;
                }
            }
            // getFooMap prints as "foo" only when it returns java.util.Map, is public and is not
            // @Deprecated.
            if (name.endsWith("Map") && !name.equals("Map")) {
                Method mapGetter = (Method) entry.getValue();
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    printField(sb, indent, name.substring(0, name.length() - 3), GeneratedMessage.invokeMethod(mapGetter, generatedMessage));
                    continue;
                }
            }
            // Remaining getters print only when a matching setter exists; a getXBytes getter is
            // dropped when getX also exists, so getName and getNameBytes print "name" once.
            if (setterNames.contains("set".concat(name)) && (!name.endsWith("Bytes") || !getters.containsKey("get".concat(name.substring(0, name.length() - 5))))) {
                Method getter = (Method) entry.getValue();
                Method hasMethod = (Method) hasMethods.get("has".concat(name));
                if (getter != null) {
                    Object fieldValue = GeneratedMessage.invokeMethod(getter, generatedMessage);
                    boolean shouldPrint = true;
                    // When a has method exists, its result decides presence; without one, default
                    // values are left out.
                    if (hasMethod == null) {
                        if (isDefaultValue(fieldValue)) {
                            shouldPrint = false;
                        }
                    } else if (!((Boolean) GeneratedMessage.invokeMethod(hasMethod, generatedMessage)).booleanValue()) {
                        shouldPrint = false;
                    }
                    if (shouldPrint) {
                        printField(sb, indent, name, fieldValue);
                    }
                }
            }
        }
        UnknownFields unknownFields = generatedMessage.unknownFields;
        if (unknownFields != null) {
            for (int index = 0; index < unknownFields.count; index++) {
                // The unsigned shift drops the tag's low three bits, so tag 18 prints as field 2.
                printField(sb, indent, String.valueOf(unknownFields.tags[index] >>> 3), unknownFields.objects[index]);
            }
        }
    }

    private static boolean isDefaultValue(Object value) {
        // Defaults are false, zero, the empty string and ByteString3.EMPTY; any type not checked
        // here, such as a nested message, is never treated as a default.
        if (value instanceof Boolean) {
            return !((Boolean) value).booleanValue();
        }
        if (value instanceof Integer) {
            return ((Integer) value).intValue() == 0;
        }
        if (value instanceof Long) {
            return ((Long) value).longValue() == 0L;
        }
        if (value instanceof Float) {
            // Comparing raw bits makes only +0.0 a default, so -0.0 and NaN are printed.
            return Float.floatToRawIntBits(((Float) value).floatValue()) == 0;
        }
        if (value instanceof Double) {
            return Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0;
        }
        if (value instanceof String) {
            return value.equals("");
        }
        if (value instanceof ByteString3) {
            return value.equals(ByteString3.EMPTY);
        }
        if (value instanceof ProtoEnumLike) {
            // ProtoEnumLike values are compared by identity with what dynamicMethod(6) returns;
            // plain enums count as default only at ordinal 0.
            return value == (GeneratedMessage) ((GeneratedMessage) value).dynamicMethod(6);
        } else if (value instanceof Enum) {
            return ((Enum) value).ordinal() == 0;
        } else {
            return false;
        }
    }
}
