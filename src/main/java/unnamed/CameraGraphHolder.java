/*
 * Holds a camera graph resource that is set after construction for a given camera config;
 * getCameraGraph never returns null and sends an unset graph to the uninitialized-property helper
 * instead.
 */
package unnamed;

public final class CameraGraphHolder {
    public Resource2 cameraGraph;
    public final CameraConfig owner;

    public CameraGraphHolder(CameraConfig config) {
        config.getClass();
        this.owner = config;
    }

    public final Resource2 getCameraGraph() {
        Resource2 graph = this.cameraGraph;
        if (graph != null) {
            return graph;
        }
        ObjectEquality.throwUninitializedPropertyAccess("cameraGraph");
        throw null;
    }
}
