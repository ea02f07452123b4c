package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Presses on the store's courses tab. Kind 0 is the subscribe button: without a network a dialog
 * says so, else the selected plan's purchase flow starts. Kind 1 opens the privacy policy page.
 * Like the tab's other press handlers it never consumes the press.
 */
public final class StoreLinkListener implements OnOptionClickListener {
    public final StoreCoursesTab tab;
    public final byte kind;

    public StoreLinkListener(StoreCoursesTab tab, byte kind) {
        this.tab = tab;
        this.kind = kind;
    }

    @Override
    public final boolean onOptionClick(View view) {
        StoreCoursesTab tab = this.tab;
        switch (this.kind) {
            case 0: {
                if (tab.getActivity() == null || tab.selectedItem == null || tab.selectedItem.plan == null) {
                    return false;
                }
                if (AppUtils.getNetworkType(tab.getContext()) == 0) {
                    tab.showNoInternetDialog();
                    return false;
                }
                PurchaseManager2 manager = tab.activityRef != null ? (PurchaseManager2) tab.activityRef.get() : null;
                if (manager != null) {
                    manager.startSubscriptionPurchase(tab.getActivity(), tab.selectedItem.plan);
                }
                return false;
            }
            default: {
                // If no app can open the link, the press is silently ignored.
                try {
                    tab.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.learnapp.example/privacyapp")));
                } catch (ActivityNotFoundException ignored) {
                }
                return false;
            }
        }
    }
}
