/*
 * Lets the user pick a streak goal from four options built from remote-config checkpoints, then
 * shows a hint with a value derived from the chosen checkpoint. bindViews wires the list and the
 * hint views. It runs again on a configuration change and reuses the same items, so the choices
 * survive. onStart, guarded by started, sets up the bottom sheet, posts the hint refresh and logs
 * analytics once. updateBeeHint reads the selected index and enables the continue button.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class OnboardingStreakGoalFragment extends OnboardingFragment2 implements OnboardingSheetFragment {

    public boolean started = false;
    /**
     * When true, bindViews refreshes the hint straight away and onStart enables the button; when
     * false, the button starts disabled.
     */
    public boolean autoAdvance = false;
    public LinearLayout bottomLayout;
    public TextView beeText;
    public TextView messageText;
    /**
     * Choice rows, kept across rebinds and rebuilt only when null or empty.
     */
    public ArrayList items;
    /**
     * Position in the checkpoint array that updateBeeHint shows; it must stay within that array.
     */
    public byte index;

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // A NullPointerException anywhere in the rebuild is swallowed and silently ends it.
        try {
            ViewGroup contentView = (ViewGroup) getView();

            if (contentView != null && getActivity() != null) {
                // Swaps in a freshly inflated layout inside the same root, so resources for the
                // new configuration apply without recreating the fragment.
                contentView.removeAllViewsInLayout();
                View view = getActivity().getLayoutInflater().inflate(R.layout.onboarding_type3_screen_layout_19, contentView, false);

                if (view != null) {
                    bindViews(view);
                    contentView.addView(view);

                    // With autoAdvance set, the rebind has already refreshed the hint, so the
                    // posted refresh is needed only otherwise.
                    if (!autoAdvance && bottomLayout != null && beeText != null && getActivity() != null) {
                        bottomLayout.post(new MultiActionRunnable(this, (byte) 16));
                    }
                }
            }
        } catch (NullPointerException ignored) {
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_19, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (!started) {
            started = true;
            configureBottomSheet(true);

            if (bottomLayout != null && beeText != null && getActivity() != null) {
                // Posting runs the refresh later on the UI thread rather than inside onStart.
                bottomLayout.post(new MultiActionRunnable(this, (byte) 16));
            }

            if (getActivity() instanceof BaseAuthActivity) {
                BaseAuthActivity act = (BaseAuthActivity) getActivity();
                act.ensureAnalytics();
                act.analytics.logEvent("onb_type3_streak_goal", null);
                Analytics.logWithParam("screen_name", "screen_onb_type3_streak_goal", FirebaseAnalytics.getInstance(act), "screen_view");
            }

            if (callback != null) {
                callback.setButtonEnabled(autoAdvance);
            }
        }
    }

    @Override
    public final void onContentReady() {
        slideIn();
        configureBottomSheet(false);
    }

    /**
     * Reads checkpoints[index], shows it in messageText and enables the button with its next
     * label. It then builds the hint text, either with a fade or at once.
     */
    public final void updateBeeHint(boolean animate) {
        if (getContext() != null) {
            int checkpointValue = ((int[]) RemoteConfigReader.getStreakCheckpoints(getContext()).owner)[index];
            messageText.setText(AppUtils.formatNumber(checkpointValue, true));

            if (callback != null) {
                callback.setButtonEnabled(true);
                callback.setButtonText(getString(R.string.n_on_s97));
            }

            if (animate) {
                Context ctx = getContext();
                String raw = "";

                if (ctx != null) {
                    // The derived value is round(2 × (checkpoint / 7)^0.8). A checkpoint of 7
                    // gives 2. A checkpoint of 1 gives round(0.42) = 0, which max(1, …) lifts to
                    // 1.
                    int xpValue = (int) Math.round(Math.pow(checkpointValue / 7.0, 0.8) * 2.0);
                    raw = ctx.getResources().getString(R.string.str_eg_se_go_me_2, AppUtils.getTextColorHex(ctx), AppUtils.formatNumber(Math.max(1, xpValue), true));
                }

                Spanned parsed = Html.fromHtml(raw, Html.FROM_HTML_MODE_LEGACY);

                if (beeText != null) {
                    // The plain text goes in as a transparent hint, so the view takes the size of
                    // the final text while blank. The end action is handed the styled text once
                    // the fade ends.
                    beeText.setAlpha(0f);
                    beeText.setText("");
                    beeText.setHint(AppUtils.wrapTextInTwoLines(parsed.toString()));
                    beeText.setHintTextColor(Color.TRANSPARENT);
                    beeText.animate().alpha(1f).setStartDelay(getResources().getInteger(R.integer.onboarding_alpha_delay)).setDuration(getResources().getInteger(R.integer.onboarding_alpha_animation)).withEndAction(new DispatchRunnable5(this, parsed, (byte) 28));
                }
            } else if (beeText != null) {
                Context ctx = getContext();
                String raw = "";

                if (ctx != null) {
                    int xpValue = (int) Math.round(Math.pow(checkpointValue / 7.0, 0.8) * 2.0);
                    raw = ctx.getResources().getString(R.string.str_eg_se_go_me_2, AppUtils.getTextColorHex(ctx), AppUtils.formatNumber(Math.max(1, xpValue), true));
                }

                // Without animation, the styled text is set directly, with no fade and no hint.
                beeText.setText(Html.fromHtml(raw, Html.FROM_HTML_MODE_LEGACY));
            }
        }
    }

    public final String formatDayLabel(int n) {
        // Returns an empty label when the fragment has no context.
        return getContext() == null ? "" : StreakManager.getStreakText(n, getContext(), "str_eg_se_go_day_");
    }

    public final void bindViews(@NonNull View root) {
        if (getActivity() != null && root != null) {
            beeText = root.findViewById(R.id.beeTextView);
            // The background is one of two drawables, chosen by whether AppUtils.isSpecialCourse
            // holds for the user's native language code.
            beeText.setBackground(getActivity().getDrawable(AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity())) ? 2131231996 : 2131231995));

            bottomLayout = root.findViewById(R.id.on_boarding_select_language_bottom);
            messageText = root.findViewById(R.id.textMessage);

            RecyclerView rv = root.findViewById(R.id.on_boarding_screen_recycler_view);
            boolean isTablet = getResources().getInteger(R.integer.tablete) == 1;
            int orientation = AppUtils.getOrientation(getActivity());

            // Two columns only on a tablet in landscape; every other case gets a single column.
            if (isTablet && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            } else {
                rv.setLayoutManager(new LinearLayoutManager(getActivity()));
            }

            if (items == null || items.isEmpty()) {
                // Needs at least four checkpoints: ids 0 to 3 map to the first four entries, each
                // paired with its own caption string.
                int[] checkpoints = (int[]) RemoteConfigReader.getStreakCheckpoints(getContext()).owner;
                items = new ArrayList();
                items.add(new ChoiceItem(0, formatDayLabel(checkpoints[0]), getString(R.string.n_on_s92)));
                items.add(new ChoiceItem(1, formatDayLabel(checkpoints[1]), getString(R.string.n_on_s93)));
                items.add(new ChoiceItem(2, formatDayLabel(checkpoints[2]), getString(R.string.n_on_s94)));
                items.add(new ChoiceItem(3, formatDayLabel(checkpoints[3]), getString(R.string.n_on_s95)));
            }

            OptionAdapter adapter = new OptionAdapter(getActivity(), items, (byte) 4);
            adapter.listener = new TaggedDelegate4(this, (byte) 28);
            rv.setAdapter(adapter);

            if (autoAdvance) {
                // Shows the hint without a fade whenever views are bound with autoAdvance set.
                updateBeeHint(false);
            }
        }
    }

    /**
     * Sets the first four visibilities to 3 and the last two to 1, sets the button label and
     * installs a transition listener on the callback's target, then animates in. The target must
     * be an OnBoardingFragment.
     */
    public final void configureBottomSheet(boolean preserveHidden) {
        if (callback != null) {
            callback.setHeaderVisibility(3);
            callback.setIconVisibility(3);
            callback.setSpinnerVisibility(3);
            callback.setLoadingVisibility(3);
            callback.setSecondaryVisibility(1);
            callback.setCardVisibility(1);
            callback.setButtonText(getString(R.string.n_on_s89));
            ((OnBoardingFragment) callback.target).transitionListener = new TutorialHelper(this, (byte) 13);
            callback.animateOnboardingIn(preserveHidden);
        }
    }
}
