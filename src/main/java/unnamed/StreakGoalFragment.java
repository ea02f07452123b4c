/*
 * The settings screen for the streak reminder. A 24-hour time picker edits the reminder time in
 * place, a list offers daily goal levels 1 to 4, and a switch turns the reminder on or off,
 * checked against the system notification state. onViewCreated reads userData and wires up the
 * picker, the list and the switch. onDestroyView writes the time back, uploads it if it changed
 * and reschedules the REMINDERSTREAK alarm. pendingEnable carries a switch tap made while app
 * notifications were off over to the next onViewCreated, which enables the reminder once
 * notifications are allowed.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

public class StreakGoalFragment extends MoreMenuFragment {

    /**
     * Set in onViewCreated and used only to find the list container whose background is changed.
     */
    public View rootView;
    /**
     * A copy of the time taken in onViewCreated; onDestroyView compares goal against it to decide
     * whether to upload.
     */
    public int[] originalGoal;
    /**
     * Two-element array, hour at index 0 and minute at index 1. It is the same array object as
     * userData.t, so picker edits change that field in place.
     */
    public int[] goal;
    /**
     * Set when the switch is tapped while app notifications are off, and cleared once
     * onViewCreated has turned the reminder on.
     */
    public boolean pendingEnable = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.more_menu_pick_goal_layout, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Without a context the method stops here, so nothing is saved, uploaded or rescheduled.
        if (getContext() == null) return;

        if (getContext() != null) {

            // Uploads only when the hour or the minute differs from the copy. For example,
            // changing 20:00 to 20:30 uploads, while leaving 20:00 alone does not. The local save
            // below runs either way.
            if (originalGoal[0] != goal[0] || originalGoal[1] != goal[1]) {
                CloudSyncHelper.uploadSetting(getContext(), "t", 0, 0, goal);
            }

            userData.t = goal;
            // Saved under key "t" for the current course code, so each course keeps its own
            // reminder time.
            AppPreferences.saveSettingWithType(getContext(), AppUtils.getCurrentCourseCode(getContext()), "t", goal);
        }

        Context ctx = getContext();

        int currentCourseCode = AppUtils.getCurrentCourseCode(ctx);

        // The REMINDERSTREAK reminder is cancelled and then scheduled again from a newly computed
        // trigger time, so it follows the time just saved. This runs whatever the value of
        // userData.rs.
        AppRatingHelper.cancelNotification(currentCourseCode, 0, ctx, "REMINDERSTREAK");

        if (ctx != null) {
            int lang = AppUtils.getCurrentCourseCode(ctx);
            long startId = AppRatingHelper.computeTriggerTime(lang, 0, 1, ctx, "REMINDERSTREAK");
            AppRatingHelper.scheduleAlarm(ctx, "REMINDERSTREAK", lang, 0, "open_dashboard", startId);
        }
    }

    @Override
    public final void onResume() {

        super.onResume();
        // Registers a callback that does nothing, each time the fragment resumes.
        FragmentHelper.registerCallback(this, () -> {

        });
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view;

        Context ctx = getContext();
        // Without a context none of the views are set up and goal stays unset.
        if (ctx == null) {
            return;
        }

        updateMoreToolbar(9);

        // When openFrom is 2, the list container gets the app_background color.
        if (openFrom == 2) {
            LinearLayout container = rootView.findViewById(R.id.recyclerContainer);
            if (container != null) {
                container.setBackgroundColor(getContext().getColor(R.color.app_background));
            }
        }

        goal = userData.t;
        // A clone is needed because goal aliases userData.t. Comparing against the field
        // itself would always find them equal.
        originalGoal = goal.clone();
        int[] goalHeaderTime = {goal[0], goal[1]};

        TimePicker simpleTimePicker = view.findViewById(R.id.timePicker);
        // 24-hour mode, so the picker's hour of 0..23 goes straight into goal[0] with no AM/PM
        // conversion.
        simpleTimePicker.setIs24HourView(true);
        simpleTimePicker.setHour(goal[0]);
        simpleTimePicker.setMinute(goal[1]);

        // Each change writes straight into goal, which is the userData.t array, so the new time is
        // already in userData before onDestroyView saves it.
        simpleTimePicker.setOnTimeChangedListener((timePicker, hours, hMin) -> {
            goal[0] = hours;
            goal[1] = hMin;
        });

        if (getContext() != null) {

            ArrayList<OptionItem> dayP = new ArrayList<>();

            // Levels 1 to 4. An item is preselected only when its level equals
            // userData.go.
            dayP.add(new OptionItem(1, 2131231330, getContext().getResources().getString(R.string.dg_v_t1), getContext().getResources().getString(R.string.dg_v_d, String.valueOf(RemoteConfigReader.getDailyGoalMinutes(getContext(), 1))), 1 == userData.go ? true : false));
            dayP.add(new OptionItem(2, 2131231331, getContext().getResources().getString(R.string.dg_v_t2), getContext().getResources().getString(R.string.dg_v_d, String.valueOf(RemoteConfigReader.getDailyGoalMinutes(getContext(), 2))), 2 == userData.go ? true : false));
            dayP.add(new OptionItem(3, 2131231332, getContext().getResources().getString(R.string.dg_v_t3), getContext().getResources().getString(R.string.dg_v_d, String.valueOf(RemoteConfigReader.getDailyGoalMinutes(getContext(), 3))), 3 == userData.go ? true : false));
            dayP.add(new OptionItem(4, 2131231333, getContext().getResources().getString(R.string.dg_v_t4), getContext().getResources().getString(R.string.dg_v_d, String.valueOf(RemoteConfigReader.getDailyGoalMinutes(getContext(), 4))), 4 == userData.go ? true : false));

            RecyclerView recycleView = view.findViewById(R.id.recycle_view);
            recycleView.setLayoutManager(new LinearLayoutManager(getContext()));

            // The adapter and the listener below share the dayP list, so both see the same items.
            OptionAdapter mAdapter = new OptionAdapter(getContext(), dayP, (byte) 3);
            recycleView.setAdapter(mAdapter);

            // GoalOptionListener gets the fragment, the option list and the adapter it is attached
            // to.
            mAdapter.itemListener = new GoalOptionListener((byte) 15, this, dayP, mAdapter, false);
        }

        if (getActivity() != null) {

            simpleTimePicker = view.findViewById(R.id.timePicker);
            SwitchCompat streak_reminder = view.findViewById(R.id.switchSett);

            // Both flags start true, so with no NotificationManager or no "StreakGoal" channel the
            // reminder counts as allowed.
            boolean channelEnabled = true;
            boolean appEnabled = true;

            NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                appEnabled = notificationManager.areNotificationsEnabled();

                // The channel is read only when app notifications are on. Otherwise channelEnabled
                // stays true and only appEnabled blocks the reminder.
                if (appEnabled) {
                    NotificationChannel channel = notificationManager.getNotificationChannel("StreakGoal");
                    if (channel != null) {
                        // IMPORTANCE_NONE means the user has blocked this channel.
                        channelEnabled = channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
                        channel.getImportance();

                        int lastStreak = userData.rs;
                        // A blocked "StreakGoal" channel leaves appEnabled as it is, so the tap
                        // handler reaches the channel-dialog branch.
                    }
                }
            }

            // A tap made while notifications were off takes effect only now that both the app and
            // the channel allow them. The reminder is turned on locally, in the per-user
            // channel_state_<user>_StreakGoal preference and in the cloud, and then the flag is
            // cleared.
            if (pendingEnable && appEnabled && channelEnabled) {
                userData.rs = 1;
                AppPreferences.saveSettingWithType(getContext(), AppUtils.getCurrentCourseCode(getContext()), "rs", 1);

                Context context = getContext();
                SharedPreferences sharedPreferences = context != null ? context.getSharedPreferences("notifications_settings", Context.MODE_PRIVATE) : null;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    String userKey = AppPreferences.getCurrentUserId(context);
                    if (editor != null) {
                        editor.putBoolean("channel_state_" + userKey + "_StreakGoal", true);
                        editor.apply();
                    }
                }

                CloudSyncHelper.uploadSetting(getContext(), "rs", 0, 0, 1);

                pendingEnable = false;
            }

            // The switch shows on only when the saved setting is 1 and neither the app nor the
            // channel is blocked. For example, rs 1 with a blocked channel shows off while rs
            // stays 1.
            boolean switchState = userData.rs == 1;
            final boolean systemChnOff = !channelEnabled;
            final boolean systemOff = !appEnabled;
            if (switchState && !systemOff && !systemChnOff) switchState = true;
            else switchState = false;
            final boolean finalSwitchState = switchState;

            streak_reminder.setChecked(finalSwitchState);
            // While the switch shows off, the picker is dimmed to half opacity but stays usable.
            simpleTimePicker.setAlpha(finalSwitchState ? 1f : 0.5f);

            // The tap handler uses the system state captured when the view was created, which is
            // not read again at tap time.
            new PressFeedbackListener(streak_reminder, true).setClickHandler(v -> {

                // With app notifications off, the tap is remembered and permission is asked for,
                // and nothing is saved yet.
                if (systemOff) {
                    pendingEnable = true;
                    requestNotificationPermission();
                    return;
                }

                // With the channel blocked, a dialog offers to open that channel's settings and rs
                // is left alone. If the context is null, the else branch runs instead and the
                // switch state is saved.
                if (systemChnOff && getContext() != null) {
                    StreakChannelDialog gDialog = new StreakChannelDialog(getContext());
                    gDialog.LoadCreateStreakChannelDialog(v1 -> {
                        openStreakChannelSettings();
                    });
                } else {
                    // The switch's current checked state becomes rs as 1 or 0, which is saved for
                    // the course and uploaded.
                    userData.rs = streak_reminder.isChecked() ? 1 : 0;
                    AppPreferences.saveSettingWithType(getContext(), AppUtils.getCurrentCourseCode(getContext()), "rs", userData.rs);

                    CloudSyncHelper.uploadSetting(getContext(), "rs", 0, 0, userData.rs);
                }
            });
        }
    }

    // Notifications are off for the app: from Android 13 the permission is asked for; before that
    // only the app's notification settings can turn them on. The reminder is enabled on the next
    // onViewCreated (pendingEnable).
    public final void requestNotificationPermission() {
        if (getActivity() == null) return;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // Request code 777 marks this request when the permission result comes back.
            requestPermissions(new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 777);
        } else {
            android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
            startActivity(intent);
        }
    }

    // Opens the system settings of the blocked "StreakGoal" notification channel.
    public final void openStreakChannelSettings() {
        if (getActivity() == null) return;
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
        intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
        // The channel id matches the one checked in onViewCreated, so this opens the same channel
        // that was found blocked.
        intent.putExtra(android.provider.Settings.EXTRA_CHANNEL_ID, "StreakGoal");
        startActivity(intent);
    }
}
