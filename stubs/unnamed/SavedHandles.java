// Stand-in for the renamed library class SavedHandles, with the members that its callers use.
package unnamed;

public class SavedHandles {
}
