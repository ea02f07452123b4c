// Stand-in for the protobuf runtime's Android probe: the platform's memory class, present only on an Android runtime.
package unnamed;

public final class PlatformProbe {
    public static final Class probeClass = find("libcore.io.Memory");

    private PlatformProbe() {
    }

    static Class find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }
}
