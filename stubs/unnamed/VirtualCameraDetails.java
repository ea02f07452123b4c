// Stand-in for CameraX's virtual camera control (renamed): the parent camera's control, passed through, and the
// stream sharing control that the shared camera's use cases go through.
package unnamed;

public final class VirtualCameraDetails extends ForwardingOutput {
    public final SessionHolder3 sharingControl;

    public VirtualCameraDetails(FrameSink parent, SessionHolder3 sharingControl) {
        super(parent);
        this.sharingControl = sharingControl;
    }
}
