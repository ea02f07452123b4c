/*
 * Shows today's item list in a RecyclerView and refreshes it on resume and on refresh events.
 * updateList rebuilds the items with PrefixType.buildItems. Unless a rebuild is forced, it
 * compares them entry by entry with the current list, so the adapter is notified only when a type,
 * count or level differs. The fragment registers with EventBus in onStart and unregisters in
 * onDestroyView, which also drops the adapter so the next view creates a new one.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YouTodayFragment extends BaseFragment3 {

    public ArrayList items;
    public MultiTypeAdapter2 adapter;
    public View rootView;
    /**
     * When true, the next onResume forces a full rebuild and then clears it.
     */
    public boolean pendingRefresh = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.you_today_fragment_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
    }

    @Override
    public final void onResume() {
        updateList(rootView, pendingRefresh);
        pendingRefresh = false;
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart can run again after onStop while the fragment is still registered, and EventBus
        // rejects a second registration, so it is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        adapter = null;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) { }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Only refresh events of type 17 force a rebuild, and only while a view exists.
        if (event.type == 17 && getView() != null) {
            updateList(getView(), true);
        }
    }

    public final void updateList(View mainView, boolean hasDataChange) {
        // Skips the update without a view or context, or while the activity finishes; the context
        // is cast to Activity for that check.
        if (mainView == null || getContext() == null || ((Activity) getContext()).isFinishing()) {
            return;
        }

        AppPreferences.getSettings(getContext());
        AppPreferences.getCurrentUserDb(getContext());
        AppUtils.getCurrentCourseCode(getContext());
        AppUtils.getTodayEpochDay();
        // The premium flag reaches the adapter only when the adapter is created.
        boolean premium = SubscriptionManager.getInstance(getContext()).hasPremiumAccess(AppUtils.getCurrentCourseCode(getContext()));
        boolean currBalance = AppUtils.isHostActive(getContext());

        boolean hasChanges = false;

        // On the first build or a forced one, the new list is taken without comparison.
        if (items == null || hasDataChange) {
            AppUtils.getCurrentCourseCode(getContext());
            items = PrefixType.buildItems(getContext(), currBalance);
            hasChanges = true;
        } else {
            AppUtils.getCurrentCourseCode(getContext());
            ArrayList newItems = PrefixType.buildItems(getContext(), currBalance);

            if (items.size() != newItems.size()) {
                hasChanges = true;
            } else {
                for (int i = 0; i < items.size(); i++) {
                    // Entries are compared by position; any difference in type, count or level
                    // marks a change.
                    if (((ConfigEntry) items.get(i)).type != ((ConfigEntry) newItems.get(i)).type ||
                            ((ConfigEntry) items.get(i)).count != ((ConfigEntry) newItems.get(i)).count ||
                            ((ConfigEntry) items.get(i)).level != ((ConfigEntry) newItems.get(i)).level) {
                        hasChanges = true;
                        break;
                    }
                }
            }

            if (hasChanges) {
                // A copy is kept, so later changes to newItems do not reach items.
                items = new ArrayList(newItems);
            }
        }

        // The adapter is built once per view. Later calls swap its items and notify only when something
        // changed.
        if (adapter == null) {
            final RecyclerView list = mainView.findViewById(R.id.todayRecyclerView);
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            list.setAdapter(adapter = new MultiTypeAdapter2(getContext(), items, premium));

            // The fragment callback is placed in the adapter's listener holder, which is created
            // first if absent.
            FragmentCallback callback = new FragmentCallback(this, (byte) 4);
            ListenerHolder holder = (ListenerHolder) adapter.listenerHolder;
            if (holder == null) {
                holder = new ListenerHolder((byte) 1);
                adapter.listenerHolder = holder;
            }
            holder.listener = callback;

            // Sets alpha to 0.6 with zero duration, then animates it to 1 over 150 ms.
            list.animate().alpha(0.6f).setDuration(0).start();
            list.animate().alpha(1f).setDuration(150).start();
        } else if (hasChanges) {
            // The adapter gets the new list reference before being told the data changed.
            adapter.items = items;
            AppUtils.getTodayEpochDay();
            adapter.notifyDataSetChanged();
        }
    }

    // Drawable resource for a task type, or 0 when the type has no icon.
    public static int iconResFor(int type) {
        // Types 4 and 5 share one icon; types 0, 1 and anything above 7 give 0.
        return switch (type) {
            case 2 -> 2131231347;
            case 3 -> 2131231352;
            case 4, 5 -> 2131231354;
            case 6 -> 2131231349;
            case 7 -> 2131231345;
            default -> 0;
        };
    }
}
