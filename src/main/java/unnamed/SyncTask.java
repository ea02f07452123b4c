package unnamed;

import java.util.HashMap;

/**
 * One comparison of the user's course list on this device with the one on the server. Each course
 * found on one side only is marked: 1 when only this device has it (to upload), 0 when only the
 * server has it (to add here). When the comparison ends, finished is set and the callback held
 * in callbackHolder gets the marks.
 */
public final class SyncTask {
    public boolean finished;
    public Object callbackHolder;
    public final HashMap<Integer, Integer> result = new HashMap<>();

    public final void markCourse(int courseId, int state) {
        this.result.put(courseId, state);
    }
}
