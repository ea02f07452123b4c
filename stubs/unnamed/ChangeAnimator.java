// Stand-in for the support RecyclerView's default item animator, the part that runs pending "change"
// animations: the old item view moves to the new place while fading out, the new one fades in there.
package unnamed;

import android.view.View;

import java.util.ArrayList;

public class ChangeAnimator {
    public final ArrayList<ArrayList<ChangeInfo>> mChangesList = new ArrayList<>();
    public long changeDuration = 250L;

    public void animateChangeImpl(ChangeInfo info) {
        View oldView = info.oldHolder == null ? null : info.oldHolder.itemView;
        View newView = info.newHolder == null ? null : info.newHolder.itemView;
        if (oldView != null) {
            oldView.animate().setDuration(changeDuration).translationX(info.toX - info.fromX)
                    .translationY(info.toY - info.fromY).alpha(0.0F).start();
        }
        if (newView != null) {
            newView.animate().setDuration(changeDuration).translationX(0.0F).translationY(0.0F).alpha(1.0F).start();
        }
    }
}
