// Stand-in for the lifecycle library's Lifecycle.Event (renamed).
package unnamed;

import androidx.lifecycle.Lifecycle;

public enum LifecycleEvent {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY;

    public Lifecycle.Event toAndroidx() {
        return Lifecycle.Event.values()[ordinal()];
    }
}
