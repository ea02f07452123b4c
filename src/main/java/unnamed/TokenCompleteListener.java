package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;

/**
 * The end of MediaFragment.requestIdToken: with the user's token the report (its JSON) would go to the report server.
 * This build has no report server, so the progress closes and the user is told that the report could not be sent.
 */
public final class TokenCompleteListener implements OnCompleteListener {
    public final MediaFragment fragment;
    public final WeakReference<Context> contextRef;
    public final ApiAdapter progress;
    public final String report;

    public TokenCompleteListener(MediaFragment fragment, WeakReference<Context> contextRef, ApiAdapter progress, String report) {
        this.fragment = fragment;
        this.contextRef = contextRef;
        this.progress = progress;
        this.report = report;
    }

    @Override
    public void onComplete(Task task) {
        progress.dismissDialog();
        Context context = contextRef.get();
        if (context == null || !fragment.isAdded()) {
            return;
        }
        new ErrorDialog().show(context, context.getString(com.norvotix.languages.R.string.internet_connection_title),
                context.getString(com.norvotix.languages.R.string.internet_connection_message));
    }
}
