// Stand-in for a renamed library internal (LocaleTagsHolder); only the members the code calls.
package unnamed;

public class LocaleTagsHolder {
    public static int index = -1;
}
