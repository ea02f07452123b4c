/*
 * Handles clicks on a vocabulary screen, with kind choosing the action: 0 turns sound off and
 * hides the no-sound panel, 1 steps the pager back one page, and any other value steps it forward.
 * A forward step either jumps straight to the page or, when the current course is not special,
 * runs a 700 ms animator that drives a fake drag across the pager width, with AnimatorDispatcher
 * and AnimatorUpdateHandler receiving its events.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

public final class ClickActionListener2 implements View.OnClickListener {
    public final AbcVocabularyFragment owner;
    public final byte kind;

    public ClickActionListener2(AbcVocabularyFragment abcVocabularyFragment, byte kind) {
        this.kind = kind;
        this.owner = abcVocabularyFragment;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        AbcVocabularyFragment abcVocabularyFragment = this.owner;
        switch (kind) {
            case 0:
                abcVocabularyFragment.soundEnabled = false;
                abcVocabularyFragment.noSoundContainer.setVisibility(View.GONE);
                return;
            case 1:
                ViewPager2 pager = abcVocabularyFragment.pager;
                // Ignored until the pager and its adapter exist; at index 0 nothing changes.
                if (pager != null && pager.getAdapter() != null) {
                    int current = abcVocabularyFragment.index;
                    if (current > 0) {
                        abcVocabularyFragment.index = current - 1;
                        // The index is lowered even during a fake drag, but the page is then left
                        // as it is.
                        if (!abcVocabularyFragment.pager.isFakeDragging()) {
                            abcVocabularyFragment.pager.setCurrentItem(abcVocabularyFragment.index, true);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ViewPager2 pagerView = abcVocabularyFragment.pager;
                // Moves forward only while index is below the last position; for example, with 5
                // items index 3 moves to 4, and a click at index 4 is ignored.
                if (pagerView != null && pagerView.getAdapter() != null && abcVocabularyFragment.index < abcVocabularyFragment.learnList.size() - 1) {
                    abcVocabularyFragment.index++;
                    if (AppUtils.isCurrentCourseSpecial(abcVocabularyFragment.getContext())) {
                        if (!abcVocabularyFragment.pager.isFakeDragging()) {
                            abcVocabularyFragment.pager.setCurrentItem(abcVocabularyFragment.index, true);
                            return;
                        }
                        return;
                    }
                    Animator animator = abcVocabularyFragment.animator;
                    // Any running animator is cancelled before the new one replaces it.
                    if (animator != null) {
                        animator.cancel();
                    }
                    // Animates from 0 to the pager width minus one pixel.
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{0, abcVocabularyFragment.pager.getWidth() - 1});
                    valueAnimator.addListener(new AnimatorDispatcher(abcVocabularyFragment, (byte) 0));
                    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    valueAnimator.addUpdateListener(new AnimatorUpdateHandler(abcVocabularyFragment, (byte) 0));
                    valueAnimator.setDuration(700);
                    abcVocabularyFragment.animator = valueAnimator;
                    // The animation starts only if beginFakeDrag succeeds; otherwise the new
                    // animator stays stored but unstarted while index has already advanced.
                    if (abcVocabularyFragment.pager.beginFakeDrag()) {
                        abcVocabularyFragment.animator.start();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
