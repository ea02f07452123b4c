// Stand-in for a renamed Play services / Firebase internal (UserAccountInfo); only the members the code calls.
package unnamed;

public class UserAccountInfo {
}
