// Stand-in for a renamed Play services / Firebase internal (UserDataParser); only the members the code calls.
package unnamed;

public class UserDataParser {
    public ParsedValue parse(Object a0, ParseContext a1) {
        return null;
    }
}
