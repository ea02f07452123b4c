// Stand-in for a renamed library class that the code names ListWrapper.
package unnamed;

public class ListWrapper {
}
