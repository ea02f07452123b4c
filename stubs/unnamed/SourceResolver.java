// Stand-in for the app events SDK's on-device model that names what a row of features stands for (renamed). No
// model is bundled with this build, so it names nothing: the answer is no row of names (the callers read "none").
package unnamed;

public final class SourceResolver {
    private SourceResolver() {
    }

    public static String[] resolve(int rows, float[][] features, String[] selectors) {
        return null;
    }
}
