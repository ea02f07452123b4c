/*
 * Base for onboarding pages that hide their view and reveal it after a delay set by text length,
 * and slide the page in or out sideways, mirrored for courses AppUtils reports as special. The
 * animating flag stops a second reveal while one is pending.
 */
package unnamed;

import android.view.View;

import com.norvotix.languages.R;

public abstract class OnboardingFragment2 extends BaseFragment3 {
    public ViewActionHandler2 callback;
    public boolean animating = false;

    public abstract void onContentReady();

    public void onTransitionEnd() {
    }

    public final void revealAfterDelay(String token) {
        View container = getView();
        // Returns early without a view or while a reveal is under way.
        if (container == null || animating) {
            return;
        }

        boolean isSpecial = AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity()));

        animating = true;

        container.setVisibility(View.INVISIBLE);

        // 55 ms per character, so a five-character token waits 275 ms.
        int delay = token.length() * 55;
        container.postDelayed(new RevealRunnable((byte) 1, this, container, isSpecial), delay);
    }

    public final void slideIn() {
        // Skipped when the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        View container = getView();
        if (container != null) {
            // Returns to the resting position with the duration from resources.
            container.animate().translationX(0).setDuration(getActivity().getResources().getInteger(R.integer.onboarding_translation_animation)).start();
        }
    }

    public final void slideOut() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        boolean isSpecial = AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity()));

        View container = getView();
        if (container != null) {
            // Moves 105% of the width off screen, right for special courses and left otherwise; a
            // 400 px view goes to +420 or -420.
            container.animate().translationX(isSpecial ? container.getWidth() * 1.05f : -container.getWidth() * 1.05f).setDuration(getActivity().getResources().getInteger(R.integer.onboarding_translation_animation));
        }
    }
}
