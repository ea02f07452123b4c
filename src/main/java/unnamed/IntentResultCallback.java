/*
 * Callback that receives an activity result's Intent data together with its result code.
 */
package unnamed;

import android.content.Intent;

public interface IntentResultCallback {
    void onIntentResult(Intent data, int resultCode);
}
