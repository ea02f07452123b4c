package unnamed;

import com.norvotix.activities.baseGames.AbstractActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The billing manager's products listener while a game screen loads the hint packages (kind 5):
 * the screen (HintsBuyDialog reads it back as owner), a weak reference to it for the late answer,
 * and the progress holder shown meanwhile.
 */
public final class GamePackagesListener implements PurchasesListener, ProductDetailsListener, FailureListener {
    public final byte kind;
    public final AbstractActivity owner;
    public final WeakReference<AbstractActivity> activityRef;
    public final StateHolder3 progress;

    public GamePackagesListener(byte kind, AbstractActivity owner, WeakReference<AbstractActivity> activityRef, StateHolder3 progress, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.activityRef = activityRef;
        this.progress = progress;
    }

    /**
     * The hint packages arrived (PurchaseRecord2s): the progress goes, and the hints dialog opens with their prices,
     * unless the screen has gone meanwhile or a hints dialog is already open.
     */
    @Override
    public void onPurchasesUpdated(ArrayList purchases) {
        ArrayList<GamePackage> packages = new ArrayList<>();
        for (Object record : purchases) {
            packages.add(((PurchaseRecord2) record).details);
        }
        onProductsLoaded(packages);
    }

    // Billing failed (PurchaseManager2.notifyListeners 3): the progress goes and no dialog opens.
    @Override
    public void onResult(String message) {
        progress.dismissDialog();
    }

    // The one-time hint packages that PurchaseManager2.queryProductDetails found (TaskHolder 29), as game packages.
    @Override
    public void onProductsLoaded(ArrayList packages) {
        AbstractActivity activity = activityRef.get();
        progress.dismissDialog();
        if (activity == null || activity.isFinishing() || activity.hintsByDialog || packages.isEmpty()) {
            return;
        }
        activity.hintsByDialog = true;
        activity.hintsDialog = new HintsBuyDialog(activity, packages, false);
        activity.hintsDialog.showHintsDialog(activity.hintsDialogState == 3);
    }
}
