package unnamed;

import android.view.View;

/**
 * Runs on the UI thread once the letter was traced (kind 1): shows the round's next button, as the
 * screen does when it is rebuilt after an answer. Kind 0: the first touch of the tracing area.
 */
public final class AnswerTask implements Runnable {
    public final AnswerClickListener listener;
    public final byte kind;

    public AnswerTask(AnswerClickListener listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            // The learner's first touch of the tracing area: the letter's sound stops, so they trace in quiet.
            if (listener.owner.activity != null) {
                listener.owner.activity.stopSounds();
            }
            return;
        }
        if (listener.owner.getContext() != null && listener.actionView != null) {
            listener.actionView.setVisibility(View.VISIBLE);
        }
    }
}
