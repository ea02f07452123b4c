package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.languages.R;

/**
 * Cancel-flow screen "feature_follow_up": tells the user that the missing feature they named is
 * being worked on. The footer button keeps premium; "no thanks" goes to the final confirmation.
 */
public class FeatureFollowUpFragment extends BaseFragment2 {
    public boolean started = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cancel_flow_fragment_10_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.featureFollowUpTitleTxt)).setText(R.string.feature_follow_up_title);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!this.started && this.presenter != null && getActivity() != null) {
            this.started = true;
            this.presenter.setPrimaryText(getString(R.string.value_loss_keep));
            this.presenter.setSecondaryText(getString(R.string.value_loss_continue));
            this.presenter.setButtonsEnabled(true);
            ((CancelFlowFragment) this.presenter.target).offerController = new TaggedDispatcher(this, (byte) 12);
        }
    }
}
