// Stand-in for CameraX's device quirks lookup: the quirks that apply to this device by class. The
// lists of affected devices are not available here, so no quirk applies.
package unnamed;

import java.util.HashMap;

public final class QuirkSettings {
    private static final QuirkSettings INSTANCE = new QuirkSettings();

    public final HashMap<Class, Object> quirks = new HashMap<>();

    public static QuirkSettings getInstance() {
        return INSTANCE;
    }

    public Object get(Class quirkClass) {
        return quirks.get(quirkClass);
    }
}
