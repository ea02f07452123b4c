package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norvotix.languages.R;

/**
 * Cancel-flow screen "other_feedback": the user writes why they leave. The footer button goes on
 * to the value-loss screen (4); "send" keeps the written text in the flow's payload first.
 */
public class OtherFeedbackFragment extends BaseFragment2 {
    public boolean started = false;
    public EditText feedbackInput;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cancel_flow_fragment_8_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.otherFeedbackTitleTxt)).setText(R.string.other_feedback_title);
        this.feedbackInput = (EditText) view.findViewById(R.id.otherFeedbackInput);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!this.started && this.presenter != null && getActivity() != null) {
            this.started = true;
            this.presenter.setPrimaryText(getString(R.string.other_feedback_skip));
            this.presenter.setSecondaryText(getString(R.string.other_feedback_send));
            this.presenter.setButtonsEnabled(true);
            ((CancelFlowFragment) this.presenter.target).offerController = new DismissListener(this, (byte) 12);
        }
    }

    /** Keeps the written text in the cancel flow's payload and goes on to the value-loss screen. */
    public final void submit() {
        if (this.presenter == null) {
            return;
        }
        CancelFlowFragment fragment = (CancelFlowFragment) this.presenter.target;
        String text = this.feedbackInput == null ? "" : this.feedbackInput.getText().toString().trim();
        fragment.feedbackText = text;
        fragment.logEvent("feedback_submit", "length", text.length());
        fragment.savePendingPayload();
        this.presenter.setStep(4);
    }

    @Override
    public final void onDestroyView() {
        this.feedbackInput = null;
        super.onDestroyView();
    }
}
