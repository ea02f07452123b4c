// Stand-in for the Play Integrity API client: asks the Play Store for an integrity token.
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;

public interface IntegrityManager {
    Task requestIntegrityToken(IntegrityTokenRequest request);
}
