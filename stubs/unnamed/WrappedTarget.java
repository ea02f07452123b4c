// Stand-in for a camera object that wraps another (what a forwarding wrapper is built around).
package unnamed;

public interface WrappedTarget {
}
