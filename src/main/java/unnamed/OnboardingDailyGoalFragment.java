/*
 * Onboarding screen that shows four daily-goal choices in a list. onViewCreated builds the options
 * and a selection listener. A pick enables the continue button and installs an apply listener,
 * which saves the goal and, on the onboarding activity, passes it on. onStart and onContentReady
 * both set up the shared controls through setupButtons; onStart also logs the screen, and its
 * setup runs only once per fragment instance.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class OnboardingDailyGoalFragment extends OnboardingFragment2 {

	/**
	 * Makes onStart's logging and control setup run only on the first start, because onStart runs
	 * again each time the fragment becomes visible.
	 */
	public boolean analyticsSent = false;
	/**
	 * False until an option is picked, then true; each later setup enables the button from this
	 * value, so a pick survives a return to the screen.
	 */
	public boolean isSkippable = false;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.onboarding_type3_screen_layout_8, container, false);
	}

	@Override
	public void onStart() {
		super.onStart();

		if (!analyticsSent) {
			analyticsSent = true;
			// If the activity is not a BaseAuthActivity, logging is skipped but the button setup
			// below still runs.
			if (getActivity() instanceof BaseAuthActivity act) {
				act.ensureAnalytics();
				act.analytics.logEvent("onb_type3_daily_goal", null);
				Analytics.logScreenView("screen_name", "screen_onb_type3_daily_goal", FirebaseAnalytics.getInstance(act), "screen_view");
			}
			setupButtons(true);
			if (callback != null) callback.setButtonEnabled(isSkippable);
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		UserSettings userSettings = AppPreferences.getSettings(getActivity());

		RecyclerView recyclerView = view.findViewById(R.id.on_boarding_screen_recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

		ArrayList<OptionItem> optionItems = new ArrayList<>();
		// Option ids 1 to 4 carry the values 5, 10, 15 and 20 in their formatted titles; the
		// switch below maps the same ids to goals.
		optionItems.add(new OptionItem(1, getString(R.string.n_on_s39, "5"), getString(R.string.n_on_s40)));
		optionItems.add(new OptionItem(2, getString(R.string.n_on_s39, "10"), getString(R.string.n_on_s41)));
		optionItems.add(new OptionItem(3, getString(R.string.n_on_s39, "15"), getString(R.string.n_on_s42)));
		optionItems.add(new OptionItem(4, getString(R.string.n_on_s39, "20"), getString(R.string.n_on_s43)));

		OptionAdapter optionAdapter = new OptionAdapter(getActivity(), optionItems, (byte) 4);
		optionAdapter.listener = (OptionAdapter.SelectionListener) (buttonPressed, selectedOption) -> {
			int dailyGoal;
			// The default case falls into case 1, so an id outside 1 to 4 (for example, 7) yields
			// DAILY_GOAL_5.
			switch (selectedOption) {
				default:
				case 1:
					dailyGoal = Languages.DAILY_GOAL_5;
					break;
				case 2:
					dailyGoal = Languages.DAILY_GOAL_10;
					break;
				case 3:
					dailyGoal = Languages.DAILY_GOAL_15;
					break;
				case 4:
					dailyGoal = Languages.DAILY_GOAL_20;
					break;
			}
			isSkippable = true;
			if (callback != null) {
				callback.setButtonEnabled(true);
				// Each pick installs a new apply listener that holds that pick's dailyGoal.
				// Nothing is saved when the option is tapped, only when the apply listener runs.
				callback.setOnboardingApplyListener(ok -> {
					// Without loaded settings the goal is not saved, yet the listener still
					// returns true. Guest users skip the reward call but still get the
					// onboardingTools update and the database write.
					if (userSettings != null) {
						userSettings.setDailyGoal(dailyGoal);

						if (getActivity() instanceof OnBoarding act) {
							if (!CheckAuth.isGuestUserFast()) {
								act.onboardingRewards.onboardingLessonDailyGoal(getActivity(), dailyGoal);
							}
							act.onboardingTools.onboardingDailyGoal(dailyGoal);
							act.updateDatabaseUserSettings();
						}
					}
					return true;
				});
			}
		};

		recyclerView.setAdapter(optionAdapter);
	}

	@Override
	public void onContentReady() {
		slideIn();
		// Passing false skips the delayed hint reveal; as on the onStart path, the button stays
		// disabled until an option is picked.
		setupButtons(false);
		if (callback != null) callback.setButtonEnabled(isSkippable);
	}

	/**
	 * Does nothing when callback is null. With onStart true, it also reveals the hint after a
	 * delay and passes true on to animateOnboardingIn; the button listener is replaced on every
	 * call.
	 */
	public void setupButtons(boolean onStart) {
		if (callback != null) {
			callback.setIconVisibility(1);
			callback.resetIcon();
			callback.setSpinnerVisibility(1);
			callback.animateProgress(571);
			callback.setLoadingVisibility(1);
			callback.setHint(getString(R.string.n_on_s38));
			if (onStart) {
				revealAfterDelay(getString(R.string.n_on_s38));
			}

			callback.setCardVisibility(1);
			callback.setHeaderVisibility(1);
			callback.setSecondaryVisibility(1);

			callback.setButtonText(getString(R.string.n_on_s37));

			((OnBoardingFragment) callback.target).transitionListener = new OnTopButtonClick(this, (byte) 15);

			callback.animateOnboardingIn(onStart);
		}
	}
}
