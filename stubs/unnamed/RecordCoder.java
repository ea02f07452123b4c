// Stand-in for Kotlin's unsynchronized lazy value (UnsafeLazyImpl, LazyThreadSafetyMode.NONE) under its shrunk name: source runs on the first getValue and its value replaces the unset marker in flags.
package unnamed;

public final class RecordCoder implements kotlin.Lazy {
    public ByteSource source;
    public Object flags;

    @Override
    public Object getValue() {
        if (flags == FeatureFlags.defaultKind) {
            flags = source.invoke();
            source = null;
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
