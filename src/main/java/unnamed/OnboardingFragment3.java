/*
 * Onboarding screen that configures the shared sheet, may schedule a rating prompt, mirrors two
 * images for special courses and shows a scroll hint. onStart runs its setup only on the first
 * call, guarded by started, and configures the sheet with animation. onContentReady slides the
 * screen in and reconfigures the sheet without animation.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.norvotix.languages.R;

import org.json.JSONObject;

public class OnboardingFragment3 extends OnboardingFragment2 {
    public boolean started = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_36, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so this flag limits the setup and the
        // rating check to one run per instance.
        if (started) return;
        started = true;
        configureSheet(true);

        if (getActivity() instanceof BaseAuthActivity) {
            ((BaseAuthActivity) getActivity()).logUserReviews();
        }

        // The rating prompt is on by default; the Onboarding remote config can turn it off with
        // ask_rating, and JSON that fails to parse keeps the default.
        boolean askRating = true;
        String rc = AppPreferences.getRemoteConfigJson(getActivity(), "Onboarding");
        if (rc != null) {
            try {
                JSONObject json = new JSONObject(rc);
                if (!json.isNull("ask_rating")) {
                    askRating = json.getBoolean("ask_rating");
                }
            } catch (Exception ignored) {
            }
        }
        if (askRating) {
            SharedPreferences prefs = AppPreferences.getPreferences(getActivity());
            // The shown flag is recorded before the MultiActionRunnable is posted with a 1000 ms
            // delay on a Handler for the current thread's looper.
            if (prefs == null || !prefs.getBoolean("pref_ask_rating_was_show", false)) {
                AppPreferences.setAskRatingShown(getActivity());
                new Handler().postDelayed(new MultiActionRunnable(this, (byte) 23), 1000L);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        boolean isSpecialCourse = AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity()));
        View s1 = (ImageView) view.findViewById(R.id.s1);
        View s3 = (ImageView) view.findViewById(R.id.s3);
        // A scale of -1 mirrors both images horizontally for special courses.
        s1.setScaleX(isSpecialCourse ? -1f : 1f);
        s3.setScaleX(isSpecialCourse ? -1f : 1f);


        View bottomLine = view.findViewById(R.id.bottom_line);
        ScrollView scrollView = view.findViewById(R.id.scroll_view);

        // The hint line is shown and handed to ScrollHintListener only when both views exist in
        // the layout.
        if (bottomLine != null && scrollView != null) {
            bottomLine.setVisibility(View.VISIBLE);
            scrollView.setOnScrollChangeListener(new ScrollHintListener(scrollView, bottomLine, (byte) 3));
        }
    }

    @Override
    public final void onContentReady() {
        slideIn();
        configureSheet(false);
    }

    public final void configureSheet(boolean animate) {
        // Does nothing when no callback is attached.
        if (callback == null) return;
        callback.setHeaderVisibility(3);
        callback.setIconVisibility(3);
        callback.setSpinnerVisibility(3);
        callback.setLoadingVisibility(3);
        callback.setSecondaryVisibility(1);
        callback.setCardVisibility(1);
        callback.setButtonEnabled(true);
        callback.setButtonText(getString(R.string.n_on_s6));
        // callback.target must be an OnBoardingFragment; its transitionListener is replaced with a
        // handler bound to this screen.
        ActionHandler4 handler = new ActionHandler4(this, (byte) 17);
        ((OnBoardingFragment) callback.target).transitionListener = handler;
        callback.animateOnboardingIn(animate);
    }
}
