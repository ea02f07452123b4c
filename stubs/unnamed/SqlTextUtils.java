// Stand-in for a renamed Play services / Firebase internal (SqlTextUtils); only the members the code calls.
package unnamed;

public class SqlTextUtils {
    public static Object appendParts(int a0, String a1, String a2, String a3, StringBuilder a4) {
        return null;
    }
}
