// Stand-in for protobuf's extension registry loader: the lite runtime has no generated full registry to load, so
// the default registry is the empty one.
package unnamed;

public final class ExtensionLoader {
    public static DefaultInstanceHolder loadDefault() {
        return DefaultInstanceHolder.EMPTY_INSTANCE;
    }
}
