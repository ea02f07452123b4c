// Stand-in for Firebase Installations as In-App Messaging reads it: the installation id, as a task.
package unnamed;

import com.google.android.gms.tasks.Task;

public interface IdProvider {
    Task fetchId();
}
