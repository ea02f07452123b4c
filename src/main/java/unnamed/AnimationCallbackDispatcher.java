/*
 * Animation listener whose behaviour is chosen by kind, with target and view cast to the types
 * that kind implies. Kind 0 puts a drawable background on a text view once the animation ends.
 * Kind 1 resets a scroll tracker's animation state on end and swaps its background on each repeat.
 * Any other kind resets a translation quiz fragment on end and sets an image view's background on
 * repeat. A kind paired with an owner of another type fails with ClassCastException.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

public final class AnimationCallbackDispatcher implements Animation.AnimationListener {
    public final byte kind;
    public final AnimationOwner target;
    public final KeyEvent.Callback view;
    /**
     * For kind 0 a drawable id; for the other kinds, 1 picks the with-notification back icon and
     * any other value the logo.
     */
    public final int resourceId;

    public AnimationCallbackDispatcher(AnimationOwner target, KeyEvent.Callback view, int resourceId, byte kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
        this.resourceId = resourceId;
    }

    private final void unusedStart(Animation animation) {
    }

    private final void unusedEnd(Animation animation) {
    }

    private final void unusedRepeat(Animation animation) {
    }

    private final void unusedStartAlt(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        byte b = kind;
        AnimationOwner k = target;
        switch (b) {
            case 0:
                HostFragment challengeGameFragment = (ChallengeGameFragment) k;
                // A detached fragment has no context to load the drawable from, so the background
                // is left as it was.
                if (challengeGameFragment.getContext() != null) {
                    ((TextViewCustom) view).setBackground(challengeGameFragment.getContext().getDrawable(resourceId));
                    return;
                }
                return;
            case 1:
                ScrollTracker scrollTracker = (ScrollTracker) k;
                // Puts the tracker back to not animating with index 0 once the animation finishes.
                scrollTracker.animating = false;
                scrollTracker.pendingIndex = 0;
                return;
            default:
                TranslationQuizFragment vocabularyFragmentBase = (TranslationQuizFragment) k;
                vocabularyFragmentBase.animating = false;
                vocabularyFragmentBase.pendingIndex = 0;
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        byte b = kind;
        int i = resourceId;
        KeyEvent.Callback callback = view;
        AnimationOwner k = target;
        switch (b) {
            case 0:
                return;
            case 1:
                ScrollTracker scrollTracker = (ScrollTracker) k;
                boolean hasNotification = true;
                // Example: resourceId 1 gives the with-notification back icon, 0 or 2 give the
                // logo; the drawable is loaded through the view, cast to BaseActivity, and set on
                // the tracker's backgroundView.
                if (i != 1) {
                    hasNotification = false;
                }
                ((android.view.View) scrollTracker.backgroundView).setBackground(((BaseActivity) callback).getDrawable(hasNotification ? R.drawable.ic_navigation_back_with_notification : R.drawable.logo));
                return;
            default:
                HostFragment vocabularyFragmentBase = (VocabularyFragmentBase) k;
                // Without an attached activity no drawable can be loaded, so the repeat is
                // ignored.
                if (vocabularyFragmentBase.getActivity() != null) {
                    ((ImageView) callback).setBackground(vocabularyFragmentBase.getActivity().getDrawable(i == 1 ? R.drawable.ic_navigation_back_with_notification : R.drawable.logo));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Nothing happens when an animation starts, for any kind.
        byte b = kind;
    }
}
