// Stand-in for a renamed library internal (TokenReleaseTask); only the members the code calls.
package unnamed;

public class TokenReleaseTask {
}
