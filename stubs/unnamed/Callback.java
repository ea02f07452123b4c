// Stand-in for the renamed library class Callback, with the members that its callers use.
package unnamed;

public interface Callback {
}
