// Stand-in for the Kotlin compiler's string, hash and collection helpers, plus the inline
// beginTransaction of the fragment library. Strings given after the values are the literal parts:
// (a, b, s1, s2, s3) gives s1 + a + s2 + b + s3.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ChallengeKeyBuilder {

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder m(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder buildSql(String text) {
        return new StringBuilder(text);
    }

    // s1 + a + s2 + b + s3 in a builder that the caller goes on appending to.
    public static StringBuilder buildSql(String s1, String a, String s2, String b, String s3) {
        return new StringBuilder(s1).append(a).append(s2).append(b).append(s3);
    }

    public static StringBuilder appendKeyPrefix(String prefix, String text) {
        return new StringBuilder(prefix).append(text);
    }

    public static String concat(Object a, Object b, String s1, String s2, String s3) {
        return s1 + a + s2 + b + s3;
    }

    public static String buildKey(Object a, Object b, String s1, String s2, String s3) {
        return s1 + a + s2 + b + s3;
    }

    public static String buildKey(int value) {
        return String.valueOf(value);
    }

    // Drops count characters from the end of text, keeping it from start.
    public static String removeLastChars(int count, int start, String text) {
        return text.substring(start, text.length() - count);
    }

    // One step of a data class hash: (hash + value's hash) * multiplier.
    public static int mixHash(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String appendTypedHash(int hash, String name, StringBuilder builder) {
        return builder.append(name).append(hash).toString();
    }

    public static void sort(List list) {
        Collections.sort(list);
    }

    public static BackStackRecord beginTransaction(SupportFragmentManager manager, Object checked) {
        return manager.beginTransaction();
    }

    public static BackStackRecord createTransaction(SupportFragmentManager manager, Object checked) {
        return manager.beginTransaction();
    }
}
