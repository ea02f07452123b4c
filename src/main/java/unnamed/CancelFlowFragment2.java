/*
 * Shows a cancel-flow step listing the learner's progress counts and wires itself into a host
 * presenter. onViewCreated binds the stats card, draws the stats at once if the host
 * CancelFlowFragment has already loaded them, and attaches one ChoiceListener. The first onStart
 * sets the presenter's texts and buttons and gives the host a new MultiTypeHandler as its offer
 * controller. onDestroyView removes that listener and the view references, and renderStats
 * rebuilds the list on each call, hiding the card when no count is positive. The presenter's
 * target must be a CancelFlowFragment for the casts to hold.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;
import java.util.List;

public class CancelFlowFragment2 extends BaseFragment2 {

    // onStart may run more than once; the host is set up only the first time
    public boolean started = false;
    /**
     * Bound in onViewCreated and set back to null in onDestroyView; renderStats returns without
     * drawing while either reference is null, so it never touches views of a destroyed layout.
     */
    public LinearLayout statsCard;
    public LinearLayout statsRowsContainer;
    // Guard against attaching the ChoiceListener more than once
    public boolean listenerAttached = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cancel_flow_fragment_5_layout, container, false);
    }

    @Override
    public final void onDestroyView() {
        // Detach the listener this fragment attached to the host
        if (presenter != null && listenerAttached) {
            presenter.setChoiceListener(null);
        }
        // Cleared even when the presenter is gone, so a view created again will attach a fresh
        // listener.
        listenerAttached = false;
        statsCard         = null;
        statsRowsContainer = null;
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // started is never reset, not even in onDestroyView, so the presenter setup runs once per
        // fragment instance even if the view is rebuilt.
        if (!started) {
            started = true;
            if (presenter != null) {
                // If there is no activity on the first onStart the setup is skipped, yet started
                // is already true, so it is not tried again on a later onStart.
                if (getActivity() != null) {
                    presenter.setPrimaryText(getActivity().getString(R.string.scr_6_t5));
                    presenter.setSecondaryText(getActivity().getString(R.string.scr_5_t11));
                    presenter.resetWithText(getActivity().getString(R.string.scr_6_t1));
                    presenter.animateHint();
                    presenter.setButtonsEnabled(true);
                    ((CancelFlowFragment) presenter.target).offerController = new MultiTypeHandler(this, (byte) 18);
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statsCard          = view.findViewById(R.id.statsCard);
        statsRowsContainer = view.findViewById(R.id.statsRowsContainer);

        if (presenter != null) {
            // Stats that are already loaded are shown right away
            if (((CancelFlowFragment) presenter.target).statsLoaded) {
                renderStats(CancelFlowFragment.learningStats);
            }

            // With the flag, a second onViewCreated before onDestroyView does not replace the
            // listener already attached.
            if (!listenerAttached) {
                listenerAttached = true;
                presenter.setChoiceListener(new ChoiceListener(this, (byte) 11));
            }
        }
    }

    /**
     * Builds one row per positive count, in the order words, phrases, letters, rules, each with
     * its own icon and label string; zero or negative counts are left out. For example words 120,
     * phrases 0, letters 0, rules 3 gives two rows with one divider between them.
     */
    public final void renderStats(LearnedStats s) {
        if (statsCard == null || statsRowsContainer == null) return;

        List<StatRow> rows = new ArrayList<>();
        if (s.wordsLearned > 0) rows.add(new StatRow(s.wordsLearned, 2131231179, R.string.scr_5_t3));
        if (s.phrasesLearned > 0) rows.add(new StatRow(s.phrasesLearned, 2131231181, R.string.scr_5_t4));
        if (s.lettersLearned > 0) rows.add(new StatRow(s.lettersLearned, 2131231182, R.string.scr_5_t6));
        if (s.rulesLearned > 0) rows.add(new StatRow(s.rulesLearned, 2131231180, R.string.scr_5_t5));

        // Rows are rebuilt from scratch on every call
        statsRowsContainer.removeAllViews();

        // When no count is positive both the card and the container are hidden, and the
        // removeAllViews above leaves no old rows behind.
        if (rows.isEmpty()) {
            statsCard.setVisibility(View.GONE);
            statsRowsContainer.setVisibility(View.GONE);
            return;
        }
        statsCard.setVisibility(View.VISIBLE);
        statsRowsContainer.setVisibility(View.VISIBLE);

        for (int ix = 0; ix < rows.size(); ix++) {
            StatRow row = rows.get(ix);
            // Inflated without a parent, so the item's layout params come only from the addView
            // call below.
            View item = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_cancel_flow_stat_layout_v2, null, false);

            // The label is the formatted string with the number taken out
            String   formattedNum  = AppUtils.formatNumber(row.count, true);
            String   joined        = getString(row.labelRes, formattedNum);
            // For example, if the label formats to "1,200 words learned" with the number "1,200",
            // the value view shows "1,200" and the label view "words learned"; replace removes
            // every copy of the number and trim drops the leftover space.
            String   description   = joined.replace(formattedNum, "").trim();

            ImageView    statIcon  = item.findViewById(R.id.statIcon);
            TextView statVal = (TextViewCustom) item.findViewById(R.id.statValueTxt);
            TextView statLbl = (TextViewCustom) item.findViewById(R.id.statLabelTxt);

            statIcon.setImageResource(row.iconRes);
            statVal.setText(formattedNum);
            statLbl.setText(description);

            // Each item sits in its own vertically centred row
            android.widget.LinearLayout container = new android.widget.LinearLayout(getContext());
            container.setGravity(android.view.Gravity.CENTER_VERTICAL);
            // Padding and minimum height are converted from dp with AppUtils.dpToPx, so row sizes
            // follow screen density.
            container.setPadding(0, AppUtils.dpToPx(12), 0, AppUtils.dpToPx(12));
            container.setMinimumHeight(AppUtils.dpToPx(84));

            container.addView(item, new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));

            statsRowsContainer.addView(container, new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));

            // Dividers go only between rows: three rows get two dividers, each full width and 1dp
            // high.
            if (ix < rows.size() - 1) {
                View divider = new View(getContext());
                divider.setBackgroundColor(requireContext().getColor(R.color.text_color_27));
                statsRowsContainer.addView(divider, new android.widget.LinearLayout.LayoutParams(
                        android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                        AppUtils.dpToPx(1)));
            }
        }
    }
}
