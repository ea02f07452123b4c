/*
 * Holds a component container and a graph value made by ScopedProvider.wrap around a
 * ComponentInitializer that receives this holder. getCameraGraphConfig reads the camera manager
 * from the container's component.
 */
package unnamed;

public final class LazyComponentHolder {
    public final LazyComponentHolder self = this;
    public final ComponentContainer container;
    public final LazyValue graph;

    public LazyComponentHolder(ComponentContainer componentContainer) {
        this.container = componentContainer;
        this.graph = ScopedProvider.wrap(new ComponentInitializer(this, (byte) 0));
    }

    public final CameraManager2 getCameraGraphConfig() {
        // The component is cast to CameraComponent, so the container must hold one.
        CameraComponent cameraComponent = (CameraComponent) this.container.component;
        ObjectChecks.checkNotNull(cameraComponent);
        CameraManager2 cameraManager = cameraComponent.getCameraManager();
        ObjectChecks.checkNotNull(cameraManager);
        return cameraManager;
    }
}
