// Stand-in for Firebase's transport runtime job service, which uploads queued events. There is no transport
// backend here: a started job is only counted (a) and finished at once.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static volatile int a;

    @Override
    public boolean onStartJob(JobParameters params) {
        a++;
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
