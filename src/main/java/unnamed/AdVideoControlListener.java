package unnamed;

import android.view.View;

import com.norvotix.languages.R;

/**
 * The end-of-game video ad's controls: the close button (closes once the countdown allows it) and
 * the system volume watcher (volume 0 shows the ad muted; turning the volume up again unmutes it).
 */
public final class AdVideoControlListener implements ClickHandler, VolumeObserver.Listener {
    public final EndGameVideoAdFragment fragment;

    public AdVideoControlListener(EndGameVideoAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.closeFragment();
    }

    @Override
    public void onVolumeChanged(float volume) {
        if (fragment.muteButton == null) {
            return;
        }
        if (volume <= 0f) {
            fragment.muted = true;
            fragment.muteButton.setImageResource(R.drawable.ad_sound_off_icon);
            fragment.setPlayerVolume(true);
        } else if (fragment.muted) {
            fragment.muted = false;
            fragment.muteButton.setImageResource(R.drawable.ad_sound_on_icon);
            fragment.setPlayerVolume(false);
        }
    }
}
