/*
 * Serves one dependency out of a DependencyGraph, chosen by the kind byte fixed at construction.
 * Kind 0 builds a fresh MediaFileResolver from the graph's context. Kinds 1 to 3 and every other
 * value delegate to the graph's uploader, message-store, device-info or resources provider. Each
 * result passes through ProvisionChecks.checkProvided before it is returned.
 */
package unnamed;

import android.content.res.Resources;

import zendesk.core.MediaFileResolver;
import zendesk.core.MediaFileResolver_Factory;

public final class DependencyProvider implements InstanceProvider {
    public final byte kind;
    public final DependencyGraph module;

    public DependencyProvider(DependencyGraph graph, byte kind) {
        this.kind = kind;
        this.module = graph;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        DependencyGraph module = this.module;
        // Any kind outside 0 to 3 falls to the default branch, so an unknown byte yields Resources
        // rather than an error.
        switch (kind) {
            case 0: {
                // Unlike the other branches, this one creates a new resolver on every get()
                // instead of asking a provider.
                MediaFileResolver resolver = MediaFileResolver_Factory.newInstance(module.context);
                ProvisionChecks.checkProvided(resolver);
                return resolver;
            }
            case 1: {
                MediaUploader uploader = (MediaUploader) module.mediaUploaderProvider.get();
                ProvisionChecks.checkProvided(uploader);
                return uploader;
            }
            case 2: {
                MessageStore store = (MessageStore) module.messageStoreProvider.get();
                ProvisionChecks.checkProvided(store);
                return store;
            }
            case 3: {
                DeviceInfo deviceInfo = (DeviceInfo) module.deviceInfoProvider.get();
                ProvisionChecks.checkProvided(deviceInfo);
                return deviceInfo;
            }
            default: {
                Resources resources = (Resources) module.resourcesProvider.get();
                ProvisionChecks.checkProvided(resources);
                return resources;
            }
        }
    }
}
