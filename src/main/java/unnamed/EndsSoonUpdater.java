package unnamed;

import android.widget.TextView;

import com.norvotix.activities.MainActivity;

// Keeps a dashboard offer's "ends in hh:mm" text current: rewrites it now and again every minute
// while it is still the view's pending updater and the day has time left.
public final class EndsSoonUpdater implements Runnable {
    public final DashboardOffers offers;
    public final TextView txt;
    public final MainActivity activity;
    public final DashboardOffer product;

    public EndsSoonUpdater(DashboardOffers offers, TextView txt, MainActivity activity, DashboardOffer product) {
        this.offers = offers;
        this.txt = txt;
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || DashboardOffers.pendingUpdates.get(txt) != this) {
            return;
        }
        txt.setText(DashboardOffers.formatEndsInText(activity));
        if (DashboardOffers.secondsUntilEndOfDay() > 0) {
            txt.postDelayed(this, 60000L);
        }
    }
}
