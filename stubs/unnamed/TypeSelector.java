// Stand-in for a renamed library class that the code names TypeSelector.
package unnamed;

public class TypeSelector {
}
