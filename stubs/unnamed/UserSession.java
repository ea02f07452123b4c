// Stand-in for a renamed Play services / Firebase internal (UserSession); only the members the code calls.
package unnamed;

public class UserSession {
}
