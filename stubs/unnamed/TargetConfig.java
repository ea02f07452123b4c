// Stand-in for the camera library's target options (target name O, target class Q) that a use case's config holds.
package unnamed;

public final class TargetConfig {
    public static final ry O = new ry();
    public static final ry Q = new ry();
}
