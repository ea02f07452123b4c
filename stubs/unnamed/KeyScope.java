// Stand-in for the renamed scope of a string key; DEFAULT is the common scope.
package unnamed;

public class KeyScope {
    public static final KeyScope DEFAULT = new KeyScope();
}
