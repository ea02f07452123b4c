/*
 * Full-screen fragment that plays a locally stored video ad at the end of a game and lets the user
 * close it only after a countdown. onViewCreated picks or restores the video file, shows a
 * thumbnail frame, builds the player, works out the duration, and starts both the circular
 * countdown and a handler callback timed to the video's end. onPause and onResume stop and restart
 * the player, countdown and callback together, keyed on the paused flag. The saved-state bundle
 * carries the file, id, position, duration and flags, so a recreated fragment resumes at the same
 * point without logging the analytics event again. Once canCloseVideo is set, closeFragment
 * releases the player and swaps in the end-card fragment.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.media3.ui.PlayerView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.utils.CircularProgressView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EndGameVideoAdFragment extends BaseFragment4 {

    /**
     * Null before onViewCreated builds the player and after releasePlayer, so callers check it
     * first.
     */
    public PlayerView playerView;
    public PlaybackController player;

    /**
     * Shows the frame at the saved position, decoded in onViewCreated.
     */
    public ImageView thumbnailView;
    /**
     * Countdown ring shown before the close button appears; onResume restarts its timer for
     * progressView.startTime milliseconds.
     */
    public CircularProgressView progressView;

    // Mute button
    public boolean muted = false;

    /**
     * Watches system settings for volume changes; registered at the end of onViewCreated and
     * unregistered in onDestroyView.
     */
    public VolumeObserver volumeObserver;

    /*Manage video, going to background time*/
    public boolean paused = false;

    /**
     * Video length in milliseconds. It is 0 until restored or read from metadata, and 15000 is
     * used when the metadata gives nothing.
     */
    public int videoDuration = 0;

    // Close call back
    public Handler handler;

    /**
     * Posted on handler to fire once the remaining video time elapses; removed in onPause and
     * posted again in onResume.
     */
    public ResetRunnable2 hideRunnable;

    // Instance states
    public boolean analyticsSent = false;
    /**
     * Set once the countdown finishes or the saved position is already past it; closeFragment does
     * nothing until then.
     */
    public boolean canCloseVideo = false;
    /**
     * Chooses the trial or premium video set and the analytics prefix, so it must be known before
     * findVideoPath runs.
     */
    public boolean isFree;
    /**
     * True when the chosen file came from the native-language set rather than the fallback set.
     */
    public boolean isCurrentNative;
    /**
     * Absolute path of the chosen file, restored so a recreated fragment plays the same video.
     */
    public String videoFilePath;
    /**
     * File name without extension, set by findVideoPath and reported to analytics.
     */
    public String videoId;
    /**
     * Restored playback position in milliseconds; 0 on a fresh start.
     */
    public long videoPosition = 0;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ad_video_end_game_layout, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The player is released before the activity check, so playback stops even when the
        // fragment is already detached.
        releasePlayer();

        if (getActivity() ==  null)
            return;

        if (volumeObserver != null)
            getActivity().getContentResolver().unregisterContentObserver(volumeObserver);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Mute the video while the fragment is paused
        setPlayerVolume(true);

        // onResume only restores playback, countdown and callback when this flag was set here.
        paused = true;

        if (player != null) {
            try {
                if (player.isPlaying())
                    player.setPlayWhenReady(false);
            }catch (Exception e){
            }
        }

        // Cancel the running countdown and clear isAnimating, which lets onResume start a fresh
        // timer for the time left in progressView.startTime.
        if (progressView != null && progressView.isAnimating) {
            CountDownTimer timer = progressView.progressAnimator;
            if (timer != null){
                timer.cancel();
                progressView.isAnimating = false;
            }
        }

        // Remove the end-of-video callback so it cannot fire while the fragment is in the
        // background.
        if (handler != null) {
            ResetRunnable2 runnable = hideRunnable;
            if (runnable != null)
                handler.removeCallbacks(runnable);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs only after onPause, so the first resume after creation does not start a second
        // countdown or post the callback twice.
        if (paused) {
            paused = false;

            if (player != null)
                player.setPlayWhenReady(true);

            // Restore the user's mute choice, undoing the forced mute applied in onPause.
            setPlayerVolume(muted);

            if (progressView != null && !progressView.isAnimating) {
                long remainingTime = progressView.startTime;

                // A countdown that has already reached zero is not restarted.
                if (remainingTime > 0) {
                    progressView.isAnimating = true;
                    progressView.progressAnimator = new MultiModeCountDownTimer(progressView, remainingTime);
                    progressView.progressAnimator.start();
                }
            }

            if (handler != null) {
                ResetRunnable2 runnable = hideRunnable;
                if (runnable != null && player != null) {
                    // The delay is the time left in the video plus 50 ms; for example, duration
                    // 15000 and position 12000 post it after 3050 ms.
                    handler.postDelayed(runnable, videoDuration - player.getCurrentPosition() + 50);
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // A live player gives its current position; once it has been released, the last known
        // videoPosition is saved instead.
        long persistedPosition = (player != null) ? player.getCurrentPosition() : this.videoPosition;

        outState.putString("video_file_path", videoFilePath);
        outState.putString("video_id", videoId);
        outState.putLong("video_position", persistedPosition);
        outState.putInt("video_duration", videoDuration);
        outState.putBoolean("can_close_video", canCloseVideo);
        outState.putBoolean("is_free", isFree);
        outState.putBoolean("is_current_native", isCurrentNative);
        outState.putBoolean("analytics_sent", analyticsSent);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Playback starts or resumes whenever the fragment becomes started again, including after
        // onStop.
        if (player != null)
            player.setPlayWhenReady(true);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() == null)
            return;

        // Clear the hosting activity's toolbar title while the ad covers the screen.
        if (getActivity() instanceof wpActivity){
            ((wpActivity) getActivity()).setToolbarTitle("", false);
        }

        // Restore everything onSaveInstanceState wrote, so the same file, position and flags are
        // used.
        if (savedInstanceState != null) {
            this.videoFilePath = savedInstanceState.getString("video_file_path");
            this.videoId = savedInstanceState.getString("video_id");
            this.videoPosition = savedInstanceState.getLong("video_position", 0);
            this.videoDuration = savedInstanceState.getInt("video_duration", 0);
            this.canCloseVideo = savedInstanceState.getBoolean("can_close_video", false);
            this.isFree = savedInstanceState.getBoolean("is_free", false);
            this.isCurrentNative = savedInstanceState.getBoolean("is_current_native", false);
            this.analyticsSent = savedInstanceState.getBoolean("analytics_sent", false);
        }

        /*Black status bar*/
        EdgeToEdgeHelper.setStatusBarColor(getActivity().getWindow(), getActivity().getColor(R.color.black));

        // Only a fresh start reads the ad mode, with mode 1 selecting the trial set; a restored
        // fragment keeps its saved value.
        if (savedInstanceState == null){
            isFree = (AppUtils.getAdMode(getActivity()) == 1);
        }

        thumbnailView = view.findViewById(R.id.video_thumbnail);
        ImageView closeButton = view.findViewById(R.id.video_close_button);

        muteButton = view.findViewById(R.id.video_mute_button);
        new PressFeedbackListener(muteButton, true).setClickHandler(view1 -> toggleMute());

        Bitmap thumbnail = null;

        String filePath = null;

        // A restored path skips selection; otherwise a file is chosen now and stored for later
        // saves.
        if (this.videoFilePath != null) {
            filePath = videoFilePath;
        }else{
            //native lang index
            int nativeLanguage = AppPreferences.getNativeLanguageCode(getContext());
            // Try the native-language set first; isCurrentNative records which set supplied the
            // file.
            filePath = findVideoPath(nativeLanguage);
            File f = new File(filePath);

            if (f.exists())
                isCurrentNative = true;
            else {
                // Fall back to the set under index 16. If that has no existing file either,
                // filePath stays null and no player, countdown or callback is set up.
                filePath = findVideoPath(16);
                f = new File(filePath);

                if (f.exists()) {
                    isCurrentNative = false;
                }else {
                    filePath = null;
                }
            }

            this.videoFilePath = filePath;
        }

        if (filePath != null) {
            if (getActivity() != null) {
                try {
                    File videoFile = new File(filePath);
                    // FileProvider builds a content URI for the retriever; a file outside the
                    // provider's configured paths throws, and the catch then leaves the thumbnail
                    // unset.
                    Uri videoUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".sharefileprovider", videoFile);

                    if (videoUri != null) {
                        // The retriever is released in finally even when frame extraction throws.
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            retriever.setDataSource(getActivity(), videoUri);

                            // Milliseconds to microseconds
                            thumbnail = retriever.getFrameAtTime(videoPosition * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                        } finally {
                            retriever.release();
                        }
                    }
                } catch (Exception s) {
                    // failed to create video
                }
            }

            if (thumbnail != null)
                thumbnailView.setImageBitmap(thumbnail);

            // Play video
            playerView = view.findViewById(R.id.playerView);

            if (getActivity() != null && playerView != null) {
                try {
                    PlayerBuilder builder = new PlayerBuilder(getActivity());
                    // A builder may build only once; setting buildCalled before constructing the
                    // controller keeps that rule.
                    StateChecks.checkState(!builder.buildCalled);
                    builder.buildCalled = true;
                    player = new PlaybackController(builder);
                    playerView.setPlayer(player);

                    File videoFile = new File(filePath);
                    if (videoFile.exists()) {
                        Uri videoUri = Uri.fromFile(videoFile);

                        // Build the media item
                        ClippingConfigBuilder clipping = new ClippingConfigBuilder();
                        List streamKeys = Collections.EMPTY_LIST;
                        LiveConfigBuilder live = new LiveConfigBuilder();
                        MediaRequest localConfig = videoUri != null
                                ? new MediaRequest(videoUri, null, null, streamKeys, ImmutableArray.EMPTY, -9223372036854775807L)
                                : null;
                        PlayerMediaItem mediaItem = new PlayerMediaItem("", new ClippingConfig(clipping), localConfig,
                                new LiveConfig(live), MediaDetails.EMPTY, RequestInfo.EMPTY);

                        player.setMediaItem(mediaItem);
                        player.listeners.add(new StateChangeListener(this));
                        player.prepare();
                        // On restore, seek to the saved position capped at the restored duration;
                        // for example, position 20000 with duration 18000 seeks to 18000.
                        if (videoPosition > 0)
                            player.seekTo(player.getCurrentMediaItemIndex(), Math.min(videoPosition, videoDuration), false);
                    }
                } catch (Exception e1) {
                    // impossible to launch video
                }
            }

            progressView = view.findViewById(R.id.circularProgress);

            int duration = videoDuration;
            // When no duration was restored, it is read from the file's metadata, defaulting to
            // 15000 ms if the read throws or returns nothing.
            if (duration <= 0) {
                int parsedDuration = 15000;

                String filePathForDuration = videoFilePath;
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(filePathForDuration);
                        String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                        if (durationStr != null) {
                            long durationMs = Long.parseLong(durationStr);
                            parsedDuration = Math.round(durationMs);
                        }
                    } finally {
                        retriever.release();
                    }
                } catch (Exception e2) {
                }

                duration = parsedDuration;
                videoDuration = duration;
            }

            // The close countdown lasts the video length or 15 seconds, whichever is shorter: a
            // 30000 ms video gives 15000, an 8000 ms video gives 8000.
            int end_game_time = Math.min(duration, 15_000);

            if (closeButton != null)
                new PressFeedbackListener(closeButton, true).setClickHandler(new AdVideoControlListener(this));

            // Already closable, or restored past the countdown: hide the ring and show the close
            // button immediately.
            if (canCloseVideo || (videoPosition >= end_game_time)) {
                canCloseVideo = true;

                if (progressView != null) progressView.setVisibility(View.INVISIBLE);
                if (closeButton != null) closeButton.setVisibility(View.VISIBLE);
            }else{
                // Start the countdown from the saved position
                ProgressFinishListener finishListener = new ProgressFinishListener(this, end_game_time, closeButton);
                // Cancel any timer left on the view before setting up the new countdown.
                CountDownTimer timer = progressView.progressAnimator;
                if (timer != null)
                    timer.cancel();

                // maxProgress is at least 1, so the percentage below never divides by zero.
                progressView.maxProgress = Math.max(1, end_game_time);
                progressView.progressListener = finishListener;
                // Trace: position 6000 with maxProgress 15000 gives startProgress 6000, startTime
                // 9000 ms left and progress 40 percent.
                int startProgress = Math.min(progressView.maxProgress, Math.max(0, (int) videoPosition));
                progressView.startTime = progressView.maxProgress - startProgress;
                progressView.progress = startProgress * 100 / progressView.maxProgress;
                progressView.isAnimating = true;
                progressView.invalidate();

                // Only a positive remaining time starts the timer; otherwise the close button is
                // shown here when the video runs longer than the countdown.
                if (progressView.startTime > 0) {
                    progressView.progressAnimator = new MultiModeCountDownTimer(progressView, progressView.startTime);
                    progressView.progressAnimator.start();
                } else {
                    progressView.isAnimating = false;

                    if (videoDuration > end_game_time) {
                        canCloseVideo = true;

                        if (progressView != null) progressView.setVisibility(View.INVISIBLE);
                        if (closeButton != null) closeButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Timer, sa se retraga dupa video-ul terminat
            handler = new Handler();
            // Time left in the video; for example, 15000 minus 6000 posts the callback after 9000
            // ms, and a negative result is clamped to 0 so it runs at once.
            long remainingTime = videoDuration - videoPosition;
            hideRunnable = new ResetRunnable2(this, (byte) 6);
            handler.postDelayed(hideRunnable, Math.max(0, remainingTime));

            // Logged once per fragment, since analyticsSent survives recreation; the id sent is
            // the file name prefixed with trial_ or premium_.
            if (!analyticsSent) {
                if (getActivity() != null) {
                    Bundle analyticsBundle = new Bundle();
                    String prim = isFree ? "trial_" : "premium_";
                    analyticsBundle.putString("video_id", prim + videoId);
                    FirebaseAnalytics.getInstance(getActivity()).logEvent("end_game_ad_view", analyticsBundle);
                }
                
                analyticsSent = true;
            }
        }

        // The observer is set up even when no video was found, and is registered below for the
        // whole system settings URI and its descendants.
        volumeObserver = new VolumeObserver(new Handler());
        volumeObserver.audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        volumeObserver.listener = new AdVideoControlListener(this);
        volumeObserver.lastVolume = 0f;

        int volume = 0;
        if (getActivity() != null) {
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null)
                volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        // With media volume at 0 the ad starts in the muted state with the sound-off icon; here
        // only the flag and the icon change.
        if (volume == 0) {
            // Pornesti mute
            muted = true;
            muteButton.setImageResource(R.drawable.ad_sound_off_icon);
        }

        getActivity().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI,
                true, volumeObserver);
    }

    /**
     * Assigned in onViewCreated; toggleMute and the zero-volume start switch its icon.
     */
    public ImageView muteButton;

    @Override
    public final void closeFragment() {
        // Ignored until the countdown has made the video closable.
        if (canCloseVideo)
            showEndCard();
    }

    public final void showEndCard() {
        // Nothing happens while paused, so the end card is never shown from the background.
        if (paused)
            return;

        // The player is released before the end card replaces this fragment.
        releasePlayer();

        AdEndGameAnimationFragment endCard = new AdEndGameAnimationFragment();
        // The end card receives the current mute flag in its playbackStarted field.
        endCard.playbackStarted = muted;
        showFragment(endCard, false);
    }

    public final void setPlayerVolume(boolean mute) {
        PlaybackController player = this.player;
        if (player != null) {
            // Only full volume or silence is used: mute gives 0, otherwise 1.
            float target = mute ? 0f : 1f;
            player.verifyApplicationThread();
            float volume = MathUtils.clamp(target, 0f, 1f);
            // An unchanged volume skips both the internal player message and the listener event.
            if (player.volume != volume) {
                player.volume = volume;
                player.internalPlayer.handler.obtainMessage(32, volume).sendToTarget();
                player.listeners.sendEvent(22, new VolumeChangedEvent(volume));
            }
        }
    }

    public final String findVideoPath(int i) {
        // Without an activity there is no files directory, so no real path is produced.
        if (getActivity() == null)
            return "";

        String state = isFree ? "trial" : "premium";

        // Candidate ids come from the language index and the trial or premium state; shuffling
        // makes each call pick a random existing file.
        ArrayList<String> videoNames = VideoFileUtils.getVideoIds(getActivity(), String.valueOf(i), state);
        Collections.shuffle(videoNames);

        for (String name : videoNames) {
            // Files live in the app's files directory under VideoADS/<index>/<id>.mp4; the first
            // one that exists also sets videoId.
            String fileName = getActivity().getFilesDir().getAbsolutePath() + "/VideoADS/" + i + "/" + name + ".mp4";
            File file = new File(fileName);

            if (file.exists()) {
                videoId = name;
                return fileName;
            }
        }

        return "";
    }

    public final void releasePlayer() {
        if (player != null) {
            try {
                // A playing player is stopped and its cues cleared before release.
                if (player.isPlaying()) {
                    player.verifyApplicationThread();
                    player.stopInternal(null);
                    player.currentCues = new CueSet(ImmutableArray.EMPTY);
                }
                player.release();
                // Clearing the field makes later lifecycle calls skip the player; exceptions while
                // releasing are swallowed.
                player = null;
            }catch (Exception e){
            }
        }
    }

    public final void toggleMute() {
        // Nothing changes while the media stream volume is 0; otherwise the icon, the player
        // volume and muted flip together.
        int volume = 0;

        if (getActivity() != null) {
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null)
                volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        if (volume > 0) {
            if (muted) {
                muteButton.setImageResource(R.drawable.ad_sound_on_icon);
                setPlayerVolume(false);

            } else {
                muteButton.setImageResource(R.drawable.ad_sound_off_icon);
                setPlayerVolume(true);
            }

            muted = !muted;
        }
    }
}
