package unnamed;

import android.view.View;

import com.norvotix.activities.baseGames.wpActivity;

/**
 * The play buttons under the translate-listen slots: kind 0 plays the slot's word slowly (at the
 * fixed slow speed), kind 1 at the normal speed.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final TranslateListenFragment fragment;
    public final byte kind;

    public PlayClickListener(TranslateListenFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int index = TranslateListenFragment.getVariantIndex(view.getId());
        if (index < 0 || fragment.mIds == null || index >= fragment.mIds.size()
                || fragment.activityRef == null || fragment.activityRef.get() == null) {
            return;
        }
        ((wpActivity) fragment.activityRef.get()).playTimedSound(fragment.gameType, fragment.mIds.get(index), 0L, kind == 0);
    }
}
