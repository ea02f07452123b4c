/*
 * Tests once, when the class initializes, whether android.app.Application can be loaded, and
 * stores the answer in hasApplication.
 */
package unnamed;

public final class AndroidEnvironment extends EnvironmentBase
{
    public static final boolean hasApplication = detectApplication();

    private static boolean detectApplication()
    {
        try
        {
            // Passing false loads the class without initializing it.
            Class.forName("android.app.Application", false, AndroidEnvironment.class.getClassLoader());
            return true;
        }
        catch (Exception ignore) {}
        return false;
    }
}
