// Stand-in for a renamed Play services / Firebase internal (SignInClientCache); only the members the code calls.
package unnamed;

public class SignInClientCache {
}
