// Stand-in for a renamed Play services / Firebase internal (DbNames); only the members the code calls.
package unnamed;

public class DbNames {
    public static String buildTableName(int a0, String a1) {
        return null;
    }
}
