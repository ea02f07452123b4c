/*
 * Base fragment for the sections of a more menu. onViewCreated reads the launch arguments, user
 * settings and premium status, and keeps the root view that updateMoreToolbar later searches, so
 * onViewCreated must run first. handleAction routes a chosen menu item by openFrom: it either
 * replaces this fragment or posts DashboardMenuEvent objects on the greenrobot EventBus. It tracks
 * analytics on some paths, and for item 37 it restarts the app from SplashActivity when the
 * appearance state has changed. updateMoreToolbar sets the toolbar title for the current section
 * and wires its back button to a MoreMenuBackHandler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvotix.activities.SplashActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

public abstract class MoreMenuFragment extends BaseFragment3 {
    public UserSettings userData;
    /**
     * Selects the routing branch in handleAction; it stays 2 unless the arguments carry another
     * value.
     */
    public int openFrom = 2;
    /**
     * Sent with each DashboardMenuEvent; it is 0 when the arguments lack it.
     */
    public long sessionId;
    // A section opened from the more menu: the handler of the menu's items it was opened with (menu items 31, 32).
    public Object callback;
    /**
     * Whether the subscription is active for the current course, as computed in onViewCreated.
     */
    public boolean isPremium;
    /**
     * Root view set in onViewCreated; it is null before then, so updateMoreToolbar fails if called
     * earlier.
     */
    public View toolbarView;

    /**
     * Refreshes the text size before setting the new text.
     */
    public static void setTitleText(TextViewCustom titleSelected, String title) {
        titleSelected.refreshTextSize();
        titleSelected.setText(title);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Activity act = getActivity();
        if (act != null) {
            // Insets are applied only when the fragment is attached to an activity and the layout
            // has an edgeToEdgeView.
            View edgeToEdgeView = view.findViewById(R.id.edgeToEdgeView);
            if (edgeToEdgeView != null) {
                EdgeToEdgeHelper.applyInsets(act.getWindow(), edgeToEdgeView);
            }
        }
        toolbarView = view;
        // Without arguments, openFrom keeps its default of 2 and sessionId stays 0.
        if (getArguments() != null) {
            openFrom = getArguments().getInt("openFrom", 2);
            sessionId = getArguments().getLong("session");
            getArguments().getInt("action");
        }
        userData = AppPreferences.getSettings(getActivity());
        isPremium = SubscriptionManager.getInstance(getContext()).isActiveForCourse(AppUtils.getCurrentCourseCode(getContext()));
    }

    /**
     * Routes a menu item by openFrom. openFrom 4 replaces this fragment, and openFrom 3 posts
     * DashboardMenuEvent(item, session). openFrom 2 replaces for items 34 and 36 and posts for
     * other items, except 29, 7, 9, 31 and 32. Those five fall to the last branch, as does every
     * other openFrom value. The first three branches track analytics event 7 for any item except
     * 18.
     */
    public final void handleAction(int menuItem) {
        Logger7.getInstance().log("vjreiopvjnrvklev", menuItem + " " + openFrom);
        if (openFrom == 4) {
            AppUtils.replaceFragmentSafely(getActivity(), this);
            if (menuItem != 18) {
                Analytics.track(7, EventBus.getDefault());
            }
        } else {
            if (openFrom == 3) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new DashboardMenuEvent(menuItem, sessionId));
                if (menuItem != 18) {
                    Analytics.track(7, EventBus.getDefault());
                }
            } else if (openFrom == 2
                    && menuItem != 29
                    && menuItem != 7
                    && menuItem != 9
                    && menuItem != 31
                    && menuItem != 32) {
                if (menuItem == 34
                        || menuItem == 36) {
                    AppUtils.replaceFragmentSafely(getActivity(), this);
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new DashboardMenuEvent(menuItem, sessionId));
                }
                if (menuItem != 18) {
                    Analytics.track(7, EventBus.getDefault());
                }
            } else {
                // Section to return to; -1 when the item was already posted
                int sectionState = 18;
                // Only openFrom 2 with items 29, 7, 9, 31 or 32, or an openFrom other than 2, 3
                // and 4, reaches here. For example, openFrom 2 with item 7 posts
                // DashboardMenuEvent(0, -1, session), while item 31 keeps the value 18 and posts
                // (18, -1, session).
                switch (menuItem) {
                    case 4:
                    case 7:
                    case 8:
                    case 9:
                    case 16:
                    case 18:
                    case 21:
                    case 24:
                    case 27:
                    case 29:
                    case 34:
                    case 35:
                    case 36:
                    case 40:
                    case 55:
                        sectionState = 0;
                        break;

                    case 11:
                    case 15:
                    case 37:
                        sectionState = 27;
                        break;

                    case 48:
                        sectionState = 4;
                        break;

                    case 31:
                    case 32:
                        break;
                    default:
                        // Unlisted items post Event3(7) and the item itself, then set -1 so that
                        // no return event follows.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new Event3(7));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new DashboardMenuEvent(menuItem, sessionId));
                        sectionState = -1;
                }
                if (sectionState != -1) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new DashboardMenuEvent(sectionState, -1, sessionId));
                }
            }
        }
        // Runs after routing, whatever the value of openFrom.
        if (menuItem == 37) {
            SharedPreferences preferences = AppPreferences.getPreferences(getContext());
            // Stays -1 when preferences are missing or no previous state was saved, and then no
            // restart happens here.
            int sectionStatePrevious = -1;
            if (preferences != null) {
                sectionStatePrevious = preferences.getInt("appearance_state_previous", -1);
            }
            int sectionState = AppPreferences.getAppearanceState(getContext());
            // For example, a previous state of 1 and a current state of 2 trigger a restart; a
            // previous state of -1, or two equal states, do nothing.
            if (sectionStatePrevious != -1 && sectionStatePrevious != sectionState) {
                // The context must be an Activity, because it is cast to one in order to finish
                // it.
                Context ctx = getContext();
                // Saves the current state as the previous one before restarting, so a later call
                // with the same state does not restart again.
                AppPreferences.setAppearanceStatePrevious(ctx, sectionState);
                ((Activity) ctx).finish();
                Intent intent = new Intent(ctx, SplashActivity.class);
                // CLEAR_TOP removes any activities above an existing SplashActivity in its task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("RESTARTED", true);
                ctx.startActivity(intent);
            }
        }
    }

    /**
     * Sets the toolbar title for actionType and wires its back button. It does nothing when the
     * fragment is detached, and an actionType of -1 skips the back-button wiring. The appearance
     * state is read once here and passed to the back handler.
     */
    public final void updateMoreToolbar(int actionType) {
        if (getContext() == null) {
            return;
        }
        int appearanceState = AppPreferences.getAppearanceState(getContext());
        Logger7.getInstance().log("reefververe", actionType + "");
        // Searched under toolbarView, the root kept in onViewCreated; a layout without this
        // container is left unchanged.
        LinearLayout moreToolbarContainer = toolbarView.findViewById(R.id.more_toolbar_container);
        if (moreToolbarContainer != null) {
            // Takes the current configuration's layout direction, so right-to-left locales mirror
            // the toolbar.
            moreToolbarContainer.setLayoutDirection(getResources().getConfiguration().getLayoutDirection());
            TextViewCustom titleSelected = moreToolbarContainer.findViewById(R.id.title_selected);

            ImageView backImg = moreToolbarContainer.findViewById(R.id.backImg);
            if (backImg != null) {
                backImg.setImageResource(2131230871);
            }
            if (getActivity() != null) {
                // Each listed type shows the container and sets its title through setTitleText;
                // unlisted types leave both title and visibility as they are.
                switch (actionType) {
                    case 24:
                        moreToolbarContainer.setVisibility(View.VISIBLE);
                        setTitleText(titleSelected, (getResources().getString(R.string.more_menu_item_transfer_progress)));
                        break;
                    case 4:
                        moreToolbarContainer.setVisibility(View.VISIBLE);
                        setTitleText(titleSelected, (getResources().getString(R.string.more_menu_item_learning_modes)));
                        break;
                    case 40:
                        moreToolbarContainer.setVisibility(View.VISIBLE);
                        setTitleText(titleSelected, (getResources().getString(R.string.more_menu_item_notifications)));
                        break;
                    case 48:
                        moreToolbarContainer.setVisibility(View.VISIBLE);
                        setTitleText(titleSelected, (getResources().getString(R.string.more_menu_item_choose_game_select)));
                        break;
                    case 8:
                        moreToolbarContainer.setVisibility(View.VISIBLE);
                        setTitleText(titleSelected, (getResources().getString(R.string.more_menu_item_native_lang)));
                        break;
                    case 29:
                        moreToolbarContainer.setVisibility(View.VISIBLE);
                        setTitleText(titleSelected, (getResources().getString(R.string.more_menu_item_restore_p)));
                        break;


                    case 27:
                        moreToolbarContainer.setVisibility(View.VISIBLE);
                        setTitleText(titleSelected, (getResources().getString(R.string.more_menu_item_appearance)));
                        break;
                    case 37:
                        moreToolbarContainer.setVisibility(View.VISIBLE);
                        setTitleText(titleSelected, (getResources().getString(R.string.m_m_i_t)));
                        break;
                    case 21:
                        moreToolbarContainer.setVisibility(View.VISIBLE);
                        setTitleText(titleSelected, (getResources().getString(R.string.remove_account_settings_item)));
                        break;

                    case 36:
                        moreToolbarContainer.setVisibility(View.VISIBLE);
                        setTitleText(titleSelected, (getResources().getString(R.string.more_menu_item_guess)));
                        break;


                    case 32:
                        moreToolbarContainer.setVisibility(View.VISIBLE);
                        setTitleText(titleSelected, (getResources().getString(R.string.more_menu_item_units_t)));
                        break;
                    case 15:
                        moreToolbarContainer.setVisibility(View.VISIBLE);
                        setTitleText(titleSelected, (getResources().getString(R.string.more_menu_item_font)));
                        break;

                    case 16:
                        moreToolbarContainer.setVisibility(View.VISIBLE);
                        // Case 16 chooses its title by whether AppUtils.isHostActive returns true.
                        setTitleText(titleSelected, (AppUtils.isHostActive(getContext()) ? getResources().getString(R.string.str_in_ti)
                                : getResources().getString(R.string.more_menu_item_share)));
                        break;

                    case 18:
                        moreToolbarContainer.setVisibility(View.VISIBLE);
                        setTitleText(titleSelected, (getResources().getString(R.string.more_menu_item_course_settings)));
                        break;


                    case 55:
                        moreToolbarContainer.setVisibility(View.VISIBLE);
                        setTitleText(titleSelected, (getResources().getString(R.string.c_n_s_1)));
                        break;

                    case 31:
                        moreToolbarContainer.setVisibility(View.VISIBLE);
                        setTitleText(titleSelected, (getResources().getString(R.string.more_menu_item_play_speed)));
                        break;


                    case 9:
                        moreToolbarContainer.setVisibility(View.VISIBLE);
                        setTitleText(titleSelected, (getResources().getString(R.string.more_menu_item_goal)));
                        break;

                    case 7:
                        moreToolbarContainer.setVisibility(View.VISIBLE);
                        setTitleText(titleSelected, (getResources().getString(R.string.more_menu_item_about)));
                        break;

                    case 34:
                        moreToolbarContainer.setVisibility(View.VISIBLE);
                        setTitleText(titleSelected, (getResources().getString(R.string.more_menu_item_video_tut)));
                        break;


                    // Case 0 sets the title directly, without refreshing the text size or changing
                    // visibility.
                    case 0:
                        titleSelected.setText(getResources().getString(R.string.dash_menu_more));
                        break;
                }
            }
            if (actionType != -1) {
                LinearLayout buttonBack = moreToolbarContainer.findViewById(R.id.buttonBack);
                if (buttonBack != null) {
                    // Only these seven types make the back button visible; other types keep the
                    // layout's visibility but still get the press handler below.
                    if (actionType == 4
                            || actionType == 40
                            || actionType == 8
                            || actionType == 15
                            || actionType == 18
                            || actionType == 24
                            || actionType == 34) {
                        buttonBack.setVisibility(View.VISIBLE);
                    }
                    // The handler receives this fragment, the appearance state read at the start,
                    // and actionType.
                    new PressFeedbackListener(buttonBack, true).setReleaseHandler(new MoreMenuBackHandler(this, appearanceState, actionType));
                }
            }
        }
    }

}
