// Stand-in for Firebase's transport runtime alarm receiver, which wakes the event uploader. There is no transport
// backend here: an alarm is only counted (a).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    public static volatile int a;

    @Override
    public void onReceive(Context context, Intent intent) {
        a++;
    }
}
