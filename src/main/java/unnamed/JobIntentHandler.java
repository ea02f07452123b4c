/*
 * Declares three callbacks for job-based work: an abort check by job id, handling one intent, and
 * stopping the current work.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobIntentHandler {
    boolean checkAbort(int jobId);

    void onHandleWork(Intent work);

    void onStopCurrentWork(JobParameters parameters);
}
