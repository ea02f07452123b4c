/*
 * Handles a click on a dashboard subtopic row, with kind choosing the behaviour. Kind 0 hands the
 * row straight to the DashboardFragment held by the controller's tabHolder. Any other kind first
 * stores the topic as the last one opened. It then opens the row only when the course code and
 * level ids match the controller's active ones and the row is unlocked. A locked row gets a
 * locked-topic dialog, and a mismatch puts the fragment into its wait state. onOptionClick returns
 * false in every case.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norvotix.languages.R;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class DashboardItemClickListener implements Dismissable, OnOptionClickListener {
    public final DashboardController controller;
    public final DashboardItem item;
    public final DashSubtopicRowData data;
    public final int position;
    public final ArrayList items;
    /**
     * 0 selects direct opening; every other value selects the checked path.
     */
    public final byte kind;

    public DashboardItemClickListener(DashboardController controller, DashboardItem item, DashSubtopicRowData data, int position, ArrayList items, byte kind) {
        this.kind = kind;
        this.controller = controller;
        this.item = item;
        this.data = data;
        this.position = position;
        this.items = items;
    }

    @Override
    public final boolean onOptionClick(View v) {
        byte typeSwitch = this.kind;
        ArrayList arrayList = this.items;
        int idx = this.position;
        DashSubtopicRowData dashboardSubItem = this.data;
        DashboardItem dashboardItem = this.item;
        DashboardController dashboardController = this.controller;
        switch (typeSwitch) {
            case 0: {
                StreamCacheHelper tabViewRef = dashboardController.tabHolder;
                // The holder or its target may be null, and in that case the click does nothing.
                if (tabViewRef != null) {
                    DashboardFragment fragment = (DashboardFragment) tabViewRef.target;
                    if (fragment != null) {
                        fragment.onTopicSelected(dashboardItem, dashboardSubItem, idx, arrayList);
                    }
                }
                return false;
            }
            default: {
                Reference contextRef = dashboardController.contextRef;
                // The topic is recorded before any checks run, so locked or mismatched clicks also
                // update the stored last topic.
                AppPreferences.setLastOpenedTopic((Context) contextRef.get(), dashboardController.languageId, dashboardController.courseType, dashboardItem.topicId);
                int courseCode = dashboardController.activeLanguageId;
                // The course match compares numeric course codes, while the level id strings are
                // compared ignoring case, so "A1,A2" equals "a1,a2".
                if (AppUtils.getCurrentCourseCode((Context) contextRef.get()) == courseCode && dashboardController.levelIds.equalsIgnoreCase(dashboardController.currentLevelIds)) {
                    if (!dashboardSubItem.locked) {
                        StreamCacheHelper tabViewRef = dashboardController.tabHolder;
                        if (tabViewRef != null) {
                            DashboardFragment fragment = (DashboardFragment) tabViewRef.target;
                            if (fragment != null) {
                                fragment.onTopicSelected(dashboardItem, dashboardSubItem, idx, arrayList);
                            }
                        }
                    } else {
                        String letter = dashboardSubItem.examples;
                        // A null or empty examples string picks the letter variant of the locked
                        // title and message; any text picks the general variant.
                        boolean follows = letter == null || letter.isEmpty();
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder((Context) contextRef.get());
                        String title = ((Context) contextRef.get()).getResources().getString(follows ? R.string.dialog_dashboard_locked_letter_title : R.string.dialog_dashboard_locked_title);
                        String message = ((Context) contextRef.get()).getResources().getString(follows ? R.string.dialog_dashboard_locked_letter_message : R.string.dialog_dashboard_locked_message);
                        String negativeText = ((Context) contextRef.get()).getResources().getString(R.string.dialog_dashboard_locked_negative_btn);
                        String positiveText = ((Context) contextRef.get()).getResources().getString(R.string.dialog_dashboard_locked_positive_btn);
                        alertDialogBuilder.setContent(title, message, negativeText, positiveText, true);
                        alertDialogBuilder.setListener(new FeatureFlags((byte) 8));
                    }
                } else {
                    // When the course or the levels differ from the active ones, the row is not
                    // opened and the fragment is asked to show its wait state instead.
                    StreamCacheHelper tabViewRef = dashboardController.tabHolder;
                    if (tabViewRef != null) {
                        DashboardFragment fragment = (DashboardFragment) tabViewRef.target;
                        if (fragment != null) {
                            fragment.showWaitState();
                        }
                    }
                }
                return false;
            }
        }
    }
}
