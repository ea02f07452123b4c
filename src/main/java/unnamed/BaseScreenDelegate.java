/*
 * Ties a delegate to its host: the base class gets the host's root view, and host state is
 * validated before it is returned.
 */
package unnamed;

public abstract class BaseScreenDelegate extends AlignmentBase {
    public final ScreenHost host;

    public BaseScreenDelegate(ScreenHost host) {
        super(host.rootView);
        this.host = host;
    }

    public final ProtoUtils resolveState() {
        ProtoUtils protoUtils = this.host.state;
        ScreenHost.validate(protoUtils);
        return protoUtils;
    }
}
