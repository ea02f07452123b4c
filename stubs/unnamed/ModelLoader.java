// Stand-in for the renamed library class ModelLoader, with the members that its callers use.
package unnamed;

public class ModelLoader {
}
