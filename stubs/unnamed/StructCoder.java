// Stand-in for Kotlin's publication-safe lazy value (SafePublicationLazyImpl, LazyThreadSafetyMode.PUBLICATION) under its shrunk name: source may run on several threads at once, the first value set in flags wins.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StructCoder implements kotlin.Lazy {
    private static final AtomicReferenceFieldUpdater<StructCoder, Object> FLAGS =
            AtomicReferenceFieldUpdater.newUpdater(StructCoder.class, Object.class, "flags");

    public volatile ByteSource source;
    public volatile Object flags;

    @Override
    public Object getValue() {
        Object unset = FeatureFlags.defaultKind;
        if (flags != unset) {
            return flags;
        }
        ByteSource initializer = source;
        if (initializer != null) {
            Object value = initializer.invoke();
            if (FLAGS.compareAndSet(this, unset, value)) {
                source = null;
                return value;
            }
        }
        return flags;
    }

    @Override
    public boolean isInitialized() {
        return flags != FeatureFlags.defaultKind;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(flags) : "Lazy value not initialized yet.";
    }
}
