// Stand-in for a renamed Play services / Firebase internal (FlagsSource); only the members the code calls.
package unnamed;

public class FlagsSource {
    public static Object factory;
    public static Object instance;
}
