// Stand-in for Firebase Storage's task manager (renamed TaskHooks): keeps each storage task whose listeners were called while it lives.
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class TaskHooks {
    public static final TaskHooks shared = new TaskHooks();

    public final Set<ReleasableTask> tasks = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public void onDispatch(ReleasableTask task) {
        tasks.add(task);
    }
}
