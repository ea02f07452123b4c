// Stand-in for a renamed lease on a camera session; the members the code calls are not written yet.
package unnamed;

public class CameraSessionLease {
}
