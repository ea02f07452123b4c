package unnamed;

import android.view.View;

/**
 * The video-ads plan screen's handler: a picked plan card selects that subscription, and the bottom button starts
 * the purchase of the selected one.
 */
public class PermissionHandler implements ClickHandler {
    public final VideoAdsSubscriptionFragment4 presenter;

    public PermissionHandler(VideoAdsSubscriptionFragment4 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (presenter.getActivity() == null || presenter.billingClient == null || presenter.currentSubscription == null) return;
        presenter.billingClient.startSubscriptionPurchase(presenter.getActivity(), presenter.currentSubscription);
    }
}
