package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class StateChangeListener implements PlayerEventListener {

    public final EndGameVideoAdFragment owner;

    public StateChangeListener(EndGameVideoAdFragment endGameVideoAdFragment) {
        this.owner = endGameVideoAdFragment;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // hide the thumbnail once the player reports state 3
        if (state == 3) {
            ImageView thumbnail = this.owner.thumbnailView;
            if (thumbnail != null) {
                // The thumbnail keeps its layout space. A null
                // thumbnail is skipped.
                thumbnail.setVisibility(View.INVISIBLE);
            }
        }
    }
}
