/*
 * Shows hands-free settings in one of two modes. In dialog mode they appear in a dialog over the
 * parent screen. When the app id argument is -1, an inflated more-settings layout is used instead
 * and appId is forced to 2. In dialog mode, onResume calls showDialog, which builds or reshows a
 * DialogController dialog and binds its rows through bindViews. openSettings pushes a sub-setting
 * fragment onto the parent manager, and settingOpen plus backStackDepth keep the dialog from
 * reappearing until the parent's G() value drops back. In more-settings mode, openSettings and
 * hideDialog post EventBus events instead. The summary texts are rebuilt from per-course
 * AppPreferences values.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HandsFreeSettingsFragment extends BaseFragment4 {

    public TextView descriptionView1;
    public TextView descriptionView2;
    public TextView descriptionView3;
    public TextView descriptionView4;
    public TextView levelsView;
    public DialogController dialogHolder;
    public DialogHost backStackCallback;
    public BackStackListener backStackListener;
    // Set when the hands-free start shows these settings as its popup (ActionDispatcher4 kind 15).
    public TaggedCallback callback;
    /**
     * True while a sub-setting pushed by openSettings is open; it blocks a second open and stops
     * onResume from reshowing the dialog.
     */
    public boolean settingOpen;
    /**
     * onResume shows the dialog only while this is false; onViewCreated clears it.
     */
    public boolean viewPending;
    /**
     * Saved across recreation; once true, showDialog shows later dialogs with window animations
     * disabled instead of calling present().
     */
    public boolean settingsShown;
    public int appId;
    /**
     * The parent manager's G() value recorded on a fresh creation and before each openSettings
     * push; onResume compares against it.
     */
    public int backStackDepth;
    public boolean moreSettingsMode = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // arg_app_id overrides the current appId, and -1 switches to more-settings mode mapped to
        // app 2.
        Bundle args = getArguments();
        if (args != null) {
            appId = args.getInt("arg_app_id", appId);
        }
        if (appId == -1) {
            moreSettingsMode = true;
            appId = 2;
        }
        // Restoring the flags keeps an open sub-setting and the no-animation state across
        // recreation; a fresh start records the current G() baseline instead.
        if (savedInstanceState != null) {
            settingOpen = savedInstanceState.getBoolean("setting_open");
            settingsShown = savedInstanceState.getBoolean("settings_shown");
            backStackDepth = savedInstanceState.getInt("settings_back_stack_depth");

        } else {
            backStackDepth = getParentFragmentManager().G();
        }
        // Dialog mode returns an empty FrameLayout, because its rows live in the dialog window
        // that showDialog builds.
        if (moreSettingsMode) {
            return inflater.inflate(R.layout.hands_free_settings_more, container, false);
        } else {
            return new FrameLayout(requireContext());
        }
    }

    @Override
    public final void onDestroyView() {
        // Unregisters the callbacks added in openSettings and onViewCreated so they do not outlive
        // the view.
        if (backStackCallback != null) {
            getParentFragmentManager().i0(backStackCallback);
            backStackCallback = null;
        }
        if (backStackListener != null) {
            getParentFragmentManager().n.remove(backStackListener);
            backStackListener = null;
        }
        // The dismiss listener is removed before dismissing, so this teardown does not run the
        // FragmentDismissListener set in showDialog.
        if (dialogHolder != null) {
            if (dialogHolder.dialog != null) {
                dialogHolder.dialog.setOnDismissListener(null);
                dialogHolder.dialog.dismiss();
            }
            dialogHolder = null;
        }
        // refreshTexts treats a null descriptionView1 as "no views", so clearing these references
        // makes later refreshes skip the update.
        descriptionView3 = null;
        descriptionView4 = null;
        descriptionView2 = null;
        levelsView = null;
        descriptionView1 = null;
        super.onDestroyView();
        // A LevelsChangedEvent is posted on the default EventBus every time the view is destroyed,
        // after the superclass teardown.
        EventBus.getDefault().post(new LevelsChangedEvent(1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The sub-setting counts as closed once G() is at or below the saved depth, e.g. a depth
        // of 2 saved on open and G() returning 2 again clears settingOpen.
        if (settingOpen && getParentFragmentManager().G() <= backStackDepth) {
            settingOpen = false;
        }
        if (moreSettingsMode) {
            refreshTexts();
            return;
        }
        // In dialog mode the dialog is reshown, or created, on every resume while no sub-setting
        // is open.
        if (!settingOpen && !viewPending) {
            showDialog();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreateView.
        outState.putBoolean("setting_open", settingOpen);
        outState.putBoolean("settings_shown", settingsShown);
        outState.putInt("settings_back_stack_depth", backStackDepth);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPending = false;
        // More-settings mode binds rows on the inflated layout right away. Dialog mode binds them
        // later inside the dialog and registers a BackStackListener in the parent's n collection,
        // which onDestroyView removes.
        if (moreSettingsMode) {
            bindViews(view);
            return;
        }
        backStackListener = new BackStackListener(this);
        getParentFragmentManager().n.add(backStackListener);
    }

    /**
     * Wires the setting rows and fills the summary texts for both modes. Only the start button,
     * the levels text and the levels row are null-checked, so every other id must exist in both
     * layouts.
     */
    public final void bindViews(View view) {
        View cancel = view.findViewById(moreSettingsMode ? R.id.handsSettingsBackButton : R.id.handsFreeCancel);
        new ViewClickBinder(cancel, true).setReleaseHandler(new TaggedDelegate2(this, (byte) 14));
        View start = view.findViewById(R.id.continueBtn);
        // The continue button is bound only when a callback was supplied; otherwise it stays
        // unbound.
        if (start != null && callback != null) {
            new ViewClickBinder(start, true).setReleaseHandler(callback);
        }
        LinearLayout hands_free_filter = view.findViewById(R.id.hands_free_filter);
        levelsView = view.findViewById(R.id.descriptionTxtLevels);
        if (levelsView != null) {
            levelsView.setText(getLevelsText());
        }
        descriptionView1 = view.findViewById(R.id.descriptionTxt1);
        descriptionView1.setText(getDescription1());
        descriptionView2 = view.findViewById(R.id.descriptionTxt2);
        descriptionView2.setText(getLanguagesText());
        descriptionView3 = view.findViewById(R.id.descriptionTxt3);
        descriptionView4 = view.findViewById(R.id.descriptionTxt4);
        // An order value of 1 selects the h_f_s_i4_a text; any other value selects h_f_s_i4_b.
        descriptionView4.setText(AppPreferences.getHandsFreeOrder(AppUtils.getCurrentCourseCode(getActivity()), getActivity(), appId) == 1 ? getString(R.string.h_f_s_i4_a) : getString(R.string.h_f_s_i4_b));
        descriptionView3.setText(getString(R.string.h_f_s_i3_b, String.valueOf(AppPreferences.getHandsFreePause(AppUtils.getCurrentCourseCode(getActivity()), getActivity(), appId))));
        new ViewClickBinder(hands_free_filter, true).setReleaseHandler(new ActionHandler2(this, (byte) 11));
        LinearLayout hands_free_levels = view.findViewById(R.id.hands_free_levels);
        if (hands_free_levels != null) {
            // More-settings mode hides the levels row instead of binding a handler to it.
            if (moreSettingsMode) {
                hands_free_levels.setVisibility(View.GONE);
            } else {
                new ViewClickBinder(hands_free_levels, true).setReleaseHandler(new MultiActionHandler2(this, (byte) 14));
            }
        }
        LinearLayout hands_free_pronunciation = view.findViewById(R.id.hands_free_pronunciation);
        // The pronunciation row is hidden whenever AppUtils.areLanguagesSimilar returns true.
        if (AppUtils.areLanguagesSimilar(getActivity())) {
            hands_free_pronunciation.setVisibility(View.GONE);
        } else {
            new ViewClickBinder(hands_free_pronunciation, true).setReleaseHandler(new FamilyOfferPresenter(this, (byte) 16));
        }
        LinearLayout hands_free_pause = view.findViewById(R.id.hands_free_pause);
        new ViewClickBinder(hands_free_pause, true).setReleaseHandler(new ActionHandler(this, (byte) 14));
        LinearLayout hands_free_pronunciation2 = view.findViewById(R.id.hands_free_pronunciation2);
        new ViewClickBinder(hands_free_pronunciation2, true).setReleaseHandler(new ActionDispatcher4(this, (byte) 16));
        LinearLayout hands_free_repeat = view.findViewById(R.id.hands_free_repeat);
        new ViewClickBinder(hands_free_repeat, true).setReleaseHandler(new CallbackDispatcher(this, (byte) 14));
    }

    public final void refreshTexts() {
        // A null view means bindViews has not run yet or onDestroyView has already cleared the
        // views.
        if (descriptionView1 == null) {
            return;
        }

        descriptionView1.setText(getDescription1());
        if (levelsView != null) {
            levelsView.setText(getLevelsText());
        }
        descriptionView2.setText(getLanguagesText());
        descriptionView3.setText(getString(R.string.h_f_s_i3_b, String.valueOf(AppPreferences.getHandsFreePause(AppUtils.getCurrentCourseCode(getActivity()), getActivity(), appId))));
        descriptionView4.setText(AppPreferences.getHandsFreeOrder(AppUtils.getCurrentCourseCode(getActivity()), getActivity(), appId) ==
                1 ? getString(R.string.h_f_s_i4_a) : getString(R.string.h_f_s_i4_b));


        FragmentHelper.registerCallback(this, new RoomInvalidationTask(this, (byte) 4));
    }

    public final void openSettings(int id, HostFragment fragment) {
        // In more-settings mode the setting id is posted in a DashboardMenuEvent and nothing is
        // pushed.
        if (moreSettingsMode) {
            EventBus.getDefault().post(new DashboardMenuEvent(id, 1));
            return;
        }
        // Does nothing while a setting is already open or while the parent's P() returns true.
        if (settingOpen || getParentFragmentManager().P()) {
            return;
        }
        // The baseline is recorded before the push, so onResume can detect when the pushed
        // fragment is gone.
        backStackDepth = getParentFragmentManager().G();
        settingOpen = true;
        FragmentManager fragmentManager = getParentFragmentManager();
        // A DialogHost holding the fragment and the current dialog holder is registered through X
        // before the transaction; onDestroyView unregisters it through i0.
        backStackCallback = new DialogHost(this, fragment, dialogHolder);
        fragmentManager.X(backStackCallback, false);
        BackStackRecord ft = new BackStackRecord(fragmentManager);
        // The fragment goes into FirstFrameContainer with the tag hands_free_setting, and the same
        // string is passed to c.
        ft.f(R.id.FirstFrameContainer, fragment, "hands_free_setting", 1);
        ft.c("hands_free_setting");
        ft.e(false);
    }

    public final void hideDialog() {
        if (moreSettingsMode) {
            EventBus.getDefault().post(new DashboardMenuEvent(4, -1, 0L));
            return;
        }
        // The dialog is only hidden, not dismissed, so showDialog can reshow the same holder.
        if (dialogHolder != null) {
            dialogHolder.setVisible(false);
        }
    }

    public final String getDescription1() {
        // The h_f_s_i1_b text covers filter 1 and any value outside 1..4.
        String s = getString(R.string.h_f_s_i1_b);
        int hands_free_filter = AppPreferences.getHandsFreeFilter(AppUtils.getCurrentCourseCode(getActivity()), getActivity(), appId);
        switch (hands_free_filter) {
            case 1:
                s = getString(R.string.h_f_s_i1_b);
                break;
            case 2:
                s = getString(R.string.h_f_s_i1_c);
                break;
            case 3:
                s = getString(R.string.h_f_s_i1_d);
                break;
            case 4:
                s = getString(R.string.h_f_s_i1_e);
                break;
        }
        return s;
    }

    public final String getLevelsText() {
        String ids = AppPreferences.getHandsFreeLevels(AppUtils.getCurrentCourseCode(getActivity()), getActivity(), appId);
        // With no saved selection, the unlocked level ids from LevelStateStore are used.
        if (ids == null || ids.trim().isEmpty()) {
            ids = new LevelStateStore(getActivity()).getUnlockedLevelIds(appId);
        }
        if (ids != null && !ids.trim().isEmpty()) {
            // Ids are parsed, sorted numerically and rejoined, e.g. " 5, 2,10" becomes "2,5,10";
            // any non-numeric entry returns the raw string unchanged.
            String[] vals = ids.split(",");
            List<Integer> levels = new ArrayList<>(vals.length);
            try {
                for (String val : vals) {
                    levels.add(Integer.parseInt(val.trim()));
                }
            } catch (NumberFormatException e) {
                return getString(R.string.h_f_s_l_c, ids);
            }
            Collections.sort(levels);
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < levels.size(); i++) {
                if (i > 0) {
                    out.append(",");
                }
                out.append(levels.get(i));
            }
            ids = out.toString();
        }
        // At this point ids is either the normalized list or null or blank, and it is formatted as
        // is.
        return getString(R.string.h_f_s_l_c, ids);
    }

    public final String getLanguagesText() {
        String s = "";
        int pronunciation = AppPreferences.getHandsFreePronunciation(AppUtils.getCurrentCourseCode(getActivity()), getActivity(), appId);
        int code = AppUtils.getCurrentCourseCode(getActivity());
        int code2 = AppPreferences.getNativeLanguageCode(getActivity());
        String translationTitle = AppUtils.getLanguageTitleForApp(getActivity(), code);
        String nativeTitle = AppUtils.getLanguageTitleForApp(getActivity(), code2);
        // Pronunciation 1 shows native -> course language, 2 the reverse, 3 only the course
        // language; any other value gives an empty string.
        switch (pronunciation) {
            case 2:
                s = translationTitle + " -> " + nativeTitle;
                break;
            case 1:
                s = nativeTitle + " -> " + translationTitle;
                break;
            case 3:
                s = translationTitle;
                break;
        }
        return s;
    }

    public final void showDialog() {
        // An existing holder is reshown and refreshed rather than rebuilt, so its bound views stay
        // in use.
        if (dialogHolder != null) {
            dialogHolder.dialog.show();
            refreshTexts();
            return;
        }
        DialogController holder = new DialogController(this);
        dialogHolder = holder;
        // settingsShown is read before it is set, so only the first showing since a fresh start
        // goes through present(); later showings disable window animations and call show()
        // directly.
        boolean animated = settingsShown;
        dialogHolder.create(R.layout.hands_free_settings, requireContext(), 0);
        View win = holder.dialog.findViewById(R.id.dialogContainer);
        bindViews(win);
        holder.dialog.setOnKeyListener(new BackKeyListener(holder));
        holder.dialog.setOnDismissListener(new FragmentDismissListener(holder));
        if (!animated) {
            holder.present();
        } else {
            Window w = holder.dialog.getWindow();
            if (w != null) {
                w.setWindowAnimations(0);
            }
            holder.dialog.show();
        }
        settingsShown = true;
        refreshTexts();
    }
}
