// Stand-in for a renamed Play services / Firebase internal (HeaderKeys); only the members the code calls.
package unnamed;

public class HeaderKeys {
    public static Object APP_CHECK;
    public static Object AUTHORIZATION;
}
