/*
 * Finishes the fragment's host activity with a result once a request completes, and does nothing
 * if the fragment is no longer attached. The mode byte chooses how the result is built. Mode 0
 * builds the result intent from the activity's launching intent with
 * ServiceAvailability.buildResultIntent and reports cancellation on error. Any other mode ignores
 * the exception and returns the extras as RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityResultCallback implements ResultCallback16 {
    public final ResultHostFragment fragment;
    /**
     * Mode 0 relays the launching intent with its outcome; any other value returns a plain OK
     * result.
     */
    public final byte resultMode;

    public ActivityResultCallback(ResultHostFragment fragment, byte resultMode) {
        this.resultMode = resultMode;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Bundle extras, LoginException exception) {
        switch (this.resultMode) {
            case (byte) 0:
                // getActivity is null once the fragment is detached, so a late result is dropped
                // without finishing anything.
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    Intent originalIntent = activity.getIntent();
                    Intent resultIntent = ServiceAvailability.buildResultIntent(originalIntent, extras, exception);
                    // Any exception cancels.
                    int resultCode = exception != null ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
                    activity.setResult(resultCode, resultIntent);
                    activity.finish();
                    return;
                }
                return;
            default:
                Activity activity2 = this.fragment.getActivity();
                if (activity2 != null) {
                    Intent intent = new Intent();
                    // A null extras bundle becomes an empty Bundle, so the caller always receives
                    // an intent, even if it has no extras.
                    if (extras == null) {
                        extras = new Bundle();
                    }
                    intent.putExtras(extras);
                    activity2.setResult(Activity.RESULT_OK, intent);
                    activity2.finish();
                    return;
                }
                return;
        }
    }
}
