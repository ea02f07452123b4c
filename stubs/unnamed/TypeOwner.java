// Stand-in for a renamed library class that the code names TypeOwner.
package unnamed;

public class TypeOwner {
}
