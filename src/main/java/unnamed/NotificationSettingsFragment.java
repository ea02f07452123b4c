/*
 * Shows one switch row per notification channel present on the device and keeps a per-user stored
 * on/off state for each channel that follows the system channel importance. refreshChannelList
 * builds rows through buildChannelItems. For each channel, buildChannelItems calls
 * isChannelEnabled, which stores and uploads false while the system has a channel at importance
 * none and true when the pending channel is back on. The list is built when the view is created
 * and rebuilt on every resume.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

public class NotificationSettingsFragment extends MoreMenuFragment {
    /**
     * Created by the first refresh that finds the recycler view; later refreshes only replace its
     * items.
     */
    public OptionsAdapter adapter;
    /**
     * Id of a channel waiting to be turned back on, compared case-insensitively and cleared once
     * that channel is seen with importance other than none.
     */
    public String pendingChannelId = null;
    /**
     * Root view from onViewCreated; refreshChannelList does nothing while it is null.
     */
    public View mixOwner;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_menu_parent_layout, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilding here shows changes made in the system channel settings while the screen was
        // away.
        refreshChannelList();
        FragmentHelper.registerCallback(this, new ActionTask2(this, (byte) 24));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored before the refresh below, which needs it to find the recycler view.
        mixOwner = view;

        if (getContext() != null) {
            updateMoreToolbar(40);
            AppRatingHelper appRatingHelper = new AppRatingHelper((byte) 16);
            appRatingHelper.scheduleAll(getContext());
            refreshChannelList();
        }
    }

    public final boolean isChannelEnabled(Context ctx, NotificationChannel channel) {
        // Either argument null reads as off and stores nothing.
        if (ctx == null || channel == null) {
            return false;
        }

        int importance = channel.getImportance();
        // An enabled channel changes the stored state only if it is the pending one; other enabled
        // channels keep what was stored.
        if (importance != NotificationManager.IMPORTANCE_NONE) {

            // the channel awaiting re-enabling is on again: store it as enabled
            if (pendingChannelId != null && channel.getId().equalsIgnoreCase(pendingChannelId)) {
                String channelId = channel.getId();

                SharedPreferences pp;

                pp = ctx.getSharedPreferences("notifications_settings", Context.MODE_PRIVATE);
                if (pp != null) {
                    SharedPreferences.Editor pe = pp.edit();
                    String db = AppPreferences.getCurrentUserDb(ctx);
                    if (pe != null) {
                        // The key joins the prefix, the current user database and the channel id,
                        // so each user has separate states.
                        pe.putBoolean(AnalyticsLogger.buildChannelKey("channel_state_", db, "_", channelId), true);
                        pe.apply();
                    }
                }

                saveChannelPreference(ctx, channel.getId(), true);
                // Cleared so later calls do not store and upload again for the same channel.
                pendingChannelId = null;
            }
        } else {
            // Importance none means the system has the channel off, so false is stored and
            // uploaded on every call while it stays off.
            String channelId = channel.getId();

            SharedPreferences pp;

            pp = ctx.getSharedPreferences("notifications_settings", Context.MODE_PRIVATE);
            if (pp != null) {
                SharedPreferences.Editor pe = pp.edit();
                String db = AppPreferences.getCurrentUserDb(ctx);
                if (pe != null) {
                    pe.putBoolean(AnalyticsLogger.buildChannelKey("channel_state_", db, "_", channelId), false);
                    pe.apply();
                }
            }

            saveChannelPreference(ctx, channel.getId(), false);
        }

        String channelId = channel.getId();

        SharedPreferences pp;
        boolean result = false;

        pp = ctx.getSharedPreferences("notifications_settings", Context.MODE_PRIVATE);
        String db = AppPreferences.getCurrentUserDb(ctx);
        if (pp != null){
            // Defaults to true, so a channel never written reads as enabled; apply() updates the
            // in-memory preferences at once, so a value written above is already visible here.
            result = pp.getBoolean(AnalyticsLogger.buildChannelKey("channel_state_", db, "_", channelId), true);
        }
        return result;
    }

    public final ArrayList<StoreItemModel> buildChannelItems(Context ctx) {
        ArrayList<StoreItemModel> items = new ArrayList<>();

        if (ctx != null) {
            NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                // A row is on only when app-wide notifications are on and its channel reads
                // enabled.
                boolean systemEnabled = nm.areNotificationsEnabled();

                NotificationChannel channel = nm.getNotificationChannel("StreakGoal");
                if (channel != null) {
                    // Row ids 41 to 46 follow this fixed channel order, and a channel not created
                    // on the device gets no row. isChannelEnabled is evaluated first in the &&
                    // expression, so its stored state is updated even when app-wide notifications
                    // are off.
                    items.add(new StoreItemModel(41, getResources().getString(R.string.more_menu_channel_streak_goal_t), getResources().getString(R.string.more_menu_channel_streak_goal_d), isChannelEnabled(ctx, channel) && systemEnabled));
                }

                channel = nm.getNotificationChannel("Alerts");
                if (channel != null) {
                    items.add(new StoreItemModel(42, getResources().getString(R.string.more_menu_channel_practice_t), getResources().getString(R.string.more_menu_channel_practice_d), isChannelEnabled(ctx, channel) && systemEnabled));
                }

                channel = nm.getNotificationChannel("Engagement");
                if (channel != null) {
                    items.add(new StoreItemModel(43, getResources().getString(R.string.more_menu_channel_engagement_t), getResources().getString(R.string.more_menu_channel_engagement_d), isChannelEnabled(ctx, channel) && systemEnabled));
                }

                channel = nm.getNotificationChannel("SubscriptionPremium");
                if (channel != null) {
                    items.add(new StoreItemModel(44, getResources().getString(R.string.more_menu_channel_subscr_p_t), getResources().getString(R.string.more_menu_channel_subscr_p_d), isChannelEnabled(ctx, channel) && systemEnabled));
                }

                channel = nm.getNotificationChannel("SubscriptionFlowers");
                if (channel != null) {
                    items.add(new StoreItemModel(45, getResources().getString(R.string.more_menu_channel_subscr_f_t), getResources().getString(R.string.more_menu_channel_subscr_f_d), isChannelEnabled(ctx, channel) && systemEnabled));
                }

                channel = nm.getNotificationChannel("Promotions");
                if (channel != null) {
                    items.add(new StoreItemModel(46, getResources().getString(R.string.more_menu_channel_promotions_t), getResources().getString(R.string.more_menu_channel_promotions_d), isChannelEnabled(ctx, channel) && systemEnabled));
                }
            }
        }

        return items;
    }

    public final void refreshChannelList() {
        if (getContext() != null && mixOwner != null) {
            if (adapter != null) {
                ArrayList<StoreItemModel> list = buildChannelItems(getContext());
                // Copied into a new list, then the adapter is told all data changed.
                adapter.items = new ArrayList<>(list);
                adapter.notifyDataSetChanged();
            } else {
                ArrayList<StoreItemModel> list = buildChannelItems(getContext());
                RecyclerView menuRecycleView;
                menuRecycleView = mixOwner.findViewById(R.id.recycle_view);
                if (menuRecycleView != null) {
                    // Sets up a vertical list, the adapter and its click listener; if the view is
                    // missing nothing is set and the next refresh tries again.
                    menuRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
                    adapter = new OptionsAdapter(40, getContext(), list);
                    menuRecycleView.setAdapter(adapter);
                    adapter.listener = new ActionDispatcher4(this, (byte) 40);
                }
            }
        }
    }

    public static void saveChannelPreference(Context ctx, String channelId, boolean enabled) {
        // Maps each channel id to a two-letter setting code and uploads 1 for on, 0 for off;
        // unlisted ids are ignored and a null id makes the string switch throw
        // NullPointerException.
        switch (channelId) {
            case "Alerts":
                CloudSyncHelper.uploadSetting(ctx, "pa", 0, 0, enabled ? 1 : 0);
                break;
            case "SubscriptionPremium":
                CloudSyncHelper.uploadSetting(ctx, "ps", 0, 0, enabled ? 1 : 0);
                break;
            case "SubscriptionFlowers":
                CloudSyncHelper.uploadSetting(ctx, "fs", 0, 0, enabled ? 1 : 0);
                break;
            case "StreakGoal":
                CloudSyncHelper.uploadSetting(ctx, "sg", 0, 0, enabled ? 1 : 0);
                break;
            case "Engagement":
                CloudSyncHelper.uploadSetting(ctx, "en", 0, 0, enabled ? 1 : 0);
                break;
            case "Promotions":
                CloudSyncHelper.uploadSetting(ctx, "pr", 0, 0, enabled ? 1 : 0);
                break;
        }
    }
}
