package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * A screen that offers one other screen (activityIntent): its button opens it
 * (FamilyOfferPresenter 19), and its options button lets the user choose the app that opens it
 * (MultiActionHandler2 17).
 */
public class ActivityFragment extends HostFragment {
    public Intent activityIntent;

    public void openActivity(Activity host) {
        if (host == null || activityIntent == null) {
            return;
        }
        try {
            host.startActivity(activityIntent);
        } catch (ActivityNotFoundException ignored) {
            // Nothing on the device opens it; the screen stays.
        }
    }

    public void showActivityOptions(Activity host) {
        if (host == null || activityIntent == null) {
            return;
        }
        host.startActivity(Intent.createChooser(activityIntent, null));
    }
}
