// Stand-in for a renamed lock object of the Facebook SDK: only synchronized on.
package unnamed;

public final class LockObject {
}
