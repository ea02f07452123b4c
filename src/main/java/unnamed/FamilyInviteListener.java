package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.norvotix.languages.R;

/**
 * The family invite dialog's invite button (ActionHandler kind 25). A mistyped e-mail address is marked on the
 * field and nothing is sent. Otherwise the invite for familyId goes to the family sharing server (the server of
 * the members list) while a progress shows; its answer code goes to GenericDispatcher.onText (an ErrorContext),
 * which closes the progress and the dialog and shows the result.
 */
public final class FamilyInviteListener implements OnOptionClickListener {
    public final DialogController dialogController;
    public final Activity activity;
    public final EditText emailInput;
    public final String familyId;

    public FamilyInviteListener(DialogController dialogController, Activity activity, EditText emailInput, String familyId) {
        this.dialogController = dialogController;
        this.activity = activity;
        this.emailInput = emailInput;
        this.familyId = familyId;
    }

    @Override
    public boolean onOptionClick(View view) {
        if (activity == null || activity.isFinishing() || emailInput == null) {
            return false;
        }
        String email = emailInput.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailInput.setError(activity.getString(R.string.error_msg_invalid_email));
            return false;
        }
        AppUtils.hideKeyboard(activity, emailInput);
        // The answer's messages put the family's name in place of "#000000"; the family id stands in for it.
        if (dialogController.host == null) {
            dialogController.host = familyId != null ? familyId : "";
        }
        StateHolder3 progress = new StateHolder3((byte) 14);
        progress.postShow(activity, 500L);
        ErrorContext context = new ErrorContext(progress, email, activity, dialogController);
        String url = "https://functions.example/family_sharing_purchase/family-members/" + familyId + "?email=" + Uri.encode(email);
        TextRequest request = new TextRequest(1, url, new GenericDispatcher(context, (byte) 0), null);
        // As for the members list, a failed invite is not sent again.
        request.retryPolicy = new RequestRetrySettings(0);
        RequestQueues.createRequestQueue(activity).add(request);
        return true;
    }
}
