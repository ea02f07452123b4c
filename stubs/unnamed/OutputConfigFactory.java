// Stand-in for the camera library's session output configuration (SessionConfig.OutputConfig): the surface, the
// camera it is for, its dynamic range and its surface group (-1 none). builder() starts one for a surface.
package unnamed;

public class OutputConfigFactory {
    public final DeferrableSurface output;
    public final String cameraId;
    public final Object dynamicRange;
    public final int groupId;

    public OutputConfigFactory(DeferrableSurface output, String cameraId, Object dynamicRange, int groupId) {
        this.output = output;
        this.cameraId = cameraId;
        this.dynamicRange = dynamicRange;
        this.groupId = groupId;
    }

    public static ComponentContainer builder(DeferrableSurface surface) {
        ComponentContainer builder = new ComponentContainer();
        builder.outputSurface = surface;
        builder.groupId = -1;
        return builder;
    }
}
