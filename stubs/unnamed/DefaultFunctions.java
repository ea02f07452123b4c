// Stand-in for a renamed Play services / Firebase internal (DefaultFunctions); only the members the code calls.
package unnamed;

public class DefaultFunctions {
    public static DefaultFunctions FALLBACK_FUNCTION;
    public static DefaultFunctions KEY_FUNCTION;
}
