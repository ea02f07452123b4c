/*
 * Page-change listener that keeps a vocabulary fragment in step with its word pager. In hands-free
 * mode a real user drag stops playback, and the idle state that follows restarts it. It reports
 * progress and page opens to the host activity and plays a word sound on manual page changes. It
 * ends the sequence on the second consecutive at-rest scroll callback on the last page.
 * userDragging links the drag, idle and selection callbacks.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Handler;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;

import java.util.ArrayList;

public final class ViewPagerPageListener extends PageChangeListener2 {

    /**
     * Set once the end sequence has run, so it runs at most once per listener.
     */
    public boolean lastPageReached;
    /**
     * Counts consecutive at-rest scroll callbacks on the last page; any other scroll callback
     * resets it to 0.
     */
    public int overscrollCount;
    public final VocabularyFragmentBase host;
    public final WordPromptPagerAdapter pageData;
    /**
     * True from a real drag start in hands-free mode until playback is restarted or a fake drag is
     * seen.
     */
    public boolean userDragging;

    public ViewPagerPageListener(final VocabularyFragmentBase vocabfragment, final WordPromptPagerAdapter wordpromptpageradapter) {

        host = vocabfragment;
        pageData = wordpromptpageradapter;
        userDragging = false;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {

        // State 1 is the ViewPager drag state, and the first drag hides the tooltip for good.
        if (i == '\001' && host.tooltipEnabled) {
            host.tooltipEnabled = false;
            host.clearHighlight(-1);
        }
        // State 0 is idle. Playback resumes only after a real user drag, and not if the user
        // paused it.
        if (i == 0) {
            if (host.handsFree && userDragging && !host.pausedByUser) {
                userDragging = false;
                host.startHandsFreeTimer();
            }
            host.onPageSettled(0);
            VocabularyFragmentBase vocabularyfragmentbase = host;
            int visibility;
            // The previous-page control is VISIBLE (0) past the first page and INVISIBLE (4) on
            // it, so it keeps its space in the layout.
            if (vocabularyfragmentbase.pageIndex > 0) {
                visibility = 0;
            } else {
                visibility = 4;
            }
            vocabularyfragmentbase.previousContainer.setVisibility(visibility);
        }
        // Everything below applies only to a drag start in hands-free mode.
        if (!host.handsFree) return;
        if (i != '\001') {
            return;
        }
        // If the drag is a programmatic fake drag, the flag is cleared and playback is left running.
        if (host.pager.isFakeDragging()) {
            userDragging = false;
            return;
        }
        // A real drag stops playback: the pending timer step and any queued repeat are cancelled,
        // so nothing advances while the user drags.
        host.highlightedItem = 0;
        userDragging = true;
        if (host.playbackTimer != null) {
            host.playbackTimer.cancelPending();
        }
        if (host.repeatHandler != null && host.repeatRunnable != null) {
            host.repeatHandler.removeCallbacks(host.repeatRunnable);
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int j) {

        final ArrayList obj = pageData.items;
        // Progress is the page number plus the offset: halfway from page 0 to page 1 reports 1.5
        // out of the list size. It needs an attached fragment and a non-empty list.
        if (host.getContext() != null && obj.size() > 0) {
            ((wpActivity) host.activityRef.get()).updateProgress(obj.size(), (float) (i + 1) + f);
        }
        // Counts only when the pager is at rest on the last page, outside hands-free mode or
        // during a user drag, and not after a forward jump.
        if ((!host.handsFree || userDragging)
                && !host.jumpedForward
                && i == obj.size() - 1
                && f == 0.0F
                && !lastPageReached) {
            // The first such callback only arms the counter. The next consecutive one slides the
            // pager left by half its width over 500 ms and ends the sequence.
            if (overscrollCount != 0) {
                lastPageReached = true;
                host.tutorialShown = true;
                host.pager.animate()
                    .x((float) (-host.pager.getMeasuredWidth()) / 2.0F)
                    .setDuration(500L)
                    .setInterpolator(new LinearInterpolator())
                    .start();
                host.clearHighlight(-1);
                obj.size();
                host.finishSequence();
            }
            overscrollCount = overscrollCount + 1;
        } else {
            overscrollCount = 0;
        }
        host.onPageSettled(1);
    }

    @Override
    public final void onPageSelected(int i) {

        if (host.getContext() == null || i < 0) {
            return;
        }
        // pageIndex still holds the page being left, so that page's progressId is posted with code
        // 6 before pageIndex changes; the bound check guards an index past the list.
        if (host.pageIndex < host.wordItems.size()) {
            EventBus.getDefault().post(new ValueBox(6, ((GameItems) host.wordItems.get(host.pageIndex)).progressId));
        }
        // In hands-free mode, a user drag that lands on a new page schedules the playback advance
        // immediately.
        if (host.handsFree && userDragging) {
            host.schedulePlaybackAdvance(0L);
        }
        host.pageIndex = i;
        int j = ((GameItems) host.wordItems.get(i)).appId;
        VocabularyFragmentBase vocabularyfragmentbase = host;
        boolean flag;
        // flag is true when hands-free play is off in the preferences.
        if (!AppPreferences.isHandsFreePlayOn(vocabularyfragmentbase.getActivity())) {
            flag = true;
        } else {
            flag = false;
        }
        boolean lastPage = true;
        vocabularyfragmentbase.updateNotification(flag);
        // New-page work runs only when no programmatic scroll is pending and the page differs from
        // the last one handled, so reselecting the same page does not replay its sound.
        if (!host.pendingScroll && host.pageIndex != host.lastPageIndex) {
            if (!host.handsFree) {
                ((wpActivity) host.activityRef.get()).playSoundOnce(j, host.fromLanguageId, ((GameItems) host.wordItems.get(host.pageIndex)).soundId, host.gapMs);
            }
            vocabularyfragmentbase = host;
            final GameItems obj = (GameItems) host.wordItems.get(host.pageIndex);
            // currentWord is reloaded for the new page before lastPageIndex records it.
            vocabularyfragmentbase.currentWord = host.translationProvider.loadCardDetails(obj.appId, obj.progressId, false);
            host.lastPageIndex = host.pageIndex;
            // Hands-free playback restarts here only once the sequence has begun, the user has not
            // paused, and the preference is still on; userDragging is then cleared.
            if (host.handsFree && host.sequenceStarted && !host.pausedByUser && AppPreferences.isHandsFreePlayOn(host.getActivity())) {
                host.startHandsFreeTimer();
                userDragging = false;
            }
        }

        int k = ((GameItems) host.wordItems.get(i)).appId;
        int gameCode;
        // App id 2 logs game code 201 and any other id 301, and the code is passed in both code
        // slots.
        if (k == 2)
            gameCode = 201;
        else
            gameCode = 301;

        ((wpActivity) host.activityRef.get()).logPageOpen(
        		k, host.pageIndex, gameCode, gameCode,
        		((GameItems) host.wordItems.get(i)).progressId, 1,
        		AppUtils.getTranslation(host.getContext(), k, host.topicId, ((GameItems) host.wordItems.get(i)).progressId));

        (new Handler()).postDelayed(new ActionRunnable2(this,
                (byte)0), 500L);
        // Only on phones in landscape (tablete at 0). The next button is top-aligned on the last
        // page and centered on the others.
        if(host.isPhoneLandscape()) {
            // lastPage stays true only for the final item.
            if(i != pageData.items.size() - 1)
                lastPage = false;
            if(host.getContext() != null) {
                k = host.getResources().getConfiguration().orientation;
                int l = host.getResources().getInteger(R.integer.tablete);
                // Landscape orientation and a tablete value of 0 are both checked again before the
                // button container is touched.
                if(host.getView() != null && k == Configuration.ORIENTATION_LANDSCAPE && l == 0) {
                    final LinearLayout layout = (LinearLayout)host.getView().findViewById(R.id.nextButtonContainer);
                    if(layout != null) {
                        if(lastPage)
                            k = Gravity.TOP;
                        else
                            k = Gravity.CENTER;
                        layout.setGravity(k);
                    }
                }
            }
        }
    }
}
