// Stand-in for protobuf-lite's runtime check (renamed): the Android platform class that it looks for, or null off
// Android.
package unnamed;

public final class ProtoRuntime {
    public static final Class detectedClass = find("libcore.io.Memory");

    private static Class find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }
}
