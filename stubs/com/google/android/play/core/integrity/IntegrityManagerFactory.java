// Stand-in for the Play Integrity API's factory. There is no Play Store on this machine, so every
// token request fails with the API's "Play Store not found" error (-2).
package com.google.android.play.core.integrity;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;

public class IntegrityManagerFactory {
    public static IntegrityManager create(Context context) {
        return request -> Tasks.forException(new IntegrityServiceException(-2, "Integrity API error (-2): Play Store not found"));
    }
}
