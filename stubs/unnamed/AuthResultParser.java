// Stand-in for a renamed Play services / Firebase internal (AuthResultParser); only the members the code calls.
package unnamed;

public class AuthResultParser {
}
