/*
 * Shows the light and dark appearance choice. When the view is created, it rewrites a stored
 * appearance state of -1 or 3 as 1 or 2 according to the current dark-mode check, attaches press
 * handlers to both checkboxes, and then calls applyTheme. applyTheme re-reads the views by id,
 * animates background and text colours toward the current theme's resources and ticks the checkbox
 * that matches the stored state. notifyThemeChanged posts an event on the default event bus and,
 * when hosted by a BaseAuthActivity, schedules a follow-up task half a second later. A screen-view
 * analytics event is logged each time the view is created.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AppearanceFragment extends MoreMenuFragment {

    /**
     * The framework can recreate fragments by reflection, which needs this public no-argument
     * constructor.
     */
    public AppearanceFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself; attaching
        // here would add it twice.
        return inflater.inflate(R.layout.more_menu_theme_layout, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The registration is repeated on every resume, not only on the first one.
        FragmentHelper.registerCallback(this, new DispatchRunnable3(this, (byte) 11));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view goes into the inherited toolbarView field before updateMoreToolbar is
        // called below.
        toolbarView = view;
        // Without a Context, the stored state is not normalised and no checkbox handlers are
        // attached.
        if (getContext() != null) {
            int appearanceState = AppPreferences.getAppearanceState(getContext());
            // For example, a stored 3 while dark mode is on is rewritten as 2, which applyTheme
            // then maps to the dark checkbox. Any other stored value is left as it is.
            if (appearanceState == -1 || appearanceState == 3) {
                AppPreferences.setAppearanceState(getContext(), AppUtils.isDarkMode(getContext()) ? 2 : 1);
            }
            updateMoreToolbar(37);
            CheckBox lightThemeCheckbox = view.findViewById(R.id.appearance_checkbox_light);
            CheckBox darkThemeCheckbox = view.findViewById(R.id.appearance_checkbox_dark);

            // Each checkbox gets a press-feedback listener whose release handler carries this
            // fragment and the root view.
            new PressFeedbackListener(lightThemeCheckbox, true).setReleaseHandler(new TaggedHolder(this, view, (byte) 24));
            new PressFeedbackListener(darkThemeCheckbox, true).setReleaseHandler(new TaggedDispatcher3(this, view, (byte) 25));
        }
        // This runs even without a Context, but then applyTheme only looks up views and changes
        // nothing.
        applyTheme(view);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.getActivity());
        Analytics.logEvent(FirebaseAnalytics.Param.SCREEN_NAME, "screen_more_appearance", mFirebaseAnalytics, FirebaseAnalytics.Event.SCREEN_VIEW);

    }

    /**
     * Every view is looked up again from rootView, and colours are read from the Context's
     * resources at call time. Calling it after a theme switch therefore animates to the new
     * theme's values.
     */
    public final void applyTheme(View rootView) {
        RelativeLayout parentView = rootView.findViewById(R.id.parentView);
        LinearLayout toolbar = rootView.findViewById(R.id.more_toolbar_container);
        ImageView backBtn = rootView.findViewById(R.id.backImg);
        TextView screenTitle = rootView.findViewById(R.id.title_selected);
        ImageView themeImageView = rootView.findViewById(R.id.imageTheme);
        TextView lightThemeTextView = rootView.findViewById(R.id.appearance_text_light);
        ImageView lightThemeImageView = rootView.findViewById(R.id.appearance_image_light);
        ImageView darkThemeImageView = rootView.findViewById(R.id.appearance_image_dark);
        TextView darkThemeTextView = rootView.findViewById(R.id.appearance_text_dark);
        CheckBox lightThemeCheckbox = rootView.findViewById(R.id.appearance_checkbox_light);
        CheckBox darkThemeCheckbox = rootView.findViewById(R.id.appearance_checkbox_dark);

        if (getContext() != null) {
            // Backgrounds fade from their current colour instead of jumping to the new one.
            animateBackground(parentView, getContext().getColor(R.color.app_background));
            animateBackground(toolbar, getContext().getColor(R.color.app_toolbar_background));

            // The images are reset here as well, so they are reloaded from the Context's current
            // resources.
            backBtn.setImageResource(2131230871);

            AppUtils.animateTextColor(screenTitle, getContext().getColor(R.color.text_color_1));
            AppUtils.animateTextColor(lightThemeTextView, getContext().getColor(R.color.text_color_1));
            AppUtils.animateTextColor(darkThemeTextView, getContext().getColor(R.color.text_color_1));
            themeImageView.setBackground(getContext().getDrawable(2131231762));
            lightThemeImageView.setBackground(getContext().getDrawable(2131231763));
            darkThemeImageView.setBackground(getContext().getDrawable(2131231286));

            // Only 1 (light) and 2 (dark) change the checkboxes; any other value leaves both as
            // they were.
            int appearance = AppPreferences.getAppearanceState(getContext());
            switch (appearance) {
                case 1:
                    lightThemeCheckbox.setChecked(true);
                    darkThemeCheckbox.setChecked(false);
                    break;
                case 2:
                    lightThemeCheckbox.setChecked(false);
                    darkThemeCheckbox.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The event is posted at once. The no-argument Handler binds to the calling thread's Looper,
     * so this must run on a thread that has one.
     */
    public final void notifyThemeChanged() {
        EventBus.getDefault().post(new Event3(38));
        if (getContext() instanceof BaseAuthActivity) {
            new Handler().postDelayed(new DebounceTaskAlt(this, (byte) 16), 500);
        }
    }

    /**
     * The start colour is the current ColorDrawable colour, or transparent for a missing or
     * non-colour background; a gradient background, for example, fades in from transparent. A null
     * target does nothing. The ArgbEvaluator blends each channel over 500 ms, and the update
     * handler receives the target on each frame.
     */
    public static void animateBackground(ViewGroup target, @ColorInt int endColor) {
        if (target != null) {
            Drawable background = target.getBackground();
            @ColorInt int startColor = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.TRANSPARENT;

            ValueAnimator backgroundAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
            backgroundAnimation.setDuration(500);
            backgroundAnimation.addUpdateListener(new AnimatorUpdateHandler(target, (byte) 18));
            backgroundAnimation.start();
        }
    }
}
