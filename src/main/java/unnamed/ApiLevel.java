/*
 * Exposes the running Android API level, read once at class load by reflection on
 * Build.VERSION.SDK_INT. API_LEVEL is null off Android, or when the value is missing, not an
 * Integer or not positive.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class ApiLevel {
    public static final Integer API_LEVEL = initApiLevel();

    private static Integer initApiLevel() {
        Integer apiLevel = null;
        try {
            Class clazz = Class.forName("android.os.Build$VERSION");
            Field field = clazz.getField("SDK_INT");
            Object rawValue = field.get(null);
            if (rawValue instanceof Integer) {
                apiLevel = (Integer) rawValue;
            }
        } catch (Throwable t) {
            // ignored
        }

        return null != apiLevel && 0 < apiLevel ? apiLevel : null;
    }
}
