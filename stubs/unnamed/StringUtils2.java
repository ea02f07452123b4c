// Stand-in for the Kotlin compiler's string-building helpers: (value, prefix) gives prefix + value,
// (value, before, after) gives before + value + after.
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import java.util.Collection;

public final class StringUtils2 {

    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    public static String buildLanguageTable(Object value, String prefix) {
        return prefix + value;
    }

    public static String buildTableName(Object value, String prefix) {
        return prefix + value;
    }

    public static String join(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String concatInt(Object value, String prefix) {
        return prefix + value;
    }

    public static String appendInt(Object value, String prefix) {
        return prefix + value;
    }

    public static String append(Object value, String prefix) {
        return prefix + value;
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    public static String wrapId(Object value, String before, String after) {
        return before + value + after;
    }

    public static String joinPath(Object value, String before, String after) {
        return before + value + after;
    }

    public static String wrapInt(Object value, String before, String after) {
        return before + value + after;
    }

    public static String enclose(Object value, String before, String after) {
        return before + value + after;
    }

    public static void putInts(int first, ContentValues values, String firstKey, int second, String secondKey) {
        values.put(firstKey, first);
        values.put(secondKey, second);
    }

    public static void execSqlStatements(SQLiteDatabase db, String... statements) {
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }

    public static boolean contains(String text, String part) {
        // A null text or part gives false here, where Kotlin's contains, with non-null parameters,
        // throws.
        return text != null && part != null && text.contains(part);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        if (text == null || suffix == null) {
            return false;
        }
        // Lowering both strings in the default locale can differ from Kotlin's endsWith, which
        // compares chars case-insensitively without a locale.
        return ignoreCase ? text.toLowerCase().endsWith(suffix.toLowerCase()) : text.endsWith(suffix);
    }

    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
