// Stand-in for the Play services dynamic module loader's version lookup: the local version is the MODULE_VERSION
// of the module's descriptor class in the app; with no Play services on this machine there is no remote version.
package unnamed;

import android.content.Context;

public final class VersionResolver {
    public static int resolveLocal(Context context, String moduleId) {
        try {
            Class<?> descriptor = context.getApplicationContext().getClassLoader()
                    .loadClass("com.google.android.gms.dynamite.descriptors." + moduleId + ".ModuleDescriptor");
            return descriptor.getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (ClassNotFoundException e) {
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int resolve(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }
}
