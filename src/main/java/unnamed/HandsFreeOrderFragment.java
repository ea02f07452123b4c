/*
 * Settings screen where the user picks which of two hands-free orders to use for one app and the
 * current course. The app ID comes from the fragment arguments. When the view is created, the two
 * option rows and their checkboxes are collected into parallel lists, and refreshSelection checks
 * the box that matches the stored order read from AppPreferences. closeScreen either posts a
 * dashboard event on the EventBus or removes the fragment, depending on whether the screen was
 * opened from outside.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.norvotix.languages.R;

import java.util.ArrayList;

public class HandsFreeOrderFragment extends BaseFragment4 {

    /**
     * Argument key shared by newInstance and onCreateView.
     */
    private static final String ARG_APP_ID = "arg_app_id";

    public int appID;
    public boolean openedFromOutside;
    public ArrayList<LinearLayout> optionLayouts;
    public ArrayList<CheckBox> optionCheckBoxes;

    public static HandsFreeOrderFragment newInstance(int appID) {
        HandsFreeOrderFragment fragment = new HandsFreeOrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APP_ID, appID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getArguments() != null) {
            // The current field value is the default, so a missing key leaves appID at 0 unless it
            // was set earlier.
            appID = getArguments().getInt(ARG_APP_ID, appID);
            // Only the presence of the openFrom key matters, not its value.
            openedFromOutside = getArguments().containsKey("openFrom");
        }

        // -1 means no app was given; app 2 is used instead
        if (appID == -1) {
            appID = 2;
        }

        // attachToRoot is false because the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.hands_free_settings_order_layout, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered on every resume, not only once.
        FragmentHelper.registerCallback(this, new RoomInvalidationTask(this, (byte) 6));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int lessonId = AppUtils.getCurrentCourseCode(getActivity());

        View mainView = view.findViewById(R.id.handsSettingsBackButton);
        new PressFeedbackListener(mainView, true).setReleaseHandler(new FlowCollector2(this, (byte) 10));

        // Index i of optionLayouts and index i of optionCheckBoxes belong to the same option row;
        // refreshSelection relies on this pairing.
        optionLayouts = new ArrayList<>();
        optionCheckBoxes = new ArrayList<>();

        optionLayouts.add((LinearLayout) view.findViewById(R.id.hands_free_pronunciation_layout_1));
        optionCheckBoxes.add((CheckBox) view.findViewById(R.id.hands_free_pronunciation_checkbox_1));

        optionLayouts.add((LinearLayout) view.findViewById(R.id.hands_free_pronunciation_layout_2));
        optionCheckBoxes.add((CheckBox) view.findViewById(R.id.hands_free_pronunciation_checkbox_2));

        // One listener, built with the current course code, serves both rows.
        PronunciationClickListener clickListener = new PronunciationClickListener(this, lessonId, (byte) 0);

        for (int i = 0; i < optionLayouts.size(); i++) {
            optionLayouts.get(i).setOnClickListener(clickListener);
        }
        // Runs after both lists are filled, since it reads optionCheckBoxes.
        refreshSelection();
    }

    public final void closeScreen() {
        // When the screen was not opened from outside and the fragment has no activity, the call
        // does nothing.
        if (openedFromOutside) {
            EventBus.getDefault().post(new DashboardMenuEvent(35, -1, 0L));
        } else if (getActivity() != null) {
            AppUtils.replaceFragmentSafely(getActivity(), this);
            getActivity().getSupportFragmentManager().S();
        }
    }

    public final void refreshSelection() {
        BaseActivity activity = getActivity();
        int lessonId = AppUtils.getCurrentCourseCode(getActivity());
        // The stored order is kept per course and per app.
        int handFreeOrder = AppPreferences.getHandsFreeOrder(lessonId, activity, appID);
        for (int i = 0; i < optionCheckBoxes.size(); i++) {
            // Order values are 1-based: a stored 2 checks only the second box, while 0 or any
            // value above 2 leaves both boxes unchecked.
            optionCheckBoxes.get(i).setChecked(i == handFreeOrder - 1);
            // On every refresh each box gets a new listener carrying its own index, replacing the
            // previous one.
            optionCheckBoxes.get(i).setOnClickListener(new PronunciationClickListener(this, i, (byte) 1));
        }
    }
}
