/*
 * Hosts a settings area that shows one child fragment at a time in R.id.moreContainerFrame, chosen
 * by a numeric menu id and tagged "tag_menu_" plus that id. The menu id, the source menu, an
 * action id and a session id come from the arguments, and each child receives the last three. The
 * menu id is kept across recreation through saved state. Navigation arrives as DashboardMenuEvent
 * on the event bus, which is registered in onStart and unregistered in onDestroyView, and it leads
 * to showMenu. When opened from menu 1, showMenu tells the parent through Event3. If orientation
 * or layout direction changes, the current child is replaced by a fresh one without animation.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreSettingsFragment extends AppFragment {

    /**
     * Id of the menu whose child is shown. It is also the key in the child's tag, so lookups by
     * tag depend on it being kept current.
     */
    public int currentMenuId = 0;
    /**
     * Defaults to 2 when the arguments lack the key. A value of 1 makes showMenu and onViewCreated
     * post Event3 to the parent.
     */
    public int openFrom = 0;              //с какого меню открыто
    /**
     * Orientation and layout direction from the last handled configuration. onConfigurationChanged
     * compares against them to decide whether to rebuild the child.
     */
    public int orientation;
    public int layoutDirection;
    /**
     * Passed to children under "action". It defaults to -1 when the arguments lack it.
     */
    public int actionId;
    /**
     * Reads as 0 when the arguments lack it. onMessageEvent ignores any event whose session is
     * neither this value nor 0.
     */
    public long session; //id сессии

    /**
     * Kept so that recoloring in onMessageEvent can find views after creation. It is null until
     * onViewCreated runs.
     */
    public View rootView;
    /**
     * If set, it is fired 500 ms after the view is destroyed.
     */
    public View.OnClickListener onCloseListener;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.dashboard_fragment_more_settings, container, false);
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view;
        // The starting configuration is recorded, so the first onConfigurationChanged only acts on
        // a real change.
        orientation = getResources().getConfiguration().orientation;
        layoutDirection = getResources().getConfiguration().getLayoutDirection();

        if (getArguments() != null) {
            // Argument values come first. A saved menu id read afterwards overrides this one.
            currentMenuId = getArguments().getInt("MenuID", 0);
            openFrom = getArguments().getInt("openFrom", 2);
            actionId = getArguments().getInt("action", -1);
            session = getArguments().getLong("session");
        }

        if (savedInstanceState != null) {
            // On recreation the menu the user had reached wins over the one the fragment was first
            // opened with.
            currentMenuId = savedInstanceState.getInt("currentMenuID", 0);
            Analytics.postEvent(6, EventBus.getDefault());
        }


        getArguments();

        // Mode 1 animates only when the first menu is not 0, the scrollable one.
        // A restored child stays; only the parent is told again, as showMenu does.
        if (savedInstanceState == null || getChildFragmentManager().findFragmentByTag("tag_menu_" + currentMenuId) == null)
            showMenu(1, currentMenuId, actionId);
        else if (openFrom == 1)
            EventBus.getDefault().post(new Event3((currentMenuId == 0 ? 7 : 6)));
    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Other configuration changes also arrive here. They leave the child in place.
        if (newConfig.orientation != orientation || newConfig.getLayoutDirection() != layoutDirection) {
            orientation = newConfig.orientation;
            layoutDirection = newConfig.getLayoutDirection();

            final FragmentManager fragmentManager = getChildFragmentManager();
            // The child is found through the tag built from currentMenuId. If that menu never
            // added a child, nothing is removed.
            final AppFragment currentFragment = (AppFragment) fragmentManager.findFragmentByTag("tag_menu_" + currentMenuId);
            if (currentFragment != null) {
                // The old child is removed and then re-created by showMenu, so the new instance
                // builds its view under the new configuration.
                FragmentTransaction fragmentTransactionRemove = new FragmentTransaction(fragmentManager);
                fragmentTransactionRemove.remove(currentFragment);
                fragmentTransactionRemove.commit(true);
            }
            // Mode 0 matches no case in showMenu's animation switch, so the rebuilt child appears
            // without custom animation.
            showMenu(0, currentMenuId, actionId);
        }
    }

    /**
     * Adds the child for menuID to the container and commits it. animeMode 1 applies back/close
     * animations unless menuID is 0, -1 applies enter/close animations, and any other value
     * applies none. An id with no case adds nothing, but when openFrom is 1 Event3 is still
     * posted.
     */
    public final void showMenu(int animeMode, int menuID, int actionId) {

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = FragmentTransactionFactory.create(fragmentManager, fragmentManager);

        HostFragment newFragment;
        // Shared arguments for most children: openFrom, action (the actionId parameter, not the
        // field) and session.
        Bundle arguments = new Bundle();
        arguments.putInt("openFrom", openFrom);
        arguments.putInt("action", actionId);
        arguments.putLong("session", session);

        // Set only for menu 0. It picks the Event3 value: 7 for the scrollable menu, 6 for every
        // other.
        boolean isScrollable = false;

        switch (animeMode) {
            case 1: //tab switching
                if (menuID != 0)
                    fragmentTransaction.setCustomAnimations(AppUtils.getBackAnimation(getContext()), AppUtils.getCloseAnimation(getContext()), 0, 0);
                break;
            case -1:
                fragmentTransaction.setCustomAnimations(AppUtils.getEnterAnimation(getContext()), AppUtils.getCloseAnimation(getContext()), 0, 0);
                break;
        }


        switch (menuID) {
            case 0: { // scrollable
                isScrollable = true;
                newFragment = new ScrollableMenuView();
                newFragment.setArguments(arguments);
                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 4: { // accounts
                newFragment = new MoreMenuFragment2();
                newFragment.setArguments(arguments);
                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 7: { // maintenance
                newFragment = new MaintenanceFragment();
                newFragment.setArguments(arguments);
                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 8: {  //language menu
                newFragment = new LanguageMenuFragment();
                newFragment.setArguments(arguments);
                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 9: {  // streakGoal menu
                newFragment = new StreakGoalFragment();
                newFragment.setArguments(arguments);
                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 15: { // profile
                newFragment = new MoreMenuFragment3();
                newFragment.setArguments(arguments);
                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 16: {  //switch profile to other host
                // Menus 16 and 24 add a child only when AppUtils.isHostActive returns true.
                // Otherwise a dialog is shown and nothing is added under the tag.
                if (AppUtils.isHostActive(getContext())) {
                    newFragment = new SwitchProfileFragment();
                    newFragment.setArguments(arguments);
                    fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                    fragmentTransaction.commit(true);
                } else {
                    new DialogController((byte) 10, getContext(), null).showTypedDialog(true);
                }
                break;
            }
            case 18: { // social
                newFragment = new MoreMenuFragment5();
                newFragment.setArguments(arguments);
                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 21: {
                newFragment = new RemoveAccountFragment();
                newFragment.setArguments(arguments);
                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 24: {  //transfer progress
                if (AppUtils.isHostActive(getContext())) {
                    newFragment = new TransferProgressFragment();
                    newFragment.setArguments(arguments);
                    fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                    fragmentTransaction.commit(true);
                } else {
                    new InfoDialog().show(getContext(),
                            getContext().getResources().getString(R.string.dialog_transfer_not_login_title),
                            getContext().getResources().getString(R.string.dialog_transfer_not_login_message));
                }
                break;
            }
            case 26: { // Go PRO
                newFragment = new GoProFragment();
                // Menu 26 receives only openFromAd=1, without the shared openFrom, action and
                // session values.
                Bundle bundle = new Bundle();
                bundle.putInt("openFromAd", 1);
                newFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 27: {
                newFragment = new MoreMenuFragment4();
                newFragment.setArguments(arguments);
                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 29: {  //restore PRO
                newFragment = new RestorePurchaseFragment();
                newFragment.setArguments(arguments);
                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 31: { // playback speed
                newFragment = new MoreItemsFragment();
                newFragment.setArguments(arguments);
                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 32: { // more progress
                newFragment = new ProgressHostFragment();
                newFragment.setArguments(arguments);
                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 34: {  //resetter
                newFragment = new Resetter4();
                newFragment.setArguments(arguments);
                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 35: {
                newFragment = new HandsFreeSettingsFragment();
                // The fragment first gets arg_app_id=-1. The shared arguments are then merged in,
                // so the final bundle holds all four keys. Menus 49 and 54 follow the same
                // pattern.
                Bundle bundle = new Bundle();
                bundle.putInt("arg_app_id", -1);
                newFragment.setArguments(bundle);

                Bundle args = newFragment.getArguments();
                // The fallback applies only if getArguments returns null after setArguments.
                if (args == null) {
                    args = new Bundle();
                }
                args.putAll(arguments);
                newFragment.setArguments(args);

                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 36: {  // guest mode
                newFragment = new GuestMenuFragment();
                newFragment.setArguments(arguments);
                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 37: {  //appearance
                newFragment = new AppearanceFragment();
                newFragment.setArguments(arguments);
                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 40: {  //notifications
                newFragment = new NotificationSettingsFragment();
                newFragment.setArguments(arguments);
                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 48: { // difficult words selection
                newFragment = new DifficultWordsFragment();
                newFragment.setArguments(arguments);
                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 49: { // handsfree filters settings
                newFragment = new FilterSettingsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("arg_app_id", -1);
                newFragment.setArguments(bundle);

                Bundle args = newFragment.getArguments();
                if (args == null) {
                    args = new Bundle();
                }
                args.putAll(arguments);
                newFragment.setArguments(args);

                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 50: { // handsfree pronunciation
                // Any arguments newInstance set are kept. Bundle.putAll then adds the shared ones,
                // replacing any keys present in both. Menus 51 and 52 do the same.
                newFragment = HandsFreePronunciationFragment.newInstance(-1);
                Bundle args = newFragment.getArguments();
                if (args == null) {
                    args = new Bundle();
                }
                args.putAll(arguments);
                newFragment.setArguments(args);

                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 51: { // handsfree pause
                newFragment = PauseSettingsFragment.newInstance(-1);
                Bundle args = newFragment.getArguments();
                if (args == null) {
                    args = new Bundle();
                }
                args.putAll(arguments);
                newFragment.setArguments(args);

                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 52: { // handsfree order
                newFragment = HandsFreeOrderFragment.newInstance(-1);
                Bundle args = newFragment.getArguments();
                if (args == null) {
                    args = new Bundle();
                }
                args.putAll(arguments);
                newFragment.setArguments(args);

                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 53: { // handsfree repeat
                newFragment = new HandsFreeRepeatSettingsFragment();
                newFragment.setArguments(arguments);
                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 54: { // handsfree level
                newFragment = new HandsFreeLevelsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("arg_app_id", -1);
                newFragment.setArguments(bundle);

                Bundle args = newFragment.getArguments();
                if (args == null) {
                    args = new Bundle();
                }
                args.putAll(arguments);
                newFragment.setArguments(args);

                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
                break;
            }
            case 55: { // consent managment
                // This is the last case, so falling out of the switch has the same effect as a
                // break.
                newFragment = new ConsentSettingsFragment();
                newFragment.setArguments(arguments);
                fragmentTransaction.add(R.id.moreContainerFrame, newFragment, "tag_menu_" + menuID);
                fragmentTransaction.commit(true);
            }
        }


        // Runs after the switch for every menuID, including ids that added no child.
        if (openFrom == 1)
            EventBus.getDefault().post(new Event3((isScrollable ? 7 : 6)));
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Registration lasts until onDestroyView, and onStart can run again before that. The check
        // keeps this fragment from being registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A screen view is logged on every resume, not only on the first display.
        Analytics.logEvent("screen_name", "screen_dashboard_more", FirebaseAnalytics.getInstance(getActivity()), "screen_view");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Pairs with the registration in onStart, so a destroyed view receives no more menu
        // events.
        EventBus.getDefault().unregister(this);

        //reset last store tab
        SharedPreferences sp = AppPreferences.getPreferences(getContext());
        // Both the preferences and the editor are null-checked. If either is missing, the reset is
        // skipped.
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                // -1 is written as the store's last tab whenever this view is destroyed.
                editor.putInt("store_last_tab", -1);
                editor.apply();
            }
        }

        // Handler() binds to the current thread's looper. The listener runs through
        // DelayedClickTask half a second later, after the view is already gone.
        if (onCloseListener != null)
            new Handler().postDelayed(new DelayedClickTask(onCloseListener, (byte) 17), 500);

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onViewCreated, so the same menu is rebuilt after recreation.
        outState.putInt("currentMenuID", currentMenuId);

        outState.putInt("openFrom", openFrom);
    }

    /**
     * Delivered on the main thread, so showMenu and the view changes below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DashboardMenuEvent event) {

        // If the event is null, the mode stays 0 and nothing happens.
        int animeMode = 0;
        if (event != null) {
            animeMode = event.mode;

            //если событие внутри такой же сессии или сесии не существует
            if (event.session == session || event.session == 0) {
                // Type 1 switches to another menu. Type 2 hands this fragment to
                // AppUtils.replaceFragmentOptionalAnim. Any other type reapplies background
                // colors.
                switch (event.type) {
                    case 1:
                        //открыть другой фрагмент
                        if (event.menuId != -1) {
                            int menuIdTemp = event.menuId;


                            // Menus 29 and 7 requested without a session get action 1 instead of
                            // the stored actionId. The actionId field itself is not changed.
                            if ((event.menuId == 29 || event.menuId == 7) && event.session == 0) {
                                currentMenuId = menuIdTemp;
                                showMenu(animeMode, currentMenuId, 1);
                            } else {
                                // currentMenuId is updated before showMenu, so saved state and
                                // configuration rebuilds use the new menu even when showMenu adds
                                // no child.
                                currentMenuId = menuIdTemp;
                                showMenu(animeMode, currentMenuId, actionId);
                            }
                        }

                        break;
                    case 2: {
                        AppUtils.replaceFragmentOptionalAnim(getActivity(), this, true);
                        break;
                    }
                    default: {
                        // Does nothing before onViewCreated, and the colors are skipped when the
                        // fragment has no activity.
                        if (rootView != null) {
                            RelativeLayout layout = rootView.findViewById(R.id.parentView);
                            LinearLayout linearLayout = rootView.findViewById(R.id.more_toolbar_container);
                            if (getActivity() != null) {
                                layout.setBackgroundColor(getActivity().getColor(R.color.app_background));
                                linearLayout.setBackgroundColor(getActivity().getColor(R.color.app_toolbar_background));
                            }
                        }
                    }
                }
            }
        }
    }
}
