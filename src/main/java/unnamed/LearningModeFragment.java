/*
 * Shows the learning-mode screen as two option lists and reports mode changes when the screen goes
 * away. onViewCreated takes a snapshot of userData's ch, dm and cg. It then fills recyclerMenu
 * with the hands-free and child items, and recyclerMode with the optional speak item, the deaf
 * item and the choose-game item. Each list gets its own OptionsAdapter and listener. onDestroyView
 * compares the snapshot with userData and posts ProgressEvent(1) on EventBus if a value differs or
 * settingsChanged is set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

public class LearningModeFragment extends MoreMenuFragment {
    /**
     * When set, this forces the ProgressEvent in onDestroyView even if ch, dm and cg all match
     * their snapshots.
     */
    public boolean settingsChanged;
    // The same settings object as userData, under the name the option handlers use
    public UserSettings settings;
    /**
     * These hold userData.ch, dm and cg as they stood when the view was created, for onDestroyView
     * to compare.
     */
    public int childMode, deafMode, chooseGameMode;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_menu_learning_mode_layout, container, false);
    }

    @Override
    public final void onDestroyView() {
        // Notify listeners when a learning mode changed while this screen was open
        if (userData != null && (childMode != userData.ch || deafMode != userData.dm || chooseGameMode != userData.cg))
            EventBus.getDefault().post(new ProgressEvent(1));
        else if (settingsChanged)
            EventBus.getDefault().post(new ProgressEvent(1));
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, not once per creation.
        FragmentHelper.registerCallback(this, new ActionTask2(this, (byte) 12));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbarView = view;
        // userData must be non-null here, because the lines below read its fields without a check.
        settings = userData;

        childMode = userData.ch;
        deafMode = userData.dm;
        chooseGameMode = userData.cg;

        // updateMoreToolbar(4) and each list build run only while a context is available.
        if (getContext() != null) {
            updateMoreToolbar(4);

            if (getContext() != null) {
                Context context = getContext();
                ArrayList<StoreItemModel> menuList = new ArrayList<>();
                // Both lists are rebuilt from userData on each view creation, so the toggles show
                // the current values.
                menuList.add(new StoreItemModel(context.getResources().getString(R.string.h_f_v_t), 35, 2131231629,
                        context.getResources().getString(R.string.h_f_v_t2)));
                menuList.add(new StoreItemModel(10, 2131231682, getResources().getString(R.string.more_menu_item_child),
                        getResources().getString(R.string.more_menu_item_child_description), userData.ch == 1));

                RecyclerView recyclerList = view.findViewById(R.id.recyclerMenu);
                recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));

                OptionsAdapter optionsAdapter = new OptionsAdapter(4, getContext(), menuList);
                recyclerList.setAdapter(optionsAdapter);
                // hands-free opens its settings, the child filter (10) switches
                optionsAdapter.listener = new ActionHandler(this, (byte) 19)::onPageAction;
            }

            if (getContext() != null) {
                Context context = getContext();
                ArrayList<StoreItemModel> menuList = new ArrayList<>();
                // The speak item appears only when canShowSpeakMode allows it. It shows on only if
                // speak mode is not blocked and js is 1, so js 1 with speak mode blocked shows
                // off.
                if (AppUtils.canShowSpeakMode(context)) {
                    boolean speakModeBlocked = AppUtils.isSpeakModeBlocked(context);
                    menuList.add(new StoreItemModel(22, 2131231739,
                            context.getResources().getString(R.string.more_menu_item_just_to_speak),
                            context.getResources().getString(R.string.more_menu_item_just_to_speak_description),
                            !speakModeBlocked && userData.js == 1));
                }
                menuList.add(new StoreItemModel(33, 2131231320, getResources().getString(R.string.more_menu_item_deaf),
                        getResources().getString(R.string.more_menu_item_deaf_desc), userData.dm == 1));

                String chooseGameTitle = getResources().getString(R.string.more_menu_item_choose_game_title);
                String chooseGameDescription = getResources().getString(R.string.more_menu_item_choose_game_desc);
                String chooseGameSelect = getResources().getString(R.string.more_menu_item_choose_game_select);
                // This item also carries a second action id, 48, and a select label, both set
                // after construction.
                StoreItemModel chooseGameItem = new StoreItemModel(47, 2, 2131231473, chooseGameTitle);
                chooseGameItem.secondaryActionId = 48;
                chooseGameItem.description = chooseGameDescription;
                chooseGameItem.actionText = chooseGameSelect;
                chooseGameItem.selected = userData.cg == 1;
                menuList.add(chooseGameItem);

                RecyclerView recyclerList = view.findViewById(R.id.recyclerMode);
                recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));

                OptionsAdapter optionsAdapter = new OptionsAdapter(4, getContext(), menuList);
                recyclerList.setAdapter(optionsAdapter);
                // Clicks in this list go to ActionDispatcher4 rather than the first list's
                // ActionHandler.
                optionsAdapter.listener = new ActionDispatcher4(this, (byte) 19);
            }
        }
    }
}
