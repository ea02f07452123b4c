/*
 * Shows one unlocked achievement and, on first creation only, grants its rewards. onViewCreated
 * reads the app ID and AchievementData from the arguments. If there is no data, it starts a
 * background runnable and stops. Otherwise it adds the rewards, stores the achievement level in
 * shared preferences and may start a course sync thread, then fills in the icon, reward counts,
 * title and description. onResume logs a screen-view analytics event and registers a callback each
 * time the fragment resumes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

public class EndGameAchievementFragment extends BaseFragment4 {

    public int appId;
    public AchievementData achievementData;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_end_game_achievement, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "screen_end_game_achievements");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        FragmentHelper.registerCallback(this, new ActionRunnable4(this, (byte) 10));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getContext() == null) {
            return;
        }

        if (getArguments() != null) {
            // Falls back to 2 when the arguments have no "AppID" key. Without arguments, both
            // fields keep whatever values they already held.
            appId = getArguments().getInt("AppID", 2);
            achievementData = (AchievementData) getArguments().getSerializable("achievementData");
        }

        // Nothing can be shown without data, so a background runnable is started and all view
        // setup below is skipped.
        if (achievementData == null) {
            new Thread(new ResetRunnable2(this, (byte) 4)).start();
            return;
        }

        // Negative amounts are clamped, so an amount of -5 becomes 0. The same clamped value is
        // later shown as the flowers count.
        int levelExpValue = Math.max(0, achievementData.amounts[0]);

        // Rewards are granted only when there is no saved state, so a recreated fragment does not
        // grant them twice.
        if (savedInstanceState == null) {
            CourseRewards.addRewards(getContext(), appId, levelExpValue, Math.max(0, achievementData.amounts[1]));

            BaseAuthActivity activity = getActivity();
            // amounts[3] is passed before amounts[2] here. Below, amounts[3] fills easyHintsTxt
            // and amounts[2] fills smartHintsTxt.
            CalbeTor.saveHints(Math.max(0, achievementData.amounts[3]), activity, Math.max(0, achievementData.amounts[2]));

            Context context = getContext();
            int courseCode = AppUtils.getCurrentCourseCode(getContext());
            byte type = achievementData.type;
            int level = achievementData.level;
            SharedPreferences preferences = PrefsHelper.getPreferences(context);
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                String keySegment = AppPreferences.getCurrentUserDb(context);
                // streak and time achievements use 0 instead of the course code in their key
                int keyCourse = type == 3 || type == 4 ? 0 : courseCode;
                // For type 1, user segment "u" and course 5, the key is "words_achievement_u_5".
                // For type 3 it is "streak_achievement_u_0". Every type other than 1, 2 or 3 gets
                // the time prefix.
                String keyPrefix = type == 1 ? "words_achievement_"
                        : type == 2 ? "sentences_achievement_" : type == 3 ? "streak_achievement_" : "time_achievement_";
                editor.putInt(keyPrefix + keySegment + "_" + keyCourse, level);
                editor.apply();
            }

            PrefsHelper prefsHelper = new PrefsHelper((byte) 5);
            Context syncContext = getContext();
            int syncCourseCode = AppUtils.getCurrentCourseCode(getContext());
            // The sync thread starts only when the context exists, the sync state is non-zero and
            // sync is allowed.
            if (syncContext != null && AppUtils.getSyncState(syncContext) != 0 && AppUtils.isSyncAllowed(syncContext)) {
                CourseSyncThread syncThread = new CourseSyncThread(prefsHelper, syncContext, syncCourseCode, (byte) 0);
                syncThread.start();
            }
        }

        View smartHintsContainer = view.findViewById(R.id.smartHintsContainer);
        View easyHintsContainer = view.findViewById(R.id.easyHintsContainer);
        TextViewCustom flowersTxt = view.findViewById(R.id.flowersTxt);
        TextViewCustom smartHintsTxt = view.findViewById(R.id.smartHintsTxt);
        TextViewCustom easyHintsTxt = view.findViewById(R.id.easyHintsTxt);
        ImageView image = view.findViewById(R.id.image);
        TextViewCustom titleTxt = view.findViewById(R.id.titleTxt);
        TextViewCustom descriptionTxt = view.findViewById(R.id.descriptionTxt);
        final View continueBtn = view.findViewById(R.id.continueBtn);

        Bitmap icon = achievementData.getIcon(getContext());
        if (icon != null) {
            image.setImageBitmap(icon);
        } else {
            // Falls back to a fixed drawable resource when the achievement has no icon bitmap.
            image.setImageResource(2131230846);
        }

        // This tests the raw, unclamped amount, so a zero or negative hint amount hides its whole
        // container.
        if (achievementData.amounts[2] <= 0) {
            smartHintsContainer.setVisibility(View.GONE);
        } else {
            smartHintsTxt.setText("+" + achievementData.amounts[2]);
        }

        if (achievementData.amounts[3] <= 0) {
            easyHintsContainer.setVisibility(View.GONE);
        } else {
            easyHintsTxt.setText("+" + achievementData.amounts[3]);
        }

        // Uses the clamped value, so the text is never below "+0".
        flowersTxt.setText("+" + levelExpValue);
        titleTxt.setText(achievementData.title);
        descriptionTxt.setText(achievementData.unlockedDescription);

        // A MultiTypeHandler is attached as the release handler for the continue button's press
        // feedback.
        new PressFeedbackListener(continueBtn, true).setReleaseHandler(new MultiTypeHandler(this, (byte) 9));
    }
}
