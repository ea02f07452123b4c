// Stand-in for CameraX camera2's device quirks: the quirks that apply to this device by class.
// The lists of affected devices are not available here, so no quirk applies.
package unnamed;

public final class QuirkRegistry {
    private QuirkRegistry() {
    }

    public static QuirkSettings getInstance() {
        return QuirkSettings.getInstance();
    }

    public static QuirkSettings getQuirks() {
        return QuirkSettings.getInstance();
    }
}
