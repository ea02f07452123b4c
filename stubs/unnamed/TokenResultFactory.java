// Stand-in for a renamed Play services / Firebase internal (TokenResultFactory); only the members the code calls.
package unnamed;

public class TokenResultFactory {
}
