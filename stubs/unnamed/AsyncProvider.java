// Stand-in for an asynchronous value provider (an id or token provider): fetch gives a task of the value,
// refreshed from its source when asked.
package unnamed;

import com.google.android.gms.tasks.Task;

public interface AsyncProvider {
    Task fetch(boolean refresh);
}
