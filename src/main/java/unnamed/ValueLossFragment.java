/*
 * Shows a cancel-flow step that lists what the user loses. onViewCreated sets the title and fills
 * the rows. onStart sets the presenter's button and hint texts once, then rebuilds the rows, so
 * word counts that reach CancelFlowFragment.learningStats after the view was made still appear.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.languages.R;

/**
 * Cancel-flow screen "value_loss": lists what ends with the subscription, with the words the user
 * has learned once the learning stats are loaded.
 */
public class ValueLossFragment extends BaseFragment2 implements OfferController {
    /**
     * Limits the presenter setup to the first onStart; later starts only rebuild the rows.
     */
    public boolean started = false;
    public LinearLayout rowsContainer;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cancel_flow_fragment_4_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.valueLossTitleTxt)).setText(R.string.value_loss_title);
        this.rowsContainer = (LinearLayout) view.findViewById(R.id.valueLossRowsContainer);
        showRows();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!this.started) {
            this.started = true;
            // With no presenter or activity nothing is set, yet started stays true, so a later
            // start never retries the setup.
            if (this.presenter != null && getActivity() != null) {
                this.presenter.setPrimaryText(getString(R.string.value_loss_keep));
                this.presenter.setSecondaryText(getString(R.string.value_loss_continue));
                this.presenter.resetWithText(getString(R.string.value_loss_hint));
                this.presenter.animateHint();
                this.presenter.setButtonsEnabled(true);
                ((CancelFlowFragment) this.presenter.target).offerController = this;
            }
        }
        // The stats may have arrived since the view was made.
        showRows();
    }

    // Keep my premium ends the flow; continue cancelling goes on to the final confirmation.
    @Override
    public final void onPrimaryAction() {
        ((CancelFlowFragment) this.presenter.target).finishCancelFlow("kept_premium");
    }

    @Override
    public final void onSkip() {
        this.presenter.setStep(11);
    }

    public final void showRows() {
        // Returns early when the view is gone or the fragment is detached.
        if (this.rowsContainer == null || getContext() == null) {
            return;
        }
        // Clearing first stops repeated calls from duplicating rows: each call leaves three fixed
        // rows plus at most one word row.
        this.rowsContainer.removeAllViews();
        addRow(getString(R.string.value_loss_all_courses));
        addRow(getString(R.string.value_loss_offline));
        addRow(getString(R.string.value_loss_no_ads));
        LearnedStats stats = CancelFlowFragment.learningStats;
        // Missing stats or a count of zero leave just the three fixed rows.
        if (stats != null && stats.wordsLearned > 0) {
            addRow(getString(R.string.value_loss_words, AppUtils.formatNumber(stats.wordsLearned, true)));
        }
    }

    public final void addRow(String text) {
        TextView row = new TextView(getContext());
        // Padding is given in raw pixels, 12 above and below, not in dp.
        row.setText("\u2716 " + text);
        row.setPadding(0, 12, 0, 12);
        this.rowsContainer.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onDestroyView() {
        // Dropping the reference makes showRows return early once the view is destroyed.
        this.rowsContainer = null;
        super.onDestroyView();
    }
}
