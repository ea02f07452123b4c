package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewSwitcher;
import com.norvotix.widgets.textview.TextViewCustom;

/**
 * A find-pairs card's tap: the card turns face up. The second card turned either is the first one's pair (both stay
 * open; when every pair is found the end screen follows) or both turn back after a second.
 */
public class PairCardClickListener implements View.OnClickListener {
    public final FindPairsFragment fragment;
    public final ShareImageData card;
    public final ViewSwitcher viewSwitch;

    public PairCardClickListener(FindPairsFragment p0, ShareImageData p1, TextViewCustom p2, ImageView p3, ViewSwitcher p4) {
        this.fragment = p0;
        this.card = p1;
        this.viewSwitch = p4;
    }

    @Override
    public void onClick(View view) {
        FindPairsFragment f = fragment;
        if (f.isBusy || card.status != 0) return;
        card.status = 1;
        CourseProgressUtil.animateFlip(viewSwitch, 1, 150);
        if (f.selected[0].sourceIndex == -1) {
            f.selected[0] = card;
            return;
        }
        f.selected[1] = card;
        if (f.handler == null) f.handler = new Handler(Looper.getMainLooper());
        // The two cards of a pair share the word's id (imageId).
        if (f.selected[0].imageId == card.imageId) {
            f.selected[0].status = 2;
            card.status = 2;
            f.pulseCards();
            f.clearSelection();
            for (Object item : f.items) {
                if (((ShareImageData) item).status != 2) return;
            }
            f.handler.postDelayed(new TaskDispatcher2(f, (byte) 29), 600);
        } else {
            f.isBusy = true;
            f.hideTask = () -> {
                f.flipCardsBack();
                f.isBusy = false;
            };
            f.handler.postDelayed(f.hideTask, 1000);
        }
    }
}
