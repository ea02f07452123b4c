// Stand-in for a dagger switching provider of the camera component holder: kind 0 provides the holder's camera
// manager.
package unnamed;

public final class ComponentInitializer implements ListenerBase {
    public final LazyComponentHolder holder;
    public final byte kind;

    public ComponentInitializer(LazyComponentHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return holder.getCameraGraphConfig();
        }
        throw new AssertionError(kind);
    }
}
