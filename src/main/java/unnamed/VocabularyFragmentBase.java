/*
 * Drives a pager of vocabulary cards and plays each card's sound, either on taps or in a
 * hands-free mode that moves through the cards by itself. onViewCreated picks the languages, pause
 * lengths and repeat count, builds the pager over wordItems and starts playback. Playback runs
 * through shared timers: repeatHandler for tap mode, autoAdvanceHandler and playbackHandler, and
 * the DelayedPreference playbackTimer for hands-free. nextPage, previousPage and finishSequence
 * move pageIndex and reset highlightedItem, while stopAllTimers clears pending work before each
 * move. In hands-free mode a media-style notification and a renewable partial wake lock follow the
 * current card. ValueBox events from EventBus, received between onStart and onStop, switch pause,
 * hint, layout and known-card state.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.IconCompat;
import androidx.media.session.MediaButtonReceiver;
import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

public class VocabularyFragmentBase extends TranslationQuizFragment {
    /**
     * Index into wordItems of the card being shown. It is moved by nextPage and previousPage,
     * rewound to 0 by finishSequence on a repeat, and saved and restored under "pageIndex".
     */
    public int pageIndex = 0;
    /**
     * Set to true once nextPage runs past the last card, and saved under "dontShowTutorial".
     */
    public boolean tutorialShown = false;
    /**
     * Set to -1 when a repeat pass rewinds, and set to pageIndex after onPageSettled removes a
     * known card.
     */
    public int lastPageIndex;
    /**
     * Taken from AppUtils.isRtlLayout in onCreateView. It flips the slide direction in
     * updateHiddenWordsPanel and sets RTL layout direction on the button rows.
     */
    public boolean rightToLeft;
    /**
     * While true, a card marked known (event kind 7) does not trigger a scroll, and
     * updateHiddenWordsPanel(true) leaves the play button in place.
     */
    public boolean hiddenWordsVisible=false;
    /**
     * Raw list of GameItems that the pager adapter is built on. It is copied from filteredItems on
     * a fresh start, or replaced by the list restored from GameItemsContainer after a state
     * restore.
     */
    public ArrayList wordItems = new ArrayList<>();
    public NotificationManager notificationManager;
    /**
     * Tap-mode advance timer. schedulePlaybackAdvance creates it lazily, and finishSequence,
     * onPause and onDestroyView null it, so the next schedule builds a new handler and task.
     */
    public Handler repeatHandler;
    public PlayerActionTask repeatRunnable;
    /**
     * Looks up sound lengths for delay sums. It is created in onCreateView and set to null in
     * onDestroyView.
     */
    public AudioPlayer timingCalculator;
    /**
     * Created in onViewCreated only when there are cards, so code that runs on an empty list must
     * not rely on it.
     */
    public Handler autoAdvanceHandler;
    public PlayerActionTask autoAdvanceRunnable;
    /**
     * Holds the single 600 ms task posted by scheduleAutoHide. stopAllTimers leaves it alone;
     * pauseAfterDelay and onDestroyView remove it themselves.
     */
    public Handler playbackHandler;
    public PlayerActionTask playbackRunnable;
    /**
     * Partial wake lock created once from the application context. It is not reference counted, so
     * one release drops it however many times it was acquired.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * SystemClock.elapsedRealtime of the last acquire. acquireWakeLock uses it to renew the lock
     * at most once a minute.
     */
    public long lastWakeLockTime;
    /**
     * Passes still to play in hands-free mode. finishSequence rewinds while it is above 1, event
     * kind 13 sets it to 1 so the current pass is the last, and the pause-repeat-loop preference
     * sets it to 1000.
     */
    public int repeatCount = 0;
    /**
     * Set in onViewCreated. When fromLanguageId equals toLanguageId only one sound is timed per
     * card, and the second language's duration is left out of every delay.
     */
    public int toLanguageId;
    public int fromLanguageId;
    public byte fromLanguageCode;
    public byte toLanguageCode;
    /**
     * Pause after a card's first sound, in milliseconds, never below 1000 (see onViewCreated).
     */
    public long wordPauseMs;
    /**
     * Extra gap added to advance delays, read from index 6 of the remote pause-duration array in
     * onCreateView.
     */
    public long gapMs = 0;
    /**
     * Which step of the current card startPlayback runs: 0 and 1 are handled, and any other value
     * does nothing in tap mode. Page changes in hands-free mode reset it to 0.
     */
    public int highlightedItem = -1;
    public ImageView normalSoundButton, slowSoundButton, hintButton, playButton;
    public LinearLayout hiddenWordsButton, hideContainer, previousContainer;
    public TextView hiddenCountText;
    /**
     * destroyed is set by onDestroyView and pauseAfterDelay. startHandsFreeTimer, scheduleAutoHide
     * and acquireWakeLock check it, so timers that fire late do not restart playback or re-take
     * the lock.
     */
    public boolean tooltipEnabled = true, fragmentPaused = false, destroyed;
    public boolean sequenceStarted;
    /**
     * pendingScroll is set when a card is marked known while a neighbour exists. onPageSettled
     * consumes it to remove the card once the pager is idle.
     */
    public boolean showExitDialog = false, pausedByUser, jumpedForward = false, pendingScroll = false, autoScrollEnabled = true, pauseExitValue = false;
    /**
     * Hands-free step timer, built lazily on the main looper in startHandsFreeTimer. Its loaded
     * and value fields carry the two-language flag and the pause before each run.
     */
    public DelayedPreference playbackTimer;
    public ViewPager2 pager;
    public final void nextPage() {
        // Moves only while a later card exists. On the last card, or with no pager or adapter, the
        // else branch ends the pass; for example, with 5 cards at pageIndex 4, the test 4 < 4
        // fails and finishSequence runs.
        if (pager != null && pager.getAdapter() != null && pageIndex < pager.getAdapter().getItemCount() - 1) {
            int itemCount = pager.getAdapter().getItemCount();
            boolean isLoop = AppPreferences.isHandsFreeAutoPlay(getActivity());


            // In looping hands-free mode, the old card's pending timer callbacks are cancelled
            // before the index moves, so they cannot act on the new page.
            if (handsFree && isLoop) {
                stopAllTimers();
            }

            pageIndex++;

            if (handsFree) {
                highlightedItem = 0;
            }

            // Tap mode scrolls smoothly, while hands-free mode jumps straight to the card.
            pager.setCurrentItem(pageIndex, !handsFree);

            // Looping mode restarts work through scheduleAutoHide's 600 ms task. Otherwise only
            // the notification is rebuilt, with true, which gives it the Play action.
            if (handsFree) {
                if (isLoop) scheduleAutoHide();
                else updateNotification(true);
            }
        } else {
            tutorialShown = true;
            clearHighlight(-1);
            finishSequence();
        }
    }

    /**
     * Mirror of nextPage going backwards. On the first card it does nothing at all, unlike
     * nextPage, which ends the pass.
     */
    public final void previousPage() {
        if (pager != null && pager.getAdapter() != null && pageIndex > 0) {
            boolean isLoop = AppPreferences.isHandsFreeAutoPlay(getActivity());

            if (handsFree && isLoop) {
                stopAllTimers();
            }

            pageIndex--;

            if (handsFree) {
                highlightedItem = 0;
            }

            pager.setCurrentItem(pageIndex, !handsFree);

            if (handsFree) {
                if (isLoop) scheduleAutoHide();
                else updateNotification(true);
            }
        }
    }

    public final void startPlayback() {
        // A detached fragment does nothing here, so no play state or wake lock is set without a
        // context.
        if (getContext() == null) return;

        pausedByUser = false;

        slideOutView(playButton, 1);
        // activityRef must hold a wpActivity; the cast and the field writes that follow assume it
        // does.
        AbstractActivity activity = (wpActivity) activityRef.get();

        activity.vocabularPlaying = true;
        AppPreferences.setHandsFreePlayState(activity, true);

        // This must come after vocabularPlaying is set to true, because acquireWakeLock releases
        // the lock instead whenever the activity is not marked as playing.
        acquireWakeLock();

        if (handsFree) {
            pendingScroll = false;
            // Hands-free mode hands all sequencing to playbackTimer; the highlightedItem switch
            // below is tap mode only.
            startHandsFreeTimer();
        } else {
            switch (highlightedItem) {
                // Step 0 plays the card in fromLanguageId, then arms the advance. With two
                // languages, the auto-advance fires after wordPauseMs plus the sound length; for
                // example, a 1000 ms pause and a 1800 ms sound give 2800 ms.
                case 0: {
                    ((wpActivity) activityRef.get()).playSoundOnce(((GameItems) wordItems.get(pageIndex)).appId,
                            fromLanguageId,
                            ((GameItems) wordItems.get(pageIndex)).soundId,
                            gapMs);

                    updateNotification(false);

                    new Handler().postDelayed(new PlayerActionTask(this, (byte) 0), 500);
                    // Any earlier auto-advance is removed first, so only one is ever pending.
                    autoAdvanceHandler.removeCallbacks(autoAdvanceRunnable);

                    if (fromLanguageId != toLanguageId) {
                        autoAdvanceHandler.postDelayed(autoAdvanceRunnable,
                                Math.round(wordPauseMs + timingCalculator.getAudioDuration(((GameItems) wordItems.get(pageIndex)).soundId, courseType, fromLanguageId)));
                    } else {
                        // With a single language, the step timer is armed with no extra duration
                        // for a second sound.
                        schedulePlaybackAdvance(0);
                    }
                    break;
                }

                // Step 1 posts the auto-advance after 500 ms and passes the toLanguageId sound
                // length as durNext to schedulePlaybackAdvance.
                case 1: {
                    if (fromLanguageId != toLanguageId) {
                        autoAdvanceHandler.postDelayed(autoAdvanceRunnable, 500);
                        schedulePlaybackAdvance(timingCalculator.getAudioDuration(
                                pageIndex + 1 < wordItems.size() ? ((GameItems) wordItems.get(pageIndex)).soundId : 0,
                                courseType,
                                toLanguageId));
                    } else {
                        // Passing -1 makes schedulePlaybackAdvance wait only gapMs.
                        schedulePlaybackAdvance(-1);
                    }
                    break;
                }
            }

            pendingScroll = false;
        }
    }

    /**
     * Stops every timer and the wake lock and records a user pause. pendingScroll is left as it
     * is, so a card marked known while playing is still removed when the pager next goes idle.
     */
    public final void stopPlayback() {
        if (playbackTimer != null)
            playbackTimer.cancelPending();

        releaseWakeLock();

        pausedByUser = true;

        // As in startPlayback, activityRef must hold a wpActivity.
        AbstractActivity activity = (wpActivity) activityRef.get();

        activity.vocabularPlaying = false;
        AppPreferences.setHandsFreePlayState(activity, false);

        if (repeatHandler != null && repeatRunnable != null)
            repeatHandler.removeCallbacks(repeatRunnable);
        if (autoAdvanceHandler != null && autoAdvanceRunnable != null)
            autoAdvanceHandler.removeCallbacks(autoAdvanceRunnable);

        slideOutView(playButton, -1);
        // Outside hands-free mode this returns at once. In hands-free mode the notification
        // switches to its Play action.
        updateNotification(true);
    }

    public final void updateNotification(boolean playing) {
        // Tap mode never shows the notification.
        if (!handsFree) return;

        int index = pageIndex;
        // The card is read from filteredItems at pageIndex, not from wordItems, so the two lists
        // must line up by index for the text to match the shown card.
        ArrayList vocabulary = filteredItems;

        WordPhraseDescription desc = translationProvider.loadCardDetails(
                ((GameItems) vocabulary.get(index)).appId,
                ((GameItems) vocabulary.get(index)).progressId,
                false
        );

        String nativeWordFull = AppUtils.concatNullable(desc.nativePrefix, desc.nativeWord, desc.nativeSuffix);

        // The second line is the transliteration when the user setting tr is 1 and the card has
        // one; otherwise it is AppUtils.getFullTitle of the card.
        String secondLine = (userSettings.tr == 1 && desc.transliteration != null)
                ? desc.transliteration : AppUtils.getFullTitle(desc);

        // These decide whether the Previous and Next actions carry an intent. For example, with 3
        // cards at index 2, canNext is false and Next is added with a null intent.
        boolean canPrevious = index > 0;
        boolean canNext = index < vocabulary.size() - 1;

        Context context = (Context) activityRef.get();
        // Everything from here on is inside a catch-all. Any exception, such as decodeResource
        // returning null for a missing drawable, skips the notify call and leaves the previous
        // notification as it was.
        try {
            int courseId = AppUtils.getCurrentCourseCode(context);

            SpannableString bold = new SpannableString(nativeWordFull);
            bold.setSpan(new StyleSpan(Typeface.BOLD), 0, nativeWordFull.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Maps a course code to a pair of colour strings. Only the first entry whose id
            // matches is used, and a code not in the list leaves the notification uncoloured.
            List<ColorPair> palette = new ArrayList<>();
            palette.add(new ColorPair(80, "#143984", "#3C62AF"));
            palette.add(new ColorPair(3, "#FBB040", "#F7D079"));
            palette.add(new ColorPair(6, "#EAA221", "#D88807"));
            palette.add(new ColorPair(7, "#6CB4DF", "#4F98D3"));
            palette.add(new ColorPair(65, "#66B734", "#479116"));
            palette.add(new ColorPair(8, "#99B49F", "#74997A"));
            palette.add(new ColorPair(9, "#FC513B", "#DB301A"));
            palette.add(new ColorPair(10, "#006600", "#004800"));
            palette.add(new ColorPair(13, "#CE385B", "#AA1F43"));
            palette.add(new ColorPair(12, "#ED7BA3", "#D06389"));
            palette.add(new ColorPair(14, "#5FC1F7", "#0B89E1"));
            palette.add(new ColorPair(15, "#F5962C", "#F27916"));
            palette.add(new ColorPair(16, "#BA1400", "#D63730"));
            palette.add(new ColorPair(18, "#4DAF95", "#319379"));
            palette.add(new ColorPair(20, "#4B80B2", "#346493"));
            palette.add(new ColorPair(19, "#8F428C", "#7E317B"));
            palette.add(new ColorPair(21, "#183487", "#2B4FB2"));
            palette.add(new ColorPair(23, "#BA696F", "#99484E"));
            palette.add(new ColorPair(24, "#FFB000", "#FFBF1F"));
            palette.add(new ColorPair(25, "#C46433", "#9B3913"));
            palette.add(new ColorPair(28, "#3377EF", "#1364D8"));
            palette.add(new ColorPair(30, "#1EA547", "#0E872D"));
            palette.add(new ColorPair(32, "#6F56C8", "#5E45B7"));
            palette.add(new ColorPair(34, "#F15A29", "#D1370D"));
            palette.add(new ColorPair(37, "#3B3BBC", "#1F1F93"));
            palette.add(new ColorPair(39, "#6BC1FF", "#4DABED"));
            palette.add(new ColorPair(40, "#9AA1FF", "#838CFF"));
            palette.add(new ColorPair(41, "#FF9C35", "#EF7F1B"));
            palette.add(new ColorPair(42, "#D24D79", "#BF366A"));
            palette.add(new ColorPair(77, "#E98420", "#D8730F"));
            palette.add(new ColorPair(69, "#2B6943", "#1B5933"));
            palette.add(new ColorPair(72, "#9A1C49", "#890B38"));
            palette.add(new ColorPair(44, "#7045AD", "#582593"));
            palette.add(new ColorPair(45, "#0F8969", "#007858"));
            palette.add(new ColorPair(47, "#AA1D1D", "#821616"));
            palette.add(new ColorPair(48, "#54A042", "#307A1F"));
            palette.add(new ColorPair(49, "#D34B31", "#AF2917"));
            palette.add(new ColorPair(81, "#CE7377", "#AE5A5C"));
            palette.add(new ColorPair(51, "#006950", "#00503D"));
            palette.add(new ColorPair(52, "#9C86E2", "#8976D3"));
            palette.add(new ColorPair(53, "#A458CC", "#B373DD"));
            palette.add(new ColorPair(55, "#F09D13", "#FFC50B"));
            palette.add(new ColorPair(58, "#F9BE03", "#F2A700"));
            palette.add(new ColorPair(11, "#FFAE43", "#F99B2B"));
            palette.add(new ColorPair(59, "#F15A29", "#D1370D"));
            palette.add(new ColorPair(60, "#0C85F2", "#0560BD"));
            palette.add(new ColorPair(61, "#126629", "#0F5C20"));
            palette.add(new ColorPair(62, "#B4412B", "#A4311B"));
            palette.add(new ColorPair(29, "#B25DAA", "#A34A96"));
            palette.add(new ColorPair(35, "#D34F4F", "#BF1D1D"));
            palette.add(new ColorPair(46, "#CE4A7A", "#C4275B"));

            ColorPair selectedLang = null;
            for (ColorPair lang : palette) {
                if (lang.id.equals(courseId)) {
                    selectedLang = lang;
                    break;
                }
            }

            String languageName = "";
            ArrayList languages = AppUtils.getLanguagesForUser(context);
            // Every entry is checked with no break, so the last name matching courseId wins; if
            // nothing matches, the subtitle stays empty.
            for (Object item : languages) {
                CourseName lang = (CourseName) item;
                if (lang.id == courseId) {
                    languageName = lang.name;
                }
            }

            NotificationChannel channel;
            boolean channelExists = false;
            // The channel is created only if it is missing. onDestroyView deletes it, so the next
            // hands-free session creates it again.
            for (NotificationChannel ch : notificationManager.getNotificationChannels()) {
                if (ch.getId().equals("ChannelHF")) {
                    channelExists = true;
                    break;
                }
            }

            if (!channelExists) {
                channel = new NotificationChannel("ChannelHF", "HandsFreeChannel", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            AlertNotificationBuilder builder = new AlertNotificationBuilder(context, "ChannelHF", null, null);

            builder.contentTitle = NotificationBuilder.formatText(bold);
            builder.contentText = NotificationBuilder.formatText(secondLine);
            builder.subText = NotificationBuilder.formatText(languageName);

            builder.priority = -2;
            builder.visibility = 1;
            builder.showWhen = true;

            if (selectedLang != null) {
                builder.color = Color.parseColor(selectedLang.color);
                builder.colorized = true;
                builder.colorizedSet = true;
            }

            builder.setOngoing(false);

            // The large icon comes from a drawable named after the course code; for example, code
            // 21 looks up "course_21".
            int drawableId = AppUtils.getDrawableId(context, "course_" + courseId);

            Bitmap original = BitmapFactory.decodeResource(context.getResources(), drawableId);

            int paddingPx = context.getResources().getDimensionPixelSize(R.dimen.padding_small);

            // The padded bitmap is larger by paddingPx in each dimension, and the icon is drawn at
            // offset (paddingPx, paddingPx). For example, a 96×96 icon with 8 px padding becomes
            // 104×104, with the image at (8,8) and the transparent margin on the top and left.
            Bitmap padded = Bitmap.createBitmap(
                    original.getWidth() + paddingPx,
                    original.getHeight() + paddingPx,
                    Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(padded);
            canvas.drawARGB(0, 0, 0, 0); // transparent background
            float offset = paddingPx;
            canvas.drawBitmap(original, offset, offset, null);
            IconCompat largeIcon;
            if (padded == null) {
                largeIcon = null;
            } else {
                largeIcon = IconCompat.createWithBitmap(padded);
            }
            builder.largeIcon = largeIcon;

            // At the first card, Previous is still added, with a different icon and a null intent,
            // so the action slots keep the same positions.
            if (canPrevious) {
                builder.addAction(
                        new NotificationAction(
                                2131232049,
                                MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS),
                                "Previous"
                        )
                );
            } else {
                builder.addAction(
                        new NotificationAction(
                                2131232050,
                                null, // disabled
                                "Previous"
                        )
                );
            }

            // A true argument shows the Play action and false shows Pause; stopPlayback and page
            // changes pass true, and startPlayback's step 0 passes false.
            if (playing) {
                builder.addAction(
                        new NotificationAction(
                                2131232033,
                                MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY),
                                "Play"
                        )
                );
            } else {
                builder.addAction(
                        new NotificationAction(
                                2131232021,
                                MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PAUSE),
                                "Pause"
                        )
                );
            }

            // Actions are always added in the order Previous, Play or Pause, Stop, Next, at
            // indices 0 to 3. The compactActions {1, 2} below therefore pick Play/Pause and Stop.
            builder.addAction(
                    new NotificationAction(
                            2131232192,
                            MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP),
                            "Stop"
                    )
            );
            if (canNext) {
                builder.addAction(new NotificationAction(
                        2131231937,
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_NEXT),
                        "Next"
                ));
            } else {
                builder.addAction(new NotificationAction(
                        2131231938,
                        null,
                        "Next"
                ));
            }

            BigTextNotificationStyle style = new BigTextNotificationStyle((byte) 1);

            style.compactActions = new int[]{1, 2};
            builder.setStyle(style);

            Notification notification = builder.build();
            // The flags are assigned, not OR-ed, so they replace whatever flags build() set.
            // FLAG_NO_CLEAR keeps clear-all from removing the notification.
            notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_FOREGROUND_SERVICE;

            // A fixed id means each call replaces the same notification; onDestroyView cancels the
            // same id 576.
            notificationManager.notify(576, notification);
        } catch (Exception ignored) {
        }
    }

    public final void pauseAfterDelay(int delay) {
        // Marking the fragment destroyed makes later startHandsFreeTimer, scheduleAutoHide and
        // acquireWakeLock calls return early. The follow-up task runs delay + 50 ms later, for
        // example 150 ms for finishSequence's 100.
        destroyed = true;
        stopAllTimers();
        if (playbackHandler != null && playbackRunnable != null)
            playbackHandler.removeCallbacks(playbackRunnable);
        new Handler().postDelayed(new DispatchRunnable3(this, (byte) 24), delay + 50);
    }

    public final void highlightOptionsView() {
        // Returns without marking anything when the index is past the list or the user setting go
        // is 1.
        if (pageIndex >= wordItems.size() || userSettings.go == 1)
            return;
        if (activityRef == null || ((wpActivity) activityRef.get()).vocabularPlaying || getActivity() == null)
            return;
        Window window = getActivity().getWindow();
        if (window == null)
            return;
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        if (contentView == null)
            return;
        // The options button is found by tag in the activity's content view; for example,
        // progressId 42 is looked up as "options_view_42".
        View targetView = contentView.findViewWithTag("options_view_" + ((GameItems) wordItems.get(pageIndex)).progressId);
        if (targetView == null || ((wpActivity) activityRef.get()).vocabularPaused)
            return;
        tooltipEnabled = true;
        showOptions(targetView, true);
    }


    /**
     * The options view that currently carries the tip, or null. showOptions sets it and
     * clearHighlight reads it.
     */
    public View highlightedOptions;

    /**
     * Marks a card's options button as the one the tip points at (selected, pulsing once), or
     * unmarks it.
     */
    public final void showOptions(View optionsView, boolean show) {
        // Only one card is marked at a time. Unmarking the previous view goes back through
        // showOptions with that same view, so the call does not recurse further.
        if (highlightedOptions != null && highlightedOptions != optionsView) {
            clearHighlight(-1);
        }
        optionsView.setSelected(show);
        // A running fade is cancelled first, so a new mark always starts again from alpha 0.4.
        optionsView.animate().cancel();
        if (show) {
            highlightedOptions = optionsView;
            optionsView.setAlpha(0.4f);
            optionsView.animate().alpha(1f).setDuration(600L).start();
        } else {
            highlightedOptions = null;
            optionsView.setAlpha(1f);
        }
    }

    /**
     * Takes the options tip off: -1 from whatever card has it, otherwise only when it is on the
     * card of that progress id.
     */
    /**
     * The wide phone layout: landscape (orientation 2) on a phone (tablete 0), where the pager's
     * buttons sit beside the card.
     */
    public final boolean isPhoneLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && getResources().getInteger(R.integer.tablete) == 0;
    }

    /**
     * A tip event about the card's options button (ValueBox kind 5): state 1 points at the current card's button
     * again, 0 takes the mark away; level is the tip's level as the event carries it.
     */
    public final void updateHighlight(byte level, int state) {
        if (state == 1) {
            highlightOptionsView();
        } else {
            clearHighlight(-1);
        }
    }

    public final void clearHighlight(int progressId) {
        // tooltipEnabled is turned off even when nothing is marked. For example, with
        // "options_view_7" marked, a call with 9 returns, while a call with 7 or -1 unmarks it.
        tooltipEnabled = false;
        if (highlightedOptions == null) {
            return;
        }
        if (progressId != -1 && !("options_view_" + progressId).equals(highlightedOptions.getTag())) {
            return;
        }
        showOptions(highlightedOptions, false);
    }

    public final void finishSequence() {
        // Ends a pass. All tap-mode and hands-free step timers are dropped, and the repeat handler
        // is nulled so it is rebuilt when needed.
        if (playbackTimer != null) {
            playbackTimer.cancelPending();
        }

        if (repeatHandler != null && repeatRunnable != null)
            repeatHandler.removeCallbacks(repeatRunnable);
        repeatHandler = null;
        repeatRunnable = null;

        // Rewinds while repeatCount is above 1. For example, starting at 3, the pass replays twice
        // (3→2, then 2→1), and on the next end, with the count at 1, the fragment pauses and moves
        // on.
        if (handsFree && repeatCount > 1) {
            repeatCount--;
            pageIndex = 0;
            lastPageIndex = -1;
            highlightedItem = 0;
            ((wpActivity) activityRef.get()).setPageCounter(wordItems.size(), pageIndex + 1);
            // If the pager is already on card 0, setCurrentItem(0) changes nothing, so playback is
            // started here directly.
            boolean shouldPlay = pager.getCurrentItem() == 0;
            pager.setCurrentItem(0, false);
            if (shouldPlay) {
                startPlayback();
            }
            schedulePlaybackAdvance(0);
            return;
        }
        // With no passes left, playback is stopped after 100 ms and the next game is scheduled
        // with the same delay.
        pauseAfterDelay(100);
        scheduleNextGame(100);
    }

    public final void restartPlaybackTimer(boolean isChecked) {
        // Handles event kind 2. It replays the current card's sound, passing the flag through, and
        // uses the length the returned sound reports.
        if (activityRef == null || pageIndex >= wordItems.size()) {
            return;
        }
        long soundMs = ((wpActivity) activityRef.get()).playTimedSound(
                ((GameItems) wordItems.get(pageIndex)).appId,
                ((GameItems) wordItems.get(pageIndex)).soundId,
                0,
                isChecked
        ).getDuration();
        // The advance is re-armed only when one was pending. Nulling the handler and task first
        // makes schedulePlaybackAdvance build new ones; for example, a 2000 ms sound is passed on
        // as durNext 2000.
        if (repeatHandler != null && repeatRunnable != null) {
            repeatHandler.removeCallbacks(repeatRunnable);
            repeatHandler = null;
            repeatRunnable = null;
            schedulePlaybackAdvance(soundMs);
        }
    }


    public final void schedulePlaybackAdvance(long durNext) {
        // Tap mode only; hands-free mode is timed by playbackTimer instead.
        if (handsFree || getContext() == null) return;

        if (repeatHandler == null)
            repeatHandler = new Handler();
        if (repeatRunnable == null)
            repeatRunnable = new PlayerActionTask(this, (byte) 2);

        int soundId = 0;
        long delay;

        if (handsFree) {
            if (pageIndex < wordItems.size()) {
                soundId = ((GameItems) wordItems.get(pageIndex)).soundId;
            }

            long durCurrentToFrom = timingCalculator.getAudioDuration(soundId, courseType, fromLanguageId);
            long durCurrentToSelected = timingCalculator.getAudioDuration(soundId, courseType, toLanguageId);

            if (fromLanguageId == toLanguageId) {
                durCurrentToSelected = 0;
            }

            if (durNext != -1) {
                delay = Math.round(durCurrentToFrom + wordPauseMs + durCurrentToSelected + (gapMs << 1));
            } else {
                delay = gapMs;
            }

        } else {
            AudioPlayer player = timingCalculator;
            // The current card's sound is only looked up when another card follows it. On the last
            // card soundId stays 0, no URI is built, and the duration comes from getSoundDuration
            // with a null URI.
            if (pageIndex + 1 < wordItems.size()) {
                soundId = ((GameItems) wordItems.get(pageIndex)).soundId;
            }
            int type = courseType;
            Reference contextRef = player.contextRef;
            int soundDuration;
            // When the context is gone, or the lookup throws, 2500 ms is used as the sound length.
            if (contextRef.get() != null) {
                try {
                    Context context = (Context) contextRef.get();
                    Integer typeValue = type;
                    Integer soundValue = soundId;
                    soundDuration = player.getSoundDuration(context != null && soundId != 0
                                    ? BitmapLoader.getAudioUri(context, AppUtils.getCurrentCourseCode(context), typeValue, null, soundValue)
                                    : null,
                            new CourseManager((Context) contextRef.get()).getLastCourseId(), type);
                } catch (Exception e) {
                    // fallback length when the sound can't be resolved
                    soundDuration = 2500;
                }
            } else {
                soundDuration = 2500;
            }

            long soundMs = soundDuration;
            // Delay is computeDelay of the sound length, plus durNext, plus gapMs; for example,
            // 3000 + 1500 + 500 gives 5000 ms. A durNext of -1 waits only gapMs.
            if (durNext != -1) {
                delay = AppUtils.computeDelay(getContext(), soundMs, null, -1) + durNext + gapMs;
            } else {
                delay = gapMs;
            }
        }

        // The old task is removed before posting, so only one advance is ever queued.
        repeatHandler.removeCallbacks(repeatRunnable);
        repeatHandler.postDelayed(repeatRunnable, delay);
    }

    public final void releaseWakeLock() {
        // Does nothing when there is no lock or its two-minute timeout has already run out.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    public final void onPageSettled(int position) {
        // Receives the pager's scroll state. Work happens only on SCROLL_STATE_IDLE and only after
        // hasCompleted(), and swiping is re-enabled here.
        if (getContext() != null && hasCompleted()) {
            if (position == ViewPager2.SCROLL_STATE_IDLE) {
                pager.setUserInputEnabled(true);
                if (pendingScroll) {
                    pendingScroll = false;
                    if (pager.getAdapter() != null) {
                        WordPromptPagerAdapter adapter = (WordPromptPagerAdapter) pager.getAdapter();
                        // After kind 7 jumps forward, the card just left behind sits at
                        // currentItem - 1, and it is checked for the known flag.
                        int swipedIndex = pager.getCurrentItem() - 1;
                        ArrayList adapterItems = adapter.items;
                        boolean isKnowWp = swipedIndex >= 0 && swipedIndex < adapterItems.size() && ((GameItems) adapterItems.get(swipedIndex)).isKnowWp;
                        // A known card behind the pager is removed at currentItem - 1; otherwise
                        // the last card is removed. For example, with 5 cards on item 3, this is
                        // index 2 if card 2 is known, else index 4.
                        int removeIndex = (isKnowWp
                                ? pager.getCurrentItem()
                                : pager.getAdapter().getItemCount()) - 1;
                        if (removeIndex < pager.getAdapter().getItemCount() && isKnowWp) {
                            pager.setCurrentItem(removeIndex, false);
                        }
                        WordPromptPagerAdapter currentAdapter = (WordPromptPagerAdapter) pager.getAdapter();
                        // The item is taken from wordItems by index, then found in the adapter's
                        // list by identity, so both lists must hold the same objects.
                        Object removedItem = wordItems.get(removeIndex);
                        ArrayList currentItems = currentAdapter.items;
                        if (currentItems != null && !currentItems.isEmpty()) {
                            currentAdapter.notifyItemRemoved(currentItems.indexOf(removedItem));
                            currentItems.remove(removedItem);
                        }
                        ((wpActivity) activityRef.get()).setPageCounter(wordItems.size(), pager.getCurrentItem() + 1);
                        // The next sound is the card now at removeIndex. When that is past the
                        // end, it is the last card, or card 0 when two cards remain; for example,
                        // with 3 cards and removeIndex 3, card 2 plays.
                        int nextIndex = removeIndex < wordItems.size() ? removeIndex : wordItems.size() != 2 ? wordItems.size() - 1 : 0;
                        ((wpActivity) activityRef.get()).playTimedSound(courseType, ((GameItems) wordItems.get(nextIndex)).soundId, gapMs, false);
                        lastPageIndex = pageIndex;
                    }
                }
            }
        }
    }

    public final void updateHiddenWordsPanel(boolean animate) {
        if (getContext() == null || !hasCompleted())
            return;

        if (hiddenWordsButton != null) {
            // The hidden-words button slides out by its own width: to the left for RTL, to the
            // right otherwise.
            if (rightToLeft)
                hiddenWordsButton.animate().x(-hiddenWordsButton.getMeasuredWidth()).setInterpolator(new AccelerateInterpolator()).setDuration(300).start();
            else
                hiddenWordsButton.animate().x(hiddenWordsButton.getMeasuredWidth()).setInterpolator(new AccelerateInterpolator()).setDuration(300).start();

            if (hiddenCountText != null) {
                Resources res = getResources();

                int hiddenWordsCount = 0;

                if (items != null && !items.isEmpty()) {
                    for (Object item : items) {
                        if (((GameItems) item).isKnowWp) {
                            hiddenWordsCount++;
                        }
                    }

                    // If every card is known, one fewer is shown. For example, 4 of 4 known shows
                    // 3, since one card always stays in the pager.
                    if (hiddenWordsCount == items.size())
                        hiddenWordsCount--;
                }

                hiddenCountText.setText(res.getString(R.string.hidden_words_count, String.valueOf(hiddenWordsCount)));
            }
        }

        if (playButton != null) {
            // With animate true, the play button slides out unless the hidden list is visible.
            // With false, it is shown and slides back to x 0.
            if (animate) {
                if (!hiddenWordsVisible) {
                    if (rightToLeft)
                        playButton.animate().x(-playButton.getMeasuredWidth()).setInterpolator(new AccelerateInterpolator()).setDuration(300).start();
                    else
                        playButton.animate().x(playButton.getMeasuredWidth()).setInterpolator(new AccelerateInterpolator()).setDuration(300).start();
                }
            } else {
                playButton.setVisibility(View.VISIBLE);
                playButton.animate().x(0).setDuration(300).setInterpolator(new AccelerateInterpolator()).start();
            }
        }
    }

    public final void showHandsFreeDialog() {
        // The chosen button is reported back through ActionDispatcher5 with code 25.
        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
        String title = getResources().getString(R.string.h_f_d_e_t1);
        String message = getResources().getString(R.string.h_f_d_e_t2);
        String okBtn = getResources().getString(R.string.h_f_d_e_t3);
        String cancelBtn = getResources().getString(R.string.h_f_d_e_t4);
        builder.dialogType = 3;
        builder.setTexts(title, message, null, okBtn, cancelBtn, false, -1);
        builder.show(new ActionDispatcher5(this, (byte) 25));
    }


    public final void startHandsFreeTimer() {
        // Not started after teardown, on a detached fragment, or when pageIndex is past the list.
        if (destroyed || getContext() == null) return;
        if (pageIndex >= wordItems.size()) return;

        sequenceStarted = true;

        // Created once, with a TaggedHolder bound to the main looper; later calls reuse it.
        if (playbackTimer == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            playbackTimer = new DelayedPreference(new TaggedHolder(this, mainHandler, (byte) 26));
        }

        acquireWakeLock();

        boolean differentLangs = fromLanguageId != toLanguageId;
        long safeGap = Math.max(0, wordPauseMs);

        // Any pending run is cancelled before loaded and value change, so the run started by
        // applyUpdate uses only the new values. The pause is clamped to at least 0.
        playbackTimer.cancelPending();
        playbackTimer.loaded = differentLangs;
        playbackTimer.value = safeGap;
        playbackTimer.applyUpdate(playbackTimer.token, false);
    }


    public final void scheduleAutoHide() {
        // Posts PlayerActionTask code 7 after 600 ms. Removing the earlier post first means
        // repeated calls, such as quick taps on next, push the task back instead of stacking it.
        if (destroyed) return;

        acquireWakeLock();

        if (playbackHandler == null) {
            playbackHandler = new Handler();
        }
        if (playbackRunnable == null) {
            playbackRunnable = new PlayerActionTask(this, (byte) 7);
        }

        playbackHandler.removeCallbacks(playbackRunnable);
        playbackHandler.postDelayed(playbackRunnable, 600);
    }

    public final void stopAllTimers() {
        // Clears playbackTimer, the wake lock, the repeat task and the auto-advance task.
        // playbackHandler's task is left for pauseAfterDelay and onDestroyView.
        if (playbackTimer != null) {
            playbackTimer.cancelPending();
        }

        releaseWakeLock();

        if (repeatHandler != null && repeatRunnable != null) {
            repeatHandler.removeCallbacks(repeatRunnable);
        }

        if (autoAdvanceHandler != null && autoAdvanceRunnable != null) {
            autoAdvanceHandler.removeCallbacks(autoAdvanceRunnable);
        }
    }


    public final void acquireWakeLock() {
        // Any failed condition releases the lock, so calling this also brings the lock in line
        // with the current state.
        if (!handsFree || destroyed || pausedByUser) {
            releaseWakeLock();
            return;
        }

        if (activityRef == null || activityRef.get() == null) {
            releaseWakeLock();
            return;
        }

        if (!((wpActivity) activityRef.get()).vocabularPlaying || ((wpActivity) activityRef.get()).vocabularPaused) {
            releaseWakeLock();
            return;
        }

        Context ctx = getContext();
        if (ctx == null) return;

        // The lock is built once, from the application context, and kept for the fragment's life.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) ctx.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            if (pm == null) return;

            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "VocabApp:HandsFreePlayback");
            wakeLock.setReferenceCounted(false);
        }

        long now = SystemClock.elapsedRealtime();

        // Re-acquired when the lock is not held or a minute has passed, each time with a
        // two-minute timeout. For example, acquired at 0 s, a call at 30 s does nothing, a call at
        // 61 s renews it until 181 s, and the lock lapses if calls stop.
        if (!wakeLock.isHeld() || (now - lastWakeLockTime) >= 60_000) {
            wakeLock.acquire(2 * 60_000L);
            lastWakeLockTime = now;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vocabular, container, false);
        rightToLeft = AppUtils.isRtlLayout(getActivity());
        // Reads the seventh remote pause value as the gap used by advance delays.
        gapMs = RemoteConfigReader.getPauseDurations(getActivity())[6];
        timingCalculator = new AudioPlayer(getActivity());
        // The notification manager is fetched here because onViewCreated checks
        // areNotificationsEnabled on a fresh hands-free start.
        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // For RTL, the sound and hint row and the next/previous buttons are given RTL direction,
        // and the hidden-words button gets its left-side background.
        if (getContext() != null && rightToLeft) {
            View optionsContainer = view.findViewById(R.id.soundsHintContainer);
            if (optionsContainer != null) {
                optionsContainer.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
            View nextButton = view.findViewById(R.id.next_btn);
            View previousButton = view.findViewById(R.id.previous_btn);
            if (nextButton != null && previousButton != null) {
                nextButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                previousButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
            View hiddenWordsContainer = view.findViewById(R.id.hiddenWordsBtn);
            if (hiddenWordsContainer != null)
                hiddenWordsContainer.setBackground(getContext().getDrawable(R.drawable.semirectangle_left_background));
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        // Set before anything else, so timer callbacks that are already queued find the fragment
        // destroyed.
        destroyed = true;
        releaseWakeLock();
        // A kind-14 ValueBox is posted on the bus as the view goes away.
        EventBus.getDefault().post(new ValueBox(14, 0));
        tooltipEnabled = false;
        clearHighlight(-1);
        stopAllTimers();

        if (playbackHandler != null && playbackRunnable != null) {
            playbackHandler.removeCallbacks(playbackRunnable);
        }

        if (repeatHandler != null && repeatRunnable != null) {
            repeatHandler.removeCallbacks(repeatRunnable);
            repeatRunnable = null;
            repeatHandler = null;
        }

        if (autoAdvanceHandler != null && autoAdvanceRunnable != null) {
            autoAdvanceHandler.removeCallbacks(autoAdvanceRunnable);
            autoAdvanceHandler = null;
            autoAdvanceRunnable = null;
        }

        // Only hands-free mode shows the notification, so only then are id 576 and the channel
        // removed.
        if (handsFree) {
            Context context = (Context) activityRef.get();

            if (notificationManager != null) {
                notificationManager.cancel(576);
                notificationManager.deleteNotificationChannel("ChannelHF");
            }
        }

        timingCalculator = null;
        pager = null;
        super.onDestroyView();
    }

    @Subscribe
    public void onMessageEvent(ValueBox valueBox) {
        // Events arrive only between onStart and onStop. Each kind is handled in its own case, and
        // unknown kinds are ignored.
        byte command = valueBox.kind;

        switch (command) {
            // Kind 1 stores the paused flag on the activity. The options tip is hidden while
            // paused and shown again on resume.
            case 1:
                ((wpActivity) activityRef.get()).vocabularPaused = valueBox.enabled;
                if (valueBox.enabled) {
                    clearHighlight(-1);
                } else {
                    highlightOptionsView();
                }
                break;
            case 2:
                restartPlaybackTimer(valueBox.enabled);
                break;
            case 5:
                // tooltipEnabled is cleared first; a state of 1 then turns it back on through
                // highlightOptionsView.
                tooltipEnabled = false;
                updateHighlight(valueBox.level, valueBox.active ? 1 : 0);
                break;
            case 21:
                // A page's sound button (SoundClickAction, SlowSoundClickAction): code 1 plays the shown word slowly.
                if (pageIndex < wordItems.size() && activityRef != null && activityRef.get() != null) {
                    GameItems shown = (GameItems) wordItems.get(pageIndex);
                    ((wpActivity) activityRef.get()).playTimedSound(shown.appId, shown.soundId, 0L, valueBox.code == 1);
                }
                break;
            case 10:
                if (hideContainer != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) hideContainer.getLayoutParams();
                    // A positive extra sets hideContainer's height; otherwise it is aligned to the
                    // pager's top.
                    if (valueBox.extra > 0) {
                        params.height = valueBox.extra;
                    } else {
                        params.addRule(RelativeLayout.ALIGN_TOP, R.id.pager);
                    }
                    hideContainer.setLayoutParams(params);
                }

                // In portrait, or on a tablet, the play button is centred on y = scale. For
                // example, scale 400 and a 120 px button give y 340.
                if ((valueBox.scale > 0 && orientation == Configuration.ORIENTATION_PORTRAIT) || getResources().getInteger(R.integer.tablete) == 1) {
                    playButton.setY(valueBox.scale - playButton.getMeasuredHeight() / 2f);
                }
                break;
            case 3:
                if (hintButton != null) {
                    // Kind 3: the user setting dm set to 1 hides the hint and sound buttons.
                    // enabled swaps the hint image and dims both sound buttons to 0.6 while making
                    // them unclickable.
                    hintButton.setVisibility(userSettings.dm == 1 ? View.INVISIBLE : View.VISIBLE);
                    if (valueBox.enabled) {
                        hintButton.setImageResource(2131231873);
                    } else {
                        hintButton.setImageResource(2131231872);
                    }
                    if (normalSoundButton != null) {
                        normalSoundButton.setVisibility(userSettings.dm == 1 ? View.INVISIBLE : View.VISIBLE);
                        if (valueBox.enabled) {
                            normalSoundButton.setAlpha(0.6f);
                            normalSoundButton.setClickable(false);
                        } else {
                            normalSoundButton.setAlpha(1f);
                            normalSoundButton.setClickable(true);
                        }
                    }
                    if (slowSoundButton != null) {
                        slowSoundButton.setVisibility(userSettings.dm != 1 ? View.VISIBLE : View.INVISIBLE);
                        if (valueBox.enabled) {
                            slowSoundButton.setAlpha(0.6f);
                            slowSoundButton.setClickable(false);
                        } else {
                            slowSoundButton.setAlpha(1f);
                            slowSoundButton.setClickable(true);
                        }
                    }
                    if (valueBox.enabled) {
                        clearHighlight(-1);
                    } else {
                        highlightOptionsView();
                    }
                }
                break;
            case 13:
                // Kind 13 makes the current pass the last, since finishSequence only rewinds while
                // repeatCount is above 1.
                repeatCount = 1;
                break;
            case 7:
                if (pager != null && pager.getAdapter() != null && pager.getAdapter() instanceof WordPromptPagerAdapter) {
                    // Kind 7 marks the card whose progressId equals code as known, then rebuilds
                    // the filtered list.
                    for (int i = 0; i < items.size(); i++) {
                        if (((GameItems) items.get(i)).progressId == valueBox.code) {
                            ((GameItems) items.get(i)).isKnowWp = true;
                            break;
                        }
                    }

                    rebuildFilteredList();

                    if (!hiddenWordsVisible) {
                        // When a card follows, the pager jumps forward; on the last card it jumps
                        // back. The move is posted after 500 ms, and only when not playing.
                        // pendingScroll lets onPageSettled remove the known card once idle, and a
                        // lone card only refreshes the panel.
                        if (pager.getCurrentItem() + 1 < pager.getAdapter().getItemCount()) {
                            pendingScroll = true;
                            if (!((wpActivity) activityRef.get()).vocabularPlaying) {
                                jumpedForward = true;
                                pageIndex = pager.getCurrentItem() + 1;
                                new Handler().postDelayed(new PlayerActionTask(this, (byte) 3), 500);
                            }
                        } else if (pager.getCurrentItem() - 1 >= 0 && pager.getAdapter().getItemCount() > 1) {
                            pendingScroll = true;
                            if (!((wpActivity) activityRef.get()).vocabularPlaying) {
                                int previous = pager.getCurrentItem() - 1;
                                pageIndex = Math.max(0, previous);
                                new Handler().postDelayed(new PlayerActionTask(this, (byte) 4), 500);
                            }
                        } else {
                            updateHiddenWordsPanel(true);
                        }
                    }
                }
                break;

            case 8:
                for (int i = 0; i < items.size(); i++) {
                    // Kind 8 puts every known card back into wordItems, except one whose
                    // progressId matches the first card's, and clears its flag.
                    if (((GameItems) items.get(i)).isKnowWp && ((GameItems) items.get(i)).progressId != ((GameItems) wordItems.get(0)).progressId) {
                        wordItems.add((GameItems) items.get(i));
                        ((GameItems) items.get(i)).isKnowWp = false;
                    }
                }

                rebuildFilteredList();
                if (pager.getAdapter() != null) {
                    // pageIndex is kept when it is still in range, otherwise reset to 0; the pager
                    // then scrolls one card forward.
                    int page = pageIndex < pager.getAdapter().getItemCount() ? pageIndex : 0;
                    pageIndex = page;
                    pager.getAdapter().notifyDataSetChanged();

                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                }
                break;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Tap mode drops its advance timer on pause, and onResume re-arms it when the activity is
        // still playing. Hands-free timers keep running.
        if (!handsFree) {
            if (repeatHandler != null && repeatRunnable != null) {
                repeatHandler.removeCallbacks(repeatRunnable);
                repeatRunnable = null;
                repeatHandler = null;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
        // Logs a words screen for courseType 2 and a phrases screen otherwise.
        Analytics.logScreenView("screen_name", courseType == 2 ? "screen_words_vocabulary_game" : "screen_phrases_vocabulary_game", analytics, "screen_view");
        if (!handsFree && ((wpActivity) activityRef.get()).vocabularPlaying) {
            schedulePlaybackAdvance(0);
        }
        FragmentHelper.registerCallback(this, new PlayerActionTask(this, (byte) 5));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each key here is read back in onViewCreated. The saved card list is only used when
        // filteredItems is non-empty again.
        outState.putInt("pageIndex", pageIndex);
        outState.putInt("lastPageIndex", lastPageIndex);
        outState.putBoolean("dontShowTutorial", tutorialShown);
        outState.putParcelable("listVocabularyWp", new GameItemsContainer(wordItems));
        outState.putBoolean("hiddenWordsIsVisible", hiddenWordsVisible);
        outState.putBoolean("hands_free_activated", handsFree);
        outState.putInt("current_high_light_item", highlightedItem);
        outState.putBoolean("click_on_pause", pausedByUser);
        outState.putBoolean("show_exit_dialog", showExitDialog);
        outState.putBoolean("pause_exit_value", pauseExitValue);
        outState.putInt("hands_free_repeat_count", repeatCount);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // EventBus rejects a second registration of the same subscriber, so the check guards a
        // repeated onStart.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Trace t = PerformanceTracer.startTrace("VocabularyFragmentBase");
        // Both flags are reset because onDestroyView may have set destroyed on this same instance
        // before a new view was created.
        destroyed = false;
        sequenceStarted = false;
        super.onViewCreated(view, savedInstanceState);
        if (getContext() != null) {
            if (savedInstanceState != null) {
                handsFree = savedInstanceState.getBoolean("hands_free_activated");
                highlightedItem = savedInstanceState.getInt("current_high_light_item");
                pausedByUser = savedInstanceState.getBoolean("click_on_pause");
                showExitDialog = savedInstanceState.getBoolean("show_exit_dialog");
                pauseExitValue = savedInstanceState.getBoolean("pause_exit_value");
                repeatCount = savedInstanceState.getInt("hands_free_repeat_count");
            } else {
                // On a fresh start the repeat count comes from preferences, and the
                // pause-repeat-loop setting replaces it with 1000 passes.
                repeatCount = AppPreferences.getHandsFreeRepeatCount(getActivity(), this.courseType);

                if (AppPreferences.isHandsFreePauseRepeatLoop(getActivity())) {
                    repeatCount = 1000;
                }

                // On a fresh hands-free start with notifications turned off, a dialog asking to
                // enable them is shown, unless the activity is finishing.
                if (handsFree && !notificationManager.areNotificationsEnabled()) {
                    ProfileImageCleaner i;
                    i = new ProfileImageCleaner(getActivity());

                    Activity activity = i.activity;

                    if (!activity.isFinishing()) {
                        i.createDialog(R.layout.ask_notification_enable_dialog_layout, activity, 0);

                        ((LinearLayout) i.dialog.findViewById(R.id.ask_notification_dialog_yes_button)).setOnClickListener(new DialogClickListener(i, (byte) 0));
                        ((LinearLayout) i.dialog.findViewById(R.id.ask_notification_dialog_no_button)).setOnClickListener(new DialogClickListener(i, (byte) 1));
                        i.dialog.setOnCancelListener(new DialogCancelListener2(i, (byte) 0));
                        i.showDialog();
                    }
                }
            }
            if (handsFree) {
                Context context = getContext();

                int pro = AppPreferences.getHandsFreePronunciation(new CourseManager(getContext()).getLastCourseId(), context, this.courseType);

                // With no learned items, mode 3 is forced. Modes 2 and 3 play the course language
                // first, with mode 3 using it for both sides; other modes play the native language
                // first. For example, mode 2 with course 5 and native 9 gives from 5 (code 11) and
                // to 9 (code 12).
                pro = (AppUtils.getLearnedCount(this.courseType, getActivity(), AppPreferences.getNativeLanguageCode(getActivity())) == 0) ? 3 : pro;


                if (pro == 2 || pro == 3) {
                    fromLanguageId = new CourseManager(getContext()).getLastCourseId();
                    fromLanguageCode = 11;
                    toLanguageId = pro == 3 ? fromLanguageId : AppPreferences.getNativeLanguageCode(getContext());
                    toLanguageCode = (byte) (pro == 3 ? 11 : 12);
                } else {
                    toLanguageId = new CourseManager(getContext()).getLastCourseId();
                    fromLanguageCode = 12;
                    fromLanguageId = AppPreferences.getNativeLanguageCode(getContext());
                    toLanguageCode = 11;
                }

                // Equal ids, or languages that AppUtils treats as similar, collapse both sides to
                // toLanguageId, with code 11 on both.
                if (fromLanguageId == toLanguageId) {
                    fromLanguageCode = 11;
                    toLanguageCode = 11;
                } else if (AppUtils.areLanguagesSimilar(getActivity())) {
                    fromLanguageId = toLanguageId;
                    fromLanguageCode = 11;
                    toLanguageCode = 11;
                }
            } else {
                // Tap mode always uses the course language on both sides, so startPlayback takes
                // its single-language branches.
                fromLanguageId = toLanguageId = new CourseManager(getContext()).getLastCourseId();
            }
            Context context = getContext();

            // The pause preference is in seconds and is rounded to milliseconds with a floor of
            // 1000. For example, 0.5 gives 1000 and 2.5 gives 2500.
            wordPauseMs = Math.max(Math.round(AppPreferences.getHandsFreePause(new CourseManager(getContext()).getLastCourseId(), context, this.courseType) * 1000f), 1000);

            UserSettings settings = AppPreferences.getSettings(getContext());

            pager = view.findViewById(R.id.pager);
            // The pager does not save its own state; its position is restored from pageIndex
            // below.
            pager.setSaveEnabled(false);
            pager.setOffscreenPageLimit(1);

            if (filteredItems != null && !filteredItems.isEmpty()) {
                if (savedInstanceState == null) {
                    wordItems.addAll(filteredItems);
                } else {
                    GameItemsContainer li = savedInstanceState.getParcelable("listVocabularyWp");
                    if (li != null) {
                        wordItems = li.items;
                    }
                }
                autoAdvanceHandler = new Handler();
                autoAdvanceRunnable = new PlayerActionTask(this, (byte) 6);
                if (savedInstanceState != null) {
                    pageIndex = savedInstanceState.getInt("pageIndex");
                    lastPageIndex = savedInstanceState.getInt("lastPageIndex");
                    tutorialShown = savedInstanceState.getBoolean("dontShowTutorial");
                    hiddenWordsVisible = savedInstanceState.getBoolean("hiddenWordsIsVisible", hiddenWordsVisible);
                } else {
                    pageIndex = 0;
                    // On a fresh start, tap mode plays the first card once, and page 0 is logged
                    // with game type 201 for appId 2, else 301.
                    int appId = ((GameItems) wordItems.get(0)).appId;
                    if (!handsFree) {
                        ((wpActivity) activityRef.get()).playSoundOnce(appId, fromLanguageId, ((GameItems) wordItems.get(0)).soundId, gapMs);
                    }
                    updateNotification(false);
                    int gameType = appId == 2 ? 201 : 301;
                    ((wpActivity) activityRef.get()).logPageOpen(appId, pageIndex, gameType, gameType, ((GameItems) wordItems.get(0)).progressId, 1, AppUtils.getTranslation(getContext(), appId, gameKind, ((GameItems) wordItems.get(0)).progressId));
                }
                LinearLayout nextContainer = view.findViewById(R.id.next_container);

                playButton = view.findViewById(R.id.play_btn);
                playButton.setBackground(getContext().getDrawable(2131230868));
                hideContainer = view.findViewById(R.id.hideContainer);
                hiddenWordsButton = view.findViewById(R.id.hiddenWordsBtn);
                hiddenCountText = view.findViewById(R.id.hiddenCountTxt);
                updateHiddenWordsPanel(false);
                hiddenWordsButton.setVisibility(View.INVISIBLE);
                previousContainer = view.findViewById(R.id.previous_container);
                // The previous button is hidden on the first card.
                previousContainer.setVisibility(pageIndex > 0 ? View.VISIBLE : View.INVISIBLE);
                previousContainer.setOnClickListener(new NavigationClickListener(this, (byte) 0));
                nextContainer.setOnClickListener(new NavigationClickListener(this, (byte) 1));

                int mobileOrientation = getResources().getConfiguration().orientation;

                int tablet = getResources().getInteger(R.integer.tablete);
                // Sound and hint buttons are wired only in portrait (orientation 1) or on tablets.
                // In hands-free mode they are removed from the layout instead.
                if (mobileOrientation == 1 || tablet == 1) {
                    normalSoundButton = view.findViewById(R.id.normal_sound_btn);
                    if (normalSoundButton != null) {
                        normalSoundButton.setBackground(getContext().getDrawable(2131232059));
                        slowSoundButton = view.findViewById(R.id.slow_sound_btn);
                        slowSoundButton.setBackground(getContext().getDrawable(2131232169));
                        hintButton = view.findViewById(R.id.hint_btn);
                        hintButton.setBackground(getContext().getDrawable(2131231872));
                        boolean isHandsFree = handsFree;
                        if (!isHandsFree) {
                            new PressFeedbackListener(normalSoundButton, true).setReleaseHandler(new ClickAndTouchHandler(this, (byte) 28));
                            new PressFeedbackListener(slowSoundButton, true).setReleaseHandler(new MultiTaskHandler(this, (byte) 2));
                            // Maps a course code to a locale tag and a hint flag. The hint button
                            // gets a handler only when the current course's flag is true, and is
                            // hidden otherwise.
                            SparseArray<LanguageInfo> pv = new SparseArray<>();
                            pv.append(80, new LanguageInfo("en-US", true));
                            pv.append(16, new LanguageInfo("en-GB", true));
                            pv.append(1, new LanguageInfo("af-ZA", true));
                            pv.append(2, new LanguageInfo("sq-AL", false));
                            pv.append(66, new LanguageInfo("am-ET", false));
                            pv.append(3, new LanguageInfo("ar-SA", true));
                            pv.append(4, new LanguageInfo("az-Latn-AZ", false));
                            pv.append(7, new LanguageInfo("be-Cyrl-BY", false));
                            pv.append(6, new LanguageInfo("bn-BD", false));
                            pv.append(67, new LanguageInfo("bs-Latn-BA", false));
                            pv.append(65, new LanguageInfo("pt-BR", true));
                            pv.append(8, new LanguageInfo("bg-BG", true));
                            pv.append(11, new LanguageInfo("zh-Hant-TW", true));
                            pv.append(9, new LanguageInfo("ca-ES", true));
                            pv.append(10, new LanguageInfo("zh-Hans-CN", true));
                            pv.append(12, new LanguageInfo("hr-HR", true));
                            pv.append(13, new LanguageInfo("cs-CZ", true));
                            pv.append(14, new LanguageInfo("da-DK", true));
                            pv.append(15, new LanguageInfo("nl-NL", true));
                            pv.append(17, new LanguageInfo("eo", false));
                            pv.append(18, new LanguageInfo("et-EE", false));
                            pv.append(19, new LanguageInfo("tl-PH", true));
                            pv.append(20, new LanguageInfo("fi-FI", true));
                            pv.append(21, new LanguageInfo("fr-FR", true));
                            pv.append(23, new LanguageInfo("ka-GE", false));
                            pv.append(24, new LanguageInfo("de-DE", true));
                            pv.append(25, new LanguageInfo("el-GR", true));
                            pv.append(28, new LanguageInfo("he-IL", true));
                            pv.append(29, new LanguageInfo("hi-IN", true));
                            pv.append(30, new LanguageInfo("hu-HU", true));
                            pv.append(31, new LanguageInfo("is-IS", true));
                            pv.append(70, new LanguageInfo("ig-NG", false));
                            pv.append(32, new LanguageInfo("id-ID", true));
                            pv.append(33, new LanguageInfo("ga-IE", false));
                            pv.append(34, new LanguageInfo("it-IT", true));
                            pv.append(35, new LanguageInfo("ja-JP", true));
                            pv.append(74, new LanguageInfo("jv-Latn-ID", false));
                            pv.append(71, new LanguageInfo("kk-Cyrl-KZ", false));
                            pv.append(75, new LanguageInfo("km-KH", false));
                            pv.append(37, new LanguageInfo("ko-KR", true));
                            pv.append(76, new LanguageInfo("es-419", true));
                            pv.append(39, new LanguageInfo("lv-LV", false));
                            pv.append(40, new LanguageInfo("lt-LT", true));
                            pv.append(41, new LanguageInfo("mk-MK", false));
                            pv.append(42, new LanguageInfo("ms-MY", true));
                            pv.append(77, new LanguageInfo("es-MX", true));
                            pv.append(69, new LanguageInfo("mn-MN", false));
                            pv.append(72, new LanguageInfo("ne-NP", false));
                            pv.append(44, new LanguageInfo("nb-NO", true));
                            pv.append(45, new LanguageInfo("fa-IR", true));
                            pv.append(46, new LanguageInfo("pl-PL", true));
                            pv.append(47, new LanguageInfo("pt-PT", true));
                            pv.append(48, new LanguageInfo("ro-RO", true));
                            pv.append(49, new LanguageInfo("ru-RU", true));
                            pv.append(81, new LanguageInfo("sr-Cyrl-RS", true));
                            pv.append(51, new LanguageInfo("sk-SK", true));
                            pv.append(52, new LanguageInfo("sl-SI", true));
                            pv.append(53, new LanguageInfo("es-ES", true));
                            pv.append(54, new LanguageInfo("sw-KE", false));
                            pv.append(55, new LanguageInfo("sv-SE", true));
                            pv.append(58, new LanguageInfo("th-TH", true));
                            pv.append(59, new LanguageInfo("tr-TR", true));
                            pv.append(60, new LanguageInfo("uk-UA", true));
                            pv.append(61, new LanguageInfo("ur-PK", false));
                            pv.append(62, new LanguageInfo("vi-VN", true));
                            pv.append(78, new LanguageInfo("yo-NG", false));
                            pv.append(79, new LanguageInfo("zu-ZA", true));

                            boolean willHaveHint = pv.get(AppUtils.getCurrentCourseCode(getContext())).hintSupported;

                            if (willHaveHint) {
                                new PressFeedbackListener(hintButton, true).setReleaseHandler(new MultiCallbackHolder(this, (byte) 1));
                            } else {
                                hintButton.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            normalSoundButton.setVisibility(View.GONE);
                            slowSoundButton.setVisibility(View.GONE);
                            hintButton.setVisibility(View.GONE);
                        }
                    }
                }
                boolean vocabPlaying = ((wpActivity) activityRef.get()).vocabularPlaying;
                if (!vocabPlaying) {
                    playButton.setBackground(getContext().getDrawable(2131230868));
                } else {
                    playButton.setBackground(getContext().getDrawable(2131232020));
                }
                playButton.setOnClickListener(new NavigationClickListener(this, (byte) 2));
                pager.setOnTouchListener(new SwipeTouchListener(this));
                if (getActivity() != null) {
                    WordPromptPagerAdapter adapter = new WordPromptPagerAdapter(getActivity(), wordItems, courseType, handsFree);
                    pager.setAdapter(adapter);
                    pager.registerOnPageChangeCallback(new ViewPagerPageListener(this, adapter));
                    if (pageIndex > 0 && pager.getAdapter() != null) {
                        // A restored index past the end falls back to 0. For example, pageIndex 7
                        // with 5 cards opens card 0.
                        pager.setCurrentItem(pageIndex < pager.getAdapter().getItemCount() ? pageIndex : 0, false);
                    }
                    ((wpActivity) activityRef.get()).setPageCounter(wordItems.size(), pageIndex + 1);
                }
                new Handler().postDelayed(new PlayerActionTask(this, (byte) 1), 500);
            } else if (getActivity() != null) {
                // With no cards, the activity closes. It returns result 88 when the user setting
                // ch is 1; otherwise it clears the dashboard tab and posts a DashboardEvent with
                // 101.
                if (settings.ch == 1) {
                    getActivity().setResult(88);
                } else {
                    AppPreferences.clearDashTab(getContext(), this.courseType);
                    EventBus.getDefault().post(new DashboardEvent(this.courseType, 101));
                }
                ((AbstractActivity) getContext()).finishWithTransition();
            }
            // Hands-free mode starts on its own unless the user had paused before the state was
            // saved.
            if (handsFree && !pausedByUser) {
                startPlayback();
                scheduleAutoHide();
            }
            if (handsFree && showExitDialog) {
                showHandsFreeDialog();
            }
            if (handsFree && getActivity() != null) {
                // With the pause-repeat-loop preference on, a LoopWarningFragment is added to the
                // popup container each time the view is created.
                if (AppPreferences.isHandsFreePauseRepeatLoop(getActivity())) {
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    PendingTransaction transaction = new PendingTransaction(fm);
                    transaction.doAddOp(R.id.popup_menu_container2, new LoopWarningFragment(), "LoopWarning", 1);
                    transaction.commitInternal(false);
                }
            }
        }

        t.stop();
    }
}
