// Stand-in for a renamed library class that the code names TagStore.
package unnamed;

public class TagStore {
}
