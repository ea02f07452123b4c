// Stand-in for a renamed Play services / Firebase internal (UserDataParser); only the members the code calls.
package unnamed;

public class UserDataParser {
}
