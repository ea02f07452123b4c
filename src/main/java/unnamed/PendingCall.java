package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.norvotix.widgets.MediaContainerView;

/**
 * The end-of-game screens' first-layout step (kind 0 the challenge's end screen, 1 the lesson's end screen): once
 * sizes are known, the animation square is fitted, the video plays, and the animation, earnings, message and
 * buttons come in from their start offsets (firstView to fourthView, as the screens' entrance animations take
 * them). A tap on the video plays the entrance at once; a screen restored after its entrance shows the video's
 * last frame in place.
 */
public final class PendingCall implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseFragment4 target;
    public final View parentContainer;
    public final MediaContainerView mediaView;
    public final String media;
    public final byte kind;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    public PendingCall(BaseFragment4 target, View parentContainer, View animationContainer, MediaContainerView mediaView,
            View buttonsContainer, View earningsContainer, View messageContainer, String media, byte kind) {
        this.target = target;
        this.parentContainer = parentContainer;
        this.mediaView = mediaView;
        this.media = media;
        this.kind = kind;
        this.firstView = animationContainer;
        this.secondView = earningsContainer;
        this.thirdView = messageContainer;
        this.fourthView = buttonsContainer;
    }

    private boolean entranceDone() {
        return kind == 0 ? ((ChallengeEndGameFragment) target).animationCompleted : ((EndGameFragment) target).animationCompleted;
    }

    public final void playEntrance() {
        if (kind == 0) {
            ((ChallengeEndGameFragment) target).animateEntrance(firstView, secondView, thirdView, fourthView);
        } else {
            ((EndGameFragment) target).animateEndGameViews(firstView, secondView, thirdView, fourthView);
        }
    }

    @Override
    public final void onGlobalLayout() {
        parentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (target.getContext() == null) {
            return;
        }
        // The video is a square of 54% of the animation area's width, at most its height.
        int side = Math.min((int) (firstView.getMeasuredWidth() * 0.54f), firstView.getMeasuredHeight());
        ViewGroup.LayoutParams params = mediaView.getLayoutParams();
        params.width = side;
        params.height = side;
        mediaView.setLayoutParams(params);
        if (entranceDone()) {
            mediaView.showVideoFrameFromAssets(media);
            return;
        }
        // Start offsets: the animation square grows from the middle of the screen, the earnings slide in from the
        // side, the message and the buttons rise from below.
        int rise = Math.max(parentContainer.getMeasuredHeight() - firstView.getMeasuredHeight(), 0) / 2;
        firstView.setTranslationY(rise);
        firstView.setScaleX(0.5f);
        firstView.setScaleY(0.5f);
        if (secondView != null) {
            secondView.setTranslationX(parentContainer.getMeasuredWidth());
            secondView.setAlpha(0f);
        }
        if (thirdView != null) {
            thirdView.setTranslationY(rise);
            thirdView.setAlpha(0f);
        }
        fourthView.setTranslationY(rise);
        fourthView.setAlpha(0f);
        mediaView.playVideoFromAssets(media, false, null, null);
        mediaView.setOnClickListener(new ClickDispatcher(this, kind == 0 ? (byte) 7 : (byte) 16));
        parentContainer.post(this::playEntrance);
    }
}
