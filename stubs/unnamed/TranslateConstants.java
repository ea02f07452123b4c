// Stand-in for the renamed constants of the on-device translation library; value is the translation setting version
// that the factory reads (only to load the constants).
package unnamed;

public final class TranslateConstants {
    public static final int value = 1;

    private TranslateConstants() {
    }
}
