// Stand-in for Firebase In-App Messaging's headless logger, as the impression store calls it.
package unnamed;

public class ImpressionLog {
    public static void debug() {
        android.util.Log.d("FIAM.Headless", "Impression list updated");
    }
}
