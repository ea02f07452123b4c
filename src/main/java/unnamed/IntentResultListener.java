/*
 * Adapts IntentResultCallback to OnIntentDispatcher. Each intent result is forwarded with the
 * captured TaggedDelegate3, with the int code moved ahead of the intent.
 */
package unnamed;

import android.content.Intent;

public final class IntentResultListener implements IntentResultCallback {
    public final OnIntentDispatcher dispatcher;
    public final TaggedDelegate3 delegate;

    public IntentResultListener(OnIntentDispatcher onIntentDispatcher, TaggedDelegate3 taggedDelegate3) {
        this.dispatcher = onIntentDispatcher;
        this.delegate = taggedDelegate3;
    }

    @Override
    public final void onIntentResult(Intent intent, int i) {
        this.dispatcher.dispatchResult(i, intent, this.delegate);
    }
}
