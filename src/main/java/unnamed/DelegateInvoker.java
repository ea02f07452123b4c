/*
 * Produces a value from the owner's camera configuration each time invoke runs, with mode choosing
 * which: mode 0 builds camera info from the configured CameraInfo2 through CameraInfoFactory, and
 * any other mode returns a freshly constructed CameraState.
 */
package unnamed;

public final class DelegateInvoker implements ByteSource {
    public final CameraHandle owner;
    public final byte mode;

    public DelegateInvoker(CameraHandle owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        CameraConfig config;
        switch (this.mode) {
            case 0:
                CameraInfoFactory factory = CameraInfo2.FACTORY;
                config = this.owner.config;
                CameraInfo2 info = config.info;
                // The getClass call only forces a NullPointerException if the factory constant is
                // null; the conversion itself is static.
                factory.getClass();
                return CameraInfoFactory.from(info);
            default:
                config = this.owner.config;
                // Same kind of null check: invoke fails here if owner.config is null.
                config.getClass();

                CameraState state = new CameraState();
                String cameraId = config.metadata.cameraId;
                return state;
        }
    }
}
