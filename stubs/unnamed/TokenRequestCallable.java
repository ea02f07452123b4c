// Stand-in for a renamed Play services / Firebase internal (TokenRequestCallable); only the members the code calls.
package unnamed;

public class TokenRequestCallable {
}
