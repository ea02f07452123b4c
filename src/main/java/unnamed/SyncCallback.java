package unnamed;

import java.util.HashMap;

/**
 * Told when a course list sync has finished, with the courses it marked (course id to 1 when only
 * this device has it, 0 when only the server has it).
 */
public interface SyncCallback {
    void onSyncFinished(HashMap<Integer, Integer> result);
}
