// Stand-in for Firebase In-App Messaging's display logger: debug lines go to the Android log.
package unnamed;

public class DisplayLog {
    public static void debug() {
        android.util.Log.d("FIAM.Display", "Active message already shown or display suppressed");
    }
}
