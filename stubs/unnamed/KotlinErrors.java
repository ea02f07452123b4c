// Stand-in for Kotlin's check helpers as the camera library calls them.
package unnamed;

public final class KotlinErrors {

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
