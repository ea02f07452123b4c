// Stand-in for a renamed Play services / Firebase internal (SigninUtils); only the members the code calls.
package unnamed;

public class SigninUtils {
}
