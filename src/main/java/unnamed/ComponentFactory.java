/*
 * Builds dependency-injection components. ComponentFactory is itself a component factory whose
 * byte kind picks what createComponent builds from the container and its two qualified keys. Its
 * static helpers build multi-binding VersionEntry specs: one holds a constant entry, and one
 * computes the entry from a required Context.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.functions.FunctionsRegistrar;

import java.util.concurrent.Executor;

/**
 * The kind byte selects the product. Kind 0 builds an IntegrityTokenProvider, and every other
 * value delegates to FunctionsRegistrar.a with both keys.
 */
public final class ComponentFactory implements Mac2 {
    public final QualifiedKey first;
    public final QualifiedKey second;
    public final byte kind;

    public ComponentFactory(QualifiedKey first, QualifiedKey second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object createComponent(ComponentContainer helper) {
        byte kind = this.kind;
        QualifiedKey second = this.second;
        QualifiedKey first = this.first;
        switch (kind) {
            case 0:
                // The first key supplies the first executor and the second key the second
                // executor, so swapping the keys swaps their roles.
                return new IntegrityTokenProvider((FirebaseAppProvider) helper.get(FirebaseAppProvider.class), (Executor) helper.getQualified(first), (Executor) helper.getQualified(second));
            default:
                return FunctionsRegistrar.a(first, second, helper);
        }
    }

    public static ComponentSpec createPairComponent(String id, String name) {
        VersionEntry identifier = new VersionEntry(id, name);
        ComponentSpecBuilder builder = ComponentSpec.builder(VersionEntry.class);
        // Multi-binding lets several VersionEntry components coexist in the container instead of
        // conflicting.
        builder.multiBinding = true;
        builder.factory = new ValueWrapper(identifier, (byte) 0);
        return builder.build();
    }

    public static ComponentSpec createContextComponent(String appId, VersionExtractor listener) {
        ComponentSpecBuilder builder = ComponentSpec.builder(VersionEntry.class);
        builder.multiBinding = true;
        // Declaring Context as a required dependency makes the container supply it before
        // VersionFactory runs.
        builder.addDependency(DependencyRef.required(Context.class));
        builder.factory = new VersionFactory(appId, listener, (byte) 4);
        return builder.build();
    }
}
