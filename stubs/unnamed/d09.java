// Stand-in for the Play services null check (renamed d09); NullChecks does the check.
package unnamed;

public class d09 {
    public static <T> T a(T value, String message) { return NullChecks.checkNotNull(value, message); }
}
