package unnamed;

import com.norvotix.activities.MainActivity;

import java.lang.ref.WeakReference;

/**
 * The billing manager's subscription listener after a high survey score (kind 7): the dashboard,
 * a weak reference to it for the late answer, and the discount offer named in the remote values
 * ("year_30off" or "year_50off"). When the offer's details have arrived, the dashboard shows its
 * offer cards again, now with the discount.
 */
public final class NpsOfferListener implements SuccessListener {
    public final byte kind;
    public final MainActivity owner;
    public final WeakReference<MainActivity> activityRef;
    public final String offer;

    public NpsOfferListener(byte kind, MainActivity owner, WeakReference<MainActivity> activityRef, String offer, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.activityRef = activityRef;
        this.offer = offer;
    }

    @Override
    public void onResult(String message) {
        MainActivity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(activity::refreshOfferCards);
        }
    }
}
