// Stand-in for CameraX's DeviceQuirks holder under its shrunk name: the device's quirks (QuirkSettings).
package unnamed;

public final class ClassRegistry2 {
    public static final QuirkSettings instance = QuirkSettings.getInstance();
    public static final QuirkSettings quirks = instance;
}
