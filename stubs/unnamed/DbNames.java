// Stand-in for a renamed Play services / Firebase internal (DbNames); only the members the code calls.
package unnamed;

public class DbNames {
    // The name of a course's database: the prefix and the course code ("Words_" and 7 give "Words_7").
    public static String buildTableName(int courseCode, String prefix) {
        return prefix + courseCode;
    }
}
