/*
 * Shows a cancel-flow screen of seven benefit rows plus a card summing how many words and phrases
 * the user has learned. onViewCreated fills the rows, fills the card when the presenter's target
 * reports its stats as loaded, and registers one ChoiceListener per view. onDestroyView removes
 * that listener and drops the view references. onStart does its work once per instance: it sets
 * the presenter's texts, enables its buttons and installs a TaggedDispatcher as offerController on
 * the target. The target must be a CancelFlowFragment for the casts to succeed.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

/**
 * Cancel flow screen listing the subscription benefits.
 * - On start: applies the presenter texts and binds the offer listener once.
 * - Shows an "already learned" summary when the user has progress.
 */
public class CancelFlowFragment3 extends BaseFragment2 {

    public View learnedCard;
    public TextViewCustom learnedCountText;
    /**
     * Not cleared in onDestroyView, so a recreated view on the same instance does not repeat the
     * presenter setup in onStart.
     */
    public boolean started = false;
    /**
     * Reset in onDestroyView so the next view registers its listener again, and checked there so
     * that only a listener this fragment set is cleared.
     */
    public boolean callbackBound = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cancel_flow_fragment_7_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Benefit rows
        bindBenefitRow(view.findViewById(R.id.noAdsRow), 2131231188, R.string.scr_1b_t14);
        bindBenefitRow(view.findViewById(R.id.contentRow), 2131231166, R.string.scr_1a_t9);
        bindBenefitRow(view.findViewById(R.id.handsFreeRow), 2131231168, R.string.scr_8_t5);
        bindBenefitRow(view.findViewById(R.id.reviewRow), 2131231165, R.string.scr_8_t6);
        bindBenefitRow(view.findViewById(R.id.favoritesRow), 2131231169, R.string.scr_1a_t13);
        bindBenefitRow(view.findViewById(R.id.searchRow), 2131231189, R.string.scr_8_t8);
        bindBenefitRow(view.findViewById(R.id.gamesRow), 2131231180, R.string.scr_8_t9);
        // Learned summary card
        learnedCard = view.findViewById(R.id.learnedCard);
        learnedCountText = view.findViewById(R.id.learnedCountTxt);
        if(presenter != null) {
            // If the stats are not loaded yet, the card keeps the visibility its layout defines.
            if(((CancelFlowFragment) presenter.target).statsLoaded) {
                updateLearnedCount(CancelFlowFragment.learningStats);
            }
            if(!callbackBound){
                callbackBound = true;
                presenter.setChoiceListener(new ChoiceListener(this, (byte) 13));
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if(started)
            return;

        started = true;

        if(presenter != null) {
            if(getActivity() != null) {
                presenter.setPrimaryText(getActivity().getString(R.string.scr_5_t10));
                presenter.setSecondaryText(getActivity().getString(R.string.scr_4_t9));
                presenter.resetWithText(getActivity().getString(R.string.scr_8_t1));
                presenter.animateHint();
                presenter.setButtonsEnabled(true);
                // The next step installs, on the target, a TaggedDispatcher using the same byte
                // tag 13 as the ChoiceListener set in onViewCreated.
                FamilyOfferPresenter presenterLocal = presenter;
                ((CancelFlowFragment) presenterLocal.target).offerController = new TaggedDispatcher(this, (byte) 13);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        if(presenter != null && callbackBound)
            presenter.setChoiceListener(null);
        callbackBound = false;
        learnedCard = null;
        learnedCountText = null;
        super.onDestroyView();
    }

    /**
     * Expects root to contain benefitIcon and benefitTxt views; iconRes is a drawable resource id
     * and titleRes a string resource id.
     */
    public static void bindBenefitRow(View root, int iconRes, int titleRes) {
        ImageView icon = root.findViewById(R.id.benefitIcon);
        TextViewCustom title = root.findViewById(R.id.benefitTxt);
        icon.setImageResource(iconRes);
        title.setText(titleRes);
    }

    public final void updateLearnedCount(LearnedStats s) {
        if(learnedCard == null || learnedCountText == null) return;
        // Words and phrases are summed: for example 0 and 0 hide the card, while 120 and 30 give
        // 150, which is formatted, followed by s.language and placed into the scr_8_t11 text.
        int total = s.wordsLearned + s.phrasesLearned;
        if(total <= 0) {
            learnedCard.setVisibility(View.GONE);
            return;
        }
        String wordLabel = AppUtils.formatNumber(total, true) + " " + s.language;
        learnedCountText.setText(getString(R.string.scr_8_t11, wordLabel));
        learnedCard.setVisibility(View.VISIBLE);
    }

}
