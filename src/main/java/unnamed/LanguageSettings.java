/*
 * Shows the cancel reasons as a five-row list and records which one the user picks. onViewCreated
 * builds the rows and hands them to an OptionAdapter that reports picks to onOptionSelected. The
 * first onStart that finds a presenter and an activity sets the host's title and button state, and
 * installs an ActionDispatcher6 on the host CancelFlowFragment. onOptionSelected stores the pick
 * in code and turns the buttons on.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * Cancel-flow step 1: why the user cancels (1 too expensive, 2 low usage, 3 missing feature, 4 switching app,
 * 5 other). A choice enables the host's button and is kept in code; the button sends it (ActionDispatcher6 15).
 */
public class LanguageSettings extends BaseFragment2 implements OptionAdapter.SelectionListener {
    /**
     * Stays 0 until a pick arrives, so onStart can tell whether the buttons may start enabled.
     */
    public byte code;
    /**
     * Guards the host setup in onStart so it runs once per instance, however often the fragment
     * restarts.
     */
    public boolean started = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cancel_flow_choice_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList items = new ArrayList();
        items.add(new LabeledCode(1, 0, getString(R.string.cancel_reason_too_expensive)));
        items.add(new LabeledCode(2, 0, getString(R.string.cancel_reason_low_usage)));
        items.add(new LabeledCode(3, 0, getString(R.string.cancel_reason_missing_feature)));
        items.add(new LabeledCode(4, 0, getString(R.string.cancel_reason_switching_app)));
        items.add(new LabeledCode(5, 0, getString(R.string.cancel_reason_other)));
        OptionAdapter adapter = new OptionAdapter(getContext(), items, (byte) 4);
        adapter.listener = this;
        RecyclerView list = view.findViewById(R.id.cancelChoiceList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!started && presenter != null && getActivity() != null) {
            started = true;
            presenter.setPrimaryText(getActivity().getString(R.string.cancel_reason_title));
            // An instance that already holds a pick, say code 3, starts with the buttons enabled.
            presenter.setButtonsEnabled(code != 0);
            ((CancelFlowFragment) presenter.target).offerController = new ActionDispatcher6(this, (byte) 15);
        }
    }

    @Override
    public final void onOptionSelected(boolean fromButton, int option) {
        // The pick is only kept here; sending it is left to the host's button.
        code = (byte) option;
        if (presenter != null) {
            presenter.setButtonsEnabled(true);
        }
    }
}
