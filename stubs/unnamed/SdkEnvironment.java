// Stand-in for a renamed library class that AppRatingHelper uses.
package unnamed;

public class SdkEnvironment {
    public static Object getExecutor() {
        return null;
    }

    public static Object getApplicationContext() {
        return null;
    }
}
