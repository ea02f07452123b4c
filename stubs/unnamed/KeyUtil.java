// Stand-in for WorkManager's WorkSpec key helper (generationalId): the key a tracked work spec is filed under.
package unnamed;

public final class KeyUtil {
    public static String keyOf(ServiceRef spec) {
        return spec.id;
    }
}
