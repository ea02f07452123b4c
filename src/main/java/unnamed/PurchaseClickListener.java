// The app's click listeners merged under their shrunk name (PurchaseClickListener), chosen by kind: the profile's
// purchase history button (0) and the review screen's subscribe button (6).
package unnamed;

import com.norvotix.activities.baseGames.wpActivity;

/**
 * Each constructor sets only kind and one of the owner fields. onClick reads owner only for kind
 * 0, so a kind 0 listener must come from the YouProfileFragment constructor, or the cast fails.
 */
public class PurchaseClickListener implements ClickHandler, OnOptionClickListener {
    public Object callback;
    public Object clickListener;
    public Object contextHolder;
    public Object holder;
    public Object owner;
    public Object source;
    public BaseActivity activity;
    public byte kind;
    public StoreCoursesTab arg0;
    public wpActivity a;

    public PurchaseClickListener(BaseActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public PurchaseClickListener(PerformanceAdapter owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public PurchaseClickListener(ReviewLevelFragment owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public PurchaseClickListener(StoreCoursesTab arg0, byte kind) {
        this.arg0 = arg0;
        this.kind = kind;
    }

    public PurchaseClickListener(YouProfileFragment owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public PurchaseClickListener(byte kind) {
        this.kind = kind;
    }

    public PurchaseClickListener(wpActivity a, byte kind) {
        this.a = a;
        this.kind = kind;
    }

    /**
     * Kind 0: the profile's purchase history button opens the purchase history page over the
     * profile; kind 6: the review screen's subscribe button (locked articles) opens the store tab.
     */
    @Override
    public void onClick(android.view.View v) {
        switch (kind) {
            case 0: {
                YouProfileFragment fragment = (YouProfileFragment) owner;
                // activityRef may be null or already cleared; with no activity, the click does
                // nothing.
                BaseActivity activity = fragment.activityRef != null ? fragment.activityRef.get() : null;
                if (activity != null) {
                    FragmentHost fm = activity.getSupportFragmentManager();
                    BackStackRecord ft = FragmentTransactionFactory.create(fm, fm);
                    ft.k(AppUtils.getBackAnimation(activity), AppUtils.getCloseAnimation(activity), 0, 0);
                    // A new PurchaseHistoryFragment is passed with FirstFrameContainer and the tag
                    // "performance_purchase_history_fragment_tag", so each click builds a fresh
                    // one.
                    ft.f(com.norvotix.languages.R.id.FirstFrameContainer, new PurchaseHistoryFragment(), "performance_purchase_history_fragment_tag", 1);
                    ft.e(false);
                }
                return;
            }
            case 6:
                // Kind 6 touches no screen directly; it only hands flag 3 and the default EventBus
                // to Analytics.postFlag.
                Analytics.postFlag(3, EventBus.getDefault());
                return;
            // Any other kind, including listeners made by the other constructors, ignores the
            // click.
            default:
                return;
        }
    }

    @Override
    public boolean onOptionClick(android.view.View view) {
        // An option click runs the same kind switch and always returns false.
        onClick(view);
        return false;
    }
}
