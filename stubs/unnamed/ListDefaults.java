// Stand-in for a renamed library internal (ListDefaults); only the members the code calls.
package unnamed;

public class ListDefaults {
    public static List DEFAULT_LIST;
}
