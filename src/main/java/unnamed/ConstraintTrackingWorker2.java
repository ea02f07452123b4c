/*
 * Holds only a log tag, built once by Logger.tagWithPrefix.
 */
package unnamed;

public abstract class ConstraintTrackingWorker2
{
    public static final String TAG;
    
    static {
        TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr");
    }
}
