/*
 * Lets the user pick one of three hands-free pronunciation options for the current course.
 * Arguments read in onCreateView set the app id and whether the screen was opened with an openFrom
 * key. onViewCreated labels the three rows from the native and course language titles and keeps
 * rows and checkboxes in two parallel lists. updateCheckBoxes then checks the box that matches the
 * stored option. The back button and closeScreen choose how to leave based on the openFrom flag.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.languages.R;

import java.util.ArrayList;

public class HandsFreePronunciationFragment extends BaseFragment4 {
    /**
     * Parallel to layouts: entry i of each list belongs to the same option row.
     */
    public ArrayList checkBoxes;
    public int appId;
    public ArrayList layouts;
    public boolean openedFrom;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (getArguments() != null) {
            // Without the argument, getInt falls back to the field's current value, which is 0 on
            // a fresh fragment.
            this.appId = getArguments().getInt("arg_app_id", this.appId);
            this.openedFrom = getArguments().containsKey("openFrom");
        }
        // A value of -1 is replaced by 2 before the app id is used to look up the stored choice.
        if (this.appId == -1) {
            this.appId = 2;
        }
        return layoutInflater.inflate(R.layout.hands_free_settings_pronunciation_layout, viewGroup, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentHelper.registerCallback(this, new RoomInvalidationTask(this, (byte) 8));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        new PressFeedbackListener(view.findViewById(R.id.handsSettingsBackButton), true).setReleaseHandler(new TaggedDispatcher2(this, (byte) 18));
        int currentCourseCode = AppUtils.getCurrentCourseCode(getActivity());
        int nativeLanguageCode = AppPreferences.getNativeLanguageCode(getActivity());
        String languageTitleForApp = AppUtils.getLanguageTitleForApp(getActivity(), currentCourseCode);
        String languageTitleForApp2 = AppUtils.getLanguageTitleForApp(getActivity(), nativeLanguageCode);
        TextView textView = view.findViewById(R.id.hands_free_pronunciation_1);
        TextView textView2 = view.findViewById(R.id.hands_free_pronunciation_2);
        TextView textView3 = view.findViewById(R.id.hands_free_pronunciation_3);
        // Row 1 reads native -> course, row 2 reads course -> native, and row 3 shows only the
        // course language.
        textView.setText(languageTitleForApp2 + " -> " + languageTitleForApp);
        textView2.setText(languageTitleForApp + " -> " + languageTitleForApp2);
        textView3.setText(languageTitleForApp);
        this.layouts = new ArrayList();
        this.checkBoxes = new ArrayList();
        this.layouts.add((LinearLayout) view.findViewById(R.id.hands_free_pronunciation_layout_1));
        this.checkBoxes.add((CheckBox) view.findViewById(R.id.hands_free_pronunciation_checkbox_1));
        this.layouts.add((LinearLayout) view.findViewById(R.id.hands_free_pronunciation_layout_2));
        this.checkBoxes.add((CheckBox) view.findViewById(R.id.hands_free_pronunciation_checkbox_2));
        this.layouts.add((LinearLayout) view.findViewById(R.id.hands_free_pronunciation_layout_3));
        this.checkBoxes.add((CheckBox) view.findViewById(R.id.hands_free_pronunciation_checkbox_3));
        // One listener, built with the course code, is shared by all three rows.
        ItemClickListener itemClickListener = new ItemClickListener(this, currentCourseCode, (byte) 0);
        for (int i = 0; i < this.layouts.size(); i++) {
            ((LinearLayout) this.layouts.get(i)).setOnClickListener(itemClickListener);
        }
        updateCheckBoxes();
    }

    public final void closeScreen() {
        if (this.openedFrom) {
            // When opened with openFrom, posts a dashboard menu event instead of touching the
            // fragment manager.
            EventDispatcher.getDefault().post(new DashboardMenuEvent(35, -1, 0L));
        } else if (getActivity() != null) {
            AppUtils.replaceFragmentSafely(getActivity(), this);
            getActivity().getSupportFragmentManager().S();
        }
    }

    public static HandsFreePronunciationFragment newInstance(int i) {
        HandsFreePronunciationFragment handsFreePronunciationFragment = new HandsFreePronunciationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_app_id", i);
        handsFreePronunciationFragment.setArguments(bundle);
        return handsFreePronunciationFragment;
    }

    public final void updateCheckBoxes() {
        int codeHandsFreePronunciation = AppPreferences.getCodeHandsFreePronunciation(AppUtils.getCurrentCourseCode(getActivity()), getActivity(), this.appId);
        for (int i = 0; i < this.checkBoxes.size(); i++) {
            ((CheckBox) this.checkBoxes.get(i)).setChecked(i == codeHandsFreePronunciation - 1);
            ((CheckBox) this.checkBoxes.get(i)).setOnClickListener(new ItemClickListener(this, i, (byte) 1));
        }
    }
}
