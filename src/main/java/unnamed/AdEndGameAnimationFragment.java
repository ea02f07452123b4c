/*
 * Shows the end-of-game animation screen. It inflates the layout, logs a screen view on every
 * resume, and tints the window bar. It then plays a bundled sound and, after a delay, posts a
 * ResetRunnable2 to a handler. The delay is the sound's duration, with 2500 ms as the floor and as
 * the fallback when the duration cannot be read.
 */
package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.Reference;
import java.util.Objects;

public class AdEndGameAnimationFragment extends BaseFragment4 {

    public boolean playbackStarted = false;

    @Override
    public final void closeFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ad_common_animation_end_game_layout, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.logEvent("screen_name", "screen_end_game_common_animation", FirebaseAnalytics.getInstance(getActivity()),
                "screen_view");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            EdgeToEdgeHelper.applyBarColor(getActivity().getWindow(), getActivity().getColor(R.color.ad_video_end_screen_bottom_gradient_color));
        }

        AudioPlayer audioPlayer = new AudioPlayer(getActivity());

        Reference contextReference = audioPlayer.contextRef;
        Uri audio = Uri.parse("android.resource://" + ((Context) contextReference.get()).getPackageName() + "/raw/fel_premium");
        int delay = 2500;

        if (audio != null) {
            try {
                int duration;
                // try-with-resources releases the retriever even when reading the metadata throws.
                try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                    retriever.setDataSource((Context) contextReference.get(), audio);
                    String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // Example: a 1800 ms sound gives max(1800, 2500) = 2500, and a 4000 ms sound
                    // gives 4000. Missing metadata makes requireNonNull throw, and non-numeric
                    // text makes parseInt throw. Both land in the catch below, so delay stays
                    // 2500.
                    duration = Math.max(Integer.parseInt(Objects.requireNonNull(time)), 2500);
                }
                delay = duration;
            } catch (Exception | OutOfMemoryError ex) {
                // duration unavailable: keep the default delay
            }
        }

        // The sound is queued on the player's executor only while playbackStarted is false and the
        // context reference still holds a context.
        if (!playbackStarted && contextReference.get() != null) {
            audioPlayer.executor.execute(new MultiActionRunnable(audioPlayer, (byte) 4));
        }

        // new Handler() binds to the looper of the thread running onViewCreated, so the runnable
        // runs on that thread once the delay has passed.
        new Handler().postDelayed(new ResetRunnable2(this, (byte) 5), delay);
    }
}
