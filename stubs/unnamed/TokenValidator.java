// Stand-in for a renamed Play services / Firebase internal (TokenValidator); only the members the code calls.
package unnamed;

public class TokenValidator {
}
