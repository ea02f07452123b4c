/*
 * Fragment that grants a flower reward for the user's goal level and shows it with a short message
 * and a badge video or image. The reward comes from the remote "DailyGoal" JSON, with a fixed
 * table as fallback. Rewards are granted and last_goal_time is written only on first creation.
 * Between onStart and onStop it listens on EventBus, and an event of type 4 routes back to the
 * host activity through returnToGameActivity.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.MediaContainerView;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class EndGameGoalFragment extends BaseFragment4 {
 /**
  * Stays 0 when the fragment has no arguments; with arguments but no "AppID" key it becomes 2.
  */
 public int appId;

 @Override
 public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  return inflater.inflate(R.layout.fragment_end_game_goal, container, false);
 }

 @Override
 public final void onViewCreated(View view, Bundle savedInstanceState) {
  View flowersLayout;
  TextView flowersText, textTxt;
  MediaContainerView mediaView;
  int flowers = 0;
  boolean animationsEnabled;
  String path;

  super.onViewCreated(view, savedInstanceState);

  // Without an attached context, nothing is set up: no reward, no text, no media.
  if (getContext() == null)
   return;

  if (getArguments() != null) {
   appId = getArguments().getInt("AppID", 2);
  }

  animationsEnabled = AppPreferences.areAnimationsEnabled(getContext());
  UserSettings settings = AppPreferences.getSettings(getContext());

  // Reward for the user's goal level, if the daily goal settings define one
  int level = settings.go;
  Context context = getContext();
  if (context != null) {
   String dailyGoal = AppPreferences.getRemoteConfigJson(context, "DailyGoal");
   if (dailyGoal != null) {
    try {
     JSONObject object = new JSONObject(dailyGoal);
     JSONObject reward;
     // For example, {"reward":{"level3":40}} with goal level 3 gives 40 flowers. A missing
     // "reward" object or level key leaves the count at 0.
     if (!object.isNull("reward") && !(reward = object.getJSONObject("reward")).isNull("level" + level)) {
      flowers = reward.getInt("level" + level);
     }
    } catch (JSONException e) {
     // Malformed JSON is swallowed and the count stays 0, so the fallback table below applies.
     e.getMessage();
    }
   }
  }

  // A configured value of 0 is treated like a missing one. Levels 1, 2, 3 and 4 give 10, 20, 30
  // and 50 flowers; any other level leaves 0.
  if (flowers == 0) {
   switch (settings.go) {
    case 4:
     flowers = 50;
     break;
    case 3:
     flowers = 30;
     break;
    case 2:
     flowers = 20;
     break;
    case 1:
     flowers = 10;
     break;
   }
  }

  // A restored instance has a saved state, so recreating the fragment does not grant the reward or
  // update last_goal_time a second time.
  if (savedInstanceState == null) {
   CourseRewards.addRewards(getContext(), appId, flowers, 0);

   SharedPreferences pref = AppPreferences.getPreferences(getContext());

   if (pref != null) {
    SharedPreferences.Editor editor = pref.edit();
    if (editor != null) {
     editor.putLong("last_goal_time", AppUtils.getStartOfDay(-1L));
     editor.apply();
    }
   }
  }

  mediaView = view.findViewById(R.id.mediaView);
  flowersText = view.findViewById(R.id.flowersTxt);
  textTxt = view.findViewById(R.id.textTxt);
  flowersLayout = view.findViewById(R.id.continueBtn);

  flowersText.setText("+" + flowers);
  // The localized HTML message gets the daily-goal minutes for the user's level and the flower
  // count as its two arguments.
  textTxt.setText(Html.fromHtml(getResources().getString(R.string.dg_ga_eg_me, String.valueOf(RemoteConfigReader.getDailyGoalMinutes(getContext(), settings.go)),
    String.valueOf(flowers)), Html.FROM_HTML_MODE_LEGACY));

  new PressFeedbackListener(flowersLayout, true).setReleaseHandler(new TaggedDelegate3(this, (byte) 9));

  if (animationsEnabled) {
   // In dark mode this plays bee_badge_dark.mp4, otherwise bee_badge.mp4. With animations off, a
   // fixed drawable is shown instead.
   path = "bee_badge" + (AppUtils.isDarkMode(getContext()) ? "_dark" : "") + ".mp4";
   mediaView.playVideoFromAssets(path, true, null, null);
  } else {
   mediaView.showImage(2131230897);
  }
 }

 @Override
 public final void onResume() {
  super.onResume();

  FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
  Bundle params = new Bundle();
  params.putString("screen_name", "screen_end_game_goal");
  mFirebaseAnalytics.logEvent("screen_view", params);

  FragmentHelper.registerCallback(this, new ActionRunnable4(this, (byte) 15));
 }

 @Override
 public final void onStart() {
  super.onStart();

  // The check avoids registering twice, which EventBus rejects with an exception.
  if (!EventBus.getDefault().isRegistered(this))
   EventBus.getDefault().register(this);
 }

 @Override
 public final void onStop() {
  super.onStop();

  // Pairs with the registration in onStart, so events reach this fragment only while it is
  // started.
  EventBus.getDefault().unregister(this);
 }

 @Subscribe(threadMode = ThreadMode.MAIN)
 public void onMessageEvent(InputState event) {
  if (event == null)
   return;

  // Only events of type 4 lead back to the host; every other type is ignored.
  if (event.type == 4) {
   returnToGameActivity();
  }
 }

 /**
  * Hosts other than the three known activities are finished. With no activity
  * attached, nothing happens.
  */
 public final void returnToGameActivity() {
  // The checks run in order and the first matching host type wins.
  if (getActivity() instanceof AbcActivity) {
   ((AbcActivity) getActivity()).showNextScreen();
  } else if (getActivity() instanceof RulesActivity) {
   ((RulesActivity) getActivity()).launchNextQueued();
  } else if (getActivity() instanceof wpActivity) {
   ((wpActivity) getActivity()).showNextScreen();
  } else if (getActivity() != null) {
   getActivity().finish();
  }
 }
}
