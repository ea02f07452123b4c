// Stand-in for a renamed Play services / Firebase internal (ServiceAvailability); only the members the code calls.
package unnamed;

import android.content.Intent;
import java.util.Set;

import java.util.ArrayList;

public class ServiceAvailability {
    public static ServiceAvailability INSTANCE;
    public static ArrayList intents;
    public static Intent buildIntent(ServiceCall a0, String a1, Set a2, String a3, boolean a4, int a5, String a6, String a7, boolean a8, String a9, boolean a10, int a11, boolean a12, boolean a13, String a14, String a15, String a16, boolean a17, String a18, int a19) {
        return null;
    }

    // The result intent of a dialog call: its results, and the error's message when the call failed.
    public static Intent buildResultIntent(Intent request, android.os.Bundle results, LoginException error) {
        Intent result = new Intent();
        if (results != null) {
            result.putExtras(results);
        }
        if (error != null) {
            result.putExtra("error_message", error.getMessage());
        }
        return result;
    }
}
