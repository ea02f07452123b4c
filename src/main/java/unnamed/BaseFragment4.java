/*
 * Base for the app's game-flow fragments: every resume logs a screen_view analytics event, and the
 * fragment registers a callback unless it sits in the dashboard container. onViewCreated reads the
 * game id from the arguments and notes whether the fragment lives in FirstFrameContainer.
 * closeFragment and showFragment both branch on the host activity type, giving RulesActivity,
 * AbcActivity and wpActivity their own paths and falling back to the parent fragment manager
 * otherwise. isFirstFrame steers both methods, so they give the intended result only after
 * onViewCreated has run.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment4 extends BaseFragment3 {
    /**
     * Stays false until onViewCreated has compared the container id.
     */
    public boolean isFirstFrame = false;
    /**
     * Stays -1 when there are no arguments or they lack a "gameID" entry; showFragment hands this
     * value on in the wpActivity path.
     */
    public int gameId = -1;

    @Override
    public void onResume() {
        super.onResume();
        // The screen name is fixed, so every subclass logs the same screen on each resume.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.getActivity());
        Bundle params = new Bundle();
        params.putString("screen_name", "screen_end_game_video_ad");
        analytics.logEvent("screen_view", params);
        // A dashboard tab's back is the dashboard's (back to Learn), not a close of the tab.
        if (this.getId() != R.id.DashboardFrameContainer) {
            // The callback is created anew and registered on each resume, not once per fragment.
            FragmentHelper.registerCallback(this, new ActionRunnable4(this, (byte)12));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.getArguments() != null) {
            // getInt falls back to -1 when the key is missing, matching the field's default.
            this.gameId = this.getArguments().getInt("gameID", -1);
        }

        this.isFirstFrame = this.getId() == R.id.FirstFrameContainer;
    }

    /**
     * Checks the first-frame case before the host activity type, so a first-frame fragment never
     * reaches the activity-specific branches.
     */
    public void closeFragment() {
        if (this.isFirstFrame) {
            // Works on whichever fragment currently occupies FirstFrameContainer, which need not
            // be this instance.
            BaseFragment3 firstFrame = this.getParentFragmentManager().C(R.id.FirstFrameContainer);
            if (firstFrame != null && this.getActivity() != null) {
                FragmentHost fragmentManager = this.getParentFragmentManager();
                BackStackRecord transaction = FragmentTransactionFactory.begin(fragmentManager, fragmentManager);
                transaction.k(AppUtils.getBackAnimation(this.getActivity()), AppUtils.getCloseAnimation(this.getActivity()), 0, 0);
                transaction.i(firstFrame);
                transaction.e(false);
            }

            // The bar colour is reset even when no fragment was found in the container.
            EdgeToEdgeHelper.setBarColor(this.getActivity().getWindow(), this.getActivity().getColor(R.color.app_background));
            return;
        }

        // Outside the first frame, the host activity decides what comes next; the last branch runs
        // only while the fragment is added, since getParentFragmentManager throws when it is not
        // attached.
        if (this.getActivity() instanceof AbcActivity) {
            ((AbcActivity)this.getActivity()).showNextScreen();
        } else if (this.getActivity() instanceof wpActivity) {
            ((wpActivity)this.getActivity()).showNextScreen();
        } else if (this.getActivity() instanceof RulesActivity) {
            ((RulesActivity)this.getActivity()).launchNextQueued();
        } else if (this.isAdded()) {
            FragmentHost fragmentManager = this.getParentFragmentManager();
            fragmentManager.S();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.i(this);
            transaction.e(true);
        }
    }

    /**
     * instantTransition is read only in the wpActivity branch; the other hosts always take a
     * single animated transaction.
     */
    public final void showFragment(BaseFragment4 fragment, boolean instantTransition) {
        if (this.getActivity() instanceof RulesActivity) {
            RulesActivity activity = (RulesActivity) this.getActivity();
            // The activity's current-fragment reference is set before the commit, so the activity
            // already points at the new fragment when the transaction is queued.
            activity.currentFragment = fragment;
            FragmentHost fragmentManager = activity.getSupportFragmentManager();
            BackStackRecord transaction = FragmentTransactionFactory.begin(fragmentManager, fragmentManager);
            transaction.k(AppUtils.getEnterAnimation(activity), AppUtils.getExitAnimation(activity), 0, 0);
            transaction.j(R.id.mainContentFragments, fragment, fragment.getClass().getName());
            transaction.e(true);
        } else if (this.getActivity() instanceof AbcActivity) {
            AbcActivity activity = (AbcActivity) this.getActivity();
            activity.currentFragment2 = fragment;
            FragmentHost fragmentManager = activity.getSupportFragmentManager();
            BackStackRecord transaction = FragmentTransactionFactory.begin(fragmentManager, fragmentManager);
            transaction.k(AppUtils.getEnterAnimation(activity), AppUtils.getExitAnimation(activity), 0, 0);
            transaction.j(R.id.mainContentFragments, fragment, fragment.getClass().getName());
            transaction.e(true);
        } else if (this.getActivity() instanceof wpActivity) {
            wpActivity activity = (wpActivity) this.getActivity();
            // The argument bundle carries this fragment's gameId, while the transaction tags below
            // use the activity's gameId instead.
            int fragmentGameId = this.gameId;
            activity.toolbarContainer.removeAllViewsInLayout();
            // InputState(3) is posted only for games that AppUtils.isSimpleGame reports as not
            // simple.
            if (!AppUtils.isSimpleGame(fragmentGameId)) {
                EventBus.getDefault().post(new InputState(3));
            }

            Bundle arguments = new Bundle();
            arguments.putInt("gameID", fragmentGameId);
            activity.currentFragment = fragment;
            // Replaces any arguments the caller had already set on the fragment.
            fragment.setArguments(arguments);
            FragmentHost fragmentManager;
            BackStackRecord fragmentTransaction;
            if (instantTransition) {
                fragmentManager = activity.getSupportFragmentManager();
                fragmentTransaction = FragmentTransactionFactory.begin(fragmentManager, fragmentManager);
                fragmentTransaction.k(AppUtils.getEnterAnimation(activity), AppUtils.getExitAnimation(activity), 0, 0);
                fragmentTransaction.j(R.id.mainContentFragments, activity.currentFragment, "game_" + activity.gameId);
                fragmentTransaction.e(true);
            } else {
                // The cross-fade needs the old fragment's view; with no old fragment or no view it
                // falls back to the plain transaction below.
                BaseFragment3 oldFragment = activity.getSupportFragmentManager().C(R.id.mainContentFragments);
                if (oldFragment != null && oldFragment.getView() != null) {
                    fragmentManager = activity.getSupportFragmentManager();
                    fragmentTransaction = FragmentTransactionFactory.begin(fragmentManager, fragmentManager);
                    fragmentTransaction.f(R.id.mainContentFragments, activity.currentFragment, "game_" + activity.gameId, 1);
                    fragmentTransaction.e(true);
                    fragmentManager = activity.getSupportFragmentManager();
                    fragmentManager.z(true);
                    fragmentManager.E();
                    View oldRoot = oldFragment.getView();
                    // The new fragment's view is read right after the manager calls above; if it
                    // is still null, only the fade-out runs.
                    View newRoot = activity.currentFragment.getView();
                    // Cross-fade from the old game screen to the new one.
                    if (newRoot != null) {
                        newRoot.setAlpha(0.0F);
                        newRoot.bringToFront();
                        // Both fades last 150 ms, so the new screen reaches full opacity as the
                        // old one reaches zero.
                        newRoot.animate().alpha(1.0F).setDuration(150L).start();
                    }

                    if (oldRoot != null) {
                        // TaskRunnable4 receives the activity, the old fragment and its view, and
                        // runs only after the fade-out finishes.
                        oldRoot.animate().alpha(0.0F).setDuration(150L).withEndAction(new TaskRunnable4(activity, oldFragment, oldRoot, (byte)15)).start();
                    }
                } else {
                    fragmentManager = activity.getSupportFragmentManager();
                    fragmentTransaction = FragmentTransactionFactory.begin(fragmentManager, fragmentManager);
                    fragmentTransaction.j(R.id.mainContentFragments, activity.currentFragment, "game_" + activity.gameId);
                    fragmentTransaction.e(true);
                }
            }
        } else if (this.isAdded()) {
            FragmentHost fragmentManager = this.getParentFragmentManager();
            BackStackRecord fragmentTransaction = FragmentTransactionFactory.begin(fragmentManager, fragmentManager);
            // The container follows isFirstFrame: FirstFrameContainer when this fragment lives
            // there, otherwise popup_menu_container; no tag is given.
            fragmentTransaction.j(this.isFirstFrame ? R.id.FirstFrameContainer : R.id.popup_menu_container, fragment, null);
            fragmentTransaction.c(fragment.getClass().getSimpleName());
            fragmentTransaction.e(true);
        }

    }
}
