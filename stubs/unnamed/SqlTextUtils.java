// Stand-in for a renamed Play services / Firebase internal (SqlTextUtils); only the members the code calls.
package unnamed;

public class SqlTextUtils {
    // Appends database name, table text, the id and the next text: "Words_7" ".T where LanguageID = " 3 " and ...".
    public static StringBuilder appendParts(int id, String database, String table, String next, StringBuilder sb) {
        return sb.append(database).append(table).append(id).append(next);
    }
}
