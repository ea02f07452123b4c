// Stand-in for Play Core's dialog wrapper activity: starts the Play Store's confirmation intent and
// hands its result to the caller's result receiver.
package com.google.android.play.core.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {

    private ResultReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = getIntent().getParcelableExtra("result_receiver");
        PendingIntent confirmation = getIntent().getParcelableExtra("confirmation_intent");
        if (savedInstanceState != null || confirmation == null) {
            finish();
            return;
        }
        try {
            startIntentSenderForResult(confirmation.getIntentSender(), 0, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            deliver(0);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        deliver(resultCode == RESULT_OK ? 1 : resultCode == RESULT_CANCELED ? 2 : 3);
        finish();
    }

    private void deliver(int code) {
        if (receiver != null) {
            receiver.send(code, new Bundle());
            receiver = null;
        }
    }
}
