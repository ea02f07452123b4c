/*
 * Performs one playback step on a VocabularyFragmentBase, picked by the action byte set at
 * construction. The cases read and move the fragment's pageIndex, wordItems and pager, and check
 * the vocabularPlaying, vocabularPaused and audioBusy flags on the wpActivity in activityRef,
 * which must still hold one when the task runs. Cases that wait for audio repost this same task
 * after 100 ms.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;

import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.activities.baseGames.wpActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public final class PlayerActionTask
    implements Runnable
{

    /**
     * Values 0 to 6 select their own case in run; any other value falls into default.
     */
    public final byte action;
    public final VocabularyFragmentBase player;

    public PlayerActionTask(VocabularyFragmentBase vocabularyfragmentbase, byte action)
    {
        this.action = action;
        player = vocabularyfragmentbase;
    }

    @Override
    public final void run()
    {
        byte action = this.action;
        VocabularyFragmentBase player = this.player;
        switch (action)
        {
        // Aligns playback with the hands-free preference, starting it when the preference is on
        // but nothing plays and stopping it in the reverse case, then handles at most one pending
        // page request.
        default:
            boolean handsFreeOn = AppPreferences.isHandsFreePlayOn(player.getActivity());
            boolean handsFreeActive = ((wpActivity) player.activityRef.get()).vocabularPlaying;
            if (handsFreeOn && !handsFreeActive)
            {
                player.startPlayback();
            }
            if (!handsFreeOn && handsFreeActive)
            {
                player.stopPlayback();
            }
            SharedPreferences preferences = AppPreferences.getPreferences(player.getActivity());
            // Previous is checked first, so when both flags are set only it is handled and the
            // next flag waits for a later run; each flag is cleared after use so a request moves
            // the page once.
            if (preferences != null && preferences.getBoolean("pref_hands_free_play_prev", false))
            {
                player.previousPage();
                SharedPreferences prevPreferences = AppPreferences.getPreferences(player.getActivity());
                if (prevPreferences != null)
                {
                    SharedPreferences.Editor editor = prevPreferences.edit();
                    if (editor != null)
                    {
                        editor.putBoolean("pref_hands_free_play_prev", false);
                        editor.apply();
                    }
                }
            } else
            {
                SharedPreferences nextPreferences = AppPreferences.getPreferences(player.getActivity());
                if (nextPreferences != null && nextPreferences.getBoolean("pref_hands_free_play_next", false))
                {
                    player.nextPage();
                    SharedPreferences resetPreferences = AppPreferences.getPreferences(player.getActivity());
                    if (resetPreferences != null)
                    {
                        SharedPreferences.Editor editor = resetPreferences.edit();
                        if (editor != null)
                        {
                            editor.putBoolean("pref_hands_free_play_next", false);
                            editor.apply();
                        }
                    }
                }
            }
            player.scheduleAutoHide();
            return;

        // wordItems.get throws when pageIndex is outside the list; no range check is made here.
        case 0: // '\0'
            player.highlightedItem = 1;
            EventBus.getDefault().post(new ValueBox(player.fromLanguageCode, ((GameItems) player.wordItems.get(player.pageIndex)).progressId));
            return;

        case 1: // '\001'
            player.highlightOptionsView();
            return;

        case 2: // '\002'
            // Only while playing: unless paused, waits for audio and then turns the page; paused
            // or not, it schedules the next advance while pageIndex is below the adapter's item
            // count.
            if (((wpActivity) player.activityRef.get()).vocabularPlaying)
            {
                if (!((wpActivity) player.activityRef.get()).vocabularPaused)
                {
                    if (((wpActivity) player.activityRef.get()).vocabularPlaying && ((wpActivity) player.activityRef.get()).audioBusy)
                    {
                        player.autoAdvanceHandler.postDelayed(this, 100L);
                        return;
                    }
                    player.nextPage();
                }
                ViewPager2 pager = player.pager;
                // With 10 items, pageIndex 9 schedules another advance at once, while pageIndex 10
                // ends the chain by falling to break.
                if (pager != null && pager.getAdapter() != null && player.pageIndex < player.pager.getAdapter().getItemCount())
                {
                    player.schedulePlaybackAdvance(0L);
                    return;
                }
            }
            break;

        // Posts an ActionRunnable2 wrapping this task one second later; true ^ playing below
        // equals !playing, so the pager scrolls smoothly only when not playing, as in case 4.
        case 3: // '\003'
            (new Handler()).postDelayed(new ActionRunnable2(this, (byte)1), 1000L);

            player.pager.setUserInputEnabled(false);
            player.pager.setCurrentItem(player.pageIndex, true ^ ((wpActivity) player.activityRef.get()).vocabularPlaying);
            break;

        case 4: // '\004'
            player.pager.setUserInputEnabled(false);
            player.pager.setCurrentItem(player.pageIndex, !((wpActivity) player.activityRef.get()).vocabularPlaying);
            break;

        case 5: // '\005'
            player.stopAllTimers();
            break;

        case 6: // '\006'
            // Nothing is played or scheduled when source and target language ids match.
            if (player.fromLanguageId == player.toLanguageId)
            {
                break;
            }
            if (player.activityRef.get() != null)
            {
                ArrayList arraylist = player.wordItems;
                if (arraylist != null && arraylist.size() > player.pageIndex)
                {
                    if (((wpActivity) player.activityRef.get()).vocabularPlaying && ((wpActivity) player.activityRef.get()).audioBusy)
                    {
                        player.playbackHandler.postDelayed(this, 100L);
                        return;
                    }
                    (new Handler()).postDelayed(new TaskRunner(this, (byte)0), 500L);
                    // Example: if the duration comes back as 1200, the TaskRunner with 1 fires
                    // 1200 ms after this run and the one with 0 at 500 ms.
                    long delay = player.timingCalculator.getAudioDuration(((GameItems) player.wordItems.get(player.pageIndex)).soundId, player.courseType, player.toLanguageId);
                    (new Handler()).postDelayed(new TaskRunner(this, (byte)1), delay);
                    ((wpActivity) player.activityRef.get())
                            .playSoundOnce(((GameItems) player.wordItems.get(player.pageIndex)).idInApp, player.toLanguageId, ((GameItems) player.wordItems.get(player.pageIndex)).soundId, player.gapMs);
                    player.updateNotification(false);
                    return;
                }
            }
            (new Handler()).postDelayed(new TaskRunner(this, (byte)0), 500L);
            break;
        }
        return;
    }
}
