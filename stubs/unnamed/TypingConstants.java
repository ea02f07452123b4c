// Stand-in for a renamed string builder helper: starts a preference key as prefix, user, separator, number, separator.
package unnamed;

public class TypingConstants {
    public static StringBuilder buildKey(int n, String prefix, String user, String sep1, String sep2) {
        return new StringBuilder(prefix).append(user).append(sep1).append(n).append(sep2);
    }
}
