package com.norvotix.activities;

import app.dialog.InfoDialog;

import com.norvotix.languages.R;

/**
 * Runs after the delay: it cancels the owner's progress dialog, then shows the message under the
 * wrong-answer title.
 */
public class WrongAnswerRunnable implements Runnable {
    public final MainActivity.ChallengeListener owner;
    public final String message;

    public WrongAnswerRunnable(MainActivity.ChallengeListener owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.progressDialog.cancel();
        InfoDialog infoDialog = new InfoDialog();
        MainActivity activity = owner.activity;
        infoDialog.show(activity, activity.getResources().getString(R.string.dialog_wrong_title), this.message);
    }
}
