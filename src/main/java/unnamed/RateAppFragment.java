/*
 * End-of-game screen that asks the user to rate the app. When its view is created, it stores -1
 * under a rate preference and wires the two buttons. On resume, it logs a screen view and
 * registers a callback. Between onStart and onStop it listens on the event bus, where an event of
 * type 4 closes the screen by handing control back to the host activity.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RateAppFragment extends TranslationQuizFragment {
    /**
     * Set from getContext() in onViewCreated and null until then.
     */
    public Context appContext;

    public static void openStore(BaseActivity activity) {
        String appPackageName = activity.getPackageName();
        // Tries the store app's market URI first and falls back to the web store page when no
        // activity handles it. A failure in the fallback is swallowed.
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            } catch (Exception exception) {
            }
        }
    }


    /**
     * Each host activity has its own way to move on. Any other activity is finished.
     */
    public final void closeGameScreen() {

        if (getActivity() instanceof AbcActivity) {
            ((AbcActivity) getActivity()).showNextScreen();
        } else if (getActivity() instanceof RulesActivity) {
            ((RulesActivity) getActivity()).launchNextQueued();
        } else if (getActivity() instanceof wpActivity) {
            wpActivity activity = (wpActivity) getActivity();
            activity.proceedToNext();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_end_game_rate_app, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.appContext = getContext();
        View rateAppBtn = null;
        View laterBtn = null;

        // Without a context, nothing is stored and neither button is wired.
        if (this.appContext != null) {

            SharedPreferences prefs = this.appContext.getSharedPreferences("languages_preferences",Context.MODE_PRIVATE);
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                if (editor != null) {
                    // Overwrites any stored value with -1 as soon as the screen is shown,
                    // whichever button is pressed later.
                    editor.putLong("end_game_rate", -1);
                    editor.apply();
                }
            }

            rateAppBtn = view.findViewById(R.id.rateAppBtn);
            laterBtn = view.findViewById(R.id.laterBtn);

            // The rate button acts on release and the later button acts on click, each through a
            // tagged handler bound to this fragment.
            new PressFeedbackListener(rateAppBtn, true).setReleaseHandler(new ActionDispatcher6(this, (byte) 10));
            new PressFeedbackListener(laterBtn, true).setClickHandler(new TaggedDispatcher(this, (byte) 8));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InputState event) {

        if (event != null) {
            // Only type 4 is acted on; other event types are ignored.
            switch (event.type) {
                case 4:
                    closeGameScreen();
                    break;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle params = new Bundle();
        params.putString("screen_name", "screen_end_game_rate");
        mFirebaseAnalytics.logEvent("screen_view", params);
        // This registration happens on every resume, not once per view.
        FragmentHelper.registerCallback(this, new ActionRunnable4(this, (byte) 17));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception. onStop unregisters to balance it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
