// Stand-in for the renamed library's static helper SharedUtils: the same outlined helpers as QueryBuilder.
package unnamed;

public class SharedUtils extends QueryBuilder {
    /** The three texts, the number, then the last text: buildString(7, "a", "b", "c", "d") gives "abc7d". */
    public static StringBuilder buildString(int value, String first, String second, String third, String last) {
        return new StringBuilder(first).append(second).append(third).append(value).append(last);
    }
}
