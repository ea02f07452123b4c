// Stand-in for a renamed library class that the code names IdentityBase.
package unnamed;

public class IdentityBase {
}
