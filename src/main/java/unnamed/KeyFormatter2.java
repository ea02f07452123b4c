/*
 * Gives one-line static helpers that callers reach by whichever name fits their use. Every
 * prefix/suffix helper builds its string with plain concatenation, so the value is written through
 * its toString and a null value appears as the text null. The remaining helpers append through a
 * caller's StringBuilder, compute a grown capacity, read a cursor column, fill ContentValues, run
 * SQL in order, label an HTTP/2 frame direction and intersect two collections.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.Collection;

// String building shared by many classes: a value placed after a prefix (and before a suffix),
// keys, table names and messages; plus small cursor, content-value and list helpers.
public final class KeyFormatter2 {

    /**
     * The value comes first among the arguments but last in the result: format(7, "level_") gives
     * "level_7".
     */
    public static String format(Object value, String prefix) {
        return prefix + value;
    }

    /**
     * The value goes between the two strings: format(7, "t_", "_x") gives "t_7_x".
     */
    public static String format(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Takes an int, so concatInt(-3, "n") gives "n-3" with the sign kept.
     */
    public static String concatInt(int value, String prefix) {
        return prefix + value;
    }

    public static String appendNumber(Object value, String prefix) {
        return prefix + value;
    }

    public static String formatMessage(Object value, String prefix) {
        return prefix + value;
    }

    public static String formatPrefix(Object value, String prefix) {
        return prefix + value;
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    public static String withCode(Object value, String prefix) {
        return prefix + value;
    }

    public static String withSeparator(Object value, String prefix) {
        return prefix + value;
    }

    public static String resourceKey(Object value, String prefix) {
        return prefix + value;
    }

    public static String buildKey(Object value, String prefix) {
        return prefix + value;
    }

    public static String buildKey(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String join(Object value, String prefix) {
        return prefix + value;
    }

    public static String join(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String surround(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrap(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String formatTable(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Appends to the given builder, so text it already holds stays in front of a, and the builder
     * keeps all four parts afterwards.
     */
    public static String build(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    public static String appendAll(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    // Grows a capacity by mul/div plus add, never below min.
    public static int grow(int capacity, int mul, int div, int add, int min) {
        // The multiply runs before the integer division: grow(10, 3, 2, 1, 16) is max(15 + 1, 16)
        // = 16, and grow(20, 3, 2, 1, 16) is 31; a div of 0 throws ArithmeticException.
        return Math.max(capacity * mul / div + add, min);
    }

    // The int in the named column, or fallback when the cursor has no such column.
    public static int readInt(Cursor cursor, int fallback, String column) {
        int index = cursor.getColumnIndex(column);
        // A SQL NULL also gives the fallback, and the cursor must already sit on a row before this
        // is called.
        return index < 0 || cursor.isNull(index) ? fallback : cursor.getInt(index);
    }

    public static void putInts(int first, ContentValues values, String firstKey, int second, String secondKey) {
        // Each int comes before its key; when both keys are equal, the second value replaces the
        // first.
        values.put(firstKey, first);
        values.put(secondKey, second);
    }

    public static void putHints(int first, ContentValues values, String firstKey, int second, String secondKey) {
        values.put(firstKey, first);
        values.put(secondKey, second);
    }

    public static void execAll(SQLiteDatabase db, String... statements) {
        // Runs the statements in the given order; one that throws stops the loop, so the
        // statements after it never run.
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }

    // Direction of a logged HTTP/2 frame.
    public static String directionLabel(int direction) {
        // Any value other than 1, including 0, is labelled outbound.
        return direction == 1 ? "INBOUND" : "OUTBOUND";
    }

    // The items of first that second also holds, in first's order.
    public static ArrayList intersect(Collection first, Collection second) {
        // Works on a copy, so neither argument changes; duplicates in first stay: [a, a, b] with
        // [a] gives [a, a].
        ArrayList result = new ArrayList(first);
        result.retainAll(second);
        return result;
    }
}
