package unnamed;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import com.norvotix.languages.R;

/**
 * The answer to the reverse-trial screen's award request (ViewActionHandler 14): kind 0 hears its completion, and an
 * awarded trial lets the onboarding go on (as "no thanks" does, to step 26); kind 3 hears its failure, which puts the
 * screen back and says what went wrong.
 */
public final class TrialAwardListener implements OnCompleteListener, OnFailureListener {
    public final Free3DaysTrialFragment fragment;
    public final byte kind;

    public TrialAwardListener(Free3DaysTrialFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (kind != 0 || !task.isSuccessful() || fragment.getActivity() == null) {
            return;
        }
        restoreScreen();
        if (fragment.callback != null) {
            fragment.callback.navigateBack(26);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        if (kind != 3 || fragment.getActivity() == null) {
            return;
        }
        restoreScreen();
        new InfoDialog().show(fragment.getActivity(), fragment.getString(R.string.dialog_wrong_title),
                fragment.getString(R.string.dialog_wrong_message, String.valueOf(exception.getMessage())));
    }

    private void restoreScreen() {
        if (fragment.purchaseButton != null) {
            fragment.purchaseButton.setVisibility(View.VISIBLE);
        }
        if (fragment.loadingView != null) {
            fragment.loadingView.setVisibility(View.GONE);
        }
    }
}
