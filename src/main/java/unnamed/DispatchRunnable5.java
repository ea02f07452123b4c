package unnamed;

import android.text.Spanned;
import android.view.View;
import android.widget.ScrollView;

/**
 * The onboarding's posted steps. Kind 9 shows the bee's hint once the bubble was reset; 25, 28
 * and 29 fade the bee's message in when its bubble has appeared; 26 shows the bottom line while
 * the screen can scroll further.
 */
public final class DispatchRunnable5 implements Runnable {
    public final Object target;
    public final Object payload;
    public final byte kind;

    public DispatchRunnable5(Object target, Object payload, byte kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                OnBoardingFragment fragment = (OnBoardingFragment) ((BottomSheetController) target).target;
                if (fragment.beeText != null && fragment.beeTextContainer != null) {
                    fragment.beeText.setHint((String) payload);
                    fragment.beeTextContainer.setAlpha(1.0f);
                    new TextColorFader((byte) 6).fadeInText(fragment.beeText, (String) payload);
                }
                break;
            }
            case 25:
                new TextColorFader((byte) 6).fadeInSpanned(((QuickQuestionsFragment) target).beeText, (Spanned) payload);
                break;
            case 26:
                ((View) target).setVisibility(((ScrollView) payload).canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
                break;
            case 28:
                new TextColorFader((byte) 6).fadeInSpanned(((OnboardingStreakGoalFragment) target).beeText, (Spanned) payload);
                break;
            default:
                new TextColorFader((byte) 6).fadeInText(((OnboardingStreakGoalFragment) target).beeText, (String) payload);
                break;
        }
    }
}
