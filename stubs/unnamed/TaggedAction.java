// Stand-in for a renamed library class that the code names TaggedAction.
package unnamed;

public class TaggedAction {
}
