/*
 * Handles a tap on an item's favorite control. Without premium access for the current course it
 * only calls openAlertDialog. Otherwise it refreshes an existing CourseProgressStore record or
 * adds a new one. It then plays a 300 ms circular reveal that shrinks revealView to nothing and
 * hands the outcome to RevealAnimatorListener.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;

import com.norvotix.languages.R;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;

public final class FavoriteClickListener implements View.OnClickListener {
    public final ImageViewer imageViewer;
    public final int itemId;
    public final ImageView revealView;
    public final CourseProgressStore favoriteManager;

    public FavoriteClickListener(ImageViewer imageViewer, CourseProgressStore favoriteManager, int itemId, ImageView revealView) {
        this.imageViewer = imageViewer;
        this.favoriteManager = favoriteManager;
        this.itemId = itemId;
        this.revealView = revealView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ImageViewer imageViewer = this.imageViewer;
        if (!SubscriptionManager.getInstance(imageViewer.getContext()).hasPremiumAccess(AppUtils.getCurrentCourseCode(this.imageViewer.getContext()))) {
            openAlertDialog();
            return;
        }
        Context context = imageViewer.getContext();
        // Read before the store changes, so it records the state at tap time; its negation tells
        // the animator listener whether the item was newly added.
        boolean hasAlreadyFavorite = CourseProgressStore.hasRecord(this.imageViewer.__imageType, context, this.itemId);
        if (hasAlreadyFavorite) {
            this.favoriteManager.refreshParents(this.imageViewer.__imageType, this.itemId);
        } else {
            this.favoriteManager.addLesson(this.imageViewer.__imageType, this.itemId);
            Context context2 = imageViewer.getContext();
            // Notification code 41 is scheduled only after a new add, and only when
            // AppHelper.canShowNotification approves the same arguments.
            if (context2 != null && AppHelper.canShowNotification(0, context2, 41)) {
                AppHelper.scheduleNotification(41, 0L, context2);
            }
        }
        int cx = this.revealView.getWidth();
        int cy = 0;
        // The circle is centred on the top-right corner and starts at the view's diagonal so it
        // covers the whole view; a 300 by 400 pixel view gives hypot 500, which shrinks to 0.
        int heightFinal = (int) Math.hypot(cx, this.revealView.getHeight());
        // Collapsing circular reveal from the top-right corner
        Animator anim = ViewAnimationUtils.createCircularReveal(this.revealView, cx, cy, heightFinal, 0.0F);
        anim.setDuration(300L);
        anim.addListener(new RevealAnimatorListener(imageViewer, this.revealView, !hasAlreadyFavorite, cx, heightFinal));
        anim.start();
    }

    private void openAlertDialog() {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.imageViewer.getContext());
        alertDialogBuilder.setContent(this.imageViewer.getResources().getString(R.string.vo_fa_di_t), this.imageViewer.getResources().getString(R.string.vo_fa_di_m), this.imageViewer.getResources().getString(R.string.vo_fa_di_n), this.imageViewer.getResources().getString(R.string.vo_fa_di_y), true);
        alertDialogBuilder.setOnActionListener(new ActionHandler(this, (byte) 16));
    }
}
