/*
 * Inflates the cancel flow's final confirmation layout and sets its title. On the first start that
 * has both a presenter and an activity, it labels the shared footer's two buttons, enables them
 * and hands the cancel flow a DismissListener of kind 13 as its offer controller.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.languages.R;

/**
 * Cancel-flow screen "final_confirmation": the footer button keeps premium; "no thanks" opens the
 * Play subscription settings, where the user cancels.
 */
public class FinalConfirmationFragment extends BaseFragment2 {
    /**
     * Set on the first start that does the footer setup, so later starts leave the footer as it
     * is.
     */
    public boolean started = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cancel_flow_fragment_11_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.finalConfirmationTitleTxt)).setText(R.string.final_confirmation_title);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Without a presenter or activity the setup is skipped and started stays false, so a later
        // start tries again.
        if (!this.started && this.presenter != null && getActivity() != null) {
            this.started = true;
            this.presenter.setPrimaryText(getString(R.string.value_loss_keep));
            this.presenter.setSecondaryText(getString(R.string.final_confirmation_cancel));
            this.presenter.setButtonsEnabled(true);
            ((CancelFlowFragment) this.presenter.target).offerController = new DismissListener(this, (byte) 13);
        }
    }
}
