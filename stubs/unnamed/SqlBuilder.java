// Stand-in for an outlined string concatenation that starts the SQL of BackgroundLoadTask: a builder of five parts.
package unnamed;

public class SqlBuilder {
    public static StringBuilder newBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
