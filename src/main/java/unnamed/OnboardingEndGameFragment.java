/*
 * End-of-lesson onboarding screen. It tallies accuracy, XP and flowers from the shared
 * OnboardingIterations list, shows them, and grants the rewards once. Analytics and an event post
 * run each time the fragment starts. The back callback is registered on each resume once a view
 * exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class OnboardingEndGameFragment extends GameFragment
{
	private boolean rewardsAdded;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.onboarding_type3_games_end_game, container, false);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Sets the back action only once a view exists.
		if (getView() != null)
			FragmentHelper.registerCallback(this, new DebounceTask(this, (byte) 16));
	}

	@Override
	public void onStart()
	{
		super.onStart();
		if (getActivity() instanceof BaseAuthActivity)
		{
			BaseAuthActivity authActivity = (BaseAuthActivity) getActivity();
			authActivity.ensureAnalytics();

			authActivity.analytics.logEvent("onb_type3_end_lesson", null);
			Analytics.logScreenView("screen_name", "screen_onb_type3_end_lesson", FirebaseAnalytics.getInstance(authActivity), "screen_view");
		}

		ExceptionFactory.postEvent(987, EventSubscriptionList.getInstance());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		ImageView img = view.findViewById(R.id.lessonCompleteImg);
		View totalXpCard = view.findViewById(R.id.totalXpCard);
		TextView totalXpTxt = view.findViewById(R.id.totalXpTxt);
		TextView greatNameTxt = view.findViewById(R.id.greatNameTxt);
		TextView greatTxt = view.findViewById(R.id.greatTxt);
		View flowersCard = view.findViewById(R.id.flowersCard);
		TextView flowersTxt = view.findViewById(R.id.flowersTxt);
		View continueBtn = view.findViewById(R.id.continueBtn);

		// Called for its effect; the iterations are then read from the static field, not from the
		// returned instance.
		OnboardingIterations.getInstance(getContext());
		int xpTotal = 0;
		int percent = 0;
		int flowers = 0;
		ArrayList<IndexedNode> iterations = OnboardingIterations.iterations;
		if (iterations != null && !iterations.isEmpty())
		{
			int correct = 0;
			for (IndexedNode iteration : iterations)
			{
				// An iteration counts as correct when currentIndex is 1; buffer[1] adds to XP and
				// buffer[0] adds to flowers.
				if (iteration.currentIndex == 1)
					correct++;
				xpTotal += iteration.buffer[1];
				flowers += iteration.buffer[0];
			}
			int accuracy = (int) ((float) correct / iterations.size() * 100.0F);
			// Accuracy is truncated, and any value below 40 shows as 40 because accuracy / 40 is 0
			// in integer division. For example, 3 of 10 correct gives 30, shown as 40, and 2 of 3
			// gives 66.66, shown as 66. With no iterations, every total stays 0.
			percent = accuracy < 40 ? accuracy / 40 * 10 + 40 : accuracy;
		}
		img.setImageResource(percent == 100 ? R.drawable.onboarding_img_part_complite_2 : R.drawable.onboarding_img_part_complite);
		totalXpTxt.setText(String.valueOf(xpTotal));
		greatNameTxt.setText(getResources().getString(percent == 100 ? R.string.n_on_s83 : R.string.n_on_s82));
		greatTxt.setText(percent + "%");
		flowersTxt.setText(String.valueOf(flowers));
		totalXpCard.setVisibility(xpTotal > 0 ? View.VISIBLE : View.GONE);
		flowersCard.setVisibility(flowers > 0 ? View.VISIBLE : View.GONE);

		// Rewards are granted only on a fresh creation. The flag is set either way, so a second
		// view creation on this instance adds nothing, and a restore from saved state never adds.
		if (!rewardsAdded && savedInstanceState == null)
			CourseRewards.addRewards(getContext(), 2, flowers, xpTotal);
		rewardsAdded = true;
		new PressFeedbackListener(continueBtn).setClickHandler(new SessionHolder3(this, (byte) 11));
	}
}
