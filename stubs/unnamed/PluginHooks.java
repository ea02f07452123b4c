// Stand-in for a renamed library internal (PluginHooks): the reactive library's global error hook under another
// name; see ErrorHooks.
package unnamed;

public class PluginHooks {
    public static void onError(Throwable error) {
        ErrorHooks.onError(error);
    }
}
