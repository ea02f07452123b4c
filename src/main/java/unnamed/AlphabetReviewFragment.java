/*
 * Shows the alphabet review screen: a checkable list of topic items, a select-all checkbox and a
 * top message that opens while fewer than three items are selected. onViewCreated sets the texts,
 * hides the list and sets the progress state. onResume either starts a ReviewCountTask when no
 * items are loaded, or, once the inherited abcItems list is non-empty, reveals the list and calls
 * bindSelectAll. bindSelectAll attaches the adapter and shows the checkbox as none, some or all
 * selected, while animateTopMessage recounts the selection and animates the message height. Both
 * read abcItems and the rootView5 saved in onViewCreated.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.perf.metrics.Trace;

public class AlphabetReviewFragment extends ReviewCountFragment {

    /**
     * Root view saved in onViewCreated; every later findViewById goes through it, so bindSelectAll
     * and animateTopMessage must not run before that call.
     */
    public View rootView5;
    /**
     * Full height of the top message; animateTopMessage skips the animation while this is zero or
     * less.
     */
    public int expandedHeight;
    /**
     * Current height animation, kept so that the next call can cancel it and two animators never
     * drive the same view at once.
     */
    public ValueAnimator heightAnimator;
    public BaseActivity activity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.review_alphabet_fragment, container, false);
    }

    public final void bindSelectAll() {
        View selectAllBtn = rootView5.findViewById(R.id.selectAllBtn);
        CheckBox checkBox = rootView5.findViewById(R.id.checkBox);

        RecyclerView alphabetRecycler = rootView5.findViewById(R.id.alphabetRecycler);
        alphabetRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built even when abcItems is null, but it is only attached and given a
        // listener when the list exists; the select-all click handler receives it either way.
        OptionAdapter adapter = new OptionAdapter(activity, abcItems, (byte) 9);

        if (abcItems != null) {
            alphabetRecycler.setAdapter(adapter);

            ReviewSelectAllListener listener = new ReviewSelectAllListener(this, checkBox);
            // The adapter's dispatcher is created lazily
            ActionDispatcher5 dispatcher = (ActionDispatcher5) adapter.dispatcher;
            if (dispatcher == null) {
                dispatcher = new ActionDispatcher5((byte) 28);
                adapter.dispatcher = dispatcher;
            }
            dispatcher.target = listener;
        }

        int selectedCount = 0;
        if (abcItems != null) {
            for (int i = 0; i < abcItems.size(); i++) {
                selectedCount += ((TopicItem) abcItems.get(i)).selected ? 1 : 0;
            }
        }

        // Three-way state from the count: 0 for none, 2 for all, 1 for some. When abcItems is null
        // the count stays 0, so the size call on the right is never reached.
        int state = (selectedCount == 0) ? 0 : (selectedCount == abcItems.size()) ? 2 : 1;

        // Only state 1 picks the partial drawable. For example, 2 of 5 selected gives state 1 and
        // a checked box with the not-all mark, while 5 of 5 gives the plain drawable, checked.
        int resId = (state == 0 || state == 2 || state != 1) ? R.drawable.check_box_review_drawable : R.drawable.check_box_review_not_all_drawable;
        checkBox.setButtonDrawable(activity.getDrawable(resId));
        checkBox.setChecked(selectedCount > 0);

        // A click on the select-all button goes to a handler that holds this fragment, the
        // checkbox and the adapter.
        new ViewClickBinder(selectAllBtn, true).bind(new MultiTypeHolder4((byte) 23, this, checkBox, adapter, false)::onViewClicked);
    }

    /**
     * Recounts the selected items, updates the count text, then animates the top message toward
     * its open or closed height.
     */
    public final void animateTopMessage() {
        int selectedCount = 0;
        if (abcItems != null && !abcItems.isEmpty()) {
            for (int i = 0; i < abcItems.size(); i++) {
                selectedCount += ((TopicItem) abcItems.get(i)).selected ? 1 : 0;
            }
        }

        updateCountText(selectedCount, R.string.review_alphabet_abc_item);

        TextViewCustom msg = rootView5.findViewById(R.id.msgTopTxt);
        if (msg != null && expandedHeight > 0) {
            msg.setVisibility(View.VISIBLE);
            if (heightAnimator != null) heightAnimator.cancel();

            // Fewer than three selected opens the message to expandedHeight; three or more closes
            // it to 0. For example, 1 selected animates from the current measured height to
            // expandedHeight over 250 ms.
            int targetHeight = (selectedCount < 3) ? expandedHeight : 0;

            heightAnimator = ValueAnimator.ofInt(msg.getMeasuredHeight(), targetHeight);
            heightAnimator.setDuration(250L);
            heightAnimator.addUpdateListener(new AnimatorUpdateHandler(msg, (byte) 21));
            heightAnimator.start();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The performance trace covers the whole setup and is stopped at the end of this method.
        Trace alphabetFragmentPerformance = PerformanceTracer.startTrace("alphabetFragment");
        super.onViewCreated(view, savedInstanceState);

        activity = (BaseActivity) getActivity();
        rootView5 = view;
        // appId 1 is passed as the second load argument in onResume.
        appId = 1;

        TextViewCustom msg = view.findViewById(R.id.msgTopTxt);
        TextView title = view.findViewById(R.id.titleTxt);

        // The count 3 inserted into the message matches the threshold used in animateTopMessage.
        msg.setTextHtml(getResources().getString(R.string.rev_msg_top_a, "3"));
        msg.setVisibility(View.INVISIBLE);

        title.setText(getResources().getString(R.string.review_abc_title));

        RelativeLayout backBtn = view.findViewById(R.id.backBtn);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutTask(this, view, msg, (byte) 5));

        new ViewClickBinder(backBtn, true).bind(new BackClickAction(this, (byte) 2)::onClick);

        LinearLayout abcLayout = view.findViewById(R.id.alphabetViewsContainer);
        abcLayout.setVisibility(View.INVISIBLE);

        TextViewCustom msgNoContent = rootView5.findViewById(R.id.noContentMessage);
        if (msgNoContent != null) {
            // The #000000 colour in the string is replaced with the current text colour, so the
            // message follows the theme.
            String text = activity.getResources().getString(R.string.review_no_content_message_abc, "3")
                    .replace("#000000", AppUtils.getTextColorHex(activity));
            msgNoContent.setTextHtml(text);
        }

        FragmentHelper.registerCallback(this, new ActionRunnable2(this, (byte) 12));
        showProgress(rootView5, View.VISIBLE, View.INVISIBLE);
        // Updates the count text now; the height animation only runs if expandedHeight is already
        // positive.
        animateTopMessage();

        alphabetFragmentPerformance.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // activity is set in onViewCreated, so nothing happens here if that has not run.
        if (activity != null) {
            LinearLayout abcLayout = rootView5.findViewById(R.id.alphabetViewsContainer);
            // With no items yet, any running load and its dialog are cancelled before a new one
            // starts, so only one ReviewCountTask is in flight.
            if (abcItems == null || abcItems.isEmpty()) {
                if (loadTask != null) {
                    loadTask.cancel(true);
                    if (delayHelper != null) delayHelper.dismissDialog();
                }
                if (delayHelper != null) delayHelper.postShow(activity);

                loadTask = new ReviewCountTask(activity, SubscriptionManager.getInstance(activity).isActiveForCourse(screenType));
                loadTask.setListener(new TaggedHolder(this, abcLayout, (byte) 29));
                // The arguments are the screen type, appId and the constant 1; the listener holds
                // this fragment and abcLayout.
                loadTask.execute(new Integer[]{screenType, appId, 1});
            } else {
                // With the items already loaded, this hides progress, wires the review button,
                // shows the list and binds select-all again.
                showProgress(rootView5, View.INVISIBLE, View.INVISIBLE);
                BaseActivity baseActivity = activity;

                if (reviewButtonLayout != null) {
                    reviewButtonLayout.setOnClickListener(new ClickActionListener(this, baseActivity, (byte) 15));
                }

                abcLayout.setVisibility(View.VISIBLE);
                bindSelectAll();
            }
        }
    }
}
