/*
 * Screen that grants streak shields tagged "gift" on its first creation, syncs streak data,
 * records today's day index, then shows host-specific text and a continue button. hasActivityHost
 * is fixed by the constructor that ran. It picks the wording, how many shields to grant and where
 * continueFlow goes: either back to the main activity's streak screen through hostHolder, or on to
 * a game screen or the next step of whichever game activity hosts the fragment. closed records
 * that continueFlow ran, which stops onDestroyView from repeating the return to the streak screen.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

public class ShieldFoundFragment extends BaseFragment4 {
    /** The navigation bar's colour while this screen shows; closing a screen restores the app's. */
    public int navColor;
    /**
     * Created in onViewCreated only when a context is available; the path without a host in
     * continueFlow dereferences it.
     */
    public StreakManager shieldHelper;
    /**
     * Set at the start of continueFlow, before any navigation, so onDestroyView skips its own call
     * to showStreakFragment.
     */
    public boolean closed;
    public final boolean hasActivityHost;
    public MultiTypeHandler hostHolder;

    public ShieldFoundFragment() {
        this.hasActivityHost = false;
    }

    public ShieldFoundFragment(MultiTypeHandler multiTypeHandler) {
        this.hasActivityHost = true;
        this.hostHolder = multiTypeHandler;
    }

    @Override 
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (getContext() != null) {
            // The nav colour is read and applied to the window only when both a context and an
            // activity are present.
            this.navColor = getContext().getColor(R.color.streak_info_buy_nav_color);
            if (getActivity() != null) {
                EdgeToEdgeHelper.setBarColor(getActivity().getWindow(), navColor);
            }
        }
        return layoutInflater.inflate(R.layout.streak_found_shield_layout, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs only if the view is torn down without the continue button and a host is present,
        // for example when the screen is dismissed another way.
        if (!this.closed && this.hostHolder != null) {
            MainActivity mainActivity = ((StreakShieldClickHandler) this.hostHolder.target).activity;
            mainActivity.overlayShowing = false;
            mainActivity.showStreakFragment();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentHelper.registerCallback(this, new TaskRunnable6(this, (byte) 15));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getContext() != null) {
            this.shieldHelper = new StreakManager((byte) 19);
            boolean hasHost = this.hasActivityHost;
            // Shields are granted and synced only on a fresh creation. A non-null bundle means
            // restored state, and skipping this step avoids granting the shields twice.
            if (bundle == null) {
                if (hasHost) {
                    this.shieldHelper.addShields(1, getContext(), "gift");
                } else {
                    StreakData loadStreakData = StreakManager.loadStreakData(getContext());
                    // Brings the user up to two shields, granting at least one; e.g. 0 available
                    // grants 2, 1 grants 1, and 3 grants 1.
                    this.shieldHelper.addShields(Math.max(1, 2 - loadStreakData.getAvailableShields()), getContext(), "gift");
                }
                this.shieldHelper.syncStreakFromCloud(getContext(), true, true, null);
                this.shieldHelper.syncYearAndShields(getContext());
                Context context = getContext();
                int dayIndex = AppUtils.getTodayEpochDay();
                this.shieldHelper.getClass();
                SharedPreferences preferences = StreakManager.streakPrefs(context);
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        // Stores today's epoch-day index under free_shield_100, applied
                        // asynchronously.
                        editor.putInt("free_shield_100", dayIndex);
                        editor.apply();
                    }
                }
            }
            if (getContext() != null) {
                TextViewCustom textViewCustom = view.findViewById(R.id.descriptionTxt);
                TextView textView = view.findViewById(R.id.continueBtn);
                // The description string is formatted with the text-colour string from AppUtils,
                // and its HTML is then rendered.
                textViewCustom.setTextHtml(getResources().getString(hasHost ? R.string.str_fo_sh_ta_de : R.string.str_fo_sh_eg_de, AppUtils.getTextColorHex(getContext())));
                textView.setText(getResources().getString(hasHost ? R.string.str_fo_sh_ta_bu : R.string.str_fo_sh_eg_bu));
                new PressFeedbackListener(textView).setClickHandler(v -> continueFlow());
            }
        }
    }

    public final void continueFlow() {
        this.closed = true;
        // With a host, this returns without navigating if the activity or hostHolder is gone;
        // closed has already been set.
        if (this.hasActivityHost) {
            if (getActivity() == null || this.hostHolder == null) {
                return;
            }
            MainActivity mainActivity = ((StreakShieldClickHandler) this.hostHolder.target).activity;
            mainActivity.overlayShowing = false;
            mainActivity.showStreakFragment();
        } else if (getContext() != null) {
            StreakManager streakManager = this.shieldHelper;
            Context context = getContext();
            streakManager.getClass();
            // The checks run in order: an unreached goal launches code 39, a reached goal launches
            // code 38, otherwise the hosting game activity moves on, and any other activity
            // finishes.
            if (StreakManager.hasUnreachedGoal(context)) {
                launchWithCode(39);
                return;
            }
            StreakManager streakManager2 = this.shieldHelper;
            Context context2 = getContext();
            streakManager2.getClass();
            if (StreakManager.isGoalReached(context2)) {
                launchWithCode(38);
            } else if (getActivity() instanceof AbcActivity) {
                ((AbcActivity) getActivity()).showNextScreen();
            } else if (getActivity() instanceof RulesActivity) {
                ((RulesActivity) getActivity()).launchNextQueued();
            } else if (getActivity() instanceof wpActivity) {
                ((wpActivity) getActivity()).nextStep();
            } else if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Forwards the code to whichever of the three game activities hosts the fragment. Any other
     * host ignores the call.
     */
    public final void launchWithCode(int i) {
        if (getActivity() instanceof AbcActivity) {
            ((AbcActivity) getActivity()).showScreenFragment(i, new Bundle());
        } else if (getActivity() instanceof RulesActivity) {
            ((RulesActivity) getActivity()).showGameFragment(i, new Bundle());
        } else if (getActivity() instanceof wpActivity) {
            ((wpActivity) getActivity()).launchGame(i, 1);
        }
    }
}
