// Stand-in for the renamed library class CallbackTarget, with the members that its callers use.
package unnamed;

public interface CallbackTarget {
}
