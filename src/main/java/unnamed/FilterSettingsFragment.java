/*
 * Shows a settings screen for which items the hands-free mode plays, made of four filter rows with
 * checkboxes and two switches for words and phrases. onCreateView reads the app id and the launch
 * mode from the arguments. onViewCreated builds two parallel lists of rows and checkboxes, checks
 * the saved filter and restores the switches from a stored bitmask. onStop writes that bitmask
 * back. goBack either posts a dashboard event or pops the back stack, depending on how the screen
 * was opened.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.norvotix.languages.R;

import java.util.ArrayList;

public class FilterSettingsFragment extends BaseFragment4 {
    /**
     * Set when the arguments merely contain the "openFrom" key, whatever its value; goBack uses it
     * to choose the route.
     */
    public boolean openedFromFlag;
    /**
     * Stays 0 when no arguments are supplied; a passed -1 becomes 2 in onCreateView.
     */
    public int appId;
    /**
     * Index i here matches index i in filterLayouts, in the order all, learning, learned,
     * favorite.
     */
    public ArrayList<CheckBox> filterCheckboxes;
    public ArrayList<RelativeLayout> filterLayouts;
    public SwitchCompat phrasesSwitch;
    public SwitchCompat wordsSwitch;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle bundle) {
        if (getArguments() != null) {
            this.appId = getArguments().getInt("arg_app_id", this.appId);
            this.openedFromFlag = getArguments().containsKey("openFrom");
        }
        if (this.appId == -1) {
            this.appId = 2;
        }
        return layoutInflater.inflate(R.layout.hands_free_settings_filter_layout, viewGroup, false);
    }

    @Override

    public final void onResume() {
        super.onResume();
        // A new callback is registered on every resume.
        FragmentHelper.registerCallback(this, new RoomInvalidationTask(this, (byte) 3));
    }

    @Override

    public final void onStop() {
        super.onStop();
        // Returns without saving if the view never created both switches, so the stored value is
        // left unchanged.
        if (this.wordsSwitch == null || this.phrasesSwitch == null) {
            return;
        }
        // Builds a bitmask where words adds 1 and phrases adds 2, so both checked gives 3 and
        // neither gives 0.
        int i = 0;
        if (this.wordsSwitch.isChecked()) {
            i = 0 + 1;
        }
        if (this.phrasesSwitch.isChecked()) {
            i += 2;
        }
        SharedPreferences preferences = AppPreferences.getPreferences(getActivity());
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            if (edit != null) {
                edit.putInt("pref_hands_free_hidden", i);
                edit.apply();
            }
        }
    }

    @Override

    public final void onViewCreated(View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        int courseCode = AppUtils.getCurrentCourseCode(getActivity());
        View btnBack = view.findViewById(R.id.handsSettingsBackButton);
        // Releasing the back button is handled by a dispatcher tagged 17.
        new PressFeedbackListener(btnBack, true).setReleaseHandler(new TaggedDispatcher2(this, (byte) 17));
        this.filterCheckboxes = new ArrayList<>();
        ArrayList<RelativeLayout> arrayList = new ArrayList<>();
        this.filterLayouts = arrayList;
        arrayList.add((RelativeLayout) view.findViewById(R.id.hands_free_filter_all));
        this.filterCheckboxes.add(view.findViewById(R.id.hands_free_filter_checkbox_1));
        this.filterLayouts.add((RelativeLayout) view.findViewById(R.id.hands_free_filter_learning));
        this.filterCheckboxes.add(view.findViewById(R.id.hands_free_filter_checkbox_2));
        this.filterLayouts.add((RelativeLayout) view.findViewById(R.id.hands_free_filter_learned));
        this.filterCheckboxes.add(view.findViewById(R.id.hands_free_filter_checkbox_3));
        this.filterLayouts.add((RelativeLayout) view.findViewById(R.id.hands_free_filter_favorite));
        this.filterCheckboxes.add(view.findViewById(R.id.hands_free_filter_checkbox_4));
        // Runs only after both lists are filled, because updateCheckboxes returns early on an
        // empty list.
        updateCheckboxes();
        // One dispatcher, built with the course code and tag 0, is shared by all four rows.
        ClickDispatcher2 clickDispatcher2 = new ClickDispatcher2(this, courseCode, (byte) 0);
        for (int i = 0; i < this.filterLayouts.size(); i++) {
            this.filterLayouts.get(i).setOnClickListener(clickDispatcher2);
        }
        this.wordsSwitch = (SwitchCompat) view.findViewById(R.id.switchWords);
        SwitchCompat switchCompat = view.findViewById(R.id.switchPhrases);
        this.phrasesSwitch = switchCompat;
        if (this.wordsSwitch == null || switchCompat == null) {
            return;
        }
        SharedPreferences preferences = AppPreferences.getPreferences(getActivity());

        int hidden = preferences != null ? preferences.getInt("pref_hands_free_hidden", 0) : 0;
        // Decodes the mask: 1 checks words only, 2 checks phrases only and 3 checks both; 0 or any
        // other value leaves the switches as inflated.
        if (hidden != 1) {
            if (hidden == 2) {
                this.phrasesSwitch.setChecked(true);
                return;
            } else if (hidden != 3) {
                return;
            }
            this.wordsSwitch.setChecked(true);
            this.phrasesSwitch.setChecked(true);
        } else {
            this.wordsSwitch.setChecked(true);
        }
    }

    public final void goBack() {
        if (this.openedFromFlag) {
            // When opened with "openFrom", posts an event with code 35 instead of touching the
            // back stack.
            EventBus.getDefault().post(new DashboardMenuEvent(35, -1, 0L));
        } else if (getActivity() != null) {
            AppUtils.replaceFragmentSafely(getActivity(), this);
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    public final void updateCheckboxes() {
        ArrayList<CheckBox> arrayList = this.filterCheckboxes;
        if (arrayList == null || arrayList.size() <= 0) {
            return;
        }
        // The stored filter is 1-based: a value of 3 checks only index 2, while 0 or a value above
        // 4 checks none.
        int handsFreeFilter = AppPreferences.getHandsFreeFilter(AppUtils.getCurrentCourseCode(getActivity()), getActivity(), this.appId);
        for (int i = 0; i < this.filterCheckboxes.size(); i++) {
            boolean checked = true;
            if (i != handsFreeFilter - 1) {
                checked = false;
            }
            this.filterCheckboxes.get(i).setChecked(checked);
            // Replaces each checkbox's listener on every call with one tagged 1 that carries the
            // row index.
            this.filterCheckboxes.get(i).setOnClickListener(new ClickDispatcher2(this, i, (byte) 1));
        }
    }
}
