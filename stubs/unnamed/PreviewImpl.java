// Stand-in for the renamed library class PreviewImpl, with the members that its callers use.
package unnamed;

public class PreviewImpl {
}
