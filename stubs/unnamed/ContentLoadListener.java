// Stand-in for the renamed library class ContentLoadListener, with the members that its callers use.
package unnamed;

public interface ContentLoadListener {
}
