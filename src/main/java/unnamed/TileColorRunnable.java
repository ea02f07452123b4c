package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import com.norvotix.languages.R;

/**
 * Reveals one tile of the challenge board (kind 3): its background fades from the hidden tile to
 * the result's colour (right, wrong, misplaced). Nothing happens once the fragment is detached.
 */
public final class TileColorRunnable implements Runnable {
    public final Object owner;
    public final int resId;
    public final View tile;
    public final byte kind;

    public TileColorRunnable(Object owner, int resId, View tile, byte kind) {
        this.owner = owner;
        this.resId = resId;
        this.tile = tile;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Context context = ((ChallengeGameFragment) owner).getContext();
        if (context == null || tile == null) {
            return;
        }
        Drawable[] layers = new Drawable[]{context.getDrawable(R.drawable.ch_game_hide_bg), context.getDrawable(resId)};
        TransitionDrawable transition = new TransitionDrawable(layers);
        tile.setBackground(transition);
        transition.startTransition(150);
    }
}
