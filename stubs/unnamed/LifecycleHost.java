// Stand-in for the renamed library class LifecycleHost, with the members that its callers use.
package unnamed;

import android.app.Activity;

public interface LifecycleHost {
    // As Play services' lifecycle fragment (LifecycleFragment): the callbacks kept under a key, and the activity.
    void addCallback(String key, DialogFragment2 callback);

    Activity getHostActivity();

    DialogFragment2 findCallback(Class clazz, String key);
}
