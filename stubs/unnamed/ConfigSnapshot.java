// Stand-in for a renamed library's configuration snapshot: defaultInstance is the snapshot used where none is stored,
// made when first read.
package unnamed;

public class ConfigSnapshot {
    public static final kotlin.Lazy defaultInstance = kotlin.LazyKt.lazy(ConfigSnapshot::new);
}
