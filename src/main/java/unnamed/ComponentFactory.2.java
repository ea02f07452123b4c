package unnamed;

import android.content.Context;

public abstract class ComponentFactory {
    /**
     * Multi-binding, so several VersionEntry components can coexist. This one always yields the
     * fixed id/name pair.
     */
    public static ComponentSpec createPairComponent(String id, String name) {
        VersionEntry identifier = new VersionEntry(id, name);
        ComponentSpecBuilder builder = ComponentSpec.builder(VersionEntry.class);
        builder.multiBinding = true;
        builder.factory = new ValueWrapper(identifier, (byte) 0);
        return builder.build();
    }

    /**
     * Builds the VersionEntry when resolved. It needs a Context, declared as a required
     * dependency.
     */
    public static ComponentSpec createContextComponent(String appId, ShareListener listener) {
        ComponentSpecBuilder builder = ComponentSpec.builder(VersionEntry.class);
        builder.multiBinding = true;
        builder.addDependency(DependencyRef.required(Context.class));
        builder.factory = new VersionFactory(appId, listener, (byte) 4);
        return builder.build();
    }
}
