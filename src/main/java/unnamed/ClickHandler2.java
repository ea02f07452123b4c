/*
 * Handles a click for a VideoAdsSubscriptionFragment according to a byte tag: tag 0 opens the
 * subscription screen with the owner's products when the owner is premium, or an EmptyScreen
 * otherwise; any other tag closes the fragment.
 */
package unnamed;

import android.view.View;

public final class ClickHandler2 implements ClickHandler
{
    public final VideoAdsSubscriptionFragment owner;
    public final byte kind;
    
    public ClickHandler2(final VideoAdsSubscriptionFragment owner, final byte kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                if (this.owner.isPremium) {
                    final VideoAdsSubscriptionFragment4 fragment = new VideoAdsSubscriptionFragment4();
                    // The owner's product list goes onto the new fragment before it is passed to
                    // showFragment.
                    fragment.subscriptions = this.owner.products;
                    this.owner.showFragment(fragment, true);
                    return;
                }
                this.owner.showFragment(new EmptyScreen(), true);
                return;
            default:
                this.owner.closeFragment();
                return;
        }
    }
}
