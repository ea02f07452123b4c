/*
 * Holds a zero constant and creates a WorkConstraintsTracker logger tag when the class loads.
 */
package unnamed;

public abstract class WorkConstraintsTrackerLog {

    public static final int TAG_LENGTH;

    static {
        TAG_LENGTH = 0;

        Logger.createTag("WorkConstraintsTracker");
    }
}
