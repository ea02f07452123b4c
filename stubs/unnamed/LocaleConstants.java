// Stand-in for a renamed library internal (LocaleConstants); only the members the code calls.
package unnamed;

public class LocaleConstants {
    public static ConstantValue DEFAULT;
}
