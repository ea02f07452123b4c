/*
 * A contract for anything that supplies a Google Play services Task through getTask.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskProvider {
    Task getTask();
}
