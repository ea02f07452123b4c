/*
 * Review screen for rules. onViewCreated sets the title, back button and empty-state text, hides
 * the rules list, shows progress and sets the selected count, all inside a performance trace. Each
 * onResume cancels any running ReviewCountTask, shows the delay dialog again and starts a new task
 * with screenType, appId and 2. That task is also told whether a subscription is active for that
 * screen type. items holds the rule entries. updateSelectedCount sums itemCount over the selected
 * entries, and getSelectedLabels returns their topicIds as strings.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;

public class ReviewRulesFragment extends ReviewCountFragment {
    public BaseActivity activity;
    public View rootView3;
    public String[] selectedLabels;
    public final ArrayList<AlphabetItem> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.review_rules_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // activity is assigned in onViewCreated, which runs before onResume, so this check skips
        // only when getActivity returned null.
        if (activity != null) {
            // A load still running from an earlier resume is cancelled and its dialog dismissed,
            // so the newest load replaces it.
            if (loadTask != null) {
                loadTask.cancel(true);
                if (delayHelper != null) delayHelper.dismissDialog();
            }
            if (delayHelper != null) delayHelper.postShow(activity);

            boolean hasActiveSubscription = SubscriptionManager.getInstance(activity).isActiveForCourse(screenType);
            (loadTask = new ReviewCountTask(activity, hasActiveSubscription)).setListener(new MultiTaskHandler(this, (byte) 8));
            // At this point appId is the 1 set in onViewCreated.
            loadTask.execute(new Integer[]{screenType, appId, 2});
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Trace rulesFragment = PerformanceTracer.startTrace("rulesFragment");
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        rootView3 = view;
        // appId is fixed here, before onResume uses it in the load parameters.
        appId = 1;

        TextView rulesTitle = view.findViewById(R.id.titleTxt);
        rulesTitle.setText(getResources().getString(R.string.review_rules_title));

        RelativeLayout backBtn = view.findViewById(R.id.backBtn);
        new PressFeedbackListener(backBtn, true).setReleaseHandler(new BackClickAction(this, (byte) 5)::onClick);

        LinearLayout containerRules = view.findViewById(R.id.containerRulesList);
        // INVISIBLE rather than GONE keeps the list's space in the layout until it is shown.
        containerRules.setVisibility(View.INVISIBLE);

        TextViewCustom noContentMessage = rootView3.findViewById(R.id.noContentMessage);
        if (noContentMessage != null) {
            noContentMessage.setText(activity.getResources().getString(R.string.review_no_content_message_rules));
        }

        FragmentHelper.registerCallback(this, new ActionRunnable2(this, (byte) 25));

        showProgress(rootView3, 0, View.INVISIBLE);

        updateSelectedCount();

        rulesFragment.stop();
    }

    public final void updateSelectedCount() {
        int selectedCount = 0;
        // An empty list gives a count of 0.
        if (items != null && !items.isEmpty()) {
            for (AlphabetItem item : items) {
                if (item.selected) {
                    // Items inside each selected entry are counted, not the entries themselves;
                    // for example, selected entries with itemCount 3 and 4 give 7.
                    selectedCount += item.itemCount;
                }
            }
        }
        updateCountText(selectedCount, R.string.review_alphabet_rules_item);
    }

    public final String[] getSelectedLabels() {
        ArrayList<String> temp = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected) {
                temp.add(String.valueOf(items.get(i).topicId));
            }
        }
        // Returns an empty array when nothing is selected; the order follows items.
        return temp.toArray(new String[temp.size()]);
    }
}
