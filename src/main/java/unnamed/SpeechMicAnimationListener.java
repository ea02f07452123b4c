/*
 * Chains the stages of a speechMicView pulse. A listener built with a step from 1 to 5 reacts to
 * the end of one animation by shrinking one child ImageView back to normal size and starting the
 * next stage. Steps 2 to 5 each call pulseCircle with the step minus one, and step 4 shrinks no
 * child. Step 1 instead posts a delayed runnable through the view's handler. Any other step value
 * ends the chain.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.norvotix.widgets.speechMicView;

public final class SpeechMicAnimationListener implements Animation.AnimationListener {
    public final speechMicView micView;

    public final byte step;
    public final float scale;

    public SpeechMicAnimationListener(speechMicView speechMicView, int step, float scale) {
        micView = speechMicView;
        this.step = (byte) step;
        this.scale = scale;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        speechMicView view = micView;

        // Each step settles one child view and moves the pulse on to the next step
        switch (step) {
            case 1: {
                // Each shrink scales from its start factor back to 1 around the child's centre,
                // since both pivots are 0.5 relative to the child. Fill-after keeps the child at 1
                // once the animation ends. Here child 2 shrinks from 1.0749999 to 1 over 100 ms.
                ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0749999f, 1, 1.0749999f, 1,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation2.setFillAfter(true);
                scaleAnimation2.setInterpolator(new LinearInterpolator());
                scaleAnimation2.setDuration(100);

                // getChildAt returns null for an index past the last child. A missing child then
                // skips only its own animation, and the next stage still starts.
                ImageView view2 = (ImageView) view.getChildAt(2);
                if (view2 != null) {
                    view2.startAnimation(scaleAnimation2);
                }

                // The runnable is stored on the view before it is posted, so the view holds the
                // same instance that fires 100 ms later.
                view.listeningRunnable = new ActionRunnable2(this, (byte)28);
                view.handler.postDelayed(view.listeningRunnable, 100);
                return;
            }

            case 2: {
                ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.1f, 1, 1.1f, 1,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation2.setFillAfter(true);
                scaleAnimation2.setInterpolator(new LinearInterpolator());
                scaleAnimation2.setDuration(100);

                ImageView view2 = (ImageView) view.getChildAt(3);
                if (view2 != null) {
                    view2.startAnimation(scaleAnimation2);
                }

                view.pulseCircle(1);
                return;
            }

            case 3: {
                ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.125f, 1, 1.125f, 1,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation2.setFillAfter(true);
                scaleAnimation2.setInterpolator(new LinearInterpolator());
                scaleAnimation2.setDuration(100);

                ImageView view2 = (ImageView) view.getChildAt(4);
                if (view2 != null) {
                    view2.startAnimation(scaleAnimation2);
                }

                view.pulseCircle(2);
                return;
            }

            case 4: {
                view.pulseCircle(3);
                return;
            }

            case 5: {
                // Step 5 takes its start factor from the constructor and runs for 300 ms with
                // deceleration. For example, with a scale of 1.2, child 5 shrinks from 120 percent
                // to full size.
                ScaleAnimation scaleAnimation2 = new ScaleAnimation(scale, 1, scale, 1,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation2.setFillAfter(true);
                scaleAnimation2.setInterpolator(new DecelerateInterpolator());
                scaleAnimation2.setDuration(300);

                ImageView view2 = (ImageView) view.getChildAt(5);
                if (view2 != null) {
                    view2.startAnimation(scaleAnimation2);
                }

                view.pulseCircle(4);
                return;
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
